package oracle.sysman.emdrep.failover;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.omsservice.OmsServiceDriverIf;
import oracle.sysman.emdrep.omsservice.OmsServiceIf;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* This class defines a daemon thread which registers this OMS and
* periodically records its heartbeat in the repository.
*/

public class OMSHeartbeatRecorder
       extends Thread
       implements TaskCallback, Service, OmsServiceIf
{
  private ServletContext         m_ctxt      = null;    // servlet ctxt
  private ConnectionService      m_connSrc   = null;    // connection service
  private Connection             m_conn      = null;    // db connection
  private CallableStatement      m_stmt      = null;    // updater statement
  private long                   m_id        = -1;
  private OmsServiceDriverIf     m_serviceDriver = null;
  private long                   m_pingTime;
  /**
   * Static: only the first recorder in the JVM registers with the HealthMonitor; later instances
   * ping that same registration.
   */
  private static TaskRegistration m_taskRegistry = null;
  static final Category          s_log        = Category.getInstance("em.failover");   // logger

  /**
   * In seconds; multiplied by 1000 for sleep and by 5 for the health timeout.
   */
  private final static int       DEFAULT_HEARTBEAT_INTERVAL = 60;
  private final static String    HEARTBEAT_INTERVAL_PROP = "em.failover.heartBeatInterval";

  private int                    m_heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
  /**
   * Monitor for threads blocked in getOMSId until registration sets m_id.
   */
  private Object                 m_waitObj   = new Object();

  //-----------------------------
  // private method to get a connection.
  // gets a new connection if necessary.
  //-----------------------------
  private void getConnection() throws SQLException {

    final String SQL =
          "BEGIN ? := MGMT_FAILOVER.heartbeat(?); END;";

    // Double-checked under this lock; m_conn is not volatile, so the outer check can observe a
    // stale value.
    if (m_conn == null) {
      synchronized (this) {
        if (m_conn == null) {
          if (m_serviceDriver != null)
            m_conn = m_serviceDriver.getConnection();
          else {
            // Connections from the connection service are switched to manual commit; heartbeat and
            // register commit explicitly.
            m_conn = m_connSrc.getSystemConnection();
            m_conn.setAutoCommit(false);
          }
        }
      }
    }

    // The statement is prepared outside the lock and kept across heartbeats until reset.
    if (m_stmt == null) {
      m_stmt = m_conn.prepareCall(SQL);
    }
  }

  /**
   * Callback for when the service driver takes the connection back; both handles are dropped so
   * the next heartbeat reconnects.
   */
  public void connectionReleased() {
    resetStatement();
    m_conn = null;
  }

  //-----------------------------
  // close and null the statement
  //-----------------------------
  private synchronized void resetStatement() {
    if (m_stmt != null) {
      JDBCUtil.close(m_stmt);
      m_stmt = null;
    }
  }

  //-----------------------------
  // close the connection
  //-----------------------------
  private void releaseConnection() {
    resetStatement();

    if (m_serviceDriver != null)
      m_serviceDriver.releaseConnection(this);
    else {
      // Rolls back before closing so a half-done transaction is not left on a connection this
      // class owns.
      JDBCUtil.forceTransactionRollback(m_conn);
      JDBCUtil.close(m_conn);
    }
    m_conn = null;
  }

  //---------------------------
  // private method to get an id for us.
  //---------------------------
  private void obtainOmsId() throws SQLException {

    final String sql= 
        "BEGIN ? := MGMT_FAILOVER.register(?, ?, ?); END;";

    // Blocks until the repository connection is valid, so startup waits on the database here.
    m_connSrc.blockUntilValid(); // make sure OK
    getConnection();  // get connection

    String hosturl = Console.getOmsName(m_ctxt);
    String omsUrl  = Console.getOmsUrl(m_ctxt);

    CallableStatement stmt = null;

    try {
      stmt = m_conn.prepareCall(sql);
      stmt.registerOutParameter(1, Types.BIGINT);
      stmt.setString(2, hosturl);
      stmt.setString(3, omsUrl);
      stmt.setInt(4, m_heartbeatInterval);
      stmt.execute();

      // Waiters in getOMSId wake only once this is set; a failed register leaves m_id at -1 and
      // they keep waiting.
      m_id = stmt.getLong(1);
      m_conn.commit(); // commit our transaction
      if (s_log.isInfoEnabled())
        s_log.info("OMS id is " + m_id);
    }
    catch (SQLException e) {
      // Undo partial changes before the error goes up to preTask, which restarts via die.
      JDBCUtil.forceTransactionRollback(m_conn);  // failed, rollback partial changes
      throw e;
    }
    finally {
      JDBCUtil.close(stmt);
    }

    // fall out and wake up the threads waiting for omsid.
    synchronized (m_waitObj) {
      // Only reached after a successful register.
      m_waitObj.notifyAll();
    }
  }

  //----------------------------
  // defines a fatal error during an update.
  //----------------------------
  private void die(String errMsg)
  {
    s_log.error("OMS HB recorder: causing a restart");
    HealthMonitor.restart("OMS Heartbeat Recorder: ", errMsg);
  }

  //----------------------------
  // called if ping does not happen in time
  //----------------------------
  public int pingPastDue()
  {
    String errMsg = new StringBuffer().append("Heartbeat recorder timed out. OMS id=").
                   append(m_id).toString();
    HealthMonitor.restart("OMS Heartbeat Recorder", errMsg);
    return 0;
  }

  //-------------------------------------------
  // private method to record the heartbeat of this oms via MGMT_FAILOVER.heartbeat.
  //-------------------------------------------
  private void heartbeat() throws SQLException {

    //----------------
    // warning: the code that is below
    // is heavily dependent on associated sql. So any changes in
    // one needs to effect a change in the other.
    //-----------------------------
    getConnection(); // get connection 
    m_stmt.clearParameters(); // set up parameters for update.
    m_stmt.registerOutParameter(1, Types.NUMERIC);    //OUT: updated row count
    m_stmt.setLong(2, m_id);       //IN: m_id

    m_stmt.execute();
    int numRowsUpdated = m_stmt.getInt(1);
    // Zero rows means the repository no longer knows this id; the recorder asks the HealthMonitor
    // for a restart.
    if (numRowsUpdated == 0)
    {
      // if 0. we have the problem of have a non id but active.
      die("Zero rows updated for this oms during heartbeat");
    }
    else
    {
      if (s_log.isDebugEnabled())
        s_log.debug("OMSHeartbeatRecorder: heartbeat");
    }

    // Commits even after die, since die only asks for a restart and returns.
    m_conn.commit(); // commit our transaction
  }

  //----------------------------
  // private method to constuct this with context + connSrc
  //---------------------------
  private void init(ServletContext ctxt, ConnectionService connSrc) throws SQLException
  {
    m_ctxt = ctxt;
    m_connSrc = connSrc;

    ConfigManager cmgr = ConfigManager.getInstance(ctxt);
    // Embedded console mode ignores the configured property and always uses 60 seconds.
    if (!EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
    {
      m_heartbeatInterval = cmgr.getIntProperty(HEARTBEAT_INTERVAL_PROP, DEFAULT_HEARTBEAT_INTERVAL, new Integer(DEFAULT_HEARTBEAT_INTERVAL), null);
    }
    else
    {   // if embedded dbconsole mode
      m_heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
      if (s_log.isInfoEnabled())
        s_log.info("For dbconsole, set OMSHeartbeat heartbeat interval to default");
    }

    if (s_log.isInfoEnabled())
        s_log.info("OMSHeartbeatRecorder: heartbeat interval is " + m_heartbeatInterval);

    // Daemon so this endless loop does not keep the JVM alive.
    setDaemon(true); // indicate it is daemon
  }

  //----------------------------
  // SUPER CLASS REDEFINITION
  //----------------------------
  public void run() {
    setName("OMSHeartbeatThread");
    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

    preTask();    // do pre task
    if (s_log.isInfoEnabled()) s_log.info("OMSHeartbeat thread: started");

    // Example: interval 60 gives a 60000 ms sleep between heartbeats.
    int sleepInterval = m_heartbeatInterval * 1000;
    // record heartbeats forever
    for (;;) {
      mainTask();
      try {
        sleep(sleepInterval);
      }
      catch (Exception e) { /*ignore*/ }
    }
  }

  //---------------------------
  // get the id for us
  //---------------------------
  public long getOMSId()
  {
    // Fast path without locking once an id is known.
    if (m_id > 0)
      return m_id;

    synchronized (m_waitObj)
    {
      // Loops to survive spurious wakeups; interrupts are ignored, so callers block until
      // registration succeeds.
      while (m_id < 0)
      {
        try { m_waitObj.wait(); }
        catch (InterruptedException ex) {} // ignore
      }
    }

    return m_id;
  }

  //---------------------------
  // init routine
  //---------------------------
  /**
  * Inits this heartbeat recorder.
  * @param context    Servlet context used to look up the connection service
  * @throws Exception on any failure
  */
  public void init(ServletContext context) throws Exception {
    // Resolves the class lazily and caches it in connectionServiceClass.
    ConnectionService connSrc = ((ConnectionService) ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName()));
    init(context, connSrc);
  }

  //-----------------------------------
  public void destroy()
  {
  }

  //---------------------------
  // use the service driver to obtain connections
  //---------------------------
  public void setServiceDriver(OmsServiceDriverIf serviceDriver) {
    m_serviceDriver = serviceDriver;
  }

  //---------------------------
  // get the oms id.
  //---------------------------
  public void preTask() {

    try {
      obtainOmsId();
    }
    catch (SQLException e) {
      s_log.error(e, e);
      die("Could not get id: " + e.toString());
    }

    // register ourselves with the healthMonitor.
    m_pingTime = System.currentTimeMillis();

    if (m_taskRegistry == null) {
      // Example: interval 60 gives 300, five missed heartbeats before pingPastDue fires.
      int timeoutInterval = m_heartbeatInterval * 5;
      m_taskRegistry = HealthMonitor.registerTask(timeoutInterval, true, this);
      m_taskRegistry.ping();
    }
  }

  //---------------------------
  // update the timestamp for us.
  //---------------------------
  public void mainTask() {
    if (s_log.isDebugEnabled()) s_log.debug("OMS heartbeat recorder main called");

    long thisTime = System.currentTimeMillis();

    // Pings at most once per 60 s regardless of the heartbeat interval.
    if (thisTime - m_pingTime > 60000)
    {
      m_taskRegistry.ping();
      m_pingTime = System.currentTimeMillis(); // reset ping time
    }

    try {
      heartbeat();
    }
    catch (SQLException e) {
      s_log.error(e, e);
      // Drops the statement and connection so the next heartbeat builds both again.
      releaseConnection();    // if any PrepareStatement stuff went wrong close/release stmt
    }
  }

  //---------------------------
  // get the sleep interval
  //---------------------------

  public long getSleepInterval()
  {
    return m_heartbeatInterval * 1000;
  }


  /**
   * Convenience Class method to translate a String classname to a Class reference. Fails early.
   * @param className The name fo the class to find
   * @return the <code>Class</code> reference
   *
   * @throws NoClassDefFoundError if the class can't be located at run-time
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (java.lang.ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

  // cached ConnectionService class reference
  static Class connectionServiceClass;

}
