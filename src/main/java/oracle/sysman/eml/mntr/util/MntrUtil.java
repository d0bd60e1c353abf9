package oracle.sysman.eml.mntr.util;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Utility class for Metric Detail pages.
 * 
 *
 *
 **/
public class MntrUtil
{
  /**
   * Cached lazily on first use; the unsynchronized check may load the class more than once, which
   * gives the same result.
   */
  static Class mntrResourceBundleClass;
  static Class sdkUIMsgClass;

  /**
   * Gets the destination URL for the Metric Detail page.
   *
   * @param pageInfo PageInfo object
   * @return the destination URL for the Metric Detail page.
   **/
  public static String getMetricDetailDest(PageInfo pageInfo)
  {
    Map properties = pageInfo.getProperties();

      // Reads its arguments from the page properties "target", "type", "metric", "metricColumn",
      // "keyValue" and "pageType"; the overload below rejects missing required values.
      return getMetricDetailDest(pageInfo.getServletRequest(),
                                 pageInfo.getServletContext(),
                                 ContextUtil.getContext(properties),
                                 (String)properties.get
                                 ("target"),
                                 (String)properties.get
                                 ("type"),
                                 (String)properties.get
                                 ("metric"),
                                 (String)properties.get
                                 ("metricColumn"),
                                 (String)properties.get
                                 ("keyValue"),
                                 (String)properties.get
                                 ("pageType"));
  }

  /**
   * Gets the destination URL for the Metric Detail page.
   *
   * @param request HttpServletRequest object
   * @param servletContext ServletContext object
   * @param ctxProps Map for context parameters, may be null
   * @param targetName Value for the target prop
   * @param typeName Value for the Type prop
   * @param metName the metric name.
   * @param metColName the metric column name.
   * @param keyValue The key value for the key.
   * @param pageType Page type: byDay, rollingDays_X, etc.
   *
   * @return the destination URL for the Metric Detail page
   **/
  public static String getMetricDetailDest(
    HttpServletRequest request,
    ServletContext     servletContext,
    Map                ctxProps,
    String             targetName,
    String             typeName,
    String             metName,
    String             metColName,
    String             keyValue,
    String             pageType)
  {
    // keyValue, ctxProps and pageType may be null; every other argument is required.
    if ((request == null) ||
        (servletContext == null) ||
        (targetName == null) ||
        (typeName == null) ||
        (metName == null) ||
        (metColName == null))
    {
      throw new IllegalArgumentException();
    }

    if (pageType == null)
    {
      /**
       * For now, we default to By Days
       */
      pageType = "byDay";
    }

    /**
     * Build destination.
     */
    String destPage = (EMServletUtil.getConsoleServletPath(servletContext) +
                       "/" + "monitoring/metricDetail");

    /**
     * Build event parameters.
     */
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    /**
     * Build properties.
     */
    ArrayMap mdPropMap = null;

    if (ctxProps == null)
    {
      mdPropMap = new ArrayMap(8);
    }
    else
    {
      // Extra room beyond the context entries for the metric properties added below.
      mdPropMap = new ArrayMap(10 + ctxProps.size());

      // Context entries are copied first, so the metric properties put afterwards replace any
      // same-named context entries.
      ContextUtil.setContext(mdPropMap, ctxProps);
    }

    mdPropMap.put("target", targetName);
    mdPropMap.put("type", typeName);
    mdPropMap.put("metric", metName);
    mdPropMap.put("metricColumn", metColName);
    mdPropMap.put("pageType", pageType);

    // Omitted from the URL entirely rather than put as null.
    if (keyValue != null)
    {
      mdPropMap.put("keyValue", keyValue);
    }

    /**
     * Get destination.
     */
    return PageUtil.getDestination(destPage, mdPropMap, eventParams);
  }

  /**
  * Gets the "Since" label according to the availability state.
  *
  * @param req HttpServletRequest
  * @param upFlag availability state value
  * @return String
  **/
  public static String getAvailableSinceLabel(HttpServletRequest req, int upFlag)
  {
    ResourceBundle bundle = NLSUtil.getBundle(
      (mntrResourceBundleClass == null ? 
       (mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle")) :
       mntrResourceBundleClass).getName(),
      req);

    // upFlag must be 0 to 6; each value selects its own "since" message key, and any other value
    // throws.
    if (upFlag == 0)
    {
      return bundle.getString("DOWN_SINCE");
    }
    else if (upFlag == 1)
    {
      return bundle.getString("UP_SINCE");
    }
    else if (upFlag == 2)
    {
      return bundle.getString("ERROR_SINCE");
    }
    else if (upFlag == 3)
    {
      return bundle.getString("AGENT_DOWN_SINCE");
    }
    else if (upFlag == 4)
    {
      return bundle.getString("UNREACHABLE_SINCE");
    }
    else if (upFlag == 5)
    {
      return bundle.getString("BLACKED_OUT_SINCE");
    }
    else if (upFlag == 6)
    {
      return bundle.getString("UNKNOWN_SINCE");
    }
    else {
      throw new IllegalArgumentException("Invalid Availability State");
    }
  }

  /**
   * Gets formatted title (stuffed into SDKUIMsg_*).
   *
   * @param request HttpServletRequest object
   * @param title String containing the title -- "Page Title"
   * @return formatted title
   **/
  public static String getFormattedPageTitle(HttpServletRequest request,
                                             String             title)
  {
    // getSession() creates a session if none exists; it is used here only to reach the servlet
    // context.
    HttpSession    session        = request.getSession();
    ServletContext servletContext = session.getServletContext();

    ResourceBundle sdkBundle = NLSUtil.getBundle(
      (sdkUIMsgClass == null ? 
       (sdkUIMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) :
       sdkUIMsgClass).getName(),
      request);

    /**
     * In standalone, embedded DB console or enterprise mode, include user in title.
     */
    if (EMServletUtil.isDBStandaloneMode(servletContext) ||
        EMServletUtil.isEmbeddedDBConsoleMode(servletContext) ||
        EMServletUtil.isEnterpriseMode(servletContext))
    {
      // TITLE_WITH_USER takes the user name as {0} and the title as {1}; the plain TITLE takes
      // only the title as {0}.
      return MessageFormat.format(sdkBundle.getString("TITLE_WITH_USER"),
        LoginUtil.getUserName(request), title);
    }
    else
    {
      return MessageFormat.format(sdkBundle.getString("TITLE"), title);
    }
  }

  /**
   * Returns a fixed sample date formatted for the client's locale.
   *
   * @param request
   * @return date
   **/
  public static String getStandardNLSDate(HttpServletRequest request)
  {
    Calendar cal = Calendar.getInstance();

    // Month is zero-based, so 11 is December. The fixed date shows the user the locale's MEDIUM
    // date layout.
    cal.set(2003, 11, 15);

    DateFormat dateFormat =
      DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));

    return dateFormat.format(cal.getTime());
  }

  // Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Turns the checked exception into an Error, so a missing resource class fails loudly and
      // callers need no throws clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
