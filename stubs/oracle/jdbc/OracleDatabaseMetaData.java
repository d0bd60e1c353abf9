// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleDatabaseMetaData, written from its callers here.
package oracle.jdbc;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.OracleDatabaseMetaData: the metadata of a connection. */
public interface OracleDatabaseMetaData extends java.sql.DatabaseMetaData
{
}
