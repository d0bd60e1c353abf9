package oracle.sysman.eml.jobs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is a DataSource class to provide all the data for TwoDTable of the
 * Group Job Status Summary page
 */
public class GrpJobDataSource
  extends AbstractTwoDDataSource
{
  //------------  Static Members -------------------------

  private static final Category m_log  = 
    Category.getInstance("oracle.sysman.eml.jobs.GrpJobDataSource");

  // column type codes for the status, group and member columns
  private int [] columnTypes = {0, 
                                100,
                                100};

  /**
   * Column keys for an ordinary group; each is looked up in the JobSDKMsg bundle by
   * getColumnNames, so it must exist there.
   */
  private static final String [] s_columnNames = {
    "SUMMARY_STATUS",
    "SUMMARY_GROUP",
    "SUMMARY_MEMBER",
    };

  /**
   * Column keys used when the target type is "rac_database"; the length must match s_columnNames
   * since rows are sized from it.
   */
  private static final String [] s_racColumnNames = {
    "SUMMARY_STATUS",
    "SUMMARY_RAC_DATABASE",
    "SUMMARY_MEMBER_INSTANCE",
    };

  /**
   * Column keys used when the target type is "cluster".
   */
  private static final String [] s_clusterColumnNames = {
    "SUMMARY_STATUS",
    "SUMMARY_CLUSTER",
    "SUMMARY_MEMBER_HOST",
    };

  // The ordering of this array is important;
  // it's used as an index to an array of values within a row.
  private String[] statusNames = {
    "SUMMARY_SCHEDULED",
    "SUMMARY_RUNNING",
    "SUMMARY_SUSPENDED",
    "SUMMARY_PROBLEMS",
  };

  /**
   * Positions of a row's cells; they must agree with the order of the column name arrays and of
   * columnTypes.
   */
  final static int STATUS_COLUMN_IDX = 0;
  final static int GROUP_COLUMN_IDX  = 1;
  final static int MEMBER_COLUMN_IDX = 2;

  /**
   * Row positions follow the order of statusNames; getUrlAt switches on these, so reordering
   * statusNames changes which search each row links to.
   */
  final static int STATUS_SCHEDULED_ROW_IDX = 0;
  final static int STATUS_EXECUTING_ROW_IDX = 1;
  final static int STATUS_SUSPENDED_ROW_IDX = 2;
  final static int STATUS_PROBLEMS_ROW_IDX = 3;

  //---------- Instance Members ---------------------

  private ArrayList m_rows; // this is a list of String[]

  /**
   * Stays null when initialize returns early on a null argument, and the UI wrapper reads it
   * through getServletContext.
   */
  private ServletContext m_context = null;
  private HttpServletRequest m_request = null;

  private Locale m_locale = null;

  private String m_targetName = "";
  private String m_targetType = "";
  /**
   * Empty until the guid lookup returns an array of exactly GROUP_INDEX + 1 entries.
   */
  private String m_targetGuid = "";
  private boolean m_isGroup = false;
  private boolean m_hasJobActivity = false;

  /**
   * Defaults to the plain group columns; setColumnNames replaces it only for cluster and
   * rac_database targets.
   */
  private String [] m_columnNames = s_columnNames;

  private boolean m_isEm2goApp = false;

  //---------- Static Initialization -------------

  private static HashMap s_statusNVMap = new HashMap();

  /**
   * Maps each status key to the job status code used as the lookup key in the count maps; the same
   * codes are hard-coded again in getUrlAt and must stay in step.
   */
  static
  {
    // map the resource key to the job status code
    s_statusNVMap.put("SUMMARY_SCHEDULED", String.valueOf(-1));
    s_statusNVMap.put("SUMMARY_RUNNING", String.valueOf(-2));
    s_statusNVMap.put("SUMMARY_SUSPENDED", String.valueOf(-6));
    s_statusNVMap.put("SUMMARY_PROBLEMS", String.valueOf(-4));

  }


  //---------- Instance Methods ------------------

  /**
   * The initialization method to pass servlet context, request object and
   * the group target name and type.
   *
   * @param context the servlet context
   * @param request the request
   * @param grpTargetName the group target name
   * @param grpTargetType the group target type
   */
  public void initialize(ServletContext  context,
                         HttpServletRequest request,
                         String grpTargetName,
                         String grpTargetType)
  {
    // Any null argument leaves the data source uninitialized: m_rows stays null, so getRowCount
    // returns 0 but getDataAt would fail.
    if (context == null|| 
       request == null||
       grpTargetName == null||
       grpTargetType == null)
      return;

    m_context = context;
    m_request = request;
    // Locale is set before setColumnNames and setRows, which both need it for bundle lookups.
    m_locale = NLSUtil.getClientLocale(m_request);

    m_targetName = grpTargetName;
    m_targetType = grpTargetType;

    m_isEm2goApp = EMServletUtil.isEm2goApp(m_request);

    // Column names must be chosen before setRows, which sizes each row from m_columnNames.
    setColumnNames();

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      m_context, ConnectionService.class.getName());

    OracleConnection conn = null;
    try
    {
      conn = (OracleConnection)connSrv.getConnection(m_request);

      // PreparedStatement and ResultSet for JDBC calls to the
      // database
      PreparedStatement stmt = null;
      ResultSet rs = null;

      // Calculate target's guid and whether it is a group
      String[] guidAndIsGroup = 
        JobStatusBean.getTgtGuidAndIsGroup(conn, m_targetName, m_targetType);
      // A result of the wrong length is ignored, keeping the empty guid and m_isGroup false.
      if (guidAndIsGroup != null &&
          guidAndIsGroup.length == JobStatusBean.GROUP_INDEX + 1)
      {
        m_targetGuid = guidAndIsGroup[JobStatusBean.TARGET_INDEX];
        // Only the string "1" marks a group; any other value means not a group.
        m_isGroup = "1".equals(guidAndIsGroup[JobStatusBean.GROUP_INDEX]);
      }

      // Get the total number of jobs in different status within the group
      HashMap grpMap = JobStatusBean.getTargetJobStatusCounts(conn, m_targetName, m_targetType);

      // Get the total number of jobs in different status grouped by target
      HashMap memberMap = 
        JobStatusBean.getMemberTargetJobStatusCounts(conn, m_targetName, m_targetType);

      // Initialize rows
      setRows(grpMap, memberMap);
    }
    catch (SQLException e)
    {
      // A SQL failure is only logged at debug level; rows may be left null, and getRowCount then
      // reports 0.
      if (m_log.isDebugEnabled())
      {
        m_log.debug(" GrpJobDataSource.initialize() Failed to initialize. target=" +
          m_targetName + ", type=" + m_targetType + e.getMessage());
      }
    }
    finally
    {
      // Runs on success and failure alike so the connection obtained from the service is always
      // closed.
      JDBCUtil.close(conn);
    }

  }

  /**
   * This method sets correct column names that are targetype-specific
   *
   */
  private void setColumnNames()
  {
    if ("cluster".equals(m_targetType))
    {
      m_columnNames = s_clusterColumnNames;
    }
    else if ("rac_database".equals(m_targetType))
    {
      m_columnNames = s_racColumnNames;
    }
  }

  /**
   * Builds one row per job status holding the localized status name and
   * the group and member counts, and records whether there is any activity.
   *
   * @param grpMap the status count map for the group
   * @param memberMap the status count map for all of its members 
   */
  private void setRows(Map grpMap, Map memberMap)
  {
    // Rows are rebuilt from scratch, one per entry in statusNames, four in all.
    m_rows = new ArrayList();

    // locate resource bundles
    ResourceBundle rb = ResourceBundle.getBundle(
      JobSDKMsg.class.getName(), m_locale);

    // Counts cells holding a non-empty count across both columns; the table shows rows only if at
    // least one exists.
    int activity = 0;

    for (int i=0; i<statusNames.length; i++) 
    {
       String [] oneRow = new String[m_columnNames.length];

       oneRow[STATUS_COLUMN_IDX] = rb.getString(statusNames[i]);
       String key = (String)s_statusNVMap.get(statusNames[i]);

       // A null map leaves that column null in every row rather than failing.
       if (grpMap != null)
       {
         String value = (String)grpMap.get(key);
         // A count of "0" still counts as activity here, because only null and "" are skipped.
         if (value != null && !value.equals(""))
             activity++;

         oneRow[GROUP_COLUMN_IDX] = value;
       }

       if (memberMap != null)
       {
         String value = (String)memberMap.get(key);
         if (value != null && !value.equals(""))
             activity++;
       
         oneRow[MEMBER_COLUMN_IDX] = value;
       }

       m_rows.add(oneRow);
    }

    // With e.g. every cell null or empty, activity stays 0 and getRowCount reports no rows even
    // though four rows exist.
    m_hasJobActivity = (activity > 0);
  }


  // Return the servlet context provided for the data source
  ServletContext getServletContext()
  {
    return m_context;
  }


  public List getRows()
  {
    return m_rows;
  }


  public int getColumnCount()
  {
    // Always three, whatever m_columnNames holds.
    return columnTypes.length;
  }


  public int getColumnType(int columnIndex)
  {
    return columnTypes[columnIndex];
  }


  public String[] getColumnNames()
  {
    // Names are translated on every call using the locale set in initialize.
    ResourceBundle rb = ResourceBundle.getBundle(
      JobSDKMsg.class.getName(), m_locale);

    String [] newcol = new String[m_columnNames.length];

    // translate column names to the current locale
    for (int i=0; i<m_columnNames.length; i++)
    {
      newcol[i] = rb.getString(m_columnNames[i]);
    }

    return newcol;
  }


  // is there any activity (data) in the group table?
  public int getRowCount()
  {
    // Hides the table entirely when no status has any count, even though the rows are built.
    return (m_hasJobActivity && (m_rows != null)) ? m_rows.size() : 0;
  }


  public Object getDataAt(int rowIndex, int columnIndex)
  {
    Object data = null;
    Object [] row = (Object [])m_rows.get(rowIndex);

    // Out-of-range columns return null instead of throwing; an out-of-range row still throws from
    // the list.
    if (0 <= columnIndex && columnIndex < m_columnNames.length)
      data = (String)row[columnIndex];

    return data;
  }


  public String getUrlAt(int rowIndex, int columnIndex)
  { 
    String countData = (String)getDataAt(rowIndex, columnIndex);

    // No link when there is nothing to show; "0" is excluded here although setRows treats it as
    // activity.
    if ((countData==null) || countData.equals("") || countData.equals("0"))
      return null;

    // The group column searches only jobs submitted directly against the target; the member column
    // includes jobs on the members.
    boolean showOnlyDirectSubmitted = (columnIndex != MEMBER_COLUMN_IDX);

    // Each case passes the same status code as s_statusNVMap for that row, with a one-week
    // timeframe.
    switch (rowIndex) 
    {
      case STATUS_SCHEDULED_ROW_IDX:
        return JobStatusBean.getPrefilledJobSearchDest(m_context, 
                        String.valueOf(-1),
                        m_targetName, m_targetType, m_targetGuid, 
                        null,
                        null,
                        null,
                        JobConstants.JOB_TIMEFRAME_WEEK.toString(), 
                        m_isGroup, false, showOnlyDirectSubmitted);
      case STATUS_EXECUTING_ROW_IDX:
        return JobStatusBean.getPrefilledJobSearchDest(m_context, 
                        String.valueOf(-2),
                        m_targetName, m_targetType, m_targetGuid, 
                        null,
                        null,
                        null,
                        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
                        m_isGroup, false, showOnlyDirectSubmitted);
      case STATUS_SUSPENDED_ROW_IDX:
        return JobStatusBean.getPrefilledJobSearchDest(m_context, 
                        String.valueOf(-6),
                        m_targetName, m_targetType, m_targetGuid, 
                        null,
                        null,
                        null,
                        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
                        m_isGroup, false, showOnlyDirectSubmitted);
      case STATUS_PROBLEMS_ROW_IDX:
        return JobStatusBean.getPrefilledJobSearchDest(m_context, 
                        String.valueOf(-4),
                        m_targetName, m_targetType, m_targetGuid, 
                        null,
                        null,
                        null,
                        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
                        m_isGroup, false, showOnlyDirectSubmitted);
      // Any row index beyond the four status rows has no link.
      default:
        return null;
    }

  }


  public String getStatusInstrString()
  {
    ResourceBundle rb = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
    return rb.getString("SCHEDULED_START_LAST_WEEK_HINT");
  }


}
