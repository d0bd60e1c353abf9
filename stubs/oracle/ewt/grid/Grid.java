// A stand-in for the desktop widget toolkit's Grid (cells of a two-dimensional data source, painted by painters, selected and edited), written from its callers here.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableFocusListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.util.ImmInsets;

/**
 * The cells of a data source in rows and columns. Each column has a painter and an input handler
 * (else the grid's defaults); the selection model decides what a click selects; a cell is edited in
 * the control its handler gives. The grid is as large as all its cells: a scroll box shows a part.
 */
public class Grid extends LWComponent implements Scrollable
{
  private static final int _DEFAULT_WIDTH = 75;

  private TwoDDataSource _dataSource;
  private final TwoDDataSourceListener _sourceListener = new SourceListener();
  private final Map _widths = new HashMap();
  private final Set _hidden = new HashSet();
  private int _defaultWidth = _DEFAULT_WIDTH;
  private Painter _defaultPainter = new TextPainter();
  private final Map _painters = new HashMap();
  private CellInputHandler _defaultHandler = TextFieldInputHandler.getCellInputHandler();
  private final Map _handlers = new HashMap();
  private GridSelection _selection;
  private AppearanceManager _appearance = new ComplexAppearanceManager();
  private Cell _focus;
  private boolean _drawFocus = true;
  private boolean _hSeparators = true;
  private boolean _vSeparators = true;
  private boolean _scrollByColumn;
  private int _rowsOnScreen = 5;
  private int _columnsOnScreen = 3;
  private int _frozen;
  private ToolTipClient _toolTip;
  private Object _eventSource;

  private Component _editControl;
  private CellInputHandler _editHandler;
  private Cell _editCell;
  private final Set _hooked = new HashSet();

  public Grid()
  {
    this(null);
  }

  public Grid(TwoDDataSource dataSource)
  {
    setLayout(null);
    setOpaque(true);
    setFocusable(true);
    setBackground(javax.swing.UIManager.getColor("Table.background"));
    setForeground(javax.swing.UIManager.getColor("Table.foreground"));
    setFont(javax.swing.UIManager.getFont("Table.font"));
    setGridSelection(new SingleSelection());
    setDataSource(dataSource);
    MouseAdapter mouse = new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        _pressed(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        _clicked(e);
      }
    };
    addMouseListener(mouse);
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }

      public void keyTyped(KeyEvent e)
      {
        _keyTyped(e);
      }
    });
    addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        if (_focus == null && getRowCount() > 0 && getVisibleColumnCount() > 0)
          setFocusCell(_nextVisible(-1, 1), 0);
        repaint();
      }

      public void focusLost(FocusEvent e)
      {
        repaint();
      }
    });
  }

  // --- the data ---

  public TwoDDataSource getDataSource()
  {
    return _dataSource;
  }

  public void setDataSource(TwoDDataSource dataSource)
  {
    cancelCellEdit();
    if (_dataSource != null)
      _dataSource.removeDataSourceListener(_sourceListener);
    _dataSource = dataSource;
    if (dataSource != null)
      dataSource.addDataSourceListener(_sourceListener);
    if (_selection != null)
      _selection.clearSelection();
    _focus = null;
    _changed();
  }

  public int getColumnCount()
  {
    return (_dataSource == null) ? 0 : _dataSource.getColumnCount();
  }

  public int getRowCount()
  {
    return (_dataSource == null) ? 0 : _dataSource.getRowCount();
  }

  /** Sets a cell's value as an edit: the cancelable editing event first, then the edited event. */
  public void setCellData(int column, int row, Object data)
  {
    if (fireCancelableCellEvent(column, row, GridEvent.CELL_EDITING))
      return;
    _dataSource.setData(column, row, data);
    fireCellEvent(column, row, GridEvent.CELL_EDITED);
    paintCell(column, row);
  }

  private class SourceListener implements TwoDDataSourceListener
  {
    public void rowsAdded(TwoDDataSourceEvent e)
    {
      _rows(e.getRowStartIndex(), e.getRowCount(), true);
    }

    public void rowsRemoved(TwoDDataSourceEvent e)
    {
      _rows(e.getRowStartIndex(), e.getRowCount(), false);
    }

    public void columnsAdded(TwoDDataSourceEvent e)
    {
      _changed();
    }

    public void columnsRemoved(TwoDDataSourceEvent e)
    {
      _changed();
    }

    public void invalidateCells(TwoDDataSourceEvent e)
    {
      repaint();
    }

    public void invalidateRows(TwoDDataSourceEvent e)
    {
      repaint();
    }

    public void invalidateColumns(TwoDDataSourceEvent e)
    {
      repaint();
    }
  }

  private void _rows(int start, int count, boolean added)
  {
    cancelCellEdit();
    if (_selection != null)
      _selection.rowsChanged(start, count, added);
    if (_focus != null && _focus.row >= start)
    {
      int r = added ? _focus.row + count : Math.max(start, _focus.row - count);
      _focus = (r < getRowCount()) ? new Cell(_focus.column, r) : null;
    }
    _changed();
  }

  private int _layoutCount;

  private void _changed()
  {
    firePropertyChange("layout", _layoutCount, ++_layoutCount);
    revalidate();
    repaint();
    Component p = getParent();
    if (p != null)
      p.repaint();
  }

  // --- columns and rows ---

  public int getDefaultColumnWidth()
  {
    return _defaultWidth;
  }

  public void setDefaultColumnWidth(int width)
  {
    _defaultWidth = width;
    _changed();
  }

  public int getColumnWidth(int column)
  {
    Integer w = (Integer)_widths.get(Integer.valueOf(column));
    return (w == null) ? _defaultWidth : w.intValue();
  }

  public void setColumnWidth(int column, int width)
  {
    _widths.put(Integer.valueOf(column), Integer.valueOf(Math.max(width, 0)));
    _changed();
  }

  public boolean isColumnVisible(int column)
  {
    return !_hidden.contains(Integer.valueOf(column));
  }

  public void setColumnVisible(int column, boolean visible)
  {
    if (visible)
      _hidden.remove(Integer.valueOf(column));
    else
      _hidden.add(Integer.valueOf(column));
    _changed();
  }

  public int getVisibleColumnCount()
  {
    int n = 0;
    for (int c = 0; c < getColumnCount(); c++)
    {
      if (isColumnVisible(c))
        n++;
    }
    return n;
  }

  private int _separator(boolean vertical)
  {
    return (vertical ? _vSeparators : _hSeparators) ? 1 : 0;
  }

  /** The row's height (rows are all as high). */
  public int getRowHeight(int row)
  {
    return getRowHeight();
  }

  public int getRowHeight()
  {
    Font f = getFont();
    FontMetrics fm = getFontMetrics((f != null) ? f : new Font("Dialog", Font.PLAIN, 12));
    return Math.max(fm.getHeight() + 4, 18);
  }

  /** The x of the column's left edge (of the next visible one for a hidden column). */
  public int getColumnPosition(int column)
  {
    int x = getInsets().left;
    for (int c = 0; c < column && c < getColumnCount(); c++)
    {
      if (isColumnVisible(c))
        x += getColumnWidth(c) + _separator(true);
    }
    return x;
  }

  public int getRowPosition(int row)
  {
    return getInsets().top + row * (getRowHeight() + _separator(false));
  }

  /** The row at y, or -1. */
  public int getRowAt(int y)
  {
    int r = (y - getInsets().top) / (getRowHeight() + _separator(false));
    return (y < getInsets().top || r >= getRowCount()) ? -1 : r;
  }

  /** The visible column at x, or -1. */
  public int getColumnAt(int x)
  {
    int left = getInsets().left;
    for (int c = 0; c < getColumnCount(); c++)
    {
      if (!isColumnVisible(c))
        continue;
      int right = left + getColumnWidth(c) + _separator(true);
      if (x >= left && x < right)
        return c;
      left = right;
    }
    return -1;
  }

  public Rectangle getCellBounds(int column, int row)
  {
    return new Rectangle(getColumnPosition(column), getRowPosition(row), getColumnWidth(column), getRowHeight());
  }

  public void setPreferredRowsOnScreen(int rows)
  {
    _rowsOnScreen = rows;
    _changed();
  }

  public void setPreferredColumnsOnScreen(int columns)
  {
    _columnsOnScreen = columns;
    _changed();
  }

  public void setScrollByColumn(boolean byColumn)
  {
    _scrollByColumn = byColumn;
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _hSeparators = visible;
    _changed();
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _hSeparators;
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vSeparators = visible;
    _changed();
  }

  public boolean getVerticalSeparatorsVisible()
  {
    return _vSeparators;
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    Insets in = getInsets();
    return new Dimension(getColumnPosition(getColumnCount()) + in.right, getRowPosition(getRowCount()) + in.bottom);
  }

  public Dimension getMinimumSize()
  {
    return isMinimumSizeSet() ? super.getMinimumSize() : new Dimension(0, 0);
  }

  /** The size shown: the scroll box's view when the grid is in one. */
  public Dimension getInnerSize()
  {
    if (getParent() instanceof JViewport)
      return getParent().getSize();
    return super.getInnerSize();
  }

  public void scrollRowIntoView(int row)
  {
    if (row >= 0 && row < getRowCount())
      scrollRectToVisible(new Rectangle(getVisibleRect().x, getRowPosition(row), 1, getRowHeight()));
  }

  public void setFirstRowOnScreen(int row)
  {
    if (getParent() instanceof JViewport)
    {
      JViewport v = (JViewport)getParent();
      int y = Math.min(getRowPosition(Math.max(row, 0)), Math.max(getHeight() - v.getExtentSize().height, 0));
      v.setViewPosition(new Point(v.getViewPosition().x, y));
    }
  }

  // --- Scrollable ---

  public Dimension getPreferredScrollableViewportSize()
  {
    int w = 0;
    int shown = 0;
    for (int c = 0; c < getColumnCount() && shown < _columnsOnScreen; c++)
    {
      if (isColumnVisible(c))
      {
        w += getColumnWidth(c) + _separator(true);
        shown++;
      }
    }
    for (; shown < _columnsOnScreen; shown++)
      w += _defaultWidth;
    return new Dimension(w, _rowsOnScreen * (getRowHeight() + _separator(false)));
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
  {
    if (orientation == SwingConstants.VERTICAL)
      return getRowHeight() + _separator(false);
    if (_scrollByColumn)
    {
      int c = getColumnAt(visible.x);
      if (c >= 0)
        return Math.max(getColumnWidth(c), 1);
    }
    return 16;
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
  {
    return (orientation == SwingConstants.VERTICAL) ? visible.height : visible.width;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    return getParent() instanceof JViewport && getParent().getWidth() > getPreferredSize().width;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return getParent() instanceof JViewport && getParent().getHeight() > getPreferredSize().height;
  }

  // --- painters, handlers, appearance ---

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  public void setDefaultPainter(Painter painter)
  {
    _defaultPainter = painter;
    repaint();
  }

  /** The column's painter (the default painter when it has none). */
  public Painter getColumnPainter(int column)
  {
    Painter p = (Painter)_painters.get(Integer.valueOf(column));
    return (p != null) ? p : _defaultPainter;
  }

  public void setColumnPainter(int column, Painter painter)
  {
    if (painter == null)
      _painters.remove(Integer.valueOf(column));
    else
      _painters.put(Integer.valueOf(column), painter);
    repaint();
  }

  public CellInputHandler getDefaultInputHandler()
  {
    return _defaultHandler;
  }

  public void setDefaultInputHandler(CellInputHandler handler)
  {
    _defaultHandler = (handler != null) ? handler : NullInputHandler.getCellInputHandler();
  }

  public CellInputHandler getColumnCellInputHandler(int column)
  {
    CellInputHandler h = (CellInputHandler)_handlers.get(Integer.valueOf(column));
    return (h != null) ? h : _defaultHandler;
  }

  public void setColumnCellInputHandler(int column, CellInputHandler handler)
  {
    if (handler == null)
      _handlers.remove(Integer.valueOf(column));
    else
      _handlers.put(Integer.valueOf(column), handler);
  }

  /** The handler for the very cell. */
  public CellInputHandler getCellInputHandler(int column, int row)
  {
    return getColumnCellInputHandler(column).getCellInputHandler(this, column, row);
  }

  public AppearanceManager getAppearanceManager()
  {
    return _appearance;
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    _appearance = (manager != null) ? manager : new ComplexAppearanceManager();
    repaint();
  }

  public GridSelection getGridSelection()
  {
    return _selection;
  }

  public void setGridSelection(GridSelection selection)
  {
    if (_selection != null)
      _selection.setParent(null);
    _selection = (selection != null) ? selection : NullGridSelection.getGridSelection();
    _selection.setParent(this);
    repaint();
  }

  public void setDrawFocusCellHighlite(boolean draw)
  {
    _drawFocus = draw;
    repaint();
  }

  public void setToolTipValue(ToolTipClient client)
  {
    _toolTip = client;
    if (client != null)
      ToolTipManager.sharedInstance().registerComponent(this);
    else
      ToolTipManager.sharedInstance().unregisterComponent(this);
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

  // --- painting ---

  public void freezeRepaints()
  {
    _frozen++;
  }

  public void unfreezeRepaints()
  {
    if (_frozen > 0 && --_frozen == 0)
      repaint();
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (_frozen == 0)
      super.repaint(tm, x, y, width, height);
  }

  public void paintCell(int column, int row)
  {
    if (column >= 0 && row >= 0)
      repaint(getCellBounds(column, row));
  }

  void repaintRow(int row)
  {
    if (row >= 0)
      repaint(0, getRowPosition(row), getWidth(), getRowHeight());
  }

  /** The paint state of a cell; a subclass may add to it. */
  protected int getCellPaintState(int baseState, int column, int row)
  {
    return baseState;
  }

  /** The context a cell is painted with. */
  public PaintContext getCellPaintContext(int column, int row)
  {
    Appearance a = _appearance.getCellPaintingAppearance(column, row);
    int state = 0;
    if (_selection != null && _selection.isCellSelected(column, row))
      state |= PaintContext.STATE_SELECTED;
    if (_focus != null && _focus.column == column && _focus.row == row)
      state |= PaintContext.STATE_FOCUSED;
    state = getCellPaintState(state, column, row);
    Object data = (row < getRowCount() && column < getColumnCount()) ? _dataSource.getData(column, row) : null;
    Font f = (a.getFont() != null) ? a.getFont() : getFont();
    return new ComponentPaintContext(this).set(data, state, f, Appearance.toAlignment(a.getHorizontalJustify()));
  }

  protected void paintComponent(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    if (clip == null)
      clip = new Rectangle(0, 0, getWidth(), getHeight());
    g.setColor(getBackground());
    g.fillRect(clip.x, clip.y, clip.width, clip.height);
    int rows = getRowCount();
    int rh = getRowHeight();
    int first = Math.max(getRowAt(clip.y), 0);
    Color selBg = javax.swing.UIManager.getColor("Table.selectionBackground");
    Color selFg = javax.swing.UIManager.getColor("Table.selectionForeground");
    Color lines = javax.swing.UIManager.getColor("Table.gridColor");
    for (int r = first; r < rows; r++)
    {
      int y = getRowPosition(r);
      if (y > clip.y + clip.height)
        break;
      for (int c = 0; c < getColumnCount(); c++)
      {
        if (!isColumnVisible(c))
          continue;
        int x = getColumnPosition(c);
        int w = getColumnWidth(c);
        if (x > clip.x + clip.width || x + w < clip.x)
          continue;
        ComponentPaintContext pc = (ComponentPaintContext)getCellPaintContext(c, r);
        Appearance a = _appearance.getCellPaintingAppearance(c, r);
        boolean selected = (pc.getPaintState() & PaintContext.STATE_SELECTED) != 0;
        Color bg = selected ? selBg : a.getBackground();
        if (bg != null)
        {
          g.setColor(bg);
          g.fillRect(x, y, w, rh);
        }
        g.setColor(selected ? selFg : ((a.getForeground() != null) ? a.getForeground() : getForeground()));
        if (!isEnabled() || (pc.getPaintState() & PaintContext.STATE_DISABLED) != 0)
          g.setColor(Color.gray);
        ImmInsets in = a.getInsets();
        int il = (in == null) ? 0 : in.left;
        int it = (in == null) ? 0 : in.top;
        int iw = w - ((in == null) ? 0 : in.left + in.right);
        int ih = rh - ((in == null) ? 0 : in.top + in.bottom);
        Graphics cg = g.create(x, y, w, rh);
        try
        {
          cg.setFont(pc.getPaintFont());
          getColumnPainter(c).paint(pc, cg, il, it, iw, ih);
        }
        finally
        {
          cg.dispose();
        }
        if (_drawFocus && hasFocus() && (pc.getPaintState() & PaintContext.STATE_FOCUSED) != 0)
        {
          g.setColor(getForeground());
          g.drawRect(x, y, w - 1, rh - 1);
        }
      }
    }
    g.setColor((lines != null) ? lines : Color.lightGray);
    int bottom = getRowPosition(rows);
    int right = getColumnPosition(getColumnCount());
    if (_hSeparators)
    {
      for (int r = 1; r <= rows; r++)
        g.drawLine(0, getRowPosition(r) - 1, right - 1, getRowPosition(r) - 1);
    }
    if (_vSeparators)
    {
      for (int c = 0; c < getColumnCount(); c++)
      {
        if (isColumnVisible(c))
        {
          int x = getColumnPosition(c) + getColumnWidth(c);
          g.drawLine(x, 0, x, bottom - 1);
        }
      }
    }
  }

  // --- focus cell and input ---

  public Cell getFocusCell()
  {
    return (_focus == null) ? null : new Cell(_focus.column, _focus.row);
  }

  /** The focus cell's column, or -1. */
  public int getFocusColumn()
  {
    return (_focus == null) ? -1 : _focus.column;
  }

  /** Gives the grid the focus, with the focus cell at the column and row. */
  public void requestFocus(int column, int row, java.awt.AWTEvent cause)
  {
    requestFocusInWindow();
    if (row >= 0 && row < getRowCount() && column >= 0 && column < getColumnCount())
    {
      setFocusCell(column, row);
      scrollRectToVisible(getCellBounds(column, row));
    }
  }

  public void setFocusCell(int column, int row)
  {
    if (_focus != null && _focus.column == column && _focus.row == row)
      return;
    if (_fireTable(TableEvent.FOCUS_CELL_CHANGING, column, row))
      return;
    Cell old = _focus;
    _focus = new Cell(column, row);
    if (old != null)
      paintCell(old.column, old.row);
    paintCell(column, row);
    _fireTable(TableEvent.FOCUS_CELL_CHANGED, column, row);
  }

  private void _pressed(MouseEvent e)
  {
    if (!isEnabled())
      return;
    requestFocusInWindow();
    int row = getRowAt(e.getY());
    int column = getColumnAt(e.getX());
    if (row < 0 || column < 0)
    {
      commitCellEdit();
      return;
    }
    if (_editCell != null && !(_editCell.column == column && _editCell.row == row))
      commitCellEdit();
    setFocusCell(column, row);
    _selection.selectFromUser(column, row, e.isShiftDown(), e.isControlDown());
    getCellInputHandler(column, row).mousePressed(e, this, column, row);
  }

  private void _clicked(MouseEvent e)
  {
    if (!isEnabled())
      return;
    int row = getRowAt(e.getY());
    int column = getColumnAt(e.getX());
    if (row >= 0 && column >= 0)
      getCellInputHandler(column, row).mouseClicked(e, this, column, row);
  }

  private int _nextVisible(int column, int step)
  {
    for (int c = column + step; c >= 0 && c < getColumnCount(); c += step)
    {
      if (isColumnVisible(c))
        return c;
    }
    return column;
  }

  private void _keyPressed(KeyEvent e)
  {
    if (_focus == null || !isEnabled())
      return;
    int c = _focus.column;
    int r = _focus.row;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_UP:
        r = Math.max(r - 1, 0);
        break;
      case KeyEvent.VK_DOWN:
        r = Math.min(r + 1, getRowCount() - 1);
        break;
      case KeyEvent.VK_LEFT:
        c = _nextVisible(c, -1);
        break;
      case KeyEvent.VK_RIGHT:
        c = _nextVisible(c, 1);
        break;
      case KeyEvent.VK_F2:
        startCellEdit(c, r);
        e.consume();
        return;
      default:
        getCellInputHandler(c, r).keyPressed(e, this, c, r);
        return;
    }
    e.consume();
    if (r < 0)
      return;
    setFocusCell(c, r);
    _selection.selectFromUser(c, r, e.isShiftDown(), false);
    scrollRectToVisible(getCellBounds(c, r));
  }

  private void _keyTyped(KeyEvent e)
  {
    if (_focus != null && isEnabled() && _focus.row < getRowCount())
      getCellInputHandler(_focus.column, _focus.row).keyTyped(e, this, _focus.column, _focus.row);
  }

  // --- editing ---

  /** The control the cell being edited is shown in, or null. */
  public Component getEditComponent()
  {
    return _editControl;
  }

  /** Edits the cell in its handler's control (a cell whose handler has none is not edited). */
  public void startCellEdit(int column, int row)
  {
    if (_editCell != null)
    {
      if (_editCell.column == column && _editCell.row == row)
        return;
      commitCellEdit();
    }
    if (!isEnabled() || row < 0 || column < 0 || row >= getRowCount())
      return;
    CellInputHandler h = getCellInputHandler(column, row);
    Component control = h.getEditControl(this, column, row);
    if (control == null)
      return;
    scrollRectToVisible(getCellBounds(column, row));
    _editHandler = h;
    _editCell = new Cell(column, row);
    _editControl = control;
    _hook(control);
    h.startEdit(this, column, row, control);
    add(control);
    control.setBounds(getCellBounds(column, row));
    control.validate();
    control.setVisible(true);
    control.requestFocus();
    repaint();
  }

  /** Whether the cell is being edited with the handler. */
  boolean isEditing(int column, int row, CellInputHandler handler)
  {
    return _editCell != null && _editCell.column == column && _editCell.row == row && _editHandler == handler;
  }

  /** The edited value of the cell, ending the edit without storing it. */
  Object takeEditValue()
  {
    Object v = _editHandler.getEditValue(this, _editCell.column, _editCell.row, _editControl);
    _endEdit();
    return v;
  }

  /** Puts the edited value into the data source and ends the edit. */
  public void commitCellEdit()
  {
    if (_editCell == null)
      return;
    Cell cell = _editCell;
    Object v = _editHandler.getEditValue(this, cell.column, cell.row, _editControl);
    _endEdit();
    Object old = _dataSource.getData(cell.column, cell.row);
    if (v == old || (v != null && v.equals(old)))
      return;
    setCellData(cell.column, cell.row, v);
  }

  /** Ends the edit leaving the data as it was. */
  public void cancelCellEdit()
  {
    if (_editCell != null)
      _endEdit();
  }

  private void _endEdit()
  {
    Component c = _editControl;
    // no focus owner while the focus moves
    Component owner = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    boolean hadFocus = c != null && owner != null && javax.swing.SwingUtilities.isDescendingFrom(owner, c);
    _editCell = null;
    _editHandler = null;
    _editControl = null;
    if (c != null)
      remove(c);
    repaint();
    if (hadFocus)
      requestFocusInWindow();
  }

  private void _hook(final Component control)
  {
    if (!_hooked.add(control))
      return;
    Component target = (control instanceof java.awt.Container && ((java.awt.Container)control).getComponentCount() == 1)
                       ? ((java.awt.Container)control).getComponent(0) : control;
    target.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (_editControl != control)
          return;
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          commitCellEdit();
          e.consume();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
          cancelCellEdit();
          e.consume();
        }
      }
    });
    target.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        Component to = e.getOppositeComponent();
        if (_editControl == control && !e.isTemporary()
            && (to == null || !javax.swing.SwingUtilities.isDescendingFrom(to, control)))
          commitCellEdit();
      }
    });
  }

  // --- events ---

  /** The source of the table events (the spread table the grid is part of). */
  public void setTableEventSource(Object source)
  {
    _eventSource = source;
  }

  public void addRowSelectListener(GridRowSelectListener l)
  {
    listenerList.add(GridRowSelectListener.class, l);
  }

  public void removeRowSelectListener(GridRowSelectListener l)
  {
    listenerList.remove(GridRowSelectListener.class, l);
  }

  public void addCellSelectListener(GridCellSelectListener l)
  {
    listenerList.add(GridCellSelectListener.class, l);
  }

  public void removeCellSelectListener(GridCellSelectListener l)
  {
    listenerList.remove(GridCellSelectListener.class, l);
  }

  public void addTableListener(EventListener l)
  {
    if (l instanceof TableRowSelectListener)
      listenerList.add(TableRowSelectListener.class, (TableRowSelectListener)l);
    if (l instanceof TableCellSelectListener)
      listenerList.add(TableCellSelectListener.class, (TableCellSelectListener)l);
    if (l instanceof TableEditListener)
      listenerList.add(TableEditListener.class, (TableEditListener)l);
    if (l instanceof TableFocusListener)
      listenerList.add(TableFocusListener.class, (TableFocusListener)l);
  }

  /** Tells the listeners of a cell event; true when one canceled it. */
  public boolean fireCancelableCellEvent(int column, int row, int id)
  {
    return _fire(id, column, row);
  }

  public void fireCellEvent(int column, int row, int id)
  {
    _fire(id, column, row);
  }

  boolean fireCancelableSelectionEvent(int column, int row, boolean rows, boolean on)
  {
    int id = rows ? (on ? GridEvent.ROW_SELECTING : GridEvent.ROW_DESELECTING)
                  : (on ? GridEvent.CELL_SELECTING : GridEvent.CELL_DESELECTING);
    return _fire(id, column, row);
  }

  void fireSelectionEvent(int column, int row, boolean rows, boolean on)
  {
    int id = rows ? (on ? GridEvent.ROW_SELECTED : GridEvent.ROW_DESELECTED)
                  : (on ? GridEvent.CELL_SELECTED : GridEvent.CELL_DESELECTED);
    _fire(id, column, row);
  }

  private boolean _fire(int id, int column, int row)
  {
    GridEvent ge = new GridEvent(this, id, column, row);
    if (id >= GridEvent.ROW_SELECTING)
    {
      for (GridRowSelectListener l : listenerList.getListeners(GridRowSelectListener.class))
      {
        if (id == GridEvent.ROW_SELECTING)
          l.rowSelecting(ge);
        else if (id == GridEvent.ROW_SELECTED)
          l.rowSelected(ge);
        else if (id == GridEvent.ROW_DESELECTING)
          l.rowDeselecting(ge);
        else
          l.rowDeselected(ge);
      }
    }
    else if (id >= GridEvent.CELL_SELECTING)
    {
      for (GridCellSelectListener l : listenerList.getListeners(GridCellSelectListener.class))
      {
        if (id == GridEvent.CELL_SELECTING)
          l.cellSelecting(ge);
        else if (id == GridEvent.CELL_SELECTED)
          l.cellSelected(ge);
        else if (id == GridEvent.CELL_DESELECTING)
          l.cellDeselecting(ge);
        else
          l.cellDeselected(ge);
      }
    }
    boolean canceled = _fireTable(id, column, row);
    return ge.isCanceled() || canceled;
  }

  /** Tells the table listeners (the event ids of both kinds are the same); true when canceled. */
  private boolean _fireTable(int id, int column, int row)
  {
    TableEvent te = new TableEvent((_eventSource != null) ? _eventSource : this, id, column, row);
    switch (id)
    {
      case TableEvent.CELL_EDITING:
      case TableEvent.CELL_EDITED:
        for (TableEditListener l : listenerList.getListeners(TableEditListener.class))
        {
          if (id == TableEvent.CELL_EDITING)
            l.cellEditing(te);
          else
            l.cellEdited(te);
        }
        break;
      case TableEvent.CELL_SELECTING:
      case TableEvent.CELL_SELECTED:
      case TableEvent.CELL_DESELECTING:
      case TableEvent.CELL_DESELECTED:
        for (TableCellSelectListener l : listenerList.getListeners(TableCellSelectListener.class))
        {
          if (id == TableEvent.CELL_SELECTING)
            l.cellSelecting(te);
          else if (id == TableEvent.CELL_SELECTED)
            l.cellSelected(te);
          else if (id == TableEvent.CELL_DESELECTING)
            l.cellDeselecting(te);
          else
            l.cellDeselected(te);
        }
        break;
      case TableEvent.ROW_SELECTING:
      case TableEvent.ROW_SELECTED:
      case TableEvent.ROW_DESELECTING:
      case TableEvent.ROW_DESELECTED:
        for (TableRowSelectListener l : listenerList.getListeners(TableRowSelectListener.class))
        {
          if (id == TableEvent.ROW_SELECTING)
            l.rowSelecting(te);
          else if (id == TableEvent.ROW_SELECTED)
            l.rowSelected(te);
          else if (id == TableEvent.ROW_DESELECTING)
            l.rowDeselecting(te);
          else
            l.rowDeselected(te);
        }
        break;
      case TableEvent.FOCUS_CELL_CHANGING:
      case TableEvent.FOCUS_CELL_CHANGED:
        for (TableFocusListener l : listenerList.getListeners(TableFocusListener.class))
        {
          if (id == TableEvent.FOCUS_CELL_CHANGING)
            l.focusCellChanging(te);
          else
            l.focusCellChanged(te);
        }
        break;
      default:
        break;
    }
    return te.isCanceled();
  }
}
