package oracle.sysman.emSDK.util.jdk;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/**
 * Locale helpers of the console: the bundles, dates and times of a page are shown in the locale
 * of the browser that asked for it.
 */
public class NLSUtil
{
    private NLSUtil()
    {
    }

    /**
     * The locale the client asked for; the server's own locale when there is no request.
     */
    public static Locale getClientLocale(HttpServletRequest request)
    {
        // A missing request, or a request with no locale, gives the JVM's default locale.
        if (request == null || request.getLocale() == null)
            return Locale.getDefault();
        return request.getLocale();
    }

    /**
     * The locale a page is rendered in: its context's locale, else the client's.
     */
    private static Locale getClientLocale(BajaContext context)
    {
        // A locale set on the rendering context wins over the one the request asks for.
        if (context.getLocaleContext() != null && context.getLocaleContext().getLocale() != null)
            return context.getLocaleContext().getLocale();
        return getClientLocale(context.getServletRequest());
    }

    /**
     * The named bundle in the client's locale.
     */
    public static ResourceBundle getBundle(String baseName, HttpServletRequest request)
    {
        // ResourceBundle falls back through the parent locales, then the default locale, when no
        // bundle matches the client's.
        return ResourceBundle.getBundle(baseName, getClientLocale(request));
    }

    public static String getFormattedDate(Locale locale, Date date)
    {
        return getFormattedDate(locale, date, DateFormat.MEDIUM);
    }

    /**
     * Date and time in the given DateFormat style (SHORT, MEDIUM, LONG or FULL).
     */
    public static String getFormattedDate(Locale locale, Date date, int style)
    {
        // A null date gives an empty string rather than an exception, so pages show a missing date
        // as blank.
        if (date == null)
            return "";
        // The same style is used for the date and the time.
        return DateFormat.getDateTimeInstance(style, style, locale).format(date);
    }

    /**
     * Date and time in the given SimpleDateFormat pattern.
     */
    public static String getFormattedDate(Locale locale, Date date, String pattern)
    {
        if (date == null)
            return "";
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /**
     * Date and time in the client's locale.
     */
    public static String getFormattedDate(ServletContext context, HttpServletRequest request,
                                          Date date)
    {
        return getFormattedDate(getClientLocale(request), date);
    }

    /**
     * Date and time in the locale of the page being rendered.
     */
    public static String getFormattedDate(BajaContext context, Date date)
    {
        return getFormattedDate(getClientLocale(context), date);
    }

    /**
     * Date and time as seen in the given time zone (an id such as "US/Pacific"), with the zone.
     */
    public static String getFormattedDateWithTZ(Locale locale, Date date, String timeZone)
    {
        if (date == null)
            return "";
        // A medium date with a long time, so the zone name is part of the text.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
        // With no zone given, the JVM's default zone is used.
        if (timeZone != null)
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        return df.format(date);
    }

    /**
     * Reads a date written by getFormattedDate(context, request, date); null if it doesn't parse.
     */
    public static Date parseDate(ServletContext context, HttpServletRequest request, String text)
    {
        return parseDate(context, request, text, null);
    }

    /**
     * Reads a date written by getFormattedDate(context, date); null if it doesn't parse.
     */
    public static Date parseDate(BajaContext context, String text)
    {
        // There is no default here, so text that doesn't parse gives null.
        return parseDate(getClientLocale(context), text, null);
    }

    /**
     * Reads a date written by getFormattedDate(context, request, date); the default if it doesn't
     * parse.
     */
    public static Date parseDate(ServletContext context, HttpServletRequest request, String text,
                                 Date defaultDate)
    {
        return parseDate(getClientLocale(request), text, defaultDate);
    }

    private static Date parseDate(Locale locale, String text, Date defaultDate)
    {
        // Null text gives the default without trying to parse.
        if (text == null)
            return defaultDate;
        try
        {
            // MEDIUM and MEDIUM match getFormattedDate's default style, so only text in that style
            // and locale parses back; anything else gives the default.
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM,
                                                  locale).parse(text.trim());
        }
        catch (ParseException e)
        {
            return defaultDate;
        }
    }
}
