package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiix.OiixException;

/**
 * The installer's command line has arguments it does not know, or its option list is missing.
 */
public class OiicInvalidCmdLineException extends OiixException
{
   /**
    * Carries only a message, passed to OiixException unchanged, with no error code and no cause.
    */
   public OiicInvalidCmdLineException(String message)
   {
      super(message);
   }
}
