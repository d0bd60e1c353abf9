package oracle.sysman.vtx;

import java.awt.MenuItem;

/**
 * Makes the separator entries of the menu item lists the menu factories build. A separator is
 * a menu item labelled "-" (which AWT menus draw as a line) and named "SEPARATOR", the name by
 * which the factories find and prune separators.
 */
public class VtxSeperator
{
    public static final String NAME = "SEPARATOR";

    private VtxSeperator()
    {
    }

    /** A new separator item; each menu needs its own, since an item sits in one menu only. */
    public static MenuItem getSeperator()
    {
        // AWT menus draw an item labelled "-" as a line.
        MenuItem item = new MenuItem("-");
        // The factories find separators by this name, not by their label.
        item.setName(NAME);
        // Disabled, so the line cannot be chosen.
        item.setEnabled(false);
        return item;
    }
}
