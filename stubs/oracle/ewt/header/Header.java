// A stand-in for the desktop widget toolkit's Header (the column or row header of a grid), written from its callers here.
package oracle.ewt.header;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ToolTipManager;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;
import oracle.ewt.util.ImmInsets;

/**
 * Items of a one-dimensional source beside a grid: over its columns, or beside its rows. Items are
 * as wide (or high) as the grid's columns (or rows); dragging an item's edge resizes a column.
 */
public class Header extends LWComponent
{
  private static final int _GRIP = 3;

  private final Grid _grid;
  private final boolean _vertical;
  private OneDDataSource _dataSource;
  private Painter _defaultPainter = new TextPainter();
  private final Map _painters = new HashMap();
  private Appearance _appearance = new Appearance();
  private HeaderSelection _selection = new SingleItemSelection();
  private HeaderItemInputHandler _inputHandler = new NullInputHandler();
  private HeaderKeyHandler _keyHandler = StandardHeaderKeyHandler.getHeaderKeyHandler();
  private boolean _canResize = true;
  private boolean _canMove = true;
  private int _focusItem = -1;
  private int _extent;
  private ToolTipClient _toolTip;
  private int _resizing = -1;
  private int _lastItem = -1;

  private final BorderPainter _itemBorder = new BorderPainter(null)
  {
    public ImmInsets getInsets(PaintContext context)
    {
      return new ImmInsets(2, 2, 2, 2);
    }

    protected void paintBorder(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
      g.setColor(Color.white);
      g.drawLine(x, y, x + width - 2, y);
      g.drawLine(x, y, x, y + height - 2);
      g.setColor(Color.gray);
      g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    }
  };

  private final OneDDataSourceListener _sourceListener = new OneDDataSourceListener()
  {
    public void itemsAdded(OneDDataSourceEvent e)
    {
      _changed();
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      _changed();
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      repaint();
    }
  };

  /**
   * @param vertical a row header (items beside the grid's rows), else a column header
   * @param extent   the width of a row header, the height of a column header (0: from the font)
   */
  public Header(Grid grid, OneDDataSource dataSource, boolean vertical, int extent)
  {
    _grid = grid;
    _vertical = vertical;
    _extent = extent;
    setOpaque(true);
    setFocusable(!vertical);
    setBackground(javax.swing.UIManager.getColor("TableHeader.background"));
    setForeground(javax.swing.UIManager.getColor("TableHeader.foreground"));
    setFont(javax.swing.UIManager.getFont("TableHeader.font"));
    setDataSource(dataSource);
    _appearance.setHorizontalJustify(Appearance.CENTER);
    grid.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        if ("layout".equals(e.getPropertyName()))
          _changed();
      }
    });
    MouseAdapter mouse = new Mouse();
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (_keyHandler != null)
          _keyHandler.handleKeyEvent(Header.this, e);
      }
    });
    addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        if (_focusItem < 0)
          _focusItem = getNextVisibleItem(-1);
        repaint();
      }

      public void focusLost(FocusEvent e)
      {
        repaint();
      }
    });
  }

  private void _changed()
  {
    revalidate();
    repaint();
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public boolean isVertical()
  {
    return _vertical;
  }

  public OneDDataSource getDataSource()
  {
    return _dataSource;
  }

  public void setDataSource(OneDDataSource dataSource)
  {
    if (_dataSource != null)
      _dataSource.removeDataSourceListener(_sourceListener);
    _dataSource = dataSource;
    if (dataSource != null)
      dataSource.addDataSourceListener(_sourceListener);
    _changed();
  }

  /** The number of items: the grid's columns (or rows). */
  public int getItemCount()
  {
    return _vertical ? _grid.getRowCount() : _grid.getColumnCount();
  }

  private boolean _visible(int item)
  {
    return _vertical || _grid.isColumnVisible(item);
  }

  /** The position of the item's start (x, or y for a row header). */
  public int getItemPosition(int item)
  {
    return _vertical ? _grid.getRowPosition(item) : _grid.getColumnPosition(item);
  }

  /** The width (height for a row header) of the item; 0 for a hidden column. */
  public int getItemSize(int item)
  {
    if (!_visible(item))
      return 0;
    return _vertical ? _grid.getRowHeight() : _grid.getColumnWidth(item);
  }

  /** The item at the point, or -1. */
  public int getItemAt(int x, int y)
  {
    return _vertical ? _grid.getRowAt(y) : _grid.getColumnAt(x);
  }

  public int getPreviousVisibleItem(int item)
  {
    for (int i = item - 1; i >= 0; i--)
    {
      if (_visible(i))
        return i;
    }
    return -1;
  }

  public int getNextVisibleItem(int item)
  {
    for (int i = item + 1; i < getItemCount(); i++)
    {
      if (_visible(i))
        return i;
    }
    return -1;
  }

  public Point getCanvasOrigin()
  {
    return new Point(0, 0);
  }

  public int getCanvasOriginY()
  {
    return 0;
  }

  public int getCanvasHeight()
  {
    return getHeight();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Dimension g = _grid.getPreferredSize();
    if (_vertical)
      return new Dimension((_extent > 0) ? _extent : 20, g.height);
    int h = _extent;
    if (h <= 0)
    {
      for (int i = 0; i < getItemCount(); i++)
      {
        PaintContext pc = getItemPaintContext(i);
        ImmInsets in = _itemBorder.getInsets(pc);
        h = Math.max(h, getPainter(i).getPreferredSize(pc).height + in.top + in.bottom);
      }
      Font f = getFont();
      h = Math.max(h, getFontMetrics((f != null) ? f : new Font("Dialog", Font.PLAIN, 12)).getHeight() + 6);
    }
    return new Dimension(g.width, h);
  }

  /** The width of a row header (the height of a column header). */
  public void setExtent(int extent)
  {
    _extent = extent;
    _changed();
  }

  // --- painters and appearance ---

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  public void setDefaultPainter(Painter painter)
  {
    _defaultPainter = painter;
    repaint();
  }

  public Painter getPainter(int item)
  {
    Painter p = (Painter)_painters.get(Integer.valueOf(item));
    return (p != null) ? p : _defaultPainter;
  }

  public void setPainter(int item, Painter painter)
  {
    if (painter == null)
      _painters.remove(Integer.valueOf(item));
    else
      _painters.put(Integer.valueOf(item), painter);
    paintItem(item);
  }

  /** The border painted around each item. */
  public BorderPainter getHeaderItemBorderPainter()
  {
    return _itemBorder;
  }

  public Appearance getAppearance()
  {
    return _appearance;
  }

  public void setAppearance(Appearance appearance)
  {
    _appearance = (appearance != null) ? appearance : new Appearance();
    repaint();
  }

  public PaintContext getItemPaintContext(int item)
  {
    Object data = (_dataSource != null && item >= 0 && item < _dataSource.getItemCount()) ? _dataSource.getData(item) : null;
    int state = 0;
    if (_selection.isItemSelected(item))
      state |= PaintContext.STATE_SELECTED;
    if (item == _focusItem && hasFocus())
      state |= PaintContext.STATE_FOCUSED;
    Font f = (_appearance.getFont() != null) ? _appearance.getFont() : getFont();
    return new ComponentPaintContext(this).set(data, state, f, Appearance.toAlignment(_appearance.getHorizontalJustify()));
  }

  public void paintItem(int item)
  {
    if (item < 0)
      return;
    int p = getItemPosition(item);
    int s = getItemSize(item);
    if (_vertical)
      repaint(0, p, getWidth(), s + 1);
    else
      repaint(p, 0, s + 1, getHeight());
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    for (int i = 0; i < getItemCount(); i++)
    {
      int size = getItemSize(i);
      if (size <= 0)
        continue;
      int p = getItemPosition(i);
      int x = _vertical ? 0 : p;
      int y = _vertical ? p : 0;
      int w = _vertical ? getWidth() : size + 1;
      int h = _vertical ? size + 1 : getHeight();
      PaintContext pc = getItemPaintContext(i);
      if ((pc.getPaintState() & PaintContext.STATE_SELECTED) != 0)
      {
        g.setColor(getBackground().darker());
        g.fillRect(x, y, w, h);
      }
      g.setColor((_appearance.getForeground() != null) ? _appearance.getForeground() : getForeground());
      Graphics ig = g.create(x, y, w, h);
      try
      {
        ig.setFont(pc.getPaintFont());
        _itemBorder.paint(pc, ig, 0, 0, w, h);
        ImmInsets in = _itemBorder.getInsets(pc);
        getPainter(i).paint(pc, ig, in.left, in.top, w - in.left - in.right, h - in.top - in.bottom);
      }
      finally
      {
        ig.dispose();
      }
      if ((pc.getPaintState() & PaintContext.STATE_FOCUSED) != 0)
      {
        g.setColor(getForeground());
        g.drawRect(x + 2, y + 2, w - 5, h - 5);
      }
    }
  }

  // --- selection, focus, input ---

  public HeaderSelection getHeaderSelection()
  {
    return _selection;
  }

  public void setHeaderSelection(HeaderSelection selection)
  {
    _selection = (selection != null) ? selection : NullItemSelection.getHeaderSelection();
    repaint();
  }

  /** Selects the item (alone), telling the selection listeners. */
  public void selectItem(int item)
  {
    int[] old = _selection.getSelectedItems();
    if (old != null)
    {
      for (int i = 0; i < old.length; i++)
      {
        if (old[i] != item)
        {
          if (fireSelection(old[i], false, true))
            return;
          _selection.setItemSelected(old[i], false);
          fireSelection(old[i], false, false);
        }
      }
    }
    if (_selection.isItemSelected(item) || fireSelection(item, true, true))
      return;
    _selection.setItemSelected(item, true);
    if (_selection.isItemSelected(item))
      fireSelection(item, true, false);
    repaint();
  }

  /** Tells of an item selected or deselected (a spread table passes it on); true when canceled. */
  protected boolean fireSelection(int item, boolean selected, boolean before)
  {
    return false;
  }

  public int getFocusItem()
  {
    return _focusItem;
  }

  public void setFocusItem(int item)
  {
    int old = _focusItem;
    _focusItem = item;
    paintItem(old);
    paintItem(item);
  }

  public void setItemInputHandler(HeaderItemInputHandler handler)
  {
    _inputHandler = (handler != null) ? handler : new NullInputHandler();
  }

  public HeaderItemInputHandler getItemInputHandler()
  {
    return _inputHandler;
  }

  public void setHeaderKeyHandler(HeaderKeyHandler handler)
  {
    _keyHandler = handler;
  }

  public void setCanResizeItems(boolean can)
  {
    _canResize = can;
  }

  public boolean getCanResizeItems()
  {
    return _canResize;
  }

  /** Whether items may be moved (items keep their order here). */
  public void setCanMoveItems(boolean can)
  {
    _canMove = can;
  }

  public boolean getCanMoveItems()
  {
    return _canMove;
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
    return (site.getToolTip() != null) ? site.getToolTip().getText(v) : v.toString();
  }

  public void addResizeListener(HeaderResizeListener l)
  {
    listenerList.add(HeaderResizeListener.class, l);
  }

  public void removeResizeListener(HeaderResizeListener l)
  {
    listenerList.remove(HeaderResizeListener.class, l);
  }

  /** Resizes the item (a column of the grid), telling the resize listeners; false when canceled. */
  public boolean resizeItem(int item, int size)
  {
    HeaderEvent e = new HeaderEvent(this, HeaderEvent.ITEM_RESIZING, item);
    for (HeaderResizeListener l : listenerList.getListeners(HeaderResizeListener.class))
      l.itemResizing(e);
    if (e.isCanceled())
      return false;
    if (!_vertical)
      _grid.setColumnWidth(item, Math.max(size, 4));
    HeaderEvent done = new HeaderEvent(this, HeaderEvent.ITEM_RESIZED, item);
    for (HeaderResizeListener l : listenerList.getListeners(HeaderResizeListener.class))
      l.itemResized(done);
    return true;
  }

  /** The item whose trailing edge is at x, or -1. */
  private int _edgeAt(int x, int y)
  {
    if (_vertical || !_canResize)
      return -1;
    for (int i = 0; i < getItemCount(); i++)
    {
      if (_visible(i) && Math.abs(getItemPosition(i) + getItemSize(i) - x) <= _GRIP)
        return i;
    }
    return -1;
  }

  private class Mouse extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      _resizing = _edgeAt(e.getX(), e.getY());
      if (_resizing >= 0)
        return;
      int item = getItemAt(e.getX(), e.getY());
      if (item < 0)
        return;
      if (isFocusable())
        requestFocusInWindow();
      setFocusItem(item);
      selectItem(item);
      _inputHandler.mousePressed(e, Header.this, item);
    }

    public void mouseReleased(MouseEvent e)
    {
      if (_resizing >= 0)
      {
        resizeItem(_resizing, e.getX() - getItemPosition(_resizing));
        _resizing = -1;
        return;
      }
      int item = getItemAt(e.getX(), e.getY());
      if (item >= 0)
        _inputHandler.mouseReleased(e, Header.this, item);
    }

    public void mouseClicked(MouseEvent e)
    {
      int item = getItemAt(e.getX(), e.getY());
      if (item >= 0 && _edgeAt(e.getX(), e.getY()) < 0)
        _inputHandler.mouseClicked(e, Header.this, item);
    }

    public void mouseExited(MouseEvent e)
    {
      if (_lastItem >= 0)
        _inputHandler.mouseExited(e, Header.this, _lastItem);
      _lastItem = -1;
    }

    public void mouseMoved(MouseEvent e)
    {
      setCursor(Cursor.getPredefinedCursor((_edgeAt(e.getX(), e.getY()) >= 0) ? Cursor.E_RESIZE_CURSOR
                                                                               : Cursor.DEFAULT_CURSOR));
      int item = getItemAt(e.getX(), e.getY());
      if (item != _lastItem)
      {
        if (_lastItem >= 0)
          _inputHandler.mouseExited(e, Header.this, _lastItem);
        if (item >= 0)
          _inputHandler.mouseEntered(e, Header.this, item);
        _lastItem = item;
      }
      if (item >= 0)
        _inputHandler.mouseMoved(e, Header.this, item);
    }

    public void mouseDragged(MouseEvent e)
    {
      if (_resizing >= 0)
      {
        _grid.setColumnWidth(_resizing, Math.max(e.getX() - getItemPosition(_resizing), 4));
        return;
      }
      int item = getItemAt(e.getX(), e.getY());
      if (item >= 0)
        _inputHandler.mouseDragged(e, Header.this, item);
    }
  }
}
