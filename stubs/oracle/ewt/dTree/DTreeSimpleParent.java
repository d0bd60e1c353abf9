// A stand-in for the desktop widget toolkit's DTreeSimpleParent (a node holding its children itself), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

public class DTreeSimpleParent extends AbstractItem
{
  private String _label;
  private Image _icon;
  private final List _items = new ArrayList();

  public DTreeSimpleParent()
  {
    this("", null);
  }

  public DTreeSimpleParent(String label, Image icon)
  {
    _label = label;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
    if (getTree() != null)
      getTree().itemsChanged();
  }

  public Image getIcon()
  {
    return _icon;
  }

  public int getItemCount()
  {
    return _items.size();
  }

  public DTreeItem getItem(int index)
  {
    return (DTreeItem)_items.get(index);
  }

  int loadedCount()
  {
    return _items.size();
  }

  DTreeItem loadedItem(int index)
  {
    return (DTreeItem)_items.get(index);
  }

  public void addItem(DTreeItem item)
  {
    addItem(item, _items.size());
  }

  public void addItem(DTreeItem item, int index)
  {
    _items.add(index, item);
    item.setParent(this, getTree());
    if (item instanceof oracle.ewt.hTree.HTreeExtendedItem && getTree() != null)
      ((oracle.ewt.hTree.HTreeExtendedItem)item).addNotify();
    if (getTree() != null)
      getTree().itemsAdded(this, index, 1);
  }

  public void removeItems(int index, int count)
  {
    for (int i = 0; i < count; i++)
      ((DTreeItem)_items.remove(index)).setParent(null, null);
    if (getTree() != null)
      getTree().itemsRemoved(this, index, count);
  }
}
