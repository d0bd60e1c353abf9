/*
 * Holds one message taken from the notification queue. init unpacks a ten-attribute STRUCT into
 * typed fields, and getAttributes packs the same fields back into a ten-slot array using the same
 * indexes. The queue name and queue id come from init's arguments, not from the STRUCT, so
 * getAttributes leaves them out. Until init runs, the getters return null strings and zero
 * numbers.
 */
package oracle.sysman.emdrep.notification;

import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;

/**
 * Notification message as read from the notification queue.
 */
public class Notification
{
  /**
   * Codes for the notification type, which init reads from attribute 0.
   */
  public static final int NORMAL_NOTIFICATION     = 1;
  public static final int RETRY_NOTIFICATION      = 2;
  public static final int ESCALATION_NOTIFICATION = 3;
  public static final int REPEAT_NOTIFICATION     = 4;
  public static final int STOP_DEQUEUEING      = 5;
  public static final int START_DEQUEUEING  = 6;


  public static final int METRIC_SEVERITY = 1;
  public static final int JOB_STATE_CHANGE     = 2;
  public static final int POLICY_VIOLATION     = 3;
  
  /**
   * EMAIL and LONG_EMAIL share the value 1, so a device type of 1 compares equal to both.
   */
  public static final int EMAIL    = 1;
  public static final int LONG_EMAIL    = 1;
  public static final int SHORT_EMAIL    = 5;
  public static final int OSCOMMAND    = 2;
  public static final int SNMP    = 3;
  public static final int PLSQL    = 4;

  private int m_notification_type;
  /**
   * True only when attribute 1 equals exactly 1; any other number, such as 0 or 2, gives false.
   */
  private boolean m_is_ping;

  private int m_source_type;
  private RAW m_source_guid;
  private String m_device_name;
  private String m_device_owner;
  private int m_device_type;
  private String m_rule_name;
  private String m_rule_owner;
  private String m_hash_qname;
  private String m_actual_qname;


  /**
   * Queue id passed to init alongside the STRUCT; it is kept only for getQueueID.
   */
  private RAW m_qid;

  public Notification()
  {
  }

  public void init(STRUCT qObject, String actual_qname, RAW qid)
    throws IllegalArgumentException, SQLException
  {
    if (qObject == null)
    {
      throw new IllegalArgumentException("Null argument");
    }
    
    Datum members[] = qObject.getOracleAttributes();
    int array_size = members.length;
    // The count is checked before any field is assigned, so a wrong count throws and leaves the
    // object as it was.
    if (array_size != 10 )
    {
      throw new IllegalArgumentException("Invalid column count: " + array_size);
    }
    NUMBER i;
    // Attributes 0, 1, 2 and 6 are cast to NUMBER and read with intValue without a null check, so
    // they must be present NUMBERs.
    i = (NUMBER)members[0];
    m_notification_type   = i.intValue();
    
    i = (NUMBER)members[1];
    m_is_ping             = (i.intValue() == 1);
    
    i = (NUMBER)members[2];
    m_source_type         = i.intValue();
    
    // Null string attributes (4, 5, 7, 8 and 9) become "", so their getters return "" rather than
    // null.
    if (members[4] != null)
      m_device_name         = members[4].stringValue();
    else
      m_device_name = "";
    
    if (members[5] != null)
      m_device_owner        = members[5].stringValue();
    else
      m_device_owner = "";
      
    i = (NUMBER)members[6];
    m_device_type         = i.intValue();
    
    if (members[7] != null)
      m_rule_name           = members[7].stringValue();
    else
      m_rule_name = "";
      
    if (members[8] != null)
      m_rule_owner          = members[8].stringValue();
    else
      m_rule_owner = "";
      
    if (members[9] != null)
      m_hash_qname          = members[9].stringValue();
    else
      m_hash_qname = "";
    
    m_actual_qname = actual_qname;
    m_qid = qid;

    // The GUID is kept as given and is not null-checked, so getSourceGUID may return null.
    m_source_guid         = (RAW)members[3];
  }

  /**
   * Get all the attributes out of this object
   * for construction of STRUCT
   */
  public Object[] getAttributes()
  {
    Object values[] = new Object[10];
    
    values[0] = new Integer(m_notification_type);
    // The flag is written back as 1 or 0. For example, an incoming attribute 1 of 2 was read as
    // false, so it comes back as 0.
    values[1] = m_is_ping ? new Integer(1): new Integer(0);
    values[2] = new Integer(m_source_type);
    values[3] = m_source_guid;
    values[4] = m_device_name;
    values[5] = m_device_owner;
    values[6] = new Integer(m_device_type);
    values[7] = m_rule_name;
    values[8] = m_rule_owner;
    values[9] = m_hash_qname;

    return values;
  }
  
  public int getNotificationType()
  {
    return m_notification_type;
  }
  
  public boolean isPing()
  {
    return m_is_ping;
  }

  public int getSourceType()
  {
    return m_source_type;
  }
  
  public RAW getSourceGUID()
  {
    return m_source_guid;
  }
  
  public int getDeviceType()
  {
    return m_device_type;
  }

  public String getDeviceName()
  {
    return m_device_name;
  }

  public String getDeviceOwner()
  {
    return m_device_owner;
  }
  
  public String getRuleOwner()
  {
    return m_rule_owner;
  }
  
  public String getRuleName()
  {
    return m_rule_name;
  }
  
  public String getQueueName()
  {
    return m_actual_qname;
  }

  public String getHashQueueName()
  {
    return m_hash_qname;
  }

  /**
   * @return Returns the QID
   */
  public RAW getQueueID()
  {
    return m_qid;
  }
}
