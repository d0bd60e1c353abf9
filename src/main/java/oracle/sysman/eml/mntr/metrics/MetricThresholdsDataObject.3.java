package oracle.sysman.eml.mntr.metrics;

import java.sql.SQLException;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import org.xml.sax.SAXException;

/**
 * Event handlers for the edit, copy and copy-confirmation threshold pages. Each one reads "target"
 * and "type" from the current page and carries them to the next.
 */
public class MetricThresholdsDataObject implements Constants {

    public static EventResult saveThresholds(BajaContext context, Page page, PageEvent event) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsDataObject.saveThresholds(): IN");
        }

        EventResult     result = null;
        HttpServletRequest request = context.getServletRequest();
        request.getSession();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle      cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        Page            newPage = page;
        String          redirectUrl = "";
        String          targetName = (String) page.getProperty("target");
        String          targetType = (String) page.getProperty("type");
        String          eventName  = event.getName();

        String              cacheName = getEditMetricThresholdsPageCacheName(page); 
        
        // The edited values are cached before the back-end save so that, if the save fails, the
        // edit page reloaded below still shows what the user entered. The cache is cleared only on
        // success.
        saveThresholdsDataToCache(context, page, event, cacheName);

        // Failures come back as a returned exception rather than being thrown; null means the save
        // went through.
        Exception ex = saveThresholdsDataToBackEnd(context, page, event);

        if (ex == null) {
            // exception NOT occurred
            if (m_log.isDebugEnabled()) {
                m_log.debug("no exception occurred in save thresholds data ...");
            }

            resetCachedObject(context, cacheName);
            
            
            // set success message values in page error cache
            redirectUrl = getManageMetricsDest(context, page);
            // Success leaves by redirect, which starts a new request, so the confirmation text
            // cannot travel in request attributes and goes into the "pageErrorCache" entry
            // instead.
            newPage = RedirectUtils.getRedirectPage(redirectUrl);
            
            DictionaryData cacheData =  (DictionaryData) getCachedObject(context, "pageErrorCache");
            // An existing "pageErrorCache" entry is reused so keys already in it are kept; only
            // the three update keys are overwritten.
            if (cacheData == null) cacheData = new DictionaryData();
            cacheData.put("updateSucceeded", "true");
            cacheData.put("updateMessage", cb.getString("INFORMATION"));
            cacheData.put("updateSucceededMessage", rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
            setCachedObject(context, "pageErrorCache", (Object) cacheData, Long.MAX_VALUE);

            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
            }
            return new EventResult(newPage);
        }

        // exception occurred
        if (m_log.isDebugEnabled()) {
            m_log.debug("an exception occurred in save thresholds data ...");
        }


        String              updateMsgValue = rb.getString("EDIT_THRESHOLDS_ERR_MSG");
        String              updateFailedMsg = "";
        int                 sqlCode = 0;
        if (ex instanceof SQLException) {
            sqlCode = ((SQLException)ex).getErrorCode();
            if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("sqlCode: ").append(sqlCode).toString());
            }
            // SQL error 20206 is reported as a missing target, followed by the page's target name.
            // 20303 is reported as a privilege error. Any other code shows the generic internal
            // message, then the driver text on a new line.
            if (sqlCode == 20206) {
                updateFailedMsg = new StringBuffer().append(rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")).append(": ").append(targetName).toString();
            }
            else if (sqlCode == 20303) {
                updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
            }
            else {
                updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(((SQLException)ex).getMessage()).toString();
            }
        }
        else if (ex instanceof SetCollectionException) {
            String          scExErrMsg    = ((SetCollectionException)ex).getMessage();
            String          scExItemNames = ((SetCollectionException)ex).getItemName();
            // Message and item name are joined by one space, so "X" and "Y" give "X Y". A null
            // item name is appended as the text "null".
            updateFailedMsg = new StringBuffer().append(scExErrMsg).append(" ").append(scExItemNames).toString();
        }
        else if (ex instanceof CommException) {
            updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
        }
        else if (ex instanceof NoSuchTargetException) {
            updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
        }
        else if (ex instanceof SAXException) {
            updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
        }
        else {
            updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(ex.getMessage()).toString();
        }

        // Only the Submit event goes to the separate error page, which also gets a return URL. Any
        // other event reloads the edit page itself with the failure message.
        if (eventName.equals("Submit")) {
            newPage = new Page("monitoring/editMetricThresholdsError");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);

            // URL the error page returns to
            redirectUrl = getEditMetThrSubmitButtonDest(context, page);

            request.setAttribute("returnUrl", redirectUrl);
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
            }
            // doLoad renders within this same request, which is why the request attributes set
            // above reach the page.
            return doLoad(context, newPage, event);
        }
        else {
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);

            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);            

            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
            }
            return doLoad(context, newPage, event);
        }
    }
    
    /**
     * Leaves the edit page for the manage-metrics page and discards the cached, unsaved edits.
     */
    public static EventResult cancelSaveThresholds(BajaContext context, Page page, PageEvent event) {
        EventResult         result = null;
        HttpServletRequest      request = context.getServletRequest();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page                newPage = page;
        String              targetName = (String) page.getProperty("target");
        String              targetType = (String) page.getProperty("type");

        newPage = new Page("monitoring/manageMetrics");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        String              cacheName = getEditMetricThresholdsPageCacheName(page);
        resetCachedObject(context, cacheName);

        return doLoad(context, newPage, event);
    }
   
    
    public static EventResult copyThresholds(BajaContext context, Page page, PageEvent event) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsDataObject.copyThresholds(): IN");
        }

        EventResult         result = null;
        HttpServletRequest  request = context.getServletRequest();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page                newPage = page;
        String              redirectUrl = "";
        Exception           ex = null;
        String              targetName = (String) page.getProperty("target");
        String              targetType = (String) page.getProperty("type");
        String              copyMode   = (String) page.getProperty("copyMode");
        String              selectedTargetName = event.getParameter("tgtChoice");
        String              selectedTargetType = targetType;
        String              selectCopyOption = "";

        String              copyRadioButton = (String) event.getParameter("copyRadioButton");
        // A missing radio value counts as "0". "0" copies only common metrics, and any other value
        // copies all.
        if (copyRadioButton == null) copyRadioButton = "0";

        if (copyRadioButton.equals("0")) 
            selectCopyOption = "copyCommon";
        else
            selectCopyOption = "copyAll";
        
        String              cacheName = getEditMetricThresholdsPageCacheName(page);
        DictionaryData      cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
        GenDataObjectList   cachedList = null;
        if (cachedThrData != null)
            cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");

        // Both the edit-page cache and the object-array cache must still be present. If either is
        // gone, the user goes back to the edit page with the cache-loss message instead of a
        // comparison.
        if (cachedThrData == null || cachedList == null) {
            // cache is LOST
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target",targetName);
            newPage.setProperty("type",targetType);
            
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
            request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            }
            return doLoad(context, newPage, event);
        }

        cacheName = getEditThresholdsObjArrayCacheName(page);
        cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
        Object[][]          thresholdsDataObj = null;
        if (cachedThrData != null)
            thresholdsDataObj = (Object[][]) cachedThrData.selectValue(null, "editThresholdsObjArray");

        if (cachedThrData == null || thresholdsDataObj == null) {
            // cache is LOST
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target",targetName);
            newPage.setProperty("type",targetType);
            
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
            request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            }
            return doLoad(context, newPage, event);
        }        

        DictionaryData diffData = new DictionaryData();
        ex = null;
        // Fills diffData with the source, destination and common metric lists; a returned
        // exception means the comparison failed.
        ex = getSourceDestTgtDiffMetrics(context, page, event, thresholdsDataObj, diffData);

        if (ex != null) {
            // exception occurred
            if (m_log.isDebugEnabled()) {
                m_log.debug("an exception occurred in copy thresholds data ...");
            }


            String              updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
            String              updateFailedMsg = "";
            int                 sqlCode = 0;
            if (ex instanceof SQLException) {
                sqlCode = ((SQLException)ex).getErrorCode();
                if (m_log.isDebugEnabled()) {
                    m_log.debug(new StringBuffer().append("sqlCode: ").append(sqlCode).toString());
                }
                // Unlike saving, only 20206 gets its own message here; every other SQL code falls
                // to the generic internal message.
                if (sqlCode == 20206) {
                    updateFailedMsg = new StringBuffer().append(rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")).append(": ").append(targetName).toString();
                }
                else {
                    updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(((SQLException)ex).getMessage()).toString();
                }
            }
            else {
                updateFailedMsg = new StringBuffer().append(rb.getString("INTERNAL_ERR_MSG")).append("\n").append(ex.getMessage()).toString();
            }

            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
            
            if (m_log.isDebugEnabled()) {
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            }
            return doLoad(context, newPage, event);        
            
        }

        GenDataObjectList sourceMetricList = (GenDataObjectList) diffData.selectValue(null, "sourceMetricList");
        GenDataObjectList destMetricList   = (GenDataObjectList) diffData.selectValue(null, "destMetricList");
        GenDataObjectList commonMetricList = (GenDataObjectList) diffData.selectValue(null, "commonMetricList");
        // Absent lists become empty ones so the confirmation page always receives all three
        // attributes.
        if (sourceMetricList == null) sourceMetricList = new GenDataObjectList(false);
        if (destMetricList   == null) destMetricList   = new GenDataObjectList(false);
        if (commonMetricList == null) commonMetricList = new GenDataObjectList(false);

        
        newPage = new Page("monitoring/copyMetricThresholdsConf");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        // selectedTargetName is null when the request had no "tgtChoice"; redefineCopyThresholds
        // turns that into "".
        newPage.setProperty("selectedTarget", selectedTargetName);
        newPage.setProperty("selectCopyOption", selectCopyOption);

        request.setAttribute("sourceMetricList", sourceMetricList);
        request.setAttribute("destMetricList",   destMetricList);
        request.setAttribute("commonMetricList", commonMetricList);
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
        }
        return doLoad(context, newPage, event);
        
    }

    
    /**
     * Returns from the confirmation page to the copy selection page, carrying the earlier target
     * and copy option back.
     */
    public static EventResult redefineCopyThresholds(BajaContext context, Page page, PageEvent event) {
        EventResult         result = null;
        HttpServletRequest      request = context.getServletRequest();
        ResourceBundle      rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page                newPage = page;
        String              targetName = (String) page.getProperty("target");
        String              targetType = (String) page.getProperty("type");
        String              copyMode   = (String) page.getProperty("copyMode");
        String              selectedTarget = (String) page.getProperty("selectedTarget");
        String              selectCopyOption = (String) page.getProperty("selectCopyOption");

        // Blank or whitespace-only values are normalised. No target becomes "", and the copy
        // option falls back to "copyCommon", the same default copyThresholds uses for a missing
        // radio value.
        if (selectedTarget == null || selectedTarget.trim().length() == 0) selectedTarget = "";
        if (selectCopyOption == null || selectCopyOption.trim().length() == 0) selectCopyOption = "copyCommon";
    
        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        newPage.setProperty("selectedTarget", selectedTarget);
        newPage.setProperty("selectCopyOption", selectCopyOption);

        
        return doLoad(context, newPage, event);
    }    
    
}
