// Stand-in (data-net-security) for the database driver: oracle.jdbc.driver.OracleTypes, written from its callers here.
package oracle.jdbc.driver;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.driver.OracleTypes: the older name of oracle.jdbc.OracleTypes. */
public class OracleTypes extends oracle.jdbc.OracleTypes
{
}
