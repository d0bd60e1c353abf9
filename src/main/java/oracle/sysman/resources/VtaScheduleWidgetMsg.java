/*
 * Lists the English error texts for the ways a schedule can fail to parse or check, under the
 * ListResourceBundle contract; the class only looks texts up and checks nothing itself, so a range
 * quoted in a text, such as 0-24 for hours, is text alone. The keys run field by field: 2001 to
 * 2034 cover the calendar, the order of dates, and the digit counts and ranges of dates, times,
 * frequency and interval, 2035 to 2052 values that are not numbers, 2053 to 2068 AM hours, day and
 * frequency choices, missing separators and missing equal signs, and 2064 and 2070 to 2075 items
 * absent from the schedule.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the schedule widget (facility "VtaScheduleWidget": parsing and checking a
 * schedule) in English, keyed by the numbers its callers pass to MessageBundle("VtaScheduleWidget").
 */
public class VtaScheduleWidgetMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup and builds its own table from the pairs,
     * so later lookups do not touch the array.
     */
    public Object[][] getContents()
    {
        // All instances share this one static array.
        return contents;
    }

    /**
     * A start-date or start-time field has up to three texts: for the start day, "123" has too
     * many digits (2024), "32" is out of range (2025) and "x" is not a number (2046), and the
     * start month follows with 2026, 2027 and 2047. The separator texts mirror each other: 2056
     * and 2057 for the end date's slashes, 2059 and 2060 for the start date's, 2058 and 2061 for
     * the colon after each hour. Numbers not listed, such as 2003 or 2018, end in
     * MissingResourceException unless a parent bundle has them. No text has a placeholder, so each
     * is shown as returned.
     */
    static final Object[][] contents =
    {
        {"2001", "No calendar was given to compute the schedule."},
        {"2002", "The start time has an invalid AM/PM suffix."},
        {"2004", "The start date is after the end date."},
        {"2005", "The next run time of the schedule cannot be computed."},
        {"2007", "The day of the end date is out of range (1-31)."},
        {"2008", "The month of the end date has more than two digits."},
        {"2009", "The month of the end date is out of range (1-12)."},
        {"2010", "The year of the end date has more than four digits."},
        {"2011", "The hour of the end time has more than two digits."},
        {"2012", "The hour of the end time is out of range (0-24)."},
        {"2013", "The minute of the end time has more than two digits."},
        {"2014", "The minute of the end time is out of range (0-59)."},
        {"2015", "The second of the end time has more than two digits."},
        {"2016", "The second of the end time is out of range (0-59)."},
        {"2017", "The minutes of the frequency have more than two digits."},
        {"2019", "The hours of the interval cannot be negative."},
        {"2021", "The minutes of the interval cannot be negative."},
        {"2023", "The seconds of the interval cannot be negative."},
        {"2024", "The day of the start date has more than two digits."},
        {"2025", "The day of the start date is out of range (1-31)."},
        {"2026", "The month of the start date has more than two digits."},
        {"2027", "The month of the start date is out of range (1-12)."},
        {"2028", "The year of the start date has more than four digits."},
        {"2029", "The hour of the start time has more than two digits."},
        {"2030", "The hour of the start time is out of range (0-24)."},
        {"2031", "The minute of the start time has more than two digits."},
        {"2032", "The minute of the start time is out of range (0-59)."},
        {"2033", "The second of the start time has more than two digits."},
        {"2034", "The second of the start time is out of range (0-59)."},
        {"2035", "The day of the schedule is not a number."},
        {"2036", "The day of the end date is not a number."},
        {"2037", "The month of the end date is not a number."},
        {"2038", "The year of the end date is not a number."},
        {"2039", "The hour of the end time is not a number."},
        {"2040", "The minute of the end time is not a number."},
        {"2041", "The second of the end time is not a number."},
        {"2042", "The minutes of the frequency are not a number."},
        {"2043", "The hours of the interval are not a number."},
        {"2044", "The minutes of the interval are not a number."},
        {"2045", "The seconds of the interval are not a number."},
        {"2046", "The day of the start date is not a number."},
        {"2047", "The month of the start date is not a number."},
        {"2048", "The year of the start date is not a number."},
        {"2049", "The hour of the start time is not a number."},
        {"2050", "The minute of the start time is not a number."},
        {"2051", "The second of the start time is not a number."},
        {"2052", "The day offset of the schedule is not a number."},
        {"2053", "An AM time cannot have an hour greater than 12."},
        {"2054", "No day is selected in the schedule."},
        {"2055", "The frequency of the schedule is not valid."},
        {"2056", "A slash (/) must follow the day of the end date."},
        {"2057", "A slash (/) must follow the month of the end date."},
        {"2058", "A colon (:) must follow the hour of the end time."},
        {"2059", "A slash (/) must follow the day of the start date."},
        {"2060", "A slash (/) must follow the month of the start date."},
        {"2061", "A colon (:) must follow the hour of the start time."},
        {"2062", "An equal sign (=) must follow the end date keyword."},
        {"2063", "An equal sign (=) must follow the end time keyword."},
        {"2064", "The schedule has no interval."},
        {"2065", "An equal sign (=) must follow the days keyword."},
        {"2066", "An equal sign (=) must follow the frequency keyword."},
        {"2067", "An equal sign (=) must follow the start date keyword."},
        {"2068", "An equal sign (=) must follow the start time keyword."},
        {"2070", "The schedule has no end date."},
        {"2071", "The schedule has no frequency value."},
        {"2072", "The schedule has no days."},
        {"2073", "The schedule has no frequency."},
        {"2074", "The schedule has no start date."},
        {"2075", "The schedule has no start time."},
    };
}
