// A stand-in for the web page framework's GlobalButtonBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

public class GlobalButtonBean extends LinkBean
{
  public GlobalButtonBean()
  {
    super();
  }

  public GlobalButtonBean(String text, String icon, String destination)
  {
    this();
    setText(text);
    setIcon(icon);
    setDestination(destination);
  }

  public String getLocalName()
  {
    return "globalButton";
  }

  public void setIcon(String value)
  {
    setAttributeValue(ICON_ATTR, value);
  }

  public void setSource(String value)
  {
    setAttributeValue(SOURCE_ATTR, value);
  }
}
