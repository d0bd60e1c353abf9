package oracle.sysman.vtx;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.sysman.dateFormat.BadOracleDateFormatException;
import oracle.sysman.dateFormat.OracleDateFormat;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetFetchResult;
import oracle.sysman.vdb.VdbCachedResultSetFetchStatus;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**

   The VtxCachedResultSet object is used to sort the contents of a
   <code>VdbCachedResultSet</code> at the client.

   <P>All data retrieved on the client is cached at the client within this
   object.  When users sort the data, it is the data in the local cache that
   is sorted.  This object will incrementally cache data as the client
   requests it.

   <P>All data in this object is represented and accessible in terms of row
   and column indexes which start at 0 for row 0 up to NRows-1 for the last
   row, and column 0 to NColumns-1 for the last column.

   @see VtxCachedResultSet#getItem
   @see VtxCachedResultSet#sort
   @see oracle.sysman.vdb.VdbCachedResultSet
*/

public class VtxCachedResultSet implements Runnable 
{
    /**
     * Server result set; null when the data was built locally from arrays, and null again after
     * release.
     */
    private   VdbCachedResultSet      m_rs           = null;
    private   VxxSortVector           data;

    private   boolean                 _dataSortInfoSet = false;

    private   int                     m_numColumns;
    private   int[]                   m_columnTypes;
    private   String[]                m_columnLabels;
    private   int                     numRows;

    private   int                     m_maxFetched      = 0;

    /**
     * Local inserts and deletes move row indexes away from server positions; fetch checks compare
     * against m_maxFetched + extra - deleted.
     */
    private   int                     m_noExtraRows     = 0;
    private   int                     m_noDeletedRows   = 0;

    /**
     * Rows are requested from the server in blocks of this size; a block shorter than this means
     * the end was reached.
     */
    private   int                     pageSize          = 50;
    private   boolean                 localStoreModified = false;
    private   boolean                 m_bDataWasTruncated = false;

    private   TwoDDataSource          m_2DClient = null;
    private   OneDDataSource          m_1DClient = null;
    private   Thread                  m_thread = null;


    /**
     * This constructor is used to create a local VtxCachedResultSet
     * from the server side VdbCachedResultSet.
     */
    public VtxCachedResultSet(VdbCachedResultSet rs,
                              boolean            bBlockUntilAllFetched )
    {
        m_rs = rs;

        data = new VxxSortVector();

        // First fetch all the columns set

        VdbCachedResultSetFetchResult fetchResult = m_rs.getInitialFetchResult();

        setNumColumns(fetchResult.columnTypes.length);

        m_columnTypes  = fetchResult.columnTypes;
        m_columnLabels = fetchResult.columnLabels;

        // now get the first set of data rows
        String[][] initialData = fetchResult.rows;

        if (initialData != null && initialData.length > 0)
        {
            _addData( initialData );
            // m_maxFetched counts server rows only, never rows added locally, so it can be used as
            // the next server start index.
            m_maxFetched += initialData.length;  // update the max fetched count.
        }

        // Any status other than 1 or 2 means the data was truncated.
        if ((fetchResult.status ==  1) ||
            (fetchResult.status ==  2))
        {
            setNumRows(initialData.length);
        }
        else
        {
            // initialData is dereferenced on both branches, so a null rows array in the initial
            // result throws here.
            setTruncatedRowCount(initialData.length);
        }

        // if some rows still need to be fetched, start up a thread to
        // do it.
        if (fetchResult.status ==  1)
        {
            // Status 1 means the server is still fetching; a background thread polls the status
            // until fetching stops.
            m_thread = new Thread(this);
            String tname = toString();
            m_thread.setName(tname);
            // Below the normal priority of 5, so polling yields to the UI.
            m_thread.setPriority(4);
            m_thread.start();

            // Optionally block until the fetch thread has finished.
            if ( bBlockUntilAllFetched == true )
                waitFetchFinish();
        }
    }


    /**
     * This constructor is used to create a local VtxCachedResultSet
     * from the server side VdbCachedResultSet. The orb is ignored;
     * same as VtxCachedResultSet(rs, false).
     */
    public VtxCachedResultSet(VdbCachedResultSet rs, VxxoEMORB orb)
    {
        this(rs, false);
    }

    /**
     * This constructor is used to create a local VtxCachedResultSet
     * from a String array.
     *
     */
    public VtxCachedResultSet(String[] labels, String[][] aRows )
    {
        // No server set: m_rs stays null, column types stay null, and every row is copied into a
        // new Vector.
        this.m_numColumns = labels.length;
        this.numRows = (aRows == null ? 0 : aRows.length);
        this.m_columnLabels = labels;
        this.data = new VxxSortVector();

        for (int j=0; j < numRows; j++)
        {
            // fill in the data column.
            Vector row = new Vector(m_numColumns, 0);

            for(int i=0; i < m_numColumns; i++)
                row.addElement(aRows[j][i]);

            data.addElement(row);
        }
    }

    /**
     * adds a new row to the VtxCachedResultSet
     * @param row - row that needs to added
     */

    public void addData(Object row)
    {
        data.addElement(row);
        numRows++;
        m_noExtraRows++;
        localStoreModified = true;
    }

    /**
     * inserts a new row to the VtxCachedResultSet at given index
     * @param row - row that needs to inserted
     * @param index - index where the row has to be inserted.
     */

    public void addDataAt(Object row,int index)
    {
        // The row is stored as given, so it needs to be a Vector for getItem and getRows to read
        // it.
        data.insertElementAt(row,index);
        numRows++;
        m_noExtraRows++;
        localStoreModified = true;
    }

    /**
      remove the row from the VtxCachedResultSet present at given index
      @param index - row to be removed
    */
    public void removeDataAt(int index)
    {
        data.removeElementAt(index);
        numRows--;
        m_noDeletedRows++;
        localStoreModified = true;
    }


    /**
     * Registers a TwoDDataSource client that is notified when the row count changes.
     */
    public void set2DClient(TwoDDataSource client2D)
    {
        m_2DClient = client2D;
    }

    /**
     * Registers a OneDDataSource client that is notified when the row count changes.
     */
    public void set1DClient(OneDDataSource client1D)
    {
        m_1DClient = client1D;
    }

    public void setColumnType(int column, int type)
    {
        data.setColumnType(column,type);
    }

    /**
     * Sets an item in the cached result set. This only has an effect
     * when there is no server side result set.
     *
     * @param row row index of item to set
     * @param column column index of item ot set
     */

     public void setItem(int row,int column, String e)
     {
         // Ignored while a server result set is attached; updateItem writes either way.
         if (m_rs == null)
         {
             Vector v = (Vector)data.elementAt(row);
             v.setElementAt(e,column);
             localStoreModified = true;
         }
     }

    /**
     * Updates an item in the cached result set.
     *
     * @param row row index of item to set
     * @param column column index of item ot set
     */
    public void updateItem(int row,int column, String e)
    {
        Vector v = (Vector)data.elementAt(row);
        v.setElementAt(e,column);
        localStoreModified = true;
    }



    /**
     * Returns the number of rows fetched from the server so far.
     */

    public int getMaxFetched()
    {
        return m_maxFetched;
    }

    /**
     * Pulls pages until row is held locally or the server runs out; returns whether row now
     * exists.
     */
    private boolean fetchTillRow(int row)
    {
        // Local data only: there is nothing to fetch.
        if (m_rs == null)
            return (row < numRows);

        // This method fetches the rows from the server till the point our
        // current position is less than the max number of rows fetched.

        while ( row >= (m_maxFetched + m_noExtraRows-m_noDeletedRows))
        {
          // At this point , we know that we need to fetch the next set of rows from the
          // server. Based on page size , determine the start row needed, and fetch the rows.

          String[][] nextRows = m_rs.getRows(m_maxFetched,m_maxFetched + pageSize - 1);

          _addData(nextRows);
          m_maxFetched += nextRows.length;  // update the max fetched count.

          // Check if we have fetched the entire result, if so, break out of the loop.
          if (nextRows.length < pageSize )
              return (row < (m_maxFetched + m_noExtraRows - m_noDeletedRows));
        }
        return (row < (m_maxFetched + m_noExtraRows - m_noDeletedRows));

    }

    public String[][] getRows( int startRow, int endRow )
    {
        String[][] returnRs = null;

        // startRow must be no larger than endRow, and endRow must be reachable, or the result is
        // null.
        if ((startRow >= 0) && (startRow <= endRow) &&
            (fetchTillRow(endRow)))
           {
            returnRs = new String[endRow-startRow+1][m_numColumns];
            Object[] arrFromRow= null;

            int r = 0;
            for (r=startRow; r <= endRow; r++)
            {
                Vector v = (Vector)data.elementAt(r);
                v.copyInto(returnRs[r-startRow]);
            }
        }
        return returnRs;
    }

    /**
     * Returns an item from the cached result set.
     *
     * @param row row index of item to retrieve
     * @param column column index of item ot retrieve
     */
    public String getItem(int row,int column)
    {
        // The column check uses >, so column == m_numColumns gets through and is caught as out of
        // range below.
        if ((column > m_numColumns) || (m_rs==null && row>numRows))
            return null;

        if (m_rs != null)
        {

            // This method fetches the rows from the server till the point our
            // current position is less than the max number of rows fetched.

            while ( row >= (m_maxFetched + m_noExtraRows-m_noDeletedRows))
            {
              // At this point , we know that we need to fetch the next set of rows from the
              // server. Based on page size , determine the start row needed, and fetch the rows.

              String[][] nextRows = m_rs.getRows(m_maxFetched,m_maxFetched + pageSize - 1);

              _addData(nextRows);
              m_maxFetched += nextRows.length;  // update the max fetched count.


              // Check if we have fetched the entire result, if so, break out of the loop.
              if (nextRows.length < pageSize )
                  break;
            }

            if (row >= (m_maxFetched + m_noExtraRows - m_noDeletedRows))
                return null;
        }

        // Out of range indexes yield null.
        try
        {
            return (String)(((Vector)data.elementAt(row)).elementAt(column));
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            return null;
        }
    }


    public void sortData(int column, boolean fAscending)
    {
      sort(column,fAscending);
    }

    /**
     * Sorts the cached result set based on the column number and sort order.
     *
     * @param column column index to sort by
     * @param fAscending sort order - set to true for ascending sort, or false
     *              for descending
     */
    public void sort(int column, boolean fAscending)
    {
        // Sort column types and date format have to be in place before any local sort compares
        // values.
        setDataSortInfo();
        if (m_rs != null)
        {
            // Before we sort, wait for the fetch thread to finish.

            waitFetchFinish();

            // If the local store was modified or all rows are cached, sort
            // locally; otherwise let the server sort and refetch in chunks.

            if (localStoreModified  || data.size() >= m_rs.getNumRows() + m_noExtraRows)
            {
                // Reading the last row forces every remaining row to be fetched, so the local sort
                // sees the whole set.
                getItem(((m_rs.getNumRows()+m_noExtraRows) - 1),0);
                data.sort(column,fAscending, localStoreModified);
            }
            else
            {
                // The server sorts and the local cache is cleared, so later reads fetch again from
                // row 0 in the new order.
                m_rs.sort(column,fAscending);
                data.removeAllElements();
                m_maxFetched = 0;
            }
        }
        else
        {
            if (!data.isEmpty())
                data.sort(column,fAscending, localStoreModified);
        }
    }


    /**
     * Returns the label of the specified column.
     *
     * @return label or null, if no label exists
     */
    public String getColumnLabel(int column)
    {
        String label = null;
        if (m_columnLabels != null && column < m_columnLabels.length)
            label = m_columnLabels[column];

        return label;
    }


    /**
     * Returns the column labels array.
     */
    public String[] getColumnLabels()
    {
        return m_columnLabels;
    }


    /**
     * Returns the data type of the specified column.
     *
     * @return the data type, or -1, if no type exists
     */
    public int getColumnType(int column)
    {
        int type = -1;
        if (m_columnTypes != null && column < m_columnTypes.length)
            type = m_columnTypes[column];

        return type;
    }


    /**
     * Returns the column types array.
     */
    public int[] getColumnTypes()
    {
        return m_columnTypes;
    }


    /**
     * Returns the number of columns of data in the result set.
     */
    public int getNumColumns()
    {
        return m_numColumns;
    }

    /**
     * Returns the number of rows of data in the result set.
     */
    public int getNumRows()
    {
        return numRows;
    }


    /**
     * Sets the number of rows of data in the result set and notifies
     * the registered clients.
     *
     * @hidden
     */
    public void setNumRows(int aNumRows)
    {
        // Taken before numRows is overwritten so clients get the change; it can be negative.
        int numNewRows = (aNumRows - numRows);
        numRows = aNumRows;

        if (m_2DClient != null)
        {
            if (m_2DClient instanceof VtxCRSNotify)
                    ((VtxCRSNotify)m_2DClient).newDataArrives(numNewRows);
            else
                m_2DClient.getRowCount();// inform the 2D client.
        }

        if (m_1DClient != null)
        {
            if (m_1DClient instanceof VtxCRSNotify)
                    ((VtxCRSNotify)m_1DClient).newDataArrives(numNewRows);
            else
                m_1DClient.getItemCount();// inform the 1D client.
        }

    }

    /**
     * Sets the number of truncated rows of data in the result set.
     *
     * @hidden
     */
    public void setTruncatedRowCount(int aNumRows)
    {
        m_bDataWasTruncated = true;
        setNumRows(aNumRows);
    }

    public boolean getTruncatedStatus()
    {
        return m_bDataWasTruncated;
    }



    /**
     * Sets the number of columns of data in the result set.
     *
     * @hidden
     */
    public void setNumColumns(int aNumColumns)
    {
        m_numColumns = aNumColumns;
    }

    /**
     * When blocking, the fetch thread is interrupted and waited on before the server set is
     * released; the finally block clears every reference, so the object cannot be used afterwards.
     */
    public void release( boolean blocking )
    {
        // Wait for thread to fetch rows before releasing CachedResultSet?
        try
        {
            if ( m_rs == null )
                return ;
            else if ( blocking )
            {
                if ( m_thread != null )
                    m_thread.interrupt();

                waitFetchFinish();

                VxxtTRACE.out("VtxCRS:Attempting to release Server CRS",2) ;

                // Any exception during release is logged and ignored; cleanup still runs in
                // finally.
                m_rs.release();
            }
            else VxxtTRACE.out("VtxCRS:Bypassing the release of server CRS",2) ;
        }
        catch (Exception ex)
        {
            VxxtTRACE.out("VtxCachedResultSet:Ignoring Exception while releasing Server CRS",16) ;
            VxxtTRACE.out("VtxCachedResultSet:release() Exception is : "+ex) ;
        }
        finally
        {
            // Remove all the references created.
            m_rs  = null;
            m_2DClient = null;
            m_1DClient = null;
            data.removeAllElements();
            data = null;
        }
    }

    // Releases with blocking.
    public void release()
    {
        release( true );
    }

    // Returns the number of rows held locally.
    public int getElementCount()
    {
        return data.size();
    }

    public boolean isFinished()
    {
        // False for local-only data or after release.
        return (((m_rs != null) && (m_rs.isFinished()))?true:false);
    }

    public void waitFetchFinish()
    {
        // Polls every 100 ms until run() clears m_thread at its end; interrupts are swallowed, so
        // this never returns early.
        while ((m_rs != null) && (m_thread != null))
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException ex)
            {
            }
        }
    }
    /**
       Returns the underlying VdbCachedResultSet associated with this VtxCachedResultSet.

       @hidden
   */

    public VdbCachedResultSet getCachedResultSet()
    {
        return m_rs;
    }

    // Put all the sorting information into data VxxSortVector.
    private void setDataSortInfo()
    {
        /*
         * We may have fetched the data from the server (ie m_rs != null)
         * but the client never ever asked for the data, therefore the
         * sort info compare has not been set. If we did not set it,
         * when we fetch for the sort, we will not get the correct data.
         *
         * So we must go ahead and set the sort info if these conditions
         * exist.
         *
         */
        if ( m_rs != null  && _dataSortInfoSet == false)
        {
            OracleDateFormat dateFormat = null;
            try
            {
                String nlsDateFormat = m_rs.getNLSDateFormat();
                dateFormat = new OracleDateFormat(nlsDateFormat);
            }
            catch (BadOracleDateFormatException e)
            {
                e.printStackTrace() ;
            }
            data.setDateFormat(dateFormat);

            for (int j=0;j<m_numColumns;j++)
                data.setColumnType(j,m_columnTypes[j]);

            // Set once per instance, so later changes on the server are not picked up.
            _dataSortInfoSet  = true ;
        }
    }

    // Batch add the rows passed in into the VtxCachedResultSet.
    private void _addData( String[][] newRows )
    {
        // Skips null or empty batches, and batches whose first row is null or empty.
        if (newRows == null || newRows.length == 0 ||
            newRows[0] == null || newRows[0].length == 0) return ;

        for (int i=0; i < newRows.length; i++)
        {
            Vector row = new Vector(m_numColumns);
            row.setSize(m_numColumns);
            for(int j=0; j < m_numColumns; j++)
            {
                // Each row must have at least m_numColumns entries, or this throws.
                row.setElementAt(newRows[i][j],j);
            }
            data.addElement(row);
        }
    }

    public void run()
    {
        boolean blocking = false;

        VdbCachedResultSetFetchStatus status=null;
        do{
            try
            {
              status = m_rs.getFetchStatus();

              // Once interrupted the loop stops updating counts and, with blocking still false,
              // exits on the first pass.
              if ( ( m_thread.isInterrupted() == false ) )
              {
                  if (status.status == 1)
                      setNumRows(status.rowCount);
                  else if (status.status == 2)
                      setNumRows(status.rowCount);
                  else if (status.status == 4 ||
                           status.status == 3)
                      setTruncatedRowCount(status.rowCount);

                  // Only a successful status read keeps the loop going; an exception on any pass
                  // ends it through finally.
                  blocking = true;
              }
            }
            catch (Exception ex)
            {
                VxxtTRACE.out("VtxCachedResultSet:run() Exception is : "+ex) ;
                ex.printStackTrace();
                blocking = false;
            }
            finally
            {
                if (blocking == false)
                    break;
            }
        } while (status.status == 1 && m_thread.isInterrupted() == false );

        // Clearing this is what waitFetchFinish waits for.
        m_thread = null;
    }

}
