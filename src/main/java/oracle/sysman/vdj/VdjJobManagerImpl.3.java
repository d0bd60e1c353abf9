package oracle.sysman.vdj;

import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.notification.EnhancedNotificationFilter;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduDuplicateOIDException;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduOwnedObject;
import oracle.sysman.vdu.VduPrincipalCreationException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vdu.VduReassignmentException;
import oracle.sysman.vdu.VduReassignmentFailure;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdjJobManagerImpl extends VdiManagerImpl implements VdjJobManagerOperations,
    VduPrincipalStatusInterface, VdnTargetRemovedInterface
{
    private VxaAppServer m_appServer =
        null;
    private String       m_domain    = null;

    /**
     * Returns the fixit jobs of the given target type that run on every one of the targets. The
     * result is empty for an empty target array. Failures are thrown as VdjJobManagerException
     * with a localized message.
     */
    VdeFixitJob[] _getFixitJobsForTargets(VxxOEMKey oemKey,
                      String strTargetType,
                      VdnTarget[] targets,
                                          Locale locale) 
                     throws VdjJobManagerException, VxxInvalidOEMKeyException 
    {
        MessageBundle msgBundle = null;
        VdbAutoCommitSession aSession = null;
        VdbStatement stmt = null;
        VdeFixitJob[] retvar = new VdeFixitJob[0];

        msgBundle = MessageBundle.getMessageBundle("Vd", locale);

        // With no targets the method returns an empty array without opening a session. The count
        // and IN clause are never built for an empty list.
        if (targets.length == 0)
            return retvar;

        try
        {
            aSession = sessionService.getAutoCommitSession();
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdjJobManagerException(msgBundle.getMessage("280", true));
        }

        try
        {
            String[][] hasUserClause = new String[1][1];
            String[] subs = getCrsSubs(oemKey, hasUserClause);

            String SQLString =
                "select all_jobs.job_id \"JOB_ID\", all_jobs.job_name \"JOB_NAME\", all_jobs.owner \"OWNER\" " +
                "FROM %s all_jobs  WHERE" +
                     "     is_fixit = 1 AND" +
                     "     is_lib = 0 AND " +
                     " (%s) AND" +
                     "     lower(target_type) = lower(?) AND" +
                     "     (%s = (select count(*) " +
                         "from SMP_VDJ_JOB_PER_TARGET JT " +
                                 "      where JT.job_id = all_jobs.job_id AND " +
                                       "            JT.status NOT IN (14,1,13,15) AND " +
                     "(%s))) ";


            VdbParamList sub = new VdbParamList();
            sub.addItem(subs[0]);     // all_jobs view
            sub.addItem(subs[1]);     // access clause
    
            // The count is written into the SQL as text and compared with the subquery count. For
            // three targets the clause reads "3 = (select count(*) ...)".
            sub.addItem(String.valueOf(targets.length)); // num of targets 
            sub.addItem(VdbSQLItem.generateInClause("JT.target_name", getTargetStrings(targets)));

            VdbSQLItem sqlItem = new VdbSQLItem("GetFixitJobs", SQLString);
            String fullStatement = sqlItem.doSubs(sub);
            VxxtTRACE.out("VdjJobManagerImpl._getFixitJobsForTarget: fullStatement=" + fullStatement);

            stmt = aSession.createStatement(fullStatement);

            String debugString = stmt.getSQL();
            VxxtTRACE.out("VDJ: fixit job: statement is " + debugString);    
    
            // getCrsSubs may put a user value in hasUserClause[0]. When it does, that value must
            // be bound before the target type, because its placeholder comes earlier in the
            // statement.
            if (hasUserClause[0].length > 0)
                stmt.bindParameter(hasUserClause[0][0]);

            // bind arguments
            stmt.bindParameter(strTargetType);

            VdbResultSet resultSet = aSession.executeQuery(stmt);

            Vector vector = new Vector();
        
            while (resultSet.next())
                vector.addElement(
                    new VdeFixitJob(
                        resultSet.getInt(1),
                        resultSet.getString(2),
                        resultSet.getString(3)));

            retvar = new VdeFixitJob[vector.size()];

            vector.copyInto(retvar);
        }
        catch (VdbSQLException e)
        {
            throw new VdjJobManagerException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdjJobManagerException(
                msgBundle.getMessage("254", true, new Object[] { e.reason }));
        }
        finally
        {
            // This runs on every path, so the statement is closed and the session is released even
            // when the query throws.
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(aSession);
        }

        VxxtTRACE.out("VDJ: OUT getFixitJobs()");
        return retvar;
    }

    /**
     * Obtains the jobs and libraries that are owned by a given principal.
     * 
     * @param strPrincipal the name of the principal whose jobs to get.
     * @param locale client's locale object
     *
     * @return an array of VduOwnedObject objects, empty if the query fails.
     */
    public VduOwnedObject[] getOwnedObjects(String strPrincipal, Locale locale)
    {
        String        strMyName      = "getOwnedObjects()";
        VxxtTRACE.out("VDJ: IN " + strMyName);
        VdbStatement  stmt           = null;
        VduOwnedObject[] retVar      = new VduOwnedObject[0];
        String strObjectData;
        String strObjName;
        String strPrincipalName;
        boolean bIsLibrary;

        // connect to local database
        VdbAutoCommitSession sess = null;

        try 
        {
            sess = sessionService.getAutoCommitSession();
        }
        catch (VdbLostConnectionException exc)
        {
            // A lost connection while getting the session is turned into an unchecked exception.
            // Any SQL failure after that point only logs and returns what retVar holds, which is
            // usually the empty array.
            MessageBundle msgBundle = new MessageBundle("Vd", locale);
            throw new RuntimeException(msgBundle.getMessage("280", true));
        }
    
        try 
        {
             MessageBundle msgBundle = new MessageBundle("Vd", locale);

             // Get message 3000
             String strJobMessage = msgBundle.getMessage("3000", false);

             // Get message 3001
             String strLibMessage = msgBundle.getMessage("3001", false);

            // create a VDB statement and bind parameters to it.
            stmt = sess.createStatement(
              "SELECT             job_id," +
              "         job_name," +
              "         job_id," +
              "         is_lib" +
              "          from SMP_VDJ_JOB" +
              "   WHERE " +
              "owner = ? " );

            stmt.bindParameter(strPrincipal);

            // Execute the query and get a result set back.
            VdbResultSet vRs = sess.executeQuery(stmt);

            java.util.Vector foundJSObjects = new java.util.Vector();

            int iColumns[] = new int[4];

            iColumns[0] = vRs.findColumn("JOB_ID"); //strObjectData
            iColumns[1] = vRs.findColumn("JOB_NAME"); //strObjName
            // Only columns 0, 1 and 3 are read. The second job_id column is left unused, and
            // iColumns[2] stays 0.
            iColumns[3] = vRs.findColumn("IS_LIB"); //for bisLibrary boolean field 

            while(vRs.next()) {
                // job and library          
                strObjectData = new String(new Integer(vRs.getInt(iColumns[0])
                    ).toString());
                strObjName = vRs.getString(iColumns[1]);  
                // Owner names are not read back from the row. Every object reports the principal
                // that was passed in.
                strPrincipalName =  strPrincipal; 
                bIsLibrary = vRs.getBoolean(iColumns[3]);

                String strType = (bIsLibrary)? strLibMessage:strJobMessage;

                foundJSObjects.addElement(
                                          new VduOwnedObject(
                                                             strPrincipalName, // Principal
                                                             strObjName,   // Object name
                                                             strType,      // Object type
                                                             bIsLibrary,
                                                             strObjectData // Object data
                                                             ));
            }

            // put everything into the vector into an array of VduOwnedObject class
            retVar = new VduOwnedObject[foundJSObjects.size()];
            foundJSObjects.copyInto(retVar);

            // close the statement and set to null so that 
            // it can be GC as soon as possible.
            stmt.close();
            stmt = null;
        }
        catch (VdbSQLException e)
        {
           VxxtTRACE.out("VDJ: Caught VdbSQLException: " + e.reason, 16);
           VxxtTRACE.out(e);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(sess);
        }

        VxxtTRACE.out("VDJ: OUT " + strMyName);
        return retVar;
    }

    public void reassignObject(
       VxxOEMKey oemKey, VduOwnedObject object, String newPrincipal, Locale locale)
       throws VduReassignmentException
    {
        VxxtTRACE.out("VdjJobManagerImpl.reassignObject VduOwnedObject=" +object + ", new principal=" + newPrincipal);
        boolean bSuccessXact = false;
        VdbTransactionSession trxSession = null;
        VdbReadWriteTransaction session = null;
        String strObjectData = null;
        String strObjectName = null;
        VdbStatement stmt = null;

        MessageBundle msgBundle = new MessageBundle("Vd", locale);
        try {
            trxSession = sessionService.getSystemTransactionSession(false);
            // With no transaction session, or no transaction started, the method returns quietly.
            // Nothing is reassigned and no exception is thrown.
            if(trxSession == null) {
               VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Cannot get Transaction Session", 16);
               return;
            }
            session = trxSession.startReadWriteTransaction();
            if(session == null) {
               VxxtTRACE.out("VdjJobManagerImpl.reassignObject: startReadWriteTransaction return null", 16);
               sessionService.releaseSession(trxSession);
               trxSession = null;
               return;
            }
            strObjectData =object.strObjectData;
            strObjectName = object.strName;

            // the job id must be numeric
            new Integer(strObjectData).intValue();
            // The duplicate check ignores case on both the object name and the owner. A library
            // clashes with any library of the new owner that has the same name. A job clashes only
            // with a same-named job of the new owner whose per-target status is not 14 or 15.
            if(object.isLibrary) {  // for library, make sure the new owner has no library of that name
                 stmt = trxSession.createStatement(
                    "SELECT             job_id" +
                    "          from SMP_VDJ_JOB" +
                    "   WHERE  is_lib = 1 " +
                    " and lower(job_name) = ? and lower(owner) " +
                    " = ? ");
                 stmt.bindParameter(strObjectName.toLowerCase());
                 stmt.bindParameter(newPrincipal.toLowerCase());

                 // Execute the query and get a result set back.
                 VdbResultSet vRs = session.executeQuery(stmt);

                 if(vRs.next()) {             // name already exists
                    stmt.close();
                    stmt = null;
                    VduReassignmentException exceptDup = 
                        new VduReassignmentException(
                        new VduReassignmentFailure[1]);
                    exceptDup.reason[0] = 
                        new VduReassignmentFailure(object.strName,
                                                   object.strPrincipal, object.strType,
                                                   msgBundle.getMessage("3009", true));
                    throw exceptDup;
                 }
                 stmt.close();
                 stmt = null;
    
            }
            else {             // for non-librarys, if there is an active job of same name, throws exception
                stmt = trxSession.createStatement(
"SELECT         AllJobs.job_id \"job_id\", status,   " +
"  target_name from SMP_VDJ_JOB_PER_TARGET AllJobs, SMP_VDJ_JOB JobList  " +
"           WHERE lower(JobList.owner) = ?" +
"                and JobList.job_id = AllJobs.job_id" +
"  and lower(AllJobs.job_name) = ?" +
"             and AllJobs.status != 15 and AllJobs.status != 14");
                 stmt.bindParameter(newPrincipal.toLowerCase());
                 stmt.bindParameter(strObjectName.toLowerCase());


                 // Execute the query and get a result set back.
                 VdbResultSet vRs = session.executeQuery(stmt);
                 if(vRs.next()) {             // name already exists
                    VxxtTRACE.out("VdjJobManagerImpl.reassignObject active job of same name exists for principal" + object +", new principal=" + newPrincipal);

                    stmt.close();
                    stmt = null;
                    VduReassignmentException exceptDup = 
                        new VduReassignmentException(
                        new VduReassignmentFailure[1]);
                    exceptDup.reason[0] = 
                        new VduReassignmentFailure(object.strName,
                                                   object.strPrincipal, object.strType,
                                                   msgBundle.getMessage("3009", true));
                    throw exceptDup;
                 }
                 stmt.close();
                 stmt = null;
            }

            stmt = trxSession.createStatement(
                 "UPDATE SMP_VDJ_JOB " +
                 "SET owner = upper(?) " +
                 "WHERE job_id = ?");
            stmt.clearParameters();
            stmt.bindParameter(newPrincipal);
            stmt.bindParameter(object.strObjectData);
            session.executeDML(stmt);
            stmt.close(); stmt = null;

            // Reassign the owner of the job object
            VduEMOID oid = new VduEMOID("JOB", object.strPrincipal, object.strObjectData);
            VdiMasAgentObjectImpl.reassignOwner(trxSession, session, oid, newPrincipal);
            VdiMasObjectWithACLImpl.reassignOwner(securityService, trxSession, session, oid, newPrincipal);
            VxxtTRACE.out("Owner reassigned in VdjJobManagerImpl.reassignObject");
    
            // bSuccessXact is set only after the commit. Any exception before this point makes the
            // finally block roll back the UPDATE and the owner changes.
            session.executeCommit();
            bSuccessXact=true;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VdbSQLException: " + e.reason, 16);
            VxxtTRACE.out(e);
           VduReassignmentException exceptSQL = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptSQL.reason[0] =
             new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptSQL;
        }
        catch (VdbLostConnectionException e)
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VdbLostConnectionException: " + e.reason, 16);
           VduReassignmentException exceptConn = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptConn.reason[0] =
             new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptConn;
        }
        catch (VdbTransactionException e)
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VdbTransactionException: " + e.reason, 16);
           VduReassignmentException exceptTrx = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptTrx.reason[0] =
             new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptTrx;
        }
        catch (VduNoOIDException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduNoOIDException: " + e.reason, 16);
           VduReassignmentException exceptNoOid = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptNoOid.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptNoOid;
       }
        catch (VduDuplicateOIDException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduDuplicateOIDException: " + e.reason, 16);
           VduReassignmentException exceptDupOid = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptDupOid.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptDupOid;
        }
        catch (VduException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduException: " + e.reason, 16);
           VduReassignmentException exception = new VduReassignmentException(new VduReassignmentFailure[1]);
           exception.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exception;
        }
        catch (VduNoPrincipalException e) 
        {
           VxxtTRACE.out("VdjJobManagerImpl.reassignObject: Caught VduNoPrincipalException: " + e.reason, 16);
           VduReassignmentException exceptNoPrincipal = new VduReassignmentException(new VduReassignmentFailure[1]);
           exceptNoPrincipal.reason[0] =
              new VduReassignmentFailure(object.strName, object.strPrincipal, object.strType, e.reason);
           throw exceptNoPrincipal;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            // roll back unless the transaction was committed
            if(bSuccessXact == false) 
                Vdb.forceTransactionRollback(session);
            if (trxSession!= null)
            {
                sessionService.releaseSession(trxSession);
            }
        }
        VxxtTRACE.out("VdjJobManagerImpl.reassignObject: OUT ");
    }

    /**
     * No cleanup is done here. Returning true lets principal deletion and creation go ahead.
     */
    public boolean principalDeleted(VdbTransactionSession sess, VdbReadWriteTransaction xact,
                    VxxOEMKey oemKey, String name) 
    {
        return true;
    }

    public boolean principalCreated(VdbTransactionSession sess, VdbReadWriteTransaction xact,
                    VxxOEMKey oemKey, String name)
        throws VduPrincipalCreationException 
    {
        return true;
    }

    /** 
     * <code>processNotification</code> is the method in which we modify a VNP VdiAddressedNotification
     * into something that a user would understand, i.e. append the job name and the principal name
     * to it.
     *
     * @see VdiAddressedNotification
     */
    protected VdiAddressedNotification processNotification(VdbTransactionSession sess,
            VdbReadWriteTransaction xact, VdiAddressedNotification addressedNotification)
       throws VdiNotificationException, VdbSQLException,
              VdbLostConnectionException, VdbTransactionException
    {
        VxxtTRACE.out("VDJ: IN  processNotification()");
        VdiNotification notification = addressedNotification.notification;
        int job_id = notification.notificationId;
        int subtype = notification.subtype;

        // notifications of type 6 bypass all processing
        if((notification.notificationType ==
                  6) ) {
            return addressedNotification;
        }
        else {
            // notifications of type 1, subtype 16 bypass all processing as well
            if((notification.notificationType ==
                       1) &&
                   (notification.subtype == 
                      16)){
                return addressedNotification;
            }
        }
        
        // Every database failure here is reported as RETRY, so the caller can deliver the
        // notification again later.
        try
        {
            // Determine service type
            notification.serviceType = getTargetTypeOfService(sess, xact, job_id); 
        }
        catch (VdbSQLException sqlE)
        {
           VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqlE.reason, 16);
           VxxtTRACE.out (sqlE);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbLostConnectionException lostConE)
        {
           VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lostConE.reason, 16);
           VxxtTRACE.out (lostConE);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbTransactionException transE)
        {
           VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + transE.reason, 16);
           VxxtTRACE.out (transE);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdjJobManagerException jobE)
        {
           VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + jobE.reason, 16);
           throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        finally
        {
            // serviceType is never left null. It becomes empty when the lookup fails or returns
            // nothing.
            if (notification.serviceType == null) {
                notification.serviceType = new String("");
            }
        }

        VxxtTRACE.out("VDJ: processNotification : Id=" + notification.notificationId +
            " : Type=" + notification.notificationType + 
            " : SubType=" + notification.subtype +
            " : TargetType=" + notification.serviceType +
            " : TargetName=" + notification.serviceName +
            " : timeStamp=" + (new Date(notification.timeStamp + 
                                        notification.timeZone)).toString(),
                3);

        // ids below 100 are passed on unchanged
        if ( job_id < 100 )
        {
            // Disable enhancedNotification for subtype 102
            if ( subtype == 102 ) {
                for( int i = 0; i < addressedNotification.addresses.length; i++)
                   addressedNotification.addresses[i].enhancedNotification = false;
            }
            return addressedNotification;
        }
        // Make sure the schema is up-to-date
        int output_id[] = new int[1];

        // When the schema update reports failure the notification is dropped by returning null.
        // output_id[0] is filled here and used below to replace the output attribute.
        if (!updateSchemaForNotification (sess, xact, notification, output_id))
            return null;

        // Get the job name and principal.


        VdbStatement stmt = null;
        String strJobName = null;
        String principal = null;
        boolean isFixit = false;
    
        VdbReadOnlyTransaction trans = null;
        try 
        {
            trans = sess.startReadOnlyTransaction();

            stmt = sess.createStatement(
                 "SELECT             job_name,       owner,          is_fixit        "+
                 "from SMP_VDJ_JOB   " +
                 "WHERE job_id = ? " );

            stmt.bindParameter(job_id);

            // Execute the query and get a result set back.
            VdbResultSet vRs = trans.executeQuery(stmt);

            // put them in order of the selects
            int iColumns[] = new int[3];

            // Note that:
            //      column "name"  ==> table_column "strJobName"
            //      column "owner" ==> table_column "strPrincipal"
            iColumns[0] = vRs.findColumn("JOB_NAME"); //strObjectName
            iColumns[1] = vRs.findColumn("OWNER");    //for principal name 
            iColumns[2] = vRs.findColumn("IS_FIXIT");    //for checking out if this is a fixit job 

            // Assume we get back only one row.
            while(vRs.next())
            {
                strJobName = vRs.getString(iColumns[0]);
                principal  = vRs.getString(iColumns[1]);
                isFixit    = vRs.getBoolean(iColumns[2]);
            }

            // close the statement and set to null so that 
            // it can be GC as soon as possible.
            stmt.close();
            stmt = null;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: " + e.reason, 16);
            VxxtTRACE.out(e);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + e.reason, 16);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + e.reason, 16);
            throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
        }
        finally
        {
            // A failure while closing the transaction is only logged, so the values already read
            // are still used.
            try
            {
                Vdb.forceStatementClose(stmt);
                closeTransaction (trans);
            }
            catch (VdjJobManagerException e)
            {
                VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 15);
            }
        }

        // The destination has to be derived from the principal name
        if (principal == null) {
            VxxtTRACE.out("VDJ: no owner for jobId = " + job_id, 4);
            principal = "";
        }
        if (strJobName == null) {
            VxxtTRACE.out("VDJ: no display name for jobId = " + job_id, 4);
            strJobName = "";
        }

        String jobID = new Integer(job_id).toString();

        // For a fixit job with subtype 9 or 11, a type 1, subtype 2 notification is sent first. It
        // reuses the incoming addresses, before those addresses are replaced below.
        if( isFixit && ((subtype == 9) ||
                        (subtype == 11)) )
        {
            // send a scheduled notification for the fixit job
            VxxtTRACE.out("VDJ: sending SCHEDULED notification for the fixit jobID = " +
                          jobID, 3);

            VdiNotification scheduledNotify =
                  new VdiNotification(notification.notificationId,
                                      1,
                                      2,
                                      notification.nodeName,
                                      notification.serviceName,
                                      notification.serviceType,
                                      notification.timeStamp,
                                      notification.timeZone,
                                      false,
                                      new VdiNameValuePair[0]);

            VdiAddressedNotification scheduledAddrNotify =
                      new VdiAddressedNotification(scheduledNotify,
                                                   addressedNotification.addresses, m_domain);

            Notify(sess, xact, scheduledAddrNotify);

            VxxtTRACE.out("VDJ: sended SCHEDULED notification for the fixit jobID = " +
                          jobID, 3);
        }

        // get the enhanced notification flag so that we can tell
        // if we need to send enhanced notifications
        boolean bEnhancedNotification = false;
        EnhancedNotificationFilter filter = new EnhancedNotificationFilter();
        // A mask of -1 enables every bit, so the result depends only on the type and subtype
        // passed to isFilterOn.
        filter.setMask(-1);

        if (filter.isFilterOn(notification.notificationType,
          notification.subtype) == true)
          bEnhancedNotification = true;


        /* Get notification addresses. */

        VduEMOID jobOid = new VduEMOID("JOB", principal, jobID);

        // The incoming addresses are replaced with the recipients registered on the job's OID.
        addressedNotification.addresses =
                            VdiMasAgentObjectImpl.getNotificationAddresses(
                            sess, xact, m_appServer, jobOid, bEnhancedNotification);

        Vector vecAttrs = new Vector();
        
        // Replace the job output with its output id
        VdiNameValuePair[] attrs = notification.attrs;
        for (int x=0; x<attrs.length; x++)
        {
            // The job output text is replaced by its output id. For example, an output id of 42
            // makes the attribute value "42".
            if (attrs[x].name.equals("output"))
            {
               VxxtTRACE.out("VDJ: Trimming job output from the notification");
               String outputId = Integer.toString(output_id[0]);
               VxxtTRACE.out("VDJ: output id is " + outputId);
               attrs[x].value = outputId;
            }
            vecAttrs.addElement(attrs[x]);
        }

        // The name and owner pairs are appended after the original attributes. They are added even
        // when empty, and existing pairs with the same names are kept.
        vecAttrs.addElement(new VdiNameValuePair ("name", strJobName));
        vecAttrs.addElement(new VdiNameValuePair ("owner", principal));
        VdiNameValuePair[] nvp = new VdiNameValuePair[vecAttrs.size()];
        vecAttrs.copyInto(nvp);
        notification.attrs = nvp;

        VxxtTRACE.out("VDJ: OUT processNotification()");
        return addressedNotification;
    }    
}
