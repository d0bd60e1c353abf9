package oracle.sysman.vtaDbApp;

import java.awt.Dimension;

import oracle.ewt.font.FontPane;

/**
 * A font pane whose sample area keeps one size whatever font is chosen, so that the font
 * preference dialog does not grow or shrink as large or small fonts are tried.
 */
public class FixedSampleAreaFontPane extends FontPane
{
    private static final Dimension SAMPLE_SIZE = new Dimension(300, 60);

    public FixedSampleAreaFontPane()
    {
        // Preferred, minimum and maximum size are all fixed at 300 by 60, whichever of them the
        // layout honours.
        getSampleArea().setPreferredSize(SAMPLE_SIZE);
        getSampleArea().setMinimumSize(SAMPLE_SIZE);
        getSampleArea().setMaximumSize(SAMPLE_SIZE);
    }
}
