/*
 * Thrown by ASM when a cluster registry update fails with an I/O error.
 */
package oracle.ops.mgmt.asm;

public class ASMConfigurationException extends Exception
{
   public ASMConfigurationException(String msg)
   {
      super(msg);
   }
}
