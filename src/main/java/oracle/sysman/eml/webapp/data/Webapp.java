/*
 * Loads the member targets of one website target, caches them, and runs the SQL and PL/SQL queries
 * behind its URL performance pages. getWebapp returns the instance cached through CacheHelper, or
 * builds one and calls prepareData to fill the component maps from a stored-procedure cursor. The
 * query methods call getGuidsInList to turn one member type into a HEXTORAW placeholder list plus
 * bind values. They splice that list and a table name into a MessageFormat template, then bind the
 * GUIDs first and the day offset and limits after them. J2EE URL results go into a
 * WebappJ2eeUrlList cache that later calls reuse when their filters match, while end-user and
 * watch-list URLs come from procedure outputs.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Instances are normally obtained from getWebapp, which builds one and caches it; the component
 * maps below stay empty until prepareData runs.
 */
public class Webapp implements WebappConstants {
    
    /**
     * getType returns this value, and the end-user and watch-list calls pass it to the procedures;
     * loadComponents passes its own literal instead.
     */
    private final static String type = "website";

    
    /**
     * {0} is the summary table name and {1} the HEXTORAW placeholder list. The binds are the
     * container GUIDs, then the uri, then the day count, in the same order as the placeholders.
     * Because of GROUP BY uri, the query returns at most one row, holding the sums over every
     * listed container.
     */
    private final static String GET_URL_SQL =
        "SELECT    uri, sum(hit_count) hits, sum(total_time), sum(servlet_count), sum(servlet_time), " +
        "          sum(jsp_count), sum(jsp_time), sum(ejb_count), sum(ejb_time), sum(jdbc_time) " +
        "FROM      {0} " +
        "WHERE     target_guid in ({1}) " +
        "  AND     uri = ? " +
        "  AND     rollup_timestamp >= (sysdate-?) " +
        "GROUP BY  uri";
        
    /**
     * {2} is the ordering expression built in getJ2eeUrls. The outer WHERE can use the alias hits
     * only because the aggregation sits in an inner query. The binds are the GUIDs, the day count
     * and the minimum hit count.
     */
    private final static String GET_URLS_SQL =
        "SELECT * FROM (" +
        "SELECT    uri, sum(hit_count) hits, sum(total_time), sum(servlet_count), sum(servlet_time), " +
        "          sum(jsp_count), sum(jsp_time), sum(ejb_count), sum(ejb_time), sum(jdbc_time) " +
        "FROM      {0} " +
        "WHERE      target_guid in ({1}) " +
        "  AND     rollup_timestamp >= (sysdate-?) " +
        "GROUP BY  uri " +
        " ORDER BY  {2} desc, " +
        "           sum(total_time)/sum(hit_count) desc ) " +
        "WHERE hits >= ? ";

    /**
     * Same as GET_URLS_SQL, but rownum is tested in the outer query after the inner ORDER BY, so
     * it keeps the top rows of the sorted, hit-filtered list. The row limit is the last bind.
     */
    private final static String GET_URLS_SQL_ROWLIM =
        "SELECT * FROM (" +
        "SELECT    uri, sum(hit_count) hits, sum(total_time), sum(servlet_count), sum(servlet_time), " +
        "          sum(jsp_count), sum(jsp_time), sum(ejb_count), sum(ejb_time), sum(jdbc_time) " +
        "FROM      {0} " +
        "WHERE      target_guid in ({1}) " +
        "  AND     rollup_timestamp >= (sysdate-?) " +
        "GROUP BY  uri " +
        " ORDER BY  {2} desc, " +
        "           sum(total_time)/sum(hit_count) desc ) " +
        "WHERE hits >= ? AND rownum <= ?";

    /**
     * 1-based column positions in the SELECT lists of GET_URL_SQL and the two GET_URLS templates;
     * they must follow the select order if a column is added.
     */
    private static int URI_IDX              = 1;
    private static int HIT_IDX              = 2;
    private static int TOTAL_TIME_IDX       = 3;
    private static int SERVLET_COUNT_IDX    = 4;
    private static int SERVLET_TIME_IDX     = 5;
    private static int JSP_COUNT_IDX        = 6;
    private static int JSP_TIME_IDX         = 7;
    private static int EJB_COUNT_IDX        = 8;
    private static int EJB_TIME_IDX         = 9;
    private static int JDBC_TIME_IDX        = 10;

    /**
     * {2} is the time column, which differs between the raw and hourly tables. Because of rownum =
     * 1, the scan stops at the first match, so count(*) is 0 or 1.
     */
    private static String GET_LOWER_CHECK_SQL = 
        "SELECT   count(*) " +
        "FROM     {0} " +
        "WHERE    target_guid in ({1}) " +
        "  AND    {2} >= (sysdate-?) " +
        "  AND    rownum = 1";

    /**
     * Takes only the GUID list as a MessageFormat argument; the table and time column are fixed,
     * whatever the time context.
     */
    private static String GET_LOWER_EUM_CHECK_SQL = 
        "SELECT   count(*) " +
        "FROM     mgmt_rt_metrics_raw " +
        "WHERE    target_guid in ({0}) " +
        "  AND    collection_timestamp >= (sysdate-?) " +
        "  AND    rownum = 1";
       
    /**
     * 1-based column positions in the member cursor returned by get_comp_member_details.
     */
    private static int COMP_NAME_IDX           = 1;
    private static int COMP_TYPE_IDX           = 2;
    private static int COMP_NAME_DISPLAY_IDX   = 3;
    private static int COMP_TYPE_DISPLAY_IDX   = 4;
    private static int COMP_AVAIL_PERCENT_IDX  = 5;
    private static int COMP_CURRENT_STATUS_IDX = 6;
    private static int COMP_WARNING_ALERT_IDX  = 7;
    private static int COMP_CRITICAL_ALERT_IDX = 8;
    private static int COMP_GUID_IDX           = 9;
    private static int COMP_GROUP_IDX          = 10;
    private static int COMP_HOST_NAME_IDX      = 11;
    /**
     * Unlike the column positions above, this is the statement parameter index of the OUT ref
     * cursor, the third bind in loadComponents.
     */
    private static int COMP_MEMBER_CURSOR_IDX  = 3;
    
    /**
     * The target name passed to the member procedure and compared by getWebapp to decide whether
     * the cached instance still fits.
     */
    private String name;
    /**
     * Maps each member type name to an ArrayList of WebappGenericComponent, in cursor order;
     * callers get this map and these lists themselves, not copies.
     */
    private HashMap componentTypes;
    /**
     * Holds one WebappTargetType per distinct member type, in first-seen order; it stays null
     * until loadComponents reads a row.
     */
    private ArrayList componentTargetTypes;
    /**
     * Maps a type name to its display label; when rows disagree, the last row read for a type
     * wins.
     */
    private HashMap componentTypeLabels;
    /**
     * Stays null until prepareData runs; the lazy getters use it to tell whether components have
     * been loaded.
     */
    private Date loaded;
    /**
     * Maps a GUID string to its component; a later row with the same GUID replaces the earlier
     * entry.
     */
    private HashMap componentsByGuid = new HashMap();
    
    // homepageUrl is used to determine the base of the
    // query-home-page URL for End User watch list urls.
    private String homepageUrl;                 
    
    // 1 hour in milliseconds
    private final static long WEBAPP_CACHE_TIMEOUT = 1000*60*60; 

    
    // CONSTANTS
    private final static int URL_SQL_IDX     = 1;
    /**
     * Together with URL_SQL_IDX above, these are 1-based column positions in the cursor that
     * getEndUserUrls reads from getRowsByObjAndStat.
     */
    private final static int QUERY_SQL_IDX   = 2;
    private final static int FULLURL_SQL_IDX = 3;      
    private final static int HITS_SQL_IDX    = 4;
    private final static int AVGTIME_SQL_IDX = 5;
    private final static int SERVERTIME_SQL_IDX = 6;
    
    /**
     * Takes four IN binds (target name, type, time context, metric) and four OUT binds: the stats
     * array, the homepage URL, an error code and an error message.
     */
    private final static String GETWEBAPPWATCHLISTDATA = 
        "BEGIN   " +
        "EMD_MNTR_WEBSITE.GETWEBAPPWATCHLISTDATA(?, ?, ?, ?, ?, ?, ?, ?);" + 
        "END;";

    /**
     * 0-based positions in the attribute array of each STRUCT in the watch-list array, read in
     * populateWatchList.
     */
    private final static int QUERY_ARRAY_IDX      = 0;
    private final static int URL_ARRAY_IDX        = 1;
    private final static int AVGTIME_ARRAY_IDX    = 2;
    private final static int SERVERTIME_ARRAY_IDX = 3;
    private final static int HITS_ARRAY_IDX       = 4;        
        
    /**
     * Read only for entries with a positive hit count; other entries build their URL from the URL
     * base instead.
     */
    private final static int FULLURL_ARRAY_IDX    = 11;
   
    /**
     * Leaves name unset until setName is called; componentsByGuid is created at its declaration,
     * so both constructors have it.
     */
    public Webapp() {
        componentTypes = new HashMap();
        componentTypeLabels = new HashMap();
    }
    public Webapp(String n) {
        componentTypes = new HashMap();
        componentTypeLabels = new HashMap();
        name = n;
    }
    public void setName(String n) {
        name = n;
    }
    public String getName() {
        return name;
    }    
    public String getType() {
        return type;
    }
    /**
     * Reports only what is already loaded, because unlike getComponentsOfType it never calls
     * prepareData.
     */
    public boolean hasComponentOfType(String t) {
        if (t == null) { return false; }
        return componentTypes.get(t) != null;
    }
    protected ArrayList getComponentsOfType(PageInfo pageInfo, String t) throws ServletException, IOException {
        return getComponentsOfType(pageInfo,t,false);
    }
    /**
     * Triggers the one-time load through prepareData. With nameOnly false, it returns the list
     * stored in componentTypes itself; otherwise it builds a new list holding only the component
     * names.
     */
    protected ArrayList getComponentsOfType(PageInfo pageInfo, String t, boolean nameOnly) throws ServletException, IOException {
        if (t == null) { return null; }
        if (loaded == null) { prepareData(pageInfo); }
        if (!nameOnly) {
            return (ArrayList)componentTypes.get(t);
        } else {
            ArrayList names = new ArrayList();
            Iterator compIter = ((ArrayList)componentTypes.get(t)).iterator();
            while (compIter.hasNext()) { 
                WebappGenericComponent target = (WebappGenericComponent)compIter.next();
                names.add(target.getName());
            }
            return names;
        }
    }
    /**
     * Keeps components whose host name equals onHost exactly. It returns null rather than an empty
     * list when none match, and a null onHost falls back to the unfiltered list.
     */
    protected ArrayList getComponentsOfType(PageInfo pageInfo, String t, String onHost) throws ServletException, IOException {
        if (t == null) { return null; }
        if (onHost == null) {
            return getComponentsOfType(pageInfo,t,false);
        }
        if (loaded == null) { prepareData(pageInfo); }
        ArrayList filteredList = new ArrayList();
        Iterator compIter = ((ArrayList)componentTypes.get(t)).iterator();
        while (compIter.hasNext()) {
            WebappGenericComponent target = (WebappGenericComponent)compIter.next();
            if (target.getHostName().equals(onHost)) {
                filteredList.add(target);
            }
        }
        if (filteredList.size() == 0) { return null; }
        return filteredList;
    }
    /**
     * The keys come from a HashMap, so the returned array has no defined order.
     */
    public Object[] getDistinctComponentTypes(PageInfo pageInfo) throws ServletException, IOException {
        if (loaded == null) { prepareData(pageInfo); }
        Object[] typeArray = componentTypes.keySet().toArray();
        return typeArray;
    }
    /**
     * Does not trigger loading, so it returns null before prepareData has run or for an unknown
     * type.
     */
    protected String getTypeLabel(PageInfo pageInfo, String type) {
        return (String)componentTypeLabels.get(type);
    }
    
    /**
     * The result is bound to the (sysdate-?) parameter, so it counts whole days back from the
     * database clock.
     */
    public static int getDeltaTime(WebappTimeContext filter) {
        int deltaDays = filter.getNumDays();
        return deltaDays;
    }
    
    /**
     * Element 0 holds the SQL placeholder fragment and elements 1..n the GUIDs in the same order,
     * so the query methods bind guids[i] to parameter i. For example, two members g1 and g2 give
     * ["HEXTORAW(?),HEXTORAW(?)", g1, g2]. It reads componentTypes without loading, so it relies
     * on getWebapp having already called prepareData.
     */
    public String[] getGuidsInList(String targetType) {
        StringBuffer clause = new StringBuffer();
        ArrayList targets = (ArrayList)getComponentTypes().get(targetType);
        if (targets == null || targets.size() == 0) { return null; }
        // prep the guid list        
        String[] retArray = new String[targets.size()+1];
        for (int i = 0; i < targets.size(); i++) {
            WebappGenericComponent target = (WebappGenericComponent)targets.get(i);
            retArray[i+1] = target.getGuid();                
            clause.append("HEXTORAW(?)");
            // Puts a comma between placeholders but not after the last one.
            if (i < targets.size()-1) { clause.append(","); }
        }
        retArray[0] = clause.toString();
        return retArray;
    }

    /**
     * Matching GUIDs are first collected at positions 0..c-1 and then shifted one place to free
     * slot 0 for the fragment. For example, hosts A, B and A with onHost A give c = 2 and
     * [fragment, g1, g3].
     */
    public String[] getGuidsInList(String targetType, String onHost) {
        if (onHost == null) {
            return getGuidsInList(targetType);
        }
        StringBuffer clause = new StringBuffer();
        ArrayList targets = (ArrayList)getComponentTypes().get(targetType);
        if (targets == null || targets.size() == 0) { return null; }
        // prep the guid list        
        String[] retArray = new String[targets.size()];
        int c = 0;
        for (int i = 0; i < targets.size(); i++) {
            WebappGenericComponent target = (WebappGenericComponent)targets.get(i);
            if (target.getHostName().equals(onHost)) {
                // For every match after the first, the comma is added before the next placeholder,
                // so the fragment never ends with a comma.
                if (c > 0) { clause.append(","); }
                retArray[c] = target.getGuid();                
                c++;
                clause.append("HEXTORAW(?)");
            }
        }
        // Returns null when no member is on the host, just as getGuidsInList does for a type with
        // no members.
        if (c == 0) { return null; }
        String[] trimArray = new String[c+1];
        System.arraycopy(retArray,0,trimArray,1,c);
        trimArray[0] = clause.toString();
        return trimArray;
    }

    /**
     * Returns the cached list when reload is false and the cached list was built for the same
     * time-context id, filter, rowCount and minHits; otherwise it queries and replaces the cache.
     */
    public WebappJ2eeUrlList getJ2eeUrls(PageInfo pageInfo, String filter, WebappTimeContext timeContext, int rowCount, int minHits, boolean reload) 
        throws ServletException, IOException, WebappDataAccessException {
        
        // check for cached list
        WebappJ2eeUrlList j2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);
        if (!reload && j2eeUrls != null) {
            if (j2eeUrls.filterEquals(timeContext.getId(), filter, rowCount, minHits)) {
                // Return Cached List
                return j2eeUrls;
            }
        }
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        ArrayList urls = new ArrayList();
        HashMap urlMap = new HashMap();
        boolean maxRowsReached = false;
        try {
            // A value of zero or less turns off the cap tested in the read loop below.
            int maxRowCount = SearchUtil.getMaxNumRows(pageInfo.getServletContext());
            conn = HomeUtil.getConnection(pageInfo);
            String[] guids = getGuidsInList("oc4j");
            // This exception is not a SQLException, so it leaves the method directly; the finally
            // block still closes the connection.
            if (guids == null) {
                throw new WebappDataAccessException("NO_J2EE_CONTAINERS", pageInfo);
            }
            
            // A null or unrecognised filter orders by total time.
            String orderColumn = "total_time";
            // convert filter to orderColumn
            if (filter != null) {
                if (filter.equals("servlet"))   { orderColumn = "servlet_time"; } else
                if (filter.equals("jsp"))       { orderColumn = "jsp_time"; } else
                if (filter.equals("jdbc"))      { orderColumn = "jdbc_time"; } else
                if (filter.equals("ejb"))       { orderColumn = "ejb_time"; } else
                if (filter.equals("hits"))      { orderColumn = "sum(hit_count)"; } 
            }
            // Every filter except "hits" becomes an average per hit, so "jsp" turns into
            // "sum(jsp_time)/sum(hit_count)". "hits" keeps "sum(hit_count)", and ties are still
            // broken by average total time.
            if (!("hits".equals(filter))) {
                orderColumn = "sum(" + orderColumn + ")/sum(hit_count)";
            }
                        
            // byDay and byWeek read the hourly rollup, and byMonth reads the daily rollup; no
            // other context sets a table.
            String tableName = null;
            if (timeContext.getSelectedContext().equals("byDay") || timeContext.getSelectedContext().equals("byWeek")) {
                tableName = "mgmt_e2e_summary_1hour";
            } else if (timeContext.getSelectedContext().equals("byMonth")) {
                tableName = "mgmt_e2e_summary_1day";
            }
            int deltaDays = getDeltaTime(timeContext);
            String sql = GET_URLS_SQL;
            // A positive rowCount selects the template with the extra rownum bind, and the binding
            // below adds that bind under the same test.
            if (rowCount > 0) {
                sql = GET_URLS_SQL_ROWLIM;
            }
            // MessageFormat treats single quotes as escapes, so the templates must stay free of
            // quote characters for the placeholders to be replaced.
            sql = MessageFormat.format(sql, tableName, guids[0], orderColumn);
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
            // Binds follow the placeholder order: GUIDs, days, minHits, then rowCount. With two
            // GUIDs and rowCount 10, for example, parameters 1 and 2 are the GUIDs, 3 the days, 4
            // minHits and 5 the limit.
            int sqlParamCount=0;
            for (int i = 1; i < guids.length; i++) {
                sqlParamCount++;
                stmt.setString(sqlParamCount, guids[i]);
                
            }
            sqlParamCount++;
            stmt.setInt(sqlParamCount, deltaDays);
            sqlParamCount++;
            stmt.setInt(sqlParamCount, minHits);
            if (rowCount > 0) {
                sqlParamCount++;
                stmt.setInt(sqlParamCount, rowCount);
            }
            cursor = stmt.executeQuery();
            int numRows = 0;
            while (cursor.next()) {
                // The test comes before the increment, so at most maxRowCount URLs are kept. The
                // flag is set only when a further row exists: with a cap of 100, the 101st row
                // sets it.
                if ((maxRowCount > 0) && (numRows == maxRowCount)) { maxRowsReached = true; break; }
                numRows++;
                String uri = cursor.getString(URI_IDX);
                // The constructor takes total time before hits, the reverse of the column order,
                // so the arguments are picked by index and not by position.
                WebappJ2eeUrl url = new WebappJ2eeUrl
                    (this, 
                     uri, 
                     cursor.getDouble(TOTAL_TIME_IDX),
                     cursor.getDouble(HIT_IDX),
                     cursor.getDouble(SERVLET_TIME_IDX),
                     cursor.getDouble(JSP_TIME_IDX),
                     cursor.getDouble(EJB_TIME_IDX),
                     cursor.getDouble(JDBC_TIME_IDX));
                url.setComponentCounts
                    (cursor.getDouble(SERVLET_COUNT_IDX),
                     cursor.getDouble(JSP_COUNT_IDX),
                     cursor.getDouble(EJB_COUNT_IDX));
                urls.add(url);
                // GROUP BY uri makes every uri unique, so no map entry is overwritten.
                urlMap.put(uri, url);
            }
        } catch (SQLException e) {
            // The exception is kept and rethrown after the finally block, so the connection is
            // closed before the ServletException leaves the method.
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[]{ex.toString()}));
        }
        // The filter values recorded here are the ones filterEquals compares on the next call.
        j2eeUrls = new WebappJ2eeUrlList();
        j2eeUrls.webappName = this.getName();
        j2eeUrls.urlsMap = urlMap;
        j2eeUrls.urlsList = urls;
        j2eeUrls.urlsLoaded = new Date();
        j2eeUrls.timeContextId = timeContext.getId();
        j2eeUrls.orderBy = filter;
        j2eeUrls.rowCount = rowCount;
        j2eeUrls.minHits = minHits;
        j2eeUrls.maxRowsReached = maxRowsReached;
        j2eeUrls.setCachedUrls(pageInfo);
        return j2eeUrls;
    }

    /**
     * Queries one uri across all containers and returns null when the period has no rows for it.
     * It also caches a new one-entry list, which replaces any list cached by getJ2eeUrls; the
     * orderBy, rowCount and minHits fields of that list are left unset.
     */
    private WebappJ2eeUrl getJ2eeUrl(PageInfo pageInfo, WebappTimeContext timeContext, String urlString) 
        throws ServletException, IOException, WebappDataAccessException {
            
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        ArrayList urls = new ArrayList();
        HashMap urlMap = new HashMap();
        WebappJ2eeUrl url = null;
        try {
            conn = HomeUtil.getConnection(pageInfo);
            String[] guids = getGuidsInList("oc4j");
            if (guids == null) {
                throw new WebappDataAccessException("NO_J2EE_CONTAINERS", pageInfo);
            }
            String tableName = null;
            if (timeContext.getSelectedContext().equals("byDay") || timeContext.getSelectedContext().equals("byWeek")) {
                tableName = "mgmt_e2e_summary_1hour";
            } else if (timeContext.getSelectedContext().equals("byMonth")) {
                tableName = "mgmt_e2e_summary_1day";
            }
            int deltaDays = getDeltaTime(timeContext);
            // This template binds the uri before the day count, so the order of the binds differs
            // from the list queries.
            String sql = GET_URL_SQL;
            sql = MessageFormat.format(sql, tableName, guids[0]);
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
            int sqlParamCount = 0;
            for (int i = 1; i < guids.length; i++) {
                sqlParamCount++;
                stmt.setString(sqlParamCount, guids[i]);
            }
            sqlParamCount++;
            stmt.setString(sqlParamCount,urlString);
            sqlParamCount++;
            stmt.setInt(sqlParamCount, deltaDays);
            cursor = stmt.executeQuery();
            // The grouping gives at most one row, so this loop sets url at most once.
            while (cursor.next()) {
                url = new WebappJ2eeUrl
                    (this, 
                     urlString, 
                     cursor.getDouble(TOTAL_TIME_IDX),
                     cursor.getDouble(HIT_IDX),
                     cursor.getDouble(SERVLET_TIME_IDX),
                     cursor.getDouble(JSP_TIME_IDX),
                     cursor.getDouble(EJB_TIME_IDX),
                     cursor.getDouble(JDBC_TIME_IDX));
                url.setComponentCounts
                    (cursor.getDouble(SERVLET_COUNT_IDX),
                     cursor.getDouble(JSP_COUNT_IDX),
                     cursor.getDouble(EJB_COUNT_IDX));
                urls.add(url);
                urlMap.put(urlString, url);
            }
        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[]{ex.toString()}));
        }
        // Cache the url details
        WebappJ2eeUrlList j2eeUrls = new WebappJ2eeUrlList();
        j2eeUrls.webappName = this.getName();
        j2eeUrls.urlsMap = urlMap;
        j2eeUrls.urlsList = urls;
        j2eeUrls.urlsLoaded = new Date();
        j2eeUrls.timeContextId = timeContext.getId();
        j2eeUrls.setCachedUrls(pageInfo);
        return url;
    }


    /**
     * Checks whether data exists in the lower aggregate level.
     * 
     */
    public boolean isE2EDataInLowerAggregate(PageInfo pageInfo, WebappTimeContext timeContext) 
    throws ServletException, IOException {
        
        boolean lowerData = false;
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        String timeColumn       = null;
        try {
            conn = HomeUtil.getConnection(pageInfo);
            String[] guids = getGuidsInList("oc4j");
            if (guids == null) {
                // The return happens inside the try block, so the finally block still closes the
                // connection.
                return false;
            }
            // Checks one level finer than the tables getJ2eeUrls reads: byDay and byWeek look at
            // the raw summary by collection time, and byMonth at the hourly table by rollup time.
            String tableName = null;
            if (timeContext.getSelectedContext().equals("byDay") || timeContext.getSelectedContext().equals("byWeek")) {
                tableName = "mgmt_e2e_summary";
                timeColumn = "collection_timestamp";
            } else if (timeContext.getSelectedContext().equals("byMonth")) {
                tableName = "mgmt_e2e_summary_1hour";
                timeColumn = "rollup_timestamp";
            }
            int deltaDays = getDeltaTime(timeContext);
            String sql = GET_LOWER_CHECK_SQL;
            sql = MessageFormat.format(sql, tableName, guids[0], timeColumn);
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
            int sqlParamCount = 0;
            for (int i = 1; i < guids.length; i++) {
                sqlParamCount++;
                stmt.setString(sqlParamCount, guids[i]);
            }
            sqlParamCount++;
            stmt.setInt(sqlParamCount, deltaDays);
            cursor = stmt.executeQuery();
            // count(*) always yields exactly one row, so the result of next() does not need to be
            // checked.
            cursor.next();
            int numRow = cursor.getInt(1);
            if (numRow > 0) {
                lowerData = true;
            }

        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[]{ex.toString()}));
        }
        return lowerData;
    }

    /**
     * Checks the raw end-user metrics for the web cache members. Of the time context, only the day
     * count is used, and errors are reported under the same message key as the E2E check.
     */
    public boolean isEUMDataInLowerAggregate(PageInfo pageInfo, WebappTimeContext timeContext) 
    throws ServletException, IOException {
        
        boolean lowerData = false;
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        try {
            conn = HomeUtil.getConnection(pageInfo);
            // Returns false, without querying, when the website has no web cache members.
            String[] guids = getGuidsInList("oracle_webcache");
            if (guids == null) {
                return false;
            }
            int deltaDays = getDeltaTime(timeContext);
            String sql = GET_LOWER_EUM_CHECK_SQL;
            sql = MessageFormat.format(sql, guids[0]);
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
            int sqlParamCount = 0;
            for (int i = 1; i < guids.length; i++) {
                sqlParamCount++;
                stmt.setString(sqlParamCount, guids[i]);
            }
            sqlParamCount++;
            stmt.setInt(sqlParamCount, deltaDays);
            cursor = stmt.executeQuery();
            cursor.next();
            int numRow = cursor.getInt(1);
            if (numRow > 0) {
                lowerData = true;
            }

        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_URLS", new Object[]{ex.toString()}));
        }
        return lowerData;
    }

    /**
     * Reports when the cached URL list was built, or null when nothing is cached.
     */
    public Date getUrlLoadedTime(PageInfo pageInfo) {
        WebappJ2eeUrlList j2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);
        if (j2eeUrls != null) {
            return j2eeUrls.urlsLoaded;
        }
        return null;
    }
    
    /**
     * Uses the cached map only when refresh is false and the cached list matches the time context.
     * Otherwise, or when the uri is missing from a cached list (for example one cut short by a row
     * limit), it runs the single-URL query.
     */
    public WebappJ2eeUrl getJ2eeUrl(PageInfo pageInfo, WebappTimeContext timeContext, String urlString, boolean refresh) 
        throws ServletException, IOException {
        
        WebappJ2eeUrl url = null;
        try {
            WebappJ2eeUrlList j2eeUrls = WebappJ2eeUrlList.getCachedUrls(pageInfo, this);
            // This branch is left empty on purpose: skipping the cache leaves url null, which
            // sends control to the query below.
            if (refresh || j2eeUrls == null || !j2eeUrls.timeContextId.equals(timeContext.getId())) {
                
            } else {
                url = (WebappJ2eeUrl)j2eeUrls.urlsMap.get(urlString);
            }
            if (url == null) {
                url = getJ2eeUrl(pageInfo, timeContext, urlString);
            }
            return url;
        } catch (WebappDataAccessException dae) {
            // Converts the data-access exception so callers need to handle only ServletException
            // and IOException.
            throw new ServletException(dae.toString());
        }
    }    
    
    public Date getLoadedTime() {
        return loaded;
    }
    
    /**
     * Because loaded is set first, the lazy getters treat the instance as loaded from this point,
     * whether or not loadComponents then succeeds.
     */
    private void prepareData(PageInfo pageInfo) throws ServletException, IOException {
        loaded = new Date();
        loadComponents(pageInfo);
    }    
    /**
     * Reads the members of this website from the ref cursor returned by get_comp_member_details.
     * Each row becomes a WebappGenericComponent, which is added to its type's list and to the GUID
     * map.
     */
    private void loadComponents(PageInfo pageInfo) throws ServletException {
        OracleCallableStatement stmt = null;
        OraclePreparedStatement pstmt = null;
        ResultSet result = null;
        Exception ex = null;
        OracleConnection conn = null;
        try {
            conn = HomeUtil.getConnection(pageInfo);
            String sql = "begin emd_mntr_comptgt.get_comp_member_details(?,?,?); end;";
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
            int sqlParamCount = 0;
            sqlParamCount++;            
            stmt.setString(sqlParamCount, name);   // Component Name
            sqlParamCount++;            
            stmt.setString(sqlParamCount, "website");   // Component Type
            sqlParamCount++;            
            stmt.registerOutParameter(sqlParamCount, oracle.jdbc.OracleTypes.CURSOR);  // out: ref cursor            
            stmt.execute();
            // Index 3 matches the third parameter, which was registered as the cursor OUT bind.
            result = (ResultSet)stmt.getCursor(COMP_MEMBER_CURSOR_IDX);
            String targetName;
            String typeName = null;
            String typeDisplay;
            while (result != null && result.next()) {
                targetName = result.getString(COMP_NAME_IDX);
                typeName = result.getString(COMP_TYPE_IDX);
                WebappGenericComponent component = new WebappGenericComponent(this, targetName, typeName);
                component.setLoadTime(new Date());
                typeDisplay = result.getString(COMP_TYPE_DISPLAY_IDX);
                componentTypeLabels.put(typeName, typeDisplay);
                component.setDisplayLabels(result.getString(COMP_NAME_DISPLAY_IDX),typeDisplay);
                component.setAvailabilityPercentage(result.getDouble(COMP_AVAIL_PERCENT_IDX));
                component.setCurrentStatus(result.getString(COMP_CURRENT_STATUS_IDX));
                component.setAlertCounts(result.getInt(COMP_WARNING_ALERT_IDX),
                                         result.getInt(COMP_CRITICAL_ALERT_IDX));
                component.setGuid(result.getString(COMP_GUID_IDX));
                component.setGroup(result.getInt(COMP_GROUP_IDX));
                component.setHostName(result.getString(COMP_HOST_NAME_IDX));
                ArrayList componentsOfType = (ArrayList)componentTypes.get(typeName);
                // Only the first row of a type creates its list and its WebappTargetType, so
                // componentTargetTypes gets one entry per distinct type.
                if (componentsOfType == null) { 
                    componentsOfType = new ArrayList();
                    componentTypes.put(typeName, componentsOfType);
                    if (componentTargetTypes == null) { componentTargetTypes = new ArrayList(); }
                    componentTargetTypes.add(new WebappTargetType(this, typeName, typeDisplay));
                }
                componentsOfType.add(component); 
                componentsByGuid.put(component.getGuid(), component);
            }            
            // This closes the statement and cursor on the success path; the finally block closes
            // the connection.
            JDBCUtil.close(stmt,result);
        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, result);
            JDBCUtil.close(conn, pstmt, result);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_WEBAPP", new Object[]{ex.toString()}));
        }
    }
    /**
     * A linear search over the types recorded by loadComponents; it returns null when no type
     * matches.
     */
    public WebappTargetType getTargetType(String typeId) {
        Iterator iter = componentTargetTypes.iterator();
        while (iter.hasNext()) {
            WebappTargetType targetType = (WebappTargetType)iter.next();
            if (targetType.getType().equals(typeId)) {
                return targetType;
            }
        }
        return null;
    }
    /**
     * Returns the live map, so changes made by a caller change this instance's state.
     */
    public HashMap getComponentTypes() {
        return componentTypes;
    }
    public ArrayList getComponentTargetTypes() {
        return componentTargetTypes;
    }
    /**
     * A map lookup with no loading step; it returns null for an unknown GUID.
     */
    public WebappGenericComponent getComponentByGuid(String guid) {
        return (WebappGenericComponent)componentsByGuid.get(guid);
    }
    /**
     * Returns the first member of that type whose name matches exactly, or null.
     */
    public WebappGenericComponent getComponentByNameType(String name, String type) {
        if (name == null || type == null) { return null; }
        ArrayList targets = (ArrayList)getComponentTypes().get(type);
        if (targets == null || targets.size() == 0) { return null; }
        Iterator iter = targets.iterator();
        while (iter.hasNext()) {
            WebappGenericComponent target = (WebappGenericComponent)iter.next();
            if (target.getName().equals(name)) {
                return target;
            }
        }
        return null;
    }
    
    /**
     * Calls getRowsByObjAndStat with eight IN values and two OUT binds (the minimum-hits filter
     * and a ref cursor). It keeps up to five URLs whose hit count reaches that filter.
     */
    public ArrayList getEndUserUrls(PageInfo pageInfo, WebappTimeContext timeContext) 
                                throws ServletException, IOException, WebappDataAccessException {
    
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        Exception ex = null;
        ArrayList urls = new ArrayList();
        int maxRowCount = 5;
    
        try {
            conn = HomeUtil.getConnection(pageInfo);
            // The GUIDs are not bound to the call; this lookup only checks that web cache members
            // exist.
            String[] guids = getGuidsInList("oracle_webcache");
            if (guids == null) {
                throw new WebappDataAccessException("NO_WEBCACHE_MEMBERS", pageInfo);
            }
            stmt  = (OracleCallableStatement)conn.prepareCall(
                    "BEGIN " +
                    "  emd_mntr_user.getRowsByObjAndStat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" +
                    "END;");
            stmt.clearParameters();

            int iBind = 1;
            stmt.setString(iBind++, this.getName());
            stmt.setString(iBind++, getType());
            stmt.setString(iBind++, timeContext.getSelectedContext());
            stmt.setString(iBind++, "latency");
            stmt.setString(iBind++, "byUrl");
            stmt.setString(iBind++, "showPerf");
            stmt.setString(iBind++, null);
            stmt.setInt(iBind++, 0);
            // With eight IN binds, the OUT binds start at index 9, so the min-hits value is read
            // from 9 and the cursor from 10.
            final int firstOutParam=iBind;
            stmt.registerOutParameter(iBind++, java.sql.Types.INTEGER); // out: min_hits filter
            stmt.registerOutParameter(iBind++, oracle.jdbc.OracleTypes.CURSOR);  // out: ref cursor
            
            stmt.execute();
            iBind=firstOutParam;
            int minHitsFilter = stmt.getInt(iBind++); // out: min_hits filter
            result = (ResultSet)stmt.getCursor(iBind);// out: result set
            WebappEndUserURL url = null;
            int rowNum = 0;
            // Rows below the filter are skipped without counting toward the limit. With a filter
            // of 10 and hits of 50, 8 and 20, for example, the first and third rows are kept and
            // rowNum ends at 2.
            while (result.next() && rowNum < maxRowCount) {
                
                int numHits = result.getInt(HITS_SQL_IDX);
                if (numHits >= minHitsFilter) {
                    url = new WebappEndUserURL(result.getString(URL_SQL_IDX));
                    urls.add(url);
                    url.setHitCount(numHits);
                    url.setQueryString(result.getString(QUERY_SQL_IDX));
                    url.setFullyQualifiedURL(result.getString(FULLURL_SQL_IDX));
                    url.setAvgTime(result.getDouble(AVGTIME_SQL_IDX));
                    url.setAvgServerTime(result.getDouble(SERVERTIME_SQL_IDX));
                    rowNum++;
                }
            }
        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_ENDUSERURLS", new Object[]{ex.toString()}));
        }
        return urls;
    }
        
    /**
     * Fetches the watch-list STRUCT array and the homepage URL from GETWEBAPPWATCHLISTDATA, stores
     * that URL in homepageUrl, and hands the array to populateWatchList.
     */
    public ArrayList getWatchListUrls(PageInfo pageInfo, WebappTimeContext timeContext) 
                                throws ServletException, IOException, WebappDataAccessException {
    
        OracleCallableStatement stmt = null;
        ARRAY array = null;
        Object[] watchListObjArr = null;
        Exception ex = null;
        OracleConnection conn = null;
    
        try {
            conn = HomeUtil.getConnection(pageInfo);
            stmt  = (OracleCallableStatement)conn.prepareCall(GETWEBAPPWATCHLISTDATA);

            int iBind = 1;
            stmt.clearParameters();
            stmt.setString(iBind++, this.getName());
            stmt.setString(iBind++, getType());
            stmt.setString(iBind++, timeContext.getSelectedContext());
            stmt.setString(iBind++, "latency");
            // The OUT binds start at index 5: the array at 5, the homepage URL at 6, the error
            // code at 7 and the error message at 8.
            final int firstOutParam=iBind;
            stmt.registerOutParameter(iBind++, java.sql.Types.ARRAY, "MGMT_MNTR_USER_STATS_ARRAY");
            stmt.registerOutParameter(iBind++, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
            // There is no post-increment here, so iBind stays at 8, the index of the error
            // message.
            stmt.registerOutParameter(iBind  , java.sql.Types.VARCHAR);
            
            stmt.execute();
            int lastParam=iBind;
            // Reads the message at 8, then pre-decrements to read the code at 7, before any other
            // output is read.
            String errMsg = stmt.getString(iBind  );
            int errCode = stmt.getInt(--iBind);
            iBind=firstOutParam;
            // A non-zero code raises the exception built by ControllerUtil before the array or
            // homepage URL is read.
            if(errCode!=0) {
              throw ControllerUtil.getPrepareDataException(pageInfo,errCode, errMsg);        
            }
            array = stmt.getARRAY(iBind);
            // When the array is null, watchListObjArr stays null, so the method returns null
            // rather than an empty list.
            if(array != null) {
                watchListObjArr = (Object[])array.getArray();
            }
            iBind++;
            // get the homepage URL;
            // populateWatchList will use it as prefix to relative URIs
            homepageUrl = stmt.getString(iBind);
        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_ENDUSERURLS", new Object[]{ex.toString()}));
        }
        
        // Called after this connection is closed; populateWatchList opens its own connection for
        // the URL-base lookup.
        return populateWatchList(pageInfo, watchListObjArr);
    }
    
    /**
     * Builds one WebappEndUserURL per STRUCT, in array order. The time and hit attributes arrive
     * as text and are parsed with Double.parseDouble and Integer.parseInt, so they must be numeric
     * strings.
     */
    private ArrayList populateWatchList(PageInfo pageInfo, Object[] watchListObjArr) 
            throws ServletException {
                
        if(watchListObjArr == null) {
            return null;
        }

        ArrayList urls = new ArrayList();
        OracleConnection conn = null;
        Exception ex = null;
        try {
            conn = HomeUtil.getConnection(pageInfo);
            // Derive the URL base from the homepage URL
            String urlBase = null;
            if (homepageUrl != null) {
                urlBase = MetaDataUtil.getURLBase(homepageUrl);
            }
            // if the homepage URL gives no base, look it up for this target
            if (urlBase == null) {
                urlBase = MetaDataUtil.getURLBase(conn, this.getName(), this.getType());
            }
            
            WebappEndUserURL url = null;
            
            for (int i = 0; i < watchListObjArr.length; i++) {
                STRUCT struct = (STRUCT)watchListObjArr[i];
                Object[] objAttr = struct.getAttributes();
                // When the display URL is null, the query name is shown instead.
                String queryName = (String) objAttr[QUERY_ARRAY_IDX];
                String displayName = (String) objAttr[URL_ARRAY_IDX];
                if(displayName == null) {
                    displayName = queryName;
                }
                double avgTime = Double.parseDouble((String)objAttr[AVGTIME_ARRAY_IDX]);
                double serverTime = Double.parseDouble((String)objAttr[SERVERTIME_ARRAY_IDX]);
                int hits = Integer.parseInt((String)objAttr[HITS_ARRAY_IDX]);
                
                // With a positive hit count, the full URL from attribute 11 is used. Otherwise the
                // URL is built from urlBase and the query name, adding a slash when the name lacks
                // one: "shop/cart" becomes base + "/shop/cart". A null query name leaves the URL
                // null.
                String visitUrl = null;
                // configure fully qualified url
                if( hits > 0) {
                    // valid URL
                    visitUrl = (String)objAttr[FULLURL_ARRAY_IDX];
                } else {
                    if(queryName != null) {
                        if(queryName.startsWith("/")) {
                            visitUrl = urlBase + queryName;
                        } else {
                            visitUrl = urlBase + "/" + queryName;
                        }
                    }
                }
                
                url = new WebappEndUserURL(displayName);
                urls.add(url);
                url.setHitCount(hits);
                url.setQueryString(queryName);

                url.setFullyQualifiedURL(visitUrl);
                url.setAvgTime(avgTime); 
                url.setAvgServerTime(serverTime);
            }
        } catch (SQLException e) {
            // All three failure types are turned into the same ServletException message key, after
            // the connection has been closed.
            ex = e;
        } catch(MetaDataException mde) {
            ex = mde;
        } catch (InvalidArgumentException iae) {
            ex = iae;
        } finally {
            JDBCUtil.close(conn);
        }
        if (ex != null) {
            throw new ServletException(WebappStr.getMessage(pageInfo, "ERR_LOADING_ENDUSERURLS", new Object[]{ex.toString()}));
        }
        return urls;        
    }

    // CACHING
    public final static Webapp getWebapp(PageInfo pageInfo) throws ServletException, IOException {

        // The name of the target to show comes from the page's "target" property.
        HashMap properties = (HashMap)pageInfo.getProperties();
        String name = (String)properties.get("target");
        
        // The key is the class name alone, so a cache scope holds a single Webapp at a time, and a
        // change of target is detected by comparing names below.
        String cacheKey = getCacheKey(pageInfo);
        
        Webapp webapp = (Webapp)CacheHelper.getCachedObject(pageInfo.getServletContext(), 
                                                            pageInfo.getServletRequest(),
                                                            cacheKey);
                                                                                                    
        // A missing entry or one for another target is rebuilt, loaded eagerly through
        // prepareData, and cached with a one-hour timeout. Callers can therefore use
        // getGuidsInList without loading first.
        if (webapp == null || !webapp.getName().equals(name)) {
            webapp = new Webapp(name);
            webapp.prepareData(pageInfo);
            CacheHelper.setCachedObject(pageInfo.getServletContext(), 
                                        pageInfo.getServletRequest(),
                                        cacheKey, 
                                        webapp, 
                                        WEBAPP_CACHE_TIMEOUT);
        }
        return webapp;
    }

    /**
     * Ignores pageInfo, so every page shares the same key.
     */
    public final static String getCacheKey(PageInfo pageInfo) {
        return Webapp.class.getName();
    }

    /**
     * Ignores name and type, so invalidating any target clears whichever Webapp is cached in that
     * scope.
     */
    public final static String getCacheKey(String name, String type) {
        // Keyed on class name only
        return Webapp.class.getName();
    }

    public final static void invalidateWebapp(BajaContext context, String target, String targetType) {
        // Gets the ServletContext from the BajaContext services, because CacheHelper needs it
        // together with the request.
        ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
        String cacheKey = getCacheKey(target, targetType);
        CacheHelper.cleanCache(svltCtx, context.getServletRequest(), cacheKey);
    }

    /**
     * Removes the cached Webapp through the same class-name key, so the next getWebapp call
     * reloads its members.
     */
    public final static void invalidateWebapp(PageInfo pageInfo) {
        CacheHelper.cleanCache(pageInfo.getServletContext(), 
                               pageInfo.getServletRequest(),
                               getCacheKey(pageInfo));
    }
    // /CACHING
}
