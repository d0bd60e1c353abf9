package oracle.ops.mgmt.nodeapps;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.cluster.ClusterConfig;

/**
 * The GSD node application of a node, kept in the cluster registry
 * ("nodeapps.NODE.gsd" = its product home). It runs from that home's bin directory.
 */
public class GSD
{
   private final String m_node;
   private final String m_oracleHome;

   /**
    * The node must be non-empty because it forms the registry key. The home is not checked here.
    */
   public GSD(String node, String oracleHome) throws DaemonException
   {
      if (node == null || node.length() == 0)
         throw new DaemonException("Node name is empty");
      m_node = node;
      m_oracleHome = oracleHome;
   }

   private String key()
   {
      // For example, node "n1" gives "nodeapps.n1.gsd".
      return "nodeapps." + m_node + ".gsd";
   }

   public boolean exists() throws DaemonException
   {
      // Any value under the key counts as configured.
      return ClusterConfig.getRegistryValue(key()) != null;
   }

   public void create() throws DaemonException
   {
      try
      {
         // The registered home is what start later reads back.
         ClusterConfig.setRegistryValue(key(), m_oracleHome);
      }
      catch (IOException ioe)
      {
         throw new DaemonException("Cannot register " + this + ": " + ioe.getMessage());
      }
   }

   /** Starts it with gsdctl , "start" from its product home. */
   public void start() throws DaemonException
   {
      // Uses the registered home, not m_oracleHome, so start works for an object built with a
      // different home.
      String home = ClusterConfig.getRegistryValue(key());
      if (home == null)
         throw new DaemonException(this + " is not configured");
      try
      {
         ClusterConfig.runProgram(new String[] { home + File.separator + "bin" + File.separator
                                                 + "gsdctl", "start" }, home);
      }
      catch (Exception e)
      {
         throw new DaemonException("Cannot start " + this + ": " + e.getMessage());
      }
   }

   /** Running: its process (gsd.bin) runs on the node. */
   public boolean isRunning() throws DaemonException
   {
      // Short-circuits: a node this host does not serve always reads as not running. Only the
      // local process table is checked.
      return exists() && ClusterConfig.isServedLocally(m_node) && ClusterConfig.isProcessRunning("gsd.bin");
   }

   public String toString()
   {
      return "GSD on " + m_node;
   }
}
