package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import org.xml.sax.SAXException;

/**
 * Static event handlers for copying metric thresholds between targets, either to several targets
 * or from one source target, using page caches kept in the session or servlet context.
 */
public class MetricThresholdsDataObject implements Constants
{
  // This method is used to copy all or just common thresholds from one target to another
  public static PageForward copyAllOrCommonOnly(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    pageInfo.getPath();
    pageInfo.getProperties();
    pageInfo.getQueryParams();
    Exception ex = null;
    String targetName = "";
    String returnPageURL = "";
    String editMetricThresholdsPageURL = "";
    HashMap pageProperties = null;
    // Every forward built here goes to the doLoad event of the target page.
    HashMap queryParameters = new HashMap(1); // we want to forward to the doLoad event
    queryParameters.put("event", "doLoad");
    // The trailing slash separates the servlet path from the relative UIX URL appended to it.
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
    String currentTargetName = request.getParameter("target");
    String currentTargetType = request.getParameter("type");
    String copyMode = request.getParameter("copyMode");
    String selectCopyOption = "";

    // Use the copyMode to determine what source target was chosen for the copy
    if (copyMode.equals("copyFrom"))
      selectCopyOption = request.getParameter("selectCopyOption");
    
    EventResult result = null;

    // rb holds the monitoring messages and cb the common ones, such as the INFORMATION header.
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    
    String messageBoxHeader = "";
    String redirectUrl = "";
    
    // The edit page cache must still hold its "row" list, which the copy from path later passes to
    // copyThresholdsFrom.
    String cacheName = getEditMetricThresholdsPageCacheName(currentTargetName, currentTargetType);
    DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, session, cacheName);

    GenDataObjectList cachedList = null;
    if (cachedThrData != null)
    {
      cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
    }
    
    if ((cachedThrData == null) || (cachedList == null)) {
      // The cache has been lost since the copy page was displayed - show error message
      return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                           rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }    

    // The copy also requires the thresholds array cached by the edit page; when it is missing, the
    // user gets the same cache loss error.
    cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
    cachedThrData = (DictionaryData) getCachedObject(context, session, cacheName);
    Object[][] thresholdsDataObj = (Object[][])null;
    if (cachedThrData != null)
    {
      thresholdsDataObj = (Object[][]) cachedThrData.selectValue(null, "editThresholdsObjArray");
    }
    
    if ((cachedThrData == null) || (thresholdsDataObj == null)) {
      // The cache has been lost since the copy page was displayed - show error message
      if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                           rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }    

    // The caches are available - proceed with the copy operation
    // Remove the cached list of diff results for current target - thresholds won't be same as the cached result anymore
    cacheName = MetricDiffCountsData.getCacheName(currentTargetName, currentTargetType);
    // The diff counts are dropped before the copy starts, so they are gone even when the copy
    // fails and must be recomputed.
    resetCachedObject(context, session, cacheName);
   
    cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
    // In copy to mode this cache holds the selected targets under "tableDataKey"; in copy from
    // mode it holds the source target under "selectedTarget".
    HashMap cacheData = (HashMap) getCachedObject(context, session, cacheName);
    if (cacheData == null) {
      // The cache has been lost since the copy page was displayed - show error message
      if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                           rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }
    
    DictionaryData copyResultData = new DictionaryData();

    // If we are doing Copy To
    if (copyMode.equals("copyTo")) {
      GenDataObjectList selectedTargetsForCopyTo = null;
      if (cacheData != null) {
        selectedTargetsForCopyTo = (GenDataObjectList) cacheData.get("tableDataKey");
        selectedTargetsForCopyTo.getMax();
        ex = copyThresholdsTo(pageInfo, selectedTargetsForCopyTo, copyResultData);
        
        // Both copy caches are cleared whatever the outcome, so a retry starts from a freshly
        // loaded page.
        resetCachedObject(context, session, cacheName);
        cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
        resetCachedObject(context, session, cacheName);

        if (ex == null) {
          // It's possible for the target type to have zero metrics enabled, so check before accessing the list
          GenDataObjectList metricList = 
            (GenDataObjectList) copyResultData.selectValue(null, "metricList");
          // The summary page is shown only when some metrics were returned and at most one
          // destination was chosen; with several destinations, or no metrics, a plain success
          // message is shown instead.
          if (metricList != null && metricList.getLength() != 0 && selectedTargetsForCopyTo.getMax() <= 1) {
            if (selectedTargetsForCopyTo.getMax() == 1) { 
              pageProperties = new HashMap(3);
              pageProperties.put("target", currentTargetName);
              pageProperties.put("type", currentTargetType);
              pageProperties.put("copyMode", copyMode);

              // Safe to read item 0 because getMax() is exactly 1 here.
              DictionaryData row = (DictionaryData) selectedTargetsForCopyTo.getActualItem(0);
              String destTargetName = (String) row.selectValue(null, "targetName");
              
              DictionaryData pageErrorCacheData = (DictionaryData) getCachedObject(context, session, "pageErrorCache");

              if (pageErrorCacheData == null)
                pageErrorCacheData = new DictionaryData();
                            
              pageErrorCacheData.put("destTargetName", destTargetName);
              pageErrorCacheData.put("metricList", metricList);
              // Merges into any existing pageErrorCache rather than replacing it, and keeps it
              // with the largest possible lifetime so the summary page can still read it.
              setCachedObject(context, session, "pageErrorCache", pageErrorCacheData, Long.MAX_VALUE);
              String copyMetricThresholdsSummaryPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context, "monitoring/copyMetricThresholdsSummary", pageProperties, queryParameters);
              
              if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
               
              return new PageForward(copyMetricThresholdsSummaryPageURL, true);
            }
            // Reached only when no destination target was selected; no forward is produced.
            return null;
          } 
          else 
          {
            if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"),
                                 rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
          }
        }
        else { 
            // An error occurred in the server - show an error message
            messageBoxHeader = rb.getString("COPY_THRESHOLDS_ERR_MSG");
          }

        String updateFailedMsg = ""; 
        if (ex instanceof SQLException)
        {
          int sqlCode = ((SQLException) ex).getErrorCode();
          if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode);
          // Error code 20206 is reported as a missing target and 20303 as missing privileges;
          // every other code shows the internal error text with the driver message.
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
          }
        }
        else if (ex instanceof SetCollectionException)
        {
          // The item names are appended so the user can see which collection items failed.
          String scExErrMsg = ((SetCollectionException) ex).getMessage();
          String scExItemNames = ((SetCollectionException) ex).getItemName();
          updateFailedMsg = scExErrMsg + " " + scExItemNames;
        }
        else if (ex instanceof CommException)
        {
          updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
        }
        else if (ex instanceof NoSuchTargetException)
        {
          updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_NST_EX_ERR_MSG");
        }
        else if (ex instanceof SAXException)
        {
          updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");

        return forwardToPage(pageInfo, "false", messageBoxHeader, updateFailedMsg);
          
      }
      else { // the cache is not available - forward user to error page
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
    
        return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                             rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
      }
    }
    
    // If we are doing Copy From
    else {
      // In this branch cacheName still names the copy thresholds page cache from above, so both
      // resets below clear that cache and not the edit page caches.
      String sourceTargetName = (String) cacheData.get("selectedTarget");

      if (sourceTargetName == null) {
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
        // The selected target was lost - display an error message
        return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"),
                             rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
      }
      // Only the exact value "copyAll" copies every threshold; any other value, including the
      // empty default, copies the common thresholds only.
      boolean copyCommonOnly = true;
      // Determine whether the select copy option is all thresholds or just common thresholds
      if (selectCopyOption.equals("copyAll")) {
        copyCommonOnly = false;
      }
      
      // The copy operation is now starting - clear the copy thresholds page cache
      resetCachedObject(context, session, cacheName);
      // Method that does the actual copy from the source target to the current target
      ex = copyThresholdsFrom(pageInfo, currentTargetName, currentTargetType, sourceTargetName, 
                              copyCommonOnly, cachedList);

      // The copied from object is no longer needed in the cache; remove it so that
      // different copy (from) operations will not use the same cached object
      resetCachedObject(context, session, cacheName);   
      
      if (ex == null) {  
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
          return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"), rb.getString("COPY_THRESHOLDS_FROM_PROMPT_MSG"));
      }
      else { 
        // An error occurred in the server - show an error message
        messageBoxHeader = rb.getString("COPY_THRESHOLDS_ERR_MSG");
      }     
      
      String updateFailedMsg = ""; 
      if (ex instanceof SQLException)
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
      }
      else
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }
      
      if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
      return forwardToPage(pageInfo, "false", messageBoxHeader, updateFailedMsg);

    } // end else (copy from)
    
  }
  
  // The cancel button has been pushed and the copy should be canceled. 
  // Go back to the regular edit metric threshold page and clean up the 
  // page cache for copy thresholds.
  public static EventResult cancelCopyThresholds(BajaContext context, Page page, PageEvent event)
  {
    Page newPage = page;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String copyMode = page.getProperty("copyMode"); 

    // For any other copy mode the current page is reloaded.
    if (copyMode.equals("copyTo")) { // Cancel from copy to page
        newPage = new Page("monitoring/manageMetrics");
    }
    else if (copyMode.equals("copyFrom")) // Cancel from copy from page
        newPage = new Page("monitoring/editMetricThresholds");
    
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);  
    
      // Remove the cached target thresholds list
    String cacheName = getEditThresholdsObjArrayCacheName(page);
    resetCachedObject(context, cacheName);  
    
    // Remove the cached list of target thresholds for current target - for copy thresholds to
    cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
    resetCachedObject(context, cacheName);  

    // Now that the cache is empty, call doLoad for the new page
    return doLoad(context, newPage, event);
  }  
  
  public static EventResult getMetricDiffCounts(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): IN");

    HttpServletRequest request = context.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Page newPage = null;

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");  
    String copyMode = page.getProperty("copyMode");
    
    String updateFailedMsg = "";
    // If we are doing Copy To
    if (copyMode.equals("copyTo")) {
      // Determine whether or not any target were selected for copying
      String tableLengthString = event.getParameter("selectedTargetsTable:length");
      // A non-blank table length parameter is taken to mean at least one target was selected.
      if (tableLengthString != null && tableLengthString.trim().length() > 0) {
        HashMap pageProperties = new HashMap(3);
        pageProperties.put("target", targetName);
        pageProperties.put("type", targetType);
        pageProperties.put("copyMode", copyMode);

        HashMap queryParameters = new HashMap(1);
        queryParameters.put("event", "doLoad");
        String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
        String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
        HttpSession session = request.getSession();
        // The event is kept in the session because the redirect starts a new request, and request
        // attributes would not reach the diff counts page.
        session.setAttribute("MetricDiffsPageEvent", event);
        newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);
        
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
        return new UIEventResult(newPage);
      }
      else {
        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET");
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", updateFailedMsg); 
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
        
        return doLoad(context, newPage, event);
      }

    }
    // If we are doing Copy From
    else if (copyMode.equals("copyFrom")) {
      String selectCopyOption = "";
      String copyRadioButton = event.getParameter("copyRadioButton");
      // A missing radio value counts as "0", the common-only option; any value other than "0"
      // selects copy all.
      if (copyRadioButton == null) copyRadioButton = "0";
      if (copyRadioButton.equals("0")) {
        selectCopyOption = "copyCommon";
      }
      else selectCopyOption = "copyAll";
      String selectedTargetName = event.getParameter("selectedTargetName");
      if (selectedTargetName != null && selectedTargetName.trim().length() > 0) {
        int result = 0;
        result = isValidTarget(selectedTargetName, targetType, context); 
        // The result codes are 0 for a valid target, 1 for insufficient privileges, 2 for a target
        // that does not exist and 3 for a query error; any other code leaves the message empty.
        if (result == 0) { // valid target

           HashMap pageProperties = new HashMap(3);
           pageProperties.put("target", targetName);
           pageProperties.put("type", targetType);
           pageProperties.put("copyMode", copyMode);

           HashMap queryParameters = new HashMap(2);
           queryParameters.put("event", "doLoad");
           // The chosen option travels as a query parameter because copyAllOrCommonOnly reads
           // selectCopyOption from the request.
           queryParameters.put("selectCopyOption", selectCopyOption);
           String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
           String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
           HttpSession session = request.getSession();
           session.setAttribute("MetricDiffsPageEvent", event);
           newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);
           if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
 
           return new UIEventResult(newPage);
         
        }
        else {
          // target selection was invalid; remember the selected target and display an error message
          String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
          // The invalid target is kept under "selectedTarget", the same key copyAllOrCommonOnly
          // reads, so the page can redisplay the choice.
          HashMap copyThresholdsCacheData = (HashMap) getCachedObject(context, copyThresholdsCacheName);
          if (copyThresholdsCacheData == null)
            copyThresholdsCacheData = new HashMap();
          copyThresholdsCacheData.put("selectedTarget", selectedTargetName);
          setCachedObject(context, copyThresholdsCacheName, copyThresholdsCacheData, Long.MAX_VALUE);

          newPage = new Page("monitoring/copyMetricThresholds");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("copyMode", copyMode);
          newPage.setProperty("selectCopyOption", selectCopyOption);
          
          switch (result) {
            case 1 : {
              updateFailedMsg = MessageFormat.format(rb.getString("TARGET_INSUFFICIENT_PRIVILEGES"), 
                                                     selectedTargetName);
              break;
            }
            case 2 : {
              updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG");
              break;
            }
            case 3 : {
              updateFailedMsg = rb.getString("ERR_EXECUTING_QUERY");
              break;
            }
            default: {
              if (m_log.isDebugEnabled()) {
                m_log.debug("Invalid result code");
              } 
            }
          } // end switch(result)
          request.setAttribute("updateSucceeded", "false");
          request.setAttribute("updateFailedMessage", updateFailedMsg);
          request.setAttribute("selectCopyOption", selectCopyOption);

          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
 
          return doLoad(context, newPage, event);
        
        } // end else (target validation error)   
      } // end if selectedTargetName != null
      else {
        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        newPage.setProperty("selectCopyOption", selectCopyOption);
        updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_ONE_TARGET");
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", updateFailedMsg);
        
        // Remove the cached result of selected copied from target thresholds
        String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
        // Clears any target remembered by an earlier invalid selection so it is not reused.
        resetCachedObject(context, cacheName);
        if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");
        return doLoad(context, newPage, event);
      }

    } // end else (copy from)
    else return null;
  
  }
}
