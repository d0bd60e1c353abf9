package oracle.sysman.emSDK.emd.dtd;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the base class for classes like MonthSchedule and WeekSchedule.
 * This class implements a day based schedule where a day can be set to be
 * part of schedule and then this schedule information is converted to a
 * XML structure.
 */
abstract public class DaySchedule implements XmlPrintable, Scheduleable,
    XmlParseable, Cloneable
{
    // array of boolean, corresponds to the each day of the Schedule
    // true==day is part of schedule
    boolean[] m_days;

    // represents the last day of Week / Month
    public static String LAST = "LAST";
    /**
     * Set only through setScheduleOnLastDay; when true, the last actual day of the current week or
     * month matches in getNextTime even if its m_days slot is false.
     */
    private boolean      m_bLastDay = false;

    /**
     * Create the Schedule
     * 
     * @param dayNumber
     *            Number of days in this schedule (ex: 7 for week schedule)
     */
    public DaySchedule(int dayNumber)
    {
        // Slot i holds day i+1, so day 1 maps to index 0 and the last day to dayNumber-1.
        m_days = new boolean[dayNumber];
        resetAllDay();
    }

    /**
     * Get all the days off the schedule
     * 
     */
    public void resetAllDay()
    {
        for (int i = 0; i < m_days.length; i++)
        {
            m_days[i] = false;
        }
        m_bLastDay = false;
    }

    /**
     * Checks if a day is valid for this schedule
     * 
     * @param day
     *      1..Max number of days in schedule
     * @throws SAXException
     */
    public void isValidDay(int day) throws SAXException
    {
        if (day < 1 || day > m_days.length)
        {
            throw new SAXException("Invalid day: " + day);
        }
    }

    /**
     * Set a day as or off part of the schedule
     * 
     * @param day
     *      1..Max number of days in schedule
     * @param bSchedule
     *      true-->day is part of schedule
     * @throws SAXException
     */
    public void setScheduleOnDay(int day, boolean bSchedule) throws SAXException
    {
        isValidDay(day);
        // Days are 1-based, so the slot is day - 1; isValidDay above keeps the index in range.
        m_days[day - 1] = bSchedule;
    }

    /**
     * Checks if a day is part of the schedule
     * 
     * @param day
     *      1..Max number of days in schedule
     * @return
     *      true-->day is part of schedule
     * @throws SAXException
     */
    public boolean isScheduleOnDay(int day) throws SAXException
    {
        isValidDay(day);
        return m_days[day - 1];
    }

    /**
     *  Get all the day in the internal structure for this schedule
     */
    public boolean[] getSchedule()
    {
        return m_days;
    }

    /*
     * All concrete classes should implement the abstract methods for following
     * Examples --> MonthName,WeekName --> The name for the day to be used as
     * XML Attr ==> DAYS, TAG ==>Correspoding tag name for the schedule Field
     * from Calender for each Day ==> example
     * calendar.get(Calender.DAY_OF_MONTH) for Month schedule
     */
    abstract String getDayAttrName();

    abstract String getTagName();

    /**
     * Name of day between 1-Max number of days
     */
    abstract String getNameByDay(int day);

    /**
     * method to get the corresponding number (1-Max) for a day specified as a
     * string
     * 
     * @param dayName
     * @throws SAXException
     */
    abstract int getDayByName(String dayName) throws SAXException;

    /**
     * method which returns for each subclass, the corresponding field from
     * Calendar class to be used for getting the correct field like DAY_OF_MONTH
     * for a Month schedule.
     * This will be used for list all dates and get next schedule etc.
     */
    abstract int getCalendarFieldId();

    /**
     * Lists the selected day names in ascending order, then LAST, joined by commas with no spaces.
     * Example: days 1 and 3 plus the last-day flag give "name1,name3,LAST". With nothing selected
     * the result is empty.
     */
    public String daysToString()
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < m_days.length; i++)
        {
            if (m_days[i])
            {
                if (s.length() > 0)
                {
                    s.append(',');
                }
                s.append(getNameByDay(i + 1));
            }
        }
        if (m_bLastDay)
        {
            if (s.length() > 0)
            {
                s.append(',');
            }
            s.append(LAST);
        }
        return s.toString();
    }

    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.print('<');
        pw.print(getTagName());
        pw.printAttr(getDayAttrName(), daysToString());
        pw.println("/>");
    }

    /**
     * This method gets the first valid date in schedule from a specified date
     * (startTime). In case the startTime is 0 it uses now; in case it occurs
     * before now, the time of day of startTime is moved to now's day.
     * And from this startTime checks the next valid date in sequence
     * 
     * @param now
     *      reference date
     * @param startTime
     * 			This is the time that gets the start time
     * @return The First Date (long) which is a valid date in the schedule
     */
    public long getFirstTime(long startTime, long now)
    {
        if (startTime == 0)
        {
            startTime = now;
        }

        // A start in the past keeps its time of day but is moved onto now's date, so the search
        // starts from today rather than from an old date.
        if (startTime < now)
        {
            // set the day to now's day , and get the time diff
            startTime = Schedule.getTime(new Date(now), new Date(startTime));
        }
        // get the next valid if startTime is before now
        // making sure that if now and startTime are on same day, you don't
        // get today
        return (startTime < now ? getNextTime(startTime, true) : getNextTime(
                startTime, false));
    }

    /**
     * This method gets the next valid day in schedule from a specified date
     * (lastTime), this is the next day in schedule after lastTime
     * Example: once a day, it returns lastTime + 1
     * 
     * @param lastTime
     *      reference date, returned time will be after this time
     * @return
     *      The next Date (long) which is a valid day in the schedule after
     *      lastTime
     */
    public long getNextTime(long lastTime)
    {
        return getNextTime(lastTime, true);
    }

    /**
     * With bNext false the start day itself may match; with true the search starts on the
     * following day. The time of day is kept on every step.
     */
    private long getNextTime(long startTime, boolean bNext)
    {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new Date(startTime));

        // Get the next value from dateTime 
        if (bNext)
        {
            // get the next date if needed
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Read days one at a time until a match is found
        // Two full periods plus one day, so a day that some periods lack (such as the 31st) is still reached.
        for (int i = 0; i < 2 * m_days.length + 1; i++)
        {
            // The field value is 1-based, so day - 1 below indexes m_days; the subclass field must
            // never exceed m_days.length.
            int day = cal.get(getCalendarFieldId());
            // LAST is matched against the real length of the current period, so a 30-day month
            // matches on day 30.
            if ((m_bLastDay && cal.getActualMaximum(getCalendarFieldId()) == day)
                    || m_days[day - 1])
            {
                // Found day match, found the next value, so return
                break;
            }
            // Steps one calendar day whatever field the subclass uses, so week and month schedules
            // both move day by day.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        return cal.getTime().getTime();
    }

    /**
     * This message sets the schedule on the days specified. Days must be comma
     * separated
     * and must be names accepted by {@link #getDayByName}, or LAST.
     * A null or empty list is rejected.
     * 
     * @param days
     *            The list of comma separated list of days to set on.
     */
    public void setScheduleOnDays(String days) throws SAXException
    {
        // reset the schedule for all the days
        resetAllDay();

        if (days == null)
        {
            throw new SAXException("Invalid day schedule, can't be null");
        }
        boolean bHasSchedule = false;
        StringTokenizer s = new StringTokenizer(days, ",");
        while (s.hasMoreElements())
        {
            String strDay = s.nextToken();
            // A string holding only commas yields no tokens, so bHasSchedule stays false and the
            // input is rejected below.
            if (strDay == null)
            {
                continue;
            }
            bHasSchedule = true;
            // check if this is LAST : i.e last days of month or week
            if (strDay.trim().equals(LAST))
            {
                setScheduleOnLastDay(true);
                continue;
            }

            // get the corresponding integer day
            int day = getDayByName(strDay.trim());

            // set the schedule on that day
            setScheduleOnDay(day, true);
        }
        if (!bHasSchedule)
        {
            throw new SAXException("Invalid Schedule: " + days);
        }
    }

    /**
     * Initialize the correct schedule from the Attributes passed by the XML
     * SAX parser
     */
    public void init(Attributes attribs) throws SAXException
    {
        // A missing attribute gives null, which setScheduleOnDays rejects.
        setScheduleOnDays(attribs.getValue(getDayAttrName()));
    }

    /**
     * Clone the current object
     */
    public Object clone() throws CloneNotSupportedException
    {
        DaySchedule d = (DaySchedule) super.clone();
        // Fresh array so the clone and the original do not share day flags.
        d.m_days = new boolean[m_days.length];
        System.arraycopy(m_days, 0, d.m_days, 0, m_days.length);
        return d;
    }

    /**
     * Set the Schedule on last Day of week or Month
     * 
     * @param bInSchedule
     */
    public void setScheduleOnLastDay(boolean bInSchedule)
    {
        this.m_bLastDay = bInSchedule;
    }

    /**
     * Get if the last day of month or week is part of schedule
     */
    public boolean isScheduleOnLastDay()
    {
        return this.m_bLastDay;
    }

    /**
     * Compares only the day flags and the LAST flag, so two different subclasses with equal-length
     * arrays and equal flags count as equal.
     */
    public boolean equals(Object obj)
    {
        if (obj != null && obj instanceof DaySchedule)
        {
            DaySchedule s = (DaySchedule) obj;
            if (this.m_bLastDay != s.m_bLastDay)
            {
                return false;
            }
            if (this.m_days.length != s.m_days.length)
            {
                return false;
            }
            for (int i = 0; i < this.m_days.length; i++)
            {
                if (this.m_days[i] != s.m_days[i])
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
