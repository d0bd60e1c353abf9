/*
 * Wraps its text to the width it has been laid out at and reports the height of the wrapped lines
 * as its preferred height. Until it has a width, it falls back to the parent's preferred size.
 * setBounds revalidates when the width changes, so the layout asks getPreferredSize again with the
 * new width. The minimum-preferred flag can tie getMinimumSize to that same result.
 */
package oracle.sysman.vtx;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * A multi-line label constrained to the width its container gives it: once it has a width,
 * its text wraps at that width and its preferred height is the height of the wrapped lines.
 * Before that it takes the label's own preferred shape. With minimum-preferred set, its
 * minimum size is its preferred size, so a layout never squeezes lines away.
 */
public class VtxConstrainedMLLabel extends MultiLineLabel
{
    /**
     * When true, getMinimumSize returns the wrapped preferred size instead of an insets-wide,
     * one-line-high box.
     */
    private boolean minimumPreferred;

    public VtxConstrainedMLLabel(String text)
    {
        super(text);
    }

    public VtxConstrainedMLLabel(TextWrapper wrapper, String text)
    {
        super(wrapper, text);
    }

    public void setMinimumPreferred(boolean minimumPreferred)
    {
        this.minimumPreferred = minimumPreferred;
        revalidate();
    }

    public boolean isMinimumPreferred()
    {
        return minimumPreferred;
    }

    public Dimension getPreferredSize()
    {
        // An explicit preferred size wins. A width of zero or less means no layout has happened
        // yet, so there is nothing to wrap to.
        if (isPreferredSizeSet() || getWidth() <= 0)
            return super.getPreferredSize();
        Font f = getFont();
        FontMetrics fm = getFontMetrics((f != null) ? f : new Font("Dialog", Font.PLAIN, 12));
        Insets in = getInsets();
        // The floor of 1 keeps the wrap width positive when the insets are as wide as the label or
        // wider.
        int inner = Math.max(getWidth() - in.left - in.right, 1);
        String text = (getText() == null) ? "" : getText();
        String[] lines = getTextWrapper().wrapText(text, fm, inner);
        int w = 0;
        for (int i = 0; i < lines.length; i++)
            w = Math.max(w, fm.stringWidth(lines[i]));
        // The width is capped at the inner width, since a single unbreakable word can measure
        // wider than the wrap width.
        return new Dimension(Math.min(w, inner) + in.left + in.right,
                             lines.length * fm.getHeight() + in.top + in.bottom);
    }

    public Dimension getMinimumSize()
    {
        if (isMinimumSizeSet())
            return super.getMinimumSize();
        if (minimumPreferred)
            return getPreferredSize();
        Font f = getFont();
        FontMetrics fm = getFontMetrics((f != null) ? f : new Font("Dialog", Font.PLAIN, 12));
        Insets in = getInsets();
        // The default minimum is just the insets wide and one text line high, so a layout may
        // shrink the label and cut off wrapped lines.
        return new Dimension(in.left + in.right, fm.getHeight() + in.top + in.bottom);
    }

    /** A new width wraps the text anew, so the container lays out again. */
    public void setBounds(int x, int y, int width, int height)
    {
        // Only a width change alters the wrapping; a change of height alone does not trigger
        // another layout.
        boolean resized = (width != getWidth());
        super.setBounds(x, y, width, height);
        if (resized)
            revalidate();
    }
}
