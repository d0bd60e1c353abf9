package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the services health page: it deletes management service entries the user selected, then
 * lists each service with a status image, a detail link and formatted loader metrics. The listed
 * table is cached in the session so that a later delete request can resolve its row numbers.
 */
public class HealthServicesBeanInfo extends SystemHealthBeanBase 
	 implements Constants, HealthConstants
{
  static Class healthServicesBeanInfoClass;
  private static final Category m_log = Category.getInstance(healthServicesBeanInfoClass==null?(healthServicesBeanInfoClass=HealthServicesBeanInfo.loadClass("oracle.sysman.eml.health.data.HealthServicesBeanInfo")):healthServicesBeanInfoClass);
  public static Object tableData;
  static Class healthResourceBundleClass;

  /**
   * Sets up the page header, description and selected tab.
   * @param request the current request
   */
  public HealthServicesBeanInfo(HttpServletRequest request)
  {
    super();
    ResourceBundle rb =
      NLSUtil.getBundle((healthResourceBundleClass==null?(healthResourceBundleClass=loadClass("oracle.sysman.resources.health.HealthResourceBundle")):healthResourceBundleClass).getName(), request);
    
    this.header            = rb.getString("OMS_AND_REP");
    this.description       = rb.getString("SERVICES_DESCRIPTION");
    this.selectedTab       = 2;
    this.m_request         = request;

    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry " + header);
    }
  }
  
  /** This method could be called upon request.
   * It creates various beans, and populates the beans with the data from metadata
   */
  public void getData(HttpServletRequest request,
                      ServletContext context,
                      Connection conn,
                      PageInfo pi)
  {
    if(m_log.isInfoEnabled())
    {
      m_log.info("Entry");
    }

    ListDataObjectList tableDataObjectList = new ListDataObjectList();
    PreparedStatement pstmt = null;
    OracleCallableStatement  cstmt = null;
    ResultSet result = null;
    boolean refresh = false;


    // Get query parameters.
    Map qParams = pi.getQueryParams();
    Map props = pi.getProperties();
    Hashtable params = new Hashtable(qParams);
    Hashtable properties = new Hashtable(props);
    Enumeration paramKeys = params.keys();
    Enumeration propKeys = properties.keys();
    String eventName = "";
    String valueParm = "";
    String sourceParm = "";
    boolean delete = false;
    int i = 0;
    Vector deleteRow = new Vector();
        
    NumberFormat numFormat = NumberFormat.getNumberInstance();
    HttpSession session = request.getSession();


    // CacheManager service is used to cache oms lists
    // Name of cached key is "services"
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(context,
                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The cached table is keyed "tableData" inside the "services" session entry. A missing entry
    // starts as an empty map.
    Hashtable cacheData = (Hashtable)cacheMgr.getCachedObject(session, "services");

    if (cacheData == null)
      {
	cacheData = new Hashtable();
      }



    // /////////////////////////////////////////////////////////////
    // set the current tab in order to show the correct tabButtons
    // /////////////////////////////////////////////////////////////
    faintTab = SERVICES_TAB;
    session.setAttribute("faintTab", faintTab);

    // Fixing both minimum and maximum to two digits makes every formatted duration show exactly
    // two decimals. The same formatter also parses the incoming metric strings, so those are read
    // with the request locale's separators.
    numFormat.setMinimumFractionDigits(2);
    numFormat.setMaximumFractionDigits(2);

    ResourceBundle rb =
      NLSUtil.getBundle((healthResourceBundleClass==null?(healthResourceBundleClass=loadClass("oracle.sysman.resources.health.HealthResourceBundle")):healthResourceBundleClass).getName(), request);

    // Loop through query parameters:
    while (paramKeys.hasMoreElements())
    {
      String parm = (String) paramKeys.nextElement();
      String [] valArray = new String[0];

      Object val = params.get(parm);

      // Copy all parameter values into a String array.
      // Single values (strings) are converted into an array
      // with one member.
      //
      if (val instanceof String)
      {
        valArray = new String[]{(String) val};
      }

      else if (val instanceof String[])
      {
        valArray = (String[]) val;
      }

      else
      {
        continue;
      }
      if (m_log.isInfoEnabled())
      {
	m_log.info("valArray.length=" + valArray.length);
      }


      // Trimmed values that are empty are ignored. When a parameter repeats, the last non-empty
      // value of "event", "value" or "source" wins.
      for (i=0; i<valArray.length; i++)
      {
        if (valArray[i]!=null)
        {
          valArray[i] = valArray[i].trim();
          if (valArray[i].length()>0)
	  {
	    if (m_log.isInfoEnabled())
	    {
	      m_log.info("parameter =" + parm + " value=" + valArray[i]);
	    }


	    // If rows have been selected for deletion,
	    // an "omsTable:selected<rownumber>" is generated
	    // for every selected row.
	    // rownumber reflects the row number in the table
	    // note that 0 relative numbers are used
	    if (parm.startsWith("omsTable:selected"))
	    {
	      if(m_log.isInfoEnabled())
	      {
		m_log.info("Found row " + valArray[i] + " to be deleted");
	      }
	      deleteRow.addElement(valArray[i]);
	    }
	    if (parm.equals("event"))
	    {
	      if(m_log.isInfoEnabled())
	      {
		m_log.info("Event parameter found: value=" + valArray[i]);
	      }
	      eventName = valArray[i];
	    }
	    else if (parm.equals("value"))
	    {
	      valueParm = valArray[i];
	    }
	    else if (parm.equals("source"))
	    {
	      sourceParm = valArray[i];
	    }
	  }
        }
      }
    }

    // Get property values
    // Loop through properties:
    while (propKeys.hasMoreElements())
    {
      String prop = (String) propKeys.nextElement();
      String [] valArray = new String[0];

      Object val = properties.get(prop);

      // Copy all property values into a String array.
      // Single values (strings) are converted into an array
      // with one member.
      //
      if (val instanceof String)
      {
        valArray = new String[]{(String) val};
      }

      else if (val instanceof String[])
      {
        valArray = (String[]) val;
      }

      else
      {
        continue;
      }
      if (m_log.isInfoEnabled())
      {
	m_log.info("valArray.length=" + valArray.length);
	for (i=0;i<valArray.length; i++)
	{
	  m_log.info("property =" + prop + " value=" + valArray[i]);
	}
      }
    }


    if (eventName.equals("Refresh"))
    {
      refresh = true;
    }
    else if (eventName.equals("Delete"))
    {
      if (m_log.isInfoEnabled())
	{
	  m_log.info ("Delete event found");
	}
      delete = true;
      // Deletion works on the table cached by the previous request, not on fresh data. The row
      // numbers the user selected therefore refer to that earlier listing.
      tableDataObjectList = (ListDataObjectList)cacheData.get("tableData");


      // Delete the requested entries
      if (tableDataObjectList != null)
      {
        int count = deleteRow.size();
        int errorCt = tableDataObjectList.getLength();
        if (m_log.isInfoEnabled())
    	{
	  m_log.info("tableDataObjectList.getLength() = " + errorCt + " delete count=" + count);
	}
	int index = 0;
	boolean ignore = false;
	try
       	{
	  cstmt = (OracleCallableStatement)
       	     conn.prepareCall("begin mgmt_admin.delete_oms(?); end; ");
	  
	  // Delete selected rows from the table
	  // Rows are identified via indexes
	  for (i = 0; i < count; i++)
	  {
	    // Row numbers come straight from the "omsTable:selected" parameters and are 0 relative. A
	    // value that is not an integer throws; the catch below records it as the error message and
	    // stops any remaining deletions.
	    index = new Integer((String)deleteRow.elementAt(i)).intValue();
	    if(m_log.isInfoEnabled())
	    {
	      m_log.info("Deleting row " + index);
	    }
	    // Indexes at or beyond the cached table length are skipped. Negative indexes are not
	    // checked here.
	    if (index < errorCt)
	    {
	      MapDataObject row = (MapDataObject) tableDataObjectList.getItem(index);
	      String omsUrl = (String) row.get("servicename");
	      if (m_log.isInfoEnabled())
	      {
		m_log.info("Deleting row " + index + " with omsUrl " + omsUrl);
	      }
	      if ((omsUrl != null) && (omsUrl.length() > 0))
              {
	        cstmt.clearParameters();
		cstmt.setString(1, omsUrl);
		// The same prepared call is reused for each row. Its parameters are cleared first so that
		// one row's URL cannot carry over to the next.
		ignore = cstmt.execute();
              }
	    }
	  }
	}
	catch (Exception e)
	{
	  m_log.error(e.getMessage(), e);
	  errorMessage = e.getMessage();
	}
	finally
	{
	  // The statement is closed even when a deletion fails part way. Rows deleted before the
	  // failure stay deleted.
	  if (cstmt != null)
	  {
	    JDBCUtil.close(cstmt);
	    cstmt = null;
	  }
	}
      }
      else
      {
        if (m_log.isInfoEnabled())
	{
	  m_log.info("tableDataObjectList is null");
	}
	// Should not happen
	tableDataObjectList = new ListDataObjectList();
      }
    }

    // //////////////////////////////////////////////////////////////////
    // this method is common for all derived classes
    // //////////////////////////////////////////////////////////////////
    if (homeInitialized == false)
    {
      initializeHome(context, request, conn);
    }


    // //////////////////////////////////////////////////////////////////
    // create the data for the oms table
    // and populate the icons and images of this table
    // //////////////////////////////////////////////////////////////////
    tableDataObjectList = getMetricData(request, context, conn, "Management_Servlet_Status", refresh);

    int tableSize = tableDataObjectList.getLength();
    String destName = "servicenamedestination";
    String imagename = "";
    String status = null;
    String url = null;
    
    // Used to determine whether or not the table will
    // get a GUI column to delete entries
    boolean hasDeleteEntry = false;


    if (tableSize > 0)
    {
      // Process the various OMS services
      for (i = 0; i < tableSize; i++)
      {
	MapDataObject row = (MapDataObject) tableDataObjectList.getItem(i);
        if (row != null)
	{
	  try
	  {
	    url = (String) row.get("servicename");
	  }
	  catch (Exception e)
	  {
	    m_log.error("Url is invalid");
	    url = null;
	  }
	  if (m_log.isDebugEnabled())
	  {
	    m_log.debug("Row " + i + " url=" + url);
	  }
	  
	  if ((url != null) && (url.length() > 0))
	  {
	    String pageName = 
	      EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthOMSDetail";
	    HashMap event = new HashMap();
	    event.put("event", "doLoad");
	    HashMap map = new HashMap();
	    map.put("type", url);
	    String destination = URLUtil.getURL(pageName, map, event);
	    row.put(destName, destination);
            if (m_log.isInfoEnabled())
	    {
	      m_log.info("url=" + url + " desintation=" + destination);
	    }
	    try
	    {
	      status = (String) row.get("status");
	    }
	    catch (Exception e)
	    {
	      m_log.error("Status is invalid");
	      status = null;
	    }
	    if(status != null)
	    {
	      status = status.toUpperCase();
	      // Any status other than "UP" gets the down image and an enabled checkbox. Only rows that
	      // are not up can be selected for deletion.
	      imagename = "images/down.gif";
	      if (status.equals("UP"))
	      {
		imagename = "images/up.gif";
		// Disable checkboxes for active OMSs - they cannot
		// be deleted
		row.put("disabled", new Boolean("true"));
		if (m_log.isInfoEnabled())
		{
		  m_log.info("Setting disabled true");
		}
	      }
	      else
	      {
		row.put("disabled", new Boolean("false"));
		if (m_log.isInfoEnabled())
		{
		  m_log.info("Setting disabled false");
		}
		// The delete column is offered only when at least one row can be deleted.
		hasDeleteEntry = true;
	      }
	      if (m_log.isInfoEnabled())
	      {
		m_log.info("status=" + status);
	      }
      
	      // Normalize the image path to the deployment context
	      if (request != null)
	      {
		String contextpath = request.getContextPath();
        	// A root context path is "/" (length 1) and is dropped, so no double slash appears in
        	// the image URL.
        	if (contextpath.length() > 1)
	        {
		  imagename = contextpath + "/" + imagename;
		}
		else
		{
		  imagename = "/" + imagename;
		}
	      }
	      else
	      {
		imagename = "/" + imagename;
	      }
	      if (m_log.isInfoEnabled())
	      {
		m_log.info("imagename=" + imagename);
	      }
	      row.put("image", imagename);


	      // Beautify the metric strings
	      String loadrun = (String) row.get("load_run");
	      String oldest = (String) row.get("load_oldestfile");
	      String loaderror = (String) row.get("loaderror");
	      String loadrunString = "";
	      
	      // An "UNKNOWN" status hides the load runtime even when a value is present.
	      if ((loadrun != null) && (!status.equals("UNKNOWN")))
	      {
		double seconds = 0.0;
		try
		{
		  Number num = numFormat.parse(loadrun);
		  seconds = num.doubleValue();
		}
		catch (ParseException e2)
		{
		  m_log.error(
		      "Invorrect load runtime - received: " + loadrun);
		  seconds = 0.0;
		}
		if(seconds < 60.0)
		{
		  loadrunString = numFormat.format(seconds) +
		     rb.getString("SECONDS");
		}
		else if(seconds < (60.0 * 60.0))
		{
		  loadrunString = numFormat.format(seconds/60.0) +
		     rb.getString("MINUTES");
		}
		else
		{
		  loadrunString = numFormat.format(seconds/(60.0 * 60.0)) +
		     rb.getString("HOURS");
		}
		row.put("load_run_string", loadrunString);
	      }
	      else
	      {
		row.put("load_run_string", rb.getString("METRIC_NOT_AVAILABLE"));
	      }
	      if (oldest != null)
	      {
		// Oldest file might be -1 - this is unknown
		double oldestd = 0.0;
		try
		{
		  Number num = numFormat.parse(oldest);
		  oldestd = num.doubleValue();
		  // Values below 1, including the -1 used for unknown, are shown as not available.
		  // Parseable values of 1 or more are left as they are.
		  if (oldestd < 1.0)
		  {
		    row.put("load_oldestfile", rb.getString("NA"));
		  }
		}
		catch (ParseException e2)
		{
		  m_log.warn(
		     "Invalid oldest file: " + oldest);
		  row.put("load_oldestfile", rb.getString("NA"));
		}
	      }
	      // Any load error text other than "No errors" links the row to the system error page,
	      // filtered on the loader.
	      if ((loaderror != null) && (!loaderror.equals("No errors")))
	      {
		// If there are errors, the errorcode links to
		// the system error table so that the errors can
		// be viewed in more detail.
		HashMap eventMap = new HashMap();
		HashMap mapMap = new HashMap();
		mapMap.put("searchName", "Loader");
		row.put("loaderrordestination", URLUtil.getURL(
		  EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthSystemError",
		  mapMap, eventMap));
	      }
	      else
	      {
		// No errors to date
		row.put("loaderror", rb.getString("NO_ERRORS"));
	      }
	    }
	    else
 	    {
	      if (m_log.isInfoEnabled())
	      {
		m_log.info("Status is null. Generating dummy row");
	      }
	      // Replacing row i removes it and appends a dummy row at the end. The list keeps its
	      // length, so the loop still runs tableSize times, but a row that shifts into slot i is
	      // not examined on this pass. An appended dummy row is examined again once the loop
	      // reaches it.
	      tableDataObjectList.removeItem(i);
	      tableDataObjectList.addItem(getDummyRow(request, rb));
	    }
	  }
	  else
	  {
	    if (m_log.isInfoEnabled())
	    {
	      m_log.info("oms is null - generating unknown row");
	    }
	    // A row with no service name cannot be linked to a detail page, so it is replaced by a
	    // placeholder.
	    tableDataObjectList.removeItem(i);
	    tableDataObjectList.addItem(getDummyRow(request, rb));
	  }
	}
	else
	{
	  if (m_log.isInfoEnabled())
	  {
	    m_log.info("row is null");
	  }
	  // this is not supposed to happen
	  tableDataObjectList.removeItem(i);
	  tableDataObjectList.addItem(getDummyRow(request, rb));
	}
      }
    }     
    else
    {
      if (m_log.isInfoEnabled())
      { 
	m_log.info("tablesize is 0");
      }
      // this is not supposed to happen - at least one OMS should register
      tableDataObjectList.addItem(getDummyRow(request,rb));
    }


    // Generate destination, hidden parameters etc.
    // This is the refresh button to reload data
    String pageName = 
      EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthServices";
    HashMap event = new HashMap();
    event.put("event", "Refresh");

    HashMap map = new HashMap();
    String destination = URLUtil.getURL(pageName, map, event);
    request.setAttribute("refreshDestination", destination);


    if (hasDeleteEntry)
    {
      request.setAttribute("hasDelete", "true");
    }

    // This is the destination for the delete operation
    map = new HashMap();
    event = new HashMap();
    event.put("event", "Delete");
    destination = URLUtil.getURL(pageName, map, event);
    request.setAttribute("deleteDestination", destination);

    // This is the destination for the delete confirm operation
    map = new HashMap();
    event = new HashMap();
    map.put("value", "omsDetails");
    pageName = 
      EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthConfirm";
    destination = URLUtil.getURL(pageName, map, event);
    request.setAttribute("Deletedestination", destination);

    request.setAttribute("timestamp",
	       NLSUtil.getFormattedDate(context, request, new Date()));

    // ////////////////////////////////////////////////////////////////////
    // the following statements set the beans into the jsp file
    // ////////////////////////////////////////////////////////////////////
    request.setAttribute("tableData", tableDataObjectList);

    // Cache table data in order to be able to process
    // delete and drill down requests
    cacheData.put("tableData", tableDataObjectList);
    // The cache entry does not expire, so a later Delete event can find the rows displayed by this
    // request.
    cacheMgr.setCachedObject(session, "services", cacheData, Long.MAX_VALUE);

  }

  /** 
   * creates a MapDataObject containing default information
   * for tables if no data is available.
   * @param request the current request
   * @param rb The resource bundle
   * @return MapDataObject
   */  
  private MapDataObject getDummyRow(HttpServletRequest request,
                                    ResourceBundle rb)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("adding dummy row");
    }
    MapDataObject row = new MapDataObject();
    row.put("servicename", rb.getString("METRIC_NOT_AVAILABLE"));
    row.put("status", "UNKNOWN");
    String imagename = "images/unknown.gif";

    // Normalize the image path to the deployment context
    String contextpath = request.getContextPath();
    if (contextpath.length() > 1)
    {
      imagename = contextpath + "/" + imagename;
    }
    else
    {
      imagename = "/" + imagename;
    }
    row.put("image", imagename);
    row.put("load_run_string", "");
    row.put("load_backlog", "");
    row.put("load_directory", "");
    row.put("load_oldestfile", "");
    return row;
  }




  /**
   * Returns the table data.
   *
   * @return the table data object
   */  
  public Object gettableData()
  {
    return tableData;
  }

  /**
   * Resolves a class by name and turns a missing class into an error instead of a checked
   * exception.
   */
  static Class loadClass(String className)
  {
		 
    try
    {
      return Class.forName(className);
    }
    catch( ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
