// A stand-in for the web page framework's PageLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class PageLayoutBean extends MarlinBean
{
  public PageLayoutBean()
  {
    super("pageLayout");
  }

  public void setQuickLinksShown(boolean value)
  {
    setAttributeValue(QUICK_LINKS_SHOWN_ATTR, Boolean.valueOf(value));
  }

  public void setTitle(String value)
  {
    setAttributeValue(TITLE_ATTR, value);
  }
}
