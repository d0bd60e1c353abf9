/*
 * Radio button tag that renders through this package's RadioButtonBean. It lets a page give the
 * group's selected value as a literal or as a parsed binding expression, and the bean compares
 * that value with its own.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class RadioButtonTag extends oracle.cabo.ui.jsps.tags.RadioButtonTag {
  
  private RadioButtonBean radioButton;

  protected void init() {
    radioButton = null;
  }

  /**
   * Resetting after the parent release clears the bean kept from the previous use of this tag.
   */
  public void release() {
    super.release();
    
    init();
  }

  public RadioButtonTag() {
    init();
  }

  protected MutableUINode createUINode()
  {
    radioButton  =  new RadioButtonBean();

    return radioButton;
  }

  public void setSelectedValue(String value) {
    setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, value);
  }
  
  /**
   * Interprets specified dynamic binding.
   */
  public void setSelectedValueBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.SELECTED_VALUE_ATTR,
                           parseBoundValue(binding));
  }
  
}
