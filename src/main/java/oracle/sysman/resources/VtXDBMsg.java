package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the XML database pages (facility "VtXDB") in English, keyed by the numbers their
 * callers pass to MessageBundle("VtXDB").
 */
public class VtXDBMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * This bundle holds one entry, and a lookup of any other key throws MissingResourceException.
     */
    static final Object[][] contents =
    {
        {"3000", "XML Database"},
    };
}
