// A stand-in for the web page framework's RawTextBean, written from its callers here.
package oracle.cabo.ui.beans;

public class RawTextBean extends MarlinBean
{
  public RawTextBean()
  {
    super("rawText");
  }

  public RawTextBean(String text)
  {
    this();
    setText(text);
  }

  public void setBetweenText(String value)
  {
    setAttributeValue(BETWEEN_TEXT_ATTR, value);
  }

  public void setPostText(String value)
  {
    setAttributeValue(POST_TEXT_ATTR, value);
  }

  public void setPreText(String value)
  {
    setAttributeValue(PRE_TEXT_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
