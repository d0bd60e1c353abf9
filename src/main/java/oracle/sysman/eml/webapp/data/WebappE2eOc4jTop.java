/*
 * Builds a pageable table of the busiest servlets or JSPs across a web application's OC4J
 * containers, along with the drop-down choices and labels the page shows around it. The
 * constructor runs the whole pipeline once: it loads the message bundle and the webapp, lists the
 * containers, reads the request parameters, then queries metric history and turns it into table
 * rows. The getters only read the state left behind. retrieveData fills a map and a list of
 * Oc4jTopItem objects, one per servlet or JSP key, and each item gathers up to four metric columns
 * from separate result rows. populateDataTable then converts that list into formatted rows with
 * drill-down links.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class WebappE2eOc4jTop
  implements WebappConstants
{
    private static final Category m_log    = Category.getInstance("console.csm.target");
    private static int            MAX_TABLE_ROWS = 5;
  private static final String GET_WEBAPP_OC4J_TOP_DATA = 
    "BEGIN " + 
    " emd_mntr_website.getWebappOc4jTopData(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" + 
    "END;";

  /**
   * Values of the detailBy parameter; retrieveData tests only for byRp, so byPt and any other
   * value rank by processing time.
   */
  private static final String BY_RP = "byRp";
  private static final String BY_PT = "byPt";
  /**
   * Serves both as the cap on distinct items collected in getTopItem and as the table page size
   * set in populateDataTable.
   */
  private static final int BLOCK_SIZE = 25;

  private String component = null;
  private GenDataObjectList resultData = null;
  private String destination = null;
  private ResourceBundle bundle = null;
  private Webapp webapp = null;
  private String orderBy = null;
  private String instance = null;
  /**
   * Zero-based first row of the current table page, taken from the one-based value parameter.
   */
  private int tblStart = 0;
  private GenDataObjectList instances = null;
  /**
   * First metric name of the chosen component's pair; set in retrieveData and used by
   * populateDataTable for metric detail links.
   */
  private String rollupMetric;

  private static final String OC4J_APPLICATION_PAGE = "ias/oc4j/appPerformance";
  private static final String OC4J_WEB_MODULE_PERFORMANCE_PAGE = "ias/oc4j/web/webModulePerformance";

  /**
   * MessageFormat template: {0} takes the decode pairs mapping each metric column to its sort
   * index, {1} and {2} the average and sum expressions, {3} the metrics table, {4} its time column
   * and {5} the target GUID list. The doubled single quotes become ' ' once formatted. The ?
   * markers are bound in retrieveData in this order: days back, two metric names, four columns,
   * target type, then any GUIDs. Rows sort by the ranking column's index first, so that column's
   * rows arrive largest sum first.
   */
  private static final String GET_SERVLETSJSP_SQL = "SELECT " +
    "  t.target_name, " +
    "ck.composite_key, " +
    "ck.key_part1_value, " +
    "ck.key_part2_value, " +
    "ck.key_part3_value, " +
    "         decode(m.metric_column, {0}) met," +
    "         AVG({1}) avgval, SUM({2}) sumval" +
    " FROM " +
    "    mgmt_targets t, " +
    "{3} mt, " +
    "mgmt_metrics m,  " +
    "mgmt_metrics_composite_keys ck " +
    "WHERE " +
    "   ck.target_guid = t.target_guid AND " +
    "     ck.key_part5_value is null AND " +
    "     ck.key_part4_value is null AND " +
    "     mt.target_guid = t.target_guid AND " +
    "     mt.{4} >= sysdate - ? AND " +
    "     mt.key_value = ck.composite_key AND " +
    "     m.metric_guid = mt.metric_guid AND " +
    "     m.metric_name in (?, ?) AND " +
    "     m.metric_column in (?, ?, ?, ?) AND " +
    "     m.target_type = t.target_type AND " +
    "     m.type_meta_ver = t.type_meta_ver AND " +
    "     (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') AND " +
    "     (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') AND " +
    "     (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') AND " +
    "     (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') AND " +
    "     (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') AND " +
    "     t.target_type = ? AND " +
    "     t.target_guid in ({5}) " +
    "GROUP BY " +
    "  t.target_name, " +
    "ck.composite_key, " +
    "ck.key_part1_value, " +
    "ck.key_part2_value, " +
    "ck.key_part3_value, " +
    "m.metric_column " +
    "ORDER BY " +
    "  met, sumval desc";

    /**
     * Rollup metric names bound into the metric_name IN list; servlet pages use this pair, and
     * every other component type uses the JSP pair.
     */
    private static String[] SERVLET_METRICS = {"oc4j_servlet_rollup", "oc4j_servlet_delta_rollup"};
    private static String[] JSP_METRICS = {"oc4j_jsp_rollup", "oc4j_jsp_delta_rollup"};
    /**
     * Bound as the four metric_column values; their order here does not matter because the SQL
     * uses IN, unlike the local columns array in retrieveData.
     */
    private static String[] COLUMNS = {"service.active", "service.throughput", "service.deltaTime", "service.deltaCompleted"};


    /**
     * The calls must stay in this order: setInstances needs bundle and webapp, and retrieveData
     * needs the orderBy, component and instance values that setProperties reads. A missing
     * compType or a database failure surfaces here as ServletException.
     */
    public WebappE2eOc4jTop (PageInfo pageInfo,
                             WebappTimeContext timeContext)
        throws ServletException, IOException {
        if (m_log.isDebugEnabled()) m_log.debug("Inside WebappE2eOc4jTop.WebappE2eOc4jTop()");        

        // Make the user-agent locale aware
        HttpServletRequest request = pageInfo.getServletRequest();
        bundle = NLSUtil.getBundle(WebappMsg.class.getName(), request);

        // Identify the webapp
        webapp = Webapp.getWebapp(pageInfo);
        setInstances(pageInfo);

       // Set the properties
        setProperties(pageInfo);

        destination = URLUtil.getURL(EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) +
                                     "/" + "webapp/topServletsJsps", null, null);
        
        // Get the data
        retrieveData(pageInfo, webapp, timeContext);
    }

    // Get other properties
    private void setProperties(PageInfo pageInfo) 
        throws ServletException {

        if (m_log.isDebugEnabled()) m_log.debug("Inside WebappE2eOc4jTop.setProperties()");

        // Reads query parameters with defaults: detailBy falls back to byRp and oc4jName to ALL,
        // while compType has no default and its absence aborts with ERR_MISSING_PROPS.
        Map properties = pageInfo.getQueryParams();

        orderBy = (String)properties.get("detailBy");
        if(orderBy == null)
            orderBy = BY_RP;
        
        component = (String)properties.get("compType");  
        
        instance = (String)properties.get("oc4jName");

        if (instance == null)
            instance = "ALL";

        String tblVal = (String)properties.get("value");
        if (tblVal != null) {
            try {
                // value is one-based, so value 26 gives tblStart 25, the start of the second
                // 25-row page; a non-numeric value leaves tblStart at 0.
                tblStart = Integer.parseInt(tblVal) - 1;
            } catch (NumberFormatException e) {}
        }
            
        if((component == null))
            {
                String errMsg = bundle.getString("ERR_MISSING_PROPS");
                throw new ServletException(errMsg);
            }
    }

    /**
     * Builds the container choice list: a first ALL entry with localized text, then one entry per
     * oc4j component of the webapp, with its GUID as value and its name as text. The chosen value
     * comes back as oc4jName, which retrieveData binds as a GUID unless it is ALL.
     */
    private void setInstances(PageInfo pageInfo)
        throws ServletException, IOException {
        if (m_log.isDebugEnabled()) m_log.debug("Inside WebappE2eOc4jTop.setInstances()");
        instances = new GenDataObjectList(false);

        DictionaryData instance = new DictionaryData();
        instance.put("valueKey", "ALL");
        instance.put("textKey", bundle.getString("ALL"));
        instances.addItem(instance);
            
        ArrayList oc4js = webapp.getComponentsOfType(pageInfo, "oc4j");

        Iterator iter = oc4js.iterator();
        while (iter.hasNext()) {
            WebappGenericComponent oc4j = (WebappGenericComponent)iter.next();
            instance = new DictionaryData();
            instance.put("valueKey", oc4j.getGuid());
            instance.put("textKey", oc4j.getName());
            instances.addItem(instance);
        }
    }
        
   
    /**
     * Runs one query over the metric history of the webapp's oc4j targets and collects at most
     * BLOCK_SIZE items, each filled with active, throughput, completed and time values. An
     * SQLException is held until connection, statement and cursor are closed in finally, then
     * rethrown as ServletException with ERR_LOADING_J2EE_URL_HIST. On success the items go to
     * populateDataTable.
     */
    private void retrieveData(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext)
        throws ServletException, IOException { 

        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;

        ArrayList topItems = new ArrayList();
        HashMap topMap = new HashMap();
        ArrayList topList = new ArrayList();
        
        try {
            conn = HomeUtil.getConnection(pageInfo);
            String[] guids = webapp.getGuidsInList("oc4j");
            String tableName =  null;
            String timeColumn = null;
            String avgColumn = null;
            String sumColumn = null;
            String sql = GET_SERVLETSJSP_SQL;

            // The time context picks the data source: the day view or no context reads raw
            // samples, the week view reads hourly rollups, and any other context reads daily
            // rollups. For rollups the sum is rebuilt as average times sample count, e.g. an
            // average of 4.0 over 12 samples counts as 48.
            if(timeContext == null || timeContext.getSelectedContext().equals("byDay")) {
                tableName = "mgmt_metrics_raw";
                timeColumn = "collection_timestamp";
                avgColumn = "mt.value";
                sumColumn = "mt.value";
            }
            else if (timeContext.getSelectedContext().equals("byWeek")) { 
                tableName =  "mgmt_metrics_1hour";
                timeColumn = "rollup_timestamp";
                avgColumn = "mt.value_average";
                sumColumn = "mt.value_average*mt.sample_count";
            }
            else {
                tableName = "mgmt_metrics_1day";
                timeColumn = "rollup_timestamp";
                avgColumn = "mt.value_average";
                sumColumn = "mt.value_average*mt.sample_count";
            }

            // Bound to the first ?, limiting rows to the last deltaDays days before sysdate;
            // without a context one day is used.
            int deltaDays = (timeContext == null) ? 1 : Webapp.getDeltaTime(timeContext);

            String columns[] = null;

            // Index 0 is the ranking column: requests processed for byRp, processing time
            // otherwise. The query sorts by this index and then by sum descending, so the ranking
            // column's rows come first, biggest first.
            if (orderBy.equals("byRp")) 
                columns = new String[] {"service.deltaCompleted", "service.deltaTime", "service.throughput", "service.active"};
            else
                columns = new String[] {"service.deltaTime", "service.deltaCompleted", "service.throughput", "service.active"};

            // For byRp this yields
            // 'service.deltaCompleted',0,'service.deltaTime',1,'service.throughput',2,'service.active',3
            // as the decode argument list.
            StringBuffer colDecode = new StringBuffer();
            for (int c = 0; c < columns.length; ++c) {
                // maps each metric column to its index in columns
                colDecode.append("'");
                colDecode.append(columns[c]);
                colDecode.append("',");
                colDecode.append(c);
                if ((c+1) < columns.length) colDecode.append(",");
            }

            // instance
            String guid = null;
            // For ALL, the first element from getGuidsInList is written into the IN list text and
            // the rest are bound later; for one container the IN list is a single HEXTORAW(?)
            // bound to the selected GUID.
            if (instance.equals("ALL"))
                guid = guids[0];
            else
                guid = "HEXTORAW(?)";
         
            // The arguments are all strings, so MessageFormat inserts them as they are; only the
            // template's own quotes are processed.
            sql = MessageFormat.format(sql, colDecode.toString(), avgColumn, sumColumn, tableName, timeColumn, guid);

            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

            // sqlParamCount holds the last ? position filled and must advance in the same order as
            // the markers in the template.
            int sqlParamCount = 0;
            ++sqlParamCount;
            stmt.setInt(sqlParamCount, deltaDays);

            // Any compType other than servlet, not only jsp, takes the JSP metrics.
            if (component.equals("servlet"))
                    {
                        rollupMetric = SERVLET_METRICS[0];
                        for (int i = 0; i < SERVLET_METRICS.length; ++i)
                          {
                            ++sqlParamCount;
                            stmt.setString(sqlParamCount, SERVLET_METRICS[i]);
                            }
                        }
                    else
                      {
                        rollupMetric = JSP_METRICS[0];
                        for (int i = 0; i < JSP_METRICS.length; ++i)
                          {
                            ++sqlParamCount;
                            stmt.setString(sqlParamCount, JSP_METRICS[i]);
                            }
                        }

                // Get column values
                for (int i = 0; i < COLUMNS.length; ++i) {
                    ++sqlParamCount;
                    stmt.setString(sqlParamCount, COLUMNS[i]);
                }

                // Get target_type
                ++sqlParamCount;
                stmt.setString(sqlParamCount, "oc4j");

                // Container Identification
                if (instance.equals("ALL")){
                  // Starts at 1 because element 0 was already placed into the SQL text.
                  for (int i = 1; i < guids.length; i++)
                    {
                      ++sqlParamCount;
                      stmt.setString(sqlParamCount, guids[i]);
                    }
                }
                else {
                    ++sqlParamCount;
                    stmt.setString(sqlParamCount, instance);
                }


                
            cursor = stmt.executeQuery();

            Object[] row = null;
               
            // Columns 3 to 5 are the composite key parts used as name, application and web module;
            // column 6 is the decode index, which maps straight back into columns.
            while (cursor.next()) {
                String oc4j = cursor.getString(1);
                String key = cursor.getString(2);
                String name = cursor.getString(3);
                String app = cursor.getString(4);
                String mod = cursor.getString(5);
                int colIdx = cursor.getInt(6);

                double avg = cursor.getFloat(7);
                double sum = cursor.getFloat(8);

                // item is null once BLOCK_SIZE distinct items exist and this row's key is new, so
                // later rows only add values to items already chosen.
                Oc4jTopItem item = getTopItem(oc4j, name, app, mod, key, topMap, topList);
                if (item != null) 
                    item.setValues(columns[colIdx], avg, sum);
                    
            }

        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }
            
        if (ex != null)
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_J2EE_URL_HIST", 
                                                            new Object[] {ex.toString()}));
        else
            populateDataTable(pageInfo, topList, timeContext);
    }

    /**
     * Looks up the item by target name, the key parts and the composite key joined with dots, and
     * creates it only while fewer than BLOCK_SIZE exist. Rows arrive ranking column first, so the
     * first 25 keys seen are the top 25 by that column; the 26th distinct key gets null and its
     * rows are dropped.
     */
    private Oc4jTopItem getTopItem(String oc4j, String name, String app, String mod, String key, HashMap topMap, ArrayList topList) {
        
        String itemKey = oc4j+"."+name+"."+app+"."+mod+"."+key;
        Oc4jTopItem item = (Oc4jTopItem)topMap.get(itemKey);

        if (item == null && topList.size() < BLOCK_SIZE) {
            item = new Oc4jTopItem(oc4j, name, app, mod, key);
            topMap.put(itemKey, item);
            topList.add(item);
        }
        
        return item;
    }

 
    /**
     * Turns each collected item, in list order (the ranking order), into a row keyed by the names
     * the table binds to. Each row links to the container home page, its application and web
     * module pages, and, for active and throughput, to metric detail. Any metric an item lacks
     * shows the localized UNAVAILABLE_HDR text. Afterwards it sets the page size and start so the
     * table shows the requested page.
     */
    private void populateDataTable(PageInfo pageInfo, ArrayList topItems, WebappTimeContext timeContext)
        throws ServletException {
        if (m_log.isDebugEnabled()) m_log.debug("Inside WebappE2eOc4jTop.populateDataTable()");
        resultData = new GenDataObjectList();

        String selectedContext = (timeContext == null) ? "byDay" : timeContext.getSelectedContext();

        Iterator i = topItems.iterator();
        while (i.hasNext()) {
            Oc4jTopItem item = (Oc4jTopItem)i.next();
            DictionaryData rowData = new DictionaryData();

            rowData.put("oc4j_target",  item.oc4j);
            rowData.put("oc4j_target.dest", HomeUtil.getHomePageLink(
                                                pageInfo, item.oc4j, "oc4j"));

            rowData.put("name",  item.name);
            rowData.put("oc4j_ear", item.app);
            Map props = new HashMap();
            props.put("appName", item.app);
            String page = OC4J_APPLICATION_PAGE;
            String link = getOc4jLink(pageInfo, page, item.oc4j, props);
            rowData.put("oc4j_ear.dest", link);
           
            rowData.put("web_module", item.mod);
            props = new HashMap();
            props.put("webModule", item.mod);
            props.put("appName", item.app);
            page = OC4J_WEB_MODULE_PERFORMANCE_PAGE;
            link = getOc4jLink(pageInfo, page, item.oc4j, props);
            rowData.put("web_module.dest", link);
           
            String unavailable = WebappStr.getMessage(pageInfo, "UNAVAILABLE_HDR");
           
            // Active and throughput show 2 and 3 decimals; the request count shows none.
            if (item.active != null) {
                rowData.put("service.active",
                            WebappUtil.formatNumber(pageInfo, item.active.doubleValue(), 2));
                // A missing time context links to the day view, matching the raw data read in
                // retrieveData.
                link = TargetUtil.getMetricDetailDest(pageInfo.getServletRequest(), null, item.oc4j, "oc4j", null,
                                                      rollupMetric, "service.active",
                                                      selectedContext, item.key, 
                                                      false);
                rowData.put("service.active.dest", link);
            } else
                rowData.put("service.active", unavailable);

            if (item.throughput != null) {
                rowData.put("service.throughput",
                            WebappUtil.formatNumber(pageInfo, item.throughput.doubleValue(), 3));
                link = TargetUtil.getMetricDetailDest(pageInfo.getServletRequest(), null, item.oc4j, "oc4j", null,
                                                      rollupMetric, "service.throughput",
                                                      selectedContext, item.key, 
                                                      false);
                rowData.put("service.throughput.dest", link);
            } else
                rowData.put("service.throughput", unavailable);

            // Completed and time are each written under two keys and get no detail link.
            if (item.completed != null) {
                rowData.put("service.deltaCompleted",
                            WebappUtil.formatNumber(pageInfo, item.completed.doubleValue(), 0));
                rowData.put("requestsProcessed",
                            WebappUtil.formatNumber(pageInfo, item.completed.doubleValue(), 0));
            } else {
                rowData.put("service.deltaCompleted", unavailable);
                rowData.put("requestsProcessed", unavailable);
            }

            if (item.time != null) {
                rowData.put("service.deltaTime",
                            WebappUtil.formatNumber(pageInfo, item.time.doubleValue(), 2));
                rowData.put("totalProcessingTime",
                            WebappUtil.formatNumber(pageInfo, item.time.doubleValue(), 2));
            } else {
                rowData.put("service.deltaTime", unavailable);
                rowData.put("totalProcessingTime", unavailable);
            }

            if (item.avgTime != null)
                rowData.put("avgProcessingTime",
                            WebappUtil.formatNumber(pageInfo, item.avgTime.doubleValue(), 2));
            else 
                rowData.put("avgProcessingTime", unavailable);

            resultData.addItem(rowData);
        }

        // Uses the same BLOCK_SIZE that capped the items, so the collected rows number at most 25.
        resultData.setBlockSize(BLOCK_SIZE);
        resultData.setStart(tblStart);
    }

    /**
     * Builds a URL to an OC4J console page. It starts from the current navigation context and sets
     * target and type to the container. It then copies addProps, whose keys override any earlier
     * value of the same name.
     */
    private String getOc4jLink(PageInfo pageInfo, String pageName,
                               String oc4jTarget,
                               Map addProps) {
        Map props = pageInfo.getProperties();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageLink = ServletUtil.getServletContextPath(request, pageName);

        Map map = ContextUtil.getContext(props);
        HashMap params = new HashMap(map);
        params.put("target", oc4jTarget);
        params.put("type", "oc4j");
        if (addProps != null && !addProps.isEmpty()) {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                params.put(key, (String)addProps.get(key));
            }
        }

        return URLUtil.getURL(pageLink, params);
    }

    /**
     * Builds the same parameter set as getOc4jLink but passes it to PageUtil.getDestination as a
     * Hashtable.
     */
    private String getOc4jUIXPageLink(String pageName,
                                      PageInfo pageInfo,
                                      String oc4jTarget,
                                      Map addProps) {

        Map props = pageInfo.getProperties();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageLink = ServletUtil.getServletContextPath(request, pageName);

        Map map = ContextUtil.getContext(props);
        HashMap params = new HashMap(map);
        params.put("target", oc4jTarget);
        params.put("type", "oc4j");
        if (addProps != null && !addProps.isEmpty()) {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                params.put(key, (String)addProps.get(key));
            }
        }

        Hashtable paramTable = getHashtableFromMap(params);
        return PageUtil.getDestination(pageLink, paramTable, null);
    }
    
    /**
     * Copies a map into a Hashtable, skipping null keys and values because Hashtable rejects nulls
     * with NullPointerException; a null map yields an empty table.
     */
    private static Hashtable getHashtableFromMap(Map map)
    {
        Hashtable table = new Hashtable();
        if(map == null ) return table;
        Iterator iter = map.keySet().iterator();
        
        while(iter.hasNext())
        {
            Object key = iter.next();
            if(key ==null) continue;
            Object value = map.get(key);
            if(value ==null) continue;
            table.put(key, value);
        }
        
        return table;
    }
    
    /**
     * Offers the two detailBy choices, byRp and byPt, with labels worded for JSPs when compType is
     * jsp and for servlets otherwise.
     */
    public GenDataObjectList getOrderByChoices () {
        if (m_log.isDebugEnabled()) m_log.debug("Inside WebappE2eOc4jTop.getOrderByChoices()"); 
        GenDataObjectList orderByChoices = new GenDataObjectList(false);

        if (component.equals("jsp"))
            {
                DictionaryData orderByChoice = new DictionaryData();
                orderByChoice.put("valueKey", BY_RP);
                orderByChoice.put("textKey", bundle.getString("TOP_JSPS_RP"));
                orderByChoices.addItem(orderByChoice);

                orderByChoice = new DictionaryData();
                orderByChoice.put("valueKey", BY_PT);
                orderByChoice.put("textKey", bundle.getString("TOP_JSPS"));
                orderByChoices.addItem(orderByChoice);
            }
        else
            {
                DictionaryData orderByChoice = new DictionaryData();
                orderByChoice.put("valueKey", BY_RP);
                orderByChoice.put("textKey", bundle.getString("TOP_SERVLETS_RP"));
                orderByChoices.addItem(orderByChoice);

                orderByChoice = new DictionaryData();
                orderByChoice.put("valueKey", BY_PT);
                orderByChoice.put("textKey", bundle.getString("TOP_SERVLETS"));
                orderByChoices.addItem(orderByChoice);
            }

        return orderByChoices;
    }
        
    /**
     * Uses the same jsp-versus-other split as getOrderByChoices.
     */
    public String getHeader() {
        if (component.equals("jsp"))
            return bundle.getString("TOP_JSPS_BY");
        else
            return bundle.getString("TOP_SERVLETS_BY");
    }

    public String getOrderBy() {
        if (m_log.isDebugEnabled()) m_log.debug("Inside WebappE2eOc4jTop.getOrderBy()");
        return orderBy;
    }

    public String getFormDestination() {
        return destination;
    }
    
    public GenDataObjectList getTableData() {
        return resultData;
    }

    public int getTableDataSize() {
        return resultData.getMax();
    }
    
    public int getTableDataBlockSize() {
        return resultData.getBlockSize();
    }

    /**
     * Converts the zero-based start to one-based, e.g. start 25 reports 26, matching the value
     * parameter read in setProperties.
     */
    public int getTableDataCurPos() {
        m_log.debug("Get start: " + (resultData.getStart() + 1));
        return resultData.getStart() + 1;
    }

    public String getComponent() {
        return component;
    }

    public String getInstance() {
        return instance;
    }

    public GenDataObjectList getInstances() {
        return instances;
    }
        
    public String getName() {
        return webapp.getName();
    }

    public String getType() {
        return webapp.getType();
    }
                  
   /**
    * Accumulates one servlet's or JSP's metrics as result rows arrive; each Double stays null
    * until a usable value is seen, and populateDataTable shows null as unavailable.
    */
   class Oc4jTopItem
    {
    
      String oc4j;
      String name;
      String app;
      String mod;
      String key;
      Double active;
      Double throughput;
      Double time;
      Double completed;
      Double avgTime;
    
      Oc4jTopItem(String o, String n, String a, String m, String k)
      {
          oc4j = o;
          name = n;
          app = a;
          mod = m;
          key = k;
      }
       
      /**
       * Dispatches on the column name: active and throughput keep the average, while time and
       * completed keep the sum only when it is positive, so a zero sum leaves the field null.
       * avgTime is computed when the second of time and completed arrives, e.g. time 500 and
       * completed 200 give 2.5. completed is positive whenever it is set, so the division never
       * divides by zero.
       */
      void setValues(String col, double avg, double sum)
      {

              if ("service.active".equals(col))
                       active = new Double(avg);
              else if ("service.throughput".equals(col))
                       throughput = new Double(avg);
              else if ("service.deltaTime".equals(col)) {
                  if (sum > 0.0) 
                      time = new Double(sum);
                  if (time != null && completed != null)
                      avgTime = new Double(time.doubleValue()/completed.doubleValue());
              } 
              else if ("service.deltaCompleted".equals(col)) {
                  if (sum > 0.0) 
                      completed = new Double(sum);
                  if (time != null && completed != null)
                      avgTime = new Double(time.doubleValue()/completed.doubleValue());
              } 
          
      }
          
    }

}
