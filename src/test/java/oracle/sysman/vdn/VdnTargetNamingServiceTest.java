package oracle.sysman.vdn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

/**
 * The target naming service on the repository (the data stand-in's engine with the vdn tables
 * of targets.sql): its discovery interface and the targets' blackout schedules.
 */
public class VdnTargetNamingServiceTest
{
    /**
     * H2 in Oracle mode. DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last
     * connection closes; without it, the rows set up in discovery would vanish when that session
     * is released. NON_KEYWORDS lets columns named key and value be used, as p.value is below.
     * INIT runs targets.sql each time a connection opens.
     */
    private static final String ENGINE = "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE;"
        + "INIT=RUNSCRIPT FROM 'classpath:/oracle/sysman/vdn/targets.sql'";

    /** The session service's repository sessions, every key taken as valid. */
    private static class Repository extends VdsImpl
    {
        final VdbSessionFactory factory = new VdbSessionFactory(false, false);
        final VxxTargetCredentials credentials;

        Repository(String sid)
        {
            // Each test passes its own sid, and it ends up in this connect string.
            credentials = new VxxTargetCredentials("SYSMAN", "SYSMAN", "localhost:1521:" + sid, "NORMAL", "en_US");
        }

        /**
         * The override declares no checked exceptions, so the factory's are wrapped.
         */
        public VdbTransactionSession getTransactionSession()
        {
            try
            {
                return factory.getTransactionSession(credentials);
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Only VdbSQLException is wrapped; VdbLostConnectionException propagates as declared.
         */
        public VdbAutoCommitSession getAutoCommitSession() throws VdbLostConnectionException
        {
            try
            {
                return factory.getAutoCommitSession(credentials);
            }
            catch (oracle.sysman.vdb.VdbSQLException e)
            {
                throw new IllegalStateException(e);
            }
        }

        public void releaseSession(VdbSession session)
        {
            factory.releaseSession(session);
        }

        /**
         * Every key maps to an OEM_USER principal named by its username, with no session check.
         */
        public VduEMOID getPrincipalForOEMKey(VxxOEMKey key)
        {
            return new VduEMOID("OEM_USER", "OEM", key.username);
        }
    }

    /** The security service: every administrator is a super administrator. */
    private static class Security extends VduImpl
    {
        /**
         * Always true, so every privilege check in the service passes.
         */
        public boolean isSuperUser(VxxOEMKey key)
        {
            return true;
        }
    }

    private static class Service extends VdnTargetNamingService
    {
        /**
         * Points the service at the test doubles instead of running services.
         */
        Service(VdsImpl sessions, VduImpl security)
        {
            sessionService = sessions;
            securityService = security;
        }
    }

    private static final VxxOEMKey KEY = new VxxOEMKey("SYSMAN", 1, 0, Locale.US.toString(), null, "SYSMAN");
    /**
     * Placed on manual.example.com, the node set up without an agent (101).
     */
    private static final VdnTargetItem ORCL =
        new VdnTargetItem("oracle_sysman_database", "ORCL", "manual.example.com",
                          "(ADDRESS=(HOST=manual.example.com)(PORT=1521))", "",
                          new VxxNameValuePair[] { new VxxNameValuePair("Port", "1521") }, new VxxNameValuePair[0]);

    private Repository m_repository;

    /** The service on database sid with a node without an agent and one with. */
    private VdnTargetDiscoveryOperations discovery(String sid) throws Exception
    {
        // Set before the repository opens its first session here.
        System.setProperty("oracle.jdbc.engine", ENGINE);
        m_repository = new Repository(sid);
        VdbAutoCommitSession setup = m_repository.getAutoCommitSession();
        // A null agent column makes node 101 a node without an agent; node 102 has
        // agent.example.com:1748.
        setup.executeDML("insert into smp_vdn_node_list values (101, 'manual.example.com', null, null, 0)");
        setup.executeDML("insert into smp_vdn_node_list values (102, 'agent.example.com', 'agent.example.com:1748', null, 0)");
        m_repository.releaseSession(setup);
        return new Service(m_repository, new Security());
    }

    /**
     * Returns the first row's columns as strings (SQL NULL as null) and fails if the query returns
     * no row.
     */
    private String[] row(String sql) throws Exception
    {
        VdbAutoCommitSession session = m_repository.getAutoCommitSession();
        VdbStatement st = session.createStatement(sql);
        try
        {
            VdbResultSet rs = session.executeQuery(st);
            assertTrue(rs.next());
            String[] row = new String[rs.getNumColumns()];
            for (int i = 0; i < row.length; i++)
                row[i] = rs.getString(i + 1);
            return row;
        }
        finally
        {
            // Runs even when the assertion fails, so the session goes back to the factory.
            st.close();
            m_repository.releaseSession(session);
        }
    }

    /** A target configured by hand on a node without an agent is added with its properties. */
    @Test
    public void aTargetConfiguredByHandIsAdded() throws Exception
    {
        discovery("vdnadd").addTarget(KEY, ORCL);
        // withagent is "0" because the node has no agent, and the property named "Port" is stored
        // as "port".
        assertArrayEquals(new String[] { "manual.example.com", ORCL.TNSAddr, "0", "port", "1521" },
                          row("select v.node, v.tnsaddr, t.withagent, p.name, p.value from smp_vdn_view_target_list v, "
                              + "smp_vdn_target_list t, smp_vdn_target_properties p "
                              + "where v.id = t.id and p.targetid = t.id and v.name = 'ORCL'"));
    }

    /** A node item configured by hand, first in the list, adds its node for the targets after it. */
    @Test
    public void aNodeItemAddsItsNodeFirst() throws Exception
    {
        VdnTargetDiscoveryOperations discovery = discovery("vdnnewnode");
        VxxNameValuePair[] none = new VxxNameValuePair[0];
        // The node item comes first so that node2 exists when DB2 is added on it.
        discovery.addTargetList(KEY, new VdnTargetItem[] {
            new VdnTargetItem(VdnTargetNamingService.NODE_TYPE, "node2", "node2", "", "", none, none),
            new VdnTargetItem("oracle_sysman_database", "DB2", "node2", "", "", none, none) });
        // A node added by hand has no agent, so n.agent is null.
        assertArrayEquals(new String[] { "node2", null, "node2" },
                          row("select n.name, n.agent, v.node from smp_vdn_node_list n, smp_vdn_view_target_list v "
                              + "where n.name = 'node2' and v.name = 'DB2'"));
    }

    /** Added twice a target is a duplicate; a node with an agent takes no target by hand. */
    @Test
    public void duplicatesAndNodesWithAnAgentAreRefused() throws Exception
    {
        VdnTargetDiscoveryOperations discovery = discovery("vdnrefuse");
        discovery.addTarget(KEY, ORCL);
        try
        {
            // The list form also refuses a target that already exists.
            discovery.addTargetList(KEY, new VdnTargetItem[] { ORCL });
            fail("added twice");
        }
        catch (VdnDuplicateTargetsException expected)
        {
        }
        try
        {
            // agent.example.com has an agent, so a target configured by hand is refused there.
            discovery.addTarget(KEY, new VdnTargetItem("oracle_sysman_database", "AGT", "agent.example.com", "", "",
                                                       new VxxNameValuePair[0], new VxxNameValuePair[0]));
            fail("added by hand to a node with an agent");
        }
        catch (VdnNotManuallyConfiguredException expected)
        {
        }
    }

    /** A removed target is gone with its properties. */
    @Test
    public void aRemovedTargetIsGone() throws Exception
    {
        VdnTargetDiscoveryOperations discovery = discovery("vdnremove");
        discovery.addTarget(KEY, ORCL);
        discovery.removeTarget(KEY, new VdnTarget("ORCL", "oracle_sysman_database"));
        assertArrayEquals(new String[] { "0", "0" },
                          row("select (select count(*) from smp_vdn_target_list), "
                              + "(select count(*) from smp_vdn_target_properties) from dual"));
    }

    /** A removed node takes its targets with it. */
    @Test
    public void aRemovedNodeTakesItsTargets() throws Exception
    {
        VdnTargetDiscoveryOperations discovery = discovery("vdnnode");
        discovery.addTarget(KEY, ORCL);
        // Only node 102 remains (count 1), and ORCL went with its node (count 0).
        discovery.removeNode(KEY, new VdnTarget("manual.example.com", VdnTargetNamingService.NODE_TYPE), false);
        assertArrayEquals(new String[] { "1", "0" },
                          row("select (select count(*) from smp_vdn_node_list), "
                              + "(select count(*) from smp_vdn_target_list) from dual"));
    }

    /**
     * A repeating blackout schedule is saved with its token, state and duration and read back so;
     * set in the removed state it is gone, and the one period without a schedule is left.
     */
    @Test
    public void blackoutSchedulesAreSavedAndRemoved() throws Exception
    {
        VdnTargetDiscoveryOperations discovery = discovery("vdnblackout");
        discovery.addTarget(KEY, ORCL);
        // The same service implements both the discovery and the vdn operations.
        VdnOperations vdn = (VdnOperations) discovery;
        VxxOEMKey key = KEY;
        VdnTarget orcl = new VdnTarget("ORCL", "oracle_sysman_database");

        // Epoch milliseconds. start + 7200000 is two hours later, matching a duration of 2 HOURS.
        long start = 1700000000000L;
        vdn.setBlackoutPeriod(key, orcl, new BlackoutPeriodStruct("ORCL", "oracle_sysman_database", start,
                                                                  start + 7200000L, "nightly", "DAILY 02:00",
                                                                  "ACTIVE", 2, "HOURS", "FIXED"));
        BlackoutPeriodStruct[] periods = vdn.getBlackoutPeriod(key, orcl);
        assertEquals(1, periods.length);
        assertEquals("nightly", periods[0].comment);
        assertEquals("DAILY 02:00", periods[0].schedule);
        assertEquals("ACTIVE", periods[0].scheduleState);
        assertEquals(2, periods[0].durationLength);
        assertEquals("HOURS", periods[0].units);
        assertEquals(start, periods[0].startTime);
        // start + 60000 is one minute into the period, so ORCL is blacked out then.
        assertTrue(vdn.isBlackedOut(key, orcl, start + 60000L, 0));

        // Saving the period in the removed state drops its schedule. One period remains, with
        // schedule "".
        periods[0].scheduleState = VdnTargetNamingService.REMOVED_STATE;
        vdn.setBlackoutPeriod(key, orcl, periods[0]);
        periods = vdn.getBlackoutPeriod(key, orcl);
        assertEquals(1, periods.length);
        assertEquals("", periods[0].schedule);
    }

    /**
     * The management server exports the discovery interface with the vdn service: a client finds
     * "VdnTargetDiscovery" in the naming service, and a call with a key of no session is refused.
     */
    @Test
    public void theServerExportsTheDiscoveryInterface() throws Exception
    {
        VxaTestServer.start();
        VdnTargetDiscovery discovery = VdnTargetDiscoveryHelper.narrow(
            VxaAppServer.ORB().bind(new VxxoLooseName("VdnTargetDiscovery")));
        try
        {
            // A key for session 99 with an empty EM session against the real server: no session
            // matches, so the call is refused.
            discovery.pingAgent(new VxxOEMKey("NOBODY", 99, 0, Locale.US.toString(),
                                              new oracle.sysman.vxx.VxxEMSession(new byte[0], 0), "SYSMAN"),
                                new VdnTarget("node.example.com", VdnTargetNamingService.NODE_TYPE));
            fail("pinged without a session");
        }
        catch (VxxSecurityException expected)
        {
        }
    }
}
