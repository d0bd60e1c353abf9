// A stand-in for the web page framework's HGridBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.HGridDataProxy;

public class HGridBean extends TableBean
{
  public HGridBean()
  {
    super();
  }

  public String getLocalName()
  {
    return "hGrid";
  }

  public void setNodeStamp(UINode child)
  {
    setNamedChild(NODE_STAMP_CHILD, child);
  }

  public void setProxy(HGridDataProxy value)
  {
    setAttributeValue(PROXY_ATTR, value);
  }

  public void setTreeData(DataObject value)
  {
    setAttributeValue(TREE_DATA_ATTR, value);
  }
}
