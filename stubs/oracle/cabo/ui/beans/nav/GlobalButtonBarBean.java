// A stand-in for the web page framework's GlobalButtonBarBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class GlobalButtonBarBean extends MarlinBean
{
  public GlobalButtonBarBean()
  {
    super("globalButtonBar");
  }
}
