/*
 * Carries only a message; GSD raises it for bad nodes or failures.
 */
package oracle.ops.mgmt.nodeapps;

public class DaemonException extends Exception
{
   public DaemonException(String msg)
   {
      super(msg);
   }
}
