/*
 * Extends the toolkit spread table with header sizing, row lookup and removal, row selection, and
 * sorting from the column header. addNotify fits the header height and column widths to the header
 * items once the table is displayable. ColSortHandler, installed as a header input handler, turns
 * a mouse press or the space key on a header item into a sort of the grid's data source. Repeated
 * sorts of one column alternate between ascending and descending through the sort state recorded
 * in the table. Subclasses may hook aboutToSort and sortDone, and can stop one column from being
 * resized through setFixedColumn.
 */
package oracle.sysman.vtx.dbCache;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.StandardHeaderKeyHandler;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.util.ImmInsets;
import oracle.sysman.vtx.VtxWindowsUtil;

public abstract class BaseSpreadTable extends SpreadTable implements TableResizeListener
{
    protected Grid m_grid;
    // all subclasses must implement this method
    public abstract int getNumColumns();

    private static final int MIN_HEADER_HEIGHT = 19;
    /**
     * Index of the column whose resizing columnResizing cancels; -1 means none.
     */
    private int m_fixedColumn = -1;
    /**
     * Column and direction of the last sort, compared by getNextSortOrder to choose the next
     * direction.
     */
    private int m_sortColumn = -1;
    private boolean m_sortAscending = true;

    public BaseSpreadTable()
    {
	m_grid = getGrid();
	m_grid.setAppearanceManager(new ComplexAppearanceManager());

	m_grid.setPreferredRowsOnScreen(1);
	m_grid.setPreferredColumnsOnScreen(1);
    }

    @Override
    public void addNotify()
    {
	super.addNotify();
	Header h = getColumnHeader();
	Painter hPainter = h.getDefaultPainter();
	BorderPainter bPainter = h.getHeaderItemBorderPainter();

	// Height starts at 19 and grows to the tallest item, each being the painter's preferred height
	// plus the top and bottom border and fill insets; for example 14 plus insets of 2 and 2 and
	// fill insets of 1 and 1 gives 20, so the header becomes 20 high.
	int minHeight = MIN_HEADER_HEIGHT;
	for (int i = 0, numCols = h.getItemCount(); i < numCols; ++i) {
	    PaintContext pContext = h.getItemPaintContext(i);

	    Dimension painterPref = hPainter.getPreferredSize(pContext);
	    ImmInsets bInsets = bPainter.getInsets(pContext);

	    ImmInsets bFillInsets = bPainter.getFillInsets(pContext);

	    int hh = painterPref.height +
		bInsets.top + bInsets.bottom +
		bFillInsets.top + bFillInsets.bottom;

	    if (hh > minHeight) {
		minHeight = hh;
	    }

	    // XXX: we should scan rows here too.
	    int ww = painterPref.width +
		bInsets.left + bInsets.right +
		bFillInsets.left + bFillInsets.right;

	    // Add some pad
	    ww += 5;

	    // Widths are summed the same way plus 5 pixels of pad, and a column is only widened to fit
	    // its header item, never narrowed.
	    if (getColumnWidth(i) < ww) {
		setColumnWidth(i, ww);
	    }
	}
	setColumnHeaderHeight(minHeight);

	Appearance hAppearance = h.getAppearance();
	hAppearance.setVerticalJustify(1);
	hAppearance.setHorizontalJustify(3);
	h.setAppearance(hAppearance);
    }

    /**
     * Scans rows in the data source's current order and returns the first index whose value in
     * columnId is equal by the object's equals method; returns -1 for a null object or when
     * nothing matches.
     */
    protected int findValue(Object objToBeFound, int columnId)
    {
	int foundrow = -1;
	if (objToBeFound != null)
	{
	    int nRows = m_grid.getRowCount();
	    TwoDDataSource twodds = m_grid.getDataSource();
	    for (int ii = 0; ii < nRows; ii++)
	    {
		Object data  = twodds.getData(columnId, ii);
		if (objToBeFound.equals(data))
		{
		    foundrow = ii;
		    break;
		}

	    }
	}
	return foundrow;

    }


    public int[] getSelectedRows()
    {
	return  m_grid.getGridSelection().getSelectedRows();
    }

    public void removeRow(int row)
    {
	TwoDDataSource ds = m_grid.getDataSource();
	// The data source must be either sortable or an array source or the cast fails, and any row
	// header must use a null one-dimensional source, whose item is removed as well so header rows
	// stay in step with data rows.
	if (ds instanceof SortableTwoDDataSource)
	{
	    ((SortableTwoDDataSource) ds).removeRows(row, 1);
	}
	else
	{
	    ((ArrayTwoDDataSource) ds).removeRows(row,1);
	}
	Header h = getRowHeader();
	if (h != null)
	{
	    NullOneDDataSource rowds = (NullOneDDataSource) h.getDataSource();
	    rowds.removeItems(row,1);

	}
    }

    public void selectRow(int row, boolean takeFocus)
    {
	m_grid.getGridSelection().setRowSelected(row, true);
	m_grid.scrollRowIntoView(row);
	if (takeFocus)
	{
	    m_grid.requestFocus();
	    // With takeFocus, the focus cell keeps its current column, or column 0 when there is none,
	    // and moves to the selected row.
	    int focuscol = 0;
	    Cell focuscell = m_grid.getFocusCell();
	    if (focuscell != null)
		focuscol = focuscell.column;
	    m_grid.requestFocus(focuscol, row, null);
	}
    }

    protected void aboutToSort(int col)
    {
    }

    protected void sortDone()
    {
    }

    private void sort(int col)
    {
	SortableTwoDDataSource model =
	    (SortableTwoDDataSource) m_grid.getDataSource();
	// The direction is chosen before the sort column is updated, since getNextSortOrder compares
	// against the previous column.
	boolean ascending = getNextSortOrder(col);
	m_sortColumn = col;
	m_sortAscending = ascending;
	model.sort(col, ascending);
	sortDone();
    }

    /**
     * A column other than the last sorted one starts ascending, and the same column flips: sorting
     * column 2 gives ascending, column 2 again descending, then column 3 ascending.
     */
    protected boolean getNextSortOrder(int col)
    {
	if (this.m_sortColumn != col)
	{
	    return true;
	}
	return !m_sortAscending;
    }

    public int getRowCount()
    {
	return m_grid.getRowCount();
    }

   

    public void clear()
    {
	TwoDDataSource ds = m_grid.getDataSource();
	int nRows = ds.getRowCount();
	// An empty table is left alone; otherwise all data rows and any row header items are removed
	// together, under the same data source rules as removeRow.
	if (nRows > 0)
	{
	    if (ds instanceof SortableTwoDDataSource)
	    {
		((SortableTwoDDataSource) ds).removeRows(0, nRows);
	    }
	    else
	    {
		((ArrayTwoDDataSource) ds).removeRows(0,nRows);
	    }
	    Header h = getRowHeader();
	    if (h != null)
	    {
		NullOneDDataSource rowds = (NullOneDDataSource) h.getDataSource();
		rowds.removeItems(0,nRows);

	    }
	}
    }

    protected void setHorizontalJustify(int column)
    {
	Appearance appearance;
	ComplexAppearanceManager manager =
	    (ComplexAppearanceManager) m_grid.getAppearanceManager();
	// The column's appearance is fetched, changed and stored back; the cast relies on the
	// appearance manager installed in the constructor.
	appearance = manager.getColumnAppearance(column);
	appearance.setHorizontalJustify(2);
	manager.setColumnAppearance(column, appearance);
    }

    protected void setFixedColumn(int fixedColumn)
    {
	this.m_fixedColumn = fixedColumn;
    }

    public void columnResizing(TableEvent e)
    {
	// Only cancelable events on the fixed column are stopped; with the default of -1 every resize
	// goes ahead.
	if (m_fixedColumn >= 0 &&
	e instanceof Cancelable && e.getColumn() == m_fixedColumn)
	{
	    ((Cancelable)e).cancel();
	}
    }

    public void columnResized(TableEvent e)
    {
    }

    public void rowResizing(TableEvent e)
    {
    }

    public void rowResized(TableEvent e)
    {
    }

    /**
     * One header item can be mapped to sort by another column through setAlternativeSortColumn.
     */
    public static class ColSortHandler extends StandardHeaderKeyHandler
	implements HeaderItemInputHandler
    {
	private int m_col;
	private int m_altCol;
	private final BaseSpreadTable table;

	public ColSortHandler(BaseSpreadTable table)
	{
	    this.table = table;
	    this.m_col = -1;
	    this.m_altCol = -1;
	}

	protected void setAlternativeSortColumn(int col, int altCol)
	{
	    this.m_col = col;
	    this.m_altCol = altCol;
	}

	private boolean shouldDoSort()
	{
	    // Sorting needs a sortable data source and at least one row; otherwise performSort returns
	    // before changing anything.
	    return ((table.m_grid.getDataSource() instanceof SortableTwoDDataSource)
		    && table.getRowCount() > 0);
	}

	private void performSort(int col)
	{
	    boolean shouldSort = false;
	    try
	    {
		shouldSort = shouldDoSort();
		if (!shouldSort)
		    return;

		int origCol = col;

		table.aboutToSort(col);

		// Repaints are frozen and any pending cell edit is committed before rows are reordered.
		table.freezeRepaints();
		table.m_grid.commitCellEdit();

		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, table);

		// When the pressed item is the mapped column and the alternative index is within the
		// grid's columns, data is sorted by the alternative and the recorded sort state refers to
		// it; focus still returns to the pressed item in row 0.
		if (col == m_col && m_col >= 0 &&
		m_altCol >= 0 && m_altCol < table.m_grid.getColumnCount())
		{
		    col = m_altCol;
		}

		table.sort(col);

		table.m_grid.getGridSelection().deselectAll();

		table.setFirstRowOnScreen(0);
		if (origCol < table.m_grid.getColumnCount()) {
		    table.m_grid.requestFocus(origCol, 0, null);
		}
            } catch (Throwable e) {
		DbCacheUtil.handleException(e);
            }
	    finally
	    {
		// Cleanup runs only when sorting started, matching the freeze and wait cursor set above.
		if (shouldSort)
		{
		    table.unfreezeRepaints();
		    table.paintImmediate();
		    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, table);
		}
	    }

	    return;
	}

	/**
	 * Process a single click to sort...
	 */
	public void mousePressed(MouseEvent e, Header h, int item)
	{
	    // Sorting on press means one click leads to one sort.
	    performSort(item);
	}

	public void mouseClicked(MouseEvent e, Header h, int item)
	{
	}

	public void mouseDragged(MouseEvent e, Header h, int item)
	{
	}

	public void mouseEntered(MouseEvent e, Header h, int item)
	{
	}

	public void mouseExited(MouseEvent e, Header h, int item)
	{
	}

	public void mouseMoved(MouseEvent e, Header h, int item)
	{
	}

	public void mouseReleased(MouseEvent e, Header h, int item)
	{
	}

	public void handleKeyEvent(Header h, KeyEvent e)
	{
	    // Space on the focused header item sorts by it and consumes the event; every other key
	    // gets the standard header handling.
	    if (e.getKeyCode() == KeyEvent.VK_SPACE &&
		e.getID() == KeyEvent.KEY_PRESSED && !e.isConsumed())
	    {
		int origCol = h.getFocusItem();

		performSort(origCol);
		e.consume();
	    }
	    else
	    {
		super.handleKeyEvent(h, e);
	    }
	}
    }
}
