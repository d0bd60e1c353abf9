/*
 * Holds one row of event history, built by package code. The constructor derives an ObjectID from
 * the object id and type, a Target from the target name and type, and an ExecutionID that combines
 * those two with the occurrence id. The getters return the stored values unchanged.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

public class EventHistoryInfo
{

  private ExecutionID m_ID = null;
  private ObjectID    m_objectId = null;
  private String      m_name = null;
  private Target      m_target = null;
  private String      m_assignee = null;
  private String      m_occurDate = null;
  private int         m_severity = 0;
  private int         m_timeZone = 0;
  private int         m_eventOccurrenceID = 0;

  /**
   * The type argument is used only to build the ObjectID, while targetName and targetType build
   * the Target. None of the fields is stored under its raw parameter name.
   */
  EventHistoryInfo(int eBObjID, String name, String type,
                   String targetName,
                   String targetType, int sev, String date, String assignee,
                   int eVOccurID, int timeZone)
  {
    m_name = name;
    m_objectId = new ObjectID(eBObjID, type);
    m_target = new Target(targetName, targetType);
    // The ExecutionID is built from the same ObjectID and Target instances that getObjectID and
    // getTarget return, so all three share those objects.
    m_ID = new ExecutionID(m_objectId, m_target, eVOccurID);
    m_eventOccurrenceID = eVOccurID;
    m_severity = sev;
    m_occurDate = date;
    m_timeZone = timeZone;
    m_assignee = assignee;
  } // EventHistoryInfo()

  public ExecutionID getExecutionID()
  {
    return m_ID;
  } // getExecutionID()

  public ObjectID getObjectID()
  {
    return m_objectId;
  } // getObjectID()

  public String getName()
  {
    return m_name;
  } // getName()

  public Target getTarget()
  {
    return m_target;
  } // getTarget()

  public int getSeverity()
  {
    return m_severity;
  } // getSeverity()

  public int getOccurrenceID()
  {
    return m_eventOccurrenceID;
  } // getOccurrenceID

  public String getAssignee()
  {
    return m_assignee;
  } // getAssignee()

  public String getOccurDate()
  {
    return m_occurDate;
  } // getOccurDate

  public int getTimeZone()
  {
    return m_timeZone;
  } // getTimeZone

};
