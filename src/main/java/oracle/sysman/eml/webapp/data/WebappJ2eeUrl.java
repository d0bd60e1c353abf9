/*
 * Holds the timing totals for one J2EE URL (total, servlet, JSP, EJB and JDBC time, plus hit
 * count) and derives per-request and per-invocation averages from them. getPerformanceHistory
 * reads a time series of the same metrics from summary tables through JDBC. The call tree is built
 * on demand by getCallTree and kept in a request-scoped cache, and every tree query method goes
 * through getCallTree first. Summary label/value rows and a stacked cigar chart are built from the
 * averages. The creation time `loaded` decides whether a cached tree may be reused, and the sort
 * state is stored on the tree itself.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class WebappJ2eeUrl extends WebappURL implements WebappConstants 
{
  /**
   * Used as the component key of the root component and of the root invocation built in the
   * constructor; the field is static but not final, so any change to it affects every instance
   * created afterwards.
   */
  protected static String URI_MD5_KEY = "336D5EBC5436534E61D16E63DDFCA327";

  // Load history data for each date in a range.
  // Collect all rows.
  private static final String GET_HIST_SQL = 
    "SELECT   uri, rollup_timestamp, sum(hit_count), sum(total_time)/sum(hit_count), "+
    "         sum(servlet_time)/sum(hit_count), sum(jsp_time)/sum(hit_count), "+
    "         sum(ejb_time)/sum(hit_count), sum(jdbc_time)/sum(hit_count) "+
    "FROM      {0} "+
    "WHERE     target_guid in ({1})   "+
    "AND     rollup_timestamp >= (sysdate-?)   "+
    "AND     uri = ? "+
    "GROUP BY (uri, rollup_timestamp) "+
    "ORDER BY rollup_timestamp asc";

  /**
   * Has the same shape as GET_HIST_SQL but groups on collection_timestamp, so the column indexes
   * below apply to both queries.
   */
  private static final String GET_RAW_HIST_SQL = 
    "SELECT   uri, collection_timestamp, sum(hit_count), sum(total_time)/sum(hit_count), "+
    "         sum(servlet_time)/sum(hit_count), sum(jsp_time)/sum(hit_count), "+
    "         sum(ejb_time)/sum(hit_count), sum(jdbc_time)/sum(hit_count) "+
    "FROM      {0} "+
    "WHERE     target_guid in ({1})   "+
    "AND     collection_timestamp >= (sysdate-?)   "+
    "AND     uri = ? "+
    "GROUP BY (uri, collection_timestamp) "+
    "ORDER BY collection_timestamp asc";
  
  /**
   * These are 1-based JDBC column positions in the select lists above; column 1, the uri, is never
   * read back.
   */
  private final static int TIMESTAMP_IDX = 2;
  private final static int HITS_IDX      = 3;
  private final static int TOTAL_IDX     = 4;
  private final static int SERVLET_IDX   = 5;
  private final static int JSP_IDX       = 6;
  private final static int EJB_IDX       = 7;
  private final static int JDBC_IDX      = 8;

  /**
   * These are 0-based slots in each row array returned by getPerformanceHistory; note that hits go
   * in slot 2, ahead of the component times.
   */
  private final static int CHT_TIMESTAMP_IDX = 0;
  private final static int CHT_URL_IDX      = 1;
  private final static int CHT_HITS_IDX     = 2;
  private final static int CHT_SERVLET_IDX  = 3;
  private final static int CHT_JSP_IDX      = 4;
  private final static int CHT_EJB_IDX      = 5;
  private final static int CHT_JDBC_IDX     = 6;

  /**
   * This is the length of each chart row array.
   */
  private final static int NUM_CHT_COLUMNS = 8;

  // Cache call tree for URL specific call tree data for this amount of time
  // this implies that after 30 minutes the data will need to be loaded from the O-AS again.
  private static final long CALLTREE_CACHE_TIMEOUT = 1800000;

  /**
   * These totals cover all hits. The three counts stay 0 until setComponentCounts is called, and
   * until then the per-invocation averages return 0.
   */
  private double totalServletTime, totalJSPTime, totalEJBTime, totalJDBCTime, totalHits,
    totalTime, jspCount, ejbCount, servletCount;
  private String vhost;
  private double maxTime;
  private double minTime;
  private double totalOtherTime;
  /**
   * Set when the object is created; getCallTree will not reuse a cached tree loaded at or before
   * this moment.
   */
  private Date loaded;
  /**
   * Set only when this instance builds a new call tree. If every tree it uses comes from the
   * cache, this stays null.
   */
  private Date callTreeLoadedTime;

  /**
   * The root of this URL's call tree: it has no parent, its key is URI_MD5_KEY, and it carries the
   * URL's total time and hits.
   */
  private WebappJ2eeUrlComponent            urlComponent;
  private WebappJ2eeUrlComponentInvocation  urlInvocation;

  /**
   * Unboxes each wrapper before delegating, so a null argument throws NullPointerException.
   */
  protected WebappJ2eeUrl(Webapp webapp, String url, Double total, Double hits, Double svlt, 
                          Double jsp, Double ejb, Double jdbc) 
  {
    this(webapp, url, total.doubleValue(), hits.doubleValue(), svlt.doubleValue(), 
         jsp.doubleValue(), ejb.doubleValue(), jdbc.doubleValue());
  }  

  /**
   * Other time is the total minus the four component times, clamped at zero. For example, total
   * 100 with servlet 40, JSP 30, EJB 20 and JDBC 20 gives -10, which is stored as 0.
   */
  public WebappJ2eeUrl
    (Webapp webapp, String url, double total, double hits,
     double svlt, double jsp, double ejb, double jdbc)
  {
    super(webapp, url);

    totalServletTime = svlt;
    totalJSPTime = jsp;
    totalEJBTime = ejb;
    totalJDBCTime = jdbc;
    totalTime = total;
    totalHits = hits;
    totalOtherTime = totalTime - totalServletTime - totalJSPTime -
      totalEJBTime - totalJDBCTime;
    if (totalOtherTime < 0) totalOtherTime = 0;
    loaded = new Date();

    // The children time is passed as 0 here; only the URL's own totals are known at construction.
    urlComponent = 
      new WebappJ2eeUrlComponent(this,                              // Webapp J2eeUrl                     
                                 null,                              // Parent Component            
                                 WebappJ2eeUrl.URI_MD5_KEY,         // Component Key               
                                 url,                               // URI                         
                                 "uri",                             // Component Type              
                                 totalTime,                         // Total Time Spent in Component       
                                 0,                                 // Total Children Invocation Time
                                 hits);                             // Component Invocations       

    // The root invocation has no parent invocation key and wraps the root component with the same
    // time and hit values.
    urlInvocation = 
      new WebappJ2eeUrlComponentInvocation(urlComponent,            // Parent Component           
                                           URI_MD5_KEY,             // Component Key              
                                           null,                    // Parent Comp Invocation Key 
                                           totalTime,               // Total Invocation Time     
                                           0,                       // Children Invocation Time
                                           hits);                   // Invocations
  }

  /**
   * Returns a list of Object[NUM_CHT_COLUMNS] rows in ascending timestamp order, stopping at the
   * context's end date. Only the context ids byDay, byWeek and byMonth select a query and table,
   * so the caller must pass one of them.
   */
  public ArrayList getPerformanceHistory( PageInfo pageInfo, WebappTimeContext timeContext) 
    throws ServletException, IOException
  {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;

    ResultSet cursor = null;
    Exception ex = null;

    ArrayList data = new ArrayList();

    try
    {
      // The connection, statement and cursor are released together in the finally block, whether
      // or not the query succeeds.
      conn = HomeUtil.getConnection(pageInfo);
      // Query up bulk stats for O-AS targets ...
      String[] guids = getWebapp().getGuidsInList("oc4j");

      String tableName = null;
      String sql = null;
            
      if (timeContext.getSelectedContext().equals("byDay") 
          || (timeContext.getSelectedContext().equals("byWeek"))) {
        sql = GET_HIST_SQL;
        tableName = "mgmt_e2e_summary_1hour";
      } else if (timeContext.getSelectedContext().equals("byMonth")) {
        sql = GET_HIST_SQL;
        tableName = "mgmt_e2e_summary_1day";
      }

      Webapp.getDeltaTime(timeContext);

      // guids[0] is spliced into the SQL text rather than bound; the remaining entries fill the ?
      // markers it supplies.
      Object[] args = new Object[]{ tableName, guids[0] };
      sql = MessageFormat.format(sql, args);
      stmt = (OraclePreparedStatement) conn.prepareStatement(sql);

      // This is a running 1-based bind index. The bind order must follow the ? order in the SQL:
      // GUIDs, then the day count, then the URI.
      int sqlParamCount = 0;

      // bind the GUIDs (skip the first guid, it's dealt with in the message format
      // above).
      for (int i=1; i<guids.length; i++) {
        sqlParamCount++;
        stmt.setString(sqlParamCount, guids[i]);
      }

      // bind in start date
      sqlParamCount++;
      // Fills the ? in (sysdate-?), so rows start that many days before now.
      stmt.setInt( sqlParamCount, Webapp.getDeltaTime(timeContext));

      // bind in web app URL
      sqlParamCount++;
      stmt.setString( sqlParamCount, getURL());

      // Each returned row holds one timestamp bucket for this URI, summed across all of the listed
      // targets.
      cursor = stmt.executeQuery();
      Object[] row = null;

      while (cursor.next()) {

        // Rows come back in ascending order, so the first one past the end date ends the loop;
        // every row after it would also be past the end date.
        Date timestamp = cursor.getTimestamp(TIMESTAMP_IDX);
              
        // stop if we are greater than the end date
        if (timestamp.getTime() > timeContext.getEndDate().getTime()) break;
          
        // create a new row
        row = new Object[NUM_CHT_COLUMNS];
        // The array is added before it is filled; since the list holds the same reference, the
        // values written below appear in the list.
        data.add(row);

        row[CHT_TIMESTAMP_IDX] = cursor.getTimestamp(TIMESTAMP_IDX);
        row[CHT_URL_IDX]       = getURL();
        // These values are already per-hit averages computed by the SQL; only the hit count in
        // slot 2 is a raw sum.
        row[CHT_SERVLET_IDX]   = new Double(cursor.getDouble(SERVLET_IDX));
        row[CHT_JSP_IDX]       = new Double(cursor.getDouble(JSP_IDX));
        row[CHT_JDBC_IDX]      = new Double(cursor.getDouble(JDBC_IDX));
        row[CHT_EJB_IDX]       = new Double(cursor.getDouble(EJB_IDX));
        row[CHT_HITS_IDX]      = new Double(cursor.getDouble(HITS_IDX));
      } 
    }
    catch( SQLException ex2) 
    {
      // The exception is kept so that it can be reported after the finally block has released the
      // JDBC resources.
      ex = ex2;
    }
    finally 
    {
      JDBCUtil.close( conn, stmt, cursor);
    }

    if( ex != null) {
      // Wraps only the text of the SQL error in a localized message; the original exception is not
      // chained.
      throw new ServletException( WebappStr.getMessage( pageInfo, "ERR_LOADING_J2EE_URL_HIST",
        new Object[] {ex.toString()}));
    }

    return data;
  }

  /**
   * Returns the call tree for this URL based on calls in the
   * given time context.
   * 
   * WARNING: This data may be expensive to load.  Cache it
   * as often as possible to prevent duplicate loads of
   * duplicate data
   *
   */

  static Class callTreeClass;

  /**
   * The cache key is the class name alone, so one cache slot serves all URLs. If a tree is built
   * for URL a and then URL b is requested, b's tree replaces a's, and a later request for a builds
   * again. callTreeClass is resolved once and then kept in the static field.
   */
  public WebappJ2eeUrlCallTree getCallTree(PageInfo pageInfo, 
                                           WebappTimeContext timeContext) 
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree callTree = null;
    String cacheKey = 
      (callTreeClass == null ?
       (callTreeClass = classForName("oracle.sysman.eml.webapp.data.WebappJ2eeUrlCallTree")) :
       callTreeClass).getName();

    // check the cache to see if we already have this data loaded
    WebappJ2eeUrlCallTree cachedTree = 
      (WebappJ2eeUrlCallTree)CacheHelper.getCachedObject
      (pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey);
    
    // reuse the cached tree only if it is for this URL and time context
    // and was loaded after this URL's data
    if ((cachedTree != null) &&
        (cachedTree.loadedDate != null) &&
        (cachedTree.url.equals(getURL())) &&
        (cachedTree.loadedDate.after(loaded)) &&
        (cachedTree.timeContextId.equals( timeContext.getId()))) 
      {
        // The cached tree is reused only if the URL and time context id match and the tree was
        // loaded after this object was created, so a newly built WebappJ2eeUrl always forces one
        // fresh load.
        callTree = cachedTree;
      } 
    else 
      {
        // Get the call tree for this URL in the range
        callTree = new WebappJ2eeUrlCallTree(this, timeContext, pageInfo);
        // The load time is recorded here so that getDetailsLoadTime can report it.
        callTreeLoadedTime = callTree.loadedDate;

        // The stored tree expires after CALLTREE_CACHE_TIMEOUT milliseconds, which is 30 minutes.
        CacheHelper.setCachedObject( pageInfo.getServletContext(), pageInfo.getServletRequest(),
                                     cacheKey, callTree, CALLTREE_CACHE_TIMEOUT);
      }
    return callTree;
  }

  /**
   * A null type returns all components. A type with no entry in the map returns null. The tree's
   * own list is returned, not a copy.
   */
  public ArrayList getComponentsByType
    (PageInfo pageInfo, String type, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    if (type == null) return ct.allComponents;
    return (ArrayList)ct.allComponentsByType.get(type);
  }

  /** returns true if the call tree max rows was reached */
  public boolean isCallTreeMaxRows(PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    // Reports the maxRowsReached flag of the tree returned by getCallTree, which may have just
    // been built.
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    return ct.maxRowsReached;
  }
  
  /**
   * Both parameters are ignored; the result is the load time of the last tree this instance built,
   * or null.
   */
  public Date getDetailsLoadTime( PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    return callTreeLoadedTime;
  }

  /**
   * Sorts the tree's cached list in place and stores the type, sort key and direction on the tree.
   * For example, a first call with key "time" ascending does a full sort; a second call with the
   * same type and key but descending only reverses the list.
   */
  public ArrayList getComponentsByType
    (PageInfo pageInfo, String type, WebappTimeContext timeContext,
     WebappJ2eeUrlComponentComparator comparator, boolean sortAsc)
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    ArrayList components = null;
    if (type == null) {
      components = ct.allComponents;
    } else {
      components = (ArrayList)ct.allComponentsByType.get(type);
    }

    // store sort order (and sense and type)
    if (comparator != null &&
        components != null) {
      // Treats the list as already ordered only when both the type (including two nulls) and the
      // comparator key match the previous call.
      if (((type == null && ct.lastSelType == null) ||
           (type != null && type.equals(ct.lastSelType))) &&
          comparator.key.equals(ct.lastSortKey)) {
        // The list is already sorted by this key, so flipping direction needs only a reversal.
        if (ct.lastSortAsc != sortAsc) {
          ct.lastSortAsc = sortAsc;
          Collections.reverse(components);
        }
      } else {
        // The comparator gives ascending order; descending order is produced by reversing the
        // sorted list.
        Collections.sort(components,comparator);
        if (!sortAsc) Collections.reverse(components);
      }
    }

    // This state is recorded even when the comparator or list is null. A null key never equals a
    // later comparator's key, so the next sort is a full one.
    ct.lastSelType = type;
    ct.lastSortKey = comparator != null ? comparator.key : null;
    ct.lastSortAsc = sortAsc;
    return components;
  }

  /**
   * The lookup uses compKey only; compType is not consulted. A missing key returns null.
   */
  public WebappJ2eeUrlComponent getUrlComponentByKey
    (PageInfo pageInfo, String compKey, String compType, 
                                           WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    return (WebappJ2eeUrlComponent)ct.allComponentsMap.get(compKey);
  }

  /**
   * Counts entries in the invocation map, so each distinct invocation key counts once.
   */
  public int getTotalInvocations
    (PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    return ct.allInvocationsMap.size();
  }

  public int getTotalComponents
    (PageInfo pageInfo, WebappTimeContext timeContext)
    throws ServletException, IOException
  {
    WebappJ2eeUrlCallTree ct = getCallTree(pageInfo, timeContext);
    // Counts entries in the component map, so each distinct component key counts once.
    return ct.allComponentsMap.size();
  }


  /**
   * Returns label/value rows for a detail table; type must be non-null because equals is called on
   * it, and an unrecognized type returns null. The blank rows keep the layout aligned between
   * sections.
   */
  public Object[][] getSummaryMetrics
    (PageInfo pageInfo, String type, Object context)
  {
    // Here context is expected to be a list of WebappJ2eeUrlSql. Its counts and times are summed
    // and then divided by hits; for example, exec counts 4 and 6 with 5 hits give 2 executions per
    // request.
    if (type.equals("jdbc")) {

      // JDBC is special, uses a context
      double exec = 0;
      double execTime = 0;
      double fetch = 0;
      double fetchTime = 0;
      if (context != null) {
        ArrayList sqlItems = (ArrayList)context;
        Iterator i = sqlItems.iterator();
        while (i.hasNext()) {
          WebappJ2eeUrlSql sql = (WebappJ2eeUrlSql)i.next();
          fetch += sql.getFetchCount();
          fetchTime += sql.getFetchTime();
          exec += sql.getExecCount();
          execTime += sql.getExecTime();
        }
      }

      // With zero hits the raw sums are shown unchanged rather than divided.
      if (getTotalHits() > 0) {
        exec /= getTotalHits();
        execTime /= getTotalHits();
        fetch /= getTotalHits();
        fetchTime /= getTotalHits();
      }
      
      return new Object[][] {
        { WebappStr.getMessage(pageInfo, "SQL_EXEC_PER_REQUEST"),            
            WebappUtil.formatNumber(pageInfo,exec) },
        { WebappStr.getMessage(pageInfo, "SQL_EXEC_TIME_PER_REQUEST"),     
            WebappUtil.formatNumber(pageInfo,execTime) },
        { WebappStr.getMessage(pageInfo, "FETCHES_PER_REQUEST"),             
            WebappUtil.formatNumber(pageInfo,fetch) },
        { WebappStr.getMessage(pageInfo, "FETCH_TIME_PER_REQUEST"),          
            WebappUtil.formatNumber(pageInfo,fetchTime) }};

    } else if (type.equals("jdbcConn")) {

      // These per-connection values are already per hit, so they are summed and not divided again.
      double connects = 0;
      double connectTime = 0;
      if (context != null) {
        ArrayList connections = (ArrayList)context;
        Iterator i = connections.iterator();
        while (i.hasNext()) {
          WebappJ2eeUrlJDBCConnection conn = (WebappJ2eeUrlJDBCConnection)i.next();
          connects += conn.getInvocationsPerHit();
          connectTime += conn.getComponentTimePerHit();
        }
      }
      
      return new Object[][] {
        { WebappStr.getMessage(pageInfo, "CONNECTS_PER_REQUEST"),                
            WebappUtil.formatNumber(pageInfo,connects) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "CONNECT_TIME_PER_REQUEST"), 
            WebappUtil.formatNumber(pageInfo,connectTime) },
        { "", "" }};
        
    } else if (type.equals("ejb")) {

      // Every value comes from the stored totals; the context argument is not used in this branch
      // or in the JSP and servlet branches.
      return new Object[][] {
        { WebappStr.getMessage(pageInfo, "INVOCATIONS_PER_REQUEST"),
            WebappUtil.formatNumber(pageInfo,getAvgEJBCount()) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "EJB_TIME_PER_REQUEST"),   
            WebappUtil.formatNumber(pageInfo,getAvgEJBTime()) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "TIME_PER_EJB"),           
            WebappUtil.formatNumber(pageInfo,getAvgEJBTimePerInv()) }};

    } else if (type.equals("jsp")) {

      return new Object[][] {
        { WebappStr.getMessage(pageInfo, "INVOCATIONS_PER_REQUEST"),
            WebappUtil.formatNumber(pageInfo,getAvgJSPCount()) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "JSP_TIME_PER_REQUEST"),   
            WebappUtil.formatNumber(pageInfo,getAvgJSPTime()) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "TIME_PER_JSP"),           
            WebappUtil.formatNumber(pageInfo,getAvgJSPTimePerInv()) }};

    } else if (type.equals("servlet")) {

      return new Object[][] {
        { WebappStr.getMessage(pageInfo, "INVOCATIONS_PER_REQUEST"),
            WebappUtil.formatNumber(pageInfo,getAvgServletCount()) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "SERVLET_TIME_PER_REQUEST"),
            WebappUtil.formatNumber(pageInfo,getAvgServletTime()) },
        { "", "" },
        { WebappStr.getMessage(pageInfo, "TIME_PER_SERVLET"),        
            WebappUtil.formatNumber(pageInfo,getAvgServletTimePerInv()) }};

    } else {
      return null;
    }
  }

  /**
   * Builds a one-row stacked chart of per-request average times, with segments in the order
   * servlet, JSP, JDBC, EJB. The labels come from COMPONENT_TYPES, so that array must have at
   * least four entries in the same order. Each segment links to the URL detail page with a
   * matching detailBy value.
   */
  public UINode getComponentTimeCigar(PageInfo pageInfo, int width) 
  {
    // The URL is encoded before it is appended as a query parameter to the detail page link.
    String urlDetailLink = 
      HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo) +
      "&" +
      "url" + "=" + URLUtil.encode(getURL());
    String[] cols = new String[WebappJ2eeUrlComponent.COMPONENT_TYPES.length];
    for (int x=0; x < WebappJ2eeUrlComponent.COMPONENT_TYPES.length; x++) {
      cols[x] = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS",
                                new Object[] { 
                                  WebappJ2eeUrlComponent.getTypeString
                                    (pageInfo, WebappJ2eeUrlComponent.COMPONENT_TYPES[x]) });
    }

    // Holds one descriptor per column. Only the first four are filled, so any further
    // COMPONENT_TYPES entries stay null.
    EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[1][cols.length];
  
    cigarDescriptor[0][0] = 
      new EmChartImageMapItem
      (cols[0] +
       ": " +
       WebappUtil.formatNumber(pageInfo, getAvgServletTime()) +
       WebappStr.getMessage(pageInfo, "UNIT_MS"),
       urlDetailLink + "&" +
       "detailBy" + "=" + 
       "servlet");

    cigarDescriptor[0][1] = 
      new EmChartImageMapItem
      (cols[1] +
       ": " +
       WebappUtil.formatNumber(pageInfo, getAvgJSPTime()) +
       WebappStr.getMessage(pageInfo, "UNIT_MS"),
       urlDetailLink + "&" +
       "detailBy" + "=" + 
       "jsp");

    cigarDescriptor[0][2] = 
      new EmChartImageMapItem
      (cols[2] +
       ": " +
       WebappUtil.formatNumber(pageInfo, getAvgJDBCTime()) +
       WebappStr.getMessage(pageInfo, "UNIT_MS"),
       urlDetailLink + "&" +
       "detailBy" + "=" + 
       "jdbc");

    cigarDescriptor[0][3] = 
      new EmChartImageMapItem
      (cols[3] +
       ": " +
       WebappUtil.formatNumber(pageInfo, getAvgEJBTime()) +
       WebappStr.getMessage(pageInfo, "UNIT_MS"),
       urlDetailLink + "&" +
       "detailBy" + "=" + 
       "ejb");


    ArrayList cigarData = new ArrayList();
    // These values must follow the same order as the descriptors above.
    double[] cigarRow = new double[4];
  
    cigarRow[0] = getAvgServletTime();
    cigarRow[1] = getAvgJSPTime();
    cigarRow[2] = getAvgJDBCTime();
    cigarRow[3] = getAvgEJBTime();

    cigarData.add(cigarRow);
  
    StackedCigar cigar = new StackedCigar(cigarData);
    ArrayList colList = new ArrayList();
    for (int c=0; c<cols.length; c++) {
      colList.add(new ChartLegendEntry(cols[c],null,null));
    }
    cigar.setColumns(colList);
    cigar.setSegmentDescriptors(cigarDescriptor);
    cigar.setColumnWidth(width);
  
    // Returns the chart for row 0, which is the only row added.
    return cigar.getCigar(0);
  }

  /**
   * Called after construction to supply the invocation counts that the per-invocation averages
   * need.
   */
  protected void setComponentCounts(double svlt, double jsp, double ejb) {
    servletCount = svlt;
    jspCount = jsp;
    ejbCount = ejb;
  }

  public double getTotalHits() {
    return totalHits;
  }
  public double getTotalTime() {
    return totalTime;
  }
  /**
   * The per-request averages return 0 when there are no hits, which avoids a division by zero.
   */
  public double getAvgTime() {
    return (totalHits > 0 ? (totalTime/totalHits) : 0);
  }
  public double getOtherTime() {
    return totalOtherTime;
  }
  public double getAvgOtherTime() {
    return (totalHits > 0 ? (totalOtherTime/totalHits) : 0);
  }
  public double getTotalServletTime() {
    return totalServletTime;
  }
  public double getAvgServletTime() {
    return (totalHits > 0 ? (totalServletTime/totalHits) : 0);
  }
  public double getServletCount() {
    return servletCount;
  }  
  public double getAvgServletCount() {
    return (totalHits > 0 ? (servletCount/totalHits) : 0);
  }
  /**
   * The per-invocation averages divide by the invocation count, not by hits. For example, 300 ms
   * of servlet time over 3 hits and 6 invocations gives 100 per request, 2 invocations per request
   * and 50 per servlet.
   */
  public double getAvgServletTimePerInv() {
    return (servletCount > 0 ? (totalServletTime/servletCount) : 0);
  }
  public double getTotalJSPTime() {
    return totalJSPTime;
  }
  public double getAvgJSPTime() {
    return (totalHits > 0 ? (totalJSPTime/totalHits) : 0);
  }
  public double getJSPCount() {
    return jspCount;
  }
  public double getAvgJSPCount() {
    return (totalHits > 0 ? (jspCount/totalHits) : 0);
  }
  public double getAvgJSPTimePerInv() {
    return (jspCount > 0 ? (totalJSPTime/jspCount) : 0);
  }
  public double getTotalEJBTime() {
    return totalEJBTime;
  }
  public double getAvgEJBTime() {
    return (totalHits > 0 ? (totalEJBTime/totalHits) : 0);
  }
  public double getEJBCount() {
    return ejbCount;
  }
  public double getAvgEJBCount() {
    return (totalHits > 0 ? (ejbCount/totalHits) : 0);
  }
  public double getAvgEJBTimePerInv() {
    return (ejbCount > 0 ? (totalEJBTime/ejbCount) : 0);
  }
  public double getTotalJDBCTime() {
    return totalJDBCTime;
  }
  public double getAvgJDBCTime() {
    return (totalHits > 0 ? (totalJDBCTime/totalHits) : 0);
  }
  /**
   * The virtual host and the min and max times are stored as given and are not derived from the
   * totals.
   */
  public void setVHost(String h) {
    vhost = h;
  }
  public String getVHost() {
    return vhost;
  }
  public void setMaxTime(double d) {
    maxTime = d;
  }
  public double getMaxTime() {
    return maxTime;
  }
  public void setMinTime(double d) {
    minTime = d;
  }
  public double getMinTime() {
    return minTime;
  }

  /**
   * Returns the root component and root invocation built in the constructor; they are separate
   * from any loaded call tree.
   */
  public WebappJ2eeUrlComponent getComponent() {
    return urlComponent;
  }
  
  public WebappJ2eeUrlComponentInvocation getInvocation() {
    return urlInvocation;
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so getCallTree does not
   * need to declare it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
