/*
 * Collects numeric samples from successive MetricResults into a rolling time window and renders
 * them to a GIF file, either as one line per series over time or as horizontal bars. addDatapoint
 * asks each PlotValue for name-to-value pairs, stores each series under its name and timestamps
 * the point. writeImage copies that state under the object lock, builds an AxisChart from the
 * copy, draws it into an indexed image and hands it to encodeGifFile. Both methods lock the same
 * instance, so the copy in writeImage never sees a half-added datapoint.
 */
package oracle.sysman.emSDK.emd.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.charts.axischart.AxisChart;
import oracle.charts.codec.GIFEncoder;
import oracle.charts.types.ChartException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;

public class Graph
{
  /**
   * These are the chart types writeImage accepts; any value other than VERTICAL_LINE is drawn as
   * bars.
   */
  public static final int VERTICAL_LINE = 1;
  public static final int HORIZ_BAR = 2; 
  
  private static final int DFLT_WIDTH = 400;
  private static final int DFLT_HEIGHT = 300;

  private Vector m_plotValues = null;
  private String m_title = null;
  private String m_subtitle = null;
  private String m_footnote = null;
  private int m_chartType = 0;
  /**
   * This is the maximum number of datapoints kept; addDatapoint drops the oldest once the x axis
   * grows past it.
   */
  private int m_numSamples = 0;
  private int m_width = DFLT_WIDTH;
  private int m_height = DFLT_HEIGHT;

  /**
   * Maps a series name to its index in m_sampleList. Indexes are assigned in order of first
   * appearance and are never reused.
   */
  private Hashtable m_sampleHash = new Hashtable();
  /**
   * Holds one Vector of Double per series. addDatapoint keeps these in step with m_xAxis, adding 0
   * for a series that has no value in a datapoint.
   */
  private Vector m_sampleList = new Vector();
  private Vector m_xAxis = new Vector();

  /**
   * A series color is picked by series index modulo the array length, so index 12 gets
   * m_colors[2], orange.
   */
  private Color m_colors[] =
    {Color.green, Color.blue, Color.orange, Color.pink, Color.magenta,
     Color.gray, Color.black, Color.cyan, Color.pink, Color.white};

  private static final Color ALERT_COLOR = Color.red;
  private static final Color WARN_COLOR = Color.yellow;
  private static final String WARN_LABEL = "Warning Level";
  private static final String ALERT_LABEL = "Alert Level";

  /**
   * A threshold of 0.0 means none: writeImage draws the matching line only when the value is
   * non-zero.
   */
  private double m_warningThreshold = 0.0;
  private double m_alertThreshold = 0.0;

  public Graph(String title, String subtitle, String footnote,
               Vector plotValues, int chartType, int numSamples)
  {
    m_title = title;
    m_subtitle = subtitle;
    m_footnote = footnote;
    m_plotValues = plotValues;
    m_chartType = chartType;
    m_numSamples = numSamples;
  }

  public void addPlotValue(PlotValue plotValue)
  {
    if (m_plotValues == null)
    {
      m_plotValues = new Vector();
    }

    m_plotValues.addElement(plotValue);
  }

  public int getWidth()
  {
    return(m_width);
  }

  public int getHeight()
  {
    return(m_height);
  }

  public double getWarningThreshold()
  {
    return(m_warningThreshold);
  }

  public double getAlertThreshold()
  {
    return(m_alertThreshold);
  }

  public void setWidth(int width)
  {
    m_width = width;
  }

  public void setHeight(int height)
  {
    m_height = height;
  }

  public void setWarningThreshold(double warningThreshold)
  {
    m_warningThreshold = warningThreshold;
  }

  public void setAlertThreshold(double alertThreshold)
  {
    m_alertThreshold = alertThreshold;
  }

  public boolean writeImage(String fileName)
  {
    Date xAxisArray[] = null;
    double yAxisArrays[][] = null;

    int numGraphs = 0;

    // A line chart is refused with false until at least three datapoints exist.
    if ((m_chartType == VERTICAL_LINE) && (m_xAxis.size() < 3))
    {
      return(false);
    }

    try
    {
      // The x axis and every series are copied into plain arrays while the lock is held, so the
      // drawing that follows works on a fixed snapshot.
      synchronized (this)
      {
        numGraphs = m_sampleList.size();

        xAxisArray = new Date[m_xAxis.size()];
        m_xAxis.copyInto(xAxisArray);

        yAxisArrays = new double[numGraphs][];

        for (int sampInd = 0; sampInd < numGraphs; sampInd++)
        {
          Vector samples = (Vector)m_sampleList.elementAt(sampInd);

          yAxisArrays[sampInd] = new double[samples.size()];

          for (int index=0; index < samples.size(); index++)
          {
            yAxisArrays[sampInd][index] = ((Double)samples.elementAt(index)).
              doubleValue();
          }
        }
      }

      AxisChart chart = new AxisChart();
      chart.setSize(m_width, m_height);

      if (m_chartType == VERTICAL_LINE)
      {
        chart.setXSeries(xAxisArray);

        // Hashtable key order is unspecified, so series are added to the chart in no set order;
        // colors still follow the stored index.
        Enumeration graphs = m_sampleHash.keys();

        while (graphs.hasMoreElements())
        {
          String graphName = (String)graphs.nextElement();
          int samplePos = ((Integer)m_sampleHash.get(graphName)).intValue();

          chart.setYSeries(graphName, yAxisArrays[samplePos]);
          chart.setSeriesGraphType(graphName, 1);
          chart.setSeriesColor(graphName, m_colors[samplePos%m_colors.length]);
        }

        // Each threshold becomes a constant series with one value per x point, which draws a flat
        // line across the chart. For example, a warning level of 80.0 with five points gives {80,
        // 80, 80, 80, 80}.
        if ((m_warningThreshold != 0.0) || (m_alertThreshold != 0.0))
        {
          double warningThreshVals[] = new double[xAxisArray.length];
          double alertThreshVals[] = new double[xAxisArray.length];

          for (int threshId = 0; threshId < xAxisArray.length; threshId++)
          {
            warningThreshVals[threshId] = m_warningThreshold;
            alertThreshVals[threshId] = m_alertThreshold;
          }

          if (m_warningThreshold != 0.0)
          {
            chart.setYSeries(WARN_LABEL, warningThreshVals);
            chart.setSeriesGraphType(WARN_LABEL, 1);
            chart.setSeriesColor(WARN_LABEL, WARN_COLOR);
          }

          if (m_alertThreshold != 0.0)
          {
            chart.setYSeries(ALERT_LABEL, alertThreshVals);
            chart.setSeriesGraphType(ALERT_LABEL, 1);
            chart.setSeriesColor(ALERT_LABEL, ALERT_COLOR);
          }
        }
      }
      else
      {
        // Bar mode draws one bar per series, using only the oldest value still in the window, at
        // index 0.
        int index = 0;
        String graphX[] = new String[numGraphs];
        double graphY[] = new double[numGraphs];

        chart.setChartOrientation(1);

        Enumeration graphs = m_sampleHash.keys();

        while (graphs.hasMoreElements())
        {
          String graphName = (String)graphs.nextElement();
          int samplePos = ((Integer)m_sampleHash.get(graphName)).intValue();

          graphX[index] = graphName;
          graphY[index] = yAxisArrays[samplePos][0];
          index++;
        }

        chart.setXSeries(graphX);
        chart.setYSeries("Values", graphY);
        chart.setSeriesGraphType("Values", 4);
      }

      chart.getTitle().setText(m_title);
      chart.getSubtitle().setText(m_subtitle);
      chart.getFootnote().setText(m_footnote);

      BufferedImage bi =
        new BufferedImage(m_width, m_height, BufferedImage.TYPE_BYTE_INDEXED);
      Graphics2D g2 = null;

      g2 = bi.createGraphics();
      chart.drawBuffer(g2);

      if (encodeGifFile(bi, fileName))
      {
        return(true);
      }
      else
      {
        return(false);
      }
    }
    catch (ChartException e)
    {
      // Chart errors are printed and reported as false rather than thrown.
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    return(false);
  }

  /**
   * Prints the error and returns false when the file cannot be opened or encoding fails. Once the
   * file is opened, the stream is closed in the finally block on both paths.
   */
  private boolean encodeGifFile(BufferedImage bi, String filename)
  {
    FileOutputStream out = null;
    try
    {
      File file = new File(filename);
      out = new FileOutputStream(file);
    }
    catch (IOException e)
    {
      System.err.println("Cannot create " + filename);
      e.printStackTrace();
      return(false);
    }

    try
    {
      GIFEncoder encoder = new GIFEncoder(out);
      encoder.encode(bi);
      return(true);
    }
    catch (IOException e)
    {
      System.err.println("I/O exception");
      e.printStackTrace();
      return(false);
    }
    finally
    {
      try
      {
        out.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Series named in the result get their value, every other stored series gets 0, the x point is
   * stamped with the current time, and the window is then trimmed to m_numSamples.
   */
  public synchronized void addDatapoint(MetricResult result)
  {
    BitSet bitset = new BitSet();
    int numPlotVals = (m_plotValues != null) ? m_plotValues.size() : 0;

    for (int index=0; index < numPlotVals; index++)
    {
      PlotValue plotVal = (PlotValue)m_plotValues.elementAt(index);
      Hashtable valhash = plotVal.getGraphVals(result);

      Enumeration vals = valhash.keys();

      while (vals.hasMoreElements())
      {
        String graphName = (String)vals.nextElement();
        Double val = (Double)valhash.get(graphName);

        Vector samplesVect = null;
        Integer samplePosInt = null;
        int samplePos = -1;

        // A new series is padded with one zero per existing x point so that its values line up
        // with older timestamps. For example, with four points stored, it gets four zeros before
        // this value.
        if ((samplePosInt = (Integer)m_sampleHash.get(graphName)) == null)
        {
          samplePos = m_sampleList.size();

          samplesVect = new Vector();
          m_sampleList.addElement(samplesVect);

          int numXaxis = m_xAxis.size();

          for (int empties=0; empties < numXaxis; empties++)
          {
            samplesVect.addElement(new Double(0));
          }

          m_sampleHash.put(graphName, new Integer(samplePos));
        }
        else
        {
          samplePos = samplePosInt.intValue();
          samplesVect = (Vector)m_sampleList.elementAt(samplePos);
        }

        // This marks which series received a value in this datapoint.
        bitset.set(samplePos);

        samplesVect.addElement(val);
      }
    }

    int numSampleVects = m_sampleList.size();

    // Series absent from this result get 0 for this timestamp, which keeps their vectors aligned
    // with m_xAxis.
    for (int index=0; index < numSampleVects; index++)
    {
      if (!bitset.get(index))
      {
        Vector samplesVect = (Vector)m_sampleList.elementAt(index);
        samplesVect.addElement(new Double(0));
      }
    }

    m_xAxis.addElement(new Date());

    // This is the rolling window. With m_numSamples set to 3, the fourth datapoint drops the
    // oldest timestamp and the oldest value of every series, leaving three. Removing one element
    // per call is enough because each call adds one timestamp.
    if (m_xAxis.size() > m_numSamples)
    {
      m_xAxis.removeElementAt(0);

      for (int index=0; index < numSampleVects; index++)
      {
        Vector samplesVect = (Vector)m_sampleList.elementAt(index);
        samplesVect.removeElementAt(0);
      }
    }
  }
}
