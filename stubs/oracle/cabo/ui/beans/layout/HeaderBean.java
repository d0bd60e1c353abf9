// A stand-in for the web page framework's HeaderBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class HeaderBean extends MarlinBean
{
  public HeaderBean()
  {
    super("header");
  }

  public HeaderBean(String text)
  {
    this();
    setText(text);
  }

  public void setIcon(String value)
  {
    setAttributeValue(ICON_ATTR, value);
  }

  public void setShortText(String value)
  {
    setAttributeValue(SHORT_TEXT_ATTR, value);
  }

  public void setSize(int value)
  {
    setAttributeValue(SIZE_ATTR, Integer.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
