// A stand-in for the web page framework's CheckBoxBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class CheckBoxBean extends FormElementBean
{
  public CheckBoxBean()
  {
    super("checkBox");
  }

  public CheckBoxBean(String name, String text, boolean checked)
  {
    this();
    setName(name);
    setText(text);
    setChecked(checked);
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(ACCESS_KEY_ATTR, Character.valueOf(value));
  }

  public void setChecked(Boolean value)
  {
    setAttributeValue(CHECKED_ATTR, value);
  }

  public void setChecked(boolean value)
  {
    setAttributeValue(CHECKED_ATTR, Boolean.valueOf(value));
  }

  public void setCheckedBinding(Object select)
  {
    setAttributeValue(CHECKED_ATTR, bindingOf(select));
  }

  public void setNameBinding(Object select)
  {
    setAttributeValue(NAME_ATTR, bindingOf(select));
  }

  public void setSelectedValue(String value)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }
}
