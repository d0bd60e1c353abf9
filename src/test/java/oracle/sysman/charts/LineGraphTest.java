/*
 * Checks LineGraph's lookup of a curve's point at an x, and that it can paint a curve whose y
 * values lie near ten million. Also checks GraphBase's rounding of axis steps and its axis layout.
 * curve builds a minimal data source with one curve at fixed xs, where only the coordinates and
 * the point count carry meaning.
 */
package oracle.sysman.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.Format;

import org.junit.Test;

/** The point of a curve at an x, which the advice dialogs move their highlight to. */
public class LineGraphTest
{
    /** One curve through (10, 4), (20, 2), (40, 1). */
    private static LineGraphDataSource curve()
    {
        return curve(new float[] { 4, 2, 1 });
    }

    /** One curve through x = 10, 20, 40 and the given ys. */
    private static LineGraphDataSource curve(final float[] ys)
    {
        // The xs ascend: 10, 20, 40.
        final float[] xs = { 10, 20, 40 };
        return new LineGraphDataSource()
        {
            public int getCurveCount() { return 1; }
            public int getPointCount(int curve) { return xs.length; }
            public float getCurveX(int curve, int point) { return xs[point]; }
            public float getCurveY(int curve, int point) { return ys[point]; }
            public Color getCurveColor(int curve) { return Color.blue; }
            public Pointf getHighlightPoint() { return null; }
            public Color getHighlightColor() { return Color.red; }
            public Format getXAxisFormat() { return null; }
            public Format getYAxisFormat() { return null; }
            public String getChartTitle() { return ""; }
            public String getXAxisTitle() { return ""; }
            public String getYAxisTitle() { return ""; }
            public String getCurveLegend(int curve) { return ""; }
            public String getHighlightPointLegend() { return ""; }
            public String getToolTip(int curve, float x, float y) { return ""; }
        };
    }

    @Test
    public void interpolatesBetweenPointsAndClampsOutside()
    {
        LineGraph g = new LineGraph(curve());
        // x = 15 is halfway from 10 to 20, so y = (4 + 2) / 2 = 3; x = 30 is halfway from 20 to
        // 40, so y = (2 + 1) / 2 = 1.5.
        assertEquals(3f, g.getCurvePointForX(0, 15).y, 1e-6);
        assertEquals(1.5f, g.getCurvePointForX(0, 30).y, 1e-6);
        // Below the first x, the first point itself comes back, x and y both; above the last x,
        // the last point, x = 40.
        Pointf below = g.getCurvePointForX(0, 5);
        assertEquals(10f, below.x, 0f);
        assertEquals(4f, below.y, 0f);
        assertEquals(40f, g.getCurvePointForX(0, 99).x, 0f);
        // The range includes its end, 40; 41 lies outside it.
        assertTrue(g.isXWithinRange(0, 40));
        assertFalse(g.isXWithinRange(0, 41));
    }

    /** Values about ten million that differ by a fraction: the grid steps are below float precision there. */
    @Test(timeout = 20000)
    public void paintsLargeValuesOfSmallSpread()
    {
        // Near ten million a float's step is 1, so all three ys round to the same value and the
        // spread is zero; the 20-second timeout catches a grid loop that never ends.
        LineGraph g = new LineGraph(curve(new float[] { 10000000.1f, 10000000.3f, 10000000.2f }));
        g.setSize(400, 300);
        Graphics2D gr = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).createGraphics();
        // Only that painting finishes without an exception is checked.
        g.paintComponent(gr);
        gr.dispose();
    }

    @Test
    public void axisStepsAreRound()
    {
        // 1.3 rounds up to 2, and 31 rounds up to 50.
        assertEquals(2f, GraphBase.niceStep(1.3f), 0f);
        assertEquals(50f, GraphBase.niceStep(31f), 0f);
        float[] a = GraphBase.axis(3, 47, true, 200, 50);
        // 200 pixels at about 50 apart make 4 steps of 47/4, rounded up to 20: 0 .. 60
        assertEquals(0f, a[0], 0f);
        assertEquals(60f, a[1], 0f);
        assertEquals(20f, a[2], 0f);
    }
}
