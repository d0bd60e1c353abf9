// A stand-in for the web page framework's LovFieldBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class LovFieldBean extends TextInputBean
{
  public LovFieldBean()
  {
    super();
  }

  public String getLocalName()
  {
    return "lovField";
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }
}
