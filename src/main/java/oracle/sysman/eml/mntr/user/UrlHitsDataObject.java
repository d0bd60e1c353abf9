/*
 * Builds the UIX data objects for a page that lists individual hits for one monitored query, and
 * handles that page's load and refresh events. getHitRows reads the target, type, query and view
 * settings from the page, returns a session-cached result when one exists, and otherwise calls a
 * PL/SQL procedure and turns its cursor rows into a table data object. It also adds column titles,
 * paging keys and links to the other hit views through getColumnTitles and setPageDestKeys.
 * doRefreshToOption sets a page flag that makes the next getHitRows call skip the cache and query
 * again.
 */
package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data Object Util
 */

public class UrlHitsDataObject {

  private static final Category  m_log        = Category.getInstance("eml.mntr.user.UrlHitsDataObject");
  /**
   * Message source name passed to UserMntrUtil.getStr for every localized string in this class; it
   * is taken from UserMntrMsg, not from this class.
   */
  private static final String    CLASS_NAME    = UserMntrMsg.class.getName();

  /**
   * Default Ctor
   */
  public UrlHitsDataObject() {
  }

  // **************************************************************************
  // User Monitoring - Miscellaneous Data Object Routines
  // **************************************************************************

  /**
   * Get Target Header Text
   * 
   * @param : RenderingContext, Namespace, Key
   * @return : DataObject
   */
  public static DataObject getHitsHeader(RenderingContext context, String namespaceURI, String name) {

    Page page = BajaRenderingContext.getPage( context );

    DictionaryData data = new DictionaryData();
    String headerTxt = UserMntrUtil.getStr( context, CLASS_NAME, "HIT_DETAILS_HEADER" );
    
    // The target name comes first and the localized header text is joined to it with no separator,
    // so any spacing must come from the message text.
    data.put( "text", PageUtil.getDecodedProperty( page, "target" ) + headerTxt );

    return data;
  }

  /**
   * Get Target Detail Rows
   * 
   * @param : RenderingContext, Namespace, Key
   * @return : DataObject
   */
  public static DataObject getHitRows(RenderingContext context, String namespaceURI, String name) {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
    Page page = BajaRenderingContext.getPage( context );
    String tgt = PageUtil.getDecodedProperty( page, "target" );
    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);

    // The target, type, queryName and sortOrder properties are required, and a null return gives
    // the table no data; pageType, metric and objType fall back to defaults instead.
    if( tgt == null ) {
      return null;
    }

    String tgttype = PageUtil.getDecodedProperty( page, "type" );
    if( tgttype == null ) {
      return null;
    }

    String pageType = PageUtil.getDecodedProperty( page, "pageType" );
    if( pageType == null ) {
      pageType = "byDay";
    }

    // Default to latency
    String metricName = PageUtil.getDecodedProperty(page, "metric");
    if( metricName == null ) {
      metricName = "latency";
    }
    
    String queryName = PageUtil.getDecodedProperty(page, "queryName");
    if( queryName == null ) {
      return null;
    }

    String sortOrder = PageUtil.getDecodedProperty(page, "sortOrder");
    if( sortOrder == null ) {
      return null;
    }

    // Default to byUrl
    String objType = PageUtil.getDecodedProperty(page, "objType");
    if( objType == null ) {
      objType = "byUrl";
    }

    // The upper bound on rows read from the cursor, applied in the fetch loop below.
    int resultCount =  UserMntrUtil.getDisplayRowCount(page);

    // Check the cache. If no cached data, run the query
    String noUseCache = PageUtil.getDecodedProperty( page, "noUseCache" );
    // The cache key joins the page name, target, type, pageType, queryName, objType, sortOrder and
    // row count, so requests that differ in any of these get separate cache entries; metric is not
    // part of the key.
    String cacheName = UserMntrUtil.getCleanFilename( page.getName() + tgt + tgttype + pageType + queryName + objType + sortOrder + Integer.toString(resultCount) );
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    HttpSession session = bajaContext.getServletRequest().getSession();

    // The cache is used unless the noUseCache property is exactly "noUseCache", which
    // doRefreshToOption sets to force a fresh query.
    if( ( noUseCache == null ) || (! noUseCache.equals( "noUseCache" )) ) {
      DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
      if (cacheData != null) {
        return cacheData;
      }
    }

    // The list is created with the page's block size, and the paging logic further down compares
    // against that size.
    GenDataObjectList list = new GenDataObjectList(true, UserMntrUtil.getBlockSize( page ) );

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    OracleCallableStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;

    try {

      conn = connSrv.getConnection(bajaContext.getServletRequest());

      // Seven IN string binds followed by one OUT ref cursor; the bind order below must match the
      // procedure's parameter order.
      String query = "begin emd_mntr_user.getHitDetails(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement) conn.prepareCall( query );
      stmt.clearParameters();
      
      // Set the bind parameter values and register the cursor
      int iBind = 1;

      stmt.setString( iBind, tgt ); iBind++;
      stmt.setString( iBind, tgttype ); iBind++;
      stmt.setString( iBind, pageType ); iBind++;
      stmt.setString( iBind, metricName ); iBind++;
      stmt.setString( iBind, objType ); iBind++;
      stmt.setString( iBind, sortOrder ); iBind++;
      stmt.setString( iBind, queryName ); iBind++;
      stmt.registerOutParameter( iBind, OracleTypes.CURSOR ); iBind++;

      // Execute query and fetch all the rows
      Date dateStart = new Date( System.currentTimeMillis() );
      m_log.info( "==================================" );
      m_log.info( "PL/SQL statment getMostFavoriteStats:  " + query );
      stmt.execute();
      Date dateEnd = new Date( System.currentTimeMillis() );
      float iElapsed = (dateEnd.getTime()-dateStart.getTime())/(float)1000;
      m_log.info( "   Elapsed Time:  " +  iElapsed + " seconds" );
      m_log.info( "==================================" );

      // Reads the cursor from position 8, the same index registered as the OUT parameter above.
      iBind = 8;
      result = stmt.getCursor(iBind);

      // Pull the column keys out of the class static data
      String[] dataname = ResponseTimeDataObject.rawUrlQueryKeys;

      String value = null;
      int iResultRows = 0;

      // Values are read by position i+1 in the order of rawUrlQueryKeys, and the loop stops after
      // resultCount rows even if the cursor holds more, e.g. 25 rows of a 40-row cursor. The
      // collectionTimestamp column is formatted for the request's locale, and null values are
      // stored as "".
      while (result.next() && iResultRows < resultCount) {
        iResultRows++;
        Hashtable table = new Hashtable( dataname.length );
        for (int i = 0; i < dataname.length; i++) {
          value = null;
          if (dataname[i].equals("collectionTimestamp")) {
            value = NLSUtil.getFormattedDate( svltCtx, bajaContext.getServletRequest(), result.getTimestamp(i+1) );
          }
          else {
            value = result.getString(i+1);
          }
          if (value == null)
          {
            value = "";
          }
          table.put(dataname[i], value);
        }
        DictionaryData rowData = new DictionaryData(table);
        list.addItem(rowData);
      }
    }

    catch(SQLException se)
      {
        // SQL and other errors are only logged, so execution continues and returns a data object
        // holding whatever rows were read before the failure, possibly none.
        m_log.error( "SQLException message: " + se.getMessage(), se );
      }
      catch(Throwable e)
      {
        m_log.error( "Exception message: " + e.getMessage(), e );
      }
      finally
      {
          // Runs on both success and failure, so the connection, statement and cursor are handed
          // back for closing before the result is built.
          JDBCUtil.close( conn, stmt, result );
      }

    // Build the result data object
    DictionaryData data = new DictionaryData("row", list);

    data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
    data.put("column", getColumnTitles( bajaContext, objType, sortOrder ));
    String slowestHitsForText = null;
    // Only "slowFirst" selects the slowest-hits title; any other sortOrder gets the most-recent
    // title.
    if (sortOrder.equals("slowFirst")) {
      slowestHitsForText = UserMntrUtil.getStr( context, CLASS_NAME, "SLOWEST_HITS_FOR_TEXT" );
    }
    else {
      slowestHitsForText = UserMntrUtil.getStr( context, CLASS_NAME, "MOST_RECENT_HITS_FOR_TEXT" );
    }
    data.put("tableTitle", slowestHitsForText + queryName);
    data.put( "sortOrder", sortOrder );
    data.put( "queryNameKey", queryName );

    setPageDestKeys(bajaContext, page, data, sortOrder);

    // Paging keys are added and the result is cached only when getMax exceeds the block size. For
    // example, with a block size of 10 and getMax of 25, the slider runs from 1 to 25 starting at
    // 1; results that fit in one block are not cached, so they are queried again on each render.
    if( (list.getMax() > 0 ) && (list.getMax() > list.getBlockSize()) ) {
      data.put("blockSize", Integer.toString(list.getBlockSize()));
      data.put("minValue", Integer.toString(1));
      data.put("maxValue", Integer.toString(list.getMax()));
      data.put("value", Integer.toString(1));

      cacheMgr.setCachedObject(session, cacheName, data, UserMntrUtil.getCacheTimeoutMS(svltCtx));
      // The cache key is published as "name" on the data object.
      data.put("name", cacheName);
    }

    String anchor = "";
    // When the table spans more than one block, the table destination ends with "#table_top" so
    // that navigating returns to the top of the table.
    if( list.getMax() > list.getBlockSize() ) {
      anchor = "#table_top";
      data.put( "anchor", "table_top" );
    }
    
    data.put( "tableDestination", (BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)) + anchor ) );

    return data;
  }

  // Add in the destinations for the hit detail link buttons
  public static void setPageDestKeys( BajaContext bajaContext, Page page, DictionaryData data, String sortOrder ) {

    // Defaults for pageType and metric repeat those in getHitRows; here target and type are not
    // checked for null.
    String tgt = PageUtil.getDecodedProperty( page, "target" );
    String tgttype = PageUtil.getDecodedProperty( page, "type" );

    String pageType = PageUtil.getDecodedProperty( page, "pageType" );
    if( pageType == null ) {
      pageType = "byDay";
    }
    // Default to latency
    String metricName = PageUtil.getDecodedProperty(page, "metric");
    if( metricName == null ) {
      metricName = "latency";
    }

    String rowCount = page.getProperty( "rowCount" );

    // Default is 5
    int resultCount = 5;

    // Maps rowCount to the same counts used to decide which button is current: "AllRows" gives
    // 1000, "25" gives 25, and anything else or missing gives 5.
    if( rowCount != null ) {
      if( rowCount.equals( "AllRows" ) ) {
        // All rows are capped at 1000
        resultCount = 1000;
      } else if ( rowCount.equals( "25" ) ) {
        resultCount = 25;
      }
    }

    // Weekly and monthly views hide hit details. They also fail the byDay test below, so "false"
    // is never overwritten and no button keys are added.
    if ((pageType.equals("byWeek")) || (pageType.equals("byMonth")))  {
      data.put( "showHitDetails", "false" );
    }

    // A single destination page is reused for all four buttons. Each getDestination call reads the
    // rowCount and sortOrder set just before it, so the order of the steps below matters.
    Page destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userUrlHits"));
    String objType = PageUtil.getDecodedProperty(page, "objType");
    if( objType == null ) {
      objType = "byUrl";
    }

    // set the page properties for the destination page
    destPage.setProperty( "objType", objType);
    // Buttons are built only for daily views with a known objType; other daily combinations get no
    // showHitDetails key at all.
    if (( objType.equals( "byUrl" ) || ( objType.equals( "byIp" )) ||
          ( objType.equals( "byReg" ) ) || ( objType.equals( "byDom" ) )) &&
        (pageType.equals("byDay"))) {

    destPage.setProperty( "queryName", PageUtil.getDecodedProperty( page, "queryName" ) );
    destPage.setProperty( "target", tgt );
    destPage.setProperty( "type", tgttype );
    destPage.setProperty( "pageType", pageType );

    // Setup the slow 25 button
    destPage.setProperty( "rowCount", "25" );
    destPage.setProperty( "sortOrder", "slowFirst" );
    data.put( "slow25Text", UserMntrUtil.getStr( bajaContext, CLASS_NAME, "SLOWEST_25_HIST_TEXT" ));
    // A button whose view matches the current one gets text but no destination. For example,
    // rowCount "25" with sortOrder "slowFirst" leaves slow25Dest unset.
    if( (resultCount == 25 && sortOrder.equals("slowFirst")) ) {

      // Already using it so no destination
    }
    else {
      data.put( "slow25Dest", PageUtil.getDestination( destPage ));
    }

    // Setup the slow all rows button
    destPage.setProperty( "rowCount", "AllRows" );
    data.put( "slowAllText", UserMntrUtil.getStr( bajaContext, CLASS_NAME, "ALL_HIST_BY_SLOWEST_TEXT" ));
    if( (resultCount == 1000 && sortOrder.equals("slowFirst")) ) {

      // Already using it so no destination
    }
    else {
      data.put( "slowAllDest", PageUtil.getDestination( destPage ));
    }

    // Setup the recent 25 button
    destPage.setProperty( "rowCount", "25" );
    destPage.setProperty( "sortOrder", "recentFirst" );
    data.put( "recent25Text", UserMntrUtil.getStr( bajaContext, CLASS_NAME, "MOST_RECENT_25_HITS_TEXT" ));
    if( (resultCount == 25 && sortOrder.equals("recentFirst")) ) {

      // Already using it so no destination
    }
    else {
      data.put( "recent25Dest", PageUtil.getDestination( destPage ));
    }

    // Setup the recent all rows button
    destPage.setProperty( "rowCount", "AllRows" );
    data.put( "recentAllText", UserMntrUtil.getStr( bajaContext, CLASS_NAME, "MOST_RECENT_ALL_HITS_TEXT" ));
    if( (resultCount == 1000 && sortOrder.equals("recentFirst")) ) {

      // Already using it so no destination
    }
    else {
      data.put( "recentAllDest", PageUtil.getDestination( destPage ));
    }

    // Set only inside the daily, known-objType branch, after all four buttons are built.
    data.put( "showHitDetails", "true" );
    }
  }

  /**
   * Basic UIXView column title list
   *
   * @param BajaContext, ObjType. sortOrder
   * @return GenDataObjectList
   */
  private static GenDataObjectList getColumnTitles(BajaContext context, String objType, String sortOrder ) {
    // Builds six titles in total: a visitor or name column depending on objType, then three time
    // columns whose order depends on sortOrder, then OS and browser.
    GenDataObjectList columnTitleList = new GenDataObjectList(false);
    DictionaryData colData = null;

    colData = new DictionaryData();
    if( objType.equals( "byUrl" ) ) {
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "VISITOR_COL" ));
    }
    else {
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "NAME_COL" ));
    }
    columnTitleList.addItem(colData);

    // For "slowFirst" the response time title comes first among the three time columns; for any
    // other sortOrder the time accessed title leads.
    if( sortOrder.equals( "slowFirst" ) ) {
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "RESPONSE_TIME_COL" ));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "SERVER_TIME" ));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "TIME_ACCESSED_COL" ));
      columnTitleList.addItem(colData);
    }
    else {
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "TIME_ACCESSED_COL" ));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "RESPONSE_TIME_COL" ));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "SERVER_TIME" ));
      columnTitleList.addItem(colData);
    }

    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "OS_COL" ));
    columnTitleList.addItem(colData);

    colData = new DictionaryData();
    colData.put("columnName", UserMntrUtil.getStr( context, CLASS_NAME, "BROWSER_COL" ));
    columnTitleList.addItem(colData);

    return columnTitleList;
  }

  /**
   * Global Event Handler for PageTransitions
   * 
   * @param BajaContext, Page, PageEvent
   * @return EventResult
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    throws Throwable {

    EventResult result = null;
    String[] params =
      { "target", "type", "queryName" };
    MessageData msgData = new MessageData();
    // Checks that target, type and queryName are present; on failure the collected messages are
    // shown on the "error" page instead of this page.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error) {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else {
      // Decode any page properties
      PageUtil.decodePageProperties(page);

      WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());

      result = new EventResult(page);
    }

    return result;
  }

  /**
   * Redisplays the page with the help topic set, skipping doLoad's parameter check and property
   * decoding.
   */
  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    throws Throwable {

    WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());
    return new EventResult( page );
  }


  /**
   * Handles the refreshTo option, reloading the page without the cache.
   *
   * @param context
   * @param page
   * @param event
   * @return EventResult
   * @throws Throwable
   */
  public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
    throws Throwable {

      // The flag is set before doLoad runs, so the reloaded page reaches getHitRows with
      // noUseCache set and queries the database instead of reading the session cache, while still
      // passing doLoad's parameter check.
      Page newPage = CommonDataObject.getRefreshToPage(page, event);
      newPage.setProperty("noUseCache", "noUseCache");
      return doLoad(context, newPage, event);
  }

}
