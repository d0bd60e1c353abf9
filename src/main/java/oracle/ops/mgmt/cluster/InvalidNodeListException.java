/*
 * Thrown by Cluster.isSharedPath for a short list or a foreign node.
 */
package oracle.ops.mgmt.cluster;

public class InvalidNodeListException extends ClusterException
{
   public InvalidNodeListException(String msg)
   {
      super(msg);
   }
}
