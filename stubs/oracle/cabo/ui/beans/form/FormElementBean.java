// A stand-in for the web page framework's FormElementBean, written from its callers here.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class FormElementBean extends MarlinBean
{
  protected FormElementBean(String localName)
  {
    super(localName);
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setOnBlur(String value)
  {
    setAttributeValue(ON_BLUR_ATTR, value);
  }

  public void setOnFocus(String value)
  {
    setAttributeValue(ON_FOCUS_ATTR, value);
  }

  public void setReadOnly(boolean value)
  {
    setAttributeValue(READ_ONLY_ATTR, Boolean.valueOf(value));
  }

  public void setShortDesc(String value)
  {
    setAttributeValue(SHORT_DESC_ATTR, value);
  }

  public void setStyleClass(String value)
  {
    setAttributeValue(STYLE_CLASS_ATTR, value);
  }
}
