package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static helpers that fill page data for copying metric thresholds from one target to another.
 */
public class MetricThresholdsDataObject implements Constants
{
  /**
   * Cached Class objects, set on first use by the lookups below so each class name is resolved
   * only once.
   */
  static Class class$oracle$sysman$resources$MntrResourceBundle;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  /**
   * Builds the source, destination and common metric lists for a threshold copy
   * between the page's target and the selected target.
   *
   * @param bctx        Context object
   * @param page        Page object
   * @param event       the event object
   * @param thrObjArray the threshold data object array of structures
   * @param diffData    the result dictionary of source, destination and common metrics for the selected target
   * @return the exception caught while reading the metrics, or null
   */
  static private Exception getSourceDestTgtDiffMetrics(BajaContext bctx, Page page,
                                                       PageEvent event, Object[][] thrObjArray,
                                                       DictionaryData diffData)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getSourceDestTgtDiffMetrics(): IN");

    HttpServletRequest httpServReq = bctx.getServletRequest();

    NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle==null?(class$oracle$sysman$resources$MntrResourceBundle=class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), httpServReq);

    String targetName     = page.getProperty("target");
    String targetType     = page.getProperty("type");
    String copyMode       = page.getProperty("copyMode");
    String destTargetName = event.getParameter("tgtChoice");
    // The destination always has the source's type, so thresholds are only compared between
    // targets of the same type.
    String destTargetType = targetType;
    DictionaryData result = diffData;

    // Missing page properties or a missing target choice fail fast with an unchecked exception.
    // That exception is thrown, not returned, and copyMode is not checked here.
    if(targetName == null || targetType == null || destTargetName == null)
    {
      throw new RuntimeException("insufficient data for copy thresholds ...");
    }

    // Stays null only if all three lists were read and stored. Callers must check the return value
    // because errors here are returned, not thrown.
    Exception exception = null;

    OracleConnection conn = null;
    OracleCallableStatement cstmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bctx, (class$oracle$sysman$emSDK$svc$conn$ConnectionService==null?(class$oracle$sysman$emSDK$svc$conn$ConnectionService=class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
    String sql = "";
    ARRAY thrArray = null;
    ResultSet rset1 = null;
    ResultSet rset2 = null;
    ResultSet rset3 = null;

    GenDataObjectList srcMetList    = new GenDataObjectList(false);
    GenDataObjectList destMetList   = new GenDataObjectList(false);
    GenDataObjectList commonMetList = new GenDataObjectList(false);

    try
    {
      // Get a connection.
      conn = (OracleConnection)connSrv.getConnection(bctx.getServletRequest());
      // Nine bind positions: five strings, the threshold array at 6, then three output cursors at
      // 7, 8 and 9.
      sql  = "begin ";
      sql += "emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); ";
      sql += "end; ";

      cstmt = (OracleCallableStatement)conn.prepareCall(sql);
      cstmt.clearParameters();

      // Set input parameters.
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.setString(3, destTargetName);
      cstmt.setString(4, destTargetType);
      cstmt.setString(5, copyMode);

      // The type name must match the database collection type, and each row of thrObjArray must
      // match that type's element structure, or the descriptor or ARRAY construction fails.
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
      ARRAY thrArr = new ARRAY(arrayDesc, conn, thrObjArray);
      cstmt.setARRAY(6, thrArr);

      cstmt.registerOutParameter(7, OracleTypes.CURSOR);
      cstmt.registerOutParameter(8, OracleTypes.CURSOR);
      cstmt.registerOutParameter(9, OracleTypes.CURSOR);
      // After execute, cursor 7 holds the source metrics, 8 the destination metrics and 9 the
      // common metrics. Each is read in that order into its own list.
      cstmt.execute();

      rset1 = cstmt.getCursor(7);
      // A null cursor is treated as an empty list.
      while(rset1 != null && rset1.next())
      {
        String metricName = rset1.getString(rset1.findColumn("metric_name"));
        String metricColumnName = rset1.getString(rset1.findColumn("metric_column"));
        // Metrics that isUDMMetric accepts are left out of all three lists.
        if (isUDMMetric(metricName, metricColumnName)) {
          if (m_log.isDebugEnabled())
            m_log.debug("udm metric found, so continuing ...");
          continue;
        }
        DictionaryData rowData = new DictionaryData();

        String metricLbl     = rset1.getString(rset1.findColumn("metric_label"));
        String metricColLbl  = rset1.getString(rset1.findColumn("column_label"));
        String key           = rset1.getString(rset1.findColumn("key_value"));
        int    numKeys       = rset1.getInt(rset1.findColumn("num_keys"));
        // Exactly five key part columns are read. Nulls become empty strings so the key label is
        // built from non-null parts.
        String[] keyParts = new String[5];
        for (int colCnt=0; colCnt < 5; colCnt++) {
          String temp = "key_part"+(colCnt+1)+"_value";
          keyParts[colCnt] = rset1.getString(rset1.findColumn(temp));
          if (keyParts[colCnt] == null)
            keyParts[colCnt] = "";
        }
        String metricGuid    = rset1.getString(rset1.findColumn("metric_guid"));
        String metricLblNLSID    = rset1.getString(rset1.findColumn("metric_label_nlsid"));
        String metricColLblNLSID = rset1.getString(rset1.findColumn("column_label_nlsid"));

        // Labels are localized with the source target type. This is also correct for destination
        // rows because destTargetType equals targetType.
        metricLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricLbl, metricLblNLSID);
        metricColLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricColLbl, metricColLblNLSID);

        // Null labels and keys become empty strings, so the concatenation below never yields the
        // text "null".
        if(metricLbl == null) metricLbl = "";
        if(metricColLbl == null) metricColLbl = "";
        if(key == null) key = "";
        if(metricGuid == null) metricGuid = "";

        String metricLabel = getLabelForKeyValue(numKeys, key, keyParts);
        // Each row holds a single entry: the column label, a space, then the key label. For
        // example, "Free Space" with key label "/u01" gives "Free Space /u01". An empty key label
        // leaves a trailing space.
        rowData.put("metricLabel", (metricColLbl +" "+ metricLabel));

        srcMetList.addItem(rowData);
      }
      // The list is stored even when empty, so after success all three keys are present. A failure
      // in a later cursor leaves the earlier lists already in diffData.
      result.put("sourceMetricList", srcMetList);

      rset2 = cstmt.getCursor(8);
      while(rset2 != null && rset2.next())
      {
        String metricName = rset2.getString(rset2.findColumn("metric_name"));
        String metricColumnName = rset2.getString(rset2.findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumnName)) {
          if (m_log.isDebugEnabled())
            m_log.debug("udm metric found, so continuing ...");
          continue;
        }
        DictionaryData rowData = new DictionaryData();

        String metricLbl     = rset2.getString(rset2.findColumn("metric_label"));
        String metricColLbl  = rset2.getString(rset2.findColumn("column_label"));
        String key           = rset2.getString(rset2.findColumn("key_value"));
        int    numKeys       = rset2.getInt(rset2.findColumn("num_keys"));
        String[] keyParts = new String[5];
        for (int colCnt=0; colCnt < 5; colCnt++) {
          String temp = "key_part"+(colCnt+1)+"_value";
          keyParts[colCnt] = rset2.getString(rset2.findColumn(temp));
          if (keyParts[colCnt] == null)
            keyParts[colCnt] = "";
        }
        String metricGuid    = rset2.getString(rset2.findColumn("metric_guid"));
        String metricLblNLSID    = rset2.getString(rset2.findColumn("metric_label_nlsid"));
        String metricColLblNLSID = rset2.getString(rset2.findColumn("column_label_nlsid"));

        metricLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricLbl, metricLblNLSID);
        metricColLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricColLbl, metricColLblNLSID);

        if(metricLbl == null) metricLbl = "";
        if(metricColLbl == null) metricColLbl = "";
        if(key == null) key = "";
        if(metricGuid == null) metricGuid = "";

        String metricLabel = getLabelForKeyValue(numKeys, key, keyParts);
        rowData.put("metricLabel", (metricColLbl +" "+ metricLabel));

        destMetList.addItem(rowData);
      }
      result.put("destMetricList", destMetList);


      rset3 = cstmt.getCursor(9);
      while(rset3 != null && rset3.next())
      {
        String metricName = rset3.getString(rset3.findColumn("metric_name"));
        String metricColumnName = rset3.getString(rset3.findColumn("metric_column"));
        if (isUDMMetric(metricName, metricColumnName)) {
          if (m_log.isDebugEnabled())
            m_log.debug("udm metric found, so continuing ...");
          continue;
        }
        DictionaryData rowData = new DictionaryData();

        String metricLbl     = rset3.getString(rset3.findColumn("metric_label"));
        String metricColLbl  = rset3.getString(rset3.findColumn("column_label"));
        String key           = rset3.getString(rset3.findColumn("key_value"));
        int    numKeys       = rset3.getInt(rset3.findColumn("num_keys"));
        String[] keyParts = new String[5];
        for (int colCnt=0; colCnt < 5; colCnt++) {
          String temp = "key_part"+(colCnt+1)+"_value";
          keyParts[colCnt] = rset3.getString(rset3.findColumn(temp));
          if (keyParts[colCnt] == null)
            keyParts[colCnt] = "";
        }
        String metricGuid    = rset3.getString(rset3.findColumn("metric_guid"));
        String metricLblNLSID    = rset3.getString(rset3.findColumn("metric_label_nlsid"));
        String metricColLblNLSID = rset3.getString(rset3.findColumn("column_label_nlsid"));

        metricLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricLbl, metricLblNLSID);
        metricColLbl = TargetMetricUtil.getLocalizedLabel(httpServReq, targetType, metricColLbl, metricColLblNLSID);

        if(metricLbl == null) metricLbl = "";
        if(metricColLbl == null) metricColLbl = "";
        if(key == null) key = "";
        if(metricGuid == null) metricGuid = "";

        String metricLabel = getLabelForKeyValue(numKeys, key, keyParts);
        rowData.put("metricLabel", (metricColLbl +" "+ metricLabel));

        commonMetList.addItem(rowData);
      }
      result.put("commonMetricList", commonMetList);
    }
    catch (Exception exc)
    {
      // Any failure, including SQL or array-binding errors, is logged and handed back to the
      // caller. diffData may then hold only part of the lists.
      exception = exc;
      m_log.error(exc.getMessage(),exc);
    }
    finally
    {
      // Close the connection, statement and cursors.
      JDBCUtil.close(conn, cstmt);
      JDBCUtil.close(rset1);
      JDBCUtil.close(rset2);
      JDBCUtil.close(rset3);
    }

    if (m_log.isDebugEnabled())
      m_log.debug("MetricThresholdsDataObject.getSourceDestTgtDiffMetrics(): OUT");

    return exception;
  }
}
