package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtContainer;

/**
 * The detail side of a tree and detail component: it shows one component at a time, such as the
 * grid of the selected node.
 */
public class TreeDetailPanel extends EwtContainer
{
    private Component m_shown = null;

    public TreeDetailPanel()
    {
        setLayout(new BorderLayout());
    }

    /** Shows the component in place of the one shown. */
    public void showComponent(Component comp)
    {
        // Only the previous component is removed, so the center always holds at most one child.
        if (m_shown != null)
            remove(m_shown);
        m_shown = comp;
        // A null component leaves the panel empty.
        if (comp != null)
            add(comp, BorderLayout.CENTER);
        // The child changed after layout, so the panel must be laid out and drawn again.
        revalidate();
        repaint();
    }

    /** Shows a grid (a multi-column widget). */
    public void showGridPanel(Component grid)
    {
        showComponent(grid);
    }

    public Component getShownComponent()
    {
        return m_shown;
    }
}
