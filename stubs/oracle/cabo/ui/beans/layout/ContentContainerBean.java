// A stand-in for the web page framework's ContentContainerBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class ContentContainerBean extends MarlinBean
{
  public ContentContainerBean()
  {
    super("contentContainer");
  }

  public void setBackground(String value)
  {
    setAttributeValue(BACKGROUND_ATTR, value);
  }

  public void setIcon(String value)
  {
    setAttributeValue(ICON_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }
}
