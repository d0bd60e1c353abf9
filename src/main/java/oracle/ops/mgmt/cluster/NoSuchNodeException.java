package oracle.ops.mgmt.cluster;

/**
 * No result is held for the node asked about.
 */
public class NoSuchNodeException extends Exception
{
   /**
    * The message is the node name itself; this is not a ClusterException.
    */
   public NoSuchNodeException(String node)
   {
      super(node);
   }
}
