// A stand-in for the web page framework's SimpleTreeData, written from its callers here.
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * A node of tree data: its values, its "text", whether it is "expandable" ("expanded",
 * "collapsed" or "no"), and its child "nodes".
 */
public class SimpleTreeData extends DictionaryData
{
  public void setText(String text)
  {
    put("text", text);
  }

  public void setExpandable(String expandable)
  {
    put("expandable", expandable);
  }

  public void addChild(SimpleTreeData child)
  {
    if (_children == null)
    {
      _children = new ListDataObjectList();
      put("nodes", _children);
    }
    _children.addItem(child);
  }

  private ListDataObjectList _children;
}
