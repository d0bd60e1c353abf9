package oracle.sysman.oii.oiif.oiifb;

import oracle.sysman.oii.oiix.OiixException;

/**
 * A step of the installer's wizard chain ends the chain (its message says why).
 */
public class OiifbEndIterateException extends OiixException
{
   /**
    * The message says why the chain ended.
    */
   public OiifbEndIterateException(String message)
   {
      super(message);
   }
}
