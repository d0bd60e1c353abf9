/*
 * A day schedule of type DAYOFYEAR. Its days are numbered 1 to 366 and are matched against the
 * calendar's DAY_OF_YEAR field. The day names it reads and writes are the decimal numbers
 * themselves.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Calendar;

import org.xml.sax.SAXException;

/**
 * Yearly schedule keyed by day of year, 1 to 366, using numeric day names.
 */
public class YearSchedule extends DaySchedule
{
    static final String TAGNAME = "YearSchedule";
    static final String ATTR_DAYOFYEAR = "DAY_OF_YEAR";

    /**
     * 366 rather than 365, so that the last day of a leap year also has a number.
     */
    static final int DAYS_IN_YEAR = 366;

    public YearSchedule()
    {
        super(DAYS_IN_YEAR);
    }

    public int getScheduleType()
    {
        return Schedule.DAYOFYEAR;
    }

    String getTagName()
    {
        return TAGNAME;
    }

    String getDayAttrName()
    {
        return ATTR_DAYOFYEAR;
    }

    int getCalendarFieldId()
    {
        return Calendar.DAY_OF_YEAR;
    }

    public String getNameByDay(int day)
    {
        return String.valueOf(day);
    }

    /**
     * A name that is not a number, such as "Mon" or "12a", becomes a SAXException carrying the
     * parse error's message; this method does no range check.
     */
    int getDayByName(String s) throws SAXException
    {
        try
        {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException e)
        {
            throw new SAXException(e.getMessage());
        }
    }
}
