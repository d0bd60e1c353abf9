/*
 * Runs JobWorker directly on job steps, against a repository reached through JDBC and an agent
 * played by a JDK HttpServer, then reads the repository's job history, output and ping tables to
 * check what each step left. The class setup loads the repository script and seeds history rows
 * for the steps run later; tests that need more rows insert their own. The test's queries and the
 * worker's connections through s_connSrc all come from repository(), so worker and assertions see
 * one repository. Each agent handler records the request bodies it gets, so a test can count and
 * inspect the posts.
 */
package oracle.sysman.emdrep.jobs;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.OperationResp;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A job step as the dispatcher hands it to a worker: the worker loads the step's command class by
 * name (here DiscardState, which asks the target's agent to discard its state), runs it, and
 * records the step's status through MGMT_JOB_ENGINE.update_step_status. The repository is the
 * driver's engine with the repository's script, the steps its input; the agent a small HTTP
 * endpoint.
 */
public class JobWorkerTest
{
  /**
   * Runs once before all tests: the script must create the tables before rows go in, and the four
   * rows give steps 42 to 45 the history entries whose status the tests read back after the worker
   * has run.
   */
  @BeforeClass
  public static void repositoryProcedures() throws SQLException
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
      s.execute("INSERT INTO mgmt_job_history (step_id, step_name, command_name, step_status) VALUES "
                + "(42, 'discard', 'DiscardState', 2), (43, 'bad', 'Missing', 2), (44, 'ping', 'PingFailureCfm', 2), "
                + "(45, 'ls', 'remoteOp', 2)");
    }
  }

  /** A query's first column of its first row. */
  private static String value(String sql) throws SQLException
  {
    // Opens a fresh connection per query and returns null when the query has no row, so a missing
    // step or output shows as null in the assertion rather than failing here.
    try (Connection c = repository(); Statement s = c.createStatement(); java.sql.ResultSet r = s.executeQuery(sql))
    {
      return r.next() ? r.getString(1) : null;
    }
  }

  private static String stepStatus(int step) throws SQLException
  {
    // Status and error code joined by a colon, so a single assertEquals checks both; a row with
    // status 5 and code 0 reads "5:0", and a missing row gives null.
    return value("SELECT step_status || ':' || error_code FROM mgmt_job_history WHERE step_id = " + step);
  }

  /**
   * The worker's connection source: getPrivateConnectionWait opens a new connection on every call,
   * just as the test's own queries do.
   */
  private static final ConnectionService s_connSrc = new ConnectionService()
  {
    public Connection getPrivateConnectionWait() throws SQLException
    {
      return repository();
    }
  };

  private static Connection repository() throws SQLException
  {
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:jobworker", "sysman", "sysman");
  }

  @Test
  public void runsTheStepsCommandAndRecordsItsStatus() throws Exception
  {
    // A Vector, because the server's handler thread adds to it while the test thread reads it.
    final List posts = new Vector();
    HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Plays the agent at /emd/main: keeps each request body and answers with an empty
    // OperationResp printed as XML, its byte length sent ahead in the headers.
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
      ConnectionService connSrc = s_connSrc;
      // The parameters DiscardState reads: the agent's URL, and the target names and types as
      // parallel arrays.
      HashMap params = new HashMap();
      params.put("emdUrl", "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main");
      params.put("targetNames", new String[] { "db1" });
      params.put("targetTypes", new String[] { "oracle_database" });
      // The sixth argument, 42, is the step id whose history row the class setup inserted and
      // stepStatus reads; the command class is given by its full name for the worker to load.
      JobStep step = new JobStep(new byte[] { 1 }, new byte[] { 2 }, "discard", 1, 0, 42, null, 0,
                                 "DiscardState", "oracle.sysman.emdrep.jobs.commands.DiscardState", 1,
                                 params, true);

      // run is called on the test's own thread, and the assertions after it read what it left.
      new JobWorker(null, connSrc, step, new Dispatcher(connSrc, 1, 1, 1)).run();

      assertEquals(1, posts.size());
      // The single post must name the target db1; the assertion message shows the body if it does
      // not.
      assertTrue((String)posts.get(0), ((String)posts.get(0)).contains("db1"));
      assertEquals("5:0", stepStatus(42));

      // a command class that does not load aborts the step
      step = new JobStep(new byte[] { 1 }, new byte[] { 2 }, "bad", 1, 0, 43, null, 0, "Missing",
                         "oracle.sysman.emdrep.jobs.commands.Missing", 1, params, true);
      // The same parameters with a class name nothing defines, run as step 43.
      new JobWorker(null, connSrc, step, new Dispatcher(connSrc, 1, 1, 1)).run();
      assertEquals("3:0", stepStatus(43));
    }
    finally
    {
      agent.stop(0);
    }
  }

  /**
   * The confirmation of a failed ping: the agent does not answer (nothing listens at its URL), the
   * configured ping command reaches its host, and EM_PING.update_emd_status records the agent as
   * unreachable with its host up.
   */
  @Test
  public void aFailedPingIsConfirmedWithTheHostsPing() throws Exception
  {
    int closed;
    // Binds a free loopback port and closes it again at once, so the agent URL built from it has
    // nothing listening.
    try (java.net.ServerSocket s = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")))
    {
      closed = s.getLocalPort();
    }
    ConfigManager config = new ConfigManager();
    // The ping command is the shell's true, which exits with status 0 whatever its argument, so
    // the host answers.
    config.setProperty("emdrep.ping.pingCommand", "true <hostname>");
    Map ctx = new HashMap();
    ctx.put("getAttribute:" + ConfigManager.class.getName(), config);
    // A dynamic proxy for ServletContext: each call looks up its method name, plus a colon and the
    // first argument when there is one, in ctx; getAttribute with ConfigManager's class name
    // returns config, and every other call returns null.
    ServletContext context = (ServletContext)Proxy.newProxyInstance(ServletContext.class.getClassLoader(),
      new Class[] { ServletContext.class }, (p, m, a) -> ctx.get(m.getName() + (a == null ? "" : ":" + a[0])));
    HashMap params = new HashMap();
    String url = "http://127.0.0.1:" + closed + "/emd/main";
    // PingFailureCfm reads the agent's URL under emd_url; afterwards the ping row is looked up by
    // that same URL.
    params.put("emd_url", url);
    JobStep step = new JobStep(new byte[] { 1 }, new byte[] { 3 }, "ping", 1, 0, 44, null, 0, "PingFailureCfm",
                               "oracle.sysman.emdrep.ping.PingFailureCfm", 1, params, true);

    new JobWorker(context, s_connSrc, step, new Dispatcher(s_connSrc, 1, 1, 1)).run();

    // Status and message joined by a space, so a row with status -1 and message "Agent is
    // Unreachable ..." reads "-1 Agent is Unreachable ...".
    String status = value("SELECT status || ' ' || error_message FROM mgmt_emd_ping WHERE emd_url = '" + url + "'");
    assertTrue(status, status.startsWith("-1 Agent is Unreachable (REASON = "));
    assertTrue(status, status.endsWith("but the host is UP"));
    assertEquals("5:0", stepStatus(44));
  }

  /**
   * A host command: RemoteOp finds the target's agent through MGMT_JOB_ENGINE.get_emd_url, has the
   * agent run the command (the agent's answer: the command's output, then a trailer with its exit
   * value), writes the output to the step and maps the exit value to the step's status (here 1 is a
   * success).
   */
  @Test
  public void aRemoteCommandRunsOnTheTargetsAgent() throws Exception
  {
    final List posts = new Vector();
    HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // The answer is the command's output as raw text followed directly, in the same body, by the
    // RemoteStreamOperationResult XML carrying exit value 1.
    agent.createContext("/emd/main", ex -> {
      posts.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
      ByteArrayOutputStream resp = new ByteArrayOutputStream();
      resp.write("total 0\ndrwxr-x--- oracle dba admin\n".getBytes("UTF-8"));
      oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult result =
        new oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult();
      result.setExitVal(1);
      XmlPrintWriter pw = new XmlPrintWriter(resp);
      pw.print("<EMDResponse><RemoteStreamOperationRes>");
      result.printXml(pw);
      pw.print("</RemoteStreamOperationRes></EMDResponse>");
      pw.flush();
      ex.sendResponseHeaders(200, resp.size());
      OutputStream out = ex.getResponseBody();
      out.write(resp.toByteArray());
      out.close();
    });
    agent.start();
    try
    {
      try (Connection c = repository(); Statement s = c.createStatement())
      {
        // Registers host h1 at this agent's URL, where MGMT_JOB_ENGINE.get_emd_url finds it for
        // RemoteOp; its guid differs from the PutFile test's X'02', as rows stay in the repository
        // between tests.
        s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, emd_url) VALUES (X'01', 'h1', 'host', "
                  + "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main')");
      }
      HashMap params = new HashMap();
      params.put("remoteCommand", "/bin/ls");
      // The command's arguments are given as one comma-separated string.
      params.put("args", "-l,/u01/app");
      params.put("targetName", "h1");
      params.put("targetType", "host");
      params.put("username", "oracle");
      params.put("password", "x");
      params.put("executeSynchronous", "true");
      // successStatus lists the exit values taken as success, 0 and 1 here, so the agent's exit
      // value 1 leaves the step in the status the check below expects, "5:1".
      params.put("successStatus", "0,1");
      JobStep step = new JobStep(new byte[] { 1 }, new byte[] { 4 }, "ls", 1, 0, 45, null, 0, "remoteOp",
                                 "oracle.sysman.emdrep.jobs.commands.RemoteOp", 1, params, true);

      new JobWorker(null, s_connSrc, step, new Dispatcher(s_connSrc, 1, 1, 1)).run();

      assertEquals(1, posts.size());
      assertTrue((String)posts.get(0), ((String)posts.get(0)).contains("/bin/ls"));
      // The step's output is found through the output_id on its history row.
      assertEquals("total 0\ndrwxr-x--- oracle dba admin\n", value("SELECT o.output FROM mgmt_job_output o JOIN mgmt_job_history h ON h.output_id = o.output_id WHERE h.step_id = 45"));
      assertEquals("5:1", stepStatus(45));
    }
    finally
    {
      agent.stop(0);
    }
  }

  /**
   * A DiscardState step whose timestamp is not in the job's format (MM/dd/yyyy hh:mm:ss a) is
   * aborted with the parameter named in its output; no state is discarded on the agent.
   */
  @Test
  public void aWronglyFormattedTimestampDiscardsNoState() throws Exception
  {
    final List posts = new Vector();
    HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    agent.createContext("/emd/main", ex -> {
      posts.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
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
      try (Connection c = repository(); Statement s = c.createStatement())
      {
        // Step 46 is not among the class setup's rows, so its history row is added here.
        s.execute("INSERT INTO mgmt_job_history (step_id, step_name, command_name, step_status) VALUES (46, 'discard', 'DiscardState', 2)");
      }
      HashMap params = new HashMap();
      params.put("emdUrl", "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main");
      params.put("targetNames", new String[] { "db1" });
      params.put("targetTypes", new String[] { "oracle_database" });
      // A year-first date with a 24-hour time, which does not fit the job's MM/dd/yyyy hh:mm:ss a
      // format.
      params.put("timestamp", "2024-03-15 14:30:00");
      JobStep step = new JobStep(new byte[] { 1 }, new byte[] { 5 }, "discard", 1, 0, 46, null, 0,
                                 "DiscardState", "oracle.sysman.emdrep.jobs.commands.DiscardState", 1,
                                 params, true);

      new JobWorker(null, s_connSrc, step, new Dispatcher(s_connSrc, 1, 1, 1)).run();

      // No post at all: the step stops before anything goes to the agent.
      assertEquals(0, posts.size());
      assertEquals("3:1", stepStatus(46));
      String output = value("SELECT o.output FROM mgmt_job_output o JOIN mgmt_job_history h ON h.output_id = o.output_id WHERE h.step_id = 46");
      assertTrue(output, output.contains("timestamp"));
    }
    finally
    {
      agent.stop(0);
    }
  }

  /**
   * A PutFile step whose source is a CLOB of an access SQL: the agent gets the text in UTF-8, and
   * the length it is told is that of those bytes.
   */
  @Test
  public void aClobIsPutOnTheTargetInUtf8() throws Exception
  {
    final List posts = new Vector();
    HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    agent.createContext("/emd/main", ex -> {
      // Bodies are kept as bytes, so the test, not the server, decodes them as UTF-8.
      posts.add(ex.getRequestBody().readAllBytes());
      ByteArrayOutputStream resp = new ByteArrayOutputStream();
      oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult result =
        new oracle.sysman.emSDK.emd.comm.RemoteStreamOperationResult();
      result.setExitVal(0);
      XmlPrintWriter pw = new XmlPrintWriter(resp);
      pw.print("<EMDResponse><RemoteStreamOperationRes>");
      result.printXml(pw);
      pw.print("</RemoteStreamOperationRes></EMDResponse>");
      pw.flush();
      ex.sendResponseHeaders(200, resp.size());
      OutputStream out = ex.getResponseBody();
      out.write(resp.toByteArray());
      out.close();
    });
    agent.start();
    try
    {
      try (Connection c = repository(); Statement s = c.createStatement())
      {
        // Host h2 with guid X'02' and step 47's history row, apart from the RemoteOp test's h1 and
        // step 45.
        s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, emd_url) VALUES (X'02', 'h2', 'host', "
                  + "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main')");
        s.execute("INSERT INTO mgmt_job_history (step_id, step_name, command_name, step_status) VALUES (47, 'put', 'putFile', 2)");
      }
      HashMap params = new HashMap();
      params.put("sourceType", "sql");
      params.put("sqlType", "clob");
      // The CLOB holds "Grüße": five characters but seven bytes in UTF-8, since ü and ß take two
      // bytes each.
      params.put("accessSql", "SELECT CAST('Gr\u00fc\u00dfe' AS CLOB) FROM dual");
      params.put("destFile", "/tmp/greeting.txt");
      params.put("targetName", "h2");
      params.put("targetType", "host");
      params.put("username", "oracle");
      params.put("password", "x");
      JobStep step = new JobStep(new byte[] { 1 }, new byte[] { 6 }, "put", 1, 0, 47, null, 0, "putFile",
                                 "oracle.sysman.emdrep.jobs.commands.PutFile", 1, params, true);

      new JobWorker(null, s_connSrc, step, new Dispatcher(s_connSrc, 1, 1, 1)).run();

      assertEquals(1, posts.size());
      String post = new String((byte[])posts.get(0), "UTF-8");
      // The file's text comes last in the post.
      assertTrue(post, post.endsWith("Gr\u00fc\u00dfe"));
      // The length the agent is told is the byte count 7, not the character count 5.
      assertTrue(post, post.contains("ARG=\"7\""));
      assertEquals("5:0", stepStatus(47));
    }
    finally
    {
      agent.stop(0);
    }
  }
}
