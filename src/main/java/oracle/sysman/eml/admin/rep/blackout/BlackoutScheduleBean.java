/*
 * Holds a blackout schedule on top of ScheduleBean and turns it into page data. The state is the
 * start date, a duration given as a minute count or as an end date, a repeat type, and the
 * selected days: weekdays, days of the month, and month/day pairs in a year. The constructor sets
 * the defaults: a start rounded to a quarter hour, a duration end one hour later, an indefinite
 * duration and a one-time repeat. toDataObject reads this state through the SB getters and builds
 * the choice lists, the checkbox rows, the year rows and the localized repeat text from
 * getRepeatIntervalDef. Resource bundles are looked up by class name, and each class is loaded
 * once into a static field. The year selection is two parallel lists that must stay the same
 * length.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Schedule bean for blackouts. It holds the blackout schedule and
 * populates the page data from it. It extends
 * the {@link oracle.sysman.emSDK.sch.ScheduleBean} class.
 */
public class BlackoutScheduleBean extends ScheduleBean 
implements Cloneable
{
  /**
   * Repeat type values stored through setRepeatTypeSB and sent as option values; BY_MINUTES to
   * BY_WEEKS are interval types that all share frequency code 2.
   */
  public static final String BY_MINUTES = "byMinutes";

  public static final String BY_HOURS = "byHours";

  public static final String BY_DAYS = "byDays";

  public static final String BY_WEEKS = "byWeeks";

  public static final String BY_WEEK_DAYS = "byWeekDays";

  public static final String MONTHLY = "byMonth";

  public static final String YEARLY = "byYear";

  /**
   * Duration type values: no end, a minute count from the start, or an explicit end date held in
   * m_durEndDate.
   */
  public static final String INDEF_DURATION = "indef_duration";

  public static final String INTERVAL_DURATION = "interval_duration";

  public static final String END_DATE_DURATION = "end_date_duration";

  /**
   * Checkbox names are built from these prefixes plus a day index, for example dayOfWeek0 to
   * dayOfWeek6, and dayOfMonth0 to dayOfMonth30 or dayOfMonth-1.
   */
  public static final String DAY_OF_WEEK_PREFIX = "dayOfWeek";
  
  public static final String DAY_OF_MONTH_PREFIX = "dayOfMonth";

  /**
   * The constructor overwrites this initial value with INDEF_DURATION.
   */
  private String m_durationType = INTERVAL_DURATION;

  /**
   * End of each blackout occurrence when the duration is given by end date; the SB hour, minute
   * and AM/PM accessors work on it in place, so they need it to be non-null.
   */
  private Calendar m_durEndDate;

  /**
   * Maps an Integer weekday index (0 is Monday, up to 6) to a Boolean; a missing key reads as not
   * selected.
   */
  private HashMap m_daysOfWeek = new HashMap(7);

  /**
   * Maps Integer day indexes 0 to 30 (days 1 to 31) and -1 (last day of month) to a Boolean.
   */
  private HashMap m_daysOfMonth = new HashMap(33);

  /**
   * Month of each yearly date as a Calendar.MONTH value (0 is January), at the same position as
   * its day in m_dayOfDaysInYear.
   */
  private ArrayList m_monthOfDaysInYear = new ArrayList();

  /**
   * Day of each yearly date, 1-based, with -1 meaning the last day; it pairs by index with
   * m_monthOfDaysInYear.
   */
  private ArrayList m_dayOfDaysInYear = new ArrayList();

  /**
   * The duration end default is derived from the start date, so the start must be set first; a
   * duration of 0 together with INDEF_DURATION means no fixed length.
   */
  public BlackoutScheduleBean()
  {
    super();
    setUseLocaleDateFormat(true);
    _setDefaultStartTime();
    _setDefaultDurEndTime();
    setDuration(0);
    setDurationTypeSB(INDEF_DURATION);
    setRepeatTypeSB("oneTimeOnly");
    setRepeatCountSB(5);
  }

  /**
   * Formats the start with the locale date format from getDateFormat; returns null when no start
   * date is set.
   */
  public String getStartDateSB()
  {
    Calendar startDate = getStartDate();

    if (startDate == null)
    {
      return null;
    }
    return getDateFormat().format(startDate.getTime());
  }
  
  /**
   * Same formatting for the duration end date, which is null when none has been set.
   */
  public String getDurEndDateSB()
  {
    Calendar durEndDate = getDurEndDate();

    if (durEndDate == null)
    {
      return null;
    }

    return getDateFormat().format(durEndDate.getTime());
  }

  /**
   * Formats the repeat-until end date, or returns null when there is none.
   */
  public String getEndDateSB()
  {
    Calendar endDate = getEndDate();

    if (endDate == null)
    {
      return null;
    }

    return getDateFormat().format(endDate.getTime());
  }

  /**
   * Matches in any letter case, so "AM" and "pm" are both accepted; any other value, including
   * null, throws IllegalArgumentException.
   */
  protected int getCalendarAMPM(String stringAMPM)
  {
    if ("am".equalsIgnoreCase(stringAMPM))
      return Calendar.AM;

    if ("pm".equalsIgnoreCase(stringAMPM))
      return Calendar.PM;

    throw new IllegalArgumentException("Invalid String value for AM/PM: " +
        stringAMPM);

  }

  /**
   * Inverse of getCalendarAMPM, returning lower-case "am" or "pm".
   */
  protected String getAMPMStringValue(int calendarAMPM)
  {
    if (calendarAMPM == Calendar.AM)
      return "am";
    if (calendarAMPM == Calendar.PM)
      return "pm";

    throw new IllegalArgumentException("Invalid Calendar value for AM/PM: " +
        calendarAMPM);
  }

  protected void _setDefaultStartTime()
  {
    Calendar cal = GregorianCalendar.getInstance();

    // Rounding up to the next or second-next 15th minute 
    cal.set(cal.MILLISECOND, 0);
    cal.set(cal.SECOND, 0);

    // The start always lands 10 to 24 minutes ahead: minute 3 gives 3 % 15 = 3, below 6, so 3 + 12
    // = 15; minute 7 gives 7, not below 6, so 7 + 8 + 15 = 30.
    int min = cal.get(cal.MINUTE);
    int minAwayFrom15 = min % 15;

    if (minAwayFrom15 < 6)
    {
      min += (15 - minAwayFrom15);
    }
    else
    {
      min += ((15 - minAwayFrom15) + 15);
    }

    // A sum of 60 or more, as with minute 50 giving 60, relies on the lenient Calendar rolling
    // over to the next hour.
    cal.set(cal.MINUTE, min);

    setStartDate(cal);
  }

  /**
   * Public entry point so callers can reset the start to the rounded default.
   */
  public void setDefaultStartTime()
  {
    _setDefaultStartTime();
  }

  public void setDefaultDurEndTime()
  {
    _setDefaultDurEndTime();
  }

  /**
   * Cloning keeps the start Calendar from being moved by the one-hour add; when there is no start,
   * the end date is left as it was.
   */
  protected void _setDefaultDurEndTime()
  {
    Calendar cal = getStartDate();

    if (cal != null)
    {
      Calendar newCal = (Calendar)cal.clone();
      newCal.add(Calendar.HOUR, 1);

      setDurEndDate(newCal);
    }
  }

  /**
   * Returns the explicit end for END_DATE_DURATION, or the start plus the duration in minutes for
   * INTERVAL_DURATION, for example 10:00 plus 90 gives 11:30. INDEF_DURATION and any other type
   * return null.
   */
  public Calendar getCalculatedDurEndDate()
  {
    String durationType = getDurationTypeSB();
    Calendar durEndDateCal = null;
    // Duration is specified by an end date
    if (END_DATE_DURATION.equals(durationType))
    {
      durEndDateCal = getDurEndDate(); // this should not be null

      // Duration is specified as an interval
    }
    else if (INTERVAL_DURATION.equals(durationType))
    {
      Calendar cal = getStartDate(); // this should not be null
      int duration = getDuration();
      // A missing start, or a duration of 0 or -1, has no computable end, so null is returned.
      if (cal == null || duration == 0 || duration == -1)
      {
        return null;
      }

      Date startDate = cal.getTime();
      // The cast to long keeps duration * 60000 from overflowing int, which would happen above
      // about 35791 minutes.
      Date calEndDate = new Date(startDate.getTime() + (((long)duration) * 60 * 1000));

      durEndDateCal = Calendar.getInstance();
      durEndDateCal.setTime(calEndDate);
    }

    return durEndDateCal;
  }

  /**
   * Maps the repeat type to a frequency code: 1 one-time, 2 any interval type, 4 weekdays, 5
   * monthly, 6 yearly, and -1 for an unknown or null type.
   */
  public int getFrequencyCode()
  {
    String repeatType = getRepeatTypeSB();
    int repeatCode = -1;

    if ("oneTimeOnly".equals(repeatType))
      repeatCode = 1;
    else if (BY_MINUTES.equals(repeatType) || BY_HOURS.equals(repeatType) ||
        BY_DAYS.equals(repeatType) || BY_WEEKS.equals(repeatType))
      repeatCode = 2;
    else if (BY_WEEK_DAYS.equals(repeatType))
      repeatCode = 4;
    else if (MONTHLY.equals(repeatType))
      repeatCode = 5;
    else if (YEARLY.equals(repeatType))
      repeatCode = 6;

    return repeatCode;
  }

  /**
   * Inverse of getFrequencyCode. For code 2 the unit is recovered from the current repeat count,
   * read as minutes: 20160 gives 2 weeks, 2880 gives 2 days, 120 gives 2 hours, and 45 stays at 45
   * minutes. An unknown code leaves the repeat type unchanged.
   */
  public void setFrequencyCode(int repeatCode)
  {
    if (repeatCode == 1)
      setRepeatTypeSB("oneTimeOnly");
    else if (repeatCode == 2)
    {
      int repeatCount = getRepeatCountSB();
      setRepeatTypeSB(BY_MINUTES); // setting the default value

      // Weeks are tested before days because every whole number of weeks is also a whole number of
      // days.
      if ((repeatCount % (24 * 60 * 7)) == 0)
      {
        setRepeatCountSB(repeatCount / (24 * 60 * 7));
        setRepeatTypeSB(BY_WEEKS);
      }
      else if ((repeatCount % (24 * 60)) == 0)
      {
        setRepeatCountSB(repeatCount / (24 * 60));
        setRepeatTypeSB(BY_DAYS);
      }
      else if (repeatCount >= 60)
      {
        setRepeatCountSB(repeatCount / 60);
        setRepeatTypeSB(BY_HOURS);
      }
    }
    else if (repeatCode == 4)
      setRepeatTypeSB(BY_WEEK_DAYS);
    else if (repeatCode == 5)
      setRepeatTypeSB(MONTHLY);
    else if (repeatCode == 6)
      setRepeatTypeSB(YEARLY);
  }

  /**
   * Builds the localized sentence that describes the repeat setting. It uses the blackout bundle's
   * patterns and the SDK bundle's unit words, and returns null when the repeat type matches none
   * of the known values.
   */
  public String getRepeatIntervalDef()
  {
    ResourceBundle brb = ResourceBundle.getBundle(
      (blackoutResourceBundleClass == null ? 
        (blackoutResourceBundleClass=loadClass("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) 
        : blackoutResourceBundleClass).getName(), getLocale());

    ResourceBundle srb = ResourceBundle.getBundle(
      (sdkUiMsgClass == null ? 
        (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
        : sdkUiMsgClass).getName(), getLocale());

    String repeatDefStr = null;
    String repeatType = getRepeatTypeSB();

    if ("oneTimeOnly".equals(repeatType))
    {
      repeatDefStr = srb.getString("DO_NOT_REPEAT"); 
    }
    else if (BY_MINUTES.equals(repeatType) || BY_HOURS.equals(repeatType) ||
             BY_DAYS.equals(repeatType) || BY_WEEKS.equals(repeatType))
    {
      int intervalCount = getRepeatCountSB();
      String intervalTypeStr = null;
      
      if (BY_WEEKS.equals(repeatType))
        intervalTypeStr = srb.getString("WEEKS");
      else if (BY_DAYS.equals(repeatType))
        intervalTypeStr = srb.getString("DAYS");
      else if (BY_HOURS.equals(repeatType))
        intervalTypeStr = srb.getString("HOURS");
      else
        intervalTypeStr = srb.getString("MINUTES"); // this is by minutes!!!

      // The count and the localized unit fill the two arguments of the REPEAT_INTERVAL_DEF
      // pattern.
      repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_DEF"), 
                                          new Object[]{new Integer(intervalCount), intervalTypeStr}); 
    }
    else if (BY_WEEK_DAYS.equals(repeatType))
    {
      StringBuffer dayList = new StringBuffer();

      Calendar cal = Calendar.getInstance();
      // Starting on Monday matches the weekday index used by m_daysOfWeek, where 0 is Monday; each
      // loop step then moves one day forward.
      cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

      SimpleDateFormat sdf = new SimpleDateFormat("EEEEEE", getLocale());
      sdf.setCalendar(cal);

      int i, counter=0;

      // Index 0 is Monday
      for (i=0; i < 7; i++)
      {
        if (getDayOfTheWeekSelected(i))
        {
          if (counter != 0)
            dayList.append(", ");
          
          dayList.append(sdf.format(cal.getTime()));
          counter++;
        }

        cal.add(Calendar.DAY_OF_WEEK, 1);
      }

      repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_WEEK_DEF"), new Object[]{dayList.toString()});
    }
    else if (MONTHLY.equals(repeatType))
    {
      StringBuffer monthList = new StringBuffer();
      int i, counter=0;
      
      // Indexes 0 to 30 are shown as days 1 to 31, and the last-day entry (-1) is appended after
      // them; for example, selections 0, 14 and -1 give "1, 15, " followed by the LAST text.
      for (i=0; i < 31; i++)
      {
        if (getDayOfTheMonthSelected(i))
        {
          if (counter != 0)
            monthList.append(", ");
          
          monthList.append((i+1)+"");
          counter++;
        }
      }

      if (getDayOfTheMonthSelected(-1))
      {
        if (counter != 0)
          monthList.append(", ");
          
        monthList.append(srb.getString("LAST"));
      }

      repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_MONTH_DEF"), new Object[]{monthList.toString()});
    }
    else if (YEARLY.equals(repeatType))
    {
      StringBuffer yearList = new StringBuffer();

      ArrayList monthsOfDaysInYear = getMonthsOfDaysOfYear();
      ArrayList daysOfDaysInYear = getDaysOfDaysOfYear();
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.MONTH, Calendar.JANUARY);
      // Pinning the day to 1 means that setting any month later cannot roll over into the next
      // month, as it would when 31 is set on a 30-day month.
      cal.set(Calendar.DAY_OF_MONTH, 1);

      SimpleDateFormat sdf = new SimpleDateFormat("MMMMM", getLocale());
      sdf.setCalendar(cal);

      // The loop is sized by the month list, so the day list must hold at least as many entries.
      int size = monthsOfDaysInYear.size();

      for (int i=0; i < size; i++)
      {
        Integer sMonth = (Integer)monthsOfDaysInYear.get(i);
        Integer sDay = (Integer)daysOfDaysInYear.get(i);
        String dayStr = sDay.toString();

        // -1 is shown as the localized LAST word instead of a number.
        if (sDay.intValue() == -1)
          dayStr = srb.getString("LAST");

        if (i != 0)
          yearList.append(", ");
        
        cal.set(Calendar.MONTH, sMonth.intValue());
        yearList.append(sdf.format(cal.getTime()) + " " + dayStr);
      }

      repeatDefStr = MessageFormat.format(brb.getString("REPEAT_INTERVAL_YEAR_DEF"), new Object[]{yearList.toString()});
    }

    return repeatDefStr;
  }

  /**
   * Writes the whole schedule into data under the keys the page reads: start fields, duration
   * fields, duration end fields, repeat choices, day checkbox rows, yearly date rows, the repeat
   * description, and repeat-until fields. Each group that depends on a date is written only when
   * that date is set.
   */
  public void toDataObject(HttpServletRequest request, 
                           DictionaryData data)
  {
    // Setting the schedule or blackout type
    data.put("startType", getScheduleTypeSB());
    Calendar startDateCal = getStartDate();
    Date startDate = null;

    if (startDateCal != null)
      startDate = startDateCal.getTime();

    // Start date related stuff
    if (startDate != null)
    {
      data.put("sTime", getStartAmPmSB());
      data.put("sHourSel", getStartHourSB());
      data.put("sMinSel", getStartMinuteSB());

      data.put("sDate", getStartDateSB());
      // The view text is formatted by NLSUtil from the servlet context and request, while sDate
      // uses the bean's own date format.
      data.put("sDateView", NLSUtil.getFormattedDate(request.getSession().getServletContext(),request,startDate));
    }

    // Duration stuff
    data.put("durationType", getDurationTypeSB());

    int duration = getDuration();

    // Duration fields are written only for a positive minute count; the hour and minute parts come
    // from the base class getters.
    if (duration > 0)
    {
      data.put("min", Boolean.TRUE);

      int durHrs = getDurationHourSB();
      int durMins = getDurationMinuteSB();

      data.put("durationHour", durHrs+"");
      data.put("durationHourView", durHrs+"");
      data.put("durationMin", durMins+"");
      data.put("durationMinView", durMins+"");

      // Set the duration view text
      String durViewStr = null;

      ResourceBundle brb = ResourceBundle.getBundle(
        (blackoutResourceBundleClass == null ? 
          (blackoutResourceBundleClass=loadClass("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) 
          : blackoutResourceBundleClass).getName(), getLocale());

      // The message is chosen by which part is zero: 2h 0m uses DUR_HOURS_DESC, 0h 45m uses
      // DUR_MINUTES_DESC, and 1h 30m uses DURATION_DESC with both numbers.
      if (durMins == 0)
      {
        durViewStr =  MessageFormat.format(brb.getString("DUR_HOURS_DESC"), new Object[]{new Integer(durHrs)});
      }
      else if (durHrs == 0)
      {
        durViewStr = MessageFormat.format(brb.getString("DUR_MINUTES_DESC"), new Object[]{new Integer(durMins)});
      }
      else
      {
        durViewStr =  MessageFormat.format(brb.getString("DURATION_DESC"), new Object[]{new Integer(durHrs), 
                                                                                        new Integer(durMins)});
      }

      data.put("durationView", durViewStr);
    }

    Calendar durEndDateCal = getDurEndDate();
    Date durEndDate = null;

    if (durEndDateCal != null)
      durEndDate = durEndDateCal.getTime();

    if (durEndDate != null)
    {
      // eday is the duration end day
      data.put("eDate", getDurEndDateSB());
      data.put("eDateView", NLSUtil.getFormattedDate(request.getSession().getServletContext(),request,durEndDate));
      data.put("eTime", getDurEndAmPmSB());
      data.put("eHourSel", getDurEndHourSB()+"");
      data.put("eMinSel", getDurEndMinuteSB()+"");
    }

    // Repeat stuff
    data.put("repeatType", getRepeatTypeSB());
    data.put("showRepeatUntil", getShowRepeatUntilSB() ? Boolean.TRUE : Boolean.FALSE);
    data.put("showRepeatUntilTime", getShowRepeatUntilTimeSB() ? Boolean.TRUE : Boolean.FALSE);
    data.put("repeatUntilType", getRepeatUntilTypeSB());

    // Labels and values come from separate arrays that are read index by index, so both methods
    // must list the types in the same order.
    String[] repeatChoiceText = getRepeatChoicesSB();
    String[] repeatChoiceValues = getRepeatChoiceValuesSB();
    GenDataObjectList repeatChoices = new GenDataObjectList(false);
    DictionaryData newData = null;

    for (int i=0; i < repeatChoiceText.length; i++)
    {
      newData = new DictionaryData();
      newData.put("text", repeatChoiceText[i]);
      newData.put("value", repeatChoiceValues[i]);
      repeatChoices.addItem(newData);
    }

    data.put("repeatChoices", repeatChoices);

    // The second list is the same set without the one-time choice.
    repeatChoiceText = getRepeatOnlyChoicesSB();
    repeatChoiceValues = getRepeatOnlyChoiceValuesSB();
    repeatChoices = new GenDataObjectList(false);
    newData = null;

    for (int i=0; i < repeatChoiceText.length; i++)
    {
      newData = new DictionaryData();
      newData.put("text", repeatChoiceText[i]);
      newData.put("value", repeatChoiceValues[i]);
      repeatChoices.addItem(newData);
    }

    data.put("repeatOnlyChoices", repeatChoices);

    data.put("intervalCount", getRepeatCountSB() + "");
    data.put("daysOfWeek", getDaysOfWeekSB());
    data.put("firstWeekOfMonth", getFirstWeekOfMonthSB());
    data.put("secondWeekOfMonth", getSecondWeekOfMonthSB());
    data.put("thirdWeekOfMonth", getThirdWeekOfMonthSB());
    data.put("fourthWeekOfMonth", getFourthWeekOfMonthSB());
    data.put("fifthWeekOfMonth", getFifthWeekOfMonthSB());

    GenDataObjectList daysInYearList = new GenDataObjectList();
    ArrayList monthsOfDaysInYear = getMonthsOfDaysOfYear();
    ArrayList daysOfDaysInYear = getDaysOfDaysOfYear();
    int i=0;
    int msize = monthsOfDaysInYear.size();
    int dsize = daysOfDaysInYear.size();

    // A mismatch between the two parallel year lists is treated as an internal error instead of
    // pairing the wrong months and days.
    if (msize != dsize)
      throw new IllegalStateException("Months and Days part of Days in year are not matching. Internal error");

    GenDataObjectList monthChoices = getMonthChoices();

    for (; i < msize; i++)
    {
      Integer sMonth = (Integer)monthsOfDaysInYear.get(i);
      Integer sDay = (Integer)daysOfDaysInYear.get(i);

      // A null entry is skipped, but i still advances, so the MONTH and REMOVE IDs keep the list
      // positions. Two entries give rows MONTH0 and MONTH1, and the blank row then gets MONTH2.
      if (sMonth == null || sDay == null)
        continue;

      newData = new DictionaryData();
      newData.put("monthInYear", sMonth.toString());
      newData.put("dayInMonth", sDay.toString());
      newData.put("monthID", "MONTH" + i);
      newData.put("removeDateID", "REMOVE" + i);
      newData.put("monthChoices", monthChoices);
      newData.put("dayChoices", getDayChoices(sMonth));

      daysInYearList.addItem(newData);
    }
    
    // Put in an empty row as the last one of the dates in the year row
    newData = new DictionaryData();
    // The blank row uses index msize, month and day "-1", and getDayChoices(-1), which yields a
    // single option with empty text and the value "-99".
    newData.put("removeDateID", "REMOVE" + i);
    newData.put("monthID", "MONTH" + i);
    newData.put("monthInYear", "-1");
    newData.put("dayInMonth", "-1");
    newData.put("monthChoices", monthChoices);
    newData.put("dayChoices", getDayChoices(-1));

    daysInYearList.addItem(newData);

    data.put("dayInYearRow", daysInYearList);

    // When the repeat type is unknown the description is null and the key is left unset.
    String repeatTypeViewStr = getRepeatIntervalDef();

    if (repeatTypeViewStr != null)
      data.put("repeatIntervalDef", repeatTypeViewStr);

    // Repeat until stuff
    Calendar endDateCal = getEndDate();
    Date endDate = null;

    if (endDateCal != null)
      endDate = endDateCal.getTime();

    if (endDate != null)
    {
      // reday is the end day
      data.put("reDate", getEndDateSB());
      data.put("reDateView", NLSUtil.getFormattedDate(request.getSession().getServletContext(),request,endDate));
      data.put("reTime", getEndAmPmSB());
      data.put("reHourSel", getEndHourSB()+"");
      data.put("reMinSel", getEndMinuteSB()+"");
    }

    data.put("dateTip", getDateTip());
  }
  
  /**
   * The first option is a prompt with value "-1", followed by the twelve localized month names
   * with values "0" to "11" (Calendar.MONTH numbers).
   */
  private GenDataObjectList getMonthChoices()
  {
    GenDataObjectList monthChoices = new GenDataObjectList(false);
    ResourceBundle srb = ResourceBundle.getBundle(
      (sdkUiMsgClass == null ? 
        (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
        : sdkUiMsgClass).getName(), getLocale());

    String[] months = getMonthsOfYearSB();
    String[] monthValues = getMonthsOfYearValuesSB();
    int i;
    DictionaryData newData = new DictionaryData();
    newData.put("text", srb.getString("SELECT_MONTH_PROMPT")); 
    newData.put("value", "-1");
    monthChoices.addItem(newData);
    
    for (i=0; i < months.length; i++)
    {
      newData = new DictionaryData();
      newData.put("text", months[i]);
      newData.put("value", monthValues[i]);
      monthChoices.addItem(newData);
    }
    
    return monthChoices;
  }

  /**
   * Pairs the labels and values for the given month by index; month -1 gives the single blank
   * option used for the empty year row.
   */
  private GenDataObjectList getDayChoices(int month)
  {
    GenDataObjectList dayChoices = new GenDataObjectList(false);
    String[] days = getDaysInMonthSB(month);
    String[] dayValues = getDaysInMonthValuesSB(month);
    DictionaryData newData = null;

    for (int i=0; i < days.length; i++)
    {
      newData = new DictionaryData();
      newData.put("text", days[i]);
      newData.put("value", dayValues[i]);
      dayChoices.addItem(newData);
    }
    
    return dayChoices;
  }

  /**
   * Smallest gap in days between selected weekdays, counted around the week; see
   * getMinDaysDifference.
   */
  int getMinDaysDifferenceInWeek()
  {
    return getMinDaysDifference(true);
  }


  int getMinDaysDifferenceInMonth()
  {
    return getMinDaysDifference(false);
  }

  /**
   * Smallest non-zero gap in days between any two yearly dates, with both placed in 2003 (not a
   * leap year). February with -1 is treated as the 28th. Returns -1 when there are fewer than two
   * dates or all of them fall on the same day; for example, January 1 and January 15 give 14.
   */
  int getMinDaysDiffForDaysInYear()
  {
    int difference = -1;

    ArrayList months = getMonthsOfDaysOfYear();
    ArrayList days = getDaysOfDaysOfYear();
    int size = months.size();

    // outer loop to go through the first date
    for (int i=0; i < size-1; i++)
    {
      int month = ((Integer)months.get(i)).intValue();
      int day = ((Integer)days.get(i)).intValue();

      if (month == Calendar.FEBRUARY && day == -1)
        day = 28;

      Calendar firstDateCal = Calendar.getInstance();
      firstDateCal.set(Calendar.MONTH, month);
      firstDateCal.set(Calendar.DAY_OF_MONTH, day);
      firstDateCal.set(Calendar.YEAR, 2003); // set any year

      Date firstDate = firstDateCal.getTime();

      // inner loop to go through the second date
      for (int j=i+1; j < size; j++)
      {
        int month2 = ((Integer)months.get(j)).intValue();
        int day2 = ((Integer)days.get(j)).intValue();

        if (month2 == Calendar.FEBRUARY && day2 == -1)
          day2 = 28;

        Calendar secondDateCal = Calendar.getInstance();
        secondDateCal.set(Calendar.MONTH, month2);
        secondDateCal.set(Calendar.DAY_OF_MONTH, day2);
        secondDateCal.set(Calendar.YEAR, 2003); // set any year
      
        Date secondDate = secondDateCal.getTime();

        // Both Calendars keep the current time of day, so dividing by the milliseconds in a day
        // turns their distance into a whole count of days.
        long diff =
          (secondDate.getTime()/(24*60*60*1000)) - (firstDate.getTime()/(24*60*60*1000));

        // Taking abs value
        if (diff < 0)
          diff *= -1;

        int daysDiff = (int)diff;

        // Zero gaps from duplicate dates are ignored, so duplicates do not make the minimum 0.
        if (daysDiff != 0 && (difference == -1 || daysDiff < difference))
        {
          difference = daysDiff;
        }
      }
    }
    
    return difference;
  }

  /**
   * For each selected index, walks forward with wraparound to the next selected index and keeps
   * the smallest step count. With Monday (0) and Thursday (3) selected, 0 to 3 takes 3 steps and 3
   * to 0 takes 4, so the result is 3. With nothing selected the result is -1. Month mode cycles
   * over indexes 0 to 30 and does not consider the last-day entry.
   */
  private int getMinDaysDifference(boolean isWeek)
  {
    int difference = -1;

    int index = (isWeek) ? 7 : 31;

    for (int i=0; i < index; i++)
    {
      boolean isSelected = (isWeek ? getDayOfTheWeekSelected(i) : getDayOfTheMonthSelected(i));

      if (isSelected)
      {
        // Starting at the cycle length means a lone selection, whose walk returns to itself
        // without a match, reports 7 or 31.
        if (difference == -1)
          difference = index;

        // next day index, wrapping around
        int j = (i + 1 > index - 1 ? (i + 1) % index : i + 1);

        int newDifference = 0;

        while (true)
        {
          boolean nextSelected = ( isWeek ? getDayOfTheWeekSelected(j) :
                                            getDayOfTheMonthSelected(j) );

          newDifference++;

          if (nextSelected)
          {
            if (difference == -1 || newDifference < difference)
              difference = newDifference;

            break;
          }
          else
          {
            j = (j + 1 > index - 1 ? (j + 1) % index : j + 1);

            // Reaching the starting index ends the walk without updating difference.
            if (j == i)
              break;
          }
        }
      }
    }

    return difference;
  }

  /**
   * True for every repeat type except one-time, including null or unknown types.
   */
  public boolean getShowRepeatUntilSB()
  {
    String repeatType = getRepeatTypeSB();

    if ("oneTimeOnly".equals(repeatType))
      return false;

    return true;
  }

  /**
   * The repeat-until time applies only to the four interval types.
   */
  public boolean getShowRepeatUntilTimeSB()
  {
    String repeatType = getRepeatTypeSB();

    if (BY_MINUTES.equals(repeatType) || BY_HOURS.equals(repeatType) ||
        BY_DAYS.equals(repeatType) || BY_WEEKS.equals(repeatType))
      return true;

    return false;
  }

  public String getDurationTypeSB()
  {
    return m_durationType;
  }

  public void setDurationTypeSB(String durationType)
  {
    m_durationType = durationType;
  }

  public Calendar getDurEndDate()
  {
    return m_durEndDate;
  }

  /**
   * The Calendar is stored as given, not copied, so in-place changes made later, such as
   * setDurEndAmPmSB and setDurEndDateSB, also reach the caller's object.
   */
  public void setDurEndDate(Calendar cal)
  {
    m_durEndDate = cal;
    roundOff(m_durEndDate);
  }

  /**
   * Only the year, month and day are taken from the parsed text, so the stored time of day is
   * kept. A ParseException from parseDate propagates, and m_durEndDate must already exist.
   */
  public void setDurEndDateSB(String date) throws ParseException
  {
    Calendar cal = new GregorianCalendar();
    cal.setTime(parseDate(date));

    m_durEndDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    m_durEndDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    m_durEndDate.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Calendar.HOUR is the 12-hour field (0 to 11); AM/PM is kept apart in getDurEndAmPmSB.
   */
  public String getDurEndHourSB()
  {
    return getCalendarField(m_durEndDate, Calendar.HOUR);
  }

  public void setDurEndHourSB(String hour)
  {
    setCalendarField(m_durEndDate, Calendar.HOUR, hour);
  }

  public String getDurEndMinuteSB()
  {
    return getCalendarField(m_durEndDate, Calendar.MINUTE);
  }

  public void setDurEndMinuteSB(String minute)
  {
    setCalendarField(m_durEndDate, Calendar.MINUTE, minute);
  }

  // returns values as "am" or "pm"
  public String getDurEndAmPmSB()
  {
    return getAMPMStringValue(m_durEndDate.get(Calendar.AM_PM));
  }

  // expects values as "am" or "pm"
  public void setDurEndAmPmSB(String value)
  {
    // Values other than "am" or "pm", in any letter case, throw IllegalArgumentException from
    // getCalendarAMPM.
    m_durEndDate.set(Calendar.AM_PM, getCalendarAMPM(value));
  }

  public String[] getRepeatChoicesSB()
  {
    // Labels are index-aligned with getRepeatChoiceValuesSB; the WEEKLY label pairs with
    // BY_WEEK_DAYS, the selected-weekdays type.
    String[] intervals = new String[8];
    ResourceBundle bundle = ResourceBundle.getBundle(
      (sdkUiMsgClass == null ? 
        (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
        : sdkUiMsgClass).getName(), getLocale());


    intervals[0] = bundle.getString("DO_NOT_REPEAT");

    intervals[1] = bundle.getString("BY_MINUTES");
    intervals[2] = bundle.getString("BY_HOURS");
    intervals[3] = bundle.getString("BY_DAYS");
    intervals[4] = bundle.getString("BY_WEEKS");
    intervals[5] = bundle.getString("WEEKLY");
    intervals[6] = bundle.getString("MONTHLY");
    intervals[7] = bundle.getString("YEARLY");
    return intervals;
  }

  public String[] getRepeatChoiceValuesSB()
  {
    String[] intervals = new String[8];
    intervals[0] = "oneTimeOnly";
    intervals[1] = BY_MINUTES;
    intervals[2] = BY_HOURS;
    intervals[3] = BY_DAYS;
    intervals[4] = BY_WEEKS;
    intervals[5] = BY_WEEK_DAYS;
    intervals[6] = MONTHLY;
    intervals[7] = YEARLY;
    return intervals;
  }

  public String[] getRepeatOnlyChoicesSB()
  {
    // Same labels without the one-time entry, aligned with getRepeatOnlyChoiceValuesSB.
    String[] intervals = new String[7];
    ResourceBundle bundle = ResourceBundle.getBundle(
      (sdkUiMsgClass == null ? 
        (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
        : sdkUiMsgClass).getName(), getLocale());

    intervals[0] = bundle.getString("BY_MINUTES");
    intervals[1] = bundle.getString("BY_HOURS");
    intervals[2] = bundle.getString("BY_DAYS");
    intervals[3] = bundle.getString("BY_WEEKS");
    intervals[4] = bundle.getString("WEEKLY");
    intervals[5] = bundle.getString("MONTHLY");
    intervals[6] = bundle.getString("YEARLY");
    return intervals;
  }

  public String[] getRepeatOnlyChoiceValuesSB()
  {
    String[] intervals = new String[7];
    intervals[0] = BY_MINUTES;
    intervals[1] = BY_HOURS;
    intervals[2] = BY_DAYS;
    intervals[3] = BY_WEEKS;
    intervals[4] = BY_WEEK_DAYS;
    intervals[5] = MONTHLY;
    intervals[6] = YEARLY;
    return intervals;
  }

  public DataObjectList getDaysOfWeekSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;

    // Set 2nd day of the week as  Monday   
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    
    SimpleDateFormat sdf = new SimpleDateFormat("EEEEEE", getLocale());
    sdf.setCalendar(cal);
    
    // Each row's name, dayOfWeek plus i, matches the key i in m_daysOfWeek, so the row for Monday
    // is dayOfWeek0.
    for (int i=0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", sdf.format(cal.getTime()));
      cal.add(Calendar.DAY_OF_WEEK, 1);
      days[i].put("name", DAY_OF_WEEK_PREFIX+i);
      days[i].put("checked", (getDayOfTheWeekSelected(i) ? Boolean.TRUE : Boolean.FALSE));
    }
    
    return new ArrayDataSet(days);
  }

  public HashMap getDaysOfTheWeek()
  {
    return m_daysOfWeek;
  }

  /**
   * Both true and false are stored, so clearing a day keeps an explicit false key.
   */
  public void setDayOfTheWeek(int day, boolean selected)
  {
    if (day < 0 || day > 6)
      throw new IllegalArgumentException("Illegal day value - has to between 0-6");

    m_daysOfWeek.put(new Integer(day), (selected ? Boolean.TRUE : Boolean.FALSE));
  }
  
  public boolean getDayOfTheWeekSelected(int day)
  {
    Boolean selValue = (Boolean)m_daysOfWeek.get(new Integer(day));
    
    if (selValue == null)
      return false;
    
    return selValue.booleanValue();
  }

  public DataObjectList getFirstWeekOfMonthSB()
  {
    // Indexes 0 to 6 are labeled 1 to 7; the other week rows shift the same way by 7, 14 and 21.
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;
    
    for (int i=0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (i+1)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+i);
      days[i].put("checked", (getDayOfTheMonthSelected(i) ? Boolean.TRUE : Boolean.FALSE));
    }
    
    return new ArrayDataSet(days);
  }

  public DataObjectList getSecondWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;
    
    for (int i=0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (8+i)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+7));
      days[i].put("checked", (getDayOfTheMonthSelected(i+7) ? Boolean.TRUE : Boolean.FALSE));
    }
    
    return new ArrayDataSet(days);
  }

  public DataObjectList getThirdWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;
    
    for (int i=0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (15+i)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+14));
      days[i].put("checked", (getDayOfTheMonthSelected(i+14) ? Boolean.TRUE : Boolean.FALSE));
    }
    
    return new ArrayDataSet(days);
  }
  
  public DataObjectList getFourthWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;
    
    for (int i=0; i < 7; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (22+i)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+21));
      days[i].put("checked", (getDayOfTheMonthSelected(i+21) ? Boolean.TRUE : Boolean.FALSE));
    }
    
    return new ArrayDataSet(days);
  }

  public DataObjectList getFifthWeekOfMonthSB()
  {
    DictionaryData[] days = new DictionaryData[7];
    DictionaryData newData = null;
    
    // Only days 29 to 31 (indexes 28 to 30) exist in this row.
    for (int i=0; i < 3; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("text", (29+i)+"");
      days[i].put("name", DAY_OF_MONTH_PREFIX+(i+28));
      days[i].put("checked", (getDayOfTheMonthSelected(i+28) ? Boolean.TRUE : Boolean.FALSE));
    }

    // Placeholders at positions 3 to 5 are marked not rendered, so the row stays seven cells wide
    // and the last-day box falls in the final column.
    for (int i=3; i < 6; i++)
    {
      days[i] = new DictionaryData();
      days[i].put("rendered", "false");
    }

    ResourceBundle bundle = ResourceBundle.getBundle(
      (sdkUiMsgClass == null ? 
        (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
        : sdkUiMsgClass).getName(), getLocale());

    days[6] = new DictionaryData();
    days[6].put("text", bundle.getString("LAST"));
    // Named dayOfMonth-1 to match the -1 key in m_daysOfMonth.
    days[6].put("name", DAY_OF_MONTH_PREFIX + "-1");
    days[6].put("checked", (getDayOfTheMonthSelected(-1) ? Boolean.TRUE : Boolean.FALSE));
    
    return new ArrayDataSet(days);
  }

  public HashMap getDaysOfTheMonth()
  {
    return m_daysOfMonth;
  }

  // day number -1 means the "Last" day of the month
  public void setDayOfTheMonth(int day, boolean selected)
  {
    if (day < -1 || day > 30)
      throw new IllegalArgumentException("Illegal day value - has to between -1-30");

    m_daysOfMonth.put(new Integer(day), (selected ? Boolean.TRUE : Boolean.FALSE));
  }
  
  public boolean getDayOfTheMonthSelected(int day)
  {
    Boolean selValue = (Boolean)m_daysOfMonth.get(new Integer(day));
    
    if (selValue == null)
      return false;
    
    return selValue.booleanValue();
  }

  public ArrayList getMonthsOfDaysOfYear()
  {
    return m_monthOfDaysInYear;
  }

  /**
   * The list is stored as given; it must end up the same length as the day list, or toDataObject
   * throws.
   */
  public void setMonthsOfDaysOfYear(ArrayList months)
  {
    m_monthOfDaysInYear = months;
  }

  public ArrayList getDaysOfDaysOfYear()
  {
    return m_dayOfDaysInYear;
  }

  public void setDaysOfDaysOfYear(ArrayList days)
  {
    m_dayOfDaysInYear = days;
  }

  public String[] getMonthsOfYearSB()
  {
    String[] months = new String[12];

    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.MONTH, Calendar.JANUARY);

    SimpleDateFormat sdf = new SimpleDateFormat("MMMMM", getLocale());
    sdf.setCalendar(cal);

    // add clamps the day of month, so 31 January plus one month gives the end of February, and
    // each step still lands in the next month.
    for (int i=0; i < 12; i++)
    {
      months[i] = sdf.format(cal.getTime());
      cal.add(Calendar.MONTH, 1);
    }

    return months;
  }

  public String[] getMonthsOfYearValuesSB()
  {
    String[] months = new String[12];

    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.MONTH, Calendar.JANUARY);

    for (int i=0; i < 12; i++)
    {
      // Yields "0" to "11", the Calendar.MONTH numbers that getDaysInMonthSB and the year lists
      // use.
      months[i] = cal.get(Calendar.MONTH) + "";
      cal.add(Calendar.MONTH, 1);
    }

    return months;
  }

  public String[] getDaysInMonthSB(int month)
  {
    String[] days = null;

    // Month -1 is the blank year row and gets a single empty label.
    if (month == -1)
    {
      days = new String[1];

      ResourceBundle bundle = ResourceBundle.getBundle(
        (sdkUiMsgClass == null ? 
          (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
          : sdkUiMsgClass).getName(), getLocale());

      days[0] = "";
    }
    else if (month != Calendar.FEBRUARY)
    {
      int numDays = 0;

      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.MONTH, month);
      cal.set(Calendar.DAY_OF_MONTH, 1);
      
      int currentMonth = month;

      // Counts the days of the month in the current year by stepping from day 1 until the month
      // changes; April gives 30 labels, "1" to "30".
      while (currentMonth == month)
      {
        numDays ++;
        cal.add(Calendar.DAY_OF_MONTH, 1);
        currentMonth = cal.get(Calendar.MONTH);
      }

      days = new String[numDays];

      for (int i=0; i < numDays; i++)
      {
        days[i] = (i+1) +"";
      }
    }
    else
    {
      // February always lists 1 to 28 plus the LAST label, so February 29 appears only as the
      // last-day choice.
      days = new String[29];

      for (int i=0; i < 28; i++)
      {
        days[i] = (i+1) +"";
      }

      ResourceBundle bundle = ResourceBundle.getBundle(
        (sdkUiMsgClass == null ? 
          (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) 
          : sdkUiMsgClass).getName(), getLocale());

      days[28] = bundle.getString("LAST");
    }

    return days;
  }

  public String[] getDaysInMonthValuesSB(int month)
  {
    String[] days = null;

    // Values line up with getDaysInMonthSB: "-99" for the blank row, day numbers otherwise, and
    // "-1" for February's last day.
    if (month == -1)
    {
      days = new String[1];

      days[0] = "-99";
    }
    else if (month != Calendar.FEBRUARY)
    {
      int numDays = 0;

      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.MONTH, month);
      cal.set(Calendar.DAY_OF_MONTH, 1);
      
      int currentMonth = month;

      while (currentMonth == month)
      {
        numDays ++;
        cal.add(Calendar.DAY_OF_MONTH, 1);
        currentMonth = cal.get(Calendar.MONTH);
      }

      days = new String[numDays];

      for (int i=0; i < numDays; i++)
      {
        days[i] = (i+1) +"";
      }
    }
    else
    {
      days = new String[29];

      for (int i=0; i < 28; i++)
      {
        days[i] = (i+1) +"";
      }

      days[28] = "-1";
    }

    return days;
  }

  /**
   * This utility method can be used by other schedule beans to get the
   * Calendar object given the different components from user input.
   */
  Calendar getDate(String dateString, int hours, int minutes, String ampm)
  {
    // Returns null both for a null string and for text that parseDate cannot read.
    if (dateString == null) return null;

    Date startTS = null;

    try
    {
      startTS = parseDate(dateString);
    }
    catch (ParseException e)
    {
      startTS = null;
    }

    if (startTS == null) return null;

    Calendar newCal = Calendar.getInstance();
    newCal.setTime(startTS);

    // Calendar.HOUR runs from 0 to 11, so hour 12 maps to 0; 12 with "pm" becomes noon and 12 with
    // "am" becomes midnight.
    if (hours == 12)
      hours = 0;

    newCal.set(Calendar.HOUR, hours);
    newCal.set(Calendar.MINUTE, minutes);
    // An AM/PM value other than "am" or "pm" throws IllegalArgumentException, which is not caught
    // here.
    newCal.set(Calendar.AM_PM, getCalendarAMPM(ampm));

    return newCal;
  }

  public Object clone()
  {
    // Only the duration end date is replaced with a copy here, so the clone's end-time setters do
    // not change this bean's Calendar; the day maps and year lists are not touched by this method.
    BlackoutScheduleBean bean = (BlackoutScheduleBean)super.clone();
    
    if (m_durEndDate != null)
      bean.m_durEndDate = (Calendar)m_durEndDate.clone();

    return bean;
  }

  /**
   * Filled on first use by the bundle lookups so that each class is loaded only once.
   */
  static Class blackoutResourceBundleClass; 
  static Class sdkUiMsgClass;

  /**
   * Turns the checked ClassNotFoundException into an Error, so the bundle lookups need no throws
   * clause.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
