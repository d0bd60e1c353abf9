package oracle.sysman.emSDK.sch;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sql.ARRAY;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Job schedule: frequency, interval, start/end times, days, months and
 * time zone, with conversion to the repository format and NLS messages.
 */
public class Schedule
{

  // **********  m_log and Category initializer  ********** //
  private static final Category m_log = Category.getInstance(
   ( Schedule.scheduleClass == null ?
      (Schedule.scheduleClass = classForName("oracle.sysman.emSDK.sch.Schedule")) :
          Schedule.scheduleClass));

  // Static Constants
  public static final int ONE_TIME_FREQUENCY_CODE        = 1;
  /**
   * Frequency codes double as indexes into the resource ID tables below; index 0 has no code and
   * maps to the "immediate" message.
   */
  public static final int INTERVAL_FREQUENCY_CODE        = 2;
  public static final int DAILY_FREQUENCY_CODE           = 3;
  public static final int WEEKLY_FREQUENCY_CODE          = 4;
  public static final int MONTHLY_FREQUENCY_CODE         = 5;
  public static final int YEARLY_FREQUENCY_CODE          = 6;

  // Instance variables
  private int       m_frequency_code = 0;
  private Timestamp m_start_time = null;
  private Timestamp m_end_time   = null;
  private int       m_interval   = 0;
  private int[]     m_months     = null;
  private int[]     m_days       = null;
  private TimeZoneInfo m_tzInfo = null;

  // Resource Bundle IDs
  private final static String m_jobFrequencyAdjectiveID[] = {"IMMEDIATELY", "ONCE", "ON_INTERVAL", "DAILY", "WEEKLY", "MONTHLY", "YEARLY"};
  private final static String m_jobFrequencyNounID[] = {"IMMEDIATE", "ONCE", "HOURS", "DAYS", "WEEKS", "MONTHS", "YEARS"};


  //CONSTRUCTOR
  public Schedule(Timestamp scheduledAt, TimeZoneInfo tzInfo)
  {
    m_frequency_code = ONE_TIME_FREQUENCY_CODE;
    m_start_time = scheduledAt;
    m_tzInfo = tzInfo;
  }

  /**
   * Interval schedule: the interval is in minutes, as getFrequencyMessage reads it (for example 90
   * becomes "every 90 minutes").
   */
  public Schedule(Timestamp startAt, Timestamp endAt, int interval, TimeZoneInfo tzInfo)
  {
    m_frequency_code = INTERVAL_FREQUENCY_CODE;
    m_start_time = startAt;
    m_end_time = endAt;
    m_interval = interval;
    m_tzInfo = tzInfo;
  }

  /**
   * Counted schedule; a frequency other than interval, daily or yearly throws
   * IllegalArgumentException and leaves nothing built.
   */
  public Schedule(int frequency, int count, Timestamp startAt, Timestamp endAt, TimeZoneInfo tzInfo)
  {
    switch (frequency) {
    case INTERVAL_FREQUENCY_CODE :
    case DAILY_FREQUENCY_CODE :
    case YEARLY_FREQUENCY_CODE :
      m_frequency_code = frequency;
      m_interval = count;
      m_start_time = startAt;
      m_end_time = endAt;
      m_tzInfo = tzInfo;
      break;
    default :
      throw new IllegalArgumentException("frequency must be interval, daily, or yearly");
    }
  }

  /**
   * Day-based schedule; days are days of the week for weekly and days of the month for monthly.
   * Any other frequency throws.
   */
  public Schedule(int frequency, Timestamp startAt, Timestamp endAt, int[] days, TimeZoneInfo tzInfo)
  {
    switch (frequency) {
    case WEEKLY_FREQUENCY_CODE :
    case MONTHLY_FREQUENCY_CODE :
      m_frequency_code = frequency;
      m_start_time = startAt;
      m_end_time = endAt;
      m_days = days;
      m_tzInfo = tzInfo;
      break;
    default :
      throw new IllegalArgumentException("day of frequency must be weekly, monthly");
    }
  }

  /**
   * General form with no frequency check; yearly schedules need days and months of equal length,
   * since getOnDaysMessage pairs them by index.
   */
  public Schedule(int frequency, int count, Timestamp startAt, Timestamp endAt, int[] days, int[] months, TimeZoneInfo tzInfo)
  {
    m_frequency_code = frequency;
    m_interval = count;
    m_start_time = startAt;
    m_end_time = endAt;
    m_days = days;
    m_months = months;
    m_tzInfo= tzInfo;
  }


  /**
   * Builds the argument row for the repository in a fixed order; the database side reads the
   * values by position, so keep the order. The start time must not be null, because its hour and
   * minute are read.
   */
  public Object[] getRepositoryFormat(Connection conn) throws SQLException
  {
    ARRAY days = null;
    ARRAY months = null;


    // create an ARRAY object for days
    if (m_days != null)
    {
      // The repository array type holds numbers, so each int is copied into a BigDecimal first; a
      // null array stays null in the row.
      BigDecimal[] cpDays = new BigDecimal[m_days.length];
      for (int i = 0; i < m_days.length; i++)
      {
        cpDays[i] = new BigDecimal(m_days[i]);
      }

      days = JDBCUtil.getArray(conn, "MGMT_JOB_INT_ARRAY", cpDays);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("days ARRAY = " + days);
      }
    }

    // create an ARRAY object for months
    if (m_months != null)
    {
      BigDecimal[] cpMonths = new BigDecimal[m_months.length];
      for (int i = 0; i < m_months.length; i++)
      {
        cpMonths[i] = new BigDecimal(m_months[i]);
      }

      months = JDBCUtil.getArray(conn, "MGMT_JOB_INT_ARRAY", cpMonths);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("months ARRAY = " + months);
      }
    }

    // Pull the numeric time out of the time stamp (need to
    // be specified in numbers in the result).
    Calendar cal = new GregorianCalendar();
    // Uses the JVM default time zone, so the hour and minute come from local time, not from
    // m_tzInfo.
    cal.setTime(m_start_time);


    //when m_tzInfo is not initialized, do it based on default values
    if(m_tzInfo==null)
      m_tzInfo=new TimeZoneInfo();

    // Create the result array and return
    Object[] rs = new Object[]
      {
        new BigDecimal(m_frequency_code),
        m_start_time,
        m_end_time,
        new BigDecimal(cal.get(Calendar.HOUR_OF_DAY)),
        new BigDecimal(cal.get(Calendar.MINUTE)),
        new BigDecimal(m_interval),
        months,
        days,
        new BigDecimal(m_tzInfo.getTimezoneType()),
        new BigDecimal(m_tzInfo.getTimezoneTargetIndex()),
        new BigDecimal(m_tzInfo.getTimezoneOffset()),
        m_tzInfo.getTimezoneRegion()
      }

      ;

    // Done
    return rs;
  }

  /**
   * nFrequency indexes the ID tables directly; a value outside 0 to 6 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String getNLSFrequency(HttpServletRequest request,
                                       int nFrequency, boolean isAdjective)
  {
    ResourceBundle bundle =
      NLSUtil.getBundle((jobSdkMsgClass == null ?
        (jobSdkMsgClass = classForName("oracle.sysman.resources.emSDK.job.JobSDKMsg")) :
             jobSdkMsgClass).getName(), request);

    // Always replaced by one of the branches below.
    String msgID = "UNKNOWN";
    if (isAdjective)
      msgID = m_jobFrequencyAdjectiveID[nFrequency];
    else
      msgID = m_jobFrequencyNounID[nFrequency];

    return bundle.getString(msgID);
  }


  public String getFrequencyMessage(HttpServletRequest request)
  {
    // First we need to get the resource bundle to build the messages.
    ResourceBundle bundle =
      NLSUtil.getBundle((jobSdkMsgClass == null ?
        (jobSdkMsgClass = classForName("oracle.sysman.resources.emSDK.job.JobSDKMsg")) :
             jobSdkMsgClass).getName(), request);

    String value = null;

    // OK, let's figure out what kind of frequency message we have and if the
    // frequency is an interval, we will need to parse the interval into a
    // human readable message.
    if (m_frequency_code == Schedule.INTERVAL_FREQUENCY_CODE)
    {
      // Splits the minute interval, for example 150 becomes 2 hours and 30 minutes.
      int hours = m_interval / 60;
      int minutes = m_interval % 60;
      String freqID = null, freq = null, dataValue = null, fmtMsg = null;

      // Figure out the format parm2 we would need. Could be hours,
      // minutes, or hours and minutes.
      if (minutes == 0)
      {
        freqID = "HOURS";
        dataValue = "" + hours;
      }
      else
        if (m_interval <= 90 /*1.5 hours*/)
        {
          freqID = "MINUTES";
          dataValue = "" + m_interval;
        }
        else
        {
          freqID = "HOURS";
          fmtMsg = bundle.getString("HOURS_MINUTES_FMT2");
          dataValue = MessageFormat.format(fmtMsg, new Object[]{"" + hours, "" + minutes});
        }

      // OK, now we can rap the parameter2 in a EVERY_N_FREQUENCY_FMT2
      freq = bundle.getString(freqID);
      fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");

      value = MessageFormat.format(fmtMsg, new Object[]{dataValue, freq});
    }
    else
      if (m_interval <= 1)
        // Single frequency. Simplest case.
        value = getNLSFrequency(request, m_frequency_code, true);
      else
      {
        // Frequency with a counter (every n frequency)
        String fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
        String freq = getNLSFrequency(request, m_frequency_code, false);

        value = MessageFormat.format(fmtMsg, new Object[]{"" + m_interval, freq});
      }

    return value;
  }

  public String getOnDaysMessage(HttpServletRequest request)
  {
    // First we need to get the resource bundle to build the messages.
    ResourceBundle bundle =
      NLSUtil.getBundle((jobSdkMsgClass == null ?
        (jobSdkMsgClass = classForName("oracle.sysman.resources.emSDK.job.JobSDKMsg")) :
             jobSdkMsgClass).getName(), request);

    // Initialize the onDays string to nothing.
    StringBuffer onDays = new StringBuffer();
    // Other data elements for looping
    String dayOfWeek = null, dayOfMonth = null, monthFmt = null;

    // The default resource bundle ID of the format wrapping the days list
    String fmtID = "ON_DAYS";

    // Time to loop based on the frequency type
    switch (m_frequency_code)
    {
    // Each day number builds a key such as DAY_OF_WEEK2, so values must match the bundle keys.
    // m_days must not be null here.
    case WEEKLY_FREQUENCY_CODE :
      // Loop through the days. If it's not the first day,
      // insert a ", ".
      for (int i = 0; i < m_days.length; i++)
      {
        if (i > 0)
          onDays.append(", ");

        dayOfWeek = bundle.getString("DAY_OF_WEEK" + m_days[i]);

        onDays.append(dayOfWeek);
      }
      break;
    case MONTHLY_FREQUENCY_CODE :
      // List the days of the month with their own format.
      fmtID = "ON_DAYS_OF_MONTH";
      for (int i = 0; i < m_days.length; i++)
      {
        if (i > 0)
          onDays.append(", ");

        onDays.append(m_days[i]);
      }
      break;
    // Walks m_months and pairs each month with m_days at the same index; a shorter days array
    // throws.
    case YEARLY_FREQUENCY_CODE :
      // And we also want the day of the month to mention the month
      // that the day is occurring on.
      if (m_months == null)
        return null;
      monthFmt = bundle.getString("DAY_OF_THE_MONTH");

      for (int i = 0; i < m_months.length; i++)
      {
        dayOfMonth = MessageFormat.format(monthFmt, new Object[]{"" + m_days[i], "" + m_months[i]});

        if (i > 0)
          onDays.append(", ");

        onDays.append(dayOfMonth);
      }
      break;
    // One-time and interval schedules have no day list, and toString then leaves this part out.
    default :
      return null;
    }

    // OK, now we can rap the on days list in its format message
    String fmtMsg = bundle.getString(fmtID);
    String value = MessageFormat.format(fmtMsg, new Object[]{onDays.toString()});

    return value;
  }

  /**
   * Returns null when the chosen date is unset, as an end date often is.
   */
  public String getDateMessage(HttpServletRequest request,
                               ServletContext servletContext, boolean isBeginDate)
  {
    // Determine which date value we're going to be formatting.
    String fmtID = "BEGIN_DATE_FMT";
    Timestamp ts = m_start_time;
    if (!isBeginDate)
    {
      fmtID = "END_DATE_FMT";
      ts = m_end_time;
    }

    if (ts == null)
      return null;

    // First we need to get the resource bundle to build the messages.
    ResourceBundle bundle =
      NLSUtil.getBundle((jobSdkMsgClass == null ?
        (jobSdkMsgClass = classForName("oracle.sysman.resources.emSDK.job.JobSDKMsg")) :
             jobSdkMsgClass).getName(), request);

    // Now let's format our date and rap it up in the appropriate format.
    String dataValue = NLSUtil.getFormattedDate(servletContext, request, ts);
    String fmtMsg = bundle.getString(fmtID);
    String value = MessageFormat.format(fmtMsg, new Object[]{dataValue});

    return value;
  }

  /**
   * Joins the frequency, days, start date and end date messages, skipping
   * the missing ones, with concatWith between them.
   */
  public String toString(HttpServletRequest request, ServletContext servletContext, String concatWith)
  {
    // Let's delegate some of the work...we need four values.
    String freq = getFrequencyMessage(request);
    String days = getOnDaysMessage(request);
    String start = getDateMessage(request, servletContext, true);
    String end = getDateMessage(request, servletContext, false);

    // The frequency message is never null, so it starts the buffer.
    StringBuffer buf = new StringBuffer(freq);

    if (days != null)
      buf.append(concatWith).append(days);

    if (start != null)
      buf.append(concatWith).append(start);

    if (end != null)
      buf.append(concatWith).append(end);

    return buf.toString();
  }

  /**
   * Returns the contents of toString(request, servletContext, concatWith) using "\n\t" as the
   * concatWith value.
   */
  public String toString()
  {
    // Passes a null request and context to the NLS helpers; whether that works depends on NLSUtil.
    return toString(null, null, "\n\t");
  }


  /**
   * Class lookup that turns a missing class into an Error, for use in the lazy static class
   * fields.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class jobSdkMsgClass;
  static Class scheduleClass;
}
