// Stand-in (data-net-security) for the database server's own PL/SQL packages, written from their callers here.
package oracle.jdbc.driver;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stand-in (data-net-security): the procedures of the database server's own packages that the code
 * calls, as engine aliases of this class's methods in a schema of the package's name (the engine's
 * form of a package, as the repositories' scripts make theirs). The driver defines them in each
 * engine database it connects to as an engine administrator (define), so they are written once,
 * here, and not in any repository's script. DBMS_APPLICATION_INFO.SET_MODULE and SET_CLIENT_INFO,
 * DBMS_SESSION.SET_IDENTIFIER keep the session's module, action, client information and client
 * identifier as its variables (@MODULE, @ACTION, @CLIENT_INFO, @CLIENT_IDENTIFIER);
 * DBMS_LOB.GETLENGTH gives the length of a BLOB in bytes.
 */
public final class HostPackages
{
    /** Each procedure: its package, its name, the method of this class. */
    private static final String[][] PROCEDURES = {
        {"DBMS_APPLICATION_INFO", "SET_MODULE", "setModule"},
        {"DBMS_APPLICATION_INFO", "SET_CLIENT_INFO", "setClientInfo"},
        {"DBMS_SESSION", "SET_IDENTIFIER", "setIdentifier"},
        {"DBMS_LOB", "GETLENGTH", "getLength"},
    };

    private HostPackages()
    {
    }

    /**
     * Defines the procedures in the engine database of the connection, when it lacks any; an
     * account that is no engine administrator may not, and leaves them to one that is.
     */
    static void define(Connection engine)
    {
        try (Statement s = engine.createStatement())
        {
            try (ResultSet r = s.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_SCHEMA IN ("
                                               + "'DBMS_APPLICATION_INFO', 'DBMS_SESSION', 'DBMS_LOB')"))
            {
                if (r.next() && r.getInt(1) >= PROCEDURES.length)
                    return;
            }
            for (String[] p : PROCEDURES)
            {
                s.execute("CREATE SCHEMA IF NOT EXISTS " + p[0]);
                s.execute("CREATE ALIAS IF NOT EXISTS " + p[0] + "." + p[1] + " FOR '" + HostPackages.class.getName() + "." + p[2] + "'");
            }
        }
        catch (SQLException e)
        {
            // not an engine administrator: the procedures wait for one
        }
    }

    public static void setModule(Connection c, String module, String action) throws SQLException
    {
        set(c, "MODULE", module);
        set(c, "ACTION", action);
    }

    public static void setClientInfo(Connection c, String info) throws SQLException
    {
        set(c, "CLIENT_INFO", info);
    }

    public static void setIdentifier(Connection c, String id) throws SQLException
    {
        set(c, "CLIENT_IDENTIFIER", id);
    }

    public static Long getLength(Blob lob) throws SQLException
    {
        return lob == null ? null : lob.length();
    }

    private static void set(Connection c, String variable, String value) throws SQLException
    {
        try (PreparedStatement p = c.prepareStatement("SET @" + variable + " = ?"))
        {
            p.setString(1, value);
            p.execute();
        }
    }
}
