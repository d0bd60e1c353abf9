/*
 * Serves the composite target (group) pages in two roles: the do* methods handle page events and
 * return the page to render, and the getComposite* methods build DictionaryData providers for the
 * UI. getCompositeDetails calls a stored procedure on every render to get the group's availability
 * counts, alert totals and aggregate metric choices, and it does not cache them.
 * getCompositeMemberDetails loads the member table from a second procedure and stores the result
 * in the session cache under the key from getCacheName. doGoto and doSort then page or re-sort
 * that cached list in place without querying again. When doSort runs before the cache exists, it
 * leaves value and state on the page, and getCompositeMemberDetails applies them when it first
 * builds the list. Events whose source is the summary table are passed to CompTargetSummaryData
 * instead.
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * CompTargetDetails is an event class for the composite target details page.
 * 
 * Page Properties:
 * 1. target: composite target id
 * 2. type: composite target type id
 * 3. value: the navigation start position or the sort column index
 * 4. state: the state of the column's sort indicator
 * 
 */
public class CompTargetDetails  implements Constants
{
	// Log4J config
	private static final Category m_log = Category.getInstance(CompTargetDetails.class);
	
	/** number of columns for target details table. */
	public static final int NUM_STATIC_COLUMNS_TARGET_DETAILS = 4;
	/**
	 * Position of each column in the ColumnInfo array built by getCompositeMemberDetails. It is
	 * also the number expected in the "value" sort property, so "3" sorts by Type.
	 */
	public static final int NAME_COLUMN_INDEX = 0;
	public static final int AVAILABILITY_COLUMN_INDEX = 1;
	public static final int ALERTS_COLUMN_INDEX = 2;
	public static final int TYPE_COLUMN_INDEX = 3;
		
	/**
	 * Keys under which each member row keeps the raw target and type identifiers. They are
	 * separate from the display name stored under "targetName".
	 */
	private static String _sTARGET_ID = "_targetId";
	private static String _sTYPE_ID = "_typeId";
	
	
	/**
	 * doLoad enables the member identifiers to be decoded into page properties.
	 */ 
	public static EventResult doLoad( BajaContext context,
										Page page, 
										PageEvent event )
	{
		EventResult result = null;

		// Both properties are required, because every data provider and getCacheName read target
		// and type.
		String[] params = { "target",  "type"};

		MessageData msgData = new MessageData();

		// A true result means a required property is missing, and msgData carries the messages
		// shown on the error page.
		boolean error = PageUtil.checkParams( page, params, msgData);

		if ( error )
		{
			// Sends the user to the page named "error" with the gathered messages as its data, so
			// the requested page's properties are never decoded.
			Page errorPage = new Page( "error" );

			UIEventResult errResult = new UIEventResult( errorPage );

			errResult.setDataProvider( msgData.toDataProvider() );
			
			result = errResult;
		}
		else
		{
			// Decode the member identifiers into page properties
			PageUtil.decodePageProperties( page );
			result = new EventResult( page );
		}

		return result;
	}
	
	
	/**
	 * Handles table navigation: it moves the cached member list to the one-based start position
	 * given in the "value" parameter, then re-renders the same page.
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
	{
        /* Target org page is shared by multiple components (target list and summary table).
         * check the "source" if this event is for summary table
         */
        String source = (String)event.getParameter("source");
        // The page hosts both the member table and the summary table, so navigation events from
        // the summary table are delegated.
        if( source != null && source.equals("targetsSummaryTable"))
        	return CompTargetSummaryData.doGoto(context, page, event);
        
		EventResult result = null;
		// Decoding comes first so that getCacheName below reads the same target, type and pageType
		// that getCompositeMemberDetails used when it stored the entry.
		PageUtil.decodePageProperties(page);
		
	    // A missing or non-numeric value throws NumberFormatException, which is not caught here.
	    int start = Integer.parseInt(event.getParameter("value"));
	    if (m_log.isDebugEnabled())
	    	m_log.debug("start: " + start);
		
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
		String cacheName = getCacheName(page);
		HttpSession session = context.getServletRequest().getSession();
		DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
	
		// With no cached entry the page is simply re-rendered, and getCompositeMemberDetails then
		// builds a fresh list at its default start.
		if (cacheData != null)
		{
		    GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
		    // A start of zero or less leaves the list and the navigation values untouched.
		    if (list != null && start > 0)
		    {
			    if (m_log.isDebugEnabled())
			    {
			    	m_log.debug("list.getBlockSize(): " + list.getBlockSize());
			    	m_log.debug("list.getMax(): " + list.getMax());
			    	m_log.debug("list.getStart(): " + list.getStart());
			    }
				// Example: clicking the range starting at 11 gives setStart(10), and "value" is
				// then written back as 10 + 1 = 11.
				list.setStart(start - 1);	// the list start is zero-based, the navigation value is one-based
				cacheData.put("blockSize", "" + list.getBlockSize());
				cacheData.put("minValue", "1");
				cacheData.put("maxValue", "" + list.getMax());
				cacheData.put("value", "" + (list.getStart() + 1));
			    // The anchor and destination bring the browser back to the top of the table after
			    // the page reloads.
			    cacheData.put("anchor", "table_top");
			    cacheData.put("tableDestination", BajaUtil.getServletContextPath(context, PageUtil.getDestination(page)) + "#" + "table_top");
		    }
		}
		result = new EventResult(page);
		
		return result;
	}
	
	
	/** 
	 * getCompositeHeader gets the header text with the name of the composite target.
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * @return
	 */
	public static DataObject getCompositeHeader(RenderingContext context, String namespaceURI, String name)
	{
		// Builds only the "header" entry, from the raw target property of the page.
		DictionaryData data = new DictionaryData();
		
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);
		
		Map map=ContextUtil.getContext(page);
		
		String compTargetId = page.getProperty("target");
		String compTypeId = page.getProperty("type");
		
		// set the header of summary page
		data.put("header", "Group: " + compTargetId);
		
		return data;
	}
	
	
	/** 
	 * getCompositeDetails gets the details on the composite Group target chosen by the user which requires getting 
	 * details from the repository about availability issues that affect the target as well as alerts that are currently open on that target 
	 * within the composite group. These details are then put into a data object for the UI to render.
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * @return
	 */
	public static DataObject getCompositeDetails(RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("CompTargetDetails.getCompositeDetails(): IN");
		
		// Fills one dictionary with the performance chart link, availability counts and links,
		// alert totals and links, the metric choice list and the comparison links. On a SQL
		// failure it sets node to errNode plus a message.
		DictionaryData data = new DictionaryData();
		
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		
		Map map=ContextUtil.getContext(page);
		
		PageUtil.printPage(page);
		
		String compTargetId = page.getProperty("target");
		String compTypeId = page.getProperty("type");
		
	   	String dispMetricName = page.getProperty("metric");
	   	String firstPerfMetric = "";
	   	boolean firstPerfMetricFound = false;
	   	// Absent properties become empty strings, so the equals and trim checks below cannot fail
	   	// on null.
	   	if (dispMetricName == null)
	   		dispMetricName = "";
	   	String dispSubType = page.getProperty("dispType");
	   	if (dispSubType == null)
	   		dispSubType = "";
	   	String dispSubMetric = page.getProperty("dispMetric");
	   	if (dispSubMetric == null)
	   		dispSubMetric = "";
	   	String dispSubMC = page.getProperty("dispMC");
	   	if (dispSubMC == null)
	   		dispSubMC = "";
	   	
	   	// Query parameters for the performance chart image; "metric" may be replaced after the
	   	// query when none was requested.
	   	ArrayMap params = new ArrayMap(5, 5);
	   	
	   	params.put("imageName", "composite_performance");
	   	params.put("target", compTargetId);
	   	params.put("type", compTypeId);
	   	params.put("pageType", "byDay");
	   	params.put("metric", dispMetricName);
	   	
	   	ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
	   	if (m_log.isDebugEnabled())
			m_log.debug("perfImage: " + PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, bajaContext.getServletRequest()) + "/" + "target", null, params));
	   	// The chart link is built here only when a metric was requested; otherwise it is built
	   	// after the query from the first metric returned.
	   	if (dispMetricName.trim().length() != 0)
	   	{
	   		if (m_log.isDebugEnabled())
				m_log.debug("dispMetricName is not empty, so getting the perf image chart ...");
			data.put("perfImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, bajaContext.getServletRequest()) + "/" + "target", null, params));
	   	}
	   	else
	   	{
	   		if (m_log.isDebugEnabled())
				m_log.debug("dispMetricName is empty, so using a default value from the query results ... ");
	   	}
	   	
	   	// get the database connection
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
		
		OracleCallableStatement stmt = null;
		
		ResultSet aggMetricsResult = null;
		
		Exception ex = null;
		String errMsg = "";
		OracleConnection conn = null;
		int sevCode = 15;
		boolean noPerf = false;
		boolean noAvail = false;
		String curDispMetricName = null;
		String chartDisplayID = null;
		String curDescription = null;
		ResultSet result = null;
		int targetsUp = 0;
		int targetsDown = 0;
		int targetsBlkdout = 0;
		int targetsUnreachable = 0;
		int targetsAgentsDown = 0;
		int targetsInError = 0; 
		int targetsUnknown = 0; 
		int totalTargets = 0;
		// Collects one row per aggregate metric choice, with a display description and a composite
		// key.
		GenDataObjectList aggMetrics = new GenDataObjectList(false); 
		
		if (m_log.isDebugEnabled())
			m_log.debug("dispMetricName: " + dispMetricName);
		
		try
		{
			// Get the database connection from the connection service
			conn = (OracleConnection)connSrv.getConnection( bajaContext.getServletRequest());
			
			int inCtr = 1;
			
			// Three inputs (target, type, requested metric) followed by thirteen outputs.
			String sql = "begin emd_mntr_comptgt.get_comp_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
			
			if (m_log.isDebugEnabled())
				m_log.debug("Sql: " + sql);
			
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			
			stmt.setString(inCtr++, compTargetId);
			stmt.setString(inCtr++, compTypeId);
			stmt.setString(inCtr++, dispMetricName); 
    		// The outputs start at position 4 whatever the inputs did: 4 is a string, 5 is a
    		// cursor and 6 through 16 are numbers.
    		inCtr = 4;
    		stmt.registerOutParameter(inCtr++, Types.VARCHAR);
    		stmt.registerOutParameter(inCtr++, OracleTypes.CURSOR);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr++, Types.NUMERIC);
    		stmt.registerOutParameter(inCtr, Types.NUMERIC);
	
			// Every output is read by its position after this call, so the numbering must match
			// the procedure's parameter order.
			stmt.execute();
			curDispMetricName = stmt.getString(4);
			if (m_log.isDebugEnabled())
				m_log.debug("curDispMetricName: " + curDispMetricName);
			
			// Each cursor row holds the metric name, then the type name and id, metric name,
			// metric column name, metric id and metric column id.
			aggMetricsResult = stmt.getCursor(5);
			
			while (aggMetricsResult != null && aggMetricsResult.next())
			{
				String metricName = aggMetricsResult.getString(1);
				// Remembers the name from the first cursor row; it becomes the chart metric when
				// the request named none.
				if(!firstPerfMetricFound)
				{
					// This is the most important metric that is identified for the first time: 
					firstPerfMetric = metricName;
					firstPerfMetricFound = true;
				}
				String origTypeName = aggMetricsResult.getString(2);
				String origTypeID = aggMetricsResult.getString(3);
				String origMetricName = aggMetricsResult.getString(4);
				String origMCName = aggMetricsResult.getString(5);
				String origMetricID = aggMetricsResult.getString(6);
				String origMCID = aggMetricsResult.getString(7);
				
				String origDescription = 
					origTypeName + " : " + origMetricName + " : " + origMCName;
				
				// Example: metric "cpu", type id "t1", metric id "m2" and column id "c3" give the
				// key "cpu|t1|m2|c3|", with a trailing bar.
				String curKey = 
					metricName + "|" + origTypeID + "|" + origMetricID + "|" + origMCID + "|";
				DictionaryData dispRow = new DictionaryData();
				dispRow.put("typeName", origDescription);
				dispRow.put("id", curKey);
				aggMetrics.addItem(dispRow);
				
				// Return default choices: first one returned from the query
				if (curDescription == null)
				{
					curDescription = origDescription;
					dispSubType = origTypeID;
					dispSubMetric = origMetricID;
					dispSubMC = origMCID;
				}
				
				if (chartDisplayID == null)
					chartDisplayID = curKey;
					
				// A row whose metric name equals the requested one overrides the defaults; if
				// several rows match, the last one wins.
				if (metricName.equals(dispMetricName))
				{
					curDescription = origDescription;
					chartDisplayID = curKey;
					dispSubType = origTypeID;
					dispSubMetric = origMetricID;
					dispSubMC = origMCID;
				}
			}
			// Only when no metric was requested does the chart link fall back to the first metric
			// from the cursor. An empty cursor leaves that metric as an empty string.
			if(dispMetricName.length() == 0)
			{
				// In case the HTTP request does not explicitly specify any value for the "metric" parameter,
				// Use the most important metric that is identified first in the first pass: 
				if(firstPerfMetric == null)
					firstPerfMetric = "";
				params.remove("metric");
				params.put("metric", firstPerfMetric);
				if (m_log.isDebugEnabled()) 
					m_log.debug("Using a default metric value for the perf image chart from the query results: firstPerfMetric: " + firstPerfMetric); 
				data.put("perfImage", PageUtil.getDestination(ImageUtil.getImageServletPath(svltCtx, bajaContext.getServletRequest()) + "/" + "target", null, params));
			}
	
			// Gather the availability data for the targets in this group.
			
			int totalWarnings = stmt.getInt(6);
			int totalCriticals = stmt.getInt(7);
			
			// Destination for comparing the availability of all targets
			map.put("selChoice", "allTargets");
			data.put("availCompareDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "target/compTargetAvailability", "byDay"));

			map.remove("selChoice");
			
			// Get the values of targets up, down, blocked out, unreachable, and agents down
			// from the following calls to the database
			
			totalTargets = stmt.getInt(8);
			targetsUp = stmt.getInt(9);
			targetsDown = stmt.getInt(10);
			targetsBlkdout = stmt.getInt(11);
			targetsUnreachable = stmt.getInt(12);
			targetsAgentsDown = stmt.getInt(13);
			targetsInError = stmt.getInt(14);
			targetsUnknown = stmt.getInt(15);

			// Output 16 is the group's own status code, which selects the traffic icon and label.
			int current_status = stmt.getInt(16);

            data.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, current_status));
            data.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request, current_status));
            data.put("availDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/availOverview", "byDay"));		
			String destPage = ServletUtil.getServletContextPath(request, "monitoring/availCurrent");
			// The link properties are the page context plus target and type; each state branch
			// below adds its own curStatus.
			ArrayMap prop = new ArrayMap(3+map.size());								
			ContextUtil.setContext(prop, map);
			prop.put("target",compTargetId);
			prop.put("type", compTypeId);
						
		    data.put("totalTargets", totalTargets + "");

			data.put("targetsUp", targetsUp+"");
			// Each branch overwrites curStatus and builds its link straight away, so every link
			// carries only its own state value; the up link uses "1".
			if(targetsUp > 0)
			{
				prop.put("curStatus", "1");
				data.put("targetsUpDest", PageUtil.getDestination(destPage, prop, null)); 	
			}
			// Example: 10 members with 7 up give targetsNotup "3" and set hasTargetsNotup; when
			// all are up neither key is set.
			if (targetsUp < totalTargets)
			{
				data.put("targetsNotup", (totalTargets-targetsUp) + "");
				data.put("hasTargetsNotup", Boolean.TRUE);
			}
			if (targetsBlkdout > 0)
			{
				data.put("targetsBlkdout", targetsBlkdout + "");
				data.put("hasTargetsBlkdout", Boolean.TRUE);
				prop.put("curStatus", "5");
				data.put("targetsBlkdoutDest", PageUtil.getDestination(destPage, prop, null));	
			}
			if (targetsUnreachable > 0)
			{
				data.put("targetsUnreachable", targetsUnreachable + "");
				data.put("hasTargetsUnreachable", Boolean.TRUE);
				prop.put("curStatus", "4");
				data.put("targetsUnreachableDest", PageUtil.getDestination(destPage, prop, null));	
			}
			if (targetsAgentsDown > 0)
			{
				data.put("targetsAgentsDown", targetsAgentsDown + "");
				data.put("hasTargetsAgentsDown", Boolean.TRUE);
				prop.put("curStatus", "3");
				data.put("targetsAgentsDownDest", PageUtil.getDestination(destPage, prop, null));	
			}
			if (targetsInError > 0)
			{
				data.put("targetsInError", targetsInError + "");
				data.put("hasTargetsInError", Boolean.TRUE);
				prop.put("curStatus", "2");
				data.put("targetsInErrorDest", PageUtil.getDestination(destPage, prop, null));	
			}
			if (targetsUnknown > 0)
			{
				data.put("targetsUnknown", targetsUnknown + "");
				data.put("hasTargetsUnknown", Boolean.TRUE);
				prop.put("curStatus", "6");
				data.put("targetsUnknownDest", PageUtil.getDestination(destPage, prop, null));	
			}
			if (targetsDown > 0)
			{
				data.put("targetsDown", targetsDown + "");
				data.put("hasTargetsDown", Boolean.TRUE);
				prop.put("curStatus", "0");
				data.put("targetsDownDest", PageUtil.getDestination(destPage, prop, null));	
			}
			params = new ArrayMap(5, 5);	// recreate params
			params.put("target", compTargetId);
			params.put("type", compTypeId);
			params.put("pageType", "byDay");
			// okNode is set only when the query succeeds; the catch block replaces it with
			// errNode.
			data.put("node", "okNode");
		    data.put("totalWarning", totalWarnings + "");
		    // memberStatus is never removed, so it also goes into the least-available and
		    // alert-history links below.
		    map.put("memberStatus", "true");
		    // Each alert link is built right after alertType is set, so the warning link carries
		    // "warning" and the critical link carries "critical".
		    if (totalWarnings > 0)
		    {
				map.put("alertType","warning");
			    data.put("totalWarningDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/statusCurrent", null));
		    }
		    data.put("totalCritical", totalCriticals + "");
		    if (totalCriticals > 0)
		    {
				map.put("alertType","critical");
			    data.put("totalCriticalDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/statusCurrent", null));
		    }
		    // Removing alertType keeps it out of the links built after this point.
		    map.remove("alertType");
				
			// The least-available link reuses the availability comparison page with a different
			// selection and label, both removed once the link is built.
			map.put("selChoice", "leastAvailable");
			map.put("dispTypeLabel", "Least Available Targets");
		    data.put("leastAvailsTgtsDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "target/compTargetAvailability", "byDay"));

			map.remove("selChoice");
			map.remove("dispTypeLabel");
							
			data.put("alertHistoryDest", TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/severityChart", "byDay"));
			
			// Set only when a description was found; a blank or absent one leaves the key unset.
			if (curDescription != null && curDescription.trim().length() > 0)
				data.put("curDescription", curDescription);
			
			// Tells the UI whether the cursor returned any metric choices at all.
			if(aggMetrics.getLength() == 0)
			{
				data.put("hasAggregates", "false");
			}
			else
			{
				data.put("hasAggregates", "true");
			}
			if (chartDisplayID != null)
				data.put("chartDisplay", chartDisplayID);
			data.put("selTypeList", aggMetrics);
			// The string "true" or "false", according to whether the list's getMax exceeds 1.
			data.put("multipleMetrics", (aggMetrics.getMax() > 1) + "");
			        
			// The view-definition link asks the target page to run its preLoad event in view mode.
			ArrayMap eventProps = new ArrayMap(2, 2);
			eventProps.put("event", "preLoad");
			ArrayMap propMap = new ArrayMap(2, 2);
			propMap.put("target", compTargetId);
			propMap.put("type", compTypeId);
			propMap.put("view", "true");
			
			data.put("viewDefDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/compTargetDefView"), propMap, eventProps));
			
			// The comparison and summary chart links carry the sub type, metric and metric column
			// chosen above, either the defaults or the match for the requested metric.
			propMap = new ArrayMap(2, 2);
			propMap.put("target", compTargetId);
			propMap.put("type", compTypeId);
			propMap.put("dispType", dispSubType);
			propMap.put("dispMetric", dispSubMetric);
			propMap.put("dispMC", dispSubMC);
			propMap.put("selChoice", "peakTargets");
			propMap.put("pageType", "byDay");
			data.put("compareMetDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/compTargetMetDetails"), propMap, null));
			data.put("summaryChartDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/compTargetSummaryCharts"), propMap, null));
				
		}
		catch (SQLException e)
		{
			ex = e;
			int sqlCode = e.getErrorCode();

			m_log.error("SQL Error Code: " + sqlCode);
			ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
			
			// Error code 20206 gets the target-does-not-exist message. Any other code is logged
			// with its stack trace and reported with the exception text.
			if(sqlCode == 20206)
			{
				errMsg = MessageFormat.format(rb.getString("ERR_TARGET_DOES_NOT_EXIST"), compTargetId);
			}
			else
			{
				m_log.error(e.getMessage(), e);
				errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), compTargetId, e.toString());
			}
			// Keys put before the failure, such as the chart link, stay in data next to the error.
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
		}
		finally
		{
			// Runs on success and failure alike, so the connection, statement and cursor are
			// released even when the SQL fails.
			JDBCUtil.close(result);
			JDBCUtil.close(conn, stmt, aggMetricsResult);
		}

		if (m_log.isDebugEnabled())
		{
			m_log.debug("CompTargetDetails.getCompositeDetails(): OUT");
		}		
		return data;
	}
	
		
	/** 
	 * getCompositeFolderDetails gets the details for the folders ("Tabs") under a selected target group 
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * @return
	 */
	public static DataObject getCompositeFolderDetails(RenderingContext context, String namespaceURI, String name)
	{
		// Builds a fixed two-tab list, Overview then Components, with selectedTab set to "1"; no
		// database call is made.
		DictionaryData data = new DictionaryData();
		
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		
		Map map=ContextUtil.getContext(page);
		
		PageUtil.printPage(page);
		
		String compTargetId = page.getProperty("target");
		String compTypeId = page.getProperty("type");
		
	   	String dispMetricName = page.getProperty("metric");
	   	if (dispMetricName == null)
	   		dispMetricName = "";
	   	String dispSubType = page.getProperty("dispType");
	   	if (dispSubType == null)
	   		dispSubType = "";
	   	String dispSubMetric = page.getProperty("dispMetric");
	   	if (dispSubMetric == null)
	   		dispSubMetric = "";
	   	String dispSubMC = page.getProperty("dispMC");
	   	if (dispSubMC == null)
	   		dispSubMC = "";
	   
		ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
	
		ArrayMap propMap = new ArrayMap(7+map.size());
		ContextUtil.setContext(propMap, map);
		propMap.put("target", compTargetId);
		propMap.put("type", compTypeId);
		propMap.put("dispMetric", dispSubMetric); 		// performance related param
		propMap.put("dispMC", dispSubMC);
		propMap.put("dispType", dispSubType);
		DictionaryData rowData;
	
		GenDataObjectList list = new GenDataObjectList(false);
	
		// create the summary folder		
		rowData = new DictionaryData();
		rowData.put("label", "Overview");
		list.addItem(rowData);
	
		// create the components folder
		rowData = new DictionaryData();
		rowData.put("label", "Components");
		list.addItem(rowData);
		
		data.put("row", list);
		
		data.put("selectedTab", "1");
			
		return data;
	}
	
	
	/** 
	 * getCompositeMemberDetails gets the details on the members of the composite group target selected by the user
	 * within a table which can be sorted
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * @return
	 */
	public static DataObject getCompositeMemberDetails(RenderingContext context, String namespaceURI, String name)
	{
		// Builds the member table. A cached entry is returned, adjusted for Show All or
		// navigation; otherwise the members are queried, sorted, summarised by type and cached,
		// but only when no SQL error occurred.
		DictionaryData data = new DictionaryData();
		
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		
		Map map=ContextUtil.getContext(page);
		
		PageUtil.printPage(page);
		
		String compTargetId = page.getProperty("target");
		String compTypeId = page.getProperty("type");
		
	   	String dispMetricName = page.getProperty("metric");
	   	if (dispMetricName == null)
	   		dispMetricName = "";
	   	String dispSubType = page.getProperty("dispType");
	   	if (dispSubType == null)
	   		dispSubType = "";
	   	String dispSubMetric = page.getProperty("dispMetric");
	   	if (dispSubMetric == null)
	   		dispSubMetric = "";
	   	String dispSubMC = page.getProperty("dispMC");
	   	if (dispSubMC == null)
	   		dispSubMC = "";
	   			
		// The cache entry lives in the HTTP session, so each user session has its own table per
		// page, target, type and pageType.
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCacheName(page);
		HttpSession session = request.getSession();
		String refreshStr = page.getProperty("refresh");
		// A refresh drops both the entry and the key with an extra trailing bar, so the code below
		// queries again.
		if ("true".equals(refreshStr))
		{
			cacheMgr.resetCachedObject(session, cacheName);
			cacheMgr.resetCachedObject(session, cacheName + "|");
		}
		DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
		
		if (cacheData != null)
		{
		    GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
		    
 			// Show All saves the current start in exStartPos, shows every row from the top and
 			// blanks the navigation values.
 			if (isShowAll(page))	// user clicked Show All
			{
				cacheData.put("showButtonText", "Show Navigation");
				Integer startPos = new Integer(list.getStart());
				cacheData.put("exStartPos", startPos);	// save the navigation start position
				list.setStart(0);
				list.setPieceMeal(false);
				cacheData.put("row", list);
				cacheData.put("blockSize", "");
				cacheData.put("minValue", "");
				cacheData.put("maxValue", "");
				cacheData.put("value", "");
			}
			else
			{
				// Leaving Show All restores the saved start once and then zeroes exStartPos, so
				// later renders keep whatever position navigation set.
				Integer startPos = (Integer) cacheData.selectValue(null, "exStartPos");
				if (startPos != null && list.getStart() == 0)
				{
					list.setStart(startPos.intValue());	// restore the start position
					cacheData.put("exStartPos", new Integer(0));
				}
				list.setPieceMeal(true);
				cacheData.put("row", list);
				// Navigation values are rewritten only when there are more rows than one block
				// holds.
				if (list.getMax() > list.getBlockSize())
				{
					cacheData.put("showButtonText", "Show All");
					cacheData.put("blockSize", "" + list.getBlockSize());
					cacheData.put("minValue", "1");
					cacheData.put("maxValue", "" + list.getMax());
					cacheData.put("value", ""+(list.getStart() + 1));
				}
			}
			// The cached path returns early and skips both the query and the type summary rebuild.
			return cacheData;
		}
		ServletContext svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
		
		// Per-type member counts and the display label for each type, keyed by type id and used
		// for the summary columns below.
		Hashtable targetsOfType = new Hashtable();
		Hashtable targetTypeLabels = new Hashtable();
		
		Vector typeList = new Vector();
		
		// table rows for the member targets
		GenDataObjectList list = new GenDataObjectList(true);
		DictionaryData rowData;
	
		String [] dataKeys = {"compTargetName", "targetName", "targetDest", "typeName", "statusSrc", "statusDest", "availDest"};
		
		// get the database connection
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
		
		OracleCallableStatement stmt = null;
		
		ResultSet result = null;
		Exception ex = null;
		OracleConnection conn = null;
		
		try
		{
			// Get the database connection from the connection service
			conn = (OracleConnection)connSrv.getConnection( bajaContext.getServletRequest());
			
			int inCtr = 1;
			
			String sql = "begin emd_mntr_comptgt.get_comp_member_details(?,?,?); end;";
			
			if (m_log.isDebugEnabled())
				m_log.debug("Sql: " + sql);
			
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			
			stmt.setString(inCtr++, compTargetId);			
			stmt.setString(inCtr++, compTypeId);			
			stmt.registerOutParameter(inCtr, OracleTypes.CURSOR);
		
			stmt.execute();
			
			result = stmt.getCursor(3);
			
			// For each row returned from the call to the database, add the name and type of target into the table information. 
			while (result != null && result.next())
			{
				// update the members statistics
				ArrayMap oneRow = new ArrayMap(dataKeys.length, dataKeys.length);
				
				// Cursor columns: 1 is the target id, 2 the type id, 3 the display name, 4 the
				// type label, 6 the status code and 7 and 8 the warning and critical counts.
				String targetName = result.getString(1);
				String typeName = result.getString(2);
				
				oneRow.put(_sTARGET_ID, targetName);
				oneRow.put(_sTYPE_ID, typeName);
				
				// Increment the count of targets for which there are rows for this type
				
				// Determine if an entry already exists for this type
				
				Integer value = (Integer)targetsOfType.get(typeName);
				
				if (value == null)
				{
					targetsOfType.put(typeName, new Integer(1));
				}
				else
				{
					int numVal = value.intValue();
					numVal++;
					targetsOfType.put(typeName, new Integer(numVal));
				}
				
				// Add the type to the type list if it has not yet been added
				if (!typeList.contains(typeName))
				{
					typeList.addElement(typeName);
				}
				
				oneRow.put("targetName", result.getString(3));

				String typeNameLabel = result.getString(4);
				oneRow.put("typeName", typeNameLabel);
				
				// The first label seen for a type is kept, since an existing label is put back
				// unchanged.
				String typeLabelVal = (String)targetTypeLabels.get(typeName);
				if (typeLabelVal != null)
				{
					targetTypeLabels.put(typeName, typeLabelVal);
				}
				else
				{
					targetTypeLabels.put(typeName, typeNameLabel);
				}

				// The numeric status is stored both as text and as the icon source used in the
				// Avail column.
				int currentStatus = result.getInt(6);
				oneRow.put("currentStatusCode", currentStatus + "");
				oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));

				oneRow.put("warningCountName", result.getString(7));
				oneRow.put("criticalCountName", result.getString(8));
				oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName, typeName, map, "byDay"));
				oneRow.put("statusWarningDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/statusCurrent", null, "warning"));
				oneRow.put("statusCriticalDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/statusCurrent", null, "critical"));
				oneRow.put("availDest", TargetUtil.getDestination(request, page, targetName, typeName, map, "monitoring/availOverview", "byDay"));
				
				rowData = new DictionaryData(oneRow);
				list.addItem(rowData);
			}	
			
			// init the column info
			ColumnInfo[] columnInfoArray = new ColumnInfo[NUM_STATIC_COLUMNS_TARGET_DETAILS];
			columnInfoArray[NAME_COLUMN_INDEX] = new ColumnInfo("Name",new TargetNameComparator(),true);
			columnInfoArray[AVAILABILITY_COLUMN_INDEX] = new ColumnInfo("Avail",new AvailabilityComparator(),true);
			columnInfoArray[ALERTS_COLUMN_INDEX] = new ColumnInfo("Alerts",new AlertComparator(),false);
			columnInfoArray[TYPE_COLUMN_INDEX] = new ColumnInfo("Type",new TargetTypeComparator(),true);

			//add the column info
			list.setColumnInfo(columnInfoArray);

			// put the indicator in the Type column and sort the data
			list.setSortState(3,true);

			// Sort settings left on the page by doSort when there was no cache are applied here to
			// the newly built list.
			String sortValue = (String)page.getProperty("value");
			String sortState = (String)page.getProperty("state");
			if(sortValue != null)
			{
				int columnIndex = _getSortColumn(sortValue);
				// The state names the column's current indicator, so "ascending" sorts descending
				// and any other non-blank state sorts ascending. A blank state uses the list's
				// one-argument sort.
				boolean ascending = !_getAscending(sortState);
				if(sortState != null && !"".equals(sortState.trim()))
				{
					list.sort(columnIndex,ascending);
				}
				else
				{
					list.sort(columnIndex);
				}
			}
			
			data.put("column",list.getColumnData());
			data.put("node", "okNode");
			data.put("row",list);

			if (m_log.isDebugEnabled())
				m_log.debug("OBJECT CACHE: in getTarget(),list max = " + list.getMax() + ", blocksize = " + list.getBlockSize() + ", start = " + list.getStart());
			
			// Navigation is rendered only when the rows exceed one block; Show All blanks the
			// range values and offers the button to go back.
			if (list.getMax() > list.getBlockSize())
			{
				if (isShowAll(page))
				{
					data.put("blockSize", "");
					data.put("minValue", "");
					data.put("maxValue", "");
					data.put("value", "");
					data.put("showButtonText", "Show Navigation");
				}
				else
				{
					data.put("blockSize", "" + list.getBlockSize());
					data.put("minValue", "1");
					data.put("maxValue", "" + list.getMax());
					data.put("value", ""+(list.getStart() + 1));
					data.put("showButtonText", "Show All");
				}
				data.put("rendered", Boolean.TRUE);
			}
			else
			{
				data.put("rendered", Boolean.FALSE);
			}
		}
		catch (SQLException e)
		{
			ex = e;
			m_log.error(e.getMessage(), e);
			data.put("node", "errNode");
		}
		finally
		{
			// When the query fails, the code still goes on to build the type summary from whatever
			// was collected, but does not cache it.
			JDBCUtil.close(conn, stmt, result);
		}

		// The refresh icon path is built from the request's context path.
		data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

	   	// Base parameters for each type summary link; dispType and selChoice are overwritten for
	   	// every type in the loop.
	   	ArrayMap params = new ArrayMap(5, 5);
	   	
	   	params.put("target", compTargetId);
	   	params.put("type", compTypeId);
	   	params.put("pageType", "byDay");
		
		// Split the type nums up into 3 columns if necessary
		GenDataObjectList typeNums1 = new GenDataObjectList(false); 
		GenDataObjectList typeNums2 = new GenDataObjectList(false); 
		GenDataObjectList typeNums3 = new GenDataObjectList(false); 
		
		// Up to 15 types fill columns of 5. Above that, size / 3 + 1 per column: 20 types give 7,
		// which splits them 7, 7 and 6.
		int size = typeList.size();
		
		int colSize = 5;
		
		if(size > 15)
		{
			colSize = (size / 3) + 1;
		}
		
		int colCounter = 0;
		
		for(int i = 0; i < size; i++)
		{
			String curType = (String)typeList.elementAt(i);
			
			DictionaryData numRow = new DictionaryData();

			// Get the count of each type
			
			Integer numValObj = (Integer)targetsOfType.get(curType);
			
			numRow.put("numValue", numValObj.intValue() + "");
			
			String curTypeLabel = (String)targetTypeLabels.get(curType);
			
			// Falls back to the type id when no label was stored.
			if (curTypeLabel == null)
				curTypeLabel = curType;
			
			numRow.put("typeName", curTypeLabel);
			numRow.put("id", curType);
			params.put("dispType", curTypeLabel);
			params.put("selChoice", curType);
			numRow.put("typeSummaryDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/compTargetSummaryUI"), params, null));

			// Example with 10 types and colSize 5: indexes 0 to 4 go to column one, 5 to 9 to
			// column two, and column three stays empty.
			colCounter = i / colSize;
			
			if(colCounter == 0)
			{
				typeNums1.addItem(numRow);
			}
			else if(colCounter == 1)
			{
				typeNums2.addItem(numRow);
			}
			else
			{
				typeNums3.addItem(numRow);
			}
		}
		
		data.put("typeNums1", typeNums1);
		data.put("typeNums2", typeNums2);
		data.put("typeNums3", typeNums3);
		
		// Only a successful query is cached; after a failure the next render queries again.
		if (ex == null)
			cacheMgr.setCachedObject(session, cacheName, data);
		return data;
	}
	
	
	/**
	 * Re-sorts the cached member table on a header click and returns to the first page. Summary
	 * table events are delegated instead.
	 */
	public static EventResult doSort(	BajaContext context,
		Page page,
		PageEvent event )
	{
        /* Target org page is shared by multiple components (target list and summary table).
         * check the "source" if this event is for summary table
         */
        String source = (String)event.getParameter("source");
        if( source != null && source.equals("targetsSummaryTable"))
            return CompTargetSummaryData.doSort(context, page, event);

		PageUtil.decodePageProperties( page );
		
		DictionaryData cacheData = null;
		
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCacheName(page);
		
		HttpSession session = context.getServletRequest().getSession();
		cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
		
		String sortValue = (String)event.getParameter("value");
		String sortState = (String)event.getParameter("state");
		// With a cache entry the cached list is sorted in place, so the next render returns it
		// without a query.
		if(cacheData != null)
		{
			int columnIndex = _getSortColumn(sortValue);
			// A non-numeric value becomes column -1, which is passed to the list's sort unchanged.
			boolean ascending = !_getAscending(sortState);
			
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
			
			if(sortState != null && !"".equals(sortState.trim()))
			{
				list.sort(columnIndex,ascending);
			}
			else
			{
				list.sort(columnIndex);
			}
	
			//after sorting, set the current page to be the first page
			list.setStart(0);
		
			// Range values are refreshed only when navigation is shown, so a single-block table
			// keeps its blank ones.
			if (list.getMax() > list.getBlockSize())
			{
				cacheData.put("blockSize", "" + list.getBlockSize());
				cacheData.put("minValue", "1");
				cacheData.put("maxValue", "" + list.getMax());
				cacheData.put("value", ""+(list.getStart() + 1));
			}
			cacheData.put("column",list.getColumnData());
		}
		else
		{
			// Without a cache entry the sort settings go onto the page, and
			// getCompositeMemberDetails applies them when it builds the list.
			page.setProperty("value", sortValue);
			page.setProperty("state", sortState);
		}
		
		EventResult result = new EventResult( page );

		return result;
	}
	
	
	/**
	 * Example: page "p", target "g1", type "t" and no pageType give "p|g1|t|byDay".
	 */
	private static String getCacheName(Page page)
	{
		//cacheName is pageName + target + type + pageType
		String name = page.getName();
		
		String compTargetId = page.getProperty("target");
		String compTypeId = page.getProperty("type");
		String pageType = page.getProperty("pageType");
  		// A missing pageType defaults to "byDay", so an absent value and "byDay" map to the same
  		// entry.
  		if (pageType == null)
  			pageType = "byDay";
		
		return name + "|" + compTargetId + "|" + compTypeId + "|" + pageType;
	}
	

	/**
	 * Return TRUE if the request is to Show All
	 * @param page
	 * @return
	 */
	private static boolean isShowAll(Page page)
	{
		// Only the exact string "true" counts; any other value, or none, means navigation mode.
		boolean isShowAll = false;
		String showAll = (String)page.getProperty("showAll");
			
		if(showAll != null && showAll.equals("true"))
		{
			isShowAll = true;	// user clicks on the "Show All" button
		}
		return isShowAll;
	}
	
	
	/**
	 * Return the sort column index 
	 * @param sortValue - sort column index
	 * @return
	 */
	private static int _getSortColumn(String sortValue)
	{
		// -1 is returned for null or non-numeric input, because parseInt throws and the exception
		// is swallowed.
		int columnIndex = -1;
		try
		{
			columnIndex = Integer.parseInt(sortValue);
		}
		catch(NumberFormatException e)
		{
			//do nothing
		}
		
		return columnIndex;
	}
	
	
	/**
	 * Return the sort state
	 * @param sortState 
	 * @return
	 */
	private static boolean _getAscending(String sortState)
	{
		// Only the exact string "ascending" yields true; null or any other value yields false.
		boolean ascending = false;
		if("ascending".equals(sortState))
		{
			ascending = true;
		}
		
		return ascending;
	}
	
	
	/**
	 * Return the column index
	 * @param name - the column name
	 * @param array - the name array
	 * @return
	 */
	private static int getColumnIndex(String name,String[] array)
	{
		// Linear search that returns the first matching index, or -1 when the name is absent or
		// null.
		for(int i = 0; i<array.length; i++)
		{
			if(array[i].equals(name))
			{
				return i;
			}
		}
		return -1;
	}
}
