/*
 * An exception holding only a message; it adds nothing to ClusterException.
 */
package oracle.ops.mgmt.cluster;

public class SharedDeviceException extends ClusterException
{
   public SharedDeviceException(String msg)
   {
      super(msg);
   }
}
