/*
 * Builds the data for a page where the user picks which keys of a multi-key metric column to
 * compare, then hands the choice on to the "monitoring/metricDetail" page. getKeys reads page
 * properties, the metric column metadata and the current key values from the repository. It splits
 * those keys into "available" and "selected" lists, using the "compareKeys" string held in a
 * per-page session cache entry. compareMetricForKeys writes the shuttle's chosen keys into that
 * same cache entry, and cancelCompareMetricForKeys leaves the cache alone. Both then build the
 * same parameter map and navigate to the metric detail page. The cache entry's name comes from
 * MetricDetailDataObject.getCacheName, so reader and writer must agree on the page passed in.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class KeyListForMetricDetailsData
{
  /**
   * The logger is keyed by this class, which is resolved once through loadClass and kept in
   * keyListClass.
   */
  private static final Category m_log = Category
      .getInstance(
          KeyListForMetricDetailsData.keyListClass == null ? (KeyListForMetricDetailsData.keyListClass = loadClass("oracle.sysman.eml.mntr.metrics.KeyListForMetricDetailsData")) : KeyListForMetricDetailsData.keyListClass);

  public KeyListForMetricDetailsData()
  {
  }

  /**
   * Sets the help topic for the compare page and re-renders the same page unchanged.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    Help.setHelpTopic(context, "alert_cs_compare_metric_indexes_page");
    return new EventResult(page);
  }

  /**
   * Returns a DictionaryData with the keys "available", "selected", "compareObjectsLabel",
   * "header" and "title" for the renderer. The work runs in order: read the cached selection, read
   * the labels from the metadata, query the key values, then move the cached selections from the
   * available list to the selected list.
   */
  public static DataObject getKeys(RenderingContext rc, String urlBase, String functionName)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Page page = BajaRenderingContext.getPage(rc);
    HttpServletRequest req = context.getServletRequest();
    ServletContext svltCtx = (ServletContext) context
        .getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass,
            null);
    HttpSession sess = req.getSession(true);
    String cacheName = MetricDetailDataObject.getCacheName(page, null);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(svltCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache entry may be absent, for example before any compare has been submitted;
    // compareKeys then stays null and nothing is preselected.
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(sess, cacheName);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    String compareKeys = null;
    if (cacheData != null)
      compareKeys = (String) cacheData.selectValue(null, "compareKeys");
    String metricLabel = metricName;
    String metricColumnLabel = metricColumn;
    String keyColumnLabel = "";
    int numKeys = 0;

    ResourceBundle rb = NLSUtil.getBundle(
        (mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle"))
            : mntrResourceBundleClass).getName(), req);
    // When the metadata is null, the labels keep the raw metric and column names and
    // keyColumnLabel stays empty.
    MetricColumnMetadata mcMetadata = MetricDetailUtil.getMetricColumnMetadata(svltCtx, req, targetName, targetType, metricName, metricColumn);
    if (mcMetadata != null)
    {
      numKeys = mcMetadata.getNumKeys();
      metricLabel = mcMetadata.getMetricLabel();
      metricColumnLabel = mcMetadata.getLabel();
      StringBuffer keyLabelComb = new StringBuffer();
      // Joins the key column labels with "/"; for labels "Disk" and "Partition" the result is
      // "Disk/Partition " with a trailing space. Key indexes without metadata are skipped.
      for (int i = 1; i <= numKeys; ++i)
      {
        MetricColumnMetadata kmcMetadata = mcMetadata.getKeyColumnMetadata(i);
        if (kmcMetadata != null)
        {
          if (i > 1)
            keyLabelComb.append("/");
          keyLabelComb.append(kmcMetadata.getLabel());
        }
      }
      keyLabelComb.append(" ");
      keyColumnLabel = keyLabelComb.toString();
    }
    else
      m_log.error("Unable to obtain metric column metadata");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("KEY LIST, COLUMN LABEL : " + metricColumnLabel);
      m_log.debug("KEY LIST, PAGE TYPE : " + pageType);
    }
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
        (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
            : connectionServiceClass).getName());
    DictionaryData data = new DictionaryData();
    String query = "";
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Exception exception = null;
    // Five matches the key_part1_value to key_part5_value columns read for each row, and the 1–5
    // key index range in MetricColumnMetadata.
    int numComposites = 5;
    Vector keyList = new Vector();
    String oneKey = "";
    StringTokenizer token = null;
    String targetGuid = null;
    String metricGuid = null;
    GenDataObjectList availableList = new GenDataObjectList(false);
    GenDataObjectList selectedList = new GenDataObjectList(false);
    String keyValueStr = "";
    String keys[] = new String[numComposites];
    // The cached selection is split on either ';' or ','; "a;b,c" gives a, b and c, and
    // StringTokenizer drops empty tokens. In the loop below, addElement runs after each nextToken,
    // so every token is stored.
    if (compareKeys != null)
      token = new StringTokenizer(compareKeys, ";,");
    for (; token != null && token.hasMoreTokens(); keyList.addElement(oneKey))
      oneKey = token.nextToken();

    int oneValIdx;
    int i;
    try
    {
      // The outer joins (+) on the composite-keys table keep current keys that have no composite
      // row, and their key parts then read as null. A metric category_prop of a single space
      // matches any target value.
      query = " SELECT cur.key_value, met.num_keys, comp.* " + "  FROM mgmt_targets tgt, mgmt_metrics met, "
          + "       mgmt_current_metrics cur, " + "       mgmt_metrics_composite_keys comp "
          + " WHERE tgt.target_name = ? " + "   AND tgt.target_type = ? " + "   AND met.target_type = tgt.target_type " + "   AND met.metric_name = ? "
          + "   AND met.metric_column = ? " + "   AND met.type_meta_ver = tgt.type_meta_ver " + "   AND cur.metric_guid = met.metric_guid "
          + "   AND cur.target_guid = tgt.target_guid " + "   AND cur.target_guid = comp.target_guid (+) "
          + "   AND cur.key_value = comp.composite_key (+) " + "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
          + "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
          + "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
          + "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
          + "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";
      conn = connSrv.getConnection(context.getServletRequest());
      stmt = conn.prepareStatement(query);
      if (m_log.isDebugEnabled())
        m_log.debug(">>>>>>>QUERY: " + query);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricName);
      stmt.setString(4, metricColumn);
      // result is checked for null before next() because the loop condition needs it on every
      // pass.
      for (result = stmt.executeQuery(); result != null && result.next();)
      {
        oneKey = result.getString("key_value");
        numKeys = result.getInt("num_keys");
        // All five key part columns are read on every row whatever numKeys is, and the shared keys
        // array is overwritten row by row.
        for (i = 0; i < numComposites; i++)
        {
          oneValIdx = result.findColumn("key_part" + (i + 1) + "_value");
          keys[i] = result.getString(oneValIdx);
        }

        // Rows with a null or blank key_value are left out of both lists.
        if (oneKey == null || oneKey.trim().length() == 0)
          continue;
        DictionaryData oneValue = new DictionaryData();
        // For a single key, text and value are both key_value. For numKeys 2 with parts "sda" and
        // "p1", text is "sda;p1" and value stays the composite key_value. When numKeys is 0 or
        // less, neither entry is put.
        if (numKeys == 1)
        {
          oneValue.put("text", oneKey);
          oneValue.put("value", oneKey);
        }
        else
        if (numKeys > 1)
        {
          StringBuffer buffer = new StringBuffer();
          for (int j = 0; j < numKeys; j++)
          {
            if (j != 0)
              buffer.append(";");
            buffer.append(keys[j]);
          }

          oneValue.put("text", buffer + "");
          oneValue.put("value", oneKey);
        }
        // The key the page is already showing is not offered for comparison; its display text goes
        // into the header instead.
        if (oneKey.equals(keyValue))
          keyValueStr = (String) oneValue.selectValue(null, "text");
        else
          availableList.addItem(oneValue);
      }

    }
    catch (SQLException sqle)
    {
      // On SQLException the error is logged and the method goes on with whatever rows were read,
      // so the page still renders, possibly with shorter lists.
      exception = sqle;
      m_log.error("SQLException getTargets: " + exception.toString());
    }
    finally
    {
      // The connection, statement and result set are closed in finally, so they are released on
      // success and on failure.
      JDBCUtil.close(conn, stmt, result);
    }
    // Move the keys already chosen for comparison from the available list to the selected list
    int mem1 = keyList.size();
    // Each cached key moves at most one matching item, and break ends the scan right after
    // removeItem, so the shifted indexes are never reused. Cached keys with no match are ignored,
    // and the selected list follows the cached order.
    for (i = 0; i < mem1; i++)
    {
      oneKey = (String) keyList.elementAt(i);
      int mem2 = availableList.getLength();
      for (int j = 0; j < mem2; j++)
      {
        DictionaryData oneValue = (DictionaryData) availableList.getItem(j);
        String key = (String) oneValue.selectValue(null, "value");
        if (!key.equals(oneKey))
          continue;
        availableList.removeItem(j);
        selectedList.addItem(oneValue);
        break;
      }

    }

    data.put("available", availableList);
    data.put("selected", selectedList);
    if (m_log.isDebugEnabled())
      m_log.debug("Before getting COMPARE OBJECTS, keyColumnLabel = " + keyColumnLabel);
    // keyColumnLabel fills argument 0 of the localized COMPARE_OBJECTS pattern.
    String compareObjectsLabel = MessageFormat.format(rb.getString("COMPARE_OBJECTS"), new Object[] {
      keyColumnLabel
    });
    if (m_log.isDebugEnabled())
      m_log.debug("compareObjectsLabel = " + compareObjectsLabel);
    data.put("compareObjectsLabel", compareObjectsLabel);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("compareObjectsLabel 1 = " + compareObjectsLabel);
      m_log.debug("metricColumnLabel = " + metricColumnLabel);
      m_log.debug("targetName = " + targetName);
      m_log.debug("keyValueStr = " + keyValueStr);
    }
    // The arguments go in this order: column label, key label, target name, then the current key's
    // text, which is empty if that key was not among the query rows.
    String headerText = MessageFormat.format(rb.getString("COMPARE_METRIC_INDICES_PROMPT"), new Object[] {
        metricColumnLabel, keyColumnLabel, targetName, keyValueStr
    });
    if (m_log.isDebugEnabled())
      m_log.debug("headerText = " + headerText);
    data.put("header", headerText);
    if (m_log.isDebugEnabled())
      m_log.debug("headerText 1 = " + headerText);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("KEY LIST, COMPARE_OBJECTS_LABEL : " + compareObjectsLabel);
      m_log.debug("KEY LIST, COMPARE_METRIC_INDICES_PROMPT : " + headerText);
    }
    // The page title is derived from the same compareObjectsLabel shown on the page.
    data.put("title", MntrUtil.getFormattedPageTitle(req, compareObjectsLabel));
    return data;
  }

  /**
   * Reads the shuttle's trailing (chosen) items and navigates to the metric detail page. The
   * parameters carry the page context plus target, type, metric, metricColumn, keyValue and
   * pageType.
   */
  public static EventResult compareMetricForKeys(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpSession sess = context.getServletRequest().getSession(true);
    String cacheName = MetricDetailDataObject.getCacheName(page, null);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String compareKeys = event.getParameter("itemShuttle:trailing:items");
    Map pageContext = ContextUtil.getContext(page);
    ArrayMap params = new ArrayMap(9 + pageContext.size());
    ArrayMap chartTimeRange = new ArrayMap(9);
    ContextUtil.setContext(params, pageContext);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String compareTargets = page.getProperty("compareTargets");
    String pageType = page.getProperty("pageType");
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("keyValue", keyValue);
    params.put("pageType", pageType);
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(sess, cacheName);
    String oldCompareTargets = null;
    if (cacheData != null)
      oldCompareTargets = (String) cacheData.selectValue(null, "compareTargets");
    // A non-empty choice is trimmed with ";" and 5 and stored in the existing cache entry, so a
    // cached compareTargets survives; the page also gets compareKeys=true. An empty choice with no
    // cached compareTargets drops the entry. An empty choice with cached compareTargets replaces
    // the entry with one that holds only compareTargets, which clears compareKeys.
    if (compareKeys != null && compareKeys.trim().length() > 0)
    {
      compareKeys = MetricDetailDataObject.trimSelection(compareKeys, ";", 5);
      if (cacheData == null)
        cacheData = new DictionaryData();
      cacheData.put("compareKeys", compareKeys);
      // The largest long value is passed as the cache argument.
      cacheMgr.setCachedObject(sess, cacheName, cacheData, 0x7fffffffffffffffL);
      params.put("compareKeys", "true");
    }
    else
    if (oldCompareTargets == null)
    {
      cacheMgr.resetCachedObject(sess, cacheName);
    }
    else
    {
      cacheData = new DictionaryData();
      cacheData.put("compareTargets", oldCompareTargets);
      cacheMgr.setCachedObject(sess, cacheName, cacheData, 0x7fffffffffffffffL);
    }
    Page metricDetailsPage = new Page("monitoring/metricDetail", params);
    return new EventResult(metricDetailsPage);
  }

  /**
   * Returns to the metric detail page without touching the cache. The compareKeys and
   * compareTargets flags are forwarded only when they equal "true" exactly.
   */
  public static EventResult cancelCompareMetricForKeys(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpSession sess = context.getServletRequest().getSession(true);
    Map pageContext = ContextUtil.getContext(page);
    ArrayMap params = new ArrayMap(7 + pageContext.size());
    new ArrayMap(7);
    ContextUtil.setContext(params, pageContext);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String compareTargets = page.getProperty("compareTargets");
    String compareKeys = page.getProperty("compareKeys");
    String pageType = page.getProperty("pageType");
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("keyValue", keyValue);
    params.put("pageType", pageType);
    if ("true".equals(compareKeys))
      params.put("compareKeys", compareKeys);
    if ("true".equals(compareTargets))
      params.put("compareTargets", compareTargets);
    Page metricDetailsPage = new Page("monitoring/metricDetail", params);
    return new EventResult(metricDetailsPage);
  }

  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
   * callers need no checked exception handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These Class references are filled lazily on first use by the null-check-then-assign
   * expressions above.
   */
  static Class keyListClass;
  static Class servletContextClass;
  static Class mntrResourceBundleClass;
  static Class connectionServiceClass;

}
