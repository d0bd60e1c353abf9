package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * Class encapsulates all of the user-viewable information 
 * for an occurrence instance, as well as exposes the ID object of the occurrence
 */
public class EventOccurrenceInfo
{
  private ExecutionID m_ID = null;
  private ObjectID m_objectId = null;
  private String m_name = null;
  private Target m_target = null;
  private String m_assignee = null;
  /**
   * The occurrence date is kept as the string read from the result set and is never parsed, so its
   * format is whatever the backend supplied.
   */
  private String m_occurDate = null;
  private int m_severity = 0;
  /**
   * The time zone is kept as a raw int next to the date string and is not applied to it here.
   */
  private int m_timeZone = 0;
  private int m_eventOccurrenceID = 0;

  /**
   * Constructor
   * @param objectId    object ID of occurrence
   * @param name        name of occurrence
   * @param objectOwner owner of occurrence
   * @param targetName  target name of occurrence
   * @param targetType  target type of occurrence
   * @param severity    severity of occurrence
   * @param occurDate   date and time of occurrence
   * @param assignee    assignee of logged occurrence
   * @param occurrenceId ID of occurrence
   * @param timeZone  timezone for occurrence
   */
  EventOccurrenceInfo(int objectId, String name, String objectOwner,
      String targetName, String targetType, int severity, String occurDate, String assignee,
      int occurrenceId, int timeZone)
  {
    m_name = name;
    // The object ID, target and execution ID are built here from the raw arguments, so
    // getExecutionID always refers to the same ObjectID and Target instances that getObjectID and
    // getTarget return.
    m_objectId = new ObjectID(objectId, objectOwner);
    m_target = new Target(targetName, targetType);
    // The occurrence ID is stored twice: once as the execution number inside m_ID and once as a
    // plain int, and the two are always equal for an instance built here.
    m_ID = new ExecutionID(m_objectId, m_target, occurrenceId);
    m_eventOccurrenceID = occurrenceId;
    m_severity = severity;
    m_occurDate = occurDate;
    m_timeZone = timeZone;
    m_assignee = assignee;
  }

  /**
   * Returns execution ID of occurrence
   * 
   * @return   execution ID of occurrence
   */
  public ExecutionID getExecutionID()
  {
    return m_ID;
  }

  /**
   * Returns object ID
   * 
   * @return object ID instance
   */
  public ObjectID getObjectID()
  {
    return m_objectId;
  }

  /**
   * Returns the name of occurrence
   * 
   * @return  name of occurrence
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the target instance
   * 
   * @return   target of occurrence
   */
  public Target getTarget()
  {
    return m_target;
  }

  /**
   * Returns the severity of occurrence
   * 
   * @return severity of occurrence
   */
  public int getSeverity()
  {
    return m_severity;
  }

  /**
  * Returns the ID of occurrence
  * 
  * @return ID of occurrence
  */
  public int getOccurrenceID()
  {
    return m_eventOccurrenceID;
  }

  /**
   * Returns the name of user that acknowledged occurrence.
   * 
   * @return    name of assignee
   */
  public String getAssignee()
  {
    return m_assignee;
  }

  /**
   * Returns time stamp of occurrence.
   * 
   * @return   timeStamp of occurrence
   */
  public String getOccurDate()
  {
    return m_occurDate;
  }

  /**
   * Time zone of occurrence.
   * 
   * @return  time zone of occurrence
   */
  public int getTimeZone()
  {
    return m_timeZone;
  }

}
