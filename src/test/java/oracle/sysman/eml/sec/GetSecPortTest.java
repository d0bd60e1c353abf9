/*
 * Checks that GetSecPort, given a console URL, asks the management service's genwallet servlet
 * with reqstatus=query and prints the body it answers, trimmed, and that -localOMS prints the
 * HTTPS port from the properties file instead. A local HttpServer stands in for the service and
 * records the query it gets, and each case runs the tool through ToolRun and reads its exit code
 * and output.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * GetSecPort OMS_URL asks the management service's genwallet servlet (reqstatus=query) for its secure port and
 * prints it; -localOMS reads it from the console's properties file.
 */
public class GetSecPortTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printsTheSecurePortOfTheOms() throws Exception
    {
        // A one-slot array, because the anonymous handler can only capture effectively final
        // locals; the handler writes the query here so the test thread can assert on it after the
        // call.
        final String[] query = new String[1];
        // Port 0 makes the OS choose a free port, which is read back with getAddress().getPort()
        // to build the URL the tool is given.
        HttpServer oms = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        oms.createContext("/em/genwallet", new HttpHandler()
        {
            public void handle(HttpExchange x) throws java.io.IOException
            {
                query[0] = x.getRequestURI().getQuery();
                // The trailing newline is the reason the assertions trim the output before
                // comparing it with "1159".
                byte[] body = "1159\n".getBytes();
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
                x.close();
            }
        });
        oms.start();
        try
        {
            // The file holds 4889, a port different from the server's 1159, so each assertion
            // shows which source the tool read.
            File props = tmp.newFile("emoms.properties");
            FileWriter w = new FileWriter(props);
            w.write("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort=4889\n");
            w.close();
            String[] sys = { "propertiesFile=" + props };
            ToolRun r = ToolRun.run(GetSecPort.class, sys,
                                    "http://localhost:" + oms.getAddress().getPort() + "/em/console");
            assertEquals(r.out, 0, r.exit);
            assertEquals("1159", r.out.trim());
            // The regex allows one optional leading '&', so a query built as "&reqstatus=query"
            // passes as well as the bare pair; any other parameter fails the match.
            assertTrue(query[0], query[0].matches("&?reqstatus=query"));
            // no properties file: the OMS is asked all the same
            r = ToolRun.run(GetSecPort.class, new String[0], "http://localhost:" + oms.getAddress().getPort() + "/em/console");
            assertEquals(r.out, "1159", r.out.trim());

            // No server URL is given here, so 4889 can only have come from the properties file.
            r = ToolRun.run(GetSecPort.class, sys, "-localOMS");
            assertEquals("4889", r.out.trim());
        }
        finally
        {
            // Stopped in finally so a failed assertion doesn't leave the port bound for the next
            // test.
            oms.stop(0);
        }
    }
}
