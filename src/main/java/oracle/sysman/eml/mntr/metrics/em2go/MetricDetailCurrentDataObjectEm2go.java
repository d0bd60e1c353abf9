/*
 * Serves the current-value view of one metric column in two modes. Enterprise mode reads
 * thresholds, key parts, history and severities through one database procedure and asks a remote
 * agent for the live value. Single-node mode reads labels and thresholds from a local agent client
 * instead. goToPage handles refresh and view-choice submits: it copies page state into new page
 * parameters, ages the per-session chart cache, then hands off to
 * MetricDetailCurrentDataObject.doLoad. getCurrentDetailData and getSingleNodeData each fill one
 * DictionaryData whose "node" entry is "okNode" or "errNode", and both add the live value to a
 * cached series used for average, high and low marks. That session cache entry is named by
 * MetricDetailDataObjectEm2go.getCacheName and is shared by goToPage and both data methods; it is
 * an Object[3] of expiry count, start time in milliseconds and a Vector of {label, date, value}
 * points.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricDetailCurrentDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

//All static methods

public class MetricDetailCurrentDataObjectEm2go implements Constants
{
  //The object used for logging all the entries from these pages
  private static final Category m_log = Category.getInstance(MetricDetailCurrentDataObjectEm2go.class);

  //Defines the next page which is the originating page in this case
  //This is invoked on both the 'First Time' when the page loads as well as all subsequent 'submits' from the page
  //For e.g. From the confirm page when the user clicks on MO
  public static EventResult goToPage(BajaContext bc, Page page, PageEvent event)
  {
    ServletContext context = (ServletContext)bc.getService(javax.servlet.ServletContext.class, null);
    Page pageret = null;
    // viewChoice carries the refresh or view choice from the submit. It is compared with string
    // literals further down, so every submit that reaches this method must supply it.
    String viewChoice = event.getParameter("viewChoice");
    //Used for determine when to reset user session cache.
    String cacheName = null;
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
    Map contextMap = ContextUtil.getContext(page);
    // The initial capacity leaves room for the navigation context entries plus the page properties
    // copied in the enterprise branch.
    ArrayMap vpParams = new ArrayMap(11 + contextMap.size());
    ArrayMap params = null;
    ContextUtil.setContext(vpParams, contextMap);

    // In single-node mode the same page object is returned later, so the choice is stored directly
    // as its pageType property instead of being copied into vpParams.
    if (isSingleNodeMode)
    {
      MutableState mutablestate = (MutableState) PageUtil.getPageState(bc, page, true);
      page.setProperty("pageType", viewChoice);
    }
    else
    {
      // Enterprise mode rebuilds the parameters for a new Page from the current page's properties.
      // Only non-null properties are copied, so absent ones stay absent rather than becoming empty
      // strings.
      String target = (String) page.getProperty("target");
      String type = (String) page.getProperty("type");
      String metricName = (String) page.getProperty("metric");
      String metricColumn = (String) page.getProperty("metricColumn");
      String keyValue = (String) page.getProperty("keyValue");
      String compareTargets = (String) page.getProperty("compareTargets");
      String compareKeys = (String) page.getProperty("compareKeys");

      vpParams.put("pageType",viewChoice);
      m_log.debug ("----GO TO PAGE FROM CURRENT, page type is"+viewChoice);

      if (target != null)
      {
         vpParams.put("target", target);
      }
      if (type != null)
      {
         vpParams.put("type", type);
      }
      if (metricName != null)
      {
         vpParams.put("metric", metricName);
      }
      if (metricColumn != null)
      {
         vpParams.put("metricColumn", metricColumn);
      }
      if (keyValue != null)
      {
         vpParams.put("keyValue", keyValue);
      }
      if (compareTargets != null)
      {
         vpParams.put("compareTargets", compareTargets);
      }
      if (compareKeys != null)
      {
         vpParams.put("compareKeys", compareKeys);
      }

      // This default changes only the local variable; vpParams already holds or omits keyValue
      // from the check above.
      if (keyValue == null){
        keyValue = "";
      }
    }//end EM2GO mode block

    //This will be exercised when either of the Refresh intervals are selected
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bc, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache manager is addressed with the user's session together with the cache name built
    // below.
    HttpSession userSession = bc.getServletRequest().getSession();

    // The four refresh choices, and every submit in single-node mode, stay on the current view and
    // may age the cached series. Any other choice switches to the metricDetail page.
    if (viewChoice.equals("refreshManual") || viewChoice.equals("refresh30secs") ||
       (viewChoice.equals("refresh1min")) || (viewChoice.equals("refresh5mins"))||
       isSingleNodeMode)
    {
      // otherwise remain on the same page
             cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
             // The entry has the layout written by the data methods: an Integer expiry count, a
             // Long start time in milliseconds and a Vector of points.
             Object[] cacheData = (Object[]) cacheMgr.getCachedObject(userSession, cacheName);

             if(cacheData != null){
               int expCount = ((Integer) cacheData[0]).intValue();
               long startTime = ((Long) cacheData[1]).longValue();
               Vector series = (Vector) cacheData[2];
               long currentTime = System.currentTimeMillis();
               /* cached data older than two hours is reset */
               if (currentTime - startTime > 2 * 60 * 60 * 1000) {
                  // expCount counts how many times an entry was found older than two hours
                  // (7,200,000 ms). For example, an entry started at time 0 and checked at
                  // 7,200,001 ms moves from count 0 to 1.
                  expCount += 1;
                  if (m_log.isDebugEnabled()) {
                     m_log.debug(">>>>>>>>>>>> expCount = " + expCount);
                  }
                  // On the third expiry the entry is removed and the user is sent to the
                  // confirmation page. The early return skips doLoad. The confirmation link built
                  // by getConfirmData carries viewChoice=current.
                  if( expCount == 3 )
                  {
                    //Delete the cache
                    cacheMgr.resetCachedObject(userSession, cacheName);
                    // going to the  current page on 3rd count will go to confirmation page to continue.
                    pageret = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailConfirm"), vpParams);
                    return new EventResult(pageret);
                  } else {
                       // Below the third expiry the entry is reset in place: the new count is
                       // kept, the start time moves to now and an empty Vector replaces the
                       // series. getCurrentDetailData reloads history from the database into an
                       // empty series. The entry is written back with a 600,000 ms (ten-minute)
                       // lifetime.
                       cacheData[0] = Integer.valueOf(expCount);
                       cacheData[1] = Long.valueOf(currentTime);
                       cacheData[2] = new Vector();
                       cacheMgr.setCachedObject(userSession, cacheName, cacheData, 10 * 60 * 1000);
                  }
               }
             }

      if (!isSingleNodeMode)
      {
          // A new Page with the same name carries the rebuilt parameters. Single-node mode keeps
          // the original page, whose properties already hold pageType.
          pageret = new Page(page.getName(), vpParams);
      }
      else
      {
          pageret = page;
      }

    }
    else
    {
      // Any non-refresh choice goes to the metricDetail page with the same parameters, including
      // pageType.
      pageret = new Page (Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"),vpParams);
    }

    // Loading is delegated on every path that did not return early above.
    return MetricDetailCurrentDataObject.doLoad (bc,pageret,event);
  }


//Data for the Confirmation Content
public static DataObject getConfirmData(RenderingContext rc, String nsURI, String dataObject)
{

  // Builds the confirmation content from the rendering context's request and page: a formatted
  // title, an image path under the context path, and a destination link.
  BajaContext bc = BajaRenderingContext.getBajaContext(rc);
  ServletContext context = (ServletContext)bc.getService(javax.servlet.ServletContext.class,null);
  HttpServletRequest request = bc.getServletRequest();
  Page page = BajaRenderingContext.getPage(rc);

  ResourceBundle rbundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);
  ResourceBundle mntrBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

  DictionaryData errorData = new DictionaryData ();

  errorData.put("title",MntrUtil.getFormattedPageTitle(request, rbundle.getString("CONFIRMATION")));
  errorData.put("image",(EMServletUtil.getContextPath(context))+ "/" + "images/confirmation.gif");

  // The link targets the metricDetailCurrent page and carries all current page properties plus
  // event=refreshOpt and viewChoice=current, so it keeps the same target and metric.
  ArrayMap arrmap = new ArrayMap(2);
  arrmap.put("event","refreshOpt");
  arrmap.put("viewChoice","current");
  errorData.put("destination", PageUtil.getDestination(
                          ServletUtil.getServletContextPath(request,
                                                            Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent")),
                          page.getProperties(), arrmap));
  return errorData;

}

  //Data for the Metric Details
  public static DataObject getCurrentDetailData(RenderingContext rc, String nsURI, String dataObject)
  {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      ServletContext context = (ServletContext)bc.getService(javax.servlet.ServletContext.class,null);
      HttpServletRequest request = bc.getServletRequest();
      Page page = BajaRenderingContext.getPage(rc);

      // Single-node mode takes a separate path that reads everything from the local agent and
      // never opens a database connection.
      if (EMServletUtil.isSingleNodeMode(context))
      {
          return getSingleNodeData(context, request, page);
      }


      HttpSession userSession = request.getSession();
      String contextPath = request.getContextPath()+"/";
      ResourceBundle rbundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);
      ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      ResourceBundle mntrBundle1 = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      //Get state information
      String target = (String) page.getProperty("target");
      String type = (String) page.getProperty("type");
      String metricName = (String) page.getProperty("metric");
      String metricColumn = (String) page.getProperty("metricColumn");
      String keyValue = (String) page.getProperty("keyValue");
      String pageType = (String) page.getProperty("pageType");
      boolean hasKey = true;

      if (keyValue == null || keyValue.trim().length() == 0) {
          hasKey = false;
      }

      // set help topic
      String helpId = type + "_" + metricName + "_" + metricColumn;
      // The help id joins type, metric and column with underscores, replaces spaces with
      // underscores and lowercases the result. For type "host", metric "Load" and column "cpu
      // Util" it becomes "host_load_cpu_util".
      helpId = helpId.replace(' ','_').toLowerCase();
      Help.setHelpTopic(bc, helpId);

      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(rc, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // goToPage and both data methods build this same name, so they read and reset the same
      // session entry.
      String cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");

      Object[] cacheData = null;
      Vector series = null;

      DictionaryData errorData =  new DictionaryData ();
      // list collects severity history rows and list2 collects string history rows. Each is
      // attached to the result only when it has rows.
      GenDataObjectList list = new GenDataObjectList(false);
      GenDataObjectList list2 = new GenDataObjectList(false);

      // appMode tells the page which mode built the data; single-node data uses "singleNode".
      errorData.put("appMode","enterprise");

      //Get a Locator
      String emd = null;
      try
      {
          // The agent for the target must be located before anything else. On failure the page
          // gets errNode with the exception message and no metric data.
          emd = EMDLocator.locateEMD(bc, target, type);
      }
      catch(Exception eme)
      {
          m_log.error(eme.getMessage(), eme);
          errorData.put("node","errNode");
          errorData.put("errMsg", eme.getMessage());
          return errorData;
      }
      m_log.debug("Using EMD: " + emd);

      // This remote client is used only for the live value read through getCurrentMetricValue.
      EMDClient client = EMDClient.createRemoteEMDClient(emd);

      //Variable declarations and initializations
      String warning="",critical="",numberOfOccurences="",metricLabel = "";
      String metricColumnLabel="",metricType="",metricColumnType="",keyColumn="";
      // Key parts are held in fixed arrays of five, indexed by key order minus one. numKeys and
      // key_order values above five therefore cannot be stored.
      String[] cKeyColumns = new String[5];
      String[] cKeyColumnsLabel = new String[5];
      String[] cKeyValues = new String[5];
      String keyValueStr = "";
      int numKeys = 0;
      String currentMetricValue = null;
      String secondsSinceLastLoad = null;
      Date lastLoadDate = null;

      ResultSet rs1 = null;
      ResultSet rs2 = null;
      ResultSet rs4 = null;
      ResultSet rs5 = null;
      ResultSet rs6 = null;
      ResultSet rs7 = null;
      Exception ex = null;
      String errMsg = null;
      int collOverriden = 0;
      int statefull = 1;
      // Code 15 is the starting value. It is replaced only when the current-severity cursor
      // returns a code other than 10 or 15.
      int currentSevCode = 15; /*Unknown*/
      boolean hasCurrentSeverity = false;
      String adMsg = "";
      String adID = "";

      OracleConnection conn = null;
      OracleCallableStatement  p_cst = null;

      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bc,ConnectionService.class.getName());

      try
      {
        // The procedure takes five inputs: target, type, metric, column and key value. It returns
        // warning, critical, occurrence count and an override flag as scalars, then six cursors:
        // metric info, composite key values, numeric history, string history, severity history and
        // current severity.
        String sqlstr = "begin emd_mntr.get_current_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

        // The connection comes from the connection service for this request. It is closed together
        // with the statement in the finally block.
        conn = (OracleConnection) connSrv.getConnection(request);
        p_cst= (OracleCallableStatement)conn.prepareCall(sqlstr);

        p_cst.clearParameters();

        p_cst.setString(1, target);
        p_cst.setString(2, type);
        p_cst.setString(3, metricName);
        p_cst.setString(4, metricColumn);
        p_cst.setString(5, keyValue);

        p_cst.registerOutParameter (6, Types.VARCHAR);
        p_cst.registerOutParameter (7, Types.VARCHAR);
        p_cst.registerOutParameter (8, Types.VARCHAR);
        p_cst.registerOutParameter (9, Types.NUMERIC);
        p_cst.registerOutParameter (10, OracleTypes.CURSOR);
        p_cst.registerOutParameter (11, OracleTypes.CURSOR);
        p_cst.registerOutParameter (12, OracleTypes.CURSOR);
        p_cst.registerOutParameter (13, OracleTypes.CURSOR);
        p_cst.registerOutParameter (14, OracleTypes.CURSOR);
        p_cst.registerOutParameter (15, OracleTypes.CURSOR);
        p_cst.execute();

        warning = p_cst.getString(6);
        critical = p_cst.getString(7);
        numberOfOccurences = p_cst.getString(8);
        // The four scalar outputs are read before any cursor. A threshold returned as null is
        // treated as undefined by the checks further down.
        collOverriden = p_cst.getInt(9);

        //ResultSet 1, metric info
        rs1 = (ResultSet)p_cst.getCursor(10);

        //Detail info for metric
        int ml_col = rs1.findColumn("metric_label");
        int cl_col = rs1.findColumn("column_label");
        int mc_col = rs1.findColumn("metric_column");
        int kc_col = rs1.findColumn("key_column");
        int ko_col = rs1.findColumn("key_order");
        int nk_col = rs1.findColumn("num_keys");
        int mtc_col= rs1.findColumn("metric_type");
        int mts_col= rs1.findColumn("metric_type_str");
        int stf_col= rs1.findColumn("statefull");

        //RS2, composite key values
        rs2 = (ResultSet)p_cst.getCursor(11);
        // Cursor 11 must expose key_part1_value through key_part5_value. Positions are resolved
        // once by name; a missing name makes findColumn throw an SQLException, which the generic
        // catch below reports.
        int[] ki_col = new int[5];
        for(int i=0; i<5; ++i) {
          String s="key_part"+(i+1)+"_value";
          ki_col[i] = rs2.findColumn(s);
        }

        // Each metric-info row describes one column of the metric. The row for the requested
        // column supplies its label, type string and statefull flag. Other rows with a column name
        // are key columns, and a row with a blank column name supplies the metric-level type
        // number.
        while(rs1!=null && rs1.next())
        {
          metricLabel = rs1.getString(ml_col);
          String effectiveLabel = rs1.getString(cl_col);
          String effectiveColumn= rs1.getString(mc_col);
          keyColumn = rs1.getString(kc_col);
          int keyOrder = rs1.getInt(ko_col);
          numKeys = rs1.getInt(nk_col);
          int metricType1 = rs1.getInt(mtc_col);
          String metricType1Str = rs1.getString(mts_col);

          if((effectiveColumn != null) && (effectiveColumn.trim().length() != 0))
          {
            if(effectiveColumn.equals(metricColumn))
            {
              metricColumnLabel = effectiveLabel;
              metricColumnType = metricType1Str;
              statefull = rs1.getInt(stf_col);
            }
            else
            {
              // With a single key, the value comes from the page's keyValue and is placed only for
              // key order 1.
              if(numKeys == 1)
              {
                if(keyOrder == 1)
                {
                  cKeyColumns[0] = effectiveColumn;
                  cKeyColumnsLabel[0] = effectiveLabel;
                  cKeyValues[0] = keyValue;
                }
              }
              else if(numKeys > 1)
              {
                // With composite keys each key column lands at slot key_order-1. The first such
                // row drains cursor 11, so all five key parts come from its last row, and later
                // key rows find the cursor already exhausted.
                if(keyOrder > 0)
                {
                  cKeyColumns[keyOrder - 1] = effectiveColumn;
                  cKeyColumnsLabel[keyOrder - 1] = effectiveLabel;

                  while(rs2!=null && rs2.next())
                  {
                    for(int i=0; i<5; ++i)
                      cKeyValues[i] = rs2.getString (ki_col[i]);
                  }
                }
              }
            }
          }
          else
          {
            // metricType keeps the numeric type as a string and later drives setRefreshChoices.
            // metricColumnType decides between NUMBER and STRING handling.
            metricType = ""+metricType1;
          }
        }//end while rs1


        // Adds one keyRow entry per key part, using NOT_AVAILABLE when a part is null. keyValueStr
        // joins the parts with semicolons, so parts "h1" and "sda" give "h1;sda", and a null part
        // appears as "null".
        if(numKeys > 0)
        {
          GenDataObjectList list3 = new GenDataObjectList(false);
          for(int i = 0; i < numKeys; i++)
          {
            DictionaryData rowData = new DictionaryData();
            rowData.put("keyColumnLabel", cKeyColumnsLabel[i]);
            if(cKeyValues[i] != null)
            {
              rowData.put("keyValue", cKeyValues[i]);
            }
            else
            {
              rowData.put("keyValue", mntrBundle.getString("NOT_AVAILABLE"));
            }

            list3.addItem(rowData);

            if(i != 0)
              keyValueStr = keyValueStr + ";";
            keyValueStr = keyValueStr + cKeyValues[i];
          }
          errorData.put("keyRow", list3);
        }

        String finalMetricColumnLabel = metricColumnLabel;
        String metricIndexLabel = "";
        // The heading appends the key to the column label. With one key, label Util, key label
        // Disk and value sda give "Util: Disk sda". With several keys the key labels are joined by
        // slashes and followed by " Metric Index", for example "Util: Host/Disk Metric Index".
        if(numKeys == 1)
        {
          metricIndexLabel = cKeyColumnsLabel[0] + " " + cKeyValues[0];
          finalMetricColumnLabel = finalMetricColumnLabel + ": " + metricIndexLabel;
        }
        else if(numKeys > 1)
        {
          for(int i = 0; i < numKeys; i++)
          {
            if(i != 0)
                metricIndexLabel = metricIndexLabel + "/";
            metricIndexLabel = metricIndexLabel + cKeyColumnsLabel[i];
          }
          metricIndexLabel = metricIndexLabel + " Metric Index";
          finalMetricColumnLabel = finalMetricColumnLabel + ": " + metricIndexLabel;
        }
        errorData.put("text", finalMetricColumnLabel);
        errorData.put("title",MntrUtil.getFormattedPageTitle(request, finalMetricColumnLabel));

        //Get the current value from the agent

        Object currentValuesObj[] = getCurrentMetricValue(context, request, client, target,
                                                          type, metricName, metricColumn, cKeyColumns, cKeyValues, numKeys);
        // The helper returns {value, compute date, formatted date, found flag}, and only the first
        // three are read. Each is copied only when non-null, so the null defaults remain
        // otherwise. Agent failures propagate from the helper to the catch blocks below.
        if(null != currentValuesObj)
        {
          if(null != currentValuesObj[0])
            currentMetricValue = (String)currentValuesObj[0];
          if(null != currentValuesObj[1])
            lastLoadDate = (Date)currentValuesObj[1];
          if(null != currentValuesObj[2])
            secondsSinceLastLoad = (String)currentValuesObj[2];
        }

        // For numeric columns the session cache holds the chart series. A missing entry is created
        // with count 0 and the current time, and it is stored only after the live point is added
        // further down.
        if(metricColumnType.equals("NUMBER"))
        {
          cacheData = (Object[]) cacheMgr.getCachedObject(userSession, cacheName);
          if(cacheData != null){
            series = (Vector) cacheData[2];
          }else{
            cacheData = new Object[3];
            cacheData[0] = Integer.valueOf(0);
            cacheData[1] = Long.valueOf(System.currentTimeMillis());
            series = new Vector();
            cacheData[2] = series;
          }
          // History from cursor 12 is loaded only into an empty series, which happens on first use
          // and after goToPage resets the entry. Otherwise the cached points are reused and the
          // cursor is not read. Blank values are skipped, and each point is {target, collection
          // timestamp, value string}.
          if(series.size() == 0)
          {
            //RS4
            rs4 = (ResultSet)p_cst.getCursor (12);
            int ct_col = rs4.findColumn("collection_timestamp");
            int v_col = rs4.findColumn("value");
            while(rs4!=null && rs4.next())
            {
              String effectiveValue = rs4.getString(v_col);
              if(effectiveValue != null && effectiveValue.trim().length() > 0)
              {
                Object[] tsE = new Object[3];
                tsE[0] = target;
                tsE[1] = rs4.getTimestamp(ct_col);
                tsE[2] = effectiveValue;
                series.addElement(tsE);
              }
            }
          }
          if(m_log.isDebugEnabled()) {
            m_log.debug(">>>>>>>>>>>> series size = " + series.size());
          }
        }
        else if(metricColumnType.equals("STRING"))
        {
          //RS5
          rs5 = (ResultSet)p_cst.getCursor (13);
          int ct_col = rs5.findColumn("collection_timestamp");
          int sv_col = rs5.findColumn("string_value");

          while(rs5!=null && rs5.next())
          {
            String stringValue = rs5.getString(sv_col);
            // A string history row equal to the current value is left out of the history list. A
            // null string_value is kept in the list.
            if(currentMetricValue != null && currentMetricValue.equals(stringValue))
            {

            }
            else
            {
              // Each kept row is shown with its collection time formatted for the user's locale.
              Timestamp colTS = rs5.getTimestamp(ct_col);
              DictionaryData rowData = new DictionaryData();
              rowData.put("collectionTSString", NLSUtil.getFormattedDate(bc, colTS));
              rowData.put("stringValue", stringValue);
              list2.addItem(rowData);
            }
          }
        }

        //RS6, severity history of the metric
        rs6 = (ResultSet)p_cst.getCursor (14);

        // Every severity-history row is added. Code 10 gets no icon, and the timestamp, user and
        // message keys are set only when present.
        int severity_col = rs6.findColumn("severity_code");
        int timestamp_col = rs6.findColumn("collection_timestamp");
        int user_col = rs6.findColumn("user_name");
        int message_col = rs6.findColumn("message");

        while(rs6!=null && rs6.next())
        {
          int severityCode = rs6.getInt(severity_col);
          Timestamp timeStamp = rs6.getTimestamp(timestamp_col);
          String userName = rs6.getString(user_col);
          String message = rs6.getString(message_col);

          DictionaryData rowData = new DictionaryData();
          rowData.put("severityCode", severityCode+"");
          if(severityCode != 10)
            rowData.put("severity", MetricUtil.getSeverityIconDest(request, severityCode));
          if(timeStamp != null)
            rowData.put("timeStampDate", timeStamp);
          if(userName != null && userName.trim().length() > 0)
            rowData.put("userName", userName);
          if(message != null && message.trim().length() > 0)
            rowData.put("message", message);

          list.addItem(rowData);
        }

        //RS7
        rs7 = (ResultSet)p_cst.getCursor (15);

        int currentSeverityCode_index = rs7.findColumn("severity_code");
        int currentSeverityActionMessage_index = rs7.findColumn("action_message");
        int currentSeverityActionNLSID_index = rs7.findColumn("action_nlsid");
        int currentSeverityActionNLSParams_index = rs7.findColumn("action_message_params");
        int advisoryID_index = rs7.findColumn("advisory_id");
        // All current-severity rows are read, and the last row sets adMsg and adID. Only codes
        // other than 10 and 15 set the current severity and replace adMsg with the localized
        // message built from its NLS id and parameters.
        while(rs7!=null && rs7.next())
        {
          int severityCode = rs7.getInt(currentSeverityCode_index);
          adMsg = rs7.getString(currentSeverityActionMessage_index);
          String adNLSID = rs7.getString(currentSeverityActionNLSID_index);
          String adParams = rs7.getString(currentSeverityActionNLSParams_index);
          adID = rs7.getString(advisoryID_index);
          if(severityCode != 10 && severityCode != 15)
          {
            currentSevCode = severityCode;
            hasCurrentSeverity = true;
            adMsg = TargetMetricUtil.getLocalizedSeverityMessage(request, type, adMsg, adNLSID, adParams);
          }
        }
      }
      catch (NoSuchTargetException nste)
      {
        // Each catch logs and records the exception with a message from its own bundle key. The
        // finally block turns a recorded exception into errNode with that message.
        m_log.error(nste.getMessage(), nste);
        ex = nste;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), new Object[] {target});
      }
      catch (NoSuchMetricException nsme)
      {
        m_log.error(nsme.getMessage(), nsme);
        ex = nsme;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), new Object[] {metricLabel + ":" + metricColumnLabel});
      }
      catch (MetricGetException mge)
      {
        m_log.error(mge.getMessage(), mge);
        ex = mge;

        // Error code 2 gets the no-real-time-data text naming the metric label. Other codes name
        // label and column, which are still empty if the failure came before cursor 10 was read.
        int errCode = mge.getErrCode();
        //no real-time data available
        if(errCode == 2)
        {
            errMsg = MessageFormat.format(mntrBundle.getString("NO_REALTIME_METRIC_DATA"), new Object[] {metricLabel});
        }
        else
        {
            errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), new Object[] {metricLabel + ":" + metricColumnLabel});
        }
      }
      catch (CommException ce)
      {
        m_log.error(ce.getMessage(),ce);
        ex = ce;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA")
                                    , new java.lang.Object [] {target, ce.getMessage()});
      }
      catch (Exception e1)
      {
        m_log.error(e1.getMessage(), e1);
        ex = e1;
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), new Object[] {target, e1.getMessage()});
      }
      finally
      {
        // The finally block runs on success and failure alike, so every cursor and the statement
        // with its connection reach close on each path. Cursors that were never fetched are passed
        // as null.
        if(ex != null)
        {
          errorData.put("node","errNode");
          errorData.put("errMsg", errMsg);
        }
        JDBCUtil.close(rs1);
        JDBCUtil.close(rs2);
        JDBCUtil.close(rs4);
        JDBCUtil.close(rs5);
        JDBCUtil.close(rs6);
        JDBCUtil.close(rs7);
        JDBCUtil.close(conn, p_cst);
      }

      // Returning here leaves the page on errNode. Any keys filled before the failure remain in
      // errorData.
      if(ex != null)
      {
        return errorData;
      }

      //Put data in the dataobject
      errorData.put("node","okNode");

      //Put the latest collection score
      if((secondsSinceLastLoad != null) && (secondsSinceLastLoad.trim().length() != 0))
      {
        // showtime tells the page whether a refresh time is available. The stored value is the
        // compute date formatted by the helper.
        errorData.put("showtime","true");
        errorData.put("timestamp",secondsSinceLastLoad);
      }
      else
      {
        errorData.put("showtime","false");
      }

      errorData.put("metricType", metricColumnType);
      // Refresh choices depend on the metric-level type number from cursor 10, not on the column
      // type.
      MetricDetailDataObjectEm2go.setRefreshChoices(page, errorData, metricType, request);

      if(metricColumnType.equals("NUMBER"))
      {
        boolean hasWarning;

        // A threshold counts as undefined when it is null, blank, or made only of the character
        // 65533. An undefined threshold shows NOT_DEFINED and sets its has-flag to "false".
        if(warning == null || warning.trim().length() <= 0 || warning.equals("" + (char)65533))
        {
          hasWarning = false;
          errorData.put("warning", mntrBundle.getString("NOT_DEFINED"));
        }
        else
        {
          hasWarning = true;
          errorData.put("warning", warning);
        }
        errorData.put("hasWarningThreshold", hasWarning + "");

        boolean hasCritical;
        if(critical == null || critical.trim().length() <= 0 || critical.equals("" + (char)65533))
        {
          hasCritical = false;
          errorData.put("critical", mntrBundle.getString("NOT_DEFINED"));
        }
        else
        {
          hasCritical = true;
          errorData.put("critical", critical);
        }
        errorData.put("hasCriticalThreshold", hasCritical + "");

        // Occurrences show NO_DATA_STR when neither threshold is defined or when the procedure
        // returned no count.
        if(!hasCritical && !hasWarning)
        {
          errorData.put("occurences", mntrBundle.getString("NO_DATA_STR"));
        }
        else
        {
          if(numberOfOccurences != null && numberOfOccurences.trim().length() > 0)
          {
            errorData.put("occurences", numberOfOccurences);
          }
          else
          {
              errorData.put("occurences", mntrBundle.getString("NO_DATA_STR"));
          }
        }

        errorData.put("warningImage",contextPath+"images/bar_unknown_frame.gif");
        errorData.put("criticalImage",contextPath+"images/bar_down_frame.gif");

        if(currentMetricValue != null && currentMetricValue.trim().length() > 0)
        {
         // Whole values display without a decimal part. Other values are rounded half up to two
         // places: 3.14159 becomes 3.14. Values beyond the long range are clamped by the cast, and
         // text that is not numeric makes parseDouble throw out of this method.
         double dCurrentMetricValue = Double.parseDouble(currentMetricValue);
         Double currentMetricValueDbl = null;
         Long currentMetricValueInt = null;
         if((dCurrentMetricValue - Math.floor(dCurrentMetricValue)) == 0.0){
             currentMetricValueInt = new Long((long)dCurrentMetricValue);
             currentMetricValue = currentMetricValueInt.toString();
         }else{
              dCurrentMetricValue  = (Math.floor(dCurrentMetricValue * 100 +.5)/100);
              currentMetricValueDbl = new Double(dCurrentMetricValue);
              currentMetricValue = currentMetricValueDbl.toString();
         }
             errorData.put("currentValue", currentMetricValue);
        }
        else
        {
          errorData.put("currentValue", mntrBundle.getString("NO_DATA_STR"));
        }

          // The formatted live value is appended to the series, so 42.0 is stored as "42". The
          // point uses the target name and the agent compute date. series is non-null here because
          // the NUMBER branch above always assigns it.
          if(currentMetricValue != null)
          {
            Object[] tsE = new Object[3];
            tsE[0] = target;
            tsE[1] = lastLoadDate;
            tsE[2] = currentMetricValue;
            series.addElement(tsE);
          }
          // Average, high and low are computed over the cached history plus the live point; with
          // no points, all three show NO_DATA_STR. The entry is then stored back with a ten-minute
          // (600,000 ms) lifetime.
          if(series.size() > 0){
            m_log.debug(">>>>>>>GOING TO GETMINMAX");
            MetricDetailCurrentDataObject.computeAvgMinMax (errorData, series);
          }else{
            m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");
            errorData.put("average", mntrBundle.getString("NO_DATA_STR"));
            errorData.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
            errorData.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
          }
          //Put back into cache
          cacheMgr.setCachedObject(userSession, cacheName, cacheData, 10 * 60 * 1000);

          // The chart image URL carries the request state plus chartType metricDetailCurrent,
          // width 200 and height 150. Null values become empty strings, so every parameter is
          // present.
          ArrayMap arrayMap = new ArrayMap(12);
          if (target != null)
          {
          arrayMap.put("target", target);
          }
          else
          {
          arrayMap.put("target", "");
          }
          if (type != null)
          {
          arrayMap.put("type", type);
          }
          else
          {
             arrayMap.put("type", "");
          }
          if (pageType != null)
          {
            arrayMap.put("pageType", pageType);
          }
          else
          {
             arrayMap.put("pageType", "");
          }
          if (metricName != null)
          {
         arrayMap.put("metric", metricName);
          }
          else
          {
             arrayMap.put("metric", "");
          }
          if (metricColumn != null)
          {
             arrayMap.put("metricColumn", metricColumn);
          }
          else
          {
             arrayMap.put("metricColumn", "");
          }
          if (keyValue != null)
          {
             arrayMap.put("keyValue", keyValue);
          }
          else
          {
             arrayMap.put("keyValue", "");
          }
          if (warning != null)
          {
             arrayMap.put("warning", warning);
          }
          else
          {
             arrayMap.put("warning", "");
          }
          if (critical != null)
          {
             arrayMap.put("critical", critical);
          }
          else
          {
             arrayMap.put("critical", "");
          }
          arrayMap.put("metricColumnLabel", metricColumnLabel);
          arrayMap.put("chartType", "metricDetailCurrent");
          arrayMap.put( "width", "200");
          arrayMap.put("height", "150");
         errorData.put("image", PageUtil.getDestination(ImageUtil.getImageServletPath(context, request) + "/" + "monitoring/metricDetail", null,arrayMap));
         }
        //Otherwise it's a STRING type!
      else if(metricColumnType.equals("STRING"))
      {
          // String columns show the live value or NO_DATA_STR. The history table and dataAvailable
          // are set only when rows survived the filter above.
          if(currentMetricValue != null)
              errorData.put("currentValue", currentMetricValue);
          else
              errorData.put("currentValue", mntrBundle.getString("NO_DATA_STR"));
          if(list2.getLength() != 0)
          {
            m_log.debug(">>>>HAS STRING METRIC DATA");
            errorData.put("dataAvailable", "true");
            errorData.put("stringMetricRow", list2);
          }
      }

      // Without severity rows the page gets noRows and no column data.
      if (list.getLength() == 0)
      {
        m_log.debug(">>>>>>>THERE ARE NO SEVERITIES");
        errorData.put("metricDetailSeverities","noRows");
      }
      else
      {
           m_log.debug(">>>>>>>THERE ARE SEVERITIES");
      errorData.put("metricDetailSeverities","rows");

      errorData.put("row",list);
      // The four sortable columns are severity, timestamp, user and message, and they match the
      // row keys set above.
      ColumnInfo aColumnInfo[] = new ColumnInfo[4];
          aColumnInfo[0] = new ColumnInfo(mntrBundle.getString("SEVERITY"), new SeverityComparator(), true);
          aColumnInfo[1] = new ColumnInfo(mntrBundle.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
          aColumnInfo[2] = new ColumnInfo(mntrBundle.getString("USER_NAME"), new NamedStringComparator("userName"), true);
          aColumnInfo[3] = new ColumnInfo(mntrBundle.getString("MESSAGE"), new NamedStringComparator("message"), true);
      list.setColumnInfo(aColumnInfo);
      // Column index 1, the timestamp, is the default sort state before any request override.
      list.setSortState(1, false);

      String sortValue = (String) page.getProperty("value");
      String sortState = (String) page.getProperty("state");
      // The request properties value and state override the sort. A non-numeric value falls back
      // to column 1. With no state, list.sort(col) is used; otherwise the second argument is true
      // unless state is exactly "ascending".
      if (sortValue != null){
          int col = 1;
          try{
              col = Integer.parseInt(sortValue);
          }catch(NumberFormatException nfe){
              //just ignore
          }

          if (sortState == null || sortState.trim().equals("")){
              list.sort(col);
          }
          else{
              boolean asc = false;
              if(sortState.equals("ascending")){
                  asc = true;
              }
              list.sort(col, !asc);
          }

      }
       // Column data is read after any sort has been applied.
       errorData.put("column", list.getColumnData());
      }
      m_log.debug("MetricDetailCurrentData : OUT");
      return errorData;
  }

  //Get the data that pertains to single node mode
  private static DataObject getSingleNodeData(ServletContext context, HttpServletRequest request, Page page)
  {
      // Single-node data comes from a local agent client instead of the database. Metadata gives
      // the labels and type, the active collection gives the thresholds, and getCurrentMetricValue
      // gives the live value. A failure in any of these reads returns errNode with the exception
      // message.
      HttpSession userSession = request.getSession();
      String contextPath = request.getContextPath()+"/";
      NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
      ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
      ResourceBundle mntrBundle1 = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      //Get state information
      String target = (String) page.getProperty("target");
      String type = (String) page.getProperty("type");
      String metricName = (String) page.getProperty("metric");
      String metricColumn = (String) page.getProperty("metricColumn");
      String keyValue = (String) page.getProperty("keyValue");
      String pageType = (String) page.getProperty("pageType");
      boolean hasKey = true;

      if (keyValue == null || keyValue.trim().length() == 0) {
          hasKey = false;
      }

      // This is the same cache name as in the enterprise path; goToPage ages this entry on every
      // single-node submit.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      String cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
      Vector series = null;

      DictionaryData errorData =  new DictionaryData ();
      errorData.put("appMode","singleNode");

      //Variable declarations and initializations
      String metricLabel = "", metricColumnLabel="", metricColumnType="", keyColumn="", keyColumnLabel="";
      String currentMetricValue = null;
      String secondsSinceLastLoad = null;
      Date lastLoadDate = null;

      EMDClient client = EMDClient.createLocalEMDClient(context);

      //Get the label of the metric and column and key
      try
      {
          // Labels fall back to the raw names when the metadata has no display label. They stay
          // empty strings when metadata, metric or column is missing.
          Metric metric = null;
          TargetMetadata md = client.getTargetMetadata(type, target);
          if(md != null)
          {
             metric = md.getMetric(metricName);
          }
          if(metric != null)
          {
              metricLabel = metric.getDisplayLabel();
              if(metricLabel == null)
                  metricLabel = metricName;

              int metricColumnId = metric.findColumnId(metricColumn);
              if(metricColumnId != -1)
              {
                  metricColumnLabel = metric.getColumnDisplayName(metricColumnId);
                  if(metricColumnLabel == null)
                      metricColumnLabel = metricColumn;
                  int metricColumnTypeId = metric.getColumnType(metricColumnId);
                  // The type id indexes Metric.TYPES only when it is in range. An unknown id
                  // leaves metricColumnType empty, so neither the NUMBER nor the STRING handling
                  // runs.
                  if(metricColumnTypeId != -1 && metricColumnTypeId < Metric.TYPES.length)
                  {
                      metricColumnType = Metric.TYPES[metricColumnTypeId];
                      if(metricColumnType == null)
                          metricColumnType = "";
                  }
              }

              keyColumn = metric.getKeyName();
              // A key label is looked up only when a key value was supplied.
              if(hasKey)
              {
                  int keyColumnId = metric.getKeyColumnId();
                  if(keyColumnId != -1)
                  {
                      keyColumnLabel = metric.getColumnDisplayName(keyColumnId);
                      if(keyColumnLabel == null)
                          keyColumnLabel = keyColumn;
                  }
              }
          }
      }
      catch(Exception e)
      {
          m_log.error(e.getMessage(), e);
          errorData.put("node", "errNode");
          errorData.put("errMsg", e.getMessage());
          return errorData;
      }



      //Get the current metric values and the latest collection time stamp
      try
      {
          // The single-key overload is used here, so single-node mode matches at most one key
          // column, the metric's key name.
          Object values[] = getCurrentMetricValue(context, request, client, target, type, metricName, metricColumn, keyColumn, keyValue);
          if(null != values)
          {
            if(null != values[0])
              currentMetricValue = (String)values[0];
            if(null != values[1])
              lastLoadDate = (Date)values[1];
            if(null != values[2])
              secondsSinceLastLoad = (String)values[2];
          }
      }
      catch(Exception e)
      {
          m_log.error(e.getMessage(), e);
          errorData.put("node", "errNode");
          errorData.put("errMsg", e.getMessage());
          return errorData;
      }

      errorData.put("node","okNode");

      //Put the latest collection score
      if((secondsSinceLastLoad != null) && (secondsSinceLastLoad.trim().length() != 0))
      {
        errorData.put("showtime","true");
        // Here the formatted date is wrapped in the REFRESHED_AT message; the enterprise path
        // stores it bare.
        errorData.put("timestamp", MessageFormat.format(mntrBundle.getString("REFRESHED_AT"), new Object[] {secondsSinceLastLoad}));
      }
      else
      {
        errorData.put("showtime","false");
      }

      // For example, column label Util with key label Disk and value sda gives "Util, Disk: sda".
      // Without a key the title is the column label alone.
      String title = metricColumnLabel;
      if(hasKey){
        title = title + ", " + keyColumnLabel + ": " + keyValue;
      }

      errorData.put("text", title);
      errorData.put("title",MntrUtil.getFormattedPageTitle(request, title));
      // The title is also exposed as a request attribute named title.
      request.setAttribute("title", title);

      // The refresh URL repeats the current request and keeps its query string when there is one.
      String query = request.getQueryString();
      if(query == null)
        errorData.put("refreshUrl", request.getRequestURL().toString());
      else
        errorData.put("refreshUrl", request.getRequestURL().append("?").append(query).toString());

      errorData.put("refreshIcon", contextPath + "images/refresh.gif");
      errorData.put("metricType", metricColumnType);
      if(metricColumnType.equals("NUMBER"))
      {


          // Thresholds come from the first condition of the default metric collection whose column
          // name equals the requested column. A missing target collection, item, collection or
          // condition list leaves both thresholds as empty strings.
          EMDClient emdclient = EMDClient.createLocalEMDClient(context);
          TargetCollection tc = null;
          CollectionItem item = null;
          MetricColl coll = null;
          Vector conditions = null;
          String warning = "";
          String critical = "";

          try
          {
              tc = emdclient.getActiveTargetCollection(type, target);
          }
          catch(Exception e)
          {
              m_log.error(e.getMessage(), e);
              errorData.put("node", "errNode");
              errorData.put("errMsg", e.getMessage());
              return errorData;
          }
          if(tc != null)
              item = tc.getCollectionItem(metricName);
          if(item != null)
              coll = item.getDefaultMetricColl();
          if(coll != null)
              conditions = coll.getConditions();
          if(conditions != null)
          {
              int size = conditions.size();
              for(int i = 0; i < size; ++i)
              {
                  Condition cond = (Condition)conditions.elementAt(i);
                  if(cond != null && cond.getColumnName() != null && cond.getColumnName().equals(metricColumn))
                  {
                      critical = cond.getCritical();
                      warning = cond.getWarning();
                      break;
                  }
              }

          }

        // Unlike the enterprise path, only a null or blank threshold counts as undefined here.
        if(critical != null && critical.trim().length() > 0)
        {
            errorData.put("critical", critical);
            errorData.put("hasCriticalThreshold", "true");
        }
        else
        {
            errorData.put("critical", mntrBundle.getString("NOT_DEFINED"));
            errorData.put("hasCriticalThreshold", "false");
        }

        if(warning != null && warning.trim().length() > 0)
        {
            errorData.put("warning", warning);
            errorData.put("hasWarningThreshold", "true");
        }
        else
        {
            errorData.put("warning", mntrBundle.getString("NOT_DEFINED"));
            errorData.put("hasWarningThreshold", "false");
        }

        errorData.put("warningImage",contextPath+"images/bar_unknown_frame.gif");
        errorData.put("criticalImage",contextPath+"images/bar_down_frame.gif");

        if(currentMetricValue != null && currentMetricValue.trim().length() > 0)
        {
         // Formatting matches the enterprise path: whole numbers lose the decimal part and other
         // values round half up to two places, so 12.0 gives "12" and 0.126 gives "0.13".
         double dCurrentMetricValue = Double.parseDouble(currentMetricValue);
         Double currentMetricValueDbl = null;
         Long currentMetricValueInt = null;
         if((dCurrentMetricValue - Math.floor(dCurrentMetricValue)) == 0.0){
             currentMetricValueInt = new Long((long)dCurrentMetricValue);
             currentMetricValue = currentMetricValueInt.toString();
         }else{
              dCurrentMetricValue  = (Math.floor(dCurrentMetricValue * 100 +.5)/100);
              currentMetricValueDbl = new Double(dCurrentMetricValue);
              currentMetricValue = currentMetricValueDbl.toString();
         }
             errorData.put("currentValue", currentMetricValue);
        }
        else
        {
          errorData.put("currentValue", mntrBundle.getString("NO_DATA_STR"));
        }

        // A new cache entry is stored at once with a ten-minute lifetime; an existing entry is not
        // stored again here. No database history is loaded, so a new series starts with only the
        // live point.
        Object[] cacheData = (Object[]) cacheMgr.getCachedObject(userSession, cacheName);
        if(cacheData != null)
        {
            series = (Vector) cacheData[2];
        }
        else
        {
          cacheData = new Object[3];
          cacheData[0] = Integer.valueOf(0);
          cacheData[1] = Long.valueOf(System.currentTimeMillis());
          series = new Vector();
          cacheData[2] = series;
          cacheMgr.setCachedObject(userSession, cacheName, cacheData, 10 * 60 * 1000);
        }

          // Points here are labelled with the column label rather than the target name.
          if(currentMetricValue != null)
          {
            Object[] tsE = new Object[3];
            tsE[0] = metricColumnLabel;
            tsE[1] = lastLoadDate;
            tsE[2] = currentMetricValue;
            series.addElement(tsE);
            m_log.debug(">>> Current Real Time Data point = " + metricColumnLabel + ":" + lastLoadDate + ":" + currentMetricValue);
          }
          if(series.size() > 0){
            m_log.debug(">>>>>>>GOING TO GETMINMAX");
            MetricDetailCurrentDataObject.computeAvgMinMax (errorData, series);
          }else{
            m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");
            errorData.put("average", mntrBundle.getString("NO_DATA_STR"));
            errorData.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
            errorData.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
          }

          // This builds the same chart URL as the enterprise path, with the thresholds taken from
          // the collection condition.
          ArrayMap arrayMap = new ArrayMap(12);
          if (target != null)
          {
          arrayMap.put("target", target);
          }
          else
          {
          arrayMap.put("target", "");
          }
          if (type != null)
          {
          arrayMap.put("type", type);
          }
          else
          {
             arrayMap.put("type", "");
          }
          if (pageType != null)
          {
            arrayMap.put("pageType", pageType);
          }
          else
          {
             arrayMap.put("pageType", "");
          }
          if (metricName != null)
          {
         arrayMap.put("metric", metricName);
          }
          else
          {
             arrayMap.put("metric", "");
          }
          if (metricColumn != null)
          {
             arrayMap.put("metricColumn", metricColumn);
          }
          else
          {
             arrayMap.put("metricColumn", "");
          }
          if (keyValue != null)
          {
             arrayMap.put("keyValue", keyValue);
          }
          else
          {
             arrayMap.put("keyValue", "");
          }
          if (warning != null)
          {
             arrayMap.put("warning", warning);
          }
          else
          {
             arrayMap.put("warning", "");
          }
          if (critical != null)
          {
             arrayMap.put("critical", critical);
          }
          else
          {
             arrayMap.put("critical", "");
          }
          arrayMap.put("metricColumnLabel", metricColumnLabel);
          arrayMap.put("chartType", "metricDetailCurrent");
          arrayMap.put("width", "200");
          arrayMap.put("height", "150");
         errorData.put("image", PageUtil.getDestination(ImageUtil.getImageServletPath(context, request) + "/" + "monitoring/metricDetail", null, arrayMap));
      }
        //Otherwise it's a STRING type!
      else if(metricColumnType.equals("STRING"))
      {
          //nothing more is shown for string metrics in single node mode
      }

      return errorData;
  }


  //Gets the current metric value and the current collection time stamp
  private static Object[] getCurrentMetricValue(ServletContext context, HttpServletRequest request, EMDClient client,
                                                String target, String type, String metricName,
                                                String metricColumn, String keyColumn, String keyValue)
                                                throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
  {
     // Wraps a single key into the five-slot arrays used by the general overload. A null or blank
     // key value means numKeys 0, so no key matching is done.
     String[] cKeyColumns = null;
     String[] cKeyValues = null;
     int numKeys = 0;
     if(keyValue != null && keyValue.trim().length() > 0)
     {
       cKeyColumns = new String[5];
       cKeyValues = new String[5];
       cKeyColumns[0] = keyColumn;
       cKeyValues[0] = keyValue;
       numKeys = 1;
     }
     return getCurrentMetricValue(context, request, client, target, type, metricName, metricColumn, cKeyColumns, cKeyValues, numKeys);
  }


  //Gets the current metric value and the current collection time stamp
  private static Object[] getCurrentMetricValue(ServletContext context, HttpServletRequest request, EMDClient client,
                                                String target, String type, String metricName,
                                                String metricColumn, String[] cKeyColumns, String[] cKeyValues,
                                                int numKeys)
                                                throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException

  {
     String currentMetricValue = null;
     Date lastLoadDate = null;
     String secondsSinceLastLoad = null;
     Object values[] = null;

     //Query the agent for the metric
     MetricResult resultSet = client.getMetric(new MetricQuery(type, target, metricName), false);
     // The agent is asked for all rows of the metric, and the type header lists column names in
     // row order. A null header column list counts as no columns, which ends in the
     // column-not-found exception.
     TypeHeader typeHeader = resultSet.getTypeHdr();
     Vector colH = typeHeader.getColTypes();
     int colSize = colH != null ? colH.size() : 0;
     int cVal = -1; //Column value
     Vector rows = resultSet.getValueRows();
     boolean foundValue = false;

     // With keys, one pass over the header finds the value column and each key column's index,
     // stopping once all are found. For example, header host, disk, util with keys host, disk and
     // column util gives cKey {0,1} and cVal 2.
     if(numKeys > 0)
     {
         int cKey[] = new int[5];
         for(int i = 0; i < 5; ++i)
         {
             cKey[i] = -1;
         }
         int foundKeyCount = 0;

         for(int i = 0; i < colSize; ++i)
         {
             ColType ctype = (ColType)colH.elementAt(i);
             String columnName = ctype.getName();

             //Check if the column names match to determine the index
             if(foundKeyCount < numKeys)
             {
                 // Each header column is matched against the key names. The inner break lets one
                 // header column count for at most one key, and matching stops once foundKeyCount
                 // reaches numKeys.
                 for(int j = 0; j < numKeys; ++j)
                 {
                     if(cKeyColumns[j].equals(columnName))
                     {
                         cKey[j] = i;
                         ++foundKeyCount;
                         break;
                     }
                 }
             }
             if(metricColumn.equals(columnName))
                 cVal = i;

             //Break early
             if((cVal != -1) && (foundKeyCount == numKeys))
                 break;
         }

         // A missing column or key throws a RuntimeException, which the callers' generic catch
         // blocks turn into errNode results.
         if(cVal == -1)
         {
             throw new RuntimeException("Metric column not found in metric result set.");
         }
         if(foundKeyCount < numKeys)
         {
             throw new RuntimeException("Metric key not found in metric result set.");
         }

         // A row matches only when every key part equals the row's value at that key's index, and
         // the first matching row supplies the value. For example, with keys h1 and sda, row h1,
         // sdb, 40 fails at the second part, and row h1, sda, 55 yields "55".
         if(rows != null)
         {
             int size = rows.size();
             for(int i = 0; i < size; ++i)
             {
                 ValueRow vr = (ValueRow)rows.elementAt(i);
                 if(vr != null)
                 {
                     boolean foundKeyVal = false;
                     for(int j = 0; j < numKeys; ++j)
                     {
                         if(!cKeyValues[j].equals(vr.getValue(cKey[j])))
                         {
                             break;
                         }
                         if(j == (numKeys - 1))
                             foundKeyVal = true;
                     }

                     if(foundKeyVal)
                     {
                         currentMetricValue = vr.getValue(cVal);
                         foundValue = true;
                         break;
                     }
                 }
             }
             // A missing matching row is not an error: the value stays null and foundValue stays
             // false, and callers then show NO_DATA_STR.
             if(!foundValue)
             {
                 m_log.info("The metric index requested was not found in the result set");
             }
         }

     }
     else
     {
         // Without keys, the first non-null row supplies the value. If rows exist but all are
         // null, an exception is thrown; a null row list just leaves the value null.
         for(int i = 0; i < colSize; ++i)
         {
             ColType ctype = (ColType)colH.elementAt(i);
             if(metricColumn.equals(ctype.getName()))
             {
                 cVal = i;
                 break;
             }
         }

         if(cVal == -1)
         {
             throw new RuntimeException("Metric column not found in metric result set.");
         }
         else
         {
             if(rows != null)
             {
                 int size = rows.size();
                 for(int i = 0; i < size; ++i)
                 {
                     ValueRow vr = (ValueRow)rows.elementAt(i);
                     if(vr != null)
                     {
                         currentMetricValue = vr.getValue(cVal);
                         foundValue = true;
                         break;
                     }
                 }

                 if(!foundValue)
                 {
                     throw new RuntimeException("Metric value not found in metric result set.");
                 }
             }
         }
     }

     // The compute date of the whole result is returned with its locale-formatted text, whether or
     // not a value was found.
     lastLoadDate = resultSet.getComputeDate();
     secondsSinceLastLoad = NLSUtil.getFormattedDate(context, request, lastLoadDate);

     // values[3] records whether a value row was found; the callers shown read only the first
     // three slots.
     values = new Object[4];
     values[0] = currentMetricValue;
     values[1] = lastLoadDate;
     values[2] = secondsSinceLastLoad;
     values[3] = foundValue ? Boolean.TRUE : Boolean.FALSE;
     m_log.debug(">>>>>>>>>>CURRENT VALUE = " + currentMetricValue);

     return values;
 }

}
