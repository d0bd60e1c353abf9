package oracle.sysman.emSDK.sch;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.emSDK.eml.SDKUIMsg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Bean class for "Schedule Builder" page. This object stores information on a
 * schedule in a format that is suited to be displayed in HTML form. It also
 * contains methods to generate strings for interfacing with EMLite's java APIs.
 * 
 * <p>
 * 
 * In order to make the bean fit nicely into HTML pages, several methods have
 * been added with "SB" in their names. These deal with HTML strings to be
 * displayed in the "Schedule Builder" page. For example,
 * <code>getStartHourSB()</code> returns a <code>String</code> representing the
 * the start hour in the format values in the HTML form (12,1,...,11), whereas
 * <code>getStartDate</code> returns a <code>Calendar</code> representing
 * the start date.
 * 
 * <p>
 * 
 * If you wish to use this bean outside the "Schedule Builder" page, you need to
 * use the more generic methods without "SB" in their names.
 * 
 * <p>
 * 
 * At the end of the "Schedule Builder" form, the timestamps and the selected
 * repeat interval will be saved to the server. The
 * <code>getStartTIMESTAMPTZStr</code>, <code>getEndTIMESTAMPTZStr</code>, and
 * <code>getRepeatInterval</code> methods should be used to retrieve these
 * values.
 * 
 */
public class ScheduleBean implements Cloneable
{
  // Get loggers
  private final static Category s_log = Category
      .getInstance(ScheduleBean.class);

  // Bean name in session
  public static final String BEAN_NAME = "scheduleBean";

  // Schedule types
  public static final String NOW = "now";

  public static final String LATER = "later";

  // Repeat types
  public static final String ONE_TIME_ONLY = "oneTimeOnly";

  public static final String INTERVAL = "interval";

  public static final String BY_MONTH = "byMonth";

  public static final String BY_YEAR = "byYear";

  // Repeat duration types
  public static final String INDEFINITE = "indefinite";

  public static final String CUSTOM = "custom";

  // Special Attributes
  public static final String VALUE = "value";

  public static final String NAME = "name";

  public static final String CHECKED = "checked";

  public static final String TEXT = "text";

  // Date format - used for parsing and HTML form output --
  // use SimpleDateFormat for compatibility
  public static final String DATE_FORMAT = "MMM-dd-yyyy";

  // Another date format for alternate format support
  public static final String DATE_FORMAT2 = "MM-dd-yyyy";

  // Timestamp format - used for saving timestamp to server - do
  // not change
  private static final String TZ_DATE_TIME_FORMAT = "YYYY-MM-DD HH24:MI:SS";

  // Constants for repeat interval
  public static final int YEARLY = 1;

  public static final int MONTHLY = 2;

  public static final int WEEKLY = 3;

  public static final int DAILY = 4;

  public static final int HOURLY = 5;

  public static final int MINUTELY = 6;

  public static final int SECONDLY = 7;

  // Constants for localized strings
  private static final String AM_VALUE = "AM_VALUE";

  private static final String PM_VALUE = "PM_VALUE";

  // Member variables
  private Locale m_locale = Locale.getDefault();

  private OracleConnection m_conn;

  private boolean useLocaleDateFormat = false;

  private String m_scheduleType = NOW;

  private String m_repeatType = ONE_TIME_ONLY;

  private String m_repeatUntilType = CUSTOM;

  private boolean m_showOneTimeOnlyRepeatType = true;

  private boolean m_showTimeZone = true;

  // Timezone field
  private int m_tzMinuteOffset;

  // Start time fields
  private Calendar m_startDate;

  // End time fields
  private Calendar m_endDate;

  // Repeat duration fields
  private int m_repeatCount = 1;

  // Duration interval fields
  private String m_repeatInterval;

  private int m_durationHour = 1;

  private int m_durationMinute = 0;

  private boolean m_showDuration = false;

  // Contains all possible intervals
  // (Minutes/Hours/Days/Weeks/Months/Years)
  private String[] m_intervals;

  // Contains limited number of intervals for display in "Schedule
  // Builder" page
  // (Minutes/Hours/Days/Weeks)
  private String[] m_intervalsDisplay;

  // Start time minutes
  private String[] m_minutes;

  // Start time seconds
  private String[] m_seconds;

  private boolean m_showSeconds = true;

  // Hour array
  private static final String[] s_hours = new String[12];
  /**
   * Index 0 holds "12" because Calendar.HOUR runs 0-11 while a 12-hour clock shows 12 in place of
   * 0.
   */
  static
  {
    for (int i = 1; i < 12; i++)
    {
      s_hours[i] = new Integer(i).toString();
    }
    s_hours[0] = "12";
  }

  // Minute and second array
  private static final String[] s_0_60 = new String[60];
  static
  {
    // Values below 10 get a leading zero so that index i holds the two-digit text for minute or
    // second i, e.g. "05".
    for (int i = 0; i < 60; i++)
    {
      s_0_60[i] = new Integer(i).toString();
      if (i < 10)
      {
        s_0_60[i] = "0" + s_0_60[i];
      }
    }
  }

  // Minute and second array - limited to 5 minute increments
  private static final String[] s_0_60_by_5 = new String[12];
  /**
   * Holds every fifth entry of s_0_60: "00", "05", ..., "55".
   */
  static
  {
    for (int i = 0; i < 12; i++)
    {
      s_0_60_by_5[i] = s_0_60[i * 5];
    }
  }

  private static final String s_GMT = "GMT ";

  // Timezone array
  private static final String[] s_timeZones;
  /**
   * Builds one dropdown entry per distinct raw offset, so zones sharing an offset appear once;
   * daylight saving time is not counted here.
   */
  static
  {
    // Only add unique timezones to .jsp page
    ArrayList timeZoneOptions = new ArrayList();

    String[] allIds = TimeZone.getAvailableIDs();
    for (int i = 0; i < allIds.length; i++)
    {
      String currId = allIds[i];
      try
      {
        TimeZone currTimeZone = TimeZone.getTimeZone(currId);
        // Raw offsets are in milliseconds; dividing by 60000 gives minutes, e.g. 19800000 gives
        // 330, shown as "GMT +5:30".
        String currOffsetStr = s_GMT + _getOffsetString(currTimeZone
            .getRawOffset()
            / 60000);
        if (!timeZoneOptions.contains(currOffsetStr))
        {
          // Add each offset only once
          timeZoneOptions.add(currOffsetStr);
        }
      } catch (Exception e)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info("Error using timezone:" + currId
              + " -- skipping this timezone.");
      }
    }
    s_timeZones = (String[]) timeZoneOptions.toArray(new String[0]);
  }

  /**
   * Constructor.
   */
  public ScheduleBean()
  {
    // Initialize all variables and dates
    m_minutes = s_0_60;
    // Seconds start with 5 second steps; roundOff checks this array by reference to decide whether
    // to round seconds.
    m_seconds = s_0_60_by_5;
    _setDefaultTimeZone();
  }

  public OracleConnection getConnection()
  {
    return m_conn;
  }

  public void setConnection(OracleConnection conn)
  {
    this.m_conn = conn;
  }

  /**
   * Initialize the bean with values that are typically retrieved from an
   * EMRepSchedule class.
   * 
   * @param scheduleType
   *          Schedule type. This must be one of the schedule types in
   *          ScheduleBean (e.g., <code>ScheduleBean.NOW</code> or
   *          <code>ScheduleBean.LATER</code>).
   * @param repeatType
   *          Repeat type. This must be one of the repeat types in ScheduleBean
   *          (e.g., <code>ScheduleBean.ONE_TIME_ONLY</code> or
   *          <code>ScheduleBean.BY_YEAR</code>).
   * @param repeatUntilType
   *          Repeat until type. This must be one of the repeat duration types
   *          in ScheduleBean (<code>ScheduleBean.INDEFINITE</code> or
   *          <code>ScheduleBean.CUSTOM</code>).
   * @param startTimestamp
   *          Starting timestamp.
   * @param endTimestamp
   *          Ending timestamp. This must be non-null if the
   *          <code>repeatUntilType</code> is set to
   *          <code>ScheduleBean.CUSTOM</code>.
   * @param repeatCount
   *          The repeat count (>= 1).
   * @param repeatInterval
   *          The repetition interval. This must be one of the repeat interval
   *          constants in ScheduleBean.
   * @param setDefaultTime
   *          If <code>true</code>, set up the default timezone and the default
   *          start and end times.
   */
  public void init(String scheduleType, String repeatType,
      String repeatUntilType, TIMESTAMPTZ startTimestamp,
      TIMESTAMPTZ endTimestamp, int repeatCount, int repeatInterval,
      boolean setDefaultTime) throws SQLException
  {
    // Check that the timezones are the same for the start and end
    // timestamps
    int tzOffset = getOffsetMinutes(startTimestamp);
    int tzOffset2 = getOffsetMinutes(endTimestamp);
    // The two offsets are compared only when both timestamps are present, since -1 means that
    // timestamp was null.
    if (tzOffset != tzOffset2 && tzOffset != -1 && tzOffset2 != -1)
    {
      throw new IllegalArgumentException(
          "startTimestamp Timezone offset != endTimestamp Timezone offset");
    }

    Calendar startDate = getCalendarDate(startTimestamp);
    Calendar endDate = getCalendarDate(endTimestamp);
    init(scheduleType, repeatType, repeatUntilType, tzOffset, startDate,
        endDate, repeatCount, repeatInterval, setDefaultTime);
  }

  /**
   * Method to avoid storing the timestamp strings, if necessary.
   * 
   * @param scheduleType
   *          Schedule type. This must be one of the schedule types in
   *          ScheduleBean (e.g., <code>ScheduleBean.NOW</code> or
   *          <code>ScheduleBean.LATER</code>).
   * @param repeatType
   *          Repeat type. This must be one of the repeat types in ScheduleBean
   *          (e.g., <code>ScheduleBean.ONE_TIME_ONLY</code> or
   *          <code>ScheduleBean.BY_YEAR</code>).
   * @param repeatUntilType
   *          Repeat until type. This must be one of the repeat duration types
   *          in ScheduleBean (<code>ScheduleBean.INDEFINITE</code> or
   *          <code>ScheduleBean.CUSTOM</code>).
   * @param timeZoneOffset
   *          The timezone offset (in minutes).
   * @param startDate
   *          The beginning date for the calendar event.
   * @param endDate
   *          The end date for the event.
   * @param repeatCount
   *          The repeat count for the event.
   * @param repeatInterval
   *          Use one of the repeat interval constants in ScheduleBean for
   *          this value.
   * @param setDefaultTime
   *          If <code>true</code>, the times of the start and end dates
   *          will be set by the bean. If <code>false</code>, the times of
   *          the start and end dates of the calendar event are used.
   */
  public void init(String scheduleType, String repeatType,
      String repeatUntilType, int timeZoneOffset, Calendar startDate,
      Calendar endDate, int repeatCount, int repeatInterval,
      boolean setDefaultTime)
  {
    m_scheduleType = scheduleType;
    m_repeatType = repeatType;
    m_repeatUntilType = repeatUntilType;

    // Set the start and end dates for the bean --
    // this is required in order to ensure that the dates are
    // populated correctly when the page is displayed
    if (setDefaultTime)
    {
      _setDefaultTime();
    }

    if (startDate != null)
      m_startDate = startDate;
    // -1 is the "no timestamp" marker from getOffsetMinutes, so a missing start keeps the default
    // offset instead of storing -1.
    if (timeZoneOffset != -1)
      m_tzMinuteOffset = timeZoneOffset;

    // For a one-time schedule the repeat count, interval and end date are left as they were.
    if (!repeatType.equals(ONE_TIME_ONLY))
    {
      // Convert monthly/yearly to byMonth/byYear
      if (repeatInterval == MONTHLY)
      {
        m_repeatCount = 1;
        m_repeatType = BY_MONTH;
        m_repeatInterval = _getFrequencyDisplayString(repeatInterval);
      } else if (repeatInterval == YEARLY)
      {
        m_repeatCount = 1;
        m_repeatType = BY_YEAR;
        m_repeatInterval = _getFrequencyDisplayString(repeatInterval);
      } else
      {
        m_repeatCount = repeatCount;
        m_repeatInterval = _getFrequencyDisplayString(repeatInterval);
      }

      // Save the custom end date
      if (repeatUntilType.equals(CUSTOM) && endDate != null)
      {
        m_endDate = endDate;
      }
    }
  }

  /**
   * Limit the dropdown to the minutes: 0, 5, 10, 15, ..., 55 and hide the
   * seconds.
   * 
   */
  public void set5MinuteAccuracy()
  {
    m_minutes = s_0_60_by_5;
    m_showSeconds = false;
  }

  /**
   * Show or hide the seconds. This should be set after the
   * <code>set5MinuteAccuracy</code> method to ensure that it works.
   * 
   * @param show
   *          If <code>true</code>, the seconds will be shown on the "Schedule
   *          Builder" page.
   * 
   */
  public void setShowSeconds(boolean show)
  {
    m_showSeconds = show;
  }

  /**
   * Same as <code>init</code> method above, with the duration field added
   */
  public void init(String scheduleType, String repeatType,
      String repeatUntilType, TIMESTAMPTZ startTimestamp,
      TIMESTAMPTZ endTimestamp, int repeatCount, int repeatInterval,
      boolean setDefaultTime, String duration) throws SQLException
  {
    init(scheduleType, repeatType, repeatUntilType, startTimestamp,
        endTimestamp, repeatCount, repeatInterval, setDefaultTime);
    _saveDuration(duration);
  }

  /**
   * Set the Locale for the bean.<br><br>This method should be called before
   * the other methods are called.
   * 
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * @return The Locale for the bean.
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Set whether the locale date format is used in the date fields. By default,
   * this is disabled.
   * 
   * @param flag
   */
  public void setUseLocaleDateFormat(boolean flag)
  {
    this.useLocaleDateFormat = flag;
  }

  /**
   * @return <code>true</code> if the locale date format is used in the date
   *         fields, <code>false</code> otherwise.
   */
  public boolean getUseLocaleDateFormat()
  {
    return this.useLocaleDateFormat;
  }

  /**
   * The date format can either be the locale date format or date
   * "MMM-dd-yyyy".
   * 
   *@return The <code>DateFormat</code> that should be used.
   */
  protected DateFormat getDateFormat()
  {
    if (useLocaleDateFormat)
    {
      // The MEDIUM format is used so that 4-digit years are accepted.
      return DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
    }
    else
    {
      return new SimpleDateFormat(ScheduleBean.DATE_FORMAT);
    }
  }

  /**
   * @return The tip message for the Date field (in the specified Locale).
   */
  public String getDateTip()
  {
    ResourceBundle srb = ResourceBundle.getBundle(
        SDKUIMsg.class.getName(), getLocale());
    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
    return MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"),
        new Object[]
        { df.format(new Date()) });
  }

  /**
   * Equivalent start timestamp.
   * 
   * @return The start date value saved as a timestamp string, including the
   *         timezone.
   */
  public String getStartTIMESTAMPTZStr()
  {
    return _createToTIMESTAMPTZStr(_constructTIMESTAMPTZ(m_startDate,
        m_tzMinuteOffset, m_showTimeZone), m_showTimeZone);
  }

  /**
   * Equivalent end timestamp.
   * 
   * @return The end date value saved as a timestamp string, including the
   *         timezone.
   */
  public String getEndTIMESTAMPTZStr()
  {
    return _createToTIMESTAMPTZStr(_constructTIMESTAMPTZ(m_endDate,
        m_tzMinuteOffset, m_showTimeZone), m_showTimeZone);
  }

  /**
   * @return The start time as a TIMESTAMPTZ object.
   * @see getStartTIMESTAMPTZStr
   */
  public TIMESTAMPTZ getStartTIMESTAMPTZ() throws SQLException
  {
    return _convertToTIMESTAMPTZ(_constructTIMESTAMPTZ(m_startDate,
        m_tzMinuteOffset, m_showTimeZone));
  }

  /**
   * @return The end time as a TIMESTAMPTZ object.
   * @see getEndTIMESTAMPTZStr
   */
  public TIMESTAMPTZ getEndTIMESTAMPTZ() throws SQLException
  {
    return _convertToTIMESTAMPTZ(_constructTIMESTAMPTZ(m_endDate,
        m_tzMinuteOffset, m_showTimeZone));
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    ScheduleBean bean = null;
    try
    {
      // The shallow copy would share the Calendar objects, so start and end dates are cloned to
      // let the copy change them on its own; the interval arrays are still shared.
      bean = (ScheduleBean) super.clone();
      if (m_startDate != null)
        bean.m_startDate = (Calendar) m_startDate.clone();
      if (m_endDate != null)
        bean.m_endDate = (Calendar) m_endDate.clone();
    } catch (CloneNotSupportedException e)
    {
      // Ignore this
    }
    return bean;
  }

  /**
   * @return Duplicate method -- use <code>getRepeatCountSB</code> if possible
   * @see getRepeatCountSB
   */
  public int getRepeatCount()
  {
    return getRepeatCountSB();
  }

  /**
   * @return Duplicate method -- use <code>getRepeatIntervalSB</code> if
   *         possible
   * @see getRepeatIntervalSB
   */
  public int getRepeatInterval()
  {
    return _getFrequencyConstant(getRepeatIntervalSB());
  }

  //
  // Getter and setter methods -- many string constants are
  // provided here
  // to make it easier to control the text that is displayed and
  // the
  // values that are stored by the bean
  //

  // Sch Type
  public String getScheduleTypeSB()
  {
    return m_scheduleType;
  }

  public void setScheduleTypeSB(String type)
  {
    m_scheduleType = type;
  }

  // Repeat Type
  public String getRepeatTypeSB()
  {
    return m_repeatType;
  }

  public void setRepeatTypeSB(String type)
  {
    m_repeatType = type;
  }

  // Repeat Until Type
  public String getRepeatUntilTypeSB()
  {
    return m_repeatUntilType;
  }

  public void setRepeatUntilTypeSB(String type)
  {
    m_repeatUntilType = type;
  }

  // Hours - the array will not be cloned - do not
  // change the values in the array!
  public String[] getHoursSB()
  {
    return s_hours;
  }

  // Minutes - the array will not be cloned - do not
  // change the values in the array!
  public String[] getMinutesSB()
  {
    return m_minutes;
  }

  // Seconds - the array will not be cloned - do not
  // change the values in the array!
  public String[] getSecondsSB()
  {
    return m_seconds;
  }

  // Determine whether the seconds are displayed
  public boolean getShowSeconds()
  {
    return m_showSeconds;
  }

  // Timezones - the array will not be cloned - do not
  // change the values in the array!
  public String[] getTimeZonesSB()
  {
    return s_timeZones;
  }

  // Intervals for repeated events - the array will not be cloned - do not
  // change the values in the array!
  public String[] getIntervalsSB()
  {
    // The shown list holds the first four localized intervals, minutes through weeks, and is built
    // once per bean, so a later setLocale does not change it.
    if (m_intervalsDisplay == null)
    {
      String[] intervals = _getAllIntervalsSB();
      m_intervalsDisplay = new String[4];
      m_intervalsDisplay[0] = intervals[0];
      m_intervalsDisplay[1] = intervals[1];
      m_intervalsDisplay[2] = intervals[2];
      m_intervalsDisplay[3] = intervals[3];
    }
    return m_intervalsDisplay;
  }

  /**
   * Non-filtered intervals
   * 
   * @return All localized intervals, from minutes to years
   */
  private String[] _getAllIntervalsSB()
  {
    // Cached after the first call; the index order 0-5 (minutes to years) must match
    // _getFrequencyConstant and _getFrequencyDisplayString.
    if (m_intervals == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(
          SDKUIMsg.class.getName(), m_locale);

      m_intervals = new String[6];
      m_intervals[0] = bundle.getString("MINUTES");
      m_intervals[1] = bundle.getString("HOURS");
      m_intervals[2] = bundle.getString("DAYS");
      m_intervals[3] = bundle.getString("WEEKS");
      m_intervals[4] = bundle.getString("MONTHS");
      m_intervals[5] = bundle.getString("YEARS");
    }
    return m_intervals;
  }

  // Start Date
  /**
   * This differs from <code>getStartDate</code> in that the date is returned
   * as a String instead of a <code>Calendar</code> object.
   * 
   * @return The start date as a String, or <code>null</code> if the start
   *         date is not defined.
   */
  public String getStartDateSB()
  {
    if (m_startDate == null)
    {
      return null;
    }

    DateFormat f = getDateFormat();
    return f.format(m_startDate.getTime());
  }

  protected Date parseDate(String date) throws ParseException
  {
    try
    {
      DateFormat df = getDateFormat();
      // The bean's own format is tried first; if it fails, the text is parsed as MM-dd-yyyy and
      // any failure there is thrown to the caller.
      return df.parse(date);
    } catch (ParseException e)
    {
      // In case the Locale DateFormat doesn't support MMM (it
      // may be represented by letters), try the DATE_FORMAT2
      // format.
      SimpleDateFormat f = new SimpleDateFormat(ScheduleBean.DATE_FORMAT2);
      return f.parse(date);
    }
  }

  /**
   * This differs from <code>setStartDate</code> in that the date is given as
   * a String instead of a <code>Calendar</code> object.
   * 
   * @param date
   *          The start date in the bean's date format, or in MM-dd-yyyy.
   * @throws ParseException
   *           If the date cannot be parsed.
   */
  public void setStartDateSB(String date) throws ParseException
  {
    // Only year, month and day are copied, so the time fields set by the hour, minute and second
    // setters are kept; the date must already be set or this fails.
    Calendar cal = new GregorianCalendar();
    cal.setTime(parseDate(date));
    m_startDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    m_startDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    m_startDate.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
  }

  public Calendar getStartDate()
  {
    return m_startDate;
  }

  // End Date
  public Calendar getEndDate()
  {
    return m_endDate;
  }

  public void setStartDate(Calendar cal)
  {
    m_startDate = cal;
    this.roundOff(m_startDate);
  }

  public void setEndDate(Calendar cal)
  {
    m_endDate = cal;
    this.roundOff(m_endDate);
  }

  // Helper functions to convert calendar fields to display strings and
  // vice-versa

  protected String getCalendarField(Calendar cal, int field)
  {
    int value = cal.get(field);
    String result = null;

    // Calendar.HOUR gives 0-11, which s_hours maps to 12,1,...,11; every other field indexes
    // s_0_60, so the value must be 0-59.
    if (Calendar.HOUR == field)
    {
      result = s_hours[value];
    } else
    {
      result = s_0_60[value];
    }

    return result;
  }

  protected void setCalendarField(Calendar cal, int field, String text)
      throws NumberFormatException
  {
    int value = Integer.parseInt(text);
    // "12" from the form is stored as hour 0, the Calendar.HOUR value for 12 o'clock under the
    // AM_PM field.
    if ((Calendar.HOUR == field) && (12 == value))
    {
      value = 0;
    }
    cal.set(field, value);
  }

  public String getStartHourSB()
  {
    return getCalendarField(m_startDate, Calendar.HOUR);
  }

  public void setStartHourSB(String hour)
  {
    setCalendarField(m_startDate, Calendar.HOUR, hour);
  }

  public String getStartMinuteSB()
  {
    return getCalendarField(m_startDate, Calendar.MINUTE);
  }

  public void setStartMinuteSB(String minute)
  {
    setCalendarField(m_startDate, Calendar.MINUTE, minute);
  }

  public String getStartSecondSB()
  {
    return getCalendarField(m_startDate, Calendar.SECOND);
  }

  public void setStartSecondSB(String second)
  {
    setCalendarField(m_startDate, Calendar.SECOND, second);
  }

  protected String getAMPMStringValue(int calendarAMPM)
  {
    if (calendarAMPM == Calendar.AM)
    {
      return AM_VALUE;
    } else if (calendarAMPM == Calendar.PM)
    {
      return PM_VALUE;
    } else
    {
      throw new IllegalArgumentException(
          "Invalid Calendar value for AM/PM: " + calendarAMPM);
    }
  }

  protected int getCalendarAMPM(String stringAMPM)
  {
    if (AM_VALUE.equals(stringAMPM))
    {
      return Calendar.AM;
    } else if (PM_VALUE.equals(stringAMPM))
    {
      return Calendar.PM;
    } else
    {
      throw new IllegalArgumentException(
          "Invalid String value for AM/PM: " + stringAMPM);
    }
  }

  public String getStartAmPmSB()
  {
    return getAMPMStringValue(m_startDate.get(Calendar.AM_PM));
  }

  public void setStartAmPmSB(String value)
  {
    m_startDate.set(Calendar.AM_PM, getCalendarAMPM(value));
  }

  /**
   * @return The time zone offset in minutes.
   */
  public int getTimeZoneMinuteOffset()
  {
    return m_tzMinuteOffset;
  }

  /**
   * @param tzMinuteOffset
   *          The time zone offset in minutes.
   */
  public void setTimeZoneMinuteOffset(int tzMinuteOffset)
  {
    m_tzMinuteOffset = tzMinuteOffset;
  }

  public String getStartTimeZoneSB()
  {
    return s_GMT + _getOffsetString(m_tzMinuteOffset);
  }

  public void setStartTimeZoneSB(String timeZone)
  {
    m_tzMinuteOffset = getOffsetMinutes(timeZone);
  }

  public String getEndDateSB()
  {
    if (m_endDate == null)
    {
      return null;
    }

    DateFormat f = getDateFormat();
    return f.format(m_endDate.getTime());
  }

  public void setEndDateSB(String date) throws ParseException
  {
    Calendar cal = new GregorianCalendar();
    cal.setTime(parseDate(date));
    m_endDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    m_endDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    m_endDate.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
  }

  public String getEndHourSB()
  {
    return getCalendarField(m_endDate, Calendar.HOUR);
  }

  public void setEndHourSB(String hour)
  {
    setCalendarField(m_endDate, Calendar.HOUR, hour);
  }

  public String getEndMinuteSB()
  {
    return getCalendarField(m_endDate, Calendar.MINUTE);
  }

  public void setEndMinuteSB(String minute)
  {
    setCalendarField(m_endDate, Calendar.MINUTE, minute);
  }

  public String getEndSecondSB()
  {
    return getCalendarField(m_endDate, Calendar.SECOND);
  }

  public void setEndSecondSB(String second)
  {
    setCalendarField(m_endDate, Calendar.SECOND, second);
  }

  public String getEndAmPmSB()
  {
    return getAMPMStringValue(m_endDate.get(Calendar.AM_PM));
  }

  public void setEndAmPmSB(String value)
  {
    m_endDate.set(Calendar.AM_PM, getCalendarAMPM(value));
  }

  public int getRepeatCountSB()
  {
    return m_repeatCount;
  }

  public void setRepeatCountSB(int repeatCount)
  {
    m_repeatCount = repeatCount;
  }

  public String getRepeatIntervalSB()
  {

    return m_repeatInterval;
  }

  public void setRepeatIntervalSB(String repeatInterval)
  {
    m_repeatInterval = repeatInterval;
  }

  public void setRepeatIntervalConstSB(int repeatInterval)
  {
    m_repeatInterval = _getFrequencyDisplayString(repeatInterval);
  }

  // Wipe out any seconds and milliseconds
  protected void roundOff(Calendar cal)
  {
    // Removes milliseconds so a stored date matches the dropdown values, which have no sub-second
    // part.
    cal.set(Calendar.MILLISECOND, 0);
    if (!m_showSeconds)
    {
      // Set the seconds display to the nearest value
      // (either 0 or 60)
      int sec = cal.get(Calendar.SECOND);
      // With seconds hidden, 31-59 seconds become 60, which the lenient Calendar rolls into the
      // next minute, and 0-30 become 0.
      if (sec > 30)
      {
        sec = 60;
      } else
      {
        sec = 0;
      }
      cal.set(Calendar.SECOND, sec);
    } else if (s_0_60_by_5 == m_seconds)
    {
      // Round seconds for "5 minute accuracy"
      int sec = cal.get(Calendar.SECOND);
      // Rounds to the nearest multiple of 5: 37 gives 35 and 38 gives 40; 58 and 59 give 60, which
      // carries into the next minute.
      int secMod = sec % 5;
      if (secMod > 2)
      {
        sec = (sec - secMod) + 5;
      } else
      {
        sec = sec - secMod;
      }
      cal.set(Calendar.SECOND, sec);
    }

    // Minutes are rounded the same way when 5 minute accuracy is on, e.g. 57 gives 55 and 58 gives
    // 60, which moves the time to the next hour.
    if (s_0_60_by_5 == m_minutes)
    {
      // Round minutes for "5 minute accuracy"
      int min = cal.get(Calendar.MINUTE);
      int minMod = min % 5;
      if (minMod > 2)
      {
        min = (min - minMod) + 5;
      } else
      {
        min = min - minMod;
      }
      cal.set(Calendar.MINUTE, min);
    }
  }

  /**
   * Set up the default timezone and the default start and end dates for the
   * bean. The start date is the current time rounded down to 5 minutes and
   * the end date is 10 minutes after that.
   */
  protected void _setDefaultTime()
  {
    _setDefaultTimeZone();
    _setDefaultStartTime();
    _setDefaultEndTime();
  }

  protected void _setDefaultStartTime()
  {
    Calendar cal = GregorianCalendar.getInstance();
    cal.set(Calendar.MILLISECOND, 0);
    cal.set(Calendar.SECOND, 0);
    // Setting ZONE_OFFSET makes the calendar read its current fields in the bean's zone offset,
    // not the JVM's raw offset.
    cal.set(Calendar.ZONE_OFFSET,
        m_tzMinuteOffset * 60 * 1000);

    // Round the minutes
    int min = cal.get(Calendar.MINUTE);
    // Rounds down to 5 minutes, e.g. 13 gives 10, so the default start is always in s_0_60_by_5.
    min -= min % 5;
    cal.set(Calendar.MINUTE, min);

    this.setStartDate(cal);
  }

  protected void _setDefaultEndTime()
  {
    Calendar cal = GregorianCalendar.getInstance();
    cal.set(Calendar.MILLISECOND, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.ZONE_OFFSET,
        m_tzMinuteOffset * 60 * 1000);

    // Round the minutes
    int min = cal.get(Calendar.MINUTE);
    min -= min % 5;
    cal.set(Calendar.MINUTE, min);

    // End date will be 10 minutes later than the start date
    Calendar cal2 = new GregorianCalendar(cal.get(Calendar.YEAR), cal
        .get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal
        .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE) + 10, 0);

    this.setEndDate(cal2);
  }

  protected void _setDefaultTimeZone()
  {
    GregorianCalendar defaultCal = new GregorianCalendar();
    // The offset includes daylight saving time in effect now, e.g. raw -480 plus 60 gives -420, so
    // the default matches the local clock today.
    m_tzMinuteOffset = defaultCal.getTimeZone().getRawOffset()
        / 60000;
    m_tzMinuteOffset += defaultCal.get(Calendar.DST_OFFSET)
        / 60000;
  }

  /**
   * Return GregorianCalendar date from a TIMESTAMPTZ object.
   * 
   * @return GregorianCalendar
   */
  private Calendar getCalendarDate(TIMESTAMPTZ timestamp) throws SQLException
  {
    if (timestamp == null)
      return null;
    // Needs a connection set through setConnection before any timestamp is converted.
    java.util.Date date = TIMESTAMPTZ.toDate(m_conn, timestamp.toBytes());
    Calendar cal = GregorianCalendar.getInstance();
    cal.setTime(new Date(date.getTime() + getOffsetMinutes(timestamp) * 60000L
        - cal.getTimeZone().getOffset(date.getTime())));
    roundOff(cal);
    return cal;
  }

  /**
   * Get the time zone offset from a timestamp, the String is formated like
   * 04-NOV-03 7:10:21 AM -07:00
   * 
   * @return Time zone offset in numeric value (number of minutes offset from
   *         GMT)
   */
  private int getOffsetMinutes(TIMESTAMPTZ timestamp) throws SQLException
  {
    // -1 marks a missing timestamp; init then leaves the current offset alone and skips the
    // start/end offset check for that side.
    if (timestamp == null)
      return -1;
    String timestampStr = TIMESTAMPTZ.toString(m_conn, timestamp.toBytes());
    // the timezome is whatever in the end of the string starting
    // after the space
    String offsetStr = timestampStr.substring(timestampStr.trim()
        .lastIndexOf(" ") + 1);
    return getOffsetMinutes(offsetStr);
  }

  /**
   * @return String of the form: 2003-09-10 01:30:00 -8:00
   */
  private static String _constructTIMESTAMPTZ(Calendar date, int tzOffset,
      boolean showTimeZone)
  {
    // A missing date gives "", which _createToTIMESTAMPTZStr passes on as "" rather than a SQL
    // call.
    if (date == null)
      return "";

    StringBuffer timestamp = new StringBuffer();

    // Locale.US and a 24-hour pattern keep the text in the form the database format "YYYY-MM-DD
    // HH24:MI:SS" reads, whatever the bean locale.
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    timestamp.append(f.format(date.getTime()));
    if (showTimeZone)
    {
      timestamp.append(" ").append(_getOffsetString(tzOffset));
    }
    return timestamp.toString();
  }

  /**
   * Take the Duration in minutes String And convert and store as hour and
   * minutes
   */
  protected void _saveDuration(String duration)
  {
    m_showDuration = true;
    // Non-numeric text throws NumberFormatException after the duration has already been marked as
    // shown.
    int iDuration = Integer.parseInt(duration);
    setDuration(iDuration);
  }

  public void setDuration(int duration)
  {
    // Splits a minute count, e.g. 135 gives 2 hours and 15 minutes; getDuration gives 135 back.
    m_durationHour = duration / 60;
    m_durationMinute = duration % 60;
  }

  /**
   * Wrap the <code>timestamp</code> string with a
   * "to_timestamp_tz(TIMESTAMPTZ_STR, FORMAT)" string.
   * 
   * @param timestamp
   *          Timestamp string in the format "2003-09-10 01:30:00 -8:00" or
   *          "2003-09-10 01:30:00".
   * @param showTimeZone
   *          If <code>true</code>, show the time zone parts of the timestamp
   * @return Properly formatted timestamp string for the SQL engine.
   */
  private static String _createToTIMESTAMPTZStr(String timestamp,
      boolean showTimeZone)
  {
    if (timestamp != null && !timestamp.equals(""))
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append("to_timestamp_tz(");
      buffer.append("'").append(timestamp).append("', ");
      // The format mask must match what _constructTIMESTAMPTZ wrote: the TZH:TZM part is added
      // only when the offset was appended.
      if (showTimeZone)
      {
        buffer.append("'").append(TZ_DATE_TIME_FORMAT).append(" TZH:TZM'");
      } else
      {
        buffer.append("'").append(TZ_DATE_TIME_FORMAT).append("'");
      }
      buffer.append(")");

      return buffer.toString();
    } else
    {
      return "";
    }
  }

  /**
   * Create a string with the DB SQL for creating a timestamp from a given date
   * and time
   * 
   * @param date
   *          <Calendar> with the date and time
   * @return String with the DB SQL to create the timestamp
   */
  public static String createToTIMESTAMPTZStr(Calendar date, int tzOffset)
  {
    if (date == null)
      return "";

    StringBuffer buffer = new StringBuffer();
    buffer.append("to_timestamp_tz(");
    // -1 means no offset, so both the timestamp text and the format mask leave out the zone part.
    buffer.append("'").append(_constructTIMESTAMPTZ(date, tzOffset, tzOffset != -1))
        .append("', ");
    if (tzOffset != -1)
      buffer.append("'").append(TZ_DATE_TIME_FORMAT).append(" TZH:TZM'");
    else
      buffer.append("'").append(TZ_DATE_TIME_FORMAT).append("'");
    buffer.append(")");

    return buffer.toString();
  }

  /**
   * Converts the input timestamp string to a timestamp with time zone
   * 
   * @param timestamp
   *          String to convert
   * @return TIMESTAMP as TIMESTAMPTZ value
   */
  private TIMESTAMPTZ _convertToTIMESTAMPTZ(String timestamp)
      throws SQLException
  {
    TIMESTAMPTZ timestampTZ = null;
    PreparedStatement stmt = null;
    OracleResultSet result = null;
    try
    {
      stmt = this.m_conn
          .prepareStatement("select to_timestamp_tz(?, '" + TZ_DATE_TIME_FORMAT
              + (m_showTimeZone ? " TZH:TZM" : "") + "') from dual");
      // The text is bound as a parameter and parsed with TZ_DATE_TIME_FORMAT, plus TZH:TZM when
      // the zone is shown; the result is null when no row comes back.
      stmt.setString(1, timestamp.toString());
      result = (OracleResultSet) stmt.executeQuery();
      if (result.next())
        timestampTZ = result.getTIMESTAMPTZ(1);
    } finally
    {
      try
      {
        if (stmt != null)
          stmt.close();
        if (result != null)
          result.close();
      } catch (SQLException ignore)
      {
      }
    }

    return timestampTZ;
  }

  /**
   * Formats an offset in minutes, e.g. +3:20, -3:20 or 0:00
   */
  private static String _getOffsetString(int offsetInMinutes)
  {
    int hour, minute;
    StringBuffer offset = new StringBuffer();

    // Integer division truncates toward zero, so -330 minutes gives hour -5 and minute -30; the
    // minute sign is dropped below and the hour carries it, giving "-5:30".
    hour = offsetInMinutes / 60;
    minute = offsetInMinutes % 60;
    if (minute < 0)
      minute = -minute;

    // A plus sign is written only when the whole hour is positive; negative hours carry their own
    // minus from String.valueOf, and zero hours get no sign, so an offset of -30 minutes becomes
    // "0:30", the same text as +30.
    if (hour > 0)
      offset.append("+");
    offset.append(String.valueOf(hour));
    offset.append(":");
    // Pads single-digit minutes to two places: 5 minutes gives "+1:05", 30 gives "+1:30", 0 gives
    // "+1:00"; the hour is never padded.
    if (minute != 0 && minute >= 10)
      offset.append(String.valueOf(minute));
    else if (minute != 0 && minute < 10)
      offset.append("0" + String.valueOf(minute));
    else
      offset.append("00");
    return offset.toString();
  }

  /**
   * Can be +03:20 or -03:20 or -03, optionally prefixed with "GMT "
   */
  private static int getOffsetMinutes(String offset)
  {
    // Values picked from the time zone dropdown carry the "GMT " prefix produced by s_timeZones
    // and getStartTimeZoneSB, so it is removed before the number is read.
    if (offset.startsWith(s_GMT))
    {
      offset = offset.substring(s_GMT.length());
    }

    // The leading plus is removed before parsing so that the hour text holds only digits or a
    // minus sign.
    if (offset.startsWith("+"))
      offset = offset.substring(1);
    int index = offset.indexOf(":");
    int hour = 0, minute = 0;
    if (index == -1)
      hour = Integer.parseInt(offset);
    else
    {
      hour = Integer.parseInt(offset.substring(0, index));
      minute = Integer.parseInt(offset.substring(index + 1));
      // The minutes take the sign of the hour so that "-03:20" becomes -180 - 20 = -200 rather
      // than -180 + 20; an hour written as "-0" parses to 0 and keeps the minutes positive.
      if (hour < 0)
        minute = -minute;
    }
    // Folds hours into minutes, e.g. "+05:30" gives 5 * 60 + 30 = 330 and "-03" gives -180.
    minute += hour * 60;
    return minute;
  }

  /*
   * Returns one of the repeat interval constants based on frequency
   * 
   * @param frequency
   * 
   * @return intervalConstant
   */
  private int _getFrequencyConstant(String frequency)
  {
    if (frequency == null)
      return 0;
    String[] intervals = _getAllIntervalsSB();

    // A string that matches no localized interval, e.g. one from another locale, returns 0, which
    // is none of the interval constants.
    if (frequency.equals(intervals[5]))
    {
      return YEARLY;
    }
    if (frequency.equals(intervals[4]))
    {
      return MONTHLY;
    }
    if (frequency.equals(intervals[3]))
    {
      return WEEKLY;
    }
    if (frequency.equals(intervals[2]))
    {
      return DAILY;
    }
    if (frequency.equals(intervals[1]))
    {
      return HOURLY;
    }
    if (frequency.equals(intervals[0]))
    {
      return MINUTELY;
    }
    return 0;
  }

  /**
   * Get the interval to be displayed based on the constant
   * 
   * @param interval
   * @return String
   */
  private String _getFrequencyDisplayString(int interval)
  {
    String frequency = "";
    String[] intervals = _getAllIntervalsSB();

    // SECONDLY and unknown constants have no display string and give "".
    switch (interval)
    {
      case YEARLY:
        frequency = intervals[5];
        break;
      case MONTHLY:
        frequency = intervals[4];
        break;
      case WEEKLY:
        frequency = intervals[3];
        break;
      case DAILY:
        frequency = intervals[2];
        break;
      case HOURLY:
        frequency = intervals[1];
        break;
      case MINUTELY:
        frequency = intervals[0];
        break;
    }
    return frequency;
  }

  // Start Duration hour method
  public int getDurationHourSB()
  {
    return m_durationHour;
  }

  public void setDurationHourSB(int durationHour)
  {
    m_durationHour = durationHour;
  }

  // Start Duration minute method
  public int getDurationMinuteSB()
  {
    return m_durationMinute;
  }

  public void setDurationMinuteSB(int durationMinute)
  {
    m_durationMinute = durationMinute;
  }

  // Duration in minute method
  public int getDuration()
  {
    return (m_durationHour * 60) + m_durationMinute;
  }

  public void setDuration(String duration)
  {
    _saveDuration(duration);
  }

  public boolean getShowDurationSB()
  {
    return m_showDuration;
  }

  public void setShowDurationSB(boolean showDuration)
  {
    m_showDuration = showDuration;
  }

  // Show the repeat type in the JSP page
  public boolean getShowOneTimeOnlyRepeatTypeSB()
  {
    return m_showOneTimeOnlyRepeatType;
  }

  /**
   * Hide the "No repeat" option if something else is supposed to be
   * displayed.
   * 
   * @param showOneTimeOnlyRepeatType
   */
  public void setShowOneTimeOnlyRepeatTypeSB(
      boolean showOneTimeOnlyRepeatType)
  {
    m_showOneTimeOnlyRepeatType = showOneTimeOnlyRepeatType;
  }

  // Show the timezone in the JSP page
  public boolean getShowTimeZone()
  {
    return m_showTimeZone;
  }

  /**
   * Hide the timezone if not needed.
   * 
   * @param show
   */
  public void setShowTimeZone(boolean show)
  {
    m_showTimeZone = show;
  }
}
