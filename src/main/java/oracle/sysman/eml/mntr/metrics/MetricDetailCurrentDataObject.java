/*
 * Supplies the data and event handlers behind the real-time metric detail page. The event handlers
 * check page parameters, record table sort choices in request attributes, and switch between view
 * and refresh modes. getCurrentDetailData and getSingleNodeData build the page's DictionaryData,
 * from a stored-procedure call or from local agent metadata, plus a live fetch through
 * getCurrentMetricValue. Numeric samples build up in a per-session cache entry. It is an Object[3]
 * of expiry count, window start time and a Vector of {label, timestamp, value} points. goToPage
 * ages that entry, the data builders extend it, and computeAvgMinMax and createTimeSeriesChart
 * read it.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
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
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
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
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.em2go.MetricDetailDataObjectEm2go;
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

/**
 *
 * The MetricDetailCurrentDataObject provides page load data for *detailCurrent page
 *
 */

public class MetricDetailCurrentDataObject implements Constants
{
    private static final Category m_log = Category.getInstance(MetricDetailCurrentDataObject.class);
   /**
    * Metric name for which no real-time data is offered. When the page's metric equals it,
    * getCurrentDetailData returns an info message before locating an agent or opening a
    * connection.
    */
   protected static String UDM_METRIC_NAME = "UDM";
    
  /**
   * Performs initial page load.
   * @param context the baja context
   * @param page the page
   * @param event the page event
   * @return the event result
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricDetailCurrentDataObject.doLoad: IN");

    EventResult result = null;

    // All five properties must be present on the page. PageUtil.checkParams fills msgData with the
    // problems and returns true when any is missing, and that swaps in the error page fed by those
    // messages. doSort and goToPage finish through doLoad, so the same check guards them.
    String paramArray[] = {"target", "type", "metric", "metricColumn", "pageType"};
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams( page, paramArray, msgData );

    if( error )
    {
      Page errPage = new Page("error");
      UIEventResult uiResult = new UIEventResult( errPage );
      uiResult.setDataProvider( msgData.toDataProvider() );

      result = uiResult;
    }
    else
    {
      result = new EventResult( page );
    }

    if(m_log.isDebugEnabled())
      m_log.debug("MetricDetailCurrentDataObject.doLoad: OUT");

    return result;
  }

  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("MetricDetailCurrentDataObject.doSort");

    // The event's source names the table. A source of metric_severity_history_table yields the
    // attributes metric_severity_history_tablevalue and metric_severity_history_tablestate, which
    // getCurrentDetailData reads back while rendering this same request to pick the sort column
    // and direction.
    HttpServletRequest req = context.getServletRequest();
    String source = event.getParameter("source");
    String value = event.getParameter("value");
    String state = event.getParameter("state");
    req.setAttribute(source + "value", value);
    req.setAttribute(source + "state", state);

    // Request attributes last only for this request, so the sort set above takes effect only in
    // the render that follows this reload.
    return doLoad(context, page, event);
  }

  /**
   * Event handler for view choice change
   * @param context the Baja context
   * @param page Page data
   * @param event the page event
   * @return page result
   */
  public static EventResult goToPage(BajaContext context, Page page, PageEvent event)
  {
    ServletContext application = (ServletContext) context.getService(ServletContext.class, null);
    Page newPage = null;
    String viewChoice = event.getParameter("viewChoice");
   
    String cacheName = null;
	boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(application);
	// The navigation context is copied into props first, so the page built below keeps it
	// alongside the identifying properties added later.
	Map ctx = ContextUtil.getContext(page);
    ArrayMap props = new ArrayMap(11 + ctx.size());

    ArrayMap newProps = null;
    ContextUtil.setContext(props, ctx);
	
	// In single-node mode the current page itself takes the new pageType and is reused further
	// down; the property copying below is only needed when a new page object is built.
	if(isSingleNodeMode)
	{
		MutableState pgState = (MutableState)PageUtil.getPageState(context, page, true);
		page.setProperty("pageType", viewChoice);
	}
	else {
		
		String target = page.getProperty("target");
		String type = page.getProperty("type");
		String metric = page.getProperty("metric");
		String metricColumn = page.getProperty("metricColumn");
		String keyValue = page.getProperty("keyValue");
  
		String compareTargets = page.getProperty("compareTargets");
		String compareKeys = page.getProperty("compareKeys");
    
		// viewChoice becomes the new pageType. Only non-null properties are copied, so a property
		// absent from this page stays absent on the next one.
		props.put("pageType", viewChoice);
  
		if(m_log.isDebugEnabled())
		{
			m_log.debug( "----GO TO PAGE FROM CURRENT, page type is" + viewChoice );
		}
  
		if(target != null)
			props.put("target", target);
		if(type != null)
			props.put("type", type);
		if(metric != null)
			props.put("metric", metric);
		if(metricColumn != null)
			props.put("metricColumn", metricColumn);
		if(keyValue != null)
			props.put("keyValue", keyValue);
		if(compareTargets != null)
			props.put("compareTargets", compareTargets);
		if(compareKeys != null)
			props.put("compareKeys", compareKeys);
  
		if (keyValue == null)
			keyValue = "";
	}
    CacheManager cm = (CacheManager) ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = context.getServletRequest().getSession();

    HttpServletRequest req = context.getServletRequest();
    // Any choice other than the four refresh modes leaves the real-time page for
    // monitoring/metricDetail, for example a historic view. In single-node mode the page always
    // stays put. Refresh choices go through the cache expiry check below.
    if ((!viewChoice.equals("refreshManual")) && (!viewChoice.equals("refresh30secs")) &&
        (!viewChoice.equals("refresh1min")) && (!viewChoice.equals("refresh5mins")) && !isSingleNodeMode)
    {
      if(EMServletUtil.isEm2goApp(req))
      {
        newPage = new Page( Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"), props);
      }

      else
      {
        newPage = new Page( "monitoring/metricDetail", props);
      }
    }

   
    else
    {
      if(EMServletUtil.isEm2goApp(req))
      {
        cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
      }

      else
      {
        cacheName = MetricDetailDataObject.getCacheName(page, "monitoring/metricDetailCurrent");
      }

      // The cached series holds [0] an Integer expiry count, [1] a Long window start in
      // milliseconds and [2] the Vector of chart points. The getCacheName call must match the one
      // in getCurrentDetailData, or the two would work on different entries.
      Object[] series = (Object[]) cm.getCachedObject(session, cacheName);
      if (series != null)
      {
        int expCount = ((Integer)series[0]).intValue();
        long startTime = ((Long)series[1]).longValue();
        Vector series1 = (Vector)series[2];

        long currentTime = System.currentTimeMillis();

        // 120*60000 ms is two hours. Each refresh that arrives more than two hours after the
        // window start raises the count and restarts the window. Count 0 becomes 1, then 2, and
        // the third expiry (count 3) clears the entry and sends the user to the confirmation page
        // instead of refreshing.
        if((currentTime-startTime) > 120*60000)
        {
          expCount++;
          if(m_log.isDebugEnabled())
          {
	      if(m_log.isDebugEnabled())
		  m_log.debug(">>>>>>>>>>>> expCount = " + expCount);
          }
          if (expCount == 3)
          {
            cm.resetCachedObject(session, cacheName);

            if(EMServletUtil.isEm2goApp(req))
            {
              newPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailConfirm"), props);
            }

            else
            {
               newPage = new Page("monitoring/metricDetailConfirm", props);
            }
            return new EventResult(newPage);
          }
          else
          {
            // The same array is stored again with a fresh start time and an empty Vector. The next
            // two-hour window is measured from now, and getCurrentDetailData reseeds the empty
            // series from the stored history cursor.
            series[0] = new Integer(expCount);
            series[1] = new Long(currentTime);
            series[2] = new Vector();
            cm.setCachedObject(session, cacheName, series, 600000);
          }
        }
      }
      // Outside single-node mode, a new page with the same name carries the rebuilt properties. In
      // single-node mode the current page, already updated with the new pageType, is used as is.
      if(!isSingleNodeMode)
      {
	newPage = new Page(page.getName(), props);
      }
      else
      {
	newPage = page;
      }

    }

    return doLoad( context, newPage, event );
  }

  public static DataObject getRefreshData( RenderingContext context, String ns, String name )
  {
    BajaContext baja = BajaRenderingContext.getBajaContext( context );
    ServletContext appContex = (ServletContext) baja.getService(ServletContext.class,null);
    Page page = BajaRenderingContext.getPage( context );
    DictionaryData data = new DictionaryData();

    // Maps the refresh mode to an interval in seconds: 30, 60 or 300. Manual gives -1 and hides
    // the refresh tag. Any other pageType leaves refreshRate unset while showRefreshTag stays
    // true.
    String pageType = (String) page.getProperty("pageType");

    data.put("showRefreshTag", "true");

    if (pageType.equals("refreshManual"))
    {
      data.put("refreshRate", "-1");
      data.put("showRefreshTag", "false");
    }
    else if (pageType.equals("refresh30secs"))
      data.put("refreshRate", "30");
    else if (pageType.equals("refresh1min"))
      data.put("refreshRate", "60");
    else if (pageType.equals("refresh5mins"))
      data.put("refreshRate", "300");

    return data;
  }

  public static DataObject getConfirmData( RenderingContext context, String ns, String name )
  {
    BajaContext baja = BajaRenderingContext.getBajaContext( context );
    ServletContext appContext = (ServletContext) baja.getService(ServletContext.class, null);
    HttpServletRequest req = baja.getServletRequest();
    Page page = BajaRenderingContext.getPage( context );

    ResourceBundle bundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), req);
    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
    DictionaryData data = new DictionaryData();
    data.put("title", MntrUtil.getFormattedPageTitle(
            req, bundle.getString("CONFIRMATION")));

    data.put("image", new StringBuffer()
            .append(EMServletUtil.getContextPath(appContext)).append( "/" )
            .append( "images/confirmation.gif" ).toString());

    // The destination reopens metricDetailCurrent with the current page properties plus
    // event=refreshOpt and viewChoice=current. Accepting the confirmation therefore returns to the
    // real-time page in current mode.
    ArrayMap arraymap = new ArrayMap(2);

    arraymap.put("event", "refreshOpt");
    arraymap.put("viewChoice", "current");
    if(EMServletUtil.isEm2goApp(req))
    {
      data.put("destination", PageUtil.getDestination(ServletUtil.getServletContextPath(req,Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent")), page.getProperties(), arraymap));
    }

    else
    {
      data.put("destination", PageUtil.getDestination(ServletUtil.getServletContextPath(req,"monitoring/metricDetailCurrent"), page.getProperties(), arraymap));
    }
    return data;
  }

  public static DataObject getCurrentDetailData( RenderingContext context,
                                                    String ns, String name )
  {
    BajaContext baja = BajaRenderingContext.getBajaContext( context );
    ServletContext appContext= (ServletContext) baja.getService(ServletContext.class,null);

    HttpServletRequest req = baja.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map ctx = ContextUtil.getContext(page);
    // Single-node mode reads metadata and values from the local agent and returns early.
    // Everything below serves the repository-backed mode and needs a database connection.
    if (EMServletUtil.isSingleNodeMode(appContext) ) {
    	return getSingleNodeData( appContext, req, page);
    }
    HttpSession session = req.getSession();

    // Both prefixes end in "/" so image paths and alert-detail URLs can be appended directly.
    String contextPath = new StringBuffer().append( EMServletUtil.getContextPath(appContext)).append( "/" ).toString();

    String servletPath = new StringBuffer().append( EMServletUtil.getConsoleServletPath(appContext) ).append( "/" ).toString();

    ResourceBundle bundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), req);
    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String metric = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");

    String pageType = page.getProperty("pageType");

    boolean hasKey = true;
    if(keyValue == null || keyValue.trim().length() == 0)
    {
      hasKey = false;
    }

    // Help topic from type, metric and column. For example, "host", "Load" and "cpu Util" give
    // "host_Load_cpu Util", then "host_Load_cpu_Util" after the space replacement, then
    // "host_load_cpu_util".
    String advisorName = type + "_" + metric + "_" + metricColumn;
    advisorName = advisorName.replace(' ', '_');
    advisorName = advisorName.toLowerCase();
    Help.setHelpTopic(baja, advisorName);

    CacheManager cm = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = null;

    // The cache name depends on the application variant. It uses the same helper and page name as
    // goToPage, so both reach the same session entry.
    if(EMServletUtil.isEm2goApp(req))
    {
       cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
    }
    else
    {
       cacheName = MetricDetailDataObject.getCacheName(page, "monitoring/metricDetailCurrent");
    }

    Object[] series = null;
    Vector series1 = null;
    DictionaryData data = new DictionaryData();
    // Two table models: stringMetricRow collects string value history, and row collects severity
    // history. Each gets its column info and sort order after the database work.
    GenDataObjectList stringMetricRow = new GenDataObjectList(false);
    GenDataObjectList row = new GenDataObjectList(false);

   data.put("appMode", "enterprise");

    if(UDM_METRIC_NAME.equals(metric))
    {
      if(m_log.isDebugEnabled())
        m_log.error("no real time data for user defined metrics");
 
      data.put("node", "errNode");
      data.put("errMsg", mntrBundle.getString("NO_REALTIME_UDM_DATA"));
      data.put("messageType", "info");

      return data;
    }

    String emd = null;

    try
    {
      // Finding the agent that monitors this target is needed before any live value can be
      // fetched. A failure here returns an error node without touching the database.
      emd = EMDLocator.locateEMD(baja, target, type);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      data.put("node", "errNode");
      data.put("errMsg", e.getMessage());
      data.put("messageType", "error");
      return data;
    }

    if(m_log.isDebugEnabled())
      m_log.debug("Using EMD: " + emd);

    // This remote client is used only by the getCurrentMetricValue call further down.
    EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);

    String warning = "";
    String critical = "";
    String occurences = "";
    String metricLabel = "";
    String metricColumnLabel = "";
    String metricType = "";
    String metricColumnType = "";
    String keyColumn = "";
    // Key arrays are fixed at five entries, matching the five key_partN_value columns read from
    // cursor 11. A key_order above five would not fit.
    String[] keyColumnArray = new String[5];
    String[] keyColumnLabelArray = new String[5];
    String[] keyValueArray = new String[5];
    String keyValues = "";
    int numKeys = 0;
    String currentVal = null;
    String lastRefresh = null;
    Date computeDate = null;
    ResultSet rs = null, rs1 = null, rs2 = null, rs3 = null, rs4 = null, rs5 = null;
    Exception exp = null;
    String errMsg = null;

    // Defaults: statefull 1 keeps the clear-alert control hidden unless the cursor reports 0.
    // currentSeverity is only read once isCurrentSeverity has been set, and that also sets
    // currentSeverity.
    int hasPriv = 0;
    int statefull = 1;
    int currentSeverity =15;
    String actionMessage = "";
    String advisoryID = "";
    boolean isCurrentSeverity = false;

    OracleConnection con = null;
    OracleCallableStatement st = null;

    ConnectionService connService;
    connService = (ConnectionService)ServiceUtil.getService(baja ,ConnectionService.class.getName() );

     try
     {
      // One call returns several results. Outputs 6-9 are scalars: warning, critical, occurrences
      // and a privilege flag. Outputs 10-15 are cursors: column metadata, key values, numeric
      // history, string history, severity history, and action/advisory rows. Inputs 1-5 are the
      // page's identifiers, and keyValue may be null.
      String query = "begin emd_mntr.get_current_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
                      + " end;";
	// The connection and statement are released in the finally block, along with every cursor that
	// was opened.
	con = (OracleConnection) connService.getConnection(req);
      st = (OracleCallableStatement) con.prepareCall(query);

      st.clearParameters();
      st.setString(1, target );
      st.setString(2, type );
      st.setString(3, metric );
      st.setString(4, metricColumn );
      st.setString(5, keyValue );

      st.registerOutParameter(6, Types.VARCHAR);
      st.registerOutParameter(7, Types.VARCHAR);
      st.registerOutParameter(8, Types.VARCHAR);
      st.registerOutParameter(9, Types.NUMERIC);
      st.registerOutParameter(10, OracleTypes.CURSOR);
      st.registerOutParameter(11, OracleTypes.CURSOR);
      st.registerOutParameter(12, OracleTypes.CURSOR);
      st.registerOutParameter(13, OracleTypes.CURSOR);
      st.registerOutParameter(14, OracleTypes.CURSOR);
      st.registerOutParameter(15, OracleTypes.CURSOR);

      st.execute();

      warning = st.getString(6);
      critical = st.getString(7);
      occurences = st.getString(8);
      hasPriv = st.getInt(9);

      rs = (ResultSet) st.getCursor(10);
      // Column positions are looked up once by name, so the loop below does not depend on the
      // order of the cursor's columns.
      int metricLabelIndex = rs.findColumn("metric_label");
      int columnLabelIndex = rs.findColumn("column_label");
      int metricColumnIndex = rs.findColumn("metric_column");
      int keyIndex = rs.findColumn("key_column");
      int keyOrderIndex = rs.findColumn("key_order");
      int numKeysIndex = rs.findColumn("num_keys");
      int metricTypeIndex = rs.findColumn("metric_type");
      int metricTypeStrIndex = rs.findColumn("metric_type_str");
      int metricLabelNlsIdIndex=rs.findColumn("metric_label_nlsid");
      int columnLabelNlsIdIndex=rs.findColumn("column_label_nlsid");
      int statefullInd = rs.findColumn("statefull");

      rs1 = (ResultSet) st.getCursor(11);
      int[] keyValueColIdxArray = new int[5];
      for (int kk=0; kk<5; kk++)
      {
        keyValueColIdxArray[kk] = rs1.findColumn("key_part"+(kk+1)+"_value");
      }

       // Each row describes one column of the metric. metricLabel, keyColumn and numKeys end up
       // holding the last row's values.
       while (rs != null && rs.next())
       {
        metricLabel = rs.getString( metricLabelIndex );
        String columnLabel = rs.getString( columnLabelIndex );
        String metColumn = rs.getString( metricColumnIndex );
        keyColumn = rs.getString(keyIndex);
        int keyOrder = rs.getInt(keyOrderIndex);
        numKeys = rs.getInt(numKeysIndex);
        int metType = rs.getInt(metricTypeIndex);
        String metTypeStr = rs.getString(metricTypeStrIndex);
        String metricLabelNLSId=rs.getString(metricLabelNlsIdIndex);
        String columnLabelNLSId=rs.getString(columnLabelNlsIdIndex);
        
        metricLabel=TargetMetricUtil.getLocalizedLabel(req,type,metricLabel,metricLabelNLSId);
        columnLabel=TargetMetricUtil.getLocalizedLabel(req,type,columnLabel,columnLabelNLSId);

        // Check if this is a repository metric type. This is done here to make sure that
        // users don't go to details page for a repository metric from another channel and
        // then perform a manual or periodic refresh for this repository metric.
        if (metType == 5 ||
            metType == 6 ||
            metType == 7 )
        {
          if(m_log.isDebugEnabled())
            m_log.error("no real time data for repository metrics");

          data.put("node", "errNode");
          data.put("errMsg", mntrBundle.getString("NO_REALTIME_REP_METRIC_DATA"));
          data.put("messageType", "info");

          // This early return happens inside the try, so exp stays null. The data keeps this info
          // message, and the finally block adds no error of its own.
          if( rs != null )
          {
            JDBCUtil.close(rs);
          }
          if( rs1 != null )
          {
            JDBCUtil.close(rs1);
          }
          if( rs4 != null )
          {
            JDBCUtil.close(rs4);
          }
          if( rs5 != null )
          {
            JDBCUtil.close(rs5);
          }
          if( rs2 != null )
          {
            JDBCUtil.close(rs2);
          }
          if( rs3 != null )
          {
            JDBCUtil.close(rs3);
          }
          JDBCUtil.close(con, st);
          return data;
        }

        // Split the metrics into two sets,
        // (a) column for which you are viewing detailed data (b) metric key columns

        if(metColumn!= null && metColumn.trim().length() != 0)
        {
          // The row for the viewed column supplies the page label, the "NUMBER"/"STRING" type
          // string that selects the display branch, and the statefull flag used for the
          // clear-alert control.
          if(metColumn.equals(metricColumn))
          {
            metricColumnLabel = columnLabel;
            metricColumnType = metTypeStr;
            statefull = rs.getInt(statefullInd);
          }
          else if(numKeys == 1)
          {
           if(keyOrder == 1)
           {
                keyColumnArray[0] = metColumn;
                keyColumnLabelArray[0] = columnLabel;
                keyValueArray[0] = keyValue;
           }
          }
          else if ((numKeys > 1) && (keyOrder > 0) )
          {
                // key_order is 1-based, so key_order 2 lands in slot 1. Cursor 11 is read to the
                // end on the first multi-key column, and each row overwrites all five values, so
                // the last row wins. Later key columns find the cursor used up and leave the
                // values as they are.
                keyColumnArray[keyOrder-1] = metColumn;
                keyColumnLabelArray[keyOrder-1] = columnLabel;

                while (rs1 != null && rs1.next())
                {
                  for (int kk=0; kk<5; kk++)
                  {
                    keyValueArray[kk] = rs1.getString(keyValueColIdxArray[kk]);
                  }
                }

          }
        } else
        {
          metricType = metType+"";
        }
       }

       // One display row per key part. A missing part shows NOT_AVAILABLE, while keyValues joins
       // the raw parts with ";". For example, "a" and "b" give "a;b".
       if (numKeys > 0)
       {
         GenDataObjectList keyRow = new GenDataObjectList(false);

         for (int i = 0; i < numKeys; i++)
         {
           DictionaryData keyData = new DictionaryData();
           keyData.put("keyColumnLabel", keyColumnLabelArray[i]);

           if (keyValueArray[i] != null)
           {
               keyData.put("keyValue", keyValueArray[i]);
           }
           else
           {
               keyData.put("keyValue", mntrBundle.getString("NOT_AVAILABLE"));
           }
           keyRow.addItem(keyData);

           if(i != 0)
           {
               keyValues = keyValues + ";";
           }
           keyValues = keyValues + keyValueArray[i];
         }
         data.put( "keyRow", keyRow);
       }

       // Title examples: one key gives "Label: KeyLabel value". Two keys give "Label: A/B Metric
       // Index", listing the key labels rather than their values.
       String titleString = metricColumnLabel;
       String keyString = "";
       if(numKeys == 1)
       {
            keyString = keyColumnLabelArray[0] + " " + keyValueArray[0];
            titleString = titleString + ": " + keyString;
       }
       else if (numKeys > 1)
       {
            for(int i = 0; i < numKeys; i++)
            {
               if (i != 0)
               {
                 keyString = keyString + "/";
               }
               keyString = keyString + keyColumnLabelArray[i];
            }
            keyString = keyString + " Metric Index";
            titleString = titleString + ": " + keyString;
       }

       data.put("text", titleString);
       data.put("title", MntrUtil.getFormattedPageTitle(req, titleString));

       // The live value comes from the agent, not the database. Metric exceptions thrown from here
       // are mapped to messages by the catch blocks below.
       Object[] values = getCurrentMetricValue(appContext, req, emdClient, target, type, metric, metricColumn, keyColumnArray,
                                                                                            keyValueArray, numKeys);
       if (values != null)
       {
         if (values[0] != null)
         {
            currentVal = (String)values[0];
         }
         if (values[1] != null)
         {
            computeDate = (Date)values[1];
         }
         if (values[2] != null)
         {
            lastRefresh = (String)values[2];
         }
       }

        // Numeric columns reuse the session series. A missing entry starts a fresh one with count
        // 0, the current time as window start and an empty Vector.
        if(metricColumnType.equals("NUMBER"))
        {
          series = (Object[]) cm.getCachedObject(session, cacheName);

          if (series != null)
          {
            series1 = (Vector) series[2];
          }
          else
          {
            series = new Object[3];
            series[0] = new Integer(0);
            series[1] = new Long(System.currentTimeMillis());
            series1 = new java.util.Vector();
            series[2] = series1;
          }

          // An empty series, on a first visit or after goToPage restarted the window, is seeded
          // from cursor 12. Blank values are skipped, so only nonblank strings reach
          // Double.parseDouble in computeAvgMinMax.
          if(series1.size() == 0)
          {
            rs4 = (ResultSet) st.getCursor(12);

            int tsIndex = rs4.findColumn("collection_timestamp");
            int colValIndex = rs4.findColumn("value");

            while ( rs4 != null && rs4.next())
            {
              String colVal = rs4.getString( colValIndex );

              if(colVal != null && colVal.trim().length() > 0)
              {
                Object[] elements = new Object[3];
                elements[0] = target;
                elements[1] = rs4.getTimestamp( tsIndex );
                elements[2] = colVal;
                series1.addElement(elements);
              }
            }
          }
          if(m_log.isDebugEnabled())
		  if(m_log.isDebugEnabled()){m_log.debug(">>>>>>>>>>>> series size = " + series1.size());}

        }
        else if(metricColumnType.equals("STRING"))
        {
          // String history rows keep the raw Timestamp for sorting alongside the formatted date
          // shown to the user.
          rs5 = (ResultSet) st.getCursor(13);

          int tsIndex = rs5.findColumn("collection_timestamp");
          int colValIndex = rs5.findColumn("string_value");

          while ( rs5 != null && rs5.next())
          {
            String colVal = rs5.getString( colValIndex );
            Timestamp ts = rs5.getTimestamp( tsIndex );
            DictionaryData stringMetricData = new DictionaryData();
            stringMetricData.put("timeStampDate", ts);
            stringMetricData.put("collectionTSString", NLSUtil.getFormattedDate(baja, ts));
            stringMetricData.put("stringValue", colVal);
            stringMetricRow.addItem( stringMetricData );
          }
        }

          // Severity history is read for every column type, not only numeric ones.
          rs2 = (ResultSet) st.getCursor(14);

          int sevGuidIndex = rs2.findColumn("severity_guid" );
          int sevCodeIndex = rs2.findColumn("severity_code");
          int timeStampIndex = rs2.findColumn( "collection_timestamp" );
          int userNameIndex = rs2.findColumn( "user_name" );
          int msgIndex = rs2.findColumn( "message" );
          int msgNLSIdIndex = rs2.findColumn( "message_nlsid" );
          int msgParamsIndex = rs2.findColumn( "message_params" );
          int countIndex = rs2.findColumn( "annotation_count" );

          int count = 0;
          int showDetails = 0;
          String firstSeverityGuid = null;

          while ( rs2 != null && rs2.next())
          {
            String severityGuid = rs2.getString( sevGuidIndex );
            int severityCode = rs2.getInt( sevCodeIndex );
            Timestamp timeStamp = rs2.getTimestamp( timeStampIndex );
            String userName = rs2.getString( userNameIndex );
            String message = rs2.getString( msgIndex );
            String messageNLSId = rs2.getString(msgNLSIdIndex);
            String messageParams = rs2.getString(msgParamsIndex);
            int annotationCount = rs2.getInt( countIndex );
            DictionaryData row1 = new DictionaryData();

            // The guid of the first row returned becomes the target of the comment input set after
            // the loop.
            if(count == 0)
            {
              firstSeverityGuid = severityGuid;
            }

            String imgSrc = "";
            String sevDestination = null;

            row1.put("severityCode", severityCode+"");
            row1.put("severity", MetricUtil.getSeverityIconDest(req,severityCode));
            row1.put("severityDesc", MetricUtil.getSeverityLabel(req,severityCode));

            if (timeStamp != null)
            {
              row1.put("timeStampDate", timeStamp);
              row1.put("timestamp", NLSUtil.getFormattedDate(baja, timeStamp));
            }

            if (userName != null && userName.trim().length() > 0)
            {
              row1.put("userName", userName);
            }

            int showMsg = 0;

            // Localized messages longer than 90 characters are cut to 90 and end with "...". For
            // example, a 120-character message shows 90 characters plus the ellipsis, and the row
            // links to the full alert.
            if (message != null && message.trim().length() > 0)
            {
              message = TargetMetricUtil.getLocalizedSeverityMessage(req, type, message, messageNLSId, messageParams);
              if (message.length() > 90)
              {
                message = message.substring(0, 90) + "...";
                showMsg = 1;
              }
              row1.put("message", message);
            }
            // Link to the alert details page for annotated or truncated entries
            if (annotationCount > 0 || showMsg == 1)
            {
              // The alert details page gets all current page properties plus the originating page
              // name and this row's severity guid. Annotated rows get the eyeglasses icon and
              // count toward showDetails, and truncated messages get a message link.
              Page alertPage = new Page("monitoring/alertDetails", page.getProperties());
              alertPage.setProperty("pageName", page.getName());
              alertPage.setProperty("severityGuid", severityGuid);
              String dest = servletPath + URLUtil.getUixURL(baja, alertPage);
              if (annotationCount > 0)
              {
                imgSrc = contextPath+"images/eyeglasses.gif";
                sevDestination =dest;
                row1.put("imageSource",imgSrc);
                row1.put("image","");
                row1.put("detailDest", sevDestination);
                row1.put("showIcon", "true");
                showDetails++;
              }

              if (showMsg == 1)
              {
                row1.put("messageDest", dest);
              }
            }
            count = count + 1;
            row.addItem( row1 );
          }

          if (firstSeverityGuid != null)
          {
            data.put("showCommentInput", "true");
            data.put("severityGuid", firstSeverityGuid);
          }

          if (showDetails > 0)
          {
            data.put("showDetails", "true");
          }

                     // Every row overwrites actionMessage and advisoryID, so both hold the last
                     // row's values. Only rows whose severity code is neither 10 nor 15 set
                     // currentSeverity, flag isCurrentSeverity and localize the message.
                     rs3 = (ResultSet) st.getCursor(15);

                      sevCodeIndex = rs3.findColumn("severity_code");
                      int msgInd = rs3.findColumn("action_message" );
                      int NlsId = rs3.findColumn("action_nlsid" );
                      int params=  rs3.findColumn("action_message_params" );
                      int advInd = rs3.findColumn("advisory_id" );
			
                      while (rs3 != null && rs3.next())
                      {
                        int severityCode = rs3.getInt( sevCodeIndex );
                        actionMessage = rs3.getString(msgInd);
                        String action_nlsid = rs3.getString(NlsId);
                        String actionParams = rs3.getString(params);
                        advisoryID = rs3.getString(advInd);

                        if (severityCode != 10 && severityCode !=15)
                        {
                        currentSeverity = severityCode;
                        isCurrentSeverity = true;
                        actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(req, type, actionMessage, action_nlsid, actionParams);
                        }
                      }

    } // try
    catch (NoSuchTargetException e)
    {
      // Each catch records exp, picks a localized message and sets messageType. The finally block
      // then turns the data into an error node.
      m_log.error(e.getMessage(), e);
      exp = e;
      errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"), target);
      data.put("messageType", "error");
    }
    catch (NoSuchMetricException e)
    {
      m_log.error(e.getMessage(), e);
      exp = e;
      // metricLabel and metricColumnLabel are still empty if the failure came before cursor 10 was
      // read, so the message may show only ":".
      errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"),
                                                                          (metricLabel+":"+metricColumnLabel));
      data.put("messageType", "error");
    }
    catch (MetricGetException e)
    {
      m_log.error(e.getMessage(), e);
      exp = e;
      int errCode = e.getErrCode();

      // Error code 2 is reported as info using the NO_REALTIME_METRIC_DATA_MISSING_INPUT message.
      // Any other code is an error naming the metric and column.
      if (errCode == 2)
      {
        errMsg = MessageFormat.format(
                                     mntrBundle.getString("NO_REALTIME_METRIC_DATA_MISSING_INPUT"),
                                     metricLabel);
        data.put("messageType", "info");
      }
      else
      {
        errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_METRIC_DATA"), (metricLabel+":"+metricColumnLabel));
        data.put("messageType", "error");
      }
    }
    catch (CommException e)
    {
      m_log.error(e.getMessage(), e);
      exp = e;
      errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), target, e.getMessage());
      data.put("messageType", "error");
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      exp = e;
      errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"), target, e.getMessage());
      data.put("messageType", "error");
    }
    finally
    {
      // errNode and the message are written only when a catch ran. Each cursor is closed only if
      // it was opened, because a failure can stop the try before the later cursors are fetched.
      if (exp != null)
      {
        data.put("node", "errNode");
        data.put("errMsg", errMsg );
      }

     if( rs != null )
     {
       JDBCUtil.close(rs);
     }
     if( rs1 != null )
     {
      JDBCUtil.close(rs1);
     }
	if( rs4 != null )
	{
	JDBCUtil.close(rs4);
	}
	if( rs5 != null )
	{
	JDBCUtil.close(rs5);
	}
     if( rs2 != null )
     {
      JDBCUtil.close(rs2);
     }
     if( rs3 != null )
     {
      JDBCUtil.close(rs3);
     }
     JDBCUtil.close(con, st);
  } // closing finally

  // On failure the data holds only the error node, so none of the okNode fields below are added.
  if (exp != null)
  {
      return data;
  }

    data.put("node", "okNode");

    if(lastRefresh == null || lastRefresh.trim().length() == 0)
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("timestamp", lastRefresh);
    }

    data.put("metricType", metricColumnType);

    // Refresh choices are keyed on the metric-level type from the blank-column cursor row, not on
    // the column type.
    if(EMServletUtil.isEm2goApp(req))
    {
      MetricDetailDataObjectEm2go.setRefreshChoices(page, data, metricType, req);
    }

    else
    {
       MetricDetailDataObject.setRefreshChoices(page, data, metricType, req);
    }

    if(metricColumnType.equals("NUMBER"))
    {

      boolean hasWarning = false;
      // A threshold that is blank or equal to the Unicode replacement character U+FFFD is treated
      // as not defined.
      if (warning != null  && warning.trim().length() > 0 && !warning.equals("\ufffd") )
      {
        hasWarning = true;
        data.put("warning", warning);
      }
      else
      {
        data.put("warning", mntrBundle.getString("NOT_DEFINED"));
      }

      data.put("hasWarningThreshold", hasWarning+"");

      boolean hasCritical = false;
      if (critical != null  && critical.trim().length() > 0 && !critical.equals("\ufffd"))
      {
        hasCritical = true;
        data.put("critical", critical);
      }
      else
      {
        data.put("critical", mntrBundle.getString("NOT_DEFINED"));
      }

      data.put("hasCriticalThreshold", hasCritical+"");

      // Occurrences are shown only when at least one threshold is defined and the value is
      // nonblank; otherwise NO_DATA_STR is shown.
      if (!hasCritical && !hasWarning)
      {
        data.put("occurences", mntrBundle.getString("NO_DATA_STR"));
      }
      else
      {
        if (occurences != null && occurences.trim().length() > 0)
        {
          data.put("occurences", occurences);
        }
        else
        {
          data.put("occurences", mntrBundle.getString("NO_DATA_STR"));
        }
      }

      data.put("warningImage", contextPath+"images/bar_unknown_frame.gif");
      data.put("criticalImage", contextPath+"images/bar_down_frame.gif");

      // for getting the current value....
      if (currentVal != null && currentVal.trim().length() > 0)
      {
	double curVal = Double.parseDouble(currentVal);

        Double currentValueDouble = null;
        Long currentValueInt = null;
        // Whole numbers lose their fraction and other values round to two decimals. "42.0" becomes
        // "42", and 3.14159 becomes floor(314.159+0.5)/100, which is 3.14.
        if (curVal-Math.floor(curVal) == 0)
        {
          currentValueInt = new Long((long)curVal);
          currentVal = currentValueInt.toString();
        }

	else
        {
           currentValueDouble = new Double(Math.floor((curVal)*100 + 0.5)/100);
           currentVal = currentValueDouble.toString();
        }
        data.put("currentValue", currentVal);
      }
      else
      {
        data.put("currentValue", mntrBundle.getString("NO_DATA_STR"));
      }

      // The rounded string and the agent's timestamp are appended. series1 is the Vector inside
      // series, so the store below saves the extended history.
      if(currentVal!= null && currentVal.trim().length() > 0)
      {
        Object[] elements = new Object[3];
        elements[0] = target;
        elements[1] = computeDate;
        elements[2] = currentVal;
        series1.addElement(elements);
      }

      if(series1.size() > 0)
      {
	if(m_log.isDebugEnabled())
        m_log.debug(">>>>>>>GOING TO GETMINMAX");

        // The average and both watermarks cover every point in the series, seeded history
        // included.
        computeAvgMinMax(data, series1);
      }
      else
      {
	if(m_log.isDebugEnabled())
        m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");

        data.put("average", mntrBundle.getString("NO_DATA_STR"));
        data.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
        data.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
      }
      // Stored back under the same name and with the same 600000 argument used by goToPage.
      cm.setCachedObject(session, cacheName, series, 600000);

      // Chart parameters; null page values become "" so every expected key is present for the
      // chart code.
      Map imgHashMap = new HashMap();

      if(target != null)
      {
        imgHashMap.put("target", target);
      }
      else
      {
        imgHashMap.put("target", "");
      }

      if(type != null)
      {
        imgHashMap.put("type", type);
      }
      else
      {
        imgHashMap.put("type", "");
      }

        if(pageType != null)
        {
          imgHashMap.put("pageType", pageType);
        }
        else
        {
          imgHashMap.put("pageType", "");
        }

        if(metric != null)
        {
          imgHashMap.put("metric", metric);
        }
        else
        {
          imgHashMap.put("metric", "");
        }

        if(metricColumn != null)
        {
          imgHashMap.put("metricColumn", metricColumn);
        }
        else
        {
          imgHashMap.put("metricColumn", "");
        }

        if(keyValue != null)
        {
          imgHashMap.put("keyValue", keyValue);
        }
        else
        {
          imgHashMap.put("keyValue", "");
        }

        if (warning != null)
        {
	  imgHashMap.put("warning", warning);
        }
        else
        {
	  imgHashMap.put("warning", "");
        }

        if (critical != null)
        {
          imgHashMap.put("critical", critical);
        }
        else
        {
          imgHashMap.put("critical", "");
        }

	// The Em2go variant renders the chart through the image servlet, using a URL that carries
	// every parameter at 200x150. The other variant builds an inline chart data source at 560x200
	// through createTimeSeriesChart.
	if(EMServletUtil.isEm2goApp(req))
        {
           imgHashMap.put("metricColumnLabel", metricColumnLabel);
	   imgHashMap.put("chartType","metricDetailCurrent");

           imgHashMap.put("width","200");
	   imgHashMap.put("height","150");

           ArrayMap imgAM = new ArrayMap();

           Set set = imgHashMap.keySet();
           Iterator it = set.iterator();

           while(it.hasNext())
           {
              Object key = it.next();
              Object value = imgHashMap.get(key);

              imgAM.put(key, value);
           }
           data.put("image",PageUtil.getDestination(new StringBuffer().append(ImageUtil.getImageServletPath(appContext, req)).append("/")
                       .append("monitoring/metricDetail").toString(), null ,imgAM));
        }

        else
        {
          imgHashMap.put("width", "560");
          imgHashMap.put("height", "200");

	  createTimeSeriesChart(appContext, req, data, imgHashMap);
        }
    }      // end metrics collType "NUMBER"
    else if (metricColumnType.equals("STRING"))
    {
      // Unlike the numeric branch, the string value is shown as fetched with no blank check.
      if (currentVal != null)
      {
        data.put("currentValue", currentVal);
      }
      else
      {
        data.put("currentValue", mntrBundle.getString("NO_DATA_STR"));
      }

      if( stringMetricRow.getLength() != 0)
      {
        data.put( "dataAvailable", "true" );

        // Column 0 sorts by timestamp and column 1 by value. Sort choices come from the attributes
        // doSort set for string_metric_value_history_table.
        ColumnInfo[] stringMetricColumnInfo = new ColumnInfo[2];

        stringMetricColumnInfo[0] = new ColumnInfo(mntrBundle.getString("COLLECTION_TIMESTAMP"),
                                        new TimestampComparator("timeStampDate"), false);
        stringMetricColumnInfo[1] = new ColumnInfo(mntrBundle.getString("VALUE"),
                                                   new NamedStringComparator("stringValue"), true);
        stringMetricRow.setColumnInfo( stringMetricColumnInfo );
        String value = (String)req.getAttribute("string_metric_value_history_tablevalue");
        String state = (String)req.getAttribute("string_metric_value_history_tablestate");
        if (value != null)
        {
          // A non-numeric sort value falls back to column 0. A state of "ascending" passes false
          // as the second argument, and any other nonblank state passes true; an absent value
          // sorts column 0 with false.
          int val = 0;
          try
          {
            val = Integer.parseInt(value);
          } catch (NumberFormatException ne)
          {
            val = 0;
          }

          if (state != null && state.trim().length() > 0)
          {
            boolean order = false;
            if (state.equals("ascending"))
            {
              order = true;
            }
            stringMetricRow.sort(val, !order);
          }
          else
          {
            stringMetricRow.sort(val);
          }
        } // value != null

        else
        {
          stringMetricRow.sort(0, false);
        }

        data.put( "stringMetricColumn", stringMetricRow.getColumnData() );
        data.put( "stringMetricRow", stringMetricRow );
      }
    } // end metric collType "STRING"

    // Severity table columns: severity, timestamp, user, message and details. The sort attributes
    // come from doSort for metric_severity_history_table.
    ColumnInfo[] controlColumnInfo = new ColumnInfo[5];

    controlColumnInfo[0] = new ColumnInfo(mntrBundle.getString("SEVERITY"),
                                          new SeverityComparator(), true);
    controlColumnInfo[1] = new ColumnInfo(mntrBundle.getString("TIMESTAMP"),
                                          new TimestampComparator("timeStampDate"), false);
    controlColumnInfo[2] = new ColumnInfo(mntrBundle.getString("USERNAME"),
                                          new NamedStringComparator("userName"), true);
    controlColumnInfo[3] = new ColumnInfo(mntrBundle.getString("MESSAGE"),
                                          new NamedStringComparator("message"), true);
    controlColumnInfo[4] = new ColumnInfo(mntrBundle.getString("DETAILS"),
                                          new NamedStringComparator("image"), true);

    row.setColumnInfo( controlColumnInfo );
    String value = (String)req.getAttribute("metric_severity_history_tablevalue");
    String state = (String)req.getAttribute("metric_severity_history_tablestate");
    if (value != null)
    {
       // A non-numeric sort value falls back to column 1, the timestamp column, which is also the
       // default when no sort was requested.
       int val = 1;
       try
       {
         val = Integer.parseInt(value);
       } catch (NumberFormatException ne)
       {
         val = 1;
       }

       if (state != null && state.trim().length() > 0)
       {
         boolean order = false;
         if (state.equals("ascending"))
         {
           order = true;
         }
         row.sort(val, !order);
       }
       else
       {
         row.sort(val);
       }
     } // value != null
     else
     {
         row.sort(1, false);
     }
	  data.put( "column", row.getColumnData() );
     data.put( "row", row );

     // Parameters for related-link lookup: the navigation context plus the metric identifiers,
     // with timePeriod and pageType fixed to "current". keyValue is added only when nonblank.
     HashMap relMap = new HashMap(8 + ctx.size());
     ContextUtil.setContext(relMap, ctx);
     relMap.put("target", target);
     relMap.put("type", type);
     relMap.put("metric", metric);
     relMap.put("metricColumn", metricColumn);
     relMap.put("timePeriod", "current");
     relMap.put("pageType", "current");

    if(keyValue != null && keyValue.trim().length() > 0)
    {
      relMap.put("keyValue", keyValue);
    }

    Link[] links = IntegrationManager.getRelatedLinks(appContext, req, "METRIC_DETAILS", relMap);
    int linkSize = (links == null ? 0 : links.length);

    if(linkSize > 0)
    {
      IntegrationManager.sortRelatedLinks(appContext, req, links);

      GenDataObjectList relatedLinks = new GenDataObjectList(false);

      DictionaryData linkData = null;

      // Links are packed three per row as text0..2 and destination0..2. A new row is created and
      // added at each index 0 and filled by the next two, so 5 links make 2 rows, the second
      // holding only text0 and text1.
      for (int i=0;i<linkSize;i++)
      {
        int index = i%3;

        if(index == 0)
        {
          linkData = new DictionaryData();
        }

        linkData.put("text"+index, links[i].getText());

        String destination = links[i].getDestination();
        if (destination != null)
        {
          linkData.put("destination"+index, destination);
        }

        if(index == 0)
        {
          relatedLinks.addItem( linkData );
        }
      }

      data.put( "relatedLinks", relatedLinks);
      data.put( "showRelatedLinks", "true");
    }
    else
    {
      data.put( "showRelatedLinks", "false");
    }
    // The recommendation section appears only when an action row carried a severity code other
    // than 10 or 15.
    if(isCurrentSeverity == true)
    {
      // The clear-alert control needs both a statefull value of 0 for the viewed column and a
      // privilege flag of 1 from the procedure.
      if(statefull == 0 && hasPriv == 1)
      {
        data.put("showClearAlert", "true");
      }	

      boolean isActionMessage = false;
      boolean isAdvisory = false;

      if(actionMessage != null && actionMessage.trim().length() > 0)
      {
           isActionMessage = true;
           data.put("showActionMessage", "true");
           data.put("actionMessage", actionMessage);
      }

      // advisoryID is added to relMap only after the related links were fetched, so it affects
      // only the advisory URL lookup. The label depends on whether an action message is also
      // shown.
      if(advisoryID != null)
      {
             relMap.put("advisoryID", advisoryID);
             String dest = IntegrationManager.getPageURL(appContext, req, "ADVISORY", relMap);

             if (dest != null)
             {
                   isAdvisory = true;
                   data.put("showAdvisory", "true");
                   data.put("advisory", dest);

                   if (isActionMessage)
                   data.put("advisoryLabel", mntrBundle.getString("ADDITIONAL_ADVICE"));
                   else
                   data.put("advisoryLabel", mntrBundle.getString("ADVICE"));
             }
       }
       if (isActionMessage || isAdvisory)
       {
              data.put("showRecommendation", "true");
              data.put("currentSeverity", MetricUtil.getSeverityIconDest(req, currentSeverity));
              data.put("severityLabel", MetricUtil.getSeverityLabel(req, currentSeverity));
       }	
     }

    if (m_log.isDebugEnabled())
      m_log.debug("MetricDetailCurrentData : OUT");

    return data;

  } // getCurrentDetailData


	/**
	 * Builds the same page data from the local agent without a database. Labels and types come
	 * from target metadata, thresholds from the active collection, and the value from
	 * getCurrentMetricValue; numeric points are added to the session series.
	 */
	private static DataObject getSingleNodeData(ServletContext application,  HttpServletRequest req, Page page)
	{
		HttpSession session = req.getSession();
		String contextPath = new StringBuffer().append( req.getContextPath()).append( "/" ).toString();

		ResourceBundle bundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), req);
		ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
		ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

		String target = page.getProperty("target");
		String type = page.getProperty("type");
		String metric = page.getProperty("metric");
		String metricColumn = page.getProperty("metricColumn");
		String keyValue = page.getProperty("keyValue");

		String pageType = page.getProperty("pageType");

		boolean hasKey = true;
		if(keyValue == null || keyValue.trim().length() == 0)
		{
			hasKey = false;
		}

		CacheManager cm = (CacheManager) ServiceUtil.getService(application, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = null;
		if(EMServletUtil.isEm2goApp(req))
		{
			cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
		}else{
			cacheName = MetricDetailDataObject.getCacheName(page, "monitoring/metricDetailCurrent");
		}

		Vector timeSeries = null;
		DictionaryData data = new DictionaryData();
		data.put("appMode", "singleNode");
		String metricLabel = "";
		String metricColumnLabel = "";
		String metricColumnType = "";
		String keyColumn = "";
		String keyColumnLabel = "";
		String currentVal = null;
		String lastRefresh = null;
		Date computeDate = null;
		// The local client is created once and used for both the metadata lookup and the value
		// fetch.
		EMDClient emdClient = EMDClient.createLocalEMDClient(application);

		// Get metric metadata for labels and other details
		try{
			Metric targetMetric = null;
			// Display labels fall back to the internal metric and column names when metadata has
			// none.
			TargetMetadata targetMeta = emdClient.getTargetMetadata(type, target);
			if(targetMeta != null)
			{
				targetMetric = targetMeta.getMetric(metric);
			}

			if(targetMetric != null)
			{
				metricLabel = targetMetric.getDisplayLabel();
				if(metricLabel == null){
					metricLabel = metric;
				}

				int metricColumnId = targetMetric.findColumnId(metricColumn);
				if(metricColumnId != -1)
				{
					metricColumnLabel = targetMetric.getColumnDisplayName(metricColumnId);
					if(metricColumnLabel == null)
					{
						metricColumnLabel = metricColumn;
					}
					int metricColumnTypeId = targetMetric.getColumnType(metricColumnId);

					// The column type id indexes Metric.TYPES. An id of -1 or one past the array
					// leaves the type "", so neither the NUMBER nor the STRING branch runs.
					if((metricColumnTypeId != -1) && (metricColumnTypeId < Metric.TYPES.length))
					{
						metricColumnType=Metric.TYPES[metricColumnTypeId];
						if(metricColumnType == null)
						{
							metricColumnType = "";
						}
					}
				}

				// The key column name is kept even without a key value, but its label is looked up
				// only when the page has a key.
				keyColumn = targetMetric.getKeyName();

				if(hasKey)
				{
					int keyColumnId = targetMetric.getKeyColumnId();

					if(keyColumnId != -1)
					{
						keyColumnLabel = targetMetric.getColumnDisplayName(keyColumnId);
						if(keyColumnLabel == null)
						{
							keyColumnLabel = keyColumn;
						}
					}
				}
			}
		}
		catch(Exception exp){
			m_log.error(exp.getMessage(), exp);
			data.put("node", "errNode");
			data.put("errMsg", exp.getMessage());
			data.put("messageType", "error");
			return data;
		}

		// Get metric current value
		try{
			// The single-key overload turns keyColumn and keyValue into one-element key arrays, or
			// into no keys when keyValue is blank.
			Object[] values = getCurrentMetricValue(application, req, emdClient, target, type, metric, metricColumn, keyColumn, keyValue);
			if(values != null)
			{
				if(values[0] != null)
					currentVal=(String)values[0];
				if(values[1] != null)
					computeDate=(Date)values[1];
				if(values[2] != null)
					lastRefresh=(String)values[2];
			}
		}
		catch(Exception exp)
		{
			m_log.error(exp.getMessage(), exp);
			data.put("node", "errNode");
			data.put("errMsg", exp.getMessage());
			data.put("messageType", "error");
			return data;
		}

		data.put("node", "okNode");

		if(lastRefresh == null || lastRefresh.trim().length() == 0)
		{
			data.put("showtime", "false");
		}
		else
		{
			data.put("showtime", "true");
			data.put("timestamp", MessageFormat.format(mntrBundle.getString("REFRESHED_AT"),lastRefresh));
		}

		String titleString = metricColumnLabel;
		if(hasKey)
		{
			// Title example: a column label "Col", key label "Disk" and key value "sda" give "Col,
			// Disk: sda".
			titleString=new StringBuffer().append(titleString).append(", ").append(keyColumnLabel).append(": ").append(keyValue).toString();
		}

		data.put("text", titleString);
		data.put("title", MntrUtil.getFormattedPageTitle(req, titleString));

    /* Set page title that has metric and key names */
    req.setAttribute("title", titleString);

    // The refresh link re-requests exactly this URL, query string included, so all page properties
    // survive a manual refresh.
    String queryString = req.getQueryString();
    if (queryString == null )
    {
      data.put("refreshUrl", req.getRequestURL().toString());
    }
    else
    {
      data.put("refreshUrl", req.getRequestURL().append("?").append(queryString).toString());
    }

    data.put("refreshIcon", new StringBuffer().append(contextPath).append( "images/refresh.gif" ).toString());
    data.put("metricType", metricColumnType);

		// Thresholds come from the active target collection
		if(metricColumnType.equals("NUMBER"))
		{
			EMDClient emdclient = EMDClient.createLocalEMDClient(application);
			TargetCollection tc = null;
			CollectionItem item = null;
			MetricColl coll = null;
			Vector tempConditions = null;
			String warning = "";
			String critical = "";

			try
			{
				// Thresholds are read from the active target collection's default metric
				// collection instead of the repository.
				tc = emdclient.getActiveTargetCollection(type, target);
			}catch(Exception e) {
				m_log.error(e.getMessage(), e);
				data.put("node", "errNode");
				data.put("errMsg", e.getMessage());
				data.put("messageType", "error");
				return data;
			}

			if (tc != null)
			{
				item = tc.getCollectionItem(metric);
			}

			if (item != null)
			{
				coll = item.getDefaultMetricColl();
			}

			if (coll != null)
				tempConditions = coll.getConditions();

			if (tempConditions != null)
			{
				int cSize = tempConditions.size();
				// The first condition whose column name matches the viewed column supplies both
				// thresholds.
				for(int i = 0; i < cSize; i++)
				{
					Condition tempCond = (Condition) tempConditions.elementAt(i);
					if (tempCond != null && tempCond.getColumnName() != null && tempCond.getColumnName().equals(metricColumn))
					{
						critical = tempCond.getCritical();
						warning = tempCond.getWarning();
						break;
					}
				}
			}

			if (critical != null && critical.trim().length() > 0)
			{
				data.put("critical", critical);
				data.put("hasCriticalThreshold", "true");
			}
			else
			{
				data.put("critical", mntrBundle.getString("NOT_DEFINED"));
				data.put("hasCriticalThreshold", "false");
			}

			if (warning != null && warning.trim().length() > 0)
			{
				data.put("warning", warning);
				data.put("hasWarningThreshold", "true");
			}
			else
			{
				data.put("warning", mntrBundle.getString("NOT_DEFINED"));
				data.put("hasWarningThreshold", "false");
			}

			data.put("warningImage", contextPath+"images/bar_unknown_frame.gif");
			data.put("criticalImage", contextPath+"images/bar_down_frame.gif");

			//getting the current value....
			if (currentVal != null && currentVal.trim().length() > 0)
			{
				double curVal = Double.parseDouble(currentVal);

				Double currentValueDouble = null;
				Long currentValueInt = null;
				if (curVal-Math.floor(curVal) == 0)
				{
					currentValueInt = new Long((long)curVal);
					currentVal = currentValueInt.toString();
				}
				else
				{
					currentValueDouble = new Double(Math.floor((curVal)*100 + 0.5)/100);
					currentVal = currentValueDouble.toString();
				}

				data.put("currentValue", currentVal);
			}
			else
			{
				data.put("currentValue", mntrBundle.getString("NO_DATA_STR"));
			}

			// Unlike the repository-backed path, the entry is stored only when first created.
			// Later points are appended to the Vector taken from it, and no further
			// setCachedObject call follows.
			Object[] cacheObj = (Object[]) cm.getCachedObject(session, cacheName);

			if (cacheObj != null)
			{
				timeSeries = (Vector) cacheObj[2];
			}
			else
			{
				cacheObj = new Object[3];
				cacheObj[0] = new Integer(0);
				cacheObj[1] = new Long(System.currentTimeMillis());
				timeSeries = new java.util.Vector();
				cacheObj[2] = timeSeries;
				cm.setCachedObject(session, cacheName, cacheObj, 600000);
			}

			if(currentVal != null && currentVal.trim().length() > 0)
			{
				Object[] elements = new Object[3];
				// Points here are labeled with the column label, whereas the repository-backed
				// path labels them with the target name.
				elements[0] = metricColumnLabel;
				elements[1] = computeDate;
				elements[2] = currentVal;
				timeSeries.addElement(elements);
				if(m_log.isDebugEnabled())
				{
					m_log.debug(">>> Current Real Time Data point = " + metricColumnLabel + ":" + computeDate + ":" + currentVal);
				}				    }

			if(timeSeries.size() > 0)
			{
				if(m_log.isDebugEnabled())
					m_log.debug(">>>>>>>GOING TO GETMINMAX");

				computeAvgMinMax(data, timeSeries);
			}
			else
			{
				if(m_log.isDebugEnabled())
					m_log.debug(">>>>>>>NOT GOING TO GETMINMAX");

				data.put("average", mntrBundle.getString("NO_DATA_STR"));
				data.put("hiWatermark", mntrBundle.getString("NO_DATA_STR"));
				data.put("loWatermark", mntrBundle.getString("NO_DATA_STR"));
			}

			// The chart is always drawn through the image servlet URL in this mode; only its size
			// differs between the two variants.
			ArrayMap imgHashMap = new ArrayMap(12);

			if(target != null)
			{
				imgHashMap.put("target", target);
			}
			else
			{
				imgHashMap.put("target", "");
			}

			if(type != null)
			{
				imgHashMap.put("type", type);
			}
			else
			{
				imgHashMap.put("type", "");
			}

			if(pageType != null)
			{
				imgHashMap.put("pageType", pageType);
			}
			else
			{
				imgHashMap.put("pageType", "");
			}

			if(metric != null)
			{
				imgHashMap.put("metric", metric);
			}
			else
			{
				imgHashMap.put("metric", "");
			}

			if(metricColumn != null)
			{
				imgHashMap.put("metricColumn", metricColumn);
			}
			else
			{
				imgHashMap.put("metricColumn", "");
			}

			if(keyValue != null)
			{
				imgHashMap.put("keyValue", keyValue);
			}
			else
			{
				imgHashMap.put("keyValue", "");
			}

			if (warning != null)
			{
				imgHashMap.put("warning", warning);
			}
			else
			{
				imgHashMap.put("warning", "");
			}

			if (critical != null)
			{
				imgHashMap.put("critical", critical);
			}
			else
			{
				imgHashMap.put("critical", "");
			}

			imgHashMap.put("metricColumnLabel", metricColumnLabel);
			imgHashMap.put("chartType", "metricDetailCurrent");			

			if(EMServletUtil.isEm2goApp(req))
			{
				imgHashMap.put("width", "200");
		
				imgHashMap.put("height", "150");
				}
				else
				{
				imgHashMap.put("width", "560");
				imgHashMap.put("height", "200");
				}

			data.put("image",PageUtil.getDestination(new StringBuffer().append(ImageUtil.getImageServletPath(application, req)).append("/")
							 .append("monitoring/metricDetail").toString(), null ,imgHashMap));
			}
			else if (metricColumnType.equals("STRING"))
			{
		}

		return data;
	}

	/**
	 * Adapts a single key to the array form. A nonblank keyValue gives five-slot arrays with slot
	 * 0 filled and numKeys 1; otherwise the arrays stay null with numKeys 0, which the array
	 * overload never reads.
	 */
	private static Object[] getCurrentMetricValue(ServletContext application, HttpServletRequest req, EMDClient emdClient, String target, String type, String metric,
                                              String metricColumn, String keyColumn, String keyValue)
	throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
	{
		String[] keyColumnArray = null;
		String[] keyValueArray = null;
		int numKeys = 0;

		if (keyValue != null && keyValue.trim().length() > 0)
		{
			keyColumnArray = new String[5];
			keyValueArray = new String[5];
			keyColumnArray[0] = keyColumn;
			keyValueArray[0] = keyValue;
			numKeys = 1;
		}

		return getCurrentMetricValue(application, req, emdClient, target, type, metric, metricColumn, keyColumnArray, keyValueArray, numKeys);
	}

	/**
	 * Fetches the metric from the agent and returns {value, timestamp, formatted timestamp, found
	 * flag}. The row is the last one whose key columns match, or the last non-null row when there
	 * are no keys.
	 */
	private static Object[] getCurrentMetricValue(ServletContext application, HttpServletRequest req, EMDClient emdClient, String target, String type, String metric,
												 String metricColumn, String[] keyColumnArray, String[] keyValueArray, int numKeys)
		throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
	{
        String currentVal = null;
        Date computeDate = null;
        String lastRefresh = null;
        Object[] values = null;

        MetricResult metResult = null;
        try{
        	metResult = emdClient.getMetric(new MetricQuery(type, target, metric), false);
        }
        catch (NoSuchMetricException nme){
        	// host Response: report 1 when the metric is not found
        	if (type.equals("host") && metric.equals("Response")) {

        		Date currentDate = computeDate = new Date();
        		lastRefresh = NLSUtil.getFormattedDate(application, req, currentDate);

        		values = new Object[4];
        		values[0] = "1";
        		values[1] = currentDate;
        		values[2] = lastRefresh;
        		values[3] = Boolean.TRUE;

        		return values;
        	}
        	else
        		throw nme;

        }
        TypeHeader metHdr = metResult.getTypeHdr();
        Vector<ColType> columnTypes = metHdr.getColTypes();
        int vecsize = (columnTypes!=null ? columnTypes.size() : 0);
        int mcLoc = -1;
        Vector<ValueRow> metricRows = metResult.getValueRows();
        boolean foundValue = false;
        if(numKeys > 0)
        {
          // Find the metric and value columns
          int[] keyClmsIdx = new int[5];
          for (int i = 0; i < 5; i++) keyClmsIdx[i] = -1;
          int keyClmCnt = 0;
          // The column headers are scanned once to record each key column's position and the
          // metric column's position. For example, keys ["a","b"] found at columns 0 and 2 give
          // keyClmsIdx {0,2,-1,-1,-1}.
          for (int i = 0; i < vecsize; i++)
          {
            ColType colType = columnTypes.elementAt(i);
            String clmName = colType.getName();
            if (keyClmCnt < numKeys)
            {
              for (int j = 0; j < numKeys; j++)
              {
                if (keyColumnArray[j].equals(clmName))
                {
                  keyClmsIdx[j] = i;
                  keyClmCnt++;
                  break;
                }
              }
            }
            if (metricColumn.equals(clmName))
              mcLoc = i;
            // The scan stops early once the metric column and every key column have been placed.
            if (mcLoc != -1 && keyClmCnt == numKeys)
              break;
          }
          // Did we find the indexes of the metric and metric key columns?
          if (mcLoc == -1)
            throw new RuntimeException("Metric column not found in metric result set.");
          if (keyClmCnt < numKeys)
            throw new RuntimeException("Metric key not found in metric result set.");
          // Find the metric row that contains the key values of interest. If the result set has more
          // than one row per key, then assume the new checks will put the latest value into the result
          // set, so start with the last row in the set.
          if (metricRows != null)
          {
            int rowCount = metricRows.size();
            // Rows are scanned from the last one back, so when several rows share a key the last
            // one returned wins.
            for (int i = rowCount-1; i >= 0; i--)
            {
              ValueRow valueRow = metricRows.elementAt(i);
              if (valueRow != null)
              {
                boolean foundKeyValue = false;
                // The loop breaks at the first part that differs. foundKeyValue becomes true only
                // when the final key part also matches.
                for (int ix = 0; ix < numKeys; ++ix)
                {
                  if (!keyValueArray[ix].equals(valueRow.getValue(keyClmsIdx[ix])))
                    break;
                  if (ix == numKeys - 1)
                    foundKeyValue = true;
                }
                
                if(foundKeyValue)
                {
                  currentVal = valueRow.getValue(mcLoc);
                  computeDate = valueRow.getRowTimestamp();
                  foundValue = true;
                  break;
                }
              }
            }
            // When no row matches, currentVal stays null, and the caller shows NO_DATA_STR.
            if (!foundValue)
            {
            	if(m_log.isInfoEnabled())m_log.info("The metric index requested was not found in the result set");
            }
          } // (metricRows != null)
        } // (numKeys > 0)
        else
        {
          // Find the metric column, there is only one though, since no key columns
          for(int j = 0; j < vecsize; j++)
          {
            ColType colType = columnTypes.elementAt(j);

            if(metricColumn.equals(colType.getName()))
            {
              mcLoc = j;
              break;
            }
          }
          if (mcLoc == -1)
            throw new RuntimeException("Metric column not found in metric result set.");
          if (metricRows != null)
          {
              int rowCount = metricRows.size();
              for (int i = rowCount-1; i >= 0; i--)
              {
                ValueRow valueRow = metricRows.elementAt(i);
                if(valueRow != null)
                {
                  currentVal = valueRow.getValue(mcLoc);
                  computeDate = valueRow.getRowTimestamp();
                  foundValue = true;
                  break;
                }
              }
            if (!foundValue)
              throw new RuntimeException("Metric value not found in metric result set.");
          }
        }

        // Rows without their own timestamp fall back to the result's compute date, so lastRefresh
        // is still formatted.
        if(computeDate == null)
        {
          computeDate = metResult.getComputeDate();
        }

      lastRefresh = NLSUtil.getFormattedDate(application, req, computeDate);

    values = new Object[4];
    values[0] = currentVal;
    values[1] = computeDate;
    values[2] = lastRefresh;
    // Callers read only entries 0 to 2; the found flag in entry 3 goes unused by this class.
    values[3] = (foundValue ? Boolean.TRUE : Boolean.FALSE);

	if(m_log.isDebugEnabled())
	  m_log.debug(">>>>>>>>>>CURRENT VALUE = " + currentVal);

	return values;
    }

	/**
	 * Lists the four real-time refresh options for the single-node selector and marks the one
	 * equal to the page's pageType as selected; other values leave all four unselected.
	 */
	public static DataObject getSingleNodeRefreshChoices(RenderingContext context, String ns, String name)
	{
	    BajaContext baja = BajaRenderingContext.getBajaContext( context );
	    ServletContext appContext= (ServletContext) baja.getService(ServletContext.class,null);

		HttpServletRequest req = baja.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);

		String type = page.getProperty("type");
		String pageType = page.getProperty("pageType");

		DictionaryData dObj = new DictionaryData();
      
		GenDataObjectList gObj = new GenDataObjectList(false);

		ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

		DictionaryData tempData = null;

		tempData = new DictionaryData();
		tempData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
		tempData.put("value", "refreshManual");

		if ( "refreshManual".equals(pageType) )
			tempData.put("selected", "true");
		else
			tempData.put("selected", "false");
		
		gObj.addItem(tempData);

		tempData = new DictionaryData();
		tempData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_30SEC"));
		tempData.put("value", "refresh30secs");
		if ( "refresh30secs".equals(pageType) )
			tempData.put("selected", "true");
		else
			tempData.put("selected", "false");
		gObj.addItem(tempData);

		tempData = new DictionaryData();
		tempData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_1MIN"));
		tempData.put("value", "refresh1min");
		if ( "refresh1min".equals(pageType) )
			tempData.put("selected", "true");
		else
			tempData.put("selected", "false");
		gObj.addItem(tempData);

		tempData = new DictionaryData();
		tempData.put("name", sdkBundle.getString("VIEWDATA_REALTIME_5MIN"));
		tempData.put("value", "refresh5mins");
		if ( "refresh5mins".equals(pageType) )
			tempData.put("selected", "true");
		else
			tempData.put("selected", "false");
		gObj.addItem(tempData);

		dObj.put("refOption", gObj);

		return dObj;
	}
  /**
   * Puts the average and high/low watermarks of the series' value strings into the data object.
   * Callers only pass a non-empty series, because an empty one would leave average null and both
   * watermarks at 0.
   */
  public static void computeAvgMinMax(DictionaryData dataObj, Vector result)
  {
    double average = 0, sum = 0, value = 0, tempValue = 0;
    double max = 0,  min = 0;
    String averageString = null, highWatermarkString = null, lowWatermarkString = null;
    Object[] elements = null;

    // A single point is its own average, maximum and minimum.
    if(result.size() == 1)
    {
        elements = (Object[])result.elementAt(0);

        value = Double.parseDouble((String)elements[2]);

        max = value;
        min = value;
        averageString = MetricDetailUtil.formatValue(value);
    }
    else if (result.size() > 1)
    {
        double minInitial = 0;
        double maxInitial = 0;

        // The first value seeds both running extremes; min and max are then refreshed on every
        // pass. For the values 2, 5 and 3, min is 2, max is 5 and the average is 10/3.
        for(int j = 0; j < result.size(); j++)
        {
          elements = (Object[])result.elementAt(j);

          value = Double.parseDouble((String)elements[2]);

	  if(m_log.isDebugEnabled())
	    m_log.debug(">>>>Value = " + value);
          if(j == 0)
          {
            minInitial = value;
            maxInitial = minInitial;
          }

          if(value < minInitial)
          {
            min = value;
            minInitial = value;
          }
          else
            min = minInitial;

          if(value > maxInitial)
          {
            max = value;
            maxInitial = value;
          }
          else
            max = maxInitial;

          sum = sum + value;
        }

        average = sum/result.size();

	if(m_log.isDebugEnabled())
	{
		m_log.debug(">>>>>Max = " + max); 
		m_log.debug(">>>>>Min = " + min); 
		m_log.debug(">>>>>Avg = " + average);
	}

        averageString = MetricDetailUtil.formatValue(average);
    }

    highWatermarkString = MetricDetailUtil.formatValue(max);
    lowWatermarkString = MetricDetailUtil.formatValue(min);

    dataObj.put("average", averageString );
    dataObj.put("hiWatermark", highWatermarkString);
    dataObj.put("loWatermark", lowWatermarkString);
  }

  /**
   * Supplies the inline chart's data source from the cached series, along with its size and any
   * numeric thresholds. It reads every setting from the parameter map built by
   * getCurrentDetailData.
   */
  private static void createTimeSeriesChart(ServletContext application, HttpServletRequest req, DictionaryData dataObj, Map imgHashMap)
  {
    HttpSession session = req.getSession();

    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);

    String target = (String)imgHashMap.get("target");
    String type = (String)imgHashMap.get("type");
    String metric = (String)imgHashMap.get("metric");
    String metricColumn = (String)imgHashMap.get("metricColumn");
    String keyValue = (String)imgHashMap.get("keyValue");
    String pageType = (String)imgHashMap.get("pageType");
    String warningThreshold = (String)imgHashMap.get("warning");
    String criticalThreshold = (String)imgHashMap.get("critical");
    String width = (String)imgHashMap.get("width");
    String height = (String)imgHashMap.get("height");

    Vector result = null;

    CacheManager cm = (CacheManager) ServiceUtil.getService(application, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // This getCacheName overload takes the identifying values themselves. It must produce the same
    // name as the page-based call used when the series was stored, or the chart shows an empty
    // series.
    String cacheName = MetricDetailDataObject.getCacheName("monitoring/metricDetailCurrent", target, type, metric, metricColumn, keyValue);
    Object[] series = (Object[]) cm.getCachedObject(session, cacheName);

    if (series != null)
    {
      result= (Vector) series[2];
    }
    else
    {
      result = new Vector();
    }

    if( m_log.isDebugEnabled())
    {
       int size = result.size();
  
       // In debug mode the series is copied into a two-dimensional array only to log each point's
       // label, timestamp and value.
       Object[][] result1 = new Object[size][3];

       result.copyInto(result1);
  
	for (int i=0; i<size; i++)
	{
	  m_log.debug("-"+result1[i][0]+"-"+result1[i][1]+"-"+result1[i][2]+"-");
	}
    }

    try
    {
      SimpleChartDataSource sds = new SimpleChartDataSource(result);

      dataObj.put("chartDataSource", sds);
      dataObj.put("timeGranularity", "SECOND");

      dataObj.put("width", width);
      dataObj.put("height", height);

      // A threshold is drawn only if it parses as a number. A non-numeric value is left out of the
      // chart without an error.
      if (warningThreshold != null && warningThreshold.trim().length() > 0)
      {
        try
        {
          Double.valueOf(warningThreshold).doubleValue();
          dataObj.put("warningThreshold", warningThreshold);
        } catch (NumberFormatException ne) {}
      }
      if (criticalThreshold != null && criticalThreshold.trim().length() > 0)
      {
        try
        {
          Double.valueOf(criticalThreshold).doubleValue();
          dataObj.put("criticalThreshold", criticalThreshold);
        } catch (NumberFormatException ne) {}
      }
    }
    catch (Exception e) {m_log.error(e.getMessage(), e);}
  }
} // MetricDetailCurrentDataObject
