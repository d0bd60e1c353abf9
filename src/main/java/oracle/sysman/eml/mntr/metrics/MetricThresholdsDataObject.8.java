package oracle.sysman.eml.mntr.metrics;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

/**
 * Builds the data objects that the metric threshold pages bind to. Flags are stored as the strings
 * "true" and "false". Lists are GenDataObjectList values read from the request or from the Baja
 * cache.
 */
public class MetricThresholdsDataObject implements Constants
{
  /*
   * Return the data related for Copy Thresholds configuration page.
   */
  public static DataObject getCopyThresholdsConfData(
                                                     RenderingContext context,
                                                     String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          (HttpServletRequest) request);
    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(
        false);
    boolean fromCache = true;
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String copyMode = page.getProperty("copyMode");
    String selectedTarget = page.getProperty("selectedTarget");
    String selectCopyOption = page.getProperty(
        "selectCopyOption"); // values = {copyCommon, copyAll}
    // populate radio buttons state
    if (selectedTarget == null || selectedTarget.trim().length() == 0)
      selectedTarget = "";
    // A blank or missing option falls back to copyCommon, so the source-only and destination-only
    // lists stay hidden unless the page asks for copyAll.
    if (selectCopyOption == null || selectCopyOption.trim().length() == 0)
      selectCopyOption = "copyCommon";
    // populate data
    data.put("headerMessage", "");
    data.put("targetName", target);
    data.put("targetType", type);
    data.put("copyMode", copyMode);
    data.put("selectedTargetName", selectedTarget);
    data.put("selectCopyOption", selectCopyOption);
    // Get the labels of these lists.
    String srcTgtName = "";
    String destTgtName = "";
    // copyMode must be present. The value "copyTo" makes this page's target the source and the
    // selected target the destination; any other value swaps the two. The three messages below
    // follow this choice.
    if (copyMode.equals("copyTo"))
    {
      srcTgtName = target;
      destTgtName = selectedTarget;
    }
    else
    {
      srcTgtName = selectedTarget;
      destTgtName = target;
    }
    data.put("sourceTargetName", srcTgtName);
    data.put("destTargetName", destTgtName);
    // The source-only and common messages get the source name as {0} and the destination name as
    // {1}. The destination-only message gets only the destination name, as {0}.
    data.put(
        "srcTgtOnlyMetList",
        MessageFormat.format(rb.getString(
                "SOURCE_TARGET_ONLY_METRIC_LIST_MSG"),
                             new String[] { srcTgtName, destTgtName }));
    data.put(
        "destTgtOnlyMetList",
        MessageFormat.format(rb.getString("DEST_TARGET_ONLY_METRIC_LIST_MSG"),
                             new String[] { destTgtName }));
    data.put(
        "commonTgtOnlyMetList",
        MessageFormat.format(rb.getString("COMMON_METRIC_LIST_MSG"),
                             new String[] { srcTgtName, destTgtName }));
    // Get the data related to metric lists
    GenDataObjectList sourceMetricList = (GenDataObjectList) request.getAttribute(
        "sourceMetricList");
    GenDataObjectList destMetricList = (GenDataObjectList) request.getAttribute(
        "destMetricList");
    GenDataObjectList commonMetricList = (GenDataObjectList) request.getAttribute(
        "commonMetricList");
    // A missing request attribute counts as an empty list, so getLength() below can be called and
    // the matching show flag becomes "false".
    if (sourceMetricList == null)
      sourceMetricList = new GenDataObjectList(false);
    if (destMetricList == null)
      destMetricList = new GenDataObjectList(false);
    if (commonMetricList == null)
      commonMetricList = new GenDataObjectList(false);
    // Only "copyAll" shows the source-only and destination-only lists, and each one only when it
    // is non-empty. The common list further down is shown under either option. When a show flag is
    // "false", the matching list key is not put at all.
    if (selectCopyOption.equals("copyAll"))
    {
      // display source and destination target lists
      if (sourceMetricList.getLength() > 0)
      {
        data.put("showSourceTgtMetList", "true");
        data.put("sourceMetricList", sourceMetricList);
      }
      else
        data.put("showSourceTgtMetList", "false");
      if (destMetricList.getLength() > 0)
      {
        data.put("showDestTgtMetList", "true");
        data.put("destMetricList", destMetricList);
      }
      else
        data.put("showDestTgtMetList", "false");
    } // end if of displaying source and dest lists
    else
    {
      // don't display source and destination lists
      data.put("showSourceTgtMetList", "false");
      data.put("showDestTgtMetList", "false");
    }
    // display common target metric list
    if (commonMetricList.getLength() > 0)
    {
      data.put("showCommonTgtMetList", "true");
      data.put("commonMetricList", commonMetricList);
    }
    else
      data.put("showCommonTgtMetList", "false");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getCopyThresholdsConfData(): OUT");
    }
    return data;
  } // end of method getCopyThresholdsConfData
  
  /**
   * Builds the edit key column page for one metric column: the child rows that hold key values,
   * plus one blank row for entering a new key. Rows come from this page's own cache when present,
   * otherwise from the edit thresholds cache.
   */
  public static DataObject getEditKeyColumnData(
                                                RenderingContext context,
                                                String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext) bajaContext.getService(
        ServletContext.class, null);
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    DictionaryData parentNodeData = null;
    int parentNodeIndex = -1;
    GenDataObjectList list = new GenDataObjectList(
        false);
    int beginIndex = -1;
    int endIndex = -1;
    // check whther the user has super-user privilege
    if (LoginUtil.isUserPrivileged(context))
      data.put("hasSuperUserPriv", "true");
    else
      data.put("hasSuperUserPriv", "false");
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          (HttpServletRequest) request);
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    // Blanks instead of nulls keep the equals() checks in the row scan from throwing.
    if (target == null)
      target = "";
    if (type == null)
      type = "";
    if (metricName == null)
      metricName = "";
    if (metricColumn == null)
      metricColumn = "";
    // check whether page load has an error
    boolean fromCache = false;
    DictionaryData cachedData = null;
    String updateSucceeded = (String) request.getAttribute("updateSucceeded");
    // Without an updateSucceeded attribute this request carries no update result, so the outcome
    // of an earlier update is read from pageErrorCache instead.
    if (updateSucceeded == null)
      fromCache = true;
    if (fromCache)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("using cache to get the error values ...");
      }
      cachedData = (DictionaryData) getCachedObject(bajaContext,
                                                    "pageErrorCache");
      if (cachedData != null)
        updateSucceeded = (String) cachedData.selectValue(null, "updateSucceeded");
    }
    // Only the exact value "false", after trimming, shows the error. The cache is reset
    // afterwards, so the error appears on one page load only.
    if (updateSucceeded != null
        && updateSucceeded.trim().equals("false"))
    {
      String updateMessage = "";
      String updateFailedMessage = "";
      if (!fromCache)
      {
        updateMessage = (String) request.getAttribute("updateMessage");
        updateFailedMessage = (String) request.getAttribute(
            "updateFailedMessage");
      }
      else
      {
        if (cachedData != null)
        {
          updateMessage = (String) cachedData.selectValue(null, "updateMessage");
          updateFailedMessage = (String) cachedData.selectValue(null,
                                                                "updateFailedMessage");
        }
      }
      if (updateMessage == null)
        updateMessage = "";
      if (updateFailedMessage == null)
        updateFailedMessage = "";
      data.put("exceptionOccurred", "true");
      data.put("updateMessage", updateMessage);
      data.put("updateFailedMessage", updateFailedMessage);
      resetCachedObject(bajaContext, "pageErrorCache");
    } // end if for loading page with an error
    // get data related to key column
    MetricColumnMetadata metricMetadata = MetricDetailUtil.getMetricColumnMetadata(servletContext,
                                                                                   request,
                                                                                   target,
                                                                                   type,
                                                                                   metricName,
                                                                                   metricColumn);
    String keyColumn = metricMetadata.getKeyColumn();
    String keyColumnLabel = keyColumn;
    int numOfKeys = metricMetadata.getNumKeys();
    // get composite key columns
    StringBuffer compKeyLabelsRaw = new StringBuffer();
    StringBuffer compKeyLabels = new StringBuffer();
    StringBuffer compKeyLabelsInLowerCase = new StringBuffer();
    // Key positions run from 1 to numOfKeys. For keys labelled A and B this gives "A;B", "A + B"
    // and "a;b". The first becomes the key column label; the other two fill the composite key tip.
    for (int i = 1; i <= numOfKeys; i++)
    {
      MetricColumnMetadata colMetadata = metricMetadata.getKeyColumnMetadata(
          i);
      if (colMetadata != null)
      {
        if (i > 1)
        {
          compKeyLabelsRaw.append(";");
          compKeyLabels.append(" + ");
          compKeyLabelsInLowerCase.append(";");
        }
        compKeyLabelsRaw.append(colMetadata.getLabel());
        compKeyLabels.append(colMetadata.getLabel());
        String colLabel = colMetadata.getLabel();
        compKeyLabelsInLowerCase.append(colLabel.toLowerCase());
      }
    } // end for
    keyColumnLabel = compKeyLabelsRaw.toString();
    // When no key metadata is found the raw label stays empty, so the key column name is shown
    // instead.
    if (keyColumnLabel == null || keyColumnLabel.trim().length() == 0)
      keyColumnLabel = keyColumn;
    data.put("keyColumnLabel", keyColumnLabel);
    data.put("headerText",
             MessageFormat.format(rb.getString("EDIT_KEY_COLUMN_HEADER_TEXT"),
                                  new String[] { keyColumnLabel, target }));
    // display composite key column message if number of key columns is greater than 1
    if (numOfKeys > 1)
    {
      data.put("showCompKeyTip", "true");
      data.put("compKeyTipMsg",
               MessageFormat.format(rb.getString(
            "MANAGE_METRIC_INDEX_COMP_KEY_MSG"),
                                    new String[] {
                                      compKeyLabels.toString(), ";",
                                      compKeyLabelsInLowerCase.toString() }));
    }
    else
      data.put("showCompKeyTip", "false");
    String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
    // check the data present in the cache
    String cacheName = getEditKeyColumnPageCacheName(page);
    DictionaryData cachedEditKeyColumnData = (DictionaryData) getCachedObject(
        bajaContext, cacheName);
    GenDataObjectList list1 = null;
    // The page's own cache wins. Its rows and stored indexes are returned, and the thresholds
    // cache is not read.
    if (cachedEditKeyColumnData != null)
    {
      list1 = (GenDataObjectList) cachedEditKeyColumnData.selectValue(null,
                                                                      "row");
      if (list1 == null)
        list1 = new GenDataObjectList();
      // get begin and end indexes
      String beginIndexStrVal = (String) cachedEditKeyColumnData.selectValue(
          null,
          "beginIndex");
      String endIndexStrVal = (String) cachedEditKeyColumnData.selectValue(null,
                                                                           "endIndex");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
        m_log.debug("endIndexStrVal: " + endIndexStrVal);
      }
      if (beginIndexStrVal != null)
        data.put("beginIndex", beginIndexStrVal);
      if (endIndexStrVal != null)
        data.put("endIndex", endIndexStrVal);
      // add an empty row to be able to add a row
      if (list1.getLength() > 0 && !hasEmptyRow(list1))
      {
        DictionaryData row = new DictionaryData();
        DictionaryData rowData = (DictionaryData) list1.getItem(0);
        String mn = (String) rowData.selectValue(null, "mn");
        String mc = (String) rowData.selectValue(null, "mc");
        String mt = (String) rowData.selectValue(null, "mt");
        String kc = (String) rowData.selectValue(null, "kc");
        String cn = (String) rowData.selectValue(null, "cn");
        String mg = (String) rowData.selectValue(null, "mg");
        String tg = (String) rowData.selectValue(null, "tg");
        String co = (String) rowData.selectValue(null, "co");
        String ov = (String) rowData.selectValue(null, "ov");
        String no = (String) rowData.selectValue(null, "no");
        String nk = (String) rowData.selectValue(null, "nk");
        // Missing fields default the same way as for the thresholds rows: mt and nk to "0", no to
        // "1", and the rest to blanks.
        if (mn == null)
          mn = "";
        if (mc == null)
          mc = "";
        if (mt == null)
          mt = "0";
        if (kc == null)
          kc = "";
        if (cn == null)
          cn = "";
        if (mg == null)
          mg = "";
        if (tg == null)
          tg = "";
        if (co == null)
          co = "";
        if (ov == null)
          ov = "";
        if (no == null)
          no = "1";
        if (nk == null)
          nk = "0";
        row.put("mn", mn);
        row.put("mc", mc);
        row.put("mt", mt);
        row.put("ml", "");
        row.put("metricLabelVal", "");
        row.put("kc", kc);
        row.put("kv", "");
        row.put("cn", cn);
        row.put("eo", "" + list1.getLength());
        row.put("mg", mg);
        row.put("tg", tg);
        row.put("co", co);
        row.put("ov", ov);
        row.put("wt", ""); // do not display this column
        row.put("ct", ""); // do not display this column
        row.put("no", no);
        row.put("fj", ""); // do not display this column
        row.put("sv", "true");
        row.put("ic", "true");
        row.put("hc", "true");
        row.put("ds", "true");
        row.put("dkc", "false");
        row.put("dr", "false");
        row.put("isTextInput", "true");
        row.put("nk", nk);
        list1.addItem(row);
      } // end if to add empty row
      data.put("node", "okNode");
      data.put("row", list1);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
      }
      // there is data for editKeyColumn page
      return data;
    } // end is for data present in the cache for editkeycolumn page
    // data not present in the cache for editkeycolumn page
    // get data from the cache for edit thresholds page
    cacheName = getEditMetricThresholdsPageCacheName(page);
    cachedData = (DictionaryData) getCachedObject(bajaContext, cacheName);
    GenDataObjectList cachedRows = null;
    if (cachedData != null)
      cachedRows = (GenDataObjectList) cachedData.selectValue(null, "row");
    // Without cached threshold rows there is nothing to edit, so handleCachedDataLoss fills in the
    // error state and the method returns early.
    if (cachedData == null || cachedRows == null)
    {
      // can't get data from the cache, show error
      handleCachedDataLoss(bajaContext, page, data);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
      }
      return data;
    }
    // populate values from the cached data
    for (int i = 0; i < cachedRows.getLength(); i++)
    {
      // get string values
      DictionaryData row = (DictionaryData) cachedRows.getActualItem(
          i);
      String mn = (String) row.selectValue(null, "mn");
      String mc = (String) row.selectValue(null, "mc");
      String kc = (String) row.selectValue(null, "kc");
      String kv = (String) row.selectValue(null, "kv");
      String ic = (String) row.selectValue(null, "ic");
      String dkc = (String) row.selectValue(null, "dkc");
      if (mn == null)
        mn = "";
      if (mc == null)
        mc = "";
      if (kc == null)
        kc = "";
      if (kv == null)
        kv = "";
      if (ic == null)
        ic = "";
      if (dkc == null)
        dkc = "";
      // check whether parent node or key node
      if (metricName.equals(mn) && metricColumn.equals(mc)
          && keyColumn.equals(kc)
          && (kv.trim().length() == 0) && ic.equals("false"))
      {
        // copy the node
        if (m_log.isDebugEnabled())
        {
          m_log.debug("parent node key for this metric found, at index: "
                      + i + ", saving it ...");
        }
        parentNodeData = new DictionaryData();
        MetricThresholdsDataObject.copyNodeToNode(row, parentNodeData);
        parentNodeIndex = i;
      }
      if (metricName.equals(mn) && metricColumn.equals(mc)
          && keyColumn.equals(kc) && (kv.trim().length() > 0)
          && !dkc.equals("true"))
      {
        DictionaryData nodeData = new DictionaryData();
        // nodeData is the cached row itself, so isTextInput "false" is also set in the cached
        // thresholds data, which is stored again at the end. beginIndex and endIndex are positions
        // in cachedRows, not in list.
        nodeData = row;
        nodeData.put("isTextInput", "false");
        // add child node to the list
        list.addItem(nodeData);
        if (beginIndex == -1)
          beginIndex = i;
        endIndex = i;
      }
    } // end for loop for populating values from the cached data
    // With no child rows, beginIndex points just after the parent (a parent at 4 gives 5), and
    // endIndex -1 marks an empty range.
    if (list.getLength() == 0)
    {
      if (beginIndex == -1)
        beginIndex = parentNodeIndex + 1;
      endIndex = -1;
    }
    // add a new row for adding a new key value for lookup metrics
    DictionaryData row = new DictionaryData();
    // The cached rows must include the parent row, because its fields are the template for the
    // blank row. parentNodeData is still null when no parent was found.
    String mn = (String) parentNodeData.selectValue(null, "mn");
    String mc = (String) parentNodeData.selectValue(null, "mc");
    String mt = (String) parentNodeData.selectValue(null, "mt");
    String kc = (String) parentNodeData.selectValue(null, "kc");
    String cn = (String) parentNodeData.selectValue(null, "cn");
    String mg = (String) parentNodeData.selectValue(null, "mg");
    String tg = (String) parentNodeData.selectValue(null, "tg");
    String co = (String) parentNodeData.selectValue(null, "co");
    String ov = (String) parentNodeData.selectValue(null, "ov");
    String noc = (String) parentNodeData.selectValue(null, "no");
    String nk = (String) parentNodeData.selectValue(null, "nk");
    if (mn == null)
      mn = "";
    if (mc == null)
      mc = "";
    if (mt == null)
      mt = "0";
    if (kc == null)
      kc = "";
    if (cn == null)
      cn = "";
    if (mg == null)
      mg = "";
    if (tg == null)
      tg = "";
    if (co == null)
      co = "";
    if (ov == null)
      ov = "";
    if (noc == null)
      noc = "1";
    if (nk == null)
      nk = "0";
    row.put("mn", mn);
    row.put("mc", mc);
    row.put("mt", mt);
    row.put("ml", "");
    row.put("metricLabelVal", "");
    row.put("kc", kc);
    row.put("kv", ""); // no key value is set by default here.
    row.put("cn", cn);
    // "eo" is the new row's position in list, which equals the number of child rows before it is
    // added.
    row.put("eo", "" + list.getLength());
    row.put("mg", mg);
    row.put("tg", tg);
    row.put("co", co);
    row.put("ov", ov);
    row.put("wt", ""); // no need to display it
    row.put("ct", ""); // no need to display it
    row.put("no", noc);
    row.put("fj", ""); // no need to display it
    row.put("sv", "true");
    row.put("ic", "true");
    row.put("hc", "true");
    row.put("ds", "true");
    row.put("dkc", "false");
    row.put("dr", "false");
    row.put("isTextInput", "true");
    row.put("nk", nk);
    list.addItem(row);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("begin index: " + beginIndex);
      m_log.debug("end index: " + endIndex);
    }
    data.put("beginIndex", "" + beginIndex);
    data.put("endIndex", "" + endIndex);
    data.put("node", "okNode"); // correct value is "okNode"
    data.put("row", list);
    setCachedObject(bajaContext, cacheName, cachedData, Long.MAX_VALUE);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.getEditKeyColumnData(): OUT");
    }
    return data;
  } // end of method getEditKeyColumnData
  
  /**
   * Looks up the column label of the page's metric column in the cached
   * threshold definitions, falling back to the metric column name.
   */
  private static String getMetricLabel(BajaContext bajaContext, Page page)
  {
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String label = null;
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    DictionaryData cachedDictData = (DictionaryData) getCachedObject(
        bajaContext, cacheName);
    HashMap metricThrDefs = null;
    if (cachedDictData != null)
      metricThrDefs = (HashMap) cachedDictData.selectValue(null,
                                                           "METRIC_THR_DEFS_KEY");
    // When the threshold definitions are missing, the edit key column cache is cleared as well, so
    // the next load of that page rebuilds its rows.
    if (cachedDictData == null || metricThrDefs == null)
    {
      resetCachedObject(bajaContext, getEditKeyColumnPageCacheName(page));
      // display the metric column as the default column label
    }
    else
    {
      MetricThrDefObj metricThrDef = null;
      Iterator it = metricThrDefs.values().iterator();
      while (it.hasNext())
      {
        metricThrDef = (MetricThrDefObj) it.next();
        if (metricThrDef == null)
          continue;
        String metricNameStored = metricThrDef.metricName;
        String metricColumnStored = metricThrDef.metricColumn;
        boolean hasColumnStored = metricThrDef.hasColumn;
        // Only definitions with hasColumn set can match, and null entries are skipped. The first
        // match in HashMap iteration order wins.
        if (metricName.equals(metricNameStored)
            && metricColumn.equals(metricColumnStored) && hasColumnStored)
        {
          // get label
          label = metricThrDef.metricColumnLabel;
          break;
        }
      }
    } // end if for valid cached data
    // A missing or empty label falls back to the metric column name.
    if (label == null || label.equals(""))
      label = metricColumn;
    return label;
  } // end of method getMetricLabel(BajaContext bajaContext, Page page)
} //end of class MetricThresholdsDataObject
