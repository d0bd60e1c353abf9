package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import oracle.jdbc.OracleStatement;
import oracle.net.common.NetGetEnv;
import oracle.sysman.dateFormat.BadOracleDateFormatException;
import oracle.sysman.dateFormat.OracleDateFormat;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtSQLLOG;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VdbSession with autocommit turned on. Adds methods for timezone localisation,
 * logging and exposure to the CORBA interface.
 */
public class VdbAutoCommitSession extends VdbSession implements
        VdbCORBASessionOperations
{
    private static String execQueryTrace = "VdbAutoCommitSession.executeQuery";

    private static String execDMLTrace = "VdbAutoCommitSession.executeDML";

    private static String execDMLBindsTrace = "VdbAutoCommitSession.executeDMLWithBinds";

    private static String execDDLTrace = "VdbAutoCommitSession.executeDDL";

    private static String execSingletonTrace = "VdbAutoCommitSession.executeSingletonIntQuery";

    private static String execSingletonBindsTrace = "VdbAutoCommitSession.executeSingletonIntQueryWithBinds";

    private static String execQueryBindsTrace = "VdbAutoCommitSession.executeQueryWithBinds";

    private static String execBatchQueryTrace = "VdbAutoCommitSession.executeBatchQuery";

    private static String execBatchQueryBindsTrace = "VdbAutoCommitSession.executeBatchQueryWithBinds";

    private static String execCachedQueryTrace = "VdbAutoCommitSession.executeCachedQuery";

    private static String execCachedQueryTZLTrace = "VdbAutoCommitSession.executeCachedQueryTZL";

    private static String execCachedQueryBindsTrace = "VdbAutoCommitSession.executeCachedQueryWithBinds";

    private static String execCachedQueryBindsTZLTrace = "VdbAutoCommitSession.executeCachedQueryWithBindsTZL";

    private VdbCORBASession m_CORBASess = null; // Object to expose an interface

    // through the ORB

    private boolean sqlLoggingOn; // true if SQL statements are being logged

    private int sqlLogMaxSize; // maximium number of log messages stored

    private Vector sqlLog; // storage for SQL log messages

    private VdbSQLLogger m_vdbSQLLogger = null;

    private boolean m_isSQLLogger = false;

    private VxxOEMKey m_oemKey = null;

    private VdbStatement m_stmt = null; // used by cancel()

    private Statement m_auxStmt = null; // used by cancel() for meta data call

    private static final int _sDEFINE_COLUMN_TYPE_ROW_COUNT = 5000;

    /**
     * Creates an autocommit session from an existing session
     * 
     * @param session - the session to build on
     */
    VdbAutoCommitSession(VdbSession session) throws VdbSQLException,
            VdbLostConnectionException
    {
        super(session);
        // Every constructor funnels through finishConstruction so the log defaults and the session
        // type are set the same way; only the boolean-flag constructor can leave autocommit
        // untouched by passing false.
        finishConstruction(true);
    }

    VdbAutoCommitSession(VxxTargetCredentials credentials,
            VdbSessionFactory factory, String applicationName)
            throws VdbSQLException, VdbLostConnectionException
    {
        super(credentials, factory, applicationName, true);
        finishConstruction(true);
    }

    VdbAutoCommitSession(VxxTargetCredentials credentials,
            VdbSessionFactory factory) throws VdbSQLException,
            VdbLostConnectionException
    {
        super(credentials, factory);

        finishConstruction(true);
    }

    VdbAutoCommitSession(VxxTargetCredentials credentials,
            VdbSessionFactory factory, boolean autocommit)
            throws VdbSQLException, VdbLostConnectionException
    {
        super(credentials, factory, autocommit);
        finishConstruction(autocommit);
    }

    /**
     * Resets SQL logging to off with a cap of 100 entries and no storage allocated, and marks the
     * session as type 1. Autocommit is switched on through the JDBC connection only when
     * requested, so a false argument keeps whatever mode the connection already has.
     */
    private void finishConstruction(boolean autocommit) throws VdbSQLException,
            VdbLostConnectionException
    {
        // Default is no logging
        sqlLoggingOn = false;
        // max length of log
        sqlLogMaxSize = 100;
        // initialise log storage
        sqlLog = null;
        // set the session type
        type = 1;
        // set autocommit if requested
        if (autocommit)
        {
            setAutoCommit(true);
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
    }

    /**
     * Creates the ORB version of the object (Tie) and registers it with the
     * ORB if one is available.
     * 
     * @return a reference to Tie version of this object
     */
    public VdbCORBASession getTieObject()
    {
        // The tie object is created lazily and only once; later calls return the same instance, so
        // it is registered with the ORB at most once per session.
        if (m_CORBASess == null)
        {
            // Create the CORBA session object
            m_CORBASess = new _tie_VdbCORBASession(this);

            // Without an ORB the tie object is still created and returned, just not registered, so
            // close() has nothing to deregister.
            if (VdbSessionFactory.ORB() != null)
            {

                // Register the session in the registry so that it can be
                // disconnected from the server as a whole
                VdbSessionFactory.ORB().register(m_CORBASess);
            }
        }
        // return a ref to the Tie object
        return m_CORBASess;
    }

    /**
     * Closes the session and cleans up orb resources (m_CORBASess). This method
     * must be called as soon as the session is finished with.
     */
    public synchronized void close() throws VdbSQLException,
            VdbLostConnectionException
    {
        // The parent close runs first, so the cancellable statement is force-closed and the ORB
        // deregistration happens after the connection has been handled.
        super.close();

        // Close the statements explicitly
        if (m_stmt != null)
        {
            Vdb.forceStatementClose(m_stmt);
        }

        // if the session has finished with and is still in orb registry
        // remove it now we have closed the db connection
        if (usingOrb)
        {
            // Deregistration only happens once the session reports itself disconnected; if the
            // parent close leaves it connected, the tie object stays registered.
            if (!this.isConnected())
            {

                if ((m_CORBASess != null) && VdbSessionFactory.ORB() != null)
                {
                    VdbSessionFactory.ORB().deregister(m_CORBASess);
                }
            }

        }
    }

    protected void setOEMKey(VxxOEMKey oemKey)
    {
        m_oemKey = oemKey;
    }

    public VxxOEMKey getOEMKey()
    {
        return m_oemKey;
    }

    /**
     * Sets existing connection to autocommit mode
     */
    public void setAutoCommit(boolean autocommit) throws VdbSQLException,
            VdbLostConnectionException
    {
        try
        {
            connection.setAutoCommit(autocommit);
        }
        catch (SQLException e)
        {
            processError(e);
        }

    }

    /**
     * Returns the state of autocommit aoutcommits SQL statements
     */
    public boolean getAutoCommit() throws VdbSQLException,
            VdbLostConnectionException
    {
        // Defaults to true so that, if processError returns instead of throwing, the caller sees
        // the autocommit mode this class normally sets.
        boolean autocommit = true;

        try
        {
            autocommit = connection.getAutoCommit();
        }
        catch (SQLException e)
        {
            processError(e);
        }

        return autocommit;
    }

    /**
     * Returns the underlying JDBC connection
     */
    public Connection getConnection() throws VdbSQLException,
            VdbLostConnectionException
    {
        return connection;
    }

    /**
     * SQL logging methods ******************************************************
     */

    /**
     * Switches on the storage of SQL and defines max size.
     * 
     * @param sqlLogMaxSize
     *            maximum number of strings to store from the beginning of this
     *            call.
     */
    public void setSQLLoggingOn(short sqlLogMaxSize)
    {
        VxxtTRACE.out("VdbAutoCommitSession: Turning on SQL logging",
                2);

        // Set the logging flag
        sqlLoggingOn = true;
        // If needed create a log
        if (sqlLog == null)
        {
            // Growth increment 0 makes the Vector double its capacity when full; the log is
            // allocated only on the first switch-on and reused after that, keeping any earlier
            // entries.
            sqlLog = new Vector(10, 0);
        }
        // Set the maximum length
        this.sqlLogMaxSize = sqlLogMaxSize;
    }

    /**
     * Remove all messages from SQL log
     */
    public void clearSQLLog()
    {
        // With logging off the log may never have been allocated, so the guard prevents a
        // NullPointerException.
        if (sqlLoggingOn)
        {
            sqlLog.removeAllElements();
        }
    }

    /**
     * REturns SQL log with logging left on or turned off and log maintained.
     * 
     * @param removeOnExit
     *            if true log is cleared. If false it is kept, allowing caller
     *            to keep calling getSQLLog to retrieve updates to the log.
     */
    public String[] getSQLLog(final boolean removeOnExit)
    {
        String result[];
        // check for logging
        if (sqlLoggingOn)
        {

            // Copies the entries out so the caller gets a snapshot that later logSQL calls will
            // not change.
            final int log_size = sqlLog.size();

            // copy the contents of the log into an array of strings
            result = new String[log_size];
            for (int i = 0; i < log_size; i++)
            {
                result[i] = (String) sqlLog.elementAt(i);
            }

            // If requested remove all element from log
            if (removeOnExit)
            {
                sqlLog.removeAllElements();
            }
        }
        else
        {
            VxxtTRACE.out(
                    "VdbAutoCommitSession.getSQLLog: SQL logging is off",
                    2);

            // Return an empty string if no logging
            result = new String[1];
            // When logging is off the result is a one-element array holding an empty string, never
            // an empty array, so callers cannot tell "no entries" from "logging off" by length
            // alone.
            result[0] = "";
        }
        // return log
        return result;
    }

    /**
     * Method for the Session to add its SQL statements to the log if logging is
     * on.
     * 
     * @param sqlString
     *            SQL statement to add to the log
     */
    protected void logSQL(final String sqlString)
    {
        // Acts as a ring buffer of at most sqlLogMaxSize entries: with a limit of 100, the 101st
        // statement evicts the oldest one before being appended. A limit of 0 or less never
        // matches the size, so the log then grows without bound.
        if (sqlLoggingOn)
        {

            // if max size reached remove oldest log item
            if (sqlLog.size() == sqlLogMaxSize)
            {
                sqlLog.removeElementAt(0);
            }
            // Add this statement to the log
            sqlLog.addElement(sqlString);
        }
    }

    /**
     * Methods to execute a query ****************************************************
     */

    /**
     * Performs the query specified by the VdbStatement object
     * 
     * @param stmnt
     *            the VdbStatement object (must have been created by this
     *            session)
     */
    public VdbResultSet executeQuery(final VdbCallableStatement stmnt)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execQueryTrace, 2);
        }
        VdbResultSet result = null;

        // execute() returning true means a result set was produced; otherwise no result set is
        // returned and the statement is logged instead, with an update count of 0 treated as DDL
        // and any other count as DML.
        if (stmnt.execute())
        {
            result = stmnt.getResultSet();
        }
        else
        {
            // Log statement
            if (stmnt.getUpdateCount() == 0)
            {
                logDDL(stmnt.getSQL());
            }
            else
            {
                logDML(stmnt.getSQL());
            }
        }

        return result;
    }

    /**
     * Performs the query specified by the VdbStatement object
     * 
     * @param stmnt
     *            the VdbStatement object (must have been created by this
     *            session)
     */
    public VdbResultSet executeQuery(final VdbStatement stmnt)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execQueryTrace, 2);
        }
        // Unlike the callable variant, this path does no DDL/DML logging.
        return stmnt.executeQuery();
    }

    /**
     * Methods to execute a DML statement ***************************************
     */

    /**
     * Performs the DML statement specified by the VdbStatement
     * 
     * @return number of lines processed
     * @param stmnt
     *            the VdbStatement object (must have been created by this
     *            session)
     */
    public int executeDML(final VdbStatement stmnt) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDMLTrace, 2);
        }
        final int result = stmnt.executeDML();

        // Log statement
        if (stmnt.getSession() == this)
        {
            // An update count of 0 is logged at DDL level, since DDL reports 0 rows; a DML
            // statement that touches no rows is therefore also logged as DDL.
            if (result == 0)
            {
                logDDL(stmnt.getSQL());
            }
            else
            {
                logDML(stmnt.getSQL());
            }
        }
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDMLTrace + ": returning >" + result + "<",
                    2);
        }
        return result;
    }

    /**
     * Executes a DML statement with no binds in a statement 1) by creating a
     * statement, executing it, handling the connection error 2) so that if an
     * error occurs the statement is closed.
     * 
     * @param sqlString
     *            the SQL to execute
     */
    public int executeDML(final String sqlString) throws VdbSQLException,
            VdbLostConnectionException
    {
        return (executeDML(sqlString, false));
    }

    /**
     * Executes a DML statement with no binds in a statement 1) by creating a
     * statement, executing it, handling the connection error 2) so that if an
     * error occurs the statement is closed.
     * 
     * @param sqlString
     *            the SQL to execute
     * @param useJavaDML use Java DML
     */
    public int executeDML(final String sqlString, boolean useJavaDML)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDMLTrace, 2);
        }
        VdbStatement stmnt = null;
        int result = 0;

        try
        {
            stmnt = createStatement(sqlString);
            stmnt.setUseJavaDML(useJavaDML);

            result = stmnt.executeDML();

            // Log statement
            if (result == 0)
            {
                logDDL(sqlString);
            }
            else
            {
                logDML(sqlString);
            }

            if (Vdb.VERBOSE_DEBUG)
            {
                VxxtTRACE.out(execDMLTrace + ": returning >" + result + "<",
                        2);
            }
        }
        finally
        {
            // The statement is closed on every path, including when creation or execution throws;
            // the local starts as null for that case.
            Vdb.forceStatementClose(stmnt);
        }
        return result;
    }

    public int executeCancellableDML(final String sqlString)
            throws VdbSQLException, VdbLostConnectionException
    {
        return (executeCancellableJavaDML(sqlString, false));
    }

    public int executeCancellableJavaDML(final String sqlString, boolean useJavaDML)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDMLTrace, 2);
        }
        int result = 0;
        // The statement is kept in a field so that cancel(), called from another thread, can reach
        // the running statement. It is cleared first so cancel() never acts on a statement left
        // over from a previous call.
        m_stmt = null;

        try
        {
            m_stmt = createStatement(sqlString);
            m_stmt.setUseJavaDML(useJavaDML);

            result = m_stmt.executeDML();

            // Log statement
            if (result == 0)
            {
                logDDL(sqlString);
            }
            else
            {
                logDML(sqlString);
            }

            if (Vdb.VERBOSE_DEBUG)
            {
                VxxtTRACE.out(execDMLTrace + ": returning >" + result + "<",
                        2);
            }
        }
        finally
        {
            // Closes the shared field rather than a local, so a cancel() that already force-closed
            // it leads to a second close of the same statement.
            Vdb.forceStatementClose(m_stmt);
        }
        return result;
    }

    /**
     * Methods to execute a DDL statement ***************************************
     */

    /**
     * Performs the DDL statement specified by the VdbStatement. No data
     * returned and statement not reusable
     * 
     * @param stmnt
     *            the VdbStatement object (must have been created by this
     *            session)
     */
    public void executeDDL(final VdbStatement stmnt) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDDLTrace, 2);
        }

        // Logged only after a successful execute, so a failing DDL statement never reaches the SQL
        // log.
        stmnt.executeDDL();

        // Log statement
        if (stmnt.getSession() == this)
        {
            logDDL(stmnt.getSQL());
        }
    }

    /**
     * Executes a DDL statement
     * 
     * @param sqlString
     *            the SQL to execute
     */
    public void executeDDL(final String sqlString) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDDLTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);
            stmnt.executeDDL();
            // Log statement
            logDDL(sqlString);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    /**
     * Executes a DDL statement. if useLogSQL then pass SQL to logSQL()
     * 
     * @param sqlString
     *            the SQL to execute
     * @param useLogSQL
     *            pass SQL to logSQL() when true
     */
    public void executeDDL(final String sqlString, boolean useLogSQL)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDDLTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            // With useLogSQL the text is also added to the in-memory log through logSQL, in
            // addition to the DDL logging every branch does.
            if (useLogSQL)
            {
                // create statement without sql, execute DDL, pass SQL to log
                stmnt = createStatement();
                stmnt.executeDDL(sqlString);
                logSQL(sqlString);
            }
            else
            {
                // create statement with sql and execute DDL
                stmnt = createStatement(sqlString);
                stmnt.executeDDL();
            }
            // Log statement
            logDDL(sqlString);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    /**
     * Executes a DDL statement, logging a different SQL text.
     * 
     * @param sqlString
     *            the SQL to execute
     * @param sqlStringForSQLLog
     *            the SQL text written to the SQL log
     */
    public void executeDDL(final String sqlString,
            final String sqlStringForSQLLog) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDDLTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);
            stmnt.executeDDL();

            // Log statement
            logDDL(sqlStringForSQLLog);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    /**
     * Methods returning a single integer from a query
     */
    public int executeSingletonIntQuery(final VdbStatement stmnt)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execSingletonTrace, 2);
        }

        // -1 is returned when the query yields no rows, so callers cannot tell an empty result
        // from a real value of -1.
        int result = -1;
        final VdbResultSet queryResult = stmnt.executeQuery();

        if (queryResult.next())
        {
            // Only the first column of the first row is read; any further rows or columns are
            // ignored.
            result = queryResult.getInt(1);
        }
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execSingletonTrace + ": returning >" + result + "<",
                    2);
        }
        return result;
    }

    public int executeSingletonIntQuery(final String sqlString)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execSingletonTrace, 2);
        }
        int result = -1;
        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);
            final VdbResultSet queryResult = stmnt.executeQuery();
            if (queryResult.next())
            {
                result = queryResult.getInt(1);
            }
            if (Vdb.VERBOSE_DEBUG)
            {
                VxxtTRACE.out(execSingletonTrace + ": returning >" + result
                        + "<", 2);
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
        return result;
    }

    /**
     * Methods returning the results of a query as a matrix of Strings
     */
    public String[][] executeQuery(final String sqlString)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execQueryTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);
            // The whole result is converted to strings before the finally block runs, so closing
            // the statement does not lose the data.
            return stmnt.executeQuery().getIDLRepresentation();
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public String[][] executeQueryWithBinds(final String sqlString,
            final String[] argumentValues) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execQueryBindsTrace, 2);
        }
        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // Bind input values to the parameters specified in the statement
            for (int i = 0; i < argumentValues.length; i++)
            {
                stmnt.bindParameter(argumentValues[i]);
            }

            return stmnt.executeQuery().getIDLRepresentation();
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public String[][] executeBatchQuery(final String sqlString,
            final int prefetch_rows) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execBatchQueryTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // set statement to prefetch the requested number of rows in one go
            stmnt.setBatchSize(prefetch_rows);

            return stmnt.executeQuery().getIDLRepresentation();
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public String[][] executeBatchQueryWithBinds(final String sqlString,
            final String[] argumentValues, final int prefetch_rows)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execBatchQueryBindsTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // set statement to prefetch the requested number of rows in one go
            stmnt.setBatchSize(prefetch_rows);

            // Bind input values to the parameters specified in the statement
            for (int i = 0; i < argumentValues.length; i++)
            {
                stmnt.bindParameter(argumentValues[i]);
            }

            return stmnt.executeQuery().getIDLRepresentation();
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    /**
     * Methods returning the results of a query as a VdbStringResultSetEx
     */
    private VdbStringResultSetEx createVdbStringResultSetEx(
            VdbStatement stmnt) throws VdbSQLException,
            VdbLostConnectionException
    {
        // Column labels and types are read with 1-based JDBC indexes into 0-based arrays before
        // the rows are converted, so all three arrays describe the same columns.
        VdbResultSet resultSet = stmnt.executeQuery();

        int columnCount = resultSet.getNumColumns();
        int columnTypes[] = new int[columnCount];
        String columnNames[] = new String[columnCount];

        for (int i = 0; i < columnCount; ++i)
        {
            columnNames[i] = resultSet.getColumnLabel(i + 1);
            columnTypes[i] = resultSet.getColumnType(i + 1);
        }

        String[][] queryResult = resultSet.getIDLRepresentation();

        return new VdbStringResultSetEx(columnNames, columnTypes, queryResult);
    }

    public VdbStringResultSetEx executeQueryEx(final String sqlString)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execQueryTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);
            return createVdbStringResultSetEx(stmnt);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public VdbStringResultSetEx executeQueryWithBindsEx(
            final String sqlString, final String[] argumentValues)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execQueryBindsTrace, 2);
        }
        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // Bind input values to the parameters specified in the statement
            for (int i = 0; i < argumentValues.length; i++)
            {
                stmnt.bindParameter(argumentValues[i]);
            }

            return createVdbStringResultSetEx(stmnt);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public VdbStringResultSetEx executeBatchQueryEx(final String sqlString,
            final int prefetch_rows) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execBatchQueryTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // set statement to prefetch the requested number of rows in one go
            stmnt.setBatchSize(prefetch_rows);

            return createVdbStringResultSetEx(stmnt);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public VdbStringResultSetEx executeBatchQueryWithBindsEx(
            final String sqlString, final String[] argumentValues,
            final int prefetch_rows) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execBatchQueryBindsTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // set statement to prefetch the requested number of rows in one go
            stmnt.setBatchSize(prefetch_rows);

            // Bind input values to the parameters specified in the statement
            for (int i = 0; i < argumentValues.length; i++)
            {
                stmnt.bindParameter(argumentValues[i]);
            }

            return createVdbStringResultSetEx(stmnt);
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    /**
     * Methods that return a rowset structure ***********************************
     */

    public VdbCachedResultSet executeCachedQuery(String stmtString)
            throws VdbSQLException, VdbLostConnectionException
    {
        // A row limit of 0 is passed to mean the default, not a zero-row result.
        return executeCachedQueryLimited(stmtString, 0);
    }

    public VdbCachedResultSet executeCachedQueryDF(String stmtString,
            boolean useTimestampFormat, int rowLimit) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execCachedQueryTrace, 2);
        }

        // The statement is stored in the shared field so that cancel() can reach it while the
        // cached query runs.
        m_stmt = createStatement(stmtString);

        // Column types are defined ahead of execution only for requests above 5000 rows; smaller
        // requests skip the extra metadata round trip.
        if (rowLimit > _sDEFINE_COLUMN_TYPE_ROW_COUNT)
        {
            // get column count
            int columnCount = -1;

            ResultSetMetaData metaData = null;

            try
            {
                // Get the query meta data
                metaData = getQueryMetaData(stmtString);

                if (metaData != null)
                {
                    // get the column count
                    columnCount = metaData.getColumnCount();
                }
            }
            catch (SQLException sge)
            {
                // unable to get metaData so give up and don't define columns
            }

            Statement wrappedStmt = m_stmt.getWrappedStatement();

            // check whether to define columns or not
            if ((columnCount > 0) && wrappedStmt instanceof OracleStatement)
            {
                OracleStatement oraStmt = (OracleStatement) wrappedStmt;

                try
                {
                    for (int i = 0; i < columnCount; i++)
                    {
                        // define TIMESTAMP and DATE columns as such and the
                        // rest as VARCHAR

                        int colType = metaData.getColumnType(i + 1);

                        // TIMESTAMP and DATE keep their own types so the timestamp formatting
                        // still applies to them; every other column is fetched as VARCHAR.
                        if (colType == Types.TIMESTAMP
                                || colType == Types.DATE)
                        {
                            oraStmt.defineColumnType(i + 1, colType);
                        }
                        else
                        {
                            oraStmt.defineColumnType(i + 1, Types.VARCHAR);
                        }
                    }

                    VxxtTRACE.out(columnCount + " columns defined",
                            2);
                }
                catch (SQLException sge)
                {
                    // exception. roll back column defines and carry on
                    try
                    {
                        // On a failed define, all defines are dropped so the statement runs with
                        // the driver's own types instead of a partial set.
                        oraStmt.clearDefines();
                    }
                    catch (SQLException e)
                    {
                        // best effort only. continue
                    }					
                }
            }
        }

        m_stmt.setUseTimestampFormat(useTimestampFormat);

        // The value is the caller's estimate of the row count (EMDataSource): it only sizes the
        // cache, so no row limit (0) is passed, and no column info.
        return doExecCachedQuery(m_stmt, 0, false, rowLimit);
    }

    /**
     * Method that Cancels execution of DML statement and force closure of the
     * statement.
     */
    public void cancel() throws VdbSQLException, VdbLostConnectionException
    {
        // A cancel reaches both phases: the metadata statement that may be running, and then the
        // main statement. An error cancelling the first phase is rethrown and skips the second.
        if (m_auxStmt != null)
        {
            // Cancel for the first step in execution
            try
            {
                m_auxStmt.cancel();
            }
            catch (SQLException ex)
            {
                throw new VdbSQLException(ex.getMessage(), Vdb.MissingNum,
                        Vdb.MissingNum, "");
            }
        }

        if (m_stmt != null)
        {
            // Cancel for the second step in execution
            try
            {
                // The main statement is force-closed even when cancelling it fails.
                m_stmt.cancel(true);
            }
            finally
            {
                Vdb.forceStatementClose(m_stmt);
            }
        }
    }

    /**
     * Helper method to retrieve the ResultSetMetaData for the passed in query.
     * The internal aux statement is closed and set to null after usage.
     */
    private ResultSetMetaData getQueryMetaData(String queryString)
            throws SQLException
    {
        ResultSetMetaData result = null;
        ResultSet rs = null;

        try
        {
            // Create aux statement. We prefetch 1 row so the describe is
            // carried out.
            m_auxStmt = connection.createStatement();
            if (m_auxStmt instanceof OracleStatement)
            {
                OracleStatement ostmt = (OracleStatement) m_auxStmt;
                // Prefetching a single row is enough to get the describe done without pulling the
                // full result.
                ostmt.setRowPrefetch(1);
            }

            // Execute the query
            rs = m_auxStmt.executeQuery(queryString);

            // Get metadata
            result = rs.getMetaData();
        }
        finally
        {
            // close everything
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (SQLException sge)
            {
                // ignore, best effort
            }

            try
            {
                if (m_auxStmt != null)
                {
                    m_auxStmt.close();
                }
            }
            catch (SQLException sge)
            {
                //ignore, best effort
            }

            rs = null;
            // The field is cleared on every path so that a later cancel() does not act on a closed
            // statement.
            m_auxStmt = null;
        }

        // return the metaData to caller
        return result;

    }

    public VdbCachedResultSet executeCachedQueryDFGetMetaData(String stmtString,
            boolean useTimestampFormat) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execCachedQueryTrace, 2);
        }

        VdbStatement vdbStmt = createStatement(stmtString);
        vdbStmt.setUseTimestampFormat(useTimestampFormat);

        // Same as the limited variant with no row limit, except that column info is built for the
        // result.
        return doExecCachedQuery(vdbStmt, 0, true);
    }

    public VdbCachedResultSet executeCachedQueryLimited(String stmtString,
            int rowLimit) throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execCachedQueryTrace, 2);
        }

        VdbStatement vdbStmt = createStatement(stmtString);

        // Execute the statement.
        return doExecCachedQuery(vdbStmt, rowLimit);
    }

    public VdbCachedResultSet executeCachedQueryTZL(final String stmtString,
            final int offset, final int columnNr, final String localeName)
            throws VdbSQLException, VdbLostConnectionException
    {
        return executeCachedQueryTZLLimited(stmtString, offset, columnNr,
                localeName, 0);
    }

    public VdbCachedResultSet executeCachedQueryTZLLimited(
            final String stmtString, final int offset, final int columnNr,
            final String localeName, int rowLimit) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execCachedQueryTZLTrace, 2);
        }

        // Create the statement object. VdbStatement methods are used to
        // specify timezone localization.
        VdbStatement stmnt = createStatement(stmtString);
        stmnt.setUseTimestampFormat(true);
        stmnt.setTimeZoneOffset(offset);
        stmnt.setTimeZoneColumn(columnNr);
        // Turns on timestamp formatting and shifts the given column by the offset, formatting it
        // for the named locale.
        stmnt.setLocale(VxxLocale.getLocale(localeName));

        // Process and return the results
        return doExecCachedQuery(stmnt, rowLimit);
    }

    public VdbCachedResultSet executeCachedQueryWithBinds(
            final String sqlString, final String[] argumentValues)
            throws VdbSQLException, VdbLostConnectionException
    {
        return executeCachedQueryWithBindsLimited(sqlString, argumentValues, 0);
    }

    public VdbCachedResultSet executeCachedQueryWithBindsLimited(
            final String sqlString, final String[] argumentValues, int rowLimit)
            throws VdbSQLException, VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execCachedQueryBindsTrace, 2);
        }

        // create the statement
        final VdbStatement stmnt = createStatement(sqlString);

        // Bind input values to the parameters specified in the statement
        for (int i = 0; i < argumentValues.length; i++)
        {
            stmnt.bindParameter(argumentValues[i]);
        }

        // Execute the statement.
        return doExecCachedQuery(stmnt, rowLimit);
    }

    public VdbCachedResultSet executeCachedQueryWithBindsTZL(
            final String sqlString, final String[] argumentValues,
            final int offset, final int columnNr, final String localeName)
            throws VdbSQLException, VdbLostConnectionException
    {
        return executeCachedQueryWithBindsTZLLimited(sqlString, argumentValues,
                offset, columnNr, localeName, 0);
    }

    public VdbCachedResultSet executeCachedQueryWithBindsTZLLimited(
            final String sqlString, final String[] argumentValues,
            final int offset, final int columnNr, final String localeName,
            int rowLimit) throws VdbSQLException, VdbLostConnectionException
    {
        return executeCachedQueryWithBindsTZLLimited(sqlString, argumentValues,
                offset, columnNr, localeName, rowLimit, false);
    }

    public VdbCachedResultSet executeCachedQueryWithBindsTZLLimited(
            final String sqlString, final String[] argumentValues,
            final int offset, final int columnNr, final String localeName,
            int rowLimit, boolean useTimestampFormat) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execCachedQueryBindsTZLTrace, 2);
        }

        // create the query
        final VdbStatement stmnt = createStatement(sqlString);
        stmnt.setUseTimestampFormat(useTimestampFormat);

        // Bind the parameter values
        for (int i = 0; i < argumentValues.length; i++)
        {
            stmnt.bindParameter(argumentValues[i]);
        }

        // Set the timezone localisation parameters
        stmnt.setTimeZoneOffset(offset);
        stmnt.setTimeZoneColumn(columnNr);
        stmnt.setLocale(VxxLocale.getLocale(localeName));

        // Process and return the results
        return doExecCachedQuery(stmnt, rowLimit);
    }

    // Methods to support the methods that return a rowset. These methods are
    // the VdbCachedResultSet version of
    // the methods that return a VdbResultSet

    private VdbCachedResultSet doExecCachedQuery(final VdbStatement stmnt,
            final int rowLimit) throws VdbSQLException,
            VdbLostConnectionException
    {
        return doExecCachedQuery(stmnt, rowLimit, false);
    }

    private VdbCachedResultSet doExecCachedQuery(final VdbStatement stmnt,
            final int rowLimit, boolean createColumnInfo)
            throws VdbSQLException, VdbLostConnectionException
    {
        return doExecCachedQuery(stmnt, rowLimit, createColumnInfo, 0);
    }

    /**
     * Executes the statement and caches all the results returned as a
     * VdbCachedResultSetImpl object.
     */
    private VdbCachedResultSet doExecCachedQuery(final VdbStatement stmnt,
            final int rowLimit, boolean createColumnInfo, int VDBprefetch_rows)
            throws VdbSQLException, VdbLostConnectionException
    {
        boolean success = false;

        // Save the prefetch rows count.
        final int prevPrefetchRows = getQueryBatchSize();

        try
        {
            // Set the DB prefetch to 50 rows
            setQueryBatchSize(50);

            // Execute the statement
            final VdbResultSet rset = stmnt.executeQuery();

            // Store the results in an object of and return an interface to the
            // interface object
            final VdbCachedResultSet cachedRS = new VdbCachedResultSetImpl(
                    stmnt, rset, this, rowLimit, createColumnInfo,
                    VDBprefetch_rows).getTieObject();
            // After the cached result set is built it owns the statement, so the statement is only
            // force-closed if something failed before this point.
            success = true;

            // Register the tied object in the ORB if this session uses the ORB
            if (usingOrb)
            {
                // ORB registration happens after success is set, so if registration throws, the
                // statement is left open for the cached result set rather than closed.
                VdbSessionFactory.ORB().register(cachedRS);
            }
            return cachedRS;
        }
        finally
        {
            // Reset the prefetch count
            setQueryBatchSize(prevPrefetchRows);
            if (!success)
            {
                Vdb.forceStatementClose(stmnt);
            }
        }
    }

    public int executeSingletonIntQueryWithBinds(final String sqlString,
            final String[] argumentValues) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execSingletonBindsTrace, 2);
        }

        VdbStatement stmnt = null;
        try
        {
            stmnt = createStatement(sqlString);

            // Bind input values to the parameters specified in the statement
            for (int i = 0; i < argumentValues.length; i++)
            {
                stmnt.bindParameter(argumentValues[i]);
            }

            int result = -1;
            final VdbResultSet queryResult = stmnt.executeQuery();

            if (queryResult.next())
            {
                result = queryResult.getInt(1);
            }
            if (Vdb.VERBOSE_DEBUG)
            {
                VxxtTRACE.out(execSingletonBindsTrace + ": returning >"
                        + result + "<", 2);
            }
            return result;
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public int executeDMLWithBinds(final String sqlString,
            final String[] argumentValues) throws VdbSQLException,
            VdbLostConnectionException
    {
        if (Vdb.VERBOSE_DEBUG)
        {
            VxxtTRACE.out(execDMLBindsTrace, 2);
        }
        VdbStatement stmnt = null;

        try
        {
            stmnt = createStatement(sqlString);

            // Bind input values to the parameters specified in the statement
            for (int i = 0; i < argumentValues.length; i++)
            {
                stmnt.bindParameter(argumentValues[i]);
            }

            final int result = stmnt.executeDML();

            // Log statement
            if (result == 0)
            {
                logDDL(stmnt.getSQL());
            }
            else
            {
                logDML(stmnt.getSQL());
            }
            if (Vdb.VERBOSE_DEBUG)
            {
                VxxtTRACE.out(execDMLBindsTrace + ": returning >" + result
                        + "<", 2);
            }
            return result;
        }
        finally
        {
            Vdb.forceStatementClose(stmnt);
        }
    }

    public int executeSQLLoggerDML(String sql) throws VdbSQLException,
            VdbLostConnectionException
    {
        // The flag stops saveToRepository from writing the logger's own insert back into the
        // repository. It is reset even if executeDML throws.
        m_isSQLLogger = true;
        try
        {
            return executeDML(sql);
        }
        finally
        {
            m_isSQLLogger = false;
        }
    }

    public void setLoggingOptions(int loggingOptions)
    {
        if (m_vdbSQLLogger != null)
        {
            m_vdbSQLLogger.setLoggingOptions(loggingOptions);
        }
    }

    public void setVdbSQLLogger(VdbSQLLogger vdbSQLLogger)
    {
        m_vdbSQLLogger = vdbSQLLogger;
    }

    private DateFormat readNLSTimestampFormat()
    {		// Start with the default locale date/time format
        DateFormat NLSdateFormat = DateFormat.getDateTimeInstance(
                DateFormat.LONG, DateFormat.MEDIUM, Locale.getDefault());

        String NLSFormat = "";

        try
        {
            // Is there an NLS_DATE_FORMAT environment variable
           NLSFormat = NetGetEnv.get("NLS_DATE_FORMAT");

            // Without the environment variable the default is a LONG date and MEDIUM time format
            // for the default locale; the same default is used when the variable holds an invalid
            // format.
            if (NLSFormat == null)
                return NLSdateFormat;

            // Build format
            NLSdateFormat = new OracleDateFormat(NLSFormat);
        }
        catch (BadOracleDateFormatException oDFe)
        {
        	// Use default format
            System.out.println("NLS_DATE_FORMAT error " + oDFe);
        }
        return NLSdateFormat;
    }

    private String writeSQLLog()
    {
        DateFormat sqlDateFormat = readNLSTimestampFormat();
        Date log_date = new Date();
        String logFormattedTS = sqlDateFormat.format(log_date);

        // Each file entry begins with a header line holding the timestamp, user name and service,
        // set off by CRLF.
        return "\r\n-- " + logFormattedTS + " "
                + this.getCredentials().username + " "
                + this.getCredentials().service + "\r\n";
    }

    private void saveToFile(String sqlString)
    {
        VxxtSQLLOG.out(writeSQLLog() + sqlString + "\r");
    }

    private void saveToRepository(String sqlString)
    {
        if (m_vdbSQLLogger == null)
        {
            return;
        }
        if (!m_isSQLLogger)
        {
            m_vdbSQLLogger.setOemUserName(this.getOemUserName());
            m_vdbSQLLogger.saveToRepository(this, sqlString);
        }
    }

    /**
     * SQL type 1 or 3 enables DDL logging; 2 or higher enables DML. Type 3 therefore logs both,
     * type 1 only DDL and type 2 only DML. The repository and the file are checked separately,
     * each against its own setting.
     */
    private void logDDL(String sqlString)
    {
        if (m_vdbSQLLogger != null
                && (m_vdbSQLLogger.getSqlType() == 3 || m_vdbSQLLogger
                        .getSqlType() == 1))
        {
            saveToRepository(sqlString);
        }

        if (VxxtSQLLOG.getSqlType() == 3
                || VxxtSQLLOG.getSqlType() == 1)
        {
            saveToFile(sqlString);
        }
    }

    private void logDML(String sqlString)
    {
        if (m_vdbSQLLogger != null
                && m_vdbSQLLogger.getSqlType() >= 2)
        {
            saveToRepository(sqlString);
        }

        if (VxxtSQLLOG.getSqlType() >= 2)
        {
            saveToFile(sqlString);
        }
    }

    // Log methods end

} // End VdbAutoCommitSession
