package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiix.OiixException;

/**
 * An operation on a remote cluster node failed.
 */
public class OiipgRemoteOpsException extends OiixException
{
   /**
    * The cause carries the underlying failure, e.g. an OiilNativeException.
    */
   public OiipgRemoteOpsException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
