/*
 * Carries only a message; Listener raises it for bad names or files.
 */
package oracle.ops.mgmt.database;

public class ListenerException extends Exception
{
   public ListenerException(String msg)
   {
      super(msg);
   }
}
