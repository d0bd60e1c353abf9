package oracle.sysman.vtx;

import java.awt.Component;

import oracle.ewt.button.PushButton;

/**
 * The button row of a property sheet or dialog: buttons justified right under a separator,
 * added in the order they appear.
 */
public class VtxPSButtonPanel extends VtxButtonPanel
{
    public VtxPSButtonPanel()
    {
    }

    /** Adds a push button with the label; returns it so the caller can listen to it. */
    public PushButton addButton(String label)
    {
        // Delegates to the inherited add(String), which returns the PushButton it made.
        return add(label);
    }

    /** Adds the given button (or other component). */
    public Component addButton(Component button)
    {
        return add(button);
    }
}
