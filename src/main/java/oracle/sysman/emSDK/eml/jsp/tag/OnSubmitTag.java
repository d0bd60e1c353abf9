package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

public class OnSubmitTag extends ValidaterContainerTag
{

  /**
   * Sets the validater as the bean's on-submit validater.
   * 
   * @param bean
   * @param validater
   */
  protected void addValidaterToBean(TextInputBean bean, ClientValidater validater)
  {
    //set it as an attribute
    if (validater != null)
    {
      // A null validater leaves any existing on-submit validater in place.
      bean.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, validater);
    }
  }

}
