package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiix.OiixException;

/**
 * A node with no result in a remote operation.
 */
public class OiipgNoSuchNodeException extends OiixException
{
   /**
    * sID, message and cause are passed unchanged to OiixException.
    */
   public OiipgNoSuchNodeException(String sID, String message, Throwable cause)
   {
      super(sID, message, cause);
   }
}
