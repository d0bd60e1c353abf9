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

public class OemUtilTest
{
    /**
     * The command line logs on to the management server (user/password@host, the host's boot port
     * from the client's registry of domains) and configures a database by hand on a node the
     * server knows without an agent: the database is added with its address and user data.
     */
    @Test
    public void configureNodeAddsADatabase() throws Exception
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
            s.execute("INSERT INTO smp_vdn_node_list VALUES (1, 'node2', NULL, 'UP', 0)");
            s.execute("INSERT INTO smp_vdn_target_list VALUES (smp_vdn_target_list_seq.NEXTVAL, 'node2', 1, 1, 'node2', 'node2', '', 0, 0)");

            OemUtil.main(new String[] { "sysman/secret@localhost", "configureNode", "node2", "db2", "1521", "orcl",
                                        "extra" });

            ResultSet r = s.executeQuery("SELECT t.tnsaddr, t.userdata, t.withagent, n.name FROM smp_vdn_target_list t "
                                         + "JOIN smp_vdn_node_list n ON n.id = t.nodeid WHERE t.name = 'db2' AND t.typeid = 2");
            assertTrue(r.next());
            assertTrue(r.getString(1), r.getString(1).contains("(HOST=node2)(PORT=1521)")
                                       && r.getString(1).contains("(SID=orcl)"));
            assertEquals("extra", r.getString(2));
            assertEquals(0, r.getInt(3));
            assertEquals("node2", r.getString(4));
            assertFalse(r.next());
        }
    }
}
