package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Notification class for delivering metric severity information 
 * to an SNMP channel.
 * 
 */

public class MetricSeveritySnmpTrap extends MetricSeverity
{
  /**
   * Constructor.
   * @param sc servlet context
   * @param c database connection
   * @param n notification metadata
   */
  public MetricSeveritySnmpTrap(ServletContext sc, Connection c, Notification n)
  {
    super(sc, c, n);
  }

  /**
   * Attempts to deliver a notification via the SnmpTrap channel.
   * @return 0 if the notification was sent successfully, 1 if there
   * was an unrecoverable error.
   */
  public int deliver()
  {
    try
    {
      int retValue = 1;
      OraclePreparedStatement stmt = null;
      ResultSet rs = null;

      String sql = "SELECT snmp_host, snmp_port, snmp_community" +
                 " FROM MGMT_NOTIFY_DEVICES" +
                 " WHERE device_name = ?" +
                 " AND profile_name = ?";


      // The default 162 applies only if the device query fails before reading the column; a NULL
      // snmp_port reads as 0 through getInt.
      int port = 162;
      
      // Retrieves the SNMP server host from the devices table
      try
      {
        stmt = (OraclePreparedStatement) m_conn.prepareStatement(sql);

        stmt.setString(1, m_notification.getDeviceName());
        stmt.setString(2, m_notification.getDeviceOwner());

        rs = stmt.executeQuery();

        // A missing device row makes getString throw, which is reported as NO_DEVICE.
        rs.next();
        m_device_param1 = rs.getString(1);
        port = rs.getInt(2);
        m_device_param2 = Integer.toString(port);
        m_device_param3 = rs.getString(3);
      }
      catch (SQLException e) 
      {
        m_error =  m_nrb.getString("NO_DEVICE") + 
                  m_notification.getDeviceName() + 
                  "/" +  m_notification.getDeviceOwner() + 
                  ": " + e.getMessage();

        s_log.error(m_error);
        return 1;
      }
      finally
      {
        JDBCUtil.close(rs);
        JDBCUtil.close(stmt);
      }
         
      // Populate the severity details    
      if (!getSeverityDetails(m_notification.getSourceGUID()))
      {
        m_error = m_nrb.getString("SNMP_TRAP_NOT_SENT") + 
                  m_notification.getDeviceName() +
                  "/" +  m_notification.getDeviceOwner() + 
                  ": " + m_nrb.getString("NO_SEVERITY") + 
                  m_notification.getSourceGUID();
        s_log.error(m_error);
        return 1;
      }        
      
      // Variable bindings of the trap, all under the
      // "1.3.6.1.4.1.111.15.1.1." prefix
      
      String[] names = new String[11];
      // Only eleven slots are filled, one per OID assignment below; a new binding needs a larger
      // array.
      String[] values = new String[11];

      int i = 0;
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.2.1";
      values[i++] = getTargetDisplayName();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.3.1";
      values[i++] = getTargetTypeDisplayName();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.4.1";
      values[i++] = getHostName();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.5.1";
      values[i++] = getMetricColumnDisplay();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.6.1";
      values[i++] = getKeyColumnLabel();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.7.1";
      // A key value of a single space is sent as an empty string; the test path below sends the
      // key value unchanged.
      if (getKeyColumnValue().compareTo(" ") != 0)
        values[i++] = getKeyColumnValue();
      else
        values[i++] = "";
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.8.1";
      values[i++] = getSeverityTimestamp();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.9.1";
      values[i++] = getSeverityLevel();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.10.1";
      values[i++] = getSeverityMessage();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.11.1";
      values[i++] = m_notification.getRuleName();
      names[i] = "1.3.6.1.4.1.111.15.1.1.1.12.1";
      values[i++] = m_notification.getRuleOwner();

      // The target uptime is passed to sendTrap with the trap.
      int uptime = getTargetUptime();
      // sendTrap reports success as null and failure as an error string, which becomes m_error
      // directly.
      m_error = SNMPTrap.sendTrap(m_device_param1, port, m_device_param3, uptime, names, values);
      
      if (m_error == null)
      {
        logHistory(true);
        retValue = 0;
      }
      else
      {
        // History is logged as failed when sendTrap returned an error, matching the return value
        // of 1.
        logHistory(false);
        retValue = 1;
      }
      return retValue;
    }
    catch (Exception e)
    {
      s_log.error("MetricSeveritySnmpTrap: " + e);
      m_error = e.toString();
      return 1;
    }
  }

  /**
   * Tests an SNMP notification by firing a dummy notification. No 
   * entry is populated into the MGMT_NOTIFY_HISTORY table.
   * @param host host name or IP of the SNMP host
   * @param port port on the SNMP host for the trap
   * @param community the SNMP community
   * @return null if the test was successful, otherwise
   * return the error.  This is because the return code from
   * sendTrap is a null on success, and indicates error otherwise
   */
  public String test(String host, int port, String community)
  {
    setupTestSeverity(m_nrb.getString("SNMP_TEST_MESSAGE"));

    // Setup variables for test
    String[] names = new String[11];
    String[] values = new String[11];

    int i = 0;
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.2.1";
    values[i++] = getTargetDisplayName();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.3.1";
    values[i++] = getTargetTypeDisplayName();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.4.1";
    values[i++] = getHostName();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.5.1";
    values[i++] = getMetricColumnDisplay();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.6.1";
    values[i++] = getKeyColumnLabel();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.7.1";
    values[i++] = getKeyColumnValue();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.8.1";
    values[i++] = getSeverityTimestamp();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.9.1";
    values[i++] = getSeverityLevel();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.10.1";
    values[i++] = getSeverityMessage();
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.11.1";
    values[i++] = "Filesystem Rule";
    names[i] = "1.3.6.1.4.1.111.15.1.1.1.12.1";
    values[i++] = "SYSMAN";
  
    // An uptime of 1 is passed because the test has no real target.
    m_error = SNMPTrap.sendTrap(host, port, community, 1, names, values);
    
    return m_error;
  }
} // class
