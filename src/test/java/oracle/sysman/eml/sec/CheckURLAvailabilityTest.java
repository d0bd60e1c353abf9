/*
 * Starts an in-process HTTP server on a free local port that answers 200 only for /em/console and
 * 404 for any other path, then runs the tool three times and expects exit codes 0, 1 and 1. The
 * runs cover a live good path, a live missing path, and the good path again after the server is
 * stopped, so nothing is listening. The properties file only sets emdRootCertLoc to a file in the
 * temporary folder, and the test never creates that file.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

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
 * CheckURLAvailability URL exits 0 when a GET of the URL answers below 300, else 1 (a 404 here, and a
 * closed port).
 */
public class CheckURLAvailabilityTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void upOnlyWhenTheUrlAnswers() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back for the base URL, and a
        // backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler()
        {
            public void handle(HttpExchange x) throws java.io.IOException
            {
                byte[] body = "ok".getBytes();
                // For example, /em/missing gets 404, so the tool should report it as down.
                x.sendResponseHeaders(x.getRequestURI().getPath().equals("/em/console") ? 200 : 404, body.length);
                x.getResponseBody().write(body);
                x.close();
            }
        });
        server.start();
        try
        {
            File props = tmp.newFile("emd.properties");
            FileWriter w = new FileWriter(props);
            w.write("emdRootCertLoc=" + new File(tmp.getRoot(), "b64LocalCertificate.txt") + "\n");
            w.close();
            String base = "http://localhost:" + server.getAddress().getPort();
            String[] sys = { "propertiesFile=" + props };
            assertEquals(0, ToolRun.run(CheckURLAvailability.class, sys, base + "/em/console").exit);
            assertEquals(1, ToolRun.run(CheckURLAvailability.class, sys, base + "/em/missing").exit);
            // Stopping here makes the third run meet a closed port rather than an HTTP answer.
            server.stop(0);
            ToolRun closed = ToolRun.run(CheckURLAvailability.class, sys, base + "/em/console");
            // The tool's output is the failure message, so the reason it did not exit 1 is shown.
            assertEquals(closed.out, 1, closed.exit);
        }
        finally
        {
            // Runs even when an earlier assertion throws, so the server is not left running.
            server.stop(0);
        }
    }
}
