/*
 * Thrown when the registry has no entry for the named instance or node.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceNotExistException extends ASMInstanceException
{
   public ASMInstanceNotExistException(String msg)
   {
      super(msg);
   }
}
