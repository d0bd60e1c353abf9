package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.beans.BaseWebBean;

/**
   <p>Web bean for the "license" element in the OEM UI beans namespace.</p>
*/

public class LicenseCheckBean extends BaseWebBean
{

  /**
   * Binds this bean to the "license" element in the namespace given below.
   */
  public LicenseCheckBean()
  {
    // The null third argument is passed unchanged to BaseWebBean.
    super("http://xmlns.oracle.com/oem/ui/beans", "license", null);
  }
}
