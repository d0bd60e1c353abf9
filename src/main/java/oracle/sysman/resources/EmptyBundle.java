package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * A bundle with no entries: the locale variants that add nothing of their own extend it, so that
 * their lookups fall through to the parent bundle.
 */
public class EmptyBundle extends ListResourceBundle
{
    /**
     * No entries, so every lookup misses here and goes on to the parent bundle.
     */
    private static final Object[][] contents = new Object[0][];

    protected Object[][] getContents()
    {
        return contents;
    }
}
