package oracle.sysman.charts;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A graph of the curves of its data source over x and y axes, with the data source's highlight
 * point, the original highlight point (where the value stood before the user moved it) and a
 * legend under the x axis title. A press or drag in the plot, or a drag of the x axis handle,
 * picks the point of a curve at the mouse's x and tells the input listeners.
 */
public class LineGraph extends GraphBase
{
    private static final int MARKER = 3;

    private final LineGraphDataSource ds;
    private final Vector listeners = new Vector();
    private Pointf originalHighlight;
    private boolean drawMarkers = true;
    private boolean xAxisInputHandleVisible;

    public LineGraph(LineGraphDataSource ds)
    {
        this.ds = ds;
        MouseAdapter mouse = new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                // Presses and drags both pick. One outside the plot and outside the handle band
                // does nothing.
                pick(e.getX(), e.getY());
            }

            public void mouseDragged(MouseEvent e)
            {
                pick(e.getX(), e.getY());
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public LineGraphDataSource getDataSource()
    {
        return ds;
    }

    public void addInputListener(LineGraphInputListener l)
    {
        listeners.addElement(l);
    }

    public void removeInputListener(LineGraphInputListener l)
    {
        listeners.removeElement(l);
    }

    /** Where the value stood before the user moved the highlight; drawn as a hollow circle. */
    public void setOriginalHighlightPoint(Pointf p)
    {
        // A copy, so later changes to the caller's point do not move the mark.
        originalHighlight = (p == null) ? null : new Pointf(p.x, p.y);
        repaint();
    }

    public void setDrawMarkers(boolean draw)
    {
        drawMarkers = draw;
        repaint();
    }

    /** Whether a handle under the x axis shows (and drags) the highlight's x. */
    public void setXAxisInputHandleVisible(boolean visible)
    {
        xAxisInputHandleVisible = visible;
        repaint();
    }

    /** Whether x lies within the x range of the curve's points. */
    public boolean isXWithinRange(int curve, float x)
    {
        int n = ds.getPointCount(curve);
        if (n == 0)
            return false;
        // -Float.MAX_VALUE is the lowest float. Float.MIN_VALUE would be the smallest positive
        // one.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++)
        {
            min = Math.min(min, ds.getCurveX(curve, i));
            max = Math.max(max, ds.getCurveX(curve, i));
        }
        return x >= min && x <= max;
    }

    /**
     * The point of the curve at x, by straight lines between its points; an x outside the
     * curve's points gives its first or last point.
     */
    public Pointf getCurvePointForX(int curve, float x)
    {
        int n = ds.getPointCount(curve);
        if (n == 0)
            return new Pointf(x, 0);
        // Points need not be in x order. lo and hi are the indices of the smallest and largest x,
        // and ties keep the first.
        int lo = 0, hi = 0;
        for (int i = 1; i < n; i++)
        {
            if (ds.getCurveX(curve, i) < ds.getCurveX(curve, lo))
                lo = i;
            if (ds.getCurveX(curve, i) > ds.getCurveX(curve, hi))
                hi = i;
        }
        if (x <= ds.getCurveX(curve, lo))
            return new Pointf(ds.getCurveX(curve, lo), ds.getCurveY(curve, lo));
        if (x >= ds.getCurveX(curve, hi))
            return new Pointf(ds.getCurveX(curve, hi), ds.getCurveY(curve, hi));
        // The first segment in list order spanning x wins, whichever way it runs. A curve that
        // folds back may span x more than once.
        for (int i = 0; i + 1 < n; i++)
        {
            float x0 = ds.getCurveX(curve, i), x1 = ds.getCurveX(curve, i + 1);
            if ((x >= x0 && x <= x1) || (x >= x1 && x <= x0))
            {
                float y0 = ds.getCurveY(curve, i), y1 = ds.getCurveY(curve, i + 1);
                // A vertical segment gives its first y. The segment (0, 10)-(4, 30) at x = 1 gives
                // 15.
                float y = (x1 == x0) ? y0 : y0 + (y1 - y0) * (x - x0) / (x1 - x0);
                return new Pointf(x, y);
            }
        }
        return new Pointf(ds.getCurveX(curve, hi), ds.getCurveY(curve, hi));
    }

    private void layoutAxes()
    {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int c = 0; c < ds.getCurveCount(); c++)
        {
            for (int i = 0; i < ds.getPointCount(c); i++)
            {
                minX = Math.min(minX, ds.getCurveX(c, i));
                maxX = Math.max(maxX, ds.getCurveX(c, i));
                minY = Math.min(minY, ds.getCurveY(c, i));
                maxY = Math.max(maxY, ds.getCurveY(c, i));
            }
        }
        // The highlight is included so it always lies inside the axes.
        Pointf h = ds.getHighlightPoint();
        if (h != null)
        {
            minX = Math.min(minX, h.x);
            maxX = Math.max(maxX, h.x);
            minY = Math.min(minY, h.y);
            maxY = Math.max(maxY, h.y);
        }
        // With no points and no highlight, the axes fall back to a 0 .. 1 range.
        if (minX > maxX)
        {
            minX = 0;
            maxX = 1;
            minY = 0;
            maxY = 1;
        }
        layoutAxes(minX, maxX, minY, maxY);
    }

    /** Sets the color of the marker of the point. */
    protected void setMarkerColor(Graphics g, int dataPointIndex)
    {
    }

    /** Sets the color of the segment from the point to the next. */
    protected void setSegmentColor(Graphics g, int dataPointIndex)
    {
    }

    /** Draws a legend entry of a subclass after the curves' and the highlight's. */
    protected void drawExtraLegend(Graphics g, int x, int y)
    {
    }

    protected void paintComponent(Graphics g)
    {
        g.setFont(getFont());
        // Axes are laid out on every paint because the data or the size may have changed.
        layoutAxes();
        paintAxes(g, ds.getXAxisFormat(), ds.getYAxisFormat(), ds.getChartTitle(), ds.getXAxisTitle(),
                  ds.getYAxisTitle());
        Rectangle plot = getPlotBounds();
        // The copy is clipped to the plot plus a marker's half width, so edge markers show whole
        // while nothing strays far into the borders.
        Graphics pg = g.create();
        pg.clipRect(plot.x - MARKER, plot.y - MARKER, plot.width + 2 * MARKER + 1, plot.height + 2 * MARKER + 1);
        for (int c = 0; c < ds.getCurveCount(); c++)
        {
            int n = ds.getPointCount(c);
            for (int i = 0; i + 1 < n; i++)
            {
                // The curve color is set before each hook call, so an override changes only that
                // segment or marker.
                pg.setColor(ds.getCurveColor(c));
                setSegmentColor(pg, i);
                pg.drawLine(xToPixel(ds.getCurveX(c, i)), yToPixel(ds.getCurveY(c, i)),
                            xToPixel(ds.getCurveX(c, i + 1)), yToPixel(ds.getCurveY(c, i + 1)));
            }
            if (drawMarkers)
            {
                for (int i = 0; i < n; i++)
                {
                    pg.setColor(ds.getCurveColor(c));
                    setMarkerColor(pg, i);
                    pg.fillRect(xToPixel(ds.getCurveX(c, i)) - MARKER, yToPixel(ds.getCurveY(c, i)) - MARKER,
                                2 * MARKER + 1, 2 * MARKER + 1);
                }
            }
        }
        Pointf h = ds.getHighlightPoint();
        // The original point is drawn first, so the current highlight covers it where they meet.
        if (originalHighlight != null)
        {
            pg.setColor(ds.getHighlightColor());
            pg.drawOval(xToPixel(originalHighlight.x) - 5, yToPixel(originalHighlight.y) - 5, 10, 10);
        }
        if (h != null)
        {
            pg.setColor(ds.getHighlightColor());
            // 9 pixels wide, centered from -4 to +4 around the point.
            pg.fillOval(xToPixel(h.x) - 4, yToPixel(h.y) - 4, 9, 9);
        }
        pg.dispose();
        // The handle is drawn on g, not the clipped copy, because it lies below the plot.
        if (xAxisInputHandleVisible && h != null)
        {
            int hx = xToPixel(h.x);
            int by = plot.y + plot.height;
            g.setColor(ds.getHighlightColor());
            // A triangle 10 wide and 7 tall, pointing up at the x axis.
            g.fillPolygon(new int[] { hx, hx - 5, hx + 5 }, new int[] { by, by + 7, by + 7 }, 3);
        }
        paintLegend(g);
    }

    private void paintLegend(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics();
        int x = getPlotBounds().x;
        int y = getLegendTop(g);
        for (int c = 0; c < ds.getCurveCount(); c++)
        {
            g.setColor(ds.getCurveColor(c));
            g.drawLine(x, y - fm.getAscent() / 2, x + 14, y - fm.getAscent() / 2);
            g.setColor(getForeground());
            g.drawString(String.valueOf(ds.getCurveLegend(c)), x + 20, y);
            y += fm.getHeight();
        }
        String hl = ds.getHighlightPointLegend();
        // An entry needs both a legend text and a highlight point.
        if (hl != null && ds.getHighlightPoint() != null)
        {
            g.setColor(ds.getHighlightColor());
            g.fillOval(x + 3, y - fm.getAscent() / 2 - 4, 9, 9);
            g.setColor(getForeground());
            g.drawString(hl, x + 20, y);
            y += fm.getHeight();
        }
        drawExtraLegend(g, x, y);
    }

    /** The curve whose point at x lies nearest the pixel y, or -1 when there is no curve. */
    private int nearestCurve(float x, int py)
    {
        int best = -1;
        int dist = Integer.MAX_VALUE;
        for (int c = 0; c < ds.getCurveCount(); c++)
        {
            if (ds.getPointCount(c) == 0)
                continue;
            // Distance in pixels. On ties the lower curve index wins.
            int d = Math.abs(yToPixel(getCurvePointForX(c, x).y) - py);
            if (d < dist)
            {
                dist = d;
                best = c;
            }
        }
        return best;
    }

    private void pick(int px, int py)
    {
        Rectangle plot = getPlotBounds();
        // The handle band is the 10 pixels just under the plot.
        boolean onHandle = xAxisInputHandleVisible && py > plot.y + plot.height && py <= plot.y + plot.height + 10;
        if (!onHandle && !plot.contains(px, py))
            return;
        // Re-laid out so pixelToX matches the axes as they show now.
        layoutAxes();
        // px is clamped into the plot, so a drag past either edge gives that edge's x.
        float x = pixelToX(Math.max(plot.x, Math.min(px, plot.x + plot.width)));
        // Drags on the handle always pick curve 0.
        int curve = onHandle ? 0 : nearestCurve(x, py);
        if (curve < 0)
            return;
        Pointf p = getCurvePointForX(curve, x);
        // Listeners are called from a copy, so one can add or remove listeners during the call.
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((LineGraphInputListener)ls[i]).lineGraphPointSelected(curve, p.x, p.y);
    }

    public String getToolTipText(MouseEvent e)
    {
        // The conversions use the last layout, which is refreshed here first.
        layoutAxes();
        for (int c = 0; c < ds.getCurveCount(); c++)
        {
            for (int i = 0; i < ds.getPointCount(c); i++)
            {
                float x = ds.getCurveX(c, i), y = ds.getCurveY(c, i);
                // A point within MARKER + 2 pixels on both axes gives its tip; the first such
                // point wins.
                if (Math.abs(xToPixel(x) - e.getX()) <= MARKER + 2 && Math.abs(yToPixel(y) - e.getY()) <= MARKER + 2)
                    return ds.getToolTip(c, x, y);
            }
        }
        return null;
    }
}
