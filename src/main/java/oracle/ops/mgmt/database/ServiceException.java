/*
 * A checked exception that carries only a message, no cause.
 */
package oracle.ops.mgmt.database;

public class ServiceException extends Exception
{
   public ServiceException(String msg)
   {
      super(msg);
   }
}
