/*
 * Supplies the record section grid with rows taken from a controlfile's record section tuples. It
 * serves as a two-dimensional cell source for the table body and also as a one-dimensional source
 * whose item count equals the row count. populate copies the tuples into a list owned by the
 * caller. It tells both listener sets that the old rows were removed and the new ones added, so
 * the attached views resync. getData maps each column index to one tuple field. Listeners sit in
 * two lazily created managers, one per interface, and writes through either setData are ignored.
 */
package oracle.sysman.vto.vtog;

import java.util.Enumeration;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple;
import oracle.sysman.vbo.vbog.VbogControlfileRecSecTupleList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// Data model for Record Section Information Grid
public class VtogControlfileRecSecDataSource implements
    TwoDDataSource,
    OneDDataSource
{
    private VbogControlfile obj = null;
    /**
     * The page passes in its own list, so the row indices here address the same tuples the page
     * reads when a row is selected.
     */
    private VbogControlfileRecSecTupleList tuples = null;
    /**
     * Each manager stays null until the first listener of its kind is added; every notify method
     * checks for null and skips that set.
     */
    private ListenerManager twoDManager;
    private ListenerManager oneDManager;
    /**
     * These column indices drive the getData switch and the page's column widths. They must stay 0
     * to 3, matching numColumns and the order of the header strings.
     */
    public static final int TYPE = 0;
    public static final int SIZE = 1;
    public static final int TOTAL = 2;
    public static final int USED = 3;
    private int numColumns = 4;
    private static ImageBundle imgBundle = new ImageBundle("Vtog");
    private static MessageBundle msgBundle = new MessageBundle("Vtog");

    VtogControlfileRecSecDataSource()
    {

    }

    // ----------------------------------------------------------------------------------------------
    // populate()
    //
    void populate(VbogControlfile obj, VbogControlfileRecSecTupleList tuples)
    {
        // Both fields are replaced before any event is sent, so getRowCount below measures the
        // list just passed in.
        this.obj = obj;
        this.tuples = tuples;

        // The list still holds the previous rows at this point, so listeners hear of their removal
        // before it is emptied. On the first call the list is empty, and removeRows returns early
        // because the count is 0.
        this.removeRows(0, this.getRowCount());
        tuples.removeAllTuples();

        try {

            // Throws VboInsufficientInitException if the controlfile has not been loaded; the page
            // calls init before populate for this reason.
            VbogControlfileRecSecTuple[] objTuples = obj.getControlfileRecSecTuples();
            int len = objTuples.length;

            for (short i = 0; i < len; i++)
            {
                tuples.addTuple(objTuples[i]);
            }

            // Announces all rows at once; for example, 5 tuples send ROWS_ADDED and ITEMS_ADDED
            // covering rows 0 through 4.
            this.addRows(0, this.getRowCount());
        }
        catch (VboInsufficientInitException e) {

            // The exception is traced and not rethrown. Listeners have already been told the old
            // rows are gone, so the grid shows an empty table.
            VxxtTRACE.out("Exception: VtogControlfileRecSecDataSource.populate(): " + e.getMessage());
            e.printStackTrace();
        }

    }// End populate

    // From TwoDDataSource interface
    public final void addDataSourceListener(TwoDDataSourceListener listener)
    {
        if (twoDManager == null)
        {
            twoDManager = new ListenerManager();
        }

        // Adding the same listener twice is left to ListenerManager to handle.
        twoDManager.addListener(listener);
    }// End addDataSourceListener()

    // From TwoDDataSource interface
    public final void removeDataSourceListener(TwoDDataSourceListener listener)
    {
        if (twoDManager != null)
        {
            twoDManager.removeListener(listener);
        }
    }// End removeDataSourceListener()

    // From TwoDDataSource interface
    public int getColumnCount()
    {
        return numColumns;
    }// End getColumnCount()

    // From TwoDDataSource interface
    public int getRowCount()
    {
        // Before the first populate there is no list, so any view attached early sees zero rows
        // rather than failing.
        if (tuples == null)
        {
            return 0;
        }

        return tuples.size();
    }// End getRowCount()

    // From TwoDDataSource interface
    public Object getData(int column, int row)
    {
        Object retVal = null;

        // The row is not bounds-checked here, so callers must pass 0 to getRowCount()-1. An
        // unknown column falls through the switch and yields null.
        VbogControlfileRecSecTuple tuple = tuples.tupleAtIndex(row);

        switch (column)
        {
        case TYPE:
            retVal = tuple.type;
            break;

        case SIZE:
            retVal = tuple.size;
            break;

        case TOTAL:
            retVal = tuple.total;
            break;

        case USED:
            retVal = tuple.used;
            break;
        }

        return retVal;
    }// End getData()

    // From TwoDDataSource interface
    public void setData(int row, int column, Object data)
    {
    }// End setData()


    // From TwoDDataSource interface
    public final void addRows(int firstRow, int numRows)
    {
        // A zero-row change sends no event to either listener set.
        if (numRows == 0)
        {
            return;
        }

        Enumeration listeners = null;

        if (twoDManager != null)
        {
            listeners = twoDManager.getListeners();

            if (listeners != null)
            {
                // Two-dimensional listeners get ROWS_ADDED, and one-dimensional listeners then get
                // ITEMS_ADDED with the same first index and count.
                TwoDDataSourceEvent event = new TwoDDataSourceEvent(this,
                                                                    TwoDDataSourceEvent.ROWS_ADDED,
                                                                    firstRow,
                                                                    numRows);

                TwoDDataSourceListener listener;

                while (listeners.hasMoreElements())
                {
                    listener =
                            (TwoDDataSourceListener)listeners.nextElement();
                    listener.rowsAdded(event);
                }
            }
        }

        if (oneDManager != null)
        {
            listeners = oneDManager.getListeners();

            if (listeners != null)
            {
                OneDDataSourceEvent event =
                    new OneDDataSourceEvent(this,
                                            OneDDataSourceEvent.ITEMS_ADDED,
                                            firstRow,
                                            numRows);

                OneDDataSourceListener listener;

                while (listeners.hasMoreElements())
                {
                    listener =
                            (OneDDataSourceListener)listeners.nextElement();
                    listener.itemsAdded(event);
                }
            }
        }
    }// End addRows()


    // From TwoDDataSource interface
    public final void removeRows(int firstRow, int numRows)
    {
        if (numRows == 0)
        {
            return;
        }

        Enumeration listeners = null;

        if (twoDManager != null)
        {
            listeners = twoDManager.getListeners();

            if (listeners != null)
            {
                // Removal is reported the same way as addition: ROWS_REMOVED first, then
                // ITEMS_REMOVED over the same range.
                TwoDDataSourceEvent event =
                    new TwoDDataSourceEvent(this,
                                            TwoDDataSourceEvent.ROWS_REMOVED,
                                            firstRow,
                                            numRows);

                TwoDDataSourceListener listener;

                while (listeners.hasMoreElements())
                {
                    listener =
                            (TwoDDataSourceListener)listeners.nextElement();
                    listener.rowsRemoved(event);
                }
            }
        }

        if (oneDManager != null)
        {
            listeners = oneDManager.getListeners();

            if (listeners != null)
            {
                OneDDataSourceEvent event =
                    new OneDDataSourceEvent(this,
                                            OneDDataSourceEvent.ITEMS_REMOVED,
                                            firstRow,
                                            numRows);

                OneDDataSourceListener listener;

                while (listeners.hasMoreElements())
                {
                    listener =
                            (OneDDataSourceListener)listeners.nextElement();
                    listener.itemsRemoved(event);
                }
            }
        }
    }// End removeRows()


    // From TwoDDataSource interface
    public final void invalidateCell(int row, int column)
    {
        if (twoDManager == null)
        {
            return;
        }

        Enumeration listeners = null;

        listeners = twoDManager.getListeners();

        if (listeners == null)
        {
            return;
        }

        // The event covers exactly one row and one column starting at the given cell. Only
        // two-dimensional listeners are told, since a cell has no one-dimensional meaning here.
        TwoDDataSourceEvent event =
            new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_CELLS,
                                    row, 1, column, 1);

        TwoDDataSourceListener listener;

        // For each listener that is registered ...
        while (listeners.hasMoreElements())
        {
            listener = (TwoDDataSourceListener)listeners.nextElement();
            listener.invalidateCells(event);
        }
    }// End invalidateCell()


    // From TwoDDataSource interface
    public final void invalidateRows(int firstRow, int numRows)
    {
        if (numRows == 0)
        {
            return;
        }

        if (twoDManager == null)
        {
            return;
        }

        Enumeration listeners = null;

        listeners = twoDManager.getListeners();

        if (listeners == null)
        {
            return;
        }

        // Row invalidation also reaches only two-dimensional listeners; one-dimensional listeners
        // get no event.
        TwoDDataSourceEvent event =
            new TwoDDataSourceEvent(this, TwoDDataSourceEvent.INVALIDATE_ROWS,
                                    firstRow, numRows);

        TwoDDataSourceListener listener;

        // For each listener that is registered ...
        while (listeners.hasMoreElements())
        {
            listener = (TwoDDataSourceListener)listeners.nextElement();
            listener.invalidateRows(event);
        }
    }// End invalidateRows()

    // From OneDDataSource interface
    public final void addDataSourceListener(OneDDataSourceListener listener)
    {
        if (oneDManager == null)
        {
            oneDManager = new ListenerManager();
        }

        oneDManager.addListener(listener);
    }

    // From OneDDataSource interface
    public final void removeDataSourceListener(OneDDataSourceListener listener)
    {
        if (oneDManager != null)
        {
            oneDManager.removeListener(listener);
        }
    }

    // From OneDDataSource interface
    public int getItemCount()
    {
        // The one-dimensional item count follows the row count, so it is 0 before populate.
        return getRowCount();
    }

    // From OneDDataSource interface
    public Object getData(int item)
    {
        // Every item reads as null; this source serves only counts and add or remove events to
        // one-dimensional listeners.
        return null;
    }

    // From OneDDataSource interface
    public void setData(int item, Object data)
    {

    }

    public String[] getColumnHeaderStrings()
    {
        // Builds a fresh array on each call, with headers in the column order TYPE, SIZE, TOTAL,
        // USED.
        String[] headerStrings =
        { msgBundle.getMessage("3097", false),
          msgBundle.getMessage("3098", false),
          msgBundle.getMessage("3099", false),
          msgBundle.getMessage("3100", false) };
        return headerStrings;
    }

    protected void debug(String message)
    {
    }

}// End VtogControlfileRecSecDataSource.java
