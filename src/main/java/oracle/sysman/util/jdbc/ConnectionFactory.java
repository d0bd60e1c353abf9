package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.pool.OracleDataSource;

import org.apache.log4j.Category;

/**
 * This is a simple connection factory.  It creates wrapped connections to
 * Oracle databases from the specified data sources.
 *
 */
public class ConnectionFactory implements ConnectionListenerManager {

    private ConnectionListenerManager m_listenerManager = null;
    private ConnectionListener m_defaultListener = null;

    /**
     * A shared factory
     */
    private static ConnectionFactory s_sharedFactory = null;

    static {
        //Make sure that the JDBC driver is loaded
        try { Class.forName("oracle.jdbc.driver.OracleDriver"); }
        catch(ClassNotFoundException e)
        {
            Category cat = Category.getInstance(ConnectionFactory.class.getName());
            if(cat.isDebugEnabled()) cat.debug(e);
        }
    }

    public static ConnectionFactory getSharedFactory()
    {
        // The check is not synchronized, so concurrent first calls can each create a factory; only
        // the last one stored is kept.
        if(s_sharedFactory == null)
            s_sharedFactory = new ConnectionFactory();
        return s_sharedFactory;
    }

    /**
     * Constructs a new factory.
     */
    public ConnectionFactory()
    {
        this(new DefaultConnectionListener());
    }

    /**
     * Constructs a new factory.
     */
    public ConnectionFactory(final ConnectionListener defaultListener)
    {
        // A null listener leaves the factory with no listener manager.
        if(defaultListener != null)
        {
            m_defaultListener = defaultListener;
            addConnectionListener(defaultListener);
        }
    }

    /**
     * Order of attempts: Thin with a dedicated SID descriptor, then Thin with an admin descriptor,
     * then, only if tryThickJDBC() is set, the same two forms over OCI; the first success wins.
     */
    public Connection createConnection(String service,
                                          String username,
                                          String password,
                                          String role)
                           throws java.sql.SQLException
    {
        Connection conn = null;
        SQLException ex = null;
        Properties prop = createConnectionProperties(username, password, role);

        try
        {
            //Thin JDBC is tried first, OCI only when tryThickJDBC is set
            String url = getJDBCURL(service, false, false); //by Thin JDBC for the first attempt
            conn = createConnection(url, prop);
        }
        catch(SQLException e)
        {
            Category cat = Category.getInstance(ConnectionFactory.class.getName());
            if(cat.isDebugEnabled()) cat.debug(e, e);
            ex = e;
        }

        if(conn != null)
            return conn;

        try
        {
            String url = getJDBCURL(service, false, true); //by Thin JDBC for the 2nd attempt
            conn = createConnection(url, prop);
        }
        catch(SQLException e)
        {
            Category cat = Category.getInstance(ConnectionFactory.class.getName());
            if(cat.isDebugEnabled()) cat.debug(e, e);
            // Later failures are chained behind the first, so the thrown exception carries every
            // attempt.
            if(ex != null) ex.setNextException(e);
            else ex = e;
        }

        if(conn != null)
            return conn;



        // When Thick JDBC is off, only the two Thin attempts are made.
        if(tryThickJDBC())
        {
            try
            {
                String url = getJDBCURL(service, true, false); //by OCI for the first attempt
                conn = createConnection(url, prop);
            }
            catch(SQLException e)
            {
                Category cat = Category.getInstance(ConnectionFactory.class.getName());
                if(cat.isDebugEnabled()) cat.debug(e, e);
                if(ex != null) ex.setNextException(e);
                else ex = e;
            }

            if(conn != null)
                return conn;

            try
            {
                String url = getJDBCURL(service, true, true); //by OCI for the 2nd attempt
                conn = createConnection(url, prop);
            }
            catch(SQLException e)
            {
                Category cat = Category.getInstance(ConnectionFactory.class.getName());
                if(cat.isDebugEnabled()) cat.debug(e, e);
                if(ex != null) ex.setNextException(e);
                else ex = e;
                // Thrown from the catch block, so the final check below is reached only when an
                // earlier attempt succeeded or Thick JDBC was skipped.
                throw ex; //if OCI fails for the second time then give up anyway
            }

        }

        if(conn == null && ex != null)
            //we haven't made a connection, throw the last one we got
            throw ex;

        return conn;
    }

    // The system property for using thick jdbc
    public static final String TRY_THICK_JDBC = "oracle.sysman.tryThickJDBC";

    /**
     * {@link System#getProperty(String) System property} determining if
     * Thick JDBC should be used (default : false)
     *
     * @return true if  the system property is set to "true" otherwise false.
     */
    public static boolean tryThickJDBC()
    {
        // True only when the system property equals "true", ignoring case; if it is unset, Thin
        // JDBC alone is used.
        boolean retVal = Boolean.getBoolean(TRY_THICK_JDBC);
        return retVal;
    }


    public Connection createConnection(String service,
                                       String username,
                                       String password,
                                       String role,
                                       final boolean useThickJDBC)
                                        throws java.sql.SQLException
    {
        String connectURL = getJDBCURL(service, useThickJDBC);
        Properties prop = createConnectionProperties(username, password, role);
        // The cast holds because createConnection(String, Properties) always returns a
        // ConnectionWrapper unless getWrappedConnection is overridden.
        ConnectionWrapper conn = (ConnectionWrapper)createConnection(connectURL, prop);
        conn.setService(service);
        conn.setIsThick(useThickJDBC);
        return conn;
    }

    /**
     * Creates a connection
     * @param url - JDBC complaint URL to the DB
     * @param prop - Database properties
     */
    public Connection createConnection(String url, Properties prop)
                                            throws java.sql.SQLException
    {
        Category cat = Category.getInstance(ConnectionFactory.class.getName());
        if(cat.isDebugEnabled())
        {
            cat.debug("Attempting to connect...");
            cat.debug("URL = " + url);
            // The prop.get calls here run before the null check below, so a null prop fails at
            // this point when debug is on.
            cat.debug("username = " + prop.get("user"));
            cat.debug("role = " + prop.get("internal_logon"));
        }

        // Copied so adding the program property never changes the caller's Properties.
        Properties p = prop != null? (Properties)prop.clone():new Properties();
        addPrivateProperties(p);

        Connection c = null;
        final OracleDataSource ods = new OracleDataSource();
        ods.setURL(url);
        ods.setConnectionProperties(p);
        c = ods.getConnection();

        ConnectionWrapper conn = getWrappedConnection(c);

        //Set the properties used to create the connection
        conn.setUrl(url);
        // Stores the copy with the program property added, which is the one actually used to
        // connect.
        conn.setJdbcProperties(p);
        return conn;
    }

    /**
     * Close class method
     */
    public void close()
    {
        //try to show the leaked connections if any
        if(m_defaultListener instanceof DefaultConnectionListener)
        {
            ((DefaultConnectionListener)m_defaultListener).checkLeakedConnections();
        }
    }

    /*
     * Create a properties object out of the connection parameters
     */
    static public Properties createConnectionProperties(String userName,
                                                        String password,
                                                        String mode)
    {
        Properties prop = new Properties();
        if(userName != null)
        {
            prop.put ("user", userName);
        }
        if(password != null)
        {
            prop.put ("password", password);
        }
        // "normal", in any case, means an ordinary logon, so internal_logon is left unset.
        if(mode != null && !mode.equalsIgnoreCase ("normal"))
        {
            //This should be used for representing a connection that is to
            //be connected as a sysdba.
            prop.put ("internal_logon", mode);
        }
        return prop;
    }

    /*
     * Adds the properties that identify this program in v$session.
     */
    static void addPrivateProperties(Properties p)
    {
        if(p != null)
        {
            // Sets the program name the session shows in v$session.
            p.put("v$session.program", "OMS");
        }
    }

    /**
     * Wraps the given connection
     */
    protected ConnectionWrapper getWrappedConnection(Connection c)
    {
        return new ConnectionWrapper((OracleConnection)c, this);
    }


    //---------------connection manager implementation-------------------------

    public void addConnectionListener(ConnectionListener l)
    {
        if (m_listenerManager == null) {
            m_listenerManager = new ConnectionListenerManagerImpl();
        }
        m_listenerManager.addConnectionListener(l);
    }
    public void removeConnectionListener(ConnectionListener l)
    {
        if (m_listenerManager != null)
            m_listenerManager.removeConnectionListener(l);
    }
    public void processConnectionEvent(ConnectionEvent event)
    {
        if (m_listenerManager != null)
            m_listenerManager.processConnectionEvent(event);
    }

    static String getJDBCURL(String service, boolean useThickJDBC)
    {
        return getJDBCURL(service, useThickJDBC, false);
    }

    /**
     * Builds the JDBC URL for a service.  A service of the form
     * host:port:sid is turned into a connect descriptor; anything else is
     * used as is.  The jdbc prefix is added unless already present.
     */
    public static String getJDBCURL(String service,
                                    boolean useThickJDBC,
                                    boolean isAdminConn)
    {
        // Empty tokens are skipped, so "host::1521:orcl" still gives three tokens, and a full
        // jdbc: URL usually does not give exactly three.
        StringTokenizer destTokenizer = new StringTokenizer(service, ":", false);
        int destTokenCount = destTokenizer.countTokens();
        String connectURL;
        if(destTokenCount == 3)
        {
            String host = destTokenizer.nextToken();
            String port = destTokenizer.nextToken();
            String sid = destTokenizer.nextToken();
            if(!isAdminConn)
            {
                // Example: "dbhost:1521:orcl" becomes
                // (description=(address=(host=dbhost)(protocol=tcp)(port=1521))(connect_data=(sid=orcl)(server=dedicated))).
                connectURL = "(description=(address=(host=" + host + ")"
                    + "(protocol=tcp)(port=" + port + "))"
                    + "(connect_data=(sid=" + sid + ")(server=dedicated)))";
            }
            else
            {
                // The admin form uses the third token as both service and instance name and adds
                // UR=A instead of a dedicated SID.
                connectURL = "(description=(address=(host=" + host + ")"
                    + "(protocol=tcp)(port=" + port + "))"
                    + "(connect_data="
                    + "(service_name=" + sid + ")"
                    + "(instance_name=" + sid + ")"
                    + "(UR=A)))";
            }
        }
        else
        {
            connectURL = service;
        }

        // A null service would already have failed in StringTokenizer, so this null check has no
        // effect.
        if(connectURL != null && !connectURL.startsWith("jdbc:"))
        {
            if(useThickJDBC)
                connectURL = "jdbc:oracle:oci:@" + connectURL;
            else
                connectURL = "jdbc:oracle:thin:@" + connectURL;
        }
        return connectURL;
    }

}
