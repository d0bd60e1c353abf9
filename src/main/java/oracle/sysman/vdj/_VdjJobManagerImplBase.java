/*
 * Serves remote calls to a job-manager object: for each request the ORB passes an operation name,
 * an input stream of marshalled arguments and a response handler to _invoke. _invoke maps the name
 * to a number through a static table, reads the arguments in a fixed order, and calls the matching
 * abstract operation that a subclass implements. It then writes either the result into a normal
 * reply or a declared user exception into an exception reply. _ids reports the two interface
 * repository IDs the servant answers to. The order in which each case reads its arguments must
 * match the order the calling stub writes them, or every later field is misread.
 */
package oracle.sysman.vdj;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vde.VdeFixitJobHelper;
import oracle.sysman.vde.VdeFixitJobSeqHelper;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidNameExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectExecIDHelper;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetSeqHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Abstract because the job-manager operations called from _invoke (getJobOwner, getJobResultSet,
 * removeJobLogs, getIDs and the rest) are left to a subclass. ObjectImpl supplies the ORB delegate
 * plumbing, and InvokeHandler is what lets the ORB hand raw requests to _invoke.
 */
public abstract class _VdjJobManagerImplBase extends ObjectImpl implements VdjJobManager, InvokeHandler
{

  /**
   * Maps each operation name, as it arrives on the wire, to the case number used by the switch in
   * _invoke. It is static, so one table is shared by every servant instance; it is filled once
   * during class initialisation and only read afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();

  /**
   * Each name here needs a case with the same number in _invoke. A name added here without a case
   * reaches the default branch and fails with BAD_OPERATION. A case without a name here can never
   * be reached. Numbers 0 to 25 are each used once, so every request resolves to exactly one case.
   */
  static
  {
    _methods.put("getJobOwner", new java.lang.Integer(0));
    _methods.put("getJobResultSet", new java.lang.Integer(1));
    _methods.put("getJobNormResultSet", new java.lang.Integer(2));
    _methods.put("getJobLogResultSet", new java.lang.Integer(3));
    _methods.put("getJobProgressResultSet", new java.lang.Integer(4));
    _methods.put("getJobLibResultSet", new java.lang.Integer(5));
    _methods.put("getAllNotificationDetails", new java.lang.Integer(6));
    _methods.put("getJobStartInfo", new java.lang.Integer(7));
    _methods.put("getFixitJobs", new java.lang.Integer(8));
    _methods.put("getJobOutput", new java.lang.Integer(9));
    _methods.put("getOutput", new java.lang.Integer(10));
    _methods.put("getFixitTargets", new java.lang.Integer(11));
    _methods.put("getOutputForLogEntry", new java.lang.Integer(12));
    _methods.put("removeActiveJobs", new java.lang.Integer(13));
    _methods.put("removeActiveJobsAgainstAllTargets", new java.lang.Integer(14));
    _methods.put("removeLibJobs", new java.lang.Integer(15));
    _methods.put("removeJobLogs", new java.lang.Integer(16));
    _methods.put("removeAllJobLogs", new java.lang.Integer(17));
    _methods.put("releaseJobResultSet", new java.lang.Integer(18));
    _methods.put("releaseJobNormResultSet", new java.lang.Integer(19));
    _methods.put("releaseJobLogResultSet", new java.lang.Integer(20));
    _methods.put("releaseJobProgressResultSet", new java.lang.Integer(21));
    _methods.put("releaseJobLibResultSet", new java.lang.Integer(22));
    _methods.put("releaseNotificationDetails", new java.lang.Integer(23));
    _methods.put("getIDs", new java.lang.Integer(24));
    _methods.put("getMasObjectServer", new java.lang.Integer(25));
  }

  /**
   * Called by the ORB once per incoming request, with $method holding the operation name and in
   * positioned at the first argument. The returned stream carries the reply, either normal or
   * exception. Declared user exceptions are turned into exception replies inside each case.
   * Anything else thrown escapes this method and is left to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A lookup miss yields null, for example when a client built against a different interface
    // calls an operation this table lacks.
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // Unknown operations are rejected before anything is read from the stream. COMPLETED_MAYBE
    // tells the caller it cannot assume the call had no effect.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue())
    {

      // The case labels name the interface that declares each operation: VdjJobManager here, and
      // VdiManager for cases 24 and 25.
      case 0: // VdjJobManager/getJobOwner
      {
        // read_long reads an IDL long, a 32-bit value, which maps to Java int.
        int jobId = in.read_long();
        String $result = null;
        // No try block wraps this case, so no user exception is turned into an exception reply
        // here. Any exception thrown by getJobOwner propagates out of _invoke.
        $result = this.getJobOwner(jobId);
        out = $rh.createReply();
        out.write_wstring($result);
        break;
      }

      case 1: // VdjJobManager/getJobResultSet
      {
        try
        {
          // The key is the first argument of every operation from case 1 to case 24, so it is
          // always read before any operation-specific argument.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          oracle.sysman.vdb.VdbCachedResultSet $result = null;
          // The normal reply is created only after the call returns. If the operation throws, no
          // normal reply has been started, and the catch clause below creates an exception reply
          // in its place.
          $result = this.getJobResultSet(oemKey);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          // The helper writes the exception's repository ID and fields so the client stub can
          // rebuild and rethrow the same exception type.
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 2: // VdjJobManager/getJobNormResultSet
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          oracle.sysman.vdb.VdbCachedResultSet $result = null;
          $result = this.getJobNormResultSet(oemKey);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 3: // VdjJobManager/getJobLogResultSet
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // Read after the key because the stub writes the key first. The flag is passed through
          // unchanged to the implementation.
          boolean normOnly = in.read_boolean();
          oracle.sysman.vdb.VdbCachedResultSet $result = null;
          $result = this.getJobLogResultSet(oemKey, normOnly);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 4: // VdjJobManager/getJobProgressResultSet
      {
        try
        {
          // Four arguments are read in sequence: key, 32-bit job id, wide string user, 32-bit job
          // type. Swapping any two reads would pair the wrong wire bytes with each parameter.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          int jobId = in.read_long();
          String user = in.read_wstring();
          int jobType = in.read_long();
          oracle.sysman.vdb.VdbCachedResultSet $result = null;
          $result = this.getJobProgressResultSet(oemKey, jobId, user, jobType);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 5: // VdjJobManager/getJobLibResultSet
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          oracle.sysman.vdb.VdbCachedResultSet $result = null;
          $result = this.getJobLibResultSet(oemKey);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 6: // VdjJobManager/getAllNotificationDetails
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          oracle.sysman.vdb.VdbCachedResultSet $result = null;
          $result = this.getAllNotificationDetails(oemKey);
          out = $rh.createReply();
          oracle.sysman.vdb.VdbCachedResultSetHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 7: // VdjJobManager/getJobStartInfo
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // The job id and the wide string are read in this order and handed straight to
          // getJobStartInfo. The resulting array is marshalled as a sequence by
          // VdjJobStartSeqHelper.
          int jobId = in.read_long();
          String jobStart = in.read_wstring();
          VdjJobStartItem[] $result = null;
          $result = this.getJobStartInfo(oemKey, jobId, jobStart);
          out = $rh.createReply();
          oracle.sysman.vdj.VdjJobStartSeqHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 8: // VdjJobManager/getFixitJobs
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // A wide string followed by a sequence of targets. VdnTargetSeqHelper reads the element
          // count and then each element.
          String type = in.read_wstring();
          VdnTarget[] vdnTgts = VdnTargetSeqHelper.read(in);
          VdeFixitJob[] $result = null;
          $result = this.getFixitJobs(oemKey, type, vdnTgts);
          out = $rh.createReply();
          VdeFixitJobSeqHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 9: // VdjJobManager/getJobOutput
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // The execution ID is unmarshalled as a whole structure by its helper before the
          // operation is called.
          VdiObjectExecID vdiObj = VdiObjectExecIDHelper.read(in);
          String $result = null;
          $result = this.getJobOutput(oemKey, vdiObj);
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 10: // VdjJobManager/getOutput
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          int jobId = in.read_long();
          String $result = null;
          $result = this.getOutput(oemKey, jobId);
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 11: // VdjJobManager/getFixitTargets
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // A complete fixit job structure comes from the client. The matching targets go back as
          // a sequence.
          VdeFixitJob vdeJob = VdeFixitJobHelper.read(in);
          VdnTarget[] $result = null;
          $result = this.getFixitTargets(oemKey, vdeJob);
          out = $rh.createReply();
          VdnTargetSeqHelper.write(out, $result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 12: // VdjJobManager/getOutputForLogEntry
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          VdiObjectExecID vdiObj = VdiObjectExecIDHelper.read(in);
          // read_longlong reads a 64-bit IDL long long into a Java long. The two following 32-bit
          // values are read after it in the same order the call passes them.
          long logSched = in.read_longlong();
          int curOff = in.read_long();
          int maxLength = in.read_long();
          String $result = null;
          $result = this.getOutputForLogEntry(oemKey, vdiObj, logSched, curOff, maxLength);
          out = $rh.createReply();
          out.write_wstring($result);
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        break;
      }

      case 13: // VdjJobManager/removeActiveJobs
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // The whole sequence of active-job items is unmarshalled before removeActiveJobs runs,
          // so a malformed stream fails before any removal is attempted.
          VdjActiveJobItem[] jobs = VdjActiveJobItemSeqHelper.read(in);
          this.removeActiveJobs(oemKey, jobs);
          // removeActiveJobs returns nothing, so the reply body stays empty and carries only the
          // reply header.
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        catch (VdjIncompleteRemovalException ex)
        {
          out = $rh.createExceptionReply();
          VdjIncompleteRemovalExceptionHelper.write(out, ex);
        }
        break;
      }

      case 14: // VdjJobManager/removeActiveJobsAgainstAllTargets
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // The job configurations arrive as a plain string sequence, read by VxxStringSeqHelper.
          String[] jobConfigs = VxxStringSeqHelper.read(in);
          this.removeActiveJobsAgainstAllTargets(oemKey, jobConfigs);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjIncompleteRemovalException ex)
        {
          out = $rh.createExceptionReply();
          VdjIncompleteRemovalExceptionHelper.write(out, ex);
        }
        break;
      }

      case 15: // VdjJobManager/removeLibJobs
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // Reads a sequence of job items, in the same way as removeActiveJobs reads its
          // active-job items.
          VdjJobItem[] jobs = VdjJobItemSeqHelper.read(in);
          this.removeLibJobs(oemKey, jobs);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        catch (VdjIncompleteRemovalException ex)
        {
          out = $rh.createExceptionReply();
          VdjIncompleteRemovalExceptionHelper.write(out, ex);
        }
        break;
      }

      case 16: // VdjJobManager/removeJobLogs
      {
        try
        {
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          // Log entries to remove arrive as a sequence of log items. An empty sequence is passed
          // through to removeJobLogs as an empty array.
          VdjJobLogItem[] jobLogs = VdjJobLogItemSeqHelper.read(in);
          this.removeJobLogs(oemKey, jobLogs);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        catch (VdjIncompleteRemovalException ex)
        {
          out = $rh.createExceptionReply();
          VdjIncompleteRemovalExceptionHelper.write(out, ex);
        }
        break;
      }

      case 17: // VdjJobManager/removeAllJobLogs
      {
        try
        {
          // Takes only the key. The scope of the removal is decided entirely by removeAllJobLogs.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          this.removeAllJobLogs(oemKey);
          out = $rh.createReply();
        }
        catch (VxxInvalidOEMKeyException ex)
        {
          out = $rh.createExceptionReply();
          VxxInvalidOEMKeyExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdjJobManagerException ex)
        {
          out = $rh.createExceptionReply();
          VdjJobManagerExceptionHelper.write(out, ex);
        }
        catch (VdjIncompleteRemovalException ex)
        {
          out = $rh.createExceptionReply();
          VdjIncompleteRemovalExceptionHelper.write(out, ex);
        }
        break;
      }

      case 18: // VdjJobManager/releaseJobResultSet
      {
        // The release cases read the key and a result set that the client sends back, and pass
        // both to the implementation. None of them has a try block, so no user exception is turned
        // into an exception reply. The reply is empty on success.
        VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
        VdbCachedResultSet rset = VdbCachedResultSetHelper.read(in);
        this.releaseJobResultSet(oemKey, rset);
        out = $rh.createReply();
        break;
      }

      case 19: // VdjJobManager/releaseJobNormResultSet
      {
        // Same shape as releaseJobResultSet. Only the implementation method that receives the
        // result set differs.
        VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
        VdbCachedResultSet rset = VdbCachedResultSetHelper.read(in);
        this.releaseJobNormResultSet(oemKey, rset);
        out = $rh.createReply();
        break;
      }

      case 20: // VdjJobManager/releaseJobLogResultSet
      {
        // Same shape as releaseJobResultSet, routed to releaseJobLogResultSet.
        VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
        VdbCachedResultSet rset = VdbCachedResultSetHelper.read(in);
        this.releaseJobLogResultSet(oemKey, rset);
        out = $rh.createReply();
        break;
      }

      case 21: // VdjJobManager/releaseJobProgressResultSet
      {
        // Same shape as releaseJobResultSet, routed to releaseJobProgressResultSet.
        VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
        VdbCachedResultSet rset = VdbCachedResultSetHelper.read(in);
        this.releaseJobProgressResultSet(oemKey, rset);
        out = $rh.createReply();
        break;
      }

      case 22: // VdjJobManager/releaseJobLibResultSet
      {
        // Same shape as releaseJobResultSet, routed to releaseJobLibResultSet.
        VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
        VdbCachedResultSet rset = VdbCachedResultSetHelper.read(in);
        this.releaseJobLibResultSet(oemKey, rset);
        out = $rh.createReply();
        break;
      }

      case 23: // VdjJobManager/releaseNotificationDetails
      {
        // Same shape as releaseJobResultSet, routed to releaseNotificationDetails.
        VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
        VdbCachedResultSet rset = VdbCachedResultSetHelper.read(in);
        this.releaseNotificationDetails(oemKey, rset);
        out = $rh.createReply();
        break;
      }

      case 24: // VdiManager/getIDs
      {
        try
        {
          // This operation belongs to VdiManager, the second interface in __ids. It still takes
          // the key first, but its set of user exceptions is different.
          VxxOEMKey oemKey = VxxOEMKeyHelper.read(in);
          String objType = in.read_wstring();
          // Both the object type and the wildcard are wide strings and are passed to getIDs
          // unchanged.
          String objWildcard = in.read_wstring();
          VdiObjectID[] $result = null;
          $result = this.getIDs(oemKey, objType, objWildcard);
          out = $rh.createReply();
          oracle.sysman.vdiBaseComps.VdiObjectIDSeqHelper.write(out, $result);
        }
        catch (VxxSecurityException ex)
        {
          out = $rh.createExceptionReply();
          VxxSecurityExceptionHelper.write(out, ex);
        }
        catch (VdiInvalidNameException ex)
        {
          out = $rh.createExceptionReply();
          VdiInvalidNameExceptionHelper.write(out, ex);
        }
        catch (VdiInvalidUserException ex)
        {
          out = $rh.createExceptionReply();
          VdiInvalidUserExceptionHelper.write(out, ex);
        }
        catch (VdbSQLException ex)
        {
          out = $rh.createExceptionReply();
          VdbSQLExceptionHelper.write(out, ex);
        }
        catch (VdbLostConnectionException ex)
        {
          out = $rh.createExceptionReply();
          VdbLostConnectionExceptionHelper.write(out, ex);
        }
        break;
      }

      case 25: // VdiManager/getMasObjectServer
      {
        // This is the only operation besides getJobOwner that reads no key. Its single argument is
        // the server name.
        String serverName = in.read_wstring();
        VdiMasServer $result = null;
        $result = this.getMasObjectServer(serverName);
        out = $rh.createReply();
        // The server description is written with VdiMasServerHelper. No user exception is turned
        // into an exception reply in this case.
        oracle.sysman.vdiBaseComps.VdiMasServerHelper.write(out, $result);
        break;
      }

      // With the current table every number from 0 to 25 has a case, so this branch is reached
      // only if a name is added to the table without a matching case.
      default:
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Every case that completes assigns out, either from createReply or createExceptionReply,
    // before breaking, so the ORB always receives a reply stream.
    return out;
  } // _invoke

  /**
   * Repository IDs of the interfaces this servant supports: VdjJobManager first, then VdiManager,
   * which declares getIDs and getMasObjectServer.
   */
  private final static java.lang.String[] __ids =
  { "IDL:oracle/sysman/vdj/VdjJobManager:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0" };

  public java.lang.String[] _ids()
  {
    // Returns a copy of the array so a caller that changes the result cannot alter the shared
    // static list.
    return (String[]) __ids.clone();
  }

}
