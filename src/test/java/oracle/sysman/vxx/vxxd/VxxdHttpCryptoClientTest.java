/*
 * Checks an HTTP client over SSL on loopback: a server thread accepts one connection, reads header
 * lines up to the blank one, reads exactly Content-Length body bytes and answers 200. The test
 * posts a non-ASCII body, then checks the text the thread stored and the client's response code.
 */
package oracle.sysman.vxx.vxxd;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import oracle.security.ssl.OracleSSLServerSocketFactory;

import org.junit.Test;

/**
 * The HTTP client over the anonymous SSL channel, on loopback: an HTTP server that reads the body
 * by its Content-Length gets the whole body and the client its response code.
 */
public class VxxdHttpCryptoClientTest
{
    @Test
    public void theServerReadsTheWholeBodyByItsLength() throws Exception
    {
        OracleSSLServerSocketFactory factory = (OracleSSLServerSocketFactory) OracleSSLServerSocketFactory.getDefault();
        factory.setSSLCredentials(null);
        // Port 0 lets the system pick a free port, which the client reads back through
        // getLocalPort.
        final ServerSocket server = factory.createServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // A one-element array lets the thread hand back its result; on failure it holds the
        // exception text, so the assertion shows it.
        final String[] received = new String[1];
        Thread thread = new Thread("VxxdHttpCryptoClientTest")
        {
            public void run()
            {
                try (Socket s = server.accept())
                {
                    InputStream in = s.getInputStream();
                    int length = 0;
                    // An empty line ends the headers, and so does end of stream, because readLine
                    // then returns ""; without Content-Length the body is empty.
                    for (String line = readLine(in); line.length() > 0; line = readLine(in))
                        if (line.startsWith("Content-Length: "))
                            length = Integer.parseInt(line.substring(16));
                    byte[] body = new byte[length];
                    // readFully waits for all length bytes; a shorter body throws EOFException,
                    // which ends up in received[0].
                    new DataInputStream(in).readFully(body);
                    received[0] = new String(body);
                    s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
                }
                catch (Exception e)
                {
                    received[0] = e.toString();
                }
            }
        };
        thread.start();
        try
        {
            VxxdHttpCryptoClient client = new VxxdHttpCryptoClient(InetAddress.getLoopbackAddress(),
                server.getLocalPort(), "POST", "/events", "Grüße aus Köln");
            thread.join(5000);
            assertEquals("Grüße aus Köln", received[0]);
            assertEquals(200, client.getResponseCode());
        }
        finally
        {
            // Closing in finally frees the port even when an assertion fails.
            server.close();
        }
    }

    private static String readLine(InputStream in) throws Exception
    {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads up to '\n' or end of stream and drops each '\r', so "Content-Length: 17\r\n" gives
        // "Content-Length: 17".
        for (int c = in.read(); c != '\n' && c != -1; c = in.read())
            if (c != '\r')
                line.write(c);
        return line.toString();
    }
}
