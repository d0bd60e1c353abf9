/*
 * A checked exception that carries only a message, no cause.
 */
package oracle.ops.mgmt.database;

public class DatabaseException extends Exception
{
   public DatabaseException(String msg)
   {
      super(msg);
   }
}
