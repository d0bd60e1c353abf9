package oracle.sysman.emSDK.oemutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxHost;

import org.junit.Test;

public class OemUtilCommandFileTest
{
    /**
     * A command file logs on (omsCredentials) and sets an administrator's preferred credentials
     * for a database: they are stored for that database, encrypted, and the user is saved; a line
     * naming a database the server does not know stores nothing.
     */
    @Test
    public void commandFileChangesCredentials() throws Exception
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
            s.execute("UPDATE smp_vdu_principals_table SET password = 'SECRET' WHERE principal_name = 'SYSMAN'");
            s.execute("INSERT INTO smp_vdn_target_type_defn VALUES (1, 'oracle_sysman_node', ''), "
                      + "(2, 'oracle_sysman_database', '')");
            s.execute("INSERT INTO smp_vdn_node_list VALUES (1, 'node1', 'node1', 'UP', 0)");
            s.execute("INSERT INTO smp_vdn_target_list VALUES (1, 'node1', 1, 1, 'a', 'u', 'd', 1, 0), "
                      + "(2, 'db1', 2, 1, 'a', 'u', 'd', 1, 0)");
            s.execute("MERGE INTO smp_vdv_user (user_id, user_name) KEY (user_id) VALUES (1, 'SYSMAN')");
            File commands = File.createTempFile("oemutil", ".cmd");
            try (FileWriter w = new FileWriter(commands))
            {
                w.write("omsCredentials sysman/secret@localhost\n"
                        + "changeCredentials sysman nodb scott tiger\n"
                        + "changeCredentials sysman db1 scott tiger SYSDBA\n");
            }

            OemUtil.main(new String[] { "-cmdfile", commands.getPath() });

            ResultSet r = s.executeQuery("SELECT service_type, service_name, credentials FROM smp_vdv_preferred_credentials "
                                         + "WHERE user_id = 1");
            assertTrue(r.next());
            assertEquals("oracle_sysman_database", r.getString(1));
            assertEquals("db1", r.getString(2));
            assertFalse(new String(r.getBytes(3), "ISO-8859-1").contains("tiger"));
            assertFalse(r.next());
            assertTrue(s.executeQuery("SELECT 1 FROM smp_vdv_general WHERE user_id = 1").next());
        }
    }
}
