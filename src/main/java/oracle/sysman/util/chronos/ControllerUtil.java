package oracle.sysman.util.chronos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.MetricBaseObject;

import org.apache.log4j.Category;

public class ControllerUtil {
	
	/**
	 * Logs under the "console.csm.target" category; debug output below is guarded so the strings
	 * are built only when debug is enabled.
	 */
	private static final Category m_log =
		            Category.getInstance("console.csm.target");
	
    /**
     * Resolved while the class initializes; if the bundle class cannot be found, loadClass throws
     * NoClassDefFoundError and ControllerUtil itself fails to initialize.
     */
    public static final String bcnBundleClass = (ControllerUtil.beaconResourceBundleClass == null ? ControllerUtil.beaconResourceBundleClass = loadClass("oracle.sysman.resources.beacon.BeaconResourceBundle") : ControllerUtil.beaconResourceBundleClass).getName();

    /**
     * This method is used to obtain a connection to the repository
     * database using the services framework in conjunction with the
     * session pool. 
     * 
     */   
    public static OracleConnection getConnection(PageInfo pageInfo) 
        throws SQLException
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        // The connection comes from the ConnectionService registered in the servlet context,
        // chosen for this request.
        ConnectionService connServ = (ConnectionService)
            ServiceUtil.getService(context,
                                   (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
        OracleConnection conn = (OracleConnection)connServ.getConnection(request);
        return conn;
    }
    
    
    /**
     * This method is used to obtain a connection to the repository
     * database using the services framework in conjunction with the
     * session pool. An alternative method to obtain a connection is
     * <code>ControllerUtil.getConnection(PageInfo pageInfo)</code>. But this method is
     * preferred when there is no <code>{@link PageInfo}</code> object available.
     * 
     * 
     */   
    public static OracleConnection getConnection(ServletContext context, 
												 HttpServletRequest request) 
        throws SQLException
    {
        // Same lookup as the PageInfo form, for callers that only have the context and request.
        ConnectionService connSrv = (ConnectionService)
	                                  ServiceUtil.getService(context, 
		                                  (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
        OracleConnection conn = (OracleConnection) connSrv.getConnection(request);
		return conn;
    }  
    

    /**
     *  This method creates exceptions that can be used by a controller to bail out of
     *  anyplace in its prepare method. The error table is stored in the request
     *  under the attribute "errorTable".
     *
     *  It will be the code in the controller's prepare method as follows:
     *
     *  if (exception) {
     *		throw ControllerUtil.getPrepareDataException(pageInfo, errorTable);
     *  }
     *
     *	@return         the exception to be thrown
     *  @param pageInfo the pageInfo instance of the controller
     *  @param errors   a Hashtable with two entries: titleText and mainText
     */

    public static ServletException getPrepareDataException(PageInfo pageInfo, Hashtable errors)
	{
		// errors must already hold a non-null "titleText"; a missing entry gives a
		// ServletException with a null message.
		String title = (String) errors.get("titleText");
		pageInfo.getServletRequest().setAttribute("errorTable",	errors);
		return new ServletException(title);
	}

    /**
     * Returns an exception that can be thrown in a controller's prepareData() method
     * when the controller fails to fetch the necessary data.
     *
     * @param pageInfo the pageInfo instance of the controller
     * @param t        Throwable
     *
     */
    public static ServletException getPrepareDataException(PageInfo pageInfo, Throwable t)
    {
			// A fresh table replaces any "errorTable" already set on the request by an earlier
			// call.
			Hashtable errors = new Hashtable();
			String titleText = getString("INTERNAL_ERR", BeaconConstants.BEACON_RESOURCE_BUNDLE, pageInfo);
			errors.put("titleText", titleText);
			String msg = getString("ERR_GET_DATA", (mntrResourceBundleClass == null ? mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), pageInfo);
			// The bundle text gets the target as {0} and the throwable as {1}; t must not be null.
			// A null target is rendered by MessageFormat as "null".
			String mainText = MessageFormat.format(msg, new String[]{ getTarget(pageInfo), t.toString() });
			errors.put("mainText", mainText);
			pageInfo.getServletRequest().setAttribute("errorTable",	errors);
			return new ServletException(titleText);
    }  
  
  
    /**
     * Returns null when no "target" property is set.
     */
    private static String getTarget(PageInfo pageInfo)
    {
        return (String) pageInfo.getProperties().get("target");
    }
	
    /**
     *  This method creates exceptions that can be used by a controller to bail out of
     *  anyplace in its prepare method. The error table is stored in the request
     *  under the attribute "errorTable".
     *
     *  It will be the code in the controller's prepare method as follows:
     *
     *  if (exception) {
     *		throw ControllerUtil.getPrepareDataException(pageInfo, msg);
     *  }
     *
     *	@return         the exception to be thrown
     *  @param pageInfo the pageInfo instance of the controller
     *  @param msg      the error msg to display
     */

    public static ServletException getPrepareDataException(PageInfo pageInfo, String msg)
	{
			ResourceBundle rb = NLSUtil.getBundle((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo.getServletRequest());
			String title = rb.getString("ERROR_TEXT");

			// Replaced with an empty string because Hashtable.put would throw NullPointerException
			// on a null message.
			if (msg == null)
			{
				msg = "";
			}

			Hashtable errTbl = new Hashtable();
			errTbl.put("titleText", title);
			errTbl.put("mainText",msg);
			pageInfo.getServletRequest().setAttribute("errorTable",errTbl);
			return new ServletException(title);
	}

	/**
	 *  This method creates exceptions that can be used by a controller to bail out of
	 *  anyplace in its prepare method. The error table is stored in the request
	 *  under the attribute "errorTable".
	 *
	 *  It will be the code in the controller's prepare method as follows:
	 *
	 *  if (exception) {
	 *		throw ControllerUtil.getPrepareDataException(pageInfo, errCode, errMsg);
	 *  }
	 *
	 *	@return         the exception to be thrown
	 *  @param pageInfo the pageInfo instance of the controller
	 *  @param errCode  a code to indicate the error type so that a meaningful message can be constructed.
	 *  @param errMsg   an error msg, if available
	 */

	public static ServletException getPrepareDataException(PageInfo pageInfo, int errCode, String errMsg)
	{
		String title = "";
		String msg = "";

		// Codes with no case here, for example 12, 13 or 16 to 20, fall through to default and
		// show errMsg, or INTERNAL_ERR when errMsg is null.
		switch(errCode)
		{
		  case 1:
			  msg = getString("ORACLE_ERROR_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  // String concatenation renders a null errMsg as the text "null".
			  msg = msg + errMsg;
			  break;

		  case 2:
			  msg = getString("INVALID_PARAMS_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  msg = msg + errMsg;
			  break;
		  case 3:
			  msg = getString("DUPLICATE_TXN_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;

		  case 4:
			  title = getString("TARGET", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  msg = getString("TARGET_NAME_TYPE_FOUND_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 5:
			  msg = getString("TARGET_IN_USE_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 6:
			  title = getString("TXN_ERR_TITLE", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  msg = getString("AVAIL_TXN_NOT_FOUND_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 7:
			  msg = getString("BCN_NOT_FOUND_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 8:
			  msg = getString("REP_TXN_ERR_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 9:
			  msg = getString("TXN_MONITORING_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 10:
			  msg = getString("TXN_NOT_MONITORING_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 11:
			  msg = getString("TXN_DELETING_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 14:
			  msg = getString("INVALID_METRIC_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 15:
			  msg = getString("TXN_OUTOF_SYNC_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;

		  case 21:
			  msg = getString("USE_BCN_PRIV_REQ_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;
		  case 22:
			  msg = getString("OPERATOR_PRIV_REQ_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;

		  case 23:
			  title = getString("PRIV_ERR_TITLE", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  msg = getString("VIEW_PRIV_REQ_MSG_2", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;

		  case 24:
			  msg = getString("UNKNOWN_FUNCTION_MSG", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  break;


		  // Only the default branch and codes 4, 6 and 23 set a title; the other codes keep the
		  // initial empty string.
		  default:
			  title = getString("ERROR_TEXT", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  if (errMsg == null)
			  {
				  msg = getString("INTERNAL_ERR", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);
			  }
			  else
			  {
				  msg = errMsg;
			  }
			  break;
		}

		if (title == null)
		  title = getString("ERROR_TEXT", (websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), pageInfo);

		// Hashtable rejects null keys and values, so title and msg must both be non-null here or
		// put throws NullPointerException.
		Hashtable errTbl = new Hashtable();
		errTbl.put("titleText", title);
		errTbl.put("mainText",msg);
		pageInfo.getServletRequest().setAttribute("errorTable",errTbl);

		return new ServletException(title);
	}


    /**
     * Sets the target name, target type, context type, metric
     * name, time period, metric axis and result count on the MetricBaseObject.
     *
     * @param metricObject   an object used for storing metric information
     * @param pageInfo 		the pageInfo instance of the controller
     */
    public static void setRequestProperties(MetricBaseObject metricObject, PageInfo pageInfo) throws ServletException
    {
		if (m_log.isDebugEnabled()) m_log.debug("Inside setRequestProperties***");
        Map properties   	= pageInfo.getProperties();
        Map queryParams		= pageInfo.getQueryParams();
        HttpServletRequest request = pageInfo.getServletRequest();
        if( properties == null && m_log.isDebugEnabled() )
            m_log.debug("PROPERTIES NULL!!!");
        
        String tgt 			= (String)properties.get("target");
        String type 		= (String)properties.get("type");
        String ctxType 		= (String)properties.get("ctxType");
        String metricName 	= (String)queryParams.get("metric");
		String timePeriod = (String)queryParams.get("statType");
		String axis  		= (String)queryParams.get("objType");
		String result 		= (String)queryParams.get("rowCount");
        
        if (m_log.isDebugEnabled()) {
            m_log.debug("Target Name = "+tgt);
            m_log.debug("Target Type = "+type);
            m_log.debug("Ctx Type    = "+ctxType);
            m_log.debug("Metric Name = "+metricName);
            m_log.debug("TimePeriod = "+timePeriod);            
            m_log.debug("Metric Axis = "+axis);
            m_log.debug("Result Count = "+result);
        }
        
        // The three setters may reject their values; the InvalidArgumentException is only logged
        // and is replaced by a localized INTERNAL_ERR ServletException.
        try{
        	metricObject.setTargetName(tgt);
        	metricObject.setTargetType(type);
        	metricObject.setContextType(ctxType);
        } catch(InvalidArgumentException ex){
	        m_log.error("Invalid target name or type.", ex);
			throw new ServletException( getString("INTERNAL_ERR", bcnBundleClass, pageInfo));
		}
        // Optional query parameters are applied only when present, so values already on the object
        // are kept when they are absent.
        if (metricName != null)
        	metricObject.setMetricName(metricName);        
        if (timePeriod != null)
        	metricObject.setTimePeriod(timePeriod);
        if (axis != null)
        	metricObject.setMetricAxis(axis);
        if (result != null)
        	metricObject.setResultCount(result);

        // set the locale 
		Locale locale = NLSUtil.getClientLocale(request);
		// Left unchanged when NLSUtil reports no client locale.
		if (locale != null)
		  	metricObject.setLocale(locale);
		
		// set the context path
		metricObject.setContextPath(request.getContextPath());
		if (m_log.isDebugEnabled())
			m_log.debug("Context path: "+request.getContextPath());
		
		// set the servlet path
		metricObject.setServletPath(request.getServletPath());
		if (m_log.isDebugEnabled())
			m_log.debug("Serlvet path: "+request.getServletPath());
    }

    /**
     * Same as setRequestProperties.
     */
    public static void initialize(MetricBaseObject metricObject, PageInfo pageInfo) throws ServletException
    {
		setRequestProperties(metricObject,pageInfo);
    }

    /**
     *  This is a helper method that  obtains the base path of a request. This
     *  is the context path concatenated with the servlet path rather than
     *  just a context path that usually servlet containers provide.
     *
     *	@return         the base path
     *  @param pageInfo the pageInfo instance of the controller
     */

    public static String getBasePath(PageInfo pageInfo) 
    {
	String retStr;
	HttpServletRequest request = pageInfo.getServletRequest();

	String contextPath = request.getContextPath();
	String servletPath = request.getServletPath();

	// Example: context path "/em" and servlet path "/console" give "/em/console".
	if (contextPath != null) {
	    retStr = contextPath + servletPath;
	} else {
	    retStr = servletPath;
	}

	return retStr;
    }

    /**
     *  This method stores the user monitoring message bundle for the request's
     *  locale in the session under the given attribute, so that the jsps of a
     *  console request share the same bundle.
     *
     */
    public static void setSessionBundle(HttpServletRequest request, 
										String attribute) {
	
	// Missing request or an empty attribute name leaves the session untouched.
	if( request == null || attribute == null || attribute.length() == 0 )
		return;
            // getSession(true) creates a session if the request has none yet, so the bundle is
            // always stored.
            HttpSession session = request.getSession(true);
            session.setAttribute(attribute, NLSUtil.getBundle((userMntrMsgClass == null ? userMntrMsgClass = loadClass("oracle.sysman.eml.mntr.user.UserMntrMsg") : userMntrMsgClass).getName(),
                                                                request));
        }
        
    public static HashMap getEventParameters( Map queryParams )
    {
        // Returns null, not an empty map, both for null input and when no "event" key exists; the
        // result holds at most one entry.
        if( queryParams == null )
            return null;
        
        HashMap eventParams = null;
        
        Iterator iter = queryParams.entrySet().iterator();
        while( iter.hasNext() )
        {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            if( key.equals( "event" ) )
            {
                if( eventParams == null )
                    eventParams = new HashMap();
                
                eventParams.put( entry.getKey(), entry.getValue() );
            }
        }
        
        return eventParams;
    }
    
    /**
     * Parses HttpServletRequest to distinguish different parameters.
     * @param request servlet request
     * @param queryParams if parameter is not "event", not "target" or "type" and does not start with "ctxType" or "ctxName"
     * @param eventParams if parameter is "event"
     * @param props if parameter is "target", "type" or started with "ctxType" or "ctxName"
     */
    public static void parseParams(	HttpServletRequest request,
                                    HashMap queryParams,
                                    HashMap eventParams,
                                    HashMap props
                                  )
    {
        if( request == null )
            return;
        
        // All three maps are required; if any is null nothing is written to any of them.
        if( queryParams == null || eventParams == null || props == null )
            return;
        
        Enumeration parameters = request.getParameterNames();
        if( parameters != null )
        {
            while( parameters.hasMoreElements() )
            {
                String key = (String)parameters.nextElement();
                String paramValues[] = request.getParameterValues(key);
                HashMap map = null;
                // Only the exact name "event" is an event; "target" and "type" must match exactly,
                // but any name starting with "ctxType" or "ctxName", such as "ctxType2", counts as
                // a property.
                if( key.equals( "event" ) )
                    map = eventParams;
                else if( key.equals( "target" ) || key.equals( "type" ) || key.startsWith( "ctxType" ) || key.startsWith( "ctxName" ) )
                    map = props;
                else
                    map = queryParams;
                
                // Parameters with no values are skipped, so the key is absent rather than mapped
                // to null.
                if( paramValues == null || paramValues.length == 0 )
                    continue;
                
                // A single value is stored as a String and several values as a String[], so
                // readers of these maps must handle both types.
                if( paramValues.length == 1 )
                    map.put(key, paramValues[0]);
                else
                    map.put(key, paramValues);
            }
        }
    }
    
    /**
     * A shared method that validates whether threshold fields for a target
     * or metric are valid for create or edit.
     *
     *  @param warningThreshold warning threshold value
     *  @param criticalThreshold critical threshold value
     *  @return the error message, or null if the values are valid
     */
    public static String validateThresholds(String warningThreshold,
											String criticalThreshold)
    {
        String errorMessage = "";

        // Exactly one filled-in threshold is an error: warning "5" with critical "" fails, while
        // both blank passes and both count as 0.
        if ((warningThreshold == null || warningThreshold.trim().length() == 0) && criticalThreshold != null && criticalThreshold.trim().length() > 0) {
           errorMessage = getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "INVALID_THRESHOLD_COMBINATIONS");
        }
        if ((criticalThreshold == null || criticalThreshold.trim().length() == 0) && warningThreshold != null && warningThreshold.trim().length() > 0) {
            errorMessage = getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "INVALID_THRESHOLD_COMBINATIONS");
        }

        if(errorMessage.length() > 0)
           return errorMessage;
        else {
            float warning   =   -1;
            float critical  =   -1;

        // A blank threshold is treated as 0 so the range checks below still run on both values.
        try {
            if(warningThreshold != null && warningThreshold.trim().length() > 0)
                warning = (Float.parseFloat(warningThreshold));
            else
                warning = 0;
        } catch(NumberFormatException e) {
           errorMessage = getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "INVALID_WARN_THRESHOLD_VALUE_MSG");
        }

        try {
            if(criticalThreshold != null && criticalThreshold.trim().length() > 0 ) {
                    critical = (Float.parseFloat(criticalThreshold));
            } else {
                critical = 0;
            }
        } catch(NumberFormatException e) {
           // Appended so that when both values fail to parse the two messages are returned
           // together.
           errorMessage += getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "INVALID_CRIT_THRESHOLD_VALUE_MSG");
        }

        // Parse errors stop here, so a sign or order check never runs on a value that failed to
        // parse.
        if(errorMessage.length() > 0)
           return errorMessage;

        // Zero is allowed; only negative values are rejected, and each negative value appends the
        // same message once.
        if(warning < 0)
           errorMessage = getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "POSITIVE_THRESHOLD_VALUES");

        if(critical < 0)
           errorMessage += getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "POSITIVE_THRESHOLD_VALUES");

        if(errorMessage.length() > 0)
           return errorMessage;

        // Equal values pass; warning "10" with critical "5" fails with WARN_LESS_THAN_CRIT_MSG.
        if(warning > critical)
           errorMessage += getString((websiteResourceBundleClass == null ? websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle") : websiteResourceBundleClass).getName(), "WARN_LESS_THAN_CRIT_MSG");

        if(errorMessage.length() > 0)
           return errorMessage;

        }

       return null;

    }

    /**
     * Get the string from the resource bundle.
     * className - class name of the resource bundle from which we need to retrieve the string
     * key       - string key
     */
    public static String getString(String className, String key)
    {
        String                  value            = null;
        String                  localeClassCache = "";
        ResourceBundle          bundle           = null;        
        Locale                  locale           = Locale.getDefault();
        
		try
		{
			if (!localeClassCache.equals(className))
				bundle  = ResourceBundle.getBundle(className, locale);

			value               = bundle.getString(key);
		}
		catch (MissingResourceException ex)
		{
			m_log.error("MissingResourceException", ex);
		}

		return value;
    }

    /**
     * Get the string from the resource bundle.
     * key       - string key
     * classNm   - class name of the resource bundle from which we need to retrieve the string
     */
     public static String getString(String key, String classNm, PageInfo pageInfo)
     {
        HttpServletRequest request=pageInfo.getServletRequest();

        String value=null;
        ResourceBundle bundle=NLSUtil.getBundle(classNm, request);
        value=bundle.getString(key);

        return value;
     }
      
    public static void traceParams(PageInfo pageInfo) {
        
    }
    
    /**
	 * This is a helper method to get the selected values from the table form.
	 * 
	 */
    public static String getSelectedTblVal(Map queryParams,
										String tblName) {
		return getSelectedTblVal(queryParams, tblName, "TblForm");
	}
    
 /**
	 * This is a helper method to get the selected values from the table form.
	 * 
	 */
    public static String getSelectedTblVal(Map queryParams,
    										String tblName,
											String formValueName)
	{
		// Read in the selected row value
        String value = (String)queryParams.get(tblName
											    + ":selected");
		// Without a selected row there is no form value to read.
		if (value == null)
			return null;

		// If we have a value, read in the form value for that row
		String selectedParam = tblName + ":" + formValueName + ":"
								+ value;
		return (String)queryParams.get(selectedParam);
	}

	
	// discovers from the User-Agent header if the client is ie
	public static boolean isIEBrowser(HttpServletRequest request) {
	    if (request==null) {
	    	return false;
	    }
	    	
	    String userAgent=request.getHeader("User-Agent");
	    if (userAgent==null) {
	    	return false;
	    }
        
        // Upper-casing makes the "MSIE" substring match case-insensitive.
        userAgent = userAgent.toUpperCase ();

        if ( userAgent.indexOf ("MSIE") == -1 )
        {
            // Not IE
            return false;
        }
        
        //the client is ie.
        return true;
	}
    
            
	/**
	 * This method is used to parse multipart request and get file item from a form
	 * 
	 * 
	 * @param request  the HttpServletRequest
	 * @param parameters receives the form parameters and the file names of the file items
	 * @return      HashMap of InputStream keyed by file name
	 * @throws IOException
	 */

	public static HashMap processMultiPartForm(HttpServletRequest request, 
											Map parameters)  throws IOException {
		InputStream inputStream = null;
		HashMap streams = new HashMap();
		
		// Returns null, not an empty map, when arguments are missing or the request is not
		// multipart.
		if (request == null || parameters == null ) {
			return null ;
		}
		
		// Create an MultipartFormHandler to handle this request
		if (!MultipartFormHandler.isMultipartRequest(request))
			return null ;
		MultipartFormHandler mfh = new MultipartFormHandler( request );
		MultipartFormItem item;
		while((item = mfh.getNextPart()) != null) {
			String name = item.getName();
			// Items without a filename are plain form fields; a later field with the same name
			// overwrites an earlier one in parameters.
			if (item.getFilename() == null) {
				if (m_log.isDebugEnabled())
					m_log.debug("This item is parameter. "+name+"="+item.getValue());
				parameters.put(name,item.getValue());
			} else {
				if (m_log.isDebugEnabled())
					m_log.debug("This item is FILE. "+name);
				// A file field with an empty filename, as sent when no file is chosen, is skipped
				// entirely, so its name is not put into parameters.
				if (item.getFilename().length() > 0) {
					inputStream = readFileInputStream(item);
					// Streams are keyed by client filename, so two uploads with the same filename
					// keep only the last.
					streams.put(item.getFilename(), inputStream);
					if (m_log.isDebugEnabled())
						m_log.debug("FILE "+item.getFilename());
					parameters.put(name, item.getFilename());
				}
				
			}
	    }
		return streams;
	}
	

	
	/**
	 * This method is used to get Input stream from formItem
	 * 
	 * 
	 * @param formItem  the   MultipartFormItem
	 * @return      InputStream
	 * @throws IOException
	 */

	private static InputStream readFileInputStream(MultipartFormItem formItem)
	  throws IOException {
		// The whole file is buffered in memory so the returned stream no longer depends on the
		// form handler's current part; closing a ByteArrayOutputStream has no effect on the copied
		// bytes.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		formItem.writeFile(outStream); 
		ByteArrayInputStream retStream = new ByteArrayInputStream(outStream.toByteArray());
		outStream.close();
		return retStream;
	}

    /**
     * Lazily filled caches for the inline "field == null ? field = loadClass(...) : field"
     * expressions. They are not synchronized, so two threads may both load a class, but each gets
     * the same Class for the same name.
     */
    static Class beaconResourceBundleClass;
    static Class connectionServiceClass;
    static Class mntrResourceBundleClass;
    static Class websiteResourceBundleClass;
    static Class userMntrMsgClass;

    // loads a class by name, reporting a missing class as NoClassDefFoundError
    static Class loadClass(String className) {
        try{
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
