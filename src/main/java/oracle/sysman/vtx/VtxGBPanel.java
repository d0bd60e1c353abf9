package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.EwtContainer;

/**
 * A panel laid out by a grid bag (unless another layout is given), whose add methods take the
 * grid bag constraints as arguments: cell, span, fill, anchor, weights, insets (top, left,
 * bottom, right) and internal padding.
 */
public class VtxGBPanel extends EwtContainer
{
    public VtxGBPanel()
    {
        this(new GridBagLayout());
    }

    public VtxGBPanel(LayoutManager layout)
    {
        super(layout);
    }

    /**
     * The full form with no internal padding (ipadx and ipady 0).
     */
    public void add(Component comp, int gridx, int gridy, int gridwidth, int gridheight,
                    int fill, int anchor, double weightx, double weighty,
                    int top, int left, int bottom, int right)
    {
        add(comp, gridx, gridy, gridwidth, gridheight, fill, anchor, weightx, weighty,
            top, left, bottom, right, 0, 0);
    }

    public void add(Component comp, int gridx, int gridy, int gridwidth, int gridheight,
                    int fill, int anchor, double weightx, double weighty,
                    int top, int left, int bottom, int right, int ipadx, int ipady)
    {
        // The arguments are reordered here. This method takes fill before anchor and both before
        // the weights, while the constructor takes weights, then anchor, then fill.
        GridBagConstraints gbc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
            weightx, weighty, anchor, fill, new Insets(top, left, bottom, right), ipadx, ipady);
        add(comp, gbc);
    }
}
