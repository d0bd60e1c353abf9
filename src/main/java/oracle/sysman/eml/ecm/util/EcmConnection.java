/*
 * Opens and caches one Oracle JDBC connection from stored login details. The constructor only
 * trims and stores the user, password and service; getConnection calls doLogin on first use,
 * doLogin picks a thin or OCI URL, and dbConnect obtains the Connection from ConnectionHelper. The
 * cached m_conn is shared by getConnection, equals and doCleanup.
 */
package oracle.sysman.eml.ecm.util;

import java.sql.Connection;

import oracle.sysman.util.jdbc.ConnectionHelper;

/**
 * This class provides a facility to load a JDBC driver and an Oracle database
 * connection.
 * 
 */
public class EcmConnection {
	/*--------------------------------------------------------------
	 * Private Data
	 *--------------------------------------------------------------*/
	private Connection m_conn     = null;
	/**
	 * Default to empty strings so a null constructor argument never leaves a field null, and
	 * doLogin can call length() without a check.
	 */
	private String     m_username = "";
	private String     m_password = "";
	private String     m_service  = "";

	/*--------------------------------------------------------------
	 * 
	 * Public method: EcmConnection
	 *
	 *--------------------------------------------------------------*/
	public EcmConnection(String username, String password, String service)
	{
		// Trim whitespace.
		if(username != null) m_username = username.trim();
		if(password != null) m_password = password.trim();
		// A blank service such as "  " trims to "" and so selects the OCI URL in doLogin.
		if(service  != null) m_service  = service.trim();
	}

	/*--------------------------------------------------------------
	 * 
	 * Public Method: getConnection 
	 *
	 *--------------------------------------------------------------*/
	public Connection getConnection() throws Exception
	{
		// Attempt to login.
		if (m_conn == null)
			doLogin();

		// Later calls return the cached connection without checking that it is still open,
		// including after doCleanup.
		return m_conn;
	}

	/*--------------------------------------------------------------
	 * 
	 * Public Method: equals 
	 *
	 *--------------------------------------------------------------*/
	public boolean equals(Connection conn)
	{
		// Compares references, not contents; before any login m_conn is null, so equals(null) is
		// true.
		return conn == m_conn;
	}

	/*--------------------------------------------------------------
	 * 
	 * Public Method: doCleanup 
	 *
	 *--------------------------------------------------------------*/
	public synchronized void doCleanup()
	{
		// A close failure is reported through Trace and swallowed, and m_conn keeps its reference
		// either way.
		if (m_conn != null)
		{
			try
			{m_conn.close();}
			catch (Exception e)
			{Trace.displayException(e);}
		}
	}

	/*--------------------------------------------------------------
	 * 
	 * Public method: doLogin 
	 *
	 *--------------------------------------------------------------*/
	public void doLogin() throws Exception
	{
		Trace.trace("EMConnection.doLogin(): username: " + m_username +
				", password: ******" +
				", service: "  + m_service, 8);

		String jdbcUrl = null;

		// Example: service "myhost:1521:ORCL" gives "jdbc:oracle:thin:@myhost:1521:ORCL", while an
		// empty service gives a URL that ends at "@".
		if (m_service.length() > 0) // Thin driver.
			jdbcUrl = "jdbc:oracle:thin:@" + m_service;

		else // OCI driver.
			jdbcUrl = "jdbc:oracle:oci8:@";

		// Assigns over any earlier connection without closing it.
		m_conn = dbConnect(m_username, m_password, jdbcUrl);
	}

	/*--------------------------------------------- 
	 * 
	 * Private method: dbConnect 
	 *
	 *--------------------------------------------- */
	private Connection dbConnect(String username, String password, String jdbcUrl) throws Exception
	{
		Connection conn = ConnectionHelper.getConnection(jdbcUrl, username, password);
		Trace.trace("EMConnection.dbConnect(): successfully connected!", 8);
		return conn;
	}
}
