// Stand-in (data-net-security) for the database driver: oracle.sql.ORAData, written from its callers here.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in (data-net-security) for the driver's oracle.sql.ORAData: a user class bound as a SQL value. */
public interface ORAData
{
    Datum toDatum(Connection conn) throws SQLException;
}
