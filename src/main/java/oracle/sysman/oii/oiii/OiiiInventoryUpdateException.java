package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixException;

/**
 * The central inventory could not be updated.
 */
public class OiiiInventoryUpdateException extends OiixException
{
   /**
    * An OiixException, so a catch of OiixException also takes this one.
    */
   public OiiiInventoryUpdateException(String message)
   {
      super(message);
   }
}
