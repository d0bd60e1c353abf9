package oracle.sysman.emSDK.chart;

import java.awt.Color;

/**
 * A horizontal threshold line drawn on a chart, with its legend label, color and line width.
 */
public class ChartThreshold implements EmChartConstants
{
   private String m_label; // The label to use in the legend
   private Color m_color; // The color to use to draw the line
   private double m_value; // The value to graph for the threshold
   private int m_width; // The width of the line (in pixels)

   /**
    * The type string is stored as given; only the exact strings tested by isWarning and isCritical
    * make either of them true.
    */
   public ChartThreshold(
      String label,
      double value,
      Color color,
      int width,
      String type)
   {
      m_label = label;
      m_value = value;
      m_color = color;
      m_width = width;
      m_type = type;
   }

   public int getWidth()
   {
      return m_width;
   }
   
   public void setWidth(int w)
   {
      m_width = w;
   }

   public double getValue()
   {
      return m_value;
   }

   public String getLabel()
   {
      return m_label;
   }

   public Color getColor()
   {
      return m_color;
   }

   // The subchart this threshold can be applied to. This field is used when
   // charting a single data series for a given chart
   public static final String DEFAULT_SUBCHART = "";

   /**
    * Defaults to the empty string, so a threshold with no subchart set keeps the shared default.
    */
   private String m_subchart = DEFAULT_SUBCHART;

   public void setSubChart(String subchart)
   {
      m_subchart = subchart;
   }

   public String getSubChart()
   {
      return m_subchart;
   }

   // Type is either "criticalThreshold" or "warningThreshold"
   private String m_type;

   protected void setType(String t)
   {
      m_type = t;
   }

   protected String getType()
   {
      return m_type;
   }

   /**
    * Compares with the constant first, so a null type gives false instead of throwing.
    */
   protected boolean isWarning()
   {
      return "warningThreshold".equals(m_type);
   }

   protected boolean isCritical()
   {
      return "criticalThreshold".equals(m_type);
   }
}
