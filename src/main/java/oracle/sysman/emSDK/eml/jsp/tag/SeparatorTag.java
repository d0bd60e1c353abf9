package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SeparatorBean;

/**
  This class is used to create jsp tag which represents separator
*/

public class SeparatorTag extends UINodeTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.layout.SeparatorBean.
  */

  public UINode createBean()
  {
    // The separator has no attributes of its own, so the default bean is used unchanged.
    return new SeparatorBean();
  }
}
