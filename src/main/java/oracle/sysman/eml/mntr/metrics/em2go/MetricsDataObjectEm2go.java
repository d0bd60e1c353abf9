/*
 * Builds the all-metrics view of a monitored target for the mobile pages, plus a single-metric
 * view taken from it. doLoad must accept the request first, because both data methods read target,
 * type, metric and pageType from the page properties. getAllMetricData runs one repository query.
 * It groups the rows into per-metric lists of columns with severity icons and drill-down links,
 * and caches the finished dictionary in the session under a key made from the page and target.
 * getMetricRowData calls getAllMetricData, so it reuses that cache, and picks out the one metric
 * named in the page properties.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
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
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MetricsDataObjectEm2go implements Constants
{
  private static final Category m_log = Category.getInstance(MetricsDataObjectEm2go.class);

  /**
   * Relative path of the per-metric page; getAllMetricData turns it into each metric's metric1Dest
   * link, which carries target, type, metric and metricLabel.
   */
  public static final String METRIC_ROW_PAGE = "monitoring/em2go/mRow";

  /**
   * Event handler that runs before rendering. With both target and type present it decodes the
   * page properties and keeps the current page. Otherwise it replaces the page with "error" and
   * hands it the messages collected by checkParams.
   */
  public static EventResult doLoad(BajaContext context, Page currentPage, PageEvent evt) throws Throwable 
  { 
      
    EventResult result = null;

    String[] reqdParams = new String[]{"target", "type"};
    MessageData msgData = new MessageData();

    // checkParams reports true when required parameters are missing
    boolean paramsMissing = PageUtil.checkParams(currentPage, reqdParams, msgData);

    if (!paramsMissing)
    {
      // decode Target specific Page properties
      PageUtil.decodePageProperties(currentPage);
      result = new EventResult(currentPage);
    }
    else
    {
      Page errPage = new Page("error");
      UIEventResult uiResult = new UIEventResult(errPage);
      // The error page reads the messages collected for the missing parameters through this data
      // provider.
      uiResult.setDataProvider(msgData.toDataProvider());
      result = uiResult;
    }

    return result;
  }
 
  /**
   * Gets the full metric dictionary, which is served from the session cache when present. It then
   * returns a small dictionary with header, title and the column list for the one metric named by
   * the "metric" page property.
   */
  public static DataObject getMetricRowData(RenderingContext rctx, String nsPrefix, String itemId)
  {
      BajaContext bctx = BajaRenderingContext.getBajaContext(rctx);
      HttpServletRequest request = bctx.getServletRequest();
      Page page          = BajaRenderingContext.getPage(rctx);
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      
      // Metric requests are navigated from the Status Summary Page;
      // the selected metric is taken from the page properties.
      String selectedMetricName = page.getProperty("metric");
      String pageType = page.getProperty("pageType");
      
      DictionaryData allMetricData = (DictionaryData) getAllMetricData(rctx, nsPrefix, itemId);
      DictionaryData mData;
      String mName;
      
      // Safety Check
      if ( (allMetricData == null) || (selectedMetricName == null) || (selectedMetricName.length() == 0))
      {
        if (m_log.isDebugEnabled())
          m_log.debug(" MetricsDataObjectEm2go.getMetricRowData(): Cannot obtain metric entry.");
      }
    
      DictionaryData metricRowData = new DictionaryData();
    
      // Retrieve only selected metric data to display
      mData = (DictionaryData) allMetricData.selectValue(rctx, selectedMetricName);
    
      if (mData != null)
      {
          // metric1 holds the display label. When it is empty, the trimmed internal name is used
          // in the header and title instead.
          mName = (String) mData.selectValue(rctx, "metric1");
          
          if (mName == null || mName.length() == 0)
          {
              mName = selectedMetricName.trim();
          }
          
          metricRowData.put("header", new StringBuffer().append(targetName).append(": ").append(mName).toString());
          metricRowData.put("title", new StringBuffer().append("Oracle Enterprise Manager - ").append(targetName).append(": ").append(mName).toString());
          // Passes on the same column list, with its severity icons and links, that the
          // all-metrics page renders for this metric.
          metricRowData.put("mcData1", mData.selectValue(rctx, "mcData1"));
      }
      else if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append(" MetricsDataObjectEm2go.getMetricRowData(): Invalid metric column data for ").append(selectedMetricName).toString());

      // When no metric matched, the dictionary comes back empty, with no header, title or column
      // data.
      return metricRowData;
  }

  /**
   * Returns a dictionary holding header and title, one entry per metric keyed by its internal
   * name, and node plus either row or errMsg. A session cache hit returns the earlier result
   * without touching the database.
   */
  public static DataObject getAllMetricData(RenderingContext rctx, String nsPrefix, String itemId)
  {
    
    if (m_log.isDebugEnabled())
      m_log.debug("MetricsDataObjectEm2go.getAllMetricData(): IN");

    BajaContext bctx = BajaRenderingContext.getBajaContext(rctx);
    HttpServletRequest request = bctx.getServletRequest();
    Page page = BajaRenderingContext.getPage(rctx);
    Map context = ContextUtil.getContext(page);
    
    // get the connection service
    ConnectionService connsrv = (ConnectionService)
      ServiceUtil.getService(bctx, ConnectionService.class.getName());
      
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String pageType = page.getProperty("pageType");
     // pageType is copied into every column link, so a missing property still gives those links a
     // value.
     if (null == pageType){
        pageType = "byDay";
    }
    if (m_log.isDebugEnabled())
      m_log.debug(new StringBuffer().append("Target: ").append(targetName).append(" -- type: ").append(targetType).toString());
    
    DictionaryData pageData = new DictionaryData();
    pageData.put("header", new StringBuffer().append(targetName).append(": All Metrics").toString());
    pageData.put("title", new StringBuffer().append("Oracle Enterprise Manager - ").append(targetName).append(": All Metrics").toString());
          
    if (m_log.isDebugEnabled())
      m_log.debug("Need to get the repository info **********");

    CacheManager cacheManager = (CacheManager)
        ServiceUtil.getService(bctx, CacheManager.class.getName());
    
    // First setup a cache name for this page & target.  This cached object would be created for 
    // session if it was not already created, otherwise the previously created metric strip data
    // is returned from server cache to ensure that same data is returned for user requests.
    String cacheName = page.getName();
    
    if (targetName != null)
        cacheName += targetName;
    if (targetType != null)
        cacheName += targetType;
  
    
    if (m_log.isDebugEnabled())
        m_log.debug(new StringBuffer().append("cacheName: ").append(cacheName).toString());

    HttpSession session = request.getSession();

    // This should return null if not in cache
    DictionaryData cachedMetricStrip = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    
    // The cached object is the pageData built by an earlier call in this session, so the query is
    // skipped and repeated requests see the same metrics.
    if (cachedMetricStrip != null)
    {
        // Return cached metric strip to ensure that same data is returned for user requests
        return cachedMetricStrip;
    }

    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    // This will be the cached data for profile
    // Build up all of the metric column data into data objects and put them into 
    // a row for the data provider. 
    Exception exception = null;
    
    Vector metrics = new Vector();
    GenDataObjectList oList = new GenDataObjectList(false);
        
    GenDataObjectList mCList = null;
    
    DictionaryData metricData = null;
    
    try
    {
      
      conn = connsrv.getConnection(bctx.getServletRequest());
      
      // This query should gather:
      // - Metric Name
      // - Metric Column
      // - Metric Type
      // - Buckets (key columns)
      // - Label
      // - Warning and Critical Thresholds
      // - Severity
      pstmt = conn.prepareStatement( 
      " select /*+ INDEX(met) INDEX(thr) INDEX(sev) */ "
 +"        met.metric_name as metric, "
+ "        met.metric_column as metricColumn, "
+ "        met.key_column as key, "
+ "        met.metric_label AS metric_label, "
+ "        met.column_label AS column_label, "
+ "        met.metric_type as mtype, "
+ "        thr.warning_threshold as warning, "
+ "        thr.critical_threshold as critical, "
+ "        sev.severity_code as severity "
+ "        from mgmt_targets tgt, mgmt_metrics met, "
+ "        ( SELECT metric_guid, "
+ "                 SUM(DECODE(tr.warning_threshold, NULL, 0, 1)) "
+ "                      as warning_threshold, "
+ "                SUM(DECODE(tr.critical_threshold, NULL, 0, 1)) "
+ "                      as critical_threshold "
+ "           FROM mgmt_metric_thresholds tr, mgmt_targets t "
+ "           WHERE t.target_name=? "
+ "             and t.target_type=? "
+ "             and tr.target_guid = t.target_guid "
+ "           GROUP BY metric_guid "
+ "       ) thr, "
+ "        ( SELECT metric_guid, max(severity_code) AS severity_code "
+ "           FROM mgmt_current_severity s, mgmt_targets t "
+ "           WHERE t.target_name=? "
+ "             and t.target_type=? "
+ "             and s.target_guid = t.target_guid "
+ "           GROUP BY metric_guid "
+ "       ) sev "
+ "  where tgt.target_name=? "
+ "    and tgt.target_type=? "
+ "    and tgt.target_type = met.target_type "
+ "    and (met.metric_column = ' ' or "
+ "         met.key_order = 0) "
+ "    and met.metric_guid=thr.metric_guid (+) "
+ "    and met.metric_guid=sev.metric_guid (+) "
+ "    AND met.type_meta_ver = tgt.type_meta_ver "
+ "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
+ "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
+ "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
+ "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
+ "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
+ " order by met.metric_label, met.column_label");
      
      // Bind order follows the placeholder order in the text: the thr subselect, then the sev
      // subselect, then the outer where clause.
      pstmt.setString(1, targetName); // thr subselect
      pstmt.setString(2, targetType); // thr subselect
      pstmt.setString(3, targetName); // sev subselect
      pstmt.setString(4, targetType); // sev subselect
      pstmt.setString(5, targetName);
      pstmt.setString(6, targetType);

      rs = pstmt.executeQuery();
 
      /*
       Collect column data
       */
      
      ResultSetMetaData rsmd = rs.getMetaData();
      int numColumns = rsmd.getColumnCount();
      
      // Create the column mapping
      int mIndex = rs.findColumn("metric");
      int mcIndex = rs.findColumn("metricColumn");
      int kIndex = rs.findColumn("key");
      int sIndex = rs.findColumn("severity");
      int mlIndex = rs.findColumn("metric_label");
      int mclIndex = rs.findColumn("column_label");
      int tIndex = rs.findColumn("mtype");
      int wIndex = rs.findColumn("warning");
      int cIndex = rs.findColumn("critical");
      
      String metricName;
      // Holds the internal name of the metric whose columns are being gathered in mCList; it is
      // flushed into metrics when the next header row arrives and once more after the loop.
      String oldMetricName = null;
      String metricColName;
      String keyColumn;
      String metricLabel;
      String metricColLabel;
      int severity;
      String warning;
      String critical;
      int mType;
      boolean thresholdDataExists = false;
      
      // Filled only from header rows (types 2 and 5); metrics without a header row fall back to
      // their internal name as label.
      Hashtable<String, String> metricLabels = new Hashtable<String, String>();
      
      // Link targets: mcAvg for columns that have a key value, metricDetail for columns without
      // one, and statusCurrent behind the warning and critical icons.
      String newPageName = BajaUtil.getServletContextPath(bctx, Em2goUtil.getEm2goPathForLink("monitoring/mcAvg"));
      String metricPageName = BajaUtil.getServletContextPath(bctx, Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
      String mcSevPageName = BajaUtil.getServletContextPath(bctx, Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"));

      String metricRowPageName = BajaUtil.getServletContextPath(bctx, METRIC_ROW_PAGE);
      
      if (m_log.isDebugEnabled())
          m_log.debug("-metricName-metricColumn-metricType-keyColumn-metricNameLabel-metricColumnLabel-warning-critical-severity");
      
      
      // Reused across all rows rather than rebuilt. The name tables feed the column links and the
      // severity tables feed the icon links; the extra capacity leaves room for the copied context
      // entries.
      Hashtable mcNameParams = new Hashtable(7 + context.size());
      Hashtable mcNameEventParams = new Hashtable(7);
      Hashtable mcSevParams = new Hashtable(7 + context.size());
      Hashtable mcSevEventParams = new Hashtable(7);
      
      // rawMetricMsg makes the loop skip column rows until the next header row; writeList records
      // that mCList holds columns not yet flushed into metrics.
      boolean rawMetricMsg = false;
      int numColl = 0;
      boolean writeList = false;
      
      while ((rs != null) && rs.next())
      {
          
          // These base entries are put again on every row because a header row clears all four
          // tables, which would otherwise drop the event, context, target and type from later
          // links.
          mcNameEventParams.put("event", "doLoad");
          ContextUtil.setContext((Map)mcNameParams, context);
          mcNameParams.put("target", targetName);
          mcNameParams.put("type", targetType);
          
          mcSevEventParams.put("event", "doLoad");
          ContextUtil.setContext((Map)mcSevParams, context);
          mcSevParams.put("target", targetName);
          mcSevParams.put("type", targetType);
          
          metricName     = rs.getString(mIndex);
          metricColName   = rs.getString(mcIndex);
          keyColumn      = rs.getString(kIndex);
          severity       = rs.getInt(sIndex);
          mType          = rs.getInt(tIndex);
          metricLabel     = rs.getString(mlIndex);
          metricColLabel = rs.getString(mclIndex);
          warning        = rs.getString(wIndex);
          critical       = rs.getString(cIndex);
          
          if(m_log.isDebugEnabled()) 
              m_log.debug(new StringBuffer().append("-").append(metricName).append("-").append(metricColName).append("-").append(mType).append("-").append(keyColumn).append("-").append(metricLabel).append("-").append(metricColLabel).append("-").append(warning).append("-").append(critical).append("-").append(severity).toString());
          
          // A header row starts a new metric. For example, rows in the order header A, column A1,
          // column A2, header B, column B1 give: A's columns gathered, A flushed when header B
          // arrives, B1 gathered, and B flushed after the loop.
          if (mType == 2 || mType == 5)
          {
              metricLabels.put(metricName, metricLabel);                  

              // Clearing drops the previous metric's metric, metricColumn, key and pageType
              // entries, so a later column without a key cannot inherit an old key and be sent to
              // the wrong page.
              mcNameParams.clear();
              mcNameEventParams.clear();
              mcSevParams.clear();
              mcSevEventParams.clear();
              
              // Don't show real-time data
              if ( (mType == 5) || (targetType.equals("composite")) )
                  mcNameParams.put("showRealTime", "no");
              else
                  mcNameParams.put("showRealTime", "yes");
                      
              // Null only before the first column row, so the first header row has nothing to
              // flush.
              if (oldMetricName != null)
              {
                  String label = metricLabels.get(oldMetricName);
                      
                  if (label == null)
                  {
                      label = oldMetricName;
                  }
      
                  metricData = new DictionaryData(); 
                  metricData.put("LABEL", label);  // Label
                  metricData.put("MNAME", oldMetricName);  // metric name
                  metricData.put("MCLIST", mCList); // metric columns
              
                  metrics.addElement(metricData);
                  
                  if (!oldMetricName.equals(metricName))
                      oldMetricName = metricName;
              }
              
              // A fresh list keeps the next metric's columns apart from the list just stored in
              // metrics.
              numColl++;
              writeList = false;
              rawMetricMsg = false;
              mCList = new GenDataObjectList(false);
          }
          else if (mType == 3)
          {
              // Found rawMetric data; don't display
              rawMetricMsg = true;
          }
          else if (mType == 4)
          {
              // Filter data is not displayed
          }
          else
          {
              if (rawMetricMsg == true) // Ignore all metric data that is associated with a raw metric message
                continue;
              
              writeList = true;
              // Column rows that arrive without a header row still set the current metric name
              // here, so they are flushed as a metric of their own.
              if ( (oldMetricName == null) || (!oldMetricName.equals(metricName)) )
              {
                  // Getting data for a new metric
                  oldMetricName = metricName;
              }
 
              // warning and critical are the counts from the thr subselect, returned as strings;
              // both are null when the outer join found no threshold row for the metric.
              thresholdDataExists = ((warning != null && warning.trim().length() > 0) || 
                      (critical != null && critical.trim().length() > 0));
              
              DictionaryData mCRow = new DictionaryData();
              
              mCRow.put("metricColumn", metricColLabel);  // label for markup
              
              mcNameParams.put("metric", metricName);
              mcNameParams.put("metricColumn", metricColName);
              mcNameParams.put("pageType", pageType);
              mcSevParams.put("metric", metricName);
              mcSevParams.put("metricColumn", metricColName);

              // A non-blank key is added to both link parameter sets; blank keys are left out
              // because the header-row clear keeps stale keys away.
              if ( (keyColumn != null) && (keyColumn.trim().length() != 0) )
              {
                  mcNameParams.put("key", keyColumn);
                  mcSevParams.put("key", keyColumn);     
              }
              
              // getInt returns 0 for a SQL NULL, so metrics that sev did not match fall into the
              // last branch. Only 20 and 25 get an icon linked to the current-status page.
              if (severity == 20)
              {
                  mCRow.put("hasSeverity", "true");
                  mCRow.put("severity", BajaUtil.getContextPath(bctx, "images/warning.gif"));
                  mCRow.put("severityDest", PageUtil.getDestination(mcSevPageName, mcSevParams, mcSevEventParams));
              }
              else if (severity == 25)
              {
                  mCRow.put("hasSeverity", "true");
                  mCRow.put("severity", BajaUtil.getContextPath(bctx, "images/critical.gif"));
                  mCRow.put("severityDest", PageUtil.getDestination(mcSevPageName, mcSevParams, mcSevEventParams));
              }
              else
              {
                  if (thresholdDataExists)
                  {
                      mCRow.put("hasSeverity", "true");
                      mCRow.put("severity", BajaUtil.getContextPath(bctx, "images/ok.gif"));
                  }
                  else
                      mCRow.put("hasSeverity", "false");
              }                  
              
              // A key value sends the column link to the mcAvg page; no key sends it to the metric
              // detail page.
              if ( (keyColumn != null) && (keyColumn.trim().length() != 0) )
                  mCRow.put("metricColumnDest", PageUtil.getDestination(newPageName, mcNameParams, mcNameEventParams));
              else
                  mCRow.put("metricColumnDest", PageUtil.getDestination(metricPageName, mcNameParams, mcNameEventParams));
              
              // mCList is still null when a column row comes before any header row in the result.
              if (mCList == null)
                  mCList = new GenDataObjectList(false);
              mCList.addItem(mCRow);
          }
      }
      
      // Flushes the last metric, since no later header row arrives to trigger the flush inside the
      // loop.
      if (writeList)
      {
          String label = metricLabels.get(oldMetricName);
          
          if (label == null)
          {
              label = oldMetricName;
          }
          
          metricData = new DictionaryData();
          metricData.put("LABEL", label);  // Label
          metricData.put("MNAME", oldMetricName);  // metric name
          metricData.put("MCLIST", mCList); // metric columns

          metrics.addElement(metricData);
      }
      
      // Build one page entry per collected metric
      
      DictionaryData mData;

      // Built once; metric and metricLabel are overwritten on each pass, while type, target and
      // event stay fixed.
      Hashtable mRowParams = new Hashtable();
      mRowParams.put("type", targetType);
      mRowParams.put("target", targetName);
      Hashtable mRowEventParams = new Hashtable();
      mRowEventParams.put("event", "doLoad");
      
      int sz = metrics.size();
      
      // Turns each collected metric into a display row, keeping query order in oList for the page
      // and indexing it by internal name for getMetricRowData.
      for (int s = 0; s < sz; s++)
      {
          metricData = (DictionaryData) metrics.elementAt(s);

          mData = new DictionaryData();
          mData.put("metric1", metricData.selectValue(rctx, "LABEL"));
          mData.put("mcData1", metricData.selectValue(rctx, "MCLIST"));  
          mData.put("hasMetric1", "true");
          
          mRowParams.put("metric", metricData.selectValue(rctx, "MNAME"));
          mRowParams.put("metricLabel", metricData.selectValue(rctx, "LABEL"));
          mData.put("metric1Dest", PageUtil.getDestination(metricRowPageName, mRowParams, mRowEventParams)); 

          oList.addItem(mData);
          // Adding DataObject to pageData
          pageData.put(metricData.selectValue(rctx, "MNAME"), mData);
          
      }
      
      // Reached only when the query and loop finish without an exception, so a failed load is
      // never cached and the next request retries.
      cacheManager.setCachedObject(session, cacheName, pageData);
        
      if (m_log.isDebugEnabled())
          m_log.debug(new StringBuffer().append("OBJECT CACHE: in getAllMetrics(), set cache").append(cacheName).append(", ").append(pageData).toString());

    }
    catch (Exception e)
    {
      // The error is logged only when debug logging is on; in every case it is kept and reported
      // through errMsg below.
      if (m_log.isDebugEnabled())
          m_log.error(e.getMessage(),e);
      exception =  e;
    }
    finally
    {
      // close all statements and connection
      JDBCUtil.close(conn, pstmt, rs); 
    }
    
    if (m_log.isDebugEnabled())
        m_log.debug("End Database Access.."); 

    if (exception != null)
    {
      // node tells the page which branch to render. On failure, pageData holds header, title and
      // the error text, and no row list.
      pageData.put("node", "errNode");
      pageData.put("errMsg", exception.toString());
    }
    else
    {
      pageData.put("node", "okNode");     
      pageData.put("row", oList);
    }
    
    if (m_log.isDebugEnabled())
        m_log.debug("MetricsDataObjectEm2go.getAllMetricData(): OUT");
    
    return pageData;
  }
}
