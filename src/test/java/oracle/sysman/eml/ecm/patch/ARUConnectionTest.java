/*
 * Checks that ARUConnection.authenticate, with no sign-on URL set, goes through the configured web
 * proxy without showing the account in plain text. A local ServerSocket stands in as the proxy for
 * both http and https. A thread records the request head it receives and answers 502, and the
 * assertions then require that the head names the site's host and carries no Authorization header.
 * The proxy settings and the cleared property are JVM-wide, so the whole property set is saved
 * first and restored in finally.
 */
package oracle.sysman.eml.ecm.patch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.Test;

/** The patch site's sign-on check. */
public class ARUConnectionTest
{
    /**
     * Signing on at the default address, reached through the site's web proxy (a local socket
     * here that answers 502): the proxy is asked for a tunnel, the account never shows in what it reads.
     */
    @Test
    public void defaultSignOnKeepsTheAccountOffThePlainWire() throws Exception
    {
        // This is a snapshot copy, so the finally block can put back every property the test
        // changes or clears.
        Properties saved = (Properties)System.getProperties().clone();
        StringBuilder read = new StringBuilder();
        // Port 0 lets the system pick a free port, which is then written into the proxy
        // properties.
        try (ServerSocket proxy = new ServerSocket(0))
        {
            Thread answer = new Thread(() -> {
                try (Socket s = proxy.accept())
                {
                    // ISO-8859-1 maps each byte to one char, so the request head is recorded
                    // exactly as sent.
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Reading stops at the blank line that ends the request head; any body is not
                    // read.
                    for (String line = in.readLine(); line != null && line.length() > 0; line = in.readLine())
                        read.append(line).append('\n');
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                catch (Exception e)
                {
                    // The exception text lands in the recorded text, so it shows in the assertion
                    // messages.
                    read.append(e);
                }
            });
            answer.start();
            // With this property gone, authenticate falls back to its default sign-on address.
            System.clearProperty("EM_METALINK_SIGNON_URL");
            for (String scheme : new String[] { "http", "https" })
            {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
            }
            try
            {
                ARUConnection.authenticate("support", "secret");
            }
            catch (ARUAuthException e)
            {
                // the proxy answers no site
            }
            // The join is bounded, so the test finishes even if nothing ever connects. The
            // StringBuilder is only read after this join.
            answer.join(10000);
        }
        finally
        {
            System.setProperties(saved);
        }
        assertTrue(read.toString(), read.toString().contains("metalink.support.example"));
        assertFalse(read.toString(), read.toString().contains("Authorization"));
    }
}
