package oracle.sysman.eml.pref;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * This class implements event handlers for the events
 * in the pages used by the notification rule preferences.
 *
 */
public class NotifRuleEvents implements Constants 
{

    /**
     * Opens the delete confirmation page for the selected table row, carrying the rule name, owner
     * and a hasPrivileges flag.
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
        // If nothing is selected, selectedIndex is null and the lookups use keys ending in "null".
        String selectedIndex = event.getParameter("notifRuleTable:selected");
        String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + selectedIndex);
        String ruleOwner = event.getParameter("notifRuleTable:notifRuleOwner:" + selectedIndex);
        // publicRule is only logged. It is not set on the confirmation page.
        String publicRule = event.getParameter("notifRuleTable:makePublicCheckbox:" + selectedIndex);
        newPage.setProperty("notifRuleName", ruleName);
        newPage.setProperty("notifRuleOwner", ruleOwner);
        newPage.setProperty("operation", "delete");
        // The delete is marked as allowed when the session user owns the rule or is privileged.
        // currentOwner must not be null here.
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
     * Deletes the rule only when the confirmation event is "Yes". Every other event just returns
     * to the rule list.
     */
    public static EventResult deleteNotifRule(BajaContext context, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.deleteNotifRule(): IN");
        
        HttpServletRequest request = context.getServletRequest();	    
        // Loads the NotifMsg bundle for this request. The Class is resolved once and kept in the
        // static field.
        ResourceBundle nrb = NLSUtil.getBundle(class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")).getName() : class$oracle$sysman$resources$NotifMsg.getName(), request);

        Page newPage = new Page("pref/configNotifRules");        
        String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
        String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
        if(m_log.isDebugEnabled()) {
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
        }
        
        if (event.getName().equals("Yes")) {
            Exception ex = deleteNotifRuleData(context, page, event);
			if (ex != null) {
				// updateMsg is the generic headline. errMsg holds the specific reason, and it is
				// filled in from the SQL error code where one is recognised.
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
					else if (sqlCode == 20221) { // "SUPER_USER" role not granted to current user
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
				// These attributes are set only on failure. On success the list page loads without
				// a result message.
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
     * Loads the device details for the selected rule before leaving the list. Only when that
     * succeeds does it open the devices page, with returnUrl so that Cancel and Save can come
     * back.
     */
    public static EventResult configureDevices(BajaContext context, Page page, PageEvent event) {        
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.configureDevices(): IN");

        HttpServletRequest request = context.getServletRequest();	    
        ResourceBundle nrb = NLSUtil.getBundle(class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")).getName() : class$oracle$sysman$resources$NotifMsg.getName(), request);
        
        // On failure, newPage stays the current page unless returnUrl names one of the two list
        // pages.
        Page newPage = page;
        String returnUrl = ""; 

        // returnUrl is built from the current page so that later handlers can compare it with the
        // two known list paths.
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
        
        Exception ex = getConfigDevicesDetailData(context, page, null, ruleName, ruleOwner);
        
        if(ex == null) {
	        newPage = new Page("pref/configNotifRuleDevices");
	        newPage.setProperty("notifRuleName", ruleName);
	        newPage.setProperty("notifRuleOwner", ruleOwner);
	        newPage.setProperty("returnUrl", returnUrl);
        }
        else {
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
				else if (sqlCode == 20221) { // "SUPER_USER" role not granted to current user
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

    public static EventResult handleCancel(BajaContext context, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.handleCancel(): IN");
        String pageName = page.getName();
        if(m_log.isDebugEnabled()) {
            m_log.debug("page name: " + pageName);            
        }
        
        Page newPage = new Page("pref/configNotifRules");
        // Only a "Cancel" event clears notifRuleCache. Both paths go to the same page.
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
     * Drops the cached device edits for this rule on Cancel and returns to the list page named by
     * returnUrl.
     */
    public static EventResult cancelConfigNotifRuleDevices(BajaContext context, Page page, PageEvent event) {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.cancelConfigNotifRuleDevices(): IN");
        String pageName = page.getName();
        
        Page newPage = null;
        String ruleName = page.getProperty("notifRuleName");
        String ruleOwner = page.getProperty("notifRuleOwner");
        String returnUrl = page.getProperty("returnUrl");
        
        // A blank returnUrl falls back to the rule list. It is set to "" so the equals calls below
        // cannot throw.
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
		// The cache key is built from both rule name and owner, so each rule's device page has its
		// own entry.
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

    public static EventResult assignDevices(BajaContext context, Page page, PageEvent event) {
        
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.assignDevices(): IN");
        
        HttpServletRequest request = context.getServletRequest();	    
        String numOfRules = event.getParameter("notifRuleTable:length");        
        // A missing table length is treated the same as zero rows.
        if(numOfRules == null || numOfRules.trim().equals("0")) {
            request.setAttribute("noRules",Boolean.TRUE);            
        }
        
        page.getName();

        Page newPage = new Page("pref/assignDevicesToRules");

        // Both assignment caches are cleared so the assignment page builds its data anew.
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
     * Saves the device choices and the email flag for the rule named in the page properties. It
     * then returns to the list page given by returnUrl and reports the outcome through request
     * attributes.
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
        
        // Unlike the cancel handler, a blank but non-null returnUrl is kept as it is here.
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

		// Without the cached page data there is nothing to save, so the same page is loaded again
		// unchanged.
		if (cacheData==null) {
			return doLoad(bajaContext, page, event);
		}
	    
		Page newPage = null;
	    String sendEmail = "";
		String selectedDevices = null;
	    
		sendEmail = event.getParameter("emailCheckbox");
		
		// Only the presence of the checkbox parameter matters. Any value, even "false", turns into
		// "true".
		if (sendEmail == null) {
			sendEmail = "false";
		}
		else {
			sendEmail = "true";
		}
	
		String lengthStr = event.getParameter("devices:length");
		int length = 0;
		// A missing or empty length means zero rows. A value that is not an integer makes parseInt
		// throw NumberFormatException.
		if (lengthStr != null && lengthStr.length() > 0) {
			length = Integer.parseInt(lengthStr);
		}

		// Only rows with a non-blank assign value count. If rows 0 and 2 carry "d1" and "d3", the
		// result is "d1;d3". With no rows checked it becomes "".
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

		cacheData.put("sendEmail", sendEmail);
		cacheData.put("selectedDevices", selectedDevices);

		// Writes the merged values back before the save, with Long.MAX_VALUE as the lifetime
		// argument.
		NotifRulesPref.setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);

			
		// If returnUrl matches neither list page, newPage stays null when it reaches doLoad.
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
        
        // Output slots filled by saveConfigDevicesData: [0] whether the gateway is set up, [1]
        // whether to re-enter this page, [2] a list of devices that are not available. These
        // defaults stand if the call leaves a slot untouched. Left at [0] = "false", they bring up
        // the gateway-not-setup message on success.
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
        
		// saveConfigDevicesData sets retValues[1] to "true" when this page must be shown again.
		// Returning here skips the result messages and the cache reset below, so the cached edits
		// are still there when the page reloads.
		if (retValues[1].equals("true")) {
            //reenter this page
			return doLoad(bajaContext, page, event);
		}
        
		if (ex == null) {
			String updateSucceededMsg = "";
			if (retValues[0].equals("false")) { 
				updateSucceededMsg = nrb.getString("GATEWAY_NOT_SETUP_MSG");
			}
			// With retValues {"false", "false", "d1"} the message is GATEWAY_NOT_SETUP_MSG, a
			// newline, then NON_AVAIL_DEVICES_MSG with "d1" as {0}. The newline is added only when
			// both parts are present.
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
		// Runs after both success and failure, so the next visit to the devices page starts from
		// fresh data. It does not run on the re-enter path.
		NotifRulesPref.resetCachedObject(bajaContext, cacheName);

        if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doConfigDevices(): OUT");
        return doLoad(bajaContext, newPage, event);
    }
	
    /**
     * Holds the NotifMsg Class once resolved, so later bundle lookups skip the name lookup.
     */
    static Class class$oracle$sysman$resources$NotifMsg;
}
