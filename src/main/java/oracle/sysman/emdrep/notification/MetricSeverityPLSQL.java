/*
 * Delivers a metric severity notification through one stored-procedure call. The source GUID, the
 * device owner and name, and the rule owner and name go in; the procedure returns a device value,
 * a numeric status and a message. The status decides both the return code and whether a success or
 * failure entry goes to history through the inherited logHistory.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Notification class for delivering metric severity information 
 * to PL/SQL callout
 * 
 */

class MetricSeverityPLSQL extends MetricSeverity
{
  /**
   * Status values the procedure can report in its numeric out parameter; deliver compares the
   * returned status against them to pick the message and the return code.
   */
  public static final int NO_DEVICE_ERR = -1;
  public static final int NO_SEVERITY_ERR = -2;
  public static final int RETRY_NOTIFICATION_ERR = -20000;

  /**
   * Constructor.
   * @param sc servlet context
   * @param c database connection
   * @param n notification metadata
   */
  public MetricSeverityPLSQL(ServletContext sc, Connection c, Notification n)
  {
    super(sc, c, n);
  }


  /**
   * Attempts to deliver a notification via the PL/SQL channel.
   * @return 0 if the notification was sent successfully, 1 if there
   * was an unrecoverable error, 2 if the mid-tier was unavailable
   */
  public int deliver()
  {
    try
    {
      String sql = "BEGIN EMD_NOTIFICATION.METRIC_SEVERITY_FOR_PLSQL(?, ?, ?, ?, ?, ?, ?, ?); END;";
      OracleCallableStatement stmt = null;
      int retValue = 1;

      try 
      {
        stmt = (OracleCallableStatement) m_conn.prepareCall(sql);
        
        // Bind order must match the procedure's parameter order, so the GUID goes first as RAW
        // bytes and the device owner comes before the device name.
        stmt.setRAW(1, m_notification.getSourceGUID());
        stmt.setString(2, m_notification.getDeviceOwner());
        stmt.setString(3, m_notification.getDeviceName());
        stmt.setString(4, m_notification.getRuleOwner()); 
        stmt.setString(5, m_notification.getRuleName()); 
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

        stmt.execute();

        // get the output parameters
        m_device_param1 = stmt.getString(6);
        int errorCode = stmt.getInt(7);
        // The procedure's own message is kept as the error unless one of the known statuses below
        // replaces it with a localized one.
        m_error = stmt.getString(8);

        if (errorCode == 0)
        {
          retValue = 0;
          logHistory(true);    
        }
        else
        {
          switch(errorCode)
          {
            // A retry status returns 2 and writes no history entry.
            case RETRY_NOTIFICATION_ERR:
              retValue = 2;
              break;
            case NO_SEVERITY_ERR:
              m_error = m_nrb.getString("NO_SEVERITY") + m_notification.getSourceGUID();
              logHistory(false);
              retValue = 1;
              break;
            case NO_DEVICE_ERR:
              m_error = m_nrb.getString("NO_DEVICE") + m_notification.getDeviceName() + 
                                                   "/" + m_notification.getDeviceOwner();
              logHistory(false);
              retValue = 1;
              break;
            // These listed codes are handled the same as any unrecognized status: a failure is
            // logged and 1 returned, with the procedure's message left as the error.
            case -1403:
            case -6553:
            case -6576:
            default:
              logHistory(false);
              retValue = 1;
          }
        }
      }
      catch (SQLException e) 
      {
       // A driver error during prepare, bind, execute or reading the outputs counts as a failed
       // delivery and is recorded in history.
       m_error = e.getMessage();
       logHistory(false);
       retValue = 1;
      }
      finally
      {
       JDBCUtil.close(stmt);
      }
        
      return retValue;
    }
    catch (Exception e)
    {
      // Catches anything escaping the inner block, such as a failure while logging history, and
      // returns 1 without writing history.
      s_log.error("MetricSeverityPLSQL: " + e);
      m_error = e.toString();
      return 1;
    }
  }
} // class
