// A stand-in for the web page framework's ListBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class ListBean extends OptionContainerBean
{
  public ListBean()
  {
    super("list");
  }

  public void setMultiple(boolean value)
  {
    setAttributeValue(MULTIPLE_ATTR, Boolean.valueOf(value));
  }

  public void setSize(int value)
  {
    setAttributeValue(SIZE_ATTR, Integer.valueOf(value));
  }
}
