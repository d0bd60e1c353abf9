// A stand-in for the web page framework's QuickLinksBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class QuickLinksBean extends MarlinBean
{
  public QuickLinksBean()
  {
    super("quickLinks");
  }
}
