// A stand-in for the web page framework's SubTabLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class SubTabLayoutBean extends MarlinBean
{
  public SubTabLayoutBean()
  {
    super("subTabLayout");
  }
}
