package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds threshold data for copying thresholds between targets and groups threshold rows by
 * collection and metric.
 */
public class MetricThresholdsDataObject
    implements Constants
{

    /**
     * Copies the thresholds of sourceTargetName into the cached list of the current target. With
     * copyCommonOnly it keys them by guid and key value; otherwise it builds one parent node per
     * metric with keyed child nodes. Null names throw, while database errors are logged and
     * returned rather than thrown.
     */
    private static Exception copyThresholdsFrom(PageInfo pageinfo, String currentTargetName, String currentTargetType, String sourceTargetName, boolean copyCommonOnly, GenDataObjectList cachedList)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): IN");
        HttpServletRequest request = pageinfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageinfo.getServletContext();
        NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        if(currentTargetName == null || currentTargetType == null || sourceTargetName == null)
            throw new RuntimeException("insufficient data for copy thresholds ...");
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Exception ex = null;
        String errMsg = "";
        ResultSet thrResult = null;
        HashMap selectedTgtMetThrData = new HashMap();
        HashMap selectedTgtMetThrDataForCopyAll = new HashMap();
        String key = "";
        DictionaryData value = null;
        DictionaryData parentNode = null;
        DictionaryData childNode = null;
        String savedMetricGuid = "";
        try
        {
            String query = "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            // The source target is looked up under the current target's type. Parameters 3 and 4
            // are passed as SQL NULL.
            stmt.setString(1, sourceTargetName);
            stmt.setString(2, currentTargetType);
            stmt.setString(3, null);
            stmt.setString(4, null);
            // Out types are java.sql.Types VARCHAR (12) and NUMERIC (2), and OracleTypes.CURSOR
            // (-10) for the threshold rows read from parameter 8.
            stmt.registerOutParameter(5, 12);
            stmt.registerOutParameter(6, 2);
            stmt.registerOutParameter(7, 12);
            stmt.registerOutParameter(8, -10);
            stmt.execute();
            for(thrResult = stmt.getCursor(8); thrResult != null && thrResult.next();)
            {
                String keyValue = thrResult.getString(thrResult.findColumn("key_value"));
                String keyColumn = thrResult.getString(thrResult.findColumn("key_column"));
                String warningThreshold = thrResult.getString(thrResult.findColumn("warning_threshold"));
                String criticalThreshold = thrResult.getString(thrResult.findColumn("critical_threshold"));
                String fixitJob = thrResult.getString(thrResult.findColumn("fixit_job"));
                String metricGuid = thrResult.getString(thrResult.findColumn("metric_guid"));
                int numKeys = thrResult.getInt(thrResult.findColumn("num_keys"));
                String keyValues[] = new String[5];
                // All five key-part columns must exist in the cursor, since findColumn throws
                // otherwise. Null values become "".
                for(int i = 0; i < 5; i++)
                {
                    keyValues[i] = thrResult.getString(thrResult.findColumn("key_part" + (i + 1) + "_value"));
                    if(keyValues[i] == null)
                        keyValues[i] = "";
                }

                // Whitespace-only key values become empty so the later trim checks treat them as
                // keyless.
                if(keyValue == null || keyValue.trim().length() == 0)
                    keyValue = "";
                if(keyColumn == null)
                    keyColumn = "";
                if(warningThreshold == null)
                    warningThreshold = "";
                if(criticalThreshold == null)
                    criticalThreshold = "";
                if(fixitJob == null)
                    fixitJob = "";
                if(metricGuid == null)
                    metricGuid = "";
                // The "NotDefined" marker is blanked like a null, so copied thresholds carry no
                // value for it.
                if(warningThreshold.equals("NotDefined"))
                    warningThreshold = "";
                if(criticalThreshold.equals("NotDefined"))
                    criticalThreshold = "";
                if(copyCommonOnly)
                {
                    // The key is guid plus key value, e.g. "G1:" for a keyless row or "G1:disk0"
                    // for a keyed one. A repeated pair keeps the later row.
                    key = metricGuid + ":" + keyValue;
                    value = new DictionaryData();
                    value.put("wt", warningThreshold);
                    value.put("ct", criticalThreshold);
                    value.put("fj", fixitJob);
                    value.put("mg", metricGuid);
                    value.put("kv", keyValue);
                    selectedTgtMetThrData.put(key, value);
                } else
                {
                    // A new parent starts whenever the guid differs from the previous row's, so
                    // rows of one metric must arrive together; a guid that reappears after another
                    // starts a fresh parent that replaces the earlier entry in
                    // selectedTgtMetThrDataForCopyAll.
                    if(!metricGuid.equals(savedMetricGuid))
                    {
                        if(m_log.isDebugEnabled())
                            m_log.debug("this is a parent node");
                        savedMetricGuid = metricGuid;
                        boolean hasColumn = false;
                        if(keyColumn != null && keyColumn.trim().length() > 0)
                            hasColumn = true;
                        if(keyValue == null || keyValue.trim().length() <= 0)
                        {
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a real parent node ...");
                            parentNode = new DictionaryData();
                            parentNode.put("wt", warningThreshold);
                            parentNode.put("ct", criticalThreshold);
                            parentNode.put("fj", fixitJob);
                            parentNode.put("mg", metricGuid);
                            parentNode.put("kv", "");
                            parentNode.put("childNodes", new Vector());
                        } else
                        if(hasColumn)
                        {
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a dummy parent node ...");
                            parentNode = new DictionaryData();
                            parentNode.put("wt", "");
                            parentNode.put("ct", "");
                            parentNode.put("fj", "");
                            parentNode.put("mg", metricGuid);
                            parentNode.put("kv", "");
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a child node ...");
                            childNode = new DictionaryData();
                            childNode.put("wt", warningThreshold);
                            childNode.put("ct", criticalThreshold);
                            childNode.put("fj", fixitJob);
                            childNode.put("mg", metricGuid);
                            childNode.put("kv", keyValue);
                            childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
                            if(m_log.isDebugEnabled())
                                m_log.debug("adding a child node to dummy parent node ...");
                            Vector childNodesVector = new Vector();
                            childNodesVector.addElement(childNode);
                            parentNode.put("childNodes", childNodesVector);
                        }
                        if(m_log.isDebugEnabled())
                            m_log.debug("add the parent node to selectedTgtMetThrDataForCopyAll hashmap ...");
                        selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
                    } else
                    {
                        if(m_log.isDebugEnabled())
                            m_log.debug("this is a child node");
                        if(keyValue.trim().length() == 0)
                        {
                            // parentNode is still null if no parent has been built yet, for
                            // example when the first row's guid is empty and so matches the
                            // initial savedMetricGuid.
                            if(parentNode == null)
                            {
                                parentNode = new DictionaryData();
                                selectedTgtMetThrDataForCopyAll.put(metricGuid, parentNode);
                            }
                            // A keyless row that follows keyed rows of the same metric supplies
                            // the parent's own thresholds. It overwrites the blanks of a dummy
                            // parent and keeps its children.
                            parentNode.put("wt", warningThreshold);
                            parentNode.put("ct", criticalThreshold);
                            parentNode.put("fj", fixitJob);
                            parentNode.put("mg", metricGuid);
                            parentNode.put("kv", "");
                        } else
                        {
                            if(m_log.isDebugEnabled())
                                m_log.debug("creating a child node ...");
                            childNode = new DictionaryData();
                            childNode.put("wt", warningThreshold);
                            childNode.put("ct", criticalThreshold);
                            childNode.put("fj", fixitJob);
                            childNode.put("mg", metricGuid);
                            childNode.put("kv", keyValue);
                            childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
                            Vector childNodesVector = (Vector)parentNode.selectValue(null, "childNodes");
                            // A parent created in the keyless-row branch above has no childNodes
                            // entry yet.
                            if(childNodesVector == null)
                                childNodesVector = new Vector();
                            parentNode.put("childNodes", childNodesVector);
                            childNodesVector.addElement(childNode);
                        }
                    }
                }
            }

        }
        catch(Exception e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            // The cursor is closed before its statement and connection.
            JDBCUtil.close(thrResult);
            JDBCUtil.close(conn, stmt);
        }
        // This runs even when the query failed, so the cached list is merged with whatever rows
        // were read before the error, possibly none. The caught exception reaches the caller only
        // through the return value.
        if(copyCommonOnly)
            addCachedSourceDataToCachedThrData(selectedTgtMetThrData, cachedList, true);
        else
            processCachedThrDataForCopyAll(context, request, session, selectedTgtMetThrDataForCopyAll, cachedList, currentTargetName, currentTargetType, sourceTargetName);
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.copyThresholdsFrom(): OUT");
        return ex;
    }

    /**
     * Returns the rows grouped by collection and metric name (columns 4 and 0), with an optional
     * response-status row added to the Response group. The inner arrays are the input rows
     * themselves. Empty input gives an empty array.
     */
    private static Object[][] processThresholdsDataObj(ServletContext context, HttpServletRequest request, HttpSession session, String targetName, String targetType, Object thresholdsDataObjUnsorted[][])
        throws SQLException
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): IN");
        String metricName = null;
        String collectionName = null;
        String key = null;
        Hashtable temporaryTable = new Hashtable();
        Vector vector = null;
        Object thresholdsDataObjSorted[][] = new Object[thresholdsDataObjUnsorted.length][22];
        boolean responseStatusMetricAdded = false;
        // e.g. target "db1" of type "oracle_database" gives
        // "ResponseStatusCache|db1|oracle_database".
        String cacheName = (new StringBuffer()).append("ResponseStatusCache|").append(targetName).append("|").append(targetType).toString();
        for(int i = 0; i < thresholdsDataObjUnsorted.length; i++)
        {
            metricName = (String)thresholdsDataObjUnsorted[i][0];
            collectionName = (String)thresholdsDataObjUnsorted[i][4];
            key = collectionName + ":" + metricName;
            vector = (Vector)temporaryTable.get(key);
            if(vector == null)
                vector = new Vector();
            if(metricName.equals("Response"))
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("this is a response metric, responseStatusMetricAdded: " + responseStatusMetricAdded);
                // The status row goes just ahead of the first Response row in its group, and is
                // never added for host targets.
                if(!responseStatusMetricAdded && !targetType.equals("host"))
                {
                    HashMap metricMap = (HashMap)getCachedObject(context, session, cacheName);
                    Object responseMetricThrData[] = null;
                    if(metricMap != null)
                        responseMetricThrData = (Object[])metricMap.get("ResponseStatusData");
                    if(metricMap == null || responseMetricThrData == null)
                    {
                        if(m_log.isDebugEnabled())
                            m_log.debug("cached response status metric is not available, so getting data from backend");
                        responseMetricThrData = getResponseStatusMetricThrData(context, request, targetName, targetType);
                    }
                    if(responseMetricThrData != null)
                    {
                        vector.addElement(responseMetricThrData);
                        // Grows the result by one slot for the extra response-status row.
                        // Reallocating here loses nothing because the array is only filled after
                        // this loop.
                        thresholdsDataObjSorted = new Object[thresholdsDataObjUnsorted.length + 1][22];
                        if(m_log.isDebugEnabled())
                            m_log.debug("resetting the response status metric cache ...");
                        resetCachedObject(context, session, cacheName);
                    }
                    // Set even when no status data was found, so the lookup is tried at most once
                    // per call.
                    responseStatusMetricAdded = true;
                }
            }
            vector.addElement(thresholdsDataObjUnsorted[i]);
            temporaryTable.put(key, vector);
        }

        Enumeration keys = temporaryTable.keys();
        int count = 0;
        while(keys.hasMoreElements())
        {
            String tableKey = (String)keys.nextElement();
            Vector tableData = (Vector)temporaryTable.get(tableKey);
            if(tableData == null)
                continue;
            for(int j = 0; j < tableData.size(); j++)
            {
                // Groups come out in Hashtable enumeration order, not input order. Only rows
                // within one collection and metric keep their input order.
                thresholdsDataObjSorted[count] = (Object[])tableData.elementAt(j);
                count++;
            }
        }

        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.processThresholdsDataObj(): OUT");
        return thresholdsDataObjSorted;
    }
}
