// A stand-in for the desktop widget toolkit's SpreadTable (a grid with column and row headers, scrolling), written from its callers here.
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusListener;

import javax.swing.JScrollPane;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.lwAWT.LWComponent;

/**
 * The grid shows the table source; the column header shows the column source's items over the
 * columns, the row header (when there is a row source) its items beside the rows. The table's
 * listeners hear of the grid's cells, rows and edits, and of the headers' columns.
 */
public class SpreadTable extends LWComponent
{
  private final Grid _grid = new Grid();
  private final JScrollPane _scroll = new JScrollPane();
  private Header _columnHeader;
  private Header _rowHeader;
  private int _rowHeaderWidth = 20;
  private boolean _columnHeaderVisible = true;
  private boolean _rowHeaderVisible = true;

  public SpreadTable()
  {
    this(null, null, null);
  }

  public SpreadTable(TwoDDataSource data, OneDDataSource columnHeaderData, OneDDataSource rowHeaderData)
  {
    setLayout(new BorderLayout());
    _grid.setTableEventSource(this);
    _scroll.setViewportView(_grid);
    _scroll.getViewport().setBackground(_grid.getBackground());
    add(_scroll, BorderLayout.CENTER);
    setDataSources(data, columnHeaderData, rowHeaderData);
  }

  /** The scroll pane the grid and headers are in. */
  public JScrollPane getScrollPane()
  {
    return _scroll;
  }

  public void setDataSources(TwoDDataSource data, OneDDataSource columnHeaderData, OneDDataSource rowHeaderData)
  {
    _grid.setDataSource(data);
    _columnHeader = (columnHeaderData == null) ? null : new TableHeader(columnHeaderData, false);
    _rowHeader = (rowHeaderData == null) ? null : new TableHeader(rowHeaderData, true);
    _layoutHeaders();
  }

  private void _layoutHeaders()
  {
    _scroll.setColumnHeaderView((_columnHeader != null && _columnHeaderVisible) ? _columnHeader : null);
    _scroll.setRowHeaderView((_rowHeader != null && _rowHeaderVisible) ? _rowHeader : null);
    revalidate();
    repaint();
  }

  /** A header that passes its column selections and resizes on to the table's listeners. */
  private class TableHeader extends Header
  {
    TableHeader(OneDDataSource data, final boolean vertical)
    {
      super(_grid, data, vertical, vertical ? _rowHeaderWidth : 0);
      addResizeListener(new HeaderResizeListener()
      {
        public void itemResizing(HeaderEvent e)
        {
          if (_fireResize(vertical ? TableEvent.ROW_RESIZING : TableEvent.COLUMN_RESIZING, e.getHeaderItem()))
            e.cancel();
        }

        public void itemResized(HeaderEvent e)
        {
          _fireResize(vertical ? TableEvent.ROW_RESIZED : TableEvent.COLUMN_RESIZED, e.getHeaderItem());
        }
      });
    }

    protected boolean fireSelection(int item, boolean selected, boolean before)
    {
      if (isVertical())
        return false;
      int id = selected ? (before ? TableEvent.COLUMN_SELECTING : TableEvent.COLUMN_SELECTED)
                        : (before ? TableEvent.COLUMN_DESELECTING : TableEvent.COLUMN_DESELECTED);
      TableEvent e = new TableEvent(SpreadTable.this, id, item, -1);
      for (TableColSelectListener l : listenerList.getListeners(TableColSelectListener.class))
      {
        if (id == TableEvent.COLUMN_SELECTING)
          l.columnSelecting(e);
        else if (id == TableEvent.COLUMN_SELECTED)
          l.columnSelected(e);
        else if (id == TableEvent.COLUMN_DESELECTING)
          l.columnDeselecting(e);
        else
          l.columnDeselected(e);
      }
      return e.isCanceled();
    }
  }

  private boolean _fireResize(int id, int item)
  {
    boolean row = id == TableEvent.ROW_RESIZING || id == TableEvent.ROW_RESIZED;
    TableEvent e = new TableEvent(this, id, row ? -1 : item, row ? item : -1);
    for (TableResizeListener l : listenerList.getListeners(TableResizeListener.class))
    {
      if (id == TableEvent.COLUMN_RESIZING)
        l.columnResizing(e);
      else if (id == TableEvent.COLUMN_RESIZED)
        l.columnResized(e);
      else if (id == TableEvent.ROW_RESIZING)
        l.rowResizing(e);
      else
        l.rowResized(e);
    }
    return e.isCanceled();
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    _columnHeaderVisible = visible;
    _layoutHeaders();
  }

  public void setRowHeaderVisible(boolean visible)
  {
    _rowHeaderVisible = visible;
    _layoutHeaders();
  }

  public void setColumnHeaderHeight(int height)
  {
    if (_columnHeader != null)
      _columnHeader.setExtent(height);
  }

  public void setRowHeaderWidth(int width)
  {
    _rowHeaderWidth = width;
    if (_rowHeader != null)
      _rowHeader.setExtent(width);
  }

  /** The row at the top of the visible part of the grid (0 when none is visible). */
  public int getFirstRowOnScreen()
  {
    return Math.max(_grid.getRowAt(_scroll.getViewport().getViewPosition().y), 0);
  }

  /** The column at the left of the visible part of the grid (0 when none is visible). */
  public int getFirstColumnOnScreen()
  {
    return Math.max(_grid.getColumnAt(_scroll.getViewport().getViewPosition().x), 0);
  }

  /** Holds the grid's repaints until as many unfreezeRepaints. */
  public void freezeRepaints()
  {
    _grid.freezeRepaints();
  }

  public void unfreezeRepaints()
  {
    _grid.unfreezeRepaints();
  }

  /** Paints the table now (not later). */
  public void paintImmediate()
  {
    paintImmediately(0, 0, getWidth(), getHeight());
  }

  public int getDefaultColumnWidth()
  {
    return _grid.getDefaultColumnWidth();
  }

  public void setDefaultColumnWidth(int width)
  {
    _grid.setDefaultColumnWidth(width);
  }

  public int getColumnWidth(int column)
  {
    return _grid.getColumnWidth(column);
  }

  /** Sets the column's width, as a resize of it (the resize listeners hear of it). */
  public void setColumnWidth(int column, int width)
  {
    if (_fireResize(TableEvent.COLUMN_RESIZING, column))
      return;
    _grid.setColumnWidth(column, width);
    _fireResize(TableEvent.COLUMN_RESIZED, column);
  }

  public boolean isColumnVisible(int column)
  {
    return _grid.isColumnVisible(column);
  }

  public void setColumnVisible(int column, boolean visible)
  {
    _grid.setColumnVisible(column, visible);
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _grid.setHorizontalSeparatorsVisible(visible);
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _grid.setVerticalSeparatorsVisible(visible);
  }

  public void setScrollByColumn(boolean byColumn)
  {
    _grid.setScrollByColumn(byColumn);
  }

  /** Scrolls by whole rows (the grid always scrolls a row at a time). */
  public void setScrollByRow(boolean byRow)
  {
  }

  public void setFirstRowOnScreen(int row)
  {
    _grid.setFirstRowOnScreen(row);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _grid.setEnabled(enabled);
    if (_columnHeader != null)
      _columnHeader.setEnabled(enabled);
    if (_rowHeader != null)
      _rowHeader.setEnabled(enabled);
  }

  public void setBackground(Color c)
  {
    super.setBackground(c);
    if (_scroll != null)
      _scroll.getViewport().setBackground(c);
  }

  public void requestFocus()
  {
    _grid.requestFocus();
  }

  // --- listeners ---

  public void addCellSelectListener(TableCellSelectListener l)
  {
    _grid.addTableListener(l);
  }

  public void addRowSelectListener(TableRowSelectListener l)
  {
    _grid.addTableListener(l);
  }

  public void addEditListener(TableEditListener l)
  {
    _grid.addTableListener(l);
  }

  /** Hears of the grid's focus cell moving. */
  public void addFocusListener(TableFocusListener l)
  {
    _grid.addTableListener(l);
  }

  public void addFocusListener(FocusListener l)
  {
    super.addFocusListener(l);
  }

  public void addColSelectListener(TableColSelectListener l)
  {
    listenerList.add(TableColSelectListener.class, l);
  }

  public void addResizeListener(TableResizeListener l)
  {
    listenerList.add(TableResizeListener.class, l);
  }

  public void removeResizeListener(TableResizeListener l)
  {
    listenerList.remove(TableResizeListener.class, l);
  }
}
