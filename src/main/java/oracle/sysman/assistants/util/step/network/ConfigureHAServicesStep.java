/*
 * Brings the cluster's high availability services in line with the states the user left on them.
 * The services are sorted by state into a delete list, a create list, a modify list and a start
 * list. Those calls are applied through the cluster database utilities in that order, and the
 * start list is then started. If there are no cluster utilities or no services, the step counts as
 * done and touches nothing. On success every service is reset to unchanged; any failure is traced
 * and rethrown as a StepExecutionException.
 */
package oracle.sysman.assistants.util.step.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Configures the high availability services of the cluster database as the user left them: the
 * new ones are created, the changed ones modified, the removed ones deleted, then they are started.
 */
public class ConfigureHAServicesStep extends Step
{
  /**
   * Set by executeImpl when it succeeds or skips, and cleared by undo; done reports it.
   */
  private boolean m_bDone = false;

  public ConfigureHAServicesStep()
  {
    super(StepID.CONFIGURE_SERVICES, "Services configuration", 20);
  }

  public ConfigureHAServicesStep(StepID id)
  {
    super(id, "Services configuration", 20);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes common = context.getCommonAttributes();
    ClusterDatabaseUtils cdb = common.getOPSAttributes().getClustdbUtils();
    HAService[] services = context.getServices(common.getDBUniqueName());
    // The cluster utilities are created by ParallelServerStep, so without them there is nothing to
    // configure.
    if (cdb == null || services.length == 0)
    {
      m_bDone = true;
      return;
    }
    java.util.Vector create = new java.util.Vector();
    java.util.Vector modify = new java.util.Vector();
    java.util.Vector delete = new java.util.Vector();
    java.util.Vector start = new java.util.Vector();
    for (int i = 0; i < services.length; i++)
    {
      switch (services[i].getState())
      {
        // Created and modified services are also queued to start; deleted ones are not, and any
        // other state is only started.
        case HAService.STATE_CREATE:
          create.addElement(services[i]);
          start.addElement(services[i]);
          break;
        case HAService.STATE_MODIFY:
          modify.addElement(services[i]);
          start.addElement(services[i]);
          break;
        case HAService.STATE_DELETE:
          // Deletion goes by service name, while the other calls take the service objects.
          delete.addElement(services[i].getName());
          break;
        default:
          start.addElement(services[i]);
      }
    }
    try
    {
      // Each change call is skipped when its list is empty. The start call below always runs, even
      // with an empty array when every service is being deleted.
      if (!delete.isEmpty())
        cdb.deleteHAServices((String[]) delete.toArray(new String[delete.size()]));
      if (!create.isEmpty())
        cdb.createHAServices((HAService[]) create.toArray(new HAService[create.size()]));
      if (!modify.isEmpty())
        cdb.modifyHAServices((HAService[]) modify.toArray(new HAService[modify.size()]));
      // Reports 60% of the step once the definitions are applied, before the services are started.
      progressByPercentage(60);
      cdb.startHAServices((HAService[]) start.toArray(new HAService[start.size()]));
      // States are reset only after every call has succeeded, so after a failure the services keep
      // their states and a rerun applies the same changes again.
      for (int i = 0; i < services.length; i++)
        services[i].setState(HAService.STATE_UNCHANGED);
      m_bDone = true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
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
    return "haServices.log";
  }
}
