package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

public class MetricBaselinesDataObject
	implements Constants
{
  /**
   * Column positions 10 to 14 of each 15-wide baseline row, in key-part order. The five slots
   * limit a composite key to at most five parts.
   */
  private static final int BASELINE_DATA_OBJ_KEY_PART_IDX[] = {10, 11, 12, 13, 14};

  /**
   * Holds the ConnectionService Class once first looked up, and is reused by each service lookup
   * below.
   */
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  private static Exception saveBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): IN");

    HttpServletRequest request = bajaContext.getServletRequest();
    updateSelectBaselineMetricsCache(bajaContext, page, event);

    Object baselineDataObj[][] = getBaselineDataObj(bajaContext, page, event);
    printBaselineData(page, event, baselineDataObj);
    // With no rows to save, the method returns without an error and touches neither the database
    // nor the cache.
    if (baselineDataObj == null) 
			return null;
   
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String mode = page.getProperty("mode");

    String baselineName = event.getParameter("baselineName");

    String baselineDate = event.getParameter("baselineDate");
    String baselineHourValue = event.getParameter("hourTypeChoice");
    String baselineHourAmPm = event.getParameter("hourRadioButton");

    String dateFormat = "'dd-MM-yyyy'";

    // Missing page or event data is thrown, unlike database failures, which are returned to the
    // caller.
    if(targetName == null || targetType == null ||
       baselineName == null ||mode == null)
    {
      throw new RuntimeException("insufficient data for save baseline ...");
    }

    if(baselineDate == null)
    {
      baselineDate = "";
    }
    else
    {
      baselineDate = baselineDate.trim();
    }

    if(baselineHourValue == null)
    {
      baselineHourValue = "";
    }
    else
    {
      baselineHourValue = baselineHourValue.trim();
    }

    int modeIntVal = 0;
    int baselineHourIntVal = -1;
    baselineDate = processBaselineDate(baselineDate, request);
    String baselineHour = getBaselineHour(baselineHourValue, baselineHourAmPm);
    // This value is never changed below, so parameter 6 always receives -1.
    int activeCheckBoxIntVal = -1;

    // Any mode other than "edit" passes 0.
    if(mode.equals("edit"))
    {
      modeIntVal = 1;
    }

  	baselineHourIntVal = getBaselineHourIntVal(baselineHour);
	
	// -1 means no hour was chosen, so the date is sent alone with the date-only format. Hour 0
	// becomes one second past midnight. Any other hour is appended as a bare number, so date
	// "05-03-2010" with hour 14 sends "05-03-2010 14".
	if(baselineHourIntVal != -1)
	{
		if(baselineHourIntVal == 0)
		{
			baselineDate = baselineDate + " 00:00:01";
		}
		else
		{
			baselineDate = baselineDate + " " + baselineHourIntVal;
		}

		dateFormat = "'dd-MM-yyyy HH24:mi:ss'";
	}

    // debug statements
    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("mode: " + mode);
    m_log.debug("modeIntVal: " + modeIntVal);
    m_log.debug("baselineName: " + baselineName);
    m_log.debug("baselineDate: " + baselineDate);
    m_log.debug("baselineHourValue: " + baselineHourValue);
    m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
    m_log.debug("baselineHour: " + baselineHour);
    m_log.debug("dateFormat: " + dateFormat);
    m_log.debug("activeCheckBoxIntVal: " + activeCheckBoxIntVal);

    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService") : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    String errMsg = "";
    boolean transactionDone = false;
    long startTime = 0;
    long endTime = 0;

    try
    {
      String query = "";

      // get repository  connection
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();
      query = "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);
      m_log.debug("Query: " + query);
			stmt.clearParameters();

      // set data to insert/update to database
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, baselineName);
      stmt.setString(4, baselineDate);
      stmt.setString(5, dateFormat);
      stmt.setInt(6, activeCheckBoxIntVal);
      // set array for data object in 7th parameter
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_BASELINE_OBJ_ARRAY",conn) ;
      // Each Object[15] row becomes one element of MGMT_BASELINE_OBJ_ARRAY by position, so the
      // column order built in getBaselineDataObj must match that type's attribute order.
      ARRAY newArray = new ARRAY(desc, conn, baselineDataObj) ;

      stmt.setARRAY(7, newArray);
      stmt.setInt(8, modeIntVal);

      stmt.execute();

      // commit the transaction
      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // Reached on any failure before or during commit, so a partly applied edit is undone before
      // the connection is closed.
      if (!transactionDone)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

    // update cache
    if((ex == null) && (event.getName().equals("Save")))
    {
      cacheBaselineData(bajaContext, page, event, baselineDataObj);
    }

    m_log.debug("MetricBaselinesDataObject.saveBaselineData(): OUT");

    // Database errors are returned, not thrown, so the caller decides how to report them.
    return ex;
  }

  private static Exception getUseBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): IN");

    String baselineName = "";
    String selectedIndex = "";
    String baselineCacheName = "";

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    selectedIndex = event.getParameter("tgtBaselineTable:selected");
    baselineName = event.getParameter("tgtBaselineTable:baselineName:" + selectedIndex);

    // get use baseline data requested
    baselineCacheName = targetName + "|" + targetType + "|" + baselineName;
    m_log.debug("baselineCacheName: " + baselineCacheName);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService") : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    long startTime = 0;
    long endTime = 0;
    ResultSet result = null;
    int count = 0;

    try
    {
        startTime = System.currentTimeMillis();
        String query = 	"begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
        m_log.debug("Query: " + query);

        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

        stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, baselineName);
        // Every OUT position is registered, though only cursor 7 is read below.
        stmt.registerOutParameter(4, oracle.jdbc.OracleTypes.DATE);
        stmt.registerOutParameter(5, oracle.jdbc.OracleTypes.VARCHAR);
        stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.INTEGER);
		stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.CURSOR);

        boolean ignore = stmt.execute();
        m_log.debug("ignore: " + ignore);

        result = stmt.getCursor(7);
        // A missing column throws here, and the method returns the error with the cache unchanged.
        int kvIndex = result.findColumn("key_value");
        int wtIndex = result.findColumn("warning_threshold"); 
        int ctIndex = result.findColumn("critical_threshold"); 
        int mgIndex = result.findColumn("metric_guid"); 

        HashMap <String,DictionaryData> baselineCache = new HashMap <String,DictionaryData> ();
        String key = "";
        DictionaryData dictObj = null;

        while((result != null) && (result.next()))
        {
          count++;

          String keyValue = result.getString(kvIndex);
          String warningThreshold = result.getString(wtIndex);
          String criticalThreshold = result.getString(ctIndex);
          String metricGuid = result.getString(mgIndex);

          // Null fields become "", and a whitespace-only key value also becomes "", so keyless
          // rows share the key "guid:".
          if((keyValue == null) || (warningThreshold == null) || (criticalThreshold == null) || (metricGuid == null))
          {
            if(keyValue == null)
              keyValue = "";    
            if(keyValue.trim().length() == 0)
              keyValue = "";    

            if(warningThreshold == null)
              warningThreshold = "";

            if(criticalThreshold == null)
              criticalThreshold = "";

            if(metricGuid == null)
              metricGuid = "";
          }

          m_log.debug(keyValue + " - " + warningThreshold + " - " + criticalThreshold + " - " + metricGuid);

          key = metricGuid + ":" + keyValue;
          dictObj = new DictionaryData();
          dictObj.put("wt", warningThreshold);
          dictObj.put("ct", criticalThreshold);

          // A later row with the same guid and key value replaces an earlier one.
          baselineCache.put(key, dictObj);
        }

        endTime = System.currentTimeMillis();

        // delete previous cache for this new targetName|type|baselineName data
        MetricThresholdsDataObject.resetCachedObject(bajaContext, baselineCacheName);

        // set the use baseline data to cache
        m_log.debug("setting baseline data to cache ... ");
        MetricThresholdsDataObject.setCachedObject(bajaContext, baselineCacheName, baselineCache);
     }
    catch(Exception ex)
    {
       m_log.error(ex.getMessage(), ex);
       JDBCUtil.close(conn, stmt, result);
       return ex;
    }
    finally 
    { 
		JDBCUtil.close(conn, stmt, result);
    }
    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    m_log.debug("MetricBaselinesDataObject.getUseBaselineData(): OUT");

    return null;
  }

  private static void cacheBaselineData(BajaContext bajaContext, Page page, PageEvent event, Object baselineDataObj[][])
  {
    String baselineCacheName = getBaselineCacheName(page);

    m_log.debug("baselineCacheName: " + baselineCacheName);

    // An empty cache name is a thrown error rather than an empty cache.
    if((baselineCacheName == null) || (baselineCacheName.trim().length() == 0))
    {
      throw new RuntimeException("baseline cache name is empty ...");
    }

    // delete existing cache corresponding to this baseline name
    MetricThresholdsDataObject.resetCachedObject(bajaContext, baselineCacheName);

    // The old entry is already removed at this point, so empty data leaves no cache under this
    // name.
    if((baselineDataObj == null) || (baselineDataObj.length == 0))
    {
      m_log.debug("baseline data obj is null or empty, no baseline cache to construct ...");
      return;
    }

    HashMap <String,DictionaryData> baselineCache = new HashMap <String,DictionaryData> ();
    String key = "";
    DictionaryData dictObj = null;

    for(int i = 0; i < baselineDataObj.length; i++)
    {
      // Reads columns 0, 1, 6 and 8 as laid out by getBaselineDataObj: the guid as RAW, the key
      // value, and the warning and critical thresholds.
      String metricGuid = ((RAW)baselineDataObj[i][0]).stringValue();
      String keyValue = baselineDataObj[i][1].toString();

      String warningThreshold = baselineDataObj[i][6].toString();
      String criticalThreshold = baselineDataObj[i][8].toString();

      if(keyValue == null)
      {
        keyValue = "";
      }
      if(keyValue.trim().length() == 0)
      {
        keyValue = "";
      }
      if(warningThreshold == null)
      {
        warningThreshold = "";
      }
      if(criticalThreshold == null)
      {
        criticalThreshold = "";
      }
      
      // Same "guid:key" form as in getUseBaselineData, so both fill the cache with matching keys.
      key = metricGuid + ":" + keyValue; 
      dictObj = new DictionaryData();
      dictObj.put("wt", warningThreshold);
      dictObj.put("ct", criticalThreshold);

      baselineCache.put(key, dictObj);
    }

    // set the constructed baseline data to cache
    m_log.debug("setting baseline data to cache ... ");
    MetricThresholdsDataObject.setCachedObject(bajaContext, baselineCacheName, baselineCache);
  }

  private static Exception deleteBaselineData(BajaContext bajaContext, Page page, PageEvent event)
  {
    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): IN");

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    // The baseline name comes from the page property, not from the event as in the save path.
    String baselineName = page.getProperty("baselineName");
    long startTime = 0;
    long endTime = 0;

    m_log.debug("targetName: " + targetName);
    m_log.debug("targetType: " + targetType);
    m_log.debug("baselineName: " + baselineName);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService") : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    Exception ex = null;
    String errMsg = "";
    boolean transactionDone = false;

    try
    {
        String query = "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";

        // get repository  connection
        conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
        startTime = System.currentTimeMillis();

        stmt = (OracleCallableStatement)conn.prepareCall(query);
        m_log.debug("Query: " + query);

				stmt.clearParameters();
        // set the baseline to delete
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, baselineName);

        stmt.execute();

        // commit the transaction
        conn.commit();
        endTime = System.currentTimeMillis();
        transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!transactionDone)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn, stmt);
    }

    m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    m_log.debug("MetricsBaselinesDataObject.deleteBaselineData(): OUT ");

    return ex;
  }

  private static Object[][] getBaselineDataObj(BajaContext context, Page page, PageEvent event)
  {
    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): IN");
    PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "editBaselineTable");

    if(dataSet == null)
    {
      m_log.debug("dataSet is null");
      return null;
    }

    int dataLength = dataSet.getLength();
    m_log.debug("dataLength: " + dataLength);

    if (dataLength == 0)
    {
      m_log.debug("no data to update ...");
      return null;
    }

    int numRowsToIgnore = getNumRowsToIgnore(context, page, event, dataLength);
    
    m_log.debug("numRowsToIgnore: " + numRowsToIgnore);

    // For example, 10 submitted rows with 3 to ignore leave room for 7. Zero or fewer means
    // nothing to save, and null is returned.
    int result = dataLength - numRowsToIgnore;
    if (result <= 0)
    {
      return null;
    }

    m_log.debug("result: " + result);

    // Rows are written in order at currentCount, so the rows kept below must never outnumber
    // dataLength minus numRowsToIgnore, or the write runs past the array. Columns 0 to 9 hold the
    // fields set below and 10 to 14 hold the key parts.
    Object baselineDataObject[][] = new Object[result][15];

	boolean selectBaselineMetCacheAvailable = true;
    String cacheName = getSelectBaselineMetricsCacheName(page);

    m_log.debug("cacheName: " + cacheName);

    HashMap selectBaselineMetMap = (HashMap)MetricThresholdsDataObject.getCachedObject(context, cacheName);

    if((selectBaselineMetMap == null) || (selectBaselineMetMap.size() == 0)) 
    {
	  selectBaselineMetCacheAvailable = false;
    }

    m_log.debug("selectBaselineMetCacheAvailable: " + selectBaselineMetCacheAvailable);

    // temp variables
    String metricGuidValue = "";
    String metricLabelValue = "";
    String avgMetricValueValue = "";
    String minMetricValueValue = "";
    String maxMetricValueValue = "";
    String operatorValue = "";
    String warningThrValue = "";
    String criticalThrValue = "";
    String keyValue = "";
    String numKeys = "";
    String isChildValue = "";
    String defaultKeyValueChildNodeValue = "";

    // temp int values
    RAW metricGuidRawValue = null;
    int avgMetricValueIntValue = 0;
    int minMetricValueIntValue = 0;
    int maxMetricValueIntValue = 0;
    int opIntVal = 0;
    int numKeysIntVal = 0;
    
    int currentCount = 0;

    for(int i = 0; i < dataLength; i++)
    {
      metricGuidValue = event.getParameter("editBaselineTable:mg:" + i);
      metricLabelValue = event.getParameter("editBaselineTable:ml:" + i);
      avgMetricValueValue = event.getParameter("editBaselineTable:avgMetricValue:" + i);
      minMetricValueValue = event.getParameter("editBaselineTable:minMetricValue:" + i);
      maxMetricValueValue = event.getParameter("editBaselineTable:maxMetricValue:" + i);
      operatorValue = event.getParameter("editBaselineTable:ov:" + i);
      warningThrValue = event.getParameter("editBaselineTable:wt:" + i);
      criticalThrValue = event.getParameter("editBaselineTable:ct:" + i);
      isChildValue = event.getParameter("editBaselineTable:ic:" + i);
      defaultKeyValueChildNodeValue = event.getParameter("editBaselineTable:dkc:" + i);
      keyValue = event.getParameter("editBaselineTable:kv:" + i); 
      numKeys = event.getParameter("editBaselineTable:nk:" + i);

      if(metricGuidValue == null)
        metricGuidValue = "";

      if(metricLabelValue == null)
        metricLabelValue = "";

      // Missing or non-numeric values become 0. Integer.parseInt throws NumberFormatException for
      // null as well.
      try
      {
        avgMetricValueIntValue = Integer.parseInt(avgMetricValueValue);
      }
      catch(NumberFormatException e)
      {
        avgMetricValueIntValue = 0;
      }

      try
      {
        minMetricValueIntValue = Integer.parseInt(minMetricValueValue);
      }
      catch(NumberFormatException e)
      {
        minMetricValueIntValue = 0;
      }
      
      try
      {
        maxMetricValueIntValue = Integer.parseInt(maxMetricValueValue);
      }
      catch(NumberFormatException e)
      {
        maxMetricValueIntValue = 0;
      }

      try
      {
        opIntVal = Integer.parseInt(operatorValue);
      }
      catch(NumberFormatException e)
      {
        opIntVal = 0;
      }

      if(warningThrValue == null)
      {
        warningThrValue = "";
      }

      if(criticalThrValue == null)
      {
        criticalThrValue = "";
      }

      // A missing ic or dkc flag is read as "false", which makes the row non-child or non-default.
      if(isChildValue == null)
      {
        isChildValue = "false";
      }

      if(defaultKeyValueChildNodeValue == null)
      {
        defaultKeyValueChildNodeValue = "false";
      }

      // The ASCII bytes of the guid string become the RAW stored in column 0.
      metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuidValue));
      if (keyValue == null || keyValue.trim().length() == 0)
      {
       // a blank key value is kept as a single space
       keyValue = " ";
      }

      try
      {
        numKeysIntVal = Integer.parseInt(numKeys);    
      }
      catch(Exception e)
      {
        numKeysIntVal = 0;
      }

      // a default child and a non-child row get an empty key value;
      // a child with fewer than two key parts uses its label as key value
      if(isChildValue.equals("true"))
      {
        if(defaultKeyValueChildNodeValue.equals("true"))
        {
          keyValue = "";
        }
        else
        {
          if(numKeysIntVal < 2) 
          {
            // if number of keys is less than 2, then we assume that this is the only key part
            keyValue = metricLabelValue;
          }
        }
      }
      else
      {
        keyValue = "";
      }

      String keyValues[] = new String[5];

      for(int k = 0; k < 5; k++)
      {
        keyValues[k] = "";
      }

      // Splits the label on ";" into parts 1 to numKeys. For example, label "a;b" with nk 2 gives
      // {"a","b","","",""}. An nk above 5 would index past keyValues.
      if(isChildValue.equals("true") && defaultKeyValueChildNodeValue.equals("false") && numKeysIntVal > 1)
      {
        for(int k = 0; k < numKeysIntVal; k++)
        {
          keyValues[k] = MetricThresholdsDataObject.getCompositeKeyPartValue(metricLabelValue, k+1, ";");
        }
      }

      // check if the metric is selected in the select baseline metrics cache
      String isSelectedKey = metricGuidValue + ":" + keyValue; 
      String isSelectedValue = "true";

      // A missing or empty selection cache, or a key absent from it, counts as selected. Only an
      // explicit "false" drops the row.
      if(selectBaselineMetCacheAvailable)
      {
        isSelectedValue = (String)selectBaselineMetMap.get(isSelectedKey);

        if(isSelectedValue == null)
          isSelectedValue = "true";
      }

      if (isSelectedValue.equals("false"))
      {
        m_log.debug("skipping a not selected metric in the construction of baseline data object");
        continue;
      }
      else
      {
        // rows without a dr flag or with dr set to true are skipped
        String val = event.getParameter("editBaselineTable:dr:" + i);
        if (val == null || val.equals("true")) 
        {
          m_log.debug("skipping a dummy row in the construction of baseline data object");
          continue;
        }

        baselineDataObject[currentCount][0] = metricGuidRawValue;
        baselineDataObject[currentCount][1] = keyValue; 
        baselineDataObject[currentCount][2] = new Integer(avgMetricValueIntValue);
        baselineDataObject[currentCount][3] = new Integer(minMetricValueIntValue);
        baselineDataObject[currentCount][4] = new Integer(maxMetricValueIntValue);
        baselineDataObject[currentCount][5] = new Integer(opIntVal);
        baselineDataObject[currentCount][6] = warningThrValue;
        // The operator fills both column 5 and column 7.
        baselineDataObject[currentCount][7] = new Integer(opIntVal);
        baselineDataObject[currentCount][8] = criticalThrValue;
        baselineDataObject[currentCount][9] = new Integer(numKeysIntVal);
 
        // set the key values
        for(int k = 0; k < 5; k++)
        {
          baselineDataObject[currentCount][BASELINE_DATA_OBJ_KEY_PART_IDX[k]] = keyValues[k];
        }

        currentCount++;
      }
    }

    m_log.debug("MetricBaselinesDataObject.getBaselineDataObj(): OUT");

    return baselineDataObject;
  }
}
