package oracle.sysman.eml.pref;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;

/**
 * Event handlers for the notification rule pages. Each handler records its outcome in request
 * attributes and finishes by loading a page.
 */
public class NotifRuleEvents implements Constants {

	/**
	 * Handles the review step. "goto" moves to another step of the flow, and "OK" saves the cached
	 * rule and returns to the rule list.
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
	// With no cached rule data there is nothing to review or save, so the current page is just
	// reloaded and the event is otherwise ignored.
	if(cacheData == null) {
		return doLoad(bajaContext, page, event);
	}
	
	String mode = "create";			
		
	mode = (String)cacheData.selectValue(null, "mode");
	mode = mode.trim();
	if (m_log.isDebugEnabled()) m_log.debug("mode from cache: "+mode);
	
	Page newPage = null;
	if(event.getName().equals("goto")) {
		String pageName = page.getName();
		String value = event.getParameter("value");
		// The "value" parameter is a 1-based step number, so "2" gives index 1; a missing or
		// non-numeric value makes parseInt throw.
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
		// Duplicate names are checked only when creating; in edit mode the save goes ahead without
		// this check.
		if (mode.equals("create")) {
			if (isNotifRuleExistingForOwner(bajaContext)) {
				ruleNameDuplicate = true;
			}
		}
		
		if (ruleNameDuplicate) {
			request.setAttribute("showDuplicateRuleNameError", Boolean.TRUE);
			// Going back to the info page here means nothing is saved and no list cache is reset.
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
			// Result slots filled by saveNotifRuleData: [0] "false" adds the gateway-not-set-up
			// message, [1] "true" aborts to the current page, and [2] lists devices for the
			// non-available message.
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
			ex = saveNotifRuleData(bajaContext, retValues);
			if (m_log.isDebugEnabled()) {
				m_log.debug("after calling saveNotifRuleData");
				m_log.debug("retValues[0]: "+retValues[0]);
				m_log.debug("retValues[1]: "+retValues[1]);
				m_log.debug("retValues[2]: "+retValues[2]);
			}

			// This return skips the result messages and the cache reset below, and redisplays the
			// current page rather than the overview.
			if (retValues[1].equals("true")) {
				return doLoad(bajaContext, page, event);
			}

			if (ex == null) {
				String updateSucceededMsg = "";
				if (retValues[0].equals("false")) {
					updateSucceededMsg = nrb.getString("GATEWAY_NOT_SETUP_MSG");
				}
				if (retValues[2].trim().length() > 0) {
					// A newline separates the two messages only when both are present.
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
				// Any mode other than "create" or "edit" leaves the headline message empty.
				if (mode.equals("create")) {
					updateMsg = nrb.getString("CREATE_RULE_DB_ERR");
				}
				else if (mode.equals("edit")) {
					updateMsg = nrb.getString("EDIT_RULE_DB_ERR");
				}
				// Codes 20204 and 20300 get messages naming the owner or the rule; any other
				// failure shows the generic text followed by the exception message.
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

	} // end of getNewReviewData(...) function

	/**
	 * Saves the name, owner and public flag of each row of the rules table, then reloads the rule
	 * list.
	 */
	public static EventResult updateMyNotifRulesOverviewData(BajaContext bajaContext,
	  										Page page,
	  										PageEvent event) {
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateMyNotifRulesOverviewData(): IN");
        	 
      HttpServletRequest request = bajaContext.getServletRequest();
	  ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
	  		                                                                 request);

	  PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "notifRuleTable");
	  Page newPage = new Page("pref/configNotifRules");				
	    
	  if (m_log.isDebugEnabled()) m_log.debug("dataSet.length: "+dataSet.getLength());
	  // An empty table returns before any update and leaves the caches as they are.
	  if (dataSet == null || dataSet.getLength() == 0) {
		  if (m_log.isDebugEnabled()) m_log.debug("no rules to update data for ..."); 
		  return doLoad(bajaContext, newPage, event);
	  }
  
	  String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
	  if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);

  
	  // The update takes the privilege flag as an int: 1 for a privileged user, 0 otherwise.
	  int privilegedUser = 0;
	  if(LoginUtil.isUserPrivileged(bajaContext)) {
		  privilegedUser = 1;
	  }
	    
	  String[] ruleNamesArray = new String[dataSet.getLength()];
	  String[] ruleOwnersArray = new String[dataSet.getLength()];
	  String[] publicCheckBoxArray = new String[dataSet.getLength()];
	  int[] publicCBIntArray = new int[dataSet.getLength()];
	    
	  // Defaults: a row with no owner parameter is treated as owned by the current user, and a row
	  // with no name parameter keeps an empty name.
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
		  int begin = key.lastIndexOf(":");
		  String curIndex = key.substring(begin+1, key.length());
		  if (m_log.isDebugEnabled()) m_log.debug(curIndex+" : "+key+" : "+value);
	 	  if (key.startsWith("notifRuleTable:notifRuleName") ) {
	 		  // The row index is the text after the last colon, so
	 		  // "notifRuleTable:notifRuleName:3" stores its value in row 3; keys with other
	 		  // prefixes are ignored.
	 		  ruleNamesArray[Integer.decode(curIndex).byteValue()] = value;
	 	  }
	 	 else if (key.startsWith("notifRuleTable:notifRuleOwner")) {
	 		 ruleOwnersArray[Integer.decode(curIndex).byteValue()] = value;
	 	 }
	 	 else if (key.startsWith("notifRuleTable:makePublicCheckbox")) {
	 		 // Only the presence of a checkbox parameter matters, and it stores the row index
	 		 // rather than the value; rows without one keep "-1" and end up not public.
	 		 publicCheckBoxArray[Integer.decode(curIndex).byteValue()] = curIndex;
	 	 }
	  }
	    
	  for (int i = 0; i < dataSet.getLength(); i++) {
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
	  // Only failures set request attributes here; on success the overview is simply reloaded.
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

	  // Caches are reset even when the update failed, so the next load re-reads the rules from the
	  // database.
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
		
}
