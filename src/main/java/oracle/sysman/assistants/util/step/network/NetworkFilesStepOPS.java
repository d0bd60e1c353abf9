/*
 * Writes the net service entries of a cluster database. The listeners of each node are gathered,
 * and all their addresses are joined into one list. On every pass over the nodes, a load-balanced
 * entry for the database and, where one exists, an entry pinned to the instance at the same index
 * are written, and then a dispatcher entry is added for that node's listeners. The step fails when
 * no node yields any listener address.
 */
package oracle.sysman.assistants.util.step.network;

import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * The net service names of a cluster database on each of its nodes: the database (through the
 * listeners of all its nodes), each instance, and the listeners of all nodes (remote_listener).
 */
public class NetworkFilesStepOPS extends NetworkFilesStep
{
  private boolean m_bDone = false;

  public NetworkFilesStepOPS()
  {
    super(StepID.UPDATE_NET_FILES_OPS);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    CommonAttributes common = context.getCommonAttributes();
    CommonOPSAttributes ops = common.getOPSAttributes();
    String[] nodes = ops.getNodeNames();
    String[] instances = ops.getInstanceNames();
    try
    {
      // One utility object covers all the nodes; remote listener mode is turned on before any
      // entry is written.
      NetworkUtilsOPS net = new NetworkUtilsOPS(nodes, common.getOracleHome(), ops.isSharedOracleHome());
      net.setClustDbUtils(ops.getClustdbUtils());
      net.setRemoteListener(true);
      StringBuffer all = new StringBuffer();
      // The listeners are kept per node because the dispatcher entry needs each node's own
      // listeners, while the address list uses those of all nodes.
      String[][] perNode = new String[nodes.length][];
      for (int i = 0; i < nodes.length; i++)
      {
        String[] listeners = net.getListeners(nodes[i]);
        String addr = addresses(net, listeners);
        perNode[i] = listeners;
        if (addr != null)
          all.append(addr);
      }
      if (all.length() == 0)
        throw new StepExecutionException("No listener is configured on the nodes of " + common.getDBUniqueName());
      String service = common.getGlobalDBUniqueName();
      for (int i = 0; i < nodes.length; i++)
      {
        // The same database entry is written on every pass. It carries every node's addresses, and
        // LOAD_BALANCE lets connections spread across them.
        NetworkUtils.writeEntry(net, common.getDBUniqueName(),
                                "(DESCRIPTION = (ADDRESS_LIST = " + all + ")(LOAD_BALANCE = yes)" + description(common, service) + ")");
        // Instances pair with nodes by index, e.g. 3 nodes and 2 instances write instance entries
        // only on the first two passes.
        if (i < instances.length)
          NetworkUtils.writeEntry(net, instances[i], "(DESCRIPTION = (ADDRESS_LIST = " + all + ")" + description(common, service)
                                  .replace(")(SERVICE_NAME", ")(INSTANCE_NAME = " + instances[i] + ")(SERVICE_NAME") + ")");
        net.addMtsDispatcherEntry(perNode[i], NetworkUtilsOPS.getListenerEntryName(common.getDBUniqueName()), nodes[i], true);
      }
      m_bDone = true;
    }
    catch (NetAPIException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public boolean done()
  {
    return m_bDone;
  }

  public String getStepLogFileName()
  {
    return "netconfigOPS.log";
  }
}
