package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletContext;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Notification class for delivering metric severity information 
 * to OSCommand.
 * 
 */
public class MetricSeverityOSCommand extends MetricSeverity
{
  /**
   * Constructor.
   * @param sc servlet context
   * @param c database connection
   * @param n notification metadata
   */
  public MetricSeverityOSCommand(ServletContext sc, Connection c, Notification n)
  {
    super(sc, c, n);
  }

  /**
   * Attempts to deliver a notification via the OSCommand channel.
   * @return 0 if the notification was sent successfully, 1 if there
   * was an unrecoverable error, 2 if the mid-tier was unavailable
   */
  public int deliver()
  {
    try
    {
      OraclePreparedStatement stmt = null;
      ResultSet rs = null;
      String sql = "SELECT program" +
                   " FROM MGMT_NOTIFY_DEVICES" +
                   " WHERE device_name = ? " +
                   " AND profile_name = ?";
      
      // Retrieve the OSCommand program from the devices table 
      try 
      {
        stmt = (OraclePreparedStatement) m_conn.prepareStatement(sql);

        stmt.setString(1, m_notification.getDeviceName());
        stmt.setString(2, m_notification.getDeviceOwner());

        rs = stmt.executeQuery();

        // If no device row matches, next() returns false and getString throws SQLException, which
        // lands in the NO_DEVICE branch below; only the first row is used.
        rs.next();
        m_device_param1 = rs.getString(1);
      }
      catch (SQLException e) 
      {
        m_error = m_nrb.getString("NO_DEVICE") + 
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

      // Retrieves the OSCommand parameters from the parameters table,
      // ordered by position
      sql = "SELECT parameter, position" +
            " FROM MGMT_NOTIFY_DEVICE_PARAMS" +
            " WHERE device_name = ? AND profile_name = ?" + 
            " AND parameter NOT LIKE ?" + 
            " ORDER BY position ASC";
      
      // Ends up null rather than an empty array when no parameters exist, so cmd.system receives
      // null args in that case.
      ArrayList cmdline_args = new ArrayList();
      String[] args = null;

      try 
      {
        stmt = (OraclePreparedStatement) m_conn.prepareStatement(sql);

        stmt.setString(1, m_notification.getDeviceName());
        stmt.setString(2, m_notification.getDeviceOwner());
        // Leaves out parameters whose text begins with "$"; the ORDER BY keeps the remaining ones
        // in position order on the command line.
        stmt.setString(3, "$%");

        rs = stmt.executeQuery();

        while (rs.next())
          cmdline_args.add(rs.getString(1));

        int nargs;
        
        if ((nargs = cmdline_args.size()) > 0)
        {
          args = new String[nargs];

          // Copies the raw list into a typed String array; an element that is not a String would
          // throw ClassCastException here.
          Object[] argObjects = cmdline_args.toArray();
          for(int i=0;i<nargs;i++)
            args[i] = (String)argObjects[i];  
        }
      }
      catch (SQLException e) 
      {
         // parameters are optional; do nothing here except take us to the 
         // finally block to clean up open resources
      }
      finally
      {
        JDBCUtil.close(rs);
        JDBCUtil.close(stmt);
      }
      
      // Populate the severity details
      if (!getSeverityDetails(m_notification.getSourceGUID()))
      {
        m_error = m_nrb.getString("OSCMD_NOT_RUN") + 
                  m_notification.getDeviceName() + 
                  "/" +  m_notification.getDeviceOwner() +
                  ": " + m_nrb.getString("NO_SEVERITY") + 
                  m_notification.getSourceGUID();
        s_log.error(m_error);
        return 1;
      }          
          
      // Setup environment variables for the notification
      String[] env_vars = new String[11];

      int i = 0;
      env_vars[i++] = "TARGET_NAME=" + getTargetDisplayName();
      env_vars[i++] = "TARGET_TYPE=" + getTargetTypeDisplayName();
      env_vars[i++] = "HOST=" + getHostName();
      env_vars[i++] = "METRIC=" + getMetricColumnDisplay();
      env_vars[i++] = "KEY_VALUE=" + getKeyColumnValue();
      env_vars[i++] = "KEY_VALUE_NAME=" + getKeyColumnLabel();
      env_vars[i++] = "TIMESTAMP=" + getSeverityTimestamp();
      env_vars[i++] = "SEVERITY=" + getSeverityLevel();
      env_vars[i++] = "MESSAGE=" + getSeverityMessage();
      env_vars[i++] = "RULE_NAME=" + m_notification.getRuleName();
      env_vars[i++] = "RULE_OWNER=" + m_notification.getRuleOwner();

      OSCommand cmd = new OSCommand(m_ctxt);
      int retValue = 1;

      // The timeout is read from NotificationMgr on every delivery, so a changed setting applies
      // to the next notification.
      int timeout = NotificationMgr.getOsCmdTimeout();
      int errCode = cmd.system(m_device_param1, args, 
                               env_vars, timeout);

      if (errCode == 0) // successful execution of command
      {
        logHistory(true);
        retValue = 0;
      }
      else if (errCode == 100) // mid-tier not available
      {
        m_error = cmd.getError();
        retValue = 2;
      }
      else
      {
        m_error = cmd.getError();
        logHistory(false);
        retValue = 1;
      }

      return retValue;
    }
    catch (Exception e)
    {
      s_log.error("MetricSeverityOSCommand: " + e);
      m_error = e.toString();
      return 1;
    }
  }

  /**
   * Tests an OSCommand notification by firing a dummy notification. No 
   * entry is populated into the MGMT_NOTIFY_HISTORY table.
   * @param program the program to run
   * @param args command-line arguments passed to the program
   * @param timeout how long to wait for the OSCommand to finish
   * @return the result code of the command execution
   */
  public int test(String program, String[] args, int timeout)
  {
    // Fills the severity fields with fixed test data in place of a repository lookup, so no source
    // GUID is needed.
    setupTestSeverity(m_nrb.getString("OSCMD_TEST_MESSAGE"));

    // Setup environment variables for the notification
    String[] env_vars = new String[11];

    int i = 0;
    env_vars[i++] = "TARGET_NAME=" + getTargetDisplayName();
    env_vars[i++] = "TARGET_TYPE=" + getTargetTypeDisplayName();
    env_vars[i++] = "HOST=" + getHostName();
    env_vars[i++] = "METRIC=" + getMetricColumnDisplay();
    env_vars[i++] = "KEY_VALUE=" + getKeyColumnValue();
    env_vars[i++] = "KEY_VALUE_NAME=" + getKeyColumnLabel();
    env_vars[i++] = "TIMESTAMP=" + getSeverityTimestamp();
    env_vars[i++] = "SEVERITY=" + getSeverityLevel();
    env_vars[i++] = "MESSAGE=" + getSeverityMessage();
    // Rule name and owner are fixed literals because a test has no notification rule behind it.
    env_vars[i++] = "RULE_NAME=Filesystem Rule";
    env_vars[i++] = "RULE_OWNER=SYSMAN";

    OSCommand cmd = new OSCommand(m_ctxt);

    // The raw OSCommand code is returned unmapped, so 100 means mid-tier unavailable here too.
    int retValue = cmd.system(program, args, env_vars, timeout);
    
    m_error = cmd.getError();
    return retValue;
  }
} // class
