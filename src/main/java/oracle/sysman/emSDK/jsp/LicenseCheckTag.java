/*
 * JSP tag whose node is a new LicenseCheckBean; any exception during construction is printed and
 * null is returned.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;

public class LicenseCheckTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    try
    {
      LicenseCheckBean bean = new LicenseCheckBean();
      return bean;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
}
