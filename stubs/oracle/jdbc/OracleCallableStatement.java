// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleCallableStatement, written from its callers here.
package oracle.jdbc;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.OracleCallableStatement: a callable
 * statement whose out parameters can be read as oracle.sql values and cursors.
 */
public interface OracleCallableStatement extends java.sql.CallableStatement, OraclePreparedStatement
{
    /**
     * Declares only the out-parameter getters that callers here use, far fewer than the driver's
     * own interface, which also has methods such as getPlsqlIndexTable and
     * registerIndexTableOutParameter.
     */
    ARRAY getARRAY(int parameterIndex) throws SQLException;
    BFILE getBFILE(int parameterIndex) throws SQLException;
    BLOB getBLOB(int parameterIndex) throws SQLException;
    CHAR getCHAR(int parameterIndex) throws SQLException;
    CLOB getCLOB(int parameterIndex) throws SQLException;
    ResultSet getCursor(int parameterIndex) throws SQLException;
    CustomDatum getCustomDatum(int parameterIndex, CustomDatumFactory factory) throws SQLException;
    DATE getDATE(int parameterIndex) throws SQLException;
    NUMBER getNUMBER(int parameterIndex) throws SQLException;
    Datum getOracleObject(int parameterIndex) throws SQLException;
    RAW getRAW(int parameterIndex) throws SQLException;
    REF getREF(int parameterIndex) throws SQLException;
    ROWID getROWID(int parameterIndex) throws SQLException;
    STRUCT getSTRUCT(int parameterIndex) throws SQLException;
    InputStream getAsciiStream(int parameterIndex) throws SQLException;
    InputStream getBinaryStream(int parameterIndex) throws SQLException;
    InputStream getUnicodeStream(int parameterIndex) throws SQLException;
}
