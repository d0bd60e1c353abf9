// A stand-in for the web page framework's BodyBean, written from its callers here.
package oracle.cabo.ui.beans;

public class BodyBean extends MarlinBean
{
  public BodyBean()
  {
    super("body");
  }

  public void setOnLoad(String value)
  {
    setAttributeValue(ON_LOAD_ATTR, value);
  }

  public void setOnUnload(String value)
  {
    setAttributeValue(ON_UNLOAD_ATTR, value);
  }
}
