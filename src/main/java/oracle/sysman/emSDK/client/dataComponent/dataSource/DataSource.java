package oracle.sysman.emSDK.client.dataComponent.dataSource;

import java.awt.Container;
import java.awt.FontMetrics;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.Sortable;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.vtx.VtxCachedResultSet;

/**
 * Table and list model over one VtxCachedResultSet: as a two-dimensional source it serves rows and
 * cells, as a one-dimensional source it serves column labels. Row and column counts are cached in
 * fields, so every change to the result set must also adjust m_rowCount.
 */
public class DataSource implements TwoDDataSource, OneDDataSource, Sortable
{
    boolean m_cleanupDone = false;
    boolean m_gotData =  false;
    boolean m_sendingEvent = false;

    boolean m_gotColCount = false;
    int m_colCount = 0;

    boolean m_gotRowCount = false;
    int m_rowCount = 0;

    VtxCachedResultSet m_resultSet = null;

    ListenerManager m_twoDManager = null;
    ListenerManager m_oneDManager = null;

    protected int m_sortColumn = -1;
    protected boolean m_sortAscending = true;

    Container m_panel = null;

    /**
     * Lock that guards the sort settings and the swap of the result set; the one-dimensional
     * getters also take it, so they never read labels from a half-replaced set.
     */
    Object m_refreshDataSync = new Object();

    // Constructors
    /**
     * This is the default table constructor. It should only be used when the
     * concrete sub class fetches its own table data.
     */
    public DataSource()
    {
    }

    /**
     * This builds a table with the input data already filled.
     * @param columnNames               Column labels
     * @param dataString                Table data in a 2D array
     */
    public DataSource(String[] columnNames, String[][] dataString )
    {
        m_resultSet = new VtxCachedResultSet(columnNames, dataString);
        // Registers this object as both kinds of client of the result set, so the set can call
        // back into it.
        m_resultSet.set2DClient(this);
        m_resultSet.set1DClient(this);

        m_rowCount = m_resultSet.getNumRows();
        m_colCount = m_resultSet.getNumColumns();
        m_gotData = true;
        m_gotRowCount = true;
        m_gotColCount = true;
    }

    public void updateRowInfo()
    {
        // Skips notification when no two-dimensional listener has been added yet, because
        // m_twoDManager is created lazily.
        Enumeration listeners = (m_twoDManager != null) ? m_twoDManager.getListeners() : null;
        if (listeners != null)
        {
      int eventSize = getRowCount();
      // Reports every current row as added, starting at row 0; with 5 rows the event covers index
      // 0 and size 5.
      TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2004, 0, eventSize);

            while (listeners.hasMoreElements())
        ((TwoDDataSourceListener) listeners.nextElement()).rowsAdded(event);
        }

    }

    public void clearData()
    {
        Enumeration listeners = (m_twoDManager != null) ? m_twoDManager.getListeners() : null;
        if (listeners != null)
        {
      int eventSize = getRowCount();
      // Reads the row count before anything is reset, so the removal event covers the rows the
      // listeners are still showing.
      TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2005, 0, eventSize);

            while (listeners.hasMoreElements())
        ((TwoDDataSourceListener) listeners.nextElement()).rowsRemoved(event);
        }
    }

    public void rowChangeNotify(int startRow, int endRow)
    {
        Enumeration listeners = (m_twoDManager != null) ? m_twoDManager.getListeners() : null;
        if (listeners != null)
        {
      // Here the last two arguments are a start and end row rather than a start and a count.
      TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2006, startRow, endRow);

            while (listeners.hasMoreElements())
        ((TwoDDataSourceListener) listeners.nextElement()).invalidateRows(event);
        }
    }

    public void replaceDataSet(String[] columnNames, String[][] dataValues)
    {
        // Listeners are told of the removal while the old set and count still stand; doing this
        // after the swap would report the new size.
        clearData();
        m_resultSet = new VtxCachedResultSet(columnNames, dataValues);
        m_resultSet.set2DClient(this);
        m_resultSet.set1DClient(this);

        m_rowCount = m_resultSet.getNumRows();
        m_colCount = m_resultSet.getNumColumns();
        m_gotData = true;
        m_gotRowCount = true;
        m_gotColCount = true;

        // Reports the new rows as added, pairing with the removal above.
        updateRowInfo();


        // sort the new content
        reSort();
    }

    public void addData(String[] data)
    {
        Vector ownerData = new Vector();
        for(int i = 0; i < data.length; i++)
            ownerData.addElement(data[i]);
        // The row is appended at the end of the result set, so the event below starts at the old
        // count.
        m_resultSet.addData(ownerData);
        m_rowCount++;


        if (m_twoDManager != null)
        {
            Enumeration listeners = m_twoDManager.getListeners();
            if (listeners != null)
            {
                // Index of the new last row and a count of 1; with 3 rows before the append the
                // event is (3, 1).
                TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2004, m_rowCount - 1, 1);

                while (listeners.hasMoreElements())
                    ((TwoDDataSourceListener) listeners.nextElement()).rowsAdded(event);
            }
        }
    }

    public void reset()
    {
        // Only the cached count is cleared; the result set keeps its rows and no listener is
        // notified.
        m_rowCount = 0;
    }

    public void setPanel(Container panel)
    {
        m_panel = panel;
    }

    public int getColumnWidth(int colIndex)
    {
        String labelName = m_resultSet.getColumnLabel(colIndex);
        // Needs setPanel to have been called first, since m_panel is null until then.
        FontMetrics fm = m_panel.getFontMetrics(m_panel.getFont());
        return(fm.stringWidth(labelName));
    }


    public void sort(int column_index, boolean ascending)
    {
        // The sort settings are written under the refresh lock, but reSort runs outside it.
        synchronized(m_refreshDataSync)
        {
            m_sortColumn = column_index;
            m_sortAscending = ascending;
        }

        reSort();
    }

    /**
     * Re-applies the current sort, if any, and notifies listeners that
     * all rows have changed.
     */
    public void reSort()
    {
        // A value of -1 means no column has been chosen, so no sort happens and no event is sent.
        if (m_sortColumn != -1)
        {
            m_resultSet.sort(m_sortColumn, m_sortAscending);
            // Sorting can move any row, so all rows from 0 up to the row count are invalidated.
            rowChangeNotify(0, getRowCount());
        }
    }


    //************************************************************

    public void addDataSourceListener(TwoDDataSourceListener l)
    {
        if (m_twoDManager == null)
        {
            // create a Listener manager if one isn't already created
            m_twoDManager = new ListenerManager();
        }
        m_twoDManager.addListener(l);
    }

    public void removeDataSourceListener(TwoDDataSourceListener l)
    {
        if (m_twoDManager != null)
            m_twoDManager.removeListener(l);
    }

    /**
     * Gets the number of columns.
     */
    public int getColumnCount()
    {
    return(m_colCount);
    }

    /**
     * Gets the number of rows.
     */
    public int getRowCount( )
    {
        return(m_rowCount);
    }

    /**
     * Gets the data item given a column index and row index.
     */
    public Object getData(int colIndex, int rowIndex)
    {
        // Only the upper bounds are checked; a negative index goes straight to the result set.
        if (colIndex < getColumnCount() && rowIndex < getRowCount())
        {
            return(m_resultSet.getItem(rowIndex, colIndex));
        }
        else
        {
              throw new IllegalArgumentException();
        }
    }

    /**
     * Sets the data item given a column index and row index.
     *       @param colIndex column number (zero based)
     *       @param rowIndex row number (zero based)
     *       @param data data object
     */
    public void setData(int colIndex, int rowIndex, Object data)
    {
         // Stored as text, so the value is converted with toString and a null value throws
         // NullPointerException.
         m_resultSet.setItem(rowIndex, colIndex, data.toString());
    }

    /*
     * Updates the data object given a column and row index. This method is to be
     * synchronized with the corresponding TV method because both handle data
     * in the form of Strings and they access the same cached result data set.
     */
    public void updateData(int iCol, int iRow, Object oData)
    {
         m_resultSet.updateItem(iRow, iCol, oData.toString());
    }


    //************************************************************

    public void addDataSourceListener(OneDDataSourceListener l)
    {
        if (m_oneDManager == null)
        {
      // create a Listener manager if one isn't already created
      m_oneDManager = new ListenerManager();
        }
        m_oneDManager.addListener(l);
    }

    public void removeDataSourceListener(OneDDataSourceListener l)
    {
        if (m_oneDManager != null)
            m_oneDManager.removeListener(l);
    }

    /**
     * Gets the number of items in the list.
     */
    public int getItemCount( )
    {
        int numColumns = 0;

        synchronized(m_refreshDataSync)
        {
            // One list item per column: the one-dimensional view lists the column labels.
            numColumns = getColumnCount();
        }
        return(numColumns);
    }

    /**
     * Gets the data item given index.  In this case the data item would be the
     * column name.
     */
    public Object getData(int colIndex)
    {
        Object labelName = null;

        synchronized(m_refreshDataSync)
        {
            labelName = m_resultSet.getColumnLabel(colIndex);
        }
        return(labelName);
    }

    /**
     * This method is not used. It does nothing.
     */
    public void setData(int index, Object data)
    {
    }

    public VtxCachedResultSet getCachedResultSet()
    {
        return m_resultSet;
    }

    /**
     * This method is used internally to set the server CRS for a cached data source
     *
     */
    public void setCachedResultSet( VtxCachedResultSet crs )
    {
        m_resultSet = crs;
    }

    /**
     * Adds a row at a given index
     * @param data                      The row data
     * @param startIdx                   The row index to add at
     */
    public void addDataAt(String[] data, int startIdx)
    {
        Vector ownerData = new Vector();
        for(int i = 0; i < data.length; i++)
            ownerData.addElement(data[i]);
        m_resultSet.addDataAt(ownerData, startIdx);
        m_rowCount++;

        // notify listeners that data has changed
        Enumeration listeners = (m_twoDManager != null) ? m_twoDManager.getListeners() : null;
        if (listeners != null)
        {
            // The event starts at the insertion index, with a count of 1.
            TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2004, startIdx, 1);
            while (listeners.hasMoreElements())
                ((TwoDDataSourceListener) listeners.nextElement()).rowsAdded(event);
        }
    }


    public void removeDataAt(int startIdx)
    {
        m_resultSet.removeDataAt(startIdx);
        m_rowCount = m_rowCount-1;

        // notify listeners that data has changed
        Enumeration listeners = (m_twoDManager != null) ? m_twoDManager.getListeners() : null;
        if (listeners != null)
        {
            TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2005, startIdx, 1);
            while (listeners.hasMoreElements())
                ((TwoDDataSourceListener) listeners.nextElement()).rowsRemoved(event);
        }
    }


    } // End of DataSource.java
