// A stand-in for the web page framework's OptionBean, written from its callers here.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class OptionBean extends MarlinBean
{
  public OptionBean()
  {
    super("option");
  }

  public OptionBean(String text)
  {
    this();
    setText(text);
  }

  public OptionBean(String text, String value)
  {
    this(text);
    setValue(value);
  }

  public void setSelected(Boolean value)
  {
    setAttributeValue(SELECTED_ATTR, value);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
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
