package oracle.sysman.vtx;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Keeps a window from taking input while pseudo modal children of it are shown: the window is
 * disabled when the first child is added and enabled again (and brought to the front) when the
 * last one is closed or removed.
 */
public class VtxPseudoModalProxy
{
    private Window m_parent;
    /**
     * The shown children; the parent stays disabled while any remain.
     */
    private Vector m_children = new Vector();

    public VtxPseudoModalProxy(Window parent)
    {
        m_parent = parent;
    }

    public Window getParent()
    {
        return m_parent;
    }

    public boolean isBlocked()
    {
        return !m_children.isEmpty();
    }

    public void addPseudoModalChild(final Window child)
    {
        // A child added twice is held once, so a single close enables the parent again.
        if (m_children.contains(child))
            return;
        m_children.addElement(child);
        m_parent.setEnabled(false);
        // Closing the child removes it; a child removed before it closes makes this a no-op.
        child.addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent e)
            {
                removePseudoModalChild(child);
            }
        });
    }

    public void removePseudoModalChild(Window child)
    {
        // Unknown children are ignored, so a second removal leaves the parent's state alone.
        if (!m_children.removeElement(child))
            return;
        if (m_children.isEmpty())
        {
            m_parent.setEnabled(true);
            m_parent.toFront();
        }
    }
}
