/*
 * Builds and serves the data for a page showing one alert (severity) record, its metric key
 * columns and its list of comments and notifications, keyed by the page property severityGuid.
 * getAlertDetails loads everything through one stored procedure call returning three cursors, then
 * stores the resulting dictionary in the session cache under "monitoring/alertDetails" plus that
 * GUID. The event handlers work on that same cache entry: updateComment and doRefresh reset it so
 * the next render reloads it, while doSort and doGoto change the sort and the displayed range of
 * the cached rows in place. When nothing is cached, doSort leaves its sort choice in request
 * attributes, which getAlertDetails applies when it builds fresh data.
 */
package oracle.sysman.eml.mntr.vltn;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data object class for Severity/Alert details
 */
 
public class AlertDetailsDataObject
{
  /**
   * The logger is created once per class load; its class argument comes from the lazily filled
   * alertDetailsDataObjectClass field, resolved through classForName on first use.
   */
  static private final Category m_log = Category.getInstance(AlertDetailsDataObject.alertDetailsDataObjectClass==null?(AlertDetailsDataObject.alertDetailsDataObjectClass=classForName("oracle.sysman.eml.mntr.vltn.AlertDetailsDataObject")):AlertDetailsDataObject.alertDetailsDataObjectClass);

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the inline
   * class lookups can be used inside field initializers and expressions without try blocks.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  } 

  /**
   * This and the following Class fields start null and are filled on first use by the inline
   * "field==null ? (field=classForName(...)) : field" expressions; if two threads fill one at
   * once, both store the same loaded class.
   */
  static Class alertDetailsDataObjectClass;

  static Class servletContextClass;

  static Class mntrResourceBundleClass;

  static Class connectionServiceClass;

  /**
   * Validates the posted comment, saves it, and on success drops the cached page data so the next
   * render reloads the comment list. Checks use the trimmed length but the untrimmed text is
   * saved: "   " fails as empty, while 4001 characters after trimming fails as too long. The same
   * page is always returned.
   */
  public static EventResult updateComment(BajaContext bc, Page page, PageEvent pe) 
  {
    ServletContext sc = (ServletContext)bc.getService((servletContextClass==null?(servletContextClass=classForName("javax.servlet.ServletContext")):servletContextClass), null);
    HttpServletRequest request = bc.getServletRequest();     
    HttpSession session = request.getSession();
    String commentText = (String)pe.getParameter("commentInput");
    String targetGUID = (String)page.getProperty("severityGuid");
    
    //---- Make sure comment is not empty
    if((commentText==null) || (commentText.trim().length()==0))
    {
      // At most one of the three request flags is set per call, for the page to show the matching
      // message.
      request.setAttribute("showEmptyCommentError", Boolean.TRUE);
    }
    //---- Make sure comment does not exceed 4000 characters
    else if(commentText.trim().length()>4000)
    {
      request.setAttribute("showLongCommentError", Boolean.TRUE);
    }
    else
    {
      // The cache is left alone when the save fails, so the old list keeps showing.
      boolean saveOK = MetricDetailDataObject.saveComment(sc, request, targetGUID, commentText);
      
      //---- Don't proceed if save failed
      if(saveOK)
      {
        CacheManager cm = (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The key must match the one built in the other four methods; a GUID "AB12" gives
        // "monitoring/alertDetailsAB12", and a null GUID appends the text "null".
        String cacheName  = new StringBuffer().append("monitoring/alertDetails").append(targetGUID).toString();
        cm.resetCachedObject(session, cacheName);
        
        request.setAttribute("showSaveCommentSuccessful", Boolean.TRUE);
      }
    }  
    return new EventResult(page);
  }


/**
 * doRefresh
 *	Reset cache data so that the dataObject will be re-created
 */
  public static EventResult doRefresh(BajaContext bc, Page page, PageEvent pe) 
  {
    ServletContext sc = (ServletContext)bc.getService((servletContextClass==null?(servletContextClass=classForName("javax.servlet.ServletContext")):servletContextClass), null);
    HttpServletRequest request = bc.getServletRequest();     
    HttpSession session = request.getSession();
    // No database work happens here; getAlertDetails rebuilds the data on the next render because
    // the cache entry is gone.
    String targetGUID = (String)page.getProperty("severityGuid");

    //---- Reset cached data
    CacheManager cm = (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName  = new StringBuffer().append("monitoring/alertDetails").append(targetGUID).toString();
    cm.resetCachedObject(session, cacheName);

    return new EventResult(page);
  }


  /**
   * "value" is the column index into the ColumnInfo array set in getAlertDetails and "state" the
   * direction. A non-numeric value sorts column 0; state "ascending" calls sort(column, false),
   * any other non-empty state calls sort(column, true), and an empty or missing state uses the
   * one-argument sort.
   */
  public static EventResult doSort(BajaContext bc, Page page, PageEvent pe) 
  {
    ServletContext sc = (ServletContext)bc.getService((servletContextClass==null?(servletContextClass=classForName("javax.servlet.ServletContext")):servletContextClass), null);
    HttpServletRequest request = bc.getServletRequest();     
    HttpSession session = request.getSession();
    String sv = (String)pe.getParameter("value");
    String order = (String)pe.getParameter("state");
    String targetGUID = (String)page.getProperty("severityGuid");

    //---- Get cached data
    CacheManager cm = (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName  = new StringBuffer().append("monitoring/alertDetails").append(targetGUID).toString();
    DictionaryData cachedData = (DictionaryData) cm.getCachedObject(session, cacheName);

    //---- If cached data exists, apply sort to cached data directly
    if(cachedData!=null)
    {
      GenDataObjectList data = (GenDataObjectList) cachedData.selectValue(null, "row");

      //---- Sort rows
      if((data != null) && (sv != null))
      {
        int value = 0;
        try 
        {
          value = Integer.parseInt (sv);
        }
        catch(NumberFormatException e) 
        {
           value = 0;
        }
        if ((order == null) || (order.trim().length()<=0))
           data.sort(value);
        else
        {
          boolean ascending = false;

          if (order.equals("ascending"))
             ascending = true;

           data.sort(value, !ascending);
        }

        //---- If more rows than the block size
        if(data.getMax()>data.getBlockSize())
        {
          data.setStart(0);
          cachedData.put("value", new StringBuffer().append(data.getStart() + 1).append("").toString());
        }
        // Header data is read again from the list after sorting and replaces the cached "column"
        // entry.
        cachedData.put("column", data.getColumnData());
      }    
    }
    //---- If cached data does not exist, put sort info in request to be applied when data is created
    else
    {
      // getAlertDetails reads these two attributes when it builds the data, so the sort still
      // takes effect on a cache miss.
      request.setAttribute("value", sv);
      request.setAttribute("state", order);
    }

    return new EventResult(page);
  }


  /**
   * Moves the paged view of the cached rows. "value" is either "all" or a 1-based row number: "11"
   * calls setStart(10) and turns on piecemeal mode; a missing, non-numeric, zero or negative value
   * leaves the range unchanged. Nothing happens when the data is not cached.
   */
  public static EventResult doGoto(BajaContext bc, Page page, PageEvent pe) 
  {
    ServletContext sc = (ServletContext)bc.getService((servletContextClass==null?(servletContextClass=classForName("javax.servlet.ServletContext")):servletContextClass), null);
    HttpServletRequest request = bc.getServletRequest();     
    HttpSession session = request.getSession();
    String value = (String)pe.getParameter("value");
    String targetGUID = (String)page.getProperty("severityGuid");
    int start = 0;
    boolean showAll = false;

    if((value!=null) && (value.equals("all")))
    {
      showAll = true;
    }
    else
    {
      try 
      {
        start = Integer.parseInt (value);
      }
      catch(NumberFormatException e) 
      {
        start = 0;
      }
    }

    //---- Get cached data
    CacheManager cm = (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName  = new StringBuffer().append("monitoring/alertDetails").append(targetGUID).toString();
    DictionaryData cachedData = (DictionaryData) cm.getCachedObject(session, cacheName);

    //---- If cached data exists, set the displayed range in it directly
    if(cachedData!=null)
    {
      GenDataObjectList data = (GenDataObjectList) cachedData.selectValue(null, "row");
      if(data!=null)
      {
        //---- Go to the given block, or show all rows
        if(start>0)
        {
          data.setStart(start-1);
          data.setPieceMeal(true);
        }
        else if(showAll)
        {
          data.setShowAll(true);
        }
        // These paging entries are written whenever rows exist, even if they fit in one block,
        // unlike getAlertDetails which writes them only for more rows than the block size.
        cachedData.put("blockSize", new StringBuffer().append(data.getBlockSize()).append("").toString()); 
        cachedData.put("minValue", "1");
        cachedData.put("maxValue", new StringBuffer().append(data.getMax()).append("").toString());
        cachedData.put("value", new StringBuffer().append(data.getStart() + 1).append("").toString());

      }
    }
    return new EventResult(page);
  }


  /**
   * Returns the cached dictionary when present; otherwise fills a new one from the database,
   * applies the sort and paging, and caches it only if loading threw no exception.
   */
  public static DataObject getAlertDetails(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(context);
    ServletContext sc = (ServletContext)bc.getService((servletContextClass==null?(servletContextClass=classForName("javax.servlet.ServletContext")):servletContextClass), null);
    HttpServletRequest request = bc.getServletRequest();     
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle mntrRB = 
        NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass=classForName("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(),
                          request);

    String targetType = (String)page.getProperty("type");
    String pageName = (String)page.getProperty("pageName");
    String targetGUID = (String)page.getProperty("severityGuid");
    request.setAttribute("pageName", pageName);

    //---- If cached data exists, return it
    CacheManager cm = (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName  = new StringBuffer().append("monitoring/alertDetails").append(targetGUID).toString();
    DictionaryData data = (DictionaryData) cm.getCachedObject(session, cacheName);
    if(data!=null)
    { 
      return data; 
    }
    data = new DictionaryData();
    GenDataObjectList row = new GenDataObjectList(true, 10);

    //---- Title
    data.put("title", MntrUtil.getFormattedPageTitle(request, mntrRB.getString("ALERT_DETAILS")));

    //---- Get DB connection
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(sc, 
      (connectionServiceClass==null?(connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet rs1 = null, rs2 = null, rs3 = null;
    // Set by the catch block; it keeps partial data out of the cache while still letting this
    // render show it.
    boolean loadFailed = false;

    try 
    {
      //---- Retrieve Severity details
      conn = (OracleConnection) connSrv.getConnection(request);
      // Parameter 1 is the GUID text, 2 receives the key value for single-key metrics, and 3 to 5
      // are cursors for metric columns, composite key values and the alert and annotation rows.
      String s = GET_ALERT_DETAILS_SQL;
      stmt = (OracleCallableStatement) conn.prepareCall(s);
      stmt.clearParameters ();
      stmt.setString (1, targetGUID);
      stmt.registerOutParameter (2, Types.VARCHAR);  // Key value
      stmt.registerOutParameter (3, OracleTypes.CURSOR);
      stmt.registerOutParameter (4, OracleTypes.CURSOR);
      stmt.registerOutParameter (5, OracleTypes.CURSOR);
      stmt.execute();

      // Used as the key value only when the metric has exactly one key column.
      String hostKey = stmt.getString(2);
      int numKeys = 0;

      //---- Metric details
      String keyColumnLabels[] = new String[MAX_KEY_NUM];
      String keyColumnLabelsNLSId[] = new String[MAX_KEY_NUM];
      String keyValues[] = new String[MAX_KEY_NUM];

      rs1 = (ResultSet) stmt.getCursor (3);    
      int columnLabelIdx = rs1.findColumn("column_label");
      int columnLabelNLSIdIdx = rs1.findColumn("column_label_nlsid");
      int metricColumnIdx = rs1.findColumn("metric_column");
      int keyOrderIdx = rs1.findColumn("key_order");
      int numKeysIdx = rs1.findColumn("num_keys");
      while (rs1 != null && rs1.next()) 
      {
        String columnLabel = rs1.getString(columnLabelIdx);
        String columnLabelNLSId = rs1.getString(columnLabelNLSIdIdx);
        String metColumn = rs1.getString(metricColumnIdx);
        int keyOrder = rs1.getInt(keyOrderIdx);

        // Read from every row; each row's own value decides how that row is handled.
        numKeys = rs1.getInt(numKeysIdx);

        //---- key_order==0 means it is the metric column
        if((metColumn!=null) && (metColumn.trim().length()>0) && (keyOrder==0)) 
        {
          columnLabel = TargetMetricUtil.getLocalizedLabel(request,targetType,columnLabel,columnLabelNLSId);
          if(columnLabel !=null) {data.put("metricColumn", columnLabel);}
        }
        //---- key_order > 0 means it is the key column
        else
        { 
          //---- It the only key in this metric, keep it here.
          //---- For composite keys, get it in the next cursor
          if(numKeys==1)
          {
            if(keyOrder==1)
            {
              keyColumnLabels[0] = columnLabel;
              keyColumnLabelsNLSId[0] = columnLabelNLSId;
              keyValues[0] = hostKey;
            }
          }
          //---- Composite keys
          else if(numKeys>1) 
          {
            if(keyOrder>0)
            {
              keyColumnLabels[keyOrder-1] = columnLabel;
              keyColumnLabelsNLSId[keyOrder-1] = columnLabelNLSId;
            }
          }
        }
      }

      //---- Get composite keys, if any.
      if(numKeys>1)
      {
        // Cursor 4 is only read for composite keys and must expose key_part1_value through
        // key_part5_value, or findColumn throws. With several rows, the last row's values are
        // kept.
        rs2 = (ResultSet) stmt.getCursor (4);    
        int[] keyValueIdx = new int[MAX_KEY_NUM];
        for(int i=0; i<MAX_KEY_NUM; i++)
        {
          keyValueIdx[i] = rs2.findColumn(new StringBuffer().append("key_part").append(i+1).append("_value").toString());
        }
         
        while (rs2 != null && rs2.next()) 
        {
          for(int i=0; i<MAX_KEY_NUM; i++)
          {
            keyValues[i] = rs2.getString(keyValueIdx[i]);
          }
        }
      }  

      //---- Save all keys
      if(numKeys>0)
      {
        GenDataObjectList keyRow = new GenDataObjectList(false);
        // Labels are localized only here; null labels or values are left out of the line
        // dictionary rather than stored as null. A numKeys above MAX_KEY_NUM throws and counts as
        // a failed load.
        for(int i=0; i<numKeys; i++)
        {
          DictionaryData aline = new DictionaryData();
          keyColumnLabels[i] = TargetMetricUtil.getLocalizedLabel(request,targetType,keyColumnLabels[i],keyColumnLabelsNLSId[i]);
          if(keyColumnLabels[i] !=null) {aline.put("keyColumnLabel", keyColumnLabels[i]);}
          if(keyValues[i] !=null)  {aline.put("keyValue", keyValues[i]);}

          keyRow.addItem(aline);
        }
        data.put("keyRow", keyRow);
      }

      //---- Alert details
      rs3 = (ResultSet) stmt.getCursor(5);

      int severityCodeIdx = rs3.findColumn("severity_code");
      int timestampIdx = rs3.findColumn("collection_timestamp");
      int annotationTypeIdx = rs3.findColumn("annotation_type");
      int userNameIdx = rs3.findColumn("user_name");
      int messageIdx = rs3.findColumn("message");
      int messageNLSIdIdx = rs3.findColumn("message_nlsid");
      int messageParamsIdx = rs3.findColumn("message_params");
      // Rows without a severity code become table rows for comments and notifications; rows with
      // one fill the page-level severity fields, the last such row winning.
      while (rs3 != null && rs3.next()) 
      {
        String severityCode = rs3.getString(severityCodeIdx);  
        Timestamp collectionTs = rs3.getTimestamp(timestampIdx);
        String annotationType = rs3.getString(annotationTypeIdx);  
        String userName = rs3.getString(userNameIdx);  

        String template = rs3.getString(messageIdx);
        String msgNLSId = rs3.getString(messageNLSIdIdx);
        String msgParams = rs3.getString(messageParamsIdx);

        DictionaryData aline  = new DictionaryData();
        // Stays -1 when the code is not an integer, since the parse failure is swallowed.
        int severity = -1;

        if(userName==null)
          userName="";

        //---- Comment or notification
        if(severityCode==null)
        {
          if(annotationType==null)
          {
            aline.put("annotationType", mntrRB.getString("COMMENT"));
          }
          else if(annotationType.trim().equals("NOTIFICATION"))
          {
            aline.put("annotationType", mntrRB.getString("NOTIFICATION"));
          }
          else
          {
            aline.put("annotationType", "");
          }
          // The raw Timestamp is kept under a separate key because the timestamp column sorts on
          // "timeStampDate", while "timestamp" holds the formatted text for display.
          aline.put("timeStampDate", collectionTs);
          aline.put("timestamp", NLSUtil.getFormattedDate(bc, collectionTs));
          aline.put("userName", userName);
          // Comment text is shown as stored; only the severity message below goes through
          // localization.
          aline.put("message", template);

          row.addItem(aline);
        }
        //---- Severity
        else
        {
          try
          {
            severity = Integer.parseInt(severityCode);
          }
          catch(Exception e)
          { 
          }
          data.put("severity", MetricUtil.getSeverityIconDest(request, severity));
          data.put("severityDesc", MetricUtil.getSeverityLabel(request, severity));
          data.put("timestamp", NLSUtil.getFormattedDate(bc, collectionTs));
          data.put("userName", userName);
          
          template = TargetMetricUtil.getLocalizedSeverityMessage(request,targetType,template,msgNLSId,msgParams);
          if(template ==null) {template = "";}
          data.put("message", template);
        }
      }
    } 
    catch (Exception e) 
    {
      // Errors are always logged; whatever was filled before the failure is still sorted and
      // returned for this render, but it is not cached, so the next render loads it again.
      loadFailed = true;
      m_log.error(e.getMessage(), e);
    } 
    finally 
    {
      JDBCUtil.close(rs1);
      JDBCUtil.close(rs2);
      JDBCUtil.close(rs3);
      JDBCUtil.close(conn, stmt);
    }

    //---- Set ArrayList in data for comment/notification
    ColumnInfo[] columnInfoArray = new ColumnInfo[4];
    columnInfoArray[0] = new ColumnInfo(mntrRB.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
    columnInfoArray[1] = new ColumnInfo(mntrRB.getString("TYPE"), new NamedStringComparator("annotationType"), true);
    columnInfoArray[2] = new ColumnInfo(mntrRB.getString("USERNAME"), new NamedStringComparator("userName"), true);
    columnInfoArray[3] = new ColumnInfo(mntrRB.getString("MESSAGE"), new NamedStringComparator("message"), true);
    row.setColumnInfo(columnInfoArray);

    //---- Apply sort
    String sv = (String)request.getAttribute("value");
    String order = (String)request.getAttribute("state");
    if( sv!=null)
    {
      int value = 0;
      try 
      {
        value = Integer.parseInt (sv);
      }
      catch(NumberFormatException e) 
      {
         value = 0;
      }
      if(order == null || order.trim().length()<=0)
      {
        row.sort(value);
      }
      else
      {
        boolean ascending = false;
        if(order.equals("ascending"))
           ascending = true;
        row.sort(value, !ascending);
      }
    }
    else
    {
      // Same call doSort makes for column 0 with state "ascending", so rows start in timestamp
      // order.
      row.sort(0, false);
    }
    data.put("column", row.getColumnData());
    data.put("row", row);

    //---- If more rows than the block size
    if(row.getMax()>row.getBlockSize())
    {
      data.put("blockSize", new StringBuffer().append(row.getBlockSize()).append("").toString()); 
      data.put("minValue", "1");
      data.put("maxValue", new StringBuffer().append(row.getMax()).append("").toString());
      data.put("value", new StringBuffer().append(row.getStart() + 1).append("").toString());
    }

    //---- Put cached data
    if(!loadFailed)
    {
      cm.setCachedObject(session, cacheName, data);
    }
    
    return data;
  }  


  /**
   * An anonymous PL/SQL block; the first placeholder is wrapped in HEXTORAW, so the GUID is passed
   * as hexadecimal text.
   */
  private static final String GET_ALERT_DETAILS_SQL = 
      "begin " +
      "emd_mntr.get_alert_details(HEXTORAW(?),?,?,?,?); " +
      "end;";

  /**
   * Upper bound on key parts, matching the key_part1_value to key_part5_value columns read from
   * cursor 4.
   */
  private static final int MAX_KEY_NUM = 5;
}
