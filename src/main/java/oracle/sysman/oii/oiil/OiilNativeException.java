package oracle.sysman.oii.oiil;

import oracle.sysman.oii.oiix.OiixException;

/**
 * An operating-system call of the installer failed or is not available here.
 */
public class OiilNativeException extends OiixException
{
   public OiilNativeException(String message)
   {
      super(message);
   }
}
