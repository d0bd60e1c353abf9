/*
 * Serves the user-defined metrics pages of the monitoring UI. Static event handlers react to load,
 * paging, sort and button events, and static data-object providers build the dictionaries the
 * pages render. getUserDefinedMetrics merges three sources into one GenDataObjectList: the agent's
 * active target collection (which metrics exist and their thresholds), the repository's current
 * values, and the repository's current severities. When the list spans more than one block, the
 * whole dictionary is cached in the HTTP session under a key from getCacheName. doGoto and doSort
 * then change that cached object in place, and a successful delete removes it so the next load
 * rebuilds from the agent. Database targets use the SQLUDM metric; every other target type uses
 * UDM.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * User defined metrics page event handler
 *
 */
public class UserDefinedMetricsDataObject implements Constants {

    /**
     * Flag strings written into data objects and page properties such as disabled, mode,
     * restricted and authorizedUser; pages read these exact text values rather than booleans.
     */
    private static String TRUE_VALUE = "true";
    private static String FALSE_VALUE = "false";

    /**
     * Page property holding the requested table position: either a 1-based row number or the text
     * all.
     */
    private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

    /**
     * Filled on first use and then reused when building the logger; the other Class fields below
     * follow the same lazy ternary pattern through loadClass.
     */
    static Class userDefinedMetricsDataObjectClass;

    /**
     * The logger is created during class initialisation, so the class object is looked up by name
     * through loadClass here.
     */
    private final static Category m_log = Category.getInstance(userDefinedMetricsDataObjectClass == null ? (userDefinedMetricsDataObjectClass = loadClass("oracle.sysman.eml.mntr.metrics.UserDefinedMetricsDataObject")) : userDefinedMetricsDataObjectClass);

    /**
     * Cached Class objects, each filled by loadClass on first use. Only their names are passed on,
     * to the bundle lookups and to the service lookups.
     */
    static Class servletContextClass;

    static Class mntrResourceBundleClass;

    static Class commonResourceBundleClass;

    static Class sdkUIMsgClass;

    static Class connectionServiceClass;

    /**
     * Handle page load
     *
     * @param context
     * @param page
     * @param event
     * @return EventResult with user defined metrics page
     */

    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("In UserDefinedMetricsDataObject.doLoad");
            m_log.debug("Page name: " + page.getName());
        }
        EventResult result = null;
        String params[] = null;
        params = new String[] { "target", "type" };

        MessageData msgData = new MessageData();
        // checkParams returns true when the page lacks target or type, and collects the messages
        // into msgData.
        boolean error = PageUtil.checkParams(page, params, msgData);
        if (error)
        {
            m_log.error("Error occured in initial message page property validation ");
            // A failed validation is rendered on the generic error page, which is fed the
            // collected messages.
            Page errorPage = new Page("error");

            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        }
        else
        {
            if (m_log.isDebugEnabled())
                m_log.debug("No error occured in initial message page property validation ");

            // Otherwise the same page is rendered again, and its data come from
            // getUserDefinedMetrics.
            result = new EventResult(page);
        }
        // Set help topic
        HttpServletRequest request = context.getServletRequest();
        // The help topic is set on both paths; database targets get the SQL-metric topic and every
        // other type gets the generic one.
        String targetType = page.getProperty("type");
        if (targetType.equals("oracle_database"))
        {
            Help.setHelpTopic(request, "udm_cs_metric_sql_list");
        }
        else
        {
            Help.setHelpTopic(request, "udm_cs_metric_list");
        }
        return result;
    }

    /**
     * Handles page navigation events
     *
     * @param context Baja context
     * @param page eml page
     * @param event page event
     * @return Event result with new page
     */
    public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("UserDefinedMetricsDataObject.doGoto");
            m_log.debug("page: " + page);
            m_log.debug("page.getName(): " + page.getName());
        }
        EventResult result = null;

        try {
            // The value parameter is the 1-based row the user navigated to. A missing or
            // non-numeric value throws here, and the catch below lets the page render unchanged.
            int start = Integer.parseInt(event.getParameter("value"));
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            String cacheName = getCacheName(page.getName(), page.getProperty("target"), page.getProperty("type"));
            if (m_log.isDebugEnabled())
            {
                m_log.debug("cacheName: " + cacheName);
            }
            HttpSession session = context.getServletRequest().getSession();
            // Paging only acts on a cached dictionary. getUserDefinedMetrics caches only lists
            // longer than one block, so for shorter lists there is nothing to move.
            DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
            if(cacheData != null){
                // The cached dictionary holds the list under the key row, as put there by
                // getUserDefinedMetrics.
                GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
                if(list!=null && start > 0){
                if (m_log.isDebugEnabled())
                    {
                        m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                        m_log.debug("list.getMax(): " + list.getMax());
                        m_log.debug("list.getStart(): " + list.getStart());
                    }
                    // The list counts rows from 0 while the navigation bar counts from 1, hence
                    // minus one here and plus one when value is published. For example, navigating
                    // to row 11 sets start 10 and publishes value 11.
                    list.setStart(start-1);
                    // The navigation values are rewritten in the cached dictionary itself, because
                    // the next getUserDefinedMetrics call returns that object straight from the
                    // cache.
                    cacheData.put("blockSize", "" + list.getBlockSize());
                    cacheData.put("minValue", "1");
                    cacheData.put("maxValue", "" + list.getMax());
                    cacheData.put("value", "" + (list.getStart()+1));
                }
            }
        }
        catch(Exception e){}
        // The same page is rendered and picks up the changed cached object.
        result = new EventResult(page);

        return result;
    }

    /**
     * Constructs and returns data object to populate user defined metrics data object
     *
     * @param context rendering context
     * @param namespaceURI namespace String
     * @param name data object type String
     * @return DataObject ejade data object
     */
    public static DataObject getUserDefinedMetrics(RenderingContext context, String namespaceURI, String name)
    {
        // This dictionary is returned and, on a paged success, cached. Each completed branch below
        // fills node and tableName, and every branch except the error branch also fills row.
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        // The servlet context is needed later to look up the ConnectionService for the repository
        // queries.
        ServletContext servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        Page page = BajaRenderingContext.getPage(context);

        BajaUtil.getServletContextPath(bajaContext, "monitoring/userDefinedMetrics");
        PageUtil.printPage(page);

        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        ResourceBundle crb = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
        ResourceBundle srb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);

        // The page name with the target is the cache key
        String cache = getCacheName(page.getName(), page.getProperty("target"), page.getProperty("type"));
        HttpSession httpSession = bajaContext.getServletRequest().getSession();
        // A cached object is returned whole, so neither the agent nor the repository is queried
        // and any sort or position already applied to it is kept. The cache is written only for
        // multi-block lists and cleared after a delete.
        DataObject cacheData = (DataObject)cacheManager.getCachedObject(httpSession, cache);
        if(cacheData!=null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("\n\t\t\tObject found in cache ...\n");
            return cacheData;
        }
        if(m_log.isDebugEnabled())
            m_log.debug("\n\t\t\tObject not found in cache ...\n");

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_METRICS");
        String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request, userDefinedMetricsTitle);
        data.put("title", enterpriseManagerTitle);
        // Check Privileges & host status
        int hostStatus = 6;
        // Store target name/type
        request.setAttribute("targetName", targetName);
        request.setAttribute("targetType", targetType);
        // For non-host targets, the host is taken from the target's agent, and privileges and
        // availability are always checked against that host target. If the agent lookup fails,
        // hostName stays the target name.
        String hostName = targetName;
        EMDClient emdClient = null;
        if(!targetType.equals("host"))
        {
            String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
            try
            {
                // A failure here is only logged. The client stays null, creation is tried again
                // before the metrics are read, and a failure there is reported to the user.
                emdClient = EMDClient.createRemoteEMDClient(emd);
                hostName = emdClient.getHost();
            }
            catch(Exception e)
            {
                m_log.debug(e);
            }
        }
        String message = "";
        String informationMode = FALSE_VALUE;
        // The result holds a privilege flag and a host status. Only the flag affects this page;
        // the status is published as a request attribute.
        Object[] statusArray = getTargetStatusAndPrivileges(bajaContext, hostName, "host");
        boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
        hostStatus = ((Integer)statusArray[1]).intValue();

        request.setAttribute("hostStatus", new Integer(hostStatus));
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Has Privs: " + hasPriv + " -- Host status: " + hostStatus);
        }
        // disabled and mode drive the page's controls. Without privilege, the page switches to
        // information mode with a message naming the target.
        if(hasPriv)
            data.put("disabled", FALSE_VALUE);

        // Show info messages if not authorized
        if (!hasPriv) {
            informationMode = TRUE_VALUE;
            message = MessageFormat.format(mrb.getString("PRIVILEGES_INFORMATION_MESSAGE"), targetName);
            data.put("informationMessage", message);
            data.put("disabled", TRUE_VALUE);
        }
        data.put("mode", informationMode);
        // End priv & host avail checks

        // Get metrics from agent
        Exception exception = null;
        // count mirrors the number of rows added to the list and decides between the empty and ok
        // nodes at the end.
        GenDataObjectList list = new GenDataObjectList(true);
        int count = 0;
        try{
            ArrayMap eventParams = new ArrayMap(1);
            eventParams.put("event", "doLoad");
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Getting UDM's");
            }
            if(emdClient == null)
            {
                String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
                emdClient = EMDClient.createRemoteEMDClient(emd);
            }
            // The active target collection lists every metric collection configured on the agent
            // for this target. It decides which user-defined metrics exist, while the repository
            // only supplies their latest values.
            TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
            // With no collection the page shows the empty node and returns early, before column
            // info is set and without caching anything.
            if (atc == null)
            {
                // no target collection
                data.put("node", "emptyNode");
                data.put("row", list);
                data.put("tableName", getTableName());
                return data;
            }

            // Get current value & severity from the repository
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
            java.sql.Connection conn = connSrv.getConnection(request);
            // Without a repository connection, the dictionary is returned holding only the title,
            // disabled, mode and any information message, with no node or rows.
            if(conn == null)
                return data;
            //
            // Retrieve the value for existing user-defined metrics.
            //
            String getValSql = "select data.key_value, met.metric_column, data.value, data.string_value, data.collection_timestamp " +
                              "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_metrics data " +
                              "where  tgt.target_name=? AND tgt.target_type=? AND tgt.target_type = met.target_type " +
                              "AND met.metric_name=? AND met.metric_column IN (?, ?)  AND met.metric_guid = data.metric_guid " +
                              " AND tgt.target_guid = data.target_guid ";
            // The query joins the target, its metric definitions and their current values,
            // restricted to the numeric and string value columns. key_value is the user-defined
            // metric's name and becomes the map key below.
            PreparedStatement prepStmt = conn.prepareStatement(getValSql);
            prepStmt.setString(1, targetName);
            prepStmt.setString(2, targetType);
            // Databases report user-defined metrics under SQLUDM and every other target type under
            // UDM. The same choice recurs in the severity query, the collection lookup, links,
            // view data and deletion.
            if(targetType.equals("oracle_database"))
                prepStmt.setString(3, "SQLUDM");
            else
                prepStmt.setString(3, "UDM");
            prepStmt.setString(4, "NumValue");
            prepStmt.setString(5, "StrValue");
            ResultSet rs = prepStmt.executeQuery();
            // Maps a metric name to a row holding metricType (STRING or NUMBER), value and
            // collectionTimestamp.
            HashMap udmMap = new HashMap();
            while(rs.next())
            {
                HashMap row = new HashMap();
                // A metric can appear once per value column. A row is kept only when its own
                // column holds a value; for example, a StrValue row with a string value becomes
                // STRING. If both columns of one name have values, the later result row replaces
                // the earlier one in the map.
                String metricName = rs.getString(1);
                String metricType = rs.getString(2);
                // First check if string value exists.
                if( (rs.getObject(4)!=null) && (metricType.equals("StrValue")) )
                {
                    row.put("metricType", "STRING");
                    row.put("value", rs.getObject(4));
                }
                else if( (rs.getObject(3)!=null) && (metricType.equals("NumValue")) )
                {
                    row.put("metricType", "NUMBER");
                    row.put("value", rs.getObject(3));
                }
                else
                    continue;

                // The raw timestamp is kept so it can be both formatted for display and compared
                // for sorting later.
                row.put("collectionTimestamp", rs.getTimestamp(5));
                udmMap.put(metricName, row);
            }
           JDBCUtil.close(prepStmt, rs);

            //
            // Retrieve the severity for user-defined metrics
            //
            getValSql = "select sev.key_value, sev.severity_code " +
                        "from mgmt_metrics met, mgmt_targets tgt, mgmt_current_severity sev " +
                        "where  tgt.target_name=? AND tgt.target_type=? AND tgt.target_type = met.target_type " +
                        "AND met.metric_name=? AND sev.metric_guid= met.metric_guid " +
                        "and tgt.target_guid = sev.target_guid ";
            // Severities are read from the current severity table, keyed by key_value in the same
            // way, without restricting the metric column.
            prepStmt = conn.prepareStatement(getValSql);
            prepStmt.setString(1, targetName);
            prepStmt.setString(2, targetType);
            if(targetType.equals("oracle_database"))
                prepStmt.setString(3, "SQLUDM");
            else
                prepStmt.setString(3, "UDM");
            HashMap sevMap = new HashMap();
            rs = prepStmt.executeQuery();
            while(rs.next())
            {
                String metricName = rs.getString(1);
                // A metric absent from this map keeps the default severity in its row.
                sevMap.put(metricName, new Integer(rs.getInt(2)));
            }
            JDBCUtil.close(prepStmt, rs);
            // The connection is closed once both queries are done, before the agent data is
            // walked.
            JDBCUtil.close(conn);
            // Each collection item holding the type-specific metric collection becomes one table
            // row; all other collections on the target are skipped.
            Enumeration coll_enum = atc.getCollections();
            while(coll_enum.hasMoreElements())
            {
                CollectionItem coll_item = (CollectionItem) coll_enum.nextElement();
                if( ((targetType.equals("oracle_database")) && (coll_item.getMetricColl("SQLUDM")!=null)) ||
                    ((!targetType.equals("oracle_database")) && (coll_item.getMetricColl("UDM")!=null)) )
                {
                    DictionaryData newRow = new DictionaryData();
                    MetricColl mc;
                    if(targetType.equals("oracle_database"))
                        mc = coll_item.getMetricColl("SQLUDM");
                    else
                        mc = coll_item.getMetricColl("UDM");
                    // ID is the metric's name and valuetype its declared type. getLinkDestination
                    // maps NUMBER to the numeric column and anything else to the string column.
                    String metricName = mc.getItemProperty("ID").getValue();
                    String newType = mc.getItemProperty("valuetype").getValue();
                    newRow.put("metricName", metricName);
                    newRow.put("metricType", newType);
                    newRow.put("metricDest", getLinkDestination(bajaContext, targetName, targetType,
                        mc.getItemProperty("ID").getValue(),mc.getItemProperty("valuetype").getValue()));
                    // These defaults show until repository data matches: an empty value and
                    // timestamp, an epoch timestamp for sorting, and severity code 15 with its
                    // icon and label.
                    newRow.put("collectionTimestamp", "");
                    // compTimestamp is what the timestamp column sorts on, so rows without
                    // collected data sort as the earliest time.
                    newRow.put("compTimestamp", new Timestamp(0L));
                    newRow.put("lastKnownValue", "");
                    newRow.put("currentSeverityCode", new Integer(15));
                    newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, 15));
                    newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, 15));
                    // Repository data is used only when the stored type text equals the agent's
                    // valuetype exactly. For example, if the agent declares NUMBER but the
                    // repository holds only a STRING value for that name, the row keeps its
                    // defaults.
                    HashMap oldRow = (HashMap)udmMap.get(metricName);
                    String oldType = null;
                    if(oldRow!=null)
                        oldType = (String)oldRow.get("metricType");
                    if( (oldType!=null) && oldType.equals(newType))
                    {
                        if(oldRow.get("value")!=null)
                            newRow.put("lastKnownValue", oldRow.get("value").toString());
                        Locale locale = NLSUtil.getClientLocale(request);
                        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
                        Date ct = (Date)oldRow.get("collectionTimestamp");
                        if(ct != null)
                        {
                            // The displayed timestamp is formatted for the client, while
                            // compTimestamp keeps a sortable copy of the same instant.
                            newRow.put("collectionTimestamp", NLSUtil.getFormattedDate(bajaContext, ct));
                            newRow.put("compTimestamp", new Timestamp(ct.getTime()));
                        }
                        // The severity is applied only inside the type match, so a severity
                        // without a matching value is not shown.
                        if(sevMap.get(metricName)!=null)
                        {
                            int severityCode = ((Integer)sevMap.get(metricName)).intValue();
                            newRow.put("currentSeverityCode", (Integer)sevMap.get(metricName));
                            newRow.put("currentSeverity", MetricUtil.getSeverityIconDest(request, severityCode));
                            newRow.put("currentSeverityLabel", MetricUtil.getSeverityLabel(request, severityCode));
                        }
                    }
                    newRow.put("warning", "");
                    newRow.put("critical", "");

                    // Only the first condition's warning and critical thresholds are shown; a
                    // threshold the condition lacks stays an empty string.
                    Vector condVec = mc.getConditions();
                    if( (condVec!=null) && (condVec.size()>0) )
                    {
                        Condition cond = (Condition)condVec.get(0);
                        if(cond.getWarning()!=null)
                            newRow.put("warning", cond.getWarning());
                        if(cond.getCritical()!=null)
                            newRow.put("critical", cond.getCritical());
                    }
                    list.addItem(newRow);
                    count++;
                }
            }
        }
        catch(Exception e)
        {
            // Any failure from the agent or the queries is kept and reported after the column
            // setup, so table headers are still built for the error node. Rows added before the
            // failure stay in the list but are not published.
            exception = e;
            m_log.error(e.getMessage(), e);
        }
        // Set the column info
        ColumnInfo[] columnInfoArray = new ColumnInfo[7];
        // Column order defines the index that sort requests use: 0 name, 1 type, 2 value, 3
        // timestamp, 4 warning, 5 critical, 6 severity. Each comparator reads the matching row
        // key.
        columnInfoArray[0] = new ColumnInfo(crb.getString("NAME"),
            new NamedStringComparator("metricName"), true);
        columnInfoArray[1] = new ColumnInfo(mrb.getString("TYPE"),
            new NamedStringComparator("metricType"),true);
        columnInfoArray[2] = new ColumnInfo(mrb.getString("LAST_KNOWN_VALUE"),
            new NamedStringComparator("lastKnownValue"),true);
        columnInfoArray[3] = new ColumnInfo(mrb.getString("COLLECTION_TIMESTAMP"),
            new TimestampComparator("compTimestamp"),true);
        columnInfoArray[4] = new ColumnInfo(mrb.getString("WARNING"),
            new NamedStringComparator("warning"),true);
        columnInfoArray[5] = new ColumnInfo(mrb.getString("CRITICAL"),
            new NamedStringComparator("critical"),true);
        columnInfoArray[6] = new ColumnInfo(mrb.getString("CURRENT_SEVERITY"),
            new SeverityCodeComparator("currentSeverityCode"),true);

        list.setColumnInfo(columnInfoArray);

        page.getProperty("source");
        // Sort settings come from page properties that doSort stores, so a freshly built list is
        // sorted the same way as a cached one would be.
        String sortValue = page.getProperty("value");
        String sortState  = page.getProperty("state");
        if (m_log.isDebugEnabled())
        {
            m_log.debug("sortValue: " + sortValue);
        }
        if(sortValue != null)
        {
            int columnIndex = 0;
            try
            {
                // A non-numeric index is logged and falls back to sorting by the name column.
                columnIndex = Integer.parseInt(sortValue);
            } catch (NumberFormatException e)
            {
                if (m_log.isEnabledFor(Priority.ERROR))
                {
                    m_log.error("Unexpected column index: " + sortValue);
                }
                columnIndex = 0;
            }
            // With a non-blank state, sort receives the negation of ascending, so any state text
            // other than ascending gives true. With no state, the one-argument sort is used.
            if (sortState != null && !sortState.trim().equals(""))
            {
                boolean ascending = false;
                if (sortState.equals("ascending"))
                    ascending = true;
                list.sort(columnIndex, !ascending);
            }
            else
                list.sort(columnIndex);
        }
        // The column headers, with their sort state, are published on every path that reaches
        // here, including the error path.
        data.put("column", list.getColumnData());

        // Check if exception occurred
        if(exception != null)
        {
            m_log.error("Exception occurred for getUserDefinedMetrics : " + exception.toString(), exception);
            data.put("node", "errNode");
            // An unreachable agent gets its own header and message; any other failure shows the
            // exception text inside the generic error message.
            if (exception instanceof CommException)
            {
                data.put("errHeader", srb.getString("AVAIL_UNREACHABLE"));
                data.put("errMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
            }
            else
            {
                data.put("errHeader", crb.getString("ERROR"));
                data.put("errMsg", MessageFormat.format(mrb.getString("AGENT_COMM_ERROR_MSG"), exception.getMessage()));
            }
            data.put("tableName", getTableName());
            // Controls are disabled on error regardless of the privilege result set earlier.
            data.put("disabled", TRUE_VALUE);
        }
        else if(count == 0)
        {
            // No matching collection item on the agent leads to the empty node, with the empty
            // list still published.
            data.put("node", "emptyNode");
            data.put("row", list);
            data.put("tableName", getTableName());
        }
        else
        {
            data.put("node", "okNode");
            data.put("row", list);
            data.put("tableName", getTableName());
            // Set the page navigation params
            String value = page.getProperty(TABLE_NAVIGATION_VALUE);
            boolean showAll = false;
            int start = 0;
            if (value != null && value.equals("all"))
            {
                showAll = true;
            }
            else
            {
                try
                {
                    start = Integer.parseInt(value);
                }
                catch (NumberFormatException nfe)
                {
                    start = 0;
                }
            }
            // A positive start wins; for example, 21 sets the internal start to 20. showAll only
            // applies when no start was parsed, which is always the case for all.
            if (start > 0)
            {
                list.setStart(start - 1);
            }
            else if (showAll)
            {
                list.setShowAll(true);
            }

            // Navigation values and caching happen only when getMax exceeds getBlockSize. minValue
            // is fixed at 1, and value is the current start plus one.
            if(list.getMax() > list.getBlockSize())
            {
                data.put("blockSize", "" + list.getBlockSize());
                data.put("minValue", "1");
                data.put("maxValue", "" + list.getMax());
                data.put("value", "" + (list.getStart()+1));
                // Cache the data object.
                CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
                String cacheName = getCacheName(page.getName(), targetName, targetType);
                HttpSession session = bajaContext.getServletRequest().getSession();
                // The whole dictionary is cached so doGoto and doSort can change it and the next
                // render can reuse it without asking the agent again.
                cacheMgr.setCachedObject(session, cacheName, data);
            }
            else
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");
            }
        }
        return data;
    }

    /**
     * Handles page sort events
     *
     * @param context Baja context
     * @param page eml page
     * @param event page event
     * @return Event result with new page
     */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
        throws Throwable
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricColumnData.doSort");
        }
        // The sort parameters are stored on the page first, so a rebuild in getUserDefinedMetrics
        // applies the same sort even when nothing is cached.
        String eventSource  = event.getParameter("source");
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");

        page.setProperty("source", eventSource);
        page.setProperty("value", sortValue);
        page.setProperty("state", sortState);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(page.getName(), page.getProperty("target"), page.getProperty("type"));
        HttpSession session = context.getServletRequest().getSession();
        DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
        if(m_log.isDebugEnabled())
            m_log.debug("OBJECT CACHE: in doSort(), " + cacheName + ", " + cacheData);
        // With a cached object, the list is sorted in place and the column headers refreshed,
        // since getUserDefinedMetrics returns the cached object unchanged.
        if (cacheData != null) {
            GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
            if (sortValue != null && list != null) {

                m_log.debug("Sorting column: " + sortValue + " with state: " + sortState);
                int columnIndex = 0;
                try {
                    // A non-numeric index falls back to column 0, the name column, as in
                    // getUserDefinedMetrics.
                    columnIndex = Integer.parseInt(sortValue);
                } catch (NumberFormatException e) {
                    if (m_log.isEnabledFor(Priority.ERROR)) {
                        m_log.error("Unexpected column index: " + sortValue);
                    }
                    columnIndex = 0;
                }
                if (sortState != null && !sortState.trim().equals("")) {
                    boolean ascending = false;
                    if (sortState.equals("ascending"))
                        ascending = true;
                    // Same state rule as in getUserDefinedMetrics: any non-blank state other than
                    // ascending passes true.
                    list.sort(columnIndex, !ascending);
                }
                else
                    list.sort(columnIndex);
                cacheData.put("column", list.getColumnData());
            }
        }
        // doLoad validates the page properties again and renders the page, which then reads the
        // sorted cached object or rebuilds.
        return doLoad(context, page, event);
    }

    /**
     * Returns the link to the metric detail page (for view data)
     *
     * @param bajaContext Baja context
     * @param targetName  targetname
     * @param targetType target type
     * @param metricName metric name
     * @param valueType value type (NUMBER or ...)
     * @return String link target
     */
    private static String getLinkDestination(BajaContext bajaContext, String targetName,
        String targetType, String metricName, String valueType)
    {
        // Builds the same properties as the ViewData branch of handleButtonEvent, but as a URL to
        // the metric detail page rather than as a page object.
        String linkDestination = "";
        // Fill the targerName, targetType, and metric name first. The metric column
        // is derived from the value type
        ArrayMap linkMap = new ArrayMap(4);
        linkMap.put("target", targetName);
        linkMap.put("type", targetType);

        if(targetType.equals("oracle_database"))
            linkMap.put("metric", "SQLUDM");
        else
            linkMap.put("metric", "UDM");

        // Any value type other than NUMBER links to the string value column.
        if(valueType.equals("NUMBER"))
            linkMap.put("metricColumn", "NumValue");
        else
            linkMap.put("metricColumn", "StrValue");

        // The metric's name is the key value, matching key_value in the repository queries.
        linkMap.put("keyValue", metricName);
        linkMap.put("pageType", "byDay");
        linkMap.put("ctxType", "Hosts");
        String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail");
        // Get the URL...
        linkDestination = PageUtil.getDestination(pageName, linkMap, null);
        return linkDestination;
    }

    /**
     * Handle button events for delete tbale, edit table, create table, delete, view buttons
     *
     * @param bajaContext Baja context
     * @param page eml page
     * @param event page event
     * @return Event result with the next page
     */
    public static EventResult handleButtonEvent(BajaContext bajaContext, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("* * * * * *\n" + "UserDefinedMetricsDataObject.handleButtonEvent(): IN\n");
        }
        HttpServletRequest request = bajaContext.getServletRequest();
        // Get the target and target type
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        request.setAttribute("targetName", targetName);
        request.setAttribute("targetType", targetType);
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Target Name: " + targetName + " -- Target Type: " + targetType);
        }
        // Get the privileges
        Object[] statusArray = getTargetStatusAndPrivileges(bajaContext, targetName, targetType);
        boolean hasPriv = ((Boolean)statusArray[0]).booleanValue();
        int hostStatus = ((Integer)statusArray[1]).intValue();
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Has Privs: " + hasPriv + " -- Host status: " + hostStatus);
        }

        Page newPage = null;
        // Selected index, metric name
        String metricName = "";
        String metricType = "";
        String selectedIndex = "";
        String eventName = event.getName();
        String CREATE_LIKE_EVENT = "CreateLike";
        String SELECTED_INDEX = "selectedIndex";

        if (m_log.isDebugEnabled()) m_log.debug("event name: " + eventName);
        // Get the selected index from the event, to determine which metric is selected
        if(!eventName.equals("Create"))
        {
            selectedIndex = event.getParameter(getTableName() + ":" + "selected");
            metricName = event.getParameter(getTableName() + ":" + "metricName"+":"+selectedIndex);
            metricType = event.getParameter(getTableName() + ":" + "metricType"+":"+selectedIndex);
        }
        if (m_log.isDebugEnabled())
        {
            m_log.debug("selectedIndex: " + selectedIndex);
            m_log.debug("metricName: " + metricName);
        }

        //  ** ViewData event handling (user clicking from chart icon in metrics page)
        if (eventName.equals("ViewData"))
        {
            // ViewData does not depend on the privilege or status result and goes straight to the
            // metric detail page for the selected row.
            newPage = new Page("monitoring/metricDetail");
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            if(targetType.equals("oracle_database"))
                newPage.setProperty("metric", "SQLUDM");
            else
                newPage.setProperty("metric", "UDM");
            if(metricType.equals("NUMBER"))
                newPage.setProperty("metricColumn", "NumValue");
            else
                newPage.setProperty("metricColumn", "StrValue");

            newPage.setProperty("keyValue", metricName);
            newPage.setProperty("pageType", "byDay");
            newPage.setProperty("ctxType", "Hosts");
            return new EventResult(newPage);
        }

        // If Create, CreateLike or Edit are pressed, set different help topic
        if(eventName.equals("Create") || eventName.equals(CREATE_LIKE_EVENT) || eventName.equals("Edit"))
        {
           // Database targets get the SQL editor help topic and every other type the generic
           // editor topic.
           if (targetType.equals("oracle_database"))
           {
               Help.setHelpTopic(request, "udm_cs_metric_sql");
           }
           else
           {
               Help.setHelpTopic(request, "udm_cs_metric");
           }
        }
        // We only need to check for authorization level and availability for Create, Edit, Create Like
        // and Delete. We can allow others (e.g. view)
        if(!eventName.equals("View"))
        {
            // Every event other than View goes through the launcher page, marked restricted unless
            // the user has privilege and the status equals 1. For example, a privileged user whose
            // target reports any other status gets restricted true, authorizedUser true and
            // hostStatus hostDown.
            newPage = new Page("monitoring/userDefinedMetricLauncher");
            if(!hasPriv)
            {
                newPage.setProperty("restricted", TRUE_VALUE);
                newPage.setProperty("authorizedUser", FALSE_VALUE);
            }
            else if(hostStatus!=1)
            {
                newPage.setProperty("restricted", TRUE_VALUE);
                newPage.setProperty("authorizedUser", TRUE_VALUE);
                newPage.setProperty("hostStatus", "hostDown");
            }
            else // host is up and user has privileges.
            {
                newPage.setProperty("restricted", FALSE_VALUE);
                // With access, Delete goes to the confirmation page, Yes performs the deletion and
                // No returns to the list. Create, CreateLike and Edit keep the launcher page.
                if(eventName.equals("Delete")) // to go to the delete confirmation page
                    newPage = new Page("monitoring/userDefinedMetricsDelConfirm");
                else if(eventName.equals("Yes")) // coming back from delete confirmation dialogue
                {
                    // get the metric name
                    metricName = page.getProperty("metric");
                    // Yes posts no selected row, so the name comes from the metric property that
                    // was set on the confirmation page when Delete was handled.
                    newPage = deleteUserDefinedMetric(bajaContext, page, metricName);
                }
                else if(eventName.equals("No")) // No from delete confirmation
                    newPage = new Page("monitoring/userDefinedMetrics");
            }
            // The mode property tells the launcher which action was requested. It is set even when
            // access was refused, so a restricted launcher still receives it.
            if(eventName.equals("Create"))
               newPage.setProperty("mode", "create");
            else if(eventName.equals(CREATE_LIKE_EVENT))
               newPage.setProperty("mode", "createLike");
            else if(eventName.equals("Edit"))
               newPage.setProperty("mode", "edit");
            else if(eventName.equals("Delete"))
               newPage.setProperty("mode", "delete");
        }
        else
        {
            // View opens the read-only viewer, which is never marked restricted.
            newPage = new Page("monitoring/userDefinedMetricViewer");
            newPage.setProperty("restricted", FALSE_VALUE);
        }
        if(newPage != null)
        {
            // Every result page carries the target. The selected metric is added unless the event
            // was Create, where no row is selected.
            newPage.setProperty("target", targetName);
            newPage.setProperty("type", targetType);
            if(metricName!=null && (metricName.trim().length() > 0) && !eventName.equals("Create"))
                newPage.setProperty("metric", metricName);
        }
        if (m_log.isDebugEnabled())
        {
                m_log.debug("UserDefinedMetricsDataObject.handleButtonEvent(): OUT");
        }
        // A return to the list page is answered with a redirect page from RedirectUtils instead of
        // the page itself.
        if ("monitoring/userDefinedMetrics".equals(newPage.getName()))
        {
           Page redirectPage = RedirectUtils.getRedirectPage(bajaContext, newPage);
           return new EventResult(redirectPage);
        }
        return new EventResult(newPage);
    }

    /**
     * Contructs and returns cxl data object object fdor delete confirmation
     *
     * @param context Java server pages rendering context
     * @param namespaceURI
     * @param name data object type
     * @return CXLDateObject for loading confirmation page
     */
    public static DataObject getDelConfirmDataObject(RenderingContext context, String namespaceURI, String name)
    {
        DictionaryData data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        // Check if previous delete caused error
        String delErr = (String)request.getAttribute("delErr");
        String delErrMsg = (String)request.getAttribute("delErrMsg");
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Error deleting UDM:? " + delErr + "--message: " + delErrMsg);
        }
        ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        page.getProperty("target");
        page.getProperty("type");
        // The metric property was set on this page by handleButtonEvent when Delete was pressed.
        String metricName = page.getProperty("metric");
        data.put("metricName", metricName);
        // Construct the string to be shown on the cxl delete confirmation page
        String userDefinedMetricsTitle = mrb.getString("USER_DEFINED_METRICS");
        String enterpriseManagerTitle = MntrUtil.getFormattedPageTitle(request, userDefinedMetricsTitle);
        // delErr defaults to false and becomes true only when the attribute is exactly the text
        // true; the message is passed on only in that case.
        data.put("delErr", "false");
        if((delErr!=null) && delErr.equals("true"))
        {
            data.put("delErr", "true");
            data.put("delErrMsg", delErrMsg);
        }
        // The confirmation text is formatted with the metric name as its first argument.
        String message = MessageFormat.format(mrb.getString("UDM_DELETE_CONFIRMATION"), metricName);
        data.put("title", enterpriseManagerTitle);
        data.put("confirmationMsg", message);
        return data;
    }

    /**
     * Deletes the selected user defined metric from the agent
     *
     * @param bajaContext screen context
     * @param page eml page
     * @param metricName metric to be deleted
     * @return Page to show after the deletion
     */
    private static Page deleteUserDefinedMetric(BajaContext bajaContext,
        Page page, String metricName)
    {
        if(m_log.isDebugEnabled())
          m_log.debug("UserDefinedMetricsDataObject.deleteUserDefinedMetric(): IN");

        HttpServletRequest request = bajaContext.getServletRequest();
        // Get request parameters & resource bundles
        NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
        ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        // Target name and type come from the request attributes set by handleButtonEvent earlier
        // in the same request.
        String targetName = (String)request.getAttribute("targetName");
        String targetType = (String)request.getAttribute("targetType");
        Page newPage = null;
        Exception e = null;
        try
        {
            // Delete the metric from the agent
            String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
            if(m_log.isDebugEnabled())
                m_log.debug("Using EMD: " + emd);
            EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
            // The agent's collection is searched for an item named after the metric that holds the
            // type-specific metric collection. Only the first match is removed and the changed
            // collection is saved back to the agent; if none matches, nothing changes and the call
            // still counts as success.
            TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
            Enumeration coll_enum = atc.getCollections();
            while(coll_enum.hasMoreElements())
            {
                CollectionItem coll_item = (CollectionItem) coll_enum.nextElement();
                if(coll_item.getCollName().equals(metricName))
                {
                    if ( ((targetType.equals("oracle_database")) && (coll_item.getMetricColl("SQLUDM")!=null)) ||
                          ((!targetType.equals("oracle_database")) && (coll_item.getMetricColl("UDM")!=null)) )
                    {
                        atc.removeCollectionItem(metricName);
                        emdClient.saveTargetCollection(atc);
                        break;
                    }
                }
            }
        }
        catch(Exception ex)
        {
            m_log.error(ex);
            e = ex; // Store the exception
            // The error is handed to getDelConfirmDataObject through request attributes. An
            // unreachable agent gets a fixed message; other failures include the exception text.
            request.setAttribute("delErr", "true");
            if (ex instanceof CommException)
            {
                request.setAttribute("delErrMsg", mrb.getString("AGENT_DOWN_ERROR_MSG"));
            }
            else
            {
                request.setAttribute("delErrMsg", MessageFormat.format(mrb.getString("AGENT_COMM_ERROR_MSG"), e.getMessage()));
            }
        }
        if (e != null)
        {
            // On failure the current confirmation page is returned, so it renders again showing
            // the error.
            newPage = page;
        }
        else
        {
            newPage = new Page("monitoring/userDefinedMetrics");
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession session = request.getSession();
            // The key is built from the list page's name so it addresses the list's cache entry.
            // Dropping it makes the next list render read the agent again, so the deleted metric
            // no longer appears.
            cacheMgr.removeCachedObject(session, getCacheName("monitoring/userDefinedMetrics", targetName, targetType));
        }
        if(m_log.isDebugEnabled())
          m_log.debug("UserDefinedMetricsDataObject.deleteUserDefinedMetric(): OUT");

        return newPage;
    }

    /**
     * Check user privileges and host status/availability
     *
     * @param bajaContext  BajaContext
     * @param targetName  name of the target
     * @param targetType  type of the target
     * @return Object[2]. Has privileges, and host status. The 2nd item in the object array is integer and not boolean
     */
    static Object[] getTargetStatusAndPrivileges(BajaContext bajaContext, String targetName, String targetType) {
        if(m_log.isDebugEnabled())
            m_log.debug("UserDefinedMetricsDataObject.getTargetStatusAndPrivileges(): IN");
        // Index 0 holds a Boolean privilege flag and index 1 an Integer status. Both are always
        // filled, either from the query or from the catch branch.
        Object[] statusArray = new Object[2];
        HttpServletRequest request = bajaContext.getServletRequest();
        // Connect to the repository database
        String currentUser = LoginUtil.getUserName(bajaContext);
        ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        OracleCallableStatement statement = null;
        OracleConnection connection = null;
        int result = 0;
        int state = 6;
        try
        {
            // One PL/SQL block runs both repository checks in a single call. The privilege
            // function result lands in parameter 1 and the current availability status in
            // parameter 6.
            String query = "begin ? := mgmt_user.has_priv(?, ?, ?, ?); ? := mgmt_avail.get_avail_current_status(?,?); end;";
            connection = (OracleConnection)connectionService.getConnection(request);
            statement = (OracleCallableStatement)connection.prepareCall(query);
            statement.clearParameters();
            statement.registerOutParameter(1, Types.INTEGER);
            statement.setString(2, currentUser);
            // The privilege checked for the current user is OPERATOR_TARGET on the given target.
            statement.setString(3, "OPERATOR_TARGET");
            statement.setString(4, targetName);
            statement.setString(5, targetType);
            statement.registerOutParameter(6, Types.INTEGER);
            statement.setString(7, targetName);
            statement.setString(8, targetType);
            statement.executeUpdate();

            result = statement.getInt(1);
            state = statement.getInt(6);
            // Privilege counts only when the function returns exactly 1; any other number, such as
            // 0, means none.
            statusArray[0] = (new Boolean(result == 1));
            statusArray[1] = (new Integer(state));
        }
        catch(Exception exception) /*Exception raised while executing priv check*/
        {
            m_log.error(exception.getMessage(), exception);
            // We should show not avail page if we are not able to check host status. So set state to not availble
            statusArray[0] = Boolean.FALSE;
            // Status 6 here is the same value used as the initial state above.
            statusArray[1] = new Integer(6);
        }
        finally
        {
            // Connection and statement are closed on both the success and the failure path.
            JDBCUtil.close(connection, statement);
        }
        if(m_log.isDebugEnabled())
            m_log.debug("UserDefinedMetricsDataObject.getTargetStatusAndPrivileges(): OUT");
        return statusArray;
    }
    /**
     * Table name, used as the dictionary's tableName and as the prefix of the row fields posted
     * back to handleButtonEvent.
     */
    private static String getTableName()
    {
        return "userDefinedMetricsTable";
    }

    /**
     * Joins page name, type and target name with colons. For example, page
     * monitoring/userDefinedMetrics, type host and target h1 give
     * monitoring/userDefinedMetrics:host:h1.
     */
    static String getCacheName(String pageName, String targetName, String targetType)
    {
        return pageName + ":" + targetType + ":" + targetName;
    }

    /**
     * Loads a class by name, converting a missing class into NoClassDefFoundError
     *
     * @param className fully qualified class name
     *
     * @return the loaded class
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // Turning the checked exception into an Error lets field initialisers and expressions
            // call this without catch blocks.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
} // end class UserDefinedMetricsDataObject
