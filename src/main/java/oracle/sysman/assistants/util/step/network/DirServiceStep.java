/*
 * Registers the database with the directory service when the user chose that and it is not yet
 * registered. A directory service must be installed, and the bind through the context must
 * succeed. Only then is the registration recorded in the context, so a rerun skips it. A missing
 * service or a failed bind ends the step with an exception naming the home or the user.
 */
package oracle.sysman.assistants.util.step.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Registers the database with the directory service when the user chose it: the directory is
 * bound with the user's credentials and the database's net service name becomes known there.
 */
public class DirServiceStep extends BasicStep
{
  private boolean m_bDone = false;

  public DirServiceStep()
  {
    super(StepID.DIR_SERVICE);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    // Nothing to do when registration was not chosen or was already recorded, e.g. by an earlier
    // successful run that called setDSRegistered(true).
    if (!context.isDSRegistrationSelected() || context.isDSRegistered())
    {
      m_bDone = true;
      return;
    }
    CommonAttributes common = context.getCommonAttributes();
    if (!context.isDirServiceInstalled())
      throw new StepExecutionException("No directory service is configured for " + common.getOracleHome());
    // A failed bind leaves the context's registered flag false and m_bDone false.
    if (!context.doDirServiceBind())
      throw new StepExecutionException("Cannot bind to the directory service as " + context.getDirServiceUserName());
    Trace.out("Registered " + common.getGlobalDBUniqueName() + " with the directory service");
    context.setDSRegistered(true);
    m_bDone = true;
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "dirService.log";
  }
}
