// A stand-in for the web page framework's BreadCrumbsBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class BreadCrumbsBean extends MarlinBean
{
  public BreadCrumbsBean()
  {
    super("breadCrumbs");
  }

  public void setOrientation(String value)
  {
    setAttributeValue(ORIENTATION_ATTR, value);
  }
}
