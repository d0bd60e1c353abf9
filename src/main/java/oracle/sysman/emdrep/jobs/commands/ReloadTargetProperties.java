/*
 * Reloads a monitored target's properties through its agent, or refreshes every member instance of
 * a cluster database. executeCommand first stores the target name and type in fields through
 * validateRuntimeParameters, then asks getRacDatabaseName whether the target is a rac_database or
 * a member of one. If not, reloadTarget finds the agent URL in the repository and has that agent
 * fetch and save the target. Otherwise reloadRacTargets lists the cluster's members and has each
 * member's agent recompute dynamic properties. Each outcome returns a two-int status array and
 * writes a message to the job output.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The target name and type are kept in fields between validation and use, so
 * validateRuntimeParameters must run before any reload method reads them.
 */
public class ReloadTargetProperties implements CommandExecutor {

    /** 
       *  This private member denotes the tracing category for this module
       */
    private static final Category s_log = Category.getInstance("em.jobs");
    
    /**
     * Returned at index 1 when no agent URL can be found for the target or for a cluster instance.
     */
    public final static int TARGET_NOT_EXIST = 15;

    /**
     * Compared with SQLException error codes so that a lookup with no result counts as a missing
     * target rather than an abort. It is also returned as the error code when a cluster database
     * has no members.
     */
    private static final int NO_DATA_FOUND = 1403;
    
    private static final String TARGETNAME_PARAM = "targetName";
    private static final String TARGETTYPE_PARAM = "targetType";

    //target name
    private String m_targetName = null;

    //target type
    private String m_targetType = null;


    /**
     * Returns the first emd_url for the name and type pair, or "" when no row matches. It can also
     * return null if the column itself is null, which is why callers check both cases. The caller
     * keeps ownership of the connection.
     */
    private String getEMDUrl(Connection conn, String targetName, String targetType)
					throws SQLException 
	{
        String sql = "SELECT emd_url FROM mgmt_targets WHERE target_name=? AND target_type=?";
        String emdUrl = "";
        PreparedStatement stmt = null;
        ResultSet  rs = null;
        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            if ( rs!=null && rs.next() )   {
                emdUrl = rs.getString(1);
            }
        }
        finally
        {
            // Closes only the statement and result set, on success or exception; the connection
            // stays open for the caller's later queries.
            JDBCUtil.close(stmt, rs);
        }  
        return emdUrl;
	}
    
    /**
     * Returns false when the repository gives no usable agent URL. Returns true once the agent has
     * returned the target and been told to save it. Agent exceptions propagate so executeCommand
     * can map each one to its own status.
     */
    private boolean reloadTarget(Connection conn, String targetName, String targetType) 
                throws SQLException, CommException, OperationException, NoSuchTargetException
    {
        try
        {
            String emdUrl = getEMDUrl(conn, targetName, targetType);
            if ( emdUrl==null || emdUrl.equals("") )
                return false;
            EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
            TargetInstance inst=clnt.getTarget(targetType, targetName);
            s_log.info("Get target instance with name "+targetName+":"+targetType+" on emd " + emdUrl);
            clnt.saveTarget(inst, true);
            return true;
        }
        catch(SQLException e)
        {
            // A NO_DATA_FOUND error becomes the same false result as an empty URL. Any other SQL
            // error is rethrown and aborts the command.
            if ( e.getErrorCode()==NO_DATA_FOUND )
                return false;
            else
                throw e;  
        } 
    }
    
    /**
     * Returns 1 at the first missing parameter, so the type is read only after the name succeeds.
     * output is handed to CommandHelper, and executeCommand writes output[0] to the job output
     * when 1 comes back.
     */
    private int validateRuntimeParameters(HashMap commandParameters, 
            String[] output)
    {
        if( (m_targetName = CommandHelper.getStringParam(commandParameters, 
                        TARGETNAME_PARAM, output)) == null)
            return 1;
        
        if( (m_targetType = CommandHelper.getStringParam(commandParameters, 
                        TARGETTYPE_PARAM, output)) == null)
            return 1;
        return 0;
    }

    /**
     * Executes the command. The <CODE>commandName</CODE> is the external
     * name used to identify the command. The parameters are passed in
     * <CODE>commandParameters</CODE>, keyed by parameter name. The
     * <CODE>manager</CODE> gives access to the job and its repository
     * connection.
     * <p/>
     * At index position 0 of the returned array the final execution status
     * is returned, at index position 1 the error code involved, if any.
     * <p/>
     * This method does not throw exceptions; failures are logged, written
     * to the job output and reported through the returned status.
     * 
     * @param commandName
     *            The name of this command.
     * 
     * @param commandParameters
     *            A <CODE>HashMap</CODE> with all the parameters passed in
     *            to the command.
     * 
     * @param manager
     *            The command manager of the running job.
     * 
     * @return An integer array with two values, at index 0 the final
     *         execution status for the job, at index 1 an error code if
     *         any is needed.
     * 
     */
    public int[] executeCommand(String commandName, HashMap commandParameters,
            CommandManager manager) {
        s_log.info("ReloadTargetProperties: IN executeCommand");
        
        // Single-slot out-parameter that receives the validation message.
        String[] output = new String[1];
        
        // validate the parameters; problems are written to the job output
        int errCode = validateRuntimeParameters(commandParameters,output);
        // Validation returns only 0 or 1, so any positive value means a required parameter was
        // missing.
        if ( errCode > 0 ) {
            CommandHelper.writeOutput(manager, output[0]);
            s_log.info("ReloadTargetProperties: Aborting, insufficient params");
            return new int[] { 
                COMMAND_ABORTED,
                errCode };
        } else {
            s_log.info("ReloadTargetProperties: validated parameters");
        }
        // The cluster check runs before the single-target path. For example, a member of type
        // oracle_database that belongs to a cluster database reloads all of that cluster's members
        // instead of only itself.
        String racDbName = getRacDatabaseName(manager, m_targetType,m_targetName);
        if ( racDbName!=null ) {  
            return reloadRacTargets(manager, racDbName);
        }          
        // Starts as null so the finally block closes the connection only if getConnection
        // succeeded.
        Connection conn=null;
        try { 
            conn = manager.getConnection();
            // A false result means no agent URL was found, which is reported as COMMAND_FAILED
            // with TARGET_NOT_EXIST.
            if ( !reloadTarget(conn, m_targetName, m_targetType) ) {
                CommandHelper.writeOutput(manager, 
                                          "The target " + m_targetName + ":" + m_targetType + 
                                          " does not exist " + " or is a repository-only target ");
                return new int[] { 
                    COMMAND_FAILED,
                    TARGET_NOT_EXIST };
            }
            s_log.info("ReloadTargetProperties - successful");
            CommandHelper.writeOutput(manager, "ReloadTargetProperties: successful");
      
            return new int[] { 
                COMMAND_SUCCEEDED,
                0 };
        }
        catch(SQLException e) {
            s_log.info("ReloadTargetProperties:", e);
            CommandHelper.writeOutput(manager, e.getMessage());
      
            return new int[] { 
                COMMAND_ABORTED,
                SQL_ERROR};
        }catch(CommException e) {
            s_log.info("ReloadTargetProperties:", e);
            CommandHelper.writeOutput(manager, e.getMessage());
      
            return new int[] { 
                COMMAND_FAILED,
                REMOTE_COMM_FAILURE};
            
        }catch(OperationException e) { 
            s_log.info("ReloadTargetProperties:", e);
            CommandHelper.writeOutput(manager, e.getErrMsg());
      
            // Agent operation errors and unknown-target errors both report error code 5.
            return new int[] { 
                COMMAND_FAILED,
                5};
		}catch(NoSuchTargetException e) { 
			s_log.info("ReloadTargetProperties:", e);
			CommandHelper.writeOutput(manager, e.getErrMsg());
  
			return new int[] {
				COMMAND_FAILED,
				5};
		}
        finally {
            // Runs on every return path above, so the connection is released whether the reload
            // succeeded, failed or threw.
            if ( conn!=null ) {
                JDBCUtil.close(conn);
            } 
        }
    }
    
    /**
     * Opens and closes its own connection, separate from the one the reload later uses. Any
     * exception is swallowed and turned into null, so a repository failure here falls back to
     * reloading the single target.
     */
    private String getRacDatabaseName(CommandManager manager,String targetType, String targetName)
    {
        String dbSql = "SELECT composite_target_name FROM mgmt_target_memberships " +
                "WHERE member_target_name=? AND member_target_type=? AND " +
                "composite_target_type='rac_database'";
        
        String racDbName = null;
        
        // Validation has already ensured targetType is non-null, and a rac_database needs no
        // membership lookup.
        if ( targetType.equals("rac_database") ) 
            return targetName;
        
        Connection conn=null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            conn = manager.getConnection();
            stmt = conn.prepareStatement(dbSql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            // Only the first matching cluster database is used if the target is a member of
            // several.
            if ( rs!=null && rs.next() )   {
                racDbName = rs.getString(1);
           
            }
        }
        catch ( Exception e ) { 
              racDbName = null;
        } finally {
            JDBCUtil.close(stmt, rs);
            JDBCUtil.close(conn);
        } 
        
        return racDbName;
    }
    
    /**
     * Collects every member name of the composite target in query order, or an empty Vector when
     * there are none. The caller's connection is left open.
     */
    private Vector getRacInstanceNames(Connection conn,String targetType, String targetName)
            throws SQLException
    {
        String racSql = "SELECT member_target_name FROM mgmt_target_memberships " + 
                                "WHERE composite_target_name=? AND composite_target_type=?";
        Vector rst = new Vector();
        PreparedStatement stmt = null;
        ResultSet  rs = null;
        try
        {
            stmt = conn.prepareStatement(racSql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            if ( rs!=null ) {
                while ( rs.next() ) {
                    String name = rs.getString(1);
                    rst.addElement(name);
                }
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }  
        return rst;
    }

    /**
     * Looks up the agent URL with type oracle_database whatever the member's real type, then asks
     * that agent to recompute dynamic properties. It follows the same false-or-rethrow rules as
     * reloadTarget.
     */
    private boolean reloadRacInstance(Connection conn, String targetName)
            throws SQLException, CommException, OperationException, NoSuchTargetException
    {
        try
        {
            String emdUrl = getEMDUrl(conn, targetName, "oracle_database");
            if ( emdUrl==null || emdUrl.equals("") )
                return false;
            EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
            clnt.recomputeDynProps("oracle_database",targetName);
            return true;
        }
        catch(SQLException e)
        {
            if ( e.getErrorCode()==NO_DATA_FOUND )
                return false;
            else
                throw e;  
        } 
    }
    
    /**
     * Uses one connection for all members. A failed member lookup aborts with code 7, and an empty
     * member list aborts with NO_DATA_FOUND.
     */
    private int[] reloadRacTargets(CommandManager manager, String targetName)
    {
        Connection conn = null;
        Vector instNames = null;
        try{
            conn = manager.getConnection();
            instNames = getRacInstanceNames(conn, "rac_database", targetName);
        }catch (Exception e)
        {
            s_log.info("reloadRacTargets:", e);
            CommandHelper.writeOutput(manager, "Failed to retrieve rac instances of the cluster database "
                           + targetName + " from the repository: " + e.getMessage());
            // There is no finally block in this method, so each early return closes the connection
            // itself.
            if (conn!=null) JDBCUtil.close(conn);
            return new int[] { COMMAND_ABORTED, 7 };
        }
        if ( instNames==null || instNames.size()==0 ) {
            if (conn!=null) JDBCUtil.close(conn);
            CommandHelper.writeOutput(manager, 
                                               "No rac instances found for the cluster database " + targetName);
            return new int[] { COMMAND_ABORTED, NO_DATA_FOUND };
        }
        int code1 = COMMAND_SUCCEEDED;
        int code2 = 0;
        String inf = "Reloading cluster database " + targetName + "...\n";
        // Errors are recorded per instance and the loop goes on, so every instance is attempted.
        // For example, with three instances where the second has no URL and the third throws
        // CommException, the result is COMMAND_FAILED with REMOTE_COMM_FAILURE, and the report has
        // a line for each instance.
        for ( int i=0; i<instNames.size(); i++ ) {
            String instName = (String)instNames.elementAt(i);
            inf = inf + "Reloading instance " + instName + "...";
            try {
                if ( !reloadRacInstance(conn, instName) ) {
                    inf = inf + "the rac instance " + instName +" does not exist or is a repository-only target " + "\n";
                    // Later failures overwrite code2, so the returned error code comes from the
                    // last instance that failed.
                    code1 = COMMAND_FAILED;
                    code2 = TARGET_NOT_EXIST;
                } else {
                    inf = inf + "suceeded." + "\n";
                }
            } catch(SQLException e) {
                s_log.info("reloadRacTargets:", e);
                inf = inf + e.getMessage() + "\n";
                code1 = COMMAND_FAILED;
                code2 = SQL_ERROR;
            }catch(CommException e) {
                s_log.info("reloadRacTargets:", e);
                inf = inf + e.getMessage() + "\n";
                code1 = COMMAND_FAILED;
                code2 = REMOTE_COMM_FAILURE;
            }catch(OperationException e) { 
                s_log.info("reloadRacTargets:", e);
                inf = inf + e.getErrMsg() + "\n";
                code1 = COMMAND_FAILED;
                code2 = 5;
            }catch(NoSuchTargetException e) { 
                s_log.info("reloadRacTargets:", e);
                inf = inf + e.getErrMsg() + "\n";
                code1 = COMMAND_FAILED;
                code2 = 5;
            }
        }
        JDBCUtil.close(conn);
        // code1 stays COMMAND_SUCCEEDED only if no instance failed.
        if (  code1 == COMMAND_SUCCEEDED ) {
            inf = inf + "ReloadTargetProperties: successful" + "\n";
        } else {
            inf = inf + "ReloadTargetProperties: failed. Check the error above." + "\n";
        }
        // The whole per-instance report is written to the job output once, as a single block,
        // after all instances are processed.
        CommandHelper.writeOutput(manager, inf);
        return new int[] { code1, code2 };
    }
}
