package oracle.sysman.emdrep.omsservice;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.jobs.Dispatcher;
import oracle.sysman.emdrep.ping.PingHeartBeatRecorder;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * OmsServiceDriver
 *
 * Runs the OMS background services on a single thread, sharing
 * one system connection between them.
 */
public class OmsServiceDriver
   extends Thread implements OmsServiceDriverIf
{
  /**
   * A single process-wide driver; getInstance is synchronized so that only one instance is ever
   * created.
   */
  private static OmsServiceDriver s_driver = null;

  private Connection           m_connection     = null;
  private ConnectionService    m_connSrc;
  private ServletContext       m_ctxt;
  private PingHeartBeatRecorder m_pingRecorder = null;
  private OMSHeartbeatRecorder m_omsRecorder = null;
  private Dispatcher           m_jobDispatcher = null;
  private Object[][]           m_services = null; 

  private static final String NO_HEARTBEAT_RECORDER  = "NoHeartbeatRecorder";
  private static final String NO_DISPATCHER          = "NoJobDispatcher";
  
  private static Category s_log = Category.getInstance("emdrep.ServiceDriver");

  private OmsServiceDriver()
  {
  }

  /**
   * Get the application wide driver.
   */
  public synchronized static OmsServiceDriver getInstance()
  {
    if (s_driver == null)
    {
      s_driver = new OmsServiceDriver();
    }
    return s_driver;
  }

  /**
   * Get a connection to be used by a service. If
   * the connection is null then GET a new system
   * connection and set it. Otherwise leave it alone.
   *
   * @return A a valid connection, if none is available then an
   * exception will be thrown. Caller will generally back-off, log
   * the exception and continue.
   * @throws SQLException Caller will generally log and carry on
   */
  public synchronized Connection getConnection()
    throws SQLException
  {
    // The connection is opened lazily and shared by all services. Autocommit is off, so each
    // service must commit its own work.
    if (m_connection == null) 
    {
      m_connection = m_connSrc.getSystemConnection();
      m_connection.setAutoCommit(false);
    }
    return m_connection;
  }

  /**
   * Clears the existing connection. The caller is generally
   * presumed to have fouled the connection.
   */
  public synchronized void releaseConnection(OmsServiceIf service)
  {
    if (m_connection != null)
    {
      if (s_log.isInfoEnabled())
      {
        s_log.info("release connection on the request of service " + service.getClass().getName());
      }
      // The transaction is rolled back before the close so that work another service has not
      // committed is not left pending on a connection that is being discarded.
      JDBCUtil.forceTransactionRollback(m_connection);
      JDBCUtil.close(m_connection);
      m_connection = null;
      // inform all the other services to reset their connection
      // handles. Our conns will be gone. The guy who killed the
      // connection can run across a busy conn if someone else is
      // using it. But that is ok
      for (int i = 0; i < m_services.length; i++)
      {
        if (m_services[i][0] != null)
        {
          OmsServiceIf otherService = (OmsServiceIf) m_services[i][0];
          if (otherService != service)
          {
            otherService.connectionReleased();
          }
        }
      }
    }
  }

  public void run()
  {
    // The loop below catches every Throwable, so it must end only through a restart by the health
    // monitor.
    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    try
    {
      // shortest sleep interval among the created services
      long minInterval = m_omsRecorder.getSleepInterval();
      if (m_pingRecorder != null)
        minInterval = Math.min(minInterval, m_pingRecorder.getSleepInterval());
      if (m_jobDispatcher != null)
        minInterval = Math.min(minInterval, m_jobDispatcher.getSleepInterval());
  
      // init all services
      for (int i = 0; i < m_services.length; i++)
      {
        if (m_services[i][0] != null)
        {

          OmsServiceIf service = (OmsServiceIf) m_services[i][0];
          service.setServiceDriver(this);
          service.preTask();
        }
      }

      // go into a loop running loads of service.
      // The last run times start at 0 so they execute immediately.
      while (true)
      {
        for (int i = 0; i < m_services.length; i++)
        {
          if (m_services[i][0] != null)
          {
            OmsServiceIf service = (OmsServiceIf) m_services[i][0];
            long currentTime = System.currentTimeMillis();
            long lastRunTime = ((Long) m_services[i][1]).longValue();

            // A service runs only once more than its interval has passed since its last run.
            // Starting from 0, every service runs on the first pass.
            if ((currentTime - lastRunTime) > service.getSleepInterval())
            {
              service.mainTask();
              // The timestamp is taken before mainTask runs, so a long task takes time out of its
              // next interval.
              m_services[i][1] = new Long(currentTime);
            }
          }
        }

        // simply sleep for the something
        // period then wake up and carry on again
        try
        {
          Thread.sleep(minInterval);
        }
        catch (Exception e)
        {
        }
      }
    }
    catch (OutOfMemoryError e)
    {
      s_log.error(e, e);
      HealthMonitor.restartOnOutOfMemory("OMS Service Driver");
    }
    catch (Throwable e)
    {
      s_log.error(e, e);
      HealthMonitor.restart("OMS Service Driver", e.getClass().getName());
    }
  }

  /**
   * Must be called before start: run reads m_services and m_omsRecorder, which only init sets.
   */
  public void init(ServletContext context)
    throws Exception
  {
    m_ctxt       = context;

    m_connSrc = (ConnectionService) ServiceUtil.getService(
                   context, (connectionServiceClass == null? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    setDaemon(true);
    setName("OmsServiceDriver thread");

    ConfigManager mgr = ConfigManager.getInstance(m_ctxt);

    // create and init the ping recorder
    String noHBRecorder = mgr.getProperty(NO_HEARTBEAT_RECORDER);
    // Only the exact text TRUE, in any case, turns a service off; when the property is missing the
    // service is created.
    if (!("TRUE".equalsIgnoreCase(noHBRecorder)))
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("create ping recorder");
      }
      m_pingRecorder = new PingHeartBeatRecorder( m_ctxt, m_connSrc );
      // register the ping heartbeat recorder with the services paradigm
      ServiceUtil.setService( m_ctxt, (pingHeartBeatRecorderClass == null? (pingHeartBeatRecorderClass = loadClass("oracle.sysman.emdrep.ping.PingHeartBeatRecorder")) : pingHeartBeatRecorderClass).getName(), m_pingRecorder); 
    }
    // create and init the job dispatcher
    String noDispatcher = mgr.getProperty(NO_DISPATCHER);
    if (!("TRUE".equalsIgnoreCase(noDispatcher)))
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("create job dispatcher");
      }
      m_jobDispatcher = new Dispatcher( m_ctxt, m_connSrc );
    }
 
    // create the OMSHeartbeatRecorder and register with service and driver
    m_omsRecorder = new OMSHeartbeatRecorder(  );
    m_omsRecorder.init(m_ctxt);
    ServiceUtil.setService(m_ctxt,
                           (omsHeartbeatRecorderClass == null? (omsHeartbeatRecorderClass = loadClass("oracle.sysman.emdrep.failover.OMSHeartbeatRecorder")) : omsHeartbeatRecorderClass).getName(),
                             m_omsRecorder);

    // The order of this array sets the order of preTask and mainTask calls. A disabled service
    // leaves a null entry, which every loop skips.
    m_services = new Object[][]
    {
      // entry is service, last exec time
      { m_omsRecorder, new Long(0) },
      { m_jobDispatcher, new Long(0) },
      { m_pingRecorder, new Long(0) }
    };
  }
    
  static Class connectionServiceClass;
  static Class pingHeartBeatRecorderClass;
  static Class omsHeartbeatRecorderClass;
  
  static Class loadClass(String className) {
    try{
      return Class.forName(className);
    }catch (ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
    

}
