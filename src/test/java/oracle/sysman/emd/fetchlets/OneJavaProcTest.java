/*
 * Starts the child process in its own JVM with a working folder, the URL of a local HTTP server
 * that receives posts at /emd/main, and a count argument, then feeds it two requests on standard
 * input. The server records each posted body and answers with an empty OperationResp. The test
 * checks the three posts in order: a restart notice, the file scan's matching line, and the error
 * for an unknown fetchlet class.
 */
package oracle.sysman.emd.fetchlets;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.emd.comm.OperationResp;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The agent's Java child process: requests on standard input, each result posted back to the agent
 * (here a small HTTP endpoint that takes the posts and answers as the agent's operations do).
 */
public class OneJavaProcTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void eachRequestsResultIsPostedToTheAgent() throws Exception
  {
    // A synchronized Vector, because the server adds to it on its own thread while the test thread
    // reads it.
    final List posts = new Vector();
    // Port 0 lets the system pick a free port, which is read back below to build the child's URL.
    HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    agent.createContext("/emd/main", new HttpHandler()
    {
      public void handle(HttpExchange ex)
      {
        try
        {
          InputStream in = ex.getRequestBody();
          ByteArrayOutputStream body = new ByteArrayOutputStream();
          for (int c; (c = in.read()) != -1;)
            body.write(c);
          posts.add(body.toString("UTF-8"));
          ByteArrayOutputStream resp = new ByteArrayOutputStream();
          XmlPrintWriter pw = new XmlPrintWriter(resp);
          new OperationResp().printXml(pw);
          pw.flush();
          // The exact length can be sent because the whole response is buffered first.
          ex.sendResponseHeaders(200, resp.size());
          OutputStream out = ex.getResponseBody();
          out.write(resp.toByteArray());
          out.close();
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }
    });
    agent.start();
    try
    {
      File log = new File(dir.getRoot(), "alert.log");
      Files.write(log.toPath(), "ok\nORA-00600 internal error\n".getBytes());
      Process p = new ProcessBuilder(Arrays.asList(new String[] {
        System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        OneJavaProc.class.getName(), dir.getRoot().getPath(),
        "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main", "3" }))
        .redirectErrorStream(true).redirectOutput(new File(dir.getRoot(), "out.log")).start();
      OutputStream in = p.getOutputStream();
      // Each request is a REQ_ line naming the fetchlet class, followed by its properties and
      // ended by a blank line. Closing the stream marks the end of input, after which the test
      // waits for exit code 0.
      in.write(("REQ_7=" + FileScanFetchlet.class.getName() + "\nfilename=" + log + "\npattern=ORA-\n\n" +
                "REQ_8=no.such.Fetchlet\n\n").getBytes());
      in.close();
      assertEquals(0, p.waitFor());

      assertEquals(3, posts.size());
      assertTrue((String)posts.get(0), ((String)posts.get(0)).contains("Java Process restarted"));
      assertTrue((String)posts.get(1), ((String)posts.get(1)).contains("ORA-00600 internal error"));
      assertTrue((String)posts.get(2), ((String)posts.get(2)).contains("fetchlet class not found:no.such.Fetchlet"));
    }
    finally
    {
      agent.stop(0);
    }
  }
}
