/*
 * Supplies the data and event handlers for mobile pages that show one metric column of a monitored
 * target. The current view fetches live values from the target's agent, and the average view reads
 * averaged values from the repository by day, week or month. The page properties target, type,
 * metric and metricColumn drive every handler: doLoad checks them and sets the help topic,
 * goToPage switches between views, and showDetails opens the detail page for a submitted row.
 * getCurrentValueData and getAvgValueData each return one DictionaryData with column titles,
 * column formats, rows and a condition entry, merging per-key and default thresholds with severity
 * codes from a stored procedure. The average view keeps its result in the session under a name
 * built by getCachedAvgValueDataName, and doGoto pages through that same cached object, so it only
 * has an effect after getAvgValueData has stored one.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every member is static, so the only state lives in the logger, the lazily filled Class fields at
 * the end, and the session cache used by the average view.
 */
public class MetricColumnDataObjectEm2go
{
    /**
     * Static initializers run in textual order, so this expression runs before the field
     * declarations at the end are reached. Those declarations have no initializer, so the Class
     * stored here during initialization is kept.
     */
    private static final Category m_log =
        Category.getInstance(MetricColumnDataObjectEm2go.metricColumnDataObjectEm2goClass == null
                             ? (MetricColumnDataObjectEm2go.metricColumnDataObjectEm2goClass = loadClass("oracle.sysman.eml.mntr.metrics.em2go.MetricColumnDataObjectEm2go"))
                             : MetricColumnDataObjectEm2go.metricColumnDataObjectEm2goClass);

    /**
     * Both data providers publish the key column count under this key as an Integer.
     */
    private static final String NUMBER_OF_KEY_COLUMNS = "numKeys";
    /**
     * Under this key both data providers publish the key labels joined by slashes with one
     * trailing space, e.g. labels Host and Port give "Host/Port ".
     */
    private static final String KEY_LABEL_COMB_KEY = "keyLabelList";


    /**
     * Has no state to set up, because every handler is static.
     */
    public MetricColumnDataObjectEm2go()
    {
        super();
    }
    
    
    /**
     * Returns an error page carrying the collected messages when a required property is missing;
     * otherwise it sets the help topic and re-renders the same page.
     */
    public static EventResult doLoad(BajaContext context,Page page,PageEvent event)  throws Throwable
    {
        EventResult result = null;

        //Obtain page parameters from Page.
        String [] params = {"target","type","metric","metricColumn"};

        MessageData msgData = new MessageData();
        // A true result means at least one of the four properties failed the check, and msgData
        // then holds the messages to show.
        boolean error = PageUtil.checkParams(page,params, msgData);

        if (error)
        {
            // The error page gets its messages only through the data provider set below.
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        }
        else
        {
            String type  = page.getProperty("type");

            // Set the keys in Help object
            String helpID = new StringBuffer().append(type)
                            .append("_")
                            .append(page.getProperty("metric"))
                            .append("_")
                            .append(page.getProperty("metricColumn")).toString();
            // Spaces become underscores and the whole id is lowercased, e.g. type host, metric
            // Load and column CPU Util give "host_load_cpu_util".
            helpID = helpID.replace(' ', '_').toLowerCase();
            Help.setHelpTopic(context, helpID);

            //Show current value page.
            result = new EventResult(page);
        }

        return result;
    }


    /**
     * Routes to the current-value page for viewChoice "current" or to the average page for byDay,
     * byWeek and byMonth, after storing the choice as pageType. It then runs doLoad on the new
     * page, so the parameter check and help topic apply there as well.
     */
    public static EventResult goToPage(BajaContext context,Page page,PageEvent event)  throws Throwable
    {

        // The comparisons below call equals on this value directly, so the event must carry a
        // viewChoice parameter.
        String viewChoice =  event.getParameter("viewChoice");

        //Forward to detail page.
        Dictionary params = page.getProperties();

        //Obtain page destinations from Em2goUtils
        params.put("pageType",viewChoice);
            
        // Both logical links are mapped to their mobile paths up front, even though each request
        // uses at most one of them.
        String currentPage = Em2goUtil.getEm2goPathForLink("monitoring/mcCurrent");
        String avgPage     = Em2goUtil.getEm2goPathForLink("monitoring/mcAvg");
        // The four checks are separate if statements, not an else chain; the names differ, so at
        // most one of them assigns newPage.
        Page newPage = null;

        //Determine which view to reroute to.
        if (viewChoice.equals("current"))
            newPage = new Page(currentPage,params);
        if (viewChoice.equals("byDay"))
        {
                // Writes the same value that the put from viewChoice already stored, so the
                // average page sees pageType equal to the chosen period.
                params.put("pageType","byDay");
            newPage = new Page(avgPage,params);
        }
        if (viewChoice.equals("byWeek"))
        {
                newPage = new Page(avgPage,params);
                params.put("pageType","byWeek");
        }
        if (viewChoice.equals("byMonth"))
        {
                params.put("pageType","byMonth");
            newPage = new Page(avgPage,params);
        }

        // Whatever doLoad decides for the new page is returned: either that page or the error
        // page.
        return doLoad(context,newPage, event);

    }

    /**
     * Builds the current-value table. It locates the target's agent URL, reads column metadata,
     * runs one procedure for privilege, stateful flag, thresholds and current severities, then
     * fetches live metric rows from the agent. It joins each row with thresholds and severity by
     * key. Each stage runs only while no earlier stage failed, and any failure is reported through
     * condition and errMsg instead of rows.
     */
    public static DataObject getCurrentValueData(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext         = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);

        // The ServletContext is needed only for the metadata lookup. The Class is resolved once
        // through loadClass and cached in servletContextClass.
        ServletContext svltCtx =  (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass,null);

        HttpServletRequest request      = bajaContext.getServletRequest();
        // The context path gets a trailing slash so image paths can be appended directly, e.g.
        // "/em" becomes "/em/" and the eyeglasses icon becomes "/em/images/eyeglasses.gif".
        String contextPath              = new StringBuffer().append(request.getContextPath()).append("/").toString();

        // The current page's navigation context; it is copied into the status link parameters so
        // that link keeps the same context.
        Map map = ContextUtil.getContext(page);
        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(bajaContext,(connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String metric = page.getProperty("metric");
        String metricColumn = page.getProperty("metricColumn");

        if(m_log.isDebugEnabled())
            m_log.debug(new StringBuffer().append("Target: ").append(target)
                        .append(" Type: ").append(type)
                        .append(" Metric: ").append(metric)
                        .append(" Column: ").append(metricColumn)
                        .toString());

        // The status page reached from a severity icon is opened with event doLoad.
        Hashtable eventParams = new Hashtable(7);
        eventParams.put("event","doLoad");

        // parameters for the status page linked from the severity icon
        Hashtable sevParams = new Hashtable(7);
        // The context is copied first, so the explicit target, type, metric and column puts below
        // override any entries of the same name from the context.
        ContextUtil.setContext((Map)sevParams, map);
        sevParams.put("target", target);
        sevParams.put("type", type);
        sevParams.put("metric", metric);
        sevParams.put("metricColumn", metricColumn);

        // parameters for the metric detail page
        Hashtable  detParams = new Hashtable(7);
        // The detail page links fire doLoad.
        Hashtable  detEventParams = new Hashtable(7);
        // detParams is one shared table for all rows; each row overwrites keyValue before its
        // detail destination is built.
        String detailPage       = BajaUtil.getServletContextPath(bajaContext,"monitoring/metricDetailCurrent");
        detEventParams.put("event","doLoad");
        detParams.put("target",target);
        detParams.put("type",type);
        detParams.put("metric",metric);
        detParams.put("metricColumn",metricColumn);
        // pageType for the detail link is fixed here, whereas the average view forwards its own
        // pageType.
        detParams.put("pageType","refreshManual");

        ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        
        NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
        
        
        // Set by any threshold row with a non-blank critical operator. It decides whether warning,
        // critical and severity columns are added, and on success it is published as the condition
        // string "true" or "false".
        boolean hasCondition = false;
        
        // The single object handed back to the renderer; on failure it carries condition error and
        // errMsg instead of row and column lists.
        DictionaryData data = new DictionaryData();
        
        // Find the EMD URL for this target
        Exception ex = null;
        String emd = null;
        try {
            
            // A null URL is turned into an exception so that the same catch block writes the error
            // message and condition.
            emd = EMDLocator.locateEMD(bajaContext,target,type);
            if (emd == null)
                throw new Exception("Unable to obtain EMD URL");
        }
        catch(Exception e)
        {
            // The error is logged only when debug is enabled; otherwise the failure is visible
            // only through ex and the message placed in data.
            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);
            
            ex= e;
            data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_URL"), target));
            data.put("condition", "error");
        }

        // From here on ex is the shared failure flag: each later stage runs only while it is null,
        // and rows are published only if it stays null to the end.
        if (ex == null && emd != null)
        {
            if(m_log.isDebugEnabled())
            {
                m_log.debug(new StringBuffer().append("Using EMD: ").append(emd).toString());
                //Query metadata and thresholds from database.
                m_log.debug("Begin Database Access..");
            }
            
            // Holds the operator and the default thresholds, i.e. the ones from rows with an empty
            // key_value. These apply to any key that has no threshold of its own.
            DictionaryData repData = new DictionaryData();
            // Per-key thresholds, keyed by the exact key_value string from the repository and
            // looked up later with the key read from the agent row.
            Hashtable kvWarningThresholds = new Hashtable();
            Hashtable kvCriticalThresholds = new Hashtable();

            // Fallback values in case metadata is missing; in that case ex is set below, so these
            // values never reach the row building.
            int numKeys =  1;
            int metricColumnType = -1;
            String metricLabel = metric;
            String metricColumnLabel = metricColumn;
            MetricColumnMetadata metadata =
                MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricColumn);

            if (metadata != null)
            {
                numKeys = metadata.getNumKeys();
                metricColumnType = metadata.getType();
                metricLabel = metadata.getMetricLabel();
                metricColumnLabel = metadata.getLabel();
                String metricLabelNLSId = metadata.getMetricLabelNLSId();
                String metricColumnLabelNLSId = metadata.getLabelNLSId();
                metricLabel = TargetMetricUtil.getLocalizedLabel(request, type, metricLabel,
                                    metricLabelNLSId);
                metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, type,
                                        metricColumnLabel, metricColumnLabelNLSId);
                data.put("metricColumn", metricColumnLabel);
                data.put(NUMBER_OF_KEY_COLUMNS , new Integer(numKeys));
                data.put("metricTitle", metricColumnLabel);
                // Type codes 0 and 1 are published as NUMBER and STRING; codes 5, 6 and 7 end the
                // method here, and any other code leaves metricType unset.
                if (metricColumnType == 0)
                {
                    data.put("metricType","NUMBER");
                }
                else if (metricColumnType == 1)
                {
                    data.put("metricType","STRING");
                }
                else if (metricColumnType == 5 ||
                         metricColumnType == 6 ||
                         metricColumnType == 7)
                {
                    //No real time data for repository metrics
                    if(m_log.isDebugEnabled())
                    {
                        m_log.error("no real time data for repository metrics");
                    }
                    // Returns early with condition error but messageType info, and without any
                    // column or row lists.
                    data.put("node","errNode");
                    data.put("errMsg", bundle.getString("NO_REALTIME_REP_METRIC_DATA"));
                    data.put("condition","error");
                    data.put("messageType", "info");
                    return data;
                }
                
                // The slash depends on the index, not on whether an earlier label was written. If
                // key 1 has no metadata and keys 2 and 3 are labelled B and C, the result is "/B/C
                // ".
                StringBuffer keyLabelComb = new StringBuffer();
                for (int i=1; i<= numKeys; i++)
                {                    
                    MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
                    if (keyMetadata != null)
                    {
                        if (i>1)
                        {
                            keyLabelComb.append("/");
                        }
                        keyLabelComb.append(keyMetadata.getLabel());
                    }
                }
                keyLabelComb.append(" ");
                data.put(KEY_LABEL_COMB_KEY , keyLabelComb.toString());
            }
            else
            {
                // Setting ex skips both the repository and agent stages. The message falls back to
                // the raw metric and column names, because the labels were never replaced from
                // metadata.
                ex = new Exception("Unable to obtain metric column metadata");
                data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"), new StringBuffer().append(metricLabel).append(":").append(metricColumnLabel).toString()));
                data.put("condition","error");
            }
                            
            //Get thresholds.
            int hasPriv=0;
            // These start as no privilege and stateful, so alerts stay non-clearable unless the
            // procedure returns otherwise.
            int statefull=1;
            boolean canClearAlert = false;
            // Becomes true only when clearing is allowed and at least one row with a threshold has
            // severity 20 or 25; the table's selection column is then shown.
            boolean hasCurrentSeverity = false;
            // Maps a key value to its severity code as a decimal string. It is filled from the
            // second cursor and read per row with the row's key value or composite key guid.
            HashMap keyValueSevMap = new HashMap();
            
            if (ex == null)
            {
                // Grab the privilege and thresholds settings to display and determine if alert is statefull in one shot
                OracleConnection conn = null ;
                OracleCallableStatement stmt = null;
                ResultSet thresholds = null;
                ResultSet currentSeverity = null;
                try
                {
                    conn =
                        (OracleConnection) connSrv.getConnection(request);
                    // Parameters are target name, target type, metric name, metric column name
                    stmt =
                        (OracleCallableStatement) conn.prepareCall(
                            "begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;");
                    // Binds target, type, metric and column as inputs. The outputs are, in order,
                    // the privilege flag, the stateful flag, the thresholds cursor and the current
                    // severity cursor.
                    stmt.setString(1, target);
                    stmt.setString(2, type);
                    stmt.setString(3, metric);
                    stmt.setString(4, metricColumn);
                    stmt.registerOutParameter(5, Types.NUMERIC);
                    stmt.registerOutParameter(6, Types.NUMERIC);
                    stmt.registerOutParameter(7, OracleTypes.CURSOR);
                    stmt.registerOutParameter(8, OracleTypes.CURSOR);
                    stmt.execute();
                    // Both flags must be exactly 0 stateful and 1 privilege for clearing to be
                    // offered; any other combination keeps canClearAlert false.
                    hasPriv = stmt.getInt(5);
                    statefull = stmt.getInt(6);

                    // alerts can be cleared only if the metric is not statefull and the user has the privilege
                    if(statefull == 0 && hasPriv == 1)
                            canClearAlert = true;
                      
                    // read the threshold
                    thresholds = (ResultSet)stmt.getCursor(7);
                    // Column positions are resolved once by name. If a column is missing,
                    // findColumn throws an SQLException, which the catch below reports as a
                    // repository error.
                    int kIndx = thresholds.findColumn("key_value");
                    int wIndx = thresholds.findColumn("warning_threshold");
                    int cIndx = thresholds.findColumn("critical_threshold");
                    int oIndx = thresholds.findColumn("critical_operator");
                    
                    while (thresholds != null && thresholds.next())
                    {
                        
                        String keyValue  = thresholds.getString(kIndx);
                        String warning   = thresholds.getString(wIndx);
                        String critical  = thresholds.getString(cIndx);
                        String operator  = thresholds.getString(oIndx);
                        
                        // A non-blank operator on any row, whether for a key or the default, is
                        // enough to turn on the threshold columns.
                        if (operator != null && operator.trim().length() > 0)
                            hasCondition = true;
                        
                        // Every row overwrites operator, so repData ends with the operator of the
                        // last row read, or an empty string if that row had none.
                        if(operator == null) operator = "";
                        repData.put("operator",operator);

                        // A non-blank key_value makes this a per-key threshold. Blank warning or
                        // critical values are not stored, so the lookup for that key later falls
                        // through to the default.
                        if (keyValue != null && keyValue.trim().length() > 0)
                        {
                                        
                            if (warning != null && warning.trim().length() > 0)
                                kvWarningThresholds.put(keyValue,warning);
                            if (critical != null && critical.trim().length() > 0)
                                kvCriticalThresholds.put(keyValue,critical);
                            
                        }
                        else
                        {
                            // A later default row overwrites the default from an earlier one, but
                            // only for the values it actually supplies.
                            if (warning != null && warning.trim().length() > 0)
                                repData.put("warning",warning);
                            if (critical != null && critical.trim().length() > 0)
                                repData.put("critical",critical);
                        }
                    }


                    // read the current severity
                    currentSeverity = (ResultSet) stmt.getCursor(8);
                    // Severity columns are found by name in the same way; a missing column again
                    // ends in the repository error path.
                    int keyValueIdx = currentSeverity.findColumn("key_value");
                    int severityCodeIdx = currentSeverity.findColumn("severity_code");
                    while (currentSeverity != null && currentSeverity.next())
                    {
                        String keyValue = currentSeverity.getString(keyValueIdx);
                        int severityCode = currentSeverity.getInt(severityCodeIdx);
                        
                        // Codes are stored as strings and parsed back per row. A repeated key
                        // keeps the last code read, and a SQL NULL severity reads as 0 through
                        // getInt.
                        keyValueSevMap.put(keyValue, new StringBuffer().append(severityCode).append("").toString());
                    }




                }
                catch(Exception e)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error(e.getMessage(), e);
                    
                    ex= e;
                    // messageType error separates this failure from the informational early return
                    // used for repository metrics.
                    data.put("condition", "error");
                    data.put("errMsg", MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.getMessage()));
                    data.put("messageType", "error");
                    
                }
                finally
                {
                    // Both cursors are closed before the statement and connection, and these calls
                    // are made whether or not each resource was opened.
                    JDBCUtil.close(thresholds);
                    JDBCUtil.close(currentSeverity);
                    JDBCUtil.close(conn, stmt);
                } // end of finally
                
                if(m_log.isDebugEnabled())
                    m_log.debug("End Database Access..");
            }

            if(m_log.isDebugEnabled())
            {
                //Get real time alert data. 
                //All thresholds for an alert belong to either 
                                //one of its key values or belong to none.
                m_log.debug("Begin EMD Access..");
            }
            
            //Connect to remote emdservlet.
            EMDClient rc = EMDClient.createRemoteEMDClient(emd);
            // The row list is created even when ex is already set, but it is published only if ex
            // is still null at the end.
            GenDataObjectList objList = new GenDataObjectList(false);

            // This block is reached only when metadata and the repository query both succeeded, so
            // metadata is non-null in here.
            if (ex == null)
            {
                // we have all the info required get metric data
                NumberFormat format = NumberFormat.getInstance();
                // Values that parse as doubles show at most two fraction digits in the JVM default
                // locale, e.g. 12.3456 becomes 12.35 and 3.0 becomes 3.
                format.setMaximumFractionDigits(2);
               
                try {
                    
                    // The table is built only for a result with type id 2. Any other result, or
                    // null, still publishes condition and an empty row list, but no column lists.
                    MetricResult result = rc.getMetric(new MetricQuery(type,target,metric),true);
                    
                    if (result != null && result.getTypeId() == 2)
                    {

                        //Create column data  list for table.    
                        GenDataObjectList columnTitleList = new GenDataObjectList(false);
                        // The title and format lists must stay the same length and in the same
                        // order, because each position describes one table column; every branch
                        // below adds to both lists.
                        GenDataObjectList columnFormatList = new GenDataObjectList(false);
                        DictionaryData colData = null;
                        //Add key columns.
                        for (int i=1; i<= numKeys; i++)
                        {
                            colData = new DictionaryData();
                            
                            MetricColumnMetadata keyMetadata =  metadata.getKeyColumnMetadata(i);
                            if (keyMetadata != null)
                            {
                                colData.put("columnName",keyMetadata.getLabel());
                            }
                            
                            // A key without metadata still gets an untitled column, which keeps
                            // later column positions aligned.
                            columnTitleList.addItem(colData);
                            columnFormatList.addItem(new DictionaryData());
                        }                                        

                        //Add empty columns for the unused key columns.
                        for (int i=numKeys+1; i<= 5 ; i++)
                        {
                            // Pads the table to five key slots so the value columns always start
                            // at the same position. With numKeys 2, slots 3 to 5 get blank titles
                            // and empty formats.
                            colData = new DictionaryData();
                            colData.put("columnName","");
                            columnTitleList.addItem(colData);
                            columnFormatList.addItem(new DictionaryData());
                        }

                        colData = new DictionaryData();
                        colData.put("columnName",bundle.getString("CURRENT_VALUE"));
                        columnTitleList.addItem(colData);

                        
                        // Use number formatting for the current value column of numeric metrics
                        colData = new DictionaryData();
                        // The current value column is number formatted only for type 0; otherwise
                        // it gets an empty format entry.
                        if (metricColumnType == 0)
                            colData.put("columnDataFormat", "numberFormat");
                        columnFormatList.addItem(colData);

                        //Add Warning and Critical columns.
                        if (hasCondition)
                        {
                            // For all or some of keys
                            colData = new DictionaryData();
                            colData.put("columnName",bundle.getString("WARNING"));
                            columnTitleList.addItem(colData);
                                        
                            colData = new DictionaryData();
                            colData.put("columnName",bundle.getString("CRITICAL"));
                            columnTitleList.addItem(colData);
                            
                            colData = new DictionaryData();
                            colData.put("columnName",bundle.getString("CURRENT_SEVERITY"));
                            columnTitleList.addItem(colData);

                            // Warning and critical get number formatting only for numeric metrics,
                            // while the severity column always uses the icon button format.
                            if (metricColumnType == 0)
                            {
                                colData = new DictionaryData();
                                colData.put("columnDataFormat", "numberFormat");
                                columnFormatList.addItem(colData);
                                colData = new DictionaryData();
                                colData.put("columnDataFormat", "numberFormat");
                                columnFormatList.addItem(colData);
                            }
                            else
                            {
                                columnFormatList.addItem(new DictionaryData());
                                columnFormatList.addItem(new DictionaryData());
                            }
                            colData = new DictionaryData();
                            colData.put("columnDataFormat", "iconButtonFormat");
                            columnFormatList.addItem(colData);
                        }
                        
                        //Add a column for detail button.
                        if (numKeys > 1)
                        {
                            // Only multi-key metrics get a details icon column; single-key rows
                            // link the key text itself to the detail page.
                            colData = new DictionaryData();
                            colData.put("columnName",bundle.getString("DETAILS"));
                            columnTitleList.addItem(colData);

                            colData = new DictionaryData();
                            colData.put("columnDataFormat", "iconButtonFormat");
                            columnFormatList.addItem(colData);
                        }
                        
                        //        Add column handles to the data object.
                        data.put("column",columnTitleList);
                        data.put("colFormat", columnFormatList);
                        
                        TypeHeader th = result.getTypeHdr();
                        // colH lists the returned columns by position; their names are matched
                        // below against the key metadata names and the requested column name.
                        Vector colH = th.getColTypes();
                        
                        //Get value rows.
                        Vector rows = result.getValueRows();
                        
                        String defaultWarning = null;
                        String defaultCritical = null;
                        int operator = -1;
                        
                        if (rows != null && rows.size() > 0)
                        {
                            //Get returned values and add them to vector
                            String warning = null;
                            String critical = null;
                            
                            //Get warning and critical values.
                            if (hasCondition)
                            {
                                //Cache warning and critical.
                                if (repData != null)
                                {
                                    // repData is never null here. This reads the default warning,
                                    // critical and operator saved from the repository rows, and
                                    // each may be null if no default row supplied it.
                                    defaultWarning  = (String)repData.selectValue(null,"warning");
                                    defaultCritical = (String)repData.selectValue(null,"critical");
                                    
                                    String operatorStr      = (String)repData.selectValue(null,"operator");    
                                    if (operatorStr != null)
                                        operator = Integer.parseInt(operatorStr);
                                }
                            }


                            // locate the key columns returned by EMD
                            HashMap keyIndices = new HashMap();
                            // Stays -1 if no returned column is named exactly like the requested
                            // metric column, in which case rows get no current value.
                            int mcIndex = -1;
                            int cSize = colH.size();
                            // Maps a key position to a returned column index, both stored as
                            // strings; e.g. if key 1's metadata name matches the third returned
                            // column, keyIndices holds "1" -> "2". The break leaves only the inner
                            // loop, so the same column is still compared with the metric column
                            // name.
                            for(int m=0;m<cSize;m++)
                            {         
                                ColType ct = (ColType) colH.elementAt(m);
                                String cName = ct.getName();   
                                for(int i=1; i<= numKeys; i++)
                                {
                                    MetricColumnMetadata keyMetadata =  metadata.getKeyColumnMetadata(i);
                                    if (keyMetadata !=null  && cName.equals(keyMetadata.getName()))
                                    {
                                        keyIndices.put(new StringBuffer().append(i).append("").toString(),new StringBuffer().append(m).append("").toString());
                                        break;
                                    }
                                }     
                                if(metricColumn.equals(cName))
                                {
                                    mcIndex = m;
                                }
                            }
                            
                            //Fill rows with data.
                            int size = rows.size();
                            for (int k=0; k<size; k++)
                            {
			        // Starts at 15 and is replaced only when the severity map has an entry for
			        // this row's key value.
			        int severityCode = 15;
                                ValueRow row = (ValueRow)rows.elementAt(k);
                                DictionaryData rowData = new DictionaryData();

                                // Obtain keys values
                                String currentValue = null;
                                String keyVal = null;
                                // One slot per key, in key order. Keys whose column was not
                                // returned become empty strings, so the composite guid still gets
                                // a value for each position.
                                String [] keyPartValues = new String [numKeys];
                                for (int i=1; i<=numKeys; i++)
                                {
                                    String indStr = (String)keyIndices.get(new StringBuffer().append(i).append("").toString());
                                    if (indStr !=null)
                                    {
                                        int keyIndx = Integer.parseInt(indStr);
                                        // After the loop, keyVal holds the value of the
                                        // highest-numbered key that was found; the per-key
                                        // threshold lookups below use it.
                                        keyVal = row.getValue(keyIndx);
                                        if (keyVal !=null)
                                        {
                                            rowData.put(new StringBuffer().append("transOrKey").append(i).toString(), keyVal);
                                        }
                                        // A null value read from the row is stored as null,
                                        // whereas a key column missing from the result stores an
                                        // empty string.
                                        keyPartValues[i-1] = keyVal;
                                    }
                                    else
                                    {
                                        // key column not found in the returned columns
                                        keyPartValues[i-1] = "";
                                    }
                                }

                                // build the metric detail destination
                                String keyValue = null;
                                if (numKeys ==1)
                                {
                                    if (keyVal !=null)
                                    {
                                        // detParams is shared across rows, so keyValue is replaced
                                        // here before this row's destination is built.
                                        detParams.put("keyValue",keyVal);
                                        rowData.put("transOrKeyDest",PageUtil.getDestination(detailPage, detParams, detEventParams));
                                        keyValue = keyVal;
                                    }

                                }
                                else
                                {
                                    // Multi-key rows are identified by a guid built from all key
                                    // parts in order; that guid is also what the severity lookup
                                    // below uses.
                                    String KeyValGUID = MetricUtil.getCompositeKeyGuid(keyPartValues);
                                    if (KeyValGUID != null)
                                    {
                                        rowData.put("keyValue", KeyValGUID );
                                        detParams.put("keyValue", KeyValGUID);
                            
                                        rowData.put("imageSource",new StringBuffer().append(contextPath).append("images/eyeglasses.gif").toString());
                                        rowData.put("metricDetailDest",PageUtil.getDestination(detailPage, detParams, detEventParams));
                                        keyValue = KeyValGUID;
                                    }
                                  }

                                //Get current values
                                Vector dataVector = new Vector();
                                if ( mcIndex != -1)
                                {
                                    currentValue = row.getValue(mcIndex);
                                    double curDoubleVal = -1.0;
                                    try
                                    {
                                        // A null value throws NullPointerException and text throws
                                        // NumberFormatException; both are caught, and the raw
                                        // value is shown unformatted.
                                        curDoubleVal = Double.parseDouble(currentValue);
                                        rowData.put("current", format.format(curDoubleVal));
                                    }
                                    catch(Exception anyE)
                                    {
                                        rowData.put("current", currentValue);
                                    }
                                    dataVector.addElement("current");
                                }


                                //Get warning and critical.
                                boolean hasCritical = false;
                                boolean hasWarning  = false;

                                // Get warning 
                                if(keyVal != null)  
                                    warning = (String)kvWarningThresholds.get(keyVal);
                                 
                                // A per-key threshold wins, and the repository default fills in
                                // otherwise. E.g. with "/u01" -> "80" for warning and a default of
                                // "70", key /u01 shows 80 and every other key shows 70.
                                if( warning == null)  warning = defaultWarning;
                                // Blank thresholds count as undefined and show the localized
                                // NOT_DEFINED text; only defined ones enable the severity icon.
                                if ( warning != null && warning.trim().length() > 0)
                                {
                                    rowData.put("warning", warning);
                                    hasWarning =true;
                                }
                                else
                                    rowData.put("warning",bundle.getString("NOT_DEFINED"));
                                        
                                // get critical
                                if(keyVal!= null)
                                    critical = (String)kvCriticalThresholds.get(keyVal);
                                
                                if( critical == null) critical = defaultCritical;
                                if ( critical != null && critical.trim().length() > 0)
                                {
                                    rowData.put("critical",critical);
                                    hasCritical = true;
                                }
                                else
                                    rowData.put("critical",bundle.getString("NOT_DEFINED"));
                                
                                // Rows with no key get no keyValue entry and keep severity 15.
                                if(keyValue != null)
                                {
                                    rowData.put("keyValue",keyValue);
                                
                                    // get current severity
                                    String sevCodeStr = (String)keyValueSevMap.get(keyValue);
                                    if(sevCodeStr != null)
                                        severityCode = Integer.parseInt(sevCodeStr);
                               }
                                // The severity icon, status link and clear selection are offered
                                // only when the row has at least one defined threshold; rows
                                // without thresholds get none of these, even if the map holds a
                                // severity for them.
                                if(hasCritical || hasWarning)
                                {
                                    //If threshold, convert severity rating to image.
                                    rowData.put("hasSeverity","true");
                                    rowData.put("violation",MetricUtil.getSeverityIconDest(request, severityCode));

                                    // link to the current status page
                                    if (severityCode == 20 ||
                                        severityCode == 25)
                                    {
                                        // Only codes 20 and 25 link to the current status page;
                                        // sevParams is shared, so keyValue is replaced for each
                                        // such row.
                                        sevParams.put("keyValue", keyValue);
                                        String severityURL = PageUtil.getDestination(
                                            BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"),
                                            sevParams, eventParams);
                                        rowData.put("vioDest", severityURL);
                                    }

                                    if(canClearAlert)
                                    {
                                        // only rows with a current severity can be selected for clearing
                                        if(severityCode == 20 || severityCode == 25)
                                        {
                                            hasCurrentSeverity = true;
                                            // Only rows with code 20 or 25, and only when
                                            // canClearAlert is true, get msDisabled set to
                                            // "false".
                                            rowData.put("msDisabled", "false");
                                        }
                                    }
				    
                                    
                                }
                                
                                //Add row to list.
                                objList.addItem(rowData);
                            } // end of for
                            
                            
                            // The selection column is requested once, after all rows are built, if
                            // any row qualified for clearing.
                            if(hasCurrentSeverity) {
                                data.put("showSelection","true");
                            }
                            
                        } // end of if rows
                    } // end of if result
                } // end of try
                catch(NoSuchTargetException e)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error(e.getMessage(), e);
                    
                    ex= e;
                    // The specific agent exceptions are caught first, each with its own localized
                    // message. CommException and then any other exception fall back to
                    // ERR_GET_DATA, which includes the exception message.
                    data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_EMD_DATA"),target));
                }
                catch (NoSuchMetricException e)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error(e.getMessage(), e);
                    
                    ex= e;

                    data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),new StringBuffer().append(metricLabel).append(":").append(metricColumnLabel).toString()));
                    
                }
                catch(MetricGetException e)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error(e.getMessage(), e);
                    
                    ex= e;
                    int errCode = e.getErrCode();
                    // Error code 2 gets the no-real-time-data message keyed by the metric label;
                    // any other code gets the generic metric data message with the metric:column
                    // labels.
                    if (errCode == 2)
                    {
                        data.put("errMsg", MessageFormat.format(bundle.getString("NO_REALTIME_METRIC_DATA"),metricLabel));
                        
                    }
                    else
                    {
                        data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_DATA"),new StringBuffer().append(metricLabel).append(":").append(metricColumnLabel).toString()));
                    }
                    
                }
                catch(CommException e)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error(e.getMessage(), e);
                    
                    ex= e;
                    data.put("errMsg", MessageFormat.format(bundle.getString("ERR_GET_DATA"),target, e.getMessage()));
                    
                }
                catch(Exception e)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error(e.getMessage(), e);
                    
                    ex= e;
                    data.put("errMsg", MessageFormat.format(bundle.getString("ERR_GET_DATA"), target, e.getMessage()));
                }
                finally
                {
                    // if an exception has occured set condition to error so infobox can be shown
                    if(ex != null)
                    {
                        // Every catch above sets ex, so this one finally block marks the condition
                        // as error for all of them.
                        data.put("condition", "error");
                    }
                }
                
            }//end of if condition

            if(m_log.isDebugEnabled())
                m_log.debug("End EMD Access..");

            // On success, condition holds "true" or "false" from hasCondition instead of "error",
            // and the row list is attached even when it is empty.
            if (ex == null)
            {
                data.put("condition", new StringBuffer().append(hasCondition).append("").toString());    
                data.put("row", objList);
            }

        }


        // Returned on every path that gets past the early return; callers distinguish the outcomes
        // by the condition entry.
        return data;
    } // end of method

    /**
     * Builds the session cache name from type, target, metric, metricColumn and pageType, so each
     * period of each metric column has its own entry. getAvgValueData and doGoto both call this so
     * that they find the same entry.
     */
    private static String getCachedAvgValueDataName(Page page)
    {
        Vector cacheNameParam = new Vector();
        cacheNameParam.addElement("type");
        cacheNameParam.addElement("target");
        cacheNameParam.addElement("metric");
        cacheNameParam.addElement("metricColumn");
        cacheNameParam.addElement("pageType");

        return CacheUtil.getCachedObjectName(page, cacheNameParam);
    }

    // method for average view
    public static DataObject getAvgValueData(RenderingContext context, String namespaceURI, String name)
    {
        // Serves the by-day, by-week and by-month view. It returns the session-cached object when
        // one exists; otherwise it reads metadata, then one procedure that returns key parts,
        // value rows and thresholds, builds the rows and columns, and caches the result when it
        // spans more than one block.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request= bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);

        ServletContext svltCtx =  (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass,null);
        
        String contextPath  = new StringBuffer().append(request.getContextPath()).append("/").toString();
      
        Map map = ContextUtil.getContext(page);

        // Print out the page parameters
        PageUtil.printPage(page); 

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");

        String cacheName = getCachedAvgValueDataName(page);
        HttpSession session = request.getSession();
        // A cache hit is returned as it is, including any paging state that doGoto changed, and
        // every database call is skipped.
        DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);

        if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("OBJECT CACHE: in getAvgValueData(), ").append(cacheName).append(", ").append(cacheData).toString());

        if (cacheData != null)
        {
            return cacheData;
        }

        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String metric = page.getProperty("metric");
        String metricColumn = page.getProperty("metricColumn");
        // pageType is an input to the procedure, part of the cache name, and forwarded to the
        // detail page as both pageType and viewChoice.
        String pageType = page.getProperty("pageType");
        // Here hasCondition turns true as soon as the thresholds cursor yields any row, unlike the
        // current view, which needs a non-blank operator.
        boolean hasCondition = false;

        // Create the event and session attributes
        Hashtable eventParams = new Hashtable(7);
        eventParams.put("event","doLoad");

        // parameters for the status page linked from the severity icon
        Hashtable sevParams = new Hashtable(7);
        ContextUtil.setContext((Map)sevParams, map);
        sevParams.put("target", target);
        sevParams.put("type", type);
        sevParams.put("metric", metric);
        sevParams.put("metricColumn", metricColumn);
        
        if(m_log.isDebugEnabled())
        {
            m_log.debug(new StringBuffer().append("Target: ").append(target)
                        .append(" Type: ").append(type)
                        .append(" Metric: ").append(metric)
                        .append(" Column: ").append(metricColumn)
                        .toString());
        }

        // parameters for the metric detail page
        DictionaryData data = new DictionaryData();
        Hashtable  detParams = new Hashtable(7);
        Hashtable  detEventParams = new Hashtable(7);
        // The detail path goes through the mobile link mapping and then the servlet context path.
        String detailPage       = BajaUtil.getServletContextPath(bajaContext,Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
        detEventParams.put("event","doLoad");
        detEventParams.put("viewChoice",pageType);

        // Unlike the current view, the detail links here also carry the navigation context.
        ContextUtil.setContext((Map)detParams, map);
        detParams.put("target",target);
        detParams.put("type",type);
        detParams.put("metric",metric);
        detParams.put("metricColumn",metricColumn);
        detParams.put("pageType",pageType);

        ResourceBundle bundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);

        Exception ex = null;

        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(bajaContext,(connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

        // The row list is created with arguments true and 10; its getMax, getBlockSize and
        // getStart later decide whether paging fields are published and whether the result is
        // cached.
        GenDataObjectList list = new GenDataObjectList(true, 10);

        // declarations for thresholds
        Hashtable kvWarningThresholds = new Hashtable();
        Hashtable kvCriticalThresholds = new Hashtable();
        // These come from the threshold row with a blank key. Unlike the current view, a later
        // default row replaces both values even when they are blank.
        String defaultWarning = null;
        String defaultCritical = null;
        int numKeys = 1;
        int metricTypeInt = -1;
        // Stays empty for type codes other than 0 and 1. In that case neither row branch runs, and
        // only the key, threshold and details columns are built.
        String metricType = "";
        int hasPriv =0;
        // Starts as stateful with no privilege, so clearing is off unless the procedure returns 0
        // and 1.
        int statefull =1;

        // set when at least one row has an alert that can be cleared
        boolean canClearAlert = false;
        boolean hasCurrentSeverity = false;

        MetricColumnMetadata metadata =
            MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricColumn);

        if (metadata != null)
        {
            numKeys = metadata.getNumKeys();
            metricTypeInt = metadata.getType();
            String metricLabel = metadata.getMetricLabel();
            String metricColumnLabel = metadata.getLabel();
            String metricLabelNLSId = metadata.getMetricLabelNLSId();
            String metricColumnLabelNLSId = metadata.getLabelNLSId();
            metricLabel = TargetMetricUtil.getLocalizedLabel(request, type, metricLabel,
                                metricLabelNLSId);
            metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request, type,
                                        metricColumnLabel, metricColumnLabelNLSId);

            data.put("metricColumn",metricColumnLabel);
            data.put(NUMBER_OF_KEY_COLUMNS , new Integer(numKeys));
            data.put("metricTitle", metricColumnLabel);
            if (metricTypeInt == 0)
            {
                metricType="NUMBER";
            }
            else if (metricTypeInt == 1)
            {
                metricType="STRING";
            }
            data.put("metricType",metricType);

            StringBuffer keyLabelComb = new StringBuffer();
            for (int i=1; i<= numKeys; i++)
            {
                MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
                if (keyMetadata != null)
                {
                    if (i>1)
                    {
                        keyLabelComb.append("/");
                    }
                    keyLabelComb.append(keyMetadata.getLabel());
                }
            }
            keyLabelComb.append(" ");
            data.put(KEY_LABEL_COMB_KEY , keyLabelComb.toString());
        }
        else
        {
            // Sets ex, but unlike the current view the database call below still runs. ex stays
            // set unless that call throws, so neither columns nor rows are published, while
            // tableDestination still is.
            ex = new Exception("Unable to obtain metric column metadata");
            // The raw metric and column names are used because no localized labels exist without
            // metadata.
            data.put("errMsg", MessageFormat.format(bundle.getString("ERR_OBTAIN_METRIC_METADATA"), new StringBuffer().append(metric).append(":").append(metricColumn).toString()));
            data.put("condition","error");
        }

        // Maps a composite key string to its five key part values. It is filled only for multi-key
        // metrics and used to spread each value row's key across the key columns.
        HashMap keyValuesList = new HashMap();
        OracleConnection conn = null ;
        OracleCallableStatement stmt = null;
        ResultSet valuesResult = null;
        ResultSet keyValuesResult = null;
        ResultSet thresholdsResult = null;

        try
        {
            conn = (OracleConnection)connSrv.getConnection(request);

            // The inputs are target, type, metric, column and period. The outputs are, in order,
            // the privilege flag, the stateful flag, and cursors for key parts, value rows and
            // thresholds.
            stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?); end;");
            stmt.setString(1, target);
            stmt.setString(2, type);
            stmt.setString(3, metric);
            stmt.setString(4, metricColumn);
            stmt.setString(5, pageType);

            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, OracleTypes.CURSOR);
            stmt.registerOutParameter(9, OracleTypes.CURSOR);
            stmt.registerOutParameter(10, OracleTypes.CURSOR);

            stmt.execute();

            hasPriv = stmt.getInt(6);
            statefull = stmt.getInt(7);
            keyValuesResult =   stmt.getCursor(8);
            valuesResult = stmt.getCursor(9);
            thresholdsResult = stmt.getCursor(10);

            if (statefull == 0 && hasPriv == 1)
            {
                canClearAlert=true;
            }

            // populate the key values in a hashmap
            if (numKeys >1 && keyValuesResult !=null)
            {
                int ckIndex = keyValuesResult.findColumn("composite_key");
                // Always looks up five key part columns, key_part1_value to key_part5_value,
                // whatever numKeys is; a missing column makes findColumn throw into the catch
                // below.
                int [] keyIdx = new int [5];
                for (int i=0; i< 5; i++)
                {
                    keyIdx[i] =  keyValuesResult.findColumn(new StringBuffer().append("key_part").append(i+1).append("_value").toString());
                }

                while(keyValuesResult.next())
                {
                    String compKey = keyValuesResult.getString(ckIndex);
                    String [] keyValues = new String [5];
                    for (int i=0; i< 5; i++)
                    {
                        keyValues[i] = keyValuesResult.getString(keyIdx[i]);
                    }

                    // Rows with a null composite key are dropped, and a repeated composite key
                    // keeps the parts from the last row read.
                    if (compKey != null)
                    {
                        keyValuesList.put(compKey, keyValues);
                    }
                } // end of while loop
            } // end of if condition

            // now read the thresholds
            if(thresholdsResult != null)
            {
                int kvIndex = thresholdsResult.findColumn("key_value");
                int wtIndex = thresholdsResult.findColumn("warning_threshold");
                int ctIndex = thresholdsResult.findColumn("critical_threshold");

                while(thresholdsResult != null && thresholdsResult.next())
                {
                    // Any threshold row at all, keyed or default, turns on the threshold columns
                    // for the whole table.
                    hasCondition = true;
                    String keyValue = thresholdsResult.getString(kvIndex);
                    String warningThr = thresholdsResult.getString(wtIndex);
                    String criticalThr= thresholdsResult.getString(ctIndex);

                    if(m_log.isDebugEnabled())
                    {
                        m_log.debug(new StringBuffer().append("-").append(keyValue)
                                    .append("-").append(warningThr)
                                    .append("-").append(criticalThr)
                                    .append("-").toString());
                    }
                    // check if this is a threshold for a key or a base threshold
                    if(keyValue == null || keyValue.trim().length()==0)
                    {
                        // this is overall threshold
                        defaultWarning = warningThr;
                        defaultCritical = criticalThr;
                    }
                    else
                    {

                        // Blank per-key values are not stored, so such keys fall back to the
                        // default during row building.
                        if(warningThr != null && warningThr.trim().length()>0)
                            kvWarningThresholds.put(keyValue, warningThr);
                        if(criticalThr != null && criticalThr.trim().length()>0)
                            kvCriticalThresholds.put(keyValue, criticalThr);
                    }
                } // end of while loop
            } // end of if condition

            // The value rows are laid out by position: NUMBER rows carry key, average, minimum,
            // maximum, current value and severity, while STRING rows carry key, value, collection
            // timestamp and severity.
            if(metricType.equals("NUMBER"))
            {
                // we have all the data now populate strucutres
                NumberFormat format = NumberFormat.getInstance();
                format.setMaximumFractionDigits(2);

                while (valuesResult != null && valuesResult.next())
                {
                    if(m_log.isDebugEnabled())
                    {
                        String line = "";
                        // The debug trace reads all six positions of the numeric layout as strings
                        // before the values are taken.
                        for(int i=0;i<6;i++)
                        {
                            line = new StringBuffer().append(line).append("--").append(valuesResult.getString(i+1)).append("--").toString();
                        }
                        m_log.debug(new StringBuffer().append(" Results: ").append(line).toString());
                    }

                    // handle all the thresholds
                    DictionaryData repData = new DictionaryData();
                    String keyValue = valuesResult.getString(1);
                    String average = valuesResult.getString(2);
                    String minimum = valuesResult.getString(3);
                    String maximum = valuesResult.getString(4);
                    String currentVal = valuesResult.getString(5);
                    String severity = valuesResult.getString(6);

                    // replace nulls with empty strings
                    if (average ==null) average = "";
                    // Nulls become empty strings, so every row gets all value entries and an empty
                    // severity falls back to code 15 below.
                    if (minimum==null) minimum ="";
                    if (maximum==null) maximum ="";
                    if (currentVal ==null) currentVal = "";
                    if (severity ==null) severity = "";
                    if (keyValue ==null) keyValue = "";

                    // set the key value string for later processing
                    repData.put("keyValue", keyValue);
                    // A single key is shown directly. For several keys, the composite key is split
                    // into up to five columns through keyValuesList, and a key with no entry there
                    // gets no key columns.
                    if (numKeys ==1)
                        repData.put("transOrKey1",keyValue);
                    else if (numKeys >1)
                    {
                        String [] keyValues = (String [])keyValuesList.get(keyValue);
                        if (keyValues !=null)
                        {
                            for(int i=0;i< 5;i++)
                            {
                                String keyPartValue =keyValues[i];
                                if (keyPartValue != null)
                                {
                                   repData.put(new StringBuffer().append("transOrKey").append(i+1).toString(), keyPartValue);
                                }
                            }
                        }
                    }
                    // hiWatermark holds the maximum and loWatermark the minimum, in that pairing.
                    repData.put("average",average);
                    repData.put("hiWatermark",maximum);
                    repData.put("loWatermark",minimum);

                    double curDoubleVal = -1.0;


                    try
                    {
                        // Uses the same two-fraction-digit formatting as the current view; an
                        // empty value fails parsing and stays empty.
                        curDoubleVal = Double.parseDouble(currentVal);
                        repData.put("currentValue", format.format(curDoubleVal));
                    }
                    catch(Exception anyE)
                    {
                        repData.put("currentValue", currentVal);
                    }

                    // set the thresholds now
                    if(hasCondition)
                    {
                        boolean hasWarning = false;
                        boolean hasCritical = false;
                        String warning;
                        String critical;

                        // The key lookup always runs here, because a null keyValue was already
                        // replaced by an empty string; a blank per-key value falls back to the
                        // default.
                        warning = (String)kvWarningThresholds.get(keyValue);
                        if(warning  == null || warning.trim().length()==0)
                            warning = defaultWarning;

                        if ( warning != null && warning.trim().length() > 0)
                        {
                            hasWarning = true;
                            repData.put("warning", warning);
                            // detParams is shared across rows, so the warning and critical put
                            // here are also carried into the detail links of later rows.
                            detParams.put("warning",warning);
                        }
                        else
                            repData.put("warning",bundle.getString("NOT_DEFINED"));

                        // get critical
                        critical = (String)kvCriticalThresholds.get(keyValue);
                        if(critical == null || critical.trim().length()==0)
                            critical = defaultCritical;

                        if ( critical != null && critical.trim().length() > 0)
                        {
                            hasCritical = true;
                            repData.put("critical", critical);
                            detParams.put("critical",critical);
                        }
                        else
                            repData.put("critical",bundle.getString("NOT_DEFINED"));

                        if(hasCritical || hasWarning)
                        {
                            //If threshold, convert severity rating to image.
                            repData.put("hasSeverity","true");

                            int sev=15; // Default to ok image
                            // A blank severity skips parsing, and a non-numeric one is caught;
                            // either way sev stays 15.
                            if(severity != null && severity.trim().length()>0)
                            {
                                try
                                {
                                    sev=Integer.parseInt(severity);
                                }
                                catch(Exception e)
                                {
                                    // do nothing
                                }
                            }
                            if(m_log.isDebugEnabled())
                            {
                                m_log.debug(new StringBuffer().append("sev: ").append(sev).toString());
                            }
                            repData.put("severity", MetricUtil.getSeverityIconDest(request, sev));

                            // Only codes 20 and 25 link to the current status page, with keyValue
                            // replaced in the shared sevParams.
                            if (sev == 20 ||
                                sev == 25)
                            {
                                // link to the current status page
                                sevParams.put("keyValue", keyValue);
                                String severityURL = PageUtil.getDestination(
                                    BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"), sevParams, eventParams);
                                repData.put("severityDest", severityURL);
                            }


                            // A row becomes selectable for clearing only if clearing is allowed
                            // and its code is 20 or 25.
                            if(canClearAlert)
                            {
                                // only rows with a current severity can be selected for clearing
                                if(sev == 20 || sev == 25)
                                {
                                    hasCurrentSeverity = true;
                                    repData.put("msDisabled", "false");
                                }
                            }
                        }
                    } // end of threshold processing

                    // build the metric detail destination
                    detParams.put("keyValue", keyValue);
                    // Single-key rows link the key text itself to the detail page, while multi-key
                    // rows get the eyeglasses icon link instead.
                    if(numKeys == 1)
                    {
                        repData.put("transOrKeyDest",PageUtil.getDestination(detailPage, detParams, detEventParams));
                    }
                    else if (numKeys > 1)
                    {

                        repData.put("imageSource",new StringBuffer().append(contextPath).append("images/eyeglasses.gif").toString());
                        repData.put("metricDetailDest", PageUtil.getDestination(detailPage, detParams, detEventParams));
                    }

                    list.addItem(repData);//Add row to list.
                } // end of while
            }
            else if (metricType.equals("STRING"))
            {
                // String metrics dont include current value
                while (valuesResult != null && valuesResult.next())
                {
                    DictionaryData repData = new DictionaryData();

                    String keyValue = valuesResult.getString(1);
                    String value = valuesResult.getString(2);
                    // The collection time is formatted through NLSUtil for this request; a null
                    // timestamp leaves timeStampDate unset.
                    Timestamp collectedTimestamp = valuesResult.getTimestamp(3);
		    String severity = valuesResult.getString(4);
                    
                    // set the key value string for later processing
                    repData.put("keyValue", keyValue);
                    // keyValue is not replaced by an empty string in this branch, so a null key is
                    // stored as is and finds no key parts in keyValuesList.
                    if (numKeys ==1)
                        repData.put("transOrKey1",keyValue);
                    else if (numKeys >1)
                    {
                        String [] keyValues = (String [])keyValuesList.get(keyValue);
                        if (keyValues !=null)
                        {
                            for(int i=0;i< 5;i++)
                            {
                                String keyPartValue =keyValues[i];
                                if (keyPartValue != null)
                                {
                                    repData.put(new StringBuffer().append("transOrKey").append(i+1).toString(), keyPartValue);
                                }
                            }
                        }
                    }

                    // The string value goes into the same average entry that numeric rows use, so
                    // both layouts share the first value column.
                    if (value != null )
                    {
                        repData.put("average",value);
                    }
                    if (collectedTimestamp != null )
                    {
                        repData.put("timeStampDate", NLSUtil.getFormattedDate(bajaContext, collectedTimestamp));
                    }


                    if(hasCondition)
                    {
                        boolean hasWarning = false;
                        boolean hasCritical = false;
                        String warning;
                        String critical;

                        // Threshold selection follows the same per-key-then-default rule as the
                        // numeric branch.
                        warning = (String)kvWarningThresholds.get(keyValue);
                        if(warning  == null || warning.trim().length()==0)
                            warning = defaultWarning;

                        if ( warning != null && warning.trim().length() > 0)
                        {
                            hasWarning = true;
                            repData.put("warning", warning);
                            detParams.put("warning",warning);
                        }
                        else
                            repData.put("warning",bundle.getString("NOT_DEFINED"));

                        // get critical
                        critical = (String)kvCriticalThresholds.get(keyValue);
                        if(critical == null || critical.trim().length()==0)
                            critical = defaultCritical;

                        if ( critical != null && critical.trim().length() > 0)
                        {
                            hasCritical = true;
                            repData.put("critical", critical);
                            detParams.put("critical",critical);
                        }
                        else
                            repData.put("critical",bundle.getString("NOT_DEFINED"));

                        if(hasCritical || hasWarning)
                        {
                            //If threshold, convert severity rating to image.
                            repData.put("hasSeverity","true");

                            // Severity parsing falls back exactly as in the numeric branch.
                            int sev=15; // Default to ok image
                            if(severity != null && severity.trim().length()>0)
                            {
                                try
                                {
                                    sev=Integer.parseInt(severity);
                                }
                                catch(Exception e)
                                {
                                    // do nothing
                                }
                            }
                            if(m_log.isDebugEnabled())
                            {
                                m_log.debug(new StringBuffer().append("sev: ").append(sev).toString());
                            }
                            repData.put("severity", MetricUtil.getSeverityIconDest(request, sev));

                            if (sev == 20 ||
                                sev == 25)
                            {
                                // link to the current status page
                                sevParams.put("keyValue", keyValue);

                                String severityURL = PageUtil.getDestination(
                                    BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"), sevParams, eventParams);
                                repData.put("severityDest", severityURL);
                            }


                            if(canClearAlert)
                            {
                                // only rows with a current severity can be selected for clearing
                                if(sev == 20 || sev == 25)
                                {
                                    hasCurrentSeverity = true;
                                    repData.put("msDisabled", "false");
                                }
                            }
                        }
                    } // end of threshold processing

                    // build the metric detail destination
                    detParams.put("keyValue", keyValue);
                    // Unlike the numeric branch, string rows always get transOrKeyDest, and
                    // multi-key rows also get the icon link.
                    repData.put("transOrKeyDest",PageUtil.getDestination(detailPage, detParams, detEventParams));

                    if (numKeys > 1 )
                    {
                        repData.put("imageSource",new StringBuffer().append(contextPath).append("images/eyeglasses.gif").toString());
                        repData.put("metricDetailDest", PageUtil.getDestination(detailPage, detParams, detEventParams));
                    }
                    list.addItem(repData);
                } // end of while

            }
            // show the selection column if at least one alert can be cleared
            if(hasCurrentSeverity) {
                data.put("showSelection","true");
            }

        }
        catch(Exception e)
        {
            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);
            ex= e;
            String errMsg = null;
            // Two SQL error codes get their own messages: 20206 names the target, and 20216 names
            // metric:column and the target. Any other exception, or another SQL code, gets the
            // generic repository message with the exception's toString.
            if (e instanceof SQLException)
            {
                // check for SQL
                int sqlCode = ((SQLException)e).getErrorCode();
                if(m_log.isDebugEnabled())
                    m_log.error(new StringBuffer().append("SQL Error Code: ").append(sqlCode).toString());
                if (sqlCode== 20206)
                {
                    errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"),target);
                }
                else if (sqlCode == 20216)
                {
                    errMsg = MessageFormat.format(bundle.getString("ERR_METRIC_DOES_NOT_EXIST"), new StringBuffer().append(metric).append(":").append(metricColumn).toString(),target);
                }
            }
            if (errMsg==null)
            {
                if(m_log.isDebugEnabled())
                    m_log.error(e.getMessage(), e);
                errMsg= MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.toString());
            }
            // Both entries overwrite anything written earlier, including the metadata error
            // message.
            data.put("condition", "error");
            data.put("errMsg", errMsg);
        }
        finally
        {
            // The key and threshold cursors are closed first; the values cursor is closed together
            // with the statement and connection.
            JDBCUtil.close(keyValuesResult);
            JDBCUtil.close(thresholdsResult);
            JDBCUtil.close(conn, stmt,valuesResult);
        } // end of finally

        if(m_log.isDebugEnabled())
            m_log.debug("End Database Access..");

        // Columns are built only after a successful read, because they depend on metricType, and
        // hasCondition comes from the thresholds cursor.
        if (ex == null)
        {
            //Create column data  list for table.    
            GenDataObjectList columnTitleList = new GenDataObjectList(false);
            GenDataObjectList columnFormatList = new GenDataObjectList(false);
            DictionaryData colData = null;
            //Add key columns.
            for (int i=1; i<= numKeys; i++)
            {
                colData = new DictionaryData();
                // metadata is non-null here, since a missing metadata leaves ex set and skips this
                // block.
                MetricColumnMetadata keyMetadata =  metadata.getKeyColumnMetadata(i);
                if (keyMetadata != null)
                {
                    colData.put("columnName",keyMetadata.getLabel());
                }
                columnTitleList.addItem(colData);
                columnFormatList.addItem(new DictionaryData());
            }
            
            //Add empty columns for the unused key columns.
            for (int i=numKeys+1; i<= 5 ; i++)
            {
                // Pads to five key slots, as in the current view, so the value columns start at a
                // fixed position.
                colData = new DictionaryData();
                colData.put("columnName","");
                columnTitleList.addItem(colData);
                columnFormatList.addItem(new DictionaryData());
            }

            // Numeric metrics add four number-formatted value columns. E.g. with 2 keys and
            // thresholds the table has 5 key slots, 4 values, 3 threshold and severity columns and
            // 1 details column, 13 in all.
            if (metricType.equals("NUMBER"))
            {
                // add average, high, low and last known values
                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("AVERAGE_VALUE"));
                columnTitleList.addItem(colData);

                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("HIGH_VALUE"));
                columnTitleList.addItem(colData);
                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("LOW_VALUE"));
                columnTitleList.addItem(colData);

                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("LAST_KNOWN_VALUE"));
                columnTitleList.addItem(colData);

                // set the data format
                for(int i=0;i<4;i++)
                {
                    colData = new DictionaryData();
                    colData.put("columnDataFormat", "numberFormat");
                    columnFormatList.addItem(colData);
                }
                
            }
            else if (metricType.equals("STRING"))
            {
                // add value and collection timestamp
                colData = new DictionaryData();
                // String metrics add a value column and a collection timestamp column, both with
                // empty formats.
                colData.put("columnName",bundle.getString("METRIC_VALUE"));
                columnTitleList.addItem(colData);

                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("COLLECTION_TIMESTAMP"));
                columnTitleList.addItem(colData);

                columnFormatList.addItem(new DictionaryData());
                columnFormatList.addItem(new DictionaryData());
                
            }

            // The three threshold columns get two number or empty formats plus one icon format,
            // keeping titles and formats the same length.
            if (hasCondition)
            {
                // For all or some of keys
                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("WARNING"));
                columnTitleList.addItem(colData);
                
                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("CRITICAL"));
                columnTitleList.addItem(colData);
                
                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("CURRENT_SEVERITY"));
                columnTitleList.addItem(colData);

                if (metricType.equals("NUMBER"))
                {

      		    colData = new DictionaryData();
                    colData.put("columnDataFormat", "numberFormat");
                    columnFormatList.addItem(colData);
                    colData = new DictionaryData();
                    colData.put("columnDataFormat", "numberFormat");
                    columnFormatList.addItem(colData);
                }
                else
                {
                      columnFormatList.addItem(new DictionaryData());
                      columnFormatList.addItem(new DictionaryData());
                }
                colData = new DictionaryData();
                colData.put("columnDataFormat", "iconButtonFormat");
                columnFormatList.addItem(colData);
            }
            //Add a column for detail button.
            if (numKeys > 1)
            {
                // Multi-key metrics end with a details icon column that matches the
                // metricDetailDest link in each row.
                colData = new DictionaryData();
                colData.put("columnName",bundle.getString("DETAILS"));
                columnTitleList.addItem(colData);

                colData = new DictionaryData();
                colData.put("columnDataFormat", "iconButtonFormat");
                columnFormatList.addItem(colData);
            }
            //        Add column handles to the data object.
            data.put("column",columnTitleList);
            data.put("colFormat", columnFormatList);
        }
        
        
        if(ex == null)
        {
            // On success, condition holds "true" or "false" from hasCondition, and the row list is
            // attached even when it is empty.
            data.put("condition", new StringBuffer().append(hasCondition).append("").toString());

            data.put("row", list);

            // Paging and caching happen only when getMax exceeds the block size. E.g. getMax 25
            // with block size 10 publishes blockSize 10, minValue 1, maxValue 25 and value
            // getStart()+1, then stores data in the session; smaller results are rebuilt on every
            // render.
            if(list.getMax() > list.getBlockSize())
            {
                data.put("blockSize", new StringBuffer().append("").append(list.getBlockSize()).toString());
                data.put("minValue", "1");
                data.put("maxValue", new StringBuffer().append("").append(list.getMax()).toString());
                data.put("value", new StringBuffer().append("").append(list.getStart() + 1).toString());
                
                cacheMgr.setCachedObject(session, cacheName, data);     
                if (m_log.isDebugEnabled())
                    m_log.debug(new StringBuffer().append("OBJECT CACHE: in getAvgValueData(), set cache").append(cacheName).append(", ").append(data).toString());
            }
            else {
                if (m_log.isDebugEnabled())
                    m_log.debug("OBJECT CACHE: in getAvgValueData(), condition unsatified, not set cache");
            }

        }//end of if

        // tableDestination is set on every path, including errors, and points back at this page
        // with its current properties; it is put after the cache step.
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)));

        if(m_log.isDebugEnabled())
        {
                m_log.debug("Has key value. Should have more than one(>1) row");
        }

        return data;
    }
    
    /**
     * Pages the cached average table. value is either "all" or a 1-based start position. The
     * cached row list is changed in place and submitted selections are restored, and the same page
     * is re-rendered; its data provider then returns the changed object from the cache.
     */
    public static EventResult doGoto(BajaContext context,Page page,PageEvent event) throws Throwable
    {
        HttpServletRequest request = (HttpServletRequest)context.getServletRequest();
        EventResult result = null;
        String value = event.getParameter("value");
        int start = 0;
        boolean showAll = false;
        
        if(value != null && value.equals("all"))
        {
            showAll = true;
        }
        else
        {
            // The position is 1-based, e.g. "11" later sets the list start to index 10.
            start = Integer.parseInt(value);
        }
        
        // Any exception in the cache step is swallowed, and the page is re-rendered unchanged.
        try
        {

            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");

            String cacheName = getCachedAvgValueDataName(page);
            HttpSession session = context.getServletRequest().getSession();
            // The cached object is cast to DictionaryData to match what getAvgValueData stores; on
            // a cache miss nothing is changed.
            DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
            
            if(cacheData != null)
            {
                GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
                if(list != null)
                {
                    // Selections submitted with this event are applied before the start position
                    // changes.
                    setSelections(request, event, list);
                    // A value of "0" is neither positive nor "all", so only the selections are
                    // updated.
                    if(start > 0)
                    {
                        list.setStart(start - 1);
                        list.setPieceMeal(true);

                        // The paging fields are refreshed so the next render shows the new
                        // position; the showAll branch leaves the earlier paging fields in the
                        // cached object.
                        cacheData.put("blockSize", new StringBuffer().append("").append(list.getBlockSize()).toString());
                        cacheData.put("minValue", "1");
                        cacheData.put("maxValue", new StringBuffer().append("").append(list.getMax()).toString());
                        cacheData.put("value", new StringBuffer().append("").append(list.getStart() + 1).toString());
                    }
                    else if(showAll)
                    {
                        list.setStart(0);
                        // Turning paging off with start 0 makes the next render cover the whole
                        // list.
                        list.setPieceMeal(false);
                    }
                }
            }
        }
        catch(Exception e)
        {
        }
        
        result = new EventResult(page);

        return result;
    }

    /**
     * Opens the detail page for the row selected in mcTable. The selected index picks that row's
     * keyValue parameter, e.g. mcTable:selected 3 reads mcTable:keyValue:3. Returns null when
     * either parameter is absent.
     */
    public static EventResult showDetails(BajaContext context,Page page,PageEvent event) throws Throwable
    {
        //Get selected row.
        String selIdStr = event.getParameter("mcTable:selected");

        if(selIdStr == null)
            return null;

        // A non-numeric index makes parseInt throw out of this handler.
        int selId = Integer.parseInt(selIdStr);

        //Get key value.
        String selKValue = event.getParameter(new StringBuffer().append("mcTable:keyValue:").append(selId).toString());

        
        if (selKValue == null)
            return null;

        if(m_log.isDebugEnabled())
            m_log.debug(new StringBuffer().append("Selected key value: ").append(selKValue).toString());

        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String metric = page.getProperty("metric");
        String metricCol = page.getProperty("metricColumn");
        String pageType = page.getProperty("pageType");

        // A missing pageType counts as byDay, so only an explicit "current" opens the
        // current-value detail page.
        if(pageType == null)
            pageType = "byDay";

        // This initial value is always replaced by one of the two branches below.
        Page newPage = page;

        if (pageType.equals("current"))
            newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent"));
        else
            newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));

        // Only these six properties are set on the new page: the four identifying ones, pageType
        // and the selected keyValue.
        newPage.setProperty("target", target);
        newPage.setProperty("type", type);
        newPage.setProperty("metric", metric);
        newPage.setProperty("metricColumn", metricCol);
        newPage.setProperty("pageType", pageType);

        newPage.setProperty("keyValue", selKValue);
    return new EventResult(newPage);

    }
    
    /**
     * Provides only pageTitle, formatted from the column's metadata label; if metadata cannot be
     * read, the returned object is empty.
     */
    public static DataObject getPageHeader(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);

        ServletContext svltCtx =  (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass,null);

        HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();

        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String metric = page.getProperty("metric");
        String metricCol = page.getProperty("metricColumn");
        MetricColumnMetadata metadata =
            MetricDetailUtil.getMetricColumnMetadata(svltCtx, request, target, type, metric, metricCol);
              
        if (metadata != null)
        {
            data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,metadata.getLabel()));
        }

        return data;
    }

    /**
     * Rewrites msSelected on every row of the list from the submitted mcTable selection, but only
     * when the event carries showSelection "true" and indices come back. E.g. 4 rows with selected
     * indices 1 and 3 leave rows 0 and 2 "false" and rows 1 and 3 "true".
     */
    private static void setSelections(HttpServletRequest request, PageEvent event,GenDataObjectList list)
    {
                // manage the row selections of the table when selection is shown
        String showSelection = event.getParameter("showSelection");
        // Leading and trailing spaces are ignored in the flag.
        if(showSelection != null && showSelection.trim().equals("true"))
        {
            // get the selection already done
            ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "mcTable");
            int indices[] = SelectionUtils.getSelectedIndices(dataSet);
            DictionaryData repData = null;

            // set all the records to false
            if (indices != null)
            {
                // Clearing every row first means rows deselected since the last request lose their
                // mark.
                int length = list.getLength();
                for(int i=0;i<length;i++)
                {
                    repData = (DictionaryData)list.getItem(i);
                    repData.put("msSelected", "false");
                }
                // set only the selected ones
                for(int i=0;i<indices.length;i++)
                {
                    // Each submitted index is used directly as a position in the list.
                    repData = (DictionaryData)list.getItem(indices[i]);
                    repData.put("msSelected", "true");
                }

            }
        }
        // end of maintain selections
    }

    /**
     * Resolves a class by name for the lazily cached Class fields, turning ClassNotFoundException
     * into NoClassDefFoundError so callers need no checked exception handling.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Set while the logger is initialized, during class initialization; the other fields below
     * stay null until the first handler that needs them.
     */
    static Class metricColumnDataObjectEm2goClass;
    /**
     * Each of these caches is null until first use, when its ternary calls loadClass and stores
     * the result for later calls.
     */
    static Class servletContextClass;
    static Class connectionServiceClass;
    static Class mntrResourceBundleClass;
    static Class sdkUiMsgClass;


}
