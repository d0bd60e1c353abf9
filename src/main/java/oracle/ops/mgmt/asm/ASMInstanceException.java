/*
 * Base of ASM instance failures; subclasses mark the not-found and running cases.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceException extends Exception
{
   public ASMInstanceException(String msg)
   {
      super(msg);
   }
}
