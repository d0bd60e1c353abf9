// Stand-in (data-net-security) for the database driver: oracle.jdbc.pool.OracleConnectionCacheImpl, written from its callers here.
package oracle.jdbc.pool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.EngineProxy;

/**
 * Stand-in (data-net-security) for the driver's oracle.jdbc.pool.OracleConnectionCacheImpl: a
 * cache of physical connections from an OracleConnectionPoolDataSource, one pool for each user.
 * getConnection hands out a connection whose close gives the physical one back. Past the max
 * limit the dynamic scheme opens connections that are closed when given back, the fixed-wait
 * scheme waits for one, and the fixed-return-null scheme answers null.
 */
public class OracleConnectionCacheImpl
{
    private static final int DYNAMIC_SCHEME = 1;
    private static final int FIXED_WAIT_SCHEME = 2;
    private static final int FIXED_RETURN_NULL_SCHEME = 3;

    private final OracleConnectionPoolDataSource m_ds;
    private final Map<String, Deque<Idle>> m_idle = new HashMap<String, Deque<Idle>>();
    private int m_active;
    private int m_cached;
    private int m_maxLimit = Integer.MAX_VALUE;
    private int m_minLimit;
    private int m_scheme = DYNAMIC_SCHEME;
    private int[] m_fatalCodes = new int[0];
    private long m_inactivityTimeout;
    private Timer m_timer;
    private PrintWriter m_logWriter;
    private int m_loginTimeout;

    private static final class Idle
    {
        final OracleConnection conn;
        final long since = System.currentTimeMillis();

        Idle(OracleConnection conn)
        {
            this.conn = conn;
        }
    }

    public OracleConnectionCacheImpl(OracleConnectionPoolDataSource ds)
    {
        m_ds = ds;
    }

    public Connection getConnection() throws SQLException
    {
        return getConnection(null, null);
    }

    public synchronized Connection getConnection(String user, String password) throws SQLException
    {
        final String key = user + "/" + password;
        OracleConnection physical = null;
        while (physical == null)
        {
            Deque<Idle> idle = m_idle.get(key);
            if (idle != null && !idle.isEmpty())
            {
                physical = idle.pop().conn;
                if (physical.isClosed())
                {
                    m_cached--;
                    physical = null;
                }
            }
            else if (m_cached < m_maxLimit || m_scheme == DYNAMIC_SCHEME)
            {
                physical = (OracleConnection)(user == null ? m_ds.getConnection() : m_ds.getConnection(user, password));
                m_cached++;
            }
            else if (m_scheme == FIXED_RETURN_NULL_SCHEME)
                return null;
            else
            {
                try
                {
                    wait();
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                    throw new SQLException("interrupted while waiting for a connection");
                }
            }
        }
        m_active++;
        final OracleConnection p = physical;
        return EngineProxy.pooled(p, new Runnable() {
            public void run()
            {
                giveBack(key, p);
            }
        });
    }

    private synchronized void giveBack(String key, OracleConnection physical)
    {
        m_active--;
        try
        {
            if (!physical.getAutoCommit())
                physical.rollback();
            if (m_cached > m_maxLimit || physical.isClosed())
            {
                m_cached--;
                physical.close();
            }
            else
                m_idle.computeIfAbsent(key, k -> new ArrayDeque<Idle>()).push(new Idle(physical));
        }
        catch (SQLException e)
        {
            m_cached--;
        }
        notifyAll();
    }

    /** Closes the idle connections (all of them, or those idle longer than the inactivity timeout). */
    private synchronized void closeIdle(boolean all)
    {
        long now = System.currentTimeMillis();
        for (Deque<Idle> q : m_idle.values())
        {
            for (Iterator<Idle> it = q.iterator(); it.hasNext(); )
            {
                Idle i = it.next();
                if (all || (m_inactivityTimeout > 0 && now - i.since > m_inactivityTimeout * 1000 && m_cached > m_minLimit))
                {
                    it.remove();
                    m_cached--;
                    try
                    {
                        i.conn.close();
                    }
                    catch (SQLException e)
                    {
                        // closed already
                    }
                }
            }
        }
        notifyAll();
    }

    public void closeConnections()
    {
        closeIdle(true);
    }

    public synchronized void close()
    {
        closeIdle(true);
        if (m_timer != null)
            m_timer.cancel();
        m_timer = null;
    }

    /** A connection error after which the cache's connections are of no use. */
    public boolean isFatalConnectionError(SQLException e)
    {
        for (int code : m_fatalCodes)
            if (e.getErrorCode() == code)
                return true;
        return e.getSQLState() != null && e.getSQLState().startsWith("08");
    }

    public void setConnectionErrorCodes(int[] codes)
    {
        m_fatalCodes = codes.clone();
    }

    public synchronized void setMaxLimit(int max)
    {
        m_maxLimit = max;
    }

    public synchronized void setMinLimit(int min)
    {
        m_minLimit = min;
    }

    public synchronized void setCacheScheme(int scheme) throws SQLException
    {
        if (scheme < DYNAMIC_SCHEME || scheme > FIXED_RETURN_NULL_SCHEME)
            throw new SQLException("unknown cache scheme " + scheme);
        m_scheme = scheme;
    }

    public synchronized int getActiveSize()
    {
        return m_active;
    }

    public synchronized int getCacheSize()
    {
        return m_cached;
    }

    public synchronized void setCacheInactivityTimeout(long seconds)
    {
        m_inactivityTimeout = seconds;
    }

    /** How often, in seconds, the idle connections past the inactivity timeout are closed. */
    public synchronized void setThreadWakeUpInterval(long seconds)
    {
        if (m_timer != null)
            m_timer.cancel();
        m_timer = new Timer("OracleConnectionCacheImpl", true);
        m_timer.schedule(new TimerTask() {
            public void run()
            {
                closeIdle(false);
            }
        }, seconds * 1000, seconds * 1000);
    }

    public void setMaxStatements(int max)
    {
        // The engine caches its prepared statements itself.
    }

    public void setImplicitCachingEnabled(boolean on)
    {
        // The engine caches its prepared statements itself.
    }

    public PrintWriter getLogWriter()
    {
        return m_logWriter;
    }

    public void setLogWriter(PrintWriter out)
    {
        m_logWriter = out;
    }

    public int getLoginTimeout()
    {
        return m_loginTimeout;
    }

    /**
     * The login timeout is only stored here, and no connection opened through this cache is
     * bounded by it. A JDBC DataSource is different: its login timeout caps how long an attempt to
     * connect may wait.
     */
    public void setLoginTimeout(int seconds)
    {
        m_loginTimeout = seconds;
    }
}
