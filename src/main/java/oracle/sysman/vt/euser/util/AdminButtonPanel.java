package oracle.sysman.vt.euser.util;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * The button row of the administration dialogs: a component added at "West" stands alone at
 * the left (the help button); the others form a row justified right, under a separator.
 */
public class AdminButtonPanel extends EwtContainer
{
    private final VtxButtonPanel buttons = new VtxButtonPanel();
    private final EwtContainer west = new EwtContainer(new BorderLayout());

    public AdminButtonPanel()
    {
        super(new BorderLayout());
        // super.add places the two parts; the add methods below send every later component into
        // them instead.
        super.add(west, BorderLayout.WEST, -1);
        super.add(buttons, BorderLayout.CENTER, -1);
    }

    /** Adds a button to the row justified right. */
    public Component add(Component comp)
    {
        // The row justified right takes every component added without a constraint.
        return buttons.add(comp);
    }

    /** Adds at "West" to the left, else to the row justified right. */
    public void add(Component comp, Object constraints)
    {
        // Any constraint other than WEST, null included, puts the component in the right row, and
        // the constraint is not passed on.
        if (BorderLayout.WEST.equals(constraints))
            west.add(comp, BorderLayout.CENTER);
        else
            buttons.add(comp);
    }
}
