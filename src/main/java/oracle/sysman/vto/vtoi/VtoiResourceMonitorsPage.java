package oracle.sysman.vto.vtoi;

import java.awt.Color;

/**
 * What the instance's resource monitor charts share: the "cool" colors (blue to green) their
 * series are drawn in.
 */
public class VtoiResourceMonitorsPage
{
    /**
     * The color of series index of count: hues spread evenly from blue (the first) toward green
     * (the last), at one saturation and brightness, so neighbouring series stay apart.
     */
    public static Color getCoolColor(int index, int count)
    {
        // With count 3, steps 0, 0.5 and 1 give hues 0.66, 0.495 and 0.33. A count of 1 or less
        // gives step 0 and avoids dividing by zero.
        float step = (count <= 1) ? 0f : (float)index / (float)(count - 1);
        return Color.getHSBColor(0.66f - 0.33f * step, 0.55f, 0.9f);
    }
}
