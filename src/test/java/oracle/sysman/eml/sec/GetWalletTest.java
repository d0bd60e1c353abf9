/*
 * Starts an HTTP server on a free local port to play the management service, points the tool's
 * properties file at it and runs GetWallet in its own JVM, first with a wrong password and then
 * with the right one. One handler serves every path under /em/ and picks its reply from the path
 * and the decoded query. On a matching auth request it saves the agent seed into an array the test
 * reads afterwards. The test uses that seed to recompute the stored key. The server is stopped in
 * a finally block, so a failed assertion does not leave it running.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

import oracle.sysman.util.crypt.Verifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * GetWallet IPW secures the agent with its management service as the genwallet servlet answers (init: the
 * service seed; auth: AUTHOK when agentAuth is MD5(MD5(ipw) + service seed)), then stores the agent key in
 * the wallet directory's repoconn.ora (it reads back as MD5(agent seed + MD5(ipw) + service seed)) and
 * downloads the wallet and certificates (exit 0); a wrong password gets AUTHERROR (exit 2) and
 * nothing is stored.
 */
public class GetWalletTest
{
    /**
     * A fresh directory for each test, removed afterwards; it holds the wallet directory and the
     * properties file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadsTheWalletOfAnAuthenticatedAgent() throws Exception
    {
        // Served as-is for the agent's wallet path and compared byte for byte after the download,
        // so the tool must store the body unchanged.
        final byte[] wallet = { 48, -126, 1, 2, 3 };
        // A one-element array, so the handler on the server's thread can hand the agent seed back
        // to the test; it stays null until an auth request with the right digest arrives.
        final String[] seed = new String[1];
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built; a backlog of 0 takes the system default.
        HttpServer oms = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        oms.createContext("/em/", new HttpHandler()
        {
            public void handle(HttpExchange x) throws java.io.IOException
            {
                String path = x.getRequestURI().getPath();
                // getRawQuery is null when the URL has no query, so an empty string is used
                // instead; decoding lets the digest and seed be compared as plain text.
                String query = URLDecoder.decode(x.getRequestURI().getRawQuery() == null ? "" : x.getRequestURI().getRawQuery(), "UTF-8");
                byte[] body;
                // The auth branch with the right digest must come before the plain auth branch, or
                // every auth would get AUTHERROR; the expected agentAuth is MD5(MD5("ipw1") +
                // "OMSSEED42").
                if (path.startsWith("/em/genwallet") && query.contains("reqstatus=init"))
                    body = "OMSSEED42\n".getBytes();
                else if (path.startsWith("/em/genwallet") && query.contains("reqstatus=auth")
                         && query.contains("agentAuth=" + SecUtil.getMD5Str(SecUtil.getMD5Str("ipw1") + "OMSSEED42")))
                {
                    // The regex swaps the whole query for the agentseed value; with no agentseed
                    // parameter it would not match, and the whole query would be saved instead.
                    seed[0] = query.replaceAll(".*agentseed=([^&]*).*", "$1");
                    body = "AUTHOK\n".getBytes();
                }
                else if (path.startsWith("/em/genwallet") && query.contains("reqstatus=auth"))
                    body = "AUTHERROR\n".getBytes();
                else if (path.equals("/em/wallets/agent.localhost/ewallet.p12"))
                    body = wallet;
                else
                    body = ("certificate of " + path).getBytes();
                x.getResponseHeaders().add("Content-Type", "application/octet-stream");
                // The exact body length is sent as a fixed content length; close ends the exchange
                // so the client sees the end of the body.
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
                x.close();
            }
        });
        oms.start();
        try
        {
            File walletDir = tmp.newFolder("wallet");
            File props = tmp.newFile("emd.properties");
            FileWriter w = new FileWriter(props);
            // Built from the port the server actually bound, so the wallet source URL reaches this
            // server.
            String base = "http://localhost:" + oms.getAddress().getPort() + "/em/";
            w.write("EMD_URL=http://localhost:3872/emd/main/\n"
                    + "emdWalletSrcUrl=" + base + "wallets/emd\n"
                    + "emdWalletDest=" + walletDir + "\n"
                    + "emdRootCertLoc=" + new File(walletDir, "b64LocalCertificate.txt") + "\n"
                    + "internetCertLoc=" + new File(walletDir, "b64InternetCertificate.txt") + "\n");
            w.close();
            // Passed to the child JVM as -D system properties by ToolRun.
            String[] sys = { "propertiesFile=" + props };

            // The handler answers AUTHERROR for any other digest, and the next line checks that
            // nothing was written.
            assertEquals(2, ToolRun.run(GetWallet.class, sys, "wrong").exit);
            assertFalse(new File(walletDir, "repoconn.ora").exists());

            ToolRun r = ToolRun.run(GetWallet.class, sys, "ipw1");
            // The tool's output is the failure message, so a failed run shows what the child
            // printed.
            assertEquals(r.out, 0, r.exit);
            String stored = new String(Files.readAllBytes(new File(walletDir, "repoconn.ora").toPath())).trim();
            // Rebuilds the agent key from the seed the handler captured, and compares it with the
            // stored value after removing the "commKey=" prefix and decyphering.
            assertEquals(Verifier.generateAgtKey(seed[0], "OMSSEED42", SecUtil.getMD5Str("ipw1")),
                         Verifier.decypher(stored.substring("commKey=".length())));
            assertArrayEquals(wallet, Files.readAllBytes(new File(walletDir, "ewallet.p12").toPath()));
            // Only existence is checked, because the handler returns plain text naming the path
            // for every certificate URL.
            assertTrue(new File(walletDir, "b64InternetCertificate.txt").exists());
        }
        finally
        {
            oms.stop(0);
        }
    }
}
