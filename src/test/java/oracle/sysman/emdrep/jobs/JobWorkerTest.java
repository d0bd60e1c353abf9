package oracle.sysman.emdrep.jobs;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.emd.comm.OperationResp;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.junit.Test;

/**
 * A job step as the dispatcher hands it to a worker: the worker loads the step's command class by
 * name (here DiscardState, which asks the target's agent to discard its state), runs it, and
 * records the step's status through MGMT_JOB_ENGINE.update_step_status. The repository is the
 * driver's engine, its procedure an alias of this test; the agent a small HTTP endpoint.
 */
public class JobWorkerTest
{
  static final List s_statuses = new Vector();

  public static void updateStepStatus(int stepId, int status, int errorCode)
  {
    s_statuses.add(stepId + ":" + status + ":" + errorCode);
  }

  private static Connection repository() throws SQLException
  {
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:jobworker", "sysman", "sysman");
  }

  @Test
  public void runsTheStepsCommandAndRecordsItsStatus() throws Exception
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("CREATE SCHEMA MGMT_JOB_ENGINE");
      s.execute("CREATE ALIAS MGMT_JOB_ENGINE.UPDATE_STEP_STATUS FOR '" + JobWorkerTest.class.getName()
                + ".updateStepStatus'");
    }
    final List posts = new Vector();
    HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    agent.createContext("/emd/main", ex -> {
      InputStream in = ex.getRequestBody();
      posts.add(new String(in.readAllBytes(), "UTF-8"));
      ByteArrayOutputStream resp = new ByteArrayOutputStream();
      XmlPrintWriter pw = new XmlPrintWriter(resp);
      new OperationResp().printXml(pw);
      pw.flush();
      ex.sendResponseHeaders(200, resp.size());
      OutputStream out = ex.getResponseBody();
      out.write(resp.toByteArray());
      out.close();
    });
    agent.start();
    try
    {
      ConnectionService connSrc = new ConnectionService()
      {
        public Connection getPrivateConnectionWait() throws SQLException
        {
          return repository();
        }
      };
      HashMap params = new HashMap();
      params.put("emdUrl", "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main");
      params.put("targetNames", new String[] { "db1" });
      params.put("targetTypes", new String[] { "oracle_database" });
      JobStep step = new JobStep(new byte[] { 1 }, new byte[] { 2 }, "discard", 1, 0, 42, null, 0,
                                 "DiscardState", "oracle.sysman.emdrep.jobs.commands.DiscardState", 1,
                                 params, true);

      new JobWorker(null, connSrc, step, new Dispatcher(connSrc, 1, 1, 1)).run();

      assertEquals(1, posts.size());
      assertTrue((String)posts.get(0), ((String)posts.get(0)).contains("db1"));
      assertEquals("42:5:0", s_statuses.get(0));

      // a command class that does not load aborts the step
      step = new JobStep(new byte[] { 1 }, new byte[] { 2 }, "bad", 1, 0, 43, null, 0, "Missing",
                         "oracle.sysman.emdrep.jobs.commands.Missing", 1, params, true);
      new JobWorker(null, connSrc, step, new Dispatcher(connSrc, 1, 1, 1)).run();
      assertEquals("43:3:0", s_statuses.get(1));
    }
    finally
    {
      agent.stop(0);
    }
  }
}
