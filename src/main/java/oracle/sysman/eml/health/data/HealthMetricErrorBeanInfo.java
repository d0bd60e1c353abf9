/*
 * Builds the data for a page that lists current metric collection errors for the targets returned
 * by a related-targets database function. getData reads the query parameters, marks the errors tab
 * in the session, and runs one SQL query joining targets, metrics and current metric errors. Each
 * result row becomes a seven-string record holding localized labels, a formatted timestamp and two
 * link destinations. The records then become table rows under five localized headers, or a single
 * "no errors" row when none were found. Rows, headers, a refresh destination and the current
 * formatted time go on the request as attributes for the view.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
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

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HealthMetricErrorBeanInfo extends SystemHealthBeanBase 
  implements Constants, HealthConstants
{

  /**
   * Set from the bundle key HOME_ERROR_LABEL on every getData call and not read anywhere else in
   * this class.
   */
  private String metricErrorTableLabel = "";
  /**
   * The Class object passed to the logger comes from loadClass and is cached in a static field, so
   * the lookup by name happens at most once.
   */
  private static final Category m_log = 
    Category.getInstance(
      HealthMetricErrorBeanInfo.healthMetricErrorBeanInfoClass == null ? 
        HealthMetricErrorBeanInfo.healthMetricErrorBeanInfoClass = 
          loadClass("oracle.sysman.eml.health.data.HealthMetricErrorBeanInfo") : 
        HealthMetricErrorBeanInfo.healthMetricErrorBeanInfoClass);

  /**
   * Stores the request and properties in inherited fields; the bundle fetched here is only a local
   * and is not kept.
   */
  public HealthMetricErrorBeanInfo(HttpServletRequest request, Map properties)
  {
    m_log.info("Entry");
    ResourceBundle rb = NLSUtil.getBundle((healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass("oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), request); 
    m_request = request;
    m_properties = properties;
  }
  public void getData(HttpServletRequest request, 
      ServletContext context, 
      Connection conn, 
      PageInfo pageInfo)
  {
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator urlg = null;
    //getting the parameters from the pageInfo
    Map queryParams = pageInfo.getQueryParams();
    // Copying into a Hashtable gives a key enumeration; a Hashtable rejects null keys and values,
    // so a map holding one makes this constructor throw NullPointerException.
    Hashtable params = new Hashtable(queryParams);
    ListDataObjectList metricErrorTableDataList = new ListDataObjectList();
    ListDataObjectList metricErrorTableHeaderList = new ListDataObjectList();
    Enumeration keys = params.keys();
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    String stateParm = "";

    int startIndex = 1;//start index for the rsltset
    int i = 0;
    Vector errorVector  = new Vector();
    Object metricErrorTableData;
    Object metricErrorTableHeader;
    faintTab = HealthConstants.ERRORS_TAB;

    HttpSession session = request.getSession();
    session.setAttribute("faintTab", faintTab);
    // Only the recognized names are captured, and every parameter is logged; each value is cast to
    // String, so a non-String value throws ClassCastException here, outside the try block.
    while(keys.hasMoreElements()) 
    {
      String parm = (String)keys.nextElement();
      String val  = (String)params.get(parm);
      m_log.info("parameter =" + parm + " value=" + val);
      if( parm.equals("event") )
      {
        m_log.info("Event parameter found: value=" + val);
        eventName = val;
      }
      else  if( parm.equals("size") )
      {
        sizeParm = val;
      }
      else  if( parm.equals("value") )
      {
        valueParm = val;
      }
      else  if( parm.equals("source") )
      {
        sourceParm = val;
      }
      else  if( parm.equals("state") )
      {
        stateParm = val;
      }
    }
     // Page properties are enumerated only to log them.
     Map properties = pageInfo.getProperties();
     Hashtable props = new Hashtable(properties);
     keys = props.keys();
     while(keys.hasMoreElements()) 
     {
       String prop = (String)keys.nextElement();
       String val  = (String)props.get(prop);
       m_log.info("property =" + prop + " value=" + val);
     }

     // Passed as returnUrl in each target link so the target page can lead back to this page.
     String thisUrl = EMServletUtil.getConsoleServletPath(context) + 
                "/" + "health/healthMetricError"; 
    ResourceBundle rb = NLSUtil.getBundle((healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass("oracle.sysman.resources.health.HealthResourceBundle")) : healthResourceBundleClass).getName(), request); 
    /* Setting the labels for table*/
    metricErrorTableLabel = rb.getString("HOME_ERROR_LABEL");
    /* Making the db call to populate the table */
    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    // A category_prop value of a single space on the metric matches any target value, otherwise it
    // must equal the target's. Rows are limited to target GUIDs returned by
    // mgmt_admin_data.get_related_targets(). Columns are read by position below, so the select
    // order must not change without updating those indexes.
    String query = 
      "SELECT a.target_name as display_name, a.target_type, a.display_name, "+
      "  a.type_display_name, b.metric_name, "+
      "  b.metric_label, "+ 
      "  c.collection_timestamp, c.metric_error_message,"+
      "  b.metric_label_nlsid, c.coll_name"+
      "  FROM mgmt_targets a,"+
      "    mgmt_metrics b,"+
      "    mgmt_current_metric_errors c"+
      "  WHERE c.target_guid=a.target_guid AND"+ 
      "    c.metric_guid=b.metric_guid AND"+
      "    c.metric_error_message IS NOT NULL AND"+
      "    (b.category_prop_1 = a.category_prop_1 OR b.category_prop_1 = ' ') AND"+
      "    (b.category_prop_2 = a.category_prop_2 OR b.category_prop_2 = ' ') AND"+
      "    (b.category_prop_3 = a.category_prop_3 OR b.category_prop_3 = ' ') AND"+
      "    (b.category_prop_4 = a.category_prop_4 OR b.category_prop_4 = ' ') AND"+
      "    (b.category_prop_5 = a.category_prop_5 OR b.category_prop_5 = ' ') AND"+
      "    a.target_guid IN"+
      "    (SELECT * FROM TABLE"+
      "       (CAST(mgmt_admin_data.get_related_targets() AS MGMT_USER_GUID_ARRAY)))" +
      " ";

    try
    { 
      // The query has no bind variables, so clearing parameters leaves nothing to set before
      // executing.
      stmt = (OraclePreparedStatement)conn.prepareStatement(query);
      stmt.clearParameters();
      result = stmt.executeQuery();
      errorVector = new Vector();
      if ( result != null )
      {
        while (result.next())
        {
          String targetName = result.getString(1);
          String targetType = result.getString(2);
          String targetDisplayName = result.getString(3);
          String typeDisplayName = result.getString(4);
          String metricName = result.getString(5);
          String metricLabel = result.getString(6);
          Timestamp rawtimestamp = result.getTimestamp(7);
          // A null collection_timestamp throws NullPointerException here, which the catch below
          // handles; rows added to errorVector before that are still shown.
          String timestamp = NLSUtil.getFormattedDate(context, request, new Date((rawtimestamp).getTime()));
          String message = result.getString(8);
          String targetDest = null;
          // Read by column name rather than position; it is the ninth column in the select list.
          String metricLabelNLSId = result.getString(result.findColumn("metric_label_nlsid"));
	  String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
	  // When a localized type label exists, it replaces the type display name in the second
	  // column.
	  typeDisplayName = (localizedType != null) ? localizedType : typeDisplayName;
	  // Resolves a translated metric label from the type, the raw label and its NLS id.
	  metricLabel = TargetMetricUtil.getLocalizedLabel(request, 
	                    targetType, 
			    metricLabel, 
			    metricLabelNLSId);
	  ArrayMap event = new ArrayMap(1);
          event.put("event", "doLoad");
          HashMap map = new HashMap(3);
          map.put("target", targetName);
          map.put("type", targetType);
          map.put("returnUrl", thisUrl);
          // Targets of type oracle_emrep get no destination, so their name is later shown without
          // a link.
          if(!targetType.equals("oracle_emrep"))
          {
            urlg = im.getTargetURLGenerator(targetType);
            if (urlg == null) // a type without its own home page (oc4j, oracle_ias): the generic one
              urlg = URLGenerator.create("target/homepage");
            targetDest = urlg.getURL(context, request, map);
          }

          // Target, type, metric and collection name (column 10) identify the error for the
          // metricErrorMessage page link.
          ArrayMap messageEventMap = new ArrayMap(1);
          messageEventMap.put("target", targetName);
          messageEventMap.put("type", targetType);
          messageEventMap.put("metric", metricName);
          messageEventMap.put("collName", result.getString(10));
          String pageName = EMServletUtil.getConsoleServletPath(context) + 
                "/" + "monitoring/metricErrorMessage";
          String messageDest = PageUtil.getDestination(pageName, messageEventMap, null);

          // Record layout by index: 0 target, 1 type, 2 metric, 3 timestamp, 4 message, 5 target
          // link, 6 message link; the loop after the query reads these indexes.
          errorVector.addElement(new String[]{targetDisplayName,
                                              typeDisplayName, 
                                              metricLabel, 
                                              timestamp, 
                                              message,
                                              targetDest,
                                              messageDest
                                              });
          m_log.info("Added: " + targetDisplayName + " " + typeDisplayName + " " + metricLabel + " " + timestamp + " " + message + " " + targetDest + " " + messageDest);
        } //end of while
      } //end of if rslt
      m_log.info("added " + errorVector.size() + " rows to errorVector ");
    } 
    catch (Exception e)
    {
      // Errors are logged and the message kept in errorMessage; the table is still built from
      // whatever rows were collected.
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();
    } finally {
      // Only runs when the statement was prepared; if prepareStatement failed, there is nothing to
      // close.
      if(stmt!=null)
        JDBCUtil.close(stmt,result);
    }
    // copyInto stores each record's String[] reference in the outer array, replacing the
    // preallocated rows; for 3 errors the result holds three 7-element arrays.
    String errorArray[][]=new String[errorVector.size()][9];
    errorVector.copyInto(errorArray);

    // Header texts come from keys METRIC_ERRORS_HEADER_1 through METRIC_ERRORS_HEADER_5, one per
    // visible column; the two destinations are links, not columns.
    for (i = 0; i < 5; i++)
    {
      MapDataObject targetColumn = new MapDataObject();
      targetColumn.put(UIConstants.TEXT_ATTR.getAttributeName(), 
                        rb.getString("METRIC_ERRORS_HEADER_" + new Integer(i+1).toString()));
      metricErrorTableHeaderList.addItem(targetColumn);
    }
    //Setting the header to the table
    metricErrorTableHeader = metricErrorTableHeaderList;
    // errorArray is always non-null here, so the length alone picks between data rows and the
    // placeholder row.
    if( errorArray != null && errorArray.length > 0 )
    {
      for( i = 0 ; i < errorArray.length ; i++ )
      {
        MapDataObject targetrow = new MapDataObject();
        targetrow.put("targetName", errorArray[i][0]);
        targetrow.put("targetType", errorArray[i][1]);
        targetrow.put("metric",    errorArray[i][2]); 
        targetrow.put("timestamp",    errorArray[i][3]);
        targetrow.put("message",    errorArray[i][4]);

        // A link is attached only when both the text and its destination are non-empty; an
        // oracle_emrep row with a null targetDest shows its name as plain text.
        if( errorArray[i][0] != null && errorArray[i][0].length() > 0  && 
          errorArray[i][5] != null && errorArray[i][5].length() > 0 )
          targetrow.put("targetNamedestination",    errorArray[i][5]);
        if( errorArray[i][4] != null && errorArray[i][4].length() > 0  && 
          errorArray[i][6] != null && errorArray[i][6].length() > 0 )
          targetrow.put("messagedestination",       errorArray[i][6]);

        metricErrorTableDataList.addItem(targetrow);
      }
    }
    else
    {
      // The placeholder row puts the NO_ERRORS text in the target column, leaves the other columns
      // empty and has no destinations.
      errorArray = new String[0][7];
      MapDataObject targetrow = new MapDataObject();
      targetrow.put("targetName", rb.getString("NO_ERRORS"));
      targetrow.put("targetType", "");
      targetrow.put("metric",    "");
      targetrow.put("timestamp",    "");
      targetrow.put("message",    "");
      metricErrorTableDataList.addItem(targetrow);
    }

    //Setting the data to the table
    metricErrorTableData = metricErrorTableDataList;
    // These attribute names, along with refreshDestination and timestamp below, are what the view
    // reads.
    request.setAttribute("metricErrorTableData", metricErrorTableData);
    request.setAttribute("metricErrorTableHeaderData", metricErrorTableHeader);

    String pageName = EMServletUtil.getConsoleServletPath(context) + 
                "/" + "health/healthMetricError";
    // The refresh link targets this same page with event Refresh and no other parameters.
    ArrayMap event = new ArrayMap(1);
    ArrayMap map = new ArrayMap(0);
    event.put("event", "Refresh");
    String destination = PageUtil.getDestination(pageName, map, event);
    request.setAttribute("refreshDestination", destination);

    // Formatted time of this data load, separate from each row's collection time.
    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so callers such as the static
   * logger initializer need no catch.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }


  /**
   * Filled lazily the first time a null check above finds them empty, then reused.
   */
  static Class healthMetricErrorBeanInfoClass;
  static Class healthResourceBundleClass;
}
