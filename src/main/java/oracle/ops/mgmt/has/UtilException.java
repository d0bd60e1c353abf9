/*
 * Carries only a message; getCRSHome raises it when the home cannot be found or read.
 */
package oracle.ops.mgmt.has;

public class UtilException extends Exception
{
   public UtilException(String msg)
   {
      super(msg);
   }
}
