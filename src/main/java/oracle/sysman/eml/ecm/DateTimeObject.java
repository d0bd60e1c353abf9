package oracle.sysman.eml.ecm;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 * This class provides helper methods for holding the start date, hour,
 * minute, AM/PM and time zone offset selected on a date and time page.
 * <br>
 * This class also provides access to menu lists
 * used to create menus for selecting hours, minutes and time zones.
 * The static data is populated once when the class is loaded.
 */
public class DateTimeObject
{


   /**
    * Row keys the menu templates read; the name and value keys carry the same string for every
    * row.
    */
   private static final String S_TZNAME    = "tzName";
   private static final String S_TZVALUE    = "tzValue";
   private static final String S_MINNAME    = "minName";
   private static final String S_MINVALUE    = "minValue";
   private static final String S_HOURNAME    = "hourName";
   private static final String S_HOURVALUE    = "hourValue";



   /**
    * Shared by every instance and built once in the static block, so callers must not change the
    * returned lists.
    */
   private static VectorDOL m_timezoneList = null;
   private static VectorDOL m_hourList;
   private static VectorDOL m_minList;
   private String m_defTimeZone;

   private String m_tip = null;

   private Calendar m_startDate;
   /**
    * Minutes east of UTC; -1 only until the constructor runs _setDefaultTimeZone.
    */
   private int m_tzMinuteOffset = -1;
   private static final String[]  s_hours;
   private static final String[]  s_minutes;
   private static final String[]  s_timeZones;
   private static final String   s_GMT = "GMT ";                                        

   /**
    * Per instance, so each constructor call sets the locale for the new object only.
    */
   private Locale m_locale = Locale.getDefault();

   public static final String AM_VALUE = "AM";
   public static final String PM_VALUE = "PM";

   static
   {
      m_hourList = new VectorDOL();
      s_hours = new String [12];

      // Index 0 holds "12" because Calendar.HOUR reports noon and midnight as 0, so s_hours[0]
      // gives the 12-hour label.
      s_hours[0] = "12";

      DictionaryData rowData = new DictionaryData();

      rowData.put(S_HOURNAME, s_hours[0]);
      rowData.put(S_HOURVALUE, s_hours[0]);

      m_hourList.addItem(rowData);

      for (int i = 1; i < 12; i++) 
      {
         rowData = new DictionaryData();

         // Indexes 1 to 11 map straight to Calendar.HOUR values.
         s_hours[i] = new Integer(i).toString();

         rowData.put(S_HOURNAME, s_hours[i]);
         rowData.put(S_HOURVALUE, s_hours[i]);

         m_hourList.addItem(rowData);
      }

      m_minList = new VectorDOL();
      s_minutes = new String [12];

      for (int i = 0; i < 12; i++) 
      {
         // Index i stands for minute i*5, so getCalendarField reads this array with value/5;
         // roundOff keeps minutes on these steps.
         s_minutes[i] = new Integer(i*5).toString();

         // Zero-pads 0 and 5 to "00" and "05" to match the two-digit display.
         if (i*5 < 10)
            s_minutes[i] = "0" + s_minutes[i];

         rowData = new DictionaryData();

         rowData.put(S_MINNAME, s_minutes[i]);
         rowData.put(S_MINVALUE, s_minutes[i]);

         m_minList.addItem(rowData);
      }


      m_timezoneList = new VectorDOL();
      ArrayList timeZoneOptions = new ArrayList();        

      String currOffsetStr;
      String currId = null;         
      // Many IDs share a raw offset; only the first of each offset string is kept, so the list
      // follows the order of the ID array.
      String[] allIds = TimeZone.getAvailableIDs();
      for (int i = 0; i < allIds.length; i++)
      {
         currId = allIds[i];
         try
         {
            TimeZone currTimeZone = TimeZone.getTimeZone(currId);
            // Raw offset ignores daylight saving; milliseconds / 60000 gives minutes, e.g.
            // -18000000 gives -300, shown as "GMT -5:00".
            currOffsetStr = s_GMT + _getOffsetString(currTimeZone.getRawOffset()/60000);
            
            if (!timeZoneOptions.contains(currOffsetStr))
            {
               timeZoneOptions.add(currOffsetStr);

               rowData = new DictionaryData();
               rowData.put(S_TZNAME, currOffsetStr);
               rowData.put(S_TZVALUE, currOffsetStr);

               m_timezoneList.addItem(rowData);
            }
         }
         // Ignore IllegalArgumentException and other exceptions
         catch (Exception e)
         {
           // Ignore
         }
      }        
      // Holds the same strings as the time zone menu, in the same order.
      s_timeZones = (String[])timeZoneOptions.toArray(new String[0]);
   }



   /**
    * Constructor to initialize this date ctlbean
    * 
    * @param context the baja context from the UIComponent
    */
   public DateTimeObject(BajaContext context)
   {
         // Sets this object's locale, used for its own formatting and parsing.
         m_locale = context.getLocaleContext().getLocale();
         // The current time rounded to a 5-minute step is the default start, so the getters never
         // see a null date after construction.
         setStartDate(Calendar.getInstance());
         _setDefaultTimeZone();         
   }



   /**
    * Method to initialize the time zone minute offset from the
    * default time zone, including daylight saving time.
    */          
   protected void _setDefaultTimeZone()
   {      
        GregorianCalendar defaultCal = new GregorianCalendar( );

        // Unlike the menu entries, this includes daylight saving, so in summer it may match no
        // menu entry, e.g. -300 raw plus 60 DST gives -240.
        m_tzMinuteOffset = defaultCal.getTimeZone().getRawOffset()/60000;
       
        m_tzMinuteOffset += defaultCal.get(Calendar.DST_OFFSET)/60000;
   }


   public String getDate()
   {
         return  getStartDateSB() ;
   }

   public String getHour()
   {
         // The first call's result is discarded; only the second is returned.
         getStartHourSB();
         return  getStartHourSB() ;
   }

   public String getMin()
   {
         getStartMinuteSB();
         return  getStartMinuteSB() ;
   }

   public String getAMPM()
   {
         return  getStartAmPmSB() ;
   }

   public String getZone()
   {
         getStartTimeZoneSB();
         return  getStartTimeZoneSB() ;
   }

   // Property accessor methods
  



   /**
    * Method to set the tip property
    *
    * @param tip the text to use as tip for this control
    */
   public void setTip(String tip)
   {
     m_tip = tip;
   }

   /**
    * Function to get the tip property value
    *
    * @return the current tip property value
    */
   public String getTip()
   {
     return m_tip;
   }

   


   /**
    * return Vector list for use in creating menu for the selection of
    * time zones
    */
   public VectorDOL getTimeZones()
   {
      return m_timezoneList;
   }

   /**
    * return Vector list for use in creating a menu for the selection
    * of the minute within the hour.
    */
   public VectorDOL getMinutes()
   {
      return m_minList;
   }

   /**
    * return Vector list for use in creating a menu for the selection of the
    * hour
    */
   public VectorDOL getHours()
   {
      return m_hourList;
   }

   
   /**
    * return String of the default time zone; it is never set by this
    * class, so this returns null unless set elsewhere
    */
   public String getDefTimeZone()
   {
      return m_defTimeZone;
   }

   /**
    * Method to return the date and time as a formatted string
    * 
    * @return startDate the date and time as a formatted string
    */
   public String getExecuteDisplayTime()
   {
      long exeDate = -1;

      // Falls back to the current time when no start date is set.
      exeDate = getExecuteTime().getTime();

      Timestamp t_date = new Timestamp(exeDate);

      return Formatter.formatTimestamp(t_date, m_locale);

   }

   /**
    * Method to return the date and time as a Date object.
    * Returns the current time when no start date is set.
    * 
    * @return startDate the date and time
    */
   public Date getExecuteTime()
   {
         if( m_startDate == null )
               return new Date();

         return m_startDate.getTime();
   }



   /**
    * Method to get the start date as a formatted date string
    * 
    * @return startDate the date formatted as a date string in the given
    *         locale
    */
   public String getStartDateSB()
   {
         if (m_startDate == null)
               return null;
         return Formatter.getLocaleDate(m_locale, m_startDate.getTime());
   }



   /**
    * Method to set the start date.
    * 
    * @param date the date to set.
    * @exception ParseException when date is not in the expected format.
    */
   public void setStartDateSB(String date)
         throws ParseException
   {
         // retrieve DateFormat so we can get its time zone
         TimeZone tz = DateFormat.getTimeInstance(DateFormat.SHORT, m_locale)
               .getTimeZone();

         // create a calendar instance to be able to extract date information
         // out of it with the given locale and time zone
         Calendar cal = GregorianCalendar.getInstance(tz, m_locale);
         // Only year, month and day are taken from the parsed string; the hour and minute are left
         // to their own setters.
         cal.setTime(Formatter.toShortDate(date, m_locale));

         try
         {
               // clear() resets every field, including hour and minute, so the time setters must
               // be called after this one.
               m_startDate.clear();

               int y = cal.get(Calendar.YEAR);
               int m = cal.get(Calendar.MONTH);
               int d = cal.get(Calendar.DAY_OF_MONTH);
               m_startDate.set(y, m, d);

         }
         catch (Exception e)
         {
               e.getMessage();
               int dbg = 1;
         }
   }

   public Calendar getStartDate()
   {
      return m_startDate;
   }

   public void setStartDate( Calendar cal )
   {
         m_startDate=cal;
         roundOff( m_startDate );
   }

   private String getCalendarField( Calendar cal, int field )
   {      
         int value = cal.get( field );
         String str = null;

         // Any other field is treated as minutes, so it only works for values already on a
         // 5-minute step.
         if( Calendar.HOUR == field )
               str = s_hours[value];

         else
               str = s_minutes[value/5];

         return str;
   }

   private void setCalendarField( Calendar cal, int field, String str )
   throws NumberFormatException
   {
         int value = Integer.parseInt(str);

         // The menu shows "12" for hour 0 in 12-hour form; AM/PM is set separately.
         if( Calendar.HOUR == field && 12 == value )
         {
               value = 0;
         }

         // Parse errors propagate as NumberFormatException.
         cal.set(field, value);
   }

   /**
    * Function to get the start hour as string
    *
    * @return the current start hour
    */
   public String getStartHourSB()
   {      
         return getCalendarField( m_startDate, Calendar.HOUR);
   }
   public void setStartHourSB(String hour)
   {
         setCalendarField( m_startDate, Calendar.HOUR, hour);
   }

   public String getStartMinuteSB()
   {
         return getCalendarField( m_startDate, Calendar.MINUTE);
   }
   public void setStartMinuteSB(String minute)
   {
         setCalendarField( m_startDate, Calendar.MINUTE, minute );
   }

   private void roundOff( Calendar cal )
   {
         cal.set( Calendar.MILLISECOND, 0 );
         cal.set( Calendar.SECOND, 0 );
         // Rounds to the nearest 5 minutes, with remainders of 3 or 4 going up: 17 becomes 15, 18
         // becomes 20, and 58 becomes 60, which Calendar carries into the next hour.
         int min = cal.get( Calendar.MINUTE );
         int minMod = min % 5;

         if( minMod > 2 )
               min = min - minMod + 5;
         else
               min = min - minMod;
         cal.set( Calendar.MINUTE, min );
   }

   private String getAMPMStringValue(int calendarAMPM)
   {
      if (calendarAMPM == Calendar.AM)
      {
        return AM_VALUE;
      }
      else
      {
        return PM_VALUE;
      }
   }

   private int getCalendarAMPM(String stringAMPM)
   {
      if (AM_VALUE.equals(stringAMPM))
      {
        return Calendar.AM;
      }
      else if (PM_VALUE.equals(stringAMPM))
      {
        return Calendar.PM;
      }
      // Any value other than exactly "AM" or "PM", including null, throws.
      throw new IllegalArgumentException("Invalid String value for AM/PM: " + stringAMPM);
   }

   /**
    * Function to get the start AM/PM as string
    *
    * @return the current start AM/PM value
    */
   public String getStartAmPmSB()
   {
      return getAMPMStringValue(m_startDate.get(Calendar.AM_PM));
   }
   public void setStartAmPmSB(String value)
   {
      m_startDate.set(Calendar.AM_PM, getCalendarAMPM(value));
   }

   /**
    * Function to get the time zone minute offset
    *
    * @return the current offset
    */
   public int getTimeZoneMinuteOffset()
   {
      return m_tzMinuteOffset;
   }



   /**
    * Method to set the user offset from UTC time in minutes.
    * @param tzMinuteOffset the offset in minutes
    */
   public void setTimeZoneMinuteOffset(int tzMinuteOffset)
   {
         m_tzMinuteOffset = tzMinuteOffset;
   }



   /**
    * Function to get the time zone 
    *
    * @return the set timezone
    */
   public String getStartTimeZoneSB()
   {       
         return s_GMT + _getOffsetString(m_tzMinuteOffset);
   }

   public void setStartTimeZoneSB(String timeZone)
   {
         // Accepts the menu form, e.g. "GMT +5:30" gives 330.
         m_tzMinuteOffset = getOffsetMinutes(timeZone);                
   }
   
   /**
    * Static function to get time offset represented as
    * [+/-]h:mm from an offset specified in minutes
    * @param offsetInMinutes the UTC offset in minutes
    * @return the offset in the +/-h:mm format
    */
   private static String _getOffsetString( int offsetInMinutes )
   {
         StringBuffer offset = new StringBuffer();

         // Java division truncates toward zero, so -330 gives hour -5 and minute -30, which is
         // then made positive and printed as "-5:30".
         int hour = (offsetInMinutes/60);
         int minute = (offsetInMinutes%60);

         if( minute < 0 )
               minute = -minute;

         // Only positive hours get "+", because a negative hour already shows its sign. Offsets
         // between -59 and -1 minutes lose their sign, e.g. -30 prints as "0:30".
         if( hour > 0 )
               offset.append( "+" );

         offset.append( String.valueOf( hour ) );
         offset.append( ":" );

         // Minutes are not padded, so a 5-minute offset would print as ":5"; the 30 and 45 minute
         // offsets in use print correctly.
         if( minute != 0 )
               offset.append( String.valueOf( minute ) );
         else
               offset.append( "00" );

         return offset.toString();
   }

   private static int getOffsetMinutes( String offset )
   {
         // Strips the "GMT " prefix, including its trailing space, that _getOffsetString adds.
         if( offset.startsWith( s_GMT) )
               offset = offset.substring(s_GMT.length());

         if( offset.startsWith( "+" ) )
               offset = offset.substring(1);

         int index = offset.indexOf( ":" );
         int hour = 0;
         int minute = 0;

         if( index == -1 )
         {
               hour = Integer.parseInt(offset);
         }
         else
         {
               hour = Integer.parseInt(offset.substring(0, index));
               minute = Integer.parseInt( offset.substring( index + 1 ) );

               // The sign follows the hour so "-5:30" gives -330, not -270. An hour of 0 cannot
               // carry a minus sign, so "-0:30" gives +30.
               if( hour < 0 )
                     minute = -minute;
         }

         // Total minutes east of UTC, e.g. "+5:45" gives 345.
         minute = hour*60 + minute;

         return minute;
   }
}
