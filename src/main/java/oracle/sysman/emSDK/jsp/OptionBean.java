/*
 * Option bean that decides at render time whether it is selected. It compares its own value with
 * the selected-value attribute, resolving that attribute through a BoundValue when it is bound.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class OptionBean extends oracle.cabo.ui.beans.form.OptionBean {
  public void render(RenderingContext context, UINode node)
       throws IOException {
    BoundValue value;
    Object selectedValue = null;
    
    Object selectedValueObject =
      getAttributeValue(UIConstants.SELECTED_VALUE_ATTR);
    if ( selectedValueObject instanceof BoundValue ) {
      value = (BoundValue)selectedValueObject;
      selectedValue = value.getValue(context);
    }
    else
      selectedValue = selectedValueObject;

    // Both values are required, and rendering throws without either one.
    if (selectedValue == null)
      throw new RuntimeException("selectedValue not set");

    Object v = this.getValue();    
    if (v == null)
      throw new RuntimeException("value not set");
    
    // The comparison is value.equals(selected.toString()), so a String value "3" matches a
    // selected Integer 3, while a non-String value never matches.
    setAttributeValue(UIConstants.SELECTED_ATTR, 
                      new Boolean(v.equals(selectedValue.toString())));
    super.render(context, node);
  }
}
