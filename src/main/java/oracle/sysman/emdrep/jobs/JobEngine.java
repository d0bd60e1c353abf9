package oracle.sysman.emdrep.jobs;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
    This class represents the interface to interact with the job
    subsystem in the repository. It is a singleton, obtained
    through instance().
 */
public class JobEngine 
{
    
    private static final Category s_log = Category.getInstance("em.jobs");

    /** Repository type used for job parameters */
    public static final String JOB_PARAM_TYPE      = "MGMT_JOB_PARAM_RECORD";
    /** Repository type for specifying the schedule */
    public static final String JOB_SCHEDULE_TYPE   = "MGMT_JOB_SCHEDULE_RECORD";
    /** Array of MGMT_JOB_PARAM_RECORD */ 
    public static final String JOB_PARAM_LIST_TYPE = "MGMT_JOB_PARAM_LIST";
    /** Repository type used for job target */
    public static final String JOB_TARGET_TYPE      = "MGMT_JOB_TARGET_RECORD";
    /** Array of MGMT_JOB_TARGET_RECORD */
    public static final String JOB_TARGET_LIST_TYPE = "MGMT_JOB_TARGET_LIST";
    
    /** SQL based array of vector parameter values */
    public static final String VECTOR_PARAMS_TYPE   = "MGMT_JOB_VECTOR_PARAMS";
    /** SQL based array of SMP_EMD_NVPAIR*/
    public static final String NAME_VALUE_ARRAY_TYPE = "SMP_EMD_NVPAIR_ARRAY";
    /** Element type of the name value pair array */
    public static final String NAME_VALUE_TYPE = "SMP_EMD_NVPAIR";
    
    public static Category getCategory()
    {
        return s_log;
    }
    
    // this object will always be our sole access point to our JobEngine
    private static Object  syncObj =  new Object();
    private static JobEngine theJobEngine=null;
    private int m_chunkSize = 32*1024;
    
    public static final int JOB_ID_INDEX=0;
    public static final int EXEC_ID_INDEX=1;
    /** handle on the sole instance */
    public static JobEngine instance() 
    {
        // The unsynchronized first check reads a non-volatile field, so another thread may briefly
        // see null and fall through to the locked path; the second check under syncObj keeps
        // construction to a single instance.
        if (null != theJobEngine)
            return theJobEngine;

        //the singleton accessor does lazy object creation
        synchronized (syncObj) 
        {
            // Re-checked under the lock because another thread may have created the instance
            // between the unlocked check and acquiring syncObj.
            if (null == theJobEngine) 
            {
                theJobEngine = new JobEngine();
            }
            return theJobEngine;
        }
    } 
    
    /**  Asks the job engine to revert the status of the dispatcher
     * appropriately. This method should be called by the repository
     * thread dispatching an async agent operation when it gets an
     * indication that the agent operation has been initiated 
     * successfully.
     * @param connection the connection to be used for the operation
     * @param stepId The step Id inwhich the operation has been dispatched
     * @param emdUrl string indicating the handle of the upload manager
     *               dispatching the request.
     */
    public void indicateAsyncOpDispatched(Connection connection, int stepId, 
                                          String emdUrl) throws SQLException
    {
        String SQL = 
          "BEGIN MGMT_JOB_ENGINE.reset_dispatcher_id(?, ?); END; ";
        CallableStatement cs = null;
        try
        {
            cs = connection.prepareCall(SQL);
            cs.setInt(1, stepId);
            cs.setString(2, emdUrl);
            cs.execute();
        }
        finally
        {
            // JDBCUtil.close is used in every finally block so the statement is released even when
            // execute throws.
            JDBCUtil.close(cs);
        }
    }
    
    /** Asks the job engine to update the status of a specific step.
     * @param conn The connection on which to satisfy this request.
     * @param stepId The ID of the step in question
     * @param stepStatus indicates the new status of the step
     * @param errorCode indicates the error code associated with the step
     * @throws SQLException upon error
     */
    public void updateStepStatus(Connection conn, int stepId, int stepStatus, 
            int errorCode) throws SQLException
    {
        CallableStatement cs = null;
        String SQL =
            "BEGIN MGMT_JOB_ENGINE.update_step_status(?,?,?); END;";
        try
        {
            cs = conn.prepareCall(SQL);
            cs.setInt(1, stepId);
            cs.setInt(2, stepStatus);
            cs.setInt(3, errorCode);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    public String getJobOwner(Connection conn, String executionId)
        throws SQLException
    {
        PreparedStatement ps = null;
        String SQL = "SELECT job_owner " +
            "FROM MGMT_JOB j, MGMT_JOB_EXEC_SUMMARY e "+
            "WHERE " +
            "    j.job_id=e.job_id AND " +
            "    e.execution_id=hextoraw(?)";
        ResultSet rs = null;
        try
        {
            ps = conn.prepareStatement(SQL);
            ps.setString(1, executionId);
            rs = ps.executeQuery();
            // Returns null when no execution matches the ID; the ID is passed as hex text and
            // converted with hextoraw.
            if (!rs.next())
                return null;
            else
                return rs.getString(1);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
    }
    
    public CLOB getLargeParameter(
            Connection conn,
            String jobID, 
            String execID, 
            String parameterName, 
            boolean forUpdate) 
        throws SQLException
    {
        String SQL = "BEGIN ? := MGMT_JOB_ENGINE.get_large_param(?,?,?,?); END;";
        OracleCallableStatement stmt = null;
        try
        {
            stmt = (OracleCallableStatement)conn.prepareCall(SQL);
            stmt.registerOutParameter(1, Types.CLOB);
            stmt.setString(2, jobID);
            stmt.setString(3, execID);
            stmt.setString(4, parameterName);
            stmt.setInt(5, forUpdate ? 1 : 0);
            stmt.execute();
            // The CLOB is read before the statement is closed in the finally block; forUpdate is
            // sent as 1 or 0.
            return stmt.getCLOB(1);
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }
    
    private BigDecimal[] toBigDecArray(int[] arr)
    {
        // Each int becomes a BigDecimal via double, which holds every int exactly; for example 42
        // becomes 42, and an empty array gives an empty result.
        BigDecimal bdarr[] = new BigDecimal[arr.length];
        for (int i=0; i<arr.length; i++)
            bdarr[i] = new BigDecimal((double) arr[i]);
        return bdarr;
    }
    /**
     * The four int arrays and emdUrls are sent as parallel collections, so the element at index i
     * of each describes the same step and the arrays should have matching lengths.
     */
    public void updateBulkStepStatus(
            Connection conn, 
            int stepIds[], 
            int statuses[], 
            int errorCodes[],
            int async[], 
            String[] emdUrls) throws SQLException
    {
        CallableStatement cs = null;
        String SQL = 
            "BEGIN MGMT_JOB_ENGINE.update_bulk_step_status(?,?,?,?,?); END;";
        try
        {
            cs = conn.prepareCall(SQL);
            // Integer arrays are bound as SMP_EMD_INTEGER_ARRAY and the URLs as
            // SMP_EMD_STRING_ARRAY; the argument order must match update_bulk_step_status.
            JDBCUtil.setArray(conn, (OracleCallableStatement)cs, 1,
                    "SMP_EMD_INTEGER_ARRAY", toBigDecArray(stepIds));
            JDBCUtil.setArray(conn, (OracleCallableStatement)cs, 2,
                    "SMP_EMD_INTEGER_ARRAY", toBigDecArray(statuses));
            JDBCUtil.setArray(conn, (OracleCallableStatement)cs, 3,
                    "SMP_EMD_INTEGER_ARRAY", toBigDecArray(errorCodes));
            JDBCUtil.setArray(conn, (OracleCallableStatement)cs, 4,
                    "SMP_EMD_INTEGER_ARRAY", toBigDecArray(async));
            JDBCUtil.setArray(conn, (OracleCallableStatement)cs, 5,
                    "SMP_EMD_STRING_ARRAY", emdUrls);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    /** Asks the job engine to update the status of an asynchronous operation.
     * @param conn The connection on which to satisfy this request.
     * @param stepId The ID of the step in question
     * @param statusCode The status code
     * @param operationSequence describes the operation sequence number for those 
     *        operations which support multiple resumes.
     * @throws SQLException upon error
     */
    public void updateAsyncStepStatus(Connection conn, int stepId,int statusCode, 
            int operationSequence) throws SQLException
    {
        CallableStatement cs = null;
        String SQL =
            "BEGIN MGMT_JOB_ENGINE.update_async_op_status(?,?,?); END;";
        try
        {
            cs = conn.prepareCall(SQL);
            cs.setInt(1, stepId);
            cs.setInt(2, statusCode);
            cs.setInt(3, operationSequence);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    /** Asks the job engine to return a Writer object for the output of
     * the specified job step. 
     * @throws IOException 
     */
    public Writer getOutputWriter(Connection conn,  int stepId) 
        throws SQLException, IOException
    {
        // An opSeq of -1 is passed for the plain output writer; the meaning of that value is left
        // to get_output in the repository.
        return getWriter(conn, stepId, true, -1);
    }

    /** Asks the job engine to return a Writer object for the error message of
     * the specified job step.
     * @throws IOException
     */
    public Writer getErrorWriter(Connection conn, int stepId) 
        throws SQLException, IOException
    {
        return getWriter(conn, stepId, false, -1);
    }

    /**
     * Same as getWriter, but allows the caller to specify sequence number (for multiple resumes) and locking policy.
     * @param lockNoWait If true the CLOB is requested with a lock that does not wait
     */
    public Writer getWriter(Connection conn,  int stepId, boolean outputFlag, int opSeq, boolean lockNoWait) 
        throws SQLException, IOException
    {
        // outputFlag picks between the step output CLOB and the error message CLOB; both
        // procedures take the same four arguments and return a CLOB.
        String sql = outputFlag ? "begin ? := Mgmt_Job_Engine.get_output(?, ?, ?, ?); end;" :
                                  "begin ? := Mgmt_Job_Engine.get_error_message(?, ?, ?, ?); end;";
        CallableStatement cs = null;
        try
        {
            if(s_log.isInfoEnabled())
                s_log.info("JobEngine: output for step " + stepId);
            cs = conn.prepareCall(sql);
            cs.registerOutParameter(1, Types.CLOB);
            cs.setInt(2, stepId);
            // The second argument of 1 lets the repository create the output or error CLOB when
            // the step has none yet.
            cs.setInt(3, 1); // allow creation if necessary
            cs.setInt(4, opSeq);
            // lockNoWait is sent as 1 or 0 because the procedure takes a number rather than a
            // boolean.
            cs.setInt(5, lockNoWait  ? 1 : 0);
            cs.execute();

            // A null CLOB is passed back to the caller as a null Writer; callers must check for it
            // before writing.
            oracle.sql.CLOB output = ((oracle.jdbc.OracleCallableStatement)cs).getCLOB(1);
            if(output == null)
                return null;
            // Overwrites the shared chunk size on every call, so with several threads the value
            // returned by getOutputBufferSize reflects whichever CLOB was opened last, not
            // necessarily the caller's.
            m_chunkSize = output.getBufferSize();
            // append after the existing content
            return output.getCharacterOutputStream(output.length()+1);
        }
        finally
        {
            // Only the statement is closed here; the returned Writer stays tied to the CLOB and
            // the connection, so the caller must close it and keep the connection open until then.
            JDBCUtil.close(cs);
        }
    }   
    
    public Writer getWriter(Connection conn,  int stepId, boolean outputFlag, int opSeq) 
        throws SQLException, IOException
    {
        return getWriter(conn, stepId, outputFlag, opSeq, false);
    }
    
    /**
     * Returns the chunk size used for lobops.
     * It is updated by the last call to getWriter. 
     */
    public int getOutputBufferSize()
    {
        return m_chunkSize;
    }

    /**
     * Asks the job engine to write output data corresponding to the 
     * specifed step id.
     * @param conn The connection on which to satisfy this request.
     * @param stepId The of the step in question
     * @param output The output fragment 
     * @throws SQLException
     */
    public void writeOutput(Connection conn,  int stepId, String output) 
        throws SQLException
    {
        CallableStatement cs = null;
        try 
        {
            cs = conn.prepareCall(
                    "BEGIN MGMT_JOB_ENGINE.write_step_output(?,?);END;");
            cs.setInt(1, stepId);
            cs.setString(2, output);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    /** Asks the job engine to process a command block.
     * @param conn the connection to be used for the call
     * @param stepId The stepId in this context.
     * @param cmdBlock The command block
     * @param operationId The operation which this command block pertains
     *        to
     * @throws SQLException on error
     */
    public void applyCommandBlock(Connection conn, int stepId,
                                  String cmdBlock, int operationId)
        throws SQLException
     {
        CallableStatement cs = null;
        try
        {
            cs = conn.prepareCall(
               "begin mgmt_job_engine.apply_command_block(?,?,?); end;"
            );
            cs.setInt(1, stepId);
            cs.setString(2, cmdBlock);
            cs.setInt(3, operationId);
            cs.execute();
        } 
        finally
        {
            JDBCUtil.close(cs);
        }
     }
     
    /** 
     * Format a target object (target name/type) for passing
     * off as a structure parameter to a SQL call.
     * The array of elements returned by this method correspond
     * to the format of the MGMT_JOB_TARGET_RECORD type
     * @return Object an array of objects suitable for binding to 
     *                JDBCUtil.getStruct()
     */
    private static Object[] getTargetStructMembers(Target target)
    {
       // The two elements must stay in the member order of MGMT_JOB_TARGET_RECORD: name, then
       // type.
       Object[] elements = new Object[2];
       elements[0] = target.getName();
       elements[1] = target.getType();
       return elements;
    }

    /** 
     * @return Object array of objects formatted as the
     *         MGMT_JOB_PARAM_RECORD type
     */
    private static Object[] getParamStructMembers(
            Connection conn,
            Parameter param) 
    throws SQLException
    {
        // The four elements must stay in the member order of MGMT_JOB_PARAM_RECORD: name, type,
        // scalar value, vector values.
        Object[] elements = new Object[4];
        int paramType = param.getParamType();
        elements[0] = param.getName();
        // Parameter types are bound as BigDecimal because the struct member is a SQL NUMBER; the
        // int goes through double, which is exact for every int value.
        elements[1] = new BigDecimal((double) paramType);
        elements[2] = param.getScalarValue();
        // Type 1 carries only the scalar value and type 0 additionally carries the vector values
        // as a MGMT_JOB_VECTOR_PARAMS array; any other type gets a null vector member.
        if (paramType==1)
        {
            elements[3] = null;
        }
        else if (paramType==0)
        {
            // vector parameter
            elements[3] = JDBCUtil.getArray(
                    conn, VECTOR_PARAMS_TYPE,
                    param.getVectorValues());
        }
        else
        {
             elements[3] = null;
        }
        return elements;    
    }
  
    /**
     * Format an array of parameter objects for passing
     * off as an array of structs to a SQL call.
     * The array of elements 
     * returned by this method correspond to
     * the format of an MGMT_JOB_PARAM_LIST type.
     * @param params The array of job parameter definitions
     */
    public static Object[] getParamsList(Connection conn,Parameter[] params)
    throws SQLException
    {
        // A null parameter array yields a null list so that the SQL collection argument is bound
        // as null rather than as an empty list.
        if (params == null)
           return null;
        // Allocated as STRUCT[] so that each element is an Oracle STRUCT of MGMT_JOB_PARAM_RECORD;
        // one struct is built per parameter, keeping the input order.
        Object[] paramObject = new STRUCT[params.length];
        for (int i=0; i< params.length; i++)
        {
           paramObject[i] = JDBCUtil.getStruct(
               conn,
               JOB_PARAM_TYPE,
               getParamStructMembers(conn,params[i]));
        }
        return paramObject;
    }

    /**
     * Format an array of Target objects for transmission to the 
     * SQL call, as an array of MGMT_JOB_TARGET_RECORD structs.
     * @param targets the target objects to marshall
     * @return an array of Object's
     */
    public static Object[] getTargetsList(
            Connection conn,
            Target[] targets)
    throws SQLException
    {
        // A null target array yields a null list, in the same way as getParamsList.
        if (targets == null)
            return null;
        Object[] targetObject = new STRUCT[targets.length];
        for (int i=0; i<targets.length; i++)
        {
            targetObject[i] = JDBCUtil.getStruct(
                conn,
                JOB_TARGET_TYPE,
                getTargetStructMembers(targets[i]));
        }
        return targetObject;
    }
   
    /** 
     * Submits the specified job with the specified parameters and the
     * list of targets on which to run, scheduled to run immediately.
     * @return A String array for which the first element corresponds
     * to the JOBID and the second element corresponds to the 
     * execution ID
     */
    public String[] submitJob(Connection conn, String jobName, String jobType,
            String description,
            Target[] targets, Parameter[] params)
           throws SQLException
    {
        // Passes a null schedule, a null job target type and no overridden credentials, so the job
        // runs immediately with the default credentials.
        return scheduleJob(conn, jobName, jobType, description, null, targets, params, null, null);
    }
    
    /** Returns the schedule record fields for a job scheduled to run
     * immediately.
     * @return An array of Objects representing the fields of the
     *         job schedule record type
     */
    public Object[] getImmediateScheduleFields()
    {
        // Builds the twelve fields of MGMT_JOB_SCHEDULE_RECORD for a schedule that runs
        // immediately; the positions must follow the record's member order.
        Object[] o = new Object[12];
        o[0] = new BigDecimal(1.0);
        o[1] = null;
        o[2] = null;
        o[3] = new BigDecimal(0.0);
        o[4] = new BigDecimal(0.0);
        o[5] = new BigDecimal(0.0);
        o[6] = null;
        o[7] = null;
        o[8] = new BigDecimal(1.0);
        o[9] = new BigDecimal(0.0);
        o[10] = new BigDecimal(0.0);
        o[11] = null;
        return o;
    }

    public String[] scheduleJob(Connection conn, String jobName, 
                                String jobType, String description,
                                String jobTargetType,
                                Target[] targets, 
                                Parameter[] params, 
                                oracle.sysman.emSDK.sch.Schedule schedule, 
                                oracle.sysman.emSDK.creds.JobCredRecord[] overriddenCreds) 
        throws SQLException
    {
        String jobID,execID;
        String SQL = "begin mgmt_jobs.submit_job(?,?,?,?,?,?,?,?,?,?,?,?); " +
                    "end;"; 
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement) conn.prepareCall(SQL);
            cs.setString(1,jobName);
            cs.setString(2,description);
            cs.setString(3, jobType);
            JDBCUtil.setArray(conn, cs, 4,
                           JOB_TARGET_LIST_TYPE,
                           getTargetsList(conn,targets));
            JDBCUtil.setArray(conn, cs, 5,
                            JOB_PARAM_LIST_TYPE,
                            getParamsList(conn,params));
        
            
            Object[] repSchedule = null;
            // a null schedule means a job that runs immediately
            if (schedule==null)
            {
                repSchedule=getImmediateScheduleFields();
            }
            else
                repSchedule = schedule.getRepositoryFormat(conn);
            
            // Parameter 6 is bound as both input and output, so it must be registered as a STRUCT
            // of the same type after it has been set.
            JDBCUtil.setStruct(conn,cs,6,JOB_SCHEDULE_TYPE,repSchedule);
            cs.registerOutParameter(6, Types.STRUCT, JOB_SCHEDULE_TYPE);
            cs.registerOutParameter(7, Types.VARCHAR);
            cs.registerOutParameter(8, Types.VARCHAR);
            // Parameter 9 is always bound as null here.
            cs.setString(9, null); 
            // 0 marks the submission as a regular job rather than a library job.
            cs.setInt(10,0); //this is not a library job
            oracle.sysman.emSDK.creds.JobCredRecord.bindArray(conn,cs,11,overriddenCreds);
            // jobTargetType may be null, as passed by submitJob.
            cs.setString(12,jobTargetType);
            cs.execute();
            // The job ID and execution ID are returned in positions JOB_ID_INDEX and EXEC_ID_INDEX
            // of the result array.
            jobID = cs.getString(7);
            execID = cs.getString(8);
            return new String[] {jobID,execID};           
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    /** Create a library job with target and parameter information stored.
     */
    public String createLibraryJob(Connection conn, String jobName, 
                                String jobType, String description, 
                                String jobTargetType,
                                Target[] targets, 
                                Parameter[] params, Schedule schedule,
                                oracle.sysman.emSDK.creds.JobCredRecord[] overriddenCreds) 
        throws SQLException
    {
        String SQL = "begin mgmt_jobs.create_library_job(?,?,?,?,?,?,?,?,?); " +
                    "end;"; 
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1, jobName);
            cs.setString(2, description);
            cs.setString(3, jobType);
            JDBCUtil.setArray(conn, cs, 4, JOB_TARGET_LIST_TYPE,
                                getTargetsList(conn,targets));
            JDBCUtil.setArray(conn, cs, 5, JOB_PARAM_LIST_TYPE,
                                getParamsList(conn,params));
            
            Object[] repSchedule = null;
            if (schedule==null)
            {
                repSchedule=getImmediateScheduleFields();
            }
            else
                repSchedule = schedule.getRepositoryFormat(conn);
            JDBCUtil.setStruct(conn,cs,6,JOB_SCHEDULE_TYPE,repSchedule);
            // As in scheduleJob, parameter 6 is used for both input and output, and only the job
            // ID from parameter 7 is read back.
            cs.registerOutParameter(6, Types.STRUCT, JOB_SCHEDULE_TYPE);
            cs.registerOutParameter(7, Types.VARCHAR);
            oracle.sysman.emSDK.creds.JobCredRecord.bindArray(conn, cs, 8,
                                                    overriddenCreds);
            cs.setString(9, jobTargetType);
            cs.execute();
            String jobID = cs.getString(7);
            return jobID;
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    } 

    /** Create a library job with target and parameter information stored.
     */
    public String createLibraryJob(Connection conn, String jobName, 
                                String jobType, String description, 
                                Target[] targets, 
                                Parameter[] params, Schedule schedule,
                                oracle.sysman.emSDK.creds.JobCredRecord[] overriddenCreds)
        throws SQLException
    {
        return createLibraryJob(conn, jobName, jobType, description, null, targets, params, schedule, overriddenCreds);
    }
    /**
    * Submits a job from library to run.
    * @param conn           - connect to DB
    * @param libJobName     - The name of the job in library to submit
    * @param libJobOwner    - The owner of the job in library to submit
    * @param newJobName     - The name of the job to submit
    * @param description    - A textual description for the job
    * @param targets        - The new targets to submit with
    * @param params         - The new parameters to submit with
    * @param replaceTargets - Whether the targets passed to this method replace the targets defined in job library
    * @param replaceParams  - Whether the parameters passed to this method replace the parameters defined in job library
    * @param schedule       - The job schedule; null means to run immediately
    * @return               - The job id and the execution id of the submitted job
    * @throws               SQLException
    */
    public String[] submitJobFromLibrary(Connection conn, String libJobName, 
                                        String libJobOwner, String newJobName, 
                                        String description, 
                                        Target[] targets, Parameter[] params, 
                                        boolean replaceTargets, boolean replaceParams,
                                        Schedule schedule,
                                        oracle.sysman.emSDK.creds.JobCredRecord[] overriddenCreds) 
        throws SQLException
    {
        String SQL = "BEGIN MGMT_JOBS.submit_job_from_library(?,?,?,?,?,?,?,?,?,?,?,?,?); END;"; 
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1, libJobName);
            cs.setString(2, libJobOwner);
            cs.setString(3, newJobName);
            cs.setString(4, description);
            JDBCUtil.setArray(conn, cs, 5, JOB_TARGET_LIST_TYPE,
                                getTargetsList(conn,targets));
            JDBCUtil.setArray(conn, cs, 6, JOB_PARAM_LIST_TYPE,
                                getParamsList(conn,params));                                    
            // The replace flags decide whether the targets and parameters given here replace those
            // stored with the library job.
            cs.setBoolean(7, replaceTargets);
            cs.setBoolean(8, replaceParams);
            
            Object[] repSchedule = null;
            if (schedule==null)
            {
                repSchedule=getImmediateScheduleFields();
            }
            else
                repSchedule = schedule.getRepositoryFormat(conn);
            JDBCUtil.setStruct(conn,cs,9,JOB_SCHEDULE_TYPE,repSchedule);    
            cs.registerOutParameter(10, Types.VARCHAR);
            cs.registerOutParameter(11, Types.VARCHAR);
            // Parameter 12 is always bound as 0 here.
            cs.setInt(12,0);
            oracle.sysman.emSDK.creds.JobCredRecord.bindArray(conn, cs, 13, overriddenCreds);
            cs.execute();
            String jobID = cs.getString(10);
            String executionID = cs.getString(11);
            return new String[] {jobID,executionID};
        }      
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Editing a scheduled job.
     * @param conn
     * @param jobName The name of the job
     * @param owner The owner of the job
     * @param isLib Whether this cal is for lib job or submitted job
     * @param description
     * @param params
     * @param targets
     */
    public void editJob(Connection conn, String jobName, String owner, 
                        boolean isLib,
                        String description, Parameter[] params,
                        Target[] targets, Schedule schedule,
                        oracle.sysman.emSDK.creds.JobCredRecord[] overriddenCreds) throws SQLException
    {
        String SQL = "BEGIN MGMT_JOBS.edit_job(?,?,?,?,?,?,?,?); END;";
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement) conn.prepareCall(SQL);
            cs.setString(1,jobName);
            cs.setString(2,owner);
            // The library flag is bound as 1 or 0 because the procedure takes a number.
            cs.setInt(3,isLib?1:0);
            cs.setString(4,description);
            JDBCUtil.setArray(conn, cs, 5, JOB_PARAM_LIST_TYPE, 
                              getParamsList(conn,params));
            JDBCUtil.setArray(conn, cs, 6, JOB_TARGET_LIST_TYPE, 
                              getTargetsList(conn,targets));
            // Unlike submission, a null schedule is bound as a null struct rather than as the
            // immediate schedule, leaving the choice to edit_job.
            JDBCUtil.setStruct(conn, cs, 7, JOB_SCHEDULE_TYPE, (schedule==null?null:schedule.getRepositoryFormat(conn)));
            oracle.sysman.emSDK.creds.JobCredRecord.bindArray(conn, cs, 8,
                                                    overriddenCreds);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Deletes the job with the specified jobID.
     * @param conn The JDBC database connection object to use
     * @param jobID The jobID of the job to delete
     * @param doIntermediateCommits Commit deletion operations after every
     * batch of records is deleted
     * @exception SQLException A database communication exception occurred
     */
    public void deleteJob(Connection conn,
                          String jobID, 
                          boolean doIntermediateCommits)
    throws SQLException
    {
        // Named notation selects the delete_job variant that takes a job ID; the other overloads
        // below select by job name, with or without an owner.
        String SQL = "begin mgmt_jobs.delete_job(p_job_id=>?, p_commit=>?); end;";
        OracleCallableStatement cs = null;
        try {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,jobID);
            cs.setBoolean(2,doIntermediateCommits);
            cs.execute(); 
        } finally {
            JDBCUtil.close(cs);
        }                    
    }                    
     
     /**
     * Deletes the job with the specified jobName.  
     * @param conn The JDBC database connection object to use
     * @param jobName The name of the job to be deleted
     * @param doIntermediateCommits Commit deletion operations after every
     * batch of records is deleted
     * @param isLibrary - whether the job is a library object
     * @exception SQLException 
     */
     public void deleteJob(Connection conn,
                          String jobName, 
                          boolean doIntermediateCommits,
                          boolean isLibrary)
    throws SQLException
    {
        String SQL = "begin mgmt_jobs.delete_job(p_job_name=>?,p_commit=>?,p_is_library=>?); end;";        
        OracleCallableStatement cs = null;
        try {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1, jobName);
            cs.setBoolean(2, doIntermediateCommits);
            cs.setInt(3, isLibrary ? 1 : 0);
            cs.execute();
        } finally {
            JDBCUtil.close(cs);
        }
     }
     /**
     * Deletes the job with the specified jobName owned by the
     * jobOwner. 
     * @param conn The JDBC database connection object to use
     * @param jobName The name of the job to be deleted
     * @param jobOwner - The owner of the job 
     * @param doIntermediateCommits Commit deletion operations after every
     * batch of records is deleted
     * @param isLibrary - whether the job is a library object
     * @exception SQLException 
     */
    public void deleteJob(Connection conn,
                          String jobName, 
                          String jobOwner,
                          boolean doIntermediateCommits,
                          boolean isLibrary)
    throws SQLException
    {
        String SQL = "begin mgmt_jobs.delete_job(p_job_name=>?,p_job_owner=>?,p_commit=>?,p_is_library=>?); end;";
        OracleCallableStatement cs = null;
        try {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1, jobName);            
            cs.setString(2, jobOwner);
            cs.setBoolean(3, doIntermediateCommits);
            cs.setInt(4, isLibrary ? 1 : 0);
            cs.execute();
        } finally {
            JDBCUtil.close(cs);
        }
    }
    /**
    * Deletes the specified job execution with the specified execution id.
    * @param conn      connect to DB
    * @param executionID    - The execution id of the job execution to delete
    * @throws  SQLException
    */
    public void deleteJobExecution(Connection conn, String executionID)
         throws SQLException
    {
         String SQL = "begin mgmt_jobs.delete_job_execution(?); end;";
         OracleCallableStatement cs = null;
         try {
             cs = (OracleCallableStatement)conn.prepareCall(SQL);
             cs.setString(1, executionID);
             cs.execute();
         } finally {
             JDBCUtil.close(cs);
         }
         
    }
         
    /**
    * Deletes job run of the job with jobName.
    * @param conn      connect to DB
    * @param jobName   - The name of the job for which job run has to be delete
    * @param jobOwner  - The owner of the job
    * @param iScheduledTime - The scheduled time of the job run
    * @throws  SQLException
    */
    public void deleteJobRun(Connection conn, String jobName, String jobOwner, Timestamp iScheduledTime)
        throws SQLException
    {
       String SQL = "begin mgmt_jobs.delete_job_run(?,?,?); end;";
       OracleCallableStatement cs = null;
       try {
           cs = (OracleCallableStatement)conn.prepareCall(SQL);
           cs.setString(1, jobName);
           cs.setString(2, jobOwner);
           cs.setTimestamp(3, iScheduledTime);
           cs.execute();
       } finally {
           JDBCUtil.close(cs);
       }
         
    }  

    
    /** Stops all running executions of the job with the given job ID.
     * @param conn Database connection to use
     * @param jobID JobID of job to stop
     * @exception SQLException a database exception occurred
     */
    public void stopJob(Connection conn,
                        String jobID)
        throws SQLException
    {
        String SQL = "begin mgmt_jobs.stop_all_executions(?,?); end;";
        OracleCallableStatement cs = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {           
            String jobName;
            String jobOwner;
            // The job is stopped by name and owner, so its ID is first resolved to those two
            // values.
            ps = conn.prepareStatement("select job_name, job_owner from mgmt_job where job_id = ?");
            ps.setString(1, jobID);
            rs = ps.executeQuery();
            // The result of next() is ignored, so when no row matches the job ID the following
            // getString calls are made on a result set not positioned on a row and throw
            // SQLException.
            if(rs.next())
                ;
            jobName = rs.getString(1);
            jobOwner = rs.getString(2);
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1, jobName);
            cs.setString(2, jobOwner);
            cs.execute();
        } finally
        {
            JDBCUtil.close(cs);
            // The callable statement is closed before the query resources, but all are released in
            // the finally block even when a call above fails.
            JDBCUtil.close(ps, rs);;
        }
    }
    
    public void stopJob(Connection conn, String jobName, String jobOwner)
        throws SQLException
    {
        String SQL = "BEGIN MGMT_JOBS.STOP_ALL_EXECUTIONS(?,?); END;";
        OracleCallableStatement cs = null;
        try
        { 
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,jobName);
            cs.setString(2,jobOwner);
            cs.execute(); 
        } finally
        {
            JDBCUtil.close(cs);;
        }
    }
    
    /**Stops the specified job execution.
     * @param conn
     * @param executionID The execution ID to stop
     * @exception SQLException a database exception occured
     */
    public void stopJobExecution(Connection conn,
                                 String executionID)
    throws SQLException
    {
        String SQL = "begin mgmt_jobs.stop_execution(?); end;";
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,executionID);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    
    
    /**  Suspends the specified job.
     * @param conn the JDBC database connection.
     * @param jobName The name of the job to suspend
     * @param jobOwner The owner of the job to suspend
     * @exception SQLException Common database exception
     */
    public void suspendJob(Connection conn, 
                String jobName, String jobOwner)
    throws SQLException    
    {
        String SQL = "BEGIN MGMT_JOBS.suspend_job(?,?); END;";
        OracleCallableStatement cs = null;
        try 
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,jobName);
            cs.setString(2,jobOwner);
            cs.execute();
       } finally
        {
            JDBCUtil.close(cs);;
        }
    }
    
    
    
    
    /**  Suspends the specified job execution.
     * @param conn the JDBC database connection.
     * @param executionID The ID of the execution to suspend
     * @exception SQLException Common database exception
     */
    public void suspendJobExecution(Connection conn, 
                String executionID)
    throws SQLException    
    {
        String SQL = "begin mgmt_jobs.suspend_job_execution(?); end;";
        OracleCallableStatement cs = null;
        try 
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,executionID);
            cs.execute();
       }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    

    
    /** Resumes a previously suspended job.
     * @param conn the JDBC database connection
     * @param jobName The name of the job to resume
     * @param jobOwner The owner of the job to resume
     * @exception SQLException grave database problems
     */
    public void resumeJob(Connection conn,
            String jobName, String jobOwner)
                throws SQLException    
    {
        String SQL = "begin mgmt_jobs.resume_job( ?, ? ); end;";
        OracleCallableStatement cs = null;
        try 
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,jobName);
            cs.setString(2,jobOwner);
            cs.execute();
        } finally
        {
            JDBCUtil.close(cs);;
        }
    }
    
    /** Resumes a previously suspended job execution.
     * @param conn the JDBC database connection
     * @param executionID The execution on which to resume
     * @exception SQLException grave database problems
     */
    public void resumeJobExecution(Connection conn,
            String executionID)
                throws SQLException    
    {
        String SQL = "begin mgmt_jobs.resume_job_execution(?); end;";
        OracleCallableStatement cs = null;
        try 
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setString(1,executionID); 
            cs.execute(); 
        } finally
        {
            JDBCUtil.close(cs);;
        }
    }
    
    /** Restarts the specified job.
     * @param conn the connection on which the restart will be conducted
     * @param jobID The job ID of an existing job.
     * @return the executionID of the restarted job
     */
    public String restartJob(Connection conn, String jobID) 
    throws SQLException
    {
        String SQL = "begin ? := mgmt_jobs.restart_job(?); end;";
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.registerOutParameter(1,Types.VARCHAR);
            cs.setString(2,jobID);
            cs.execute();
            String newExecID = cs.getString(1);
            return newExecID;
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    
    /**
    * Restarts the specified execution of the job.
    * @param conn       connect to DB
    * @param executionID - The execution ID of an existing job.
    * @return           execution id of the restarted job
    * @throws SQLException
    */
    public String restartJobExecution(Connection conn, String executionID)
         throws SQLException
    {
         String SQL = "BEGIN ? := MGMT_JOBS.restart_job_execution(?); END;";
         OracleCallableStatement cs =  null;
         String newExecID;
         try
         {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.registerOutParameter(1,Types.VARCHAR);
            cs.setString(2,executionID);
            cs.execute();
            newExecID = cs.getString(1); 
         }
         finally
         {
            JDBCUtil.close(cs);
         }
        return newExecID;
    }
    
                
    /** Updates the parameters for a specific job execution.
     * Does nothing if params is empty.
     * @param conn The connection to execute this transaction on
     * @param jobId The jobID of the job
     * @param executionId the execution id of the job
     * @param params The updated array of parameters
     */
    public void updateJobParameters(Connection conn,
                String jobId, String executionId, 
                Parameter[] params) throws SQLException
    {
        // An empty array returns without calling the repository; a null array throws
        // NullPointerException here.
        if (params.length==0)
            return;
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(
                    "BEGIN MGMT_JOB_ENGINE.update_job_parameters(?, ?, ?); END;");
            cs.setString(1, jobId);
            cs.setString(2, executionId);
            JDBCUtil.setArray(conn, cs, 3, 
                    JOB_PARAM_LIST_TYPE, getParamsList(conn,params));
            cs.execute(); 
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    /** Suspend the specified step.
     * 
     * @param conn The database connection on which the specified 
     *             operation will be conducted
     * @param stepID The step ID of the step to suspend
     * @param suspendAll If true, the entire job execution will be suspended,
     *                      if false, suspend the specified step only.
     * @param suspendTimeout The number of minutes after which this execution
     *      will auto resume.
     */
    public void suspendJob(Connection conn, int stepID,
                           int suspendTimeout, boolean suspendAll) throws SQLException
    {
       CallableStatement cs = null;
       try
       {
           cs = conn.prepareCall(
                   "BEGIN MGMT_JOBS.suspend_job_execution(?, ?, ?); END;");
           // The step ID, suspendAll flag and timeout are bound in the order expected by
           // suspend_job_execution with three arguments.
           cs.setInt(1, stepID);
           cs.setBoolean(2, suspendAll);
           cs.setInt(3, suspendTimeout);
           cs.execute();
       }
       finally
       {
           JDBCUtil.close(cs);
       }
    }
    
    public void suspendJob(Connection conn, int stepID,
            boolean suspendAll) throws SQLException
    {
        // A timeout of 0 is passed when the caller gives no timeout.
        suspendJob(conn,stepID, /*   no timeout */ 0,suspendAll);
    }
   
    /** helper function: builds an array of SMP_EMD_NVPAIR structs, pairing
     *  each name with the value at the same index
     */
    public static Object[] getNVPairList(
        Connection conn,
        String[] paramNames,
        String[] paramValues) throws SQLException
    {
        // paramNames and paramValues are paired by index, so paramValues must be at least as long
        // as paramNames or an ArrayIndexOutOfBoundsException is thrown; extra values are ignored
        // and a null paramNames array throws NullPointerException.
        Object[] nvpairList = new STRUCT[paramNames.length];
        for (int i=0; i<paramNames.length; i++)
        {
            Object[] nvPair = new Object[2];
            nvPair[0] = paramNames[i];
            nvPair[1] = paramValues[i];
            nvpairList[i] = JDBCUtil.getStruct(conn,NAME_VALUE_TYPE,nvPair);
        }
        return nvpairList;
    }
    
    
    /**
     * Suspends the job to be auto-resumed on a particular notification event.
     * @param conn The connection
     * @param executionID The job execution to suspend
     * @param eventName The name of the event for auto-resume
     * @param eventParamNames The name parameters of significance to this auto-resume
     * @param eventParamValues The value parameters that must match for this auto-resume
     * @param suspendTimeout The timeout in minutes after which this job execution
     *        will resume
     */
    public void suspendJob(Connection conn, String executionID,
            String eventName,
            String[] eventParamNames,
            String[] eventParamValues, int suspendTimeout )
            throws SQLException
    {
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(
                    "BEGIN MGMT_JOBS.suspend_job_execution_on_event(?, ?, ?, ?); END;");
            cs.setString(1,executionID);
            cs.setString(2,eventName);
            // The event parameter names and values are sent as an array of name/value pairs that
            // must match for the execution to auto-resume.
            JDBCUtil.setArray(conn, cs, 3, 
                    NAME_VALUE_ARRAY_TYPE,
                    getNVPairList(conn,eventParamNames,eventParamValues));
            cs.setInt(4,suspendTimeout);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    /** 
     * Associates an event with a job execution, so that the execution
     * is resumed when the event is raised.
     * @param executionId Execution id with which the event is associated
     * @param eventName The name of the event which will cause this to be unblocked
     * @param eventParamNames The names of the parameters that should
     *        be defined for this resumption. 
     * @param eventParamValues
     */
    public void associateEventWithExecution(
            Connection conn,
            String executionId,
            String eventName, 
            String[] eventParamNames,
            String[] eventParamValues)
            throws SQLException
    {
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(
              "BEGIN MGMT_JOBS.associate_event_with_execution(?, ?, ?); END;");
            cs.setString(1, executionId);
            cs.setString(2, eventName);
            JDBCUtil.setArray(conn, cs, 3,
                              NAME_VALUE_ARRAY_TYPE,
                              getNVPairList(conn, eventParamNames, eventParamValues));
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    /** 
     * Raise the specified event and resume any currently blocked
     * jobs which had been previously waiting for this eventName
     * @param conn The connection
     * @param eventName
     * @param eventParamNames
     * @param eventParamValues
     */
    public void raiseEvent(Connection conn,
            String eventName,
            String[] eventParamNames,
            String[] eventParamValues)
            throws SQLException
    {
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(
            "BEGIN MGMT_JOBS.raise_event(?, ?); END;");
            cs.setString(1,eventName);
            JDBCUtil.setArray(
               conn, cs, 2,
               NAME_VALUE_ARRAY_TYPE,
               getNVPairList(conn,eventParamNames,eventParamValues));
            cs.execute(); 
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    /**
     * Notifies the job engine of the startup of an Upload Manager.
     * @param conn The connection
     * @param emdUrl The URL of the Agent that has started up.
     */
    public void handleStartupNotification(Connection conn, String emdUrl)
        throws SQLException
    {
        CallableStatement cs = null;
        try 
        {
            cs = conn.prepareCall(
                    "BEGIN MGMT_JOB_ENGINE.handle_startup_notification(?); END;");
            cs.setString(1,emdUrl);
            cs.execute(); 
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    /**
     * Replaces the target list of a single step; package-private, so it is reachable only from
     * this package.
     */
    void setStepTargets(Connection conn, int stepId, Target[] targets)
        throws SQLException
    {
        String SQL = "BEGIN MGMT_JOB_ENGINE.set_step_targets(?,?);" +
                     "END;";
        OracleCallableStatement cs = null;
        try
        {
            cs = (OracleCallableStatement)conn.prepareCall(SQL);
            cs.setInt(1,stepId);
            JDBCUtil.setArray(conn, cs, 2, JOB_TARGET_LIST_TYPE,
                getTargetsList(conn,targets));
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }
    
    
    
    /**
     * Private so that instance() is the only way to obtain a JobEngine.
     */
    private JobEngine()
    {
    }    
    

    /**
     * Command-line entry point that submits a sample job, to run immediately, against the
     * repository given by host, port and SID.
     */
    public static void main(String[] args) {
        
        if (args.length < 4)  {
            System.out.println("Usage: <jobname> <rephost> <repport> <repsid>");
            System.exit(1);
        }
        
        String jobName = args[0];
        String repHost = args[1];
        String repPort = args[2];
        String repSid  = args[3];
        
        Connection  conn = null;
        try {
            try
            {
               Class.forName("oracle.jdbc.driver.OracleDriver");
            }
             catch (ClassNotFoundException e)
            {                
                System.out.println("Could not load jdbc drivers: exiting ...\n");
                System.exit(1);
            }

            conn = DriverManager.getConnection("jdbc:oracle:thin:@"+repHost+":"+
                repPort+":"+repSid, "sysman", "<password>");
            // Auto-commit is turned off so that the submission becomes durable only through the
            // explicit commit below.
            conn.setAutoCommit(false);

            Target[] targets = new Target[3];
            targets[0] = new Target("jobhost.example", "host");
            targets[1] = new Target("db1.jobhost.example", "oracle_database");
            targets[2] = new Target("db2.jobhost.example", "oracle_database");            
            
            Parameter[] params = new Parameter[4];
            params[0] = new Parameter("command", "ls");
            params[1] = new Parameter("username", "oracle");
            params[2] = new Parameter("password", "<password>");
            params[3] = new Parameter("args", "-l");            
            
            String[] id = JobEngine.instance().submitJob(conn,
                            jobName, "MultiStepJob",
                            "This is a job submitted from java",
                            targets,params);
            
            // The commit must come after submitJob returns; without it the rollback in the finally
            // block would discard the job.
            conn.commit();            
            // Element 0 of the returned array is the job ID.
            System.out.println("Job "+jobName+" successfully submitted, jobid is " + id[0]);
        } 
        catch (java.sql.SQLException e) 
        {
            e.printStackTrace();
        } 
        finally 
        {
            // Rolls back whatever is left uncommitted; after a successful commit there is nothing
            // left, and after a failure this discards the partial submission.
            JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(conn);
        }
        
    }
    
}
