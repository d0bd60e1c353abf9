package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.util.HashMap;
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
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import org.xml.sax.SAXException;

public class MetricThresholdsDataObject
implements Constants
{

   // Column indexes of the composite key parts in a thresholds data row
   public static final int METRIC_THR_DATA_OBJ_KEY_PART_IDX[] =
   {
      17, 18, 19, 20, 21
   };

   private static SetCollectionException[] saveThresholdsDataToEmd(ServletContext context, HttpServletRequest request, HttpSession session, String targetName, String targetType, Object thresholdsDataObjUnsorted[][])
   throws CommException, NoSuchTargetException, SAXException, SQLException
   {
      if(m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): IN");
      SetCollectionException sc[] = null;
      EMDClient emd = null;
      TargetCollection tc = null;
      CollectionItem cItem = null;
      MetricColl mc = null;
      Condition condition = null;
      KeyColumn kc = null;
      HashMap messageMap = new HashMap();
      HashMap pushMap = new HashMap();
      HashMap messageNLSIDMap = new HashMap();
      HashMap generateInitClearMap = new HashMap();
      Object thresholdsDataObj[][] = null;
      if(thresholdsDataObjUnsorted == null)
         return null;
      if(targetName == null || targetType == null)
         throw new RuntimeException("insufficient data for save baseline ...");
      String emdLocStr = "";
      String savedCollName = "";
      String savedMetricName = "";
      emdLocStr = EMDLocator.locateEMD(context, request, targetName, targetType);
      emd = EMDClient.createRemoteEMDClient(emdLocStr);
      tc = emd.getActiveTargetCollection(targetType, targetName);
      if(m_log.isDebugEnabled())
         m_log.debug("processing thresholdsDataObj ...");
      thresholdsDataObj = processThresholdsDataObj(context, request, session, targetName, targetType, thresholdsDataObjUnsorted);
      for(int i = 0; i < thresholdsDataObj.length; i++)
      {
         String metricName = (String)thresholdsDataObj[i][0];
         String metricColumn = (String)thresholdsDataObj[i][1];
         int metricType = ((Integer)thresholdsDataObj[i][2]).intValue();
         String keyColumn = (String)thresholdsDataObj[i][3];
         String collName = (String)thresholdsDataObj[i][4];
         String keyValue = (String)thresholdsDataObj[i][5];
         int evalOrderIntVal = ((Integer)thresholdsDataObj[i][6]).intValue();
         int numOccIntVal = ((Integer)thresholdsDataObj[i][7]).intValue();
         String fixitJob = (String)thresholdsDataObj[i][8];
         String warningThr = (String)thresholdsDataObj[i][9];
         String criticalThr = (String)thresholdsDataObj[i][10];
         int opIntVal = ((Integer)thresholdsDataObj[i][11]).intValue();
         int difference = ((Integer)thresholdsDataObj[i][13]).intValue();
         String metricGuid = ((RAW)thresholdsDataObj[i][14]).stringValue();
         String targetGuid = ((RAW)thresholdsDataObj[i][15]).stringValue();
         int numKeys = ((Integer)thresholdsDataObj[i][16]).intValue();
         String keyValues[] = new String[5];
         for(int j = 0; j < 5; j++)
         {
            keyValues[j] = (String)thresholdsDataObj[i][METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]];
            if(keyValues[j] == null)
               keyValues[j] = "";
         }

         if(metricType == 5)
         {
            if(m_log.isDebugEnabled())
               m_log.debug("found metric of type 5, so skipping this metric ... ");
            continue;
         }
         if(metricName == null)
            metricName = "";
         if(metricColumn == null)
            metricColumn = "";
         if(keyColumn == null)
            keyColumn = "";
         if(collName == null)
            collName = metricName;
         if(keyValue == null)
            keyValue = "";
         if(fixitJob == null)
            fixitJob = "";
         if(warningThr == null)
            warningThr = "";
         if(criticalThr == null)
            criticalThr = "";
         if(metricGuid == null)
            metricGuid = "";
         if(targetGuid == null)
            targetGuid = "";
         if(warningThr.trim().length() == 0)
            warningThr = "NotDefined";
         if(criticalThr.trim().length() == 0)
            criticalThr = "NotDefined";
         boolean collNameChanged = false;
         boolean metricNameChanged = false;
         if(!collName.equals(savedCollName))
         {
            collNameChanged = true;
            savedCollName = collName;
         }
         if(!metricName.equals(savedMetricName))
         {
            metricNameChanged = true;
            savedMetricName = metricName;
         }
         if(collNameChanged)
         {
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("new collection name so getting the collection item object for: ").append(collName).toString());
            cItem = null;
            cItem = tc.getCollectionItem(collName);
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("collectionItem==null: ").append(cItem == null ? "true" : "false").toString());
            if(isUDMMetric(metricName, metricColumn))
            {
               if(m_log.isDebugEnabled())
                  m_log.debug("udm metric found, so ignoring this metric ...");
                continue;
            }
         }
         if(metricNameChanged)
         {
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("new metric name so getting the metric collection object for: ").append(metricName).append(" and collName: ").append(collName).toString());
            mc = null;
            if(cItem != null)
            {
               mc = cItem.getMetricColl(metricName);
               if(m_log.isDebugEnabled())
                  m_log.debug((new StringBuffer()).append("metricCollection==null: ").append(mc == null ? "true" : "false").append(" for collectionItem.getCollName(): ").append(cItem.getCollName()).toString());
               if(mc != null)
               {
               if(m_log.isDebugEnabled())
                  m_log.debug((new StringBuffer()).append("saving the message value for all conditions for metricCollection: ").append(mc.getMetricName()).toString());
               Vector cVector = mc.getConditions();
               if(cVector == null)
                  cVector = new Vector();
               String messageToBeSaved = null;
               String messageNLSIDToBeSaved = null;
               String columnNameToBeUsed = null;
               String messageKey = null;
               Boolean pushToBeSaved = null;
               Boolean generateInitClearToBeSaved = null;
               for(int j = 0; j < cVector.size(); j++)
               {
                  Condition con = (Condition)cVector.elementAt(j);
                  messageToBeSaved = con.getMessage();
                  messageNLSIDToBeSaved = con.getMessageNLSID();
                  columnNameToBeUsed = con.getColumnName();
		            pushToBeSaved = new Boolean(con.isPushCondition());
		            generateInitClearToBeSaved = new Boolean(con.shouldGenerateInitClear());
                  if(messageToBeSaved == null || messageToBeSaved.trim().length() == 0)
                     messageToBeSaved = "";
                  if(columnNameToBeUsed == null || columnNameToBeUsed.trim().length() == 0)
                     columnNameToBeUsed = "";
                  messageKey = (new StringBuffer()).append(collName).append(":").append(metricName).append(":").append(columnNameToBeUsed).toString();
                  if(m_log.isDebugEnabled())
                     m_log.debug((new StringBuffer()).append("storing the message value: ").append(messageToBeSaved).append(" for key: ").append(messageKey).toString());
      		         if(!messageMap.containsKey(messageKey))
      			         messageMap.put(messageKey, messageToBeSaved);
      		         if(!pushMap.containsKey(messageKey))
      			         pushMap.put(messageKey, pushToBeSaved);
      		         if(!messageNLSIDMap.containsKey(messageKey))
      			         messageNLSIDMap.put(messageKey, messageNLSIDToBeSaved);
      		         if(!generateInitClearMap.containsKey(messageKey))
      			         generateInitClearMap.put(messageKey, generateInitClearToBeSaved);
               }

               if(m_log.isDebugEnabled())
                  m_log.debug("deleting the conditions ... ");
               mc.removeAllConditions();
               }
            } else
            if(m_log.isDebugEnabled())
               m_log.debug((new StringBuffer()).append("collectionItem==null: true for collName: ").append(collName).toString());
         }
         if(cItem != null && mc != null && m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("adding a condition object for collection item: ").append(cItem.getCollName()).append(", metricCollection: ").append(mc.getMetricName()).append(", condition: ").append(metricColumn).toString());
         String msgKey = (new StringBuffer()).append(collName).append(":").append(metricName).append(":").append(metricColumn).toString();
         String messageFromTable = (String)messageMap.get(msgKey);
         String messageNLSIDFromTable = (String)messageNLSIDMap.get(msgKey);
         if(messageNLSIDFromTable == null)
            messageNLSIDFromTable = "";
         Boolean pushFromTable = (Boolean)pushMap.get(msgKey);
         if(pushFromTable == null)
            pushFromTable = new Boolean(false);
         Boolean generateInitClearFromTable = (Boolean)generateInitClearMap.get(msgKey);
         if(generateInitClearFromTable == null)
            generateInitClearFromTable = new Boolean(false);
         FixitJob fJob = null;
         if(fixitJob != null && fixitJob.trim().length() > 0)
         {
            fJob = new FixitJob("OSCommand");
            Property property = new Property("COMMAND", 0);
            property.setContents(fixitJob);
            fJob.addProperty(property);
         }
         Condition newCondition;
         newCondition = new Condition();
         newCondition.setColumnName(metricColumn);
         newCondition.setWarning(warningThr);
         newCondition.setCritical(criticalThr);
         newCondition.setOperator(opIntVal);
         newCondition.setOccurrence(numOccIntVal);
         if(fJob != null)
            newCondition.setFixitJob(fJob);
         newCondition.setMessage(messageFromTable);
         newCondition.setMessageNLSID(messageNLSIDFromTable);
         newCondition.setIsPushCondition(pushFromTable);
         newCondition.setGenerateInitClear(generateInitClearFromTable);
         if(keyValue.trim().length() > 0)
            if(numKeys > 1)
            {
               for(int j = 0; j < numKeys; j++)
               {
                  KeyColumn kColObj = new KeyColumn();
                  String keyColumnPartVal = getCompositeKeyPartValue(keyColumn, j + 1, ";");
                  kColObj.setName(keyColumnPartVal);
                  kColObj.setValue(keyValues[j]);
                  newCondition.addKeyColumn(kColObj);
               }

            } else
            {
               KeyColumn kColObj = new KeyColumn();
               kColObj.setName(keyColumn);
               kColObj.setValue(keyValue);
               newCondition.addKeyColumn(kColObj);
            }
         if(mc != null)
            mc.addCondition(newCondition);
      }

      sc = emd.saveTargetCollection(tc);
      if(m_log.isDebugEnabled())
      {
         m_log.debug((new StringBuffer()).append("scException==null: ").append(sc == null ? "true" : "false").toString());
         m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToEmd(): OUT");
      }
      return sc;
   }

   private static void saveEditKeyColumnDataToCacheForAddFilter(BajaContext context, Page page, PageEvent pageEvent, String cacheName)
   {
      if(m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): IN");
      GenDataObjectList list = new GenDataObjectList(false);
      DictionaryData saveToCacheData = new DictionaryData();
      PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(pageEvent, "editKeyColumnTable");
      if(dataSet == null || dataSet.getLength() == 0)
         return;
      int dataLength = dataSet.getLength();
      String numOccurencesPgProp = page.getProperty("no");
      if(numOccurencesPgProp == null)
         numOccurencesPgProp = "1";
      if(cacheName == null)
         cacheName = getEditKeyColumnPageCacheName(page);
      String metricLabelVal;
      for(int i = 0; i < dataLength; i++)
      {
         String metricName = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mn:").append(i).toString());
         String metricColumn = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mc:").append(i).toString());
         String metricType = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mt:").append(i).toString());
         String metricLabel = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ml:").append(i).toString());
         metricLabelVal = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:metricLabelVal:").append(i).toString());
         String keyColumn = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:kc:").append(i).toString());
         String keyValue = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:kv:").append(i).toString());
         String collName = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:cn:").append(i).toString());
         String evalOrder = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:eo:").append(i).toString());
         String metricGuid = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:mg:").append(i).toString());
         String targetGuid = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:tg:").append(i).toString());
         String comparisionOp = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:co:").append(i).toString());
         String operatorIntValue = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ov:").append(i).toString());
         String warningThr = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:wt:").append(i).toString());
         String criticalThr = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ct:").append(i).toString());
         String numOccurences = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:no:").append(i).toString());
         String fixitJob = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:fj:").append(i).toString());
         String showValues = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:sv:").append(i).toString());
         String isChild = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ic:").append(i).toString());
         String hasColumn = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:hc:").append(i).toString());
         String disabled = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:ds:").append(i).toString());
         String defaultKeyValueChildNode = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:dkc:").append(i).toString());
         String dummyRow = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:dr:").append(i).toString());
         String numKeys = pageEvent.getParameter((new StringBuffer()).append("editKeyColumnTable:nk:").append(i).toString());
         if(metricName == null)
            metricName = "";
         if(metricColumn == null)
            metricColumn = "";
         if(metricType == null)
            metricType = "0";
         if(metricLabel == null)
            metricLabel = "";
         if(metricLabelVal == null)
            metricLabelVal = "";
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
            numKeys = "";
         int numKeysIntVal = 1;
         try
         {
            numKeysIntVal = Integer.parseInt(numKeys);
         }
         catch(Exception ex)
         {
            numKeysIntVal = 1;
         }
         DictionaryData rowData = new DictionaryData();
         rowData.put("mn", metricName);
         rowData.put("mc", metricColumn);
         rowData.put("ml", metricLabel);
         rowData.put("metricLabelVal", metricLabelVal);
         rowData.put("mt", metricType);
         rowData.put("kc", keyColumn);
         rowData.put("kv", keyValue);
         rowData.put("cn", collName);
         rowData.put("eo", evalOrder);
         rowData.put("mg", metricGuid);
         rowData.put("tg", targetGuid);
         rowData.put("co", comparisionOp);
         rowData.put("ov", operatorIntValue);
         rowData.put("wt", warningThr);
         rowData.put("ct", criticalThr);
         rowData.put("no", numOccurences);
         rowData.put("fj", fixitJob);
         rowData.put("sv", showValues);
         rowData.put("ic", isChild);
         rowData.put("hc", hasColumn);
         rowData.put("ds", disabled);
         rowData.put("dkc", defaultKeyValueChildNode);
         rowData.put("dr", dummyRow);
         rowData.put("nk", numKeys);
         if(keyValue.trim().length() == 0 && metricLabelVal.trim().length() == 0)
            rowData.put("isTextInput", "true");
         else
         {
            rowData.put("isTextInput", "false");
            if(numKeysIntVal > 1)
            {
               if(keyValue.trim().length() == 0)
               {
                  keyValue = getCompKeyGuid(metricLabelVal, numKeysIntVal, ";");
                  rowData.put("ml", metricLabelVal);
                  rowData.put("kv", keyValue);
               }
            } else
            if(keyValue.trim().length() == 0)
            {
               rowData.put("ml", metricLabelVal);
               rowData.put("kv", metricLabelVal);
            }
         }
         list.addItem(rowData);
         // After the last row, append an empty row for adding a new filter
         if(i == dataLength - 1)
         {
            rowData = new DictionaryData();
            rowData.put("mn", metricName);
            rowData.put("mc", metricColumn);
            rowData.put("ml", "");
            rowData.put("mt", metricType);
            rowData.put("kc", keyColumn);
            rowData.put("kv", "");
            rowData.put("cn", collName);
            rowData.put("ov", (new StringBuffer()).append(dataLength).append("").toString());
            rowData.put("mg", metricGuid);
            rowData.put("tg", targetGuid);
            rowData.put("co", comparisionOp);
            rowData.put("ov", operatorIntValue);
            rowData.put("wt", "");
            rowData.put("ct", "");
            rowData.put("no", numOccurencesPgProp);
            rowData.put("fj", "");
            rowData.put("sv", "true");
            rowData.put("ic", "true");
            rowData.put("hc", "true");
            rowData.put("ds", "true");
            rowData.put("dkc", "false");
            rowData.put("dr", "false");
            rowData.put("isTextInput", "true");
            rowData.put("nk", numKeys);
            list.addItem(rowData);
         }
      }

      saveToCacheData.put("row", list);
      String beginIndexStrVal = pageEvent.getParameter("beginIndex");
      String endIndexStrVal = pageEvent.getParameter("endIndex");
      if(m_log.isDebugEnabled())
      {
         m_log.debug((new StringBuffer()).append("beginIndexStrVal: ").append(beginIndexStrVal).toString());
         m_log.debug((new StringBuffer()).append("endIndexStrVal: ").append(endIndexStrVal).toString());
      }
      if(beginIndexStrVal != null)
         saveToCacheData.put("beginIndex", beginIndexStrVal);
      if(endIndexStrVal != null)
         saveToCacheData.put("endIndex", endIndexStrVal);
      setCachedObject(context, cacheName, (saveToCacheData), 0x7fffffffffffffffL);
      if(m_log.isDebugEnabled())
         m_log.debug("MetricThresholdsDataObject.saveEditKeyColumnDataToCacheForAddFilter(): OUT");
   }
}
