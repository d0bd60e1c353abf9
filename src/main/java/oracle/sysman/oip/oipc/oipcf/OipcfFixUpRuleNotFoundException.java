package oracle.sysman.oip.oipc.oipcf;

import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The fix-up rule set has no rule of that name.
 */
public class OipcfFixUpRuleNotFoundException extends OiixException
{
   public OipcfFixUpRuleNotFoundException(String name)
   {
      // Id and text both come from OUI-65002; there is no cause.
      super("OUI-65002", OiixResourceBundle.getString(OipcfFixUpMapReader.RES, "OUI-65002", new Object[] { name }), null);
   }
}
