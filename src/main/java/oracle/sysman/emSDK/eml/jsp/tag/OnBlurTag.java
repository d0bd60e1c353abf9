package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

public class OnBlurTag extends ValidaterContainerTag
{

  /**
   * Sets the validater as the bean's on-blur validater.
   * 
   * @param bean
   * @param validater
   */
  protected void addValidaterToBean(TextInputBean bean, ClientValidater validater)
  {
    // A null validater leaves any existing on-blur validater unchanged.
    if (validater != null)
    {
      bean.setAttributeValue(UIConstants.ON_BLUR_VALIDATER_ATTR, validater);
    }
  }

}
