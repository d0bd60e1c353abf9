package oracle.sysman.util.jdbc;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdk.RingBuffer;

/**
 * A connection to the database with additional metadata accessors,
 * query helpers, End-to-End metrics support and SQL history.
 */
public interface EMConnection extends OracleConnection
{
	/*
	 * Feature constants used with isFeatureEnabled().
	 */
	public static final int FEATURE_SVRMAN = 0;
	/**
	 * Number of FEATURE_* constants; new features must take values below it and raise it.
	 */
	public static final int FEATURE_COUNT = 1;

	/*
	 * Following are the constants representing versions of Oracle database
	 */
	public static final String VERSION_10I_BETA1 = "10.1.0.0";
	public static final String VERSION_10I_BETA2 = "10.1.0.1";
	/**
	 * The version strings are compared by isVersionEqualOrHigher; this one has five parts where
	 * the ones above have four.
	 */
	public static final String VERSION_10gR2 = "10.2.0.0.0";

	/*
	  Module and Action End-to-End Metrics support
	*/
	// Array Index for the metric needed
	public static final int E2E_MODULE_INDEX = 0;
	/**
	 * These indexes give each metric's slot in the array passed to setE2EMetrics and in
	 * E2E_MAX_LEN.
	 */
	public static final int E2E_ACTION_INDEX = 1;
	public static final int E2E_CLIENT_INFO_INDEX = 2;
	public static final int E2E_CLIENT_ID_INDEX = 3;
	/**
	 * Length that arrays passed to setE2EMetrics are expected to have.
	 */
	public static final int E2E_INDEX_COUNT = 4;

	// maximum length of each metric, by index
	public static final int[] E2E_MAX_LEN =
	{ 48, 32, 64, 64 };

	/**
	 * Every slot holds E2E_METRIC_CLEAR, so applying these defaults clears all four metrics.
	 */
	public static final String[] E2E_DEFAULT_METRICS =
	{ "", "", "", "" };

	// Constant used to signify no change
	public static final String E2E_METRIC_NOCHANGE = null;
	// Constant used to clear the metric
	public static final String E2E_METRIC_CLEAR = "";

	// access to the underlying connection for the wrapping connection
	OracleConnection getUnWrappedConnection();

	/**
	 * Returns the database version string.
	 */
	String getDBVersion();

	/* Enterprise and Standard Edition related interfaces*/
	boolean isEnterpriseEdition();
	boolean isStandardEdition();

	/**
	 * Checks if the version is equal or higher than given
	 */
	boolean isVersionEqualOrHigher (String sVersion);

	/**
	 * Returns the compatibility version of the database.
	 */
	String getCompatibleVersion () throws SQLException;

	/**
	 * Checks if the compatibility version is equal or higher than the given version.
	 *
	 * @param ver version string
	 */
	boolean isCompatibleVersionEqualOrHigher (String ver);

	/**
	 * Sets an initialization parameter at the session level
	 *
	 * @param paramName name of the parameter you wish to set
	 * @param paramValue the value to set the parameter to
	 */
	void setSessionParameter(String paramName, String paramValue)
	throws SQLException;

	/**
	 * Returns the value of a database parameter.
	 *
	 * @param paramName name of the database parameter
	 */
	public String getDatabaseParameter(String paramName)
	throws SQLException;

	/**
	 * Returns the value of a database parameter as an Integer.
	 *
	 * @param paramName name of the database parameter
	 */
	public Integer getDatabaseParameterInt(String paramName)
	throws SQLException;

	/**
	 * Returns the value of a database parameter as a Boolean.
	 *
	 * @param paramName name of the database parameter
	 */
	public Boolean getDatabaseParameterBoolean(String paramName)
	throws SQLException;

	/**
	 * Executes a DDL statement on this connection.
	 *
	 * @param sql the statement to execute
	 * @throws SQLException
	 */
	void executeDDL(String sql) throws SQLException;

	/**
	 * Executes a query and returns its rows as a list.
	 * @param sql the sql query to execute.
	 * @param retStrsOnly result mode
	 * @exception SQLException
	 */
	public List executeQuery(String sql, int retStrsOnly)
	throws SQLException;

	/**
	 * Executes a query starting at the given cursor position.
	 * @param sql the sql query to execute.
	 * @param cursorPos row to position cursor before reading results
	 * @param retStrsOnly result mode
	 */
	public List executeQuery(String sql, int cursorPos, int retStrsOnly)
	throws SQLException;

	/**
	 * Executes a query using custom names for the returned columns.
	 * @param sql the sql query to execute.
	 * @param cols names to assign to the returned columns
	 * @param retStrsOnly result mode
	 * @exception SQLException
	 */
	public List executeQuery(String sql, String[] cols, int retStrsOnly)
	throws SQLException;

	/**
	 * Executes a query using custom names for the returned columns,
	 * starting at the given cursor position.
	 * @param sql the sql query to execute.
	 * @param cols names to assign to the returned columns
	 * @param cursorPos row to position cursor before reading results
	 * @param retStrsOnly result mode
	 * @exception SQLException
	 */
	public List executeQuery(String sql, String[] cols, int cursorPos,
	int retStrsOnly)
	throws SQLException;

	/**
	 * Queries the database as to whether an option is supported.
	 */
	public boolean isOptionSupported(short optionNumber);

	/**
	 * Retrieves the DB's Block Size
	 * @throws SQLException
	 */
	int getDBBlockSize()
	throws SQLException;

	/**
	 * Reports whether the connected user has additional privileges beyond the standard ones.
	 */
	boolean hasAdditionalDbappsPrivs();

	/**
	 * Reports whether the connected user holds the OEM monitor role.
	 */
	boolean hasOEMMonitorRole();

	/**
	 * Retrieves the username used for this connection.
	 */
	String getUsername();

	/**
	 * Retrieves the password used for this connection.
	 */
	String getPassword();

	/**
	 * Brings the state of the connection up to date.
	 * @throws SQLException
	 */
	void refresh()
	throws SQLException;

	/**
	 * Retrieves the role used to connect.
	 */
	String getConnectingRole();

	/**
	 * Returns a string representation of this connection's descriptor.
	 */
	String getConnectionDescriptor();

	/**
	 * Adds a connection listener.
	 * @param listener
	 */
	void addConnectionListener(ConnectionListener listener);

	/**
	 * Removes a connection listener.
	 * @param listener
	 */
	void removeConnectionListener(ConnectionListener listener);

	/**
	 * Checks the sys privilege of the connected user.
	 */
	boolean checkSysPrivs()
	throws SQLException;

	/**
	 * Checks the sys privilege on input user name.
	 * @throws SQLException
	 */
	boolean checkUserSysPrivs(String userName)
	throws SQLException;

	/**
	 * Checks whether a given feature is enabled.
	 * @param feature
	 */
	boolean isFeatureEnabled(int feature);

	long getDBID()
	throws SQLException;

	int getInstanceNumber()
	throws SQLException;

	public int getThreadNumber()
	throws SQLException;

	String getInstanceName()
	throws SQLException;

	/**
	 * Retrieves the instance name.
	 *
	 * @param instNum instance number
	 * @return instance name
	 * @throws SQLException
	 */
	String getInstanceName(int instNum)
	throws SQLException;

	/**
	 * Returns the database startup time.
	 */
	long getStartupTime()
	throws SQLException;

	long getDeltaTime()
	throws SQLException;

	TimeZone getInstanceTimeZone()
	throws SQLException;

	String getSqlType(int type)
	throws SQLException;

	/**
	 * Returns the database time zone.
	 */
	String getDBTimeZone()
	throws SQLException;

	/**
	 * Array laid out by the E2E_*_INDEX constants; a null entry (E2E_METRIC_NOCHANGE) leaves that
	 * metric unchanged, and "" clears it.
	 */
	void setE2EMetrics(String[] metrics);

	void setCurrentURL(String url);

	// SQL History routines
	RingBuffer getSqlHistory();

	/**
	 * Replaces the ring buffer that holds this connection's SQL history.
	 */
	void setSqlHistory(RingBuffer SqlHistory);

	/**
	 * Map from SQL text to StatementInfo, as written out by StatementInfo.flushSqlHashMap.
	 */
	HashMap getSqlHistoryHashMap();

	void setSqlHistoryHashMap(HashMap h);

	void clearSqlHistory();

	/**
	 * Returns SID of connection
	 */
	int getSID();

	/**
	 * Returns serial number of connection
	 */
	int getSessionSerialNumber();
}
