/*
 * Sends a message with SMTPSession.sendMessage to a one-connection SMTP server on an ephemeral
 * loopback port. The server is a thread that sends the 220 greeting, records every line it
 * receives in a shared StringBuffer and answers each command. Inside DATA it stays silent until
 * the lone dot and then replies 250. The first test checks the command order, the headers, the
 * dot-stuffing of a body line and the closing dot. The second checks that a text handed over as an
 * InputStream is sent through its last line.
 */
package oracle.sysman.util.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

import org.junit.Test;

/**
 * SMTPSession sends a message through an SMTP server (here one on loopback that answers each
 * command and keeps what it got): HELO, MAIL FROM, RCPT TO, DATA, the headers, the body and the
 * terminating dot.
 */
public class SMTPSessionTest
{
    @Test
    public void sendsTheMessage() throws Exception
    {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the one
        // client.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // StringBuffer is synchronized, and join below orders the server thread's appends before
        // the main thread reads them.
        final StringBuffer got = new StringBuffer();
        Thread t = new Thread()
        {
            public void run()
            {
                try (Socket s = server.accept())
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    OutputStream out = s.getOutputStream();
                    out.write("220 test ready\r\n".getBytes());
                    boolean data = false;
                    String line;
                    // readLine strips CR and LF, so each recorded line ends in a single \n, the
                    // form the assertions compare against.
                    while ((line = in.readLine()) != null)
                    {
                        got.append(line).append('\n');
                        if (data)
                        {
                            if (line.equals("."))
                            {
                                out.write("250 queued\r\n".getBytes());
                                data = false;
                            }
                        }
                        else if (line.startsWith("DATA"))
                        {
                            out.write("354 go ahead\r\n".getBytes());
                            data = true;
                        }
                        else
                            out.write("250-ok\r\n250 ok\r\n".getBytes());
                    }
                }
                catch (Exception e)
                {
                    // A failure is written into the record, so it shows in the assertion message
                    // instead of vanishing with the thread.
                    got.append(e);
                }
            }
        };
        t.start();
        // Argument order as used here: locale, host, recipient, sender, display name, subject,
        // body lines, no attached stream, then -1.
        SMTPSession smtp = new SMTPSession(Locale.US, "127.0.0.1", "to@example.com", "from@example.com", "Someone",
                                           "Hello", new String[] {"line one", ".dot line"}, null, -1);
        smtp.setPort(server.getLocalPort());
        smtp.sendMessage();
        // The wait is bounded to 5 s, so a client that leaves the connection open cannot hang the
        // test; the server socket is closed either way.
        t.join(5000);
        server.close();
        String s = got.toString();
        assertTrue(s, s.startsWith("HELO SMTPSession\nMAIL FROM: from@example.com\nRCPT TO: to@example.com\nDATA\n"));
        // The display name goes into the To header and a blank line separates headers from body.
        // ".dot line" arrives as "..dot line": SMTP doubles a leading dot so the server does not
        // take the line for the end of data.
        assertTrue(s, s.contains("To:\"Someone\" <to@example.com>\nSubject:Hello\n\nline one\n..dot line\n"));
        // The last non-blank recorded line must be the lone dot that ends DATA.
        assertEquals(".", s.trim().substring(s.trim().lastIndexOf('\n') + 1));
    }

    /** A text attached as a stream is sent whole: its last line too. */
    @Test
    public void sendsTheLastLineOfTheAttachedText() throws Exception
    {
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final StringBuffer got = new StringBuffer();
        Thread t = new Thread()
        {
            public void run()
            {
                try (Socket s = server.accept())
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    OutputStream out = s.getOutputStream();
                    out.write("220 test ready\r\n".getBytes());
                    boolean data = false;
                    String line;
                    while ((line = in.readLine()) != null)
                    {
                        got.append(line).append('\n');
                        if (data && line.equals("."))
                        {
                            out.write("250 queued\r\n".getBytes());
                            data = false;
                        }
                        else if (!data)
                        {
                            data = line.startsWith("DATA");
                            out.write((data ? "354 go ahead\r\n" : "250 ok\r\n").getBytes());
                        }
                    }
                }
                catch (Exception e)
                {
                    got.append(e);
                }
            }
        };
        t.start();
        SMTPSession smtp = new SMTPSession(Locale.US, "127.0.0.1", "to@example.com", "from@example.com", null, "Output",
                                           new String[] {"The job's output:"},
                                           new ByteArrayInputStream("first line\nlast line\n".getBytes()), -1);
        smtp.setPort(server.getLocalPort());
        smtp.sendMessage();
        t.join(5000);
        server.close();
        String s = got.toString();
        assertTrue(s, s.contains("\nThe job's output:\nfirst line\nlast line\n"));
    }
}
