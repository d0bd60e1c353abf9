// A stand-in for the web page framework's SeparatorBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class SeparatorBean extends MarlinBean
{
  public SeparatorBean()
  {
    super("separator");
  }
}
