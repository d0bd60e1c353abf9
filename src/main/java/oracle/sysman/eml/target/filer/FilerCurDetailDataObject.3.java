package oracle.sysman.eml.target.filer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * FilerCurDetailDataObject
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{

    // Methods-------------------------------------------------------------------------

    /**
     *  Gets the target alert info.
     *
     *
     */
    public static DataObject getAlertInfo(RenderingContext rc, String pName, String collectionName)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject.getAlertInfo: IN");
        }

        BajaContext bajaContext=BajaRenderingContext.getBajaContext(rc);
        ServletContext sCtx=(ServletContext)bajaContext.getService(ServletContext.class,null);

        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(rc);
        String sql = null;
        ContextUtil.getContext(page);
        page.getProperties();
        DictionaryData d = new DictionaryData();

        // Get target properties
        String filerTargetName = page.getProperty("target");
        String filerTargetType = page.getProperty("type");
        String showLast = page.getProperty("showLast");

        String errMsg = "";
        Exception expn = null;
        long startT=0, endT=0;
        Locale loc = NLSUtil.getClientLocale(request);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Target Name: " + filerTargetName);
            m_log.debug("Target Type: " + filerTargetType);
        }

        ResourceBundle rb = NLSUtil.getBundle(
            FilerResourceBundle.class.getName(),
            request);




        //
        // Cache Manager
        //
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = page.getName() + "_" + filerTargetName + "_" + filerTargetName;
        HttpSession session = bajaContext.getServletRequest().getSession();
        DictionaryData cachedTargetData = (DictionaryData)cacheManager.getCachedObject(session,cacheName);

        // A cached result skips the repository query and is returned as is, so a session keeps
        // seeing the same alert rows until this cache entry is replaced.
        if (cachedTargetData !=null) {
            GenDataObjectList gList = (GenDataObjectList)cachedTargetData.selectValue(null,"row");
            cachedTargetData.put("row",gList);
            // The paging keys are rebuilt from the cached list's own position, so the table
            // reopens on the block last shown rather than the first one.
            int maxValue = gList.getMax();
            int blockSize = gList.getBlockSize();
            // Paging keys are set only when there are more rows than fit in one block. With the
            // block size of 10 set below, 25 rows give maxValue 25 and blockSize 10, while 8 rows
            // add no paging keys.
            if (maxValue > blockSize)
            {
                cachedTargetData.put("blockSize",""+blockSize);
                cachedTargetData.put("maxValue",""+maxValue);
                // The start index is zero-based and the table's value is one-based. A list
                // starting at 0 shows value "1".
                cachedTargetData.put("value",""+(gList.getStart()+1));
            }

            return cachedTargetData;
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("target alert table not in cache\n");
        }


        OracleConnection conn = null;
        PreparedStatement pst = null;
        ResultSet rset = null;
        int collectionErrorCount = 0;
        int numWarning = 0;
        int numCritical = 0;
        // Rows are shown ten per block. This block size decides when the paging keys below are
        // added.
        GenDataObjectList targetList = new GenDataObjectList(/* true */true,10/*blockSize*/);
        DictionaryData tempTargetHierarchy = null;
        Date collectionTimestamp = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                                                          bajaContext,
                                                          ConnectionService.class.getName());

        try
        {

            String query = "";
            // get the connection through the connection service
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

            // The error count is fetched before the alert query on the same connection, so a
            // failure here also ends in the error node.
            collectionErrorCount = FilerUtil.getFilerErrorCount(conn,filerTargetName,filerTargetType);

            //sql statement for current alerts
            query = " SELECT mm.column_label column_label, "+
                            "cs.key_value key_value, "+
                            "cs.severity_code severity_code, "+
                            " cs.collection_timestamp collection_timestamp, "+
                            "cs.message message, "+
                            "cm.value value, "+
                            "cm.string_value string_value, "+
                            "cm.collection_timestamp last_collection_timestamp, "+
                            " mm.metric_name metric_name, "+
                            "mm.metric_column metric_column "+
                    "FROM    mgmt_current_severity cs, "+
                    "mgmt_metrics mm, "+
                    "mgmt_current_metrics cm, "+
                    "mgmt_targets tg "+
                    " WHERE   tg.target_name = ? "+"AND          "+
                            "tg.target_type = ? "+"AND          "+
                            "cs.target_guid = tg.target_guid "+"AND          "+
                            "cs.target_guid = cm.target_guid "+"AND          "+
                            "cs.metric_guid = cm.metric_guid "+"AND          "+
                            "cm.metric_guid = mm.metric_guid "+"AND          "+
                            "cm.key_value = cs.key_value "+
            "  ORDER BY cs.severity_code desc, cs.collection_timestamp desc";

            pst = conn.prepareStatement(query);
            // Parameters are bound by position: 1 is the target name and 2 is the target type, in
            // the order of the placeholders in the query.
            pst.clearParameters();
            pst.setString(1,filerTargetName);
            pst.setString(2,filerTargetType);
            if (m_log.isDebugEnabled())
                m_log.debug("Query: "+query);

            startT=System.currentTimeMillis();

            rset = pst.executeQuery();
            ResultSetMetaData rsmd = rset.getMetaData();
            int colcnt = rsmd.getColumnCount();
            if (m_log.isDebugEnabled())
                m_log.debug("Column count : "+colcnt);

            String metricName, metricColumn, columnName, keyValue, message;
            int metricSevirity;
            String logLabel = "column_label";
            String logLabelKey = "key_value";
            String logMessage = "message";
          String logLabelPos = "last_collection_timestamp";

          // Column positions are looked up once by alias. Renaming an alias in the query without
          // changing it here makes findColumn throw, which ends in the error node.
          int columnName_pos = rset.findColumn(logLabel);
          int severity_code_pos = rset.findColumn("severity_code");
          int metricName_pos = rset.findColumn("metric_name");
          int metricColumn_pos = rset.findColumn("metric_column");
          int keyValue_pos = rset.findColumn(logLabelKey);
          int collectionTimestampPosition = rset.findColumn("collection_timestamp");
            int messagePosition = rset.findColumn(logMessage);
          int lastCollectionTimestampPosition = rset.findColumn(logLabelPos);


            while((rset.next()))
            {
                metricName = rset.getString(metricName_pos);
                if(metricName == null)
                {
                    metricName = "";
                }
                metricColumn = rset.getString(metricColumn_pos);
                if(metricColumn == null)
                {
                    metricColumn = "";
                }

                columnName = rset.getString(columnName_pos);
                if(columnName == null)
                {
                    columnName = "";
                }

                keyValue = rset.getString(keyValue_pos);
                if(keyValue == null)
                {
                    keyValue = "";
                }

                metricSevirity = rset.getInt(severity_code_pos);
                // Only codes 20 and 25 are counted, as warnings and criticals. Any other code
                // still adds a row but changes neither count.
                if(metricSevirity == 20)
                    numWarning = numWarning +1;
                else if(metricSevirity == 25)
                    numCritical = numCritical +1;


                Timestamp collectionTime = rset.getTimestamp(collectionTimestampPosition);
                Timestamp lastCollectionTime = rset.getTimestamp(lastCollectionTimestampPosition);

                message = rset.getString(messagePosition);
                if(message==null)
                message = "";

                tempTargetHierarchy = new DictionaryData();
                tempTargetHierarchy.put("alertMetricName", columnName);
                String alertImage  = MetricUtil.getSeverityIconDest(request, metricSevirity);
                tempTargetHierarchy.put("alertStatus",alertImage);

                //tool tip for alert status
                tempTargetHierarchy.put("statusContextHelp", MetricUtil.getSeverityLabel(request, metricSevirity));

                // Times are formatted with the client locale at MEDIUM date and time style, so the
                // same row reads differently per browser locale.
                tempTargetHierarchy.put("alertTriggered",
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,loc).format(collectionTime));
                tempTargetHierarchy.put("alertLastChecked",
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM, loc).format(lastCollectionTime));
                tempTargetHierarchy.put("alertMessage", message);

                // These parameters open the metric detail page for this exact metric column and
                // key, shown by day. The doLoad event goes in as an extra parameter.
                ArrayMap params = new ArrayMap();
                params.put("target", filerTargetName);
                params.put("type", filerTargetType);
                params.put("metric", metricName);
                params.put("metricColumn", metricColumn);
                params.put("keyValue", keyValue);
                params.put("pageType", "byDay");
                String  servletContextPath = ServletUtil.getServletContextPath(
                                                    request, "monitoring/metricDetail");
                ArrayMap extraparams =  new ArrayMap();
                extraparams.put("event", "doLoad");
                tempTargetHierarchy.put("alertDest",
                                PageUtil.getDestination(servletContextPath,params,extraparams));



                targetList.addItem(tempTargetHierarchy);
            }

            endT=System.currentTimeMillis();
        }
        catch (Exception e)
        {
            // Any failure, SQL or not, is kept so that the rows gathered so far are dropped and
            // only the error node is built.
            expn = e;
            m_log.error(e.getMessage(),e);
            if (e instanceof SQLException) {
                int sqlecode = ((SQLException)e).getErrorCode();
                m_log.error("SQL Error Code: "+sqlecode);
                // Error code 20206 is reported as a missing target. Every other SQL code gets the
                // generic repository message with the exception text.
                if (sqlecode == 20206)
                {
                // target not found
                    errMsg = MessageFormat.format(rb.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                                  new Object[] {filerTargetName});
                }
                else
                {
                // Set a generic sql error message
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),
                                                                 new Object[] {filerTargetName,
                                                                               e.toString()});
                }
            }
            else
            {
            // Set a generic error message
                errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"),
                                                                 new Object[] {filerTargetName,
                                                                               e.toString()});
            } // end if
            d.put("node","errNode");
            d.put("errMsg",errMsg);
            // showNormal is set only on this path. The later error branch sets node and errMsg
            // again but not this key.
            d.put("showNormal","false");
        }finally{
            // close the database objects used
            JDBCUtil.close(conn,pst,rset);
        }

        // set up for dui
        if (expn==null)
        {

            // set the columnInfo and sorting
              int newcolSize = 5;
              // The five comparators line up by index with the five columns below. Severity starts
              // descending, and the other columns start ascending.
              Comparator alertCompartor = new AlertComparator();
              Comparator alertMetricCompartor = new NamedStringComparator("alertMetricName");
              Comparator alertTriggeredCompartor = new TimestampComparator();
              Comparator alertLastCheckedCompartor = new TimestampComparator();
              Comparator alertMessageCompartor = new NamedStringComparator("alertMessage");

              // The array size must match the number of columns filled in below, or a slot stays
              // null or the index runs past the end.
              ColumnInfo columnInfo[] = new ColumnInfo[newcolSize];
              columnInfo[0] = new ColumnInfo(rb.getString("SEVERITY"),alertCompartor,/*asc*/false);
              columnInfo[1] = new ColumnInfo(rb.getString("METRIC_NAME"),alertMetricCompartor,/*asc*/true);
              columnInfo[2] = new ColumnInfo(rb.getString("ALERT_TRIGGERED"),alertTriggeredCompartor,/*asc*/true);
              columnInfo[3] = new ColumnInfo(rb.getString("LAST_CHECKED"),alertLastCheckedCompartor,/*asc*/true);
              columnInfo[4] = new ColumnInfo(rb.getString("MESSAGE"),alertMessageCompartor,/*asc*/true);
              targetList.setColumnInfo(columnInfo);

             // complete list if max > blockSize
            int maxValue = targetList.getMax();
            int blockSize = targetList.getBlockSize();
            if (maxValue > blockSize)
            {
                d.put("blockSize",""+blockSize);
                d.put("maxValue",""+maxValue);
                d.put("value",""+(targetList.getStart()+1));
            }

            // The column data is read after setColumnInfo, so the headers carry the labels and
            // sort settings just set.
            d.put("column",targetList.getColumnData());

            // sort object
            FilerUtil.sort(page,targetList,0,"ascending");

            d.put("node","okNode");
            d.put("row",targetList);
        }
        else
        {   // node to show error message (exception)
            d.put("node","errNode");
            d.put("errMsg",errMsg);
        }




        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject.getAlertInfo: OUT");
        }

        // The dictionary is cached even when it holds the error node. A failed load is then served
        // from the cache on later requests in this session.
        cacheManager.setCachedObject(session, cacheName, d);

        return d;

    } //end getAlertInfo method


    /**
      *  Helper function for retrieving the proper severity value
      *
      */
     public static int getSeverityValue(String healthValue,
                                        String healthWarning,
                                        String healthCritical)
     {
         if (m_log.isDebugEnabled())
         {
             m_log.debug("FilerCurDetailDataObject.getSeverityValue: IN");
         }

         String healthStringValue = "";
         int severityValueV = -1;

         // Each string is parsed as a double and cut toward zero, so "12.9" counts as 12. A null
         // or non-numeric string throws, and the exception goes to the caller.
         int healthIntValue = (int)Double.parseDouble(healthValue);
         int healthIntWarning = (int)Double.parseDouble(healthWarning);
         int healthIntCritical = (int)Double.parseDouble(healthCritical);


         // set severity level: critical, warning or normal
         if (healthIntValue > healthIntCritical)
             severityValueV = 25;
         else if (healthIntValue > healthIntWarning)
             severityValueV = 20;
         else
             severityValueV = 15;


         if (m_log.isDebugEnabled())
         {
             m_log.debug("FilerCurDetailDataObject.getSeverityValue: OUT");
         }

         return severityValueV;

     } // end getSeverityValue method


}
