package oracle.sysman.assistants.util;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * What both assistants do with the listeners of a cluster database's nodes.
 */
public class CommonUtils
{
  /**
   * The properties of the listeners of the Oracle home on the nodes: {port, host, listener}.
   */
  public static String[] getListenerProperties(String oracleHome, String[] nodes, ClusterDatabaseUtils cdbUtils)
  {
    // These defaults are returned whenever no listener is found or the network call fails: the
    // default port, no host, no listener.
    String[] props = new String[] {NetworkUtils.DEFAULT_PORT, null, null};
    try
    {
      // Shared is decided from the nodes, so one node or none always counts as unshared.
      NetworkUtilsOPS net = new NetworkUtilsOPS(nodes, oracleHome, ClusterUtils.isShared(oracleHome, nodes));
      net.setClustDbUtils(cdbUtils);
      String node = (nodes != null && nodes.length > 0) ? nodes[0] : null;
      // Only the first node's listeners are read; with no nodes, all listeners of the home.
      String[] listeners = (node != null) ? net.getListeners(node) : net.getListeners();
      if (listeners.length > 0)
      {
        String port = net.getPortNum(listeners);
        if (port != null)
          props[0] = port;
        props[1] = net.getHostName(listeners);
        props[2] = listeners[0];
      }
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
    }
    return props;
  }

  /**
   * Makes sure each node has a listener of the Oracle home: a node without one gets the default
   * listener (LISTENER_NODE on port 1521 of the node).
   *
   * @return true when every node has a listener
   */
  public static boolean handleListeners(StepContext context, ClusterDatabaseUtils cdbUtils, String oracleHome,
                                        String[] nodes, boolean bShared) throws NetAPIException
  {
    NetworkUtilsOPS net = new NetworkUtilsOPS(nodes, oracleHome, bShared);
    net.setClustDbUtils(cdbUtils);
    // Every node is checked before any listener is created, so the nodes found missing don't
    // depend on listeners created in this call.
    Vector missing = new Vector();
    for (int i = 0; nodes != null && i < nodes.length; i++)
      if (net.getListeners(nodes[i]).length == 0)
        missing.addElement(nodes[i]);
    for (int i = 0; i < missing.size(); i++)
    {
      String node = (String) missing.elementAt(i);
      Trace.out("Configuring the default listener on node " + node);
      // For example, node "rac1" gets "LISTENER_RAC1". This stops at the first failure, and
      // listeners already created for earlier nodes stay.
      if (!net.createHAListeners(new String[] {"LISTENER_" + node.toUpperCase()}, node, null, new String[] {node}))
        return false;
    }
    return true;
  }
}
