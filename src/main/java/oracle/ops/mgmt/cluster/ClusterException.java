package oracle.ops.mgmt.cluster;

/**
 * A cluster operation failed as a whole (bad argument, unknown node, operation refused).
 */
public class ClusterException extends Exception
{
   public ClusterException(String msg)
   {
      super(msg);
   }

   /**
    * Keeps the underlying failure as the cause, for callers that unwrap it.
    */
   public ClusterException(String msg, Throwable cause)
   {
      super(msg, cause);
   }
}
