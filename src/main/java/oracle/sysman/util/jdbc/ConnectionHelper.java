/*
 * Static shortcuts that build connection properties from a user name, password and optional role,
 * then open a connection through the one shared ConnectionFactory, which wraps it with itself as
 * the listener manager.
 */
package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class ConnectionHelper
{
  public static Connection getConnection(final String url,
                                         final Properties prop)
                                     throws SQLException
  {
      // The url goes to createConnection unchanged, with no getJDBCURL step, so it must already be
      // a full JDBC URL, not host:port:sid.
      ConnectionFactory f = ConnectionFactory.getSharedFactory();
      return f.createConnection(url, prop);
  }

  public static Connection getConnection(final String url,
                                         final String username,
                                         final String password)
                                     throws SQLException
  {
      // A null role sets no internal_logon property, giving a normal login.
      return getConnection(url, username, password, (String)null);
  }

  public static Connection getConnection(final String url,
                                         final String username,
                                         final String password,
                                         final String role)
                                     throws SQLException
  {
      // A role of "normal", in any letter case, is dropped just like null; any other role becomes
      // internal_logon.
      final Properties prop =
          ConnectionFactory.createConnectionProperties(username, password, role);

      return getConnection(url, prop);
  }
}
