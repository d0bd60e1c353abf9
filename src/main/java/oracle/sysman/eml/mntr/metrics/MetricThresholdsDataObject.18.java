package oracle.sysman.eml.mntr.metrics;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

public class MetricThresholdsDataObject implements Constants
{
   /**
    * Saves the filter rows of the edit key column table into the cached thresholds data
    *
    * @param bajaContext  -- page context
    * @param page         -- page whose element has fired the event
    * @param event        -- page event fired
    */
   private static void saveFiltersDataToCachedThresholdsData(BajaContext bajaContext, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveFiltersDataToCachedThresholdsData(): IN");

      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      GenDataObjectList newList = new GenDataObjectList(false);
      DictionaryData newRowData = null;

      String allOthersLabel = rb.getString("ALL_OTHERS_LABEL");
      PageEventFlattenedDataSet fds = new PageEventFlattenedDataSet(event, "editKeyColumnTable");
      // An empty submitted table saves nothing and leaves the cache as it was.
      if (fds == null || fds.getLength() == 0)
         return;

      int dataLength = fds.getLength();
      String editMetricThresholdsCacheName = getEditMetricThresholdsPageCacheName(page);
      DictionaryData cachedThrData = (DictionaryData)getCachedObject(bajaContext, editMetricThresholdsCacheName);

      GenDataObjectList cachedThrList = null;
      if (cachedThrData != null)
         cachedThrList = (GenDataObjectList)cachedThrData.selectValue(null, "row");

      // Without cached rows to merge into, nothing is saved.
      if (cachedThrData == null || cachedThrList == null)
         return;

      String beginIndexStrVal = (String)event.getParameter("beginIndex");
      String endIndexStrVal = (String)event.getParameter("endIndex");
      if (m_log.isDebugEnabled()) {
         m_log.debug("beginIndexStrVal: " + beginIndexStrVal);
         m_log.debug("endIndexStrVal: " + endIndexStrVal);
      }

      int beginIndexIntVal = -1;
      int endIndexIntVal = -1;
      try {
         beginIndexIntVal = Integer.parseInt(beginIndexStrVal);
      }
      catch (Exception e) {
         beginIndexIntVal = -1;
      }
      try {
         endIndexIntVal = Integer.parseInt(endIndexStrVal);
      }
      catch (Exception e) {
         endIndexIntVal = -1;
      }

      // Unparsable or missing indexes become -1. If both are -1, the parent cannot be located and
      // the cache is left unchanged.
      if (beginIndexIntVal == -1 && endIndexIntVal == -1) {
         m_log.debug("both beginIndex and endIndex = -1, so returning ...");
         m_log.debug("MetricThresholdsDataObject.addFiltersDataToCachedThresholdsData(): OUT");
         return;
      }

      int cachedThrDataNumRows = cachedThrList.getLength();
      if (m_log.isDebugEnabled())
         m_log.debug("cachedThrDataNumRows: " + cachedThrDataNumRows);

      // This is used below as the count of the parent's original filter rows that follow it in the
      // cached list.
      int numOrigFilters = getNumKeys(beginIndexIntVal, endIndexIntVal);
      if (m_log.isDebugEnabled())
         m_log.debug("numOrigFilters: " + numOrigFilters);

      // copy the data from cached thresholds data table
      // upto and including parent node from where the event was fired
      if (m_log.isDebugEnabled())
         m_log.debug("copying data from cached thresholds data from index: 0 to: " + beginIndexIntVal);
      // Rows 0 to beginIndex - 1 are copied, so the parent node ends up last at index beginIndex -
      // 1.
      for (int i = 0; i < beginIndexIntVal; ++i)
      {
         newRowData = (DictionaryData)cachedThrList.getActualItem(i);
         newList.addItem(newRowData);
      }

      // This is checked against the cached list before it is replaced, because the result decides
      // below whether the parent is removed, changed or left alone.
      boolean hasDefaultChildNode = hasDefaultKeyValueChildNode(cachedThrList, beginIndexIntVal, numOrigFilters);
      if (m_log.isDebugEnabled())
         m_log.debug("hasDefaultKeyValueChildNode: " + hasDefaultChildNode);

      // now add the new filters added for the parent node
      int filtersAddedCount = 0;
      for (int i = 0; i < dataLength; ++i)
      {
         String metricName = (String)event.getParameter("editKeyColumnTable:mn:" + i);
         String metricColumn = (String)event.getParameter("editKeyColumnTable:mc:" + i);
         String metricLabel = (String)event.getParameter("editKeyColumnTable:ml:" + i);
         String metricLabelVal = (String)event.getParameter("editKeyColumnTable:metricLabelVal:" + i);
         String metricType = (String)event.getParameter("editKeyColumnTable:mt:" + i);
         String keyColumn = (String)event.getParameter("editKeyColumnTable:kc:" + i);
         String keyValue = (String)event.getParameter("editKeyColumnTable:kv:" + i);
         String collName = (String)event.getParameter("editKeyColumnTable:cn:" + i);
         String evalOrder = (String)event.getParameter("editKeyColumnTable:eo:" + i);
         String metricGuid = (String)event.getParameter("editKeyColumnTable:mg:" + i);
         String targetGuid = (String)event.getParameter("editKeyColumnTable:tg:" + i);
         String comparisionOp = (String)event.getParameter("editKeyColumnTable:co:" + i);
         String operatorIntValueStrVal = (String)event.getParameter("editKeyColumnTable:ov:" + i);
         String warningThr = (String)event.getParameter("editKeyColumnTable:wt:" + i);
         String criticalThr = (String)event.getParameter("editKeyColumnTable:ct:" + i);
         String occurences = (String)event.getParameter("editKeyColumnTable:no:" + i);
         String fixJob = (String)event.getParameter("editKeyColumnTable:fj:" + i);
         String showValues = (String)event.getParameter("editKeyColumnTable:sv:" + i);
         String isChild = (String)event.getParameter("editKeyColumnTable:ic:" + i);
         String hasColumn = (String)event.getParameter("editKeyColumnTable:hc:" + i);
         String disabled = (String)event.getParameter("editKeyColumnTable:ds:" + i);
         String defaultKeyValueChildNode = (String)event.getParameter("editKeyColumnTable:dkc:" + i);
         String dummyRow = (String)event.getParameter("editKeyColumnTable:dr:" + i);
         String numKeys = (String)event.getParameter("editKeyColumnTable:nk:" + i);

         if (metricName == null) metricName = "";
         if (metricColumn == null) metricColumn = "";
         if (metricLabel == null) metricLabel = "";
         if (metricLabelVal == null) metricLabelVal = "";
         // Unlike the other fields, which default to empty strings, type defaults to "0",
         // occurrences to "1" and key count to "1".
         if (metricType == null) metricType = "0";
         if (keyColumn == null) keyColumn = "";
         if (keyValue == null) keyValue = "";
         if (collName == null) collName = "";
         if (evalOrder == null) evalOrder = "";
         if (metricGuid == null) metricGuid = "";
         if (targetGuid == null) targetGuid = "";
         if (comparisionOp == null) comparisionOp = "";
         if (operatorIntValueStrVal == null) operatorIntValueStrVal = "";
         if (warningThr == null) warningThr = "";
         if (criticalThr == null) criticalThr = "";
         if (occurences == null) occurences = "1";
         if (fixJob == null) fixJob = "";
         if (showValues == null) showValues = "";
         if (isChild == null) isChild = "";
         if (hasColumn == null) hasColumn = "";
         if (disabled == null) disabled = "";
         if (defaultKeyValueChildNode == null) defaultKeyValueChildNode = "";
         if (dummyRow == null) dummyRow = "";
         if (numKeys == null) numKeys = "1";
         // An unparsable key count is treated as 1, so the row is handled as a single,
         // non-composite key.
         int numKeysIntVal = 1;
         try {
            numKeysIntVal = Integer.parseInt(numKeys);
         }
         catch (Exception e) {
            numKeysIntVal = 1;
         }

         // A row with neither a key value nor a typed label is dropped and does not advance
         // filtersAddedCount.
         if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0) {
            if (m_log.isDebugEnabled())
               m_log.debug("empty row found at index: " + i + ", so ignoring this row ...");
         }
         else {

         // A typed label with no key value supplies the key. A composite key (nk > 1) gets a guid
         // built from the ';'-separated label, while a single key uses the label text as the key
         // value.
         if (keyValue.trim().length() == 0 && metricLabelVal.trim().length() > 0) {
            if (numKeysIntVal > 1) {
               if (m_log.isDebugEnabled())
                  m_log.debug("this is a composite key ...");
               if (keyValue.trim().length() == 0) {
                  if (m_log.isDebugEnabled())
                     m_log.debug("composite key guid not available, creating one ...");
                  keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal, ";");
               }
               else {
                  if (m_log.isDebugEnabled())
                     m_log.debug("composite key guid already available -> " + keyValue);
               }
               metricLabel = metricLabelVal;
            }
            else {
               if (m_log.isDebugEnabled())
                  m_log.debug("this is not a composite key ...");
               metricLabel = metricLabelVal;
               keyValue = metricLabelVal;
            }
         }

         if (m_log.isDebugEnabled())
            m_log.debug("adding filters data at index: " + newList.getLength());
         newRowData = new DictionaryData();
         newRowData.put("mn", metricName);
         newRowData.put("mc", metricColumn);
         newRowData.put("ml", metricLabel);
         newRowData.put("metricLabelVal", metricLabelVal);
         newRowData.put("mt", metricType);
         newRowData.put("kc", keyColumn);
         newRowData.put("kv", keyValue);
         newRowData.put("cn", collName);
         // Evaluation order is renumbered from the kept rows (0, 1, 2, ...) and the submitted eo
         // is ignored. Skipped empty rows therefore leave no gaps.
         newRowData.put("eo", filtersAddedCount + "");
         newRowData.put("mg", metricGuid);
         newRowData.put("tg", targetGuid);
         newRowData.put("co", comparisionOp);
         newRowData.put("ov", operatorIntValueStrVal);
         newRowData.put("wt", warningThr);
         newRowData.put("ct", criticalThr);
         newRowData.put("no", occurences);
         newRowData.put("fj", fixJob);
         newRowData.put("sv", showValues);
         newRowData.put("ic", isChild);
         newRowData.put("hc", hasColumn);
         newRowData.put("ds", disabled);
         newRowData.put("dkc", defaultKeyValueChildNode);
         newRowData.put("dr", dummyRow);
         newRowData.put("nk", numKeys);
         newList.addItem(newRowData);

         ++filtersAddedCount;
         }
      }
      if (m_log.isDebugEnabled())
         m_log.debug("no.of filters added: " + filtersAddedCount);

      // handle the parent and child nodes
      if (filtersAddedCount == 0) {
         // no filters added for the parent
         if (numOrigFilters > 0 && !hasDefaultChildNode) {
            // we will remove the parent node
            if (m_log.isDebugEnabled()) m_log.debug("new filters added were 0 for a parent node with numOrigFilters > 0 && no default key value child node, so deleting the parent node at index: " + (beginIndexIntVal - 1) + "...");
            // When no filters were added, newList holds exactly the rows before beginIndex, so
            // beginIndex - 1 is its last item, the parent node. It is dropped because its original
            // child filters are discarded and there is no default child to keep.
            newList.removeActualItem(beginIndexIntVal - 1);
         }
         else {
            // parent node has 0 child nodes, so modify the parent node so that its values
            // are shown on the same row
            if (m_log.isDebugEnabled()) m_log.debug("new filters added were 0, so modifying parent node at index: " + (beginIndexIntVal - 1) + " so that values are shown next to it ...");
            // The parent is still the last item in newList here, so this index is valid. With no
            // children left, it shows its own values on its row and its evaluation order becomes
            // 0.
            DictionaryData parentNode = (DictionaryData)newList.getActualItem(beginIndexIntVal - 1);
            parentNode.put("eo", "0");
            parentNode.put("sv", "true");
            parentNode.put("ic", "false");
            parentNode.put("hc", "true");
            parentNode.put("ds", "false");
            parentNode.put("dkc", "false");
            parentNode.put("dr", "false");
         }
      }
      else {
         // filters added for the parent

         if (numOrigFilters > 0 && !hasDefaultChildNode) {
            // parent has child nodes and none of them is a default child node
            // we will not touch the parent node
         }
         else {
            // parent node has no key value child nodes or has a default key value child node,
            // so modify the parent node so that its values are not shown on the same row
            DictionaryData parentNode = (DictionaryData)newList.getActualItem(beginIndexIntVal - 1);
            // The parent gets the same evaluation order as its default child, one past the last
            // filter. With 3 filters numbered 0, 1 and 2, both get 3.
            parentNode.put("eo", filtersAddedCount + "");
            parentNode.put("sv", "false");
            parentNode.put("ic", "false");
            parentNode.put("hc", "true");
            parentNode.put("ds", "false");
            parentNode.put("dkc", "false");
            parentNode.put("dr", "true");

            // A parent with no earlier filters gets a new "All others" child copied from the
            // parent itself. It is appended after the new filters so it is evaluated last.
            if (numOrigFilters == 0) {
               // we need to create a default key value child node and append it after the new filters
               if (m_log.isDebugEnabled()) m_log.debug("creating default key value child node and adding it at index: " + newList.getLength());
               DictionaryData childNode = new DictionaryData();
               copyNodeToNode(parentNode, childNode);
               childNode.put("ml", allOthersLabel);
               childNode.put("eo", filtersAddedCount + "");
               childNode.put("sv", "true");
               childNode.put("ic", "true");
               childNode.put("hc", "true");
               childNode.put("ds", "true");
               childNode.put("dkc", "true");
               childNode.put("dr", "false");
               newList.addItem(childNode);
            }
            else {
               // we only need to change the eval order of the default key value child node and
               // we dont need to add the default key value child node again.
               int index = beginIndexIntVal + numOrigFilters;
               if (m_log.isDebugEnabled()) m_log.debug("default key value child node already added at index: " + index);
               DictionaryData dNode = new DictionaryData();
               dNode = (DictionaryData)cachedThrList.getActualItem(index);
               // do further check to see if the node is indeed a default key value child node
               if (  ((String)dNode.selectValue(null, "tg")).equals((String)parentNode.selectValue(null, "tg"))  &&
                     ((String)dNode.selectValue(null, "mg")).equals((String)parentNode.selectValue(null, "mg"))  &&
                     ((String)dNode.selectValue(null, "kc")).equals((String)parentNode.selectValue(null, "kc"))  &&
                     ((String)dNode.selectValue(null, "ml")).equals(allOthersLabel) && ((String)dNode.selectValue(null, "dkc")).equals("true")
                  )
               {
                  if (m_log.isDebugEnabled()) m_log.debug("node at index: " + index + " is default key value child node, changing its eval order ... ");
                  dNode.put("eo", filtersAddedCount + "");
               }
               else

                  if (m_log.isDebugEnabled()) m_log.debug("node at index: " + index + " is not a default key value child node and so not changing its eval order ... ");
            }
         }
      }

      // copy the rest of the data from cached thresholds data table,
      // skipping the default key value child node when no filters were added
      int start = beginIndexIntVal + numOrigFilters;
      int end = cachedThrDataNumRows;

      // With no new filters and an existing default child, the parent now shows its values itself,
      // so the default child at the resume position is also skipped (7 becomes 8 in the example
      // above).
      if (numOrigFilters > 0 && hasDefaultChildNode && filtersAddedCount == 0) {
         if (m_log.isDebugEnabled()) m_log.debug("skipping the default key value child node ...");
         ++start;
      }

      if (m_log.isDebugEnabled()) m_log.debug("finally copying data from cached thresholds data from index: " + start + " to: " + end);

      // The rest of the cached rows keep their relative order after the parent's new children.
      for (int i=start; i<end; ++i)
      {
         newRowData = new DictionaryData();
         newRowData = (DictionaryData)cachedThrList.getActualItem(i);
         newList.addItem(newRowData);
      }

      // The whole row list is replaced and written back under the same cache name.
      cachedThrData.put("row", newList);
      setCachedObject(bajaContext, editMetricThresholdsCacheName, cachedThrData, Long.MAX_VALUE);

      if (m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveFiltersDataToCachedThresholdsData(): OUT");
   }

   /**
    * Stores the key column rows in the order chosen by the user into the key column cache
    *
    * @param bajaContext  -- page context
    * @param page         -- page whose element has fired the event
    * @param event        -- page event fired
    */
   private static void saveRearrangeKeyColumnsDataToCache(BajaContext bajaContext, Page page, PageEvent event)
   {
      HttpServletRequest request = bajaContext.getServletRequest();
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      DictionaryData newCacheData = new DictionaryData();
      GenDataObjectList newList = new GenDataObjectList(false);
      DictionaryData newRowData = null;

      String targetName = (String)page.getProperty("target");
      String targetType = (String)page.getProperty("type");
      String metricName = (String)page.getProperty("metricName");
      String metricColumn = (String)page.getProperty("metricColumn");

      if (targetName == null)
         targetName = "";
      if (targetType == null)
         targetType = "";
      if (metricName == null)
         metricName = "";
      if (metricColumn == null)
         metricColumn = "";

      // With nothing submitted, the cached key column data is left unchanged.
      String availableFilters = (String)event.getParameter("isTextInput:leading:items");
      if (availableFilters == null || availableFilters.trim().length() == 0)
         return;

      String cacheName = getEditKeyColumnPageCacheName(page);
      DictionaryData cachedKeyColData = (DictionaryData)getCachedObject(bajaContext, cacheName);

      GenDataObjectList cachedKeyColList = null;
      if (cachedKeyColData != null)
         cachedKeyColList = (GenDataObjectList)cachedKeyColData.selectValue(null, "row");

      if (cachedKeyColData == null || cachedKeyColList == null)
         return;

      // The submitted value lists key values in the user's chosen order, separated by ';'. Each
      // matched row is moved into the new list and removed from the cached one, so a repeated key
      // cannot select the same row twice.
      StringTokenizer tokens = new StringTokenizer(availableFilters, ";");
      while (tokens != null && tokens.hasMoreElements()) {
         String keyVal = (String)tokens.nextToken();
         int rowIndex = getRowDataIndex(cachedKeyColList, metricName, metricColumn, keyVal);
         // Keys with no matching row are skipped. Rows whose key was not submitted are left out of
         // the new cache.
         if (rowIndex == -1)
            continue;

         newRowData = new DictionaryData();
         newRowData = (DictionaryData)cachedKeyColList.getActualItem(rowIndex);
         newList.addItem(newRowData);

         cachedKeyColList.removeActualItem(rowIndex);
       }
       newCacheData.put("row", newList);

       // The beginIndex and endIndex entries are carried into the replacement data. Missing ones
       // stay missing.
       String beginIndexStrVal = (String)cachedKeyColData.selectValue(null,"beginIndex");
       String endIndexStrVal = (String)cachedKeyColData.selectValue(null,"endIndex");
       if (beginIndexStrVal != null)
           newCacheData.put("beginIndex",beginIndexStrVal);
       if (endIndexStrVal != null)
           newCacheData.put("endIndex",endIndexStrVal);
       // The old entry is cleared before the rebuilt data is stored under the same name.
       resetCachedObject(bajaContext, cacheName);
       setCachedObject(bajaContext, cacheName, newCacheData, Long.MAX_VALUE);
   }
}
