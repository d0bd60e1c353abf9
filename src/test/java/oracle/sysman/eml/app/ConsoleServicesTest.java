package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The services the console starts (ConsoleServer, as the README starts it), on the shipped
 * repository: the notification manager takes the delivery queues its administrative queue hands it
 * and dequeues a notification put on one; an agent's upload lands in the receive directory and the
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

    @Test
    public void dequeuesANotificationForDelivery() throws Exception
    {
        // the administrative queue's messages hand the service the delivery queues
        assertEquals("0", await("SELECT COUNT(*) FROM mgmt_notify_qentries WHERE qname LIKE 'EM_ADMIN_Q_%'", "0"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_notify_qentries (qname, source_guid, device_name, device_owner, device_type, "
                      + "rule_name, rule_owner) VALUES ('OSCMD', X'02', 'page', 'SYSMAN', 2, 'Database down', 'SYSMAN')");
        }
        assertEquals("0", await("SELECT COUNT(*) FROM mgmt_notify_qentries", "0"));
    }

    @Test
    public void loadsAnAgentsUploadAndRecordsItsHeartbeat() throws Exception
    {
        String xml = "<UPLOAD VERSION=\"10.2.0.1.0\" EMD_URL=\"" + AGENT + "\" MERGE_TIMESTAMP=\"2006-01-02 10:00:00\">"
            + "<ROWSET TABLE=\"MGMT_TARGETS\"><ROW><TARGET_GUID>0A1B</TARGET_GUID><TARGET_NAME>h1</TARGET_NAME>"
            + "<TARGET_TYPE>host</TARGET_TYPE><EMD_URL>" + AGENT + "</EMD_URL></ROW></ROWSET></UPLOAD>";
        HttpClient http = HttpClient.newHttpClient();
        HttpResponse<String> r = http.send(agent("type=data").POST(HttpRequest.BodyPublishers.ofString(xml)).build(),
                                           HttpResponse.BodyHandlers.ofString());
        assertEquals("SUCCESS", r.headers().firstValue("EM_UPLOAD_NOTIF_RESPONSE").orElse(null));
        assertEquals("h1", await("SELECT target_name FROM mgmt_targets WHERE target_guid = HEXTORAW('0A1B')", "h1"));

        r = http.send(agent("ACTION=HEARTBEAT&HEARTBEAT_TIME=2006-01-02%2010:05:00&EMD_UPTIME=300").GET().build(),
                      HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        assertEquals(AGENT, await("SELECT emd_url FROM mgmt_emd_ping WHERE status = 1", AGENT));
    }
}
