/*
 * Declares a cursor over the rows of a query, shaped like JDBC's ResultSet: next() moves between
 * rows, the getters read columns of the current row, and the metadata methods describe the
 * columns. Every method can fail with this package's SQLException, or with LostConnectionException
 * when the repository connection is lost. Both are RepositoryActionException subclasses, so one
 * catch covers either.
 */
package oracle.sysman.emSDK.repository.repmgr;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

/**
 * The rows of a query a Java action runs on the repository (ConnectionManager.executeQuery);
 * columns are counted from 1.
 */
public interface ResultSet
{
    /**
     * As with JDBC, this is expected to be called before the first row is read; false means no row
     * remains.
     */
    public boolean next() throws SQLException, LostConnectionException;

    /**
     * Getters that return primitives, such as getInt, cannot return null, so this call is how a
     * caller learns whether the last value read was SQL NULL.
     */
    public boolean wasNull() throws SQLException, LostConnectionException;

    public InputStream getAsciiStream(int columnIndex) throws SQLException, LostConnectionException;

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException, LostConnectionException;

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException, LostConnectionException;

    public InputStream getBinaryStream(int columnIndex) throws SQLException, LostConnectionException;

    /**
     * Returns the Oracle driver's BLOB and CLOB types rather than java.sql ones, so callers
     * compile against the Oracle driver classes.
     */
    public BLOB getBlob(int columnIndex) throws SQLException, LostConnectionException;

    public boolean getBoolean(int columnIndex) throws SQLException, LostConnectionException;

    public byte getByte(int columnIndex) throws SQLException, LostConnectionException;

    public byte[] getBytes(int columnIndex) throws SQLException, LostConnectionException;

    public CLOB getClob(int columnIndex) throws SQLException, LostConnectionException;

    public Date getDate(int columnIndex) throws SQLException, LostConnectionException;

    public double getDouble(int columnIndex) throws SQLException, LostConnectionException;

    public float getFloat(int columnIndex) throws SQLException, LostConnectionException;

    public int getInt(int columnIndex) throws SQLException, LostConnectionException;

    public long getLong(int columnIndex) throws SQLException, LostConnectionException;

    public short getShort(int columnIndex) throws SQLException, LostConnectionException;

    public String getString(int columnIndex) throws SQLException, LostConnectionException;

    public Time getTime(int columnIndex) throws SQLException, LostConnectionException;

    public Timestamp getTimestamp(int columnIndex) throws SQLException, LostConnectionException;

    public InputStream getUnicodeStream(int columnIndex) throws SQLException, LostConnectionException;

    public int getNumColumns() throws SQLException, LostConnectionException;

    /**
     * Maps a column name to the index that the getters take, which lets callers avoid depending on
     * the column order in the query.
     */
    public int findColumn(String columnName) throws SQLException, LostConnectionException;

    public String getColumnLabel(int columnNumber) throws SQLException, LostConnectionException;

    public int getColumnType(int columnNumber) throws SQLException, LostConnectionException;

    /**
     * Close can also throw the checked exceptions, so cleanup code in a finally block has to catch
     * them.
     */
    public void close() throws SQLException, LostConnectionException;
}
