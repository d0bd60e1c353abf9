package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The services the console starts (ConsoleServer, as the README starts it), on the shipped
 * repository: the notification manager takes the delivery queues its administrative queue hands it
 * and delivers the notifications put on them; an agent's upload lands in the receive directory and the
 * loader loads it, and the agent's heartbeat is recorded.
 */
public class ConsoleServicesTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;

    private static final String AGENT = "http://h1:3872/emd/main/";

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    /** The first column of the query's row once it is the value expected, waiting up to 30 s. */
    private static String await(String sql, String expected) throws Exception
    {
        String value = null;
        for (int i = 0; i < 120 && !expected.equals(value); i++)
        {
            if (i > 0)
                Thread.sleep(250);
            try (Connection c = console.repository(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
            {
                value = r.next() ? r.getString(1) : null;
            }
        }
        return value;
    }

    /** A request of the agent to the upload receiver, with its version handshake. */
    private static HttpRequest.Builder agent(String query)
    {
        return HttpRequest.newBuilder(URI.create(console.url + "/upload?" + query + "&EMD_URL=" + AGENT
                                                 + "&X-ORCL-EMCV=10.2.0.1.0&X-ORCL-EMSV=10.2.0.1.0&X-ORCL-EMOV=10.1.0.2.0"))
            .header("X-ORCL-EMUR", AGENT);
    }

    /**
     * A mail listener on port 25 (the mail servers' port) of a loopback address of its own, each
     * connection in a thread (the delivery keeps one open to its server): the mails it took.
     */
    private static List<String> mailListener(String address) throws IOException
    {
        List<String> mails = Collections.synchronizedList(new ArrayList<String>());
        ServerSocket listener = new ServerSocket(25, 5, InetAddress.getByName(address));
        Thread t = new Thread(() -> {
            try
            {
                for (;;)
                {
                    Socket s = listener.accept();
                    new Thread(() -> smtp(s, mails)).start();
                }
            }
            catch (IOException e)
            {
                // the listener ended
            }
        });
        t.setDaemon(true);
        t.start();
        return mails;
    }

    /** One SMTP connection: each mail taken (before it is acknowledged) added to mails. */
    private static void smtp(Socket s, List<String> mails)
    {
        try (s)
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            out.write("220 test\r\n");
            out.flush();
            StringBuilder mail = null;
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
                out.write(mail != null ? "354 go on\r\n" : "250 ok\r\n");
                out.flush();
            }
        }
        catch (IOException e)
        {
            // the connection ended
        }
    }

    /**
     * A severity of a host notified to an OS command device and an e-mail device: the command runs
     * with the severity in its environment, the mail goes to the mail server, each delivery is
     * written in the severity's history.
     */
    @Test
    public void deliversNotifications() throws Exception
    {
        // the administrative queue's messages hand the service the delivery queues
        assertEquals("0", await("SELECT COUNT(*) FROM mgmt_notify_qentries WHERE qname LIKE 'EM_ADMIN_Q_%'", "0"));
        String server = "127.35." + (1 + new Random().nextInt(250)) + ".1";
        List<String> mails = mailListener(server);
        File env = new File(tmp.getRoot(), "page.env"), page = tmp.newFile("page.sh");
        Files.writeString(page.toPath(), "#!/bin/sh\nenv > " + env + "\n");
        page.setExecutable(true);
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'01', 'dbhost', 'host', 'Host', 'dbhost.example.com')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, "
                      + "key_column) VALUES (X'B2', 'host', 'Filesystems', 'pctAvailable', 'Filesystems', 'Filesystem Space Available (%)', "
                      + "'mountPoint')");
            s.execute("INSERT INTO mgmt_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message) "
                      + "VALUES (X'02', X'01', X'B2', '/u01', 25, 'Filesystem /u01 has 2% available space')");
            s.execute("INSERT INTO mgmt_notify_devices (device_name, profile_name, type, program, email_address) VALUES "
                      + "('page', 'SYSMAN', 2, '" + page + "', NULL), ('dba@example.com', 'SYSMAN', 1, NULL, 'dba@example.com')");
            s.execute("INSERT INTO mgmt_notify_email_gateway (mail_host, email_address, email_name, precedence) "
                      + "VALUES ('" + server + "', 'em@example.com', 'EM', 1)");
            s.execute("INSERT INTO mgmt_notify_qentries (qname, source_guid, device_name, device_owner, device_type, rule_name, "
                      + "rule_owner) VALUES ('OSCMD', X'02', 'page', 'SYSMAN', 2, 'Hosts full', 'SYSMAN'), "
                      + "('EMAIL', X'02', 'dba@example.com', 'SYSMAN', 1, 'Hosts full', 'SYSMAN')");
        }
        assertEquals("2", await("SELECT COUNT(*) FROM mgmt_annotation WHERE annotation_type = 'NOTIFICATION'", "2"));
        String history = "Called " + page + " (SYSMAN, Hosts full)|E-mail sent to dba@example.com (SYSMAN, Hosts full)";
        assertEquals(history, await("SELECT LISTAGG(message, '|') WITHIN GROUP (ORDER BY message) FROM mgmt_annotation "
                                    + "WHERE source_obj_guid = X'02'", history));
        String vars = Files.readString(env.toPath());
        for (String v : new String[] { "TARGET_NAME=dbhost", "HOST=dbhost.example.com", "METRIC=Filesystem Space Available (%)",
                                       "KEY_VALUE=/u01", "SEVERITY=Critical", "MESSAGE=Filesystem /u01 has 2% available space",
                                       "RULE_NAME=Hosts full" })
            assertTrue(vars, vars.contains(v + "\n"));
        assertEquals(1, mails.size());
        assertTrue(mails.get(0), mails.get(0).contains("To: dba@example.com\n")
                   && mails.get(0).contains("Subject: EM Alert: Critical: dbhost - Filesystem /u01 has 2% available space")
                   && mails.get(0).contains("Message=<b>Filesystem /u01 has 2% available space</b>"));
    }

    @Test
    public void loadsAnAgentsUploadAndRecordsItsHeartbeat() throws Exception
    {
        String xml = "<UPLOAD VERSION=\"10.2.0.1.0\" EMD_URL=\"" + AGENT + "\" MERGE_TIMESTAMP=\"2006-01-02 10:00:00\">"
            + "<ROWSET TABLE=\"MGMT_TARGETS\"><ROW><TARGET_GUID>0A1B</TARGET_GUID><TARGET_NAME>h1</TARGET_NAME>"
            + "<TARGET_TYPE>host</TARGET_TYPE><EMD_URL>" + AGENT + "</EMD_URL></ROW></ROWSET></UPLOAD>";
        HttpClient http = HttpClient.newHttpClient();
        HttpResponse<String> r = http.send(agent("type=data").header("Content-Type", "text/xml")
                                           .POST(HttpRequest.BodyPublishers.ofString(xml)).build(),
                                           HttpResponse.BodyHandlers.ofString());
        assertEquals("SUCCESS", r.headers().firstValue("EM_UPLOAD_NOTIF_RESPONSE").orElse(null));
        assertEquals("h1", await("SELECT target_name FROM mgmt_targets WHERE target_guid = HEXTORAW('0A1B')", "h1"));

        r = http.send(agent("ACTION=HEARTBEAT&HEARTBEAT_TIME=2006-01-02%2010:05:00&EMD_UPTIME=300").GET().build(),
                      HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        assertEquals(AGENT, await("SELECT emd_url FROM mgmt_emd_ping WHERE status = 1", AGENT));
    }
}
