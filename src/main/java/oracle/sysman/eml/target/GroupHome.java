/*
 * Builds the data behind a group's home page for one request. The constructor reads the target
 * name and type from the page properties, loads resource bundles and puts severity icon paths,
 * labels and an EcmHomeBean into request attributes. It then calls initGroupHomeData, which makes
 * one stored-procedure call that returns a count and four cursors. From these it fills the
 * availability counts and pie chart, the alert and metric-error counts, the member totals and the
 * job status table. The getters expose these fields as bean properties, and the link getters
 * return null when the matching count is zero.
 */
package oracle.sysman.eml.target;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.style.CSSStyle;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.home.EcmHomeBean;
import oracle.sysman.eml.home.ConsoleHomeConstants;
import oracle.sysman.eml.jobs.GrpJobDataSource;
import oracle.sysman.eml.jobs.GrpJobUIDataSource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All data is fetched once, during construction, so no getter touches the database and a page can
 * read the properties in any order.
 */
public class GroupHome
{
  // Fields used by consumers of this class. (Available as bean properties.)
  protected String m_nodeValue   = "errNode";
  /**
   * Stays null unless initGroupHomeData catches a SQLException, which fills it from the
   * ERR_RETRIEVING pattern.
   */
  protected String m_errMsg      = null;

  protected String m_targetName  = null;
  protected String m_targetType  = null;
  /**
   * Four availability buckets: index 0 holds status 0, index 1 the sum of statuses 2, 3, 4 and 6,
   * index 2 status 5, and index 3 status 1. The order must match
   * ConsoleHomeConstants.AVAIL_MSG_IDS and AVAIL_COLORS, because the chart code indexes all three
   * with the same i.
   */
  protected int[]  m_avail       = null;
  /**
   * Status-page links, kept in the same index order as m_avail.
   */
  protected String[] m_availDest = null;
  protected String m_typeDisplayName = null;
  /**
   * Sum of the four m_avail buckets, computed once after the availability cursor is read.
   */
  protected int m_totalMonitoredTargets = 0;
  /**
   * Taken from OUT parameter 3; getShowNumGroupTargets uses it to hide the nested-group row when
   * it is zero.
   */
  private int m_numGroupTargets = 0;

  // Pie chart params for the availability of the targets
  private SimpleChartDataSource m_pieChartData = null;
  /**
   * One row of four items, one per pie slice, in m_avail order.
   */
  private EmChartImageMapItem[][] m_pieChartImageMap = null;
  private ArrayList m_pieChartColors = null;

  protected int m_critical = 0;
  protected int m_warning = 0;
  protected int m_metricError = 0;
  protected String m_criticalDest = null;
  protected String m_warningDest = null;
  protected String m_metricErrorDest = null;
  /**
   * Assigned before the connection is opened, so a SQLException raised after that point leaves the
   * table set.
   */
  private GrpJobUIDataSource m_jobTable;

  /**
   * Set to "error", together with m_inlineMessage, only when the request attribute
   * targetNotFoundError is Boolean true.
   */
  protected String m_inlineMessageType = null;
  protected String m_inlineMessage = null;

  /**
   * Count from the row whose broken_reason is 0 in the totals cursor.
   */
  protected int m_monitored = 0;
  /**
   * Count from a row with a nonzero broken_reason; each such row overwrites the value rather than
   * adding to it.
   */
  protected int m_unconfigured = 0;
  protected String m_selectedMemberTargetType = null;

  /**
   * Computed once in the constructor and returned by getTotalMonitoredTargetsDest.
   */
  private String m_memberLink = null;
  /**
   * Becomes "true" only when the target type is exactly "host_group".
   */
  private String m_showJobStatusFlag = "false";

  // Fields that consumers of this class don't need to know about.
  protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;
  private Map m_properties = null;
  private Map m_map = null;
  /**
   * Ends with "/", so the image URLs below can be built by appending a relative path.
   */
  private String m_contextPath = null;
  /**
   * Ends with "/" and prefixes the metric-error and alert destinations built in initGroupHomeData.
   */
  protected String m_consoleServletPath = null;

  private ResourceBundle m_sdkRB = null;
  protected ResourceBundle m_mntrRB = null;
  private ResourceBundle m_hostRB = null;
  private ResourceBundle m_ecmRB = null;
  private ResourceBundle m_trackRB = null;

  private PageInfo m_pageInfo = null;
  private CSSStyle m_boldStyle = null;

  /**
   * Logger whose class is resolved through the lazily filled static GroupHomeClass field.
   */
  private static final Category m_log =
    Category.getInstance(GroupHome.GroupHomeClass == null ? GroupHome.GroupHomeClass = loadClass("oracle.sysman.eml.target.GroupHome") : GroupHome.GroupHomeClass);

  /**
   * Constructor.
   * @param pageInfo page info
   */
  public GroupHome(PageInfo pageInfo)
  {

    // These assignments must come before initGroupHomeData, which reads the context, the request,
    // the target name and type, and the bundles.
    m_pageInfo = pageInfo;
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_properties = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_properties);
    m_contextPath =
      new StringBuffer().append(EMServletUtil.getContextPath(m_context)).append("/").toString();
    m_consoleServletPath = new StringBuffer().append(EMServletUtil.getConsoleServletPath(m_context))
                          .append("/").toString();

    // Either value may be null; the "host_group".equals check below tolerates a null type.
    m_targetName = (String)m_properties.get("target");
    m_targetType = (String)m_properties.get("type");

    if ("host_group".equals(m_targetType))
      m_showJobStatusFlag="true";

    // Both arrays are sized 4 to match the four availability buckets and the four chart slices.
    m_avail = new int[4];
    m_availDest = new String[4];
    for (int i = 0; i< 4; i++)
    {
      m_avail[i] = 0;
    }

    // The member details link depends only on the request and the target, so it is computed even
    // if the database call later fails.
    m_memberLink = GroupHomeUtil.getMemberDetailsLink(m_context, m_request, m_targetName, m_targetType);

    m_boldStyle = new CSSStyle();
    m_boldStyle.setProperty("font-weight", "bold");

    // Get producer bundles
    m_sdkRB = NLSUtil.getBundle((sdkUIMsgClass == null ? sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg") : sdkUIMsgClass).getName(), m_request);
    // The monitoring bundle supplies the header, the inline message and the error pattern used by
    // initGroupHomeData, so it must be loaded before that call.
    m_mntrRB = NLSUtil.getBundle((mntrResourceBundleClass == null ? mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), m_request);
    m_hostRB = NLSUtil.getBundle((hostResourceBundleClass == null ? hostResourceBundleClass = loadClass("oracle.sysman.resources.HostResourceBundle") : hostResourceBundleClass).getName(), m_request);
    m_ecmRB = NLSUtil.getBundle((ecmResourceBundleClass == null ? ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle") : ecmResourceBundleClass).getName(), m_request);
    m_trackRB = NLSUtil.getBundle((trackResourceBundleClass == null ? trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName(), m_request);


    // Severity icons and their labels (25 = critical, 20 = warning, 325 = metric error)
    m_request.setAttribute("criticalImage", new StringBuffer().append(m_contextPath).append("images/criticalind_active.gif").toString());
    // Severity code 25 gives the critical label; 20 and 325 below give the warning and
    // metric-error labels.
    m_request.setAttribute("criticalImageDesc", MetricUtil.getSeverityLabel(m_request, 25));
    m_request.setAttribute("warningImage", new StringBuffer().append(m_contextPath).append("images/warningind_active.gif").toString());
    m_request.setAttribute("warningImageDesc", MetricUtil.getSeverityLabel(m_request, 20));
    m_request.setAttribute("metricErrorImage", new StringBuffer().append(m_contextPath).append("images/metriccollectionerror_active.gif").toString());
    m_request.setAttribute("metricErrorImageDesc", MetricUtil.getSeverityLabel(m_request, 325));
    m_request.setAttribute("helpImage", new StringBuffer().append(m_contextPath).append("images/infoicon_active.gif").toString());

    // The ECM bean gets the same PageInfo and is published as the "ecmHome" request attribute for
    // the page to use.
    EcmHomeBean ecmHome = new EcmHomeBean(pageInfo);
    m_request.setAttribute("ecmHome", ecmHome);

    // Runs last because it needs the bundles, the context paths and the target fields set above.
    initGroupHomeData();

  }
  public String getHeader()
  {
    return m_mntrRB.getString("GROUP_TYPE");
  }

  public String getShowJobStatusFlag()
  {
    return m_showJobStatusFlag;
  }

  /**
   * Returns the error message for a given page.
   * @return error message for given page
   */
  public String getErrorMessage()
  {
    return m_errMsg;
  }


  /**
   * Get the Group Home Data: availability, alerts, metric errors, member
   * counts and the job status table of the group.
   */
  protected void initGroupHomeData()
  {

    // The connection service is looked up by class name from the servlet context.
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(m_context,
                                                (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ResultSet targetTypesCur = null;
    ResultSet availCur = null;
    ResultSet severityCur = null;
    ResultSet metricErrorCur = null;
    ResultSet numTargetsCur = null;
    try
    {
      // The job data source is built from the same context, request and target before any SQL
      // runs.
      GrpJobDataSource jobDS = new GrpJobDataSource();
      jobDS.initialize(m_context, m_request, m_targetName, m_targetType);
      m_jobTable = new GrpJobUIDataSource(jobDS);

      conn = (OracleConnection)connSrv.getConnection(m_request);

      // Parameters 1 and 2 are IN (name, type). Parameter 3 is a NUMBER, and parameters 4 to 7 are
      // cursors in this order: availability, severity, metric error and broken-reason totals.
      stmt = (OracleCallableStatement)conn.prepareCall("begin " + "emd_mntr.get_group_homepage_info" + "(?,?,?,?,?,?,?); end;");
      stmt.clearParameters();
      stmt.setString(1, m_targetName);
      stmt.setString(2, m_targetType);

      stmt.registerOutParameter(3, OracleTypes.NUMBER);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);

      // A single execute fills every OUT parameter; each cursor is then read in turn while the
      // statement stays open.
      stmt.execute();

      m_numGroupTargets = stmt.getInt(3);
      availCur = stmt.getCursor(4);
      int columnId;
      int columnId2;
      // Column positions are resolved once by name and reused for every row.
      columnId = availCur.findColumn("current_status");
      columnId2 = availCur.findColumn("count");
      // Looping on availCur
      while (availCur != null && availCur.next())
      {
        int currentStatus = availCur.getInt(columnId);
        int count = availCur.getInt(columnId2);
        // Example rows (0,3), (2,1), (6,2) and (5,4) give m_avail = {3,3,4,0}; any status not
        // listed here is ignored.
        if (currentStatus == 0)
          m_avail[0] = count;
        else if (currentStatus == 1)
          m_avail[3] = count;
        else if (currentStatus == 2 || currentStatus == 3 || currentStatus == 4 ||
                 currentStatus == 6)
          m_avail[1] += count;
        else if (currentStatus == 5)
          m_avail[2] = count;
      }

      // Using the example above, the total comes to 3+3+4+0 = 10.
      for (int i = 0; i < 4; i++)
        m_totalMonitoredTargets += m_avail[i];

      ArrayMap prop = new ArrayMap(2);

      if (m_targetType != null && m_targetType.trim().length() > 0)
        prop.put("type", m_targetType);

      // The metric-error link points to the targetMetricErrors page under the console servlet
      // path.
      m_metricErrorDest =
          GroupHomeUtil.getMetricsErrorDestination(m_targetName, m_targetType,
                                                   new StringBuffer().append(m_consoleServletPath)
                                                                     .append("target/targetMetricErrors")
                                                                     .toString());

      // Each link uses one status code per bucket; bucket 1 uses code 6 even though it also counts
      // statuses 2, 3 and 4.
      m_availDest[3] =
          GroupHomeUtil.getStatusLink(m_pageInfo, m_targetName, m_targetType,
                                      1);
      m_availDest[0] =
          GroupHomeUtil.getStatusLink(m_pageInfo, m_targetName, m_targetType, 0);
      m_availDest[1] =
          GroupHomeUtil.getStatusLink(m_pageInfo, m_targetName, m_targetType, 6);
      m_availDest[2] =
          GroupHomeUtil.getStatusLink(m_pageInfo, m_targetName, m_targetType,
                                      5);


      // KPI data
      Object[][] availData = new Object[4][2];


      // Each row is a label and a count as text; in the example, row 1 becomes the second label
      // with "3".
      for (int i = 0; i < 4; i++)
      {
        availData[i][0] = m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]);
        availData[i][1] = new StringBuffer().append(m_avail[i]).append("").toString();
      }

      m_pieChartData = new SimpleChartDataSource(availData);

      m_pieChartImageMap = new EmChartImageMapItem[1][4];

      for (int i = 0; i < 4; i++)
      {
        // A slice is clickable only when it has both a link and a nonzero count; otherwise it
        // still gets its label as a tooltip.
        if (m_availDest[i] != null && m_avail[i] != 0)
          m_pieChartImageMap[0][i] =
              new EmChartImageMapItem(m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]),
                                      m_availDest[i]);
        else

          // Add a tooltip with no dest
          m_pieChartImageMap[0][i] =
              new EmChartImageMapItem(m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]), null);
      }

      m_pieChartColors = new ArrayList();

      // The colors are added in bucket order, so slice i gets AVAIL_COLORS[i].
      for (int i = 0; i < 4; i++)
        m_pieChartColors.add(ConsoleHomeConstants.AVAIL_COLORS[i]);

      // Severity code 20 sets m_warning and 25 sets m_critical; other codes are skipped, and if a
      // code repeats, the last row wins.
      severityCur = stmt.getCursor(5);

      int columnId3 = severityCur.findColumn("severity_code");
      int columnId4 = severityCur.findColumn("count");
      // Looping on severityCur
      while (severityCur != null && severityCur.next())
      {
        int severityCode = severityCur.getInt(columnId3);
        int count = severityCur.getInt(columnId4);
        if (severityCode == 20)
          m_warning = count;
        else if (severityCode == 25)
          m_critical = count;
      }

      //  This is the destination for the icons to the right of the critical alerts and warning alerts.
      m_warningDest =
          GroupHomeUtil.getAlertDestination(m_context,
                                            new StringBuffer().append(m_consoleServletPath)
                                                              .append("monitoring/statusCurrent")
                                                              .toString(), m_targetName, m_targetType,
                                            "warning");
      // Critical and warning share the statusCurrent page and differ only in the severity argument
      // passed.
      m_criticalDest =
          GroupHomeUtil.getAlertDestination(m_context,
                                            new StringBuffer().append(m_consoleServletPath)
                                                              .append("monitoring/statusCurrent")
                                                              .toString(), m_targetName, m_targetType,
                                            "critical");

      // Each row overwrites m_metricError, so the count from the last row is the one kept.
      metricErrorCur = stmt.getCursor(6);

      int columnId6 = metricErrorCur.findColumn("count");
      // Looping on metricErrorCur
      while (metricErrorCur != null && metricErrorCur.next())
      {
        int count = metricErrorCur.getInt(columnId6);

        m_metricError = count;
      }

      // This attribute is read here but set outside this class, earlier in the same request.
      Boolean targetNotFound =
        (Boolean)m_request.getAttribute("targetNotFoundError");

      if (targetNotFound != null && targetNotFound.booleanValue())
      {
        m_inlineMessageType = "error";
        m_inlineMessage = m_mntrRB.getString("SEARCH_NAME_NOT_FOUND");
      }

      //  The cursor below is for the totals at the bottom.
      numTargetsCur = stmt.getCursor(7);

      // A broken_reason of 0 means monitored; any other value goes into m_unconfigured.
      int columnId7 = numTargetsCur.findColumn("broken_reason");
      int columnId8 = numTargetsCur.findColumn("count");
      // Looping on numTargetsCur
      while (numTargetsCur != null && numTargetsCur.next())
      {
        int broken = numTargetsCur.getInt(columnId7);
        int count = numTargetsCur.getInt(columnId8);
        if (broken == 0)
          m_monitored = count;
        else
          m_unconfigured = count;
      }

      // Reached only after every cursor has been read; any SQLException skips it.
      m_nodeValue = "okNode";
    }
    catch (SQLException e)
    {
      // Fields filled before the failure keep their values; only the node value and the error
      // message mark the error.
      m_log.error(e.getMessage(), e);
      m_nodeValue = "errNode";
      m_errMsg =
          MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
                               e.getMessage());
      return;
    }
    finally
    {
      // The finally block closes every cursor, then the connection and statement, both on success
      // and after the early return.
      JDBCUtil.close(targetTypesCur);
      JDBCUtil.close(availCur);
      JDBCUtil.close(severityCur);
      JDBCUtil.close(metricErrorCur);
      JDBCUtil.close(numTargetsCur);
      JDBCUtil.close(conn, stmt);
    }
  }

  public String getTimestamp()
  {
    // The date is taken at call time, so it can differ from when the data was fetched.
    return NLSUtil.getFormattedDate(m_context, m_request, new Date());
  }

  public String getSelectedMemberTargetType()
  {
    return m_selectedMemberTargetType;
  }

  public void setSelectedMemberTargetType(String targetType)
  {
    m_selectedMemberTargetType = targetType;
  }

  public String getTotalMonitoredTargetsString()
  {
    // Passes an empty string as the first format argument of the bundle pattern.
    return MessageFormat.format(m_mntrRB.getString("TOTAL_MEMBER_TARGETS"), "");
  }

  public int getTotalMonitoredTargets()
  {
    return m_totalMonitoredTargets;
  }

  public String getTotalMonitoredTargetsDest()
  {
    return m_memberLink;
  }

  public int getNumGroupTargets()
  {
    return m_numGroupTargets;
  }

  public String getNumGroupTargetsDest()
  {
    // No destination is necessary since the data is not clickable.
    return null;
  }

  //   do not show the nested group if there is no nested group
  public boolean getShowNumGroupTargets()
  {
    if (m_numGroupTargets > 0)
      return true;
    else
      return false;
  }

  public String getAvailabilityString()
  {
    // Passes an empty string as the first format argument, like the other label getters.
    return MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_AVAILABILITY"), "");
  }

  public String getAlertsString()
  {
    return MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_ALERTS"), "");
  }

  public int getCritical()
  {
    return m_critical;
  }

  public int getWarning()
  {
    return m_warning;
  }

  public int getMetricError()
  {
    return m_metricError;
  }

  /**
   * Return the critical destination to be used for the rendering of the critical link. In the case
   * where no alert exists, no destination is returned, so the data is not a link.
   * @return value to be used as the critical destination.
   */
  public String getCriticalDest()
  {
    if (m_critical == 0)
      return null;
    else
      return m_criticalDest;

  }

  /**
   * Return the warning destination to be used for the rendering of the warning link. In the case
   * where no alert exists, no destination is returned, so the data is not a link.
   * @return value to be used as the warning destination.
   */
  public String getWarningDest()
  {
    if (m_warning == 0)
      return null;
    else
      return m_warningDest;

  }

  /**
   * Return the metric error destination to be used for the rendering of the metric error link. In the case
   * where no metric error exists, no destination is returned, so the data is not a link.
   * @return value to be used as the metric error destination.
   */
  public String getMetricErrorDest()
  {
    if (m_metricError == 0)
      return null;
    else
      return m_metricErrorDest;

  }

  public ChartDataSource getPieChartData()
  {
    // Null if a SQLException was raised before the chart data was built.
    return m_pieChartData;
  }

  public EmChartImageMapItem[][] getPieChartImageMap()
  {
    return m_pieChartImageMap;
  }

  public ArrayList getPieChartColors()
  {
    // Chart colors
    return m_pieChartColors;

  }

  /**
   * A shared constant, so it is the same for every group page.
   */
  public java.awt.Color getPieChartBackgroundColor()
  {
    // Chart background color
    return ConsoleHomeConstants.BACKGROUND_COLOR;

  }

  public String getInlineMessageType()
  {
    return m_inlineMessageType;
  }

  public String getInlineMessage()
  {
    return m_inlineMessage;
  }

  /**
   * @return number of targets for each type of availability
   */
  protected int[] getAvailCounts()
  {
    // Returns the internal array itself, so changes made by a caller or subclass affect later
    // chart and link reads.
    return m_avail;
  }

  /**
   * @return destination array for each type of availability
   */
  protected String[] getAvailDest()
  {
    return m_availDest;
  }

  /**
   * getNodeValue
   * @return node value
   */
  public String getNodeValue()
  {
    // "okNode" after a full fetch, "errNode" before construction finishes or after a SQLException.
    return m_nodeValue;
  }

  public GrpJobUIDataSource getJobStatusTable()
  {
    // May be null if the job data source could not be built.
    return m_jobTable;
  }

  // Utility method.
  static Class loadClass(String className) {
    try {
      // A missing class becomes NoClassDefFoundError, an unchecked Error, so it propagates out of
      // the static logger setup or out of the constructor.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
 
  /**
   * Each cache field is null until its first use, when the ternary at the call site fills it
   * through loadClass.
   */
  static Class GroupHomeClass;
  static Class sdkUIMsgClass;
  static Class mntrResourceBundleClass;
  static Class hostResourceBundleClass;
  static Class ecmResourceBundleClass;
  static Class trackResourceBundleClass;
  static Class connectionServiceClass;

}
