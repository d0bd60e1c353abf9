package oracle.ops.mgmt.nodeapps;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.cluster.ClusterConfig;

/**
 * The ONS node application of a node, kept in the cluster registry
 * ("nodeapps.NODE.ons" = its product home). It runs from that home's bin directory.
 */
public class ONS
{
   private final String m_node;
   private final String m_oracleHome;

   /**
    * The node must be non-empty because it forms the registry key. The home is not checked here.
    */
   public ONS(String node, String oracleHome) throws ONSException
   {
      if (node == null || node.length() == 0)
         throw new ONSException("Node name is empty");
      m_node = node;
      m_oracleHome = oracleHome;
   }

   private String key()
   {
      // For example, node "n1" gives "nodeapps.n1.ons".
      return "nodeapps." + m_node + ".ons";
   }

   public boolean exists() throws ONSException
   {
      // Any value under the key counts as configured.
      return ClusterConfig.getRegistryValue(key()) != null;
   }

   public void create() throws ONSException
   {
      try
      {
         // The registered home is what start later reads back.
         ClusterConfig.setRegistryValue(key(), m_oracleHome);
      }
      catch (IOException ioe)
      {
         throw new ONSException("Cannot register " + this + ": " + ioe.getMessage());
      }
   }

   /** Starts it with onsctl , "start" from its product home. */
   public void start() throws ONSException
   {
      // Uses the registered home, not m_oracleHome, so start works for an object built with a
      // different home.
      String home = ClusterConfig.getRegistryValue(key());
      if (home == null)
         throw new ONSException(this + " is not configured");
      try
      {
         ClusterConfig.runProgram(new String[] { home + File.separator + "bin" + File.separator
                                                 + "onsctl", "start" }, home);
      }
      catch (Exception e)
      {
         throw new ONSException("Cannot start " + this + ": " + e.getMessage());
      }
   }

   /** Running: its process (ons.bin) runs on the node. */
   public boolean isRunning() throws ONSException
   {
      // Short-circuits: a node this host does not serve always reads as not running.
      return exists() && ClusterConfig.isServedLocally(m_node) && ClusterConfig.isProcessRunning("ons.bin");
   }

   public String toString()
   {
      return "ONS on " + m_node;
   }
}
