package oracle.sysman.vdj;

/**
 * Per-job operations layered on top of the base master-agent object contract.
 */
public interface VdjJobOperations  extends oracle.sysman.vdiBaseComps.VdiMasAgentObjectOperations
{

  /** To get job ID. This is a unique key to jobs table and an attribute of VdjJob.
     * For internalAPI only 
     */
  int getJobID ();
  boolean getIsFixit ();
  /**
   * Changing the fixit flag is subject to a security check and can throw VxxSecurityException.
   */
  void setIsFixit (boolean isFixit) throws oracle.sysman.vxx.VxxSecurityException;

  /** To set job notification mode to immediate.
     * For internalAPI only 
     */
  void setImmediateNotificationMode (boolean isJobNotificationRequired) throws oracle.sysman.vdj.VdjJobException;
  /**
   * Replacing the task list is also guarded by VxxSecurityException.
   */
  void setTaskList (VdjTaskNode[] taskList) throws oracle.sysman.vxx.VxxSecurityException;

  /** To return the output of the job as a string (could be null)
     * For internalAPI only 
     */
  String getJobOutput (int execNum) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException, oracle.sysman.vdb.VdbTransactionException;

  /** To suspend running job for target targets and put future job on hold.
     * For internalAPI only 
     */
  void suspendTargets (String[] targets) throws oracle.sysman.vdj.VdjJobException;

  /** To resume previously suspended targets
     * For internalAPI only 
     */
  void resumeTargets (String[] targets) throws oracle.sysman.vdj.VdjJobException;

  /** Get notification information for a given job/execution number
      For internalAPI only 
     */
  oracle.sysman.vdb.VdbCachedResultSet getNotificationDetails (oracle.sysman.vdiBaseComps.VdiObjectExecID id) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException;

  /**  Release the resultset returned by the getNotificationDetails
        For internal use only.
     */
  void releaseNotificationDetails (oracle.sysman.vdb.VdbCachedResultSet rs);

  /**  Sets the overriding node credentials
        For internal use only.
     */
  void setOverridingNodeCreds (byte[] nodeCredsBytes);

  /**  Returns the overriding node credentials
        For internal use only.
     */
  byte[] getOverridingNodeCreds ();
} // interface VdjJobOperations
