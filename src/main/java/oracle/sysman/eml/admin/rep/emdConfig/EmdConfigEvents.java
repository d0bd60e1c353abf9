/*
 * Handles page events for an agent configuration admin screen: paging a cached table, clearing
 * cached data, and pinging or triggering an upload on a remote agent. Every handler is static,
 * takes the context, page and event, and returns an EventResult for the same page. Handlers share
 * state through the session-scoped CacheManager, keyed by page name or fixed keys such as
 * "tgtList_cache", and hand results to the rendered page as request attributes. Ping and upload
 * act on an agent URL from the request only if it appears in the list returned by
 * TargetConfigEvents.getEmdUrl; otherwise they report an unknown-host CommException.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class EmdConfigEvents
{
  private static final Category m_log = Category.getInstance(
    oracle.sysman.eml.admin.rep.emdConfig.EmdConfigEvents.class);

  /**
   * Moves a cached table to the 1-based row the user typed into a spinbox, then refreshes the
   * spinbox values stored beside the rows.
   */
  public static EventResult gotoTable (BajaContext ctx, Page page, PageEvent event)
  {
    // A missing or non-numeric "value" parameter makes parseInt throw NumberFormatException, so
    // the event fails before any cache lookup.
    int start = (Integer.parseInt(event.getParameter("value")));
    CacheManager mgr = (CacheManager)ServiceUtil.getService (ctx,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = ctx.getServletRequest().getSession();
    String tableName = event.getParameter("source");
    DictionaryData val = null;
    m_log.error("start : " + start + "\ntableName : " + tableName + "\n");

	/* Let's get the spinbox values from the cache manager */
    if(tableName.equals("emdTable"))
      val = (DictionaryData)mgr.getCachedObject(session, "tgtList_cache");
    else
      val = (DictionaryData)mgr.getCachedObject(session, page.getName() + "_" + "agtsMetricErrTable");

    m_log.error("cacheData : " + val);

    // With nothing cached under the key, the page is returned unchanged.
    if (val != null)
    {
      GenDataObjectList dol = (GenDataObjectList)val.selectValue(null, "row");

      /* See to it that user has passed a valid range */
      if(start > 0)
      {
        // Converts the 1-based spinbox entry to the list's 0-based start: entering 11 calls
        // setStart(10), and "value" is then rebuilt from getStart() plus one; a start of zero or
        // less leaves the cache untouched.
        dol.setStart(start - 1);
        val.put("blockSize", ""+dol.getBlockSize());
        val.put("minValue","1");
        val.put("maxValue",""+dol.getMax());
        val.put("value", ""+(dol.getStart() + 1));
      }
    }
    return new EventResult(page);
  }
  /**
   * On the upload error page, passes the "returnUrl" parameter to the page as a request attribute;
   * the help topic is set for every page.
   */
  public static EventResult doNull(BajaContext ctx, Page page, PageEvent event)
  {
   HttpServletRequest req = ctx.getServletRequest();
   if(page.getName().equals("admin/rep/emdConfig/uploadError"))
   {
     String returnUrl = event.getParameter("returnUrl");
     req.setAttribute("returnUrl", returnUrl);
   }
   Help.setHelpTopic(ctx,"oem_admin_cs_oms_agents_host");
   return new EventResult(page);
  }

  public static EventResult doRefresh(BajaContext ctx,Page page, PageEvent event)
  {
    HttpServletRequest req  = ctx.getServletRequest();
    CacheManager mgr        = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session     = ctx.getServletRequest().getSession();

    // Drops this page's cache and the shared upload and target list caches so the next render
    // reloads them; "emdurl_cache" is kept only on the metric errors page.
    mgr.resetCachedObject(session, page.getName());
    mgr.resetCachedObject(session, "uploadCache");
    mgr.resetCachedObject(session, "tgtList_cache");
    if(!page.getName().equals("admin/rep/emdConfig/emdMetricErrors"))
      mgr.resetCachedObject(session, "emdurl_cache");
    return new EventResult(page);
  }

  public static EventResult doPing(BajaContext ctx,Page page, PageEvent event)
  {
    ServletContext svltCtx  = (ServletContext) ctx.getService(ServletContext.class, null); 
    HttpServletRequest req  = ctx.getServletRequest();
    HttpSession session     = ctx.getServletRequest().getSession();
    CacheManager mgr        = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    ResourceBundle r        = NLSUtil.getBundle(EmdConfigMsg.class.getName(), req);
    String emdURL           = event.getParameter("emdUrl");
    String msg              = null;
    // The client is built before the URL check, but it is only used once the URL is found in the
    // known list.
    EMDClient emdClient     = EMDClient.createRemoteEMDClient(emdURL);
    Exception e             = null;
    boolean ret             = false;
    try
    {
      // An unknown URL is thrown as a CommException so it takes the same error path as a failed
      // connection.
      if (!Arrays.asList(TargetConfigEvents.getEmdUrl(ctx, null)).contains(emdURL))
        throw new CommException(CommException.ERR_UNKNOWN_HOST, "Unknown agent URL: " + emdURL);
      ret = emdClient.ping();
    }
    catch(CommException ce)
    {
      m_log.error(ce,ce);
      e = ce;
    }
    // pingStatus becomes TRUE only when no exception occurred and ping() returned true; on error
    // the message and type "error" are also set.
    Boolean pingStatus = Boolean.FALSE;
    if(e != null)
    {
      msg = e.toString();
      req.setAttribute("pingError", "true");
      req.setAttribute("pingErrMsg", msg);
      req.setAttribute("pingErrMsgType", "error");
      req.setAttribute("pingStatus", pingStatus);
    }
    else
    {
      if(ret == true)
      {
        pingStatus = Boolean.TRUE;
      }
      req.setAttribute("pingStatus", pingStatus);
    }
    // Clears the page and target list caches after every ping, success or not, so the next render
    // rereads status.
    mgr.resetCachedObject(session, page.getName());
    mgr.resetCachedObject(session, "tgtList_cache");
    return new EventResult(page);
  }

  public static EventResult doUploadNow(BajaContext ctx,Page page, PageEvent event)
  {
    ServletContext svltCtx  = (ServletContext) ctx.getService(ServletContext.class, null); 
    HttpServletRequest req  = ctx.getServletRequest();
    HttpSession session     = ctx.getServletRequest().getSession();
    CacheManager mgr        = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    ResourceBundle r        = NLSUtil.getBundle(EmdConfigMsg.class.getName(), req);
    String emdURL           = event.getParameter("emdUrl");
    String msg              = null;
    EMDClient emdClient     = EMDClient.createRemoteEMDClient(emdURL);
    Exception e             = null;
    // Only OperationException and CommException are caught and reported on the page; any other
    // exception escapes the handler.
    try
    {
      if (!Arrays.asList(TargetConfigEvents.getEmdUrl(ctx, null)).contains(emdURL))
        throw new CommException(CommException.ERR_UNKNOWN_HOST, "Unknown agent URL: " + emdURL);
      emdClient.uploadData();
    }
    catch(OperationException oe)
    {
      e = oe;
    }
    catch(CommException ce)
    {
      e = ce;
    }
    if(e != null)
    {
      msg                 = e.toString();
      req.setAttribute("uploadClicked", "true");
      req.setAttribute("uploadMsg", msg);
      req.setAttribute("uploadMsgType", "error");

    }
    else
    {
      // On success the message is localized, and the last attempted upload time comes from the
      // agent's upload status properties.
      msg                 = r.getString("UPLOAD_SUC_MSG");
      String lastLoadTime = null;
      try
      {
        //get the last attempted upload
        Properties statusProps = emdClient.getUploadManagerStatus();
        if(statusProps != null)
        {
          lastLoadTime        = statusProps.getProperty("LAST_ATTEMPTED_UPLOAD");                        
        }
      }
      catch(Exception otrErr)
      {
        m_log.error(otrErr.getMessage());
      }
      if(lastLoadTime == null)
      {
        lastLoadTime = r.getString("UNAVAIL");
      }
      req.setAttribute("uploadClicked", "true");
      req.setAttribute("uploadMsg", msg);
      req.setAttribute("uploadMsgType", "info");
      req.setAttribute("lastLoadTime", lastLoadTime);
    }
    return new EventResult(page);
  }
}
