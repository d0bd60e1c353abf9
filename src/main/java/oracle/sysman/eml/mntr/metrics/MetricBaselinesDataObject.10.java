package oracle.sysman.eml.mntr.metrics;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Static helpers that convert baseline dates and hours between stored, 24-hour and 12-hour forms,
 * validate form input, and build the baseline table headers.
 */
public class MetricBaselinesDataObject implements Constants
{

    /**
     * Cached class of the monitoring resource bundle, loaded lazily.
     */

    static Class class$oracle$sysman$resources$MntrResourceBundle;

    /**
     * Returns the hour of day of the given timestamp as a string. Midnight
     * (0:00:00) means no hour was set and yields an empty string; 0:00:01
     * marks an explicit hour of 0.
     *
     * @param bTimestamp the stored baseline timestamp
     * @return the hour of day, or an empty string
     */
    private static String getBaselineHourAsStringValue(
                                                      Timestamp bTimestamp)
    {
        if (bTimestamp == null)
            return "";

        // The hour is read in the JVM default time zone, so the same stored timestamp can give a
        // different hour on a server set to another zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(bTimestamp);

        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        m_log.debug("hourOfDay: " + hourOfDay);
        m_log.debug("minute: " + minute);
        m_log.debug("seconds: " + seconds);
        // Only exactly 0:00:00 and 0:00:01 are special. Any other time in hour 0, such as 0:30:00,
        // falls to the last branch and also yields "0". Minutes and seconds are otherwise ignored,
        // so 14:45:10 yields "14".
        if (hourOfDay == 0 && minute == 0 && seconds == 0)
            return "";
        else if (hourOfDay == 0 && minute == 0 && seconds == 1)
            return "0";
        else
            return hourOfDay + "";
    }

    /**
     * Returns the hour of day (0 to 23) for an hour from 1 to 12 and an
     * AM ("0") or PM marker.
     */

    private static String getBaselineHour(String baselineHourValue,
                                          String baselineHourAmPm)
    {
        String baselineHour = "";

        if (baselineHourValue
                        ==
                        null || baselineHourValue.trim().length() == 0)
        {
            return "";
        }

        int baselineHourIntValue = 0;

        try
        {
            // The value is not trimmed before parsing, so " 5" fails here and ends in the
            // RuntimeException below, even though the emptiness check above trimmed it.
            baselineHourIntValue = Integer.parseInt(baselineHourValue);
        }
        catch (Exception e)
        {
            baselineHourIntValue = -1;
        }

        if (!(baselineHourIntValue
                        >=
                        1 && baselineHourIntValue
                        <=
                        12))
        {
            throw new RuntimeException("Invalid hour value");
        }

        // Only "0" means AM; any other marker, including "1" or an empty string, is treated as PM.
        // The marker must not be null. Examples: 12 AM gives "0", 12 PM gives "12", 5 PM gives
        // "17".
        if (baselineHourAmPm.equals("0"))
        {
            if (baselineHourIntValue == 12)
                baselineHour = "0";
            else
                baselineHour = baselineHourIntValue + "";
        }
        else
        {

            if (baselineHourIntValue == 12)
                baselineHour = "12";
            else
                baselineHour =
                                (baselineHourIntValue + 12) + "";
        }

        return baselineHour;

    }


    /**
     * Returns the baseline hour from the stored baseline hour in the format of selected the hour from 1 to 12.
     */

    private static String getHour(String baselineHour)
    {
        int baselineHourIntVal = 0;

        if (baselineHour
                        ==
                        null || baselineHour.trim().length() == 0)
        {
            return "";
        }

        try
        {
            baselineHourIntVal = Integer.parseInt(baselineHour);
        }
        catch (Exception e)
        {
            baselineHourIntVal = -1;
        }

        if (!(baselineHourIntVal
                        >=
                        0 && baselineHourIntVal
                        <=
                        23))
        {
            throw new RuntimeException("Invalid hour value");
        }

        // This reverses getBaselineHour for the hour part. 0 and 12 both map to "12", 1 to 11 stay
        // as they are, and 13 to 23 drop by 12, so 17 gives "5". The AM/PM half comes from
        // getBaselineHourAmPm.
        if ((baselineHourIntVal
                        !=
                        0) && (baselineHourIntVal
                        !=
                        12))
        {

            if (baselineHourIntVal >= 1 && baselineHourIntVal <= 11)
            {
                return baselineHourIntVal + "";
            }
            else if (baselineHourIntVal >= 13 && baselineHourIntVal <= 23)
            {
                return (baselineHourIntVal - 12) + "";
            }
            else
            {
                return "";
            }

        }
        else
            return "12";
    }


    /**
     * Returns the baseline hour from the stored baseline hour in the format of AM ("0") or PM ("1").
     */
    private static String getBaselineHourAmPm(String baselineHour)
    {
        int baselineHourIntVal = 0;

        if (baselineHour
                        ==
                        null || baselineHour.trim().length() == 0)
        {
            // An empty hour reports AM, so the marker defaults to AM when no hour is stored.
            return "0";
        }

        try
        {
            baselineHourIntVal = Integer.parseInt(baselineHour);
        }
        catch (Exception e)
        {
            baselineHourIntVal = -1;
        }

        if (!(baselineHourIntVal
                        >=
                        0 && baselineHourIntVal
                        <=
                        23))
        {
            throw new RuntimeException("Invalid hour value");
        }

        // Noon (12) already counts as PM, so 0 gives "0" while 12 and 23 give "1".
        if (baselineHourIntVal >= 0 && baselineHourIntVal <= 11)
        {
            return "0";
        }
        else if (baselineHourIntVal >= 12 && baselineHourIntVal <= 23)
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }


    /**
     * Builds a GenDataObjectList with an empty entry and the hours 1 to 12,
     * marking the given hour as selected. This information can be used to
     * populate a Select List.
     *
     */

    private static GenDataObjectList getHourList(String baselineHourValue)
    {
        GenDataObjectList list = new GenDataObjectList(false);

        if (baselineHourValue == null)
            baselineHourValue = "";

        DictionaryData firstData = new DictionaryData();
        firstData.put("available", "");
        firstData.put("availID", "");
        // The empty entry is selected only when no hour is given, so the list can show that no
        // hour is set.
        if (baselineHourValue.trim().length() > 0)
        {
            firstData.put("selected", "false");
        }
        else
        {
            firstData.put("selected", "true");
        }

        list.addItem(firstData);

        for (int i = 1; i <= 12; i++)
        {
            // Pack the hour into a DictionaryData class,
            // which is a key/value pair:

            DictionaryData rowData = new DictionaryData();

            rowData.put("available", i + "");
            rowData.put("availID", i + "");

            // Matching is by exact string, so a stored "05" or " 5" selects no row. The empty
            // first entry is also unselected in that case, because its check uses the trimmed
            // value.
            if (baselineHourValue.equals(i + ""))
            {
                rowData.put("selected", "true");
            }
            else
            {
                rowData.put("selected", "false");
            }

            list.addItem(rowData);
        }


        return list;
    }

    /**
     * Returns the hour 0 to 23, or -1 for null, blank, non-numeric or out-of-range input. Callers
     * treat -1 as "no hour" rather than as an error.
     */
    private static int getBaselineHourIntVal(String baselineHour)
    {
        int intVal = -1;

        if (baselineHour
                        !=
                        null && baselineHour.trim().length() != 0)
        {
            boolean errorOccurred = false;
            try
            {
                intVal = Integer.parseInt(baselineHour);
            }
            catch (Exception e)
            {
                errorOccurred = true;
            }

            if (errorOccurred)
                return -1;

            if (intVal >= 0 && intVal <= 23)
                return intVal;
            else
                return -1;
        }
        else
            return -1;

    }


    private static String getBaselineTableDateString(
                                                    HttpServletRequest request,
                                                    String baselineDate,
                                                    String baselineHour)
    {
        if (baselineDate == null)
            return "";

        Calendar calendar = Calendar.getInstance();

        java.util.Date date = null;
        int hours = -1;
        // A missing hour means midnight of the given date.
        if (baselineHour
                        ==
                        null || baselineHour.equals(""))
            baselineHour = "0";

        // The date must be in the client locale's medium date style, unlike the BajaContext
        // overload, which expects dd-MM-yyyy.
        DateFormat dateFormat =
                        DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                   NLSUtil.getClientLocale(request));
        // Only a date parse failure gives an empty result. A non-numeric hour throws
        // NumberFormatException out of this method.
        try
        {
            date = dateFormat.parse(baselineDate);
            hours = Integer.parseInt(baselineHour);
        }
        catch (ParseException e)
        {
            return "";
        }

        calendar.setTime(date);
        // The calendar is lenient by default, so an hour of 24 rolls over to midnight of the next
        // day instead of failing.
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);


        DateFormat dateTimeFormat =
                        DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                       DateFormat.MEDIUM,
                                                       NLSUtil.getClientLocale(request));

        return dateTimeFormat.format(calendar.getTime());

    }

    private static String getBaselineTableDateString(
                                                    BajaContext bajaContext,
                                                    String baselineDate,
                                                    String baselineHour)
    {
        if (baselineDate == null)
            return "";

        String processedDateString = "";

        HttpServletRequest request = bajaContext.getServletRequest();

        // The bundle class is resolved on first use and kept in the static field. Only its name is
        // passed to NLSUtil.getBundle.
        ResourceBundle rb =
                        NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle ==
                                                                    null
                                                                    ? class$oracle$sysman$resources$MntrResourceBundle =
                                                                                              class$(
                                                                                                          "oracle.sysman.resources.MntrResourceBundle")
                                                                    : class$oracle$sysman$resources$MntrResourceBundle).getName(),
                                          request);

        // Unlike the request overload, a null hour is not defaulted here and must not be passed.
        baselineDate = baselineDate.trim();
        baselineHour = baselineHour.trim();

        // The pattern is fixed day-month-year with dashes, whatever the client locale. Parsing is
        // lenient by default, so an out-of-range day such as 32 rolls into the following month.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date temp_date = null;
        try
        {
            temp_date = sdf.parse(baselineDate);
        }
        catch (ParseException e)
        {
            return "";
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(temp_date);

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        String processedMonth = "";
        if (month == 0)
            processedMonth = rb.getString("JANUARY_MONTH");
        else if (month == 1)
            processedMonth = rb.getString("FEBRUARY_MONTH");
        else if (month == 2)
            processedMonth = rb.getString("MARCH_MONTH");
        else if (month == 3)
            processedMonth = rb.getString("APRIL_MONTH");
        else if (month == 4)
            processedMonth = rb.getString("MAY_MONTH");
        else if (month == 5)
            processedMonth = rb.getString("JUNE_MONTH");
        else if (month == 6)
            processedMonth = rb.getString("JULY_MONTH");
        else if (month == 7)
            processedMonth = rb.getString("AUGUST_MONTH");
        else if (month == 8)
            processedMonth = rb.getString("SEPTEMBER_MONTH");
        else if (month == 9)
            processedMonth = rb.getString("OCTOBER_MONTH");
        else if (month == 10)
            processedMonth = rb.getString("NOVEMBER_MONTH");
        else if (month == 11)
            processedMonth = rb.getString("DECEMBER_MONTH");

        // The result is the localized month label, ". ", the day, ", ", then the year.
        processedDateString =
                        processedMonth + ". " + day + ", " + year;

        int baselineHourIntVal = getBaselineHourIntVal(baselineHour);

        // A blank or invalid hour is left out without error, leaving just the date, whereas
        // getBaselineHour throws for it.
        if (baselineHourIntVal != -1)
        {
            String processedHour = "";

            if (baselineHourIntVal == 0)
                processedHour = rb.getString("HOUR_12AM");
            else if (baselineHourIntVal == 1)
                processedHour = rb.getString("HOUR_1AM");
            else if (baselineHourIntVal == 2)
                processedHour = rb.getString("HOUR_2AM");
            else if (baselineHourIntVal == 3)
                processedHour = rb.getString("HOUR_3AM");
            else if (baselineHourIntVal == 4)
                processedHour = rb.getString("HOUR_4AM");
            else if (baselineHourIntVal == 5)
                processedHour = rb.getString("HOUR_5AM");
            else if (baselineHourIntVal == 6)
                processedHour = rb.getString("HOUR_6AM");
            else if (baselineHourIntVal == 7)
                processedHour = rb.getString("HOUR_7AM");
            else if (baselineHourIntVal == 8)
                processedHour = rb.getString("HOUR_8AM");
            else if (baselineHourIntVal == 9)
                processedHour = rb.getString("HOUR_9AM");
            else if (baselineHourIntVal == 10)
                processedHour = rb.getString("HOUR_10AM");
            else if (baselineHourIntVal == 11)
                processedHour = rb.getString("HOUR_11AM");
            else if (baselineHourIntVal == 12)
                processedHour = rb.getString("HOUR_12PM");
            else if (baselineHourIntVal == 13)
                processedHour = rb.getString("HOUR_1PM");
            else if (baselineHourIntVal == 14)
                processedHour = rb.getString("HOUR_2PM");
            else if (baselineHourIntVal == 15)
                processedHour = rb.getString("HOUR_3PM");
            else if (baselineHourIntVal == 16)
                processedHour = rb.getString("HOUR_4PM");
            else if (baselineHourIntVal == 17)
                processedHour = rb.getString("HOUR_5PM");
            else if (baselineHourIntVal == 18)
                processedHour = rb.getString("HOUR_6PM");
            else if (baselineHourIntVal == 19)
                processedHour = rb.getString("HOUR_7PM");
            else if (baselineHourIntVal == 20)
                processedHour = rb.getString("HOUR_8PM");
            else if (baselineHourIntVal == 21)
                processedHour = rb.getString("HOUR_9PM");
            else if (baselineHourIntVal == 22)
                processedHour = rb.getString("HOUR_10PM");
            else if (baselineHourIntVal == 23)
                processedHour = rb.getString("HOUR_11PM");


            processedDateString =
                            processedDateString + " " + processedHour;
        }

        return processedDateString;
    }


    private static void addColumnHeaders(final BajaContext bajaContext,
                                         final Page page,
                                         DictionaryData data,
                                         GenDataObjectList list,
                                         String warnPct,
                                         String critPct,
                                         String mode)
    {
        // Retrieves the request

        HttpServletRequest request = bajaContext.getServletRequest();

        ResourceBundle rb =
                        NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle ==
                                                                    null
                                                                    ? class$oracle$sysman$resources$MntrResourceBundle =
                                                                                              class$(
                                                                                                          "oracle.sysman.resources.MntrResourceBundle")
                                                                    : class$oracle$sysman$resources$MntrResourceBundle).getName(),
                                          request);

        String warnPctColLabel = "";
        String critPctColLabel = "";

        // The percentage check runs before hasBaselineErrorOccurred and short-circuits it, so an
        // empty mode only throws when a non-blank, valid percentage is given. The "calculated"
        // label appears only when the percentage is set and valid and no form error is flagged on
        // the request.
        if (warnPct != null && warnPct.trim().length() != 0 &&
                        !hasBaselineWarnPctErrorOccurred(warnPct) &&
                        !hasBaselineErrorOccurred(request, mode))
        {
            warnPctColLabel =
                            rb.getString("CALCULATED_WARN_THR_COLHDR_LABEL");
        }
        else
            warnPctColLabel =
                            rb.getString("WARNING_THRESHOLD_COLHDR_LABEL");

        if (critPct != null && critPct.trim().length() != 0 &&
                        !hasBaselineCritPctErrorOccurred(critPct) &&
                        !hasBaselineErrorOccurred(request, mode))
        {
            critPctColLabel =
                            rb.getString("CALCULATED_CRIT_THR_COLHDR_LABEL");
        }
        else
            critPctColLabel =
                            rb.getString("CRITICAL_THRESHOLD_COLHDR_LABEL");

        // Set up the column heading information for the table:

        ColumnInfo[] columnInfoArray = new ColumnInfo[6];

        // The column order is fixed. Indices 4 and 5 carry the threshold labels chosen above, and
        // all six must be set before setColumnInfo.
        columnInfoArray[0] =
                        new ColumnInfo(rb.getString("METRIC_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[1] =
                        new ColumnInfo(rb.getString("LOW_VALUE_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[2] =
                        new ColumnInfo(rb.getString("HIGH_VALUE_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[3] =
                        new ColumnInfo(rb.getString("COMPARISION_OP_COLHDR_LABEL"),
                                       null, false);
        columnInfoArray[4] =
                        new ColumnInfo(warnPctColLabel, null, false);

        columnInfoArray[5] =
                        new ColumnInfo(critPctColLabel, null, false);

        list.setColumnInfo(columnInfoArray);

        // The header data is read from the list after setColumnInfo, so this must follow that
        // call.
        data.put("columnHeaders", list.getColumnData());
    }

    private static boolean hasBaselineDateErrorOccurred(
                                                       String baselineDate,
                                                       HttpServletRequest request)
    {
        if (baselineDate == null)
            return true;

        java.util.Date date = null;

        // Uses the same style and locale as getBaselineTableDateString(HttpServletRequest, ...),
        // so a date accepted here also parses there.
        DateFormat dateFormat =
                        DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                   NLSUtil.getClientLocale(request));
        ParseException parseException = null;

        try
        {
            // DateFormat.parse reads from the start of the string and ignores trailing text, so
            // extra characters after a valid date are not reported as an error.
            date = dateFormat.parse(baselineDate);
        }
        catch (ParseException e)
        {
            parseException = e;
        }

        if (parseException
                        ==
                        null)
        {
            m_log.debug("NO PARSE EXCEPTION");
            return false;
        }
        else
        {
            m_log.debug("PARSE EXCEPTION");
            return true;
        }

    }

    private static boolean hasBaselineDateErrorOccurred(
                                                       String baselineDate,
                                                       String dateFormat)
    {

        if (!(baselineDate != null && dateFormat != null))
            return true;

        // StringTokenizer skips empty tokens, so doubled, leading or trailing dashes still give
        // three fields.
        StringTokenizer tokens =
            new StringTokenizer(baselineDate, "-");

        if (tokens
                        ==
                        null)
            return true;

        int numTokens = tokens.countTokens();
        if (numTokens
                        !=
                        3)
            return true;

        boolean parseExceptionOccurred = false;
        String stringVal = null;
        int intVal = 0;

        // Retrieving the day field of the string date.

        stringVal = (String)tokens.nextElement();
        if (stringVal == null)
            return true;
        m_log.debug("day field: " + stringVal);

        try
        {
            intVal = Integer.parseInt(stringVal);
        }
        catch (Exception e)
        {
            parseExceptionOccurred = true;
        }

        if (parseExceptionOccurred)
            return true;

        // The day range is not tied to the month, so day 31 with month 2 passes this check.
        if (!(intVal > 0 && intVal <= 31))
            return true;

        // Retrieving the month field of the string date.

        parseExceptionOccurred = false;

        stringVal = null;
        intVal = 0;

        stringVal = (String)tokens.nextElement();
        if (stringVal == null)
            return true;
        m_log.debug("month field: " + stringVal);

        try
        {
            intVal = Integer.parseInt(stringVal);
        }
        catch (Exception e)
        {
            parseExceptionOccurred = true;
        }

        if (parseExceptionOccurred)
            return true;

        if (!(intVal > 0 && intVal <= 12))
            return true;

        // Retrieving the year field of the string date.

        parseExceptionOccurred = false;

        stringVal = null;
        intVal = 0;

        stringVal = (String)tokens.nextElement();
        if (stringVal == null)
            return true;
        m_log.debug("year field: " + stringVal);

        try
        {
            intVal = Integer.parseInt(stringVal);
        }
        catch (Exception e)
        {
            parseExceptionOccurred = true;
        }

        if (parseExceptionOccurred)
            return true;

        // Only years 1000 to 9999 by value pass, so a three-digit year fails.
        if (!(intVal > 999 && intVal <= 9999))
            return true;

        return false;
    }


    private static boolean hasBaselineHourErrorOccurred(String baselineHour)
    {
        // Checking the hour value.

        if (baselineHour == null)
            return true;

        // The hour is optional: blank passes, while null counts as an error. The untrimmed value
        // is parsed, so "5 " fails.
        if (baselineHour.trim().length() == 0)
            return false;

        int intVal = 0;

        boolean errorOccurred = false;
        try
        {
            intVal = Integer.parseInt(baselineHour);
        }
        catch (NumberFormatException e)
        {
            errorOccurred = true;
        }

        if (errorOccurred)
            return true;

        if (!(intVal >= 0 && intVal <= 23))
            return true;

        return false;
    }

    private static boolean hasBaselineWarnPctErrorOccurred(
                                                          String baselineWarnPct)
    {
        if (baselineWarnPct == null)
            return true;

        // Blank means not set and is valid, while null counts as an error.
        if (baselineWarnPct.trim().length() == 0)
            return false;

        int intVal = 0;

        boolean errorOccurred = false;
        try
        {
            intVal = Integer.parseInt(baselineWarnPct);
        }
        catch (NumberFormatException e)
        {
            errorOccurred = true;
        }

        if (errorOccurred)
            return true;

        // Only negatives are rejected. There is no upper bound, so 150 passes, while a decimal
        // such as "2.5" fails to parse.
        if (!(intVal >= 0))
            return true;

        return false;
    }


    private static boolean hasBaselineCritPctErrorOccurred(
                                                          String baselineCritPct)
    {
        if (baselineCritPct == null)
            return true;

        // Same rules as the warning percentage: blank is valid, null is an error, and there is no
        // upper bound.
        if (baselineCritPct.trim().length() == 0)
            return false;

        int intVal = 0;

        boolean errorOccurred = false;
        try
        {
            intVal = Integer.parseInt(baselineCritPct);
        }
        catch (NumberFormatException e)
        {
            errorOccurred = true;
        }

        if (errorOccurred)
            return true;

        if (!(intVal >= 0))
            return true;

        return false;
    }

    private static boolean hasBaselineErrorOccurred(
                                                   HttpServletRequest request,
                                                   String mode)
    {

        // Without a request there are no flags to read, so no error is reported.
        if (request == null)
            return false;

        if (mode == null || mode.trim().length() == 0)
            throw new RuntimeException("mode is empty for checking the baseline errors");

        // The empty-name flag is only checked in "create" mode; other modes check only the
        // remaining flags.
        if (mode.equals("create"))
        // Fetches the error for empty baseline name.
        {
            // A flag that is present must be a Boolean, or the cast throws ClassCastException. An
            // absent flag counts as false.
            Boolean showEmptyBaselineNameError =
                (Boolean)request.getAttribute("showEmptyBaselineNameError");
            m_log.debug("showEmptyBaselineNameError: " +
                        showEmptyBaselineNameError);
            if (showEmptyBaselineNameError != null &&
                showEmptyBaselineNameError)
                return true;
        }

        // Fetches the error for empty baseline date.
        Boolean showEmptyBaselineDateError =
            (Boolean)request.getAttribute("showEmptyBaselineDateError");
        m_log.debug("showEmptyBaselineDateError: " +
                    showEmptyBaselineDateError);
        if (showEmptyBaselineDateError != null &&
            showEmptyBaselineDateError)
            return true;

        // Fetches the error for empty baseline hour.
        Boolean showEmptyBaselineHourError =
            (Boolean)request.getAttribute("showEmptyBaselineHourError");
        m_log.debug("showEmptyBaselineHourError: " +
                    showEmptyBaselineHourError);
        if (showEmptyBaselineHourError != null &&
            showEmptyBaselineHourError)
            return true;

        // Fetches the error for empty baseline warn thr pct.
        Boolean showEmptyBaselineWarnPctError =
            (Boolean)request.getAttribute("showEmptyBaselineWarnPctError");
        m_log.debug("showEmptyBaselineWarnPctError: " +
                    showEmptyBaselineWarnPctError);
        if (showEmptyBaselineWarnPctError != null &&
            showEmptyBaselineWarnPctError)
            return true;

        // Fetches the error for empty baseline crit thr pct.
        Boolean showEmptyBaselineCritPctError =
            (Boolean)request.getAttribute("showEmptyBaselineCritPctError");
        m_log.debug("showEmptyBaselineCritPctError: " +
                    showEmptyBaselineCritPctError);
        if (showEmptyBaselineCritPctError != null &&
            showEmptyBaselineCritPctError)
            return true;

        // Fetches the error for empty baseline data.
        Boolean showEmptyBaselineDataError =
            (Boolean)request.getAttribute("showEmptyBaselineDataError");
        m_log.debug("showEmptyBaselineDataError: " +
                    showEmptyBaselineDataError);
        if (showEmptyBaselineDataError != null &&
            showEmptyBaselineDataError)
            return true;

        // Any single set flag makes the result true. Flags after the first set one are not read.
        return false;
    }
}// End of class MetricBaselinesDataObject
