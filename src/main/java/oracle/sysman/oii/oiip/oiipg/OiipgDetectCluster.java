package oracle.sysman.oii.oiip.oiipg;

import oracle.ops.mgmt.cluster.ClusterConfig;

/**
 * Finds the cluster the installer runs on; the installer names the local node through it (the
 * cluster layer's oracle.ops.mgmt.cluster.localNode setting).
 */
public class OiipgDetectCluster
{
   private static OiipgDetectCluster s_instance;

   /**
    * One instance per JVM; synchronized so that concurrent first calls build only one.
    */
   public static synchronized OiipgDetectCluster getDetectCluster()
   {
      if (s_instance == null)
         s_instance = new OiipgDetectCluster();
      return s_instance;
   }

   public void setLocalNodeName(String node)
   {
      // Null or blank names leave the setting unchanged; other names are stored trimmed.
      if (node != null && node.trim().length() > 0)
         System.setProperty("oracle.ops.mgmt.cluster.localNode", node.trim());
   }

   public String getLocalNodeName()
   {
      return ClusterConfig.getLocalNodeName();
   }

   public String[] getNodeNames()
   {
      return ClusterConfig.getNodeNames();
   }
}
