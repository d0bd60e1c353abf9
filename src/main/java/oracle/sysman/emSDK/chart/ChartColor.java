package oracle.sysman.emSDK.chart;

import java.awt.Color;

// Decorator class used to track whether or not a color has been used.
/* package private */ class ChartColor
{
    /**
     * package private ChartColor constructor
     */
    /* package private */ ChartColor(Color c)
    {
        // The used flag starts false, so a new color is free to hand out.
        color = c;
    }

    /** Whether or not this color is currently in use. */
    boolean used = false;

    /** The wrapped color. */
    Color color;
}
