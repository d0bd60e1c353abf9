/*
 * Builds the URLs, sub-tab list, cache key and database connection used by group home pages in the
 * console. Most link builders read the target name, target type and request paths from a PageInfo
 * or a servlet request, fill a property map, and hand it to PageUtil, URLUtil or
 * IntegrationManager to encode the final destination. getSubTabList assembles three tabs whose
 * dest values come from getHomePageLink, getGroupPerformanceDest and getMemberDetailsLink.
 * getPageIndex later finds which of those tabs points at the current page. Class objects for
 * logging, services and resource bundles are loaded lazily through loadClass and cached in static
 * fields shared by all callers.
 */
package oracle.sysman.eml.target;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class GroupHomeUtil
{

  private static DateFormat s_dateFormat;
  private static DateFormat s_alertDateFormat;
  private static Locale s_lastAlertDateLocale;
  private static Locale s_lastDateLocale;

  static
  {
    // The logger is created once when the class is initialized; the conditional stores the loaded
    // Class in groupHomeUtilClass so later lookups reuse it.
    s_log = Category.getInstance(oracle.sysman.eml.target.GroupHomeUtil.groupHomeUtilClass == null ? (oracle.sysman.eml.target.GroupHomeUtil.groupHomeUtilClass = loadClass("oracle.sysman.eml.target.GroupHomeUtil")) : oracle.sysman.eml.target.GroupHomeUtil.groupHomeUtilClass);
  }




private static final Category s_log;

  /**
   * The name of the cache for Group Home page objects.
   */
  public static final String GROUP_CACHE_NAME = "group_cache_name";
  /**
   * The name of column.
   */  public static final String COLUMN_NAME_KEY = "value";
  /**
   * The key used for count against each error link.
   */  public static final String ERROR_COUNT_KEY = "errorCount";
  /**
   * The key used for the error link destination.
   */  public static final String ERROR_LINK_KEY = "errorDest";
  /**
   * The key used for the header text of a table section.
   */  public static final String SECTION_HEADER_TEXT_KEY = "sectionHeaderText";
  /**
   * The name of the table ID
   */  public static final String TABLE_NAME_KEY = "tableName";
  /**
   * The key used for image name to be displayed as the link error.
   */  public static final String METRIC_ERROR_IMAGE_KEY = "metricErrorImage";
  /**
   * The key used for the details of group members.
   */  public static final String COMPOSITE_MEMBER_DETAILS_KEY = "compositeMemberDetails";
  protected static String COMPOSITE_TYPE = "composite";
  protected static String SINGLE_TARGET_TYPE = "single";
  protected static String GROUP_SUFFIX = "_group";
  static final String GROUP_MEMBER_TARGET_TYPE = "group_member_target_type";
  /**
   * These Class references start null and are filled by loadClass the first time an expression
   * needs them, then reused; a missing class surfaces as NoClassDefFoundError.
   */
  static Class groupHomeUtilClass;
  static Class connectionServiceClass;
  static Class sdkUIMsgClass;
  static Class blackoutResourceBundleClass;
  static Class servletContextClass;
/**
 * Composes a per-group cache key from name and type, e.g. name "hg1" and type "host_group" give
 * "/target/groupComponents/hg1-host_group".
 */
static String getGrpComponentsCacheName(String name, String type)
  {
    return "/target/groupComponents/" + name + "-" + type;
  }
/**
 * Returns the position of the first entry whose dest link, reduced to a page path, equals
 * pageinfo.getPath(); returns null when the list is null or nothing matches.
 */
protected static Integer getPageIndex(PageInfo pageinfo, GenDataObjectList genDataObjectList)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    if (genDataObjectList != null)
    {
      int count = genDataObjectList.getMax();
      for (int j = 0; j < count; j++)
      {
				DataObject dataObject = genDataObjectList.getItem(j);
				// The query string and anything after "$" are cut off only when the marker is past
				// the first character, since both checks use index > 0.
				String link = (String)dataObject.selectValue(null, "dest");
				int index = link.indexOf("?");
				if (index > 0)
					link = link.substring(0, index);
				index = link.indexOf("$");
				if (index > 0)
					link = link.substring(0, index);
				// Each dest is assumed to begin with context path, servlet path and a slash, and
				// that prefix length is removed. Example: context "/em", servlet "/console" and
				// dest "/em/console/target/home?x=1" become "/em/console/target/home", then
				// trimLen 12 leaves "target/home". A dest shorter than the prefix makes substring
				// throw StringIndexOutOfBoundsException.
				int trimLen = (new String(request.getContextPath() + request.getServletPath() + "/")).length();
				link = link.substring(trimLen, link.length());
				if (link.compareTo(pageinfo.getPath()) == 0)
					return new Integer(j);
      }

    }
    return null;
  }
/**
 * Reads the "target" and "type" page properties and delegates to the four-argument overload.
 */
public static String getHomePageLink(PageInfo pageinfo)
  {
    Map properties = pageinfo.getProperties();
    String name = (String)properties.get("target");
    String type = (String)properties.get("type");
    ServletContext servletContext = pageinfo.getServletContext();
    HttpServletRequest request = pageinfo.getServletRequest();
    return getHomePageLink(servletContext, request, name, type);
  }
public static String getHomePageLink(ServletContext servletcontext, HttpServletRequest request, String name, String type)
  {
    return TargetUtil.getTargetDest(servletcontext, request, null, name, type, null, null);
  }
/**
 * Host groups go to the host group summary with a weekly page type, and every other type goes to
 * the composite summary charts by day. type must be non-null because equals is called on it. The
 * path is context path plus servlet path plus "/" plus the page, then encoded with the properties
 * by PageUtil.
 */
public static String getGroupPerformanceDest(ServletContext servletcontext, HttpServletRequest request, String name, String type)
  {
    ArrayMap arraymap = new ArrayMap();
    arraymap.put("target", name);
    arraymap.put("type", type);
    arraymap.put("ctxType", "Groups");
    String destPage = null;
    if (type.equals("host_group"))
    {
      destPage = "monitoring/hostGroupSummary";
      arraymap.put("pageType", "byWeek");
    } else
    {
      destPage = "target/compTargetSummaryCharts";
      arraymap.put("pageType", "byDay");
    }
    String path = request.getContextPath() + request.getServletPath() + "/" + destPage;
    String performanceDestination = PageUtil.getDestination(path, arraymap, new ArrayMap());
    return performanceDestination;
  }
/**
 * Same scheme as the performance link: host groups open the summary UI with selChoice "host", and
 * other types open the components page. type must be non-null.
 */
protected static String getMemberDetailsLink(ServletContext servletcontext, HttpServletRequest request, String name, String type)
  {
    ArrayMap arraymap = new ArrayMap();
    arraymap.put("type", type);
    arraymap.put("target", name);
    arraymap.put("ctxType", "Groups");
    String destPage = null;
    if (type.equals("host_group"))
    {
      arraymap.put("selChoice", "host");
      destPage = "target/compTargetSummaryUI";
    } else
    {
      destPage = "target/compTargetComponents";
    }
    String path = request.getContextPath() + request.getServletPath() + "/" + destPage;
    String memberDetailLink = PageUtil.getDestination(path, arraymap, new ArrayMap());
    return memberDetailLink;
  }
public static String getDestination(PageInfo pageinfo, String pageDestination, Map map, Map params)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    return getDestination(request, pageDestination, map, params);
  }
/**
 * Returns null for a null page name. Otherwise it prefixes the servlet path unless pageName
 * already starts with it, then prefixes the context path. Example: context "/em", servlet
 * "/console" and pageName "target/x" give "/em/console/" followed by what PageUtil produces for
 * "target/x" with the converted maps.
 */
public static String getDestination(HttpServletRequest request, String pageName, Map pageProperties, Map eventParams)
  {
    StringBuffer stringbuffer = new StringBuffer(100);
    String servletPath = request.getServletPath() + "/";
    if (pageName != null)
    {
      if (!pageName.startsWith(servletPath))
        stringbuffer.append(servletPath);
      Hashtable ht = getHashtableFromMap(pageProperties);
      Hashtable ht2 = getHashtableFromMap(eventParams);
      stringbuffer.append(PageUtil.getDestination(pageName, ht, ht2));
      return request.getContextPath() + stringbuffer.toString();
    } else
    {
      return null;
    }
  }
public static String getAvailabilityLink(PageInfo pageinfo, String name, String type)
  {
    ServletContext servletcontext = pageinfo.getServletContext();
    HttpServletRequest request = pageinfo.getServletRequest();
    return getAvailabilityLink(servletcontext, request, name, type);
  }
/**
 * Asks IntegrationManager for the page registered as "AVAILABILITY", passing target, type and a
 * byDay time period; getInstance is called first with the same servlet context.
 */
public static String getAvailabilityLink(ServletContext servletcontext, HttpServletRequest request, String name, String type)
    {
      IntegrationManager.getInstance(servletcontext);
      HashMap hashmap = new HashMap();
      hashmap.put("target", name);
      hashmap.put("type", type);
      hashmap.put("timePeriod", "byDay");
      return IntegrationManager.getPageURL(servletcontext, request, "AVAILABILITY", hashmap);
    }
/**
 * Uses destPage exactly as given, with no context or servlet path added, and always sets
 * memberStatus. The event is doLoad, and alertType is added only when non-null.
 */
public static String getAlertDestination(ServletContext servletcontext, String destPage, String name, String type, String alertType)
  {
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    ArrayMap propMap = new ArrayMap(3);
    propMap.put("target", name);
    propMap.put("type", type);
    propMap.put("memberStatus", "true");
    propMap.put("ctxType", "Groups");
    if (alertType != null)
    {
      propMap.put("alertType", alertType);
    }

    String alertDest = PageUtil.getDestination(destPage, propMap, eventParams);
    return alertDest;
  }
/**
 * Unlike the ServletContext overload, this prefixes destination with the context and servlet path.
 * It sets memberStatus only for the composite, host_group and oracle_database_group types, so type
 * must be non-null.
 */
public static String getAlertDestination(HttpServletRequest request, String destination, String name, String type, String alertType)
  {
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    ArrayMap propMap = new ArrayMap(3);
    propMap.put("target", name);
    propMap.put("type", type);
    if (type.equals("composite") || type.equals("host_group") || type.equals("oracle_database_group"))
    {
      propMap.put("memberStatus", "true");
    }
    propMap.put("ctxType", "Groups");
    if(alertType != null)
    {
      propMap.put("alertType", alertType);
    }
    String path = request.getContextPath() + request.getServletPath() + "/" + destination;
    String alertDest = PageUtil.getDestination(path, propMap, eventParams);
    return alertDest;
  }

  /**
   * Build the destination based on path, event parameters and page parameters
   */
  public static String getMetricsErrorDestination(String name, String type, String destination)
  {
    // Encodes a Refresh event rather than doLoad and uses destination as given, without any path
    // prefix.
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "Refresh");
    ArrayMap propMap = new ArrayMap(3);
    propMap.put("target", name);
    propMap.put("type", type);
    propMap.put("memberStatus", "true");
    String errorDest = PageUtil.getDestination(destination, propMap, eventParams);
    return errorDest;
  }
/**
 * Copies entries into a new Hashtable, skipping any whose key or value is null because Hashtable
 * rejects nulls with NullPointerException; a null map yields an empty table.
 */
private static Hashtable getHashtableFromMap(Map map)
  {
    Hashtable hashtable = new Hashtable();
    if (map == null)
    {
      return hashtable;
    }
    for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
    {
      Object key = iterator.next();
      if (key == null)
        continue;
      Object value = map.get(key);
      if (value == null)
        continue;
      hashtable.put(key, value);
    }

    return hashtable;
  }
public static String getURL(PageInfo pageinfo, String page, Map map)
  {
    return getURL(pageinfo, page, map, null);
  }
/**
 * The path starts from the console servlet path looked up from the servlet context rather than the
 * request's servlet path, and no context path is added here.
 */
public static String getURL(PageInfo pageinfo, String page, Map properties, Map parameters)
  {
    String servletPath = EMServletUtil.getConsoleServletPath(pageinfo.getServletContext());
    String path = servletPath + "/" + page;
    String url = URLUtil.getURL(path, properties, parameters);
    return url;
  }
public static String getPageLink(String pageName, PageInfo pageinfo)
  {
    return getPageLink(pageName, pageinfo, null);
  }
/**
 * Starts from the navigation context parameters of the page properties, then sets target and type,
 * then applies addProps. An addProps key therefore overrides a context value, or target or type,
 * of the same name. Every addProps key and value must be a String, or the casts throw
 * ClassCastException.
 */
public static String getPageLink(String pageName, PageInfo pageinfo, Map addProps)
  {
    Map props = pageinfo.getProperties();
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageLink = ServletUtil.getServletContextPath(request, pageName);
    Map contextParams = ContextUtil.getContext(props);
    // Copying into a new HashMap keeps the puts below off the map returned by
    // ContextUtil.getContext.
    HashMap urlParams = new HashMap(contextParams);
    urlParams.put("target", (String)props.get("target"));
    urlParams.put("type", (String)props.get("type"));
    if(addProps != null && !addProps.isEmpty())
    {
      String key;
      // Each key is read in the loop body, and the update clause then puts its value.
      for(Iterator iter = addProps.keySet().iterator(); iter.hasNext(); urlParams.put(key, (String)addProps.get(key)))
      {
        key = (String)iter.next();
      }
    }
    String url = URLUtil.getURL(pageLink, urlParams);
    return url;
  }
public static String getContextPath(PageInfo pageinfo, String page)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    return getContextPath(request, page);
  }
/**
 * Example: context path "/em" and page "images/x.gif" give "/em/images/x.gif".
 */
public static String getContextPath(HttpServletRequest req, String page)
  {
    return req.getContextPath() + "/" + page;
  }
/**
 * Links to the composite summary UI filtered to memberType through selChoice, by day. ctxType is
 * copied from the current page only when present. The URI from URLUtil.getUixURL is prefixed with
 * the context and servlet path.
 */
protected static String getSubGroupMemberLink(PageInfo pageinfo, String name, String groupType, String memberType)
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      HttpServletResponse response = pageinfo.getServletResponse();
      ServletContext context = pageinfo.getServletContext();
      Map props = pageinfo.getProperties();
      String ctxType = (String)props.get("ctxType");
      String page = "target/compTargetSummaryUI";
      HashMap pageProperties = new HashMap(3);
      pageProperties.put("type", groupType);
      pageProperties.put("target", name);
      pageProperties.put("selChoice", memberType);
      pageProperties.put("pageType", "byDay");
      if(ctxType != null)
        pageProperties.put("ctxType", ctxType);
      String uixDest = request.getContextPath() + request.getServletPath() + "/" + URLUtil.getUixURL(request, response, context, page, pageProperties, null);
      return uixDest;
    }
/**
 * Builds a current-availability link filtered by status. Status code 6 expands to the list
 * "2,3,4,6", while any other code is sent as its decimal string, e.g. 1 becomes "1".
 */
protected static final String getStatusLink(PageInfo pageinfo, String name, String type, int statusCode)
  {
    ServletContext servletcontext = pageinfo.getServletContext();
    HttpServletRequest request = pageinfo.getServletRequest();
    HttpServletResponse response = pageinfo.getServletResponse();
    Map props = pageinfo.getProperties();
    String ctxType = (String)props.get("ctxType");
    String page = "monitoring/availCurrent";
    HashMap pageProperties = new HashMap(5);

    if(statusCode == 6)
    {
			pageProperties.put("curStatus","2,3,4,6");
    }else
			pageProperties.put("curStatus", statusCode + "");

    pageProperties.put("target", name);
    pageProperties.put("type", type);
    if(ctxType != null)
      pageProperties.put("ctxType", ctxType);
    String uixDest = request.getContextPath() + request.getServletPath() + "/" + URLUtil.getUixURL(request, response, servletcontext, page, pageProperties, null);
    return uixDest;
  }
private static final ConnectionService getConnectionService(ServletContext servletcontext)
  {
    // Looks up the service registered under the ConnectionService class name.
    return (ConnectionService)ServiceUtil.getService(servletcontext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
  }
/**
 * Returns null when no connection service is found. Without a request it takes a private
 * connection; otherwise it gets one through the request.
 */
public static final OracleConnection getConnection(PageInfo pageinfo) throws SQLException
  {
    ServletContext servletcontext = pageinfo.getServletContext();
    HttpServletRequest request = pageinfo.getServletRequest();
    ConnectionService connectionservice = getConnectionService(servletcontext);
    if(null == connectionservice)
    {
      return null;
    }
    if(request == null)
      return (OracleConnection)connectionservice.getPrivateConnection();
    else
      return (OracleConnection)connectionservice.getConnection(request);
  }

  /**
   * Tab order is fixed: home, performance, dependencies, each a row with name and dest. Labels
   * come from two bundles localized for the request, and getPageIndex compares these dest values
   * with the current page to pick the selected tab.
   */
  public static GenDataObjectList getSubTabList(ServletContext servletcontext, HttpServletRequest request, String targetName, String targetType)
    {
    ResourceBundle m_resBundle = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
    ResourceBundle m_targetResBundle = NLSUtil.getBundle((blackoutResourceBundleClass == null ? (blackoutResourceBundleClass = loadClass("oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle")) : blackoutResourceBundleClass).getName(), request);
    GenDataObjectList dtl = new GenDataObjectList(false);
    DictionaryData row = new DictionaryData();
    row.put("name", m_resBundle.getString("12"));
    row.put("dest", getHomePageLink(servletcontext, request, targetName, targetType));
    dtl.addItem(row);
    row = new DictionaryData();
    row.put("name", m_resBundle.getString("PERFORMANCE"));
    row.put("dest", getGroupPerformanceDest(servletcontext, request, targetName, targetType));
    dtl.addItem(row);
    row = new DictionaryData();
    row.put("name", m_targetResBundle.getString("DEPENDENCIES"));
    row.put("dest", getMemberDetailsLink(servletcontext, request, targetName, targetType));
    dtl.addItem(row);
    return dtl;
    }

  /**
   * Reads target and type from the rendering page's properties and gets the ServletContext from
   * the Baja context's services. It returns the list under the key "subTabList" for data binding.
   */
  public static DataObject getSubTabList(RenderingContext rctx, String namespaceURI, String name)
  {
    BajaContext bctx = BajaRenderingContext.getBajaContext(rctx);
    Page page = BajaRenderingContext.getPage(rctx);
    HttpServletRequest req = bctx.getServletRequest();
    ServletContext ctx = (ServletContext)bctx.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
    String compTargetId = page.getProperty("target");
    String compTypeId = page.getProperty("type");
    DictionaryData data = new DictionaryData();
    data.put("subTabList", getSubTabList(ctx, req, compTargetId, compTypeId));
    return data;
  }

  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   */
  static Class loadClass(String name)
  {

  try
  {
  return Class.forName(name);
  }
  catch (ClassNotFoundException e)
  {
  throw new NoClassDefFoundError(e.getMessage());
  }
  }
}
