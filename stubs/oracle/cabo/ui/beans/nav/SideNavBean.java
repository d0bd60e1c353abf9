// A stand-in for the web page framework's SideNavBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class SideNavBean extends MarlinBean
{
  public SideNavBean()
  {
    super("sideNav");
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }
}
