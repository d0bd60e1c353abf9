package oracle.sysman.eml.pref;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;

/**
 * This class builds the data objects behind the notification rule pages: availability states,
 * metrics, and metric indexes. All of them read their state from the "notifRuleCache" session
 * object.
 */
public class NotifRulesPref implements Constants
{
  protected static String[] m_sevNames = 
  { "Critical", "Warning", 
    "Clear" };
  /**
   * These are bit flags that pair by index with m_sevNames. With the default mask "2", only
   * Critical starts checked.
   */
  protected static String[] m_sevValues = 
  { 
    "2",
    "4", 
    "8" 
  };
  protected static String[] m_availNames = 
  { 
    "Up", 
    "Down",
    "UnreachableStart", 
    "UnreachableEnd", 
    "MetricErrorStart",
    "MetricErrorEnd", 
    "BlackoutStarted",
    "BlackoutEnded" 
  };
  /**
   * These are bit flags that pair by index with m_availNames. Each one is a distinct power of two,
   * so any set of states fits in one int mask. The two arrays must stay the same length and order.
   */
  protected static String[] m_availValues = 
  { 
    "2",
    "4",
    "8",
    "16", 
    "32",
    "64",
    "128",
    "256"
  };
  
  /**
   * Class objects for the resource bundle and the servlet context, looked up by name on first use
   * and then reused.
   */
  static Class class$oracle$sysman$resources$NotifMsg;
  static Class class$javax$servlet$ServletContext;
   
  /**
   * Page data functions 
   */
  public static DataObject getAvailStatesData(RenderingContext context, 
                                              String namespaceURI, 
                                              String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getAvailStatesData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
    String ruleName = "";
    String targetType = "";
    String selectMode = "";
    String selectedItems = "";
    String selectTargetsMsg = "";
    String availRenderMode = "";
    
    ArrayList contentList = new ArrayList();
    GenDataObjectList selectedList = new GenDataObjectList(false);
   
    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ?
(class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : 
class$oracle$sysman$resources$NotifMsg).getName(), request);

    String availMsg = nrb.getString("AVAILABILITY_STATES");
    String targetTypeDisplayName = "";
  
    // This is filled before the cache check, but the no-cache branch replaces data, so these
    // errors show only when the cache exists.
    getTargetsErrorData(context, data);
    
    // check if cache exists    
    DictionaryData cachedInfo = 
      (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");    
   
    // The session cache is gone, for example after a timeout. A fresh object with only a title is
    // returned, and the data-loss handler sends the user back to the notification rules page. The
    // error data gathered above is discarded.
    if (cachedInfo == null)
    {
      //cached data lost
      data = null;
      
      data = new DictionaryData();

      String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      data.put("title", MntrUtil.getFormattedPageTitle(request,createEditMsg));
      
      String continueDest = getConfigNotifRulesPageDest(bajaContext); 
      handleCachedDataLoss(bajaContext, data, continueDest);
 
      return data;
    }
      
    /**
     * Populate the availability states
     */
    DictionaryData nrInfoCachedData = (DictionaryData)cachedInfo.selectValue(context, "notifRuleInfo");
    ruleName = (String)nrInfoCachedData.selectValue(context, "notifRuleName");
    targetType = (String)nrInfoCachedData.selectValue(context, "itemTypeChoice");
    
    selectMode = (String)nrInfoCachedData.selectValue(null, "typeRadioButton");
      
    selectedItems = (String)cachedInfo.selectValue(context, "selectedItems");

    availRenderMode = (String)cachedInfo.selectValue(context, "availRenderMode");
    // When no mask has been cached yet, the default for the target type is used.
    if(availRenderMode == null)
      availRenderMode = getAvailRenderDefaultValue(targetType);
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("ruleName: " + ruleName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("selectMode: " + selectMode);
      m_log.debug("selectedItems: " + selectedItems);
      m_log.debug("availRenderMode: " + availRenderMode);
    }
    
    boolean rendered = false;
    ArrayList row = new ArrayList();
    // Integer.decode also accepts hex ("0x..") and octal (leading 0) forms. A non-numeric cached
    // value throws NumberFormatException, and nothing here catches it.
    int availRender = Integer.decode(availRenderMode).intValue();
    
    // This holds three parallel arrays: the display names, the hint texts, and whether each hint
    // is shown. All three are indexed like m_availNames.
    String availTextNamesHints[][] = getAvailTextNamesHints(bajaContext);
    String[] availTextNames = availTextNamesHints[0]; 
    String[] availTextHints = availTextNamesHints[1];      
    String[] availHasHints  = availTextNamesHints[2];
    
    for(int i = 0; i < m_availNames.length; i++)
    {
      ArrayMap oneRow = new ArrayMap(4, 4);
      oneRow.put("name", m_availNames[i]); 
      
      oneRow.put("text", availTextNames[i]);
      
      oneRow.put("hint", availTextHints[i]);
      
      // whether this state has a hint to show
      oneRow.put("showHint", availHasHints[i]);
     
      int value = Integer.decode(m_availValues[i]).intValue();
      // Each state value is a single bit, so a state is checked only when its bit is set in the
      // mask. For example, a mask of 6 checks Up (2) and Down (4) but not UnreachableStart (8).
      int res = availRender & value;

      if (res == value)
        oneRow.put("checked", "true");
      else
        oneRow.put("checked", "false");
 
      // A state that cannot apply to this target type is hidden and also has its hint suppressed.
      // Its checked flag is still computed from the mask.
      if (shouldRenderAvailCheckBox(targetType, m_availNames[i]))
      {
        oneRow.put("rendered", "true");
        rendered = true;
      }
      else
      {
        oneRow.put("rendered", "false");
        oneRow.put("showHint", "false");
      }
           
      oneRow.put("value", m_availValues[i]);
      
      row.add (new DictionaryData(oneRow));
    }

    DataObject[] rowArray = new DataObject[row.size()];
    rowArray = (DataObject[])row.toArray(rowArray);
  
    data.put("availcheckbox", new ArrayDataSet(rowArray));    

    // get the display name value for the target type for the rule
    targetTypeDisplayName = getTargetTypeDisplayName(bajaContext, targetType);
    // A blank display name falls back to the raw target type, so the message always names
    // something.
    if(targetTypeDisplayName.trim().length() == 0)
    {
      // use the target type as the display name
      targetTypeDisplayName = targetType;
    }
    
    // If no state is rendered for the type, the page shows a message naming the type instead of an
    // empty checkbox table.
    if (!rendered)
    {
      data.put("showNoAvailStates", "true");
      Object args[] = 
      { 
        targetTypeDisplayName
      };    
      data.put("noAvailStatesMsg", 
               MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));  
    }
   
    String modeFromCache = (String)cachedInfo.selectValue(null, "mode");    
    // the initial mode value must be in the cache
    if(modeFromCache == null || modeFromCache.trim().length() == 0 ||
       modeFromCache.trim().equals(""))
    {
      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getAvailStatesData");
    }
    if(modeFromCache.equals("create"))
    {
      // create mode page header
      Object args[] = 
      { 
        availMsg
       };    
      String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createMsgHdr = MessageFormat.format(createMsg, args);

      data.put("createEditHeader", createMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,createMsgHdr));
    }
    else if(modeFromCache.equals("edit"))
    {
      Object args[] = 
      { 
        ruleName,
        availMsg
      };    
      String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String editMsgHdr = MessageFormat.format(editMsg, args);
     
      data.put("createEditHeader", editMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,editMsgHdr));
    }
    return data;

  }
  
  
  // This data object is used to drive the display of the Metrics page for creating a rule or editing a rule.
  public static DataObject getMetricsDetailData(RenderingContext context, 
                                                String namespaceURI, 
                                                String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMetricsDetailData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
  
    StringTokenizer tokens = null;
    String ruleName = "";
    String selectedMetrics = "";
    String sevRenderMode = "2";
    ArrayList selectedArrayList = new ArrayList();
    GenDataObjectList selectedList = null;
   
    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ?
(class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : 
class$oracle$sysman$resources$NotifMsg).getName(), request);
    
    String metricsMsg = nrb.getString("METRICS");
  
    String currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    getMetricsErrorData(context, data);
    
    // check if cache exists    
    DictionaryData cachedInfo = 
      (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");    
   
    if (cachedInfo == null)
    {
      //cached data lost
      data = null;
      
      data = new DictionaryData();

      String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      data.put("title", MntrUtil.getFormattedPageTitle(request,createEditMsg));
      String continueDest = getConfigNotifRulesPageDest(bajaContext); 
      
      handleCachedDataLoss(bajaContext, data, continueDest);
 
      return data;
    }
      
    /**
     * Populate the severities on the top left checkbox table
     */   
    sevRenderMode = (String)cachedInfo.selectValue(context, "sevRenderMode");
    // With no cached severity mask, this defaults to "2", so only Critical is checked.
    if(sevRenderMode == null)
    {
      sevRenderMode = "2";
    }
    ArrayList row = new ArrayList();
    int sevRender = Integer.decode(sevRenderMode).intValue();
    String sevTextNames[]  = getSevTextNames(bajaContext);
    
    for(int i = 0; i < m_sevNames.length; i++)
    {
      ArrayMap oneRow = new ArrayMap(4, 4);
      oneRow.put("name", m_sevNames[i]); 
      oneRow.put("text", sevTextNames[i]);

      int value = Integer.decode(m_sevValues[i]).intValue();
      int res = sevRender & value;

      if (res == value)
        oneRow.put("checked", "true");
      else
        oneRow.put("checked", "false");
 
      oneRow.put("value", m_sevValues[i]);      
      row.add (new DictionaryData(oneRow));
    }

    DataObject[] rowArray = new DataObject[row.size()];
    rowArray = (DataObject[])row.toArray(rowArray);    
    data.put("checkbox", new ArrayDataSet(rowArray));    
   
    
    /**
     * Populate the selected metrics list in the bottom right "Selected Metrics"
     */
    selectedList = new GenDataObjectList(false);
    
    selectedMetrics = (String)cachedInfo.selectValue(context, "selectedMetrics");
    if (m_log.isDebugEnabled())
      m_log.debug("selectedMetrics: " + selectedMetrics);
    String item = null;
    if (selectedMetrics != null)
    {
      // Metric IDs are ';'-separated. Empty tokens are skipped by StringTokenizer. A null list
      // leaves tokens null, and the loop below adds no rows.
      tokens = new StringTokenizer(selectedMetrics, ";");
    }
    // Missing maps are replaced with empty ones, so each lookup below just falls back to its
    // default.
    HashMap metricLabelMap = (HashMap)cachedInfo.selectValue(null, "metricLabelMap");
    if(metricLabelMap == null)
    {
     metricLabelMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("metricLabelMap.size(): " + metricLabelMap.size());
    
    HashMap keyColumnMap = (HashMap)cachedInfo.selectValue(null, "keyColumnMap");
    if(keyColumnMap == null)
    {
     keyColumnMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
    
    // Each ID has the form targetType|metricName|metricColumnName. A missing or blank label falls
    // back to the ID itself, and a missing key column becomes an empty string.
    while (tokens != null && tokens.hasMoreTokens())
    {
      item = tokens.nextToken();
      DictionaryData rowData = new DictionaryData();
      String metricLabel = null;
      // the id is targetType|metricName|metricColumnName
      // use this as the key to get the metric label value.
      metricLabel = (String)metricLabelMap.get(item);
      if(metricLabel == null || metricLabel.trim().length() == 0)
      {
        metricLabel = item;
      }
      String keyColumn = (String)keyColumnMap.get(item);
      if(keyColumn == null || keyColumn.trim().length() == 0)
      {
        keyColumn = "";
      }
      rowData.put("selected", metricLabel);
      rowData.put("selID", item);
      rowData.put("keyColumn", keyColumn);
      selectedList.addItem(rowData);
      selectedArrayList.add(item);
    }
    data.put("selectedrowitem", selectedList);
    
    //  populate page title and create/edit page header
    DictionaryData nrInfoCacheData = (DictionaryData)cachedInfo.selectValue(null, "notifRuleInfo");
    ruleName = (String)nrInfoCacheData.selectValue(context, "notifRuleName");
      
    // check mode
    String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");   
    String targetType = (String)nrInfoCacheData.selectValue(null, "itemTypeChoice");
 
    String modeFromCache = (String)cachedInfo.selectValue(null, "mode");    
    // the initial mode value must be in the cache
    if(modeFromCache == null || modeFromCache.trim().length() == 0 ||
       modeFromCache.trim().equals(""))
    {
      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getMetricsDetailData");
    }
    else if(modeFromCache.equals("create"))
    {
      // create mode page header
      Object args[] = 
      { 
        metricsMsg
      };    
      String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createMsgHdr = MessageFormat.format(createMsg, args);

      data.put("createEditHeader", createMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,createMsgHdr));
    }
    else if(modeFromCache.equals("edit"))
    {
      Object args[] = 
      { 
        ruleName,
        metricsMsg
      };    
      String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String editMsgHdr = MessageFormat.format(editMsg, args);
     
      data.put("createEditHeader", editMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,editMsgHdr));
    }    
   
    if (m_log.isDebugEnabled())
      m_log.debug("all metrics for type: " + targetType + " to be obtained");
    // The selected IDs are passed so that the full metric list can be built with the current
    // selection taken into account.
    GenDataObjectList allTargetsMetricsList = getMetricsListForAllTargets(context, selectedArrayList, targetType);
     
    data.put("rowitem", allTargetsMetricsList); 
   
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getMetricsDetailData(): OUT");
    return data;
  }  // End of getMetricsDetailData
  
  // Displays the selected metrics that have key columns, with their selected indexes
  public static DataObject getSelectedMetricsData(RenderingContext context, 
                                                  String namespaceURI, 
                                                  String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getSelectedMetricsData(): IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    BajaRenderingContext.getPage(context);
    DictionaryData data = new DictionaryData();
  
    StringTokenizer tokens = null;
    String ruleName = "";
    String selectedMetrics = "";
    ArrayList selectedArrayList = new ArrayList();
    GenDataObjectList selectedList = null;
   
    ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ?
                          (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : 
class$oracle$sysman$resources$NotifMsg).getName(), request);
    
    String indexesMsg = nrb.getString("INDEXES");
  
    String currentOwner = getCurrentOwner(bajaContext);
    if (m_log.isDebugEnabled())
      m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    getIndexesErrorData(context, data);
    
    // check if cache exists    
    DictionaryData cachedInfo = 
      (DictionaryData)getCachedObject(bajaContext, "notifRuleCache");    
   
    if (cachedInfo == null)
    {
      //cached data lost
      data = null;
      
      data = new DictionaryData();

      String createEditMsg = nrb.getString("CREATE_EDIT_NOTIF_RULE");
      data.put("title", MntrUtil.getFormattedPageTitle(request,createEditMsg));      
      String continueDest = getConfigNotifRulesPageDest(bajaContext); 

      // data loss handler
      handleCachedDataLoss(bajaContext, data, continueDest);
 
      return data;
    }
   
    /**
     * Populate the selected metrics list in the top table
     */
    selectedList = new GenDataObjectList(false);

    selectedMetrics = (String)cachedInfo.selectValue(context, "selectedMetrics");
    if (m_log.isDebugEnabled())
      m_log.debug("selectedMetrics: " + selectedMetrics);
    if (selectedMetrics != null)
    {
      tokens = new StringTokenizer(selectedMetrics, ";");
    }
    
    HashMap selectedKeyValueMap = (HashMap)cachedInfo.selectValue(null, "selectedKeyValueMap");
    if(selectedKeyValueMap == null)
    {
     selectedKeyValueMap = new HashMap();
    }   
    if (m_log.isDebugEnabled())
      m_log.debug("selectedKeyValueMap.size(): " + selectedKeyValueMap.size());
    
    HashMap metricLabelMap = (HashMap)cachedInfo.selectValue(null, "metricLabelMap");
    if(metricLabelMap == null)
    {
     metricLabelMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("metricLabelMap.size(): " + metricLabelMap.size());
    
    HashMap keyColumnMap = (HashMap)cachedInfo.selectValue(null, "keyColumnMap");
    if(keyColumnMap == null)
    {
     keyColumnMap = new HashMap();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("keyColumnMap.size(): " + keyColumnMap.size());
 
    // maps each metric to its table row number
    HashMap metricWithRowNumMap = new HashMap(); 
    
    ServletContext servletContext = (ServletContext) bajaContext.getService(class$javax$servlet$ServletContext
 == null ? (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext, null);
    // get the IntegrationManager instance
    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    
    int i = 0;  
    String allSelected = "";
    String selectSelected = "";
    String keyValues="";
    
    while (tokens != null && tokens.hasMoreTokens())
    {
      String item = tokens.nextToken();
      DictionaryData rowData = new DictionaryData();
      String metricLabel = null;
      // metricWithRowNumMap uses the metric as key and "metric:row" as value;
      // row # starts from 0
      metricWithRowNumMap.put(item, item + ":"+ i);

      // the id is targetType|metricName|metricColumnName
      // use this as the key to get the metric label value.
      metricLabel = (String)metricLabelMap.get(item);
      if(metricLabel == null || metricLabel.trim().length() == 0)
      {
        metricLabel = item;
      }
      
      String hasKeyColumn = "true"; // true/false string
      String keyColumn = (String)keyColumnMap.get(item);
      if(keyColumn == null || keyColumn.trim().length() == 0)
      {
        // metrics without a key column are not listed
        keyColumn = "";
        hasKeyColumn = "false";
      }
      else  // only when there is a key column, the page will display All index, and the select_index link
      {
        // defaults
        allSelected = "true";
        selectSelected = "false";
        keyValues  = "";
        String selectedKeyValue = "%";
        selectedKeyValue = (String)selectedKeyValueMap.get(item); 
        
        // show the selected index values
        if(selectedKeyValue !=null && !selectedKeyValue.equals("%"))
        {
          allSelected = "false";
          selectSelected = "true";
          keyValues = selectedKeyValue;
        }

        // item's format is "targetType|metricName|metricColumn"
        StringTokenizer tks = new StringTokenizer(item, "|");
        String type = tks.nextToken();
        String metricName = tks.nextToken();
        String metricColumn = tks.nextToken();
        // get the iA LOV page URL
        HashMap propMap = new HashMap(3);
        propMap.put("type", type);
        propMap.put("metric", metricName);
        propMap.put("metricColumn", metricColumn);
        String url = URLUtil.getUixURL(bajaContext, "selectIndexes", propMap, null);
        
        // to get url from integration framework
        URLGenerator mdURLG = im.getPageURLGenerator(servletContext,
                            request, "SELECT_METRIC_OBJECTS", propMap);
        if (m_log.isDebugEnabled())
          m_log.debug("mdURLG=" + mdURLG);
        if (mdURLG != null)
        {
          String generatedURL =
          mdURLG.getURL(servletContext, request, propMap);
          if (m_log.isDebugEnabled())
            m_log.debug("generatedURL=" + generatedURL);
          if (generatedURL != null && generatedURL.trim().length() != 0)
          url = generatedURL;
        }
        
        // The "indexTable:item:row" marker in window.myData tells the LOV callback which table row
        // the chosen indexes belong to. It uses the same row counter i that is stored in
        // metricWithRowNumMap.
        String onClickScript = "window.myData = 'indexTable:" + item + ":" + i + "'; "
                               + "openWindow(window, '" + url + "', 'lovWindow', " 
                               + "{width:500, height:430}, true, 'dialog', myCallBackT); return false;";
        
        String keyColLabel = getKeyColLabel(bajaContext, type, metricName, metricColumn);
        Object args[] =
        { 
          keyColLabel
        };   
        String allObjects = MessageFormat.format(nrb.getString("ALL_METRIC_INDEXES"), args);
        rowData.put("allObjects", allObjects);
        
        rowData.put("selected", metricLabel);
        rowData.put("selID", item);
        rowData.put("metric", metricLabel);
        rowData.put("keyColumn", keyColumn);
        rowData.put("hasKeyColumn", hasKeyColumn);//true or false string
        rowData.put("radioName", "rbtn|" + item);
        
        rowData.put("allSelected", allSelected);
        rowData.put("selectSelected", selectSelected);
        rowData.put("keyValues", keyValues);
        rowData.put("onClickScript", onClickScript);
        
        selectedList.addItem(rowData);
        selectedArrayList.add(item);
        // The row counter advances only for metrics with a key column, because only those add a
        // row to selectedList.
        i++;
      }
    }
    // for debug
    if (m_log.isDebugEnabled())
      m_log.debug(" i=" + i + " getBlockSize()=" + selectedList.getBlockSize() + " getMax()=" + selectedList.getMax());
    
    data.put("selectedrowitem", selectedList);
   
    //  populate page title and create/edit page header
    DictionaryData nrInfoCacheData = (DictionaryData)cachedInfo.selectValue(null, "notifRuleInfo");
    ruleName = (String)nrInfoCacheData.selectValue(context, "notifRuleName");
      
    // check mode
    String selectMode = (String)nrInfoCacheData.selectValue(null, "typeRadioButton");   
    String targetType = (String)nrInfoCacheData.selectValue(null, "itemTypeChoice");
 
    String modeFromCache = (String)cachedInfo.selectValue(null, "mode");    
    // the initial mode value must be in the cache
    if(modeFromCache == null || modeFromCache.trim().length() == 0 ||
       modeFromCache.trim().equals(""))
    {
      throw new RuntimeException("mode from cache is empty for NotifRulesPref.getSelectedMetricsData");
    }
    else if(modeFromCache.equals("create"))
    {
      // create mode page header
      Object args[] = 
      { 
        indexesMsg 
      };    
      String createMsg = nrb.getString("CREATE_NOTIF_RULE_HDR");
      String createMsgHdr = MessageFormat.format(createMsg, args);

      data.put("createEditHeader", createMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,createMsgHdr));
    }
    else if(modeFromCache.equals("edit"))
    {
      Object args[] = 
      { 
        ruleName,
        indexesMsg
      };    
      String editMsg = nrb.getString("EDIT_NOTIF_RULE_HDR");
      String editMsgHdr = MessageFormat.format(editMsg, args);
     
      data.put("createEditHeader", editMsgHdr);
      data.put("title", MntrUtil.getFormattedPageTitle(request,editMsgHdr));
    }    
   
    // store the metric to row number map in the cache
    cachedInfo.put("metricWithRowNumMap", metricWithRowNumMap);

    if (m_log.isDebugEnabled())
      m_log.debug("NotifRulesPref.getSelectedMetricsData(): OUT");
    return data;
  }  // End of getSelectedMetricsData
  
  
}
 // End of NotifRulesPref class
