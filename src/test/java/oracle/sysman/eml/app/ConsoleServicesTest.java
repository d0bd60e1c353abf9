package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * repository: the management service registers and beats; the notification manager takes the
 * delivery queues its administrative queue hands it and dequeues a notification put on one.
 */
public class ConsoleServicesTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ConsoleServer console;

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

    /** The first column of the query's row once it is the value expected, waiting up to 20 s. */
    private static String await(String sql, String expected) throws Exception
    {
        String value = null;
        for (int i = 0; i < 80 && !expected.equals(value); i++)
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

    @Test
    public void registersAndBeats() throws Exception
    {
        assertEquals("http://localhost:7788/em", await("SELECT oms_url FROM mgmt_failover_table", "http://localhost:7788/em"));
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
}
