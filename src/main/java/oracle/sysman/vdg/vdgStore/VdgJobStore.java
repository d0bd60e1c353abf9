/*
 * Reads and writes rows of the SMP_VDG_JOBID_MAP table, which links a node, target name and target
 * type to a MAS id, an agent id and a status, through one lazily created shared instance. Adding a
 * job and reading by MAS id go through functions in the smp_vdg PL/SQL package, while reading by
 * agent id, updating status and deleting are plain SQL on the table. Every method except addJob
 * runs on a session and read-write transaction passed in by the caller, and none of them commits.
 * addJob instead borrows its own auto-commit repository session and hands it back when done. Each
 * database method closes its statement in finally and rethrows the Vdb exceptions it catches as
 * VniAgentException with code 4033.
 */
package oracle.sysman.vdg.vdgStore;

import java.sql.Types;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vni.VniAgentException;

public class VdgJobStore { 

    /**
     * Holds the one instance handed out by instance(); it stays null until the first call.
     */
    private static VdgJobStore singleton_ = null;

    /**
     * Starting value of addJob's result, which is replaced by the value smp_vdg.add_job returns
     * when the call succeeds.
     */
    public static final int UNKNOWN_ERR = -99;

    /**
     * Slot 1 receives the function's integer result, and slots 2 to 8 take node name, target name,
     * target type, agent id, MAS id, status and job data in that order, matching the bind calls in
     * addJob.
     */
    private static final String ADD_JOB_SQL =
        "BEGIN ? := smp_vdg.add_job(?,?,?,?,?,?,?); END;";

    /**
     * Slot 1 is the function result, slots 2 to 5 are inputs (node, target name, target type, MAS
     * id), and slots 6 to 8 are outputs read back after execution.
     */
    private static final String GET_JOBINFO_MASID_SQL =
        "BEGIN ? := smp_vdg.get_job_info(?,?,?,?,?,?,?); END;";

    /**
     * Table name shared by the four plain SQL texts below.
     */
    private static final String s_JobIdMapTable = "SMP_VDG_JOBID_MAP";

    /**
     * The node name is compared ignoring case and the agent id exactly; getJobInfoFromAgentId
     * reads the four selected columns by position 1 to 4, so reordering them changes what that
     * method returns.
     */
    private static final String GET_JOBINFO_AGENTID_SQL = "SELECT " +
        "targetname, targettype, masid, status FROM " + s_JobIdMapTable +
        " WHERE (lower(nodename) = lower(?) ) AND " + "       (agentid = ? ) ";

    /**
     * The SET placeholder comes first, so updateJobStatus must bind the status before the four
     * WHERE values.
     */
    private static final String UPDATE_JOB_STATUS_SQL = "UPDATE " + s_JobIdMapTable +
        " SET status = ? " + " WHERE (lower(nodename) = lower(?)) AND " +
        "       (lower(targetname) = lower(?)) AND " +
        "       (lower(targettype) = lower(?)) AND " +
        "       (masid = ? ) ";

    /**
     * Removes every row whose node, target name and type match ignoring case and whose MAS id
     * matches exactly, so more than one row goes if several match.
     */
    private static final String s_DelJobRowWithMASId =
        "DELETE FROM " + s_JobIdMapTable + " WHERE (lower(nodename) = lower(?)) AND " +
        "       (lower(targetname) = lower(?)) AND " +
        "       (lower(targettype) = lower(?)) AND " +
        "       (masid = ? ) ";

    /**
     * Matches on node (ignoring case) and agent id only, whatever the target or MAS id.
     */
    private static final String s_DelJobRowWithAgentId =
        "DELETE FROM " + s_JobIdMapTable + " WHERE (lower(nodename) = lower(?)) AND " +
        "       (agentid = ? ) ";

    
    /**
     * getJobInfoFromAgentId reports JOB_NOT_SCHEDULED_STAT as the status when no row exists, and
     * always fills the seventh field of the row info with JOB_SCHEDULED_STAT.
     */
    public static final int JOB_NOT_SCHEDULED_STAT = -1;
    public static final int JOB_SCHEDULED_STAT = 0;
    public static final int JOB_SCHEDULED_NOTIF_STAT = 1;
    
    /**
     * Private, so instances are obtained only through instance().
     */
    private VdgJobStore() {
        VdgDebug.traceCode("VdgJobStore::constructor");
    }
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static VdgJobStore instance() {
        if (singleton_ == null)
            singleton_ = new VdgJobStore();
        
        return singleton_;
    }
    
    /**
     * Retrieves job info as an oracle.sysman.vdg.vdgStore.VdgJobIdRowInfo 
     * from SMP_VDG_JOBID_MAP using an MAS id.
     *
     * @param   session For SMP_VDG_JOBID_MAP access
     * @param   transaction  For SMP_VDG_JOBID_MAP access
     * @param   nodeName    Node name
     * @param   targetName  Target name
     * @param   targetType  Target type
     * @param   MASId  MAS id
     *
     * @returns oracle.sysman.vdg.vdgStore.VdgJobIdRowInfo object
     *
     * @exceptions oracle.sysman.vni.VniAgentException
     *
     * */
    public VdgJobIdRowInfo getJobInfoFromMasId(VdbTransactionSession
                                               session, VdbReadWriteTransaction
                                               transaction, String nodeName,
                                               String targetName,
                                               String targetType,
                                               int MASId) throws
        VniAgentException {
        VdgDebug.traceCode("VdgJobStore::getJobInfoFromMasId");

        VdbCallableStatement stmt = null;
        
        // Binding is positional: each bind or register call takes the next ? in
        // GET_JOBINFO_MASID_SQL, so the order of calls below must follow the statement text
        // exactly.
        try {
            //create callable statement
            stmt =
                session.createCallableStatement(GET_JOBINFO_MASID_SQL);

            //return value
            stmt.registerOutParameter(4);
            //in parameters
            stmt.bindParameter(nodeName);
            stmt.bindParameter(targetName);
            stmt.bindParameter(targetType);
            stmt.bindParameter(MASId);
            // Slots 6 and 7 are integer outputs; slot 6 fills the field where
            // getJobInfoFromAgentId puts the agent id, and slot 7 fills the seventh field.
            stmt.registerOutParameter(4);
            stmt.registerOutParameter(4);
            // Slot 8 is a string output, read afterwards with getString(8).
            stmt.registerOutParameter(Types.VARCHAR);

            // execute query
            transaction.executeQuery(stmt);
            
            // process and return values
            VdgJobIdRowInfo jobRowInfo = new VdgJobIdRowInfo(nodeName,
                                          targetName,
                                          targetType,
                                          MASId,
                                          stmt.getInt(6),
                                          stmt.getInt(1),
                                          stmt.getInt(7),
                                          stmt.getString(8));
            
            return jobRowInfo;


        } // try block for main try-catch
        catch(VdbSQLException e) {
            VdgDebug.error("VdgJobStore::getJobInfoFromMasId() : " + e.reason);
            e.printStackTrace();
            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbTransactionException e) {
            VdgDebug.error("VdgJobStore::getJobInfoFromMasId() : " + e.reason);
            e.printStackTrace();
            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbLostConnectionException e) {
            VdgDebug.error("VdgJobStore::getJobInfoFromMasId() : " + e.reason);
            e.printStackTrace();
            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        finally {
            // Runs on success and on failure, so the statement is closed even when an exception is
            // rethrown.
            Vdb.forceStatementClose(stmt);
        }
        
    } // getJobInfoFromMasId

    /*
     * Adds a job through smp_vdg.add_job.
     * @param   nodeName    Node name
     * @param   targetName  Target name
     * @param   targetType  Target type
     * @param   agentId    Agent id assigned to the target
     * @param   masId      MAS id of the job
     * @param   status     Value of the status column of the job in the SMP_VDG_JOBID_MAP table.
     * @param   jobData    Job data
     * @returns Value returned by smp_vdg.add_job
     */

    

    public int addJob(String nodeName, String targetName, String targetType, int
                      agentId, int masId, int status, String jobData) throws
        VniAgentException {
        VdgDebug.traceCode("VdgJobStore::addJob");
        
        VdbCallableStatement stmt = null;
        // On a successful call this is overwritten by the function result; caught failures raise
        // an exception instead of returning a value.
        int retCode = UNKNOWN_ERR;

        // addJob borrows its own auto-commit repository session instead of joining a transaction
        // held by the caller.
        VdbAutoCommitSession vs = VdgDbConnection.instance().getRepositoryAutoSession();
        // A missing session is reported before the try block, so the finally clause that releases
        // the session does not run in this case.
        if (vs == null) {
            VdgDebug.error("VdgJobStore::addJob() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");          
            throw new VniAgentException(Integer.parseInt("4033"), new String("COULD" + "NOT OBTAIN REPOSITORY SESSION!!"));
        }
        try {

            //create callable statement
            stmt = vs.createCallableStatement(ADD_JOB_SQL);

            //return value
            stmt.registerOutParameter(Types.INTEGER);

            //in parameters
            stmt.bindParameter(nodeName);
            stmt.bindParameter(targetName);
            stmt.bindParameter(targetType);
            stmt.bindParameter(agentId);
                        
            stmt.bindParameter(masId);
            stmt.bindParameter(status);
            stmt.bindParameter(jobData);
            

            // execute query
            vs.executeQuery(stmt);
           
            retCode = stmt.getInt(1);
            
        } // try block for main try-catch
        catch(VdbSQLException e) {
            VdgDebug.error("VdgJobStore::addJob() : " + e.reason);
            e.printStackTrace();
            throw new
              VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbLostConnectionException e) {
            VdgDebug.error("VdgJobStore::addJob() : " + e.reason);
            e.printStackTrace();
            throw new
              VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        finally {
            Vdb.forceStatementClose(stmt);
            // Once a session was obtained, it is handed back after every attempt, whether the call
            // succeeded or not.
            VdgDbConnection.instance().releaseSession(vs);
        }



        return retCode;
    } // addJob

    public VdgJobIdRowInfo getJobInfoFromAgentId(VdbTransactionSession
                                                 session, VdbReadWriteTransaction
                                                 transaction, String nodeName,
                                                 int agentId) throws
        VniAgentException {
        VdgDebug.traceCode("VdgJobStore::getJobInfoFromAgentId");
        
        VdbStatement stmt = null;

        VdgJobIdRowInfo jobRowInfo;
        
        // Returns a row info in both outcomes. With a match, it carries the stored target, MAS id
        // and status. With no match, it carries empty target strings, MAS id 0 and
        // JOB_NOT_SCHEDULED_STAT, so callers test the status rather than checking for null.
        try {

            //create statement
            stmt = session.createStatement(GET_JOBINFO_AGENTID_SQL);

            //in parameters
            stmt.bindParameter(nodeName);
            // The query has no ORDER BY, so if several rows share this node and agent id, which
            // one comes first is not fixed.
            stmt.bindParameter(agentId);

            //execute query
            VdbResultSet rs = transaction.executeQuery(stmt);
            
            // only the first row is used

            if (rs.next()) {
                    // got a JobIdMap entry
                   jobRowInfo = new VdgJobIdRowInfo(nodeName,
                                          rs.getString(1),
                                          rs.getString(2),
                                          rs.getInt(3),
                                          agentId,
                                          rs.getInt(4),
                                          JOB_SCHEDULED_STAT,
                                          "");

                                          
            }
            else {
                // did not find a entry with the nodeName, agentId combination
                // Return an empty JobIdRowInfo
                jobRowInfo = new VdgJobIdRowInfo(nodeName,
                                          "",
                                          "",
                                          0,
                                          agentId,
                                          JOB_NOT_SCHEDULED_STAT,
                                          JOB_SCHEDULED_STAT,
                                          "");
                
            }
        } // try block for main try-catch
        catch(VdbSQLException e) {
            VdgDebug.error("VdgJobStore::getJobInfoFromAgentId() : " + e.reason);
            e.printStackTrace();
            throw new
              VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbTransactionException e) {
            VdgDebug.error("VdgJobStore::getJobInfoFromAgentId() : " + e.reason);
            e.printStackTrace();
            throw new
              VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbLostConnectionException e) {
            VdgDebug.error("VdgJobStore::getJobInfoFromAgentId() : " + e.reason);
            e.printStackTrace();
            throw new
              VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        finally {
            Vdb.forceStatementClose(stmt);
        }
        // Both branches of the rs.next() test assign this value, and every caught exception is
        // rethrown, so it is always set when the method reaches this point.
        return jobRowInfo;
    } // getJobInfoFromAgentId

    public void updateJobStatus(VdbTransactionSession session,
                                VdbReadWriteTransaction transaction, 
                                String nodeName,
                                String targetName,
                                String targetType,
                                int masId,
                                int status) throws VniAgentException {
        
        VdgDebug.trace("VdgJobStore::updateJobStatus ");
        
        VdbStatement stmt = null;
        
        // The status is bound before the WHERE values because its placeholder comes first in
        // UPDATE_JOB_STATUS_SQL. The update runs in the caller's transaction and nothing here
        // commits it.
        try {

            //create statement
            stmt = session.createStatement(UPDATE_JOB_STATUS_SQL);

            // status to update
            stmt.bindParameter(status);

            //in parameters
            stmt.bindParameter(nodeName);
            stmt.bindParameter(targetName);
            stmt.bindParameter(targetType);
            stmt.bindParameter(masId);
                   
            // execute statement
            transaction.executeDML(stmt);
            
        } // try block for main try-catch
        catch(VdbSQLException e) {
            VdgDebug.error("VdgJobStore::updateJobStatus() : " + e.reason);
            e.printStackTrace();
            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbTransactionException e) {
            VdgDebug.error("VdgJobStore::updateJobStatus() : " + e.reason);
            e.printStackTrace();

            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbLostConnectionException e) {
            VdgDebug.error("VdgJobStore::updateJobStatus() : " + e.reason);
            e.printStackTrace();

            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        finally {
            Vdb.forceStatementClose(stmt);
        }
    } // updateJobStatus
    
    public void removeEntry(VdbTransactionSession session,
                                VdbReadWriteTransaction transaction,
                               String nodeName,
                               String targetName,
                               String targetType,
                               int masId) throws VniAgentException {
        
        VdgDebug.trace("VdgJobStore::removeEntry ");
        
        VdbStatement stmt = null;
        
        // Deletes within the caller's transaction. The four values bind in the order nodename,
        // targetname, targettype, masid, as they appear in s_DelJobRowWithMASId.
        try {

            //create statement
            stmt = session.createStatement(s_DelJobRowWithMASId);

            //in parameters
            stmt.bindParameter(nodeName);
            stmt.bindParameter(targetName);
            stmt.bindParameter(targetType);
            stmt.bindParameter(masId);
                   
            // execute statement
            transaction.executeDML(stmt);
            
        } // try block for main try-catch
        catch(VdbSQLException e) {
            VdgDebug.error("VdgJobStore::removeEntry() : " + e.reason);
            e.printStackTrace();
            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbTransactionException e) {
            VdgDebug.error("VdgJobStore::removeEntry() : " + e.reason);
            e.printStackTrace();

            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbLostConnectionException e) {
            VdgDebug.error("VdgJobStore::removeEntry() : " + e.reason);
            e.printStackTrace();

            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        finally {
            Vdb.forceStatementClose(stmt);
        }
    } // removeEntry
    /**
     * Removes every mapping row for a node and agent id inside the caller's transaction; unlike
     * removeEntry, it needs no target name, type or MAS id.
     */
    public void expireJobEntry(VdbTransactionSession session,
                                VdbReadWriteTransaction transaction,
                               String nodeName ,
                               int agentId) throws VniAgentException {
        
        VdgDebug.trace("VdgJobStore::expireJobEntry ");
        
        VdbStatement stmt = null;
        
        try {

            //create  statement
            stmt = session.createStatement(s_DelJobRowWithAgentId);

            //in parameters
            stmt.bindParameter(nodeName);
            stmt.bindParameter(agentId);

            // execute statement
            transaction.executeDML(stmt);
            
        } // try block for main try-catch
        catch(VdbSQLException e) {
            VdgDebug.error("VdgJobStore::expireJobEntry() : " + e.reason);
            e.printStackTrace();
            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbTransactionException e) {
            VdgDebug.error("VdgJobStore::expireJobEntry() : " + e.reason);
            e.printStackTrace();

            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        catch(VdbLostConnectionException e) {
            VdgDebug.error("VdgJobStore::expireJobEntry() : " + e.reason);
            e.printStackTrace();

            throw new
            VniAgentException(Integer.parseInt("4033"), e.reason);
        }
        finally {
            Vdb.forceStatementClose(stmt);
        }
    } // expireJobEntry
}
