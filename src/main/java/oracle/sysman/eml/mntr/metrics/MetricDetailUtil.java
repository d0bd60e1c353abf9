/*
 * Loads monitoring metadata for one metric of a named target from the mgmt_targets and
 * mgmt_metrics tables, and also builds a link to the metric error page and formats numbers for
 * display. The two lookup methods share one pattern: they check a request attribute first, then a
 * session-scoped entry in the CacheManager service, and only then query the database through the
 * ConnectionService. Whatever object the query builds is written back to both the request and the
 * cache, so later calls in the same request or session skip the query. The two Class fields are
 * shared state, filled on first use by loadClass.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * Utility methods for the metric detail page
 */
public class MetricDetailUtil
{
    /**
     * Joins the parts of request attribute and cache keys, so target "t", type "y", metric "m" and
     * column "c" give "t|y|m|c".
     */
    private static final char SEP = '|';    

    /**
     * Runs during class initialization and resolves this class through loadClass. The assignment
     * to metricDetailUtilClass survives because that field, declared below, has no initializer of
     * its own to overwrite it.
     */
    private static final Category m_log = Category.getInstance(
            MetricDetailUtil.metricDetailUtilClass == null ? (MetricDetailUtil.metricDetailUtilClass =
            loadClass("oracle.sysman.eml.mntr.metrics.MetricDetailUtil"))
                    : MetricDetailUtil.metricDetailUtilClass);

    /**
     * Cached Class objects, filled lazily by the conditional expressions that use them; there is
     * no locking, so two threads may both load the same class.
     */
    static Class metricDetailUtilClass;  
    static Class connectionServiceClass;
    
    /*
     * This method retrieves the metadata for the column of a DB metric.
     */
    public static MetricColumnMetadata getMetricColumnMetadata(
            ServletContext context,
            HttpServletRequest request, 
            String target, 
            String type, 
            String metric, 
            String metricColumn) 
    {
        // The result comes from the first source that has it, in this order: the request
        // attribute, then the session cache, then the database. The database path returns null
        // only if it fails before the result object is created; any later failure returns the
        // object as far as it was filled, and that object is cached.
        MetricColumnMetadata metadata = null;
        // Attempt to get the value from the request attribute...
        metadata
                = (MetricColumnMetadata) request.getAttribute(target + SEP + type + SEP 
                        + metric + SEP + metricColumn);

        // A hit here answers repeated lookups within one request without touching the cache
        // service or the database.
        if (metadata != null)
        {
            return metadata;
        }

        // Key to store under cache manager scope...
        String cacheName = "MetricColumnMetadata-" + target + SEP + type
                + SEP + metric + SEP + metricColumn;

        // Attempt to get metadata from cache
        CacheManager cacheMgr
                = (CacheManager) ServiceUtil.getService(context,
                        "oracle.sysman.emSDK.svc.cache.CacheManager");

        // getSession() with no argument creates a session if none exists, so the cache lookup
        // always has a session to key on.
        HttpSession session = request.getSession();
        metadata = (MetricColumnMetadata)
                cacheMgr.getCachedObject(session, cacheName);

        if (metadata != null)
        {
            return metadata;
        }

        // The service is looked up by the class's fully qualified name, which is loaded once and
        // then reused from connectionServiceClass.
        ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(context,
                (connectionServiceClass == null ? 
                        (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) 
                        : connectionServiceClass)
                    .getName());

        if(m_log.isDebugEnabled())
            m_log.debug("Begin Database Access..");

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        // Stays -1 until the metric-level row (blank metric_column) is read. The query has no
        // ORDER BY, so key-column rows read before that row do not get the metric type copied onto
        // them.
        int metricType = -1;
        try 
        {
            conn = connSrv.getConnection(request);
            // Returns the requested column, every row with a nonzero key_order, and rows whose
            // metric_type is 2 or 5. Each category_prop on the metric must either equal the
            // target's value or be a single space, which matches any target.
            stmt = conn.prepareStatement(
                    "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid,"
                            + "       met.column_label, met.column_label_nlsid, met.key_column,"
                            + "       met.metric_type, met.num_keys, met.key_order, met.short_name,"
                            + "       met.short_name_nlsid, met.is_for_summary"
                            + "  FROM mgmt_targets tgt, mgmt_metrics met"
                            + " WHERE tgt.target_name = ?" 
                            + "   AND tgt.target_type = ?"
                            + "   AND met.target_type = tgt.target_type"
                            + "   AND met.metric_name = ?"
                            + "   AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5)"
                            + "   AND met.type_meta_ver = tgt.type_meta_ver"
                            + "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')"
                            + "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')"
                            + "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')"
                            + "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')"
                            + "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");
            // Binding order follows the four ? markers: target name, target type, metric name,
            // metric column.
            stmt.setString(1, target);
            stmt.setString(2, type);
            stmt.setString(3, metric);
            stmt.setString(4, metricColumn);
            result = stmt.executeQuery();

            // get the metadata for the result set.
            ResultSetMetaData rsMetadata = result.getMetaData();
            int colcnt = rsMetadata.getColumnCount();
            if(m_log.isDebugEnabled())
                m_log.debug(" Column count : " + colcnt);
 
            // Columns are looked up by name, so reordering the SELECT list does not break the
            // reads below.
            int mcIndx = result.findColumn("metric_column");
            int kcIndx = result.findColumn("key_column");
            int mlIndx = result.findColumn("metric_label");
            int clIndx = result.findColumn("column_label");
            int mtIndx = result.findColumn("metric_type");
            int nkIndx = result.findColumn("num_keys");
            int koIndx = result.findColumn("key_order");
            int ifsIndx = result.findColumn("is_for_summary");
            int snIndx = result.findColumn("short_name");
            int mlNLSIdIndx = result.findColumn("metric_label_nlsid");
            int clNLSIdIndx = result.findColumn("column_label_nlsid");
            int snNLSIdIndx = result.findColumn("short_name_nlsid");
            
            // Created before any row is read, so a query with no rows still returns, and caches,
            // an object holding only type, metric and column.
            metadata = new MetricColumnMetadata(type, metric, metricColumn);

            while (result.next()) 
            {
                // read all of the values from the result set.
                String mc = result.getString(mcIndx);
                String kc = result.getString(kcIndx);
                int metType  = result.getInt(mtIndx);
                String metLabel  = result.getString(mlIndx);
                String colLabel  = result.getString(clIndx);
                int numKeys  = result.getInt(nkIndx);
                int keyOrder  = result.getInt(koIndx);
                int isForSummary = result.getInt(ifsIndx);
                String shortName = result.getString(snIndx);
                String metLabelNLSId  = result.getString(mlNLSIdIndx);
                String colLabelNLSId = result.getString(clNLSIdIndx);
                String shortNameNLSId = result.getString(snNLSIdIndx);
                // Overwritten on every row, so the last row read decides numKeys and the key
                // column.
                metadata.setNumKeys(numKeys);
                metadata.setKeyColumn(kc);

                // The row dump is built for every row; only the write to the log depends on the
                // debug level.
                String line = "";
                // For logging
                for (int i = 0; i < colcnt; i++)
                {
                    line = line + "--" + result.getString(i + 1) + "--";
                }
                if(m_log.isDebugEnabled())
                    m_log.debug(" Results: " + line);
                
                // Each row falls into one of three branches. A blank metric_column marks the
                // metric-level row, a positive key_order marks a key column, and any other row is
                // applied to the requested column's own fields.
                if (mc == null || mc.trim().length() == 0)
                {
                    if (metLabel != null && metLabel.trim().length() > 0 )
                    {
                        metadata.setMetricLabel(metLabel);
                        metadata.setMetricLabelNLSId(metLabelNLSId);
                    }
                    // Remembered so that key-column rows read after this one inherit the metric
                    // type.
                    metricType = metType;
                    metadata.setMetricType(metType);
                }
                else if (keyOrder > 0)
                {
                    MetricColumnMetadata keyColMetadata =  new MetricColumnMetadata(type, metric, mc);
                    keyColMetadata.setKeyOrder(keyOrder);
                    keyColMetadata.setNumKeys(numKeys);
                    keyColMetadata.setShortName(shortName);
                    keyColMetadata.setShortNameNLSId(shortNameNLSId);
                    keyColMetadata.setType(metType);
                    keyColMetadata.setIsForSummary(isForSummary);
                    if(colLabel != null && colLabel.trim().length() > 0)
                    {
                        keyColMetadata.setLabel(colLabel);
                        keyColMetadata.setLabelNLSId(colLabelNLSId);
                    }
                    if (metLabel != null && metLabel.trim().length() > 0 )
                    {
                        keyColMetadata.setMetricLabel(metLabel);
                        keyColMetadata.setMetricLabelNLSId(metLabelNLSId);
                    }
                    // Only copied when the metric-level row came earlier in the result set.
                    if (metricType != -1 )
                        keyColMetadata.setMetricType(metricType);
                    // Key columns are stored by their key order, not by name.
                    metadata.addKeyColumnMetadata(keyColMetadata, keyOrder);
                }
                else
                {
                    metadata.setType(metType);
                    metadata.setKeyOrder(keyOrder);
                    metadata.setNumKeys(numKeys);
                    metadata.setShortName(shortName);
                    metadata.setShortNameNLSId(shortNameNLSId);
                    metadata.setIsForSummary(isForSummary);
                    if(colLabel != null && colLabel.trim().length() > 0)
                    {
                        metadata.setLabel(colLabel);
                        metadata.setLabelNLSId(colLabelNLSId);
                    }
                }
            }
        } 
        catch (Exception e) 
        {
            // Any exception, including SQL errors and failures in getting a connection, is logged
            // and swallowed; the caller only sees a null or partly filled result.
            m_log.error(e.getMessage(), e);
        } 
        finally 
        {
	    	// Runs on both success and failure, so the connection, statement and result set are
	    	// released before the cache is written.
	    	JDBCUtil.close(conn,stmt,result);
        }
        // Stores the result under the same request key checked at the top and the same cache name
        // read above, so the next call hits one of the two early returns.
        if (metadata != null)
        {
        	request.setAttribute(target + SEP + type + SEP + metric + SEP + metricColumn, metadata);
            cacheMgr.setCachedObject(session,
                    cacheName, metadata,
                    new Long(3000000L).longValue());
        }
        return metadata;
    }

    
    /*
     * This method retrieves the metadata for a DB metric and its columns.
     */
    public static
            MetricMetadata getMetricMetadata(
            ServletContext context,
            HttpServletRequest request, String target, String type, String metric)
    {
        // Works like getMetricColumnMetadata, but gathers every column of the metric. The request
        // key carries a "MetricMetadata" prefix, which keeps it apart from the unprefixed
        // per-column keys held in the same request.
        MetricMetadata metadata = null;

        // Attempt to get the value from the request attribute...
        metadata
                = (MetricMetadata) request.getAttribute("MetricMetadata"
                + SEP + target + SEP + type + SEP
                + metric);

        if (metadata != null)
        {
            return metadata;
        }

        // Key to store under cache manager scope...
        String cacheName = "MetricMetadata" + SEP + target + SEP + type
                + SEP + metric;

        // Attempt to get metadata from cache
        CacheManager cacheMgr
                = (CacheManager) ServiceUtil.getService(context,
                        "oracle.sysman.emSDK.svc.cache.CacheManager");

        HttpSession session = request.getSession();
        metadata = (MetricMetadata)
                cacheMgr.getCachedObject(session, cacheName);

        if (metadata != null)
        {
            return metadata;
        }

        // Uses the same lazily loaded ConnectionService class as the column lookup, sharing the
        // connectionServiceClass field.
        ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(context,
                (connectionServiceClass == null ? 
                        (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) 
                        : connectionServiceClass)
                    .getName());
        
        if(m_log.isDebugEnabled())
            m_log.debug("Begin Database Access..");

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        int metricType = -1;
        try 
        {
            conn = connSrv.getConnection(request);
            // Unlike the column query, this one has no metric_column filter, so it returns one row
            // per column of the metric, plus the metric-level row.
            stmt = conn.prepareStatement(
                    "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid,"
                        + "       met.column_label, met.column_label_nlsid, met.key_column,"
                        + "       met.metric_type, met.num_keys, met.key_order, met.short_name,"
                        + "       met.short_name_nlsid, met.is_for_summary"
                        + "  FROM mgmt_targets tgt, mgmt_metrics met"
                        + " WHERE tgt.target_name = ?" 
                        + "   AND tgt.target_type = ?"
                        + "   AND met.target_type = tgt.target_type"
                        + "   AND met.metric_name = ?"
                        + "   AND met.type_meta_ver = tgt.type_meta_ver"
                        + "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')"
                        + "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')"
                        + "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')"
                        + "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')"
                        + "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");

            stmt.setString(1, target);
            stmt.setString(2, type);
            stmt.setString(3, metric);
            result = stmt.executeQuery();

            // get the metadata for the result set.
            ResultSetMetaData rsMetadata = result.getMetaData();
            int colcnt = rsMetadata.getColumnCount();
            if(m_log.isDebugEnabled())
                m_log.debug(" Column count : " + colcnt);
 
            int mcIndx = result.findColumn("metric_column");
            int kcIndx = result.findColumn("key_column");
            int mlIndx = result.findColumn("metric_label");
            int clIndx = result.findColumn("column_label");
            int mtIndx = result.findColumn("metric_type");
            int nkIndx = result.findColumn("num_keys");
            int koIndx = result.findColumn("key_order");
            int ifsIndx = result.findColumn("is_for_summary");
            int snIndx = result.findColumn("short_name");
            int mlNLSIdIndx = result.findColumn("metric_label_nlsid");
            int clNLSIdIndx = result.findColumn("column_label_nlsid");
            int snNLSIdIndx = result.findColumn("short_name_nlsid");
            
            // Built before the loop, so a query with no rows yields an object with only target,
            // type and metric set, and that object is cached.
            metadata = new MetricMetadata(target, type, metric);

            while (result.next()) 
            {
                // read all of the values from the result set.
                String mc = result.getString(mcIndx);
                String kc = result.getString(kcIndx);
                int metType  = result.getInt(mtIndx);
                String metLabel  = result.getString(mlIndx);
                String colLabel  = result.getString(clIndx);
                int numKeys  = result.getInt(nkIndx);
                int keyOrder  = result.getInt(koIndx);
                int isForSummary = result.getInt(ifsIndx);
                String shortName = result.getString(snIndx);
                String metLabelNLSId  = result.getString(mlNLSIdIndx);
                String colLabelNLSId = result.getString(clNLSIdIndx);
                String shortNameNLSId = result.getString(snNLSIdIndx);
                // As in the column lookup, the last row read decides these two values.
                metadata.setNumKeys(numKeys);
                metadata.setKeyColumn(kc);

                // For logging
                if(m_log.isDebugEnabled())
                {
                    String line = "";
                    for (int i = 0; i < colcnt; i++)
                    {
                        line = line + "--" + result.getString(i + 1) + "--";
                    }
                    m_log.debug(" Results: " + line);
                }

                // A blank metric_column again marks the metric-level row; every other row becomes
                // its own column entry.
                if(mc == null || mc.trim().length() == 0)
                {
                    if(metLabel != null && metLabel.trim().length() > 0)
                    {
                        metadata.setMetricLabel(metLabel);
                        metadata.setMetricLabelNLSId(metLabelNLSId);
                    }
                    metricType = metType;
                    metadata.setMetricType(metType);
                }
                else
                {
                    // Each column gets a fresh object carrying its own key order, labels, type and
                    // summary flag, plus the metric-level label when the row has one.
                    MetricColumnMetadata colMetadata = new MetricColumnMetadata(type, metric, mc);
                    colMetadata.setKeyOrder(keyOrder);
                    colMetadata.setNumKeys(numKeys);
                    colMetadata.setShortName(shortName);
                    colMetadata.setShortNameNLSId(shortNameNLSId);
                    colMetadata.setType(metType);
                    colMetadata.setIsForSummary(isForSummary);

                    if(colLabel != null && colLabel.trim().length() > 0)
                    {
                        colMetadata.setLabel(colLabel);
                        colMetadata.setLabelNLSId(colLabelNLSId);
                    }

					if (metLabel != null && metLabel.trim().length() > 0 )
					{
						colMetadata.setMetricLabel(metLabel);
						colMetadata.setMetricLabelNLSId(metLabelNLSId);
					}
					// As above, the metric type only reaches columns read after the metric-level
					// row.
					if (metricType != -1 )
						colMetadata.setMetricType(metricType);

					// Key columns are indexed by key order; all others, including key_order 0 or
					// negative, are indexed by column name.
					if (keyOrder > 0)
					{
						metadata.addKeyColumnMetadata(colMetadata, keyOrder);
					}
					else
					{
						metadata.addColumnMetadata(colMetadata, mc);
					}
                }
            }
        } 
        catch (Exception e) 
        {
            m_log.error(e.getMessage(), e);
        } 
        finally 
        {
	    	JDBCUtil.close(conn,stmt,result);
        }
        // Written back under the prefixed request key and the session cache name so that later
        // calls return early.
        if (metadata != null)
        {
        	request.setAttribute("MetricMetadata" 
        		+ SEP + target + SEP + type + SEP + metric, metadata);
        	cacheMgr.setCachedObject(session,
                    cacheName, metadata,
                    new Long(3000000L).longValue());
        }


        return metadata;
    }

    
    /*
     * This will return the URL for the metric error details page.
     */
    public static String getMetricErrorMessagePageUrl(
            BajaContext bajaContext,
            String targetName,
            String targetType,
            String metricName,
            String timeStamp,
            String message)
    {
        // Holds the query parameters for the error page; all five values are put in as given,
        // nulls included.
        ArrayMap messageEventMap = new ArrayMap(1);
        String pageName = "";
        // Resolves the page path relative to the servlet context held by the BajaContext.
        pageName =
                BajaUtil.getServletContextPath(
                bajaContext,
                "monitoring/metricErrorMessage");
        messageEventMap.put("target", targetName);
        messageEventMap.put("type", targetType);
        messageEventMap.put("metric", metricName);
        messageEventMap.put("timeStamp", timeStamp);
        messageEventMap.put("message", message);

        // A separate map carries the event name, which PageUtil.getDestination combines with the
        // page path and the parameter map into the returned URL.
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, messageEventMap, eventParams);

    }
    
    /**
     * Whole numbers print without a decimal part; every other value is rounded to two places by
     * adding 0.5 after scaling and taking the floor. That rounds halves upward, so -0.125 gives
     * "-0.12". NaN and infinities fail the whole-number test (infinity minus infinity is NaN) and
     * print as "NaN" and "Infinity".
     */
    public static String formatValue(double value)
    {
        Double valueAsDouble = null;
        Long valueAsInteger = null;
        String valueAsString = null;
        
        // A whole number is printed with no decimal part, e.g. 42.0 gives "42". Values outside the
        // long range are clamped by the (long) cast.
        if( (value - Math.floor(value)) == 0)
        {
            valueAsInteger = new Long((long) value);
            valueAsString = valueAsInteger.toString();
        }
        else
        {
            // The whole-number test runs before rounding, so 2.999 becomes floor(299.9 + 0.5) /
            // 100 = 3.0 and prints "3.0", not "3". Double.toString also drops trailing zeros, so
            // 1.5 prints "1.5", and it uses exponent form from 10^7 up, so 12345678.5 prints
            // "1.23456785E7".
            valueAsDouble = new Double( Math.floor( (value * 100) + 0.5)/100 );
            valueAsString = valueAsDouble.toString();
        }
                        
        return valueAsString;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so it can be called from
     * field initializers and inline conditional expressions with no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
          // Only the message of the original exception is kept; no cause is attached.
          throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
