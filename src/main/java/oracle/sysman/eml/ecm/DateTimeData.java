/*
 * Supplies the start date, hour, minute, AM/PM and time zone choices for a job scheduling widget,
 * with "now" preset. The first render of a page builds the data from a DateTimeObject and the
 * current date. It then caches the result in session data under a key made from the page name, and
 * later renders of that page return the cached object. Any Throwable makes the method return an
 * error-message object instead, and that object is not cached. The public constants are the keys
 * the page binds to.
 */
package oracle.sysman.eml.ecm;

import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;

public class DateTimeData
{
  private static final String s_GMT    = "GMT ";
  
  public static final String S_STARTDATE      = "startDate";
  public static final String S_SCHEDULETYPE   = "scheduleType";
  public static final String S_STARTHOUR      = "startHour";
  public static final String S_STARTMIN       = "startMinute";
  public static final String S_STARTAMPM      = "startAMPM";
  public static final String S_TIMEZONE       = "timeZone";
  public static final String S_EXECUTETIME    = "executeTime";
  public static final String S_TZOFFSET       = "timeZoneOffset";
  public static final String S_GETTIME        = "dateTime";
  public static final String S_TIPDATE        = "tipStartDate";
  /**
   * These flags and S_NOW/S_LATER are stored as the strings "true" and "false", not as Boolean
   * objects.
   */
  public static final String S_AM             = "AMSelect";
  public static final String S_PM             = "PMSelect";
  public static final String S_NOW            = "nowSelect";
  public static final String S_LATER          = "laterSelect";
  public static final String S_TZLIST         = "tzList";
  public static final String S_HOURLIST       = "hourList";
  public static final String S_MINLIST        = "minList";
  public static final String S_TZSELECT       = "tzSelect";
  public static final String S_HOUR           = "startHourSelect";
  public static final String S_MIN            = "startMinSelect";
  
  // This method gets the data for populating the date/time thingy.

  public static oracle.cabo.ui.data.DataObject populateDateData(RenderingContext rc,
                                                                String namespaceURI,
                                                                String name)
  {
      // Runs at render time; the bundle is loaded before the try block so that the failure path
      // can read its error texts.
      BajaContext context = BajaRenderingContext.getBajaContext(rc);
      HttpSession sess = EcmSessionUtil.getHttpSession(rc);
      DictionaryData data = new DictionaryData();

      //*** resource bundle *** 
      ResourceBundle rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                                           context.getServletRequest());

      //*** default data structure *** 
      Page page      = BajaRenderingContext.getPage(rc);

      try {
        // The cache key is the fixed prefix "dataHandlerResultdateHandler" plus the page name. A
        // hit returns the first render's values unchanged, so the date and time do not move while
        // the session lasts.
        data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + "dateHandler" + page.getName());
        if( data != null ) {
          return data;
        }
        data = new DictionaryData();
        
        // DateTimeObject takes its defaults from the request context. Only the exact string "AM"
        // selects AM; any other value leaves PM selected.
        DateTimeObject dto = new DateTimeObject( context );
        boolean setAM      = false;
        String isAM        = dto.getAMPM();
        if(isAM.equals("AM")) 
        {
            setAM  = true;
        }

        //*** now *** 
        Date date          = new Date();
        Locale locale      = context.getLocaleContext().getLocale();
        String ccatDate    = Formatter.getLocaleDate( locale, date);

        //*** for javascript edit *** 
        data.put(S_STARTDATE,       ccatDate);
        data.put(S_TIPDATE,         Formatter.getDateTip(context));
      
        // Exactly one of the two flags is "true".
        data.put(S_AM,              new Boolean(setAM ).toString() );
        data.put(S_PM,              new Boolean(!setAM).toString() );

        data.put(S_NOW,             "true" );
        data.put(S_LATER,           "false" );

        // **** for reading onto screen **** 
        data.put(S_HOURLIST,        dto.getHours()); 
        data.put(S_MINLIST,         dto.getMinutes()); 
        data.put(S_TZLIST,          dto.getTimeZones());
        data.put(S_HOUR,            dto.getHour());
        data.put(S_MIN,             dto.getMin());
        data.put(S_TZSELECT,        dto.getZone());
        data.put(S_EXECUTETIME,     dto.getExecuteDisplayTime());
        // The offset is a count of minutes turned into text; for example, 330 becomes "330".
        data.put(S_TZOFFSET,        Integer.toString(dto.getTimeZoneMinuteOffset()));

        // The status is set only after every value is in place, and the cache write follows it, so
        // only complete, successful data is ever cached.
        data.put("status", "success");

        CommonUtility.setSessionData(context, "dataHandlerResult" + "dateHandler" + page.getName(), data);

      } catch(Throwable t)  {
          // The data returned is the object built by createErrorMessage from the two bundle texts
          // and the Throwable.
          data.put("status", "failure");
          data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_LOADDATETIME"),
                                                 rb.getString("ERRMSG_LOADDATETIME"),
                                                 t);
      }

      return data;
  }
}
