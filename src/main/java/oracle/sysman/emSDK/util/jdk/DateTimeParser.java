package oracle.sysman.emSDK.util.jdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date and time forms of the agent's files and protocol: dates "yyyy-MM-dd", times "HH:mm"
 * (seconds optional) and timestamps "yyyy-MM-dd HH:mm:ss", in the local time zone.
 */
public class DateTimeParser
{
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm";
    private static final String TIME_SECONDS = "HH:mm:ss";
    private static final String DATE_TIME = DATE + " " + TIME_SECONDS;

    private DateTimeParser()
    {
    }

    /** A date "yyyy-MM-dd"; null for null. */
    public static Date parseDate(String text) throws ParseException
    {
        return parse(text, DATE);
    }

    /** A time of day "HH:mm" or "HH:mm:ss" (on 1 January 1970); null for null. */
    public static Date parseTime(String text) throws ParseException
    {
        // More than the 5 characters of "HH:mm" after trimming means seconds are present:
        // "09:30:15" is read as "HH:mm:ss".
        if (text != null && text.trim().length() > 5)
            return parse(text, TIME_SECONDS);
        return parse(text, TIME);
    }

    /** A timestamp "yyyy-MM-dd HH:mm:ss", or a date alone; null for null. */
    public static Date parseDateTime(String text) throws ParseException
    {
        // Ten characters or fewer is a date alone, read as midnight of that day.
        if (text != null && text.trim().length() <= DATE.length())
            return parse(text, DATE);
        return parse(text, DATE_TIME);
    }

    public static String formatTime(Date time)
    {
        // The same form that parseDateTime reads back.
        return new SimpleDateFormat(DATE_TIME).format(time);
    }

    public static String formatTime(long time)
    {
        return formatTime(new Date(time));
    }

    private static Date parse(String text, String pattern) throws ParseException
    {
        if (text == null)
            return null;
        // A new format on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        // Strict parsing: month 13 or hour 25 throws ParseException instead of rolling into the
        // next year or day.
        df.setLenient(false);
        return df.parse(text.trim());
    }
}
