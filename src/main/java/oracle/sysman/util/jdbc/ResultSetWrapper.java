/*
 * Delegates every OracleResultSet and java.sql.ResultSet method one to one to the driver's result
 * set in m_rs. It passes the arguments unchanged and returns the driver's result or exception as
 * is. The wrapper keeps no cursor, row or warning state of its own, so it always shows the same
 * position and values as the unwrapped result set, whichever of the two a caller uses. Objects the
 * driver returns, such as nested cursors, the statement, streams and LOBs, are handed back without
 * wrapping.
 */
package oracle.sysman.util.jdbc;

import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;

/**
 * A result set of a ConnectionWrapper's statement: each call goes to the driver's result set,
 * which getUnwrappedResultSet hands back (e.g. to bind it as a cursor).
 */
class ResultSetWrapper implements OracleResultSet
{
    /**
     * The connection wrapper this result set belongs to, stored as the constructor received it.
     */
    protected ConnectionWrapper m_conn;
    /**
     * The driver's result set, which receives every call. This class never reassigns it, so
     * getUnwrappedResultSet returns the same object on every call.
     */
    protected OracleResultSet m_rs;

    /**
     * Neither argument is checked; a null rs makes each delegating call throw
     * NullPointerException.
     */
    public ResultSetWrapper(ConnectionWrapper conn, OracleResultSet rs)
    {
        m_conn = conn;
        m_rs = rs;
    }

    /**
     * Returns the driver's object itself, so moving its cursor or closing it acts on this wrapper
     * too.
     */
    public OracleResultSet getUnwrappedResultSet()
    {
        return m_rs;
    }

    /**
     * The Oracle-specific getters from here to getTIMESTAMPTZ return the driver's oracle.sql types
     * for the 1-based column index, with no conversion in between.
     */
    public oracle.sql.ARRAY getARRAY(int a0) throws SQLException
    {
        return m_rs.getARRAY(a0);
    }

    public oracle.sql.BFILE getBfile(int a0) throws SQLException
    {
        return m_rs.getBfile(a0);
    }

    public oracle.sql.BLOB getBLOB(int a0) throws SQLException
    {
        return m_rs.getBLOB(a0);
    }

    public oracle.sql.CLOB getCLOB(int a0) throws SQLException
    {
        return m_rs.getCLOB(a0);
    }

    /**
     * A column holding a cursor comes back as the driver's own result set, not as a
     * ResultSetWrapper, so calls on it bypass this class.
     */
    public java.sql.ResultSet getCursor(int a0) throws SQLException
    {
        return m_rs.getCursor(a0);
    }

    /**
     * The driver uses the given factory to build the returned object.
     */
    public oracle.sql.CustomDatum getCustomDatum(int a0, oracle.sql.CustomDatumFactory a1) throws SQLException
    {
        return m_rs.getCustomDatum(a0, a1);
    }

    public oracle.sql.DATE getDATE(int a0) throws SQLException
    {
        return m_rs.getDATE(a0);
    }

    public oracle.sql.NUMBER getNUMBER(int a0) throws SQLException
    {
        return m_rs.getNUMBER(a0);
    }

    public oracle.sql.Datum getOracleObject(int a0) throws SQLException
    {
        return m_rs.getOracleObject(a0);
    }

    public oracle.sql.RAW getRAW(int a0) throws SQLException
    {
        return m_rs.getRAW(a0);
    }

    public oracle.sql.REF getREF(int a0) throws SQLException
    {
        return m_rs.getREF(a0);
    }

    public oracle.sql.ROWID getROWID(int a0) throws SQLException
    {
        return m_rs.getROWID(a0);
    }

    public oracle.sql.STRUCT getSTRUCT(int a0) throws SQLException
    {
        return m_rs.getSTRUCT(a0);
    }

    public oracle.sql.TIMESTAMPTZ getTIMESTAMPTZ(int a0) throws SQLException
    {
        return m_rs.getTIMESTAMPTZ(a0);
    }

    /**
     * Advances the driver's cursor. Because the wrapper tracks no row of its own, a next on the
     * unwrapped result set moves this one as well.
     */
    public boolean next() throws SQLException
    {
        return m_rs.next();
    }

    /**
     * Closes only the driver's result set; this call itself touches neither m_conn nor the
     * statement.
     */
    public void close() throws SQLException
    {
        m_rs.close();
    }

    /**
     * Reports on the last column read from m_rs, and that includes reads made directly on the
     * unwrapped result set.
     */
    public boolean wasNull() throws SQLException
    {
        return m_rs.wasNull();
    }

    /**
     * The index getters take JDBC's 1-based column number and pass it on; a bad index fails with
     * the driver's SQLException.
     */
    public String getString(int a0) throws SQLException
    {
        return m_rs.getString(a0);
    }

    public boolean getBoolean(int a0) throws SQLException
    {
        return m_rs.getBoolean(a0);
    }

    public byte getByte(int a0) throws SQLException
    {
        return m_rs.getByte(a0);
    }

    public short getShort(int a0) throws SQLException
    {
        return m_rs.getShort(a0);
    }

    public int getInt(int a0) throws SQLException
    {
        return m_rs.getInt(a0);
    }

    public long getLong(int a0) throws SQLException
    {
        return m_rs.getLong(a0);
    }

    public float getFloat(int a0) throws SQLException
    {
        return m_rs.getFloat(a0);
    }

    public double getDouble(int a0) throws SQLException
    {
        return m_rs.getDouble(a0);
    }

    /**
     * In this form a1 is passed on as the number of digits to keep after the decimal point.
     */
    public java.math.BigDecimal getBigDecimal(int a0, int a1) throws SQLException
    {
        return m_rs.getBigDecimal(a0, a1);
    }

    public byte[] getBytes(int a0) throws SQLException
    {
        return m_rs.getBytes(a0);
    }

    /**
     * Without a calendar, the driver builds the value in the JVM's default time zone.
     */
    public java.sql.Date getDate(int a0) throws SQLException
    {
        return m_rs.getDate(a0);
    }

    public java.sql.Time getTime(int a0) throws SQLException
    {
        return m_rs.getTime(a0);
    }

    public java.sql.Timestamp getTimestamp(int a0) throws SQLException
    {
        return m_rs.getTimestamp(a0);
    }

    /**
     * Under JDBC, a returned stream must be read fully before the next getter or cursor move on
     * m_rs.
     */
    public java.io.InputStream getAsciiStream(int a0) throws SQLException
    {
        return m_rs.getAsciiStream(a0);
    }

    /**
     * getUnicodeStream is deprecated in JDBC but is forwarded like the other getters.
     */
    public java.io.InputStream getUnicodeStream(int a0) throws SQLException
    {
        return m_rs.getUnicodeStream(a0);
    }

    public java.io.InputStream getBinaryStream(int a0) throws SQLException
    {
        return m_rs.getBinaryStream(a0);
    }

    /**
     * The name-based getters match the column label the way the driver does; findColumn can turn a
     * label into an index once for repeated reads.
     */
    public String getString(String a0) throws SQLException
    {
        return m_rs.getString(a0);
    }

    public boolean getBoolean(String a0) throws SQLException
    {
        return m_rs.getBoolean(a0);
    }

    public byte getByte(String a0) throws SQLException
    {
        return m_rs.getByte(a0);
    }

    public short getShort(String a0) throws SQLException
    {
        return m_rs.getShort(a0);
    }

    public int getInt(String a0) throws SQLException
    {
        return m_rs.getInt(a0);
    }

    public long getLong(String a0) throws SQLException
    {
        return m_rs.getLong(a0);
    }

    public float getFloat(String a0) throws SQLException
    {
        return m_rs.getFloat(a0);
    }

    public double getDouble(String a0) throws SQLException
    {
        return m_rs.getDouble(a0);
    }

    public java.math.BigDecimal getBigDecimal(String a0, int a1) throws SQLException
    {
        return m_rs.getBigDecimal(a0, a1);
    }

    public byte[] getBytes(String a0) throws SQLException
    {
        return m_rs.getBytes(a0);
    }

    public java.sql.Date getDate(String a0) throws SQLException
    {
        return m_rs.getDate(a0);
    }

    public java.sql.Time getTime(String a0) throws SQLException
    {
        return m_rs.getTime(a0);
    }

    public java.sql.Timestamp getTimestamp(String a0) throws SQLException
    {
        return m_rs.getTimestamp(a0);
    }

    public java.io.InputStream getAsciiStream(String a0) throws SQLException
    {
        return m_rs.getAsciiStream(a0);
    }

    public java.io.InputStream getUnicodeStream(String a0) throws SQLException
    {
        return m_rs.getUnicodeStream(a0);
    }

    public java.io.InputStream getBinaryStream(String a0) throws SQLException
    {
        return m_rs.getBinaryStream(a0);
    }

    /**
     * Warnings collect in the driver's result set, and clearWarnings below clears that same chain.
     */
    public java.sql.SQLWarning getWarnings() throws SQLException
    {
        return m_rs.getWarnings();
    }

    public void clearWarnings() throws SQLException
    {
        m_rs.clearWarnings();
    }

    public String getCursorName() throws SQLException
    {
        return m_rs.getCursorName();
    }

    /**
     * The metadata object is the driver's own and is not wrapped.
     */
    public java.sql.ResultSetMetaData getMetaData() throws SQLException
    {
        return m_rs.getMetaData();
    }

    public Object getObject(int a0) throws SQLException
    {
        return m_rs.getObject(a0);
    }

    public Object getObject(String a0) throws SQLException
    {
        return m_rs.getObject(a0);
    }

    /**
     * Maps a label to its 1-based index, or throws the driver's SQLException when no column has
     * that label.
     */
    public int findColumn(String a0) throws SQLException
    {
        return m_rs.findColumn(a0);
    }

    /**
     * Character streams follow the same rule as the byte streams: read them before touching
     * another column.
     */
    public java.io.Reader getCharacterStream(int a0) throws SQLException
    {
        return m_rs.getCharacterStream(a0);
    }

    public java.io.Reader getCharacterStream(String a0) throws SQLException
    {
        return m_rs.getCharacterStream(a0);
    }

    /**
     * Unlike the two-argument form above, these forms keep the value's full scale.
     */
    public java.math.BigDecimal getBigDecimal(int a0) throws SQLException
    {
        return m_rs.getBigDecimal(a0);
    }

    public java.math.BigDecimal getBigDecimal(String a0) throws SQLException
    {
        return m_rs.getBigDecimal(a0);
    }

    /**
     * Positioning from here to previous depends on the result set type the driver's statement
     * created; the wrapper neither checks nor changes that type.
     */
    public boolean isBeforeFirst() throws SQLException
    {
        return m_rs.isBeforeFirst();
    }

    public boolean isAfterLast() throws SQLException
    {
        return m_rs.isAfterLast();
    }

    public boolean isFirst() throws SQLException
    {
        return m_rs.isFirst();
    }

    public boolean isLast() throws SQLException
    {
        return m_rs.isLast();
    }

    public void beforeFirst() throws SQLException
    {
        m_rs.beforeFirst();
    }

    public void afterLast() throws SQLException
    {
        m_rs.afterLast();
    }

    public boolean first() throws SQLException
    {
        return m_rs.first();
    }

    public boolean last() throws SQLException
    {
        return m_rs.last();
    }

    public int getRow() throws SQLException
    {
        return m_rs.getRow();
    }

    /**
     * A negative a0 counts from the end, so -1 is the last row, as JDBC defines.
     */
    public boolean absolute(int a0) throws SQLException
    {
        return m_rs.absolute(a0);
    }

    /**
     * Moves a0 rows from the current row, backward when a0 is negative.
     */
    public boolean relative(int a0) throws SQLException
    {
        return m_rs.relative(a0);
    }

    public boolean previous() throws SQLException
    {
        return m_rs.previous();
    }

    /**
     * Fetch direction and fetch size are hints held by the driver's result set.
     */
    public void setFetchDirection(int a0) throws SQLException
    {
        m_rs.setFetchDirection(a0);
    }

    public int getFetchDirection() throws SQLException
    {
        return m_rs.getFetchDirection();
    }

    public void setFetchSize(int a0) throws SQLException
    {
        m_rs.setFetchSize(a0);
    }

    public int getFetchSize() throws SQLException
    {
        return m_rs.getFetchSize();
    }

    /**
     * The type and concurrency are fixed when the driver's statement runs; they decide which of
     * the scroll and update calls the driver accepts.
     */
    public int getType() throws SQLException
    {
        return m_rs.getType();
    }

    public int getConcurrency() throws SQLException
    {
        return m_rs.getConcurrency();
    }

    /**
     * rowUpdated, rowInserted and rowDeleted report what the driver can detect of changes to the
     * current row.
     */
    public boolean rowUpdated() throws SQLException
    {
        return m_rs.rowUpdated();
    }

    public boolean rowInserted() throws SQLException
    {
        return m_rs.rowInserted();
    }

    public boolean rowDeleted() throws SQLException
    {
        return m_rs.rowDeleted();
    }

    /**
     * The update calls change only the driver's copy of the current or insert row; the database
     * sees the change after updateRow or insertRow further down.
     */
    public void updateNull(int a0) throws SQLException
    {
        m_rs.updateNull(a0);
    }

    public void updateBoolean(int a0, boolean a1) throws SQLException
    {
        m_rs.updateBoolean(a0, a1);
    }

    public void updateByte(int a0, byte a1) throws SQLException
    {
        m_rs.updateByte(a0, a1);
    }

    public void updateShort(int a0, short a1) throws SQLException
    {
        m_rs.updateShort(a0, a1);
    }

    public void updateInt(int a0, int a1) throws SQLException
    {
        m_rs.updateInt(a0, a1);
    }

    public void updateLong(int a0, long a1) throws SQLException
    {
        m_rs.updateLong(a0, a1);
    }

    public void updateFloat(int a0, float a1) throws SQLException
    {
        m_rs.updateFloat(a0, a1);
    }

    public void updateDouble(int a0, double a1) throws SQLException
    {
        m_rs.updateDouble(a0, a1);
    }

    public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws SQLException
    {
        m_rs.updateBigDecimal(a0, a1);
    }

    public void updateString(int a0, String a1) throws SQLException
    {
        m_rs.updateString(a0, a1);
    }

    public void updateBytes(int a0, byte[] a1) throws SQLException
    {
        m_rs.updateBytes(a0, a1);
    }

    public void updateDate(int a0, java.sql.Date a1) throws SQLException
    {
        m_rs.updateDate(a0, a1);
    }

    public void updateTime(int a0, java.sql.Time a1) throws SQLException
    {
        m_rs.updateTime(a0, a1);
    }

    public void updateTimestamp(int a0, java.sql.Timestamp a1) throws SQLException
    {
        m_rs.updateTimestamp(a0, a1);
    }

    /**
     * a2 is the length of the stream in bytes or characters, passed on as given.
     */
    public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws SQLException
    {
        m_rs.updateAsciiStream(a0, a1, a2);
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws SQLException
    {
        m_rs.updateBinaryStream(a0, a1, a2);
    }

    public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws SQLException
    {
        m_rs.updateCharacterStream(a0, a1, a2);
    }

    /**
     * a2 is the scale or the length for the value, passed on as given.
     */
    public void updateObject(int a0, Object a1, int a2) throws SQLException
    {
        m_rs.updateObject(a0, a1, a2);
    }

    public void updateObject(int a0, Object a1) throws SQLException
    {
        m_rs.updateObject(a0, a1);
    }

    /**
     * The name-based updates behave like the index ones above but match the column label.
     */
    public void updateNull(String a0) throws SQLException
    {
        m_rs.updateNull(a0);
    }

    public void updateBoolean(String a0, boolean a1) throws SQLException
    {
        m_rs.updateBoolean(a0, a1);
    }

    public void updateByte(String a0, byte a1) throws SQLException
    {
        m_rs.updateByte(a0, a1);
    }

    public void updateShort(String a0, short a1) throws SQLException
    {
        m_rs.updateShort(a0, a1);
    }

    public void updateInt(String a0, int a1) throws SQLException
    {
        m_rs.updateInt(a0, a1);
    }

    public void updateLong(String a0, long a1) throws SQLException
    {
        m_rs.updateLong(a0, a1);
    }

    public void updateFloat(String a0, float a1) throws SQLException
    {
        m_rs.updateFloat(a0, a1);
    }

    public void updateDouble(String a0, double a1) throws SQLException
    {
        m_rs.updateDouble(a0, a1);
    }

    public void updateBigDecimal(String a0, java.math.BigDecimal a1) throws SQLException
    {
        m_rs.updateBigDecimal(a0, a1);
    }

    public void updateString(String a0, String a1) throws SQLException
    {
        m_rs.updateString(a0, a1);
    }

    public void updateBytes(String a0, byte[] a1) throws SQLException
    {
        m_rs.updateBytes(a0, a1);
    }

    public void updateDate(String a0, java.sql.Date a1) throws SQLException
    {
        m_rs.updateDate(a0, a1);
    }

    public void updateTime(String a0, java.sql.Time a1) throws SQLException
    {
        m_rs.updateTime(a0, a1);
    }

    public void updateTimestamp(String a0, java.sql.Timestamp a1) throws SQLException
    {
        m_rs.updateTimestamp(a0, a1);
    }

    public void updateAsciiStream(String a0, java.io.InputStream a1, int a2) throws SQLException
    {
        m_rs.updateAsciiStream(a0, a1, a2);
    }

    public void updateBinaryStream(String a0, java.io.InputStream a1, int a2) throws SQLException
    {
        m_rs.updateBinaryStream(a0, a1, a2);
    }

    public void updateCharacterStream(String a0, java.io.Reader a1, int a2) throws SQLException
    {
        m_rs.updateCharacterStream(a0, a1, a2);
    }

    public void updateObject(String a0, Object a1, int a2) throws SQLException
    {
        m_rs.updateObject(a0, a1, a2);
    }

    public void updateObject(String a0, Object a1) throws SQLException
    {
        m_rs.updateObject(a0, a1);
    }

    /**
     * Needs the cursor on the insert row, which moveToInsertRow below reaches.
     */
    public void insertRow() throws SQLException
    {
        m_rs.insertRow();
    }

    /**
     * Writes the current row's pending updates to the database through the driver.
     */
    public void updateRow() throws SQLException
    {
        m_rs.updateRow();
    }

    public void deleteRow() throws SQLException
    {
        m_rs.deleteRow();
    }

    /**
     * Reloads the current row from the database; under JDBC, updates made to it and not yet
     * written are lost.
     */
    public void refreshRow() throws SQLException
    {
        m_rs.refreshRow();
    }

    /**
     * Drops the pending updates that updateRow has not yet written.
     */
    public void cancelRowUpdates() throws SQLException
    {
        m_rs.cancelRowUpdates();
    }

    /**
     * The driver remembers the row the cursor left, and moveToCurrentRow returns to it.
     */
    public void moveToInsertRow() throws SQLException
    {
        m_rs.moveToInsertRow();
    }

    public void moveToCurrentRow() throws SQLException
    {
        m_rs.moveToCurrentRow();
    }

    /**
     * Returns the statement as the driver's result set reports it; it is not wrapped here.
     */
    public java.sql.Statement getStatement() throws SQLException
    {
        return m_rs.getStatement();
    }

    /**
     * The type map a1 tells the driver which class to build for each SQL user-defined type name.
     */
    public Object getObject(int a0, java.util.Map<String, Class<?>> a1) throws SQLException
    {
        return m_rs.getObject(a0, a1);
    }

    /**
     * The JDBC interface getters for REF, BLOB, CLOB and ARRAY columns return the driver's objects
     * as is.
     */
    public java.sql.Ref getRef(int a0) throws SQLException
    {
        return m_rs.getRef(a0);
    }

    public java.sql.Blob getBlob(int a0) throws SQLException
    {
        return m_rs.getBlob(a0);
    }

    public java.sql.Clob getClob(int a0) throws SQLException
    {
        return m_rs.getClob(a0);
    }

    public java.sql.Array getArray(int a0) throws SQLException
    {
        return m_rs.getArray(a0);
    }

    public Object getObject(String a0, java.util.Map<String, Class<?>> a1) throws SQLException
    {
        return m_rs.getObject(a0, a1);
    }

    public java.sql.Ref getRef(String a0) throws SQLException
    {
        return m_rs.getRef(a0);
    }

    public java.sql.Blob getBlob(String a0) throws SQLException
    {
        return m_rs.getBlob(a0);
    }

    public java.sql.Clob getClob(String a0) throws SQLException
    {
        return m_rs.getClob(a0);
    }

    public java.sql.Array getArray(String a0) throws SQLException
    {
        return m_rs.getArray(a0);
    }

    /**
     * The calendar supplies the time zone the driver uses to build the date, time or timestamp.
     */
    public java.sql.Date getDate(int a0, java.util.Calendar a1) throws SQLException
    {
        return m_rs.getDate(a0, a1);
    }

    public java.sql.Date getDate(String a0, java.util.Calendar a1) throws SQLException
    {
        return m_rs.getDate(a0, a1);
    }

    public java.sql.Time getTime(int a0, java.util.Calendar a1) throws SQLException
    {
        return m_rs.getTime(a0, a1);
    }

    public java.sql.Time getTime(String a0, java.util.Calendar a1) throws SQLException
    {
        return m_rs.getTime(a0, a1);
    }

    public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws SQLException
    {
        return m_rs.getTimestamp(a0, a1);
    }

    public java.sql.Timestamp getTimestamp(String a0, java.util.Calendar a1) throws SQLException
    {
        return m_rs.getTimestamp(a0, a1);
    }

    /**
     * Fails with the driver's SQLException when the column value is not a valid URL.
     */
    public java.net.URL getURL(int a0) throws SQLException
    {
        return m_rs.getURL(a0);
    }

    public java.net.URL getURL(String a0) throws SQLException
    {
        return m_rs.getURL(a0);
    }

    /**
     * The JDBC interface updates for Ref, Blob, Clob and Array values go into the driver's pending
     * row like the other updates.
     */
    public void updateRef(int a0, java.sql.Ref a1) throws SQLException
    {
        m_rs.updateRef(a0, a1);
    }

    public void updateRef(String a0, java.sql.Ref a1) throws SQLException
    {
        m_rs.updateRef(a0, a1);
    }

    public void updateBlob(int a0, java.sql.Blob a1) throws SQLException
    {
        m_rs.updateBlob(a0, a1);
    }

    public void updateBlob(String a0, java.sql.Blob a1) throws SQLException
    {
        m_rs.updateBlob(a0, a1);
    }

    public void updateClob(int a0, java.sql.Clob a1) throws SQLException
    {
        m_rs.updateClob(a0, a1);
    }

    public void updateClob(String a0, java.sql.Clob a1) throws SQLException
    {
        m_rs.updateClob(a0, a1);
    }

    public void updateArray(int a0, java.sql.Array a1) throws SQLException
    {
        m_rs.updateArray(a0, a1);
    }

    public void updateArray(String a0, java.sql.Array a1) throws SQLException
    {
        m_rs.updateArray(a0, a1);
    }

    /**
     * Row ids come back as the driver's RowId objects.
     */
    public java.sql.RowId getRowId(int a0) throws SQLException
    {
        return m_rs.getRowId(a0);
    }

    public java.sql.RowId getRowId(String a0) throws SQLException
    {
        return m_rs.getRowId(a0);
    }

    public void updateRowId(int a0, java.sql.RowId a1) throws SQLException
    {
        m_rs.updateRowId(a0, a1);
    }

    public void updateRowId(String a0, java.sql.RowId a1) throws SQLException
    {
        m_rs.updateRowId(a0, a1);
    }

    /**
     * Tells whether the driver keeps this result set open past a commit.
     */
    public int getHoldability() throws SQLException
    {
        return m_rs.getHoldability();
    }

    /**
     * Reflects m_rs, so a close made through the unwrapped result set also shows here.
     */
    public boolean isClosed() throws SQLException
    {
        return m_rs.isClosed();
    }

    /**
     * The N forms carry national character data and go to the driver unchanged.
     */
    public void updateNString(int a0, String a1) throws SQLException
    {
        m_rs.updateNString(a0, a1);
    }

    public void updateNString(String a0, String a1) throws SQLException
    {
        m_rs.updateNString(a0, a1);
    }

    public void updateNClob(int a0, java.sql.NClob a1) throws SQLException
    {
        m_rs.updateNClob(a0, a1);
    }

    public void updateNClob(String a0, java.sql.NClob a1) throws SQLException
    {
        m_rs.updateNClob(a0, a1);
    }

    public java.sql.NClob getNClob(int a0) throws SQLException
    {
        return m_rs.getNClob(a0);
    }

    public java.sql.NClob getNClob(String a0) throws SQLException
    {
        return m_rs.getNClob(a0);
    }

    public java.sql.SQLXML getSQLXML(int a0) throws SQLException
    {
        return m_rs.getSQLXML(a0);
    }

    public java.sql.SQLXML getSQLXML(String a0) throws SQLException
    {
        return m_rs.getSQLXML(a0);
    }

    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws SQLException
    {
        m_rs.updateSQLXML(a0, a1);
    }

    public void updateSQLXML(String a0, java.sql.SQLXML a1) throws SQLException
    {
        m_rs.updateSQLXML(a0, a1);
    }

    public String getNString(int a0) throws SQLException
    {
        return m_rs.getNString(a0);
    }

    public String getNString(String a0) throws SQLException
    {
        return m_rs.getNString(a0);
    }

    public java.io.Reader getNCharacterStream(int a0) throws SQLException
    {
        return m_rs.getNCharacterStream(a0);
    }

    public java.io.Reader getNCharacterStream(String a0) throws SQLException
    {
        return m_rs.getNCharacterStream(a0);
    }

    /**
     * The long-length stream updates pass a2 on as the number of bytes or characters to read from
     * the stream.
     */
    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateNCharacterStream(a0, a1, a2);
    }

    public void updateNCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateNCharacterStream(a0, a1, a2);
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws SQLException
    {
        m_rs.updateAsciiStream(a0, a1, a2);
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws SQLException
    {
        m_rs.updateBinaryStream(a0, a1, a2);
    }

    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateCharacterStream(a0, a1, a2);
    }

    public void updateAsciiStream(String a0, java.io.InputStream a1, long a2) throws SQLException
    {
        m_rs.updateAsciiStream(a0, a1, a2);
    }

    public void updateBinaryStream(String a0, java.io.InputStream a1, long a2) throws SQLException
    {
        m_rs.updateBinaryStream(a0, a1, a2);
    }

    public void updateCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateCharacterStream(a0, a1, a2);
    }

    /**
     * Fills the LOB from the stream a1, reading a2 bytes or characters.
     */
    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws SQLException
    {
        m_rs.updateBlob(a0, a1, a2);
    }

    public void updateBlob(String a0, java.io.InputStream a1, long a2) throws SQLException
    {
        m_rs.updateBlob(a0, a1, a2);
    }

    public void updateClob(int a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateClob(a0, a1, a2);
    }

    public void updateClob(String a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateClob(a0, a1, a2);
    }

    public void updateNClob(int a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateNClob(a0, a1, a2);
    }

    public void updateNClob(String a0, java.io.Reader a1, long a2) throws SQLException
    {
        m_rs.updateNClob(a0, a1, a2);
    }

    /**
     * The stream updates without a length read a1 to its end.
     */
    public void updateNCharacterStream(int a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateNCharacterStream(a0, a1);
    }

    public void updateNCharacterStream(String a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateNCharacterStream(a0, a1);
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1) throws SQLException
    {
        m_rs.updateAsciiStream(a0, a1);
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1) throws SQLException
    {
        m_rs.updateBinaryStream(a0, a1);
    }

    public void updateCharacterStream(int a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateCharacterStream(a0, a1);
    }

    public void updateAsciiStream(String a0, java.io.InputStream a1) throws SQLException
    {
        m_rs.updateAsciiStream(a0, a1);
    }

    public void updateBinaryStream(String a0, java.io.InputStream a1) throws SQLException
    {
        m_rs.updateBinaryStream(a0, a1);
    }

    public void updateCharacterStream(String a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateCharacterStream(a0, a1);
    }

    /**
     * These LOB updates likewise read the whole stream.
     */
    public void updateBlob(int a0, java.io.InputStream a1) throws SQLException
    {
        m_rs.updateBlob(a0, a1);
    }

    public void updateBlob(String a0, java.io.InputStream a1) throws SQLException
    {
        m_rs.updateBlob(a0, a1);
    }

    public void updateClob(int a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateClob(a0, a1);
    }

    public void updateClob(String a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateClob(a0, a1);
    }

    public void updateNClob(int a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateNClob(a0, a1);
    }

    public void updateNClob(String a0, java.io.Reader a1) throws SQLException
    {
        m_rs.updateNClob(a0, a1);
    }

    /**
     * The driver converts the column to type a1, or throws SQLException if it cannot.
     */
    public <T> T getObject(int a0, Class<T> a1) throws SQLException
    {
        return m_rs.getObject(a0, a1);
    }

    public <T> T getObject(String a0, Class<T> a1) throws SQLException
    {
        return m_rs.getObject(a0, a1);
    }

    /**
     * Asks only the driver's result set, so unwrap(OracleResultSet.class) returns what m_rs
     * returns, which is not this wrapper.
     */
    public <T> T unwrap(Class<T> a0) throws SQLException
    {
        return m_rs.unwrap(a0);
    }

    /**
     * Answers for the classes that m_rs implements or wraps; whether this wrapper itself
     * implements the class is not considered.
     */
    public boolean isWrapperFor(Class<?> a0) throws SQLException
    {
        return m_rs.isWrapperFor(a0);
    }

}
