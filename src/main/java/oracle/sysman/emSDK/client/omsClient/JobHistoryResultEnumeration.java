/*
 * Walks a cached job-history result set row by row, turning each row into a JobHistoryInfo through
 * the hasMoreElements and nextElement pair. The back-end job manager holds the result set, so
 * release hands it back under the client's session key, and finalize queues the object on
 * VxxAuxFinalizer when that has not happened yet.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.NoSuchElementException;

import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;

public class JobHistoryResultEnumeration implements VxxAuxFinalizeable
{
        /**
         * **************************************************
         * Iterator for the job history info
         * **************************************************
         */
     private VtxCachedResultSet m_rs = null;
     /**
      * Index of the last row returned; -1 means none yet, so the first nextElement reads row 0.
      */
     private int m_row = -1;
    /**
     * Ensures the result set is handed back to the job manager at most once.
     */
    private boolean m_released = false;
    private Client m_client = null;
    private VxxAuxFinalizeable m_f     = null;

     JobHistoryResultEnumeration(VtxCachedResultSet rs, Client client)
     {
                m_rs = rs;
                m_client=client;
     }

    /**
     * *****************************************************************************
     * NOTE : This is a very important routine for implementing garbage
     * collection . Make sure this routine is called after client finishes
     * iterating through the job history info . Make sure that this is the
     * last routine that is called by client.
     * *****************************************************************************
     */
    public void release()
    {
        if(!m_released)
        {
            Client.getBackendJobManager().releaseJobLogResultSet(
                m_client.getSessionKey(),
                m_rs.getCachedResultSet()
            );
        }
            // Set after the first call, so later calls, including the one from finalization, skip
            // the back end.
            m_released = true ;
    }

    protected void finalize()
    {
        if(!m_released)
        {
            VxxAuxFinalizer.addFinalizeable(this);
        }
    }

    public void doFinalization()
    {
        release();
    }

    public void setNextFinalizeable(VxxAuxFinalizeable f)
    {
        m_f = f;
    }

    public VxxAuxFinalizeable getNextFinalizeable()
    {
        return m_f;
    }

     public boolean hasMoreElements()
     {
                // With 3 rows, m_row values -1, 0 and 1 give true; after row 2 is read, 3 > 3 is
                // false.
                if ( m_rs.getNumRows() > m_row + 1 )
                        return true;
                return false;
        }

    public JobHistoryInfo nextElement() throws NoSuchElementException
    {
                if (!hasMoreElements() )
            throw new NoSuchElementException();
        m_row++;
        // Columns are read by fixed index: 0 time zone, 1 job name, 2 target name, 3 target type,
        // 4 owner, 5 status, 6 start, 7 finish, 8 job type, 9 execution ID, 10 output ID.
        String timezone =  m_rs.getItem(m_row, 0);
        String jobName =   m_rs.getItem(m_row, 1);
        String targetName =m_rs.getItem(m_row, 2);
        String ownerName  =m_rs.getItem(m_row, 4);
        String targetType = m_rs.getItem(m_row, 3);
        String status     = m_rs.getItem(m_row, 5);
        String startTime  = m_rs.getItem(m_row, 6);
        String finishTime = m_rs.getItem(m_row, 7);
        String jobType    = m_rs.getItem(m_row, 8);
        String execID     = m_rs.getItem(m_row, 9);
        String outputID   = m_rs.getItem(m_row,10);
        // Numeric columns go through Integer.parseInt, so a non-numeric or null value throws
        // NumberFormatException after m_row has already advanced past that row.
        JobHistoryInfo oJob = new JobHistoryInfo(
                              Integer.parseInt(jobType),jobName,ownerName,
                              targetName,targetType,Integer.parseInt(status),
                              Integer.parseInt(execID),startTime,
                              finishTime,Integer.parseInt(outputID),
                              Integer.parseInt(timezone)
        );
        return oJob;
        }
}
