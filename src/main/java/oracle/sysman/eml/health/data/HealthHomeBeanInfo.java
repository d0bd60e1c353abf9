/*
 * Builds the data behind the repository health home page and hands it to JSPs as request
 * attributes. getData reads the query parameters and page properties to choose the sort column,
 * sort direction and first row for two alert tables. It then takes its numbers from a per-session
 * cache entry, or, on a cache miss, a bad cache entry or a Refresh event, from one repository
 * procedure call. That call returns agent counts, target name arrays, several counters and two
 * cursors: server status rows and alert rows. Alert rows are split by target type, sorted if
 * asked, and cut into one page by generateAlertArray. The getters read fields that getData fills,
 * so they are meaningful only after getData has run.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.health.HealthImageFactory;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This Bean extends SystemHealthBeanBase
 *
 * @see oracle.sysman.eml.health.data.SystemHealthBeanBase
 */
public class HealthHomeBeanInfo extends SystemHealthBeanBase implements
        Constants, HealthConstants {

    /**
     * log4j category for this class; every info and debug call is wrapped in an enabled check so
     * message strings are only built when that level is on.
     */
    private final static Category m_log = Category.getInstance(
            HealthHomeBeanInfo.class);
    
    /* cache name */
    private static final String HEALTH_CACHE_NAME="healthHome";

    private String targets;
    private String users;
    private String roles;
    private String groups;
    /**
     * One row per management server from the status cursor, each {name, date, status}. It starts
     * with zero rows and is only replaced during a repository refresh.
     */
    private String[][] omss = new String[0][0];
    /**
     * Configuration rows as a ListDataObjectList, held as Object and cast where used. It is null
     * until getMetricData fills it, is set back to null when a refresh starts, and is also stored
     * in the session cache under "Configuration".
     */
    public Object tableData;
    /**
     * Alert rows whose target type is oracle_emrep, each a String[15] laid out as described in
     * getData. It comes either from the cache key "alertsTable" or from a fresh read of the alert
     * cursor.
     */
    public Vector alertDataVector = new Vector();
    /**
     * Alert rows for every target type other than oracle_emrep, in the same 15-column layout,
     * cached under "relAlertsTable".
     */
    public Vector relAlertDataVector = new Vector();
    public String hostName = "";
    private String[] tableHeaders;
    private int criticalct = 0;
    private int warningct = 0;
    /**
     * Counts of server rows whose status is exactly "up" (omsUp) or anything else (omsDown). They
     * are recounted from zero on each refresh, or parsed back from the cache; gettotalOms returns
     * their sum.
     */
    private int omsUp = 0;
    private int omsDown = 0;
    /**
     * Agent counts kept as strings for display. Only totalAgents is written to the cache, so after
     * a cache hit upAgents and downAgents keep whatever this object held before.
     */
    private String upAgents = "0";
    private String downAgents = "0";
    private String totalAgents = "0";
    /**
     * Address of the health home page. It is set in getData before any links are built, and host
     * links pass it as returnUrl so the target page can come back here.
     */
    private String thisUrl;
    /**
     * Console servlet path that prefixes every destination built here. getData sets it first, so
     * generateAlertArray, which uses it for its links, must only run after that.
     */
    private String sPath;
    /**
     * Localized label read from the bundle key HOME_ERROR_LABEL on each getData call.
     */
    private String errorTableLabel = "";
    /**
     * Time in milliseconds at which the last refresh began. It is set back to 0 when the procedure
     * fails or returns no alert cursor, and it starts at 0 for a new object.
     */
    private long alertGetTime = 0;
      

    /**
     * Constructor - sets headers
     * @param request http request
     * @see oracle.sysman.eml.health.data.SystemHealthBeanBase
     */
    public HealthHomeBeanInfo(HttpServletRequest request) {
        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }
        // get localized resource bundle
        ResourceBundle rb = NLSUtil.getBundle (HealthResourceBundle.class.getName (), request);
        // Header and description text come from the health resource bundle in the locale of this
        // request, so they are fixed at construction and are not changed by getData.
        header = rb.getString("OMS_AND_REP");
        description = rb.getString("HOME_DESCRIPTION");
        // The request is kept so later calls on this object can use it; tab index 0 is chosen at
        // construction.
        m_request = request;
        selectedTab = 0;
    }

    /**
     * getData routine populates the variables etc.
     * @param request http request
     * @param context servlet context 
     * @param conn oracle db connection to repository
     * @param pageInfo contxt and parameters object
     */
    public void getData(HttpServletRequest request, ServletContext context, 
                         Connection conn, PageInfo pageInfo) {

        // Start time for the whole method, used only by the debug timing at the end.
        long startTime = System.currentTimeMillis();
        long elapsed = 0;
        Map queryParams = pageInfo.getQueryParams();
        // using HashTable for clone of parameters.. 
        Hashtable params = new Hashtable(queryParams);
        ListDataObjectList alertHeaderObjectList = new ListDataObjectList();
        ListDataObjectList relAlertHeaderObjectList = new ListDataObjectList();
        // The query map is first copied into a Hashtable so it can be walked with keys(). A
        // Hashtable accepts no null key or value, so a parameter map holding a null would throw
        // NullPointerException before this line.
        Enumeration keys = params.keys(); 
        // define variables for parameters from screen..
        // set initial string value..
        String eventName = "";
        String sizeParm = "";
        String valueParm = "";
        String sourceParm = "";
        // Row indexes here are 1-based: 1 means the first alert row, and values below 1 are later
        // raised to 1.
        int startIndex = 1;
        int relStartIndex = 1;
        String stateParm = "";
        String oldSortIndex = "";
        String oldSortValue = "";
        String oldRelSortIndex = "";
        String oldRelSortValue = "";
        String emrep_emd = "";
        String emrep_emd_dest = "";
        String emrep_emd_disp = "";
        int endIndex = 1;
        int sessionCount = 0;
        int targetCount = 0;
        String targetCountString = "";
        int deletedTargetCount = 0;
        
        int i = 0;
        // Default sort columns: column 1 of the repository alert table and column 3 of the related
        // alert table, both ascending.
        int sortIndex = 1;
        int relSortIndex = 3;
        boolean ascending = true;
        boolean relAscending = true;
        boolean alerts = false;
        boolean relAlerts = false;
        boolean refresh = false;
        boolean sorting = false;
        // The overview tab is marked and stored in the session under "faintTab" before any data is
        // read.
        faintTab = OVERVIEW_TAB;
    
        // Get the session for later
        HttpSession session = request.getSession();

        // The cache manager is a service found through the servlet context by its class name. All
        // cached values for this page live in one Hashtable under HEALTH_CACHE_NAME, tied to the
        // user's session.
        CacheManager cacheMgr = (CacheManager) 
                ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        sPath = EMServletUtil.getConsoleServletPath( context);
        // Link to the deleted targets page. It is shown only when the deleted target count is
        // above zero.
        String deletedTargetLink = PageUtil.getDestination(sPath +"/"+"health/healthDeletedTargets", null, null);
         
        SimpleChartDataSource loaderData = null;
        SimpleChartDataSource notifData = null;
        // Use the cached data (in the cache manager) if there is any

        Hashtable cacheData = null;

        // Any exception from the cache lookup counts as a miss, so the page then falls back to a
        // repository refresh instead of failing.
        try {
            cacheData = (Hashtable)cacheMgr.getCachedObject(session,HEALTH_CACHE_NAME);
        }
        catch(Exception e) {
            cacheData= null;
        }
            
        // On a miss a new empty Hashtable is made so that every later put has a target; the whole
        // table is written back to the cache at several points.
        if(cacheData == null) {
            //not in session cache, need to refresh
            refresh = true;
            cacheData = new Hashtable();
        }
        else {
            // Numbers are cached as strings and turned back into ints here. A missing key gives a
            // null string, which makes new Integer throw NumberFormatException. That lands in the
            // catch below and forces a full refresh, but fields already assigned before the
            // failing key keep their cached values.
            try {
                emrep_emd_disp = (String)cacheData.get("agent");
                emrep_emd_dest = (String)cacheData.get("agentdestination");
                totalAgents = (String)cacheData.get("totalAgents");
                // get the data from cacheData..
                m_availability = new Integer((String)cacheData.get("availability")).intValue();
                availLink = (String)cacheData.get("availabilitydestination");
                m_dupTargets = new Integer((String)cacheData.get("dupTargets")).intValue();
                m_metricErrCount = new Integer((String)cacheData.get("metricErrors")).intValue();
                sessionCount = new Integer((String)cacheData.get("clientSessions")).intValue();
                deletedTargetCount = new Integer((String)cacheData.get("deletedTargets")).intValue();
                // oms count info
                omsUp = new Integer((String)cacheData.get("omsUp")).intValue();
                omsDown = new Integer((String)cacheData.get("omsDown")).intValue();
    // alert data
                alertDataVector = (Vector)cacheData.get("alertsTable");
                relAlertDataVector = (Vector)cacheData.get("relAlertsTable");
                // config data
                tableData = cacheData.get("Configuration");
                // graph data..
                loaderData = (SimpleChartDataSource)cacheData.get("loaderData");
                notifData = (SimpleChartDataSource)cacheData.get("notifData");
                targetCountString = (String)cacheData.get("targetCount");
                
                if(m_log.isDebugEnabled()) {
                    m_log.debug("Using cached data");
                }
            } catch(Exception e) {
                m_log.warn("Error "+e.getMessage());
                // remedy is to refresh - log message..
                refresh = true;
            }
        }

        // The tab marker goes into the session before parameters are parsed, on every call.
        session.setAttribute("faintTab", faintTab);

        // While we have parameters to analyze.
        while (keys.hasMoreElements()) {
            // Recognised parameters are event, size, value, source and state; any other parameter
            // is only logged. The order in which the Hashtable yields keys does not matter,
            // because each name writes its own variable.
            String parm = (String) keys.nextElement();
            String val = (String) params.get(parm);
            if (m_log.isInfoEnabled()) {
                m_log.info("parameter =" + parm + " value=" + val);
            }
            
            if (parm.equals("event")) {

                if (m_log.isInfoEnabled()) {
                    m_log.info("Event parameter found: value=" + val);
                }
                eventName = val;
            } else if (parm.equals("size")) {
                sizeParm = val;
            } else if (parm.equals("value")) {
                // This is the start row of the alert table.
                valueParm = val;
            } else if (parm.equals("source")) {
                // source names the table an event applies to. alertsTable selects the repository
                // table and relAlertsTable the related one. Any other value leaves both flags
                // false, so neither the sort value nor the paging value is applied to a table.
                sourceParm = val;
                if (sourceParm.equals("alertsTable")) {
                    if (m_log.isInfoEnabled()) {
                        m_log.info("Setting alerts true, relAlerts false");
                    }
                    alerts = true;
                    relAlerts = false;
                } else if (sourceParm.equals("relAlertsTable")) {
                    if (m_log.isInfoEnabled()) {
                        m_log.info("Setting alerts false, relAlerts true");
                    }
                    alerts = false;
                    relAlerts = true;
                }
            } else if (parm.equals("state")) {
                stateParm = val;
            }

        }
        // Get the properties from the pageinfo just in case we need the old sort 
        // values..
        Map properties = pageInfo.getProperties();
        // Page properties carry the sort state of the previous request: oldSortIndex,
        // oldSortValue, oldRelSortIndex and oldRelSortValue. They are written into the destination
        // URL near the end of this method and come back here on the next request.
        Hashtable props = new Hashtable(properties);
        keys = props.keys(); 
                
        while (keys.hasMoreElements()) {
            String prop = (String) keys.nextElement();
            String val = (String) props.get(prop);
            if (m_log.isInfoEnabled()) {
                m_log.info("property ="+prop+" value="+val);
            }
            if(prop.equals("oldSortIndex")) {
                oldSortIndex = val;
            }
            else if (prop.equals("oldSortValue")) {
                oldSortValue = val;
            }

            // A separate if, not an else-if, so each property name is checked against both the
            // repository pair and the related pair.
            if(prop.equals("oldRelSortIndex")) {
                oldRelSortIndex = val;
            }
            else if (prop.equals("oldRelSortValue")) {
                oldRelSortValue = val;
            }
        }
        // get localized resource bundle
        ResourceBundle rb = NLSUtil.getBundle (HealthResourceBundle.class.getName (), request);
        // Error strings set below (errorMessage) use this same bundle, so they are in the request
        // locale.
        errorTableLabel = rb.getString ("HOME_ERROR_LABEL");        
        OracleCallableStatement stmt = null;
        ResultSet omsResult = null;
        ResultSet alertResult=null;
        // numFormat shows sizes with exactly two decimals. numFormatInt keeps the default format
        // and is used for session and deleted target counts. Both use the JVM default locale, not
        // the request locale.
        NumberFormat numFormat = NumberFormat.getNumberInstance();
        NumberFormat numFormatInt = NumberFormat.getNumberInstance();
        String[] host = new String[0];
        // get target name parm
        String targetName = getTargetName(conn, request);
        int space = 0;

        // set the target name parm in the request object so it can be accessed later

        if (targetName != null) {
            // The target name is published as the "target" request attribute only when
            // getTargetName found one.
            request.setAttribute("target", targetName);
        }

        // get CS for connecting to repository from context cache

        m_repConnectDescriptor = (String)context.getAttribute("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
        // The connect descriptor from the servlet context also serves as the repository SID, and
        // it is the single IN argument of the home data procedure.
        m_repositorySid = m_repConnectDescriptor;
 
        thisUrl = sPath+"/"+"health/healthHome";
        // starting output info debug info...
        if (m_log.isInfoEnabled()) {
            m_log.info("repsid=" + m_repositorySid);
        }

        // Fixing both minimum and maximum fraction digits at 2 makes every formatted size show two
        // decimals, e.g. 56 becomes "56.00".
        numFormat.setMinimumFractionDigits(2);
        numFormat.setMaximumFractionDigits(2);

        // Set the old sort index and old sort value of this request..
        // initialize to default..

        // we are in trouble if events are in the wrong sequence... i.e.
        // if previous event was source=alertsTable and not sort and requested
        // sort on rel table (if they exist)...
        
        if (eventName.equals("sort")) {
            // if we are sorting we set our startIndex to 1
            try {
                // On a sort event the value parameter is the index of the clicked column, and it
                // goes to whichever table source named. A non-numeric value keeps that table's
                // default and sets errorMessage.
                sorting = true;
                if (alerts) {
                    sortIndex = Integer.parseInt(valueParm);
                    if (m_log.isInfoEnabled()) {
                        m_log.info("set sortIndex to " + sortIndex);
                    }
                }
                else if (relAlerts) {
                    relSortIndex = Integer.parseInt(valueParm);
                    if (m_log.isInfoEnabled()) {
                        m_log.info("set relSortIndex to " + relSortIndex);
                    }
                }
                    
            } catch (NumberFormatException e) {
                m_log.error("Table index value is illegal - must be numeric - received: " 
                            + valueParm);
                errorMessage = rb.getString("ERROR_INVALID_NUMBER");
            } 
            // The repository table has five columns (0 to 4) and the related table seven (0 to 6).
            // Example: value 9 sent for alertsTable makes sortIndex 9. The check fires,
            // errorMessage is set, and sortIndex goes back to 1, while relSortIndex keeps its
            // default 3.
            if ((sortIndex >= 5) || (relSortIndex >= 7)) {
                m_log.error("Table index value is illegal - must be less than 5: received: " 
                            + valueParm); 
                errorMessage = rb.getString ("SORT") + valueParm + " " + rb.getString("ERROR_INVALID_NUMBER");
                if(sortIndex >= 5) {
                    sortIndex = 1;
                }
                if(relSortIndex >= 5) {
                    relSortIndex = 3;
                }
            }
            // A negative column index falls back to the table default: 1 for the repository table,
            // 3 for the related table.
            if (sortIndex < 0) {
                sortIndex = 1;
            }
            if (relSortIndex < 0) {
                relSortIndex = 3;
            }
            // A new sort always restarts paging at the first row of both tables.
            startIndex = 1;
            relStartIndex = 1;
            // Had to move sorting reversal logic here -
            // if it was done later we lost the trace of other event
            if (alerts) {
                // Clicking the column that was sorted last time reverses its direction. Example:
                // oldSortIndex "2" with oldSortValue "true", then a click on column 2, gives
                // ascending false. A click on another column keeps the default ascending true.
                if (oldSortIndex.equals(new Integer(sortIndex).toString())) {
                    // if set then we need to flip..
                    if (m_log.isInfoEnabled()) {
                        m_log.info("flipping the ascending bit");
                    }
                    if (oldSortValue.equals(new Boolean(true).toString())) {
                        ascending = false;
                    } else {
                        ascending = true;
                    }
                }
            }
            if (relAlerts) {
                if(oldRelSortIndex.equals(new Integer(relSortIndex).toString())) {
                    // if set then we need to flip..
                    if (m_log.isInfoEnabled()) {
                        m_log.info("flipping the relAscending bit");
                    }
                    if (oldRelSortValue.equals(new Boolean(true).toString())) {
                        relAscending = false;
                    } else {
                        relAscending = true;
                    }
                }
            }
        } else {
            // Refresh is the only event that forces the repository query when the cache is still
            // valid.
            if (eventName.equals("Refresh")) {
                refresh = true;
            }
    // try turning to get paging value..
    // values below 1 start at the first row
            if ((valueParm != null) && (valueParm.length() > 0)) {
                // For paging events, value is the 1-based first row of the named table. A
                // non-numeric value leaves that index at 1 and sets errorMessage.
                try {
                    if (alerts) {
                        startIndex = Integer.parseInt(valueParm);
                    }
                    else if (relAlerts) {
                        relStartIndex = Integer.parseInt(valueParm);
                    }
                } catch (NumberFormatException e) {
                    m_log.error("Table index value is illegal - must be numeic - received: " + valueParm); 
                    errorMessage = rb.getString("ERROR_INVALID_NUMBER");
                }
            }
            // Start rows below 1, including 0 and negatives, are raised to 1 so the 0-based loop
            // in generateAlertArray never reads before the first row.
            if (startIndex < 1) {
                startIndex = 1;
            }
            if (relStartIndex < 1) {
                relStartIndex = 1;
            }
            // try turning to get sortIndex value..
            //  if blank nothing was done. 
            if((oldSortIndex != null) && (oldSortIndex.length() > 0)) {
                // With no sort event, the previous sort column is restored from the property. A
                // blank property gives column 1; a non-numeric one gives column 1 plus an error
                // message.
                try {
                    sortIndex = Integer.parseInt(oldSortIndex);
                } catch (NumberFormatException e) {
                    m_log.warn("oldSortIndex index value is illegal - must be numeric - received: " 
                                + oldSortIndex); 
                    sortIndex = 1;
                    errorMessage = rb.getString ("REFRESH")+rb.getString("ERROR_INVALID_NUMBER");
                }
            }
            else {
                sortIndex = 1;
            }
            // Set old sort index to what we have now
            oldSortIndex = new Integer(sortIndex).toString();
            // Boolean.valueOf treats only "true", in any letter case, as true; any other non-blank
            // text gives descending order. A blank property keeps ascending true.
            if((oldSortValue != null) && (oldSortValue.length() > 0)) {
               ascending = Boolean.valueOf(oldSortValue).booleanValue();
            }

            // Same restore step for the related table, whose default column is 3 rather than 1.
            if ((oldRelSortIndex != null) && (oldRelSortIndex.length() > 0)) {
                try {
                    relSortIndex = Integer.parseInt(oldRelSortIndex);
                } catch (NumberFormatException e) {
                    m_log.warn("oldRelSortIndex index value is illegal - must be numeric - received: " 
                                + oldRelSortIndex); 
                    relSortIndex = 3;
                    errorMessage = rb.getString ("REFRESH")+rb.getString("ERROR_INVALID_NUMBER");
                }
            }
            else {
                relSortIndex = 3;
            }
            // Set old sort index to what we have now
            oldRelSortIndex = new Integer(relSortIndex).toString();
            if ((oldRelSortValue != null) && (oldRelSortValue.length() > 0)) {
                relAscending = Boolean.valueOf(oldRelSortValue).booleanValue();
            }
        }
        
        // A refresh drops the in-memory alert rows and configuration. The procedure call below
        // then rebuilds the rows, and the null tableData makes the configuration be fetched again.
        if(refresh) {
            if(m_log.isDebugEnabled()) {
                m_log.debug("refresh set");
            }
             // free data..
            alertDataVector = new Vector();
            relAlertDataVector = new Vector();
            tableData = null;
        }

        // get graph data from cache manager
        if(refresh || (loaderData == null) || 
           (notifData == null)) {
            // get the graph data
            loaderData = HealthImageFactory.getGraph(conn, 
                        request, "all", "loader");
            notifData =  HealthImageFactory.getGraph(conn,
                        request, "", "notif");
            // Graphs are fetched again on refresh or when either chart is missing from the cache.
            // A chart that comes back null is not stored, so the next request tries to fetch it
            // again.
            if(loaderData != null) {
                cacheData.put("loaderData", loaderData);
            }
            if(notifData != null) {
                cacheData.put("notifData", notifData);
            }
            // Every write to the cache stores the whole Hashtable with the same lifetime value
            // 300000L, so later puts replace the entry instead of adding a second one.
            cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
            if(m_log.isDebugEnabled()) {
                m_log.debug("Got new loaderData");
            }
        }        
            
        // thisTime becomes the new alertGetTime when a refresh starts; afterTime is filled after
        // the procedure returns.
        long thisTime = System.currentTimeMillis();
        long afterTime = 0;

        if(refresh){
            // The refresh time is recorded before the call; the failure paths below set it back to
            // 0.
            elapsed = thisTime - alertGetTime;
            alertGetTime = thisTime;
            
            // need to refresh the data from the repository
            try {
                // The procedure has 18 placeholders: 1 IN descriptor, then OUT parameters 2-3
                // INTEGER agent counts, 4-7 string arrays, 8-10 VARCHAR names, 11-16 INTEGER
                // counters, and 17-18 cursors.
                stmt = (OracleCallableStatement) 
                    conn.prepareCall("begin mgmt_admin_data.get_home_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");
                stmt.clearParameters();
                // i runs on through all the loops without being reset. setString uses index 1 and
                // leaves i at 2, so the first loop registers 2 and 3, the next 4 to 7, and so on
                // up to 18.
                i=1;
                stmt.setString(i++, m_repConnectDescriptor);

                // out parameters: agent counts, string arrays (repository,
                // host, emd, tablespace), repository and agent names,
                // counts, then the oms and alert cursors
                for(; i<4; i++) {
                    stmt.registerOutParameter(i, Types.INTEGER);
                }
                for(; i<8; i++) {
                    stmt.registerOutParameter(i, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
                }
                for(; i<11; i++) {
                    stmt.registerOutParameter(i, Types.VARCHAR);
                }
                
                for(; i<17; i++) {
                    stmt.registerOutParameter(i, Types.INTEGER);
                }
                // cursors
                for(; i<19; i++) {
                    stmt.registerOutParameter(i, OracleTypes.CURSOR);
                }
               
                long beforeTime = System.currentTimeMillis();

                // Only the time spent in execute is measured here; its elapsed value is logged at
                // debug level.
                stmt.execute();

                afterTime = System.currentTimeMillis();
                elapsed = afterTime - beforeTime;

                if (m_log.isDebugEnabled()) {
                    m_log.debug("time in sql="+elapsed);
                }
                
                // Reading starts at 2, the first OUT parameter, and col moves forward in the same
                // order the parameters were registered.
                int col = 2;
                // agents
                int up = stmt.getInt(col++);
                upAgents = new Integer(up).toString();
                int down = stmt.getInt(col++);
                downAgents = new Integer(down).toString();
                // The total is the sum of the up and down counts. Example: 5 up and 2 down gives
                // "7".
                totalAgents = new Integer(up + down).toString();
                cacheData.put("totalAgents",totalAgents);
                // The cache is written straight away, so the agent total survives even if a later
                // step throws.
                cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
                ARRAY data = null;
                Object[] dataObj=null;
                // repository targets
                data = stmt.getARRAY(col++);
                dataObj = (Object[])data.getArray();
                m_repository = new String[dataObj.length];
                for (i=0; i<dataObj.length; i++) {
                    m_repository[i]=dataObj[i].toString();
                    if (m_log.isInfoEnabled()) {
                        m_log.info("m_repository["+i+"]="+m_repository[i]);
                    }
                }
                // host targets
                data = stmt.getARRAY(col++);
                if(data != null) {
                    dataObj = (Object[])data.getArray();
                    host = new String[dataObj.length];
                    for (i=0; i<dataObj.length; i++) {
                        host[i]=dataObj[i].toString();
                        if (m_log.isInfoEnabled()) {
                            m_log.info("host["+i+"]="+host[i]);
                        }
                    }
                }
                // EMD agent targets
                data = stmt.getARRAY(col++);
                if(data != null) {
                    dataObj = (Object[])data.getArray();
                    m_emd = new String[dataObj.length];
                    for (i=0; i<dataObj.length; i++) {
                        m_emd[i]=dataObj[i].toString();
                        if (m_log.isInfoEnabled()) {
                            m_log.info("m_emd["+i+"]="+m_emd[i]);
                        }
                    }
                }
                // repository tablespace targets
                // we contruct the tablespace link here as well
                data = stmt.getARRAY(col++);
                if(data != null) {
                    dataObj = (Object[])data.getArray();
                    if(dataObj != null) {
                        m_tablespaces = new String[dataObj.length];
                        m_tablespacesDest = new String[dataObj.length];
                        for (i=0; i<dataObj.length; i++) {
                            if(dataObj[i] != null) {
                                m_tablespaces[i]=dataObj[i].toString();
                                // Tablespace links point at the first repository database, so they
                                // are built only when at least one repository database name came
                                // back.
                                if(m_repository != null && m_repository.length >0) {
                                    ArrayMap event = new ArrayMap(6);
                                    event.put("event", "view");
                                    event.put("target", m_repository[0]);
                                    event.put("type", "oracle_database");
                                    event.put("otype", "TABLESPACE");
                                    event.put("cancelURL", homeLink);
                                    event.put("oname", m_tablespaces[i]);
                                    ArrayMap map = new ArrayMap(1);
                                    map.put("ctxType","oracle_emrep");
                                    String dest = PageUtil.getDestination(sPath+"/"+"database/storage/tablespace", map, event);
                                    // Each link is also published as a request attribute named
                                    // after the tablespace plus "destination", e.g.
                                    // "USERSdestination".
                                    request.setAttribute(m_tablespaces[i]+"destination", dest);
                                    m_tablespacesDest[i]= dest;
                                    if(m_log.isDebugEnabled()) {
                                        m_log.debug("m_tablespacesDest["+i+"]="+m_tablespacesDest[i]);
                                    }
                                } // end if repository has data (i.e. means we have a target
                                if (m_log.isDebugEnabled()) {
                                    m_log.debug("m_tablespaces["+i+"]="+m_tablespaces[i]);
                                }
                            } // end if data exists for tablespace
                            else {
                                if (m_log.isInfoEnabled()) {
                                    m_log.info("Database target for tablespace (repository) could not be located");
                                }
                            }
                        }
                    }
                    else {
                        m_log.warn("tablespace information not found");
                    } 
                }
                // Get the repository target name
                m_emrep = stmt.getString(col++);
                if (m_emrep != null && m_emrep.length() > 0) {
                    HashMap eventMap = new HashMap();
                    HashMap mapMap = new HashMap();
                    mapMap.put("type","oracle_emrep");
                    mapMap.put("target",m_emrep);
                    mapMap.put("ctxType","oracle_emrep");
                    viewLink = URLUtil.getURL(sPath+"/"+"metrics/allMetrics",mapMap, eventMap );
                    ArrayMap event = new ArrayMap(1);
                    ArrayMap map = new ArrayMap(4);
                    event.put("event", "doLoad");
                    map.put("target",m_emrep);
                    map.put("type","oracle_emrep");
                    map.put("ctxType","oracle_emrep");
                    editLink = PageUtil.getDestination(sPath+"/"+"monitoring/editMetricThresholds",map,event);
                    // pageType is added to the shared map only after the threshold link has been
                    // built, so only the availability link carries pageType=byDay.
                    map.put("pageType","byDay");
                    availLink = PageUtil.getDestination(sPath+"/"+"monitoring/availOverview",map,event );
                    // When no target name is set, the repository target becomes the single target
                    // name.
                    if ((m_targetName == null) || (m_targetName.length < 1) || m_targetName[0].length() < 1) {
                        m_targetName= new String[1];
                        m_targetName[0]=m_emrep;
                    }
                }
                if(m_log.isInfoEnabled()) {
                    m_log.info("emrep="+m_emrep);
                }
                // Get the agent target name associated with the repository
                emrep_emd = stmt.getString(col++);
                emrep_emd_disp = stmt.getString(col++);
                if ((emrep_emd != null) && (emrep_emd.length() > 0)) {
                    ArrayMap amap = new ArrayMap(2);
                    amap.put("target",emrep_emd);
                    amap.put("type","oracle_emd");
                    // build destination
                    emrep_emd_dest = PageUtil.getDestination(sPath+"/"+"admin/rep/emdConfig/emdTargetsMain", amap, null);
                    cacheData.put("agent", emrep_emd_disp);
                    cacheData.put("agentdestination", emrep_emd_dest);
                    cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
                }
                // build database destinations
                if ((m_repository != null) && (m_repository.length > 0)) {
                    m_dbDestination = new String[m_repository.length];
                    for (i = 0; i < m_repository.length; i++) {
                                
                        String pageName = sPath+"/"+"database/instance/sitemap";
                        HashMap event = new HashMap();
                        event.put("event", "doLoad");
                        HashMap map = new HashMap();
                        map.put("type", "oracle_database");
                        map.put("target", m_repository[i]);
                        m_dbDestination[i] = URLUtil.getURL(pageName, map, event);
                        if (m_log.isInfoEnabled()) {
                            m_log.info("m_repository["+i+"]="+m_repository[i]+
                                        " m_dbDestination["+i+"]="+m_dbDestination[i]);
                        }
                    }
                } 
                else {
                    // Initialize the repository array as if there is no repository target
                    if (m_log.isInfoEnabled()) {
                        m_log.info("calling initNoTargetRepos");
                    }
                    // With no repository database names, initNoTargetRepos sets up the repository
                    // arrays for the no-target case.
                    initNoTargetRepos();
                }
                // generate host targets destinations
                if ((host != null) && (host.length > 0)) {
                    m_host = new String[host.length];
                    m_hostDestination= new String[host.length];
                    for (i=0; i<host.length; i++) {
                        m_host[i]=host[i];
                        // generate destinations for the hosts..
                        String pageName = sPath+"/"+"monitoring/hostOverview";
                        ArrayMap event = new ArrayMap(1);
                        event.put("event", "doLoad");
                        ArrayMap map = new ArrayMap(3);
                        map.put("type", "host");
                        map.put("target", host[i]);
                        map.put("returnUrl", thisUrl);
                        m_hostDestination[i] = PageUtil.getDestination(pageName, map, event);
                        if (m_log.isInfoEnabled()) {
                            m_log.info("host["+i+"]="+host[i]+
                                        " m_hostDestination["+i+"]="+m_hostDestination[i]);
                        }
                    }
                }
                else {
                    if (m_log.isInfoEnabled()) {
                        m_log.info("calling initNoTargetHost");
                    }
                    // With no host names, initNoTargetHost sets up the host arrays for the
                    // no-target case.
                    initNoTargetHost();
                }
                // get availability and alerts values
                col = 11;
                // col is 11 here, set explicitly just above, and these six reads take OUT
                // parameters 11 to 16 in order; the two cursors follow at 17 and 18.
                m_availability = stmt.getInt(col++);
                m_dupTargets = stmt.getInt(col++);
                m_metricErrCount = stmt.getInt(col++);
                sessionCount = stmt.getInt(col++);
                deletedTargetCount = stmt.getInt(col++);
                targetCount = stmt.getInt(col++);
                
                if (m_log.isInfoEnabled()) {
                    m_log.info("m_dupTargets="+m_dupTargets
                                +" targetCount="+targetCount
                                +" m_metricErrCount="+m_metricErrCount);
                }

                // Counters go into the cache as strings, which is why the cache branch at the top
                // parses them back with new Integer.
                cacheData.put("availability",new Integer(m_availability).toString());
                cacheData.put("availabilitydestination",availLink);
                cacheData.put("dupTargets",new Integer(m_dupTargets).toString());
                cacheData.put("metricErrors",new Integer(m_metricErrCount).toString());
                // Session and deleted target counts are stored as formatted text from
                // numFormatInt, not as plain integer text.
                cacheData.put("clientSessions",numFormatInt.format(sessionCount));
                cacheData.put("deletedTargets",numFormatInt.format(deletedTargetCount));
                cacheData.put("deletedTargetsdestination",deletedTargetLink);
                targetCountString = new Integer(targetCount).toString();
                cacheData.put("targetCount",targetCountString);
                cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
                
                // get cursors
                // get omsinfo cursor
                omsResult= (ResultSet)stmt.getCursor(col++);

                // get alerts cursor
                alertResult= (ResultSet)stmt.getCursor(col++);

                // create arrays from cursors
                // get oms status rows - put into an array

                if (omsResult != null) {
                    // Each server row becomes a String[3] in cursor order; the up and down
                    // counters are reset just below before counting.
                    Vector resultVector = new Vector();
                    String name;
                    String date;
                    String status;
                    omsUp = 0;
                    omsDown = 0;
                    while (omsResult.next()) {
                        name = omsResult.getString(1);
                        date = omsResult.getString(2);
                        status = omsResult.getString(3);
                        resultVector.addElement(new String[] {
                                name,
                                date,
                                status
                                });


                        // Any status other than "up" counts as down. The counts start from
                        // zero, because they are reset before the loop.
                        if(status.equals("up")) {
                            omsUp ++;
                        }
                        else {
                            omsDown++;
                        }
                        if (m_log.isInfoEnabled()) {
                            m_log.info("oms name=" + name + " date=" + date + 
                                       " status=" + status);
                        }
                    }
                    cacheData.put("omsUp",new Integer(omsUp).toString());
                    cacheData.put("omsDown",new Integer(omsDown).toString());
                    cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
                    // get two-dimensional array containing values.
                    omss = new String[resultVector.size()][3];
                    resultVector.copyInto(omss);
                } 
                else {
                    omss = new String[0][3];
                }
                // if alertresult retrieved..
                // generate alerts table vectors
                if (alertResult != null) {
                    String targetDisplayName;
                    String targetTypeDisplay;
                    String metricLabel;
                    String triggerTimeStamp;
                    String messageValue;
                    String collectionTimeStamp;
                    String keyValue;
                    String thisTargetName;
                    String targetType;
                    String metricName;
                    String metricColumn;
                    String keyName;
                    String metricLabelNLSId;
                    int sev;
                    // Both alert lists are rebuilt from scratch, so rows from an earlier refresh
                    // are never kept.
                    alertDataVector = new Vector();
                    relAlertDataVector = new Vector();
                    while (alertResult.next()) {
                        warningct = 0;
                        criticalct = 0;
                        metricLabel= alertResult.getString(1);
                        sev= alertResult.getInt(2);
                        String severityString="";
                        // 25 is critical, 20 is warning; other severities are skipped
                        if (sev == 25) {
                            severityString=criticalImage;
                            criticalct++;
                        } else if (sev == 20) {
                            severityString=warningImage;
                            warningct++;
                        } else {
                            continue;
                        }

                        // The trigger time is shown formatted for the request locale at index 4,
                        // and its raw milliseconds are kept at index 13 for sorting.
                        Timestamp triggerTimestampTimestamp = alertResult.getTimestamp(3);
                        triggerTimeStamp = NLSUtil.getFormattedDate(context,
                                                                    request,new Date(triggerTimestampTimestamp.getTime()));

                        messageValue = alertResult.getString(4);
                        // Cursor columns by position: 1 label, 2 severity, 3 trigger time, 4
                        // message, 5 key value, 6 target display name, 7 type display, 8
                        // collection time, 9 target name, 10 type, 11 metric, 12 metric column, 13
                        // key name.
                        keyValue = alertResult.getString(5);
                        // for multiInstanceMetrics the metric display name
                        // is the metric label plus the key value
                        // the metric identifier of metric name plus key 
                        // will remain the same
                        if( (keyValue != null) && (keyValue.trim().length() > 0) ) {
                            // A non-blank key value is added to the label. Example: label
                            // "Tablespace Used" with key "USERS" becomes "Tablespace Used for
                            // USERS".
                            metricLabel = metricLabel + " for "+keyValue;
                        }
                        targetDisplayName=alertResult.getString(6);
                        targetTypeDisplay=alertResult.getString(7);
                        Timestamp collectionTimestampTimestamp = alertResult.getTimestamp(8);
                        collectionTimeStamp = NLSUtil.getFormattedDate(context,
                                                                       request,new Date(collectionTimestampTimestamp.getTime()));
                        thisTargetName=alertResult.getString(9);
                        targetType=alertResult.getString(10);
                        metricName=alertResult.getString(11);
                        metricColumn=alertResult.getString(12);
                        keyName=alertResult.getString(13);

                        // Try a localized version if possible.
                        // First do target type
                        metricLabelNLSId = alertResult.getString(alertResult.findColumn("column_label_nlsid"));
                        // The localized type label is used when one exists; otherwise the display
                        // text from the cursor stays.
                        String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                        targetTypeDisplay = (localizedType != null ? localizedType : targetTypeDisplay);
                        // Then the metric label
                        metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSId);
                        // Row layout: 0 target display, 1 type display, 2 label, 3 severity image,
                        // 4 trigger text, 5 message, 6 collection text, 7 key value, 8 target
                        // name, 9 type, 10 metric, 11 metric column, 12 key name, 13 trigger ms,
                        // 14 collection ms.
                        if(targetType.equals("oracle_emrep")) {
                            alertDataVector.addElement(new String[]{
                                        targetDisplayName,
                                        targetTypeDisplay,
                                        metricLabel,
                                    severityString,
                                        triggerTimeStamp,
                                        messageValue,
                                        collectionTimeStamp,
                                        keyValue, 
                                        thisTargetName,
                                        targetType, 
                                        metricName, 
                                        metricColumn, 
                                        keyName, 
                                        new Long(triggerTimestampTimestamp.getTime()).toString(),
                                        new Long(collectionTimestampTimestamp.getTime()).toString()});
                        }
                        else {
                            // Every other target type goes to the related table, with the same 15
                            // columns.
                            relAlertDataVector.addElement(new String[]{
                                        targetDisplayName,
                                        targetTypeDisplay,
                                            metricLabel,
                                        severityString,
                                            triggerTimeStamp, 
                                        messageValue,
                                        collectionTimeStamp,
                                        keyValue, 
                                        thisTargetName, 
                                        targetType, 
                                        metricName,  
                                        metricColumn, 
                                        keyName, 
                                        new Long(triggerTimestampTimestamp.getTime()).toString(),
                                        new Long(collectionTimestampTimestamp.getTime()).toString()});
                        }
                    }
                }
                else {
                    // With no alert cursor, the refresh time is set back to 0 and the alert lists
                    // stay empty from the refresh reset.
                    alertGetTime = 0; // set back
                }
                       
                if (m_log.isInfoEnabled()) {
                    m_log.info("Added "+alertDataVector.size() + " rows to alertDataVector");
                    m_log.info("Added "+relAlertDataVector.size() + " rows to relAlertDataVector");
                }
            } 
            catch (SQLException e) {
                // A failure shows its message as errorMessage, and the page is still built from
                // whatever was read before the failure.
                m_log.error(e.getMessage(), e);
                alertGetTime = 0; // set back.
                errorMessage = e.getMessage();
            } 
            catch (Throwable tr) {
                m_log.error(tr.getMessage(), tr);
                alertGetTime = 0; // set back.
                errorMessage = tr.getMessage();
            }
            finally {
                // Both cursors and the statement are closed only when a statement was prepared,
                // since the cursors can only exist after that; the references are cleared
                // afterwards.
                if (stmt != null) {
                    JDBCUtil.close(omsResult);
                    JDBCUtil.close(alertResult);   
                    JDBCUtil.close(stmt);
                    stmt = null;
                    omsResult = null;
                    alertResult = null;
                }
            }
            // The alert lists are cached even after a failure, so an empty or partial list is what
            // later cache hits will see.
            cacheData.put("alertsTable",alertDataVector);
            cacheData.put("relAlertsTable",relAlertDataVector);
            cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
        } // end of getting new data... if refreshing

        // The lists become arrays with 15 slots per row for sorting and paging; copyInto puts each
        // stored String[15] row into the matching slot.
        String[][] alertArray = new String[alertDataVector.size()
                                          ][15];

        alertDataVector.copyInto(alertArray);

        String[][] relAlertArray = new String[relAlertDataVector.size()
                                              ][15];

        relAlertDataVector.copyInto(relAlertArray);

        // Sorting happens only on a sort event. With paging or refresh the arrays stay in cursor
        // order or in the order the cache holds.
        if (sorting) {
            // sourceParm picks the table. The column index chosen for that same table when the
            // parameters were parsed decides the sort key.
            if (sourceParm.equals("alertsTable")) {
                // sort our local affected array value based on the column the user
                // clicked on.
                int sortArrayIndex = sortIndex;

                // need to translate the values back to the array elements
                // They are now different because we stored extra data that is not rendered
                // target name
                // severity
                // timestamp
                // 
                // index value    array value
                // ---------      -----------
                // 0              0   (target name)
                // 1              1   (metric label)
                //
                // 2              13  (we stored dateval of msg time)
                // 3              3   (severity - no icon no sort)
                // 4              14  (we stored dateval of collection time)
                //
                
                if (sortIndex == 2) {
                    // Date columns sort on the stored millisecond strings instead of the shown,
                    // locale-formatted text.
                    sortArrayIndex = 13;
                } else if (sortIndex == 4) {
                    sortArrayIndex = 14;
                }
                if (m_log.isInfoEnabled()) {
                    m_log.info("sorting alert array");
                }
                // sortArray returns the sorted array, which replaces alertArray before paging.
                alertArray = sortArray(alertArray, sortArrayIndex,
                                       ascending);
            }
            if ((sourceParm.equals("relAlertsTable"))) {
                int sortArrayIndex = relSortIndex;

                // target name
                // severity
                // timestamp
                // 
                // index value    array value
                // ---------      -----------
                // 0              0   (target name)
                // 1              1   (target type)
                // 2              2   (metric label)
                //
                // 4              13  (we stored dateval of msg time)
                // 5              3   (severity - no icon no sort)
                // 6              14  (we stored dateval of collection time)
                //
                if (relSortIndex == 4) {
                    // The related table's date columns 4 and 6 map to the stored millisecond
                    // strings at 13 and 14.
                    sortArrayIndex = 13;
                } else if (relSortIndex == 6) {
                    sortArrayIndex = 14;
                }

                if (m_log.isInfoEnabled()) {
                    m_log.info("sorting rel alert array");
                }
 
                // The related table sort uses its own direction flag, relAscending, kept apart
                // from the repository table's flag.
                relAlertArray = sortArray(relAlertArray, sortArrayIndex,
                                       relAscending);
            }            
        }

        // get table headers (localized) for Alerts table 
        for (i = 0; i < 5; i++) {
            // The repository table shows five headers, read from bundle keys HOME_ALERTS_HEADER_3
            // to HOME_ALERTS_HEADER_7.
            MapDataObject alertColumn = new MapDataObject();
            alertColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),
                            rb.getString
                            ("HOME_ALERTS_HEADER_" + 
                             new Integer(i + 3).toString()));
            // the severity column is not sortable; mark the sorted column
            if (i == 3) {
                // Column 3 is severity, which is never sortable. The current sort column gets
                // ascending or descending, and every other column gets "yes".
                alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "no");
            } else {
                // it it was dynamically set just before or its the default
                if (i == sortIndex) {
                    // The arrow direction comes from the flag worked out above, so a flipped sort
                    // shows descending at once.
                    if (ascending) {
                        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "ascending");
                    } else {
                        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "descending");
                    }
                } else {
                    // it it was static and not the last one clicked it is not sorted
                    alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "yes");
                }
            }
            alertHeaderObjectList.addItem(alertColumn);
        }
        Object alerttableHeaderData = (Object)(alertHeaderObjectList);

        // get table headers (localized) for RelAlerts table
        for (i = 0; i < 7; i++) {
            // The related table uses all seven headers, keys HOME_ALERTS_HEADER_1 to
            // HOME_ALERTS_HEADER_7, and column 5 is severity.
            MapDataObject alertColumn = new MapDataObject();
            alertColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),
                            rb.getString
                            ("HOME_ALERTS_HEADER_" + 
                             new Integer(i + 1).toString()));
            // the severity column is not sortable; mark the sorted column
            if (i == 5) {
                // The severity column of the related table is marked not sortable, matching column
                // 3 of the repository table.
                alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "no");
            } else {
                // it it was dynamically set just before or its the default
                if (i == relSortIndex) {
                    if (relAscending) {
                        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "ascending");
                    } else {
                        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "descending");
                    }
                } else {
                    // it it was static and not the last one clicked it is not sorted
                        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "yes");
                }
            }
            relAlertHeaderObjectList.addItem(alertColumn);
        }
        Object relAlerttableHeaderData = (Object)(relAlertHeaderObjectList);

        // endIndex is still 1 here; generateAlertArray works out the real end row from the start
        // row and the array length.
        Object alerttableData =  generateAlertArray(rb, context, startIndex, 
                                                    endIndex, alertArray);
        
        // The related table is paged on its own, from its own start row.
        Object relAlerttableData =  generateAlertArray(rb, context, relStartIndex, 
                                                       endIndex, relAlertArray);

        // Get config data (only fetched again on refresh)
        if((tableData == null) || refresh) {
            // Configuration is fetched only when it is missing or a refresh was asked for, and is
            // then cached with everything else.
            tableData = getMetricData(request, context, conn, "Configuration", refresh);
            cacheData.put("Configuration", tableData);
            cacheMgr.setCachedObject(session, HEALTH_CACHE_NAME,cacheData,300000L);
        }
        // Process the repository data so we can create the cigar
        // get Used and Total Rep Spaces
        if ((tableData != null) && (((ListDataObjectList)tableData).getLength() > 0)) {
            // Only the first configuration row is read, using its usedRepSpace and totalRepSpace
            // values.
            Map row = (Map)(((ListDataObjectList)tableData).getItem(0));
            String repUsedString = (String)row.get("usedRepSpace");
            String repTotalString = (String)row.get("totalRepSpace");
            String repUsedUnits = "MB";
            String repTotalUnits = "MB";
            double repUsedDouble = 0;
            double repTotalDouble = 0;
            try {
                // Sizes are parsed with the two-decimal format; text that cannot be parsed counts
                // as 0 and a warning is logged.
                repUsedDouble = numFormat.parse(repUsedString).doubleValue();
            } catch (ParseException e) {
                m_log.warn("repUsedString invalid number: "
                            +repUsedString
                            +" Check oracle_emrep.xml file"); 
                repUsedDouble = 0;
            }
            try {
                repTotalDouble = numFormat.parse(repTotalString).doubleValue();
            } catch (ParseException e) {
                m_log.warn("repTotalString invalid number: "
                            +repTotalString
                            +" Check oracle_emrep.xml file"); 
                repTotalDouble = 0;
            }
            // Above 999 both sizes are shown divided by 1000 with unit GB. Example: used 1500 and
            // total 4000 show as "1.50" and "4.00" GB, while used 800 stays "800.00" MB.
            if(repUsedDouble > 999) {
                repUsedString = numFormat.format(repUsedDouble/1000);
                repUsedUnits = "GB";
                repTotalString = numFormat.format(repTotalDouble/1000);
                repTotalUnits = "GB";
            }
            else {
                repUsedString = numFormat.format(repUsedDouble);
                repTotalString = numFormat.format(repTotalDouble);
            } 
            request.setAttribute("totalRepSpace", repTotalString);
            request.setAttribute("usedRepSpace", repUsedString);
            request.setAttribute("totalRepSpaceunits", repTotalUnits);
            request.setAttribute("usedRepSpaceunits", repUsedUnits);
            // Figure out geometry of cigar.. rectangles.
            int usedWidth = 0;// total is 150
            // The bar is 150 wide. Example: 1500 used of 4000 gives 1500*150/4000 = 56.25, cut to
            // 56, leaving 94. A total of 0 gives 0 used and 150 free.
            if (repTotalDouble > 0) { // divide by zero exceptions are not nice...
                 usedWidth = (int)(( repUsedDouble * 150 )/repTotalDouble); 
            }
            // The two widths always add up to 150; used larger than total would make the free
            // width negative.
            int notUsedWidth = 150 - usedWidth;
            request.setAttribute("cigarHeight", new Integer(15).toString());
            request.setAttribute("cigarUsedWidth", new Integer(usedWidth).toString());
            request.setAttribute("cigarNotUsedWidth", new Integer(notUsedWidth).toString());    
            if(m_log.isInfoEnabled()) {
                m_log.info("cigar usedwidth = "+usedWidth+" notusedwidth="+notUsedWidth);
            }
        }

                
        // set attributes in servlet request so jsps can reference actual java values
 
        if (m_dupTargets > 0) {
            // Duplicate target and metric error attributes are set only for counts above zero, so
            // the JSP can hide those rows when they are missing.
            request.setAttribute("dupTargets", new Integer(m_dupTargets).toString());
            request.setAttribute("dupTargetsdestination", dupTargetLink);
            if(m_log.isInfoEnabled()) {
                m_log.info("Set dup targets link");
            }
        }

        // The target count comes from the cache string or from the refresh; on a cache hit without
        // the key it is null.
        request.setAttribute("targetCount", targetCountString);

        if (m_metricErrCount > 0) {
            request.setAttribute("metricErrors", new Integer(m_metricErrCount).toString());
            request.setAttribute("metricErrorsdestination", metricErrorLink);
            if(m_log.isInfoEnabled()) {
                m_log.info("Set metric error link");
            }
        }
 
        // The bean itself is published so JSPs can call its getters, such as gettotalAgents and
        // gettotalOms.
        request.setAttribute("defaultBean",this);
        
        // table headers and data are passed in objects
        request.setAttribute("alerttableData",alerttableData);
        request.setAttribute("alerttableHeaderData",alerttableHeaderData);
        // Start row and total row count of each table are published for the paging controls.
        request.setAttribute("alertTableValue",new Integer(startIndex));
        request.setAttribute("alertTableMaxValue",new Integer(alertArray.length));
        request.setAttribute("relAlerttableData",relAlerttableData);
        request.setAttribute("relAlerttableHeaderData",relAlerttableHeaderData);
        request.setAttribute("relAlertTableValue",new Integer(relStartIndex));
        request.setAttribute("relAlertTableMaxValue",new Integer(relAlertArray.length));

   
        request.setAttribute("availabilitydestination", availLink);

        request.setAttribute("agent", emrep_emd_disp);

        request.setAttribute("agentdestination", emrep_emd_dest);

        // A negative availability value is shown as "0".
        if (m_availability >= 0) {
            request.setAttribute("availability", new Integer(m_availability).toString());
        } else {
            request.setAttribute("availability", "0");
        }
        if (m_log.isInfoEnabled()) {
            m_log.info("availabilitydestination set to "+availLink);
        }
        ArrayMap event = new ArrayMap(0);
        ArrayMap map = new ArrayMap(4);
        // The current sort state rides on the page destination as the old* properties, which is
        // how the next request can flip or restore the sort.
        map.put("oldSortIndex", new Integer(sortIndex).toString());
        map.put("oldSortValue", new Boolean(ascending).toString());
        map.put("oldRelSortIndex", new Integer(relSortIndex).toString());
        map.put("oldRelSortValue", new Boolean(relAscending).toString());
        // The plain destination carries no event; the refresh destination below reuses the same
        // sort map and adds event Refresh.
        String dest = PageUtil.getDestination(sPath+"/"+"health/healthHome", map, event);
        request.setAttribute("destination",dest);
        request.setAttribute("infoIcon", infoImage);
        request.setAttribute("clientSessions", numFormatInt.format(sessionCount));
        if(deletedTargetCount > 0 ) {
            request.setAttribute("deletedTargets", numFormatInt.format(deletedTargetCount));
            request.setAttribute("deletedTargetsdestination", deletedTargetLink);
        }

        event = new ArrayMap(1);
        event.put("event", "Refresh");

        // The Refresh link keeps the current sort while making the next request query the
        // repository again.
        dest = PageUtil.getDestination(sPath+"/"+"health/healthHome", map, event);
        request.setAttribute("refreshDestination",dest);
                                        
        if ((m_repository != null) && (m_repository.length > 0)) {
            // The tablespace search link targets the first repository database and is published
            // only when one exists.
            event = new ArrayMap(4);
            event.put("event", "search");
            event.put("target", m_repository[0]);
            event.put("type", "oracle_database");
            event.put("otype", "tablespace");
            map = new ArrayMap(1);
            map.put("ctxType","oracle_emrep");
            dest = PageUtil.getDestination(sPath+"/"+"database/databaseObjectsSearch", map, event);
            request.setAttribute("tablespacedestination",dest);
        }
        String nowString = NLSUtil.getFormattedDate(context,request,new Date());
        // Both charts cover the last 24 hours: 1000*60*60*24 = 86,400,000 ms before now, formatted
        // in the request locale.
        Date yesterday = new Date(new Date().getTime() - (1000 * 60 * 60 * 24));
        String yesterdayString = NLSUtil.getFormattedDate(context,request,yesterday);
        // Chart data may be null when the fetch returned nothing; the attribute is set either way.
        request.setAttribute("loaderChartData", loaderData);
        request.setAttribute("loaderXAxisMin",  yesterdayString);
        request.setAttribute("loaderXAxisMax",  nowString);
        
        // notification stuff..
        request.setAttribute("notifChartData", notifData);
        request.setAttribute("notifXAxisMin",  yesterdayString);
        request.setAttribute("notifXAxisMax",  nowString);
        request.setAttribute("timestamp", nowString);

        if (m_log.isDebugEnabled() ) {
            m_log.debug("Key destination is "+dest);
        }
        // homeInitialized is set once getData reaches its end, including when the procedure call
        // failed.
        homeInitialized = true;
        if(m_log.isDebugEnabled() ) {
            // Total method time is measured and logged only when debug is on.
            long endTime = System.currentTimeMillis();
            elapsed = endTime - startTime;
            m_log.debug("time in method="+elapsed);
        }
    }
        
 
    /**
     * generate a two-dimensional array apt for a ListDataObject
     * 
     *
     * @param rb  resource bundle for current locale
     * @param context servlet context (for date formatter)
     * @param startIndex startindex of the table
     * @param endIndex end index of the table
     * @param alertArray two-dimensional array containing strings
     * @returns ListDataObjectList list for a ListDataObject
     */
    private  ListDataObjectList generateAlertArray
        (ResourceBundle rb, ServletContext context, int startIndex, int endIndex, String[][] alertArray) {
        // Builds one page of display rows from the 15-column alert array, with a link for the
        // target and one for the alert. An empty or null array gives an empty list.
        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }
        // The list is always returned, even when empty, so callers never get null.
        ListDataObjectList alertDataObjectList = new ListDataObjectList();

        int i = 0;
        // check to see if we have data..
        if ((alertArray != null) && (alertArray.length >= 1)) {
            // Numeric alert messages are shown with exactly two decimals using this format.
            NumberFormat numFormat = NumberFormat.getNumberInstance();
            numFormat.setMinimumFractionDigits(2);
            numFormat.setMaximumFractionDigits(2);
            
            if (m_log.isInfoEnabled()) {
                m_log.info("Not am empty array - generating " + alertArray.length +
                           " rows");
            }
            // A start row past the end goes back to 1. Example: start 40 with 30 rows restarts at
            // row 1.
            if (startIndex > alertArray.length) {
                startIndex = 1;
            }
            // The end row is startIndex + 25, capped at the array length. Example: start 1 with
            // 100 rows gives endIndex 26, and the loop reads indexes 0 to 25.
            if ((startIndex + 25) > alertArray.length) {
                endIndex = alertArray.length;
            } else {
            // we are page up or down
                endIndex = startIndex + 25;
            }
            if (m_log.isInfoEnabled()) {
                m_log.info("startindex=" + startIndex + " endIndex=" + endIndex);
            }
            String pageName = "";
            String dest = "";
            ArrayMap event = new ArrayMap(1);
            ArrayMap map = new ArrayMap(1);
            double value = 0;

            // The loop turns the 1-based start row into a 0-based index and stops before endIndex.
            for (i = startIndex - 1; i < endIndex; i++) {
                MapDataObject alertrow = new MapDataObject();
                // for alerts the first column if the target name = 0
                alertrow.put("targetName", alertArray[i][0]);
                // for alerts the second column is target type = 1
                alertrow.put("targetTypeName", alertArray[i][1]);
                // for alerts the third column is target metricName (label) = 2
                alertrow.put("metricName", alertArray[i][2]);
                // for alerts the fourth column is severity - array.get(3) 
                alertrow.put("severityImage", alertArray[i][3]);
                
                // for alerts the fifth column is trigger_timestamp - array.get(4) 
                alertrow.put("trigger_timestamp", alertArray[i][4]);
                // for alerts the six column is message - numeric messages
                // are shown with two decimal places.
                try {
                    // A message that parses as a number is reformatted. Example: "97.123" becomes
                    // "97.12", and text that does not parse is shown as it is.
                    value = numFormat.parse(alertArray[i][5]).doubleValue();
                    alertrow.put("message", numFormat.format(value));
                } catch (ParseException e) {
                    alertrow.put("message", alertArray[i][5]);
                }
                // for alerts the seventh column is collectiontime - array.get(6) 
                alertrow.put("collection_timestamp", alertArray[i][6]);
                    // for known target types generate a link to target name
                if (alertArray[i][9].equals("oracle_database")) {
                    pageName = sPath+"/"+"database/instance/sitemap";
                    event = new ArrayMap(1);
                    event.put("event", "doLoad");
                    map = new ArrayMap(2);
                    map.put("type", alertArray[i][9]);
                    map.put("target", alertArray[i][8]);
                    dest = PageUtil.getDestination(pageName, map, event);
                     alertrow.put("targetNamedestination",dest);
                } else if (alertArray[i][9].equals("host")) {
                    pageName = sPath+"/"+"monitoring/hostOverview";
                    event = new ArrayMap(1);
                    event.put("event", "doLoad");
                    map = new ArrayMap(3);
                    map.put("target", alertArray[i][8]);
                    map.put("type", alertArray[i][9]);
                    map.put("returnUrl", thisUrl);
                    dest = PageUtil.getDestination(pageName, map, event);
                    alertrow.put("targetNamedestination",dest);
                } else if (alertArray[i][9].equals("oracle_emd")) {
                    // Agent links carry an empty event map, so only target and type reach the
                    // agent page.
                    event = new ArrayMap(0);
                    map = new ArrayMap(2);
                    map.put("target", alertArray[i][8]);
                    pageName = sPath+"/"+"admin/rep/emdConfig/emdTargetsMain";
                    map.put("type", alertArray[i][9]);
                    dest = PageUtil.getDestination(pageName, map, event);
                    alertrow.put("targetNamedestination",dest);
                } else if (alertArray[i][9].equals("oc4j")) {
                    // For oc4j and oracle_ias the event map is made but left empty, so the link
                    // carries only type and target.
                    pageName = sPath+"/"+"ias/oc4j/home";
                    event = new ArrayMap(1);
                    map = new ArrayMap(2);
                    map.put("type", alertArray[i][9]);
                    map.put("target", alertArray[i][8]);
                    dest = PageUtil.getDestination(pageName, map, event);
                    alertrow.put("targetNamedestination",dest);
                } else if (alertArray[i][9].equals("oracle_ias")) {
                    pageName = sPath+"/"+"ias/ias/home";
                    event = new ArrayMap(1);
                    map = new ArrayMap(2);
                    map.put("type", alertArray[i][9]);
                    map.put("target", alertArray[i][8]);
                    dest = PageUtil.getDestination(pageName, map, event);
                    alertrow.put("targetNamedestination",dest);
                } 
                // Now set the destination for the alert 
                if (alertArray[i][10].equals("Duplicate_targets")) {
                    // Metric name Duplicate_targets links to the duplicate target page instead of
                    // a metric detail page.
                    if(m_log.isInfoEnabled()) {
                       m_log.info("Alert destination = "+dupTargetLink);
                    }
                    // dupTargetLink is used as it is, the same link getData publishes for the
                    // duplicate target count.
                    alertrow.put("alertDestination",dupTargetLink);
                }
                else if (alertArray[i][10].equals("Targets_not_uploading")) {
                    // Targets_not_uploading links to the health page that lists targets not
                    // uploading, with no parameters.
                    pageName = sPath+"/"+"health/healthTargetsNotUploading";
                    dest = PageUtil.getDestination(pageName, null, null);
                    if(m_log.isInfoEnabled()) {
                       m_log.info("Alert destination = "+dest);
                    }
                     alertrow.put("alertDestination",dest);
                }
                else {
                     // Every other alert links to metric detail by metric column, metric, type and
                     // target, shown by day.
                     event = new ArrayMap(1);
                    event.put("event", "doLoad");
                    map = new ArrayMap(11);
                    map.put("metricColumn", alertArray[i][11]);
                    map.put("metric", alertArray[i][10]);
                    map.put("type", alertArray[i][9]);
                    map.put("target", alertArray[i][8]);
                    map.put("pageType","byDay");
                    map.put("hasInfo","true"); // assuming has info...
                    // Key name and key value are added only for rows with a non-blank key value,
                    // so single-instance metrics carry no key.
                    if((alertArray[i][7] != null) && (alertArray[i][7].trim().length() > 0)) {
                        map.put("key", alertArray[i][12]);
                        map.put("keyValue", alertArray[i][7]);
                    }
                    pageName = sPath+"/"+"monitoring/metricDetail";
                    String destination = PageUtil.getDestination(pageName, map, event);
                    alertrow.put("alertDestination",destination);
                    if(m_log.isInfoEnabled()) {
                       m_log.info("Alert destination = "+destination);
                    }
                }
                alertDataObjectList.addItem(alertrow);
            }
        } else {
            if (m_log.isInfoEnabled()) {
                m_log.info("Empty array");
            }
        }
        // The list has one row per array index from startIndex-1 to endIndex-1.
        return (alertDataObjectList);
    }

    /**
     * get total agent info
     * @returns String total number of agents
     */
    public String gettotalAgents()
    {
        // Agent total as text. It is "0" before getData sets it, and after a cache hit it is the
        // cached string.
        return (totalAgents);
    }
    
    /**
     * get configuration data
     * @returns Map map containing config parameter and value pairs
     */
	public Map getconfigurationData(){
        // Returns the first configuration row as a Map, or null when no configuration has been
        // loaded or the list is empty.
        if (tableData != null && ((ListDataObjectList)tableData).getLength() > 0) {
            return ((Map)(((ListDataObjectList)tableData).getItem(0)));
        }
		return null;
    }


    /**
     * get a total on number of OMS's
     * @returns int total
     */
    public int gettotalOms() {
       // Number of servers counted by getData. Example: 2 up and 1 down gives 3, and it is 0
       // before the first refresh or cache read.
       return omsUp + omsDown; 
    }
    

    /**
     * returns the help destination for this page
     */
    public String getOOBHelpDestination(PageContext pageContext, RenderingContext rctx) {
			// Looks up a fixed help topic through the help provider stored in the servlet context.
			// Null is returned whenever any step is missing.
			String helpUrl = null;
			if (m_log.isDebugEnabled()) {
				m_log.debug("Entry");
			}
        // A missing page context or rendering context is only logged at debug level, and the
        // method returns null.
        if(pageContext == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("pageContext is null");
            }
        }
		else if (rctx == null) { 
            if (m_log.isDebugEnabled()) {
                m_log.debug("renderingContext is null");
            }
        }
        else {
			// get help provider
            ServletContext servletContext = pageContext.getServletContext ();
            if (servletContext != null) {
                // The help configuration is read from the servlet context attribute ORACLE_HELP,
                // and the provider from its HELP_PROVIDER property.
                Configuration config = (Configuration ) servletContext.getAttribute ("ORACLE_HELP");
                if (config != null) {
                    OracleHelpProvider provider = (OracleHelpProvider) 
                        config.getProperty (Configuration.HELP_PROVIDER);
                    if (provider != null) {            
                        // get base string
                        helpUrl = (String) provider.selectHelpTopicsValue( rctx, "oem_admin_task_receiving_not_repository" );
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("helpUrl="+helpUrl);
                        }
                    }
                    else {
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("provider is null");
                        }
                    }
                }
                else {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("config is null");
                    }
                }
            }
            else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("servletContext is null");
                }
            }
        }
        // helpUrl stays null unless the provider lookup ran and returned a value.
        return helpUrl;    
    }
}
