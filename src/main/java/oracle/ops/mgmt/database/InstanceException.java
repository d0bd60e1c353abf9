/*
 * A checked exception that carries only a message, no cause.
 */
package oracle.ops.mgmt.database;

public class InstanceException extends Exception
{
   public InstanceException(String msg)
   {
      super(msg);
   }
}
