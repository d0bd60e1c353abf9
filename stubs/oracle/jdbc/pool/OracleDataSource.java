// Stand-in (data-net-security) for the database driver: oracle.jdbc.pool.OracleDataSource, written from its callers here.
package oracle.jdbc.pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.jdbc.driver.OracleDriver;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.pool.OracleDataSource: a URL, a user
 * and connection properties, from which oracle.jdbc.driver.OracleDriver makes connections.
 */
public class OracleDataSource
{
    private static final OracleDriver DRIVER = new OracleDriver();

    private String m_url;
    private String m_user;
    private String m_password;
    private Properties m_props = new Properties();

    public void setURL(String url)
    {
        m_url = url;
    }

    public void setUser(String user)
    {
        m_user = user;
    }

    public void setPassword(String password)
    {
        m_password = password;
    }

    public void setConnectionProperties(Properties props)
    {
        m_props = props == null ? new Properties() : props;
    }

    public Connection getConnection() throws SQLException
    {
        return getConnection(m_user, m_password);
    }

    public Connection getConnection(String user, String password) throws SQLException
    {
        Properties p = new Properties();
        p.putAll(m_props);
        if (user != null)
            p.setProperty("user", user);
        if (password != null)
            p.setProperty("password", password);
        Connection c = DRIVER.connect(m_url, p);
        if (c == null)
            throw new SQLException("not an Oracle URL: " + m_url);
        return c;
    }
}
