/*
 * Builds and parses a slash-keyed schedule text, such as '/SD=05/21/2005 /ST=21:23 /REPEAT=DAILY
 * /FREQUENCY=02', held in m_ScheduleString, and computes the next run time from it. The Init*
 * builders write that text with upper-case keys from calendars, day flags and a GMT offset in
 * minutes, while Init takes a caller's text and upper-cases it. The Is* and get* readers each
 * search the stored text for their own key in its long or short spelling and read the token after
 * '='. They write results into caller-supplied calendars or one-element arrays, or throw
 * VtaScheduleErrorException with a message from the bundle on malformed input.
 * getNextScheduledTime combines them: getRepeat picks the frequency, getStartDateTime and
 * getEndDateTime fix the window, and a frequency-specific branch steps forward from the start
 * until the result is not before the lower limit.
 */
package oracle.sysman.vtaGallery.VtaScheduleWidget;

import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtaSchedule
{
//  /R=I /SD=05/21/98 /ST=21:23 /ED=05/21/99 /NO_END_DATE
//             /R=O /SD=05/21/98 /ST=21:23
//                  /R=HHMMSS
//                  /R=D 
//                  /R=W 
//                  /R=M 
//               /SD=05/01/1998 /ST=21:23:05
//            /N /NO_START_DATE /ST=21:23
//            /N /NO_END_DATE   /ET=21:23
//            /ON=SUN, MON, TUE /N
//            /ON=1, 2, 3       /N
//  /V=2.0
//
  static String  currentVer            = "2.0";

  /**
   * Frequency codes that getRepeat stores in m_Freq and in nRep[0]. Both getNextScheduledTime
   * overloads switch on them, and getRepeat throws for any other repeat value, so these six are
   * the only codes it produces.
   */
  public static final int frImmediately = 0;
  public static final int frOnce        = 1;
  public static final int frHHMMSS      = 2;
  public static final int frDaily       = 3;
  public static final int frWeekly      = 4;
  public static final int frMonthly     = 5;   


  /**
   * Each key and value has a short spelling (t*) and a long one (te*). Parsers look for the long
   * key first and fall back to the short key; the order matters because a short key such as '/R'
   * is a prefix of its long form '/REPEAT' and would otherwise match inside it, leaving
   * 'EPEAT=...' to be read as the value.
   */
  static String  tRepeat               = "/R";
  static String  tOnce                 = "O";
  static String  tHHMMSS               = "H";
  static String  tDaily                = "D";
  static String  tWeekly               = "W";
  static String  tMonthly              = "M";
  static String  tImmediately          = "I";
  static String  teRepeat              = "/REPEAT";
  static String  teOnce                = "ONCE";
  static String  teHHMMSS              = "HHMMSS";
  static String  teDaily               = "DAILY";
  static String  teWeekly              = "WEEKLY";
  static String  teMonthly             = "MONTHLY";
  static String  teImmediately         = "IMMEDIATELY";

  /**
   * '/ST' is a prefix of both '/START_DATE' and '/START_TIME', so the start-time lookups test
   * '/START_TIME' before '/ST'; '/SD', '/ED' and '/ET' do not occur inside their long forms.
   */
  static String  tSD                   = "/SD";
  static String  tST                   = "/ST";
  static String  tSDe                  = "/START_DATE";
  static String  tSTe                  = "/START_TIME";
  static String  tED                   = "/ED";
  static String  tET                   = "/ET";
  static String  tEDe                  = "/END_DATE";
  static String  tETe                  = "/END_TIME";
  /**
   * All three short 'no ...' markers are the same '/N', and IsEndDate treats any '/N' in the text
   * as no end date. The ts* and tp* strings are complete long and short key=value pairs with
   * placeholder values: the builders write tsNoEndDate plus '/END_TIME=12:00' when there is no
   * end, matching getDefaultEndDate, and the start placeholders 01/01/2000 and 00:00 match
   * getDefaultStartDate.
   */
  static String  tNoEndDate            = "/N";
  static String  teNoEndDate           = "/NO_END_DATE";
  static String  tsNoEndDate           = "/END_DATE=04/25/3980";
  static String  tpNoEndDate           = "/ED=04/25/3980";
  static String  tNoStartDate          = "/N";
  static String  teNoStartDate         = "/NO_START_DATE";
  static String  tsNoStartDate         = "/START_DATE=01/01/2000";
  static String  tpNoStartDate         = "/SD=01/01/2000";
  static String  tNoStartTime          = "/N";
  static String  teNoStartTime         = "/NO_START_TIME";
  static String  tsNoStartTime         = "/START_TIME=00:00";
  static String  tpNoStartTime         = "/ST=00:00";

  /**
   * A separate AM/PM token is compared with equals, so it must be upper case, as Init makes it.
   */
  static String  sAM                   = "AM";
  static String  sPM                   = "PM";

 
  /**
   * Frequency key: getHHMMSSFreq reads its value as HH:MM:SS and getDailyFreq as a day count of up
   * to two digits. '/F' is a prefix of '/FREQUENCY', so both look for the long key first.
   */
  static String  tFrequency            = "/F";
  static String  teFrequency           = "/FREQUENCY";

  /**
   * '=' separates a key from its value; ':' splits the HH:MM:SS interval in getHHMMSSFreq.
   */
  static String  tEquals               = "=";
  static String  tDelim                = ":";
 
  /**
   * Day-list key read by getOnWeekly and getOnMonthly. Weekday names map to array indexes Sunday 0
   * through Saturday 6, the same order InitOnDaysOfWeek writes them in.
   */
  static String  tOn                   = "/ON";
  static String  tSun                  = "SUN";
  static String  tMon                  = "MON";
  static String  tTue                  = "TUE";
  static String  tWed                  = "WED";
  static String  tThu                  = "THU";
  static String  tFri                  = "FRI";
  static String  tSat                  = "SAT";

  /**
   * Version key; getVersionString returns the token after it, or an empty string when it is
   * absent.
   */
  static String  tVersion              = "/V";
  static String  teVersion             = "/VERSION";

  /**
   * GMT marker. IsGMT only checks that it is present; getGMTOffset reads the offset written after
   * it, such as '+5.5', as minutes.
   */
  static String  tGMT                  = "/GMT";

  VtaCalendar	 m_STime;
  VtaCalendar	 m_ETime;
  /**
   * Set by getRepeat to the same fr* code it returns through its array argument.
   */
  int            m_Freq;
  int            m_nSS;
  int            m_nMM;
  int            m_nHH;
  int            m_nDays;
  /**
   * Sized like the flag arrays that getOnWeekly (Sunday first) and getOnMonthly (day n at index
   * n-1) fill.
   */
  boolean []     m_Weekly = new boolean[7];
  boolean []     m_Monthly = new boolean[31];
  int            m_GMT;
  int            m_tZone;

  /**
   * The one piece of state that every reader parses and every Init* method replaces. The readers
   * search it with case-sensitive indexOf against upper-case keys, so it must already be upper
   * case, as Init and the builders leave it.
   */
  private String m_ScheduleString = null;
  /**
   * Shared by every instance; each error path fetches its message text by id from this bundle
   * before throwing VtaScheduleErrorException.
   */
  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("VtaScheduleWidget");

/**
 * VtaSchedule - Constructor for the vtaSchedule Class 
 */
  public VtaSchedule()
  {
    // A new schedule runs immediately; Init falls back to the same '/R=I' for a null or empty
    // string.
    m_ScheduleString = new String("/R=I");
  }
/**
 * Init - this functions take a scheduleString and checks if it is currently valid
 *        if it is it stores it in m_ScheduleString and returns 0, else it restores
 *        the previous value of m_ScheduleString and returns the validation result
 */
  public int Init(String s)
  {
    int nRet = 0;

    String temp = m_ScheduleString;
    if (s == null || s.equals(""))
      s = "/R=I";
    // The candidate is stored before validation because IsInvalidSchedule takes no argument and
    // reads m_ScheduleString itself. Upper-casing here is what lets the readers match their
    // upper-case keys.
    m_ScheduleString = new String(s.toUpperCase());

	nRet = IsInvalidSchedule();
	
    // On 0 the new text stays; otherwise the previous text is restored and the nonzero code
    // returned. IsInvalidSchedule as shown returns 0 for every string, so the new text is kept.
    if (nRet == 0)
      m_ScheduleString = new String(s.toUpperCase());
    else
      m_ScheduleString = temp;
    return nRet;
  }

  public int InitImmediate()
  {
    int nRet = 0;

    // Resets to an immediate schedule; VersionInformation adds nothing, and the return value is
    // always 0.
    m_ScheduleString = "/R=I";
    m_ScheduleString = m_ScheduleString + VersionInformation();
    return nRet;
  }

  public int InitOnce(VtaCalendar STime, boolean IsGMT, int GMT)
  {
    int                 nRet = 0;
    
    // Builds a one-off schedule with short keys. A May 21, 2005 09:05 start with a GMT offset of
    // 330 minutes gives '/SD=05/21/2005 /ST=09:05 /GMT+5.5 /REPEAT=ONCE'. The month is written as
    // getMonth()+1, mirroring getStartDate, which stores the parsed month minus one. No seconds
    // are written, so getStartTime later yields 0 seconds.
    m_ScheduleString = "/SD=" + d2(STime.getMonth()+1) + "/" + d2(STime.getDate());
    // getYear2000ForV1Agent leaves a year from 2000 on as it is but turns 1900-1999 into years
    // since 1900, so 1998 is written as 98, which getYear2000 reads back as 1998.
    m_ScheduleString += "/" + getYear2000ForV1Agent(STime.getYear());
    m_ScheduleString += " /ST=" + d2(STime.getHours()) + ":" + d2(STime.getMinutes());
    // The GMT part, when present, begins with its own space, so it can follow the start time
    // directly.
    m_ScheduleString += GetGMTString(IsGMT, GMT);
    m_ScheduleString += " /REPEAT=ONCE";
    m_ScheduleString += VersionInformation();
    return nRet;
  }

  /**
   * Formats an offset in minutes as ' /GMT' plus signed whole hours and, when minutes remain, a
   * '.' and those minutes divided by 6, i.e. tenths of an hour. Example: 330 gives 330/60 = 5 and
   * 330%60 = 30, 30/6 = 5, so ' /GMT+5.5'; -90 gives ' /GMT-1.5'. A zero offset gives ' /GMT'
   * alone, which getGMTOffset reads as 0, and IsGMT false gives an empty string.
   */
  private String GetGMTString(boolean IsGMT, int GMT)
  {
    String   gmtStr = "";

    if ( IsGMT )
    {
        gmtStr += " /GMT";
        if ( GMT != 0 )
        {
            if ( GMT > 0 )
                gmtStr += "+" +GMT/60;
            else
                gmtStr += GMT/60;
            if ( GMT%60 != 0)
                gmtStr += "." + Math.abs(GMT%60)/6;
        }
    }
    return gmtStr;
  }

  public int InitOnDaysInterval(VtaCalendar STime, VtaCalendar ETime,
                                boolean IsED, int nDays, boolean IsGMT, int GMT)
  {
    int                 nRet = 0;

    // Builds a daily repeating schedule in long-key form: start date and time, '/REPEAT=DAILY
    // /FREQUENCY=' with the day count, then either the given end or the placeholder end, then the
    // GMT part. ETime is read only when IsED is true.
    m_ScheduleString = "/SD=" + d2(STime.getMonth()+1) + "/" + d2(STime.getDate());
    m_ScheduleString += "/" + getYear2000ForV1Agent(STime.getYear());
    m_ScheduleString += " /ST=" + d2(STime.getHours()) + ":" + d2(STime.getMinutes());
    // d2 pads 1-9 to two digits. getDailyFreq accepts at most two digits, so a count of 100 or
    // more, written with three, is rejected there with error 554.
    m_ScheduleString += " /REPEAT=DAILY /FREQUENCY="+ d2(nDays);

    if ( IsED )
    {
        m_ScheduleString += " /END_DATE=" + d2(ETime.getMonth()+1) + "/" + d2(ETime.getDate());
        m_ScheduleString += "/"+ getYear2000ForV1Agent(ETime.getYear());
        m_ScheduleString += " /END_TIME=" + d2(ETime.getHours()) + ":" + d2(ETime.getMinutes());
    }
    else
    {
        // Without an end, the placeholder '/END_DATE=04/25/3980' is written with a noon end time;
        // IsEndDate recognises that exact text and reports no end date.
        m_ScheduleString += " " + tsNoEndDate + " /END_TIME=12:00";
    }

    m_ScheduleString += GetGMTString(IsGMT, GMT);
    m_ScheduleString += VersionInformation();
    return nRet;
  }

  /**
   * Builds an interval schedule ('/R=H') from hours and minutes with seconds fixed at 00: nHH 1
   * and nMM 30 give '/R=H /F=01:30:00'. The start and a given end use the short keys '/SD', '/ST',
   * '/ED' and '/ET'.
   */
  public int InitOnHoursMinutesInterval(VtaCalendar STime, VtaCalendar ETime,
						  boolean IsED, int nHH, int nMM,
						  boolean IsGMT, int GMT)
  {
        int                 nRet = 0;

        m_ScheduleString = "/SD=" + d2(STime.getMonth()+1) + "/" + d2(STime.getDate());
        m_ScheduleString += "/" +getYear2000ForV1Agent(STime.getYear());
        m_ScheduleString += " /ST=" + d2(STime.getHours()) + ":" + d2(STime.getMinutes());
        m_ScheduleString += " /R=H /F=" + d2(nHH) + ":" + d2(nMM) + ":00";

        if ( IsED )
        {
            m_ScheduleString += " /ED=" + d2(ETime.getMonth()+1) + "/" + d2(ETime.getDate());
            m_ScheduleString += "/" +getYear2000ForV1Agent(ETime.getYear());
            m_ScheduleString += " /ET=" + d2(ETime.getHours()) + ":" + d2(ETime.getMinutes());
        }
        else
        {
            // The no-end placeholder uses long keys even here; the readers accept either spelling,
            // and IsEndDate matches this long placeholder.
            m_ScheduleString += " " + tsNoEndDate + " /END_TIME=12:00";
        }
        m_ScheduleString += GetGMTString(IsGMT, GMT);
        m_ScheduleString += VersionInformation();
        return nRet;
  }

  /**
   * Same as the previous overload, except that the interval's seconds come from nSS instead of
   * being fixed at 00.
   */
  public int InitOnHoursMinutesInterval(VtaCalendar STime, VtaCalendar ETime,
						  boolean IsED, int nHH, int nMM, int nSS,
						  boolean IsGMT, int GMT)
  {
        int                 nRet = 0;

        m_ScheduleString = "/SD=" + d2(STime.getMonth()+1) + "/" + d2(STime.getDate());
        m_ScheduleString += "/" + getYear2000ForV1Agent(STime.getYear());
        m_ScheduleString += " /ST=" + d2(STime.getHours()) + ":" + d2(STime.getMinutes());
        m_ScheduleString += " /R=H /F=" + d2(nHH) + ":" + d2(nMM) + ":" + d2(nSS);

        if ( IsED )
        {
            m_ScheduleString += " /ED=" + d2(ETime.getMonth()+1) + "/" + d2(ETime.getDate());
            m_ScheduleString += "/" + getYear2000ForV1Agent(ETime.getYear());
            m_ScheduleString += " /ET=" + d2(ETime.getHours()) + ":" + d2(ETime.getMinutes());
        }
        else
        {
            m_ScheduleString += " " + tsNoEndDate + " /END_TIME=12:00";
        }
        m_ScheduleString += GetGMTString(IsGMT, GMT);
        m_ScheduleString += VersionInformation();
    return nRet;
  }

  /**
   * Builds a weekly schedule whose '/ON=' list names the days flagged in On. On is indexed Sunday
   * 0 to Saturday 6 and must hold at least seven entries. Returns 1 when no day is flagged and 0
   * otherwise; the text is replaced in both cases.
   */
  public int InitOnDaysOfWeek(VtaCalendar STime, VtaCalendar ETime,
						  boolean IsED, boolean[] On, 
						  boolean IsGMT, int GMT)
  {
        int                 nRet = 0;

        m_ScheduleString = "/SD=" + d2(STime.getMonth()+1) + "/" + d2(STime.getDate());
        m_ScheduleString += "/" + getYear2000ForV1Agent(STime.getYear());
        m_ScheduleString += " /ST=" + d2(STime.getHours()) + ":" + d2(STime.getMinutes());

        // Any single flagged day clears this flag; it decides only the return value, not what is
        // written.
        boolean    bNoDaysSpecifed = true;

        for ( int i = 0; i < 7; i++ )
        {
            if ( On[i] )
                bNoDaysSpecifed = false;
        }
        boolean    bAlreadyDayPrinted = false;
        
        // Days are appended in Sunday-to-Saturday order, with ', ' before every name after the
        // first: flags for Monday and Wednesday give '/ON=MON, WED'. With no day flagged the list
        // is empty, and ' /END_DATE' follows '/ON=' directly.
        m_ScheduleString += " /REPEAT=WEEKLY /ON=";
        if ( On[0] )
        {
            m_ScheduleString += "SUN";
            bAlreadyDayPrinted = true;
        }
        if ( On[1] )
        {
            if ( bAlreadyDayPrinted )
            {
                m_ScheduleString += ", ";
                bAlreadyDayPrinted = false;
            }
            m_ScheduleString += "MON";
            bAlreadyDayPrinted = true;
        }
        if ( On[2] )
        {
            if ( bAlreadyDayPrinted )
            {
                m_ScheduleString += ", ";
                bAlreadyDayPrinted = false;
            }
            m_ScheduleString += "TUE";
            bAlreadyDayPrinted = true;
        }
        if ( On[3] )
        {
            if ( bAlreadyDayPrinted )
            {
                m_ScheduleString += ", ";
                bAlreadyDayPrinted = false;
            }
            m_ScheduleString += "WED";
            bAlreadyDayPrinted = true;
        }
        if ( On[4] )
        {
            if ( bAlreadyDayPrinted )
            {
                m_ScheduleString += ", ";
                bAlreadyDayPrinted = false;
            }
            m_ScheduleString += "THU";
            bAlreadyDayPrinted = true;
        }
        if ( On[5] )
        {
            if ( bAlreadyDayPrinted )
            {
                m_ScheduleString += ", ";
                bAlreadyDayPrinted = false;
            }
            m_ScheduleString += "FRI";
            bAlreadyDayPrinted = true;
        }
        if ( On[6] )
        {
            if ( bAlreadyDayPrinted )
            {
                m_ScheduleString += ", ";
                bAlreadyDayPrinted = false;
            }
            m_ScheduleString += "SAT";
            bAlreadyDayPrinted = true;
        }

        if ( IsED )
        {
            m_ScheduleString += " /END_DATE=" + d2(ETime.getMonth()+1) + "/" + d2(ETime.getDate());
            m_ScheduleString += "/" + getYear2000ForV1Agent(ETime.getYear());
            m_ScheduleString += " /END_TIME=" + d2(ETime.getHours()) + ":" + d2(ETime.getMinutes());
        }
        else
        {
            m_ScheduleString += " " + tsNoEndDate + " /END_TIME=12:00";
        }
        m_ScheduleString += GetGMTString(IsGMT, GMT);
    m_ScheduleString += VersionInformation();
        // 1 reports an empty day list to the caller even though m_ScheduleString has already been
        // rebuilt.
        if ( bNoDaysSpecifed )
            nRet = 1;
        return nRet;
  }

  /**
   * Builds a monthly schedule; On[i] flags day i+1 of the month, and On must hold at least 31
   * entries. Like the weekly builder, it returns 1 when nothing is flagged, after the text has
   * been rebuilt.
   */
  public int InitOnDaysOfMonth(VtaCalendar STime, VtaCalendar ETime,
                                         boolean IsED, boolean[] On, 
                                         boolean IsGMT, int GMT)
  {
        int                 nRet = 0;

        m_ScheduleString = "/SD=" + d2(STime.getMonth()+1) + "/" + d2(STime.getDate());
        m_ScheduleString += "/" + getYear2000ForV1Agent(STime.getYear());
        m_ScheduleString += " /ST=" + d2(STime.getHours()) + ":" + d2(STime.getMinutes());

        boolean    bNoDaysSpecifed = true;

        for ( int i = 0; i < 31; i++ )
        {
            if ( On[i] )
                bNoDaysSpecifed = false;
        }
        boolean    bAlreadyDayPrinted = false;

        m_ScheduleString += " /REPEAT=MONTHLY /ON=";
        // Day numbers are written unpadded in ascending order with ', ' between them: flags at
        // indexes 0 and 14 give '/ON=1, 15'. getOnMonthly reads them back and stops at the
        // following ' /END_DATE' because '/' is not a digit.
        for ( int i = 0 ; i < 31 ; i++ )
            if ( On[i] )
            {
                if ( bAlreadyDayPrinted )
                {
                    m_ScheduleString += ", ";
                    bAlreadyDayPrinted = false;
                }
                m_ScheduleString += i+1;
                bAlreadyDayPrinted = true;
            }

        if ( IsED )
        {
            m_ScheduleString += " /END_DATE=" + d2(ETime.getMonth()+1) + "/" + d2(ETime.getDate());
            m_ScheduleString += "/" + getYear2000ForV1Agent(ETime.getYear());
            m_ScheduleString += " /END_TIME=" + d2(ETime.getHours()) + ":" + d2(ETime.getMinutes());
        }
        else
        {
            m_ScheduleString += " " + tsNoEndDate + " /END_TIME=12:00";
        }
        m_ScheduleString += GetGMTString(IsGMT, GMT);
        m_ScheduleString += VersionInformation();
        if ( bNoDaysSpecifed )
            nRet = 1;
        return nRet;
  }

/**
 * GetScheduleString - returns the current value for used for the schedule
 */
  public String GetScheduleString()
  {
    return m_ScheduleString;
  }

/**
 * VersionInformation - returns the version suffix appended to built schedule strings (currently empty)
 */
  public String VersionInformation()
  {
	// Empty, so each builder's text ends with its last key (the GMT part or the end time) and
	// getVersionString finds no version in it.
	String  versionString = "";
    return versionString;
  }

//--------Private Functions Not Available To Outside World ---------//

/*
 * d2 - returns a number as a string, padding 0-9 to two digits
 */
  private String d2(int x)
  {
    // Pads only 0-9: 7 gives '07', 12 gives '12', 123 gives '123'; negative values get no padding.
    String   res = "";

    if (x >= 0 && x <= 9)
      res = "0" + x;
    else
      res = "" + x;

    return res;
  }

/*
 * getYear2000ForV1Agent - maps a year to the form written into schedule strings for v1 agents
 */
  private int getYear2000ForV1Agent(int year)
  {
	// Maps a year for the text the builders write. 0-90 become 2000-2090 (5 gives 2005), 100-198
	// become 2000-2098 (105 gives 2005), 1900-1999 become years since 1900 (1998 gives 98), and
	// anything else, including 2005, is returned unchanged.
	int res = 0;

	if ((year <= 90) && (year >= 0)) /* year is from 2000 */
	  res = year + 2000;
	else if ((year >= 100) && (year < 199)) // year is from 2000
	  res = year - 100 + 2000;
	else if ((year >= 1900) && (year < 2000)) // 19xx becomes years since 1900
	  res = year - 1900;
	else				// leave year as it is
	  res = year;

	return res;
  }

/*
 * getYear2000 - expands a two-digit or years-since-1900 value to a full year
 */
  private int getYear2000(int year)
  {
	// Expands a parsed year to four digits. 0-90 become 2000-2090, 100-198 become 2000-2098, and
	// 91-99 become 1991-1999, because 90 is already taken by the first test; full years such as
	// 1998 or 2005 come back unchanged. Applying it to its own result changes nothing, which is
	// why getStartDateTime can call it again on an expanded year.
	int res = 0;

	if ((year >= 0) && (year <= 90)) /* year is from 2000 */
	  res = year + 2000;
	else if ((year >= 100) && (year < 199)) // year is from 2000
	  res = year - 100 + 2000;
	else if ((year >= 90) && (year <= 99)) // year is 19xx
	  res = year + 1900;
	else if ((year >= 1900) && (year <= 1999)) // already a full 19xx year
	  res = year;
	else				// leave year as it is
	  res = year;

	return res;
  }


/*
 * IsNumber - Determines if a char is a number (0-9,+,-)
 */
  private boolean    IsNumber(char c)
  {
    // Also accepts '+' and '-', so a signed field passes the character checks and reaches
    // Integer.valueOf; the range checks that follow reject negative dates and times where they
    // apply.
    boolean  bIsDigit = false;

    if ( c >= '0' && c <= '9' )
	  bIsDigit = true;
    if ( c == '+' || c == '-' )
      bIsDigit = true;

    return bIsDigit;
  }

/*
 * IsInvalidSchedule - validation hook; currently accepts every schedule
 */
  public int IsInvalidSchedule()
  {
    // Validation hook called by Init. As written it returns 0 for every string, so Init never
    // rejects text.
    int   nRet = 0;
    return nRet;
  }

/*
 * getRepeat - Determines What Kind of Frequency is being used (Immediately, Once,
               HHMMSS, Daily, Weekly, Monthly) and stores the matching
               fr* constant in nRep[0]
 */
  public void   getRepeat(int[] nRep) throws VtaScheduleErrorException 
  {
	int nRet = 0;
	int		 nPos = 0;
	String   source = "";
	String   freq   = "";

    m_ScheduleString.toUpperCase();
    // Finds the first '/REPEAT', else the first '/R'; the long key goes first because '/R' occurs
    // inside '/REPEAT'. With neither key the schedule has no frequency, and error 330 is thrown.
    int start = m_ScheduleString.indexOf(teRepeat);

	if (start == -1)		//try using short
	{
	  start = m_ScheduleString.indexOf(tRepeat);
	  if (start == -1)
      {
        String message = m_msgBundle.getMessage("2073",true);
		throw (new VtaScheduleErrorException(message, 330));
      }

	  source   = new String(m_ScheduleString.substring(start + tRepeat.length(), m_ScheduleString.length()));
	}
	else
	  source   = new String(m_ScheduleString.substring(start + teRepeat.length()));

	// Blanks between the key and '=', and after '=', are skipped; a key followed by anything other
	// than '=' raises error 331.
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;
	if (source.charAt(nPos) != '=')
	  {
        String message = m_msgBundle.getMessage("2066",true);
		throw (new VtaScheduleErrorException(message, 331));
      }
    nPos++;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	// The value runs up to the next blank, tab, line break or NUL, so '/R=W /ON=MON' yields 'W'.
	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') &&
		   (source.charAt(tokenPos + tokenLen) != '\r') && (source.charAt(tokenPos + tokenLen) != ' ') &&
		   (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
	  tokenLen++;

    freq = new String(source.substring(tokenPos,tokenPos + tokenLen));
    // Each frequency is accepted in its long or short spelling, ignoring case, so 'WEEKLY' and 'W'
    // both give frWeekly. The code goes to both m_Freq and nRep[0], which must have at least one
    // element. Any other word, including an empty value, falls through to error 100.
    if (freq.equalsIgnoreCase(teImmediately))
	  {
		m_Freq    = frImmediately;
		nRep[0] = frImmediately;
		return;
	  }		
    if (freq.equalsIgnoreCase(tImmediately))
	  {
		m_Freq    = frImmediately;
		nRep[0] = frImmediately;
		return;
	  }		
    if (freq.equalsIgnoreCase(teOnce))
	  {
		m_Freq    = frOnce;
		nRep[0] = frOnce;
		return;
	  }		
    if (freq.equalsIgnoreCase(tOnce))
	  {
		m_Freq    = frOnce;
		nRep[0] = frOnce;
		return;
	  }		
    if (freq.equalsIgnoreCase(teHHMMSS))
	  {
		m_Freq    = frHHMMSS;
		nRep[0] = frHHMMSS;
		return;
	  }		
    if (freq.equalsIgnoreCase(tHHMMSS))
	  {
		m_Freq    = frHHMMSS;
		nRep[0] = frHHMMSS;
		return;
	  }		
    if (freq.equalsIgnoreCase(teDaily))
	  {
		m_Freq    = frDaily;
		nRep[0] = frDaily;
		return;
	  }		
    if (freq.equalsIgnoreCase(tDaily))
	  {
		m_Freq    = frDaily;
		nRep[0] = frDaily;
		return;
	  }		
    if (freq.equalsIgnoreCase(teWeekly))
	  {
		m_Freq    = frWeekly;
		nRep[0] = frWeekly;
		return;
	  }		
    if (freq.equalsIgnoreCase(tWeekly))
	  {
		m_Freq    = frWeekly;
		nRep[0] = frWeekly;
		return;
	  }		
    if (freq.equalsIgnoreCase(teMonthly))
	  {
		m_Freq    = frMonthly;
		nRep[0] = frMonthly;
		return;
	  }		
    if (freq.equalsIgnoreCase(tMonthly))
	  {
		m_Freq    = frMonthly;
		nRep[0] = frMonthly;
		return;
	  }		
    else
	  {
        String message = m_msgBundle.getMessage("2055",true);
	    throw (new VtaScheduleErrorException(message, 100));
      }
  }
    
  /**
   * True when either start-time spelling occurs anywhere in the text; the value is not parsed.
   */
  public boolean IsStartTime()
  {
    m_ScheduleString.toUpperCase();
    if (m_ScheduleString.indexOf(tSTe)     != -1)
      return true;
    else if (m_ScheduleString.indexOf(tST)     != -1)
      return true;
    else
      return false;
  }


  public boolean IsStartDate()
  {
    m_ScheduleString.toUpperCase();
    if (m_ScheduleString.indexOf(tSDe)     != -1)
      return true;
    else if (m_ScheduleString.indexOf(tSD)     != -1)
      return true;
    else
      return false;
  }
  /**
   * Parses the first start date, MM/DD/YYYY, into STime. '/SD=12/03/1999' passes 11 to setMonth
   * (one less than written, mirroring the builders' getMonth()+1), date 3 and year 1999. Each
   * field is written as soon as it passes its checks, so an error in a later field leaves STime
   * partly updated.
   */
  public void getStartDate(VtaCalendar STime) throws VtaScheduleErrorException
  {
    int		nRet = 0;
    String source = "";

    m_ScheduleString.toUpperCase();
    int startSource = m_ScheduleString.indexOf(tSDe);
    if (startSource == -1)
	  {
        int start = m_ScheduleString.indexOf(tSD);
	  if (start == -1)
        {
          String message = m_msgBundle.getMessage("2074",true);
          throw (new VtaScheduleErrorException(message, 301));
        }
	  source  = new String(m_ScheduleString.substring(start + tSD.length(), m_ScheduleString.length()));
	  }
    else
      source = new String(m_ScheduleString.substring(startSource + tSDe.length()));

	int nPos = 0;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;
    // After optional blanks the key must be followed by '='; otherwise error 302.
    if (source.charAt(nPos) != '=')
      {
        String message = m_msgBundle.getMessage("2067",true);
		throw (new VtaScheduleErrorException(message, 302));
      }
    nPos++;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') &&
		   (source.charAt(tokenPos + tokenLen) != '\r') && (source.charAt(tokenPos + tokenLen) != ' ') &&
		   (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
      tokenLen++;

    String date = new String(source.substring(tokenPos,tokenPos + tokenLen));

	// The date token is split on '/'. Month and day may be one or two characters each and the year
	// up to four, and every character must be a digit or a sign.
	int datePos = 0;
	int dateLen = 0;

	//   /SD=12/03/1999

	// MM
    while ((date.length() > datePos + dateLen) && (date.charAt(datePos + dateLen) != '/'))
	  {
	    if (!IsNumber(date.charAt(datePos + dateLen)))
          {
            String message = m_msgBundle.getMessage("2047",true);
          throw (new VtaScheduleErrorException(message, 303));
          }
		dateLen++;
	  }
    if (dateLen > 2)
      {
        String message = m_msgBundle.getMessage("2026",true);
	  throw (new VtaScheduleErrorException(message, 304));
      }

    String month = new String(date.substring(datePos, datePos + dateLen));
	int nMonth = 0;

	try
	  {
        nMonth = Integer.valueOf(month).intValue();
	  }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2047", true);
	    throw (new VtaScheduleErrorException(message, 303));
      }
    // The month must be 1-12; error 306 otherwise.
    if ((nMonth > 12) || (nMonth < 1) )
      {
        String message = m_msgBundle.getMessage("2027", true);
	  throw (new VtaScheduleErrorException(message, 306));
      }

    STime.setMonth(nMonth-1);

	// check for '/'
    if (date.charAt(datePos + dateLen) != '/')
      {
        String message = m_msgBundle.getMessage("2060",true);
		throw (new VtaScheduleErrorException(message, 307));
      }
    // Skips the '/' so the day scan starts on the next character.
    datePos += dateLen + 1;
	dateLen = 0;

	// DD
    while ((date.length() > datePos + dateLen) && (date.charAt(datePos + dateLen) != '/'))
	  {
	    if (!IsNumber(date.charAt(datePos + dateLen)))
          {
            String message = m_msgBundle.getMessage("2046", true);
	        throw (new VtaScheduleErrorException(message, 308));
          }
		dateLen++;
	  }
    if (dateLen > 2)
      {
        String message = m_msgBundle.getMessage("2024", true);
	  throw (new VtaScheduleErrorException(message, 309));
      }

    String day = new String(date.substring(datePos, datePos + dateLen));
 	int nDay = 0;
	try
	  {
        nDay = Integer.valueOf(day).intValue();
	  }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2046",true);
		throw (new VtaScheduleErrorException(message, 308));
      }
    // check range
    if ((nDay > 31) || (nDay < 1) )
      {
        String message = m_msgBundle.getMessage("2025", true);
		throw (new VtaScheduleErrorException(message, 310));
      }
    // The day is checked against 1-31 only; the month's length is not consulted here.
    STime.setDate(nDay);
	// check for '/'
    if (date.charAt(datePos + dateLen) != '/')
      {
        String message = m_msgBundle.getMessage("2059",true);
	  throw (new VtaScheduleErrorException(message, 311));
      }
    datePos += dateLen + 1;
	dateLen = 0;

	// YYYY
	while ((date.length() > datePos + dateLen) && (date.length() > datePos + dateLen) && (date.charAt(datePos + dateLen) != '\n') &&
		   (date.charAt(datePos + dateLen) != '\r') && (date.charAt(datePos + dateLen) != ' ') &&
		   (date.charAt(datePos + dateLen) != '\t') && (date.charAt(datePos + dateLen) != '\0'))
	  {
		// check for number
        if (!IsNumber(date.charAt(datePos + dateLen)))
          {
            String message = m_msgBundle.getMessage("2048", true);
          throw (new VtaScheduleErrorException(message, 312));
          }

		dateLen++;
	  }
    // The year runs to the end of the token. After the four-character limit, getYear2000 expands
    // it, so '05' becomes 2005 and '98' becomes 1998.
    if (dateLen > 4)
      {
        String message = m_msgBundle.getMessage("2028", true);
	  throw (new VtaScheduleErrorException(message, 313));
      }

    String year = new String(date.substring(datePos, datePos + dateLen));
	int nYear;
	try
	  {
        nYear = Integer.valueOf(year).intValue();
	  }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2048", true);
	    throw (new VtaScheduleErrorException(message, 312));
      }
    STime.setYear(getYear2000(nYear));

  }

  /**
   * Parses the first start time into STime. Accepted forms are HH:MM or HH:MM:SS with hours 0-24,
   * optionally followed, directly or after blanks, by AM or PM. '21:23' sets 21:23; '9:05PM' and
   * '9:05 PM' set 21:05; '12:00AM' sets hour 0. Seconds default to 0. Minutes and seconds are
   * written as soon as they are valid, and the hour only at the end, after any AM/PM adjustment.
   */
  public void getStartTime(VtaCalendar STime) throws VtaScheduleErrorException 
  {
    int		nRet = 0;
    String source = "";
	int		nPos = 0;

	STime.setSeconds(0);
    m_ScheduleString.toUpperCase();
    int startSource = m_ScheduleString.indexOf(tSTe);
    if (startSource == -1)
      {
        // '/ST' is also the start of '/START_DATE', which is why the long time key is tried first.
        int start = m_ScheduleString.indexOf(tST);
	  if (start == -1)
        {
          String message = m_msgBundle.getMessage("2075",true);
		  throw (new VtaScheduleErrorException(message, 351));
        }
	  source = new String(m_ScheduleString.substring(start + tST.length(), m_ScheduleString.length()));
      }
    else
      source = new String(m_ScheduleString.substring(startSource + tSTe.length()));

	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;
    if (source.charAt(nPos) != '=')
      {
        String message = m_msgBundle.getMessage("2068", true);
		throw (new VtaScheduleErrorException(message, 352));
      }
    nPos++;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') &&
 		   (source.charAt(tokenPos + tokenLen) != '\r') && (source.charAt(tokenPos + tokenLen) != ' ') &&
		   (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
	  tokenLen++;
    
    int timePos = tokenPos;
    String time = new String(source.substring(tokenPos,tokenPos + tokenLen));

	int nHH = 0;
	int nMM = 0;
	int nSS = 0;
	int strPos = 0;

	// HH

	tokenLen = 0;
    while ((time.length() > strPos + tokenLen) && (time.charAt(strPos + tokenLen) != ':'))
	  {
        if (!IsNumber(time.charAt(strPos + tokenLen)))
          {
            String message = m_msgBundle.getMessage("2049", true);
          throw (new VtaScheduleErrorException(message, 353));
          }
    	  tokenLen++;
	  }

    // Hours are one or two characters ending at ':'.
    if (tokenLen > 2)
      {
        String message = m_msgBundle.getMessage("2029", true);
	  throw (new VtaScheduleErrorException(message, 354));
      }

    String hh = new String(time.substring(strPos, strPos + tokenLen));

    try
	  {
        nHH = Integer.valueOf(hh).intValue();	    
	  }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2049", true);
		throw (new VtaScheduleErrorException(message, 353));
      }
    // Hours up to 24 are accepted in 24-hour form; with AM or PM they must be at most 12.
    if ((nHH > 24) || (nHH < 0))
      {
        String message = m_msgBundle.getMessage("2030",true);
	  throw (new VtaScheduleErrorException(message, 356));
      }

	// check for ':'
    if (time.charAt(strPos + tokenLen) != ':')
      {
        String message = m_msgBundle.getMessage("2061", true);
		throw (new VtaScheduleErrorException(message, 357));
      }
    strPos += tokenLen + 1;
	// Minutes stop at ':', a blank, 'A' or 'P', so an AM/PM suffix written right after the
	// minutes, as in '9:05PM', ends the field.
	tokenLen = 0;

	// MM
    while ((time.length() > strPos + tokenLen) && (time.charAt(strPos + tokenLen) != '\n') &&
		   (time.charAt(strPos + tokenLen) != '\r') && (time.charAt(strPos + tokenLen) != ' ') &&
		   (time.charAt(strPos + tokenLen) != ':') && (time.charAt(strPos + tokenLen) != 'A') && (time.charAt(strPos + tokenLen) != 'P') &&
		   (time.charAt(strPos + tokenLen) != '\t') && (time.charAt(strPos + tokenLen) != '\0'))
	  {
        if (!IsNumber(time.charAt(strPos + tokenLen)))
          {
            String message = m_msgBundle.getMessage("2050", true);
          throw (new VtaScheduleErrorException(message, 358));
          }
		tokenLen++;
	  }
    if (tokenLen > 2)
      {
        String message = m_msgBundle.getMessage("2031", true);
	  throw (new VtaScheduleErrorException(message, 359));
      }
    String mm = new String(time.substring(strPos, strPos + tokenLen));

	try
	  {
        nMM = Integer.valueOf(mm).intValue();
	  }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2050", true);
		throw (new VtaScheduleErrorException(message, 358));
      }
    if ((nMM > 59) || (nMM < 0))
      {
        String message = m_msgBundle.getMessage("2032",true);
		throw (new VtaScheduleErrorException(message, 360));
      }
	STime.setMinutes(nMM);
	// check if SS is done
    if (time.length() > strPos + tokenLen)
      {
        // Something follows the minutes: if it is not ':', it must be exactly 'AM' or 'PM' closing
        // the token, else error 365.
        if (time.charAt(strPos + tokenLen) != ':')
          {
            if ((time.charAt(strPos + tokenLen) == 'A') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
                if (nHH > 12)
                  {
                    String message = m_msgBundle.getMessage("2053", true);
				throw (new VtaScheduleErrorException(message, 363));
                  }
                // 12 AM is midnight, so it becomes hour 0; 1-11 AM keep their value.
                if (nHH == 12)
                  nHH = 0;
				STime.setHours(nHH);
                return;
              }
            if ((time.charAt(strPos + tokenLen) == 'P') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
			    if (nHH > 12)
                {
                  String message = m_msgBundle.getMessage("2053", true);
                    throw (new VtaScheduleErrorException(message, 364));
                }
                // PM adds 12 to 1-11 (9 PM gives 21) and leaves 12 PM as noon.
                if (nHH < 12)
                  nHH += 12;
				STime.setHours(nHH);
                return;
              }
            else
              {
                String message = m_msgBundle.getMessage("2002", true);
                throw (new VtaScheduleErrorException(message, 365));
              }
          }
		// Steps past ':' to read the seconds, which also stop at an 'A' or 'P' suffix, as in
		// '9:05:30PM'.
		strPos += tokenLen + 1;
		tokenLen = 0;
        while ((time.length() > strPos + tokenLen) &&	(time.charAt(strPos + tokenLen) != '\n') &&
			   (time.charAt(strPos + tokenLen) != '\r') && (time.charAt(strPos + tokenLen) != ' ') &&
			   (time.charAt(strPos + tokenLen) != 'A') && (time.charAt(strPos + tokenLen) != 'P') &&
			   (time.charAt(strPos + tokenLen) != '\t') && (time.charAt(strPos + tokenLen) != '\0'))
		  {
            if (!IsNumber(time.charAt(strPos + tokenLen)))
              {
                String message = m_msgBundle.getMessage("2051",true);
			  throw (new VtaScheduleErrorException(message, 362));
              }
			tokenLen++;
		  }

        if (tokenLen > 2)
          {
            String message = m_msgBundle.getMessage("2033",true);
		  throw (new VtaScheduleErrorException(message, 361));
          }

        String ss = new String(time.substring(strPos, strPos + tokenLen));
		try
		  {
            nSS = Integer.valueOf(ss).intValue();
		  }
        catch (Exception e)
          {
            String message = m_msgBundle.getMessage("2051", true);
		    throw (new VtaScheduleErrorException(message, 362));
          }

        if ((nSS > 59) || (nSS < 0))
          {
            String message = m_msgBundle.getMessage("2034",true);
		  throw (new VtaScheduleErrorException(message, 367));
          }
		// Seconds 0-59 are stored; a suffix after them follows the same AM/PM rules as a suffix
		// after the minutes.
		STime.setSeconds(nSS);
        if (time.length() > strPos + tokenLen)
          {
            if ((time.charAt(strPos + tokenLen) == 'A') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
                if (nHH > 12)
                  {
                    String message = m_msgBundle.getMessage("2053", true);
				throw (new VtaScheduleErrorException(message, 363));
                  }
                if (nHH == 12)
                  nHH = 0;
				STime.setHours(nHH);
                return;
              }
            if ((time.charAt(strPos + tokenLen) == 'P') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
			    if (nHH > 12)
                {
                  String message = m_msgBundle.getMessage("2053", true);
                    throw (new VtaScheduleErrorException(message, 364));
                }
                if (nHH < 12)
                  nHH += 12;
				STime.setHours(nHH);
                return;
              }
            else
              {
                String message = m_msgBundle.getMessage("2002",true);
                throw (new VtaScheduleErrorException(message, 365));
              }
          }
      }
    else
      {
    	STime.setSeconds(0);
      }
	// look for a separate AM/PM token after the time
	timePos = timePos + time.length();
	// Reached when the time token had no inline AM/PM. timePos + time.length() is the index in
	// source just past the time token, and the next blank-separated token is examined there. Only
	// an exact 'AM' or 'PM' adjusts the hour; longer tokens, such as a following '/R=O', are
	// ignored.
	tokenPos = 0;
	while ((source.length() > timePos + tokenPos) &&
		   ((source.charAt(timePos + tokenPos) == ' ') || (source.charAt(timePos + tokenPos) == '\t')))
      tokenPos++;
	
    tokenPos += timePos;
	tokenLen = 0;
    while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') && (source.charAt(tokenPos + tokenLen) != '\r') &&
		   (source.charAt(tokenPos + tokenLen) != ' ') && (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
	  tokenLen++;

    // A token of up to two characters that is neither AM nor PM, or no token at all, leaves the
    // hour as parsed.
    if (tokenLen <= 2)
      {
        String ampm = new String(source.substring(tokenPos, tokenPos + tokenLen));
        if ( ampm.equals(sAM))
          {
            if (nHH > 12)
              {
                String message = m_msgBundle.getMessage("2053", true);
			throw (new VtaScheduleErrorException(message, 363));
              }
            if (nHH == 12)
              nHH = 0;
          }
		else
          if ( ampm.equals(sPM))
            {
			  if (nHH > 12)
                {
                  String message = m_msgBundle.getMessage("2053", true);
                    throw (new VtaScheduleErrorException(message, 364));
                }
              if (nHH < 12)
                nHH += 12;
            }      
      }
	// The hour is written last, after any AM/PM adjustment.
	STime.setHours(nHH);
	return;
  }

  /**
   * True when either end-time spelling occurs anywhere in the text.
   */
  public boolean IsEndTime()
  {
    m_ScheduleString.toUpperCase();
    if (m_ScheduleString.indexOf(tETe)     != -1)
      return true;
    else if (m_ScheduleString.indexOf(tET)     != -1)
      return true;
    else
      return false;
  }

  /**
   * The no-end markers are tested before the end-date keys because the placeholder
   * '/END_DATE=04/25/3980' itself contains '/END_DATE'; the reverse order would report the
   * placeholder as a real end date. Any '/N' in the text, including the one inside
   * '/NO_START_DATE', also counts as no end date.
   */
  public boolean IsEndDate()
  {
    m_ScheduleString.toUpperCase();
    
    if (m_ScheduleString.indexOf(teNoEndDate) != -1)
      return false;
    else if (m_ScheduleString.indexOf(tNoEndDate) != -1)
      return false;
	else if (m_ScheduleString.indexOf(tsNoEndDate) != -1)
	  return false;
	else if (m_ScheduleString.indexOf(tpNoEndDate) != -1)
	  return false;
	else if (m_ScheduleString.indexOf(tEDe) != -1)
      return true;
    else if (m_ScheduleString.indexOf(tED) != -1)
      return true;
    else
      return false;

  }
  /**
   * Parses the first end date by the same rules as getStartDate: MM/DD/YYYY, month stored minus
   * one, day 1-31, year expanded by getYear2000, with its own error codes in the 400s. It does not
   * consult IsEndDate, so on the placeholder text it sets month 3, date 25 and year 3980.
   */
  public void getEndDate(VtaCalendar ETime) throws VtaScheduleErrorException 
  {
    int		nRet = 0;
    String source = "";
    m_ScheduleString.toUpperCase();
    int startSource = m_ScheduleString.indexOf(tEDe);
    if (startSource == -1)
	  {
        int start = m_ScheduleString.indexOf(tED);
		if (start == -1)
          {
            String message = m_msgBundle.getMessage("2070",true);
            throw (new VtaScheduleErrorException(message, 401));
          }
	  	source = new String(m_ScheduleString.substring(start + tED.length(), m_ScheduleString.length()));
	  }
    else
  	  source = new String(m_ScheduleString.substring(startSource + tEDe.length()));

	int nPos = 0;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;
    if (source.charAt(nPos) != '=')
      {
        String message = m_msgBundle.getMessage("2062",true);
		throw (new VtaScheduleErrorException(message, 402));
      }
	nPos++;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') &&
		   (source.charAt(tokenPos + tokenLen) != '\r') && (source.charAt(tokenPos + tokenLen) != ' ') &&
		   (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
      tokenLen++;

    String date = new String(source.substring(tokenPos,tokenPos + tokenLen));

	int datePos = 0;
	int dateLen = 0;

	//   /ED=12/03/1999

	// MM
    while ((date.length() > datePos + dateLen) && (date.charAt(datePos + dateLen) != '/'))
      {
        if (!IsNumber(date.charAt(datePos + dateLen)))
          {
            String message = m_msgBundle.getMessage("2037", true);
		    throw (new VtaScheduleErrorException(message, 403));
          }
    	dateLen++;
      }
    if (dateLen > 2)
      {
        String message = m_msgBundle.getMessage("2008", true);
	  throw (new VtaScheduleErrorException(message, 404));
      }

    String month = new String(date.substring(datePos, datePos + dateLen));
	int nMonth = 0;
    try
      {
        nMonth = Integer.valueOf(month).intValue();
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2037", true);
	  throw (new VtaScheduleErrorException(message, 403));
	  }
    if ((nMonth > 12) || (nMonth < 1) )
      {
		String message = m_msgBundle.getMessage("2009", true);
		throw (new VtaScheduleErrorException(message, 406));
      }

    ETime.setMonth(nMonth-1);

	// check for '/'
    if (date.charAt(datePos + dateLen) != '/')
	  {
        String message = m_msgBundle.getMessage("2057", true);
	  throw (new VtaScheduleErrorException(message, 407));
	  }
    datePos += dateLen + 1;
	dateLen = 0;

	// DD
    while ((date.length() > datePos + dateLen) && (date.charAt(datePos + dateLen) != '/'))
      {
        if (!IsNumber(date.charAt(datePos + dateLen)))
          {
            String message = m_msgBundle.getMessage("2036", true);
		    throw (new VtaScheduleErrorException(message, 408));
          }
    	dateLen++;
      }
    if (dateLen > 2)
      {
        String message = m_msgBundle.getMessage("2024", true);
	  throw (new VtaScheduleErrorException(message, 409));
      }

    String day = new String(date.substring(datePos, datePos + dateLen));
	int nDay = 0;
    try
      {
        nDay = Integer.valueOf(day).intValue();
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2036", true);
	  throw (new VtaScheduleErrorException(message, 408));
	  }
    if ((nDay > 31) || (nDay < 1) )
	  {
        String message = m_msgBundle.getMessage("2007", true);
	  throw (new VtaScheduleErrorException(message, 410));
   	  }
    ETime.setDate(nDay);
	// check for '/'
    if (date.charAt(datePos + dateLen) != '/')
 	  {
        String message = m_msgBundle.getMessage("2056", true);
	  throw (new VtaScheduleErrorException(message, 411));
	  }
    datePos += dateLen + 1;
	dateLen = 0;

	// YYYY
	while ((date.length() > datePos + dateLen) && (date.charAt(datePos + dateLen) != '\n') &&
		   (date.charAt(datePos + dateLen) != '\r') && (date.charAt(datePos + dateLen) != ' ') &&
		   (date.charAt(datePos + dateLen) != '\t') && (date.charAt(datePos + dateLen) != '\0'))
	  {
        if (!IsNumber(date.charAt(datePos + dateLen)))
          {
            String message = m_msgBundle.getMessage("2038", true);
		    throw (new VtaScheduleErrorException(message, 412));
          }
		dateLen++;
	  }
    if (dateLen > 4)
      {
        String message = m_msgBundle.getMessage("2010", true);
	  throw (new VtaScheduleErrorException(message, 413));
      }

    String year = new String(date.substring(datePos, datePos + dateLen));
	int nYear;
    try
      {
        nYear = Integer.valueOf(year).intValue();
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2038", true);
	  throw (new VtaScheduleErrorException(message, 412));
	  }
    // Same year expansion as for the start date; '3980' stays 3980.
    ETime.setYear(getYear2000(nYear));

  }

  /**
   * Parses the first end time by the same rules as getStartTime: HH:MM or HH:MM:SS, hours 0-24,
   * inline or separate AM/PM, seconds defaulting to 0, and the hour written last. Its error codes
   * are in the 450s and 460s. The builders' '/END_TIME=12:00' sets noon.
   */
  public void getEndTime(VtaCalendar ETime) throws VtaScheduleErrorException 
  {
    int		nRet = 0;
    String source = "";
	int		nPos = 0;

    ETime.setSeconds(0);
    m_ScheduleString.toUpperCase();
    int startSource = m_ScheduleString.indexOf(tETe);
    if (startSource == -1)
      {
        // '/ET' is tried only when '/END_TIME' is absent.
        int start = m_ScheduleString.indexOf(tET);
		if (start == -1)
          {
            String message = m_msgBundle.getMessage("2070", true);
            throw (new VtaScheduleErrorException(message, 451));
          }
 	  	source = new String(m_ScheduleString.substring(start + tET.length(), m_ScheduleString.length()));
	  }
    else
	  source = new String(m_ScheduleString.substring(startSource + tETe.length()));

	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;
    if (source.charAt(nPos) != '=')
      {
        String message = m_msgBundle.getMessage("2063",true);
	  throw (new VtaScheduleErrorException(message, 452));
      }
    nPos++;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') &&
		   (source.charAt(tokenPos + tokenLen) != '\r') && (source.charAt(tokenPos + tokenLen) != ' ') &&
		   (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
	  tokenLen++;

    int timePos = tokenPos;
	String time = new String(source.substring(tokenPos,tokenPos + tokenLen));

	int nHH = 0;
	int nMM = 0;
	int nSS = 0;
	int strPos = 0;
    tokenLen = 0;
	// HH
    while ((time.length() > strPos + tokenLen) && (time.charAt(strPos + tokenLen) != ':'))
      {
        if (!IsNumber(time.charAt(strPos + tokenLen)))
          {
            String message = m_msgBundle.getMessage("2039", true);
	      throw (new VtaScheduleErrorException(message, 453));
          }
    	tokenLen++;
      }
    if (tokenLen > 2)
      {
        String message = m_msgBundle.getMessage("2011", true);
	  throw (new VtaScheduleErrorException(message, 454));
      }
    String hh = new String(time.substring(strPos, strPos + tokenLen));
    try
      {
        nHH = Integer.valueOf(hh).intValue();
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2039", true);
	  throw (new VtaScheduleErrorException(message, 453));
      }

    if ((nHH > 24) || (nHH < 0))
      {
        String message = m_msgBundle.getMessage("2012", true);
	  throw (new VtaScheduleErrorException(message, 456));
      }
	// check for ':'
    if (time.charAt(strPos + tokenLen) != ':')
      {
        String message = m_msgBundle.getMessage("2058", true);
	  throw (new VtaScheduleErrorException(message, 457));
      }
    strPos += tokenLen + 1;
	tokenLen = 0;
	// MM
    while ((time.length() > strPos + tokenLen) && (time.charAt(strPos + tokenLen) != '\n') &&
		   (time.charAt(strPos + tokenLen) != '\r') && (time.charAt(strPos + tokenLen) != ' ') &&
		   (time.charAt(strPos + tokenLen) != ':') && (time.charAt(strPos + tokenLen) != 'A') && (time.charAt(strPos + tokenLen) != 'P') &&
		   (time.charAt(strPos + tokenLen) != '\t') && (time.charAt(strPos + tokenLen) != '\0'))
	  { 
        if (!IsNumber(time.charAt(strPos + tokenLen)))
          {
            String message = m_msgBundle.getMessage("2040", true);
	      throw (new VtaScheduleErrorException(message, 458));
          }
		tokenLen++;
	  }
    if (tokenLen > 2)
      {
        String message = m_msgBundle.getMessage("2013", true);
	  throw (new VtaScheduleErrorException(message, 459));
      }
    String mm = new String(time.substring(strPos, strPos + tokenLen));
    try
      {
        nMM = Integer.valueOf(mm).intValue();
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2040", true);
	  throw (new VtaScheduleErrorException(message, 458));
      }
    if ((nMM > 59) || (nMM < 0))
      {
        String message = m_msgBundle.getMessage("2014", true);
	  throw (new VtaScheduleErrorException(message, 460));
      }
	ETime.setMinutes(nMM);
	// check if SS is done
    if (time.length() > strPos + tokenLen)
      {
        // An inline 'AM' or 'PM' right after the minutes ends the parse here, with the same
        // 12-hour rules as in getStartTime.
        if (time.charAt(strPos + tokenLen) != ':')
          {
            if ((time.charAt(strPos + tokenLen) == 'A') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
                if (nHH > 12)
                  {
                    String message = m_msgBundle.getMessage("2053", true);
	      throw (new VtaScheduleErrorException(message, 464));
                  }
                if (nHH == 12)
                  nHH = 0;
                ETime.setHours(nHH);
                return;
              }
            if ((time.charAt(strPos + tokenLen) == 'P') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
			    if (nHH > 12)
                {
                  String message = m_msgBundle.getMessage("2053", true);
	      throw (new VtaScheduleErrorException(message, 465));
                }
                if (nHH < 12)
                  nHH += 12;
				ETime.setHours(nHH);
                return;
              }
            else
              {
                String message = m_msgBundle.getMessage("2002", true);
				throw (new VtaScheduleErrorException(message, 466));
              }
          }
		strPos += tokenLen + 1;
		tokenLen = 0;
	    // SS

        while ((time.length() > strPos + tokenLen) && (time.charAt(strPos + tokenLen) != '\n') && (time.charAt(strPos + tokenLen) != '\r') &&
			   (time.charAt(strPos + tokenLen) != ' ') && (time.charAt(strPos + tokenLen) != 'A') && (time.charAt(strPos + tokenLen) != 'P') &&
			   (time.charAt(strPos + tokenLen) != '\t') && (time.charAt(strPos + tokenLen) != '\0'))
		  { 
            if (!IsNumber(time.charAt(strPos + tokenLen)))
              {
                String message = m_msgBundle.getMessage("2041", true);
	      throw (new VtaScheduleErrorException(message, 462));
              }
			tokenLen++;
		  }
        if (tokenLen > 2)
          {
            String message = m_msgBundle.getMessage("2015", true);
	      throw (new VtaScheduleErrorException(message, 461));
          }
        String ss = new String(time.substring(strPos, strPos + tokenLen));
 	    try
		  {
            nSS = Integer.valueOf(ss).intValue();
		  }
        catch (Exception e)
          {
            String message = m_msgBundle.getMessage("2041", true);
	      throw (new VtaScheduleErrorException(message, 462));
          }
        if ((nSS > 59) || (nSS < 0))
          {
            String message = m_msgBundle.getMessage("2016",true);
	      throw (new VtaScheduleErrorException(message, 463));
          }
		ETime.setSeconds(nSS);
        if (time.length() > strPos + tokenLen)
          {
            if ((time.charAt(strPos + tokenLen) == 'A') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
                if (nHH > 12)
                  {
                    String message = m_msgBundle.getMessage("2053", true);
	      throw (new VtaScheduleErrorException(message, 464));
                  }
                if (nHH == 12)
                  nHH = 0;
				ETime.setHours(nHH);
                return;
              }
            if ((time.charAt(strPos + tokenLen) == 'P') && (time.charAt(strPos + tokenLen + 1) == 'M') && (time.length() == strPos + tokenLen + 2))
              {
			    if (nHH > 12)
                {
                  String message = m_msgBundle.getMessage("2053", true);
	      throw (new VtaScheduleErrorException(message, 465));
                }
                if (nHH < 12)
                  nHH += 12;
				ETime.setHours(nHH);
                return;
              }
            else
              {
                String message = m_msgBundle.getMessage("2002", true);
	      throw (new VtaScheduleErrorException(message, 466));
              }
		  }
      }
    else
      {
    	ETime.setSeconds(0);
      }
	// look for a separate AM/PM token after the time
	timePos = timePos + time.length();
	// As in getStartTime, a separate two-character AM or PM token after the time adjusts the hour.
	tokenPos = 0;
	while ((source.length() > timePos + tokenPos) && ((source.charAt(timePos + tokenPos) == ' ') || (source.charAt(timePos + tokenPos) == '\t')))
      tokenPos++;
    tokenPos += timePos;
	tokenLen = 0;
    while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') && (source.charAt(tokenPos + tokenLen) != '\r') &&
		   (source.charAt(tokenPos + tokenLen) != ' ') && (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
      tokenLen++;

    if (tokenLen <= 2)
      {
        String ampm = new String(source.substring(tokenPos, tokenPos + tokenLen));
        if ( ampm.equals(sAM))
          {
            if (nHH > 12)
              {
                String message = m_msgBundle.getMessage("2053", true);
	      throw (new VtaScheduleErrorException(message, 464));
              }
            if (nHH == 12)
              nHH = 0;
          }
	    else if ( ampm.equals(sPM))
          {
			if (nHH > 12)
              {
                String message = m_msgBundle.getMessage("2053", true);
	      throw (new VtaScheduleErrorException(message, 465));
              }
            if (nHH < 12)
              nHH += 12;
          }      
      }
    ETime.setHours(nHH);
	return;
  }

  /**
   * Reads an hours/minutes/seconds repeat interval. The value after '/FREQUENCY' or '/F' is cut at
   * the first blank, stripped up to '=', and split on ':'. All three fields are required (error
   * 502), and each must be a non-negative integer. '/F=01:30:00' gives 1, 30 and 0, returns 1*3600
   * + 30*60 + 0 = 5400 seconds, and writes the three fields into OutFreq.
   */
  public long getHHMMSSFreq(VtaCalendar OutFreq)  throws VtaScheduleErrorException
  {
	int nRet = 0;
	int				nHH = 0;
	int				nMM = 0;
	int				nSS = 0;
	String			source = "";

    m_ScheduleString.toUpperCase();
    
    int start = m_ScheduleString.indexOf(teFrequency);
	if (start == -1)
	{
      start = m_ScheduleString.indexOf(tFrequency);
      if (start == -1)
        {
          String message = m_msgBundle.getMessage("2064", true);
	      throw (new VtaScheduleErrorException(message, 501));
        }
	  source = new String(m_ScheduleString.substring(start + tFrequency.length()));
	}
	else
  	  source = new String(m_ScheduleString.substring(start + teFrequency.length()));

	// A space is looked for first; a tab ends the value only when the remaining text contains no
	// space at all.
	start = source.indexOf(" ");
	if (start == -1)
        start = source.indexOf("\t");
    if (start != -1)
      source = new String(source.substring(0, start));

	// Removes the '=' and anything before it, such as blanks after the key; without an '=' the
	// whole value is used.
	start = source.indexOf(tEquals);
	if (start != -1)
      source = new String(source.substring(start+1));

    // StringTokenizer treats consecutive ':' as one separator and skips empty fields, so '1::30:0'
    // still gives three tokens; tokens beyond the third are ignored.
    StringTokenizer st = new StringTokenizer(source, tDelim);
    String hh;
    String mm;
    String ss;

    try {
	  hh = st.nextToken();
	  mm = st.nextToken();
	  ss = st.nextToken();
	} catch (NoSuchElementException ex) {
		String message = m_msgBundle.getMessage("2064", true);
		throw (new VtaScheduleErrorException(message, 502));
	}

    try {
		nHH = Integer.valueOf(hh).intValue();	    
    } catch (Exception e) {
      String message = m_msgBundle.getMessage("2043", true);
	  throw (new VtaScheduleErrorException(message, 503));
    }

	if (nHH < 0)
      {
        String message = m_msgBundle.getMessage("2019",true);
		throw (new VtaScheduleErrorException(message, 514));
      }

    try {
		nMM = Integer.valueOf(mm).intValue();			    
    } catch (Exception e) {
      String message = m_msgBundle.getMessage("2044", true);
	  throw (new VtaScheduleErrorException(message, 508));
    }

	if (nMM < 0)
      {
        String message = m_msgBundle.getMessage("2021",true);
		throw (new VtaScheduleErrorException(message, 510));
      }

    try {
		nSS = Integer.valueOf(ss).intValue();
    } catch (Exception e) {
      String message = m_msgBundle.getMessage("2045", true);
	  throw (new VtaScheduleErrorException(message, 511));
    }

	if (nSS < 0)
      {
        String message = m_msgBundle.getMessage("2023",true);
		throw (new VtaScheduleErrorException(message, 513));
      }

	long lSecs = (nHH*3600 + nMM*60 + nSS);

    VxxtTRACE.out(getClass().getName() + "Adding frequency seconds to calendar : " + lSecs);
    // Both overloads of getNextScheduledTime read the interval back from these calendar fields
    // rather than from the returned seconds.
    OutFreq.setHours(0);
    OutFreq.setMinutes(0);
    OutFreq.setSeconds(0);
	OutFreq.setHours(nHH);
	OutFreq.setMinutes(nMM);
	OutFreq.setSeconds(nSS);
	return lSecs;
  }

  /**
   * Reads a daily repeat count. The value after '/FREQUENCY' or '/F' and '=' is one or two digits
   * or signs, ending at ':' or at the end of the token, so '/FREQUENCY=03' gives 3. The count is
   * stored in OutFreq's minutes field, which is where getNextScheduledTime reads the number of
   * days; OutFreq's seconds are cleared first.
   */
  public void getDailyFreq(VtaCalendar OutFreq) throws VtaScheduleErrorException
  {
    String			source = "";

	OutFreq.setSeconds(0);
    m_ScheduleString.toUpperCase();

    int start = m_ScheduleString.indexOf(teFrequency);
	if (start == -1)
	{
      start = m_ScheduleString.indexOf(tFrequency);
      if (start == -1)
        {
          String message = m_msgBundle.getMessage("2071",true);
		throw (new VtaScheduleErrorException(message, 551));
        }
	  source = new String(m_ScheduleString.substring(start + tFrequency.length(), m_ScheduleString.length()));
	}
	else
	  source = new String(m_ScheduleString.substring(start + teFrequency.length()));

	
	int nPos = 0;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;
    if (source.charAt(nPos) != '=')
      {	
        String message = m_msgBundle.getMessage("2064", true);
		throw (new VtaScheduleErrorException(message, 552));
      }
    nPos++;
	while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') && (source.charAt(tokenPos + tokenLen) != '\r') &&
		   (source.charAt(tokenPos + tokenLen) != ' ') && (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
      tokenLen++;

    String freq = new String(source.substring(tokenPos,tokenPos + tokenLen));

	int strPos = 0;
	int nMin = 0;
	tokenLen = 0;
	
	// number of days, stored in the minutes field of OutFreq
    while ((freq.length() > strPos + tokenLen) && (freq.charAt(strPos + tokenLen) != ':'))
      {
        if (!IsNumber(freq.charAt(strPos + tokenLen)))
          {
            String message = m_msgBundle.getMessage("2042", true);
		  throw (new VtaScheduleErrorException(message, 553));
          }
    	tokenLen++;
      }
    if (tokenLen > 2)
      {
        String message = m_msgBundle.getMessage("2017", true);
	 throw (new VtaScheduleErrorException(message, 554));
      }

    String min = new String(freq.substring(strPos, strPos + tokenLen));
    
    try
      {
        nMin = Integer.valueOf(min).intValue();
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2042", true);
	 throw (new VtaScheduleErrorException(message, 553));
      }
	OutFreq.setMinutes(nMin);
  }

  /**
   * Fills onWeek (at least seven entries, Sunday at 0) from the first '/ON=' list. All entries are
   * cleared first, then each item naming a day sets its flag; a duplicate just sets the flag
   * again. The first item that is not one of SUN to SAT, such as the '/END_DATE=...' key that
   * follows the list in built text, ends the scan, as does the end of the text.
   */
  public void   getOnWeekly(boolean[] onWeek) throws VtaScheduleErrorException
  {
    String   source = "";
    m_ScheduleString.toUpperCase();
		
	int start = 0;
	int tokenPos = 0;

    start = m_ScheduleString.indexOf(tOn);
	if (start == -1)
      {
        String message = m_msgBundle.getMessage("2072", true);
	  throw (new VtaScheduleErrorException(message, 601));
      }    
	source = new String(m_ScheduleString.substring(start + tOn.length(), m_ScheduleString.length()));
		
	while ((source.length() > tokenPos) && ((source.charAt(tokenPos) == ' ') || (source.charAt(tokenPos) == '\t')))
      tokenPos++;
	if (source.charAt(tokenPos) != '=')
      {
        String message = m_msgBundle.getMessage("2065", true);
	  throw (new VtaScheduleErrorException(message, 602));
      }
	tokenPos++;
	while ((source.length() > tokenPos) && ((source.charAt(tokenPos) == ' ') || (source.charAt(tokenPos) == '\t')))
      tokenPos++;

    for (int i = 0; i < 7; i++)
      onWeek[i] = false;
    
	boolean bfirst = true;
	// Each pass moves start past the previous item and one separator character, then skips blanks.
	// For '=MON, WED /END...': the first item, at 1, is 'MON'; the next start is 1+3+1 = 5, the
	// blank is skipped to 6, giving 'WED'; the next start, 10, lands on '/END...', which is not a
	// day, so the method returns.
	while(true)
	  {
        if (bfirst)
          start = tokenPos;
		else
          start = start + tokenPos + 1;
		tokenPos = 0;
		while ((source.length() > start + tokenPos) && ((source.charAt(start + tokenPos) == ' ') || (source.charAt(start + tokenPos) == '\t')))
          start++;

		while ((source.length() > start + tokenPos) && (source.charAt(start + tokenPos) != ',') && (source.charAt(start + tokenPos) != '\n') &&
			   (source.charAt(start + tokenPos) != '\r') && (source.charAt(start + tokenPos) != ' ') && (source.charAt(start + tokenPos) != '\t') && (source.charAt(start + tokenPos) != '\0') )
		  tokenPos++;
        bfirst = false;
		// Past the end of the text there is no further item.
		if (source.length() < start + tokenPos)
			return;

		String ddd = new String(source.substring(start, start+ tokenPos));
		if (ddd.equals(tSun))
        {
          	onWeek[0] = true; 
          	continue;
          }
		if (ddd.equals(tMon))
        {
          	onWeek[1] = true; 
          	continue;
          }
		if (ddd.equals(tTue))
        {
            onWeek[2] = true; 
            continue;
		  }
	    if (ddd.equals(tWed))
		  {
            onWeek[3] = true; 
            continue;
		  }
	    if (ddd.equals(tThu))
		  {
            onWeek[4] = true; 
            continue;
		  }
	    if (ddd.equals(tFri))
		  {
            onWeek[5] = true; 
            continue;
		  }
	    if (ddd.equals(tSat))
		  {
			onWeek[6] = true; 
            continue;
		  }

        return;
	  }
  }

  /**
   * Fills OutMonthly (at least 31 entries) from the first '/ON=' list of day numbers, storing day
   * n at index n-1, so '=1, 15' sets indexes 0 and 14. The list is cleared first and walked like
   * getOnWeekly's. An item with a character other than a digit or sign ends the scan, which is how
   * the following ' /END_DATE' key stops it. An empty item, as between two adjacent commas, makes
   * Integer.valueOf fail and raises error 653.
   */
  public void   getOnMonthly(boolean[] OutMonthly) throws VtaScheduleErrorException 
  {
    int		 start = 0;
    String   source = "";
    int      nDay = 0;

    m_ScheduleString.toUpperCase();
	boolean  bfirst = true;


    start = m_ScheduleString.indexOf(tOn);
	if (start == -1)
      {
        String message = m_msgBundle.getMessage("2072", true);
	  throw (new VtaScheduleErrorException(message, 651));
      }

	source = new String(m_ScheduleString.substring(start + tOn.length(), m_ScheduleString.length()));
	int tokenPos = 0;
	while ((source.length() > tokenPos) && ((source.charAt(tokenPos) == ' ') || (source.charAt(tokenPos) == '\t')))
      tokenPos++;
	if (source.charAt(tokenPos) != '=')
      {
        String message = m_msgBundle.getMessage("2065",true);
	throw (new VtaScheduleErrorException(message, 652));
	  }    
	tokenPos++;
	while ((source.length() > tokenPos) && ((source.charAt(tokenPos) == ' ') || (source.charAt(tokenPos) == '\t')))
      tokenPos++;
	for (int i = 0; i < 31; i++)
      OutMonthly[i] = false;
	while(true)
	  {
        if (bfirst)
          start = tokenPos;
		else
          start = start + tokenPos + 1;
		tokenPos = 0;
		while ((source.length() > start + tokenPos) && ((source.charAt(start + tokenPos) == ' ') || (source.charAt(start + tokenPos) == '\t')))
          start++;
		while ((source.length() > start + tokenPos) && (source.charAt(start + tokenPos) != ',') &&	(source.charAt(start + tokenPos) != '\n') &&
			   (source.charAt(start + tokenPos) != '\r') && (source.charAt(start + tokenPos) != ' ') &&
			   (source.charAt(start + tokenPos) != '\t') && (source.charAt(start + tokenPos) != '\0') )
		  {
            if (!IsNumber(source.charAt(start + tokenPos)))
              {
                return;
              }
			tokenPos++;
		  }
		bfirst = false;
		if (source.length() < start + tokenPos)
			return;

		String dd = new String(source.substring(start, start + tokenPos));


		try
		  {
            nDay = Integer.valueOf(dd).intValue();
		  }
        catch (Exception e)
          {
            String message = m_msgBundle.getMessage("2035", true);
		  throw (new VtaScheduleErrorException(message, 653));
          }
		OutMonthly[nDay-1] = true;
		continue;
	  }
  }

  /**
   * Checks only for '/GMT'; a schedule without it reports false.
   */
  public boolean IsGMT()
  {
    m_ScheduleString.toUpperCase();

    if ( m_ScheduleString.indexOf(tGMT) == -1 )
        	return false;
    else
        	return true;
  }

  /**
   * Reads the GMT offset into Offset[0] in minutes. After '/GMT' and any blanks, the token may
   * hold digits, signs, '.', 'H' and 'M'. A bare number or an 'H' suffix is hours ('-2' gives
   * -120, '3H' gives 180), an 'M' suffix is minutes ('90M' gives 90), and '.' adds tenths of an
   * hour at 6 minutes each. Only an unparsable number throws, with error 670.
   */
  public void getGMTOffset(int[] Offset) throws VtaScheduleErrorException
  {
    String   source = "";
    m_ScheduleString.toUpperCase();

	source = new String(m_ScheduleString);

	int   start = 0;
	int   offsetPos = 0;
    start = source.indexOf(tGMT);
	if ( start == -1 )
      {
		Offset[0] = 0;
        return;
      }
	offsetPos = start + tGMT.length();
	source = new String(source.substring(offsetPos, source.length()));
	// check if length is 0
    if (source.length() == 0)
      {
		Offset[0] = 0;
        return;
      }

	int  nPos = 0;
    while ((source.length() > nPos) && ((source.charAt(nPos) == ' ') || (source.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;

	while ((source.length() > tokenPos + tokenLen) && (source.charAt(tokenPos + tokenLen) != '\n') &&
		   (source.charAt(tokenPos + tokenLen) != '\r') && (source.charAt(tokenPos + tokenLen) != ' ') &&
		   (source.charAt(tokenPos + tokenLen) != '\t') && (source.charAt(tokenPos + tokenLen) != '\0') )
	  {
        // Any other character gives 0, so a bare ' /GMT' followed by a '/REPEAT=...' key yields a
        // zero offset.
        if ((!IsNumber(source.charAt(tokenPos + tokenLen))) && (source.charAt(tokenPos + tokenLen) != '.')
			&&(source.charAt(tokenPos + tokenLen) != 'M') && (source.charAt(tokenPos + tokenLen) != 'H'))
          {
			Offset[0] = 0;
            return;
          }
		tokenLen++;
	  }
    String time = new String(source.substring(tokenPos,tokenPos + tokenLen));
	int timePos = 0;  // offset from beginning of string
	tokenLen = 0;

	// check for number
    while ((time.length() > timePos + tokenLen) && (IsNumber(time.charAt(timePos + tokenLen))))
	  {
	    tokenLen++;
	  }
    // A leading '+' is counted in the numeric run; it is stepped over and dropped from the length
    // so only the digits are parsed, while a '-' stays for Integer.valueOf. For '+5', offString is
    // '5'.
    if ((time.length() >= timePos+1) && (time.charAt(timePos) == '+'))
      {
	    timePos++;
		tokenLen--;
	  }

    String offString = new String(time.substring(timePos, timePos + tokenLen));
	// A sign or suffix without digits, such as 'H' alone, gives 0.
	if (offString.length() == 0)
      {
		Offset[0] = 0;
        return;
      }
	
	int nOffset;
    try
      {
        nOffset = Integer.valueOf(offString).intValue();	  
      }
    catch (Exception e)
      {
        String message = m_msgBundle.getMessage("2052", true);
	  throw (new VtaScheduleErrorException(message, 670));
      }
    
	timePos += tokenLen;

	// need to find out the format

    if (time.length() <= timePos)
      {
        // Nothing after the number means whole hours: '+5' gives 300.
        Offset[0] = nOffset*60;
        return;
      }

    if (time.charAt(timePos) == 'H')
	  {
		Offset[0] = nOffset*60;
		return;
	  }
    if (time.charAt(timePos) == 'M')
	  {
		Offset[0] = nOffset;
		return;
	  }
    // Fraction: '+5.5' parses 5, then 5 after the point, giving 5*60 + 5*6 = 330, the value
    // GetGMTString wrote it from. For a negative offset the fraction is subtracted, so '-1.5'
    // gives -60 - 30 = -90.
    if (time.charAt(timePos) == '.')
      {
        tokenLen = 0;
        timePos++;
        while ((time.length() > timePos + tokenLen) && (IsNumber(time.charAt(timePos + tokenLen))))
		  tokenLen++;
		String fracOffString = new String(time.substring(timePos, timePos + tokenLen));
        int nFrac;
        try
          {
            nFrac = Integer.valueOf(fracOffString).intValue();
          }
        catch (Exception e)
          {
			String message = m_msgBundle.getMessage("2052", true);
			throw (new VtaScheduleErrorException(message, 670));
		  }

        if (nOffset >= 0 )
          Offset[0] = nOffset * 60 + nFrac * 6;
        else
          Offset[0] = nOffset * 60 - nFrac * 6;
        return;
      }
  }

  /**
   * Returns the token after '/VERSION' or '/V' and '=', or an empty string when the key is absent
   * or not followed by '='. Built text carries no version, since VersionInformation appends
   * nothing.
   */
  public String getVersionString()
  {
   	int  nPos = 0;
	String tempSchedStr = "";
	m_ScheduleString.toUpperCase();

    int start = m_ScheduleString.indexOf(teVersion);
	if (start == -1)
      {
        start = m_ScheduleString.indexOf(tVersion);
        if (start == -1)
          {
            return "";
          }
        else
          tempSchedStr = new String(m_ScheduleString.substring(start + tVersion.length(), m_ScheduleString.length()));
      }
    else
      tempSchedStr = new String(m_ScheduleString.substring(start + teVersion.length()));

	while ((tempSchedStr.length() > nPos) && ((tempSchedStr.charAt(nPos) == ' ') || (tempSchedStr.charAt(nPos) == '\t')))
      nPos++;

	if (tempSchedStr.charAt(nPos) != '=')
      {
		return "";
      }

    nPos++;
	while ((tempSchedStr.length() > nPos) && ((tempSchedStr.charAt(nPos) == ' ') || (tempSchedStr.charAt(nPos) == '\t')))
      nPos++;

	int tokenPos = nPos;
	int tokenLen = 0;
	while ((tempSchedStr.length() > tokenPos + tokenLen) && (tempSchedStr.charAt(tokenPos + tokenLen) != '\n') && (tempSchedStr.charAt(tokenPos + tokenLen) != '\r') && (tempSchedStr.charAt(tokenPos + tokenLen) != ' ') &&
		   (tempSchedStr.charAt(tokenPos + tokenLen) != '\t') && (tempSchedStr.charAt(tokenPos + tokenLen) != '\0') )
    tokenLen++;

    String versionString = new String(tempSchedStr.substring(tokenPos,tokenPos + tokenLen));

	return versionString;
  }
  /**
   * Sets cal to the start date and time specified by the schedule.
   *
   * @exception VtaScheduleErrorException - throw when an error or unexpected situation occurs
   */
  public void getStartDateTime(VtaCalendar cal) throws VtaScheduleErrorException
  {
	// stDate contains only y m d values
	VtaCalendar stDate = new VtaCalendar();
	// stTime contains only hh mm ss values
	VtaCalendar stTime = new VtaCalendar();
	// getStartDate and getStartTime each fill a separate scratch calendar, and only the wanted
	// fields are copied out, so the date calendar's time of day and the time calendar's date never
	// reach cal.
	getStartDate(stDate); // this function only sets y m d
	int year = stDate.getYear();
	int month = stDate.getMonth();
	int date = stDate.getDate();
	// getYear2000 leaves any year it has already produced unchanged, so this second pass keeps the
	// year getStartDate expanded.
	int year2000 = getYear2000(year); // returns 2k value if necesary
	getStartTime(stTime); // picks up h m s
	// All six fields are written in one call; the month is the value getStartDate stored, one less
	// than written in the text.
	cal.set(year2000, month, date, stTime.getHours(), stTime.getMinutes(), stTime.getSeconds());

  }
  /**
   * Sets cal to the end date and time specified by the schedule.
   *
   * @exception VtaScheduleErrorException - throw when an error or unexpected situation occurs
   */
  public void getEndDateTime(VtaCalendar cal) throws VtaScheduleErrorException
  {
	// stDate contains only y m d values
	VtaCalendar stDate = new VtaCalendar();

	// stTime contains only hh mm ss values
	VtaCalendar stTime = new VtaCalendar();
	// Same assembly as getStartDateTime, taken from the end date and end time.
	getEndDate(stDate); // this function only sets y m d
	int year = stDate.getYear();
	int month = stDate.getMonth();
	int date = stDate.getDate();
	int year2000 = getYear2000(year); // returns 2k value if necesary
	getEndTime(stTime); // picks up h m s
	cal.set(year2000, month, date, stTime.getHours(), stTime.getMinutes(), stTime.getSeconds());
  }

  /**
   * Given cal is set to a date/time during which we want to get the next scheduled date
   * after that time. Earliest is the earliest date/time acceptable as the resulting
   * scheduled time. If null, it is ignored.
   *
   * @exception VtaScheduleErrorException throw when an error or unexpected situation occurs
   */

  public void getNextScheduledTime(VtaCalendar cal, VtaCalendar earliest) throws VtaScheduleErrorException
  {
	// what time context are we in ?
	TimeZone tzContext = cal.getTimeZone();

	// set calendars to this timezone
	boolean bHasEndDate = false;
	int i; // loop counter
	// The working calendars take cal's time zone, so the start, the end and the limit are compared
	// in the caller's zone. startCal is stepped forward in place, immCal is the lower limit the
	// result must not fall before, and tempCal receives the HH:MM:SS interval.
	VtaCalendar startCal = new VtaCalendar(tzContext);
	VtaCalendar endCal =   new VtaCalendar(tzContext);
	VtaCalendar tempCal =  new VtaCalendar(tzContext);
	VtaCalendar immCal =   new VtaCalendar(tzContext);

	if (cal == null)
      {
	    String message = m_msgBundle.getMessage("2001",true);
        throw (new VtaScheduleErrorException(message));
	  }

	int nRepeat[] = new int[1];
	// The frequency decides everything that follows; a missing or unknown repeat key throws here
	// before cal is changed.
	getRepeat(nRepeat);

	// if frequency is immediate then we don't need to do anything
	if (nRepeat[0] != frImmediately)
	{
		// For every frequency except immediate, the start date and time are read, and an end date,
		// when present, must not precede the start (error 700).
		getStartDateTime(startCal);
		bHasEndDate = IsEndDate();
		if (bHasEndDate)
          {
            getEndDateTime(endCal);
            if (startCal.after(endCal))
              {
		        String message = m_msgBundle.getMessage("2004",true);
			  throw (new VtaScheduleErrorException(message, 700));
              }
          }
		// With a limit given, a start later than it is already the answer. Otherwise immCal
		// becomes the caller's earliest object itself, not a copy, and the stepping below must
		// reach a time not before it.
		if (earliest != null)
		{
            if (startCal.after(earliest))
			{
				// immediate next scheduled time ?! yes
				cal.setTime(startCal.getTime());
				return;
			}
			// otherwise the result must not be before earliest
			immCal = earliest;
		}
	}
	
    // Without a limit, immCal keeps the value it was constructed with.
    switch (nRepeat[0])
      {
       // Immediate schedules return the current time when no limit is given; with a limit there is
       // no later run, so error 2005 is thrown.
       case frImmediately:
  		{
          if (earliest == null)
            {
              Date now = new Date();
              cal.setTime(now);
			  return;
            }
  		  else
            {
              String message = m_msgBundle.getMessage("2005",true);
		    throw (new VtaScheduleErrorException(message));
            }
          }
       // A one-off run without a limit is returned only if it is not in the past (error 2005
       // otherwise). With a limit this case is reached only when the start is not after it,
       // because that case already returned, so there is no later run and 2005 is thrown.
       case frOnce:
		{
  		  if (earliest == null)
            {
              // check that startCal (which is only date for an earliest-less case) is after now
              VtaCalendar now = new VtaCalendar();
              if(startCal.before(now))
                {
                  // start time/date occurs in the past and there is
                  // no earliest date to help us
                  String message = m_msgBundle.getMessage("2005",true);
			    throw (new VtaScheduleErrorException(message));
                }
              cal.setTime(startCal.getTime());
              return;
            }
		  else
            {
              String message = m_msgBundle.getMessage("2005",true);
		    throw (new VtaScheduleErrorException(message));
            }
          }
       // Interval repeats are stepped only when a limit is given or the start is already past; a
       // future start with no limit is returned as it is. Stepping begins at start + interval, so
       // the loop never returns the start itself. Example: start 09:00, interval 01:30:00
       // (5,400,000 ms), earliest 12:10 give 10:30, 12:00, then 13:30, and 13:30 is returned
       // unless it lies after the end date (error 700).
       case frHHMMSS:
		{
          if ( (earliest != null) || startCal.before(new VtaCalendar()))
            {
              VtaCalendar freqCal = tempCal;
              getHHMMSSFreq(freqCal);
              int fhours = freqCal.getHours();
              int fminutes = freqCal.getMinutes();
              int fseconds = freqCal.getSeconds();

              // find out a time of the next start condition
              long lStartScheduledTimeMillis = startCal.getTime().getTime(); // original start time of start
              // The interval in seconds is widened to long before the multiplication by 1000.
              long lFrequencyMillis = ((long) (fhours*3600 + fminutes*60 + fseconds))*1000;

              // Since at least one limit condition is specified (viz., earliest or/and current date/time
              // is greater than scheduled start time).
              long   l = lStartScheduledTimeMillis + lFrequencyMillis;
              startCal.setTime( new Date(l) );
              while( startCal.before(immCal) )
              {
                l += lFrequencyMillis ;
                startCal.setTime( new Date(l) );
              }

              if (bHasEndDate)
                {
                  if (startCal.after(endCal))
                    {
                      String message = m_msgBundle.getMessage("2004",true);
				throw (new VtaScheduleErrorException(message, 700));
                    }
                }
              cal.setTime(startCal.getTime());
            }
          else
            {
              cal.setTime(startCal.getTime());
            }
          return;
		}
       // Daily repeats step by whole 86,400,000 ms days from the start, at least once. Example:
       // start Monday 08:00, count 2, earliest Thursday 09:00: Wednesday 08:00 is still before the
       // limit and Friday 08:00 is not, so Friday 08:00 is returned if it is within the end date.
       case frDaily:
		{
          VtaCalendar dFreqCal = new VtaCalendar();
          getDailyFreq(dFreqCal);
          int dNumDays = dFreqCal.getMinutes();

          long lStartScheduledTimeMillis = startCal.getTime().getTime(); // original start time of start
          long l = lStartScheduledTimeMillis + dNumDays*86400000L;
          startCal.setTime( new Date(l) );
          while( startCal.before(immCal) )
          {
              l += dNumDays*86400000L ;
              startCal.setTime( new Date(l) );
          }

          // now check end date
          if(bHasEndDate)
            {
              if(startCal.after(endCal))
                {
                  String message = m_msgBundle.getMessage("2004",true);
			throw (new VtaScheduleErrorException(message, 700));
                }
            }
          cal.setTime(startCal.getTime());
          return;
		}
       // Weekly repeats move from the start to the next flagged weekday, one step at a time, until
       // the result is not before immCal; a start that is already not before immCal is returned
       // unchanged. With MON and THU flagged, from a Tuesday (nDay 2) the scan checks Wednesday,
       // then Thursday, and adds 2 days; from Thursday it checks Friday, Saturday, Sunday and
       // Monday and adds 4.
       case frWeekly:
		{
          boolean   onDays[] = new boolean[7];
          getOnWeekly(onDays);
          // the start is the first run; advance until a run is no longer before earliest
          while (startCal.before(immCal)) {
            // find the next selected day after startCal's day

              VtaCalendar startCal2 = new VtaCalendar();
              startCal2.setTime(startCal.getTime());
              int nDay = startCal2.get(Calendar.DAY_OF_WEEK);
              nDay--;           /* because of this SUNDAY == 0, MONDAY == 1, ..., SATURDAY ==6 */
              int nDayCntr = 0;

              for(i=nDay+1;i<7;i++)
                {
                  nDayCntr++;
                  if(onDays[i])
                      break;
                }
              if(i==7)
                for(i=0;i<=nDay;i++)
                  {
                    nDayCntr++;
                    if(onDays[i])
                        break;
                  }
              long lStartScheduledTimeMillis = startCal.getTime().getTime(); // original start time of start
              // At most 7 days are added: 7 * 86,400,000 = 604,800,000 ms, which fits in an int
              // before being added to the long.
              lStartScheduledTimeMillis += nDayCntr*86400000;

              VtaCalendar tmpCal = new VtaCalendar();
              tmpCal.setTime( new Date(lStartScheduledTimeMillis) );
              startCal.setTime(tmpCal.getTime());
          }

          // check if after end date
          if(bHasEndDate)
            {
              if(startCal.after(endCal))
                {
                  String message = m_msgBundle.getMessage("2004",true);
			throw (new VtaScheduleErrorException(message, 700));
                }
            }

          cal.setTime(startCal.getTime());
          return;
		}
       // Monthly repeats always move at least one flagged day past startCal's day, keeping its
       // time of day, and repeat until the candidate is not before immCal. With days 5 and 20
       // flagged: from the 10th the scan finds index 19 and picks the 20th; from the 25th nothing
       // later is flagged, so the 5th of the next month is used, and from December 25 that is
       // January 5 of the next year.
       case frMonthly:
		{
          boolean   onDays[] = new boolean[31];
          getOnMonthly(onDays);

          do {
              int y = startCal.get(Calendar.YEAR);
              int m = startCal.get(Calendar.MONTH);
              int d = startCal.get(Calendar.DAY_OF_MONTH);
              int h = startCal.get(Calendar.HOUR_OF_DAY);
              int mi = startCal.get(Calendar.MINUTE);
              int se = startCal.get(Calendar.SECOND);
              // The scan starts at index d, which is day d+1, so the current day of the month is
              // never chosen again.
              VtaCalendar nextDayCal = null;

              // first try to find a later day in this month
              for(i=d;i<31;i++)
                {
                  if(onDays[i] == true)
                    {
                      nextDayCal = new VtaCalendar(y, m, i+1, h, mi, se); // keeps the time of day from startCal
                      break;
                    }
                }

	          // if we don't find any day later in this month
	          if(i==31)
	            {
	              // use the first selected day of the next month
	              int lastDay = -1;
	              for(i=0;i<31;i++)
	                {
	                  if(onDays[i] == true)
	                    {
		                  lastDay = i+1;
		                  break;
	                    }
	                }
	              // No flagged day at all means no monthly run can exist, so error 2054 is thrown
	              // on the first pass instead of looping.
	              if(lastDay == -1 ) // only an invalid schedule could cause this case to occur
	                {
		              String message = m_msgBundle.getMessage("2054",true);
            	      throw (new VtaScheduleErrorException(message, -1));
	                }

	              if(m==11) // set to January of next year
	                {
	                  y++;
	                  nextDayCal = new VtaCalendar(y, Calendar.JANUARY, lastDay, h, mi, se);
	                }
	              else // set to next month with year unchanged
	                {
	                  nextDayCal = new VtaCalendar(y, ++m, lastDay, h, mi, se);
	                }
	            }


	          // now check out earliest
              if(nextDayCal.before(immCal))
                {
    	          // The candidate becomes the new base, so the next pass searches after its day.
    	          startCal.setTime(nextDayCal.getTime()); // (set to next month, year) so that we may try later days
	              continue;
                }

	          // now check if end date is nonnull
	          if(bHasEndDate)
	            {
	              if(nextDayCal.after(endCal))
	                {
		              String message = m_msgBundle.getMessage("2004",true);
		              throw (new VtaScheduleErrorException(message, 700));
	                }
	            }

	          cal.setTime(nextDayCal.getTime());
              return;
          }while (true);
		}

       // getRepeat yields only the six codes handled above, so this branch leaves cal as it was
       // passed in.
       default:
		{
        }
      }
  }


  /**
   * Returns 12am, January 1, 2000
   */
  public static Calendar getDefaultStartDate() {
	// create date for default starting date (i.e., 12am, January 1, 2000)
    java.util.Calendar stDate = java.util.Calendar.getInstance();
    // Month 0 is January, so this is midnight at the start of January 1, 2000, matching the
    // no-start placeholders. This set overload leaves the milliseconds from getInstance as they
    // were.
    stDate.set(2000, 0, 1, 0, 0, 0);

	return stDate;
  }

  /**
   * Returns 12noon, april 25, 3980
   */
  public static Calendar getDefaultEndDate() {
	// create date for default ending date (i.e., 12noon, april 25, 3980)
    java.util.Calendar edDate = java.util.Calendar.getInstance();
    // Month 3 is April: noon on April 25, 3980, the moment the builders' no-end placeholder
    // '/END_DATE=04/25/3980 /END_TIME=12:00' describes.
    edDate.set(3980, 3, 25, 12, 0, 0);

	return edDate;
  }


  /**
   * Given cal is set to a date/time during which we want to get the next scheduled date
   * after that time. Earliest is the earliest date/time acceptable as the resulting
   * scheduled time. If null, sDate is used as the earliest time instead.
   * eDate caps the end date of the schedule when it has one. If we are unable to
   * compute a value for cal, an error will be thrown and cal need not be re-set
   * or it may be set to a meaningless value.
   *
   * The resulting cal object is timezone dependant.
   *
   *
   * @exception VtaScheduleErrorException throw when an error or unexpected situation occurs
   */
  public void getNextScheduledTime(VtaCalendar cal, VtaCalendar earliest, Calendar sDate, Calendar eDate) 
	throws VtaScheduleErrorException
  {
	// what time context are we in ?
	TimeZone tzContext = cal.getTimeZone();

	// set calendars to 'context' timezone
	boolean bHasEndDate = false;
	int i; // loop counter
	// Works like the two-argument overload, with two differences in the setup: an end date later
	// than eDate is cut back to eDate before it is compared with the start, and when no earliest
	// is given the limit is taken from sDate. immCal stays its own calendar here and is set
	// through setTime.
	VtaCalendar startCal = new VtaCalendar(tzContext);
	VtaCalendar endCal =   new VtaCalendar(tzContext);
	VtaCalendar tempCal =  new VtaCalendar(tzContext);

	// earliest acceptable result time
	VtaCalendar immCal =   new VtaCalendar(tzContext);
	
	Date sDate_XX = new java.util.Date(0);
	Date eDate_XX = new java.util.Date(0);
	Date cal_XX = new java.util.Date(0);
	Date immCal_XX = immCal.getTime();

	if (cal == null)
      {
	    String message = m_msgBundle.getMessage("2001",true);
        throw (new VtaScheduleErrorException(message));
	  }

	// get values of first two fields and set them in a calendar
	int nRepeat[] = new int[1];
	getRepeat(nRepeat);

	// if frequency is immediate then we don't need to do anything
	if (nRepeat[0] != frImmediately)
	{
		// if not immediate
		getStartDateTime(startCal);
		Date startCal_XX = startCal.getTime();
    
		bHasEndDate = IsEndDate();
		if (bHasEndDate) {
			getEndDateTime(endCal);
			Date endCal_XX = endCal.getTime();
			// The schedule's own end date is capped by eDate; eDate is consulted only when the
			// text has an end date.
			if (endCal.after(eDate)) {
				endCal.setTime(eDate.getTime());
			}
            if (startCal.after(endCal))
			{
				String message = m_msgBundle.getMessage("2004",true);
				throw (new VtaScheduleErrorException(message, 700));
            }
		}

		Date immCal_XX1 = new Date(0);
		// A start after earliest is returned at once; otherwise earliest, or sDate when earliest
		// is null, becomes the limit the stepping must reach.
		if (earliest != null)
		{
			Date immCal_XX2 = earliest.getTime();

			// 1. next time > earliest time and end date.
			if (startCal.after(earliest))
			{
				// immediate next scheduled time ?! yes
				cal.setTime(startCal.getTime());
				return;
			}
			// otherwise the result must not be before earliest
			immCal.setTime(earliest.getTime());
			Date immCal_XX3 = immCal.getTime();
		}
		else {
			// no earliest time given, so use the default start date
			immCal.setTime(sDate.getTime());
			Date immCal_XX4 = immCal.getTime();
			
		}
	}
	
    switch (nRepeat[0]) {
	  case frImmediately:
  		{
			if (earliest == null)
			{
				Date now = new Date();
				cal.setTime(now);
				return;
			}
  		  else
		   {
	          String message = m_msgBundle.getMessage("2005",true);
		      throw (new VtaScheduleErrorException(message));
		   }
		}
       // Unlike the two-argument overload, a one-off start is returned without checking whether it
       // lies in the past.
       case frOnce:
		{
  		  if (earliest == null)
			{
				cal.setTime(startCal.getTime());
				return;
		 	}
		  else
		   {
	          String message = m_msgBundle.getMessage("2005",true);
		      throw (new VtaScheduleErrorException(message));
          }
		}
       // Stepping, the future-start shortcut and the end check are the same as in the two-argument
       // overload, but the limit is earliest or sDate and the end may be capped.
       case frHHMMSS:
		{
          if ( (earliest != null) || startCal.before(new VtaCalendar()))
            {
              VtaCalendar freqCal = tempCal;
              getHHMMSSFreq(freqCal);
              int fhours = freqCal.getHours();
              int fminutes = freqCal.getMinutes();
              int fseconds = freqCal.getSeconds();

              // find out a time of the next start condition counting from the
              // returned earliest time.
              long lStartScheduledTimeMillis_XX = startCal.getTime().getTime(); // original start time of start
              long lFrequencyMillis = ((long) (fhours*3600 + fminutes*60 + fseconds))*1000;

              // Since at least one limit condition is specified (viz., earliest or/and current date/time
              // is greater than scheduled start time).
              long l = lStartScheduledTimeMillis_XX + lFrequencyMillis;
              startCal.setTime( new Date(l) );
              while( startCal.before(immCal) )
              {
                l += lFrequencyMillis ;
                startCal.setTime( new Date(l) );
              }

              // at this point, startCal's date represents the next time that we would like to start
              // this task.

              if (bHasEndDate)
                {
                  if (startCal.after(endCal))
                    {
                      String message = m_msgBundle.getMessage("2004",true);
				throw (new VtaScheduleErrorException(message, 700));
                    }
                }
              cal.setTime(startCal.getTime());
            }
          else
            {
              cal.setTime(startCal.getTime());

            }
          return;
		}
       // Daily stepping as in the two-argument overload, measured against the earliest-or-sDate
       // limit and the possibly capped end date.
       case frDaily:
		{
          VtaCalendar dFreqCal = new VtaCalendar();
          getDailyFreq(dFreqCal);
          int dNumDays = dFreqCal.getMinutes();

          long lStartScheduledTimeMillis_XX = startCal.getTime().getTime(); // original start time of start
          long l = lStartScheduledTimeMillis_XX + dNumDays*86400000L;
          startCal.setTime( new Date(l) );
          while( startCal.before(immCal) )
          {
              l += dNumDays*86400000L ;
              startCal.setTime( new Date(l) );
          }

          // now check end date
          if(bHasEndDate)
            {
              if(startCal.after(endCal))
                {
                  String message = m_msgBundle.getMessage("2004",true);
			throw (new VtaScheduleErrorException(message, 700));
                }
            }
          cal.setTime(startCal.getTime());
          return;
		}
       // Weekly stepping as in the two-argument overload, against the same limit and end as the
       // other branches here.
       case frWeekly:
		{
          boolean   onDays[] = new boolean[7];
          getOnWeekly(onDays);
          // the start is the first run; advance until a run is no longer before earliest
          while (startCal.before(immCal)) {
            // find the next selected day after startCal's day

              VtaCalendar startCal2 = new VtaCalendar();
              startCal2.setTime(startCal.getTime());
              int nDay = startCal2.get(Calendar.DAY_OF_WEEK);
              nDay--;           /* because of this SUNDAY == 0, MONDAY == 1, ..., SATURDAY ==6 */
              int nDayCntr = 0;

              for(i=nDay+1;i<7;i++)
                {
                  nDayCntr++;
                  if(onDays[i])
                      break;
                }
              if(i==7)
                for(i=0;i<=nDay;i++)
                  {
                    nDayCntr++;
                    if(onDays[i])
                        break;
                  }
              long lStartScheduledTimeMillis_XX = startCal.getTime().getTime(); // original start time of start
              lStartScheduledTimeMillis_XX += nDayCntr*86400000;

              VtaCalendar tmpCal = new VtaCalendar();
              tmpCal.setTime( new Date(lStartScheduledTimeMillis_XX) );
              startCal.setTime(tmpCal.getTime());
          }

          // check if after end date
          if(bHasEndDate)
            {
              if(startCal.after(endCal))
                {
                  String message = m_msgBundle.getMessage("2004",true);
			throw (new VtaScheduleErrorException(message, 700));
                }
            }

          cal.setTime(startCal.getTime());
          return;
		}
       // Monthly search as in the two-argument overload; when no day is flagged at all, error 2054
       // is thrown.
       case frMonthly:
		{
          boolean   onDays[] = new boolean[31];
          getOnMonthly(onDays);

          do {
              int y = startCal.get(Calendar.YEAR);
              int m = startCal.get(Calendar.MONTH);
              int d = startCal.get(Calendar.DAY_OF_MONTH);
              int h = startCal.get(Calendar.HOUR_OF_DAY);
              int mi = startCal.get(Calendar.MINUTE);
              int se = startCal.get(Calendar.SECOND);
              VtaCalendar nextDayCal = null;

              // first try to find a later day in this month
              for(i=d;i<31;i++)
                {
                  if(onDays[i] == true)
                    {
                      // As in the two-argument overload, the 1-based day i+1 is passed as the
                      // day argument.
                      nextDayCal = new VtaCalendar(y, m, i+1, h, mi, se);
                      break;
                    }
                }

	          // if we don't find any day later in this month
	          if(i==31)
	            {
	              // use the first selected day of the next month
	              int lastDay = -1;
	              for(i=0;i<31;i++)
	                {
	                  if(onDays[i] == true)
	                    {
		                  lastDay = i+1;
		                  break;
	                    }
	                }
	              if(lastDay == -1 ) // only an invalid schedule could cause this case to occur
	                {
		              String message = m_msgBundle.getMessage("2054",true);
            	      throw (new VtaScheduleErrorException(message, -1));
	                }

	              if(m==11) // set to January of next year
	                {
	                  y++;
	                  nextDayCal = new VtaCalendar(y, Calendar.JANUARY, lastDay, h, mi, se);
	                }
	              else // set to next month with year unchanged
	                {
	                  nextDayCal = new VtaCalendar(y, ++m, lastDay, h, mi, se);
	                }
	            }


	          // now check out earliest
	          Date startCal_XX_0 = new Date(0);
	          Date nex_XX_0 = new Date(0);
	          Date nextDay_XX = nextDayCal.getTime();
	          Date immCal_XX5 = immCal.getTime();
	          Date startCal_XX_1 = startCal.getTime();
	          if(nextDayCal.before(immCal))
                {
    	          startCal.setTime(nextDayCal.getTime()); // (set to next month, year) so that we may try later days
    	          // i+1 is the day already placed in nextDayCal by either the same-month scan or
    	          // the next-month scan, so this re-states that day on the new base before the
    	          // next pass.
    	          startCal.set(Calendar.DAY_OF_MONTH, i+1);
    	          Date startCal_XX_2 = startCal.getTime();
	              continue;
                }

	          // now check if end date is defined
	          if(bHasEndDate)
	            {
	              if(nextDayCal.after(endCal))
	                {
		              String message = m_msgBundle.getMessage("2004",true);
		              throw (new VtaScheduleErrorException(message, 700));
	                }
	            }

	          cal.setTime(nextDayCal.getTime());
              return;
          }while (true);
		}
       default:
		{
        }
      }
  }

  /**
   * Takes a schedule string as its first argument, prints the next run with no limit, then passes
   * that run back as the earliest limit and prints the run after it. Any exception, including one
   * from a missing argument, is printed as a stack trace.
   */
  public static void main(String[] args) {
	try {
	  VtaSchedule vs = new VtaSchedule();
	  vs.Init(args[0]);

	  // existing schedule string to test the function
  	  VtaCalendar cal = new VtaCalendar();
	  // Without a limit, the result depends on the frequency: now for an immediate schedule, and
	  // the start for a future one-off or a future interval start.
	  vs.getNextScheduledTime(cal, null);
	  System.out.println(cal.getTime());

	  // create a calendar with the time of the previous
	  VtaCalendar earliest = new VtaCalendar();
	  earliest.setTime(cal.getTime());

	  // Passing the first result as earliest asks for the following run; for an immediate or
	  // one-off schedule this throws error 2005, which the catch prints.
	  vs.getNextScheduledTime(cal, earliest);
	  System.out.println(cal.getTime());
	}
 	catch (Exception e) { e.printStackTrace(); }
  }
}
