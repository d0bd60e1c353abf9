package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.jdbc.OracleConnection;

import org.apache.log4j.Category;

/**
 * The default implementation of a {@link ConnectionListener}. This implementation
 * handles End-to-End metrics, setting auto-commit to false and marking connection
 * leaks.
 *
 * @see ConnectionEvent
 */
public class DefaultConnectionListener
extends AbstractConnectionListener
{
	/**
	 * Creates a new instance.
	 */
	public DefaultConnectionListener()
	{
		this(null);
	}

	/**
	 * Creates a new instance.
	 * @param componentName
	 */
	public DefaultConnectionListener(String componentName)
	{
		this(componentName, null, null);
	}

	/**
	 * Creates a new instance.
	 * @param componentName
	 * @param omsName
	 */
	public DefaultConnectionListener(String componentName, String omsName)
	{
		this(componentName, omsName, null);
	}

	/**
	 * Creates a new instance.
	 * @param componentName
	 * @param omsName
	 * @param userName
	 */
	public DefaultConnectionListener(
		String componentName, String omsName, String userName)
	{
		m_componentName = componentName;
		m_omsName = omsName;
		m_userName = userName;
	}

	/**
	 * Sets the OMS Name.
	 * @param name
	 */
	public void setOmsName(String name)
	{
		m_omsName = name;
	}

	/**
	 * Retrieves the OMS Name.
	 * @return the OMS Name
	 */
	public String getOmsName()
	{
		return m_omsName;
	}

	/**
	 * Sets the User Name.
	 * @param name
	 */
	public void setUserName(String name)
	{
		m_userName = name;
	}

	/**
	 * Retrieves the User Name.
	 * @return the User Name
	 */
	public String getUserName()
	{
		return m_userName;
	}

	//
	// Overriding ConnectionListener
	//
	public void connectionOpened(ConnectionEvent event)
	{
		// Every listener event passes through here, so the metrics, auto-commit and leak tracking
		// are applied per opened connection; the metrics are set before auto-commit is changed.
		Connection conn = event.getConnection();

		invokeDbmsAppInfo(conn);

		OracleConnection orclConn = null;
		if (conn instanceof OracleConnection) {
			orclConn = (OracleConnection)conn;
		}

		// A failure to turn off auto-commit is only logged in debug mode; the connection is still
		// handed out in whatever mode it had.
		try {
			conn.setAutoCommit(false);
		}
		catch (SQLException e) {
			if (s_cat.isDebugEnabled()) {
				s_cat.debug(e);
			}
		}

		// Leak tracking runs only while debug logging is on; the Exception is created here so its
		// stack trace records where the connection was opened.
		if (s_cat.isDebugEnabled()) {
			if (m_openedConnections == null) {
				// Weak keys let a connection that is garbage collected without being closed drop
				// out on its own; the map is created lazily on the first debug-mode open.
				m_openedConnections =
					Collections.synchronizedMap(new WeakHashMap());
			}
			// Do not delete - used for ferreting out connection leaks
			m_openedConnections.put(event.getConnection(),
				new Exception(_sCONNECTION_LEAK_EXCEPTION));
		}
	}

	public void connectionClosing(ConnectionEvent event)
	{
		// Removes the open-site trace for a connection closed normally, so only unclosed
		// connections stay in the map.
		if (s_cat.isDebugEnabled() && m_openedConnections != null) {
			m_openedConnections.remove(event.getConnection());
		}
	}

	/**
	 * Prints out any leaked connections in debug mode.
	 */
	void checkLeakedConnections()
	{
		// Each remaining value is an open-site trace for a connection still unclosed; logging them
		// shows where leaks began, then the map is cleared for the next check.
		if (s_cat.isDebugEnabled() && m_openedConnections != null) {
			// check for connection leaks
			Collection coll = m_openedConnections.values();

			Iterator iterator = null;
			if (coll != null) {
				iterator = coll.iterator();
			}

			if (iterator != null) {
				if (coll.size() > 0 && s_cat.isDebugEnabled()) {
					s_cat.debug(
						new StringBuffer().append(coll.size()).append(" possible" +
						" connection leak found").toString());
				}

				while (iterator.hasNext()) {
					Exception ex = (Exception)iterator.next();

					if (s_cat.isDebugEnabled()) {
						s_cat.debug(null, ex);
					}
				}
			}
			m_openedConnections.clear();
		}
	}

	/**
	 * Sets the End-to-End metrics (module and client info) on the connection.
	 * @param conn
	 */
	protected void invokeDbmsAppInfo(Connection conn)
	{
		if (conn instanceof EMConnection) {
			EMConnection c = (EMConnection)conn;

			String module;
			// An empty or null component name gives plain "OEM"; "ABC" gives "OEM.ABC".
			if (m_componentName != null && m_componentName.length() > 0) {
				module = new StringBuffer().append("OEM").append(".").
				append(m_componentName).toString();
			}
			else {
				module = "OEM";
			}

			// With a null OMS name and user "u", StringBuffer appends the text "null", giving
			// "null::u".
			String client_info = m_omsName;
			if (m_userName != null) {
				client_info = new StringBuffer().append(client_info).
				append("::").append(m_userName).toString();
			}

			// Order must follow the E2E_*_INDEX constants; NOCHANGE in the action and client id
			// slots leaves those values as they were.
			String[] e2eMetrics = { module,
									 EMConnection.E2E_METRIC_NOCHANGE,
									 client_info,
									 EMConnection.E2E_METRIC_NOCHANGE };

			c.setE2EMetrics(e2eMetrics);
		}
	}

	private String m_componentName;
	private String m_omsName;
	private String m_userName;
	private Map m_openedConnections = null;
	/**
	 * Lazily resolves this class through classForName to name the log category.
	 */
	private static Category s_cat =
	Category.getInstance((DefaultConnectionListener.defaultConnectionListenerClass == null
			? (defaultConnectionListenerClass =
			classForName("oracle.sysman.util.jdbc.DefaultConnectionListener"))
			: DefaultConnectionListener.defaultConnectionListenerClass)
			.getName());

	private static final String _sMODULE_PREFIX = "Oracle Enterprise Manager";
	private static final String _sCONNECTION_LEAK_EXCEPTION = "Connection Leak Exception";
	private static final int _sSTATEMENT_CACHE_SIZE = 32;

	static Class defaultConnectionListenerClass;
	/**
	 * Turns a missing class into a NoClassDefFoundError so it can be used in static initializers.
	 */
	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
