// Stand-in (data-net-security) for the database driver: oracle.sql.CustomDatum, written from its callers here.
package oracle.sql;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

/** Stand-in (data-net-security) for the driver's oracle.sql.CustomDatum: a user class bound as a SQL value. */
public interface CustomDatum
{
    Datum toDatum(OracleConnection conn) throws SQLException;
}
