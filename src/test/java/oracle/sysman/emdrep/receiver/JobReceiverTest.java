/*
 * Drives JobReceiver end to end against a repository reached through DriverManager. The test seeds
 * the schema and one job step, then hands the servlet that database through a stubbed
 * ConnectionService held in a proxied ServletContext. It posts two notices built from map-backed
 * proxies and reads back the step's row after each. Every proxy answers from a map keyed by method
 * name, optionally followed by ':' and the first argument, so one helper fakes the request,
 * response, context and config.
 */
package oracle.sysman.emdrep.receiver;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * An agent's notice of an asynchronous job step's end: after the handshake the step's exit status
 * goes to MGMT_JOB_ENGINE.update_async_op_status (the repository's, on the driver's engine), which
 * completes the step, and the agent is answered SUCCESS; a notice of an unknown kind is answered
 * with its error.
 */
public class JobReceiverTest
{
  private static Connection repository() throws SQLException
  {
    // Each caller gets a fresh connection to the same database, so rows auto-committed in the
    // test's setup are seen by the servlet and by stepStatus().
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:jobreceiver", "sysman", "sysman");
  }

  private static String stepStatus() throws SQLException
  {
    // Joins step 42's status and error code with a colon, so a null error code leaves the text
    // ending at the colon, as in "2:".
    try (Connection c = repository(); Statement s = c.createStatement();
         java.sql.ResultSet r = s.executeQuery("SELECT step_status || ':' || error_code FROM mgmt_job_history WHERE step_id = 42"))
    {
      r.next();
      return r.getString(1);
    }
  }

  /**
   * Looks up the name plus ':' plus the first argument first (getHeader:stepId gives "42"), then
   * the bare name, and otherwise returns null. Calls to addHeader are recorded as header:<name>
   * entries, so a test can read what the servlet set on the response.
   */
  private static Object proxy(Class type, final Map answers)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
      String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
      if (m.getName().equals("addHeader"))
        answers.put("header:" + a[0], a[1]);
      return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
    });
  }

  /**
   * Posts one notice for step 42 with exit status 0 and sequence number 3; only dataType varies
   * between calls. The returned map holds the headers the servlet added, under header:<name>.
   */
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
    // The schema script, the compatible agent version and step 42 in status 2 must all be in place
    // before the servlet is initialized and posted to.
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
      s.execute("INSERT INTO mgmt_parameters (parameter_name, parameter_value) VALUES ('max_agent_ver_compatible', '10.2.0.1.0')");
      s.execute("INSERT INTO mgmt_job_history (step_id, step_name, command_name, step_status) VALUES (42, 'run', 'remoteOp', 2)");
    }
    Map ctx = new HashMap();
    ctx.put("getAttribute:" + ConfigManager.class.getName(), new ConfigManager());
    // Both connection getters open a new repository connection, so the servlet shares no
    // connection with the test.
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
    // The config proxy answers getServletContext with the context proxy, whose getAttribute, keyed
    // by class name, returns the two services.
    cfg.put("getServletContext", proxy(ServletContext.class, ctx));
    JobReceiver servlet = new JobReceiver();
    servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

    // An unknown data type is answered with an error header and leaves step 42 at status 2 with no
    // error code.
    Map resp = notice(servlet, "progress");
    assertEquals("ERROR-Unknown datatype", resp.get("header:EM_JOB_NOTIF_RESPONSE"));
    assertEquals("2:", stepStatus());

    // A status notice with exit status 0 leaves the row reading "5:0".
    assertEquals("SUCCESS", notice(servlet, "status").get("header:EM_JOB_NOTIF_RESPONSE"));
    assertEquals("5:0", stepStatus());
  }
}
