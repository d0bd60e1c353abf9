/*
 * Renders host-monitoring charts as in-memory GIF images for a servlet request. getImage reads the
 * "imageName" property, parses the numeric properties that chart needs and hands them to one
 * private builder. The pie builders turn current values into labelled slices. Most time-series
 * builders combine rows read from the repository database, or a series already cached in the HTTP
 * session, with the current sample, then write the merged series back to the cache. The summary
 * chart's SQL comes from getSummaryQuery, whose helpers pick the table, columns, time window and
 * metric filter from the page's period and chart type. In every builder, rendering runs inside
 * catch blocks that log the error and leave the returned image null.
 */
package oracle.sysman.eml.mntr.host;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.charts.piechart.PieChart;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMChart;
import oracle.sysman.emSDK.chart.EMTimeSeriesChart;
import oracle.sysman.emSDK.chart.SQLChartDataSource;
import oracle.sysman.emSDK.chart.SQLChartTarget;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance state and every member is static. The Class objects for lazily loaded classes
 * sit in the package-visible fields near the end of the class.
 */
public class HostImageFactory implements Constants{

  /**
   * The logger's class is resolved through loadClass on first use and memoized in
   * hostImageFactoryClass. The isDebugEnabled guards used throughout consult this category before
   * building debug strings.
   */
  private static final Category m_log = Category.getInstance(HostImageFactory.hostImageFactoryClass == null ? (HostImageFactory.hostImageFactoryClass = loadClass("oracle.sysman.eml.mntr.host.HostImageFactory")) : HostImageFactory.hostImageFactoryClass);  
  /**
   * Stroke width shared by every time-series builder. It is passed to setLineWidth,
   * setSeriesLineAttributes and addThresholdLine, so changing it alters all line and threshold
   * widths at once.
   */
  private static int _sLINE_THICKNESS = 2;  
  private static final float SATURATION = 0.6F;  
  private static final float BRIGHTNESS = 0.9F; 
  private static final float BRIGHTNESS_LOW = 0.5F;
  private static final float BRIGHTNESS_MEDIUM = 0.66F;

  /**
   * Creates a pie chart showing CPU information.
   */
  private static DynamicImage createCPUPieChart(ServletContext context,
                                                HttpServletRequest req,
                                                int cpuUtil,
                                                int cpuKernel,
                                                int cpuUser,
                                                int cpuIOWait) {
    // Builds a four-slice pie: system, user, IO wait (interrupt on Windows) and idle. Each slice
    // label carries its percentage.
    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createCPUPieChart: IN");

    DynamicImage dynamicImage = null;
    String gifPath = null;

    // When cpuUtil differs from the sum of kernel, user and IO wait,
    // the sum is used as the total.
    int total = 0;
    // Either branch leaves total equal to kernel + user + IO wait. For example, 10 + 20 + 5 gives
    // 35 even when cpuUtil is 40. The value is only written to the debug output below.
    int temp = cpuKernel+cpuUser+cpuIOWait;
    if(cpuUtil != temp)
      total = temp;
    else
      total = cpuUtil;

    // Idle is whatever the three busy values leave of 100; with 10, 20 and 5 it is 65. Inputs that
    // sum above 100 produce a negative idle value.
    int cpuIdle = 100-(cpuKernel+cpuUser+cpuIOWait);

    if(m_log.isDebugEnabled()){
      m_log.debug("cpuUtil: "+cpuUtil);
      m_log.debug("cpuKernel: "+cpuKernel);
      m_log.debug("cpuUser: "+cpuUser);
      m_log.debug("cpuIOWait: "+cpuIOWait);
      m_log.debug("cpuIdle: "+cpuIdle);
      m_log.debug("total: "+total);
    }

    // The bundle is resolved on every call for the client's locale. Its class is loaded once
    // through loadClass and kept in hostResourceBundleClass.
    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    try {
      // Each row is [localized label, value as a decimal string]. This matches the key column 0
      // and numeric column 1 declared on the data source further down.
      Object cpeData[][] = new Object[4][2];
      cpeData[0][0] = hostBundle.getString("CPU_IN_SYSTEM_MODE");
      cpeData[0][1] = cpuKernel+"";
      cpeData[1][0] = hostBundle.getString("CPU_IN_USER_MODE");
      cpeData[1][1] = cpuUser+"";

      // On Windows getImage fills cpuIOWait from the cpuIntr property, so the third slice is
      // labelled as interrupt time there.
      if(Platform.getCurPlatform() != Platform.WINDOWS){
        cpeData[2][0] = hostBundle.getString("CPU_ON_IO_WAIT");
      }else{
        cpeData[2][0] = hostBundle.getString("CPU_INTERRUPT");
      }
      cpeData[2][1] = cpuIOWait+"";
      cpeData[3][0] = hostBundle.getString("CPU_IDLE");
      cpeData[3][1] = cpuIdle+"";

      /** update pie data to show percentages **/
      double cKernel = Double.valueOf((String)cpeData[0][1]);
      double cUser   = Double.valueOf((String)cpeData[1][1]);
      double cIOWait = Double.valueOf((String)cpeData[2][1]);
      double cIOIdle = Double.valueOf((String)cpeData[3][1]);
      // Because idle was derived as 100 minus the other three, tot is always 100 here, and each
      // percentage equals its raw value. Inputs 10, 20, 5 and 65 become 10%, 20%, 5% and 65%.
      double tot = cKernel + cUser + cIOWait + cIOIdle;
      cKernel  = 100.0*(cKernel / tot);
      cUser    = 100.0*(cUser / tot);
      cIOWait  = 100.0*(cIOWait / tot);
      cIOIdle  = 100.0*(cIOIdle / tot);

      // NumberFormat.getInstance uses the JVM default locale, not the client locale used for the
      // labels. With at most two fraction digits, 33.3333 prints as "33.33", giving labels like
      // "label (33.33%)".
      NumberFormat format = NumberFormat.getInstance();
      format.setMaximumFractionDigits(2);
      String fmts = format.format(cKernel);
      cpeData[0][0] = cpeData[0][0]+" ("+fmts+"%)";
      fmts = format.format(cUser);
      cpeData[1][0] = cpeData[1][0]+" ("+fmts+"%)";
      fmts = format.format(cIOWait);
      cpeData[2][0] = cpeData[2][0]+" ("+fmts+"%)";
      fmts = format.format(cIOIdle);
      cpeData[3][0] = cpeData[3][0]+" ("+fmts+"%)";

      // Column 0 becomes the string key that names each slice, and column 1 the number that sizes
      // it. The strings stored in column 1 are what the chart parses.
      SimpleChartDataSource sds = new SimpleChartDataSource(cpeData);
      sds.setKey(0, "Label", "String");
      sds.addColumn(1, "", "Number");
      oracle.sysman.emSDK.chart.EMPieChart ts = new oracle.sysman.emSDK.chart.EMPieChart(sds);
      // A 500 by 150 pie with no title and setExternalLabel(false, false). The underlying PieChart
      // is fetched directly so its start angle can be set to 90.
      ts.setSize(500, 150);
      ts.setTitle((String)null);
      ts.setExternalLabel(false, false);
      PieChart pc = (PieChart)ts.getChart();
      pc.setStartAngle(90D);
      // Every builder in this class calls getData before getRenderer. Settings that change the
      // data layout belong before this call.
      ts.getData();

      // The chart is rendered to a GIF held in a ByteArrayOutputStream and wrapped in a
      // DynamicImage. The string passed to getRenderer is a name given to the renderer, not a file
      // the method writes.
      ChartRenderer cr = ts.getRenderer("cpu.gif");
      ByteArrayOutputStream bufferedImage = cr.getChartGIF();
      dynamicImage = new DynamicImage(bufferedImage);

    } catch(java.io.FileNotFoundException e){
      m_log.error(e.getMessage(), e);
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createCPUPieChart: OUT");

    // Null when any step of building or rendering failed.
    return dynamicImage;
  }

  /**
   * Creates a pie chart showing memory information.
   */
  private static DynamicImage createMemoryChart(ServletContext context,
                                                HttpServletRequest req,
                                                int totalMemory,
                                                int availMemory) {
    // Two-slice pie of used and available memory. Used is derived as total minus available: 4096
    // total with 1024 available gives 3072 used.
    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createMemoryChart: IN");

    DynamicImage dynamicImage = null;
    String gifPath = null;
    int usedMemory = totalMemory-availMemory;

    if(m_log.isDebugEnabled()){
      m_log.debug("availMemory: "+availMemory);
      m_log.debug("usedMemory: "+usedMemory);
      m_log.debug("totalMemory: "+totalMemory);
    }

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    try {
      Object dData[][] = new Object[2][2];
      // Labels embed the sizes followed by " Mb" and a trailing space. The numeric column holds
      // the same values as strings.
      dData[0][0] = hostBundle.getString("MEMORY_USED")+" ("+usedMemory+" Mb) ";
      dData[0][1] = usedMemory+"";
      dData[1][0] = hostBundle.getString("MEMORY_AVAILABLE")+" ("+availMemory+" Mb) ";
      dData[1][1] = availMemory+"";

      double dUsed = Double.valueOf((String)dData[0][1]);
      double dAvailable = Double.valueOf((String)dData[1][1]);
      // tot equals totalMemory, and both zero gives NaN percentages rather than an exception.
      // These percentages go only to the debug log; the slices are sized from the raw strings in
      // dData.
      double tot = dUsed + dAvailable;
      dUsed  = 100.0*(dUsed / tot);
      dAvailable    = 100.0*(dAvailable / tot);

      if(m_log.isDebugEnabled()){
        m_log.debug("dUsed: "+dUsed);
        m_log.debug("dAvailable: "+dAvailable);
      }

      SimpleChartDataSource sds = new SimpleChartDataSource(dData);
      sds.setKey(0, "Label", "String");
      sds.addColumn(1, "", "Number");
      oracle.sysman.emSDK.chart.EMPieChart ts = new oracle.sysman.emSDK.chart.EMPieChart(sds);
      // 300 by 140 with external labels and a legend. Slice indexes follow row order in dData, so
      // row 0 (used) is red and row 1 (available) is green.
      ts.setSize(300, 140);
      ts.setTitle((String)null);
      ts.setExternalLabel(true, true);
      ts.setShowLegend(true);
      ts.setSliceColor(0, Color.red);
      ts.setSliceColor(1, Color.green);

      ts.getData();

      // Rendering and error handling match the CPU pie: the GIF bytes are wrapped in a
      // DynamicImage, and null is returned on failure.
      ChartRenderer cr = ts.getRenderer("memory.gif");
      ByteArrayOutputStream bufferedImage = cr.getChartGIF();
      dynamicImage = new DynamicImage(bufferedImage);

    } catch(java.io.FileNotFoundException e){
      m_log.error(e.getMessage(), e);
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createMemoryChart: OUT");

    return dynamicImage;
  }

  /**
   * Creates a pie chart showing disk information.
   */
  private static DynamicImage createDiskChart(ServletContext context,
                                              HttpServletRequest req,
                                              int diskTotalSize,
                                              int diskAvailSize,
                                              int diskUsedSize) {
    // Two-slice pie of used and available disk space in Gb. The separate total argument is only
    // compared and logged.
    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createDiskChart: IN");

    DynamicImage dynamicImage = null;
    String gifPath = null;

    // When the total differs from available plus used, the sum is used as the total.
    int total = 0;
    // As with the CPU pie, either branch leaves total equal to available + used. For example, 30 +
    // 70 gives 100 whatever diskTotalSize says.
    int temp = diskAvailSize+diskUsedSize;
    if(diskTotalSize != temp)
      total = temp;
    else
      total = diskTotalSize;

    if(m_log.isDebugEnabled()){
      m_log.debug("diskTotalSize: "+diskTotalSize);
      m_log.debug("diskAvailSize: "+diskAvailSize);
      m_log.debug("diskUsedSize: "+diskUsedSize);
      m_log.debug("total: "+total);
    }

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    try {
      Object dData[][] = new Object[2][2];
      // Label strings embed " Gb" plus trailing spaces. The numeric column carries the raw used
      // and available sizes.
      dData[0][0] = hostBundle.getString("USED_DISK_SIZE")+" ("+diskUsedSize+" Gb)   ";
      dData[0][1] = diskUsedSize+"";

      dData[1][0] = hostBundle.getString("AVAILABLE_DISK_SIZE")+" ("+diskAvailSize+" Gb)  ";
      dData[1][1] = diskAvailSize+"";

      double dUsed = Double.valueOf((String)dData[0][1]);
      double dAvailable = Double.valueOf((String)dData[1][1]);
      // Percentages feed only the debug output. If both sizes are zero they become NaN, and the
      // chart still receives the raw zero strings.
      double tot = dUsed+dAvailable;
      dUsed  = 100.0*(dUsed / tot);
      dAvailable    = 100.0*(dAvailable / tot);

      if(m_log.isDebugEnabled()){
        m_log.debug("dUsed: "+dUsed);
        m_log.debug("dAvailable: "+dAvailable);
      }

      SimpleChartDataSource sds = new SimpleChartDataSource(dData);
      sds.setKey(0, "Label", "String");
      sds.addColumn(1, "", "Number");
      oracle.sysman.emSDK.chart.EMPieChart ts = new oracle.sysman.emSDK.chart.EMPieChart(sds);
      ts.setSize(300, 140);
      ts.setTitle((String)null);
      ts.setExternalLabel(true, true);
      ts.setShowLegend(true);
      // Row 0 (used) is red and row 1 (available) is green, matching the memory pie's scheme.
      ts.setSliceColor(0, Color.red);
      ts.setSliceColor(1, Color.green);

      ts.getData();

      ChartRenderer cr = ts.getRenderer("cpu.gif");
      ByteArrayOutputStream bufferedImage = cr.getChartGIF();
      dynamicImage = new DynamicImage(bufferedImage);

    } catch(java.io.FileNotFoundException e){
      m_log.error(e.getMessage(), e);
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createDiskChart: OUT");

    return dynamicImage;
  }

  /**
   * Draws CPU system, user, IO wait (interrupt on Windows) and total as lines over time. History
   * comes from the repository or from this session's cache, and the current sample is always
   * appended before the merged series is written back. Repeated calls in one session therefore
   * grow the cached series by four points each, without querying the database again.
   */
  private static DynamicImage createCPUTimeSeries(ServletContext context,
                                                  HttpServletRequest req,
                                                  String targetName,
                                                  String targetType,
                                                  Date timeStamp,
                                                  double cpuUtil,
                                                  double cpuUser,
                                                  double cpuIOWait,
                                                  double cpuKernel) {
    DynamicImage dynamicImage = null;

    Vector series = null;
    // In single-node mode the database query is skipped, so the chart holds only the current
    // sample plus anything already cached.
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    // The cache key combines target name and type, so each host gets its own cached series within
    // a session.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "monitoring/hostCPUDetail$targetName="+targetName+"$targetType="+targetType;
    if(m_log.isDebugEnabled())
      m_log.debug("cacheName: "+cacheName);
    HttpSession session = req.getSession();
    // A non-empty cached vector is used as it is; the database is consulted only when the cache is
    // empty or absent.
    series = (Vector)cacheMgr.getCachedObject(session, cacheName);

    if(series == null || series.size() == 0){

      series = new Vector();

      // In the case of single node operation, no historical data display
      if(!isSingleNodeMode){
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        // Selects the Load metric's CPU columns for this target from the raw metrics table. The
        // third column is cpuIOWait or cpuIntr depending on the server's platform. The window
        // starts at SYSTIMESTAMP in the target's time zone minus 1/12 of a day, which is two hours
        // in Oracle date arithmetic. Each category_prop condition accepts the target's own value
        // or the single-space entry. Ordering by timestamp keeps points in time order.
        String sql = "SELECT met.metric_column, data.collection_timestamp, data.value "+
           "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt "+
           " WHERE tgt.target_name=? AND tgt.target_type=? AND "+
           "  tgt.target_type = met.target_type AND "+
           "met.metric_name='Load' AND "+
           "  met.metric_column IN ('cpuUtil','cpuKernel', "+(Platform.getCurPlatform() != Platform.WINDOWS ? "'cpuIOWait'" : "'cpuIntr'")+", 'cpuUser') AND "+
           "  met.metric_guid = data.metric_guid  AND "+
           "  tgt.target_guid = data.target_guid  AND "+
           "  data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) "+
           "   AND met.type_meta_ver = tgt.type_meta_ver "+
           "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
           "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
           "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
           "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
           "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"+
           "ORDER BY data.collection_timestamp, met.metric_column, data.value";
        if(m_log.isDebugEnabled())
          m_log.debug(">>> sql = "+sql);

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
          // The connection comes from the connection service for this request. The finally block
          // closes connection, statement and result set together, even when the query fails.
          conn = connSrv.getConnection(req);
          stmt = conn.prepareStatement(sql);
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          result = stmt.executeQuery();
          // Each row becomes [series label, Timestamp, value string]. Metric column names are
          // mapped to the same localized labels used for the current sample below, so historical
          // and current points join one series per label.
          while(result.next()){
            Object tsE[] = new Object[3];

            String mc = result.getString(1);
            if(mc.equals("cpuIOWait"))
              mc = hostBundle.getString("IO_WAIT");
            else if(mc.equals("cpuKernel"))
              mc = hostBundle.getString("SYSTEM");
            else if(mc.equals("cpuUser"))
              mc = hostBundle.getString("USER");
            else if(mc.equals("cpuUtil"))
              mc = hostBundle.getString("TOTAL");
            else if(mc.equals("cpuIntr"))
                mc = hostBundle.getString("CPU_INTERRUPT");

            tsE[0] = mc;
            tsE[1] = result.getTimestamp(2);
            tsE[2] = result.getString(3);
            series.addElement(tsE);
          } // while result
        } catch(SQLException e){
          m_log.error(e.getMessage(), e);
        } catch(Exception e){
          m_log.error(e.getMessage(), e);
        } finally {
          JDBCUtil.close(conn, stmt, result);
        }
      }// !isSingleNodeMode
    }

    // The current sample adds four rows that share one timestamp. Their labels must equal the
    // bundle strings used later for colors and labels, or those settings will not attach.
    Object tsE[] = new Object[3];
    if(Platform.getCurPlatform() != Platform.WINDOWS){
      tsE[0] = hostBundle.getString("IO_WAIT");
    }else{
      tsE[0] = hostBundle.getString("CPU_INTERRUPT");
    }
    // Stored as java.sql.Timestamp, the same type getTimestamp returns for database rows, so
    // column 1 holds one type throughout.
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = cpuIOWait+"";
    series.addElement(tsE);
    tsE = new Object[3];
    tsE[0] = hostBundle.getString("SYSTEM");
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = cpuKernel+"";
    series.addElement(tsE);
    tsE = new Object[3];
    tsE[0] = hostBundle.getString("USER");
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = cpuUser+"";
    series.addElement(tsE);
    tsE = new Object[3];
    tsE[0] = hostBundle.getString("TOTAL");
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = cpuUtil+"";
    series.addElement(tsE);

    // copyInto replaces the preallocated rows of twoDim with the vector's own Object[3] elements.
    // The array is sized to series.size() so every element fits.
    Object twoDim[][] = new Object[series.size()][3];
    series.copyInto(twoDim);

    if(m_log.isDebugEnabled()){
      int size = series.size();
      for(int i=0; i< size; i++){
        m_log.debug("-"+twoDim[i][0]+"-"+twoDim[i][1]+"-"+twoDim[i][2]+"-");
      }
    }

    // Stored without the expiry argument that createSummaryChart passes, so this series lives as
    // long as the cache manager keeps it by default.
    cacheMgr.setCachedObject(session, cacheName, series);

    try {
      // Column 0 is the series key, column 1 the time axis, and column 2 the numeric value named
      // "Mode". The setSeriesColor, setSeriesLabel and setSeriesLineAttributes calls below all
      // address series by label plus "Mode".
      SimpleChartDataSource timeSeriesData = new SimpleChartDataSource(twoDim);
      timeSeriesData.setKey(0, "", "String");
      timeSeriesData.setTimeSeriesColumn(1, "", "String", null);
      timeSeriesData.addColumn(2, "Mode", "Number");
      EMTimeSeriesChart ts = new EMTimeSeriesChart(timeSeriesData, 13);
      if(ts != null){
        // 560 by 200 with the localized title.
        ts.setSize(560, 200);
        ts.setTitle(hostBundle.getString("TIME_SERIES"), false);
        ts.setBackgroundColor(Color.white);
        ts.setLegendPosition(4);
        ts.setLineWidth(_sLINE_THICKNESS);
        ts.setShowLegend(true);
        // Colors are keyed by localized series label: system yellow, IO wait or interrupt red,
        // user green, total blue. The platform test picks the same label that was used when the
        // rows were added.
        ts.setSeriesColor(hostBundle.getString("SYSTEM"), "Mode", Color.yellow, false);
        if(Platform.getCurPlatform() != Platform.WINDOWS){
          ts.setSeriesColor(hostBundle.getString("IO_WAIT"), "Mode", Color.red, false);
        }else{
          ts.setSeriesColor(hostBundle.getString("CPU_INTERRUPT"), "Mode", Color.red, false);
        }
        ts.setSeriesColor(hostBundle.getString("USER"), "Mode", Color.green, false);
        ts.setSeriesColor(hostBundle.getString("TOTAL"), "Mode", Color.blue, false);

        ts.setSeriesLabel(hostBundle.getString("USER"), "Mode", hostBundle.getString("USER"));
        if(Platform.getCurPlatform() != Platform.WINDOWS){
          ts.setSeriesLabel(hostBundle.getString("IO_WAIT"), "Mode", hostBundle.getString("IO_WAIT"));
        }else{
          ts.setSeriesLabel(hostBundle.getString("CPU_INTERRUPT"), "Mode", hostBundle.getString("CPU_INTERRUPT"));
        }
        ts.setSeriesLabel(hostBundle.getString("SYSTEM"), "Mode", hostBundle.getString("SYSTEM"));
        ts.setSeriesLabel(hostBundle.getString("TOTAL"), "Mode", hostBundle.getString("TOTAL"));

        // GIF_DIRECTORY is a static field on EMChart, set to the web application's root path. Each
        // time-series builder sets it just before getData.
        EMChart.GIF_DIRECTORY = context.getRealPath("/");
        ts.getData();
        // Line color and width are applied again after getData, with the same colors chosen before
        // it.
        ts.setSeriesLineAttributes(hostBundle.getString("SYSTEM"), "Mode", Color.yellow, _sLINE_THICKNESS);
        if(Platform.getCurPlatform() != Platform.WINDOWS){
          ts.setSeriesLineAttributes(hostBundle.getString("IO_WAIT"), "Mode", Color.red, _sLINE_THICKNESS);
        }else{
          ts.setSeriesLineAttributes(hostBundle.getString("CPU_INTERRUPT"), "Mode", Color.red, _sLINE_THICKNESS);
        }
        ts.setSeriesLineAttributes(hostBundle.getString("USER"), "Mode", Color.green, _sLINE_THICKNESS);
        ts.setSeriesLineAttributes(hostBundle.getString("TOTAL"), "Mode", Color.blue, _sLINE_THICKNESS);

        // The rendered GIF is kept in memory. On any exception the method logs it and returns
        // null.
        ChartRenderer cr = ts.getRenderer("foo.gif");
        ByteArrayOutputStream bufferedImage = cr.getChartGIF();
        dynamicImage = new DynamicImage(bufferedImage);
      }
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    return dynamicImage;
  }

  /**
   * Plots one metric for several hosts on a single chart using the
   * emd_mntr_host.get_group_summary_timeseries procedure. The host names come from the
   * semicolon-separated compareTargets property. Without that property the method returns null
   * immediately. Nothing here reads or writes the session cache.
   */
  private static DynamicImage createGroupSummaryChart(ServletContext context,
                                                      HttpServletRequest req,
                                                      Properties imageProperties){

    DynamicImage dynamicImage = null;
    Vector series = null;
    EMServletUtil.isSingleNodeMode(context);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Missing properties default to the "byDay" period and empty strings for target, type, metric
    // and metric column. These values are bound as-is to the procedure's first five parameters.
    String timePeriod = imageProperties.getProperty("pageType");
    if(timePeriod == null)
      timePeriod = "byDay";
    String targetName = imageProperties.getProperty("target");
    if(targetName == null)
      targetName = "";
    String targetType = imageProperties.getProperty("type");
    if(targetType == null)
      targetType = "";
    String metric = imageProperties.getProperty("metric");
    if(metric == null)
      metric = "";
    String metricCol = imageProperties.getProperty("metricColumn");
    if(metricCol == null)
      metricCol = "";

    String compareTargets = imageProperties.getProperty("compareTargets");
    Vector targetsToCompare = new Vector();
    Hashtable hosts = new Hashtable();

    if(compareTargets != null){
      // StringTokenizer skips empty tokens, so "hostA;;hostB" yields two names, and "" yields none
      // while still reaching the procedure call.
      StringTokenizer st = new StringTokenizer(compareTargets, ";");
      while(st.hasMoreTokens()){
        String tgtComp = st.nextToken();
        targetsToCompare.addElement(tgtComp);
      }

      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      // Seven binds: parameters 1 to 5 are strings, 6 is the member array, and 7 is an out cursor
      // that the chart reads.
      String sql = " begin emd_mntr_host.get_group_summary_timeseries(?,?,?,?,?,?,?); end; ";

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      OracleResultSet result = null;

      // One [name, "host"] pair per compared target. Every member is therefore sent with type
      // "host", whatever the page's target type is.
      Object memberTargets[][] = new Object[targetsToCompare.size()][2];
      for(int i=0;i<memberTargets.length;i++){
        memberTargets[i] = new Object[2];
        memberTargets[i][0] = (String)targetsToCompare.elementAt(i);
        memberTargets[i][1] = "host";
        if(m_log.isDebugEnabled())
          m_log.debug("Member target: "+memberTargets[i][0]);
      }

      try {
        conn = (OracleConnection)connSrv.getConnection(req);
        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        if (m_log.isDebugEnabled()) {
          m_log.debug("Query: " + sql);
          m_log.debug("timePeriod: " + timePeriod);
        }

        stmt.setString(1, targetName);
        stmt.setString(2, targetType);

        stmt.setString(3, metric);
        stmt.setString(4, metricCol);
        stmt.setString(5, timePeriod);

        // The descriptor for the SMP_EMD_NVPAIR_ARRAY database type is looked up on this
        // connection. The rows of memberTargets are then handed to ARRAY as its elements.
        ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
        ARRAY newArray = new ARRAY(nvpairDesc, conn, memberTargets);
        stmt.setARRAY(6, newArray);

        // The cursor's out parameter must be registered before execute, and getCursor(7) is valid
        // only after it.
        stmt.registerOutParameter(7, OracleTypes.CURSOR);

        stmt.execute();
        result = (OracleResultSet)stmt.getCursor(7);

        // SQLChartDataSource reads from the open cursor. getData therefore has to run inside this
        // try, before the finally block closes the result set.
        SQLChartTarget sqlTarget = new SQLChartTarget(conn);
        ChartDataSource timeSeriesData = new SQLChartDataSource(sqlTarget, null, result);
        timeSeriesData.setKey(0, "", "String");
        timeSeriesData.setTimeSeriesColumn(1, "", "String", null);
        timeSeriesData.addColumn(2, "Value", "Number");
        EMTimeSeriesChart ts = null;
        // The EMTimeSeriesChart constructor's int argument depends on the period: one value for
        // "byDay" (also the default) and another for every other period.
        if("byDay".equals(timePeriod)){
          ts = new EMTimeSeriesChart(timeSeriesData, 12);
        }else{
          ts = new EMTimeSeriesChart(timeSeriesData, 10);
        }

        if(ts != null){
          ts.setSize(300, 200);
          ts.setBackgroundColor(Color.white);
          ts.setLineWidth(_sLINE_THICKNESS);
          ts.setLegendPosition(4);
          ts.setShowLegend(true);
          ts.setSeriesColorsAutomatic(true);

          int i = 0;
          // Labels are attached by target name under the "Value" column. The cursor's key column
          // must carry these same names for the labels to match.
          for(Enumeration tlE=targetsToCompare.elements();tlE.hasMoreElements();){
            String aTarget = (String)tlE.nextElement();
            ts.setSeriesLabel(aTarget, "Value", aTarget);
          }

          EMChart.GIF_DIRECTORY = context.getRealPath("/");
          ts.getData();

          ChartRenderer cr = ts.getRenderer("foo.gif");
          ByteArrayOutputStream bufferedImage = cr.getChartGIF();
          dynamicImage = new DynamicImage(bufferedImage);
        }
      } catch(java.io.IOException e){
        m_log.error(e.getMessage(), e);
      } catch(Exception e){
        m_log.error(e.getMessage(), e);
      } finally {
        // Closing happens only after rendering, because the data source reads the cursor during
        // getData.
        JDBCUtil.close(conn, stmt, result);
      }

    }else{
      // Without compareTargets there is nothing to query, and null is returned as for any other
      // failure.
      if(m_log.isDebugEnabled())
        m_log.debug("No target names available. aborting.");
      return null;
    }

    return dynamicImage;
  }

  /**
   * Charts one host summary metric over time. The metric comes from the "selChoice" chart type and
   * the time range from the "pageType" period. History comes from getSummaryQuery's SQL unless a
   * non-empty series is already cached. For the "current" period the live value from the
   * properties is appended and the series is cached with an expiry. Optional warning and critical
   * thresholds are drawn as horizontal lines.
   */
  private static DynamicImage createSummaryChart(ServletContext context,
                                                 HttpServletRequest req,
                                                 Properties imageProperties){

    DynamicImage dynamicImage = null;
    Vector series = null;
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String targetName = imageProperties.getProperty("target");
    String targetType = imageProperties.getProperty("type");
    String timePeriod = imageProperties.getProperty("pageType");
    String chartType = imageProperties.getProperty("selChoice");
    // The "timestamp" property (lower-case s) is parsed for the client, with the current time
    // passed as the fallback.
    Date timeStamp = NLSUtil.parseDate(context, req, imageProperties.getProperty("timestamp"), new Date());

    String warningStr = imageProperties.getProperty("warning");
    String criticalStr = imageProperties.getProperty("critical");

    // A missing or unparseable threshold ends as -1. Double.parseDouble(null) throws
    // NullPointerException, which this catch also absorbs. Later code treats -1 as "no line", so a
    // threshold of exactly -1 cannot be drawn.
    double warning = -1;
    try {
      warning = Double.parseDouble(warningStr);
    } catch (Exception e) {
        warning = -1;
    }

    double critical = -1;
    try {
      critical = Double.parseDouble(criticalStr);
    } catch (Exception e) {
        critical = -1;
    }
    if(m_log.isDebugEnabled()) {
        m_log.debug("Warning threshold: "+warning);
        m_log.debug("Critical threshold: "+critical);
    }

    // The key includes period and chart type, so each combination caches separately. For example,
    // byDay and current CPU charts for one host never share points.
    String cacheName = "monitoring/hostSummary$targetName="+targetName+"$targetType="+targetType+"$timePeriod="+timePeriod+"$chartType="+chartType;
    // Only the "current" period appends the live sample and writes the cache. Every other period
    // shows database rows alone.
    boolean realTime = "current".equals(timePeriod);

    if(m_log.isDebugEnabled())
      m_log.debug("cacheName: "+cacheName);

    HttpSession session = req.getSession();
    // This method writes the key only in real-time mode. For other periods the lookup finds
    // nothing this method stored, and the query runs on every call.
    series = (Vector)cacheMgr.getCachedObject(session, cacheName);

    if(series == null || series.size() == 0){

        series = new Vector();

        // In the case of single node operation, no historical data display
        if(!isSingleNodeMode){

          ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
          // The SQL has exactly two binds, target name then target type. The period and chart type
          // are already built into the query text.
          String sql = getSummaryQuery(timePeriod, chartType);
          if (m_log.isDebugEnabled())
          m_log.debug(">>> sql = " + sql);

          Connection conn = null;
          PreparedStatement stmt = null;
          ResultSet result = null;
          try {
            conn = connSrv.getConnection(req);
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            result = stmt.executeQuery();
            // Rows keep the raw metric column names such as cpuUtil. The setSeriesLabel calls
            // below key on those names to show localized labels.
            while(result.next()){

                Object tsE[] = new Object[3];
                tsE[0] = result.getString(1);
                tsE[1] = result.getTimestamp(2);
                tsE[2] = result.getString(3);
                series.addElement(tsE);

            } // while result
          } catch(SQLException e){
            m_log.error(e.getMessage(), e);
          } catch(Exception e){
            m_log.error(e.getMessage(), e);
          } finally {
            JDBCUtil.close(conn, stmt, result);
          }
        }// !isSingleNodeMode
    }

    // Only the chart type's own property is read, and it must be present and numeric because it is
    // parsed outside any try block. A value of -1 means no sample, so no point is added.
    if(realTime){
        Object tsE[] = new Object[3];
        // Both CPU-utilization chart types append the cpuUtil value. The mixed IO-wait line of
        // hostSummaryCpuUtil comes only from history, which the real-time query does not fetch
        // anyway.
        if("hostSummaryCpuUtil".equals(chartType) || "hostSummaryCpuUtilOnly".equals(chartType)){
            double cpuUtil = Double.parseDouble(imageProperties.getProperty("cpuUtil"));
            if(cpuUtil != -1){
                tsE[0] = "cpuUtil";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = cpuUtil+"";
                series.addElement(tsE);
            }
        }

        // The chart types tested here are distinct strings, so at most one branch appends a point.
        // hostSummaryMemUtil has no branch, so in real-time mode it shows only cached or queried
        // rows.
        if("hostSummaryCpuLoad".equals(chartType)){
            double cpuLoad = Double.parseDouble(imageProperties.getProperty("cpuLoad"));
            if(cpuLoad != -1){
                tsE[0] = "cpuLoad";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = cpuLoad+"";
                series.addElement(tsE);
            }
        }

        // Each branch tags the point with the raw metric name, matching what the summary query
        // returns for that chart type.
        if("hostSummaryCpuIOWait".equals(chartType)){
            double cpuIOWait = Double.parseDouble(imageProperties.getProperty("cpuIOWait"));
            if(cpuIOWait != -1){
                tsE[0] = "cpuIOWait";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = cpuIOWait+"";
                series.addElement(tsE);
            }
        }else if("hostSummaryPgScanRate".equals(chartType)){
          double pgScanRate = Double.parseDouble(imageProperties.getProperty("pgScanRate"));
          if(pgScanRate != -1){
              tsE[0] = "pgScanRate";
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = pgScanRate+"";
              series.addElement(tsE);
          }
        }else if("hostSummaryMemUtilOnly".equals(chartType)){
            double memUtil = Double.parseDouble(imageProperties.getProperty("memUsedPct"));
            if(memUtil != -1){
                tsE[0] = "memUsedPct";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = memUtil+"";
                series.addElement(tsE);
            }
        }else if("hostSummarySwapUtil".equals(chartType)){
            double swapUtil = Double.parseDouble(imageProperties.getProperty("swapUtil"));
            if(swapUtil != -1){
                tsE[0] = "swapUtil";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = swapUtil+"";
                series.addElement(tsE);
            }
        }else if("hostSummaryLongestServ".equals(chartType)){
            double longestServ = Double.parseDouble(imageProperties.getProperty("longestServ"));
            if(longestServ != -1){
                tsE[0] = "longestServ";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = longestServ+"";
                series.addElement(tsE);
            }
        }else if("hostSummaryTotIO".equals(chartType)){
            double totIO = Double.parseDouble(imageProperties.getProperty("totIO"));
            if(totIO != -1){
                tsE[0] = "totIO";
                tsE[1] = new Timestamp(timeStamp.getTime());
                tsE[2] = totIO+"";
                series.addElement(tsE);
            }
        }

    }

    // The array is sized to the final series, which may be empty in single-node mode when no
    // sample was appended.
    int noOfElements = series.size();
    Object twoDim[][] = new Object[noOfElements][3];
    series.copyInto(twoDim);

    if(m_log.isDebugEnabled()){
      int size = noOfElements;
      for(int i=0; i< size; i++){
        m_log.debug("-"+twoDim[i][0]+"-"+twoDim[i][1]+"-"+twoDim[i][2]+"-");
      }
    }

    // if the points are real time data, cache it for 30min
    if(realTime){
        // Because the cache is written only here, the next real-time request with the same key
        // skips the query and appends one more point to the stored series.
        cacheMgr.setCachedObject(session, cacheName, series, 1800000L);
    }

    try {
      SimpleChartDataSource timeSeriesData = new SimpleChartDataSource(twoDim);
      timeSeriesData.setKey(0, "", "String");
      timeSeriesData.setTimeSeriesColumn(1, "", "String", null);
      timeSeriesData.addColumn(2, "Mode", "Number");
      EMTimeSeriesChart ts = null;
      // Real-time mode, byDay and all remaining periods each pass a different int to the chart
      // constructor. Real-time uses the same value as the CPU time series.
      if(realTime){
        ts = new EMTimeSeriesChart(timeSeriesData, 13);
      }else if("byDay".equals(timePeriod)){
        ts = new EMTimeSeriesChart(timeSeriesData, 12);
      }else{
        ts = new EMTimeSeriesChart(timeSeriesData, 10);
      }

      if(ts != null){
          // This bundle is resolved through NLSUtil.getBundle from the request, while the other
          // builders call ResourceBundle.getBundle with the client locale.
          ResourceBundle hostBundle = NLSUtil.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), req);

          // When EMServletUtil.isEm2goApp reports true, the chart is made smaller (200 by 150) and
          // setPdaDisplay is turned on.
          if(EMServletUtil.isEm2goApp(req)){
            ts.setSize(200, 150);
            ts.setPdaDisplay(true);
          }else{
              ts.setSize(300, 150);
          }
          ts.setBackgroundColor(Color.white);
          ts.setLineWidth(_sLINE_THICKNESS);
          ts.setLegendPosition(4);
          ts.setShowLegend(true);
          ts.setSeriesColorsAutomatic(true);

          // set the labels
          if("hostSummaryCpuUtil".equals(chartType) || "hostSummaryCpuUtilOnly".equals(chartType)){
              ts.setSeriesLabel("cpuUtil", "Mode", hostBundle.getString("CPU_UTILIZATION"));
              if("hostSummaryCpuUtil".equals(chartType) && !realTime){
                  ts.setSeriesLabel("cpuIOWait", "Mode", hostBundle.getString("CPU_IO_WAIT"));
              }
          }else if("hostSummaryCpuIOWait".equals(chartType)){
              ts.setSeriesLabel("cpuIOWait", "Mode", hostBundle.getString("CPU_IO_WAIT"));
          }else if("hostSummaryCpuLoad".equals(chartType)){
              ts.setSeriesLabel("cpuLoad", "Mode", hostBundle.getString("CPU_LOAD"));
          }else if("hostSummaryMemUtil".equals(chartType)){
              ts.setSeriesLabel("memUsedPct", "Mode", hostBundle.getString("MEM_UTIL"));
              ts.setSeriesLabel("swapUtil", "Mode", hostBundle.getString("SWAP_UTIL"));
          }else if("hostSummaryMemUtilOnly".equals(chartType)){
              ts.setSeriesLabel("memUsedPct", "Mode", hostBundle.getString("MEM_UTIL"));
          }else if("hostSummarySwapUtil".equals(chartType)){
              ts.setSeriesLabel("swapUtil", "Mode", hostBundle.getString("SWAP_UTIL"));
          }else if("hostSummaryPgScanRate".equals(chartType)){
            ts.setSeriesLabel("pgScanRate", "Mode", hostBundle.getString("MEM_SCAN_RATE"));
          }else if("hostSummaryLongestServ".equals(chartType)){
              ts.setSeriesLabel("longestServ", "Mode", hostBundle.getString("AVG_IO"));
          }else if("hostSummaryTotIO".equals(chartType)){
              ts.setSeriesLabel("totIO", "Mode", hostBundle.getString("TOTAL_IO"));
          }

          // If warning or critical values are defined, display them on the graphs
          if(warning != -1){
              ts.addThresholdLine("Warning", warning, java.awt.Color.yellow, _sLINE_THICKNESS);
          }
          if(critical != -1){
              ts.addThresholdLine("Critical", critical, java.awt.Color.red, _sLINE_THICKNESS);
          }
          // Threshold lines are kept out of the legend, so the legend lists only metric series.
          ts.disableThresholdsInLegend();

          EMChart.GIF_DIRECTORY = context.getRealPath("/");

          ts.getData();

          // Rendering follows the same pattern as the other builders. Failures are logged and
          // yield null.
          ChartRenderer cr = ts.getRenderer("foo.gif");
          ByteArrayOutputStream bufferedImage = cr.getChartGIF();
          dynamicImage = new DynamicImage(bufferedImage);
      }
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    return dynamicImage;
  }

  /**
   * Creates a pie chart showing request information.
   */
  private static DynamicImage createRequestPieChart(ServletContext context,
                                                    HttpServletRequest req,
                                                    int pendingReq,
                                                    int runningReq,
                                                    int standbyReq) {
    // Three-slice pie of pending, running and standby request counts. Each label reads "name count
    // (pct%)".
    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createRequestPieChart: IN");

    DynamicImage dynamicImage = null;
    String gifPath = null;

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    try {
      Object cpeData[][] = new Object[3][2];
      cpeData[0][0] = hostBundle.getString("PENDING_REQUEST")+" "+pendingReq;
      cpeData[0][1] = pendingReq+"";
      cpeData[1][0] = hostBundle.getString("RUNNING_REQUEST")+" "+runningReq;
      cpeData[1][1] = runningReq+"";
      cpeData[2][0] = hostBundle.getString("STANDBY_REQUEST")+" "+standbyReq;
      cpeData[2][1] = standbyReq+"";

      /** update pie data to show percentages **/
      double cPending  = Double.valueOf((String)cpeData[0][1]);
      double cRunning  = Double.valueOf((String)cpeData[1][1]);
      double cStandby  = Double.valueOf((String)cpeData[2][1]);
      // The zero guard makes all-zero counts produce 0% labels instead of NaN. Counts 2, 1 and 1
      // give 50%, 25% and 25%.
      double tot = cPending + cRunning + cStandby;
      if(tot == 0)
          tot = 1.0;
      cPending  = 100.0*(cPending / tot);
      cRunning  = 100.0*(cRunning / tot);
      cStandby  = 100.0*(cStandby / tot);

      // Percentages use the JVM default locale with at most two decimals, so 1/3 prints as 33.33.
      NumberFormat format = NumberFormat.getInstance();
      format.setMaximumFractionDigits(2);
      String fmts = format.format(cPending);
      cpeData[0][0] = cpeData[0][0]+" ("+fmts+"%)";
      fmts = format.format(cRunning);
      cpeData[1][0] = cpeData[1][0]+" ("+fmts+"%)";
      fmts = format.format(cStandby);
      cpeData[2][0] = cpeData[2][0]+" ("+fmts+"%)";

      SimpleChartDataSource sds = new SimpleChartDataSource(cpeData);
      sds.setKey(0, "Label", "String");
      sds.addColumn(1, "", "Number");
      oracle.sysman.emSDK.chart.EMPieChart ts = new oracle.sysman.emSDK.chart.EMPieChart(sds);
      ts.setSize(300, 120);
      ts.setTitle((String)null);
      ts.setExternalLabel(false, false);
      // Colors follow row order: pending green, running blue, standby yellow.
      ts.setSliceColor(0, Color.green);
      ts.setSliceColor(1, Color.blue);
      ts.setSliceColor(2, Color.yellow);

      ts.getData();

      ChartRenderer cr = ts.getRenderer("requests.gif");
      ByteArrayOutputStream bufferedImage = cr.getChartGIF();
      dynamicImage = new DynamicImage(bufferedImage);

    } catch(java.io.FileNotFoundException e){
      m_log.error(e.getMessage(), e);
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostImageFactory.createRequestPieChart: OUT");

    return dynamicImage;
  }

  /**
   * Creates a timeseries showing active requests information
   */
  private static DynamicImage createActiveReqTimeSeries(ServletContext context,
                                                        HttpServletRequest req,
                                                        String targetName,
                                                        String targetType,
                                                        Date timeStamp,
                                                        int pendingReq,
                                                        int runningReq,
                                                        int standbyReq,
                                                        int totalReq) {
    // Plots standby, pending and running request counts over time, using the same
    // cache-or-query-then-append flow as createCPUTimeSeries. The cache key names and the metric
    // queried are specific to requests. The totalReq argument is not charted.
    DynamicImage dynamicImage = null;

    Vector series = null;
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // One cached series per target name and type in this session. It grows by three points on each
    // call.
    String cacheName = "monitoring/ebsOverview/req$targetName="+targetName+"$targetType="+targetType;
    if(m_log.isDebugEnabled())
      m_log.debug("cacheName: "+cacheName);
    HttpSession session = req.getSession();

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    series = (Vector)cacheMgr.getCachedObject(session, cacheName);

    if(series == null || series.size() == 0){

      series = new Vector();

      // In the case of single node operation, no historical data display
      if(!isSingleNodeMode){
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        // Reads the 'Form Sessions and Concurrent Requests' metric for the last two hours
        // (SYSTIMESTAMP minus 1/12 day in the target's time zone). The form-session column is
        // fetched too, but the loop below drops it.
        String sql = "SELECT met.metric_column, data.collection_timestamp, data.value "+
           "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt "+
           " WHERE tgt.target_name=? AND tgt.target_type=? AND "+
           "  tgt.target_type = met.target_type AND "+
           "  met.metric_name='Form Sessions and Concurrent Requests' AND "+
           "  met.metric_column IN ('Standby Requests','Pending Requests',                         'Running Requests', 'Number of Current Form Sessions') AND "+
           "  met.metric_guid = data.metric_guid  AND "+
           "  tgt.target_guid = data.target_guid  AND "+
           "  data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) "+
           "   AND met.type_meta_ver = tgt.type_meta_ver "+
           "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
           "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
           "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
           "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
           "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"+
           "ORDER BY data.collection_timestamp, met.metric_column, data.value";
        if(m_log.isDebugEnabled())
          m_log.debug(">>> sql = "+sql);

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
          conn = connSrv.getConnection(req);
          stmt = conn.prepareStatement(sql);
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);

          result = stmt.executeQuery();
          while(result.next()){
            Object tsE[] = new Object[3];
            String mc = result.getString(1);
            // Request columns map to localized labels. Form-session rows are skipped with
            // continue, since createFormSessionsTimeSeries charts them separately.
            if(mc.equals("Standby Requests"))
              mc = hostBundle.getString("STANDBY_REQUEST");
            else if(mc.equals("Pending Requests"))
              mc = hostBundle.getString("PENDING_REQUEST");
            else if(mc.equals("Running Requests"))
              mc = hostBundle.getString("RUNNING_REQUEST");
            else if(mc.equals("Number of Current Form Sessions"))
              continue;

            tsE[0] = mc;
            tsE[1] = result.getTimestamp(2);
            tsE[2] = result.getString(3);
            series.addElement(tsE);

          } // while result
        } catch(SQLException e){
          m_log.error(e.getMessage(), e);
        } catch(Exception e){
          m_log.error(e.getMessage(), e);
        } finally {
          // The finally block closes connection, statement and result set whether or not the query
          // succeeded.
          JDBCUtil.close(conn, stmt, result);
        }
      }
    }

    // The current counts add three rows under the same labels as the database rows. A single call
    // therefore contributes one point per series at timeStamp.
    Object tsE[] = new Object[3];
    tsE[0] = hostBundle.getString("STANDBY_REQUEST");
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = standbyReq+"";
    series.addElement(tsE);

    tsE = new Object[3];
    tsE[0] = hostBundle.getString("PENDING_REQUEST");;
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = pendingReq+"";
    series.addElement(tsE);

    tsE = new Object[3];
    tsE[0] = hostBundle.getString("RUNNING_REQUEST");
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = runningReq+"";
    series.addElement(tsE);

    Object twoDim[][] = new Object[series.size()][3];
    series.copyInto(twoDim);

    if(m_log.isDebugEnabled()){
      int size = series.size();
      for(int i=0; i< size; i++){
        m_log.debug("-"+twoDim[i][0]+"-"+twoDim[i][1]+"-"+twoDim[i][2]+"-");
      }
    }

    cacheMgr.setCachedObject(session, cacheName, series);

    try {
      SimpleChartDataSource timeSeriesData = new SimpleChartDataSource(twoDim);
      timeSeriesData.setKey(0, "", "String");
      timeSeriesData.setTimeSeriesColumn(1, "", "String", null);
      // The value column is named "", so the color and line-attribute calls below must also pass
      // "" as the column name.
      timeSeriesData.addColumn(2, "", "Number");
      EMTimeSeriesChart ts = new EMTimeSeriesChart(timeSeriesData, 12);
      if(ts != null){
        ts.setSize(560, 150);
        ts.setTitle("Time Series", false);
        ts.setBackgroundColor(Color.white);
        ts.setLegendPosition(4);
        ts.setLineWidth(_sLINE_THICKNESS);
        ts.setShowLegend(true);
        // Standby is yellow, pending green and running blue. Line attributes are applied again
        // after getData with the same colors.
        ts.setSeriesColor(hostBundle.getString("STANDBY_REQUEST"), "", Color.yellow, false);
        ts.setSeriesColor(hostBundle.getString("PENDING_REQUEST"), "", Color.green, false);
        ts.setSeriesColor(hostBundle.getString("RUNNING_REQUEST"), "", Color.blue, false);

        EMChart.GIF_DIRECTORY = context.getRealPath("/");
        ts.getData();
        ts.setSeriesLineAttributes(hostBundle.getString("STANDBY_REQUEST"), "", Color.yellow, _sLINE_THICKNESS);
        ts.setSeriesLineAttributes(hostBundle.getString("PENDING_REQUEST"), "", Color.green, _sLINE_THICKNESS);
        ts.setSeriesLineAttributes(hostBundle.getString("RUNNING_REQUEST"), "", Color.blue, _sLINE_THICKNESS);

        ChartRenderer cr = ts.getRenderer("foo.gif");
        ByteArrayOutputStream bufferedImage = cr.getChartGIF();
        dynamicImage = new DynamicImage(bufferedImage);
      }
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    return dynamicImage;
  }

  /**
   * Creates a timeseries showing form sessions information
   */
  private static DynamicImage createFormSessionsTimeSeries(ServletContext context,
                                                           HttpServletRequest req,
                                                           String targetName,
                                                           String targetType,
                                                           Date timeStamp,
                                                           int forms) {
    // Plots the number of current form sessions over time, with the same cache, query and append
    // flow as the request chart but a single series. The current count is appended under the same
    // localized label as the history rows.
    DynamicImage dynamicImage = null;

    Vector series = null;
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Uses a key separate from the request chart, so the two series are cached independently even
    // for the same target.
    String cacheName = "monitoring/ebsOverview/forms$targetName="+targetName+"$targetType="+targetType;
    if(m_log.isDebugEnabled())
      m_log.debug("cacheName: "+cacheName);
    HttpSession session = req.getSession();

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    series = (Vector)cacheMgr.getCachedObject(session, cacheName);

    if(series == null || series.size() == 0){

      series = new Vector();

      // In the case of single node operation, no historical data display
      if(!isSingleNodeMode){
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        // Selects only the form-session column of the metric over the last two hours, so the
        // continue below is only a guard against other column names.
        String sql = "SELECT met.metric_column, data.collection_timestamp, data.value "+
           "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt "+
           " WHERE tgt.target_name=? AND tgt.target_type=? AND "+
           "  tgt.target_type = met.target_type AND "+
           "  met.metric_name='Form Sessions and Concurrent Requests' AND "+
           "  met.metric_column = 'Number of Current Form Sessions' AND "+
           "  met.metric_guid = data.metric_guid  AND "+
           "  tgt.target_guid = data.target_guid  AND "+
           "  data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) "+
           "   AND met.type_meta_ver = tgt.type_meta_ver "+
           "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
           "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
           "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
           "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
           "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"+
           "ORDER BY data.collection_timestamp, met.metric_column, data.value";
        if(m_log.isDebugEnabled())
          m_log.debug(">>> sql = "+sql);

        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
          conn = connSrv.getConnection(req);
          stmt = conn.prepareStatement(sql);
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          result = stmt.executeQuery();
          while(result.next()){
            Object tsE[] = new Object[3];

            String mc = result.getString(1);
            if(mc.equals("Number of Current Form Sessions"))
              mc = hostBundle.getString("NUM_CURRENT_FORM_SESSION");
            else
              continue;

            tsE[0] = mc;
            tsE[1] = result.getTimestamp(2);
            tsE[2] = result.getString(3);
            series.addElement(tsE);
          } // while result
        } catch(SQLException e){
          m_log.error(e.getMessage(), e);
        } catch(Exception e){
          m_log.error(e.getMessage(), e);
        } finally {
          JDBCUtil.close(conn, stmt, result);
        }

      }
    }

    // One current point per call, appended after any history and then cached, so the series grows
    // by one each time.
    Object tsE[] = new Object[3];
    tsE[0] = hostBundle.getString("NUM_CURRENT_FORM_SESSION");
    tsE[1] = new Timestamp(timeStamp.getTime());
    tsE[2] = forms+"";
    series.addElement(tsE);

    Object twoDim[][] = new Object[series.size()][3];
    series.copyInto(twoDim);

    if(m_log.isDebugEnabled()){
      int size = series.size();
      for(int i=0; i< size; i++){
        m_log.debug("-"+twoDim[i][0]+"-"+twoDim[i][1]+"-"+twoDim[i][2]+"-");
      }
    }

    cacheMgr.setCachedObject(session, cacheName, series);

    try {
      SimpleChartDataSource timeSeriesData = new SimpleChartDataSource(twoDim);
      timeSeriesData.setKey(0, "", "String");
      timeSeriesData.setTimeSeriesColumn(1, "", "String", null);
      timeSeriesData.addColumn(2, "", "Number");
      // Title, size 560 by 150 and the red series color match the "" column name set on the data
      // source.
      EMTimeSeriesChart ts = new EMTimeSeriesChart(timeSeriesData, 12);
      if(ts != null){
        ts.setSize(560, 150);
        ts.setTitle(hostBundle.getString("TIME_SERIES"), false);
        ts.setBackgroundColor(Color.white);
        ts.setLegendPosition(4);
        ts.setLineWidth(_sLINE_THICKNESS);
        ts.setShowLegend(true);
        ts.setSeriesColor(hostBundle.getString("NUM_CURRENT_FORM_SESSION"), "", Color.red, false);

        EMChart.GIF_DIRECTORY = context.getRealPath("/");
        ts.getData();
        ts.setSeriesLineAttributes(hostBundle.getString("NUM_CURRENT_FORM_SESSION"), "", Color.red, _sLINE_THICKNESS);

        ChartRenderer cr = ts.getRenderer("foo.gif");
        ByteArrayOutputStream bufferedImage = cr.getChartGIF();
        dynamicImage = new DynamicImage(bufferedImage);
      }
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    return dynamicImage;
  }

  /**
   * Creates a timeseries showing member host CPU information
   */
  private static DynamicImage createMemberHostCpuTimeSeries(ServletContext context,
                                                            HttpServletRequest req,
                                                            String targetName,
                                                            String targetType,
                                                            Date timeStamp) {
    // Plots cpuUtil for every host that belongs to the composite target named by targetName and
    // targetType, one line per member host. This builder never reads or writes the session cache,
    // and the timeStamp argument is not used. It queries on every call unless the server runs in
    // single-node mode, in which case the chart is empty.
    DynamicImage dynamicImage = null;

    Vector series = null;
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);

    series = new Vector();

    Locale locale = NLSUtil.getClientLocale(req);
    ResourceBundle hostBundle = ResourceBundle.getBundle((hostResourceBundleClass == null ? (hostResourceBundleClass = loadClass("oracle.sysman.eml.host.HostResourceBundle")) : hostResourceBundleClass).getName(), locale);

    // In the case of single node operation, no historical data display
    if(!isSingleNodeMode){
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
      // Joins the membership table to find host members, then reads each host's raw cpuUtil for
      // the last two hours. Ordering by member_target_guid and then by timestamp keeps each host's
      // rows contiguous, which the host-name scan below depends on.
      String sql = "SELECT met.metric_column, data.collection_timestamp, data.value, comp.member_target_name "+
             "FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt, mgmt_target_memberships comp "+
             " WHERE comp.composite_target_name=? AND comp.composite_target_type=? AND "+
             "  comp.member_target_type='host' AND "+
             "  comp.member_target_guid = tgt.target_guid AND "+
             "  met.target_type = tgt.target_type AND "+
             "  met.metric_name='Load' AND "+
             "  met.metric_column = 'cpuUtil' AND "+
             "  met.metric_guid = data.metric_guid  AND "+
             "  tgt.target_guid = data.target_guid  AND "+
             "  data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) "+
             "   AND met.type_meta_ver = tgt.type_meta_ver "+
             "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
             "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
             "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
             "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
             "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"+
             "ORDER BY comp.member_target_guid, data.collection_timestamp";
      if(m_log.isDebugEnabled())
        m_log.debug(">>> sql = "+sql);

      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      try {
        conn = connSrv.getConnection(req);
        stmt = conn.prepareStatement(sql);
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        result = stmt.executeQuery();
        while(result.next()){

          Object tsE[] = new Object[3];
          String mc = result.getString(1);
          // Column 4, the member host name, becomes the series key, so each host gets its own
          // line.
          if(mc.equals("cpuUtil")){
            tsE[0] = result.getString(4);
            tsE[1] = result.getTimestamp(2);
            tsE[2] = result.getString(3);
            series.addElement(tsE);
          }
        } // while result
      } catch(SQLException e){
        m_log.error(e.getMessage(), e);
      } catch(Exception e){
        m_log.error(e.getMessage(), e);
      } finally {
        JDBCUtil.close(conn, stmt, result);
      }

    }

    // Rows are copied out first so the scan below can read host names from twoDim.
    Object twoDim[][] = new Object[series.size()][3];
    series.copyInto(twoDim);

    // Listing of host names, which are used for coloring of the chart
    Vector hostNames = new Vector();
    // Only adjacent rows are compared, so rows for hosts A, A, B, B give [A, B]. This relies on
    // the query's ordering to keep each host's rows together.
    String lastHostName = "";

    int size = series.size();
    for(int i=0; i< size; i++){
      if(m_log.isDebugEnabled()){
        m_log.debug("-"+twoDim[i][0]+"-"+twoDim[i][1]+"-"+twoDim[i][2]+"-");
      }
      String hostName = twoDim[i][0]+"";
      if(!hostName.equals(lastHostName)){
        hostNames.addElement(hostName);
        lastHostName = hostName;
      }
    }

    try {

      SimpleChartDataSource timeSeriesData = new SimpleChartDataSource(twoDim);
      timeSeriesData.setKey(0, "", "String");
      timeSeriesData.setTimeSeriesColumn(1, "", "String", null);
      timeSeriesData.addColumn(2, "", "Number");
      EMTimeSeriesChart ts = new EMTimeSeriesChart(timeSeriesData, 12);
      if(ts != null){
        ts.setSize(560, 180);
        ts.setTitle(hostBundle.getString("TIME_SERIES"), false);
        ts.setBackgroundColor(Color.white);
        ts.setLegendPosition(4);
        ts.setLineWidth(_sLINE_THICKNESS);
        ts.setShowLegend(true);

        // chart series colors
        Color colors[] = new Color[]{Color.blue, Color.green, Color.yellow, Color.cyan, Color.red,
                                     Color.magenta, Color.black, Color.orange, Color.pink, Color.gray,
                                     Color.darkGray, Color.lightGray};

        // Colors are assigned in order of first appearance, from a table of twelve. The thirteenth
        // and later hosts all fall back to blue; for example, the 14th host is blue.
        for(int i=0;i<hostNames.size();i++){
          ts.setSeriesColor((String)hostNames.elementAt(i), "", (i<colors.length?colors[i]:Color.blue), false);
        }

        EMChart.GIF_DIRECTORY = context.getRealPath("/");
        ts.getData();
        for(int i=0;i<hostNames.size();i++){
          // Line attributes are applied after getData with the same color index used before it, so
          // each host keeps one color.
          ts.setSeriesLineAttributes((String)hostNames.elementAt(i), "", (i<colors.length?colors[i]:Color.blue), _sLINE_THICKNESS);
        }

        ChartRenderer cr = ts.getRenderer("foo.gif");
        ByteArrayOutputStream bufferedImage = cr.getChartGIF();
        dynamicImage = new DynamicImage(bufferedImage);
      }
    } catch(java.io.IOException e){
      m_log.error(e.getMessage(), e);
    } catch(Exception e){
      m_log.error(e.getMessage(), e);
    }

    return dynamicImage;
  }

  /**
   * Entry point for host images. The "imageName" property must be present, because it is
   * dereferenced before any check. Each branch parses the numeric properties its chart needs with
   * Integer.parseInt or Double.parseDouble outside any try, so a missing or non-numeric value
   * throws to the caller. An unrecognized image name returns null.
   */
  public static DynamicImage getImage(DynamicImageContext imageContext, Properties imageProperties) {
        String imageName = imageProperties.getProperty("imageName");

        if (imageName.equals("hostGroupSummaryImage")) {
            // Both summary charts take the whole Properties object and read their own keys,
            // including thresholds and live values.
            return createGroupSummaryChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties);
        } else if (imageName.equals("hostSummaryImage")) {
            return createSummaryChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties);
        }else if (imageName.equals("cpu")) {
            // The pie inputs must be integers. On Windows the third CPU value is read from
            // "cpuIntr" instead of "cpuIOWait".
            int cpuUtil = Integer.parseInt(imageProperties.getProperty("cpuUtil"));
            int cpuKernel = Integer.parseInt(imageProperties.getProperty("cpuKernel"));
            int cpuUser = Integer.parseInt(imageProperties.getProperty("cpuUser"));
            int cpuIOWait;
            if(Platform.getCurPlatform() != Platform.WINDOWS){
              cpuIOWait =Integer.parseInt(imageProperties.getProperty("cpuIOWait"));
            }else{
              cpuIOWait =Integer.parseInt(imageProperties.getProperty("cpuIntr"));
            }
            return createCPUPieChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), cpuUtil, cpuKernel,
                    cpuUser, cpuIOWait);
        } else if (imageName.equals("memory")) {
            // "realMem" supplies the total and "freeMem" the available amount. createMemoryChart
            // derives used memory from them.
            int realMem = Integer.parseInt(imageProperties.getProperty("realMem"));
            int freeMem = Integer.parseInt(imageProperties.getProperty("freeMem"));
            return createMemoryChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), realMem, freeMem);
        } else if (imageName.equals("disk")) {
            int diskTotalSize = Integer.parseInt(imageProperties.getProperty("diskTotalSize"));
            int diskAvailSize = Integer.parseInt(imageProperties.getProperty("diskAvailSize"));
            int diskUsedSize = Integer.parseInt(imageProperties.getProperty("diskUsedSize"));
            return createDiskChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), diskTotalSize, diskAvailSize,
                    diskUsedSize);
        } else if (imageName.equals("cpuTimeSeries")) {
            String targetName = imageProperties.getProperty("target");
            String targetType = imageProperties.getProperty("type");
            // These builders read "timeStamp" with a capital S, while createSummaryChart reads
            // "timestamp". Both fall back to the current time through NLSUtil.parseDate.
            Date timeStamp = NLSUtil.parseDate(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties.getProperty("timeStamp"), new Date());
            double cpuUtil = Double.parseDouble(imageProperties.getProperty("cpuUtil"));
            double cpuUser = Double.parseDouble(imageProperties.getProperty("cpuUser"));
            double cpuIOWait;
            if(Platform.getCurPlatform() != Platform.WINDOWS){
              cpuIOWait = Double.parseDouble(imageProperties.getProperty("cpuIOWait"));
            }else{
              cpuIOWait = Double.parseDouble(imageProperties.getProperty("cpuIntr"));
            }
            double cpuKernel = Double.parseDouble(imageProperties.getProperty("cpuKernel"));
            return createCPUTimeSeries(imageContext.getServletContext(), imageContext.getHttpServletRequest(), targetName, targetType, timeStamp,
                                       cpuUtil, cpuUser, cpuIOWait, cpuKernel);
        } else if (imageName.equals("requestChart")) {
            int pendingReq = Integer.parseInt(imageProperties.getProperty("pendingReq"));
            int runningReq = Integer.parseInt(imageProperties.getProperty("runningReq"));
            int standbyReq = Integer.parseInt(imageProperties.getProperty("standbyReq"));
            return createRequestPieChart(imageContext.getServletContext(), imageContext.getHttpServletRequest(), pendingReq, runningReq,
                    standbyReq);
        } else if (imageName.equals("activeReqImage")) {
            String targetName = imageProperties.getProperty("target");
            String targetType = imageProperties.getProperty("type");
            Date timeStamp = NLSUtil.parseDate(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties.getProperty("timeStamp"), new Date());
            int pendingReq = Integer.parseInt(imageProperties.getProperty("pendingReq"));
            int runningReq = Integer.parseInt(imageProperties.getProperty("runningReq"));
            int standbyReq = Integer.parseInt(imageProperties.getProperty("standbyReq"));
            // "totalReq" must still be present and an integer here, even though the chart does not
            // plot it.
            int totalReq = Integer.parseInt(imageProperties.getProperty("totalReq"));
            return createActiveReqTimeSeries(imageContext.getServletContext(), imageContext.getHttpServletRequest(), targetName, targetType, timeStamp,
                                             pendingReq, runningReq, standbyReq, totalReq);
        } else if (imageName.equals("formSessionsImage")) {
            String targetName = imageProperties.getProperty("target");
            String targetType = imageProperties.getProperty("type");
            Date timeStamp = NLSUtil.parseDate(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties.getProperty("timeStamp"), new Date());
            // The current form-session count comes from the "formSessions" property.
            int forms = Integer.parseInt(imageProperties.getProperty("formSessions"));
            return createFormSessionsTimeSeries(imageContext.getServletContext(), imageContext.getHttpServletRequest(), targetName, targetType, timeStamp, forms);
        } else if (imageName.equals("memberHostCpuImage")) {
            String targetName = imageProperties.getProperty("target");
            String targetType = imageProperties.getProperty("type");
            Date timeStamp = NLSUtil.parseDate(imageContext.getServletContext(), imageContext.getHttpServletRequest(), imageProperties.getProperty("timeStamp"), new Date());
            // Only target, type and timestamp are passed; the member host chart draws all its
            // points from the database.
            return createMemberHostCpuTimeSeries(imageContext.getServletContext(), imageContext.getHttpServletRequest(), targetName, targetType, timeStamp);
        } else {
            return null;
        }
    }

  /**
   * Support method used for getting query when charting the summary data for the host target.
   */
  private static String getSummaryQuery(String timePeriod, String chartType){
    // Builds the history SQL from the period and chart type; the only bind variables are target
    // name and type. For "byWeek" it reads value_average and rollup_timestamp from
    // mgmt_metrics_1hour for the last 7 days. For "byDay" it reads value and collection_timestamp
    // from mgmt_metrics_raw for the last day.
    String table = getSummaryTableName(timePeriod);
    String tsCol = getSummaryTimestampColumnName(timePeriod);
    String valueCol = getSummaryValueColumnName(timePeriod);
    String timeDiff = getSummaryTimeDifference(timePeriod);
    String mcClause = getSummaryMetricColumnClause(timePeriod, chartType);

    StringBuffer sb = new StringBuffer();
    sb.append("select met.metric_column, "+tsCol+", "+valueCol+"\n");
    // The table name is concatenated straight after "met,", which SQL accepts without a space.
    sb.append("from mgmt_targets tgt, mgmt_metrics met,"+table+" data\n");
    sb.append("where tgt.target_name=? and tgt.target_type=? and\n");
    sb.append("met.target_type = tgt.target_type and\n");
    sb.append("met.metric_name = 'Load' and\n");
    sb.append(mcClause+" and\n");
    sb.append("met.type_meta_ver = tgt.type_meta_ver AND\n");
    sb.append("(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND\n");
    sb.append("(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND\n");
    sb.append("(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND\n");
    sb.append("(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND\n");
    sb.append("(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') AND\n");
    sb.append("data.metric_guid = met.metric_guid and\n");
    sb.append("data.target_guid = tgt.target_guid and\n");
    // mgmt_global.SYSDATE_TZRGN gives the current date in the target's time zone, and subtracting
    // timeDiff counts back in days. "1/24" is one hour, used for "current" and for unrecognized
    // periods.
    sb.append(tsCol+" >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-"+timeDiff+" ");
    sb.append("order by "+tsCol+"");

    return sb.toString();
  }

  /**
   * Week charts read hourly rollups and month charts daily rollups. Every other period, including
   * "current" and "byDay", reads raw samples.
   */
  private static String getSummaryTableName(String timePeriod){
    if("byWeek".equals(timePeriod)){
      return "mgmt_metrics_1hour";
    }else if("byMonth".equals(timePeriod)){
      return "mgmt_metrics_1day";
    }else{
      return "mgmt_metrics_raw";
    }

  }

  /**
   * Rollup tables carry value_average where raw data has value. This must agree with
   * getSummaryTableName's choice for the same period.
   */
  private static String getSummaryValueColumnName(String timePeriod){
    if("byWeek".equals(timePeriod) ||
       "byMonth".equals(timePeriod)){
      return "data.value_average";
    }else{
      return "data.value";
    }
  }

  /**
   * Rollup tables carry rollup_timestamp where raw data has collection_timestamp. The returned
   * name is used in the select list, the time filter and the order by.
   */
  private static String getSummaryTimestampColumnName(String timePeriod){
    if("byWeek".equals(timePeriod) ||
       "byMonth".equals(timePeriod)){
      return "data.rollup_timestamp";
    }else{
      return "data.collection_timestamp";
    }
  }

  /**
   * Window lengths in days: 7 for a week, 31 for a month, 1 for a day. Anything else gets one
   * hour.
   */
  private static String getSummaryTimeDifference(String timePeriod){
    if("byWeek".equals(timePeriod)){
      return "7";
    }else if("byMonth".equals(timePeriod)){
      return "31";
    }else if("byDay".equals(timePeriod)){
      return "1";
    }else{
      return "1/24";
    }
  }

  /**
   * Maps the chart type to a filter on metric_column. hostSummaryCpuUtil selects cpuUtil alone in
   * real time and both cpuUtil and cpuIOWait otherwise, which is why createSummaryChart labels
   * cpuIOWait only outside real time. An unrecognized chart type compares against a single blank.
   */
  private static String getSummaryMetricColumnClause(String timePeriod, String chartType){
    if("hostSummaryCpuUtil".equals(chartType)){
      if("current".equals(timePeriod)){
        return "met.metric_column = 'cpuUtil'";
      }else{
        return "met.metric_column IN ('cpuUtil', 'cpuIOWait')";
      }
    }else if("hostSummaryCpuUtilOnly".equals(chartType)){
      return "met.metric_column = 'cpuUtil'";
    }else if("hostSummaryCpuIOWait".equals(chartType)){
      return "met.metric_column = 'cpuIOWait'";
    }else if("hostSummaryCpuLoad".equals(chartType)){
      return "met.metric_column = 'cpuLoad'";
    }else if("hostSummaryMemUtil".equals(chartType)){
      return "met.metric_column IN ('memUsedPct', 'swapUtil')";
    }else if("hostSummaryPgScanRate".equals(chartType)){
        return "met.metric_column = 'pgScanRate'";
    }else if("hostSummaryMemUtilOnly".equals(chartType)){
      return "met.metric_column = 'memUsedPct'";
    }else if("hostSummarySwapUtil".equals(chartType)){
      return "met.metric_column = 'swapUtil'";
    }else if("hostSummaryLongestServ".equals(chartType)){
      return "met.metric_column = 'longestServ'";
    }else if("hostSummaryTotIO".equals(chartType)){
      return "met.metric_column = 'totIO'";
    }
    return "met.metric_column = ' '";
  }

  /**
   * The three Class fields are null until first use. The ternary expressions at each call site
   * assign them through loadClass and reuse them afterwards.
   */
  static Class hostImageFactoryClass;
  static Class hostResourceBundleClass;
  static Class connectionServiceClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. Being an Error, it passes through
     * the catch(Exception) blocks in the builders instead of being logged and swallowed.
     */
    static Class loadClass(String className) {
         try {
             return Class.forName(className);
         } catch (ClassNotFoundException ex) {
             throw new NoClassDefFoundError(ex.getMessage());
         }
    }
}
