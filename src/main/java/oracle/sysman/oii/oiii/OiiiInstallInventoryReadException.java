package oracle.sysman.oii.oiii;

/**
 * The inventory files could not be read.
 */
public class OiiiInstallInventoryReadException extends oracle.sysman.oii.oiix.OiixException
{
   public OiiiInstallInventoryReadException(String msg)
   {
      super(msg);
   }

   /**
    * The cause comes first here, the message first in the superclass call.
    */
   public OiiiInstallInventoryReadException(Exception cause, String msg)
   {
      super(msg, cause);
   }
}
