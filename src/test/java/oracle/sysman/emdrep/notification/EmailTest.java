/*
 * Runs two SMTP listeners on port 25 of two loopback addresses, lists them in an in-memory H2
 * table as one gateway's servers with precedence 1 and 2, and sends one mail through Email. The
 * first listener refuses MAIL FROM with 554 and the second accepts, so the test checks that only
 * the second recorded the mail and that sendEmail returned NO_ERROR.
 */
package oracle.sysman.emdrep.notification;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import org.junit.Test;

/**
 * The e-mail delivery over the mail servers of MGMT_NOTIFY_EMAIL_GATEWAY, in their precedence: a
 * server that refuses the mail hands it on to the next one.
 */
public class EmailTest
{
  /**
   * A mail server on port 25 of the address: it greets, then answers each command with the reply
   * given for it (250 for any other), and records the mails it takes.
   */
  private static ServerSocket mailServer(String address, final String mailFromReply, final List mails) throws Exception
  {
    // Both servers take port 25, so each needs an address of its own; the backlog is 5.
    final ServerSocket listener = new ServerSocket(25, 5, InetAddress.getByName(address));
    // Accepts connections on a thread of its own and serves each one on a further thread; it ends
    // when accept fails, as it does once the test's try-with-resources closes the listener.
    Thread t = new Thread(() -> {
      try
      {
        for (;;)
        {
          Socket s = listener.accept();
          new Thread(() -> {
            try (Socket c = s)
            {
              BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
              Writer out = new OutputStreamWriter(c.getOutputStream(), StandardCharsets.UTF_8);
              out.write("220 test\r\n");
              out.flush();
              StringBuilder mail = null;
              // Reads until the client closes or sends QUIT, which gets no reply. After DATA each
              // line up to a lone "." is kept; the "." stores the mail and, since it does not
              // start with DATA, resets mail to null and is answered 250.
              for (String line; (line = in.readLine()) != null && !line.startsWith("QUIT");)
              {
                if (mail != null && !line.equals("."))
                {
                  mail.append(line).append('\n');
                  continue;
                }
                if (mail != null)
                  mails.add(mail.toString());
                mail = line.startsWith("DATA") ? new StringBuilder() : null;
                // DATA gets 354, MAIL FROM the reply given, anything else 250; with "554 no
                // relay\r\n" the first server refuses the sender.
                out.write(mail != null ? "354 go on\r\n" : line.startsWith("MAIL FROM") ? mailFromReply : "250 ok\r\n");
                out.flush();
              }
            }
            catch (Exception e)
            {
              // the connection ended
            }
          }).start();
        }
      }
      catch (Exception e)
      {
        // the listener ended
      }
    });
    // A daemon thread, so a listener left running does not keep the JVM alive.
    t.setDaemon(true);
    t.start();
    return listener;
  }

  @Test
  public void aRefusedMailGoesToTheNextServer() throws Exception
  {
    // A random third octet from 1 to 250 gives each run its own pair of addresses, net + "1" and
    // net + "2".
    String net = "127.36." + (1 + new Random().nextInt(250)) + ".";
    List taken = new Vector();
    try (ServerSocket first = mailServer(net + "1", "554 no relay\r\n", new Vector());
         ServerSocket second = mailServer(net + "2", "250 ok\r\n", taken);
         Connection c = DriverManager.getConnection("jdbc:h2:mem:emailtest");
         Statement s = c.createStatement())
    {
      s.execute("CREATE TABLE mgmt_notify_email_gateway (email_name VARCHAR(64), email_address VARCHAR(128), "
                + "mail_host VARCHAR(128), precedence INT)");
      s.execute("INSERT INTO mgmt_notify_email_gateway VALUES ('EM', 'em@example.com', '" + net + "1', 1), "
                + "('EM', 'em@example.com', '" + net + "2', 2)");
      Email.getInstance(c).gatewaysUpdated();
      Email email = Email.getInstance(c);

      int code = email.sendEmail("dba@example.com", "Host down", new String[] { "h1 is down" });

      // getError is the failure text, shown as the message if the code is not NO_ERROR.
      assertEquals(email.getError(), Email.NO_ERROR, code);
      assertEquals(1, taken.size());
      assertTrue((String)taken.get(0), ((String)taken.get(0)).contains("h1 is down"));
      email.gatewaysUpdated();
    }
  }
}
