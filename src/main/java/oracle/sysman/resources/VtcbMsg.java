/*
 * Supplies English labels and prompts for the blackout period dialog under the ListResourceBundle
 * contract, with one static array as its only data. Most values are shown as they are, but the two
 * date patterns are read by a formatter, so changing them changes how dates and times are
 * displayed rather than what a label says.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The texts of the blackout period dialog (facility "Vtcb") in English, keyed by the numbers its
 * callers pass to MessageBundle("Vtcb"). 1050 and 1051 are SimpleDateFormat patterns.
 */
public class VtcbMsg extends ListResourceBundle
{
    /**
     * Read once by ListResourceBundle, on the first lookup.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array on every call.
        return contents;
    }

    /**
     * In 1050, MMM is the abbreviated month name, dd a two-digit day and yyyy a four-digit year;
     * in 1051, hh is the hour on a 1-12 clock, mm the minutes and a the AM/PM marker. A letter
     * SimpleDateFormat does not know makes its constructor throw IllegalArgumentException. 1090 to
     * 1096 run from Sunday to Saturday. 1100 ends in a space, so "Copy of " + "Weekly" gives "Copy
     * of Weekly". 1081 to 1083 and 1220 to 1223 hold the same units in two forms.
     */
    static final Object[][] contents =
    {
        {"1000", "Blackout Period"},
        {"1001", "The blackout periods were changed. Do you want to save the changes?"},
        {"1002", "OK"},
        {"1003", "Cancel"},
        {"1005", "Delete"},
        {"1006", "Create"},
        {"1007", "Create Like"},
        {"1008", "New Blackout Period"},
        {"1009", "Name:"},
        {"1010", "Target:"},
        {"1015", "Total Blackout"},
        {"1016", "Targets under total blackout:"},
        {"1017", "No target is under total blackout."},
        {"1021", "ID"},
        {"1022", "Status"},
        {"1023", "Name"},
        {"1024", "Inherited"},
        {"1029", "Blackout Type"},
        {"1031", "Indefinitely"},
        {"1050", "MMM dd, yyyy"},
        {"1051", "hh:mm a"},
        {"1060", "Type:"},
        {"1061", "Immediately"},
        {"1062", "Once"},
        {"1063", "Interval"},
        {"1064", "Day of Week"},
        {"1065", "Day of Month"},
        {"1071", "Define the blackout periods of this target. During a blackout period, events are not evaluated and jobs do not run on the target."},
        {"1072", "You can view the blackout periods, but only a super administrator can change them."},
        {"1073", "The parent of this target is under total blackout, so the total blackout of this target cannot be changed."},
        {"1074", "While this target is under total blackout, no events are evaluated and no jobs run on it."},
        {"1075", "While a target is under total blackout, no events are evaluated and no jobs run on it."},
        {"1076", "Only a super administrator can change total blackouts."},
        {"1077", "Define the blackout periods of the selected targets. During a blackout period, events are not evaluated and jobs do not run on the targets."},
        {"1080", "Every"},
        {"1081", "Hours"},
        {"1082", "Minutes"},
        {"1083", "Days"},
        {"1090", "Sunday"},
        {"1091", "Monday"},
        {"1092", "Tuesday"},
        {"1093", "Wednesday"},
        {"1094", "Thursday"},
        {"1095", "Friday"},
        {"1096", "Saturday"},
        {"1100", "Copy of "},
        {"1120", "The blackout periods are not valid:"},
        {"1201", "Total blackout stops all monitoring of the target once you click OK."},
        {"1202", "Ending the total blackout resumes the monitoring of the target once you click OK."},
        {"1211", "The blackout period has no valid name."},
        {"1212", "The start date is after the end date."},
        {"1214", "The start time is after the end time."},
        {"1215", "The interval is shorter than the length of the blackout."},
        {"1216", "The blackout periods could not be read."},
        {"1220", "minute(s)"},
        {"1221", "hour(s)"},
        {"1223", "day(s)"},
        {"1230", "Effective Period"},
        {"1231", "From:"},
        {"1232", "To:"},
        {"1233", "Start:"},
        {"1234", "Until"},
        {"1235", "For"},
        {"1236", "Time:"},
        {"1237", "Time Zone:"},
    };
}
