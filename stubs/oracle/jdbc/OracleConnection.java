// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleConnection, written from its callers here.
package oracle.jdbc;

import java.sql.SQLException;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.OracleConnection: a connection with
 * the driver's extensions. oracle.jdbc.driver.OracleDriver makes them, handing the work on to the
 * JDBC engine that stands in for the database.
 */
public interface OracleConnection extends java.sql.Connection
{
    /** The physical connection under a pooled (logical) one; a physical connection is its own. */
    OracleConnection _getPC();

    int getDefaultRowPrefetch();

    void setDefaultRowPrefetch(int rows) throws SQLException;

    int getDefaultExecuteBatch();

    void setDefaultExecuteBatch(int batch) throws SQLException;
}
