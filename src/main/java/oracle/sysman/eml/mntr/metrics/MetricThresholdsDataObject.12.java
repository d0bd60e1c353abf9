package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;
import org.xml.sax.SAXException;

/**
 * Reads, caches and saves metric threshold rows for one target, using the repository, page caches
 * and the agent at the target's EMD URL.
 */
public class MetricThresholdsDataObject implements Constants
{
  /**
   * this is the index of each of the key part pairs within the cached data array
   * (see cacheResponseStatusMetric)
   * METRIC_THR_DATA_OBJ_KEY_PART_IDX[i] refers to key_partI
   */
  public static final int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = new int[]
  {
    17,
    18,
    19,
    20,
    21
  };

  /**
   * caches the response status metric row of the target as a thresholds data array
   */
  private static void cacheResponseStatusMetric(BajaContext bajaContext,
                                                ServletContext context,
                                                HttpSession session,
                                                String targetName,
                                                String targetType,
                                                String targetGuid,
                                                ResultSet result)
         throws SQLException
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): IN");

    if (result == null)
    {
      if (m_log.isDebugEnabled()) m_log.debug("result == null, not caching response status metric");
      return;
    }

    String metricName, metricColumn, keyColumn, collName, keyValue,
           warningThreshold, criticalThreshold, fixitJob, metricGuid;
    int numKeys, evalOrder, numOccurences, metricType, warningOperator, criticalOperator;

    String keyValues[] = new String[5];

    // Slots 0 to 16 hold the fixed fields in the order below, and slots 17 to 21 hold the five key
    // part values. The 22 slots must match the key part index table.
    Object[] metricData = new Object[22];

    metricName       = result.getString(result.findColumn("metric_name"));
    metricColumn     = result.getString(result.findColumn("metric_column"));
    metricType       = result.getInt(result.findColumn("metric_type"));
    keyColumn        = result.getString(result.findColumn("key_column"));
    collName         = result.getString(result.findColumn("coll_name"));
    keyValue         = result.getString(result.findColumn("key_value"));
    evalOrder        = result.getInt(result.findColumn("eval_order"));
    warningThreshold = result.getString(result.findColumn("warning_threshold"));
    criticalThreshold= result.getString(result.findColumn("critical_threshold"));
    warningOperator  = result.getInt(result.findColumn("warning_operator"));
    criticalOperator = result.getInt(result.findColumn("critical_operator"));
    numOccurences    = result.getInt(result.findColumn("num_occurences"));
    fixitJob         = result.getString(result.findColumn("fixit_job"));
    metricGuid       = result.getString(result.findColumn("metric_guid"));
    numKeys          = result.getInt(result.findColumn("num_keys"));

    for (int i = 0; i < 5; i++)
    {
      // Reads columns key_part1_value through key_part5_value. A null value becomes an empty
      // string, so every key part slot is always a String.
      keyValues[i] = result.getString(result.findColumn("key_part"+(i+1)+"_value"));
      if (keyValues[i] == null) keyValues[i] = "";
    }

    if (metricName == null) metricName = "";
    if (metricColumn == null) metricColumn = "";
    if (keyColumn == null) keyColumn = "";

    // A blank collection name falls back to the metric name.
    if ((collName == null)||(collName.trim().length() == 0)) collName = metricName;

    if (keyValue == null) keyValue = "";
    if (warningThreshold == null)
      warningThreshold = "";
    else
      warningThreshold = warningThreshold.trim();
    if (criticalThreshold == null)
      criticalThreshold = "";
    else
      criticalThreshold = criticalThreshold.trim();
    if (fixitJob == null)
      fixitJob = "";
    else
      fixitJob = fixitJob.trim();
    if (metricGuid == null) metricGuid = "";
    if (targetGuid == null) targetGuid = "";
    // The check runs after trimming, so " NotDefined " also counts as no threshold and is stored
    // as empty.
    if (warningThreshold.equals("NotDefined")) warningThreshold = "";
    if (criticalThreshold.equals("NotDefined")) criticalThreshold = "";

    int hasColumnIntVal = 0;
    // The flag is 1 only when the key column is non-blank; a column of only spaces gives 0.
    if (keyColumn != null && keyColumn.trim().length() > 0) hasColumnIntVal = 1;

    int evalOrderIntVal = 0;

    metricData[0]  = metricName;
    metricData[1]  = metricColumn;
    metricData[2]  = new Integer(metricType);
    metricData[3]  = keyColumn;
    metricData[4]  = collName;
    metricData[5]  = keyValue;
    metricData[6]  = new Integer(evalOrder);
    metricData[7]  = new Integer(numOccurences);
    metricData[8]  = fixitJob;
    metricData[9]  = warningThreshold;
    metricData[10] = criticalThreshold;
    metricData[11] = new Integer(warningOperator);
    metricData[12] = new Integer(criticalOperator);
    metricData[13] = new Integer(hasColumnIntVal);
    // Both GUIDs go in as RAW, built from the bytes of their ASCII text.
    metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
    metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
    metricData[16] = new Integer(numKeys);

    for (int i = 0; i < 5; i++)
    {
      metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = keyValues[i];
    }

    // For example, target "t1" of type "host" gives "ResponseStatusCache|t1|host".
    String cacheName = "ResponseStatusCache"+"|"+targetName+"|"+targetType;

    if (m_log.isDebugEnabled()) m_log.debug("caching response status metric ...");

    HashMap hashMap = new HashMap();
    hashMap.put("ResponseStatusData", metricData);

    // Without a Baja context, the servlet context and session overload stores the entry instead.
    if (bajaContext == null)
      setCachedObject(context, session, cacheName, hashMap, Long.MAX_VALUE);
    else
      setCachedObject(bajaContext, cacheName, hashMap, Long.MAX_VALUE);

    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): OUT");
  }

  /**
   * Rebuilds the cached "row" list from the posted "emt" rows. Fields fixed by the metric
   * definition come from the cached map keyed by metric GUID, and user-editable fields come from
   * parameters named "emt:<field>:<row index>".
   */
  private static void saveThresholdsDataToCache(BajaContext context, Page page,
                                                PageEvent event, String cacheName)
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): IN");

    GenDataObjectList list = new GenDataObjectList(false);

    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "emt");

    if (dataSet == null || dataSet.getLength() == 0) return;

    String metricName,metricColumn, metricLabel, keyColumn,
           keyValue, collName, evalOrder, metricGuid, targetGuid,
           opString, warningThr, criticalThr, numOccurences,
           fixitJob, showValues, isChild, disabled, dkc,
           dummyRowFlag, operatorIntValue, hasColumn, numKeys;
    String metricType;
    MetricThrDefObj mThrDef = null;

    int dataLength = dataSet.getLength();

    DictionaryData saveToCacheData = (DictionaryData)getCachedObject(context, cacheName);

    // A newly created entry holds no definitions map, so the check below then returns without
    // caching anything.
    if (saveToCacheData == null)
    {
      saveToCacheData = new DictionaryData();
      saveToCacheData.put("hasPriv", "false");
    }

    HashMap metricThrDefs = (HashMap)saveToCacheData.selectValue(null, "METRIC_THR_DEFS_KEY");
    if (metricThrDefs == null)
    {
      m_log.error("No Metric Thresholds Definition Hashtable");
      m_log.error("Catastrophic internal error - not saving thresholds data to cache");
      return;
    }

    // Stops at the first row with an unknown metric GUID. The list is only stored after the loop,
    // so the rows already built are discarded and the previous cache stays unchanged.
    for (int i = 0; i < dataLength; i++)
    {
      metricGuid = event.getParameter("emt:mg:"+i);
      mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);

      if (mThrDef == null) // should not happen
      {
        m_log.error("No Metric Thresholds Definition for: "+metricGuid);
        m_log.error("Catastrophic internal error - not saving thresholds data to cache");
        return;
      }

      targetGuid = mThrDef.targetGuid;
      metricName = mThrDef.metricName;
      metricColumn = mThrDef.metricColumn;
      metricType = mThrDef.metricType+"";
      keyColumn = mThrDef.keyColumn;
      collName = mThrDef.collName;
      opString = mThrDef.opString;
      // "ov" carries the critical operator as the row's operator value.
      operatorIntValue = mThrDef.criticalOperator+"";
      numOccurences = mThrDef.numOccurences+"";
      hasColumn = mThrDef.hasColumn+"";
      numKeys = mThrDef.numKeys+"";

      metricLabel    = event.getParameter("emt:ml:"+i);
      keyValue       = event.getParameter("emt:kv:"+i);
      evalOrder      = event.getParameter("emt:eo:"+i);
      warningThr     = event.getParameter("emt:wt:"+i);
      criticalThr    = event.getParameter("emt:ct:"+i);
      fixitJob       = event.getParameter("emt:fj:"+i);
      showValues     = event.getParameter("emt:sv:"+i);
      isChild        = event.getParameter("emt:ic:"+i);
      disabled       = event.getParameter("emt:ds:"+i);
      dkc            = event.getParameter("emt:dkc:"+i);
      dummyRowFlag   = event.getParameter("emt:dr:"+i);

      if (metricName == null) metricName = "";
      if (metricColumn == null) metricColumn = "";
      if (metricLabel == null) metricLabel = "";
      // Defaults to "0" for metric type, "1" for occurrences and "0" for key count; every other
      // missing field becomes an empty string.
      if (metricType == null) metricType = "0";
      if (keyColumn == null) keyColumn = "";
      if (keyValue == null) keyValue = "";
      if (collName == null) collName = "";
      if (evalOrder == null) evalOrder = "";
      if (metricGuid == null) metricGuid = "";
      if (targetGuid == null) targetGuid = "";
      if (opString == null) opString = "";
      if (operatorIntValue == null) operatorIntValue = "";
      if (warningThr == null) warningThr = "";
      if (criticalThr == null) criticalThr = "";
      if (numOccurences == null) numOccurences = "1";
      if (fixitJob == null) fixitJob = "";
      if (showValues == null) showValues = "";
      if (isChild == null) isChild = "";
      if (hasColumn == null) hasColumn = "";
      if (disabled == null) disabled = "";
      if (dkc == null) dkc = "";
      if (dummyRowFlag == null) dummyRowFlag = "";
      if (numKeys == null) numKeys = "0";

      DictionaryData rowData = new DictionaryData();
      rowData.put("mn", metricName);
      rowData.put("mc", metricColumn);
      rowData.put("ml", metricLabel);
      rowData.put("mt", metricType);
      rowData.put("kc", keyColumn);
      rowData.put("kv", keyValue);
      rowData.put("cn", collName);
      rowData.put("eo", evalOrder);
      rowData.put("mg", metricGuid);
      rowData.put("tg", targetGuid);
      rowData.put("co", opString);
      rowData.put("ov", operatorIntValue);
      rowData.put("wt", warningThr);
      rowData.put("ct", criticalThr);
      rowData.put("no", numOccurences);
      rowData.put("fj", fixitJob);
      rowData.put("sv", showValues);
      rowData.put("ic", isChild);
      rowData.put("hc", hasColumn);
      rowData.put("ds", disabled);
      rowData.put("dkc", dkc);
      rowData.put("dr", dummyRowFlag);
      rowData.put("nk", numKeys);

      list.addItem(rowData);
    }

    // Replaces any earlier row list in the same cache entry.
    saveToCacheData.put("row", list);

    setCachedObject(context, cacheName, saveToCacheData, Long.MAX_VALUE);

    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): OUT");
  }

  /**
   * save to the MGMT repository and the EMD
   *
   * The cached thresholds data is saved into the repository; for multi-agent targets
   * the thresholds are also updated with the copy thresholds source target, and when
   * the target has an EMD URL the thresholds data is saved to the EMD as well.
   * The transaction is committed only if every step succeeded.
   *
   * @param      context the baja context
   * @param      page    the page holding the target name and type
   * @param      event   the page event
   * @return     the exception that occurred while saving, or null
   */
  private static Exception saveThresholdsDataToBackEnd(BajaContext context,
                                                       Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): IN");

    HttpServletRequest request = context.getServletRequest();
    HttpSession session        = request.getSession();

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Object[][] thresholdsDataObj = getThresholdsFromCache(context, page, event);

    // If nothing is cached there is nothing to save. No connection is opened, and null is returned
    // as if the save succeeded.
    if (thresholdsDataObj == null) return null;

    String targetName   = page.getProperty("target");
    String targetType   = page.getProperty("type");

    // Missing page properties throw instead of being returned, because this check runs outside the
    // try block.
    if ((targetName == null)||(targetType == null))
    {
      throw (new RuntimeException("insufficient data for save baseline ..."));
    }

    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)
                ServiceUtil.getService(context, ConnectionService.class.getName());
    String errMsg = "";

    boolean transactionDone = false;
    String emdUrl = null;

    try
    {
      String query = "";
      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      query = "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      ArrayDescriptor desc =
                   ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);

      // Each inner Object[] becomes one element of the database collection type, so its slot order
      // must match that type's attributes.
      ARRAY newArray = new ARRAY(desc, conn, thresholdsDataObj);
      stmt.setARRAY(3, newArray);
      stmt.registerOutParameter(4, Types.VARCHAR); // emd url
      stmt.registerOutParameter(5, Types.NUMERIC); // 1 if the target is multi-agent target

      boolean ignore = stmt.execute();

      // Out parameters can only be read after execute.
      emdUrl = stmt.getString(4);
      int isMultiAgentTarget = stmt.getInt(5);

      // if multi-agent target, save the thresholds and the copy thresholds choice
      if (isMultiAgentTarget == 1)
      {
        query = "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";
        stmt = (OracleCallableStatement)conn.prepareCall(query);

        // by default, the source is the target itself
        String realSourceTargeName = targetName;
        String realSourceTargetType  = targetType;
        String tempTargetName = null;
        String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);

        HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);

        if (copyThresholdsCacheData != null)
        {
          // A non-blank "selectedTarget" replaces only the source name. The source type stays the
          // target's own type.
          tempTargetName = (String)(copyThresholdsCacheData.get("selectedTarget"));
          if ((tempTargetName != null)&&(tempTargetName.trim().length() > 0))
            realSourceTargeName = tempTargetName;
        }

        // The copy choice is cleared whether or not one was made, so it applies to this save only.
        resetCachedObject(context, copyThresholdsCacheName);

        stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, realSourceTargeName);
        stmt.setString(4, realSourceTargetType);
        stmt.setARRAY(5, newArray);
        ignore = stmt.execute();
      }

      SetCollectionException retScException[] = null;
      CommException retCommException = null;
      NoSuchTargetException retNoSuchTargetException = null;
      SAXException saxException = null;
      SQLException sqlException = null;

      // Without an EMD URL all the exception holders stay null and the repository changes are
      // committed.
      if ((emdUrl != null)&&(emdUrl.length() > 0))
        // save the thresholds data to the EMD
        try
        {
        // The agent failures are caught into variables so that one check below decides between
        // commit and rollback. They are then rethrown, so the outer catch returns them.
        retScException = saveThresholdsDataToEmd(servletContext, request, session, targetName, targetType, thresholdsDataObj);
      }
      catch (CommException e1)
      {
        retCommException = e1;
      }
      catch (NoSuchTargetException e2)
      {
        retNoSuchTargetException = e2;
      }
      catch (SAXException e3)
      {
        saxException = e3;
      }
      catch (SQLException e4)
      {
        sqlException = e4;
      }

      // An empty set-collection array counts as success.
      if ((retScException == null || retScException.length == 0)&&
          (retCommException == null)&&(retNoSuchTargetException == null)&&
          (saxException == null)&&(sqlException == null))
      {
        // no exception when saving the thresholds data
        conn.commit();
        transactionDone = true;
      }
      else
      {
        transactionDone = false;
        if (retScException != null && retScException.length > 0)
        {
          String itemNames = "";
          int count = retScException.length;

          if (m_log.isDebugEnabled()) m_log.debug("scException.length: "+retScException.length);

          // Item names are joined with single spaces; for example three failed items give "a b c".
          for (int i = 0; i < count; i++)
          {
            itemNames += retScException[i].getItemName();
            if (i < count -1) itemNames += " ";
            if (m_log.isDebugEnabled())
              m_log.debug(i+": "+"errMsg: "+retScException[i].getMessage()+", "+
                          "item name: "+retScException[i].getItemName());
          }

          // The thrown exception uses the bundle message with the joined item names, not the
          // individual agent messages.
          errMsg = rb.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");

          if (m_log.isDebugEnabled()) m_log.debug("set collection occurred: errMsg: "+ errMsg +", item names: "+itemNames);

          SetCollectionException exc = new SetCollectionException(itemNames, errMsg);
          throw(exc);
        }
        else if (retCommException != null)
          throw(retCommException);
        else if (retNoSuchTargetException != null)
          throw(retNoSuchTargetException);
        else if (saxException != null)
          throw(saxException);
        else if (sqlException != null)
          throw(sqlException);
      }
    }
    catch (Exception e)
    {
      // Every failure inside the try ends up here and is returned to the caller rather than
      // thrown.
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Rolls back whenever commit was not reached, which covers the agent failures and any
      // exception from the database calls.
      if (!transactionDone)
      {
        if (m_log.isDebugEnabled()) m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled()) m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): OUT");
    return ex;
  }

}
