/*
 * Handles the page requests around the login form that gathers basic-auth credentials for
 * application server instances during an end-to-end trace, then sends the user back to the trace
 * main results page. handleEvent routes the form's "ok" event to handleLoginRequest, which reads
 * one indexed set of parameters per instance and either drops that instance's URL from the fetch
 * list or stores credentials for it through TraceController. setForwardMainPage then either places
 * a PageForward in the request attribute "pageForward" or returns a page name, and handleEvent
 * turns whichever one it finds into the response. prepareForLoginPage is the static entry that
 * fills the form's data object before the login page is shown. getPageHeader picks the title for
 * either page.
 */
package oracle.sysman.eml.webapp.e2e.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.data.BasicAuthCredentials;
import oracle.sysman.eml.webapp.e2e.data.IASDMSLoginPageData;
import oracle.sysman.eml.webapp.e2e.data.TraceResultsOverview;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

public class IASBasicAuthController extends PageHandler
{
  /**
   * Logs under the shared category name "console.csm.target" rather than this class's name.
   */
  private static final Category m_log = Category.getInstance("console.csm.target");
  
  /**
   * Holds only the bundle's class name, resolved once at class initialization and passed to
   * ControllerUtil.getString for the missing-ECID message.
   */
  private static final String websiteBundleClass = (IASBasicAuthController.websiteResourceBundleClass == null
          ? (IASBasicAuthController.websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle"))
          : IASBasicAuthController.websiteResourceBundleClass).getName();
  
  /**
   * The main results path gets MAIN_PAGE_HEADER filled with the txnName request parameter; every
   * other path, including the login page, gets the login header.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside IASBasicAuthController getPageHeader");
    }
    String path = pageInfo.getPath();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Path = " + path);
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    String header = null;
    String[] args = new String[1];
    args[0] = request.getParameter("txnName");
    // A missing txnName becomes an empty argument, so the message is still formatted with one
    // argument.
    if(args[0] == null)
    {
      args[0] = "";
    }
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Transaction Name :" + args[0]);
    }
    if(path.equals("webapp/e2e/trace/mainresults"))
    {
      header = WebappStr.getMessage(request, "MAIN_PAGE_HEADER", args);
    }
    else   // ias login page
    {
      header = WebappStr.getMessage(request, "IAS_LOGIN_PAGE_HDR");
    }
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Header = " + header);
    }
    
    return header;
  }
  
  /**
   * Returns the PageForward left in the request by setForwardMainPage if there is one; otherwise
   * sets the file name to the page name handleLoginRequest returned, and returns null.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
      IOException
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside IASBasicAuthController.handleEvent");
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    // Clears any forward already in the request so the later re-read only sees one created during
    // this event.
    PageForward pageFwd = (PageForward)request.getAttribute("pageForward");
    if(pageFwd != null)
    {
      request.removeAttribute("pageForward");
    }
    String newPage = null;
    String path = pageInfo.getPath();
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Path " + path);
    }
    Map queryParams = pageInfo.getQueryParams();
    String event = (String)queryParams.get("event");    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Event = "  + event);
    }
    
    // Only the "ok" event on the login page does work; any other path or event just installs the
    // message bundle and returns null.
    if(path.equals("webapp/e2e/trace/iasdmsloginpage") && event != null && event.equals("ok"))
    {
      newPage = handleLoginRequest(pageInfo);
    }
    // The message bundle class is resolved on first use and cached in webappMsgClass.
    pageInfo.getServletRequest().setAttribute("WebappMsgBundle", new BundleDataObject(NLSUtil.getBundle( ( webappMsgClass == null
        ? ( webappMsgClass = loadClass("oracle.sysman.eml.webapp.WebappMsg") )
        : webappMsgClass ).getName(), pageInfo.getServletRequest())));
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("PageForward = " + pageFwd);
    }
    // A forward set by setForwardMainPage wins over a page name, and its path also selects the
    // help topic.
    pageFwd = (PageForward)request.getAttribute("pageForward");
    if(pageFwd != null)
    {
      WebappHelpTopics.setHelpTopic(pageInfo,pageFwd.getPath());
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Page Forward " + pageFwd.getPath());
      }
      return pageFwd;
    }
    if(newPage != null)
    {
      WebappHelpTopics.setHelpTopic(pageInfo,newPage);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Setting the page name " + newPage);
      }
      pageInfo.setFileName(newPage);
    }
    return null;
  }
  
  /**
   * Returns true only when the login page data object was built and stored in the request as
   * "iasdmsCredsData"; null arguments, an empty credential request list or any exception give
   * false.
   */
  public static boolean prepareForLoginPage(PageInfo pageInfo, String ecid, String txnName, 
      TraceResultsOverview resultData, ArrayList credReqList, boolean isErr)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside displayLoginPage");
    }
    if(pageInfo == null || ecid == null || txnName == null || resultData == null)
    {
      return false;
    }
    if(credReqList == null || credReqList.size() == 0)
    {
      return false;
    }
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    try
    {
      // Base path is the console servlet path with a trailing slash, e.g. "/console" becomes
      // "/console/".
      String basePath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();
      IASDMSLoginPageData dmsLoginPageData =  new IASDMSLoginPageData(basePath, 
          ecid, txnName, credReqList);
      dmsLoginPageData.setNonTgtTxn(resultData.getNonTgtTxn());
      // Target name and type are copied only for transactions tied to a target.
      if(!dmsLoginPageData.getNonTgtTxn())
      {
        dmsLoginPageData.setTargetName(resultData.getTargetName());
        dmsLoginPageData.setTargetType(resultData.getTargetType());
      }
      dmsLoginPageData.setPageHeader(WebappStr.getMessage(request, "IAS_LOGIN_PAGE_HDR"));
      if(isErr)
      {
        // isErr adds the invalid-credentials message for a repeated login attempt.
        dmsLoginPageData.setErrorMsg(WebappStr.getMessage(request, "INVALID_CREDENTIALS_MSG"));
      }
      request.setAttribute("iasdmsCredsData", dmsLoginPageData);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Created the IASDMSLoginPageData object and set in the request");
      }
      return true;
    }
    catch(Exception e)
    {
      m_log.error("Exception ", e);
      return false;
    }
  }
  
  /**
   * Returns a page name only when the trace results are missing from the cache; otherwise it
   * returns null after placing a PageForward to the main results page in the request.
   */
  private String setForwardMainPage(PageInfo pageInfo, String txnName, String ecid, String errMsg)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    // Clean the cache
    CacheHelper.cleanCache(context, request, ecid + "oem.webapp.e2e.iasdmscredreqlist"); 
    TraceResultsOverview resultData = (TraceResultsOverview)CacheHelper.getCachedObject(context, request, ecid);
    if(resultData == null)
    {
      m_log.error("TraceResultsOverview is NULL");
      String basePath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();      
      resultData = new TraceResultsOverview(txnName, basePath, request);
      // The caller's errMsg is replaced by the login internal error message in this case.
      errMsg = WebappStr.getMessage(request, "LOGIN_INTERNAL_ERR_MSG");
      return TraceController.getTraceMainPage(resultData, 
          "e2ePlaybackData", errMsg, pageInfo);
    }
    HashMap forwardQueryParams = new HashMap();
    HashMap forwardProps = new HashMap();    
    forwardQueryParams.put("txnName", txnName);
    forwardQueryParams.put("ecid", ecid);
    // authDone=true travels with the forward to the main results page.
    forwardQueryParams.put("authDone", "true");    
    if(!resultData.getNonTgtTxn())
    {
      forwardQueryParams.put("target", resultData.getTargetName());
      forwardProps.put("target", resultData.getTargetName());
      forwardQueryParams.put("type", resultData.getTargetType());
      forwardProps.put("type", resultData.getTargetType());
      forwardProps.put("ctxType", "Web Applications");      
    }
    else
    {
      forwardQueryParams.put("isNonTgtTxn", "true");
    }
    // A null or empty errMsg adds no authErrMsg parameter.
    if(errMsg != null && errMsg.length() > 0)
    {
      forwardQueryParams.put("authErrMsg", errMsg);
    }
    PageForward pageForward = new PageForward("webapp/e2e/trace/mainresults");
    pageForward.setForwardQueryParams(forwardQueryParams);
    pageForward.setForwardProperties(forwardQueryParams);    
    request.setAttribute("pageForward", pageForward);    
    return null;
    
  }
  
  /**
   * Returns a page name only on the missing-ECID path or when setForwardMainPage finds no cached
   * results; every other path leaves a forward in the request and returns null.
   */
  private String handleLoginRequest(PageInfo pageInfo)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside handleLoginRequest");
    }    
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String txnName = null;
    String ecid = null;
    try
    {
      Map queryParams = pageInfo.getQueryParams();
      String basePath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();
      txnName = (String)queryParams.get("txnName");
      // A missing txnName is treated as an ad hoc transaction and given the localized ad hoc name.
      if(txnName == null)  // Its ad hoc transaction
      {
        txnName = WebappStr.getMessage(request, "ADHOC_TXN_NAME");
      }
      ecid = (String)queryParams.get("ecid");
      // Without an ECID there are no cached results to return to, so a fresh overview with the
      // response-time-unavailable message is rendered directly.
      if(ecid == null)
      {
        m_log.error("ECID is null");
        TraceResultsOverview resultsData = new TraceResultsOverview(txnName, basePath, request);
        String errMsg = ControllerUtil.getString(
            "PB_RESP_TIME_NOT_AVAIL_MSG", websiteBundleClass, pageInfo);
        resultsData.setPageHeader(getPageHeader(pageInfo));
        return TraceController.getTraceMainPage(resultsData, "e2ePlaybackData", 
            errMsg, pageInfo);
      }
      String numIasInstStr = (String)queryParams.get("numDMSLoginReq");
      int numIasInst = 0;
      try
      {
        // A missing or non-numeric count throws here and leaves numIasInst at 0, which the next
        // check reports as having no instances.
        numIasInst = Integer.parseInt(numIasInstStr);
      }
      catch(Exception e)
      {
        // ignore it
      }
      if(numIasInst <= 0)
      {
        String errMsg = WebappStr.getMessage(request, "NO_IAS_INST_FOR_CREDS_MSG");
        m_log.error(errMsg);
        return setForwardMainPage(pageInfo, txnName, ecid, errMsg);
      }
      // Each instance i has its own indexed parameter names, so a count of 2 reads the parameters
      // for indexes 0 and 1.
      for(int i = 0; i < numIasInst; ++i)
      {
        String noCredsAvail = (String)queryParams.get(IASDMSLoginPageData.getNoCredsAvailParamName(i));
        String url = (String)queryParams.get(IASDMSLoginPageData.getBaseUrlParamName(i));
        String realm = (String)queryParams.get(IASDMSLoginPageData.getRealmParamName(i));
        String username = (String)queryParams.get(IASDMSLoginPageData.getUsernameParamName(i));
        String passwd = (String)queryParams.get(IASDMSLoginPageData.getPasswordParamName(i));
        
        if(m_log.isDebugEnabled())
        {
          m_log.debug("Base URL " + url);
          m_log.debug("realm " + realm);          
        }
        // Choosing no credentials removes that instance's base URL from the ECID's fetch list
        // instead of storing credentials.
        if("noCredsAvail".equals(noCredsAvail))
        {
          TraceController.removeFromFetchList(context, request, ecid, url);
        }
        else  // set the credentials
        {
          BasicAuthCredentials creds = null;
          /* FORMATTER:OFF */
         try { creds = new BasicAuthCredentials(realm, username, passwd); }
         catch(Exception e) { m_log.error(e); }
         /* FORMATTER:ON */
          if(creds != null)
          {
            if(m_log.isDebugEnabled())
            {
              m_log.debug("Adding the credentials to the session");
            }
            TraceController.setCredentails(context, request, url, creds);            
          }          
        }        
      }
      // A null error message means the forward carries no authErrMsg.
      return setForwardMainPage(pageInfo, txnName, ecid, null);          
    }     // end of try
    catch(Exception e)
    {
      m_log.error("Exception ", e);
      // Any failure still returns to the main page with a generic error; txnName and ecid may be
      // null if the failure came before they were read.
      String errMsg = WebappStr.getMessage(request, "INTERNAL_ERR_MSG");
      return setForwardMainPage(pageInfo, txnName, ecid, errMsg);
    }    
    
  }
  
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the lazy class lookups need no
     * checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class websiteResourceBundleClass;
    static Class webappMsgClass;
}
