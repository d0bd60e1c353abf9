package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixException;

/**
 * More than one home holds a component that only one home may hold (a single product home component).
 */
public class OiiiMultipleSOHException extends OiixException
{
   /**
    * An OiixException, so a catch of OiixException also takes this one.
    */
   public OiiiMultipleSOHException(String message)
   {
      super(message);
   }
}
