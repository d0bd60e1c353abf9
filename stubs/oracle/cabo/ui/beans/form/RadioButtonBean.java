// A stand-in for the web page framework's RadioButtonBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class RadioButtonBean extends FormElementBean
{
  public RadioButtonBean()
  {
    super("radioButton");
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(ACCESS_KEY_ATTR, Character.valueOf(value));
  }

  public void setSelected(Boolean value)
  {
    setAttributeValue(SELECTED_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  public String getValue()
  {
    return (String) getAttributeValue(VALUE_ATTR);
  }
}
