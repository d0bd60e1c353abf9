package oracle.sysman.emSDK.client.dataComponent.dataSource;

import java.awt.Cursor;
import java.util.Enumeration;

import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.INV_OBJREF;

/**
 * Source that fills itself from a SQL query over a VdbIDLSession and loads lazily on first access.
 * Once cleaned up, refreshData does nothing.
 */
public class EMDataSource extends DataSource implements VxxAuxFinalizeable
{
    // an error string for result grabbed from the database query
    private String m_errorString = "";

    // for EM, we manage the cached list @ the EMDataSource level
    String m_sqltxt = "";
    VdbIDLSession m_session = null;


    /**
     * Hides the field of the same name in DataSource; code in this class reads and writes only
     * this one.
     */
    boolean m_sendingEvent = false;

    MessageBundle m_msgFile = MessageBundle.getMessageBundle("Vta"); // (Vt)xx (a)tomic
    Object m_gettingRowCount = new Object();

        private VxxAuxFinalizeable m_f = null;

        // flag to store whether to format the timestamp or not
        private boolean m_useTimestampFormat = false;



    /**
     * A value of -1 means no estimate is given; it is passed on as is to executeCachedQueryDF.
     */
    private int m_estimatedRowCount = -1;

    protected void setEstimatedRowCount(int rowCnt)
    {
        m_estimatedRowCount = rowCnt;
    }

    /*
     * Called by VtxCachedResultSet when the underlying VdbCachedResultSet is
     * released, so that the local result set is released in turn.
     */
    public void resultSetReleased()
    {
        try
        {
            if (m_resultSet != null)
            {
                // Listeners are told of the removal before the set is dropped. The false argument
                // keeps the server result set from being released again, since it is already gone.
                rowsRemoved();
                doCleanup(false);
            }
        }
        finally
        {
            // Runs in finally so the source ends up marked released even if a listener throws.
            m_resultSet = null;
            m_cleanupDone = true;
        }
    }

        private void doVtxSetup(VdbCachedResultSet vdbCrs)
        {
            if (m_resultSet != null)
            {
                // Detaches and releases the old local set before replacing it, so it no longer
                // calls back into this source.
                m_resultSet.set2DClient(null);
                m_resultSet.set1DClient(null);
                m_resultSet.release();
            }

            m_resultSet = new VtxCachedResultSet(vdbCrs, EMClient.ORB());
            m_resultSet.set2DClient(this);
            m_resultSet.set1DClient(this);

            m_gotData = true;
        }

        /**
         * Fetches the data from the server, replacing any CRS held locally.
         */
        private void internalGetData()
        {

            m_errorString = "";

            try
        {
              // Set before the query runs, so a failed query is not retried on every later access.
              // The caller reads getErrorString instead.
              m_gotData = true;

            //
            // EXECUTE SQL
            //
            VdbCachedResultSet vdbCrs = m_session.executeCachedQueryDF(m_sqltxt, m_useTimestampFormat, m_estimatedRowCount);
            // A null result leaves the previous m_resultSet in place, and clearData has usually
            // set it to null already.
            if(vdbCrs != null)
            {

                doVtxSetup(vdbCrs);
        }
            }

             catch(VdbLostConnectionException vlce)
            {
                String connectionLost = m_msgFile.getMessage("2004", true); // (b) to append pgm name

                VxxtTRACE.out(connectionLost + vlce.reason);
                // store the error message so that it could be
                // used by the caller

                m_errorString = vlce.reason;

             }catch(VdbSQLException vsqle)
             {
                String executeQueryDF = m_msgFile.getMessage("2004", true); // (b) to append pgm name

                VxxtTRACE.out(executeQueryDF + vsqle.reason);
                // store the error message so that it could be
                // used by the caller

                m_errorString = vsqle.reason;
             }
        }

        /*
         * Implements the doFinalization method of the VxxAuxFinalizeable interface.
         */
        public void doFinalization()
        {
            if (m_resultSet != null)
            {
                m_resultSet.set2DClient(null);
                m_resultSet.set1DClient(null);
                m_resultSet.release();
                m_resultSet = null;
            }
        }

        public void setNextFinalizeable(VxxAuxFinalizeable finalizeable)
        {
            m_f = finalizeable;
        }

        public VxxAuxFinalizeable getNextFinalizeable()
        {
            return m_f;
        }

        protected void finalize()
        {
            // Cleanup is handed to VxxAuxFinalizer and only done when a set is still held;
            // doFinalization then releases it later.
            if (m_resultSet != null)
                VxxAuxFinalizer.addFinalizeable(this);
        }

        public EMDataSource(VdbCachedResultSet vdbCrs)
        {
          doVtxSetup(vdbCrs);
        }

        public EMDataSource(String[] columnNames, String[][] dataString)
        {
          super(columnNames, dataString);
        }


    public EMDataSource(String sqltxt, VdbIDLSession session)
    {
        // cache the sql text for expansion
        m_sqltxt = sqltxt;
        m_session = session;

    }


        /*
         * Lets the caller decide whether to format the timestamp or not.
         */
        public void setUseTimestampFormat(boolean formatTS)
        {
            m_useTimestampFormat = formatTS;
        }

        /**
         * Releases all view and model resources.
         */
        public void clearData()
        {
          if (m_resultSet != null)
          {
              rowsRemoved();
              doCleanup();
          }
        }

        public void replaceDataSet(VdbCachedResultSet vdbCrs)
        {
            synchronized (m_refreshDataSync)
            {
                // A null set keeps the current column labels and loads an empty table. The labels
                // must be read before clearData drops the set.
                if(vdbCrs == null)
                {
                    // 1. clearData & updateRowInfo notify clients of remove
                    // 2. replaceDataSet notifies clients of add
                    String[] colName = new String[m_colCount];
                    for(int i=0; i<m_colCount; i++)
                        colName[i] = (String)this.getData(i);

                    String[][] data = new String[0][0];
                clearData();
                replaceDataSet(colName, data);
                }
                else
                {
                clearData();
                  doVtxSetup(vdbCrs);
            // Clears the cached flags so the two getters below recompute the counts from the new
            // set.
            m_gotRowCount = false;
            m_gotColCount = false;
                m_rowCount = this.getRowCount();
                m_colCount = this.getColumnCount();
                updateRowInfo();
                }
            }
            // Called outside the lock, the same as in refreshData.
            reSort();
        }


        public void refreshData()
        {
            boolean needReSort = false;
            synchronized(m_refreshDataSync)
            {
            // Once cleaned up, this source never refetches here. Note that clearData below sets
            // m_cleanupDone again, and it is reset to false afterward.
            if (m_cleanupDone == true)
                return;

          clearData();

                internalGetData();

                // When the query returns no rows, no add event is sent and no sort is done.
                if (m_resultSet != null && m_resultSet.getNumRows()>0)
        {
                    // inform listener of addition, since table clear was called
            // before
                    m_rowCount = m_resultSet.getNumRows();
            updateRowInfo();
                    needReSort = true;
                }
                // Cleared because clearData set it; otherwise the next refresh would return early.
                m_cleanupDone = false;
        }

        if (needReSort == true)
            reSort();
        }




        public void doCleanup()
        {
            doCleanup(true);
        }

        /**
         * With false, only the local wrapper is released; use it when the server set is already
         * gone. Release errors are only traced, because the finally block still drops the
         * reference.
         */
        private void doCleanup(boolean releaseServerCRS)
        {
            try
            {
                if (m_resultSet != null)
                {
                    m_resultSet.set2DClient(null);
                    m_resultSet.set1DClient(null);
                    m_resultSet.release( releaseServerCRS );
                }
            }

            catch (INV_OBJREF invObjRef)
            {
                // Ignore;
            VxxtTRACE.out("EMDataSource:Ignoring CORBA INV_OBJREF while releasing Server CRS", 16);
            VxxtTRACE.out("EMDataSource:doCleanUp Exception is : " + invObjRef);
            invObjRef.printStackTrace();

            }
            catch (Exception e)
            {
                // Ignore;
            VxxtTRACE.out("EMDataSource:Ignoring Exception while releasing Server CRS", 16);
            VxxtTRACE.out("EMDataSource:doCleanUp Exception is : " + e);
            e.printStackTrace();
            }
            finally
            {
            m_resultSet = null;
            m_cleanupDone = true;
            }

        }


        @Override
        public int getColumnCount()
        {
            // The first call may run the query on the calling thread.
            if (!m_gotColCount)
            {
                // Lazy evaluation to avoid unnecessary swing thread blocks
                // When general EMDataSource is created
                if (!m_gotData)
                {
                    internalGetData();
                }

                m_colCount = (m_resultSet == null ? 0 : m_resultSet.getNumColumns());
                m_gotColCount = true;
            }

        return(m_colCount);
        }

        @Override
        public int getRowCount( )
        {
            if (!m_gotRowCount)
            {
                int numRowsAdded=0, startIndex=-1;

                // Lazy evaluation to avoid unnecessary swing thread blocks
                // When general EMDataSource is created
                if (!m_gotData)
                {
                    internalGetData();
                }

                synchronized(m_gettingRowCount)
                {
                    // Rows the set has gained since the last count are reported as one add event,
                    // but only when rows were already counted, no event is already being sent, and
                    // a listener manager exists.
                    int newnumRows = m_resultSet == null ? 0 : m_resultSet.getNumRows();
                    if (m_resultSet != null)
                    {
                    // difference to what is displayed:
                    // no difference (old value), then event rowsAdded was fired.
            if (m_rowCount > 0)
            {
              numRowsAdded = newnumRows - m_rowCount;
              if (numRowsAdded > 0 && !m_sendingEvent && m_twoDManager != null)
              {
                startIndex = m_rowCount;
              }
            }
            m_rowCount = newnumRows;

                    if( m_resultSet.getTruncatedStatus() == true )
                    {
                        // Two more rows at the end: the last holds outputTruncationString and the
                        // one before it holds blankRowString. getData serves both itself.
                        m_rowCount +=2; // account for outputTruncation row and DOTDOT row
                                        numRowsAdded += 2; // account for outputTruncation row and DOTDOT row
                }
                }
                }
                // startIndex is only set when m_rowCount was greater than 0, so an index of 0
                // never fires.
                if (startIndex > 0)
                {

            Enumeration listeners = m_twoDManager.getListeners();
            if (listeners != null)
            {
                TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2004, startIndex, numRowsAdded);
                // Guards against re-entry: listeners that call getRowCount while handling the
                // event do not fire a second event.
                m_sendingEvent = true;
                while (listeners.hasMoreElements())
                    ((TwoDDataSourceListener) listeners.nextElement()).rowsAdded(event);
                m_sendingEvent = false;
            }
                }
            }

        return(m_rowCount);
        }

    public static final String outputTruncationString = MessageBundle.getMessageBundle("Vtc").getMessage("5950", false) ; // A (c)ommon message
    public static final String blankRowString = "..." ;
    /**
     * Gets the data item given a column index and row index.
         *
         * The getData(row, column) method will do a "lazy retrieval of the data
         * if it needs too.  Data will be fetched from Server only in cases where:
         *
         * 1.  getData(row, column) is the first method called and data has not yet
         *     been retrieved
         * 2.  Wrapping code explicitly calls refresh data.
     */
    public  Object getData(int colIndex, int rowIndex)
    {
        // Set mouse cursor and get data for CRS
            boolean changedCursor = false;
        if ((m_panel != null) && (m_gotData == false))
    {
        changedCursor = true;
        VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), m_panel);
    }

        Object label = null;
        synchronized(m_refreshDataSync)
        {
            if (m_gotData == false)
            {
                internalGetData();
            }
            // When the query failed and no set is held, null is returned; the caller reads
            // getErrorString.
            boolean truncatedStatus = (m_resultSet != null) && m_resultSet.getTruncatedStatus();
            if (m_resultSet == null)
            {
                label = null;
            }
            else if (colIndex < getColumnCount())
            {
                // The last two rows are the made-up truncation rows; their text is shown in every
                // column.
                if( truncatedStatus && rowIndex == m_rowCount-1  )
                    label = EMDataSource.outputTruncationString;
                else
                {
                    if( truncatedStatus && rowIndex == m_rowCount-2  )
                        label = EMDataSource.blankRowString;
                    else
                        label = m_resultSet.getItem(rowIndex, colIndex);
                }
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
            // Reset back to regular cursor if need be
            if ((m_panel != null) && (changedCursor == true))
            VtxWindowsUtil.setCursor(Cursor.getDefaultCursor(), m_panel);

        return(label);
    }

    protected String getSqlText()
    {
        return m_sqltxt;
    }

    protected void setSqlText(String sqltext)
    {
        this.m_sqltxt = sqltext;
    }

        protected VdbIDLSession getSession()
        {
            return m_session;
        }

    public VdbCachedResultSet getVdbCachedResultSet()
    {
            if (m_resultSet != null) // Once released, the local is set to null, too.
                return m_resultSet.getCachedResultSet();
            else
                return null;
    }

    private void rowsRemoved()
    {
        if (m_twoDManager == null)
        {
            m_rowCount = 0; // No rows in the newly
                            // loaded data set (which have not yet been displayed)
        }
        else
        {
            Enumeration listeners = m_twoDManager.getListeners();
            if (listeners != null)
            {
                if (m_rowCount > 0)
                {
                // Only sent when rows are counted; with a manager but no listeners, m_rowCount is
                // left unchanged.
                TwoDDataSourceEvent event = new TwoDDataSourceEvent(this, 2005, 0, m_rowCount);
                while (listeners.hasMoreElements())
                    ((TwoDDataSourceListener) listeners.nextElement()).rowsRemoved(event);
                m_rowCount = 0; // CRS destroyed, so #rows must be reset
                }
        }
    }
    }


        public String getErrorString()
        {
            return m_errorString;
        }
}
