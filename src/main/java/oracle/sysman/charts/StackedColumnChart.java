/*
 * Draws one stacked column per category of a StackedColumnDataSource over the axes of GraphBase.
 * Negative values count as 0. layoutAxes must run before columnBounds or yToPixel is used, because
 * the pixel mapping depends on the range it sets; painting and tool tips both call it first.
 */
package oracle.sysman.charts;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * A column a category, stacked from the values of the series in their colors, over a y axis
 * of the values (or, in hundred-percent mode, of each category's share of its total). The
 * columns stand the ideal x grid spacing apart, so a wide chart asks for its width and is
 * scrolled.
 */
public class StackedColumnChart extends GraphBase
{
    /**
     * Used for y labels in hundred-percent mode. The quoted % is a literal, so 50 shows as "50%"
     * and is not multiplied by 100.
     */
    private static final java.text.Format PERCENT = new java.text.DecimalFormat("#0'%'");

    private final StackedColumnDataSource ds;
    private boolean hundredPercent;

    public StackedColumnChart(StackedColumnDataSource ds)
    {
        this.ds = ds;
    }

    public void setHundredPercent(boolean hundredPercent)
    {
        this.hundredPercent = hundredPercent;
        repaint();
    }

    public boolean isHundredPercent()
    {
        return hundredPercent;
    }

    public Dimension getPreferredSize()
    {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        Rectangle plot = getPlotBounds();
        // Borders are the space outside the plot. Before the component has any width, a fixed 100
        // stands in for them. The height asked for is always 300.
        int borders = getWidth() - plot.width;
        if (getWidth() <= 0)
            borders = 100;
        return new Dimension(borders + Math.max(ds.getCategoryCount(), 1) * getIdealGridSpacingX(), 300);
    }

    private float total(int category)
    {
        float sum = 0;
        for (int s = 0; s < ds.getSeriesCount(); s++)
            sum += Math.max(ds.getValue(category, s), 0);
        return sum;
    }

    /** The value stacked for the series, as shown (a percent in hundred-percent mode). */
    private float shown(int category, int series)
    {
        float v = Math.max(ds.getValue(category, series), 0);
        if (!hundredPercent)
            return v;
        float t = total(category);
        // A zero total gives 0 instead of dividing by zero. For example, values 30 and 10 show as
        // 75 and 25.
        return (t > 0) ? 100 * v / t : 0;
    }

    private void layoutAxes()
    {
        float max = 0;
        for (int c = 0; c < ds.getCategoryCount(); c++)
            max = Math.max(max, hundredPercent ? 100 : total(c));
        layoutAxes(0, Math.max(ds.getCategoryCount(), 1), 0, (max > 0) ? max : 1);
    }

    private Rectangle columnBounds(int category, int series)
    {
        Rectangle plot = getPlotBounds();
        int n = Math.max(ds.getCategoryCount(), 1);
        // Each category gets an equal slot. The column is indented a fifth of it and is three
        // fifths wide, so it sits centered: a slot of 100 gives x + 20 and width 60.
        int slot = plot.width / n;
        int x = plot.x + category * slot + slot / 5;
        float below = 0;
        // The shown values of earlier series set this segment's base. With shown values 20 and 30,
        // series 1 spans 20 to 50.
        for (int s = 0; s < series; s++)
            below += shown(category, s);
        int bottom = yToPixel(below);
        int top = yToPixel(below + shown(category, series));
        return new Rectangle(x, top, Math.max(slot * 3 / 5, 1), bottom - top);
    }

    protected void paintComponent(Graphics g)
    {
        g.setFont(getFont());
        layoutAxes();
        // The x axis gets no format, because category labels are drawn below each column instead.
        paintAxes(g, null, hundredPercent ? PERCENT : ds.getYAxisFormat(), ds.getChartTitle(), ds.getXAxisTitle(),
                  ds.getYAxisTitle());
        FontMetrics fm = g.getFontMetrics();
        Rectangle plot = getPlotBounds();
        for (int c = 0; c < ds.getCategoryCount(); c++)
        {
            for (int s = 0; s < ds.getSeriesCount(); s++)
            {
                Rectangle r = columnBounds(c, s);
                g.setColor(ds.getSeriesColor(s));
                g.fillRect(r.x, r.y, r.width, r.height);
            }
            // Every series shares the same x, so series 0 only supplies the column's center for
            // the labels.
            Rectangle r = columnBounds(c, 0);
            g.setColor(getForeground());
            String l1 = String.valueOf(ds.getCategoryLabelLine1(c));
            String l2 = String.valueOf(ds.getCategoryLabelLine2(c));
            int cx = r.x + r.width / 2;
            // The two label lines sit 4 pixels below the plot, one font height apart. A null label
            // prints as "null".
            g.drawString(l1, cx - fm.stringWidth(l1) / 2, plot.y + plot.height + 4 + fm.getAscent());
            g.drawString(l2, cx - fm.stringWidth(l2) / 2, plot.y + plot.height + 4 + fm.getAscent() + fm.getHeight());
        }
        int x = plot.x;
        // Legend entries run in one row: a 10-pixel square, the text 14 pixels right of it, and
        // the next entry 30 pixels plus the text width further on.
        int y = getLegendTop(g);
        for (int s = 0; s < ds.getSeriesCount(); s++)
        {
            String legend = String.valueOf(ds.getSeriesLegend(s));
            g.setColor(ds.getSeriesColor(s));
            g.fillRect(x, y - fm.getAscent() + 2, 10, 10);
            g.setColor(getForeground());
            g.drawString(legend, x + 14, y);
            x += 30 + fm.stringWidth(legend);
        }
    }

    public String getToolTipText(MouseEvent e)
    {
        // Hit-testing uses the same axis layout as painting. The first segment containing the
        // mouse gives the tool tip, and a miss gives null.
        layoutAxes();
        for (int c = 0; c < ds.getCategoryCount(); c++)
        {
            for (int s = 0; s < ds.getSeriesCount(); s++)
            {
                if (columnBounds(c, s).contains(e.getX(), e.getY()))
                    return ds.getToolTip(c, s);
            }
        }
        return null;
    }
}
