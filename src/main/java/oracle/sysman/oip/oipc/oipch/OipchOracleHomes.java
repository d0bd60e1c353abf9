package oracle.sysman.oip.oipc.oipch;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;

/**
 * The product homes known on the host, through the central inventory.
 */
public class OipchOracleHomes
{
   /** The central inventory of the session, null when none is open. */
   public OiiiInstallInventory getInstallInventory()
   {
      OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
      try
      {
         return iac == null ? null : iac.getInstallInventory();
      }
      catch (IllegalStateException e)
      {
         // An inventory that cannot be read counts as none, so callers need only check for null.
         return null;
      }
   }
}
