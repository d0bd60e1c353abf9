// A stand-in for the desktop widget toolkit's HTreeExtendedItem (a tree node with an icon, a state icon and a label, filled on expanding), written from its callers here.
package oracle.ewt.hTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;

public abstract class HTreeExtendedItem extends DTreeSimpleParent
{
  private Image _icon;
  private Image _stateIcon;
  private Object _data;
  private boolean _selected;

  /**
   * @param data the item's own data
   * @param type the item's kind (kept for the item)
   */
  protected HTreeExtendedItem(String label, Image icon, Object data, int type)
  {
    super((label == null) ? "" : label, icon);
    _icon = icon;
    _data = data;
  }

  public Image getIcon()
  {
    return _icon;
  }

  public void setIcon(Image icon)
  {
    _icon = icon;
    if (getTree() != null)
      getTree().itemsChanged();
  }

  public Image getStateIcon()
  {
    return _stateIcon;
  }

  public void setStateIcon(Image icon)
  {
    _stateIcon = icon;
  }

  public Object getData()
  {
    return _data;
  }

  public void setExpanded(boolean expanded, boolean animate, boolean asynchronous)
  {
    setExpanded(expanded);
  }

  /** Selects (or deselects) the item in its tree. */
  public void setSelected(boolean selected, boolean update)
  {
    _selected = selected;
    if (getTree() != null && update)
    {
      if (selected)
        getTree().getSelection().selectItem(this);
      else if (getTree().getSelection().isSelected(this))
        getTree().getSelection().selectItem(null);
    }
  }

  public boolean isSelected()
  {
    return _selected;
  }

  /** The first child (null when there is none). */
  public DTreeItem getFirstChild()
  {
    return (getItemCount() > 0) ? getItem(0) : null;
  }

  /** The next item under the same parent (null for the last, or an item without a parent). */
  public DTreeItem getNext()
  {
    DTreeItem parent = getParent();
    int i = getIndex();
    return (parent == null || i < 0 || i + 1 >= parent.getItemCount()) ? null : parent.getItem(i + 1);
  }

  /** Called when the item is put in a tree. */
  public void addNotify()
  {
  }
}
