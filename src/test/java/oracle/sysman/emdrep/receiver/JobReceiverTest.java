package oracle.sysman.emdrep.receiver;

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

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * An agent's notice of an asynchronous job step's end: after the handshake the step's exit status
 * goes to MGMT_JOB_ENGINE.update_async_op_status (an alias of this test on the driver's engine)
 * and the agent is answered SUCCESS; a notice of an unknown kind is answered with its error.
 */
public class JobReceiverTest
{
  static final List s_updates = new Vector();

  public static void updateAsyncOpStatus(int stepId, int exitCode, int sequence)
  {
    s_updates.add(stepId + ":" + exitCode + ":" + sequence);
  }

  private static Connection repository() throws SQLException
  {
    return FxferRecvTest.repository();
  }

  private static Object proxy(Class type, final Map answers)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
      String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
      if (m.getName().equals("addHeader"))
        answers.put("header:" + a[0], a[1]);
      return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
    });
  }

  private static Map notice(JobReceiver servlet, String dataType) throws Exception
  {
    Map req = new HashMap();
    req.put("getParameter:X-ORCL-EMCV", "10.2.0.1.0");
    req.put("getParameter:X-ORCL-EMSV", "10.2.0.1.0");
    req.put("getParameter:X-ORCL-EMOV", "10.2.0.1.0");
    req.put("getHeader:X-ORCL-EMUR", "http://h1:3872/emd/main/");
    req.put("getHeader:dataType", dataType);
    req.put("getHeader:stepId", "42");
    req.put("getHeader:sequenceNumber", "3");
    req.put("getHeader:exitStatus", "0");
    Map resp = new HashMap();
    servlet.doPost((HttpServletRequest)proxy(HttpServletRequest.class, req),
                   (HttpServletResponse)proxy(HttpServletResponse.class, resp));
    return resp;
  }

  @Test
  public void recordsTheStepsExitStatus() throws Exception
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("CREATE SCHEMA MGMT_JOB_ENGINE");
      s.execute("CREATE ALIAS MGMT_JOB_ENGINE.UPDATE_ASYNC_OP_STATUS FOR '" + JobReceiverTest.class.getName()
                + ".updateAsyncOpStatus'");
    }
    FxferRecvTest.handshakeTables();
    Map ctx = new HashMap();
    ctx.put("getAttribute:" + ConfigManager.class.getName(), new ConfigManager());
    ctx.put("getAttribute:" + ConnectionService.class.getName(), new ConnectionService()
    {
      public Connection getPrivateConnection() throws SQLException
      {
        return repository();
      }

      public Connection getPrivateConnectionNoWait() throws SQLException
      {
        return repository();
      }
    });
    Map cfg = new HashMap();
    cfg.put("getServletContext", proxy(ServletContext.class, ctx));
    JobReceiver servlet = new JobReceiver();
    servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

    assertEquals("SUCCESS", notice(servlet, "status").get("header:EM_JOB_NOTIF_RESPONSE"));
    assertEquals("[42:0:3]", s_updates.toString());

    Map resp = notice(servlet, "progress");
    assertEquals("ERROR-Unknown datatype", resp.get("header:EM_JOB_NOTIF_RESPONSE"));
    assertEquals(1, s_updates.size());
  }
}
