/*
 * Starts a local HTTP server that answers one path with fixed text, runs DownloadEmd on that URL
 * and a file in a temporary folder, then checks that the file holds exactly that text.
 */
package oracle.sysman.eml.config;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import oracle.sysman.eml.sec.ToolRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DownloadEmd URL FILE copies the text the URL serves into the file.
 */
public class DownloadEmdTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesTheUrlIntoTheFile() throws Exception
    {
        final String text = "emd archive line 1\nline 2\n";
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/em/emd.zip", new HttpHandler()
        {
            public void handle(HttpExchange x) throws java.io.IOException
            {
                byte[] body = text.getBytes();
                // The exact byte length gives a fixed Content-Length, so the client reads exactly
                // these bytes.
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
                x.close();
            }
        });
        server.start();
        try
        {
            File out = new File(tmp.getRoot(), "emd.zip");
            ToolRun r = ToolRun.run(DownloadEmd.class, new String[0],
                                    "http://localhost:" + server.getAddress().getPort() + "/em/emd.zip", out.getPath());
            // r.out serves as the failure message, so a failed comparison shows what the tool
            // printed.
            assertEquals(r.out, text, new String(Files.readAllBytes(out.toPath())));
        }
        finally
        {
            // Stopping with delay 0 releases the port at once, and the finally block runs even
            // when the assertion fails.
            server.stop(0);
        }
    }
}
