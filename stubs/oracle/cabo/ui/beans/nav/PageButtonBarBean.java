// A stand-in for the web page framework's PageButtonBarBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class PageButtonBarBean extends MarlinBean
{
  public PageButtonBarBean()
  {
    super("pageButtonBar");
  }
}
