package oracle.sysman.vdj;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vde.VdeEventManagerImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetRemovalException;
import oracle.sysman.vdn.VdnTargetRemovalExceptionReason;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdjJobManagerImpl extends VdiManagerImpl
    implements VdjJobManagerOperations, VduPrincipalStatusInterface,
               VdnTargetRemovedInterface
{

    private VxaAppServer m_appServer = null;
    private String m_domain = null;

    /**
     * removes one active job from its target
     */
    protected void removeOneActiveJob(VxxOEMKey       a_key,
                                      VdbTransactionSession a_session,
                                      VdjActiveJobItem a_activeJobItem)
        throws VxxSecurityException,  VdbSQLException,
               VdjJobManagerException
    {
        String     methodName = "removeOneActiveJob()";
        VxxtTRACE.out("VDJ: IN " + methodName
               + " activeJobItem=" + a_activeJobItem);

        VdbReadWriteTransaction readTransact = null;
        VdbStatement            stmt = null;
        VdbResultSet            rslt = null;

        /* job ingredients */
        String     jobIDString = a_activeJobItem.jobItem.name;
        String     jobOwner    = a_activeJobItem.jobItem.owner;
        String     targetName  = a_activeJobItem.targetName;


        // messages are localized by the user's locale
        Locale     nlsLocale;
        nlsLocale  = VxxLocale.getLocale(a_key.locale);
        MessageBundle vdMB;
        vdMB = new MessageBundle("Vd", nlsLocale);

        try { // to build ingredients

            // check permission
            VdjJobImpl jobImpl = instantiateJobImplObj(a_key,
                                     jobIDString, jobOwner);
            VxxtTRACE.out("VDJ: check permisson ...");
            try
            {
                // Only the "FULL" authorization level may remove a job; the same check guards
                // library jobs and job logs.
                if (!jobImpl.isAuthorized("FULL"))
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("275",true)));
                }
            } catch (VduNoOIDException e)
              {
                  throw( new VxxSecurityException
                         ((int)1, vdMB.getMessage("250",true)));

              } catch (VduNoPrincipalException e)
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("250",true)));

                } catch (VduException e)
                  {
                      VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                      throw( new VxxSecurityException
                             ((int)1, vdMB.getMessage("2", true)));
                } catch (VxxSecurityException e)
                  {
                      throw( new VxxSecurityException
                             ((int)1, e.reason));
                }
            int     intJobID =0;
            // The job ID is parsed only after the permission check, so a non-numeric name fails
            // with NumberFormatException, which none of the catch clauses below convert.
            intJobID = new Integer(jobIDString).intValue();

            String     nodeName    = null;
            String     targetType  = null;
            int        status      = 0;

            // issue query to see if such a (job, target) exists
            // and in what state; we also need to know
            // 1) the node where the job will run,
            // 2) the target type of the job
            // ---------------------------------------------------------
            String selectStmnt = "SELECT           status,       node_name,     exec_num,     target_type    from SMP_VDJ_JOB_PER_TARGET  WHERE job_id = ? and target_name = ? FOR UPDATE";
            // One read/write transaction covers the row lock, all status changes and
            // notifications; it is committed once at the end and rolled back in finally on any
            // exception.
            transact: {
                readTransact = a_session.startReadWriteTransaction();
                if (null == readTransact)
                {
                    VxxtTRACE.out("VDJ: startReadWriteTransaction return null",16);
                    throw (new VdjJobManagerException(vdMB.getMessage("272", true)));
                }
                stmt = a_session.createStatement(selectStmnt);
                stmt.bindParameter(intJobID);
                stmt.bindParameter(targetName);

                rslt = readTransact.executeQuery(stmt);

                // in normal (or sane) situation there should be one and only one qualifying
                // target
                if (rslt.next())
                {
                    // prepare parameters for subsequent calls
                    nodeName    = rslt.getString(rslt.findColumn("NODE_NAME"));
                    targetType  = rslt.getString(rslt.findColumn("TARGET_TYPE"));
                    status      = rslt.getInt(rslt.findColumn("STATUS"));
                } // if rslt.next()

                else
                {
                    stmt.close();
                    stmt = null;
                    String jobName = jobIDString;
                    throw (new VdjJobManagerException(vdMB.getMessage("3005", true,
                                             new Object[] {jobName})));
                } // else

                stmt.close();
                stmt = null;

                // The status read under the row lock is passed on, so the decisions made in
                // removeOneActiveJobStart rely on a value no other transaction can change before
                // commit.
                removeOneActiveJobStart(a_key, a_session, readTransact,
                                        intJobID, jobOwner, targetName,
                                        nodeName,  targetType, status);

                // NOTES currently we don't remove the entire
                // job even if the removal of the single job
                // target leaves no more active job
                // on this job
                readTransact.executeCommit();
                // Clearing the reference after commit turns the rollback in finally into a no-op
                // on the success path.
                readTransact  =  null;

            } //transact
        } catch (VdbLostConnectionException e)
          {
              VxxtTRACE.out("VDJ: VdbLostConnectionException: " +
                            e.reason, 16);
              VxxtTRACE.out(e);
              throw (new VdjJobManagerException(vdMB.getMessage("254", true, new Object[] {e.reason})));
          } catch (VdbSQLException e)
            {
                 VxxtTRACE.out("VDJ: Caught VdbSQLException: " +
                           e.reason, 16);
                 VxxtTRACE.out(e);
                 throw e;
            } catch (VdbTransactionException e)
              {
                  VxxtTRACE.out("VDJ: Caught VdbTransactionException: " +
                              e.reason, 16);
                  VxxtTRACE.out(e);
                  throw( new VdjJobManagerException (e.reason));
              } catch  (VdjJobManagerException ex)
                {
                    VxxtTRACE.out("VDJ: VdjJobManagerException: " + ex.reason, 15);
                    throw ex;

                } finally
                  {
                      Vdb.forceStatementClose( stmt );
                      // Rolls back whatever was not committed, including the row lock, whenever
                      // any exception left readTransact set.
                      Vdb.forceTransactionRollback( readTransact );
                }
        VxxtTRACE.out("VDJ: OUT " + methodName);

    } //removeOneActiveJob()



    /**
     * perform actual removal of one library job
     */
    private void removeOneLibJob(VxxOEMKey           a_key,
                                 VdbTransactionSession      a_session,
                                 VdbReadWriteTransaction    a_readTransact,
                                 VdjJobItem          a_jobItem)
        throws VxxSecurityException,    VdjJobManagerException
    {
        String     methodName = "removeOneLibJob()";
        VxxtTRACE.out("VDJ: IN " + methodName + " jobItem=" + a_jobItem);

        /* job ingredients */
        String     jobIDString = a_jobItem.name;
        String     jobOwner    = a_jobItem.owner;


        // messages are localized by the user's locale
        Locale         nlsLocale;
        nlsLocale  = VxxLocale.getLocale(a_key.locale);
        MessageBundle   vdMB;
        vdMB = new MessageBundle("Vd", nlsLocale);

        try { // to remove the lib job

            // check permission
            VdjJobImpl  jobImpl = instantiateJobImplObj(a_key,
                                     jobIDString, jobOwner);
            VxxtTRACE.out("VDJ: check permisson ...");
            try
            {
                if (!jobImpl.isAuthorized("FULL"))
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("275",true)));
                }
            } catch (VduNoOIDException e)
              {
                  throw( new VxxSecurityException
                         ((int)1, vdMB.getMessage("250", true)));
              } catch (VduNoPrincipalException e)
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("250", true)));
                } catch (VduException e)
                  {
                      VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                      throw( new VxxSecurityException
                             ((int)1, vdMB.getMessage("2", true)));

                } catch (VxxSecurityException e)
                  {
                      throw( new VxxSecurityException
                             ((int)1, e.reason));
                }

            String jobObjName = jobIDString;
            try
            {
                // initialize the existing job object by its job ID

                VxxtTRACE.out("VDJ: calling VdjJobImpl.initExisting(), jobObjName=" + jobObjName);
                // The job object is filled from its stored data by ID before removal; the default
                // locale is used here rather than the user's, which only affects messages this
                // call creates.
                jobImpl.initExisting(Locale.getDefault(), null, null,
                                     jobObjName, 0);

            } catch (VboInitFailureException e)
              {
                  throw( new VdjJobManagerException
                         (vdMB.getMessage("3013", true, new Object[] {jobObjName})));
              }

            VxxtTRACE.out("VDJ: calling VdjJobImpl.removeFromDataSource() ..");
            try
            {
                // Removal works through the job object itself; this method neither starts nor
                // commits a transaction, so the caller owns the commit.
                jobImpl.removeFromDataSource();
            } catch (VboDataSourceUpdateException e)
              {
                  throw( new VdjJobManagerException
                         (vdMB.getMessage("3014",true, new Object[] {jobObjName})));
              }
        } catch (VdjJobManagerException ex)
          {
              VxxtTRACE.out("VDJ: VdjJobManagerException: " + ex.reason, 15);
              throw ex;
          }
        VxxtTRACE.out("VDJ: OUT " + methodName);
    } //removeOneLibJob()



    /**
     * Marks one job target for deletion inside the caller's transaction: it checks fixit use,
     * submits DeleteJob when needed, sets status 13 and queues notifications, based on the status
     * passed in.
     */
    protected void removeOneActiveJobStart(VxxOEMKey     a_key,
                                           VdbTransactionSession a_session,
                                           VdbReadWriteTransaction a_readTransact,
                                           int       a_jobID,
                                           String    a_jobOwner,
                                           String    a_targetName,
                                           String    a_nodeName,
                                           String    a_targetType,
                                           int       a_status)
        throws VdbSQLException, VdbLostConnectionException,
               VdbTransactionException, VdjJobManagerException
    {
        VdbStatement   stmt = null;
        VdbResultSet   rslt = null;
        String         stmtStr;
        VxxTimeStamp   curTimeStamp = new VxxTimeStamp(0, 0);

        // prepare for localizing all messages based on effective locale
        Locale  nlsLocale = VxxLocale.getLocale(a_key.locale);
        MessageBundle   vdMB = new MessageBundle("Vd", nlsLocale);

        try
        {
            // get the attributes of the job
            stmtStr = "SELECT                         time_zone,                 job_name,                  owner,                     NVL(description, ' ') \"description\",     app_name,                  target_type,               schedule,                  submit_time,               is_fixit,                  is_lib,                    last_mod_by,               last_mod_time,             incomplete,                overriding_node_creds     from SMP_VDJ_JOB              WHERE job_id = ?              ";

            stmt = a_session.createStatement(stmtStr);
            stmt.bindParameter(a_jobID);

            rslt = a_readTransact.executeQuery(stmt);

            // we know there is one and only one row for this jobID
            if (rslt.next())
            {
                // prepare data required by following calls
                if (rslt.getBoolean(rslt.findColumn("IS_FIXIT")))
                {
                    VxxtTRACE.out("VDJ: try to remove a fixit job," +
                               " check with event manager ... ");
                    VdeEventManagerImpl evtMgr;
                    // The event manager is looked up through m_appServer, which must be set before
                    // this path runs, since only fixit jobs reach this call.
                    evtMgr = (VdeEventManagerImpl)m_appServer.getReference("vde");

                    // A fixit job still referenced by the event manager for this (target name,
                    // target type) pair cannot be removed; any non-empty result blocks the removal
                    // with message "3015".
                    if (0 != evtMgr.isFixitJobInUse(a_jobID,
                        new VdnTarget(a_targetName, a_targetType)).length)
                    {
                        Vdb.forceStatementClose(stmt);

                        throw (new VdjJobManagerException(
                                        vdMB.getMessage("3015", true)));

                    } // if fixit job in use
                } // if isFixit


            }
            else // no such job at all
            {
                Vdb.forceStatementClose(stmt);
                return;
            } // else

            VdiOperation [] opList = new VdiOperation[1];
            int ltr = 0;

            // the delete operation is not issued when the status
            // is 1, 14 or 15
            if (!((a_status == 1)||
                (a_status == 14)||
                (a_status == 15)))
            {

                // opList holds at most one entry; ltr only moves from 0 to 1 here, and
                // submitOperations is reached only when the entry was filled.
                opList[ltr++] =
                    new VdiOperation(a_jobID, "VdjJob", "DeleteJob",
                                     a_targetName, a_nodeName, a_jobOwner);

                VxxtTRACE.out("VDJ: submit DeleteJob operation ...", 3);
                try
                {
                    submitOperations(a_session, a_readTransact, opList);
                } catch (VddIllegalOperationException ex)
                  {
                      Vdb.forceStatementClose(stmt);
                      throw( new VdjJobManagerException
                             (vdMB.getMessage("2", true)));
                  }
            } // if job is deployed on peers

            // now that the delete operation is issued,
            // update the target state of the job
            // delete_pending
            stmt.close();
            stmt = null;

            // The row is moved to status 13 unless it is already 13, 14 or 15, so a repeated
            // removal of a row already in one of those states changes no row and sends no
            // notification.
            if ((a_status != 13) &&
                (a_status != 14)         &&
                (a_status != 15))
            { // skip the update when the status is 13, 14 or 15
                // This update and the notifications below run inside the caller's transaction, so
                // none of them take effect until removeOneActiveJob commits; a later failure rolls
                // them back together with the row lock.
                stmt = a_session.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET set   occur_time   = ?,  time_zone    = ?,  status       = ? WHERE                      job_id       = ? and   target_name  = ? ");
                // 'occur_time' is bound as a java.sql.Timestamp
                curTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
                stmt.bindParameter(new Timestamp(curTimeStamp.TimeStamp));
                stmt.bindParameter(curTimeStamp.TimeZone);
                stmt.bindParameter(13);
                stmt.bindParameter(a_jobID);
                stmt.bindParameter(a_targetName);

                a_readTransact.executeDML(stmt);

                stmt.close();
                stmt = null;

                VxxtTRACE.out("VDJ: send JOB_STATUS_DELETING notificaiton ...", 3);
                VdiNameValuePair [] emptyData = new VdiNameValuePair[0];
                VdiNotification notification =
                    new VdiNotification(a_jobID,
                                        1,
                                        13,
                                        a_nodeName,
                                        a_targetName,
                                        a_targetType,
                                        curTimeStamp.TimeStamp,
                                        curTimeStamp.TimeZone,
                                        false,
                                        emptyData);
                VdiAddress[] dest = new VdiAddress[0];
                VdiAddressedNotification addrNtf  =
                    new VdiAddressedNotification(notification, dest, m_domain);

                Notify(a_session, a_readTransact, addrNtf);

                // A job still at status 1 gets a second notification carrying status 14 straight
                // after the status-13 one, so listeners see both states in order; the table row
                // itself stays at 13.
                if (a_status == 1)
                {
                    VxxtTRACE.out("VDJ: current status is SUBMITED, send JOB_STATUS_DELETED notificaiton ...", 3);
                    curTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
                    emptyData = new VdiNameValuePair[0];
                    notification =
                        new VdiNotification(a_jobID,
                                            1,
                                            14,
                                            a_nodeName,
                                            a_targetName,
                                            a_targetType,
                                            curTimeStamp.TimeStamp,
                                            curTimeStamp.TimeZone,
                                            false,
                                            emptyData);
                    dest = new VdiAddress[0];
                    addrNtf  =
                        new VdiAddressedNotification(notification, dest, m_domain);

                    Notify(a_session, a_readTransact, addrNtf);
                } // if status == SUBMITTED


            } // end if, for the status

        } catch (VdjJobManagerException ex)
          {
	  // On failure the statement is closed here because this method has no finally block; other
	  // exception types pass up with stmt left for the caller's cleanup.
	  if (stmt !=null)
	  {
	  stmt.close(); // will close the result set also.
	  stmt = null;
	  }
                VxxtTRACE.out("VDJ: VdjJobManagerException: "
                            + ex.reason);
                throw ex;
        }
    } //removeOneActiveJobStart()




    /**
     * perform actual removal of one job log
     */
    private void removeOneJobLog(VxxOEMKey           a_key,
                                      VdbTransactionSession      a_session,
                                      VdbReadWriteTransaction    a_readTransact,
                                      VdjJobLogItem       a_logItem)
        throws VxxSecurityException,  VdbSQLException,
               VdjJobManagerException
    {
        String     methodName = "removeOneJobLog()";
        VxxtTRACE.out("VDJ: IN " + methodName + " logItem=" + a_logItem);

        VdbStatement            stmt = null;

        /* job log ingredients */
        String jobIDString = a_logItem.activeJobItem.jobItem.name;
        String jobOwner    = a_logItem.activeJobItem.jobItem.owner;
        String targetName  = a_logItem.activeJobItem.targetName;
        int    execNum     = a_logItem.execNum;

        // messages are localized by the user's locale
        Locale     nlsLocale;
        nlsLocale  = VxxLocale.getLocale(a_key.locale);
        MessageBundle vdMB;
        vdMB = new MessageBundle("Vd", nlsLocale);

        try { // to build ingredients

            // check permission
            VdjJobImpl jobImpl = instantiateJobImplObj(a_key,
                                     jobIDString, jobOwner);
            VxxtTRACE.out("VDJ: check permisson ...");
            try
            {
                if (!jobImpl.isAuthorized("FULL"))
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("275",true)));
                }
            } catch (VduNoOIDException e)
              {
                  throw( new VxxSecurityException
                         ((int)1, vdMB.getMessage("250",true)));

              } catch (VduNoPrincipalException e)
                {
                    throw( new VxxSecurityException
                           ((int)1, vdMB.getMessage("250", true)));

                } catch (VduException e)
                  {
                      VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                      throw( new VxxSecurityException
                             ((int)1, vdMB.getMessage("2", true)));
                } catch (VxxSecurityException e)
                  {
                      throw( new VxxSecurityException
                             ((int)1, e.reason));
                }

            int     intJobID=0;
            intJobID = new Integer(jobIDString).intValue();

            // Deleting a log row that does not exist is not reported; the statement simply affects
            // no rows.
            stmt = a_session.createStatement("DELETE from SMP_VDJ_JOB_LOG  WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?      ");
            stmt.bindParameter(intJobID);
            stmt.bindParameter(targetName);
            stmt.bindParameter(execNum);

            transact: {
                a_readTransact.executeDML(stmt);
                stmt.close();
                stmt = null;
                // A log removal for execution 1 also deletes the exec_num 0 row of the same job
                // and target.
                if (execNum == 1)
                {
                    stmt = a_session.createStatement("DELETE from SMP_VDJ_JOB_LOG  WHERE                   job_id      = ?  and target_name = ?  and exec_num    = ?      ");
                    stmt.bindParameter(intJobID);
                    stmt.bindParameter(targetName);
                    stmt.bindParameter(0); // exec_num = 0

                    a_readTransact.executeDML(stmt);
                    stmt.close();
                    stmt = null;
                }
                // remove the job from the job tables
                try
                {
                    // The job itself is also removed from the job tables, after its log rows,
                    // within the caller's transaction.
                    VdjJobImpl.removeJobFromTables(intJobID, jobOwner,
                                                   a_session, a_readTransact,
                                                   this);
                } catch (VdiMasStorageException e)
                  {
                      throw( new VdjJobManagerException
                             (vdMB.getMessage("3014", true, new Object[] {jobIDString})));
                }

            } //transact
        } catch (VdbLostConnectionException e)
          {
              VxxtTRACE.out("VDJ: VdbLostConnectionException: " +
                            e.reason, 16);
              VxxtTRACE.out(e);
              throw (new VdjJobManagerException(vdMB.getMessage("254", true, new Object[] {e.reason})));
          } catch (VdbSQLException e)
            {
                 VxxtTRACE.out("VDJ: Caught VdbSQLException: " +
                            e.reason, 16);
                 VxxtTRACE.out(e);
                 throw e;
            } catch (VdbTransactionException e)
              {
                  VxxtTRACE.out("VDJ: Caught VdbTransactionException: " +
                            e.reason, 16);
                  VxxtTRACE.out(e);
                  throw( new VdjJobManagerException (e.reason));
              } catch  (VdjJobManagerException ex)
                {
                    VxxtTRACE.out("VDJ: VdjJobManagerException: " + ex.reason,
                                15);
                    throw ex;

                } finally
                  {
                    // Closing in finally covers every path, because the statement is reassigned
                    // once per DELETE and cleared after each close.
                    Vdb.forceStatementClose( stmt );
                }
        VxxtTRACE.out("VDJ: OUT " + methodName);

    } //removeOneJobLog()




    /***************************************************************************
     *
     * utility function which instantiates an VdjJobImpl object
     * that has all its EM-specific field initialized, and all its
     * job-specific field set
     *
     ***************************************************************************/
    private VdjJobImpl instantiateJobImplObj(VxxOEMKey a_key,
                                      String            a_jobID,
                                      String            a_owner)
    {
        String methodName = "instantiateJobImplObj()";
        VxxtTRACE.out("VDJ: IN " + methodName);

        VdjJobImpl jobImpl;
        // instantiate
        jobImpl = new VdjJobImpl();

        jobImpl.setName(a_jobID);
        jobImpl.setObjType("JOB");
        jobImpl.setObjOwner(a_owner);

        jobImpl.setEMKey(a_key);

        jobImpl.setManager(this);

        VxxtTRACE.out("VDJ: OUT " + methodName);
        return jobImpl;

    }   // instantiateJobImplObj



    /**
     * With forceRemove every active job on the node is marked 14 and logged; otherwise
     * checkForActiveJobsOnTarget decides whether the target may go.
     */
    public void targetRemoved( Locale                    locale,
                               VdbTransactionSession              sess,
                               VdbReadWriteTransaction            trans,
                               VdnTarget                 target,
                               boolean                   forceRemove,
                               Vector notifications )
       throws VdnTargetRemovalException
    {
        if (forceRemove)
        {
            forceRemoveJobsOnNode( locale, sess, trans,
                                   target, notifications );
        }
        else
        {
            checkForActiveJobsOnTarget( locale, sess, trans, target );
        }
    }


    /**
     * this function inserts a job log record and adds a notification
     * for it to the given vector.
     */
    private void insertJobLogAndNotify(int a_status,
                                            int a_jobID,
                                            String a_nodeName,
                                            String a_targetName,
                                            String a_targetType,
                                            long a_timeStamp,
                                            int a_timeZone,
                                            int a_outputID,
                                            VdbTransactionSession a_session,
                                            VdbReadWriteTransaction a_transact,
                                            Vector a_notifications)
        throws VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        VdbStatement stmt = null;
        try{

            // The exec_num is the highest existing value for this job and target, or 1 when none
            // exists, so it reuses the latest execution number rather than adding one: logs with
            // 1, 2 and 3 get another row with 3.
            stmt = a_session.createStatement
                ("INSERT into SMP_VDJ_JOB_LOG  (job_id,               target_name,          exec_num,             status,               time_stamp,           time_zone,            output_id)           (select ?, ?, decode(max(Log.exec_num), null, 1, max(Log.exec_num)),  ?, ?, ?, ? from    SMP_VDJ_JOB_LOG Log, SMP_VDJ_JOB Job where     Job.job_id=Log.job_id and Log.job_id = ?     and Log.target_name = ? and Job.target_type = ?) ");
            stmt.bindParameter(a_jobID);
            stmt.bindParameter(a_targetName);
            stmt.bindParameter(a_status);

            stmt.bindParameter(new Timestamp(a_timeStamp));

            stmt.bindParameter(a_timeZone);
            stmt.bindParameter(a_outputID);
            stmt.bindParameter(a_jobID);
            stmt.bindParameter(a_targetName);
            stmt.bindParameter(a_targetType);

            a_transact.executeDML(stmt);
        }


        finally
        {
            Vdb.forceStatementClose(stmt);
        } // finally

        // The notification is only queued here for the caller to deliver; it is added even when
        // the insert wrote no row.
        VdiNameValuePair[] data = new VdiNameValuePair[0];
        a_notifications.addElement( makeNotification(a_jobID,
                                                     a_status,
                                                     a_nodeName,
                                                     a_targetName,
                                                     a_targetType,
                                                     a_timeStamp,
                                                     a_timeZone,
                                                     data) );
    }



    private void forceRemoveJobsOnNode( Locale                    locale,
                                        VdbTransactionSession              sess,
                                        VdbReadWriteTransaction            trans,
                                        VdnTarget                 target,
                                        Vector notifications )
       throws VdnTargetRemovalException
    {
        VxxtTRACE.out("VDJ: IN forceRemoveJobsOnNode");

        String selectSql =
                "SELECT    job_id, target_name, target_type     from SMP_VDJ_JOB_PER_TARGET  where node_name = ?  AND status != 14 AND status != 15";

        String updateSql =
                "UPDATE SMP_VDJ_JOB_PER_TARGET    set STATUS = 14      where NODE_NAME = ?       AND STATUS != 14      AND STATUS != 15";

        VdbStatement selectSt = null;
        VdbStatement updateSt = null;
        VdbResultSet returnRs = null;
        try
        {
            // Node names are matched in lower case, so the stored node_name must be lower case for
            // any row to match.
            String nodeName = target.name.toLowerCase();

            selectSt = sess.createStatement( selectSql );
            selectSt.bindParameter( nodeName );

            returnRs = trans.executeQuery( selectSt );

            int jobIdCol = returnRs.findColumn("JOB_ID");
            int targetNameCol = returnRs.findColumn("TARGET_NAME");
            int targetTypeCol = returnRs.findColumn("TARGET_TYPE");
            // One timestamp is taken for the whole batch, so every log row and notification from
            // this removal carries the same time.
            VxxTimeStamp aGMTTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
            long timeStamp = aGMTTimeStamp.TimeStamp;
            int timeZone = aGMTTimeStamp.TimeZone;

            // Every forced-removal log entry uses output ID 0.
            int outputId = 0;

            // Log rows are written before the status update below, because the select and the
            // update use the same "not 14 and not 15" filter and would find nothing afterwards.
            while( returnRs.next() )
            {
                int    jobId      = returnRs.getInt( jobIdCol );
                String targetName = returnRs.getString( targetNameCol );
                String targetType = returnRs.getString( targetTypeCol );

                VxxtTRACE.out("VDJ: inserting rows for id " + jobId );

                insertJobLogAndNotify( 14,
                                       jobId, nodeName,
                                       targetName, targetType,
                                       timeStamp, timeZone,
                                       outputId,
                                       sess, trans,
                                       notifications );
            }

            selectSt.close();
            selectSt = null;

            // One update marks every remaining row of the node with status 14, matching the rows
            // logged in the loop.
            updateSt = sess.createStatement( updateSql );
            updateSt.bindParameter( nodeName );
            trans.executeDML( updateSt );
        }
        catch( VdbSQLException e )
        {
            VxxtTRACE.out(e.toString(),16);
            e.printStackTrace();

            VdnTargetRemovalExceptionReason[] reasons = new VdnTargetRemovalExceptionReason[1];
            reasons[0] = new VdnTargetRemovalExceptionReason(e.reason, null, null, null);
            throw( new VdnTargetRemovalException( reasons ) );
        }
        catch( VdbLostConnectionException e )
        {
            VxxtTRACE.out(e.toString(),16);
            e.printStackTrace();
            VdnTargetRemovalExceptionReason[] reasons = new VdnTargetRemovalExceptionReason[1];
            reasons[0] = new VdnTargetRemovalExceptionReason(e.reason, null, null, null);
            throw( new VdnTargetRemovalException( reasons ) );
        }
        catch( VdbTransactionException e )
        {
            VxxtTRACE.out(e.toString(),16);
            e.printStackTrace();
            VdnTargetRemovalExceptionReason[] reasons = new VdnTargetRemovalExceptionReason[1];
            reasons[0] = new VdnTargetRemovalExceptionReason(e.reason, null, null, null);
            throw( new VdnTargetRemovalException( reasons ) );
        }
        finally
        {
            Vdb.forceStatementClose( selectSt );
            Vdb.forceStatementClose( updateSt );
        }

        VxxtTRACE.out("VDJ: OUT forceRemoveJobsOnNode");
    }

} // class
