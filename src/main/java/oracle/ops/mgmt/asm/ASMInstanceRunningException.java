/*
 * Thrown when an ASM operation refuses an instance whose process monitor runs.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceRunningException extends ASMInstanceException
{
   public ASMInstanceRunningException(String msg)
   {
      super(msg);
   }
}
