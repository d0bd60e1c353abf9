package oracle.ops.mgmt.nodeapps;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.cluster.ClusterConfig;

/**
 * The management agent node application of a node, kept in the cluster registry
 * ("nodeapps.NODE.oem" = its product home). It runs from that home's bin directory.
 */
public class OEMAgent
{
   private final String m_node;
   private final String m_oracleHome;

   /**
    * The node must be non-empty because it forms the registry key. The home is not checked here.
    */
   public OEMAgent(String node, String oracleHome) throws AgentException
   {
      if (node == null || node.length() == 0)
         throw new AgentException("Node name is empty");
      m_node = node;
      m_oracleHome = oracleHome;
   }

   private String key()
   {
      // For example, node "n1" gives "nodeapps.n1.oem".
      return "nodeapps." + m_node + ".oem";
   }

   public boolean exists() throws AgentException
   {
      // Any value under the key counts as configured.
      return ClusterConfig.getRegistryValue(key()) != null;
   }

   public void create() throws AgentException
   {
      try
      {
         // The registered home is what start later reads back.
         ClusterConfig.setRegistryValue(key(), m_oracleHome);
      }
      catch (IOException ioe)
      {
         throw new AgentException("Cannot register " + this + ": " + ioe.getMessage());
      }
   }

   /** Starts it with emctl , "start", "agent" from its product home. */
   public void start() throws AgentException
   {
      // Uses the registered home, not m_oracleHome, so start works for an object built with a
      // different home.
      String home = ClusterConfig.getRegistryValue(key());
      if (home == null)
         throw new AgentException(this + " is not configured");
      try
      {
         ClusterConfig.runProgram(new String[] { home + File.separator + "bin" + File.separator
                                                 + "emctl", "start", "agent" }, home);
      }
      catch (Exception e)
      {
         throw new AgentException("Cannot start " + this + ": " + e.getMessage());
      }
   }

   /** Running: its process (emagent) runs on the node. */
   public boolean isRunning() throws AgentException
   {
      // Registry first, then whether this host serves the node. A remote node always reads as not
      // running.
      return exists() && ClusterConfig.isServedLocally(m_node) && ClusterConfig.isProcessRunning("emagent");
   }

   public String toString()
   {
      return "Enterprise Manager agent on " + m_node;
   }
}
