package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 * This class uses an ArrayList of data.  Each element corresponds to a single
 * horizontal bar (segmented cigar) in the chart and must be a double[]
 * holding one value per segment.
 * All data values for a single row are totalled; the largest row total
 * is scaled to the column width, and individual element values within the 
 * row determine each segment's width in proportion to that total.
 * <p>
 * The cigars are implemented as an ArrayList of FlowLayoutBeans, where each
 * FlowLayoutBean is used to display one segmented cigar.  Each FlowLayoutBean
 * will contain one ImageBean for each positive segment of its data row.
 * <p>
 * Segments without an assigned color chip get the default color chip
 * for their segment index from the default ChartColorTable.
 */
public class StackedCigar
{
  /**
   * Create a StackedCigar
   * @param data          data for each row of the chart: each element
   *                      is a double[] corresponding to one segmented cigar
   *                      in the chart.
   */
  public StackedCigar(ArrayList data)
  {
    this.data = data;
  }

  private void init()
  {
    cigars = null;
    legendTable = null;
  }

  public void setData(ArrayList data)
  {
    this.data = data;
    // Every setter drops the built cigars and legend so they are rebuilt lazily with the new
    // settings.
    init();
  }
  public void setColumnWidth(int columnWidth)
  {
    this.columnWidth = columnWidth;
    init();
  }
  public void setLegendLabel(String legendLabel)
  {
    this.legendLabel = legendLabel;
    init();
  }
  public void setSegmentColorChips(String[] segmentColors)
  {
    this.segmentColors = segmentColors;
    init();
  }
  public void setColumnHeight(int columnHeight)
  {
    this.columnHeight = columnHeight;
    init();
  }
  /**
   * Sets a separate height for each segment index; by default, all
   * segments share a single height.
   */
  public void setColumnHeight(int colHeight[])
  {
    // Unlike the other setters, this does not call init(), so cigars already built keep their old
    // heights.
    this.colHeight = colHeight;
  }
  public void setColumns(ArrayList columns)
  {
    this.columns = columns;
    init();
  }
  public void setSegmentDescriptors(EmChartImageMapItem segmentDescriptors[][])
  {
    this.segmentDescriptors = segmentDescriptors;
    init();
  }

  /**
   * Gets the FlowLayoutBean holding the segmented cigar for the given
   * data row.
   * @param row     the row for which we want a cigar
   */
  public FlowLayoutBean getCigar(int row)
  {
    initCigars();
    if (cigars != null)
      return ((FlowLayoutBean) cigars.get(row));
    return (null);
  }

  /**
   * Gets the verbose legend for the chart.  The legend will be a TableLayoutBean.
   * @return  the legend TableLayoutBean
   */
  public UINode getLegend()
  {
    initCigars();
    return (legendTable);
  }

  // gets number of data segments
  private int getNumSegments()
  {
    // The column list takes priority; otherwise the segment count is the length of the first row.
    if (columns != null)
      return (columns.size());
    if (data != null && !data.isEmpty())
    {
      double row[] = (double[]) data.get(0);
      return (row.length);
    }
    return (0);
  }

  // set image map information on the segment as specified by its row,column
  private void setSegmentInfo(ImageBean image, int row, int col)
  {
    // The descriptor array must be at least as large as the data in both dimensions.
    if (segmentDescriptors != null && segmentDescriptors[row][col] != null)
    {
      EmChartImageMapItem segDesc = segmentDescriptors[row][col];

      if (segDesc.getDestination() != null)
        image.setDestination(segDesc.getDestination());
      if (segDesc.getDescription() != null)
        image.setShortDesc(segDesc.getDescription());
    }
  }

  private void initCigars()
  {
    // The legend is built even when there is no data.
    if (legendTable == null)
      initLegend();
    if (data == null)
      return;
    if (cigars != null)
      return;
    cigars = new ArrayList();

    double total = 0;
    double maxTotal = 0;
    int numCols = getNumSegments();
    double arr[];
    double el;

    arr = null;
    for (Iterator i = data.iterator(); i.hasNext(); )
    {
      arr = (double[]) i.next();
      total = 0;
      for (int n = 0; n < arr.length; n++)
      {
        total += arr[n];
      }
      // maxTotal starts at 0, so rows whose totals are negative never raise it; if every total is
      // <= 0, the empty branch below is taken.
      maxTotal = Math.max(maxTotal, total);
    }
    FlowLayoutBean cigar = null;
    // Returning here also avoids dividing by zero when the width is scaled.
    if (maxTotal == 0)
    {
      // leave empty cigars for all rows - a blank component will be returned
      // from getCigar()
      for (Iterator i = data.iterator(); i.hasNext(); )
      {
        arr = (double[]) i.next();
        cigar = new FlowLayoutBean();
        cigars.add(cigar);
      }
      return;
    }
    double scaleFactor = columnWidth / maxTotal;
    String chips[] = segmentColors;
    if (chips == null)
      chips = new String[numCols];

    int rn = 0;
    ImageBean imBean = null;
    for (Iterator i1 = data.iterator(); i1.hasNext(); rn++)
    {
      arr = (double[]) i1.next();
      cigar = new FlowLayoutBean();
      cigars.add(cigar);

      // cigars themselves have 1-pixel spacers at ends
      SpacerBean sp = new SpacerBean();
      sp.setWidth(1);
      // The same spacer instance is added at both ends of the cigar.
      cigar.addIndexedChild(sp);
      for (int cn = 0; cn < arr.length; cn++)
      {
        el = arr[cn];
        // Zero, negative and NaN values are skipped, but they still count in the row total.
        if (!(el > 0))
          continue; // nothing to chart in this segment
        imBean = new ImageBean();
        cigar.addIndexedChild(imBean);
        // set segment color; get default color for this number if none assigned
        if (chips[cn] == null)
          chips[cn] = ChartColorTable.getDefault().getColorChip(colors.peek(cn));
        imBean.setSource(chips[cn]);
        setSegmentInfo(imBean, rn, cn);
        // Widths are scaled against the largest row total. With columnWidth 150 and maxTotal 30, a
        // value of 10 gives 50 pixels.
        double segWidth = (el * columnWidth) / maxTotal;
        int segWidth1 = (int) (Math.round(segWidth));
        // Very small positive values still get at least 1 pixel, so rounded widths can add up to
        // slightly more than columnWidth.
        imBean.setWidth(Math.max(1, segWidth1));
        if (colHeight == null)
          imBean.setHeight(columnHeight);
        else
          imBean.setHeight(colHeight[cn]);
      }
      // cigars themselves have 1-pixel spacers at ends
      cigar.addIndexedChild(sp);
    }
  }

  private void initLegend()
  {
    if (legendTable == null)
      legendTable = ChartExternalLegend.getLegend(legendLabel, columns, true);
  }
  
  private int columnWidth = 150;
  private int columnHeight = 12;
  private int colHeight[];
  private ArrayList data, cigars;
  private ArrayList columns;
  private static ChartColorTable colors = ChartColorTable.getDefault();
  private EmChartImageMapItem segmentDescriptors[][];
  private TableLayoutBean legendTable;
  private String legendLabel;
  private String segmentColors[];

}
