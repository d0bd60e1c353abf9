package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the versioned workspace servant (facility "VboVerWkspc") in English.
 */
public class VboVerWkspcMsg extends ListResourceBundle
    implements VboVerWkspcMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are matched as strings, so "0107" keeps its leading zero; a lookup of "107" would not
     * find it.
     */
    static final Object[][] contents =
    {
        {"0107", "The schema is not in the list of schemas."},
    };
}
