// A stand-in for the web page framework's FooterBean, written from its callers here.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

public class FooterBean extends MarlinBean
{
  public FooterBean()
  {
    super("footer");
  }
}
