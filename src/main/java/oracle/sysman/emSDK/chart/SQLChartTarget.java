package oracle.sysman.emSDK.chart;

import java.sql.Connection;

/**
 * A ChartTarget for an Oracle database whose SQL connection is supplied
 * by the caller.  If this object is added to a SQL chart data source, it is
 * used to obtain a connection to the repository.
 * <p>
 * The connection may be closed by calling the dropConnection() method.
 */
public class SQLChartTarget extends ChartTarget {

  public SQLChartTarget (Connection con)
  {
    super(null, "oracle_database");
    setSQLConnection(con);
  }

  /**
   * Marks this target as connected.  The connection itself must be
   * supplied through setSQLConnection().
   *
   * @see #setSQLConnection
   */
  public void getConnection ()
    throws Exception
  {
    // Currently we only support connecting a SQL connection by having
    // one passed to us - we do not initiate our own connection 
    setConnected(true);
  }

  /**
   * Method used to set up our SQL connection.
   *
   * @param connection The SQL connection to establish
   */
  public void setSQLConnection (Connection connection)
  {
    // Storing a connection, even null, marks the target connected.
    m_connection = connection;
    setConnected(true);
  }

  /**
   * Method used to obtain the SQL connection provided us.
   * Calls getConnection() first to mark this target as connected.
   *
   * @return The SQL connection
   */
  public Connection getSQLConnection ()
    throws Exception
  {
    // This only flags the target connected; it never opens a connection, so the stored one
    // (possibly null) is returned.
    getConnection();
    return (m_connection);
  }

  /**
   * Method used to drop (i.e., close) our SQL connection to the target
   */
  public void dropConnection ()
    throws Exception
  {
    // The flag is cleared before close(), so a failing close still leaves the target marked
    // disconnected. A null stored connection throws NullPointerException here.
    if (isConnected())
    {
      // mark us as disconnected
      setConnected(false);
      // close the SQL connection
      m_connection.close();
    }
  }

  //
  // Internal data:
  //
  
  private String        m_credentials[];
  private Connection    m_connection;

}
