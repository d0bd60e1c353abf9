/*
 * Abstract base that serves one table both as a two-dimensional cell source and as a
 * one-dimensional item source. Subclasses supply the data, the counts and the headers, and this
 * class sends change events to listeners. Each of the two listener managers stays null until a
 * listener of its kind is added, and every notifier treats null as having no listeners. Adding and
 * removing rows first notifies the 2-D listeners and then applies the same change to the row data
 * source given to the constructor, so that list stays in step with the table. Invalidation methods
 * only send events.
 */
package oracle.ops.wizardext;

import java.util.Enumeration;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;

public abstract class SpreadTableDataSource implements TwoDDataSource,
                                                       OneDDataSource {
    /**
     * May be null; every row add or remove checks it before use.
     */
    private NullOneDDataSource rowDataSource;
    /**
     * Null until the first TwoDDataSourceListener is added.
     */
    private ListenerManager twoDManager;
    private ListenerManager oneDManager;

    /**
     * Constructs a SpreadTableDataSource.
     */
    
    public SpreadTableDataSource(NullOneDDataSource rowDataSource) {
        this.rowDataSource = rowDataSource;
    	// Runs during superclass construction, so a subclass's field initializers and constructor
    	// body have not run yet when its override executes.
    	createHeaderArray();
    }

    //  Each subclass should construct here the names that describe (in
    //  user-friendly language) each column in the spreadtable.

    abstract protected void createHeaderArray();
            
    /**
     * Adds a TwoDDatasource listener.
     */

    public final void addDataSourceListener(TwoDDataSourceListener listener) {
        // Created lazily, so a source with no listeners never allocates a manager.
        if (twoDManager == null) {
            twoDManager = new ListenerManager();
        }

        twoDManager.addListener(listener);
    }
    
    /**
     * Removes a TwoDDatasource listener.
     */

    public final void removeDataSourceListener(TwoDDataSourceListener
                                                                   listener) {
        // Removing before any add is a no-op.
        if (twoDManager != null) {
            twoDManager.removeListener(listener);
        }
    }
    
    /**
     * Gets the column count.
     * @return The column count.
     */
    
    public abstract int getColumnCount();
    
    /**
     * Gets the row count.
     * @return The row count.
     */
    
    public abstract int getRowCount();
    
    /**
     * Gets the data at the specified cell.
     * @return The data.
     */
    
    public abstract Object getData(int row, int column);
    
    /**
     * Sets the data at the specified cell.
     */
    
    public abstract void setData(int row, int column, Object data);
    
    /**
     * adds rows to the data source.
     */
    
    public final void addRows(int startRow, int rowCount) {
        // A zero count returns before any event is sent or the row source is changed.
        if (rowCount == 0) {
            return;
        }

        // With no 2-D listeners only the row data source is updated before returning.
        if (twoDManager == null) {
            if (rowDataSource != null) {
                this.rowDataSource.addItems(startRow, rowCount);
            }
            return;
        }

        Enumeration e = twoDManager.getListeners();
        
        // A null enumeration is handled like having no listeners: the row source is updated and no
        // event is sent.
        if (e == null) {
            if (rowDataSource != null) {
                this.rowDataSource.addItems(startRow, rowCount);
            }
            return;
        }

        // One event object goes to every listener; for addRows(3, 2) it carries start row 3 and
        // count 2.
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
                                        2004,
                                        startRow, rowCount);
                                        
        for ( ; e.hasMoreElements(); ) {
            TwoDDataSourceListener listener =
                (TwoDDataSourceListener)e.nextElement();
            listener.rowsAdded(event);
        }
        
        // The row source grows only after all listeners have seen the event, so during rowsAdded
        // it still holds the old rows.
        if (rowDataSource != null) {
            this.rowDataSource.addItems(startRow, rowCount);
        }
    }
    
    /**
     * removes rows from the data source.
     */
    
    public final void removeRows(int startRow, int rowCount) {
        // Same rules as addRows: zero does nothing, and with no listeners only the row source
        // changes.
        if (rowCount == 0) {
            return;
        }

        if (twoDManager == null) {
            if (rowDataSource != null) {
                this.rowDataSource.removeItems(startRow, rowCount);
            }
            return;
        }

        Enumeration e = twoDManager.getListeners();
        
        if (e == null) {
            if (rowDataSource != null) {
                this.rowDataSource.removeItems(startRow, rowCount);
            }
            return;
        }

        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
                                        2005,
                                        startRow, rowCount);
        
        for (; e.hasMoreElements();) {
            TwoDDataSourceListener listener =
                (TwoDDataSourceListener) e.nextElement();
            listener.rowsRemoved(event);
        }

        // Removal from the row source also waits until every listener has handled rowsRemoved.
        if (rowDataSource != null) {
            this.rowDataSource.removeItems(startRow, rowCount);
        }
    }
    
    /**
     * Invalidate the cell value of column, row.
     */
    
    public final void invalidateCell(int column, int row) {
        // There is no count check here; every call sends an event for exactly one cell.
        if (twoDManager == null) {
            return;
        }

        Enumeration e = twoDManager.getListeners();
        
        if (e == null) {
            return;
        }

        // The event is built from column, 1, row, 1 in that order, so invalidateCell(2, 5) covers
        // column 2 and row 5, one of each.
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
                                        2007,
                                        column, 1, row, 1);
                                        
        for ( ; e.hasMoreElements(); ) {
            TwoDDataSourceListener listener =
                (TwoDDataSourceListener)e.nextElement();
            listener.invalidateCells(event);
        }
    }
    
    /**
     * Invalidate columns.
     */
    
    public final void invalidateColumns(int startColumn, int columnCount) {
        // A zero column count sends nothing.
        if (columnCount == 0) {
            return;
        }

        if (twoDManager == null) {
            return;
        }

        Enumeration e = twoDManager.getListeners();
        
        if (e == null) {
            return;
        }
        
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
                                        2003,
                                        startColumn, columnCount);
                                        
        for (; e.hasMoreElements();) {
            TwoDDataSourceListener listener =
                (TwoDDataSourceListener)e.nextElement();
            listener.invalidateColumns(event);
        }
    }
    
    /**
     * Invalidate rows.
     */
    
    public final void invalidateRows(int startRow, int rowCount) {
        // A zero row count sends nothing.
        if (rowCount == 0) {
            return;
        }

        if (twoDManager == null) {
            return;
        }

        Enumeration e = twoDManager.getListeners();
        
        if (e == null) {
            return;
        }
        
        TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
                                        2006,
                                        startRow, rowCount);
                                        
        for ( ; e.hasMoreElements(); ) {
            TwoDDataSourceListener listener =
                (TwoDDataSourceListener)e.nextElement();
            listener.invalidateRows(event);
        }
    }
    
    /**
     * Invalidate all the rows.
     */
    
    public final void invalidateRows() {
        // Covers rows 0 to getRowCount()-1; an empty table sends nothing because of the zero check
        // above.
        invalidateRows(0, getRowCount());
    }

    /**
     * Adds a OneDatasource listener.
     */

    public final void addDataSourceListener(OneDDataSourceListener listener) {
        // The 1-D manager is separate from the 2-D one, so a listener added here gets only 1-D
        // events.
        if (oneDManager == null) {
            oneDManager = new ListenerManager();
        }
        
        oneDManager.addListener(listener);
    }

    /**
     * Removes a OneDatasource listener.
     */

    public final void removeDataSourceListener(OneDDataSourceListener listener) {
        if (oneDManager != null) {
            oneDManager.removeListener(listener);
        }
    }

    /**
     * Invalidate item at index.
     */

    public final void invalidateItem(int item) {
        // Only 1-D listeners are told; 2-D listeners get nothing from this method.
        if (oneDManager == null) {
            return;
        }

        Enumeration e = oneDManager.getListeners();
        
        if (e == null) {
            return;
        }
        
        OneDDataSourceEvent event =
            new OneDDataSourceEvent(this, 2003, item, 1);
        
        for (; e.hasMoreElements();) {
            OneDDataSourceListener listener = (OneDDataSourceListener) e.nextElement();
            listener.invalidateItems(event);
        }
    }

    /**
     * One-dimensional view that subclasses implement beside the cell accessors; getData(int) and
     * setData(int, Object) overload the two-index forms.
     */
    public abstract int getItemCount();    
    public abstract Object getData(final int row);
    public abstract void setData(final int row, Object obj);
}
