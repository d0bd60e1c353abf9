package oracle.sysman.vdj;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetRemovalException;
import oracle.sysman.vdn.VdnTargetRemovalExceptionReason;
import oracle.sysman.vdn.VdnTargetRemovedInterface;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vdu.VduPrincipalStatusInterface;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxUtility;

public class VdjJobManagerImpl extends VdiManagerImpl implements
    VdjJobManagerOperations, VduPrincipalStatusInterface,
    VdnTargetRemovedInterface
{

  private VxaAppServer m_appServer = null;

  /**
   * Refuses removal of a target while a non-library job still has it in one of the listed status
   * codes; returns normally when none match.
   */
  private void checkForActiveJobsOnTarget(Locale locale,
      VdbTransactionSession tsession, VdbReadWriteTransaction transaction,
      VdnTarget target) throws VdnTargetRemovalException
  {
    VxxtTRACE.out("VDJ: "
        + "Vdj - Request to remove service: " + target.type + "/" + target.name, 3);

    VdnTargetRemovalException exp = null;
    MessageBundle msgBundle = new MessageBundle("Vd", locale);

    VdbStatement stmt = null;

    try
    {
      // non-library jobs that are still active on this target
      stmt = tsession.createStatement("SELECT JOB_NAME, OWNER FROM "
          + "SMP_VDJ_JOB WHERE IS_LIB = "
          + "0" + " AND JOB_ID IN " + "(SELECT JOB_ID FROM "
          + "SMP_VDJ_JOB_PER_TARGET WHERE TARGET_TYPE = ? AND TARGET_NAME = ? AND "
          + "STATUS IN " + "(" + "1,4,2,13,9,11,18,20,22,8" + "))");
      stmt.bindParameter(target.type);
      stmt.bindParameter(target.name);
      VdbResultSet rset = transaction.executeQuery(stmt);
      Vector content = new Vector();
      // The args array is reused for each row, which works because MessageFormat.format reads it
      // at once and does not keep it.
      Object args[] = new Object[2];
      String mText = msgBundle.getMessage("3003", false);
      int col1 = rset.findColumn("JOB_NAME");
      int col2 = rset.findColumn("OWNER");

      // Each row becomes one entry formatted with message 3003 from job name and owner; the
      // entries are later joined by commas into message 3002.
      while (rset.next())
      {
        args[0] = rset.getString(col1);
        args[1] = rset.getString(col2);
        content.addElement(MessageFormat.format(mText, args));
      }

      if (content.size() != 0)
      {
        String[] args2 = new String[3];
        args2[0] = VxxxUtility.commaSeparate(content);
        args2[1] = target.name;
        args2[2] = target.type;
        String mText2 = MessageFormat.format(msgBundle
            .getMessage("3002", false), args2);

        VdnTargetRemovalExceptionReason reason = new VdnTargetRemovalExceptionReason(
            mText2, null, null, null);
        VdnTargetRemovalExceptionReason reasons[] = new VdnTargetRemovalExceptionReason[1];
        reasons[0] = reason;
        // The exception is built only when at least one blocking job was found; it escapes the
        // catch blocks below because they catch database exceptions only.
        exp = new VdnTargetRemovalException(reasons);
        throw exp;
      }
    }
    catch (VdbSQLException epp1)
    {
      VxxtTRACE.out(epp1.reason);
      VxxtTRACE.out(epp1);
    }
    catch (VdbLostConnectionException epp2)
    {
      VxxtTRACE.out(epp2.reason);
      VxxtTRACE.out(epp2);
    }
    catch (VdbTransactionException epp3)
    {
      VxxtTRACE.out(epp3.reason);
      VxxtTRACE.out(epp3);
    }
    finally
    {
      // Runs on every path, including the thrown removal exception, so the statement is closed
      // even when removal is refused.
      Vdb.forceStatementClose(stmt);
    }
  }

  public void revokeAccessToAllJobObjects(VdbTransactionSession tsession,
      VdbReadWriteTransaction transaction, VduEMOID emoid) throws VdbSQLException,
      VdbLostConnectionException, VdbTransactionException, VduException
  {
    try
    {
      String privileges[] =
      { "VIEW", "MODIFY", "FULL" };
      // Grants of any of the three job privileges count, so one call collects every job object the
      // principal can reach.
      VduEMOID accessibleObjects[] = getSecurityService().getAccessibleObjects(emoid, "JOB", privileges,
          Locale.getDefault());
      VdiMasAgentObjectImpl.revokeAccess(m_appServer, tsession, transaction, emoid, accessibleObjects);
    }
    catch (VduNoPrincipalException ignore)
    {
      // no principal: nothing to revoke
    }
  }

  /**
   * The result set is returned even when the key is invalid; in that case it is simply not
   * registered against the key.
   */
  public VdbCachedResultSet getNotificationDetails(VxxOEMKey emkey,
      VdiObjectExecID execId) throws VdbSQLException, VdbLostConnectionException
  {
    VdbCachedResultSet resultSet;
    resultSet = getNotificationManager().getNotificationDetails(1, emkey,
        execId);
    try
    {
      registerResource(emkey, resultSet);
    }
    catch (VxxInvalidOEMKeyException e)
    {
    }
    return resultSet;
  }

  public void releaseNotificationDetails(VdbCachedResultSet resultSet)
  {
    releaseResource(resultSet);
  }

  /**
   * The result set is released only when the session key validates; with an invalid key or lost
   * connection it is left unreleased and nothing is reported.
   */
  private void releaseResource(VxxOEMKey em, VdbCachedResultSet resultSet)
  {
    try
    {
      sessionService.validateSessionKey(em);
      releaseResource(resultSet);
    }
    catch (VdbLostConnectionException e)
    {
    }
    catch (VxxInvalidOEMKeyException e)
    {
    }
  }

  public void releaseJobResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobNormResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobLogResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobLibResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseJobProgressResultSet(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  public void releaseNotificationDetails(VxxOEMKey em, VdbCachedResultSet rset)
  {
    releaseResource(em, rset);
  }

  /*
   * Returns the target(s) which belongs to a fixit job
   */
  public VdnTarget[] getFixitTargets(VxxOEMKey emKey, VdeFixitJob fixitJob)
      throws VdjJobManagerException, VxxInvalidOEMKeyException, VdbSQLException
  {
    // empty when no counted target belongs to the job
    VdnTarget targets[] = new VdnTarget[0];
    VdbStatement jobStmt = null;
    Vector vect = new Vector();
    String sqlClause = "";

    VdbAutoCommitSession session = null;
    VdbResultSet rset = null;
    VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets entry fixitJob=" + fixitJob);
    try
    { // verify the key
      verifyEMKey(emKey);
      session = sessionService.getAutoCommitSession();

      // prepare sql statement
      sqlClause += "SELECT t.target_name \"TARGET_NAME\",  ";
      sqlClause += " t.target_type \"TARGET_TYPE\",  ";
      sqlClause += " t.node_name \"NODE_NAME\" ";
      sqlClause += " FROM SMP_VDJ_JOB_PER_TARGET t,    ";
      sqlClause += " SMP_VDJ_JOB j " + " WHERE ( t.job_id = j.job_id ) ";
      sqlClause += " AND ( j.job_id = ? ) ";
      sqlClause += " AND ( j.is_fixit = ? ) ";
      // targets in these states are not counted
      sqlClause += " AND ( t.status NOT IN ( 14, 1, 13, 15 )) ";
      jobStmt = session.createStatement(sqlClause);
      // Parameters bind in order of the placeholders: job id first, then the fixit flag.
      jobStmt.bindParameter(fixitJob.id);
      jobStmt.bindParameter("1");
      VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets stmt=" + jobStmt.getSQL());
      rset = session.executeQuery(jobStmt);
      String t_name;
      String t_type;

      // fetch info about all targets per fixit job
      while (rset.next() == true)
      {
        // findColumn runs on each row; the values come from the quoted aliases TARGET_NAME and
        // TARGET_TYPE. NODE_NAME is selected but not read.
        t_name = rset.getString(rset.findColumn("TARGET_NAME"));
        t_type = rset.getString(rset.findColumn("TARGET_TYPE"));
        VdnTarget vdnTarget = new VdnTarget(t_name, t_type);
        vect.addElement(vdnTarget);
      }

      if (vect.isEmpty() == false)
      {
        targets = new VdnTarget[vect.size()];
        vect.copyInto(targets);
      }
      // Clearing jobStmt after a normal close stops the finally block from closing it again.
      jobStmt.close();
      jobStmt = null;
    }
    catch (VdbLostConnectionException vlc)
    {
      VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets "
          + "caught VdbLostConnectionException for job " + fixitJob.id);
      MessageBundle msgBundle = new MessageBundle("Vd", VxxLocale
          .getLocale(emKey.locale));
      throw new VdjJobManagerException(msgBundle.getMessage("254",
          true, new Object[] { vlc.reason }));
    }
    finally
    {
      if (jobStmt != null)
      {
        Vdb.forceStatementClose(jobStmt);
      }
      // The auto-commit session goes back to the session service on every path, including when key
      // verification throws before any statement exists.
      if (session != null)
      {
        sessionService.releaseSession(session);
        session = null;
      }
    }
    VxxtTRACE.out("VdjJobManagerImpl.getFixitTargets exit fixitJob=" + fixitJob);
    return targets;
  }
}
