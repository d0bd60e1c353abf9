package oracle.sysman.eml.mntr.metrics;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdk.StringUtil;

public class MetricThresholdsDataObject implements Constants
{

     /**
      * Columns 17..21 of each row hold the five composite key parts, right after the 17 fixed
      * fields at 0..16. The row width of 22 depends on this layout.
      */
     public static final int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = new int[] {17, 18, 19, 20, 21};
     
     /**
      * Flattens the edit-thresholds cache into one 22-column row per non-dummy threshold row.
      * Static fields come from the metric's definition and the rest from the cached row. Returns
      * null if the cache, its definition map or its row list is missing, if any row's metric guid
      * has no definition, or if there are no real rows.
      */
     private static Object[][] getThresholdsFromCache(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getThresholdsFromCache(): IN");

          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          String cacheName = getEditMetricThresholdsPageCacheName(page);
          DictionaryData cacheData = (DictionaryData) getCachedObject(context, cacheName);
          if(cacheData == null)
          {
               m_log.error("No Metric Thresholds Cache");
               m_log.error("Catastrophic internal error - failing copy to");
               return (Object[][])null;
          }
          
          // get metric thresh defs
          HashMap metricThrDefs = (HashMap)cacheData.selectValue(null, "METRIC_THR_DEFS_KEY");
          if(metricThrDefs == null)
          {
               m_log.error("No Metric Thresholds Definition Hashtable");
               m_log.error("Catastrophic internal error - failing copy to");
               return (Object[][])null;
          }
          
          
          GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
          if (list == null)
          {
               m_log.error("No Metric Thresholds List");
               m_log.error("Catastrophic internal error - failing copy to");
               return (Object[][])null;
          }

          int dataLength = list.getMax();
          
          long start=0;
          long end=0;

          start = System.currentTimeMillis();
          
          //Find no.of rows to create array
          int numDummyRows = 0;
          
          for (int i = 0; i < dataLength; i++)
          {
               DictionaryData dataRow = (DictionaryData) list.getItem(i);
               String value = (String) dataRow.selectValue(null, "dr");

               // A row counts as dummy when its "dr" flag is missing or "true". The test in the
               // second loop must stay the exact inverse of this one. Otherwise the array sized
               // from this count either overruns or ends with unfilled null rows.
               if(value == null || value.equals("true"))
               {
                    ++numDummyRows;
               }
          }

          if(m_log.isDebugEnabled()) m_log.debug("numDummyRows: " + numDummyRows);

          int result = dataLength - numDummyRows;
          // An empty list, or one holding only dummy rows, yields null rather than an empty array.
          // Null thus means both "nothing to copy" and the failures above.
          if(result <= 0)
               return (Object[][])null;
               
          if(m_log.isDebugEnabled()) m_log.debug("no.of rows: " + result);

          // 22 columns is 17 fixed fields plus 5 key parts. There is one row per non-dummy cache
          // row, so the count above must be exact.
          Object[][] thresholdsDataObject = new Object[result][22];
          
          RAW metricGuidRawValue = null;
          RAW targetGuidRawValue = null;
          String val1 = "";
          String val2 = "";
          int metricTypeIntVal = 0;
          int evalOrderIntVal = 0;
          int warningOpIntVal = 0;
          int criticalOpIntVal = 0;
          int numOccIntVal = 1;
          int hasColumnIntVal = 0;
          int numKeysIntVal = 0;
          
          int currentCount = 0;
          
          MetricThrDefObj mThrDef = null;

          for (int i = 0; i < dataLength; i++)
          {
               DictionaryData dataRow = (DictionaryData) list.getItem(i);
               
               // based on metric group, get metric threshold definition
               String metricGuid = (String) dataRow.selectValue(null, "mg");
               
               mThrDef = (MetricThrDefObj) metricThrDefs.get(metricGuid);
               
               // The definition lookup runs before the dummy check. So even a dummy row whose
               // metric guid has no definition aborts the whole copy with null.
               if(mThrDef == null)
               {
                    // must not happen, check caching
                    m_log.error("No Metric Thresholds Definition for: " + metricGuid);
                    m_log.error("Catastrophic internal error - failing copy to");
                    return (Object[][])null;
               }

               // get static data from metric threshold definition
               String metricName = mThrDef.metricName;
               String metricColumn = mThrDef.metricColumn;
               String keyColumn = mThrDef.keyColumn;
               String collName = mThrDef.collName;
               String targetGuid = mThrDef.targetGuid;
               metricTypeIntVal = mThrDef.metricType;
               // The definition's boolean is stored as 1 or 0 in column 13.
               hasColumnIntVal = ((mThrDef.hasColumn == true) ? 1 : 0);
               warningOpIntVal = mThrDef.warningOperator;
               criticalOpIntVal = mThrDef.criticalOperator;
               numOccIntVal = mThrDef.numOccurences;
               numKeysIntVal = mThrDef.numKeys;
               
               // get non-static / metric threshold specific data from cached row
               String keyValue = (String) dataRow.selectValue(null, "kv");
               String evalOrder = (String) dataRow.selectValue(null, "eo");
               String fixitJob = (String) dataRow.selectValue(null, "fj");
               String warningThr = (String) dataRow.selectValue(null, "wt");            
               String criticalThr = (String) dataRow.selectValue(null, "ct");
               
               String isChild = (String) dataRow.selectValue(null, "ic");
               String defaultKeyValueChildNode = (String) dataRow.selectValue(null, "dkc");
               String metricLabel = (String) dataRow.selectValue(null, "ml");
               
               if(metricName == null)
                    metricName = "";
               if(metricColumn == null)
                    metricColumn = "";
               if(keyColumn == null)
                    keyColumn = "";
               // This runs after metricName was defaulted. A missing collection name therefore
               // becomes the metric name, or "" if that is missing too.
               if(collName == null)
                    collName = metricName;
               // A blank or whitespace-only key value is stored as a single space, not an empty
               // string.
               if(keyValue == null || keyValue.trim().length() == 0)
                    keyValue = " ";
               if(evalOrder == null)
                    evalOrder = "";
               if(fixitJob == null)
                    fixitJob = "";
               if(warningThr == null)
                    warningThr = "";
               if(criticalThr == null)
                    criticalThr = "";               
               if(isChild == null)
                    isChild = "";
               if(defaultKeyValueChildNode == null)
                    defaultKeyValueChildNode = "";
               if(metricLabel == null)
                    metricLabel = "";
                    
               
               String [] keyValues = new String[5];
          
               // skip dummy rows
               val1 = (String) dataRow.selectValue(null, "dr");
               // This is the counting loop's dummy test, inverted. Only rows whose "dr" is present
               // and not "true" are written.
               if (val1 != null && !val1.equals("true"))
               {
                    try
                    {
                         // evalOrder defaults to "", so a missing or non-numeric order is stored
                         // as 0.
                         evalOrderIntVal = Integer.parseInt(evalOrder);
                    }
                    catch(Exception e)
                    {
                         evalOrderIntVal = 0;
                    }
                    
                    metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
                    targetGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
                    
                    
                    for(int j = 0; j < 5; j++)
                    {
                         keyValues[j] = "";
                    }

                    // Key parts are split out only for a child row that is not the default
                    // key-value node of a metric with more than one key. Every other row keeps
                    // five empty parts. numKeys must not exceed 5, because keyValues has five
                    // slots. For example, numKeys 3 fills slots 0..2 from parts 1..3 of
                    // metricLabel split on ";" and leaves slots 3 and 4 empty.
                    if(isChild.equals("true") && defaultKeyValueChildNode.equals("false") && numKeysIntVal > 1)
                    {
                         for(int j = 0; j < numKeysIntVal; j++)
                         {
                              // get each key part
                              keyValues[j] = getCompositeKeyPartValue(metricLabel, j+1, ";");
                         }
                    }
                    
                    // create row of thresholds data object.
                    
                    if(m_log.isDebugEnabled()) m_log.debug("creating thresholdsDataObj for index: " + currentCount);
                    
                    thresholdsDataObject[currentCount][0] = metricName;
                    thresholdsDataObject[currentCount][1] = metricColumn;
                    thresholdsDataObject[currentCount][2] = new Integer(metricTypeIntVal);
                    thresholdsDataObject[currentCount][3] = keyColumn;
                    thresholdsDataObject[currentCount][4] = collName;
                    thresholdsDataObject[currentCount][5] = keyValue;
                    thresholdsDataObject[currentCount][6] = new Integer(evalOrderIntVal);
                    thresholdsDataObject[currentCount][7] = new Integer(numOccIntVal);
                    thresholdsDataObject[currentCount][8] =fixitJob;
                    thresholdsDataObject[currentCount][9] = warningThr;
                    thresholdsDataObject[currentCount][10] = criticalThr;
                    thresholdsDataObject[currentCount][11] = new Integer(warningOpIntVal);
                    thresholdsDataObject[currentCount][12] = new Integer(criticalOpIntVal);
                    thresholdsDataObject[currentCount][13] = new Integer(hasColumnIntVal);
                    thresholdsDataObject[currentCount][14] = metricGuidRawValue;
                    thresholdsDataObject[currentCount][15] = targetGuidRawValue;
                    thresholdsDataObject[currentCount][16] = new Integer(numKeysIntVal);

                    for(int j = 0; j < 5; j++)
                    {
                         thresholdsDataObject[currentCount][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
                    }

                    // This advances only on real rows. Written rows are therefore packed from
                    // index 0 and end at exactly result.
                    ++currentCount;
               }
               else
               {
                    if(m_log.isDebugEnabled()) m_log.debug("dummy row found at index: " + i + ", skipping this row in the construction of thresholds data object");
               }
          }
         
          if(m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.getThresholdsFromCache(): OUT");

          return thresholdsDataObject;
     }
     
     /**
      * Copies the current edit state for an added filter into a freshly reset key-column cache.
      * Then reloads the key-column page with the same target, metric, column and occurrence count.
      */
     public static EventResult addFilter(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilter(): IN");
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");
          
          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          // The occurrence count defaults to "1" when the page carries none.
          if(numOccurences == null)
               numOccurences = "1";
               
          String cacheName = getEditKeyColumnPageCacheName(page);
          // The reset must come before the save, which fills the same cache name.
          resetCachedObject(context, cacheName);

          saveEditKeyColumnDataToCacheForAddFilter(context, page, event, cacheName);

          // data has been copied to edit keycol page, reload the keycol page         
          newPage = new Page("monitoring/editKeyColumn");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);
          
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.addFilter(): OUT");
          
          return doLoad(context, newPage, event);
     }
     
     /**
      * Same flow as addFilter, but the saved key-column data reflects a removed filter.
      */
     public static EventResult removeFilter(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.removeFilter(): IN");
          
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");
          
          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          if(numOccurences == null)
               numOccurences = "1";

          String cacheName = getEditKeyColumnPageCacheName(page);
          resetCachedObject(context, cacheName);

          saveEditKeyColumnDataToCacheForRemoveFilter(context, page, event, cacheName);

          // data has been copied to edit keycol page, reload the keycol page         
          newPage = new Page("monitoring/editKeyColumn");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);

          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.removeFilter(): OUT");

          return doLoad(context, newPage, event);
     }
     
     /**
      * Drops the key-column edit state and returns to the thresholds page. Only target and type
      * are carried over.
      */
     public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
     {
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
               
          String cacheName = getEditKeyColumnPageCacheName(page);
          resetCachedObject(context, cacheName);

          newPage = new Page("monitoring/editMetricThresholds");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);

          return doLoad(context, newPage, event);
     }
     /**
      * Writes the key-column filters back into the edit-thresholds cache and returns to the
      * thresholds page. If that cache or its row list is gone, nothing is saved and the page shows
      * a failure message naming the column.
      */
     public static EventResult saveFilters(BajaContext context, Page page, PageEvent event)
     {
          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFilters(): IN");

          ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
          ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");
          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");

          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";               
          
          MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext, request,
                                              targetName, targetType, metricName, metricColumn);

          String temp = "";
          String metricColumnLabel = "";
          if(metadata != null)
               temp = metadata.getLabel();
          // Messages name the column by its metadata label. They fall back to the raw column name
          // when metadata is missing or the label is blank.
          if(temp != null && temp.trim().length() != 0)
               metricColumnLabel = temp;
          else
               metricColumnLabel = metricColumn;

          String cacheName = getEditMetricThresholdsPageCacheName(page);
          DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
          GenDataObjectList cachedList=null;

          if(cachedThrData != null)
               cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
          
          if(cachedThrData == null || cachedList == null)
          {
               newPage = new Page("monitoring/editMetricThresholds");
               newPage.setProperty("target", targetName);
               newPage.setProperty("type", targetType);

               request.setAttribute("updateSucceeded", "false");
               request.setAttribute("updateMessage", MessageFormat.format(rb.getString("SAVE_FILTERS_ERR_MSG"), new Object[] { metricColumnLabel }));
               request.setAttribute("updateFailedMessage", MessageFormat.format(rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"), new Object[] { metricColumnLabel }));

               if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");

               return doLoad(context, newPage, event);
          }
          
          // load successfully - save data to other cache
          cacheName = getEditKeyColumnPageCacheName(page);
          // On success the key-column cache is cleared before the filters are copied. The
          // thresholds page then reloads with an informational message.
          resetCachedObject(context, cacheName);

          saveFiltersDataToCachedThresholdsData(context, page, event);

          newPage = new Page("monitoring/editMetricThresholds");

          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);

          request.setAttribute("updateSucceeded", "true");
          request.setAttribute("updateMessage", cb.getString("INFORMATION"));
          request.setAttribute("updateSucceededMessage", rb.getString("ADD_FILTERS_FOR_EDIT_THR_PROMPT_MSG"));

          if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");

          return doLoad(context, newPage, event);
     }
     /**
      * Snapshots key-column data into a reset cache and opens the rearrange page. It passes the
      * same properties the key-column page uses.
      */
     public static EventResult rearrangeFilters(BajaContext context, Page page, PageEvent event)
     {
          EventResult result = null;
          HttpServletRequest request = context.getServletRequest();
          NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
          
          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");

          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");
          
          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          if(numOccurences == null)
               numOccurences = "1";

          String cacheName = getEditKeyColumnPageCacheName(page);
          resetCachedObject(context, cacheName);

          saveEditKeyColumnDataToCacheForRearrangeFilters(context, page, event);
          
          // data has been copied to edit keycol page, reload the rearrange keycol page         
          newPage = new Page("monitoring/rearrangeKeyColumns");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);

          return doLoad(context, newPage, event);
     }

     /**
      * Applies the new order only if the key-column cache and its row list still exist. Otherwise
      * it returns to the thresholds page with a failure message. Unlike the other handlers, it
      * keeps the cache rather than resetting it before reloading the key-column page.
      */
     public static EventResult doRearrangeFilters(BajaContext context, Page page, PageEvent event)
     {
          EventResult result = null;
          
          HttpServletRequest request = context.getServletRequest();
          ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

          // forward to custom page
          Page newPage = page;
          
          String targetName = page.getProperty("target");
          String targetType = page.getProperty("type");
          String metricName = page.getProperty("metricName");
          String metricColumn = page.getProperty("metricColumn");
          String numOccurences = page.getProperty("no");

          if(targetName == null)
               targetName = "";
          if(targetType == null)
               targetType = "";
          if(metricName == null)
               metricName = "";
          if(metricColumn == null)
               metricColumn = "";
          // The occurrence count defaults to "1" so the reloaded key-column page always gets a
          // value.
          if(numOccurences == null)
               numOccurences = "1";

          String cacheName = getEditKeyColumnPageCacheName(page);
          DictionaryData cachedKeyColData = (DictionaryData) getCachedObject(context, cacheName);
          GenDataObjectList cachedKeyColList=null;

          if(cachedKeyColData != null)
               cachedKeyColList = (GenDataObjectList) cachedKeyColData.selectValue(null, "row");
               
          if(cachedKeyColData == null || cachedKeyColList == null)
          {
               newPage = new Page("monitoring/editMetricThresholds");
               newPage.setProperty("target", targetName);
               newPage.setProperty("type", targetType);

               request.setAttribute("updateSucceeded", "false");
               request.setAttribute("updateMessage", rb.getString("SAVE_FILTERS_ERR_MSG"));
               request.setAttribute("updateFailedMessage", rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"));

               return doLoad(context, newPage, event);
          }
          
          // load successfully - save data to other cache
          saveRearrangeKeyColumnsDataToCache(context, page, event);
          
          // data has been copied to edit keycol page, reload the keycol page         
          newPage = new Page("monitoring/editKeyColumn");
          newPage.setProperty("target", targetName);
          newPage.setProperty("type", targetType);
          newPage.setProperty("metricName", metricName);
          newPage.setProperty("metricColumn", metricColumn);
          newPage.setProperty("no", numOccurences);

          return doLoad(context, newPage, event);
     }

}
