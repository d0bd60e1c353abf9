/*
 * List bean that rebuilds its option children at render time from its bound options and
 * selectedValues attributes. Before each render, applyAttributes resolves both against the
 * rendering context, clears the indexed children and adds one OptionBean per option. Options whose
 * string matches a selected value are marked as selected.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class ListBean extends oracle.cabo.ui.beans.form.ListBean
{
  void applyAttributes(RenderingContext context)
  {
    // Selected values are keyed by their toString form, so each option lookup is a hash check, and
    // duplicate values collapse into one key.
    Hashtable selectedValuesHashtable = new Hashtable();
    Object selectedValuesObject = getAttributeValue(Constants.SELECTED_VALUES_ATTR);
    if(selectedValuesObject != null)
    {
      if(!(selectedValuesObject instanceof BoundValue))
      {
        throw new RuntimeException("selectedValues must be a bound value");
      }
      Object selectedValues = ((BoundValue)selectedValuesObject).getValue(context);
      if(selectedValues != null)
      {
        Enumeration enumeration = Utils.getEnumeration(selectedValues);
        while(enumeration.hasMoreElements())
        {
          selectedValuesHashtable.put(enumeration.nextElement().toString(), "");
        }
      }
    }

    Object options = null;
    Object optionsObject = getAttributeValue(Constants.OPTIONS_ATTR);
    if(!(optionsObject instanceof BoundValue))
    {
      throw new RuntimeException("options must be a bound value");
    }
    options = ((BoundValue)optionsObject).getValue(context);
    if(options == null)
    {
      throw new RuntimeException("options is null");
    }
    // Clearing first stops options from piling up when the same bean is rendered more than once.
    clearIndexedChildren();
    Enumeration optionsEnum = null;
    optionsEnum = Utils.getEnumeration(options);
    while(optionsEnum.hasMoreElements())
    {
      String optionValue = optionsEnum.nextElement().toString();
      oracle.cabo.ui.beans.form.OptionBean optionBean = new oracle.cabo.ui.beans.form.OptionBean(optionValue);
      // For example, options a, b, c with b selected yield three OptionBeans, with only b
      // selected.
      if(selectedValuesHashtable.containsKey(optionValue))
        optionBean.setSelected(true);
      addIndexedChild(optionBean);
    }
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    applyAttributes(context);
    super.render(context, node);
  }
}
