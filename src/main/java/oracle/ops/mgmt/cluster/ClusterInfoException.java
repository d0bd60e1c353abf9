/*
 * Thrown by ClusterInfo when the clusterware home is not a directory.
 */
package oracle.ops.mgmt.cluster;

public class ClusterInfoException extends ClusterException
{
   public ClusterInfoException(String msg)
   {
      super(msg);
   }
}
