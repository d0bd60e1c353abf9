package oracle.sysman.eml.mntr.metrics;

import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdk.StringUtil;

/**
 * Converts threshold rows between three forms: the flat cached list shown on the edit page, a
 * parent/child tree built per metric, and the 22-column object rows built from posted "emt"
 * parameters.
 */
public class MetricThresholdsDataObject implements Constants
{
  /**
   * indexes of the composite key parts in a metric thresholds data object row
   */
  public static final int[]  METRIC_THR_DATA_OBJ_KEY_PART_IDX = {
    17,
    18,
    19,
    20,
    21
  };

  /**
   * Applies the cached thresholds data of the selected target to the cached
   * thresholds data of this target and stores the result in the page cache.
   *
   * @param servletContext
   * @param request
   * @param session
   * @param selectedTgtMetThrDataForCopyAll
   * @param cachedList
   * @param targetName
   * @param targetType
   * @param selectedTargetName
   */

  private static void processCachedThrDataForCopyAll(ServletContext servletContext, HttpServletRequest request, 
                                                     HttpSession  session              , 
                                                     HashMap      selectedTgtMetThrDataForCopyAll, 
                                                     GenDataObjectList cachedList,
                                                     String       targetName,
                                                     String       targetType,
                                                     String       selectedTargetName )
  {
    String fnName = "MetricThresholdsDataObject.processCachedThrDataForCopyAll()";
    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": IN");

    ResourceBundle rb        = NLSUtil.getBundle (MntrResourceBundle.class.getName(), request);
    String        allOthersLabel  = rb.getString ("ALL_OTHERS_LABEL");


    // Stops before any work if the input map, the list or the names are null.
    if (selectedTgtMetThrDataForCopyAll == null ||
        cachedList       == null ||
        targetName       == null ||
        selectedTargetName == null ||
        selectedTargetName == null )
      throw new RuntimeException ("insufficient data for processing cached thresholds data ...");
    
    DictionaryData  parentNode   = null;
    DictionaryData  childNode    = null;
    GenDataObjectList hierarchicalList = new GenDataObjectList(false);

    // Rows of one metric must be adjacent in cachedList: a new parent starts whenever "mg" differs
    // from the previous row's, so a metric split into two runs yields two parents. A row without
    // "mg" throws a NullPointerException at the comparison.
    String savedMetricGuid = "";


    /*
     * build the hierarchical structure and store the data into a new data list
     */
    for (int i = 0; i < cachedList.getLength(); i++)
    {
      DictionaryData  rowData      = (DictionaryData) cachedList.getActualItem (i);
      String          metricGuid   = (String)         rowData.selectValue (null, "mg");

      if (! metricGuid.equals (savedMetricGuid))
      {
        /**
         * new parent node
         */
        savedMetricGuid = metricGuid;
        parentNode      = new DictionaryData();

        //copy tag data from rowData to parentNode
        copyNodeToNode (rowData, parentNode);
        parentNode.put ("childNodes", new Vector());
        hierarchicalList.addItem( parentNode );
      }
      else
      {
        /**
         * process child data
         */

        /**
         * do not process default key value row
         */
        String defaultKeyValueChildNode = (String) rowData.selectValue(null, "dkc");
        // Default ("All Others") rows are left out here because flattening rebuilds one after each
        // metric's key rows.
        if (defaultKeyValueChildNode == null || ! defaultKeyValueChildNode.equals ("true"))
        {
          childNode = new DictionaryData();
          copyNodeToNode (rowData, childNode);
          Vector childNodesVector = (Vector) parentNode.selectValue (null, "childNodes");
          if (childNodesVector == null)
          {
            childNodesVector = new Vector();
          }
  
          parentNode.put ("childNodes" , childNodesVector);
          childNodesVector.addElement( childNode );
        }
      }
    }

    
    /*
     * added cached thresholds data for the selected target into the hierarchical structure; 
     */
    for (int i = 0; i < hierarchicalList.getLength(); i++)
    {
      DictionaryData  rowData           = (DictionaryData) hierarchicalList.getActualItem (i);
      String          metricGuid        = (String)         rowData.selectValue (null, "mg");
      

      // Metrics the selected target has no data for keep this target's thresholds and child rows
      // unchanged.
      DictionaryData  selectedTgtData = (DictionaryData) selectedTgtMetThrDataForCopyAll.get( metricGuid );
      if( selectedTgtData != null )
      {
        /*
         * add warning/critical thresholds/fix it job to the parent node
         */
        String warnThr = (String) selectedTgtData.selectValue(null, "wt");
        String critThr = (String) selectedTgtData.selectValue(null, "ct");
        String fixitJob = (String) selectedTgtData.selectValue(null, "fj");
        {
          // Copied even when null, so the selected target's missing values clear this target's
          // values.
          rowData.put( "wt", warnThr);
        }
        {
          rowData.put( "ct", critThr);
        }
        {
          rowData.put( "fj", fixitJob);
        }

        
        /*
         * add child rows for each default key 
         */
        Vector selectedTargetMetChildNodes = (Vector) selectedTgtData.selectValue(null, "childNodes");
        if (selectedTargetMetChildNodes == null)
        {
          selectedTargetMetChildNodes = new Vector();
        }
       
        // The selected target's key rows replace this target's child rows entirely. Each new child
        // starts as a copy of the parent's tags and then overrides the row-specific fields.
        Vector  thisTargetMetChildNodes = new Vector();
        for (int j = 0; j < selectedTargetMetChildNodes.size(); j++)
        {
          //copy tag data from rowData to the new child row
          DictionaryData  oneRowChildData    = new DictionaryData(); 
          copyNodeToNode (rowData, oneRowChildData);
  
          
          // get data for one row from the selected target child nodes
          DictionaryData selectedTgtMetChildNodeData = (DictionaryData) selectedTargetMetChildNodes.elementAt( j );
          String mLbl = (String) selectedTgtMetChildNodeData.selectValue(null, "ml");
          String kVal = (String) selectedTgtMetChildNodeData.selectValue(null, "kv");
          String wThr = (String) selectedTgtMetChildNodeData.selectValue(null, "wt");
          String cThr = (String) selectedTgtMetChildNodeData.selectValue(null, "ct");
          String fJob = (String) selectedTgtMetChildNodeData.selectValue(null, "fj");
          
          // process metric label
          // if metric label is null or empty we show the key value
          if (mLbl == null || mLbl.trim().length () == 0)
          {
            // An empty label falls back to the key value so the row still shows something.
            mLbl = kVal;
          }
          oneRowChildData.put( "ml", mLbl);
          oneRowChildData.put( "kv"   , kVal);
          // Evaluation order follows the position in the selected target's list: 0, 1, 2, ...
          oneRowChildData.put( "eo", j+""  );
          oneRowChildData.put( "wt", wThr);
          oneRowChildData.put( "ct", cThr);
          oneRowChildData.put( "fj", fJob);
          oneRowChildData.put( "sv", "true" );
          oneRowChildData.put( "ic", "true" );
          oneRowChildData.put( "hc", "false" );
          oneRowChildData.put( "ds", "true" );
          oneRowChildData.put( "dkc" , "false" );
          oneRowChildData.put( "dr", "false" );

          thisTargetMetChildNodes.addElement( oneRowChildData );
        }

        rowData.put("childNodes", thisTargetMetChildNodes );
      }
    }

    
   
    /*
     * flatten the hierarchical structure into a new data list
     */
    cachedList = new GenDataObjectList(false);
    // cachedList now refers to a new list, so the caller's list is untouched; the flattened rows
    // reach other code only through the page cache below.
    for (int i = 0; i < hierarchicalList.getLength(); i++)
    {
      DictionaryData sourceData = (DictionaryData) hierarchicalList.getActualItem (i);
      // add parent row 
      DictionaryData  rowData   = new DictionaryData(); 
      copyNodeToNode (sourceData, rowData);
      Vector childNodes = (Vector) sourceData.selectValue(null, "childNodes");
      if (childNodes == null)
      {
        childNodes = new Vector();
      }
      
      // if no children, just add the parent row
      if (childNodes.size() == 0)
      {
        rowData.put("eo"       , "0");
        rowData.put( "sv", "true" );
        rowData.put( "ic", "false" );
        rowData.put( "dkc", "false" );
        rowData.put("dr"               , "false");

        cachedList.addItem( rowData );
      }
      else
      {
        // add all user key value rows
        rowData.put("eo"  , childNodes.size()+"");
        rowData.put( "sv", "false" );
        rowData.put( "ic", "false" );
        rowData.put( "dkc"  , "false");
        rowData.put("dr"               , "true" );
        cachedList.addItem( rowData );
        for (int j = 0; j < childNodes.size(); j++)
        {
          DictionaryData childNodeData = new DictionaryData();
          childNodeData = (DictionaryData) childNodes.elementAt(j);
          cachedList.addItem( childNodeData );
        }
        
        // add default key value row
        DictionaryData  defaultKeyValueNodeData   = new DictionaryData(); 
        // Copies from the flattened parent after its dummy flags were set, so each flag that must
        // differ is overridden below.
        copyNodeToNode (rowData, defaultKeyValueNodeData);
        defaultKeyValueNodeData.put( "ml"       , allOthersLabel);
        defaultKeyValueNodeData.put( "eo"  , childNodes.size()+"");
        defaultKeyValueNodeData.put( "sv", "true" );
        defaultKeyValueNodeData.put( "ic", "true" );
        defaultKeyValueNodeData.put( "hc", "true" );
        defaultKeyValueNodeData.put( "ds", "true" );
        defaultKeyValueNodeData.put( "dkc"  , "true" );
        defaultKeyValueNodeData.put("dr"           , "false");
        cachedList.addItem( defaultKeyValueNodeData );        
      }
    }

    //get the cachedObj data map from session for this page
    String cacheName = getEditMetricThresholdsPageCacheName(targetName, targetType);
    // The page cache entry must already exist; its "row" list is replaced in place and stored
    // again.
    DictionaryData cacheData = (DictionaryData) getCachedObject(servletContext, session, cacheName);
    cacheData.put("row", cachedList);
    setCachedObject(servletContext, session, cacheName, cacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": OUT");

    return;
  }

  /**
   * Copies warning and critical thresholds, and the fix-it job if copyFixitJob is set, from
   * sourceDataMap into each row whose "mg:kv" key has an entry. For example, guid "abc" and key
   * value "disk1" look up "abc:disk1". Null inputs return silently, and rows without a match or
   * without "mg" are left unchanged.
   */
  private static void addCachedSourceDataToCachedThrData(HashMap sourceDataMap, 
                                             GenDataObjectList thrList,
                                             boolean copyFixitJob)
  {
    final String fnName = "MetricThresholdsDataObject.addCachedSourceDataToCachedThrData()";
    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": IN");

    if (thrList == null || sourceDataMap == null)
      return;
    
    DictionaryData valueData = null;
    if (m_log.isDebugEnabled() )
      m_log.debug ("adding baseline data to cached threshold data ...");
    // look up source data by metric guid + ":" + key value and copy its threshold values into each row
    for (int i = 0; i < thrList.getLength(); i++)
    {
      DictionaryData  rowData   = (DictionaryData) thrList.getActualItem (i);
      if (rowData == null)
      {
        continue; // cannot proceed without valid row data 
      }
      String metricGuid = (String) rowData.selectValue(null, "mg");
      String keyValue   = (String) rowData.selectValue(null, "kv");
      if (metricGuid == null)
      {
        continue; // cannot proceed without valid metric guid
      }
      // A null or blank key value is looked up as "guid:", so every such row of a metric matches
      // the same entry.
      if (keyValue == null || keyValue.trim().length () == 0)
      {
        keyValue = "";
      }
      String key = metricGuid + ":" + keyValue;
      
      valueData = (DictionaryData) sourceDataMap.get( key );

      if( valueData != null )
      {
        /*
         * add warning/critical thresholds/fix it job to the row
         */
        String cachedWarningThresholdVal = (String) valueData.selectValue(null, "wt");
        String cachedCriticalThresholdVal = (String) valueData.selectValue(null, "ct");
        String cachedFixitJobVal = (String) valueData.selectValue(null, "fj");
        // Missing source values are written as empty strings, so a match always clears older
        // values rather than leaving them in place.
        if (cachedWarningThresholdVal == null)
        {
          cachedWarningThresholdVal="";
        }
        if (cachedCriticalThresholdVal == null)
        {
          cachedCriticalThresholdVal="";
        }
        if (cachedFixitJobVal == null)
        {
          cachedFixitJobVal="";
        }
        rowData.put( "wt",cachedWarningThresholdVal);
        rowData.put( "ct",cachedCriticalThresholdVal);
        if (copyFixitJob){
          rowData.put( "fj",cachedFixitJobVal);
        }
      }
    }

    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": OUT");
    return;
  }

  /**
   * Returns metric thresholds data objects
   *
   * @param context
   * @param page
   * @param event
   * @return java.lang.Object[][]
   */
  private static Object[][] getThresholdsDataObj (BajaContext context, Page page, PageEvent event)
  {
    final String fnName = "MetricThresholdsDataObject.getThresholdsDataObj()";
    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": IN");


    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb        = NLSUtil.getBundle (MntrResourceBundle.class.getName(), request);

    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet( event, "emt" );

    rb.getString ("ALL_OTHERS_LABEL");
    if (dataSet != null && dataSet.getLength() != 0)
    {
      int dataLength = dataSet.getLength();
      int numDummyRows = getNumDummyRows( event , dataLength );

      // trailing dummy rows are not counted in the result
      int result = dataLength - numDummyRows;
      // This early return skips the closing debug log.
      if( result <= 0 )
      {
        return null;
      }
      // Only rows whose "dr" parameter is present and not "true" are written, packed from index 0.
      // Their count must not exceed result, or the write at currentCount goes out of bounds; if
      // there are fewer, the trailing rows stay null.
      Object[][] thresholdsDataObject = new Object[result][22];

      // values read from the event parameters for each row
      String metricName        = "";
      String metricColumn      = "";
      String metricType        = "";
      String metricLabel       = "";
      String keyColumn         = "";
      String collName          = "";
      String keyValue          = "";
      String evalOrder         = "";
      String numOccurences     = "";
      String fixitJob          = "";
      String warningThr        = "";
      String criticalThr       = ""; 
      String warningOp         = "";
      String criticalOp        = "";
      String metricGuid        = "";
      String isChild           = "";
      String defaultKeyValueChildNode = "";
      String numKeys           = "";
      String targetGuid        = "";

      RAW    metricGuidRawValue = null;
      RAW    targetGuidRawValue = null;
      
      String val1            = ""; 
      String val2            = ""; 
      int metricTypeIntVal   = 0;
      int evalOrderIntVal    = 0;
      int warningOpIntVal    = 0;
      int criticalOpIntVal   = 0;
      int numOccIntVal       = 1;
      int hasColumnIntVal    = 0;
      int numKeysIntVal      = 0;
      int currentCount       = 0;

      //populate the data row
      for (int i = 0; i < dataLength; i++)
      {
        metricName = (event.getParameter ("emt:mn:" + i));
        metricColumn = (event.getParameter ("emt:mc:" + i));
        metricType = (event.getParameter ("emt:mt:" + i));
        keyColumn = (event.getParameter ("emt:kc:" + i));
        collName = (event.getParameter ("emt:cn:" + i));
        keyValue = (event.getParameter ("emt:kv:" + i));
        evalOrder = (event.getParameter ("emt:eo:" + i));
        numOccurences = (event.getParameter ("emt:no:" + i));
        fixitJob = (event.getParameter ("emt:fj:" + i));
        warningThr = (event.getParameter ("emt:wt:" + i));
        criticalThr = (event.getParameter ("emt:ct:" + i));
        warningOp = (event.getParameter ("emt:ov:" + i));
        // Both operators are read from the same "emt:ov" parameter.
        criticalOp = (event.getParameter ("emt:ov:" + i));
        metricGuid = (event.getParameter ("emt:mg:" + i));
        targetGuid = (event.getParameter ("emt:tg:" + i));
        isChild = (event.getParameter ("emt:ic:" + i));
        defaultKeyValueChildNode = (event.getParameter ("emt:dkc:" + i ));
        numKeys = event.getParameter( "emt:nk:" + i );
        metricLabel = event.getParameter("emt:ml:"+i );
        
        //make sure null parameters during page load are substituted with defaults
        if (metricName == null)     metricName = "";
        if (metricColumn == null)   metricColumn = "";
        if (metricType == null)     metricType= "0";
        if (keyColumn == null)      keyColumn = "";
        // The collection name defaults to the metric name.
        if (collName == null)       collName = metricName;
        // A blank key value becomes a single space here, unlike the empty string used for cache
        // lookups.
        if (keyValue == null || keyValue.trim().length () == 0)     keyValue = " ";
        if (evalOrder == null)      evalOrder = "";
        if (numOccurences == null)  numOccurences = "1";
        if (fixitJob == null)       fixitJob = "";
        if (warningThr == null)     warningThr= "";
        if (criticalThr == null)    criticalThr= "";
        if (warningOp == null)      warningOp = "";
        if (criticalOp == null)     criticalOp = "";
        if (metricGuid == null)     metricGuid = "";
        if (targetGuid == null)     targetGuid = "";
        if (isChild == null)        isChild = "";
        if (defaultKeyValueChildNode == null)        defaultKeyValueChildNode = "";
        if (numKeys == null)        numKeys = "0";
        if (metricLabel == null)    metricLabel = "";

        //before processing the data rows; make sure we don't pick up the dummy row
        val1 = event.getParameter("emt:dr:"+i);
        if (val1 != null && !val1.equals( "true" ))
        {
          try
          {
            // Unparsable numbers fall back to 0, and the occurrence count falls back to 1.
            metricTypeIntVal = Integer.parseInt (metricType);
          }
          catch (Exception e)
          {
            metricTypeIntVal = 0;
          }
  
          try
          {
            evalOrderIntVal = Integer.parseInt (evalOrder);
          }
          catch (Exception e)
          {
            evalOrderIntVal = 0;
          }
  
          try
          {
            warningOpIntVal = Integer.parseInt (warningOp);
          }
          catch (Exception e)
          {
            warningOpIntVal = 0;
          }
  
          try
          {
            criticalOpIntVal = Integer.parseInt (criticalOp);
          }
          catch (Exception e)
          {
            criticalOpIntVal = 0;
          }
  
          try
          {
            numOccIntVal = Integer.parseInt (numOccurences);
          }
          catch (Exception e)
          {
            numOccIntVal = 1;
          }
  
          //based on keyColumn set the hasColumn variable
          if (keyColumn != null && keyColumn.trim().length () > 0)
          {
            hasColumnIntVal = 1;
          }
          else
          {
            hasColumnIntVal = 0;
          }
          
          // convert the guid strings to byte arrays
          metricGuidRawValue = new RAW( StringUtil.asciiStringToByteArray(metricGuid) );
          targetGuidRawValue = new RAW( StringUtil.asciiStringToByteArray(targetGuid) );
          
          try
          {
            numKeysIntVal = Integer.parseInt (numKeys);
          }
          catch (Exception e)
          {
            numKeysIntVal = 0;
          }

          // Key parts stay empty unless the row is a non-default child of a metric with more than
          // one key column. The key count must not exceed 5, the size of this array.
          String keyValues[] = new String[ 5 ]; 
          for( int j = 0; j < 5; j++)
          {
            keyValues[j] = "";
          }
          if( isChild.equals( "true" )           && 
              defaultKeyValueChildNode.equals("false") &&
              numKeysIntVal > 1
            )
          {
            for( int j = 0; j < numKeysIntVal; j++ )
            {
              // Parts are split from the ";"-separated label using 1-based positions.
              keyValues[j] = getCompositeKeyPartValue( metricLabel, j + 1,  ";");
            }
          }

          //put the values in 2-dim array
          thresholdsDataObject [currentCount][0 ]= metricName;
          thresholdsDataObject [currentCount][1 ]= metricColumn;
          thresholdsDataObject [currentCount][2 ]  = new Integer(metricTypeIntVal);
          thresholdsDataObject [currentCount][3]    = keyColumn;
          thresholdsDataObject [currentCount][4]= collName;
          thresholdsDataObject [currentCount][5 ]    = keyValue;
          thresholdsDataObject [currentCount][6]= new Integer(evalOrderIntVal);
          thresholdsDataObject [currentCount][7]= new Integer(numOccIntVal);
          thresholdsDataObject [currentCount][8      ] = fixitJob;
          thresholdsDataObject [currentCount][9]= warningThr;
          thresholdsDataObject [currentCount][10]= criticalThr;
          thresholdsDataObject [currentCount][11]  = new Integer(warningOpIntVal);
          thresholdsDataObject [currentCount][12] = new Integer(criticalOpIntVal);
          thresholdsDataObject [currentCount][13   ]     = new Integer(hasColumnIntVal);
          thresholdsDataObject [currentCount][14]    = metricGuidRawValue;
          thresholdsDataObject [currentCount][15]     = targetGuidRawValue;
          thresholdsDataObject [currentCount][16]    = new Integer( numKeysIntVal );
          for( int j = 0; j < 5; j++)
          {
            // Key parts go to columns 17 to 21 through the index table, not by position.
            thresholdsDataObject [currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
          }


          // increment current count
          currentCount++;
      }
    }

    if (m_log.isDebugEnabled() )
      m_log.debug (fnName + ": OUT");


    return thresholdsDataObject;
  }

  // Reached when the posted data set is empty.
  return null;
}
}
