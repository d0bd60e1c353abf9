package oracle.sysman.vdj;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

// This class provides the implementation of the job manager operations.
// It is implemented as a VdiManagerImpl and operates on behalf of the
// entire job class rather than for a particular job instance.
public class VdjJobManagerImpl extends VdiManagerImpl implements VdjJobManagerOperations,
  VduPrincipalStatusInterface, VdnTargetRemovedInterface
{
    /**
     * The domain is passed unchanged to SMP_VDJ.deleteJobsAgainstTargets.
     */
    private String m_domain = null;

    /**
     * The session belongs to the caller. This method starts and closes a transaction on it but
     * never releases it.
     */
    public void removeActiveJobsAgainstTargets( VxxOEMKey emKey, int[] jobIds, String[] targetNames, int[] targetTypes,
						String routeDetails, VdbTransactionSession session)
	throws VxxInvalidOEMKeyException, VdjJobManagerException, VdbSQLException,
	       VdjIncompleteRemovalException
    {
	VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstTargets: IN for session id: "+
		      emKey.sessionId+", user name: "+emKey.username);

	// Messages in exceptions are localized to the caller's locale from the key.
	Locale locale = VxxLocale.getLocale(emKey.locale);
        MessageBundle mb = new MessageBundle("Vd", locale);

	VdbCallableStatement callStat = null;
        VxxTimeStamp gmtTime = null;
	Timestamp gmtTimestamp = null;


        int tmp = 0;
        boolean commitSuccess = false;
        VdbReadWriteTransaction trans = null;

        try {
	  // A null transaction is reported as a manager error before any statement is created.
	  trans = session.startReadWriteTransaction();
	  if(trans == null){

	    VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
	    throw new VdjJobManagerException(mb.getMessage("272",true));
	  }


	    boolean isSuperUsr = getSessionService().isSuperUser(emKey);

	    VxxTimeStamp tempTimel = new VxxTimeStamp(0L, 0);

	    int super_user = ((isSuperUsr) ? 1 : 0 );


	    gmtTime = VxxxDate.getCurrentGMTTimeStamp();
	    gmtTimestamp = new Timestamp(gmtTime.TimeStamp);

	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstTargets deleting jobs against all targets ...");

	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstTargets, passing"+
			  " the following information: \n username: "+emKey.username+"\n"+
			  "isSuperUser: "+isSuperUsr+"\n"+"m_domain: "+ m_domain);

	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstTargets, all targets"+
			  " against the jobs with the following job ids will be deleted: ");
	    VxxtTRACE.out("job ids: ");

	    for (int i = 0 ; i < jobIds.length ; ++i)
	    VxxtTRACE.out(""+jobIds[i]);


	    // The block has thirteen placeholders. The first ten are filled positionally by the
	    // bindParameter calls below, so their order must match the procedure signature. The last
	    // three are output arrays.
	    callStat =  session.createCallableStatement(" begin SMP_VDJ.deleteJobsAgainstTargets( ?, ?, "+ 
							"?, ?, ?, ?, ?, ?, "+ 
							"?, ?, ?, ?, ? ); end; " );
	    callStat.clearParameters();

	    callStat.bindParameter(emKey.username);
	    callStat.bindParameter(super_user);

	    callStat.bindParameter(jobIds);

	    // The timestamp is sent in three forms: the raw time value, an SQL Timestamp built from
	    // it, and its time zone.
	    callStat.bindParameter(gmtTime.TimeStamp);
	    callStat.bindParameter(gmtTimestamp);
	    callStat.bindParameter(gmtTime.TimeZone);
	    callStat.bindParameter(m_domain); 

	    callStat.bindParameter(targetNames); 
	    callStat.bindParameter(routeDetails);
	    callStat.bindParameter(targetTypes);
		
	    
	    // The output arrays start at position 11 because exactly ten inputs are bound before them.
	    // Adding or removing an input shifts this index.
	    int paramIndex = 11; 
	    
	    callStat.registerOutParameter(paramIndex, 
					  Types.ARRAY, 
					  "SMP_VD_INTEGERARRAY");
	    callStat.registerOutParameter(paramIndex+1, 
					  Types.ARRAY, 
					  "SMP_VD_INTEGERARRAY");
	    callStat.registerOutParameter(paramIndex+2, 
					  Types.ARRAY, 
					  "SMP_VD_INTEGERARRAY");

	    trans.executeQuery(callStat);


	    BigDecimal[] bigDecIds       = (BigDecimal[]) callStat.getArrayObject(paramIndex);
            BigDecimal[] bigDecFixitIds  = (BigDecimal[]) callStat.getArrayObject(paramIndex+1);
            BigDecimal[] bigDecJobIds    = (BigDecimal[]) callStat.getArrayObject(paramIndex+2);

	    // The statement is closed before the arrays are examined. The values have already been
	    // copied into the BigDecimal arrays.
	    callStat.close();
            callStat = null;

            // This is set before the permission check. The finally block then commits the
            // deletions that did succeed, even when VdjIncompleteRemovalException is thrown below.
            commitSuccess = true;
      
	    int noPerm = bigDecIds.length;
	    int permFixit= bigDecFixitIds.length;
	    int invalidJobId = bigDecJobIds.length;
            
	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstAllTargets noPermissionsCount = "+noPerm);
	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstAllTargets activeFixitJobsCount = "+permFixit);
	    VxxtTRACE.out("VdjJobManagerImpl::removeActiveJobsAgainstAllTargets invalidJobIdCount = "+invalidJobId);

	    // Invalid job ids are only traced. They do not count as failures and do not cause an
	    // exception.
	    int totalFailed = noPerm + permFixit;

	    if(totalFailed > 0)
	      {
		int[] failedKeys = new int[noPerm];
		int[] failedFixitJobs =  new int[permFixit];
		// No severity keys are reported, so an empty array is passed rather than null.
		String[] failedSeverityKeys = new String[0];  /*dont care */

		for(int i = 0; i < noPerm; i++)
                    failedKeys[i] = bigDecIds[i].intValue();

		for(int i = 0; i < permFixit; i++)
                    failedFixitJobs[i] = bigDecFixitIds[i].intValue();

		VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets: "+totalFailed+" active jobs can't be removed due to lack of permission", 4);

		throw new VdjIncompleteRemovalException(totalFailed + mb.getMessage("3010", true),
							failedKeys, failedFixitJobs, failedSeverityKeys);
	      }

	} catch( VdbLostConnectionException ex) {
	    throw new VdjJobManagerException(mb.getMessage("280", true));
	} catch(VdbSQLException sqlE) {
	    VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobs: Caught VdbSQLException: " + sqlE.reason, 16);
	    VxxtTRACE.out(sqlE);
	    throw sqlE;
	} catch(VdbTransactionException txne) {
	 VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	 throw new VdjJobManagerException(txne.reason);
	}

        finally {
	  // This still runs after a normal close, because callStat was set to null there. It covers
	  // the paths where an exception left the statement open.
	  Vdb.forceStatementClose(callStat);
            callStat = null;

	    try {
		// A failure to close the transaction is only traced, so it never hides the exception
		// already being thrown.
		closeTransaction(trans, commitSuccess);
	    } catch (VdjJobManagerException e) {
		VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 16);
	    }
	    trans = null;
	}
	VxxtTRACE.out("VdjJobManagerImpl.removeActiveJobsAgainstAllTargets: OUT for session id: "+
		      emKey.sessionId+", user name: "+emKey.username);
    }

    // Removes the given library jobs; jobs the user may not remove are counted
    // and reported afterwards.
    public void removeLibJobs( VxxOEMKey emKey, VdjJobItem[] jobItems)
	throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
	       VdjIncompleteRemovalException
    {
	String ourMeth = new String("removeLibJobs()");
	VxxtTRACE.out("VDJ: IN " + ourMeth);
	VdbTransactionSession session = null;
	VdbReadWriteTransaction trans = null;
	boolean commitSuccess = false;
	int countDenied = 0;
	Locale locale = VxxLocale.getLocale(emKey.locale);
        MessageBundle mb = new MessageBundle("Vd", locale);

	try {
	    try {
		verifyEMKey(emKey);
	    }
	    catch (VdbLostConnectionException lc) {
		throw new VdjJobManagerException(mb.getMessage("254", true, new Object[]{lc.reason}));
	    }

	    session = sessionService.getSystemTransactionSession(false);

	    if(session == null){
				VxxtTRACE.out("VDJ: Cannot get Transaction Session", 16);
				throw new VdjJobManagerException(mb.getMessage("271",true));
			}

	    trans = session.startReadWriteTransaction();

	    if(trans == null){
				VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
				throw new VdjJobManagerException(mb.getMessage("272",true));
		}

	    // A security refusal on one item is counted and the loop moves on. Any other exception
	    // aborts the whole batch, and nothing is committed.
	    for (int i=0; i<jobItems.length; i++) {
		try {
		    removeOneLibJob(emKey, session, trans, jobItems[i]);
		}
		catch (VxxSecurityException sec) {
		    countDenied++;
		}
	    }
	    // This is reached only after every item has been tried. The removals that were allowed are
	    // committed even when some were denied.
	    commitSuccess = true;
        }
	catch( VdbTransactionException txne) {
	 VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	   VxxtTRACE.out(txne);
	 throw new VdjJobManagerException(txne.reason);
	}
	catch (VdjJobManagerException jme) {
	 		VxxtTRACE.out("VDJ: VdjJobManagerException: " + jme.reason, 15);
	 		throw jme;
		}
		finally {
			try {
				closeTransaction(trans, commitSuccess);
				sessionService.releaseSession(session);
				session = null;
			} catch (VdjJobManagerException e) {
				VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 16);
			}
		}

		trans = null;

	// This is thrown after the finally block, so the permitted removals are already committed. An
	// empty jobItems array commits nothing and throws nothing.
	if (countDenied > 0) {
	    VxxtTRACE.out("VDJ: " + countDenied
			  + " active jobs can't be removed due to lack of permission", 4);
	    throw new VdjIncompleteRemovalException(countDenied
						    + mb.getMessage("3011", true),
						    new int[0], new int[0], new String[0]);

	}
	VxxtTRACE.out("VDJ: OUT " + ourMeth);
    }

    /**
     * Items are ordered by the collation key of the job name in the user's locale, although the
     * method name says job id. The array is reordered in place.
     */
    private void sortLogItemsByJobId(VxxOEMKey emKey,
				     VdjJobLogItem[] items) {
	Collator cl = Collator.getInstance(VxxLocale.getLocale(emKey.locale));
	CollationKey[] jobNameKeys = new CollationKey[items.length];
	// Any name whose collation key is null sorts as the empty string, so every slot holds a key
	// for the sort.
	CollationKey defKey = cl.getCollationKey("");
	for (int i=0; i<items.length; i++) {
	    jobNameKeys[i] = cl.getCollationKey(items[i].activeJobItem.jobItem.name);
	    if (jobNameKeys[i] == null)
		jobNameKeys[i] = defKey;
	}

	VxxSortVector.quickSortItemsByCollKey(jobNameKeys, items);
    }

    public void removeJobLogs( VxxOEMKey emKey, VdjJobLogItem[] jobLogItems)
	throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
	       VdjIncompleteRemovalException
    {
	String ourMeth = new String("removeJobLogs()");
	VxxtTRACE.out("VDJ: IN " + ourMeth);
	VdbTransactionSession session = null;
	VdbReadWriteTransaction trans = null;
	VdbCallableStatement cs = null;
        int numFailed = 0;
        boolean commitSuccess = false;
	Locale locale = VxxLocale.getLocale(emKey.locale);
        MessageBundle mb = new MessageBundle("Vd", locale);

	try {
	    try {
		verifyEMKey(emKey);
	    }
	    catch (VdbLostConnectionException lc) {
		throw new VdjJobManagerException(mb.getMessage("254", true, new Object[]{lc.reason}));
	    }

	    session = sessionService.getSystemTransactionSession(false);
	    if(session == null){

	      VxxtTRACE.out("VDJ: Cannot get Transaction Session", 16);
	      throw new VdjJobManagerException(mb.getMessage("271",true));
	    }


	  trans = session.startReadWriteTransaction();

	  if(trans == null){

	    VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
	    throw new VdjJobManagerException(mb.getMessage("272",true));
	  }

	    // The sort runs before the tuples are built, so the procedure receives the rows in
	    // collated name order.
	    sortLogItemsByJobId(emKey, jobLogItems);

	    Object[][] fieldValues = new Object[jobLogItems.length][];
	    for (int i=0; i<jobLogItems.length; i++) {
		Object[] vals = new Object[3];
		// The job name must be a decimal integer. For example, "42" becomes 42. A non-numeric name
		// throws NumberFormatException here, which none of the catch clauses below handle.
		vals[0] = BigDecimal.valueOf(Integer.parseInt(jobLogItems[i].activeJobItem.jobItem.name));
		vals[1] = jobLogItems[i].activeJobItem.targetName;
		// Each tuple is (job id, target name, execution number), matching the fields of
		// SMP_VDI_OBJ_OCC.
		vals[2] = BigDecimal.valueOf(jobLogItems[i].execNum);
		fieldValues[i] = vals;
	    }


	    VxxTimeStamp gmtTime = null;
	    gmtTime = VxxxDate.getCurrentGMTTimeStamp();

	  cs = session.createCallableStatement("begin ? := SMP_VDJ.removeJobLogs(?,?,?,?,?,?); end;");


	    cs.registerOutParameter(4);
            cs.bindParameter(emKey.username);
            boolean superUser = getSessionService().isSuperUser(emKey);
            cs.bindParameter(superUser ? 1 : 0);
	    cs.bindParameter(gmtTime.TimeStamp);
	    cs.bindParameter(gmtTime.TimeZone);
	    cs.bindParameter("SMP_VDI_OBJ_OCC_ARRAY", "SMP_VDI_OBJ_OCC",
			     fieldValues);
            cs.registerOutParameter(7, Types.ARRAY,
				    "SMP_VD_INTEGERARRAY");

	    trans.executeQuery(cs);

	    int lastResult = cs.getInt(1);

            BigDecimal[] oracleTuples = (BigDecimal[])cs.getArrayObject(7);

            // The first element of the output array is taken as the number of logs that could not
            // be removed. An empty array would fail here.
            numFailed = oracleTuples[0].intValue();

	    // This is set only after the failure count has been read. Partial failures are still
	    // committed, and they are reported after the finally block.
	    commitSuccess = true;

	}
	catch( VdbSQLException sqlE) {
	    VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqlE.reason, 16);
	    VxxtTRACE.out(sqlE);
	    throw new VdjJobManagerException(sqlE.reason);
	}
	catch( VdbLostConnectionException lc) {
	    VxxtTRACE.out("VDJ: Caught VdbLostConnectionException: " + lc.reason, 16);
	    VxxtTRACE.out(lc);
	    throw new VdjJobManagerException(lc.reason);
	}
	catch( VdbTransactionException txne) {
	 	VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	 	VxxtTRACE.out(txne);
	 	throw new VdjJobManagerException(txne.reason);
	}
	catch (VdjJobManagerException jme) {
	 		VxxtTRACE.out("VDJ: VdjJobManagerException: " + jme.reason, 15);
	 		throw jme;
		}
	finally {
	    try {
			Vdb.forceStatementClose(cs);
			cs = null;
			closeTransaction(trans, commitSuccess);
			sessionService.releaseSession(session);
			session = null;
		} catch (VdjJobManagerException e) {
			VxxtTRACE.out("VDJ: Caught VdjJobManagerException: " + e.reason, 16);
	    }
	    trans = null;
	}

	// A count of 0 means every requested log was removed.
	if (numFailed > 0) {
	    VxxtTRACE.out("VDJ: " + numFailed
			  + " active jobs can't be removed due to lack of permission", 4);
	    throw new VdjIncompleteRemovalException(numFailed
						    + mb.getMessage("3012", true),
						    new int[0], new int[0], new String[0]);
	}
	VxxtTRACE.out("VDJ: OUT " + ourMeth);
    }

    public void removeAllJobLogs(VxxOEMKey emKey)
	throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
	       VdjIncompleteRemovalException
    {
      String ourMeth = "removeAllJobLogs()";

      VxxtTRACE.out("VDJ: IN " + ourMeth);

      VdbTransactionSession session = null;
      VdbReadWriteTransaction trans = null;
      VdbCallableStatement cs = null;

      int tmp = 0;
      boolean commitSuccess = false;

      Locale locale = VxxLocale.getLocale(emKey.locale);
      MessageBundle mb = new MessageBundle("Vd", locale);

      try
	{
	  // Unlike the other methods, a lost connection during key verification reaches the outer
	  // catch. There it becomes message 254 with the reason attached.
	  verifyEMKey(emKey);

	  boolean isSuperUsr = getSessionService().isSuperUser(emKey);

	  session = sessionService.getSystemTransactionSession(false);
	  if(session == null)
	    {
	      VxxtTRACE.out("VDJ: Cannot get Transaction Session", 16);
	      throw new VdjJobManagerException(mb.getMessage("271",true));
	    }

	  trans = session.startReadWriteTransaction();

	  if(trans == null)
	    {
	      VxxtTRACE.out("VDJ: startReadWriteTransaction return null", 16);
	      throw new VdjJobManagerException(mb.getMessage("272",true));
	    }

	  cs = session.createCallableStatement("begin SMP_VDJ.removeAllJobLogs(?,?,?); end;");

	  cs.bindParameter(emKey.username);

          int super_user = ((isSuperUsr) ? 1 : 0 );

          cs.bindParameter(super_user);
	      
	  int paramIndex = 3;

	  cs.registerOutParameter(paramIndex, 
				  Types.ARRAY, 
				  "SMP_VD_INTEGERARRAY");
		    	 
	  trans.executeQuery(cs);

	  // Element 0 is the count of removed logs and element 1 the count that could not be removed.
	  // At least two elements are needed.
	  BigDecimal[] oracleTuples = (BigDecimal[])cs.getArrayObject(paramIndex);

	  cs.close();
	  cs = null;

	  // This method commits explicitly instead of going through closeTransaction. The commit
	  // happens before the permission check, so the permitted deletions stay.
	  trans.executeCommit();
	  // tmp marks that the commit has happened, so the finally block does not roll back.
	  tmp = 1; // success.

	  int succCount    = oracleTuples[0].intValue();
	  int failedCount  = oracleTuples[1].intValue();

	  // Failures are reported only to non-super users. For a super user a non-zero failedCount is
	  // ignored.
	  if(!isSuperUsr && (failedCount > 0)) // non super users are not allowed to delete one or more job log entries 
	    {
	      VxxtTRACE.out("" + failedCount + " job logs can't be removed due to lack of permission", 4);
	      throw new VdjIncompleteRemovalException("" + failedCount + mb.getMessage("3012", true),
						      new int[0], new int[0], new String[0]);
	    }
	}
      catch( VdbLostConnectionException ex)
	{
	  VxxtTRACE.out("VDJ: VdbLostConnectionException: " + ex.reason, 16);
	  VxxtTRACE.out(ex);
	  throw new VdjJobManagerException(mb.getMessage("254", true, new Object[]{ex.reason}));
	}
      catch(VdbSQLException sqlE)
	{
	  VxxtTRACE.out("VDJ: Caught VdbSQLException: " + sqlE.reason, 16);
	  VxxtTRACE.out(sqlE);
	  throw sqlE;
	}
      catch(VdbTransactionException txne) 
	{
	  VxxtTRACE.out("VDJ: Caught VdbTransactionException: " + txne.reason, 16);
	  VxxtTRACE.out(txne);
	  throw new VdjJobManagerException(txne.reason);
	}
      catch (VdjJobManagerException jme) 
	{
	  VxxtTRACE.out("VDJ: VdjJobManagerException: " + jme.reason, 15);
	  VxxtTRACE.out(jme);
	  throw jme;
	}
      finally
	{
	  Vdb.forceStatementClose(cs);
	  cs = null;
	  // The rollback happens only when an exception struck before the commit. Once committed, the
	  // transaction is left as is.
	  if (tmp == 0) Vdb.forceTransactionRollback(trans);
	  // The session is released on every path, including after a failed verifyEMKey, where it is
	  // still null.
	  sessionService.releaseSession(session);
	  session = null;
	}

      VxxtTRACE.out("VDJ: OUT " + ourMeth);
    }
}
