package oracle.sysman.emdrep.receiver;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The agents' upload: after the version handshake the posted XML is written to the receive
 * directory under its loader's designator (the loaders, left off here, take it from there); an
 * agent newer than the repository's max_agent_ver_compatible is refused, and so is an https agent
 * whose key is not the one the repository holds for it (EM_SEC.GET_AGENT_KEY).
 */
public class FxferRecvTest
{
  /**
   * The repository of the receivers' tests (FxferRecvTest and JobReceiverTest): OMSHandshake reads
   * it through the context of whichever test made it first, so both set it up alike.
   */
  static Connection repository() throws SQLException
  {
    // Both receiver tests are meant to set up their repository in the same way.
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:receivers", "sysman", "sysman");
  }

  /**
   * The console's repository script, and the input of the handshake: the newest agent version the
   * repository takes, and the key of the agent at h2:1831.
   */
  static void handshakeTables() throws SQLException
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
      // MERGE with a key replaces the row, so running this setup again does not fail on a
      // duplicate parameter.
      s.execute("MERGE INTO mgmt_parameters (parameter_name, parameter_value) KEY (parameter_name) "
                + "VALUES ('max_agent_ver_compatible', '10.2.0.1.0')");
      // This key belongs to host h2, port 1831, and is compared with the X-ORCL-EMAK header of an
      // https upload.
      s.execute("CALL em_sec.set_agent_key('h2', '1831', 'k3y')");
    }
  }

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private static Object proxy(Class type, final Map answers)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
      // The lookup tries the method name with its first argument, then the name alone. addHeader
      // also records "header:<name>" with its value, which the assertions read back.
      String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
      if (m.getName().equals("addHeader"))
        answers.put("header:" + a[0], a[1]);
      return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
    });
  }

  private static HttpServletRequest upload(String body, String agentVersion, String agentUrl, String key)
  {
    final ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes());
    Map req = new HashMap();
    // The agent URL is given in the query string, the parameter and the X-ORCL-EMUR header alike.
    req.put("getQueryString", "type=data&EMD_URL=" + agentUrl);
    req.put("getParameter:type", "data");
    req.put("getParameter:EMD_URL", agentUrl);
    req.put("getParameter:X-ORCL-EMCV", agentVersion);
    req.put("getParameter:X-ORCL-EMSV", "10.2.0.1.0");
    req.put("getParameter:X-ORCL-EMOV", "10.1.0.2.0");
    req.put("getHeader:X-ORCL-EMUR", agentUrl);
    // The key header is only sent when a key is given; the http uploads carry none.
    if (key != null)
      req.put("getHeader:X-ORCL-EMAK", key);
    req.put("getRemoteHost", "h1");
    // Only read() is supplied; the stream returns the body's bytes one at a time.
    req.put("getInputStream", new ServletInputStream()
    {
      public int read() throws IOException
      {
        return in.read();
      }
    });
    return (HttpServletRequest)proxy(HttpServletRequest.class, req);
  }

  @Test
  public void storesTheUploadForItsLoader() throws Exception
  {
    ConfigManager config = new ConfigManager();
    // With no loader and no heartbeat recorder started, the upload stays in the directory as a
    // file the test can read.
    config.setProperty(FxferRecv.RECEIVER_DIR, dir.getRoot().getPath());
    config.setProperty(FxferRecv.NO_LOADER, "TRUE");
    config.setProperty(FxferRecv.NO_HEARTBEAT_RECORDER, "TRUE");
    Map ctx = new HashMap();
    ctx.put("getAttribute:" + ConfigManager.class.getName(), config);
    ctx.put("getAttribute:" + ConnectionService.class.getName(), new ConnectionService()
    {
      public Connection getPrivateConnection() throws SQLException
      {
        return repository();
      }
    });
    // The tables have to exist before init, so the handshake finds the version limit and the agent
    // key.
    handshakeTables();
    ServletContext context = (ServletContext)proxy(ServletContext.class, ctx);
    // The static init with the context comes before the servlet's own init.
    FxferRecv.init(context);
    Map cfg = new HashMap();
    cfg.put("getServletContext", context);
    FxferRecv servlet = new FxferRecv();
    servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

    String xml = "<ROWSET TABLE=\"MGMT_METRICS_RAW\"><ROW><TARGET_GUID>01</TARGET_GUID></ROW></ROWSET>";
    Map resp = new HashMap();
    servlet.doPost(upload(xml, "10.2.0.1.0", "http://h1:3872/emd/main/", null), (HttpServletResponse)proxy(HttpServletResponse.class, resp));

    assertEquals(resp.toString(), FxferRecv.SUCCESS_HEADER, resp.get("header:EM_UPLOAD_NOTIF_RESPONSE"));
    File[] files = dir.getRoot().listFiles((d, n) -> n.endsWith(".xml"));
    assertEquals(1, files.length);
    // The file name must be at least two digits followed by .xml.
    assertTrue(files[0].getName(), files[0].getName().matches("[0-9]\\d+\\.xml"));
    assertEquals(xml, new String(Files.readAllBytes(files[0].toPath())));

    resp = new HashMap();
    // 10.2.0.5.0 is newer than the limit of 10.2.0.1.0, so the upload is refused and no second
    // file appears.
    servlet.doPost(upload(xml, "10.2.0.5.0", "http://h1:3872/emd/main/", null),
                   (HttpServletResponse)proxy(HttpServletResponse.class, resp));
    assertEquals("UNSUPPORTED_VERSION", resp.get("header:X-ORCL-EMRS"));
    assertEquals(1, dir.getRoot().listFiles((d, n) -> n.endsWith(".xml")).length);

    // an https agent is taken with the key the repository holds for it, refused with another
    resp = new HashMap();
    servlet.doPost(upload(xml, "10.2.0.1.0", "https://h2:1831/emd/main/", "k3y"),
                   (HttpServletResponse)proxy(HttpServletResponse.class, resp));
    assertEquals(resp.toString(), FxferRecv.SUCCESS_HEADER, resp.get("header:EM_UPLOAD_NOTIF_RESPONSE"));
    resp = new HashMap();
    servlet.doPost(upload(xml, "10.2.0.1.0", "https://h2:1831/emd/main/", "stolen"),
                   (HttpServletResponse)proxy(HttpServletResponse.class, resp));
    assertEquals("KEY_MISMATCH", resp.get("header:X-ORCL-EMRS"));
    // The accepted https upload adds one file and the refused one adds none, which makes two.
    assertEquals(2, dir.getRoot().listFiles((d, n) -> n.endsWith(".xml")).length);
  }
}
