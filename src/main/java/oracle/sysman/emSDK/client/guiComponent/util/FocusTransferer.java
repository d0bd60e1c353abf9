package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gives the focus back to a window's component when the window is activated or focused: the one
 * that had it last, else the first that can take it.
 */
public class FocusTransferer extends WindowAdapter implements FocusListener
{
    /**
     * One listener is shared by all windows; it keeps no state of its own.
     */
    private static final FocusTransferer s_instance = new FocusTransferer();

    public static FocusTransferer getFocusTransferer()
    {
        return s_instance;
    }

    public void windowActivated(WindowEvent e)
    {
        transfer(e.getWindow());
    }

    public void focusGained(FocusEvent e)
    {
        // Only focus on the window itself is passed on; focus on its children is left alone.
        if (e.getComponent() instanceof Window)
            transfer((Window)e.getComponent());
    }

    public void focusLost(FocusEvent e)
    {
    }

    private static void transfer(Window w)
    {
        Component c = w.getMostRecentFocusOwner();
        // When the window itself was the last owner, the traversal policy's default component is
        // used instead.
        if (c == null || c == w)
            c = w.getFocusTraversalPolicy() == null ? null : w.getFocusTraversalPolicy().getDefaultComponent(w);
        // The window is never asked to take focus itself, and requestFocusInWindow does not raise
        // it.
        if (c != null && c != w)
            c.requestFocusInWindow();
    }
}
