package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the initialization parameter pages (facility "Vtol") in English, keyed by the
 * numbers their callers pass to MessageBundle("Vtol").
 */
public class VtolMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The only text of this bundle. Its key is the message number as a string.
     */
    static final Object[][] contents =
    {
        {"3929", "Parameters"},
    };
}
