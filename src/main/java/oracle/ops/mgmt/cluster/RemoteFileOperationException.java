package oracle.ops.mgmt.cluster;

/**
 * A file or command operation on several nodes failed on some of them; the status, message and
 * exception of each node are kept.
 */
public class RemoteFileOperationException extends ClusterOperationException
{
   /**
    * Adds nothing to ClusterOperationException; per-node outcomes are recorded with setResult.
    */
   public RemoteFileOperationException(String msg)
   {
      super(msg);
   }
}
