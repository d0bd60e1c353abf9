/*
 * Builds the targets summary page for a folder: event handlers adjust page properties and the
 * session cache, then getTargets loads or reuses a TargetListData and turns it into the data
 * object and table the page renders. Loading calls a repository procedure that returns a case
 * number, handled here as 1 to 5, plus result cursors; that number then chooses the columns, row
 * contents, table children and add control. The full rows live in _actualData, sorting works on
 * them, and setupDisplayData copies a 25-row window or every row into _data for the table. The
 * cached entry is keyed by page name plus folder (ctxType) and kept five minutes, so doRefresh and
 * doSort reset it, or its sorted flag, before rendering again.
 */
package oracle.sysman.eml.mntr.target.em2go;

import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigDataObject;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetListData;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.eml.webapp.WebappTargetsData;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * All members are static; state passes between calls through Page properties, the session
 * CacheManager and the TargetListData built for each folder.
 */
public class TargetDataEm2go {
	/**
	 * Shared inline styles created lazily by the get*Style methods; each stays null until its
	 * first use.
	 */
	private static CSSStyle s_warningStyle = null;
	private static CSSStyle s_criticalStyle = null;
	private static CSSStyle s_boldStyle = null;
	private static final Category m_log = Category.getInstance(TargetDataEm2go.class);
	private static final String TABLE_ID = "targetsTable";
	/**
	 * Page property holding the table's navigation value: a 1-based start row as text, or "all";
	 * doGoto writes it and setupDisplayData reads it.
	 */
	private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

	/**
	 * Keys under which each display row stores its cells; the column infos and the table bindings
	 * use the same keys, so renaming one side breaks the other.
	 */
	private static final String TARGET_COLUMN = "targetName";
	private static final String TYPE_COLUMN = "typeName";
	private static final String AVAIL_COLUMN = "availability";
	private static final String ALERTS_COLUMN = "alerts";
	/**
	 * Keys for raw per-target attributes kept in the full result rows; setupDisplayData reads them
	 * back when it builds display rows.
	 */
	private static final String TARGET_NAME_DATA_ATTR = "targetNameData";
	private static final String TARGET_NAME_DISP_DATA_ATTR = "displayNameData";
	private static final String TARGET_GUID_DATA_ATTR = "targetGUIDData";
	private static final String TARGET_TYPE_DATA_ATTR = "targetTypeData";
	private static final String TARGET_TYPE_DISP_DATA_ATTR = "typeDisplayNameData";
	private static final String HAS_MEM_STATUS_DATA_ATTR = "hasMemberStatusData";
	private static final String DG_STATUS_DATA_ATTR = "dataGuardStatusData";

	/**
	 * Decides which folder the page shows before rendering. With a ctxType property it keeps the
	 * page only if some displayed folder has that internal name, and otherwise switches to "All
	 * Targets" and redirects. Without one it goes by the first displayed folder: a user folder, or
	 * a destination that is not this targets page, leads to a redirect, while a targets
	 * destination becomes the page's ctxType. The other handlers end by calling this method.
	 */
	public static EventResult doNull(BajaContext context, Page page, PageEvent event) {
		System.out.println("EM : doNull : page 1");


		if (m_log.isDebugEnabled()) {
			m_log.debug("TargetData.doNull");
		}

		ServletContext servletContext = (ServletContext) (context.getService(ServletContext.class, null));

		System.out.println("EM : doNull :  2");

		HttpServletRequest request = context.getServletRequest();

		String ctxType = PageUtil.getDecodedProperty(page, "ctxType");

		System.out.println("EM : doNull :  3");

		DictionaryData data = (DictionaryData) SubtabPref.getFolders(servletContext, request);

		System.out.println("EM : doNull :  4");

		GenDataObjectList folderList = (GenDataObjectList) data.selectValue(null, "allDisplayed");

		System.out.println("EM : doNull :  5");


		// With no displayed folders the page renders unchanged; getTargets then reports the
		// missing folders.
		if (folderList.getLength() == 0) {

			System.out.println("EM : doNull :  6 : when getLength for GenDataObjectList is ZERO");
			return new EventResult(page);
		}


		if (ctxType != null) {

			System.out.println("EM : doNull :  7 : ctxType is NOT NULL");

			boolean visible = false;

			// Every folder is scanned rather than stopping at the first match; visible only
			// records whether any internal name equals ctxType.
			int len = folderList.getMax();

			for (int i = 0; i < len; i++) {

				System.out.println("EM : doNull :  8 : in the FOR LOOP ");

				DictionaryData firstRow = (DictionaryData) folderList.getItem(i);

				String intFolderName = (String) firstRow.selectValue(null, "internalFolderName");

				System.out.println("EM : doNull :  9 : intFolderName " + intFolderName);


				if (intFolderName != null && intFolderName.equals(ctxType)) {
					visible = true;
				}
			}

			// The corrected ctxType is stored in the page first, and the redirect page is then
			// built from that same page object.
			if (!visible) {
				System.out.println("EM : doNull :  10 : NOT VISIBLE ");
				ctxType = "All Targets";
				page.setProperty("ctxType", ctxType);

				Page redirectPage = RedirectUtils.getRedirectPage(context, page);

				return new EventResult(redirectPage);
			}

			System.out.println("EM : doNull :  11 :  ");



			setHelp(context, ctxType);
			return new EventResult(page);
		}

		// No ctxType: the first displayed folder decides what to show, and the empty case was
		// handled above, so index 0 exists.
		DataObject firstRow = folderList.getItem(0);
		System.out.println("EM : doNull :  12 :  ");
		String folderCategory = (String) firstRow.selectValue(null, "folderCategory");

		// folderCategory must be present on the first folder, since equals is called on it
		// directly.
		if (folderCategory.equals("UserFolder")) {

			System.out.println("EM : doNull :  13 :  ");
			String url = (String) firstRow.selectValue(null, "destination");

			System.out.println("EM : doNull :  14 :  ");

			Page redirectPage = RedirectUtils.getRedirectPage(url);
			return new EventResult(redirectPage);
		}


		String url = (String) firstRow.selectValue(null, "destination");

		System.out.println("EM : doNull :  15 :  ");
		// Only a destination that isTargetsURL recognises keeps this page; any other destination
		// is opened at its own URL.
		if (isTargetsURL(request, url)) {

			System.out.println("EM : doNull :  16 :  ");
			String folderName = (String) firstRow.selectValue(null, "internalFolderName");

			page.setProperty("ctxType", folderName);
			setHelp(context, folderName);
			return new EventResult(page);
		}


		System.out.println("EM : doNull :  17 :  ");

		return new EventResult(RedirectUtils.getRedirectPage(url));
	}


	/**
	 * Handles table navigation: stores the value (a start row or "all") for setupDisplayData and
	 * records showAll for isShowAll, then renders through doNull. A null value keeps the old
	 * navigation value but still sets showAll to false.
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event) {
		System.out.println(" EM : doGoto ");

		String value = event.getParameter("value");

		if (value != null) {
			page.setProperty(TABLE_NAVIGATION_VALUE, value);
		}


		boolean showAll = false;

		if (value != null && value.equals("all")) {
			showAll = true;
		}

		// showAll + "" gives "true" or "false", the exact text isShowAll compares against.
		page.setProperty("showAll", showAll + "");

		return doNull(context, page, event);
	}


	/**
	* Event Handler for the refresh button event.
	*
	* @param context The (cabo) page context
	* @param page The current page
	* @param event The event that was fired
	* @return results for page
	*/
	public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) {
		System.out.println(" EM : doRefresh ");

		String searchName = event.getParameter("searchName");

		String searchType = event.getParameter("searchType");

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class
				.getName());

		String cacheName = getCacheName(page);

		HttpSession session = context.getServletRequest().getSession();


		// Dropping this folder's cached list makes getTargets query the repository again; the
		// second reset clears the cache entry named for the search node's type list.
		cacheMgr.resetCachedObject(session, cacheName);

		cacheMgr
				.resetCachedObject(session, "em.searchnode.targetTypeList.cache");

		// Trimmed search terms become page properties, which getTargets prefers over the values
		// saved with the cache.
		if (searchName != null) {
			searchName = searchName.trim();
			page.setProperty("search", searchName);
		}

		if (searchType != null) {
			searchType = searchType.trim();
			page.setProperty("type", searchType);
		}



		return doNull(context, page, event);
	}

	/**
	 * Handles a column header click: clears the cached list's _sorted flag so the next getTargets
	 * call sorts again, and stores the clicked column index and its current state as page
	 * properties for sortData.
	 */
	public static EventResult doSort(BajaContext context, Page page, PageEvent event) {
		System.out.println(" EM : doSort ");


		if (m_log.isDebugEnabled()) {
			m_log.debug("TargetData.doSort()");
		}

		HttpSession session = context.getServletRequest().getSession();

		String sortValue = event.getParameter("value");

		String sortState = event.getParameter("state");

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class
				.getName());

		String cacheName = getCacheName(page);

		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);


		// Without a cached entry there is nothing to mark; the next getTargets call loads fresh
		// data, which sortData treats as a refresh.
		if (cacheData != null) {

			TargetListData ctr = (TargetListData) cacheData.selectValue(null, "targetListData");

			ctr._sorted = false;
		}

		page.setProperty("value", sortValue);

		page.setProperty("state", sortState);

		return doNull(context, page, event);
	}

	/**
	 * Data provider for the page. It settles the folder, reuses the cached TargetListData when it
	 * is newer than the last summary metric preference update, and otherwise queries through
	 * getTargetData. It then sets up columns, sorting and the visible row window and fills a
	 * DictionaryData with the table, header, search fields and extra nodes. The "node" entry is
	 * "errNode" on failure and "okNode" on success, and only the success path stores the cache
	 * again.
	 */
	public static DataObject getTargets(RenderingContext context, String namespaceURI, String name) {
		System.out.println(" EM : getTargets ");


		if (m_log.isDebugEnabled()) {
			m_log.debug("TargetData.getTargets(): IN");
		}

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		ServletContext servletContext = (ServletContext) (bajaContext.getService(ServletContext.class, null));

		HttpServletRequest request = bajaContext.getServletRequest();

		HttpSession session = request.getSession();

		Page page = BajaRenderingContext.getPage(context);

		ContextUtil.getContext(page);

		String ctxType = PageUtil.getDecodedProperty(page, "ctxType");

		String searchName = PageUtil.getDecodedProperty(page, "search");

		String tgtType = PageUtil.getDecodedProperty(page, "type");

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// An empty folder becomes "All Targets", unless the user has no displayed folders at all,
		// in which case the error node links to the tab customization page.
		if (ctxType == null || ctxType.trim().length() == 0) {

			DictionaryData data = (DictionaryData) SubtabPref.getFolders(servletContext, request);

			GenDataObjectList folderList = (GenDataObjectList) data.selectValue(null, "allDisplayed");


			if (folderList.getLength() == 0) {
				data.put("node", "errNode");
				data.put("errMsg", rb.getString("ERR_NO_FOLDERS"));
				data.put("renderLink", "true");


				final String jsp = ServletUtil.getServletContextPath(request, "pref/customTab");

				final String destination = PageUtil.getDestination(jsp, null, null);

				data.put("targetListDestPage", destination);

				return data;
			}

			ctxType = "All Targets";

			page.setProperty("ctxType", ctxType);
		}

		String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

		// A named folder with no registered target types also falls back to "All Targets", and the
		// page property records the change.
		if (!"All Targets".equals(ctxType)) {

			if (targetTypes == null) {

				if (m_log.isDebugEnabled()) {
					m_log.debug("No Target types registered for folder: " + ctxType);
				}

				ctxType = "All Targets";

				page.setProperty("ctxType", ctxType);
			}
		}

		DictionaryData data = new DictionaryData();


		// Only the "All Targets" view offers the target type choice.
		if ("All Targets".equals(ctxType)) {
			data.put("showTargetTypesChoice", Boolean.TRUE);
		}

		TargetListData ctr = null;

		Integer unconfigTargetsObj = null;

		boolean dataRefresh = false;

		Exception ex = null;

		String errMsg = "";

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class
				.getName());

		String cacheName = getCacheName(page);

		DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

		long cacheTime = cacheMgr.getObjectCreationTime(session, cacheName);

		long prefCreateTime = cacheMgr.getObjectCreationTime(session, "SummaryMetricPrefUpdated");


		// Reuse rule: the cache is fresh when no preference update was ever recorded (-1) or the
		// cache was created after it. E.g. cache at 1000 and update at 1500 means a reload; cache
		// at 2000 and update at 1500 means reuse.
		if (cacheData != null && (prefCreateTime == -1 || cacheTime > prefCreateTime)) {

			ctr = (TargetListData) cacheData.selectValue(null, "targetListData");


			// Search name and type from the page win; only missing ones are taken from the values
			// saved with the cache.
			if (searchName == null) {
				searchName = (String) cacheData.selectValue(null, "search");
			}

			if (tgtType == null) {
				tgtType = (String) cacheData.selectValue(null, "searchType");
			}

			unconfigTargetsObj = (Integer) cacheData.selectValue(null, "unconfigTargets");

		} else {

			// The user's search text is turned into a database pattern before being bound to the
			// procedure.
			String searchString = SearchUtil.getDBSearchPattern(searchName);

			try {

				ctr = getTargetData(context, namespaceURI, name, ctxType, tgtType, searchString);

				// dataRefresh tells sortData the rows are new, so it only marks column 0 as sorted
				// ascending instead of sorting.
				dataRefresh = true;


				if (cacheData == null) {
					cacheData = new DictionaryData();
				}

				cacheData.put("targetListData", ctr);
			} catch (SQLException e) {
				ex = e;

				if (m_log.isEnabledFor(Priority.ERROR)) {
					m_log.error(e.getMessage(), e);
				}

				data.put("node", "errNode");

				errMsg = MessageFormat.format(rb.getString("ERR_RETRIEVING"), e
						.toString());

				data.put("errMsg", errMsg);

				data.put("renderLink", "false");
			}
		}


		if (ex == null && ctr != null) {
			data.put("node", "okNode");

			// Tells the page template whether the policy violations column applies.
			data.put("showPolicyViolationColumn", new Boolean(ctr._showPolicyViolationsColumn));


			setupColumns(bajaContext, page, ctr);


			// Cached lists keep their order; only new lists, or lists whose flag doSort cleared,
			// go through sortData.
			if (ctr._sorted == false) {
				sortData(bajaContext, page, ctr, dataRefresh);
			}


			// Must follow setupColumns and sortData, because it copies the column infos and the
			// sort state from the full list into the visible window.
			setupDisplayData(bajaContext, page, ctr);

			String header = SubtabPref.getFolderName(servletContext, request, ctxType);


			// Without a folder header the page is told not to render, and setCachedObject is not
			// called for this data.
			if (header == null || header.trim().equals("")) {
				data.put("renderPage", "false");
				return data;
			}

			data.put("header", header);

			data.put("title", MntrUtil.getFormattedPageTitle(request, header));

			String anchor = "";

			// With more than 25 rows the page jumps to the table top, unless all rows are shown.
			if (ctr.getListMax() > 25 && !isShowAll(page)) {
				anchor = "#table_top";
				data.put("anchor", "table_top");
			}


			// Search values are saved with the cache so a later render without page properties
			// restores them.
			if (searchName != null) {
				data.put("search", searchName);
				cacheData.put("search", searchName);

			}

			if (tgtType != null) {
				data.put("selectedTargetType", tgtType);
				cacheData.put("searchType", tgtType);

			}


			if (ctr._exceededMaxNumRows) {
				data.put("exceededMaxNumRows", Boolean.TRUE);
				data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
			}

			data.put("table", getUINode(bajaContext, page, ctr));


			// The unconfigured target count is computed once and then reused from the cache.
			if (unconfigTargetsObj == null) {
				unconfigTargetsObj = getUnconfigTargets(bajaContext, page, ctr);
			}

			if (unconfigTargetsObj != null) {
				UINode node = getUnconfigTargetsNode(bajaContext, page, ctr, unconfigTargetsObj);


				if (node != null) {
					data.put("unconfigLink", node);
				}

				cacheData.put("unconfigTargets", unconfigTargetsObj);
			}

			data.put("addBtn", getAddButtonNode(bajaContext, page, ctr));

			// 300000 ms keeps the entry for five minutes.
			cacheMgr.setCachedObject(session, cacheName, cacheData, 300000L);


			if (m_log.isDebugEnabled()) {
				m_log.debug("TargetData.getTargets(): OUT");
			}

			return data;
		}

		return data;
	}

	/**
	 * Picks the loader by folder: "Web Applications" uses WebappTargetsData, whose column names
	 * are copied into _actualColumnNames for getUINode; every other folder goes through
	 * getActualData. ctxType must be non-null, which getTargets ensures, and SQL failures pass up
	 * to getTargets.
	 */
	private static TargetListData getTargetData(RenderingContext context,
			String namespaceURI, String name, String ctxType, String tgtType, String searchString)
			throws SQLException {
		System.out.println(" EM : getTargetData ");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		Page page = BajaRenderingContext.getPage(context);

		TargetListData ctr = null;


		if (ctxType.equals("Web Applications")) {

			ctr = WebappTargetsData.getTargetList(context, namespaceURI, name, searchString);
			ctr._actualColumnNames = ctr._columnNames;
		} else {
			ctr = getActualData(bajaContext, page, ctxType, tgtType, searchString);
		}

		return ctr;
	}

	/**
	 * Runs the repository summary procedure for the folder's target types and builds the full,
	 * unsorted row list. The returned case number decides how the cursors are read: for 1, 4 and 5
	 * only the targets cursor; for 2 and 3 also the metric column, severity and value cursors,
	 * whose data is joined onto rows by target GUID plus metric GUID. Reading stops after maxRows
	 * rows, and the excess is reported through _exceededMaxNumRows.
	 */
	private static TargetListData getActualData(BajaContext bajaContext,
			Page page, String ctxType, String tgtType, String searchString)
			throws SQLException {
		System.out.println(" EM : getActualData ");
		ServletContext servletContext = (ServletContext) (bajaContext.getService(ServletContext.class, null));

		HttpServletRequest request = bajaContext.getServletRequest();
		request.getSession();

		ContextUtil.getContext(page);

		// Stays 1 unless the procedure returns a case number.
		int caseNumber = 1;

		// newColNames keeps metric short names in cursor order; colMapping maps metric GUID to
		// short name, metricMapping to "name|column", colNamesMapping short name to NLS id;
		// metricSevs and metricValues are keyed by target GUID followed by metric GUID.
		Vector newColNames = new Vector();
		HashMap colMapping = new HashMap();
		HashMap colNamesMapping = new HashMap();
		HashMap metricMapping = new HashMap();
		HashMap metricSevs = new HashMap();
		HashMap metricValues = new HashMap();
		HashMap racDBAvailSum = new HashMap();


		GenDataObjectList actualDataList = new GenDataObjectList(false);

		boolean showTypeColumn = false;
		boolean showPolicyViolationsColumn = false;

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		PreparedStatement racStmt = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
				ConnectionService.class.getName());

		int maxRows = SearchUtil.getMaxNumRows(servletContext);

		int numRecords = 0;

		ResultSet metricColsCur = null;
		ResultSet metricSevsCur = null;
		ResultSet metricValsCur = null;
		ResultSet targetsCur = null;
		ResultSet racDBAvailSumCur = null;

		HashMap hm2 = new HashMap();
		if (m_log.isDebugEnabled()) {
			m_log.debug("Internal folder name: " + ctxType);
		}

		// A folder with no registered types falls back to "All Targets" and passes an empty type
		// array to the procedure.
		String targetTypes[] = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
		if (targetTypes == null) {

			if (m_log.isDebugEnabled()) {
				m_log.debug("No Target types registered for folder: " + ctxType);
			}

			ctxType = "All Targets";
			page.setProperty("ctxType", ctxType);
			targetTypes = new String[0];
		}

		if (m_log.isDebugEnabled()) {
			for (int i = 0; i < targetTypes.length; i++) {
				m_log.debug("Target types registered for folder: " + ctxType + ": " + targetTypes[i]);

			}
		}

		try {

			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

			// get the data
			String query = "begin emd_mntr.get_targets_summary(?,?,?,?,?,?,?,?); end;";
			stmt = (OracleCallableStatement) conn.prepareCall(query);

			if (m_log.isDebugEnabled()) {
				m_log.debug("Query: " + query);
			}
			stmt.clearParameters();


			// The type list is bound as a database collection of the SMP_EMD_STRING_ARRAY type, so
			// its descriptor and array are created on the same connection.
			ArrayDescriptor targetTypeDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

			ARRAY targetTypeArray = new ARRAY(targetTypeDesc, conn, targetTypes);

			// Bind order: 1 type array, 2 search pattern, 3 target type filter (may be null), 4
			// out case number, 5 to 8 out cursors for metric columns, severities, metric values
			// and targets.
			stmt.setARRAY(1, targetTypeArray);
			stmt.setString(2, searchString);
			stmt.setString(3, tgtType);
			stmt.registerOutParameter(4, OracleTypes.NUMBER);
			stmt.registerOutParameter(5, OracleTypes.CURSOR);
			stmt.registerOutParameter(6, OracleTypes.CURSOR);
			stmt.registerOutParameter(7, OracleTypes.CURSOR);
			stmt.registerOutParameter(8, OracleTypes.CURSOR);

			stmt.execute();

			// c_num and caseNumber share the value; caseNumber ends up in TargetListData._type.
			int c_num = caseNumber = stmt.getInt(4);

			if (c_num == 1 || c_num == 4 || c_num == 5) {

				System.out.println(" EM : getActualData : caseNumber 1 or 4 or 5");

				// targets and here's the data

				targetsCur = (ResultSet) stmt.getCursor(8);
				int targetNameIdx = targetsCur.findColumn("target_name");
				int targetTypeIdx = targetsCur.findColumn("target_type");
				int displayNameIdx = targetsCur.findColumn("display_name");
				int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
				int currentStatusIdx = targetsCur.findColumn("cur_status");

				int warningIdx = -1;
				int criticalIdx = -1;
				int policyViolationsIdx = -1;

				// Alert and policy counts are read from the cursor only in cases 4 and 5; in case
				// 1 they are written as 0.
				if (c_num == 4 || c_num == 5) {
					warningIdx = targetsCur.findColumn("warning_count");
					criticalIdx = targetsCur.findColumn("critical_count");
					policyViolationsIdx = targetsCur.findColumn("policy_violation_count");
				}

				// The member status column has a different name per case: member_based_avail in
				// case 1, has_member_status in case 5; case 4 reads none and records 0.
				int hasMemberStatusIdx = -1;
				if (c_num == 1) {
					hasMemberStatusIdx = targetsCur.findColumn("member_based_avail");
				} else if (c_num == 5) {
					hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
				}

				int warning = 0;
				int critical = 0;
				int policyViolations = 0;
				int currentStatus = 0;
				int hasMemberStatus = 0;

				DictionaryData oneRow = null;

				// numRecords grows only after next() finds a row, and the row past the limit is
				// not added. With maxRows 500, 501 rows stop at numRecords 501 and set the
				// exceeded flag; exactly 500 rows end at 500 and do not.
				while (targetsCur.next() && ++numRecords <= maxRows) {
					String targetName = targetsCur.getString(targetNameIdx);
					String targetType = targetsCur.getString(targetTypeIdx);
					String displayName = targetsCur.getString(displayNameIdx);
					String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);

					// A missing type display name falls back to the internal type name.
					if (typeDisplayName == null) {
						typeDisplayName = targetType;
					}


					if (c_num == 4 || c_num == 5) {
						warning = targetsCur.getInt(warningIdx);
						critical = targetsCur.getInt(criticalIdx);
						policyViolations = targetsCur.getInt(policyViolationsIdx);
					} else {
						warning = 0;
						critical = 0;
						policyViolations = 0;
					}


					if (c_num == 1 || c_num == 5) {
						hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
					} else {
						hasMemberStatus = 0;
					}

					oneRow = new DictionaryData();

					oneRow.put(TARGET_NAME_DATA_ATTR, targetName);
					oneRow.put(TARGET_TYPE_DATA_ATTR, targetType);
					oneRow.put(TARGET_NAME_DISP_DATA_ATTR, displayName);
					oneRow.put(TARGET_TYPE_DISP_DATA_ATTR, typeDisplayName);

					// Name and type cells start as the raw display names; setupDisplayData or
					// setupDisplayDataForSort may replace the type with a localized label.
					oneRow.put(TARGET_COLUMN, displayName);
					oneRow.put(TYPE_COLUMN, typeDisplayName);

					currentStatus = targetsCur.getInt(currentStatusIdx);

					// Counts are stored as strings; setupDisplayData parses them back with
					// Integer.parseInt.
					oneRow.put("currentStatusCode", currentStatus + "");
					oneRow.put("warningCountName", warning + "");
					oneRow.put("criticalCountName", critical + "");
					oneRow.put("policyViolationsCountName", policyViolations + "");

					oneRow.put(HAS_MEM_STATUS_DATA_ATTR, hasMemberStatus + "");

					actualDataList.addItem(oneRow);
				}

			} else {

				System.out.println(" EM : getActualData : caseNumber NOT (1 or 4 or 5)");

				//metric columns
				metricColsCur = (ResultSet) stmt.getCursor(5);
				int metGUIDIdx = metricColsCur.findColumn("metric_guid");
				int metNameIdx = metricColsCur.findColumn("metric_name");
				int metColumnIdx = metricColsCur.findColumn("metric_column");
				int metShortNameIdx = metricColsCur.findColumn("short_name");
				int metShortNameNLSIdx = metricColsCur.findColumn("short_name_nlsid");


				while (metricColsCur != null && metricColsCur.next()) {

					String metGUID = metricColsCur.getString(metGUIDIdx);
					String metName = metricColsCur.getString(metNameIdx);
					String metColumn = metricColsCur.getString(metColumnIdx);
					String metShortName = metricColsCur.getString(metShortNameIdx);
					String metShortNameNLSId = metricColsCur.getString(metShortNameNLSIdx);


					// Metric columns keep the cursor's order, which setupColumns and getUINode
					// follow.
					newColNames.addElement(metShortName);


					if (metShortNameNLSId != null) {
						colNamesMapping.put(metShortName, metShortNameNLSId);
					}

					colMapping.put(metGUID, metShortName);
					// Name and column are joined by "|" and split again at the first "|" when
					// detail links are built.
					metricMapping.put(metGUID, metName + "|" + metColumn);
				}

				//metric severity cursor
				metricSevsCur = (ResultSet) stmt.getCursor(6);
				int tgtGUIDIdx = metricSevsCur.findColumn("target_guid");
				metGUIDIdx = metricSevsCur.findColumn("metric_guid");
				int curSevIdx = metricSevsCur.findColumn("severity_code");

				while (metricSevsCur != null && metricSevsCur.next()) {

					String tgtGUID = metricSevsCur.getString(tgtGUIDIdx);
					String metGUID = metricSevsCur.getString(metGUIDIdx);
					int curSev = metricSevsCur.getInt(curSevIdx);
					// Keyed by target GUID followed by metric GUID, e.g. "T1" and "M1" give
					// "T1M1"; a repeated key keeps the last severity read.
					metricSevs.put(tgtGUID + metGUID, new Integer(curSev));
				}

				//get all metric values as a hashmap
				metricValsCur = (ResultSet) stmt.getCursor(7);
				tgtGUIDIdx = metricValsCur.findColumn("target_guid");
				metGUIDIdx = metricValsCur.findColumn("metric_guid");
				int curValueIdx = metricValsCur.findColumn("value");


				while (metricValsCur != null && metricValsCur.next()) {
					String tgtGUID = metricValsCur.getString(tgtGUIDIdx);
					String metGUID = metricValsCur.getString(metGUIDIdx);
					String curValue = metricValsCur.getString(curValueIdx);

					// Null values are skipped, so later a null value and a missing one look the
					// same.
					if (curValue != null) {
						metricValues.put(tgtGUID + metGUID, curValue);
					}

				}

				// get Rac instances availability summary
				if (c_num == 2 && ctxType.equals("Databases")) {
					// Counts, per RAC database, how many member instances have current_status 1
					// and how many members there are in total.
					racStmt = conn.prepareStatement(
							"SELECT composite_target_guid, SUM(decode(current_status, 1, 1, 0)) upcount, count(*) totalcount " +
									"FROM mgmt_current_availability a, mgmt_target_memberships m " +
									"WHERE a.target_guid = m.member_target_guid AND " +
									"m.composite_target_type = 'rac_database' AND " +
									"m.member_target_type = 'oracle_database' " +
									"GROUP BY composite_target_guid");

					if (m_log.isDebugEnabled()) {
						m_log.debug("Rac instances availability: SELECT composite_target_guid, SUM(decode(current_status, 1, 1, 0)) upcount, count(*) totalcount " +
								"FROM mgmt_current_availability a, mgmt_target_memberships m " +
								"WHERE a.target_guid = m.member_target_guid AND " +
								"m.composite_target_type = 'rac_database' AND " +
								"m.member_target_type = 'oracle_database' " +
								"GROUP BY composite_target_guid");
					}

					racDBAvailSumCur = racStmt.executeQuery();
					if (racDBAvailSumCur != null) {
						int racDbGuidIdx = racDBAvailSumCur.findColumn("composite_target_guid");
						int upInstCountIdx = racDBAvailSumCur.findColumn("upcount");
						int totalInstCountIdx = racDBAvailSumCur.findColumn("totalcount");

						while (racDBAvailSumCur.next()) {
							String racDbGuid = racDBAvailSumCur.getString(racDbGuidIdx);
							int upInstCount = racDBAvailSumCur.getInt(upInstCountIdx);
							int totalInstCount = racDBAvailSumCur.getInt(totalInstCountIdx);
							// Stored under "<guid>.totalcount" and "<guid>.upcount";
							// setupDisplayData compares the two to show partial availability.
							racDBAvailSum.put(racDbGuid + ".totalcount", new Integer(totalInstCount));
							racDBAvailSum.put(racDbGuid + ".upcount", new Integer(upInstCount));
						}
					}
				}


				DictionaryData oneRow = null;

				// targets and here's the data
				targetsCur = (ResultSet) stmt.getCursor(8);
				int targetNameIdx = targetsCur.findColumn("target_name");
				int targetTypeIdx = targetsCur.findColumn("target_type");
				int displayNameIdx = targetsCur.findColumn("display_name");
				int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
				int currentStatusIdx = targetsCur.findColumn("cur_status");
				int targetGUIDIdx = targetsCur.findColumn("target_guid");
				int warningIdx = targetsCur.findColumn("warning_count");
				int criticalIdx = targetsCur.findColumn("critical_count");
				int policyViolationsIdx = targetsCur.findColumn("policy_violation_count");
				int dataGuardStatusIdx = -1;

				// data_guard_status is optional: if findColumn throws, the index stays -1 and no
				// row reads it.
				if (c_num == 2) {
					try {
						dataGuardStatusIdx = targetsCur.findColumn("data_guard_status");
					} catch (Exception ex) {
						dataGuardStatusIdx = -1;
					}
				}

				int hasMemberStatusIdx = -1;
				// Only case 3 reads member status here; cases 2 rows record 0.
				if (c_num == 3) {
					hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
				}



				while (targetsCur.next() && ++numRecords <= maxRows) {

					oneRow = new DictionaryData();

					String targetName = targetsCur.getString(targetNameIdx);

					String targetType = targetsCur.getString(targetTypeIdx);
					String displayName = targetsCur.getString(displayNameIdx);
					String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);

					if (typeDisplayName == null) {
						typeDisplayName = targetType;
					}

					String targetGUID = targetsCur.getString(targetGUIDIdx);

					oneRow.put(TARGET_NAME_DATA_ATTR, targetName);
					oneRow.put(TARGET_TYPE_DATA_ATTR, targetType);
					oneRow.put(TARGET_NAME_DISP_DATA_ATTR, displayName);
					oneRow.put(TARGET_TYPE_DISP_DATA_ATTR, typeDisplayName);

					oneRow.put(TARGET_GUID_DATA_ATTR, targetGUID);

					oneRow.put(TARGET_COLUMN, displayName);
					oneRow.put(TYPE_COLUMN, typeDisplayName);

					int currentStatus = targetsCur.getInt(currentStatusIdx);
					int warning = targetsCur.getInt(warningIdx);
					int critical = targetsCur.getInt(criticalIdx);
					int policyViolations = targetsCur.getInt(policyViolationsIdx);

					oneRow.put("currentStatusCode", currentStatus + "");
					oneRow.put("warningCountName", warning + "");
					oneRow.put("criticalCountName", critical + "");
					oneRow.put("policyViolationsCountName", policyViolations + "");


					// In case 2 the type column turns on once any row is a rac_database, and the
					// policy column once any row is not oracle_ias.
					if (c_num == 2) {
						if (!showTypeColumn && targetType.equals("rac_database")) {
							showTypeColumn = true;
						}

						if (!showPolicyViolationsColumn && !targetType.equals("oracle_ias")) {
							showPolicyViolationsColumn = true;
						}
					}

					String dataGuardStatus = null;
					if (c_num == 2 && dataGuardStatusIdx >= 0) {
						dataGuardStatus = targetsCur.getString(dataGuardStatusIdx);

						// A blank Data Guard status counts as none; a non-blank one also turns on
						// the type column, where it is shown under the type.
						if (dataGuardStatus == null || dataGuardStatus.trim().equals("")) {
							dataGuardStatus = null;
						} else {
							showTypeColumn = true;
						}
					}

					int hasMemberStatus = 0;

					if (c_num == 3) {
						hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
					}

					oneRow.put(HAS_MEM_STATUS_DATA_ATTR, hasMemberStatus + "");

					if (c_num == 2 && dataGuardStatus != null) {
						oneRow.put(DG_STATUS_DATA_ATTR, dataGuardStatus);
					}

					// Metric values and severities are copied only for targets whose status code
					// is 1; other rows carry no metric cells. Severity 0 is not stored, so it
					// shows no icon.
					if (currentStatus == 1) {

						// go through each metric for this target
						Iterator metricKeys = colMapping.keySet().iterator();

						while (metricKeys.hasNext()) {
							String metricKey = (String) metricKeys.next();
							String targetKey = targetGUID + metricKey;
							String metricName = (String) metricMapping.get(metricKey);
							String metric = metricName.substring(0, metricName.indexOf("|"));
							String metricColumn = metricName.substring(metricName.indexOf("|") + 1, metricName
									.length());

							String metShortName = (String) colMapping.get(metricKey);

							// current metric value
							String value = (String) metricValues.get(targetKey);

							if (value != null) {
								// Stored as "<shortName>currentValue" and "<shortName>severity",
								// the keys setupDisplayData reads back.
								oneRow.put(metShortName + "currentValue", value);
							}

							Integer severity = (Integer) metricSevs.get(targetKey);

							if (severity != null && severity.intValue() != 0) {
								oneRow.put(metShortName + "severity", severity);
							}
						}
					}

					actualDataList.addItem(oneRow);
				}
			}
		} finally {
			JDBCUtil.close(metricColsCur);
			JDBCUtil.close(metricSevsCur);
			JDBCUtil.close(metricValsCur);
			JDBCUtil.close(racStmt, racDBAvailSumCur);
			JDBCUtil.close(targetsCur);
			JDBCUtil.close(conn, stmt);
		}

		// _type drives column and table layout, the mappings are reused by setupDisplayData, and
		// _exceededMaxNumRows is true only when the loop stopped on the row limit.
		TargetListData ctr = new TargetListData();
		ctr._type = caseNumber;
		ctr._actualData = actualDataList;
		ctr._actualColumnNames = newColNames;
		ctr._showTypeColumn = showTypeColumn;
		ctr._showPolicyViolationsColumn = showPolicyViolationsColumn;
		ctr._exceededMaxNumRows = numRecords > maxRows;
		ctr._actualColumnNamesMapping = colNamesMapping;
		ctr._actualMetricShortNameMapping = colMapping;
		ctr._actualMetricMapping = metricMapping;
		ctr._actualRacAvailSummary = racDBAvailSum;

		return ctr;
	}


	/**
	 * Builds the ColumnInfo array (key, localized header, comparator, flag) for the list's case
	 * and attaches it to _actualData, or to _data when only that exists. The order here must match
	 * the table children added in getUINode and the column formats there.
	 */
	private static void setupColumns(BajaContext bajaContext, Page page,
			TargetListData ctr) {

		System.out.println(" EM : setupColumns");
		HttpServletRequest request = bajaContext.getServletRequest();

		ServletContext servletContext = (ServletContext) (bajaContext.getService(ServletContext.class, null));

		String ctxType = (String) page.getProperty("ctxType");

		String targetTypes[] = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

		NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		int caseNumber = ctr._type;

		Vector newColNames = ctr._actualColumnNames;

		if (newColNames == null) {
			newColNames = new Vector();
		}

		HashMap colNamesMapping = ctr._actualColumnNamesMapping;

		ColumnInfo[] columnInfoArray = null;

		// Case 1: name, availability, type; the type column is forced on.
		if (caseNumber == 1) {

			System.out.println(" EM : setupColumns : caseNumber =1 ");
			columnInfoArray = new ColumnInfo[3];

			// target default column
			columnInfoArray[0] = new ColumnInfo(TARGET_COLUMN, rb
					.getString("NAME"), new TargetNameComparator(),
					true);
			columnInfoArray[1] = new ColumnInfo(AVAIL_COLUMN, rb
					.getString("AVAIL"), new AvailabilityComparator(),
					false);
			columnInfoArray[2] = new ColumnInfo(TYPE_COLUMN, rb
					.getString("TYPE"), new TargetTypeComparator(),
					true);

			ctr._showTypeColumn = true;

		} else if (caseNumber == 2) {

			System.out.println(" EM : setupColumns : caseNumber =2 ");
			// Metric labels are localized against the folder's first registered target type.
			String tType = targetTypes[0];

			// Name, availability and alerts always, plus optional policy and type columns. E.g.
			// both optional columns and 2 metrics give 5 + 2 = 7 entries, with metrics at indices
			// 5 and 6.
			int baseCols = 3;

			if (ctr._showPolicyViolationsColumn) {
				baseCols++;
			}

			if (ctr._showTypeColumn) {
				baseCols++;
			}

			columnInfoArray = new ColumnInfo[baseCols + newColNames.size()];

			int col = 0;

			// target default column
			columnInfoArray[col++] = new ColumnInfo(TARGET_COLUMN, rb
					.getString("NAME"), new TargetNameComparator(),
					true);

			if (ctr._showTypeColumn) {
				columnInfoArray[col++] = new ColumnInfo(TYPE_COLUMN, rb
						.getString("TYPE"), new TargetTypeComparator(),
						true);
			}

			columnInfoArray[col++] = new ColumnInfo(AVAIL_COLUMN, rb
					.getString("AVAIL"), new AvailabilityComparator(),
					false);
			columnInfoArray[col++] = new ColumnInfo(ALERTS_COLUMN, rb
					.getString("ALERTS"), new AlertComparator(), true);

			if (ctr._showPolicyViolationsColumn) {
				columnInfoArray[col++] = new ColumnInfo(rb.getString("POLICY_VIOLATIONS"),
						new NamedValueComparator("policyViolationsCountName"), false);
			}


			int size = newColNames.size();

			for (int i = 0; i < size; i++) {
				String metShortName = (String) newColNames.elementAt(i);

				String metShortNLSId = null;

				if (colNamesMapping != null) {
					metShortNLSId = (String) colNamesMapping.get(metShortName);
				}


				// Without an NLS id the raw short name is the header.
				if (metShortNLSId != null) {
					metShortName = TargetMetricUtil.getLocalizedLabel(request, tType, metShortName,
							metShortNLSId);
				}

				// Metric columns start right after the base columns, however many optional ones
				// were added.
				columnInfoArray[baseCols + i] = new ColumnInfo(metShortName,
						new NamedValueAndSevComparator(metShortName), false);

			}
		} else if (caseNumber == 3) {

			// Case 3: name and an availability column headed as status, then metrics with
			// unlocalized names.
			System.out.println(" EM : setupColumns : caseNumber =3 ");
			int numPredef = 2;
			columnInfoArray = new ColumnInfo[numPredef + newColNames.size()];

			// target default column
			columnInfoArray[0] = new ColumnInfo(TARGET_COLUMN, rb
					.getString("NAME"), new TargetNameComparator(),
					true);
			columnInfoArray[1] = new ColumnInfo(AVAIL_COLUMN, rb
					.getString("STATUS"), new AvailabilityComparator(),
					false);

			int size = newColNames.size();

			for (int i = 0; i < size; i++) {
				String metShortName = (String) newColNames.elementAt(i);

				columnInfoArray[numPredef + i] = new ColumnInfo(metShortName,
						new NamedValueAndSevComparator(metShortName), false);
			}
		} else {

			// Every other case, 4 and 5 included: name, alerts, policy violations, type.
			System.out.println(" EM : setupColumns : caseNumber =5 ");

			columnInfoArray = new ColumnInfo[4];

			// target default column
			columnInfoArray[0] = new ColumnInfo(TARGET_COLUMN, rb
					.getString("NAME"), new TargetNameComparator(),
					true);
			columnInfoArray[1] = new ColumnInfo(ALERTS_COLUMN, rb
					.getString("ALERTS"), new AlertComparator(), true);
			columnInfoArray[2] = new ColumnInfo(rb.getString("POLICY_VIOLATIONS"),
					new NamedValueComparator("policyViolationsCountName"), false);
			columnInfoArray[3] = new ColumnInfo(TYPE_COLUMN, rb
					.getString("TYPE"), new TargetTypeComparator(),
					true);

			ctr._showTypeColumn = true;
		}


		// Lists from the Web Applications path may carry only _data, so the columns go there
		// instead.
		if (ctr._actualData != null) {
			ctr._actualData.setColumnInfo(columnInfoArray);
		} else {
			ctr._data.setColumnInfo(columnInfoArray);
		}
	}

	/**
	 * Orders whichever list holds the rows. Fresh data is only marked as sorted by column 0
	 * ascending and returns before _sorted is set. Otherwise it sorts by the page's "value" column
	 * index, reversing the state sent with it, or defaults to column 0 ascending, then sets
	 * _sorted so cached data is not sorted again.
	 */
	private static void sortData(BajaContext bajaContext, Page page,
			TargetListData ctr, boolean dataRefresh) {
		System.out.println(" EM : sortData ");

		GenDataObjectList listToSort = ctr._actualData;

		boolean hasActualData = true;

		if (ctr._actualData == null) {
			hasActualData = false;
			listToSort = ctr._data;
		}


		if (dataRefresh) {
			listToSort.setSortState(0, true);

			return;
		}


		if (ctr._sorted) {
			return;
		}

		String sortValue = page.getProperty("value");

		String sortState = (String) page.getProperty("state");


		if (sortValue != null) {

			// A missing or non-numeric value gives index -1 from getSortColumn.
			int columnIndex = getSortColumn(sortValue);


			if (hasActualData == true) {

				String colName = listToSort.getColumnName(columnIndex);


				// Sorting by type must use the text the user sees, so the type cells are first
				// replaced with localized labels.
				if (colName != null
						&& colName.equals(TargetDataEm2go.TYPE_COLUMN)) {
					setupDisplayDataForSort(bajaContext, page, listToSort);
				}
			}

			// The state is the column's current state, so it is inverted: "ascending" sorts
			// descending, any other non-empty state sorts ascending.
			boolean ascending = !getAscending(sortState);


			// An empty or missing state leaves the direction to the list's one-argument sort.
			if (sortState != null && !sortState.trim().equals("")) {

				listToSort.sort(columnIndex, ascending);
			} else {
				listToSort.sort(columnIndex);
			}
		} else {
			listToSort.sort(0, true);
		}

		ctr._sorted = true;
	}


	/**
	 * Rewrites TYPE_COLUMN in every full row to the localized label for its target type, falling
	 * back to the stored type display name. Labels are kept per target type in a local map, so
	 * each type is localized only once per call.
	 */
	private static void setupDisplayDataForSort(BajaContext bajaContext,
			Page page, GenDataObjectList actualDataList) {

		System.out.println(" EM : setupDisplayDataForSort ");

		HttpServletRequest request = bajaContext.getServletRequest();

		HashMap labels = new HashMap();

		int counterStart = 0;
		int counterEnd = actualDataList.getMax();

		String targetType = null;
		String typeDisplayName = null;

		DictionaryData dataRow = null;

		for (int k = counterStart; k < counterEnd; k++) {
			dataRow = (DictionaryData) actualDataList.getActualItem(k);
			targetType = (String) dataRow.selectValue(null,
					TARGET_TYPE_DATA_ATTR);
			typeDisplayName = (String) labels.get(targetType);

			if (typeDisplayName == null) {
				typeDisplayName = (String) dataRow.selectValue(null,
						TARGET_TYPE_DISP_DATA_ATTR);

				String localizedDisplayName = TargetMetricUtil
						.getLocalizedTargetTypeLabel(request, targetType);

				typeDisplayName = localizedDisplayName != null ? localizedDisplayName
						: typeDisplayName;

				labels.put(targetType, typeDisplayName);
			}

			dataRow.put(TYPE_COLUMN, typeDisplayName);
		}
	}

	/**
	 * Builds the display rows for the visible window. The navigation value chooses it: a 1-based
	 * start row gives up to 25 rows from there, "all" gives every row, anything else the first 25.
	 * Each row gets name, type, links, icons, counts and metric cells under the keys getUINode
	 * binds, and the result replaces _data. For lists without _actualData only the paging state
	 * changes.
	 */
	private static void setupDisplayData(BajaContext bajaContext, Page page,
			TargetListData ctr) {

		System.out.println(" EM : setupDisplayData ");


		int caseNumber = ctr._type;

		GenDataObjectList displayList = null;


		if (ctr._actualData == null) {

			displayList = ctr._data;


			if (displayList == null) {
				return;
			}
		} else {

			// Full rows are never shown directly; a new show-all list receives the windowed
			// copies.
			displayList = new GenDataObjectList(true);
		}

		String tableValue = (String) page
				.getProperty(TABLE_NAVIGATION_VALUE);

		boolean showAll = false;

		int start = 0;

		if (tableValue != null && tableValue.equals("all")) {
			showAll = true;
		} else {
			try {
				// parseInt(null) also throws NumberFormatException, so a missing value starts at
				// row 0.
				start = Integer.parseInt(tableValue);
			} catch (NumberFormatException e) {
				start = 0;
			}
		}

		int listMaxSize = ctr.getListMax();

		int counterStart = 0;
		// Default window: the first 25 rows, or fewer when the list is shorter.
		int counterEnd = listMaxSize > 25 ? 25
				: listMaxSize;

		// Example with 60 rows: start 26 shows indices 25 to 49; start 51 shows 50 to 59; start 80
		// is past the end and falls back to the first 25.
		if (start > 0) {
			displayList.setShowAll(false);

			if (start > listMaxSize) {
				counterStart = 0;
				ctr.setListStart(0);
			} else {
				counterStart = start - 1;
				ctr.setListStart(start - 1);
			}


			if (listMaxSize >= counterStart + 25) {
				counterEnd = counterStart + 25;
			} else {
				counterEnd = listMaxSize;
			}
		} else if (showAll) {
			displayList.setShowAll(true);
			counterEnd = listMaxSize;
		}


		// Lists without full rows, from the Web Applications path, keep their own _data; only the
		// show-all flag and the list start were updated.
		if (ctr._actualData == null) {
			return;
		}


		GenDataObjectList actualDataList = ctr._actualData;

		ColumnInfo[] columnInfo = actualDataList.getColumnInfo();


		if (columnInfo != null) {
			displayList.setColumnInfo(columnInfo);
		}

		// The window takes the full list's sort state so the table headers show the current sort.
		displayList.setSortState(actualDataList.getSortedColumnIndex(),
				actualDataList.isSortedColumnAscending());


		ctr._data = displayList;

		ServletContext servletContext = (ServletContext) (bajaContext.getService(ServletContext.class, null));

		HttpServletRequest request = bajaContext.getServletRequest();

		// pageParams is shared by every row below; the memberStatus entry added for a composite
		// target is removed again right after its links are built.
		Map pageParams = ContextUtil.getContext(page);

		ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		IntegrationManager im = IntegrationManager.getInstance(servletContext);

		URLGenerator alertPageURLG = im
				.getPageURLGenerator("ALERT_DETAILS");

		URLGenerator availPageURLG = im
				.getPageURLGenerator("AVAILABILITY");


		HashMap alertURLMap = null;

		HashMap availURLMap = null;

		Vector newColNames = ctr._actualColumnNames;
		HashMap colMapping = ctr._actualMetricShortNameMapping;
		HashMap metricMapping = ctr._actualMetricMapping;
		HashMap racDBAvailSum = ctr._actualRacAvailSummary;

		DictionaryData oneRow = null;
		DictionaryData dataRow = null;

		String targetName = null;
		String targetType = null;
		String displayName = null;
		String typeDisplayName = null;

		String currentStatusStr = null;
		int currentStatus = 0;
		String warningStr = null;
		int warning = 0;
		String criticalStr = null;
		int critical = 0;
		String policyViolationsStr = null;
		int policyViolations = 0;
		String hasMemberStatusStr = null;
		int hasMemberStatus = 0;

		for (int k = counterStart; k < counterEnd; k++) {

			dataRow = (DictionaryData) actualDataList.getActualItem(k);

			targetName = (String) dataRow.selectValue(null, TARGET_NAME_DATA_ATTR);
			targetType = (String) dataRow.selectValue(null, TARGET_TYPE_DATA_ATTR);
			displayName = (String) dataRow.selectValue(null, TARGET_NAME_DISP_DATA_ATTR);
			typeDisplayName = (String) dataRow.selectValue(null, TARGET_TYPE_DISP_DATA_ATTR);

			// Each count defaults to 0 when its key is missing from the row.
			currentStatus = 0;
			currentStatusStr = (String) dataRow.selectValue(null, "currentStatusCode");


			if (currentStatusStr != null) {
				currentStatus = Integer.parseInt(currentStatusStr);
			}

			warning = 0;
			warningStr = (String) dataRow.selectValue(null, "warningCountName");


			if (warningStr != null) {
				warning = Integer.parseInt(warningStr);
			}

			critical = 0;
			criticalStr = (String) dataRow.selectValue(null, "criticalCountName");


			if (criticalStr != null) {
				critical = Integer.parseInt(criticalStr);
			}

			policyViolations = 0;
			policyViolationsStr = (String) dataRow.selectValue(null,
					"policyViolationsCountName");


			if (policyViolationsStr != null) {
				policyViolations = Integer.parseInt(policyViolationsStr);
			}

			hasMemberStatus = 0;
			hasMemberStatusStr = (String) dataRow.selectValue(null, HAS_MEM_STATUS_DATA_ATTR);


			if (hasMemberStatusStr != null) {
				hasMemberStatus = Integer.parseInt(hasMemberStatusStr);
			}

			oneRow = new DictionaryData();


			// Type labels are localized only when the type column is shown.
			if (ctr._showTypeColumn) {
				String localizedDisplayName = TargetMetricUtil
						.getLocalizedTargetTypeLabel(request, targetType);

				typeDisplayName = localizedDisplayName != null ? localizedDisplayName
						: typeDisplayName;
			}


			oneRow.put(TARGET_COLUMN, displayName);
			oneRow.put(TYPE_COLUMN, typeDisplayName);

			// Each map starts from the target, type and time period and then takes the page's
			// context parameters.
			alertURLMap = new HashMap();
			alertURLMap.put("target", targetName);
			alertURLMap.put("type", targetType);
			alertURLMap.put("timePeriod",
					"current");

			ContextUtil.setContext(alertURLMap, pageParams);

			availURLMap = new HashMap();
			availURLMap.put("target", targetName);
			availURLMap.put("type", targetType);
			availURLMap.put("timePeriod",
					"byDay");

			ContextUtil.setContext(availURLMap, pageParams);

			oneRow.put("singleSelectShortDesc", displayName);


			// The name link gets a destination only for target types with sitemap support; other
			// names have no targetDest.
			if (Em2goUtil.isTargetTypeSitemapSupported(targetType)) {
				oneRow.put("targetDest", TargetUtil.getTargetDest(
						servletContext, request, page, targetName, targetType,
						pageParams));
			}

			oneRow.put("target", targetName);
			oneRow.put("type", targetType);


			// Cases 1, 4 and 5 build availability and status links from em2go paths.
			if (caseNumber == 1 || caseNumber == 4 || caseNumber == 5) {
				System.out.println(" EM : setupDisplayData : case NUmber 1, 4, 5");

				// targets with member status get no availability icon
				if (hasMemberStatus != 1) {
					oneRow.put("currentStatusCode", currentStatus + "");

					oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(
							request, currentStatus));
					oneRow.put("availDest", TargetUtil
							.getDestination(request, page, targetName, targetType, pageParams,
									Em2goUtil.getEm2goPathForLink("monitoring/availOverview"),
									"byDay"));

					oneRow.put("hasAvailability", "true");
					oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));

				} else {
					System.out.println(" EM : setupDisplayData : NOT(case NUmber 1, 4, 5)");
					oneRow.put("hasAvailability", "false");
				}

				if (caseNumber != 1) {
					// Alert counts and links appear only for composite targets or targets with
					// status code 1; other rows leave the alert cells empty.
					if (hasMemberStatus == 1 || currentStatus == 1) {
						oneRow.put("warningCountName", warning + "");
						oneRow.put("warningShortDesc", MessageFormat.format(srb
								.getString("WARNING_ALERTS_SHORT_DESC"),
								warning + ""));

						oneRow.put("criticalCountName", critical + "");
						oneRow.put("criticalShortDesc", MessageFormat.format(srb
								.getString("CRITICAL_ALERTS_SHORT_DESC"),
								critical + ""));

						oneRow.put("warningStyle", getWarningStyle());
						oneRow.put("criticalStyle", getCriticalStyle());



						if (hasMemberStatus == 1) { // composite target
							pageParams.put("memberStatus", "true");
						}

						oneRow.put("statusWarningDest", TargetUtil
								.getDestination(request, page, targetName,
										targetType, pageParams,
										Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"),
										null, "warning"));

						oneRow.put("statusCriticalDest", TargetUtil
								.getDestination(request, page, targetName,
										targetType, pageParams,
										Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"),
										null, "critical"));

						if (hasMemberStatus == 1) { // composite target
							pageParams.remove("memberStatus");
						}
					}
				}

				// Case 1 rows get no policy violation cells.
				if (caseNumber != 1) {
					oneRow.put("policyViolationsCountName", policyViolations + "");
					oneRow.put("policyViolationsShortDesc", MessageFormat.format(srb
							.getString("POLICY_VIOLATIONS_SHORT_DESC"),
							policyViolations + ""));
					oneRow.put("policyViolationsDest", PolicyUtil.getRollupURL(
							targetName, targetType));
				}
			} else {

				// Cases 2 and 3 always show availability and link it through the AVAILABILITY URL
				// generator.
				System.out.println(" EM : setupDisplayData : case Number 2, 3");

				String targetGUID = (String) dataRow.selectValue(null, TARGET_GUID_DATA_ATTR);
				String dataGuardStatus = (String) dataRow.selectValue(null, DG_STATUS_DATA_ATTR);

				oneRow.put("currentStatusCode", currentStatus + "");

				oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(
						request, currentStatus));

				oneRow.put("availDest", availPageURLG.getURL(servletContext,
						request, availURLMap));

				oneRow.put("hasAvailability", "true");
				oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));

				// With a Data Guard status, the type is followed by ":" and the status goes into
				// DataGuardStatus, the second line of the stacked type cell.
				if (caseNumber == 2) {
					if (dataGuardStatus != null) {
						oneRow.put(TYPE_COLUMN, typeDisplayName + ":");
						oneRow.put("DataGuardStatus", dataGuardStatus);
					} else {
						oneRow.put(TYPE_COLUMN, typeDisplayName);
					}
				}

				if (hasMemberStatus == 1 || currentStatus == 1) {
					oneRow.put("warningCountName", warning + "");
					oneRow.put("warningShortDesc", MessageFormat.format(srb
							.getString("WARNING_ALERTS_SHORT_DESC"),
							warning + ""));

					oneRow.put("criticalCountName", critical + "");
					oneRow.put("criticalShortDesc", MessageFormat.format(srb
							.getString("CRITICAL_ALERTS_SHORT_DESC"),
							critical + ""));

					oneRow.put("warningStyle", getWarningStyle());
					oneRow.put("criticalStyle", getCriticalStyle());


					// For a RAC database the alert links ask for member status, and a partial icon
					// replaces the status icon when fewer instances are up than exist. E.g. total
					// 3 and up 2: compareTo gives 1, so the text is formatted with 2 and 3.
					if (targetType.equals("rac_database")) {
						alertURLMap.put("memberStatus", "true");

						Integer totalCount = (Integer) racDBAvailSum.get(targetGUID + ".totalcount");
						Integer upCount = (Integer) racDBAvailSum.get(targetGUID + ".upcount");


						if (totalCount != null && upCount != null && 0 < totalCount.compareTo(upCount)) {

							oneRow.put("instStatSum",
									MessageFormat.format(srb.getString("AVAIL_DETAIL"),
											upCount, totalCount));
							oneRow.put("currentStatusSrc", request.getContextPath() + "/images/partially_up.gif");
						}
					}


					// The same map is reused, with alertType overwritten between the two URL
					// calls, so each call sees one type.
					alertURLMap.put("alertType", "warning");
					oneRow.put("statusWarningDest", alertPageURLG.getURL(servletContext,
							request, alertURLMap));

					alertURLMap.put("alertType", "critical");
					oneRow.put("statusCriticalDest", alertPageURLG.getURL(servletContext,
							request, alertURLMap));
				}

				oneRow.put("policyViolationsCountName", policyViolations + "");
				oneRow.put("policyViolationsShortDesc", MessageFormat.format(srb
						.getString("POLICY_VIOLATIONS_SHORT_DESC"),
						policyViolations + ""));
				// Here the policy link is prefixed with the context path and "console/", unlike
				// cases 4 and 5.
				oneRow.put("policyViolationsDest", request.getContextPath() + "/" +
						"console/" + PolicyUtil.getRollupURL(targetName, targetType));

				// Metric cells are built only for status code 1, the same rows that received
				// metric values in getActualData.
				if (currentStatus == 1) {

					System.out.println(" EM : setupDisplayData : currentStatus =1");
					// go through each metric for this target
					Iterator metricKeys = colMapping.keySet().iterator();

					while (metricKeys.hasNext()) {
						String metricKey = (String) metricKeys.next();

						String targetKey = targetGUID + metricKey;
						String metricName = (String) metricMapping.get(metricKey);
						String metric = metricName.substring(0, metricName.indexOf("|"));
						String metricColumn = metricName.substring(metricName.indexOf("|") + 1, metricName.length());

						String metShortName = (String) colMapping.get(metricKey);

						// current metric value
						String value = (String) dataRow.selectValue(null, metShortName
								+ "currentValue");


						// A value gives a link to the metric detail page and, for a non-zero
						// severity, an icon and its label.
						if (value != null) {

							String destPageEm2go = ServletUtil.getServletContextPath(request,
									Em2goUtil
											.getEm2goPathForLink("monitoring/metricDetail"));

							oneRow.put(metShortName + "currentValue", value);
							oneRow.put(metShortName + "currentUrl", TargetUtil
									.getMetricDetailDest(destPageEm2go, page, targetName, targetType,
											pageParams, metric, metricColumn,
											"byDay", null, false, false));
							Integer severity = (Integer) dataRow
									.selectValue(null, metShortName
											+ "severity");

							if (severity != null && severity.intValue() != 0) {
								oneRow.put(metShortName + "severity",
										MetricUtil.getSeverityIconDest(request,
												severity));

								oneRow.put(metShortName + "severityDesc",
										MetricUtil.getSeverityLabel(request,
												severity));
							}



						} else if (targetType.equals("rac_database")) {
							Integer severity = (Integer) dataRow
									.selectValue(null, metShortName
											+ "severity");

							if (severity != null && severity.intValue() != 0) {
								oneRow.put(metShortName + "severity",
										MetricUtil.getSeverityIconDest(request,
												severity));

								oneRow.put(metShortName + "RAC_SEVERITY_ICON_URL",
										TargetUtil.getTargetDest(servletContext,
												request, page, targetName,
												targetType, pageParams)
												+ "#compsTable");

							} else {

								oneRow.put(metShortName + "currentValue",
										srb.getString("NOT_APPLICABLE_SHORT"));
							}
						}
					}
				}
			}

			displayList.addItem(oneRow);
		}

	}

	/**
	 * Counts unconfigured targets for case 1, and for case 2 outside the "Hosts" folder; there an
	 * SQL error is logged and a count of 0 or less returns null. Every other case returns 0, which
	 * getUnconfigTargetsNode turns into no node.
	 */
	private static Integer getUnconfigTargets(BajaContext bajaContext,
			Page page, TargetListData ctr) {

		System.out.println(" EM : getUnconfigTargets");


		int caseNumber = ctr._type;

		String ctxType = (String) page.getProperty("ctxType");

		int numTgt = 0;


		if (caseNumber == 1
				|| (caseNumber == 2 && !ctxType
						.equals("Hosts"))) {
			try {
				numTgt = TargetConfigDataObject.getNumUnconfigTargets(bajaContext,
						page, new DictionaryData(), ctxType);
			} catch (SQLException e) {

				if (m_log.isEnabledFor(Priority.ERROR)) {
					m_log.error(e, e);
				}
			}


			if (numTgt <= 0) {
				return null;
			}
		}

		return new Integer(numTgt);
	}


	/**
	 * Builds a right-aligned prompt and a link whose text is the count and which opens the target
	 * unconfiguration page for the current folder. Returns null for a null or non-positive count;
	 * for cases outside the counted ones it returns an empty row.
	 */
	private static UINode getUnconfigTargetsNode(BajaContext bajaContext,
			Page page, TargetListData ctr, Integer unConfigTargetsNum) {

		System.out.println(" EM : getUnconfigTargetsNode");


		if (unConfigTargetsNum == null || unConfigTargetsNum.intValue() <= 0) {
			return null;
		}

		int caseNumber = ctr._type;

		ResourceBundle emdRb = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
				bajaContext.getServletRequest());

		RowLayoutBean row = new RowLayoutBean();
		CellFormatBean cfb = new CellFormatBean();
		cfb.setHAlign("right");

		String ctxType = (String) page.getProperty("ctxType");

		if (caseNumber == 1
				|| (caseNumber == 2 && !ctxType
						.equals("Hosts"))) {
			StyledTextBean stb = new StyledTextBean("OraPromptText");
			stb.setText(emdRb.getString("TOT_UNCONF_TGTS"));
			row.addIndexedChild(0, cfb);
			row.addIndexedChild(1, stb);

			SpacerBean spacer = new SpacerBean();
			spacer.setWidth(20);

			CellFormatBean cfb1 = new CellFormatBean();
			cfb1.setHAlign("left");

			LinkBean lb = new LinkBean();
			lb.setText("" + unConfigTargetsNum.intValue());

			ArrayMap pageParams = new ArrayMap(1);
			pageParams.put("ctxType", ctxType);

			lb.setDestination(PageUtil.getDestination(
					BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/targetUnconfig"),
					pageParams, null));

			row.addIndexedChild(2, spacer);
			row.addIndexedChild(3, cfb1);
			row.addIndexedChild(4, lb);
		}

		return row;
	}


	/**
	 * Builds the add control. Case 1 offers a choice of configurable types with oracle_database
	 * preselected and case 5 a choice of group types, both submitted as event "add" by a Go
	 * button. Other cases show an Add button only when the folder maps to exactly one type that is
	 * in the configurable type list; otherwise the row is empty.
	 */
	private static UINode getAddButtonNode(BajaContext bajaContext,
			Page page, TargetListData ctr) {

		System.out.println(" EM : getAddButtonNode");


		String ctxType = (String) page.getProperty("ctxType");


		int caseNumber = ctr._type;

		ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), bajaContext
				.getServletRequest());

		ResourceBundle commonRb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
				bajaContext.getServletRequest());


		RowLayoutBean row = new RowLayoutBean();
		row.setHAlign("right");

		SubmitButtonBean goBtn = new SubmitButtonBean(commonRb
				.getString("GO"));
		goBtn.setName("event");
		goBtn.setValue("add");

		SubmitButtonBean addBtn = new SubmitButtonBean(commonRb
				.getString("ADD"));
		addBtn.setName("event");
		addBtn.setValue("add");

		SpacerBean spacer = new SpacerBean();
		spacer.setWidth(5);

		if (caseNumber == 1) {

			ChoiceBean ch = new ChoiceBean("typeChoice");
			ch.setID("typeChoice");


			String[][] typeArray = TargetConfigUtil
					.getTypeArray(bajaContext.getServletRequest());

			String typeName = null;
			String typeDisplayName = null;

			// Reads exactly ten rows, so getTypeArray must return at least ten; any beyond that
			// are left out.
			for (int i = 0; i < 10; i++) {

				typeName = typeArray[i][0];
				typeDisplayName = typeArray[i][1];

				OptionBean opt = new OptionBean();


				if (typeName.equals("oracle_database")) {
					opt.setSelected(true);
				}

				String localizedDisplayName = TargetMetricUtil
						.getLocalizedTargetTypeLabel(bajaContext
								.getServletRequest(), typeName);

				typeDisplayName = localizedDisplayName != null ? localizedDisplayName
						: typeDisplayName;
				opt.setText(typeDisplayName);
				opt.setValue(typeName);
				ch.addIndexedChild(i, opt);
			}

			StyledTextBean styledText = new StyledTextBean(
					"OraPromptText");
			styledText.setText(commonRb.getString("ADD"));
			styledText.setLabeledNodeID("typeChoice");

			row.addIndexedChild(0, styledText);
			row.addIndexedChild(1, spacer);
			row.addIndexedChild(2, ch);
			row.addIndexedChild(3, goBtn);

		} else if (caseNumber == 5) {

			ChoiceBean ch = new ChoiceBean("typeChoice");
			ch.setID("typeChoice");


			String[][] groupArray = TargetConfigUtil
					.getGroupTypeArray(bajaContext.getServletRequest());

			String typeName = null;
			String typeDisplayName = null;

			// Likewise exactly three group types are read.
			for (int i = 0; i < 3; i++) {

				typeName = groupArray[i][0];
				typeDisplayName = groupArray[i][1];

				String localizedDisplayName = TargetMetricUtil
						.getLocalizedTargetTypeLabel(bajaContext
								.getServletRequest(), typeName);

				typeDisplayName = localizedDisplayName != null ? localizedDisplayName
						: typeDisplayName;

				OptionBean opt = new OptionBean();

				opt.setText(typeDisplayName);
				opt.setValue(typeName);


				if (m_log.isDebugEnabled()) {
					m_log.debug("name: " + typeName + "\n" +
							"displayName: " +
							typeDisplayName + "\n");
				}

				ch.addIndexedChild(i, opt);
			}

			StyledTextBean styledText = new StyledTextBean(
					"OraPromptText");
			styledText.setText(srb
					.getString("ADD"));
			styledText.setLabeledNodeID("typeChoice");

			row.addIndexedChild(0, styledText);
			row.addIndexedChild(1, spacer);
			row.addIndexedChild(2, ch);
			row.addIndexedChild(3, goBtn);
		} else {

			ServletContext servletContext = (ServletContext) (bajaContext.getService(ServletContext.class, null));

			String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext,
					ctxType);

			if (targetTypes == null) {
				return row;
			}


			if (targetTypes.length > 1) {
				return row;
			}

			String[][] typeArray = TargetConfigUtil
					.getTypeArray(bajaContext.getServletRequest());

			for (int i = 0; i < typeArray.length; i++) {

				if (typeArray[i][0].equals(targetTypes[0])) {
					row.addIndexedChild(0, addBtn);
					return row;
				}
			}

			return row;
		}

		return row;
	}

	/**
	 * Builds the table from _data. Children are added in column order: name link, optional type
	 * stack (case 2), availability (not case 5), alert counts (not cases 1 and 3), policy
	 * violations (cases 4 and 5, or 2 with that column), plain type (not cases 2 and 3), then one
	 * cell per metric. Column formats follow by position, and hidden fields carry target and type
	 * for the selected row.
	 */
	private static UINode getUINode(BajaContext bajaContext, Page page,
			TargetListData ctr) {

		System.out.println(" EM : getUINode");
		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), bajaContext
				.getServletRequest());

		ResourceBundle commonRb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
				bajaContext.getServletRequest());


		int caseNumber = ctr._type;

		Vector metricColumns = ctr._actualColumnNames;
		Vector metricColumnsFmt = ctr._columnFormats;

		Vector metricUINodes = ctr._columnUINodes;

		GenDataObjectList list = ctr._data;

		TableBean table = new TableBean("targetTable", list);

		// Block size 10 decides when navigation controls appear: only lists over 10 rows get min,
		// max, a 1-based current value and a destination back to this page.
		list.setBlockSize(10);


		if (ctr.getListMax() > list.getBlockSize()) {

			table.setBlockSize(list.getBlockSize());
			table.setMinValue(1);
			table.setMaxValue(ctr.getListMax());
			table.setValue(ctr.getListStart() + 1);
			table.setDestination(BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)));
			table.setShowAll("yes");
		}

		table.setID(TABLE_ID);
		table.setPartialRenderMode("self");
		table.setTableFormat(TableStyle.getRowBandingFormat());
		table.setAlternateText(rb
				.getString("NO_TARGETS_FOUND"));

		table.setFormSubmitted(false);

		// Single selection starts on the first row; Remove and Configure submit the events
		// "delete" and "edit".
		SingleSelectionBean select = new SingleSelectionBean();
		select.setSelectedIndex(0);
		select.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("singleSelectShortDesc"));

		SubmitButtonBean removeBtn = new SubmitButtonBean(commonRb
				.getString("REMOVE"));
		removeBtn.setName("event");
		removeBtn.setValue("delete");

		SubmitButtonBean configBtn = new SubmitButtonBean(commonRb
				.getString("CONFIGURE"));
		configBtn.setName("event");
		configBtn.setValue("edit");

		select.addIndexedChild(0, removeBtn);
		select.addIndexedChild(1, configBtn);

		table.setTableSelection(select);

		table.setColumnHeaderData(list.getColumnData());

		StyledTextBean stb = new StyledTextBean("OraTableColumnHeader");
		stb.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
		table.setColumnHeaderStamp(stb);


		LinkBean link = new LinkBean();
		link.setTextBinding(TARGET_COLUMN);
		link.setDestinationBinding("targetDest");

		table.addIndexedChild(link);


		// Case 2 with the type column shows type and Data Guard status stacked in one cell.
		if (caseNumber == 2 && ctr._showTypeColumn) {
			StackLayoutBean stackLayout = new StackLayoutBean();

			StyledTextBean typeText = new StyledTextBean();
			typeText.setTextBinding(TYPE_COLUMN);
			stackLayout.addIndexedChild(typeText);

			StyledTextBean dgText = new StyledTextBean();
			dgText.setTextBinding("DataGuardStatus");
			stackLayout.addIndexedChild(dgText);

			table.addIndexedChild(stackLayout);
		}

		ImageBean image = null;


		// The availability cell switches on hasAvailability: "true" shows the status icon and any
		// RAC instance summary, "false" a not-applicable text.
		if (caseNumber != 5) {
			SwitcherBean availSwitchBean = new SwitcherBean();
			availSwitchBean.setChildNameBinding(new DataBoundValue("hasAvailability"));

			StackLayoutBean stackLayout = new StackLayoutBean();

			image = new ImageBean();
			image.setSourceBinding("currentStatusSrc");
			image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("availDest"));
			image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("availShortDesc"));


			stackLayout.addIndexedChild(image);

			StyledTextBean statSumText = new StyledTextBean();
			statSumText.setTextBinding("instStatSum");
			stackLayout.addIndexedChild(statSumText);

			availSwitchBean.setNamedChild("true", stackLayout);

			StyledTextBean availText = new StyledTextBean();
			availText.setText(srb.getString("NOT_APPLICABLE_SHORT"));
			availText.setStyleClass("OraPromptText");

			availSwitchBean.setNamedChild("false", availText);

			table.addIndexedChild(availSwitchBean);
		}

		// Warning and critical counts share one cell, each a link with its own style and
		// destination.
		if (caseNumber != 1 && caseNumber != 3) {
			DataScopeBean dataScope = new DataScopeBean();

			link = new LinkBean();
			link.setTextBinding("warningCountName");
			link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("warningShortDesc"));

			link.setDestinationBinding("statusWarningDest");
			link.setInlineStyle(TargetData.getWarningStyle());

			dataScope.addIndexedChild(link);

			SpacerBean spacer = new SpacerBean();
			spacer.setWidth(10);
			dataScope.addIndexedChild(spacer);

			link = new LinkBean();
			link.setTextBinding("criticalCountName");
			link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("criticalShortDesc"));

			link.setDestinationBinding("statusCriticalDest");
			link.setInlineStyle(TargetData.getCriticalStyle());
			dataScope.addIndexedChild(link);
			table.addIndexedChild(dataScope);
		}

		boolean showPolicyViolationColumn = ctr._showPolicyViolationsColumn;

		if (caseNumber == 4 || caseNumber == 5 || (caseNumber == 2 && showPolicyViolationColumn)) {

			DataScopeBean dataScope = new DataScopeBean();

			link = new LinkBean();
			link.setTextBinding("policyViolationsCountName");
			link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("policyViolationsShortDesc"));

			link.setDestinationBinding("policyViolationsDest");
			dataScope.addIndexedChild(link);

			table.addIndexedChild(dataScope);
		}

		// type column
		if (caseNumber != 2 && caseNumber != 3) {

			StyledTextBean styledText = new StyledTextBean();
			styledText.setTextBinding(TYPE_COLUMN);

			table.addIndexedChild(styledText);
		}

		String metricColumn = null;

		if (metricColumns != null) {

			for (int i = 0; i < metricColumns.size(); i++) {
				metricColumn = (String) metricColumns.elementAt(i);

				DataScopeBean dataScope = null;


				// A prebuilt node for this metric from _columnUINodes replaces the default link,
				// spacer and severity icon.
				if (metricUINodes != null) {
					dataScope = (DataScopeBean) metricUINodes.elementAt(i);
				}


				if (dataScope == null) {
					dataScope = new DataScopeBean();


					link = new LinkBean();
					link.setTextBinding(metricColumn + "currentValue");
					link.setDestinationBinding(metricColumn
							+ "currentUrl");
					dataScope.addIndexedChild(link);

					SpacerBean spacer = new SpacerBean(5, 5);
					dataScope.addIndexedChild(spacer);


					image = new ImageBean();
					image.setSourceBinding(metricColumn + "severity");
					image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(metricColumn + "severityDesc"));
					// The icon's destination binds to RAC_SEVERITY_ICON_URL, which
					// setupDisplayData sets only for RAC rows.
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue(metricColumn + "RAC_SEVERITY_ICON_URL"));
					image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(metricColumn + "severityDesc"));

					dataScope.addIndexedChild(image);
				}

				table.addIndexedChild(dataScope);
			}
		}

		// column formats
		GenDataObjectList colFormats = new GenDataObjectList(false);

		DictionaryData colRow = new DictionaryData();

		colFormats.addItem(colRow);


		if (caseNumber == 2 && ctr._showTypeColumn) {
			colRow = new DictionaryData();
			colRow.put("cellNoWrapFormat", Boolean.TRUE);

			colFormats.addItem(colRow);
		}

		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "iconButtonFormat");
		colRow.put("width", "10%");
		colRow.put("cellNoWrapFormat", Boolean.TRUE);
		colFormats.addItem(colRow);


		if (caseNumber != 1) {
			colRow = new DictionaryData();
			colRow.put("columnDataFormat", "numberFormat");
			colRow.put("width", "10%");

			colFormats.addItem(colRow);
		}


		if (caseNumber != 1) {
			colRow = new DictionaryData();
			colRow.put("columnDataFormat", "numberFormat");
			colRow.put("width", "10%");

			colFormats.addItem(colRow);
		}


		if (caseNumber != 2 && caseNumber != 3) {
			colRow = new DictionaryData();
			colFormats.addItem(colRow);
		}

		String fmt = null;


		if (metricColumns != null) {
			for (int i = 0; i < metricColumns.size(); i++) {

				fmt = "numberFormat";


				// Without _columnFormats each metric column uses numberFormat.
				if (metricColumnsFmt != null) {
					fmt = (String) metricColumnsFmt.elementAt(i);
				}

				colRow = new DictionaryData();
				colRow.put("columnDataFormat", fmt);
				colRow.put("width", "10%");

				colFormats.addItem(colRow);
			}
		}

		table.setColumnFormats(colFormats);



		// Hidden form values send the selected row's target and type with the Remove or Configure
		// event.
		FormValueBean nameForm = new FormValueBean("target");
		nameForm.setValueBinding("target");
		table.addIndexedChild(nameForm);

		FormValueBean typeForm = new FormValueBean("type");
		typeForm.setValueBinding("type");
		table.addIndexedChild(typeForm);

		table.setWidth("100%");

		return table;
	}

	/**
	 * Supplies the refresh icon path and a URL to this page that keeps its current properties and
	 * adds the parameter event=refresh.
	 */
	public static DataObject getRefreshButtonData(RenderingContext context,
			String namespaceURI, String name) {
		System.out.println(" EM : getRefreshButtonData");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);

		String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());


		Dictionary pageProp = page.getProperties();

		DictionaryData data = new DictionaryData();

		data.put("refreshIcon", (request.getContextPath() + "/" + "images/refresh.gif"));

		// set the page information
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "refresh");

		String destination = PageUtil.getDestination(pageName, pageProp, eventParams);

		data.put("refreshUrl", destination);

		return data;
	}


	/**
	 * Creates the style on first call and returns the same instance afterwards; setupDisplayData
	 * stores it in rows as warningStyle.
	 */
	public static CSSStyle getWarningStyle() {
		System.out.println(" EM : getWarningStyle");
		if (s_warningStyle == null) {
			CSSStyle style = new CSSStyle();
			style.setProperty("color", "#ff9900");
			s_warningStyle = style;
		}

		return s_warningStyle;
	}


	/**
	 * Same lazy pattern as the warning style, stored in rows as criticalStyle.
	 */
	public static CSSStyle getCriticalStyle() {
		System.out.println(" EM : getCriticalStyle");
		if (s_criticalStyle == null) {
			CSSStyle style = new CSSStyle();
			style.setProperty("color", "#ff0000");
			s_criticalStyle = style;
		}

		return s_criticalStyle;
	}


	/**
	 * Lazily built bold, left-aligned text style, created once and then reused.
	 */
	public static CSSStyle getBoldStyle() {
		System.out.println(" EM : getBoldStyle");
		if (s_boldStyle == null) {
			CSSStyle style = new CSSStyle();
			style.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
			style.setProperty("font-weight", "bold");
			style.setProperty("font-size", "10pt");
			style.setProperty("text-align", "left");
			s_boldStyle = style;
		}

		return s_boldStyle;
	}


	/**
	 * True only when the showAll property is exactly "true", as doGoto writes it.
	 */
	public static boolean isShowAll(Page page) {
		System.out.println(" EM : isShowAll");
		String showAll = (String) page.getProperty("showAll");

		if (showAll != null && showAll.equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The cache key is the page name followed by the folder, e.g. "P" and "Hosts" give "PHosts";
	 * without a folder it is just the page name.
	 */
	private static String getCacheName(Page page) {
		System.out.println(" EM : getCacheName");
		String name = page.getName();
		String ctxType = (String) page.getProperty("ctxType");

		if (ctxType != null) {
			name += ctxType;
		}

		return name;
	}

	/**
	 * Returns the parsed column index, or -1 for null or non-numeric text.
	 */
	private static int getSortColumn(String sortValue) {
		System.out.println(" EM : getSortColumn");
		int columnIndex = -1;

		try {
			columnIndex = Integer.parseInt(sortValue);
		} catch (NumberFormatException ne) {
			// ignore
		}

		return columnIndex;
	}


	/**
	 * True only for exactly "ascending"; null and any other text give false.
	 */
	private static boolean getAscending(String sortState) {
		System.out.println(" EM : getAscending");
		if ("ascending".equals(sortState)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tells whether a folder destination points at this targets page. It cuts the text at the
	 * first '?' or '$', then accepts the bare name "targets" or that name's servlet context path;
	 * otherwise it parses an absolute URL and compares its path the same way. Text that is not an
	 * absolute URL makes new URL throw, which returns false.
	 */
	private static boolean isTargetsURL(HttpServletRequest request, String url) {

		System.out.println(" EM : isTargetsURL");
		if (url == null) {
			return false;
		}

		// E.g. "targets?x=1" keeps only "targets" as the first token.
		StringTokenizer st = new StringTokenizer(url, "?$");

		if (st.hasMoreTokens()) {
			url = st.nextToken();
		}


		if (url != null && url.equals("targets")) {
			return true;
		}

		String fullContextPath = ServletUtil.getServletContextPath(request, "targets");


		if (url != null && url.equals(fullContextPath)) {
			return true;
		}

		try {
			URL urlObj = new URL(url);

			String path = urlObj.getPath();


			if (path == null) {
				return false;
			}

			st = new StringTokenizer(path, "?$");

			if (st.hasMoreTokens()) {
				path = st.nextToken();
			}


			if (path == null || !path.equals(fullContextPath)) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}


	/**
	 * Sets the help topic for four known folder names; any other name, and null, leaves the topic
	 * unchanged.
	 */
	private static void setHelp(BajaContext context, String ctxType) {

		System.out.println(" EM : setHelp");

		if (ctxType == null) {
			return;
		}


		if (ctxType.equals("Groups")) {
			Help.setHelpTopic(context, "oemtop_cs_groups_page");
		} else if (ctxType.equals("Hosts")) {
			Help.setHelpTopic(context, "oemtop_cs_hosts_page");
		} else if (ctxType.equals("Databases")) {
			Help.setHelpTopic(context, "oemtop_cs_dbs_page");
		} else if (ctxType.equals("All Targets")) {
			Help.setHelpTopic(context, "oemtop_cs_targets_page");
		}
	}
}
