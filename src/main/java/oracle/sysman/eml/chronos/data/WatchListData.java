/*
 * Builds the table of watched URLs for a web application target, and caches it per page, together
 * with a link to the page that edits that list. getWatchListData looks up a cached instance by a
 * key derived from the page. On a miss it constructs one, runs prepareData and stores the result.
 * prepareData creates the table data source with localized headers, calls a PL/SQL procedure that
 * returns an array of per-URL statistics, a homepage URL and an error code and message, then
 * passes the array on so that each element becomes one table row. The invalidate methods drop the
 * cached instance so the next request rebuilds it.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WatchListData extends MetricBaseObject
{
  
  private static final Category m_log = Category.getInstance( "console.csm.target" );
  
  /**
   * Four IN binds (target, type, time period, metric) come first, then four OUT binds (statistics
   * array, homepage URL, error code, error message), and prepareData binds them by position in
   * this order.
   */
  private static final String GETWEBAPPWATCHLISTDATA = "BEGIN " +
    "  EMD_MNTR_WEBSITE.GETWEBAPPWATCHLISTDATA(?, ?, ?, ?, ?, ?, ?, ?);" +
    "END;"; 

    
  private String manageWatchListLink = null;
  private String manageWatchListText = null;
  /**
   * Set from the procedure's second OUT parameter; getRowsData derives the base for zero-hit visit
   * links from it.
   */
  private String homepageUrl         = null;

     
  /**
   * One entry per table column, in the same order as the headers in setupColumnNames and the
   * column indexes 0 to 3 written by getRowsData.
   */
  private static final int[] columnTypes =
    {108,     // Url
     1,       // avgSec
     1,       // avgServerSec
     1        // visitCount
    };
  
  private TableUIDataSourceImpl watchListDataSource = null;

  // constants for caching
  private static final long DEFAULT_WATCHLIST_CACHE_TIMEOUT = 600000L;
  

  /**
   * Returns the cached instance for this page when present; otherwise it builds and caches a new
   * one, and a ServletException from prepareData propagates with nothing cached.
   */
  public static final WatchListData getWatchListData( PageInfo pageInfo )
    throws ServletException
  {
    // cache key for this object on the page
    String cacheKey = CacheHelper.getCachedObjectKey( pageInfo,
      WatchListData.class );
    WatchListData data = (WatchListData) 
      CacheHelper.getCachedObject( pageInfo.getServletContext(), cacheKey );
    if ( data == null )
    {      
      data = new WatchListData();
      data.prepareData( pageInfo );
      // Stored with the DEFAULT_WATCHLIST_CACHE_TIMEOUT value, and reused until that expires or an
      // invalidate method clears it.
      CacheHelper.setCachedObject( 
        pageInfo.getServletContext(), cacheKey, data,
        DEFAULT_WATCHLIST_CACHE_TIMEOUT );
    }
    return data;
  }
  
  
  /**
   * Clears the instance cached under a key built from target name and type, for callers that hold
   * a BajaContext rather than a PageInfo; the servlet context is fetched as a service from that
   * context.
   */
  public static final void invalidateWatchListData( BajaContext context, 
    String target, String targetType )
  {
    ServletContext svltCtx = (ServletContext) 
      context.getService( ServletContext.class, null );
    String cacheKey = CacheHelper.getCachedObjectKey( 
                                                     target,
                                                     targetType,
                                                     WatchListData.class );
    CacheHelper.cleanCachedData( svltCtx, cacheKey );
    
  }
  
  /**
   * Uses the same page-derived key that getWatchListData stores under, so the next call there
   * rebuilds the data.
   */
  public static final void invalidateWatchListData( PageInfo pageInfo )
  {
    String cacheKey = CacheHelper.getCachedObjectKey( pageInfo,
      WatchListData.class );
    CacheHelper.cleanCachedData( pageInfo.getServletContext(), 
      cacheKey );      
  }
  
 
  /*
  ** private constructor
  */
  private WatchListData() 
  {
    // Defaults apply only when the inherited values are still unset: metric latency and period
    // byDay.
    if( getMetricName() == null)
    {  
      setMetricName("latency"); 
    }

    if( getTimePeriod() == null)
    {
      setTimePeriod("byDay");
    }
     
  }
  
  
  private void initializeDataSource()
  {
    // A new data source is created on every call, so rows from an earlier prepareData are not
    // carried over.
    watchListDataSource = new TableUIDataSourceImpl( columnTypes );

    setupColumnNames();
  }
  
  
  private void setupColumnNames ()
  {
    ResourceBundle rb = null;
    // Headers follow the locale from getLocale; getBundle throws MissingResourceException itself
    // when the bundle is absent, and this call sits outside the try below.
    rb = ResourceBundle.getBundle( UserMntrMsg.class.getName (), getLocale());
    
    try
    {
      String[] columnNames = new String[4];
      
      columnNames[0] = rb.getString ("NAME_COL");
      columnNames[1] = rb.getString ("AVG_SEC_COL");
      columnNames[2] = rb.getString ("AVG_SERVER_TIME");
      columnNames[3] = rb.getString ("HITS_COL");
      watchListDataSource.setColumnNames (columnNames);
    }
    catch( MissingResourceException ex )
    {
      // A missing key is logged and the column names are left unset, but the table is still
      // filled.
      m_log.error( "Missing Resource " + ex.getMessage (), ex );
    }    
  }
  

  
  /**
   * Base parameters for each row's detail link; getRowsData adds queryName, dispName and statType
   * to this same table for each row.
   */
  private Hashtable getURLParams()
  {
    Hashtable params= new Hashtable();

    params.put( "target", getTargetName() );
    params.put( "type", getTargetType() );
    params.put( "metric", getMetricName());
    params.put( "pageType", getTimePeriod() );
    params.put( "objType", "byUrl" );
    
    return params;
  }
  
  
  private void createEditWatchlistLink( HttpServletRequest request )
  {
   Hashtable eventParams = new Hashtable();
   Hashtable wlistParms = new Hashtable();
   wlistParms.put( "target", getTargetName() );
   wlistParms.put( "type", getTargetType() );
   wlistParms.put( "metric", getMetricName());
   wlistParms.put( "pageType", getTimePeriod() );
   wlistParms.put( "objType", "byUrl" );
   eventParams.put( "event", "doLoad" );
   
   // Produces context path + servlet path + /monitoring/watchlistmain, e.g. /em and /console give
   // /em/console/monitoring/watchlistmain.
   String path =  new StringBuffer().append( request.getContextPath() )
                  .append( request.getServletPath() )
                  .append( "/")
                  .append( "monitoring/watchlistmain" )
                  .toString();
   // The link carries target, type, metric, period and objType=byUrl, with event=doLoad passed as
   // a separate parameter table.
   manageWatchListLink = PageUtil.getDestination(
                                                 path,
                                                 wlistParms,
                                                 eventParams );

    manageWatchListText =  getString(
                                    UserMntrMsg.class.getName (),
                                    "EDIT"
     
                                   );

  }
  
  
  private void prepareData( PageInfo pageInfo )
    throws ServletException
  {
    // Initialize this object from the page.
    ControllerUtil.initialize( this, pageInfo );
    
    // Runs after the object is initialised from the page and before the query, so the data source
    // exists when the rows are filled.
    initializeDataSource();
    
    HttpServletRequest request = pageInfo.getServletRequest();

    ServletContext svltContext = pageInfo.getServletContext();

    Map properties = pageInfo.getProperties();
    
    //Get the page parameters from the page properties
    String tgt      = ( String ) properties.get(  "target" );
    // Target name and type for the procedure come from the page properties, not from the fields
    // set by ControllerUtil.initialize.
    String type      = ( String ) properties.get(  "type" );



    //First declare a statement
    OracleCallableStatement stmt      = null;
    ARRAY                   array        = null;
    Object[]                watchListObjArr = null;
    OracleConnection        conn          = null; 


    try
    {
      // Statement and connection are closed in the finally block on every path, including when a
      // non-zero error code is thrown.
      conn = ControllerUtil.getConnection(pageInfo);
      stmt = ( OracleCallableStatement ) conn.prepareCall(
       GETWEBAPPWATCHLISTDATA );        
      int iBind = 1;

      int firstOutParam; 
      int lastParam; 
      int errCode;
      String errMsg;
        
      //  Bind the IN parameters.
      stmt.clearParameters();
      stmt.setString( iBind++, tgt );
      stmt.setString( iBind++, type );
      // Period and metric are bound as fixed literals, independent of getTimePeriod and
      // getMetricName, which only feed the links.
      stmt.setString( iBind++, "byDay" );
      stmt.setString( iBind++, "latency" );

      //  Register the four OUT parameters.
      firstOutParam = iBind;
      // The array OUT parameter names its SQL collection type so the driver can map it to an
      // ARRAY.
      stmt.registerOutParameter( iBind++, Types.ARRAY,
                                 "MGMT_MNTR_USER_STATS_ARRAY" );
      stmt.registerOutParameter( iBind++, Types.VARCHAR );
      stmt.registerOutParameter( iBind++, Types.INTEGER );
      // iBind is not incremented here, so it stays at the last index: starting at 1, four IN binds
      // leave 5 as firstOutParam, and the OUT binds take 5 to 8.
      stmt.registerOutParameter( iBind, Types.VARCHAR );
            
      Date dateStart;
      Date dateEnd;
      float iElapsed;
            
      // 
      // DEBUG - log the PL/SQL statement being executed.
      // 
      dateStart = new Date( System.currentTimeMillis() );
      if ( m_log.isInfoEnabled() )
      {
        m_log.info( "==================================" );
        m_log.info( 
          "PL/SQL statment :  " + GETWEBAPPWATCHLISTDATA );
      }
            
      stmt.execute();

      // Log the elapsed time for debugging. 
      dateEnd = new Date( System.currentTimeMillis() );
      // Millisecond difference divided by 1000, e.g. 1250 ms is logged as 1.25 seconds.
      iElapsed = ( dateEnd.getTime() - dateStart.getTime() ) / 1000.0f;
      if ( m_log.isInfoEnabled() )
      {
        m_log.info( 
          "   Elapsed Time:  " + iElapsed + " seconds" );
        m_log.info( "==================================" );
      }

      //  Process the results.  iBind is the last parameter index.

      // The last two OUT parameters contain the error status.
      lastParam = iBind;
      // Reads index 8 (message) and then index 7 (code), stepping iBind down each time.
      errMsg = stmt.getString( iBind-- ); 
      errCode = stmt.getInt( iBind-- );

      //  The first two OUT parameters contain the ARRAY and
      //  the homepage URL.

      iBind = firstOutParam;

      if( m_log.isDebugEnabled() )
      {
        m_log.debug( "Error Code " + errCode );
        m_log.debug( "Error Message " + errMsg );
      }

      // If there is an error.  
      if( errCode != 0 )
      {
        // This exception is caught by the catch block below, logged and wrapped again by
        // getPrepareDataException.
        throw ControllerUtil.getPrepareDataException( pageInfo, errCode, errMsg );
      }
            
            
      // Get the ARRAY of STRUCT.  
      array = ( ARRAY ) stmt.getARRAY( iBind++ );  
            
      if( array != null )
      {
        // A null array leaves watchListObjArr null, which populateWatchlistData treats as no rows.
        watchListObjArr = (Object[]) array.getArray();
      }
            
      // Index 6, read after the array at index 5.
      homepageUrl = stmt.getString( iBind++ );
            
            
      // Go process the data
      populateWatchlistData( request,  watchListObjArr );
            
      
    }
    catch( Exception ex )
    {
      m_log.error( "Failed executing SQL." , ex );
      // Any failure ends here, including parse or cast errors raised while the rows are filled,
      // and it is rethrown as the page's prepare-data exception.
      throw ControllerUtil.getPrepareDataException( pageInfo, ex );
    }
    finally
    {
      JDBCUtil.close( stmt );
      JDBCUtil.close( conn );
      
    }
  }

  
  
  /**
   *  Populates the Column Sorting Data Source
   *  @param request HTTP request
   *  @param watchlistObjArr result set from DB
   */
  public void populateWatchlistData(
    HttpServletRequest request,
    Object[] watchlistObjArr ) 
    throws Exception
  {
    
    // With no target name or type nothing is built: the edit link stays null and the table gets no
    // rows.
    if((getTargetName() == null)||(getTargetType() == null))
    {
      return;
    }
    
    createEditWatchlistLink( request );

    
    Hashtable params = getURLParams();
    
    // Base path of each row's detail link: context path + servlet path +
    // /monitoring/userPerfDetail.
    String path = new StringBuffer().append( request.getContextPath() )
                 .append( request.getServletPath() )
                 .append( "/")
                 .append( "monitoring/userPerfDetail" )
                 .toString();
    
                
    // Get the rows data
    if (watchlistObjArr != null){

      // Passes null for the connection, so getRowsData takes the visit link base only from the
      // homepage URL.
      getRowsData(watchlistObjArr, request, path, params, null );

    }

  }


  
  /*
  **  Get the row data from the JDBC data
  */
  private void getRowsData(
    Object[]     obj,
    HttpServletRequest   request,
    String                 path,
    Hashtable            params,
    OracleConnection connection)
    throws  Exception
  {
    if (obj == null || path == null || params == null)
    {
      return;
    }
    Vector rows = new Vector();
    Object[][] objRow = new Object[obj.length][];
    String urlBase = null;
    String[] rowData = null;
    String displayName = null;
    
    if (homepageUrl != null){
      // Computed once for all rows from the homepage URL that the procedure returned.
      urlBase = MetaDataUtil.getURLBase(homepageUrl);
    }
    
    float maxAvgValue = 0;
      
    //for each URL name 
    for(int i=0; i<obj.length; i++)
    {
      rowData = new String[4];
      //reset to null everytime
      displayName = null;
      // Attributes are read by position: 0 query name, 1 display name, 2 average seconds, 3
      // average server time, 4 hit count, 7 metric, 11 visit URL.
      STRUCT struct = (STRUCT)obj[i];
      Object[] objAttr = struct.getAttributes();
      //set the query Name
      String queryName = (String)objAttr[0];
      if(queryName != null)
      {
        // The same params table is updated for every row, and each row's link is built from its
        // contents at that moment.
        params.put("queryName", queryName);
      }
      m_log.debug( "Query Name " +  queryName );
 
      // set the display Name
      displayName = (String)objAttr[1];
      if (displayName != null){
        params.put("dispName", displayName);
      }else{
        // Falls back to the query name for both the cell text and the link when no display name is
        // given.
        displayName = queryName;
        params.put("dispName", queryName);
      }
      
      params.put("statType", "showPerf");
      
      // One row is added per element, so data row i matches loop index i in the new data source.
      watchListDataSource.addRows( 1 );

      rowData[0] = PageUtil.getDestination(
        path,
        params,
        null );
      
      //set the Average Seconds
      rowData[1] = (String) objAttr[2];
      // Average seconds arrive as text; Float.parseFloat below throws on null or non-numeric
      // values, which aborts prepareData.
      watchListDataSource.setDataAt( i, 1, rowData[1] );
      
      // Keep track of the max Avg
      float fAvg = Float.parseFloat( rowData[1] );
      if( fAvg > maxAvgValue )
      {
        maxAvgValue = fAvg;
      }
      
      //set the Average Server Time
      String serverTime = (String) objAttr[3];
      watchListDataSource.setDataAt( i, 2, serverTime );
      
      // set the hits
      rowData[2] = (String) objAttr[4];
      // The hit count must parse as an integer and decides where the visit URL comes from.
      int hits   = Integer.parseInt( rowData[2] );
     
      String visitUrl = null;
      if( hits > 0 )
      {
        // Rows with hits take the visit URL directly from attribute 11.
        visitUrl = (String)objAttr[11];
      }
      else
      {
      
        // The base is looked up through the connection only when the homepage gave none and a
        // connection was supplied.
        if (urlBase == null && connection != null){
          urlBase = MetaDataUtil.getURLBase(connection, getTargetName(), getTargetType() );
        }
          //Build the visit URL from the URL base and the query name,
          //adding a "/" between them when the query name has none.
          if(queryName != null)
          {
            // E.g. base B with query /x gives B/x, and query x also gives B/x through the added
            // slash.
            if(queryName.startsWith("/"))
            {
              visitUrl = new StringBuffer().append(urlBase ).append(queryName ).toString();
            }
            else
            {
              visitUrl = new StringBuffer().append(urlBase ).append("/").append(queryName ).toString();
            }
          }
      }

      // Column 0 holds a composite cell built from the display name, the visit URL and the detail
      // link in rowData[0].
      watchListDataSource.setDataAt( 
                                    i, 
                                    0, 
                                    UrlPerfTable.getUrlCell(
                                                            request.getContextPath(),
                                                            displayName,
                                                            visitUrl,
                                                            rowData[0]));
      // Column 3 holds the hit count text exactly as received.
      watchListDataSource.setDataAt( i, 3, rowData[2] );

      //set the Metric
      rowData[3] = (String) objAttr[7];

      //add the Row to the vector
      rows.addElement( rowData );
    }
  }
  


  /**
   * Null until prepareData has run.
   */
  public TableUIDataSourceImpl getWatchListPerDataSource()
  {
    return  watchListDataSource;
  }
  


  /**
   * Link and text both stay null when populateWatchlistData returned early for a missing target
   * name or type.
   */
  public String getManageWatchListLink()
  {
    return manageWatchListLink;
  }

  public String getManageWatchListText()
  {
    return manageWatchListText;
  }
}
