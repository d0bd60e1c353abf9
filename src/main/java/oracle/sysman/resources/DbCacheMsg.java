package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the database cache dialogs (facility "DbCache") in English, keyed by the numbers
 * their callers pass to MessageBundle("DbCache").
 */
public class DbCacheMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are matched as exact strings, so "250" does not find "0250".
     */
    static final Object[][] contents =
    {
        {"0250", "&OK"},
        {"0251", "Cancel"},
    };
}
