/*
 * Supplies, for one target type of a Webapp, the metrics shown on its pages and their current
 * values. Metric metadata and data are read from the repository through JDBC, and the type's key
 * metrics come from an XML file in the web application's config directory. Per-instance lists are
 * filled on first request and cached in fields. The XML is parsed into a static map shared by
 * every instance, so the WebappKeyMetric objects in it are shared too, and label ids set on them
 * stay set for other instances. getKeyMetrics must run before getKeyMetricById can find anything;
 * getKeyMetricData gets this done through getComponentSummaryMetrics.
 */
package oracle.sysman.eml.webapp.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class WebappTargetType
{ 
    /**
     * Logger keyed on this class. The Class object comes from loadClass and is kept in
     * webappTargetTypeClass, which has no initializer of its own and is still null when this
     * initializer runs.
     */
    private static final Category s_log = Category.getInstance(WebappTargetType.webappTargetTypeClass == null ?
    (WebappTargetType.webappTargetTypeClass = loadClass("oracle.sysman.eml.webapp.data.WebappTargetType")) :
    WebappTargetType.webappTargetTypeClass);

    /**
     * Summary metrics defined for the type, used when the user has selected none. Rows with the
     * newest type_meta_ver come first, so the guid check in getSummaryMetrics keeps the newest row
     * for each metric_guid.
     */
    private static final String GET_SUMMARY_METRICS_SQL =
        "SELECT   distinct metric_guid, metric_name, metric_column, "
        + "       metric_label_nlsid, column_label_nlsid, "
        + "       short_name_nlsid, description_nlsid, "
        + "       type_meta_ver "
        + "FROM     mgmt_metrics "
        + "WHERE    target_type = ? AND "
        + "         is_for_summary = 1 AND "
        + "         metric_type = 0 "
        + "ORDER BY type_meta_ver DESC";
        
    /**
     * User-selected summary metrics. The second and third parameters go to
     * mgmt_user.get_metric_prefs_alias and are bound as user name and target type. Rows come out
     * in the user's display order.
     */
    private static final String GET_SEL_SUMMARY_METRICS_SQL =
        "SELECT   distinct met.metric_guid, metric_name, metric_column, "
        + "       metric_label_nlsid, column_label_nlsid, "
        + "       short_name_nlsid, description_nlsid, "
        + "       pref.display_order, type_meta_ver "
        + "FROM     mgmt_metrics met, mgmt_user_type_metric_prefs pref "
        + "WHERE    pref.target_type = ? AND "
        + "         pref.user_name = mgmt_user.get_metric_prefs_alias(?, ?) AND "
        + "         pref.metric_guid = met.metric_guid AND "
        + "         is_for_summary = 1 AND "
        + "         metric_type = 0 "
        + "ORDER BY pref.display_order, type_meta_ver DESC";


    /**
     * MessageFormat replaces {0} with one OR-ed name/column condition per key metric. Ascending
     * type_meta_ver means that when a metric appears under several versions, the last row read,
     * from the highest version, sets the label ids.
     */
    private static final String GET_KEY_METRIC_LABELS_SQL =
        "SELECT   distinct metric_guid, metric_name, metric_column, "
        + "       metric_label_nlsid, column_label_nlsid, "
        + "       short_name_nlsid, description_nlsid, "
        + "       type_meta_ver "
        + "FROM     mgmt_metrics "
        + "WHERE    target_type = ? AND ({0}) "
        + "ORDER BY type_meta_ver ASC";
        
    /**
     * Reads current value, severity and threshold presence for up to three metrics across the
     * target guids put into {0}. The first two parameters are the NVL defaults used when the
     * outer-joined severity or threshold row is missing; the guids come next, then six name/column
     * values. MessageFormat turns each doubled quote into one, so each category_prop test compares
     * with a one-space literal.
     */
    private static final String GET_METRIC_DETAIL_SQL =
    "SELECT  tgt.target_guid, met.metric_name, met.metric_column, "
    + "         met.metric_label_nlsid, met.column_label_nlsid, "
    + "         met.short_name_nlsid, met.description_nlsid, "
    + "        NVL(sev.severity_code,?), cur.value, "
    + "  NVL(thr.key_value,?) "
    + "FROM    mgmt_metrics met, mgmt_targets tgt, "
    + "        mgmt_current_severity sev, mgmt_current_metrics cur, "
    + "        mgmt_metric_thresholds thr "
    + "WHERE   tgt.target_guid in ({0}) "
    + "  AND   ( (met.metric_name = ? AND met.metric_column = ?) "
    + "   OR     (met.metric_name = ? AND met.metric_column = ?) "
    + "   OR     (met.metric_name = ? AND met.metric_column = ?) ) "
    + "  AND   cur.target_guid = tgt.target_guid "
    + "  AND   cur.metric_guid = met.metric_guid "
    + "  AND   tgt.target_type = met.target_type "
    + "  AND   tgt.type_meta_ver = met.type_meta_ver "
    + "  AND   (tgt.category_prop_1 = met.category_prop_1 OR met.category_prop_1 = '' '') "
    + "  AND   (tgt.category_prop_2 = met.category_prop_2 OR met.category_prop_2 = '' '') "
    + "  AND   (tgt.category_prop_3 = met.category_prop_3 OR met.category_prop_3 = '' '') "
    + "  AND   (tgt.category_prop_4 = met.category_prop_4 OR met.category_prop_4 = '' '') "
    + "  AND   (tgt.category_prop_5 = met.category_prop_5 OR met.category_prop_5 = '' '') "
    + "  AND   cur.target_guid = sev.target_guid (+) "
    + "  AND   cur.metric_guid = sev.metric_guid (+) "
    + "  AND   cur.target_guid = thr.target_guid (+) "
    + "  AND   cur.metric_guid = thr.metric_guid (+) "
    + "ORDER BY  tgt.target_guid asc";

    /**
     * 1-based column positions in the GET_METRIC_DETAIL_SQL result.
     */
    private static final int TARGET_GUID_IDX = 1;
    private static final int METRIC_NAME_IDX = 2;
    private static final int METRIC_COLUMN_IDX = 3;
    private static final int METRIC_LABEL_NLSID_IDX = 4;
    private static final int COLUMN_LABEL_NLSID_IDX = 5;
    private static final int SHORT_NAME_NLSID_IDX = 6;
    private static final int DESCRIPTION_NLSID_IDX = 7;
    private static final int SEVERITY_IDX = 8;
    private static final int VALUE_IDX = 9;
    private static final int THRESHOLD_KEY_IND_IDX = 10;
    private static final int MET_PARAMS = 6; //# of metric-related parameters in query
    /**
     * Bound as the NVL default for thr.key_value, so a row that returns this marker has no
     * threshold.
     */
    private static final String NO_THRESHOLD_IND = "$NOTHRESHOLD$";
    /**
     * Padding for the metric name and column parameters that getKeyMetricData has no metric for.
     */
    private static final String NO_METRIC_IND = "$NOMETRIC$";

    private String type;
    private String label;
    private Webapp webapp;

    /**
     * Lazily filled caches; null means not loaded yet. keyMetrics references the list held in the
     * static keyMetricsByType map, not a copy.
     */
    private ArrayList summaryMetrics;
    private ArrayList keyMetrics;

    /**
     * Subset of keyMetrics whose isComponentSummary is true, built once by
     * getComponentSummaryMetrics.
     */
    private ArrayList componentSummaryMetrics;
    
    //the following set of metrics are the type-level metrics to be used when
    //retrieval of metric data for components of the type.  They get read in from
    //an xml file and then are returned upon request for a particular type.
    private static HashMap keyMetricsByType;
    /**
     * new String gives a distinct object, so this monitor is not shared with any interned literal
     * of the same text.
     */
    private static String keyMetricsByTypeLock = new String("WebappTargetType.keyMetricsByTypeLock");

    /** Maximum number of selectable key metrics for a target type */
    public final static int MAX_KEY_METRICS = 3; 

    public WebappTargetType(Webapp app, String t, String l)
    {
        type = t;
        label = l;
        webapp = app;
    }

    public void setType(String t)
    {
        type = t;
    }
    public String getType()
    {
        return type;
    }

    public void setLabel(String l)
    {
        label = l;
    }
    public String getLabel()
    {
        return label;
    }

    public Webapp getWebapp()
    {
        return webapp;
    }

    /**
     * Gets the summary metrics for the current target type.
     * @param pageInfo Current session info
     * @return ArrayList of WebappKeyMetric objects
     */
    public ArrayList getSummaryMetrics(PageInfo pageInfo)
    throws ServletException
    {
        // Returns the cached list once it exists, even when it is empty.
        if(summaryMetrics != null)
        {
            return summaryMetrics;
        }
        
        OracleConnection conn = null;        
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        // Filled in place; the field keeps the result for later calls.
        summaryMetrics = new ArrayList();
        
        // metric_guid values already added. DISTINCT still returns one row per differing
        // type_meta_ver or display_order, so repeats of a guid are skipped and each metric appears
        // once.
        ArrayList guids = new ArrayList();
        
        try
        {
            String guid = null;
        
            conn = HomeUtil.getConnection(pageInfo);        
            
            stmt = (OraclePreparedStatement)conn.prepareStatement(GET_SEL_SUMMARY_METRICS_SQL);
            // Binds in placeholder order: target type, then the user name and target type passed
            // to get_metric_prefs_alias.
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, getType());
            sqlParamCount++;
            stmt.setString(sqlParamCount, LoginUtil.getUserName(pageInfo.getServletRequest()));
            sqlParamCount++;
            stmt.setString(sqlParamCount, getType());

            cursor = stmt.executeQuery();
            WebappKeyMetric summaryMetric = null;

            while (cursor.next())
            {
                guid = cursor.getString(1);
                if(!guids.contains(guid))
                {
                    guids.add(guid);
                    summaryMetric = new WebappKeyMetric(getType(), cursor.getString(2), /*metric name*/
                                                                    cursor.getString(3) /*metric column*/);
                    summaryMetric.setMetricLabelId(cursor.getString(4));
                    summaryMetric.setColumnLabelId(cursor.getString(5));
                    summaryMetric.setShortNameId(cursor.getString(6));
                    summaryMetric.setDescriptionId(cursor.getString(7));
                    summaryMetrics.add(summaryMetric);
                }
            }
            
            //no user-selected summary metrics, so fall back to the
            //summary metrics of the target type
            if( summaryMetrics.size() == 0 )
            {
                // The first statement and cursor are closed here before being replaced, and only
                // the last pair reaches JDBCUtil.close.
                cursor.close();
                stmt.close();
                // guids is not cleared before this query, but it is empty here because the first
                // query added nothing.
                stmt = (OraclePreparedStatement)conn.prepareStatement(GET_SUMMARY_METRICS_SQL);
                sqlParamCount = 0;
                sqlParamCount++;
                stmt.setString(sqlParamCount, getType());
                
                cursor = stmt.executeQuery();
            
                while(cursor.next())
                {
                    guid = cursor.getString(1);
                    if(!guids.contains(guid))
                    {
                        guids.add(guid);
                        summaryMetric = new WebappKeyMetric(getType(), cursor.getString(2), /*metric name*/
                                                                    cursor.getString(3) /*metric column*/);
                        summaryMetric.setMetricLabelId(cursor.getString(4));
                        summaryMetric.setColumnLabelId(cursor.getString(5));
                        summaryMetric.setShortNameId(cursor.getString(6));
                        summaryMetric.setDescriptionId(cursor.getString(7));
                        summaryMetrics.add(summaryMetric);
                    }
                }
            }
        }
        catch (SQLException e)
        {
            ex = e;
        }
        finally
        {
            // Closes whatever was opened, including after a failure; the saved error is rethrown
            // only after this cleanup.
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
        {
            throw new javax.servlet.ServletException(WebappStr.getMessage(pageInfo,
                "ERR_LOADING_SUMMARY_METRICS",  new Object[] { ex.toString() } ));
        }

        return summaryMetrics;
    }

    //method to retrieve metric label info for key metrics for a set of components
    //using a single query rather than querying for each metric label info separately
    private void getKeyMetricLabels(PageInfo pageInfo)
    throws ServletException
    {
        if (keyMetrics == null ||
            keyMetrics.size() == 0)
        {
            return;
        }

        // A non-null column label id on the first metric is taken to mean the labels were already
        // loaded, possibly by another instance sharing these objects. The other metrics are not
        // checked.
        WebappKeyMetric metric = (WebappKeyMetric) keyMetrics.get(0);
        if (metric.getColumnLabelId() != null)
        {
            // We already have this data
            return;
        }

        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;

        try
        {
            conn = HomeUtil.getConnection(pageInfo);
            StringBuffer metList = new StringBuffer();
            // Example: two key metrics build "(metric_name = ? AND metric_column = ?)OR
            // (metric_name = ? AND metric_column = ?)", which needs 1 + 2 * 2 = 5 parameters.
            for (int n = 0; n < keyMetrics.size(); n++)
            {
                if (n > 0)
                {
                    metList.append("OR ");
                }
                
                metList.append("(metric_name = ? AND metric_column = ?)");
            }

            String sql = MessageFormat.format(GET_KEY_METRIC_LABELS_SQL,
                                              new Object[] { new String(metList) });
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);

            // Parameter 1 is the type, then a name and a column for each metric in list order,
            // matching the conditions built above.
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setString(sqlParamCount, getType());
            Iterator i = keyMetrics.iterator();
            while (i.hasNext())
            {
                metric = (WebappKeyMetric) i.next();
                sqlParamCount++;
                stmt.setString(sqlParamCount, metric.getMetricName());
                sqlParamCount++;
                stmt.setString(sqlParamCount, metric.getColumnName());
            }
            
            cursor = stmt.executeQuery();

            WebappKeyMetric keyMetric;
            while (cursor.next())
            {
                // Each row is matched back to its WebappKeyMetric by name and column, and its guid
                // and label ids are set. Rows for the same metric under several versions overwrite
                // each other, leaving the values from the highest type_meta_ver.
                keyMetric = getKeyMetricById(cursor.getString(2),/*metric name*/
                                             cursor.getString(3));/*metric column*/
                keyMetric.setGuid(cursor.getString(1));
                keyMetric.setMetricLabelId(cursor.getString(4));
                keyMetric.setColumnLabelId(cursor.getString(5));
                keyMetric.setShortNameId(cursor.getString(6));
                keyMetric.setDescriptionId(cursor.getString(7));
            }
        }
        catch (SQLException e)
        {
            ex = e;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
        {
            throw new javax.servlet.ServletException(WebappStr.getMessage(pageInfo,
                "ERR_LOADING_WEBAPP_COMP_MET",  new Object[] { ex.toString() } ));
        }
    }

    /**
     * Retrieves current data of the component summary metrics for all components of current type.
     * @param pageInfo Session state
     * @return A WebappKeyMetricList object containing the key metric data,
     *         or null if the type has no component summary metrics
     */
    public WebappKeyMetricList getKeyMetricData(PageInfo pageInfo, Date time, String timeGran)
    throws ServletException, IOException
    {
        // Local list of component summary metrics; it shadows the keyMetrics field, which
        // getKeyMetricById still searches. This call also loads that field through getKeyMetrics.
        ArrayList keyMetrics = getComponentSummaryMetrics(pageInfo);

        if (keyMetrics == null ||
            keyMetrics.size() == 0)
        {
            return null;
        }

        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;

        WebappKeyMetricList metricData;
        Exception ex = null;

        metricData = new WebappKeyMetricList(webapp, time, timeGran);

        try
        {
            conn = HomeUtil.getConnection(pageInfo);

            // guids[0] is inserted into the IN clause of the query,
            // the remaining entries are bound as its parameters
            String[] guids = webapp.getGuidsInList(getType());

            // guids[0] is pasted into the SQL text, and the binding below requires it to hold one
            // parameter marker per remaining entry.
            String sql = MessageFormat.format(GET_METRIC_DETAIL_SQL,
                                              new Object[] /*String targetInList*/
                                              { guids[0]});

            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);

            // Parameter 1 is the severity used when no mgmt_current_severity row exists; parameter
            // 2 is the threshold default.
            int sqlParamCount = 0;
            sqlParamCount++;
            stmt.setInt(sqlParamCount, 15);
            
            sqlParamCount++;
            stmt.setString(sqlParamCount, NO_THRESHOLD_IND);

            for(int i = 1; i < guids.length; i++)
            {
                sqlParamCount++;
                stmt.setString(sqlParamCount, guids[i]);
            }
            
            // Example: with guids of length 3 the counter is 4 after the guids, so expectedParams
            // is 10. Two metrics fill parameters 5 to 8, and the padding loop sets 9 and 10 to
            // NO_METRIC_IND. The query has slots for three metrics.
            int expectedParams = sqlParamCount + MET_PARAMS;

            Iterator i = keyMetrics.iterator();

            WebappKeyMetric metric;
            while (i.hasNext())
            {
                metric = (WebappKeyMetric) i.next();
                sqlParamCount++;
                stmt.setString(sqlParamCount, metric.getMetricName());
                sqlParamCount++;
                stmt.setString(sqlParamCount, metric.getColumnName());
            }
            
            // fill the unused metric parameters with a placeholder
            while( sqlParamCount < expectedParams)
            {
                sqlParamCount++;
                stmt.setString(sqlParamCount, NO_METRIC_IND);
            }

            cursor = stmt.executeQuery();

            WebappGenericComponent target = null;
            metric = null;
            WebappKeyMetricData curData = null;
            boolean hasThreshold;

            while (cursor.next())
            {
                // Resolves the component and metric for each row; label ids read here are stored
                // on the shared key metric objects.
                target = webapp.getComponentByGuid(cursor.getString(1));
                metric = getKeyMetricById(cursor.getString(2),/*metric name*/
                                          cursor.getString(3));/*metric column name*/
                metric.setMetricLabelId(cursor.getString(4));
                metric.setColumnLabelId(cursor.getString(5));
                metric.setShortNameId(cursor.getString(6));
                metric.setDescriptionId(cursor.getString(7));

                hasThreshold = !NO_THRESHOLD_IND.equals(cursor.getString(THRESHOLD_KEY_IND_IDX));

                curData = new WebappKeyMetricData(
                    target, metric, cursor.getDouble(VALUE_IDX), hasThreshold,
                    cursor.getInt(SEVERITY_IDX));
                metricData.addData(curData);
            }
        }
        catch (Exception e)
        {
            ex = e;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
        {
            throw new javax.servlet.ServletException(WebappStr.getMessage(pageInfo,
                "ERR_LOADING_WEBAPP_COMP_MET",  new Object[] { getType(), ex.toString() } ));
        }

        return metricData;
    }

    /**
     * Gets the list of key metrics for this target type.
     * @param pageInfo Current session info
     * @return ArrayList of WebappKeyMetric
     */
    public ArrayList getKeyMetrics(PageInfo pageInfo)
    throws ServletException
    {
        // Loads only while the field is null. A type missing from the config leaves it null, so
        // the lookup is repeated on the next call.
        if(keyMetrics == null)
        {
            keyMetrics = getKeyMetricsByType(pageInfo, getType());
            // Must follow the assignment: getKeyMetricLabels works on the keyMetrics field and
            // returns at once when it is null or empty.
            getKeyMetricLabels(pageInfo);
        }
        return keyMetrics;
    }
    
    /**
     * Gets the list of key metrics for this target type that are designated
     * as "componentSummaryMetrics".
     * @param pageInfo Current session info
     * @return ArrayList of WebappKeyMetric
     */
    public ArrayList getComponentSummaryMetrics(PageInfo pageInfo)
    throws ServletException, IOException
    {
        // The result is cached after the first call. A type without key metrics caches an empty
        // list, so later calls return it without reloading.
        if(componentSummaryMetrics != null)
        {
            return componentSummaryMetrics;
        }
        
        ArrayList allMetrics = getKeyMetrics(pageInfo);
        componentSummaryMetrics = new ArrayList();
        if(allMetrics != null)
        {        
            WebappKeyMetric met;
            Iterator i = allMetrics.iterator();
            while(i.hasNext())
            {
                met = (WebappKeyMetric)i.next();
                if(met.isComponentSummary())
                {
                    componentSummaryMetrics.add(met);
                }
            }
        }
        else
        {
            return componentSummaryMetrics;
        }
        return componentSummaryMetrics;
    }

    /**
     * Tells whether the current target type is assigned one of the key metrics
     * of a certain category.
     * @param pageInfo Current session info
     * @param category Category name
     * @return The key metric if this target type included this category, or null
     *      otherwise
     */
    public WebappKeyMetric getKeyMetricByCategory(PageInfo pageInfo, String category)
    throws ServletException, IOException
    {
        // Returns the first key metric, in config file order, whose category equals the argument.
        if(category == null)
        {
            return null;
        }
        
        ArrayList allKeyMetrics = getKeyMetrics(pageInfo);
        if(allKeyMetrics == null)
        {
            return null;
        }
        
        WebappKeyMetric metric;
        Iterator i = allKeyMetrics.iterator();
        while(i.hasNext())
        {
            metric = (WebappKeyMetric)i.next();
            if(category.equals(metric.getCategory()))
            {
                return metric;
            }
        }
        
        return null;
    }

    public WebappKeyMetric getKeyMetricById(String metName, String colName)
    {
        // Searches only the keyMetrics field and does not load it. It returns null when the field
        // is not loaded or no metric matches both names.
        if(keyMetrics == null || keyMetrics.size() == 0)
        {
            return null;
        }

        Iterator i = keyMetrics.iterator();
        WebappKeyMetric metric;
        while(i.hasNext())
        {
            metric = (WebappKeyMetric) i.next();
            if(metric.getMetricName().equals(metName) &&
              (metric.getColumnName().equals(colName)))
            {
                return metric;
            }
        }
        return null;
    }
    
    /**
     * Retrieves the list of key metrics (from the configuration XML file) for the specified target type.
     * @param pageInfo Session state.
     * @param targetType Target type
     * @return The list of key metrics for the target type or null if no metrics found for this target type.  This can
     * throw null pointer exceptions if the config file is not maintained properly.
     */
    private static ArrayList getKeyMetricsByType (PageInfo pageInfo, String targetType)
    {
        ArrayList l;

        // The map is loaded under the lock by the first call that finds it null, so concurrent
        // first requests parse the file once.
        synchronized (keyMetricsByTypeLock)
        {
            if (keyMetricsByType == null)
            {
                keyMetricsByType = loadKeyMetrics(pageInfo);
            }
            // Returns the list held in the map, so callers share it and its WebappKeyMetric
            // objects.
            l = (ArrayList) keyMetricsByType.get(targetType);
        }
        
        return l;
    }

    protected static HashMap loadKeyMetrics(PageInfo pageInfo)
    {    
        ReaderFactory rdrFactory = null;
        XMLReader rdr = null;
        FileInputStream fis = null;

        // The file read is WEB-INF/config/webappTargetTypes.xml, resolved through the servlet
        // context's real path and built with the platform separator.
        final String REL_CONFIG_DIRECTORY =
            new StringBuffer().append(File.separator)
                              .append("WEB-INF")
                              .append(File.separator)
                              .append("config")
                              .toString();
                                    
        final String configDirectory = pageInfo.getServletContext().getRealPath(REL_CONFIG_DIRECTORY);
        final String inFilename = new StringBuffer().append(configDirectory).append(File.separator)
                                  .append("webappTargetTypes.xml").toString();

        try
        {
            // While the reader parses the file, the handler builds a map from target type id to a
            // list of WebappKeyMetric.
            WebappTargetTypeContentHandler handler = new WebappTargetTypeContentHandler();
            
            rdrFactory = ReaderFactory.instance();
            rdr = rdrFactory.getReader();
            rdr.setContentHandler(handler);

            fis = new FileInputStream(inFilename);
            InputSource is = new InputSource(fis);
            rdr.parse(is);
            return handler.getKeyMetricTable();
        }
        catch (Exception e)
        {
            s_log.error(e);
        }
        finally
        {
            try
            {
                // Returns the pooled reader to its factory and closes the stream; exceptions
                // during this cleanup are ignored.
                if (rdr != null)
                {
                    rdrFactory.returnReader(rdr);
                }

                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (Exception f)
            { }
        }
        
        return null;
    }

    static Class webappTargetTypeClass;
    /**
     * Wraps Class.forName. A missing class becomes NoClassDefFoundError, an Error, so it can be
     * thrown from a static initializer.
     */
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
