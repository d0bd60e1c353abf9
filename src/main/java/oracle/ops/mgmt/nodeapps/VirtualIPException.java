/*
 * Carries only a message; VIP and VIPAddress raise it on bad input or registry failures.
 */
package oracle.ops.mgmt.nodeapps;

public class VirtualIPException extends Exception
{
   public VirtualIPException(String msg)
   {
      super(msg);
   }
}
