// A stand-in for the web page framework's SpacerBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class SpacerBean extends MarlinBean
{
  public SpacerBean()
  {
    super("spacer");
  }

  public SpacerBean(int width, int height)
  {
    this();
    setWidth(width);
    setHeight(height);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(value));
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }
}
