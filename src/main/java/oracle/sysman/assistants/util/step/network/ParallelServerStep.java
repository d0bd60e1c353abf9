/*
 * Registers the cluster database through ClusterDatabaseUtils. It reuses the utilities held in the
 * cluster attributes, or else creates them and stores them there. It deletes any existing
 * registration, creates a new one with the Oracle home and the server parameter file, sets the
 * domain, pairs each instance with its node, and starts the database. Progress reaches half before
 * the start. Every failure becomes a StepExecutionException; only unexpected exceptions are traced
 * first.
 */
package oracle.sysman.assistants.util.step.network;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Registers the new cluster database in the cluster: its Oracle home, server parameter file and
 * the instance of each node; then starts it.
 */
public class ParallelServerStep extends Step
{
  private boolean m_bDone = false;

  public ParallelServerStep()
  {
    super(StepID.PARALLEL_SERVER, "Cluster database configuration", 20);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes common = context.getCommonAttributes();
    CommonOPSAttributes ops = common.getOPSAttributes();
    ClusterDatabaseUtils cdb = ops.getClustdbUtils();
    if (cdb == null)
    {
      cdb = new ClusterDatabaseUtils(common.getDBUniqueName(), context.getClusterUtils());
      // Stored so that later steps such as ConfigureHAServicesStep and NetworkFilesStepOPS use the
      // same object; ConfigureHAServicesStep skips its work when the attributes hold none.
      ops.setClustdbUtils(cdb);
    }
    String[] instances = ops.getInstanceNames();
    String[] nodes = ops.getNodeNames();
    try
    {
      // Variables in the parameter file path are replaced. When no server parameter file is used,
      // create gets null.
      String spfile = context.getInitParamAttributes().useSPFile()
        ? common.replaceVariables(context.getInitParamAttributes().getSPFile()) : null;
      // An existing registration is dropped, so the new one is built only from the current
      // attributes.
      if (cdb.isExists())
        cdb.delete();
      cdb.create(common.getOracleHome(), spfile);
      if (common.getDBDomain() != null)
        cdb.modifyDomain(common.getDBDomain());
      // Pairs by index up to the shorter list, e.g. 3 instances and 2 nodes add only the first two
      // instances.
      for (int i = 0; i < instances.length && i < nodes.length; i++)
        cdb.addInstance(instances[i], nodes[i]);
      progressByPercentage(50);
      cdb.start();
      m_bDone = true;
    }
    catch (ConfigurationException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (DatabaseException e)
    {
      throw new StepExecutionException(e.getMessage());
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
    return "parallelServer.log";
  }
}
