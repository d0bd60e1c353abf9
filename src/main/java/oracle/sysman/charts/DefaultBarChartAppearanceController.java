package oracle.sysman.charts;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * The usual look of a bar chart: the bars side by side, each in its slot of the chart's width,
 * drawn as boxes of the bar depth (shaded top and side), scaled so the maximum displayed value
 * (by default the largest value or mark) reaches the top. The first empty label spaces (bar
 * slots) hold the scale; each mark is a line across the bars at its value, in its color.
 */
public class DefaultBarChartAppearanceController implements BarChartAppearanceController
{
    private static final int DEFAULT_DEPTH = 8;

    private final BarChart barChart;

    public DefaultBarChartAppearanceController(BarChart barChart)
    {
        this.barChart = barChart;
    }

    protected BarChart getBarChart()
    {
        return barChart;
    }

    public int getMaximumDisplayedValue()
    {
        int max = 0;
        ChartData data = barChart.getChartData();
        for (int i = 0; i < data.getDatumCount(); i++)
            max = Math.max(max, data.getDatum(i).getValue());
        ChartData marks = barChart.getMarkData();
        if (marks != null)
        {
            for (int i = 0; i < marks.getDatumCount(); i++)
                max = Math.max(max, marks.getDatum(i).getValue());
        }
        // At least 1, so valueToY never divides by zero with empty or all-zero data.
        return Math.max(max, 1);
    }

    public int getBarDepth()
    {
        return DEFAULT_DEPTH;
    }

    /** The number of bar slots left empty at the left for the scale. */
    protected int getEmptyLabelSpaces()
    {
        return 0;
    }

    /** Whether the bars are as wide as they are deep (their tops square) rather than filling their slots. */
    protected boolean areBarsSquare()
    {
        return true;
    }

    /** The area the bars stand in (below the depth of their tops). */
    protected Rectangle getPlotBounds()
    {
        Insets in = barChart.getInsets();
        int depth = getBarDepth();
        // The bar depth is taken off the top and the right so the top and side faces of the bars
        // fit.
        return new Rectangle(in.left, in.top + depth,
                             Math.max(barChart.getWidth() - in.left - in.right - depth, 0),
                             Math.max(barChart.getHeight() - in.top - in.bottom - depth - 1, 0));
    }

    private int slotWidth(Rectangle plot)
    {
        int slots = barChart.getChartData().getDatumCount() + getEmptyLabelSpaces();
        // Integer division, so leftover pixels stay empty at the right. A width of 100 with 3 data
        // and no empty spaces gives slots of 33, leaving 1 pixel.
        return (slots > 0) ? plot.width / slots : 0;
    }

    /** The y of a value in the plot. */
    protected int valueToY(int value)
    {
        Rectangle plot = getPlotBounds();
        int max = Math.max(getMaximumDisplayedValue(), 1);
        // Values are clamped to 0 .. max, so a bar never rises above the plot or drops below its
        // base.
        int v = Math.max(Math.min(value, max), 0);
        // The long keeps height times value from overflowing int. A height of 200, max 50 and
        // value 20 put the top 80 pixels above the plot's bottom.
        return plot.y + plot.height - (int)((long)plot.height * v / max);
    }

    public Rectangle getBarBounds(int index)
    {
        Rectangle plot = getPlotBounds();
        int slot = slotWidth(plot);
        // Square bars are twice the depth wide (16 by default) but never wider than the slot.
        // Other bars take three fifths of the slot.
        int width = areBarsSquare() ? Math.min(Math.max(getBarDepth(), 1) * 2, slot) : slot * 3 / 5;
        // Each bar is centered in its slot, and the slots start after the empty scale spaces.
        int x = plot.x + (getEmptyLabelSpaces() + index) * slot + (slot - width) / 2;
        int top = valueToY(barChart.getChartData().getDatum(index).getValue());
        // The bar runs from its value's y down to the plot's bottom, so a value of 0 gives a bar
        // of zero height.
        return new Rectangle(x, top, width, plot.y + plot.height - top);
    }

    public void paint(Graphics g)
    {
        Rectangle plot = getPlotBounds();
        int depth = getBarDepth();
        FontMetrics fm = g.getFontMetrics();
        if (getEmptyLabelSpaces() > 0)
        {
            // the scale: the maximum at the top, 0 at the bottom
            int right = plot.x + slotWidth(plot) * getEmptyLabelSpaces() - 2;
            // The numbers end 2 pixels inside the scale slots, and the axis line is drawn 1 pixel
            // to the right of them.
            g.setColor(barChart.getForeground());
            String max = String.valueOf(getMaximumDisplayedValue());
            g.drawString(max, right - fm.stringWidth(max), plot.y + fm.getAscent() / 2);
            g.drawString("0", right - fm.stringWidth("0"), plot.y + plot.height);
            g.drawLine(right + 1, plot.y, right + 1, plot.y + plot.height);
        }
        ChartData data = barChart.getChartData();
        for (int i = 0; i < data.getDatumCount(); i++)
        {
            Rectangle r = getBarBounds(i);
            Color c = data.getDatum(i).getColor();
            // The top face is a parallelogram shifted up and right by the depth, and the side face
            // hangs off the right edge. A depth of 0 draws flat bars.
            if (depth > 0)
            {
                g.setColor(c.brighter());
                g.fillPolygon(new int[] { r.x, r.x + depth, r.x + r.width + depth, r.x + r.width },
                              new int[] { r.y, r.y - depth, r.y - depth, r.y }, 4);
                g.setColor(c.darker());
                g.fillPolygon(new int[] { r.x + r.width, r.x + r.width + depth, r.x + r.width + depth, r.x + r.width },
                              new int[] { r.y, r.y - depth, r.y + r.height - depth, r.y + r.height }, 4);
            }
            // The front face is drawn last so it covers the inner edges of the other two faces.
            g.setColor(c);
            g.fillRect(r.x, r.y, r.width, r.height);
        }
        ChartData marks = barChart.getMarkData();
        if (marks != null)
        {
            for (int i = 0; i < marks.getDatumCount(); i++)
            {
                ChartDatum m = marks.getDatum(i);
                int y = valueToY(m.getValue());
                g.setColor(m.getColor());
                // Mark lines run the depth past the plot so they also cross the side face of the
                // last bar.
                g.drawLine(plot.x, y, plot.x + plot.width + depth, y);
            }
        }
    }
}
