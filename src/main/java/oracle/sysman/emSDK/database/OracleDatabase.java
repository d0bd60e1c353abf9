package oracle.sysman.emSDK.database;

import java.io.PrintStream;
import java.util.Locale;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * A database of the scripting API: connect opens a session as a user (service host:port:SID or
 * a connect descriptor, role NORMAL, SYSDBA or SYSOPER) through a database server object of this
 * process; the database objects (OracleRole, OracleProfile ...) set to it are created, edited
 * and dropped in that session, and statements run in it.
 * <p>
 * The API reports what it does when verbose (setVerbose, or the system property
 * oracle.sysman.emSDK.database.verbose=true): informational messages and the stack traces of the
 * failures to standard output; error messages always go to standard error.
 */
public class OracleDatabase
{
    public static final String NORMAL = "NORMAL";
    public static final String SYSDBA = "SYSDBA";
    public static final String SYSOPER = "SYSOPER";

    /**
     * The system property is read once, when the class loads. After that, only setVerbose changes
     * verbosity.
     */
    private static boolean s_verbose = Boolean.getBoolean("oracle.sysman.emSDK.database.verbose");
    private static PrintStream s_out = System.out;
    private static PrintStream s_err = System.err;

    /**
     * Made on first use and kept across connect and disconnect.
     */
    private VboDBServer m_server = null;
    private VdbIDLSession m_session = null;
    private Locale m_locale = Locale.getDefault();

    public OracleDatabase()
    {
    }

    /** Connects as the user in the NORMAL role. */
    public void connect(String user, String password, String service) throws DatabaseSQLException
    {
        connect(user, password, service, NORMAL);
    }

    /**
     * Connects as the user; a session open already is closed first. The database's refusal
     * (e.g. ORA-01017) is a DatabaseSQLException with its error code.
     */
    public void connect(String user, String password, String service, String role)
        throws DatabaseSQLException
    {
        // Only one session is held at a time. If the new connect fails, the old session is already
        // closed.
        if (m_session != null)
            disconnect();
        printInformationalMessage("connecting to " + service + " as " + user + ".");
        VxxTargetCredentials creds = new VxxTargetCredentials(user, password, service,
                                                              role == null ? NORMAL : role.toUpperCase(),
                                                              m_locale.toString());
        try
        {
            VdbCORBASession session = getVboDBServer().getSession(creds);
            m_session = new VdbIDLSession(session);
        }
        catch (VdbSQLException e)
        {
            printException(e);
            // The server's error number wins when it is non-zero; otherwise the client-side code
            // is used.
            throw new DatabaseSQLException(e.oracleError != 0 ? e.oracleError : e.errorCode, e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            printException(e);
            // A lost connection carries only the server's number, which may be 0.
            throw new DatabaseSQLException(e.oracleError, e.reason);
        }
        printInformationalMessage("connected.");
    }

    /** Closes the session; the objects of the database can no longer be created or edited. */
    public void disconnect()
    {
        if (m_session == null)
            return;
        try
        {
            m_session.close();
        }
        catch (Exception e)
        {
            printException(e);
        }
        // The session is dropped even when close fails, so isConnected is false afterwards.
        m_session = null;
        printInformationalMessage("disconnected.");
    }

    public boolean isConnected()
    {
        return m_session != null;
    }

    /** The rows of the query, each its column values as text. */
    public String[][] executeQuery(String query) throws DatabaseSQLException
    {
        // When not connected, this throws IllegalStateException rather than DatabaseSQLException.
        VdbIDLSession session = session();
        try
        {
            return session.executeQuery(query);
        }
        catch (VdbSQLException e)
        {
            throw sqlFailure(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw lostConnection(e);
        }
    }

    /** Runs an insert, update or delete; the number of rows it changed. */
    public int executeDML(String statement) throws DatabaseSQLException
    {
        VdbIDLSession session = session();
        try
        {
            return session.executeDML(statement);
        }
        catch (VdbSQLException e)
        {
            throw sqlFailure(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw lostConnection(e);
        }
    }

    /** Runs a statement that defines or changes database objects (CREATE, ALTER, GRANT ...). */
    public void executeDDL(String statement) throws DatabaseSQLException
    {
        VdbIDLSession session = session();
        try
        {
            session.executeDDL(statement);
        }
        catch (VdbSQLException e)
        {
            throw sqlFailure(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw lostConnection(e);
        }
    }

    /** The database server object of the database's objects (one of this process). */
    public synchronized VboDBServer getVboDBServer()
    {
        if (m_server == null)
            m_server = new VboDBServerFat(false);
        return m_server;
    }

    /** The session of the database; null while not connected. */
    public VdbIDLSession getVdbIDLSession()
    {
        return m_session;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    /** The locale of the database's messages; takes effect at the next connect. */
    public void setLocale(Locale locale)
    {
        // Null resets to the JVM's default locale.
        m_locale = (locale == null) ? Locale.getDefault() : locale;
    }

    // ------------------------------------------------------------ messages

    public static void setVerbose(boolean verbose)
    {
        s_verbose = verbose;
    }

    public static boolean isVerbose()
    {
        return s_verbose;
    }

    /** Where the messages go (standard output and standard error by default). */
    public static void setOutput(PrintStream out, PrintStream err)
    {
        // Null restores the standard stream.
        s_out = (out == null) ? System.out : out;
        s_err = (err == null) ? System.err : err;
    }

    public static void printInformationalMessage(String message)
    {
        if (s_verbose)
            s_out.println("OracleDatabase: " + message);
    }

    public static void printErrorMessage(String message)
    {
        s_err.println("OracleDatabase: " + message);
    }

    /** The failure's text, and its stack trace when verbose. */
    public static void printException(Throwable t)
    {
        String text = t.getMessage();
        // For these types, the exception's reason field gives the text instead of getMessage.
        if (t instanceof VdbSQLException)
            text = ((VdbSQLException)t).reason;
        else if (t instanceof VdbLostConnectionException)
            text = ((VdbLostConnectionException)t).reason;
        // The error line is printed whether or not verbose is set; only the stack trace depends on
        // it.
        s_err.println("OracleDatabase: " + t.getClass().getName() + (text == null ? "" : ": " + text));
        if (s_verbose)
            t.printStackTrace(s_out);
    }

    // ------------------------------------------------------------ helpers

    private VdbIDLSession session()
    {
        if (m_session == null)
        {
            String msg = "The database is not connected.";
            printErrorMessage(msg);
            throw new IllegalStateException(msg);
        }
        return m_session;
    }

    private static DatabaseSQLException sqlFailure(VdbSQLException e)
    {
        printException(e);
        return new DatabaseSQLException(e.oracleError != 0 ? e.oracleError : e.errorCode, e.reason);
    }

    private static DatabaseSQLException lostConnection(VdbLostConnectionException e)
    {
        printException(e);
        return new DatabaseSQLException(e.oracleError, e.reason);
    }
}
