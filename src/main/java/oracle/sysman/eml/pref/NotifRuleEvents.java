/*
 * Handles the page events of the notification rule screens. These cover the create/edit wizard,
 * the rule list tables, viewing and deleting a rule, configuring a rule's devices, assigning
 * devices to rules, and the user's password and email preferences. Wizard steps keep their state
 * in a session cache named notifRuleCache, read and written through NotifRulesPref; each step
 * merges its form fields into that DictionaryData and picks the next page through
 * NotifRuleFlowEngine. Most handlers finish by calling doLoad, which checks required page
 * properties, sets the help topic and returns the page or an error page. Saves, deletes and
 * lookups call PL/SQL procedures through a ConnectionService connection, committing on success and
 * rolling back otherwise, and return failures as Exception values that callers turn into localized
 * request attributes.
 */
package oracle.sysman.eml.pref;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.sysman.resources.NotifMsg;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.eml.admin.rep.AdminUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import java.sql.Types;
import java.util.Set;
import java.util.Vector;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.jdbc.OracleTypes;
import java.sql.ResultSet;
import java.util.Hashtable;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.admin.rep.RepConstants;

/**
 * Only static handlers and helpers live here, so no instance state is shared between requests.
 * Per-user state sits in the session caches managed by NotifRulesPref and in attributes set on the
 * current servlet request.
 */
public class NotifRuleEvents implements Constants {
	/**
	 * Log4j category for this class. Every debug message below is wrapped in isDebugEnabled, so
	 * the string building is skipped when debug logging is off.
	 */
	private static final Category m_log = Category.getInstance(NotifRuleEvents.class);

	/**
	 * Names used by the email address table. The handlers below build the same names as literal
	 * strings ("emailAddresses:emailAddr:" and so on), so changing these constants alone changes
	 * nothing in the parameter lookups.
	 */
	private static final String EMAIL_ADDRESSES_SOURCE = "emailAddresses";
	private static final String EMAIL_ADDR = "emailAddr";
	private static final String EMAIL_FORMAT = "format";
	private static final String SELECTED = "selected";

	/*
	 * Method name	: doLoad
	 * Purpose		: all the branches of the CABO/flowengine ends up here for loading the end html page
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event) {
		// Entry and exit are logged under the NotifRulesPref name, so grep for that text when
		// tracing this handler in the logs.
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.doLoad: IN");

		// result is set in exactly one of the two branches below. params is left null for pages
		// with no required properties.
		EventResult result = null;
		String[] params = null;
		
		//perform parameter check based on the current page
		String curPageName = page.getName();
		// The detail page needs the rule name and owner because
		// getNotifRuleDetailData(RenderingContext, ...) reads both back from the page properties
		// when the page renders.
		if (curPageName.equals("pref/notifRuleDetail")) {
			params = new String[]	{
										"notifRuleName",
										"notifRuleOwner"
									};
		}
		else if (curPageName.equals("pref/configNotifRuleDevices")) {
			// The devices configuration page also needs returnUrl, because doConfigDevices and
			// cancelConfigNotifRuleDevices compare it with the list page paths to decide which
			// list to go back to.
			params = new String[]	{
										"notifRuleName",
										"notifRuleOwner",
										"returnUrl"
									};
		}
		else if (curPageName.equals("pref/assignDataConfirmation")) {
			// The assignment confirmation page needs fromPage ("ruleView" or "deviceView");
			// cancelAssignData and doAssignData use it to tell which assignment view the user came
			// from.
			params = new String[]	{
										"fromPage"
									};
		}
		
		// Any page not matched above keeps params null and is passed to PageUtil.checkParams
		// unchanged.
		MessageData msgData = new MessageData();
		boolean error = PageUtil.checkParams(page, params, msgData);
		// On a missing property the user sees the generic "error" page, fed with the collected
		// messages, instead of the requested page. No help topic is set on this path.
		if (error) {
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}
		else {
			// The help topic is chosen by page name before the page is returned; see setupHelp for
			// the mapping.
			setupHelp(context, page);
			result = new EventResult(page);
		}
		
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.doLoad: OUT");
		
		return result;
	}
	
	/*
	 * Method name	: doNull
	 * Purpose		: sets up the help and reloads the current page
	 */
	public static EventResult doNull(BajaContext context, Page page, PageEvent event) {
		// Unlike doLoad, no required-property check is made. confirmUpdate and the email
		// confirmation path in updateUserPreferencesData use this to show a page whose properties
		// were never set.
		setupHelp(context, page);
		return new EventResult(page);
	}
	
	/*
	 * Method name	: doSort
	 * Purpose		: sorts the notif rules table based on a column
	 */
	public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable {
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doSort(): IN");
		
		// The cache to sort is picked by page and privilege: a privileged user on the rule list
		// uses superNotifRuleCache, others use myNotifRuleCache, and the public list uses
		// publicNotifRuleCache. Any other page leaves the name empty. doGotoForTable repeats the
		// same choice.
		DictionaryData cacheData = null;
		String cacheName = "";

		if (page.getName().equals("pref/configNotifRules"))
		{
			if (LoginUtil.isUserPrivileged(context))
				cacheName = "superNotifRuleCache";
			else
				cacheName = "myNotifRuleCache";
		}
		else if (page.getName().equals("pref/publicNotifRules"))
			cacheName = "publicNotifRuleCache";

		if(m_log.isDebugEnabled())
			m_log.debug("cacheName: " + cacheName);
		
		//get the sort parameters
		String sortValue =  (String) event.getParameter("value");
		String sortState =  (String) event.getParameter("state");

		// If the rule list is already cached it is sorted in memory. Otherwise the sort request is
		// kept as page properties and travels with the page into doLoad.
		cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, cacheName);
		if (cacheData != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("Cached data for notif devices setup page found. Sorting based on cached data ...");
			
			//Find the column
			int columnIndex = NotifRulesPref.getSortColumn(sortValue, context, page);
			// ascending is the inverse of what getSortState reports for the posted state, so each
			// click on the same column flips the direction.
			boolean ascending = !NotifRulesPref.getSortState(sortState);
			
			if(m_log.isDebugEnabled()) {
				m_log.debug("columnIndex: " + columnIndex + ", " +
							"ascending: " + ascending + ", " +
							"sortValue: " + sortValue + ", " +
							"sortState: " + sortState);
			}
			
			// The cached rows are a GenDataObjectList stored under the "row" key of the cache.
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			// With no posted state the single-argument sort is used, which applies the list's
			// default direction. Otherwise the direction computed above is applied explicitly.
			if(sortState == null || "".equals(sortState.trim()))
				list.sort(columnIndex);
			else
				list.sort(columnIndex,ascending);
			// After sorting, the view jumps back to the first block and the navigation fields are
			// recomputed. value is the 1-based start row, so start 0 is stored as "1".
			list.setStart(0);
			cacheData.put("blockSize", "" + list.getBlockSize());
			cacheData.put("minValue", "1");
			cacheData.put("maxValue", "" + list.getMax());
			cacheData.put("value", "" + (list.getStart() + 1));
			// The column data is refreshed too, so the table header reflects the new sort column
			// and direction.
			cacheData.put("column", list.getColumnData());
		}
		else {
			if(m_log.isDebugEnabled())
				m_log.debug("Cached data for notif devices setup page not found. Setting values to page property ...");			
			page.setProperty("value", sortValue);
			page.setProperty("state", sortState);
		}
		
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doSort(): OUT");
		
		// Sorting never changes pages; the same page is reloaded through doLoad.
		return doLoad(context, page, event);
	}
	
	/*
	 * Method name	: doGoto
	 * Purpose		: handles goto link coming from the navigation flow of the create notification rule setup pages
	 */
	public static EventResult doGoto(BajaContext context, Page page, PageEvent event) {
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doGoto(): IN");

		//Identify the source of the goto
		String source = (String)event.getParameter("source");
		
	
		if (source.equals("nrNav")) {
			String pageName = page.getName();
			
			// value is the 1-based step number chosen in the navigation bar. For example "3" gives
			// index 2, which NotifRuleFlowEngine.getNewPage turns into the target page.
			String value =  (String) event.getParameter("value");
			int index = Integer.parseInt(value) -1 ;
		
			//find the new page
			Page newPage = NotifRuleFlowEngine.getNewPage(page, index);
			
			if(m_log.isDebugEnabled()) {
				m_log.debug("current page name: " + pageName);
				m_log.debug("next page name: " + newPage.getName());
			}
	
			/*	We need to submit the current values of the page in a cache before moving to the next page
				First find the page on which we are requesting a move to a new page
			*/
			if ("pref/notifRuleInfo".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("updating the notif rule info data");
				EventResult evtResult = NotifRuleEvents.updateNotifRuleInfo(context, page, event);
				return evtResult;
			}
			else if("pref/notifRuleTargets".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("updating the notif rule targets related data");
				EventResult evtResult = NotifRuleEvents.getNewSelectionData(context, page, event);
				return evtResult;
			}
			else if("pref/notifRuleAvail".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("updating the notif rule availability state related data");
				EventResult evtResult = NotifRuleEvents.getNewAvailData(context, page, event);
				return evtResult;
			}
			else if("pref/notifRuleMetrics".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("updating the notif rule metrics related data");
				EventResult evtResult = NotifRuleEvents.getNewMetricSelectionData(context, page, event);
				return evtResult;
			}
			else if("pref/notifRuleIndexes".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("updating the notif rule metrics related data");
				EventResult evtResult = NotifRuleEvents.getNewIndexSelectionData(context, page, event);
				return evtResult;
			}
			else if("pref/notifRuleActions".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("updating the notif rule actions related data");
				EventResult evtResult = getNewActionsData(context,page, event);
				return evtResult;
			} else if("pref/notifRuleReview".equals(pageName)) {
				if(m_log.isDebugEnabled())
					m_log.debug("from review page ...");
				EventResult evtResult = getNewReviewData(context,page, event);
				return evtResult;
			}
			
			if(m_log.isDebugEnabled())
				m_log.debug("NotifRuleEvents.doGoto(): OUT");
			
			// A page not listed above is left without saving anything, and the page computed from
			// the navigation index is loaded.
			return doLoad(context, newPage, event);
		}

		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doGoto(): OUT");
		
		return null;
	}
		
	/*
	 * Method name	: doGotoForTable
	 * Purpose		: handles goto link coming from one of the table used in this UI
	 */
	public static EventResult doGotoForTable(BajaContext context, Page page, PageEvent event) {
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doGotoForTable(): IN");
		
		EventResult result = null;
		
		//get the requested start row
		int start =  Integer.parseInt((String) event.getParameter("value"));
		if(m_log.isDebugEnabled())
			m_log.debug("start: " + start);
		
		String cacheName = "";
		if (page.getName().equals("pref/configNotifRules"))
		{
			if (LoginUtil.isUserPrivileged(context))
				cacheName = "superNotifRuleCache";
			else
				cacheName = "myNotifRuleCache";
		}
		else if (page.getName().equals("pref/publicNotifRules"))
			cacheName = "publicNotifRuleCache";
		
		if(m_log.isDebugEnabled())
			m_log.debug("cacheName: " + cacheName);
		
		// Only a cached list can be repositioned. Without a cache the page is simply reloaded.
		DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(context, cacheName);			
		if (cacheData != null)
		{
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			// A start of 0 or below leaves the list where it was. For example, start 11 sets the
			// internal 0-based start to 10, and value is stored back as "11".
			if(list != null && start > 0) {
				list.setStart(start -1);
				cacheData.put("blockSize", "" + list.getBlockSize());
				cacheData.put("minValue", "1");
				cacheData.put("maxValue", "" + list.getMax());
				cacheData.put("value", "" + (list.getStart() + 1));
			}
		}
		
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doGotoForTable(): OUT");
		
		return doLoad(context,page,event);
	}
	
	/*
	 * Method name	: updateNotifRuleInfo
	 * Purpose		: updates the notif rule data to cache
	 */
	public static EventResult updateNotifRuleInfo(BajaContext context, Page page, PageEvent event) {
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.updateNotifRuleInfo(): IN");
		
		//Next page to be returned after doing a doLoad
		Page newPage = null;

		// These are the fields of the rule information step: name, description, public checkbox,
		// target type choice and the radio choosing all targets ("0") or a target list.
		String ruleName = (String) event.getParameter("notifRuleName");	
		String ruleDesc = (String) event.getParameter("notifRuleDesc");
		String publicRule = (String) event.getParameter("makePublicCheckbox");
		String targetType = (String) event.getParameter("itemTypeChoice");
		
		String selectMode = (String) event.getParameter("typeRadioButton");
		
		//if this is not set then it is unchecked, so give it a value of false
		if(publicRule == null)
			publicRule = "false";
		else
			publicRule = "true";
		
		// A missing target type becomes "", which the validation at the end of this method reports
		// as an empty target type.
		if (targetType == null)
			targetType = "";
						
		if(m_log.isDebugEnabled()) {
			m_log.debug("rule name from event parameter: " + ruleName);
			m_log.debug("rule desc from event parameter: " + ruleDesc);
			m_log.debug("public rule from event parameter: " + publicRule);
			m_log.debug("targetType from event parameter: " + targetType);
			m_log.debug("selectMode from event parameter: " + selectMode);
		}
		
		String cacheName = "notifRuleCache";
		DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(context, cacheName);
		// On the first visit to the wizard there is no cache yet, so it is created here with the
		// info fields stored under the "notifRuleInfo" key.
		if(cacheData == null) {
			if(m_log.isDebugEnabled())
				m_log.debug("\n\t\t\tObject not found in cache for updateNotifRuleInfo() ...\n");
			DictionaryData data = new DictionaryData();
			data.put("notifRuleName", ruleName);
			data.put("notifRuleDesc", ruleDesc);
			data.put("publicRule", publicRule);
			data.put("itemTypeChoice", targetType);
			data.put("typeRadioButton", selectMode);
			
			//create a cacheData to store data against a key
			DictionaryData cData = new DictionaryData();
			cData.put("notifRuleInfo", data);
			
			//Set to default for all to condition
			if(selectMode.equals("0")) {
				if(m_log.isDebugEnabled())
					m_log.debug("setting the selectedItems property in cache to: %");
				cData.put("selectedItems", "%");
			}
			
			//Now store this in cache, will be used later on when the wizard moves to the next page
			NotifRulesPref.setCachedObject(context, cacheName, cData, Long.MAX_VALUE);
		}
		else {
			// On a return visit the form values are merged into the existing cache, so the choices
			// made on later steps survive.
			if(m_log.isDebugEnabled())
				m_log.debug("\n\t\t\tObject found in cache for updateNotifRuleInfo() ...\n");
			String cachedTargetType = "";
			String cachedSelectMode = "";
			
			DictionaryData infoData = (DictionaryData) cacheData.selectValue(null,"notifRuleInfo");
			if(infoData != null) {			
				cachedTargetType = (String) infoData.selectValue(null,"itemTypeChoice");
				cachedSelectMode = (String) infoData.selectValue(null,"typeRadioButton");
				// In edit mode the rule name cannot change. The posted name is replaced with the
				// cached one, and that cached name is also what the validation below checks.
				String mode = (String)cacheData.selectValue(null, "mode");
				
				//if the mode is edit then we don't allow the change to rule name. We will display the cached name instead only
				if (mode != null && mode.equals("edit"))
					ruleName = (String) infoData.selectValue(null,"notifRuleName");
				
				if(m_log.isDebugEnabled()) {
					m_log.debug("cached target type: " + cachedTargetType);
					m_log.debug("cached select mode: " + cachedSelectMode);
					m_log.debug("cached mode: " + mode);
					m_log.debug("cached rule name: " + ruleName);
				}
			}
			else {
				// Without a previous info entry the cached type stays "", so any non-empty posted
				// type counts as a change below.
				infoData = new DictionaryData();
			}
			//put the values in the infoData
			infoData.put("notifRuleName", ruleName);
			infoData.put("notifRuleDesc", ruleDesc);
			infoData.put("publicRule", publicRule);
			infoData.put("itemTypeChoice", targetType);
			infoData.put("typeRadioButton", selectMode);

			cacheData.put("notifRuleInfo", infoData);
			
			// Changing the target type makes the targets and metrics chosen for the old type
			// meaningless. They are cleared, the availability render mode is reset to the new
			// type's default, and the severity mode is reset to "2", the same default used when no
			// severity value is known.
			if(!targetType.equals(cachedTargetType)) { 
				if(m_log.isDebugEnabled())
					m_log.debug("target type selection has changed and so clearing off previously selected targets and metrics");
				cacheData.put("selectedItems", "");
				cacheData.put("selectedMetrics", "");
				cacheData.put("availRenderMode", NotifRulesPref.getAvailRenderDefaultValue(targetType));
				cacheData.put("sevRenderMode", "2");
			}
			else {
				if(m_log.isDebugEnabled())
					m_log.debug("target type selection has not changed");
			}
			//Set to default for all to condition
			if(selectMode.equals("0")) {
				if(m_log.isDebugEnabled())
					m_log.debug("setting the selectedItems property in cache to: %");
				cacheData.put("selectedItems", "%");
			}
		}
		
		//Alert the user about empty fields instead of going to the next page
		if(ruleName.trim().length() != 0 && !"".equals(targetType)) {
			//Find the new page; use the select mode to find out if we are going to the targets page or to the avail page
			if(selectMode.equals("0"))
				newPage = new Page("pref/notifRuleAvail");
			else
				newPage = new Page("pref/notifRuleTargets");
		}
		else {
			if(m_log.isDebugEnabled())
				m_log.debug("\n\tSHOW NOTIF RULE INFO PAGE AGAIN\n");
			newPage = new Page("pref/notifRuleInfo");
			// infoPageVisited marks that the info page is being shown again rather than freshly,
			// and it is set wherever the wizard returns to this page.
			newPage.setProperty("infoPageVisited", "true");
			
			//Now set the errors as attributes of the http servlet request
			HttpServletRequest request = context.getServletRequest();
			
			if(m_log.isDebugEnabled())
				m_log.debug("Setting the notif rule info error properties to the http servlet request ...");
			
			// Each empty field gets its own request attribute, so both errors can be shown at
			// once.
			if(ruleName.trim().length() == 0)
				request.setAttribute("showEmptyRuleNameError", Boolean.TRUE);
			if("".equals(targetType)) 
				request.setAttribute("showEmptyTargetTypeError", Boolean.TRUE);
		}
		
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.updateNotifRuleInfo(): OUT");
		
		return doLoad(context,newPage,event);
	}
		
	/*
	 * Method name	: getNewSelectionData
	 * Purpose		: read the selection info into the cache and then take the user to a new page
	 */
	public static EventResult getNewSelectionData(BajaContext bajaContext, Page page, PageEvent event) {
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.getNewSelectionData(): IN");

		//Get the cached data first
		String cacheName = "notifRuleCache";
		DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,cacheName);

		if(m_log.isDebugEnabled())
			m_log.debug("cacheData==null: " +  ((cacheData == null) ? "true" : "false"));

		// Without a wizard cache there is nothing to merge into, so the current page is just
		// reloaded.
		if(cacheData == null)
			return doLoad(bajaContext,page,event);

		//Next page to be returned after doing a doLoad
		Page newPage = null;

		//selection data holder
		String selectedItems = "";
		
		//Avail render holder
		String availRender = null;
		
		//Get the info data from the cache
		DictionaryData infoData = (DictionaryData) cacheData.selectValue(null, "notifRuleInfo");
		String targetType = (String) infoData.selectValue(null,"itemTypeChoice");
		
		DictionaryData nrInfoCacheData = (DictionaryData) cacheData.selectValue(null, "notifRuleInfo");
		String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");
		if(m_log.isDebugEnabled())
			m_log.debug("selectMode: " + selectMode);

		// Only "goto" events compute a next page and read the shuttle. For any other event newPage
		// stays null and selectedItems keeps its "" start value.
		if(event.getName().equals("goto")) {
			String pageName = page.getName();
			
			String value =  (String) event.getParameter("value");
			int index = Integer.parseInt(value) -1 ;
	
			//find the new page
			newPage = NotifRuleFlowEngine.getNewPage(page, index);
			
			if(m_log.isDebugEnabled()) {
				m_log.debug("current page name: " + pageName);
				m_log.debug("next page name: " + newPage.getName());
			}
	
			// The trailing side of the "selectTarget" shuttle lists the chosen targets as one
			// ";"-separated string, the format saveNotifRuleData later splits.
			selectedItems = (String) event.getParameter("selectTarget:trailing:items");
			
			if(m_log.isDebugEnabled())
				m_log.debug("selectedItems: " + selectedItems);
			
			// Moving forward to the availability page needs at least one target unless all targets
			// were chosen. Otherwise the targets page is shown again with showEmptyTargetsError.
			if ("pref/notifRuleAvail".equals(newPage.getName())) {
				//If we find that the user has not selected any targets then alert them and don't allow to go to the
				//avail page, unless all targets are selected
				if(selectedItems == null || selectedItems.trim().length() == 0) {
					if(selectMode.equals("0")) {
						if(m_log.isDebugEnabled())
							m_log.debug("\n\tGO TO AVAIL PAGE\n");
					} else {
						if(m_log.isDebugEnabled())
							m_log.debug("\n\tDO NOT GO TO AVAIL PAGE\n");
						newPage = new Page("pref/notifRuleTargets");
						
						//Now set the targets page error properties as attributes of the http servlet request
						HttpServletRequest request = bajaContext.getServletRequest();
						
						if(m_log.isDebugEnabled())
							m_log.debug("Setting the targets page error properties to the http servlet request ...");
						
						request.setAttribute("showEmptyTargetsError", Boolean.TRUE);
					}
				} else {
					if(m_log.isDebugEnabled())
						m_log.debug("\n\tGO TO AVAIL PAGE\n");
				}
			}
			else if ("pref/notifRuleInfo".equals(newPage.getName()))  {
				if(m_log.isDebugEnabled())
					m_log.debug("setting infoPageVisited property to true for notifRuleInfo page");
				newPage.setProperty("infoPageVisited", "true");
			}
		}
		
		//update to cache
		if(m_log.isDebugEnabled())
			m_log.debug("\n\tsetting selected items back to cache");		

		// A null shuttle value leaves the cached selection as it was. A posted empty string does
		// clear it.
		if(selectedItems != null)
			cacheData.put("selectedItems", selectedItems);
	
		NotifRulesPref.setCachedObject(bajaContext,cacheName,cacheData,Long.MAX_VALUE);

		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.getNewSelectionData(): OUT");
		
		return doLoad(bajaContext,newPage,event);
	}

	/*
	 * Method name	: getNewAvailData
	 * Purpose		: read the availability render info into the cache and then take the user to a new page
	 */
	public static EventResult getNewAvailData(BajaContext bajaContext, Page page, PageEvent event) {
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.getNewAvailData(): IN");
		
		//Get the cached data first
		String cacheName = "notifRuleCache";
		DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,cacheName);

		if(m_log.isDebugEnabled())
			m_log.debug("cacheData==null: " +  ((cacheData == null) ? "true" : "false"));

		if(cacheData == null)
			return doLoad(bajaContext,page,event);

		//Next page to be returned after doing a doLoad
		Page newPage = null;

		//selection data holder
		String selectedItems = "";
		
		//Avail render holder
		String availRender = null;
		
		//Get the info data from the cache
		DictionaryData infoData = (DictionaryData) cacheData.selectValue(null, "notifRuleInfo");
		String targetType = (String) infoData.selectValue(null,"itemTypeChoice");
		
		// The availability mask starts at 1 and ORs in the value of each checked box.
		// Integer.decode accepts decimal, "0x" hex and leading-zero octal. For example, boxes
		// posting "2" and "8" give 1|2|8 = 11, stored as "11".
		int renderVal = 1;
		
		for(int i = 0; i < NotifRulesPref.m_availNames.length; i++) {
			String value = (String) event.getParameter(NotifRulesPref.m_availNames[i]);
			if(value != null)
				renderVal |= Integer.decode(value).intValue();
		}
		availRender = new Integer(renderVal).toString();

		if(m_log.isDebugEnabled())
			m_log.debug("availRender: " + availRender);
		
		if(event.getName().equals("goto")) {
			String pageName = page.getName();
			
			String value =  (String) event.getParameter("value");
			int index = Integer.parseInt(value) -1 ;
	
			//find the new page
			newPage = NotifRuleFlowEngine.getNewPage(page, index);
			
			if(m_log.isDebugEnabled()) {
				m_log.debug("current page name: " + pageName);
				m_log.debug("next page name: " + newPage.getName());
			}
	
			// Moving forward to metrics needs no extra check here; the metrics step validates the
			// availability and severity choices together.
			if ("pref/notifRuleMetrics".equals(newPage.getName())) {
				if(m_log.isDebugEnabled())
					m_log.debug("\n\tGO TO METRICS PAGE\n");
			}
			else if ("pref/notifRuleTargets".equals(newPage.getName()))  {
				// With all targets selected there is no targets page, so going back from the
				// availability step goes to the info page instead.
				String selectMode = (String)infoData.selectValue(null, "typeRadioButton");
				if(m_log.isDebugEnabled())
					m_log.debug("selectMode: " + selectMode);
				//with all targets selected the targets page is skipped
				if(selectMode.equals("0")) {
					newPage = new Page("pref/notifRuleInfo");
					newPage.setProperty("infoPageVisited", "true");			
					
					if(m_log.isDebugEnabled())
						m_log.debug("skip Targets page; BACK to INFO page");					
				}
			}
		}
			
		//Finally put the avail render to cache
		if(m_log.isDebugEnabled())
			m_log.debug("\n\tsetting selected items back to cache");		

		// The mask is written back to the cache whichever way the user moved, so it survives going
		// back and forth.
		if(availRender != null)
			cacheData.put("availRenderMode", availRender);
		else
			cacheData.put("availRenderMode", NotifRulesPref.getAvailRenderDefaultValue(targetType));
	
		NotifRulesPref.setCachedObject(bajaContext,cacheName,cacheData,Long.MAX_VALUE);
		
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.getNewAvailData(): OUT");
		
		return doLoad(bajaContext,newPage,event);
	}
  // Lazily resolved reference to the NotifMsg resource class
  static Class class$oracle$sysman$resources$NotifMsg;

  /**
   * Saves the metrics step: severity checkboxes, selected metrics and the "all metrics" flag.
   * Moving forward to the indexes page is validated with metricsSelectionErrorOccurred, and the
   * indexes page is skipped when no selected metric has key columns.
   */
  public static EventResult getNewMetricSelectionData(BajaContext bajaContext, Page page, PageEvent pageevent)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewMetricSelectionData(): IN");
    }
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext,
      "notifRuleCache");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData==null: " + (
        cacheData == null ? "true" :
        "false"));
    }

    // Without a wizard cache the current page is reloaded unchanged.
    if (cacheData == null) {
      return doLoad(bajaContext, page, pageevent);
    }
    Page newPage = null;
    String newSelectedMetrics = "";
    String newAvailableMetrics = "";
    String sevRender = null;
    String availRender = null;
    String value = "";
    int index = 0;

    // The severity mask is built the same way as the availability mask: it starts at 1 and ORs
    // each checked box. A value of "1" therefore means no severity was checked, which
    // metricsSelectionErrorOccurred relies on.
    int sevRenderVal = 1;
    String sevVal = null;
    for (int i = 0; i < NotifRulesPref.m_sevNames.length; i++) {
      sevVal = pageevent.getParameter(NotifRulesPref.m_sevNames[i]);
      if (sevVal != null) {
        sevRenderVal |= Integer.decode(sevVal).intValue();
      }
    }
    sevRender = new Integer(sevRenderVal).toString();
    if (m_log.isDebugEnabled()) {
      m_log.debug("sevRender: " + sevRender);
    }

    // The availability mask comes from the cache, where getNewAvailData stored it, because it is
    // not posted on this page.
    availRender = (String)cacheData.selectValue(null, "availRenderMode");
    if (pageevent.getName().equals("goto")) {
      String pageName = page.getName();
      value = pageevent.getParameter("value");
      index = Integer.parseInt(value) - 1;
      newPage = NotifRuleFlowEngine.getNewPage(page, index);
      if (m_log.isDebugEnabled()) {
        m_log.debug("value: " + value);
        m_log.debug("index: " + index);
        m_log.debug("newPage.getName(): " + newPage.getName());
      }
      if (newPage.getName().equals("pref/notifRuleTargets"))
      {
        DictionaryData nrInfoCacheData =
          (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
        String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");

      }
      else if (newPage.getName().equals("pref/notifRuleIndexes")) {
        newSelectedMetrics = pageevent.getParameter("selectMetrics:trailing:items");
        if (m_log.isDebugEnabled()) {
          m_log.debug("selectedMetrics: " + newSelectedMetrics);
        }
        if (metricsSelectionErrorOccurred(newSelectedMetrics, sevRender, availRender))
        {
          if (m_log.isDebugEnabled()) {
            m_log.debug("\n\tSHOW METRICS PAGE AGAIN\n");
          }
          newPage = new Page("pref/notifRuleMetrics");

          HttpServletRequest request = bajaContext.getServletRequest();
          if (m_log.isDebugEnabled()) {
            m_log.debug("Setting the metrics page error properties to the http servlet request ...");
          }

          if ((newSelectedMetrics == null) || (newSelectedMetrics.trim().length() == 0)) {
            request.setAttribute("showEmptyMetricsError", Boolean.TRUE);
          }
          // "1" is the bare starting mask, meaning no severity checkbox was ticked.
          if (sevRender.trim().equals("1")) {
            request.setAttribute("showEmptyStatusConditionsError", Boolean.TRUE);
          }
        }
        else {
          // The indexes step is shown only if at least one selected metric has a non-blank key
          // column in the cached keyColumnMap. If there is no map, or no such metric, the wizard
          // jumps straight to the actions page.
          boolean skipIndexedPage = true;
          HashMap keyColumnMap = (HashMap)cacheData.selectValue(null, "keyColumnMap");
          if (keyColumnMap != null) {
            if (m_log.isDebugEnabled()) {
              m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
            }
            // Selected metrics form one ";"-separated string, and each token is looked up in
            // keyColumnMap exactly as posted.
            StringTokenizer tokens = new StringTokenizer(newSelectedMetrics, ";");
            while ((tokens != null) && (tokens.hasMoreTokens())) {
              String newSelectedMetric = tokens.nextToken();
              String keyColumn = (String)keyColumnMap.get(newSelectedMetric);

              if ((keyColumn != null) && (keyColumn.trim().length() > 0))
              {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("at least one metric has indexes. Show Index page");
                }
                skipIndexedPage = false;
                break;
              }
            }
          }

          if (skipIndexedPage) {
            newPage = new Page("pref/notifRuleActions");
          }

        }

      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("current page name: " + pageName);
        m_log.debug("index: " + index);
        m_log.debug("next page name: " + newPage.getName());
      }
      // The trailing list is read again after the branch, so every goto stores the latest
      // selection whichever direction was taken.
      newSelectedMetrics = pageevent.getParameter("selectMetrics:trailing:items");
      if (m_log.isDebugEnabled()) {
        m_log.debug("selectedMetrics: " + newSelectedMetrics);
      }
    }
    // The leading side holds the metrics still available. When it is empty every metric was
    // selected, and saveNotifRuleData then sends a "%" wildcard provided all indexes are "%" too.
    newAvailableMetrics = pageevent.getParameter("selectMetrics:leading:items");
    if (m_log.isDebugEnabled()) {
      m_log.debug("availableMetrics: " + newAvailableMetrics);
      m_log.debug("selectedMetrics: " + newSelectedMetrics);
    }

    if ((newAvailableMetrics == null) || (newAvailableMetrics.trim().length() == 0)) {
      cacheData.put("allMetricsSelected", "true");
    }
    else {
      cacheData.put("allMetricsSelected", "false");
    }
    // A null selection, as on a non-goto event, is stored as "", which clears the cached metric
    // list.
    if (newSelectedMetrics != null)
      cacheData.put("selectedMetrics", newSelectedMetrics);
    else {
      cacheData.put("selectedMetrics", "");
    }

    if (sevRender != null)
      cacheData.put("sevRenderMode", sevRender);
    else {
      cacheData.put("sevRenderMode", "2");
    }

    // 9223372036854775807L is Long.MAX_VALUE, the same lifetime the other wizard writes use.
    NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, 9223372036854775807L);

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewMetricSelectionData(): OUT");
    }
    return doLoad(bajaContext, newPage, pageevent);
  }

  /**
   * Saves the indexes step, which chooses, per metric with key columns, either all objects or
   * specific key values. The result is stored in selectedKeyValueMap, and moving forward to the
   * actions page is blocked while any metric set to specific values has none chosen.
   */
  public static EventResult getNewIndexSelectionData(BajaContext bajaContext, Page page, PageEvent pageevent)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewIndexSelectionData(): IN");
    }
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, "notifRuleCache");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData==null: " + (cacheData == null ? "true" : "false"));
    }
    if (cacheData == null) {
      return doLoad(bajaContext, page, pageevent);
    }
    Page newPage = null;
    String value = "";
    int index = 0;

    if (pageevent.getName().equals("goto")) {
      String pageName = page.getName();
      value = pageevent.getParameter("value");
      index = Integer.parseInt(value) - 1;
      newPage = NotifRuleFlowEngine.getNewPage(page, index);
      if (m_log.isDebugEnabled()) {
        m_log.debug("value: " + value);
        m_log.debug("index: " + index);
        m_log.debug("newPage.getName(): " + newPage.getName());
      }
      // All posted parameters are logged here; this logging has no effect on the data.
      Enumeration paramNames = pageevent.getParameterNames();
      while (paramNames.hasMoreElements()) {
        String paramName = (String)paramNames.nextElement();
        String val = pageevent.getParameter(paramName);
        if (m_log.isDebugEnabled()) {
          m_log.debug(paramName + "=" + val);
        }
      }

      // Missing maps are replaced with empty ones, so a wizard that never filled them simply
      // produces an empty selectedKeyValueMap.
      HashMap metricWithRowNumMap = (HashMap)cacheData.selectValue(null, "metricWithRowNumMap");
      if (metricWithRowNumMap == null) {
        metricWithRowNumMap = new HashMap();
      }
      HashMap selectedKeyValueMap = (HashMap)cacheData.selectValue(null, "selectedKeyValueMap");
      if (selectedKeyValueMap == null) {
        selectedKeyValueMap = new HashMap();
      }
      HashMap keyColumnMap = (HashMap)cacheData.selectValue(null, "keyColumnMap");
      if (keyColumnMap == null) {
        keyColumnMap = new HashMap();
      }

      boolean errorOccurred = false;
      // For each metric with key columns, metricWithRowNumMap gives the row key used in the
      // parameter names: "indexTable:rbtn|<rowKey>" holds the radio choice and
      // "indexTable:<rowKey>" holds the selected key values.
      Iterator metricNameKeys = keyColumnMap.keySet().iterator();
      while (metricNameKeys.hasNext()) {
        String metricNameKey = (String)metricNameKeys.next();
        if (m_log.isDebugEnabled()) {
          m_log.debug("key=" + metricNameKey);
        }
        if (metricNameKey != null) {
          String metricKey = (String)metricWithRowNumMap.get(metricNameKey);
          if (m_log.isDebugEnabled()) {
            m_log.debug("keyWithRowNum=" + metricKey);
          }
          if (metricKey != null) {
            String val = pageevent.getParameter("indexTable:rbtn|" + metricKey);
            if (m_log.isDebugEnabled()) {
              m_log.debug("val=" + val);
            }
            if ((val != null) && (val.trim().length() != 0)) {
              // Radio "0" means all objects and is stored as "%". Any other radio value needs
              // selected values; an empty selection flags an error and stores "" for that metric.
              if (val.equals("0")) {
                selectedKeyValueMap.put(metricNameKey, "%");
              } else {
                String selectedKeyValues = pageevent.getParameter("indexTable:" + metricKey);
                if (m_log.isDebugEnabled()) {
                  m_log.debug("selectedKeys=" + selectedKeyValues);
                }
                if ((selectedKeyValues != null) && (selectedKeyValues.trim().length() != 0)) {
                  selectedKeyValueMap.put(metricNameKey, selectedKeyValues);
                } else {
                  errorOccurred = true;
                  selectedKeyValueMap.put(metricNameKey, "");
                }
              }
            }
          }
        }
      }
      // The map is written back before the direction check, so choices are kept even when the user
      // goes back to the metrics page.
      cacheData.put("selectedKeyValueMap", selectedKeyValueMap);

      if (newPage.getName().equals("pref/notifRuleMetrics"))
      {
        DictionaryData nrInfoCacheData =
          (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
        String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");
      }
      else if (newPage.getName().equals("pref/notifRuleActions")) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Indexes -> Methods event.toQueryString(): " + pageevent.toQueryString());
        }
        if (errorOccurred)
        {
          if (m_log.isDebugEnabled()) {
            m_log.debug("\n\tSHOW INDEXES PAGE AGAIN\n");
          }
          newPage = new Page("pref/notifRuleIndexes");

          HttpServletRequest request = bajaContext.getServletRequest();
          if (m_log.isDebugEnabled()) {
            m_log.debug("Setting the indexes page error properties to the http servlet request ...");
          }
          request.setAttribute("showEmptyIndexesError", Boolean.TRUE);
        }
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("current page name: " + pageName);
        m_log.debug("index: " + index);
        m_log.debug("next page name: " + newPage.getName());
      }
    }
    NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, 9223372036854775807L);
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.getNewIndexSelectionData(): OUT");
    return doLoad(bajaContext, newPage, pageevent);
  }

  /**
   * Stores the search text on the page and resets value to "1" so the filtered list starts at its
   * first row. The page is returned directly, without the doLoad property check or help setup.
   */
  public static EventResult doSearch(BajaContext bajaContext, Page page, PageEvent pageevent) {
    HttpServletRequest request = bajaContext.getServletRequest();

    String search = pageevent.getParameter("search");
    if (search == null) {
      search = "";
    }
    page.setProperty("search", search);
    page.setProperty("value", "1");
    return new EventResult(page);
  }

  /**
   * Saves the actions step: the send-email checkbox and the devices checked in the devices table.
   * Going back to the indexes page skips it, landing on metrics instead, when no selected metric
   * has key columns.
   */
  public static EventResult getNewActionsData(BajaContext bajaContext, Page page, PageEvent pageevent)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewActionsData(): IN");
    }
    HttpServletRequest request = bajaContext.getServletRequest();

    NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null
      ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg"))
      : class$oracle$sysman$resources$NotifMsg).getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext,
      "notifRuleCache");
    if (m_log.isDebugEnabled()) {
      m_log.debug("cacheData==null: " + (
        cacheData == null ? "true" :
        "false"));
    }

    // Without a wizard cache the current page is reloaded unchanged.
    if (cacheData == null) {
      return doLoad(bajaContext, page, pageevent);
    }
    Page newPage = null;
    String mode = "create";

    String sendEmail = "";
    String selectedDevices = null;

    // The checkbox posts a parameter only when checked.
    sendEmail = pageevent.getParameter("emailCheckbox");
    if (sendEmail == null) {
      sendEmail = "false";
    } else {
      sendEmail = "true";
    }
    // devices:length is the row count of the devices table. Each checked row posts
    // "devices:assign:<row>" holding a "name|type" value. Checked values are joined with ";", so
    // rows 0 and 2 holding "m1|1" and "m2|2" give "m1|1;m2|2".
    String sizeStr = pageevent.getParameter("devices:length");
    int size = 0;
    if ((sizeStr != null) && (sizeStr.length() > 0)) {
      size = Integer.parseInt(sizeStr);
    }
    for (int i = 0; i < size; i++) {
      String param = pageevent.getParameter("devices:assign:" + i);
      if ((param != null) && (param.trim().length() > 0)) {
        if (selectedDevices == null) {
          selectedDevices = param;
        }
        else {
          selectedDevices = selectedDevices + ";" + param;
        }
      }
    }

    if (selectedDevices == null) {
      selectedDevices = "";
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("sendEmail: " + sendEmail);
      m_log.debug("selectedDevices: " + selectedDevices);
    }

    // The cache must hold a "mode" entry here; it is trimmed before being logged.
    mode = (String)cacheData.selectValue(null, "mode");
    mode = mode.trim();

    if (m_log.isDebugEnabled()) {
      m_log.debug("mode from cache: " + mode);
    }

    String pageName = page.getName();
    // This handler does not look at the event name, so every event routed to it must carry a
    // numeric value parameter.
    String value = pageevent.getParameter("value");
    int index = Integer.parseInt(value) - 1;
    newPage = NotifRuleFlowEngine.getNewPage(page, index);
    // Together the two tests mean the target is the indexes page. As in the forward check of
    // getNewMetricSelectionData, the page is replaced by the metrics page unless some selected
    // metric has a non-blank key column.
    if (!newPage.getName().equals("pref/notifRuleReview") && newPage.getName().equals("pref/notifRuleIndexes")) {
      boolean skipIndexedPage = true;
      HashMap keyColumnMap = (HashMap)cacheData.selectValue(null, "keyColumnMap");
      if (keyColumnMap != null) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
        }
        String newSelectedMetrics = (String)cacheData.selectValue(null, "selectedMetrics");
        StringTokenizer tokens = new StringTokenizer(newSelectedMetrics, ";");
        while ((tokens != null) && (tokens.hasMoreTokens())) {
          String newSelectedMetric = tokens.nextToken();
          String keyColumn = (String)keyColumnMap.get(newSelectedMetric);

          if ((keyColumn != null) && (keyColumn.trim().length() > 0))
          {
            if (m_log.isDebugEnabled()) {
              m_log.debug("at least one metric has indexes. Show Index page");
            }
            skipIndexedPage = false;
            break;
          }
        }
      }

      if (skipIndexedPage)
        newPage = new Page("pref/notifRuleMetrics");
    }

    // The email flag and device list are cached whichever way the user moved, because
    // saveNotifRuleData reads them from the cache when the rule is finally saved.
    cacheData.put("sendEmail", sendEmail);
    cacheData.put("selectedDevices", selectedDevices);
    NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, 9223372036854775807L);

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.getNewActionsData(): OUT");
    }
    return doLoad(bajaContext, newPage, pageevent);
  }

	/**
	 * Handles the review step. "goto" only moves between steps, while "OK" checks the rule name
	 * for duplicates in create mode, saves the whole rule from the cache, sets success or failure
	 * messages on the request and resets the rule list caches.
	 */
	public static EventResult getNewReviewData(BajaContext bajaContext,
						  Page page,
						  PageEvent event) {
		
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNewReviewData(): IN");
	
	HttpServletRequest request = bajaContext.getServletRequest();
	ResourceBundle nrb =
                NLSUtil.getBundle(NotifMsg.class.getName(),
		                                                                 request);

	String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
	if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
	
	DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, "notifRuleCache");
	if (m_log.isDebugEnabled()) m_log.debug("cacheData==null: "+(cacheData==null?"true":"false"));
	// Without a wizard cache the review page is reloaded unchanged.
	if(cacheData == null) {
		return doLoad(bajaContext, page, event);
	}
	
	String mode = "create";			
		
	// The cached mode decides both the duplicate check and which error message heading is used on
	// failure.
	mode = (String)cacheData.selectValue(null, "mode");
	mode = mode.trim();
	if (m_log.isDebugEnabled()) m_log.debug("mode from cache: "+mode);
	
	Page newPage = null;
	// Navigation from the review page saves nothing, because the review page has no fields of its
	// own.
	if(event.getName().equals("goto")) {
		String pageName = page.getName();
		String value = event.getParameter("value");
		int index = Integer.parseInt(value)-1;
		newPage = NotifRuleFlowEngine.getNewPage(page,index);
		if (m_log.isDebugEnabled()) {
			m_log.debug("current page name: "+pageName);
			m_log.debug("next page name: "+newPage.getName());
		}
	}
	else if(event.getName().equals("OK")) {
		String pageName = page.getName();		

		newPage = new Page("pref/configNotifRules");		
		
		boolean ruleNameDuplicate = false;
		// Only new rules are checked against existing rules of the current user. Edits keep their
		// name, which updateNotifRuleInfo enforces.
		if (mode.equals("create")) {
			if (isNotifRuleExistingForOwner(bajaContext)) {
				ruleNameDuplicate = true;
			}
		}
		
		if (ruleNameDuplicate) {
			// A duplicate name sends the user back to the info page with
			// showDuplicateRuleNameError, and the wizard cache is left intact.
			request.setAttribute("showDuplicateRuleNameError", Boolean.TRUE);
			newPage = new Page("pref/notifRuleInfo");
			newPage.setProperty("infoPageVisited", "true");
		}
		else {
			if (m_log.isDebugEnabled()) {
				m_log.debug("\n\tSHOW MAIN PAGE\n");
				m_log.debug("current page name: "+pageName);
				m_log.debug("next page name: "+newPage.getName());
			}
			
			Exception ex = null;
			// retValues slots: [0] is "true" when a gateway is set up, [1] is "true" when no
			// cached rule data was found, and [2] lists the devices that were not available. The
			// defaults cover the early return in saveNotifRuleData.
			String[] retValues = new String[3];
			retValues[0] = "false";
			retValues[1] = "false";
			retValues[2] = "";
			if (m_log.isDebugEnabled()) {
				m_log.debug("before calling saveNotifRuleData");
				m_log.debug("retValues[0]: "+retValues[0]);
				m_log.debug("retValues[1]: "+retValues[1]);
				m_log.debug("retValues[2]: "+retValues[2]);
			}
			// saveNotifRuleData resets notifRuleCache after the call whether or not it succeeded.
			// The code below reads only the cacheData reference taken at the start of this method.
			ex = saveNotifRuleData(bajaContext, retValues);
			if (m_log.isDebugEnabled()) {
				m_log.debug("after calling saveNotifRuleData");
				m_log.debug("retValues[0]: "+retValues[0]);
				m_log.debug("retValues[1]: "+retValues[1]);
				m_log.debug("retValues[2]: "+retValues[2]);
			}

			// "true" in slot 1 means the cache vanished before saving. The review page is reloaded
			// and no message is set.
			if (retValues[1].equals("true")) {
				return doLoad(bajaContext, page, event);
			}

			// The success text joins the gateway warning and the unavailable-device notice with a
			// newline. For example, with no gateway and devices "d1,d2", both lines are shown, and
			// the second line is NON_AVAIL_DEVICES_MSG formatted with "d1,d2".
			if (ex == null) {
				String updateSucceededMsg = "";
				if (retValues[0].equals("false")) {
					updateSucceededMsg = nrb.getString("GATEWAY_NOT_SETUP_MSG");
				}
				if (retValues[2].trim().length() > 0) {
					if (updateSucceededMsg.trim().length() > 0) {
						updateSucceededMsg = updateSucceededMsg + "\n";
					}
					Object[] args = new Object[1];
					args[0] = retValues[2];
					String nonAvailMsg = nrb.getString("NON_AVAIL_DEVICES_MSG");
					updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
				}
				request.setAttribute("updateSucceeded", "true");
				request.setAttribute("updateSucceededMessage", updateSucceededMsg);
			} // if (ex == null) 
			else {
				DictionaryData infoData = (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
				String ruleName = (String)infoData.selectValue(null, "notifRuleName");
				String ruleOwner = (String)cacheData.selectValue(null, "notifRuleOwner");
				String errMsg = "";
				String updateMsg = "";
				if (mode.equals("create")) {
					updateMsg = nrb.getString("CREATE_RULE_DB_ERR");
				}
				else if (mode.equals("edit")) {
					updateMsg = nrb.getString("EDIT_RULE_DB_ERR");
				}
				// Code 20204 yields USER_DOES_NOT_EXIST_ERR_MSG formatted with the rule owner, and
				// 20300 yields RULE_DOES_NOT_EXIST_ERR_MSG formatted with the rule name. Any other
				// SQL code, or a non-SQL exception, shows INTERNAL_ERR_MSG followed by the
				// exception text.
				if (ex instanceof java.sql.SQLException) {
					int sqlCode = ((java.sql.SQLException)ex).getErrorCode(); 
					if (m_log.isDebugEnabled()) m_log.debug("sqlCode: "+sqlCode);
					if (sqlCode == 20204) {
						Object[] args = new Object[1];
						args[0] = ruleOwner;
						String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(userDoesNotExistMsg, args);
					}
					else if (sqlCode == 20300) {
						Object[] args = new Object[1];
						args[0] = ruleName;
						String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
					}
					else {
					    errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
					}
				}
				else {
				    errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
				}
				request.setAttribute("updateSucceeded", "false");
				request.setAttribute("updateMessage", updateMsg);
				request.setAttribute("updateFailedMessage", errMsg);	
			} // else of if (ex == null)
				
		// Now, reset caches so that sql is re-run to fetch latest list of rules 
		// (and the new data which was edited/added/created just now).			
		if (LoginUtil.isUserPrivileged(bajaContext)) {
			if (m_log.isDebugEnabled()) m_log.debug("resetting cache: superNotifRuleCache");
			NotifRulesPref.resetCachedObject(bajaContext, "superNotifRuleCache");
			if (m_log.isDebugEnabled()) m_log.debug("resetting cache: snmpNotifRuleCache");
			NotifRulesPref.resetCachedObject(bajaContext, "snmpNotifRuleCache");
			if (m_log.isDebugEnabled()) m_log.debug("resetting cache: programNotifRuleCache");
			NotifRulesPref.resetCachedObject(bajaContext, "programNotifRuleCache");
		}
		else {
			if (m_log.isDebugEnabled()) m_log.debug("resetting cache: myNotifRuleCache");
			NotifRulesPref.resetCachedObject(bajaContext, "myNotifRuleCache");				
			if (m_log.isDebugEnabled()) m_log.debug("resetting cache: publicNotifRuleCache");
			NotifRulesPref.resetCachedObject(bajaContext, "publicNotifRuleCache");
		}					
			
		} // else part of if(ruleNameDuplicate)
	} // if(event.getName().equals("OK"))
	
	if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNewReviewData(): OUT");
	
	return (doLoad(bajaContext, newPage, event));	

	}
 // end of getNewReviewData(...) function

	public static EventResult updateMyNotifRulesOverviewData(BajaContext bajaContext,
	  										Page page,
	  										PageEvent event) {
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateMyNotifRulesOverviewData(): IN");
        	 
      HttpServletRequest request = bajaContext.getServletRequest();
	  ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
	  		                                                                 request);

	  // The flattened data set gives the row count of notifRuleTable as posted; the row values
	  // themselves are read from the parameter names below.
	  PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "notifRuleTable");
	  Page newPage = new Page("pref/configNotifRules");				
	    
	  if (m_log.isDebugEnabled()) m_log.debug("dataSet.length: "+dataSet.getLength());
	  // With no rows there is nothing to save, so the rule list is shown again without a database
	  // call.
	  if (dataSet == null || dataSet.getLength() == 0) {
		  if (m_log.isDebugEnabled()) m_log.debug("no rules to update data for ..."); 
		  return doLoad(bajaContext, newPage, event);
	  }
  
	  String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
	  if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);

  
	  // privilegedUser is 1 for privileged users and 0 otherwise, and it is passed to
	  // updateOverviewData with the row arrays.
	  int privilegedUser = 0;
	  if(LoginUtil.isUserPrivileged(bajaContext)) {
		  privilegedUser = 1;
	  }
	    
	  String[] ruleNamesArray = new String[dataSet.getLength()];
	  String[] ruleOwnersArray = new String[dataSet.getLength()];
	  String[] publicCheckBoxArray = new String[dataSet.getLength()];
	  int[] publicCBIntArray = new int[dataSet.getLength()];
	    
	  // Every row starts with an empty name, the current user as owner and "-1" as the public
	  // marker, meaning unchecked. The parameter loop below overwrites whatever is posted.
	  for (int i = 0; i < dataSet.getLength(); i++) {
		  ruleNamesArray[i] = "";
		  ruleOwnersArray[i] = currentOwner;
		  publicCheckBoxArray[i] = "-1";
		  publicCBIntArray[i] = 0;
	  }
	    
	  Enumeration parameterNames = event.getParameterNames(); 
	  while (parameterNames.hasMoreElements() ) {
		  String key = (String)parameterNames.nextElement(); 
		  String value = event.getParameter(key); 
		  // Table parameters are named "notifRuleTable:<column>:<row>". The text after the last
		  // colon is the row. For example, "notifRuleTable:notifRuleOwner:3" sets the owner of row
		  // 3.
		  int begin = key.lastIndexOf(":");
		  String curIndex = key.substring(begin+1, key.length());
		  if (m_log.isDebugEnabled()) m_log.debug(curIndex+" : "+key+" : "+value);
	 	  if (key.startsWith("notifRuleTable:notifRuleName") ) {
	 		  ruleNamesArray[Integer.decode(curIndex).byteValue()] = value;
	 	  }
	 	 else if (key.startsWith("notifRuleTable:notifRuleOwner")) {
	 		 ruleOwnersArray[Integer.decode(curIndex).byteValue()] = value;
	 	 }
	 	 else if (key.startsWith("notifRuleTable:makePublicCheckbox")) {
	 		 // A checked public box posts a parameter, and the row's marker is replaced by its row
	 		 // number. Unchecked rows keep "-1".
	 		 publicCheckBoxArray[Integer.decode(curIndex).byteValue()] = curIndex;
	 	 }
	  }
	    
	  for (int i = 0; i < dataSet.getLength(); i++) {
		// "-1" becomes 0 (private) and any other marker becomes 1 (public), giving the integer
		// array the procedure expects.
		if (publicCheckBoxArray[i].trim().equals("-1")) {
		  publicCBIntArray[i] = 0;
		}
		else {
		  publicCBIntArray[i] = 1;
		}
	  }
	    
	if (m_log.isDebugEnabled()) {
	  for (int i = 0; i < dataSet.getLength(); i++) {
		  m_log.debug(ruleNamesArray[i]+", "+ruleOwnersArray[i]+", "+publicCheckBoxArray[i]+", "+publicCBIntArray[i]);
	  }
	}
	  Exception ex = updateOverviewData(bajaContext, 
			  currentOwner, privilegedUser, ruleNamesArray, 
		  					ruleOwnersArray, publicCBIntArray);
	  // On failure the message heading is UPDATE_RULE_OVERVIEW_DB_ERR. Codes 20204, 20300 and
	  // 20302 map to their own bundle texts, and any other error shows "Internal error." followed
	  // by the exception text. No success attribute is set when the update works.
	  if (ex != null) {
		  String updateMsg = nrb.getString("UPDATE_RULE_OVERVIEW_DB_ERR");
		  String errMsg = "";
		  if (ex instanceof java.sql.SQLException) {
			  int sqlCode = ((java.sql.SQLException)ex).getErrorCode(); 
			  if (m_log.isDebugEnabled()) m_log.debug("sqlCode: "+sqlCode);
			  if (sqlCode == 20204) {
			      errMsg =nrb.getString("USERS_DO_NOT_EXIST_ERR_MSG");
			  }
			  else if (sqlCode == 20300) {
				  errMsg =nrb.getString("RULES_DO_NOT_EXIST_ERR_MSG");
			  }
			  else if (sqlCode == 20302) {
				  errMsg =nrb.getString("INVALID_RULE_DATA_ERR_MSG");
			  } 
			  else {
				  errMsg = "Internal error.\n"+((java.sql.SQLException)ex).getMessage();
			  }
		  }
		  else {
			  errMsg = "Internal error.\n"+ex.getMessage();
		  }					
		  request.setAttribute("updateSucceeded", "false");
		  request.setAttribute("updateMessage", updateMsg);
		  request.setAttribute("updateFailedMessage", errMsg);				  
	  } 

	  // The list caches are reset after the update whatever its outcome, so the list reloads from
	  // the database.
	  if(LoginUtil.isUserPrivileged(bajaContext)) {
		  // reset the privileged user's caches
		  if (m_log.isDebugEnabled()) m_log.debug("resetting cache: superNotifRuleCache");
		  NotifRulesPref.resetCachedObject(bajaContext, "superNotifRuleCache");
		if (m_log.isDebugEnabled()) m_log.debug("resetting cache: snmpNotifRuleCache");
		NotifRulesPref.resetCachedObject(bajaContext, "snmpNotifRuleCache");
		if (m_log.isDebugEnabled()) m_log.debug("resetting cache: programNotifRuleCache");
		NotifRulesPref.resetCachedObject(bajaContext, "programNotifRuleCache");
	  }
	  else {
		  // reset the non-privileged user's caches
		if (m_log.isDebugEnabled()) m_log.debug("resetting cache: myNotifRuleCache");
		NotifRulesPref.resetCachedObject(bajaContext, "myNotifRuleCache");
		if (m_log.isDebugEnabled()) m_log.debug("resetting cache: publicNotifRuleCache");
		NotifRulesPref.resetCachedObject(bajaContext, "publicNotifRuleCache");
	  }					
	
	  if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateMyNotifRulesOverviewData(): OUT");	
	  return (doLoad(bajaContext, newPage, event));
	}

  /**
   * Saves the user preferences page: password, password confirmation and the email address table.
   * It validates the input first, then calls tryUpdateUserPref. If any removed addresses are still
   * used by devices it shows the delete confirmation page; otherwise it shows the outcome on the
   * preferences page.
   */
  public static EventResult updateUserPreferencesData(BajaContext context,
		  										              Page page,
		  										              PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.updateUserPreferencesData(): IN");
    }

    HttpServletRequest request = context.getServletRequest();
    Page newPage = new Page("pref/userPreferences");
    boolean shouldUpdate = true;
    Exception ex = null;

    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // get the session name of the current user
	String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if (m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

    // the current user may be the repository user
	String repositoryUserName = NotifRulesPref.getRepositoryUser(context);
    if (m_log.isDebugEnabled()) {
      m_log.debug("Repository User : " + repositoryUserName);
    }
    boolean reposUser = false;
    // The repository user is matched case-insensitively. For that user the password checks are
    // skipped here, and tryUpdateUserPref never updates the password.
    if(currentOwner.equalsIgnoreCase(repositoryUserName)) {
    	reposUser = true;
    }

    // Retrieve user password
	String userPwd = event.getParameter("userPwd");

    // Retrieve user confirm password
	String userConfirmPwd = event.getParameter("userConfirmPwd");

    // Retrieve user email address(es)
	String userEmail = "";
    // emailAddresses:length is the row count of the address table; a missing or empty value means
    // zero rows.
    String lengthStr = event.getParameter("emailAddresses:length");

    int length = 0;
    if (lengthStr != null && lengthStr.length() > 0) {
      length = Integer.parseInt(lengthStr);
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("length=" + length);
    }

	ArrayList emailAddrOnlyList = new ArrayList();
    ArrayList emailFormatList = new ArrayList();

    // for verifying duplicate email addresses
    HashSet parsedEmailAddrs = new HashSet();

	String emailAddr, formatVal;
    GenDataObjectList emailAddrList = new GenDataObjectList();
    int k = 0;

    for (int i = 0; i < length; i++) {
      emailAddr = event.getParameter("emailAddresses:emailAddr:" + i);
      formatVal = event.getParameter("emailAddresses:format:" + i);

      String selectedVal = event.getParameter("emailAddresses:selected:" + i);

      if (m_log.isDebugEnabled()) {
        m_log.debug("emailAddr=" + emailAddr + " formatVal=" + formatVal);
      }

      if (emailAddr != null && emailAddr.trim().length() > 0) {
        emailAddr = emailAddr.trim();

		// One cell may hold several addresses separated by comma, space or semicolon. Each becomes
		// its own row with the cell's format and selection, so "a@x, b@y" in one cell yields two
		// rows.
		StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");
        DictionaryData oneRow = null;

		while (tokens != null && tokens.hasMoreTokens()) {

		  String item = tokens.nextToken();
          if (parsedEmailAddrs.contains(item.toUpperCase())) {
            continue;
          }
          parsedEmailAddrs.add(item.toUpperCase());
          emailAddrOnlyList.add(item);

          oneRow = new DictionaryData();
          oneRow.put("emailAddr", item);

          // Format "0" is sent to the database as code 1 and shown as long. Any other format is
          // sent as code 5 and shown as short.
          if (formatVal != null && formatVal.equals("0")) {
            emailFormatList.add(new Integer(1));
            // format "0" is the long format
            oneRow.put("long", "true");
            oneRow.put("short", "false");
          } else {
            emailFormatList.add(new Integer(5));
            oneRow.put("long", "false");
            oneRow.put("short", "true");
          }

          // mark the item as selected if it is selected
          if (selectedVal != null && selectedVal.equals(i + "")) {
            oneRow.put("selected", "true");
          } else {
            oneRow.put("selected", "false");
          }

          oneRow.put("value", k + "");
          emailAddrList.addItem(oneRow);
          k++;

          // userEmail joins the kept addresses with ", " for validation and for showing the
          // addresses again.
          if (userEmail.trim().length() == 0) {
            userEmail = item;
          } else {
            userEmail = userEmail + ", " + item;
          }
        }
      }
    }

    // The rebuilt list goes on the request before validation, so the table shows the same rows
    // whatever happens next.
    request.setAttribute("emailAddrList", emailAddrList);

    if (m_log.isDebugEnabled()) {
      m_log.debug("userEmail=" + userEmail);
    }

    // The address and format arrays are parallel: entry i of each describes the same kept address.
    length = emailAddrOnlyList.size();
    String[] userEmailAddresses = new String[length];
    int[] userEmailFormats = new int[length];

    for (int i = 0; i < length; i++) {
      userEmailAddresses[i] = (String) emailAddrOnlyList.get(i);
      userEmailFormats[i] = ((Integer) emailFormatList.get(i)).intValue();
    }

    // externally authenticated users of type "2" or "3" have no password here
    if (OSSOLogin.isExternAuthEnabled()) {
      String type = OSSOLogin.getUserType(request, currentOwner);
      if (type != null &&
          (type.equals("2") || type.equals("3"))) {
        userPwd = "dummy";
        userConfirmPwd = "dummy";
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("user email from event parameter: " + userEmail);
    }

    if (userPwd == null) {
      userPwd = "";
    } else {
      userPwd = userPwd.trim();
    }
    if (userConfirmPwd == null) {
      userConfirmPwd = "";
    } else {
      userConfirmPwd = userConfirmPwd.trim();
    }

    // The emptiness check uses the password as entered. The format, length and match checks use
    // the values after NotifRulesPref.removeSplats.
    String userPwdBeforeRemovingSplats = userPwd.trim();
    userPwd = NotifRulesPref.removeSplats(userPwd);
    userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);
    if (userEmail == null) {
      userEmail = "";
    } else {
      userEmail = userEmail.trim();
    }

    // userPreferencesErrorOccurred applies the same checks that the error branch below repeats one
    // by one to set the individual error attributes.
    if (userPreferencesErrorOccurred(
        reposUser, userPwdBeforeRemovingSplats, userPwd, userConfirmPwd, userEmail)) {
      shouldUpdate = false;
    }

    ArrayList emailUsedList = null;

	if (shouldUpdate) {

	  // try to update the user preferences
      String[] retValues = new String[1];
      retValues[0] = "false";
      // tryUpdateUserPref throws its database failure, so it is caught here and handled like the
      // returned exceptions elsewhere.
      try {
        emailUsedList = tryUpdateUserPref(context, currentOwner, userPwd,
										  userConfirmPwd, userEmailAddresses,
										  userEmailFormats, retValues, reposUser);
      } catch (Exception e) {
        ex = e;
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("emailUsedList=" + emailUsedList + " ex=" + ex);
      }

	  if (ex == null) {
        // A non-empty list holds devices that still use addresses being removed. The confirmation
        // page gets those devices and the new address and format lists, and is shown through
        // doNull because it has no page properties to check.
        if (emailUsedList != null && emailUsedList.size() > 0) {
          // some addresses are still in use; ask for confirmation
          newPage = new Page("pref/delEmailConfirm");
          if (m_log.isDebugEnabled()) {
            m_log.debug("emailUsedList=" + emailUsedList);
            m_log.debug("emailAddrOnlyList=" + emailAddrOnlyList +
                        " emailFormatList=" + emailFormatList);
          }
          request.setAttribute("emailUsedList", emailUsedList);
          request.setAttribute("emailAddrOnlyList", emailAddrOnlyList);
          request.setAttribute("emailFormatList", emailFormatList);

          if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
          }
          return doNull(context, newPage, event);
        }

		String updateSucceededMsg = nrb.getString("PREF_DATA_UPDATED_MSG");

        // The gateway warning is appended directly after the success message.
        if (retValues[0].equals("false")) {
          updateSucceededMsg += nrb.getString("GATEWAY_NOT_SETUP_MSG");
        }
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateSucceededMessage", updateSucceededMsg);
      } else {
        String errMsg = "";
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();

		  if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: " + sqlCode + ", exception message: " +
                        ex.getMessage());
          }
          // Code 988 is reported as PASSWORD_INVALID_ERR. Any other failure shows INTERNAL_ERR_MSG
          // with the exception text.
          if (sqlCode == 988) {
            errMsg = nrb.getString("PASSWORD_INVALID_ERR");
          } else {
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
          }
        } else {
          if (m_log.isDebugEnabled()) {
            m_log.debug("exception message: " + ex.getMessage());
          }
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", errMsg);
      }
    } else {
      boolean userPwdErrOccurred = true;
      boolean userConfirmPwdErrOccurred = true;

	  if (m_log.isDebugEnabled()) {
        m_log.debug(
            "Setting the error conditions and user pref value to the http servlet request ...");
      }
	  // Checks run in this order: password empty as entered, rejected by AdminUtil.verifyName,
	  // longer than 32 characters, then a separate mismatch test. Only the first matching password
	  // error is shown, but a mismatch can appear alongside it.
	  if (!reposUser) {
		if (userPwdBeforeRemovingSplats.length() == 0) {
          // empty password
          request.setAttribute("showEmptyPwdError", Boolean.TRUE);
        } else if (userPwd.length() > 0 && !AdminUtil.verifyName(userPwd)) {
          // invalid pwd
          request.setAttribute("showInvalidPwdError", Boolean.TRUE);
        } else if (userPwd.length() > 32) {
          // password too long
          request.setAttribute("showPwdTooLongError", Boolean.TRUE);
        } else {
          userPwdErrOccurred = false;
        }
        if (!userPwd.equals(userConfirmPwd)) {
          // password does not match
          request.setAttribute("showPwdMismatchError", Boolean.TRUE);
        } else {
          userConfirmPwdErrOccurred = false;
        }
      }

	  // Email verification
      if (userEmailErrorOccurred(userEmail)) {
        request.setAttribute("invalidEmailAddressError", Boolean.TRUE);
      }

      // A password that passed validation but is empty after removeSplats is shown again as
      // "******" instead of an empty field.
      if (!userPwdErrOccurred && userPwd.trim().length() == 0) {
        userPwd = "******";
      }
      if (!userConfirmPwdErrOccurred && userConfirmPwd.trim().length() == 0) {
        userConfirmPwd = "******";
      }
      request.setAttribute("userPwd", userPwd);
      request.setAttribute("userConfirmPwd", userConfirmPwd);
      request.setAttribute("userEmail", userEmail);
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
    }

	return doLoad(context, newPage, event);
  }

  /**
   * Handles the edit buttons of the email address table: add rows, delete the selected row, and
   * test the selected addresses. It rebuilds the table from the posted rows, applies the event,
   * and sets a request flag or switches to the test results page.
   */
  public static EventResult handleEmailAddrEvents(BajaContext context,
                                                  Page page,
                                                  PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): IN");
    }

    Page newPage = page;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // Retrieve user email address(es)
	String lengthStr = event.getParameter("emailAddresses:length");

    int length = 0;
    if (lengthStr != null && lengthStr.length() > 0) {
      length = Integer.parseInt(lengthStr);
    }

	String emailsTest = "";

	// The rebuilt rows are numbered from 0 through k, independently of the posted row indexes.
	GenDataObjectList emailAddrList = new GenDataObjectList(false);
    if (m_log.isDebugEnabled()) {
      m_log.debug("length=" + length);
    }
    int k = 0;
    for (int i = 0; i < length; i++) {
      String emailAddr = event.getParameter("emailAddresses:emailAddr:" + i);
      String formatVal = event.getParameter("emailAddresses:format:" + i);

      String selectedVal = event.getParameter("emailAddresses:selected:" + i);

      if (m_log.isDebugEnabled()) {
        m_log.debug("emailAddr=" + emailAddr + " formatVal=" + formatVal +
                    " selectedVal=" + selectedVal);
      }

      // for verifying duplicate email addresses
      HashSet parsedEmailAddrs = new HashSet();

	  if (emailAddr != null && emailAddr.trim().length() > 0) {
        emailAddr = emailAddr.trim();

		StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");
        DictionaryData oneRow = null;

		while (tokens != null && tokens.hasMoreTokens()) {
          String item = tokens.nextToken();
          if (parsedEmailAddrs.contains(item.toUpperCase())) {
            continue;
          }
          parsedEmailAddrs.add(item.toUpperCase());

          oneRow = new DictionaryData();
          oneRow.put("emailAddr", item);

          if (formatVal != null && formatVal.equals("0")) {
            // format "0" is the long format
            oneRow.put("long", "true");
            oneRow.put("short", "false");
          } else {
            oneRow.put("long", "false");
            oneRow.put("short", "true");
          }

          // mark the item as selected if it is selected
          if (selectedVal != null && selectedVal.equals(i + "")) {
            oneRow.put("selected", "true");
            // if this is delete event, the selected item is not added into
			// the list
            if (event.getName().equals("delete")) {
              continue;
            }

            if (event.getName().equals("testEmails")) {
              if (emailsTest.length() == 0) {
                emailsTest = item;
              } else {
                emailsTest += ", " + item;
              }
            }
          } else {
            oneRow.put("selected", "false");
          }

          oneRow.put("value", k + "");
          emailAddrList.addItem(oneRow);
          k++;
        }
      }
    }
    request.setAttribute("emailAddrList", emailAddrList);

    // addRows and delete only set a flag for the page. testEmails switches to the test results
    // page with testType "testEmailDevice".
    if (event.getName().equals("addRows")) {
      request.setAttribute("addRowActionPerformed", Boolean.TRUE);
    } else if (event.getName().equals("delete")) {
      request.setAttribute("deleteActionPerformed", Boolean.TRUE);
    } else if (event.getName().equals("testEmails")) {
      newPage = new Page("testResults");
      newPage.setProperty("testType", "testEmailDevice");
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): OUT");
    }

	return doLoad(context, newPage, event);
  }

  /**
   * Opens the read-only detail page for the rule selected in notifRuleTable, passing the rule
   * name, owner and a return URL to the current page as page properties; doLoad then requires all
   * three.
   */
  public static EventResult viewNotifRule(BajaContext context, Page page,
                                          PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.viewNotifRule(): IN");
    }

	String returnUrl = "";

    String retPageName = BajaUtil.getServletContextPath(context, page.getName());
	returnUrl = PageUtil.getDestination(retPageName, null, null);

    // notifRuleTable:selected is the selected row index, and the row's name and owner are read
    // from parameters carrying that index as suffix.
    String selectedIndex = event.getParameter("notifRuleTable:selected");
	String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
	String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);

    if (m_log.isDebugEnabled()) {
      m_log.debug("selectedIndex: " + selectedIndex);
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
      m_log.debug("returnUrl: " + returnUrl);
    }

    Page newPage = new Page("pref/notifRuleDetail");
    newPage.setProperty("notifRuleName", ruleName);
    newPage.setProperty("notifRuleOwner", ruleOwner);
    newPage.setProperty("returnUrl", returnUrl);

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.viewNotifRule(): OUT");
    }

	return doLoad(context, newPage, event);
  }

  /**
   * Starts a new rule: the wizard cache is cleared so no earlier wizard data leaks in, and the
   * info page opens in create mode.
   */
  public static EventResult createNotifRule(BajaContext context, Page page,
                                            PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createNotifRule(): IN");
    }

	NotifRulesPref.resetCachedObject(context, "notifRuleCache");

	Page newPage = new Page("pref/notifRuleInfo");
    newPage.setProperty("mode", "create");

	return doLoad(context, newPage, event);
  }

  /**
   * Copies an existing rule into a fresh wizard cache in create mode, with the name blanked so a
   * new one must be entered.
   */
  public static EventResult createLikeNotifRule(BajaContext context, Page page,
                                                PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createLikeNotifRule(): IN");
    }

	NotifRulesPref.resetCachedObject(context, "notifRuleCache");
    return createEditNotifRule(context, page, event, "create");
  }

  /**
   * Loads the selected rule into a fresh wizard cache in edit mode.
   */
  public static EventResult editNotifRule(BajaContext context, Page page,
                                          PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.editNotifRule(): IN");
    }

	NotifRulesPref.resetCachedObject(context, "notifRuleCache");
    return createEditNotifRule(context, page, event, "edit");
  }

  /**
   * Shared by create-like and edit. It checks that the user owns the selected rule or is
   * privileged, loads the rule into notifRuleCache through getNotifRuleDetailData in edit mode,
   * and opens the info page. On a database error it returns to the rule list with a message.
   */
  private static EventResult createEditNotifRule(BajaContext context,
                                                 Page page,
                                                 PageEvent event,
                                                 String mode) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createEditNotifRule(): IN");
    }

	HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
	String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if (m_log.isDebugEnabled()) {
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

	String selectedIndex = event.getParameter("notifRuleTable:selected");
	String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
	String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);

    if (m_log.isDebugEnabled()) {
      m_log.debug("selectedIndex: " + selectedIndex);
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
    }

    Page newPage;

    // check for insufficient privileges
    if (!currentOwner.equals(ruleOwner) && !LoginUtil.isUserPrivileged(context)) {
      newPage = new Page("pref/notifRuleConfirmation");
      newPage.setProperty("notifRuleName", ruleName);
      newPage.setProperty("notifRuleOwner", ruleOwner);
      newPage.setProperty("hasPrivileges", "false");
      newPage.setProperty("operation", "edit");
    } else {
      // get the notification rule detail data
      Exception ex = getNotifRuleDetailData(context, null, ruleName, ruleOwner, null, "editMode");

      if (ex == null) {
        newPage = new Page("pref/notifRuleInfo");
        newPage.setProperty("mode", mode);
        // For create-like the copied rule keeps its settings but loses its name, so the duplicate
        // check at review time applies to the new name.
        if (mode.equals("create")) {
          //switching to "create rule" mode (from "edit rule" mode)
          DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, "notifRuleCache");
          DictionaryData infoData = (DictionaryData) cacheData.selectValue(null, "notifRuleInfo");
          // reset notification rule name
          infoData.put("notifRuleName", "");
        }
      } else {
        newPage = new Page("pref/configNotifRules");

        String updateMsg = nrb.getString("EDIT_RULE_DB_ERR");
        String errMsg = "";
        if (ex instanceof SQLException) {
          int sqlCode = ((SQLException) ex).getErrorCode();

          if (m_log.isDebugEnabled()) {
            m_log.debug("sqlCode: " + sqlCode);
          }
          // Codes 20204 and 20300 give the missing-user and missing-rule texts. The
          // insufficient-privilege code gives INSUFFICIENT_PRIV_ERR_MSG formatted with
          // "SUPER_USER". Anything else gives INTERNAL_ERR_MSG with the exception text.
          if (sqlCode == 20204) {
            Object[] args = new Object[] {ruleOwner};
            String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(userDoesNotExistMsg, args);
          } else if (sqlCode == 20300) {
            Object[] args = new Object[] {ruleName};
            String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
          } else if (sqlCode == RepConstants.INSUFFICIENT_PRIV_ERR_CODE) {
            Object[] args = new Object[] {"SUPER_USER"};
            String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
            errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
          } else {
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
          }
        } else {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsg);
        request.setAttribute("updateFailedMessage", errMsg);
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("NotifRuleEvents.createEditNotifRule(): OUT");
    }

	return doLoad(context, newPage, event);
  }

    /**
     * Shows the delete confirmation page for the selected rule. The rule's name and owner go on
     * the page, and hasPrivileges is "true" only for the owner or a privileged user.
     */
    public static EventResult confirmDelete(BajaContext context, Page page, PageEvent event) {

        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.confirmDelete(): IN");

		// extract the current user name from the session
		String currentOwner = NotifRulesPref.getCurrentOwner(context);
		if(m_log.isDebugEnabled())
            m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("event.getName(): " + event.getName());
        }

        Page newPage = new Page("pref/notifRuleConfirmation");
        String selectedIndex = event.getParameter("notifRuleTable:selected");
        String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
        String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);
        String publicRule = event.getParameter("notifRuleTable:makePublicCheckbox:" + selectedIndex);
        newPage.setProperty("notifRuleName", ruleName);
        newPage.setProperty("notifRuleOwner", ruleOwner);
        newPage.setProperty("operation", "delete");
        // The page is shown either way; hasPrivileges tells it whether to offer the delete.
        if(!currentOwner.equals(ruleOwner) && !(LoginUtil.isUserPrivileged(context))) {
            newPage.setProperty("hasPrivileges", "false");
        }
        else {
            newPage.setProperty("hasPrivileges", "true");
        }
        if(m_log.isDebugEnabled()) {
            m_log.debug("selectedIndex: " + selectedIndex);
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
            m_log.debug("publicRule: " + publicRule);
            m_log.debug("NotifRuleEvents.confirmDelete(): OUT");
        }
        return doLoad(context, newPage, event);
    }
    
    /**
     * Answers the delete confirmation page. "Yes" deletes the rule named in the page properties
     * and reports any error; any other answer just returns to the rule list.
     */
    public static EventResult deleteNotifRule(BajaContext context, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.deleteNotifRule(): IN");
        
        HttpServletRequest request = context.getServletRequest();	    
        ResourceBundle nrb = NLSUtil.getBundle(class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")).getName() : class$oracle$sysman$resources$NotifMsg.getName(), request);

        Page newPage = new Page("pref/configNotifRules");        
        // The name and owner come from the confirmation page properties set by confirmDelete, not
        // from the table.
        String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
        String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
        if(m_log.isDebugEnabled()) {
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
        }
        
        if (event.getName().equals("Yes")) {
            // deleteNotifRuleData also resets the wizard and list caches, so the list shown next
            // reloads from the database.
            Exception ex = deleteNotifRuleData(context, page, event);
			if (ex != null) {
				String updateMsg = nrb.getString("DELETE_RULE_DB_ERR");
				String errMsg = "";
				if (ex instanceof SQLException) {
					int sqlCode = ((SQLException)ex).getErrorCode();
					if(m_log.isDebugEnabled())
						m_log.debug("sqlCode: " + sqlCode);
					if (sqlCode == 20204) { // user with such name does not exist
						Object[] args = new Object[] {ruleOwner};
						String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(userDoesNotExistMsg, args);
					}
					else if (sqlCode == 20300) { // rule with such name does not exist
						Object[] args = new Object[] {ruleName};
						String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
						errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
					}
					else if (sqlCode == RepConstants.INSUFFICIENT_PRIV_ERR_CODE) { // "SUPER_USER" role not granted to current user
						Object[] args = new Object[] {"SUPER_USER"};
						String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
						errMsg = MessageFormat.format(insufficientPrivErrMsg, args);					        
					}
					else {
						errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
					}
				}
				else {
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
				request.setAttribute("updateSucceeded", "false");
				request.setAttribute("updateMessage", updateMsg);
				request.setAttribute("updateFailedMessage", errMsg);
			}
        }
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.deleteNotifRule(): OUT");
        return doLoad(context, newPage, event);
    }
    
    /**
     * Opens the devices configuration page for the selected rule. It first loads the rule's email
     * and device settings into a cache named for that rule; on failure it returns to whichever
     * rule list the user came from, with an error message.
     */
    public static EventResult configureDevices(BajaContext context, Page page, PageEvent event) {        
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.configureDevices(): IN");

        HttpServletRequest request = context.getServletRequest();	    
        ResourceBundle nrb = NLSUtil.getBundle(class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")).getName() : class$oracle$sysman$resources$NotifMsg.getName(), request);
        
        Page newPage = page;
        String returnUrl = ""; 

        // returnUrl is the context path of the current page, later compared with the two list page
        // paths to decide where to return.
        String retPageName = BajaUtil.getServletContextPath(context, page.getName());
        returnUrl = PageUtil.getDestination(retPageName, null, null);

        String selectedIndex = event.getParameter("notifRuleTable:selected");
        String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
        String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);

        if(m_log.isDebugEnabled()) {
            m_log.debug("selectedIndex: " + selectedIndex);
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
            m_log.debug("returnUrl: " + returnUrl);
        }
        
        // On success this fills the per-rule cache that doConfigDevices later reads.
        Exception ex = getConfigDevicesDetailData(context, page, null, ruleName, ruleOwner);
        
        if(ex == null) {
	        newPage = new Page("pref/configNotifRuleDevices");
	        newPage.setProperty("notifRuleName", ruleName);
	        newPage.setProperty("notifRuleOwner", ruleOwner);
	        newPage.setProperty("returnUrl", returnUrl);
        }
        else {
			// If the current page is neither list page, newPage stays the current page.
			if (returnUrl.equals(BajaUtil.getServletContextPath(context, "pref/configNotifRules"))) {
				if(m_log.isDebugEnabled())
					m_log.debug("new page is configNotifRules page ... ");
				newPage = new Page("pref/configNotifRules");
			}
			else if (returnUrl.equals(BajaUtil.getServletContextPath(context, "pref/publicNotifRules"))) {
				if(m_log.isDebugEnabled())
					m_log.debug("new page is publicNotifRules page ... ");
				newPage = new Page("pref/publicNotifRules");
			}
        	
			String updateMsg = nrb.getString("CONFIG_RULE_DEVICES_DB_ERR");
			String errMsg = "";
			if (ex instanceof SQLException) {
				int sqlCode = ((SQLException)ex).getErrorCode();
				if(m_log.isDebugEnabled())
					m_log.debug("sqlCode: " + sqlCode);
				if (sqlCode == 20204) { // user with such name does not exist
					Object[] args = new Object[] {ruleOwner};
					String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
					errMsg = MessageFormat.format(userDoesNotExistMsg, args);
				}
				else if (sqlCode == 20300) { // rule with such name does not exist
					Object[] args = new Object[] {ruleName};
					String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
					errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
				}
				else if (sqlCode == RepConstants.INSUFFICIENT_PRIV_ERR_CODE) { // "SUPER_USER" role not granted to current user
					Object[] args = new Object[] {"SUPER_USER"};
					String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
					errMsg = MessageFormat.format(insufficientPrivErrMsg, args);					        
				}
				else {
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
			}
			else {
				errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
			}
			request.setAttribute("updateSucceeded", "false");
			request.setAttribute("updateMessage", updateMsg);
			request.setAttribute("updateFailedMessage", errMsg);
        }
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.configureDevices(): OUT");
        return doLoad(context, newPage, event);
    }

    /**
     * Leaves the wizard for the rule list. Only the "Cancel" event also clears the wizard cache;
     * other events keep it.
     */
    public static EventResult handleCancel(BajaContext context, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.handleCancel(): IN");
        String pageName = page.getName();
        if(m_log.isDebugEnabled()) {
            m_log.debug("page name: " + pageName);            
        }
        
        Page newPage = new Page("pref/configNotifRules");
        if (event.getName().equals("Cancel")) {
			if(m_log.isDebugEnabled())
                m_log.debug("resetting cache ...\n");
			NotifRulesPref.resetCachedObject(context, "notifRuleCache");
            if(m_log.isDebugEnabled())
                m_log.debug("NotifRuleEvents.handleCancel(): OUT");
            return doLoad(context, newPage, event);
        }	    	    
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.handleCancel(): OUT");
        return doLoad(context, newPage, event);
    }

    /**
     * Leaves the devices configuration page for the list page named by returnUrl, clearing that
     * rule's device cache on "Cancel".
     */
    public static EventResult cancelConfigNotifRuleDevices(BajaContext context, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.cancelConfigNotifRuleDevices(): IN");
        String pageName = page.getName();
        
        Page newPage = null;
        String ruleName = page.getProperty("notifRuleName");
        String ruleOwner = page.getProperty("notifRuleOwner");
        String returnUrl = page.getProperty("returnUrl");
        
        // A missing return URL falls back to the rule list.
        if (returnUrl == null || returnUrl.trim().length() == 0) {
            returnUrl = "";
            newPage = new Page("pref/configNotifRules");
        }
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);            
            m_log.debug("returnUrl: " + returnUrl);            
            m_log.debug("page name: " + pageName);            
        }
        if (returnUrl.equals(BajaUtil.getServletContextPath(context, "pref/configNotifRules"))) {
		    if(m_log.isDebugEnabled())
		        m_log.debug("new page is configNotifRules page ... ");
		    newPage = new Page("pref/configNotifRules");
		}
		else if (returnUrl.equals(BajaUtil.getServletContextPath(context, "pref/publicNotifRules"))) {
		    if(m_log.isDebugEnabled())
		        m_log.debug("new page is publicNotifRules page ... ");
		    newPage = new Page("pref/publicNotifRules");
		}
		// The cache name is derived from the rule name and owner, matching the name used by
		// getConfigDevicesDetailData and doConfigDevices.
		String cacheName = NotifRulesPref.getConfigNotifRuleDevicesPageCacheName(ruleName, ruleOwner);
		if (event.getName().equals("Cancel")) {
			if(m_log.isDebugEnabled())
		        m_log.debug("resetting cache ...\n");
			NotifRulesPref.resetCachedObject(context, cacheName);
            if(m_log.isDebugEnabled())
                m_log.debug("NotifRuleEvents.cancelConfigNotifRuleDevices(): OUT");
            return doLoad(context, newPage, event);
		}
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.cancelConfigNotifRuleDevices(): OUT");
        return doLoad(context, newPage, event);
    }

    /**
     * Opens the assign-devices-to-rules page. Both assignment caches are cleared so the page
     * builds its data fresh, and noRules is flagged when the rule table posted no rows.
     */
    public static EventResult assignDevices(BajaContext context, Page page, PageEvent event) {
        
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.assignDevices(): IN");
        
        HttpServletRequest request = context.getServletRequest();	    
        String numOfRules = event.getParameter("notifRuleTable:length");        
        // A missing or "0" row count sets the noRules attribute for the assignment page.
        if(numOfRules == null || numOfRules.trim().equals("0")) {
            request.setAttribute("noRules",Boolean.TRUE);            
        }
        
        page.getName();

        Page newPage = new Page("pref/assignDevicesToRules");

        String cacheName = "assignDevicesToRules";
        if (m_log.isDebugEnabled()) {
			m_log.debug("resetting cache: " + cacheName);
        }
        NotifRulesPref.resetCachedObject(context, cacheName);
        
        cacheName = "assignRulesToDevices";
        if (m_log.isDebugEnabled()) {
			m_log.debug("resetting cache: " + cacheName);
        }
        NotifRulesPref.resetCachedObject(context, cacheName);
        
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.assignDevices(): OUT");
        return doLoad(context, newPage, event);
    }
    
    /**
     * Saves the devices configuration page: the email checkbox and the checked devices are written
     * into the per-rule cache, which saveConfigDevicesData then reads and sends to the database.
     * It then returns to the originating list with a message.
     */
    public static EventResult doConfigDevices(BajaContext bajaContext, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doConfigDevices(): IN");

        HttpServletRequest request = bajaContext.getServletRequest();	    
        ResourceBundle nrb = NLSUtil.getBundle(class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")).getName() : class$oracle$sysman$resources$NotifMsg.getName(), request);
        
		// extract the current user name from the session
		String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
		if(m_log.isDebugEnabled())
            m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
        
        String ruleName = page.getProperty("notifRuleName");
        String ruleOwner = page.getProperty("notifRuleOwner");
        String returnUrl = page.getProperty("returnUrl");
        
        if (returnUrl == null) {
		    returnUrl = "";
        }

        if(m_log.isDebugEnabled()) {
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
            m_log.debug("returnUrl: " + returnUrl);            
        }
        
        String cacheName = NotifRulesPref.getConfigNotifRuleDevicesPageCacheName(ruleName, ruleOwner);
		DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);
    
		if (m_log.isDebugEnabled()) {
			m_log.debug("cacheData==null: " + (cacheData==null ? "true" : "false"));
		}

		// Without the per-rule cache the devices page is reloaded unchanged.
		if (cacheData==null) {
			return doLoad(bajaContext, page, event);
		}
	    
		Page newPage = null;
	    String sendEmail = "";
		String selectedDevices = null;
	    
		sendEmail = event.getParameter("emailCheckbox");
		
		if (sendEmail == null) {
			sendEmail = "false";
		}
		else {
			sendEmail = "true";
		}
	
		String lengthStr = event.getParameter("devices:length");
		int length = 0;
		if (lengthStr != null && lengthStr.length() > 0) {
			length = Integer.parseInt(lengthStr);
		}

		// Checked rows post "name|type" values, which are joined with ";" in the same way as in
		// getNewActionsData.
		for (int i=0;i<length;i++) {
			String assignedDevice = event.getParameter("devices:assign:" + i);
			if (assignedDevice != null && assignedDevice.trim().length() > 0) {
				if (selectedDevices == null) {
					selectedDevices = assignedDevice;
				}
				else {
					selectedDevices += ";" + assignedDevice;
				}
			}
		}
	    
		if (selectedDevices == null) {
			selectedDevices = "";
		}
		
		if(m_log.isDebugEnabled()) {
            m_log.debug("sendEmail: " + sendEmail);
            m_log.debug("selectedDevices: " + selectedDevices);            
        }

		// The cache must be updated before the save call, because saveConfigDevicesData takes its
		// values from the cache rather than from the request.
		cacheData.put("sendEmail", sendEmail);
		cacheData.put("selectedDevices", selectedDevices);

		NotifRulesPref.setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);

			
		// The return page follows returnUrl; if neither list path matches, newPage stays null.
		if (returnUrl.equals(BajaUtil.getServletContextPath(bajaContext, "pref/configNotifRules"))) {
			if(m_log.isDebugEnabled())
				m_log.debug("new page is configNotifRules page ... ");
			newPage = new Page("pref/configNotifRules");
		}
		else if (returnUrl.equals(BajaUtil.getServletContextPath(bajaContext, "pref/publicNotifRules"))) {
			if(m_log.isDebugEnabled())
				m_log.debug("new page is publicNotifRules page ... ");
			newPage = new Page("pref/publicNotifRules");
		}
        
        String[] retValues = new String[3];
        retValues[0] = "false";
        retValues[1] = "false";
        retValues[2] = "";

		if (m_log.isDebugEnabled()) {
			m_log.debug("before calling saveConfigDevicesData");
			m_log.debug("retValues[0]: " + retValues[0]);
			m_log.debug("retValues[1]: " + retValues[1]);
			m_log.debug("retValues[2]: " + retValues[2]);
		}
        Exception ex = saveConfigDevicesData(bajaContext, page, retValues);
		if (m_log.isDebugEnabled()) {
			m_log.debug("after calling saveConfigDevicesData");
			m_log.debug("retValues[0]: " + retValues[0]);
			m_log.debug("retValues[1]: " + retValues[1]);
			m_log.debug("retValues[2]: " + retValues[2]);
		}
        
		// "true" in slot 1 means the per-rule cache was missing at save time, so the devices page
		// is reloaded.
		if (retValues[1].equals("true")) {
            //reenter this page
			return doLoad(bajaContext, page, event);
		}
        
		// The success text joins the gateway warning and the unavailable-device notice with a
		// newline, as in getNewReviewData.
		if (ex == null) {
			String updateSucceededMsg = "";
			if (retValues[0].equals("false")) { 
				updateSucceededMsg = nrb.getString("GATEWAY_NOT_SETUP_MSG");
			}
			if (retValues[2].trim().length() > 0) {
				if (updateSucceededMsg.trim().length() > 0) {
					updateSucceededMsg = updateSucceededMsg + "\n";
				}
				Object[] args = new Object[] {retValues[2]};
				String nonAvailMsg = nrb.getString("NON_AVAIL_DEVICES_MSG");
				updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
			}
			request.setAttribute("updateSucceeded", "true");
			request.setAttribute("updateSucceededMessage", updateSucceededMsg);
		}
		else { // error case
			String updateMsg = nrb.getString("CONFIG_RULE_DEVICES_DB_ERR");
			String errMsg = "";
			if (ex instanceof SQLException) {
				int sqlCode = ((SQLException)ex).getErrorCode();
				if(m_log.isDebugEnabled())
					m_log.debug("sqlCode: " + sqlCode);
				if (sqlCode == 20204) { // user with such name does not exist
					Object[] args = new Object[] {ruleOwner};
					String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
					errMsg = MessageFormat.format(userDoesNotExistMsg, args);
				}
				else if (sqlCode == 20300) { // rule with such name does not exist
					Object[] args = new Object[] {ruleName};
					String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
					errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
				}
				else {
					errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
			}
			else {
				errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
			}
			request.setAttribute("updateSucceeded", "false");
			request.setAttribute("updateMessage", updateMsg);
			request.setAttribute("updateFailedMessage", errMsg);
		}			
	
		//Invalidate device list cache for configuration devices
		if(m_log.isDebugEnabled())
			m_log.debug("resetting cache: " + cacheName);
		// The per-rule cache is dropped whatever the outcome, so the next visit reloads from the
		// database.
		NotifRulesPref.resetCachedObject(bajaContext, cacheName);

        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doConfigDevices(): OUT");
        return doLoad(bajaContext, newPage, event);
    }
    /**
     * This method handles the cancel button events for all the pages that implement assign devices/rules
     * functionality, and the No button of the assign data confirmation page
     * @param redirect_context The context of the redirect event
     * @param redirect_page The page for the redirect event
     * @param event The page event that triggered the redirect
     * @return The result of evalulating the page event
     */
    public static EventResult cancelAssignData(BajaContext redirect_context, Page redirect_page, PageEvent event)
    {
        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.cancelAssignData(): IN");

        // The default destination is the rule list.
        String pageName = redirect_page.getName();
        Page newPage = new Page("pref/configNotifRules");
        String cacheName = "";

        if (pageName.equals("pref/assignDevicesToRules") || pageName.equals("pref/assignRulesToDevices"))
        {
            // On either assignment view, "Cancel" drops both assignment caches so all pending
            // changes are discarded.
            if (event.getName().equals("Cancel"))
            {
                cacheName = "assignDevicesToRules";
                if (m_log.isDebugEnabled()) m_log.debug("resetting cache: " + cacheName);
                NotifRulesPref.resetCachedObject(redirect_context, cacheName);

                cacheName = "assignRulesToDevices";
                if (m_log.isDebugEnabled()) m_log.debug("resetting cache: " + cacheName);
                NotifRulesPref.resetCachedObject(redirect_context, cacheName);
            }
        }
        else if (pageName.equals("pref/assignDataConfirmation"))
        {
            // "No" on the confirmation page discards the changes of the view being left and opens
            // the other view. fromPage "ruleView" drops assignDevicesToRules and shows
            // assignRulesToDevices, and "deviceView" does the reverse.
            if (event.getName().equals("No"))
            {
                String fromPage = redirect_page.getProperty("fromPage");

                if (fromPage.equals("ruleView"))
                {
                    cacheName = "assignDevicesToRules";
                    newPage = new Page("pref/assignRulesToDevices");
                }
                else if (fromPage.equals("deviceView"))
                {
                    cacheName = "assignRulesToDevices";
                    newPage = new Page("pref/assignDevicesToRules");
                }

                if (m_log.isDebugEnabled()) m_log.debug("resetting cache: " + cacheName);
                NotifRulesPref.resetCachedObject(redirect_context, cacheName);
            }
        }

        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.cancelAssignData(): OUT");

        return doLoad(redirect_context, newPage, event);
    }

    /**
     * This method handles events on all the pages that implements configuration of device/rule assignments
     * @param redirect_context The context of the request
     * @param redirect_page The page for the redirect
     * @param event The page event that triggered the redirect
     * @return The result of evalulating the page event
     */
    public static EventResult doAssignData(BajaContext redirect_context, Page redirect_page, PageEvent event)
    {
        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doAssignData(): IN");

        // initialize variables
        Page newPage = redirect_page;
        String updateMsgForCacheErr = "";
        String errMsgForCacheErr = "";
        String updateMsgForDbErr = "";
        String errMsg = "";
        String cacheName = "";
        // 1: view by rules, 2: view by devices
        int viewMode = 1;

        HttpServletRequest request = redirect_context.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
        
        // determine where this redirect originated from so that
        // the appropriate error messages can be set when
        // caching of data fails
        String assignDataConfPageProp = "";
        boolean isAssignDataConfPage = false;
        // On the confirmation page fromPage says which view the unsaved changes belong to. A
        // missing property is treated as "".
        if (redirect_page.getName().equals("pref/assignDataConfirmation"))
        {
            isAssignDataConfPage = true;
            assignDataConfPageProp = redirect_page.getProperty("fromPage");

            // the property may be missing, so treat it as empty
            if(assignDataConfPageProp==null) assignDataConfPageProp="";
        }

        // The rules view (viewMode 1) keeps its changes in assignDevicesToRules, and the devices
        // view (viewMode 2) keeps them in assignRulesToDevices. Each has its own message keys.
        if (redirect_page.getName().equals("pref/assignDevicesToRules")
                || (isAssignDataConfPage == true && assignDataConfPageProp.equals("ruleView")))
        {
            viewMode = 1;
            cacheName = "assignDevicesToRules";
            updateMsgForCacheErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_DB_ERR");
            errMsgForCacheErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_ERR_MSG");
            updateMsgForDbErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_DB_ERR");
        }
        else if (redirect_page.getName().equals("pref/assignRulesToDevices")
                || (isAssignDataConfPage == true && assignDataConfPageProp.equals("deviceView")))
        {
            viewMode = 2;
            cacheName = "assignRulesToDevices";
            updateMsgForCacheErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_DB_ERR");
            errMsgForCacheErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_ERR_MSG");
            updateMsgForDbErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_DB_ERR");
        }

        // After "Yes" on the confirmation page, the save is followed by a switch to the other
        // view.
        if (isAssignDataConfPage == true)
        {
            if (assignDataConfPageProp.equals("ruleView"))
                newPage = new Page("pref/assignRulesToDevices");
            else if (assignDataConfPageProp.equals("deviceView"))
                newPage = new Page("pref/assignDevicesToRules");
        }

        // check the cache to see if data has been stored
        DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject(redirect_context, cacheName);
        if (m_log.isDebugEnabled()) m_log.debug("cacheData==null: " + (cacheData == null ? "true" : "false"));
        // A missing cache cannot be saved, so the page that posted is shown again with the cache
        // error messages.
        if (cacheData == null)
        {
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgForCacheErr);
            request.setAttribute("updateFailedMessage", errMsgForCacheErr);

            newPage = redirect_page;
            return doLoad(redirect_context, newPage, event);
        }

        // update check box values
        NotifRulesPref.updateCheckBoxValues(redirect_context, cacheData, viewMode);

        // get the value of the dataModified parameter
        String dataModified = (String) cacheData.selectValue(null, "dataModified");
        // A missing flag counts as modified, so the save runs rather than being skipped.
        if (dataModified == null || dataModified.trim().length() == 0)
            dataModified = "true";

        // handle the various cases
        if (redirect_page.getName().equals("pref/assignDevicesToRules"))
        {
            // "Ok" with no changes returns to the rule list without a database call. With changes
            // it falls through to the save below.
            if (event.getName().equals("Ok"))
            {
                newPage = new Page("pref/configNotifRules");

                if (!dataModified.equals("true"))
                {
                    // bypass updating data
                    if (m_log.isDebugEnabled()) m_log.debug("data has not been modifed, no update to be done, displaying config notif rules page");
                    return doLoad(redirect_context, newPage, event);
                }
            }
            else if (event.getName().equals("viewBy"))
            {
                // Switching views with unsaved changes asks first on the confirmation page.
                // Without changes it switches directly, flagging noRules when the posted noRules
                // value is missing or "true".
                if (dataModified.equals("true"))
                {
                    // display the confirmation page.
                    if (m_log.isDebugEnabled()) m_log.debug("data has been modifed, displaying confirmation page");
                    newPage = new Page("pref/assignDataConfirmation");
                    newPage.setProperty("fromPage", "ruleView");
                    return doLoad(redirect_context, newPage, event);
                }
                else if (m_log.isDebugEnabled()) m_log.debug("data has not been modifed, no update to be done, displaying assign rules to devices page");

                String noRules = event.getParameter("noRules");
                if(noRules == null || noRules.trim().equals("true"))
                    request.setAttribute("noRules", Boolean.TRUE);

                newPage = new Page("pref/assignRulesToDevices");
                return doLoad(redirect_context, newPage, event);
            }
        }
        else if (redirect_page.getName().equals("pref/assignRulesToDevices"))
        {
            if (event.getName().equals("Ok"))
            {
                newPage = new Page("pref/configNotifRules");

                if (!dataModified.equals("true"))
                {
                    // bypass updating data
                    if (m_log.isDebugEnabled()) m_log.debug("data has not been modifed, no update to be done, displaying config notif rules page");
                    return doLoad(redirect_context, newPage, event);
                }
            }
            else if (event.getName().equals("viewBy"))
            {
                if (dataModified.equals("true"))
                {
                    // display the confirmation page.
                    if (m_log.isDebugEnabled()) m_log.debug("data has been modifed, displaying confirmation page");
                    newPage = new Page("pref/assignDataConfirmation");
                    newPage.setProperty("fromPage", "deviceView");
                    return doLoad(redirect_context, newPage, event);
                }
                else if (m_log.isDebugEnabled()) m_log.debug("data has not been modifed, no update to be done, displaying assign devices to rules page");

                String noRules = event.getParameter("noRules");

                if(noRules == null || noRules.trim().equals("true"))
                    request.setAttribute("noRules", Boolean.TRUE);

                newPage = new Page("pref/assignDevicesToRules");
                return doLoad(redirect_context, newPage, event);
            }
        }
        else if (redirect_page.getName().equals("pref/assignDataConfirmation"))
        {
            // "Yes" without changes skips the save and goes to the other view chosen above.
            if (event.getName().equals("Yes"))
            {
                if (!dataModified.equals("true"))
                {
                    // bypass updating data
                    if (m_log.isDebugEnabled()) m_log.debug("data has not been modifed, no update to be done, displaying the next page");
                    return doLoad(redirect_context, newPage, event);
                }
            }
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("page name: " + redirect_page.getName());
            m_log.debug("viewMode: " + viewMode);
            m_log.debug("cacheName: " + cacheName);
            m_log.debug("viewMode: " + viewMode);
        }

        // collect the data from the cache
        // and update the database
        String retValues[] = new String[3];
        retValues[0] = "";
        retValues[1] = "";
        retValues[2] = "";
        Exception ex = saveAssignData(redirect_context, cacheName, retValues);
        if (m_log.isDebugEnabled()) m_log.debug("retValues[0]: " + retValues[0]);
        if (m_log.isDebugEnabled()) m_log.debug("retValues[1]: " + retValues[1]);
        if (m_log.isDebugEnabled()) m_log.debug("retValues[2]: " + retValues[2]);

        // set the update status message to be displayed on the UI
        if (ex == null)
        {
            // Each non-empty slot adds its formatted notice, separated by newlines. For example,
            // slot 0 "d1" and slot 2 "u1" give two lines: NO_DEVICES_FOR_ASSIGN_ERR_MSG with "d1"
            // and NO_USERS_FOR_ASSIGN_ERR_MSG with "u1".
            String updateSucceededMsg = "";
            if (retValues[0].trim().length() > 0)
            {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg += "\n";
                Object[] args = {retValues[0]};
                String nonAvailMsg = nrb.getString("NO_DEVICES_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg += MessageFormat.format(nonAvailMsg, args);
            }
            if (retValues[1].trim().length() > 0)
            {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg += "\n";
                Object[] args = {retValues[1]};
                String nonAvailMsg = nrb.getString("NO_RULES_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg += MessageFormat.format(nonAvailMsg, args);
            }
            if (retValues[2].trim().length() > 0)
            {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg += "\n";
                Object[] args = {retValues[2]};
                String nonAvailMsg = nrb.getString("NO_USERS_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg += MessageFormat.format(nonAvailMsg, args);
            }

            request.setAttribute("updateSucceeded", "true");
            request.setAttribute("updateSucceededMessage", updateSucceededMsg);
        }
        else
        {
            errMsg = "";
            if (ex instanceof SQLException)
            {
                int sqlCode = ((SQLException) ex).getErrorCode();
                if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode);

                // Code 20302 gets INVALID_RULE_DATA_ERR_MSG; anything else shows the internal
                // error text with the exception message.
                if (sqlCode == 20302)
                    errMsg = nrb.getString("INVALID_RULE_DATA_ERR_MSG");
                else
                    errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +
                            ex.getMessage();
            }
            else
                errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +
                        ex.getMessage();

            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgForDbErr);
            request.setAttribute("updateFailedMessage", errMsg);
        }

        // empty the cache
        cacheName = "assignDevicesToRules";
        if (m_log.isDebugEnabled()) m_log.debug("resetting cache: " + cacheName);
        NotifRulesPref.resetCachedObject(redirect_context, cacheName);

        cacheName = "assignRulesToDevices";
        if (m_log.isDebugEnabled()) m_log.debug("resetting cache: " + cacheName);
        NotifRulesPref.resetCachedObject(redirect_context, cacheName);

        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doAssignData(): OUT");

        return doLoad(redirect_context, newPage, event);
    }

    /**
     * This method is used to populate the detail table of the view notification rule page
     * when the page is in non-edit mode
     * @param context The rendering context
     * @param namespaceURI The namespace of the requested data object (not used)
     * @param name The name of the requested data object (not used)
     * @return The DataObject to populate the view notification rule page being rendered with
     */
    public static DataObject getNotifRuleDetailData(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNotifRuleDetailData() calling getNotifRuleDetailData : IN");

        // The page framework passes a RenderingContext, so the BajaContext and page are recovered
        // from it.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

        Page page = BajaRenderingContext.getPage(context);
        String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
        String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
        String returnUrl = PageUtil.getDecodedProperty(page, "returnUrl");

        if (m_log.isDebugEnabled()) m_log.debug("page name: " + page.getName());
        if (m_log.isDebugEnabled()) m_log.debug("ruleName: " + ruleName);
        if (m_log.isDebugEnabled()) m_log.debug("ruleOwner: " + ruleOwner);
        if (m_log.isDebugEnabled()) m_log.debug("returnUrl: " + returnUrl);

        // collect the data for the notification rule to be shown
        DictionaryData data = new DictionaryData();
        // Read-only mode fills data with display values and leaves the wizard cache untouched.
        Exception ex = getNotifRuleDetailData(bajaContext, data, ruleName, ruleOwner, returnUrl, "readOnlyMode");

        // populate the dictionary data object with
        // status of the update
        if (ex == null)
        {
            // On success updateSucceeded is "true". On failure the flag set is "updateFailed",
            // together with the heading and error text.
            data.put("updateSucceeded", "true");
            data.put("updateSucceededMessage", "");
        }
        else
        {
            String updateMsg = nrb.getString("VIEW_RULE_DB_ERR");
            String errMsg = "";
            if (ex instanceof SQLException)
            {
                int sqlCode = ((SQLException) ex).getErrorCode();
                if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode);

                // Codes 20204 and 20300 give the missing-user and missing-rule texts; other
                // failures give the internal error text.
                if (sqlCode == 20204)
                {
                    Object[] args = {ruleOwner};
                    String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
                    errMsg = MessageFormat.format(userDoesNotExistMsg, args);
                }
                else if (sqlCode == 20300)
                {
                    Object[] args = {ruleName};
                    String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
                    errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
                }
                else
                {
                    errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }
            }
            else
                errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();

            data.put("updateFailed", "true");
            data.put("updateMessage", updateMsg);
            data.put("updateFailedMessage", errMsg);
        }
        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNotifRuleDetailData() calling getNotifRuleDetailData : OUT");

        return data;
    }

    /**
     * Returns from the email test page to the preferences page. The posted userEmail string, in
     * the format written by emailListToString, is rebuilt into the address table, and
     * testActionPerformed is flagged.
     */
    public static EventResult returnToEmailSetup(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.returnToEmailSetup(): IN");

        HttpServletRequest request = context.getServletRequest();
        Page newPage = new Page("pref/userPreferences");

        String userEmail = event.getParameter("userEmail");
        if (m_log.isDebugEnabled()) m_log.debug("userEmail: " + userEmail);
        request.setAttribute("testActionPerformed", Boolean.TRUE);
        request.setAttribute("emailAddrList", stringToEmailList(userEmail));

        if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.returnToEmailSetup(): OUT");

        return doLoad(context, newPage, event);
    }
	/**
	 * Get all the data for the notif rule from session cache, write them to repository.
	 * @param ctx
	 * @param retValues - String array, where:
	 * 			retValues[0] = "true"/"false" whether a gateway is set up
	 * 			retValues[1] = "true" if there was no cached notif rule data
	 * 			retValues[2] = Comma separated string of non-available devices.
	 * @return the exception raised while writing to the repository, or null
	 */
	private static Exception saveNotifRuleData(BajaContext ctx, String[] retValues)
	{
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.saveNotifRuleData(): IN");
		
		// The service is looked up by this literal class name, which names the same
		// ConnectionService class the other methods use.
		final String CONN_SERVICE_NAME = "oracle.sysman.emSDK.svc.conn.ConnectionService";
		
		int want_critical_alerts = 0;
		int want_warning_alerts = 0;
		int want_clear_alerts = 0;
		int want_target_up = 0;
		int want_target_down = 0;
		int want_target_unreachable_start = 0;
		int want_target_unreachable_end = 0;
		int want_target_erroneous_metric_start = 0;
		int want_target_erroneous_metric_end = 0;
		int want_target_blackout_started = 0;
		int want_target_blackout_ended = 0;
		// These arrays are sized from the NotifRulesPref value tables. The code below reads
		// indices 0–2 of sevTypes and 0–7 of availTypes, so those tables must have at least 3 and
		// 8 entries.
		int[] sevTypes = new int[NotifRulesPref.m_sevValues.length];
		int[] availTypes = new int[NotifRulesPref.m_availValues.length];
		int createEditMode = 0;				//0 - create mode, 1 - edit mode
		long startTime = 0, endTime = 0;
		int isGatewaySetup = 0;
		String metricName, metricCol;
		metricName = metricCol = "";
		
		boolean availStateSelected = false;
		
		//collect all the data from the cache
		DictionaryData dictCache = (DictionaryData)NotifRulesPref.getCachedObject(ctx, "notifRuleCache");
		// Without a cache nothing is saved. Slot 1 tells the caller to reload the page, and the
		// cache reset at the end is not reached.
		if (dictCache == null)
		{
			retValues[1] = "true";
			return null;
		}
		
		DictionaryData dictInfo = (DictionaryData)dictCache.selectValue(null, "notifRuleInfo");

		String notifRuleName = (String)dictInfo.selectValue(null, "notifRuleName");
		// The rule name must be present in the cached info; other text fields default to "".
		notifRuleName = notifRuleName.trim();
		String notifRuleDesc = (String)dictInfo.selectValue(null, "notifRuleDesc");
		if (notifRuleDesc == null)
		{
			notifRuleDesc = "";
		}
		String publicRule = (String)dictInfo.selectValue(null, "publicRule");
		if (publicRule == null)
		{
			publicRule = "";
		}
		else
		{
			publicRule = publicRule.trim();
		}

		String currentOwner = NotifRulesPref.getCurrentOwner(ctx);
		String notifRuleOwner = (String)dictCache.selectValue(null, "notifRuleOwner");
		String selItemType = (String)dictInfo.selectValue(null, "itemTypeChoice");
		String typeRadioButton = (String)dictInfo.selectValue(null, "typeRadioButton");
		String selectedItemNames = (String)dictCache.selectValue(null, "selectedItems");
		String selectedMetricNames = (String)dictCache.selectValue(null, "selectedMetrics");
		String allMetricsSelected = (String)dictCache.selectValue(null, "allMetricsSelected");
		String sevRenderMode = (String)dictCache.selectValue(null, "sevRenderMode");
		String availRenderMode = (String)dictCache.selectValue(null, "availRenderMode");
		String mode = (String)dictCache.selectValue(null, "mode");
		String sendEmailChkbox = (String)dictCache.selectValue(null, "sendEmail");
		String selectedUserNames = (String)dictCache.selectValue(null, "emailAddress");
		String selectedDeviceNames = (String)dictCache.selectValue(null, "selectedDevices");
		HashMap selectedKeyValueMap = (HashMap)dictCache.selectValue(null, "selectedKeyValueMap");
		
		int isPublic = 0;
		if (publicRule.trim().equals("true"))
		{
			isPublic = 1;
		}
		else
		{
			isPublic = 0;
		}
		
		// The mode decides between the create and update procedures. A mode other than create or
		// edit leaves createEditMode at 0, which means create.
		if ((mode.equals("create")) || (mode.trim().equals("create")))
		{
			createEditMode = 0;	
		}
		else if ((mode.equals("edit")) || (mode.trim().equals("edit")))
		{
			createEditMode = 1;
		}
		
		int isSendEmailChkboxSelected = 0;
		// sendEmail must be in the cache; getNewActionsData writes it on the actions step.
		if (sendEmailChkbox.trim().equals("true"))
		{
			isSendEmailChkboxSelected = 1;
		}
		else
		{
			isSendEmailChkboxSelected = 0;
		}
		
		if (selectedUserNames == null)
		{
			selectedUserNames = "";
		}
		
		if (selectedDeviceNames == null)
		{
			selectedDeviceNames = "";
		}
		
		if (selectedKeyValueMap == null)
		{
			selectedKeyValueMap = new HashMap();
		}
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("isPrivilegedUser: " + LoginUtil.isUserPrivileged(ctx));
			m_log.debug("rule name: " + notifRuleName);
			m_log.debug("rule owner: " + notifRuleOwner);
			m_log.debug("current owner: " + currentOwner);
			m_log.debug("rule desc: " + notifRuleDesc);
			m_log.debug("public rule: " + publicRule);
			m_log.debug("target type: " + selItemType);
			m_log.debug("select mode: " + typeRadioButton);
			m_log.debug("severity render mode: " + sevRenderMode);
			m_log.debug("avail render mode: " + availRenderMode);
			m_log.debug("selected targets: " + selectedItemNames);
			m_log.debug("selected metrics: " + selectedMetricNames);
			m_log.debug("mode: " + mode);
			m_log.debug("sendEmail: " + sendEmailChkbox);
			m_log.debug("selectedDevices: " + selectedDeviceNames);
			m_log.debug("selectedKeyValueMap.size(): " + selectedKeyValueMap.size());
		}
		
		// A severity flag is set only when all bits of its value are in the mask. For example,
		// with mask 7 a value of 4 gives 4 & 7 = 4, so the flag is set, while with mask 3 it gives
		// 0 and stays clear.
		int renderVal = Integer.decode(sevRenderMode).intValue();
		for (int i = 0; i < NotifRulesPref.m_sevValues.length; i++)
		{
			int curVal = Integer.decode(NotifRulesPref.m_sevValues[i]).intValue();
			int resultVal = curVal & renderVal;
			if (resultVal == curVal)
			{
				sevTypes[i] = 1;
			}
			else
			{
				sevTypes[i] = 0;
			}
		}
		
		// Positions 0, 1 and 2 of the severity table are taken as critical, warning and clear, in
		// that order.
		want_critical_alerts = sevTypes[0];
		want_warning_alerts = sevTypes[1];
		want_clear_alerts = sevTypes[2];
		
		// Availability flags use the same bit test. availStateSelected is set if any availability
		// value matches.
		renderVal = Integer.decode(availRenderMode).intValue();
		for (int i = 0; i < NotifRulesPref.m_availValues.length; i++)
		{
			int curVal = Integer.decode(NotifRulesPref.m_availValues[i]).intValue();
			int resultVal = curVal & renderVal;
			if (resultVal == curVal)
			{
				availStateSelected = true;
				availTypes[i] = 1;
			}
			else
			{
				availTypes[i] = 0;
			}
		}
		
		// Availability positions 0–7 are mapped to up, down, unreachable start/end, metric error
		// start/end and blackout start/end.
		want_target_up = availTypes[0];
		want_target_down = availTypes[1];
		want_target_unreachable_start = availTypes[2];
		want_target_unreachable_end = availTypes[3];
		want_target_erroneous_metric_start = availTypes[4];
		want_target_erroneous_metric_end = availTypes[5];
		want_target_blackout_started = availTypes[6];
		want_target_blackout_ended = availTypes[7];
		
		String[] targetNamesArray = null;
		// A lone "%" becomes a one-element wildcard array. Otherwise the ";" tokens are used, and
		// StringTokenizer skips empty tokens, so "db1;db2;" gives two names.
		if ((selectedItemNames.trim().length() == 1) && (selectedItemNames.trim().equals("%")))
		{
			targetNamesArray = new String[1];
			targetNamesArray[0] = "%";
		}
		else
		{
			StringTokenizer ST = new StringTokenizer(selectedItemNames, ";");
			targetNamesArray = new String[ST.countTokens()];
			
			int count = 0;
			while ((ST != null) && (ST.hasMoreTokens()))
			{
				targetNamesArray[count] = ST.nextToken();
				count++;
			}
		}
		
		String[] metricNamesArray = null, metricColumnsArray = null;
		String[][] indexesArray = null;
		boolean allIndexesSelected = true;
		/** indexes code */
		HashSet metricsWithoutIndex = new HashSet();
		Vector vector = new Vector();
		Set keyset = selectedKeyValueMap.keySet();
		Iterator allKeys = keyset.iterator();
		while (allKeys.hasNext())
		{
			String key = (String)allKeys.next();
			String labelValuesStr = (String)selectedKeyValueMap.get(key);
			if (m_log.isDebugEnabled()) m_log.debug(key + " - " + labelValuesStr);
			if (labelValuesStr.trim().equals("%"))
			{
				String keyvalue[] = {key, "%"};
				vector.addElement(keyvalue);
			}
			else
			{
				allIndexesSelected = false;
				StringTokenizer tokens = new StringTokenizer(labelValuesStr, ",");
				while ((tokens != null) && (tokens.hasMoreTokens()))
				{
					String keyvalue[] = {key, tokens.nextToken()};
					vector.addElement(keyvalue);
				}
			}
		}
		
		String currMetricName = "";
		// With every metric and every index selected, the whole selection is replaced by
		// wildcards: one "%" metric and column, and one pair "<type>|%|%" with "%".
		if ((allMetricsSelected != null) && (allMetricsSelected.equals("true")) && (allIndexesSelected))
		{
			metricNamesArray = new String[1];
			metricNamesArray[0] = "%";
			
			metricColumnsArray = new String[1];
			metricColumnsArray[0] = "%";
			
			vector = new Vector();
			String keyvalue[] = {selItemType + "|" + "%" + "|" + "%", "%"};
			vector.addElement(keyvalue);
		}
		else
		{
			// Otherwise each selected token is split into metric name and column by
			// getDecodedMetricValue with flags 0x1 and 0x2. Metrics with no entry in
			// selectedKeyValueMap get one "%" pair each.
			StringTokenizer ST = new StringTokenizer(selectedMetricNames, ";");
			int toksCnt = ST.countTokens();
			
			// When any availability state is chosen, one extra slot is reserved for the
			// Response/Status metric appended below. This is why getNotifRuleDetailData skips
			// Response/Status when it reads a rule back.
			if (availStateSelected)
			{
				toksCnt++;
			}
			
			metricNamesArray = new String[toksCnt];
			metricColumnsArray = new String[toksCnt];
			
			int count = 0;
			while ((ST != null) && (ST.hasMoreTokens()))
			{
				String selText = ST.nextToken();
				metricName = NotifRulesPref.getDecodedMetricValue(selText, 0x1);
				metricCol = NotifRulesPref.getDecodedMetricValue(selText, 0x2);
				if (m_log.isDebugEnabled()) m_log.debug("metric name: " + metricName + ", metric column: " + metricCol + ", element=" + selText);
				metricNamesArray[count] = metricName;
				metricColumnsArray[count] = metricCol;
				
				if ((!keyset.contains(selText)) && (!metricsWithoutIndex.contains(selText)))
				{
					String keyvalue[] = {selText, "%"};
					vector.addElement(keyvalue);
					metricsWithoutIndex.add(selText);
				}
				count++;
			}
			
			if (availStateSelected)
			{
				if (m_log.isDebugEnabled()) m_log.debug("atleast one avail state selected, so adding response/status metric");
				metricNamesArray[count] = "Response";
				metricColumnsArray[count] = "Status";
				currMetricName = selItemType + "|" + metricNamesArray[count] + "|" + metricColumnsArray[count];
				if ((!keyset.contains(currMetricName)) && (!metricsWithoutIndex.contains(currMetricName)))
				{
					String keyvalue[] = {currMetricName, "%"};
					vector.addElement(keyvalue);
					metricsWithoutIndex.add(currMetricName);
				}
			}
		}
		
		// The pairs are copied into a two-column array, bound below as an SMP_EMD_NVPAIR_ARRAY.
		indexesArray = new String[vector.size()][2];
		for (int i = 0; i < vector.size(); i++)
		{
			String keyvalue[] = (String[])vector.elementAt(i);
			indexesArray[i][0] = keyvalue[0];
			indexesArray[i][1] = keyvalue[1];
			if (m_log.isDebugEnabled()) m_log.debug("selected index: " + keyvalue[0] + " - " + keyvalue[1]);
		}
		
		// Email recipients come from the cached "emailAddress" string, split by
		// NotifRulesPref.convertStringToStringArray with ", " as separators.
		String[] userNamesArray = NotifRulesPref.convertStringToStringArray(selectedUserNames, ", ", true);
			
		String[] deviceNamesArray = null;
		int[] deviceTypesArray = null;
		if (selectedDeviceNames.trim().length() == 0)
		{
			deviceNamesArray = new String[0];
			deviceTypesArray = new int[0];
		}
		else
		{
			// Each device entry is "name|type", split by getDeviceName and getDeviceType into two
			// parallel arrays.
			StringTokenizer ST = new StringTokenizer(selectedDeviceNames, ";");
			deviceNamesArray = new String[ST.countTokens()];
			deviceTypesArray = new int[ST.countTokens()];
			
			int count = 0;
			while ((ST != null) && (ST.hasMoreTokens()))
			{
				String selectedDeviceInfo = ST.nextToken();
				String deviceName = getDeviceName(selectedDeviceInfo);
				int deviceType = getDeviceType(selectedDeviceInfo);
				deviceNamesArray[count] = deviceName;
				deviceTypesArray[count] = deviceType;
				count++;
			}
		}
		
		/* metric error start and metric error end are always set together,
		*  following the metric error start selection
		*/
		if (want_target_erroneous_metric_start == 0)
		{
			want_target_erroneous_metric_start = 0;
			want_target_erroneous_metric_end = 0;
		}
		else
		{
			want_target_erroneous_metric_start = 1;
			want_target_erroneous_metric_end = 1;
		}
		
		if (m_log.isDebugEnabled()) m_log.debug("wantCriticalAlerts: "+want_critical_alerts);
		if (m_log.isDebugEnabled()) m_log.debug("wantWarningAlerts: "+want_warning_alerts);
		if (m_log.isDebugEnabled()) m_log.debug("wantClearAlerts: "+want_clear_alerts);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetUp: "+want_target_up);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetDown: "+want_target_down);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetUnreachableStart: "+want_target_unreachable_start);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetUnreachableEnd: "+want_target_unreachable_end);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetMetricErrorStart: "+want_target_erroneous_metric_start);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetMetricErrorEnd: "+ want_target_erroneous_metric_end);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetBlackoutStarted: "+want_target_blackout_started);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetBlackoutEnded: "+want_target_blackout_ended);
		if (m_log.isDebugEnabled()) m_log.debug("********");
		
		if (m_log.isDebugEnabled())
		{
			for (int i = 0; i < targetNamesArray.length; i++)
			{
				for (int j = 0; j < metricNamesArray.length; j++)
				{
					m_log.debug(notifRuleName + "  " + notifRuleDesc + "  " + selItemType + "  " + targetNamesArray[i] + "  " + metricNamesArray[j] + " <<>> " + metricColumnsArray[j]);
				}
			}
			m_log.debug("********");
		}
		
		if (m_log.isDebugEnabled())
		{
			int size = deviceNamesArray.length;
			for (int i =0; i < size; i++)
			{
				m_log.debug(deviceNamesArray[i] + " - " + deviceTypesArray[i]);
			}
			m_log.debug("********");
		}
		
		// get the oracle connection
		OracleConnection oracleConnection = null;
		OracleCallableStatement oracleCallableStatement = null;
		ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(ctx, CONN_SERVICE_NAME);
		Exception exp = null;
		
		boolean transactionDone = false;
		ARRAY plsql_array = null;
		try
		{
			String query = "";
			oracleConnection = (OracleConnection)connSvc.getConnection(ctx.getServletRequest());
			startTime = System.currentTimeMillis();
			
			//remember to call the procedure in such a way that metricNamesArray, metricColumnsArray's indices match
			if (LoginUtil.isUserPrivileged(ctx))
			{
				if (createEditMode == 0)
				{
					query =
						"begin "+
						"mgmt_preferences.create_notification_rule(?," + //notif rule name
						"?," +	//notif rule desc
						"?," +	//is public: 1/0
						"?," +	//target type
						"?," +	//target names
						"?," + //want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," +	//want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," +	//wantTargetMetricErrorStart
						"?,"+ //wantTargetMetricErrorEnd
						"?,"+ //wantTargetBlackoutStarted
						"?,"+ //wantTargetBlackoutEnded
						"?," +	//metric names
						"?," +	//metric columns names
						"?," +	//labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," + //out param- non-available devices
						"?); " + //out param- isGatewaySetup
						"end; ";
				}
				else
				{
					query =
						"begin "+
						"mgmt_preferences.update_notification_rule_priv(?," + //notif rule name
						"?," +		//notif rule owner
						"?," + //notif rule desc
						"?," + //is public: 1/0
						"?," + //target type
						"?," + //target names
						"?," +	//want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," + //want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," + //wantTargetMetricErrorStart
						"?,"+	//wantTargetMetricErrorEnd
						"?,"+	//wantTargetBlackoutStarted
						"?,"+	//wantTargetBlackoutEnded
						"?," + //metric names
						"?," + //metric columns names
						"?," + //labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," +		//out param- non-available devices
						"?); " +	//out param- isGatewaySetup
						"end; ";
				}
			}
			else
			{
				if (createEditMode == 0)
				{
					query =
						"begin "+
						"mgmt_preferences.create_notification_rule(?," + //notif rule name
						"?," +	//notif rule desc
						"?," +	//is public: 1/0
						"?," +	//target type
						"?," +	//target names
						"?," + //want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," +	//want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," +	//wantTargetMetricErrorStart
						"?,"+ //wantTargetMetricErrorEnd
						"?,"+ //wantTargetBlackoutStarted
						"?,"+ //wantTargetBlackoutEnded
						"?," +	//metric names
						"?," +	//metric columns names
						"?," +	//labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," +		//out param- non-available devices
						"?); " + 	//out param- isGatewaySetup
						"end; ";
				}
				else
				{
					query =
						"begin "+
						"mgmt_preferences.update_notification_rule(?," + //notif rule name
						"?," + //notif rule desc
						"?," + //is public: 1/0
						"?," + //target type
						"?," + //target names
						"?," +	//want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," + //want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," + //wantTargetMetricErrorStart
						"?,"+	//wantTargetMetricErrorEnd
						"?,"+	//wantTargetBlackoutStarted
						"?,"+	//wantTargetBlackoutEnded
						"?," + //metric names
						"?," + //metric columns names
						"?," + //labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," + 	//out param- non-available devices
						"?); " + 	//out param- isGatewaySetup
						"end; ";
				}
			}
			
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

			// Parameters are bound by position, so each setter index must match the placeholder
			// order of the query chosen above.
			oracleCallableStatement = (OracleCallableStatement)oracleConnection.prepareCall(query);
			oracleCallableStatement.clearParameters();
			
			/* matching is important with respect to the indices */
			if (LoginUtil.isUserPrivileged(ctx))
			{
				if (createEditMode == 0)
				{
					oracleCallableStatement.setString(1, notifRuleName);
					oracleCallableStatement.setString(2, notifRuleDesc);
					oracleCallableStatement.setInt(3, isPublic);
					oracleCallableStatement.setString(4, selItemType);
					ArrayDescriptor arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					ARRAY arr = new ARRAY(arrdes, oracleConnection, targetNamesArray);
					oracleCallableStatement.setARRAY(5, arr);
					oracleCallableStatement.setInt(6, want_clear_alerts);
					oracleCallableStatement.setInt(7, want_critical_alerts);
					oracleCallableStatement.setInt(8, want_warning_alerts);
					oracleCallableStatement.setInt(9, want_target_up);
					oracleCallableStatement.setInt(10, want_target_down);
					oracleCallableStatement.setInt(11, want_target_unreachable_start);
					oracleCallableStatement.setInt(12, want_target_unreachable_end);
					oracleCallableStatement.setInt(13, want_target_erroneous_metric_start);
					oracleCallableStatement.setInt(14, want_target_erroneous_metric_end);
					oracleCallableStatement.setInt(15, want_target_blackout_started);
					oracleCallableStatement.setInt(16, want_target_blackout_ended);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricNamesArray);
					oracleCallableStatement.setARRAY(17, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricColumnsArray);
					oracleCallableStatement.setARRAY(18, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, indexesArray);
					oracleCallableStatement.setARRAY(19, arr);
					oracleCallableStatement.setInt(20, isSendEmailChkboxSelected);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, userNamesArray);
					oracleCallableStatement.setARRAY(21, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceNamesArray);
					oracleCallableStatement.setARRAY(22, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceTypesArray);
					oracleCallableStatement.setARRAY(23, arr);
					oracleCallableStatement.registerOutParameter(24, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
					oracleCallableStatement.registerOutParameter(25, Types.INTEGER);
				}
				else
				{
					// For a privileged user editing their own rule the owner is sent as "", as
					// deleteNotifRuleData also does.
					if (currentOwner.equals(notifRuleOwner))
					{
						notifRuleOwner = "";
					}
					oracleCallableStatement.setString(1, notifRuleName);
					oracleCallableStatement.setString(2, notifRuleOwner);
					oracleCallableStatement.setString(3, notifRuleDesc);
					oracleCallableStatement.setInt(4, isPublic);
					oracleCallableStatement.setString(5, selItemType);
					ArrayDescriptor arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					ARRAY arr = new ARRAY(arrdes, oracleConnection, targetNamesArray);
					oracleCallableStatement.setARRAY(6, arr);
					oracleCallableStatement.setInt(7, want_clear_alerts);
					oracleCallableStatement.setInt(8, want_critical_alerts);
					oracleCallableStatement.setInt(9, want_warning_alerts);
					oracleCallableStatement.setInt(10, want_target_up);
					oracleCallableStatement.setInt(11, want_target_down);
					oracleCallableStatement.setInt(12, want_target_unreachable_start);
					oracleCallableStatement.setInt(13, want_target_unreachable_end);
					oracleCallableStatement.setInt(14, want_target_erroneous_metric_start);
					oracleCallableStatement.setInt(15, want_target_erroneous_metric_end);
					oracleCallableStatement.setInt(16, want_target_blackout_started);
					oracleCallableStatement.setInt(17, want_target_blackout_ended);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricNamesArray);
					oracleCallableStatement.setARRAY(18, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricColumnsArray);
					oracleCallableStatement.setARRAY(19, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, indexesArray);
					oracleCallableStatement.setARRAY(20, arr);
					oracleCallableStatement.setInt(21, isSendEmailChkboxSelected);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, userNamesArray);
					oracleCallableStatement.setARRAY(22, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceNamesArray);
					oracleCallableStatement.setARRAY(23, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceTypesArray);
					oracleCallableStatement.setARRAY(24, arr);
					oracleCallableStatement.registerOutParameter(25, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
					oracleCallableStatement.registerOutParameter(26, Types.INTEGER);
				}
			}
			else
			{
				oracleCallableStatement.setString(1, notifRuleName);
				oracleCallableStatement.setString(2, notifRuleDesc);
				oracleCallableStatement.setInt(3, isPublic);
				oracleCallableStatement.setString(4, selItemType);
				ArrayDescriptor arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				ARRAY arr = new ARRAY(arrdes, oracleConnection, targetNamesArray);
				oracleCallableStatement.setARRAY(5, arr);
				oracleCallableStatement.setInt(6, want_clear_alerts);
				oracleCallableStatement.setInt(7, want_critical_alerts);
				oracleCallableStatement.setInt(8, want_warning_alerts);
				oracleCallableStatement.setInt(9, want_target_up);
				oracleCallableStatement.setInt(10, want_target_down);
				oracleCallableStatement.setInt(11, want_target_unreachable_start);
				oracleCallableStatement.setInt(12, want_target_unreachable_end);
				oracleCallableStatement.setInt(13, want_target_erroneous_metric_start);
				oracleCallableStatement.setInt(14, want_target_erroneous_metric_end);
				oracleCallableStatement.setInt(15, want_target_blackout_started);
				oracleCallableStatement.setInt(16, want_target_blackout_ended);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, metricNamesArray);
				oracleCallableStatement.setARRAY(17, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, metricColumnsArray);
				oracleCallableStatement.setARRAY(18, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, indexesArray);
				oracleCallableStatement.setARRAY(19, arr);
				oracleCallableStatement.setInt(20, isSendEmailChkboxSelected);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, userNamesArray);
				oracleCallableStatement.setARRAY(21, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, deviceNamesArray);
				oracleCallableStatement.setARRAY(22, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, deviceTypesArray);
				oracleCallableStatement.setARRAY(23, arr);
				oracleCallableStatement.registerOutParameter(24, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
				oracleCallableStatement.registerOutParameter(25, Types.INTEGER);
			}
			
			// The commit follows the execute, and the out parameters are read after the commit, at
			// the indices listed in the comment below.
			oracleCallableStatement.execute();
			oracleConnection.commit();
			
			/* assuming following order for registering out params in diff cases
			 * case1 (creation and not admin): nonAvailDevices(24), isGatewaySetup(25)
			 * case2 (creation and admin): nonAvailDevices(24), isGatewaySetup(25)
			 * case3 (updation and admin): nonAvailDevices(25), isGatewaySetup(26)
			 * case4 (updation and not admin): nonAvailDevices(24), isGatewaySetup(25)
			 */
			if (LoginUtil.isUserPrivileged(ctx))
			{
				if (createEditMode == 0)
				{
					plsql_array = (ARRAY)oracleCallableStatement.getARRAY(24);
					isGatewaySetup = oracleCallableStatement.getInt(25);
				}
				else
				{
					plsql_array = (ARRAY)oracleCallableStatement.getARRAY(25);
					isGatewaySetup = oracleCallableStatement.getInt(26);
				}
			}
			else
			{
				plsql_array = (ARRAY)oracleCallableStatement.getARRAY(24);
				isGatewaySetup = oracleCallableStatement.getInt(25);
			}
			
			if (isGatewaySetup == 1)
			{
				retValues[0] = "true";
			}
			else
			{
				retValues[0] = "false";
			}
			
			// The unavailable devices come back as a string array and are joined with "," into
			// slot 2.
			String[] nonAvailDevices = (String[])plsql_array.getArray();
			String nonAvailDevicesStr = NotifRulesPref.convertStringArrayToString(nonAvailDevices, ",");
			retValues[2] = nonAvailDevicesStr;
			
			if (m_log.isDebugEnabled()) m_log.debug("isGatewaySetup: "+isGatewaySetup);
			if (m_log.isDebugEnabled()) m_log.debug("nonAvailDevicesStr: "+nonAvailDevicesStr);
			if (m_log.isDebugEnabled()) m_log.debug("retValues[0]: " + retValues[0]);
			if (m_log.isDebugEnabled()) m_log.debug("retValues[2]: " + retValues[2]);
			
			endTime = System.currentTimeMillis();
			transactionDone = true;
		}
		catch(Exception ex)
		{
			exp = ex;
			m_log.error(ex.getMessage(), ex);
		}
		finally
		{
			// Without a completed transaction the work is rolled back. The connection and
			// statement are closed in every case.
			if (!transactionDone)
			{
				JDBCUtil.forceTransactionRollback(oracleConnection);
			}
			JDBCUtil.close(oracleConnection, oracleCallableStatement);
		}
		
		if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		
		/* clear the cache */
		if (m_log.isDebugEnabled()) m_log.debug("data written to repository, so clearing off the cache ...");
		// The wizard cache is dropped whether or not the call succeeded; after this call, callers
		// can rely only on references they already hold.
		NotifRulesPref.resetCachedObject(ctx, "notifRuleCache");
		
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.saveNotifRuleData(): OUT");

		return exp;
	}

  /**
   * This method saves the devices selected for a notification rule, along
   * with the "Send Email" flag, from the cached page data to the repository.
   * @param bajaCtxt BajaContext holds the user session data
   * @param page Page is the cabo JSP page
   * @param retValues String array receiving the results: [0] whether the
   * gateway is set up, [1] "true" when no cached data was found, [2] the
   * comma separated devices that are not available
   * @return Exception where the message corresponds to PL/SQL function/procedure return code.
   */

  private static Exception saveConfigDevicesData(BajaContext bajaCtxt,
                                                 Page page, 
                                                 String[] retValues) 
  {
    if (m_log.isDebugEnabled()) 
      m_log.debug("NotifRuleEvents.saveConfigDevicesData(): IN"); 
  
    long               startTime = 0, endTime = 0;
    int                isGatewaySetup = 0; 

    // Rule name, owner and return URL come from the devices page properties, which doLoad
    // required.
    String m_ruleName = page.getProperty("notifRuleName");
    String m_ruleOwner = page.getProperty("notifRuleOwner");
    String m_returnUrl = page.getProperty("returnUrl");

    if (m_log.isDebugEnabled()) {
      m_log.debug("ruleName: " + m_ruleName);
      m_log.debug("ruleOwner: " + m_ruleOwner);
      m_log.debug("returnUrl: " + m_returnUrl);
    }

    String cacheName = NotifRulesPref.getConfigNotifRuleDevicesPageCacheName(m_ruleName, m_ruleOwner);
    DictionaryData cacheData = (DictionaryData)
      NotifRulesPref.getCachedObject(bajaCtxt, cacheName);
    
    // Without the per-rule cache nothing is saved, and slot 1 tells the caller to reload the page.
    if (cacheData==null) {
      retValues[1] = "true";
      return null;
    }
    
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaCtxt);
    String sendEmail = (String)cacheData.selectValue(null, "sendEmail");
    String emailAddress = (String)cacheData.selectValue(null, "emailAddress");
    String selectedDevices = (String)cacheData.selectValue(null, "selectedDevices");

    int sendEmailIntVal = 0;    
    // sendEmail must be in the cache; doConfigDevices writes it just before calling this method.
    if (sendEmail.trim().equals("true")) 
      sendEmailIntVal = 1;
    else
      sendEmailIntVal = 0;
    
    if(emailAddress==null) emailAddress ="";
    if(selectedDevices==null) selectedDevices = "";    
    
    if (m_log.isDebugEnabled()){
      m_log.debug("isPrivilegedUser: " + LoginUtil.isUserPrivileged(bajaCtxt));
      m_log.debug("rule name: " + m_ruleName);
      m_log.debug("rule owner: " + m_ruleOwner);
      m_log.debug("current owner: " + currentOwner);
      m_log.debug("sendEmail: " + sendEmail);
      m_log.debug("selectedDevices: " + selectedDevices);
    }
    
    NotifRulesPref.convertStringToStringArray(emailAddress, ", ", true);
    
    String [] aDevices;
    int [] targetTypes;
    // An empty device list is sent as empty arrays, so the procedure receives no devices instead
    // of a null.
    if (selectedDevices.trim().length()==0) {
      aDevices = new String[0];
      targetTypes = new int[0];
    }
    else {
      StringTokenizer st = new StringTokenizer(selectedDevices, ";");
      aDevices = new String[st.countTokens()];
      targetTypes = new int[st.countTokens()];
      int i = 0;
      String ele= "";
      String deviceNameFm = "";
      int deviceTypeFm = 0;
      while ((st!=null) && (st.hasMoreTokens())) {
        /** each element in this tokenizer represent Device Name followed by Device Type */
        ele = st.nextToken();
        deviceNameFm = getDeviceName(ele);
        deviceTypeFm = getDeviceType(ele);
        aDevices[i] = deviceNameFm;
        targetTypes[i] = deviceTypeFm;
        i++;
      }
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("********");
      int size = aDevices.length;
      for (int i = 0; i < size; i++) {
        m_log.debug(aDevices[i] + " - " + targetTypes[i]);        
      }
      m_log.debug("********");
    }
    
    OracleConnection con = null;
    OracleCallableStatement stmt = null;
    ConnectionService connService = (ConnectionService)
      ServiceUtil.getService(bajaCtxt, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    boolean bTransactionDone = false;
    ARRAY rArray = null;
    try{
      // The procedure takes name, owner, the email flag and the device name and type arrays, and
      // returns the unavailable devices and the gateway flag in parameters 6 and 7.
      String query = 
        "begin " +
        "mgmt_preferences.update_rule_devices_data(?,?,?,?,?,?,?); " +
        "end; ";
      
      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);
      
      con = (OracleConnection) connService.getConnection(bajaCtxt.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement) con.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, m_ruleName);
      stmt.setString(2, m_ruleOwner);
      stmt.setInt(3, sendEmailIntVal);

      ArrayDescriptor arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      ARRAY newArray = new ARRAY(arrayDesc, con, aDevices);
      stmt.setARRAY(4, newArray);      
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, targetTypes);
      stmt.setARRAY(5, newArray);
      
      stmt.registerOutParameter(6, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(7, Types.INTEGER);

      stmt.execute();
      con.commit();
      
      rArray = stmt.getARRAY(6);
      isGatewaySetup = stmt.getInt(7);
      
      if (isGatewaySetup == 1) retValues[0] = "true";
      else retValues[0] = "false";
      
      String nonAvailDevices[] = (String[])rArray.getArray();
      String nonAvailDevicesStr = NotifRulesPref.convertStringArrayToString(nonAvailDevices, ",");      
      retValues[2] = nonAvailDevicesStr;
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("isGatewaySetup: " + isGatewaySetup);
        m_log.debug("nonAvailDevicesStr: " + nonAvailDevicesStr);
        m_log.debug("retValues[0]: " + retValues[0]);
        m_log.debug("retValues[2]: " + retValues[2]);
      }
      
      endTime = System.currentTimeMillis();
      bTransactionDone = true;
    }
    catch(Exception e){
      ex = e;
      m_log.error(e.getMessage(), e);
    } 
    finally{
      
      // Rollback happens only when the transaction did not complete; close happens always.
      if (!bTransactionDone)
        JDBCUtil.forceTransactionRollback(con); 
      
      JDBCUtil.close(con, stmt);
      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    if (m_log.isDebugEnabled())
      m_log.debug("data written to repository, so clearing off the cache ...");
    // The per-rule cache is dropped after the attempt, whatever its outcome.
    NotifRulesPref.resetCachedObject(bajaCtxt, cacheName);    
    
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.saveConfigDevicesData(): OUT");    
    return ex;
  }

  /**
   * Flattens the cached assignment tree into parallel arrays of rule name, owner, device name,
   * device type and assign flag. It sends them to update_assign_data and fills retValues with the
   * devices, rules and users the procedure reports as unavailable.
   */
  private static Exception saveAssignData(BajaContext bajaCtxt, 
                                          String cacheName, 
                                          String[] retValues) 
  {
    if (m_log.isDebugEnabled()) 
      m_log.debug("NotifRuleEvents.saveAssignData(): IN"); 
  
    ArrayList ruleNameList = new ArrayList();
    ArrayList ruleOwnerList = new ArrayList();
    ArrayList deviceNameList = new ArrayList();
    ArrayList deviceTypeList = new ArrayList();
    ArrayList notifyList = new ArrayList();
    long      startTime = 0, endTime = 0;
    NotifRulesPref.getCurrentOwner(bajaCtxt);

    /** if no data saved, don't do anything */    
    if (cacheName==null) {
      if (m_log.isDebugEnabled()) 
        m_log.debug("empty data, so returning ...");
      return null;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("cacheName: " + cacheName);

    /** get data from cache */    
    DictionaryData cacheData = (DictionaryData)
      NotifRulesPref.getCachedObject(bajaCtxt, cacheName);

    if (cacheData==null) return null;

    // The cache holds a tree: a root under "nodes" whose "nodes" list holds parent nodes, each
    // with its own "nodes" list of leaves. Each leaf describes one rule–device pair and its
    // checkbox state.
    DictionaryData rootNode = (DictionaryData)
      cacheData.selectValue(null, "nodes");
    GenDataObjectList childNodesForRootNode = 
      (GenDataObjectList)rootNode.selectValue(null, "nodes");

    int size1 = childNodesForRootNode.getLength();
    
    for (int i = 0; i < size1; i++) {
      DictionaryData parentNode = 
        (DictionaryData)childNodesForRootNode.getItem(i);
      
      GenDataObjectList childNodesForParentNode = 
        (GenDataObjectList)parentNode.selectValue(null, "nodes");

      int size2 = childNodesForParentNode.getLength();
      
      for (int j = 0; j < size2; j++) {
        DictionaryData childNode = 
          (DictionaryData)childNodesForParentNode.getItem(j);
        
        String ruleName = (String)childNode.selectValue(null, "ruleName");      
        String ruleOwner = (String)childNode.selectValue(null, "ruleOwner");
        String deviceName = (String)childNode.selectValue(null, "deviceName");
        String deviceType = (String)childNode.selectValue(null, "deviceType");              
        String checkBoxValue = (String)childNode.selectValue(null, "assign");
        if (m_log.isDebugEnabled()) 
          m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + 
                      " - " + deviceType + " - " + checkBoxValue);
        ruleNameList.add(ruleName);
        ruleOwnerList.add(ruleOwner);
        deviceNameList.add(deviceName);
        deviceTypeList.add(deviceType);
        notifyList.add(checkBoxValue);
      }
    }
    
    // rule names
    String [] aRuleName = new String[ruleNameList.size()];
    ruleNameList.toArray(aRuleName);
    
    // rule owners
    String [] aRuleOwner = new String[ruleOwnerList.size()];
    ruleOwnerList.toArray(aRuleOwner);
    
    // rule devices    
    String [] aDeviceName = new String[deviceNameList.size()];
    deviceNameList.toArray(aDeviceName);    
    
    // device types
    int [] aDeviceType = new int[deviceTypeList.size()];
    int size = deviceTypeList.size();    
    // Device types are cached as strings and converted with NotifRulesPref.getIntVal before
    // binding.
    for (int i=0; i<size; i++)
      aDeviceType[i] = 
        NotifRulesPref.getIntVal((String)deviceTypeList.get(i), 2);   
    
    // assign data
    int [] aAssign = new int[notifyList.size()];
    int size2 = notifyList.size();
    String assignValue = "";
    for (int i=0; i<size2; i++){
      assignValue = (String)notifyList.get(i);
      // Only "true" marks an assignment; any other value, including a missing flag, sends 0.
      if (assignValue.equals("true"))
        aAssign[i] = 1;
      else
        aAssign[i] = 0;
    }
    
    OracleConnection con = null;
    OracleCallableStatement stmt = null;
    ConnectionService connService = (ConnectionService)
      ServiceUtil.getService(bajaCtxt, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    boolean bTransactionDone = false;
    ARRAY rArray = null;
    try{
      String query = 
        "begin " + 
        "mgmt_preferences.update_assign_data(?,?,?,?,?,?,?,?); " +
        "end; ";
      
      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);
      
      con = (OracleConnection) connService.getConnection(bajaCtxt.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement) con.prepareCall(query);
      stmt.clearParameters();
      
      ArrayDescriptor arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      ARRAY newArray = new ARRAY(arrayDesc, con, aRuleName);
      stmt.setARRAY(1, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aRuleOwner);
      stmt.setARRAY(2, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aDeviceName);
      stmt.setARRAY(3, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aDeviceType);
      stmt.setARRAY(4, newArray);
      
      arrayDesc = 
        ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", con);
      newArray = new ARRAY(arrayDesc, con, aAssign);      
      stmt.setARRAY(5, newArray);
      
      // The three out arrays are devices, rules and users that could not be assigned, each joined
      // with "," into slots 0 to 2.
      stmt.registerOutParameter(6, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(7, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(8, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");

      stmt.execute();
      con.commit();
      
      rArray = stmt.getARRAY(6);
      String aNonAvailDevices[] = (String[])rArray.getArray();
      String nonAvailDevicesStr = NotifRulesPref.convertStringArrayToString(aNonAvailDevices, ",");      
      retValues[0] = nonAvailDevicesStr;

      rArray = stmt.getARRAY(7);
      String aNonAvailRules[] = (String[])rArray.getArray();
      String nonAvailRulesStr = NotifRulesPref.convertStringArrayToString(aNonAvailRules, ",");
      retValues[1] = nonAvailRulesStr;
      
      rArray = stmt.getARRAY(8);
      String aNonAvailUsers[] = (String[])rArray.getArray();
      String nonAvailUsersStr = NotifRulesPref.convertStringArrayToString(aNonAvailUsers, ",");
      retValues[2] = nonAvailUsersStr;            

      if (m_log.isDebugEnabled()) {
        m_log.debug("retValues[0]: " + retValues[0]);
        m_log.debug("retValues[1]: " + retValues[1]);
        m_log.debug("retValues[2]: " + retValues[2]);        
      }
      
      endTime = System.currentTimeMillis();
      bTransactionDone = true;
    }
    catch(Exception e){
      ex = e;
      m_log.error(e.getMessage(), e);
    } 
    finally{
      
      if (!bTransactionDone)
        JDBCUtil.forceTransactionRollback(con); 
      
      JDBCUtil.close(con, stmt);
      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    if (m_log.isDebugEnabled())
      m_log.debug("data written to repository, so clearing off the cache ...");
    NotifRulesPref.resetCachedObject(bajaCtxt, cacheName);    
    
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.saveAssignData(): OUT");    
    return ex;
  }

  /**
   * This method deletes the notification rule given by the page properties
   * "notifRuleName" and "notifRuleOwner". A privileged user passes the rule
   * owner as well (an empty owner for his own rules); other users can only
   * delete their own rules. The notification rule caches are reset afterwards.
   * @param bajaCtxt BajaContext holds the user session data
   * @param page Page is the cabo JSP page
   * @param event PageEvent corresponds to the event originating from the
   *        cabo form/page
   * @return Exception where the message corresponds to PL/SQL function/procedure return code.
   */
  
  private static Exception deleteNotifRuleData(BajaContext bajaCtxt, 
                                               Page page,
                                               PageEvent event) 
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.deleteNotifRuleData(): IN");
    String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
    long      startTime = 0, endTime = 0;
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("ruleOwner: " + ruleOwner);
    }
    
    String currentOwner = NotifRulesPref.getCurrentOwner(bajaCtxt);

    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    
    OracleConnection con = null;
    OracleCallableStatement stmt = null;
    ConnectionService connService = (ConnectionService)
      ServiceUtil.getService(bajaCtxt, ConnectionService.class.getName());
    Exception ex = null;
    String errMsg = "";
    boolean bTransactionDone = false;
    try{
      String query = "";
      con = (OracleConnection) connService.getConnection(bajaCtxt.getServletRequest());

      startTime = System.currentTimeMillis();
      // Privileged users call the _priv procedure, which also takes the owner; other users can
      // pass only a name.
      if (LoginUtil.isUserPrivileged(bajaCtxt))
        query = 
          "begin " +
          "mgmt_preferences.delete_notification_rule_priv(?,?); " +
          "end; ";
      else
        query = 
          "begin " +
          "mgmt_preferences.delete_notification_rule(?); " +
          "end; ";
      
      stmt = (OracleCallableStatement) con.prepareCall(query);
      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);      
      
      stmt.clearParameters();

      if (LoginUtil.isUserPrivileged(bajaCtxt)){
        // if it is me, pass empty string for owner...
        if (currentOwner.equals(ruleOwner))
          ruleOwner = "";
        stmt.setString(1, ruleName);
        stmt.setString(2, ruleOwner);
      }
      else
        stmt.setString(1, ruleName);

      stmt.execute();
      con.commit();
      endTime = System.currentTimeMillis();
      bTransactionDone = true;
    }
    catch(Exception e){
      ex = e;
      m_log.error("This exception is harmless. The rule has been removed by another user.");      
      m_log.error(e.getMessage(), e);      
    } 
    finally{
      
      if (!bTransactionDone)
        JDBCUtil.forceTransactionRollback(con);
      
      JDBCUtil.close(con, stmt);
      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    
    if (m_log.isDebugEnabled())
      m_log.debug("clearing off the cache ...");
    // The wizard cache and the list caches are reset after every attempt. A privileged user has
    // only superNotifRuleCache reset here.
    NotifRulesPref.resetCachedObject(bajaCtxt, "notifRuleCache");
    if (LoginUtil.isUserPrivileged(bajaCtxt)){
      if (m_log.isDebugEnabled())
        m_log.debug("resetting cache: " + "superNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaCtxt, "superNotifRuleCache");
    }
    else{
      if (m_log.isDebugEnabled())
        m_log.debug("resetting cache: " + "myNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaCtxt, "myNotifRuleCache");
      if (m_log.isDebugEnabled())
        m_log.debug("resetting cache: " + "publicNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaCtxt, "publicNotifRuleCache");      
    }
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRuleEvents.deleteNotifRuleData(): OUT");
    return ex;    
  }
	/**
	 * Caches the ConnectionService Class object; class$ fills it on first use.
	 */
	static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

	/**
	 * Writes the public flags of the rule list in one call. The name, owner and flag arrays are
	 * parallel, so index i of each describes the same table row.
	 */
	private static Exception updateOverviewData(BajaContext bajaContext, String currentOwner, int privilegedUser, String []ruleNamesArray, String[] ruleOwnersArray, int []publicCBIntArray) {
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateOverviewData(): IN");
		// Client SDK: ConnectionService
		final Class connectionServiceClass =
				(class$oracle$sysman$emSDK$svc$conn$ConnectionService == null)
				? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
						: class$oracle$sysman$emSDK$svc$conn$ConnectionService;

		long startTime = 0;
		long endTime   = 0;
		OracleConnection conn = null;
		OracleCallableStatement  stmt = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, connectionServiceClass.getName());
		Exception ex = null;
		String errMsg = "";
		int retValue = 0;
		int isEmailSetup = 0;
		int isTrapSetup = 0;
		boolean transactionDone = false;

		if (m_log.isDebugEnabled()){
			for(int i=0; i<ruleNamesArray.length; i++){
				m_log.debug(ruleNamesArray[i] + ", " +  ruleOwnersArray[i] + ", " + publicCBIntArray[i]);
			}
		}

		try {
			String query =
					"begin " +
					"mgmt_preferences.update_rule_overview_data" +
					"(?,?,?); "  +
					"end; ";
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			startTime = System.currentTimeMillis();
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			stmt.clearParameters();

			ArrayDescriptor desc;
			ARRAY newArray;

			// The string arrays are bound as SMP_EMD_STRING_ARRAY and the flags as
			// SMP_EMD_INTEGER_ARRAY, matching the procedure's three parameters.
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			newArray = new ARRAY(desc, conn, ruleNamesArray);
			stmt.setARRAY(1, newArray);
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			newArray = new ARRAY(desc, conn, ruleOwnersArray);
			stmt.setARRAY(2, newArray);
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
			newArray = new ARRAY(desc, conn, publicCBIntArray);
			stmt.setARRAY(3, newArray);

			stmt.execute();
			conn.commit();
			endTime = System.currentTimeMillis();
			transactionDone = true;
		} catch (Exception e) {
			ex = e;
			m_log.error(e.getMessage(), e);
		} finally {
			// Rollback happens only when the commit was not reached; the statement and connection
			// are always closed.
			if (!transactionDone)
				JDBCUtil.forceTransactionRollback(conn);
			JDBCUtil.close(conn, stmt);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("No.of milliseconds for executing query: " + (endTime -startTime));
			m_log.debug("NotifRuleEvents.updateOverviewData(): OUT");
		}

		return ex;
	}
	
	/**
	 * Applies the email changes after the user confirms that addresses still used by devices may
	 * be removed. The password is left unchanged, and the result is shown on the preferences page.
	 */
	public static EventResult confirmUpdate(BajaContext bajaContext, Page alertPage, PageEvent event)
	  {
	    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.confirmUpdate(): IN");
	    HttpServletRequest request = bajaContext.getServletRequest();
	    Page userPrefPage = new Page("pref/userPreferences");

	    Exception ex = null;

	    // Client SDK: NLSUtil
	    final Class notifMsgClass =  
	      (class$oracle$sysman$resources$NotifMsg == null) ?
	      class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg") : class$oracle$sysman$resources$NotifMsg;

	    // To load NLS message bundle.
	    ResourceBundle nrb = NLSUtil.getBundle(notifMsgClass.getName(), request);   

	    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
	    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);    

	    // Email details of user
	    ArrayList emailAddrList  = new ArrayList();  
	    ArrayList emailFormatList  = new ArrayList();
	    String emails = event.getParameter("userEmails");
	    String format = event.getParameter("userEmailsFormat");
	    if (m_log.isDebugEnabled()) m_log.debug("emails=" + emails + " format=" + format);
	    // The addresses and their format codes arrive as two comma lists read in lockstep,
	    // stopping at the shorter one. For example, "a@x,b@y" with "1,5" gives two address and
	    // format pairs.
	    StringTokenizer st1 = new StringTokenizer(emails, ",");
	    StringTokenizer st2 = new StringTokenizer(format, ",");
	    while (st1 != null && st1.hasMoreTokens() && 
	            st2 != null && st2.hasMoreTokens()) {
	            emailAddrList.add(st1.nextToken());
	            emailFormatList.add(st2.nextToken());
	    }
	    int length = emailAddrList.size();
	    String[] emailAddresses = new String[length];
	    int[] emailFormats = new int[length];
	    for (int i = 0; i < length; i++)
	    {
	      emailAddresses[i] = (String)emailAddrList.get(i);
	      // Each format token must be an integer, since it is parsed directly.
	      emailFormats[i] = Integer.parseInt((String)emailFormatList.get(i));
	    }
	    
	    OracleConnection conn = null;
	    OracleCallableStatement stmt = null;

	    final Class connectionServiceClass =
	      (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) ?
	      class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
	      : class$oracle$sysman$emSDK$svc$conn$ConnectionService;
	    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, connectionServiceClass.getName());		
	    boolean transactionDone = false;

	    int result = 0;
	    int isGatewaySetup = 0;
	    long startTime = 0L;
	    long endTime = 0L;
	    try
	    {
	      String query = "begin " + "mgmt_preferences.update_user_pref_data" + "(?,?,?,?,?,?,?,?); end; ";
	      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

	      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
	      startTime = System.currentTimeMillis();
	      stmt = (OracleCallableStatement)conn.prepareCall(query);

	      if (m_log.isDebugEnabled()) m_log.debug("Updating user's pref data");
	      stmt.clearParameters();
	      stmt.setString(1, currentOwner);
	      // A placeholder password with flag 0 in parameter 3 tells the procedure not to change
	      // the password.
	      stmt.setString(2, "******");
	      stmt.setInt(3, 0);
	      ARRAY newArray;
	      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
	      newArray = new ARRAY(desc, conn, emailAddresses);
	      stmt.setARRAY(4, newArray);
	      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
	      newArray = new ARRAY(desc, conn, emailFormats);
	      stmt.setARRAY(5, newArray);
	      // Parameters 7 and 8 are registered so the call
	      // binds, but only 6 is read.
	      stmt.registerOutParameter(6, Types.INTEGER);

	      stmt.registerOutParameter(7, Types.INTEGER);
	      stmt.registerOutParameter(8, Types.INTEGER);
	      stmt.execute();
	      isGatewaySetup = stmt.getInt(6);
	     	      
	      conn.commit();
	      endTime = System.currentTimeMillis();
	      transactionDone = true;
	    } catch (Exception e) {
	      ex = e;
	      m_log.error(e.getMessage(), e);
	    }
	    finally {
	      if (!transactionDone)
	        JDBCUtil.forceTransactionRollback(conn);

	      JDBCUtil.close(conn, stmt);
	    }

	    if (m_log.isDebugEnabled()) {
	      m_log.debug("No.of milliseconds for executing query: " + (
	        endTime - 
	        startTime));
	      m_log.debug("NotifRuleEvents.confirmUpdate(): OUT");
	    }

	  
	    String updateSucceededMsg;
	    if (ex == null) {
	    	updateSucceededMsg = nrb.getString("PREF_DATA_UPDATED_MSG");
	    	// A gateway flag of 0 appends the gateway warning to the success message.
	    	if(isGatewaySetup == 0)
	    		updateSucceededMsg += nrb.getString("GATEWAY_NOT_SETUP_MSG");

	    	request.setAttribute("updateSucceeded", "true");
	    	request.setAttribute("updateSucceededMessage", updateSucceededMsg);	    	
	    } else {
	    	String errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
		    request.setAttribute("updateSucceeded", "false");
		    request.setAttribute("updateFailedMessage", errMsg);
	    }

	    // doNull skips the property check, because the preferences page built here has no
	    // properties.
	    return doNull(bajaContext, userPrefPage, event);
	  }

	/**
	 * Tries to save the password and email addresses. It returns the devices that still use
	 * addresses being removed (empty when the save went through) and throws any database failure
	 * after cleanup.
	 */
	private static ArrayList tryUpdateUserPref(BajaContext bajaContext, String userName, String userPwd, 
			String userConfirmPwd,String[] emailAddresses, int[] emailFormats, String[] retValues, boolean reposUser) throws Exception {		
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.tryUpdateUserPrefData(): IN");	
		
		OracleConnection conn = null;
		OracleCallableStatement  stmt = null;

		final Class connectionServiceClass =
				(class$oracle$sysman$emSDK$svc$conn$ConnectionService == null)
				? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
						: class$oracle$sysman$emSDK$svc$conn$ConnectionService;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, connectionServiceClass.getName());
		ResultSet result = null;
		Exception ex = null;
		String errMsg = "";
		boolean transactionDone = false;
		int shouldUpdatePwd = 0;
		int isGatewaySetup = 0;
		int isOperationDone = 0;
		ArrayList emailUsedList = new ArrayList();

		long startTime = 0;
		long endTime   = 0;

		if (userPwd == null) {
			userPwd = "";
		} else {
			userPwd = userPwd.trim();
		}
		if (userConfirmPwd == null) {
			userConfirmPwd = "";
		} else {
			userConfirmPwd = userConfirmPwd.trim();
		}

		// The password is updated only for users other than the repository user who entered a
		// non-empty value.
		if(reposUser || userPwd.length() <= 0)
			shouldUpdatePwd = 0;
		else
			shouldUpdatePwd = 1;

		if (m_log.isDebugEnabled()){
			if(shouldUpdatePwd == 1)
				m_log.debug("Will update user's password ... ");
			else
				m_log.debug("Will not update user's password ... ");
		}
		
		try {
			String query =
					"begin " +
					"mgmt_preferences.try_update_user_pref" +
					"(?,?,?,?,?,?,?,?,?,?); "  +
					"end; ";
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

			conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
			startTime = System.currentTimeMillis();
			stmt = (OracleCallableStatement)conn.prepareCall(query);

			if (m_log.isDebugEnabled()) m_log.debug("Updating user's pref data");
			stmt.clearParameters();
			stmt.setString(1, userName);
			stmt.setString(2, userPwd);
			stmt.setInt(3, shouldUpdatePwd);

			ArrayDescriptor desc;
			ARRAY           newArray;

			desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
			newArray = new ARRAY(desc, conn, emailAddresses);
			stmt.setARRAY(4, newArray);
			desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
			newArray = new ARRAY(desc, conn, emailFormats);
			stmt.setARRAY(5, newArray);

			// Out parameters: 6 is the gateway flag, 9 says whether the update was done, and 10 is
			// a cursor of devices. Parameters 7 and 8 are registered but not read.
			stmt.registerOutParameter(6, Types.INTEGER);
			stmt.registerOutParameter(7, Types.INTEGER);
			stmt.registerOutParameter(8, Types.INTEGER);
			stmt.registerOutParameter(9, Types.INTEGER);					
			stmt.registerOutParameter(10, OracleTypes.CURSOR);
			stmt.execute();
			isOperationDone = stmt.getInt(9);
			isGatewaySetup = stmt.getInt(6);
			if(isGatewaySetup == 1)
				retValues[0] = "true";
			else
				retValues[0] = "false";
			
			result = (ResultSet)stmt.getCursor(10);
			// When the update was not done, the device_name column of the cursor lists the devices
			// blocking the change. A non-empty result makes the caller show the confirmation page.
			// The commit still runs on this path.
			if(isOperationDone == 0) {
				int dnIdx = result.findColumn("device_name");
				while (result != null && result.next()) {
					String deviceName = result.getString(dnIdx);
					if (deviceName != null) {
						emailUsedList.add(deviceName);
					}		
				}
			}
			
			conn.commit();
			endTime = System.currentTimeMillis();
			transactionDone = true;
		} catch (Exception e) {
			ex = e;
			m_log.error(e.getMessage(), e);
		} finally {
			if (!transactionDone)
				JDBCUtil.forceTransactionRollback(conn);

			JDBCUtil.close(conn, stmt, result);
		}

		// The failure is rethrown only after the rollback and close in the finally block.
		if(ex != null) {
			throw ex;
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug("No.of milliseconds for executing query: " + (endTime -startTime));
			m_log.debug("NotifRuleEvents.tryUpdateUserPref(): OUT");
		}

		return emailUsedList;
	}
  /**
   * Caches the CommonResourceBundle Class object, which supplies the Yes/No labels; class$ fills
   * it on first use.
   */
  static Class class$oracle$sysman$resources$CommonResourceBundle;

  /**
   * Reads a rule's full definition through get_notification_rule_details. In "editMode" it
   * rebuilds notifRuleCache for the wizard; in "readOnlyMode" it fills a_data for the detail page,
   * using a_hint, the return URL, to choose "pref" or "conf". Returns the exception on failure, or
   * null.
   */
  private static Exception getNotifRuleDetailData(BajaContext a_ctx, DictionaryData a_data, 
                                                  String a_ruleName, String ruleOwner, String a_hint, String a_mode)
  {
    if(m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): IN");

    String   selectMode = "";
    String   selectedTargets = "";
    String   selectedMetrics = "";
    String   sevRenderMode = "";
    String   availRenderMode = "";
    String   ruleDesc = "";
    String   targetType = "";
    String publicRule = "";
    String   targetTypeDisplayName = "";
    String []targetNamesArray = null;
    String []metricNamesArray = null;
    String []metricNameLabelsArray = null;
    String []metricColumnsArray = null;
    String []metricColumnLabelsArray = null;
    String []metricKeyColumnsArray = null;
    HashMap metricLabelMap = new HashMap();
    HashMap selectedKeyValueMap = new HashMap();
    HashMap metricNameColumnMap = new HashMap();
    int wantCriticalAlerts = 0;
    int wantWarningAlerts = 0;
    int wantClearAlerts = 0;
    int wantTargetUp = 0;
    int wantTargetDown = 0;
    int wantTargetUnreachableStart = 0;
    int wantTargetUnreachableEnd = 0;
    int wantTargetMetricErrorStart = 0;
    int wantTargetMetricErrorEnd = 0;

    int wantTargetBlackoutStarted = 0;
    int wantTargetBlackoutEnded = 0;

    String emailAddress = "";
    String []emailAddressArray = null;
    String []ruleEmailDeviceUserArray = null;
    String []ruleEmailDeviceAddressArray = null;
    String []ruleDeviceNameArray = null;
    String []ruleDeviceDescArray = null;
    String []ruleDeviceTypeArray = null;
    String selectedDevices = "";
    String userPrefEmailAddress = "";
    String []userPrefEmailAddressArray = null;
    HashMap deviceNameDescMap = new HashMap();
    ArrayList deviceList = new ArrayList();
    ArrayList             tempList1 = null;
    ArrayList             tempList2 = null;
    ArrayList             tempList3 = null;
    ArrayList             tempList4 = null;
    ArrayList             tempList5 = null;

    long startTime = 0;
    long endTime   = 0;

    HttpServletRequest request = a_ctx.getServletRequest();
    ResourceBundle crb = NLSUtil.getBundle(
                              ((class$oracle$sysman$resources$CommonResourceBundle == null) 
                               ? class$oracle$sysman$resources$CommonResourceBundle = 
                                 class$("oracle.sysman.resources.CommonResourceBundle")
                               : class$oracle$sysman$resources$CommonResourceBundle).getName(), 
                             request);
    ResourceBundle nrb = NLSUtil.getBundle(
                              ((class$oracle$sysman$resources$NotifMsg == null) 
                               ? class$oracle$sysman$resources$NotifMsg = 
                                 class$("oracle.sysman.resources.NotifMsg")
                               : class$oracle$sysman$resources$NotifMsg).getName(), 
                             request);

     String currentOwner = NotifRulesPref.getCurrentOwner(a_ctx);

    if(m_log.isDebugEnabled())
    {
     m_log.debug("rule name: " + a_ruleName);
     m_log.debug("rule owner: " + ruleOwner);
     m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(a_ctx, 
                                               ((class$oracle$sysman$emSDK$svc$conn$ConnectionService == null) 
                                                ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = 
                                                   class$("oracle.sysman.emSDK.svc.conn.ConnectionService")
                                                : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    Exception ex = null;
    ResultSet result1 = null, 
              result2 = null, 
              result3 = null, 
              result4 = null, 
              result5 = null, 
              result6 = null, 
              result7 = null, 
              result8 = null;
    // In read-only mode the header and title are set before the query, so they appear even if the
    // query fails.
    if (a_mode.equals("readOnlyMode"))
    {
      Object[] args = new Object[]{a_ruleName};
      String viewMsg = nrb.getString("VIEW_NOTIF_RULE_HDR");
      viewMsg=MessageFormat.format(viewMsg, args );
      a_data.put("notifRuleDetailHeader", MessageFormat.format(viewMsg, args));
      a_data.put("title", MntrUtil.getFormattedPageTitle(request, viewMsg));
      if (isPrefPage(a_hint))
      {
        a_data.put("prefOrConf", "pref");
      }
      else
     {
       a_data.put("prefOrConf", "conf");
      }
    } 
    try 
    {
      // The procedure returns eight cursors. The index cursor is parameter 6, read into result8,
      // while parameters 7 to 10 are read into results 4 to 7.
      String query = "begin mgmt_preferences.get_notification_rule_details(?,?,?,?,?,?,?,?,?,?); end; ";

      if (m_log.isDebugEnabled()) 
      {
        m_log.debug("Query: " + query);
      } 
      
      conn = (OracleConnection) connSrv.getConnection(a_ctx.getServletRequest());
      startTime = System.currentTimeMillis();

     
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();
      stmt.setString(1,a_ruleName);
      stmt.setString(2,ruleOwner);

      stmt.registerOutParameter(3, OracleTypes.CURSOR); 
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);
      stmt.registerOutParameter(9, OracleTypes.CURSOR);
      stmt.registerOutParameter(10, OracleTypes.CURSOR);
      stmt.execute();

      result1 = (ResultSet)stmt.getCursor(3); // rule details
      result2 = (ResultSet)stmt.getCursor(4); // targets related data
      result3 = (ResultSet)stmt.getCursor(5); // metrics related data
      result4 = (ResultSet)stmt.getCursor(7); // notifyee data
      result5 = (ResultSet)stmt.getCursor(8); // devices data
      result6 = (ResultSet)stmt.getCursor(9); // user pref data
      result7 = (ResultSet)stmt.getCursor(10); // all devices list
      result8 = (ResultSet)stmt.getCursor(6); // indexes list

      /*
        rule details
      */ 
      int count = 0;
      // Only the first row of the rule details is used.
      while ((result1 != null) && result1.next() && (count < 1))
      {
        ruleDesc = result1.getString(result1.findColumn("rule_desc"));
        if (ruleDesc == null)
        {
          ruleDesc = "";
        }
        int pVal = result1.getInt(result1.findColumn("rule_public"));
        if (pVal == 1)
        {
          publicRule = "true";
        }
        else
        {
          publicRule = "false";
        }

        wantClearAlerts = result1.getInt(result1.findColumn("want_clears"));
        // Flag columns other than 0 or 1 are treated as 1.
        if ( (wantClearAlerts != 0) &&
             (wantClearAlerts != 1) )
        {
          wantClearAlerts = 1;
        }
        wantWarningAlerts = result1.getInt(result1.findColumn("want_warnings"));
        if ( (wantWarningAlerts != 0) &&
             (wantWarningAlerts != 1) )
        {
          wantWarningAlerts = 1;
        }
        wantCriticalAlerts = result1.getInt(result1.findColumn("want_critical_alerts"));
        if ( (wantCriticalAlerts != 0) &&
             (wantCriticalAlerts != 1) )
        {
          wantCriticalAlerts = 1;
        }
        wantTargetUp = result1.getInt(result1.findColumn("want_target_up"));
        if ( (wantTargetUp != 0) &&
             (wantTargetUp != 1) )
        {
          wantTargetUp = 1;
        }
        wantTargetDown = result1.getInt(result1.findColumn("want_target_down"));
        if ( (wantTargetDown != 0) &&
             (wantTargetDown != 1) )
        {
          wantTargetDown = 1;
        }
        wantTargetUnreachableStart = result1.getInt(result1.findColumn("want_target_unreachable_start"));
        if ( (wantTargetUnreachableStart != 0) &&
             (wantTargetUnreachableStart != 1) )
        {
          wantTargetUnreachableStart = 1;
        }
        wantTargetUnreachableEnd = result1.getInt(result1.findColumn("want_target_unreachable_end"));
        if ( (wantTargetUnreachableEnd != 0) &&
             (wantTargetUnreachableEnd != 1) )
        {
          wantTargetUnreachableEnd = 1;
        }
        wantTargetMetricErrorStart = result1.getInt(result1.findColumn("want_target_metric_err_start"));

        wantTargetMetricErrorEnd = result1.getInt(result1.findColumn("want_target_metric_err_end"));
        if ( (wantTargetMetricErrorEnd != 0) &&
             (wantTargetMetricErrorEnd != 1) )
        {
          wantTargetMetricErrorEnd = 1;
        }
        wantTargetBlackoutStarted = result1.getInt(result1.findColumn("want_target_blackout_start"));
        if ( (wantTargetBlackoutStarted != 0) &&
             (wantTargetBlackoutStarted != 1) )
        {
          wantTargetBlackoutStarted = 1;
        }
        wantTargetBlackoutEnded = result1.getInt(result1.findColumn("want_target_blackout_end"));
        if ( (wantTargetBlackoutEnded != 0) &&
             (wantTargetBlackoutEnded != 1) )
        {
          wantTargetBlackoutEnded = 1;
        }
        count++;
      }

      if(m_log.isDebugEnabled())
      {
        m_log.debug("ruleDesc: " + ruleDesc );
        m_log.debug("publicRule: " + publicRule );
        m_log.debug("wantCriticalAlerts: " + wantCriticalAlerts );
        m_log.debug("wantWarningAlerts: " + wantWarningAlerts );
        m_log.debug("wantClearAlerts: " + wantClearAlerts );
        m_log.debug("wantTargetUp: " + wantTargetUp );
        m_log.debug("wantTargetDown: " + wantTargetDown );
        m_log.debug("wantTargetUnreachableStart: " + wantTargetUnreachableStart );
        m_log.debug("wantTargetUnreachableEnd: " + wantTargetUnreachableEnd );
        m_log.debug("wantTargetMetricErrorStart: " + wantTargetMetricErrorStart );
        m_log.debug("wantTargetMetricErrorEnd: " + wantTargetMetricErrorEnd );
        m_log.debug("wantTargetBlackoutStarted: " + wantTargetBlackoutStarted );
        m_log.debug("wantTargetBlackoutEnded: " + wantTargetBlackoutEnded );


        m_log.debug("getting targets related data");
      }

      /*
        targets related data
      */ 
      tempList1 = new ArrayList();
      // Every target row carries the type, so the type and display name end up as those of the
      // last row. The localized label is preferred, then the stored display name, then the raw
      // type.
      while ((result2 != null) && result2.next())
      {
        String targetName = "";
        targetType = result2.getString(result2.findColumn("target_type"));
        targetTypeDisplayName = result2.getString(result2.findColumn("type_display_name"));
        targetName = result2.getString(result2.findColumn("target_name"));
        String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(a_ctx.getServletRequest(), targetType);
        targetTypeDisplayName = (localizedType != null) ? localizedType : targetTypeDisplayName;

        if (targetTypeDisplayName == null)
        {
          targetTypeDisplayName = targetType;
        }
        tempList1.add(targetName);
      }
      targetNamesArray = new String[tempList1.size()];
      tempList1.toArray(targetNamesArray);


      /*
        metrics related data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting metrics related data");
      }
      tempList1 = new ArrayList();
      tempList2 = new ArrayList();
      tempList3 = new ArrayList();
      tempList4 = new ArrayList();
      tempList5 = new ArrayList();

      while ((result3 != null) && result3.next())
      {
        String metricName = result3.getString(result3.findColumn("metric_name"));
        String metricColumn = result3.getString(result3.findColumn("metric_column"));
        String metricNameLabel = result3.getString(result3.findColumn("metric_label"));
        String metricColumnLabel = result3.getString(result3.findColumn("column_label"));
        String metricKeyColumn = result3.getString(result3.findColumn("key_column"));
        String metricNameLabelNLSId = result3.getString(result3.findColumn("metric_label_nlsid"));
        String metricColumnLabelNLSId = result3.getString(result3.findColumn("column_label_nlsid"));

        // Use the metric/column labels localized for the user's locale.
        metricNameLabel = TargetMetricUtil.getLocalizedLabel(a_ctx.getServletRequest(), targetType, metricNameLabel, metricNameLabelNLSId);
        metricColumnLabel = TargetMetricUtil.getLocalizedLabel(a_ctx.getServletRequest(), targetType, metricColumnLabel, metricColumnLabelNLSId);

        if (metricNameLabel == null)
        {
          metricNameLabel = metricName;
        }
        if (metricColumnLabel == null)
        {
          metricColumnLabel = metricColumn;
        }
        // Response/Status is left out because saveNotifRuleData adds it back whenever an
        // availability state is selected.
        if ( (metricName.equals("Response")) &&
             (metricColumn.equals("Status")) )
        {
          if(m_log.isDebugEnabled())
            m_log.debug("response metric found, skipping ...");
          continue;
        }
        tempList1.add(metricName);
        tempList2.add(metricColumn);
        tempList3.add(metricNameLabel);
        tempList4.add(metricColumnLabel);
        tempList5.add(metricKeyColumn);
      }

      metricNamesArray = new String[tempList1.size()];
      tempList1.toArray(metricNamesArray);
      metricColumnsArray = new String[tempList2.size()];
      tempList2.toArray(metricColumnsArray);
      metricNameLabelsArray = new String[tempList3.size()];
      tempList3.toArray(metricNameLabelsArray);
      metricColumnLabelsArray = new String[tempList4.size()];
      tempList4.toArray(metricColumnLabelsArray);
      metricKeyColumnsArray = new String[tempList5.size()];
      tempList5.toArray(metricKeyColumnsArray);

      /*
        metrics index related data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting metrics index related data");
      }

      // The positions of key_part1_value to key_part5_value are looked up once, before reading
      // rows.
      int []keyPartIndex = new int[5];
      for (int i=0;i<5;i++) 
       keyPartIndex[i] = result8.findColumn("key_part" + (i+1) + "_value");
      while ((result8 != null) && result8.next())
      {
        String metricName = result8.getString(result8.findColumn("metric_name"));
        String metricColumn = result8.getString(result8.findColumn("metric_column"));
        String keyValue = result8.getString(result8.findColumn("key_value"));
        if ( (metricName.equals("Response")) &&
             (metricColumn.equals("Status")) )
        {
          if(m_log.isDebugEnabled())
            m_log.debug("response metric found, skipping ...");
          continue;
        }

        // join the non-empty key part values with ';'
        String kpvs = null; 
        // Key parts are taken up to the first null or blank one and joined with ";". For example,
        // parts "A", "B", null give "A;B".
        String []keyPartValue = new String[5];
        for (int i=0;i<5;i++)
        {
          keyPartValue[i] = result8.getString(keyPartIndex[i]);
          if ((keyPartValue[i] == null) || (keyPartValue[i].trim().length()==0)) break;
          if (kpvs == null) kpvs=keyPartValue[i];
          else kpvs = kpvs + ";" + keyPartValue[i];
        }

        if (m_log.isDebugEnabled())
           m_log.debug(metricName + " " + metricColumn + " " + keyValue + " kpvs=" + kpvs);

        // Values for the same "<type>|<metric>|<column>" are joined with ",", so two rows give
        // "A;B,C;D". Rows without key parts use key_value instead.
        String item = targetType + "|" + metricName + "|" +  metricColumn;
        if (kpvs != null) 
        {
          String keyValueList = (String)selectedKeyValueMap.get(item);
          if ((keyValueList == null) || (keyValueList.trim().length()==0)) 
          keyValueList = kpvs; 
          else keyValueList = keyValueList + "," + kpvs;
          selectedKeyValueMap.put(item, keyValueList); 
        }
        else
        {
          String keyValueList = (String)selectedKeyValueMap.get(item);
          if ((keyValueList == null) || (keyValueList.trim().length()==0)) 
          keyValueList = keyValue;
          else keyValueList = keyValueList + "," + keyValue;
          selectedKeyValueMap.put(item, keyValueList); 
        }
      }


      /*
        rule email notifyees data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting rule email notifyees data");
      }
      tempList1 = new ArrayList();
      tempList2 = new ArrayList();
      tempList3 = new ArrayList();
      while ((result4 != null) && result4.next())
      {
        String notifyeeName = result4.getString(result4.findColumn("email_notifyee"));
        String notifyeeAddress = result4.getString(result4.findColumn("email_address"));
        if (notifyeeAddress == null)
        {
          notifyeeAddress = "";
        }
        // Only the current user's addresses go into emailAddressArray, which decides sendEmail.
        // Every notifyee name and address is kept for display.
        if (currentOwner.equals(notifyeeName))
        {
          tempList1.add(notifyeeAddress);
        }
        tempList2.add(notifyeeName);
        tempList3.add(notifyeeAddress);
      }
      emailAddressArray = new String[tempList1.size()];
      tempList1.toArray(emailAddressArray);
      ruleEmailDeviceUserArray  = new String[tempList2.size()];
      tempList2.toArray(ruleEmailDeviceUserArray);
      ruleEmailDeviceAddressArray = new String[tempList3.size()];
      tempList3.toArray(ruleEmailDeviceAddressArray);


      /*
        rule devices data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting rule devices data");
      }
      tempList1 = new ArrayList();
      tempList2 = new ArrayList();
      tempList3 = new ArrayList();
      while ((result5 != null) && result5.next())
      {
        String deviceName = result5.getString(result5.findColumn("device_name"));
        String deviceDescription = result5.getString(result5.findColumn("device_description"));
        int deviceType = result5.getInt(result5.findColumn("type"));
        String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(a_ctx, deviceType);

        if (deviceName == null)
        {
          deviceName = "";
        }
        if (deviceDescription == null)
        {
          deviceDescription = "";
        }
        if (deviceTypeDisplayName == null)
        {
          deviceTypeDisplayName = "";
        }
        tempList1.add(deviceName);
        tempList2.add(deviceDescription);
        // Device types are kept as strings, so they can be joined into "name|type" entries later.
        tempList3.add(deviceType + "");
      }
      ruleDeviceNameArray = new String[tempList1.size()];
      tempList1.toArray(ruleDeviceNameArray);
      ruleDeviceDescArray = new String[tempList2.size()];
      tempList2.toArray(ruleDeviceDescArray);
      ruleDeviceTypeArray = new String[tempList3.size()];
      tempList3.toArray(ruleDeviceTypeArray);


      /*
        user pref email address data
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting user pref email address data");
      }
      tempList1 = new ArrayList();
      while ((result6 != null) && result6.next())
      {
        String prefEmailAddress = result6.getString(result6.findColumn("email_address"));
        if (prefEmailAddress == null)
        {
          prefEmailAddress = "";
        }
        tempList1.add(prefEmailAddress);
      }
      userPrefEmailAddressArray  = new String[tempList1.size()];
      tempList1.toArray(userPrefEmailAddressArray);

      /*
        all devices list
      */ 
      if(m_log.isDebugEnabled())
      {
        m_log.debug("getting all devices list data");
      }
      tempList1 = new ArrayList();
      while ((result7 != null) && result7.next())
      {
        String deviceName = result7.getString(result7.findColumn("device_name"));
        String deviceDescription = result7.getString(result7.findColumn("device_description"));
        int deviceType = result7.getInt(result7.findColumn("type"));
        String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(a_ctx, deviceType);

        if (deviceName == null)
        {
          deviceName = "";
        }
        if (deviceDescription == null)
        {
          deviceDescription = "";
        }
        if (deviceTypeDisplayName == null)
        {
          deviceTypeDisplayName = "";
        }
        if(m_log.isDebugEnabled())
        {
          m_log.debug(deviceName +" - "+deviceDescription +" - "+ deviceType+" - "+deviceTypeDisplayName);
        }
        // All devices are indexed by "name|type", the same format used for selectedDevices.
        deviceNameDescMap.put(deviceName+"|"+deviceType , deviceDescription);
        deviceList.add(deviceName+"|"+deviceType);
      }


      if(m_log.isDebugEnabled())
      {
        m_log.debug("targetType: " + targetType);
        m_log.debug("targetTypeDisplayName: " + targetTypeDisplayName);
        for (int i=0; i<targetNamesArray.length; i++)
          m_log.debug("targetNamesArray["+i+"]: " + targetNamesArray[i] );
        for (int i=0; i<metricNamesArray.length; i++)
          m_log.debug(i+": metricName:metricCol:           " + metricNamesArray[i] + ":" + metricColumnsArray[i]);
        for (int i=0; i<metricNameLabelsArray.length; i++)
          m_log.debug(i+": metricNameLabel:metricColLabel: " + metricNameLabelsArray[i] + ":" + metricColumnLabelsArray[i]);
        for (int i=0; i<emailAddressArray.length; i++)
          m_log.debug("emailAddressArray["+i+"]: " + emailAddressArray[i] );
        for (int i=0; i<ruleEmailDeviceUserArray.length; i++)
          m_log.debug("ruleEmailDeviceUserArray["+i+"]: " + ruleEmailDeviceUserArray[i] );
        for (int i=0; i<ruleEmailDeviceAddressArray.length; i++)
          m_log.debug("ruleEmailDeviceAddressArray["+i+"]: " + ruleEmailDeviceAddressArray[i] );
        for (int i=0; i<ruleDeviceNameArray.length; i++)
          m_log.debug("ruleDeviceNameArray["+i+"]: " + ruleDeviceNameArray[i] );
        for (int i=0; i<ruleDeviceDescArray.length; i++)
          m_log.debug("ruleDeviceDescArray["+i+"]: " + ruleDeviceDescArray[i] );
        for (int i=0; i<ruleDeviceTypeArray.length; i++)
          m_log.debug("ruleDeviceTypeArray["+i+"]: " + ruleDeviceTypeArray[i] );
        for (int i=0; i<userPrefEmailAddressArray.length; i++)
          m_log.debug("userPrefEmailAddressArray["+i+"]: " + userPrefEmailAddressArray[i] );
      }

      endTime   = System.currentTimeMillis();

    } 
    catch (Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
      JDBCUtil.close(result1);
      JDBCUtil.close(result2);
      JDBCUtil.close(result3);
      JDBCUtil.close(result4);
      JDBCUtil.close(result5);
      JDBCUtil.close(result6);
      JDBCUtil.close(result7);
      JDBCUtil.close(result8);
      JDBCUtil.close(conn, stmt);
      return ex;
    }
    finally {
      JDBCUtil.close(result1);
      JDBCUtil.close(result2);
      JDBCUtil.close(result3);
      JDBCUtil.close(result4);
      JDBCUtil.close(result5);
      JDBCUtil.close(result6);
      JDBCUtil.close(result7);
      JDBCUtil.close(result8);
      JDBCUtil.close(conn, stmt);
    }

    if(m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    }

    /*
      get selectMode
    */ 
    if ( (targetNamesArray.length ==1) &&
         ((targetNamesArray[0].trim().equals("%"))) )
    {
      selectMode = "0";
    }
    else
    {
     selectMode = "1";
    }

    if(m_log.isDebugEnabled())
    {
     m_log.debug("selectMode: " + selectMode);
     m_log.debug("sevRenderMode: " + sevRenderMode);
     m_log.debug("mode: " + a_mode);
    }

    // availability states as a bit mask
    int renderValue = 1;
    if (wantTargetUp == 1)
    {
      renderValue |= 2;
    }
    if (wantTargetDown == 1)
    {
      renderValue |= 4;
    }
    if (wantTargetUnreachableStart == 1)
    {
      renderValue |= 8;
    }
    if (wantTargetUnreachableEnd == 1)
    {
      renderValue |= 16;
    }
    if (wantTargetMetricErrorStart == 1)
    {
      renderValue |= 32;
    }
    if (wantTargetMetricErrorEnd == 1)
    {
      renderValue |= 64;
    }
    if (wantTargetBlackoutStarted == 1)
    {
      renderValue |= 128;
    }
    if (wantTargetBlackoutEnded == 1)
    {
      renderValue |= 256;
    }
    availRenderMode = renderValue + "";
    // Edit mode replaces the wizard cache with a new one built from the rule, using the same keys
    // the wizard pages read and write.
    if (a_mode.equals("editMode"))
    {
      NotifRulesPref.resetCachedObject(a_ctx, "notifRuleCache");
      DictionaryData cacheData = new DictionaryData();
      DictionaryData nrData = new DictionaryData();
      nrData.put("notifRuleName", a_ruleName);
      nrData.put("notifRuleDesc", ruleDesc);
      nrData.put("publicRule", publicRule);
      nrData.put("itemTypeChoice", targetType);
      nrData.put("typeRadioButton", selectMode);
      cacheData.put("notifRuleInfo", nrData);
      cacheData.put("notifRuleOwner", ruleOwner);
      if (selectMode == "0")
      {
        selectedTargets = "%";
      }
      else
      {
        // Named targets are joined with a trailing ";", for example "db1;db2;".
        for (int i=0; i < targetNamesArray.length; i++)
        {
          selectedTargets = selectedTargets + targetNamesArray[i] + ";";
        }
      }
      cacheData.put("selectedItems", selectedTargets);

      // Each metric is stored as "<type>|<metric>|<column>;", the same form used as a key in
      // selectedKeyValueMap.
      for (int i=0, size=metricNamesArray.length; i<size ;i++)
      {
        selectedMetrics = selectedMetrics + 
                          targetType + 
                          "|" +
                          metricNamesArray[i] + 
                          "|" +
                          metricColumnsArray[i] + 
                          ";";
        String metricIdStr = metricNamesArray[i] + "|" + metricColumnsArray[i];
        String metricIdWithTypeStr = targetType + "|" + metricIdStr;
        String metricLabelStr = metricColumnLabelsArray[i];
        metricLabelMap.put(metricIdWithTypeStr, metricLabelStr);
      }
      cacheData.put("selectedMetrics", selectedMetrics);
      cacheData.put("metricLabelMap", metricLabelMap);
      cacheData.put("selectedKeyValueMap", selectedKeyValueMap);
      // severity states as a bit mask
      renderValue = 1;
      if (wantCriticalAlerts == 1)
      {
        renderValue |= 2;
      }
      if (wantWarningAlerts == 1)
      {
        renderValue |= 4;
      }
      if (wantClearAlerts == 1)
      {
        renderValue |= 8;
      }
      sevRenderMode = renderValue +"";
      cacheData.put("sevRenderMode", sevRenderMode);
      cacheData.put("availRenderMode", availRenderMode);

      // sendEmail is "true" only when the current user is among the rule's email notifyees.
      // Otherwise the user's preference addresses are offered as the default.
      if (emailAddressArray.length == 0)
      {
        cacheData.put("sendEmail", "false");
        emailAddress = NotifRulesPref.convertStringArrayToString(userPrefEmailAddressArray , ",");
      }
      else
      {
        cacheData.put("sendEmail", "true");
        emailAddress = NotifRulesPref.convertStringArrayToString(emailAddressArray, ",");
      }
      cacheData.put("emailAddress", emailAddress);

      // The rule's devices are joined as "name|type;" entries, the format getNewActionsData posts.
      for (int i=0, size1=ruleDeviceNameArray.length; i<size1 ;i++)
      {
        selectedDevices = selectedDevices + 
                          ruleDeviceNameArray[i] +
                          "|" +
                          ruleDeviceTypeArray[i] + 
                          ";";
      }  
      cacheData.put("selectedDevices", selectedDevices);
      cacheData.put("deviceNameDescMap", deviceNameDescMap);
      cacheData.put("deviceList", deviceList);
      NotifRulesPref.setCachedObject(a_ctx, "notifRuleCache", cacheData, Long.MAX_VALUE);
    } // edit mode
    else if (a_mode.equals("readOnlyMode"))
    {
      a_data.put("notifRuleName", a_ruleName);
      a_data.put("notifRuleOwner", ruleOwner);
      a_data.put("notifRuleDesc", ruleDesc);

      String nlsYes = crb.getString("YES");
      String nlsNo = crb.getString("NO");
      if (publicRule.trim().equals("true"))
      {
        a_data.put("publicRule", nlsYes);
      }
      else
      {
        a_data.put("publicRule", nlsNo);
      }
      if (wantWarningAlerts == 1)
      {
        a_data.put("wantWarningAlerts", nlsYes);
      }
      else
      {
        a_data.put("wantWarningAlerts", nlsNo);
      }
      if (wantCriticalAlerts == 1)
      {
        a_data.put("wantCriticalAlerts", nlsYes);
      }
      else
      {
        a_data.put("wantCriticalAlerts", nlsNo);
      }
      if (wantClearAlerts == 1)
      {
        a_data.put("wantClearAlerts", nlsYes);
      }
      else
      {
        a_data.put("wantClearAlerts", nlsNo);
      }

      ArrayList row = new ArrayList();
      String[][] availTextNamesHints = NotifRulesPref.getAvailTextNamesHints(a_ctx);
      String[] availTextNames = availTextNamesHints[0];

      // Only the availability states that should render for this target type get a row, showing
      // Yes when the state's bit is in the mask.
      for (int i=0; i<NotifRulesPref.m_availNames.length; i++)
      {
        if (NotifRulesPref.shouldRenderAvailCheckBox(targetType, NotifRulesPref.m_availNames[i]) )
        {
          ArrayMap oneRow = new ArrayMap(4, 4);
          oneRow.put("availName", availTextNames[i]);
          int value = Integer.decode(NotifRulesPref.m_availValues[i]).intValue();
          int res = renderValue & value;
          if (res == value)
          {
            oneRow.put("availValue", nlsYes);
          }
          else
          {
            oneRow.put("availValue", nlsNo);
          }
          row.add(new DictionaryData(oneRow));
        }
      }
      DataObject [] rowArray = new DataObject[row.size()];
      rowArray = (DataObject []) row.toArray(rowArray);
      a_data.put("availStates", new ArrayDataSet(rowArray));
      // If the type has no availability states at all, a message naming the type is shown instead
      // of an empty table.
      if (row.size() == 0)
      {
        a_data.put("showNoAvailStates", "true");
        Object[] args = new Object[]{targetTypeDisplayName};
        a_data.put("noAvailStatesMsg", MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));
      }
      a_data.put("targetType", targetTypeDisplayName);

      if (selectMode.equals("0"))
      {
        a_data.put("allTargetsSelected", "true");
      }
      else
      {
        a_data.put("allTargetsSelected", "false");
        GenDataObjectList targetList = new GenDataObjectList(false);
        for (int i=0; i<targetNamesArray.length; i++)
        {
          DictionaryData tData = new DictionaryData();
          tData.put("available", targetNamesArray[i]);
          targetList.addItem(tData);
        }
        a_data.put("selectedTargets", targetList);
      }

      GenDataObjectList metricList = new GenDataObjectList(false);
      StringTokenizer newTokenizer = new StringTokenizer(selectedMetrics, ";");
      if ( (metricNamesArray == null) ||
           (metricNamesArray.length == 0) )
      {
        a_data.put("metricsSelected", "false");
      }
      else
      {
        a_data.put("metricsSelected", "true");
        for (int i=0, size=metricNamesArray.length; i<size ;i++)
        {
          String element = metricColumnLabelsArray[i];
          DictionaryData mData = new DictionaryData();
          mData.put("available", element);
          String indexes = (String)selectedKeyValueMap.get(targetType + 
                          "|" +
                          metricNamesArray[i] + 
                          "|" +
                          metricColumnsArray[i]);
          // A metric without index values, or with "%", shows NOT_APPLICABLE when it has no key
          // column and ALL_OBJECTS when it has one.
          if ((indexes == null) || (indexes.equals("%")))
          {
          
            if(m_log.isDebugEnabled())
              m_log.debug("metricKeyColumnsArray[i]="+metricKeyColumnsArray[i]);
            if ((metricKeyColumnsArray[i] == null) || (metricKeyColumnsArray[i].trim().length()<=0))
            {
              indexes = nrb.getString("NOT_APPLICABLE");
            }
            else
            {
              indexes = nrb.getString("ALL_OBJECTS");
            }
          }
          mData.put("selectedIndexes", indexes);
          metricList.addItem(mData);
        }
        a_data.put("selectedMetrics", metricList);
      }

      if (ruleEmailDeviceUserArray.length == 0)
      {
        a_data.put("hasNotifyees", "false");
        a_data.put("sendEmailMsg", nrb.getString("NO_EMAIL_NOTIFYEES_FOR_RULE"));
      }
      else
      {
        a_data.put("hasNotifyees", "true");
        a_data.put("sendEmailMsg", nrb.getString("SEND_EMAIL_MSG"));
        Hashtable userTable = new Hashtable();
        GenDataObjectList emailNotifyeeList = new GenDataObjectList(false);
        for (int i=0; i<ruleEmailDeviceUserArray.length; i++)
        {
          String userName = ruleEmailDeviceUserArray[i];
          // Each notifyee name is added once; blank names are skipped.
          if ( (userName != null) &&
               (userName.trim().length() > 0) &&
               (!userTable.contains(userName)) )
          {
            userTable.put(userName, userName);
            DictionaryData nData = new DictionaryData();
            nData.put("available", userName);
            emailNotifyeeList.addItem(nData);
          }
        }
        a_data.put("notifyees", emailNotifyeeList);
      }
      GenDataObjectList ruleDevicesList = new GenDataObjectList(false);
      if (ruleDeviceNameArray.length == 0)
      {
        a_data.put("hasDevices", "false");
        a_data.put("notifDevices", ruleDevicesList);
      }
      else
      {
        a_data.put("hasDevices", "true");
        for (int i=0; i<ruleDeviceNameArray.length; i++)
        {
          String deviceName = ruleDeviceNameArray[i];
          String deviceDesc = ruleDeviceDescArray[i];
          String deviceType = ruleDeviceTypeArray[i];
          int deviceTypeIntVal = 0;
          // A device type that cannot be parsed falls back to 0 for its display name.
          try
          {
            deviceTypeIntVal = Integer.parseInt(deviceType);
          }
          catch(Exception e)
          {
            deviceTypeIntVal = 0;
          }
          String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(a_ctx, deviceTypeIntVal);

          DictionaryData nData = new DictionaryData();
          nData.put("deviceName", deviceName);
          nData.put("deviceDesc", deviceDesc);
          nData.put("deviceType", deviceType);
          nData.put("typeDisplay", deviceTypeDisplayName);
          ruleDevicesList.addItem(nData);
        }
        a_data.put("notifDevices", ruleDevicesList);
      }
    }

    if(m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): OUT");
    return ex;
  }

    /**
     * Loads a rule's email and device settings through get_rule_config_devices_data. Its four
     * cursors hold the rule's email addresses, the user's preference addresses, the rule's devices
     * and all devices. It then replaces the rule's device-configuration cache with the result.
     */
    private static Exception getConfigDevicesDetailData(BajaContext bajaCtx, Page page, DictionaryData ctrlData, String ruleName, String ruleOwner) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.getConfigDevicesDetailData(): IN");
        }
        String emailAddress = "";
        String[] emailAddressArray = null;
        String[] ruleEmailDeviceUserArray = null;
        String[] ruleEmailDeviceAddressArray = null;
        String[] ruleDeviceNameArray = null;
        String[] ruleDeviceDescArray = null;
        String[] ruleDeviceTypeArray = null;
        String selectedDevices = "";
        String userPrefEmailAddress = "";
        String[] userPrefEmailAddressArray = null;
        HashMap deviceNameDescMap = new HashMap();
        ArrayList deviceList = new ArrayList();
        ArrayList tempList1 = null;
        ArrayList tempList2 = null;
        ArrayList tempList3 = null;
        ArrayList tempList4 = null;
        long start = 0;
        long finish = 0;
        DictionaryData cacheData = null;
        int i = 0;
        HttpServletRequest request = bajaCtx.getServletRequest();
        String cacheName = null;
        String currentOwner = null;
        OracleCallableStatement stmt = null;
        OracleConnection conn = null;
        ResultSet rset1 = null;
        ResultSet rset2 = null;
        ResultSet rset3 = null;
        ResultSet rset4 = null;
        Class cl = class$oracle$sysman$resources$CommonResourceBundle != null ? class$oracle$sysman$resources$CommonResourceBundle : (class$oracle$sysman$resources$CommonResourceBundle = class$("oracle.sysman.resources.CommonResourceBundle"));
        NLSUtil.getBundle(cl.getName(), request);
        cl = class$oracle$sysman$resources$NotifMsg != null ? class$oracle$sysman$resources$NotifMsg : (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg"));
        NLSUtil.getBundle(cl.getName(), request);
        cacheName = NotifRulesPref.getConfigNotifRuleDevicesPageCacheName(ruleName, ruleOwner);
        currentOwner = NotifRulesPref.getCurrentOwner(bajaCtx);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("rule name: ").append(ruleName).toString());
            m_log.debug(new StringBuffer().append("rule owner: ").append(ruleOwner).toString());
            m_log.debug(new StringBuffer().append("CURRENT USER NAME FROM SESSION: ").append(currentOwner).toString());
        }
        conn = null;
        stmt = null;
        rset1 = null;
        rset2 = null;
        rset3 = null;
        rset4 = null;
        String query = "";
        cl = class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"));
        ConnectionService connSer = (ConnectionService)ServiceUtil.getService(bajaCtx, cl.getName());
        Exception ret = null;
        try {
            query = "begin mgmt_preferences.get_rule_config_devices_data(?,?,?,?,?,?); end; ";
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("Query: ").append(query).toString());
            }
            conn = (OracleConnection)connSer.getConnection(bajaCtx.getServletRequest());
            start = System.currentTimeMillis();
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, ruleName);
            stmt.setString(2, ruleOwner);
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);
            stmt.registerOutParameter(6, OracleTypes.CURSOR);
            stmt.execute();
            rset1 = stmt.getCursor(3);
            rset2 = stmt.getCursor(4);
            rset3 = stmt.getCursor(5);
            rset4 = stmt.getCursor(6);
            tempList1 = new ArrayList();
            // The first two cursors give plain address lists; null addresses become "".
            while (rset1 != null && rset1.next()) {
                String emailAddress2 = rset1.getString(rset1.findColumn("email_address"));
                if (emailAddress2 == null) {
                    emailAddress2 = "";
                }
                tempList1.add(emailAddress2);
            }
            emailAddressArray = new String[tempList1.size()];
            tempList1.toArray(emailAddressArray);
            tempList1 = new ArrayList();
            while (rset2 != null && rset2.next()) {
                userPrefEmailAddress = rset2.getString(rset2.findColumn("email_address"));
                if (userPrefEmailAddress == null) {
                    userPrefEmailAddress = "";
                }
                tempList1.add(userPrefEmailAddress);
            }
            userPrefEmailAddressArray = new String[tempList1.size()];
            tempList1.toArray(userPrefEmailAddressArray);
            tempList1 = new ArrayList();
            tempList2 = new ArrayList();
            tempList3 = new ArrayList();
            while (rset3 != null && rset3.next()) {
                String deviceName = rset3.getString(rset3.findColumn("device_name"));
                String deviceDesc = rset3.getString(rset3.findColumn("device_description"));
                int deviceType = rset3.getInt(rset3.findColumn("type"));
                String deviceTypeDispName = NotifRulesPref.getDeviceTypeDisplayName(bajaCtx, deviceType);
                if (deviceName == null) {
                    deviceName = "";
                }
                if (deviceDesc == null) {
                    deviceDesc = "";
                }
                if (deviceTypeDispName == null) {
                    deviceTypeDispName = "";
                }
                tempList1.add(deviceName);
                tempList2.add(deviceDesc);
                tempList3.add(new StringBuffer().append(deviceType).append("").toString());
            }
            ruleDeviceNameArray = new String[tempList1.size()];
            tempList1.toArray(ruleDeviceNameArray);
            ruleDeviceDescArray = new String[tempList2.size()];
            tempList2.toArray(ruleDeviceDescArray);
            ruleDeviceTypeArray = new String[tempList3.size()];
            tempList3.toArray(ruleDeviceTypeArray);
            tempList1 = new ArrayList();
            // All devices are indexed by "name|type" with their descriptions, for the device
            // table.
            while (rset4 != null && rset4.next()) {
                String deviceName = rset4.getString(rset4.findColumn("device_name"));
                String deviceDesc = rset4.getString(rset4.findColumn("device_description"));
                int deviceType = rset4.getInt(rset4.findColumn("type"));
                String deviceTypeDispName = NotifRulesPref.getDeviceTypeDisplayName(bajaCtx, deviceType);
                if (deviceName == null) {
                    deviceName = "";
                }
                if (deviceDesc == null) {
                    deviceDesc = "";
                }
                if (deviceTypeDispName == null) {
                    deviceTypeDispName = "";
                }
                if (m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append(deviceName).append(" - ").append(deviceDesc).append(" - ").append(deviceType).append(" - ").append(deviceTypeDispName).toString());
                }
                deviceNameDescMap.put(new StringBuffer().append(deviceName).append("|").append(deviceType).toString(), deviceDesc);
                deviceList.add(new StringBuffer().append(deviceName).append("|").append(deviceType).toString());
            }
            if (m_log.isDebugEnabled()) {
                for (i = 0; i < emailAddressArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("emailAddressArray[").append(i).append("]: ").append(emailAddressArray[i]).toString());
                }
                for (i = 0; i < ruleDeviceNameArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("ruleDeviceNameArray[").append(i).append("]: ").append(ruleDeviceNameArray[i]).toString());
                }
                for (i = 0; i < ruleDeviceDescArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("ruleDeviceDescArray[").append(i).append("]: ").append(ruleDeviceDescArray[i]).toString());
                }
                for (i = 0; i < ruleDeviceTypeArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("ruleDeviceTypeArray[").append(i).append("]: ").append(ruleDeviceTypeArray[i]).toString());
                }
                for (i = 0; i < userPrefEmailAddressArray.length; ++i) {
                    m_log.debug(new StringBuffer().append("userPrefEmailAddressArray[").append(i).append("]: ").append(userPrefEmailAddressArray[i]).toString());
                }
            }
            finish = System.currentTimeMillis();
        }
        catch (Exception e2) {
            ret = e2;
            m_log.error(e2.getMessage(), e2);
            JDBCUtil.close(rset1);
            JDBCUtil.close(rset2);
            JDBCUtil.close(rset3);
            JDBCUtil.close(rset4);
            JDBCUtil.close(conn, stmt);
            return ret;
        }
        finally {
            JDBCUtil.close(rset1);
            JDBCUtil.close(rset2);
            JDBCUtil.close(rset3);
            JDBCUtil.close(rset4);
            JDBCUtil.close(conn, stmt);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("No.of milliseconds for executing query: ").append(finish - start).toString());
        }
        // The old per-rule cache is dropped and a new one is stored only after a successful read,
        // since the catch block returns before this point.
        NotifRulesPref.resetCachedObject(bajaCtx, cacheName);
        cacheData = new DictionaryData();
        cacheData.put("notifRuleName", ruleName);
        cacheData.put("notifRuleOwner", ruleOwner);
        // As in edit mode, sendEmail is "true" only when the rule already has email addresses for
        // this user; otherwise the preference addresses are offered.
        if (emailAddressArray.length == 0) {
            cacheData.put("sendEmail", "false");
            emailAddress = NotifRulesPref.convertStringArrayToString(userPrefEmailAddressArray, ",");
        } else {
            cacheData.put("sendEmail", "true");
            emailAddress = NotifRulesPref.convertStringArrayToString(emailAddressArray, ",");
        }
        cacheData.put("emailAddress", emailAddress);
        int size = ruleDeviceNameArray.length;
        for (i = 0; i < size; ++i) {
            selectedDevices = new StringBuffer().append(selectedDevices).append(ruleDeviceNameArray[i]).append("|").append(ruleDeviceTypeArray[i]).append(";").toString();
        }
        cacheData.put("selectedDevices", selectedDevices);
        cacheData.put("deviceNameDescMap", deviceNameDescMap);
        cacheData.put("deviceList", deviceList);
        NotifRulesPref.setCachedObject(bajaCtx, cacheName, cacheData, Long.MAX_VALUE);
        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.getConfigDevicesDetailData(): OUT");
        }
        return ret;
    }

    /**
     * Asks the database whether the current user already owns a rule with the cached name, using
     * the rule_exists function, whose result of 1 means it exists.
     */
    private static boolean isNotifRuleExistingForOwner(BajaContext bajaCtx) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.isNotifRuleExistingForOwner(): IN");
        }
        DictionaryData cacheData = null;
        cacheData = (DictionaryData)NotifRulesPref.getCachedObject(bajaCtx, "notifRuleCache");
        // Without a wizard cache there is no name to test, so the answer is false.
        if (cacheData == null) {
            return false;
        }
        DictionaryData notifRuleInfo = (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
        String ruleName = (String)notifRuleInfo.selectValue(null, "notifRuleName");
        ruleName = ruleName.trim();
        String ruleOwner = NotifRulesPref.getCurrentOwner(bajaCtx);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("CURRENT USER NAME FROM SESSION: ").append(ruleOwner).toString());
            m_log.debug(new StringBuffer().append("ruleName: ").append(ruleName).toString());
            m_log.debug(new StringBuffer().append("ruleOwner: ").append(ruleOwner).toString());
        }
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        Class cl = class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"));
        ConnectionService connSer = (ConnectionService)ServiceUtil.getService(bajaCtx, cl.getName());
        String query = "";
        int retValue = 0;
        Exception ret = null;
        long start = 0;
        long finish = 0;
        try {
            query = "begin ? := emd_notification.rule_exists(?,?); end; ";
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("Query: ").append(query).toString());
            }
            conn = (OracleConnection)connSer.getConnection(bajaCtx.getServletRequest());
            start = System.currentTimeMillis();
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.registerOutParameter(1, Types.INTEGER);
            stmt.setString(2, ruleName);
            stmt.setString(3, ruleOwner);
            stmt.execute();
            retValue = stmt.getInt(1);
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("retValue: ").append(retValue).toString());
            }
            finish = System.currentTimeMillis();
        }
        catch (Exception e) {
            ret = e;
            m_log.error(e.getMessage(), e);
        }
        finally {
            JDBCUtil.close(conn, stmt);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("No.of milliseconds for executing query: ").append(finish - start).toString());
            m_log.debug("NotifRuleEvents.isNotifRuleExistingForOwner(): OUT");
        }
        // An exception leaves retValue at 0, so a failed lookup reports no duplicate.
        if (retValue == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the preferences input should be rejected. Users other than the repository
     * user need a non-blank password that passes AdminUtil.verifyName, is at most 32 characters
     * after removeSplats, and matches the confirmation. A non-empty email string must also pass
     * userEmailErrorOccurred.
     */
    private static boolean userPreferencesErrorOccurred(boolean reposUser, String userPwdBeforeRemovingSplats, String userPwd, String userConfirmPwd, String userEmail) {
        if (userPwdBeforeRemovingSplats == null) {
            userPwdBeforeRemovingSplats = "";
        }
        if (userPwd == null) {
            userPwd = "";
        }
        if (userConfirmPwd == null) {
            userConfirmPwd = "";
        }
        if (userEmail == null) {
            userEmail = "";
        }
        userPwd = NotifRulesPref.removeSplats(userPwd);
        userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);
        if (!reposUser) {
            if (userPwdBeforeRemovingSplats.trim().length() == 0) {
                return true;
            }
            if (userPwd.length() > 0 && !AdminUtil.verifyName(userPwd)) {
                return true;
            }
            if (userPwd.length() > 32) {
                return true;
            }
            if (!userPwd.equals(userConfirmPwd)) {
                return true;
            }
        }
        if (userEmail.trim().length() > 0 && NotifRuleEvents.userEmailErrorOccurred(userEmail)) {
            return true;
        }
        return false;
    }

    /**
     * Rejects a non-blank address string that starts or ends with a comma or holds more than one
     * ";"-separated part. For example, "a@x;b@y" has two parts and is rejected, while "a@x, b@y"
     * passes.
     */
    private static boolean userEmailErrorOccurred(String userEmail) {
        if (userEmail == null) {
            userEmail = "";
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("userEmail: ").append(userEmail).toString());
        }
        if (userEmail.trim().length() > 0) {
            userEmail = userEmail.trim();
            if (userEmail.startsWith(",") || userEmail.endsWith(",")) {
                return true;
            }
            StringTokenizer st = new StringTokenizer(userEmail, ";");
            if (st.countTokens() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the metrics step. Availability plus severity needs at least one metric; availability
     * alone must have no metric; severity alone needs a metric; and neither state is always
     * rejected. A null mask counts as "1", meaning nothing selected.
     */
    private static boolean metricsSelectionErrorOccurred(String selectedMetrics, String sevRender, String availRender) {
        if (selectedMetrics == null) {
            selectedMetrics = "";
        }
        if (sevRender == null) {
            sevRender = "1";
        }
        if (availRender == null) {
            availRender = "1";
        }
        boolean availStateSelected = false;
        boolean sevStateSelected = false;
        boolean metricSelected = false;
        if (!availRender.equals("1")) {
            availStateSelected = true;
        }
        if (!sevRender.equals("1")) {
            sevStateSelected = true;
        }
        if (selectedMetrics.trim().length() > 0) {
            metricSelected = true;
        }
        if (availStateSelected) {
            if (sevStateSelected) {
                if (!metricSelected) {
                    return true;
                }
            } else if (metricSelected) {
                return true;
            }
        } else if (sevStateSelected) {
            if (!metricSelected) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns the text before the first "|", so "mail1|4" gives "mail1". Blank input or no "|"
     * gives "".
     */
    private static String getDeviceName(String element) {
        if (element == null || element.trim().length() == 0) {
            return "";
        }
        int begin = 0;
        int end = 0;
        end = element.indexOf("|");
        if (end == -1) {
            return "";
        }
        return element.substring(begin, end);
    }

    /**
     * Returns the number after the first "|", so "mail1|4" gives 4. Blank input, no "|" or a
     * non-numeric part gives 0.
     */
    private static int getDeviceType(String element) {
        if (element == null || element.trim().length() == 0) {
            return 0;
        }
        int begin = 0;
        int end = 0;
        begin = element.indexOf("|");
        if (begin == -1) {
            return 0;
        }
        end = element.length();
        String deviceTypeStrVal = element.substring(begin + 1, end);
        int deviceType = 0;
        try {
            deviceType = Integer.parseInt(deviceTypeStrVal);
        }
        catch (Exception e) {
            deviceType = 0;
        }
        return deviceType;
    }

    /**
     * Serializes the address table as "addr;long;selected;value" entries joined with ",", and also
     * collects the addresses of selected rows. Element 0 of the result is the string and element 1
     * the selected addresses. For example, one selected long row gives "a@x;true;true;0" and
     * {"a@x"}.
     */
    protected static Object[] emailListToString(GenDataObjectList list) {
        String emails = "";
        ArrayList emailList = new ArrayList();
        DictionaryData oneRow = null;
        String oneEmail = "";
        String emailAddr = "";
        String longFormat = "";
        String value = "";
        String selected = "";
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("list=").append(list).toString());
        }
        if (list != null) {
            int size = list.getLength();
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("size=").append(size).toString());
            }
            for (int i = 0; i < size; ++i) {
                oneRow = (DictionaryData)list.getItem(i);
                emailAddr = (String)oneRow.selectValue(null, "emailAddr");
                longFormat = (String)oneRow.selectValue(null, "long");
                selected = (String)oneRow.selectValue(null, "selected");
                value = (String)oneRow.selectValue(null, "value");
                oneEmail = new StringBuffer().append(emailAddr).append(";").append(longFormat).append(";").append(selected).append(";").append(value).toString();
                if (m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("oneEmail=").append(oneEmail).toString());
                }
                if (emails.length() == 0) {
                    emails = oneEmail;
                } else {
                    emails = new StringBuffer().append(emails).append(",").append(oneEmail).toString();
                }
                if (selected == null || !selected.equals("true")) continue;
                emailList.add(emailAddr);
            }
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("emails=").append(emails).append(" emailList.size()=").append(emailList.size()).toString());
        }
        Object[] obj = new Object[2];
        obj[0] = emails;
        int size = emailList.size();
        String[] emailArray = new String[size];
        for (int i = 0; i < size; ++i) {
            emailArray[i] = (String)emailList.get(i);
        }
        obj[1] = emailArray;
        return obj;
    }

    /**
     * Rebuilds the address table from the emailListToString format. Each comma entry must have
     * four ";" fields, otherwise StringTokenizer.nextToken throws. Only "false" in the second
     * field means short, and only "true" in the third means selected.
     */
    protected static GenDataObjectList stringToEmailList(String emails) {
        GenDataObjectList list = new GenDataObjectList(false);
        if (m_log.isDebugEnabled()) {
            m_log.debug(new StringBuffer().append("stringToEmailList emails=").append(emails).toString());
        }
        if (emails == null || emails.length() == 0) {
            return list;
        }
        StringTokenizer emailsToken = new StringTokenizer(emails, ",");
        while (emailsToken != null && emailsToken.hasMoreTokens()) {
            DictionaryData oneRow = new DictionaryData();
            StringTokenizer tokens = new StringTokenizer(emailsToken.nextToken(), ";");
            oneRow.put("emailAddr", tokens.nextToken());
            String longFormat = tokens.nextToken();
            if (longFormat != null && longFormat.equals("false")) {
                oneRow.put("long", "false");
                oneRow.put("short", "true");
            } else {
                oneRow.put("long", "true");
                oneRow.put("short", "false");
            }
            String selected = tokens.nextToken();
            if (selected != null && selected.equals("true")) {
                oneRow.put("selected", "true");
            } else {
                oneRow.put("selected", "false");
            }
            oneRow.put("value", tokens.nextToken());
            list.addItem(oneRow);
        }
        return list;
    }

    /**
     * Returns true when the URL contains any of the four preference page names; the detail page
     * uses this to choose "pref" over "conf".
     */
    public static boolean isPrefPage(String url) {
        if (url.indexOf("pref/configNotifRules") == -1 && url.indexOf("pref/publicNotifRules") == -1 && url.indexOf("pref/userPreferences") == -1 && url.indexOf("pref/customTab") == -1) {
            return false;
        }
        return true;
    }
    // Sets the help topic that matches the current notification rule page
    private static void setupHelp( BajaContext context, Page page )
    {
        // A page not listed below leaves the topic as "", which is passed to Help.setHelpTopic
        // unchanged.
        String helpID     = "";
        String curPageName = page.getName();
        
        if( m_log.isDebugEnabled() )
            m_log.debug( "setting help for page: " + curPageName );

        if( curPageName.equals( "pref/configNotifRules" ) )
            helpID = "oem_admin_cs_notificationrules";
        else if( curPageName.equals( "pref/publicNotifRules" ) )
            helpID = "oem_admin_cs_notificationrules";
        else if( curPageName.equals( "pref/assignDevicesToRules" ))
            helpID = "oem_admin_cs_assign_devices_rules";
        else if( curPageName.equals( "pref/assignRulesToDevices" ))
            helpID = "oem_admin_cs_assign_rule2device";
        else if( curPageName.equals( "pref/notifRuleInfo" ) )
            helpID = "oem_admin_cs_create_rule_properties";
        else if( curPageName.equals( "pref/notifRuleTargets" ) )
            helpID = "oem_admin_cs_edit_rule_targets";
        else if( curPageName.equals( "pref/notifRuleAvail" ) )
            helpID = "oem_admin_cs_edit_rule_availability";
        else if( curPageName.equals( "pref/notifRuleMetrics" ) )
            helpID = "oem_admin_cs_edit_rule_metrics";
        else if( curPageName.equals( "pref/notifRuleIndexes" ) )
            helpID = "oem_admin_cs_edit_rule_objects";
        else if( curPageName.equals( "pref/notifRuleActions" ) )
            helpID = "oem_admin_cs_edit_rule_methods";
        else if( curPageName.equals( "pref/notifRuleReview" ) )
            helpID = "oem_admin_cs_edit_rule_review";
        else if( curPageName.equals( "pref/notifRuleDetail" ) )
            helpID = "oem_admin_cs_view_rule";
        else if( curPageName.equals( "pref/configNotifRuleDevices" ) )
            helpID = "oem_admin_cs_config_method_rule";
        else if( curPageName.equals( "pref/userPreferences" ) )
            helpID = "oem_admin_cs_pref_general";
            
        Help.setHelpTopic( context, helpID );
    }

  /**
   * Loads a class by name for the lazily filled class$... fields, turning ClassNotFoundException
   * into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try
    {
      // Loads the named class for the lazily filled class$ fields, and turns a missing class into
      // NoClassDefFoundError.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
