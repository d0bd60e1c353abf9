// A stand-in for the charting library's AxisChart, written from its callers here.
package oracle.charts.axischart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.charts.Chart;
import oracle.charts.types.ChartException;
import oracle.charts.types.GridDesc;
import oracle.charts.types.NumAxisDesc;

/**
 * A chart with a category (x) axis and a value (y) axis: each series drawn as a line or as bars
 * (side by side); vertical (values upwards) or horizontal (values to the right).
 */
public class AxisChart extends Chart
{
  public static final int LINE_GRAPH = 1;
  public static final int BAR_GRAPH = 4;

  public static final int VERTICAL = 0;
  public static final int HORIZONTAL = 1;

  /** The grids of getGridDesc: at the x axis's labels, at the y axis's labels. */
  public static final int X_GRID = 1;
  public static final int Y_GRID = 2;

  public void setSeriesGraphType(String name, int type)
  {
    _types.put(name, Integer.valueOf(type));
  }

  public void setChartOrientation(int orientation)
  {
    _orientation = orientation;
  }

  public void setChartAttributes(NumAxisDesc yAxis)
  {
    _yAxis = yAxis;
  }

  public void setYAxisLabelsOff()
  {
    _yLabels = false;
  }

  public GridDesc getGridDesc(int axis)
  {
    return (axis == X_GRID) ? _xGrid : _yGrid;
  }

  public void setPlotAxisLineColor(Color color)
  {
    _axisColor = color;
  }

  protected void drawPlot(Graphics2D g, int x, int y, int width, int height)
    throws ChartException
  {
    List names = getSeriesNames();
    int n = getPointCount();
    if (names.isEmpty() || n == 0)
      throw new ChartException("The chart has no data");
    // the value range, from the data unless the axis fixes it
    double min = 0;
    double max = 0;
    for (int i = 0; i < n; i++)
    {
      for (int s = 0; s < names.size(); s++)
      {
        double v = _value((String) names.get(s), i);
        max = Math.max(max, v);
        min = Math.min(min, v);
      }
    }
    if (_yAxis != null && _yAxis.getExtentMin() != null)
      min = _yAxis.getExtentMin().doubleValue();
    if (_yAxis != null && _yAxis.getExtentMax() != null)
      max = _yAxis.getExtentMax().doubleValue();
    if (max <= min)
      max = min + 1;
    FontMetrics fm = g.getFontMetrics();
    boolean vertical = (_orientation != HORIZONTAL);
    // room for the labels
    int valueLabelWidth = _yLabels ? Math.max(fm.stringWidth(formatValue(max)),
                                              fm.stringWidth(formatValue(min))) + 4 : 0;
    int categoryLabelWidth = 0;
    for (int i = 0; i < n; i++)
      categoryLabelWidth = Math.max(categoryLabelWidth, fm.stringWidth(getXLabel(i)) + 4);
    int px = x + (vertical ? valueLabelWidth : categoryLabelWidth);
    int py = y;
    int pw = width - (vertical ? valueLabelWidth : categoryLabelWidth);
    int ph = height - (vertical ? fm.getHeight() : (_yLabels ? fm.getHeight() : 0));
    if (pw <= 0 || ph <= 0)
      throw new ChartException("The chart is too small for its labels");
    // value gridlines and labels, at five steps
    for (int k = 0; k <= 4; k++)
    {
      double v = min + (max - min) * k / 4;
      int pos = vertical ? py + ph - (int) Math.round(ph * (v - min) / (max - min))
                         : px + (int) Math.round(pw * (v - min) / (max - min));
      if (_yGrid.isDrawGrid() && k > 0)
      {
        g.setColor(_GRID);
        if (vertical)
          g.drawLine(px, pos, px + pw, pos);
        else
          g.drawLine(pos, py, pos, py + ph);
      }
      if (_yLabels)
      {
        g.setColor(Color.black);
        String label = formatValue(v);
        if (vertical)
          g.drawString(label, px - fm.stringWidth(label) - 2, pos + fm.getAscent() / 2);
        else
          g.drawString(label, pos - fm.stringWidth(label) / 2, py + ph + fm.getAscent());
      }
    }
    // category gridlines; vertically, labels that would overlap are skipped
    double slot = (double) (vertical ? pw : ph) / n;
    int step = vertical ? Math.max(1, (int) Math.ceil(n * (double) categoryLabelWidth / pw)) : 1;
    g.setColor(_GRID);
    for (int i = step; i < n && _xGrid.isDrawGrid(); i += step)
    {
      int center = (int) Math.round(slot * i + slot / 2);
      if (vertical)
        g.drawLine(px + center, py, px + center, py + ph - 1);
      else
        g.drawLine(px + 1, py + center, px + pw, py + center);
    }
    // the series
    int bars = 0;
    for (int s = 0; s < names.size(); s++)
      if (_isBar((String) names.get(s)))
        bars++;
    int barIndex = 0;
    for (int s = 0; s < names.size(); s++)
    {
      String name = (String) names.get(s);
      g.setColor(getSeriesColor(name, s));
      if (_isBar(name))
      {
        double barWidth = slot * 0.8 / bars;
        for (int i = 0; i < n; i++)
        {
          double from = Math.max(min, 0);
          double to = _value(name, i);
          double offset = slot * i + slot * 0.1 + barWidth * barIndex;
          int a = _scale(Math.min(from, to), min, max, vertical ? ph : pw);
          int b = _scale(Math.max(from, to), min, max, vertical ? ph : pw);
          if (vertical)
            g.fillRect(px + (int) offset, py + ph - b, Math.max(1, (int) barWidth), b - a);
          else
            g.fillRect(px + a, py + (int) offset, b - a, Math.max(1, (int) barWidth));
        }
        barIndex++;
      }
      else
      {
        g.setStroke(new BasicStroke(2f));
        int lastA = 0;
        int lastB = 0;
        for (int i = 0; i < n; i++)
        {
          int a = (int) Math.round(slot * i + slot / 2);
          int b = _scale(_value(name, i), min, max, vertical ? ph : pw);
          int cx = vertical ? px + a : px + b;
          int cy = vertical ? py + ph - b : py + a;
          if (i > 0)
            g.drawLine(lastA, lastB, cx, cy);
          lastA = cx;
          lastB = cy;
        }
        g.setStroke(new BasicStroke(1f));
      }
    }
    // the axes and the category labels
    g.setColor(_axisColor);
    g.drawLine(px, py + ph, px + pw, py + ph);
    g.drawLine(px, py, px, py + ph);
    g.setColor(Color.black);
    for (int i = 0; i < n; i += step)
    {
      String label = getXLabel(i);
      int center = (int) Math.round(slot * i + slot / 2);
      if (vertical)
        g.drawString(label, px + center - fm.stringWidth(label) / 2, py + ph + fm.getAscent());
      else
        g.drawString(label, px - fm.stringWidth(label) - 2, py + center + fm.getAscent() / 2);
    }
  }

  private boolean _isBar(String name)
  {
    Integer type = (Integer) _types.get(name);
    return type != null && type.intValue() == BAR_GRAPH;
  }

  private double _value(String name, int i)
  {
    double[] values = getSeries(name);
    return (i < values.length && !Double.isNaN(values[i])) ? values[i] : 0;
  }

  private static int _scale(double v, double min, double max, int length)
  {
    v = Math.max(min, Math.min(max, v));
    return (int) Math.round(length * (v - min) / (max - min));
  }

  private static final Color _GRID = new Color(0xDDDDDD);

  private final Map _types = new HashMap();
  private int _orientation = VERTICAL;
  private NumAxisDesc _yAxis;
  private boolean _yLabels = true;
  private final GridDesc _xGrid = new GridDesc();
  private final GridDesc _yGrid = new GridDesc();
  private Color _axisColor = Color.black;
}
