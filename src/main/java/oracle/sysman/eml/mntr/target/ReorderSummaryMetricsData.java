/*
 * Serves a page where the user picks a target type and orders that type's summary metrics in a
 * shuttle. It also saves the chosen order back to the repository. The page's dispType property
 * carries the chosen type: changeTargetType sets it from the posted choice, and getTypeList and
 * getReorderData read it when rendering. getTypeList keeps the type list in the session cache,
 * clearing it whenever no type is chosen. reorderMetricsData turns the shuttle's ';'-separated
 * "metric|column" ids into an ordered array and sends it to a stored procedure. Its failure and
 * empty-selection outcomes are set as request attributes, which getSummaryMetricsErrorData turns
 * into page error data on the next render.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ReorderSummaryMetricsData implements Constants
{
	// Trace variables
	private static final Category m_log =
		Category.getInstance(ReorderSummaryMetricsData.class);

	/**
	 * Session cache key under which getTypeList stores its whole DictionaryData, so the repository
	 * query is skipped while a type stays chosen.
	 */
	private static String CACHE_NAME = "TargetTypesWithSummaryMetrics";
	/**
	 * A single space used as both label and id of the first combo entry, giving the type choice a
	 * blank option ahead of the real types.
	 */
	private static String SELECT_TYPE = " ";

	/**
	 * Returns a DictionaryData holding "typeList" (rows with "typeName" and "id") and, when a type
	 * is chosen, "selectedType". It serves the cached copy when one exists and otherwise queries
	 * the repository and caches the result.
	 */
	public static DataObject
	getTypeList(RenderingContext context, String namespaceURI, String name)
	{
		m_log.debug("ReorderSummaryMetricsData.getTypeList(): IN");

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);

		String dispType = (String)page.getProperty("dispType");
		m_log.debug("dispType: " + dispType);

		// dictionary list to be returned
		DictionaryData data = new DictionaryData();

		//Objects required for caching dictionary data
		CacheManager cacheMgr =
			(CacheManager)ServiceUtil.getService(context, 
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = bajaContext.getServletRequest().getSession();

		// without a selected type, drop the cached list so that it is rebuilt
		if(dispType == null) {
			// A render with no chosen type clears the cache first, so the list is rebuilt from the
			// repository.
			cacheMgr.resetCachedObject(session, CACHE_NAME);
		}

		DictionaryData cacheData =
			(DictionaryData)cacheMgr.getCachedObject(session, CACHE_NAME);
		if(cacheData != null) {
			// The cached dictionary is updated in place with the new selection and stored back, so
			// later calls see the latest choice.
			if(dispType != null) {
				cacheData.put("selectedType", dispType);
			}
			cacheMgr.setCachedObject(session, CACHE_NAME, cacheData);
			return cacheData;
		}


		//go get the type
		GenDataObjectList typeList = new GenDataObjectList(false);

		DictionaryData rowData = null;

		ConnectionService connSrv =
			(ConnectionService)ServiceUtil.getService(bajaContext, 
				ConnectionService.class.getName());

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		Exception ex = null;

		// populate the comboText with a SELECT_TYPE to begin with..
		rowData = new DictionaryData();
		// The blank entry is added before the query, so it stays first and survives a failed
		// query.
		rowData.put("typeName", SELECT_TYPE);
		rowData.put("id", SELECT_TYPE);
		typeList.addItem(rowData);

		try {
			conn = connSrv.getConnection(bajaContext.getServletRequest());

			// Yields one row per target type having at least one metric flagged for summary. The
			// display name comes from any single mgmt_targets row of that type (ROWNUM = 1), and
			// is null when no such target exists. DISTINCT collapses the many metric rows per
			// type.
			stmt =
				conn
					.prepareStatement(" SELECT DISTINCT (SELECT type_display_name " +
									  "                  FROM mgmt_targets " +
									  "                 WHERE target_type = met.target_type AND " +
									  "                      ROWNUM = 1) type_display_name,       " +
									  " met.target_type  " +
									  " FROM mgmt_metrics met " +
									  " WHERE met.is_for_summary = 1 ");

			result = stmt.executeQuery();

			String dType = null;

			while(result != null && result.next()) {
				dType = result.getString(1);

				String tType = result.getString(2);

				// localize this string for display

				String localizedDisplayType =
					TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext
						.getServletRequest(), tType);

				// use the localized label if there is one,
				// otherwise keep the display name from the repository
				dType =
					(localizedDisplayType != null) ? localizedDisplayType
						: dType;

				rowData = new DictionaryData();
				rowData.put("typeName", dType);
				// The id is the internal target type, which later becomes dispType through
				// changeTargetType.
				rowData.put("id", tType);
				typeList.addItem(rowData);
			}
		}

		catch(Exception e) {
			// The error is only logged; the list keeps the rows read so far, at least the blank
			// entry.
			m_log.error(e.getMessage(), e);
			ex = e;
		}

		finally {
			//close db objects
			JDBCUtil.close(conn, stmt, result);

		}

		// add the resultset to the output Dictionary data..
		data.put("typeList", typeList);

		// if existing type is non-null, send it to the
		// page for selection...
		if(dispType != null) {
			data.put("selectedType", dispType);
		}

		m_log.debug("End Database Access..");
		// The result is cached even after a failed query, so it is reused until a render without a
		// chosen type clears it.
		cacheMgr.setCachedObject(session, CACHE_NAME, data);
		m_log.debug("ReorderSummaryMetricsData.getTypeList(): OUT");

		// ok, return the resultset
		return data;
	}

	// end getTypeList()

	// Data provider for the page: selected and available summary metrics,
	// return url, column customization destination and page title
	public static DataObject
	getReorderData(RenderingContext context, String namespaceURI, String name)
	{
		m_log.debug("ReorderSummaryMetricsData.getReorderData(): IN");

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);

		DictionaryData data = new DictionaryData();

		String dispType = (String)page.getProperty("dispType");
		String returnUrl = (String)page.getProperty("returnUrl");

		m_log.debug("dispType: " + dispType);
		m_log.debug("returnUrl: " + returnUrl);

		// Retrieve the summary metrics data errors(if available)
		getSummaryMetricsErrorData(context, data);

		// A null or whitespace type gives both shuttle sides the same empty list. For example,
		// choosing the blank entry (id " ") trims to length 0 and lands here.
		if(dispType == null || dispType.trim().length() == 0) {
			m_log.debug("no summary metrics to be obtained");
			GenDataObjectList emptyList = new GenDataObjectList(false);
			data.put("rowitem", emptyList);
			data.put("selectedrowitem", emptyList);
		}

		else {
			GenDataObjectList availSummaryMetrics =
				new GenDataObjectList(false);
			GenDataObjectList selSummaryMetrics = new GenDataObjectList(false);
			m_log.debug("Obtaining summary metrics for: " + dispType);
			// Both lists are filled in place: the first receives the current selection, the second
			// the remaining metrics.
			getSummaryMetricsList(context, selSummaryMetrics,
				availSummaryMetrics, dispType);

			data.put("rowitem", availSummaryMetrics);
			data.put("selectedrowitem", selSummaryMetrics);
		}

		// populate the cancel url to return ..
		String cancelButtonUrl = getReturnUrl(bajaContext, page);
		m_log.debug("cancelButtonUrl: " + cancelButtonUrl);

		if(cancelButtonUrl != null) {
			data.put("returnUrl", cancelButtonUrl);
		}

		// dispType and returnUrl are passed as parameters of the column-customization destination.
		Hashtable restProps = new Hashtable();

		if(dispType != null) {
			restProps.put("dispType", dispType);
		}

		if(returnUrl != null) {
			restProps.put("returnUrl", returnUrl);
		}

		String custColPageName =
			PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
				"pref/customDenseUIColumns"), restProps, new Hashtable());

		data.put("custColDest", custColPageName);

		// Get the page title data from the resource file and put it to data
		// hash table
		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
			request);
		// The title text comes from the CUSTOMIZE_COLUMNS resource key, formatted for this
		// request.
		data.put("pageTitle",
			MntrUtil.getFormattedPageTitle(request,
				mrb.getString("CUSTOMIZE_COLUMNS")));

		m_log.debug("ReorderSummaryMetricsData.getReorderData(): OUT");

		return data;
	}

	// getReorderData()

	// method to do a null operation and return the data. this method
	// is useful in all cases where we want to do nothing from an event based
	// callback stand point..
	public static EventResult
	doNull(BajaContext context, Page page, PageEvent event)
	{
		// set the helpTopic
		Help.setHelpTopic(context, "oem_admin_cs_pref_columns");
		// Every event handler in this class ends here, so each one sets the same help topic and
		// keeps the current page.
		return new EventResult(page);
	}

	// public static method to set the correct dispType in the page...
	// "custTypeChoice" parameter lives on the page that is posting...
	public static EventResult
	changeTargetType(BajaContext context, Page page, PageEvent event)
	{
		m_log.debug("ReorderSummaryMetricsData.changeTargetType(): IN");

		// The value is the target type id from the type list on the posting page.
		String newType = event.getParameter("custTypeChoice");

		// A missing parameter leaves the previous dispType in place; the data providers pick up
		// the new value when they read the page.
		if(newType != null) {
			page.setProperty("dispType", newType);
		}

		m_log.debug("ReorderSummaryMetricsData.changeTargetType(): OUT");

		// do nothing ...
		return doNull(context, page, event);
	}

	// end changeTargetType()

	public static EventResult
	reorderMetricsData(BajaContext context, Page page, PageEvent event)
	{
		m_log.debug("ReorderSummaryMetricsData.reorderMetricsData(): IN");

		String selectedMetrics =
			"";
		Vector selectedMetricsVector = new Vector();
		String dispType = (String)page.getProperty("dispType");

		m_log.debug("dispType: " + dispType);

		// The ids are ';'-separated "metricName|metricColumn" strings, in the form that
		// getSummaryMetricsList writes into selID and availID.
		selectedMetrics = event.getParameter("reorderShuttle:trailing:items");

		m_log.debug("selectedMetrics: " + selectedMetrics);

		// A null or blank selection saves nothing. It only flags the request, and
		// getSummaryMetricsErrorData shows the "no metrics selected" message for that flag.
		if(selectedMetrics == null || selectedMetrics == ""
			|| selectedMetrics.trim().length() == 0) {
			m_log.debug("Setting the summary metrics error(no summary metrics selected) properties to the http servlet request ...");
			HttpServletRequest req = context.getServletRequest();
			req.setAttribute("showEmptyMetSelectedErr",
				Boolean.TRUE);
		}

		else {
			// For example "m1|c1;m2|c2" gives two tokens kept in shuttle order; empty segments
			// between ';' are skipped by StringTokenizer.
			StringTokenizer tokens = new StringTokenizer(selectedMetrics, ";");
			while(tokens != null && tokens.hasMoreTokens()) {
				String id = tokens.nextToken();
				selectedMetricsVector.addElement(id);
			}

			OracleConnection conn = null;
			OracleCallableStatement stmt = null;

			// Service for getting the connection from repository
			ConnectionService connSrv =
				(ConnectionService)ServiceUtil.getService(context, 
					ConnectionService.class.getName());

			Exception ex = null;

			boolean transactionDone = false;
			try {
				conn =
					(OracleConnection)connSrv.getConnection(context.getServletRequest());

				String sqlClause =
					"begin emd_mntr_host.saveSummaryMetricsInfo(?,?); end;";

				stmt = (OracleCallableStatement)conn.prepareCall(sqlClause);
				m_log.debug("Query: emd_mntr_host.saveSummaryMetricsInfo(?,?)");

				stmt.clearParameters();

				// Parameter 1 is the target type; parameter 2 is bound below to the metric array.
				stmt.setString(1, dispType);

				int size = selectedMetricsVector.size();

				// each entry: metric name, metric column, display position
				Object[][] selMetrics = new Object[size][3];

				String id = "";
				for(int i = 0; i < size; i++) {
					id = (String)selectedMetricsVector.elementAt(i);
					// Splits at the first '|': "m1|c1" gives metric "m1" and column "c1", and any
					// later '|' stays in the column. An id without '|' makes indexOf return -1, so
					// substring throws, and the catch below reports a save failure.
					String sMetric = id.substring(0, id.indexOf("|"));
					String sMC =
						id.substring(id.indexOf("|") + 1, id.length());
					m_log.debug("sMetric: " + sMetric + " sMc: " + sMC);
					selMetrics[i][0] = sMetric;
					selMetrics[i][1] = sMC;
					// The display position is the shuttle index, starting at 0, so the first
					// selected item gets 0.
					selMetrics[i][2] = new Integer(i);

				}

				// Each inner three-entry Object[] becomes one element of this database collection
				// type, so the entry order must match that type's attributes.
				ArrayDescriptor nvpairDesc =
					ArrayDescriptor.createDescriptor("SMP_EMD_INDX_NVPAIR_ARRAY",
						conn);
				ARRAY newArray = new ARRAY(nvpairDesc, conn, selMetrics);

				stmt.setARRAY(2, newArray);

				stmt.execute();

				// The commit is explicit, and only after it succeeds is the session flag below
				// set.
				conn.commit(); //commit the changes

				CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, 
					"oracle.sysman.emSDK.svc.cache.CacheManager");
				HttpSession session =
					context.getServletRequest().getSession();
				// A marker object is stored under "SummaryMetricPrefUpdated" in the session cache,
				// recording that this session's summary metric preference changed.
				cacheMgr.setCachedObject(session,
					"SummaryMetricPrefUpdated", new Object());

			}
			catch(Exception e) {
				ex = e;
				m_log.error(e.getMessage(), e);
				m_log.error("Error saving data to repository: "
					+ ex.getMessage());

				HttpServletRequest req = context.getServletRequest();
				// This flag makes getSummaryMetricsErrorData show the save-failed message on the
				// next render.
				req.setAttribute("showSaveMetricsFailedErr",
					Boolean.TRUE);

				try {
					// Any failure in the try, including a parse error, rolls back uncommitted
					// work; errors during rollback are ignored.
					conn.rollback();
				}

				catch(SQLException rollE) {
				}

			}

			finally {
				// The connection and statement are closed on every path.
				JDBCUtil.close(conn, stmt);
			}
		} // END:else

		// do nothing ...
		m_log.debug("ReorderSummaryMetricsData.reorderMetricsData(): OUT");
		return doNull(context, page, event);
	}

	// end reorderMetricsData()

	private static void
	getSummaryMetricsList(RenderingContext context,
						  GenDataObjectList selSummaryMetrics,
						  GenDataObjectList availSummaryMetrics, String dispType)
	{
		m_log.debug("ReorderSummaryMetricsData.getSummaryMetricsList(): IN");

		Hashtable selSummaryMetricsList = new Hashtable();
		m_log.debug("dispType: " + dispType);

		if(dispType == null) {
			// getReorderData checks for a blank type before calling, so this guards other callers.
			throw new RuntimeException("A valid target type needs to be selected to obtain the associated summary metrics");
		}

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		ConnectionService connSrv =
			(ConnectionService)ServiceUtil.getService(bajaContext, 
				ConnectionService.class.getName());

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ResultSet availMetricsResult = null;

		long startTime = 0;
		long endTime = 0;

		try {
			conn =
				(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
			startTime = System.currentTimeMillis();

			String query =
				"begin emd_mntr_host.getSummaryMetricsInfo(?,?,?); end;";
			stmt = (OracleCallableStatement)conn.prepareCall(query);

			m_log.debug("Query: " + query);

			stmt.setString(1, dispType);

			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);

			stmt.execute();

			result = stmt.getCursor(2);

			String summaryMetricName = "";
			String summaryMetricColumn = "";
			String shortMetricName = "";
			String shortMetricNameNLSId = "";

			// Column positions are found once on cursor 2 and reused for cursor 3, so both cursors
			// must share the same column layout. The display_order lookup is not stored, but it
			// throws when that column is missing.
			int mnIndex = result.findColumn("metric_name");
			int mcIndex = result.findColumn("metric_column");
			int snIndex = result.findColumn("short_name");
			int snNLSIdIndex = result.findColumn("short_name_nlsid");
			result.findColumn("display_order");

			// Create the summary metrics list
			while(result != null && result.next()) {
				summaryMetricName = result.getString(mnIndex);
				summaryMetricColumn = result.getString(mcIndex);
				shortMetricName = result.getString(snIndex);
				shortMetricNameNLSId = result.getString(snNLSIdIndex);

				m_log.debug("Selected Metric: " + summaryMetricName
					+ "-- Column: " + summaryMetricColumn + "--- shortName: "
					+ shortMetricName);
				// Labels are localized per target type, using the short name and its NLS id.
				shortMetricName =
					TargetMetricUtil.getLocalizedLabel(bajaContext
						.getServletRequest(), dispType, shortMetricName,
						shortMetricNameNLSId);

				// The localized label is the key, so the available list below is filtered by
				// label, not by metric|column id; two metrics sharing a label count as one.
				selSummaryMetricsList.put(shortMetricName, shortMetricName);

				DictionaryData rowData = new DictionaryData();
				rowData.put("selected", shortMetricName);
				rowData.put("selID", summaryMetricName + "|"
					+ summaryMetricColumn);
				selSummaryMetrics.addItem(rowData);
			}

			boolean hasSummaryMetrics = true;

			// With no saved summary metrics, every available metric is shown as selected. For
			// example, if cursor 2 is empty and cursor 3 has metrics A and B, the selected list
			// becomes A, B and the available list stays empty.
			if(selSummaryMetrics.getLength() == 0) {
				hasSummaryMetrics = false;
			}

			availMetricsResult = stmt.getCursor(3);

			// Now get all the metrics available for the target
			while(availMetricsResult != null && availMetricsResult.next()) {
				summaryMetricName = availMetricsResult.getString(mnIndex);
				summaryMetricColumn = availMetricsResult.getString(mcIndex);
				shortMetricName = availMetricsResult.getString(snIndex);
				shortMetricNameNLSId =
					availMetricsResult.getString(snNLSIdIndex);

				m_log.debug("Available Metric: " + summaryMetricName
					+ "-- Column: " + summaryMetricColumn + "--- shortName: "
					+ shortMetricName);
				shortMetricName =
					TargetMetricUtil.getLocalizedLabel(bajaContext
						.getServletRequest(), dispType, shortMetricName,
						shortMetricNameNLSId);

				// If summary metrics were already selected, offer the ones not
				// among them as available; if none were selected, select all
				// the available metrics
				if((hasSummaryMetrics)
					&& (!selSummaryMetricsList.containsKey(shortMetricName))) {
					DictionaryData rowData = new DictionaryData();
					rowData.put("available", shortMetricName);
					rowData.put("availID", summaryMetricName + "|"
						+ summaryMetricColumn);
					availSummaryMetrics.addItem(rowData);
				}

				else if(!hasSummaryMetrics) {
					DictionaryData rowData = new DictionaryData();
					rowData.put("selected", shortMetricName);
					rowData.put("selID", summaryMetricName + "|"
						+ summaryMetricColumn);
					selSummaryMetrics.addItem(rowData);
				}
			}

			// endTime is set only when both cursors were read without an SQLException.
			endTime = System.currentTimeMillis();

		}
		catch(SQLException e) {
			// SQL errors are only logged, leaving the lists with whatever rows were added; other
			// exceptions propagate.
			m_log.error(e.getMessage(), e);
		}

		finally {
			// The second cursor is closed separately, since the shared close call takes only one
			// result set.
			JDBCUtil.close(availMetricsResult);
			JDBCUtil.close(conn, stmt, result);
		}

		m_log.debug("No.of milliseconds for executing query: "
			+ (endTime - startTime));
		m_log.debug("ReorderSummaryMetricsData.getSummaryMetricsList(): OUT");
	}

	/**
	 * Builds the URL of the page named by the returnUrl property, carrying every other page
	 * property as a parameter. For example, properties {returnUrl: p, dispType: t, x: 1} give the
	 * destination for p with only x=1.
	 */
	private static String
	getReturnUrl(BajaContext bajaContext, Page page)
	{
		m_log.debug("ReorderSummaryMetricsData.getReturnUrl(): IN");

		ArrayMap pagePropMap = new ArrayMap(10);
		String pageName = (String)page.getProperty("returnUrl");

		String custpageName =
			BajaUtil.getServletContextPath(bajaContext, pageName);

		Dictionary dict = page.getProperties();

		if(dict != null) {
			Enumeration enumeration = dict.keys();
			while(enumeration.hasMoreElements()) {
				// Keys and values are cast to String, so every page property must be a String.
				String key = (String)enumeration.nextElement();

				// Ignore the dispType and returnUrl page properties
				if(!"dispType".equals(key)
					&& !"returnUrl".equals(key)) {
					String val = (String)page.getProperty(key);
					pagePropMap.put(key, val);

					m_log.debug(key + ": " + val);
				}
			}
		}

		m_log.debug("ReorderSummaryMetricsData.getReturnUrl(): OUT");

		return PageUtil.getDestination(custpageName, pagePropMap, null);
	}

	// Method that handles the error data on the page
	private static void
	getSummaryMetricsErrorData(RenderingContext context, DictionaryData data)
	{
		// With no context or target dictionary there is nothing to fill, so the method returns
		// silently.
		if(context == null || data == null) {
			return;
		}

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
			request);

		// Both arrays are parallel: ErrorData at index i describes the error for the request
		// attribute named at index i, and both errors share the summaryMetrics anchor and message
		// names.
		ErrorData[] errorDataObj = new ErrorData[2];
		String[] errorPropertyKeyArray = null;

		errorPropertyKeyArray = new String[] {
			"showEmptyMetSelectedErr",
			"showSaveMetricsFailedErr" };

		// constructing ErrorData for "showEmptyMetSelectedErr"
		errorDataObj[0] =
			new ErrorData(false, mntrRB.getString("SELECT_METRICS"),
				mntrRB.getString("NO_METRICS_SELECT"), "summaryMetricsAnchor", "addcomment",
				"summaryMetricsInlineMsg", mntrRB
					.getString("AT_LEAST_ONE_METRIC_SHOULD_SELECTED"),
				"summaryMetricsMsgType");

		// constructing ErrorData for "showSaveMetricsFailedErr"
		errorDataObj[1] =
			new ErrorData(false, mntrRB.getString("SAVE_METRICS"),
				mntrRB.getString("SAVE_REPOSITORY_FAIL"), "summaryMetricsAnchor", "addcomment",
				"summaryMetricsInlineMsg", mntrRB.getString("TRY_OPERATION_LATER"),
				"summaryMetricsMsgType");

		// Passes the attribute names that reorderMetricsData sets, their matching ErrorData, and
		// the names "errorData" and "errorOccurred" of the entries to write into data.
		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray,
			errorDataObj, "errorData", "errorOccurred");

		return;
	}

}
