package oracle.sysman.emSDK.sch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Container for Schedule data
 */
public class ScheduleData
{
    /***************** m_log, constants, and instance fields *****************/
    //  m_log and Category initializer
    private static final Category m_log = Category.getInstance(
            (ScheduleData.scheduleDataClass == null ?
                    (ScheduleData.scheduleDataClass = classForName("oracle.sysman.emSDK.sch.ScheduleData")) :
                    ScheduleData.scheduleDataClass));

    //Adjustments
    private static final String TO_INTERVAL  = "toInterval";
    /**
     * Tags in m_adjustment that record which way the frequency was rewritten between interval and
     * daily or weekly form.
     */
    private static final String TO_FREQUENCY = "toFrequency";


    //Data
    private String    m_adjustment  = null;
    /**
     * -1 means "not set"; the constructors replace it.
     */
    private int       m_nFrequency  = -1;
    private int       m_nInterval   = -1;
    private Calendar  m_startDate   = null;
    private Calendar  m_endDate     = null;
    private int[]     m_days        = null;
    private int[]     m_months      = null;
    private boolean   m_isStartPast = false;
    private TimeZoneInfo m_tzInfo = null;

    // Gets Schedule Data
    private static final String getSchedule =
            "SELECT " +
            "frequency_code, interval, " +
                "    start_time, " +
                "    end_time, " +
                "    start_time - sysdate            days_until_start, " +
                "    days, " +
                "    months, " +
                "    timezone_info, timezone_target_index, timezone_offset " +
            " FROM " +
            " mgmt_job_schedule " +
            " WHERE schedule_id = HEXTORAW( ? ) ";


    /******************* Constructors *******************/

    /**
     * Constructor from a DB
     *
     * @param connection - the database connection
     * @param scheduleId - the schedule id, as a hex string
     * @throws IllegalArgumentException
     * @throws SQLException
     * @throws ParseException
     */
    public ScheduleData(Connection connection, String scheduleId)
            throws IllegalArgumentException, SQLException, ParseException
    {

        if (m_log.isDebugEnabled())
            m_log.debug("SQL >>>> " + getSchedule);

        // Sets up the variables for the schedule info
        PreparedStatement    statement = null;
        OracleResultSet      result    = null;
        ARRAY                days      = null;
        ARRAY                months    = null;
        Timestamp            startDate = null;
        Timestamp            endDate   = null;
        int                  tzType    = -1;
        int                  tzTarget  = -1;
        int                  tzOffset  = -1;

        try
        {
            // Retrieves Schedule Data

            //get select schedule db stmt
            statement = connection.prepareStatement(getSchedule);

            //set stmt parm
            statement.setString(1, scheduleId);

            //execute stmt
            result = (OracleResultSet) statement.executeQuery();

            //set result set column index
            int freqIndex           = result.findColumn("frequency_code");
            int intervalIndex       = result.findColumn("interval");
            int startDateIndex      = result.findColumn("start_time");
            int endDateIndex        = result.findColumn("end_time");
            int daysUntilIndex      = result.findColumn("days_until_start");
            int daysIndex           = result.findColumn("days");
            int monthsIndex         = result.findColumn("months");
            int tzInfoIndex            = result.findColumn("timezone_info");
            int tzTargetIndex       = result.findColumn("timezone_target_index");
            int tzOffsetIndex       = result.findColumn("timezone_offset");

            //get the 1st row
            if (!result.next())
                //if the result set is empty, then throw IllegalArgumentException stating "Job schedule not found"
                throw new IllegalArgumentException("Job schedule not found");

            //collect all data into instance fields
            m_nFrequency  = result.getInt(freqIndex);
            m_nInterval   = result.getInt(intervalIndex);
            startDate     = result.getTimestamp(startDateIndex);
            endDate       = result.getTimestamp(endDateIndex);
            // A start at or before now gives zero or a negative day difference, which
            // isOnceAndPast uses.
            m_isStartPast = result.getFloat(daysUntilIndex) <= 0f;
            days          = result.getARRAY(daysIndex);
            months        = result.getARRAY(monthsIndex);
            tzType        = result.getInt(tzInfoIndex);
            tzTarget      = result.getInt(tzTargetIndex);
            tzOffset      = result.getInt(tzOffsetIndex);

            // Uses the raw column value; nulls read as 0 through getInt.
            m_tzInfo = TimeZoneInfo.getTimeZoneInfo(tzType, tzTarget, tzOffset);

            Calendar c = Calendar.getInstance();
            if (startDate != null)
            {
                c.setTime(startDate);
                // A null time part keeps the full time of the stored timestamp.
                m_startDate   = getCalendarTime(c.getTime(), null);
            }

            //do the same for enddate
            if (endDate != null)
            {
                c.setTime(endDate);
                m_endDate     = getCalendarTime(c.getTime(), null);
            }

            if (days != null)
                m_days = days.getIntArray();

            if (months != null)
                m_months = months.getIntArray();

            // An interval (in minutes) of whole days becomes a daily frequency,
            // and one of whole weeks a weekly frequency.
            if(m_nFrequency == Schedule.INTERVAL_FREQUENCY_CODE
                    && m_nInterval%1440==0)
            {
                m_adjustment = TO_FREQUENCY;
                m_nInterval/=1440;
                m_nFrequency=Schedule.DAILY_FREQUENCY_CODE;

                // Checked after the division by 1440, so 20160 minutes becomes 14 days and then 2
                // weeks, weekly with an interval of 2.
                if (m_nInterval % 7 == 0)
                {
                    m_nInterval/=7;
                    m_nFrequency=Schedule.WEEKLY_FREQUENCY_CODE;
                }
            }

        }
        finally
        {
            // Closes result and statement
            JDBCUtil.close(statement, result);
        }
    }

    //Object constructed from a ScheduleBean: uses the repeat settings,
    //timezone offset and start/end date of the bean
    public ScheduleData(ScheduleBean bean)
            throws IllegalArgumentException, NumberFormatException
    {

        //if bean scheduleTypeSB equals "now", then set m_nFrequency = 1 as "one time only"
        if(bean.getScheduleTypeSB().equals("now"))
        {
            m_nFrequency=Schedule.ONE_TIME_FREQUENCY_CODE;
        }
        else
        {
            setFrequencyFromBean(bean);

            //set m_tzInfo as a new TimeZoneInfo object with {timezone type 3, timeZoneMinuteOffset}
            m_tzInfo=new TimeZoneInfo(3,bean.getTimeZoneMinuteOffset());

            m_startDate = bean.getStartDate();
            if ("custom".equals(bean.getRepeatUntilTypeSB()))
                m_endDate = bean.getEndDate();
        }
    }

    /********************* Various Methods *********************/

    public boolean isOnceAndPast()
    {
        return m_isStartPast && Schedule.ONE_TIME_FREQUENCY_CODE == m_nFrequency;
    }

    //Sets Frequency from bean
    private void setFrequencyFromBean(ScheduleBean bean)
            throws IllegalArgumentException, NumberFormatException
    {
        if (bean.getRepeatTypeSB().equals("oneTimeOnly"))
        {
            m_nFrequency = Schedule.ONE_TIME_FREQUENCY_CODE;
        }
        else if (bean.getRepeatTypeSB().equals("byMonth"))
        {
            m_nFrequency = Schedule.MONTHLY_FREQUENCY_CODE;
            m_nInterval = 1;
        }
        else if (bean.getRepeatTypeSB().equals("byYear"))
        {
            m_nFrequency = Schedule.YEARLY_FREQUENCY_CODE;
            m_nInterval = 1;
        }
        else
        {
            // The repeat count is in the units selected by beanInterval; cases 5 and 6 turn it
            // into minutes.
            m_nInterval = bean.getRepeatCountSB();
            int beanInterval = bean.getRepeatInterval();

            //adjust the repeat count and set the frequency from the bean interval
            switch (beanInterval)
            {
            case ScheduleBean.YEARLY :
                m_nFrequency = Schedule.YEARLY_FREQUENCY_CODE;
                if (m_nInterval > 1)
                {
                    // Years and months only support a count of 1; larger counts are logged and
                    // dropped to 1.
                    m_log.info("Every " + m_nInterval + " years not supported.  Setting to every 1 year");
                    m_nInterval = 1;
                }
                break;
            case ScheduleBean.MONTHLY :
                m_nFrequency = Schedule.MONTHLY_FREQUENCY_CODE;
                if (m_nInterval > 1)
                {
                    m_log.info("Every " + m_nInterval + " months not supported.  Setting to every 1 month");
                    m_nInterval = 1;
                }
                break;
            case ScheduleBean.WEEKLY :
                m_nFrequency = Schedule.WEEKLY_FREQUENCY_CODE;
                if (m_nInterval > 1)
                {
                    // every n weeks as an interval in minutes
                    m_adjustment = TO_INTERVAL;
                    // Weekly every n weeks is stored as an interval in minutes, for example 2
                    // weeks gives 2 × 10080 = 20160. The DB constructor reverses this.
                    m_nInterval *= 7 * 24 * 60;
                    m_nFrequency = Schedule.INTERVAL_FREQUENCY_CODE;
                }
                break;
            case ScheduleBean.DAILY :
                m_nFrequency = Schedule.DAILY_FREQUENCY_CODE;
                if (m_nInterval > 1)
                {
                    // every n days as an interval in minutes
                    m_adjustment = TO_INTERVAL;
                    m_nInterval *= 24 * 60;
                    m_nFrequency = Schedule.INTERVAL_FREQUENCY_CODE;
                }
                break;
            case ScheduleBean.HOURLY :
                // hours to minutes
                m_nInterval *= 60;
                m_nFrequency = Schedule.INTERVAL_FREQUENCY_CODE;
                break;
            case ScheduleBean.MINUTELY :
                // The count is already in minutes.
                m_nFrequency = Schedule.INTERVAL_FREQUENCY_CODE;
                break;
            default :
                throw new IllegalArgumentException("Invalid frequency: " + beanInterval);
            }
        }
    }

    //Initializes the bean from this ScheduleData: schedule type, repeat
    //type/count/interval, end date type, timezone offset and start/end date
    public void initBean(ScheduleBean bean)
    {
        //set the schedule type to later
        String scheduleTypeSB = "later";

        //here we need to do a switch on m_nFrequency to define the repeat type/interval for the conversion to a bean
        String repeatTypeSB          = "interval";
        String repeatUntilTypeSB     = "indefinite";
        int    repeatCountSB         = m_nInterval;
        int    repeatIntervalSB      = 0;

        switch (m_nFrequency)
        {
        case Schedule.ONE_TIME_FREQUENCY_CODE :
            repeatTypeSB = "oneTimeOnly";
            break;
        case Schedule.INTERVAL_FREQUENCY_CODE :
            // Codes 1 to 6 mirror the bean interval cases in setFrequencyFromBean, so both
            // mappings must change together.
            repeatIntervalSB = ScheduleBean.MINUTELY;
            // whole hours are shown in hours rather than minutes
            if (repeatCountSB % 60 == 0)
            {
                repeatCountSB /= 60;
                repeatIntervalSB = ScheduleBean.HOURLY;
            }
            break;
        case Schedule.DAILY_FREQUENCY_CODE :
            repeatIntervalSB = ScheduleBean.DAILY;
            break;
        case Schedule.WEEKLY_FREQUENCY_CODE :
            repeatIntervalSB = ScheduleBean.WEEKLY;
            break;
        case Schedule.MONTHLY_FREQUENCY_CODE :
            repeatIntervalSB = ScheduleBean.MONTHLY;
            repeatTypeSB = "byMonth";
            break;
        case Schedule.YEARLY_FREQUENCY_CODE :
            repeatIntervalSB = ScheduleBean.YEARLY;
            repeatTypeSB = "byYear";
            break;
        default :
            throw new IllegalArgumentException("Invalid frequency: " + m_nFrequency);
        }

        //if there is an end date, set repeatUntilTypeSB = custom
        if (m_endDate != null)
            repeatUntilTypeSB = "custom";

        //set the bean with the parms
        bean.init(scheduleTypeSB, repeatTypeSB, repeatUntilTypeSB,
                m_tzInfo == null ? -1 : m_tzInfo.getTimezoneOffset(),
                m_startDate, m_endDate,
                repeatCountSB, repeatIntervalSB, true);
    }


    //Returns created Schedule instance
    public Schedule getSchedule()
    {
        // Missing days or months are taken from the start date; a missing start date means now.
        return getSchedule(m_nFrequency, m_nInterval, m_startDate, m_endDate, m_days, m_months, m_tzInfo);
    }

    //Creates a Schedule from frequency data
    private static Schedule getSchedule(int nFrequency, int nInterval, Calendar calStart, Calendar calEnd, int[] days, int[] months, TimeZoneInfo tzInfo)
    {
        Timestamp startTS = null;

        if(calStart==null)
            calStart=new GregorianCalendar();

        startTS = new Timestamp(calStart.getTime().getTime());

        if (Schedule.ONE_TIME_FREQUENCY_CODE == nFrequency)
            return new Schedule(startTS, tzInfo);

        Timestamp endTS = null;

        if (calEnd != null)
            endTS = new Timestamp(calEnd.getTime().getTime());

        // without days, take the day (and month) from the start date
        if (days == null)
        {
            if (Schedule.WEEKLY_FREQUENCY_CODE == nFrequency)
            {
                // Calendar day-of-week numbering runs Sunday=1 to Saturday=7.
                days = new int[] {calStart.get(Calendar.DAY_OF_WEEK)};
            }
            else if (Schedule.MONTHLY_FREQUENCY_CODE == nFrequency)
            {
                days = new int[] {calStart.get(Calendar.DATE)};
            }
            else if (Schedule.YEARLY_FREQUENCY_CODE == nFrequency) {
                days = new int[] {calStart.get(Calendar.DATE)};
                // java months start from 0
                months = new int[] {calStart.get(Calendar.MONTH) + 1};
            }
        }

        return new Schedule(nFrequency, nInterval, startTS, endTS, days, months, tzInfo);
    }


    /********** static utility methods **********/

    private static boolean isEmpty(String str)
    {
        //empty if the string is null or it's empty after trimmed
        return str == null || str.trim().length() == 0;
    }

    private static Date parseDate(String dateStr, String DATE_FORMAT) throws ParseException
    {
        //return null if dateStr (is empty)
        if(isEmpty(dateStr))
            return null;

        //creates a new format using DATE_FORMAT
        SimpleDateFormat dateFormater = new SimpleDateFormat(DATE_FORMAT);

        //return the parsed date using dateStr
        return dateFormater.parse(dateStr);
    }

    /**
     * Returns null when the date text is empty; an empty time text keeps the time of the parsed
     * date.
     */
    public static Calendar getCalendarTime(String strDate, String DATE_FORMAT,
                                   String strTime, String TIME_FORMAT) throws ParseException
    {
        Date datePart = parseDate(strDate, DATE_FORMAT);
        if(datePart==null)
            return null;

        //if date is not null, then parse strTime with the TIME_FORMAT
        Date timePart = parseDate(strTime, TIME_FORMAT);

        return getCalendarTime(datePart,timePart);
    }


    /**
     * The date is copied first, then the hour, minute, second and millisecond of timePart
     * overwrite it, so only the date fields of datePart count when timePart is given.
     */
    private static Calendar getCalendarTime(Date datePart, Date timePart)
    {
        //create a new calendar instance
        Calendar cal = GregorianCalendar.getInstance();

        //set time in the calendar instance for the Date datePart
        cal.setTime(datePart);

        //now let's take the time part (HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND)
        Calendar timeCal = GregorianCalendar.getInstance();
        if (timePart!=null) {
            timeCal.setTime(timePart);
            cal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
            cal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
            cal.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
        }

        //return the calendar
        return cal;
    }

    // Joins the values with delim, optionally in brackets; null for a null or empty array
    public static String concatArray(int[] o, String delim, boolean useBrackets)
    {
        String str = null;
        // Returns null, not "[]", for an empty array.
        if (o == null || o.length == 0)
            return str;

        StringBuffer buf = new StringBuffer();
        if (useBrackets)
            buf.append("[");

        buf.append(o[0]);
        for (int i = 1; i < o.length; i++)
        {
            buf.append(delim).append(o[i]);
        }
        if (useBrackets)
            buf.append("]");

        str = buf.toString();
        return str;
    }


    public String toString()
    {
        StringBuffer buf = new StringBuffer(100);

        String daysStr   = concatArray(m_days,   ", ", true);
        String monthsStr = concatArray(m_months, ", ", true);

        buf.append(super.toString());
        buf.append("\n\tm_nFrequency  = ").append(m_nFrequency);
        buf.append("\n\tm_nInterval   = ").append(m_nInterval);
        buf.append("\n\tm_startDate   = ").append(m_startDate);
        buf.append("\n\tm_endDate     = ").append(m_endDate);
        buf.append("\n\tm_days        = ").append(daysStr);
        buf.append("\n\tm_months      = ").append(monthsStr);
        buf.append("\n\tm_isStartPast = ").append(m_isStartPast);

        return buf.toString();
    }

    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class scheduleDataClass;
}
