/*
 * Turns the schedule fields posted from a date and time page into a stored schedule, and reads
 * that schedule back for later steps. handleDateTimeData builds a DateTimeObject from the request
 * and stores the raw selections plus the execute time, epoch milliseconds and minute offset in a
 * DictionaryData in the session. The key is built from the page name. The static getters and
 * schedImmediate read that same entry, so they find data only after the handler has run for a page
 * whose name equals their schedulePageName.
 */
package oracle.sysman.eml.ecm;

import java.util.Date;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;

/**
 * This class handles event on DateTime page
 */

public class DateTimePageHandler
{
    /**
     * Holds the resource bundle class after the first lookup through loadClass; the null check at
     * each use fills it on demand.
     */
    static Class ecmResourceBundleClass;

    public static UIEventResult handleDateTimeData(BajaContext context, 
                                                   Page page, PageEvent event)
    {
        DictionaryData data = new DictionaryData();
        UIEventResult res = null;
        ResourceBundle ecm_rb = NLSUtil.getBundle(((ecmResourceBundleClass == null) ? (ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle")) : ecmResourceBundleClass).getName(),
                                                  context.getServletRequest());


        try
        {
    
          // Starts from any entry already stored for this page, so keys not rewritten below are
          // kept; null means no earlier call stored one.
          data = (DictionaryData)CommonUtility.getSessionData(context, "dataHandlerResult" + "dateHandler" +
                                                              page.getName());
            if (null == data)
            {
                data = new DictionaryData();
            }

            // The constructor sets the start to the current time rounded to a five-minute mark,
            // and the offset to the default zone's, including daylight saving; a now schedule
            // keeps these values.
            DateTimeObject dto = new DateTimeObject(context);

            String isNow = event.getParameter("scheduleType");
            String date = event.getParameter("startDate");
            String hour = event.getParameter("startHour");                
            String min = event.getParameter("startMinute");                
            String ampm = event.getParameter("startAMPM");                
            String zone = event.getParameter("timeZone");                
            
            data.put("startDate",date);
            // A missing AM/PM or schedule type parameter makes equals throw NullPointerException,
            // which the catch below turns into the set-date error result.
            boolean am = ampm.equals("AM");
            data.put("AMSelect",new Boolean(am).toString() );            
            data.put("PMSelect",new Boolean(!am).toString() );
            // Any scheduleType other than exactly now counts as a later schedule.
            boolean when = isNow.equals("now");
            data.put("nowSelect",new Boolean(when).toString() );
            data.put("laterSelect",new Boolean(!when).toString() );      
            data.put("startHourSelect",hour );      
            data.put("startMinSelect",min );      
            data.put("tzSelect",zone );                  
            

            if( !when )
            {

                // dateOK returns the literal valid on success and otherwise the message shown with
                // the error; on failure the session data is still stored, with the execute time
                // left at the constructor's value.
                String chkDate = Formatter.dateOK( date, null, context, true);
                if( !chkDate.equals( "valid" ) )
                {
                    String errHdr = 
                        ecm_rb.getString("ERRHDR_INVDATE") ;
                        res = EcmSessionUtil.createErrorMessage(
                                page, "startDate", errHdr , chkDate, null);
                }
                else{
                    // The date must be set first because setStartDateSB clears every calendar
                    // field before setting year, month and day, which would wipe an hour or minute
                    // set earlier. An hour of 12 is stored as 0, so 12 with PM gives noon.
                    dto.setStartDateSB( date );
                    dto.setStartHourSB( hour );
                    dto.setStartMinuteSB( min );
                    dto.setStartAmPmSB( ampm );
                    // Only the minute offset changes; the calendar time is not shifted by it. For
                    // example GMT -5:30 gives -5*60 - 30 = -330.
                    dto.setStartTimeZoneSB( zone );  
                }
            }

            data.put("executeTime", dto.getExecuteDisplayTime());
            data.put("dateTime", Long.toString(dto.getExecuteTime().getTime()) );
            data.put("timeZoneOffset", Integer.toString(dto.getTimeZoneMinuteOffset()) );

            CommonUtility.setSessionData(context, "dataHandlerResult" + "dateHandler" +
                                         page.getName(), data);
            
        }
        catch (Exception e)
        {                    
            String errHdr = 
                ecm_rb.getString("ERRHDR_SETDATE");
            String errMsg = 
                ecm_rb.getString("ERRMSG_SETDATE");
            res = 
EcmSessionUtil.createErrorMessage(page, null, errHdr , errMsg, e);
        
        }

        return res;
    }
    
    public static String getExecuteDisplayTime(BajaContext context, String schedulePageName)
    {                

        DictionaryData data = new DictionaryData();
        String exeTime = "";        

        data = (DictionaryData)CommonUtility.getSessionData(context, "dataHandlerResult" + "dateHandler" +
                                                           schedulePageName);
        if(data != null)
        {                                               
            exeTime = (String)data.selectValue(null, "executeTime");
        }

        return exeTime;
    }

    public static Date getExecuteTime(BajaContext context, String schedulePageName)
    {                
        DictionaryData data = new DictionaryData();
        Date retDate= null;

        data = (DictionaryData)CommonUtility.getSessionData(context, "dataHandlerResult" + "dateHandler" +
                                                           schedulePageName);
        if(data != null)
        {                                               
            String getDate = (String)data.selectValue(null, "dateTime");

            // Assumes the entry holds dateTime; a missing value makes Long.parseLong throw
            // NumberFormatException.
            long dateVal = Long.parseLong( getDate );
            retDate = new Date(dateVal);
        }

        return retDate;
    }

    public static int getTimeZoneOffset(BajaContext context, String schedulePageName)
    {
        DictionaryData data = new DictionaryData();
        int tzOffset = 0;

        data = (DictionaryData)CommonUtility.getSessionData(context, "dataHandlerResult" + "dateHandler" +
                                                          schedulePageName);
        if(data != null)
        {
            String tzOffStr = (String)data.selectValue(null, "timeZoneOffset");
            // With no entry the result is 0, the same value a GMT offset gives.
            tzOffset = Integer.parseInt(tzOffStr);
        } 

        return tzOffset;
    }
 
    /**
     * Indicates whether a job should be scheduled as immediate or not.
     *
     * @param schedulePageName The page name to be used when looking up
     * data in the session.
     * @return true if the job should be scheduled as immediate (now) and
     * false otherwise.
     */
    public static boolean schedImmediate(
            BajaContext context,
            String schedulePageName)
    {
        DictionaryData data = new DictionaryData();
        String immed = "false";

        data = (DictionaryData)CommonUtility.getSessionData(
        context,
        "dataHandlerResult" + "dateHandler" +
        schedulePageName);

        if (data != null)
        {
            immed = (String)data.selectValue(null, "nowSelect");
        }

        // Comparing from the literal side gives false for a null nowSelect as well as for no
        // entry.
        return "true".equals(immed);
    }

    static Class loadClass(String className) {
        try {
            // Converts the checked ClassNotFoundException into NoClassDefFoundError so the inline
            // lookups need no try block.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
