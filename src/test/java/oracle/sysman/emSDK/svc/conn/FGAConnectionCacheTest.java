package oracle.sysman.emSDK.svc.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

/**
 * The connection cache of the console's requests: a connection checked out for a user runs with
 * that user's database context.
 */
public class FGAConnectionCacheTest
{
    /** The context call fails on the first checkout: the next one sets it, on the one connection. */
    @Test
    public void contextIsSetAfterAFailedCheckout() throws Exception
    {
        FGAConnectionCache cache = new FGAConnectionCache("localhost:1521:fgatest", "SYSMAN", "x", 1);
        cache.setCacheScheme(3); // ConnectionService's: no wait when all are out
        try
        {
            cache.getFGAConnection("ALICE", false);
            fail("no context procedure yet");
        }
        catch (SQLException e)
        {
        }
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:fgatest", "SYSMAN", "x"))
        {
            c.createStatement().execute("CREATE ALIAS setEMUserContext AS $$ void f(java.sql.Connection c, String u, "
                + "Integer m) throws java.sql.SQLException { java.sql.PreparedStatement p = c.prepareStatement(\"SET @EM_USER = ?\");"
                + " p.setString(1, u); p.execute(); } $$");
        }
        FGAConnection conn = cache.getFGAConnection("ALICE", false);
        ResultSet r = conn.createStatement().executeQuery("SELECT @EM_USER");
        r.next();
        assertEquals("ALICE", r.getString(1));
        conn.fgaClose();
        cache.close();
    }
}
