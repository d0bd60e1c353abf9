package oracle.sysman.eml.ecm.patch;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 ** Returns the status of each stage job process.
 **/
public class PatchStageResults {
  /**
   * Step type for a single step.
   */
  private static final int STEPTYPE_STEP = 1;
  /**
   * Step type for a serial step set.
   */
  private static final int STEPTYPE_SERIAL_STEPSET = 2;
  /**
   * Step type for a switch step set.
   */
  private static final int STEPTYPE_SWITCH_STEPET = 3;
  /**
   * Step type for a parallel step set.
   */
  private static final int STEPTYPE_PARALLEL_STEPSET = 4;
  /**
   * Step type for a serial iterating step set.
   */
  private static final int STEPTYPE_ITSERIAL_STEPSET = 5;
  /**
   * Step type for a parallel iterating step set.
   */
  private static final int STEPTYPE_ITPLL_STEPSET = 6;
  /**
   * Step type for a scheduled job.
   */
  private static final int STEPTYPE_JOB = 7;
  private static final String s_GET_JOB_TARGETS =
    "SELECT tgt.target_guid" +
    " FROM MGMT_JOB_TARGET tgt" +
    " WHERE tgt.job_id = HEXTORAW(?) AND" +
    "       tgt.execution_id = HEXTORAW(?)" +
    " ORDER BY tgt.target_index";
  private static final String s_GET_TARGET_NAMES =
        "SELECT ECM_UTIL.HOST_HOME_TARGET_LIST(?,?,?)" +
        " FROM DUAL" ;
  private static final String s_GET_STEP_HISTORY_STATUS =
    "SELECT jh.step_status, jh.iterate_param_index" +
    " FROM MGMT_JOB_HISTORY jh" +
    " WHERE jh.job_id = HEXTORAW(?) AND" +
    "       jh.execution_id = HEXTORAW(?) AND" +
    "       jh.step_type = ? AND jh.step_name = ?" +
    " ORDER BY jh.iterate_param_index";
  private static final String s_GET_STEP_EXECUTION_STATUS =
    "SELECT je.step_status, je.iterate_param_index" +
    " FROM MGMT_JOB_EXECUTION je" +
    " WHERE je.job_id = HEXTORAW(?) AND" +
    "       je.execution_id = HEXTORAW(?) AND" +
    "       je.step_type = ? AND je.step_name = ?" +
    " ORDER BY je.iterate_param_index";
  private static final String s_GET_HISTORY_JOB_IDS_USING_JOB_NAME =
    "SELECT jh.job_id, jh.execution_id" +
    " FROM MGMT_JOB_HISTORY jh" +
    " WHERE jh.job_id = HEXTORAW(?) AND" +
    "       jh.step_type = ? AND jh.step_name = ?";
  private static final String s_GET_EXECUTION_JOB_IDS_USING_JOB_NAME =
    "SELECT je.job_id, je.execution_id" +
    " FROM MGMT_JOB_EXECUTION je" +
    " WHERE je.job_id = HEXTORAW(?) AND" +
    "       je.step_type = ? AND je.step_name = ?";
  private static final String s_GET_JOB_ID_USING_EXECUTION_ID =
    "SELECT jes.job_id" +
    " FROM MGMT_JOB_EXEC_SUMMARY jes" +
    " WHERE jes.execution_id = HEXTORAW(?)";
  private static final String s_GET_JOB_ID_USING_JOB_NAME =
    "SELECT jb.job_id" +
    " FROM MGMT_JOB jb" +
    " WHERE jb.job_name = ?";
  private static final String s_GET_JOB_NAME_USING_JOB_ID =
    "SELECT jb.job_name, jb.job_type" +
    " FROM MGMT_JOB jb" +
    " WHERE jb.job_id = HEXTORAW(?)";
  private static final String s_GET_TARGET_PROPERTY =
    "SELECT prop.property_value" +
    " FROM MGMT_TARGET_PROPERTIES prop" +
    " WHERE prop.target_guid = ? AND prop.property_name = ?";
  private static final String s_GET_TARGET_HOST =
    "SELECT tgt.host_name" +
    " FROM MGMT_TARGETS tgt" +
    " WHERE tgt.target_guid = ?";
  private static final String s_GET_JOB_PARAMETER =
    "SELECT jp.parameter_type, jp.scalar_value, jp.vector_value" +
    " FROM MGMT_JOB_PARAMETER jp" +
    " WHERE jp.job_id = HEXTORAW(?) AND" +
    "       jp.execution_id = HEXTORAW(?) AND" +
    "       jp.parameter_name = ?";
  private static final String m_header =
    "$Header: PatchStageResults.java 03-oct-2003.10:43:54 jdoe Exp $";
  /**
   * This method returns an ArrayList of ArrayLists, each containing
   * data for one row of the results table
   **/
  public static ArrayList getSummary(HttpServletRequest req,
                                     ResourceBundle rb,
                                     Connection repConn,
                                     String jobId,
                                     String executionId)
  throws SQLException
  {
    ArrayList al = new ArrayList();
    ArrayList row = null;
    ArrayList targetList = null;
    HashMap statusList = null;
    String[] patchId = null;
    String target = null;
    String[] destHome = null;
    String depotPath = null;
    String hostName = null;
    String OracleHome = null;
    String stepName = "StageDatabasePatchJob";
    String targetType = null;
    String dbTargets = null;
    String lsnTargets = null;
    try
    {
      // Look up the job id from the execution id when it is not given.
      if (jobId == null) {
        jobId = getJobId(repConn, executionId, false);
      }
      // Any job type other than agent or database patching keeps the stage step name
      String jobType = getJobType(repConn, jobId, true);
      // The job type is compared with equals, so the job id must resolve to an existing job.
      if (jobType.equals("PatchAgentTargets")) {
        stepName = "PatchAgentJob";
      } else if (jobType.equals("PatchDatabaseTargets")) {
        stepName = "PatchDatabaseJob";
      }
      // Only the first patch_id of the vector is displayed
      patchId = getJobVector(repConn, jobId, executionId, "patch_id");
      destHome = getJobVector(repConn, jobId, executionId, "dest_home");
      depotPath = getJobScalar(repConn, jobId, executionId, "depot_path");
      targetType = getJobScalar(repConn, jobId, executionId, "patch_target_type");
      // A null target type falls to the else branch, which means database and listener targets are
      // listed.
      if (targetType != null && !targetType.equals("oracle_database")) { // we can have more types of patching... agent patching for example
        dbTargets = targetType;
        // "none" is passed as the listener type, so the listener column is whatever the repository
        // function returns for that type.
        lsnTargets = "none";
      }else{
        dbTargets = "oracle_database";
        lsnTargets = "oracle_listener";
      }
      //We have to lookup target names for database and listeners
      //based on Host and OracleHome
      targetList = getTargets(repConn, jobId, executionId);
      // Statuses are read once for the job step, and each row then takes its own entry by index.
      statusList = getStepStatus(req, repConn, jobId, executionId, STEPTYPE_JOB, stepName);
      for (int i = 0; i < targetList.size(); i++) {
        target = (String)targetList.get(i);
        // Get target host
        hostName = getTargetHost(repConn, target);
        // destHome is indexed in step with the target list, so the dest_home vector needs at least
        // as many entries as there are job targets.
        OracleHome = destHome[i];
        row = new ArrayList();
        // Row i pairs with iteration index i + 1, so the targets must stay in target_index order.
        // The status keys are built from iterate_param_index values that start at 1.
        String idx = Integer.toString(i + 1); // get step status from HashMap
        row.add(hostName);
        // The stage location joins the home, the depot path and the first patch id with "/". For
        // example, "/u01/home", "stage" and "123" give "/u01/home/stage/123".
        row.add(destHome[i] + "/" + depotPath + "/" + patchId[0]);
        row.add(targetType);
        row.add(getTargetNames(repConn, hostName, OracleHome, dbTargets));
        row.add(getTargetNames(repConn, hostName, OracleHome, lsnTargets));
        setStatus(row, idx, statusList,rb);
        // add arraylist to arraylist
        al.add(row);
      } // for (int i = 0 ... targets
      return al;
    }
    catch (Throwable e)
    {
      // This is a precise rethrow: the try block throws only SQLException or unchecked exceptions,
      // so the method can declare just SQLException.
      throw e;
    }
  }
  /**
   * Gets the job targets for a multiple step operation which iterates over
   * the target assoications.
   * @param repConn A connection to the EM Repository.
   * @param jobId The job ID of the multiple step operation for which the status
   * is requested.
   * @param execId The execution ID of the multiple step operation for which
   * the status is requested.
   * @return An ArrayList of String objects which represent the associated
   * target GUIDs, prepared in the order in which they were selected.
   **/
  private static ArrayList getTargets(Connection repConn,
                                      String jobId,
                                      String execId)
  {
    ArrayList al = new ArrayList();
    PreparedStatement stmt = null; // s_GET_JOB_TARGETS
    ResultSet rs = null;
    String sql = s_GET_JOB_TARGETS;
    String target = null;
    try
    {
      // Make sure to have ORDER BY target_index!!!
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, jobId);
      stmt.setString(2, execId);
      rs = stmt.executeQuery();
      while (rs != null && rs.next())
      {
        target = rs.getString(1); // TARGET_GUID
        al.add(target);
      }
    }
    catch (SQLException e)
    {
      // On a database error, the targets read so far are returned, possibly none, and no exception
      // is raised.
      return al;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return al;
  }
  private static String getStatusImage(int status) {
    // Aborted and failed statuses get the critical image, and every other status gets the ok image.
    if (status == SchedulableEntity.STATUS_ABORTED ||
        status == SchedulableEntity.STATUS_FAILED) {
      return "/ecm/images/criticalind_status.gif";
    }
    return "/ecm/images/okind_status.gif";
  }
  /**
   * This always appends exactly two columns, an image path and a status string. Readers of the
   * rows can therefore rely on fixed positions; the harness reads the status at position 6.
   */
  private static void setStatus(ArrayList row,
                                String idx,
                                HashMap statusList,
                                ResourceBundle rb) {
    if (statusList != null && statusList.size() > 0) {
      String statusImage = (String)statusList.get("STATUS_IMAGE_" + idx);
      String statusString = (String)statusList.get("STATUS_STRING_" + idx);
      if (statusString != null) {
        row.add(statusImage);
        row.add(statusString);
      } else {
        row.add("");
        row.add(rb.getString("STATUS_NOSTATUS"));
      }
    } else { // no hash
      row.add("");
      row.add(rb.getString("STATUS_NOSTATUS"));
    }
  }
  /**
   * Gets the step status for a multiple step operation.
   * This method searches first the execution tables and then the history
   * tables for the specified step.
   * @param req The servlet request associated with this call. It may be
   * null to get status values in English.
   * @param repConn A connection to the EM Repository.
   * @param jobId The job ID of the multiple step operation for which the status
   * is requested.
   * @param executionId The execution ID of the multiple step operation for
   * which the status is requested.
   * @param stepType The step type, see STEPTYPE_ values above.
   * @param stepName The step name of the step for which status is requested.
   * @return A HashMap of status images and status strings, keyed by
   * STATUS_IMAGE_ and STATUS_STRING_ followed by the iteration index.
   **/
  private static HashMap getStepStatus(HttpServletRequest req,
                                       Connection repConn,
                                       String jobId,
                                       String executionId,
                                       int stepType,
                                       String stepName)
  {
    HashMap al= new HashMap();
    PreparedStatement stmt = null; // s_GET_STEP_EXECUTION_STATUS
    ResultSet rs = null;
    String sql = s_GET_STEP_EXECUTION_STATUS;
    boolean isHistory = false;
    try
    {   // try and get this from real-time table first
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, jobId);
      stmt.setString(2, executionId);
      stmt.setInt(3, stepType);
      stmt.setString(4, stepName);
      rs = stmt.executeQuery();
      // isBeforeFirst returning false means the result set is empty. Only in that case are the
      // history tables queried instead.
      if (rs == null || rs.isBeforeFirst() == false) {
        // try again with history table
        JDBCUtil.close(stmt, rs);
        stmt = null;
        rs = null;
        sql = s_GET_STEP_HISTORY_STATUS;
        stmt = repConn.prepareStatement(sql);
        stmt.setString(1, jobId);
        stmt.setString(2, executionId);
        stmt.setInt(3, stepType);
        stmt.setString(4, stepName);
        rs = stmt.executeQuery();
        isHistory = true;
      }
      // When several rows share an index, the later one overwrites the earlier, and ordering by
      // index keeps them together.
      while (rs != null && rs.next())
      {
        int nStatus = rs.getInt(1); // STEP_STATUS
        int index = rs.getInt(2); // ITERATE_PARAM_INDEX
            String statusImg = getStatusImage(nStatus);
            String status = SchedulableEntity.getNLSStatus(req, nStatus);
            // A null localized status leaves both keys unset, so setStatus shows "no status" for
            // that index.
            if (status != null) { // only fill if a non-null
              al.put("STATUS_IMAGE_" + index, statusImg);
              al.put("STATUS_STRING_" + index, status);
            }
      }
    }
    catch (SQLException e)
    {
      // On a database error, the statuses gathered so far are returned.
      e.getMessage();
      return al;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return al;
  }
  /**
   * Get the job ID and execution ID for the provided job name.
   * @param repConn Connection to the repository
   * @param jobName The name of the scheduled job
   * @return An ArrayList of String objects which represent the job_id and the
     execution_id of the job name specified or an empty ArrayList if no such
   * job_id exists.
   **/
  public static ArrayList getJobIds(Connection repConn, String jobName)
  {
    ArrayList al = new ArrayList();
    PreparedStatement stmt = null; // s_GET_EXECUTION_JOB_IDS_USING_JOB_NAME
    ResultSet rs = null;
    String sql = s_GET_EXECUTION_JOB_IDS_USING_JOB_NAME;
    String executionId = null;
    // The name is upper-cased inside getJobId as well, so the lookup matches names stored in upper
    // case.
    String jobId = getJobId(repConn, jobName, true);
    if (jobId == null) {
      // An unknown job name gives an empty list, and callers check the size before reading
      // elements.
      return al;
    }
    try
    {   // try and get this from real-time table first
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, jobId);
      stmt.setInt(2, STEPTYPE_JOB);
      // The step name for a job step is the upper-cased job name, matching the lookup above.
      stmt.setString(3, jobName.toUpperCase());
      rs = stmt.executeQuery();
      if (rs == null || rs.isBeforeFirst() == false) {
        // try again with history table
        JDBCUtil.close(stmt, rs);
        stmt = null;
        rs = null;
        sql = s_GET_HISTORY_JOB_IDS_USING_JOB_NAME;
        stmt = repConn.prepareStatement(sql);
        stmt.setString(1, jobId);
        stmt.setInt(2, STEPTYPE_JOB);
        stmt.setString(3, jobName.toUpperCase());
        rs = stmt.executeQuery();
      }
      // Only the first matching row is used. The list then holds the job id at position 0 and the
      // execution id at position 1.
      if(rs != null && rs.next()) {
        jobId = rs.getString(1);    // JOB_ID
        executionId = rs.getString(2); // EXECUTION_ID
        al.add(jobId);
        al.add(executionId);
      }
    }
    catch (SQLException e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return al;
  }
  /**
   * Gets the job ID for a job of a given execution id or a given job name.
   * If isName is false, then the search is on execution id.
   * @param repConn A connection to the EM Repository.
   * @param locator Either the unique execution id of the job, or the job name.
   * @param isName If 'true' the 'locator' is a job name, otherwise it
   * is an execution id.
   * @return The String value of the job id for the provided locator,
   * or null if no such job exists.
   **/
  public static String getJobId(Connection repConn, String locator, boolean isName) {
      PreparedStatement stmt = null; // s_GET_JOB_ID_USING_EXECUTION_ID
      ResultSet rs = null;
      String sql = s_GET_JOB_ID_USING_EXECUTION_ID;
      String jobId = null;
      try
      {
      if (isName) {
            sql = s_GET_JOB_ID_USING_JOB_NAME;
          }
          stmt = repConn.prepareStatement(sql);
          // The locator is upper-cased for both kinds of lookup. For an execution id this makes no
          // difference, because HEXTORAW accepts hex digits in either case.
          stmt.setString(1, locator.toUpperCase());
          rs = stmt.executeQuery();
          // Only the first row is read, and null is returned when nothing matches or a database
          // error occurs.
          if (rs != null && rs.next()) {
            jobId = rs.getString(1);
          }
      }
      catch (SQLException e)
      {
          Trace.displayException(e);
      }
      finally
      {
          JDBCUtil.close(stmt, rs);
      }
      return jobId;
  }
  /**
   * Gets the job name for a job of a given job ID.
   * @param repConn A connection to the EM Repository.
   * @param jobId A unique job ID.
   * @return The String value of the job name for the provided job id.
   **/
  public static String getJobName(Connection repConn, String jobId) {
      PreparedStatement stmt = null; // s_GET_JOB_NAME_USING_JOB_ID
      ResultSet rs = null;
      String sql = s_GET_JOB_NAME_USING_JOB_ID;
      String jobName = null;
      try
      {
          stmt = repConn.prepareStatement(sql);
          stmt.setString(1, jobId);
          rs = stmt.executeQuery();
          if (rs != null && rs.next()) {
            jobName = rs.getString(1);
          }
      }
      catch (SQLException e)
      {
          Trace.displayException(e);
      }
      finally
      {
          JDBCUtil.close(stmt, rs);
      }
      return jobName;
  }

    public static String getJobType(Connection repConn, String jobId) {
       // A locator given without a flag is treated as a job id.
       return getJobType(repConn, jobId, true);
    }
  /**
   * Gets the job type for a job of a given job locator.
   * @param repConn A connection to the EM Repository.
   * @param locator Either the unique execution id of the job, or the job id of
   * the job.
   * @param isJob If 'true' the 'locator' is a Job ID of the job, otherwise it
   * is an execution id.
   * @return The String value of the job type for the provided locator.
   **/
  public static String getJobType(Connection repConn, String locator, boolean isJob) {
      PreparedStatement stmt = null; // s_GET_JOB_NAME_USING_JOB_ID
      ResultSet rs = null;
      String sql = s_GET_JOB_NAME_USING_JOB_ID;
      String jobType = null;
      try
      {
          // An execution id is first mapped to its job id, because the query below selects by job
          // id.
          if (isJob == false) {
              locator = getJobId(repConn, locator, false);
          }
          stmt = repConn.prepareStatement(sql);
          stmt.setString(1, locator);
          rs = stmt.executeQuery();
          if (rs != null && rs.next()) {
            // The job name query is reused here, and column 2 holds the job type.
            jobType = rs.getString(2);
          }
      }
      catch (SQLException e)
      {
          Trace.displayException(e);
      }
      finally
      {
          JDBCUtil.close(stmt, rs);
      }
      return jobType;
  }
  /**
   * Gets the string-valued target property of the target with the given
   * target guid.
   * This method only returns single-valued target properties.
   * @param repConn A connection to the EM Repository.
   * @param targetGuid The unique target GUID of the target in the repository.
   * @param propertyName The name of the target property.
   * @return The String value of the target property for the provided target guid.
   **/
  private static String getTargetProperty(Connection repConn,
                                          String targetGuid,
                                          String propertyName)
  {
    String propertyValue = null;
    PreparedStatement stmt = null; // s_GET_TARGET_PROPERTY
    ResultSet rs = null;
    String sql = s_GET_TARGET_PROPERTY;
    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetGuid);
      stmt.setString(2, propertyName);
      rs = stmt.executeQuery();
      // Only the first row is read, so only single-valued properties are meaningful. Null comes
      // back when there is no row or a database error occurs.
      if (rs != null && rs.next())
      {
        propertyValue = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      return propertyValue;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return propertyValue;
  }
  /**
   * Gets the host name from the EM Repository of the target with the provided
   * target guid.
   * @param repConn A connection to the EM Repository.
   * @param targetGuid The unique target GUID of the target in the repository.
   * @return The String value of the host name for the target with the provided
   * target guid.
   **/
  private static String getTargetHost(Connection repConn, String targetGuid) {
    String targetHost = null;
    PreparedStatement stmt = null; // s_GET_TARGET_HOST
    ResultSet rs = null;
    String sql = s_GET_TARGET_HOST;
    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      // Null is returned when the guid is unknown or the query fails.
      if (rs != null && rs.next()) {
        targetHost = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      return targetHost;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return targetHost;
  }


  /**
   * Gets the a specific job parameter, joining vector values with commas
   * @param repConn A connection to the EM Repository.
   * @param jobId
   * @param executionId
   * @param parameterName the name of the parameter
   * @return The String value of the parameter
   **/
  private static String getJobScalar(Connection repConn, String jobId,
                               String executionId,
                               String parameterName) {
    String parameterValue = null;
    String[] vectorValue = null;
    String comma = "";
    // Vector values are joined with commas and no spaces. For example, ["a", "b", "c"] gives
    // "a,b,c", a scalar gives its single value, an empty vector gives "", and a missing parameter
    // gives null.
    vectorValue = getJobVector(repConn, jobId, executionId, parameterName);
    if (vectorValue != null) {
      parameterValue = "";
      for (int j = 0; j < vectorValue.length; j++) {
        parameterValue = parameterValue + comma + vectorValue[j];
        comma = ",";
      }
    }
    return parameterValue;
  }

  /**
   * This returns the parameter as an array. A scalar becomes a one-element array, and a vector is
   * copied element by element. Null is returned for a missing parameter, a parameter type other
   * than 0 or 1, or a database error.
   */
  private static String[] getJobVector(Connection repConn, String jobId,
                               String executionId,
                               String parameterName) {
    String[] vectorValue = null;
    PreparedStatement stmt = null; // s_GET_JOB_PARAMETER
    ResultSet rs = null;
    String sql = s_GET_JOB_PARAMETER;
    Array vectorParamsArray = null;
    int paramType = -1;
    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, jobId);
      stmt.setString(2, executionId);
      stmt.setString(3, parameterName);
      rs = stmt.executeQuery();
      if (rs != null && rs.next())
      {
        paramType = rs.getInt(1); // is this scalar or vector
        // Type 1 means a scalar value and type 0 means a vector value.
        if (paramType == 1) {
          vectorValue = new String[1];
          vectorValue[0] = rs.getString(2); // scalar_value
        } else if (paramType == 0) {
          vectorParamsArray = rs.getArray(3); // vector_value
          Object[] vectorParamObjs = (Object[])vectorParamsArray.getArray();
          vectorValue = new String[vectorParamObjs.length];
          for (int j = 0; j < vectorParamObjs.length; j++) {
            // Each vector element is cast to String, so the elements must be character values.
            vectorValue[j] = (String)vectorParamObjs[j];
          }
        }
      }
    }
    catch (SQLException e)
    {
      // On a database error, whatever was built before the failure is returned, which may be null.
      return vectorValue;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return vectorValue;
  }
/**
   * Gets the names of the targets of the given type in the given host and
   * Oracle home.
   * @param repConn A connection to the EM Repository.
   * @param host
   * @param OracleHome
   * @param targetType The type of the targets to list.
   * @return The String list of target names.
   **/
  private static String getTargetNames(Connection repConn, String host, String OracleHome, String targetType) {
    String targetNames = null;
    PreparedStatement stmt = null; // s_GET_TARGET_NAMES
    ResultSet rs = null;
    String sql = s_GET_TARGET_NAMES;
    try
    {
      // The repository function takes the host, home and target type, and returns the matching
      // target names as one string.
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, host);
      stmt.setString(2, OracleHome);
      stmt.setString(3, targetType);
      rs = stmt.executeQuery();
      // Null is returned when the query yields no row or fails.
      if (rs != null && rs.next()) {
        targetNames = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      return targetNames;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return targetNames;
  }


  /**
   * This method returns an ArrayList of ArrayLists, each containing
   * data for one row of the results table
   **/
  public static ArrayList getCloneSummaryDest(ResourceBundle rb, HttpServletRequest req, Connection repConn,
                                     String jobId,
                                     String executionId)
  throws SQLException
  {
    HashMap statusList = new HashMap();
    ArrayList al = new ArrayList();
    ArrayList row = new ArrayList();
    ArrayList targetList = null;
    String[] destHomeNames = null;
    String[] destHomeLocs = null;
    String stepName = null;

    try
    {
      // Look up the job id from the execution id when it is not given.
      if (jobId == null) {
        jobId = getJobId(repConn, executionId, false);
      }

      // The job type returned here is not used; the call only performs the lookup.
      getJobType(repConn, jobId, true);

      // The adHocClonable parameter must exist, because its value is compared with equals. Any
      // value other than "true" selects the built-in step.
      String isAdHocClonable = getJobScalar(repConn, jobId, executionId, "adHocClonable");

      if (isAdHocClonable.equals("true")) {
        stepName = "updateAdHocClonable";
      } else {
        stepName = "updateBuiltInClonable";
      }
      // Clone status is read for a single step type, not the job step used in getSummary.
      statusList = getStepStatus(req, repConn, jobId, executionId, STEPTYPE_STEP, stepName);
      targetList = getTargets(repConn, jobId, executionId);
      destHomeLocs = getJobVector(repConn, jobId, executionId, "destHomeLocations");
      destHomeNames = getJobVector(repConn, jobId, executionId, "destHomeNames");

      // The loop follows the number of destination locations. The target list and destHomeNames
      // must have at least that many entries, in the same order.
      for (int i = 0; i < destHomeLocs.length; i++) {
        String targetGuid = (String) targetList.get(i);
        String destHost = getTargetHost(repConn, targetGuid);
        String destHomeName = destHomeNames[i];
        String destHomeLoc = destHomeLocs[i];
        String idx = Integer.toString(i + 1); // get step status from HashMap
        row = new ArrayList();
        row.add(destHost);
        // Each location is shown with its home name in parentheses. For example, "/u01/clone" and
        // "home2" give "/u01/clone(home2)".
        row.add(destHomeLoc + "(" +destHomeName +")");
        // Status index i + 1 ties row i to iteration i + 1 of the step.
        setStatus(row, idx, statusList,rb);
        // add arraylist to arraylist
        al.add(row);
      } // for (int i = 0 ... targets
      return al;
    }
    catch (Throwable e)
    {
        throw e;
    }
  }

  public static ArrayList getCloneSummarySource(Connection repConn, String jobId, String executionId) throws SQLException{

    ArrayList al = new ArrayList();
    String srcHomeName = null;
    String srcHomeLoc = null;
    try
    {
      // Look up the job id from the execution id when it is not given.
      if (jobId == null) {
        jobId = getJobId(repConn, executionId, false);
      }

      // The list always has two elements, the source name and then the source location, and either
      // one may be null.
      al = new ArrayList();
      srcHomeName = getJobScalar(repConn, jobId, executionId, "sourceTargetName");
      srcHomeLoc = getJobScalar(repConn, jobId, executionId, "sourceHomeLocation");

      al.add(srcHomeName);
      al.add(srcHomeLoc);

      return al;

    }catch(Throwable e){

        // This is a precise rethrow, so only SQLException needs to be declared.
        throw e;

    }
   }

  /////////////////////////// TEST HARNESS

  public static void main(String[] argv) {
    Trace.trace("PatchStageResults.main(): Version " + Trace.formatVersion(m_header));
    String s_jobName = "PATCH JOB 01/22/02 03:58 PM";

    // The job and execution ids are filled from getJobIds before use.
    String s_jobId = "";
    String s_executionId = "";
    // used by getJobIds
    Connection s_repConn = null;
    int n = 0; // index into argv array
    int argc = argv.length;
    if (argc < 1)
    {
      Trace.println("Usage: java PatchStageResults <jobName>");
      return;
    }
    // Check to see if debug was enabled
    if ((argc > 0) && (argv[n].equalsIgnoreCase("-d")))
    {
      if (argc > 1)
      {
        // Parsing fails with NumberFormatException if the argument after -d is not a number.
        Trace.setTraceLevel(Integer.parseInt(argv[++n])); // parse to get debug level
      }
      else
      {
        Trace.enableDebugTracing();
      }
      // Skip past the flag or level so that n points at the job name.
      ++n; // increase to next argv argument
    }
    // If only -d and a level are given, the default job name above is kept.
    if (n < argc) {
      s_jobName = argv[n++];    // get job name
    }
    // now try to actually execute
    try
    {
      ConnectionService s_connSrv = new ConnectionService();
      // The repository location comes from system properties, with these values as defaults.
      String s_repoHost = System.getProperty("EM_REPOS_HOST", "repos-host.example");
      String s_repoPort = System.getProperty("EM_REPOS_PORT", "1521");
      String s_repoSid = System.getProperty("EM_REPOS_SID", "d901");
      s_connSrv.initialize("SYSMAN", "<password>",
          s_repoHost, Integer.parseInt(s_repoPort), s_repoSid,
          10, "PatchStageResults");
      s_repConn = s_connSrv.getPrivateConnection();
      ArrayList al = null;
      al = getJobIds(s_repConn, s_jobName);
      if (al.size() > 0) {
        s_jobId = (String)al.get(0);
        s_executionId = (String)al.get(1);
        // A null request gives status values in English. The resource bundle is only read when a
        // row has no status.
        al = getSummary(null,null, s_repConn, s_jobId, s_executionId);
        // Each row holds host name, stage location, target type,
        // database targets, listener targets, status image and status string
        for (int i = 0; i < al.size (); i++) {
          ArrayList s_item = (ArrayList)al.get(i); // get array list
          // The status string is at position 6 because setStatus appends the image and then the
          // string after the five data columns.
          Trace.println("Row [ " + i + " ]" +
                     "\n  Host Name = " + (String)s_item.get(0) +
                     "\n  Stage Location = " + (String)s_item.get(1) +
                     "\n  Database Targets = " + (String)s_item.get(3) +
                     "\n  Listener Targets = " + (String)s_item.get(4) +
                     "\n  Status = " + (String)s_item.get(6));
        } // for (int i = 0; i < al.size (); i++)
      } // if (al.size() > 0)
    }
    catch (Throwable e)
    {
      Trace.displayException(e);
    }
    finally
    {
      // The connection is closed even when the lookup or the summary throws.
      JDBCUtil.close(s_repConn);
    }
    Trace.trace("PatchStageResults.main(): Done!");
  }
}
