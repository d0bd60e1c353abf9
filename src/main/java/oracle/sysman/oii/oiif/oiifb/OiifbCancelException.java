package oracle.sysman.oii.oiif.oiifb;

import oracle.sysman.oii.oiix.OiixException;

/**
 * The user cancelled the operation.
 */
public class OiifbCancelException extends OiixException
{
   /**
    * Carries only a message, with no error code and no cause.
    */
   public OiifbCancelException(String message)
   {
      super(message);
   }
}
