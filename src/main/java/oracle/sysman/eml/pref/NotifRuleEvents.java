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

/**
 * Static event handlers for the notification rule pages. The create-rule wizard keeps its values
 * between steps in the "notifRuleCache" cached object, and each step reads and writes it.
 */
public class NotifRuleEvents implements Constants {
	private static final Category m_log = Category.getInstance(NotifRuleEvents.class);

	private static final String EMAIL_ADDRESSES_SOURCE = "emailAddresses";
	private static final String EMAIL_ADDR = "emailAddr";
	private static final String EMAIL_FORMAT = "format";
	private static final String SELECTED = "selected";

	/*
	 * Method name	: doLoad
	 * Purpose		: all the branches of the CABO/flowengine ends up here for loading the end html page
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event) {
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.doLoad: IN");

		EventResult result = null;
		String[] params = null;
		
		//perform parameter check based on the current page
		String curPageName = page.getName();
		// The required request parameters depend on the page. params stays null for any page not
		// listed.
		if (curPageName.equals("pref/notifRuleDetail")) {
			params = new String[]	{
										"notifRuleName",
										"notifRuleOwner"
									};
		}
		else if (curPageName.equals("pref/configNotifRuleDevices")) {
			params = new String[]	{
										"notifRuleName",
										"notifRuleOwner",
										"returnUrl"
									};
		}
		else if (curPageName.equals("pref/assignDataConfirmation")) {
			params = new String[]	{
										"fromPage"
									};
		}
		
		MessageData msgData = new MessageData();
		boolean error = PageUtil.checkParams(page, params, msgData);
		// A failed check replaces the requested page with the error page, carrying the collected
		// messages.
		if (error) {
			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}
		else {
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
		
		DictionaryData cacheData = null;
		String cacheName = "";

		// The cache depends on the page and, for the config page, on whether the user is
		// privileged. Any other page leaves the name empty.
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

		cacheData = (DictionaryData) NotifRulesPref.getCachedObject(context, cacheName);
		if (cacheData != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("Cached data for notif devices setup page found. Sorting based on cached data ...");
			
			//Find the column
			int columnIndex = NotifRulesPref.getSortColumn(sortValue, context, page);
			// The direction is the negation of what getSortState returns.
			boolean ascending = !NotifRulesPref.getSortState(sortState);
			
			if(m_log.isDebugEnabled()) {
				m_log.debug("columnIndex: " + columnIndex + ", " +
							"ascending: " + ascending + ", " +
							"sortValue: " + sortValue + ", " +
							"sortState: " + sortState);
			}
			
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			// With no sort state given, the one-argument sort uses its own default order. Only an
			// explicit state picks the direction.
			if(sortState == null || "".equals(sortState.trim()))
				list.sort(columnIndex);
			else
				list.sort(columnIndex,ascending);
			// A sort always returns to the first row. The paging values are rebuilt to match:
			// value is the 1-based start, so setStart(0) gives value "1".
			list.setStart(0);
			cacheData.put("blockSize", "" + list.getBlockSize());
			cacheData.put("minValue", "1");
			cacheData.put("maxValue", "" + list.getMax());
			cacheData.put("value", "" + (list.getStart() + 1));
			cacheData.put("column", list.getColumnData());
		}
		else {
			if(m_log.isDebugEnabled())
				m_log.debug("Cached data for notif devices setup page not found. Setting values to page property ...");			
			// With no cached table, the sort request is kept on the page properties for the page
			// to use when it loads.
			page.setProperty("value", sortValue);
			page.setProperty("state", sortState);
		}
		
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.doSort(): OUT");
		
		// Reloading through doLoad re-runs the parameter check for the current page.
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
		
	
		// Only the wizard navigation bar ("nrNav") is handled; any other source returns null.
		if (source.equals("nrNav")) {
			String pageName = page.getName();
			
			String value =  (String) event.getParameter("value");
			// The step number from the navigation bar is 1-based. Example: "3" gives index 2.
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
			
			// Pages without a save step above just load the step chosen by the flow engine.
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
		// Same cache choice as in doSort; keep the two in step.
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
		
		DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(context, cacheName);			
		if (cacheData != null)
		{
			GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
			// The table sends a 1-based row number, and the list start is 0-based. Values of 0 or
			// less leave the list where it was. Example: "11" gives setStart(10) and cached value
			// "11".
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
		// First visit to the info page: a new wizard cache is built with the rule info under the
		// key "notifRuleInfo".
		if(cacheData == null) {
			if(m_log.isDebugEnabled())
				m_log.debug("\n\t\t\tObject not found in cache for updateNotifRuleInfo() ...\n");
			DictionaryData data = new DictionaryData();
			data.put("notifRuleName", ruleName);
			data.put("notifRuleDesc", ruleDesc);
			data.put("publicRuleKey", publicRule);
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
			if(m_log.isDebugEnabled())
				m_log.debug("\n\t\t\tObject found in cache for updateNotifRuleInfo() ...\n");
			String cachedTargetType = "";
			String cachedSelectMode = "";
			
			DictionaryData infoData = (DictionaryData) cacheData.selectValue(null,"notifRuleInfo");
			if(infoData != null) {			
				cachedTargetType = (String) infoData.selectValue(null,"itemTypeChoice");
				cachedSelectMode = (String) infoData.selectValue(null,"typeRadioButton");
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
				// If the cache exists but has no rule info, a fresh holder is used, and
				// cachedTargetType stays "". Only a non-empty target type counts as a change in
				// that case.
				infoData = new DictionaryData();
			}
			//put the values in the infoData
			infoData.put("notifRuleName", ruleName);
			infoData.put("notifRuleDesc", ruleDesc);
			infoData.put("publicRule", publicRule);
			infoData.put("itemTypeChoice", targetType);
			infoData.put("typeRadioButton", selectMode);

			cacheData.put("notifRuleInfo", infoData);
			
			// A different target type makes earlier selections meaningless. Selected targets and
			// metrics are cleared, and the avail and severity render modes go back to their
			// defaults.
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
			// Marks the info page as visited when it is shown again after an error.
			newPage.setProperty("infoPageVisited", "true");
			
			//Now set the errors as attributes of the http servlet request
			HttpServletRequest request = context.getServletRequest();
			
			if(m_log.isDebugEnabled())
				m_log.debug("Setting the notif rule info error properties to the http servlet request ...");
			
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

		// Without a cached wizard state nothing is saved and the current page is reloaded.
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
	
			selectedItems = (String) event.getParameter("selectTarget:trailing:items");
			
			if(m_log.isDebugEnabled())
				m_log.debug("selectedItems: " + selectedItems);
			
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
				// Returning to the info page marks it visited, as in updateNotifRuleInfo.
				newPage.setProperty("infoPageVisited", "true");
			}
		}
		
		//update to cache
		if(m_log.isDebugEnabled())
			m_log.debug("\n\tsetting selected items back to cache");		

		// Keeps the previously cached selection when the trailing list is absent from the request.
		if(selectedItems != null)
			cacheData.put("selectedItems", selectedItems);
	
		// Writes the updated wizard state back under the same cache name.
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
		
		// Starts at 1, so the lowest bit is always set. Each checked availability box ORs in its
		// value, and Integer.decode also accepts hex ("0x") and leading-zero octal forms. Example:
		// boxes with values "2" and "4" give 1|2|4 = 7, cached as "7".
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
	
			if ("pref/notifRuleMetrics".equals(newPage.getName())) {
				if(m_log.isDebugEnabled())
					m_log.debug("\n\tGO TO METRICS PAGE\n");
			}
			else if ("pref/notifRuleTargets".equals(newPage.getName()))  {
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

		if(availRender != null)
			cacheData.put("availRenderMode", availRender);
		else
			cacheData.put("availRenderMode", NotifRulesPref.getAvailRenderDefaultValue(targetType));
	
		// Writes the updated wizard state back under the same cache name.
		NotifRulesPref.setCachedObject(bajaContext,cacheName,cacheData,Long.MAX_VALUE);
		
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRuleEvents.getNewAvailData(): OUT");
		
		return doLoad(bajaContext,newPage,event);
	}
}
