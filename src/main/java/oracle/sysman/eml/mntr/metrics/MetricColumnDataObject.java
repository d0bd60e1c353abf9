/*
 * Builds the data and handles the events for a page that shows one metric column across all of its
 * key values, in a live view and in averaged by-day, by-week or by-month views.
 * getCurrentValueData reads thresholds and current severities from a database procedure, then
 * fetches live values from the agent that EMDLocator finds. getAvgValueData reads averages,
 * thresholds and key parts from a second procedure. Both fill a DictionaryData with keys such as
 * "row", "column", "colFormat", "condition" and "errMsg". When the averaged table spans more than
 * one block, its result is cached in the session under the key from getCachedAvgValueDataName.
 * doSort, doGoto and clearAlert then change that cached object in place. Sort and navigation
 * choices are kept as page properties, so a regenerated table applies them again.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This is DataObject for metric column value page.
 *
 */
public class MetricColumnDataObject
{
	// Lazily resolved class references
	static Class metricColumnDataObjectClass;
	/**
	 * These class references start out null and are filled on first use by the ternaries at each
	 * lookup site, via classForName. Later calls reuse the stored Class.
	 */
	static Class servletContextClass;
	static Class connectionServiceClass;
	static Class mntrResourceBundleClass;
	static Class sdkUiMsgClass;

	/**
	 * Logging.
	 */
	static private final Category m_log = Category.getInstance(metricColumnDataObjectClass == null ? (metricColumnDataObjectClass = classForName("oracle.sysman.eml.mntr.metrics.MetricColumnDataObject")) : metricColumnDataObjectClass);

	private static final String NUMBER_OF_KEY_COLUMNS = "numKeys";
	/**
	 * Key under which both data builders store the key column labels joined with "/" plus a
	 * trailing space.
	 */
	private static final String KEY_LABEL_COMB_KEY = "keyLabelList";
	/**
	 * Page property holding the table navigation choice: "all" or a 1-based start row. doGoto sets
	 * it and getAvgValueData reads it when it rebuilds the table.
	 */
	private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
	/**
	 * Respond to column sort request
	 */
	public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		// Records the requested sort on the page, sorts any cached averaged table in place, and
		// then delegates to doLoad for the parameter check and the page result.
		if(m_log.isDebugEnabled())
			m_log.debug("MetricColumnData.doSort");
		// "value" carries the column index to sort on. "state" carries "ascending", another
		// direction string, or nothing.
		String eventSource = event.getParameter("source");
		String sortValue = event.getParameter("value");
		String sortState = event.getParameter("state");

		// The sort is also kept as page properties, because a table that is not cached is rebuilt
		// on the next render and the data builders apply these properties again.
		page.setProperty("source", eventSource);
		page.setProperty("value", sortValue);
		page.setProperty("state", sortState);

		// Get the data from the cache
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// Uses the same key that getAvgValueData writes, so only an averaged table that was large
		// enough to be cached is found here.
		String cacheName = getCachedAvgValueDataName(page);
		HttpSession session = context.getServletRequest().getSession();
		DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
		if(m_log.isDebugEnabled())
			m_log.debug("OBJECT CACHE: in doSort(), " + cacheName + ", " + cacheData);
		// With no cached entry, nothing is sorted now and the stored page properties drive the
		// sort when the data is rebuilt.
		if(cacheData != null)
		{
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			if(sortValue != null && list != null)
			{
				m_log.debug("Sorting column: " + sortValue + " with state: " + sortState);
				// A non-numeric index is logged and falls back to column 0, so a bad request sorts
				// by the first key column instead of failing.
				int columnIndex = 0;
				try
				{
					columnIndex = Integer.parseInt(sortValue);
				}
				catch (NumberFormatException ex)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error("Unexpected column index: " + sortValue);
					columnIndex = 0;
				}
				// A blank state calls the one-argument sort and leaves the direction to
				// GenDataObjectList. Any state passes the negation of "ascending" as the second
				// argument.
				if(sortState == null || sortState.trim().equals(""))
				{
					list.sort(columnIndex);
				}
				else
				{
					boolean ascending = false;
					if(sortState.equals("ascending"))
						ascending = true;
					// For example, state "ascending" gives sort(index, false), and "descending" or
					// any other text gives sort(index, true).
					list.sort(columnIndex, !ascending);
				}
				//need to update the cache data
				cacheData.put("column",list.getColumnData());
			}
		}
		// Reload the page; the data is regenerated when it is not cached
		return doLoad(context, page, event);
	}

	/**
	 * Checks that the four identifying page properties are present. It returns an error page
	 * carrying the messages when one is missing, and otherwise sets the help topic and re-renders
	 * the same page.
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		EventResult result = null;

		// These four properties identify the metric column. PageUtil.checkParams reports true when
		// any of them fails its check and collects messages into msgData.
		String[] params =  {"target","type","metric","metricColumn"};
		MessageData msgData = new MessageData();
		boolean error = PageUtil.checkParams(page, params, msgData);
		if(error)
		{
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = (EventResult)errResult;
		}
		else
		{
			String type = (String)page.getProperty("type");
			String metric = (String)page.getProperty("metric");
			String metricColumn = (String)page.getProperty("metricColumn");
			// The help topic is type, metric and column joined by underscores, with spaces turned
			// into underscores and the result lowercased. For example, "t", "My Metric" and "Col
			// A" give "t_my_metric_col_a".
			String helpID = new StringBuffer().append(type).append("_").append(metric).append("_").append(metricColumn).toString();
			helpID = helpID.replace(' ','_').toLowerCase();
			Help.setHelpTopic(context, helpID);

			// The data builders run when the page renders, so the event only needs to return the
			// page itself.
			result = new EventResult(page);
			// nothing else to do just return refresh of same page
		}
		return result;
	}

	/**
	 * Switches between the live page and the averaged page from the "viewChoice" parameter,
	 * carrying the current page properties plus "pageType" over to the new page.
	 */
	public static EventResult goToPage(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		String viewChoice = (String)event.getParameter("viewChoice");
		Dictionary params = (Dictionary)page.getProperties();
		// "pageType" is written into the dictionary returned by page.getProperties(), so the new
		// page and getCachedAvgValueDataName both see the chosen period.
		params.put("pageType",viewChoice);
		String currentPage = "monitoring/mcCurrent";
		String avgPage = "monitoring/mcAvg";
		Page newPage = null;
		// "current" goes to the live view. "byDay", "byWeek" and "byMonth" all go to the averaged
		// view, which uses pageType to pick the period.
		if(viewChoice.equals("current"))
			newPage = new Page(currentPage, params);
		if(viewChoice.equals("byDay"))
		{
			params.put("pageType","byDay");
			newPage = new Page(avgPage, params);
		}
		if(viewChoice.equals("byWeek"))
		{
			newPage = new Page(avgPage, params);
			params.put("pageType","byWeek");
		}
		if(viewChoice.equals("byMonth"))
		{
			params.put("pageType","byMonth");
			newPage = new Page(avgPage, params);
		}
		// The new page is routed through doLoad, so it gets the same parameter check and help
		// topic as a normal load.
		return doLoad(context,newPage,event);
	}

	/**
	 * Builds the live-value table: it locates the agent, loads the column metadata, reads
	 * thresholds and severities from the repository, reads current values from the agent, and
	 * merges them per key. Every failure is reported through "errMsg", "condition" and
	 * "messageType" instead of an exception.
	 */
	public static DataObject getCurrentValueData(RenderingContext context, String namespaceURI, String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		// Trailing slash so image paths such as "images/eyeglasses.gif" can be appended directly.
		String contextPath = request.getContextPath()+"/";
		Map map = ContextUtil.getContext(page);
		// The connection service is looked up by its class name, resolved lazily like the other
		// class fields.
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

		String target = (String)page.getProperty("target");
		String type = (String)page.getProperty("type");
		String metric = (String)page.getProperty("metric");
		String metricColumn = (String)page.getProperty("metricColumn");
		String pageType= (String)page.getProperty("pageType"); // returning link information

		if(m_log.isDebugEnabled())
		{
			m_log.debug("Target: " + target + " Type: " + type + " Metric: " + metric + " Column: " + metricColumn);
		}
		/* parameters used for the actions on this page */
		Hashtable eventParams = new Hashtable(7);
		// Sent as event parameters on severity links, so the status page is loaded through its
		// doLoad event.
		eventParams.put("event", "doLoad");
		/* parameters used for redirect to severity */
		Hashtable sevParams = new Hashtable(7);
		// sevParams and detParams start from the navigation context in map, so links built from
		// them keep that context, and then add the metric identity.
		ContextUtil.setContext((Map)sevParams, map);
		sevParams.put("target", target);
		sevParams.put("type", type);
		sevParams.put("metric", metric);
		sevParams.put("metricColumn", metricColumn);
		/* parameters used for redirect to metric details */
		Hashtable detParams = new Hashtable(7);
		ContextUtil.setContext((Map)detParams, map);
		detParams.put("target", target);
		detParams.put("type", type);
		detParams.put("metric", metric);
		detParams.put("metricColumn", metricColumn);
		// Links to metric details from the live view always ask for the "refreshManual" page type,
		// whatever pageType this page has.
		detParams.put("pageType","refreshManual");

		// Used per row to build metric detail URLs through the "METRIC_DETAILS" page generator.
		IntegrationManager im = IntegrationManager.getInstance(svltCtx);

		// Need to obtain bundle using getBundle so that based on locale it will return correct bundle.
		ResourceBundle bundle=NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(),request);
		NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),request);

		// have condition in whole metric column not by each row
		boolean hasCondition = false;

		// Single result object for the renderer; on error it still holds whatever was put before
		// the failure plus the error keys.
		DictionaryData data = new DictionaryData();

		Exception ex = null;
		// A null agent URL is turned into an exception inside the try, so both failure modes share
		// one catch and one message, "ERR_OBTAIN_EMD_URL".
		String emd = null;
		try
		{
			emd = EMDLocator.locateEMD(bajaContext, target, type);
			if (emd == null)
				throw new Exception("Unable to obtain EMD URL");
		}
		catch (Exception e)
		{
			if(m_log.isEnabledFor(Priority.ERROR))
				m_log.error(e.getMessage(), e);

			ex = e;
			data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_URL"),target));
			data.put("condition", "error");
			data.put("messageType", "error");
		}
		// A null agent URL was turned into the error above, so the data load runs only with one.
		if (ex == null && emd != null)
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Using EMD: " + emd);
				m_log.debug("Begin Database Access..");
			}
			//	Data used for temporarily storage
			DictionaryData repData = new DictionaryData();
			// Thresholds set for a particular key value (or composite key GUID), keyed by that
			// value. repData holds the defaults that apply to every key.
			Hashtable kvWarningThresholds = new Hashtable();
			Hashtable kvCriticalThresholds = new Hashtable();
			// Defaults when metadata is missing: one key and an unknown column type (-1), which
			// gives no "metricType" entry and no number formatting.
			int numKeys=1;
			int metricColumnType=-1;

			String metricLabel=metric;
			String metricColumnLabel=metricColumn;
			// Metadata supplies the key count, column type, labels and key column metadata that
			// every later step depends on.
			MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricColumn);
			if(metadata!=null)
			{
				numKeys = metadata.getNumKeys();
				metricColumnType = metadata.getType();
				metricLabel = metadata.getMetricLabel();
				metricColumnLabel = metadata.getLabel();
				//Start of Metric data localization changes
				String metricLabelNLSId = metadata.getMetricLabelNLSId();
				String metricColumnLabelNLSId = metadata.getLabelNLSId();

				metricLabel = TargetMetricUtil.getLocalizedLabel(request, type, metricLabel, metricLabelNLSId);
				metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, type, metricColumnLabel, metricColumnLabelNLSId);
				//End of Metric data localization changes

				data.put("metricColumn", metricColumnLabel);
				data.put("numKeys", new Integer(numKeys));

				data.put("metricTitle", metricColumnLabel);

				// Column type 0 is reported as "NUMBER" and 1 as "STRING"; any other type leaves
				// "metricType" unset.
				if (metricColumnType==0)
				{
					data.put("metricType", "NUMBER");
				}
				else if(metricColumnType==1)
				{
					data.put("metricType", "STRING");
				}

				// Metric type 5 or column type 6 or 7 (repository metrics, as the log text calls
				// them) and the UDM metric name return early with an informational message, before
				// any database or agent access.
				if (metadata.getMetricType() == 5 || metricColumnType==6 || 
					metricColumnType == 7)
				{
					if(m_log.isDebugEnabled())
					{
						m_log.error("no real time data for repository metrics");
					}
					data.put("node", "errNode");
					data.put("errMsg", bundle.getString("NO_REALTIME_REP_METRIC_DATA"));
					data.put("condition", "error");
					data.put("messageType", "info");
					return data;//return error
				
				}
				else if(MetricDetailCurrentDataObject.UDM_METRIC_NAME.equals(metric))
				{
					if(m_log.isDebugEnabled())
					{
						m_log.error("no real time data for user defined metrics");
					}
					data.put("node", "errNode");
					data.put("errMsg", bundle.getString("NO_REALTIME_UDM_DATA"));
					data.put("condition", "error");
					data.put("messageType", "info");
					return data;//return error
				}
				// Joins the labels of the key columns that have metadata with "/". For labels "A"
				// and "B" this gives "A/B ". If key 1 has no metadata, the result starts with "/",
				// because the separator depends only on i being over 1.
				StringBuffer keyLabelComb = new StringBuffer();
				for(int i = 1; i <= numKeys; i++)
				{
					MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
					if(keyMetadata != null)
					{
						if(i > 1)
							keyLabelComb.append("/");
						keyLabelComb.append(keyMetadata.getLabel());
					}
				}
				keyLabelComb.append(" ");
				data.put(KEY_LABEL_COMB_KEY, keyLabelComb.toString());
			}
			else
			{
				// Missing metadata sets ex, which skips the repository and agent steps below and
				// leads to the error message.
				ex = new Exception("Unable to obtain metric column metadata");
				data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"),metricLabel + ":" + metricColumnLabel));
				data.put("condition", "error");
				data.put("messageType", "error");
			}
			// these flags are needed for they are returned from the database
			int hasPriv = 0;

			// Fallback values if the repository call fails: no privilege and stateful, so alerts
			// cannot be cleared.
			int statefull = 1;
			boolean canClearAlert = false;
			boolean hasCurrentSeverity = false;

			// additional info about getting severity
			HashMap keyValueSevMap = new HashMap();  // for severity
			// Current severity per key value, held as code, GUID and timestamp in three parallel
			// maps. The code is stored as a String and parsed back per row.
			HashMap keyValueSevGuidMap = new HashMap();  // for severity guid
			HashMap keyValueSevTSMap = new HashMap();  // for severity timestamp

			// The repository is queried only when the agent URL and metadata were both obtained.
			if(ex == null)
			{

				OracleConnection conn = null;
				OracleCallableStatement stmt = null;
				ResultSet thresholds = null;
				ResultSet currentSeverity = null;

				try
				{
					conn = (OracleConnection)connSrv.getConnection(request);

					// Four inputs identify the metric column. Outputs 5 and 6 are numeric flags, 7
					// is the threshold cursor and 8 is the current severity cursor.
					stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;");
					stmt.setString(1, target);
					stmt.setString(2, type);
					stmt.setString(3, metric);
					stmt.setString(4, metricColumn);

					// out parameters:
					//p5 NUMBER --has_clear_severity_privilege
					//p6 NUMBER --uses_states
					//REF CURSOR  --key_values_cursor
					//REF CURSOR  --current_severity_cursor
					stmt.registerOutParameter(5, Types.NUMERIC);
					stmt.registerOutParameter(6, Types.NUMERIC);
					stmt.registerOutParameter(7, OracleTypes.CURSOR); // key value info details
					stmt.registerOutParameter(8, OracleTypes.CURSOR); // for current severity info

					stmt.execute();

					hasPriv = stmt.getInt(5);
					statefull = stmt.getInt(6);

					// Alerts may be cleared only when the user has the privilege (5 = 1) and the
					// metric does not use states (6 = 0).
					if ((hasPriv == 1) && (statefull == 0))
					{
						canClearAlert = true;
					}

					// Column positions are looked up by name once, before the loop, so the
					// cursor's column order does not matter.
					thresholds = (ResultSet)stmt.getCursor(7); // for key value information
					int kIndx = thresholds.findColumn("key_value");
					int wIndx = thresholds.findColumn("warning_threshold");
					int cIndx = thresholds.findColumn("critical_threshold");
					int oIndx = thresholds.findColumn("critical_operator");

					while (thresholds != null && thresholds.next())
					{
						String keyValue = thresholds.getString(kIndx);
						String warning = thresholds.getString(wIndx);
						String critical = thresholds.getString(cIndx);
						String operator = thresholds.getString(oIndx);

						// The threshold columns are shown only when at least one row has a
						// non-blank operator. Rows with warnings but no operator do not turn them
						// on.
						if ((operator != null) && (operator.trim().length() > 0))
						{
							hasCondition = true;
						}
						if(operator == null)
							operator = "";
						// The operator is written for every row, so after the loop repData holds
						// the last row's operator, or "" if it was null.
						repData.put("operator",operator);
						// A row with a blank key value supplies defaults for all keys. Otherwise
						// the non-blank warning and critical values are stored for that key. Blank
						// values are never stored, so a key falls back to the default.
						if ((keyValue == null) || (keyValue.trim().length() == 0)) // apply to all keys
						{
							if ((warning != null) && (warning.trim().length() > 0))
							{
								repData.put("warning", warning);
							}
							if ((critical != null) && (critical.trim().length() > 0))
							{
								repData.put("critical", critical);
							}
						}
						else // specific to keyValue
						{
							if ((warning != null) && (warning.trim().length() > 0))
							{
								kvWarningThresholds.put(keyValue, warning);
							}

							if ((critical != null) && (critical.trim().length() > 0))
							{
								kvCriticalThresholds.put(keyValue, critical);
							}
						}
					}

					// fetch the current severity information
					currentSeverity = (ResultSet)stmt.getCursor(8);
					int keyValueIdx = currentSeverity.findColumn("key_value");
					int severityCodeIdx = currentSeverity.findColumn("severity_code");
					int severityGuidIdx = currentSeverity.findColumn("severity_guid");
					int severityTSIdx = currentSeverity.findColumn("sev_timestamp");

					while (currentSeverity != null && currentSeverity.next())
					{
						String keyValue = currentSeverity.getString(keyValueIdx);
						int severityCode = currentSeverity.getInt(severityCodeIdx);
						String severityGuid = currentSeverity.getString(severityGuidIdx);
						Timestamp severityTS = currentSeverity.getTimestamp(severityTSIdx);
						// load in data elements

						keyValueSevMap.put (keyValue, severityCode + "");
						// A key that appears twice in the severity cursor keeps the values from
						// its last row in all three maps.
						keyValueSevGuidMap.put(keyValue, severityGuid);
						keyValueSevTSMap.put(keyValue, severityTS);
					}
				}
				catch(Exception e)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);
					ex = e;
					data.put("condition", "error");
					data.put("errMsg",MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.getMessage()));
					data.put("messageType", "error");
				}
				finally
				{
					// Cursors are closed before the statement and connection that produced them,
					// on success or failure.
					JDBCUtil.close(thresholds);
					JDBCUtil.close(currentSeverity);
					JDBCUtil.close(conn,stmt);
				}
				if(m_log.isDebugEnabled())
					m_log.debug("End Database Access..");
			}
			// create EMD client and get data
			if(m_log.isDebugEnabled())
				m_log.debug("Begin EMD Access..");

			// The agent client is created even after an error, but it is used only when ex is
			// still null.
			EMDClient rc = EMDClient.createRemoteEMDClient(emd);
			GenDataObjectList objList = new GenDataObjectList(false);
			if (ex == null)
			{
				// Live values are shown with at most two fraction digits, using the default
				// locale's number format.
				NumberFormat format = NumberFormat.getInstance();
				format.setMaximumFractionDigits(2);
				try
				{
					// One request returns all rows and columns of the metric. The column of
					// interest is picked out later by name.
					MetricResult result = rc.getMetric(new MetricQuery(type, target, metric), true);//with labels
					if(result!=null)
					{
						// Only a result with type id 2 is turned into a table. Any other result
						// leaves objList empty and the page shows no columns.
						if(result.getTypeId() == 2)
						{
							ArrayList columnTitleList = new ArrayList();
							GenDataObjectList columnFormatList = new GenDataObjectList(false);
							ColumnInfo colData = null;

							/* display Translation or Key columns*/
							for(int i = 1; i <= numKeys; i++)
							{
								// One column for each key, sortable on "transOrKeyN". A key
								// without metadata gets a blank column that cannot be sorted, so
								// column positions stay fixed.
								MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
								if(keyMetadata != null)
								{
									colData = new ColumnInfo(keyMetadata.getLabel(), new NamedStringComparator("transOrKey" + i),true);
								}
								else
								{
									colData = new ColumnInfo("",null,false);
								}
								columnTitleList.add(colData);
								columnFormatList.addItem(new DictionaryData());
							}

							// Pads to five key slots so that the value columns always start at
							// index 5. For example, numKeys 2 adds three blank columns, for slots
							// 3 to 5.
							for(int i = numKeys+1; i <= 5; i++)
							{
								colData = new ColumnInfo("",null,false);
								columnTitleList.add(colData);
								columnFormatList.addItem(new DictionaryData());
							}

							/* display CURRENT value column*/
							colData = new ColumnInfo(bundle.getString("CURRENT_VALUE"), new NamedNumericComparator("current"),true);
							// Sort indexes from doSort count these positions: with up to five
							// keys, index 5 is the current value.
							columnTitleList.add(colData);
							DictionaryData colFormatData = new DictionaryData();
							// columnFormatList gets exactly one entry per column, in the same
							// order, so every column added above or below must add a matching
							// format entry.
							if (metricColumnType==0)
							{
								colFormatData.put("columnDataFormat","numberFormat");
							}
							columnFormatList.addItem(colFormatData);

							/* display thresholds column if any,- both warning and critical*/
							if(hasCondition)
							{

								// Warning, critical, current severity and alert-triggered columns
								// are added only when some threshold has an operator. For example,
								// with 2 keys and a condition the table has 5 + 1 + 4 + 1 = 11
								// columns.
								colData = new ColumnInfo(bundle.getString("WARNING"), new NamedValueComparator("warning"),true);
								columnTitleList.add(colData);
								colData = new ColumnInfo(bundle.getString("CRITICAL"), new NamedValueComparator("critical"),true);
								columnTitleList.add(colData);
								/* current severity handling */

								colData = new ColumnInfo(bundle.getString("CURRENT_SEVERITY"), new SeverityCodeComparator("severityCode"),true);
								columnTitleList.add(colData);
								colData = new ColumnInfo(bundle.getString("ALERT_TRIGGERED"), new FormattedTimestampComparator("timestamp", bajaContext),true);
								columnTitleList.add(colData);

								// formats of the threshold columns
								if (metricColumnType==0)
								{
									// Threshold values are formatted as numbers only for numeric
									// columns. String thresholds get empty format entries.
									colFormatData = new DictionaryData();
									colFormatData.put("columnDataFormat","numberFormat");
									columnFormatList.addItem(colFormatData);
									colFormatData = new DictionaryData();
									colFormatData.put("columnDataFormat","numberFormat");
									columnFormatList.addItem(colFormatData);
								}
								else
								{
									columnFormatList.addItem(new DictionaryData());
									columnFormatList.addItem(new DictionaryData());
								}

								// formats of the current severity columns
								colFormatData = new DictionaryData();
								// The severity column shows an icon button. The alert-triggered
								// timestamp column needs no special format.
								colFormatData.put("columnDataFormat","iconButtonFormat");
								columnFormatList.addItem(colFormatData);
								columnFormatList.addItem(new DictionaryData());
							}

							// With several keys no single key cell can carry the drill-down link,
							// so a separate details column with an icon is added and sorted on
							// "keyValue".
							if (numKeys > 1) // need the keyValue column with details link for Drill Down
							{

								/* display DETAILS column(with glass icon link) if there are more than 1 key*/

								colData = new ColumnInfo(bundle.getString("DETAILS"), new NamedStringComparator("keyValue"),true);
								columnTitleList.add(colData);

								colFormatData = new DictionaryData();
								colFormatData.put("columnDataFormat","iconButtonFormat");
								columnFormatList.addItem(colFormatData);
							}

							ColumnInfo[] columnInfoArray = new ColumnInfo[columnTitleList.size()];
							columnInfoArray = (ColumnInfo[])columnTitleList.toArray(columnInfoArray);
							if(m_log.isDebugEnabled())
								m_log.debug("Number of column: " + columnInfoArray.length);
							// Column info must be set before getColumnData or sort is used, since
							// both work from it.
							objList.setColumnInfo(columnInfoArray);

							/* this will display the column headers for the columns without data*/
							data.put("column", objList.getColumnData());
							// Headers go into "column" now so the table shows headings even if no
							// rows load; the entry is replaced after sorting.
							data.put("colFormat", columnFormatList);

							//load table data
							TypeHeader th = result.getTypeHdr();
							Vector colH = th.getColTypes();
							Vector rows = result.getValueRows();

							// Defaults stay null when there is no condition, and each row then
							// shows the not-defined text.
							String defaultWarning = null;
							String defaultCritical = null;
							int operator = -1;

							// An agent result with no rows yields a table with headers only and no
							// selection column.
							if (rows != null && rows.size() > 0)
							{

								String warning = null;
								String critical =null;
								String operatorStr =null;
								if (hasCondition && repData!=null)
								{
									defaultWarning = (String) repData.selectValue(null, "warning");
									defaultCritical = (String) repData.selectValue(null, "critical");
									operatorStr = (String) repData.selectValue(null, "operator");
									if (operatorStr!=null)
									{
										// The stored operator text is parsed as an integer here; a
										// non-numeric value throws and is handled by the general
										// catch below.
										operator = Integer.parseInt(operatorStr);
									}
								}

								//Map whose key is key column index and value is corresponding index in value row
								HashMap keyIndices = new HashMap();
								// Stays -1 when the agent result has no column named like
								// metricColumn, and then no row gets a current value.
								int mcIndex=-1; //index for metric column
								int cSize = colH.size();
								// Maps each key index to its position in the agent row by matching
								// column names. For example, columns "k1", "val", "k2" with key
								// names k1 and k2 give {"1":"0","2":"2"}, and mcIndex 1 when the
								// column is "val".
								for(int m=0; m<cSize; m++)
								{
									String cName = ((ColType)colH.elementAt(m)).getName();
									for(int i = 1; i <= numKeys; i++)
									{
										MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
										if(keyMetadata != null)
										{
											if(cName.equals(keyMetadata.getName()))
											{
												// Indexes are stored as strings and parsed back when
												// each row is read.
												keyIndices.put(i+"", m+"");
												break;
											}
										}
									}
									if(metricColumn.equals(cName))
									{
										mcIndex = m;
									}
								}
								//load current data
								int size = rows.size();

								// Builds one row per agent value row, combining the key cells, the
								// formatted current value, the thresholds and the severity.
								for (int k=0; k<size; k++) // for each row
								{
									// 15 is the code used when the key has no current severity
									// entry; it is also what gets stored for sorting.
									int severityCode = 15; // default is no alert
									String severityGuid = ""; // initial value
									Timestamp severityTS = null; // initial value

									ValueRow row = (ValueRow)rows.elementAt(k);
									DictionaryData rowData= new DictionaryData(); //for each row
									String currentValue = null;
									String keyVal =null;
									// Holds the key parts in key order for composite key GUID
									// computation; a missing part becomes "".
									String[] keyPartValues = new String[numKeys];// have to use string type here

									/*	Set key column(s) value - first columns are always key columns OR Translations
										but need to be dynamic in case order changes.
									*/

									for(int i = 1; i <= numKeys; i++)
									{
										String indStr = (String)keyIndices.get(i+"");
										if(indStr!=null)
										{
											int keyIndx = Integer.parseInt(indStr);
											keyVal = row.getValue(keyIndx);
											if (keyVal != null)
											{
												rowData.put("transOrKey" + i , keyVal);
											}
											keyPartValues[i-1] = keyVal;
										}
										else
										{
											// A key with no matching agent column adds "" to the
											// composite key, and its cell is left empty.
											keyPartValues[i-1] = "";
										}
									}

									//	id or key_value  set key value for details link
									String keyValue =null;
									// With one key, keyVal (the last key read) is the row's
									// identity and the link sits on the key cell. detParams is
									// shared, so "keyValue" is overwritten per row before each URL
									// is built.
									if (numKeys == 1) // we need a link if there is only a single key - 1:1 Key and Translation
									{
										if (keyVal!=null)
										{
											detParams.put("keyValue", keyVal);
											URLGenerator mdURLG = im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", detParams);
											String dest = mdURLG.getURL(svltCtx, request, detParams);
											if(dest!=null)
												rowData.put("transOrKeyDest", dest);
											keyValue = keyVal;
										}
									}
									else // need to get the details info and add Key and Details Links
									{

										//combine keyPartValues to get the GUID
										String KeyValGUID = MetricUtil.getCompositeKeyGuid(keyPartValues);
										// With several keys the identity is the composite GUID
										// from the key parts. It is used for the details link and
										// for threshold and severity lookups, and stored as
										// "keyValue".
										if (KeyValGUID!=null)
										{
											rowData.put("keyValue", KeyValGUID);
											detParams.put("keyValue", KeyValGUID);
											rowData.put ("imageSource", contextPath+"images/eyeglasses.gif");
											URLGenerator mdURLG = im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", detParams);
											String dest = mdURLG.getURL(svltCtx, request, detParams);
											if(dest!=null)
												rowData.put("metricDetailDest", dest);
											keyValue = KeyValGUID;
										}
									}

									//Set up current value data
									Vector dataVector = new Vector();
									// The value is stored under "current", matching the numeric
									// comparator of the current value column.
									if(mcIndex!=-1)
									{
										currentValue=row.getValue(mcIndex);

										/*
											Correct format of NUmber columns of String type
										*/

										double curDoubleVal = -1;

										try
										{
											// Numeric text is reformatted, for example "1234.5678"
											// becomes "1,234.57" in a locale that groups with
											// commas. Text that does not parse, including a
											// missing value, is stored unchanged.
											curDoubleVal = Double.parseDouble(currentValue);
											rowData.put("current", format.format(curDoubleVal));
										}
										catch(Exception anyE)
										{
											//othewise provide same content
											rowData.put("current", currentValue);
										}

										dataVector.addElement("current");
									}

									/* add thresholds info  to the row data  row: keyValue, warning, critical, operator*/
									boolean hasCritical = false;
									boolean hasWarning = false;

									// Check if the threshold was set against the specific key
									if(keyValue!=null)
									{
										warning = (String)kvWarningThresholds.get(keyValue);
									}

									// if no threshold defined apply the default threshold set
									if(warning == null)
									{
										// A key-specific threshold wins. Otherwise the default
										// from the blank-key row applies. For example, key "x"
										// with its own warning 80 and a default of 90 shows 80.
										warning = defaultWarning;
									}

									if(warning != null && warning.trim().length()>0)
									{
										rowData.put("warning", warning);
										hasWarning = true;
									}
									else
									{
										// Rows with no threshold show the localized not-defined
										// text instead of an empty cell.
										rowData.put("warning", bundle.getString("NOT_DEFINED"));
									}

									// Check if the threshold was set against the specific key
									if(keyValue!=null)
									{
										critical = (String)kvCriticalThresholds.get(keyValue);
									}
									// if no threshold defined apply the default threshold
									if(critical == null)
									{
										critical = defaultCritical;
									}

									if(critical != null && critical.trim().length()>0)
									{
										rowData.put("critical", critical);
										hasCritical = true;
									}
									else
									{
										rowData.put("critical", bundle.getString("NOT_DEFINED"));
									}

									/*
									add keyValue and severity info  to the row data  row: keyValue, severity*/
									if (keyValue!=null)
									{
										// Severity is looked up only for rows with an identity. If
										// the key has no entry, the code stays at 15 and the GUID
										// and timestamp come back null.
										rowData.put("keyValue", keyValue);
										// Check the severity of the threshold for the row key value
										String sevCodeStr = (String)keyValueSevMap.get(keyValue);
										if (sevCodeStr!=null)
										{
											severityCode = Integer.parseInt(sevCodeStr);
										}
										severityGuid = (String)keyValueSevGuidMap.get(keyValue);
										severityTS = (Timestamp)keyValueSevTSMap.get(keyValue);
									}

									// Severity icons appear only on rows that have a warning or
									// critical threshold. Other rows keep just the severity code.
									if(hasCritical || hasWarning)
									{
										rowData.put("hasSeverity", "true");
										/* add severity and severity icon info */
										rowData.put("violation", MetricUtil.getSeverityIconDest(request,severityCode));
										// Codes 20 and 25 also get a link to the status page for
										// this key, and the time the alert was triggered when one
										// is known.
										if((severityCode==20 || severityCode==25))
										{
											sevParams.put("keyValue", keyValue);
											String severityURL = PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"), sevParams,eventParams);
											rowData.put("vioDest", severityURL);

											if (severityTS != null)
											{
											rowData.put("timestamp", NLSUtil.getFormattedDate(bajaContext,severityTS));
											}
										}

										// Only rows with code 20 or 25 and a clearable alert get
										// an enabled selection box and the GUID that clearAlert
										// collects.
										if (canClearAlert  && (severityCode == 20 || severityCode == 25))
										{
											hasCurrentSeverity = true;
											rowData.put("msDisabled", "false");
											rowData.put("severityGuid", severityGuid);
										}
									}
									// Every row gets an Integer code, so the severity comparator
									// can sort all rows, including those without thresholds.
									rowData.put("severityCode", new Integer(severityCode));
									objList.addItem(rowData);
								}

								// Set the show selection data
								if(hasCurrentSeverity == true)
									data.put("showSelection", "true");
							}

							// Get the sort data
							page.getProperty("source");
							// Sort choices stored by doSort are applied again when the table is
							// rebuilt, since the live table is not cached.
							String sortValue = page.getProperty("value");
							String sortState = page.getProperty("state");
							if(m_log.isDebugEnabled())
								m_log.debug("sortValue: " + sortValue);
							if(sortValue != null)
							{
								int columnIndex = 0;
								try
								{
									columnIndex = Integer.parseInt(sortValue);
								}
								catch (NumberFormatException ex1)
								{
									if(m_log.isEnabledFor(Priority.ERROR))
										m_log.error("Unexpected column index: " + sortValue);
									columnIndex = 0;
								}
								if(sortState == null || sortState.trim().equals(""))
								{
									objList.sort(columnIndex);
								}
								else
								{
									boolean ascending = false;
									if(sortState.equals("ascending"))
										ascending = true;
									  // Same rule as doSort: a state other than "ascending" passes
									  // true as the second sort argument.
									  objList.sort(columnIndex, !ascending);
								}
							}

							// copy over the array of column titles and data to the main map
							data.put("column", objList.getColumnData());
						}
					}
				}
				catch (NoSuchTargetException e)
				{
					// Each agent failure maps to its own message key. "condition" is set to
					// "error" once, in the finally block below.
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);
					ex = e;
					data.put("errMsg",MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_DATA"), target));
					data.put("messageType", "error");
				}
				catch (NoSuchMetricException e)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);
					ex = e;
					data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),metricLabel + ":" + metricColumnLabel));
					data.put("messageType", "error");
				}
				catch (MetricGetException e)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);
					ex = e;
					int errCode = e.getErrCode();
					// Error code 2 is shown as an informational message about missing input; every
					// other code is shown as a data error.
					if (errCode == 2)
					{
						data.put("errMsg", MessageFormat.format(bundle.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"),metricLabel));
						data.put("messageType", "info");
					}
					else
					{
						data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),metricLabel + ":" + metricColumnLabel));
						data.put("messageType", "error");
					}
				}
				catch (CommException e)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);
					ex = e;
					data.put("errMsg", MessageFormat.format(bundle.getString("ERR_GET_DATA"), target, e.getMessage()));

					data.put("messageType", "error");
				}
				catch (Exception e)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);
					ex = e;
					data.put("errMsg", MessageFormat.format(bundle.getString("ERR_GET_DATA"), target, e.getMessage()));

					data.put("messageType", "error");
				}
				finally
				{
					// Every catch above sets ex, so every agent failure ends with "condition" set
					// to "error".
					if(ex != null)
						data.put("condition", "error");
				}
			}
			if(m_log.isDebugEnabled())
				m_log.debug("End EMD Access..");

			if(ex == null)
			{
				// On success "condition" is "true" or "false", telling the page whether to show
				// the threshold columns; on failure it is "error".
				data.put("condition", hasCondition + "");
				data.put("row", objList);

				// Related-link lookups get the navigation context plus the metric identity, with
				// pageType also passed as "timePeriod".
				HashMap prop = new HashMap(6+map.size());
				ContextUtil.setContext(prop,map);
				prop.put("target", target);
				prop.put("type", type);
				prop.put("metric", metric);
				prop.put("metricColumn", metricColumn);
				prop.put("timePeriod", pageType);
				prop.put("pageType", pageType);

				// Only the related links that IntegrationManager returns for
				// "METRIC_INDEX_DETAILS" are shown.
				Link[] links = IntegrationManager.getRelatedLinks(svltCtx, request, "METRIC_INDEX_DETAILS", prop);
				int size = links == null ? 0 : links.length;
				if(size > 0)
				{
					IntegrationManager.sortRelatedLinks(svltCtx,request,links);
					GenDataObjectList linksList = new GenDataObjectList(false);
					DictionaryData oneRow=null;

					for(int i = 0; i < size; i++)
					{
						// Links are laid out three per row as text0 to text2 and destination0 to
						// destination2. For example, 7 links give three rows, and the last row
						// holds only text0.
						int j = i % 3;
						if(j == 0)
							oneRow = new DictionaryData();
						oneRow.put("text" + j, links[i].getText());
						String destination = links[i].getDestination();
						if(destination != null)
							oneRow.put("destination" + j, destination);
						// A row is added when it is created, and the next two links are put into
						// that same object.
						if(j == 0)
							linksList.addItem(oneRow);
					}
					data.put("relatedLinks", linksList);
					data.put("showRelatedLinks", "true");
				}
				else
				{
					data.put("showRelatedLinks", "false");
				}
			}
		}

		return data;
	}

	// Builds the session cache key from the page's identifying properties
	private static String getCachedAvgValueDataName(Page page) {

		// The key includes pageType, so by-day, by-week and by-month views of the same column are
		// cached separately.
		Vector cacheNameParam = new Vector();
		cacheNameParam.addElement("type");
		cacheNameParam.addElement("target");
		cacheNameParam.addElement("metric");
		cacheNameParam.addElement("metricColumn");
		cacheNameParam.addElement("pageType");

		// doSort, doGoto, clearAlert and getAvgValueData all call this, so each of them must see
		// the same page properties to find the same entry.
		return (CacheUtil.getCachedObjectName(page, cacheNameParam));
	}

	/**
	 * Builds the averaged table from the repository, or returns the cached result for this page's
	 * key. The cached object already reflects any sort, selection or navigation applied by the
	 * event handlers.
	 */
	public static DataObject getAvgValueData(RenderingContext context, String namespaceURI, String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
		String contextPath = request.getContextPath()+"/";
		Map map = ContextUtil.getContext(page);
		PageUtil.printPage(page);

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = getCachedAvgValueDataName(page);
		HttpSession session = request.getSession();

		DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);

		if(m_log.isDebugEnabled())
			m_log.debug("OBJECT CACHE: in getAvgValueData(), " + cacheName + ", " + cacheData );

		// The whole build runs only on a cache miss; a cache hit is returned as is at the end.
		if (cacheData == null)
		{

			String target = (String)page.getProperty("target");
			String type = (String)page.getProperty("type");
			String metric = (String)page.getProperty("metric");
			String metricColumn = (String)page.getProperty("metricColumn");
			String pageType= (String)page.getProperty("pageType"); // returning link information
			boolean hasCondition = false;
			/* parameters used for the actions on this page */
			Hashtable eventParams = new Hashtable(7);
			eventParams.put("event", "doLoad");

			/* parameters used for redirect to severity */
			Hashtable sevParams = new Hashtable(7);
			ContextUtil.setContext((Map)sevParams, map);
			sevParams.put("target", target);
			sevParams.put("type", type);
			sevParams.put("metric", metric);
			sevParams.put("metricColumn", metricColumn);

			if(m_log.isDebugEnabled())
			{
				m_log.debug("Target: " + target + " Type: " + type + " Metric: " + metric + " Column: " + metricColumn);
			}

			DictionaryData data = new DictionaryData();

			/* parameters used for redirect to metric details */
			Hashtable detParams = new Hashtable(7);
			ContextUtil.setContext((Map)detParams, map);
			detParams.put("target", target);
			detParams.put("type", type);
			detParams.put("metric", metric);
			detParams.put("metricColumn", metricColumn);
			detParams.put("pageType",pageType);

			IntegrationManager im = IntegrationManager.getInstance(svltCtx);

			// Need to obtain bundle using getBundle so that based on locale it will return correct bundle.
			ResourceBundle bundle=NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(),request);
			NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),request);

			Exception ex = null;

			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
			GenDataObjectList list = new GenDataObjectList(true);
			/*
				In order to support multiple keys
			*/
			Hashtable kvWarningThresholds = new Hashtable();
			Hashtable kvCriticalThresholds = new Hashtable();
			String defaultWarning = null;
			String defaultCritical = null;
			// Type -1 leaves metricType as "", and then neither value loop runs and no value
			// columns are added.
			int numKeys=1;
			int metricTypeInt=-1;
			String metricType = "";
			int hasPriv = 0;
			int statefull = 1;
			boolean canClearAlert = false;
			boolean hasCurrentSeverity = false;

			// Labels and key metadata here feed both the row data and the column headers built
			// after the database read.
			MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricColumn);
			if(metadata!=null)
			{
				numKeys = metadata.getNumKeys();
				metricTypeInt = metadata.getType();
				String metricLabel = metadata.getMetricLabel();
				String metricColumnLabel = metadata.getLabel();
				//Start of Metric data localization changes
				String metricLabelNLSId = metadata.getMetricLabelNLSId();
				String metricColumnLabelNLSId = metadata.getLabelNLSId();

				metricLabel = TargetMetricUtil.getLocalizedLabel(request, type, metricLabel, metricLabelNLSId);
				metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, type, metricColumnLabel, metricColumnLabelNLSId);
				//End of Metric data localization changes

				data.put("metricColumn", metricColumnLabel);
				data.put("numKeys", new Integer(numKeys));

				data.put("metricTitle", metricColumnLabel);

				// Only types 0 and 1 are handled; this string decides which of the two cursor
				// layouts is read below.
				if(metricTypeInt == 0)
					metricType = "NUMBER";
				else if(metricTypeInt == 1)
					metricType = "STRING";
				data.put("metricType", metricType);

				StringBuffer keyLabelComb = new StringBuffer();
				for(int i = 1; i <= numKeys; i++)
				{
					MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
					if(keyMetadata != null)
					{
						if(i > 1)
							keyLabelComb.append("/");
						keyLabelComb.append(keyMetadata.getLabel());
					}
				}
				keyLabelComb.append(" ");
				data.put(KEY_LABEL_COMB_KEY, keyLabelComb.toString());
			}
			else
			{
				ex = new Exception("Unable to obtain metric column metadata");
				data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"), metric + ":" + metricColumn));
				data.put("condition", "error");
			}
			/* key = composite key and value = array of Strings where each one represents a key part */
			HashMap keyValuesList = new HashMap();
			// The repository is queried even when the metadata lookup failed; ex stays set, so
			// that data is not shown.
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ResultSet valuesResult = null;
			ResultSet keyValuesResult = null;
			ResultSet thresholdsResult = null;

			try
			{
					conn = (OracleConnection)connSrv.getConnection(request);

					// pageType is passed to the procedure as the fifth argument, along with the
					// four identifying properties.
					stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?); end;");
					stmt.setString(1, target);
					stmt.setString(2, type);
					stmt.setString(3, metric);
					stmt.setString(4, metricColumn);
					stmt.setString(5, pageType);

					stmt.registerOutParameter(6, Types.NUMERIC);
					stmt.registerOutParameter(7, Types.NUMERIC);
					stmt.registerOutParameter(8, OracleTypes.CURSOR);//Mgmt Key Values Cursor (Used for Translation Values)
					stmt.registerOutParameter(9, OracleTypes.CURSOR);//Average Values Cursor
					stmt.registerOutParameter(10, OracleTypes.CURSOR);//Thresholds Cursor

					stmt.execute();

					hasPriv = stmt.getInt(6);
					statefull = stmt.getInt(7);

					// Cursor 8 maps composite keys to their parts, 9 holds the per-key values and
					// 10 holds the thresholds.
					keyValuesResult = (ResultSet) stmt.getCursor(8);
					valuesResult = (ResultSet) stmt.getCursor(9);
					thresholdsResult = (ResultSet) stmt.getCursor(10);

				if((hasPriv == 1) && (statefull == 0))
				{
					canClearAlert=true;
				}

				// Key parts are needed only for multi-key metrics. Each composite key maps to all
				// five part columns, and rows without a composite key are skipped.
				if ((numKeys>1) && (keyValuesResult != null))
				{
					int ckIndex = keyValuesResult.findColumn("composite_key");
					int[] keyIdx = new int[5];
					for(int i = 0; i < 5; i++)
						keyIdx[i] = keyValuesResult.findColumn("key_part" + (i + 1) + "_value");
					while(keyValuesResult.next())
					{
						String compKey = keyValuesResult.getString(ckIndex);
						String[] keyValues = new String[5];
						for(int i = 0; i < 5; i++)
							keyValues[i] = keyValuesResult.getString(keyIdx[i]);
						if(compKey != null)
							keyValuesList.put(compKey, keyValues);
					}
				}

				// Any threshold row, even one with blank values, turns on the threshold columns;
				// this differs from the live view's operator rule.
				if(thresholdsResult != null)
				{
					int kvIndex = thresholdsResult.findColumn("key_value");
					int wtIndex = thresholdsResult.findColumn("warning_threshold");
					int ctIndex = thresholdsResult.findColumn("critical_threshold");

					while (thresholdsResult != null && thresholdsResult.next())
					{
						hasCondition = true;
						String keyValue = thresholdsResult.getString(kvIndex);
						String warningThr = thresholdsResult.getString(wtIndex);
						String criticalThr = thresholdsResult.getString(ctIndex);

						if(m_log.isDebugEnabled())
							m_log.debug("-"+keyValue+"-"+warningThr+"-"+criticalThr+"-");

						// A row whose key value is blank or null holds the defaults for every key.
						if((keyValue == null) || (keyValue.trim().length() == 0))
						{
							// A blank-key row sets both defaults, null values included; when there
							// are several such rows, the last one wins.
							defaultWarning = warningThr;
							defaultCritical = criticalThr;
						}
						else
						{
							// Only non-blank key-specific values are stored, so a blank one falls
							// back to the default later.
							if (warningThr != null && warningThr.trim().length()>0)
								kvWarningThresholds.put(keyValue, warningThr);
							if (criticalThr != null && criticalThr.trim().length()>0)
								kvCriticalThresholds.put(keyValue, criticalThr);
						}
					}
				}

				// Numeric cursor layout: key, average, minimum, maximum, current value, severity,
				// severity GUID, collection time and severity time, in positions 1 to 9.
				if (metricType.equals("NUMBER"))
				{
					//formatting of values
					NumberFormat format = NumberFormat.getInstance();
					format.setMaximumFractionDigits(2);

					while (valuesResult != null  && valuesResult.next())
					{
						if (m_log.isDebugEnabled())
						{
							// Debug output logs only the first six columns of each row.
							String line = "";
							for(int i = 0; i < 6; i++)
								line = line + "--" + valuesResult.getString(i+1) + "--";
							m_log.debug(" Results: " + line);
						}

						DictionaryData repData = new DictionaryData();//for each row
						String keyValue = valuesResult.getString(1);
						String average = valuesResult.getString(2);
						String minimum = valuesResult.getString(3);
						String maximum = valuesResult.getString(4);
						String currentVal = valuesResult.getString(5);

						String severity = valuesResult.getString(6);
						String severityGuid = valuesResult.getString(7);

						Timestamp collectionTS = valuesResult.getTimestamp(8);
						Timestamp severityTS = valuesResult.getTimestamp(9);

						// Nulls become "", so the cells and comparators never see null text. A
						// null key becomes "" as well, and then matches only thresholds stored
						// under "".
						if(average == null)	average = "";

						if(minimum == null)	minimum = "";

						if(maximum == null)	maximum = "";

						if(currentVal == null)	currentVal = "";

						if(severity == null)	severity = "";

						if(severityGuid == null)	severityGuid = "";

						if(keyValue == null)	keyValue = "";
						repData.put("keyValue", keyValue);
						//Add translation or keys; we display them in fact
						if (numKeys==1)// single key assume the Key = Translation
						{
							repData.put("transOrKey1" , keyValue); // Translation
						}
						else if( numKeys > 1)
						{
							// Multi-key rows take their displayed parts from cursor 8. A composite
							// key that is missing there leaves the key cells empty.
							String[] keyValues = (String[])keyValuesList.get(keyValue);
							if(keyValues != null)
							{
								for(int i = 0; i < 5; i++)
								{
									String keyPartValue = keyValues[i];
									if(keyPartValue != null)// since the keys are order we assume the mapping
										repData.put("transOrKey" + (i+1), keyPartValue);
								}
							}
						}
						// add average, high, low, current value and collection timestamp data
						repData.put("average", average);
						repData.put("hiWatermark", maximum);
						repData.put("loWatermark", minimum);

						double curDoubleVal = -1;

						try
						{
							// Same formatting as the live view; an empty or non-numeric current
							// value is stored unchanged.
							curDoubleVal = Double.parseDouble(currentVal);
							repData.put("currentValue", format.format(curDoubleVal));

						}
						catch(Exception anyE)
						{
							//othewise provide same content
							repData.put("currentValue", currentVal);
						}

						// The collection time is formatted for the user's locale through NLSUtil.
						if(collectionTS != null)
							repData.put("timeStampDate", NLSUtil.getFormattedDate(bajaContext,collectionTS));

						// Set up the warning/critical and the severity data for the row
						if(hasCondition) // display details page becomes active
						{
							boolean hasWarning = false;
							boolean hasCritical = false;

							// Check if the threshold was set against the specific key
							String warning = (String)kvWarningThresholds.get(keyValue);
							// A key-specific threshold wins, and a missing or blank one falls back
							// to the default. For example, no entry for key "x" and a default
							// critical of 95 shows 95.
							if((warning == null) || (warning.trim().length() == 0))
							{
								warning = defaultWarning;
							}

							if(warning != null && warning.trim().length() > 0)
							{
								hasWarning = true;
								repData.put("warning", warning);
								// detParams is shared across rows, so the detail URL for this row
								// carries its thresholds. A row without a threshold keeps the
								// previous row's value in detParams.
								detParams.put("warning", warning);
							}
							else
							{
								repData.put("warning", bundle.getString("NOT_DEFINED"));
							}

							// Check if the threshold was set against the specific key
							String critical = (String)kvCriticalThresholds.get(keyValue);
							if(critical == null || critical.trim().length() == 0)
							{
								critical = defaultCritical;
							}

							if(critical != null && critical.trim().length() > 0)
							{
								hasCritical = true;
								repData.put("critical", critical);
								detParams.put("critical", critical);
							}
							else
							{
								repData.put("critical", bundle.getString("NOT_DEFINED"));
							}

							// Severity data is attached only to rows with some threshold. A
							// severity text that does not parse leaves the code at 15 without
							// logging.
							if(hasCritical || hasWarning)
							{
								repData.put("hasSeverity", "true");

								// Check the severity of the threshold for the row's key value
								int sev = 15;

								if(severity != null && severity.trim().length() > 0)
								{
									try
									{
										sev = Integer.parseInt(severity);
									}
									catch(Exception e)
									{
									}
								}

								if(m_log.isDebugEnabled())
									m_log.debug("sev: " + sev);

								repData.put("severityCode", new Integer(sev));
								repData.put("severity", MetricUtil.getSeverityIconDest(request,sev));

								// Codes 20 and 25 link to the status page for the key and show the
								// time the alert was triggered.
								if(sev == 20 || sev == 25)
								{
									sevParams.put("keyValue", keyValue);
									String severityURL = PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"), sevParams,eventParams);
									repData.put("severityDest", severityURL);
									if(severityTS != null)
										repData.put("timestamp", NLSUtil.getFormattedDate(bajaContext,severityTS));
								}

								// Alerts are clearable only with the privilege flag and for codes
								// 20 or 25; these rows get the GUID used by clearAlert.
								if (canClearAlert && (sev == 20 || sev == 25))
								{
									hasCurrentSeverity = true;
									repData.put("msDisabled", "false");
									repData.put("severityGuid", severityGuid);
								}
							}
						}

						// Set up the link for the details page
						detParams.put("keyValue", keyValue);
						// Every row gets a metric details URL keyed by its key value, built right
						// after "keyValue" is overwritten in the shared detParams.
						URLGenerator mdURLG = im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", detParams);
						String dest = mdURLG.getURL(svltCtx, request, detParams);

						// A single-key row puts the link on the key cell. A multi-key row uses the
						// eyeglasses icon in the details column.
						if(numKeys == 1)
						{
							if(dest != null)
								repData.put("transOrKeyDest", dest);
						}
						else if(numKeys > 1)
						{
							//These 2 lines need to be added for the URL, if only one key, there's no need for the glasses
							repData.put ("imageSource", contextPath+"images/eyeglasses.gif");
							if(dest != null)
								repData.put("metricDetailDest", dest);
						}
						list.addItem(repData);
					}
				}
				else if(metricType.equals("STRING"))
				{
					// String cursor layout: key, value, collection time, severity, severity GUID
					// and severity time, in positions 1 to 6.
					while (valuesResult != null  && valuesResult.next())
					{
						DictionaryData repData = new DictionaryData();//for each row

						String keyValue = valuesResult.getString(1);
						String value = valuesResult.getString(2);
						Timestamp collectedTimestamp = valuesResult.getTimestamp(3);
						String severity = valuesResult.getString(4);
						String severityGuid = valuesResult.getString(5);
						Timestamp severityTS = valuesResult.getTimestamp(6);

						//Add translation or keys; we display them in fact
						repData.put("keyValue", keyValue);
						// As in the numeric case, a single key is shown as itself and several keys
						// come from the key-parts map.
						if (numKeys==1)// assume key == translation if there is only one
						{
							repData.put("transOrKey1" , keyValue);
						}
						else if( numKeys > 1)
						{
							String[] keyValues = (String[])keyValuesList.get(keyValue);
							if(keyValues != null)
							{
								for(int i = 0; i < 5; i++)
								{
									String keyPartValue = keyValues[i];
									if(keyPartValue != null)
										repData.put("transOrKey" + (i+1), keyPartValue);
								}
							}
						}
						// add value and collection timestamp data
						if(value != null)
							repData.put("average", value);
						// The value is stored under "average" so the string comparator of the
						// value column finds it.
						if(collectedTimestamp != null)
							repData.put("timeStampDate", NLSUtil.getFormattedDate(bajaContext,collectedTimestamp));

						// Set up the warning/critical and the severity data for the row
						if(hasCondition) // display details page becomes active
						{
							boolean hasWarning = false;
							boolean hasCritical = false;

							// Check if the threshold was set against the specific key
							String warning = (String)kvWarningThresholds.get(keyValue);
							if(warning == null || warning.trim().length() == 0)
							{
								warning = defaultWarning;
							}

							if(warning != null && warning.trim().length() > 0)
							{
								hasWarning = true;
								repData.put("warning", warning);
								detParams.put("warning", warning);
							}
							else
							{
								repData.put("warning", bundle.getString("NOT_DEFINED"));
							}

							// Check if the threshold was set against the specific key
							String critical = (String)kvCriticalThresholds.get(keyValue);
							if(critical == null || critical.trim().length() == 0)
							{
								critical = defaultCritical;
							}

							if(critical != null && critical.trim().length() > 0)
							{
								hasCritical = true;
								repData.put("critical", critical);
								detParams.put("critical", critical);
							}
							else
							{
								repData.put("critical", bundle.getString("NOT_DEFINED"));
							}

							if(hasCritical || hasWarning)
							{
								repData.put("hasSeverity", "true");

								// Check the severity of the threshold for the row's key value
								int sev = 15;

								if(severity != null && severity.trim().length() > 0)
								{
									try
									{
										sev = Integer.parseInt(severity);
									}
									catch(Exception e)
									{
									}
								}

								if(m_log.isDebugEnabled())
									m_log.debug("sev: " + sev);

								repData.put("severityCode", new Integer(sev));
								repData.put("severity", MetricUtil.getSeverityIconDest(request,sev));

								if(sev == 20 || sev == 25)
								{
									sevParams.put("keyValue", keyValue);
									String severityURL = PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"), sevParams,eventParams);
									repData.put("severityDest", severityURL);
									if(severityTS != null)
										repData.put("timestamp", NLSUtil.getFormattedDate(bajaContext,severityTS));
								}

								if (canClearAlert && (sev == 20 || sev == 25))
								{
									hasCurrentSeverity = true;
									repData.put("msDisabled", "false");
									repData.put("severityGuid", severityGuid);
								}
							}
						}

						// add drilldown link for the key value
						detParams.put("keyValue", keyValue);
						// Unlike the numeric case, a string row always gets the key-cell link;
						// multi-key rows also get the icon link.
						URLGenerator mdURLG = im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", detParams);
						String dest = mdURLG.getURL(svltCtx, request, detParams);
						if(dest != null)
							repData.put("transOrKeyDest", dest);
						//This line should be added for the URL, if only one key, there's no need for the glasses
						if(numKeys > 1 )
						{
							repData.put("imageSource", contextPath+"images/eyeglasses.gif");
							if(dest != null)
								repData.put("metricDetailDest", dest);
						}
						list.addItem(repData);
					}
				}
				// The selection column is shown only if at least one row can have its alert
				// cleared.
				if(hasCurrentSeverity == true)
					data.put("showSelection", "true");
			}
			catch (Exception e)
			{
				if(m_log.isEnabledFor(Priority.ERROR))
					m_log.error(e.getMessage(), e);

				ex = e;
				String errMsg = null;
				// Two repository error codes get specific messages: 20206 is reported as a missing
				// target and 20216 as a missing metric. Any other failure uses the generic
				// repository message with the exception text.
				if ( e instanceof SQLException)
				{
					int sqlCode = ((SQLException)e).getErrorCode();
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error("SQL Error Code: " + sqlCode);

					if (sqlCode == 20206)
						errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"),target);
					else if (sqlCode == 20216)
						errMsg = MessageFormat.format(bundle.getString("ERR_METRIC_DOES_NOT_EXIST"),metric+":"+metricColumn,target);
				}
				if (errMsg == null)
				{
					if(m_log.isEnabledFor(Priority.ERROR))
						m_log.error(e.getMessage(), e);

					errMsg =  MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"),target,e.toString());
				}
				data.put("condition", "error");
				data.put("errMsg", errMsg);

			}
			finally
			{
				// Closes the two cursors first, then the connection, statement and value cursor,
				// whether the read succeeded or failed.
				JDBCUtil.close(keyValuesResult);
				JDBCUtil.close(thresholdsResult);
				JDBCUtil.close(conn,stmt,valuesResult);
			}

			if(m_log.isDebugEnabled())
			{
				m_log.debug("End Database Access..");
			}

			// Columns are built after the read because the threshold columns depend on
			// hasCondition, which the threshold cursor sets.
			if(ex == null)
			{
				ArrayList columnTitleList = new ArrayList();
				GenDataObjectList columnFormatList = new GenDataObjectList(false);
				ColumnInfo colData = null;

				//Display translation/key columns
				for(int i = 1; i <= numKeys; i++)
				{
					MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
					if(keyMetadata != null)
					{
						colData = new ColumnInfo(keyMetadata.getLabel(), new NamedStringComparator("transOrKey" + i), true);
					}
					else
					{
						colData = new ColumnInfo("", null, false);
					}
					columnTitleList.add(colData);
					columnFormatList.addItem(new DictionaryData());
				}
				// Same five-slot padding as the live view, so value columns start at index 5 for
				// up to five keys.
				for(int i = numKeys + 1; i <= 5; i++)
				{
					colData = new ColumnInfo("", null, false);
					columnTitleList.add(colData);
					columnFormatList.addItem(new DictionaryData());
				}

				if(m_log.isDebugEnabled())
				{
					m_log.debug("Number of keys: " + numKeys);
					m_log.debug("Metric type: " + metricType);
				}

				// Average, high, low and last-known values use number formatting. The collection
				// time column gets a plain format entry, keeping formats aligned with the five
				// columns.
				if (metricType.equals("NUMBER"))
				{
					colData = new ColumnInfo(bundle.getString("AVERAGE_VALUE"), new NamedNumericComparator("average"),true);
					columnTitleList.add(colData);

					colData = new ColumnInfo(bundle.getString("HIGH_VALUE"), new NamedNumericComparator("hiWatermark"),true);
					columnTitleList.add(colData);

					colData = new ColumnInfo(bundle.getString("LOW_VALUE"), new NamedNumericComparator("loWatermark"),true);
					columnTitleList.add(colData);

					colData = new ColumnInfo(bundle.getString("LAST_KNOWN_VALUE"), new NamedNumericComparator("currentValue"),true);
					columnTitleList.add(colData);

					colData = new ColumnInfo(bundle.getString("COLLECTION_TIMESTAMP"), new FormattedTimestampComparator("timeStampDate", bajaContext), true);
					columnTitleList.add(colData);

					for(int i =0; i<4; i++)
					{
						DictionaryData colFormatData = new DictionaryData();
						colFormatData.put("columnDataFormat","numberFormat");
						columnFormatList.addItem(colFormatData);
					}
					columnFormatList.addItem(new DictionaryData());
				}
				else if (metricType.equals("STRING"))
				{
					// A string metric has one value column, sorted as text, plus the collection
					// time.
					colData = new ColumnInfo(bundle.getString("METRIC_VALUE"), new NamedStringComparator("average"), true);
					columnTitleList.add(colData);
					colData = new ColumnInfo(bundle.getString("COLLECTION_TIMESTAMP"), new FormattedTimestampComparator("timeStampDate", bajaContext), true);
					columnTitleList.add(colData);
					columnFormatList.addItem(new DictionaryData());
					columnFormatList.addItem(new DictionaryData());
				}

				//Display thresholds warning and critical
				if(m_log.isDebugEnabled())
					m_log.debug("Has condition: " + hasCondition);

				// The four threshold and severity columns and their formats match the live view's
				// layout.
				if(hasCondition)
				{
					colData = new ColumnInfo(bundle.getString("WARNING"), new NamedValueComparator("warning"), true);
					columnTitleList.add(colData);
					colData = new ColumnInfo(bundle.getString("CRITICAL"), new NamedValueComparator("critical"), true);
					columnTitleList.add(colData);
					colData = new ColumnInfo(bundle.getString("CURRENT_SEVERITY"), new SeverityCodeComparator("severityCode"), true);
					columnTitleList.add(colData);
					colData = new ColumnInfo(bundle.getString("ALERT_TRIGGERED"), new FormattedTimestampComparator("timestamp", bajaContext), true);
					columnTitleList.add(colData);

					if (metricType.equals("NUMBER"))
					{
						DictionaryData colFormatData = new DictionaryData();
						colFormatData.put("columnDataFormat","numberFormat");
						columnFormatList.addItem(colFormatData);
						colFormatData = new DictionaryData();
						colFormatData.put("columnDataFormat","numberFormat");
						columnFormatList.addItem(colFormatData);
					}
					else
					{
						columnFormatList.addItem(new DictionaryData());
						columnFormatList.addItem(new DictionaryData());
					}
					DictionaryData colFormatData = new DictionaryData();
					colFormatData.put("columnDataFormat","iconButtonFormat");
					columnFormatList.addItem(colFormatData);
					columnFormatList.addItem(new DictionaryData());
				}

				//Display Details link
				if (numKeys > 1) // need the keyValue column for Drill Down, if there is one key, the details link will directly be on the column name
				{
					// The details column sorts on "keyValue", the composite key that each
					// multi-key row stores.
					colData = new ColumnInfo(bundle.getString("DETAILS"), new NamedStringComparator("keyValue"), true);
					columnTitleList.add(colData);
					DictionaryData colFormatData = new DictionaryData();
					colFormatData.put("columnDataFormat","iconButtonFormat");
					columnFormatList.addItem(colFormatData);
				}

				// Column info must be set before the stored sort is applied, because sorting
				// relies on the comparators.
				ColumnInfo[] columnInfoArray = new ColumnInfo[columnTitleList.size()];
				columnInfoArray = (ColumnInfo[])columnTitleList.toArray(columnInfoArray);
				if(m_log.isDebugEnabled())
					m_log.debug("Number of column: " + columnInfoArray.length);
				list.setColumnInfo(columnInfoArray);

				// Get the sort data
				page.getProperty("source");
				// Sort choices stored on the page by doSort are applied to the freshly built list.
				String sortValue = page.getProperty("value");
				String sortState = page.getProperty("state");
				if(m_log.isDebugEnabled())
					m_log.debug("sortValue: " + sortValue);
				if(sortValue != null)
				{
					int columnIndex = 0;
					try
					{
						columnIndex = Integer.parseInt(sortValue);
					}
					catch (NumberFormatException ex1)
					{
						if(m_log.isEnabledFor(Priority.ERROR))
							m_log.error("Unexpected column index: " + sortValue);
						columnIndex = 0;
					}
					if(sortState == null || sortState.trim().equals(""))
					{
						list.sort(columnIndex);
					}
					else
					{
						boolean ascending = false;
						if(sortState.equals("ascending"))
							ascending = true;
						list.sort(columnIndex, !ascending);
					}
				}

				// Column data is read after sorting, so the headers show the current sort state.
				data.put("column", list.getColumnData());
				data.put("colFormat", columnFormatList);

				HashMap prop = new HashMap(6+map.size());
				ContextUtil.setContext(prop,map);
				prop.put("target", target);
				prop.put("type", type);
				prop.put("metric", metric);
				prop.put("metricColumn", metricColumn);
				prop.put("timePeriod", pageType);
				prop.put("pageType", pageType);

				// Related links use the same three-per-row layout as the live view.
				Link[] links = IntegrationManager.getRelatedLinks(svltCtx, request, "METRIC_INDEX_DETAILS", prop);
				int size = links == null ? 0 : links.length;
				if(size > 0)
				{
					IntegrationManager.sortRelatedLinks(svltCtx,request,links);
					GenDataObjectList linksList = new GenDataObjectList(false);
					DictionaryData oneRow=null;

					for(int i = 0; i < size; i++)
					{
						int j = i % 3;
						if(j == 0)
							oneRow = new DictionaryData();
						oneRow.put("text" + j, links[i].getText());
						String destination = links[i].getDestination();
						if(destination != null)
							oneRow.put("destination" + j, destination);
						if(j == 0)
							linksList.addItem(oneRow);
					}
					data.put("relatedLinks", linksList);
					data.put("showRelatedLinks", "true");
				}
				else
				{
					data.put("showRelatedLinks", "false");
				}
			}

			if(ex == null)
			{
				data.put("condition", hasCondition + "");
				data.put("row", list);

				// "all" shows every row. A number is a 1-based start row: "11" gives setStart(10).
				// A missing or non-numeric value parses to 0 and leaves the list at its default
				// window.
				String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
				boolean showAll = false;
				int start = 0;
				if(value != null && value.equals("all"))
					showAll = true;
				else
				{
					try
					{
						start = Integer.parseInt(value);
					}
					catch (NumberFormatException ex1)
					{
						start = 0;
					}
				}
				if(start > 0)
					list.setStart(start - 1);
				else if(showAll)
					list.setShowAll(true);

				// The result is cached only when it does not fit in one block. For example, 30
				// rows with a block size of 25 gives maxValue "30" and value "1", and the data is
				// cached. Smaller tables are rebuilt on each render.
				if(list.getMax() > list.getBlockSize())
				{
					// These navigation values drive the table's range control; doGoto updates them
					// in the cached copy later.
					data.put("blockSize", "" + list.getBlockSize());
					data.put("minValue", "1");
					data.put("maxValue", "" + list.getMax());
					data.put("value", "" + (list.getStart() + 1));
					//cache it
					cacheMgr.setCachedObject(session, cacheName, data);
					if(m_log.isDebugEnabled())
						m_log.debug("OBJECT CACHE: in getAvgValueData(), set cache"+ cacheName + ", " + data );
				}
				else
				{
					if(m_log.isDebugEnabled())
						m_log.debug("OBJECT CACHE: in getAvgValueData(), condition unsatified, not set cache");

				}

			}
			// The table's destination URL is set even after an error, rebuilt from the page name
			// and its current properties.
			data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,PageUtil.getDestination(page.getName(), page.getProperties(),null)));
			if(m_log.isDebugEnabled())
				m_log.debug("Has key value. Should have more than one(>1) row");
			return data;
		}
		return cacheData;
	}

	/**
	 * Moves the cached averaged table to another block, or to show-all, keeping any selection made
	 * on the current block. The page is then re-rendered from the cache.
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		HttpServletRequest request = context.getServletRequest();
		EventResult result = null;
		String value = (String)event.getParameter("value");
		int start = 0;
		boolean showAll = false;
		if(value != null && value.equals("all"))
			showAll = true;
		else
		{
			try
			{
				start = Integer.parseInt(value);
			}
			catch (NumberFormatException ex)
			{
				start = 0;
			}
		}
		// Stored on the page so that a rebuilt table, after a cache miss, applies the same
		// navigation.
		page.setProperty(TABLE_NAVIGATION_VALUE,value);
		try
		{
			CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			String cacheName = getCachedAvgValueDataName(page);
			HttpSession session = context.getServletRequest().getSession();
			// Without a cached entry only the page property changes, and getAvgValueData applies
			// it on the next build.
			DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
			if(cacheData != null)
			{
				GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
				if(list != null)
				{
					// Selections on the block being left are copied into the cached rows before
					// the window moves, so they survive paging.
					setSelections(request, event, list);
					// A numeric start of 1 or more moves the window to that row, zero-based, and
					// turns piecemeal mode on. "all" sets show-all. Anything else leaves the
					// window unchanged.
					if(start > 0)
					{
						list.setStart(start - 1);
						list.setPieceMeal(true);
					}
					else if(showAll)
						list.setShowAll(true);

					// The navigation keys in the cached data are refreshed so the range control
					// matches the moved window.
					cacheData.put("blockSize", "" + list.getBlockSize());
					cacheData.put("minValue", "1");
					cacheData.put("maxValue", "" + list.getMax());
					cacheData.put("value", "" + (list.getStart() + 1));
				}
			}

		}
		catch (Exception e)
		{
			// Failures are only logged, and the same page is returned either way.
			if(m_log.isEnabledFor(Priority.ERROR))
				m_log.error("Unexpected exception while handling goto",e);
		}

		result = new EventResult(page);
		return result;
	}

	/**
	 * Opens the detail page for the row chosen in "mcTable". It returns null when no row is
	 * selected or the selected row has no key value parameter.
	 */
	public static EventResult showDetails(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		String selIdStr = event.getParameter("mcTable:selected");

		if(selIdStr == null)
			return null;

		// A non-numeric selection index throws NumberFormatException out of this handler.
		int selId = Integer.parseInt(selIdStr);

		// The row's key value comes from the per-row request parameter named with the table id,
		// "keyValue" and the index.
		String selKValue = event.getParameter("mcTable:keyValue:" + selId);
		if(selKValue == null)
			return null;

		if(m_log.isDebugEnabled())
			m_log.debug("Selected key value: " + selKValue);

		String target = (String)page.getProperty("target");
		String type = (String)page.getProperty("type");
		String metric = (String)page.getProperty("metric");
		String metricCol = (String)page.getProperty("metricColumn");
		String pageType = (String)page.getProperty("pageType");
		// A missing pageType is treated as "byDay". Only "current" goes to the live detail page.
		if(pageType == null)
			pageType="byDay";

		Page newPage = page;
		if(pageType.equals("current"))
			newPage = new Page("monitoring/metricDetailCurrent");
		else
			newPage = new Page("monitoring/metricDetail");

		newPage.setProperty( "target", target);
		newPage.setProperty( "type", type);
		newPage.setProperty( "metric", metric);
		newPage.setProperty( "metricColumn", metricCol);
		newPage.setProperty( "pageType", pageType);
		newPage.setProperty( "keyValue", selKValue);

		return new EventResult(newPage);
	}

	/**
	 * Supplies only the page title, formatted from the column label. Without metadata the result
	 * is empty.
	 */
	public static DataObject getPageHeader(RenderingContext context, String namespaceURI, String name)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		DictionaryData data = new DictionaryData();
		String target = (String)page.getProperty("target");
		String type = (String)page.getProperty("type");
		String metric = (String)page.getProperty("metric");
		String metricCol = (String)page.getProperty("metricColumn");
		MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricCol);
		if(metadata != null)
			data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, metadata.getLabel()));
		return data;
	}

	/**
	 * Collects the severity GUIDs of the rows selected for clearing, caches them for the
	 * confirmation page, drops the table cache and redirects. It returns the same page when
	 * nothing is selected.
	 */
	public static EventResult clearAlert(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext)context.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
		HttpServletRequest request = context.getServletRequest();

		Vector rows = new Vector();

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = request.getSession();
		String cacheName = getCachedAvgValueDataName(page);

		// With a cached table the selection is taken from the rows' "msSelected" flags after
		// merging the current request; without one it is read straight from the request.
		DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);
		if(cacheData != null)
		{
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			if(list != null)
			{
				setSelections(request, event, list);
			}
			// Walks every row up to getMax through getActualItem, so selections on blocks not
			// currently shown are included too.
			for(int i = 0; i < list.getMax(); i++)
			{
				DictionaryData repData = (DictionaryData)list.getActualItem(i);
				String selected = (String)repData.selectValue(null, "msSelected");
				if(selected != null && selected.equals("true"))
				{
					String severityGuid = (String)repData.selectValue(null, "severityGuid");
					rows.add(severityGuid);
				}
			}

		}
		else
		{
			// Without a cache only the rows posted in this request can be selected; their GUIDs
			// come from per-row request parameters.
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "mcTable");
			int[] indices = SelectionUtils.getSelectedIndices(dataSet);
			if(indices != null)
			{
				for(int i = 0; i < indices.length; i++)
				{
					String severityGuid = (String)event.getParameter("mcTable:severityGuid:" + indices[i]);
					rows.add(severityGuid);
				}
			}
		}
		// With nothing selected no confirmation page is shown and the current page re-renders.
		if(rows.size() == 0)
			return new EventResult(page);
		// The confirmation page gets this page's properties plus its URL and name, so it can
		// return here afterwards.
		String returnUrl = URLUtil.getUixURL(context, page);
		Page newPage = new Page("monitoring/alertClearConfirm",  page.getProperties());
		newPage.setProperty( "returnUrl", returnUrl);
		newPage.setProperty( "pageName", page.getName());

		// The GUID list is stored under the confirmation page name plus returnUrl, the value also
		// passed to that page, with Long.MAX_VALUE as the last argument.
		cacheMgr.setCachedObject(session, "monitoring/alertClearConfirm" + returnUrl, rows, Long.MAX_VALUE);
		// The table cache is dropped, so the next render queries severities again instead of
		// showing the pre-clear state.
		cacheMgr.resetCachedObject(session, cacheName);
		// Responds with a redirect to the confirmation page, not by rendering it directly.
		return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
	}

	/**
	 * Copies the checkbox state of the posted table block into the rows' "msSelected" flags. It
	 * acts only when the request's "showSelection" parameter is "true" and the selection indices
	 * can be read.
	 */
	private static void setSelections(HttpServletRequest request, PageEvent event, GenDataObjectList list)
	{
		String showSelection =	event.getParameter("showSelection");
		if((showSelection != null) && (showSelection.trim().equals("true")))
		{
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "mcTable");
			int[] indices = SelectionUtils.getSelectedIndices(dataSet);
			if(indices != null)
			{
				// Every item reachable through getItem is reset to "false" first, so rows
				// unchecked in this request lose any earlier selection.
				for(int i = 0; i < list.getLength(); i++)
				{
					DictionaryData repData = (DictionaryData)list.getItem(i);
					repData.put("msSelected","false");
				}
				// Selected indices from the request are used as positions for getItem, the same
				// accessor used for the reset.
				for(int i = 0; i < indices.length; i++)
				{
					DictionaryData repData = (DictionaryData)list.getItem(indices[i]);
					repData.put("msSelected","true");
				}
			}
		}
	}
	// Resolves a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class classForName(String className)
	{
		// Any class that cannot be found becomes NoClassDefFoundError, which lets callers in
		// static initializers use it without a checked exception.
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
