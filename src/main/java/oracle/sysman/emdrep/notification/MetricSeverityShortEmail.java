/*
 * Sends a short-form email for a metric severity. It looks up the device's address, loads the
 * severity details, builds a subject and body that fit a configured length, and sends them through
 * the shared Email instance. The format and the maximum length come from NotificationMgr. The code
 * returned by sendEmail decides both this method's return code and the history entry.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Notification class for delivering metric severity information 
 * in a short form via email. The format is set by the administrator using
 * the notification properties page.
 * 
 */

class MetricSeverityShortEmail extends MetricSeverity
{
   /**
   * Constructor.
   * @param sc servlet context
   * @param c database connection
   * @param n notification metadata
   */
  public MetricSeverityShortEmail(ServletContext sc, Connection c, Notification n)
  {
    super(sc, c, n);
  }

   /**
   * Attempts to deliver a notification via the short email channel.
   * @return 0 if the notification was sent successfully, 1 if there
   * was an unrecoverable error, 3 if the mid-tier was unavailable
   */
  public int deliver()
  {
    try
    {
      OraclePreparedStatement stmt = null;
      ResultSet rs = null;
      String sql = "SELECT email_address" +
                   " FROM MGMT_NOTIFY_DEVICES" +
                   " WHERE device_name = ?" +
                   " AND profile_name = ?" ;
      
      // Retrieve the e-mail address from the devices table 
      try
      {
        stmt = (OraclePreparedStatement) m_conn.prepareStatement(sql);

        stmt.setString(1, m_notification.getDeviceName());
        stmt.setString(2, m_notification.getDeviceOwner());

        rs = stmt.executeQuery();

        rs.next();
        m_device_param1 = rs.getString(1);
      }
      catch (SQLException e)
      {
        // A failed address lookup returns 1 before any history entry is written.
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
        // m_device_param1 already holds the address here, so the message names the recipient.
        m_error = m_nrb.getString("EMAIL_NOT_SENT") + 
                  m_device_param1 + 
                  ": " + m_nrb.getString("NO_SEVERITY") + 
                  m_notification.getSourceGUID();
        s_log.error(m_error);
        return 1;
      }
      
      int retValue = 1;
      // maxLen caps the subject, or the body, or in split mode the two together.
      int maxLen = NotificationMgr.getShortFormatLen();
      int format = NotificationMgr.getShortFormat();
      
      // The "EM:" prefix starts the subject or body built below and counts toward maxLen.
      StringBuffer sbuf = new StringBuffer("EM:");
      StringBuffer bbuf = new StringBuffer(""); 
      String subject = "";
      String body = "";
      
      // format 2: everything in the subject, format 1: everything in the body,
      // otherwise split between subject and body
      if (format == 2 || 
          format == 1)
      {
        // Formats 1 and 2 build the same colon-separated line of level, target, message and
        // timestamp. They differ only in whether it becomes the subject or the body; the other
        // part stays empty.
        sbuf.append(getSeverityLevel()); sbuf.append(":");
        sbuf.append(getTargetDisplayName());
        sbuf.append(":"); sbuf.append(getSeverityMessage()); 
        sbuf.append(":"); sbuf.append(getSeverityTimestamp());
        
        if (format == 2)
        {
          subject = sbuf.toString();
          if (subject.length() > maxLen)
          {
            // Over-long text keeps maxLen - 3 characters plus "..", so the result is maxLen - 1
            // long. With maxLen 20, a 30-character line becomes 17 characters plus "..", 19 in
            // all.
            subject = subject.substring(0, maxLen - 3);
            subject += "..";
          }
        }
        else if (format == 1)
        {
          body = sbuf.toString();
          if (body.length() > maxLen)
          {
            body = body.substring(0, maxLen - 3);
            body += "..";
          }
        }
      }
      else
      {
        // In split mode the subject carries the level and target, and the body gets only the room
        // maxLen leaves after the subject.
        sbuf.append(getSeverityLevel());
        sbuf.append(":"); 
        sbuf.append(getTargetDisplayName());
        if (sbuf.length() < maxLen)
        {
          // len is the room left for the body. For example, maxLen 40 and the 15-character subject
          // "EM:CRITICAL:db1" leave 25, so a longer message and timestamp are cut to 22 characters
          // plus "..".
          int len = maxLen - sbuf.length();
          if (len > 2)
          {
            bbuf.append(getSeverityMessage());
            bbuf.append(":"); 
            bbuf.append(getSeverityTimestamp());
  
            if (bbuf.length() > len)
            {
              body = bbuf.toString();
              body = body.substring(0, len - 3);
              body += "..";
            }
            else
              body = bbuf.toString();
          }
          else if (len == 2)
            body = "..";
          // Reached whenever the subject is shorter than maxLen, whatever the body became above.
          subject = sbuf.toString();      
        }
        else if (sbuf.length() > maxLen)
        {
          // A subject longer than maxLen is cut the same way, and the body stays empty.
          subject = sbuf.toString();
          subject = subject.substring(0, maxLen - 3); 
          subject += "..";
        }
      }
      
      Email em = null;
      
      try
      {
        // If no Email instance can be obtained, a failure is logged to history and 1 returned.
        em = Email.getInstance(m_conn);
      }
      catch (InstantiationException e)
      {
        m_error = e.getMessage();
        logHistory(false);
        return 1;
      }

      String[] body_array = new String[1];
      body_array[0] = body;
        
      // The whole body goes as the single element of the array.
      int errCode = em.sendEmail(m_device_param1, subject, body_array);
       
      if (errCode == 0)
      {
        logHistory(true);
        retValue = 0; 
      }
      else
      {
        // A sendEmail code of 4 returns 3 with no history entry; any other nonzero code logs a
        // failure and returns 1.
        if (errCode == 4)
        {
          m_error = em.getError();
          retValue = 3;
        }
        else
        {
          m_error = em.getError();
          logHistory(false);
          retValue = 1;
        }
      }

      return retValue;
    }
    catch (Exception e) 
    {
      // Unexpected exceptions return 1 without a history entry.
      s_log.error("MetricSeverityShortEmail: " + e);
      m_error = e.toString();
      return 1;
    }
  }
} // class
