/*
 * Specializes DaySchedule for days of the month by supplying the tag name, the day attribute, the
 * Calendar field and numeric day names, with 31 day slots by default.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Calendar;

import org.xml.sax.SAXException;

public class MonthSchedule extends DaySchedule
{
  public int getScheduleType()
  {
    return 2;
  }

  static final String TAGNAME = "MonthSchedule";
  static final String ATTR_DAYOFMONTH = "DAY_OF_MONTH";

  static final int DAYS_IN_MONTH = 31;

  public MonthSchedule()
  {
    super(DAYS_IN_MONTH);
  }

  public MonthSchedule(int days)
  {
    super(days);
  }

  String getTagName()
  {
    return TAGNAME;
  }

  String getDayAttrName()
  {
    return ATTR_DAYOFMONTH;
  }

  int getCalendarFieldId()
  {
    return Calendar.DAY_OF_MONTH;
  }

  public String getNameByDay(int day)
  {
    return String.valueOf(day);
  }

  int getDayByName(String s) throws SAXException
  {
    try
    {
      return Integer.parseInt(s);
    }
    catch (NumberFormatException e)
    {
      // A day name that is not a decimal integer, such as "first", is rethrown as a SAXException
      // with the parse message, so the bad value surfaces as an XML parse error.
      throw new SAXException(e.getMessage());
    }
  }
}
