/*
 * Abstract base for form tags that hold options. It stores the onChange handler and the selection,
 * by index or by value, and applies them to whatever OptionContainerBean the subclass creates.
 * releaseBean and initializeProperties both call the FormElementTag parent first.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.beans.form.OptionContainerBean;

/** 
 * Implements a OptionContainer tag where options can further be specified 
 * It sets the onChange, selectedIndex and selectedValue attributes
 *
 *@see         oracle.cabo.ui.beans.form.OptionContainerBean
 */

public abstract class OptionContainerTag extends FormElementTag
{
  String onChange, selectedIndex, selectedValue;

  public String getOnChange()
  {
    return onChange; 
  }

  public void setOnChange(String newOnChange)
  {
    onChange = newOnChange; 
  }

  public String getSelectedIndex()
  {
    return selectedIndex; 
  }

  public void setSelectedIndex(String newSelectedIndex)
  {
    selectedIndex = newSelectedIndex; 
  }


  public String getSelectedValue()
  {
    return selectedValue; 
  }


  public void setSelectedValue(String newSelectedValue)
  {
    selectedValue = newSelectedValue; 
  }

  public void releaseBean()
  {
    super.releaseBean();
    onChange = null;
    selectedIndex = null;
    selectedValue = null;
  }
  
  public void initializeProperties()
  {
      super.initializeProperties();
      // The subclass's bean must be an OptionContainerBean, or this cast fails.
      OptionContainerBean bean = (OptionContainerBean)getBean();
      if (onChange != null)  bean.setOnChange(onChange);
      // selectedIndex is parsed with Integer.parseInt, so "2" gives 2 and non-numeric text throws
      // NumberFormatException.
      if (selectedIndex != null)
          bean.setSelectedIndex(Integer.parseInt(selectedIndex));
      if (selectedValue != null) bean.setSelectedValue(selectedValue);   
  }
}
