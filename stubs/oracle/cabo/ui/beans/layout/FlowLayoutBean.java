// A stand-in for the web page framework's FlowLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

public class FlowLayoutBean extends MarlinBean
{
  public FlowLayoutBean()
  {
    super("flowLayout");
  }

  public void setSeparator(UINode child)
  {
    setNamedChild(SEPARATOR_CHILD, child);
  }
}
