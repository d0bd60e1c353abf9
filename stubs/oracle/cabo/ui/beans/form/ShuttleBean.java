// A stand-in for the web page framework's ShuttleBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class ShuttleBean extends FormElementBean
{
  public ShuttleBean()
  {
    super("shuttle");
  }

  public void setLeadingHeader(String value)
  {
    setAttributeValue(LEADING_HEADER_ATTR, value);
  }

  public void setReorderable(boolean value)
  {
    setAttributeValue(REORDERABLE_ATTR, Boolean.valueOf(value));
  }

  public void setSize(int value)
  {
    setAttributeValue(SIZE_ATTR, Integer.valueOf(value));
  }

  public void setTrailingHeader(String value)
  {
    setAttributeValue(TRAILING_HEADER_ATTR, value);
  }

  /** The list on the leading side: the items not chosen. */
  public ListBean getLeading()
  {
    return (ListBean) getNamedChild(null, LEADING_CHILD);
  }

  /** The list on the trailing side: the chosen items. */
  public ListBean getTrailing()
  {
    return (ListBean) getNamedChild(null, TRAILING_CHILD);
  }
}
