/*
 * Subscribes itself to the given tool bar once, at construction. It then fans out each action,
 * enter and exit event to its own listener lists, in the order the listeners were added.
 * Application listeners register here rather than on the tool bar.
 */
package oracle.sysman.emSDK.client.appContainer;

import java.util.Vector;

import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarMouseListener;

/**
 * Passes the events of the container's tool bar on to the listeners the application adds.
 */
public class ToolBarEventAdapter implements ToolBarActionListener, ToolBarMouseListener
{
    private final Vector m_actionListeners = new Vector();
    private final Vector m_mouseListeners = new Vector();

    public ToolBarEventAdapter(ToolBar toolBar)
    {
        toolBar.addToolBarActionListener(this);
        toolBar.addToolBarMouseListener(this);
    }

    /**
     * Duplicates are kept: a listener added twice gets each event twice, and each remove drops
     * only one occurrence.
     */
    public void addToolBarActionListener(ToolBarActionListener l)
    {
        m_actionListeners.addElement(l);
    }

    public void removeToolBarActionListener(ToolBarActionListener l)
    {
        m_actionListeners.removeElement(l);
    }

    public void addToolBarMouseListener(ToolBarMouseListener l)
    {
        m_mouseListeners.addElement(l);
    }

    public void removeToolBarMouseListener(ToolBarMouseListener l)
    {
        m_mouseListeners.removeElement(l);
    }

    public void toolBarItemActionPerformed(ToolBarEvent e)
    {
        // The loop works on a copy of the list. A listener that adds or removes listeners during
        // dispatch does not disturb the loop; the change takes effect from the next event.
        Object[] ls = m_actionListeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((ToolBarActionListener)ls[i]).toolBarItemActionPerformed(e);
    }

    public void toolBarItemEntered(ToolBarEvent e)
    {
        Object[] ls = m_mouseListeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((ToolBarMouseListener)ls[i]).toolBarItemEntered(e);
    }

    public void toolBarItemExited(ToolBarEvent e)
    {
        Object[] ls = m_mouseListeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((ToolBarMouseListener)ls[i]).toolBarItemExited(e);
    }
}
