/*
 * Serves the operating-system general details page: prepareData logs any help-topic failure,
 * builds an OSGeneralBean from the target and key1..key3 request parameters, stores it in the
 * session cache and exposes it as the request attribute "osGeneralBean". handleEvent serves the
 * "sort" and "goto" events by fetching that cached bean, or rebuilding it when missing, and then
 * calling sortColumn or navigate on it. Both methods build the cache key the same way, so any
 * change to its format must be made in both places. getPageHeader returns the localized header
 * text from the HC resource bundle.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

public class OSGeneralController extends PageHandler
{


  /**
   * 5 * 60 * 1000 = 300000; passed to setCachedObject as the inactive time of each cached bean.
   */
  private static final int s_DEFAULT_INACTIVE_TIME = 5 * 60 * 1000;


  /**
   * prepareData
   *
   * @param pageInfo PageInfo
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    //Set the page help topic
    try
    {
        // A failure to set the help topic is only traced, so the page still renders without help.
        Help.setHelpTopic(request, "inv_cs_client_configuration_operating_system_details_general_page");
    }
    catch (Exception e)
    {
    Trace.displayException(e);
    }

    // Set page help topic for JSP help system
    try
    {
    OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException e)
    {
    Trace.displayException(e);
    }

    String targetName = null;
    String event = request.getParameter("event");

    // For sort and goto this method builds no bean; handleEvent looks up the cached bean and puts
    // it on the request for those events.
    if (event != null && (event.equals("sort") || event.equals("goto"))) {
        return super.prepareData(pageInfo);
    }

    targetName =  request.getParameter("target");
    String key1 = request.getParameter("key1");
    String key2=  request.getParameter("key2");
    String key3=  request.getParameter("key3");
    // The order key1, key2, key3 matches the positions the bean reads as custom keys 1 to 3.
    String[] targetKeys={key1,key2,key3};

    CacheManager cacheMgr =(CacheManager)
                         ServiceUtil.getService(context,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");

    // The old entry is removed and then replaced, so a plain page load always shows freshly
    // initialized data. A parameter that is absent becomes the text "null" in the key, e.g. target
    // "h1" with keys "a", null, "c" gives "h1key1akey2nullkey3c" followed by the bean class name.
    cacheMgr.removeCachedObject(session,targetName+"key1"+key1+"key2"+key2+"key3"+key3+ OSGeneralBean.class.getName());
          OSGeneralBean osGeneralBean = new OSGeneralBean(targetName,targetKeys);
          osGeneralBean.init(pageInfo);
          cacheMgr.setCachedObject(session,
                                 targetName+"key1"+key1+"key2"+key2+"key3"+key3+ OSGeneralBean.class.getName(),
                                 osGeneralBean,
                                 s_DEFAULT_INACTIVE_TIME);
          request.setAttribute("osGeneralBean",osGeneralBean);

    return super.prepareData(pageInfo);
  }


   protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    CacheManager cacheMgr =(CacheManager)
                         ServiceUtil.getService(context,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");

    OSGeneralBean osGeneralBean = null;
    String targetName = null;
    String event = request.getParameter("event");

    if (event != null && (event.equals("sort") || event.equals("goto"))) {
        targetName =  request.getParameter("target");
        String key1 = request.getParameter("key1");
        String key2=  request.getParameter("key2");
        String key3=  request.getParameter("key3");
        // The key must match the one written in prepareData, or the lookup misses and the bean is
        // rebuilt.
        osGeneralBean = (OSGeneralBean)cacheMgr.getCachedObject(session,targetName+"key1"+key1+"key2"+key2+"key3"+key3+ OSGeneralBean.class.getName());

        // The bean may not be cached yet (e.g. when coming from the sort icon links)
        if (osGeneralBean == null) {
            // No bean in the session - build the bean and target keys here
            key1 = request.getParameter("key1");
            key2=  request.getParameter("key2");
            key3=  request.getParameter("key3");
            // The rebuilt bean is cached under the same key, so later sort or goto requests reuse
            // it.
            String[] targetKeys={key1,key2,key3};
            osGeneralBean = new OSGeneralBean(targetName,targetKeys);
            osGeneralBean.init(pageInfo);
            cacheMgr.setCachedObject(session,
                                     targetName+"key1"+key1+"key2"+key2+"key3"+key3+ OSGeneralBean.class.getName(),
                                     osGeneralBean,
                                     s_DEFAULT_INACTIVE_TIME);
        }

        // Now proceed with sort/goto
        if (event.equals("sort")) {
            String source = request.getParameter("source");
            String value  = request.getParameter("value");
            String state  = request.getParameter("state");
            int colIndex;
            try {
                // A missing or non-numeric "value" falls back to column 0, since parseInt throws
                // on null as well as on bad text.
                colIndex = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                colIndex = 0;
            }
            boolean ascending = true;
            if (state != null) {
                // The state toggles: "ascending" gives a descending sort, any other non-null value
                // gives ascending, and no state gives ascending.
                ascending = !state.equals("ascending");
            }
            osGeneralBean.sortColumn(source, colIndex, ascending);
        }

        if (event.equals("goto")) {
            String source = request.getParameter("source");
            String value  = request.getParameter("value");
            osGeneralBean.navigate(source, value);
        }

        // The attribute is set only for sort and goto; other events reach super.handleEvent
        // without it.
        request.setAttribute("osGeneralBean",osGeneralBean);
    }
    // Every event, handled here or not, is passed on to the base handler for its own processing.
    return super.handleEvent(pageInfo);
  }

  /**
   * Get console page header.
   */
  public String getPageHeader(PageInfo pageInfo)
  {
    // The class is loaded once and kept in the static field for later calls.
    if (hcResourceBundleClass == null)
    {
      hcResourceBundleClass = classForName(
      "oracle.sysman.eml.ecm.resources.HCResourceBundle");

    }
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName =  request.getParameter("target");

    ResourceBundle hcRB = NLSUtil.getBundle(hcResourceBundleClass.getName(), request);
    // The header is the same for every target; the "target" parameter read above does not affect
    // it.
    String title   = hcRB.getString("HC_OS_VIEW_HEADER");
    return title;
  }

  // Private Data
  static Class hcResourceBundleClass;

  static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
    // Converting to NoClassDefFoundError, an unchecked Error, lets callers avoid declaring
    // ClassNotFoundException.
    throw new NoClassDefFoundError(e.getMessage());
  }
    }

}
