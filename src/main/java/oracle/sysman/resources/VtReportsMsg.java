/*
 * Supplies fixed English labels for the database report dialogs under the ListResourceBundle
 * contract, with no placeholders and no logic. Keys 3000 to 3035 label the dialogs and their
 * template and script controls, and keys from 3100 upward name report elements in blocks that
 * start at 3100, 3130, 3150 and 3170.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the database report dialogs and the names of the report elements (facility
 * "VtReports") in English, keyed by the numbers their callers pass to MessageBundle("VtReports").
 */
public class VtReportsMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle reads this once, on the first lookup, to build its own table.
     */
    public Object[][] getContents()
    {
        // The same shared static array is returned on every call.
        return contents;
    }

    /**
     * Some texts are fragments: 3018 ends with a space and 3035 starts with one, so they join a
     * name, as "Generating " + "Locks" gives "Generating Locks". Numbers not listed, such as 3002,
     * end in MissingResourceException unless a parent bundle has them.
     */
    static final Object[][] contents =
    {
        {"3000", "Template Name:"},
        {"3001", "Enter a template name."},
        {"3010", "Database Configuration Report"},
        {"3011", "Report Elements:"},
        {"3012", "Template:"},
        {"3013", "User-Defined Scripts..."},
        {"3014", "Show SQL"},
        {"3015", "Run"},
        {"3016", "View"},
        {"3017", "The report is complete."},
        {"3018", "Generating "},
        {"3024", "Manage Templates"},
        {"3025", "A template of that name exists already. Enter another name."},
        {"3026", "User-Defined Scripts"},
        {"3027", "Add"},
        {"3028", "Edit"},
        {"3029", "Remove"},
        {"3030", "Script Name:"},
        {"3035", " exists already. Do you want to replace it?"},
        {"3100", "Database and Instance"},
        {"3101", "Database Options"},
        {"3102", "SGA"},
        {"3103", "Initialization Parameters"},
        {"3104", "Current Users"},
        {"3105", "Session Statistics"},
        {"3106", "Archive Log Switches"},
        {"3107", "Processes"},
        {"3108", "Buffer Cache"},
        {"3109", "System Wait Statistics"},
        {"3110", "Locks"},
        {"3130", "Schema Objects"},
        {"3131", "Disk Space"},
        {"3132", "Invalid Objects"},
        {"3150", "Database Users"},
        {"3151", "Database Roles"},
        {"3170", "Control Files"},
        {"3171", "Tablespaces"},
        {"3172", "Datafiles"},
        {"3173", "Rollback Segments"},
        {"3174", "Redo Logs"},
        {"3175", "Archive Logs"},
        {"3176", "Objects Near Their Maximum Extents"},
        {"3177", "Tables That Cannot Extend"},
        {"3178", "Rollback Segment Usage"},
        {"3179", "Rollback Segment Statistics"},
        {"3180", "Datafile I/O Activity"},
        {"3181", "Last Datafile Backups"},
        {"3182", "Last Control File Backups"},
        {"3183", "Backup Sets"},
        {"3184", "Datafile Copies"},
    };
}
