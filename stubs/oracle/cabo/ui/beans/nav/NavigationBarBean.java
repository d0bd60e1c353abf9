// A stand-in for the web page framework's NavigationBarBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class NavigationBarBean extends MarlinBean
{
  public NavigationBarBean()
  {
    super("navigationBar");
  }

  public void setBlockSize(int value)
  {
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setFormName(String value)
  {
    setAttributeValue(FORM_NAME_ATTR, value);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setMaxValue(int value)
  {
    setAttributeValue(MAX_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setMinValue(int value)
  {
    setAttributeValue(MIN_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setValue(int value)
  {
    setAttributeValue(VALUE_ATTR, Integer.valueOf(value));
  }
}
