package oracle.sysman.emSDK.eml.util.iAS;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * <p>Class to provide API for ProcessingPage to get things based on a ProcessingBean
 * subclass.  It relies on the ProcessingBean being cached in the Local Cache service
 * with its key being set as the "procBean" property of the Page.  
 */

public class ProcessingData
{
  // for log messages
  private static final Category s_log = Category.getInstance(ProcessingData.class);

  // name of the page property containing the key to the cached ProcessingBean
  private static final String PROC_BEAN_PAGE_PROPERTY = "procBean";

  /**
   * Gets a ProcessingBean from the Local Cache service.
   * @param baja The Cabo BajaContext to use.
   * @param pageObj The Page object.
   * @return the ProcessingBean from the cache, null if none found
   */
  private static ProcessingBean getProcessingBean(BajaContext baja, Page pageObj)
  {
    // -- get the servlet request from the baja context
    HttpServletRequest request = baja.getServletRequest();
    // getSession() creates a session if none exists, so the cache lookup always has a session key.
    HttpSession session = request.getSession();
    // -- get the local cache service from the baja context
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(baja, CacheManager.class.getName());
    // get the procBean key
    String procBeanKey = pageObj.getProperty (PROC_BEAN_PAGE_PROPERTY);
    // Returns null when the key has expired or was already removed. Callers then throw
    // NullPointerException, and their catch blocks treat that as an already-completed process.
    return (ProcessingBean) cacheMgr.getCachedObject (session, procBeanKey);
  }

  /**
   * Remove a ProcessingBean in the Local Cache service keyed by ProcBeanKey.
   * @param baja The Cabo BajaContext to use.
   * @param pageObj The Page object.
   */
  private static void removeProcessingBean(BajaContext baja, Page pageObj)
  {
    // -- get the servlet request from the baja context
    HttpServletRequest request = baja.getServletRequest();
    HttpSession session = request.getSession();
    // -- get the local cache service from the baja context
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(baja, CacheManager.class.getName());
    // get the procBean key
    String procBeanKey = pageObj.getProperty (PROC_BEAN_PAGE_PROPERTY);
    cacheMgr.removeCachedObject (session, procBeanKey);
  }

  /**
   * Initial loading of the processing page - we start processing in a background
   * thread when this is called.  It doesn't matter if we try to do this
   * multiple times because the ProcessingBean only starts its thread once.
   * @param baja The Cabo BajaContext to use.
   * @param pageObj The current Page object.
   * @param pge The Cabo PageEvent being handled.
   * @return EventResult to display
   */
  public static EventResult doLoad(BajaContext baja, Page pageObj, PageEvent pge)
  {
    String retURL = "";
    ProcessingBean procBean = null;
    
    try
    {
      // A missing bean leaves procBean null, so the catch block reports the process as already
      // completed instead of as a load error.
      procBean = getProcessingBean (baja, pageObj);

      // set the help topic
      String topic = procBean.getHelpTopic();
      if (topic != null)
      {
        oracle.sysman.emSDK.util.help.Help.setHelpTopic (baja, topic);
      }

      // retURL is captured before startProcessing so that an error during startup can still send
      // the user back.
      retURL = procBean.getReturnURL();
      // start the processing
      procBean.startProcessing();

      // get current state out
      return getProcessState(baja , pageObj, pge);
    }
    catch (Throwable t)
    {
      // catch all exceptions/errors here and translate to something we can 
      // display back in the user interface
      s_log.error ("Error in ProcessingData.doLoad", t);
      HttpServletRequest request = baja.getServletRequest();

      String msg;
      if (null == procBean)
      {
        msg = IASSDKStr.getMessage(
                 "ERROR_PROCESSING_ALREADY_COMPLETED", 
                 request);
        return (IASUtil.displayError(retURL, msg));
      }
      else
      {
        msg = IASSDKStr.getMessage (
            "ERROR_LOAD", 
            request);

        Locale locale = NLSUtil.getClientLocale(request);

        return (IASUtil.displayError (retURL, msg, t, locale));
      }      
    }
  }
     

  /**
   * Get the title of the page.
   * @param dataContext The RenderingContext for this page.
   * @param namespace The namespace we are requesting.
   * @param name The specific value we are requesting.
   * @returns A DataObject with the value we requested.
   */
  public static DataObject getPageTitle(
          RenderingContext dataContext,
          String namespace,
          String name)
  {
    DictionaryData data = new DictionaryData();

    try
    {
      // -- get the page object
      Page pageObj = BajaRenderingContext.getPage(dataContext);

      // -- get the baja context
      BajaContext baja = BajaRenderingContext.getBajaContext(dataContext);
    
      // -- get processing bean object
      ProcessingBean procBean = getProcessingBean(baja, pageObj);

      // -- add local argument:  title of the processing bean
      Object args[] = {procBean.getTitle()};
      
      // get the message in the proper locale for this request
      HttpServletRequest request = baja.getServletRequest();
      // Without an error, the title key is always set; a failure anywhere leaves the
      // DictionaryData empty and only logs.
      String pageTitle = IASSDKStr.formatMessage ("TITLE_TEXT", args, request);
      data.put("title", pageTitle);
    
    }
    catch (Throwable t)
    {
      s_log.error ("Error in ProcessingData.getPageTitle: " + t.toString(), t);
    }

    return data;
  }

  /**
   * Get the values to display in the Processing page.
   * @param dataContext The RenderingContext for this page.
   * @param namespace The namespace we are requesting.
   * @param name The specific value we are requesting.
   * @returns A DataObject with the value we requested.
   */
  public static DataObject getPageData(RenderingContext dataContext,
          String namespace,                        
          String name)
  {
    DictionaryData data = new DictionaryData();

    // -- set 5 second refresh in inaccessible mode, otherwise 1 minute refresh
    Configuration uixConfig = dataContext.getConfiguration();
    // In inaccessible mode the page refreshes every 5000 ms; otherwise every 60000 ms. The
    // interval is set before the try, so it survives a missing bean.
    if (AccessibilityMode.isInaccessibleMode(uixConfig) )
      // inaccessible mode 5 second refresh
      data.put("timeInterval","5000" );
    else
      // otherwise 1 minute refresh
      data.put("timeInterval", "60000");

    try
    {
      // -- get the page object
      Page pageObj = BajaRenderingContext.getPage(dataContext);

      // -- get the baja context
      BajaContext baja = BajaRenderingContext.getBajaContext(dataContext);
    
      // -- get processing bean object
      ProcessingBean procBean = getProcessingBean(baja, pageObj);

      // -- setStatus message in case it changed
      data.put("title", procBean.getTitle());
      // The getters fill in all strings on first call, so these values stay stable across
      // refreshes.
      data.put("mainMsg", procBean.getMainMsg());
      data.put("secondMsg" , procBean.getSecondMsg());
      data.put("statusMsg", procBean.getStatusMsg());
    }
    catch (Throwable t)
    {
      s_log.error ("Error in ProcessingData.getPageData: " + t.toString(), t);
    }

    return data;
  }

  /**
   * Get the state the ProcessingBean is currently in.
   * @param baja The Cabo BajaContext to use.
   * @param pageObj The Page object.
   * @param pge The Cabo PageEvent being handled.
   * @return the result of the bean if it is done, otherwise the current page
   */
  public static EventResult getProcessState(BajaContext baja, Page pageObj, PageEvent pge)
  {
    ProcessingBean procBean = null;
    String retURL = "";

    HttpServletRequest request = baja.getServletRequest();

    try
    {
      procBean = getProcessingBean (baja, pageObj);
      retURL = procBean.getReturnURL();
      
      // -- check if procBean has completed processing
      if (procBean.isDone())
      {
        // call hook method that subclasses can implement to do something
        // after the processing is finished
        procBean.finishedProcessing (baja, pageObj, pge);

        // -- remove the procBean from the cache
        removeProcessingBean (baja, pageObj);
        
        // since we're done, if the result from the bean is an "event", we should make 
        // it a "redirect" event (aka this will also mean 
        // that we're going to JUST show the page instead of trying
        // to process this event (which should already have been processed...duh) 
        EventResult result = procBean.getResult ();
        Object pageResult = result.getResult();
        // A Page result is shown through a redirect, so a browser refresh does not resubmit the
        // event that was already handled in the background.
        if (pageResult instanceof Page) 
        {
          Page donePage = RedirectUtils.getRedirectPage(
              baja,
              (Page)pageResult);
          return new EventResult(donePage);
        }
        else
        {
          // return the event result
          return procBean.getResult();
        }
      }
      else
      {
        // here's where you would think that this event should handle what action
        // is causing it yadda yadda.  BUT the bottom line is that once we 
        // display this processing page, we don't want to all of a sudden
        // send a GET to the controller again
        return new EventResult(pageObj);
      }
    }
    catch (Throwable t)
    {
      // catch all exceptions/errors here and translate to something we can 
      // display back in the user interface
      s_log.error ("Error in ProcessingData.getProcessState", t);

      String msg;
      if (null == procBean)
      {
        msg = IASSDKStr.getMessage(
                 "ERROR_PROCESSING_ALREADY_COMPLETED", 
                 request);
        return (IASUtil.displayError(retURL, msg));
      }
      else
      {
        msg = IASSDKStr.getMessage (
            "ERROR_LOAD", 
            request);

        Locale locale = NLSUtil.getClientLocale(request);

        return (IASUtil.displayError (retURL, msg, t, locale));
      }      
    }
  }

  /**
   * Generates processing page using the ProcessingBean as the processing page
   * data
   */
  public static UIEventResult getProcessingPage(
     BajaContext baja,
     ProcessingBean processingBean)
  {
    Hashtable params = new Hashtable(1);
    // The cache key is the current time in milliseconds, so two beans cached in the same session
    // within one millisecond overwrite each other.
    String beanKey = Long.toString(System.currentTimeMillis());
    
    // -- create the processing page's parameter name=value pair
    params.put (PROC_BEAN_PAGE_PROPERTY, beanKey);

    // get the servlet request from the baja context
    HttpServletRequest request = baja.getServletRequest();
    HttpSession session = request.getSession();

    // get the local cache service from the baja context and cache the ProcessingBean
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(baja, CacheManager.class.getName());
    // Long.MAX_VALUE keeps the bean cached until getProcessState removes it after completion or
    // the cache ends.
    cacheMgr.setCachedObject (session, beanKey, processingBean, Long.MAX_VALUE);

    // get the context absolute-ized processing page destination with parms
    String pName = BajaUtil.getServletContextPath(baja, "emSDK/ias/processing");
    
    // The key goes into the page URL as the procBean parameter, which getProcessingBean later
    // reads as a page property.
    String dest = PageUtil.getDestination(pName, params, null);
    
    // redirect to the destination which should be the processing page
    return new UIEventResult(RedirectUtils.getRedirectPage(dest));
  }

  /**
   * This is used when calling it from a Servlet instead of a Controller
   */
  public static UIEventResult getProcessingPage(
     HttpServletRequest request,
     ProcessingBean processingBean)
  {
    Hashtable params = new Hashtable(1);
    String beanKey = Long.toString(System.currentTimeMillis());
    
    // -- create the processing page's parameter name=value pair
    params.put (PROC_BEAN_PAGE_PROPERTY, beanKey);

    // get the session and servlet context from the request
    HttpSession session = request.getSession();
    // Without a BajaContext, the cache service is found through the servlet context of the
    // session.
    ServletContext context = session.getServletContext();

    // get the local cache service from the servlet context and cache the ProcessingBean
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    // Same caching rule as the BajaContext variant: the bean stays until it is removed after
    // completion.
    cacheMgr.setCachedObject (session, beanKey, processingBean, Long.MAX_VALUE);

    // get the context absolute-ized processing page destination with parms
    String pName = 
        new StringBuffer().append(
            request.getContextPath()).
                append(
            request.getServletPath()).
                append(
            "/").
                append("emSDK/ias/processing").toString();
    
    String dest = PageUtil.getDestination(pName, params, null);
    
    // redirect to the destination which should be the processing page
    return new UIEventResult(RedirectUtils.getRedirectPage(dest));
  }
}
