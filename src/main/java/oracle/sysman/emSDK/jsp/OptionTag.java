/*
 * Option tag that renders through this package's OptionBean. The selected value, which the bean
 * compares its own value against, is set either as a literal string or from a parsed binding
 * expression.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class OptionTag extends oracle.cabo.ui.jsps.tags.OptionTag {
  
  private OptionBean option;

  protected void init() {
    option = null;
  }

  /**
   * Resetting after the parent release drops the bean reference held from the previous use.
   */
  public void release() {
    super.release();
    
    init();
  }

  public OptionTag() {
    init();
  }

  protected MutableUINode createUINode()
  {
    option  =  new OptionBean();

    return option;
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
