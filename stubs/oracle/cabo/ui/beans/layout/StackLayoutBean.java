// A stand-in for the web page framework's StackLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class StackLayoutBean extends MarlinBean
{
  public StackLayoutBean()
  {
    super("stackLayout");
  }

  public void setSeparator(UINode child)
  {
    setNamedChild(SEPARATOR_CHILD, child);
  }
}
