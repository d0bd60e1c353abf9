package oracle.sysman.vdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The clients' discovery interface of the target naming service on the repository (the data
 * stand-in's engine with the vdn tables of targets.sql): a target configured by hand on a node
 * without an agent is added with its properties, added twice it is a duplicate, a node with an
 * agent takes none by hand, and a removed target is gone.
 */
public class VdnTargetDiscoveryTest
{
    private static final String ENGINE = "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE;"
        + "INIT=RUNSCRIPT FROM 'classpath:/oracle/sysman/vdn/targets.sql'";

    /** The session service's repository sessions, every key taken as valid. */
    private static class Repository extends VdsImpl
    {
        final VdbSessionFactory factory = new VdbSessionFactory(false, false);
        final VxxTargetCredentials credentials =
            new VxxTargetCredentials("SYSMAN", "SYSMAN", "localhost:1521:vdndiscovery", "NORMAL", "en_US");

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

        public VduEMOID getPrincipalForOEMKey(VxxOEMKey key)
        {
            return new VduEMOID("OEM_USER", "OEM", key.username);
        }
    }

    /** The security service: every administrator is a super administrator. */
    private static class Security extends VduImpl
    {
        public boolean isSuperUser(VxxOEMKey key)
        {
            return true;
        }
    }

    private static class Service extends VdnTargetNamingService
    {
        Service(VdsImpl sessions, VduImpl security)
        {
            sessionService = sessions;
            securityService = security;
        }
    }

    @Test
    public void targetsConfiguredByHandAreAddedAndRemoved() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        Repository repository = new Repository();
        VdbAutoCommitSession setup = repository.getAutoCommitSession();
        setup.executeDML("insert into smp_vdn_target_type_defn values (1, 'oracle_sysman_database', null)");
        setup.executeDML("insert into smp_vdn_node_list values (1, 'manual.example.com', null, null, 0)");
        setup.executeDML("insert into smp_vdn_node_list values (2, 'agent.example.com', 'agent.example.com:1748', null, 0)");
        VdnTargetDiscoveryOperations discovery = new Service(repository, new Security());
        VxxOEMKey key = new VxxOEMKey("SYSMAN", 1, 0, Locale.US.toString(), null, "SYSMAN");

        VdnTargetItem orcl = new VdnTargetItem("oracle_sysman_database", "ORCL", "manual.example.com",
                                               "(ADDRESS=(HOST=manual.example.com)(PORT=1521))", "",
                                               new VxxNameValuePair[] { new VxxNameValuePair("Port", "1521") },
                                               new VxxNameValuePair[0]);
        discovery.addTarget(key, orcl);
        VdbStatement st = setup.createStatement(
            "select v.node, v.tnsaddr, t.withagent, p.name, p.value from smp_vdn_view_target_list v, "
            + "smp_vdn_target_list t, smp_vdn_target_properties p where v.id = t.id and p.targetid = t.id and v.name = 'ORCL'");
        VdbResultSet rs = setup.executeQuery(st);
        assertTrue(rs.next());
        assertEquals("manual.example.com", rs.getString(1));
        assertEquals(orcl.TNSAddr, rs.getString(2));
        assertEquals(0, rs.getInt(3));
        assertEquals("port", rs.getString(4));
        assertEquals("1521", rs.getString(5));
        st.close();

        try
        {
            discovery.addTargetList(key, new VdnTargetItem[] { orcl });
            fail("added twice");
        }
        catch (VdnDuplicateTargetsException expected)
        {
        }
        try
        {
            discovery.addTarget(key, new VdnTargetItem("oracle_sysman_database", "AGT", "agent.example.com", "", "",
                                                       new VxxNameValuePair[0], new VxxNameValuePair[0]));
            fail("added by hand to a node with an agent");
        }
        catch (VdnNotManuallyConfiguredException expected)
        {
        }

        discovery.removeTarget(key, new VdnTarget("ORCL", "oracle_sysman_database"));
        st = setup.createStatement("select count(*) from smp_vdn_target_list");
        rs = setup.executeQuery(st);
        assertTrue(rs.next());
        assertEquals(0, rs.getInt(1));
        st.close();
        st = setup.createStatement("select count(*) from smp_vdn_target_properties");
        rs = setup.executeQuery(st);
        assertTrue(rs.next());
        assertEquals(0, rs.getInt(1));
        assertFalse(rs.next());
        st.close();
        repository.releaseSession(setup);
    }
}
