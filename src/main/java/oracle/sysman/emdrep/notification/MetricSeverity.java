/*
 * Fetches the details of one metric severity from the database, exposes them through getters to a
 * concrete deliverer, and records each delivery outcome back in the database. A subclass is built
 * with a servlet context, a JDBC connection and a Notification. Its deliver() fills
 * m_device_param1..3, calls getSeverityDetails to load the private severity fields from a stored
 * procedure, and reads them through the getters. It then reports the result through logHistory or
 * logError. All of these calls share the single connection held in m_conn. The history text is
 * built from the device params and m_error, so the subclass must set them before it calls
 * logHistory.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class MetricSeverity
{
	protected ServletContext m_ctxt = null;
	protected Connection     m_conn = null;
	protected Notification   m_notification = null;

	/**
	 * Holds the text of the last failure; subclasses set it before logHistory(false) so the
	 * history line ends with the reason, and getError hands it to callers.
	 */
	protected String m_error = null;
	/**
	 * Read once in the constructor and placed before every logError message as "name: text".
	 */
	protected String m_omsName = null;

	// Lazily loaded message classes used to locate the resource bundles
	static Class sdkUIMsgClass;
	static Class notifMsgClass;

	/**
	 * Static fields are initialised in textual order, so both class fields are still null here and
	 * each ternary always loads its class. A missing class raises NoClassDefFoundError from
	 * loadClass and fails class initialisation.
	 */
	static public ResourceBundle m_srb = NLSUtil.getBundle
		(
		 (sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName()
		 , null);
	static public ResourceBundle m_nrb = NLSUtil.getBundle
		(
		 (notifMsgClass == null ? (notifMsgClass = loadClass("oracle.sysman.resources.NotifMsg")) : notifMsgClass).getName() 
		 , null);
	
	/**
	 * Receives diagnostics from this class and its subclasses, while logError writes errors to the
	 * database.
	 */
	static final Category s_log = Category.getInstance( "em.notification" );

	// Severity Info
	private String m_target_name = null;
	private String m_target_type = null;
	private String m_target_display_name = null;
	private String m_target_type_display = null;
	private String m_host_name = null;
	private String m_target_timezone = null;
	private String m_metric_name = null;
	private String m_metric_column = null;
	private String m_metric_display_name = null;
	private String m_metric_column_display = null;
	private String m_metric_desc = null;
	private String m_severity_level = null;
	private String m_sev_message = null;
	private Timestamp m_sev_timestamp = null;
	private String m_key_label = null;
	private String m_key_value = null;
	/**
	 * Filled from detail index 16, falling back to 1 when that entry is not a number.
	 */
	private int m_target_uptime = 0;
	private String m_coll_timestamp = null;
	private String m_load_timestamp = null;

	// todo: replace with a getDeviceDetails() method
	protected String m_device_param1="";
	protected String m_device_param2="";
	protected String m_device_param3="";
	protected String m_device_param4="";

	/**
	 * Only stores references, so every severity getter returns null until getSeverityDetails
	 * succeeds or setupTestSeverity runs.
	 */
	public MetricSeverity(ServletContext servletContext, Connection connection, Notification notification)
	{
		m_ctxt = servletContext;
		m_conn = connection;
		m_notification = notification;
		m_omsName = Console.getOmsName(servletContext);
	}

	// Delivery status codes
	public static final int DELIVERED             = 0;
	public static final int NOT_DELIVERED         = 1;
	// Retry this notification; the queue stays enabled
	public static final int RETRY_AND_ENABLEQ     = 2;
	// Retry this notification with the queue disabled
	public static final int RETRY_AND_DISABLEQ    = 3;

	/**
	 * Implementations return one of the four status codes above; nothing in this class calls it.
	 */
	protected abstract int deliver();

	/**
	 * Runs the stored procedure with the severity GUID, which fills a string array (parameter 2)
	 * and a date (parameter 3). Returns true only after every field is copied from the array.
	 * Returns false when the array is null or on any SQLException, and that error is also written
	 * through logError.
	 */
	public boolean getSeverityDetails(RAW	severity_guid)
	{
		// Get the diagnostics.
		String sql = "BEGIN EMD_NOTIFICATION.GET_SEVERITY_DETAILS(?, ?, ?); END;";
		OracleCallableStatement stmt = null;
		OraclePreparedStatement pstmt = null;

		ARRAY adetails = null;
		String[] details = null;

		try
		{
			stmt = (OracleCallableStatement)m_conn.prepareCall(sql);
			stmt.setRAW(1, severity_guid);
			// The collection out parameter is read back as ARRAY and unpacked into String[], whose
			// entries are positional; see the index assignments below.
			stmt.registerOutParameter(2, Types.ARRAY, "SMP_EMD_NOTIFICATION");
			stmt.registerOutParameter(3, Types.DATE);

			stmt.execute();

			adetails = (ARRAY) stmt.getArray(2);
			// The timestamp is kept even when the array is null and false is returned.
			m_sev_timestamp = stmt.getTimestamp(3);

			if (adetails != null)
			{
				details = (String []) adetails.getArray();
			} else
			{
				// For notification type 2, clear the requeued entry so that
				// this message is not picked up again and again
				if (m_notification.getNotificationType() == 2)
				{
					sql = "DELETE FROM MGMT_NOTIFY_REQUEUE WHERE source_guid = ?";
					pstmt = (OraclePreparedStatement) m_conn.prepareStatement(sql);
					pstmt.setRAW(1, severity_guid);
					pstmt.execute();
				}
	
				return false;
			}

			// The procedure must return at least 19 entries, because positions 0 to 18 are read
			// without a length check.
			m_target_name = details[0];
			m_target_type = details[1];
			m_target_display_name = details[2];
			m_target_type_display = details[3];
			m_target_timezone = details[4];
			m_host_name = details[5];
			m_metric_name = details[6];
			m_metric_column = details[7];
			m_metric_display_name = details[8];
			m_metric_column_display = details[9];
			m_metric_desc = details[10];
			// A non-numeric code throws NumberFormatException from mapSeverityCode, and the
			// SQLException handler below does not catch it.
			m_severity_level = mapSeverityCode(details[11]);
			m_sev_message = details[12];
			// index 13 is not used
			m_key_label = details[14];
			m_key_value = details[15];
			try
			{
				// For example, "3600" gives 3600, while null or "abc" gives 1.
				m_target_uptime = new Integer(details[16]).intValue();
			} catch (NumberFormatException e)
			{
				m_target_uptime = 1;
			}
			m_coll_timestamp = details[17];
			m_load_timestamp = details[18];
			return true;

		} catch (SQLException e)
		{
			// Persists the NO_SEVERITY text followed by the driver's message, on the same
			// connection.
			logError(m_nrb.getString("NO_SEVERITY") + e.getMessage());
			return false;
		}
		finally
		{
			// Both statements are closed on every exit; pstmt was only prepared if the requeue
			// delete ran.
			JDBCUtil.close(stmt);
			JDBCUtil.close(pstmt);		
		}
	}

	/**
	 * Writes one history row: source type and GUID, "Y" or "N", a device-specific text and the
	 * target timezone. For a delivered case-1 device, the text is EMAIL_SENT + param1 + " (owner,
	 * rule)". A failure inserts ": " + m_error before the parenthesis.
	 */
	public void logHistory(boolean bDelivered)
	{
		OracleCallableStatement stmt = null;
		
		String sql = "BEGIN EMD_NOTIFICATION.LOG_HISTORY(?, ?, ?, ?, ?); END;";
		try
		{
			stmt = (OracleCallableStatement)m_conn.prepareCall(sql);
			stmt.setInt(1, m_notification.getSourceType());
			stmt.setRAW(2, m_notification.getSourceGUID());
	
			String wasDelivered = (bDelivered ? "Y" : "N");
			stmt.setString(3, wasDelivered);
			// This is null unless getSeverityDetails or setupTestSeverity ran first.
			stmt.setString(5, m_target_timezone);
	
			switch (m_notification.getDeviceType())
			{
			// e-mail style devices
			case 1:
			case 5:
				if (bDelivered) 
					stmt.setString(4, m_nrb.getString("EMAIL_SENT") + m_device_param1 + " (" +
							m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				else
					stmt.setString(4, m_nrb.getString("EMAIL_NOT_SENT") + m_device_param1 + ": " +
							m_error + " (" + m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				break;
	
			// OS command
			case 2:
				if (bDelivered)
					stmt.setString(4, m_nrb.getString("OSCMD_RUN") + m_device_param1 + " (" +
							m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				else
					stmt.setString(4, m_nrb.getString("OSCMD_NOT_RUN") + m_device_param1 + ": " +
							m_error + " (" + m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				break;
	
			// SNMP trap
			case 3:
				// The three device params are joined with "/", so values a, b and c give "a/b/c".
				if (bDelivered)
					stmt.setString(4, m_nrb.getString("SNMP_TRAP_SENT") +
							m_device_param1+ "/" + m_device_param2 + "/" + m_device_param3 + " (" + 
							m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				else
					stmt.setString(4, m_nrb.getString("SNMP_TRAP_NOT_SENT") +
							m_device_param1 + "/" + m_device_param2 + "/" + m_device_param3 + ": " +
							m_error + " (" + m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				break;
				
			// PL/SQL procedure
			case 4:
				if (bDelivered)
					stmt.setString(4, m_nrb.getString("PLSQL_RUN") +
							m_device_param1 + " (" + m_notification.getRuleOwner() + ", " + m_notification.getRuleName() + ")");
				else
					stmt.setString(4, m_nrb.getString("PLSQL_NOT_RUN") +
							m_device_param1 + ": " + m_error + " (" + m_notification.getRuleOwner() + ", " +
							m_notification.getRuleName() + ")");
				break;
	
			default: break;
			}
	
			stmt.execute();
	
		} catch (SQLException e)
		{
			// A failure to log history goes only to the debug log and is never reported to the
			// caller.
			if (s_log.isDebugEnabled())
				s_log.debug("Error logging history " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public void logError(String err)
	{
		// Code 0 is used when no error number applies.
		logError(0, err);
	}

	/**
	 * Stores err, prefixed with m_omsName and ": ", in the database error log under the module
	 * name taken from the package constant in the SQL. If this call itself fails, the message
	 * reaches only the log4j logger.
	 */
	public void logError(int errCode, String err)
	{
		OracleCallableStatement stmt = null;
	
		String sql = "BEGIN MGMT_LOG.LOG_ERROR(EMD_NOTIFICATION.DELIVER_MODULE_NAME, ?, ?); END;";
		try
		{
			stmt = (OracleCallableStatement)m_conn.prepareCall(sql);
			stmt.setInt(1, errCode);
			stmt.setString(2, m_omsName + ": " + err);			
			stmt.execute();
		} catch (SQLException e)
		{
			s_log.error("Error calling MGMT_LOG.LOG_ERROR: " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Turns the numeric code into localized text from m_srb; "20" gives the SEV_WARNING string and
	 * "325" gives SEV_METRIC_ERROR_START. Any unlisted code, such as 0 or 30, falls through to
	 * AVAIL_COMBINED_UNKNOWN. Non-numeric input throws NumberFormatException.
	 */
	private String mapSeverityCode(String severity_code)
	{
		int scode = (new Integer(severity_code)).intValue();
	
		switch (scode)
		{
		case 15:
			return m_srb.getString("SEV_CLEAR");
		case 20:
			return m_srb.getString("SEV_WARNING");
		case 25:
			return m_srb.getString("SEV_CRITICAL");
		case 115:
			return m_srb.getString("SEV_UNREACHABLE_CLEAR");
		case 125:
			return m_srb.getString("SEV_UNREACHABLE_START");
		case 215:
			return m_srb.getString("SEV_BLACKOUT_END");
		case 225:
			return m_srb.getString("SEV_BLACKOUT_START");
		case 315:
			return m_srb.getString("SEV_METRIC_ERROR_CLEAR");
		case 325:
			return m_srb.getString("SEV_METRIC_ERROR_START");
		case 515:
			return m_srb.getString("AVAIL_UNKNOWN");
		}
	
		return m_srb.getString("AVAIL_COMBINED_UNKNOWN");
	}
	
	public String getError()
	{
		return m_error;
	}

	// Getter methods for severity and target information
	public String getTargetName()
	{
		return m_target_name;
	}
	
	public String getTargetType()
	{
		return m_target_type;
	}

	public String getTargetDisplayName()
	{
		return m_target_display_name;
	}

	public String getTargetTypeDisplayName()
	{
		return m_target_type_display;
	}

	public String getTargetTimezone()
	{
		return m_target_timezone;
	}

	public String getHostName()
	{
		return m_host_name;
	}
	
	public String getMetricName()
	{
		return m_metric_name;
	}
	
	public  String getMetricColumn()
	{
		return m_metric_column;
	}

	public String getMetricDisplayName()
	{
		return m_metric_display_name;
	}

	public String getMetricColumnDisplay()
	{
		return m_metric_column_display;
	}

	public String getMetricDesc()
	{
		return m_metric_desc;
	}
	
	public String getSeverityMessage()
	{
		return m_sev_message;
	}

	public String getSeverityLevel()
	{
		return m_severity_level;
	}

	public Timestamp getSevTimestamp()
	{
		return m_sev_timestamp;
	}

	/**
	 * Formats m_sev_timestamp in the target's zone using the default locale. An offset such as
	 * "-7" becomes "GMT-7", while a region name passes through unchanged. A null timezone throws
	 * NullPointerException at startsWith.
	 */
	public String getSeverityTimestamp()
	{
		// If the region is an offset from GMT, format it so that it can be
		// interpreted by the java timezone functions
		String region = m_target_timezone;
		if (region.startsWith("+") || region.startsWith("-"))
			region = "GMT" + region;
		return NLSUtil.getFormattedDateWithTZ(Locale.getDefault(), m_sev_timestamp, region);
	}
	
	public String getCollectionTimestamp()
	{
		return m_coll_timestamp;
	}
	
	public String getLoadTimestamp()
	{
		return m_load_timestamp;
	}
	
	public String getKeyColumnLabel()
	{
		return m_key_label;
	}
	
	public String getKeyColumnValue()
	{
		return m_key_value;
	}
	
	public int getTargetUptime()
	{
		return m_target_uptime;
	}

	/**
	 * Fills the severity fields with fixed sample values, and sets the timestamp to now, so a
	 * deliverer can run without a severity row. Uptime, collection time and load time are left
	 * untouched, and the timezone "-7" is formatted as GMT-7 by getSeverityTimestamp.
	 */
	public void setupTestSeverity(String message)
	{
		m_target_name = "myhost.com";
		m_target_type = "host";
		m_target_display_name = "myhost.com";
		m_target_type_display = "host";
		m_host_name = "myhost.com";
		m_target_timezone = "-7";
		m_metric_name = "Filesystems";
		m_metric_column = "size";
		m_metric_display_name = "Filesystems";
		m_metric_column_display = "Filesystem Size";
		m_metric_desc = "Size of the filesystem";
		m_severity_level = "Warning";
		m_sev_message = message;
		m_sev_timestamp = new Timestamp((new Date()).getTime());
		m_key_label = "Mount Point";
		m_key_value = "/usr";
	}
	
	/**
	 * Wraps the checked ClassNotFoundException in an Error so the method can be called from static
	 * field initialisers.
	 */
	static Class loadClass(String className) {
		Class clazz = null;
		try {
			clazz = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}

}
