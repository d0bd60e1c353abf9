/*
 * Delivers a notification as an HTML email. It looks up the device's address, loads the severity
 * through the base class, builds a subject and a body with console links, and sends the result
 * through Email. A send that succeeds or fails outright is recorded with logHistory. Error code 4
 * returns RETRY_AND_DISABLEQ without writing history. Any unexpected exception gives NOT_DELIVERED
 * with m_error set.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.jdbc.JDBCUtil;

class MetricSeverityLongEmail extends MetricSeverity
{
	
	public MetricSeverityLongEmail(ServletContext servletContext, Connection connection, Notification notification)
	{
		super(servletContext, connection, notification);
	}
	
	/**
	 * The address must be in m_device_param1 before getSeverityDetails runs, because the failure
	 * message and every later history line include it.
	 */
	public int deliver()
	{		
		try
		{
			OraclePreparedStatement stmt = null;
			ResultSet rs = null;
			
			// Look up the device's e-mail address
			String sql = "SELECT email_address FROM MGMT_NOTIFY_DEVICES WHERE device_name = ? AND profile_name = ?";
			try
			{
				stmt = (OraclePreparedStatement)m_conn.prepareStatement(sql);
				stmt.setString(1, m_notification.getDeviceName());
				stmt.setString(2, m_notification.getDeviceOwner());
				rs = stmt.executeQuery();
				// The result of next() is not checked, so when no row matches, getString raises
				// SQLException and the NO_DEVICE branch runs.
				rs.next();
				m_device_param1 = rs.getString(1);
			} catch (SQLException e)
			{
				m_error = m_nrb.getString("NO_DEVICE") + m_notification.getDeviceName() + "/" +
						m_notification.getDeviceOwner() + ": " + e.getMessage();
				s_log.error(m_error);
	
				// Returning here still runs the finally block that closes rs and stmt.
				return NOT_DELIVERED;
			}
			finally
			{
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
	
			// No history row is written on this path; an SQL failure inside getSeverityDetails has
			// already been sent to logError.
			if (!getSeverityDetails(m_notification.getSourceGUID()))
			{
				m_error = m_nrb.getString("EMAIL_NOT_SENT") + m_device_param1 + ": " +
						m_nrb.getString("NO_SEVERITY") + m_notification.getSourceGUID();
				s_log.error(m_error);
				return NOT_DELIVERED;
			}
			
			// Build the subject line
			String subject = m_nrb.getString("EMAIL_SUBJECT") + getSeverityLevel() +
					": " + getTargetDisplayName();
	
			String message = getSeverityMessage();
			// Only append message details if we have a message
			if ((message != null) && (message.length() > 0))
			{
				// Longer messages are cut to their first 39 characters plus "..."; a 50-character
				// message adds 39 characters, while one of exactly 40 is kept whole.
				if (message.length() > 40)
					subject = subject + " - " + message.substring(0, 39) + "...";
				else
					subject = subject + " - " + message;
			}
	
			String console_url = Console.getSiteUrl(m_ctxt);
	
			String[] body;
			boolean bUseKeyValue = false;
			// A single-space key value means no key: the body has 9 lines instead of 10, and
			// keyValue is left out of the metric link. A null key value throws
			// NullPointerException here.
			if (getKeyColumnValue().compareTo(" ") != 0)
			{
				bUseKeyValue = true;
				body = new String[10];
			} else
			{
				body = new String[9];
			}
	
			String path = console_url + "/redirect";
			int i = 0;
			HashMap props = new HashMap();
			props.put("pageType","TARGET_HOMEPAGE");
			props.put("targetType", getTargetType());
			props.put("targetName", getTargetName());
			props.put("encoded", "FALSE");
			// Both links point at the console's /redirect path, and each built URL is escaped
			// before it is placed in an href.
			String url = URLUtil.getURL(path, props);
			
			// Every dynamic value passes through escapeHtml, so a name containing < or & cannot
			// break the markup.
			body[i++] = m_nrb.getString("EMAIL_TARGET") + "=<a href=\"" + escapeHtml(url) + "\"><b>" + escapeHtml(getTargetDisplayName()) + "</b></a><br>";
			body[i++] = m_nrb.getString("EMAIL_TARGET_TYPE") + "=<b>" + escapeHtml(getTargetTypeDisplayName()) + "</b><br>";
			body[i++] = m_nrb.getString("HOST") + "=<b>" + escapeHtml(getHostName()) + "</b><br>";
	
			props = new HashMap();
			props.put("pageType","METRIC_DETAILS");
			props.put("targetType", getTargetType());
			props.put("targetName", getTargetName());
			props.put("metricColumn", getMetricColumn());
			props.put("metric", getMetricName());
			if (bUseKeyValue)
			{
				props.put("keyValue", getKeyColumnValue());
			}
			props.put("timePeriod","byDay");
			url = URLUtil.getURL(path, props);
	
			body[i++] = m_nrb.getString("METRIC") + "=<a href=\"" + escapeHtml(url) + "\"><b>" + escapeHtml(getMetricColumnDisplay()) + "</b></a><br>";
	
			if (bUseKeyValue)
				body[i++] = escapeHtml(getKeyColumnLabel()) + "=<b>" + escapeHtml(getKeyColumnValue()) + "</b><br>";
			body[i++] =  m_nrb.getString("TIMESTAMP") + "=<b>" + escapeHtml(getSeverityTimestamp()) + "</b><br>";
			body[i++] =  m_nrb.getString("SEVERITY") + "=<b>" + escapeHtml(getSeverityLevel()) + "</b><br>";
			body[i++] =  m_nrb.getString("MESSAGE") + "=<b>" + escapeHtml(getSeverityMessage()) + "</b><br>";
			body[i++] =  m_nrb.getString("NOTIF_RULE_NAME") + "=<b>" + escapeHtml(m_notification.getRuleName()) + "</b><br>";
			body[i++] =  m_nrb.getString("NOTIF_RULE_OWNER") + "=<b>" + escapeHtml(m_notification.getRuleOwner()) + "</b><br>";
	
			Email em = null;
	
			try
			{
				em = Email.getInstance(m_conn);
			} catch (InstantiationException e)
			{
				m_error = e.getMessage();
				// When getInstance fails, history is still recorded as not delivered, with the
				// exception message as the reason.
				logHistory(false);
				return NOT_DELIVERED;
			}
	
			int retValue = NOT_DELIVERED;
	
			// Send email
			int errCode = em.sendEmail(m_device_param1, subject, body);
			if (errCode == 0)
			{
				logHistory(true);
				retValue = DELIVERED;
			} else

			// Retry this notification with the queue disabled
			if (errCode == 4)
			{
				// No history row is written here, because the notification will be tried again.
				m_error = em.getError();
				retValue = RETRY_AND_DISABLEQ;
			} else

			// Delivery failure
			{
				m_error = em.getError();
				logHistory(false);
				retValue = NOT_DELIVERED;
			}
	
			return retValue;
		} catch (Exception e)
		{
			// Catches unchecked exceptions too, such as those from null or malformed severity
			// fields, so deliver never throws.
			s_log.error("MetricSeverityLongEmail: " + e);
			m_error = e.toString();
			return NOT_DELIVERED;		
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities, so a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. A null input is returned as null, which callers then concatenate as "null".
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int j = 0; j < s.length(); j++)
		{
			char c = s.charAt(j);
			switch (c)
			{
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c); break;
			}
		}
		return sb.toString();
	}
}
