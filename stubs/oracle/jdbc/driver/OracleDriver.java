// Stand-in (data-net-security) for the database driver: oracle.jdbc.driver.OracleDriver, written from its callers here.
package oracle.jdbc.driver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.driver.OracleDriver. It takes the
 * "jdbc:oracle:..." URLs (thin, oci8, kprb) and connects to the JDBC engine that stands in for the
 * database (the database itself is a host and is not rebuilt). The settings, as system
 * properties:
 * <ul>
 * <li>oracle.jdbc.engine: the engine's URL, in which {sid} stands for the SID or service name of
 * the driver URL; by default "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE,IF;BUILTIN_ALIAS_OVERRIDE=TRUE;IGNORE_UNKNOWN_SETTINGS=TRUE", an H2 database in
 * this process in its compatibility mode (MODE=Oracle), one for each SID; KEY, VALUE and IF are names
 * there, and a repository's function of an engine function's name (the repository's DECRYPT) stands
 * for the engine's, which takes an administrator to set, so another account passes the setting by.</li>
 * <li>oracle.jdbc.engine.user, oracle.jdbc.engine.password: the account on the engine; by default
 * the user and password of the connection request.</li>
 * </ul>
 * The connections it makes are oracle.jdbc.driver.OracleConnection objects over the engine's; the
 * database's own packages are defined in the engine's database as it connects (HostPackages).
 * It keeps the state of each instance (the engine's database of a SID), which the server's extension
 * (InstanceControl) starts up and shuts down: a connection to an instance that is down is taken AS
 * SYSDBA or SYSOPER (internal_logon), its statements answering ORA-01034 while the instance is
 * down, else refused with ORA-01034; one to an instance started or mounted only is taken AS SYSDBA
 * or SYSOPER, else refused with ORA-01033. The instance whose engine database is the SQL
 * tool's (stubs/bin/SqlPlus.java: the file HOST/SID, HOST $SQLPLUS_HOST, else ORACLE_HOME/dbs)
 * shares the tool's state file HOST/.state_SID (its mode, then its parameter file; none when
 * down); the others are open until shut down.
 */
public class OracleDriver implements Driver
{
    private static final String PREFIX = "jdbc:oracle:";
    private static final String DEFAULT_ENGINE = "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE,IF;BUILTIN_ALIAS_OVERRIDE=TRUE;IGNORE_UNKNOWN_SETTINGS=TRUE";
    /** The connect string of a driver URL: "[user/password]@connect", after the driver type. */
    private static final Pattern URL = Pattern.compile("jdbc:oracle:\\w+:(?:([^/@]*)/([^@]*))?@?(.*)", Pattern.DOTALL);
    private static final Pattern SID = Pattern.compile("\\((?:SID|SERVICE_NAME)\\s*=\\s*([^)\\s]+)\\s*\\)", Pattern.CASE_INSENSITIVE);
    /** The database file of an engine URL: H2's, other than in memory or on a server. */
    private static final Pattern FILE = Pattern.compile("jdbc:h2:(?:file:)?(?!mem:|tcp:|ssl:)([^;]+).*", Pattern.DOTALL);
    /** The states of the instances that are not the SQL tool's, by engine URL: "down", nomount, mount or open. */
    private static final Map<String, String> STATES = new ConcurrentHashMap<String, String>();

    static
    {
        try
        {
            DriverManager.registerDriver(new OracleDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
            return null;
        Matcher m = URL.matcher(url);
        if (!m.matches())
            throw new SQLException("invalid Oracle URL: " + url);
        String logon = info == null ? null : info.getProperty("internal_logon");
        String state = state(m.group(3));
        boolean admin = logon != null && logon.matches("(?i)sysdba|sysoper");
        if (state == null && !admin)
            throw new SQLException("ORA-01034: ORACLE not available", "08006", 1034);
        if (!"open".equals(state) && !admin)
            throw new SQLException("ORA-01033: ORACLE initialization or shutdown in progress", "08006", 1033);
        String user = info == null ? null : info.getProperty("user");
        String password = info == null ? null : info.getProperty("password");
        if (m.group(1) != null)
        {
            user = m.group(1);
            password = m.group(2);
        }
        Connection c = engine(m.group(3), user, password);
        HostPackages.define(c);
        return state != null ? EngineProxy.connection(c) : idle(m.group(3), EngineProxy.connection(c));
    }

    /** An administrator's session on an idle instance: its statements answer ORA-01034 while the instance is down. */
    private static Connection idle(final String connect, final Connection c)
    {
        return (Connection)Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { OracleConnection.class },
            (proxy, method, args) -> {
                if (method.getName().matches("createStatement|prepareStatement|prepareCall") && state(connect) == null)
                    throw new SQLException("ORA-01034: ORACLE not available", "08006", 1034);
                try
                {
                    return method.invoke(c, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            });
    }

    /** A connection to the engine's database of the instance that the connect string names, whatever its state. */
    static Connection engine(String connect, String user, String password) throws SQLException
    {
        String engine = engineUrl(connect);
        if (engine.startsWith(PREFIX))
            throw new SQLException("oracle.jdbc.engine must name another JDBC engine: " + engine);
        Properties p = new Properties();
        user = System.getProperty("oracle.jdbc.engine.user", user);
        password = System.getProperty("oracle.jdbc.engine.password", password);
        if (user != null)
            p.setProperty("user", user);
        if (password != null)
            p.setProperty("password", password);
        return DriverManager.getConnection(engine, p);
    }

    static String engineUrl(String connect)
    {
        return System.getProperty("oracle.jdbc.engine", DEFAULT_ENGINE).replace("{sid}", sid(connect));
    }

    /** The SQL tool's state file of the instance, when its engine database is the tool's; else null. */
    private static File stateFile(String connect)
    {
        Matcher f = FILE.matcher(engineUrl(connect));
        String home = System.getenv("ORACLE_HOME") != null ? System.getenv("ORACLE_HOME") : System.getProperty("ORACLE_HOME", ".");
        File host = new File(System.getenv("SQLPLUS_HOST") != null ? System.getenv("SQLPLUS_HOST") : home + File.separator + "dbs");
        String sid = sid(connect);
        return f.matches() && new File(f.group(1)).getAbsoluteFile().equals(new File(host, sid).getAbsoluteFile())
            ? new File(host, ".state_" + sid) : null;
    }

    /** The state of the instance that the connect string names: nomount, mount or open; null when it is down. */
    static String state(String connect) throws SQLException
    {
        File file = stateFile(connect);
        if (file == null)
        {
            String state = STATES.getOrDefault(engineUrl(connect), "open");
            return state.equals("down") ? null : state;
        }
        try
        {
            return file.isFile() ? Files.readAllLines(file.toPath()).get(0).trim() : null;
        }
        catch (IOException e)
        {
            throw new SQLException(e.toString(), e);
        }
    }

    /** Sets the state of the instance (null: down), started with the parameter file ("" for the default). */
    static void setState(String connect, String state, String parameterFile) throws SQLException
    {
        File file = stateFile(connect);
        if (file == null)
            STATES.put(engineUrl(connect), state == null ? "down" : state);
        else if (state == null)
            file.delete();
        else
            try
            {
                Files.write(file.toPath(), (state + "\n" + parameterFile + "\n").getBytes());
            }
            catch (IOException e)
            {
                throw new SQLException(e.toString(), e);
            }
    }

    /**
     * The database a connect string names: the SID or service name of a
     * "(DESCRIPTION=...)", the last part of "host:port:sid" or "//host:port/service", or a net
     * service name as it is; "default" when it names none.
     */
    static String sid(String connect)
    {
        String s = connect.trim();
        Matcher m = SID.matcher(s);
        if (m.find())
            s = m.group(1);
        else if (s.indexOf('(') >= 0)
            s = "";
        else
            s = s.substring(Math.max(s.lastIndexOf(':'), s.lastIndexOf('/')) + 1);
        s = s.replaceAll("[^A-Za-z0-9_]", "_");
        return s.isEmpty() ? "default" : s;
    }

    /**
     * The connection of the database session that runs this Java code: in the stand-in, the
     * engine's "default" database.
     */
    public Connection defaultConnection() throws SQLException
    {
        return connect(PREFIX + "kprb:", new Properties());
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        // A fixed 1 in this stub, unlike the real driver, which reports the major version of its
        // own release.
        return 1;
    }

    public int getMinorVersion()
    {
        // A fixed 0 in this stub, unlike the real driver, which reports the minor version of its
        // own release.
        return 0;
    }

    public boolean jdbcCompliant()
    {
        // False in this stub, unlike the real driver, which reports true.
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException("getParentLogger");
    }
}
