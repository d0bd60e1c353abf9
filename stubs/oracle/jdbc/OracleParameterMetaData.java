// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleParameterMetaData, written from its callers here.
package oracle.jdbc;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.OracleParameterMetaData: the parameter metadata of a statement. */
public interface OracleParameterMetaData extends java.sql.ParameterMetaData
{
}
