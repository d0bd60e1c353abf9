// Stand-in (data-net-security) for the database driver: oracle.jdbc.driver.OracleConnection, written from its callers here.
package oracle.jdbc.driver;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.driver.OracleConnection: the type of the connections the driver makes. */
public interface OracleConnection extends oracle.jdbc.OracleConnection
{
}
