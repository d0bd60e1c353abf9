/*
 * Wraps a driver connection for the connection factory or cache. The constructor fires
 * CONNECTION_OPENED to the manager; the factory's package-private setters then store the service,
 * thickness, URL and JDBC properties. The hooks statementCreated, statementClosing and
 * saveStatementInfo keep the list of open statements and the SQL history, and close uses that
 * list. Database facts are read through the private queryValue helpers on the driver's own
 * statements. Version, edition and option values are cached until refresh. All remaining JDBC
 * calls go unchanged to m_conn.
 */
package oracle.sysman.util.jdbc;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleStatement;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.util.jdk.RingBuffer;

import org.apache.log4j.Category;

/**
 * A connection of the connection factory or cache: it tells the listeners of its manager (and
 * its own) when it is opened and before it is closed, wraps its statements so that their
 * executions are timed and kept in the SQL history (when a history buffer is set), and adds the
 * database queries of EMConnection. All other calls go to the driver's connection.
 */
public class ConnectionWrapper implements EMConnection
{
    private static final Category s_log = Category.getInstance(ConnectionWrapper.class.getName());

    /** v$option parameter names, by DBProdOptionConsts index. */
    private static final String[] OPTION_NAMES = {
        "Partitioning", "Objects", "Parallel Server", "Advanced replication",
        "Bit-mapped indexes", "Connection multiplexing", "Connection pooling",
        "Database queuing", "Incremental backup and recovery", "Instead-of triggers",
        "Parallel backup and recovery", "Parallel bitmap star joins", "Parallel DML",
        "Parallel index build", "Parallel index scans", "Parallel load", "Parallel query",
        "Point-in-time tablespace recovery", "Spatial", "Java", "Workspace Manager", "OLAP",
        "XDB", "File Mapping" };

    protected OracleConnection m_conn;
    private ConnectionListenerManager m_manager;
    /**
     * Created by the first addConnectionListener; while it is null, only the manager hears events.
     */
    private ConnectionListenerManagerImpl m_listeners = null;

    private String m_service = null;
    private boolean m_isThick = false;
    private String m_url = null;
    private Properties m_jdbcProps = null;
    /**
     * Stored with every history entry made after setCurrentURL.
     */
    private String m_currentURL = null;

    /**
     * The statements reported open and not yet closing; close shuts what is left in it.
     */
    private final Vector m_statements = new Vector();
    private RingBuffer m_sqlHistory = null;
    private HashMap m_sqlHistoryHashMap = null;
    /**
     * Cloned so that setE2EMetrics changes this connection's copy and not the shared defaults.
     */
    private final String[] m_e2eMetrics = E2E_DEFAULT_METRICS.clone();

    private String m_dbVersion = null;
    private Boolean m_enterprise = null;
    /**
     * Filled lazily by isOptionSupported; an entry equal to OPTVALUE_INVALID is read from the
     * database when asked.
     */
    private short[] m_options = null;

    public ConnectionWrapper(OracleConnection conn, ConnectionListenerManager manager)
    {
        m_conn = conn;
        m_manager = manager;
        // The event fires before any factory setter can run, and before a listener can be added,
        // so only the manager hears it, and it sees no service, URL or properties yet.
        fire(ConnectionEvent.CONNECTION_OPENED);
    }

    private void fire(int id)
    {
        ConnectionEvent e = new ConnectionEvent(this, id);
        // The manager hears each event before this connection's own listeners.
        if (m_manager != null)
            m_manager.processConnectionEvent(e);
        if (m_listeners != null)
            m_listeners.processConnectionEvent(e);
    }

    // ------------------------------------------------------------ factory settings

    void setService(String service)
    {
        m_service = service;
    }

    void setIsThick(boolean isThick)
    {
        m_isThick = isThick;
    }

    void setUrl(String url)
    {
        m_url = url;
    }

    void setJdbcProperties(Properties p)
    {
        m_jdbcProps = p;
    }

    // ------------------------------------------------------------ statements and history

    void statementCreated(StatementWrapper stmt)
    {
        m_statements.addElement(stmt);
    }

    void statementClosing(StatementWrapper stmt)
    {
        m_statements.removeElement(stmt);
    }

    boolean isSqlHistoryEnabled()
    {
        return m_sqlHistory != null;
    }

    void saveStatementInfo(String sql, long startTime, long duration)
    {
        saveStatementInfo(sql, startTime, duration, null);
    }

    /**
     * Records an execution in the SQL history: a new entry in the ring buffer, and the totals of
     * the statement's text in the history map.
     */
    void saveStatementInfo(String sql, long startTime, long duration, HashMap bindVars)
    {
        // With no ring buffer nothing is recorded, not even in the history map.
        if (m_sqlHistory == null)
            return;
        m_sqlHistory.addElement(new StatementInfo(sql, startTime, duration, m_currentURL, bindVars));
        if (m_sqlHistoryHashMap != null && sql != null)
        {
            // Locking the map makes the lookup and the put or update one step for threads that
            // share the map.
            synchronized (m_sqlHistoryHashMap)
            {
                // Keyed by the exact SQL text: the first execution makes an entry and later ones
                // update its totals. Texts that differ only in spacing are counted apart.
                StatementInfo info = (StatementInfo)m_sqlHistoryHashMap.get(sql);
                if (info == null)
                    m_sqlHistoryHashMap.put(sql, new StatementInfo(sql, startTime, duration,
                                                                   m_currentURL, bindVars));
                else
                    info.update(startTime, duration, m_currentURL);
            }
        }
    }

    public RingBuffer getSqlHistory()
    {
        return m_sqlHistory;
    }

    public void setSqlHistory(RingBuffer sqlHistory)
    {
        m_sqlHistory = sqlHistory;
    }

    public HashMap getSqlHistoryHashMap()
    {
        return m_sqlHistoryHashMap;
    }

    public void setSqlHistoryHashMap(HashMap h)
    {
        m_sqlHistoryHashMap = h;
    }

    public void clearSqlHistory()
    {
        if (m_sqlHistory != null)
            m_sqlHistory.clear();
        if (m_sqlHistoryHashMap != null)
            m_sqlHistoryHashMap.clear();
    }

    public void setCurrentURL(String url)
    {
        m_currentURL = url;
    }

    public Statement createStatement() throws SQLException
    {
        // Each wrapper gets this connection, so it can reach the statement hooks and the history.
        return new StatementWrapper(this, (OracleStatement)m_conn.createStatement());
    }

    public Statement createStatement(int type, int concurrency) throws SQLException
    {
        return new StatementWrapper(this, (OracleStatement)m_conn.createStatement(type, concurrency));
    }

    public Statement createStatement(int type, int concurrency, int holdability)
        throws SQLException
    {
        return new StatementWrapper(this, (OracleStatement)m_conn.createStatement(type, concurrency,
                                                                                 holdability));
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        return new PreparedStatementWrapper(this,
            (OraclePreparedStatement)m_conn.prepareStatement(sql), sql);
    }

    public PreparedStatement prepareStatement(String sql, int type, int concurrency)
        throws SQLException
    {
        return new PreparedStatementWrapper(this,
            (OraclePreparedStatement)m_conn.prepareStatement(sql, type, concurrency), sql);
    }

    public PreparedStatement prepareStatement(String sql, int type, int concurrency,
                                              int holdability) throws SQLException
    {
        return new PreparedStatementWrapper(this,
            (OraclePreparedStatement)m_conn.prepareStatement(sql, type, concurrency, holdability),
            sql);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
        throws SQLException
    {
        return new PreparedStatementWrapper(this,
            (OraclePreparedStatement)m_conn.prepareStatement(sql, autoGeneratedKeys), sql);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
        throws SQLException
    {
        return new PreparedStatementWrapper(this,
            (OraclePreparedStatement)m_conn.prepareStatement(sql, columnIndexes), sql);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames)
        throws SQLException
    {
        return new PreparedStatementWrapper(this,
            (OraclePreparedStatement)m_conn.prepareStatement(sql, columnNames), sql);
    }

    /**
     * Tells the listeners, closes the statements still open, then the driver's connection.
     */
    public void close() throws SQLException
    {
        // A second close returns at once and fires no second CONNECTION_CLOSING.
        if (m_conn.isClosed())
            return;
        fire(ConnectionEvent.CONNECTION_CLOSING);
        // Works on a snapshot, so the loop is not upset if closing a statement changes
        // m_statements.
        Object[] open = m_statements.toArray();
        for (int i = 0; i < open.length; i++)
        {
            try
            {
                ((Statement)open[i]).close();
            }
            catch (SQLException e)
            {
                // A statement that fails to close is only logged at debug level, so the others and
                // the connection are still closed.
                if (s_log.isDebugEnabled())
                    s_log.debug(e, e);
            }
        }
        m_conn.close();
    }

    // ------------------------------------------------------------ EMConnection

    public OracleConnection getUnWrappedConnection()
    {
        return m_conn;
    }

    public void addConnectionListener(ConnectionListener listener)
    {
        if (m_listeners == null)
            m_listeners = new ConnectionListenerManagerImpl();
        m_listeners.addConnectionListener(listener);
    }

    public void removeConnectionListener(ConnectionListener listener)
    {
        if (m_listeners != null)
            m_listeners.removeConnectionListener(listener);
    }

    public String getUsername()
    {
        return m_jdbcProps != null ? m_jdbcProps.getProperty("user") : null;
    }

    public String getPassword()
    {
        return m_jdbcProps != null ? m_jdbcProps.getProperty("password") : null;
    }

    /**
     * SYSDBA, SYSOPER or NORMAL.
     */
    public String getConnectingRole()
    {
        String role = m_jdbcProps != null ? m_jdbcProps.getProperty("internal_logon") : null;
        // The role is upper-cased, so "sysdba" gives SYSDBA; no properties or no internal_logon
        // gives NORMAL.
        return role != null ? role.toUpperCase() : "NORMAL";
    }

    public String getConnectionDescriptor()
    {
        // The service wins over the URL when both are set.
        return m_service != null ? m_service : m_url;
    }

    /**
     * FEATURE_SVRMAN (the server manager's operations: startup, shutdown, recovery) needs a
     * SYSDBA or SYSOPER connection.
     */
    public boolean isFeatureEnabled(int feature)
    {
        // Every other feature number gives false.
        return feature == FEATURE_SVRMAN && !"NORMAL".equals(getConnectingRole());
    }

    /**
     * Forgets what was read of the database (version, edition, options).
     */
    public void refresh() throws SQLException
    {
        // Nothing is queried here; the next getter reads each value again.
        m_dbVersion = null;
        m_enterprise = null;
        m_options = null;
    }

    /** The first column of the first row of the query, null when it has no row. */
    private Object queryValue(String sql, Object[] binds) throws SQLException
    {
        // Uses the driver's statement directly, so these internal queries do not go through the
        // statement wrappers and are not in m_statements.
        PreparedStatement stmt = m_conn.prepareStatement(sql);
        ResultSet rs = null;
        try
        {
            // Binds are numbered from 1; null binds means a query without placeholders.
            for (int i = 0; binds != null && i < binds.length; i++)
                stmt.setObject(i + 1, binds[i]);
            rs = stmt.executeQuery();
            // Only the first row is read; any further rows are ignored.
            return rs.next() ? rs.getObject(1) : null;
        }
        finally
        {
            // Statement and result set are closed even when the query fails.
            JDBCUtil.close(stmt, rs);
        }
    }

    private String queryString(String sql, Object[] binds) throws SQLException
    {
        Object o = queryValue(sql, binds);
        return o == null ? null : o.toString();
    }

    private long queryLong(String sql, Object[] binds) throws SQLException
    {
        Object o = queryValue(sql, binds);
        if (o == null)
            throw new SQLException("No row: " + sql);
        // Accepts a number or a numeric string; for example " 42 " gives 42. No row throws
        // SQLException.
        return (o instanceof Number) ? ((Number)o).longValue() : Long.parseLong(o.toString().trim());
    }

    public String getDBVersion()
    {
        if (m_dbVersion == null)
        {
            try
            {
                // A failed read leaves the value null, so this call returns null and the next call
                // queries again.
                m_dbVersion = queryString("SELECT version FROM v$instance", null);
            }
            catch (SQLException e)
            {
                s_log.error("Cannot read the database version: " + e.getMessage());
            }
        }
        return m_dbVersion;
    }

    public boolean isEnterpriseEdition()
    {
        if (m_enterprise == null)
        {
            try
            {
                // True when any banner line contains "Enterprise Edition". A failed read returns
                // false and is not cached.
                m_enterprise = Boolean.valueOf(queryValue(
                    "SELECT banner FROM v$version WHERE banner LIKE ?",
                    new Object[] { "%Enterprise Edition%" }) != null);
            }
            catch (SQLException e)
            {
                s_log.error("Cannot read the database edition: " + e.getMessage());
                return false;
            }
        }
        return m_enterprise.booleanValue();
    }

    public boolean isStandardEdition()
    {
        // False when the version cannot be read, so an unreachable database is neither standard
        // nor enterprise.
        return getDBVersion() != null && !isEnterpriseEdition();
    }

    public boolean isVersionEqualOrHigher(String sVersion)
    {
        String v = getDBVersion();
        // An unknown version counts as lower than any version.
        return v != null && VersionUtil.compareVersions(v, sVersion) >= 0;
    }

    public String getCompatibleVersion() throws SQLException
    {
        return getDatabaseParameter("compatible");
    }

    public boolean isCompatibleVersionEqualOrHigher(String ver)
    {
        try
        {
            String v = getCompatibleVersion();
            return v != null && VersionUtil.compareVersions(v, ver) >= 0;
        }
        catch (SQLException e)
        {
            s_log.error("Cannot read the compatible version: " + e.getMessage());
            return false;
        }
    }

    public void setSessionParameter(String paramName, String paramValue) throws SQLException
    {
        // DBMS_ASSERT.SIMPLE_SQL_NAME checks the name and ENQUOTE_LITERAL quotes the value before
        // they are joined. For example, NLS_DATE_FORMAT and YYYY give ALTER SESSION SET
        // NLS_DATE_FORMAT = 'YYYY'.
        CallableStatement cs = m_conn.prepareCall(
            "BEGIN EXECUTE IMMEDIATE 'ALTER SESSION SET ' || DBMS_ASSERT.SIMPLE_SQL_NAME(?)"
            + " || ' = ' || DBMS_ASSERT.ENQUOTE_LITERAL(?); END;");
        try
        {
            cs.setString(1, paramName);
            cs.setString(2, paramValue);
            cs.execute();
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    public String getDatabaseParameter(String paramName) throws SQLException
    {
        // The name is lower-cased to match v$parameter, so DB_BLOCK_SIZE finds db_block_size. An
        // unknown name gives null.
        return queryString("SELECT value FROM v$parameter WHERE name = ?",
                           new Object[] { paramName.toLowerCase() });
    }

    public Integer getDatabaseParameterInt(String paramName) throws SQLException
    {
        String v = getDatabaseParameter(paramName);
        return v == null ? null : Integer.valueOf(v.trim());
    }

    public Boolean getDatabaseParameterBoolean(String paramName) throws SQLException
    {
        String v = getDatabaseParameter(paramName);
        // Only "TRUE", in any case and with surrounding spaces, gives true; any other value gives
        // false.
        return v == null ? null : Boolean.valueOf(v.trim().equalsIgnoreCase("TRUE"));
    }

    public void executeDDL(String sql) throws SQLException
    {
        // Goes through this wrapper's createStatement, unlike the private query helpers, so the
        // statement is a StatementWrapper.
        Statement stmt = createStatement();
        try
        {
            stmt.execute(sql);
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    public List executeQuery(String sql, int retStrsOnly) throws SQLException
    {
        return executeQuery(sql, null, 0, retStrsOnly);
    }

    public List executeQuery(String sql, int cursorPos, int retStrsOnly) throws SQLException
    {
        return executeQuery(sql, null, cursorPos, retStrsOnly);
    }

    public List executeQuery(String sql, String[] cols, int retStrsOnly) throws SQLException
    {
        return executeQuery(sql, cols, 0, retStrsOnly);
    }

    /**
     * The rows after the first cursorPos, each a HashMap of column name (the given names in
     * column order, else the query's labels) to value: its string when retStrsOnly is not 0,
     * else its object.
     */
    public List executeQuery(String sql, String[] cols, int cursorPos, int retStrsOnly)
        throws SQLException
    {
        List rows = new ArrayList();
        Statement stmt = createStatement();
        ResultSet rs = null;
        try
        {
            rs = stmt.executeQuery(sql);
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            String[] names = new String[n];
            for (int i = 0; i < n; i++)
                names[i] = (cols != null && i < cols.length) ? cols[i] : md.getColumnLabel(i + 1);
            // Skips the first cursorPos rows and stops early when rows run out. For example,
            // cursorPos 2 over 5 rows returns rows 3 to 5.
            for (int skip = 0; skip < cursorPos && rs.next(); skip++)
                ;
            while (rs.next())
            {
                HashMap row = new HashMap();
                for (int i = 0; i < n; i++)
                    row.put(names[i], retStrsOnly != 0 ? rs.getString(i + 1) : rs.getObject(i + 1));
                rows.add(row);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return rows;
    }

    /**
     * Whether the option (a DBProdOptionConsts index) is installed: its value in v$option.
     */
    public boolean isOptionSupported(short optionNumber)
    {
        // Out-of-range numbers give false without a query.
        if (optionNumber < 0 || optionNumber >= DBProdOptionConsts.OPTION_COUNT)
            return false;
        if (m_options == null)
            m_options = new short[DBProdOptionConsts.OPTION_COUNT];
        if (m_options[optionNumber] == DBProdOptionConsts.OPTVALUE_INVALID)
        {
            try
            {
                String v = queryString("SELECT value FROM v$option WHERE parameter = ?",
                                       new Object[] { OPTION_NAMES[optionNumber] });
                // No row stores OPTVALUE_UNDEFINED, a value of TRUE in any case stores
                // OPTVALUE_TRUE and any other value stores OPTVALUE_FALSE. The stored value is
                // then reused by later calls.
                m_options[optionNumber] = v == null ? DBProdOptionConsts.OPTVALUE_UNDEFINED
                    : v.equalsIgnoreCase("TRUE") ? DBProdOptionConsts.OPTVALUE_TRUE
                    : DBProdOptionConsts.OPTVALUE_FALSE;
            }
            catch (SQLException e)
            {
                s_log.error("Cannot read v$option: " + e.getMessage());
                // A failed read is not stored, so the next call tries the query again.
                return false;
            }
        }
        return m_options[optionNumber] == DBProdOptionConsts.OPTVALUE_TRUE;
    }

    public int getDBBlockSize() throws SQLException
    {
        Integer size = getDatabaseParameterInt("db_block_size");
        // A parameter with no row counts as a failure, not as zero.
        if (size == null)
            throw new SQLException("db_block_size is not set");
        return size.intValue();
    }

    private boolean hasRow(String sql, String value)
    {
        try
        {
            return queryValue(sql, new Object[] { value }) != null;
        }
        catch (SQLException e)
        {
            s_log.error("Cannot check " + value + ": " + e.getMessage());
            // A failed query counts as not having the privilege or role.
            return false;
        }
    }

    /**
     * Whether the user may read the data dictionary beyond its own objects (SELECT ANY
     * DICTIONARY).
     */
    public boolean hasAdditionalDbappsPrivs()
    {
        return hasRow("SELECT privilege FROM session_privs WHERE privilege = ?",
                      "SELECT ANY DICTIONARY");
    }

    public boolean hasOEMMonitorRole()
    {
        return hasRow("SELECT role FROM session_roles WHERE role = ?", "OEM_MONITOR");
    }

    public boolean checkSysPrivs() throws SQLException
    {
        // A SYSDBA or SYSOPER connection already holds the privileges, so no query is made.
        if (!"NORMAL".equals(getConnectingRole()))
            return true;
        String user = getUsername();
        // Without a user name in the properties the answer is false.
        return user != null && checkUserSysPrivs(user);
    }

    /**
     * Whether the user may connect as SYSDBA or SYSOPER (the password file's users).
     */
    public boolean checkUserSysPrivs(String userName) throws SQLException
    {
        // The name is upper-cased before matching, so "scott" matches SCOTT.
        return queryValue("SELECT username FROM v$pwfile_users WHERE username = ?"
                          + " AND (sysdba = 'TRUE' OR sysoper = 'TRUE')",
                          new Object[] { userName.toUpperCase() }) != null;
    }

    public long getDBID() throws SQLException
    {
        return queryLong("SELECT dbid FROM v$database", null);
    }

    public int getInstanceNumber() throws SQLException
    {
        return (int)queryLong("SELECT instance_number FROM v$instance", null);
    }

    public int getThreadNumber() throws SQLException
    {
        return (int)queryLong("SELECT thread# FROM v$instance", null);
    }

    public String getInstanceName() throws SQLException
    {
        return queryString("SELECT instance_name FROM v$instance", null);
    }

    public String getInstanceName(int instNum) throws SQLException
    {
        // gv$instance covers every instance, so any instance number can be named, not only this
        // one.
        return queryString("SELECT instance_name FROM gv$instance WHERE inst_id = ?",
                           new Object[] { Integer.valueOf(instNum) });
    }

    /**
     * The instance's startup time, in milliseconds.
     */
    public long getStartupTime() throws SQLException
    {
        Object o = queryValue("SELECT startup_time FROM v$instance", null);
        // A non-date value and a missing row both throw SQLException.
        if (!(o instanceof java.util.Date))
            throw new SQLException("No startup time");
        return ((java.util.Date)o).getTime();
    }

    /**
     * The database's clock less this machine's, in milliseconds.
     */
    public long getDeltaTime() throws SQLException
    {
        Object o = queryValue("SELECT SYSDATE FROM dual", null);
        if (!(o instanceof java.util.Date))
            throw new SQLException("No database time");
        // Positive when the database is ahead. For example, a database time of 10:00:05 against a
        // local time of 10:00:00 gives 5000.
        return ((java.util.Date)o).getTime() - System.currentTimeMillis();
    }

    public String getDBTimeZone() throws SQLException
    {
        return queryString("SELECT DBTIMEZONE FROM dual", null);
    }

    /**
     * The time zone of the instance's host (its SYSTIMESTAMP's offset).
     */
    public TimeZone getInstanceTimeZone() throws SQLException
    {
        String tz = queryString("SELECT TO_CHAR(SYSTIMESTAMP, 'TZH:TZM') FROM dual", null);
        // An offset of "+05:30" gives the zone GMT+05:30, and no row gives GMT;
        // TimeZone.getTimeZone falls back to GMT for an id it cannot parse.
        return TimeZone.getTimeZone("GMT" + (tz == null ? "" : tz.trim()));
    }

    /**
     * The database's name of the JDBC type (java.sql.Types).
     */
    public String getSqlType(int type) throws SQLException
    {
        // All numeric JDBC types map to NUMBER; any type not listed throws SQLException.
        switch (type)
        {
            case Types.CHAR: return "CHAR";
            case Types.VARCHAR: return "VARCHAR2";
            case Types.LONGVARCHAR: return "LONG";
            case Types.NUMERIC: case Types.DECIMAL: case Types.INTEGER: case Types.SMALLINT:
            case Types.TINYINT: case Types.BIGINT: case Types.FLOAT: case Types.DOUBLE:
            case Types.REAL: return "NUMBER";
            case Types.DATE: return "DATE";
            case Types.TIMESTAMP: return "TIMESTAMP";
            case Types.BINARY: case Types.VARBINARY: return "RAW";
            case Types.LONGVARBINARY: return "LONG RAW";
            case Types.BLOB: return "BLOB";
            case Types.CLOB: return "CLOB";
            case Types.ARRAY: return "VARRAY";
            case Types.STRUCT: return "OBJECT";
            case Types.REF: return "REF";
            default: throw new SQLException("Unknown SQL type " + type);
        }
    }

    /**
     * Sets the module, action, client info and client identifier of the session (each cut to
     * its E2E_MAX_LEN); a null entry leaves the metric as it is.
     */
    public void setE2EMetrics(String[] metrics)
    {
        boolean changed = false;
        for (int i = 0; metrics != null && i < E2E_INDEX_COUNT && i < metrics.length; i++)
        {
            // Slots given as E2E_METRIC_NOCHANGE keep their stored value.
            if (metrics[i] == E2E_METRIC_NOCHANGE)
                continue;
            // Over-long values keep their leading part. For example, with E2E_MAX_LEN[i] at 10, a
            // 15-character value keeps its first 10 characters.
            String v = metrics[i].length() > E2E_MAX_LEN[i]
                ? metrics[i].substring(0, E2E_MAX_LEN[i]) : metrics[i];
            changed |= !v.equals(m_e2eMetrics[i]);
            m_e2eMetrics[i] = v;
        }
        // When nothing differs from the stored values, the database is not called.
        if (!changed)
            return;
        CallableStatement cs = null;
        try
        {
            cs = m_conn.prepareCall("BEGIN DBMS_APPLICATION_INFO.SET_MODULE(?, ?);"
                                    + " DBMS_APPLICATION_INFO.SET_CLIENT_INFO(?);"
                                    + " DBMS_SESSION.SET_IDENTIFIER(?); END;");
            // All stored values are sent, unchanged ones included. The placeholders take module,
            // action, client info and identifier in that order, so the metrics array must hold
            // them in that order.
            for (int i = 0; i < E2E_INDEX_COUNT; i++)
                cs.setString(i + 1, m_e2eMetrics[i]);
            cs.execute();
        }
        catch (SQLException e)
        {
            // A failure is only logged at debug level; the stored values have already been
            // updated.
            if (s_log.isDebugEnabled())
                s_log.debug("Cannot set the end-to-end metrics: " + e.getMessage());
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    public int getSID()
    {
        try
        {
            // The SID comes back as a string and queryLong parses it; any failure gives -1.
            return (int)queryLong("SELECT SYS_CONTEXT('USERENV', 'SID') FROM dual", null);
        }
        catch (SQLException e)
        {
            s_log.error("Cannot read the session id: " + e.getMessage());
            return -1;
        }
    }

    public int getSessionSerialNumber()
    {
        try
        {
            // When getSID fails, -1 finds no session row, the query throws, and this method also
            // returns -1.
            return (int)queryLong("SELECT serial# FROM v$session WHERE sid = ?",
                                  new Object[] { Integer.valueOf(getSID()) });
        }
        catch (SQLException e)
        {
            s_log.error("Cannot read the session serial number: " + e.getMessage());
            return -1;
        }
    }

    // ------------------------------------------------------------ the driver's connection

    public oracle.jdbc.OracleConnection _getPC()
    {
        return m_conn._getPC();
    }

    public int getDefaultRowPrefetch()
    {
        return m_conn.getDefaultRowPrefetch();
    }

    public void setDefaultRowPrefetch(int a0) throws SQLException
    {
        m_conn.setDefaultRowPrefetch(a0);
    }

    public int getDefaultExecuteBatch()
    {
        return m_conn.getDefaultExecuteBatch();
    }

    public void setDefaultExecuteBatch(int a0) throws SQLException
    {
        m_conn.setDefaultExecuteBatch(a0);
    }

    public java.sql.CallableStatement prepareCall(String a0) throws SQLException
    {
        // Callable statements are the driver's own and are never added to m_statements, so the
        // loop in close does not reach them.
        return m_conn.prepareCall(a0);
    }

    public String nativeSQL(String a0) throws SQLException
    {
        return m_conn.nativeSQL(a0);
    }

    public void setAutoCommit(boolean a0) throws SQLException
    {
        m_conn.setAutoCommit(a0);
    }

    public boolean getAutoCommit() throws SQLException
    {
        return m_conn.getAutoCommit();
    }

    public void commit() throws SQLException
    {
        m_conn.commit();
    }

    public void rollback() throws SQLException
    {
        m_conn.rollback();
    }

    public boolean isClosed() throws SQLException
    {
        // close relies on this to return early on an already closed connection.
        return m_conn.isClosed();
    }

    public java.sql.DatabaseMetaData getMetaData() throws SQLException
    {
        return m_conn.getMetaData();
    }

    public void setReadOnly(boolean a0) throws SQLException
    {
        m_conn.setReadOnly(a0);
    }

    public boolean isReadOnly() throws SQLException
    {
        return m_conn.isReadOnly();
    }

    public void setCatalog(String a0) throws SQLException
    {
        m_conn.setCatalog(a0);
    }

    public String getCatalog() throws SQLException
    {
        return m_conn.getCatalog();
    }

    public void setTransactionIsolation(int a0) throws SQLException
    {
        m_conn.setTransactionIsolation(a0);
    }

    public int getTransactionIsolation() throws SQLException
    {
        return m_conn.getTransactionIsolation();
    }

    public java.sql.SQLWarning getWarnings() throws SQLException
    {
        return m_conn.getWarnings();
    }

    public void clearWarnings() throws SQLException
    {
        m_conn.clearWarnings();
    }

    public java.sql.CallableStatement prepareCall(String a0, int a1, int a2) throws SQLException
    {
        return m_conn.prepareCall(a0, a1, a2);
    }

    public java.util.Map<String, Class<?>> getTypeMap() throws SQLException
    {
        return m_conn.getTypeMap();
    }

    public void setTypeMap(java.util.Map<String, Class<?>> a0) throws SQLException
    {
        m_conn.setTypeMap(a0);
    }

    public void setHoldability(int a0) throws SQLException
    {
        m_conn.setHoldability(a0);
    }

    public int getHoldability() throws SQLException
    {
        return m_conn.getHoldability();
    }

    public java.sql.Savepoint setSavepoint() throws SQLException
    {
        return m_conn.setSavepoint();
    }

    public java.sql.Savepoint setSavepoint(String a0) throws SQLException
    {
        return m_conn.setSavepoint(a0);
    }

    public void rollback(java.sql.Savepoint a0) throws SQLException
    {
        m_conn.rollback(a0);
    }

    public void releaseSavepoint(java.sql.Savepoint a0) throws SQLException
    {
        m_conn.releaseSavepoint(a0);
    }

    public java.sql.CallableStatement prepareCall(String a0, int a1, int a2, int a3) throws SQLException
    {
        return m_conn.prepareCall(a0, a1, a2, a3);
    }

    public java.sql.Clob createClob() throws SQLException
    {
        return m_conn.createClob();
    }

    public java.sql.Blob createBlob() throws SQLException
    {
        return m_conn.createBlob();
    }

    public java.sql.NClob createNClob() throws SQLException
    {
        return m_conn.createNClob();
    }

    public java.sql.SQLXML createSQLXML() throws SQLException
    {
        return m_conn.createSQLXML();
    }

    public boolean isValid(int a0) throws SQLException
    {
        return m_conn.isValid(a0);
    }

    public void setClientInfo(String a0, String a1) throws java.sql.SQLClientInfoException
    {
        m_conn.setClientInfo(a0, a1);
    }

    public void setClientInfo(java.util.Properties a0) throws java.sql.SQLClientInfoException
    {
        m_conn.setClientInfo(a0);
    }

    public String getClientInfo(String a0) throws SQLException
    {
        return m_conn.getClientInfo(a0);
    }

    public java.util.Properties getClientInfo() throws SQLException
    {
        return m_conn.getClientInfo();
    }

    public java.sql.Array createArrayOf(String a0, Object[] a1) throws SQLException
    {
        return m_conn.createArrayOf(a0, a1);
    }

    public java.sql.Struct createStruct(String a0, Object[] a1) throws SQLException
    {
        return m_conn.createStruct(a0, a1);
    }

    public void setSchema(String a0) throws SQLException
    {
        m_conn.setSchema(a0);
    }

    public String getSchema() throws SQLException
    {
        return m_conn.getSchema();
    }

    public void abort(java.util.concurrent.Executor a0) throws SQLException
    {
        m_conn.abort(a0);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor a0, int a1) throws SQLException
    {
        m_conn.setNetworkTimeout(a0, a1);
    }

    public int getNetworkTimeout() throws SQLException
    {
        return m_conn.getNetworkTimeout();
    }

    public <T> T unwrap(Class<T> a0) throws SQLException
    {
        return m_conn.unwrap(a0);
    }

    public boolean isWrapperFor(Class<?> a0) throws SQLException
    {
        return m_conn.isWrapperFor(a0);
    }

}
