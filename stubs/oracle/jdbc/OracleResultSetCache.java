// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleResultSetCache, written from its callers here.
package oracle.jdbc;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.OracleResultSetCache: a cache for the rows of a scrollable result set. */
public interface OracleResultSetCache
{
}
