package oracle.sysman.eml.mntr.metrics;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class MetricThresholdsDataObject
  implements Constants
{

  /**
   * Rebuilds the edit key column table from the submitted request without the selected row and
   * stores it in the page cache. Each row's fields are read from parameters named
   * "editKeyColumnTable:<field>:<row>".
   */
  private static void saveEditKeyColumnDataToCacheForRemoveFilter(
    BajaContext     bajaContext, 
    Page            page, 
    PageEvent       pageEvent,
    String          cacheName
  )
  {
      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForRemoveFilter(): IN");
      // Rows are collected into a fresh list and replace the cached rows wholesale. No earlier
      // cached row survives this call.
      GenDataObjectList list            = new GenDataObjectList(false);
      DictionaryData    saveToCacheData = new DictionaryData();      
      PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(
                                                     pageEvent, "editKeyColumnTable");
      // An empty table returns before anything is cached, so the previous cache entry is left
      // untouched.
      if(dataSet == null || dataSet.getLength() == 0)
          return;
      
      int dataLength = dataSet.getLength();
      
      // A null cache name falls back to the page's edit-key-column cache, which is the only name
      // the rearrange method ever uses.
      if(cacheName == null)
      {
          cacheName  =  getEditKeyColumnPageCacheName
                                             (page);          
      }
      String selectedIndex     = pageEvent.getParameter("editKeyColumnTable:selected");
      int selectedIndexIntValue = -1;
      try{
          selectedIndexIntValue=Integer.parseInt(selectedIndex);
      } catch(Exception e){
          selectedIndexIntValue = -1;
      }

      // With a single row the selected index is never checked. The row is always replaced by a
      // blank one, so the table keeps at least one row even when its only row is removed.
      if(dataLength == 1)
      {
        /*
         * If there is only row in the table, then even if we remove the row, then
         * we push an empty row to the cache.
         * */
                   
                      String metricName        = pageEvent.getParameter("editKeyColumnTable:mn:0");
                      String metricColumn      = pageEvent.getParameter("editKeyColumnTable:mc:0");
                      String metricLabel       = pageEvent.getParameter("editKeyColumnTable:ml:0");
                      String metricLabelVal    = pageEvent.getParameter("editKeyColumnTable:metricLabelVal:0");
                      String metricType        = pageEvent.getParameter("editKeyColumnTable:mt:0");
                      String keyColumn         = pageEvent.getParameter("editKeyColumnTable:kc:0");
                      String collName          = pageEvent.getParameter("editKeyColumnTable:cn:0");
                      String metricGuid        = pageEvent.getParameter("editKeyColumnTable:mg:0");
                      String targetGuid        = pageEvent.getParameter("editKeyColumnTable:tg:0");
                      String numOccurences     = pageEvent.getParameter("editKeyColumnTable:no:0");
                      String comparisionOp     = pageEvent.getParameter("editKeyColumnTable:co:0");
                      String operatorIntValue  = pageEvent.getParameter("editKeyColumnTable:ov:0");

                      String numKeys           = pageEvent.getParameter("editKeyColumnTable:nk:0");

                      // Missing fields default to "", except metric type, which defaults to "0",
                      // and occurrence count and key count, which default to "1". The rearrange
                      // method uses the same defaults.
                      if(metricName == null)
                        metricName = "";
                      if(metricColumn == null)
                        metricColumn  = "";
                      if(metricLabel == null)
                        metricLabel = "";
                      if(metricLabelVal == null)
                          metricLabelVal = "";
                      if(metricType == null)
                        metricType = "0";
                      if(keyColumn == null)
                        keyColumn = "";
                      if(collName == null)
                        collName = "";
                      if(metricGuid == null)
                        metricGuid = "";
                      if(targetGuid == null)
                        targetGuid = "";
                      if(numOccurences == null)
                        numOccurences = "1";
                      if(comparisionOp == null)
                        comparisionOp = "";
                      if(operatorIntValue == null)
                        operatorIntValue = "";
                      if(numKeys == null)
                          numKeys = "1";

            // The blank row keeps the metric, column, collection, GUIDs, operator and occurrence
            // count of row 0. It clears the key value, thresholds and fixit job and resets the
            // flags to their defaults.
            DictionaryData rowData = new DictionaryData();

            rowData.put("mn",  metricName);
            rowData.put("mc",  metricColumn);
            rowData.put("ml",  metricLabel);
            rowData.put("metricLabelVal",  metricLabelVal);
            rowData.put("mt",  metricType);
            rowData.put("kc",  keyColumn);
            rowData.put("kv",  "");
            rowData.put("cn",  collName);
            rowData.put("eo",  "0");
            rowData.put("mg",  metricGuid); 
            rowData.put("tg",  targetGuid); 
            rowData.put("co",  comparisionOp);
            rowData.put("ov",  operatorIntValue);
            rowData.put("wt",  "");
            rowData.put("ct",  "");
            rowData.put("no",  numOccurences);
            rowData.put("fj",  "");
            rowData.put("sv",  "true");
            rowData.put("ic",  "true");
            rowData.put("hc",  "true");
            rowData.put("ds",  "true");
            rowData.put("dkc", "false");
            rowData.put("dr",  "false");

            // A blank row always renders as text input, because its key value is cleared.
            rowData.put("isTextInput",  "true");

            rowData.put("nk",  numKeys);

            list.addItem(rowData);
      }
      else
      {
          // Evaluation order is renumbered from 0 over the rows that remain, so there are no gaps.
          // For example, with four rows and index 1 removed, old rows 0, 2 and 3 are stored with
          // "eo" 0, 1 and 2.
          int newEvalOrder = 0;
          for(int i=0; i < dataLength; i++ )
          {
              // A selected index of -1, from a missing or non-numeric parameter, matches no row,
              // so nothing is removed and every row is re-saved with its evaluation order
              // renumbered.
              if(i == selectedIndexIntValue)
                  continue;
              
              String metricName        = pageEvent.getParameter("editKeyColumnTable:mn:"+i);
              String metricColumn      = pageEvent.getParameter("editKeyColumnTable:mc:"+i);
              String metricLabel       = pageEvent.getParameter("editKeyColumnTable:ml:"+i);
              String metricLabelVal    = pageEvent.getParameter("editKeyColumnTable:metricLabelVal:"+i);
              String metricType        = pageEvent.getParameter("editKeyColumnTable:mt:"+i);
              String keyColumn         = pageEvent.getParameter("editKeyColumnTable:kc:"+i);
              String keyValue          = pageEvent.getParameter("editKeyColumnTable:kv:"+i);
              String collName          = pageEvent.getParameter("editKeyColumnTable:cn:"+i);
              String metricGuid        = pageEvent.getParameter("editKeyColumnTable:mg:"+i);
              String targetGuid        = pageEvent.getParameter("editKeyColumnTable:tg:"+i);
              String comparisionOp     = pageEvent.getParameter("editKeyColumnTable:co:"+i);
              String operatorIntValue  = pageEvent.getParameter("editKeyColumnTable:ov:"+i);  
              String warningThr        = pageEvent.getParameter("editKeyColumnTable:wt:"+i);
              String criticalThr       = pageEvent.getParameter("editKeyColumnTable:ct:"+i);
              String numOccurences     = pageEvent.getParameter("editKeyColumnTable:no:"+i);
              String fixitJob          = pageEvent.getParameter("editKeyColumnTable:fj:"+i);  
              String showValues        = pageEvent.getParameter("editKeyColumnTable:sv:"+i);  
              String isChild           = pageEvent.getParameter("editKeyColumnTable:ic:"+i);  
              String hasColumn         = pageEvent.getParameter("editKeyColumnTable:hc:"+i);  
              String disabled          = pageEvent.getParameter("editKeyColumnTable:ds:"+i);  
              String defaultKeyValueChildNode = pageEvent.getParameter("editKeyColumnTable:dkc:"+i);  
              String dummyRow          = pageEvent.getParameter("editKeyColumnTable:dr:"+i);
              String numKeys           = pageEvent.getParameter("editKeyColumnTable:nk:"+i);

              if(metricName == null)
                metricName = "";
              if(metricColumn == null)
                metricColumn  = "";
              if(metricLabel == null)
                metricLabel = "";
              if(metricLabelVal == null)
                  metricLabelVal = "";
              if(metricType == null)
                metricType = "0";
              if(keyColumn == null)
                keyColumn = "";
              if(keyValue == null)
                keyValue = "";
              if(collName == null)
                collName = "";
              if(metricGuid == null)
                metricGuid = "";
              if(targetGuid == null)
                targetGuid = "";
              if(comparisionOp == null)
                comparisionOp = "";
              if(operatorIntValue == null)
                operatorIntValue = "";
              if(warningThr == null)
                warningThr = "";
              if(criticalThr == null)
                criticalThr = "";
              if(numOccurences == null)
                numOccurences = "1";
              if(fixitJob == null)
                fixitJob = "";
              if(showValues == null)
                showValues = "";
              if(isChild == null)
                isChild = "";
              if(hasColumn == null)
                hasColumn = "";
              if(disabled == null)
                disabled = "";
              if(defaultKeyValueChildNode == null)
                  defaultKeyValueChildNode = "";
              if(dummyRow == null)
                  dummyRow = "";

              if(numKeys == null)
                  numKeys = "1";

              // Missing or non-numeric key counts fall back to 1 for the branching below. Column
              // "nk" still stores the submitted text.
              int numKeysIntVal = 1;
              try{
                  numKeysIntVal=Integer.parseInt(numKeys);
              } catch(Exception e){
                  numKeysIntVal = 1;
              }

              DictionaryData rowData = new DictionaryData();

              rowData.put("mn",  metricName);
              rowData.put("mc",  metricColumn);
              rowData.put("ml",  metricLabel);
              rowData.put("metricLabelVal",  metricLabelVal);
              rowData.put("mt",  metricType);
              rowData.put("kc",  keyColumn);
              rowData.put("kv",  keyValue);
              rowData.put("cn",  collName);
              rowData.put("eo",  (newEvalOrder +"") ); 
              rowData.put("mg",  metricGuid); 
              rowData.put("tg",  targetGuid); 
              rowData.put("co",  comparisionOp);
              rowData.put("ov",  operatorIntValue);
              rowData.put("wt",  warningThr);
              rowData.put("ct",  criticalThr);
              rowData.put("no",  numOccurences);
              rowData.put("fj",  fixitJob);
              rowData.put("sv",  showValues);
              rowData.put("ic",  isChild);
              rowData.put("hc",  hasColumn);
              rowData.put("ds",  disabled);
              rowData.put("dkc", defaultKeyValueChildNode);
              rowData.put("dr",  dummyRow);

              // The raw key count string is stored, not the parsed number, so a non-numeric value
              // is passed through into the cache.
              rowData.put("nk",  numKeys);

              // A row is a text input only when both its key value and its label value are blank
              // after trimming. Either one being non-blank marks it as taken from label values.
              if( (keyValue.trim().length() == 0) && (metricLabelVal.trim().length() == 0) ) // Text Input
              {
                  rowData.put("isTextInput",  "true");
              }
              else    // From MetricLabel Values
              {
                  rowData.put("isTextInput",  "false");
                  // Composite keys of more than one column get a key value built by getCompKeyGuid
                  // from the label value with ";" as the separator. That happens only when no key
                  // value was submitted.
                  if(numKeysIntVal > 1)
                  {
                      if(keyValue.trim().length() == 0)
                      {
                          keyValue = getCompKeyGuid(metricLabelVal,numKeysIntVal,";");
                          rowData.put("ml",   metricLabelVal);
                          rowData.put("kv",   keyValue);
                      }
                  }
                  else
                  {
                      // For a single key column the label value serves as both the label and the
                      // key value, but only when no key value was submitted.
                      if(keyValue.trim().length() == 0)
                      {
                          rowData.put("ml",  metricLabelVal);
                          rowData.put("kv",  metricLabelVal);
                      }
                  }
              }


              list.addItem(rowData);
              
              newEvalOrder = newEvalOrder + 1;          
          }  
      }
      
      //
      //After removing from page, re-set all the required values in Page Dictionary data.
      saveToCacheData.put("row", list);
      // The paging bounds are copied only when present. An absent parameter leaves that key out of
      // the cached data and does not store null.
      String  beginIndexStrVal = pageEvent.getParameter("beginIndex");
      String  endIndexStrVal   = pageEvent.getParameter("endIndex");
      if(m_log.isDebugEnabled())
      {
          m_log.debug("beginIndexStrVal: "+ beginIndexStrVal);
          m_log.debug("endIndexStrVal: "+ endIndexStrVal);
      }
      if(beginIndexStrVal != null)
          saveToCacheData.put("beginIndex", beginIndexStrVal);
      if(endIndexStrVal != null)
          saveToCacheData.put("endIndex", endIndexStrVal);
      
      // The whole dictionary, holding the rows and the optional paging bounds, is written under
      // one name. It overwrites whatever that name held before.
      setCachedObject(bajaContext, cacheName,
                      saveToCacheData, Long.MAX_VALUE);
      if(m_log.isDebugEnabled())
          m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForRemoveFilter(): OUT");
  }

  /**
   * Re-saves the submitted edit key column rows to the page cache. Rows with neither a key value
   * nor a label value are dropped, and label values are copied into the key value where none was
   * given.
   */
  private static void saveEditKeyColumnDataToCacheForRearrangeFilters(
    BajaContext     bajaContext, 
    Page            page, 
    PageEvent       pageEvent
  )
  {
      GenDataObjectList list            = new GenDataObjectList(false);
      DictionaryData    saveToCacheData = new DictionaryData();      
      DictionaryData    emptyRowData    = null;
      PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(
                                                     pageEvent, "editKeyColumnTable");
      if(dataSet == null || dataSet.getLength() == 0)
        return;
      
      int dataLength = dataSet.getLength();
      
        
      // The cache name is always derived from the page here. There is no override parameter as the
      // remove method has.
      String  cacheName  =  getEditKeyColumnPageCacheName
                                             (page);           
      for(int i=0; i < dataLength; i++ )
      {
          String metricName        = pageEvent.getParameter("editKeyColumnTable:mn:"+i);
          String metricColumn      = pageEvent.getParameter("editKeyColumnTable:mc:"+i);
          String metricLabel       = pageEvent.getParameter("editKeyColumnTable:ml:"+i);
          String metricLabelVal    = pageEvent.getParameter("editKeyColumnTable:metricLabelVal:"+i);
          String metricType        = pageEvent.getParameter("editKeyColumnTable:mt:"+i);
          String keyColumn         = pageEvent.getParameter("editKeyColumnTable:kc:"+i);
          String keyValue          = pageEvent.getParameter("editKeyColumnTable:kv:"+i);

          String collName          = pageEvent.getParameter("editKeyColumnTable:cn:"+i);
          // Rearranging stores the submitted evaluation order as it is and does not renumber it.
          String evalOrder         = pageEvent.getParameter("editKeyColumnTable:eo:"+i);
          String metricGuid        = pageEvent.getParameter("editKeyColumnTable:mg:"+i);
          String targetGuid        = pageEvent.getParameter("editKeyColumnTable:tg:"+i);
          String comparisionOp     = pageEvent.getParameter("editKeyColumnTable:co:"+i);
          String operatorIntValue  = pageEvent.getParameter("editKeyColumnTable:ov:"+i);
          String warningThr        = pageEvent.getParameter("editKeyColumnTable:wt:"+i);
          String criticalThr       = pageEvent.getParameter("editKeyColumnTable:ct:"+i);
          String numOccurences     = pageEvent.getParameter("editKeyColumnTable:no:"+i);
          String fixitJob          = pageEvent.getParameter("editKeyColumnTable:fj:"+i);
          String showValues        = pageEvent.getParameter("editKeyColumnTable:sv:"+i);
          String isChild           = pageEvent.getParameter("editKeyColumnTable:ic:"+i);
          String hasColumn         = pageEvent.getParameter("editKeyColumnTable:hc:"+i);
          String disabled          = pageEvent.getParameter("editKeyColumnTable:ds:"+i);
          String defaultKeyValueChildNode = pageEvent.getParameter("editKeyColumnTable:dkc:"+i);
          String dummyRow          = pageEvent.getParameter("editKeyColumnTable:dr:"+i);
          String numKeys           = pageEvent.getParameter("editKeyColumnTable:nk:"+i);

          if(metricName == null)
            metricName = "";
          if(metricColumn == null)
            metricColumn  = "";
          if(metricLabel == null)
            metricLabel = "";
          if(metricLabelVal == null)
              metricLabelVal = "";
          if(metricType == null)
            metricType = "0";
          if(keyColumn == null)
            keyColumn = "";
          if(keyValue == null)
            keyValue = "";
          if(collName == null)
            collName = "";
          if(evalOrder == null)
            evalOrder = "";
          if(metricGuid == null)
            metricGuid = "";
          if(targetGuid == null)
            targetGuid = "";
          if(comparisionOp == null)
            comparisionOp = "";
          if(operatorIntValue == null)
            operatorIntValue = "";
          if(warningThr == null)
            warningThr = "";
          if(criticalThr == null)
            criticalThr = "";
          if(numOccurences == null)
            numOccurences = "1";

          if(fixitJob == null)
            fixitJob = "";
          if(showValues == null)
            showValues = "";
          if(isChild == null)
            isChild = "";
          if(hasColumn == null)
            hasColumn = "";
          if(disabled == null)
            disabled = "";
          if(defaultKeyValueChildNode == null)
              defaultKeyValueChildNode = "";
          if(dummyRow == null)
              dummyRow = "";
          if(numKeys == null)
              numKeys = "1";
          int numKeysIntVal = 1;
          try{
              numKeysIntVal=Integer.parseInt(numKeys);
          } catch(Exception e){
              numKeysIntVal = 1;
          }

          // This runs only on the first pass, so the fallback blank row is modelled on row 0,
          // including row 0's submitted evaluation order.
          if(emptyRowData == null)
          {
              emptyRowData = new DictionaryData();
              emptyRowData.put("mn",  metricName);
              emptyRowData.put("mc",  metricColumn);
              emptyRowData.put("ml",  "");
              emptyRowData.put("metricLabelVal",  "");
              emptyRowData.put("mt",  metricType);
              emptyRowData.put("kc",  keyColumn);
              emptyRowData.put("kv",  "");
              emptyRowData.put("cn",  collName);
              emptyRowData.put("eo",  evalOrder); 
              emptyRowData.put("mg",  metricGuid); 
              emptyRowData.put("tg",  targetGuid); 
              emptyRowData.put("co",  comparisionOp);
              emptyRowData.put("ov",  operatorIntValue);
              emptyRowData.put("wt",  "");
              emptyRowData.put("ct",  "");
              emptyRowData.put("no",  numOccurences);
              emptyRowData.put("fj",  "");
              emptyRowData.put("sv",  "true");
              emptyRowData.put("ic",  "true");
              emptyRowData.put("hc",  "true");
              emptyRowData.put("ds",  "true");
              emptyRowData.put("dkc", "false");
              emptyRowData.put("dr",  "false");

              emptyRowData.put("isTextInput",  "true");

              emptyRowData.put("nk",  numKeys);

          }

          // Unlike removal, which keeps blank rows as text inputs, rearranging drops rows that
          // have neither a key value nor a label value.
          if( (keyValue.trim().length() == 0) && (metricLabelVal.trim().length() == 0) ) // Text Input
          {
              // Rows without key value and label value are dropped.
              continue;
          }
          else if( (keyValue.trim().length() == 0) && (metricLabelVal.trim().length() > 0) )    // From MetricLabel Values 
          {
              if(numKeysIntVal > 1)
              {
                  if(keyValue.trim().length() == 0)
                      keyValue = getCompKeyGuid(metricLabelVal,numKeysIntVal,";");
                  metricLabel = metricLabelVal;
              }
              else
              {
                  metricLabel = metricLabelVal;
                  keyValue    = metricLabelVal;
              }
          }

          DictionaryData rowData = new DictionaryData();
          rowData.put("mn",  metricName);
          rowData.put("mc",  metricColumn);
          rowData.put("ml",  metricLabel);
          rowData.put("metricLabelVal",  metricLabelVal);
          rowData.put("mt",  metricType);
          rowData.put("kc",  keyColumn);
          rowData.put("kv",  keyValue);
          rowData.put("cn",  collName);
          rowData.put("eo",  evalOrder); 
          rowData.put("mg",  metricGuid); 
          rowData.put("tg",  targetGuid); 
          rowData.put("co",  comparisionOp);
          rowData.put("ov",  operatorIntValue);
          rowData.put("wt",  warningThr);
          rowData.put("ct",  criticalThr);
          rowData.put("no",  numOccurences);
          rowData.put("fj",  fixitJob);
          rowData.put("sv",  showValues);
          rowData.put("ic",  isChild);
          rowData.put("hc",  hasColumn);
          rowData.put("ds",  disabled);
          rowData.put("dkc", defaultKeyValueChildNode);
          rowData.put("dr",  dummyRow);

          // Every row that survives to this point has a key value or a label value, so it is
          // marked as not text input.
          rowData.put("isTextInput",  "false");

          rowData.put("nk",  numKeys);

          list.addItem(rowData);
      }
      
      // If every row was dropped as blank, the row 0 template is stored so the cache never holds
      // an empty row list. The template is never null here, because a table with at least one row
      // has already passed through the loop.
      if(list.getLength() == 0)
          list.addItem(emptyRowData);
      
      //
      //Re-set all the required values in Page Dictionary data.
      saveToCacheData.put("row", list);
      String  beginIndexStrVal = pageEvent.getParameter("beginIndex");
      String  endIndexStrVal   = pageEvent.getParameter("endIndex");
      if(beginIndexStrVal != null)
          saveToCacheData.put("beginIndex", beginIndexStrVal);
      if(endIndexStrVal != null)
          saveToCacheData.put("endIndex", endIndexStrVal);
      
      // The rows and paging bounds replace the existing cache entry in one write.
      setCachedObject(bajaContext, cacheName,
                      saveToCacheData, Long.MAX_VALUE);      
  }

}
