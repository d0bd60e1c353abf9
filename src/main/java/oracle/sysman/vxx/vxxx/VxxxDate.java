package oracle.sysman.vxx.vxxx;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.sysman.vxx.VxxTimeStamp;

/**
 * Times as the management server keeps them: a VxxTimeStamp holds the GMT time in milliseconds
 * and the local zone's offset from GMT in milliseconds (daylight saving included).
 */
public final class VxxxDate
{
  private VxxxDate()
  {
  }

  public static VxxTimeStamp getCurrentGMTTimeStamp()
  {
    long now = System.currentTimeMillis();
    // The offset is taken at the same instant, so it includes any daylight saving in force then.
    return new VxxTimeStamp(now, TimeZone.getDefault().getOffset(now));
  }

  /** The offset of zone from GMT now, daylight saving included, in milliseconds. */
  public static int getDSTTimeZoneOffset(TimeZone zone)
  {
    return zone.getOffset(System.currentTimeMillis());
  }

  /** A calendar at the time of stamp, in the zone it was taken in. */
  public static Calendar getCalendar(VxxTimeStamp stamp)
  {
    // The zone is built from the fixed offset alone and has no daylight rules; the fields show the
    // local time when the stamp was taken.
    Calendar c = Calendar.getInstance(new SimpleTimeZone(stamp.TimeZone, "GMT"));
    c.setTime(new Date(stamp.TimeStamp));
    return c;
  }

  public static String getDateString(Date date)
  {
    return getDateString(date, DateFormat.getDateTimeInstance());
  }

  public static String getDateString(Date date, DateFormat format)
  {
    return format.format(date);
  }

  /** An elapsed time in milliseconds as "d days hh:mm:ss". */
  public static String formatElapsedTime(long millis)
  {
    // For example, 90061000 ms gives "1 day 01:01:01"; under a day gives only hh:mm:ss.
    long s = millis / 1000;
    long days = s / 86400;
    s %= 86400;
    String hms = new java.util.Formatter().format("%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60).toString();
    return days > 0 ? days + (days == 1 ? " day " : " days ") + hms : hms;
  }
}
