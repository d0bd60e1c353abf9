/*
 * Runs each fetchlet through FetchletWrapper in a child JVM and checks the GetMDRes document it
 * prints. The targets are loopback servers made in the test: an SNMP agent, a cim-xml endpoint and
 * small HTTP sites. Each is started before the run and stopped or closed in finally. The run
 * helper feeds the request as key=value lines on standard input and collapses the output's
 * whitespace, so one regular expression per check can match rows, values and errors.
 */
package oracle.sysman.emd.fetchlets;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.snmp.LoopbackAgent;
import oracle.sysman.snmp.SnmpGauge;
import oracle.sysman.snmp.SnmpInt;
import oracle.sysman.snmp.SnmpOString;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The fetchlet wrapper as the agent runs it: the fetchlet's class and the agent's state directory
 * as arguments, the request's properties on standard input, the result on standard output.
 */
public class FetchletWrapperTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Passes the fetchlet's class name and the temporary folder as the state directory; standard
   * output goes to out.xml and errors to err.log, kept apart so error text cannot enter the parsed
   * result.
   */
  private String run(String fetchlet, String input) throws Exception
  {
    File out = new File(dir.getRoot(), "out.xml");
    Process p = new ProcessBuilder(Arrays.asList(new String[] {
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      FetchletWrapper.class.getName(), fetchlet, dir.getRoot().getPath() }))
      .redirectOutput(out).redirectError(new File(dir.getRoot(), "err.log")).start();
    OutputStream in = p.getOutputStream();
    in.write(input.getBytes());
    // Closing standard input marks the end of the request for the wrapper.
    in.close();
    // The wrapper exits 0 even when the result is an error, as the refused URL below shows,
    // because failures are reported inside the XML.
    assertEquals(0, p.waitFor());
    return new String(Files.readAllBytes(out.toPath())).replaceAll("\\s+", " ");
  }

  @Test
  public void theSnmpFetchletWalksATableOfTheAgent() throws Exception
  {
    LoopbackAgent agent = new LoopbackAgent("monitor")
      .put(".1.3.6.1.2.1.2.2.1.2.1", new SnmpOString("lo"))
      .put(".1.3.6.1.2.1.2.2.1.2.2", new SnmpOString("eth0"))
      .put(".1.3.6.1.2.1.2.2.1.5.1", new SnmpGauge(10000000L))
      .put(".1.3.6.1.2.1.2.2.1.5.2", new SnmpGauge(1000000000L))
      .put(".1.3.6.1.2.1.4.1.0", new SnmpInt(2));
    try
    {
      String req = "hostname=" + LoopbackAgent.LOOPBACK.getHostAddress() + "\nPORT=" + agent.getPort() +
                   "\nCOMMUNITY=monitor\nTIMEOUT=2\n";
      // TABLE=TRUE walks both column OIDs and joins their values by index, so row 1 pairs lo with
      // 10000000 and row 2 pairs eth0 with 1000000000.
      String table = run(SnmpFetchlet.class.getName(),
                         req + "TABLE=TRUE\nOIDS=.1.3.6.1.2.1.2.2.1.2 .1.3.6.1.2.1.2.2.1.5\n");
      assertTrue(table, table.matches(".*<GetMDRes> <MetricResult[^>]*> " +
        "<ValueRow> <MetricValue>lo</MetricValue> <MetricValue>10000000</MetricValue> </ValueRow> " +
        "<ValueRow> <MetricValue>eth0</MetricValue> <MetricValue>1000000000</MetricValue> </ValueRow> " +
        "</MetricResult> </GetMDRes>.*"));

      // Without TABLE the OIDs are read as single values; the second is not in the agent, and the
      // result names it with noSuchName.
      String missing = run(SnmpFetchlet.class.getName(), req + "OIDS=.1.3.6.1.2.1.4.1.0 .1.3.6.1.2.1.9.9.0\n");
      assertTrue(missing, missing.contains("noSuchName for OID .1.3.6.1.2.1.9.9.0"));
    }
    finally
    {
      agent.close();
    }
  }

  /**
   * The WBEM fetchlet lists the instances of a class from the CIM server (here a small endpoint
   * answering cim-xml calls) and reads the named properties of each into a row.
   */
  @Test
  public void theWbemFetchletReadsThePropertiesOfEachInstance() throws Exception
  {
    HttpServer cimom = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Answers every cim-xml call on /cimom. The instance-name enumeration gets two disks, and any
    // other call gets the disk's key followed by 100 for Size or ok for anything else, so each
    // result value shows which instance and property was asked for.
    cimom.createContext("/cimom", ex -> {
      String call = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
      String ret;
      if (call.contains("EnumerateInstanceNames"))
        ret = disk("C:") + disk("D:");
      else
      {
        // (?s) lets .* cross line breaks, so the key and the property name can be cut out of a
        // request body spread over several lines.
        String key = call.replaceFirst("(?s).*<KEYVALUE>([^<]*)</KEYVALUE>.*", "$1");
        String prop = call.replaceFirst("(?s).*PropertyName\"><VALUE>([^<]*)</VALUE>.*", "$1");
        ret = "<VALUE>" + key + (prop.equals("Size") ? "100" : "ok") + "</VALUE>";
      }
      byte[] body = ("<?xml version=\"1.0\"?><CIM><MESSAGE ID=\"1\"><SIMPLERSP><IMETHODRESPONSE>" +
                     "<IRETURNVALUE>" + ret + "</IRETURNVALUE></IMETHODRESPONSE></SIMPLERSP></MESSAGE></CIM>").getBytes("UTF-8");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    cimom.start();
    try
    {
      // properties lists the columns in order, separated by ';': Status first, then Size.
      String values = run(WbemFetchlet.class.getName(), "hostname=127.0.0.1:" + cimom.getAddress().getPort() +
                          "\nprotocol=cim-xml\nusername=u\npassword=p\nCIMClassname=CIM_LogicalDisk\n" +
                          "properties=Status;Size\n");
      // One row per disk in enumeration order, for example C:ok and C:100 from C:'s Status and
      // Size.
      assertTrue(values, values.matches(".*<GetMDRes> <MetricResult[^>]*> " +
        "<ValueRow> <MetricValue>C:ok</MetricValue> <MetricValue>C:100</MetricValue> </ValueRow> " +
        "<ValueRow> <MetricValue>D:ok</MetricValue> <MetricValue>D:100</MetricValue> </ValueRow> " +
        "</MetricResult> </GetMDRes>.*"));
    }
    finally
    {
      cimom.stop(0);
    }
  }

  /**
   * Builds one CIM_LogicalDisk instance name whose DeviceID key is id.
   */
  private static String disk(String id)
  {
    return "<INSTANCENAME CLASSNAME=\"CIM_LogicalDisk\"><KEYBINDING NAME=\"DeviceID\"><KEYVALUE>" + id +
           "</KEYVALUE></KEYBINDING></INSTANCENAME>";
  }

  /**
   * The URL fetchlets read a page of a web server (here a loopback one): the lines fetchlet a row a
   * line, the timing fetchlet the page's times with its HTTP status and availability. Once the server
   * is gone, the XML fetchlet fails with the connection error, or gives no rows with throwConnException=false.
   */
  @Test
  public void theUrlFetchletsReadAPage() throws Exception
  {
    HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    web.createContext("/status", ex -> {
      byte[] body = "db1 up\nlsnr up\n".getBytes("UTF-8");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    web.start();
    try
    {
      String url = "http://127.0.0.1:" + web.getAddress().getPort();
      // The two lines of the page give two rows of one value each.
      String lines = run(URLLinesFetchlet.class.getName(), "url=" + url + "/status\n");
      assertTrue(lines, lines.matches(".*<GetMDRes> <MetricResult[^>]*> <ValueRow> <MetricValue>db1 up</MetricValue> " +
        "</ValueRow> <ValueRow> <MetricValue>lsnr up</MetricValue> </ValueRow> </MetricResult> </GetMDRes>.*"));

      // url0 is the page to time; its row gives the URL, the path, eight numbers, then status 200
      // and availability 1.
      String timing = run(URLTimingFetchlet.class.getName(), "url0=" + url + "/status\n");
      assertTrue(timing, timing.matches(".*<ValueRow> <MetricValue>" + url + "</MetricValue> " +
        "<MetricValue>/status</MetricValue> (<MetricValue>[0-9.]+</MetricValue> ){8}" +
        "<MetricValue>200</MetricValue> <MetricValue>1</MetricValue> .*"));

      // Stopping the server here makes the next connection fail.
      web.stop(0);
      String refused = run(URLXMLFetchlet.class.getName(), "url=" + url + "/status\npattern=<a/>\n");
      // By default the connection failure becomes a MetricGetError carrying the ConnectException.
      assertTrue(refused, refused.contains("<MetricGetError") && refused.contains("java.net.ConnectException"));
      String hidden = run(URLXMLFetchlet.class.getName(), "url=" + url + "/status\npattern=<a/>\nthrowConnException=false\n");
      // With throwConnException=false the same failure gives an empty MetricResult instead.
      assertTrue(hidden, hidden.matches(".*<GetMDRes> <MetricResult[^>]*> </MetricResult> </GetMDRes>.*"));
    }
    finally
    {
      web.stop(0);
    }
  }

  /**
   * A page with "\r\n" line ends: the lines fetchlet gives each line without its '\r', the line
   * token fetchlet keeps an empty field between two delimiters, and a property given as an empty
   * multi-line value (__BeginProp__ then __EndProp__) is taken as empty.
   */
  @Test
  public void theLineFetchletsReadCrLfLinesAndEmptyFields() throws Exception
  {
    HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    web.createContext("/status", ex -> {
      // Each line ends in \r\n, and the first line has an empty field between its second and third
      // =.
      byte[] body = "db1=up==1\r\nlsnr=down=x=2\r\n".getBytes("UTF-8");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    web.start();
    try
    {
      String url = "url=http://127.0.0.1:" + web.getAddress().getPort() + "/status\n";
      // startsWith gets an empty multi-line value, with __BeginProp__ opening it and __EndProp__
      // on the next line closing it with nothing between, so no line is filtered out.
      String lines = run(URLLinesFetchlet.class.getName(), url + "startsWith=__BeginProp__\n__EndProp__\n");
      assertTrue(lines, lines.matches(".*<MetricResult[^>]*> <ValueRow> <MetricValue>db1=up==1</MetricValue> " +
        "</ValueRow> <ValueRow> <MetricValue>lsnr=down=x=2</MetricValue> </ValueRow> </MetricResult>.*"));

      // The line delimiter== sets delimiter to =, so db1=up==1 splits into db1, up, an empty field
      // and 1.
      String tokens = run(URLLineTokenFetchlet.class.getName(), url + "delimiter==\n");
      assertTrue(tokens, tokens.matches(".*<ValueRow> <MetricValue>db1</MetricValue> <MetricValue>up</MetricValue> " +
        "<MetricValue></MetricValue> <MetricValue>1</MetricValue> </ValueRow> .*"));
    }
    finally
    {
      web.stop(0);
    }
  }

  /**
   * The timing fetchlet times a page's image given by a path relative to the page's folder: the
   * image is asked for in that folder.
   */
  @Test
  public void theTimingFetchletAsksForARelativeImageInThePagesFolder() throws Exception
  {
    // Server handler threads add to this list while the test thread reads it, so the list is
    // synchronized.
    java.util.List<String> asked = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
    HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // The context / answers every path: .html paths get a page with a relative logo.gif image, and
    // anything else gets a few GIF bytes.
    web.createContext("/", ex -> {
      asked.add(ex.getRequestURI().getPath());
      byte[] body = (ex.getRequestURI().getPath().endsWith(".html")
                     ? "<html><body><img src=\"logo.gif\"></body></html>" : "GIF89a").getBytes("UTF-8");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    web.start();
    try
    {
      run(URLTimingFetchlet.class.getName(), "url0=http://127.0.0.1:" + web.getAddress().getPort() + "/app/index.html\n");
      // logo.gif relative to /app/index.html must resolve to /app/logo.gif.
      assertTrue(asked.toString(), asked.contains("/app/logo.gif"));
    }
    finally
    {
      web.stop(0);
    }
  }
}
