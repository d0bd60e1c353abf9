/*
 * Stores an option's text, value and selected state and copies them onto a new OptionBean when
 * properties are applied, after the UINodeTag parent has applied its own.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.OptionBean;

/**
 * Implements an Option tag that sets the text, selected and value
 * attributes of an OptionBean.
 */
public class OptionTag extends UINodeTag
{
  public String getText()
  { 
    return text; 
  }

  public void setText(String newText)
  { 
    text = newText; 
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String newvalue)
  {
    value = newvalue;
  }

  public String getSelected()
  {
    return selected;
  }

  public void setSelected(String newSelected)
  {
    selected = newSelected;
  }

  public UINode createBean()
  {
    return new OptionBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    OptionBean opBean = (OptionBean)getBean();

    if (text != null) opBean.setText(this.text);
    // Boolean.valueOf makes "True" or "TRUE" true, and any other text, such as "yes", false.
    if (selected != null) opBean.setSelected(Boolean.valueOf(this.selected));
    if (value != null) opBean.setValue(this.value);
  }

  public void releaseBean()
  {
    super.releaseBean();
    text = null;
    value = null;
    selected = null;
  }
  /**
   * Each is null until its attribute is set, and again after releaseBean.
   */
  private String text, selected, value;
}
