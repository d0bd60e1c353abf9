/*
 * Wraps an Oracle driver statement and forwards each call to it, adding bookkeeping on a few
 * paths. The wrapper registers itself with its ConnectionWrapper when built and tells that
 * connection when it closes. The single-argument execute, executeQuery and executeUpdate calls are
 * timed, and each reports its SQL, start time and elapsed milliseconds to the connection through
 * saveStatementInfo. Result sets from executeQuery and getResultSet come back wrapped in a
 * ResultSetWrapper tied to the same connection, while the other overloads pass straight through
 * untimed.
 */
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleResultSetCache;
import oracle.jdbc.OracleStatement;
import oracle.sysman.emSDK.util.performance.PerformanceLog;

/**
 * Package-private, so only code in this package can build one, and it must hand over both the
 * connection wrapper and the driver statement.
 */
class StatementWrapper
        implements OracleStatement {
    /**
     * Shared by every instance and looked up once, under the name "em.performance", when the class
     * loads.
     */
    protected static PerformanceLog pLog;
    /**
     * Receives the creation, closing and timing callbacks for this statement.
     */
    protected ConnectionWrapper m_conn;
    /**
     * The driver statement that every method here forwards to.
     */
    protected OracleStatement m_stmt;

    static
    {
        pLog = (PerformanceLog)PerformanceLog.getInstance("em.performance");
    }
    {
        // Instance initializers run before the constructor body, so this null is replaced as soon
        // as the constructor assigns the statement.
        m_stmt = null;
    }

    public StatementWrapper(ConnectionWrapper conn, OracleStatement stmt)
    {
        m_conn = conn;
        m_stmt = stmt;
        // Both fields are assigned before this call, so if the connection calls back into the
        // wrapper during registration, the calls forward to a real statement.
        m_conn.statementCreated(this);
    }

    public void clearDefines()
            throws SQLException
    {
        m_stmt.clearDefines();
    }

    public void defineColumnType(int column_index, int type)
            throws SQLException
    {
        m_stmt.defineColumnType(column_index, type);
    }

    public void defineColumnTypeBytes(int column_index, int type, int max_size)
            throws SQLException
    {
        m_stmt.defineColumnTypeBytes(column_index, type, max_size);
    }

    public void defineColumnType(int column_index, int type, int max_size)
            throws SQLException
    {
        m_stmt.defineColumnType(column_index, type, max_size);
    }

    public void defineColumnTypeChars(int column_index, int type, int max_size)
            throws SQLException
    {
        m_stmt.defineColumnTypeChars(column_index, type, max_size);
    }

    public void defineColumnType(int column_index, int type, int max_size, short form_of_use)
            throws SQLException
    {
        m_stmt.defineColumnType(column_index, type, max_size, form_of_use);
    }

    public void defineColumnType(int column_index, int typeCode, String typeName)
            throws SQLException
    {
        m_stmt.defineColumnType(column_index, typeCode, typeName);
    }

    public int getRowPrefetch()
    {
        return m_stmt.getRowPrefetch();
    }

    public void setResultSetCache(OracleResultSetCache cache)
            throws SQLException
    {
        m_stmt.setResultSetCache(cache);
    }

    public void setRowPrefetch(int value)
            throws SQLException
    {
        m_stmt.setRowPrefetch(value);
    }

    public void closeWithKey(String key)
            throws SQLException
    {
        m_stmt.closeWithKey(key);
    }

    public int creationState()
    {
        return m_stmt.creationState();
    }

    public boolean isNCHAR(int index)
            throws SQLException
    {
        return m_stmt.isNCHAR(index);
    }

    public void addBatch(String sql)
            throws SQLException
    {
        m_stmt.addBatch(sql);
    }

    public void cancel()
            throws SQLException
    {
        m_stmt.cancel();
    }

    public void clearBatch()
            throws SQLException
    {
        m_stmt.clearBatch();
    }

    public void clearWarnings()
            throws SQLException
    {
        m_stmt.clearWarnings();
    }

    public void close()
            throws SQLException
    {
        // The connection is notified before the driver close runs, so it is told even if the
        // driver then throws.
        m_conn.statementClosing(this);
        m_stmt.close();
    }

    public boolean execute(String sql)
            throws SQLException
    {
        // Timing example: a start of 1000 and an end of 1250 save an elapsed time of 250; if the
        // driver throws, the SQL is saved with elapsed 0 and the same exception is rethrown.
        long startTime = System.currentTimeMillis();
        boolean b;
        long endTime;
        try
        {
            b = m_stmt.execute(sql);
            // The end time is read inside the try right after the driver returns, so saving the
            // info is never part of the measured time.
            endTime = System.currentTimeMillis();
        }
        catch (SQLException ex)
        {
            // Saving before rethrowing means a failed statement is still recorded, though with no
            // duration.
            m_conn.saveStatementInfo(sql, startTime, 0L);
            throw ex;
        }
        m_conn.saveStatementInfo(sql, startTime, endTime - startTime);
        return b;
    }

    public int[] executeBatch()
            throws SQLException
    {
        // Batches skip timing and saveStatementInfo entirely, unlike the single-statement execute
        // paths.
        int results[] = m_stmt.executeBatch();
        return results;
    }

    public ResultSet executeQuery(String sql)
            throws SQLException
    {
        long startTime = System.currentTimeMillis();
        ResultSet rs;
        long endTime;
        try
        {
            // The cast two lines down requires the driver to return an OracleResultSet; any other
            // type fails with ClassCastException.
            rs = m_stmt.executeQuery(sql);
            endTime = System.currentTimeMillis();
        }
        catch (SQLException ex)
        {
            m_conn.saveStatementInfo(sql, startTime, 0L);
            throw ex;
        }
        // Wrapping happens after the end time is taken, so it is not measured. Info is saved only
        // after wrapping, so if the wrapper constructor throws, nothing is recorded for this
        // query.
        rs = new ResultSetWrapper(m_conn, (OracleResultSet)rs);
        m_conn.saveStatementInfo(sql, startTime, endTime - startTime);
        return rs;
    }

    public int executeUpdate(String sql)
       throws SQLException
    {
        long startTime = System.currentTimeMillis();
        int r;
        long endTime;
       try
       {
          // Same pattern as execute: on success the row count is returned after the elapsed time
          // is saved; on failure, elapsed 0 is saved and the exception propagates.
          r = m_stmt.executeUpdate(sql);
          endTime = System.currentTimeMillis();
       }
       catch (SQLException ex)
       {
          m_conn.saveStatementInfo(sql, startTime, 0L);
          throw ex;
       }
       m_conn.saveStatementInfo(sql, startTime, endTime - startTime);
       return r;
    }

    public Connection getConnection()
            throws SQLException
    {
        // Returns the driver's own connection, not m_conn, so work done through it bypasses the
        // connection wrapper.
        return m_stmt.getConnection();
    }

    public int getFetchDirection()
            throws SQLException
    {
        return m_stmt.getFetchDirection();
    }

    public int getFetchSize()
            throws SQLException
    {
        return m_stmt.getFetchSize();
    }

    public int getMaxFieldSize()
            throws SQLException
    {
        return m_stmt.getMaxFieldSize();
    }

    public int getMaxRows()
            throws SQLException
    {
        return m_stmt.getMaxRows();
    }

    public boolean getMoreResults()
            throws SQLException
    {
        return m_stmt.getMoreResults();
    }

    public boolean getMoreResults(int current)
            throws SQLException
    {
        return m_stmt.getMoreResults(current);
    }

    public ResultSet getGeneratedKeys()
            throws SQLException
    {
        // Generated-key result sets come back unwrapped, unlike executeQuery and getResultSet.
        return m_stmt.getGeneratedKeys();
    }

    public int executeUpdate(String sql, int autoGeneratedKeys)
            throws SQLException
    {
        // The overloads that take key arguments call the driver directly, so they are neither
        // timed nor reported to the connection.
        return m_stmt.executeUpdate(sql, autoGeneratedKeys);
    }

    public int executeUpdate(String sql, int columnIndexes[])
            throws SQLException
    {
        return m_stmt.executeUpdate(sql, columnIndexes);
    }

    public int executeUpdate(String sql, String columnNames[])
            throws SQLException
    {
        return m_stmt.executeUpdate(sql, columnNames);
    }

    public boolean execute(String sql, int autoGeneratedKeys)
            throws SQLException
    {
        return m_stmt.execute(sql, autoGeneratedKeys);
    }

    public boolean execute(String sql, int columnIndexes[])
            throws SQLException
    {
        return m_stmt.execute(sql, columnIndexes);
    }

    public boolean execute(String sql, String columnNames[])
            throws SQLException
    {
        return m_stmt.execute(sql, columnNames);
    }

    public int getResultSetHoldability()
            throws SQLException
    {
        return m_stmt.getResultSetHoldability();
    }

    public int getQueryTimeout()
            throws SQLException
    {
        return m_stmt.getQueryTimeout();
    }

    public ResultSet getResultSet()
            throws SQLException
    {
        // JDBC returns null here when the current result is an update count or there are no more
        // results. That null is returned as is, without a ResultSetWrapper.
        ResultSet rs = m_stmt.getResultSet();
        if (rs != null)
        {
            rs = new ResultSetWrapper(m_conn, (OracleResultSet)rs);
        }
        return rs;
    }

    public int getResultSetConcurrency()
            throws SQLException
    {
        return m_stmt.getResultSetConcurrency();
    }

    public int getResultSetType()
            throws SQLException
    {
        return m_stmt.getResultSetType();
    }

    public int getUpdateCount()
            throws SQLException
    {
        return m_stmt.getUpdateCount();
    }

    public SQLWarning getWarnings()
            throws SQLException
    {
        return m_stmt.getWarnings();
    }

    public void setCursorName(String name)
            throws SQLException
    {
        m_stmt.setCursorName(name);
    }

    public void setEscapeProcessing(boolean enable)
            throws SQLException
    {
        m_stmt.setEscapeProcessing(enable);
    }

    public void setFetchDirection(int direction)
            throws SQLException
    {
        m_stmt.setFetchDirection(direction);
    }

    public void setFetchSize(int rows)
            throws SQLException
    {
        m_stmt.setFetchSize(rows);
    }

    public void setMaxFieldSize(int max)
            throws SQLException
    {
        m_stmt.setMaxFieldSize(max);
    }

    public void setMaxRows(int max)
            throws SQLException
    {
        m_stmt.setMaxRows(max);
    }

    public void setQueryTimeout(int seconds)
            throws SQLException
    {
        m_stmt.setQueryTimeout(seconds);
    }

    // The JDBC 4 members the driver's statement takes.

    public boolean isClosed() throws SQLException
    {
        // Reflects the driver statement's state; close() closes that statement, so this turns true
        // afterwards.
        return m_stmt.isClosed();
    }

    public void setPoolable(boolean arg) throws SQLException
    {
        m_stmt.setPoolable(arg);
    }

    public boolean isPoolable() throws SQLException
    {
        return m_stmt.isPoolable();
    }

    public void closeOnCompletion() throws SQLException
    {
        m_stmt.closeOnCompletion();
    }

    public boolean isCloseOnCompletion() throws SQLException
    {
        return m_stmt.isCloseOnCompletion();
    }

    public <T> T unwrap(Class<T> arg) throws SQLException
    {
        // Asks the driver statement, so the answer concerns that statement and its own wrappers
        // rather than this class.
        return m_stmt.unwrap(arg);
    }

    public boolean isWrapperFor(Class<?> arg) throws SQLException
    {
        // Also delegates, so it answers for the driver statement, not for StatementWrapper.
        return m_stmt.isWrapperFor(arg);
    }
}
