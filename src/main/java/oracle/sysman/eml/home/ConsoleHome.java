/*
 * Builds the data for a console home page with one stored procedure call made during construction,
 * then hands that data to the page through getters. The constructor keeps the request and servlet
 * context, loads the resource bundles, puts severity image paths and labels on the request, and
 * then calls initConsoleHomeData. That method reads a group count and five cursors, and fills in
 * the target type options, availability counts and pie chart inputs, alert and metric error
 * counts, and configuration counts. The getters read these fields. Link getters return null when
 * their count is zero. A SQLException puts the object into an error state with a formatted
 * message.
 */
package oracle.sysman.eml.home;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.jobs.JobStatusBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Most getters read only fields filled during construction, so each instance reflects a single
 * database read for a single request.
 */
public class ConsoleHome {
	protected ServletContext m_context = null;

	protected HttpServletRequest m_request = null;

	/**
	 * Page properties from PageInfo; they are passed to ContextUtil to derive m_map.
	 */
	private Map m_properties = null;

	private Map m_map = null;

	/**
	 * Both paths end with "/", so relative pages such as "events" or "targets" can be appended
	 * directly.
	 */
	private String m_contextPath = null;

	protected String m_consoleServletPath = null;

	/**
	 * Set to "okNode" once every read succeeds, or to "errNode" when a SQLException is caught.
	 */
	protected String m_nodeValue = null;

	protected String m_errMsg = null;

	/**
	 * Selected type filter, taken from the session cache entry "home". It stays null when there is
	 * no entry, and null or blank means all targets.
	 */
	protected String m_targetType = null;

	protected GenDataObjectList m_targetTypeList = null;

	/**
	 * Availability counts indexed by the ConsoleHomeConstants slot positions: down, combined
	 * unknown, blackout, up.
	 */
	protected int[] m_avail = null;

	/**
	 * Only the down, unknown and blackout slots get a destination. The up slot stays null.
	 */
	protected String[] m_availDest = null;

	/**
	 * Non-null only when the selected type matches a row of the type cursor. Otherwise the label
	 * getters fall back to a default.
	 */
	protected String m_typeDisplayName = null;

	/**
	 * Sum of the four availability slots.
	 */
	protected int m_totalMonitoredTargets = 0;
	
	/**
	 * Taken from procedure out parameter 2. It decides whether the group count and its link are
	 * shown.
	 */
	private int m_numGroupTargets = 0;

	private SimpleChartDataSource m_pieChartData = null;

	/**
	 * One row of four items, one item per availability slot.
	 */
	private EmChartImageMapItem[][] m_pieChartImageMap = null;

	private ArrayList m_pieChartColors = null;

	protected int m_critical = 0;

	protected int m_warning = 0;

	protected int m_metricError = 0;

	protected String m_criticalDest = null;

	protected String m_warningDest = null;

	protected String m_metricErrorDest = null;

	protected JobStatusBean m_jobStatusBean = null;

	protected String m_inlineMessageType = null;

	protected String m_inlineMessage = null;

	protected int m_monitored = 0;

	protected int m_unconfigured = 0;

	private ResourceBundle m_sdkRB = null;

	protected ResourceBundle m_mntrRB = null;

	private ResourceBundle m_hostRB = null;

	protected ResourceBundle m_prefRB = null;

	private ResourceBundle m_ecmRB = null;

	private ResourceBundle m_trackRB = null;

	private CSSStyle m_boldStyle = null;

	/**
	 * The logger is keyed by this class. The class is loaded through loadClass and cached in
	 * consoleHomeClass.
	 */
	private static final Category m_log = Category
			.getInstance(ConsoleHome.consoleHomeClass == null ? (ConsoleHome.consoleHomeClass = loadClass("oracle.sysman.eml.home.ConsoleHome")) : ConsoleHome.consoleHomeClass);

	/**
	 * Lazily filled class references. Each is loaded by name through loadClass at first use, then
	 * reused to get its name.
	 */
	static Class  consoleHomeClass;
	static Class  sdkUiMsgClass;
	static Class  mntrResourceBundleClass;
	static Class  hostResourceBundleClass;
	static Class  prefMsgClass;
	static Class  ecmResourceBundleClass;
	static Class  trackResourceBundleClass;
	static Class  connectionServiceClass;
    
	/**
	 * The bundles must be loaded before initConsoleHomeData runs, because it reads m_prefRB,
	 * m_sdkRB and m_mntrRB.
	 */
	public ConsoleHome(PageInfo pageInfo) {
		m_context = pageInfo.getServletContext();
		m_request = pageInfo.getServletRequest();
		m_properties = pageInfo.getProperties();
		m_map = ContextUtil.getContext(m_properties);
		m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context)
				+ "/";

		m_avail = new int[ConsoleHomeConstants.NUM_AVAIL_STATES];
		m_availDest = new String[ConsoleHomeConstants.NUM_AVAIL_STATES];
		// The unknown slot depends on starting at zero, because it adds counts with += instead of
		// assigning them.
		for (int i = 0; i < ConsoleHomeConstants.NUM_AVAIL_STATES; i++) {
			m_avail[i] = 0;
		}
		m_boldStyle = new CSSStyle();
		m_boldStyle.setProperty("font-weight", "bold");

		// Get rb's
		m_sdkRB = NLSUtil.getBundle(
				(sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), m_request);
		m_mntrRB = NLSUtil
				.getBundle(
						(mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle"))
								: mntrResourceBundleClass).getName(), m_request);
		m_hostRB = NLSUtil
				.getBundle(
						(hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.resources.HostResourceBundle")) : hostResourceBundleClass).getName(), m_request);
		m_prefRB = NLSUtil.getBundle((prefMsgClass == null ? (prefMsgClass = loadClass("oracle.sysman.eml.pref.PrefMsg")) : prefMsgClass).getName(), m_request);
		m_ecmRB = NLSUtil
				.getBundle(
						(ecmResourceBundleClass == null ? (ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle"))
								: ecmResourceBundleClass).getName(), m_request);
		m_trackRB = NLSUtil
				.getBundle(
						(trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))
								: trackResourceBundleClass).getName(), m_request);
		// Image paths and their localized severity labels go on the request so the page can draw
		// them beside the counts.
		m_request.setAttribute(
				"criticalImage",
				m_contextPath + "images/criticalind_active.gif");
		m_request.setAttribute("criticalImageDesc",
				MetricUtil.getSeverityLabel(m_request, 25));
		m_request.setAttribute(
				"warningImage",
				m_contextPath + "images/warningind_active.gif");
		m_request.setAttribute("warningImageDesc",
				MetricUtil.getSeverityLabel(m_request, 20));
		m_request.setAttribute(
				"metricErrorImage",
				m_contextPath + "images/metriccollectionerror_active.gif");
		m_request.setAttribute(
				"metricErrorImageDesc",
				MetricUtil.getSeverityLabel(m_request, 325));
		m_request.setAttribute("helpImage",
				m_contextPath + "images/infoicon_active.gif");
		// Runs last, after every field it depends on has been set.
		initConsoleHomeData();
	}

	public String getHeader() {
		return m_mntrRB.getString("CONSOLE_HOMEPAGE_HEADER");
	}

	public String getNodeValue() {
		return m_nodeValue;
	}

	public String getErrorMessage() {
		return m_errMsg;
	}

	/**
	 * Makes a single call to emd_mntr.get_console_homepage_info and reads its out parameters in
	 * order. Each cursor fills one group of fields, and the finally block releases all cursors and
	 * the connection.
	 */
	protected void initConsoleHomeData() {
		HttpSession session = m_request.getSession();

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context,
				CacheManager.class.getName());
		// With no cached entry, m_targetType stays null and the procedure gets a null type.
		HashMap cacheData = (HashMap) cacheMgr
				.getCachedObject(session, "home");
		if (cacheData != null) {
			m_targetType = (String) cacheData.get("targetType");
		}
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(m_context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
						: connectionServiceClass).getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet targetTypesCur = null;
		ResultSet availCur = null;
		ResultSet severityCur = null;
		ResultSet metricErrorCur = null;
		ResultSet numTargetsCur = null;
				
		try {
			conn = (OracleConnection) connSrv.getConnection(m_request);
			
			stmt = (OracleCallableStatement) conn
					.prepareCall("begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?); end;");
			stmt.clearParameters();

			// bind input params
			stmt.setString(1, m_targetType);

			// register output parameters
			stmt.registerOutParameter(2, OracleTypes.NUMBER);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.registerOutParameter(4, OracleTypes.CURSOR);
			stmt.registerOutParameter(5, OracleTypes.CURSOR);
			stmt.registerOutParameter(6, OracleTypes.CURSOR);
			stmt.registerOutParameter(7, OracleTypes.CURSOR);
			// execute procedure
			stmt.execute();

			// initialize target type data
			m_numGroupTargets = stmt.getInt(2); 
			// The first option is "All Targets" with an empty value. The later trim checks treat
			// an empty value as no type filter.
			m_targetTypeList = new GenDataObjectList(false);
			DictionaryData oneRow = new DictionaryData();
			oneRow.put("text", m_prefRB.getString("All Targets"));
			oneRow.put("value", "");
			m_targetTypeList.addItem(oneRow);
			// fetch target types
			targetTypesCur = stmt.getCursor(3);
			int targetTypeIdx = targetTypesCur.findColumn("target_type");
			int typeDisplayNameIdx = targetTypesCur
					.findColumn("type_display_name");
			int isGroupIdx = targetTypesCur.findColumn("is_group");
			while (targetTypesCur != null && targetTypesCur.next()) {
				String targetType = targetTypesCur.getString(targetTypeIdx);
				String typeDisplayName = targetTypesCur
						.getString(typeDisplayNameIdx);
				int isGroup = targetTypesCur.getInt(isGroupIdx);
				String localizedDisplayName = TargetMetricUtil
						.getLocalizedTargetTypeLabel(m_request, targetType);
				// A localized label is used when one exists. Otherwise the display name from the
				// cursor is used.
				typeDisplayName = localizedDisplayName != null ? localizedDisplayName
						: typeDisplayName;
				if (m_targetType != null && m_targetType.equals(targetType)) {
					m_typeDisplayName = typeDisplayName;
				}
				oneRow = new DictionaryData();
				oneRow.put("text", typeDisplayName);
				oneRow.put("value", targetType);
				// Group types are still added to the list but marked not rendered. Only rows with
				// is_group 0 are visible.
				oneRow.put("rendered", (isGroup == 0 ? Boolean.TRUE
						: Boolean.FALSE));
				m_targetTypeList.addItem(oneRow);
			}
			
			// initialize availability data
			availCur = stmt.getCursor(4);
			int currentStatusIdx = availCur.findColumn("current_status");
			int countIdx = availCur.findColumn("count");
			// Statuses outside 0 to 6 are ignored. The down, up and blackout slots take the count
			// of the last matching row, while unknown adds up. For example, rows (2,3) and (6,1)
			// give unknown 4.
			while (availCur != null && availCur.next()) {
				int currentStatus = availCur.getInt(currentStatusIdx);
				int count = availCur.getInt(countIdx);
				// statuses 2, 3, 4 and 6 are all counted as unknown
				if (currentStatus == 0) {
					m_avail[ConsoleHomeConstants.AVAIL_DOWN_IDX] = count;
				} else if (currentStatus == 1) {
					m_avail[ConsoleHomeConstants.AVAIL_UP_IDX] = count;
				} else if (currentStatus == 2
						|| currentStatus == 3
						|| currentStatus == 4
						|| currentStatus == 6) {
					m_avail[ConsoleHomeConstants.AVAIL_COMBINED_UNKNOWN_IDX] += count;
				} else if (currentStatus == 5) {
					m_avail[ConsoleHomeConstants.AVAIL_BLACKOUT_IDX] = count;
				}
			}
			for (int i = 0; i < ConsoleHomeConstants.NUM_AVAIL_STATES; i++) {
				m_totalMonitoredTargets += m_avail[i];
			}
			// One map is reused for every link. If type is t1, the metric error link carries only
			// type=t1, because no ctxType has been set yet. Each later put replaces ctxType, and
			// type stays the same.
			ArrayMap prop = new ArrayMap(2);
			if (m_targetType != null && m_targetType.trim().length() > 0) {
				prop.put("type", m_targetType);
			}
			m_metricErrorDest = PageUtil.getDestination(m_consoleServletPath
					+ "monitoring/metricErrors", prop, null);
			prop.put("ctxType", "targetsDown");
			m_availDest[ConsoleHomeConstants.AVAIL_DOWN_IDX] = PageUtil
					.getDestination(m_consoleServletPath + "events", prop, null);
			prop.put("ctxType", "unreachable");
			m_availDest[ConsoleHomeConstants.AVAIL_COMBINED_UNKNOWN_IDX] = PageUtil
					.getDestination(m_consoleServletPath + "events", prop, null);
			prop.put("ctxType", "blackedOut");
			m_availDest[ConsoleHomeConstants.AVAIL_BLACKOUT_IDX] = PageUtil
					.getDestination(m_consoleServletPath + "events", prop, null);
			
			// Each row holds the localized slot label and the count as a string, in slot order.
			Object[][] availData = new Object[4][2];
			for (int i = 0; i < ConsoleHomeConstants.NUM_AVAIL_STATES; i++) {
				availData[i][0] = m_sdkRB
						.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]);
				availData[i][1] = m_avail[i] + "";
			}
			m_pieChartData = new SimpleChartDataSource(availData);
			m_pieChartImageMap = new EmChartImageMapItem[1][4];
			for (int i = 0; i < ConsoleHomeConstants.NUM_AVAIL_STATES; i++) {
				// An item links only when its slot has a destination and a non-zero count. So the
				// up slice and empty slices never link.
				if (m_availDest[i] != null && m_avail[i] != 0) {
					m_pieChartImageMap[0][i] = new EmChartImageMapItem(
							m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]),
							m_availDest[i]);
				} else {
					m_pieChartImageMap[0][i] = new EmChartImageMapItem(
							m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]),
							null);
				}
			}
			m_pieChartColors = new ArrayList();
			// The colors are key names, added in slot order so they match the data rows.
			for (int i = 0; i < ConsoleHomeConstants.NUM_AVAIL_STATES; i++) {
				m_pieChartColors
						.add(ConsoleHomeConstants.AVAIL_COLORS[i]);
			}
			
			// initialize alert data
			severityCur = stmt.getCursor(5);
			int severityCodeIdx = severityCur.findColumn("severity_code");
			countIdx = severityCur.findColumn("count");
			// Only severity codes 20 (counted as warning) and 25 (counted as critical) are kept.
			// Other codes are skipped, and a repeated code keeps the last count.
			while (severityCur != null && severityCur.next()) {
				int severityCode = severityCur.getInt(severityCodeIdx);
				int count = severityCur.getInt(countIdx);
				if (severityCode == 20) {
					m_warning = count;
				} else if (severityCode == 25) {
					m_critical = count;
				}
			}
			// These run after the metric error link was built, so only the event links carry these
			// ctxType values.
			prop.put("ctxType", "warning");
			m_warningDest = PageUtil.getDestination(m_consoleServletPath
					+ "events", prop, null);
			prop.put("ctxType", "critical");
			m_criticalDest = PageUtil.getDestination(m_consoleServletPath
					+ "events", prop, null);
	
			// initialize metric error data
			metricErrorCur = stmt.getCursor(6);
			countIdx = metricErrorCur.findColumn("count");
			// If the cursor returns several rows, the last row's count is kept.
			while (metricErrorCur != null && metricErrorCur.next()) {
				m_metricError = metricErrorCur.getInt(countIdx);
			}
			
			// set default display messages
			Boolean targetNotFound = (Boolean) m_request
					.getAttribute(ConsoleHomeConstants.TARGET_NOT_FOUND_ERROR);
			// A true flag stored under TARGET_NOT_FOUND_ERROR on the request turns on an error
			// inline message.
			if (targetNotFound != null && targetNotFound.booleanValue()) {
				m_inlineMessageType = "error";
				m_inlineMessage = m_mntrRB
						.getString("SEARCH_NAME_NOT_FOUND");
			}
			
			// set track missing configuration data
			numTargetsCur = stmt.getCursor(7);

			int brokenIdx = numTargetsCur.findColumn("broken_reason");
			countIdx = numTargetsCur.findColumn("count");
			while (numTargetsCur != null && numTargetsCur.next()) {
				int broken = numTargetsCur.getInt(brokenIdx);
				int count = numTargetsCur.getInt(countIdx);
				// broken_reason 0 counts as monitored. Any other value goes to unconfigured,
				// assigned rather than summed, so the last non-zero row wins.
				if (broken == 0) {
					m_monitored = count;
				} else {
					m_unconfigured = count;
				}
			}
			
			// This is reached only after every cursor has been read.
			m_nodeValue = "okNode";
			m_jobStatusBean = new JobStatusBean();
			// The job status bean gets the same type filter and display name as the rest of the
			// page.
			m_jobStatusBean
					.initialize(m_context, m_request, null, m_targetType);
			m_jobStatusBean.setTypeDisplayName(m_typeDisplayName);
		} catch (SQLException e) {
			m_log.error(e.getMessage(), e);
			m_nodeValue = "errNode";
			m_errMsg = MessageFormat.format(
					m_mntrRB
							.getString("ERR_RETRIEVING"),
					new Object[] { e.getMessage() });
			return;
		} finally {
			JDBCUtil.close(targetTypesCur);
			JDBCUtil.close(availCur);
			JDBCUtil.close(severityCur);
			JDBCUtil.close(metricErrorCur);
			JDBCUtil.close(numTargetsCur);
			JDBCUtil.close(conn, stmt);
		} 
	}

	public String getTimestamp() {
		return NLSUtil.getFormattedDate(m_context, m_request, new Date());
	}

	public String getSelectedTargetType() {
		return m_targetType;
	}

	public DataObjectList getTargetTypes() {
		return m_targetTypeList;
	}

	public String getTotalMonitoredTargetsString() {
		if (m_typeDisplayName != null) {
			return MessageFormat.format(
					m_mntrRB.getString("TOTAL_MONITORED_TARGETS"),
					new Object[] { m_typeDisplayName });
		} else {
			// With no selected type, an empty string is put into the message pattern.
			return MessageFormat.format(
					m_mntrRB.getString("TOTAL_MONITORED_TARGETS"),
					new Object[] { "" });
		}
	}

	public int getTotalMonitoredTargets() {
		return m_totalMonitoredTargets;
	}

	/**
	 * Returns null when there is nothing to list. Otherwise it links to the targets page with the
	 * type filter, ctxType "All Targets" and a refresh event.
	 */
	public String getTotalMonitoredTargetsDest() {
		if (m_totalMonitoredTargets == 0) {
			return null;
		}
		ArrayMap properties = new ArrayMap(2);
		if (m_targetType != null && m_targetType.trim().length() > 0) {
			properties.put("type", m_targetType);
		}
		properties.put("ctxType", "All Targets");
		ArrayMap queryParams = new ArrayMap(1);
		queryParams.put("event", "refresh");
		return PageUtil.getDestination(m_consoleServletPath + "targets",
				properties, queryParams);
	}

	public int getNumGroupTargets() {
		return m_numGroupTargets;
	}

	/**
	 * Returns the destination of the first folder whose internal name is "Groups". Returns null
	 * when there are no groups, no displayed folders or no such folder.
	 */
	public String getNumGroupTargetsDest() {
		if(m_numGroupTargets == 0) {
			return null;
		}else {
			DictionaryData data = (DictionaryData)SubtabPref.getFolders(this.m_context, this.m_request);
			GenDataObjectList folderList = (GenDataObjectList)data.selectValue(null, "allDisplayed");
			if(folderList == null || folderList.getMax() == 0) {
				return null;
			} else { 
				int len = folderList.getMax();
				for(int i = 0; i < len; i++){
					DictionaryData firstRow = (DictionaryData)folderList.getItem(i);
					String intFolderName = (String)firstRow.selectValue(null, "internalFolderName");
					if("Groups".equals(intFolderName)){
						String url = (String)firstRow.selectValue(null, "destination");
						return url;
					}
				}
				return null;
			}
		}
	}

	public boolean getShowNumGroupTargets() {
		if(m_numGroupTargets > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Falls back to the localized "All Targets" label when no type display name was matched.
	 */
	public String getAvailabilityString() {
		if (m_typeDisplayName != null) {
			return MessageFormat.format(
					m_mntrRB.getString("TARGET_TYPE_AVAILABILITY"),
					new Object[] { m_typeDisplayName });
		} else {
			return MessageFormat.format(
					m_mntrRB.getString("TARGET_TYPE_AVAILABILITY"),
					new Object[] { m_prefRB.getString("All Targets") });
		}
	}

	public String getAlertsString() {
		if (m_typeDisplayName != null) {
			return MessageFormat.format(
					m_mntrRB.getString("TARGET_TYPE_ALERTS"),
					new Object[] { m_typeDisplayName });
		} else {
			return MessageFormat.format(
					m_mntrRB.getString("TARGET_TYPE_ALERTS"),
					new Object[] { m_prefRB.getString("All Targets") });
		}
	}

	public int getCritical() {
		return m_critical;
	}

	public int getWarning() {
		return m_warning;
	}

	public int getMetricError() {
		return m_metricError;
	}

	/**
	 * Like the other destination getters, this hides the link when its count is zero.
	 */
	public String getCriticalDest() {
		if (m_critical == 0) {
			return null;
		}
		return m_criticalDest;
	}

	public String getWarningDest() {
		if (m_warning == 0) {
			return null;
		}
		return m_warningDest;
	}

	public String getMetricErrorDest() {
		if (m_metricError == 0) {
			return null;
		}
		return m_metricErrorDest;
	}

	public ChartDataSource getPieChartData() {
		return m_pieChartData;
	}

	public EmChartImageMapItem[][] getPieChartImageMap() {
		return m_pieChartImageMap;
	}

	public ArrayList getPieChartColors() {
		return m_pieChartColors;
	}

	public Color getPieChartBackgroundColor() {
		return ConsoleHomeConstants.BACKGROUND_COLOR;
	}

	public String getInlineMessageType() {
		return m_inlineMessageType;
	}

	public String getInlineMessage() {
		return m_inlineMessage;
	}

	/**
	 * Looks up the help provider through the ORACLE_HELP configuration attribute. Returns null
	 * when no provider is set.
	 */
	public String selectHelpTopicsValue(RenderingContext context,
			String helpTopic) {
		Configuration config = (Configuration) m_context
				.getAttribute("ORACLE_HELP");
		OracleHelpProvider provider = (OracleHelpProvider) config
				.getProperty(Configuration.HELP_PROVIDER);
		return provider != null ? (String) provider.selectHelpTopicsValue(
				context, helpTopic) : null;
	}

	public String getReleaseNotesDest() {
		return PageUtil.getDestination(m_consoleServletPath + "home/releaseNotes", null, null);
	}

	public String getMissingConfigLink() {
		return PageUtil.getDestination(m_consoleServletPath + "ecm/track/missingConfig", null, null);
	}

	/**
	 * Returns the internal array itself, so a caller's changes affect this object.
	 */
	protected int[] getAvailCounts() {
		return m_avail;
	}

	protected String[] getAvailDest() {
		return m_availDest;
	}

	public JobStatusBean getJobStatusBean() {
		return m_jobStatusBean;
	}
	
	   /**
	    * Turns a missing class into a NoClassDefFoundError and keeps the original message.
	    */
	   static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
	    }

}
