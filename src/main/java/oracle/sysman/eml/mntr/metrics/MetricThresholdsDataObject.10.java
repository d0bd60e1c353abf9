package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the rows for the edit metric thresholds page and keeps them, with each metric's threshold
 * definition, in a per-page cache.
 */
public class MetricThresholdsDataObject
  implements Constants {
  /**
   * Fills list with one parent row per metric and child rows per key value, then sets page flags
   * on data. Database errors are reported through data and are not thrown.
   */
  private static void getRepThrData(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list, boolean useCachedBaselineData, HashMap baselineDataMap, String baselineCacheName) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): IN");
    }

    OracleConnection conn = null;

    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Exception ex = null;

    String errMsg = "";

    int hasPriv = 0;

    ResultSet result = null;

    HttpServletRequest request = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    DictionaryData parentNode = null;

    DictionaryData childNode = null;

    DictionaryData savedDefaultKeyValueChildNode = null;

    String val = "";

    String savedMetricGuid = "";

    int defaultKeyValueChildNodeIndex = 0;

    int singleSelectionIndex = -1;

    int count = 0;

    long startTime = 0L;

    long endTime = 0L;

    int keyColumnCounter = 0;

    String targetGuid = null;

    String targetName = page.getProperty("target");

    String targetType = page.getProperty("type");

    HashMap metricThrDefs = new HashMap();

    String cacheName = getEditMetricThresholdsPageCacheName(page);

    DictionaryData cacheData = (DictionaryData)getCachedObject(bajaContext, cacheName);

    if (cacheData == null) {
      cacheData = new DictionaryData();
    }

    try {
      // Stays empty for every target type other than oracle_database.
      Set keyOnlyMetrics = Collections.EMPTY_SET;

      // For database targets, look up (once per cache) the metrics flagged for key-only thresholds
      if ("oracle_database".equals(targetType)) {
        keyOnlyMetrics = (Set)cacheData.selectValue(null, "keyOnlyMetricsList");

        // An empty set, whether cached from an empty result or from a failed lookup, counts as not
        // cached. The query is then run again on each load until it returns at least one metric.
        if (keyOnlyMetrics == null || keyOnlyMetrics == Collections.EMPTY_SET) {
          Connection cxn = null;

          PreparedStatement smt = null;

          ResultSet rst = null;

          try {
            HashSet metricGuids = new HashSet();

            cxn = connSrv.getConnection(request);

            // Selects the metrics flagged keyonly_thresholds whose metadata version matches the
            // target's type_meta_ver.
            String keyOnlyQuery = "  SELECT DISTINCT met.metric_guid              FROM mgmt_metrics_ext met,                   mgmt_targets tgt             WHERE met.keyonly_thresholds = 'Y'               AND tgt.target_name= ? and tgt.target_type= ?               AND met.meta_ver = tgt.type_meta_ver              AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')              AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')              AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')              AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')              AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')";

            smt = cxn.prepareStatement(keyOnlyQuery);

            smt.clearParameters();

            smt.setString(1, targetName);

            smt.setString(2, targetType);

            rst = smt.executeQuery();

            while (rst.next()) {
              metricGuids.add(rst.getString(1));
            }

            keyOnlyMetrics = metricGuids;
          } catch (Exception t) {
            m_log.error(t.getMessage());
          } finally {
            JDBCUtil.close(rst);

            // Closes the statement and the connection taken above.
            JDBCUtil.close(cxn, smt);
          }
        }

        // This covers a cache miss whose query failed, so the set put into the cache is never
        // null.
        if (keyOnlyMetrics == null) {
          keyOnlyMetrics = Collections.EMPTY_SET;
        }

        cacheData.put("keyOnlyMetricsList", keyOnlyMetrics);
      }

      startTime = System.currentTimeMillis();

      String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

      conn = (OracleConnection)connSrv.getConnection(request);

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();

      stmt.setString(1, targetName);

      stmt.setString(2, targetType);

      // Parameters 3 and 4 are passed as null.
      stmt.setString(3, null);

      stmt.setString(4, null);

      // 12 is Types.VARCHAR, 2 is Types.NUMERIC and -10 is OracleTypes.CURSOR. These must match
      // the procedure's out parameters in order.
      stmt.registerOutParameter(5, 12);

      stmt.registerOutParameter(6, 2);

      stmt.registerOutParameter(7, 12);

      stmt.registerOutParameter(8, -10);

      stmt.execute();

      targetGuid = stmt.getString(5);

      hasPriv = stmt.getInt(6);

      // 0 means no privilege; any other value grants it.
      if (hasPriv == 0) {
        data.put("hasPriv", "false");

        cacheData.put("hasPriv", "false");
      } else {
        data.put("hasPriv", "true");

        cacheData.put("hasPriv", "true");
      }

      // Boolean(String) is true only for "true", ignoring case. Null or any other text makes the
      // target non-baselineable.
      boolean isBaselineable = new Boolean(stmt.getString(7)).booleanValue();

      data.put("isNotBaselineable", Boolean.valueOf(!isBaselineable).toString());

      if (LoginUtil.isUserPrivileged(bajaContext)) {
        data.put("hasSuperUserPriv", "true");

        cacheData.put("hasSuperUserPriv", "true");
      } else {
        data.put("hasSuperUserPriv", "false");

        cacheData.put("hasSuperUserPriv", "false");
      }

      result = stmt.getCursor(8);

      String bundleName = TargetMetricUtil.getGenResourceBundleName(request, targetType);

      ResourceBundle bundle = null;

      try {
        bundle = NLSUtil.getBundle(bundleName, request);
      } catch (MissingResourceException e) {
        if (m_log.isDebugEnabled()) {
          m_log.debug(e.toString());
        }
      }

      // If neither bundle exists, the raw column_label from the cursor is shown.
      if (bundle == null) {
        bundleName = TargetMetricUtil.getExtResourceBundleName(request, targetType);

        try {
          bundle = NLSUtil.getBundle(bundleName, request);
        } catch (MissingResourceException e) {
          if (m_log.isDebugEnabled()) {
            m_log.debug(e.toString());
          }
        }
      }

      MetricThrDefObj mThrDef = null;

      while (result != null && result.next()) {
        String metricGuid = result.getString(result.findColumn("metric_guid"));

        // Definitions are kept per metric guid, so the metadata columns are read only from the
        // first row of each metric.
        mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);

        if (mThrDef == null) {
          mThrDef = new MetricThrDefObj();

          String metricName = result.getString(result.findColumn("metric_name"));

          // A user-defined metric is skipped before its definition is stored, so every row of that
          // metric is read and rejected again.
          if (isUDMMetric(metricName)) {
            continue;
          }

          String metricColumn = result.getString(result.findColumn("metric_column"));

          String keyColumn = result.getString(result.findColumn("key_column"));

          String metricColumnLabel = result.getString(result.findColumn("column_label"));

          int metricType = result.getInt(result.findColumn("metric_type"));

          String collName = result.getString(result.findColumn("coll_name"));

          int warningOperator = result.getInt(result.findColumn("warning_operator"));

          int criticalOperator = result.getInt(result.findColumn("critical_operator"));

          int numOccurences = result.getInt(result.findColumn("num_occurences"));

          int numKeys = result.getInt(result.findColumn("num_keys"));

          boolean keyOnly = false;

          if (keyOnlyMetrics != null) {
            keyOnly = keyOnlyMetrics.contains(metricGuid);
          }

          String metricLabel = "";

          String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));

          String localizedMetricColumnLabel = null;

          if (bundle != null) {
            if (metricColumnLabelNLSId != null) {
              try {
                localizedMetricColumnLabel = bundle.getString(metricColumnLabelNLSId);
              } catch (MissingResourceException e) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug(e.toString());
                }
              }
            }

            if (localizedMetricColumnLabel != null) {
              metricColumnLabel = localizedMetricColumnLabel;
            }
          }

          // After this the key column is never null, so the null checks further down only ever
          // test for blank text.
          if (keyColumn == null) {
            keyColumn = "";
          }

          String opString = getOperatorUIString(warningOperator, request);

          if (opString == null) {
            opString = "";
          }

          boolean hasColumn = false;

          if (keyColumn != null && keyColumn.trim().length() > 0) {
            hasColumn = true;
          }

          mThrDef.metricGuid = metricGuid;

          mThrDef.targetGuid = targetGuid;

          mThrDef.metricName = metricName;

          mThrDef.metricColumn = metricColumn;

          mThrDef.metricColumnLabel = metricColumnLabel;

          mThrDef.metricType = metricType;

          mThrDef.keyColumn = keyColumn;

          mThrDef.hasColumn = hasColumn;

          mThrDef.collName = collName;

          mThrDef.warningOperator = warningOperator;

          mThrDef.criticalOperator = criticalOperator;

          mThrDef.opString = opString;

          mThrDef.numOccurences = numOccurences;

          mThrDef.numKeys = numKeys;

          mThrDef.keyOnly = keyOnly;

          metricThrDefs.put(metricGuid, mThrDef);
        }

        String metricName = mThrDef.metricName;

        String metricColumn = mThrDef.metricColumn;

        String keyColumn = mThrDef.keyColumn;

        if (isUDMMetric(metricName, metricColumn)) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("udm metric found, so continuing ...");
          }

        } else if (isResponseStatusMetric(metricName, metricColumn)) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("response status metric found, so caching this metric and continuing ...");
          }

          // Response status metrics are cached and add no row to the list.
          cacheResponseStatusMetric(bajaContext, null, null, targetName, targetType, targetGuid, result);
        } else {
          String keyValue = result.getString(result.findColumn("key_value"));

          if (keyValue == null) {
            keyValue = "";
          }

          // Only rows that reach row building are counted; skipped metrics do not advance the
          // count.
          count++;

          // First row of a new metric
          if (!metricGuid.equals(savedMetricGuid)) {
            savedMetricGuid = metricGuid;

            boolean hasColumn = false;

            if (keyColumn != null && keyColumn.trim().length() > 0) {
              hasColumn = true;

              keyColumnCounter++;

              // This is a row count, not a list position. If two rows of a metric without a key
              // column come first, and the third row starts a keyed metric, the index is 2.
              if (singleSelectionIndex == -1) {
                singleSelectionIndex = count - 1;
              }
            }

            // keyValue can no longer be null here. A row whose key value is set, but whose metric
            // has no key column, adds nothing to the list.
            if (keyValue == null || keyValue.trim().length() <= 0) {
              parentNode = new DictionaryData();

              addRowData(0, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            } else if (hasColumn) {
              parentNode = new DictionaryData();

              addRowData(0, false, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);

              childNode = new DictionaryData();

              addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);
            }
          } else {
            if (parentNode == null) {
              parentNode = new DictionaryData();
            }

            // A "defaultKeyValueAdded" flag on the parent means a default key-value child was
            // already added at defaultKeyValueChildNodeIndex. It is taken out here and re-added
            // below, so it always stays after the parent's other rows.
            val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");

            if (val != null && val.equals("true")) {
              savedDefaultKeyValueChildNode = (DictionaryData)list.getActualItem(defaultKeyValueChildNodeIndex);

              list.removeActualItem(defaultKeyValueChildNodeIndex);
            }

            boolean modifySavedDefaultKeyValueChildNode = false;

            if (keyValue.trim().length() == 0) {
              if (m_log.isDebugEnabled()) {
                m_log.debug(new StringBuffer().append("real parent node found at index: ").append(list.getLength()).toString());
              }

              modifySavedDefaultKeyValueChildNode = true;

              addRowData(0, false, 1, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            } else {
              childNode = new DictionaryData();

              addRowData(1, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, true, mThrDef);
            }

            if (m_log.isDebugEnabled()) {
              m_log.debug("setting showValKey for parent node to false");
            }

            // Per the log above, this turns off showValKey once a metric has more than one row.
            parentNode.put("sv", "false");

            if (savedDefaultKeyValueChildNode != null) {
              addRowData(2, true, 2, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, modifySavedDefaultKeyValueChildNode, false, mThrDef);

              defaultKeyValueChildNodeIndex = list.getLength() - 1;

              savedDefaultKeyValueChildNode = null;
            } else {
              // "dr" marks a dummy parent node, which gets no default key-value child.
              val = (String)parentNode.selectValue(null, "dr");

              if (val == null) {
                val = "false";
              }

              if (val.equals("true")) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
                }
              } else if (!mThrDef.keyOnly) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("parent node is not a dummy parent node and so creating a default key value child node ...");
                }

                addRowData(2, true, 0, bajaContext, result, list, parentNode, childNode, savedDefaultKeyValueChildNode, useCachedBaselineData, baselineDataMap, false, false, mThrDef);

                defaultKeyValueChildNodeIndex = list.getLength() - 1;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      ex = e;

      m_log.error(new StringBuffer().append("Error retrieving thresholds: ").append(e.getMessage()).toString(), e);

      // On error the page shows the error node. The method returns before the rows, the
      // definitions or the cache are stored.
      data.put("node", "errNode");

      errMsg = new StringBuffer().append(rb.getString("EDIT_METRIC_THRESHOLDS_DB_ERR")).append(e.getMessage()).toString();

      data.put("errMsg", errMsg);
    } finally {
      JDBCUtil.close(result);

      JDBCUtil.close(conn, stmt);
    }

    // This is taken even on failure; the elapsed time is logged only on success.
    endTime = System.currentTimeMillis();

    if (ex != null) {
      return;
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug(new StringBuffer().append("No.of milliseconds for executing query: ").append(endTime - startTime).toString());
    }

    // Single selection is offered only when at least one metric has a key column.
    if (keyColumnCounter > 0) {
      data.put("showSingleSelection", "true");
    } else {
      data.put("showSingleSelection", "false");
    }

    data.put("node", "okNode");

    data.put("row", list);

    cacheData.put("row", list);

    cacheData.put("METRIC_THR_DEFS_KEY", metricThrDefs);

    // Long.MAX_VALUE is passed as the last argument.
    setCachedObject(bajaContext, cacheName, cacheData, 9223372036854775807L);

    if (singleSelectionIndex != -1) {
      data.put("singleSelectionIndex", new StringBuffer().append(singleSelectionIndex).append("").toString());
    }

    // Baseline data taken from its cache is used once, then the cache is reset.
    if (useCachedBaselineData == true) {
      resetCachedObject(bajaContext, baselineCacheName);
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getRepThrData(): OUT");
    }
  }
}
