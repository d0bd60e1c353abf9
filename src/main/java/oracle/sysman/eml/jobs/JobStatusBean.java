/*
 * Gathers job counts by status for one target and builds a prefilled job search link for each
 * count that is not "0". initialize takes a connection from the connection service and looks up
 * the target guid in mgmt_targets when none is given. It then runs a PL/SQL rollup procedure whose
 * cursor rows become a status-to-count string map, copies four counts out of that map, and builds
 * the links from those counts. The getters only read what initialize stored, so initialize must
 * run first. The image getters and the label getters also need the request it keeps.
 */
package oracle.sysman.eml.jobs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * Class to retrieve job summary data.
 */

public class JobStatusBean
{
  /**
   * Static because the static query helpers log through it as well as the instance methods.
   */
  private static final Category m_log = Category.getInstance("oracle.sysman.eml.jobs.JobStatusBean");

  private ServletContext			m_context		= null;
  private HttpServletRequest		m_request		= null;
  private Locale					m_locale		= null;
  private String					m_targetName	= "";
  private String					m_targetType	= "";
  private String                    m_targetGuid    = "";

  /*
   * Application specific data fields
   */
  private String	m_typeDisplayName	= "";
  /**
   * Counts are kept as decimal strings and default to "0", so a failed or empty query leaves every
   * count at "0".
   */
  private String	m_jobScheduled		= "0";
  private String	m_jobRunning		= "0";
  private String	m_jobProblems		= "0";
  private String	m_jobSuspended		= "0";
  /**
   * A destination stays null until setStatusDestinations builds it, and it is built only for a
   * nonzero count.
   */
  private String	m_jobRunningDest	= null;
  private String	m_jobScheduledDest	= null;
  private String	m_jobProblemsDest	= null;
  private String	m_jobSuspendedDest	= null;

  /**
   * Positions in the array returned by getTgtGuidAndIsGroup; initialize expects GROUP_INDEX + 1,
   * that is 2, elements.
   */
  static int TARGET_INDEX = 0;
  static int GROUP_INDEX  = 1;

  /*
   * Sets up values so that getter methods can retrieve the
   * corresponding data.
   */
  public void initialize( ServletContext context, HttpServletRequest request, String targetName, String targetType )
  {
      // Passes a null guid, so the full initialize always looks the guid up in mgmt_targets.
      initialize(context, request, targetName, targetType, null);
  }

  public void initialize( ServletContext context, HttpServletRequest request,
                          String targetName, String targetType, String targetGuid )
  {
    m_context = context;
    m_request = request;
    // The client locale is derived from the request here.
    m_locale  = NLSUtil.getClientLocale( m_request );
    m_targetName = targetName;
    m_targetType = targetType;
    m_targetGuid = targetGuid;

	// Resolves the ConnectionService by its class name, loading and caching the Class on first
	// use.
	ConnectionService	connSrv	=
	  ( ConnectionService )
	  ServiceUtil.getService( m_context, ( connectionServiceClass == null ? ( connectionServiceClass = classForName( "oracle.sysman.emSDK.svc.conn.ConnectionService" ) ) : connectionServiceClass ).getName());
	OracleConnection		conn	= null;

    try
    {
	  // The connection is closed in the finally block, including when a SQLException is thrown
	  // partway through.
	  conn = ( OracleConnection ) connSrv.getConnection( m_request );

      // Look up the target guid when none was passed in.

      if (m_targetGuid == null || m_targetGuid.equals(""))
      {
        // A null result (no matching row or a query error) leaves m_targetGuid null or "", and the
        // search links are then built without a guid parameter.
        String[] guidAndIsGroup = getTgtGuidAndIsGroup (conn, m_targetName, m_targetType);
        if (guidAndIsGroup != null && guidAndIsGroup.length == (GROUP_INDEX+1))
        {
          m_targetGuid = guidAndIsGroup[TARGET_INDEX];
        }
      }

      // The guid is not passed here; the rollup procedure is called with the target name and type
      // only, for the target itself rather than its members.
      HashMap statusMap = getTargetJobStatusCounts(conn, m_targetName, m_targetType);

      // Counts must be set before destinations, because setStatusDestinations builds a link only
      // for a count other than "0".
      setStatusCounts(statusMap);
      setStatusDestinations();
    }
    catch( SQLException e )
    {
      // The error is only logged at debug level, so callers cannot tell a failure from zero jobs;
      // counts stay "0" and destinations stay null.
      if (m_log.isDebugEnabled())
        m_log.debug(" JobStatusBean failed to initialize: "
                    + " target=" + m_targetName
                    + ", type=" + m_targetType
                    + e.getMessage() );
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  /**
   * Map keys are status codes as strings, read here as -1 scheduled, -2 running, -6 suspended and
   * -4 problems. A missing or empty value becomes "0". On a null or empty map the fields keep
   * their current values.
   */
  private void setStatusCounts (Map statusMap)
  {
    if (statusMap != null && !statusMap.isEmpty())
    {
      String value = null;

      // Scheduled count
      value = (String)statusMap.get (String.valueOf(-1));
      m_jobScheduled = (value == null || value.equals("")) ? "0" : value;

      // Running count
      value =(String) statusMap.get (String.valueOf(-2));
      m_jobRunning = (value == null || value.equals("")) ? "0" : value;

      // Suspended count
      value = (String)statusMap.get (String.valueOf(-6));
      m_jobSuspended = (value == null || value.equals("")) ? "0" : value;

      // Problems count
      value = (String)statusMap.get (String.valueOf(-4));
      m_jobProblems = (value == null || value.equals("")) ? "0" : value;
    }
  }

  /**
   * Each link uses the status code that matches its count, owner null (so "All Owners"), the week
   * timeframe and isGroup false. With showOnlyJobsWithAccess false, the URL gets showAllJobs=true
   * whenever the target name is not empty.
   */
  private void setStatusDestinations ()
  {
    // Scheduled count
    if (!"0".equals(m_jobScheduled))
    {
      m_jobScheduledDest = getPrefilledJobSearchDest(m_context,
        String.valueOf(-1),
        m_targetName, m_targetType, m_targetGuid,
        null, null, null,
        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
        false, false, true);
    }

    // Running count
    if (!"0".equals(m_jobRunning))
    {
      m_jobRunningDest = getPrefilledJobSearchDest(m_context,
        String.valueOf(-2),
        m_targetName, m_targetType, m_targetGuid,
        null, null, null,
        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
        false, false, true);
    }

    // Suspended count
    if (!"0".equals(m_jobSuspended))
    {
      m_jobSuspendedDest = getPrefilledJobSearchDest(m_context,
        String.valueOf(-6),
        m_targetName, m_targetType, m_targetGuid,
        null, null, null,
        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
        false, false, true);
    }

    // Problems count
    if (!"0".equals(m_jobProblems))
    {
      m_jobProblemsDest = getPrefilledJobSearchDest(m_context,
        String.valueOf(-4),
        m_targetName, m_targetType, m_targetGuid,
        null, null, null,
        JobConstants.JOB_TIMEFRAME_WEEK.toString(),
        false, false, true);
    }
  }

  /*
   * Type display name to render on jobs section
   */
  public void setTypeDisplayName (String typeDisplayName)
  {
    m_typeDisplayName = typeDisplayName;
  }


  /*
   * Used to retrieve the job counts for a particular
   * targetName and targetType.
   */
  static HashMap getTargetJobStatusCounts( OracleConnection	conn,
                                 String				targetName,
                                 String				targetType)
  {
      // forMembers false binds 0 as the third procedure argument, asking for the target's own
      // counts.
      return
        getStatusMap (conn,
                "BEGIN mgmt_job_ui.get_status_rollup_counts(?,?,?,?,?,?); END;",
                 targetName,
                 targetType,
                 false);
  }

  /*
   * Used to retrieve the job status counts for members of a composite target.
   */
  static HashMap getMemberTargetJobStatusCounts(OracleConnection	conn,
                                 String				grpTargetName,
                                 String				grpTargetType)
  {
      // The same procedure as getTargetJobStatusCounts, but forMembers true binds 1 so counts
      // cover the group's member targets.
      return
        getStatusMap (conn,
                      "BEGIN mgmt_job_ui.get_status_rollup_counts(?,?,?,?,?,?); END;",
                      grpTargetName,
                      grpTargetType,
                      true);
  }

  /*
   * Get the job status information in a <code>HashMap</code> for a
   * given target type and name.
   */
  private static HashMap getStatusMap (OracleConnection conn,
                                String sql,
                                String targetName,
                                String targetType,
                                boolean forMembers)
  {
    // Never returns null. The map is empty when conn or sql is null, and it holds only the rows
    // read so far if the call fails.
    HashMap	statusMap	= new HashMap();

    if( conn != null && sql != null )
    {
      OracleCallableStatement		jobStmt	= null;
      ResultSet jobCur = null;

      try
      {
        jobStmt = ( OracleCallableStatement ) conn.prepareCall( sql );
        jobStmt.setString( 1, targetName );
        jobStmt.setString( 2, targetType );
        // Binds 1 or 0 from forMembers. Parameters 4 and 5 are always bound to the fixed values 1
        // and 7.
        jobStmt.setInt( 3, ( forMembers ? 1 : 0 ) );
        jobStmt.setInt( 4, 1 );
        jobStmt.setInt( 5, 7 );
        // The procedure returns its rows through a REF CURSOR in the sixth parameter, read back
        // with getCursor after execute.
        jobStmt.registerOutParameter( 6, OracleTypes.CURSOR );
        jobStmt.execute();

        jobCur = jobStmt.getCursor( 6 );

        if( jobCur != null )
          while( jobCur.next() )
          {
            int		jobStatus	= jobCur.getInt( "status" );
            int		statusCount	= jobCur.getInt( "status_count" );

            // Stores both numbers as strings. For example, a row with status -2 and status_count 3
            // becomes "-2" mapped to "3", which setStatusCounts later reads as the running count.
            // A repeated status overwrites the earlier count.
            statusMap.put( String.valueOf( jobStatus ), String.valueOf( statusCount ) );
          }
      }
      catch( SQLException e )
      {
        // The exception is swallowed, and the partly filled map is still returned below.
        if (m_log.isDebugEnabled())
          m_log.debug(" getStatusMap(): SQLException " + e.getMessage());
      }
      finally
      {
        // Closes both the statement and the cursor whether or not the call succeeded.
        JDBCUtil.close( jobStmt, jobCur );
      }
    }

    return statusMap;
  }

  /*
   * Get target guid from mgmt_targets.
   */
  static String[] getTgtGuidAndIsGroup(OracleConnection conn,
                                String targetName,
                                String targetType)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    String guid = "";
    String isGroup = "";
    String sql = "select target_guid, is_group from mgmt_targets where target_name=? and target_type=?";

    try
    {
      // The statement is prepared on the connection passed in, so the caller owns that connection
      // and must close it.
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // No row for this name and type gives null, the same result as a SQL error.
      if( !rs.next() )
      {
        return null;
      }

      guid = rs.getString("target_guid");
      isGroup = rs.getString("is_group");

      // Only the first matching row is used. Both columns come back as raw strings, and either may
      // be null if the column is null.
      return new String[] {guid, isGroup};
    }
    catch( SQLException e )
    {
      if (m_log.isDebugEnabled())
        m_log.debug(" Failed to get target guid: "
                    + targetName + targetType);

      return null;
    }
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
  }

  /*
   * Returns the url string to the job search page with
   * prefilled status,target type,target name and all other
   * search criteria in the advanced search panal set
   * to default values.
   */
  public static String getDefaultTargetJobDest(ServletContext context, String targetName, String targetType, String targetGuid, boolean isGroup)
  {
      // Uses status "-999" with isGroup taken from the caller. showOnlyJobsWithAccess true means
      // no showAllJobs parameter, and showOnlyDirectSubmitted true means no filterTgtTypeCategory
      // parameter.
      return getPrefilledJobSearchDest(context,
                                String.valueOf(-999),
                                targetName, targetType, targetGuid,
                                null, null, null,
                                JobConstants.JOB_TIMEFRAME_WEEK.toString(),
                                isGroup, true, true );
  }

  /*
   * Returns the url string to search page with
   * prefilled target type , name and other useful
   * search criteria in the advanced search panal set
   */
  static String getPrefilledJobSearchDest(ServletContext context, String status, String targetName, String targetType, String owner, String jobType, String jobName, String timeFrame)
  {
      // Same as the full overload with no guid, isGroup false, showAllJobs allowed and
      // showOnlyDirectSubmitted true.
      return getPrefilledJobSearchDest(context,status,
                                targetName, targetType,null,
                                owner, jobType, jobName, timeFrame, false, false, true);
  }

  /*
   * Returns the url string to search page with
   * prefilled target type , name and other useful
   * search criteria in the advanced search panal set
   */
  static String getPrefilledJobSearchDest(ServletContext context, String status,
                                String targetName, String targetType, String targetGuid,
                                String owner, String jobType, String jobName,
                                String timeFrame, boolean isGroup,
                                boolean showOnlyJobsWithAccess, boolean showOnlyDirectSubmitted)
  {
    // Each null filter becomes an empty value, except owner, which becomes the "All Owners"
    // choice.
    if( status == null )
      status = "";

    if( targetName == null )
      targetName = "";

    if( targetType == null )
      targetType = "";

    if( owner == null )
      owner = "All Owners";

    if( jobType == null )
      jobType = "";

    if( jobName == null )
      jobName = "";

    if( timeFrame == null )
      timeFrame = "";

    // Computed before the name is quoted below. It is "true" only when access is not restricted
    // and a target name was given; otherwise the parameter is left out.
    String showAll = (!showOnlyJobsWithAccess && !targetName.equals("")) ? "true" : null;

    // A nonempty name is wrapped in double quotes, so db1 becomes "db1" in filterTgtName.
    if( targetName.length() > 0 )
      targetName = "\"" + targetName + "\"";

    HashMap	params	= new HashMap();
    params.put( "showAdvSearch", "true" );
    params.put( "event", "doJobFilter" );
    params.put( "filterStatus", status );
    params.put( "filterTgtName", targetName );
    params.put( "filterTgtType", targetType );
    params.put( "filterOwner", owner );
    params.put( "filterType", jobType );
    params.put( "filterName", jobName );
    params.put( "filterTimeframe", timeFrame );
    params.put( "runsOrExecutionsChoice", "run" );

    if (showAll != null)
    {
      params.put( "showAllJobs", showAll );
    }

    // filterTgtTypeCategory=1 is added only when the search is not limited to directly submitted
    // jobs.
    if (!showOnlyDirectSubmitted)
    {
      params.put( "filterTgtTypeCategory", String.valueOf(1) );
    }

    // The guid goes under groupGuid or targetGuid depending on isGroup, and is left out when null
    // or "".
    if (targetGuid != null && !targetGuid.equals(""))
    {
      if (isGroup)
        params.put( "groupGuid", targetGuid );
      else
        params.put( "targetGuid", targetGuid );
    }

    // The parameters are attached by URLUtil.getURL to the console servlet path followed by
    // /jobs/jobsTable.
    String destination = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + '/' + "jobs/jobsTable", params );


    return destination;
  }

  public String getJobScheduled()
  {
    return m_jobScheduled;
  }

  public String getJobScheduledDest()
  {
    return m_jobScheduledDest;
  }

  public String getJobRunning()
  {
    return m_jobRunning;
  }

  public String getJobRunningDest()
  {
    return m_jobRunningDest;
  }

  public String getJobProblems()
  {
    return m_jobProblems;
  }

  public String getJobProblemsDest()
  {
    return m_jobProblemsDest;
  }

  public String getJobSuspend()
  {
    return m_jobSuspended;
  }

  public String getJobSuspendDest()
  {
    return m_jobSuspendedDest;
  }

  public String getJobScheduledCountIsStr()
  {
    // "true" when no link was built, which means the count was "0" or initialize never produced a
    // destination. The four CountIsStr getters all follow this rule.
    return ( m_jobScheduledDest == null ? "true" : "false" );
  }

  public String getJobRunningCountIsStr()
  {
    return ( m_jobRunningDest == null ? "true" : "false" );
  }

  public String getJobSuspendCountIsStr()
  {
    return ( m_jobSuspendedDest == null ? "true" : "false" );
  }

  public String getJobProblemsCountIsStr()
  {
    return ( m_jobProblemsDest == null ? "true" : "false" );
  }

  public String getJobSuspendImgSrc()
  {
    // Returns okind_status.gif under the request's context path when the count is "0", otherwise a
    // status image. Like the other image getters, it dereferences m_request, so it needs
    // initialize to have run.
    return ( "0".equals( m_jobSuspended ) ?
		     m_request.getContextPath() + '/' + "images/okind_status.gif" :
		   m_request.getContextPath() + '/' + "images/warning.gif" );
  }

  public String getJobProblemsImgSrc()
  {
    return ( "0".equals( m_jobProblems ) ?
		     m_request.getContextPath() + '/' + "images/okind_status.gif" :
		   m_request.getContextPath() + '/' + "images/criticalind_status.gif" );
  }

  // Job header string.  The type display name is used to generate a
  // message similar to "Jobs on All Targets"
  public String getJobHeaderString()
  {
  	// Loads the JobSDKMsg bundle for this request's locale. The Class is cached in jobSdkMsgClass
  	// after the first lookup.
  	ResourceBundle rb = 
  	  NLSUtil.getBundle((jobSdkMsgClass == null ? ( jobSdkMsgClass = classForName("oracle.sysman.resources.emSDK.job.JobSDKMsg")) : jobSdkMsgClass).getName(), m_request );

  	// m_typeDisplayName starts as "", not null. The else branch runs only after
  	// setTypeDisplayName(null), and an empty name is otherwise formatted into ALLTGT_JOB as is.
  	if (m_typeDisplayName != null)
  	{
	  Object[] parameters = new Object[1];
	  parameters[0] = m_typeDisplayName;
	  
	  return MessageFormat.format(rb.getString("ALLTGT_JOB"), parameters);
	}
	else
	{
	  // If no type display name set via the setTypeDisplayName method, no
	  // type information available, default to the All Targets label			  
  	  ResourceBundle prefRB = 
  		NLSUtil.getBundle((prefMsgClass == null ? ( prefMsgClass = classForName("oracle.sysman.eml.pref.PrefMsg")) : prefMsgClass).getName(),
  										  m_request);

	  Object[] parameters = new Object[1];
	  parameters[0] = prefRB.getString("All Targets");
	  
	  return MessageFormat.format(rb.getString("ALLTGT_JOB"), parameters);
	}
  }

  public String getJobSuspendImgSrcHome()
  {
    return ( "0".equals( m_jobSuspended ) ?
		     m_request.getContextPath() + '/' + "images/okind_status.gif" :
		   m_request.getContextPath() + '/' + "images/warningind_active.gif" );
  }

  public String getJobProblemsImgSrcHome()
  {
    return ( "0".equals( m_jobProblems ) ?
		     m_request.getContextPath() + '/' + "images/okind_status.gif" :
		   m_request.getContextPath() + '/' + "images/criticalind_active.gif" );
  }

  public String getStatusInstrString() {
    // The label getters look up their bundle on every call; only the Class object is cached.
    ResourceBundle rb = NLSUtil.getBundle((jobsResourceClass == null ? ( jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), m_request );
    return rb.getString("SCHEDULED_START_LAST_WEEK_HINT");
  }

  public String getProblemLabel() {
    ResourceBundle rb = NLSUtil.getBundle((jobSdkMsgClass == null ? ( jobSdkMsgClass = classForName("oracle.sysman.resources.emSDK.job.JobSDKMsg")) : jobSdkMsgClass).getName(), m_request );
    return rb.getString("SUMMARY_PROBLEMS_LAST_WEEK");
  }

  public String getSuspendedLabel() {
    ResourceBundle rb = NLSUtil.getBundle((jobsResourceClass == null ? ( jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(), m_request );
    return rb.getString("SUMMARY_SUSPENDED_LAST_WEEK");
  }

  /**
   * These Class caches start null and are filled lazily by the ternaries above. There is no
   * synchronization, so two first calls at once may each load the class.
   */
  static Class connectionServiceClass;

  static Class jobSdkMsgClass;

  static Class prefMsgClass;

  static Class jobsResourceClass;

  /**
   * A missing class is turned into NoClassDefFoundError, an unchecked Error, so callers do not
   * need to handle ClassNotFoundException.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
