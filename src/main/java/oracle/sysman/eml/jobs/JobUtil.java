package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Utility methods for Job Server.
 */
public class JobUtil
{
    // constants //
    // Log4j Category. This sets this class name as the name of the Category for logging purposes.
  private static final Category m_log = Category.getInstance((JobUtil.jobUtilClass == null) ? (JobUtil.jobUtilClass = classForName("oracle.sysman.eml.jobs.JobUtil")) : JobUtil.jobUtilClass);
    private static final String JT_RESOURCE_KEY = "jobTypeResourceBundles";
    public static final String INFO_TABLE_KEY = "info";
    public static final String WARNING_TABLE_KEY = "warnings";
    public static final String ERROR_TABLE_KEY = "errors";    
    
    /**
     * Cache for the Class objects that the lazy classForName lookups fill on first use; an
     * unsynchronized race only repeats the lookup and stores the same Class.
     */
    static Class jobUtilClass;
     static Class jobsResourceClass;
     static Class connectionServiceClass;

    /**
     * Private constructor; every member is static, so the class is never instantiated.
     */
    private JobUtil()
    {
    }

    /**
     * Converts a string to an int.
     * @param intStr integer value as a string.
     * @return int equivalent of the string. If the string is not a valid
     * integer, then it returns -1.
     */
    public static int getInt(String intStr)
    {
        // Passes true so that a malformed string is logged as an error, while a null string
        // silently gives -1.
        return getInt(intStr, -1, true);
    }

    /**
     * Converts a string to an int.
     * @param intStr integer value as a string.
     * @return int equivalent of the string. If the string is not a valid
     * integer, then it returns <b>defaultValue</b>.
     */
    public static int getInt(String intStr, int defaultValue)
    {
        // Passes false, so a malformed string falls back to defaultValue without logging.
        return getInt(intStr, defaultValue, false);
    }

    /**
     * get the human readable version of exception message
     * @param ex The exception to be parsed for message.
     * @return human readable string of exception message.
     */
    public static String getExceptionMessage(Throwable ex)
    {
        if (ex != null)
        {
        	if (ex instanceof java.sql.SQLException)
        	{
        		if(m_log.isDebugEnabled())       m_log.debug("catch SQLException here!" ,ex);
        	}
        }


        // A null ex is checked above only for the debug log; reaching this line with null throws
        // NullPointerException.
        if (ex.getMessage() != null)
            return ex.getMessage();
        return ex.toString();
    }

    /**
     * trim the oracle exception message to get only first part,
     * without "ORA-20223:" and "ORA-06512: ...." parts.
     * @param ex The exception to be parsed for message.
     * @return trimed string of exception message.
     */
    private static String trimOraExceptionMsg(SQLException ex)
    {
        String ret = getExceptionMessage(ex);
		
        // Drops everything up to the first ": ", which removes the leading "ORA-nnnnn" code. For
        // "ORA-20233: state not specified\nORA-06512: at ..." the result is "state not
        // specified\n".
        int pos = ret.indexOf(": ");
        if (pos >= 0)
        {
            String imsg = ret.substring(pos+2);
            // Cuts at the next "ORA" so the ORA-06512 stack lines are not shown. A message whose
            // text itself contains "ORA" is cut there as well.
            pos = imsg.indexOf("ORA");
            if (pos >= 0 )
           {
                return imsg.substring(0, pos);
            }
        }
        // Without ": " the full message is returned unchanged.
        return ret;
    }

    /**
     * Returns translated message for SQL exceptions that MGMT_JOB package
     * raises. If there are no translations available, returns the exception's
     * message.
     * @param ex The exception whose message is to be returned.
     * @param request
     * @return translated exception message.
     */
    public static String getSQLExceptionMessage(SQLException ex, HttpServletRequest request)
    {
        ResourceBundle bundle = NLSUtil.getBundle(((jobsResourceClass == null) ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass)
                .getName(), request);
        String ret;
        int nErr = ex.getErrorCode();

        // is the exception one that we need to display?
        // Note: this is not a high level user info exception, like an invalid job specified :
		//  ORA-20000: Job id invalid_job
		//  ORA-06512: at "MGMTLOW.MGMT_JOB", line 737
		//  ORA-06512: at "MGMTLOW.MGMT_JOB", line 934
		//  ORA-06512: at line 1
		
		m_log.error(" Exception handled IN getSQLExceptionMessage: "+ getExceptionMessage(ex));
		
        // The order matters here. 20221 and 20233/20423 are handled before the 20400-20499 lookup,
        // so 20423 uses the trimmed raw text and never its ORA-20423 bundle key.
        if (nErr == RepConstants.INSUFFICIENT_PRIV_ERR_CODE)
        {
            // the specified user does not have permissions to perform the operation
            return bundle.getString("PRIVILEGE_VIOLATION");
        }
        else if (nErr == 20233 || nErr== 20423)
        {
            // these are oracle internal errors, but may return valid user infomation
            // ORA-20233: state not specified
            // ORA-20423: SLA name ALL is reserved clause in procedure SET_RESTRICTED_SECTION
            ret = trimOraExceptionMsg(ex);
            return ret;
        }

        // if a high level nls translation is available for the exception, return that
        try
        {
            // A missing bundle key makes getString throw MissingResourceException, which the catch
            // below turns into the trimmed message.
            String oraVal = getJobExceptionIdValue(nErr);
            if (oraVal != null)
                return bundle.getString(oraVal);
        }
        catch (Exception e)
        {
            // eat up any exception we receive if a nls translation cannot be found
            return trimOraExceptionMsg(ex);
        }

        // if all fails, return the raw exception message
        ret = getExceptionMessage(ex);
        return ret;
    }

    /**
     * Returns the key value to be used for the normalized exception id. If the
     * exception raised is not currently mapped to have a nls translation,
     * returns null.
     * @param nErr Oracle error number
     * @return the key to be used to look up nls exceptions.
     */
    private static String getJobExceptionIdValue(int nErr)
    {
        // Only codes from 20400 to 20499 inclusive have translated keys, in the form "ORA-20401";
        // any other code falls through to the raw message.
        if (nErr >= 20400 && nErr <= 20499)
            return "ORA-" + String.valueOf(nErr);
        return null;
    }

    /**
     * Converts a string to an int.
     * @param intStr integer value as a string.
     * @param defValue default value to return if the string is not a valid
     * int.
     * @param bTraceError Enable/disable error messages.
     * @return int equivalent of the string. If the string is not a valid
     * integer, then it returns <b>defValue</b>.
     */
    public static int getInt(String intStr, int defValue, boolean bTraceError)
    {
        int nInt = defValue;

        try
        {
            // A null string is not an error; it keeps defValue and nothing is logged.
            if (intStr != null)
                nInt = Integer.parseInt(intStr);
        }

        catch (NumberFormatException ex)
        {
            if (bTraceError)
               m_log.error("NumberFormatException message: " + getExceptionMessage(ex), ex);
        }

        return nInt;
    }

    /**
     * Generates a vector of tokens delimited by <b>delim</b>.
     *
     * @param text string to tokenize.
     * @param delim delimiter.
     * @return Vector of tokens.
     */
    static Vector getVector(String text, String delim)
    {
        // Neighbouring delimiters yield no empty tokens, and each token is trimmed. For example,
        // ("a, b,,c", ",") gives [a, b, c].
        StringTokenizer tokenizer = new StringTokenizer(text, delim);
        // The Vector is sized up front from the token count, so it never has to grow.
        Vector tokens = new Vector(tokenizer.countTokens());

        while (tokenizer.hasMoreTokens())
            tokens.addElement(tokenizer.nextToken().trim());

        return tokens;
    }

    /**
     * Splits a second count into day, hour, minute and second parts and formats them with the
     * largest unit that is non-zero. For example, 3725 gives 5 s, 2 min, 1 hr and 0 days, so the
     * HRS_MINS_SECS key is used. Arguments {0} to {3} are seconds, minutes, hours and days.
     */
    public static String getTimeFormat(int nSecs, ResourceBundle bundle)
    {
        String fmt = "";
        int nMins = 0;
        int nHrs = 0;
        int nDays = 0;

        nMins = nSecs / 60;
        nHrs = nMins / 60;
        nDays = nHrs / 24;
        // The subtractions run from smallest unit to largest, because each line still needs the
        // untrimmed next-larger total. Swapping them would leave nHrs and nMins as totals instead
        // of remainders.
        nSecs = nSecs - nMins * 60;
        nMins = nMins - nHrs * 60;
        nHrs = nHrs - nDays * 24;

        // Each test also checks the larger remainders, so 3600 s selects the hours format rather
        // than the seconds-only one.
        if (nMins < 1 && nHrs < 1 && nDays < 1)
            fmt = "SUMMARY_SECONDS_FMT";
        else
        if (nHrs < 1 && nDays < 1)
            fmt = "SUMMARY_MINS_AND_SECS_FMT2";
        else
        if (nDays < 1)
            fmt = "SUMMARY_HRS_MINS_SECS_FMT3";
        else
            fmt = "SUMMARY_DAYS_HRS_MINS_SECS_FMT4";

        Object args[] = {
            "" + nSecs, "" + nMins, "" + nHrs, "" + nDays
        };
        // A missing key throws MissingResourceException to the caller.
        String timeStrFmt = bundle.getString(fmt);
        String timeStr = MessageFormat.format(timeStrFmt, args);

        return timeStr;
    }

    /**
    *Function : fixReposRegionValue
    *Description: If it is Oracle Specific region format, convert it to java specific
    * for example '5:30' will be converted to 'GMT+05:30'
    */
    public static String fixReposRegionValue(String realTZ)
    {
        // too short to hold an hour:minute offset
        if (realTZ == null || realTZ.length() < 3)
            return realTZ;

        StringBuffer mybuf;
        int colonIndex = realTZ.indexOf(':');
        if (colonIndex < 0)
            return realTZ; //java region ,leave it
        else 
        {
            //offset format such as 5:30 or +05:30; add the sign, pad hours and
            //minutes to two digits and prefix GMT so that java accepts it
            mybuf = new StringBuffer(realTZ);
            char ch = mybuf.charAt(0);
            // Puts a '+' in front of an unsigned offset; the colon therefore moves one place
            // right.
            if(ch != '-' && ch != '+')
            {
                mybuf.insert(0,"+");
                colonIndex++;
            }

            // With a leading sign, a colon at index 2 means a one-digit hour. For example, "+5:30"
            // becomes "+05:30".
            if(colonIndex == 2)
            {
                mybuf.insert(1,"0");
                colonIndex++;
            }

            // A single minute digit after the colon is padded with a leading zero. For example,
            // "+05:3" becomes "+05:03".
            if((colonIndex+1)+1 == mybuf.length())
                mybuf.insert(colonIndex+1,"0");

            // Gives Java's custom ID form; "5:30" ends up as "GMT+05:30".
            mybuf.insert(0,"GMT");
            return mybuf.toString();
        }
    }

    /**
    * Convert Repository Time to Oracle Management Server time :
    * @param date - repository Date
    * @param region timezone displayed in repository
    * @return omsDate - Oracle Management Server Date.
    */
    public static Date getOmsDate(Date date, String region)
    {
        //Get the calendar corresponding to database date
        //It will have default time zone
        Calendar repCalendar = Calendar.getInstance();
        // The wall-clock fields are read in the JVM default zone. Together with the sets below,
        // this reinterprets the same wall-clock time as if it were in region; it does not convert
        // the instant.
        repCalendar.setTime(date);
        //Extract YMD and HMS in order to use it in the calendar with the given zone
        int year = repCalendar.get(Calendar.YEAR);
        int month= repCalendar.get(Calendar.MONTH);
        int day  = repCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = repCalendar.get(Calendar.HOUR_OF_DAY);
        int min  = repCalendar.get(Calendar.MINUTE);
        int sec  = repCalendar.get(Calendar.SECOND);
        /*
        Now get a calendar in the given zone.
        */
        TimeZone tzGMT = TimeZone.getTimeZone(region);
        // An ID that TimeZone does not recognise silently becomes GMT rather than causing an
        // error.
        Calendar zoneCalendar = Calendar.getInstance(tzGMT);
        zoneCalendar.set(Calendar.YEAR,year);
        zoneCalendar.set(Calendar.MONTH,month);
        zoneCalendar.set(Calendar.DAY_OF_MONTH,day);
        //Set time in hours, minute and seconds
        zoneCalendar.set(Calendar.HOUR_OF_DAY,hour);
        zoneCalendar.set(Calendar.MINUTE,min);
        zoneCalendar.set(Calendar.SECOND,sec);

        // Milliseconds are not set and keep the current time's value, so the result can differ
        // from the input by up to 999 ms.
        return zoneCalendar.getTime();
    }

    /**
     * Method to return the formatted Repository Date. This is a convinience method
     * to take the date value from the resultset, timezone and convert to OMS' timezone
     * using the locale object.
     *
     * @param rs  ResultSet from which to get the date and timezone value.
     * @param dateIndex Date value at the index param in the resultset.
     * @param timezoneIndex Timezone Info at the index param in the resultset.
     */
    public static String getFormattedReposUTCDate(ResultSet rs, int dateIndex, int timezoneIndex, Locale locale)
        throws SQLException
    {
        String retDate; // Return string
        Date omsDate = null; // Oracle MS Date corresponding to Oracle Repository Date
        java.sql.Timestamp timeStamp = null; // Timestamp object
        String tz = null; // Time zone name string.

        // timezone
        timeStamp = rs.getTimestamp(dateIndex);
        if (timeStamp != null)
        {
            // tz serves only as the display zone. The date itself is read as a GMT wall-clock
            // time.
            tz = rs.getString(timezoneIndex);
            tz = fixReposRegionValue(tz);
            omsDate  = getOmsDate(timeStamp, "GMT");
            retDate = NLSUtil.getFormattedDateWithTZ(locale, omsDate, tz);
        }
        else
        {
            retDate = null;
        }

        return retDate;
    }

    /**
     * Method to return the formatted Repository Date. This is a convinience method
     * to take the date value from the resultset, timezone and convert to OMS' timezone
     * using the locale object.
     *
     * @param rs ResultSet from which to get the date and timezone value.
     * @param dateIndex Date value at the index param in the resultset.
     * @param timezoneIndex Timezone info at the index param in the resultset.
     */
    public static String getFormattedReposDate(ResultSet rs, int dateIndex, int timezoneIndex, HttpServletRequest request, Locale locale)
        throws SQLException
    {
        String retDate; // Return string
        Date omsDate = null; // Oracle MS Date corresponding to Oracle Repository Date
        java.sql.Timestamp timeStamp = null; // Timestamp object
        String tz = null; // Time zone name string.
        boolean bReposZone = true;

        timeStamp = rs.getTimestamp(dateIndex);
        if (timeStamp != null)
        {
            // -1 means that the row has no timezone column; the agent-timezone label is used
            // instead.
            if (timezoneIndex == -1)
                bReposZone = false;
            else
            {
                tz = rs.getString(timezoneIndex);
                // An empty timezone counts the same as a missing one.
                if (tz == null || tz.length() == 0)
                    bReposZone = false;
            }

            if (!bReposZone)
            {
                ResourceBundle bundle = NLSUtil.getBundle(((jobsResourceClass == null) ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass)
                        .getName(), request);
                // The time is shown unconverted, with a localized suffix saying it is in the
                // agent's timezone.
                retDate = NLSUtil.getFormattedDate(locale, timeStamp) + " " + bundle.getString("AGENT_TIMEZONE");
            }
            else
            {
                tz = fixReposRegionValue(tz);
                omsDate  = getOmsDate(timeStamp, tz);
                retDate = NLSUtil.getFormattedDateWithTZ(locale, omsDate, tz);
            }
        }
        else
            retDate = null;

        return retDate;
    }

    /**
     * Looks up a string in bundle for key; if the key is missing or if the
     * bundle is NULL, the alt value is returned; otherwise the string is
     * returned.
     *
     * @param bundle The ResourceBundle in which to look up key
     * @param key The string to look up in the ResourceBundle
     * @param alt The value to return if bundle is NULL
     * @return A string from the ResourceBundle if key is present in bundle;
     * otherwise the alt value is returned.
     */
    public static String safeGetString(ResourceBundle bundle, String key, String alt)
    {
        try
        {
            // A null bundle returns alt without any lookup. A missing key throws and is caught
            // below.
            return (null != bundle) ? bundle.getString(key) : alt;
        }
        catch (Exception ex)
        {
        }  // missing key
        return alt;
    }

    /**
     * Produces a string for a job type.  The supplied keys are used to call
     * safeGetString() using a bundle supplied by the caller.
     *
     * @param jobTypeBundle The ResourceBundle containing the translations.
     * @param jobType The type of job whose string is to be returned.
     * @param key The key used to produce the lookup key to the ResourceBundle.
     * @return The translation as safeGetString(bundle, jobType + "_" + key, key)
     */
    public static String getJobTypeString(ResourceBundle jobTypeBundle, String jobType, String key)
    {
        // If jobType is DBClone, we'll use the strings from Clone.
        // The same holds for DGCreateStandby, unless key is DGCreateStandby.
        if (jobType.equals("DBClone"))
            jobType = "Clone";
        else if (jobType.equals("DGCreateStandby") && !key.equals("DGCreateStandby"))
            jobType = "Clone";
        // If both the bundle and the key are missing, the key itself is returned as the visible
        // text.
        return safeGetString(jobTypeBundle, jobType + "_" + key, key);
    }

    /**
     * Retrieve the ResourceBundle for a specified job type from the HTTP session.
     * If it is not already in the session, it will be retrieved from the
     * repository, fetching at most 1 hashtable (job type => bundle name) for an
     * entire session.
     *
     * @param request The HTTPRequest within whose session we want to store the
     * hashtable, and that defines the current locale.
     * @param context The servlet context, to find the connection service.
     * @param jobType The type to search for in the repository.
     * @return The associated ResourceBundle, if present; otherwise NULL.
     */
    public static ResourceBundle getJobTypeResourceBundle(HttpServletRequest request, ServletContext context, String jobType)
    {
        // Is this info in our session?
        Hashtable jtBundles = (Hashtable)request.getSession().getAttribute(JT_RESOURCE_KEY);

        // No - retrieve it from the repository
        if (null == jtBundles)
        {
            try
            {
                jtBundles = getJobTypeResourceBundles(request, context);
            }
            catch(SQLException ex)
            {
                // An empty table is stored so the failure is not repeated on every call in this
                // session.
                jtBundles = new Hashtable();
                m_log.error("SQLExeption ", ex);
            }
            // Store the hashtable in the session
            request.getSession().setAttribute(JT_RESOURCE_KEY, jtBundles);
        }
        // get the bundle name

        String bundle = (String)jtBundles.get(jobType);

        try
        {
            // A job type with no row returns null, and so does a bundle name that cannot be
            // loaded.
            return (null != bundle) ? NLSUtil.getBundle(bundle, request) : null;
        }
        // resource lookup failed
        catch(MissingResourceException ex)
        {
            m_log.error("MissingResourceException ", ex);
            return null;
        }
    }

    /**
     * Retrieve the table that maps job type to resource bundle name
     *
     * @param request The HTTPRequest within whose session we want to store the
     * hashtable, and that defines the current locale.
     * @param context The servlet context, to find the connection service.
     * @return The filled hashtable.
     * @throws <I>SQLException</I> if any unexpected operation occurs with the
     * Connection.
     */
    private static Hashtable getJobTypeResourceBundles(HttpServletRequest request, ServletContext context)
        throws SQLException
    {
        PreparedStatement statement = null;
        ResultSet result = null;
        
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ((connectionServiceClass == null) ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass)
                                     .getName());
        Connection connection = null;
        try
        {
        	// The connection, statement and result set are all closed in the finally block,
        	// including on an exception.
        	connection = connSrv.getConnection(request);
            // Filter the result - return just a hashtable: job type=>bundle name
        Hashtable jtBundles = new Hashtable();

        // get the query
        String sql = "SELECT job_type, nls_bundle  FROM MGMT_JOB_TYPE_DISPLAY_INFO ";

        if(m_log.isDebugEnabled())        	m_log.debug("SQL >>>> "+ sql);


        // Prepare the statement to execute the query
        statement = connection.prepareStatement(sql);

        // Call the query thru the prepared stment
        result = statement.executeQuery();

        int nJobType = result.findColumn("job_type");
        int nList = result.findColumn("nls_bundle");

        // Browse the cursor here ...
        String bundle;
        String jobType;
        Object val = null;
        while (result.next())
        {
            // get the job type and its bundle name
            val = result.getString(nJobType);
            jobType = (val != null) ? val.toString() : null;

            val = result.getString(nList);
            bundle = (val != null) ? val.toString() : null;

            // Rows with a null job type or null bundle are dropped, since Hashtable rejects null
            // keys and values. A duplicate job type keeps its last row.
            if ( (null != jobType) && (null != bundle))
                jtBundles.put(jobType, bundle);
        }

        return jtBundles;
        }
        finally
        {
            JDBCUtil.close(connection, statement, result);
        }
    }

    /**
     * Gets a property from the PageInfo.  Searches, in order:
     * <OL>
     *   <LI> PageInfo
     *   <LI> QueryParams
     *   <LI> HttpServletRequest parameters
     *   <LI> HttpServletRequest attributes
     * </OL>
     *
     * This method does not preserve session state so it should only be used on
     * properties that are not navigation or tab-specific properties.
     *
     * @param pageInfo The PageInfo in which the query occurs.
     * @param key The property name to look for.
     * @return The value of the property.
     */
    public static String getProperty(PageInfo pageInfo, String key)
    {
      // Cast as a String; a non-String property here throws ClassCastException. Query params are
      // checked with instanceof instead.
      String property = (String)pageInfo.getProperties().get(key);
      if (property == null)
      {
        if (pageInfo.getQueryParams() != null)
        {
          Object value = pageInfo.getQueryParams().get(key);
          // A non-String query parameter is skipped, and the search continues to the request.
          if (value != null && value instanceof String)
            property = (String)pageInfo.getQueryParams().get(key);
        }
        if (property == null)
        {
          HttpServletRequest request = pageInfo.getServletRequest();
          property = request.getParameter(key);
          if (property == null)
            property = (String)request.getAttribute(key);
        }
      }
      return property;
    }

    /**
    * Gets a URL parameter from the PageInfo.  Searches, in order:
    * <OL>
    *   <LI> PageInfo
    *   <LI> QueryParams
    * </OL>
    *
    * This method does not preserve session state so it should only be used on
    * properties that are not navigation or tab-specific properties.
    *
    * @param pageInfo The PageInfo in which the query occurs.
    * @param key The paramter name to look for.
    * @return The value of the property.
    */
    public static String getURLParam(PageInfo pageInfo, String key)
    {
      String property = (String)pageInfo.getProperties().get(key);
      if (property == null)
      {
        if (pageInfo.getQueryParams() != null)
        {
          Object value = pageInfo.getQueryParams().get(key);
          if (value != null && value instanceof String)
            property = (String)pageInfo.getQueryParams().get(key);
        }
      }
      // Never returns null; a missing value becomes "".
      if (property == null)
      {
        property = "";
      }
      return property;
    }

    /**
    * Gets a property from the Http Request.  Searches, in order:
    * <OL>
    *   <LI> HttpServletRequest parameters
    *   <LI> HttpServletRequest attributes
    * </OL>
    *
    * This method does not preserve session state so it should only be used on
    * properties that are not navigation or tab-specific properties.
    *
    * @param pageInfo The pageInfo from which to get the request
    * @param key The property name to look for.
    * @return The value of the property.
    */
    public static String getRequestParam(PageInfo pageInfo, String key)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      String property = request.getParameter(key);
      if (property == null)
        property = (String)request.getAttribute(key);
      if (property == null)
      {
        property = "";
      }
      return property;
    }
    /**
     * Gets a Hashtable containing information that should be passed to the
     * JSP template.
     *
     * Since this uses HttpServletRequest.setAttribute, any information stored
     * in the hashtable will not be saved on the next request.
     *
     * @param request The HttpServletRequest which the information is saved to.
     *
     * @param tableKey The Key used to store the table in the Request
     *
     * @return Hashtable whose information is to be passed to the JSP.
     */
    public static Hashtable getHashtable(HttpServletRequest request, String tableKey)
    {
      // See if the request's page data hashtable is available
      Hashtable table = (Hashtable)request.getAttribute(tableKey);
      // Created on first use and stored on the request, so later callers in the same request share
      // one table.
      if (table == null)
      {
        table = new Hashtable();
        request.setAttribute(tableKey, table);
      }
      return table;
    }
    
    
    
    public static OracleConnection getConnection(PageInfo pageInfo)
    {
        // get connection to the repository
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext servletContext = pageInfo.getServletContext();
        
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ((connectionServiceClass == null) ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass)
                                                                              .getName());
        
        return getConnection(connSrv, request);
    }

    public static OracleConnection getConnection(ConnectionService connSrv,
                                                 HttpServletRequest request)
    {
        // Get a repository connection
        Connection connection = null;

    	try
    	{
    		// On SQLException null is returned, and callers must check for it. The cast below
    		// assumes that the service hands out Oracle connections.
    		connection = connSrv.getConnection(request);
    	}
    	catch (SQLException ex)
    	{
    		// no connection available; null is returned
    	}

        // Return an Oracle Connection
        return (OracleConnection) connection;
    }
    
   /**
    Parses a user supplied search field to determine if the search is case
    sensitive or not. If the value is surrounded by double quotes <"abc">,
    the quotes are removed and the case is kept. If there are no double
    quotes around the string, it changes all the alphabetic chars
	to upper case (db is case-insensitive). A null value yields "".
   */
   public static synchronized String prepForSQL(String strFieldValue){
		   
	// Synchronization is not needed for correctness, since the method touches no shared state.
	boolean bUpper = true;

	if (strFieldValue != null) 
	{
		strFieldValue = strFieldValue.trim();
		
		int j = strFieldValue.length();
		
		// Quotes are stripped only when at least one character lies between them. The input "\"\""
		// has length 2, so it stays as is and is uppercased.
		if ((j > 2) && (strFieldValue.charAt(0) == '"')
			&& (strFieldValue.charAt(j - 1) == '"')) 
		{
			strFieldValue = strFieldValue.substring(1, j - 1);
			bUpper = false;
		}
		
		if (bUpper) 
		{
			strFieldValue = strFieldValue.toUpperCase();
		}
	} 
	else 
	{
		strFieldValue = "";
	}
	
	return strFieldValue;
   }
      
     /**
     * Loads the class with the specified class name.
     * @param name the fully-qualified class name
     * @return the Class descriptor
     * @exception NoClassDefFoundError if the class cannot be found
     */

    static Class classForName(String name)
    {
      try
      {
        return Class.forName(name);
      }
      catch(ClassNotFoundException cnfe)
      {
        // A missing class is turned into an Error, so that the static lazy lookups need no
        // checked-exception handling.
        throw new NoClassDefFoundError(cnfe.getMessage());
      }
    }
   
}
