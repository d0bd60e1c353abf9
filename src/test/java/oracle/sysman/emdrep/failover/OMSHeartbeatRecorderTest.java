package oracle.sysman.emdrep.failover;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;

import com.evermind.server.http.HttpApplication;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * The management service's heartbeat: it registers with the repository under its name and URL
 * (MGMT_FAILOVER.register, which gives its id) and then beats under that id (MGMT_FAILOVER.heartbeat).
 * The functions are aliases of this test on the driver's engine.
 */
public class OMSHeartbeatRecorderTest
{
  static final List s_calls = new Vector();

  public static long register(String name, String url, int interval)
  {
    s_calls.add("register " + name + " " + url + " " + interval);
    return 7;
  }

  public static int heartbeat(long id)
  {
    s_calls.add("heartbeat " + id);
    return id == 7 ? 1 : 0;
  }

  private static Connection repository() throws SQLException
  {
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omsheartbeat", "sysman", "sysman");
  }

  @Test
  public void registersThenBeatsUnderItsId() throws Exception
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("CREATE SCHEMA MGMT_FAILOVER");
      s.execute("CREATE ALIAS MGMT_FAILOVER.REGISTER FOR '" + getClass().getName() + ".register'");
      s.execute("CREATE ALIAS MGMT_FAILOVER.HEARTBEAT FOR '" + getClass().getName() + ".heartbeat'");
    }
    ConfigManager config = new ConfigManager();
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
    ServletContext context = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpApplication.class }, (p, m, a) -> ctx.get(m.getName() + (a == null ? "" : ":" + a[0])));

    OMSHeartbeatRecorder recorder = new OMSHeartbeatRecorder();
    recorder.init(context);
    recorder.preTask();
    recorder.mainTask();

    assertEquals(7, recorder.getOMSId());
    assertEquals(120000, recorder.getSleepInterval());
    assertEquals("[register oms1.example_Management_Service http://oms1.example:7777/em 120, heartbeat 7]",
                 s_calls.toString());
  }
}
