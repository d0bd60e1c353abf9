package oracle.ops.mgmt.asm;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.cluster.Version;

/**
 * One ASM instance on a node.
 */
public class ASMInstance
{
   private final String m_name;
   private final String m_node;

   public ASMInstance(String name, String node, String oracleHome, Version version)
   {
      m_name = name;
      m_node = node;
   }

   /** Running: its process monitor (asm_pmon_NAME) runs on the node. */
   public boolean isRunning() throws ASMInstanceException
   {
      // Instances on nodes this machine does not answer for always count as not running, since
      // their processes cannot be seen.
      return ClusterConfig.isServedLocally(m_node) && ClusterConfig.isProcessRunning("asm_pmon_" + m_name);
   }
}
