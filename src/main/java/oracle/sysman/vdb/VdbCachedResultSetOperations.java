/*
 * Declares the operations of a cached result set: reading its size, headers, column types and
 * cells by index, paging and sorting rows, capping the fetch, and following a background fetch
 * through an initial result and blocking status updates.
 */
package oracle.sysman.vdb;

public interface VdbCachedResultSetOperations
  {
  
    public int getNumColumns ();
    public int getNumRows ();
    public String[] getColumnHeaders ();
    public String getItem (int row, int column);
    public String[][] getRows (int startRow, int endRow);
    
    public void sortData (int column, boolean ascending);
    public void sort (int column, boolean ascending);
    public void release ();
    
    /** return ColumnType of a column */
    public int getColumnType (int columnNumber);
    public int[] getColumnTypes ();
    public String getColumnTypeName(int i);
    public boolean columnIsNotNull(int i);
    public void setMaxRowFetch(int maxRowsToFetch);
    
    public String getNLSDateFormat ();

    public VdbCachedResultSetFetchResult getInitialFetchResult ();
    /**
     * Blocks until a status not yet returned is available.
     */
    public VdbCachedResultSetFetchStatus getFetchStatus ();
    public boolean isFinished ();
    
} // end of VdbCachedResultSetOperations interface
