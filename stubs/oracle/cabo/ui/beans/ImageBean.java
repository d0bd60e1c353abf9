// A stand-in for the web page framework's ImageBean, written from its callers here.
package oracle.cabo.ui.beans;

public class ImageBean extends MarlinBean
{
  public ImageBean()
  {
    super("image");
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(ACCESS_KEY_ATTR, Character.valueOf(value));
  }

  public void setBorderWidth(int value)
  {
    setAttributeValue(BORDER_WIDTH_ATTR, Integer.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(value));
  }

  public void setLongDescURL(String value)
  {
    setAttributeValue(LONG_DESC_URL_ATTR, value);
  }

  public void setShortDesc(String value)
  {
    setAttributeValue(SHORT_DESC_ATTR, value);
  }

  public void setSource(String value)
  {
    setAttributeValue(SOURCE_ATTR, value);
  }

  public void setSourceBinding(Object select)
  {
    setAttributeValue(SOURCE_ATTR, bindingOf(select));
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
