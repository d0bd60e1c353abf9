package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the event service (facility "Vde") in English, keyed by the numbers its
 * callers pass to MessageBundle("Vde").
 */
public class VdeMsg extends ListResourceBundle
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
        {"2000", "No result text is available for the event test"},
    };
}
