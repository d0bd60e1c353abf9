package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the database tree preferences dialog (facility "Vts") in English, keyed by the
 * numbers their callers pass to MessageBundle("Vts").
 */
public class VtsMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are message numbers as strings. 3000 and 3001 also appear in VtkMsg, but each facility
     * has its own bundle, so the keys do not clash.
     */
    static final Object[][] contents =
    {
        {"3000", "By &Object"},
        {"3001", "By &Schema"},
        {"3003", "Database Tree Preferences"},
        {"3004", "In &Groups"},
        {"3005", "&Flat"},
        {"3006", "Show Objects"},
        {"3007", "Display"},
        {"3008", "Choose how the database objects are shown in the navigator tree."},
    };
}
