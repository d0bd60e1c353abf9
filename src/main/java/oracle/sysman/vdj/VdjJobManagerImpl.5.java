package oracle.sysman.vdj;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

public class VdjJobManagerImpl extends VdiManagerImpl
        implements VdjJobManagerOperations,
                   VduPrincipalStatusInterface,
                   VdnTargetRemovedInterface
{   
    private VxaAppServer m_appServer = null;


    //------------------------------------------------------------
    // processJobDeletion()
    //
    //------------------------------------------------------------
    private boolean processJobDeletion(VdbTransactionSession s,
                                       VdbReadWriteTransaction rwTxn,
                                       VdiOperation requestOperation) 
                                       throws VdbSQLException,
                                              VdbLostConnectionException,
                                              VdbTransactionException
    {
        VxxtTRACE.out("VDJ: IN  processJobDeletion()");
        
        VdbReadOnlyTransaction     roTxn = null;
        VdbStatement               statement = null;

        String targetType           = null;

        int status              = 0;
        
        try
        {
            // Get the target row of the job
            
            roTxn     = s.startReadOnlyTransaction();
            
            statement = s.createStatement("SELECT                   " +
                                          "time_zone,          " + 
                                          "job_name,           " + 
                                          "target_name,        " +
                                          "node_name,          " +
                                          "target_type,        " +
                                          "deliver_time,       " +
                                          "exec_num,           " +
                                          "start_time,         " +
                                          "finish_time,        " +
                                          "next_exec_time,     " +
                                          "occur_time,         " +
                                          "status             " +
                                          "from SMP_VDJ_JOB_PER_TARGET " +
                                          "WHERE                   " +
                                          "job_id      = ? " +
                                          "and target_name = ? ");
            
            statement.bindParameter(requestOperation.getId());
            statement.bindParameter(requestOperation.getTarget());

            VdbResultSet rs = roTxn.executeQuery(statement);
            
            // Confirm the target still exists.  If not, assume we've already processed
            // the operation.  So just return true without doing any work.
            if (!rs.next())
            {
                VxxtTRACE.out("VDJ: " + this.getClass().getName() + " Operation already processed - discarding", 4);
                return true;
            }
            targetType       = rs.getString(rs.findColumn("TARGET_TYPE"));
            status           = rs.getInt(rs.findColumn("STATUS"));
            
            // If the job is already deleted (status 14), no need to go any further, just return true.
            if (status == 14)
            {
                VxxtTRACE.out("VDJ: Job " + requestOperation.getId() + " already deleted");
                return true;
            }
            
            statement.close();
            statement = null;
            
            // Get the reference of VDG peer
            VdgAgentGatewayImpl vdg = (VdgAgentGatewayImpl)m_appServer.getReference("vdgGateway");

            VxxtTRACE.out("VDJ: cancelJob() ARGUMENTS PASSING TO AGENT: ", 3);
            VxxtTRACE.out("VDJ: targetName:     " + requestOperation.getTarget(), 3);
            VxxtTRACE.out("VDJ: remoteNodeName: " + requestOperation.getNode(), 3);
            VxxtTRACE.out("VDJ: masJobId:       " + new Integer(requestOperation.getId()).toString(), 3);
            
            // Release the transaction before making our call.
            try
            {
                closeTransaction(roTxn);
                roTxn = null;
            }
            catch (VdjJobManagerException e)
            {
                VxxtTRACE.out("VDJ: VdjJobManagerException: " + e.reason, 16);
            }
            
            // Only the target name and type are known here. The other target fields are passed as
            // empty strings.
            VniTargetInfo    tgtInfo = new VniTargetInfo(requestOperation.getTarget(),
                                                         targetType,
                                                         "",
                                                         "", 
                                                         "");

            // The crypt object is closed in the finally block whatever the outcome of the agent
            // call.
            VxxdCrypt encrypt = new VxxdCrypt();
            try 
            {
                // cancel the job on the agent side
                vdg.cancelJobEx(s,
                                rwTxn,
                                encrypt.encryptAsByteArray(VxxxString.getBytes
                                                           (VxaAppServer.getReposUser()), 
                                                           VxxxString.getBytes
                                                           ("<encryption-key>")), 
                                requestOperation.getNode(),
                                true, 
                                new Integer(requestOperation.getId()).toString(),
                                tgtInfo);
            }
            // Catch an IOException
            catch (IOException e) 
            {                
                VxxtTRACE.out(e.toString(), 16);
                e.printStackTrace();
            }

            // Catch a VniAgentException
            catch (VniAgentException e)
            {
                if (e.description == null)
                    e.description = "";
                    
                VxxtTRACE.out("VDJ: Caught VniAgentException, type: " + e.type + ", " + e.description, 15);
                
                // Agent error type 2006 counts as done
                if (e.type == new Integer("2006").intValue())
                {
                    return true;
                }
                // Throw VniAgentException again if for other reasons
                else 
                {
                    throw e;
                }
            }
            finally
            {
                encrypt.close();
            }
        }
        
        // Catch a VniAgentException
        catch (VniAgentException e)
        {
            if (e.description == null)
                e.description = "";
                
            VxxtTRACE.out("VDJ: Caught VniAgentException, type: " + e.type + ", " + e.description, 15);
            
            return false;
        }
        finally
        {
            Vdb.forceStatementClose(statement);
            
            // Release the transaction.
            try
            {
                if (roTxn != null)
                {
                    closeTransaction(roTxn);
                }
            }
            catch (VdjJobManagerException e)
            {
                VxxtTRACE.out("VDJ: VdjJobManagerException: " + e.reason, 16);
            }
        }

        VxxtTRACE.out("VDJ: OUT processJobDeletion()");
        
        return true;
    } /* processJobDeletion() */


    //------------------------------------------------------------
    // processJobHistoryDeletion()
    //
    //------------------------------------------------------------
    private boolean processJobHistoryDeletion(VdbTransactionSession s,
                                              VdbReadWriteTransaction rwTxn,
                                              VdiOperation requestOperation) 
                                              throws VdbSQLException,
                                                     VdbLostConnectionException,
                                                     VdbTransactionException
    {
        VxxtTRACE.out("VDJ: IN processClearHistory");
    
        VdbCallableStatement cs1      = null;
        
        int historyDeleteSize = m_appServer.getHistoryDeleteSize();

        // pick the clear-history procedure by subtype
        String sqlStatement;
        // Subtype "ClearHistoryTrunc" selects the after-truncate procedure. Every other subtype,
        // including unrecognized ones, uses the after-mark procedure. A null subtype would throw
        // here.
        if (requestOperation.getSubType().equals("ClearHistoryTrunc"))
        {
            sqlStatement = "begin SMP_VDJ.processClearHistoryAfterTrunc(?); end;"; 
        }
        else
        {
            sqlStatement = "begin SMP_VDJ.processClearHistoryAfterMark(?); end;"; 
        }
                                                                                                    
        try
        {       
            cs1 = s.createCallableStatement(sqlStatement);;
            // The configured history delete size is passed as the single procedure argument.
            cs1.bindParameter(historyDeleteSize);
            rwTxn.executeQuery(cs1);
            
            VxxtTRACE.out("VDJ: OUT processClearHistory");
        }
        finally
        {  
            Vdb.forceStatementClose(cs1);
        }
        
        return true;
    }


    //------------------------------------------------------------
    // processJobModification()
    //
    //------------------------------------------------------------
    private boolean processJobModification(VdbTransactionSession s,
                                           VdbReadWriteTransaction rwTxn,
                                           VdiOperation requestOperation) 
                                           throws VdbSQLException,
                                                  VdbLostConnectionException,
                                                  VdbTransactionException        
    {        
        VxxtTRACE.out("VDJ: IN  processJobModification()");

        boolean jobIsStillAlive = false;

        VxxtTRACE.out("VDJ: ID        = " + requestOperation.getId());
        VxxtTRACE.out("VDJ: Type      = " + requestOperation.getType());
        VxxtTRACE.out("VDJ: Sub Type  = " + requestOperation.getSubType());
        VxxtTRACE.out("VDJ: Node      = " + requestOperation.getNode());        
        VxxtTRACE.out("VDJ: USer Name = " + requestOperation.getUserName());

        VxxtTRACE.out("VDJ: OUT processJobModification()");

        return jobIsStillAlive;                
    }

   
   
    //------------------------------------------------------------
    // updateSchemaForNotification()
    //
    //------------------------------------------------------------
    private boolean updateSchemaForNotification(VdbTransactionSession s,
                                                VdbReadWriteTransaction rwTxn,
                                                VdiNotification notification,
                                                int[] retOutputIDOut) 
                                                throws VdiNotificationException,
                                                       VdbSQLException,
                                                       VdbLostConnectionException,
                                                       VdbTransactionException
    {        
        VxxtTRACE.out("VDJ: IN  updateSchemaForNotification()");
        
        // Check the arguments
        if (notification == null)
        {
            VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - null notification");
            return false;
        }

        // jdbc statements
        VdbStatement statement0  = null;
        VdbStatement statement   = null;
        VdbStatement statement2  = null;
        VdbStatement statement4  = null;
        VdbStatement statement5  = null;
        VdbResultSet resultSet   = null;

        
        // Job Attributes from the agent
        int    notificationId   = notification.notificationId;
        String targetName       = notification.serviceName; 
        String nodeName         = notification.nodeName;
        long    timeStamp        = notification.timeStamp;
        int     timeZone         = notification.timeZone;
        String output           = null;
        
        // Check the targetName
        if (targetName.length() == 0) 
        {
            VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - No targetName");
            return (true);
        }
        
        // The agent timestamp is in milliseconds since the epoch. For example, 0 becomes
        // 1970-01-01 00:00:00 UTC.
        Timestamp timestamp = new Timestamp(timeStamp);

        // Get the output as bytes
        if (notification.attrs != null)
        {
            output = getNVPValue(notification.attrs, "output");
        }
        byte outputArray [] = null;
        
        int blobID         = 0;
        // the state from the db, used to avoid duplicate processing of job statuses
        int statusFromDb   = 0;
        
        int subtype = notification.subtype;
        
        try    
        {            
            // lock the job/target row
            statement0 = s.createStatement("SELECT           " +
                                           "status,       " + 
                                           "node_name,     " +
                                           "exec_num,     " + 
                                           "target_type    " +
                                           "from SMP_VDJ_JOB_PER_TARGET " +
                                           " WHERE job_id = ? " +
                                           "and target_name = ? " +
                                           "FOR UPDATE");
            
            statement0.bindParameter(notificationId);
            statement0.bindParameter(targetName);

            resultSet = rwTxn.executeQuery(statement0);

            // Check if there is such a job running
            if (!resultSet.next()) 
            {
                statement0.close();
                statement0 = null;
                VxxtTRACE.out("VDJ: No active job found with jobID=" + notificationId + ", targetName=" + targetName, 4);
                return (false);
            }
    
            // get the db status and exec number
            statusFromDb     = resultSet.getInt(resultSet.findColumn("STATUS"));
            int execNum      = resultSet.getInt(resultSet.findColumn("EXEC_NUM"));

            statement0.close();
            statement0 = null;
            
            // A job deleted (14) or being deleted (13) before its first run still gets a first
            // "scheduled" notice from the agent. Queueing a DeleteJob operation here makes sure
            // the agent-side job is cancelled as well.
            if (subtype == 2 &&                                       // scheduled
                    execNum == 0 &&                                   // no execution so far
                    (statusFromDb == 14 || statusFromDb == 13)        // job was deleted in the interim
                    )
            {

                VdiOperation[] ops = new VdiOperation[1];

                ops[0] = new VdiOperation(notificationId, "VdjJob", "DeleteJob", targetName, nodeName, "NotUsed");

                VxxtTRACE.out("VDJ: updateSchemaForNotification -- submit DeleteJob operation ...", 3);
                
                try
                {
                    submitOperations(s, rwTxn, ops);
                } 
                catch (VddIllegalOperationException e)
                {
                    VxxtTRACE.out("VDJ: VddIllegalOperationException:" + e.reason, 16);
                    e.printStackTrace();
                }
            }

            // reset before choosing the update for this status
            statement = null;
            
            // Because && binds tighter than ||, this reads as: subtype 14 or 13 always passes, and
            // any other subtype passes only while the stored status is neither 14 nor 13. That
            // keeps a deleted or deleting job from being moved back to a live status.
            if (subtype == 14 ||          // allow subtype = deleted thru under any state
                subtype == 13 ||          // allow subtype = deleting thru as well. (this is just dropped below)
                statusFromDb != 14 &&     // to prevent duplicate processing of the same status 
                statusFromDb != 13)       // to prevent duplicate processing of the same status
            {
            
                switch(subtype)
                {
                    // Case 1 falls through to the shared update only while the stored status is
                    // still 1. When it is not, the break leaves statement null, so no row update
                    // runs, but output and log handling below still run.
                    case 1:
                        // submitted: only accepted while the db still holds status 1
                        if(statusFromDb != 1) 
                        {   
                            VxxtTRACE.out("VDJ: out-of-order SUBMITTED received");
                            break;
                        }
                    case 8:
                    case 15:
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   occur_time   = ?, " +
                                                      " time_zone    = ?, " +
                                                      " status       = ? " +
                                                      "WHERE                      job_id       = ? " +
                                                      "and   target_name  = ? ");
                        
                        statement.bindParameter(timestamp);
                        statement.bindParameter(timeZone);
                        statement.bindParameter(subtype);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);
                        break;          
                    
                    case 2:
                        // scheduled: exec_num++ and set the status
                        
                        VxxtTRACE.out("VDJ: JOB_STATUS_SCHEDULED RECIEVED", 3);
                        
                        int scheduledStatus = subtype;
                        
                        // A first "scheduled" notice can arrive after the row has already moved
                        // past status 1, for example to started. In that case the stored status is
                        // kept, so the row is not set back to scheduled, while exec_num is still
                        // incremented.
                        if(execNum == 0 && statusFromDb != 1)   
                        {
                            VxxtTRACE.out("VDJ: take care the race condition of 1st SCHEDULED notification", 3);
                            scheduledStatus = statusFromDb;
                        }
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   exec_num       = exec_num + 1, " +
                                                      " next_exec_time = ?, " +
                                                      " time_zone      = ?, " +
                                                      " status         = ? " +
                                                      "WHERE                        job_id         = ? " +
                                                      "and  target_name    = ? ");
                        
                        statement.bindParameter(timestamp);
                        statement.bindParameter(timeZone);
                        statement.bindParameter(scheduledStatus);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);
                        
                        break;
                    
                    case 4:
                        VxxtTRACE.out("VDJ: JOB_STATUS_STARTED RECIEVED", 3);
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   start_time  = ?, " +
                                                      " time_zone   = ?, " +
                                                      " status      = ? " +
                                                      "WHERE                      job_id      = ? " +
                                                      "and    target_name = ? ");
                        
                        statement.bindParameter(timestamp);                                          
                        statement.bindParameter(timeZone);
                        statement.bindParameter(subtype);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);
                        break;

                    // Status 6 changes no row here, but it is still written to the job log below.
                    case 6:
                        break;
                    
                    case 9:
                    case 11:
                    case 14:
                    case 18:
                    case 20:
                    case 22:
                        
                        VxxtTRACE.out("VDJ: "+"JOB_STATUS_COMPLETED/FAILED/DELETED/SKIPPED RECIEVED"+subtype, 3);
                        
                        statement = s.createStatement("UPDATE SMP_VDJ_JOB_PER_TARGET " +
                                                      "set   finish_time = ?, " +
                                                      " time_zone   = ?, " +
                                                      " status      = ? " +
                                                      "WHERE                      job_id      = ? " +
                                                      "and    target_name = ? ");
                        
                        statement.bindParameter(timestamp);                                          
                        statement.bindParameter(timeZone);
                        statement.bindParameter(subtype);
                        statement.bindParameter(notificationId);
                        statement.bindParameter(targetName);                            

                        break;
                        
                    // A deleting notice returns here, before the output blob and the job log. Its
                    // output is never stored and no log row is written.
                    case 13:
                        VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - status = DELETING");
                        return true;
                        
                    // Unknown subtypes return true with no update, output or log work, so they are
                    // treated as consumed rather than retried.
                    default: VxxtTRACE.out("VDJ: OUT  updateSchemaForNotification() - unknown status ="+subtype);
                        return true;
                }
            
                // if we get through, then we've determined we have some form of update to perform above....
                // (otherwise we dropped through a previous condition, which is a no-op)
                if (statement != null)
                {
                    rwTxn.executeDML(statement);
                    // cleanup
                    statement.close();
                    statement = null;
                }
            }
            
            
            // if there was an output string passed in for this job... create a blob for it.

            if (output != null)
            {
                // An empty output string is treated like no output. No sequence value is drawn, so
                // blobID stays 0 and that 0 is what the log row records as output_id.
                if (output.length() != 0)
                {
                    
                    //pull next blobID to use to hold the output string for this job
                    String blobIDRetrieval = "SELECT SMP_VDJ_JOB_OUTPUT_SEQ.nextval from dual";
                    blobID = rwTxn.executeSingletonIntQuery(blobIDRetrieval);
                    VxxtTRACE.out("VDJ: New Blob ID = " + blobID);
                    // The caller sees the new blob id only through retOutputIDOut[0], and only
                    // when a blob was created. Otherwise the element is left as the caller set it.
                    retOutputIDOut[0] = blobID; 
                    
                    // getBytes() with no argument uses the platform default charset, so the stored
                    // length is in bytes, not characters.
                    outputArray = output.getBytes();
                    
                    statement2 = s.createStatement("INSERT into SMP_VDJ_JOB_OUTPUT " +
                                                   "(blob_id,         " +
                                                   "length,          " +
                                                   "data)           " +
                                                   "values          " +
                                                   "(?, ?, ?)");
                    
                    statement2.bindParameter(blobID);
                    statement2.bindParameter(outputArray.length);
                    statement2.bindParameter(outputArray);
                        
                    rwTxn.executeDML(statement2);
                    
                    String s1 = " ";
                    
                    // cleanup
                    statement2.close();
                    statement2 = null;
                }
            }
            
            // Now do the processing for the job log table.
            if ((subtype == 14 && statusFromDb != 14) 
                ||
                subtype == 2  
                ||
                subtype == 4 
                ||
                subtype == 8
                ||
                subtype == 9
                ||
                subtype == 6
                ||
                subtype == 11
                ||
                subtype == 18
                ||
                subtype == 20
                ||
                subtype == 22)
            {
                VxxtTRACE.out("VDJ: updateSchemaForNotification: Record an entry in the job Log");          

                statement0 = s.createStatement("SELECT                   " +
                                               "time_zone,          " + 
                                               "job_name,           " + 
                                               "target_name,        " +
                                               "node_name,          " +
                                               "target_type,        " +
                                               "deliver_time,       " +
                                               "exec_num,           " +
                                               "start_time,         " +
                                               "finish_time,        " +
                                               "next_exec_time,     " +
                                               "occur_time,         " +
                                               "status             " +
                                               "from SMP_VDJ_JOB_PER_TARGET " +
                                               "WHERE                   " +
                                               "job_id      = ? " +
                                               "and target_name = ? ");
                
                statement0.bindParameter(notificationId);
                statement0.bindParameter(targetName); 
                
                resultSet = rwTxn.executeQuery(statement0);

                // Check if there is such a job running
                if (resultSet.next()) 
                {
                   String jobName1 = resultSet.getString(resultSet.findColumn("JOB_NAME"));
                   String targetType = resultSet.getString(resultSet.findColumn("TARGET_TYPE"));
                   int execNum1 = resultSet.getInt(resultSet.findColumn("EXEC_NUM")); 
                   // A job logged before its first scheduled notice still has exec_num 0. It is
                   // logged as execution 1 so log rows always carry a run number of at least 1.
                   if(execNum1==0)
                        execNum1=1;
                   VxxtTRACE.out("Values inserted into LOG (jobID="+notificationId+")"+
                                    "(targetName="+targetName +")" +
                                    "(exec_num="+execNum1+")" +
                                    "(status="+subtype+")"+
                                    "(outputID="+blobID+")"+
                                    "(timestamp="+timeStamp+")"+
                                    "(tz="+timeZone+")");                  
                   // Check if this log entry already exists
                   statement5 = s.createStatement("SELECT job_id, " +
                                                  "target_name, " +
                                                  "time_stamp, " +
                                                  "time_zone, " +
                                                  "status " +
                                                  "  FROM SMP_VDJ_JOB_LOG " + 
                                                  " WHERE job_id = ? " + 
                                                  "   AND target_name = ? " +   
                                                  "   AND time_stamp = ? " +    
                                                  "   AND time_zone = ? " +
                                                  "   AND status = ? ");
                                                               
                   statement4 = s.createStatement("INSERT into SMP_VDJ_JOB_LOG  " +
                                                  "(job_id,              " +
                                                  "target_name,         " +
                                                  "exec_num,            " +
                                                  "status,              " +
                                                  "time_stamp,          " +
                                                  "time_zone,           " +
                                                  "output_id)          " +
                                                  "values              " + 
                                                  "(?, ?, ?, ?, ?, ?, ?)");
                    
                   statement5.bindParameter(notificationId);
                   statement5.bindParameter(targetName); 
                   statement5.bindParameter(timestamp); 
                   statement5.bindParameter(timeZone);
                   statement5.bindParameter(subtype);
                   resultSet = rwTxn.executeQuery(statement5);
                                    
                   if (resultSet.next())
                   {
                      // this is a duplicated entry,
                      VxxtTRACE.out("** ERROR **: VdjJogManagerImpl: Attempt to insert duplicate log entry.  Error ignored .. ", 16);
                   } else 
                   {
                      statement4.bindParameter(notificationId);
                      statement4.bindParameter(targetName);
                      statement4.bindParameter(execNum1);
                      statement4.bindParameter(subtype);
                      statement4.bindParameter(timestamp);
                      statement4.bindParameter(timeZone);
                      statement4.bindParameter(blobID);
                  
                      rwTxn.executeDML(statement4);
                   }     
                   
                    // append exec_num to the notification attributes
                    if (notification.attrs != null)
                    {
                       VdiNameValuePair[] nvps = notification.attrs;
                
                       VdiNameValuePair[] nvps2 = new VdiNameValuePair[nvps.length + 1];
                       for (int i = 0; i < nvps.length; i++)
                       {
                           nvps2 [i] = nvps [i];
                       }
                    
                       VdiNameValuePair nvp2 = new VdiNameValuePair("exec_num", Integer.toString(execNum1));
                       nvps2 [nvps.length] = nvp2;
                    
                       notification.attrs = nvps2;
                    }
                }
                statement0.close();
            }
        }
        catch (VdbSQLException e)                       
        {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        finally
        {
            Vdb.forceStatementClose(statement0);
            Vdb.forceStatementClose(statement);
            Vdb.forceStatementClose(statement2);
            Vdb.forceStatementClose(statement5);
            Vdb.forceStatementClose(statement4);
        }

        // a deleted/deleting job only accepts deleted/deleting notifications
        if ((subtype != 14) && (subtype != 13) && (statusFromDb == 14 || statusFromDb == 13))
        {
            VxxtTRACE.out("VDJ: OUT updateSchemaForNotification(), return false");
            return false;
        }
        else 
        {
            VxxtTRACE.out("VDJ: OUT updateSchemaForNotification(), return true");
            return true;
        }  
    }
    
     
    //------------------------------------------------------------
    // getUserNameFromOEMKey
    //
    //------------------------------------------------------------
    String getUserNameFromOEMKey(VxxOEMKey oemKey) 
                                 throws VxxInvalidOEMKeyException,
                                        VdjJobManagerException
    {          
        VduEMOID emPrincipalOID    = null;
     
        // Get the message bundle
        MessageBundle messageBundle = null;
        Locale locale = VxxLocale.getLocale(oemKey.locale);
        messageBundle = new MessageBundle ("Vd", locale);
     
        // Try to validate the session and get the oid
        try
        {
            emPrincipalOID = sessionService.getPrincipalForOEMKey(oemKey);
        } 
     
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
            VxxtTRACE.out(e);
            Object []args = {e.reason};
          
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("254", 
                                                        true,
                                                        args));
        }
     
        return emPrincipalOID.getName();
    }// getUserNameFromOEMKey
         

    //------------------------------------------------------------
    // verifyEMKey()
    //
    //------------------------------------------------------------
    private void verifyEMKey(VxxOEMKey oemKey) throws 
                        VxxInvalidOEMKeyException,
                        VdjJobManagerException,
                        VdbLostConnectionException
    {
        VxxtTRACE.out("VDJ: ################## VerifyEMKey ######################");
        // Get the message bundle
        MessageBundle messageBundle = null;
        Locale locale = VxxLocale.getLocale(oemKey.locale);
        messageBundle = new MessageBundle("Vd", locale);

        // Now validate the OEM key
        sessionService.validateSessionKey(oemKey);
    
        try
        {
            String x = getUserNameFromOEMKey(oemKey);

            if ( !securityService.isAuthorized( x,
                                                "JOB"))
            {
                throw new VdjJobManagerException(messageBundle.
                                                 getMessage("275", true));
            } // endif authorized

        } //try
        catch (VduNoPrincipalException e)
        {
            VxxtTRACE.out("VDJ: Caught VduNoPrincipalException: " + e.reason, 15);
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("250", true));
        } catch (VduNoOIDException e)
        {
            VxxtTRACE.out("VDJ: Caught VduNoOIDException: " + e.reason, 15);
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("250", true));
        }
        catch (VduException e)
        {
            VxxtTRACE.out("VDJ: Caught VduException: " + e.reason, 15);
            throw new VdjJobManagerException(messageBundle.
                                             getMessage("2", true));
        } // catch for verifing priv
    }
     
    /**
     * Returns the value of the first pair whose name matches, or null when nvps is null or no pair
     * matches.
     */
    private String getNVPValue(VdiNameValuePair[] nvps, String targetName) 
    {    
        
        if (nvps == null)
        {
            return null;
        }
            
        String value = null;
            
        for (int i = 0; i < nvps.length; i++) 
        {
                
            if (nvps[i].name.equals(targetName)) 
            {
                value = nvps[i].value;
                break;
            }      
        }
            
        return value;
    }
}
