/*
 * Specializes DaySchedule for a seven-day week. It supplies the tag name, the DAY_OF_WEEK
 * attribute name, the Calendar field and the mapping between day numbers and three-letter names.
 * Day numbers run from 1 (SUN) to 7 (SAT), matching the values that Calendar uses for DAY_OF_WEEK.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Calendar;

import org.xml.sax.SAXException;

public class WeekSchedule extends DaySchedule
{
    //
    // Static constants
    //
    static final String TAGNAME                    = "WeekSchedule";
	
    //
    // Private Static constants
    //
    private static final String ATTR_DAYOFWEEK     = "DAY_OF_WEEK";
    private static final int DAYS_IN_WEEK = 7;

    //
    // Private static instance variables
    //
    private static String[] DAY_OF_WEEK = {"SUN","MON","TUE","WED","THU","FRI","SAT"};

    //
    // Methods
    //

    public WeekSchedule()
    {
        super(DAYS_IN_WEEK);
    }

    /**
     * Return the schedule type
     *
     * @return the schedule identifier
     */
    public int getScheduleType() 
    {
        return 1;
    }

    String getDayAttrName()
    {
        return ATTR_DAYOFWEEK;
       
    }

    String getTagName()
    {
        return TAGNAME;
    }


    int getCalendarFieldId()
    {
        return Calendar.DAY_OF_WEEK;
    }

    String getNameByDay(int day)
    {
        // Day numbers are 1-based: 1 maps to "SUN" and 7 to "SAT". Any value outside 1..7 throws
        // ArrayIndexOutOfBoundsException.
        return DAY_OF_WEEK[day-1];
    }

    int getDayByName(String dayName) throws SAXException
    {
        for (int i = 0; i < DAYS_IN_WEEK; i++)
        {
            // Matching ignores case, so "mon" returns 2; a name that matches no entry ends in a
            // SAXException.
            if (DAY_OF_WEEK[i].equalsIgnoreCase(dayName))
            {
                return i+1;
            }
        }
        throw new SAXException("not valid day: " + dayName);
    }
}
