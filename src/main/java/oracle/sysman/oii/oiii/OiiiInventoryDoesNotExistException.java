package oracle.sysman.oii.oiii;

/**
 * No central inventory is set up on this host (no oraInst.loc, or it names no directory).
 */
public class OiiiInventoryDoesNotExistException extends Exception
{
   /**
    * Checked, and not an OiixException, so a catch of OiixException does not take this one.
    */
   public OiiiInventoryDoesNotExistException(String msg)
   {
      super(msg);
   }
}
