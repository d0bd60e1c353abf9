package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixException;

/**
 * A component needs another (its dependee) that is not installed.
 */
public class OiiiMissingDependeeException extends OiixException
{
   /**
    * An OiixException, so a catch of OiixException also takes this one.
    */
   public OiiiMissingDependeeException(String message)
   {
      super(message);
   }
}
