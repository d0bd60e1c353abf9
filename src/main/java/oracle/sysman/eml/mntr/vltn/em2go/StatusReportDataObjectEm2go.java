/*
 * Builds the table data for a status report that lists alerts of severity 20 or 25, either open
 * now (current view) or within a recent 1-, 7- or 31-day window (history view), for one target or
 * for a composite target and its members. getStatusReportData first looks for a DataObject cached
 * in the session under a name from getCachedSeverityDataName. On a miss, it chooses the current or
 * history loader by whether the page has a pageType property. Each loader gets SQL from
 * getQueryForStatusView and binds its ? placeholders in a fixed order, then turns each row into an
 * entry of a GenDataObjectList that addSortData gives columns and sorts. Results go into the
 * session cache only when they span more than one block, and doRefreshToOption moves between the
 * two views by rewriting page properties and reloading.
 */
package oracle.sysman.eml.mntr.vltn.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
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
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.mntr.vltn.SeverityChartDataObject;
import oracle.sysman.eml.mntr.vltn.StatusReportDataObject;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds only static methods and constants, with no instance state, so each call works purely from
 * the page, request and session it is given.
 */
public class StatusReportDataObjectEm2go
{

	private static final Category m_log = Category.getInstance(StatusReportDataObjectEm2go.class);

	/**
	 * Refresh option that selects the current view. doRefreshToOption compares it ignoring case;
	 * any other option value is stored as the pageType of the history view.
	 */
	private static final String OPENALERT_PAGE_TYPE = "OpenAlerts";
	private static final String OPENALERT_TEXT = "Open Alerts";

	/**
	 * Data key that the table reads to decide whether the alerts column is shown. The loaders
	 * store the string "false" when the report is limited to warning or critical alerts, and
	 * "true" otherwise.
	 */
	private static final String SHOW_ALERTS_COLUMN_PROPERTY = "showAlertsColumn";

	/**
	 * Row keys that hold java.sql.Timestamp objects rather than text, so the TimestampComparator
	 * columns in addSortData can sort on them; the displayed text is stored separately under
	 * startTimeStamp and endTimeStamp.
	 */
	private static final String START_TIMESTAMP_DATE_KEY = "startTimeStampDate";
	private static final String END_TIMESTAMP_DATE_KEY = "endTimeStampDate";
	/**
	 * Row key for the duration text shown in the history table; sorting uses the separate Integer
	 * under sevDurationInt, because this text can be a label such as the currently-open message.
	 */
	private static final String SEVERITY_DURATION_KEY = "severityDuration";
	/**
	 * Row key for the severity code stored as text and compared as text by the severity column.
	 * Every row carries 20 or 25 because of the query filter, and both have two digits, so text
	 * order equals numeric order.
	 */
	private static final String SEVERITY_INT_VAL = "sevIntVal";


	/**
	 * Switches the report between the current and history views. A refOptionChoice other than
	 * OpenAlerts becomes the pageType property; OpenAlerts removes pageType so that the loader
	 * takes the current path. The sort properties are cleared and a Page on the matching path is
	 * built from the same properties dictionary before the reload is handed to
	 * StatusReportDataObject.doLoad.
	 */
	public static EventResult doRefreshToOption(final BajaContext context, final Page page, final PageEvent event)
			throws Throwable
	{
		m_log.debug("IN");
		final Dictionary properties = page.getProperties();
		// Null when the request does not carry the parameter; a null value still selects the
		// statusCurrent path at the end of this method.
		final String refOption = event.getParameter("refOptionChoice");

		m_log.debug("refOption: " + refOption);

		// Print
		for (Enumeration keys = properties.keys(); keys.hasMoreElements();)
		{
			final String key = (String) keys.nextElement();
			{
				m_log.debug(key + " : " + properties.get(key));
			}
		}

		// The comparison ignores case, so "openalerts" also counts as the current view. Any other
		// value, for example byWeek, is stored as pageType and later makes getQueryForStatusView
		// use a 7-day window.
		if (!OPENALERT_PAGE_TYPE.equalsIgnoreCase(refOption))
		{
			properties.put("pageType", refOption);
		}
		else
		{
			// Removing pageType is what sends getStatusReportData to the current status loader,
			// because that method tests this property for null.
			final String pgType = (String) properties.get("pageType");
			if (pgType != null)
				properties.remove("pageType");
		}

		// state and value are the sort direction and sort column that addSortData reads. Column
		// indexes differ between the two table layouts (message is index 2 in the current table
		// but 4 in the history table), so both are dropped and the new view starts from its
		// default sort.
		String pgProp = (String) properties.get("state");
		if (pgProp != null)
			properties.remove("state");

		pgProp = (String) properties.get("value");
		if (pgProp != null)
			properties.remove("value");

		// Print
		for (Enumeration keys = properties.keys(); keys.hasMoreElements();)
		{
			final String key = (String) keys.nextElement();
			{
				m_log.debug(key + " : " + properties.get(key));
			}
		}

		// Any non-null metric filter values from the page are put into the properties dictionary
		// passed to the new Page, so metric, metricColumn, keyValue and memberStatus carry over to
		// the other view.
		String mName = page.getProperty("metric");
		final String mCol = page.getProperty("metricColumn");
		final String kValue = page.getProperty("keyValue");
		final String pageType = page.getProperty("pageType");
		final String memberStatus = page.getProperty("memberStatus");


		if (kValue != null)
			properties.put("keyValue", kValue);
		if (mCol != null)
			properties.put("metricColumn", mCol);
		if (mName != null)
			properties.put("metric", mName);
		if (memberStatus != null)
			properties.put("memberStatus", memberStatus);

		// get next URL
		Page newPage = null;
		// A null option or OpenAlerts goes to statusCurrent and every other option goes to
		// statusHistory. Both paths pass the same edited properties dictionary.
		if (OPENALERT_PAGE_TYPE.equalsIgnoreCase(refOption) || (refOption == null))
		{
			newPage =
				new Page(Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"),
					properties);
		}
		else
		{
			newPage =
				new Page(Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"),
					properties);
		}

		m_log.debug("OUT");

		// The new page is loaded by doLoad, and its EventResult is returned unchanged.
		return StatusReportDataObject.doLoad(context, newPage, event);

	}// end doRefreshToOption




	//
	// load current and history data for violation status table
	//
	public static DataObject getStatusReportData(final RenderingContext context, final String namespaceURI,
			final String name)
	{
		// Provides the table data. A cache hit returns the stored object; on a miss a new
		// DictionaryData is filled by one of the two loaders, and the render time and bold style
		// are added to it.
		final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		final Page page = BajaRenderingContext.getPage(context);
		final HttpServletRequest req = bajaContext.getServletRequest();

		// make sure a session exists
		req.getSession(true);

		// Trace
		{
			PageUtil.printPage(page);
		}

		// The cache manager is a per-application service; the cached objects themselves are keyed
		// by session and name.
		final CacheManager cacheMgr =
			(CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());

		// Step 1. Check cache and see if this page has been viewed
		final String cacheName = getCachedSeverityDataName(bajaContext, page);

		// Step 2. If in cache, get and return
		final HttpSession session = bajaContext.getServletRequest().getSession();
		// The name is built from the page and its filter properties, so repeating the same filters
		// in the same session finds the same object. The lookup runs before any database work.
		final DataObject cacheData = (DataObject) cacheMgr.getCachedObject(session, cacheName);
		{
			m_log.debug("OBJECT CACHE: in getStatusReportData(), " + cacheName + ", " + cacheData);
		}
		// On a hit the loaders do not run, so the request title they would normally set is
		// restored here from the title entry that they also put into data.
		if (cacheData != null)
		{
			{
				m_log.debug("\n\t\t\tObject found in cache ...\n");
			}

			// get title from DataObject
			final String headerStr = (String) cacheData.selectValue(null, "title");

			// then put the title into request
			req.setAttribute("title", headerStr);

			return cacheData;
		}

		// If data not in cache, retrieve it
		{
			m_log.debug("\n\t\t\tObject not found in cache ...\n");
		}

		final String pageName = page.getName();
		final String target = page.getProperty("target");
		final String type = page.getProperty("type");
		final String mName = page.getProperty("metric");
		final String mCol = page.getProperty("metricColumn");
		final String kValue = page.getProperty("keyValue");
		final String pageType = page.getProperty("pageType");
		final String memberStatus = page.getProperty("memberStatus");

		// The request filters are echoed into the result so the page can show them. Null
		// properties are left out rather than stored as null.
		final DictionaryData data = new DictionaryData();
		if (target != null)
			data.put("target", target);
		if (type != null)
			data.put("type", type);
		if (mName != null)
			data.put("metric", mName);
		if (mCol != null)
			data.put("metricColumn", mCol);
		final boolean multipleKeyValues = false;
		if (kValue != null)
			data.put("keyValue", kValue);
		if (memberStatus != null)
			data.put("memberStatus", memberStatus);

		// A null pageType means the current status view. Any pageType goes to the history loader,
		// including values other than byDay, byWeek and byMonth, which the query treats as 31
		// days.
		if (pageType == null)
		{
			final String pagePath =
				BajaUtil.getServletContextPath(bajaContext,
					Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"));

			// This is current status page data
			getRemainingDataForCurrentSeverity(context, namespaceURI, name, pagePath, data);
		}
		else
		{
			final String pagePath =
				BajaUtil.getServletContextPath(bajaContext,
					Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"));

			// This is history status page data
			getHistoryStatusData(context, namespaceURI, name, pagePath, pageType, data);
		}

		// These entries are added after the loader returns, on both the success path and the error
		// path.
		final Date now = new Date();
		data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, now));

		data.put("boldStyle", SeverityChartDataObject.getBoldStyle());


		return data;
	}



	/**
	 * Builds the cache name from the page plus a list of property names. target and type are
	 * always listed, and each other name is listed only when its value is not blank. The lookup in
	 * getStatusReportData and the stores in both loaders all call this method, which keeps their
	 * names in step for the same page properties.
	 */
	protected static String getCachedSeverityDataName(final BajaContext bajaContext, final Page page)
	{
		m_log.debug("StatusReportDataObjectEm2go.getCachedSeverityDataName");
		// Full paths of the two report pages, used only to leave returnUrl out of the name when it
		// points back at either report.
		final String statusCurrentPageName =
			BajaUtil.getServletContextPath(bajaContext,
				Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"));
		final String statusHistoryPageName =
			BajaUtil.getServletContextPath(bajaContext,
				Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"));

		// Holds property names, not values; CacheUtil.getCachedObjectName receives both this list
		// and the page.
		final Vector cacheNameParam = new Vector();

		m_log.debug("page.getName(): " + page.getName());

		final String metName = page.getProperty("metric");
		final String metCol = page.getProperty("metricColumn");
		final String key = page.getProperty("key");
		final String kValue = page.getProperty("keyValue");
		final String stTimeStamp = page.getProperty("startTimeStamp");
		final String spTimeStamp = page.getProperty("endTimeStamp");
		final String pgType = page.getProperty("pageType");
		final String retUrl = page.getProperty("returnUrl");
		final String memberStatus = page.getProperty("memberStatus");
		final String alertType = page.getProperty("alertType");

		cacheNameParam.addElement("target");
		cacheNameParam.addElement("type");

		// Blank means null, empty or only spaces. For example, metric set to "  " adds nothing, so
		// it yields the same name as having no metric at all.
		if (metName != null && metName.trim().length() > 0)
			cacheNameParam.addElement("metric");
		if (metCol != null && metCol.trim().length() > 0)
			cacheNameParam.addElement("metricColumn");
		if (key != null && key.trim().length() > 0)
			cacheNameParam.addElement("key");
		if (kValue != null && kValue.trim().length() > 0)
			cacheNameParam.addElement("keyValue");
		if (stTimeStamp != null && stTimeStamp.trim().length() > 0)
			cacheNameParam.addElement("startTimeStamp");
		if (spTimeStamp != null && spTimeStamp.trim().length() > 0)
			cacheNameParam.addElement("endTimeStamp");
		if (pgType != null && pgType.trim().length() > 0)
			cacheNameParam.addElement("pageType");
		// returnUrl counts only when it is non-blank and differs from both report paths, so a link
		// back to either report does not split the cache entry.
		if (retUrl != null && retUrl.trim().length() > 0 && !retUrl.equals(statusCurrentPageName)
				&& !retUrl.equals(statusHistoryPageName))
			cacheNameParam.addElement("returnUrl");
		if (memberStatus != null && memberStatus.trim().length() > 0)
			cacheNameParam.addElement("memberStatus");
		if (alertType != null && alertType.trim().length() > 0)
			cacheNameParam.addElement("alertType");

		// The sort properties value and state are not among the names passed here.
		return CacheUtil.getCachedObjectName(page, cacheNameParam);
	}// end getCachedSeverityDataName



	/**
	 * Loads the alerts that are open now for the page's target, or for a composite and its members
	 * when memberStatus is "true", into data. It sets the headers and page title, runs the query
	 * from getQueryForStatusView with a null pageType, turns each row into a table entry, sorts
	 * through addSortData, and marks the result okNode, okMembersNode or errNode. thisPageName is
	 * only logged.
	 */
	protected static void getRemainingDataForCurrentSeverity(final RenderingContext context,
			final String namespaceURI, final String name, final String thisPageName, final DictionaryData data)
	{
		final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		final Page page = BajaRenderingContext.getPage(context);
		final ServletContext servletContext = 
			(ServletContext) bajaContext.getService(ServletContext.class, null);
		// Navigation context map of the page. It is copied into every drill-down link and passed
		// to TargetUtil when links for member targets are resolved.
		final Map context1 = ContextUtil.getContext(page);
		final HttpServletRequest request = bajaContext.getServletRequest();
		final ConnectionService connSrv =
			(ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
		// Start and end times feed only the timing debug message after the query.
		long startTime = 0;
		long endTime = 0;
		{
			m_log.debug("In getRemainingDataForCurrentSeverity");
			m_log.debug("thisPageName: " + thisPageName);

		}

		// A failure is kept here instead of being thrown, so the page can still render an error
		// node with the headers already set.
		Exception ex = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;

		final String target = page.getProperty("target");
		final String type = page.getProperty("type");
		final String mName = page.getProperty("metric");
		final String mCol = page.getProperty("metricColumn");
		final String kValue = page.getProperty("keyValue");
		final String pageType = page.getProperty("pageType");
		final String memberStatus = page.getProperty("memberStatus");
		final String alertType = page.getProperty("alertType");
		boolean bMemberStatus = false;

		{
			m_log.debug("target: " + target);
			m_log.debug("type: " + type);

		}

		final ResourceBundle rb =
			NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		// The header is built in steps: the base label, then " - " and the alert-type label for
		// warning or critical, then " : " and the column label when a metric filter applies. For
		// example, warning with metric and column set gives base - warning label : column label.
		String header = rb.getString("STATUS_REPORT");
		// Only the exact strings warning and critical hide the alerts column. Null or any other
		// value keeps the column and the plain header.
		if (alertType != null && (alertType.equals("warning") || alertType.equals("critical")))
		{
			data.put(SHOW_ALERTS_COLUMN_PROPERTY, "false");
			if (alertType.equals("warning"))
			{
				header = header + " - " + rb.getString("WARNING_ALERTS");
			}
			else
			{
				header = header + " - " + rb.getString("CRITICAL_ALERTS");
			}
		}
		else
		{
			data.put(SHOW_ALERTS_COLUMN_PROPERTY, "true");
		}

		// Member mode is chosen only by the exact string "true". In member mode the column label
		// is not appended, even when metric and column are set.
		if (memberStatus != null && memberStatus.equals("true"))
		{
			bMemberStatus = true;
		}
		else if (mName != null && mName.trim().length() > 0 && mCol != null && mCol.trim().length() > 0)
		{
			// Get metric and column labels
			final MetricColumnMetadata col =
				MetricDetailUtil.getMetricColumnMetadata((ServletContext) bajaContext.getService(ServletContext.class, null),
					request, target, type, mName, mCol);
			header += " : " + col.getLabel();
		}
		// Set the title and header for this report
		data.put("statusHeader", header);

		// then put the title into request
		request.setAttribute("title", header);
		// The title is kept in data as well as in the request, so that a later cache hit in
		// getStatusReportData can restore it.
		data.put("title", header);

		final ResourceBundle crb =
			NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

		// The user string comes from the login adapter and goes into the page title together with
		// the header, through MessageFormat and the TITLE_WITH_USER pattern.
		final DataObject userInfo = EMBaseLoginAdapterImpl.getUserInfo(context, namespaceURI, name);
		final String user = (String) userInfo.selectValue(context, "userInfoStr");
		final Object args[] = {
			user, header
		};
		// Set the page title
		data.put("pageTitle", MessageFormat.format(crb.getString("TITLE_WITH_USER"), args));

		// Rows collect here. The list's getMax, getBlockSize and getStart values later decide
		// paging, caching and the table anchor.
		final GenDataObjectList list =
			new GenDataObjectList(true, 10);

		{
			m_log.debug("alertType: " + alertType);
		}

		// Query Db to get db data
		{
			m_log.debug("Begin database access for current violations data ...");

		}
		// count is used only in the row-count debug message.
		int count = 0;
		if (ex == null)
		{
			try
			{
				String query = "";
				startTime = System.currentTimeMillis();

				// The connection comes from the request. The finally block closes it together with
				// the statement and result set, whether the query succeeds or fails.
				conn = connSrv.getConnection(bajaContext.getServletRequest());

				// call the method to populate the query
				query = getQueryForStatusView(null, kValue, mName, mCol, alertType, bMemberStatus);

				// The binds below must follow the order in which getQueryForStatusView writes its
				// placeholders: target or composite name, type, metric, column, then keys.
				stmt = conn.prepareStatement(query);

				// populate query with request data
				int idx = 1;
				// target and type are always bound first, even when they are null, because every
				// template starts with these two placeholders.
				stmt.setString(idx, target);
				idx++;
				stmt.setString(idx, type);
				idx++;
				// Each optional value is bound only when it is non-null, and idx advances only
				// then, so idx always points at the next unfilled placeholder.
				if (mName != null)
				{
					stmt.setString(idx, mName);
					idx++;
				}
				if (mCol != null)
				{
					stmt.setString(idx, mCol);
					idx++;
				}
				if (kValue != null)
				{
					// Key values are separated by semicolons. With zero or one token, the whole
					// kValue string is bound as it is. With more tokens, each token is bound on
					// its own, and only when a metric is given, because only metric templates
					// contain a key clause. For example, "a;b" binds a, then b, into the IN ( ? ,?
					// ) list.
					final StringTokenizer st = new StringTokenizer(kValue, ";");
					if (st.countTokens() <= 1)
					{
						stmt.setString(idx, kValue);
						idx++;
					}
					else if (mName != null)
					{
						// one bind value per key in the IN list
						while (st.hasMoreTokens())
						{
							stmt.setString(idx, st.nextToken());
							idx++;
						}
					}
				}


				m_log.debug("Query: " + query);

				result = stmt.executeQuery();
				final ResultSetMetaData metadata = result.getMetaData();
				final int colcnt = metadata.getColumnCount();
				{
					m_log.debug("Column count : " + colcnt);
				}

				// Columns are found by name, so the order of the select list may change, but every
				// current-status template must keep all of these names.
				final int mnIndex = result.findColumn("metric_name");
				final int mnlIndex = result.findColumn("metric_label");
				final int mcIndex = result.findColumn("metric_column");
				final int mclIndex = result.findColumn("column_label");
				final int cstIndex = result.findColumn("collection_timestamp");
				final int scIndex = result.findColumn("severity_code");
				final int kIndex = result.findColumn("key_value");
				final int sidIndex = result.findColumn("severity_guid");
				final int aIndex = result.findColumn("message");
				int memberTargetIndex = 0;
				int memberTypeIndex = 0;
				int memberTypeDisplayIndex = 0;
				// The three target columns exist only in the member templates, so they are looked
				// up only in member mode; findColumn raises SQLException for a name the result set
				// lacks.
				if (bMemberStatus)
				{
					memberTargetIndex = result.findColumn("target_name");
					memberTypeIndex = result.findColumn("target_type");
					memberTypeDisplayIndex = result.findColumn("type_display_name");
				}

				while (result.next())
				{
					count++;
					final DictionaryData thrData = new DictionaryData();
					// Outside member mode every row belongs to the page's own target, so the
					// page's target and type fill the row, and the raw type also stands in for the
					// display name.
					String memberTarget = target;
					String memberType = type;
					String memberTypeDisplay = type;
					String memberTargetDest = "";
					if (bMemberStatus)
					{
						memberTarget = result.getString(memberTargetIndex);
						memberType = result.getString(memberTypeIndex);
						memberTypeDisplay = result.getString( memberTypeDisplayIndex );

						// Get the destination, null if incompatible
						memberTargetDest = TargetUtil.getTargetDest(servletContext, request, page, memberTarget, memberType, context1);
						// A null destination becomes "", which makes the row skip targetDest below
						// and leaves its target cell without a link.
						if (memberTargetDest == null)
						{
							memberTargetDest = "";
						}
					}
					final String metricName = result.getString(mnIndex);
					String metricNameLabel = result.getString(mnlIndex);
					if (metricNameLabel == null)
						metricNameLabel = metricName;
					final String metricCol = result.getString(mcIndex);
					String metricColLabel = result.getString(mclIndex);
					if (metricColLabel == null)
						metricColLabel = metricCol;

					String key_value = result.getString(kIndex);

					// A row without a collection time gets no timestamp entry; only rows that have
					// one give the open-since comparator a Timestamp to compare.
					Timestamp timeStampDate = result.getTimestamp(cstIndex);
					if (timeStampDate != null)
					{
						// use the timeStampDate for sorting
						thrData.put("timestamp", timeStampDate);
					}

					// The query's severity filter limits codes to 20 and 25 (or to one of them),
					// and the icon path is chosen from that code.
					final int severityCode = result.getInt(scIndex);
					// get the icon destination
					final String severityImage = MetricUtil.getSeverityIconDest(request, severityCode);

					// The fallback text is used when the message column is null or only
					// whitespace.
					String message = rb.getString("MESSAGE_NOT_DEFINED");
					String severityGuid = result.getString(sidIndex);
					if (severityGuid == null)
						severityGuid = "";

					final String statusMessage = result.getString(aIndex);
					if (statusMessage != null && statusMessage.trim().length() > 0)
						message = statusMessage;


					// Each row links to the metric detail page with event doLoad. The link carries
					// the navigation context plus this row's target, type, metric, column and key,
					// and always asks for the byDay view. The initial capacity counts six entries
					// of its own plus the copied context.
					final ArrayMap eventParams = new ArrayMap(1);
					eventParams.put("event", "doLoad");

					final ArrayMap propMap = new ArrayMap(6 + context1.size());
					ContextUtil.setContext(propMap, context1);

					propMap.put("target", memberTarget);
					propMap.put("type", memberType);

					propMap.put("metric", metricName);
					propMap.put("metricColumn", metricCol);
					// keyValue goes into the link only when the row has one; the value is changed
					// to "" only after the link is built, so a row without a key adds no keyValue
					// to its link.
					if (key_value != null)
						propMap.put("keyValue", key_value);
					propMap.put("pageType", "byDay");

					final String messageUrl =
						PageUtil.getDestination(ServletUtil.getServletContextPath(request, Em2goUtil
							.getEm2goPathForLink("monitoring/metricDetail")),
							propMap, eventParams);

					// Do not allow "null"
					if (key_value == null)
						key_value = "";

					thrData.put("targetName", memberTarget);
					thrData.put("typeName", memberTypeDisplay);
					// memberTargetDest is "" outside member mode, so only member rows that have a
					// resolved destination get a target link.
					if (memberTargetDest != null && memberTargetDest.trim().length() > 0)
					{
						// table cell will use the target destination as href
						thrData.put("targetDest", memberTargetDest);
					}

					// Display text only; sorting by open time uses the Timestamp stored under
					// timestamp.
					thrData.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext,
						timeStampDate));

					thrData.put("severity", severityImage);
					// The code is stored as text, for example 25 becomes "25", to suit the
					// NamedStringComparator of the severity column.
					thrData.put(SEVERITY_INT_VAL, severityCode + "");

					thrData.put("comment", message);
					thrData.put("commentDest", messageUrl);

					list.addItem(thrData);
				} // end while
				// Set only after the last row is read, so it stays 0 when the query fails.
				endTime = System.currentTimeMillis();

			} catch (final Exception e)
			{
				// Any failure, whether an SQL error, a findColumn on an absent name or an
				// exception from a helper, is logged and kept in ex. Rows already added stay in
				// the list.
				m_log.error(e.getMessage(), e);
				ex = e;
			} finally
			{
				// Runs on both paths, so the connection is returned even when the query or the row
				// loop throws.
				JDBCUtil.close (conn, stmt, result);
			}

		}// end if ex == null

		{
			m_log.debug("No.of milliseconds for executing query for get current status: " + (endTime - startTime));
		}

		// Called on both paths, so column headers exist even after a failure. A null pageType
		// makes it build the current status columns.
		addSortData(bajaContext, page, data, list, null, alertType, bMemberStatus);

		if (ex != null)
		{
			{
				m_log.debug("Exception occurred for getRemainingDataForCurrentSeverity: " + ex.toString());
			}
			data.put("node", "errNode");
			data.put("errMsg", ex.toString());
			// statusHeader falls back to the plain base label and drops the alert-type and column
			// parts, while title and pageTitle keep the full header.
			data.put("statusHeader", rb.getString("STATUS_REPORT"));
		}
		else
		{
			{
				m_log.debug("\n\t\t\tRows in this result set: " + count + "\n");
			}

			// okMembersNode replaces okNode in member mode. Unlike the history loader, the row
			// list is set here even when it is empty.
			data.put("node", "okNode");
			if (bMemberStatus)
				data.put("node", "okMembersNode");

			// set row data
			data.put("row", list);

			{
				m_log.debug("OBJECT CACHE: in getRemainingDataForCurrentSeverity(), list max = " + list.getMax()
						+ ", blocksize = " + list.getBlockSize() + ", start = " + list.getStart());
			}

			// Paging values and caching apply only when the list holds more than one block. value
			// is 1-based, so start 0 gives "1". For example, a max of 25 with a block size of 10
			// gives blockSize "10", minValue "1", maxValue "25" and value "1".
			if (list.getMax() > list.getBlockSize())
			{
				// enough data to display
				data.put("blockSize", "" + list.getBlockSize());
				data.put("minValue", "1");
				data.put("maxValue", "" + list.getMax());
				data.put("value", "" + (list.getStart() + 1));

				// OBJECT CACHE: set cache
				final CacheManager cacheMgr =
					(CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());

				// This is the same name that getStatusReportData looks up, since both come from
				// the same page. The later puts below and in getStatusReportData still go into
				// this same data object reference.
				final String cacheName = getCachedSeverityDataName(bajaContext, page);

				final HttpSession session = bajaContext.getServletRequest().getSession();
				cacheMgr.setCachedObject(session, cacheName, data);	// Cache if there is multiple block
				{
					m_log.debug("OBJECT CACHE: in getRemainingDataForCurrentSeverity(), set cache" + cacheName + ", "
							+ data);
				}
			}
			else
			{
				{
					m_log.debug("OBJECT CACHE: in getRemainingDataForCurrentSeverity(), condition unsatified, not set cache");
				}
			}
		} // end else // ex == null


		// set tableDestination param.
		String anchor = "";
		// Only a paged table gets the anchor, both as a data entry and as a fragment on the
		// destination URL.
		if (list.getMax() > list.getBlockSize())
		{
			// enough data to display -- add anchor for table_top (as
			// getDestination doesn't)
			anchor = "#table_top";
			data.put("anchor", "table_top");
		}
		// tableDestination rebuilds this page's URL from its current properties, so table
		// navigation returns here with the same filters. The #table_top fragment is appended by
		// hand because getDestination does not add one.
		data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null )) + anchor );

		{
			m_log.debug("End database access for current violations data ...\n");
		}
	} // end getRemainingDataForCurrentSeverity


	/**
	 * Loads alerts for the window chosen by pageType (1, 7 or 31 days in getQueryForStatusView),
	 * including ones still open, into data for the history table. It follows the same steps as the
	 * current loader, but reads start, end and duration columns, caps message length, and sets
	 * rows, paging and caching only when at least one row came back.
	 */
	protected static void getHistoryStatusData(final RenderingContext context, final String namespaceURI,
			final String name, final String thisPageName, final String pageType, final DictionaryData data)
	{
		final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		final Page page = BajaRenderingContext.getPage(context);
		final ServletContext servletContext = 
			(ServletContext) bajaContext.getService(ServletContext.class, null);
		final Map context1 = ContextUtil.getContext(page);
		final HttpServletRequest request = bajaContext.getServletRequest();
		final ConnectionService connSrv =
			(ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
		{
			m_log.debug("In getHistoryStatusData");
		}

		Exception ex = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;

		final String target = page.getProperty("target");
		final String type = page.getProperty("type");
		final String mName = page.getProperty("metric");
		final String mCol = page.getProperty("metricColumn");
		final String kValue = page.getProperty("keyValue");
		final String alertType = page.getProperty("alertType");
		final String memberStatus = page.getProperty("memberStatus");
		boolean bMemberStatus = false;
		final ResourceBundle rb =
			NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		// The header rules match getRemainingDataForCurrentSeverity, starting from the
		// STATUS_HISTORY label.
		String header = rb.getString("STATUS_HISTORY");
		if (alertType != null && (alertType.equals("warning") || alertType.equals("critical")))
		{
			data.put(SHOW_ALERTS_COLUMN_PROPERTY, "false");
			if (alertType.equals("warning"))
			{
				header = header + " - " + rb.getString("WARNING_ALERTS");
			}
			else
			{
				header = header + " - " + rb.getString("CRITICAL_ALERTS");
			}
		}
		else
		{
			data.put(SHOW_ALERTS_COLUMN_PROPERTY, "true");
		}

		// Member mode again needs the exact string "true", and in that mode the column label is
		// not appended.
		if (memberStatus != null && memberStatus.equals("true"))
		{
			bMemberStatus = true;
		}
		else if (mName != null && mName.trim().length() > 0 && mCol != null && mCol.trim().length() > 0)
		{
			// Get metric and column labels
			final MetricColumnMetadata col =
				MetricDetailUtil.getMetricColumnMetadata((ServletContext) bajaContext.getService(ServletContext.class, null),
					request, target, type, mName, mCol);
			header += " : " + col.getLabel();
		}
		// set the header and title for this report
		data.put("statusHeader", header);

		// then put the title into request
		request.setAttribute("title", header);
		data.put("title", header);

		final ResourceBundle crb =
			NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

		final DataObject userInfo = EMBaseLoginAdapterImpl.getUserInfo(context, namespaceURI, name);
		final String user = (String) userInfo.selectValue(context, "userInfoStr");
		final Object args[] = {
			user, header
		};
		// Set the page title
		data.put("pageTitle", MessageFormat.format(crb.getString("TITLE_WITH_USER"), args));

		final GenDataObjectList list =
			new GenDataObjectList(true, 10);

		// Query Db to get db data
		{
			m_log.debug("Begin database access for history violations data ...");
		}
		int count = 0;
		{
			try
			{
				String query = "";

				// The connection, statement and result set are closed together in the finally
				// block below.
				conn = connSrv.getConnection(bajaContext.getServletRequest());

				// call the method to populate the query
				query = getQueryForStatusView(pageType, kValue, mName, mCol, alertType, bMemberStatus);

				// The binding order is the same as in the current loader. The day count is written
				// into the SQL as a literal, not as a placeholder, so it takes no bind index.
				stmt = conn.prepareStatement(query);

				// populate query with request data
				int idx = 1;
				stmt.setString(idx, target);
				idx++;
				stmt.setString(idx, type);
				idx++;
				if (mName != null)
				{
					stmt.setString(idx, mName);
					idx++;
				}
				if (mCol != null)
				{
					stmt.setString(idx, mCol);
					idx++;
				}
				if (kValue != null)
				{
					// Same key rule as the current loader: one bind for zero or one token,
					// otherwise one bind per token when a metric is given, matching the IN list
					// that getQueryForStatusView writes.
					final StringTokenizer st = new StringTokenizer(kValue, ";");
					if (st.countTokens() <= 1)
					{
						stmt.setString(idx, kValue);
						idx++;
					}
					else if (mName != null)
					{
						// one bind value per key in the IN list
						while (st.hasMoreTokens())
						{
							stmt.setString(idx, st.nextToken());
							idx++;
						}
					}
				}

				m_log.debug("Query: " + query);

				result = stmt.executeQuery();
				final ResultSetMetaData metadata = result.getMetaData();
				final int colcnt = metadata.getColumnCount();
				{
					m_log.debug("Column count : " + colcnt);
				}

				// These names, including the three aliases start_timestamp_date,
				// end_timestamp_date and sev_duration_min, must exist in every history template.
				final int mnIndex = result.findColumn("metric_name");
				final int mnlIndex = result.findColumn("metric_label");
				final int mcIndex = result.findColumn("metric_column");
				final int mclIndex = result.findColumn("column_label");
				final int stdIndex = result.findColumn("start_timestamp_date");
				final int etdIndex = result.findColumn("end_timestamp_date");
				final int sdIndex = result.findColumn("sev_duration_min");
				final int scIndex = result.findColumn("severity_code");
				final int kIndex = result.findColumn("key_value");
				final int sidIndex = result.findColumn("severity_guid");
				final int aIndex = result.findColumn("message");
				int memberTargetIndex = 0;
				int memberTypeIndex = 0;
				int memberTypeDisplayIndex = 0;
				// Target columns are present only in the member history templates, so they are
				// looked up only in member mode.
				if (bMemberStatus)
				{
					memberTargetIndex = result.findColumn("target_name");
					memberTypeIndex = result.findColumn("target_type");
					memberTypeDisplayIndex = result.findColumn("type_display_name");
				}

				while (result.next())
				{
					count++;
					final DictionaryData thrData = new DictionaryData();

					String memberTarget = target;
					String memberType = type;
					String memberTypeDisplay = type;
					String memberTargetDest = "";
					if (bMemberStatus)
					{
						memberTarget = result.getString(memberTargetIndex);
						memberType = result.getString(memberTypeIndex);
						memberTypeDisplay = result.getString( memberTypeDisplayIndex );

						// Get the destination, null if incompatible
						memberTargetDest = TargetUtil.getTargetDest(servletContext, request, page, memberTarget, memberType, context1);
						if (memberTargetDest == null)
						{
							memberTargetDest = "";
						}
					}

					final String metricName = result.getString(mnIndex);
					String metricNameLabel = result.getString(mnlIndex);
					if (metricNameLabel == null)
						metricNameLabel = metricName;
					final String metricCol = result.getString(mcIndex);
					String metricColLabel = result.getString(mclIndex);
					if (metricColLabel == null)
						metricColLabel = metricCol;

					// The start time is stored as a Timestamp for the start column's sorting; a
					// null start stores nothing under this key.
					Timestamp timeStampDate = result.getTimestamp(stdIndex);
					if (timeStampDate != null)
					{
						// use the timeStampDate for sorting
						thrData.put(START_TIMESTAMP_DATE_KEY, timeStampDate);
					}
					// get end time
					// if end time is in the future (then there will be no
					// date returned from DB)
					timeStampDate = result.getTimestamp(etdIndex);
					// The query gives a null end_timestamp_date when severity_duration is null,
					// that is while the alert is open. The sort key then becomes the current
					// milliseconds times 1.1, a time well past now, so open alerts sort after any
					// closed end time in the past. For example, t = 1000 gives 1100. The displayed
					// end text below stays blank.
					if (timeStampDate == null)
					{
						final long t = System.currentTimeMillis();
						timeStampDate = new Timestamp((t * 11) / 10);
						{
							m_log.debug("End time stamp is empty, so defaulting to: "
									+ timeStampDate.toString());

						}
					}

					thrData.put(END_TIMESTAMP_DATE_KEY, timeStampDate);

					// sev_duration_min is severity_duration times 60, rounded to two decimals, so
					// 1.5 gives "90". A null means the alert is open; it is shown as the
					// CURRENTLY_OPEN label and sorts as -1, below any duration of zero or more.
					String severityDuration = result.getString(sdIndex);
					if (severityDuration == null)
					{
						severityDuration = "";
						// use severityDuration as int for sorting
						thrData.put("sevDurationInt", new Integer(-1));
					}
					else
					{
						// use severityDuration as int for sorting
						final String temp = severityDuration;
						// The raw string is kept in temp because severityDuration is replaced by
						// the formatted text, and the sort integer is taken from the raw value.
						// For example, "90.75" shows as 90.75 in an English locale and sorts as
						// 90.
						severityDuration = getFormattedDuration(severityDuration);
						final int intVal = getFormattedDurationIntValue(temp);
						thrData.put("sevDurationInt", new Integer(intVal));
					}

					// Reached only with the empty string from the null case above, since a
					// formatted number is never blank.
					if (severityDuration.trim().length() == 0)
					{
						severityDuration = rb.getString("CURRENTLY_OPEN");
					}

					final int severityCode = result.getInt(scIndex);
					final String severityImage = MetricUtil.getSeverityIconDest(request, severityCode);

					String severityGuid = result.getString(sidIndex);
					if (severityGuid == null)
						severityGuid = "";

					// A null key becomes "" here, before the link is built, so every history link
					// carries a keyValue entry, possibly empty.
					String key_value = result.getString(kIndex);
					if (key_value == null)
						key_value = "";

					String message = rb.getString("MESSAGE_NOT_DEFINED");
					final String severityMsg = result.getString(aIndex);
					if (severityMsg != null && severityMsg.trim().length() > 0)
					{
						message = severityMsg;
					}
					// truncate msg to reasonable length
						final int trunc_length = 90 * (bMemberStatus ? 3 : 6);
						// The cap is 270 characters in member mode (90 × 3) and 540 otherwise (90
						// × 6). The check uses the trimmed length but cuts the untrimmed text, so
						// a 600-character message keeps its first 540 characters plus "...", and a
						// message that is short once trimmed is left whole.
						if (message.trim().length() > trunc_length) 
						{
							message = message.substring(0, trunc_length) + "...";
						}


					// This is the same metric detail link as in the current loader, except that it
					// passes on this page's pageType instead of byDay.
					final ArrayMap eventParams = new ArrayMap(1);
					eventParams.put("event", "doLoad");

					final ArrayMap propMap = new ArrayMap(6 + context1.size());
					ContextUtil.setContext(propMap, context1);
					propMap.put("target", memberTarget);
					propMap.put("type", memberType);
					propMap.put("metric", metricName);
					propMap.put("metricColumn", metricCol);
					if (key_value != null)
						propMap.put("keyValue", key_value);
					propMap.put("pageType", pageType);

					final String messageUrl =
						PageUtil.getDestination(ServletUtil.getServletContextPath(request, Em2goUtil
							.getEm2goPathForLink("monitoring/metricDetail")),
							propMap, eventParams);

					thrData.put("targetName", memberTarget);
					thrData.put("typeName", memberTypeDisplay);
					if (memberTargetDest != null && memberTargetDest.trim().length() > 0)
					{
						// table cell will use the target destination as href
						thrData.put("targetDest", memberTargetDest);
					}

					// Start and end are read again for display. A null end, meaning the alert is
					// still open, shows as an empty string instead of the defaulted sort time.
					final Timestamp startDate = result.getTimestamp(stdIndex);
					final Timestamp endDate = result.getTimestamp(etdIndex);
					thrData.put("startTimeStamp", NLSUtil.getFormattedDate(bajaContext,
						startDate));
					if (endDate == null)
					{
						thrData.put("endTimeStamp", "");
					}
					else
					{
						thrData.put("endTimeStamp", NLSUtil.getFormattedDate(bajaContext,
							endDate));
					}

					thrData.put(SEVERITY_DURATION_KEY, severityDuration);
					thrData.put("severity", severityImage);
					thrData.put(SEVERITY_INT_VAL, severityCode + "");
					thrData.put("comment", message);
					thrData.put("commentDest", messageUrl);

					list.addItem(thrData);
				} // end while

			} catch (final Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
			} finally
			{
				JDBCUtil.close (conn, stmt, result);
			}
		}

		// Called even after a failure. The history columns are set only for byDay, byWeek and
		// byMonth; any other pageType leaves the list without columns.
		addSortData(bajaContext, page, data, list, pageType, alertType, bMemberStatus);

		// Unlike the current loader, statusHeader keeps the full header on this error path.
		if (ex != null)
		{
			{
				m_log.debug("Exception occurred for getHistoryStatusData: " + ex.toString());
			}
			data.put("node", "errNode");
			data.put("errMsg", ex.toString());

		}
		else
		{
			// Set data objects
			data.put("node", "okNode");
			{
				m_log.debug("\n\t\t\tRows in this result set: " + count + "\n");
			}
			// With no rows the node stays okNode, and no row list, paging values or cache entry
			// are set, even in member mode.
			if (count != 0)
			{
				if (bMemberStatus)
					data.put("node", "okMembersNode");

				// set row data
				data.put("row", list);

				{
					m_log.debug("OBJECT CACHE: in getHistoryStatusData(), list max = " + list.getMax()
							+ ", blocksize = " + list.getBlockSize() + ", start = " + list.getStart());
				}

				// Same paging rule as the current loader: more than one block gives 1-based paging
				// values and a cache entry.
				if (list.getMax() > list.getBlockSize())
				{
					// enough data to display
					data.put("blockSize", "" + list.getBlockSize());
					data.put("minValue", "1");
					data.put("maxValue", "" + list.getMax());
					data.put("value", "" + (list.getStart() + 1));
					// OBJECT CACHE: set cache
					final CacheManager cacheMgr =
						(CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());

					// The name matches the lookup in getStatusReportData, and data is stored here
					// before tableDestination and the anchor are added to the same object.
					final String cacheName = getCachedSeverityDataName(bajaContext, page);

					final HttpSession session = bajaContext.getServletRequest().getSession();
					cacheMgr.setCachedObject(session, cacheName, data);	// Cache multiple block
					{
						m_log.debug("OBJECT CACHE: in getHistoryStatusData(), " + "set cache" + cacheName + ", "
								+ data);
					}
				}
				else
				{
					{
						m_log.debug("OBJECT CACHE: in getHistoryStatusData(), condition unsatified, not set cache");
					}
				}
			} // end if count != 0


		} // end else // ex == null


		// set tableDestination param.
		String anchor = "";
		// The anchor and tableDestination follow the same rules as in the current loader.
		if (list.getMax() > list.getBlockSize())
		{
			// enough data to display -- add anchor
			anchor = "#table_top";
			data.put("anchor", "table_top");
		}

		data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null )) + anchor );

		{
			m_log.debug("End database access for history violations data ...\n");
		}
	} // end getHistoryStatusData


	/**
	 * Returns the SQL from one of twenty templates, chosen by three things: pageType null (open
	 * alerts from mgmt_current_severity) or not (history from mgmt_severity), member mode or
	 * single target, and which of metric, column and key are given. MessageFormat fills {0} with
	 * the severity filter, plus {1} with the key clause for current, or {1} with the day count and
	 * {2} with the key clause for history.
	 */
	protected static String getQueryForStatusView(final String pageType, final String kValue, final String mName,
			final String mCol, final String alertType, final boolean bMemberStatus)
	{

		String query = "";
		// Severity filter text placed at {0}: both codes by default, = 20 for warning and = 25 for
		// critical. Any other non-null alertType keeps both codes.
		String alertTypeClause = " IN (20, 25 ) ";
		if (alertType != null)
		{
			if (alertType.equals("warning"))
			{
				alertTypeClause = " = 20";
			}
			else if (alertType.equals("critical"))
			{
				alertTypeClause = " = 25";
			}

		}

		boolean hasKeyValue = false;
		String keyClause = "";
		// Only ? marks go into the SQL; the caller binds the key values, one per token. Zero or
		// one token gives " = ? ", and "a;b;c" builds " IN ( ? ,? ,? )". The loaders count their
		// binds with the same StringTokenizer rule, which keeps the two sides equal. Any non-null
		// kValue sets hasKeyValue, even an empty one.
		if (kValue != null)
		{
			hasKeyValue = true;
			final StringTokenizer st = new StringTokenizer(kValue, ";");
			if (st.countTokens() <= 1)
			{
				keyClause = " = ? ";
			}
			else
			{
				// one bind placeholder per key value
				final StringBuffer sb = new StringBuffer();
				sb.append(" IN ( ");
				int i = 0;
				while (st.hasMoreTokens())
				{
					if (i > 0)
						sb.append(",");
					// The token itself is not needed; nextToken only moves the loop forward.
					st.nextToken();
					sb.append("? ");
					i++;
				}
				sb.append(")");
				keyClause = sb.toString();
			}
		}

		if (pageType == null)
		{
			// Member templates start from a distinct set of targets linked to the composite named
			// by the first two placeholders, either as members or as the composite itself, so the
			// composite's own alerts are listed too.
			if (bMemberStatus)
			{
				// Without a metric, no filter beyond the target is applied; metricColumn and
				// keyValue are ignored even when they are set.
				if (mName == null)
				{
					// Each template matches a metric definition to its target by type_meta_ver and
					// by each category property, where a definition value of one space matches any
					// target. The '' '' in the text becomes ' ' only after MessageFormat runs,
					// since MessageFormat turns a doubled quote into a single one.
					query = " "
							+ " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
							+ "        met.metric_name, met.metric_column,"
							+ "        s.collection_timestamp, s.severity_code, s.key_value,"
							+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
							+ "       met.metric_label, met.column_label"
							+ "   from ( SELECT DISTINCT t.target_name, t.target_type,"
							+ "                 t.type_display_name, t.target_guid,"
							+ "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
							+ "                 t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+ "            FROM mgmt_targets t, mgmt_target_memberships m"
							+ "           WHERE m.composite_target_name = ? and"
							+ "                 m.composite_target_type = ? and"
							+ "                 (m.member_target_guid = t.target_guid or"
							+ "                  m.composite_target_guid = t.target_guid) ) tgt,"
							+ "        mgmt_current_severity s, mgmt_metrics met" + "  where tgt.target_guid = s.target_guid and"
							+ "        s.severity_code {0} and" + "        met.metric_guid = s.metric_guid"
							+ "    AND met.type_meta_ver = tgt.type_meta_ver"
							+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+ " order by collection_timestamp desc";
				}
				else if (mCol == null && kValue == null)
				{
					// Metric filter only; the placeholders are composite name, composite type,
					// then metric.
					query = " " + " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
							+ "        met.metric_name, met.metric_column,"
							+ "        s.collection_timestamp, s.severity_code, s.key_value,"
							+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
							+ "       met.metric_label, met.column_label"
							+ "   from ( SELECT DISTINCT t.target_name, t.target_type,"
							+ "                 t.type_display_name, t.target_guid,"
							+ "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
							+ "                 t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+ "            FROM mgmt_targets t, mgmt_target_memberships m"
							+ "           WHERE m.composite_target_name = ? and"
							+ "                 m.composite_target_type = ? and"
							+ "                 (m.member_target_guid = t.target_guid or"
							+ "                  m.composite_target_guid = t.target_guid) ) tgt,"
							+ "        mgmt_current_severity s, mgmt_metrics met" + "  where tgt.target_guid = s.target_guid and"
							+ "        s.severity_code {0} and" + "        met.metric_guid = s.metric_guid and"
							+ "        met.metric_name = ?"
							+ "    AND met.type_meta_ver = tgt.type_meta_ver"
							+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+ " order by collection_timestamp desc";

				} else if (mCol == null && kValue != null)
				{
					// Metric and key without a column; the placeholders are name, type, metric,
					// then one ? per key at {1}.
					query = " " + " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
							+ "        met.metric_name, met.metric_column,"
							+ "        s.collection_timestamp, s.severity_code, s.key_value,"
							+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
							+ "       met.metric_label, met.column_label"
							+ "   from ( SELECT DISTINCT t.target_name, t.target_type,"
							+ "                 t.type_display_name, t.target_guid,"
							+ "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
							+ "                 t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+ "            FROM mgmt_targets t, mgmt_target_memberships m"
							+ "           WHERE m.composite_target_name = ? and"
							+ "                 m.composite_target_type = ? and"
							+ "                 (m.member_target_guid = t.target_guid or"
							+ "                  m.composite_target_guid = t.target_guid) ) tgt,"
							+ "        mgmt_current_severity s, mgmt_metrics met" + "  where tgt.target_guid = s.target_guid and"
							+ "        s.severity_code {0} and" + "        met.metric_guid = s.metric_guid and"
							+ "        met.metric_name = ? " + " and"
							+ "        s.key_value {1}"
							+ "     AND met.type_meta_ver = tgt.type_meta_ver"
							+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+ " order by collection_timestamp desc";

				} else if (mCol != null && kValue == null)
				{
					// Metric and column without a key; the placeholders are name, type, metric,
					// then column.
					query = " " + " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
							+ "        met.metric_name, met.metric_column,"
							+ "        s.collection_timestamp, s.severity_code, s.key_value,"
							+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
							+ "       met.metric_label, met.column_label"
							+ "   from ( SELECT DISTINCT t.target_name, t.target_type,"
							+ "                 t.type_display_name, t.target_guid,"
							+ "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
							+ "                 t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+ "            FROM mgmt_targets t, mgmt_target_memberships m"
							+ "           WHERE m.composite_target_name = ? and"
							+ "                 m.composite_target_type = ? and"
							+ "                 (m.member_target_guid = t.target_guid or"
							+ "                  m.composite_target_guid = t.target_guid) ) tgt,"
							+ "        mgmt_current_severity s, mgmt_metrics met" + "  where tgt.target_guid = s.target_guid and"
							+ "        s.severity_code {0} and" + "        met.metric_guid = s.metric_guid and"
							+ "        met.metric_name = ? " + " and"
							+ "        met.metric_column = ?"
							+ "    AND met.type_meta_ver = tgt.type_meta_ver"
							+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+ " order by collection_timestamp desc";

				} else
				{
					// All filters; the placeholders are name, type, metric, column, then one ? per
					// key.
					query = " " + " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
							+ "        met.metric_name, met.metric_column,"
							+ "        s.collection_timestamp, s.severity_code, s.key_value,"
							+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
							+ "       met.metric_label, met.column_label"
							+ "   from ( SELECT DISTINCT t.target_name, t.target_type,"
							+ "                 t.type_display_name, t.target_guid,"
							+ "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
							+ "                 t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+ "            FROM mgmt_targets t, mgmt_target_memberships m"
							+ "           WHERE m.composite_target_name = ? and"
							+ "                 m.composite_target_type = ? and"
							+ "                 (m.member_target_guid = t.target_guid or"
							+ "                  m.composite_target_guid = t.target_guid) ) tgt,"
							+ "        mgmt_current_severity s, mgmt_metrics met" + "  where tgt.target_guid = s.target_guid and"
							+ "        s.severity_code {0} and" + "        met.metric_guid = s.metric_guid and"
							+ "        met.metric_name = ? " + " and"
							+ "        met.metric_column = ? " + " and"
							+ "        s.key_value {1}"
							+ "     AND met.type_meta_ver = tgt.type_meta_ver"
							+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+ " order by collection_timestamp desc";
				}
			}
			else
			{
				// Single-target templates filter mgmt_targets by name and type directly and use
				// select distinct. They return no target columns, which is why the loaders look
				// those up only in member mode.
				if (mName == null)
				{
					query =
						" " + " select distinct met.metric_name, met.metric_column,"
						+ "        s.collection_timestamp, s.severity_code, s.key_value,"
						+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
						+ "       met.metric_label, met.column_label"
						+ "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s"
						+ "  where tgt.target_name= ? and tgt.target_type= ? and"
						+ "        tgt.target_guid = s.target_guid and" + "        s.severity_code {0} and"
						+ "        met.metric_guid = s.metric_guid"
						+ "    AND met.type_meta_ver = tgt.type_meta_ver"
						+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
						+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
						+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
						+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
						+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
						+ " order by collection_timestamp desc";
				} else if (mCol == null && kValue == null)
				{
					query =
						" " + " select distinct met.metric_name, met.metric_column,"
						+ "        s.collection_timestamp, s.severity_code, s.key_value,"
						+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
						+ "       met.metric_label, met.column_label"
						+ "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s"
						+ "  where tgt.target_name= ? and tgt.target_type= ? and"
						+ "        tgt.target_guid = s.target_guid and" + "        s.severity_code {0} and"
						+ "        met.metric_guid = s.metric_guid and" + "        met.metric_name = ?"
						+ "    AND met.type_meta_ver = tgt.type_meta_ver"
						+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
						+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
						+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
						+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
						+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
						+ " order by collection_timestamp desc";

				} else if (mCol == null && kValue != null)
				{
					query =
						" " + " select distinct met.metric_name, met.metric_column,"
						+ "        s.collection_timestamp, s.severity_code, s.key_value,"
						+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
						+ "       met.metric_label, met.column_label"
						+ "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s"
						+ "  where tgt.target_name= ? and tgt.target_type= ? and"
						+ "        tgt.target_guid = s.target_guid and" + "        s.severity_code {0} and"
						+ "        met.metric_guid = s.metric_guid and" + "        met.metric_name = ? "
						+ " and" + "        s.key_value {1}"
						+ "    AND met.type_meta_ver = tgt.type_meta_ver"
						+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
						+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
						+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
						+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
						+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
						+ " order by collection_timestamp desc";

				} else if (mCol != null && kValue == null)
				{
					query =
						" " + " select distinct met.metric_name, met.metric_column,"
						+ "        s.collection_timestamp, s.severity_code, s.key_value,"
						+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
						+ "       met.metric_label, met.column_label"
						+ "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s"
						+ "  where tgt.target_name= ? and tgt.target_type= ? and"
						+ "        tgt.target_guid = s.target_guid and" + "        s.severity_code {0} and"
						+ "        met.metric_guid = s.metric_guid and" + "        met.metric_name = ? "
						+ " and" + "        met.metric_column = ?"
						+ "    AND met.type_meta_ver = tgt.type_meta_ver"
						+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
						+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
						+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
						+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
						+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
						+ " order by collection_timestamp desc";

				} else
				{
					query =
						" " + " select distinct met.metric_name, met.metric_column,"
						+ "        s.collection_timestamp, s.severity_code, s.key_value,"
						+ "        s.severity_guid, s.message, s.message_nlsid, s.message_params,"
						+ "       met.metric_label, met.column_label"
						+ "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s"
						+ "  where tgt.target_name= ? and tgt.target_type= ? and"
						+ "        tgt.target_guid = s.target_guid and" + "        s.severity_code {0} and"
						+ "        met.metric_guid = s.metric_guid and" + "        met.metric_name = ? "
						+ " and" + "        met.metric_column = ? " + " and"
						+ "        s.key_value {1}"
						+ "    AND met.type_meta_ver = tgt.type_meta_ver"
						+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
						+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
						+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
						+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
						+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
						+ " order by collection_timestamp desc";
				}
			}
			// Formatting must run for every template, even one without a key, so that the doubled
			// quotes collapse. MessageFormat ignores extra arguments, such as a key clause when
			// kValue is set but metric is not.
			if (hasKeyValue)
				query = MessageFormat.format(query, new Object[] {
					alertTypeClause, keyClause
				});
			else
				query = MessageFormat.format(query, new Object[] {
					alertTypeClause
				});

		}
		else
		// history page
		{
			// Day count for the window: byDay gives 1, byWeek 7, and any other value, byMonth
			// included, 31. It is written into the SQL as text at {1}.
			String pageIntVal = "1";
			if (pageType.equals("byDay"))
			{
				pageIntVal = "1";
			}
			else
			{
				if (pageType.equals("byWeek"))
				{
					pageIntVal = "7";
				}
				else
				{
					pageIntVal = "31";
				}
			}
			// History rows come from mgmt_severity. The end time adds severity_duration/24 days to
			// the start, and sev_duration_min multiplies by 60, which fits a duration in hours. A
			// row qualifies if its start or its end falls in the last N days, or if it started
			// before the window and still has no duration.
			if (bMemberStatus)
			{
			   // Member history without a metric; metricColumn and keyValue are ignored, and the
			   // binds are the composite name and type only.
			   if (mName == null)
			   {	// group members, no metric filter
					query = " "
							+  " select tgt.target_name, tgt.target_type, tgt.type_display_name," 
							+  "        met.metric_name, met.metric_column," 
							+  "        round(s.severity_duration*60, 2) AS sev_duration_min," 
							+  "       s.collection_timestamp AS start_timestamp_date," 
							+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
							+  "        s.severity_code, s.key_value, s.severity_guid," 
							+  "        s.message, s.message_nlsid, s.message_params,"
							+  "        met.metric_label, met.column_label" 
							+  "   from (select distinct t.target_guid, t.target_name," 
							+  "                t.target_type, t.type_display_name," 
							+  "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," 
							+  "                t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+  "           from mgmt_targets t, mgmt_target_memberships m" 
							+  "          where m.composite_target_name= ?" 
							+  "            and m.composite_target_type= ?" 
							+  "            and (m.member_target_guid = t.target_guid"
							+  "             or m.composite_target_guid = t.target_guid)) tgt,"
							+  "        mgmt_metrics met, mgmt_severity s" 
							+  "  where tgt.target_guid = s.target_guid"
							+  "    and s.severity_code {0}" 
							+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)"
							+  "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)"
							+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
							+  "    and met.metric_guid = s.metric_guid"
							+  "    AND met.type_meta_ver = tgt.type_meta_ver"
							+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+  "  order by start_timestamp_date desc";
					} else if (mCol == null && kValue == null) { // group members, metric
					// Member history with a metric filter; the metric is bound third, after the
					// composite name and type.
					query = " "
							+  " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
							+  "        met.metric_name, met.metric_column,"
							+  "        round(s.severity_duration*60, 2) AS sev_duration_min,"
							+  "       s.collection_timestamp AS start_timestamp_date,"
							+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,"
							+  "        s.severity_code, s.key_value, s.severity_guid,"
							+  "        s.message, s.message_nlsid, s.message_params,"
							+  "        met.metric_label, met.column_label"
							+  "   from (select distinct t.target_guid, t.target_name,"
							+  "                t.target_type, t.type_display_name,"
							+  "                t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
							+  "                t.category_prop_3, t.category_prop_4, t.category_prop_5"
							+  "           from mgmt_targets t, mgmt_target_memberships m"
							+  "          where m.composite_target_name= ?"
							+  "            and m.composite_target_type= ?"
							+  "            and (m.member_target_guid = t.target_guid"
							+  "             or m.composite_target_guid = t.target_guid)) tgt,"
							+  "        mgmt_metrics met, mgmt_severity s" 
							+  "  where tgt.target_guid = s.target_guid"
							+  "    and s.severity_code {0}" 
							+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)"
							+  "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)"
							+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))"
							+  "    and met.metric_guid = s.metric_guid"
							+  "    and met.metric_name = ?" 
							+  "    AND met.type_meta_ver = tgt.type_meta_ver"
							+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
							+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
							+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
							+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
							+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
							+  "  order by start_timestamp_date desc";
						} else if (mCol == null && kValue != null) { // group members, metric, key (key may be composite)
						// The key filter is at {2} here, because {1} holds the day count in
						// history templates.
						query = " "
								+  " select tgt.target_name, tgt.target_type, tgt.type_display_name," 
								+  "        met.metric_name, met.metric_column,"
								+  "        round(s.severity_duration*60, 2) AS sev_duration_min,"
								+  "       s.collection_timestamp AS start_timestamp_date,"
								+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,"
								+  "        s.severity_code, s.key_value, s.severity_guid,"
								+  "        s.message, s.message_nlsid, s.message_params,"
								+  "        met.metric_label, met.column_label"
								+  "   from (select distinct t.target_guid, t.target_name,"
								+  "                t.target_type, t.type_display_name,"
								+  "                t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
								+  "                t.category_prop_3, t.category_prop_4, t.category_prop_5"
								+  "           from mgmt_targets t, mgmt_target_memberships m"
								+  "          where m.composite_target_name= ?"
								+  "            and m.composite_target_type= ?"
								+  "            and (m.member_target_guid = t.target_guid"
								+  "             or m.composite_target_guid = t.target_guid)) tgt,"
								+  "        mgmt_metrics met, mgmt_severity s" 
								+  "  where tgt.target_guid = s.target_guid"
								+  "    and s.severity_code {0}"
								+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)"
								+  "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" 
								+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))"
								+  "    and met.metric_guid = s.metric_guid" 
								+  "    and met.metric_name = ?" 
								+  "    and s.key_value {2}" 
								+  "    AND met.type_meta_ver = tgt.type_meta_ver"
								+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
								+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
								+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
								+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
								+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
								+  "  order by start_timestamp_date desc";
							} else if (mCol != null && kValue == null) { // group members, metric, column
							// Member history with metric and column; both are bound after the
							// composite name and type.
							query = " "
									+  " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
									+  "        met.metric_name, met.metric_column,"
									+  "        round(s.severity_duration*60, 2) AS sev_duration_min,"
									+  "       s.collection_timestamp AS start_timestamp_date,"
									+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,"
									+  "        s.severity_code, s.key_value, s.severity_guid,"
									+  "        s.message, s.message_nlsid, s.message_params,"
									+  "        met.metric_label, met.column_label"
									+  "   from (select distinct t.target_guid, t.target_name,"
									+  "                t.target_type, t.type_display_name,"
									+  "                t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
									+  "                t.category_prop_3, t.category_prop_4, t.category_prop_5"
									+  "           from mgmt_targets t, mgmt_target_memberships m"
									+  "          where m.composite_target_name= ?"
									+  "            and m.composite_target_type= ?"
									+  "            and (m.member_target_guid = t.target_guid"
									+  "             or m.composite_target_guid = t.target_guid)) tgt,"
			+  "        mgmt_metrics met, mgmt_severity s" 
			+  "  where tgt.target_guid = s.target_guid"
			+  "    and s.severity_code {0}" 
			+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)"
			+  "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)"
			+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
			+  "    and met.metric_guid = s.metric_guid" 
			+  "    and met.metric_name = ?"
			+  "    and met.metric_column = ?" 
			+  "    AND met.type_meta_ver = tgt.type_meta_ver"
			+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
			+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
			+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
			+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
			+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
			+  "  order by start_timestamp_date desc";
			} else {		// group members, metric, column, key
				// Member history with every filter; the binds are name, type, metric, column, then
				// one per key.
				query = " "
						+  " select tgt.target_name, tgt.target_type, tgt.type_display_name,"
						+  "        met.metric_name, met.metric_column,"
						+  "        round(s.severity_duration*60, 2) AS sev_duration_min,"
						+  "       s.collection_timestamp AS start_timestamp_date," 
						+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
						+  "        s.severity_code, s.key_value, s.severity_guid," 
						+  "        s.message, s.message_nlsid, s.message_params," 
						+  "        met.metric_label, met.column_label" 
						+  "   from (select distinct t.target_guid, t.target_name,"
						+  "                t.target_type, t.type_display_name," 
						+  "                t.type_meta_ver, t.category_prop_1, t.category_prop_2,"
						+  "                t.category_prop_3, t.category_prop_4, t.category_prop_5"
						+  "           from mgmt_targets t, mgmt_target_memberships m"
						+  "          where m.composite_target_name= ?" 
						+  "            and m.composite_target_type= ?" 
						+  "            and (m.member_target_guid = t.target_guid"
						+  "             or m.composite_target_guid = t.target_guid)) tgt,"
						+  "        mgmt_metrics met, mgmt_severity s" 
						+  "  where tgt.target_guid = s.target_guid"
						+  "    and s.severity_code {0}" 
						+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)"
						+  "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)"
						+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
						+  "    and met.metric_guid = s.metric_guid" 
						+  "    and met.metric_name = ?"
						+  "    and met.metric_column = ?" 
						+  "    and s.key_value {2}"
						+  "    AND met.type_meta_ver = tgt.type_meta_ver" 
						+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" 
						+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" 
						+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" 
						+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" 
						+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" 
						+  "  order by start_timestamp_date desc";
	
					}
			}
			else
			// single target
			{
			   // Single-target history templates have the same window and category rules, but
			   // filter mgmt_targets by name and type directly and return no target columns.
			   if (mName == null)
			   {	// single target, no metric filter
					query = " "
					+  " select distinct met.metric_name, met.metric_column," 
					+  "        round(s.severity_duration*60, 2) AS sev_duration_min," 
					+  "       s.collection_timestamp AS start_timestamp_date," 
					+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
					+  "        s.severity_code, s.key_value, s.severity_guid," 
					+  "        s.message, s.message_nlsid, s.message_params," 
					+  "        met.metric_label, met.column_label" 
					+  "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" 
					+  "  where tgt.target_name= ? and tgt.target_type= ?" 
					+  "    and tgt.target_guid = s.target_guid" 
					+  "    and s.severity_code {0}" 
					+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" 
					+  "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" 
					+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
					+  "    and met.metric_guid = s.metric_guid" 
					+  "    AND met.type_meta_ver = tgt.type_meta_ver" 
					+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" 
					+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" 
					+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" 
					+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" 
					+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" 
					+  "  order by start_timestamp_date desc";
			   }
			   else if (mCol == null && kValue == null)
			   {	// single target, metric
					query = " "
					+  " select distinct met.metric_name, met.metric_column," 
					+  "        round(s.severity_duration*60, 2) AS sev_duration_min," 
					+  "       s.collection_timestamp AS start_timestamp_date," 
					+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
					+  "        s.severity_code, s.key_value, s.severity_guid," 
					+  "        s.message, s.message_nlsid, s.message_params," 
					+  "        met.metric_label, met.column_label" 
					+  "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" 
					+  "  where tgt.target_name= ? and tgt.target_type= ?" 
					+  "    and tgt.target_guid = s.target_guid" 
					+  "    and s.severity_code {0}" 
					+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" 
					+  "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" 
					+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
					+  "    and met.metric_guid = s.metric_guid" 
					+  "    and met.metric_name = ?"				
					+  "    AND met.type_meta_ver = tgt.type_meta_ver" 
					+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" 
					+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" 
					+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" 
					+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" 
					+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" 
					+  "  order by start_timestamp_date desc";
					}
					else if (mCol == null && kValue != null)
					{	// single target, metric, key
				   // Single target with metric and key; the key clause again sits at {2}.
				   query = " "
					+  " select distinct met.metric_name, met.metric_column," 
					+  "        round(s.severity_duration*60, 2) AS sev_duration_min," 
					+  "       s.collection_timestamp AS start_timestamp_date," 
					+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
					+  "        s.severity_code, s.key_value, s.severity_guid," 
					+  "        s.message, s.message_nlsid, s.message_params," 
					+  "        met.metric_label, met.column_label" 
					+  "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" 
					+  "  where tgt.target_name= ? and tgt.target_type= ?" 
					+  "    and tgt.target_guid = s.target_guid" 
					+  "    and s.severity_code {0}" 
					+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" 
					+  "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" 
					+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
					+  "    and met.metric_guid = s.metric_guid" 
					+  "    and met.metric_name = ?" 
					+  "    and s.key_value {2}" 
					+  "     AND met.type_meta_ver = tgt.type_meta_ver" 
					+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" 
					+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" 
					+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" 
					+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" 
					+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" 
					+  "  order by start_timestamp_date desc";
					
					} else if (mCol != null && kValue == null) { // single target, metric, column
					query = " "
							+  " select distinct met.metric_name, met.metric_column," 
							+  "        round(s.severity_duration*60, 2) AS sev_duration_min," 
							+  "       s.collection_timestamp AS start_timestamp_date," 
							+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
							+  "        s.severity_code, s.key_value, s.severity_guid," 
							+  "        s.message, s.message_nlsid, s.message_params," 
							+  "        met.metric_label, met.column_label" 
							+  "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" 
							+  "  where tgt.target_name= ? and tgt.target_type= ?" 
							+  "    and tgt.target_guid = s.target_guid" 
							+  "    and s.severity_code {0}" 
							+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" 
							+  "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" 
							+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
							+  "    and met.metric_guid = s.metric_guid" 
							+  "    and met.metric_name = ?" 
							+  "    and met.metric_column = ?" 
							+  "    AND met.type_meta_ver = tgt.type_meta_ver" 
							+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" 
							+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" 
							+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" 
							+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" 
							+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" 
							+  "  order by start_timestamp_date desc";
				} else {  // single target, metric, column, key
					// Single target with every filter; the binds are name, type, metric, column,
					// then one per key.
					query = " "
							+  " select distinct met.metric_name, met.metric_column," 
							+  "        round(s.severity_duration*60, 2) AS sev_duration_min," 
							+  "       s.collection_timestamp AS start_timestamp_date," 
							+  "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," 
							+  "        s.severity_code, s.key_value, s.severity_guid," 
							+  "        s.message, s.message_nlsid, s.message_params," 
							+  "        met.metric_label, met.column_label" 
							+  "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" 
							+  "  where tgt.target_name= ? and tgt.target_type= ?" 
							+  "    and tgt.target_guid = s.target_guid" 
							+  "    and s.severity_code {0}" 
							+  "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" 
							+  "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" 
							+  "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" 
							+  "    and met.metric_guid = s.metric_guid" 
							+  "    and met.metric_name = ?" 
							+  "    and met.metric_column = ?" 
							+  "    and s.key_value {2}"
							+  "    AND met.type_meta_ver = tgt.type_meta_ver" 
							+  "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" 
							+  "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" 
							+  "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" 
							+  "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" 
							+  "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" 
							+  "  order by start_timestamp_date desc";
				}
			   }
				// The three arguments fill the severity filter, the day count and the key clause;
				// without a key the third is not passed, and none of the chosen templates need it.
				if (hasKeyValue)
					query = MessageFormat
						.format(query, new Object[] { alertTypeClause, pageIntVal, keyClause });
				else
					query = MessageFormat.format(query, new Object[] { alertTypeClause, pageIntVal });

		} // end else // ( pageType != null )

		{
			m_log.debug("getQueryForStatusView query=\n" + query);
		}


		return query;

	}// end getQueryForStatusView


	/**
	 * Formats a duration in minutes (the query's sev_duration_min), returned by the query as a string.
	 */
	protected static String getFormattedDuration(final String severityDuration)
	{
		// Minutes are parsed from the query text and shown with at most two decimals in the
		// default locale. For example, "45" gives "45" and "0.75" gives "0.75".
		// Non-numeric input throws NumberFormatException.
		final double min = (new Double(severityDuration)).doubleValue();
		// getNumberInstance uses the default locale, so grouping and the decimal mark follow it;
		// for example, 1234.5 shows as 1,234.5 in an English locale. Digits beyond the second
		// decimal are rounded half-even.
		final NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		return nf.format(min);
	}


	/**
	 * Returns the whole number of minutes used for sorting. Multiplying by 100 and dividing by 100
	 * leaves the value unchanged, and the int cast truncates. For example, "90.3" minutes gives 90.
	 * A non-numeric string throws NumberFormatException.
	 */
	protected static int getFormattedDurationIntValue(final String severityDuration)
	{
		final double min = (new Double(severityDuration)).doubleValue();
		// A value outside the int range becomes Integer.MAX_VALUE or Integer.MIN_VALUE under
		// Java's narrowing rules.
		return ((int) ((min * 100) / 100));
	}


	/**
	 * Attaches column headers and their comparators to the list, sorts it by the page's value and
	 * state properties or by the default time column, and stores the column data under column.
	 * Positions shift by two in member mode because target and type are inserted after severity.
	 * It returns without changes when any argument it checks is null.
	 */
	private static void addSortData(final BajaContext bajaContext, final Page page, final DictionaryData data,
			final GenDataObjectList list, final String pageType, final String alertType,
			final boolean bMemberStatus)
	{
		{
			m_log.debug("StatusReportDataObjectEm2go.addSortData(): IN");
		}

		{
			m_log.debug("page.getName(): " + page.getName());
			m_log.debug("pageType: " + pageType);
			m_log.debug("alertType: " + alertType);
			m_log.debug("bMemberStatus: " + bMemberStatus);

		}

		// Returning here leaves no column entry in data, and the list keeps query order.
		if (bajaContext == null ||
			page == null ||
			data == null ||
			list == null)
		{
			return;
		}

		final ResourceBundle rb =
			NLSUtil.getBundle(MntrResourceBundle.class.getName(), bajaContext.getServletRequest());

		// current status
		if (pageType == null)
		{

			// Three columns (severity, open since, message), or five in member mode with target
			// and type added. Without members the indexes are 0 severity, 1 open since, 2 message;
			// with members they are 0 severity, 1 target, 2 type, 3 open since, 4 message.
			final int colHeaderCount = (bMemberStatus ? 5 : 3);
			final ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
			int curHeaderCount = 0;
			String timestampColName = "";
			// Sorts on the text code stored under sevIntVal by both loaders.
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("SEVERITY"), new NamedStringComparator(
					SEVERITY_INT_VAL), false);
			curHeaderCount++;
			if (bMemberStatus)
			{
				columnInfoArray[curHeaderCount] =
					new ColumnInfo(rb.getString("TARGET"), new TargetNameComparator(), true);
				curHeaderCount++;
				columnInfoArray[curHeaderCount] =
					new ColumnInfo(rb.getString("TYPE"), new TargetTypeComparator(), true);
				curHeaderCount++;
			}
			timestampColName = rb.getString("OPEN_SINCE");
			// Sorts on the Timestamp stored under timestamp, which is present only for rows that
			// have a collection time.
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(timestampColName, new TimestampComparator(
					"timestamp"), false);
			curHeaderCount++;
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("MESSAGE"), new NamedStringComparator(
					"comment"), false);

			//set the columns for the list
			list.setColumnInfo(columnInfoArray);

			// sort according to the page properties
			final String sortValue = page.getProperty("value");
			final String sortState = page.getProperty("state");

			// value gives the column index and state the direction. A blank state calls the
			// one-argument sort. Otherwise the second argument is false for exactly "ascending"
			// and true for any other state, following getSortState. Without value, the open-since
			// column (index 3 or 1) is sorted with false.
			if (sortValue != null)
			{
				final int columnIndex = getSortColumn(sortValue, page);
				final boolean ascending = (!getSortState(sortState));
				if (sortState == null || "".equals(sortState.trim()))
				{
					list.sort(columnIndex);
				}
				else
				{
					list.sort(columnIndex, ascending);
				}
			}
			else
			{
				// default sort by the open-since column
				if (bMemberStatus)
					list.sort(3, false);
				else
					list.sort(1, false);
			}
			// Column data is stored only after sorting, on either the default path or the
			// requested path.
			data.put("column", list.getColumnData());
		}
		else if (pageType.equals("byDay") ||
			pageType.equals("byWeek") ||
			pageType.equals("byMonth"))
		{
			// Five columns (severity, start, end, duration, message), or seven with target and
			// type. Start is index 1 without members and index 3 with them, so both defaults below
			// sort by start time.
			final int colHeaderCount = (bMemberStatus ? 7 : 5);
			final ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
			int curHeaderCount = 0;

			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("SEVERITY"), new NamedStringComparator(
					SEVERITY_INT_VAL), false);
			curHeaderCount++;
			if (bMemberStatus)
			{
				columnInfoArray[curHeaderCount] =
					new ColumnInfo(rb.getString("TARGET"), new TargetNameComparator(), true);
				curHeaderCount++;
				columnInfoArray[curHeaderCount] =
					new ColumnInfo(rb.getString("TYPE"), new TargetTypeComparator(), true);
				curHeaderCount++;
			}
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("START_TIME"), new TimestampComparator(
					START_TIMESTAMP_DATE_KEY), false);
			curHeaderCount++;
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("END_TIME"), new TimestampComparator(
					END_TIMESTAMP_DATE_KEY), false);
			curHeaderCount++;
			// Sorts on the Integer under sevDurationInt, where open alerts carry -1 and closed
			// ones carry their whole minutes.
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("SEVERITY_DURATION_MI"), new NamedValueComparator(
					"sevDurationInt"), false);
			curHeaderCount++;
			columnInfoArray[curHeaderCount] =
				new ColumnInfo(rb.getString("MESSAGE"), new NamedStringComparator(
					"comment"), false);



			//set the columns for the list
			list.setColumnInfo(columnInfoArray);

			// sort according to the page properties
			final String sortValue = page.getProperty("value");
			final String sortState = page.getProperty("state");


			// Same sort rules as the current table, applied to the history column indexes.
			if (sortValue != null)
			{
				final int columnIndex = getSortColumn(sortValue, page);
				final boolean ascending = (!getSortState(sortState));
				if (sortState == null || "".equals(sortState.trim()))
				{
					list.sort(columnIndex);
				}
				else
				{
					list.sort(columnIndex, ascending);
				}
			}
			else
			{
				// default sort by start time
				if (bMemberStatus)
					list.sort(3, false);
				else
					list.sort(1, false);
			}
			// set column data
			data.put("column", list.getColumnData());

		}
		{
			// A pageType outside byDay, byWeek and byMonth reaches this point with no columns set
			// and the list left in query order.
			m_log.debug("StatusReportDataObjectEm2go.addSortData(): OUT");
		}

	} // end addSortData


	/**
	 * Turns the value property into a column index. An unparsable value, for example "abc", keeps
	 * the default of 3 in member mode or 1 otherwise, which is the time column in both layouts. A
	 * parsable value is returned with no range check, so "9" gives 9 and list.sort receives it as
	 * it is.
	 */
	private static int getSortColumn(final String sortValue, final Page page)
	{
		int columnIndex = 0;
		String pageType = page.getProperty("pageType");
		final String memberStatus = page.getProperty("memberStatus");
		boolean bMemberStatus = false;

		if (pageType == null)
			pageType = "";//if null assign the values to an empty string

		// This reads the same exact-"true" rule from the page as the loaders, so the default
		// matches the layout that addSortData built.
		if (memberStatus != null && memberStatus.equals("true"))
			bMemberStatus = true;

		// default column if the sort value cannot be parsed
		if (bMemberStatus)
		{
			columnIndex = 3;
		}
		else
		{
			columnIndex = 1;
		}

		try
		{
			columnIndex = Integer.parseInt(sortValue);

		} catch (final NumberFormatException nfe)
		{
			// keep the default column
		}
		return columnIndex;
	}// end getSortColumn


	/**
	 * convert from baja sort values - ascending and descending to equivalent boolean
	 *
	 * @param sortState
	 *            from baja sort interface
	 * @return true if sortState equals "ascending" (false otherwise)
	 */
	private static boolean getSortState(final String sortState)
	{

		boolean ascending = false;// default to descending
		if (sortState == null)
		{
			return false;
		}

		// The comparison is case-sensitive, so "Ascending" gives false, the same as null.
		if ("ascending".equals(sortState))
		{
			ascending = true;
		}

		return ascending;
	}
}
