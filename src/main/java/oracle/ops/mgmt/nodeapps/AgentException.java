/*
 * Carries only a message; OEMAgent raises it for bad nodes or failures.
 */
package oracle.ops.mgmt.nodeapps;

public class AgentException extends Exception
{
   public AgentException(String msg)
   {
      super(msg);
   }
}
