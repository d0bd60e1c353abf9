/*
 * Loads up to five per-URL end-user latency rows for a target from a PL/SQL procedure and turns
 * them into a three-column table data source and a bar chart data source with clickable image map
 * items. getUrlPerfTable is the only way to get an instance. It checks the servlet context cache,
 * and on a miss runs prepareData. prepareData calls the procedure, checks its error code, and
 * passes the returned cursor and hit threshold to populateUrlTbl. populateUrlTbl fills table rows
 * in query order, then builds chart rows in reverse order. The invalidate methods drop the cached
 * instance so the next request reloads it.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UrlPerfTable extends MetricBaseObject {
  private static final Category m_log = Category.getInstance("console.csm.target");
  /**
   * The procedure takes five inputs and four outputs: a cursor, two integers and a varchar, bound
   * in that order by prepareData.
   */
  private static final String GETWEBAPPENDUSERPERFDATA = "BEGIN   EMD_MNTR_WEBSITE.GETWEBAPPENDUSERPERFDATA" + "(?, ?, ?, ?, ?, ?" + ", ?, ?, ?);END;";

  private static final String userMntrMsgClsName = UserMntrMsg.class.getName();

  private static final String websiteClassName = WebsiteResourceBundle.class.getName();

  private static final String barChartHeight = new String("15");
  TableUIDataSourceImpl urlTbl = null;
  private SimpleChartDataSource urlChartDataSource;
  private EmChartImageMapDataSource urlChartImageMapItems;
  /**
   * Column types of the URL table, one per column: link cell, average response, hits.
   */
  private static final int[] urlTblColTypes = {108, 1, 1};

  /**
   * Caps the rows shown, counting only rows that pass the hit filter.
   */
  private static final int maxRowCount = 5;

  /**
   * Ten minutes, as 10 * 60 * 1000 = 600000 milliseconds.
   */
  private static final long DEFAULT_URLPERF_CACHE_TIMEOUT = 10 * 60 * 1000;

  /**
   * These indexes are shared by the chart rows and the table, so URL is column 0 and response is
   * column 1 in both.
   */
  public static final int CHART_NUM_COL = 2;
  public static final int CHART_URL_IDX = 0;
  public static final int CHART_RESP_IDX = 1;

  /**
   * Returns the cached instance for the page's target when present. Otherwise it builds one and
   * caches it for DEFAULT_URLPERF_CACHE_TIMEOUT. If prepareData throws, nothing is cached and the
   * exception reaches the caller.
   */
  public static final UrlPerfTable getUrlPerfTable(PageInfo pageInfo) throws ServletException {
    String cacheKey = CacheHelper.getCachedObjectKey(pageInfo, UrlPerfTable.class);
    UrlPerfTable data =
      (UrlPerfTable)CacheHelper.getCachedObject(pageInfo.getServletContext(), cacheKey);

    if (data == null) {
      data = new UrlPerfTable();
      data.prepareData(pageInfo);
      CacheHelper.setCachedObject(pageInfo.getServletContext(), cacheKey, data,
                                  DEFAULT_URLPERF_CACHE_TIMEOUT);
    }
    return data;
  }

  /**
   * Builds the cache key from an explicit target name and type, so callers without a PageInfo can
   * still drop the cached table.
   */
  public static final void invalidateUrlPerfTable(BajaContext context, String target, String targetType) {
    ServletContext svltCtx =
      (ServletContext)context.getService(ServletContext.class, null);
    String cacheKey = CacheHelper.getCachedObjectKey(target, targetType, UrlPerfTable.class);
    CacheHelper.cleanCachedData(svltCtx, cacheKey);
  }

  public static final void invalidateUrlPerfTable(PageInfo pageInfo) {
    String cacheKey = CacheHelper.getCachedObjectKey(pageInfo, UrlPerfTable.class);
    CacheHelper.cleanCachedData(pageInfo.getServletContext(), cacheKey);
  }

  /**
   * Private so instances come only from getUrlPerfTable, which always runs prepareData before
   * caching.
   */
  private UrlPerfTable() {
  }

  /**
   * Looks up user-monitoring message keys, as opposed to website keys used for the table header.
   */
  private String getString(String key) {
    return getString(userMntrMsgClsName, key);
  }

  public SimpleChartDataSource getUrlChartDataSource() {
    return urlChartDataSource;
  }

  public EmChartImageMapDataSource getUrlChartImageMapItems() {
    return urlChartImageMapItems;
  }

  public TableUIDataSourceImpl getUrlTbl() {
    return urlTbl;
  }

  public String getUrlTableHeader() {
    return getString(websiteClassName, "SLOWEST_URLS");
  }

  /**
   * Creates the table once per instance; later calls keep existing rows and column names.
   */
  private void initUrlTbl() {
    if (urlTbl != null) {
      return;
    }
    String[] urlTblColNames =
    {
      getString("NAME_COL"), getString("AVG_SEC_COL"), getString("HITS_COL")};
    urlTbl = new TableUIDataSourceImpl(urlTblColTypes);
    urlTbl.setColumnNames(urlTblColNames);
  }

  private void prepareData(PageInfo pageInfo) throws ServletException 
  {
    // Initializes this object from the page first, so the target name, type and paths used later
    // in populateUrlTbl are available.
    ControllerUtil.initialize(this, pageInfo);
    pageInfo.getServletRequest();
    pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();
    String tgt = (String)properties.get("target");
    String type = (String)properties.get("type");
    
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    int minHitsFilter = 0;
    
    try 
    {
      //
      // Obtain a database connection
      //
      conn  = ControllerUtil.getConnection(pageInfo);
      stmt = (OracleCallableStatement)
        conn.prepareCall(GETWEBAPPENDUSERPERFDATA);
        // Inputs take positions 1 to 5, so the outputs land at 6 (cursor), 7 and 8 (integers) and
        // 9 (varchar).
        int iBind = 1;
        stmt.clearParameters();
        stmt.setString(iBind++, tgt);
        stmt.setString(iBind++, type);
        stmt.setString(iBind++, "byDay");
        stmt.setString(iBind++, "latency");
        stmt.setString(iBind++, "byUrl");
        //now register on the output parameters
        int firstOutParam = iBind;
        stmt.registerOutParameter(iBind++, (int)OracleTypes.CURSOR);
        stmt.registerOutParameter(iBind++, Types.INTEGER);
        stmt.registerOutParameter(iBind++, Types.INTEGER);
        // iBind is not advanced here, so it stays at 9, the message parameter, for the reads after
        // execute.
        stmt.registerOutParameter(iBind, Types.VARCHAR);

        Date dateStart, dateEnd;
        dateStart = new Date(System.currentTimeMillis()); 
        if (m_log.isInfoEnabled())
        {
          m_log.info("==================================");
          m_log.info("PL/SQL statment :  " + GETWEBAPPENDUSERPERFDATA);  
        }
                                                      
        stmt.execute();       

        dateEnd = new Date(System.currentTimeMillis()); 
        // Milliseconds converted to seconds, e.g. a 1500 ms call logs 1.5.
        float iElapsed = (dateEnd.getTime() - dateStart.getTime())/1000f;
        if (m_log.isInfoEnabled())  
        {
          m_log.info ("   Elapsed Time: " + " " + iElapsed + " seconds");
          m_log.info("==================================");
        }  
        
        int lastParam = iBind;
        // Reads the message at 9, then steps back to read the error code at 8.
        String errMsg = stmt.getString(iBind--);
        int errCode = stmt.getInt(iBind);
        // Rewinds to the first output so the cursor (6) and then the hit threshold (7) can be read
        // in order.
        iBind = firstOutParam;
        
        if (m_log.isDebugEnabled()) {
          m_log.debug("Error Code " + errCode);
          m_log.debug("Error Message " + errMsg);
        }

        // A nonzero code means the procedure failed and the cursor is not read.
        if (errCode != 0)
          throw ControllerUtil.getPrepareDataException(pageInfo, errCode,
                                                       errMsg);        

        rs = (ResultSet)stmt.getCursor(iBind);
        iBind++;
        
        // The threshold comes from output 7; rows with fewer hits are dropped by populateUrlTbl.
        minHitsFilter = (stmt.getBigDecimal(iBind)).intValue();
        iBind++;
        
        populateUrlTbl(rs, minHitsFilter);      
    } 
    catch (Exception ex) 
    {
      m_log.error("Failed executing SQL.", ex);
      throw ControllerUtil.getPrepareDataException(pageInfo, ex);
    } 
    finally 
    {    
      // Clean up by closing the cursor, statement and connection
      JDBCUtil.close (rs);
      JDBCUtil.close (stmt);
      JDBCUtil.close (conn);
    }
  }

  /**
   * Walks the cursor, adding a table row, chart row and image map item for each row whose hits
   * reach minHitsFilter, until maxRowCount rows are kept. Skipped rows do not advance rowNum, so
   * table rows stay contiguous. The chart is built in the finally block, so it reflects whatever
   * rows were added even if reading stops early.
   */
  public void populateUrlTbl(ResultSet result, int minHitsFilter) throws SQLException {
    // we need to reverse the list because the sql query orders
    // it descending, and chart wants it ascending
    urlChartDataSource = null;
    Vector chartRows = new Vector();
    Vector chartImageMapItems = new Vector();

    try {
      initUrlTbl();

      String path = getBasePath() + "monitoring/userPerfDetail";
      // Shared link parameters for the detail page; queryName and dispName are overwritten on each
      // row, so each destination is computed before the next row changes them.
      Hashtable params = new Hashtable();
      ArrayList list = new ArrayList();
      float maxAvgResp = 0;

      int numHits;
      params.put("target", this.getTargetName());
      params.put("type", this.getTargetType());
      params.put("metric", "latency");  
      params.put("pageType","byDay");
      params.put("objType","byUrl");
      params.put("statType","showPerf");

      int rowNum = 0;
      String urlDisplayName =null; String urlAvgResponse = null;
      String urlDestination = null, urlServAvgResponse = null;      

      // result set columns: dispName, queryName, urlName, hits, avgResponse, servAvgResponse
      while ((result.next()) && rowNum<maxRowCount) {
        // Hits arrive as a string and are parsed, so a non-numeric value throws
        // NumberFormatException.
        numHits = Integer.parseInt(result.getString(4));
        if (numHits >= minHitsFilter)
        {
          urlTbl.addRows(1);
        
          params.put("queryName", result.getString(2));
          params.put("dispName", result.getString(1));
          urlDisplayName = result.getString(1);
          urlDestination = PageUtil.getDestination(path, params, null);
        
          // The cell shows a new-window link to the URL itself (column 3) and a link to the detail
          // page.
          urlTbl.setDataAt(rowNum, UrlPerfTable.CHART_URL_IDX, 
            getUrlCell(getContextPath(), urlDisplayName, result.getString(3), 
            urlDestination));
            Object[] chartRow = new Object[UrlPerfTable.CHART_NUM_COL];
            // The chart label is a blank, so the bar is identified only by its image map item
            // text.
            chartRow[UrlPerfTable.CHART_URL_IDX] = " ";
            urlAvgResponse = result.getString(5);
            urlTbl.setDataAt(rowNum, UrlPerfTable.CHART_RESP_IDX, urlAvgResponse);
            urlServAvgResponse = result.getString(6);
            // Tooltip text is display name and average response joined by a colon, e.g.
            // "home:2.5", linking to the same detail page as the table.
            chartImageMapItems.addElement(new EmChartImageMapItem(urlDisplayName+":"+urlAvgResponse,
                                                                   urlDestination));
          chartRow[UrlPerfTable.CHART_RESP_IDX] = urlAvgResponse;
          chartRows.addElement(chartRow);
          // Column 2 holds the hit count as returned.
          urlTbl.setDataAt(rowNum, 2, result.getString(4));
          rowNum++; 
        }
      }
    } finally {
      try {
        /* now create a chart */
        int nrows = chartRows.size();
        EmChartImageMapItem[][] dataItems = null;
        Vector rows = new Vector();

        // With no rows kept, the image map source is left unset, and the chart source is built
        // from an empty vector.
        if (nrows > 0) {
          EmChartImageMapItem[] axisItems = null;
          dataItems = new EmChartImageMapItem[nrows][1];
          axisItems = new EmChartImageMapItem[nrows];

          // reverse it, since the sql query orders descending
          for (int i=0, n=nrows-1; i<nrows; i++, n--) {
            rows.addElement(chartRows.elementAt(n));
            dataItems[i][0] = 
              (EmChartImageMapItem)chartImageMapItems.elementAt(n);
            axisItems[i] = (EmChartImageMapItem)chartImageMapItems.elementAt(n);
          }
        
          urlChartImageMapItems = new EmChartImageMapDataSource(dataItems);
          urlChartImageMapItems.setAxisItems(axisItems);
        }

        urlChartDataSource = new SimpleChartDataSource(rows);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Builds the URL column cell: an icon link to the visited URL, a one-unit spacer, then the
   * display name linked to the details page, laid out in a flow.
   */
  protected static final UINode getUrlCell(String contextPath, String urlDisplayName, 
    String visitUrlDestination, String detailsDestination) 
  {
    FlowLayoutBean lb = new FlowLayoutBean();
  
    // icon to view the URL
    LinkBean imgLink = new LinkBean();
    // Because this is a full url, we need to open it in a new window
    imgLink.setTargetFrame("_blank");
    imgLink.setDestination(visitUrlDestination);
    ImageBean img = new ImageBean();
    img.setSource(contextPath + "/images/gotopage.gif");
    imgLink.addIndexedChild(img);
    lb.addIndexedChild(imgLink);
  
    // Let's add a space, otherwise, it's too close.
    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(1);
    lb.addIndexedChild(spacer);
  
    // url
    LinkBean nameLink = new LinkBean();
    nameLink.setText(urlDisplayName);
    nameLink.setDestination(detailsDestination);
    lb.addIndexedChild(nameLink);
  
    return lb;
  }


}
