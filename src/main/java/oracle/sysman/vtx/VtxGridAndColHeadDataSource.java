package oracle.sysman.vtx;

import java.util.Enumeration;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.event.ListenerManager;

/**
 * One source for both the grid of a spread table (the two-dimensional data) and its column
 * header (the one-dimensional data: one label per column). A subclass fills its header labels
 * in createHeaderArray, which the constructor calls, and gives the rows and cells.
 * <p>
 * The row header source handed in (may be null) follows the rows: addRows and removeRows
 * add and remove its items as they tell the grid's listeners.
 */
public abstract class VtxGridAndColHeadDataSource extends AbstractTwoDDataSource
    implements OneDDataSource
{
    /**
     * Listeners of the column header side only. The grid side fires through the inherited fire
     * methods.
     */
    private final ListenerManager headerListeners = new ListenerManager();
    private final NullOneDDataSource rowHeaderDataSource;

    public VtxGridAndColHeadDataSource(NullOneDDataSource rowHeaderDataSource)
    {
        this.rowHeaderDataSource = rowHeaderDataSource;
        // Runs before any field initializer of a subclass. A value it stores in a subclass field
        // declared with an initializer is overwritten once this constructor returns.
        createHeaderArray();
    }

    /** Makes the column header labels; called once, by the constructor. */
    protected abstract void createHeaderArray();

    public abstract int getColumnCount();

    public abstract int getRowCount();

    public abstract Object getData(int column, int row);

    public abstract void setData(int column, int row, Object data);

    public abstract int getItemCount();

    public abstract Object getData(int index);

    public abstract void setData(int index, Object data);

    /** The row header source given to the constructor (null when there is none). */
    public NullOneDDataSource getRowHeaderDataSource()
    {
        return rowHeaderDataSource;
    }

    /** Tells the grid that count rows were added at start (the data already holds them). */
    public void addRows(int start, int count)
    {
        // Zero or negative counts notify nobody.
        if (count <= 0)
            return;
        // The row header grows before the grid listeners hear of the rows, so they see it already
        // holding them.
        if (rowHeaderDataSource != null)
            rowHeaderDataSource.addItems(start, count);
        fireRowsAdded(start, count);
    }

    /** Tells the grid that count rows were removed at start. */
    public void removeRows(int start, int count)
    {
        if (count <= 0)
            return;
        // Removal from the row header is capped at its item count, while the grid is still told
        // the full count.
        if (rowHeaderDataSource != null)
            rowHeaderDataSource.removeItems(start, Math.min(count, rowHeaderDataSource.getItemCount()));
        fireRowsRemoved(start, count);
    }

    /** Tells the grid to repaint the cell. */
    public void invalidateCell(int column, int row)
    {
        fireInvalidateCell(column, row);
    }

    /** Tells the grid to repaint count rows from start. */
    public void invalidateRows(int start, int count)
    {
        fireInvalidateRows(start, count);
    }

    /** Tells the column header to repaint the label of the column. */
    public void invalidateItem(int index)
    {
        // One INVALIDATE_ITEMS event covering a single item, dispatched to every header listener.
        OneDDataSourceEvent e = new OneDDataSourceEvent(this, OneDDataSourceEvent.INVALIDATE_ITEMS, index, 1);
        for (Enumeration en = headerListeners.getListeners(); en.hasMoreElements();)
            e.dispatch((OneDDataSourceListener)en.nextElement());
    }

    public void addDataSourceListener(OneDDataSourceListener l)
    {
        headerListeners.addListener(l);
    }

    public void removeDataSourceListener(OneDDataSourceListener l)
    {
        headerListeners.removeListener(l);
    }
}
