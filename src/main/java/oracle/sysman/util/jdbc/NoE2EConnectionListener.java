package oracle.sysman.util.jdbc;

import java.sql.Connection;

/**
 * Connection listener which does not set the End-to-End metrics.
 *
 * @see ConnectionEvent
 */
public class NoE2EConnectionListener extends DefaultConnectionListener
{
	/**
	 * Creates a new instance.
	 */
	public NoE2EConnectionListener()
	{
		// Names stay null, which makes no difference because invokeDbmsAppInfo is overridden to do
		// nothing.
		super();
	}

	//
	// Overriding DefaultConnectionListener
	//
	/**
	 * Disables the setting of the End-to-End metrics, i.e., does nothing.
	 * @param conn
	 */
	protected void invokeDbmsAppInfo(Connection conn)
	{
	}
}
