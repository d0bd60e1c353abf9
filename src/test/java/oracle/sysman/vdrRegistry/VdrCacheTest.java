package oracle.sysman.vdrRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Locale;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The registry service's cache of the repository table smp_vdr_registry (id, parent, key, value):
 * each row is known by the path of keys from its root ("/com/oracle/..."), looked up without
 * regard to case; ids and parent ids come along.
 */
public class VdrCacheTest
{
    /**
     * {sid} is filled in with the SID of the connect string, so this test's own connection and the
     * session factory's reach one in-memory database. DB_CLOSE_DELAY=-1 keeps that database alive
     * after the first connection closes, and NON_KEYWORDS lets the table name its columns KEY and
     * VALUE.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    @Test
    public void keysArePathsFromTheirRootAndIgnoreCase() throws Exception
    {
        // Set before any connection, so the session built below finds its database through the
        // same template.
        System.setProperty("oracle.jdbc.engine", ENGINE);
        try (Connection c = DriverManager.getConnection(ENGINE.replace("{sid}", "vdrcache"), "SYSMAN", "SYSMAN"))
        {
            Statement s = c.createStatement();
            s.execute("CREATE TABLE smp_vdr_registry (id NUMBER PRIMARY KEY, parent NUMBER, "
                      + "key VARCHAR2(256), value VARCHAR2(4000))");
            // Row 6 is a second root, so not every path starts at /com. Row 3's value holds a
            // comma but is still one value.
            s.execute("INSERT INTO smp_vdr_registry VALUES (1, NULL, 'com', NULL)");
            s.execute("INSERT INTO smp_vdr_registry VALUES (2, 1, 'oracle', NULL)");
            s.execute("INSERT INTO smp_vdr_registry VALUES (3, 2, 'Services', 'vdr, vdf')");
            s.execute("INSERT INTO smp_vdr_registry VALUES (4, 3, 'vdr', NULL)");
            s.execute("INSERT INTO smp_vdr_registry VALUES (5, 4, 'name', 'vdr')");
            s.execute("INSERT INTO smp_vdr_registry VALUES (6, NULL, 'Other', 'x')");
        }
        // the driver stand-in, as the OMS loads it; the thin driver's protocol as VdbSession spells
        // it ("thin:"), and the repository as host:port:SID, which names the engine's database
        Class.forName("oracle.jdbc.driver.OracleDriver");
        String protocol = VdbSessionFactory.protocol;
        // protocol is static and shared by every test of the VM: it is put back in finally, even
        // when no session can be made.
        VdbSessionFactory.protocol = "thin:";
        VdbAutoCommitSession session;
        try
        {
            session = new VdbSessionFactory(false, false).getAutoCommitSession(
                new VxxTargetCredentials("SYSMAN", "SYSMAN", "localhost:1521:vdrcache", "NORMAL",
                                         Locale.getDefault().toString()));
        }
        finally
        {
            VdbSessionFactory.protocol = protocol;
        }
        VdrCache cache = new VdrCache();
        // getRegID throws on a key the cache lacks rather than answering a default.
        try
        {
            // nothing is known before the table is read
            cache.getRegID("/com");
            fail("key found in an empty cache");
        }
        catch (VdrRegistryKeyNotFoundException expected)
        {
        }
        cache.populateCache(session);

        assertEquals("vdr, vdf", cache.getValue("/com/oracle/Services"));
        // Every part of the path is matched without case: COM, Oracle and services all reach row
        // 3.
        assertEquals("vdr, vdf", cache.getValue("/COM/Oracle/services"));
        assertEquals("vdr", cache.getValue("/com/oracle/services/vdr/name"));
        // Row 5 is reached through ids 1, 2, 3 and 4 in turn.
        assertEquals(5, cache.getRegID("/com/oracle/Services/vdr/name"));
        assertEquals("x", cache.getValue("/other"));
        // A row whose value is NULL is found and answers null, unlike a path with no row, which
        // throws (below).
        assertNull(cache.getValue("/com/oracle"));
        // One entry per row, both roots included.
        assertEquals(6, cache.entries().size());
        try
        {
            // Row 3's value names vdf, but a value is not a child: no row has key vdf under id 3.
            cache.getValue("/com/oracle/Services/vdf");
            fail("a key without a row was found");
        }
        catch (VdrRegistryKeyNotFoundException expected)
        {
        }
    }
}
