// A stand-in for the web page framework's SwitcherBean, written from its callers here.
package oracle.cabo.ui.beans;

public class SwitcherBean extends MarlinBean
{
  public SwitcherBean()
  {
    super("switcher");
  }

  public void setChildName(String value)
  {
    setAttributeValue(CHILD_NAME_ATTR, value);
  }

  public void setChildNameBinding(Object select)
  {
    setAttributeValue(CHILD_NAME_ATTR, bindingOf(select));
  }
}
