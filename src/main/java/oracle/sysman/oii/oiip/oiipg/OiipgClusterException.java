package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiix.OiixException;

/**
 * A cluster setting of an installer session is wrong (an error id, such as OUI-25023, with its
 * message).
 */
public class OiipgClusterException extends OiixException
{
   public OiipgClusterException(String sID, String message)
   {
      // The third argument to OiixException is always null here.
      super(sID, message, null);
   }
}
