// Stand-in (data-net-security) for the database driver: oracle.jdbc.OracleResultSet, written from its callers here.
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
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
import oracle.sql.TIMESTAMPTZ;

/** Stand-in (data-net-security) for the driver's oracle.jdbc.OracleResultSet: a result set whose columns can be read as oracle.sql values and cursors. */
public interface OracleResultSet extends java.sql.ResultSet
{
    /**
     * The driver's interface also declares getCHAR; this stub lacks it.
     */
    ARRAY getARRAY(int columnIndex) throws SQLException;
    BFILE getBfile(int columnIndex) throws SQLException;
    BLOB getBLOB(int columnIndex) throws SQLException;
    CLOB getCLOB(int columnIndex) throws SQLException;
    ResultSet getCursor(int columnIndex) throws SQLException;
    CustomDatum getCustomDatum(int columnIndex, CustomDatumFactory factory) throws SQLException;
    DATE getDATE(int columnIndex) throws SQLException;
    NUMBER getNUMBER(int columnIndex) throws SQLException;
    Datum getOracleObject(int columnIndex) throws SQLException;
    RAW getRAW(int columnIndex) throws SQLException;
    REF getREF(int columnIndex) throws SQLException;
    ROWID getROWID(int columnIndex) throws SQLException;
    STRUCT getSTRUCT(int columnIndex) throws SQLException;
    TIMESTAMPTZ getTIMESTAMPTZ(int columnIndex) throws SQLException;
}
