/*
 * Supplies English menu labels, status texts and error prefixes for the desktop framework through
 * the ListResourceBundle contract; the static array below is its only data, and lookups are
 * answered from the table built out of it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages and labels of the desktop application framework and its gallery components
 * (facility "Vta") in English, keyed by the numbers their callers pass to MessageBundle("Vta").
 */
public class VtaMsg extends ListResourceBundle
{
    /**
     * Read once by ListResourceBundle, on the first lookup.
     */
    public Object[][] getContents()
    {
        // Every call returns the one shared static array.
        return contents;
    }

    /**
     * Several texts are pieces joined by the caller: "Report of " + "Table" + " Objects" gives
     * "Report of Table Objects", and 2004 and 3018 to 3020 end in a space for a detail to follow.
     * 3079 is one string of ten comma-separated numbers from 8 to 24, returned as is. 3009 and
     * 3036 hold the same word under separate keys.
     */
    static final Object[][] contents =
    {
        {"2004", "Error running the query: "},
        {"3000", "File"},
        {"3001", "Help"},
        {"3002", "Exit"},
        {"3003", "Help Contents"},
        {"3004", "Management Console"},
        {"3005", "The application could not be started."},
        {"3006", "Ready"},
        {"3007", "Search for Help On..."},
        {"3009", "Refresh"},
        {"3010", "Filter"},
        {"3014", "Disconnect"},
        {"3015", "Connect..."},
        {"3018", "Illegal argument: "},
        {"3019", "Class not found: "},
        {"3020", "Could not instantiate: "},
        {"3028", "Connect As..."},
        {"3036", "Refresh"},
        {"3037", "Faster"},
        {"3038", "Slower"},
        {"3039", "Stop"},
        {"3040", "Start"},
        {"3058", "Expand All"},
        {"3060", "Save List..."},
        {"3066", "Object Report"},
        {"3067", "Report of "},
        {"3068", " Objects"},
        {"3073", "Generating the report of "},
        {"3074", "Validating the objects..."},
        {"3077", "The font is saved as a global preference for all management console applications. Do you want to continue?"},
        {"3079", "8,9,10,11,12,14,16,18,20,24"},
        {"3080", "Restore Global Defaults"},
        {"3631", "Metric Thresholds..."},
        {"3632", "Blackout..."},
        {"3633", "End Blackout"},
        {"4603", "Object Report: "},
    };
}
