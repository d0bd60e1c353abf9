// A stand-in for the web page framework's OptionContainerBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class OptionContainerBean extends FormElementBean
{
  protected OptionContainerBean(String localName)
  {
    super(localName);
  }

  public void setOnChange(String value)
  {
    setAttributeValue(ON_CHANGE_ATTR, value);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }

  public void setSelectedValue(String value)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }
}
