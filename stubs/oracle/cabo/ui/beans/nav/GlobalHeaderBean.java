// A stand-in for the web page framework's GlobalHeaderBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class GlobalHeaderBean extends MarlinBean
{
  public GlobalHeaderBean()
  {
    super("globalHeader");
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
