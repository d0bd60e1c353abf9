/*
 * Serves the end-to-end trace result pages. A playback post carrying per-step browser timings and
 * server trace addresses becomes a cached results overview, and server trace XML is fetched and
 * parsed into it. A login page collects server credentials when needed, and later requests sort
 * the overview or drill into components and call trees. handleEvent picks a handler by path;
 * handlers return a page path, and failures become the main page with a message. State sits in
 * CacheHelper keyed by the ECID: bare for the overview, with fixed suffixes for address,
 * credential and component lists, so the post must come before the drill-down pages.
 */
package oracle.sysman.eml.webapp.e2e.ctrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TxnPlayBackResults;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.data.BasicAuthCredentials;
import oracle.sysman.eml.webapp.e2e.data.BrowserResults;
import oracle.sysman.eml.webapp.e2e.data.J2EECompTraceDetails;
import oracle.sysman.eml.webapp.e2e.data.TraceAddress;
import oracle.sysman.eml.webapp.e2e.data.TraceFetch;
import oracle.sysman.eml.webapp.e2e.data.TraceResultDetails;
import oracle.sysman.eml.webapp.e2e.data.TraceResults;
import oracle.sysman.eml.webapp.e2e.data.TraceResultsOverview;
import oracle.sysman.eml.webapp.e2e.data.TraceTreeDumpUI;
import oracle.sysman.eml.webapp.e2e.data.TraceXMLHandler;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;

/**
 * 	Controller for the J2EE monitoring pages. Methods in this class parse request
 * 	parameters and determines the appropriate data bean to be set in the request.
 *
 */
public class TraceController extends PageHandler
{

  ///////////////////////////////////////////////////////////////////////
  //		private data define
  ///////////////////////////////////////////////////////////////////////
  private static final Category m_log = Category
      .getInstance("console.csm.target");

  /**
   * Resolved once at class initialisation and used as the bundle name for every
   * ControllerUtil.getString lookup of playback messages. If the class cannot be loaded, loadClass
   * throws NoClassDefFoundError and this controller class fails to initialise.
   */
  private static final String websiteBundleClass = loadClass(
      "oracle.sysman.resources.website.WebsiteResourceBundle")
      .getName();

  // name of key, sent along with the form, holding the number of trace
  // results addresses
  private static final String NUM_JSESSID = "njsid";

  // name of the key, sent along with the form, holding each trace address
  // id.
  private static final String JSESS_ID = "fj";

  // name of the key, holding the base url of the app server
  private static final String BASE_URL = "bu";

  // Browser plug-in related parameters
  private static final String SOURCE_PARAM = "src";
  private static final String RECORDER_SRC = "rec";
  private static final String TRACE_SRC = "trc";
  /**
   * Compared case-insensitively with the src parameter on postresults. src=trc or TRC routes to
   * the server trace flow; any other value, or no src at all, goes to browser-only playback
   * results.
   */
  private static final String TRACE_KEY = "trc";

  // name of the key holding the map of baseUrl and Credential object
  // name of the key for collecting IAS instance trace fetch addresses
  private static final String IAS_DMS_CREDS_MAP = "oem.webapp.e2e.ias_dms_creds_map";
  /**
   * Suffix appended to the ECID to form the cache key for the Vector of TraceAddress objects of
   * one playback, so ECID E is stored under E followed by this text. Written by
   * handleTraceResults, read by handleFetchAndDisplayResults, pruned by removeFromFetchList and
   * deleted by cleanupCachedObjects.
   */
  private static final String ALL_TRACE_ADDRESSES_CACHE = "oem.webapp.e2e.all_ias_inst_addrlist";
  /**
   * ECID-suffixed key for the ArrayList of addresses that removeFromFetchList took out of the
   * fetch list; getRemovedIASInstErrMsg turns that list into a user message.
   */
  private static final String REMOVED_IAS_ADDR_LIST_CACHE = "oem.webapp.e2e.removed_ias_inst_addrlist";

  private static final String TREE_NAV_LIST_CACHE_NAME = "treeNavigationList";

  /**
   * ECID-suffixed key for the component table entry list saved by the tracedetails page; the
   * traceNodeStack page shows the empty trace page when this entry is absent.
   */
  private static final String J2EE_COMP_TABLE_ENTRIES_CACHE_NAME = "j2eeCompTableEntriesList";

  // store the ecids keys
  private static final String SESS_ECID_LIST_CACHE = "webapp_sess_ecid_list";

  private static final String REG_TEST_ENV_PARAM = "regression_env";

  /**
   * Upper bound on how many ECIDs' overviews removeOldDataFromSession keeps cached at once,
   * counting the one being added.
   */
  private static final int MAX_ECID_IN_SESSION = 2;
  /**
   * Servlet context init parameter; when it equals ENABLED, each fetched trace XML string is
   * written to the info log before it is parsed.
   */
  private static final String DUMP_E2E_TRACE_FILE_PROPERTY = "dumpE2ETraceFile";
  private static final String ENABLED = "enabled";

  /**
   * Builds the localized page title from the request path, the pageTypeAttr request attribute and
   * the transaction name in the query parameters, and returns an empty string for any other path.
   * Callers set pageTypeAttr before calling this, because it chooses between the playback, login
   * and server-results titles.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    String path = pageInfo.getPath();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    String header = "";

    // On mainresults the transaction name comes from txnName first, then from name, else an empty
    // string, so the title never shows null. For example, name=Checkout with no txnName gives the
    // TRACE_RESULTS text followed by ': Checkout'.
    if (path.equals(
        "webapp/e2e/trace/mainresults"))
    {
      String pageType = (String) request.getAttribute("pageTypeAttr");
      String[] args =
      { "" };
      args[0] = (String) queryParams.get("txnName");

      if (args[0] == null)
        args[0] = (String) queryParams.get("name");

      if (args[0] == null)
        args[0] = "";

      if (m_log.isDebugEnabled())
        m_log.debug("Transaction Name :" + args[0]);

      // A missing or unrecognised pageTypeAttr falls through to the server results title here,
      // unlike postresults below, where it leaves the header empty.
      if (pageType != null && pageType.equals("browserResults"))
        header = WebappStr.getMessage(request, "PLAYBACK_RESULTS_HDR", args);
      else if (pageType != null && pageType.equals("iasLoginPage"))
        header = WebappStr.getMessage(request, "IAS_LOGIN_PAGE_HDR");
      else
        // for server results
        header =
            WebappStr.getMessage(request, "TRACE_RESULTS") + ": " + args[0];

    } else if (path.equals(
        "webapp/e2e/trace/tracedetails"))
    {
      // get type
      String drilldownType = (String) queryParams.get("j2eecomp");
      
      header = WebappStr.getMessage(request,
          "TRACE_COMPONENTS_PAGE_HEADER");

    } else if (path.equals(
        "webapp/e2e/trace/traceNodeStack"))
    {
      // get source type
      String drilldownType = (String) queryParams.get("j2eecomp");
      
      header = WebappStr.getMessage(request,
          "TRACE_COMP_DETAIL_PAGE_HEADER");
      
    } else if (path.equals(
        "webapp/e2e/trace/tracetree"))
    {
      header = WebappStr.getMessage(request,
          "TRACE_TREE_PAGE_HEADER");
    } else if (path.equals(
        "webapp/e2e/trace/postresults"))
    {
      String pageType = (String) request.getAttribute("pageTypeAttr");
      String[] args =
      { "" };
      args[0] = (String) queryParams.get("name");

      if (args[0] == null)
        args[0] = "";

      if (m_log.isDebugEnabled())
        m_log.debug("Transaction Name :" + args[0]);

      // On postresults only the name parameter supplies the argument, and with no matching
      // pageTypeAttr the header stays the empty string it started as.
      if (pageType != null && pageType.equals("browserResults"))
        header = WebappStr.getMessage(request, "PLAYBACK_RESULTS_HDR", args);
      else if (pageType != null && pageType.equals("serverResults"))
        header =
            WebappStr.getMessage(request, "TRACE_RESULTS") + ": " + args[0];
      else if (pageType != null && pageType.equals("iasLoginPage"))
        header = WebappStr.getMessage(request, "IAS_LOGIN_PAGE_HDR");
    }

    return header;
  }

  /**
   * All events for any page come here.
   * Route the post-request to the appropriate handler
   * based on the path of the request.
   */

  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Inside TraceController.handleEvent, Path "
          + pageInfo.getPath());

    HttpServletRequest request = pageInfo.getServletRequest();
    // A pageForward left on the request by earlier processing is read and removed, so only a
    // forward set while handling this event decides the outcome below.
    PageForward pageFwd = (PageForward) request.getAttribute("pageForward");
    if (pageFwd != null)
      request.removeAttribute("pageForward");

    String newPage = null;
    Map queryParams = pageInfo.getQueryParams();

    String path = pageInfo.getPath();

    // Multipart test upload: it uses the posted browser timings and parses an uploaded trace XML
    // file instead of fetching traces from servers.
    if (path.equals(
        "webapp/e2e/trace/testdataupload"))
    {
      newPage = handleTestTraceResults(pageInfo);
    }

    if (path.equals(
        "webapp/e2e/trace/postresults"))
    {
      // Playback data may arrive packed into one pbPostData string. Unpacking it into queryParams
      // first lets every handler read the steps, ECID and addresses as ordinary parameters.
      String postData = (String) queryParams.get("pbPostData");

      if (postData != null)
        parsePostData(postData, queryParams, request);

      String src = (String) queryParams.get(SOURCE_PARAM);

      // The src check happens after unpacking, so a src value packed inside pbPostData also
      // selects the route.
      if (src != null && src.equalsIgnoreCase(TRACE_KEY))
      {
        newPage = handleTraceResults(pageInfo);
      } else
      {
        // src=null or rec=1
        newPage = handlePlayBackResults(pageInfo);
      }
    }
    if (path.equals(
        "webapp/e2e/trace/mainresults"))
    {

      String postData = (String) queryParams.get("pbPostData");

      if (postData != null)
        parsePostData(postData, queryParams, request);
      
      String authDone = (String) queryParams.get("authDone");

      // authDone=true marks the return from the credentials login page, so traces are fetched
      // again with the entered credentials. Any other value redisplays the cached overview, for
      // example after a sort click.
      if (authDone != null && authDone.equalsIgnoreCase("true"))
        newPage = handleFetchAndDisplayResults(pageInfo);
      else
        // usual display of trace details
        newPage = handleTraceOverview(pageInfo);

    } else if (path.equals(
        "webapp/e2e/trace/tracedetails"))
    {
      newPage = handleTraceResultsDetails(pageInfo);
    } else if (path.equals(
        "webapp/e2e/trace/traceNodeStack"))
    {
      newPage = handleJ2EECompTraceDetails(pageInfo);
    } else if (path.equals(
        "webapp/e2e/trace/tracetree"))
    {
      newPage = handleTraceTree(pageInfo);
    }

    // Set for every path, including paths no handler matched, so the rendered page can read
    // WebappMsg strings.
    pageInfo.getServletRequest().setAttribute("WebappMsgBundle",
        new BundleDataObject(
            NLSUtil.getBundle(loadClass("oracle.sysman.eml.webapp.WebappMsg")
                .getName(), pageInfo.getServletRequest())));

    // A forward placed on the request during handling wins over the page name, and the help topic
    // follows whichever target is chosen.
    pageFwd = (PageForward) request.getAttribute("pageForward");

    if (pageFwd != null)
    {
      WebappHelpTopics.setHelpTopic(pageInfo, pageFwd.getPath());

      if (m_log.isDebugEnabled())
        m_log.debug("Page Forward " + pageFwd.getPath());
      return pageFwd;

    } else if (newPage != null)
    {
      WebappHelpTopics.setHelpTopic(pageInfo, newPage);
      if (m_log.isDebugEnabled())
        m_log.debug("Setting the page name " + newPage);

      // Without a forward, the page is chosen by file name and null is returned. If no path
      // matched and nothing forwarded, newPage stays null and no file name is set.
      pageInfo.setFileName(newPage);

      return null;
    }

    return null;
  }

  /**
   * Splits postData on & into pairs and each pair on =, decodes the value with URLUtil.decode and
   * puts it into queryParams, overwriting any parameter of the same name. A null map or empty
   * string changes nothing. A pair without a value is skipped because its second token is missing.
   * StringTokenizer merges repeated delimiters, so a==b reads as a=b, and a=b=c keeps only b. The
   * name pair is also copied to the txnName request attribute.
   */
  private void parsePostData(String postData, Map queryParams,
      HttpServletRequest request)
  {
    if (queryParams == null)
    {
      // do nothing
      return;
    }

    if (postData == null || postData.length() == 0)
      return;

    StringTokenizer strTok = new StringTokenizer(postData, "&");

    while (strTok.hasMoreTokens())
    {
      String nameValPair = strTok.nextToken();
      StringTokenizer paramTok = new StringTokenizer(nameValPair, "=");
      String name = null;
      String value = null;
      String encVal;
      if (paramTok.hasMoreTokens())
      {
        name = paramTok.nextToken();
        if (paramTok.hasMoreTokens())
        {
          encVal = paramTok.nextToken();
          value = URLUtil.decode(encVal);

          if (name.equals("name"))
            request.setAttribute("txnName", value);

          queryParams.put(name, value);

        }
      }
    }
  }

  /**
   * This method handles an event to display Playback Results Page from
   * the Recorder download plug-in.
   */
  private String handlePlayBackResults(PageInfo pageInfo)
      throws ServletException, IOException
  {
    try
    {

      // First get ALL Browser data
      String errPage = collectBrowserTimingData(pageInfo);

      // collectBrowserTimingData returns null on success and leaves the step list on the request.
      // Any non-null value is the name of an error page it has already prepared, so it is returned
      // unchanged.
      if (errPage != null)
        return errPage;

      HttpServletRequest request = pageInfo.getServletRequest();

      Map queryParams = pageInfo.getQueryParams();

      // continue processing
      String txnName = (String) queryParams.get("name");

      // Same AdHoc fallback as in collectBrowserTimingData, repeated because that method does not
      // return the name it resolved.
      if (txnName == null)
        // if txn name is not provided it is treated as AdHoc
        txnName = WebappStr.getMessage(request,
            "ADHOC_TXN_NAME");

      ArrayList urlBrowserData = (ArrayList) request
          .getAttribute("browserTimingData");

      // The three-argument overload shows the browser timings with neither an info message nor an
      // error message.
      return handleBrowserOnlyData(txnName, urlBrowserData, pageInfo);

    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Checks the playback status and step count from the query parameters and builds one
   * BrowserResults per step, stored as an ArrayList in the browserTimingData request attribute.
   * Returns null when that succeeds. Otherwise it returns the name of an error page already
   * prepared with a message, and callers must stop and return it. Any unexpected exception becomes
   * the internal error page.
   */
  private String collectBrowserTimingData(PageInfo pageInfo)
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();

      ServletContext context = pageInfo.getServletContext();

      Map queryParams = pageInfo.getQueryParams();

      NLSUtil.getClientLocale(request);

      String err = (String) queryParams.get("error");

      // The error parameter is mandatory: a missing one ends on the empty trace page with
      // INVALID_PB_PARAMS_MSG, while 0 lets processing continue.
      if (err == null)
      {
        String msg = ControllerUtil.getString("INVALID_PB_PARAMS_MSG",
            websiteBundleClass, pageInfo);

        m_log.error(msg);

        return returnEmptyTracePage(msg, pageInfo);
      }

      // get error code

      int errCode = 0;
      try
      {
        errCode = Integer.parseInt(err);
      } catch (NumberFormatException ex)
      {
        // A non-numeric code such as abc becomes -1 and is reported through the default branch,
        // with the raw text appended to the generic message.
        errCode = -1;
      }

      if (errCode != 0)
      {
        // error handling

        String msg = null;
        m_log.error(err);

        // Codes 3, 4 and 8 have their own message keys. Codes 1, 2, 5, 6 and 7, and any other
        // nonzero value, get PB_INTERNAL_ERR_MSG followed by the raw code; for example, 7 gives
        // that message text with 7 appended.
        switch (errCode)
        {
          case 1:
          case 2:
          case 5:
          case 6:
          case 7:
            msg = new StringBuffer().append(
                ControllerUtil.getString("PB_INTERNAL_ERR_MSG",
                    websiteBundleClass, pageInfo)).append(err).toString();
            break;

          case 3:
            msg = ControllerUtil.getString("PB_ALREADY_RECORDING_MSG",
                websiteBundleClass, pageInfo);
            break;

          case 4:
            msg = ControllerUtil.getString("PB_ALREADY_PLAYINGBACK_MSG",
                websiteBundleClass, pageInfo);
            break;

          case 8:
            msg = ControllerUtil.getString("PB_UNABLE_TO_PB_COMPLETE_TXN",
                websiteBundleClass, pageInfo);
            break;

          default:
            msg = new StringBuffer().append(
                ControllerUtil.getString("PB_INTERNAL_ERR_MSG",
                    websiteBundleClass, pageInfo)).append(err).toString();
            break;
        }

        m_log.error(msg);

        return returnEmptyTracePage(msg, pageInfo);
      }

      // handle if number of steps is zero
      String countStr = (String) queryParams.get("nsteps");

      // A missing or non-numeric nsteps leaves count at 0, which is reported below as an invalid
      // number of steps rather than raised as an exception.
      int count = 0;
      try
      {
        count = Integer.parseInt(countStr);
      } catch (Exception ex)
      {}

      // continue processing
      String txnName = (String) queryParams.get("name");

      if (txnName == null)
        // if txn name is not provided it is treated as AdHoc
        txnName = WebappStr.getMessage(request,
            "ADHOC_TXN_NAME");

      // Console servlet path plus a trailing slash, the base path given to the overview bean. Most
      // handlers build the same value the same way.
      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();

      if (count <= 0)
      {
        m_log.error("Invalid number of steps parameter");

        String errMsg = ControllerUtil.getString(
            "TXN_REC_INVALID_NUM_STEPS", websiteBundleClass,
            pageInfo);

        m_log.error(errMsg);

        TraceResultsOverview resultsData = new TraceResultsOverview(txnName,
            basePath, request);

        return returnTraceMainPage(resultsData,
            "e2ePlaybackData", errMsg, pageInfo);
      }

      if (m_log.isDebugEnabled())
        m_log.debug("count = " + count);

      ArrayList urlBrowserData = new ArrayList();

      String urlKey;
      String rtKey;
      String modeKey;
      String recMatchKey;
      String trcKey;

      // Step i is read from keys suffixed with i. For nsteps=2 the loop reads url0, rt0, mod0, rm0
      // and trc0, then url1, rt1, mod1, rm1 and trc1. Here trc plus an index is the per-step trace
      // context, not the src marker.
      for (int i = 0; i < count; i++)
      {
        urlKey = "url";
        rtKey = "rt";
        modeKey = "mod";
        recMatchKey = "rm";
        trcKey = "trc";

        String url = null;
        String rt = null;
        String mode = null;
        String recMatch = null;
        // This will be trace context
        String trcCtx = null;

        urlKey = new StringBuffer().append(urlKey).append(
            Integer.toString(i)).toString();

        rtKey = new StringBuffer().append(rtKey).append(Integer.toString(i))
            .toString();

        modeKey = new StringBuffer().append(modeKey).append(
            Integer.toString(i)).toString();

        recMatchKey = new StringBuffer().append(recMatchKey).append(
            Integer.toString(i)).toString();

        trcKey = new StringBuffer().append(trcKey).append(Integer.toString(i))
            .toString();

        url = (String) queryParams.get(urlKey);
        rt = (String) queryParams.get(rtKey);
        mode = (String) queryParams.get(modeKey);
        recMatch = (String) queryParams.get(recMatchKey);
        trcCtx = (String) queryParams.get(trcKey);

        if (m_log.isDebugEnabled())
        {
          m_log.debug(new StringBuffer().append(urlKey).append("=")
              .append(url).toString());
          m_log.debug(new StringBuffer().append(rtKey).append("=")
              .append(rt).toString());
          m_log.debug(new StringBuffer().append(modeKey).append("=")
              .append(mode).toString());
          m_log.debug(new StringBuffer().append(recMatchKey).append("=")
              .append(recMatch).toString());
          m_log.debug(new StringBuffer().append(trcKey).append("=")
              .append(trcCtx).toString());
        }

        BrowserResults brResults = null;

        // If any step cannot become a BrowserResults, the whole collection is abandoned and the
        // main page shows PB_RESP_TIME_NOT_AVAIL_MSG; a partial step list is never stored.
        try
        {
          brResults = new BrowserResults(url, rt, mode, recMatch, trcCtx);
        } catch (Exception e)
        {
          // Response Time not available
          // go to main result page
          TraceResultsOverview resultsData = new TraceResultsOverview(txnName,
              basePath, request);

          String errMsg = ControllerUtil.getString(
              "PB_RESP_TIME_NOT_AVAIL_MSG", websiteBundleClass,
              pageInfo);
          return returnTraceMainPage(resultsData,
              "e2ePlaybackData", errMsg, pageInfo);
        }

        urlBrowserData.add(brResults);
      }

      if (m_log.isDebugEnabled())
        m_log.debug("Collected browser timeing data and setting the results in request  ");
      // The list reaches callers through the request rather than the return value, because a null
      // return is what signals success.
      request.setAttribute("browserTimingData", urlBrowserData);

      return null;

    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }

  }

  /**
   * Server trace flow for a playback post. It collects browser timings, caches a new
   * TraceResultsOverview under the ECID, and builds the trace fetch addresses from the fj and bu
   * parameters, attaching any credentials already known for each base URL. If some base URL has no
   * credentials, the addresses are cached and the login page is shown; otherwise it goes straight
   * to handleFetchAndDisplayResults. Without an ECID or any fetch address it falls back to
   * browser-only results with an info message.
   */
  private String handleTraceResults(PageInfo pageInfo)
      throws ServletException, IOException
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();

      Map queryParams = pageInfo.getQueryParams();

      String errPage = collectBrowserTimingData(pageInfo);

      if (errPage != null)
        return errPage;

      // browser Data
      ArrayList urlBrowserData = (ArrayList) request
          .getAttribute("browserTimingData");

      if (m_log.isDebugEnabled())
        m_log.debug("Got browser timeing data ");

      String txnName = (String) queryParams.get("name");

      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();

      if (txnName == null)
        // if txn name is not provided it is treated as AdHoc
        txnName = WebappStr.getMessage(request,
            "ADHOC_TXN_NAME");

      String ecid = (String) queryParams.get("ecid");

      // Without an ECID nothing identifies the server-side traces, so only browser timings can be
      // shown; isErr false makes the message informational.
      if (ecid == null)
      {
        String msg = WebappStr.getMessage(request,
            "NO_SERVER_DATA_TO_FETCH_MSG");

        m_log.error(msg);

        return handleBrowserOnlyData(txnName, urlBrowserData, pageInfo, msg,
            false);
      }

      TraceResultsOverview resultsData = new TraceResultsOverview(txnName,
          basePath, request);

      if (m_log.isDebugEnabled())
        m_log.debug("Set Target name and type");

      // first check if its been set as non-target
      String isNonTgtTxnParam = (String) queryParams.get("isNonTgtTxn");
      boolean isNonTgtTxn = false;

      // Only the exact string true marks a non-target transaction, and then target and type are
      // not required. For target transactions both must be non-empty, or the main page shows
      // TARGET_NAME_TYPE_FOUND_MSG.
      if (isNonTgtTxnParam != null && isNonTgtTxnParam.equals("true"))
        isNonTgtTxn = true;

      // get the target information
      if (!isNonTgtTxn)
      {

        String tgtName = (String) queryParams.get("target");
        String tgtType = (String) queryParams.get("type");

        if (tgtName == null || tgtName.length() == 0 || tgtType == null
            || tgtType.length() == 0)
        {
          m_log.error("Invalid number of steps parameter");

          String errMsg = ControllerUtil.getString(
              "TARGET_NAME_TYPE_FOUND_MSG", websiteBundleClass,
              pageInfo);
          m_log.error(errMsg);

          resultsData = new TraceResultsOverview(txnName, basePath, request);

          return returnTraceMainPage(resultsData,
              "e2ePlaybackData", errMsg, pageInfo);
        }

        resultsData.setTargetName(tgtName);
        resultsData.setTargetType(tgtType);

      }

      // finally set the non traget transaction flag
      resultsData.setNonTgtTxn(isNonTgtTxn);

      if (m_log.isDebugEnabled())
        m_log.debug("Set the browser results in the resultsDataObj ");
      resultsData.setBrowserDataList(urlBrowserData);

      // Cached before the addresses are built, so the login page and the later authDone request
      // can find the overview by ECID. removeOldDataFromSession then evicts older ECIDs and
      // records this one.
      CacheHelper.setCachedObject(context, request, ecid, resultsData);

      // remove old data from session
      removeOldDataFromSession(context, request, ecid);
      // finished building the result list
      /********************* COLLECT TRACE ADDRESSES ********************************/

      // handle if number of trace fetches is zero
      String numJessStr = (String) queryParams.get(NUM_JSESSID);

      int numJsess = 0;
      try
      {
        numJsess = Integer.parseInt(numJessStr);
      } catch (Exception ex)
      {}

      if (m_log.isDebugEnabled())
        m_log.debug("Number of Fetches required " + numJsess);

      // A zero, missing or non-numeric njsid means there is no server to fetch from, and the user
      // still sees browser timings with NO_SERVER_DATA_TO_FETCH_MSG.
      if (numJsess <= 0)
      {
        String msg = WebappStr.getMessage(request,
            "NO_SERVER_DATA_TO_FETCH_MSG");
        m_log.error(msg);

        return handleBrowserOnlyData(txnName, urlBrowserData, pageInfo, msg,
            false);
      }

      Vector traceAddrList = null;
      // collect the error urls
      String errUrls = null;

      // collect the list of servers which require credentials
      ArrayList requireCredsList = null;

      // Address i is built from the fj and bu parameters suffixed with i, so njsid=2 reads fj0
      // with bu0 and fj1 with bu1, each paired with the shared ECID.
      for (int i = 0; i < numJsess; i++)
      {
        String jsessIdKey = JSESS_ID;
        String baseUrlKey = BASE_URL;

        String jsessId = (String) queryParams.get(jsessIdKey
            + String.valueOf(i));

        String baseUrl = (String) queryParams.get(baseUrlKey
            + String.valueOf(i));

        TraceAddress traceAddr = null;
        try
        {
          traceAddr = new TraceAddress(baseUrl, ecid, jsessId);

          // check if authorization is already provided for that URL
          // if yes then set it
          BasicAuthCredentials creds = getCredentials(context, request,
              baseUrl);

          // requireCredsList holds one address per base URL. Two sessions behind the same base URL
          // need only one login entry, so a later address whose URL is already listed is not added
          // again.
          if (creds == null)
          {
            // credentials needs to be entered
            if (requireCredsList != null)
            {

              boolean addrFound = false;
              for (int k = 0; k < requireCredsList.size(); k++)
              {
                TraceAddress tempTrcAddr = (TraceAddress) requireCredsList
                    .get(k);

                if (baseUrl.equals(tempTrcAddr.getBaseURL()))
                {
                  addrFound = true;
                  break;
                }
              }

              if (!addrFound)
              {
                // add it to list
                requireCredsList.add(traceAddr);
              }
            } else
            {
              requireCredsList = new ArrayList();
              requireCredsList.add(traceAddr);

              if (m_log.isDebugEnabled())
                m_log.debug(new StringBuffer().append(
                    "Credentials required for baseUrl ").append(baseUrl)
                    .toString());
            }
          } else
            traceAddr.setCredentials(creds);
        } catch (Exception e)
        {
          // A failure while building one address is logged with its URL, ECID and session id, its
          // base URL joins the comma-separated error list, and the loop goes on with the next
          // index.
          m_log.error(new StringBuffer().append(
              "Error while collecting the data for ").append(baseUrl).append(
              ", ecid = ").append(ecid).append(", jsession id = ").append(
              jsessId).toString());

          if (errUrls == null)
            errUrls = baseUrl;
          else
            errUrls = new StringBuffer().append(errUrls).append(", ").append(
                baseUrl).toString();
        }

        // The Vector is created on first use and receives one entry per index, in parameter order.
        if (traceAddrList == null)
          traceAddrList = new Vector();

        traceAddrList.addElement(traceAddr);
      }
      
      // The full address list is cached under the ECID plus ALL_TRACE_ADDRESSES_CACHE, where
      // handleFetchAndDisplayResults and removeFromFetchList look for it.
      CacheHelper.setCachedObject(context, request, new StringBuffer().append(
          ecid).append(ALL_TRACE_ADDRESSES_CACHE).toString(), traceAddrList);
      
      if (m_log.isDebugEnabled())
        m_log.debug("All trace addresses are stored in the session");
      // finished building the trace address list
      
      // check if authorization is required
      if (requireCredsList != null && requireCredsList.size() > 0)
      {
        // The credential-request list is cached under the ECID plus this key for the login page
        // flow. Passing isErr false marks a first request for credentials rather than a refused
        // login.
        CacheHelper.setCachedObject(context, request, new StringBuffer()
            .append(ecid).append("oem.webapp.e2e.iasdmscredreqlist")
            .toString(), requireCredsList);

        if (m_log.isDebugEnabled())
          m_log.debug("Forwarding to Login page ");
               
        // display login page
        return displayLoginPage(pageInfo, ecid, txnName, requireCredsList, false);
      }

      // if authntication is provided then go directly to the handlewithcreds
      if (m_log.isDebugEnabled())
        m_log.debug("Involing handleFetchAndDisplayResults ");

      // pageTypeAttr selects the server results title when getPageHeader runs during fetch and
      // display.
      request.setAttribute("pageTypeAttr", "serverResults");
      return handleFetchAndDisplayResults(pageInfo);
    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Fetches trace XML from every cached address, parses it into TraceResults, merges in browser
   * timings and puts the prepared overview on the request for the mainresults page. It is reached
   * from handleTraceResults or from the login page with authDone=true, and needs both the overview
   * and the address Vector cached under the ECID. An access failure sends the user back to the
   * login page; other fetch failures become a warning naming their base URLs. On success the
   * address and credential lists are cleared, while the overview stays cached.
   */
  private String handleFetchAndDisplayResults(PageInfo pageInfo)
      throws ServletException, IOException
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();

      Map queryParams = pageInfo.getQueryParams();

      String txnName = (String) queryParams.get("name");


      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();


      // The login round trip can carry the transaction name as txnName instead of name.
      if (txnName == null)
        txnName = (String) queryParams.get("txnName");

      String ecid = (String) queryParams.get("ecid");

      if (ecid == null)
      {
        TraceResultsOverview resultsData = new TraceResultsOverview(txnName, basePath, request);

        String errMsg = ControllerUtil.getString(
            "PB_RESP_TIME_NOT_AVAIL_MSG", websiteBundleClass,
            pageInfo);

        m_log.error(errMsg);

        return returnTraceMainPage(resultsData,
            "e2ePlaybackData", errMsg, pageInfo);
      }

      TraceResultsOverview resultsData = (TraceResultsOverview) CacheHelper
          .getCachedObject(context, request, ecid);

      ArrayList urlBrowserData = resultsData != null ? resultsData
          .getBrowserDataList() : null;

      Vector traceAddrList = (Vector) CacheHelper.getCachedObject(context,
          request, new StringBuffer().append(ecid).append(
              ALL_TRACE_ADDRESSES_CACHE).toString());

      // Both cache entries are needed. If the overview or the address list is missing, for example
      // after cleanup or after removeOldDataFromSession evicted the ECID, the main page shows an
      // error instead of fetching.
      if (resultsData == null || traceAddrList == null)
      {
        resultsData = new TraceResultsOverview(txnName, basePath, request);

        String errMsg = ControllerUtil.getString(
            "PB_RESP_TIME_NOT_AVAIL_MSG", websiteBundleClass,
            pageInfo);
        m_log.error(errMsg);

        // no data in the session then redirect to empty page
        return returnTraceMainPage(resultsData,
            "e2ePlaybackData", errMsg, pageInfo);
      }


      // check if authorization is already provided for that URL
      // if yes then set it
      for (int i = 0; i < traceAddrList.size(); i++)
      {
        // Credentials are applied again to every address because the user may have entered them on
        // the login page since the list was cached; addresses still without credentials are
        // fetched as they are.
        TraceAddress adr = (TraceAddress) traceAddrList.get(i);

        BasicAuthCredentials creds = getCredentials(context, request,
            adr.getBaseURL());

        if (creds != null)
          adr.setCredentials(creds);
      }

      // collect the errorunls
      String errUrls = null;

      // collect the list of servers which require credentials
      ArrayList requireCredsList = null;

      /********************** FETCH TRACE RESULTS ***************************/

      if (m_log.isDebugEnabled())
        m_log.debug("Fetching the trace results ");

      Vector fetchResults = null;

      // dateStart is also used for the parse timing below, so the logged parse elapsed time
      // includes the fetch time.
      Date dateStart = new Date(System.currentTimeMillis());

      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("Fetching TraceResults ");
      }

      // fetch all trace results
      fetchResults = TraceFetch.fetch(traceAddrList);

      if (m_log.isInfoEnabled())
      {
        Date dateEnd = new Date(System.currentTimeMillis());
        long iElapsed = dateEnd.getTime() - dateStart.getTime();

        m_log.info(new StringBuffer().append("Trace Fetching").append(
            " Elapsed Time:  ").append(iElapsed).append(" milliseconds")
            .toString());
        m_log.info("==================================");
      }

      // A null or empty result Vector means no fetch produced anything, so the page falls back to
      // browser timings with NO_SRV_DATA_COLLEC_MSG as information.
      if (fetchResults == null || fetchResults.size() == 0)
      {
        if (m_log.isInfoEnabled())
          m_log.info("Displaying Playback results with browser results only");
        String msg = WebappStr.getMessage(request,
            "NO_SRV_DATA_COLLEC_MSG");

        m_log.error("No fetch results returned ");
        return handleBrowserOnlyData(txnName, urlBrowserData, pageInfo, msg,
            false);
      }

      /******************************* PREPARE XML DOCUMENTS ************************/

      ConfigManager cfgMgr = ConfigManager.getInstance(context);

      String omsHost = cfgMgr
          .getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");

      String omsPort = cfgMgr
          .getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");

      if (m_log.isInfoEnabled())
        m_log.info(new StringBuffer().append("XML documents ").append(
            fetchResults.size()).toString());

      // The handler gets the console host and port from ConfigManager and the console servlet base
      // path. One handler parses every fetched document, and a single getTraceResults call
      // afterwards collects the outcome.
      TraceXMLHandler traceXMLHandler = new TraceXMLHandler();
      traceXMLHandler.setOMSHostName(omsHost);
      traceXMLHandler.setOMSPort(omsPort);
      traceXMLHandler.setOMSBasePath(new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString());

      // An overview that already holds TraceResults hands them to the handler before parsing
      // begins.
      if (resultsData.getTraceResults() != null)
        traceXMLHandler.setTraceResultsObj(resultsData.getTraceResults());


      if (m_log.isDebugEnabled())
        m_log.debug("Parsing trace result XML documents ");

      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("Parsing TraceResults ");
      }

      // Element i of the fetch result belongs to address i of traceAddrList. A String is trace XML
      // to parse; anything else is cast to the Exception of that fetch, and its address is looked
      // up by the same index.
      for (int i = 0; i < fetchResults.size(); i++)
      {
        Object obj = fetchResults.elementAt(i);
        if (obj instanceof String)
        {
          String dumpTraceFileProp = context
              .getInitParameter(DUMP_E2E_TRACE_FILE_PROPERTY);

          if (m_log.isDebugEnabled())
            m_log.debug(new StringBuffer().append(
                "DUMP_E2E_TRACE_FILE_PROPERTY = ").append(
                dumpTraceFileProp).toString());

          // Dumping is opt-in through the context init parameter, and the XML reaches the log only
          // when info logging is enabled.
          if (dumpTraceFileProp != null && dumpTraceFileProp.equals(ENABLED))
          {
            if (m_log.isInfoEnabled())
              m_log.info(obj);
          }

          traceXMLHandler.parseXML((String) obj);
        } else
        {
          Exception e = (Exception) obj;

          m_log.error("Fetch Exception ", e);

          // check if the exception is of AUTHENTICATION
          if (e.getMessage() != null && e.getMessage().equals("ACCESS_ERROR"))
          {
            // get the list of servers which need credentials
            if (requireCredsList == null)
              requireCredsList = new ArrayList();

            // An exception whose message is exactly ACCESS_ERROR queues its address for the login
            // page. Like every failed fetch, its base URL is also added to the comma-separated
            // error list.
            requireCredsList.add(traceAddrList.elementAt(i));
          }

          // add to url list
          if (errUrls == null)
            errUrls = ((TraceAddress) traceAddrList.elementAt(i)).getBaseURL();
          else
            errUrls = new StringBuffer().append(errUrls).append(", ").append(
                ((TraceAddress) traceAddrList.elementAt(i)).getBaseURL())
                .toString();
        }
      }

      if (m_log.isInfoEnabled())
      {
        Date dateEnd = new Date(System.currentTimeMillis());
        long iElapsed = dateEnd.getTime() - dateStart.getTime();

        m_log.info(new StringBuffer().append(" Trace Data Parsing").append(
            " Elapsed Time:  ").append(iElapsed).append(" milliseconds")
            .toString());
        m_log.info("==================================");
      }

      TraceResults traceResults = traceXMLHandler.getTraceResults();

      // The overview is updated only when the parsed results differ from the object it already
      // holds and carry an ECID; results without an ECID are treated as invalid further down.
      if (resultsData.getTraceResults() == null
          || resultsData.getTraceResults() != traceResults)
      {
        if (traceResults != null && traceResults.getECID() != null)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("Set the trace results in TraceResultsOverview object");
          resultsData.setTraceResults(traceResults);
        }
      }

      // check if authorization is required
      if (requireCredsList != null && requireCredsList.size() > 0)
      {
        // redirect to login page for reentering credentials
        m_log.error("Credentials required, forwarding to login page");
        
        // Access failures take priority over showing partial results: the list is cached and the
        // login page opens with isErr true.
        CacheHelper.setCachedObject(context, request, new StringBuffer()
            .append(ecid).append("oem.webapp.e2e.iasdmscredreqlist")
            .toString(), requireCredsList);

        
        return displayLoginPage(pageInfo, ecid, txnName, requireCredsList, true);
      }

      String urlErrMsg = null;
      // An error list such as A, B becomes the single argument of TRACE_FETCH_ERROR_MSG.
      if (errUrls != null && errUrls.length() > 0)
      {
        String[] args =
        { "" };
        args[0] = errUrls;
        urlErrMsg = WebappStr.getMessage(request, "TRACE_FETCH_ERROR_MSG",
            args);
      }

      // Without an ECID in the parsed results the server part cannot be shown. The browser timings
      // appear with INVALID_TRACE_RESULTS_MSG as an error, with the fetch error text appended when
      // some URLs failed.
      if (traceResults == null || traceResults.getECID() == null)
      {
        String msg = WebappStr.getMessage(request,
            "INVALID_TRACE_RESULTS_MSG");

        // append url errors
        if (urlErrMsg != null)
        {
          msg = new StringBuffer().append(msg).append(" ").append(urlErrMsg)
              .toString();
        }

        if (m_log.isInfoEnabled())
          m_log
              .info(new StringBuffer().append(
                  "Displaying Playback results with browser results only: ")
                  .append(msg).toString());
        return handleBrowserOnlyData(txnName, urlBrowserData, pageInfo, msg,
            true);
      }

      // Order matters here: the browser data goes into TraceResults before computeResponseAgg
      // combines it with the server data, and prepareUIData runs last, on the combined results.
      traceResults.setBrowserData(urlBrowserData);

      TxnPlayBackResults pbResults = getBrowserDataObj(pageInfo, txnName,
          urlBrowserData);

      resultsData.setBrowserDataBean(pbResults);

      if (m_log.isDebugEnabled())
        m_log.debug("Merging server and browser data ");
      // now merge all the server results
      traceResults.computeResponseAgg();

      // now prepare the UI data from traceresults
      // this is done by the controller as the ui formatting is done by the
      // controller
      resultsData.prepareUIData(request);

      resultsData.setPageHeader(getPageHeader(pageInfo));

      String loginErr =  (String) queryParams.get("authErrMsg");
      // Message priority: instances the user chose to skip give an error, with any login error
      // appended. Otherwise a login error alone is shown, and otherwise fetch failures appear only
      // as a warning. For example, with nothing skipped, no authErrMsg and URL A failing, only the
      // warning is set.
      String err = getRemovedIASInstErrMsg(context, request, ecid);

      if (err != null && err.length() > 0)
      {
        if(loginErr != null && loginErr.length() > 0)
        {
          err = new StringBuffer().append(err).append(loginErr).toString();
        }
        
        m_log.error(err);

        resultsData.setErrorMsg(err);
      }

      else if (loginErr != null && loginErr.length() > 0)
      {       
        m_log.error(loginErr);

        resultsData.setErrorMsg(loginErr);
      }
      else if (urlErrMsg != null && urlErrMsg.length() > 0)
      {
        resultsData.setWarnMsg(urlErrMsg);

        m_log.error(new StringBuffer().append(
            "Errors Occured during trace data fetch and parse ").append(
            urlErrMsg).toString());
      }

      request.setAttribute("e2ePlaybackData",
          resultsData);

      // Removes the per-ECID address and credential lists now that the fetch is done. The overview
      // under the bare ECID stays, so sorting and drill-down pages can still read it.
      cleanupCachedObjects(context, request, ecid);
      
      return "webapp/e2e/trace/mainresults";
    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Prepares and selects the credentials login page for the listed addresses, using the overview
   * cached for the ECID. IASBasicAuthController.prepareForLoginPage decides whether the data is
   * usable; when it returns false, the main page shows LOGIN_INTERNAL_ERR_MSG on a fresh overview.
   * isErr is false on the first request for credentials and true when a fetch was refused.
   */
  private String displayLoginPage(PageInfo pageInfo, String ecid, String txnName,
   ArrayList reqCredList,  boolean isErr)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    
    TraceResultsOverview resultData = (TraceResultsOverview) 
         CacheHelper.getCachedObject(context, request, ecid);
    
    // prepare the results for display (rehydrate the traceresults object)
    boolean isValid = IASBasicAuthController.prepareForLoginPage(pageInfo, ecid, 
        txnName, resultData, reqCredList, isErr);
    
    if(!isValid)
    {
      m_log.error("TraceResultsOverview is NULL");
      
      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();
      
      resultData = new TraceResultsOverview(txnName, basePath, request);

      String errMsg = WebappStr.getMessage(request,
          "LOGIN_INTERNAL_ERR_MSG") ;

      // getTraceMainPage is called directly, so this error page gets no page header.
      return getTraceMainPage(resultData, "e2ePlaybackData", errMsg, pageInfo);
    }
    
    // pageTypeAttr switches getPageHeader to the login title.
    request.setAttribute("pageTypeAttr", "iasLoginPage");

    return "webapp/e2e/trace/iasdmsloginpage";
  }
  
  /**
   * Deletes the removed-address, all-address and credential-request entries for one ECID; a null
   * ECID leaves the cache alone. The overview and the component table entries under that ECID are
   * not touched.
   */
  private void cleanupCachedObjects(ServletContext context, 
      HttpServletRequest request, String ecid)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("Cleaning the cached objects ");
    
    if(ecid == null)
      return;
    
    CacheHelper.cleanCache(context, request, new StringBuffer()
        .append(ecid).append(REMOVED_IAS_ADDR_LIST_CACHE)
        .toString());
    
    CacheHelper.cleanCache(context, request, new StringBuffer()
        .append(ecid).append(ALL_TRACE_ADDRESSES_CACHE)
        .toString());
    
    CacheHelper.cleanCache(context, request, new StringBuffer()
        .append(ecid).append("oem.webapp.e2e.iasdmscredreqlist")
        .toString());
  }
  
  /**
   * Builds DID_NOT_FETCH_FROM_IAS_MSG from the base URLs in the ECID's removed-address list, each
   * followed by a semicolon, so addresses A and B give the argument A;B;. Returns null when that
   * list is missing or empty.
   */
  private String getRemovedIASInstErrMsg(ServletContext context, HttpServletRequest request, 
      String ecid)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("Getting the list of IAS instances ignored credentials");

    ArrayList removedAddrList = (ArrayList)CacheHelper.getCachedObject(
        context, request,  new StringBuffer().append(ecid).append
        (REMOVED_IAS_ADDR_LIST_CACHE).toString());
    
    if(removedAddrList != null  && removedAddrList.size() != 0)
    {
      String msg = "";
      for(int i=0; i<removedAddrList.size(); i++)
      {
        TraceAddress trcAddr = (TraceAddress)removedAddrList.get(i);
        msg = new StringBuffer().append(msg).append(trcAddr.getBaseURL()).
        append(";").toString();
      }
      
      String[] args = {""};
      
      args[0] = msg;

      String err = WebappStr.getMessage(request, "DID_NOT_FETCH_FROM_IAS_MSG", args);

      return err;
    }
  
    return null;
  }
  
  /**
   * Looks up credentials by exact base URL in one map cached under IAS_DMS_CREDS_MAP. That key
   * carries no ECID, so credentials entered for one playback are found again for later ones.
   * Returns null for a null URL, when no map exists yet, or when the URL has no entry.
   */
  public static BasicAuthCredentials getCredentials(ServletContext context,
      HttpServletRequest request, String baseUrl)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Getting the credentials for URL " + baseUrl);

    if (baseUrl == null)
      return null;

    // check if already a map is stored or not
    HashMap credsMap = (HashMap) CacheHelper.getCachedObject(context, request,
          IAS_DMS_CREDS_MAP);

    if(credsMap == null)
      return null;
    
    // get the key for the baseURL

    BasicAuthCredentials creds = (BasicAuthCredentials) credsMap.get(baseUrl);

    return creds;
  }

  /**
   * Stores credentials for a base URL in the shared map, creating and caching an empty map first
   * if there is none; a later call for the same URL replaces the earlier entry. A null URL or null
   * credentials are ignored.
   */
  public static void setCredentails(ServletContext context,
      HttpServletRequest request, String baseUrl, BasicAuthCredentials creds)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Setting the credentials for URL " + baseUrl);

    if (baseUrl == null || creds == null)
      return;

    // check if already a map is stored or not
    HashMap credsMap = (HashMap) CacheHelper.getCachedObject(context, request,
        IAS_DMS_CREDS_MAP);

    if (credsMap == null)
    {
      credsMap = new HashMap();

      CacheHelper.setCachedObject(context, request, IAS_DMS_CREDS_MAP,
          credsMap);
    }

    credsMap.put(baseUrl, creds);
  }

  /**
   * Moves every address with the given base URL from the ECID's fetch list to its removed list, so
   * a server the user chose to skip is not fetched and is reported by getRemovedIASInstErrMsg.
   * Null arguments or a missing fetch list end it early. When the fetch list exists, the removed
   * list is created and cached even if nothing matches.
   */
  public static void removeFromFetchList(ServletContext context,
      HttpServletRequest request, String ecid, String url)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Ignoring the credentials for IAS instance with URL " + url);

    if (ecid == null || url == null)
      return;

    Vector traceAddrList = (Vector) CacheHelper.getCachedObject(context,
        request,
        new StringBuffer().append(ecid).append(ALL_TRACE_ADDRESSES_CACHE)
            .toString());

    ArrayList removedAddrList = (ArrayList) CacheHelper.getCachedObject(
        context, request, new StringBuffer().append(ecid).append(
            REMOVED_IAS_ADDR_LIST_CACHE).toString());

    if (traceAddrList == null)
      return;

    if (removedAddrList == null)
    {
      removedAddrList = new ArrayList();

      CacheHelper.setCachedObject(context, request,
          new StringBuffer().append(ecid).append(REMOVED_IAS_ADDR_LIST_CACHE)
              .toString(), removedAddrList);
    }

    // remove from all list
    for (int i = 0; i < traceAddrList.size(); i++)
    {
      TraceAddress trcAddr = (TraceAddress) traceAddrList.elementAt(i);

      if (trcAddr != null && trcAddr.getBaseURL() != null
          && trcAddr.getBaseURL().equals(url))
      {
        // remove from the main list
        traceAddrList.remove(i);
        // Stepping back keeps the element that slid into index i from being skipped: with URLs [A,
        // A, B] and url A, both A entries are moved and B stays.
        i--;

        // insert into the removed list
        removedAddrList.add(trcAddr);
      }
    }
  }

  /**
   * Redisplays the cached overview for the ECID, sorting it first when the event came from the URL
   * table. A missing ECID or a missing cached overview gives the empty trace page with
   * NO_TRACE_DATA_FOUND_MSG.
   */
  private String handleTraceOverview(PageInfo pageInfo)
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();

      Map queryParams = pageInfo.getQueryParams();

      String ecid = (String) queryParams.get("ecid");
      String event = (String) queryParams.get("event");
      String source = (String) queryParams.get("source");
      String colIndexStr = (String) queryParams.get("value");
      String state = (String) queryParams.get("state");

      if (m_log.isDebugEnabled())
      {
        m_log.debug("event=" + event);
        m_log.debug("source=" + source);
        m_log.debug("value=" + colIndexStr);
        m_log.debug("state=" + state);
        m_log.debug("UIConstants.SORT_EVENT=" + "sort");
      }

      if (ecid == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      TraceResultsOverview resultData = (TraceResultsOverview) CacheHelper
          .getCachedObject(context, request, ecid);

      if (resultData == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      // Only sort events whose source is e2eUrlTableId reorder the overview; the column comes from
      // the value parameter and the sort state from state, both passed to sort as they are.
      if (event != null && event.equals("sort") && source != null
          && source.equals("e2eUrlTableId"))
      {
        resultData.sort(colIndexStr, state);
      }

      request.setAttribute("e2ePlaybackData",
          resultData);

      return "webapp/e2e/trace/mainresults";
    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Server Data insufficient page for Trace Results
   */

  private String handleBrowserOnlyData(String txnName, ArrayList urlBrowserData,
      PageInfo pageInfo , String msg, boolean isErr) throws Exception
  {
    // pageTypeAttr is set before getBrowserDataObj so that the header it builds is the playback
    // results title.
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("pageTypeAttr", "browserResults");

    TxnPlayBackResults pbResults = getBrowserDataObj(pageInfo, txnName,
        urlBrowserData);

    // check if any message needs to be set
    if (isErr)
    {
      // When isErr is true, a null or empty message falls back to INTERNAL_ERR_MSG with an empty
      // argument. When isErr is false, a non-null message is shown as information and a null one
      // shows nothing.
      if (msg == null || msg.equals(""))
      {
        String[] args =
        { "" };
        msg = WebappStr.getMessage(request, "INTERNAL_ERR_MSG", args);
      }

      pbResults.setErrorMsg(msg);
    } 
    else if(msg != null)
    {
      // set as infomsg
      pbResults.setInfoMsg(msg);
    }

    request.setAttribute("playBackResultsBean", pbResults);

    return "monitoring/website/txn/playbackresults";
  }
  
  /**
   * Browser-only playback page with no message at all; pageTypeAttr is set first for the same
   * header reason as in the overload above.
   */
  private String handleBrowserOnlyData(String txnName, ArrayList urlBrowserData,
      PageInfo pageInfo) throws Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("pageTypeAttr", "browserResults");
    
    TxnPlayBackResults pbResults = getBrowserDataObj(pageInfo, txnName,
        urlBrowserData);

    request.setAttribute("playBackResultsBean", pbResults);

    return "monitoring/website/txn/playbackresults";
  }

  /**
   * Builds the playback results bean in the request locale from the step list, computes average
   * and maximum times, and sets the header for the current pageTypeAttr. A null name, or a null or
   * empty list, throws an Exception, which callers turn into the internal error page.
   */
  private TxnPlayBackResults getBrowserDataObj(PageInfo pageInfo,
      String txnName, ArrayList urlBrowserData) throws Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    if (txnName == null || urlBrowserData == null
        || urlBrowserData.size() == 0)
      throw new Exception("Invalid parameters to show Playback results page ");

    TxnPlayBackResults pbResults = new TxnPlayBackResults(txnName, request
        .getLocale());

    pbResults.setBrowserTime(urlBrowserData);

    pbResults.computeAvgandMax();

    String header = getPageHeader(pageInfo);

    if (m_log.isDebugEnabled())
      m_log.debug("Playback Results page Header " + header);

    pbResults.setHeader(header);

    return pbResults;
  }
  
  /**
   * Shows the call tree of one URL row of the cached trace results. A missing or non-numeric
   * urlIndex selects row 0, and a missing ECID or overview gives the empty trace page.
   */
  private String handleTraceTree(PageInfo pageInfo)
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      
      Map queryParams = pageInfo.getQueryParams();

      String ecid = (String)queryParams.get("ecid");
      String row = (String) queryParams.get("urlIndex");

      int rowIdx = 0;
      
      try{
        rowIdx = Integer.parseInt(row);
      }
      catch(Exception ex){}

      if (ecid == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      TraceResultsOverview resultData = (TraceResultsOverview) CacheHelper
          .getCachedObject(context, request, ecid);

      if (resultData == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      TraceResults results = resultData.getTraceResults();
            
      TraceTreeDumpUI traceTreeDumpUI = new TraceTreeDumpUI(results, rowIdx);
      
      request.setAttribute("traceTree", traceTreeDumpUI);
      
      return "webapp/e2e/trace/tracetree";
    }
    catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Builds the component breakdown for one URL row and component type from the cached overview,
   * applies a component table sort when one is requested, and caches the resulting table entry
   * list under the ECID for the traceNodeStack page. A missing ECID or overview gives the empty
   * trace page.
   */
  private String handleTraceResultsDetails(PageInfo pageInfo)
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      Map queryParams = pageInfo.getQueryParams();
      ServletContext context = pageInfo.getServletContext();

      // get ecid the value of which is required
      String ecid = (String) queryParams.get("ecid");

      if (ecid == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      TraceResultsOverview resultData = (TraceResultsOverview) CacheHelper
          .getCachedObject(context, request, ecid);

      if (resultData == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      String txnName = (String) queryParams.get("txnName");
      String row = (String) queryParams.get("urlIndex");
      String detailTypeStr = (String) queryParams.get("j2eecomp");

      // The row defaults to 0 when urlIndex is missing or not a number.
      int rowIdx = 0;
      try
      {
        rowIdx = Integer.parseInt(row);
      } 
      catch (Exception ex)
      {}

      // getting the detail type
      int detailType = getJ2EECompType(detailTypeStr);

      NLSUtil.getClientLocale(request);

      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();

      //      txn name is passed
      if (txnName == null)
        // if txn name is not provided it is treated as AdHoc
        txnName = WebappStr.getMessage(request,
            "ADHOC_TXN_NAME");

      String event = (String) queryParams.get("event");
      String source = (String) queryParams.get("source");
      String colIndexStr = (String) queryParams.get("value");
      String state = (String) queryParams.get("state");

      if (m_log.isDebugEnabled())
      {
        m_log.debug("event=" + event);
        m_log.debug("source=" + source);
        m_log.debug("value=" + colIndexStr);
        m_log.debug("state=" + state);
        m_log.debug("UIConstants.SORT_EVENT=" + "sort");
      }

      // initialize component table entry list
      TraceResultDetails details = new TraceResultDetails(request, txnName,
          resultData.getTraceResults(), detailType, basePath, rowIdx);
      
      // Target name and type are copied only for target transactions; for non-target transactions
      // they are left unset here.
      if (!resultData.getNonTgtTxn())
      {
        // set  target name and target type
        details.setTargetName(resultData.getTargetName());
        details.setTargetType(resultData.getTargetType());
      }

      // init runs after the target fields are set and before any sort.
      details.init();

      if (event != null && event.equals("sort") && source != null
          && source.equals("e2eCompTableId"))
      {
        details.sort(colIndexStr, state);
      }

      details.setPageHeader(getPageHeader(pageInfo));

      request.setAttribute("e2ePlaybackData",
          details);

      ArrayList tableEntryList = details.getJ2EECompTableEntryList();

      // A null list is not cached, so any list stored earlier for the same ECID stays in place.
      if (tableEntryList != null)
      {
        // store the j2eeCompTableEntryList in session
        // this will be useful during sort
        CacheHelper.setCachedObject(context, request, new StringBuffer().append(
            ecid).append(J2EE_COMP_TABLE_ENTRIES_CACHE_NAME).toString(),
            tableEntryList);
      }

      return "webapp/e2e/trace/tracedetails";
    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Shows the call stack detail of one component call, chosen by URL row, table row and
   * callChoiceNum. It uses the cached overview and the component table entries cached by the
   * tracedetails page, and shows the empty trace page when either is absent. It also supplies the
   * HGrid proxy that carries the stack's expand and collapse state.
   */
  private String handleJ2EECompTraceDetails(PageInfo pageInfo)
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();

      Map queryParams = pageInfo.getQueryParams();
      ServletContext context = pageInfo.getServletContext();

      String ecid = (String) queryParams.get("ecid");
      String drillDownSrc = (String) queryParams.get("drillDownSrc");


      // 9: drill down from the transaction main page, 10: from the trace tree
      int drillDownSrcInt = 9;
      // Only drillDownSrc=txn yields 9; any other value, including a missing one, yields 10.
      if (drillDownSrc != null && drillDownSrc.equals("txn"))
        drillDownSrcInt = 9;
      else
        drillDownSrcInt = 10;

      if (ecid == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      TraceResultsOverview resultData = (TraceResultsOverview) CacheHelper
          .getCachedObject(context, request, ecid);

      if (resultData == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      String txnName = (String) queryParams.get("txnName");
      String row = (String) queryParams.get("rowIndex");
      String urlIdxStr = (String) queryParams.get("urlIndex");
      String detailType = (String) queryParams.get("j2eecomp");
      String j2eeCompIdxStr = (String) queryParams.get("callChoiceNum");

      // rowIndex, callChoiceNum and urlIndex each default to 0 when missing or not numeric.
      int rowIdx = 0;
      int j2eeCompIdx = 0;
      int urlIdx = 0;

      try
      {
        rowIdx = Integer.parseInt(row);
      } 
      catch (Exception ex)
      {}

      try
      {
        j2eeCompIdx = Integer.parseInt(j2eeCompIdxStr);
      } 
      catch (Exception ex)
      {}

      try
      {
        urlIdx = Integer.parseInt(urlIdxStr);
      } 
      catch (Exception ex)
      {}
      
      // detail type
      int detail = getJ2EECompType(detailType);

      NLSUtil.getClientLocale(request);

      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();

      ArrayList j2eeParentCompList = null;

      // get the j2eetableEntryList
      ArrayList j2eeCompTableEntryList = (ArrayList) CacheHelper
          .getCachedObject(context, request, new StringBuffer().append(ecid)
              .append(J2EE_COMP_TABLE_ENTRIES_CACHE_NAME).toString());

      if (j2eeCompTableEntryList == null)
      {
        String errMsg = WebappStr.getMessage(request,
            "NO_TRACE_DATA_FOUND_MSG");

        return returnEmptyTracePage(errMsg, pageInfo);
      }

      // initialize component table entry list
      J2EECompTraceDetails j2eeCompDetails = new J2EECompTraceDetails(txnName,
          request, basePath, resultData.getTraceResults(), detail,
          drillDownSrcInt, rowIdx, j2eeCompIdx, j2eeCompTableEntryList,
          urlIdx);
      
      if (!resultData.getNonTgtTxn())
      {
        // set target name and target type
        j2eeCompDetails.setTargetName(resultData.getTargetName());
        j2eeCompDetails.setTargetType(resultData.getTargetType());
      }

      j2eeCompDetails.init();

      // handle sort
      String event = (String) queryParams.get("event");
      String source = (String) queryParams.get("source");
      String colIndexStr = (String) queryParams.get("value");
      String state = (String) queryParams.get("state");

      if (m_log.isDebugEnabled())
      {
        m_log.debug("event=" + event);
        m_log.debug("source=" + source);
        m_log.debug("value=" + colIndexStr);
        m_log.debug("state=" + state);
        m_log.debug("UIConstants.SORT_EVENT=" + "sort");
      }

      // Same sort source id as on the tracedetails page; here the sort applies to this page's
      // component entries.
      if (event != null && event.equals("sort") && source != null
          && source.equals("e2eCompTableId"))
      {
        j2eeCompDetails.sort(colIndexStr, state);
      }

      j2eeCompDetails.setPageHeader(getPageHeader(pageInfo));

      request.setAttribute("e2ePlaybackData",
          j2eeCompDetails);

      // ***************************** GET HGRID PROXY ***********************************
      HGridDataProxy proxy = getJ2EECompDetailProxy(pageInfo);

      // getJ2EECompDetailProxy returns null only for a null pageInfo, so on this path the
      // attribute is always set.
      if (proxy != null)
        request.setAttribute("j2eeNodeStackProxy", proxy);
      // ****************************** FINISH HGRID PROXY ********************************

      return "webapp/e2e/trace/traceNodeStack";
    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * This method handles an event to display Trace Results from Testing
   */

  private String handleTestTraceResults(PageInfo pageInfo)
      throws ServletException, IOException
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();

      Map queryParams = pageInfo.getQueryParams();

      // The multipart form is split into query parameters and a map of uploaded streams, and
      // traceDataFile names the entry that holds the trace XML. Any missing piece sets isError,
      // which is checked only after the browser data is collected.
      HashMap streams = ControllerUtil.processMultiPartForm(request,
          queryParams);

      // get parameters related to the Trace Results XML file
      boolean isError = false;

      if (streams == null)
        isError = true;

      String traceDataXmlFile = (String) queryParams.get("traceDataFile");

      if (traceDataXmlFile == null)
        isError = true;

      InputStream is = streams != null ? (InputStream) streams
          .get(traceDataXmlFile) : null;

      if (is == null)
        isError = true;

      InputSource xmlSource = new InputSource(is);

      ServletContext context = pageInfo.getServletContext();

      String errPage = collectBrowserTimingData(pageInfo);

      if (errPage != null)
        return errPage;

      // browser Data
      ArrayList urlBrowserData = (ArrayList) request
          .getAttribute("browserTimingData");

      if (m_log.isDebugEnabled())
        m_log.debug("Got browser timeing data ");

      String txnName = (String) queryParams.get("name");

      String basePath = new StringBuffer().append(
          EMServletUtil.getConsoleServletPath(context)).append("/").toString();

      if (txnName == null)
        // if txn name is not provided it is treated as AdHoc
        txnName = WebappStr.getMessage(request,
            "ADHOC_TXN_NAME");

      String ecid = (String) queryParams.get("ecid");

      // A missing ECID or missing upload ends on the main page with PB_RESP_TIME_NOT_AVAIL_MSG.
      if (ecid == null || isError)
      {
        TraceResultsOverview resultsData = new TraceResultsOverview(txnName,
            basePath, request);

        String errMsg = ControllerUtil.getString(
            "PB_RESP_TIME_NOT_AVAIL_MSG", websiteBundleClass,
            pageInfo);

        m_log.error(errMsg);

        return returnTraceMainPage(resultsData,
            "e2ePlaybackData", errMsg, pageInfo);
      }

      TraceResultsOverview resultsData = new TraceResultsOverview(txnName,
          basePath, request);

      // first check if its been set as non-target
      String isNonTgtTxnParam = (String) queryParams.get("isNonTgtTxn");
      boolean isNonTgtTxn = false;

      if (isNonTgtTxnParam != null && isNonTgtTxnParam.equals("true"))
        isNonTgtTxn = true;

      // get the target information
      if (!isNonTgtTxn)
      {

        String tgtName = (String) queryParams.get("target");
        String tgtType = (String) queryParams.get("type");

        if (tgtName == null || tgtName.length() == 0 || tgtType == null
            || tgtType.length() == 0)
        {
          m_log.error("Invalid number of steps parameter");

          String errMsg = ControllerUtil.getString(
              "TARGET_NAME_TYPE_FOUND_MSG", websiteBundleClass,
              pageInfo);
          m_log.error(errMsg);

          resultsData = new TraceResultsOverview(txnName, basePath, request);

          return returnTraceMainPage(resultsData,
              "e2ePlaybackData", errMsg, pageInfo);
        }

        resultsData.setTargetName(tgtName);
        resultsData.setTargetType(tgtType);

      }

      // finally set the non traget transaction flag
      resultsData.setNonTgtTxn(isNonTgtTxn);

      if (m_log.isDebugEnabled())
        m_log.debug("Set the browser results in the resultsDataObj ");
      resultsData.setBrowserDataList(urlBrowserData);

      // store the resultsData into the session
      // this is useful for firing further events from the page
      CacheHelper.setCachedObject(context, request, ecid, resultsData);

      TraceXMLHandler traceXMLHandler = new TraceXMLHandler();

      if (m_log.isDebugEnabled())
        m_log.debug("Parsing trace result XML documents ");

      Date dateStart = new Date(System.currentTimeMillis());

      if (m_log.isInfoEnabled())
      {
        m_log.info("==================================");
        m_log.info("Parsing TraceResults ");
      }

      // One uploaded document is parsed here instead of fetching from servers. The steps after it
      // match handleFetchAndDisplayResults without credentials, message selection or cache
      // cleanup.
      traceXMLHandler.parse(xmlSource);

      if (m_log.isInfoEnabled())
      {
        Date dateEnd = new Date(System.currentTimeMillis());
        long iElapsed = dateEnd.getTime() - dateStart.getTime();

        m_log.info(new StringBuffer().append(" Trace Data Parsing").append(
            " Elapsed Time:  ").append(iElapsed).append(" milliseconds")
            .toString());
        m_log.info("==================================");
      }

      TraceResults traceResults = traceXMLHandler.getTraceResults();

      if (resultsData.getTraceResults() == null
          || resultsData.getTraceResults() != traceResults)
      {
        if (traceResults != null && traceResults.getECID() != null)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("Set the trace results in TraceResultsOverview object");
          resultsData.setTraceResults(traceResults);
        }
      }

      if (traceResults == null || traceResults.getECID() == null)
      {
        String msg = WebappStr.getMessage(request,
            "INVALID_TRACE_RESULTS_MSG");

        if (m_log.isInfoEnabled())
          m_log
              .info(new StringBuffer().append(
                  "Displaying Playback results with browser results only: ")
                  .append(msg).toString());
        return handleBrowserOnlyData(txnName, urlBrowserData, pageInfo, msg,
            true);
      }

      traceResults.setBrowserData(urlBrowserData);

      TxnPlayBackResults pbResults = getBrowserDataObj(pageInfo, txnName,
          urlBrowserData);

      resultsData.setBrowserDataBean(pbResults);

      // now merge all the server results
      traceResults.computeResponseAgg();

      // now prepare the UI data from traceresults
      resultsData.prepareUIData(request);

      // set the header
      resultsData.setPageHeader(getPageHeader(pageInfo));

      request.setAttribute("e2ePlaybackData",
          resultsData);

      return "webapp/e2e/trace/mainresults";
    } catch (Exception e)
    {
      return returnInternalErrorPage(pageInfo, e);
    }
  }

  /**
   * Logs the exception with its stack trace and shows the main page with INTERNAL_ERR_MSG, whose
   * argument is the INVALID_TRACE_RESULTS_MSG text, on an overview built from the request alone.
   */
  private String returnInternalErrorPage(PageInfo pageInfo, Exception e)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    m_log.error("Exception ", e);

    String[] args =
    { "" };
    args[0] = WebappStr.getMessage(request, "INVALID_TRACE_RESULTS_MSG");

    String errMsg = WebappStr.getMessage(request,
        "INTERNAL_ERR_MSG", args);

    TraceResultsOverview resultsData = new TraceResultsOverview(pageInfo
        .getServletRequest());

    return returnTraceMainPage(resultsData,
        "e2ePlaybackData", errMsg, pageInfo);
  }

  /**
   * Main page with an overview built from the request alone and the given message set as its
   * error.
   */
  private String returnEmptyTracePage(String msg, PageInfo pageInfo)
  {
    TraceResultsOverview resultsData = new TraceResultsOverview(pageInfo
        .getServletRequest());

    return returnTraceMainPage(resultsData,
        "e2ePlaybackData", msg, pageInfo);
  }

  /**
   * Sets the page header for the current path before delegating, which getTraceMainPage does not
   * do. With a null bean or attribute name, nothing is set and only the path is returned.
   */
  private String returnTraceMainPage(TraceResultsOverview obj, String attr,
      String msg, PageInfo pageInfo)
  {
    if (obj != null && attr != null)
    {
      obj.setPageHeader(getPageHeader(pageInfo));
      
      return getTraceMainPage(obj, attr, msg, pageInfo);
    }
    
    return "webapp/e2e/trace/mainresults";
  }
  
  /**
   * Public entry for showing the main page: sets msg as the bean's error message, even when msg is
   * null, and stores the bean under attr. The mainresults path is returned in every case.
   */
  public static String getTraceMainPage(TraceResultsOverview obj, String attr,
      String msg, PageInfo pageInfo)
  {
    if (obj != null && attr != null)
    {
      
      obj.setErrorMsg(msg);
      
      pageInfo.getServletRequest().setAttribute(attr, obj);
      
      return "webapp/e2e/trace/mainresults";
    }
    
    return "webapp/e2e/trace/mainresults";
  }

  /**
   * Builds the HGrid tree state from the state, root and node parameters for expand, focus,
   * expandAll and collapseAll events; any other event, or none, gets a proxy built with no
   * arguments. Breadcrumbs are turned off in every case.
   */
  private HGridDataProxy getJ2EECompDetailProxy(PageInfo pageInfo)
  {
    if (pageInfo == null)
      return null;

    pageInfo.getServletRequest();
    Map queryParams = pageInfo.getQueryParams();

    // The following are common to both COLLAPSE and EXPAND events
    String event = (String) queryParams.get("event");
    String state = (String) queryParams.get("state");
    String root = (String) queryParams.get("root");
    String node = (String) queryParams.get("node");
    String source = (String) queryParams.get("source");

    // _root is the fallback parameter name for the tree root.
    if (root == null)
      root = (String) queryParams.get("_root");

    HGridDataProxy proxy = null;

    if ("expand".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, node);
      (((ClientStateHGridDataProxy) proxy)).setBreadCrumbsEnabled(false);
    } else if ("focus".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root);
      (((ClientStateHGridDataProxy) proxy)).setBreadCrumbsEnabled(false);
    } else if ("expandAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, true);
      (((ClientStateHGridDataProxy) proxy)).setBreadCrumbsEnabled(false);
    } else if ("collapseAll".equals(event))
    {
      proxy = new ClientStateHGridDataProxy(state, root, false);
      (((ClientStateHGridDataProxy) proxy)).setBreadCrumbsEnabled(false);
    } else
    {
      proxy = new ClientStateHGridDataProxy();
      (((ClientStateHGridDataProxy) proxy)).setBreadCrumbsEnabled(false);
    }

    return proxy;
  }

  /**
   * Keeps a cached list of ECIDs, evicting the oldest overviews until fewer than
   * MAX_ECID_IN_SESSION remain, then appends the new ECID. With a limit of 2 and list [a, b],
   * adding c cleans a's entry and leaves [b, c]. Only the entry under the bare ECID is cleaned;
   * ECID-suffixed entries are not.
   */
  private void removeOldDataFromSession(ServletContext context,
      HttpServletRequest request, String newECID)
  {
    // old data will be removed from the session after
    // it exceeds a cerain limit
    ArrayList ecidList = (ArrayList) CacheHelper.getCachedObject(context,
        request, SESS_ECID_LIST_CACHE);

    // check if the limit has exceeded
    if (ecidList != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("ECID list size in the session")
            .append(ecidList.size()).toString());

      while (ecidList.size() >= MAX_ECID_IN_SESSION)
      {
        String remEcid = (String) ecidList.remove(0);

        if (m_log.isDebugEnabled())
          m_log.debug("Removing Ecid data from the session " + remEcid);

        // The read-back below only feeds the debug message that reports whether the entry is gone.
        CacheHelper.cleanCache(context, request, remEcid);

        TraceResultsOverview resultData = (TraceResultsOverview) CacheHelper
            .getCachedObject(context, request, remEcid);

        if (m_log.isDebugEnabled())
        {
          if(resultData == null)
            m_log.debug("Trace Results removed from the sessions");
          else
            m_log.debug("Could not remove Trace Results from the sessions");
        }

      }
    } else
    {

      if (m_log.isDebugEnabled())
        m_log.debug("ECID list size is null");
      // The first playback creates and caches an empty list, so the new ECID becomes its only
      // entry.
      ecidList = new ArrayList();
      CacheHelper.setCachedObject(context, request, SESS_ECID_LIST_CACHE,
          ecidList);
    }

    ecidList.add(newECID);

  }
  
  /**
   * Maps a case-insensitive component name to the detail type code given to TraceResultDetails and
   * J2EECompTraceDetails. The codes are jdbc 0, ejb 1, svltjsp 2, url_jdbc 3, url_ejb 4,
   * url_svltjsp 5, jdbc_detail 6, ejb_detail 7 and svltjsp_detail 8. Null, blank and unknown names
   * all give 0, the same as jdbc.
   */
  private int getJ2EECompType(String typeName)
  {
    int detailType = 0;

    if (typeName == null || typeName.trim().equals(""))
      return 0;

    if (typeName.equalsIgnoreCase("jdbc"))
      detailType = 0;
    else if (typeName.equalsIgnoreCase("ejb"))
      detailType = 1;
    else if (typeName.equalsIgnoreCase("svltjsp"))
      detailType = 2;
    else if (typeName
        .equalsIgnoreCase("url_svltjsp"))
      detailType = 5;
    else if (typeName
        .equalsIgnoreCase("url_ejb"))
      detailType = 4;
    else if (typeName
        .equalsIgnoreCase("url_jdbc"))
      detailType = 3;
    else if (typeName.equalsIgnoreCase("jdbc_detail"))
      detailType = 6;
    else if (typeName.equalsIgnoreCase("ejb_detail"))
      detailType = 7;
    else if (typeName
        .equalsIgnoreCase("svltjsp_detail"))
      detailType = 8;
    else
      detailType = 0;

    return detailType;
  }


  /**
   * Turns a missing class into NoClassDefFoundError, an Error. A failure while initialising a
   * static field therefore stops this class from loading rather than leaving a null bundle name.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
