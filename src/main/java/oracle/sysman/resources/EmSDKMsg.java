/*
 * Maps four-digit message keys to the English texts of the SDK messages, grouped by number: 1001
 * to 1100 for setup failures, 2001 to 2094 for errors and the schedule fields, labels and choices,
 * 3002 to 3106 for dialog labels and the job status names, and 4000 for a warning prefix. Texts
 * with {0}, {1} or {2} take values when formatted. Texts such as 2007, 2043 and 3065 end in a
 * colon or a trailing space and have no placeholder, so any value shown with them has to be joined
 * on after the text.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the SDK's registry, management server client and report dialogs (facility
 * "EmSDK") in English, keyed by the numbers their callers pass to MessageBundle("EmSDK"). 3016 to
 * 3031 are the job statuses JobHistoryInfo shows, in the order of the console's job statuses.
 */
public class EmSDKMsg extends ListResourceBundle
{
    /**
     * Returns the shared array itself. ListResourceBundle reads it once into its lookup table, so
     * changes to the rows after the first lookup are not seen, and a repeated key would keep only
     * its last text.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are the digit strings themselves, so a lookup must pass exactly "3016", not 3016 or
     * "03016". Several texts repeat under separate keys: OK at 3002 and 3060, Cancel at 3003 and
     * 3061, and the management server title at 3012 and 3036. None of these texts holds a single
     * quote, so MessageFormat leaves every character except the placeholders as written.
     */
    static final Object[][] contents =
    {
        {"1001", "The registry is not initialized."},
        {"1002", "The management server is not fully initialized: its registry is not bound."},
        {"1100", "A secure communication channel with the management server could not be set up."},
        {"2001", "An error occurred while communicating with the management server."},
        {"2004", "A registry entry has no key or no value."},
        {"2005", "The domain {0} is not in the registry."},
        {"2007", "The host cannot be found:"},
        {"2010", "Enter the host name of the management server."},
        {"2016", "The user name or password is not valid."},
        {"2018", "The management server is not fully initialized."},
        {"2026", "No such user exists."},
        {"2027", "The tasks of the job or event are not valid."},
        {"2030", "Changing the schedule of a job is not supported yet."},
        {"2031", "No preferred credentials are set for this target."},
        {"2033", "The current user has no access to the user {0}."},
        {"2035", "A domain entry of the registry has {0} fields instead of 3."},
        {"2036", "The registry entry has an unexpected field {0}."},
        {"2037", "A palette entry of the registry has {0} attributes instead of 1."},
        {"2038", "A palette application entry of the registry has an unexpected number of attributes: {0}"},
        {"2040", "The start time is after the end time."},
        {"2041", "The schedule has no day to run on (days of the week 1 to 7, dates of the month 1 to 31)."},
        {"2042", "The interval must be at least one second, its minutes and seconds below 60."},
        {"2043", "Not a schedule:"},
        {"2046", "The task definition {0} has only {1} fields and is skipped."},
        {"2047", "The test definition {0} has only {1} fields and is skipped."},
        {"2052", "The management server host {0} cannot be found."},
        {"2053", "The host name cannot contain any of these characters: {0}"},
        {"2060", "Frequency:"},
        {"2061", "Start:"},
        {"2062", "Until:"},
        {"2063", "hours"},
        {"2064", "minutes"},
        {"2065", "Immediately"},
        {"2066", "Once"},
        {"2067", "Every so many hours and minutes"},
        {"2068", "Every so many days"},
        {"2069", "On days of the week"},
        {"2070", "On dates of the month"},
        {"2094", "Immediate notifications can be enabled only for a job scheduled to run immediately."},
        {"3002", "OK"},
        {"3003", "Cancel"},
        {"3008", "Management server"},
        {"3009", "Connect to a management server"},
        {"3010", "Template Name"},
        {"3012", "Manage management servers"},
        {"3016", "None"},
        {"3017", "Submitted"},
        {"3018", "Started"},
        {"3019", "Deleted"},
        {"3020", "Failed"},
        {"3021", "Completed"},
        {"3022", "Expired"},
        {"3023", "Started, Progress Updated"},
        {"3024", "Scheduled"},
        {"3025", "Suspended"},
        {"3026", "Deleting"},
        {"3027", "Fixit"},
        {"3028", "Fixing"},
        {"3029", "Fixing, Progress Updated"},
        {"3030", "Fixit Completed"},
        {"3031", "Fixit Failed"},
        {"3035", "Quick Tour"},
        {"3036", "Manage management servers"},
        {"3037", "Add..."},
        {"3038", "Remove"},
        {"3039", "Close"},
        {"3041", "The management server {0} is of release {1}, which does not work with this client of release {2}."},
        {"3051", "File &Name:"},
        {"3052", "&Browse..."},
        {"3053", "F&ormat:"},
        {"3054", "HTML"},
        {"3055", "Text"},
        {"3056", "CSV"},
        {"3057", "View"},
        {"3060", "OK"},
        {"3061", "Cancel"},
        {"3064", "Save Report As"},
        {"3065", "The report was saved to "},
        {"3106", "Give the host name of the management server to connect to."},
        {"4000", "Warning:"},
    };
}
