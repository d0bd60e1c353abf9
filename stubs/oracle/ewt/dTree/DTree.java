// A stand-in for the desktop widget toolkit's DTree (a tree of items that expand, collapse and are selected), written from its callers here.
package oracle.ewt.dTree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.plaf.TreeUI;
import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * The root's children and theirs, as far as they are expanded, one a row. A click on the expand
 * button expands or collapses; a click on an item selects it, a double click (or Enter) activates
 * it; the arrow keys move the selection.
 */
public class DTree extends LWComponent implements Scrollable
{
  /** The width of one level of indent. */
  public static final int INDENT = 18;
  private static final int _MIN_ROW = 18;

  private DTreeRootItem _root;
  private boolean _rootVisible;
  private DTreeSelection _selection;
  private DTreeDecoration _decoration = new DTreeStackingDecoration(new DTreeLineDecoration(), new DTreeButtonDecoration());
  private TreeUI _ui = new TreeUI();
  private ToolTipClient _toolTip;
  private int _frozenRepaints;
  private int _frozenLayouts;
  private List _rows;
  private DTreeItem _current;

  public DTree()
  {
    setOpaque(true);
    setFocusable(true);
    setBackground(javax.swing.UIManager.getColor("Tree.background"));
    setForeground(javax.swing.UIManager.getColor("Tree.foreground"));
    setFont(javax.swing.UIManager.getFont("Tree.font"));
    setSelection(new DTreeSingleSelection());
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        _pressed(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2 && javax.swing.SwingUtilities.isLeftMouseButton(e))
        {
          DTreeItem item = getItemAt(e.getX(), e.getY());
          if (item != null)
            fireActivate(item);
        }
      }
    });
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _key(e);
      }
    });
    addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        repaint();
      }

      public void focusLost(FocusEvent e)
      {
        repaint();
      }
    });
  }

  // --- the items ---

  public DTreeRootItem getRoot()
  {
    return _root;
  }

  public void setRoot(DTreeRootItem root)
  {
    if (_root != null)
      _root.setTree(null);
    _root = root;
    if (root != null)
    {
      root.setTree(this);
      if (!root.isExpanded())
        root.setExpanded(true);
    }
    _current = null;
    if (_selection != null)
      _selection.selectItem(null);
    itemsChanged();
  }

  /** Whether the root shows as an item (else its children are the top items). */
  public void setRootVisible(boolean visible)
  {
    _rootVisible = visible;
    itemsChanged();
  }

  public DTreeSelection getSelection()
  {
    return _selection;
  }

  public void setSelection(DTreeSelection selection)
  {
    if (_selection != null)
      _selection.setTree(null);
    _selection = (selection != null) ? selection : new DTreeSingleSelection();
    _selection.setTree(this);
    repaint();
  }

  public void setDecoration(DTreeDecoration decoration)
  {
    _decoration = decoration;
    repaint();
  }

  public TreeUI getUI()
  {
    return _ui;
  }

  public void setToolTipValue(ToolTipClient client)
  {
    _toolTip = client;
    if (client != null)
      ToolTipManager.sharedInstance().registerComponent(this);
  }

  public String getToolTipText(MouseEvent e)
  {
    if (_toolTip == null)
      return super.getToolTipText(e);
    ToolTipSite site = _toolTip.getToolTipSite(this, e.getX(), e.getY());
    Object v = (site == null) ? null : site.getValue();
    if (v == null)
      return null;
    LabelToolTip t = site.getToolTip();
    return (t != null) ? t.getText(v) : v.toString();
  }

  // --- changes of the items ---

  /** The items changed: lay out and paint again. */
  public void itemsChanged()
  {
    _rows = null;
    if (_frozenLayouts == 0)
      revalidate();
    repaint();
  }

  /** Adds the item as the last child of a simple parent. */
  public void addItem(DTreeSimpleParent parent, DTreeItem item)
  {
    parent.addItem(item);
  }

  /** Takes the item out of its simple parent. */
  public void removeItem(DTreeItem item)
  {
    DTreeItem p = item.getParent();
    if (p instanceof DTreeSimpleParent)
    {
      for (int i = 0; i < p.getItemCount(); i++)
      {
        if (p.getItem(i) == item)
        {
          ((DTreeSimpleParent)p).removeItems(i, 1);
          return;
        }
      }
    }
  }

  public void itemsAdded(DTreeItem parent, int index, int count)
  {
    itemsChanged();
  }

  public void itemsRemoved(DTreeItem parent, int index, int count)
  {
    if (_selection != null)
      _selection.itemsRemoved(parent, index, count);
    if (_current != null && _current.getTree() != this)
      _current = null;
    itemsChanged();
  }

  public void itemsInvalidated(DTreeItem parent, int index, int count)
  {
    itemsChanged();
  }

  public void freezeRepaints()
  {
    _frozenRepaints++;
  }

  public void unfreezeRepaints()
  {
    if (_frozenRepaints > 0 && --_frozenRepaints == 0)
      repaint();
  }

  public void freezeLayouts()
  {
    _frozenLayouts++;
  }

  public void unfreezeLayouts()
  {
    if (_frozenLayouts > 0 && --_frozenLayouts == 0)
      itemsChanged();
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (_frozenRepaints == 0)
      super.repaint(tm, x, y, width, height);
  }

  void repaintItem(DTreeItem item)
  {
    Rectangle r = (item == null) ? null : _rowBounds(item);
    if (r != null)
      repaint(r);
  }

  // --- layout ---

  private static class Row
  {
    final DTreeItem item;
    final int depth;
    int y;
    int height;

    Row(DTreeItem item, int depth)
    {
      this.item = item;
      this.depth = depth;
    }
  }

  private List _rows()
  {
    if (_rows == null)
    {
      List rows = new ArrayList();
      if (_root != null)
      {
        if (_rootVisible)
          _add(rows, _root, 0);
        else if (_root.isExpanded())
        {
          for (int i = 0; i < _root.getItemCount(); i++)
            _add(rows, _root.getItem(i), 0);
        }
      }
      int y = 0;
      for (int i = 0; i < rows.size(); i++)
      {
        Row r = (Row)rows.get(i);
        r.y = y;
        r.height = Math.max(r.item.getSize().height, _MIN_ROW);
        y += r.height;
      }
      _rows = rows;
    }
    return _rows;
  }

  private void _add(List rows, DTreeItem item, int depth)
  {
    if (item == null)
      return;
    rows.add(new Row(item, depth));
    if (item.isExpanded())
    {
      for (int i = 0; i < item.getItemCount(); i++)
        _add(rows, item.getItem(i), depth + 1);
    }
  }

  /** Whether the item has a row (all its parents are expanded). */
  public boolean isShown(DTreeItem item)
  {
    return _row(item) != null;
  }

  private Row _row(DTreeItem item)
  {
    List rows = _rows();
    for (int i = 0; i < rows.size(); i++)
    {
      if (((Row)rows.get(i)).item == item)
        return (Row)rows.get(i);
    }
    return null;
  }

  private Rectangle _rowBounds(DTreeItem item)
  {
    Row r = _row(item);
    return (r == null) ? null : new Rectangle(0, r.y, getWidth(), r.height);
  }

  /** The bounds of the item's look, or null when it is not shown. */
  public Rectangle getItemBounds(DTreeItem item)
  {
    Row r = _row(item);
    if (r == null)
      return null;
    return new Rectangle((r.depth + 1) * INDENT, r.y, item.getSize().width, r.height);
  }

  /** The item that has the keyboard focus (the last clicked or moved to), or null. */
  public DTreeItem getFocusedItem()
  {
    return _current;
  }

  /** The item whose row is at y (x is not looked at), or null. */
  public DTreeItem getItemAt(int x, int y)
  {
    List rows = _rows();
    for (int i = 0; i < rows.size(); i++)
    {
      Row r = (Row)rows.get(i);
      if (y >= r.y && y < r.y + r.height)
        return r.item;
    }
    return null;
  }

  /** Expands the item's parents and scrolls to it. */
  public void makeVisible(DTreeItem item)
  {
    if (item == null)
      return;
    for (DTreeItem p = item.getParent(); p != null; p = p.getParent())
    {
      if (!p.isExpanded())
        p.setExpanded(true);
    }
    validate();
    Rectangle r = getItemBounds(item);
    if (r != null)
      scrollRectToVisible(r);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    List rows = _rows();
    int w = 0;
    int h = 0;
    for (int i = 0; i < rows.size(); i++)
    {
      Row r = (Row)rows.get(i);
      w = Math.max(w, (r.depth + 1) * INDENT + r.item.getSize().width + 4);
      h = r.y + r.height;
    }
    return new Dimension(Math.max(w, 100), Math.max(h, _MIN_ROW));
  }

  // --- Scrollable ---

  public Dimension getPreferredScrollableViewportSize()
  {
    Dimension d = getPreferredSize();
    return new Dimension(Math.max(d.width, 200), Math.min(Math.max(d.height, 10 * _MIN_ROW), 20 * _MIN_ROW));
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
  {
    return (orientation == SwingConstants.VERTICAL) ? _MIN_ROW : INDENT;
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
  {
    return (orientation == SwingConstants.VERTICAL) ? visible.height : visible.width;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return getParent() instanceof javax.swing.JViewport && getParent().getWidth() > getPreferredSize().width;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return getParent() instanceof javax.swing.JViewport && getParent().getHeight() > getPreferredSize().height;
  }

  // --- painting ---

  protected void paintComponent(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    if (clip == null)
      clip = new Rectangle(0, 0, getWidth(), getHeight());
    g.setColor(getBackground());
    g.fillRect(clip.x, clip.y, clip.width, clip.height);
    List rows = _rows();
    for (int i = 0; i < rows.size(); i++)
    {
      Row r = (Row)rows.get(i);
      if (r.y > clip.y + clip.height || r.y + r.height < clip.y)
        continue;
      int indent = r.depth * INDENT;
      if (_decoration != null)
        _decoration.paint(this, r.item, g, indent, r.y, r.height);
      int x = indent + INDENT;
      Graphics ig = g.create(x, r.y, Math.max(getWidth() - x, 1), r.height);
      try
      {
        ig.setFont(getFont());
        ig.setColor(isEnabled() ? getForeground() : java.awt.Color.gray);
        boolean selected = _selection != null && _selection.isSelected(r.item);
        r.item.paint(ig, r.item == _current && hasFocus(), selected, getWidth() - x, r.height);
      }
      finally
      {
        ig.dispose();
      }
    }
  }

  // --- input ---

  private void _pressed(MouseEvent e)
  {
    if (!isEnabled())
      return;
    requestFocusInWindow();
    Row row = null;
    List rows = _rows();
    for (int i = 0; i < rows.size(); i++)
    {
      Row r = (Row)rows.get(i);
      if (e.getY() >= r.y && e.getY() < r.y + r.height)
        row = r;
    }
    if (row == null)
      return;
    int indent = row.depth * INDENT;
    if (e.getX() >= indent && e.getX() < indent + INDENT && row.item.isExpandable())
    {
      row.item.setExpanded(!row.item.isExpanded());
      return;
    }
    _current = row.item;
    if (e.isControlDown())
      _selection.toggleItem(row.item);
    else if (!_selection.isSelected(row.item) || !javax.swing.SwingUtilities.isRightMouseButton(e))
      _selection.selectItem(row.item);
    repaint();
  }

  private void _key(KeyEvent e)
  {
    List rows = _rows();
    if (rows.isEmpty())
      return;
    int at = -1;
    for (int i = 0; i < rows.size(); i++)
    {
      if (((Row)rows.get(i)).item == _current)
        at = i;
    }
    DTreeItem cur = (at < 0) ? null : _current;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_UP:
        at = Math.max(at - 1, 0);
        break;
      case KeyEvent.VK_DOWN:
        at = Math.min(at + 1, rows.size() - 1);
        break;
      case KeyEvent.VK_RIGHT:
        if (cur != null && cur.isExpandable() && !cur.isExpanded())
          cur.setExpanded(true);
        e.consume();
        return;
      case KeyEvent.VK_LEFT:
        if (cur != null && cur.isExpanded())
          cur.setExpanded(false);
        else if (cur != null && cur.getParent() != null && isShown(cur.getParent()))
          _select(cur.getParent());
        e.consume();
        return;
      case KeyEvent.VK_ENTER:
        if (cur != null)
          fireActivate(cur);
        e.consume();
        return;
      default:
        return;
    }
    e.consume();
    _select(((Row)rows.get(at)).item);
  }

  private void _select(DTreeItem item)
  {
    _current = item;
    _selection.selectItem(item);
    Rectangle r = getItemBounds(item);
    if (r != null)
      scrollRectToVisible(r);
    repaint();
  }

  // --- listeners ---

  public void addSelectionListener(DTreeSelectionListener l)
  {
    listenerList.add(DTreeSelectionListener.class, l);
  }

  public void removeSelectionListener(DTreeSelectionListener l)
  {
    listenerList.remove(DTreeSelectionListener.class, l);
  }

  public void addExpansionListener(DTreeExpansionListener l)
  {
    listenerList.add(DTreeExpansionListener.class, l);
  }

  public void removeExpansionListener(DTreeExpansionListener l)
  {
    listenerList.remove(DTreeExpansionListener.class, l);
  }

  public void addActivateListener(DTreeActivateListener l)
  {
    listenerList.add(DTreeActivateListener.class, l);
  }

  public void removeActivateListener(DTreeActivateListener l)
  {
    listenerList.remove(DTreeActivateListener.class, l);
  }

  /** Tells of the selection changing (false when vetoed) or changed. */
  boolean fireSelection(boolean changing)
  {
    DTreeSelectionEvent e = new DTreeSelectionEvent(this, changing ? DTreeSelectionEvent.SELECTION_CHANGING
                                                                   : DTreeSelectionEvent.SELECTION_CHANGED);
    for (DTreeSelectionListener l : listenerList.getListeners(DTreeSelectionListener.class))
    {
      if (changing)
        l.dTreeSelectionChanging(e);
      else
        l.dTreeSelectionChanged(e);
    }
    return !e.isCanceled();
  }

  /** Tells of an item expanding or collapsing (false when vetoed), or done so. */
  boolean fireExpansion(DTreeItem item, boolean expand, boolean before)
  {
    int id = expand ? (before ? DTreeItemEvent.ITEM_EXPANDING : DTreeItemEvent.ITEM_EXPANDED)
                    : (before ? DTreeItemEvent.ITEM_COLLAPSING : DTreeItemEvent.ITEM_COLLAPSED);
    DTreeItemEvent e = new DTreeItemEvent(this, id, item);
    for (DTreeExpansionListener l : listenerList.getListeners(DTreeExpansionListener.class))
    {
      if (id == DTreeItemEvent.ITEM_EXPANDING)
        l.dTreeItemExpanding(e);
      else if (id == DTreeItemEvent.ITEM_EXPANDED)
        l.dTreeItemExpanded(e);
      else if (id == DTreeItemEvent.ITEM_COLLAPSING)
        l.dTreeItemCollapsing(e);
      else
        l.dTreeItemCollapsed(e);
    }
    return !e.isCanceled();
  }

  protected void fireActivate(DTreeItem item)
  {
    DTreeItemEvent e = new DTreeItemEvent(this, DTreeItemEvent.ITEM_ACTIVATE, item);
    for (DTreeActivateListener l : listenerList.getListeners(DTreeActivateListener.class))
      l.dTreeItemActivate(e);
  }
}
