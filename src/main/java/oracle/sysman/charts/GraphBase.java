/*
 * Base component for charts that lay out axes over a data range and paint the frame, grid, labels
 * and titles around a plot area. A subclass calls layoutAxes with its data extremes, which fills
 * xAxis and yAxis from the plot size and the ideal grid spacing. The pixel conversions and
 * paintAxes then read those arrays, so they depend on layoutAxes having run first. The border and
 * spacing setters only store a value and repaint, and the plot rectangle is recomputed from the
 * current size on every call.
 */
package oracle.sysman.charts;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * What the line graph and the stacked column chart share: the borders around the plot area
 * (the axes' labels, titles and the legend go in them), the axes with grid lines at round
 * steps about the ideal spacing apart, and the conversion between data and pixels.
 */
abstract class GraphBase extends JComponent
{
    /**
     * Border widths in pixels between the component edge and the plot area; labels, titles and the
     * legend are drawn inside them.
     */
    private int topBorder = 20;
    private int leftBorder = 60;
    private int rightBorder = 20;
    private int bottomBorder = 60;
    /**
     * Preferred pixels between grid lines; the setters clamp them to at least 1, so axis never
     * divides by zero.
     */
    private int idealGridSpacingX = 50;
    private int idealGridSpacingY = 50;
    /**
     * A negative value means paintAxes computes the default offset itself.
     */
    private int yAxisLabelOffset = -1;
    private boolean xAxisMustStartAtZero;
    private boolean yAxisMustStartAtZero;

    /** The axes of the last layout: min, max, step. */
    protected float[] xAxis = { 0, 1, 1 };
    protected float[] yAxis = { 0, 1, 1 };

    GraphBase()
    {
        setBackground(Color.white);
        setForeground(Color.black);
        setOpaque(true);
        // Registered with Swing's tooltip manager so this component is asked for tooltips.
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public void setTopBorder(int border)
    {
        topBorder = border;
        repaint();
    }

    public void setLeftBorder(int border)
    {
        leftBorder = border;
        repaint();
    }

    public void setRightBorder(int border)
    {
        rightBorder = border;
        repaint();
    }

    public void setBottomBorder(int border)
    {
        bottomBorder = border;
        repaint();
    }

    public void setIdealGridSpacingX(int spacing)
    {
        idealGridSpacingX = Math.max(spacing, 1);
        repaint();
    }

    public void setIdealGridSpacingY(int spacing)
    {
        idealGridSpacingY = Math.max(spacing, 1);
        repaint();
    }

    protected int getIdealGridSpacingX()
    {
        return idealGridSpacingX;
    }

    /** How far left of the y axis its title stands (by default most of the left border). */
    public void setYAxisLabelOffset(int offset)
    {
        yAxisLabelOffset = offset;
        repaint();
    }

    public void setXAxisMustStartAtZero(boolean mustStartAtZero)
    {
        xAxisMustStartAtZero = mustStartAtZero;
        repaint();
    }

    public void setYAxisMustStartAtZero(boolean mustStartAtZero)
    {
        yAxisMustStartAtZero = mustStartAtZero;
        repaint();
    }

    /** The plot area inside the borders. */
    protected Rectangle getPlotBounds()
    {
        // Width and height are at least 1, so the pixel conversions never divide by zero even when
        // the borders are wider than the component.
        return new Rectangle(leftBorder, topBorder, Math.max(getWidth() - leftBorder - rightBorder, 1),
                             Math.max(getHeight() - topBorder - bottomBorder, 1));
    }

    /** A round step (1, 2 or 5 times a power of ten) of at least the raw step. */
    static float niceStep(float raw)
    {
        // Non-positive, NaN or infinite input gives a step of 1. Otherwise the raw step is split
        // into a power of ten p and a factor f in [1,10), which is rounded up: raw 37 gives p 10,
        // f 3.7 and a step of 50.
        if (!(raw > 0) || Float.isInfinite(raw))
            return 1;
        double p = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / p;
        double nice = (f <= 1) ? 1 : (f <= 2) ? 2 : (f <= 5) ? 5 : 10;
        return (float)(nice * p);
    }

    /** The axis (min, max, step) over the data range, its ends on whole steps. */
    static float[] axis(float min, float max, boolean fromZero, int pixels, int idealSpacing)
    {
        // With fromZero the range is widened down to include 0, and an empty or inverted range
        // becomes one unit wide.
        if (fromZero)
            min = Math.min(min, 0);
        if (max <= min)
            max = min + 1;
        // The number of steps the pixels allow at the ideal spacing, at least 1. For example, 300
        // pixels at 50 give 6 steps, so data 3..97 gives a raw step near 15.7, a nice step of 20
        // and the axis 0..100.
        int steps = Math.max(pixels / Math.max(idealSpacing, 1), 1);
        float step = niceStep((max - min) / steps);
        float lo = (float)(Math.floor(min / step) * step);
        float hi = (float)(Math.ceil(max / step) * step);
        // Keeps the axis at least one step long.
        if (hi <= lo)
            hi = lo + step;
        return new float[] { lo, hi, step };
    }

    /** Sets the axes for the data ranges of x and y. */
    protected void layoutAxes(float minX, float maxX, float minY, float maxY)
    {
        Rectangle plot = getPlotBounds();
        xAxis = axis(minX, maxX, xAxisMustStartAtZero, plot.width, idealGridSpacingX);
        yAxis = axis(minY, maxY, yAxisMustStartAtZero, plot.height, idealGridSpacingY);
    }

    protected int xToPixel(float x)
    {
        Rectangle plot = getPlotBounds();
        // Maps the axis range linearly onto the plot width: with axis 0..100 and a 400-pixel plot
        // starting at 60, x 25 gives 160.
        return plot.x + Math.round((x - xAxis[0]) / (xAxis[1] - xAxis[0]) * plot.width);
    }

    protected int yToPixel(float y)
    {
        Rectangle plot = getPlotBounds();
        // Pixel rows grow downwards, so the value is measured up from the plot's bottom edge,
        // where the axis minimum lands.
        return plot.y + plot.height - Math.round((y - yAxis[0]) / (yAxis[1] - yAxis[0]) * plot.height);
    }

    protected float pixelToX(int px)
    {
        Rectangle plot = getPlotBounds();
        // Inverse of xToPixel without rounding; pixels outside the plot give values beyond the
        // axis ends.
        return xAxis[0] + (px - plot.x) * (xAxis[1] - xAxis[0]) / plot.width;
    }

    protected float pixelToY(int py)
    {
        Rectangle plot = getPlotBounds();
        return yAxis[0] + (plot.y + plot.height - py) * (yAxis[1] - yAxis[0]) / plot.height;
    }

    static String format(Format f, double value)
    {
        // Without a format the value is printed as a float, so 0.5 shows as 0.5.
        return (f != null) ? f.format(Double.valueOf(value)) : String.valueOf((float)value);
    }

    /** Paints the background, grid, y axis labels and the titles; x labels when xFormat is given. */
    protected void paintAxes(Graphics g, Format xFormat, Format yFormat, String title, String xTitle,
                             String yTitle)
    {
        Rectangle plot = getPlotBounds();
        FontMetrics fm = g.getFontMetrics();
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.lightGray);
        // The line count rounds span over step, which absorbs float error: 0..100 with step 20
        // draws lines for i from 0 to 5.
        for (int i = 0, n = Math.round((yAxis[1] - yAxis[0]) / yAxis[2]); i <= n; i++)
            g.drawLine(plot.x, yToPixel(yAxis[0] + i * yAxis[2]), plot.x + plot.width, yToPixel(yAxis[0] + i * yAxis[2]));
        // Vertical grid lines, and later the x labels, are drawn only when an x format is given.
        if (xFormat != null)
        {
            for (int i = 0, n = Math.round((xAxis[1] - xAxis[0]) / xAxis[2]); i <= n; i++)
                g.drawLine(xToPixel(xAxis[0] + i * xAxis[2]), plot.y, xToPixel(xAxis[0] + i * xAxis[2]), plot.y + plot.height);
        }
        g.setColor(getForeground());
        g.drawRect(plot.x, plot.y, plot.width, plot.height);
        for (int i = 0, n = Math.round((yAxis[1] - yAxis[0]) / yAxis[2]); i <= n; i++)
        {
            float y = yAxis[0] + i * yAxis[2];
            String s = format(yFormat, y);
            // Labels are right-aligned 4 pixels left of the plot and moved down half the ascent so
            // they centre on their grid line.
            g.drawString(s, plot.x - 4 - fm.stringWidth(s), yToPixel(y) + fm.getAscent() / 2);
        }
        if (xFormat != null)
        {
            for (int i = 0, n = Math.round((xAxis[1] - xAxis[0]) / xAxis[2]); i <= n; i++)
            {
                float x = xAxis[0] + i * xAxis[2];
                String s = format(xFormat, x);
                g.drawString(s, xToPixel(x) - fm.stringWidth(s) / 2, plot.y + plot.height + 4 + fm.getAscent());
            }
        }
        // The title sits 8 pixels above the plot, but never so high that its ascent is cut off at
        // the top edge.
        if (title != null && title.length() > 0)
            g.drawString(title, plot.x + (plot.width - fm.stringWidth(title)) / 2, Math.max(plot.y - 8, fm.getAscent()));
        // The x title goes two text lines below the plot edge, under the x labels.
        if (xTitle != null)
            g.drawString(xTitle, plot.x + (plot.width - fm.stringWidth(xTitle)) / 2,
                         plot.y + plot.height + 8 + 2 * fm.getHeight());
        // The y title must be rotated, so it is drawn only on a Graphics2D and through a copy,
        // which keeps the transform out of the caller's graphics.
        if (yTitle != null && g instanceof Graphics2D)
        {
            Graphics2D g2 = (Graphics2D)g.create();
            // The default offset leaves one line height between the title and the plot, but is
            // never less than the ascent.
            int offset = (yAxisLabelOffset >= 0) ? yAxisLabelOffset : Math.max(plot.x - fm.getHeight(), fm.getAscent());
            // The origin is placed at the plot's vertical centre plus half the text width, so
            // after the rotation by minus 90 degrees the text reads upwards, centred on the plot.
            g2.translate(plot.x - offset, plot.y + (plot.height + fm.stringWidth(yTitle)) / 2);
            g2.transform(AffineTransform.getRotateInstance(-Math.PI / 2));
            g2.drawString(yTitle, 0, 0);
            g2.dispose();
        }
    }

    /** The y of the first legend line, below the x axis title. */
    protected int getLegendTop(Graphics g)
    {
        Rectangle plot = getPlotBounds();
        // Below the x labels and the x title: 12 pixels plus three line heights under the plot.
        return plot.y + plot.height + 12 + 3 * g.getFontMetrics().getHeight();
    }
}
