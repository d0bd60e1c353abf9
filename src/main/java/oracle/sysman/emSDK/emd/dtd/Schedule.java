/*
 * Holds one schedule read from a Schedule XML element and computes its run times from it. The
 * schedule has optional start and end date/time strings, an optional recurrence (a Scheduleable)
 * and an optional Duration. init reads the attributes and converts the start and end into epoch
 * milliseconds through getTime, where 0 means no bound. The recurrence and the duration are
 * attached afterwards through setScheduleable and setDuration. getFirstTime and getNextTime ask
 * the recurrence for a time and then check it against the end bound, and printXml writes the same
 * attributes and child elements back out.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Schedule implements XmlParseable, Cloneable, XmlPrintable
{
  private static final Category m_log = Category.getInstance("emd.scheduler");

  public static final String TAGNAME = "Schedule";

  public static final int ONCE = -1;
  public static final int INTERVAL = 0;
  public static final int DAYOFWEEK = 1;
  public static final int DAYOFMONTH = 2;
  public static final int DAYOFYEAR = 3;
  public static final int SKIP = 4;

  private static final String ATTR_START_DATE = "START_DATE";
  private static final String ATTR_START_TIME = "START_TIME";
  private static final String ATTR_END_DATE = "END_DATE";
  private static final String ATTR_END_TIME = "END_TIME";
  private static final String ATTR_OFFSET_TYPE = "OFFSET_TYPE";

  private static final String ATTRV_NO = "NO";
  private static final String ATTRV_RANDOM = "RANDOM";
  private static final String ATTRV_INCREMENTAL = "INCREMENTAL";

  private String m_strStartDate;
  private String m_strStartTime;
  private String m_strEndDate;
  private String m_strEndTime;
  private String m_offsetType = ATTRV_RANDOM;
  /**
   * Epoch milliseconds of the start and end bounds, where 0 means the bound was not given; getTime
   * returns 0 when both date and time strings are null.
   */
  private long   m_effectiveFrom = 0;
  private long   m_effectiveTo = 0;

  private Scheduleable m_scheduleable = null;

  private String m_parseError = null;

  /**
   * Appends each new message directly to the earlier ones with no separator, so several errors
   * come back from getParseError as one string.
   */
  void setParseError(String err)
  {
    if(m_parseError == null)
      m_parseError = err;
    else
      m_parseError = m_parseError + err;
  }
  public String getParseError()
  {
    return m_parseError;
  }

  private Duration m_duration = null;

  public String getStartDateStr()
  {
    return (m_strStartDate == null)? "": m_strStartDate;
  }

  public String getStartTimeStr()
  {
    return (m_strStartTime == null)? "": m_strStartTime;
  }

  public String getEndDateStr()
  {
    return (m_strEndDate == null)? "": m_strEndDate;
  }

  public String getEndTimeStr()
  {
    return (m_strEndTime == null)? "": m_strEndTime;
  }

  public Duration getDuration()
  {
    return m_duration;
  }

  /**
   * Turns blank or whitespace-only strings into null and leaves everything else as it is; only the
   * end date and time pass through it.
   */
  private String NVL(String s)
  {
    return (s != null && s.trim().length() == 0)? null: s;
  }

  /**
   * Unlike setEndDateTime, the strings are stored without blank-to-null normalisation, and the
   * parsed epoch value replaces m_effectiveFrom.
   */
  public void setStartDateTime(String strDate, String strTime) throws ParseException
  {
    m_strStartDate = strDate;
    m_strStartTime = strTime;
    m_effectiveFrom = getTime(m_strStartDate, m_strStartTime);
  }

  public void setEndDateTime(String strDate, String strTime) throws ParseException
  {
    m_strEndDate = NVL(strDate);
    m_strEndTime = NVL(strTime);
    m_effectiveTo = getTime(m_strEndDate, m_strEndTime);
  }

  /**
   * The ambiguity check applies only while no recurrence is attached yet. A schedule with both a
   * start and an end is therefore rejected only if its Duration arrives before any recurrence
   * element.
   */
  public void setDuration(Duration duration) throws SAXException
  {
    if(duration != null && m_scheduleable == null
      && (m_strStartDate != null || m_strStartTime != null)
      && (m_strEndDate != null || m_strEndTime != null))
    {
      throw new SAXException("Ambigous:  can't have START, END, DURATION at same time");
    }
    m_duration = duration;
  }

  public long getTime(String strDate, String strTime) throws ParseException
  {
    // Both parts absent yields 0, the marker that getFirstTime, getNextTime and the end checks
    // read as "no bound".
    if(strDate == null && strTime == null)
      return 0;

    Date datePart = DateTimeParser.parseDate(strDate);
    Date timePart = DateTimeParser.parseTime(strTime);
    return getTime(datePart, timePart);
  }

  /**
   * Takes the calendar day from datePart and the time of day from timePart, both in the default
   * time zone, and uses the current time for a part that is null. For example, a time part of
   * 14:30:05.250 replaces the hour, minute, second and millisecond of the date part's day, and its
   * own date is ignored.
   */
  public static long getTime(Date datePart, Date timePart)
  {
    if(datePart == null)
      datePart = new Date(ScheduleComputer.getCurTime());
    if(timePart == null)
      timePart = new Date(ScheduleComputer.getCurTime());

    Calendar cal = GregorianCalendar.getInstance();
    cal.setTime(datePart);

    Calendar timeCal = GregorianCalendar.getInstance();
    timeCal.setTime(timePart);
    cal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
    cal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
    cal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
    cal.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
    return cal.getTime().getTime();
  }

  public void init(Attributes attribs) throws SAXException
  {
    try {
      setStartDateTime( attribs.getValue(ATTR_START_DATE)
                      , attribs.getValue(ATTR_START_TIME));
      setEndDateTime( attribs.getValue(ATTR_END_DATE)
                    , attribs.getValue(ATTR_END_TIME));
    } catch(ParseException e) {
      // Only the parse message is kept; the ParseException itself is not chained into the
      // SAXException.
      throw new SAXException(e.getMessage());
    }

    // A missing attribute and RANDOM both leave m_offsetType null, so the field's RANDOM default
    // does not survive init, and getOffsetType returns null in either case. Any other value must
    // be INCREMENTAL or NO, in any letter case.
    m_offsetType = attribs.getValue(ATTR_OFFSET_TYPE);

    if(m_offsetType != null)
    {
      if(m_offsetType.equalsIgnoreCase(ATTRV_RANDOM))
        m_offsetType = null;
      else if(!(m_offsetType.equalsIgnoreCase(ATTRV_INCREMENTAL)
              || m_offsetType.equalsIgnoreCase(ATTRV_NO))
            )
      {
        throw new SAXException("invalid offset_type: " + m_offsetType);
      }
    }
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_START_DATE, m_strStartDate);
    pw.printAttr(ATTR_START_TIME, m_strStartTime);
    pw.printAttr(ATTR_END_DATE, m_strEndDate);
    pw.printAttr(ATTR_END_TIME, m_strEndTime);

    // attr OFFSET_TYPE is optional
    if(m_offsetType != null && !m_offsetType.equalsIgnoreCase(ATTRV_RANDOM))
      pw.printAttr(ATTR_OFFSET_TYPE, m_offsetType);
    pw.println('>');

    pw.indentIn();
    // The child elements come out in this order: the recurrence first, then the duration.
    pw.printXml((XmlPrintable)m_scheduleable);
    pw.printXml(m_duration);
    pw.indentOut();

    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  public void setScheduleable(Scheduleable sche)
  {
    m_scheduleable = sche;
  }

  public Scheduleable getScheduleable()
  {
    return m_scheduleable;
  }

  public void setOffsetType(String offsetType)
  {
    m_offsetType = offsetType;
  }

  public String getOffsetType()
  {
    return m_offsetType;
  }

  /**
   * super.clone copies the fields shallowly; the string fields are immutable, so sharing them is
   * harmless. Only DaySchedule and TimeUnit recurrences get their own copy, and any other kind,
   * such as the shared SkipSchedule instance, stays the same object in the clone.
   */
  public Object clone() throws CloneNotSupportedException
  {
    Schedule sch = (Schedule)super.clone();

    if(m_scheduleable != null)
    {
      if(m_scheduleable instanceof DaySchedule)
        sch.m_scheduleable = (Scheduleable)((DaySchedule)m_scheduleable).clone();
      if(m_scheduleable instanceof TimeUnit)
        sch.m_scheduleable = (Scheduleable)((TimeUnit)m_scheduleable).clone();
    }

    if(m_duration != null)
      sch.m_duration = (Duration)m_duration.clone();

    return sch;
  }

  public int getScheduleType()
  {
    // A schedule with no recurrence runs a single time.
    if(this.m_scheduleable == null)
      return ONCE;

    return m_scheduleable.getScheduleType();
  }

  public boolean equals(Object obj)
  {
    if(obj == null || !(obj instanceof Schedule))
      return false;

    Schedule s = (Schedule)obj;
    // Equality covers the four date/time strings, the duration and the recurrence. It does not
    // cover the offset type or the computed effective times.
    return
           ObjUtil.equals(m_strStartDate, s.m_strStartDate)
        && ObjUtil.equals(m_strStartTime, s.m_strStartTime)
        && ObjUtil.equals(m_strEndDate, s.m_strEndDate)
        && ObjUtil.equals(m_strEndTime, s.m_strEndTime)
        && ObjUtil.equals(m_duration, s.m_duration)
        && ObjUtil.equals(m_scheduleable, s.m_scheduleable)
  ;}

  public boolean isImmediateSchedule()
  {
    // Immediate means no start date and no start time were given, so getFirstTime falls back to
    // now when there is no recurrence.
    if((getStartDateStr()).length() == 0 && (getStartTimeStr()).length() == 0)
      return true;
    else
      return false;
  }

  public long getFirstTime(long now) throws ScheduleExpiredException
  {
    long startTime;
    if(m_scheduleable != null)
    {
      // The recurrence receives m_effectiveFrom, which may be 0 when no start was given, together
      // with now, and it picks the first run.
      startTime = m_scheduleable.getFirstTime(this.m_effectiveFrom, now);
    }
    else
    {
      startTime = (m_effectiveFrom == 0)? now: m_effectiveFrom;
    }

    // For example, with an end of 1000 and a first time of 1500 from the recurrence, this throws;
    // a first time exactly equal to the end is still returned.
    if(m_effectiveTo != 0 && startTime > m_effectiveTo)
    {
      throw new ScheduleExpiredException("Schedule already expired at: "
        + DateTimeParser.formatTime(m_effectiveTo)
        + ", now is: " + DateTimeParser.formatTime(now));
    }

    return startTime;
  }

  public long getNextTime(long lastTime)
    throws ScheduleExpiredException
  {
    // A one-time schedule has no next run, so the caller must stop after the first.
    if(m_scheduleable == null)
      throw new ScheduleExpiredException("Once Schedule ended");

    long retTime = m_scheduleable.getNextTime(lastTime);

    // When the next time reaches the end bound but the last run was still before it, the end
    // bound itself is returned as the final run time.
    if(m_effectiveTo != 0 && retTime >= m_effectiveTo)
    {
      // For example, with an end of 5000 and a last run at 4000, a next time of 6000 is cut back
      // to 5000. The following call, with lastTime 5000, throws.
      if(lastTime >= m_effectiveTo)
      {
        throw new ScheduleExpiredException("Schedule already expired at: "
          + DateTimeParser.formatTime(m_effectiveTo));
      }
      else
      {
        retTime = m_effectiveTo;
      }
    }

    return retTime;
  }

  public long getDurationInMilliSecond()
  {
    // The duration's seconds converted to milliseconds, or 0 when there is no Duration child.
    if(m_duration == null)
      return 0;
    else
      return m_duration.getLengthInSec() * 1000;
  }

  public long getEffectiveTo()
  {
    return m_effectiveTo;
  }

  public long getEffectiveFrom()
  {
    return m_effectiveFrom;
  }

  public static String getDateString(Date date) {
	    Calendar cal = GregorianCalendar.getInstance();
	    int year = 0;
	    int month = 0;
	    int day = 0;
	    StringBuffer dateBuffer = new StringBuffer("");
	    cal.setTime(date);
	    year = cal.get(Calendar.YEAR);
	    month = cal.get(Calendar.MONTH);
	    day = cal.get(Calendar.DAY_OF_MONTH);
	    // Calendar months count from 0, hence the +1. The fields are not zero-padded, so a
	    // single-digit month or day prints as one digit.
	    dateBuffer.append(year).append("-").append(month+1).append("-").append(day);
	    return dateBuffer.toString();
	  }


  public static String getTimeString(Date date)
  {
    Calendar cal = GregorianCalendar.getInstance();
    
    int hour = 0;
    int minutes = 0;
    int seconds = 0;
    StringBuffer timeBufer = new StringBuffer("");
    
    cal.setTime(date);
    hour = cal.get(Calendar.HOUR_OF_DAY);
    minutes = cal.get(Calendar.MINUTE);
    seconds = cal.get(Calendar.SECOND);
    
    // Uses the 24-hour clock with no zero padding; for example, seven seconds after 09:05 prints
    // as 9:5:7.
    timeBufer.append(hour).append(":").append(minutes).append(":").append(seconds);

    return timeBufer.toString();
  }
}
