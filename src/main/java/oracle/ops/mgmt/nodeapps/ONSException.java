/*
 * Carries only a message; ONS raises it for bad nodes or failures.
 */
package oracle.ops.mgmt.nodeapps;

public class ONSException extends Exception
{
   public ONSException(String msg)
   {
      super(msg);
   }
}
