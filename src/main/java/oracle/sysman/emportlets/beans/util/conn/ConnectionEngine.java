package oracle.sysman.emportlets.beans.util.conn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.EMLoginServlet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.ConnectionHelper;

import org.apache.log4j.Category;

/**
 * Provides JDBC connections and result sets, either through the EMSDK
 * ConnectionService or directly from a connection string.
 */
public class ConnectionEngine {
    /**
     * All log output from this class goes to this category.
     */
    private static Category                 m_log =
            Category.getInstance("emportlets.beans.util.conn.ConnectionEngine");

    /**
     * Performs the external application login for the given request.
     *
     * @param request the current request
     */
    public static void init(ServletRequest request) {
        // The value returned by extAppLogin is compared with null and then ignored, so a failed
        // login has no effect here.
        EMLoginServlet login = new EMLoginServlet();
        if (login.extAppLogin((HttpServletRequest)request) == null) {
        }
    }

    /**
     * Releases the current connection contained in the service.
     *
     * @param context the current ServletContext
     * @param request the ServletRequest
     */
    public static void release(ServletContext context, ServletRequest request) {
        // The ConnectionService class is loaded on first use and cached in connectionServiceClass.
        // Its name is the key used to look up the service.
        ConnectionService connSrv =
                (ConnectionService)ServiceUtil.getService(context,
                                                          ((connectionServiceClass == null) ? (connectionServiceClass =
                                                           classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        // When no service is registered, release does nothing.
        if (connSrv != null) {
            connSrv.returnConnection((HttpServletRequest)request);
        }
    }

    /**
     * Get the current JDBC Connection.
     *
     * @param context  the current ServletContext
     * @param session  the current HttpSession
     * @param request  the ServletRequest
     * @return  the Connection
     * @exception java.sql.SQLException if there is a problem with the connection or with service
     */
    public static Connection getConnection(ServletContext context, HttpSession session,
                                           ServletRequest request) throws
            SQLException {
        Connection conn = null;
        // The service lookup is the same as in release, so both methods find the same service
        // instance.
        ConnectionService connSrv =
                (ConnectionService)ServiceUtil.getService(context,
                                                          ((connectionServiceClass == null) ? (connectionServiceClass =
                                                           classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
        // If no service is registered this method returns null and does not throw, so callers must
        // check the result.
        if (connSrv != null) {
            conn = connSrv.getConnection(request, session);
        }
        return conn;
    }

    /**
     * Return a database connection with given connection string.
     *
     * @param connStr Connection string
     * @param u Connection user
     * @param p Connection password
     * @return database connection
     */
    public static Connection getConnection(String connStr, String u, String p) {
        Connection conn = null;
        try {
            // connStr is appended to the OCI driver prefix, so it must be a net service name or a
            // connect descriptor and not a full JDBC URL.
            conn =
                    ConnectionHelper.getConnection("jdbc:oracle:oci8:@" + connStr,
                                                   u, p);
            // Auto-commit is turned off, so any changes made through this connection stay
            // uncommitted until the caller commits.
            conn.setAutoCommit(false);
        } catch (SQLException ex) {
            m_log.error("Unable to open database connection", ex);
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException closeEx) {
                }
                conn = null;
            }
        }
        // Returns null when the connection or the auto-commit call throws SQLException, because
        // the exception is logged and not thrown.
        return conn;
    }

    /**
     * Executes the given statement and returns a ResultSet.
     *
     * @param connStr Database connection string
     * @param u Database user
     * @param p Database user's password
     * @param query The query
     * @return ResultSet of the query
     */
    public static ResultSet getResultSet(String connStr, String u, String p,
                                         String query) {
        ResultSet rs = null;
        // On success the new connection is not closed here. It stays open for as long as the
        // returned ResultSet is in use. If the query fails it is closed.
        Connection conn = ConnectionEngine.getConnection(connStr, u, p);
        rs = ConnectionEngine.getResultSet(conn, query);
        if (rs == null && conn != null) {
            try {
                conn.close();
            } catch (SQLException ex) {
            }
        }
        return rs;
    }

    /**
     * Executes the given statement and returns a ResultSet
     *
     * @param conn database connection
     * @param query The query
     * @return ResultSet of the query
     */
    public static ResultSet getResultSet(Connection conn, String query) {
        ResultSet rs = null;
        try {
            // The query is prepared with prepareCall, so the statement is a CallableStatement. If
            // conn is null this throws NullPointerException, which is not caught.
            PreparedStatement pstmt = conn.prepareCall(query);
            rs = pstmt.executeQuery();
        } catch (SQLException ex) {

        }
        // Returns null if preparing or running the query fails.
        return rs;
    }

    // cached ConnectionService class, loaded on first use
    static Class connectionServiceClass;

    /**
     * Loads a class by name, failing with NoClassDefFoundError if it is missing.
     *
     * @param paramString the fully qualified class name
     */
    static Class classForName(String paramString) {
        Class clas = null;
        try {
            clas = Class.forName(paramString);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so callers of classForName do not have to
            // handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clas;
    }
}
