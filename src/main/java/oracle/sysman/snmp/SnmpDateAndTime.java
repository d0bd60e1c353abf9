/*
 * Treats an SNMP octet string as a DateAndTime of 8 or 11 bytes. The layout is a big-endian year
 * in two bytes, then month, day, hour, minute, second and tenths of a second; the long form adds a
 * '+' or '-' sign with hours and minutes from UTC. isDateAndTime checks those field ranges, while
 * the constructors accept any content of the right length. toBytes and fromBytes convert between
 * this layout and a Calendar, and toBytes always produces the 11-byte form with the calendar's own
 * offset.
 */
package oracle.sysman.snmp;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class SnmpDateAndTime
  extends SnmpOString
{

  private static final int SNMP_DAT_MIN_SIZE = 8;

  private static final int SNMP_DAT_MAX_SIZE = 11;


  public static boolean isDateAndTime(SnmpOString ostr)
  {
    // Returns false for null, for other lengths and for any field out of range; seconds may reach
    // 60 and the offset hours 13.
    if (ostr == null)
      return false;

    byte[] rawDat = ostr.getBytes();
    if ((rawDat.length != SNMP_DAT_MIN_SIZE) &&
        (rawDat.length != SNMP_DAT_MAX_SIZE))
      return false;

    int tmp = rawDat[0] & 0xFF;
    tmp <<= 8;
    tmp |= (rawDat[1] & 0xFF);
    if ((tmp < 0) || (tmp > 65536))
      return false;
    tmp = rawDat[2] & 0xFF;
    if ((tmp < 1) || (tmp > 12))
      return false;
    tmp = rawDat[3] & 0xFF;
    if ((tmp < 1) || (tmp > 31))
      return false;
    tmp = rawDat[4] & 0xFF;
    if ((tmp < 0) || (tmp > 23))
      return false;
    tmp = rawDat[5] & 0xFF;
    if ((tmp < 0) || (tmp > 59))
      return false;
    tmp = rawDat[6] & 0xFF;
    if ((tmp < 0) || (tmp > 60))
      return false;
    tmp = rawDat[7] & 0xFF;
    if ((tmp < 0) || (tmp > 9))
      return false;
    if (rawDat.length == SNMP_DAT_MAX_SIZE)
    {
      tmp = rawDat[8] & 0xFF;
      // 0x2D and 0x2B are the ASCII '-' and '+'.
      if ((tmp != 0x2D) && (tmp != 0x2B))
        return false;
      tmp = rawDat[9] & 0xFF;
      if ((tmp < 0) || (tmp > 13))
        return false;
      tmp = rawDat[10] & 0xFF;
      if ((tmp < 0) || (tmp > 59))
        return false;
    }
    return true;
  }


  public SnmpDateAndTime()
  {
  }


  public SnmpDateAndTime(Calendar cal)
  {
    // toBytes yields 11 bytes, so the length check in the byte-array constructor always passes
    // here.
    this(toBytes(cal));
  }


  public SnmpDateAndTime(byte[] rawDat)
    throws SnmpFormatException
  {
    super(rawDat);
    if ((rawDat.length != SNMP_DAT_MIN_SIZE) &&
        (rawDat.length != SNMP_DAT_MAX_SIZE))
      throw new SnmpFormatException("Invalid SNMP DateAndTime");
  }


  public int length()
  {
    // Thirteen even for the 8-byte form: the 11-byte maximum plus two.
    return SNMP_DAT_MAX_SIZE+2;
  }


  public String toString()
  {
    byte[] rawDat = super.getBytes();
    if ((rawDat == null) ||
        ((rawDat.length != SNMP_DAT_MIN_SIZE) &&
         (rawDat.length != SNMP_DAT_MAX_SIZE)))
      return super.toString();
    // The long form goes through a Calendar and returns its toString field dump. The short form is
    // formatted directly, e.g. bytes 07 D0 01 02 03 04 05 06 give "2000-1-2,3:4:5.6".
    if (rawDat.length == SNMP_DAT_MAX_SIZE)
    {
      Calendar cal = fromBytes(rawDat);
      return cal.toString();
    }
    int yr = rawDat[0] & 0xFF;
    yr <<= 8;
    yr |= (rawDat[1] & 0xFF);
    String retStr = "" + yr + "-" +
      (rawDat[2] & 0xFF) + "-" + (rawDat[3] & 0xFF) + "," +
      (rawDat[4] & 0xFF) + ":" + (rawDat[5] & 0xFF) + ":" +
      (rawDat[6] & 0xFF) + "." + (rawDat[7] & 0xFF);
    return retStr;
  }


  public Calendar getCalendar()
    throws SnmpFormatException
  {
    // A stored value of any length other than 11 is read as the 8-byte form in the default time
    // zone.
    return fromBytes(super.getBytes());
  }


  protected void setDateAndTime(Calendar cal)
    throws SnmpFormatException
  {
    if (cal == null)
      throw new SnmpFormatException("Invalid SNMP DAT");
    super.setBytes(toBytes(cal));
  }


  protected void setDateAndTime(Date date)
    throws SnmpFormatException
  {
    if (date == null)
      throw new SnmpFormatException("Invalid SNMP DAT");
    // The new GregorianCalendar uses the default time zone, so the offset written is that zone's
    // offset at the given instant.
    GregorianCalendar gcal = new GregorianCalendar();
    gcal.setTime(date);
    super.setBytes(toBytes(gcal));
  }


  private static Calendar fromBytes(byte[] rawDat)
  {
    Calendar cal = null;
    int tmp = 0;
    if (rawDat.length == SNMP_DAT_MAX_SIZE)
    {
      // The offset in minutes is hours*60, then minus or plus the minute byte, then converted to
      // milliseconds: '-', 5, 30 gives -330 minutes, or -19,800,000 ms. A sign byte that is
      // neither character drops the minutes and keeps the hours positive.
      int sign = rawDat[8] & 0xFF;
      tmp = rawDat[9] & 0xFF;
      tmp *= 60;
      if (sign == '-')
      {
        tmp = -1*tmp;
        tmp -= (rawDat[10] & 0xFF);
      }
      else if (sign == '+')
        tmp += (rawDat[10] & 0xFF);
      tmp *= 60000;
      // If no zone ID has this offset, ids is empty and an empty ID is used.
      String[] ids = TimeZone.getAvailableIDs(tmp);
      // The zone has a fixed offset and no daylight saving rules, so the fields are read in
      // exactly the encoded offset.
      SimpleTimeZone tz = new SimpleTimeZone(tmp, (ids.length > 0) ? ids[0] : "");
      cal = new GregorianCalendar(tz);

    }
    else
      cal = new GregorianCalendar();
    tmp = rawDat[0] & 0xFF;
    tmp <<= 8;
    tmp |= (rawDat[1] & 0xFF);
    cal.set(Calendar.YEAR, tmp);
    tmp = rawDat[2] & 0xFF;
    // SNMP months are 1-based, Calendar months 0-based
    cal.set(Calendar.MONTH, tmp - 1);
    tmp = rawDat[3] & 0xFF;
    cal.set(Calendar.DATE, tmp);
    tmp = rawDat[4] & 0xFF;
    cal.set(Calendar.HOUR_OF_DAY, tmp);
    tmp = rawDat[5] & 0xFF;
    cal.set(Calendar.MINUTE, tmp);
    tmp = rawDat[6] & 0xFF;
    cal.set(Calendar.SECOND, tmp);
    tmp = rawDat[7] & 0xFF;
    // Tenths become milliseconds, e.g. 7 gives 700; the %10 keeps values above 9 under one second.
    tmp = (tmp%10)*100;
    cal.set(Calendar.MILLISECOND, tmp);
    return cal;
  }


  /**
   * Always writes the 11-byte form. ZONE_OFFSET and DST_OFFSET are added, so daylight saving is
   * included in the offset.
   */
  private static byte[] toBytes(Calendar cal)
  {
    byte[] rawDat = new byte[SNMP_DAT_MAX_SIZE];
    int tmp = 0;
    tmp = cal.get(Calendar.YEAR);
    // The year is split big-endian, e.g. 2000 becomes 0x07, 0xD0.
    rawDat[0] = (byte)((tmp >> 8) & 0xFF);
    rawDat[1] = (byte)(tmp & 0xFF);
    tmp = cal.get(Calendar.MONTH) + 1;
    rawDat[2] = (byte)(tmp & 0xFF);
    tmp = cal.get(Calendar.DATE);
    rawDat[3] = (byte)(tmp & 0xFF);
    tmp = cal.get(Calendar.HOUR_OF_DAY);
    rawDat[4] = (byte)(tmp & 0xFF);
    tmp = cal.get(Calendar.MINUTE);
    rawDat[5] = (byte)(tmp & 0xFF);
    tmp = cal.get(Calendar.SECOND);
    rawDat[6] = (byte)(tmp & 0xFF);
    tmp = cal.get(Calendar.MILLISECOND);
    // Keeps only the tenths digit, e.g. 987 ms gives 9.
    rawDat[7] = (byte)(((tmp%1000)/100) & 0xFF);
    tmp = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
    if (tmp < 0)
    {
      rawDat[8] = '-';
      tmp = -1*tmp;
    }
    else
      rawDat[8] = '+';
    // The offset in whole minutes is split into hours and minutes, e.g. -19,800,000 ms becomes
    // '-', 5, 30; any seconds of offset are dropped.
    tmp /= 60000;
    rawDat[9] = (byte)((tmp/60) & 0xFF);
    rawDat[10] = (byte)((tmp%60) & 0xFF);
    return rawDat;
  }

}
