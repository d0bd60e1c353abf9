package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the database home page panel and menus (facility "Vth") in English, keyed by the
 * numbers their callers pass to MessageBundle("Vth").
 */
public class VthMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs a message number, as a string, with its text. getContents returns this array
     * itself, not a copy.
     */
    static final Object[][] contents =
    {
        {"3010", "Use the web management console..."},
        {"3140", "Quick Tour"},
        {"3141", "Features"},
    };
}
