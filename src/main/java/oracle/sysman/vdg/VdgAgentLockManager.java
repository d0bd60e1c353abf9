/*
 * Serializes work on agent nodes, one holder per node name at a time, by pairing an in-process
 * monitor with a database row lock. Callers first call init, which looks up the "vds" service and
 * creates the single instance; instance() returns null before that. lock or lockInNoWaitMode takes
 * a per-name LockObject from a shared cache, waits on its monitor while another thread holds it,
 * then opens a transaction session that selects the node's row for update. unlock commits that
 * transaction, which frees the row and the session, and wakes one waiter. addNode and removeNode
 * run stored procedures inside a transaction the caller supplies.
 */
package oracle.sysman.vdg;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.TimeZone;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vni.VniAgentException;

public class VdgAgentLockManager {
    
    /**
     * Synchronized on the class so only one instance is ever built, and repeat calls after success
     * do nothing. If the vds reference is missing it throws code 4032 and instance_ stays null, so
     * a later call tries again.
     */
    public static synchronized void init() throws VniAgentException {
        if (instance_ == null) {
            sessionService_ = 
               (VdsImpl)VdgAgentGatewayImpl.getAppServer().getReference(
                   "vds");
            if (sessionService_ == null) {
                throw new VniAgentException(
                     Integer.parseInt("4032"),
                     "Can't get reference to vds service");
            }
            instance_ = new VdgAgentLockManager();
        }
    }
    public static VdgAgentLockManager instance() { return instance_; }
    
    /**
     * Runs remove_agent_node in the caller's read-write transaction and neither commits nor
     * releases the session. A database error is reported with its reason, and any other failure
     * with its message, both as code 4033. The statement is closed on every path.
     */
    public void removeNode(VdbTransactionSession transactionSess,
                           VdbReadWriteTransaction rwTransaction,
                           String nodename) throws VniAgentException {
       VdbCallableStatement stmt = null;
       try {
         stmt =
           transactionSess.createCallableStatement(REMOVE_NODE_QUERY);
         stmt.bindParameter(nodename);
         rwTransaction.executeQuery(stmt);
       }
       catch(VdbSQLException vdb_e)
       {
           vdb_e.printStackTrace();
           throw new VniAgentException(
               Integer.parseInt("4033"), vdb_e.reason);
       }
       catch(Exception e) {
           e.printStackTrace();
           throw new VniAgentException(
               Integer.parseInt("4033"), e.getMessage());
       }
       finally {
           try {
               if (stmt != null) 
                   stmt.close();
           }
           catch(Exception e) {e.printStackTrace();}
       }
    }

     /**
      * Binds four parameters in order: node name, agent id, agent version, then the time zone
      * offset held in tzOffset_. Committing is left to the caller, and any failure becomes code
      * 4033.
      */
     public void addNode(String nodename, String agentId, String agentVersion,
                        VdbTransactionSession transactionSess,
                        VdbReadWriteTransaction rwTransaction) throws VniAgentException {
       VdbCallableStatement stmt = null;
       try {
           stmt = transactionSess.createCallableStatement(ADD_NODE_QUERY);
           stmt.bindParameter(nodename);
           stmt.bindParameter(agentId);
           stmt.bindParameter(agentVersion);
           stmt.bindParameter(tzOffset_);
           rwTransaction.executeQuery(stmt);
       }
       catch(Exception e) {
            e.printStackTrace();
            throw new VniAgentException(
                Integer.parseInt("4033"), 
                e.getMessage());
       }
       finally {
            try {
               if (stmt != null) 
                   stmt.close();
            }
            catch(Exception e) {e.printStackTrace();}
       }
    }

     /**
      * The first unsynchronized get is the fast path. The second get, under the lockCache_
      * monitor, makes two threads asking for the same new name share one LockObject instead of
      * each creating its own.
      */
     private LockObject getLockObject(String nodename) {
        LockObject lockObj = (LockObject)lockCache_.get(nodename);
        if (lockObj != null) return lockObj;
        synchronized(lockCache_) {
            lockObj = (LockObject)lockCache_.get(nodename);
            if (lockObj != null) return lockObj;
            lockObj = new LockObject();
            lockCache_.put(nodename, lockObj);
        }
        return lockObj;
    }

    public void lock(String nodename) throws VniAgentException {
        LockObject lockObj = getLockObject(nodename);
        // wait releases lockObj's monitor so unlock can enter and notify. The loop tests inUse
        // again after waking because another thread may have taken the lock first.
        synchronized(lockObj) {
           try {
              while(lockObj.inUse()) 
                    lockObj.wait();
           } catch (InterruptedException ie) {
                // On interrupt the wait loop is left without taking the lock, and the interrupt
                // status is restored for the caller.
                VdgDebug.error("VdgAgentLockManager.lock() Thread interrupted "
                               + "while locking " + nodename);
                Thread.currentThread().interrupt();
                throw new VniAgentException(
                    Integer.parseInt("4032"),
                    "Thread interrupted while locking " + nodename);
           }
           // When acquisition fails, LockObject.lock has already reset the object through DeInit,
           // so notify hands the turn to one waiting thread before the error is rethrown.
           try {
               lockObj.lock(nodename, sessionService_);
           } catch (VniAgentException e) {
               lockObj.notify();
               throw e;
           }
        }
        VdgDebug.traceCode(nodename + " successfully locked\n");
    }

    
    /**
     * Makes one attempt. If the lock is held it waits at most 1000 ms for a release, then tries
     * the NOWAIT select only if the object is free. It returns false if the lock is still held, if
     * the row is busy in the database, or if the thread is interrupted, in which case the
     * interrupt is only logged.
     */
    public boolean lockInNoWaitMode(String nodename) throws VniAgentException {
        boolean locked  = false;
        LockObject lockObj = getLockObject(nodename);
        synchronized(lockObj) {
           try {
              if (lockObj.inUse()) lockObj.wait(1000);
              if (!lockObj.inUse()) {
                locked = lockObj.nowaitlock(nodename, sessionService_);
              }
           }
           catch(InterruptedException ie) {
                VdgDebug.error("VdgAgentLockManager.lock() Thread interrupted "
                               + "while locking " + nodename);
           }
           finally {
                // Notifies only when the object is left free, after a skipped or failed attempt.
                // After a success, waiters stay blocked until unlock.
                if (!lockObj.inUse()) lockObj.notify();
           }
        }

        if (locked) 
            VdgDebug.traceCode(nodename + " successfully locked in nowait mode\n");
        else
            VdgDebug.traceCode(nodename + " failed to lock in nowait mode\n");
        
        return locked;
    }

    /**
     * Expected to follow a successful lock on the same name. The commit ends the row lock,
     * LockObject.unlock runs DeInit even if the commit fails, and notify wakes one waiter.
     */
    public void unlock(String nodename) throws VniAgentException {
        LockObject lockObj = getLockObject(nodename);
        synchronized(lockObj) {
            lockObj.unlock(nodename, sessionService_);
            lockObj.notify();
        }
        VdgDebug.traceCode(nodename + " successfully unlocked\n");
    }
    
    /**
     * The offset is computed once here and then reused by every addNode call.
     */
    private VdgAgentLockManager() {
        TimeZone tz = TimeZone.getDefault ();
        Calendar cal = new GregorianCalendar (tz);
        tzOffset_ = tz.getOffset (cal.get (Calendar.ERA),
                                  cal.get(Calendar.YEAR),
                                  cal.get(Calendar.MONTH),
                                  cal.get(Calendar.DATE),
                                  cal.get(Calendar.DAY_OF_WEEK),
                                  cal.get(Calendar.MILLISECOND));
    }

    /**
     * Holds the per-node state. inuse_ is true from Init until DeInit, and during that time the
     * object owns a transaction session and an open read-write transaction that keeps the row
     * locked. Its fields are only touched under its own monitor by the outer methods.
     */
    private class LockObject {
        private boolean inuse_ = false;
        private VdbTransactionSession transactionSess_ = null;
        private VdbReadWriteTransaction rwTransaction_ = null;

        LockObject() {}

        /**
         * inuse_ is set only after both a session and a transaction are obtained. A missing
         * session raises a plain Exception.
         */
        void Init(VdsImpl vdssess) throws VdbTransactionException, Exception{
            String errmsg = "VdgAgentLockManager:LockObject::Init()";
            transactionSess_ = vdssess.getTransactionSession();
            if (transactionSess_ == null) {
                VdgDebug.error(errmsg + " Cannot get Transaction Session");
                throw new Exception(errmsg + " Cannot get Transaction Session");
            }
            rwTransaction_ = transactionSess_.startReadWriteTransaction();
            inuse_ = true;
        }
        /**
         * Gives the session back to the service and clears the fields, so inUse reports the object
         * as free.
         */
        void DeInit (VdsImpl vdssess) {
            if (transactionSess_ != null) {
                vdssess.releaseSession(transactionSess_);
            }
            transactionSess_ = null;
            rwTransaction_ = null;
            inuse_ = false;
        }
        boolean inUse() { return inuse_; }

        /**
         * The FOR UPDATE select blocks in the database until any other session holding that row
         * commits. The row lock then stays with rwTransaction_ after the statement is closed. On
         * any failure the statement is closed and the state reset before the error is rethrown as
         * 4032.
         */
        void lock(String nodename, VdsImpl vdssess) throws VniAgentException {
            VdbStatement stmt = null;
           try {
                Init(vdssess);
                stmt = transactionSess_.createStatement(LOCK_QUERY);
                stmt.bindParameter(nodename);
                rwTransaction_.executeQuery(stmt);
                Vdb.forceStatementClose(stmt);
                stmt = null;
            }
            catch(Exception e) {
                Vdb.forceStatementClose(stmt);
                DeInit(vdssess);
                e.printStackTrace();
                throw new VniAgentException(
                    Integer.parseInt("4032"), e.getMessage());
            }
        }

        /**
         * Error 54 means the row is locked by another session. In that case the state is reset and
         * the method returns false; for example, a held row makes inuse_ false and the result
         * false. Any other SQL error is rethrown, caught by the outer catch, reset, and wrapped as
         * 4032.
         */
        boolean nowaitlock(String nodename, VdsImpl vdssess) throws VniAgentException {
            boolean lockstatus = true;
            VdbStatement stmt = null;
            try {
                Init(vdssess);
                try {
                  stmt = transactionSess_.createStatement(LOCK_NOWAIT_QUERY);
                  stmt.bindParameter(nodename);
                  rwTransaction_.executeQuery(stmt);
                  Vdb.forceStatementClose(stmt);
                  stmt = null;
                } catch (VdbSQLException vdbe) {
                    if (vdbe.oracleError == 54) // Resource Busy
                        lockstatus = false;
                    else {
                        vdbe.printStackTrace();
                        throw vdbe;
                    }
                    Vdb.forceStatementClose(stmt);
                    DeInit(vdssess);
                }
            }
            catch (Exception e) {
               Vdb.forceStatementClose(stmt);
                DeInit(vdssess);
                e.printStackTrace();
                throw new VniAgentException(
                    Integer.parseInt("4032"), e.getMessage());

            }
            return lockstatus;
        }

        /**
         * The commit releases the row lock taken by lock or nowaitlock.
         */
        void unlock(String nodename, VdsImpl vdssess) throws VniAgentException {
            try {
                rwTransaction_.executeCommit();
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new VniAgentException(
                    Integer.parseInt("4032"), e.getMessage());
            }
            finally {
                DeInit(vdssess);
            }
        }
    }

    
    private static VdgAgentLockManager instance_ = null;
    private static VdsImpl sessionService_ = null;
    /**
     * Maps each node name to its LockObject and is shared by all threads.
     */
    private static Hashtable lockCache_ = new Hashtable();
    /**
     * A plain FOR UPDATE waits for the row, while the NOWAIT form fails at once with error 54.
     */
    private static final String LOCK_QUERY =
           "select * from smp_vdg_node_lock_table where nodename = ? for update";
    private static final String LOCK_NOWAIT_QUERY =
           "select * from smp_vdg_node_lock_table where nodename = ? for update nowait";
    private static final String ADD_NODE_QUERY =
           "BEGIN smp_vdg.add_agent_node(?,?,?,?); END;";
    private static final String REMOVE_NODE_QUERY = 
           "BEGIN smp_vdg.remove_agent_node(?); END;";
    /**
     * Offset of the default time zone from UTC in milliseconds, as returned by TimeZone.getOffset.
     */
    private int tzOffset_;
}
