/*
 * Adapts a VdbResultSet to the repository manager's ResultSet interface so callers never see
 * database-layer exception types. Each data and metadata method forwards its argument unchanged to
 * the wrapped result set and returns that value. A VdbSQLException is converted into SQLException
 * and a VdbLostConnectionException into LostConnectionException, each built from the caught
 * exception. close closes the producing statement only when setAutoCloseStatement(true) was
 * called, then drops both references, which ends the proxy's use.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.repository.repmgr.LostConnectionException;
import oracle.sysman.emSDK.repository.repmgr.ResultSet;
import oracle.sysman.emSDK.repository.repmgr.SQLException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbStatement;

/**
 *  A proxy class for interface <code>ResultSet</code>
 */
public class ResultSetProxy implements ResultSet
{
    /**
     *  Constructor
     *
     *  @param resultSet  Result set to be proxied.
     *  @param statement  Statement to be proxied.
     */
    ResultSetProxy( VdbResultSet resultSet, VdbStatement statement )
    {
        // Neither reference is checked here, so a null result set shows up only on the first
        // forwarded call, as an untranslated NullPointerException.
        m_theResultSet = resultSet;
        m_theStatement = statement;
    }
    
    /* ------------------------------------------------------------------------
     * Forwarding methods to VdbResultSet implementation
     */
    public boolean next() 
    throws SQLException, LostConnectionException
    {
        try
        {
            // Only the two Vdb exception types are translated. Any other runtime exception, such
            // as the NullPointerException raised after close() clears the reference, reaches the
            // caller unchanged.
            return m_theResultSet.next();
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public boolean wasNull() 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The proxy keeps no per-row state of its own, so this reports only what the wrapped
            // result set reports.
            return m_theResultSet.wasNull();
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public InputStream getAsciiStream(int columnIndex)
    throws SQLException, LostConnectionException
    {
        try
        {
            // The stream comes straight from the wrapped result set; the proxy neither wraps nor
            // buffers it.
            return m_theResultSet.getAsciiStream(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public BigDecimal getBigDecimal(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The column index is not range-checked here, so an invalid index fails inside the
            // wrapped result set and arrives as a translated SQLException if it is reported as a
            // VdbSQLException.
            return m_theResultSet.getBigDecimal(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // scale is forwarded as given; any rounding or truncation is left to the wrapped
            // result set.
            return m_theResultSet.getBigDecimal(columnIndex, scale);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public InputStream getBinaryStream(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The proxy keeps no reference to the returned stream, so closing the proxy does not
            // close it.
            return m_theResultSet.getBinaryStream(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public BLOB  getBlob(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The Oracle-specific BLOB type is returned as is, so users of this interface depend
            // on the oracle.sql classes.
            return m_theResultSet.getBlob(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public boolean getBoolean(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The value is returned without conversion; any mapping from the column's stored type
            // is done by the wrapped result set.
            return m_theResultSet.getBoolean(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public byte getByte(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // Any narrowing of a wider numeric column to a byte happens in the wrapped result set,
            // not here.
            return m_theResultSet.getByte(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public byte[] getBytes(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The array is returned directly from the wrapped result set, with no copy made by the
            // proxy.
            return m_theResultSet.getBytes(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public CLOB  getClob(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // Like getBlob, this exposes the oracle.sql CLOB type directly rather than a portable
            // interface.
            return m_theResultSet.getClob(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public Date getDate(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The java.sql.Date object is passed through unchanged from the wrapped result set.
            return m_theResultSet.getDate(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public double getDouble(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // Conversion of the column value to double is left entirely to the wrapped result set.
            return m_theResultSet.getDouble(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public float getFloat(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            return m_theResultSet.getFloat(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public int getInt(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // No parsing or narrowing happens in the proxy; conversion of the column value is done
            // by the wrapped result set.
            return m_theResultSet.getInt(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public long getLong(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            return m_theResultSet.getLong(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public short getShort(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // As with getByte, narrowing to short is the wrapped result set's concern.
            return m_theResultSet.getShort(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public String getString(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            // The string is returned exactly as the wrapped result set supplies it, with no
            // trimming.
            return m_theResultSet.getString(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public Time getTime(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            return m_theResultSet.getTime(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public Timestamp getTimestamp(int columnIndex) 
    throws SQLException, LostConnectionException
    {
        try
        {
            return m_theResultSet.getTimestamp(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public InputStream getUnicodeStream(int columnIndex)
    throws SQLException, LostConnectionException
    {
        try
        {
            // The stream is handed over directly, the same way getAsciiStream and getBinaryStream
            // hand over theirs.
            return m_theResultSet.getUnicodeStream(columnIndex);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public int getNumColumns()
    throws SQLException, LostConnectionException
    {
        try
        {
            // Metadata calls use the same translation as data getters, so a dropped connection
            // surfaces as LostConnectionException here too.
            return m_theResultSet.getNumColumns();
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public int findColumn(String columnName)
    throws SQLException, LostConnectionException
    {
        try
        {
            // The name is passed through unchanged. How names are matched, and what happens when
            // no column matches, is decided by the wrapped result set.
            return m_theResultSet.findColumn(columnName);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public String getColumnLabel(int columnNumber)
    throws SQLException, LostConnectionException
    {
        try
        {
            // The column number is forwarded without any range check.
            return m_theResultSet.getColumnLabel(columnNumber);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    public int getColumnType(int columnNumber)
    throws SQLException, LostConnectionException
    {
        try
        {
            // The type code is returned as the wrapped result set reports it, with no mapping in
            // the proxy.
            return m_theResultSet.getColumnType(columnNumber);
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
    }
    
    
    public void close ()
    throws SQLException, LostConnectionException
    {
        try
        {
            // Only the statement is ever closed here; the wrapped result set itself receives no
            // close call from the proxy.
            if ( m_closeStatement )
                m_theStatement.close();
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            throw new SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
        // This is reached only when closing the statement did not throw. After a translated
        // exception both references survive, so close() can be called again.
        m_theResultSet = null;
        // After this, every forwarding method throws NullPointerException. A second close with the
        // flag set throws it as well, while a second close with the flag clear does nothing.
        m_theStatement = null;
    }
    
    /**
     * Sets whether close() also closes the underlying statement.
     */
    void setAutoCloseStatement(boolean b)
    {
        // Takes effect only if called before close(); once close() has run, the statement
        // reference is already gone.
        m_closeStatement = b;
    }

    // Private Data
    private VdbResultSet m_theResultSet = null;
    private VdbStatement m_theStatement = null;
    /**
     * False by default, so close() leaves the statement open unless setAutoCloseStatement(true)
     * was called.
     */
    private boolean      m_closeStatement = false;
}
