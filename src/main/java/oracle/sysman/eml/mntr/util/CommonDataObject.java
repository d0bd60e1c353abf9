package oracle.sysman.eml.mntr.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class CommonDataObject {

    private static final Category m_log = Category.getInstance(CommonDataObject.class);

    // Cache name for storing target type list
    public static final String SEARCH_TGT_TYPE_LIST_CACHE_NAME = "em.searchnode.targetTypeList.cache";


    /**
     * getCurrentTime
     *
     * Returns the current timestamp according to the NLS settings.
     * This is NOT the time stamp of the last rollup.
     */
    public static DataObject getCurrentTime(RenderingContext rc, String ruleName, String resultName)
    {
        // getting bajaContext
        BajaContext bc = BajaRenderingContext.getBajaContext( rc );
        // Fetched but not used; the timestamp is formatted through the BajaContext instead.
        HttpServletRequest req = bc.getServletRequest();

        DictionaryData data = new DictionaryData();

        // Get current time
        data.put("timestamp", NLSUtil.getFormattedDate(bc, new Date()) );

        return data;
    }


    /**
     * getLastRollupTime
     *
     * Returns the latest rollup time
     */
    public static DataObject getLastRollupTime(RenderingContext rc, String ruleName, String resultName)
    {
        // Getting the BajaContext
        BajaContext bc = BajaRenderingContext.getBajaContext( rc );

        // Getting the current page
        Page page = BajaRenderingContext.getPage( rc );

        // Getting the connection service
        ConnectionService connService  =
            (ConnectionService) ServiceUtil.getService( bc, ConnectionService.class.getName() );

        DictionaryData data = new DictionaryData();

        // information about current target/target-type
        String target = (String) page.getProperty( "target" );
        String type   = (String) page.getProperty( "type" );

        // query compilation
        // if target name/type info is missing, query will find out the last rollup time for any target
        boolean queryMaxTime = ( ( target == null ) || "".equals( target.trim() ) ||
                                 ( type == null ) || "".equals( type.trim() )    );

        // Default query reads the load time of one target, bound by name and type below.
        String sql = "select last_load_time " +
                     "  from mgmt_targets " +
                     "  where target_name = ? and " +
                     "  target_type = ?";
        // Without a usable target and type, fall back to the newest load time across all targets;
        // this query has no bind parameters.
        if( queryMaxTime ) {
            sql = "select max(last_load_time) " +
                  "  from mgmt_targets";
        }
        if( m_log.isDebugEnabled() ) {
            m_log.debug(">>> sql = " + sql);
            m_log.debug("Before database access for getting last rollup time ...");
        }

        Connection       conn = null;
        PreparedStatement ps = null;
        ResultSet          rs = null;
        Timestamp   timestamp = null;
        try {
            // Getting connection for current HTTP request
            conn = connService.getConnection( bc.getServletRequest() );

            // Prepare the current statement
            ps = conn.prepareStatement(sql);
            // Parameters are bound only for the per-target query, since the max query has no
            // placeholders.
            if( !queryMaxTime ) {
                ps.setString(1, target);
                ps.setString(2, type);
            }

            // execute query and go to first record
            rs = ps.executeQuery();
            // At most one row is read; if none matches, timestamp stays null and the time is
            // hidden.
            if( rs.next() ) {
                timestamp = rs.getTimestamp( 1 );
            }
        }
        catch( SQLException e ) {
            // SQL errors are logged and swallowed, so the page renders with showtime false rather
            // than failing.
            if( m_log.isEnabledFor( Priority.ERROR ) ) {
                m_log.error( e.getMessage(), e );
            }
        }
        finally {
            // Closes connection, statement and result set on every path, including after an
            // exception.
            JDBCUtil.close( conn, ps, rs );
        }

        // A null timestamp covers no row, a null column value and a failed query alike.
        if( timestamp == null ) {
            data.put("showtime", "false");
        }
        else {
            data.put( "showtime", "true" );
            data.put( "timestamp", NLSUtil.getFormattedDate( bc, timestamp ) );
        }

        if( m_log.isDebugEnabled() )
            m_log.debug("After database access for getting last rollup time ...");

        return data;
    }


    /**
     * getRefreshToPage
     *
     * Returns the Page for the refresh option chosen
     */
    public static Page getRefreshToPage(Page cPage, PageEvent pe)
    {
        // Changing the pageType page-property
        Dictionary pageProperties = cPage.getProperties();
        // A missing parameter stores null as pageType; Dictionary implementations such as
        // Hashtable reject null values.
        String pageType = (String) pe.getParameter( "refOptionChoice" );
        // This writes into the current page's property dictionary, so cPage sees the new pageType
        // too.
        pageProperties.put( "pageType", pageType );
        // Creating the new page
        Page page = new Page( cPage.getName(), pageProperties );
        return page;
    }


    /**
     * getOverviewPageHeader
     *
     * Returns the Header for the Overview page
     * It is of the format "<display target type>:  <target name>"
     */
    public static String getOverviewPageHeader(  ServletContext            application,
                                     HttpServletRequest request,
                     Page               page
                           ) {
        String tgtName = (String) page.getProperty( "target" );
        String tgtType = (String) page.getProperty( "type" );
        String typeName = TargetUtil.getTypeName( application, request, tgtName, tgtType );
        // Leading empty string forces string concatenation, so a null typeName prints as "null"
        // instead of failing.
        return "" + typeName + ":  " + tgtName;
    }


    /**
     * getRefreshOptionList
     *
     * Returns the List of refresh options available
     * Current Options :
     * 1. Last 24 hours (byDay)
     * 2. Last 7 days (byWeek)
     * 3. Last 31 days (byMonth)
     */
    public static DataObject getRefreshOptionList(RenderingContext rc, String ruleName, String resultName)
    {
        // Getting the BajaContext
        BajaContext bc = BajaRenderingContext.getBajaContext( rc );

        // Getting the current page
        Page page = BajaRenderingContext.getPage( rc );

        //Getting the pageType of the current page
        String pageType = (String) page.getProperty("pageType");

        // Getting the DataObject for the current page
        DictionaryData data = new DictionaryData();

        // Declaring the List of refresh options
        GenDataObjectList choiceList = new GenDataObjectList(false);

        // Adding a sub choice data object for byDay option
        DictionaryData choiceData = new DictionaryData();
        choiceData.put("name", "Last 24 hours");
        choiceData.put("value", "byDay");
        // Exactly one option is marked selected, matching the current pageType; an unknown or null
        // pageType selects none.
        if ("byDay".equals(pageType)) choiceData.put("selected", "true");
        else                          choiceData.put("selected", "false");
        choiceList.addItem(choiceData);

        // Adding a sub choice data object for byWeek option
        choiceData = new DictionaryData();
        choiceData.put("name", "Last 7 days");
        choiceData.put("value", "byWeek");
        if ("byWeek".equals(pageType)) choiceData.put("selected", "true");
        else                           choiceData.put("selected", "false");
        choiceList.addItem(choiceData);

        // Adding a sub choice data object for byMonth option
        choiceData = new DictionaryData();
        choiceData.put("name", "Last 31 days");
        choiceData.put("value", "byMonth");
        if ("byMonth".equals(pageType)) choiceData.put("selected", "true");
        else                            choiceData.put("selected", "false");
        choiceList.addItem(choiceData);

        // Putting the choiceList in the data object
        data.put( "refOption", choiceList );

        return data;
    }


    /**
     * getTargetTypeList
     *
     * Returns the list of distinct target types found in mgmt_targets,
     * sorted by display name and preceded by an "All Targets" entry.
     * The raw target type list is cached in the session; the database is
     * queried only when no cached list is found.
     */
    public static DataObject getTargetTypeList(RenderingContext rc, String ruleName, String resultName)
    {
        // Getting the BajaContext
        BajaContext bc = BajaRenderingContext.getBajaContext( rc );

        HttpServletRequest request = bc.getServletRequest();

        // Getting the current page
        Page page = BajaRenderingContext.getPage( rc );

        // Getting the DataObject for the current page
        DictionaryData data = new DictionaryData();

        // Getting the cache Manager
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bc, CacheManager.class.getName());

        // Getting cached ArrayList containing the target types
        HttpSession session = request.getSession();
        // The cached list holds raw target types only; display names and sorting are rebuilt on
        // every call so they follow the request's locale.
        ArrayList intTypes = (ArrayList)cacheMgr.getCachedObject(session, SEARCH_TGT_TYPE_LIST_CACHE_NAME );

        // On a cache miss or expiry the list is rebuilt from the database.
        if (intTypes == null) {
            // TargetType list not found in cache. Query and populate the list and store it in cache
            intTypes = new ArrayList();

            // Getting the connection service
            ConnectionService connService  =
               (ConnectionService) ServiceUtil.getService( bc, ConnectionService.class.getName() );

            Connection       conn = null;
            PreparedStatement ps = null;
            ResultSet          rs = null;

            try {
                // Getting connection for current HTTP request
                conn = connService.getConnection( bc.getServletRequest() );

                // string to hold the query to be execute
                String  sql;

                sql = "select distinct target_type "
                      +"  from mgmt_targets "
                  ;

                // Prepare the query
                ps = conn.prepareStatement( sql );
                // execute query and goto first record
                rs = ps.executeQuery();

                //Adding all target types from resultset to ArrayList
                if (rs != null) {
                   // Resolving the column index once avoids a name lookup per row.
                   int targetIdx = rs.findColumn("target_type");

                   // process the result set and add to ArrayList which is in memory
                   while( rs.next() )
                   {
                    // Getting the actual Target Type
                    String actTargetType = rs.getString (targetIdx);
                    intTypes.add((Object)actTargetType);
                   }
                }
            }
            catch( SQLException e ) {
                // On error the list holds whatever rows were read before the failure, possibly
                // none, and that partial list is still cached below.
                if( m_log.isEnabledFor( Priority.ERROR ) ) {
                    m_log.error("Error getting List of target types");
                    m_log.error( e.getMessage(), e );
                }
            }
            finally {
                JDBCUtil.close( conn, ps, rs );
            }

        }

        //ArrayList is filled. Read the ArrayList and populate the DataObject
        GenDataObjectList typeList = new GenDataObjectList(false);
        DictionaryData typeData = null;
        for(Iterator iter = intTypes.iterator(); iter.hasNext();) {
            // Getting the actual Target Type
            String actTargetType = (String)iter.next();

            // Getting the displayed Target Type, falling back to the actual type
            String dispTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel( request, actTargetType );
            // Types without a localized label show their internal name, so every entry has a
            // display text.
            dispTargetType = (dispTargetType == null) ? actTargetType : dispTargetType;

            // Adding the typeData to the typeList
            typeData = new DictionaryData();
            typeData.put("actTargetType",actTargetType);
            typeData.put("dispTargetType", dispTargetType);
            typeList.addItem(typeData);
        } // end of iterator

        // Sort only on the display name so the list reads alphabetically in the user's language.
        ColumnInfo[] ci = new ColumnInfo[] { new ColumnInfo( "Display Name",new NamedStringComparator("dispTargetType"), true ) };
        typeList.setColumnInfo(ci);
        // Sorting happens before the "All Targets" row is added so that row stays first.
        typeList.sort( 0 /*First column*/ );

        // Adding the Name for the ALL_TARGETS
        typeData = new DictionaryData();
        // The empty actual type marks the "All Targets" choice, meaning no type filter.
        typeData.put("actTargetType", "");
        // Using a resource to display "All Targets" in Target Drop down
        ResourceBundle messages = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
        typeData.put("dispTargetType", messages.getString("ALL_TARGETS"));
        // Inserted at row 0 after sorting, so it always heads the list.
        typeList.insertActualItem( typeData, 0 /*First row*/ );

        // Putting the typeList in the data object under which name the choiceSource link expects it.
        data.put( "targetTypes", typeList );

        // Storing the result in the cache for future use in the session
        cacheMgr.setCachedObject(session, SEARCH_TGT_TYPE_LIST_CACHE_NAME, intTypes,
                                 120000L);

        return data;
    }
}
