package oracle.sysman.util.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import oracle.jdbc.driver.OracleConnection;
import oracle.jdbc.pool.OracleConnectionCacheImpl;
import oracle.jdbc.pool.OracleConnectionPoolDataSource;

import org.apache.log4j.Category;

/**
 * This is a connection cache manager, it stores and re-uses connections
 * for its clients. It delegates to oracle.jdbc.pool.OracleConnectionCacheImpl
 * for the actual storing and dispensing of connections, and hands out
 * connections wrapped in a ConnectionWrapper.
 */
public class ConnectionCache implements DataSource,
                                        ConnectionListenerManager {

  /**
   * Stays null after close(), so every delegating method after close() fails with a
   * NullPointerException rather than reopening the cache.
   */
  private OracleConnectionCacheImpl m_cache = null;

  /** Error code of a closed connection; the cache treats it as fatal */
  private static final int CLOSED_CONNECTION_ERROR_CODE = 17008;

  /**
   * Not static; each cache has its own reference, but all share the logger named after this class.
   */
  Category m_cat = Category.getInstance(ConnectionCache.class.getName());

  private ConnectionListenerManager m_listenerManager = null;
  private ConnectionListener m_defaultListener = null;
  private String m_name = null;
  private final static int _sSTATEMENT_CACHE_SIZE = 1;

  static {
      //Make sure that the JDBC driver is loaded
      try { Class.forName("oracle.jdbc.driver.OracleDriver"); }
      catch(ClassNotFoundException e)
      {
          // A missing driver class is only logged at debug level; the failure surfaces later, when
          // the first connection is requested.
          Category cat = Category.getInstance(ConnectionCache.class.getName());
          if(cat.isDebugEnabled()) cat.debug(e);
      }
  }



  /**
   * construct a cache with datasource url, user name, password and
   * a max number of connections allowed for the above (user @ datasource).
   * Default connection listener will be instantiated with this constructor.
   *
   * @param server datasource to connect to (server:port:sid)
   * @param user  the username to be used for these connections.
   * @param passwd the password for the above username
   * @param maxConnsPerService the maximal number of connections per service
   *   that can be in the cache
   * @throws SQLException if the underlying cache cannot be set up
   */
  public ConnectionCache(String server,
                         String user,
                         String passwd,
                         final int maxConnsPerService)
    throws SQLException
  {
    // Every cache built this way gets its own DefaultConnectionListener, which
    // checkLeakedConnections() and close() rely on.
    this(server, user, passwd, maxConnsPerService,
         new DefaultConnectionListener());
  }

  /**
   * construct a cache with datasource url, user name, password and
   * a max number of connections allowed for the above (user @ datasource).  An
   * option of non-default connection listener construction given.
   *
   * @param server datasource to connect to (server:port:sid)
   * @param user  the username to be used for these connections.
   * @param passwd the password for the above username
   * @param maxConnsPerService the maximal number of connections per service
   *   that can be in the cache
   * @param defaultListener
   *       A non-default default listener for the connections. Passing in null
   *   results in there being no default listener at all.
   * @throws SQLException if the underlying cache cannot be set up
   */
  public ConnectionCache(String server,
                         String user,
                         String passwd,
                         final int maxConnsPerService,
                         ConnectionListener defaultListener)
    throws SQLException
  {
      // Thin JDBC is the default for this and the shorter constructor.
      this(server, user, passwd, maxConnsPerService, false, defaultListener);
  }

  /**
   * The ConnectionCache similar to
   * {@link #ConnectionCache(String, String, String, int, ConnectionListener)}
   * but allows the caller to decide whether Thick JDBC should be used.
   *
   * @param server datasource to connect to (server:port:sid)
   * @param user  the username to be used for these connections.
   * @param passwd the password for the above username
   * @param maxConnsPerService the maximal number of connections per service
   *   that can be in the cache
   * @param useThickJDBC a boolean value indicating if Thick JDBC should be
   *   used.
   * @param defaultListener
   *       A non-default default listener for the connections. Passing in null
   *   results in there being no default listener at all.
   * @throws SQLException if the underlying cache cannot be set up
   *
   * @see #ConnectionCache(String, String, String, int, ConnectionListener)
   */
  public ConnectionCache(String     server,
                         String     user,
                         String     passwd,
                         final int  maxConnsPerService,
                         final boolean  useThickJDBC,
                         final ConnectionListener defaultListener)
    throws SQLException
  {
      this(server, user, passwd, new Properties(), maxConnsPerService,
              useThickJDBC, defaultListener);
  }

  /**
   * The ConnectionCache similar to
   * {@link #ConnectionCache(String, String, String, int, boolean, ConnectionListener)}
   * but allows the caller to pass additional connection properties.
   *
   * @param server datasource to connect to (server:port:sid)
   * @param user  the username to be used for these connections.
   * @param passwd the password for the above username
   * @param connProps additional connection properties, may be null
   * @param maxConnsPerService the maximal number of connections per service
   *   that can be in the cache
   * @param useThickJDBC a boolean value indicating if Thick JDBC should be
   *   used.
   * @param defaultListener
   *       A non-default default listener for the connections. Passing in null
   *   results in there being no default listener at all.
   * @throws SQLException if the underlying cache cannot be set up
   *
   * @see #ConnectionCache(String, String, String, int, boolean, ConnectionListener)
   */
  public ConnectionCache(String     server,
                         String     user,
                         String     passwd,
                         final Properties connProps,
                         final int  maxConnsPerService,
                         final boolean  useThickJDBC,
                         final ConnectionListener defaultListener)
    throws SQLException
  {
      // The pool data source carries the URL and credentials; every connection the cache opens for
      // the default user uses them.
      final OracleConnectionPoolDataSource ds = new OracleConnectionPoolDataSource();
      ds.setURL(ConnectionFactory.getJDBCURL(server, useThickJDBC));
      ds.setUser(user);
      ds.setPassword(passwd);

      //add the private properties (v$session program) to the connections
      Properties p = (connProps != null?(Properties)connProps.clone():new Properties());
      // The copy is changed, never the caller's Properties, so one set can be reused for several
      // caches.
      ConnectionFactory.addPrivateProperties(p);

      ds.setConnectionProperties(p);
      m_cache = new OracleConnectionCacheImpl(ds);
      //force close and reconnect on a closed connection error
      int[] errorCodes = new int[1];
      errorCodes[0] = CLOSED_CONNECTION_ERROR_CODE;
      // Only this one code is declared fatal; isFatalConnectionError in _getConnection is then
      // expected to recognise it and trigger the flush-and-retry path.
      m_cache.setConnectionErrorCodes(errorCodes);

      // The limit applies to the one user and URL this cache was built for.
      m_cache.setMaxLimit (maxConnsPerService);

      //Start listening to the event of connection opened/closing
      if(defaultListener != null)
      {
          m_defaultListener = defaultListener;
          // The listener is registered before any connection is handed out, so the first
          // ConnectionWrapper's events already reach it.
          addConnectionListener(defaultListener);
      }
  }

  /**
   * Set the name of this cache, used when printing connection statistics.
   * @param name
   */
  public void setName(final String name)
  {
      m_name = name;
  }

  /**
   * Check for leaked connections
   */
  public void checkLeakedConnections()
  {
      // Custom listeners are not asked for leaks; only a DefaultConnectionListener is.
      if(m_defaultListener instanceof DefaultConnectionListener)
      {
          ((DefaultConnectionListener)m_defaultListener).checkLeakedConnections();
      }
  }
  /**
   * destroy the cache, closing all its connections
   * @throws SQLException
   */
  public void close() throws SQLException
  {

      //check for leaks before closing the cache
      checkLeakedConnections();

      // Leaks are checked first, since closing the cache reclaims the connections the check would
      // report.
      m_cache.close();
      // Cleared so a second close() fails instead of closing the underlying cache twice.
      m_cache = null;
  }

  /**
   * implementation of the cache scheme property delegated down to jdbc impl
   */
  public void setCacheScheme (int cacheScheme) throws SQLException
  {
    m_cache.setCacheScheme (cacheScheme);
  }

  /**
   * implementation of minLimit property, delegated down to jdbc impl
   */
  public void setMinLimit (int minSize) throws SQLException
  {
    m_cache.setMinLimit (minSize);
  }

  /**
   * set the prepared statement cache size
   */
  public void setStmtCache (int size) throws SQLException
  {
    m_cache.setMaxStatements (size);
    // Both are set together, so a size alone never leaves statement caching switched off.
    m_cache.setImplicitCachingEnabled (true);
  }

  /*
   * Return a connection from the cache; If the connection error was fatal,
   * clean up all connections, and retry.  If that fails too, we
   * return the exception from the retry.
   */

  private Connection _getConnection() throws SQLException
  {
     Connection c = null;
     try
     {
        c = m_cache.getConnection ();
     }
     catch (SQLException e)
     {
        // A fatal error may mean every pooled connection is stale, so all are closed before the
        // single retry; any other SQLException is rethrown unchanged.
        if (m_cache.isFatalConnectionError (e))
        {
          m_cat.warn("Got a fatal exeption when getting a connection; Error code = "
           + e.getErrorCode() + "; Cleaning up cache and retrying");
          m_cat.warn(e.getMessage(), e);
          m_cache.closeConnections();
          // Only one retry is made; if it fails, its exception replaces the first one, which was
          // already logged.
          c = m_cache.getConnection ();
        }
        else
          throw e;
     }
     return c;
  }

  /*
   * Return a connection from the cache; If the connection error was fatal,
   * clean up all connections, and retry.  If that fails too, we
   * return the exception from the retry.
   */

  private Connection _getConnection(String userName, String password) throws SQLException
  {
     Connection c = null;
     try
     {
        c =  m_cache.getConnection (userName, password);
     }
     catch (SQLException e)
     {
        // Same one-time flush and retry as the no-argument form, for a connection with explicit
        // credentials.
        if (m_cache.isFatalConnectionError (e))
        {
          m_cat.warn("Got a fatal exeption when getting a connection; Error code = "
           + e.getErrorCode() + "; Cleaning up cache and retrying");
          m_cat.warn(e.getMessage(), e);
          m_cache.closeConnections();
          c = m_cache.getConnection (userName, password);
        }
        else
          throw e;
     }
     return c;
  }


  public Connection getConnection() throws SQLException
  {

    _printConnectionStat();
    Connection c = _getConnection();

    // The cast assumes the cache only dispenses Oracle connections; the wrapper reports its events
    // back through this cache.
    return new ConnectionWrapper((OracleConnection)c, this);

  }


  public Connection getConnection(String userName, String password)
    throws SQLException
  {
    _printConnectionStat();

    Connection result = _getConnection(userName, password);
    // Connections for other users are wrapped and tracked in the same way as the default ones.
    return new ConnectionWrapper((OracleConnection)result, this);
  }


  public PrintWriter getLogWriter() throws SQLException {
    return m_cache.getLogWriter ();
  }

  public void setLogWriter(PrintWriter out) throws SQLException {
    m_cache.setLogWriter (out);
  }

  public void setLoginTimeout(int seconds) throws SQLException {
    m_cache.setLoginTimeout (seconds);
  }

  public int getLoginTimeout() throws SQLException {
    return m_cache.getLoginTimeout ();
  }


  // The members DataSource gained after this class was written.
  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
    throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
  }

  public Object unwrap(Class iface) throws SQLException {
    if (iface.isInstance(this))
      return this;
    throw new SQLException("Not a wrapper for " + iface.getName());
  }

  public boolean isWrapperFor(Class iface) {
    return iface.isInstance(this);
  }

  public void addConnectionListener(ConnectionListener l)
  {
      // Created lazily; removeConnectionListener and processConnectionEvent do nothing if no
      // listener was ever added, for example when built with a null default listener.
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


  /*
   * Get a connection from the cache without the wrapper
   */
  protected Connection getUnwrappedConnection() throws SQLException
  {
    // Callers get a raw connection that fires no events to listeners, so the leak check never sees
    // it.
    return _getConnection();
  }


  protected final void _printConnectionStat()
  {
      // Returns early so the statistics string is never built unless debug logging is on.
      if(!m_cat.isDebugEnabled())
          return;

      String name = m_name;
      // Named caches add the hash code in hex so two caches sharing a name can be told apart.
      if(name == null)name = this.toString();
      //else if we have a name then use a combination of the name and the address
      else name = name + "@" + Integer.toHexString(hashCode());

      // Printed as active/total, for example "cacheA@1a2b connections retrieved/cached:  3/5".
      m_cat.debug(name + " connections retrieved/cached:  "
                    + m_cache.getActiveSize()+"/"+m_cache.getCacheSize());

  }


  /**
   * Sets the cache inactivity timeout of the underlying
   * OracleConnectionCacheImpl.
   */
  public void setCacheInactivityTimeout(long seconds) throws SQLException
  {
    m_cache.setCacheInactivityTimeout(seconds);
  }

  /**
   * Sets the thread wake up interval of the underlying
   * OracleConnectionCacheImpl.
   * See also {@link #setCacheInactivityTimeout(long)}.
   */
  public void setThreadWakeUpInterval(long interval) throws SQLException
  {
      m_cache.setThreadWakeUpInterval(interval);
  }

}
