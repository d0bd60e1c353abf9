// A stand-in for the web page framework's BorderLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class BorderLayoutBean extends MarlinBean
{
  public BorderLayoutBean()
  {
    super("borderLayout");
  }
}
