package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the job task credentials panel (facility "VtcjTasks") in English, keyed by the
 * numbers their callers pass to MessageBundle("VtcjTasks").
 */
public class VtcjTasksMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * These are the labels of the credential fields, each ending in a colon, and lookup is by key.
     */
    static final Object[][] contents =
    {
        {"3010", "Override Preferred Credentials"},
        {"3011", "Username:"},
        {"3012", "Password:"},
        {"3017", "Role:"},
    };
}
