/*
 * Collects agent heartbeats reported through addAgentForHeartBeat into a map keyed by agent URL
 * and, on its own daemon thread, writes them to the repository in batches through one PL/SQL call.
 * startRecording launches run, which first asks the database whether the ping system is enabled
 * and, if it is, loops: take a snapshot of the pending map and clear it, send the snapshot, then
 * wait one second if more heartbeats have arrived or the configured interval otherwise.
 * getConnection and resetConnection share a single cached connection. It comes from a service
 * driver when setServiceDriver has been called, else from the connection pool, and it is dropped
 * after any failed send so the next attempt opens a new one.
 */
package oracle.sysman.emdrep.ping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.omsservice.OmsServiceDriverIf;
import oracle.sysman.emdrep.omsservice.OmsServiceIf;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/***************************************************************************
 *  This is the thread used to record the heartbeat info
 *   sent by the various agent push threads.
 ***************************************************************************/

public class PingHeartBeatRecorder implements Runnable, OmsServiceIf
{
  private static final Category m_log =
    Category.getInstance("emdrep.pingHBRecorder");

  /**
   * Property key for the recording interval in seconds; the constructor reads the same key through
   * a literal string.
   */
  public static final String HEARTBEAT_RECORD_INTERVAL_INITPROP =
                              "emdrep.ping.heartbeatRecordInterval";

   /**
    * Fallback interval in seconds, used when the property is absent.
    */
   private static final int DEFAULT_HB_RECORD_INTERVAL = 10;


  private Thread             m_pingHBThread       = null;
  private ConnectionService  m_connectionPool     = null;
  /**
   * Connection cached across batches; getConnection creates it lazily, and resetConnection or
   * connectionReleased clears it.
   */
  private Connection         m_conn               = null;

  private ServletContext     m_servletContext     = null;
  private int                m_recordInterval     = DEFAULT_HB_RECORD_INTERVAL;
  /**
   * Read once in preTask; while false, addAgentForHeartBeat discards heartbeats and the loop in
   * run does not run.
   */
  private boolean            m_pingSystemEnabled  = true;
  /**
   * Heartbeats waiting for the next batch, keyed by agent URL, so a later report from the same
   * agent within one interval replaces the earlier one.
   */
  private Hashtable          m_hEmdList           = new Hashtable();
  /**
   * Snapshot of the pending map, taken by populateEMDArray and sent by updateEMDListHeartBeat.
   */
  private PingHeartBeatData[] m_aEmdList          = new PingHeartBeatData[0];
  /**
   * Guards both the pending map and the snapshot, so a heartbeat added during a flush lands in the
   * next batch instead of being lost between the copy and the clear.
   */
  private Object             m_lckEmdList         = new Object();

  /**
   * When set, connections come from this driver and are returned to it, instead of coming from the
   * pool.
   */
  private OmsServiceDriverIf m_serviceDriver      = null;

  //emd pings
  private static final String RECORD_HEARBEAT_SQL = "BEGIN EM_PING.RECORD_BATCH_HEARTBEAT(?, ?, ?); END; ";
  /**
   * SQL collection type the batch rows are sent as; each row has AGENT_HEARTBEAT_REC_SIZE fields.
   */
  private static final String AGENT_HEARTBEAT_ARRAY      = "EM_AGENT_HEARTBEAT_ARRAY";
  /**
   * Fields per row, filled at indices 0 to 6 in the fixed order emd_url, heartbeat_time,
   * is_first_hb, is_clean_hb, status_sent_upto_time, emd_uptime, recorder_url.
   */
  private static final int    AGENT_HEARTBEAT_REC_SIZE   = 7;
  /**
   * SQL collection type of the third out parameter; each element is a structure whose first three
   * attributes are logged as URL, code and message.
   */
  private static final String AGENT_HEARTBEAT_RESP_ARRAY = "EM_AGENT_HEARTBEAT_RESP_ARRAY";

  /**
   * isPingSystemEnabled treats a returned integer above zero as enabled.
   */
  private static final String IS_PING_SYSTEM_ENABLED_SQL ="BEGIN ? := EM_PING.IS_PING_SYSTEM_ENABLED; END; ";

  public PingHeartBeatRecorder(ServletContext servletContext,
                               ConnectionService connectionService)
  {
    m_servletContext     = servletContext;
    m_connectionPool     = connectionService;
    //get heartbeat interval from config mgr
    ConfigManager cm = ConfigManager.getInstance(servletContext);
    
    // The value is in seconds; waitRecordReady multiplies it by 1000.
    m_recordInterval = cm.getIntProperty("emdrep.ping.heartbeatRecordInterval", 
                                         DEFAULT_HB_RECORD_INTERVAL, 
                                         new Integer(DEFAULT_HB_RECORD_INTERVAL),
                                         null);
    if (m_log.isInfoEnabled())
    {
      m_log.info("Heartbeat Record Interval : " + m_recordInterval + " sec");
    }
  }

  /**
   * Runs this object on a daemon thread, so the recorder does not keep the JVM alive; a second
   * call starts another thread sharing the same map and connection.
   */
  public void startRecording() throws IOException
  {
    //start a separate daemon thread for heart-beat recording
    m_pingHBThread = new Thread(this,"PingHeartBeatRecorder");
    m_pingHBThread.setDaemon(true);
    m_pingHBThread.start();
    if(m_log.isInfoEnabled())
    {
      m_log.info("Started Heartbeat recorder thread..");
    }
  }

  /**
   * Double-checked lazy creation: the outer check avoids locking on the common path, and the inner
   * one stops two threads from each creating a connection.
   */
  private Connection getConnection() throws SQLException
  {
    //throws SQLException if a database error occurs
    if (m_conn == null)
    {
        synchronized(this)
        {
          if (m_conn == null)
          {
            if (m_serviceDriver != null)
            {
              m_conn = m_serviceDriver.getConnection();
            }
            else
            {
              if (m_log.isInfoEnabled())
              {
                m_log.info("Getting connection");
              }
              m_conn = m_connectionPool.getSystemConnection();
              // m_conn is assigned before this call because setDBMSApplication calls getConnection
              // again; the reentrant lock and the non-null field make that nested call return the
              // same connection.
              setDBMSApplication("PingHeartbeatRecorder");
              // Auto-commit is off, so updateEMDListHeartBeat and isPingSystemEnabled commit
              // explicitly.
              m_conn.setAutoCommit(false);
            }
          }
        }
    }
    return m_conn;
  }

  private synchronized void resetStatement()
  {
  }

  /**
   * Drops the cached connection without closing or releasing it; the next getConnection obtains a
   * new one.
   */
  public void connectionReleased()
  {
    resetStatement();
    m_conn = null;
  }


  /**
   * Clears the application name on pool connections, then releases the connection to the driver or
   * closes it; the finally block nulls m_conn even when clearing fails, so the failed connection
   * is not reused.
   */
  private synchronized void resetConnection()
  {
    try
    {
      if (m_log.isInfoEnabled())
      {
        m_log.info("Resetting connection");
      }
      // check if we use our own connection pool
      if (m_serviceDriver == null)
      {
        // if it is, clear dbms application name
        clearDBMSApplication();
      }
    }
    catch (SQLException sqle)
    {
      m_log.warn("SQLException caught while resetting connection " + sqle.getMessage());
    }
    finally
    {
      resetStatement();
      if (m_serviceDriver != null)
      {
        m_serviceDriver.releaseConnection(this);
      }
      else
      {
        JDBCUtil.close(m_conn);
      }
      m_conn = null;
    }
  }

  /**
   * Queues one heartbeat for the next batch. A second call with the same emd_url before the flush
   * overwrites the first, and calls are ignored while the ping system is disabled. Returns 0 in
   * every case; Hashtable rejects a null key, so a null emd_url throws NullPointerException.
   */
  public int addAgentForHeartBeat(String emd_url,
                                  String heartbeat_time,
                                  String is_first_hb,
                                  String is_clean_hb,
                                  String status_sent_upto_time,
                                  String emd_uptime,
                                  String recorder_url)
  {
      synchronized(m_lckEmdList)
      {
        if(m_pingSystemEnabled)
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("Adding EMD to Hashtable -" + emd_url);
          }
          PingHeartBeatData hbData = new PingHeartBeatData();
          hbData.emd_url = emd_url;
          hbData.heartbeat_time = heartbeat_time;
          hbData.is_first_hb = is_first_hb;
          hbData.is_clean_hb = is_clean_hb;
          hbData.status_sent_upto_time = status_sent_upto_time;
          hbData.emd_uptime = emd_uptime;
          hbData.recorder_url = recorder_url;

          m_hEmdList.put(emd_url, hbData);
        }
      }
      return 0;
  }

  /**
   * Copies every pending heartbeat into m_aEmdList and empties the map in one locked step; with
   * three pending agents the array has length 3 in the map's enumeration order, and with none it
   * becomes an empty array.
   */
  public void populateEMDArray()
  {
    synchronized(m_lckEmdList)
    {
      int cnt = m_hEmdList.size();
      m_aEmdList = new PingHeartBeatData[cnt];
      if(cnt > 0)
      {
        Enumeration emdEnum = m_hEmdList.elements();
        int i=0;
        while(emdEnum.hasMoreElements())
        {
          m_aEmdList[i] = (PingHeartBeatData) emdEnum.nextElement();
          i++;
        }
      }
      m_hEmdList.clear();
    }
  }

  /**
   * Number of heartbeats queued since the last snapshot, read under the list lock; run uses it to
   * choose the wait.
   */
  public int cntEMDArray()
  {
    int cnt = 0;
    synchronized(m_lckEmdList)
    {
      cnt = m_hEmdList.size();
    }
    return cnt;
  }
  
  /**
   * Timed wait on this object's monitor; it returns early if notified and throws
   * InterruptedException if the thread is interrupted. An interval of 0 gives wait(0), which has
   * no timeout.
   */
  private synchronized void waitRecordReady(int waitInterval) throws InterruptedException
  {
    wait(waitInterval * 1000);
  }
  
  /**
   * Thread body; preTask decides once whether the loop runs at all, since nothing here changes
   * m_pingSystemEnabled after it.
   */
  public void run()
  {
    //set thread priority to max and setup the hb recording process
    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    
    try 
    {
      preTask();
    
      while (m_pingSystemEnabled)
      {
        mainTask();
        //wait for next recording
        try 
        {
          // A non-empty queue means agents reported during the last flush, so the next flush comes
          // after 1 second instead of the full interval; with an interval of 10 and 5 queued
          // heartbeats, the wait is 1 second.
          if (cntEMDArray() > 0)
            waitRecordReady(1);
          else
            waitRecordReady(m_recordInterval);
        } 
        catch (InterruptedException e)
        {
          if (m_log.isInfoEnabled())
          {
            m_log.info("Interrupped");
          }
          // Interruption stops recording; the thread logs and exits.
          break;
        }
      }
    }
    catch(OutOfMemoryError e)
  	{
  		// Out-of-memory errors and any other throwable that escapes the loop end the thread and
  		// are handed to HealthMonitor for a restart.
  		HealthMonitor.restartOnOutOfMemory("PingHeartBeatRecorder");
  	}
  	catch (Throwable e)
  	{
  		m_log.error(e, e);
  		HealthMonitor.restart("PingHeartBeatRecorder", e.getMessage());
  	}

    if (m_log.isInfoEnabled())
    {
      m_log.info("PingHeartBeatRecorder exiting...");
    }
  }

  /**
   * Sends the current snapshot to EM_PING.RECORD_BATCH_HEARTBEAT in one call and commits. The
   * snapshot is taken first, so heartbeats that arrive during the call wait for the next batch.
   * Always returns 0; failures are only logged.
   */
  private int updateEMDListHeartBeat() throws IOException
  {
    Connection conn = null;
    OracleCallableStatement stmt_UpdTS = null;
    ArrayDescriptor desc = null;
    ARRAY newArray = null;
    ARRAY errorArr = null;
    Object[] errorObj = null;
    long startTime = 0;

    Object[][] HBRecArr = null;
    boolean record_success = false;
    int retry_cnt = 1;
    int max_retries = 2;

    populateEMDArray();

    if(m_log.isDebugEnabled())
    {
      m_log.debug("Number of EMDs that performed Heartbeat = " + m_aEmdList.length);
    }

    // Nothing is queued, so no connection is touched.
    if(m_aEmdList.length == 0)
      return 0;

    HBRecArr = new Object[m_aEmdList.length][AGENT_HEARTBEAT_REC_SIZE];

    for(int i=0;i<m_aEmdList.length;i++)
    {
      HBRecArr[i] = new Object[AGENT_HEARTBEAT_REC_SIZE];
      HBRecArr[i][0] = m_aEmdList[i].emd_url;
      HBRecArr[i][1] = m_aEmdList[i].heartbeat_time;
      HBRecArr[i][2] = m_aEmdList[i].is_first_hb;
      HBRecArr[i][3] = m_aEmdList[i].is_clean_hb;
      HBRecArr[i][4] = m_aEmdList[i].status_sent_upto_time;
      HBRecArr[i][5] = m_aEmdList[i].emd_uptime;
      HBRecArr[i][6] = m_aEmdList[i].recorder_url;

      if(m_log.isDebugEnabled())
      {
        m_log.debug("Updating HB (EMD = " + m_aEmdList[i].emd_url + ")" +
                    "(HB time = " + m_aEmdList[i].heartbeat_time + ")" +
                    "(is first HB = " + m_aEmdList[i].is_first_hb + ")" +
                    "(is clean HB = " + m_aEmdList[i].is_clean_hb + ")" +
                    "(sync time = " + m_aEmdList[i].status_sent_upto_time + ")" +
                    "(EMD uptime = " + m_aEmdList[i].emd_uptime + ")" +
                    "(Recorder URL = " + m_aEmdList[i].recorder_url + ")");
      }
    }


    record_success = false;
    retry_cnt = 1;
    max_retries = 2;

    // retry_cnt starts at 1 and is compared before it is incremented: 1<=2 and 2<=2 pass and 3<=2
    // fails, giving at most two attempts. After a second failure the batch is dropped, since the
    // map was already cleared.
    while( record_success == false &&
              retry_cnt++ <= max_retries )
    {
      try
      {
        startTime = System.currentTimeMillis();
        conn = getConnection();

        stmt_UpdTS = (OracleCallableStatement) conn.prepareCall(RECORD_HEARBEAT_SQL);
        stmt_UpdTS.clearParameters();

        //create an array of objects
        desc = ArrayDescriptor.createDescriptor( AGENT_HEARTBEAT_ARRAY, conn );
        // The descriptor and the array are built on the same connection that runs the call.
        newArray = new ARRAY( desc, conn, HBRecArr );
        stmt_UpdTS.setARRAY( 1, newArray);

        // Out parameter 2 is the count of rejected heartbeats, and out parameter 3 holds their
        // details.
        stmt_UpdTS.registerOutParameter(2, java.sql.Types.INTEGER);
        stmt_UpdTS.registerOutParameter(3, java.sql.Types.ARRAY, AGENT_HEARTBEAT_RESP_ARRAY);

        stmt_UpdTS.execute();

        int errorCnt = stmt_UpdTS.getInt(2);
        STRUCT hbRespStruct = null;
        Object[] hbRespStructAtribs = null;
        // Rejections are only logged; the attempt still counts as a success and is committed, so
        // rejected heartbeats are not retried.
        if(errorCnt > 0)
        {
          m_log.error("Number of HB error responses received = " + errorCnt);
          errorArr = stmt_UpdTS.getARRAY(3);
          errorObj = (Object[]) errorArr.getArray();
          for (int i =0;i<errorObj.length;i++)
          {
            hbRespStruct = (oracle.sql.STRUCT) errorObj[i];
            hbRespStructAtribs = hbRespStruct.getAttributes();
            m_log.error("ERROR " + i + " EMD_URL = " +
                          hbRespStructAtribs[0].toString() +
                        " CODE = " + hbRespStructAtribs[1].toString() +
                        " MSG = " + hbRespStructAtribs[2].toString() );
          }
        }

        // The commit is explicit because getConnection turns auto-commit off for pool connections.
        conn.commit();
        record_success = true;
      }
      catch (SQLException sqle)
      {
        record_success = false;
        m_log.error("SQLException caught while recording.. " + sqle.getMessage());
      }
      catch (Exception e)
      {
        // exception e.g. can not get connection
        record_success = false;
        m_log.error("Exception caught while recording.. " + e.getMessage(), e);
      }
      finally
      {
        // clean up SQL cursor by closing statement
        JDBCUtil.close(stmt_UpdTS);
        // A failed attempt closes or releases the connection, so the retry, or the next batch,
        // starts on a fresh one.
        if(record_success == false) //reset Connection if recording failed.
        {
          resetConnection();
        }

        // Logged after every attempt, so a retried batch produces two timing lines.
        if (m_log.isInfoEnabled())
        {
          StringBuffer infoMsg = new StringBuffer("Hearbeat of EMD list (size = ");
          infoMsg.append(m_aEmdList.length);
          infoMsg.append(") DONE. time taken = ");
          infoMsg.append(System.currentTimeMillis() - startTime);
          infoMsg.append(" ms");
          m_log.info(infoMsg.toString());
        }
      }
    }// end while
    return 0;
  }

  /**
   * Returns true when the database function yields a value above zero. A SQLException leaves the
   * default of true, so a database error keeps the recorder running; other exceptions propagate
   * through preTask to run.
   */
  private boolean isPingSystemEnabled()
  {
     boolean retVal = true;
     Connection conn = null;
     OracleCallableStatement s_checkPingSystem = null;
     long startTime = 0;

     try
     {
       startTime = System.currentTimeMillis();
       conn = getConnection();

       s_checkPingSystem = (OracleCallableStatement) conn.prepareCall(IS_PING_SYSTEM_ENABLED_SQL);

       s_checkPingSystem.clearParameters();

       s_checkPingSystem.registerOutParameter(1, java.sql.Types.INTEGER);
       s_checkPingSystem.execute();

       int isPingEnabled = s_checkPingSystem.getInt(1);
       if (m_log.isInfoEnabled())
         m_log.info("isPingEnabled = " + isPingEnabled);

       if(isPingEnabled > 0)
         retVal = true;
       else
         retVal = false;
     }
     catch (SQLException sqle)
     {
       m_log.error("SQLException caught.. " + sqle.getMessage());
       return retVal;
     }
     finally
     {
       // Commits after the check because auto-commit may be off; a failed commit is only logged
       // and does not change the result.
       try
       {
         conn.commit();
       }
       catch(Exception e)
       {
         m_log.error("Failed to commit ping system check..Exception caught.. " +
                               e.getMessage());
       }
       JDBCUtil.close(s_checkPingSystem);

       if (m_log.isInfoEnabled())
       {
         StringBuffer infoMsg = new StringBuffer("Checking ping system enabled DONE.");
         infoMsg.append(" pingSystenEnabled = ");
         infoMsg.append(retVal);
         infoMsg.append(". time taken = ");
         infoMsg.append(System.currentTimeMillis() - startTime);
         infoMsg.append(" ms");
         m_log.info(infoMsg.toString());
       }
     }
    return retVal;
  }

  /**
   * Sets the second of the connection's four end-to-end metric slots to actionString and passes
   * E2E_METRIC_NOCHANGE for the other three so they keep their values.
   */
  public void setDBMSApplication(String actionString) throws SQLException
  {
    EMConnection conn = (EMConnection) getConnection();
    String[] e2eMetrics = new String[] {EMConnection.E2E_METRIC_NOCHANGE,
                         actionString,
                         EMConnection.E2E_METRIC_NOCHANGE,
                         EMConnection.E2E_METRIC_NOCHANGE};
    conn.setE2EMetrics(e2eMetrics);
  }

  /**
   * Overwrites the slot set by setDBMSApplication with an empty string and leaves the other three
   * untouched.
   */
  public void clearDBMSApplication() throws SQLException
  {
    EMConnection conn = (EMConnection) getConnection();
    String[] e2eMetrics = new String[] {EMConnection.E2E_METRIC_NOCHANGE, "",
                         EMConnection.E2E_METRIC_NOCHANGE,
                         EMConnection.E2E_METRIC_NOCHANGE};
    conn.setE2EMetrics(e2eMetrics);
  }


  /**
   * Takes effect only for connections obtained afterwards, because getConnection keeps returning
   * an existing m_conn regardless of the driver.
   */
  public void setServiceDriver(OmsServiceDriverIf serviceDriver)
  {
    m_serviceDriver = serviceDriver;
  }

  /**
   * Blocks until the pool reports it is valid, then reads the enabled flag once; the loop
   * condition in run relies on this value.
   */
  public void preTask()
  {

    m_connectionPool.blockUntilValid();

    m_pingSystemEnabled = isPingSystemEnabled();

    if(m_pingSystemEnabled)
    {
      if (m_log.isInfoEnabled())
      {
        m_log.info("Ping system enabled. Heartbeat Recorder Started with recordInterval = "
                                        + m_recordInterval);
      }
    }
    else
    {
      if(m_log.isInfoEnabled())
      {
         m_log.info("Ping System is NOT Enabled. Stopping the heartbeat recorder");
      }
    }

  }

  /**
   * Runs one flush; any exception is logged instead of thrown, so run keeps looping.
   */
  public void mainTask()
  {

    if(m_log.isDebugEnabled())
    {
      m_log.debug("Ping heartbeat recorder mainTask called");
    }

    try
    {
       updateEMDListHeartBeat();
    }
    catch (Exception e)
    {
       m_log.fatal(e.getMessage());
       if (m_log.isDebugEnabled())
         m_log.debug(e,e);
    }

  }

  /**
   * Interval in milliseconds; the default of 10 seconds gives 10000.
   */
  public long getSleepInterval()
  {
    return m_recordInterval*1000;
  }

}
