// Stand-in (data-net-security) for the database driver: oracle.jdbc.driver.EngineProxy, written from its callers here.
package oracle.jdbc.driver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Struct;
import java.sql.Types;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.OracleParameterMetaData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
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
import oracle.sql.ORAData;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sql.TIMESTAMPTZ;

/**
 * Stand-in (data-net-security) for the driver's connection, statement and result set classes:
 * the handler behind each oracle.jdbc object that OracleDriver hands out. The object is a proxy
 * over the engine's own JDBC object (the engine that stands in for the database, see
 * OracleDriver): the JDBC calls go straight on to it, and the driver's extensions are done here
 * on top of it: oracle.sql values in and out, binds by name, update batching, row prefetch, the
 * server's own statements (HostStatement), and a DATE less a DATE read as days (see days).
 * oracle.jdbc.pool.OracleConnectionCacheImpl makes its pooled connections here too.
 */
public final class EngineProxy implements InvocationHandler
{
    /**
     * The engine's object: a Connection, Statement, ResultSet or DatabaseMetaData; for a procedure
     * call, null until the call first runs.
     */
    private Object m_target;
    /** The handler of the connection this object belongs to (itself for a connection). */
    private final EngineProxy m_conn;
    /** The proxy a getStatement or getConnection call answers with. */
    private final Object m_parent;
    private Object m_self;

    // connection state
    private int m_rowPrefetch = 10;
    private int m_executeBatch = 1;
    private final Set<EngineProxy> m_batching = new HashSet<EngineProxy>();
    /** For a pooled connection: the physical connection and what its close does instead. */
    private oracle.jdbc.OracleConnection m_physical;
    private Runnable m_onClose;

    // statement state
    /** The names of the binds of the SQL, by position (null when it binds by position). */
    private List<String> m_names;
    private int m_batchValue = 1;
    private int m_pending;
    /** For a PL/SQL block that is one procedure call: the call. */
    private ProcedureCall m_call;
    /** For a statement of the server's own (see HostStatement) prepared: its SQL, run by its execute. */
    private String m_host;
    /** For a function call with OUT parameters: the row of the result and OUT values, once read. */
    private ResultSet m_row;
    /** The engine's types of the statement's parameters (java.sql.Types, by index), once read. */
    private int[] m_paramTypes;
    /** Whether the last parameter read came from that row (for wasNull). */
    private boolean m_rowRead;
    private boolean m_closed;

    private EngineProxy(Object target, EngineProxy conn, Object parent)
    {
        m_target = target;
        m_conn = conn == null ? this : conn;
        m_parent = parent;
    }

    /** A driver connection over the engine's connection. */
    static OracleConnection connection(Connection c)
    {
        EngineProxy h = new EngineProxy(c, null, null);
        return (OracleConnection)h.proxy(OracleConnection.class);
    }

    /**
     * A connection of a pool over a physical driver connection: the same connection whose close
     * runs onClose (giving the physical one back to the pool) in place of closing it.
     */
    public static OracleConnection pooled(oracle.jdbc.OracleConnection physical, Runnable onClose)
    {
        EngineProxy p = (EngineProxy)Proxy.getInvocationHandler(physical);
        EngineProxy h = new EngineProxy(p.m_target, null, null);
        h.m_rowPrefetch = p.m_rowPrefetch;
        h.m_executeBatch = p.m_executeBatch;
        h.m_physical = physical;
        h.m_onClose = onClose;
        return (OracleConnection)h.proxy(OracleConnection.class);
    }

    private Object proxy(Class<?> type)
    {
        m_self = Proxy.newProxyInstance(EngineProxy.class.getClassLoader(), new Class<?>[] {type}, this);
        return m_self;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
    {
        if (args == null)
            args = new Object[0];
        try
        {
            if (m.getDeclaringClass() == Object.class)
                return object(proxy, m, args);
            if (m.getName().endsWith("AtName"))
                return atName(m, args);
            if (m_host != null && m.getName().matches("execute(Update|LargeUpdate)?") && args.length == 0)
                return host(m, m_host);
            Object r = m_call == null ? NOT_MINE : call(m, args);
            if (r != NOT_MINE)
                return r;
            r = oracle(m, args);
            if (r != NOT_MINE)
                return r;
            r = engine(m, args);
            if (r instanceof BigDecimal && ((BigDecimal)r).scale() < 0)
                r = ((BigDecimal)r).setScale(0);
            return m.getReturnType() == void.class ? null : wrap(m, r);
        }
        catch (InvocationTargetException e)
        {
            throw oracleError(e.getCause());
        }
        catch (SQLException e)
        {
            throw oracleError(e);
        }
    }

    /**
     * The engine's unique-key violation (its code 23505) as the database's, ORA-00001 (code 1), and
     * its table or view not found (42102, 42103, 42104) as ORA-00942 (code 942).
     */
    private static Throwable oracleError(Throwable t)
    {
        int code = t instanceof SQLException ? ((SQLException)t).getErrorCode() : 0;
        if (code != 23505 && (code < 42102 || code > 42104))
            return t;
        SQLException e = (SQLException)t;
        String message = (code == 23505 ? "ORA-00001: unique constraint violated: " : "ORA-00942: table or view does not exist: ")
            + e.getMessage();
        code = code == 23505 ? 1 : 942;
        return e instanceof BatchUpdateException
            ? new BatchUpdateException(message, e.getSQLState(), code, ((BatchUpdateException)e).getUpdateCounts(), e)
            : new SQLException(message, e.getSQLState(), code, e);
    }

    private Object object(Object proxy, Method m, Object[] args)
    {
        switch (m.getName())
        {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy))
                    + "[" + m_target + "]";
        }
    }

    private static final Object NOT_MINE = new Object();

    /** The driver's own extensions, and the JDBC calls whose work they change. */
    private Object oracle(Method m, Object[] a) throws Throwable
    {
        if (m_target instanceof ResultSet && a.length == 1 && m.getName().matches("get(Object|String|BigDecimal|Double|Float|Long|Int)"))
        {
            Object days = days(m, a[0]);
            if (days != NOT_MINE)
                return days;
        }
        switch (m.getName())
        {
            // connection
            case "_getPC":
                return m_physical != null ? m_physical : m_self;
            case "getDefaultRowPrefetch":
                return m_rowPrefetch;
            case "setDefaultRowPrefetch":
                m_rowPrefetch = (Integer)a[0];
                return null;
            case "getDefaultExecuteBatch":
                return m_executeBatch;
            case "setDefaultExecuteBatch":
                m_executeBatch = (Integer)a[0];
                return null;
            case "prepareStatement":
            case "prepareCall":
                if (m_target instanceof Connection)
                    return prepare(m, a);
                break;
            case "commit":
                if (m_target instanceof Connection)
                    for (EngineProxy s : new ArrayList<EngineProxy>(m_batching))
                        s.sendBatch();
                break;
            case "close":
                if (m_physical != null)
                {
                    // a pooled connection: the physical one goes back to the pool, once
                    if (m_onClose != null)
                    {
                        for (EngineProxy s : new ArrayList<EngineProxy>(m_batching))
                            s.sendBatch();
                        Runnable r = m_onClose;
                        m_onClose = null;
                        r.run();
                    }
                    return null;
                }
                if (m_target instanceof PreparedStatement)
                    sendBatch();
                break;
            case "isClosed":
                if (m_physical != null && m_onClose == null)
                    return true;
                break;

            // statement
            case "clearDefines":
            case "defineColumnType":
            case "defineColumnTypeBytes":
            case "defineColumnTypeChars":
            case "defineParameterType":
            case "defineParameterTypeBytes":
            case "defineParameterTypeChars":
            case "setResultSetCache":
            case "setCheckBindTypes":
            case "setFormOfUse":
            case "setDisableStmtCaching":
                // Hints on how the driver fetches and binds: the engine chooses for itself.
                return null;
            case "getRowPrefetch":
                return ((Statement)m_target).getFetchSize();
            case "setRowPrefetch":
                ((Statement)m_target).setFetchSize((Integer)a[0]);
                return null;
            // Unlike the driver, which keeps a statement closed with a key in its explicit
            // statement cache for reuse under that key, this stub closes the engine's statement
            // outright, so nothing is kept under the key.
            case "closeWithKey":
                ((Statement)m_target).close();
                return null;
            case "creationState":
                // Statements are not cached by key, so each one is new.
                return 0;
            case "isNCHAR":
                return isNCHAR((Integer)a[0]);
            case "getExecuteBatch":
                return m_batchValue;
            case "setExecuteBatch":
                if ((Integer)a[0] < 1)
                    throw new SQLException("batch value must be at least 1: " + a[0]);
                m_batchValue = (Integer)a[0];
                return null;
            case "sendBatch":
                return sendBatch();
            case "executeUpdate":
                if (a.length == 0 && m_batchValue > 1)
                    return batch();
                break;
            case "OracleGetParameterMetaData":
                return new EngineProxy(((PreparedStatement)m_target).getParameterMetaData(), m_conn, m_self)
                    .proxy(OracleParameterMetaData.class);
            // The driver supports DML RETURNING ... INTO through these two calls; this stub always
            // throws for them, because the engine has no such clause.
            case "getReturnResultSet":
            case "registerReturnParameter":
                throw new SQLFeatureNotSupportedException("the engine has no RETURNING ... INTO: " + m.getName());
            case "setCursor":
                throw new SQLFeatureNotSupportedException("the engine takes no cursor as a bind value");
            case "setStructDescriptor":
                throw new SQLFeatureNotSupportedException("the engine has no object types: setStructDescriptor");
            case "setCustomDatum":
                bind((Integer)a[0], a[1] == null ? null : ((CustomDatum)a[1]).toDatum((OracleConnection)m_conn.m_self));
                return null;
            case "setORAData":
                bind((Integer)a[0], a[1] == null ? null : ((ORAData)a[1]).toDatum((Connection)m_conn.m_self));
                return null;
            // The driver binds setFixedCHAR as a CHAR, compared with blank padding. This stub
            // binds it as plain text, so trailing blanks count in comparisons.
            case "setFixedCHAR":
            case "setStringForClob":
                ((PreparedStatement)m_target).setString((Integer)a[0], (String)a[1]);
                return null;
            case "setBytesForBlob":
                ((PreparedStatement)m_target).setBytes((Integer)a[0], (byte[])a[1]);
                return null;
            case "setObject":
            case "setString":
                if (a.length == 2 && a[0] instanceof Integer && a[1] instanceof String && binary((Integer)a[0])
                    && HEX.matcher((String)a[1]).matches())
                {
                    // the database's conversion of text to RAW: hexadecimal digits
                    ((PreparedStatement)m_target).setBytes((Integer)a[0], hexBytes((String)a[1]));
                    return null;
                }
                break;
            case "getString":
                // the database's conversion of RAW to text: hexadecimal digits
                Object raw = a.length == 1 ? get("getObject", a[0]) : null;
                if (raw instanceof byte[])
                    return new RAW((byte[])raw).stringValue();
                // a whole number the engine keeps with a power of ten (4E+3): the database's digits
                if (raw instanceof BigDecimal && ((BigDecimal)raw).scale() < 0)
                    return ((BigDecimal)raw).toPlainString();
                break;
            case "getBytes":
                return bytes(a[0]);
            case "setBinaryDouble":
            case "setBinaryFloat":
                bind((Integer)a[0], a[1]);
                return null;
            // Only the current length, a[3], is used here: at most that many leading elements are
            // bound, and never more than the array holds. The driver also takes the maximum
            // length, the element SQL type and the element maximum length to size and type the
            // bind; this stub ignores all three.
            case "setPlsqlIndexTable":
                Object data = a[1];
                int n = Math.min((Integer)a[3], java.lang.reflect.Array.getLength(data));
                Object[] elems = new Object[n];
                for (int i = 0; i < n; i++)
                    elems[i] = java.lang.reflect.Array.get(data, i);
                ((PreparedStatement)m_target).setObject((Integer)a[0], elems);
                return null;

            // out parameters and columns as oracle.sql values
            case "getArray":
            case "getARRAY":
                ARRAY array = array(get("getObject", a[0]));
                // a column of text arrays: its elements as String[], however many are set
                ResultSetMetaData md = !(a[0] instanceof Integer) ? null : m_target instanceof ResultSet
                    ? ((ResultSet)m_target).getMetaData() : ((PreparedStatement)m_target).getMetaData();
                return array != null && md != null && TEXT_ARRAY.matcher(md.getColumnTypeName((Integer)a[0])).matches()
                    ? new ARRAY(null, null, java.util.Arrays.copyOf((Object[])array.getArray(), ((Object[])array.getArray()).length, String[].class)) : array;
            case "getBLOB":
                java.sql.Blob b = (java.sql.Blob)get("getBlob", a[0]);
                return b == null ? null : new BLOB(b);
            case "getCLOB":
                java.sql.Clob c = (java.sql.Clob)get("getClob", a[0]);
                if (c == null || m_call == null)
                    return c == null ? null : new CLOB(c);
                // a procedure's LOB for writing: the locator it named in the session (see CLOB)
                try (Statement st = ((Connection)m_conn.m_target).createStatement();
                     ResultSet r = st.executeQuery("SELECT @LOB_LOCATOR, SET(@LOB_LOCATOR, NULL)"))
                {
                    Array locator = r.next() ? r.getArray(1) : null;
                    return new CLOB(c, locator == null ? null : (Object[])locator.getArray(), (Connection)m_conn.m_target);
                }
            case "getBFILE":
            case "getBfile":
                byte[] f = (byte[])get("getBytes", a[0]);
                return f == null ? null : new BFILE(f);
            case "getCHAR":
                String s = (String)get("getString", a[0]);
                return s == null ? null : new CHAR(s);
            case "getDATE":
                java.sql.Timestamp t = (java.sql.Timestamp)get("getTimestamp", a[0]);
                return t == null ? null : new DATE(t);
            case "getNUMBER":
                java.math.BigDecimal d = (java.math.BigDecimal)get("getBigDecimal", a[0]);
                return d == null ? null : new NUMBER(d);
            case "getRAW":
                byte[] r = bytes(a[0]);
                return r == null ? null : new RAW(r);
            case "getROWID":
                byte[] id = (byte[])get("getBytes", a[0]);
                return id == null ? null : new ROWID(id);
            case "getREF":
                java.sql.Ref ref = (java.sql.Ref)get("getRef", a[0]);
                return ref == null ? null : new REF(ref);
            case "getSTRUCT":
                Object o = get("getObject", a[0]);
                if (o == null)
                    return null;
                if (o instanceof Struct)
                    return new STRUCT(null, null, ((Struct)o).getAttributes());
                if (o instanceof Array)
                    o = ((Array)o).getArray();
                if (o instanceof Object[])
                    return new STRUCT(null, null, (Object[])o);
                throw new SQLException("not an object value: " + o.getClass().getName());
            case "getTIMESTAMPTZ":
                OffsetDateTime odt = m_target instanceof ResultSet
                    ? ((ResultSet)m_target).getObject((Integer)a[0], OffsetDateTime.class)
                    : ((CallableStatement)m_target).getObject((Integer)a[0], OffsetDateTime.class);
                return odt == null ? null : new TIMESTAMPTZ(odt);
            case "getCursor":
                ResultSet rs = (ResultSet)get("getObject", a[0]);
                return rs == null ? null : new EngineProxy(rs, m_conn, m_self).proxy(OracleResultSet.class);
            case "getOracleObject":
                return Datum.of(get("getObject", a[0]));
            case "getCustomDatum":
                Datum v = Datum.of(get("getObject", a[0]));
                int type = m_target instanceof ResultSet
                    ? ((ResultSet)m_target).getMetaData().getColumnType((Integer)a[0]) : Types.OTHER;
                return ((CustomDatumFactory)a[1]).create(v, type);
            case "getAsciiStream":
            case "getBinaryStream":
            case "getUnicodeStream":
                if (m_target instanceof CallableStatement && m.getDeclaringClass() != ResultSet.class)
                    return stream(m.getName(), (Integer)a[0]);
                break;
            default:
                if (m.getName().startsWith("set") && a.length == 2 && a[0] instanceof Integer
                    && m.getDeclaringClass().getName().startsWith("oracle."))
                {
                    // setARRAY, setRAW, setNUMBER, setOracleObject ...: an oracle.sql value
                    bind((Integer)a[0], a[1]);
                    return null;
                }
        }
        return NOT_MINE;
    }

    /** A JDBC call handed on to the engine's object, oracle.sql values in it made plain. */
    private Object engine(Method m, Object[] a) throws Throwable
    {
        Method em = m;
        if (!m.getDeclaringClass().isInstance(m_target))
            em = m_target.getClass().getMethod(m.getName(), m.getParameterTypes());
        Object[] b = a.clone();
        if (m_target instanceof Statement && b.length >= 1 && b[0] instanceof String
            && m.getName().matches("execute(Update|LargeUpdate)?") && HostStatement.matches((String)b[0]))
            return host(m, (String)b[0]);
        if (m_target instanceof Statement && b.length >= 1 && b[0] instanceof String
            && (m.getName().startsWith("execute") || m.getName().equals("addBatch")))
            b[0] = lockTable(OracleSyntax.forEngine((String)b[0]));
        for (int i = 0; i < b.length; i++)
        {
            if (b[i] instanceof Datum)
                b[i] = ((Datum)b[i]).toJdbc();
            else if (b[i] != null && Proxy.isProxyClass(b[i].getClass())
                     && Proxy.getInvocationHandler(b[i]) instanceof EngineProxy)
                b[i] = ((EngineProxy)Proxy.getInvocationHandler(b[i])).m_target;
        }
        if (m.getName().startsWith("set") && b.length >= 2 && a[1] instanceof Datum)
        {
            // setObject(i, datum), setArray(i, ARRAY) ...
            bind((Integer)a[0], a[1]);
            return null;
        }
        return em.invoke(m_target, b);
    }

    /** What a JDBC call returns, each JDBC object in it a driver object over the engine's. */
    private Object wrap(Method m, Object r)
    {
        if (r == null)
            return null;
        Class<?> rt = m.getReturnType();
        if (rt == Connection.class)
            return m_conn.m_self;
        if (r instanceof Statement && rt == Statement.class && "getStatement".equals(m.getName()))
            return m_parent;
        EngineProxy h = new EngineProxy(r, m_conn, m_self);
        if (r instanceof CallableStatement)
            return h.statement(OracleCallableStatement.class);
        if (r instanceof PreparedStatement)
            return h.statement(OraclePreparedStatement.class);
        if (r instanceof Statement)
            return h.statement(OracleStatement.class);
        if (r instanceof ResultSet)
            return h.proxy(OracleResultSet.class);
        if (r instanceof DatabaseMetaData)
            return h.proxy(OracleDatabaseMetaData.class);
        if (r instanceof ParameterMetaData && rt == ParameterMetaData.class)
            return h.proxy(OracleParameterMetaData.class);
        return r;
    }

    private Object statement(Class<?> type) throws RuntimeException
    {
        try
        {
            ((Statement)m_target).setFetchSize(m_conn.m_rowPrefetch);
        }
        catch (SQLException e)
        {
            // the engine keeps its own fetch size
        }
        m_batchValue = m_conn.m_executeBatch;
        return proxy(type);
    }

    /**
     * prepareStatement or prepareCall: the SQL with its ":name" binds made "?" for the engine; a
     * PL/SQL block that is one procedure call (by either) is prepared on the engine when it runs, one that is
     * one EXECUTE IMMEDIATE of a quoted text is that statement.
     */
    private Object prepare(Method m, Object[] a) throws Throwable
    {
        List<String> names = new ArrayList<String>();
        Object[] b = a.clone();
        a = a.clone();
        a[0] = ProcedureCall.immediate((String)a[0]);
        b[0] = lockTable(OracleSyntax.forEngine(positional((String)a[0], names)));
        ProcedureCall call = ProcedureCall.of((String)b[0], m, b);
        Object p;
        if (HostStatement.matches((String)a[0]))
        {
            // the server's own statement: an engine statement that runs it by the rule when executed
            EngineProxy h = new EngineProxy(((Connection)m_target).createStatement(), this, m_self);
            h.m_host = (String)a[0];
            p = h.statement(m.getName().equals("prepareCall") ? OracleCallableStatement.class : OraclePreparedStatement.class);
        }
        else if (call != null)
        {
            EngineProxy c = new EngineProxy(null, this, m_self);
            c.m_call = call;
            c.m_batchValue = m_executeBatch;
            p = c.proxy(OracleCallableStatement.class);
        }
        else
            p = wrap(m, prepareCalling(m, b));
        EngineProxy h = (EngineProxy)Proxy.getInvocationHandler(p);
        h.m_names = names.isEmpty() ? null : names;
        return p;
    }

    private static final Pattern TEXT_ARRAY = Pattern.compile("(CHARACTER VARYING|VARCHAR|CHARACTER|CHAR)(\\(\\d+\\))? ARRAY");
    private static final Pattern NO_COLUMN = Pattern.compile("Column \"([A-Z_$#][\\w$#]*)\\.([A-Z_$#][\\w$#]*)\" not found");

    /**
     * Prepares the SQL on the engine; a package's function without arguments written without
     * parentheses (PKG.FUNC, the engine's column of a table PKG) is called as PKG.FUNC().
     */
    private Object prepareCalling(Method m, Object[] b) throws Throwable
    {
        for (;;)
        {
            try
            {
                return m.invoke(m_target, b);
            }
            catch (InvocationTargetException e)
            {
                if (e.getCause() instanceof SQLException && ((SQLException)e.getCause()).getErrorCode() == 90110)
                {
                    // values not comparable: a RAW column compared with a text column, as the database compares them
                    String sql = OracleSyntax.rawWithText((String)b[0], columnTypes());
                    if (sql.equals(b[0]))
                        throw e;
                    b[0] = sql;
                    continue;
                }
                Matcher c = e.getCause() instanceof SQLException ? NO_COLUMN.matcher(e.getCause().getMessage()) : null;
                if (c == null || !c.find() || !routine(c.group(1), c.group(2)))
                    throw e;
                String sql = ((String)b[0]).replaceAll("(?i)\\b" + Pattern.quote(c.group(1)) + "\\s*\\.\\s*" + Pattern.quote(c.group(2))
                                                       + "\\b(?!\\s*\\()", "$0()");
                if (sql.equals(b[0]))
                    throw e;
                b[0] = sql;
            }
        }
    }

    /** The engine's columns whose name has one type wherever it stands: B binary (RAW), C text. */
    private Map<String, Character> columnTypes() throws SQLException
    {
        Map<String, Character> types = new HashMap<String, Character>();
        try (Statement s = ((Connection)m_target).createStatement(); ResultSet r = s.executeQuery("SELECT COLUMN_NAME, MIN(DATA_TYPE) "
                 + "FROM INFORMATION_SCHEMA.COLUMNS GROUP BY COLUMN_NAME HAVING COUNT(DISTINCT DATA_TYPE) = 1 AND MIN(DATA_TYPE) "
                 + "IN ('BINARY VARYING', 'CHARACTER VARYING')"))
        {
            while (r.next())
                types.put(r.getString(1), r.getString(2).startsWith("BINARY") ? 'B' : 'C');
        }
        return types;
    }

    /** Whether the engine's schema holds a function of that name. */
    private boolean routine(String schema, String name) throws SQLException
    {
        try (PreparedStatement ps = ((Connection)m_target).prepareStatement(
                 "SELECT 1 FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_SCHEMA = ? AND ROUTINE_NAME = ?"))
        {
            ps.setString(1, schema);
            ps.setString(2, name);
            try (ResultSet r = ps.executeQuery())
            {
                return r.next();
            }
        }
    }

    /**
     * A method of a procedure call: binds and OUT registrations are kept for each run, CURSOR
     * parameters are read as the result set of the engine's call, and the other parameters are
     * taken at their place in the engine's call.
     */
    private Object call(Method m, Object[] a) throws Throwable
    {
        String n = m.getName();
        boolean byIndex = a.length >= 2 && a[0] instanceof Integer;
        if (byIndex && n.equals("registerOutParameter") && (Integer)a[1] == oracle.jdbc.OracleTypes.CURSOR)
        {
            if (m_call.cursor((Integer)a[0]) && m_target != null)
            {
                ((Statement)m_target).close();
                m_target = null;
            }
            return null;
        }
        if (byIndex && (n.startsWith("set") || n.equals("registerOutParameter")))
        {
            m_call.keep(m, a);
            return null;
        }
        if (n.equals("clearParameters"))
        {
            m_call.clear();
            return null;
        }
        if (n.startsWith("execute") && a.length == 0)
        {
            run();
            return NOT_MINE;
        }
        if (m_target == null)
        {
            switch (n)
            {
                case "close":
                    m_closed = true;
                    return null;
                case "isClosed":
                    return m_closed;
                case "getConnection":
                    return m_conn.m_self;
                default:
                    throw new SQLException("the procedure call " + m_call + " has not run on the engine: " + n);
            }
        }
        if (n.equals("wasNull") && m_row != null && m_rowRead)
            return m_row.wasNull();
        if (n.startsWith("get") && !n.equals("getMoreResults") && a.length >= 1 && a[0] instanceof Integer
            && m_call.rowColumn((Integer)a[0]) > 0)
        {
            // a row call's result or OUT parameter: its column of the row the engine's function returned
            if (m_row == null)
            {
                ResultSet rs = ((Statement)m_target).getResultSet();
                if (rs == null || !rs.next())
                    throw new SQLException("the function " + m_call + " returned no row for its OUT parameters");
                m_row = (ResultSet)new EngineProxy(rs, m_conn, m_self).proxy(OracleResultSet.class);
            }
            Object[] b = a.clone();
            b[0] = m_call.rowColumn((Integer)a[0]);
            if (m_call.isCursor((Integer)a[0]) && (n.equals("getCursor") || n.equals("getObject")))
                return cursor(m_row.getObject((Integer)b[0]));
            m_rowRead = true;
            return OracleResultSet.class.getMethod(n, m.getParameterTypes()).invoke(m_row, b);
        }
        m_rowRead = false;
        if (n.startsWith("get") && !n.equals("getMoreResults") && a.length >= 1 && a[0] instanceof Integer)
        {
            int i = (Integer)a[0];
            if (!m_call.isCursor(i))
                a[0] = m_call.engineIndex(i);
            else if (n.equals("getCursor") || n.equals("getObject"))
            {
                // a REF CURSOR outlives its statement: the rows are read off before the statement closes
                ResultSet rs = ((Statement)m_target).getResultSet();
                if (rs == null)
                    return null;
                javax.sql.rowset.CachedRowSet rows = javax.sql.rowset.RowSetProvider.newFactory().createCachedRowSet();
                rows.populate(rs);
                return new EngineProxy(rows, m_conn, m_self).proxy(OracleResultSet.class);
            }
            else
                throw new SQLException("parameter " + i + " is a CURSOR: " + n);
        }
        return NOT_MINE;
    }

    /**
     * A collection value as the engine holds it: an SQL array of its elements, or (a JAVA_OBJECT
     * value) a java.util.List or an Object[] of them; within it a List is a collection and an
     * Object[] an object's attributes (see Datum.plain).
     */
    private static ARRAY array(Object v) throws SQLException
    {
        if (v == null)
            return null;
        if (v instanceof Array)
            v = ((Array)v).getArray();
        else if (v instanceof List)
            v = ((List<?>)v).toArray();
        if (!(v instanceof Object[]))
            throw new SQLException("not a collection value: " + v.getClass().getName());
        return new ARRAY(null, null, v);
    }

    /** Runs a statement of the server's own by the rule (HostStatement): execute answers false, an update 0. */
    private Object host(Method m, String sql) throws SQLException
    {
        HostStatement.run((Connection)m_conn.m_target, sql);
        return m.getReturnType() == boolean.class ? (Object)false : m.getReturnType() == long.class ? (Object)0L : (Object)0;
    }

    /** A row call's CURSOR: the query its column holds (its text, or an Object[] of its text and bind values) run on the engine. */
    private Object cursor(Object query) throws SQLException
    {
        if (query == null)
            return null;
        Object[] q = query instanceof Object[] ? (Object[])query : new Object[] {query};
        PreparedStatement ps = ((Connection)m_conn.m_target).prepareStatement((String)q[0]);
        for (int i = 1; i < q.length; i++)
            ps.setObject(i, q[i]);
        ps.closeOnCompletion();
        return new EngineProxy(ps.executeQuery(), m_conn, m_self).proxy(OracleResultSet.class);
    }

    /** Prepares the engine's call once its CURSOR parameters are known, and hands it the binds. */
    private void run() throws Throwable
    {
        if (m_closed)
            throw new SQLException("statement closed");
        m_row = null;
        m_rowRead = false;
        if (m_target == null)
        {
            Object[] b = m_call.prepareArgs.clone();
            b[0] = m_call.engineSql((Connection)m_conn.m_target);
            m_target = m_call.prepare.invoke(m_conn.m_target, b);
            m_paramTypes = null;
            try
            {
                ((Statement)m_target).setFetchSize(m_conn.m_rowPrefetch);
            }
            catch (SQLException e)
            {
                // the engine keeps its own fetch size
            }
        }
        for (Object[] k : m_call.kept())
        {
            Method m = (Method)k[0];
            Object[] b = ((Object[])k[1]).clone();
            b[0] = m_call.engineIndex((Integer)b[0]);
            if (oracle(m, b) == NOT_MINE)
                engine(m, b);
        }
        for (int i : m_call.nullCursors())
            bind(m_call.engineIndex(i), null);
    }

    private static final Pattern LOCK_TABLE = Pattern.compile(
        "\\s*LOCK\\s+TABLE\\s+(.+?)\\s+IN\\s+[A-Za-z\\s]+?\\s+MODE(?:\\s+NOWAIT)?\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The database's "LOCK TABLE t[, ...] IN mode MODE [NOWAIT]" as the engine's locks on every row of
     * each table, held until the transaction ends ("UPDATE t SET c = c", c its first column): the
     * engine has no table locks, so rows that others insert meanwhile are not held back. Other SQL
     * is returned as it is.
     */
    private String lockTable(String sql) throws SQLException
    {
        Matcher m = LOCK_TABLE.matcher(ProcedureCall.afterComments(sql));
        if (!m.matches())
            return sql;
        StringBuilder out = new StringBuilder();
        for (String t : m.group(1).split(","))
        {
            t = t.trim();
            int dot = t.lastIndexOf('.');
            String schema = dot > 0 ? t.substring(0, dot).trim().toUpperCase() : null;
            String table = t.substring(dot + 1).trim().toUpperCase();
            String column = null;
            try (ResultSet rs = ((Connection)m_conn.m_target).getMetaData().getColumns(null, schema, table, null))
            {
                if (rs.next())
                    column = rs.getString("COLUMN_NAME");
            }
            if (column == null)
                throw new SQLException("ORA-00942: table or view does not exist: " + t, "42000", 942);
            out.append(out.length() > 0 ? "; " : "").append("UPDATE ").append(t)
               .append(" SET \"").append(column).append("\" = \"").append(column).append('"');
        }
        return out.toString();
    }

    /**
     * The SQL with each bind by name (":name" or ":1") made a "?", the names added to names in
     * order. Quoted text, comments and PL/SQL's ":=" stay as they are.
     */
    static String positional(String sql, List<String> names)
    {
        StringBuilder out = new StringBuilder(sql.length());
        int n = sql.length();
        for (int i = 0; i < n; i++)
        {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"')
            {
                int e = sql.indexOf(c, i + 1);
                e = e < 0 ? n - 1 : e;
                out.append(sql, i, e + 1);
                i = e;
            }
            else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-')
            {
                int e = sql.indexOf('\n', i);
                e = e < 0 ? n - 1 : e;
                out.append(sql, i, e + 1);
                i = e;
            }
            else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*')
            {
                int e = sql.indexOf("*/", i + 2);
                e = e < 0 ? n - 1 : e + 1;
                out.append(sql, i, e + 1);
                i = e;
            }
            else if (c == ':' && i + 1 < n && Character.isJavaIdentifierPart(sql.charAt(i + 1))
                     && (i == 0 || sql.charAt(i - 1) != ':'))
            {
                int e = i + 1;
                while (e < n && Character.isJavaIdentifierPart(sql.charAt(e)))
                    e++;
                names.add(sql.substring(i + 1, e).toUpperCase());
                out.append('?');
                i = e - 1;
            }
            else
                out.append(c);
        }
        return out.toString();
    }

    /** setXxxAtName(name, ...): setXxx(i, ...) for each place the name binds. */
    private Object atName(Method m, Object[] a) throws Throwable
    {
        String name = ((String)a[0]).toUpperCase();
        if (name.startsWith(":"))
            name = name.substring(1);
        String base = m.getName().substring(0, m.getName().length() - "AtName".length());
        Class<?>[] pt = m.getParameterTypes().clone();
        pt[0] = int.class;
        Method im = OraclePreparedStatement.class.getMethod(base, pt);
        boolean found = false;
        for (int i = 0; m_names != null && i < m_names.size(); i++)
        {
            if (m_names.get(i).equals(name))
            {
                Object[] b = a.clone();
                b[0] = i + 1;
                invoke(m_self, im, b);
                found = true;
            }
        }
        if (!found)
            throw new SQLException("no bind variable :" + name + " in the statement");
        return null;
    }

    private static final Pattern HEX = Pattern.compile("[0-9A-Fa-f]+");

    /** Hexadecimal digits as the database converts them to RAW (an odd count as if led by a 0). */
    private static byte[] hexBytes(String hex)
    {
        return java.util.HexFormat.of().parseHex(hex.length() % 2 == 0 ? hex : "0" + hex);
    }

    /** A column's or parameter's bytes; text of hexadecimal digits converted as the database converts it to RAW. */
    private byte[] bytes(Object col) throws Throwable
    {
        Object v = get("getObject", col);
        return v instanceof String && HEX.matcher((String)v).matches() ? hexBytes((String)v) : (byte[])get("getBytes", col);
    }

    /** Whether the engine takes the statement's parameter as binary (RAW): its types, read once. */
    private boolean binary(int index)
    {
        if (m_paramTypes == null)
        {
            try
            {
                ParameterMetaData md = ((PreparedStatement)m_target).getParameterMetaData();
                m_paramTypes = new int[md.getParameterCount() + 1];
                for (int i = 1; i < m_paramTypes.length; i++)
                    m_paramTypes[i] = md.getParameterType(i);
            }
            catch (SQLException | ClassCastException e)
            {
                m_paramTypes = new int[0];
            }
        }
        int t = index < m_paramTypes.length ? m_paramTypes[index] : Types.NULL;
        return t == Types.BINARY || t == Types.VARBINARY || t == Types.LONGVARBINARY || t == Types.BLOB;
    }

    /** Binds an oracle.sql value (or a plain one) at a position; null binds SQL NULL. */
    private void bind(int index, Object v) throws SQLException
    {
        PreparedStatement ps = (PreparedStatement)m_target;
        v = Datum.jdbc(v);
        if (v == null)
            ps.setNull(index, Types.NULL);
        else
            ps.setObject(index, v);
    }

    /**
     * A column that is a DATE less a DATE (or that times a number), which the engine answers with an
     * interval, as the database gives it: a number of days; NOT_MINE for any other value.
     */
    private Object days(Method m, Object col) throws Throwable
    {
        Object v = get("getObject", col);
        if (v == null || !v.getClass().getSimpleName().equals("Interval"))
            return NOT_MINE;
        ResultSet rs = (ResultSet)m_target;
        Duration d = col instanceof Integer ? rs.getObject((Integer)col, Duration.class) : rs.getObject((String)col, Duration.class);
        BigDecimal days = new BigDecimal(d.getSeconds()).add(BigDecimal.valueOf(d.getNano(), 9))
            .divide(BigDecimal.valueOf(86400), MathContext.DECIMAL64);
        Class<?> t = m.getReturnType();
        return t == String.class ? days.toPlainString() : t == double.class ? days.doubleValue() : t == float.class
            ? days.floatValue() : t == long.class ? days.longValue() : t == int.class ? days.intValue() : days;
    }

    /** The engine's getter of that name, by column (or parameter) index or name. */
    private Object get(String getter, Object col) throws Throwable
    {
        Class<?> on = m_target instanceof ResultSet ? ResultSet.class : CallableStatement.class;
        Class<?> by = col instanceof Integer ? int.class : String.class;
        try
        {
            return on.getMethod(getter, by).invoke(m_target, col);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    private InputStream stream(String kind, int index) throws SQLException
    {
        CallableStatement cs = (CallableStatement)m_target;
        if (kind.equals("getBinaryStream"))
        {
            byte[] b = cs.getBytes(index);
            return b == null ? null : new ByteArrayInputStream(b);
        }
        String s = cs.getString(index);
        if (s == null)
            return null;
        return new ByteArrayInputStream(s.getBytes(kind.equals("getAsciiStream")
            ? StandardCharsets.US_ASCII : StandardCharsets.UTF_16BE));
    }

    private boolean isNCHAR(int index) throws SQLException
    {
        ResultSetMetaData md = m_target instanceof PreparedStatement
            ? ((PreparedStatement)m_target).getMetaData() : null;
        if (md == null)
            return false;
        int t = md.getColumnType(index);
        return t == Types.NCHAR || t == Types.NVARCHAR || t == Types.LONGNVARCHAR || t == Types.NCLOB;
    }

    /**
     * executeUpdate under update batching: the row waits until the batch is full, sendBatch, commit
     * or close (a new batch value leaves the rows waiting).
     */
    private int batch() throws SQLException
    {
        ((PreparedStatement)m_target).addBatch();
        m_pending++;
        m_conn.m_batching.add(this);
        return m_pending >= m_batchValue ? sendBatch() : 0;
    }

    private int sendBatch() throws SQLException
    {
        if (m_pending == 0)
            return 0;
        m_pending = 0;
        m_conn.m_batching.remove(this);
        int sum = 0;
        for (int c : ((PreparedStatement)m_target).executeBatch())
            sum += c == Statement.SUCCESS_NO_INFO ? 1 : Math.max(c, 0);
        return sum;
    }
}
