package oracle.sysman.vdj;

/**
 * Job query and removal operations. Each result set obtained through a get method should be handed
 * back through the matching release method.
 */
public interface VdjJobManagerOperations  extends oracle.sysman.vdiBaseComps.VdiManagerOperations
{
  /**
   * Takes a bare job id with no OEM key and declares no checked exceptions.
   */
  String getJobOwner (int jobID);

  /** To get non-paginated resultsets to be used with JDBC interface settings
     * For internal use only 
     */
  oracle.sysman.vdb.VdbCachedResultSet getJobResultSet (oracle.sysman.vxx.VxxOEMKey oemKey) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To get JOB_NORM_RESULTSET
     * For internal use only 
     */
  oracle.sysman.vdb.VdbCachedResultSet getJobNormResultSet (oracle.sysman.vxx.VxxOEMKey oemKey) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To get Job_LOG_RESULTSET, if active bool is true will return the active jobs. If active bool is false then it will return the completed jobs.
     * For internal use only 
     */
  oracle.sysman.vdb.VdbCachedResultSet getJobLogResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, boolean active) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To get PROGRESS_RESULTSET.
     * For internal use only 
     */
  oracle.sysman.vdb.VdbCachedResultSet getJobProgressResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, int jobId, String execOwner, int execNum) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To get JOB_LIB_RESULTSET.
     * For internal use only.
     */
  oracle.sysman.vdb.VdbCachedResultSet getJobLibResultSet (oracle.sysman.vxx.VxxOEMKey oemKey) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To get all the notification details.
    */
  oracle.sysman.vdb.VdbCachedResultSet getAllNotificationDetails (oracle.sysman.vxx.VxxOEMKey oemKey) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To get all of the execution numbers for a given job
    */
  VdjJobStartItem[] getJobStartInfo (oracle.sysman.vxx.VxxOEMKey oemKey, int jobId, String jobOwner) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /**  Calls to return a list of fixit jobs corresponding to the given key-value pair
    */
  oracle.sysman.vde.VdeFixitJob[] getFixitJobs (oracle.sysman.vxx.VxxOEMKey oemKey, String key, oracle.sysman.vdn.VdnTarget[] targetsList) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdj.VdjJobManagerException;

  /** Get job output as string
    */
  String getJobOutput (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdiBaseComps.VdiObjectExecID id) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** get job output
        For internal use only 
    */
  String getOutput (oracle.sysman.vxx.VxxOEMKey oemKey, int jobId) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /**  Calls to return a list VdnTargets that belong to the given fixitJob
    */
  oracle.sysman.vdn.VdnTarget[] getFixitTargets (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vde.VdeFixitJob fixitJob) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** Get partial job output as string.  The logTimeStampEpoc is used to remove ambiguity in case there are multiple jobs at same time.
    */
  String getOutputForLogEntry (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdiBaseComps.VdiObjectExecID id, long logTimeStampEpoc, int startCharPos, int numOfBytes) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException;

  /** To remove an active job for a list of targets or target/job name.
        For internal use only         
    */
  void removeActiveJobs (oracle.sysman.vxx.VxxOEMKey oemKey, VdjActiveJobItem[] activeJobItems) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException, oracle.sysman.vdj.VdjIncompleteRemovalException;

  /**
         *  Remove all active jobs attached to the given node. Note that this function does not stop job flows
         * For internal use only 
         */
  void removeActiveJobsAgainstAllTargets (oracle.sysman.vxx.VxxOEMKey oemKey, String[] targets) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdj.VdjJobManagerException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjIncompleteRemovalException;

  /** To remove job library entries for an array of jobs.  Jobs are removed as owner/name.
        For internal use only 
    */
  void removeLibJobs (oracle.sysman.vxx.VxxOEMKey oemKey, VdjJobItem[] jobLibItems) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException, oracle.sysman.vdj.VdjIncompleteRemovalException;

  /** To remove a job log item.  Job and exec num must be specified.
     * For internal use only 
    */
  void removeJobLogs (oracle.sysman.vxx.VxxOEMKey oemKey, VdjJobLogItem[] jobLogItems) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException, oracle.sysman.vdj.VdjIncompleteRemovalException;

  /** To remove the results of all job logs.
     * For internal use only 
    */
  void removeAllJobLogs (oracle.sysman.vxx.VxxOEMKey oemKey) throws oracle.sysman.vxx.VxxInvalidOEMKeyException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdj.VdjJobManagerException, oracle.sysman.vdj.VdjIncompleteRemovalException;

  /** To release the VDBResultSet that was obtained through previous call to getJobResultSet.
     * For internal use only 
     */
  void releaseJobResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdb.VdbCachedResultSet rs);

  /** To release the VDBResultSet that was obtained through previous call to getJobNormResultSet.
     * For internal use only 
     */
  void releaseJobNormResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdb.VdbCachedResultSet rs);

  /** To release the VDBResultSet that was obtained through previous call to getJobLogResultSet.
     * For internal use only 
     */
  void releaseJobLogResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdb.VdbCachedResultSet rs);

  /** To release the VDBResultSet that was obtained through previous call to getJobProgressResultSet.
     * For internal use only 
     */
  void releaseJobProgressResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdb.VdbCachedResultSet rs);

  /** To release the VDBResultSet that was obtained through previous call to getJobLibResultSet.
     * For internal use only 
     */
  void releaseJobLibResultSet (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdb.VdbCachedResultSet rs);

  /** To release the VDBResultSet that was obtained through previous call to getAllNotificationDetails.
    */
  void releaseNotificationDetails (oracle.sysman.vxx.VxxOEMKey oemKey, oracle.sysman.vdb.VdbCachedResultSet rs);

  /**
   * Looks up the matching ids by name and owner, and throws the security and naming exceptions
   * listed instead of the job manager exception.
   */
  oracle.sysman.vdiBaseComps.VdiObjectID[] getIDs (oracle.sysman.vxx.VxxOEMKey oemKey, String name, String owner) throws oracle.sysman.vxx.VxxSecurityException, oracle.sysman.vdiBaseComps.VdiInvalidNameException, oracle.sysman.vdiBaseComps.VdiInvalidUserException, oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException;
} // interface VdjJobManagerOperations
