/*
 * Wraps a VdjJobManagerOperations delegate for a _VdjJobManagerImplBase subclass: every public
 * method other than the constructors and _delegate passes its arguments straight to the object in
 * _impl and returns what it returns. Most calls pass a VxxOEMKey first. Each of the six result-set
 * queries has a matching release method that also only forwards. The wrapper tracks none of the
 * sets it hands out, and _impl is its only state.
 */
package oracle.sysman.vdj;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

public class _tie_VdjJobManager extends _VdjJobManagerImplBase
  {
    /**
     * Leaves _impl null, so every forwarding call on an instance built this way throws
     * NullPointerException.
     */
    public _tie_VdjJobManager()
    {}

    /**
     * Stores the delegate with no null check; a null argument fails the same way as the
     * no-argument constructor.
     */
    public _tie_VdjJobManager(VdjJobManagerOperations delegate)
    {
      _impl = delegate;
    }

    public String getJobOwner(int id)
    {
      return _impl.getJobOwner(id);
    }

    /**
     * The key goes to the delegate unchanged, and key, database and manager exceptions all
     * propagate from there.
     */
    public VdbCachedResultSet getJobResultSet(VxxOEMKey key)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobResultSet(key);
    }

    public VdbCachedResultSet getJobNormResultSet(VxxOEMKey key)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobNormResultSet(key);
    }

    /**
     * The fixits flag is forwarded as is; only the delegate decides which entries it selects.
     */
    public VdbCachedResultSet getJobLogResultSet(VxxOEMKey key, boolean fixits)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobLogResultSet(key, fixits);
    }

    /**
     * numDays, user and type reach the delegate unchanged; the wrapper does no range or null check
     * on them.
     */
    public VdbCachedResultSet getJobProgressResultSet(VxxOEMKey key, int numDays,
                                                      String user, int type)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobProgressResultSet(key, numDays, user, type);
    }

    public VdbCachedResultSet getJobLibResultSet(VxxOEMKey key)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobLibResultSet(key);
    }

    public VdbCachedResultSet getAllNotificationDetails(VxxOEMKey key)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getAllNotificationDetails(key);
    }

    public VdjJobStartItem[] getJobStartInfo(VxxOEMKey key, int id, String target)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobStartInfo(key, id, target);
    }

    public VdeFixitJob[] getFixitJobs(VxxOEMKey key, String targetType,
                                      VdnTarget targets[])
      throws VxxInvalidOEMKeyException, VdjJobManagerException
    {
      return _impl.getFixitJobs(key, targetType, targets);
    }

    public String getJobOutput(VxxOEMKey key, VdiObjectExecID fixitJobID)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getJobOutput(key, fixitJobID);
    }

    public String getOutput(VxxOEMKey key, int output)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getOutput(key, output);
    }

    public VdnTarget[] getFixitTargets(VxxOEMKey key, VdeFixitJob fixitJob)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getFixitTargets(key, fixitJob);
    }

    /**
     * startTime, startPos and length are passed through untouched, so any bounds handling belongs
     * to the delegate.
     */
    public String getOutputForLogEntry(VxxOEMKey key, VdiObjectExecID fixitJobID,
                                       long startTime, int startPos, int length)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
    {
      return _impl.getOutputForLogEntry(key, fixitJobID, startTime, startPos, length);
    }

    /**
     * Each removal call can report VdjIncompleteRemovalException from the delegate; the wrapper
     * neither catches it nor retries.
     */
    public void removeActiveJobs(VxxOEMKey key, VdjActiveJobItem jobs[])
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
             VdjIncompleteRemovalException
    {
      _impl.removeActiveJobs(key, jobs);
    }

    public void removeActiveJobsAgainstAllTargets(VxxOEMKey key, String jobNames[])
      throws VxxInvalidOEMKeyException, VdjJobManagerException, VdbSQLException,
             VdjIncompleteRemovalException
    {
      _impl.removeActiveJobsAgainstAllTargets(key, jobNames);
    }

    public void removeLibJobs(VxxOEMKey key, VdjJobItem jobs[])
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
             VdjIncompleteRemovalException
    {
      _impl.removeLibJobs(key, jobs);
    }

    public void removeJobLogs(VxxOEMKey key, VdjJobLogItem jobs[])
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
             VdjIncompleteRemovalException
    {
      _impl.removeJobLogs(key, jobs);
    }

    public void removeAllJobLogs(VxxOEMKey key)
      throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException,
             VdjIncompleteRemovalException
    {
      _impl.removeAllJobLogs(key);
    }

    /**
     * Release methods declare no exceptions and pass the key and result set on; nothing here
     * checks that the set came from the matching query.
     */
    public void releaseJobResultSet(VxxOEMKey key, VdbCachedResultSet cachedResultSet)
    {
      _impl.releaseJobResultSet(key, cachedResultSet);
    }

    public void releaseJobNormResultSet(VxxOEMKey key, VdbCachedResultSet cachedResultSet)
    {
      _impl.releaseJobNormResultSet(key, cachedResultSet);
    }

    public void releaseJobLogResultSet(VxxOEMKey key, VdbCachedResultSet cachedResultSet)
    {
      _impl.releaseJobLogResultSet(key, cachedResultSet);
    }

    public void releaseJobProgressResultSet(VxxOEMKey key, VdbCachedResultSet cachedResultSet)
    {
      _impl.releaseJobProgressResultSet(key, cachedResultSet);
    }

    public void releaseJobLibResultSet(VxxOEMKey key, VdbCachedResultSet cachedResultSet)
    {
      _impl.releaseJobLibResultSet(key, cachedResultSet);
    }

    public void releaseNotificationDetails(VxxOEMKey key, VdbCachedResultSet cachedResultSet)
    {
      _impl.releaseNotificationDetails(key, cachedResultSet);
    }

    /**
     * All five checked exceptions, including lost connection, come from the delegate unchanged.
     */
    public VdiObjectID[] getIDs(VxxOEMKey key,
                                String objName, String appName)
      throws VxxSecurityException, VdiInvalidNameException,
             VdiInvalidUserException, VdbSQLException, VdbLostConnectionException
    {
      return _impl.getIDs(key, objName, appName);
    }

    /**
     * One of only two calls that take no key; the object name is forwarded as given.
     */
    public VdiMasServer getMasObjectServer(String objName)
    {
      return _impl.getMasObjectServer(objName);
    }

    /**
     * Returns the constructor's delegate, or null after the no-argument constructor.
     */
    public VdjJobManagerOperations _delegate()
    {
      return _impl;
    }

    private VdjJobManagerOperations _impl;
}
