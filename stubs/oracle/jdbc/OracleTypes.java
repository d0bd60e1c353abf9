// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleTypes, written from its callers here.
package oracle.jdbc;

import java.sql.Types;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.OracleTypes: the SQL type codes the
 * callers name, as the JDBC type codes of java.sql.Types that the engine standing in for the
 * database reports (a NUMBER a NUMERIC, a RAW a VARBINARY); a cursor, which the engine has not,
 * is the driver's own code, -10, which callers also write as that number.
 */
public class OracleTypes
{
    public static final int ARRAY = Types.ARRAY;
    public static final int BLOB = Types.BLOB;
    public static final int CLOB = Types.CLOB;
    public static final int CURSOR = -10;
    public static final int DATE = Types.DATE;
    public static final int INTEGER = Types.INTEGER;
    public static final int NUMBER = Types.NUMERIC;
    public static final int RAW = Types.VARBINARY;
    public static final int STRUCT = Types.STRUCT;
    public static final int VARCHAR = Types.VARCHAR;
}
