// A stand-in for the web page framework's HideShowBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class HideShowBean extends MarlinBean
{
  public HideShowBean()
  {
    super("hideShow");
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setDisclosed(boolean value)
  {
    setAttributeValue(DISCLOSED_ATTR, Boolean.valueOf(value));
  }

  public void setDisclosedText(String value)
  {
    setAttributeValue(DISCLOSED_TEXT_ATTR, value);
  }

  public void setFormName(String value)
  {
    setAttributeValue(FORM_NAME_ATTR, value);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setUndisclosedText(String value)
  {
    setAttributeValue(UNDISCLOSED_TEXT_ATTR, value);
  }
}
