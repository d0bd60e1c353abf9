/*
 * Wraps an event log entry, copying its text and author and converting its timestamp to a
 * Calendar. An entry whose author equals the internal user name from the Vd message bundle counts
 * as output; any other author makes it a comment. Each getter returns null for the side that does
 * not apply.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.Calendar;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vde.VdeLogEntry;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class EventLogEntry
{
  private String   m_entry;
  private String   m_author;
  private Calendar m_timestamp;
  public static String internalUser;
  /**
   * The internal user name is loaded once per class load; a missing bundle sets it to an empty
   * string instead of null.
   */
  static
  {
    MessageBundle msgBundle = null;
    msgBundle = MessageBundle.getMessageBundle("Vd");
    if (msgBundle == null) internalUser="";
    else
      internalUser = msgBundle.getMessage("1001", false);
  }


  public boolean isComment()
  {
    // A null author makes this throw NullPointerException.
    return (!m_author.equals(internalUser));
  }

  public String getComment()
  {
    String s = null;
    if (isComment())
      s = m_entry;
    return s;
  }

  public String getOutput()
  {
    String s = null;
    if (!isComment())
      s = m_entry;
    return s;
  }

  public String getAuthor()
  {
    String s = null;
    if (isComment())
      s = m_author;
    return s;
  }

  public Calendar getTimeStamp()
  {
    return m_timestamp;
  }

  EventLogEntry(VdeLogEntry log)
  {
    m_entry = log.entry;
    m_author = log.author;
    m_timestamp = VxxxDate.getCalendar(log.timestamp);
  }

  /**
   * Converts the array element by element, keeping its length and order; an empty input gives an
   * empty array.
   */
  static EventLogEntry[] toVtk(VdeLogEntry[] vdeLogs)
  {
    EventLogEntry[] vtkLogs = new EventLogEntry[vdeLogs.length];
    for (int i = 0; i < vdeLogs.length; ++i)
    {
      vtkLogs[i] = new EventLogEntry(vdeLogs[i]);
    }
    return vtkLogs;
  }
};
