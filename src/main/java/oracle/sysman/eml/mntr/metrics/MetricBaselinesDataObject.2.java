package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;

public class MetricBaselinesDataObject extends java.lang.Object implements  Constants
  {
  
  static Class class$oracle$sysman$resources$MntrResourceBundle;
  static Class class$oracle$sysman$resources$CommonResourceBundle;
    
  /**
   * Called when the OK button is clicked on the edit baseline or create baseline page.
   * This method will validate the input form data. Then check whether a baseline name
   * exists for create baseline, and in edit baseline mode, update the baseline.
   */
  public static EventResult saveBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): IN");
    EventResult result = null;
  
    HttpServletRequest request = context.getServletRequest();
    // The bundle class is looked up once through class$ and kept in the static field, so later
    // calls reuse it.
    ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);  
  
  
    Page newPage = page;
      
    String baselineName="";
    String baselineDate="";
    String baselineHourValue="";
    String baselineHourAmPm="0";
    String baselineHour="";
    String baselineOrigDate="";
    String baselineWarnPct="";
    String baselineCritPct="";
       
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");
  
    m_log.debug("mode: " + mode);
  
    // Create and edit are told apart only by this property, so an empty mode cannot be handled and
    // is rejected outright.
    if (mode == null || mode.trim().length()==0 )
    {
      throw new RuntimeException("mode is empty for edit baseline page");
    }     
    else
    {
      baselineName = event.getParameter("baselineName");
      baselineDate = event.getParameter("baselineDate");
      baselineHourValue = event.getParameter("hourTypeChoice");
      baselineHourAmPm = event.getParameter("hourRadioButton");
      baselineOrigDate =  event.getParameter("baselineOrigDate");
      baselineWarnPct =  event.getParameter("baselineWarnPct");
      baselineCritPct =  event.getParameter("baselineCritPct");
        
      // Only in create mode is a missing name turned into "". In edit mode baselineName may stay
      // null and is written back to the page as is.
      if (mode.equals("create") && baselineName == null)
        baselineName = "";
  
      // Missing fields become "" so the trim, length and setProperty calls below cannot hit null.
      // The AM/PM value is not defaulted and goes to getBaselineHour exactly as submitted.
      if (baselineDate == null)
        baselineDate = "";
  
      if (baselineHourValue == null)
        baselineHourValue = "";
      else 
        baselineHourValue=baselineHourValue.trim();
  
      if (baselineOrigDate == null)
        baselineOrigDate = "";
        
      if (baselineWarnPct== null)
        baselineWarnPct= "";
      else
        baselineWarnPct = baselineWarnPct.trim();
  
      if (baselineCritPct== null)
        baselineCritPct= "";
      else
        baselineCritPct = baselineCritPct.trim();
  
  
      // Built from the trimmed hour and the AM/PM choice. On an input error it is this combined
      // value that goes back to the page, not the two raw fields.
      baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);
        
      m_log.debug("baselineName: " + baselineName);
      m_log.debug("baselineDate: " + baselineDate);
      m_log.debug("baselineHourValue: " + baselineHourValue);
      m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
      m_log.debug("baselineHour: " + baselineHour);
      m_log.debug("baselineOrigDate: " + baselineOrigDate);
      m_log.debug("baselineWarnPct: " + baselineWarnPct);
      m_log.debug("baselineCritPct: " + baselineCritPct);
        
        
      HttpServletRequest req = context.getServletRequest();
      boolean errorOccurred = false;
      m_log.debug("Setting the baseline error properties to http servlet request ...");
  
      // The checks below do not stop at the first failure, so every error flag for the form is set
      // on the same request.
      if (mode.equals("create"))
      {
        if (baselineName.trim().length() == 0)
        {
          m_log.debug("Setting the empty baseline name error property to http servlet request ...");
          baselineName = "";
          req.setAttribute("showEmptyBaselineNameError", Boolean.TRUE);
          errorOccurred = true;
        }
      }
  
  
      if (hasBaselineDateErrorOccurred( baselineDate, req))
      {
        m_log.debug("Setting the empty baseline date error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineDateError", Boolean.TRUE);
        errorOccurred = true;
      }
       
        
      if (hasBaselineWarnPctErrorOccurred (baselineWarnPct))
      {
        m_log.debug("Setting the empty baseline warning percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineWarnPctError", Boolean.TRUE);
        errorOccurred = true;
      }
  
  
      if (hasBaselineCritPctErrorOccurred (baselineCritPct))
      {
        m_log.debug("Setting the empty baseline critical percentage error property to http servlet request ...");
        req.setAttribute("showEmptyBaselineCritPctError", Boolean.TRUE);
        errorOccurred = true;
      }
  
  
      if (!errorOccurred)
      {
        // The table rows are checked only once the header fields are valid, so the empty-data
        // error never appears next to a field error.
        PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");
        if (dataSet  == null  || dataSet.getLength()==0 || noMetricsSelected(event))
        {
          m_log.debug("no data to update or no metrics selected ...");
          m_log.debug("Setting the empty baseline data to http servlet request ...");
          req.setAttribute("showEmptyBaselineDataError", Boolean.TRUE);
          errorOccurred = true;
        }      
      }
        
        
      // error(s) found in input, reload the page properties
      if (errorOccurred)
      {
        // The submitted values go back on the same page, and "revisit" marks the reload, so the
        // form shows what the user typed next to the error flags.
        newPage.setProperty("baselineName", baselineName);      
        newPage.setProperty("baselineDate", baselineDate);
        newPage.setProperty("baselineHour", baselineHour);
        // The original date is kept only in edit mode, where it still names the stored baseline.
        if (mode.equals("edit"))
        {
          m_log.debug("Setting baselineOrigDate to: " + baselineOrigDate);
          newPage.setProperty("baselineOrigDate", baselineOrigDate);
        }
  
        newPage.setProperty("baselineWarnPct", baselineWarnPct);      
        newPage.setProperty("baselineCritPct", baselineCritPct);      
        newPage.setProperty("revisit", "true");
        m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
        return doLoad(context, newPage, event);
      }
  
      // when code reaches here, it means there is no error in input
      m_log.debug("Saving the baseline data ...");
  
      String eventName = event.getName();
      m_log.debug("event name: " + eventName);
  
      // Errors are returned rather than thrown; a null result means the save succeeded.
      Exception ex = saveBaselineData(context, page, event);
      String cacheName = getSelectBaselineMetricsCacheName(page);
      m_log.debug("cacheName: " + cacheName);
      // The selected-metrics cache is cleared whatever the outcome. The target baselines cache
      // below is cleared only after a successful save.
      MetricThresholdsDataObject.resetCachedObject(context, cacheName); 
        
      if (ex == null)
      {
        m_log.debug("no exception occurred in save baseline data ...");
        cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: " + cacheName);
        MetricThresholdsDataObject.resetCachedObject(context, cacheName);   
        // Only the "Save" event leaves this branch early. Any other event name falls through to
        // the final doLoad on the current page.
        if (eventName.equals("Save"))
        {
          newPage = new Page("monitoring/targetBaselines");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
  
          m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
          return doLoad(context, newPage, event);
        }
        else if (eventName.equals("Save"))
        {
          newPage = new Page("monitoring/editMetricThresholds");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("baselineName", baselineName);
  
          request.setAttribute("updateSucceeded", "true");
          request.setAttribute("updateMessage", rb.getString("USE_BASELINE"));
          request.setAttribute("updateSucceededMessage", rb.getString("USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG"));
          m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
          return doLoad(context, newPage, event);
  
        }
      }
      else
      {
        m_log.debug("an exception occurred in save baseline data ...");
        // The generic create or edit failure heading. The detail line below depends on the error.
        String updateMsgValue = rb.getString("BASELINE_CREATE_ERR_MSG");
        if (mode.equals("edit"))
          updateMsgValue = rb.getString("BASELINE_EDIT_ERR_MSG");
  
  
        String updateFailedMsg = "";
        // This stays 0 for anything that is not a SQLException, so the duplicate-name branch below
        // is reached only from the database code.
        int sqlCode = 0;
        if (ex instanceof SQLException) 
        {
          sqlCode = ((SQLException)ex).getErrorCode();
          m_log.debug("sqlCode: " +  sqlCode);
          // Each database code maps to its own message. A code with no match gets the internal
          // error text plus the driver message.
          if (sqlCode == 20206 /*Pl/Sql contraints code, target does not exist*/)
            updateFailedMsg= rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
          else if (sqlCode == 20303 /* pl/sql constraint code for no privilege */)
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          // database unique constraint violation, duplicate baseline name
          else if (sqlCode == 20234 )
          { // in create, duplicate baseline name
            // In edit mode a duplicate code leaves updateFailedMsg empty.
            if (mode.equals("create"))
              updateFailedMsg = rb.getString("DUPLICATE_BASELINE_NAME_ERROR_MSG");
          }
          // database constraint violation, baseline does not exist in edit mode
          else if (sqlCode == 20235 )
          {
            // In create mode this code leaves updateFailedMsg empty.
            if (mode.equals("edit"))
              updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG") + ": " + baselineName;
          }
          else
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
        }
        else
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
  
        // A duplicate name in create mode does not go to the baselines list. The user goes back to
        // the form to choose another name.
        if (sqlCode == 20234)
        {
          if (mode.equals("create"))
          {/* duplicate baseline name error, back to edit baseline page to let user correct this error.*/
            newPage = new Page("monitoring/editBaseline");
  
            // Every current page property is copied, so the form reopens with the same target,
            // type and mode. Each value is cast to String, so a property of another type would
            // throw here.
            Dictionary props = page.getProperties();
            Enumeration keys = props.keys();
            while (keys!=null && keys.hasMoreElements())
            {
              String pagePropKey = (String) keys.nextElement();
              String pagePropValue = (String) props.get(pagePropKey);
              newPage.setProperty(pagePropKey, pagePropValue);
            }
  
            newPage.setProperty("SHOW_DUP_BASELINE_ERROR", "true");
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
        }
        else
        {
          // Every other failure, including a duplicate code in edit mode, reaches this branch.
          // Only "Save" reports the failure on the target baselines page.
          if (eventName.equals("Save"))
          {
            newPage = new Page("monitoring/targetBaselines");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
  
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
          else if (eventName.equals("Save"))
          {
            newPage = new Page("monitoring/editMetricThresholds");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            newPage.setProperty("baselineName", baselineName);
  
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgValue);
            request.setAttribute("updateFailedMessage", updateFailedMsg);
  
            m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
            return doLoad(context, newPage, event);
          }
        }
      }
    }
  
    // Reached when the event is not "Save", or on a duplicate code in edit mode. The current page
    // object is reloaded.
    m_log.debug("MetricBaselinesDataObject.saveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
  

  /**
   * Cancels saving a baseline and goes back to the target baselines page.
   */
  public static EventResult cancelSaveBaseline(BajaContext context, Page page, PageEvent event) {
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): IN");
  
    Page newPage = page;
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
  
    // The metric selection cached for the baseline form is dropped, so a later create or edit does
    // not start from this abandoned selection.
    String cacheName = getSelectBaselineMetricsCacheName(page);
    m_log.debug("cacheName: " + cacheName);
    MetricThresholdsDataObject.resetCachedObject(context, cacheName); 
    
    
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // go back to target baselines page
    newPage = new Page("monitoring/targetBaselines");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
  
    m_log.debug("MetricBaselinesDataObject.cancelSaveBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * cancel the copy thresholds from baseline
   */
  public static EventResult cancelCopyThresholdsFromBaseline(BajaContext context, Page page, PageEvent event) {
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): IN");
    Page newPage = page;
    EventResult result = null;
    context.getServletRequest();
    
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // go back to edit metric thresholds page
    newPage = new Page("monitoring/editMetricThresholds");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
  
    m_log.debug("MetricBaselinesDataObject.cancelCopyThresholdsFromBaseline(): OUT");
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * Called when a baseline is chosen for viewing on the target baselines page.
   * This initiates viewing of the selected baseline.
   */
  public static EventResult viewBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): IN");
  
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
    Page newPage = page;
      
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // The selected row index becomes part of the parameter name. For example, index "2" reads
    // "tgtBaselineTable:baselineName:2".
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);
    String pageName = event.getParameter("pageName");
    System.out.println("in view baseline event, pageName = " + pageName);
  
  
    // A missing name for the selected row ends the request with an exception, not a page message.
    if (baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }
  
    m_log.debug("baselineName: " + baselineName);
  
    newPage = new Page("monitoring/baselineDefView");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    // "view" mode is what the definition page uses to show the baseline for display.
    newPage.setProperty("mode", "view");
    m_log.debug("MetricBaselinesDataObject.viewBaseline(): OUT");
  
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * Called when the create baseline button is clicked on the target baselines page.
   * This initiates creating of a new empty baseline.
   */
  public static EventResult createBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.createBaseline(): IN");
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
    ResourceBundle cb = NLSUtil.getBundle((class$oracle$sysman$resources$CommonResourceBundle != null) ? class$oracle$sysman$resources$CommonResourceBundle.getName()
                                    : (class$oracle$sysman$resources$CommonResourceBundle =
                                       class$("oracle.sysman.resources.CommonResourceBundle")).getName(), request);
    Page newPage = page;
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // check if the target has specific metric thresholds privileges for the target,
    // redirect to target baseline page if no privileges
    int  hasPrivileges=-1;
    // A return of 1 sends the user back to the list with an insufficient-privilege message, before
    // the form is opened.
    hasPrivileges=MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);
    if (hasPrivileges == 1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);   
  
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage",rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      // This return is the only exit that skips the OUT debug log.
      return doLoad(context, newPage, event);
    }
  
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    // "create" is what saveBaseline later uses to require a name and to treat the duplicate-name
    // code as a user error.
    newPage.setProperty("mode", "create");
    m_log.debug("MetricBaselinesDataObject.createBaseline(): OUT");
  
    return doLoad(context, newPage, event);
  }
  
  
  /**
   * Called when an edit icon is clicked on a particular row in the target baselines page.
   * This initiates editing of the selected baseline.
   */
  public static EventResult editBaseline(BajaContext context, Page page, PageEvent event) 
  {
    m_log.debug("MetricBaselinesDataObject.editBaseline(): IN");
  
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle != null) ? class$oracle$sysman$resources$MntrResourceBundle.getName()
                                          : (class$oracle$sysman$resources$MntrResourceBundle= class$("oracle.sysman.resources.MntrResourceBundle")).getName(),
                                          request);
  
    ResourceBundle cb = NLSUtil.getBundle((class$oracle$sysman$resources$CommonResourceBundle != null) ? class$oracle$sysman$resources$CommonResourceBundle.getName()
                                    : (class$oracle$sysman$resources$CommonResourceBundle =
                                       class$("oracle.sysman.resources.CommonResourceBundle")).getName(), request);
  
  
    Page newPage = page;
      
    String baselineName = "";
    String selectedIndex = "";
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
  
    // check the privileges on the target before editing,
    // redirect to target baselines page if no privileges
    int  hasPrivileges=-1;
    // The privilege check runs before the selected row is read. A user without rights is
    // redirected even when no row is selected.
    hasPrivileges= MetricThresholdsDataObject.isValidTarget(targetName, targetType,context);
    if (hasPrivileges ==1)
    {
      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
  
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage",rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));
      return doLoad(context, newPage, event);
    }
  
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: " + selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);
  
  
    // A missing name for the selected row ends the request with an exception, not a page message.
    if (baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }
  
    m_log.debug("baselineName: " + baselineName);
  
    newPage = new Page("monitoring/editBaseline");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName", baselineName);
    // "edit" makes saveBaseline keep the original date on reload and report a missing baseline by
    // name.
    newPage.setProperty("mode", "edit");
    m_log.debug("MetricBaselinesDataObject.editBaseline(): OUT");
  
    return doLoad(context, newPage, event);
  }
  
}
