// A stand-in for the web page framework's LinkBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class LinkBean extends MarlinBean
{
  public LinkBean()
  {
    super("link");
  }

  public LinkBean(String text, String destination)
  {
    this();
    setText(text);
    setDestination(destination);
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(ACCESS_KEY_ATTR, Character.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setDestinationBinding(Object select)
  {
    setAttributeValue(DESTINATION_ATTR, bindingOf(select));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setLongDesc(String value)
  {
    setAttributeValue(LONG_DESC_ATTR, value);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setOnBlur(String value)
  {
    setAttributeValue(ON_BLUR_ATTR, value);
  }

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }

  public void setOnFocus(String value)
  {
    setAttributeValue(ON_FOCUS_ATTR, value);
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public void setTargetFrame(String value)
  {
    setAttributeValue(TARGET_FRAME_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setTextBinding(Object select)
  {
    setAttributeValue(TEXT_ATTR, bindingOf(select));
  }
}
