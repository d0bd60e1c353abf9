package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the SDK's database objects (facility "OMO", emSDK.database.OracleDatabaseObject)
 * in English, keyed by the numbers their callers pass to MessageBundle("OMO").
 */
public class OMOMsg extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * These numbers also appear in other bundles; a key is unique only within this facility. 1004
     * alone ends with a space, so anything appended to it starts after that space.
     */
    static final Object[][] contents =
    {
        {"1001", "The object is already initialized for creation or editing."},
        {"1002", "The object has no database."},
        {"1003", "The database has no session."},
        {"1004", "The object could not be initialized on the server. "},
        {"1005", "The object has no name."},
        {"1006", "The object is not initialized: create or edit it first."},
    };
}
