/*
 * Starts a management server, writes the client configuration for this host and puts a node and
 * its database into the repository. It then runs OemUtil once through a command file, before any
 * test runs. Most tests only read over JDBC the rows those commands left: both administrators'
 * preferred credentials and the stored job. Two tests act on their own: one saves a target group
 * through the target service's group objects, and one runs OemUtil's command line to configure a
 * database on a new node.
 */
package oracle.sysman.emSDK.oemutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vdn.VdnGroup;
import oracle.sysman.vdn.VdnGroupItem;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetNamingService;
import oracle.sysman.vdu.VduHelper;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.VxxHost;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * OemUtil against the tests' management server (user/password@host, the host's boot port from the
 * client's registry of domains) on the shipped repository: the first administrator signs on with
 * the repository user's password. A command file logs on (omsCredentials), sets an administrator's
 * preferred credentials for an unknown and for a known database, submits an OS command job on a
 * node, and logs on as an administrator added by the first one, which sets its own credentials;
 * the command line configures a database by hand on a new node.
 */
public class OemUtilTest
{
    @BeforeClass
    public static void runCommandFile() throws Exception
    {
        // The server must be up before the client's configuration, the repository rows and the
        // logons below can be used.
        VxaTestServer.start();
        // The client looks the host up by its canonical name.
        String host = VxxHost.GetCanonicalHostNameEx("localhost");
        String domain = "/com/oracle/sysman/em/system/oms/" + host + "/";
        // FileWriter without append replaces the whole configuration file on every run, so only
        // this host's three properties remain.
        try (FileWriter w = new FileWriter(new File(System.getProperty("ORACLE_HOME"),
                                                    "sysman/config/ClientConfig.properties")))
        {
            // Every key starts with the domain prefix, so the boot port's key ends in /BootPort.
            // If the oem.BootPort system property is unset, the line gets the text null.
            w.write(domain + "name=" + host + "\n" + domain + "BootHost=" + host + "\n"
                    + domain + "BootPort=" + System.getProperty("oem.BootPort") + "\n");
        }
        try (Connection c = connect())
        {
            Statement s = c.createStatement();
            // ids out of the way of the target sequence, which numbers the nodes added by hand
            s.execute("INSERT INTO smp_vdn_node_list VALUES (101, 'node1', 'node1', 'UP', 0)");
            // node1 goes in as target 101 of type 1, and db1 as target 102 of type 2 on node 101.
            // Type 2 is the one configureNodeAddsADatabaseOnANewNode queries for a database.
            s.execute("INSERT INTO smp_vdn_target_list VALUES (101, 'node1', 1, 101, 'a', 'u', 'd', 1, 0), "
                      + "(102, 'db1', 2, 101, 'a', 'u', 'd', 1, 0)");
        }
        // the first administrator (the repository user, signing on with its password) adds an
        // administrator through the security service, as the console's administrator editor does
        EMClient client = new EMClient(new ApplicationName("oracle.com", "oemutil"));
        // The repository user's logon yields the session key that the security service and, later,
        // the group objects require.
        assertTrue(client.silentLogin("sysman", "SYSMAN", "localhost"));
        // The object bound as Vdu is narrowed to its interface and creates admin2, with its
        // password as UTF-8 bytes, under sysman's session. This gives the command file's later
        // logon as admin2 an account to use.
        VduHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("Vdu")))
            .createPrincipal(client.getSessionKey(), "admin2", "PW2".getBytes("UTF-8"), false, true, false);
        File commands = File.createTempFile("oemutil", ".cmd");
        try (FileWriter w = new FileWriter(commands))
        {
            // Commands run top to bottom, and each omsCredentials line changes who is logged on:
            // the first three commands run as sysman and the last as admin2. The nodb line names
            // no target in the repository and must leave no row. The db1 line adds a role after
            // the user and password.
            w.write("omsCredentials sysman/SYSMAN@localhost\n"
                    + "changeCredentials sysman nodb scott tiger\n"
                    + "changeCredentials sysman db1 scott tiger SYSDBA\n"
                    + "submitJob job1 node1 /bin/echo hello world\n"
                    + "omsCredentials admin2/pw2@localhost\n"
                    + "changeCredentials admin2 db1 adam secret\n");
        }
        // Runs the whole command file in this process before any test reads the repository.
        OemUtil.main(new String[] { "-cmdfile", commands.getPath() });
    }

    /** The new administrator (a user of its own, vdv) sets its preferred credentials for the database. */
    @Test
    public void aNewAdministratorSetsItsCredentials() throws Exception
    {
        try (Connection c = connect())
        {
            // Finds admin2's rows by joining through smp_vdv_user; the name is matched in upper
            // case, as the repository holds it.
            ResultSet r = c.createStatement().executeQuery("SELECT c.service_name FROM smp_vdv_preferred_credentials c "
                + "JOIN smp_vdv_user u ON u.user_id = c.user_id WHERE u.user_name = 'ADMIN2'");
            assertTrue(r.next());
            assertEquals("db1", r.getString(1));
        }
    }

    /**
     * A group of the node and its database, made through the target service's group objects; the
     * first save, with a database that is no target, is refused, and the save without it makes the
     * group.
     */
    @Test
    public void aGroupIsCreatedWithItsMembers() throws Exception
    {
        EMClient client = new EMClient(new ApplicationName("oracle.com", "oemutil"));
        assertTrue(client.silentLogin("sysman", "SYSMAN", "localhost"));
        // The group comes from the GROUP object server of the naming service's vdn reference,
        // created for sysman's session.
        VdnGroup group = (VdnGroup)((VdnTargetNamingService)VxaTestServer.start().getReference("vdn"))
            .getMasObjectServer("GROUP").getObjectForCreate("oracle.sysman.vdn.VdnGroup", client.getSessionKey());
        group.setName("g1");
        VdnGroupItem[] unknown = { new VdnGroupItem(new VdnTarget("nodb", "oracle_sysman_database"), 3, 3) };
        group.addMembers(new VdnGroupItem[] { new VdnGroupItem(new VdnTarget("node1", "oracle_sysman_node"), 1, 1),
                                              new VdnGroupItem(new VdnTarget("db1", "oracle_sysman_database"), 2, 2) });
        // The unknown member is added from its own array so that the very same item can be removed
        // again before the second save.
        group.addMembers(unknown);
        try
        {
            // Saving checks every member against the repository's targets. nodb is none, so the
            // save must throw VboDataSourceUpdateException; any other outcome fails the test.
            group.updateDataSource(true);
            fail("a group with an unknown member was saved");
        }
        catch (VboDataSourceUpdateException expected)
        {
        }
        group.removeMembers(unknown);
        group.updateDataSource(true);
        Target[] groups = client.getTargetManager().getTargets("oracle_sysman_group");
        assertEquals(1, groups.length);
        // The saved group's name carries its owner as a prefix: SYSMAN and g1 become SYSMAN:g1.
        assertEquals("SYSMAN:g1", groups[0].name);
        // Members are counted across both types: one database plus one node makes 2.
        assertEquals(2, client.getTargetManager().getTargets("oracle_sysman_database", groups[0], false).length
                        + client.getTargetManager().getTargets("oracle_sysman_node", groups[0], false).length);
    }

    private static Connection connect() throws SQLException
    {
        // Every test opens its own connection as SYSMAN and closes it in try-with-resources; a
        // SQLException goes to the caller.
        return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:omstest", "SYSMAN", "SYSMAN");
    }

    /** The database is added with its address and user data, on its node added without an agent. */
    @Test
    public void configureNodeAddsADatabaseOnANewNode() throws Exception
    {
        // On the command line the logon string comes first, then the command with the node, the
        // database, the port, the SID and the user data to store.
        OemUtil.main(new String[] { "sysman/SYSMAN@localhost", "configureNode", "node2", "db2", "1521", "orcl",
                                    "extra" });
        try (Connection c = connect())
        {
            ResultSet r = c.createStatement().executeQuery("SELECT t.tnsaddr, t.userdata, t.withagent, n.name "
                + "FROM smp_vdn_target_list t JOIN smp_vdn_node_list n ON n.id = t.nodeid "
                + "WHERE t.name = 'db2' AND t.typeid = 2");
            assertTrue(r.next());
            // Only the HOST, PORT and SID parts of the address are checked; on failure the message
            // shows the whole address.
            assertTrue(r.getString(1), r.getString(1).contains("(HOST=node2)(PORT=1521)")
                                       && r.getString(1).contains("(SID=orcl)"));
            assertEquals("extra", r.getString(2));
            assertEquals(0, r.getInt(3));
            assertEquals("node2", r.getString(4));
            assertFalse(r.next());
        }
    }

    /** The known database's credentials are stored, encrypted, and the user saved; not the unknown's. */
    @Test
    public void changeCredentialsStoresThemForTheDatabase() throws Exception
    {
        try (Connection c = connect())
        {
            // User id 1 must hold db1 alone, since the change for nodb stored nothing.
            ResultSet r = c.createStatement().executeQuery("SELECT service_type, service_name, credentials "
                                                           + "FROM smp_vdv_preferred_credentials WHERE user_id = 1");
            assertTrue(r.next());
            assertEquals("oracle_sysman_database", r.getString(1));
            assertEquals("db1", r.getString(2));
            // ISO-8859-1 turns each stored byte into one character, so any bytes decode without
            // error and a plain-text password would show up as tiger.
            assertFalse(new String(r.getBytes(3), "ISO-8859-1").contains("tiger"));
            assertFalse(r.next());
            // A row in smp_vdv_general shows the user itself was saved along with the credentials.
            assertTrue(c.createStatement().executeQuery("SELECT 1 FROM smp_vdv_general WHERE user_id = 1").next());
        }
    }

    /** The job is stored for the user, to run at once on the node, with its OS command task. */
    @Test
    public void submitJobStoresTheJobForTheNode() throws Exception
    {
        try (Connection c = connect())
        {
            // The job row is joined with its target row and with the stored data of its task 1, so
            // every join must match for a row to appear.
            ResultSet r = c.createStatement().executeQuery("SELECT j.owner, j.target_type, j.schedule, t.target_name, "
                + "s.data FROM smp_vdj_job j JOIN smp_vdj_job_target t ON t.job_id = j.job_id "
                + "JOIN smp_vdi_mas_storage s ON s.id = j.job_id AND s.taskId = 1 WHERE j.job_name = 'job1'");
            assertTrue(r.next());
            assertEquals("SYSMAN", r.getString(1));
            assertEquals("oracle_sysman_node", r.getString(2));
            assertEquals("/R=I", r.getString(3));
            assertEquals("node1", r.getString(4));
            // the task's name (its parameters travel encrypted)
            assertTrue(new String(r.getBytes(5), "ISO-8859-1").contains("runoscmd"));
            // job1 must have exactly one target and one stored task 1.
            assertFalse(r.next());
        }
    }
}
