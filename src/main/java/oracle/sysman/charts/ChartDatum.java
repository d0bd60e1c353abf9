package oracle.sysman.charts;

import java.awt.Color;
import java.util.Vector;

/**
 * One value of a bar or pie chart, with its label, color and tool tip. A change of the value
 * or tool tip is told to the chart data holding the datum, which tells its charts.
 */
public class ChartDatum
{
    private int value;
    private String label;
    private Color color;
    private String toolTipText;
    /**
     * Holds the chart data sets holding this datum, one entry per addOwner. Each entry is told of
     * a change.
     */
    private final Vector owners = new Vector();

    public ChartDatum(int value, String label, Color color)
    {
        this(value, label, color, null);
    }

    public ChartDatum(int value, String label, Color color, String toolTipText)
    {
        this.value = value;
        this.label = label;
        this.color = color;
        this.toolTipText = toolTipText;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
        // Owners are told even when the new value equals the old one.
        changed();
    }

    public String getLabel()
    {
        return label;
    }

    public Color getColor()
    {
        return color;
    }

    /** The tool tip of the datum's bar or slice; its label when none is set. */
    public String getToolTipText()
    {
        return (toolTipText != null) ? toolTipText : label;
    }

    public void setToolTipText(String toolTipText)
    {
        this.toolTipText = toolTipText;
        changed();
    }

    void addOwner(VectorChartData data)
    {
        owners.addElement(data);
    }

    void removeOwner(VectorChartData data)
    {
        owners.removeElement(data);
    }

    private void changed()
    {
        // Label and color have no setters, so only value and tool tip changes reach the charts.
        for (int i = 0; i < owners.size(); i++)
            ((VectorChartData)owners.elementAt(i)).fireChanged();
    }
}
