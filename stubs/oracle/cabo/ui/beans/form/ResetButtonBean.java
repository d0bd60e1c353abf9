// A stand-in for the web page framework's ResetButtonBean, written from its callers here.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.nav.ButtonBean;

public class ResetButtonBean extends ButtonBean
{
  public ResetButtonBean()
  {
    super();
  }

  public ResetButtonBean(String text)
  {
    this();
    setText(text);
  }

  public String getLocalName()
  {
    return "resetButton";
  }

  public void setFormName(String value)
  {
    setAttributeValue(FORM_NAME_ATTR, value);
  }
}
