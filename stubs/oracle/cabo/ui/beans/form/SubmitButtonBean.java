// A stand-in for the web page framework's SubmitButtonBean, written from its callers here.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.nav.ButtonBean;

public class SubmitButtonBean extends ButtonBean
{
  public SubmitButtonBean()
  {
    super();
  }

  public SubmitButtonBean(String text)
  {
    this();
    setText(text);
  }

  public String getLocalName()
  {
    return "submitButton";
  }

  public void setFormName(String value)
  {
    setAttributeValue(FORM_NAME_ATTR, value);
  }

  public void setUnvalidated(boolean value)
  {
    setAttributeValue(UNVALIDATED_ATTR, Boolean.valueOf(value));
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }
}
