/*
 * Holds one legend item: a label, a short description, a link destination, and either a Color or a
 * color chip image source. Each constructor sets one color form or neither, and leaves the others
 * null. The tabular legend builder checks the Color, then the chip, and then falls back to a color
 * chosen by position.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;

public class ChartLegendEntry
{
    private String label;
    private String description;
    private String destination;
    private Color color;
    private String colorChip;
    
    public ChartLegendEntry(String lab, String desc, String dest, Color col)
    {
        label = lab;
        description = desc;
        destination = dest;
        color = col;
    }
    
    public ChartLegendEntry(String lab, String desc, String dest, String chip)
    {
        label = lab;
        description = desc;
        destination = dest;
        colorChip = chip;
    }
    
    public ChartLegendEntry(String lab, String desc, String dest)
    {
        label = lab;
        description = desc;
        destination = dest;
    }
   
   /**
    * Replaces only the description and destination; the label and color settings stay as they are.
    */
   public void update(String desc , String dest)
   {
       description = desc;
       destination = dest;
   }

    public String getLabel() { return label; }
    public String getShortDesc() { return description; }
    public String getDestination() { return destination; }
    public Color getColor() { return color; }
    public String getColorChip() { return colorChip; }
    public void setColorChip(String cc) { colorChip = cc; }
} // end class ChartLegendEntry
