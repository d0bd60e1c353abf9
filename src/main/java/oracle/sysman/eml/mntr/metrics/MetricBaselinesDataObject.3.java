package oracle.sysman.eml.mntr.metrics;

import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Static event handlers and a data provider for the metric baseline pages. Every handler ends in
 * doLoad on a new page and copies the "target" and "type" properties onto it, so the next page
 * keeps the same target.
 */
public class MetricBaselinesDataObject implements Constants
{
  /**
   * Cached Class objects for the two resource bundles. They are filled on first use by the lookups
   * below and reused after that; only the class name is passed to NLSUtil.
   */
  static Class class$oracle$sysman$resources$MntrResourceBundle;
  static Class class$oracle$sysman$resources$CommonResourceBundle;

  /**
   * Method to handle the event when user clicks on 'Use Baseline To Edit Thresholds' button.
   * It will initialize all the data which is required for editing
   * metric thresholds to those of a baseline
   *
   * @param context       BAJA context.
   * @param page          Current page.
   * @param event         PageEvent
   *
   * @return EventResult
   */

  public static EventResult useBaseline(BajaContext context, 
                                        Page page,
                                        PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.useBaseline(): IN");

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // Bundles are looked up per request, so messages are resolved against the current request.
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);
    ResourceBundle cb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle :
                                                                                                          (MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.CommonResourceBundle"))).getName(), request);
    Page newPage = new Page("monitoring/editMetricThresholds");
    String baselineName="";
    String selectedIndex="";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    // The selected row index becomes part of the parameter name holding that row's baseline name.
    // For example, index "2" reads "tgtBaselineTable:baselineName:2".
    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: "+selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"+selectedIndex);

    m_log.debug("baselineName: "+baselineName);

    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    // A missing or whitespace-only name skips the privilege check and opens the edit thresholds
    // page with no baseline.
    if((baselineName != null) && (baselineName.trim().length() != 0))
    {
      int hasPrivileges = -1;
      hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);

      // A value of 1 from isValidTarget is treated as insufficient privileges. The user goes back
      // to the baselines list instead of the thresholds page.
      if(hasPrivileges == 1)
      {    
        // Insufficient privileges: go back to the 'View Baselines' page
        // and show the error message

        newPage = new Page("monitoring/targetBaselines");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        
        request.setAttribute("updateFailed", "true");
        request.setAttribute("updateMessage", cb.getString("INFORMATION"));
        request.setAttribute("updateFailedMessage", 
                             rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));      
        
        return doLoad(context, newPage, event);
        
      }            

      // The baseline name goes on the new page only after the privilege check passes. It stays
      // there on both the success and the failure path.
      newPage.setProperty("baselineName",baselineName);
      m_log.debug("Getting the data for use for thresholds for baseline: "+baselineName);
      // Get the baseline Data
      Exception ex = getUseBaselineData(context, page, event);
      if(ex == null)
      {
        m_log.debug("no exception occurred in getting data for use baseline ...");
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateMessage", cb.getString("INFORMATION"));
        request.setAttribute("updateSucceededMessage", 
                             rb.getString("USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG"));      
        m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
        return doLoad(context, newPage, event);
      }
      else // some exception occured in getting Baseline data
      {
        // The use operation has failed
        m_log.debug("an exception occurred in getting data for use baseline ...");
        String updateMsgValue = rb.getString("EDIT_BASELINES_DB_ERR");
        String updateFailedMsg = ""; // this will be the detailed error message
        int sqlCode = 0;
        // Three known SQL error codes get specific messages: 20206 (target missing, with the
        // target name), 20303 (insufficient privileges) and 20235 (baseline missing, with the
        // baseline name). Any other code, or a non-SQL exception, shows the internal-error text
        // followed by the exception message on a new line.
        if (ex instanceof SQLException)
        {
          sqlCode = ((SQLException)ex).getErrorCode();
          m_log.debug("sqlCode: "+sqlCode);
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
                              +": "+targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else if (sqlCode == 20235)
          {
            updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
                              +": "+baselineName;
          }
          else
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                              +"\n"+((SQLException)ex).getMessage();
          }
        }
        else // some other sort of error
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                            +"\n"+ex.getMessage();
        }

        // Failure is flagged with updateSucceeded "false" here, while the privilege branch sets
        // updateFailed "true". The two paths use different attribute keys.
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsgValue);
        request.setAttribute("updateFailedMessage", updateFailedMsg);      
        m_log.debug("MetricBaselinesDataObject.useBaseline(): OUT");
        return doLoad(context, newPage, event);
      }

    } 
    else // baseline name is not valid
    {
      // nothing selected: load the edit thresholds page as it is
      return doLoad(context, newPage, event);
    }

  }

  /**
   * Method to return the confirm page for deletion of baseline selected
   *
   * @param context       BAJA context.
   * @param page          Current page.
   * @param event         PageEvent
   *
   * @return EventResult
   */

  public static EventResult confirmDelete(BajaContext context, 
                                          Page page,
                                          PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.confirmDelete(): IN");

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);
    ResourceBundle cb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle :
                                                                                                          (MetricBaselinesDataObject.class$oracle$sysman$resources$CommonResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.CommonResourceBundle"))).getName(), request);

    // Starts as the current page but is always replaced before any return.
    Page newPage = page; 
    String baselineName="";
    String selectedIndex="";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    int hasPrivileges = -1;
    // Here privileges are checked before the selection is read, and regardless of whether a row is
    // selected.
    hasPrivileges = MetricThresholdsDataObject.isValidTarget(targetName, targetType, context);

    if(hasPrivileges == 1)
    {    
      // Insufficient privileges: go back to the 'View Baselines' page
      // and show the error message

      newPage = new Page("monitoring/targetBaselines");
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
      
      request.setAttribute("updateFailed", "true");
      request.setAttribute("updateMessage", cb.getString("INFORMATION"));
      request.setAttribute("updateFailedMessage", 
                           rb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"));      
      
      return doLoad(context, newPage, event);
      
    }            

    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: "+selectedIndex);
    baselineName = event.getParameter("tgtBaselineTable:baselineName:"+selectedIndex);

      // Check if the baseline name is null which we dont expect
    if(baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }
    m_log.debug("baselineName: "+baselineName);

    // The confirmation page carries baselineName as a page property. deleteBaseline reads the name
    // from there rather than from the table selection.
    newPage = new Page("monitoring/baselineDelConfirm");
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("baselineName",baselineName);

    m_log.debug("MetricBaselinesDataObject.confirmDelete(): OUT");
    return doLoad(context, newPage, event);
  }


  /**
   * Method to delete the baseline when the deletion was confirmed,
   * and to return to the target baselines page
   *
   * @param context       BAJA context.
   * @param page          Current page.
   * @param event         PageEvent
   *
   * @return EventResult
   */

  public static EventResult deleteBaseline(BajaContext context, 
                                           Page page,
                                           PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): IN");

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);
    String baselineName="";
    String selectedIndex="";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");


    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    m_log.debug("selectedIndex: "+selectedIndex);    

    // The name comes from the property set in confirmDelete. The selected index above is only
    // logged.
    baselineName = page.getProperty("baselineName");
    m_log.debug("baselineName: "+baselineName);    

    //Check if the baseline name is null which we dont expect 
    if(baselineName == null)
    {
      throw new RuntimeException("baseline name is empty for editing a baseline");
    }

    Page newPage = new Page("monitoring/targetBaselines"); 
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType); 


    // The event name is compared with the localized YES_BUTTON text from the same bundle. Any
    // other event returns to the baselines list without deleting anything.
    if(event.getName().equals(rb.getString("YES_BUTTON")))
    {
      //Delete the Baseline data and reset the cache for Target Baselines
      Exception ex = deleteBaselineData(context, page, event);

      if (ex != null)
      {
        // On failure the cache is left untouched and the list page shows the mapped error.
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", rb.getString("DELETE_BASELINES_DB_ERR"));

         String updateFailedMsg = "";

        if (ex instanceof SQLException)
        {
          int sqlCode = ((SQLException)ex).getErrorCode();

          m_log.debug("sqlCode: "+sqlCode);
          if (sqlCode == 20206)
          {
            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG")
                              +": "+targetName;
          }
          else if (sqlCode == 20303)
          {
            updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
          }
          else if (sqlCode == 20235)
          {
            updateFailedMsg = rb.getString("BASELINE_DOES_NOT_EXIST_ERR_MSG")
                              +": "+baselineName;
          }
          else 
          {
            updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                              +"\n"+((SQLException)ex).getMessage();
          }
        } 
        else 
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG")
                            +"\n"+ex.getMessage();
        }

        request.setAttribute("updateFailedMessage", updateFailedMsg);      
      } 
      else 
      {
        // The cache is reset only after a successful delete, so the baselines list reloads without
        // the removed entry.
        String cacheName = getTargetBaselinesCacheName(page);
        m_log.debug("cacheName: "+cacheName);

        MetricThresholdsDataObject.resetCachedObject(context,cacheName);
      }
    }

    m_log.debug("MetricBaselinesDataObject.deleteBaseline(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Method to return the data object containing the header data
   * for a baseline page.
   *
   * @param renderingContext   Rendering context.
   * @param namespaceURI       String representing name space
   * @param name               String representing the name of Dictionary
   *
   * @return DataObject
   */
  public static DataObject getBaselineHeaderData(RenderingContext renderingContext,
                                                 String namespaceURI, String name)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(renderingContext);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(renderingContext);
    DictionaryData data = new DictionaryData();
    
    ResourceBundle rb = NLSUtil.getBundle((MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle != null ? MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle :
                                                                                                     (MetricBaselinesDataObject.class$oracle$sysman$resources$MntrResourceBundle = MetricBaselinesDataObject.class$("oracle.sysman.resources.MntrResourceBundle"))).getName(), request);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    m_log.debug("targetName: "+targetName);
    m_log.debug("targetType: "+targetType);
    m_log.debug("mode: "+mode);
    // Mode is required. A null mode aborts rendering with a RuntimeException.
    if (mode == null)
    {
            throw new RuntimeException("mode property for edit baseline page is null");
    }

    // _outerMap is for making the event type as 'doLoad'
    ArrayMap _outerMap = new ArrayMap(1);
    _outerMap.put("event", "doLoad");

    // _innerMap is for making the query-string properties 'type' and 'target'
    ArrayMap _innerMap = new ArrayMap(2);
    _innerMap.put("type", targetType);
    _innerMap.put("target", targetName);

    // Add the above properties for Thresholds Sub Tab data
    data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));

    String manageMetricsPageName = BajaUtil.getServletContextPath(
      bajaContext, "monitoring/manageMetrics");
    // The Thresholds subtab links to manageMetrics with event=doLoad and the current target and
    // type.
    String thresholdsSubtabDest = PageUtil.getDestination(manageMetricsPageName, _innerMap, _outerMap);
    data.put("thresholdsSubtabDest", thresholdsSubtabDest);

    // put the baseline subtab data
    data.put("baselinesSubtab", rb.getString("BASELINES"));

    String pageName = page.getProperty("pageName");

    String baselinesPageName = null;

    // A missing pageName is treated the same as "targetBaselines".
    if ( (pageName == null) || (pageName.equals("targetBaselines")) )
    {
      baselinesPageName = BajaUtil.getServletContextPath( 
        bajaContext, "monitoring/targetBaselines");
    }
    else if(pageName.equals("copyMetricThresholdsFromBaseline"))
    {
      baselinesPageName = BajaUtil.getServletContextPath(
        bajaContext, "monitoring/copyMetricThresholdsFromBaseline");   
    }

    // put the ok button destination
    String okButtonDest = PageUtil.getDestination(baselinesPageName, _innerMap, _outerMap);
    data.put("okButtonDestination", okButtonDest);

    // header and header text depend on the mode of the page
    String msg1="";
    String msg2="";

    // "edit" and "view" get their own headers. Any other mode value gets the create header and
    // never shows a baseline name.
    if (mode.equals("edit"))
    {
      msg1 = rb.getString("EDIT_BASELINE_HEADER");
      // If the 'baselineName' Property is present in the page, display
      // should look as 'Edit Baseline : <baseline name>'
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: "+baselineName);
      // The name is appended only when it is non-blank, giving "<header>: nightly" for a baseline
      // named "nightly".
      if( (baselineName != null) && (baselineName.trim().length()!=0 ) )
      {
        msg1 = msg1+": "+baselineName;
      }      
      msg2 = rb.getString("EDIT_BASELINE_HEADER_TEXT");
    }
    else if(mode.equals("view"))
    {
      msg1 = rb.getString("VIEW_BASELINE_HEADER");
      // If the 'baselineName' Property is present in the page, display
      // should look as 'View Baseline : <baseline name>'
      String baselineName = page.getProperty("baselineName");
      m_log.debug("baselineName: "+baselineName);
      if( (baselineName != null) && (baselineName.trim().length()!=0 ) )
      {
        msg1 = msg1+": "+baselineName;
      }
      msg2 = rb.getString("VIEW_BASELINE_HEADER_TEXT");
    }
    else
    {
      msg1 = rb.getString("CREATE_BASELINE_HEADER");
      msg2 = rb.getString("CREATE_BASELINE_HEADER_TEXT");
    }

    data.put("header", msg1);
    // The page title is built from the same header text, including any appended baseline name.
    data.put("title", MntrUtil.getFormattedPageTitle(request, msg1));
    data.put("baselineHeader", msg2);

    m_log.debug("MetricBaselinesDataObject.getBaselineHeaderData(): OUT");
    return data;


  }




} // end class MetricBaselinesDataObject
