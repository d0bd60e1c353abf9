/*
 * Runs OMSHeartbeatRecorder's registration and one heartbeat against a database loaded from the
 * repository script. A proxied servlet context supplies the configuration, host name, context path
 * and connection service. preTask runs first and writes the registration row; getOMSId is read
 * after it, and mainTask then beats under that id.
 */
package oracle.sysman.emdrep.failover;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import com.evermind.server.http.HttpApplication;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * The management service's heartbeat on the console's repository script: it registers with the
 * repository under its name and URL (MGMT_FAILOVER.register, which gives its id) and then beats
 * under that id (MGMT_FAILOVER.heartbeat), which brings its time up to date.
 */
public class OMSHeartbeatRecorderTest
{
  private static Connection repository() throws SQLException
  {
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omsheartbeat", "sysman", "sysman");
  }

  /**
   * Returns the first row's columns joined by single spaces, or null when the query returns no
   * rows; it opens and closes its own connection.
   */
  private static String row(String sql) throws SQLException
  {
    try (Connection c = repository(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
    {
      if (!r.next())
        return null;
      StringBuilder row = new StringBuilder(r.getString(1));
      for (int i = 2; i <= r.getMetaData().getColumnCount(); i++)
        row.append(' ').append(r.getString(i));
      return row.toString();
    }
  }

  @Test
  public void registersThenBeatsUnderItsId() throws Exception
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
    }
    ConfigManager config = new ConfigManager();
    // 120 seconds, stored as the registered interval and returned later as 120000 ms by
    // getSleepInterval.
    config.setProperty("em.failover.heartBeatInterval", "120");
    config.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort", "7777");
    final Map ctx = new HashMap();
    ctx.put("getAttribute:" + ConfigManager.class.getName(), config);
    ctx.put("getAttribute:oracle.sysman.emSDK.svlt.ConsoleServerHost", "oms1.example");
    ctx.put("getContextPath", "/em");
    ctx.put("getAttribute:" + ConnectionService.class.getName(), new ConnectionService()
    {
      public void blockUntilValid()
      {
      }

      public Connection getSystemConnection() throws SQLException
      {
        return repository();
      }
    });
    // Answers by method name plus first argument, so the no-argument getContextPath finds its bare
    // key.
    ServletContext context = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpApplication.class }, (p, m, a) -> ctx.get(m.getName() + (a == null ? "" : ":" + a[0])));

    OMSHeartbeatRecorder recorder = new OMSHeartbeatRecorder();
    recorder.init(context);
    recorder.preTask();
    long id = recorder.getOMSId();
    assertEquals(id + " oms1.example_Management_Service http://oms1.example:7777/em 120",
                 row("SELECT failover_id, host_url, oms_url, CAST(heartbeat_interval AS INT) FROM mgmt_failover_table"));

    try (Connection c = repository(); Statement s = c.createStatement())
    {
      // Sets the timestamp back so that the heartbeat's update shows up as a later time in the
      // check below.
      s.execute("UPDATE mgmt_failover_table SET last_timestamp = TIMESTAMP '2006-01-02 10:00:00'");
    }
    recorder.mainTask();
    assertEquals(120000, recorder.getSleepInterval());
    assertEquals(id + " TRUE", row("SELECT failover_id, last_timestamp > TIMESTAMP '2006-01-02 10:00:00' FROM mgmt_failover_table"));
  }
}
