// Stand-in (data-net-security) for the database driver: oracle.jdbc.pool.OracleConnectionPoolDataSource, written from its callers here.
package oracle.jdbc.pool;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.pool.OracleConnectionPoolDataSource: the data source a connection cache opens its connections from. */
public class OracleConnectionPoolDataSource extends OracleDataSource
{
}
