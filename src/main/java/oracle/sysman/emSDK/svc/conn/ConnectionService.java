package oracle.sysman.emSDK.svc.conn;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.util.jdbc.ConnectionCache;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.DefaultConnectionListener;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The repository connection service of the console and of the management service's daemons (job dispatcher,
 * loader, notification). Its connections go to the repository database as the repository user:
 * <ul>
 * <li>getConnection(request): the connection of one request, with the database context of the
 *     console user who is logged in (setEMUserContext); closing it does nothing, the request's
 *     end gives it back (returnConnection). getViewConnection does the same with the view user's
 *     context.</li>
 * <li>getPrivateConnection...: a connection of the private pool, the caller closes it; NoWait
 *     fails when the pool is busy, the others wait for a free connection.</li>
 * <li>getSystemConnection: a connection of its own, kept by a daemon.</li>
 * </ul>
 * The console's service (init) reads the repository from emoms.properties:
 * oracle.sysman.eml.mntr.emdRepUser, emdRepPwd and emdRepConnectDescriptor (else emdRepServer,
 * emdRepPort and emdRepSID); the daemons call initialize.
 */
public class ConnectionService implements Service
{
    private static final Category s_log = Category.getInstance(ConnectionService.class.getName());

    private static final String PREFIX = "oracle.sysman.eml.mntr.";
    /** The request attribute that holds the request's connection. */
    private static final String REQUEST_CONN_ATTR = ConnectionService.class.getName() + ".conn";
    private static final String REQUEST_VIEW_CONN_ATTR = ConnectionService.class.getName() + ".viewConn";
    /** Connections of the console users' pool, and of the private pool. */
    private static final int USER_POOL_SIZE = 20;
    /** The cache scheme that answers null when all connections are busy. */
    private static final int FIXED_RETURN_NULL_SCHEME = 3;
    /**
     * Milliseconds between tries when waiting for a pooled connection or for the repository.
     */
    private static final long WAIT_INTERVAL = 1000;

    /** Repository verification results. */
    public static final int REPOSITORY_VALID = 0;
    public static final int REPOSITORY_BAD_VERSION = 1;
    public static final int REPOSITORY_UNAVAILABLE = 2;
    public static final int REPOSITORY_BAD_MODE = 3;

    private ServletContext m_context = null;
    private String m_service = null;
    private String m_user = null;
    private String m_password = null;
    /**
     * Replaced by initialize for daemons; it names the pools and the connection listeners.
     */
    private String m_name = "console";

    private FGAConnectionCache m_userCache = null;
    private FGAConnectionCache m_privateCache = null;
    private ConnectionFactory m_factory = null;

    private String m_viewUser = null;
    private String m_viewPwd = null;

    public ConnectionService()
    {
    }

    /**
     * The console's service: the repository of the console's configuration.
     */
    public void init(ServletContext ctx) throws Exception
    {
        m_context = ctx;
        ConfigManager cm = ConfigManager.getInstance(ctx);
        String service = cm.getProperty(PREFIX + "emdRepConnectDescriptor");
        // The fallback joins host:port:sid; a missing property becomes the text "null" in the
        // descriptor.
        if (service == null || service.trim().length() == 0)
            service = cm.getProperty(PREFIX + "emdRepServer") + ":"
                + cm.getProperty(PREFIX + "emdRepPort") + ":" + cm.getProperty(PREFIX + "emdRepSID");
        setup(service, cm.getProperty(PREFIX + "emdRepUser"), cm.getProperty(PREFIX + "emdRepPwd"),
              USER_POOL_SIZE);
    }

    /**
     * A daemon's service: the repository at host:port:sid, nConns connections a pool, the name
     * telling its sessions apart (v$session module).
     */
    public void initialize(String user, String password, String host, int port, String sid,
                           int nConns, String name) throws SQLException
    {
        m_name = name;
        setup(host + ":" + port + ":" + sid, user, password, nConns);
    }

    private void setup(String service, String user, String password, int poolSize)
        throws SQLException
    {
        m_service = service;
        m_user = user;
        m_password = password;
        // The request pool and the private pool each get poolSize connections, so private callers
        // cannot use up the request connections. The console holds up to 2 × 20 = 40 pooled
        // connections, plus any system connections.
        m_userCache = new FGAConnectionCache(service, user, password, poolSize,
                                             new DefaultConnectionListener(m_name));
        // Names such as "console.user" and "console.private" tell the two pools apart.
        m_userCache.setName(m_name + ".user");
        m_userCache.setCacheScheme(FIXED_RETURN_NULL_SCHEME);
        m_privateCache = new FGAConnectionCache(service, user, password, poolSize,
                                                new DefaultConnectionListener(m_name));
        m_privateCache.setName(m_name + ".private");
        m_privateCache.setCacheScheme(FIXED_RETURN_NULL_SCHEME);
        m_factory = new ConnectionFactory(new DefaultConnectionListener(m_name));
    }

    public void destroy()
    {
        close(m_userCache);
        close(m_privateCache);
        // After destroy, the request and private connection methods fail with
        // NullPointerException.
        m_userCache = null;
        m_privateCache = null;
        if (m_factory != null)
            m_factory.close();
    }

    private static void close(ConnectionCache cache)
    {
        try
        {
            if (cache != null)
                cache.close();
        }
        catch (SQLException e)
        {
            s_log.warn("Closing the connection cache: " + e.getMessage());
        }
    }

    // ------------------------------------------------------------ request connections

    /**
     * The connection of the request, with the context of the user logged in to its session.
     */
    public Connection getConnection(ServletRequest request) throws SQLException
    {
        // A non-HTTP request has no session and gets the repository user's context.
        HttpSession session = (request instanceof HttpServletRequest)
            ? ((HttpServletRequest)request).getSession(false) : null;
        return getConnection(request, session);
    }

    public Connection getConnection(ServletRequest request, HttpSession session)
        throws SQLException
    {
        // One connection per request: later calls in the same request get this one back, whatever
        // session they pass.
        Connection conn = (Connection)request.getAttribute(REQUEST_CONN_ATTR);
        if (conn != null)
            return conn;
        String user = session != null ? LoginUtil.getUserName(session) : null;
        conn = m_userCache.getFGAConnection(user != null ? user : m_user, true);
        request.setAttribute(REQUEST_CONN_ATTR, conn);
        return conn;
    }

    /**
     * The connection of the request with the context of the repository's view user, for the
     * users who see the repository through it.
     */
    public Connection getViewConnection(ServletRequest request) throws SQLException
    {
        HttpSession session = (request instanceof HttpServletRequest)
            ? ((HttpServletRequest)request).getSession(false) : null;
        Connection conn = (Connection)request.getAttribute(REQUEST_VIEW_CONN_ATTR);
        if (conn != null)
            return conn;
        String user = session != null ? LoginUtil.getUserName(session) : null;
        // Reads the view credentials on first use only; while the procedure answers a null user,
        // it is read again on each call.
        readViewCredentials();
        conn = m_userCache.getFGAViewConnection(user != null ? user : m_user, m_viewUser, m_viewPwd);
        request.setAttribute(REQUEST_VIEW_CONN_ATTR, conn);
        return conn;
    }

    /**
     * synchronized so that concurrent first requests run the procedure once.
     */
    private synchronized void readViewCredentials() throws SQLException
    {
        if (m_viewUser != null)
            return;
        Connection conn = getPrivateConnection();
        CallableStatement cs = null;
        try
        {
            cs = conn.prepareCall("BEGIN sysman.mgmt_view_priv.get_view_user_creds(?, ?); END;");
            cs.registerOutParameter(1, Types.VARCHAR);
            cs.registerOutParameter(2, Types.VARCHAR);
            cs.execute();
            m_viewUser = cs.getString(1);
            m_viewPwd = cs.getString(2);
        }
        finally
        {
            // Closing gives the private connection back to its pool.
            JDBCUtil.close(conn, cs);
        }
    }

    /**
     * Gives the request's connection back (after the request).
     */
    public static void returnConnection(ServletRequest request)
    {
        for (String attr : new String[] { REQUEST_CONN_ATTR, REQUEST_VIEW_CONN_ATTR })
        {
            Object conn = request.getAttribute(attr);
            if (conn == null)
                continue;
            // Removed before closing, so a failed close does not leave the connection for reuse in
            // the same request.
            request.removeAttribute(attr);
            try
            {
                ((FGAConnection)conn).fgaClose();
            }
            catch (SQLException e)
            {
                s_log.warn("Returning the request's connection: " + e.getMessage());
            }
        }
    }

    // ------------------------------------------------------------ private and system connections

    /**
     * A connection of the private pool; waits while all are busy.
     */
    public Connection getPrivateConnection() throws SQLException
    {
        return getPrivateConnectionWait();
    }

    public Connection getPrivateConnectionWait() throws SQLException
    {
        return getPrivateConnectionWait(m_user);
    }

    /**
     * A connection of the private pool with the database context of the user (e.g. a job's
     * owner); waits while all are busy.
     */
    public Connection getPrivateConnectionWait(String userName) throws SQLException
    {
        while (true)
        {
            try
            {
                return m_privateCache.getFGAConnection(userName, false);
            }
            catch (SQLException e)
            {
                // Only "Server Busy" failures are retried; any other failure reaches the caller at
                // once.
                if (!isBusy(e))
                    throw e;
            }
            try
            {
                Thread.sleep(WAIT_INTERVAL);
            }
            catch (InterruptedException ie)
            {
                // Restores the interrupt flag so that the caller can still see the interruption.
                Thread.currentThread().interrupt();
                throw new SQLException("Interrupted while waiting for a connection");
            }
        }
    }

    /**
     * A connection of the private pool for a wait on a queue; waits while all are busy.
     */
    public Connection getPrivateConnectionWaitn() throws SQLException
    {
        // Same pool and the same waiting as getPrivateConnectionWait.
        return getPrivateConnectionWait();
    }

    /**
     * A connection of the private pool; fails when all are busy.
     */
    public Connection getPrivateConnectionNoWait() throws SQLException
    {
        // No retry, so a busy pool's failure reaches the caller.
        return m_privateCache.getFGAConnection(m_user, false);
    }

    private static boolean isBusy(SQLException e)
    {
        // Busy is recognised only by the message prefix; any other wording is treated as a real
        // failure and not retried.
        return e.getMessage() != null && e.getMessage().startsWith("Server Busy");
    }

    /**
     * A connection of its own (not pooled), for a daemon that keeps it.
     */
    public Connection getSystemConnection() throws SQLException
    {
        return m_factory.createConnection(m_service, m_user, m_password, null);
    }

    /**
     * Waits until the repository takes a connection.
     */
    public void blockUntilValid()
    {
        // Logs only the first failure, so a long outage writes one warning.
        boolean logged = false;
        while (true)
        {
            Connection conn = null;
            try
            {
                conn = m_factory.createConnection(m_service, m_user, m_password, null);
                // The finally block closes this test connection before returning.
                return;
            }
            catch (SQLException e)
            {
                if (!logged)
                    s_log.warn("Waiting for the repository: " + e.getMessage());
                logged = true;
            }
            finally
            {
                JDBCUtil.close(conn);
            }
            try
            {
                Thread.sleep(WAIT_INTERVAL);
            }
            catch (InterruptedException ie)
            {
                Thread.currentThread().interrupt();
                // An interrupted wait returns normally, so the caller cannot tell it from a
                // repository that became available.
                return;
            }
        }
    }

    /**
     * Checks the user's password (and role, e.g. SYSDBA) by connecting to the repository
     * database as the user.
     */
    public void validateCredential(String userName, String password, String role)
        throws SQLException
    {
        // The connection is opened and closed at once; only a failure, thrown as SQLException,
        // tells.
        JDBCUtil.close(m_factory.createConnection(m_service, userName, password, role));
    }

    public void validateCredential(String userName, String password) throws SQLException
    {
        validateCredential(userName, password, null);
    }

    // ------------------------------------------------------------ verification

    /**
     * 0 (REPOSITORY_VALID) or the code of verifyRepositoryEx's exception.
     */
    public int verifyRepository()
    {
        try
        {
            return verifyRepositoryEx();
        }
        catch (RepositoryVerificationException e)
        {
            s_log.error("Repository verification: " + e.getErrorMsg());
            return e.getErrorCode();
        }
    }

    /**
     * Connects to the repository and reads its core version and mode (MGMT_VERSIONS): the
     * version must be this console's (else REPOSITORY_BAD_VERSION, with the repository's
     * version), the mode that of the console (CENTRAL for the enterprise console, SYSAUX for the
     * database console; else REPOSITORY_BAD_MODE, with the repository's mode). A repository that
     * cannot be read gives REPOSITORY_UNAVAILABLE.
     */
    public int verifyRepositoryEx() throws RepositoryVerificationException
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String version;
        String mode;
        try
        {
            // NoWait so that a busy pool makes verification report REPOSITORY_UNAVAILABLE at once
            // instead of waiting.
            conn = getPrivateConnectionNoWait();
            stmt = conn.prepareStatement(
                "SELECT version, component_mode FROM mgmt_versions WHERE component_name = ?");
            stmt.setString(1, "CORE");
            rs = stmt.executeQuery();
            if (!rs.next())
                throw new RepositoryVerificationException(REPOSITORY_UNAVAILABLE,
                                                          "No CORE component in MGMT_VERSIONS");
            version = rs.getString(1);
            mode = rs.getString(2);
        }
        catch (SQLException e)
        {
            throw new RepositoryVerificationException(REPOSITORY_UNAVAILABLE, e.getMessage());
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rs);
        }
        String omsVersion = VersionUtil.getVersion("oracle.sysman.eml.app");
        // The versions must be equal, so a newer repository is refused too. When either version is
        // unknown, the check is skipped.
        if (omsVersion != null && version != null
            && VersionUtil.compareVersions(omsVersion, version) != 0)
            throw new RepositoryVerificationException(REPOSITORY_BAD_VERSION, version);
        // m_context is null for services set up by initialize, so daemons skip the mode check.
        if (m_context != null)
        {
            String expected = EMServletUtil.isEnterpriseMode(m_context) ? "CENTRAL"
                : EMServletUtil.isEmbeddedDBConsoleMode(m_context) ? "SYSAUX" : null;
            // A null mode never matches, so it gives REPOSITORY_BAD_MODE with a null message.
            if (expected != null && !expected.equalsIgnoreCase(mode))
                throw new RepositoryVerificationException(REPOSITORY_BAD_MODE, mode);
        }
        return REPOSITORY_VALID;
    }
}
