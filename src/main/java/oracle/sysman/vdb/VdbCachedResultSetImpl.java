/*
 * Caches the rows of a database result set as strings so callers can read, page and sort them by
 * row and column index. The result-set constructor reads column metadata and the first page of
 * rows synchronously. If that page fills, a background thread running run() keeps appending rows
 * to the shared data vector, while getItem and getRows poll until the rows they need arrive or the
 * thread ends. Progress travels from run() through setFetchStatus to a caller blocked in
 * getFetchStatus, both synchronized on the shared status object. release interrupts the fetch and
 * waits for it before dropping the instance registration; a second constructor wraps a fixed
 * string table with no database behind it.
 */
package oracle.sysman.vdb;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdbCachedResultSetImpl implements VdbCachedResultSetOperations, Runnable, VxxAuxFinalizeable
{
        private static Hashtable m_hashInstanceAllocations = new Hashtable();
        private static Hashtable m_hashInstanceSqlInfo = new Hashtable();
        /**
         * Shared counter for instance ids; the first instance built gets id 0 because the
         * constructors pre-increment it.
         */
        private static int m_nInstanceSequence = -1;
        private int m_nInstanceId=-1;

        // trace name definitions for this class
        private static String ctorTrace = "VdbCachedResultSetImpl.<constructor>: from stmt/resultset";
        private static String ctor2Trace = "VdbCachedResultSetImpl.<constructor>: from string arrays";
        private static String threadRunTrace = "VdbCachedResultSet: Thread running!!";
        private static String threadDoneTrace = "VdbCachedResultSet: Thread Done!";
        private static String getTieObjTrace = "VdbCachedResultSet.getTieObject";

    private static void addInstance(int id, String sql)
    {
        VdbUtil.addCachedResultSetInstance(id, sql);
    }
    private static void removeInstance(int id)
    {
        VdbUtil.removeCachedResultSetInstance(id);
    }

    private static String waitForRowTrace = "VdbCachedResultSetImpl.waitForRow";
    private static String releaseTrace = "VdbCachedResultSetImpl.release";
    private static String sortTrace = "VdbCachedResultSetImpl.sort";


    // attributes
    private VdbCachedResultSet m_tieObject;
    /**
     * Captured in the result-set constructor while the statement is still open; stays null for the
     * string-table constructor, which getNLSDateFormat turns into an empty string.
     */
    private String m_NLSDateFormat = null;
    /**
     * Set after the first sort copies the result set's date format into data, so the format is
     * cloned only once.
     */
    private boolean dateFormatSet = false; // flag for sort
    /**
     * Rows in fetch order, or sort order after sort, each a Vector of column strings; the fetch
     * thread appends to it while readers index into it.
     */
    private VxxSortVector data;
    private Vector columnLabels;
    private int[] columnTypes;
    private boolean m_bGetAllMetaData = false; // by default we don't get all metadata
    private String[] columnTypeNames;
    /**
     * True where metadata reports columnNoNulls; filled only when all metadata was requested.
     */
    private boolean[] columnsIsNotNull;
    private int numRows;
    private int numColumns;
    private VdbSession m_sess;
    private VdbStatement m_stmt;
    private VdbResultSet m_result = null;
    private int currentRow = 0;
    /**
     * Rows the constructor fetches synchronously, and the base interval for progress notifications
     * in run.
     */
    private int pageSize = 50;
    /**
     * Zero or less means no limit; run re-reads it for each row, so setMaxRowFetch takes effect
     * during a fetch.
     */
    private int m_maxRowFetch = 0;
    /**
     * Non-null only while the background fetch runs; run nulls it last, and waitForRow and release
     * poll for that.
     */
    private Thread m_thread = null;
    private VxxAuxFinalizeable m_f = null;

    /**
     * Status after the constructor's first page, used by getInitialFetchResult.
     */
    private VdbCachedResultSetFetchStatus m_initialFetchStatus = null;
    /**
     * Live status updated by run and the lock shared with getFetchStatus; null when no background
     * fetch was started or after a terminal status was handed out.
     */
    private VdbCachedResultSetFetchStatus m_fetchStatus = null;
    /**
     * Set by each setFetchStatus and cleared when getFetchStatus consumes the update, so several
     * updates between two reads collapse into the latest one.
     */
    private boolean m_newFetch = false;

    /**
     * Cap on the doubling of the notification interval: with pageSize 50, notifications stop
     * spreading out at 50 * 256 rows.
     */
    private static int _sMAX_PAGE_NOTIFICATION_FACTOR = 256;
    /**
     * Minimum initial capacity of data, whatever initialSize the caller passes.
     */
    private static int _sINITIAL_DATA_SIZE = 128;

    
    public VdbCachedResultSetImpl( VdbStatement stmt, 
                                   VdbResultSet rs,
                                   VdbSession sess) 
	throws VdbSQLException, VdbLostConnectionException
    {

	// Delegates with no row limit and without the extra metadata.
	this (stmt,rs,sess,0,false);

    }



    public VdbCachedResultSetImpl( VdbStatement stmt, 
                                   VdbResultSet rs,
                                   VdbSession sess,
				   int maxRowFetch) throws VdbSQLException, VdbLostConnectionException
    {

	this (stmt,rs,sess,maxRowFetch,false);

    }

    public VdbCachedResultSetImpl( VdbStatement stmt, 
                                   VdbResultSet rs,
                                   VdbSession sess,
				   int maxRowFetch,
				   boolean bGetAllMetaData) throws VdbSQLException, VdbLostConnectionException
	

    {
	this (stmt,rs,sess,maxRowFetch,bGetAllMetaData,0);
    } // end of constructor

    public VdbCachedResultSetImpl( VdbStatement stmt, 
                                   VdbResultSet rs,
                                   VdbSession sess,
				   int maxRowFetch,
				   boolean bGetAllMetaData,
				   int initialSize) throws VdbSQLException, VdbLostConnectionException
    {

        m_stmt = stmt;
        m_sess = sess;

	// grab the value of NLS_DATE_FORMAT before the statement is closed
	m_NLSDateFormat = m_stmt.getNLSDateFormat();
	
	// tell the result set whether or not the calling method wants all meta-data (default is false)
	m_bGetAllMetaData = bGetAllMetaData;
        m_result = rs;

	// store the optional value of the maxium # row to be fetched (default is zero => means fetch everything)
	//
	if (maxRowFetch > 0)
	    m_maxRowFetch = maxRowFetch;

	// Marks the session as holding an active cached result set; cleared below when the first page
	// is the whole result, otherwise in run's finally block.
	sess.setCRSActive(true);

        // track who is creating the CRS's        
        m_nInstanceId = ++m_nInstanceSequence;
        VdbCachedResultSetImpl.addInstance(m_nInstanceId, stmt.sql);

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out (ctorTrace, 2);
        
        numColumns = m_result.getNumColumns();

	// For example 0 becomes 128, while 500 stays 500.
	initialSize = Math.max(initialSize, _sINITIAL_DATA_SIZE);

        data = new VxxSortVector(initialSize);
        columnLabels = new Vector(numColumns, 0);
        columnTypes = new int[numColumns];
	columnTypeNames = new String[numColumns];
	columnsIsNotNull = new boolean[numColumns];

        Vector row;
	String colTypeName = "";
	int nIndex = 0;
	
        for (int i = 0; i < numColumns; i++)
        {
            columnLabels.addElement(m_result.getColumnLabel(i + 1));
            columnTypes[i] = m_result.getColumnType(i + 1);
            data.setColumnType(i,columnTypes[i]);
            
	    // by default we don't get any name or null ability info		
	    if (m_bGetAllMetaData) {

		// A metadata failure is swallowed, leaving that column's type name null and its not-null
		// flag false.
		try {

		    // get the base name of the column's data type without any extended information
		    colTypeName = m_result.getMetaData().getColumnTypeName(i+1);
		
		    // append the display size for the char/varchar/raw data types
		    if ( colTypeName.equals("CHAR") || colTypeName.equals("VARCHAR2") || colTypeName.equals("RAW") || colTypeName.equals("NCHAR") || colTypeName.equals("NVARCHAR2") ) {
		
			// For example a VARCHAR2 column with display size 30 becomes VARCHAR2(30).
			colTypeName = colTypeName + "(" + m_result.getMetaData().getColumnDisplaySize(i+1) + ")";
		
		    }
			    
		    // append precision and scale for the number data type
		    else if ( colTypeName.equals("NUMBER") ) {
                        // Precision always appears; scale is appended only when non-negative, so
                        // precision 10 and scale 2 give NUMBER(10,2).
                        String mytype = colTypeName+
                                            "("+
                                            m_result.getMetaData().getPrecision(i+1)+
                                            ""; 
                        int s = m_result.getMetaData().getScale(i+1);
                        if (s>=0)
                            mytype = mytype + "," + s;
                        colTypeName = mytype+")";
		    }

		    columnTypeNames[i] = colTypeName;

		    // is the column nullable?
		    columnsIsNotNull[i] = (m_result.getMetaData().isNullable(i+1) == ResultSetMetaData.columnNoNulls) ? true : false;
		}
		catch (SQLException sqle) {
		}
	    }
	    
	    
        }
        numRows = 0;
        
        // Reads at most one page here; each value is converted to a string according to its
        // column's type.
        while (currentRow < pageSize && m_result.next())
        {
            numRows++;
            currentRow++;
            
            row = new Vector(numColumns, 0);
            for (int j = 0; j < numColumns; j++)
            {
                row.addElement(m_result.getString(j + 1, columnTypes[j]));
            }
            data.addElement(row);
        }

        short eS = VdbCachedResultSet.FETCH_STATUS_COMPLETE; // assume EOF

        // A full page means more rows may follow, so fetching continues in the background; with
        // exactly 50 rows in total the thread still starts, finds no further row and reports
        // COMPLETE.
        if (currentRow == pageSize)
        {

            eS = VdbCachedResultSet.FETCH_STATUS_INPROGRESS; // more rows available

            // Created before the thread starts so setFetchStatus always has a lock object.
            m_fetchStatus = new VdbCachedResultSetFetchStatus (eS, numRows);
	    
            m_thread = new Thread (this);
            m_thread.setName(toString());
            // Runs below normal priority so reading the rest of the result yields to other work.
            m_thread.setPriority(Thread.NORM_PRIORITY -1);
            m_thread.start();

        }
        else
        {
	    // close the statement if the resultset is complete
	    //
	    m_stmt.close();

	    // No background fetch will run, so the session is released here instead of in run.
	    sess.setCRSActive(false);
	    m_sess = null;
        }
        
        // Holds COMPLETE or INPROGRESS with the first page's row count, for example INPROGRESS
        // with 50.
        m_initialFetchStatus = new VdbCachedResultSetFetchStatus (eS, numRows);
            
	
    } // end of constructor

    
    public String getNLSDateFormat()
    {
	return (m_NLSDateFormat == null ? "" : m_NLSDateFormat);
    }    

    public VdbCachedResultSet getTieObject()
    {
	if (Vdb.VERBOSE_DEBUG)
	    VxxtTRACE.out (getTieObjTrace, 2);

        // Each call builds a new tie wrapper and replaces the stored one, which release later
        // deregisters.
        m_tieObject = new _tie_VdbCachedResultSet(this);
        return m_tieObject;
    } // end of getTieObject method

    
    /**
     * Builds a fixed table with no statement, session or fetch thread; every row needs at least as
     * many entries as the first row, which sets the column count.
     */
    public VdbCachedResultSetImpl(String[][] rows)
    {

        // track who is creating the CRS's        
        m_nInstanceId = ++m_nInstanceSequence;
        VdbCachedResultSetImpl.addInstance(m_nInstanceId, null);



        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out (ctor2Trace, 2);

        // Null or empty input leaves an empty table with zero columns.
        data = new VxxSortVector(rows == null ? 0 : rows.length);

        if (rows == null || rows.length == 0)
            return;

        numRows = rows.length;
        numColumns = rows[0].length;
        columnTypes = new int[numColumns];
        columnLabels = new Vector(numColumns, 0);

        for (int a = 0; a < numColumns; a++)
        {
            // Labels are Column 0, Column 1 and so on, and every column is treated as VARCHAR.
            columnLabels.addElement(new String("Column "+a));
            columnTypes[a] = Types.VARCHAR;
        }

        for (int i = 0; i < numRows; i++)
        {
            Vector row = new Vector(numColumns, 0);
            for (int j = 0; j < numColumns; j++)
                row.addElement(rows[i][j]);
            data.addElement(row);
        }
    } // end of constructor
    

    public int getNumColumns()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbCachedResultSetImpl.getNumColumns: returning >" + numColumns + "<", 2);

        return numColumns;
    } // end of getNumColumns method


    public int getNumRows()
    {
        // Refreshes the cached count from data, so the result grows while the fetch thread
        // appends.
        numRows = data.size();

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbCachedResultSetImpl.getNumRows: returning >" + numRows + "<", 2);
        return numRows;
    } // end of getNumRows method

    
    /**
     * Row and column are zero-based; returns null for a column beyond numColumns or a row that
     * never arrives, and an empty string for a SQL null value.
     */
    public String getItem(int row, int column)
    {
        String item = null;
        
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbCachedResultSetImpl.getItem", 2);
    
        if (column > numColumns)
        {
            if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbCachedResultSetImpl.getItem: returning >" + item + "<", 2);
            return item;
        }
        
        // May block while the fetch thread is still running.
        if (!waitForRow(row))
        {
            if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbCachedResultSetImpl.getItem: returning >" + item + "<", 2);
            return item;
        }
        
        Vector tmpRow = (Vector) data.elementAt(row);
        item = (String) tmpRow.elementAt(column);
        if (item == null)
            item = "";

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbCachedResultSetImpl.getItem: returning >" + item + "<", 2);
        return item;
    } // end of getItem method

    
    /**
     * endRow is inclusive; blocks until startRow is available and returns an empty array if it
     * never is.
     */
    public String[][] getRows(int startRow, int endRow)
    {
        String[][] rows = new String[0][0];

        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out("VdbCachedResultSetImpl.getRows: startRow >" + startRow + "<", 2);
            VxxtTRACE.out("VdbCachedResultSetImpl.getRows: endRow >" + endRow + "<", 2);
        }

        Vector tmpRow = null;
        
        
        // make sure that the startRow is in the vector before proceeding
        if (!waitForRow(startRow))
        {
            if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out("VdbCachedResultSetImpl.getRows: returning >" + tmpRow + "<", 2);
            return rows;
        }
        
        // make sure that the whole range we want is in the vector before proceeding
        if ( !waitForRow(endRow) )
        {   // the fetch ended before endRow was reached - so all we have to do here is make endRow the size-1
            // Asking for rows 40 to 99 when the fetch ended at 70 rows yields rows 40 to 69, a
            // 30-row array.
            endRow = data.size() - 1;
        }

        
        rows = new String[endRow-startRow+1][numColumns];
        
        for(int r=startRow; r <= endRow; r++)
        {
            tmpRow = (Vector) data.elementAt(r);

	    String cell = null;

            Enumeration e = tmpRow.elements();
            
	    int col=0;
            while (e.hasMoreElements())
            {
                cell = (String) e.nextElement();
                
                if (cell == null)
                    cell = "";
                rows[r-startRow][col] = cell;

                if (Vdb.VERBOSE_DEBUG)
                    VxxtTRACE.out("VdbCachedResultSetImpl.getRows: string [" + (r-startRow) + "][" + col + "] >" + rows[r-startRow][col] + "<", 2);
                col++;
            }
        }
        
        return rows;
    } // end of getRows method

    /**
     * Polls every 100 ms while the fetch thread is alive until data holds the row; once the thread
     * ends, or at once if there is none, the result just says whether the row exists. An interrupt
     * is traced and then falls through to that check.
     */
    private boolean waitForRow(int row)
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out(waitForRowTrace, 2);

        try
        {
            if ( (m_thread != null) && (row >= data.size()) )
            {
                while (m_thread!=null)
                {
                    Thread.sleep(100);

                    if (row < data.size())
                        break;
                }
            }
        }
        catch(InterruptedException e)
        {
            Vdb.TRACE(e);
        }
        boolean b_frc = true;
        
        if (row >= data.size())
            b_frc = false;

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out(waitForRowTrace+": returning >" + b_frc + "<", 2);
        return b_frc;
    } // end of waitForRow method
    

    public String[] getColumnHeaders()
    {
        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbCachedResultSetImpl.getColumnHeaders", 2);
        
        // Copied into a new array so callers cannot alter the stored label list.
        String[] headers = new String[numColumns];
        columnLabels.copyInto(headers);
        return headers;
    } // end of getColumnHeaders method


    
    public int[] getColumnTypes ()
    {
	// Returns a copy so callers cannot change the stored types.
	int[] newColumnTypes = new int[columnTypes.length];

	System.arraycopy(columnTypes,0,newColumnTypes,0,columnTypes.length);

	return newColumnTypes;

    } // end of getColumnTypes method

    public int getColumnType (int i)
    {

	// The index is zero-based, unlike JDBC column numbers.
	return columnTypes[i];

    } // end of getColumnType method

    public String getColumnTypeName(int i)
    {
	// Holds a value only when the result-set constructor was asked for all metadata.
	return columnTypeNames[i];
    } // end of getColumnTypeName method


    public boolean columnIsNotNull(int i)
    {
	return columnsIsNotNull[i];
    }
       
    // this is the run method for this table model - in effect it is a thread that is started to populate the table model
    // to it's fullest
    
    public void run ()
    {

        if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out(threadRunTrace, 2);
        
	numColumns = getNumColumns ();
        
	boolean hitMax = false;
	boolean ended = false;
        
	
	// we maintain an independent page status so that the original status will be maintained
	short pageStatus = m_fetchStatus.status;

        try
	{
	    
	    // This local counter shadows the field and counts rows since the last notification.
	    int currentRow = 0;	
	    int rowCheckNum = 1;
					
	    // The interrupt flag is checked only between rows, so release also waits for a next()
	    // already in progress.
	    while ( m_result.next() && !m_thread.isInterrupted() ) {

		// check the maximum # of rows that is allowed to be fetched (done here because of multi-threading)
		int check_max = getMaxRowFetch();
		// The check runs after next() has advanced, so the row reached when the limit hits is not
		// stored; with a limit of 100 the fetch stops holding exactly 100 rows.
		if (check_max > 0) {

		    if (getNumRows() >= check_max) {

			hitMax=true;
			break;
		    }
		}
		
		Vector row3 = new Vector (numColumns, 0);
					
		for (int i = 0; i < numColumns; i++)
		    row3.addElement(m_result.getString(i+1,columnTypes[i]));

		data.addElement(row3);

		currentRow++;

		// The interval doubles after each notification: with pageSize 50 the first comes after 51
		// rows, the next after 101 more, then 201, up to 12801.
		int pageSizeCheck = pageSize*rowCheckNum;

		boolean setPageStatus = (currentRow > pageSizeCheck);

		if ( setPageStatus ) {
	    		    
		    setFetchStatus (getNumRows (), pageStatus);
		    currentRow = 0;

		    if (rowCheckNum < _sMAX_PAGE_NOTIFICATION_FACTOR)
			rowCheckNum *= 2;
		}
                
	    }
	    // Also reached when the loop stops for an interrupt or the row limit; only an exception
	    // leaves ended false.
	    ended = true;
	}
        
	catch(VdbSQLException e2)
	{
	    // trace the exception if in DEBUG mode
	    if (Vdb.DEBUG)
		VxxtTRACE.out(e2.toString(), 15);
	}
	
	catch(VdbLostConnectionException e2)
	{
    	   // trace the exception if in DEBUG mode
	   if (Vdb.DEBUG)		       
	       VxxtTRACE.out(e2.toString(), 15);
	}

	finally
	{
	    // Closes the statement and frees the session however the loop ended.
	    Vdb.forceStatementClose(m_stmt);
		
	    // the following statements will help to avoid multiple CRS's from active sessions
	    m_stmt = null;
	    m_sess.setCRSActive(false);
	    m_sess = null;
		
	    short finalStatus = 0;
        
            
	    if (ended)
	    {
		// 3: stopped at the maximum row count, 2: fetch complete
		finalStatus = hitMax ? VdbCachedResultSet.FETCH_STATUS_TRUNCATED : VdbCachedResultSet.FETCH_STATUS_COMPLETE;

	    }
	    else
	    {
		finalStatus = VdbCachedResultSet.FETCH_STATUS_ABORTED; // execution failed
	    }
            
            
	    // Delivers the terminal status to any caller waiting in getFetchStatus.
	    setFetchStatus (getNumRows (), finalStatus);

            if (Vdb.VERBOSE_DEBUG)
                VxxtTRACE.out(threadDoneTrace, 2);

		// Cleared last, so code polling m_thread sees the final rows and status once it observes
		// null.
		m_thread = null;
	}
    } // end of run method
    
    public boolean isFinished()
    {
	// True only for a result-set instance whose fetch needed no thread, or whose terminal status
	// getFetchStatus has already returned.
	return ( (m_result!=null) && (m_fetchStatus==null) );
    }	
    
    void setFetchStatus (int numRows, short fetchStatus)
    {
	// Locking m_fetchStatus pairs with getFetchStatus, and notifyAll wakes a caller waiting there.
	synchronized (m_fetchStatus)
	{
	    m_fetchStatus.status = fetchStatus;
	    m_fetchStatus.rowCount = numRows;
	    m_newFetch = true;
	    m_fetchStatus.notifyAll ();
	}
    }
    
    /**
     * Blocks until run posts a status not yet seen and returns a copy; a terminal status discards
     * m_fetchStatus, so later calls, like calls when no background fetch ran, throw a
     * RuntimeException.
     */
    public VdbCachedResultSetFetchStatus getFetchStatus ()
    {
	if (m_fetchStatus == null) {
	    String emsg = "VdbCachedResultSet:getFetchstatus() -- Invalid state";
	    VxxtTRACE.out(emsg, 16 /* UNEXPECTED_ERROR */);
	    RuntimeException rte = new RuntimeException(emsg);
	    rte.printStackTrace();
	    throw rte;
	}
	VdbCachedResultSetFetchStatus fetchStatus = null;
	while (true) {
	    synchronized (m_fetchStatus)
	    {
		if (m_newFetch)
		{
		    fetchStatus = new VdbCachedResultSetFetchStatus (m_fetchStatus.status, m_fetchStatus.rowCount);
		    m_newFetch = false;

		    // once no more rows are available the status object is discarded
		    if (m_fetchStatus.status != VdbCachedResultSet.FETCH_STATUS_INPROGRESS)
		    {
			m_fetchStatus = null;
		    }

		    break;
		}
		else
		{
		    try
		    {
			m_fetchStatus.wait ();
		    }
		    catch (InterruptedException ex)
		    {
			// An interrupted wait reports ABORTED with the current row count and leaves the
			// pending update unread.
			fetchStatus=new VdbCachedResultSetFetchStatus (VdbCachedResultSet.FETCH_STATUS_ABORTED, m_fetchStatus.rowCount);
			break;
		    }
		}
	    }
	}
	if (fetchStatus == null) {
	    String emsg = "VdbCachedResultSet:getFetchstatus() -- Invalid state";
	    VxxtTRACE.out(emsg, 16 /* UNEXPECTED_ERROR */);
	    RuntimeException rte = new RuntimeException(emsg);
	    rte.printStackTrace();
	    throw rte;
	}
	return fetchStatus;
    }
    
    public VdbCachedResultSetFetchResult getInitialFetchResult ()
    {
	VdbCachedResultSetFetchResult result = new VdbCachedResultSetFetchResult ();
	result.columnTypes = getColumnTypes ();
	result.columnLabels = getColumnHeaders ();
	// Covers only the constructor's first page; an empty first page gives getRows(0, -1), which
	// returns an empty array.
	result.rows = getRows (0, m_initialFetchStatus.rowCount-1);
	result.status = m_initialFetchStatus.status;
	return result;
    }
    
    public void setPageSize(int newPageSize)
    {
	if (Vdb.VERBOSE_DEBUG)
	    VxxtTRACE.out("VdbCachedResultSetImpl.setPageSize: >" + newPageSize + "<", 2);

	// The constructor has already used the default 50 before this can be called, so a new size
	// only changes notification spacing in run.
	pageSize = newPageSize;
    } // end of setPageSize method
    
    public int getPageSize()
    {
	if (Vdb.VERBOSE_DEBUG)
	    VxxtTRACE.out("VdbCachedResultSetImpl.getPageSize: returning >" + pageSize + "<", 2);
        
	return pageSize;

    } // end of getPageSize method
    
    public void sortData(int column, boolean ascending)
    {
	sort( column, ascending);
    } // end of sortData method

    public void sort(int column, boolean ascending)
    {
    	if (Vdb.VERBOSE_DEBUG) {
	    VxxtTRACE.out(sortTrace, 2);
    	}

	// Uses the cached numRows, refreshed only by the constructors and getNumRows.
	if (numRows > 0){
		if ((m_result!=null) && !dateFormatSet){
			// Clones the result set's date format once; later sorts reuse it.
			data.setDateFormat((DateFormat)m_result.getDateFormat().clone());
			dateFormatSet=true;
		}
		data.sort(column,ascending);
	}
    	
    }

    public void release ()
    {
    	if (Vdb.VERBOSE_DEBUG) {
	    VxxtTRACE.out(releaseTrace, 2);
    	}

	if ( VdbSessionFactory.ORB() != null && m_tieObject != null )
	    VdbSessionFactory.ORB().deregister(m_tieObject);

	m_tieObject = null;
	
	// The fetch thread is interrupted and awaited, polling every 100 ms until run clears m_thread,
	// before the instance registration is removed.
	if (m_thread!=null)
	    m_thread.interrupt ();

	while (m_thread!=null){
	    try
	    {
		Thread.sleep (100);
	    }
	    catch (InterruptedException ex)
	    {
	    }
	}
        VdbCachedResultSetImpl.removeInstance(m_nInstanceId);

    } // end of release method

    public void setMaxRowFetch(int maxRowFetch)
    {
	// Zero or less disables the limit; run checks it before storing each row.
	m_maxRowFetch = maxRowFetch;
    }

    protected int getMaxRowFetch() { return m_maxRowFetch; }

    public static void dumpCachedResultSets (){
        
        // Pairs the n-th element of the allocation table with the n-th of the SQL table, printing
        // each stored Throwable's stack with its SQL; prints nothing when the allocation table is
        // empty.
        if (m_hashInstanceAllocations.size() > 0)
        {
            VxxtTRACE.out("\nInstances of VdbCachedResultSetImpl are still present!\n" +
                "======================================================\n", 2);

            Enumeration en = m_hashInstanceAllocations.elements();
            Enumeration en1 = m_hashInstanceSqlInfo.elements();

            while (en.hasMoreElements())
            {
                Throwable t = (Throwable) en.nextElement();
                t.printStackTrace();
                VxxtTRACE.out("SQL: " + (String)en1.nextElement(), 2);
                VxxtTRACE.out("", 2);
            }
        }
        
    }

    public void doFinalization ()
    {
        // Removes the registration made in the constructor.
        VdbCachedResultSetImpl.removeInstance(m_nInstanceId);
    }


    /**
     * Only stores and returns the link; this class never reads it.
     */
    public void setNextFinalizeable (VxxAuxFinalizeable f)
        {m_f=f;}

    public VxxAuxFinalizeable getNextFinalizeable ()
        {return m_f;}
        

    protected void finalize ()
    {
	// Does no cleanup itself; it hands this object to VxxAuxFinalizer.
	VxxAuxFinalizer.addFinalizeable (this);
    }
} // end of VdbCachedResultSetImpl class
