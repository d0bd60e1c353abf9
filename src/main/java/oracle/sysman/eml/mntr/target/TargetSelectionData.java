/*
 * Builds a paged, one-column list of target names of the request's target type for a page that
 * picks targets to copy to or from. The constructor captures the request, the session and the
 * parameters. getAvailableTargets then either reuses a list cached in the session under the key
 * from getCacheName, re-sorting it, or runs the caller's stored-procedure call, filters the cursor
 * rows and caches the result. The list is held under "tableDataKey" in
 * m_availableTargetsTableData, so getMaxValue, getValue and getSelection must be called only after
 * getAvailableTargets has set it.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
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
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Supplies the data for the select targets page: the targets of the
 * current target type that can be chosen for copying to or from.
 */
public class TargetSelectionData implements Constants
{
/**
 * Most debug output below is guarded by isDebugEnabled, so the string concatenation is skipped
 * when debug logging is off.
 */
private static final Category m_log = Category.getInstance(TargetSelectionData.class);

    /**
     * Request, context, response and session all come from the PageInfo given to the constructor;
     * the session scopes the cached target list.
     */
    private HttpServletRequest        m_request = null;
    private ServletContext            m_context = null;
    private HttpServletResponse       m_response = null;
    private HttpSession               m_session = null;
    private Map                       m_properties = null;
    private Map                       m_map = null;
    private ResourceBundle            m_mntrBundle = null;
    private ResourceBundle            m_commonBundle = null;
    /**
     * Raw request parameters that may be null; the getters below turn null into "".
     */
    private String                    m_targetName = null;
    private String                    m_targetType = null;
    private String                    m_copyMode = null;
    /**
     * Set only when copyMode is "copyFrom"; otherwise it stays null and getCopyOption returns "".
     */
    private String                    m_copyOption = null;
    private String                    m_searchString = null;
    private String                    m_nodeValue = null;
    /**
     * Set to the localized ERR_GET_DATA_FROM_REPOS text when the database lookup fails.
     */
    private String                    m_errorMessage = null;
    /**
     * Wraps the target list under the single key "tableDataKey". It is null until
     * getAvailableTargets builds or finds a list, and it stays null if the database lookup fails
     * before the table is built.
     */
    private DataObject                m_availableTargetsTableData = null;
    private GenDataObjectList         m_columnFormatsData = null;
    /**
     * Sort column and sort state are read from the cached map's "value" and "state" entries; both
     * stay null when the cache has no entry.
     */
    private String                    m_sortValue = null;
    private String                    m_sortState = null;


    /// ***************** Constructor *****************
    public TargetSelectionData(PageInfo pi)
    {
        m_request = pi.getServletRequest();
        m_context = pi.getServletContext();
        m_response = pi.getServletResponse();
        m_session = m_request.getSession();
        m_properties = pi.getProperties();
        m_map = ContextUtil.getContext(m_properties);

        Class mntrResourceBundleClass = MntrResourceBundle.class;

        // Both bundles are looked up with the request, so labels and error text are chosen for
        // that request.
        m_mntrBundle = NLSUtil.getBundle(mntrResourceBundleClass.getName(), m_request);

        Class commonResourceBundleClass = CommonResourceBundle.class;

        m_commonBundle = NLSUtil.getBundle(commonResourceBundleClass.getName(), m_request);

        m_targetName = m_request.getParameter("target");
        m_targetType = m_request.getParameter("type");
        // The copyMode parameter must be present, because equals is called on it here and again in
        // getAvailableTargets and createAvailableTargetsTable.
        m_copyMode = m_request.getParameter("copyMode");
        if(m_copyMode.equals("copyFrom"))
        {
            m_copyOption = m_request.getParameter("selectCopyOption");
        }

        if(m_log.isDebugEnabled())
        {
            m_log.debug("SELECT TARGETS PAGE - target name = " + m_targetName);
            m_log.debug("SELECT TARGETS PAGE - target type = " + m_targetType);
            m_log.debug("SELECT TARGETS PAGE - m_copyMode = " + m_copyMode);
            m_log.debug("SELECT TARGETS PAGE - m_copyOption = " + m_copyOption);
        }

    }

    /**
     * Gets target name.
     */
    public String getTargetName()
    {
        // A null parameter becomes an empty string, so page bindings never see null; the getters
        // below follow the same pattern.
        if( m_targetName == null )
        {
            return "";
        }
        else
        {
            return m_targetName;
        }
    }

    /**
     * Gets target type.
     */
    public String getTargetType()
    {
        if( m_targetType == null )
        {
            return "";
        }
        else
        {
            return m_targetType;
        }
    }

    /**
     * Gets Copy mode.
     */
    public String getCopyMode()
    {
        if( m_copyMode == null )
        {
            return "";
        }
        else
        {
            return m_copyMode;
        }
    }

    /**
     * Gets Copy option.
     */
    public String getCopyOption()
    {
        if( m_copyOption == null )
        {
            return "";
        }
        else
        {
            return m_copyOption;
        }
    }

    /**
     * Gets search string.
     */
    public String getSearchString()
    {
        if( m_searchString == null )
        {
            return "";
        }
        else
        {
            return m_searchString;
        }
    }

    /**
     * Sets search string.
     */
    public void setSearchString(String searchString)
    {
        // The value may be null, in which case getSearchString returns "". getAvailableTargets
        // does not read this field; it takes its search string as an argument.
        m_searchString = searchString;
    }
    /**
     * Gets cache name.
     */
    public static String getCacheName(String targetName, String targetType)
    {
        // The key is built per target name and type, so each source target gets its own cached
        // list within a session. For target "db1" of type "host" the key is
        // "monitoring/targetSelection|db1|host", and a null name becomes the text "null".
        return "monitoring/targetSelection|"+ targetName + "|" + targetType;
    }

    /**
     * Gets Column Formats data.
     */
    public DataObjectList getColumnFormats()
    {
        // Built lazily once per instance as a single row that gives "textFormat" for the table's
        // only column.
        if ( m_columnFormatsData == null )
        {
            m_columnFormatsData = new GenDataObjectList(false);
            DictionaryData rowData = new DictionaryData();
            rowData.put( "columnDataFormat", "textFormat" );
            m_columnFormatsData.addItem( rowData );
        }
        return m_columnFormatsData;
    }

    /**
     * Populates the column headers.
     */
    private void populateColumnHeaderData( GenDataObjectList tableData)
    {
        if( tableData == null )
        {
            return;
        }
        ColumnInfo[] columnInfoArray = new ColumnInfo[1];

        // One column, labelled with the common bundle's NAME text and compared on each row's
        // "targetName" value; it matches the single entry in getColumnFormats.
        columnInfoArray[0] =  new ColumnInfo( m_commonBundle.getString("NAME" ), new NamedStringComparator( "targetName" ), true );
        tableData.setColumnInfo( columnInfoArray );
    }

    /**
     * Returns the column headers to be displayed in the table
     */
    public DataObjectList getColumnHeaderData()
    {
        // Returns null until getAvailableTargets has stored a list, including after a lookup that
        // failed before the table was built.
        if( m_availableTargetsTableData != null )
        {
            GenDataObjectList tableData = (GenDataObjectList)m_availableTargetsTableData.selectValue( null, "tableDataKey" );
            return tableData.getColumnData();
        }
        return null;
    }

    /**
     * Returns all of the data to be displayed
     */
    public DataObject getTableData()
    {
        return m_availableTargetsTableData;
    }

    /**
     * Returns minimum number to display
     */
    public long getMinValue()
    {
        // Paging starts at 1 because getValue converts the zero-based start into a one-based
        // position.
        return 1;
    }

    /**
     * Returns maximum number to display
     */
    public long getMaxValue()
    {
        GenDataObjectList tableData = (GenDataObjectList)m_availableTargetsTableData.selectValue( null, "tableDataKey" );
        // Total number of rows in the list; together with getMinValue it bounds the page
        // navigation.
        return tableData.getMax();
    }

    /**
     * Returns which number is the min on the page
     */
    public long getValue()
    {
        GenDataObjectList tableData = (GenDataObjectList)m_availableTargetsTableData.selectValue( null, "tableDataKey" );
        if(m_log.isDebugEnabled())
        {
            m_log.debug("in getValue(), tableData.getStart() + 1 = " + (tableData.getStart() + 1));
        }
        // Converts the zero-based start to one-based: a list showing its second block of ten has
        // start 10, so this returns 11.
        return tableData.getStart() + 1;
    }

    /**
     * Returns a list of maps holding the selection boolean of each row on the current page
     */
    public ArrayList getSelection()
    {
        // Builds one map per row on the current page, each holding a Boolean under "selected".
        ArrayList selections = new ArrayList();
        Map selectionMap = null;
        GenDataObjectList tableData = (GenDataObjectList)m_availableTargetsTableData.selectValue( null, "tableDataKey" );
        for(int i = 0; i < tableData.getBlockSize(); i++)
        {
            DictionaryData row = null;
            String selection = null;
            selectionMap = new HashMap();
            // Example: with block size 10, start 10 and max 14, the loop visits indexes 10 to 13
            // and stops at index 14, giving four maps for a short last page.
            int index = i + tableData.getStart();
            if(index == tableData.getMax())
            {
                /* We've gone through all retrieved targets */
                break;
            }
            row = (DictionaryData)tableData.getActualItem(index);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("getting item at position " + index);
                m_log.debug("item name = " + (String)row.selectValue(null, "targetName"));
                m_log.debug("item selection = " + (String)row.selectValue(null, "selected"));
            }
            selection = (String)row.selectValue(null, "selected");
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Adding to the map " + new Boolean(selection));
            }
            // new Boolean(String) is true only for "true" in any letter case. Rows built by
            // createAvailableTargetsTable carry "false", and a null value gives false.
            selectionMap.put("selected", new Boolean(selection));
            selections.add(selectionMap);
        }
        if(m_log.isDebugEnabled())
        {
            for(int i = 0; i < selections.size(); i++)
            {
                m_log.debug("selections[" + i + "] = " + selections.get(i));
            }
        }
        return selections;
    }

    /**
     * Retrieves available targets from the cache or the db and builds the table data
     */
    public void getAvailableTargets(String SQL_LIST_AVAILABLE_TARGETS,
                                    String searchString,
                                    GenDataObjectList selectedTargets,
                                    String copyFromTarget)
    {
        m_log.debug("TargetSelectionData.getAvailableTargets: IN");
        // The caller supplies the call text. It must have an out cursor at parameter 1 and the
        // target type at parameter 2, plus a third string parameter in copyTo mode.
        String query = SQL_LIST_AVAILABLE_TARGETS;
        GenDataObjectList tableData = null;
        HashMap cacheHashMap = null;
        int currentSortColumn = -1;
        String cacheName = getCacheName(m_targetName, m_targetType);
        CacheManager cacheMgr =  (CacheManager)ServiceUtil.getService( m_context,
                                                                       "oracle.sysman.emSDK.svc.cache.CacheManager" );

        // The cached map holds a "row" list, plus optional "value" (sort column) and "state" (sort
        // state) entries.
        cacheHashMap = (HashMap)cacheMgr.getCachedObject( m_session, cacheName);
        if(cacheHashMap != null)
        {
            tableData = (GenDataObjectList)cacheHashMap.get("row");
            m_sortValue = (String)cacheHashMap.get("value");
            m_sortState = (String)cacheHashMap.get("state");
        }
        else
        {
            cacheHashMap = new HashMap();
        }

        // On a cache hit, the searchString, selectedTargets and copyFromTarget arguments are not
        // consulted; the list is reused with the rows and selection flags it was cached with.
        if(tableData != null )
        {
            //found it, table data set to the contents of the cached tableData
            if(m_log.isDebugEnabled())
            {m_log.debug("Calling createAvailableTargetsTable with cached data");}

            DictionaryData row;
            String selection = null;
            String targetName = null;
            // This loop only logs each row's selection flag; it changes nothing.
            for( int i = 0; i < tableData.getMax(); i++ )
            {
                row = (DictionaryData)tableData.getActualItem(i);
                selection = (String)row.selectValue(null, "selected");
                targetName = (String)row.selectValue(null, "targetName");
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("selection for " + targetName + " = " + selection);
                }
            }

            if( m_sortValue != null )
            {
                //convert value to int, ignore exception, the column then stays unset
                try
                {
                    // For example, "0" gives column 0, while a non-numeric value such as "abc"
                    // leaves -1, which is then passed to sort.
                    currentSortColumn = Integer.parseInt( m_sortValue );
                }
                catch( NumberFormatException e )
                {
                    // do nothing
                }

                // When no sort state is stored, the one-argument sort is used.
                if( m_sortState == null || m_sortState.trim().equals("") )
                {
                    tableData.sort( currentSortColumn );
                }
                else
                {
                    boolean state = false;
                    // Only the exact text "ascending" sets state to true. The inverted flag is
                    // passed to sort, so "ascending" sorts with false and any other state, such as
                    // "descending", sorts with true.
                    if( m_sortState.equals("ascending") )
                    {
                        state = true;
                    }

                    tableData.sort( currentSortColumn, !state );
                }
            }
            else
            {
                // With no stored column, the list is sorted on column 0, the name column.
                tableData.sort( 0 );
            }

            // The list is rewrapped under "tableDataKey", so the getters read cached and freshly
            // built lists the same way.
            m_availableTargetsTableData = new DictionaryData( "tableDataKey", tableData );
        }
        else
        {
            //not found, go to db to get full list of targets available based on search string
            if(m_log.isDebugEnabled())
            {m_log.debug("Calling createAvailableTargetsTable with DB connection");}

            OracleConnection oc = null;
            OracleCallableStatement ps = null;
            ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                                m_context,
                                ConnectionService.class.getName());
            ResultSet rs = null;
            Exception e = null;
            String errMsg = "";
            try
            {
                oc = (OracleConnection)connService.getConnection(m_request);
                ps = (OracleCallableStatement)oc.prepareCall(query);

                if(m_log.isDebugEnabled())
                {
                    m_log.debug( "Query: " + query );
                    m_log.debug( "Search string: " + searchString );
                }

                // In copyTo mode the literal "OPERATOR_TARGET" is bound as parameter 3. In
                // copyFrom mode no third value is bound, so the call text must suit the mode.
                ps.clearParameters();
                ps.registerOutParameter(1, OracleTypes.CURSOR);
                ps.setString(2, m_targetType);
                if(m_copyMode.equals("copyTo"))
                {
                    ps.setString(3, "OPERATOR_TARGET");
                }
                ps.execute();
                // The cursor from out parameter 1 goes to createAvailableTargetsTable, which
                // builds, sorts and caches the list before the finally block closes the cursor.
                rs = (ResultSet)ps.getCursor(1);
                createAvailableTargetsTable(rs, selectedTargets, copyFromTarget, searchString);
            }
            catch(Exception exception)
            {
                // Any failure is logged and turned into the localized error text, and
                // m_availableTargetsTableData keeps its previous value.
                m_log.error(exception.getMessage(), exception);
                m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
            }
            finally
            {
                // The result set is closed first, then the connection and statement, on both
                // success and failure.
                JDBCUtil.close(rs);
                JDBCUtil.close(oc, ps);
            }
        }
        m_log.debug("TargetSelectionData.getAvailableTargets: OUT");
    }

    /**
     * creates available targets table
     */
    private void createAvailableTargetsTable(ResultSet rs, GenDataObjectList selectedTargets,
                                             String copyFromTarget, String searchString)
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("TargetSelectionData.createAvailableTargetsTable: IN");
            m_log.debug("copyFromTarget: " + copyFromTarget);
        }

        // A fresh list gets its single Name column header attached before any rows are added.
        GenDataObjectList tableData = new GenDataObjectList();
        HashMap tblHashMap = null;
        DictionaryData row  = null;
        String cacheName = "";
        String tmpTargetName = "";
        String tmpSelectedTargetName = "";
        int selectedSize = -1;

        populateColumnHeaderData( tableData );

        if( selectedTargets != null )
        {
            // selectedSize stays -1 when no selected list is passed, and the branches below treat
            // -1 the same as 0.
            selectedSize = selectedTargets.getMax();
        }

        try
        {
            while( rs != null && rs.next() )
            {
                row = new DictionaryData();

                tmpTargetName = rs.getString(rs.findColumn("target_name"));

                int indexOfSearchString = 0;

                if(searchString != null &&
                   searchString.trim().length() > 0)
                {
                    // This is a case-sensitive substring match on the untrimmed search string. For
                    // example, "db" matches "orcl_db" at index 5 and keeps it, but "web01" gives
                    // -1 and is dropped. A blank or whitespace-only search leaves the index at 0,
                    // so every row passes, while a search such as " db" is matched with its
                    // leading space.
                    indexOfSearchString = tmpTargetName.indexOf(searchString);
                }

                if(m_log.isDebugEnabled())
                {
                    m_log.debug("targetName: " + tmpTargetName);
                    m_log.debug("searchString passed to createTable: " + searchString);
                    m_log.debug("index: " + indexOfSearchString );
                }

                if(indexOfSearchString >= 0)
                {
                    // In copyTo mode with targets already selected, names that are already
                    // selected and the copy source are both left out.
                    if( selectedSize > 0 && m_copyMode.equals("copyTo") )
                    {
                        //Only get the available targets (ones not already selected)
                        if(m_log.isDebugEnabled())
                        {
                            m_log.debug("THERE ARE SELECTED TARGETS!");
                        }

                        boolean addTargetToTable = true;
                        for( int j = 0; j < selectedSize; j++ )
                        {
                            DictionaryData selectedRow = (DictionaryData)selectedTargets.getActualItem(j);
                            tmpSelectedTargetName = (String)selectedRow.selectValue(null, "targetName");
                            if(m_log.isDebugEnabled())
                            {
                                m_log.debug("selected target not to display: " + tmpSelectedTargetName);
                            }
                            // A name is dropped if it equals any selected name or the copy source.
                            // For example, with selected {a, b} and source s, rows a, b and s are
                            // skipped and c is added.
                            if( tmpTargetName.equals(tmpSelectedTargetName) ||
                                tmpTargetName.equals(copyFromTarget) )
                            {
                                //already selected or the source target: skip it
                                if(m_log.isDebugEnabled())
                                {
                                    m_log.debug("Do not add " + tmpTargetName);
                                }
                                addTargetToTable = false;
                                break;
                            }
                        }

                        if(addTargetToTable)
                        {
                            putData( row, "targetName", tmpTargetName);
                            putData( row, "selected", "false" );
                            tableData.addItem( row );
                        }
                    }
                    else if((selectedSize == 0 || selectedSize == -1) &&
                             m_copyMode.equals("copyTo"))
                    {
                        if(m_log.isDebugEnabled())
                        {
                            m_log.debug("THERE ARE NO SELECTED TARGETS!");
                        }

                        // In copyTo mode with nothing selected, only the copy source is excluded.
                        if( !tmpTargetName.equals(copyFromTarget) )
                        {
                            m_log.debug("Adding :" + tmpTargetName);
                            putData( row, "targetName", tmpTargetName);
                            putData( row, "selected", "false" );
                            tableData.addItem( row );
                        }
                    }
                    else if(m_copyMode.equals("copyFrom"))
                    {
                        if(m_log.isDebugEnabled())
                        {
                            m_log.debug("THERE ARE NO SELECTED TARGETS!");
                        }

                        // copyFrom mode ignores selectedTargets and excludes only copyFromTarget.
                        // A copyMode other than copyTo or copyFrom adds no rows at all.
                        if( !tmpTargetName.equals(copyFromTarget) )
                        {
                            m_log.debug("Adding :" + tmpTargetName);
                            putData( row, "targetName", tmpTargetName);
                            putData( row, "selected", "false" );
                            tableData.addItem( row );
                        }
                    }
                }
            }
        }
        catch(SQLException sqle)
        {
            // If a SQLException occurs mid-read, the rows read so far are kept, sorted and cached
            // as if the list were complete.
            m_log.error(sqle.getMessage(), sqle);
        }

        // The list is paged ten rows at a time and sorted on the name column before it is wrapped
        // and cached.
        tableData.setBlockSize( 10 );
        tableData.sort( 0, true );
        m_availableTargetsTableData = new DictionaryData( "tableDataKey", tableData );

        if(m_log.isDebugEnabled())
        {
            m_log.debug("tableData.getMax() = " + tableData.getMax());
            m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
            m_log.debug("tableData.getStart() = " + tableData.getStart());
        }
        cacheName = getCacheName(m_targetName, m_targetType);
        tblHashMap = new HashMap();
        tblHashMap.put("row", tableData);
        CacheManager cacheMgr =  (CacheManager)ServiceUtil.getService( m_context,
                           "oracle.sysman.emSDK.svc.cache.CacheManager" );
        // Only the "row" entry is stored, so a later cache hit on this map finds no "value" entry
        // and sorts on column 0.
        cacheMgr.setCachedObject( m_session, cacheName, tblHashMap, Long.MAX_VALUE );
        m_log.debug("TargetSelectionData.createAvailableTargetsTable: OUT");
    }

    void putData( DictionaryData ddl, String key, Object var )
    {
        // A null row or key is ignored, and a null value is stored as "" so that rows never hold
        // null.
        if ( ddl == null || key == null )
        {
            return;
        }

        if ( var == null)
        {
            ddl.put( key, "" );
        }
        else
        {
            ddl.put( key, var );
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug(key + " = " + var);
        }
    }

}
