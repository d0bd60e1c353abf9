/*
 * Builds the data maps behind the URL detail page of user monitoring: header labels, a one-row
 * statistics table, a chart-type chooser and up to five time-series chart slots. getDataObject
 * drives a request: it opens a connection and calls getDetailsTableData, which gets the row from
 * getStats (a PL/SQL call returning a database object) and adds column titles and the chooser from
 * getColumnTitles and setChartTypes. Only if that row reports at least one hit does it ask
 * UserMntrImageFactory for chart data; then it fills every unused chart slot with a hidden
 * placeholder. The page properties read here ("target", "type", "objType", "statType" and others)
 * are checked and decoded by doLoad, which changeChartType and doRefreshToOption also route
 * through.
 */
package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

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
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*+
 *   DESCRIPTION
 *    Set-up the Data Maps for the URL detail page.
 */

public class UrlDetailDataObject
{
  /**
   * Logger shared by every static method here; getStats writes the PL/SQL call and its elapsed
   * time at info level, and failures are written at error level.
   */
  private static final Category m_log 
	= Category.getInstance("eml.mntr.user.UrlDetailDataObject");
  
  /**
   * Resource-bundle name given to each UserMntrUtil.getStr call, so every label on this page is
   * looked up in the UserMntrMsg messages.
   */
  private static final String CLASS_NAME = UserMntrMsg.class.getName(); 
  
 //-------------------------------------------------------------------------
  /**
   * Sets the Application Title and labels on the page.
   */
 public static DataObject getDetailHeader(RenderingContext context, String namespaceURI , String name)
 {
    // The header reads its values from the current page's decoded properties rather than from
    // namespaceURI or name.
    Page page = BajaRenderingContext.getPage(context);
    DictionaryData headerData = new DictionaryData();
    String strTitle = null;
    String dispName = PageUtil.getDecodedProperty(page,"dispName"); 
    String  queryName = PageUtil.getDecodedProperty(page,"queryName");
    String  objType = PageUtil.getDecodedProperty(page,"objType");
    String  metricName = PageUtil.getDecodedProperty(page, "metric");
       if( metricName == null) {
         metricName = "latency";
       }
    // The generic performance title is the default; when a display name is present it is replaced
    // by that name plus a localized suffix.
    strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "PERFORMANCE_HEADER") ;
    if(dispName != null){
      strTitle = dispName + UserMntrUtil.getStr(context, CLASS_NAME, "PERF_SUFF_HEADER");
    }
    headerData.put("text", strTitle);       // Page Header text
    headerData.put("subHeaderText1", UserMntrUtil.getStr(context, CLASS_NAME, "RESP_AND_LOAD_HDR")); // Subheader Text  
    headerData.put("subHeaderText2", UserMntrUtil.getStr(context, CLASS_NAME, "HIT_METRICS_HDR")); 
    // Only by-URL views get the third subheader, which labels the web-farm charts that
    // getDataObject adds only for "byUrl".
    if(objType.equals("byUrl")) {
      strTitle = UserMntrUtil.getStr(context, CLASS_NAME, "WEBFARM_DETAILS_HDR");
      headerData.put("subHeaderText3", strTitle ); // Subheader Text
    }

    headerData.put("hitMetricsTip", UserMntrUtil.getStr(context, CLASS_NAME, "HIT_METRICS_TIP_TEXT") );

    return headerData;
 }

  
 //-------------------------------------------------------------------------
  /**
   * Fills the details table data and returns the number of hits.
   */
  public static int getDetailsTableData(RenderingContext context, Connection connection, Page page, DictionaryData data) 
  {
          
    // The BajaContext supplies localized strings to the helpers below and is the context the chart
    // chooser and destination keys are built from.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        
    String  statType = PageUtil.getDecodedProperty(page,"statType");
    String  dispName     = PageUtil.getDecodedProperty(page,"dispName");
    String  queryName = PageUtil.getDecodedProperty(page,"queryName");
    String  objType = PageUtil.getDecodedProperty(page,"objType");
    String  metricName = PageUtil.getDecodedProperty(page, "metric");
       if( metricName == null) {
         metricName = "latency";
       }
    int     iHits = 0;
    // An empty table means no statistics: either the PL/SQL call returned no object or it failed
    // and getStats logged the error.
    Hashtable table = getStats(context, connection);
    String str;

    if ((table !=  null) && !table.isEmpty()) {
      // The hit count comes back as a string in the stats table; getDataObject uses the returned
      // int to decide whether any charts are built.
      str =  (String)table.get("urlHitsKey");
      if (str != null) {
        iHits = UserMntrUtil.convertToInt(str);
      }
      Vector v = new Vector();
      // The whole stats table becomes the single row of the details table, so its keys (as filled
      // by ResponseTimeDataObject.getObjRow) are what the table columns can bind to.
      DictionaryData dictData = new DictionaryData(table);
      GenDataObjectList list = new GenDataObjectList(false);

      list.addItem(dictData);
      data.put("row", list); 

      // The chart chooser is only set up when there is data; with no data the page gets only
      // showChart "false".
      setChartTypes(bajaContext, page, data);
      data.put("showChart", "true");

    }
    else {
      data.put("showChart", "false");

    }

    // The no-results text, column headers and destination keys are set whether or not data came
    // back, so the table can still render its header and empty message.
    data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));

    // Set up column headers
    getColumnTitles(bajaContext, data, statType, objType);    
  

   // Set properties for the detail dest links 
    UrlHitsDataObject.setPageDestKeys(bajaContext, page, data, "");
    return iHits;


  }
 //-------------------------------------------------------------------------
  /**
   * Sets the column titles and formats for the details table.
   */
  private static void getColumnTitles(BajaContext bajaContext,
                                      DictionaryData data,
                                      String statType, 
                                      String objType) 
  {    
      // Two parallel lists are built: each title added to columnTitleList is matched, at the same
      // position, by one entry in columnFormatList, giving seven titles and seven formats.
      GenDataObjectList columnTitleList = new GenDataObjectList(false);
      GenDataObjectList columnFormatList  = new GenDataObjectList(false);

      DictionaryData headerData = null;
      
      // The first column holds the name of the grouped object as text, so it gets a text format
      // and the widest share.
      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "textFormat");
      headerData.put("width","50%");
      columnFormatList.addItem(headerData);

      headerData = new DictionaryData();
      // The first column's title follows the grouping: domain for "byDom", region for "byReg",
      // visitor for "byIp", and the watch-list name for any other value, including "byUrl".
      if (objType.equals("byDom")) {
        headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "DOMAIN_COL"));
      }
      else if (objType.equals("byReg")) {
        headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "REGION_COL")); 
      }
      else if (objType.equals("byIp")) {
        headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "VISITOR_COL")); 
      }
      else {
        headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "WATCHLIST_NAME_TEXT")); 
      }

      columnTitleList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "AVERAGE_TEXT"));  
      columnTitleList.addItem(headerData);

      // Each numeric column from here on (average, hits, average server time, min, max, standard
      // deviation) gets its title together with a 10% numberFormat entry.
      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "numberFormat");
      headerData.put("width","10%");
      columnFormatList.addItem(headerData);
 
      headerData = new DictionaryData();
      headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "HITS_TEXT"));  
      columnTitleList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "numberFormat");
      headerData.put("width","10%");
      columnFormatList.addItem(headerData);
      
      headerData = new DictionaryData();
      headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "AVG_SERVER_TIME"));  
      columnTitleList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "numberFormat");
      headerData.put("width","10%");
      columnFormatList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "MIN_SEC_TEXT"));  
      columnTitleList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "numberFormat");
      headerData.put("width","10%");
      columnFormatList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "MAX_SEC_TEXT"));  
      columnTitleList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "numberFormat");
      headerData.put("width","10%");
      columnFormatList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "STDDEV_SEC_COL"));  
      columnTitleList.addItem(headerData);

      headerData = new DictionaryData();
      headerData.put("columnDataFormat", "numberFormat");
      headerData.put("width","10%");
      columnFormatList.addItem(headerData);

      // Both lists go into the caller's data map under the keys the table binds to.
      data.put("column", columnTitleList); 

      data.put("columnFormats", columnFormatList);
  }


  // --------------------------------------------------------------------------------
  /* Set up the Data Object for the url detail page
  */
  public static DataObject getDataObject (RenderingContext context,
                                          String namespaceURI,
                                          String name) 



  {
    // Entry point for the page's data: everything the page shows ends up in detailsDataMap, which
    // is returned even when the query or chart building fails.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ServletContext svltCtx    =
    (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request    = bajaContext.getServletRequest();
    NLSUtil.getBundle(UserMntrMsg.class.getName(), bajaContext.getServletRequest());
    String  dispName     = null;
    String  statType     = null;
    String  queryName    = null;
    String  objType      = null;

    // The connection service hands out a connection per request; it is closed in the finally block
    // below.
    ConnectionService connectionSrv = (ConnectionService)
      ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    Connection connection = null;

    DictionaryData detailsDataMap = new DictionaryData();

    // The chart image data maps are values in the details data map
    DictionaryData chartDataMap = null;   // Reused for each of the chart data maps
    String        chartId = null;
    // idx counts the chart slots filled so far, naming them "chart0Data", "chart1Data" and so on;
    // the loop after the try continues from it.
    int    idx = 0;    // index for determining the chart key name

    int  iHits = 0;

    // Default chart height; the response-time history chart is drawn taller at 275.
    int  height = 200;
    boolean  showTitle = false;

    statType = PageUtil.getDecodedProperty(page,"statType");
 
    try
    {
      // getDetailsTableData fills the table, header and chooser entries and returns the hit count
      // parsed from the stats row.
      connection  = connectionSrv.getConnection(bajaContext.getServletRequest());

      // put the table values in the data map
      iHits = getDetailsTableData(context, connection, page, detailsDataMap);

      // No chart is requested unless at least one hit was recorded; with zero hits idx stays 0 and
      // all five chart slots become hidden placeholders.
      if (iHits >= 1) {
      
        // Get the parameters for the images and hits links

        String  target     = PageUtil.getDecodedProperty(page,"target");
        String  tgttype     = PageUtil.getDecodedProperty(page,"type");
        String  pageType     = PageUtil.getDecodedProperty(page,"pageType");
        // With no page type the data is daily, as in getStats.
        if (pageType == null) {
          pageType = "byDay";
        }
        objType = PageUtil.getDecodedProperty(page,"objType");
        queryName = PageUtil.getDecodedProperty(page,"queryName");
        dispName  = PageUtil.getDecodedProperty(page,"dispName"); 
        String metricName  = PageUtil.getDecodedProperty(page,"metric");

       // set up the Analyze link
        String analyzeUrl = AnalyzeLinksController.getAnalyzeLink(svltCtx);
        detailsDataMap.put("analyzeLink", analyzeUrl);
        if(pageType.equals("byDay")) {  // Only if analyze available
          detailsDataMap.put("renderAnalyze", "true"); 
        }

        // Target, type and object type are copied into the data map so the page can build links
        // from them.
        detailsDataMap.put("target",target);
        detailsDataMap.put("type",tgttype);
        detailsDataMap.put("objType",objType);

        if( metricName == null) {
         metricName = "latency";
        }
        String watchThresh = null;
        String criticalThresh = null;
        String baseImageName = null;
        boolean bShowLocalLoopback = false;

              
        // The "row" list exists only when getStats returned data, and it then holds exactly one
        // row, so item 0 is that stats row.
        GenDataObjectList list = (GenDataObjectList)detailsDataMap.selectValue(context, "row");

        if(list != null) {
          DictionaryData rowMap = (DictionaryData)list.getItem(0);
          String tmp = null;
   
          // A "mostFavorite" value of "true" in the stats row turns on the local-loopback option
          // passed to every chart request below.
          tmp = (String)rowMap.selectValue(context, "mostFavorite");
          if(tmp != null && tmp.equals("true")) {
            bShowLocalLoopback = true;
          }
        }

        // "showDetailsAll" draws several charts on one page, each with its own title; any other
        // statType draws just the one chart selected in the chooser.
        if(statType.equals("showDetailsAll")) {   // Show all the detail graphs on one page

          showTitle  = true;      // Charts show title
          height = 275;

          //Add the first two charts Latency and distribution
          chartDataMap = UserMntrImageFactory.getTimeSeriesChartData(svltCtx,
                                                                     request,
                                                                     target,
                                                                     tgttype,
                                                                     pageType,
                                                                     metricName,
                                                                     "showPerf",
                                                                     objType,
                                                                     dispName,
                                                                     queryName,
                                                                     watchThresh,
                                                                     criticalThresh,
                                                                     "Response Time History",
                                                                     800, height,
                                                                     showTitle, false,
                                                                     bShowLocalLoopback);

          // For example, with idx 0 this builds the key "chart0Data"; idx is then advanced so the
          // next chart lands in "chart1Data".
          chartId = "chart" + idx  + "Data";
          detailsDataMap.put(chartId, chartDataMap);  // Store image in data map
          idx++;

          // The response distribution chart goes in the next slot at height 200, with the legend
          // shown.
          chartDataMap = UserMntrImageFactory.getTimeSeriesChartData(svltCtx,
                                                                     request,
                                                                     target,
                                                                     tgttype,
                                                                     pageType,
                                                                     metricName,
                                                                     "showDist",
                                                                     objType,
                                                                     dispName,
                                                                     queryName,
                                                                     watchThresh,
                                                                     criticalThresh,
                                                                     "Response Distribution",
                                                                     800, 200,
                                                                     showTitle, true,
                                                                     bShowLocalLoopback);
          
          chartId = "chart" + idx  + "Data";
          detailsDataMap.put(chartId, chartDataMap);  // Store image in data map
          idx++;

          // Just add remaining two if display by url
          if(objType.equals("byUrl")) {

            chartDataMap = UserMntrImageFactory.getTimeSeriesChartData(svltCtx,
                                                                       request,
                                                                       target,
                                                                       tgttype,
                                                                       pageType, 
                                                                       metricName,
                                                                       "showWebfarmPerf",
                                                                       objType,
                                                                       dispName,
                                                                       queryName,
                                                                       watchThresh,
                                                                       criticalThresh,
                                                                       "Response by Webserver",
                                                                       800, 200,
                                                                       showTitle, true,
                                                                       bShowLocalLoopback);
          
            chartId = "chart" + idx  + "Data";
            detailsDataMap.put(chartId, chartDataMap);  // Store image in data map
            idx++;


            chartDataMap = UserMntrImageFactory.getTimeSeriesChartData(svltCtx,
                                                                       request,
                                                                       target,
                                                                       tgttype,
                                                                       pageType, 
                                                                       metricName,
                                                                       "showWebfarmLoad",
                                                                       objType,
                                                                       dispName,
                                                                       queryName,
                                                                       watchThresh,
                                                                       criticalThresh,
                                                                       "Load by Webserver",
                                                                       800, 200,
                                                                       showTitle, true,
                                                                       bShowLocalLoopback);

          
            chartId = "chart" + idx  + "Data";
            detailsDataMap.put(chartId, chartDataMap);  // Store image in data map
            idx++;

          }
        }
        else {
          // The legend is shown for the distribution and both web-server charts, and left off the
          // response-time history chart.
          boolean  showLegend = false;

          // Show only the chart selected

          if(statType.equals("showWebfarmPerf") || statType.equals("showDist") ||
             statType.equals("showWebfarmLoad")) {
            showLegend = true;
          }

          String displayChartType =  null;

          // Height is reset to 200 and raised to 275 only for "showPerf"; an unrecognized statType
          // leaves displayChartType null.
          height = 200; 
          if(statType.equals("showWebfarmLoad")) {
              displayChartType = "Load by Webserver";
          }
          else if(statType.equals("showWebfarmPerf")) {
              displayChartType = "Response by Webserver";
          }
          else if(statType.equals("showDist")) {
              displayChartType = "Response Distribution";
          }
          else if(statType.equals("showPerf")) {
              height = 275;
              displayChartType = "Response Time History";
          }


          // The chosen statType is passed straight through as the chart kind, so it must be one of
          // the ids offered by setChartTypes.
          chartDataMap = UserMntrImageFactory.getTimeSeriesChartData(svltCtx,
                                                                     request,
                                                                     target,
                                                                     tgttype,
                                                                     pageType, 
                                                                     metricName,
                                                                     statType,
                                                                     objType,
                                                                     dispName,
                                                                     queryName,
                                                                     watchThresh,
                                                                     criticalThresh,
                                                                     displayChartType,
                                                                     800, height,
                                                                     showTitle, showLegend,
                                                                     bShowLocalLoopback);



          chartId = "chart" + idx  + "Data";
          detailsDataMap.put(chartId, chartDataMap);  // Store image in data map
          idx++;


        }
        }
    }
    catch (Exception e)
    {
      // Any failure while querying or building charts is only logged; the map keeps whatever was
      // stored before the failure and is still returned.
      m_log.error("Exception message: " + e.getMessage(), e);
    }
    finally
    {

      // The connection is released on both the normal and the failing path, after getStats has
      // already closed its own statement.
      JDBCUtil.close(connection);
    }

    // data map should have the results
    
    // set the unused chart image data maps to not show

    int MAX_CHARTS = 5;

    for(int i= idx; i < MAX_CHARTS; i++) {
      chartDataMap = new DictionaryData();
      chartDataMap.put("showChart", "false");   // Just empty image
      String key = "chart" + i + "Data";
      detailsDataMap.put(key, chartDataMap);  // Just add in blank image
    }

    return detailsDataMap;

  }

  // --------------------------------------------------------------------------------
  /* Change Chart Type
   */
public static EventResult changeChartType(BajaContext context, Page page, PageEvent event)
{
 
  // The chooser's selected id becomes the page's statType, which getDataObject reads on the next
  // render to pick the charts.
  String statType = event.getParameter("chartDisplayChoice");
  page.setProperty("statType",statType);

  // The page then goes through the normal load path, so parameter checking and property decoding
  // happen as on a first load.
  EventResult result = doLoad(context, page, event);
  return result;
}

  // --------------------------------------------------------------------------------
  /* Set Up the list to select the chart type
   */
private static void  setChartTypes(BajaContext bajaContext,
                                 Page page,
                                 DictionaryData data) 
{
  // Offers the chart kinds getDataObject can draw: history and distribution always, the two
  // web-server charts only for "byUrl", and "all charts" last.
  String objType = PageUtil.getDecodedProperty(page,"objType");
  String  statType = PageUtil.getDecodedProperty(page,"statType");

  GenDataObjectList list = new GenDataObjectList(false);

  DictionaryData dictData = new DictionaryData();
  dictData.put("typeName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "RESP_TIME_HIST_TEXT")); 

  dictData.put("id", "showPerf"); 
  list.addItem(dictData);

  dictData = new DictionaryData();
  dictData.put("typeName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "RESP_DIST_TEXT")); 
 dictData.put("id", "showDist");
  list.addItem(dictData);

  if(objType.equals("byUrl")) {
    dictData = new DictionaryData();
    dictData.put("typeName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "RESP_BY_WEBSERV_TEXT")); 
    dictData.put("id", "showWebfarmPerf");
    list.addItem(dictData);

    dictData = new DictionaryData();
    dictData.put("typeName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "LOAD_BY_WEBSERV_TEXT")); 
    dictData.put("id", "showWebfarmLoad");
    list.addItem(dictData);
  }

  dictData = new DictionaryData();
  dictData.put("typeName", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "ALL_CHARTS_TEXT"));
  dictData.put("id", "showDetailsAll");
  list.addItem(dictData);


  // chartDisplay holds the current statType, so the chooser opens on the chart currently shown.
  data.put("chartDisplay", statType); 
  data.put("selTypeList", list); 

  data.put("chartLabel", UserMntrUtil.getStr(bajaContext, CLASS_NAME, "VIEW_TEXT"));  
 
}


//-------------------------------------------------------------------------
  /**
   *   Gets the URL hits information for the url detail page.
   */
   private static Hashtable getStats(RenderingContext context, Connection connection)
   {

     // Filled by ResponseTimeDataObject.getObjRow from the returned database object; an empty
     // table tells getDetailsTableData there is nothing to show.
     Hashtable     table = new Hashtable(8);
     Page  page =  BajaRenderingContext.getPage(context);

     String  target     = PageUtil.getDecodedProperty(page,"target");
     String  tgttype     = PageUtil.getDecodedProperty(page,"type");
     // Without a page type the query asks for daily data, the same default getDataObject uses.
     String  pageType     = PageUtil.getDecodedProperty(page,"pageType");
     if (pageType == null) {
       pageType = "byDay";
     }

     String  metricName = PageUtil.getDecodedProperty(page, "metric");
     if( metricName == null) {
        metricName = "latency";
       }

     String  statType = PageUtil.getDecodedProperty(page,"statType");
     String  objType = PageUtil.getDecodedProperty(page,"objType");
     String  queryName = PageUtil.getDecodedProperty(page,"queryName");
     
     OracleCallableStatement callableStatement     = null;
     ResultSet      resultSet         = null;
     String sqlStmt = null;
     STRUCT st      = null;
     try
     { 
      // The procedure takes six input values and returns its result through the seventh
      // placeholder as an object of the database type registered below.
      sqlStmt =
       "begin emd_mntr_user.getStatsObj(?,?,?,?,?,?,?); end; ";

       callableStatement = (OracleCallableStatement) connection.prepareCall(sqlStmt);

       callableStatement.clearParameters();

       // The bind order here must match the procedure's parameter order: target, type, page type,
       // metric, object type and query name.
       int iBind = 1;

       callableStatement.setString(iBind++, target);
       callableStatement.setString(iBind++, tgttype);
       callableStatement.setString(iBind++, pageType);
       callableStatement.setString(iBind++, metricName);
       callableStatement.setString(iBind++, objType);
       callableStatement.setString(iBind++, queryName);

         // Set type to match type in database
       callableStatement.registerOutParameter(iBind++, Types.STRUCT, "MGMT_MNTR_USER_STATS_OBJ");

        // Log the elapsed time of the call
        Date dateStart = new Date(System.currentTimeMillis()); 

        m_log.info("==================================");
        m_log.info("PL/SQL statment getStatsObj:  " + objType + " " + queryName );
        callableStatement.execute();
        Date dateEnd = new Date(System.currentTimeMillis());
        // Elapsed milliseconds divided by 1000f give seconds, e.g. 1500 ms logs as 1.5 seconds.
        float iElapsed = (dateEnd.getTime() -  dateStart.getTime())/1000f;
 
        m_log.info("   Elapsed Time:  "  + iElapsed + " seconds");
        m_log.info("==================================");
        // Index 7 is the out parameter, the one after the six inputs bound above.
        iBind = 7;
        st = (STRUCT)callableStatement.getSTRUCT(iBind++);
  
        // A null object means the procedure found nothing, and the empty table is returned.
        if (st == null)
        {
          return (table);   // Empty table
        }
        // By-URL rows are read with the URL key set and get an extra link image and text for
        // opening the page; every other grouping uses the display key set.
        if(objType.equals("byUrl")) {  // Get url and label from structure
          ResponseTimeDataObject.getObjRow(st,ResponseTimeDataObject.urlQueryKeys,table);
          table.put("urlAddressImage", BajaUtil.getContextPath(BajaRenderingContext.getBajaContext(context), "/images/gotopage.gif"));
          table.put("urlAddressText", "Visit this page");
        }
        else {
          ResponseTimeDataObject.getObjRow(st, ResponseTimeDataObject.displayQueryKeys, table);          
        }

     }
     catch (SQLException e)
     {
       // On a SQL or any other error the failure is logged and the table is returned with whatever
       // had been put into it so far, so callers see no exception.
       m_log.error("SQLException message: " + e.getMessage(), e);

       
       return (table);
     }
     catch (Throwable e)
     {
       m_log.error("Exception message: " + e.getMessage(), e);
      
       return (table);
     }
     finally
     {
       // The statement is closed on every path, including the early returns above; the result set
       // passed here is never assigned.
       JDBCUtil.close(callableStatement, resultSet);
     }

     return (table);
  }
  // --------------------------------------------------------------------------------




  /* Event Handlers ***********************************************************************
   */

  // --------------------------------------------------------------------------------
  /* doLoad()
   */
public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
{
  // These five page properties are required before the page can load; the chart and metric
  // properties are not checked here.
  String[] toCheck = { "target", "type", "dispName", "queryName", "objType"};

  EventResult result = null;
  MessageData messageData = new MessageData();

  // checkParams records what is missing in messageData; on error the generic "error" page is shown
  // with those messages instead of this page.
  boolean error = PageUtil.checkParams(page, toCheck, messageData);
  if (error)
  {
    Page errorPage = new Page("error");
    UIEventResult returnResult = new UIEventResult(errorPage);
    returnResult.setDataProvider(messageData.toDataProvider());
    result = returnResult;
  }
  else
  {
    // Properties are decoded once here, which the getDecodedProperty reads in the data methods
    // above depend on.
    PageUtil.decodePageProperties(page);
    WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());
    result = new EventResult(page);
  }

  return result;
}

// --------------------------------------------------------------------------------
/* doNull()
 */
public static EventResult doNull(BajaContext context, Page page, PageEvent event)
           throws Throwable
{
  // Re-renders the same page without checking parameters, only setting the help topic for it.
  WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());
  return new EventResult(page);
}

// --------------------------------------------------------------------------------
/* doRefreshToOption()
 */
public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
           throws Throwable
{
  // Builds the page to move to from the event and forces a fresh load of its data through the
  // "noUseCache" property, then runs the usual checks in doLoad.
  Page newPage = CommonDataObject.getRefreshToPage(page, event);
  newPage.setProperty("noUseCache", "noUseCache");  /// Force a refresh

  EventResult result = doLoad(context, newPage, event); 
 
  return result;

}

}
