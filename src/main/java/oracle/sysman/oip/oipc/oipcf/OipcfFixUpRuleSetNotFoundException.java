package oracle.sysman.oip.oipc.oipcf;

import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The fix-up map has no rule set of that name.
 */
public class OipcfFixUpRuleSetNotFoundException extends OiixException
{
   public OipcfFixUpRuleSetNotFoundException(String name)
   {
      // Id and text both come from OUI-65001; there is no cause.
      super("OUI-65001", OiixResourceBundle.getString(OipcfFixUpMapReader.RES, "OUI-65001", new Object[] { name }), null);
   }
}
