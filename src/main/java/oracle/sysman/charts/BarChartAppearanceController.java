package oracle.sysman.charts;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * How a bar chart looks: its scale, the depth of its bars, where each bar stands, and the
 * painting of bars and marks.
 */
public interface BarChartAppearanceController
{
    /** The value at the top of the chart. */
    int getMaximumDisplayedValue();

    /** The depth of the bars in pixels; 0 draws flat bars. */
    int getBarDepth();

    /** The front face of the datum's bar, in the chart's coordinates. */
    Rectangle getBarBounds(int index);

    /** Paints the bars and marks of the chart. */
    void paint(Graphics g);
}
