/*
 * Lays out children in one column. The size methods add up the heights of the visible children and
 * take the widest of them, plus the insets. layoutContainer then places each child downward from
 * the top inset without looking at the container's height, so a stack taller than the container
 * runs past its bottom instead of being shrunk.
 */
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible children top to bottom, each at its preferred height and the full width
 * of the container (as tool bars are stacked above an application's display area).
 */
public class VtxVerticalFlowLayout implements LayoutManager
{
    public VtxVerticalFlowLayout()
    {
    }

    /**
     * Nothing is stored here, since each call reads the children straight from the container.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return size(parent, false);
    }

    private Dimension size(Container parent, boolean preferred)
    {
        Dimension total = new Dimension(0, 0);
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            Component c = parent.getComponent(i);
            // Hidden children take no room, either in the sizes or in the layout.
            if (!c.isVisible())
                continue;
            Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
            // For example, children of 100x20 and 80x30 give 100x50 before the insets.
            total.width = Math.max(total.width, d.width);
            total.height += d.height;
        }
        Insets in = parent.getInsets();
        total.width += in.left + in.right;
        total.height += in.top + in.bottom;
        return total;
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        // Every child gets this inner width, whatever its own preferred width is.
        int width = parent.getWidth() - in.left - in.right;
        int y = in.top;
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            Component c = parent.getComponent(i);
            if (!c.isVisible())
                continue;
            int h = c.getPreferredSize().height;
            c.setBounds(in.left, y, width, h);
            y += h;
        }
    }
}
