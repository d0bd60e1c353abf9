/*
 * Confirms at construction that the clusterware home is an existing directory, then answers
 * host-name questions by passing them to Cluster.getHostName.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;

/**
 * The cluster as configured by one clusterware home.
 */
public class ClusterInfo
{
   private final String m_crsHome;

   public ClusterInfo(String crsHome) throws ClusterInfoException
   {
      if (crsHome == null || !new File(crsHome).isDirectory())
         throw new ClusterInfoException("Clusterware home \"" + crsHome + "\" does not exist");
      m_crsHome = crsHome;
   }

   public String getHostName(String node) throws ClusterException
   {
      return Cluster.getHostName(node);
   }
}
