// A stand-in for the web page framework's ButtonBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

public class ButtonBean extends LinkBean
{
  public ButtonBean()
  {
    super();
  }

  public ButtonBean(String text, String destination)
  {
    this();
    setText(text);
    setDestination(destination);
  }

  public String getLocalName()
  {
    return "button";
  }
}
