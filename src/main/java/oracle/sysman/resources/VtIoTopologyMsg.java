package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the datafile storage pages (facility "VtIoTopology") in English, keyed by the
 * numbers their callers pass to MessageBundle("VtIoTopology").
 */
public class VtIoTopologyMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * These are plain labels with no placeholders, and lookup is by key, not row position.
     */
    static final Object[][] contents =
    {
        {"3000", "Storage Layout"},
        {"3001", "File Information"},
    };
}
