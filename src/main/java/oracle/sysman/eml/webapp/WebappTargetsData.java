package oracle.sysman.eml.webapp;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetListData;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.target.rules.RprtRulesUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
   Builds the target list data for the web application
   ("website") target type.
 */

public class WebappTargetsData
{

  /*========================================================================
   * VARIABLES
   *========================================================================*/

 private final static Category m_log = Category.getInstance(WebappTargetsData.webappTargetsDataClass == null
	 ? (webappTargetsDataClass = classForName("oracle.sysman.eml.webapp.WebappTargetsData"))
	 : WebappTargetsData.webappTargetsDataClass);

  // search on mgmt_targets and join the mgmt_current_availability
  // view on target_guid to get a single row for each target
  private final static String WEBAPP_LIST_SQL = 
    " SELECT a.current_status, t.target_name, t.display_name, t.host_name, " + 
    " t.target_guid, a.start_collection_timestamp " + 
    " FROM mgmt_targets t, mgmt_current_availability a " + 
    " WHERE t.target_guid = a.target_guid " +
    "   AND t.target_type = ? " +
    " ORDER BY t.target_name asc";  
  
  private final static String WEBAPP_SEARCH_AND_LIST_SQL = 
    " SELECT a.current_status, t.target_name, t.display_name, t.host_name, " + 
    " t.target_guid, a.start_collection_timestamp " + 
    " FROM mgmt_targets t, mgmt_current_availability a " + 
    " WHERE t.target_guid = a.target_guid " +
    "   AND t.target_type = ? " + 
    "   AND UPPER(t.target_name) like ? " +
    " ORDER BY t.target_name asc";  
    
  private final static String BEACON_COUNT_SQL =
    "SELECT count(*), t1.target_guid FROM mgmt_bcn_target b, mgmt_targets t1, mgmt_targets t2 " +
    "WHERE b.target_guid = t1.target_guid " + 
    "  AND b.beacon_target_guid = t2.target_guid " + 
    "GROUP BY t1.target_guid";

  private final static String OUT_OF_SYNC_SQL = 
    "SELECT count(distinct b.beacon_target_guid), t.target_guid " + 
    "FROM " + 
    "   mgmt_targets t, mgmt_bcn_target b, mgmt_bcn_txn_defn td, mgmt_bcn_target_txn bt " + 
    "WHERE " + 
    "  td.target_guid = t.target_guid " +
    "AND " + 
    "  b.target_guid = t.target_guid " +
    "AND " +
    "  bt.target_guid = t.target_guid " +
    "AND " +
    "  bt.beacon_target_guid = b.beacon_target_guid " +
    "AND " +
    "  bt.txn_guid = td.txn_guid " +
    "AND " + 
    "  ( (b.is_removing = 'Y' AND bt.state = 'M') " + 
    "     OR (b.is_removing = 'N' AND  " + 
    "          ( (td.state = 'M' AND (bt.state <> 'M' OR bt.version <> td.version OR bt.req_update > 0))  " + 
    "           OR (td.state <> 'M' AND bt.state = 'M')  " + 
    "          ) " + 
    "       ) " + 
    "     )" + 
    "GROUP BY t.target_guid " + 
    " ORDER BY t.target_guid";

  private static String ALERTS_SQL = 
    "SELECT  tg.target_guid, mm.metric_column, " + 
    "        SUM(DECODE(cs.severity_code,?,1,0)) warning_count, " + 
    "        SUM(DECODE(cs.severity_code,?,1,0)) critical_count" +
    " FROM " +
    "   mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, mgmt_targets tg " +
    " WHERE " +
    "  tg.target_type = ? AND " + 
    "  (mm.metric_name = 'http_response' and mm.metric_column in ('status', 'avg_response_time', 'max_response_time')) AND " + 
    "  cs.target_guid = tg.target_guid AND " + 
    "  cs.target_guid = cm.target_guid AND " + 
    "  cs.metric_guid = cm.metric_guid AND " + 
    "  cm.metric_guid = mm.metric_guid AND " + 
    "  mm.target_type = tg.target_type AND " + 
    "  mm.type_meta_ver = tg.type_meta_ver AND " + 
    "  (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND " + 
    "  (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND " + 
    "  (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND " + 
    "  (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND " + 
    "  (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') AND " + 
    "  cm.key_value = cs.key_value " + 
    " GROUP BY tg.target_guid, mm.metric_column" +
    " ORDER BY tg.target_guid";

  // column indeces in the sql
  private static int CUR_STATUS_IDX = 1;
  private static int TARG_NAME_IDX = 2;
  private static int DISP_NAME_IDX = 3;
  private static int HOST_NAME_IDX = 4;
  private static int TARG_GUID_IDX = 5;
  private static int UP_SINCE_IDX = 6;

  // beacon model search keys
  private static String AVAIL_PERC_KEY = "availperc";
  private static String TXN_AVAIL_ALERT_CRIT_KEY = "txnavailcrit";
  private static String TXN_AVAIL_ALERT_WARN_KEY = "txnavailwarn";
  private static String TXN_PERF_ALERT_CRIT_KEY = "txnperfcrit";
  private static String TXN_PERF_ALERT_WARN_KEY = "txnperfwarn";
  private static String TXN_AVAIL_ALERT_KEY = "txnavail";
  private static String TXN_PERF_ALERT_KEY = "txnperf";
  private static String MON_HOST_KEY = "monhost";
  private static String MON_BCN_KEY = "numbcns";
  private static String BCN_OUTSYNC_KEY = "bcnnosync";
  private static String UP_SINCE_KEY = "upsince";
  private static String NAME_KEY = "TEMPnameKey";
  private static String NULL_URL = "<NULL_URL>";

  // this key signifies that the GDO has an extra entry
  // that doesn't get displayed, which contains a java.util.Date
  // that is used as the host up since timestamp
  public static String UP_SINCE_DATE_KEY = "upsinceDate";

  /*========================================================================
   * PUBLIC METHODS
   *========================================================================*/

  public static TargetListData  getTargetList(
    RenderingContext    rc,
    String uri,
    String      dataCacheName,
    String      searchString
  )
  throws SQLException
  {

    BajaContext        bajacon       = BajaRenderingContext.getBajaContext(rc);
    ServletContext        servCon       = (ServletContext)bajacon.getService((servletContextClass == null
	? (servletContextClass = classForName("javax.servlet.ServletContext"))
	: servletContextClass), null);
    HttpServletRequest    req = bajacon.getServletRequest();

    // Called for the side effect of creating the session if needed; the returned session is not
    // used.
    req.getSession();

    Page pa = BajaRenderingContext.getPage(rc);

    // Get basic context, and text to display for the parent
    Map context = ContextUtil.getContext(pa);

    String  ctxType = pa.getProperty("ctxType");

    String search = pa.getProperty("search");
    String type   = pa.getProperty("type");

    // The page properties read above are not used; all work is done in _getTargetList.
    return _getTargetList(rc, uri, dataCacheName, searchString);

  }   /* getTargetList() */ 
  
  public static TargetListData  _getTargetList(
    RenderingContext    rc,
    String  uri,
    String      dataCacheName,
    String      searchString)
  throws SQLException
  { 
    BajaContext        bajacon       = BajaRenderingContext.getBajaContext(rc);
    ServletContext        servCon       = (ServletContext)bajacon.getService((servletContextClass == null
	? (servletContextClass = classForName("javax.servlet.ServletContext"))
	: servletContextClass), null);
    HttpServletRequest    req = bajacon.getServletRequest();
    req.getSession();

    Page pa = BajaRenderingContext.getPage (rc);

    // Get basic context, and text to display for the parent
    Map context = ContextUtil.getContext (pa);

    //get ctxType parameter value
    String  ctxType = pa.getProperty ("ctxType");

    pa.getProperty("search");
    pa.getProperty("type");
    
    // create some static resource bundle objects to hold all the localized display
    // strings
    ResourceBundle rb = NLSUtil.getBundle ((commonResourceBundleClass == null
	? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle"))
	: commonResourceBundleClass).getName(), req);
    String hostLabelStr = rb.getString ("HOST");
    
    rb = NLSUtil.getBundle ((mntrResourceBundleClass == null
	? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle"))
	: mntrResourceBundleClass).getName(), req);
    String availLabel = rb.getString ("AVAILABILITY_PERCENT");

    OracleConnection  conn = null;
    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(bajacon, (connectionServiceClass == null
	? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
	: connectionServiceClass).getName());

    // 3 is stored as the list type in TargetListData._type.
    int caseNumber = 3;
    GenDataObjectList list;

    OraclePreparedStatement targetsStmt = null;
    ResultSet targetsCur = null;

    // add the target list type
    Vector newColNames = new Vector();
    Vector newColFormats = new Vector();
    Vector colUINodes = new Vector();
    HashMap colMapping = new HashMap();
    HashMap metricMapping = new HashMap();
    HashMap metricSevs = new HashMap();
    HashMap metricValues = new HashMap();
    list = new GenDataObjectList(true);

    if (TargetData.isShowAll (pa))
      list.setPieceMeal (false);

    // recommendation rule counts keyed by target name
    HashMap ruleCountsMap = new HashMap();
    // conn is still null here because the connection is only obtained inside the try block, so
    // mapRuleCounts always receives a null connection.
    if ("Databases".equals(ctxType)) {
      RprtRulesUtil.mapRuleCounts(conn, req, servCon, ctxType, ruleCountsMap);

      // We don't declare column names as being localizable because they're used internally for mappings.
      newColNames.addElement("Recomm Settings");
      newColFormats.addElement("textFormat");
    }

    String txnAvailAlerts = WebappStr.getMessage (req, "TXN_AVAIL_ALERTS");
    String txnPerfAlerts = WebappStr.getMessage (req, "TXN_PERF_ALERTS");
    String BCNMonitorHost = WebappStr.getMessage (req, "MONITORING_BEACONS");
    String BCNNotInSync = WebappStr.getMessage (req, "BEACONS_OUT_OF_SYNC");
    String upSinceStr = WebappStr.getMessage (req, "UP_SINCE");

    // Each entry holds the display label, an English name, the key used in metricValues and
    // colMapping, the cell format, and an optional custom UI node. Only indexes 0, 2, 3 and 4 are
    // read below.
    Object[][] mets = new Object[][] {
      { availLabel, "Availability", AVAIL_PERC_KEY, "iconButtonFormat", null },
      { txnAvailAlerts, "Transaction Availability Alerts", TXN_AVAIL_ALERT_KEY, "numberFormat", null },
      { txnPerfAlerts, "Transaction Performance Alerts", TXN_PERF_ALERT_KEY, "numberFormat", 
	getTxnPerfUINode() },
      { hostLabelStr, "Monitoring Host", MON_HOST_KEY, "textFormat", null },
      { BCNMonitorHost, "Monitoring Beacons", MON_BCN_KEY, "numberFormat", null }, 
      { BCNNotInSync, "Beacons out of Sync", BCN_OUTSYNC_KEY, 
	"numberFormat", null }, 
      { upSinceStr, "Up Since", UP_SINCE_KEY, "textFormat", null }
    };

    for (int i = 0; i < mets.length; i++) {
      String metShortName = (String)mets[i][0];
      String metGUID = (String)mets[i][2];
      String metName = metGUID;
      String metColumn = metGUID;
      String metFormat = (String)mets[i][3];
      DataScopeBean colUI = (DataScopeBean)mets[i][4];
      newColNames.addElement(metShortName);
      newColFormats.addElement(metFormat);
      colUINodes.addElement(colUI);
      colMapping.put(metGUID, metShortName);
      metricMapping.put(metGUID, new StringBuffer().append(metName).append("|").append(metColumn).toString());
    }

    // switch out the column type tag for the availability column, since we use
    // the icon button formatter there as an optimization; if this line
    // weren't here, the GDO map would be created with this column set
    // to the icon button formatter, but that breaks the filtering and sorting
    // code in the data source
    newColFormats.setElementAt ("numberFormat", newColFormats.indexOf ("iconButtonFormat"));

    try {
      conn = (OracleConnection)connSrv.getConnection(bajacon.getServletRequest());

      DictionaryData oneRow = null;

      // keep map of all targets using their guid as the key
      HashMap targets = new HashMap();

      // create and bind the statement
      if (searchString == null)
	targetsStmt = (OraclePreparedStatement)
	  conn.prepareStatement (WEBAPP_LIST_SQL);
      else
	targetsStmt = (OraclePreparedStatement)
	  conn.prepareStatement (WEBAPP_SEARCH_AND_LIST_SQL);
	
      targetsStmt.clearParameters();
      // "website" is the target type for every row and query in this class.
      targetsStmt.setString(1, "website");
      if (searchString != null)
	targetsStmt.setString(2, searchString);

      // get the website targets
      targetsCur = targetsStmt.executeQuery();
      String targetHomepage = null;

      // push the data into a map
      while ((targetsCur != null) && targetsCur.next()) {

	// create new dictionary for target
	oneRow = new DictionaryData();

	String targetName = targetsCur.getString(TARG_NAME_IDX);
	
	String displayName = targetsCur.getString(DISP_NAME_IDX);
	int currentStatus = targetsCur.getInt(CUR_STATUS_IDX);
	String targetGUID = targetsCur.getString(TARG_GUID_IDX);
	String targetType = "website";

	// basic target attributes set here
	oneRow.put(NAME_KEY, targetName);
	oneRow.put("targetName", displayName);

	// Both branches compute the same homepage. The em2go variant stores it under "alertspgkey"
	// instead of "targetDest", and the alert helpers later read whichever key matches the current
	// mode.
	if (!EMServletUtil.isEm2goApp(req))
	  {
	    targetHomepage = TargetUtil.getTargetDest (servCon, req, pa,
						       targetName, targetType, context);
	    oneRow.put("targetDest", targetHomepage);
	  }
	else
	  {
	    targetHomepage = TargetUtil.getTargetDest (servCon, req, pa,
						       targetName, targetType, context);
	    oneRow.put("alertspgkey", targetHomepage);
	  }

	// setting the availability status icon
	oneRow.put("currentStatusCode", new StringBuffer().append(currentStatus).append("").toString());
	oneRow.put("currentStatusSrc", 
		   MetricUtil.getAvailShortIconDest (req, currentStatus));

	// the keys for a compound value are of form
	// <metname>currentValue and <metname>currentUrl
	if (EMServletUtil.isEm2goApp(req)) {
	  oneRow.put("availDest", 
	     TargetUtil.getDestination(req, pa, targetName, targetType, context,			     
	       Em2goUtil.getEm2goPathForLink("monitoring/availOverview"),
	       "byDay"));
        }else {
	  oneRow.put("availDest", 
	     TargetUtil.getDestination(req, pa, targetName, targetType, context,
							 "monitoring/availOverview",
							 "byDay"));
	}
	
	oneRow.put("hasAvailability", "true");
	oneRow.put("availShortDesc", 
		   MetricUtil.getAvailabilityLabel(req, currentStatus));
	oneRow.put("target", targetName);
	oneRow.put("type", targetType);

	// the URL has to be targeted at the host
	String monHost = targetsCur.getString(HOST_NAME_IDX); 
	metricValues.put (new StringBuffer().append(targetGUID).append(MON_HOST_KEY).toString(), monHost);

	// Cell keys are formed as the column's display label followed by "currentValue" or
	// "currentUrl". Because of this, a localized label that changes also changes the keys.
	String urlKey = new StringBuffer().append((String)colMapping.get (MON_HOST_KEY)).append("currentUrl").toString();
	oneRow.put(urlKey, TargetUtil.getTargetDest (servCon, req, pa, monHost, "host", context));

	// the up since metric can't be queried using generic data source facility...
	// so just fake it in the Map
	Date upsinceTimeStamp = targetsCur.getTimestamp(UP_SINCE_IDX);

	// This is the extra Date entry announced by UP_SINCE_DATE_KEY. It is kept beside the formatted
	// string so that it stays available as a raw timestamp.
	oneRow.put (UP_SINCE_DATE_KEY, upsinceTimeStamp);

	metricValues.put (new StringBuffer().append(targetGUID).append(UP_SINCE_KEY).toString(), HomeUtil.getDateString(req, upsinceTimeStamp));

	// this is a null link URL
	urlKey = new StringBuffer().append((String)colMapping.get (UP_SINCE_KEY)).append(NULL_URL).append("currentUrl").toString();
	oneRow.put(urlKey, NULL_URL);
	
	String availPercentage = getAvailPercentage(conn, targetName, targetType);
	if (availPercentage == null)
	  availPercentage = WebappStr.getMessage (req, "NOT_APPLICABLE");
	metricValues.put (new StringBuffer().append(targetGUID).append(AVAIL_PERC_KEY).toString(), availPercentage);
	urlKey = new StringBuffer().append((String)colMapping.get (AVAIL_PERC_KEY)).append("currentUrl").toString();
	if (EMServletUtil.isEm2goApp(req))
            oneRow.put(urlKey,TargetUtil.getDestination(req, pa, targetName, targetType, context, 
                      Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), "byDay"));
	else
	    oneRow.put(urlKey,TargetUtil.getDestination(req, pa, targetName, targetType, context,
						       "monitoring/availOverview", "byDay"));

	// put the row into the map
	targets.put (targetGUID, oneRow);

	// if applicable, add the rules link information set within the GDO. 
	if (oneRow != null && ruleCountsMap != null && "Databases".equals(ctxType)) {
		String ruleCount = (String)ruleCountsMap.get(targetName);
		if (ruleCount == null || ruleCount.length() == 0) 
		    ruleCount = "0";
		oneRow.put("Recomm SettingscurrentValue",ruleCount);
		if (!EMServletUtil.isEm2goApp(req)) {
		    oneRow.put("Recomm SettingscurrentUrl", RprtRulesUtil.getRuleURL(targetName,targetType));
                }
	}

	list.addItem(oneRow);
	targets.put (targetGUID, oneRow);

      }

      // get the beacon count for all targets if any
      getBeaconCount(req, conn, metricValues, targets, colMapping);

      // get the out of sync beacon count for all targets if any
      getOutOfSyncCount(req, conn, metricValues, targets, colMapping);

      // set the number of alerts in the target list.... can't use standard query for this
      // since there is no aggregate available for this
      getAlertCounts(conn, req, metricValues, targets, colMapping);

      // walk through all the targets, establishing the metric
      // values and links
      Iterator guids = targets.keySet().iterator();
      while (guids.hasNext()) {

	// get the next target row
	String targetGUID = (String)guids.next();
	oneRow = (DictionaryData)targets.get (targetGUID);

	String curStatus = (String)oneRow.selectValue (null, "currentStatusCode");
	String targetName = (String)oneRow.selectValue (null, NAME_KEY);
	String targetType = "website";

	// go through all the columns for this row and apply the values from
	// the map
	Iterator metricKeys = colMapping.keySet().iterator();
	while (metricKeys.hasNext()) {

	  String metricKey = (String)metricKeys.next();
	  // targets that are not up only get the host and beacon columns
        if (curStatus.equals("1") || MON_HOST_KEY.equals (metricKey) || MON_BCN_KEY.equals (metricKey) || BCN_OUTSYNC_KEY.equals (metricKey)) {

	    String targetKey = new StringBuffer().append(targetGUID).append(metricKey).toString();

	    // the metric name is mapped to the metkey
	    String metricName = (String)metricMapping.get(metricKey);
	    // metricMapping values are built as "name|column" with the same key on both sides, e.g.
	    // "numbcns|numbcns", so both parts equal the column key. The split relies on exactly one
	    // "|" being present.
	    String metric = metricName.substring (0, metricName.indexOf ("|"));
	    String metricColumn = metricName.substring (metricName.indexOf ("|")+1, metricName.length());

	    String metShortName = (String)colMapping.get(metricKey);

	    // get this metric value for this target
	    String value = (String)metricValues.get (targetKey);
            
            
	    // A null value leaves the cell blank. The beacon and out-of-sync counts are never null
	    // here because their helpers fill in "0" for every target.
	    if (value != null) {

	      oneRow.put (new StringBuffer().append(metShortName).append("currentValue").toString(), value);
              
	      String urlKey = new StringBuffer().append(metShortName).append("currentUrl").toString();

	      // don't overwrite any URLs we set for the up since column
	      String url = (String)oneRow.selectValue (null, urlKey);
	      String nullUrlKey = new StringBuffer().append(metShortName).append(NULL_URL).append("currentUrl").toString();
	      String nullUrl = (String)oneRow.selectValue (null, nullUrlKey);
	      // The up since column has its own NULL_URL entry set in the first pass. The entry makes
	      // it skip link generation, so that cell stays without a metric link. URLs already set by
	      // the helpers (availability, beacons, alerts) are kept as well.
	      if ((url == null) && (nullUrl == null)) {

		// In the em2go case the two beacon columns get no link at all. getBeaconCount and
		// getOutOfSyncCount also skip their manage-beacons link there.
		if(EMServletUtil.isEm2goApp(req) && !(BCN_OUTSYNC_KEY.equals (metricKey)|| MON_BCN_KEY.equals (metricKey))){
	          oneRow.put(urlKey,
	             Em2goUtil.getEm2goPathForLink(
							   TargetUtil.getMetricDetailDest(
							   req, pa, targetName, targetType, context, metric, 
							   metricColumn, "byDay")));
		}else if(!EMServletUtil.isEm2goApp(req)){                
	          oneRow.put(urlKey,
							   TargetUtil.getMetricDetailDest(
							   req, pa, targetName, targetType, context, metric, 
							   metricColumn, "byDay"));
		}
	      }

	      // if this cell has a severity attached, set the dest to show the severity
	      // icon
	      Integer severity = (Integer)metricSevs.get (targetKey);
	      if ((severity != null) && (severity.intValue() != 0))
		oneRow.put (new StringBuffer().append(metShortName).append("severity").toString(),
			    MetricUtil.getSeverityIconDest (req, severity));

	    }
	  }
	}
      }

    } finally {
      JDBCUtil.close(conn, targetsStmt, targetsCur);
    }

    TargetListData ctr = new TargetListData();
    ctr._type = caseNumber;
    ctr._data = list;
    ctr._columnNames = newColNames;
    ctr._columnFormats = newColFormats;
    ctr._columnUINodes = colUINodes;

    return ctr;

  }

  // returns a DataScopeBean that can be used as a UI node for the
  // column of the target list
  private static DataScopeBean getTxnPerfUINode ()
  {
    // Two links, warning and critical, are separated by a 10-pixel spacer. Their text, tooltip and
    // destination are bound per row under the TXN_PERF_ALERT_* keys that getAlertCounts writes.
    DataScopeBean dataScope = new DataScopeBean();

    // the link bean that will have its text/dest bound 
    // to the warning alert values of the row
    LinkBean link = new LinkBean();
    link.setTextBinding (new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("Value").toString());
    link.setAttributeValue
      (UIConstants.SHORT_DESC_ATTR,
       new DataBoundValue (new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("ShortDesc").toString()));
    link.setDestinationBinding (new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("Dest").toString());
    link.setInlineStyle (TargetData.getWarningStyle());
    dataScope.addIndexedChild(link);

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth (10);
    dataScope.addIndexedChild(spacer);

    link = new LinkBean();
    link.setTextBinding (new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("Value").toString());
    link.setAttributeValue
      (UIConstants.SHORT_DESC_ATTR,
       new DataBoundValue (new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("ShortDesc").toString()));
    link.setDestinationBinding (new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("Dest").toString());
    link.setInlineStyle (TargetData.getCriticalStyle());
    dataScope.addIndexedChild(link);

    return dataScope;

  }

  //This method is used to get the availability percentage
  private static String getAvailPercentage(OracleConnection conn, String targetName, 
					   String targetType) throws SQLException 
  {
    OracleCallableStatement callStmt = null;
    int percentAvailable = -1;
    try {

      callStmt = (OracleCallableStatement)
        conn.prepareCall("begin ? := mgmt_target.get_avail_pct_value(?,?,1); end;");
      callStmt.clearParameters();
      callStmt.registerOutParameter(1, OracleTypes.NUMBER);
      callStmt.setString(2, targetName);
      callStmt.setString(3, targetType);

      callStmt.execute();

      percentAvailable = callStmt.getInt(1);

    } finally {
      JDBCUtil.close(callStmt);
    }

    // A negative result, including the initial -1 when the call returns no value, is reported as
    // null. The caller shows that as the not-applicable text.
    if (percentAvailable >= 0)
      return new String(Integer.toString (percentAvailable));
    else
      return null;

  }

  // this method will set the value of the beacon count for all targets if any
  private static void getBeaconCount(HttpServletRequest req,
				     OracleConnection conn, 
				     HashMap metricValues, 
				     HashMap targets, 
				     HashMap colMapping) throws SQLException
  {
    OraclePreparedStatement stmt = null;
    ResultSet results = null;
    String guid = null;

    try {

      // bind the statement
      stmt = (OraclePreparedStatement)
	conn.prepareStatement (BEACON_COUNT_SQL);

      // get the beacon count per target
      results = stmt.executeQuery();

      // push the data into the map
      while ((results != null) && results.next()) {

	// Targets with no beacons produce no row here. The loop below fills in "0" for them.
	int count = results.getInt (1);
	guid = results.getString (2);
	metricValues.put (new StringBuffer().append(guid).append(MON_BCN_KEY).toString(), 
			  Integer.toString (count));

      }

    } finally {
      JDBCUtil.close(stmt, results);
    }

    // go through all the targets to fill in the missing
    // beacon counts and build the URLs
    Iterator guids = targets.keySet().iterator();
    while (guids.hasNext()) {
      guid = (String)guids.next();
      DictionaryData oneRow = (DictionaryData)targets.get (guid);

      // set the floor value of bcn count to zero and build the URL
      if (metricValues.get (new StringBuffer().append(guid).append(MON_BCN_KEY).toString()) == null)
	metricValues.put (new StringBuffer().append(guid).append(MON_BCN_KEY).toString(), "0");

      // key the metname 
      String urlKey = new StringBuffer().append((String)colMapping.get (MON_BCN_KEY)).append("currentUrl").toString();
      if (!EMServletUtil.isEm2goApp(req)) {
        oneRow.put (urlKey, getManageBeaconsURL (req, (String)oneRow.selectValue(null, NAME_KEY), 
      					     "website"));
      }	     
    }

  }

  // this method will set the value of the out of sync beacon count for all targets if any
  private static void getOutOfSyncCount(HttpServletRequest req,
                                        OracleConnection conn, 
                                        HashMap metricValues, 
                                        HashMap targets, 
                                        HashMap colMapping) throws SQLException
  {
    OraclePreparedStatement stmt = null;
    ResultSet results = null;
    String guid = null;
    int bcnCount = 0;

    try {

      // bind the statement
      stmt = (OraclePreparedStatement)
	conn.prepareStatement (OUT_OF_SYNC_SQL);

      // get the out of sync beacon count per target
      results = stmt.executeQuery();

      // push the data into the map
      while ((results != null) && results.next()) {

	bcnCount = results.getInt (1);
	guid = results.getString (2);
	metricValues.put (new StringBuffer().append(guid).append(BCN_OUTSYNC_KEY).toString(), 
			  Integer.toString (bcnCount));

      }

    } finally {
      JDBCUtil.close(stmt, results);
    }

    // go through all the targets to fill in the missing
    // beacon counts and build the URLs
    Iterator guids = targets.keySet().iterator();
    while (guids.hasNext()) {
      guid = (String)guids.next();
      DictionaryData oneRow = (DictionaryData)targets.get (guid);

      // set the floor value of bcn count to zero and build the URL
      if (metricValues.get (new StringBuffer().append(guid).append(BCN_OUTSYNC_KEY).toString()) == null)
        metricValues.put (new StringBuffer().append(guid).append(BCN_OUTSYNC_KEY).toString(), "0");

      // key the metname 
      String urlKey = new StringBuffer().append((String)colMapping.get (BCN_OUTSYNC_KEY)).append("currentUrl").toString();
      if (!EMServletUtil.isEm2goApp(req)) {
        oneRow.put (urlKey, getManageBeaconsURL (req, (String)oneRow.selectValue(null, NAME_KEY), 
      					     "website"));
      }

    }

  }

  // this method will set the value of the txn alert counts for the list
  // if any metrics have values for the application in question
  private static void getAlertCounts(OracleConnection conn, 
				     HttpServletRequest req,
				     HashMap metricValues, 
				     HashMap targets, 
				     HashMap colMapping) throws SQLException
  {
    OraclePreparedStatement stmt = null;
    ResultSet results = null;
    String guid = null;
    String lastguid = null;
    String col = null;
    int    warn = 0;
    int    crit = 0;
    int    avail = 0;
    int    perfWarn = 0;
    int    perfCrit = 0;

    try {

      // bind the statement
      stmt = (OraclePreparedStatement)
	conn.prepareStatement (ALERTS_SQL);

      stmt.clearParameters();
      // 20 and 25 are bound as the severity codes counted into the warning and critical columns.
      // Their order must match the two DECODE placeholders in ALERTS_SQL.
      stmt.setInt (1, 20);
      stmt.setInt (2, 25);
      stmt.setString (3, "website");

      // get the alert counts per target and metric column
      results = stmt.executeQuery();

      // push the data into the map
      while ((results != null) && results.next()) {

	guid = results.getString(1);
	col = results.getString(2);
	warn = results.getInt(3);
	crit = results.getInt(4);

	// The query orders its rows by GUID, so each GUID's rows are contiguous and the totals
	// are flushed whenever the GUID changes.
	if (!guid.equals (lastguid)) {

	  if (lastguid != null) {

	    // add the alert metrics to the map
	    metricValues.put (new StringBuffer().append(lastguid).append(TXN_AVAIL_ALERT_KEY).toString(), Integer.toString (avail));
	    metricValues.put (new StringBuffer().append(lastguid).append(TXN_PERF_ALERT_WARN_KEY).toString(), Integer.toString (perfWarn));
	    metricValues.put (new StringBuffer().append(lastguid).append(TXN_PERF_ALERT_CRIT_KEY).toString(), Integer.toString (perfCrit));
	  }

	  lastguid = guid;
	  avail = 0;
	  perfWarn = 0;
	  perfCrit = 0;
	}

	// The "status" column adds only its critical count to the availability total, so availability
	// warnings are dropped. The two response-time columns add to both performance totals. For
	// example, status with crit 2, plus avg_response_time with warn 1 and crit 0, plus
	// max_response_time with warn 3 and crit 1, gives avail 2, perfWarn 4 and perfCrit 1.
	if (col.equals ("status")) {
	  avail += crit;
	} else {
	  perfWarn += warn;
	  perfCrit += crit;
	}

      }

    } finally {
      JDBCUtil.close(stmt, results);
    }

    // This writes the totals for the last GUID, which the change check inside the loop never
    // reaches.
    if (lastguid != null) {

      // add the alert metrics to the map
      metricValues.put (new StringBuffer().append(lastguid).append(TXN_AVAIL_ALERT_KEY).toString(), Integer.toString (avail));
      metricValues.put (new StringBuffer().append(lastguid).append(TXN_PERF_ALERT_WARN_KEY).toString(), Integer.toString (perfWarn));
      metricValues.put (new StringBuffer().append(lastguid).append(TXN_PERF_ALERT_CRIT_KEY).toString(), Integer.toString (perfCrit));
    }

    // bundle holding the alert short descriptions
    ResourceBundle srb = NLSUtil.getBundle ((sdkUiMsgClass == null
	? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg"))
	: sdkUiMsgClass).getName(), req);

    // walk through all the targets to fill in the alert data;
    // only targets whose current status is 1 get alert data
    Iterator guids = targets.keySet().iterator();
    while (guids.hasNext()) {

      // get the next target row
      guid = (String)guids.next();
      DictionaryData oneRow = (DictionaryData)targets.get (guid);
      String curStatus = (String)oneRow.selectValue (null, "currentStatusCode");

      // Only targets whose status is "1" get alert values, links, short descriptions and
      // destinations. Other rows leave the transaction performance node's bindings unset.
      if (curStatus.equals("1")) {

	if (metricValues.get (new StringBuffer().append(guid).append(TXN_AVAIL_ALERT_KEY).toString()) == null)
	  metricValues.put (new StringBuffer().append(guid).append(TXN_AVAIL_ALERT_KEY).toString(), "0");

	// key the metname 
	String urlKey = new StringBuffer().append((String)colMapping.get (TXN_AVAIL_ALERT_KEY)).append("currentUrl").toString();
         if(!EMServletUtil.isEm2goApp(req))
	   oneRow.put (urlKey, oneRow.selectValue(null, "targetDest"));
	else
	     oneRow.put (urlKey, oneRow.selectValue(null, "alertspgkey"));  

	// If a target had no alert rows, its performance counts default to "0". This keeps the link
	// text and the MessageFormat argument from being null.
	String perfWarnVal = (String)metricValues.get 
	  (new StringBuffer().append(guid).append(TXN_PERF_ALERT_WARN_KEY).toString());
	if (perfWarnVal == null) perfWarnVal = "0";
	// These "Value", "ShortDesc" and "Dest" keys must match the bindings that getTxnPerfUINode
	// builds from the same constants.
	oneRow.put (new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("Value").toString(), perfWarnVal);

	String perfCritVal = (String)metricValues.get 
	  (new StringBuffer().append(guid).append(TXN_PERF_ALERT_CRIT_KEY).toString());
	if (perfCritVal == null) perfCritVal = "0";
	oneRow.put (new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("Value").toString(), perfCritVal);

	oneRow.put (new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("ShortDesc").toString(), 
		    MessageFormat.format (srb.getString("WARNING_ALERTS_SHORT_DESC"), perfWarnVal));        
	    
	oneRow.put (new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("ShortDesc").toString(), 
		    MessageFormat.format (srb.getString("CRITICAL_ALERTS_SHORT_DESC"), perfCritVal));        

	oneRow.put (new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("Style").toString(),
		    TargetData.getWarningStyle());

	oneRow.put (new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("Style").toString(),
		    TargetData.getCriticalStyle());

         if(!EMServletUtil.isEm2goApp(req)){
	  // set the destination for the text bindings to the target homepage
           String targetHome = (String)oneRow.selectValue(null, "targetDest");
	   oneRow.put(new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("Dest").toString(), targetHome);
	   oneRow.put(new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("Dest").toString(), targetHome);
         }else{
	   // set the destination for the text bindings to the target homepage
           String targetHome = (String)oneRow.selectValue(null, "alertspgkey");
	   oneRow.put(new StringBuffer().append(TXN_PERF_ALERT_WARN_KEY).append("Dest").toString(), targetHome);
	   oneRow.put(new StringBuffer().append(TXN_PERF_ALERT_CRIT_KEY).append("Dest").toString(), targetHome);
         }

      }
    }

  }
    
  private static String getManageBeaconsURL(HttpServletRequest req,
					    String targetName, String targetType) 
  {
    // The resulting link points at the webapp manageBeacons page for the given target, with
    // ctxType fixed to "Web Applications".
    String microServiceName = "webapp";
    String pageLink = ServletUtil.getServletContextPath(req, (microServiceName + "/manageBeacons"));

    HashMap params = new HashMap();
    params.put ("target", targetName);
    params.put ("type", targetType);
    params.put ("ctxType", "Web Applications");
    return URLUtil.getURL(pageLink, params);

  }

    
 static Class webappTargetsDataClass;
 static Class servletContextClass;
 static Class commonResourceBundleClass;
 static Class mntrResourceBundleClass;
 static Class connectionServiceClass;
 static Class sdkUiMsgClass;

 /**
  * A missing class becomes NoClassDefFoundError, so this fails at first use rather than returning
  * null. The results are cached in the static Class fields above.
  */
 static Class classForName(String className) {
 try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
}
}
