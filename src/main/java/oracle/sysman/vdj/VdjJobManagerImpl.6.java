package oracle.sysman.vdj;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdm.VdmNotificationManager;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Job manager backed by the SMP_VDJ_JOB table. It answers job lookups and removes active jobs.
 */
public class VdjJobManagerImpl extends VdiManagerImpl implements VdjJobManagerOperations,
                                                                 VduPrincipalStatusInterface,
                                                                 VdnTargetRemovedInterface
{

    private VxaAppServer m_appServer = null;

    //  utility to set a value for a name in a NVPair list
    private void setNVPValue(VdiNameValuePair[] nvpList,
                             String name,
                             String value) {
        // A null list is a no-op. Only the first entry whose name matches exactly is updated, and
        // an absent name changes nothing.
        if (nvpList == null) 
	    return;

        for (int i = 0; i < nvpList.length; ++i)
          if ( nvpList[i].name.equals(name) )
            { nvpList[i].value = value; return; }
    }

    // utility to get the existing jobs of an owner
    private int[] getJobsOfOwner(String owner, Locale locale) {
        VxxtTRACE.out(
                "VdjJobManagerImpl: IN  getJobsOfOwner()"
                      + ":" + owner
                     );

        VdbAutoCommitSession  sesService=null; // session
        int[]       jobs       = null;       // return
        Vector      jrows      = null;       // job summary rows
        VdbResultSet    rs=null;          // Result set
        VdbStatement    stmt=null;        // Select statement
        // Only JOB_ID is read. The other selected columns are unused by this method.
        String ourSQL = "SELECT "
            + "            job_id, "
            + "        job_name, "
            + "        job_id, "
            + "        is_lib "
            + "         from SMP_VDJ_JOB "
            + "  WHERE owner = ? " ;
        try {

            // Connect
            try {
                sesService = sessionService.getAutoCommitSession();
            }
            catch(VdbLostConnectionException e) {
                MessageBundle msgBundle = new MessageBundle("Vd", locale);
                throw new RuntimeException(msgBundle.getMessage("280", true));        
            }

            // Build statement
            stmt = sesService.createStatement(ourSQL);
            stmt.bindParameter(owner);

            // Execute query
            rs = sesService.executeQuery(stmt);

            // Loop through
            jrows = new Vector();
            int iJi = rs.findColumn("JOB_ID");
            while (rs.next()) {
                jrows.addElement(new Integer(rs.getInt(iJi)));
            }

            // Close
            stmt.close();
            // Nulling after close keeps the finally block from closing the statement a second
            // time.
            stmt=null;

        } catch (VdbSQLException e) {
            VxxtTRACE.out("VdjJobManagerImpl.getJobsOfOwner: Caught VdbSQLException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VdjJobManagerImpl.getJobsOfOwner: Caught VdbLostConnectionException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        }
        finally {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(sesService);  
        }

        //
        jobs = new int[jrows.size()];
        for (int i = 0; i < jobs.length; ++i)
            jobs[i] = ((Integer)(jrows.elementAt(i))).intValue();


        VxxtTRACE.out(
                "VdjJobManagerImpl: OUT getJobsOfOwner()"
            );

        return jobs;

    }

    /*
     * Flattens a list of targets and returns the names of the resulting targets
     */
    public String[] flattenTargetList(VxxOEMKey    oemKey,
                                      VdnTarget[]  inTargets,
                                      String       forType)
    {
        VxxtTRACE.out("VDJ: IN  flattenTargetList()");
    
        VdnTarget []me = null;
        String [] results = null;

        try {
            me = targetService.flattenTargetList(oemKey,
                                                 inTargets,
                                                 forType);
        
            if (me != null) {
                results = new String[me.length];
                for (int i = 0;i < me.length; i++)
                    results[i] = me[i].name;
            }
        } 
        catch (VdnException e) {
            VxxtTRACE.out("VDJ: Caught VdnException: " + 
                          e.reason,
                          16);
        }
        catch (VxxSecurityException e) {
            VxxtTRACE.out("VDJ: Caught VxxSecurityException: " + 
                          e.reason,
                          2);
        }
        VxxtTRACE.out("VDJ: OUT flattenTargetList()");
    
        return results;
    }

    /*
     * Returns the name of the node of a target
     */
    public String getNodeOfTarget(String targetName,
                                  String targetType)
        throws VdnException
    {
        VxxtTRACE.out("VDJ: IN  getNodeOfTarget()");
    
        VdnTarget myNode = new VdnTarget(targetName,
                                         targetType);
        VdnTarget me = targetService.getNode(myNode);
        
        VxxtTRACE.out("VDJ: OUT getNodeOfTarget()");
    
        return me.name;
    }

    //Given a job Id, get corresponding target_type from SMP_VDJ_JOB
    private String getTargetTypeOfService(VdbTransactionSession  sesService,
                                          VdbReadWriteTransaction trans,
                                          int                     jobId)
                  throws VdbSQLException, VdbLostConnectionException, 
                         VdbTransactionException, VdjJobManagerException
    {
        VxxtTRACE.out(
                "VDJ: IN getTargetTypeOfService()"
            );
        String myTargetType    = null;
        VdbResultSet     rs    = null;
        VdbStatement    stmt   = null;

        final String selectSQLString = 
              "SELECT "
            + "            target_type "
            + "from SMP_VDJ_JOB "
            + "  WHERE job_id = ? " ;

        try {
            //Catch an invalid jobId passed.
            if(jobId == -1)
                return new String("");

            stmt = sesService.createStatement(selectSQLString);
            stmt.bindParameter(jobId);
   
            // Execute
            rs = trans.executeQuery(stmt);

            // Build from the rows
            int iJi = rs.findColumn("TARGET_TYPE");
            // If several rows match, the last one read wins.
            while (rs.next()) {
                myTargetType = rs.getString(iJi);
            }

            // Close
            stmt.close();
            stmt=null;
        }
        finally {
            Vdb.forceStatementClose(stmt);        
        }

        VxxtTRACE.out(
                "VDJ: OUT getTargetTypeOfService(), target type is : " +  myTargetType
            );

        return myTargetType;
    }

    // Given the job id, get the job owner name
    public String getJobOwner(int jobId) {
        VxxtTRACE.out("VDJ: IN getJobOwner()");

        VdbAutoCommitSession   sesService=null; // session
        VdbResultSet    rs=null;         // Result set
        VdbStatement    stmt=null;       // Select statement
        String owner = null;
        final String selectSQLString = 
              "SELECT "
            + "            job_name, "
            + "      owner, "
            + "         is_fixit "
            + "       from SMP_VDJ_JOB "
            + "  WHERE job_id = ? " ;
        try {

            // Connect
            try {
                sesService = sessionService.getAutoCommitSession();
            }
            catch(VdbLostConnectionException e) {
                // The default locale is used here because this method has no key to take a locale
                // from.
                MessageBundle msgBundle = new MessageBundle("Vd", Locale.getDefault());
                throw new RuntimeException(msgBundle.getMessage("280", true));        
            }

            stmt = sesService.createStatement(selectSQLString);
            stmt.bindParameter(jobId);

            // Execute
            rs    = sesService.executeQuery(stmt);

            // Build from the rows
            int idx = rs.findColumn("OWNER");
            // The last matching row's owner wins. With no row, or after a logged SQL or connection
            // error, the result is null.
            while (rs.next()) {
                owner = rs.getString(idx);
            }

            // Close
            stmt.close();
        } catch (VdbSQLException e) {
            VxxtTRACE.out("VDJ: Caught VdbSQLException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
        } finally {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(sesService);
        }

        VxxtTRACE.out("VDJ: OUT getJobOwner(), owner is : " + owner);

        return owner;
    }

    // Given the jobName and owner, get list of matching VdiObjectID
    public VdiObjectID[] getIDs(VxxOEMKey oemkey,
                   String jobName,
                   String owner)
                   throws VxxSecurityException,
                   VdiInvalidNameException,
                   VdiInvalidUserException,
                   VdbSQLException,
                   VdbLostConnectionException {

        VdiObjectID[] empt = new VdiObjectID[0];
        VdbAutoCommitSession    sesService=null;        // VDB session
        VdbStatement       stmt=null;        // Statement
        VdbResultSet       rs=null;          // Result set

        try {
            Locale locale = VxxLocale.getLocale(oemkey.locale);
            MessageBundle msgBundle = new MessageBundle("Vd", locale);

            // Check OMS session
            try {
                // Both an invalid key and a job-manager error are reported to the caller as
                // VxxSecurityException.
                verifyEMKey(oemkey);  // session validation
            }
            catch (VxxInvalidOEMKeyException e) {
                throw new VxxSecurityException(1,
                                               msgBundle.getMessage("250", true)); 
            }
            catch (VdjJobManagerException e) {
                throw new VxxSecurityException(1,
                                               e.reason);
            }

            // Check owner
            try {
                // The owner is uppercased only for the principal check. A null owner fails here
                // with NullPointerException.
                securityService.isValidPrincipal(owner.toUpperCase());
            }
            catch (VduNoPrincipalException e) {
                VxxtTRACE.out("VDJ: VduNoPrincipalException: "
                                                             + e.reason
                                                          , 
                                                          16);
                // An unknown owner is reported as an invalid user. Other principal-lookup errors
                // become security exceptions.
                throw new VdiInvalidUserException(owner);
            }
            catch (VduException e) {
                VxxtTRACE.out("VDJ: VduNoPrincipalException: "
                                                             + e.reason
                                                          , 
                                                          16);
                throw new VxxSecurityException(1,
                                               e.reason);
            }

            // Connect
            try {
                sesService = sessionService.getAutoCommitSession();
            }
            catch(VdbLostConnectionException e) {
                throw new RuntimeException(msgBundle.getMessage("280", true));        
            }

            final String selectSQLString = 
                  "SELECT "
                + "            job_id "
                + "         from SMP_VDJ_JOB "
                + "  WHERE lower(job_name) = ? and lower(owner)   = ? " ;

            // Build select
            Vector<VdiObjectID> jobIDs = new Vector<VdiObjectID>();
            stmt = sesService.createStatement(selectSQLString);
            stmt.bindParameter(jobName.toLowerCase());
            stmt.bindParameter(owner.toLowerCase());

            // Execute
            rs                   = sesService.executeQuery(stmt);

            // Loop
            int cnt = 0;
            int iJi = rs.findColumn("JOB_ID");
            // cnt counts every matching row, while jobIDs keeps only those the caller may VIEW. A
            // name that exists but is all hidden yields an empty array, not
            // VdiInvalidNameException.
            while (rs.next()) {
                ++cnt;

                // The ID we're adding
                String id  = rs.getString(iJi);

                // Check permission on the job
                VduEMOID emoid = new VduEMOID("JOB", 
                                              owner, 
                                              id);
                boolean iha = false;
                // Missing OID, missing principal and security failures all just hide the job. Any
                // other VduException aborts the whole lookup as a RuntimeException.
                try {
                    iha = VdiMasObjectWithACLImpl.isAuthorized(m_appServer,
                                                               oemkey,
                                                               "VIEW",
                                                               emoid);
                }
                catch (VduNoOIDException e) {
                    iha = false;
                }
                catch (VduNoPrincipalException e) {
                    //job owner is invalid (may be deleted)
                    iha = false;
                }
                catch (VduException e) {
                    VxxtTRACE.out("VDJ: Caught VduException " + e.reason);
                    e.printStackTrace();
                    throw new RuntimeException(e.reason);
                }
                catch (VxxSecurityException e) {
                    iha = false;
                }

                // Add to list
                if (iha)
                    jobIDs.addElement(
                          new VdiObjectID(id
                                         ,owner));
            }

            // Close
            stmt.close();
            stmt=null;

            // We should have rows
            if (cnt <= 0)
                throw new VdiInvalidNameException(jobName);

            // Copy to array
            VdiObjectID[] results = new VdiObjectID[jobIDs.size()];
            jobIDs.copyInto(results);
            return results;

        } catch (VxxSecurityException e) {
            VxxtTRACE.out("VDJ: VxxSecurityException: "
                                                     + e.reason
                                                    , 
                                                    2);
            VxxtTRACE.out(e);
            throw e;
        } catch (VdbSQLException e) {
            VxxtTRACE.out("VDJ: VdbSQLException: "
                                                      + e.reason
                                                    , 
                                                    16);
            VxxtTRACE.out(e);
            throw e;
        } catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VDJ: VdbLostConnectionException: "
                                                              + e.reason
                                                            , 
                                                            16);
            VxxtTRACE.out(e);
            throw e;
        } finally {
            Vdb.forceStatementClose(stmt);        
            sessionService.releaseSession(sesService);
        }
    }

    /**
     * The notification manager is fetched from the app server by the "vdm" reference each time
     * this is called.
     */
    protected VdmNotificationManager getNotificationManager()
    {
        VdmNotificationManager vdm = (VdmNotificationManager)m_appServer.getReference("vdm");
        return vdm;
    }
    
    // Remove Active Jobs
    public void removeActiveJobs(VxxOEMKey oemKey, 
                                 VdjActiveJobItem[] jobs)
        throws VxxInvalidOEMKeyException,
               VdbSQLException,
               VdjJobManagerException,
               VdjIncompleteRemovalException
    {
        String methodName = "removeActiveJobs()";
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: IN ");
        if ((jobs == null) || (jobs.length < 1)) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs entered with empty job list. Returning");
            return;
        }
        VdbTransactionSession trans = null;
        // check the session
        Locale locale = VxxLocale.getLocale(oemKey.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", locale);
        
        try
        {
            try
            {
                verifyEMKey(oemKey);  // session validation
            }
            catch(VdbLostConnectionException e) {
                throw new VdjJobManagerException(
                    msgBundle.getMessage("254", true, new Object[]{e.reason}));
            }

            // Get Transaction Session
            trans = sessionService.getSystemTransactionSession(false);
            // With no transaction session available, message 271 is thrown, and the finally block
            // still runs with a null session.
            if(trans == null) {
                VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Cannot get Transaction Session",
                              16);
                throw new VdjJobManagerException(
                    msgBundle.getMessage("271", true));
            }
            
            removeActiveJobs(oemKey, trans, jobs);
        }
        catch (VdbSQLException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdbSQLException: " + e.reason,
                          16); 
            VxxtTRACE.out(e);
            throw e;
        }
        catch (VdjJobManagerException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdjJobManagerException: " + 
                                                              e.reason,
                                                            15);
            throw e;
        }
        catch (VdjIncompleteRemovalException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdjIncompleteRemovalException: " + 
                                                              e.reason, 
                                                            15);
            throw e;
        }
        finally{
        	sessionService.releaseSession(trans);
            trans = null;
        }
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: OUT ");
    }
    
    // Removes active jobs using the given transaction session
    public void removeActiveJobs(VxxOEMKey oemKey, 
                                 VdbTransactionSession sessionService,  // inbound session
                                 VdjActiveJobItem[] jobs)
        throws VxxInvalidOEMKeyException,
               VdbSQLException,
               VdjJobManagerException,
               VdjIncompleteRemovalException
    {
        int handled = 0;

        Locale l = VxxLocale.getLocale(oemKey.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", l);
    
        // collator    
        Collator c = Collator.getInstance(l); 
        // The job names are sorted, and runs of equal names are grouped. For names "7","7","9"
        // this gives ids {7,9}, stridea {2,1}, and targs holding the three targets in sorted
        // order. stridea[k] tells how many consecutive targs entries belong to ids[k].
        CollationKey[] prev = new CollationKey[jobs.length];
        // This key from an empty string stands in for a name whose collation key comes back null,
        // so compareTo below never meets a null.
        CollationKey flattened = c.getCollationKey(""); 
        String[] targs = new String[jobs.length];
        Vector job_ids = new Vector();
        Vector stride  = new Vector();
        int ninstances = 1;
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs entry");

        // An empty list returns here, before jobs[0] is read.
        if ((jobs == null) || (jobs.length < 1)) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs entered with empty job list. Returning");
            return;
        }
        
        try {
            // collation keys
            for (int i = 0; i < jobs.length; ++i) {
                prev[i] = c.getCollationKey(jobs[i].jobItem.name);
    
                // Handle empty names
                if (prev[i] == null) {
                    prev[i] = flattened;
                }
            }
    
            // sort the items by job name
            VxxSortVector.quickSortItemsByCollKey(prev, jobs);
    
            // calculate number of in-name duplicates. We do these because there can be jobs with same name. 
            // we group them together and do the purging of notifications by groups

            // First item defines a start
            job_ids.addElement(jobs[0].jobItem.name);
            // Target of the first item
            targs[0] = jobs[0].targetName;
            int i;
            for (i = 1; i < jobs.length; ++i)
            {
                // Target of this item
                targs[i] = jobs[i].targetName;

                // Stride?
                if (prev[i].compareTo(prev[i-1]) == 0) { // equal job id
                    ninstances++;
                } else {
                    // Next group
                    job_ids.addElement(jobs[i].jobItem.name);
                    // The count of the group just closed goes in at the same time as the name that
                    // starts the next group, so stride always trails job_ids by exactly one entry
                    // until the loop ends.
                    stride.addElement(new Integer(ninstances));
                    ninstances = 1;
                }
            }
            
            // This closes the last group, which makes stride and job_ids the same size, as the
            // copy loop below requires.
            stride.addElement(new Integer(ninstances));
            int stridea[] = new int[stride.size()];
            int ids[] = new int[job_ids.size()];
            for (int j=0; j < job_ids.size(); j++) {
                stridea[j] = ((Integer) stride.elementAt(j)).intValue();
                // Job names are parsed as integer ids, so they must be decimal numbers. A
                // non-numeric name raises NumberFormatException, which the general catch below
                // turns into a VdjJobManagerException.
                ids[j]     = new Integer((String) job_ids.elementAt(j)).intValue();
            }
            // "N" is used with the explicit target list. The all-targets variant passes "Y" with
            // empty arrays.
            removeActiveJobsAgainstTargets(oemKey, ids, targs, stridea, "N", sessionService);
        }
        catch (VxxInvalidOEMKeyException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VxxInvalidOEMKeyException: " +
                                                                e.reason);
            // Each checked exception is rethrown as a new instance carrying the same reason, and
            // the trace line is written first.
            throw new VxxInvalidOEMKeyException(e.reason);
        }
        catch (VdbSQLException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VdbSQLException: " +
                                                                e.reason);
            throw new VdbSQLException(e.reason,
                                      e.oracleError,
                                      e.errorCode,
                                      e.sqlStmt);
        }
        catch (VdjJobManagerException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VdjJobManagerException: " +
                                                                e.reason);
            throw new VdjJobManagerException(e.reason);
        }
        catch (VdjIncompleteRemovalException e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught VdjIncompleteRemovalException: " +
                                                                e.reason);
            throw e;
        }
        catch (Exception e) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs caught Exception");
            e.printStackTrace();
            throw new VdjJobManagerException(e.getMessage());
        }

        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs exit");
    }

// remove active jobs for all targets
    public void removeActiveJobsAgainstAllTargets(VxxOEMKey oemKey, 
                                                  String targetNames[])
        throws VxxInvalidOEMKeyException,
               VdjJobManagerException,
               VdbSQLException,
               VdjIncompleteRemovalException
    {
        VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets: IN for session id: " +
                      oemKey.sessionId+", user name: "+oemKey.username);
        // A null or empty list returns before the key is verified.
        if ((targetNames == null) || (targetNames.length < 1)) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets entered with empty job list. Returning");
            return;
        }
        
        // check the session
        Locale l = VxxLocale.getLocale(oemKey.locale);
        MessageBundle msgBundle = new MessageBundle("Vd", l);

        try {
            verifyEMKey(oemKey);  // session validation
        }      
        catch(VdbLostConnectionException e) {
            throw new VdjJobManagerException(
                msgBundle.getMessage("254", true, new Object[]{e.reason}));
        }
        VdbTransactionSession   sesService  =null;
       
        int n_jobs = targetNames.length;
        int[] sessionIds = new int[n_jobs];
        for (int i = 0; i < n_jobs; ++i) {
            // Each entry of targetNames must be a decimal integer. Otherwise Integer.parseInt
            // throws an unchecked NumberFormatException before any session is taken.
            sessionIds[i] = Integer.parseInt(targetNames[i]);
        }

        // Get Transaction Session
        sesService = sessionService.getSystemTransactionSession(false);
        if(sesService == null) {
            VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Cannot get Transaction Session",
                          16);
            throw new VdjJobManagerException(
                msgBundle.getMessage("271", true));
        }
        
        // for all targets, with empty team
        
        String[] targs = new String[0]; // empty team
        int[] stride = new int[0];

        try{
            removeActiveJobsAgainstTargets(oemKey, sessionIds, targs, stride, "Y", sesService);
        } finally{
            sessionService.releaseSession(sesService);  
            sesService = null;
        }
    }

}
