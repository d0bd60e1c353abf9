package oracle.sysman.vdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The management server's SQL engine: sessions for credentials on the data stand-in's engine
 * (repository host:port:SID), statements run through them, and a released session kept in the
 * pool for the next request with the same credentials.
 */
public class VdbSessionFactoryTest
{
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    private static VxxTargetCredentials credentials(String sid)
    {
        return new VxxTargetCredentials("SCOTT", "TIGER", "localhost:1521:" + sid, "NORMAL",
                                        Locale.getDefault().toString());
    }

    @Test
    public void sessionsRunStatementsAndReleasedOnesArePooled() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        // the thin driver type as the connect URL spells it, the default
        assertEquals("thin:", VdbSessionFactory.protocol);

        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(credentials("vdbfactory"));
        assertTrue(session.isConnected());
        assertEquals(1, factory.getSessionCounts()[1]);

        session.executeDDL("create table vdb_factory_t (a number, b varchar2(20))");
        assertEquals(1, session.executeDML("insert into vdb_factory_t values (1, 'one')"));
        assertEquals(1, session.executeDML("insert into vdb_factory_t values (2, 'two')"));
        assertEquals(1, session.executeDML("update vdb_factory_t set b = 'uno' where a = 1"));
        VdbStatement st = session.createStatement("select a, b from vdb_factory_t order by a");
        try
        {
            VdbResultSet rs = session.executeQuery(st);
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals("uno", rs.getString(2));
            assertTrue(rs.next());
            assertEquals("two", rs.getString(2));
            assertFalse(rs.next());
        }
        finally
        {
            st.close();
        }

        // released: kept for the same credentials, not given to others
        factory.releaseToPool(session);
        assertEquals(1, factory.getAvailableSessionCount());
        assertEquals(0, factory.getSessionCounts()[1]);
        VdbAutoCommitSession again = factory.getAutoCommitSession(credentials("vdbfactory"));
        assertSame(session, again);
        assertEquals(0, factory.getAvailableSessionCount());
        VdbAutoCommitSession other = factory.getAutoCommitSession(credentials("vdbfactory2"));
        assertNotSame(session, other);
        assertEquals(2, factory.getSessionCount());
        assertEquals(1f / 3f, factory.getSessionCacheHitRate(), 0.0001f);

        // released for good: closed and forgotten
        factory.releaseSession(again);
        factory.releaseSession(other);
        assertFalse(again.isConnected());
        assertEquals(0, factory.getSessionCount());
    }

    /**
     * A cached query that reads all its rows at once leaves its session to its user; a session
     * released while its cached result set still reads goes once the reading is done.
     */
    @Test
    public void cachedQueriesLeaveTheSessionToItsUsers() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        factory.setSessionPoolDepth(0);
        VdbAutoCommitSession session = factory.getAutoCommitSession(credentials("vdbcrs"));
        session.executeDDL("create table vdb_crs_t (a number)");
        session.executeDML("insert into vdb_crs_t values (1)");
        VdbCachedResultSet rows = session.executeCachedQuery("select a from vdb_crs_t");
        assertEquals(1, rows.getNumRows());
        assertTrue(session.isConnected());
        assertEquals(1, session.executeDML("insert into vdb_crs_t values (2)"));

        session.setCRSActive(true);
        factory.releaseToPool(session);
        assertTrue(session.isConnected());
        session.setCRSActive(false);
        assertFalse(session.isConnected());
        assertEquals(0, factory.getSessionCount());
    }

    /** A date is read as text in the session's date format (dd-Mon-yyyy unless NLS_DATE_FORMAT says). */
    @Test
    public void datesAreReadInTheSessionsFormat() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(credentials("vdbdates"));
        session.executeDDL("create table vdb_dates_t (d date)");
        session.executeDML("insert into vdb_dates_t values (to_date('2003-03-07', 'YYYY-MM-DD'))");
        VdbStatement st = session.createStatement("select d from vdb_dates_t");
        VdbResultSet rs = session.executeQuery(st);
        assertTrue(rs.next());
        assertEquals("07-Mar-2003", rs.getString(1));
        st.close();
        factory.releaseSession(session);
    }

    /** A decimal column is read with its fractional digits, by number or by name. */
    @Test
    public void decimalsKeepTheirFraction() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(credentials("vdbdecimals"));
        session.executeDDL("create table vdb_decimals_t (d number(10,2))");
        session.executeDML("insert into vdb_decimals_t values (12.75)");
        VdbStatement st = session.createStatement("select d from vdb_decimals_t");
        VdbResultSet rs = session.executeQuery(st);
        assertTrue(rs.next());
        assertEquals(0, new BigDecimal("12.75").compareTo(rs.getBigDecimal(1)));
        assertEquals(0, new BigDecimal("12.75").compareTo(rs.getBigDecimal("D")));
        st.close();
        factory.releaseSession(session);
    }

    /**
     * With session sharing on, a request for shared credentials gets another session than a
     * private one in use with the same credentials; shared sessions are still shared.
     */
    @Test
    public void aPrivateSessionIsNotShared() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        factory.setSessionSharing(true);
        VdbAutoCommitSession own = factory.getPrivateAutoCommitSession(credentials("vdbprivate"));
        VdbAutoCommitSession shared = factory.getAutoCommitSession(credentials("vdbprivate"));
        assertNotSame(own, shared);
        assertEquals(1, own.getUserCount());
        assertSame(shared, factory.getAutoCommitSession(credentials("vdbprivate")));
        assertEquals(2, shared.getUserCount());
        factory.releaseSession(own);
        factory.releaseSession(shared);
    }

    /**
     * A transaction rolls back while another one on the session is open: that one's commit is
     * refused and its work undone, and the session then commits later work again.
     */
    @Test
    public void aTransactionSessionCommitsAgainAfterASiblingRolledBack() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession reader = factory.getAutoCommitSession(credentials("vdbtx"));
        reader.executeDDL("create table vdb_tx_t (a number)");
        VdbTransactionSession session = factory.getTransactionSession(credentials("vdbtx"));
        VdbReadWriteTransaction first = session.startReadWriteTransaction();
        VdbReadWriteTransaction second = session.startReadWriteTransaction();
        second.executeDML("insert into vdb_tx_t values (2)");
        first.executeRollback();
        try
        {
            second.executeCommit();
            fail("the commit after a sibling's rollback is refused");
        }
        catch (VdbTransactionException e)
        {
        }
        finally
        {
            // as the callers clean up a transaction whose commit failed
            Vdb.forceTransactionRollback(second);
        }
        VdbReadWriteTransaction third = session.startReadWriteTransaction();
        third.executeDML("insert into vdb_tx_t values (3)");
        third.executeCommit();
        String[][] rows = reader.executeQuery("select a from vdb_tx_t");
        assertEquals(1, rows.length);
        assertEquals("3", rows[0][0]);
        factory.releaseSession(session);
        factory.releaseSession(reader);
    }
}
