// A stand-in for the web page framework's ContentFooterBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class ContentFooterBean extends MarlinBean
{
  public ContentFooterBean()
  {
    super("contentFooter");
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }
}
