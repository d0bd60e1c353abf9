package oracle.sysman.oii.oiil;

/**
 * An operating-system call of the installer failed or is not available here. It is unchecked: the
 * callers of the environment's calls (working directory, environment strings) need not catch it.
 */
public class OiilNativeException extends RuntimeException
{
   /**
    * Carries a message only; no cause is kept.
    */
   public OiilNativeException(String message)
   {
      super(message);
   }
}
