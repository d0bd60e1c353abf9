// A stand-in for the desktop widget toolkit's tree items: the state and look they share.
package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/** An item with a label and an icon, painted by its tree's item painter. */
abstract class AbstractItem implements DTreeItem, Accessible
{
  private DTreeItem _parent;
  private DTree _tree;
  private boolean _expanded;
  private AccessibleContext _accessible;

  public DTree getTree()
  {
    return _tree;
  }

  public DTreeItem getParent()
  {
    return _parent;
  }

  public void setParent(DTreeItem parent, DTree tree)
  {
    _parent = parent;
    _tree = tree;
    for (int i = 0; i < loadedCount(); i++)
    {
      DTreeItem c = loadedItem(i);
      if (c != null)
        c.setParent(this, tree);
    }
  }

  /** Children made so far (for passing the tree on). */
  abstract int loadedCount();

  abstract DTreeItem loadedItem(int index);

  /** The index of this item under its parent, or -1. */
  public int getIndex()
  {
    DTreeItem p = getParent();
    if (p == null)
      return -1;
    for (int i = 0; i < p.getItemCount(); i++)
    {
      if (p.getItem(i) == this)
        return i;
    }
    return -1;
  }

  public abstract String getLabel();

  public Image getIcon()
  {
    return null;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  /** Expands or collapses, telling the tree's expansion listeners (which may veto). */
  public void setExpanded(boolean expanded)
  {
    if (expanded == _expanded)
      return;
    DTree tree = getTree();
    if (tree != null && !tree.fireExpansion(this, expanded, true))
      return;
    _expanded = expanded;
    if (tree != null)
    {
      tree.itemsChanged();
      tree.fireExpansion(this, expanded, false);
    }
  }

  public boolean isExpandable()
  {
    return getItemCount() > 0;
  }

  public PaintContext getPaintContext()
  {
    return getPaintContext(false, false);
  }

  /** The context the tree's item painter paints this item with. */
  public PaintContext getPaintContext(boolean isCurrent, boolean isSelected)
  {
    int state = (isSelected ? PaintContext.STATE_SELECTED : 0) | (isCurrent ? PaintContext.STATE_FOCUSED : 0);
    return new ItemContext(getTree(), this).set(getLabel(), state, null, 0f);
  }

  /** The item's paint context: its label, and its icon under the key "icon". */
  static class ItemContext extends ComponentPaintContext
  {
    private final AbstractItem _item;

    ItemContext(java.awt.Component c, AbstractItem item)
    {
      super(c);
      _item = item;
    }

    public Object getPaintData(Object key)
    {
      if ("icon".equals(key))
        return _item.getIcon();
      return super.getPaintData(key);
    }
  }

  private Painter _painter()
  {
    DTree t = getTree();
    return ((t != null) ? t.getUI() : new oracle.ewt.plaf.TreeUI()).getItemPainter(t, this);
  }

  public Dimension getSize()
  {
    return _painter().getPreferredSize(getPaintContext());
  }

  public void paint(Graphics g, boolean isCurrent, boolean isSelected, int width, int height)
  {
    _painter().paint(getPaintContext(isCurrent, isSelected), g, 0, 0, width, height);
  }

  public int getX()
  {
    Rectangle r = (getTree() == null) ? null : getTree().getItemBounds(this);
    return (r == null) ? -1 : r.x;
  }

  public int getY()
  {
    Rectangle r = (getTree() == null) ? null : getTree().getItemBounds(this);
    return (r == null) ? -1 : r.y;
  }

  public Rectangle getEditBounds()
  {
    Rectangle r = (getTree() == null) ? null : getTree().getItemBounds(this);
    return (r == null) ? new Rectangle() : r;
  }

  public DTreeDragSource getDragSource()
  {
    return null;
  }

  public DTreeDropTarget getDropTarget()
  {
    return null;
  }

  public AccessibleContext getAccessibleContext()
  {
    if (_accessible == null)
    {
      _accessible = new AccessibleContext()
      {
        public String getAccessibleName()
        {
          return (accessibleName != null) ? accessibleName : getLabel();
        }

        public AccessibleRole getAccessibleRole()
        {
          return AccessibleRole.LABEL;
        }

        public AccessibleStateSet getAccessibleStateSet()
        {
          AccessibleStateSet s = new AccessibleStateSet();
          if (isExpandable())
            s.add(isExpanded() ? AccessibleState.EXPANDED : AccessibleState.COLLAPSED);
          return s;
        }

        public int getAccessibleIndexInParent()
        {
          return getIndex();
        }

        public int getAccessibleChildrenCount()
        {
          return isExpanded() ? getItemCount() : 0;
        }

        public Accessible getAccessibleChild(int i)
        {
          DTreeItem c = getItem(i);
          return (c instanceof Accessible) ? (Accessible)c : null;
        }

        public java.util.Locale getLocale()
        {
          return java.util.Locale.getDefault();
        }
      };
    }
    return _accessible;
  }
}
