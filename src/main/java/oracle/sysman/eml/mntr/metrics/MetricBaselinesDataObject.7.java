package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Builds the rows of the metric baseline tree that the UI shows. Each row is a DictionaryData
 * keyed by short attribute names such as "ml", "wt", "ct" and "isSelected".
 */
public class MetricBaselinesDataObject implements Constants
{
  // cached class of the monitoring resource bundle
  static Class class$oracle$sysman$resources$MntrResourceBundle;

  // Adds a row of metric baseline data to the list as a parent or child node,
  // by node type and operation.
  private static void addRowData(int nodeType, boolean realNode, int opType,
                                 String mode, int queryMode,
                                 BajaContext bajaContext,
                                 ResultSet result, GenDataObjectList list,
                                 DictionaryData parentNode,
                                 DictionaryData childNode,
                                 DictionaryData savedDefaultKeyValueChildNode,
                                 boolean modifySavedDefaultKeyValueChildNode,
                                 int baselineWarnPctIntVal,
                                 int baselineCritPctIntVal,
                                 boolean printValues,
                                 boolean selectBaselineMetCacheAvailable,
                                 HashMap selectBaselineMetMap)
    throws Exception
  {
    // A null result adds nothing to the list. Otherwise the result must be positioned on a row.
    // Only these (nodeType, realNode, opType) combinations do anything: (0,false,0), (0,true,0),
    // (0,false,1), (1,true,0), (2,true,0) and (2,true,2). Any other combination only reads and
    // logs the row.
    if (result == null)
    {
      m_log.debug("result is null for addRowData ...");
      return;
    }
    HttpServletRequest request = bajaContext.getServletRequest();
    // The bundle class is resolved on first use and kept in the static field. Only its name is
    // passed on, so the bundle is loaded for the request's locale.
    ResourceBundle rb = NLSUtil.getBundle( (class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
    String notAvialMsg = rb.getString("NOT_AVAILABLE_MSG");
    String val = "";
    String metricLabel = "";

    // findColumn throws SQLException for a missing column, so the query must return every column
    // named below, including the five key_partN_value columns.
    String metricName = result.getString(result.findColumn("metric_name"));
    String metricColumn = result.getString(result.findColumn("metric_column"));
    String metricNameLabel = result.getString(result.findColumn("metric_label"));
    String metricColumnLabel = result.getString(result.findColumn("column_label"));
    int metricType = result.getInt(result.findColumn("metric_type"));
    String keyColumn = result.getString(result.findColumn("key_column"));
    String keyValue = result.getString(result.findColumn("key_value"));

    // JDBC getInt returns 0 for SQL NULL. A NULL statistic therefore reads as 0, not as the -1
    // that later code treats as "no data".
    int avgMetricValue = result.getInt(result.findColumn("value_average"));
    int minMetricValue = result.getInt(result.findColumn("value_minimum"));
    int maxMetricValue = result.getInt(result.findColumn("value_maximum"));

    String warningThreshold = result.getString(result.findColumn("warning_threshold"));
    String criticalThreshold = result.getString(result.findColumn("critical_threshold"));

    int warningOperator = result.getInt(result.findColumn("warning_operator"));
    result.getInt(result.findColumn("critical_operator"));

    String metricGuid = result.getString(result.findColumn("metric_guid"));
    String targetGuid = result.getString(result.findColumn("target_guid"));
    int numKeys = result.getInt(result.findColumn("num_keys"));
    // Exactly five key parts are read. Nulls become "" so the key value label is never built from
    // null parts.
    String[] keyValues = new String[5];
    for (int i=0; i<5; i++)
    {
      keyValues[i] = result.getString(result.findColumn("key_part" + (i+1) + "_value"));
      if (keyValues[i] == null)
      {
        keyValues[i] = "";
      }
    }

    String metricNameLabelNLSId = result.getString(result.findColumn("metric_label_nlsid"));
    String metricColumnLabelNLSId = result.getString(result.findColumn("column_label_nlsid"));
    String tType = result.getString(result.findColumn("target_type"));
    // Localizing happens before the null defaults below, so a null localized label falls back to
    // the raw metric name or column.
    metricNameLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricNameLabel, metricNameLabelNLSId);
    metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, tType, metricColumnLabel, metricColumnLabelNLSId);

    if (metricName == null) metricName = "";
    if (metricColumn == null) metricColumn = "";
    if (metricNameLabel == null) metricNameLabel = metricName;
    if (metricColumnLabel == null) metricColumnLabel = metricColumn;
    if (keyColumn == null) keyColumn = "";
    if (keyValue == null) keyValue = "";
    if (warningThreshold == null) warningThreshold = "";
    if (criticalThreshold == null) criticalThreshold = "";
    if (metricGuid == null) metricGuid = "";
    if (targetGuid == null) targetGuid = "";

    // Both the warning and the critical thresholds are derived with the warning operator. opString
    // shows that operator in the UI.
    String opString = MetricThresholdsDataObject.getOperatorUIString(warningOperator, request);
    if (opString == null) opString = "";

    // set threshold values
    int warnThrIntVal = -1;
    int critThrIntVal = -1;

    // View mode, and edit mode with queryMode 1, show the saved thresholds. An empty or
    // non-numeric threshold becomes -1, which later renders as an empty field. In any other mode
    // both stay -1 unless the block below derives them.
    if (mode.equals("view") || (mode.equals("edit") && queryMode == 1))
    {
      try { warnThrIntVal = Integer.parseInt(warningThreshold); } catch (NumberFormatException ne) { warnThrIntVal = -1; }
      try { critThrIntVal = Integer.parseInt(criticalThreshold); } catch (NumberFormatException ne) { critThrIntVal = -1; }
    }

    // Create mode, and edit mode with queryMode 0, derive thresholds from the baseline statistics.
    // This happens only for metricType 0 and a positive percentage. Operator 0 scales the maximum
    // up and operator 2 scales the minimum down. Any other operator leaves the threshold at -1.
    if (mode.equals("create") || (mode.equals("edit") && queryMode == 0))
    {
      // set warning threshold
      if (baselineWarnPctIntVal > 0 && metricType == 0)
      {
        if (warningOperator == 0)
        {
          // A value of -1 is taken to mean no baseline data, so nothing is derived from it.
          if (maxMetricValue != -1)
          {
            // Example: max 200 with warning 10% gives 200 * 1.1 = 220. The cast truncates toward
            // zero.
            warnThrIntVal = (int)((maxMetricValue) * (1 + ((double)baselineWarnPctIntVal/100)));
          }
        }
        else if (warningOperator == 2)
        {
          if (minMetricValue != -1)
          {
            // Example: min 50 with warning 20% gives 50 * 0.8 = 40. A percentage above 100 makes
            // the factor negative, so the result is clamped to 0 below.
            warnThrIntVal = (int)((minMetricValue) * (1 - ((double)baselineWarnPctIntVal/100)));
            if (warnThrIntVal < 0)
            {
              warnThrIntVal = 0;
            }
          }
        }
      }

      // set critical threshold
      if (baselineCritPctIntVal > 0 && metricType == 0)
      {
        if (warningOperator == 0)
        {
          if (maxMetricValue != -1)
          {
            // Example: max 200 with critical 25% gives 200 * 1.25 = 250.
            critThrIntVal = (int)((maxMetricValue) * (1 + ((double)baselineCritPctIntVal/100)));
          }
        }
        else if (warningOperator == 2)
        {
          if (minMetricValue != -1)
          {
            // Same clamp rule as the warning threshold: min 50 with critical 150% gives -25, which
            // becomes 0.
            critThrIntVal = (int)((minMetricValue) * (1 - ((double)baselineCritPctIntVal/100)));
            if (critThrIntVal < 0)
            {
              critThrIntVal = 0;
            }
          }
        }
      }
    }

    boolean hasColumn = false;
    if (keyColumn != null && keyColumn.trim().length() > 0) hasColumn = true;

    // printValues only controls this debug line. It does not affect the rows built.
    if (printValues)
    {
      String nodeTypeVal = "PARENT NODE";
      if (nodeType != 0)
        nodeTypeVal = "CHILD NODE";

      m_log.debug(nodeTypeVal + " - " + metricName + " - " + metricColumn + " - " +
                  metricNameLabel + " - " + metricColumnLabel + " - " +
                  metricType + " - " + keyColumn + " - " + keyValue + " - " +
                  avgMetricValue + " - " + minMetricValue + " - " + maxMetricValue + " - " +
                  warningThreshold + " - " + criticalThreshold + " - " +
                  metricGuid + " - " + targetGuid + " - " + numKeys);
    }

    m_log.debug("No.of rows already added: " + list.getLength());

    // Dummy parent: placeholder statistics of "-1" shown as not available, no thresholds, and dr
    // "true". A later nodeType 2 call sees dr "true" and adds no default key value child under
    // this parent.
    if (nodeType == 0 && realNode == false && opType == 0)
    {
      metricLabel = metricColumnLabel;

      parentNode.put("ml", metricLabel);
      parentNode.put("minMetricValueForUi", notAvialMsg);
      parentNode.put("maxMetricValueForUi", notAvialMsg);
      parentNode.put("avgMetricValue", "-1");
      parentNode.put("minMetricValue", "-1");
      parentNode.put("maxMetricValue", "-1");
      parentNode.put("mg", metricGuid);
      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator+"");
      parentNode.put("wt", "");
      parentNode.put("ct", "");
      parentNode.put("ic", "false");               // isCheckboxDisabled
      parentNode.put("sv", "false");              // if metric setting visible for ui or not
      parentNode.put("dkc", "false");             // if metric is a default key column
      parentNode.put("dr", "true");               // if it is a dummy parent node
      parentNode.put("ds", "false");
      parentNode.put("kv", "");
      parentNode.put("nk", numKeys+"");
      // Selection defaults to "true" when there is no cache or the cache map is empty. Otherwise
      // it is looked up in the caller's map.
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of dummy parent node to true");
        parentNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of dummy parent node to true");
        parentNode.put("isSelected", "true");
      }
      else
      {
        // Map keys have the form metricGuid + ":" + keyValue. The parent level uses an empty key
        // value. A missing entry is stored as "true" so later rows of the same metric read the
        // same value.
        String key = metricGuid + ":" + "";
        String value = (String)selectBaselineMetMap.get(key);
        m_log.debug("isSelected: " + value);
        if (value == null)
        {
          value = "true";
          selectBaselineMetMap.put(key, value);
        }
        m_log.debug("setting is selected of dummy parent node to: " + value);
        parentNode.put("isSelected", value);
      }

      m_log.debug("Adding dummy parent node first ... ");
      list.addItem(parentNode);
    }
    else if (nodeType == 0 && realNode == true && opType == 0)
    {
      // Real parent carrying statistics and thresholds. This is the only parent form with "sv" set
      // to "true".
      metricLabel = metricColumnLabel;

      String minValue = minMetricValue+"";
      String maxValue = maxMetricValue+"";
      // Example: min 10 and max 90 show as "10 - 90". Only when both are -1 is the not-available
      // message shown. A single -1 still shows as a number.
      String metricValue = minMetricValue+" - "+maxMetricValue;
      if (minMetricValue == -1 && maxMetricValue == -1)
      {
        minValue = notAvialMsg;
        maxValue = notAvialMsg;
        metricValue = notAvialMsg;
      }

      // -1 means no threshold and is shown as an empty field.
      String warnValue = warnThrIntVal+"";
      if (warnThrIntVal == -1) warnValue = "";

      String critValue = critThrIntVal+"";
      if (critThrIntVal == -1) critValue = "";

      parentNode.put("ml", metricLabel);
      parentNode.put("metricValue", metricValue);
      parentNode.put("minMetricValueForUi", minValue);
      parentNode.put("maxMetricValueForUi", maxValue);
      parentNode.put("avgMetricValue", avgMetricValue+"");
      parentNode.put("minMetricValue", minMetricValue+"");
      parentNode.put("maxMetricValue", maxMetricValue+"");
      parentNode.put("mg", metricGuid);
      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator+"");
      parentNode.put("wt", warnValue);
      parentNode.put("ct", critValue);
      parentNode.put("ic", "false");               // isCheckboxDisabled
      parentNode.put("sv", "true");               // if metric setting visible for ui or not
      parentNode.put("dkc", "false");             // if metric is a default key column
      parentNode.put("dr", "false");               // if it is a dummy parent node
      parentNode.put("ds", "false");               // is disabled for slider
      parentNode.put("kv", "");
      parentNode.put("nk", numKeys+"");
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else
      {
        String key = metricGuid + ":" + "";
        String value = (String)selectBaselineMetMap.get(key);
        m_log.debug("isSelected: " + value);
        if (value == null)
        {
          value = "true";
          selectBaselineMetMap.put(key, value);
        }
        m_log.debug("setting is selected of real parent node to: " + value);
        parentNode.put("isSelected", value);
      }

      m_log.debug("Adding real parent node ... ");
      list.addItem(parentNode);
    }
    else if (nodeType == 0 && realNode == false && opType == 1)
    {
      // The parent node is filled in but not added to the list. Adding it is left to the caller.
      metricLabel = metricColumnLabel;

      String minValue = minMetricValue+"";
      String maxValue = maxMetricValue+"";
      String metricValue = minMetricValue+" - "+maxMetricValue;
      if (minMetricValue == -1 && maxMetricValue == -1)
      {
        minValue = notAvialMsg;
        maxValue = notAvialMsg;
        metricValue = notAvialMsg;
      }

      String warnValue = warnThrIntVal+"";
      if (warnThrIntVal == -1) warnValue = "";

      String critValue = critThrIntVal+"";
      if (critThrIntVal == -1) critValue = "";

      parentNode.put("ml", metricLabel);
      parentNode.put("metricValue", metricValue);
      parentNode.put("minMetricValueForUi", minValue);
      parentNode.put("maxMetricValueForUi", maxValue);
      parentNode.put("avgMetricValue", avgMetricValue+"");
      parentNode.put("minMetricValue", minMetricValue+"");
      parentNode.put("maxMetricValue", maxMetricValue+"");
      parentNode.put("mg", metricGuid);
      parentNode.put("co", opString);
      parentNode.put("ov", warningOperator+"");
      parentNode.put("wt", warnValue);
      parentNode.put("ct", critValue);
      parentNode.put("ic", "false");               // isCheckboxDisabled
      parentNode.put("sv", "false");              // if metric setting visible for ui or not
      // "dkc" is reset to "false" only while no default key value child has been added for this
      // parent. Once one has been added, the existing "dkc" is kept.
      val = (String)parentNode.selectValue(null, "defaultKeyValueAdded");
      if (val == null) parentNode.put("dkc", "false");  // if metric is a default key column
      parentNode.put("dr", "false");               // if it is a dummy parent node
      parentNode.put("kv", "");
      parentNode.put("nk", numKeys+"");
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of real parent node to true");
        parentNode.put("isSelected", "true");
      }
      else
      {
        String key = metricGuid + ":" + "";
        String value = (String)selectBaselineMetMap.get(key);
        m_log.debug("isSelected: " + value);
        if (value == null)
        {
          value = "true";
          selectBaselineMetMap.put(key, value);
        }
        m_log.debug("setting is selected of real parent node to: " + value);
        parentNode.put("isSelected", value);
      }
    }
    else if (nodeType == 1 && realNode == true && opType == 0)
    {
      String minValue = minMetricValue+"";
      String maxValue = maxMetricValue+"";
      String metricValue = minMetricValue+" - "+maxMetricValue;
      if (minMetricValue == -1 && maxMetricValue == -1)
      {
        minValue = notAvialMsg;
        maxValue = notAvialMsg;
        metricValue = notAvialMsg;
      }

      String warnValue = warnThrIntVal+"";
      if (warnThrIntVal == -1) warnValue = "";

      String critValue = critThrIntVal+"";
      if (critThrIntVal == -1) critValue = "";

      // Child label built from the key value and the five key parts.
      metricLabel = MetricThresholdsDataObject.getLabelForKeyValue(numKeys, keyValue, keyValues);

      childNode.put("ml", metricLabel);
      childNode.put("metricValue", metricValue);
      childNode.put("minMetricValueForUi", minValue);
      childNode.put("maxMetricValueForUi", maxValue);
      childNode.put("avgMetricValue", avgMetricValue+"");
      childNode.put("minMetricValue", minMetricValue+"");
      childNode.put("maxMetricValue", maxMetricValue+"");
      childNode.put("mg", metricGuid);
      childNode.put("co", opString);
      childNode.put("ov", warningOperator+"");
      childNode.put("wt", warnValue);
      childNode.put("ct", critValue);
      // Child rows have their checkbox and slider disabled. They follow the parent's selection.
      childNode.put("ic", "true");                // isCheckboxDisabled
      childNode.put("sv", "true");                // if metric setting visible for ui or not
      childNode.put("dkc", "false");              // if metric is a default key column
      childNode.put("dr", "false");               // if it is a dummy parent node
      childNode.put("ds", "true");                // is disabled for slider
      childNode.put("kv", keyValue);
      childNode.put("nk", numKeys+"");
      if (selectBaselineMetCacheAvailable == false)
      {
        m_log.debug("setting is selected of real child node to true");
        childNode.put("isSelected", "true");
      }
      else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
      {
        m_log.debug("setting is selected of real child node to true");
        childNode.put("isSelected", "true");
      }
      else
      {
        // A child inherits the parent's selection and records it under its own key, so it stays in
        // step with the parent.
        String parentKey = metricGuid + ":" + "";
        String childKey = metricGuid + ":" + keyValue;
        String parentValue = (String)selectBaselineMetMap.get(parentKey);
        m_log.debug("isSelected(parentValue): " + parentValue);
        if (parentValue == null)
        {
          parentValue = "true";
          selectBaselineMetMap.put(parentKey, parentValue);
        }
        selectBaselineMetMap.put(childKey, parentValue);
        m_log.debug("setting is selected of real child node to: " + parentValue);
        childNode.put("isSelected", parentValue);
      }

      m_log.debug("adding real child node to parent node at index: " + list.getLength() + " ... "+
                  "parentNode==null: " + (parentNode==null?"true":"false"));
      list.addItem(childNode);
    }
    else if (nodeType == 2 && realNode == true && opType == 0)
    {
      // Adds the "all others" child, which copies the parent's statistics and thresholds. A
      // missing dr counts as "false". A dummy parent is skipped. So is a parent that already got
      // this child, because the child sets dr to "true" below. At most one such child is added per
      // parent node.
      val = (String)parentNode.selectValue(null, "dr");
      if (val == null)
      {
        val = "false";
      }
      if (val.equals("true"))
      {
        m_log.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
      }
      else
      {
        m_log.debug("parent node is a not a dummy parent node and so creating a default key value child node ...");
        String metVal = (String)parentNode.selectValue(null, "metricValue");
        String avgMetVal = (String)parentNode.selectValue(null, "avgMetricValue");
        String minMetVal = (String)parentNode.selectValue(null, "minMetricValue");
        String maxMetVal = (String)parentNode.selectValue(null, "maxMetricValue");
        String metGuidVal = (String)parentNode.selectValue(null, "mg");
        String opStr = (String)parentNode.selectValue(null, "co");
        String opIntValKey = (String)parentNode.selectValue(null, "ov");
        String warnThr = (String)parentNode.selectValue(null, "wt");
        String critThr = (String)parentNode.selectValue(null, "ct");

        if (metVal == null) metVal = "";
        if (avgMetVal == null) avgMetVal = "";
        if (minMetVal == null) minMetVal = "";
        if (maxMetVal == null) maxMetVal = "";
        if (metGuidVal == null) metGuidVal = "";
        if (opStr == null) opStr = "";
        if (opIntValKey == null) opIntValKey = "";
        if (warnThr == null) warnThr = "";
        if (critThr == null) critThr = "";

        // A fresh node is used so the childNode passed in, which may already be in the list, is
        // not overwritten.
        childNode = new DictionaryData();

        metricLabel = rb.getString("ALL_OTHERS_LABEL");
        String minValue = minMetVal;
        String maxValue = maxMetVal;
        String metricValue = metVal;
        // The parent holds its statistics as strings, so "-1" is compared as text here.
        if (minMetVal.equals("-1") && maxMetVal.equals("-1"))
        {
          metricValue = notAvialMsg;
          minValue = notAvialMsg;
          maxValue = notAvialMsg;
        }

        childNode.put("ml", metricLabel);
        childNode.put("metricValue", metricValue);
        childNode.put("minMetricValueForUi", minValue);
        childNode.put("maxMetricValueForUi", maxValue);
        childNode.put("avgMetricValue", avgMetVal);
        childNode.put("minMetricValue", minMetVal);
        childNode.put("maxMetricValue", maxMetVal);
        // "mg" is taken from the current row, not from the parent node.
        childNode.put("mg", metricGuid);
        childNode.put("co", opStr);
        childNode.put("ov", opIntValKey);
        childNode.put("wt", warnThr);
        childNode.put("ct", critThr);
        childNode.put("ic", "true");                // isCheckboxDisabled
        childNode.put("sv", "true");                // if metric setting visible for ui or not
        childNode.put("dkc", "true");               // if metric is a default key column
        childNode.put("dr", "false");               // if it is a dummy parent node
        childNode.put("ds", "true");                // is disabled for slider
        childNode.put("kv", "");
        childNode.put("nk", numKeys+"");
        if (selectBaselineMetCacheAvailable == false)
        {
          m_log.debug("setting is selected of default key value child node to true");
          childNode.put("isSelected", "true");
        }
        else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
        {
          m_log.debug("setting is selected of default key value child node to true");
          childNode.put("isSelected", "true");
        }
        else
        {
          String parentKey = metricGuid + ":" + "";
          // The default child has no key value, so childKey equals parentKey and the put below
          // stores the value already there.
          String childKey = metricGuid + ":" + "";
          String parentValue = (String)selectBaselineMetMap.get(parentKey);
          m_log.debug("isSelected(parentValue): " + parentValue);
          if (parentValue == null)
          {
            parentValue = "true";
            selectBaselineMetMap.put(parentKey, parentValue);
          }
          selectBaselineMetMap.put(childKey, parentValue);
          m_log.debug("setting is selected of default key value child node to: " + parentValue);
          childNode.put("isSelected", parentValue);
        }

        m_log.debug("adding default key value child node to parent node at index: " + list.getLength() + " ... ");
        list.addItem(childNode);
        // Marking the parent with dr "true" makes any later nodeType 2 call treat it like a dummy
        // parent and skip it.
        parentNode.put("dr", "true");                    // set the attr to true so that it is not processed again
        parentNode.put("defaultKeyValueAdded", "true");  // marks that the default key value child node was added
      }
    }
    else if (nodeType == 2 && realNode == true && opType == 2)
    {
      // add the saved default key value child node to the list
      if (modifySavedDefaultKeyValueChildNode == true)
      {
        // Refreshes the caller-held node from the parent before appending it. parentNode and
        // savedDefaultKeyValueChildNode must both be non-null here.
        m_log.debug("need to modify saved default key value child node ...");
        String metVal = (String)parentNode.selectValue(null, "metricValue");
        String avgMetVal = (String)parentNode.selectValue(null, "avgMetricValue");
        String minMetVal = (String)parentNode.selectValue(null, "minMetricValue");
        String maxMetVal = (String)parentNode.selectValue(null, "maxMetricValue");
        String metGuidVal = (String)parentNode.selectValue(null, "mg");
        String opStr = (String)parentNode.selectValue(null, "co");
        String opIntValKey = (String)parentNode.selectValue(null, "ov");
        String warnThr = (String)parentNode.selectValue(null, "wt");
        String critThr = (String)parentNode.selectValue(null, "ct");

        if (metVal == null) metVal = "";
        if (avgMetVal == null) avgMetVal = "";
        if (minMetVal == null) minMetVal = "";
        if (maxMetVal == null) maxMetVal = "";
        if (metGuidVal == null) metGuidVal = "";
        if (opStr == null) opStr = "";
        if (opIntValKey == null) opIntValKey = "";
        if (warnThr == null) warnThr = "";
        if (critThr == null) critThr = "";

        metricLabel = rb.getString("ALL_OTHERS_LABEL");
        String minValue = minMetVal;
        String maxValue = maxMetVal;
        String metricValue = metVal;
        if (minMetVal.equals("-1") && maxMetVal.equals("-1"))
        {
          metricValue = notAvialMsg;
          minValue = notAvialMsg;
          maxValue = notAvialMsg;
        }

        savedDefaultKeyValueChildNode.put("ml", metricLabel);
        savedDefaultKeyValueChildNode.put("metricValue", metricValue);
        savedDefaultKeyValueChildNode.put("minMetricValueForUi", minValue);
        savedDefaultKeyValueChildNode.put("maxMetricValueForUi", maxValue);
        savedDefaultKeyValueChildNode.put("avgMetricValue", avgMetVal);
        savedDefaultKeyValueChildNode.put("minMetricValue", minMetVal);
        savedDefaultKeyValueChildNode.put("maxMetricValue", maxMetVal);
        savedDefaultKeyValueChildNode.put("mg", metricGuid);
        savedDefaultKeyValueChildNode.put("co", opStr);
        savedDefaultKeyValueChildNode.put("ov", opIntValKey);
        savedDefaultKeyValueChildNode.put("wt", warnThr);
        savedDefaultKeyValueChildNode.put("ct", critThr);
        savedDefaultKeyValueChildNode.put("ic", "true");         // isCheckboxDisabled
        savedDefaultKeyValueChildNode.put("sv", "true");         // if metric setting visible for ui or not
        savedDefaultKeyValueChildNode.put("dkc", "true");        // if metric is a default key column
        savedDefaultKeyValueChildNode.put("dr", "false");        // if it is a dummy parent node
        savedDefaultKeyValueChildNode.put("ds", "true");         // is disabled for slider
        savedDefaultKeyValueChildNode.put("kv", "");
        savedDefaultKeyValueChildNode.put("nk", numKeys+"");
        if (selectBaselineMetCacheAvailable == false)
        {
          m_log.debug("setting is selected of default key value child node to true");
          savedDefaultKeyValueChildNode.put("isSelected", "true");
        }
        else if (selectBaselineMetMap == null || selectBaselineMetMap.size() == 0)
        {
          m_log.debug("setting is selected of default key value child node to true");
          savedDefaultKeyValueChildNode.put("isSelected", "true");
        }
        else
        {
          String parentKey = metricGuid + ":" + "";
          String childKey = metricGuid + ":" + "";
          String parentValue = (String)selectBaselineMetMap.get(parentKey);
          m_log.debug("isSelected(parentValue): " + parentValue);
          if (parentValue == null)
          {
            parentValue = "true";
            selectBaselineMetMap.put(parentKey, parentValue);
          }
          selectBaselineMetMap.put(childKey, parentValue);
          m_log.debug("setting is selected of default key value child node to: " + parentValue);
          savedDefaultKeyValueChildNode.put("isSelected", parentValue);
        }
      }
      else
      {
        // Without the flag the saved node is appended exactly as the caller left it.
        m_log.debug("no need to modify saved default key value child node ...");
      }

      m_log.debug("adding saved default key value child node to parent node at index: " + list.getLength() + " ... "+
                  "parentNode==null: " + (parentNode==null?"true":"false"));
      // The saved node is appended whether or not it was modified. Calling this twice puts the
      // same node in the list twice.
      list.addItem(savedDefaultKeyValueChildNode);
    }
  } // addRowData()
}
