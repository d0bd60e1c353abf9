package oracle.sysman.eml.pref;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;

public class NotifRuleEvents implements Constants
{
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

        String pageName = redirect_page.getName();
        // This is the default destination. It is replaced only when No is pressed on the
        // confirmation page.
        Page newPage = new Page("pref/configNotifRules");
        String cacheName = "";

        // Cancel on either assignment view abandons the pending edits of both views, so both
        // caches are reset. Other events on these pages reset nothing but still go to
        // configNotifRules.
        if (pageName.equals("pref/assignDevicesToRules") || pageName.equals("pref/assignRulesToDevices"))
        {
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
            if (event.getName().equals("No"))
            {
                String fromPage = redirect_page.getProperty("fromPage");

                // No on the confirmation page discards only the cache of the view it came from and
                // moves on to the other view without saving.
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

                // If fromPage matches neither view, cacheName is still empty here and the
                // destination stays configNotifRules.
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
        if (redirect_page.getName().equals("pref/assignDataConfirmation"))
        {
            isAssignDataConfPage = true;
            // fromPage names the view whose cache holds the edits being confirmed.
            assignDataConfPageProp = redirect_page.getProperty("fromPage");

            // the property may be missing, so treat it as empty
            if(assignDataConfPageProp==null) assignDataConfPageProp="";
        }

        // A confirmation page reached from ruleView uses the same cache, view mode and messages as
        // the devices-to-rules page, since that view's edits are the ones being saved. If no
        // branch matches, cacheName stays empty.
        if (redirect_page.getName().equals("pref/assignDevicesToRules")
                || (isAssignDataConfPage == true && assignDataConfPageProp.equals("ruleView")))
        {
            viewMode = 1;
            cacheName = "assignDevicesToRules";
            // The same bundle key is used as the headline for both a cache failure and a database
            // failure.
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

        // From the confirmation page the next page is the opposite view: ruleView leads to
        // assignRulesToDevices and deviceView to assignDevicesToRules. If fromPage matches
        // neither, the confirmation page itself is reloaded.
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
        // Without cached data there is nothing to save. The originating page is reloaded with
        // failure attributes and the caches are left untouched.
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
        // A missing or blank dataModified flag counts as modified, so the save runs rather than
        // being skipped.
        if (dataModified == null || dataModified.trim().length() == 0)
            dataModified = "true";

        // handle the various cases
        if (redirect_page.getName().equals("pref/assignDevicesToRules"))
        {
            // Ok with unmodified data returns early, so neither the save nor the cache reset below
            // runs on this path.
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
                // Switching views with unsaved edits goes to the confirmation page and leaves the
                // caches in place. fromPage records the origin so that Yes and No can route to the
                // other view.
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
                // The noRules attribute is set when the parameter is absent or "true". Any other
                // value leaves it unset.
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
            // Yes with modified data, and any other event name on these pages, falls through to
            // the save below.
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
        // The slots start empty so the trim checks below work on any slot that saveAssignData
        // leaves unset. Slot 0 feeds the devices message, slot 1 the rules message and slot 2 the
        // users message.
        retValues[0] = "";
        retValues[1] = "";
        retValues[2] = "";
        // Failures come back as the returned exception instead of being thrown. A null return
        // means the save succeeded.
        Exception ex = saveAssignData(redirect_context, cacheName, retValues);
        if (m_log.isDebugEnabled()) m_log.debug("retValues[0]: " + retValues[0]);
        if (m_log.isDebugEnabled()) m_log.debug("retValues[1]: " + retValues[1]);
        if (m_log.isDebugEnabled()) m_log.debug("retValues[2]: " + retValues[2]);

        // set the update status message to be displayed on the UI
        if (ex == null)
        {
            String updateSucceededMsg = "";
            if (retValues[0].trim().length() > 0)
            {
                // A newline is added only between messages. For example, if slots 0 and 2 are
                // non-empty, the result is two messages joined by one newline.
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

            // The update is reported as successful even when some items could not be assigned.
            // Those items are listed in the success message instead.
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

                // SQL error code 20302 gets its own message. Every other code shows the internal
                // error text plus the exception message.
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

        // Ok leads to configNotifRules and Yes leads to the opposite view. Other events reload the
        // page they came from.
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
        // The helper fills data in place and returns any failure rather than throwing.
        Exception ex = getNotifRuleDetailData(bajaContext, data, ruleName, ruleOwner, returnUrl, "readOnlyMode");

        // populate the dictionary data object with
        // status of the update
        if (ex == null)
        {
            // Status goes into the returned data object, not the request. On failure the key set
            // is updateFailed, not updateSucceeded.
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

                // Code 20204 reports the owner as an unknown user and code 20300 reports the rule
                // name as an unknown rule. Other codes fall back to the internal error text.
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
     * Returns to the user preferences page, passing the entered address string as a list together
     * with a flag that a test action ran.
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
}
