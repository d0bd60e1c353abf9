// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleDriver, written from its callers here.
package oracle.jdbc;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.OracleDriver: the newer name of oracle.jdbc.driver.OracleDriver. */
public class OracleDriver extends oracle.jdbc.driver.OracleDriver
{
}
