/*
 * Hands out JDBC connections to the repository database from a static pool of five slots. When no
 * open pooled connection is found, it opens a new one using the connect string and credentials
 * from WbemProperties. Callers pair getConnection with releaseConnection, which returns the
 * connection to a free slot or closes it when every slot is full. All slot access is synchronized
 * on the pool array.
 */
package oracle.sysman.wbem.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.wbem.cim.CIMException;

import oracle.jdbc.OracleDriver;
import oracle.sysman.wbem.WbemProperties;
import oracle.sysman.wbem.WbemResource;
import oracle.sysman.wbem.WbemResourceID;

public class RepositoryAccessor {
    static private final int POOL_SIZE = 5;
    static private Connection[] pool = null;
    /**
     * Registers the Oracle JDBC driver once when the class loads, and a registration failure is
     * ignored here.
     */
    static
    {
        pool = new Connection[POOL_SIZE];
        for (int i = 0; i < POOL_SIZE; i++) pool[i] = null;
        try { DriverManager.registerDriver(new OracleDriver()); }
        catch (SQLException ex) {}
    }

    public static Connection getConnection() throws CIMException
    {
        Connection result = null;
        synchronized(pool)
        {
            // Takes the first filled slot and empties it. A closed connection is dropped and the
            // scan continues, so one call can discard several stale entries.
            for (int i = 0; i < POOL_SIZE; i++)
            {
                if (pool[i] != null)
                {
                    result = pool[i];
                    pool[i] = null;
                    try {
                        if (!result.isClosed()) break;
                        result = null;
                    }
                    catch (SQLException ex) {
                        result = null;
                        pool[i] = null;
                    }
                }
            }
        }
        // The new connection is opened outside the synchronized block, so other threads can use
        // the pool in the meantime.
        if (result == null)
        {
            try
            {
                String connstr = WbemProperties.getProperty("DATABASE_CONNECT_STRING");
                String username = WbemProperties.getProperty("DATABASE_USER");
                String password = WbemProperties.getProperty("DATABASE_USER_PASSWORD");
                result = DriverManager.getConnection(connstr, username, password);
            }
            catch (SQLException ex)
            {
                // The SQL error is replaced by the localized 9006 message under CIM_ERR_FAILED.
                WbemResource bundle = WbemProperties.getBundle();
                String errormsg = bundle.getString(WbemResourceID.CAN_NOT_CONNECT_REPO);
                throw new CIMException("CIM_ERR_FAILED",errormsg);
            }
        }
        return result;
    }

    /**
     * A null connection is ignored. The connection is not checked here; getConnection discards
     * closed ones when it takes them.
     */
    public static void releaseConnection(Connection connection)
    {
        if (connection == null) return;
        Connection conn = connection;
        synchronized(pool)
        {
            for (int i = 0; i < POOL_SIZE; i++)
            {
                if (pool[i] == null)
                {
                    pool[i] = conn;
                    conn = null;
                    break;
                }
            }
            // When all five slots are taken, the surplus connection is closed instead of pooled.
            if (conn != null)
            {
                try { conn.close(); }
                catch (SQLException ex) {}
            }
        }
    }

    /**
     * Accepts null and ignores errors from closing.
     */
    public static final void closeStatement(Statement stmt)
    {
        if (stmt != null)
        {
            try  { stmt.close(); }
            catch (SQLException e) {}
        }
    }
}
