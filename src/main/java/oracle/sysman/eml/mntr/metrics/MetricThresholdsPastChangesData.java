/*
 * Backs a page that lists past threshold-change operations for one target, named by the request
 * parameters "target" and "type". getPastChanges first looks in the session cache under a key
 * built from that name and type. If a row list is cached, it re-sorts it using the sort column and
 * state saved beside it. Otherwise it calls the emd_mntr_baseline.get_past_changes procedure, and
 * createPastChangesTable turns the cursor into a table paged 10 rows at a time and caches it. The
 * table getters all read m_pastChangesTableData, so getPastChanges must run before them.
 * deletePastChanges removes the chosen operations and resets the cache entry, while any failure
 * sets m_nodeValue to "errNode" and fills m_errorMessage.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance serves one page request: the constructor copies what it needs from the PageInfo,
 * and the only state that lasts across requests is the session cache entry.
 */
public class MetricThresholdsPastChangesData implements Constants
{
    private static final Category m_log = Category.getInstance(MetricThresholdsPastChangesData.class);

    private          HttpServletRequest m_request            = null;
    private          ServletContext     m_context            = null;
    private          HttpServletResponse m_response           = null;
    private          HttpSession        m_session            = null;
    private          String             m_contextPath        = null;
    private          String             m_consoleServletPath = null;
    private          Map                m_properties         = null;
    private          Map                m_queryParams        = null;
    private          Map                m_map                = null;
    
    private          ResourceBundle     m_mntrBundle         = null;
    private          ResourceBundle     m_commonBundle       = null;
    private          String             m_targetName         = null;
    private          String             m_targetType         = null;
    private          String             m_pastChangesTableText = null;
    private          String             m_nodeValue          = null;
    private          String             m_errorMessage       = null;
    private          String             m_okButtonDestination = null;

    /**
     * Wraps the row list under the key "tableDataKey", and every table getter unwraps it with that
     * same key; it stays null until getPastChanges finds cached rows or createPastChangesTable
     * builds them.
     */
    private          DataObject         m_pastChangesTableData = null;
    /**
     * Rebuilt from scratch on each getPastChangesTableColumnFormats call rather than reused.
     */
    private          GenDataObjectList  m_columnFormatsData   = null;

    /**
     * Key, inside the cached map, of the GenDataObjectList of rows; the sort keys below live in
     * the same map.
     */
    protected static final String PAST_CHANGES_KEY            = "pastChanges";

    // pastChangesSortValue and pastChangesSortState are used to remember the sort order on Past Changes table
    // Some of the code below is specific to Past Changes table. Please use caution when altering 
    // these values.
    //
    protected static final String PAST_CHANGES_SORT_VALUE_KEY = "sortValuePast";
    protected static final String PAST_CHANGES_SORT_STATE_KEY = "sortStatePast";

    /**
     * Only request, session and bundle lookups happen here; the database and the cache are first
     * touched in getPastChanges or deletePastChanges.
     */
    public MetricThresholdsPastChangesData( PageInfo pageInfo )
    {

        m_request = pageInfo.getServletRequest();
        m_context = pageInfo.getServletContext();
        m_response = pageInfo.getServletResponse();
        
        // The servlet getSession() call creates a session if none exists, which the cache manager
        // needs because entries are stored per session.
        m_session = m_request.getSession();
        m_properties = pageInfo.getProperties();
        m_queryParams = pageInfo.getQueryParams();
        m_map = ContextUtil.getContext( m_properties );

        // The trailing slash lets later code append "images/..." or a UIX URL directly, without
        // adding its own separator.
        m_contextPath = EMServletUtil.getContextPath( m_context ) + "/";
        m_consoleServletPath = EMServletUtil.getConsoleServletPath( m_context ) + "/";

        m_mntrBundle = NLSUtil.getBundle( MntrResourceBundle.class.getName(),
                                          m_request );
        m_commonBundle =  NLSUtil.getBundle( CommonResourceBundle.class.getName(),
                                             m_request );

        // Either value is null when the parameter is absent; only getTargetName and getTargetType
        // turn that into "", while the cache key and the built URLs use the raw value.
        m_targetName = m_request.getParameter("target");
        m_targetType = m_request.getParameter("type");

        // Starts as the success node and is switched to "errNode" by any failure in
        // getPastChanges, createPastChangesTable or deletePastChanges.
        m_nodeValue = "okNode";

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("PASt CHANGES PAGE - m_targetName = " + m_targetName);
            m_log.debug("PAST CHANGES PAGE - m_targetType = " + m_targetType);
        }
     }

    public String getNodeValue()
    {
        return m_nodeValue;
    }

    public String getErrorMessage()
    {
        return m_errorMessage;
    }

    public String getTargetName() 
    {
        if (m_targetName == null) 
        {
            return "";
        }
        else 
        {
            return m_targetName;
        }
    }
    
    public String getTargetType() 
    {
        if (m_targetType == null) 
        {
            return "";
        }
        else
        {
            return m_targetType;
        }
    }
    
    
    //
    // Returns the cache name
    //
    protected static String getCacheName( String targetName, String targetType )
    {
        // For example, target "db1" and type "host" give
        // "monitoring/metricThresholdsPastChanges|db1|host". The lookup, the store and the reset
        // all build the key here, so they hit the same session entry; a null part is appended as
        // the text "null".
        StringBuffer key = new StringBuffer();
        key.append( "monitoring/metricThresholdsPastChanges" )
           .append( "|" )
           .append( targetName )
           .append( "|" )
           .append( targetType );
        return key.toString();
    }

    public String getTimestamp()
    {
        // We use new Date() to get the current date/time.
        Date d = new Date();
        // Shows the current time, formatted by NLSUtil from the context and the request, so it
        // follows the client's settings.
        return NLSUtil.getFormattedDate(m_context, m_request, d);
    }

    /**
     * Needs m_pastChangesTableData to be set by getPastChanges first, otherwise the dereference
     * below throws NullPointerException.
     */
    public ArrayList getSelection() {
        ArrayList selections = new ArrayList();
        GenDataObjectList list = (GenDataObjectList) m_pastChangesTableData.selectValue( (Object) null, "tableDataKey");

        // Visits only the rows of the page now shown: with start 20, block size 10 and max 23 it
        // reads indexes 20, 21 and 22, and index 23 equals max, so the loop breaks with three
        // maps.
        for(int i=0; i<list.getBlockSize(); i++)
        {
            HashMap map = new HashMap();
            int index = i+list.getStart();
            if( index == list.getMax() )
                break;
            DictionaryData item = (DictionaryData) list.getActualItem(index);

            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("getting item at position " + (index));
                m_log.debug("item name = " + (String) item.selectValue((Object) null, "targetName"));
                m_log.debug("item selection = " + (String) item.selectValue((Object) null, "selected"));
            }
            String selection = (String) item.selectValue((Object) null, "selected");
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("Adding to the map " + new Boolean( selection ));
            }

            // Boolean(String) is true only for "true" in any case, so a missing or other
            // "selected" value becomes false instead of throwing.
            map.put("selected", new Boolean( selection ) );
            selections.add( map );
        }

        if (m_log.isDebugEnabled()) 
        {
            for(int j=0; j<selections.size(); j++)
            {
                m_log.debug("selections[" + j + "] = " + selections.get(j));
            }
        }

        return selections;
    }

    public String getPastChangesTableText()
    {
        // The raw target name is argument {0} of the bundle pattern; a null name is printed by
        // MessageFormat as "null", not as "".
        return MessageFormat.format(
                                    m_mntrBundle.getString("METRIC_THRESHOLDS_PAST_CHANGES_TEXT"),
                                    (Object) m_targetName );
    }


    /**
     * Links back to monitoring/manageMetrics with the same target and type and event doLoad. The
     * result is also kept in m_okButtonDestination.
     */
    public String getOKButtonDestination()
    {
        String pageName = "";
        HashMap pageProperties = new HashMap( 2 );
        {
            pageProperties.put("target", m_targetName );
            pageProperties.put("type", m_targetType );
        }
        HashMap queryParameters = new HashMap( 1 );
        {
            queryParameters.put( "event", "doLoad" );
        }
        m_okButtonDestination =
            m_consoleServletPath +
            URLUtil.getUixURL(
                m_request,
                m_response,
                m_context,
                "monitoring/manageMetrics",
                pageProperties,
                queryParameters );

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("In MetricThresholdsPastChangesData, m_okButtonDestination = " + m_okButtonDestination);
        }
        return m_okButtonDestination;
    }

    public String getViewDetailsIconSource()
    {
        // For a context path of "/em" this gives "/em/images/eyeglasses.gif", relying on the slash
        // the constructor added.
        return 
        ( 
                new StringBuffer()
                .append( m_contextPath )
                .append( "images/eyeglasses.gif" )
        ).toString();
    }

    /**
     * Defines the five columns in display order; each comparator key matches a key written by
     * putData in createPastChangesTable. Index 3 is the start date that the default sorts use, so
     * reordering these entries changes which column they sort.
     */
    private void populatePastChangesTableHeaderData(GenDataObjectList tableData)
    {
        if (tableData == null)
        {
            return;
        }

        //
        // info stores the name of the column label, and the column type (column type
        // is derived from info).
        //
        ColumnInfo[] info = new ColumnInfo[5];

        info[0] = new ColumnInfo(m_mntrBundle.getString("SUBMITTED_BY"),
                                 new NamedStringComparator("jobOwner"),
                                 true);
        info[1] = new ColumnInfo(m_mntrBundle.getString("SOURCE_TARGET"),
                                 new NamedStringComparator("targetName"),
                                 true);
        info[2] = new ColumnInfo(m_mntrBundle.getString("AGENT"),
                                 new NamedStringComparator("agent"),
                                 true);
        // Compares the raw Timestamp stored under "timeStamp", not the formatted "timeStampDate"
        // text, so order stays chronological whatever the locale's date format.
        info[3] = new ColumnInfo(m_mntrBundle.getString("START_DATE"),
                                 new TimestampComparator("timeStamp"),
                                 false);
        // The View Details header, since it is an icon, requires no sorting
        info[4] = new ColumnInfo(m_mntrBundle.getString("VIEW_DETAILS_HEADER"),
                                 null,
                                 false);
        tableData.setColumnInfo(info);
    }

    /**
     * Returns null, rather than throwing, while no table has been built yet.
     */
    public DataObjectList getPastChangesTableColumnHeaders()
    {
        if (m_pastChangesTableData != null) 
        {
            GenDataObjectList tableData = (GenDataObjectList) m_pastChangesTableData.selectValue( (Object) null, "tableDataKey");
            DataObjectList columnData = tableData.getColumnData();
            return columnData;
        }
        else 
        {
            return null;
        }
    }

    public DataObjectList getPastChangesTableColumnFormats()
    {
        // One format per column, in the same order as populatePastChangesTableHeaderData: four
        // text columns, then the icon button for View Details. Adding or moving a column there
        // needs the same change here.
        m_columnFormatsData = new GenDataObjectList(false);

        DictionaryData dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        m_columnFormatsData.addItem(dd);
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        m_columnFormatsData.addItem(dd);
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        m_columnFormatsData.addItem(dd);
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        m_columnFormatsData.addItem(dd);
        dd = new DictionaryData();
        dd.put("columnDataFormat", "iconButtonFormat");
        m_columnFormatsData.addItem(dd);
        return m_columnFormatsData;
    }

    public long getMinValue()
    { return 1; }

    public long getPastChangesTableMaxValue()
    {
        // Max is the total row count, as the loops over getActualItem(0 .. max-1) in this class
        // assume.
        GenDataObjectList list = (GenDataObjectList) m_pastChangesTableData.selectValue( (Object) null, "tableDataKey");
        return list.getMax();
    }

    public long getPastChangesTableValue()
    {
        GenDataObjectList list = (GenDataObjectList) m_pastChangesTableData.selectValue( (Object) null, "tableDataKey");

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("in getPastChangesTableValue(), list.getStart() + 1 = " + list.getStart() + 1);
        }
        // Converts the list's 0-based start into the 1-based record number; for example, start 10
        // gives 11.
        return list.getStart() + 1;
    }

    public DataObject getPastChangesTableData()
    {
        return m_pastChangesTableData;
    }
    
    /**
     * The cache is looked up with the request's m_targetName and m_targetType; currentTargetName
     * and currentTargetType are used only for the database call and the error message.
     */
    protected void getPastChanges( String currentTargetName,
                          String currentTargetType )
    {
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricThresholdsPastChanges.getPastChanges: IN");
        }

        if (m_log.isDebugEnabled()) 
          {
            m_log.debug("currentTargetName: " + currentTargetName);
            m_log.debug("currentTargetType: " + currentTargetType);
          }

        // Past changes list found in the cache, if any
        GenDataObjectList pastChangesFromCache = null;

        // cacheData retrieves the cache from the server.
        HashMap cacheData = null;

        int columnIndex = -1;
        String sortValue = "";
        String sortState = "";
        String cacheName = getCacheName(m_targetName, m_targetType);

        if (m_log.isDebugEnabled()) 
          {
            m_log.debug("cacheName: " + cacheName);
          }

        CacheManager cacheMan        = (CacheManager) ServiceUtil.getService( m_context,
                CacheManager.class.getName() );
        // A cached object is expected to be a HashMap like the one createPastChangesTable stores;
        // anything else fails the cast.
        cacheData = (HashMap) cacheMan.getCachedObject( m_session,
                cacheName );

        // The row list and both sort keys come from the same map, and a key the map lacks yields
        // null, replacing the "" defaults.
        if (cacheData != null) 
        {
            pastChangesFromCache = (GenDataObjectList) cacheData.get(PAST_CHANGES_KEY);
            // saved from last time
            String sortValueKey = PAST_CHANGES_SORT_VALUE_KEY;
            String sortStateKey = PAST_CHANGES_SORT_STATE_KEY;
            sortValue = (String) cacheData.get( sortValueKey );
            sortState = (String) cacheData.get( sortStateKey );

            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("sortValue = " + sortValue );
                m_log.debug("sortState = " + sortState );
            }
        }
        else 
        {
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("cacheData is null!!");
            }
            cacheData = new HashMap();
        }

        if (pastChangesFromCache != null ) {
            
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("Using cached data for Past Changes table");
            }

            // This loop only logs each cached row's target name; it leaves the list unchanged.
            for(int i=0; i<pastChangesFromCache.getMax(); i++)
            {
                DictionaryData dd = (DictionaryData) pastChangesFromCache.getActualItem(i);
                String name = (String) dd.selectValue( (Object) null, "targetName");
                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug("targetName = " + name);
                }
            }

            // A saved column that is not numeric parses to -1. If a non-blank state is saved,
            // "ascending" passes false as the second sort argument and any other state passes
            // true; with no state, the one-argument sort is used. When no column was saved, the
            // cached rows are sorted by column 3, the start date; this is the usual case, since
            // createPastChangesTable caches rows without sort keys.
            if (sortValue != null)
            {
                try
                {
                    columnIndex = Integer.parseInt( sortValue );
                }
                catch( NumberFormatException nfe )
                { 
                    columnIndex = -1; 
                } 

                if( sortState != null && !sortState.trim().equals("") ) 
                {
                    boolean ascending = false;
                    if( sortState.equals("ascending") )
                        ascending = true;
                
                    pastChangesFromCache.sort( columnIndex, !ascending );
                }
                else 
                    pastChangesFromCache.sort( columnIndex ); 
            }
            else 
            {
                // sort according to date
                pastChangesFromCache.sort( 3 );
            }                       


            // The page reads the cached list through the same "tableDataKey" wrapper that
            // createPastChangesTable uses, so the getters work the same for both sources.
            m_pastChangesTableData = new DictionaryData( "tableDataKey",
                pastChangesFromCache
            );
        }
        else 
        {
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("Calling createPastChangesTable with DB connection");
            }

            // Get the past changes data from the db
            OracleConnection con  = null;
            OracleCallableStatement ps = null;
            ConnectionService connSvc  = (ConnectionService) ServiceUtil.getService
                ( m_context, ConnectionService.class.getName() );
            Exception exception        = null;
            String    exceptionString  = "";
            long startTime = 0;
            long endTime = 0;
            ResultSet rs = null;

            try
            {
                // The connection is obtained for this request and is closed in the finally block
                // below, whatever the outcome.
                con = (OracleConnection) connSvc.getConnection( m_request );

                startTime = System.currentTimeMillis();

                // Parameters 1 and 2 carry the target name and type; parameter 3 is an OUT ref
                // cursor, read back with getCursor(3).
                String sql_string = "begin emd_mntr_baseline.get_past_changes(?,?,?); end; ";

                ps = (OracleCallableStatement) con.prepareCall(sql_string);
                ps.clearParameters();

                ps.setString(1, currentTargetName);
                ps.setString(2, currentTargetType);
                ps.registerOutParameter(3, OracleTypes.CURSOR);

                ps.execute();

                rs = (ResultSet) ps.getCursor(3);

                // The cursor must be read here in full, before the finally block closes it
                // together with the statement.
                createPastChangesTable(rs);
            }
            catch( Exception e )
            {
                // Reached on a failure in getting the connection, in the call, or from a non-SQL
                // exception in createPastChangesTable. If the table was not yet built,
                // m_pastChangesTableData stays null. The message gets the target name as {0} and
                // the exception text as {1}.
                m_nodeValue = "errNode";

                // - keep the original exception message in the log file.
                // - set nicely formatted exception message in the error page. 
                String en = e.getMessage();
                m_log.error( en, e );                
                
                m_errorMessage =
                        MessageFormat.format(m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
                                (Object) currentTargetName, 
                                (Object) en);
            }

            finally 
            {
                // The result set is closed first, then the statement and the connection.
                JDBCUtil.close( rs );
                JDBCUtil.close( con, ps );
            }
            if (m_log.isDebugEnabled()) 
            {
                m_log.debug("MetricThresholdsPastChanges.getPastChanges: OUT");
            }
        }
    }


    /**
     * Builds the table from the cursor, sorts it by date, and caches it unless reading stopped
     * early on an SQLException. A partial list is therefore shown only with the error, never
     * served from cache afterwards.
     */
    private void createPastChangesTable(ResultSet rs)
    {

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricThresholdsPastChanges.createPastChangesTable: IN");
        }

        GenDataObjectList tableData = new GenDataObjectList();
        DictionaryData rowData = null;
        // Stops the cache store below, so a partial list is never stored for later requests.
        boolean readFailed = false;

        // Create and set the column headers on the tableData object
        populatePastChangesTableHeaderData( tableData);

        try {

            // A null cursor leaves the table empty, but it is still given headers, sorted and
            // cached.
            while(rs!=null && rs.next())
            {
                // create a row and put in "" in each column
                rowData = new DictionaryData();

                // Each column is found by name, so the cursor's column order does not matter; a
                // missing column throws SQLException and ends the loop in the catch below.
                String jobOwner    = rs.getString( rs.findColumn("job_owner"));
                String sourceTargetName = rs.getString( rs.findColumn("target_name"));
                String agent       = rs.getString( rs.findColumn("agent_name"));
                Timestamp startDate = rs.getTimestamp( rs.findColumn("submission_timestamp") );
                String operationGuid = rs.getString( rs.findColumn("operation_guid") );

                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug("jobOwner: " + jobOwner);
                    m_log.debug("sourceTargetName: " + sourceTargetName);
                    m_log.debug("agent: " + agent);
                    m_log.debug("startDate: " + startDate);
                    m_log.debug("operationGuid: " + operationGuid);
                }

                // putData stores "" for any null value, so every row always has all seven keys.
                putData( rowData, "jobOwner", jobOwner);
                putData( rowData, "targetName", sourceTargetName);
                putData( rowData, "agent", agent);
                // used for sort using timeStamp type in the ColumnInfo()
                putData( rowData, "timeStamp", startDate);                
                // The date is formatted in the client locale with DateFormat.MEDIUM for display
                // only; sorting uses the Timestamp stored just above.
                Locale clientLocale = NLSUtil.getClientLocale( m_request );
                String formatDate = NLSUtil.getFormattedDate(clientLocale, startDate,
                    DateFormat.MEDIUM );
                // for display the date in correct formatting. Used for display purpose only. 
                putData( rowData, "timeStampDate", formatDate);
                putData( rowData, "operationGuid", operationGuid);
                // Each row gets its own details link, built from its operation GUID, source target
                // and agent.
                String viewDetailsIconDestination = getViewDetailsIconDestination(operationGuid, sourceTargetName, agent);
                putData( rowData, "viewDetailsIconDestination", viewDetailsIconDestination);
                tableData.addItem( rowData );
            }

        }
        catch (SQLException sqle)
        {
            // Rows read before the failure stay in tableData and are still shown, with the error,
            // for this request only.
            readFailed = true;
            m_nodeValue = "errNode";
            // - keep the original exception message in the log file.
            // - set nicely formatted exception message in the error page. 
            String en = sqle.getMessage();
            m_log.error( en, sqle );                

            m_errorMessage =
                    MessageFormat.format(m_mntrBundle.getString("ERR_QUERY_RESULTS"),
                                         (Object) en);

        }

        // Set the blocksize
        tableData.setBlockSize(10);

        // The first view is sorted by start date, column 3, with false as the second argument.
        tableData.sort(3, false);

        m_pastChangesTableData = new DictionaryData( "tableDataKey",
                                                     tableData );

        // Store the Past Changes table data in a cache. The cache is saved on the server.
        String cacheName = getCacheName(m_targetName,
                                        m_targetType);
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("cacheName = " + cacheName);
        }

        // cacheData initialized to a HashMap
        HashMap cacheData = new HashMap();

        // The cacheMan will store cacheData on the sessionCache on the server.
        CacheManager cacheMan        = (CacheManager) ServiceUtil.getService( m_context,
                                                                              CacheManager.class.getName() );

        // Only the rows are cached, with no sort keys, so the next cached load takes the sort(3)
        // path in getPastChanges.
        cacheData.put(PAST_CHANGES_KEY, tableData);

        if (!readFailed)
            cacheMan.setCachedObject( m_session,
                                      cacheName,
                                      cacheData,
                                      Long.MAX_VALUE );

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricThresholdsPastChanges.createPastChangesTable: OUT");
        }

      }

    
    protected void deletePastChanges( ArrayList operationGuidsList, 
                          ArrayList agentsList )
    {

        // Null lists throw NullPointerException before the try, and any element that is not a
        // String makes toArray throw ArrayStoreException.
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricThresholdsPastChanges.deletePastChanges: IN");
        }
        // Delete the past changes in the db
        OracleConnection con  = null;
        OracleCallableStatement ps = null;
        ConnectionService connSvc  = (ConnectionService) ServiceUtil.getService
            ( m_context, ConnectionService.class.getName() );

        String[] operationGuidsArray = new String[operationGuidsList.size()];
        operationGuidsArray = (String[]) operationGuidsList.toArray(operationGuidsArray);
        String[] agentsArray = new String[agentsList.size()];
        agentsArray         = (String[]) agentsList.toArray(agentsArray);

        Exception exception        = null;
        String    exceptionString  = "";

        boolean bTxnDone = false;
        try
        {
            con = (OracleConnection) connSvc.getConnection( m_request );
            String sql_string = "begin emd_mntr_baseline.delete_past_changes(?,?); end; ";

            ps = (OracleCallableStatement) con.prepareCall(sql_string);
            ps.clearParameters();

            // One descriptor serves both arrays, since both are bound as the same
            // SMP_EMD_STRING_ARRAY collection type.
            ArrayDescriptor oa = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",
                                                                            con );
            ARRAY operationGuidsOracle = new ARRAY( oa, con, operationGuidsArray );
            ARRAY agentsOracle = new ARRAY( oa, con, agentsArray );

            ps.setARRAY(1, operationGuidsOracle);
            ps.setARRAY(2, agentsOracle);

            ps.execute();
            con.commit();
            // Set only after commit succeeds, so any earlier failure leaves it false and the
            // finally block rolls the work back.
            bTxnDone = true;
        }
        catch( Exception e )
        {
            m_nodeValue = "errNode";
            exception = e;

            // - keep the original exception message in the log file.
            // - set nicely formatted exception message in the error page. 
            String en = e.getMessage();
            m_log.error( en, e );                

            m_errorMessage =
                    MessageFormat.format(m_mntrBundle.getString("ERR_EXECUTING_QUERY"),
                                         (Object) en );
        }

        finally 
        {
            if (!bTxnDone)
                JDBCUtil.forceTransactionRollback(con);

            JDBCUtil.close( con, ps );
        }

        // The cache entry is reset only after a successful delete, so the next getPastChanges
        // reads fresh rows from the database and not the stale list.
        if (exception == null) 
        {
            // If there was no error in the database, then removed the past changes cache
            String cacheName = getCacheName( m_targetName, m_targetType );
            MetricThresholdsDataObject.resetCachedObject( m_context, m_session, cacheName );
        }

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricThresholdsPastChanges.getPastChanges: OUT");
        }
    }

    
    //
    // Returns the destination to view details of threshold changes
    //
    private String getViewDetailsIconDestination(String operationGuid,
                                                 String sourceTargetName,
                                                 String agentName)
    {
        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("MetricThresholdsPastChanges.getViewDetailsIconDestination: IN");
        }
        String viewDetailsIconDestination = "";

        // The source target is the row's target, while the destination target is this page's
        // target; "pastChanges" is the mode sent to the details page.
        HashMap pageProperties = new HashMap( 7 );
        {
            pageProperties.put("target", m_targetName );
            pageProperties.put("type", m_targetType );
            pageProperties.put("operationGuid", operationGuid);
            pageProperties.put("sourceTargetName", sourceTargetName);
            pageProperties.put("destinationTargetName", m_targetName);
            pageProperties.put("agent", agentName);
            pageProperties.put("mode", "pastChanges");
        }
        HashMap queryParameters = new HashMap( 1 );
        {
            queryParameters.put( "event", "doLoad" );
        }
        // The relative UIX URL for monitoring/thresholdDataDetails is prefixed with the console
        // servlet path, which already ends in a slash.
        viewDetailsIconDestination =
            m_consoleServletPath +
            URLUtil.getUixURL(
                m_request,
                m_response,
                m_context,
                "monitoring/thresholdDataDetails",
                pageProperties,
                queryParameters );

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug("viewDetailsIconDestination = " + viewDetailsIconDestination);
            m_log.debug("MetricThresholdsPastChanges.getViewDetailsIconDestination: OUT");
        }
        return viewDetailsIconDestination;
    }


    /**
     * Puts the data passed in the "data" DictionaryData object using the
     * provided "column" and "info" values.  If no value is provided for
     * "info", it writes an empty String: ""
     **/
    void putData(DictionaryData data, String column, Object info)
    {
        // A null data or column is skipped without any error. The log shows the original info, so
        // a null value is logged as "null" even though "" was stored.
        if ((data != null) && (column != null))
        {
            if (info == null)
            {
              data.put(column, "");
            }
            else
            {
              data.put(column, info);
            }

            if (m_log.isDebugEnabled()) 
            {
                m_log.debug(column + " = " + info);
            }
        }
    }
}
