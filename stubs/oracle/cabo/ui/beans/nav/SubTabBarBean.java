// A stand-in for the web page framework's SubTabBarBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class SubTabBarBean extends MarlinBean
{
  public SubTabBarBean()
  {
    super("subTabBar");
  }

  public void setOrientation(String value)
  {
    setAttributeValue(ORIENTATION_ATTR, value);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }

  /** Adds a tab, given as the link it leads to. */
  public void addLink(LinkBean link)
  {
    addIndexedChild(link);
  }
}
