package oracle.sysman.emSDK.client.omsClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxHost;

import org.junit.Test;

public class ClientLogonTest
{
    /**
     * The OMS client logs on as the command line tool does (silentLogin with user, password and the
     * management server's host, whose boot port the client's registry of domains holds): a wrong
     * password is refused; the right one opens a session whose key lists the targets of two types;
     * after a logout the server still takes a logon, whose key lists the targets of one type.
     */
    @Test
    public void clientLogsOnAndListsTargets() throws Exception
    {
        VxaTestServer.start();
        // The client looks the host up by its canonical name.
        String host = VxxHost.GetCanonicalHostNameEx("localhost");
        String domain = "/com/oracle/sysman/em/system/oms/" + host + "/";
        try (FileWriter w = new FileWriter(new File(System.getProperty("ORACLE_HOME"),
                                                    "sysman/config/ClientConfig.properties")))
        {
            w.write(domain + "name=" + host + "\n" + domain + "BootHost=" + host + "\n"
                    + domain + "BootPort=" + System.getProperty("oem.BootPort") + "\n");
        }
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest",
                                                        "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            s.execute("INSERT INTO smp_vdn_node_list VALUES (1, 'node1', 'node1', 'UP', 0)");
            // Same rows as the blackout test but with empty strings in the three text columns; db1
            // has id 2.
            s.execute("INSERT INTO smp_vdn_target_list VALUES (1, 'node1', 1, 1, '', '', '', 1, 0), "
                      + "(2, 'db1', 2, 1, '', '', '', 1, 0)");
        }
        EMClient client = new EMClient(new ApplicationName("oracle.com", "oemutil"));
        try
        {
            // A wrong password throws InvalidLoginCredentialsException instead of returning false.
            client.silentLogin("sysman", "wrong", "localhost");
            fail("a wrong password logged on");
        }
        catch (InvalidLoginCredentialsException expected)
        {
        }
        assertTrue(client.silentLogin("sysman", "SYSMAN", "localhost"));
        assertEquals("SYSMAN", client.getSessionUsername());
        assertTrue(client.isSuperUser());
        // Asks for two types at once; the asserts expect db1 before node1, though node1 has the
        // lower id.
        Target[] targets = client.getTargetManager().getTargets(new String[] { "oracle_sysman_node",
                                                                               "oracle_sysman_database" });
        assertEquals(2, targets.length);
        assertEquals("db1", targets[0].name);
        assertEquals("node1", targets[1].name);
        // The same client logs on again after logout and sees one type only.
        client.logout();
        assertTrue(client.silentLogin("sysman", "SYSMAN", "localhost"));
        targets = client.getTargetManager().getTargets("oracle_sysman_database");
        assertEquals(1, targets.length);
        assertEquals("db1", targets[0].name);
    }
}
