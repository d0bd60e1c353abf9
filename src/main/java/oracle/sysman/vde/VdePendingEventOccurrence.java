package oracle.sysman.vde;

import org.omg.CORBA.portable.IDLEntity;

/** Information about a pending event group occurrence.
 */
public final class VdePendingEventOccurrence implements IDLEntity
{
  /**
   * The field order must match the read and write methods in VdePendingEventOccurrenceHelper,
   * which marshal the fields positionally.
   */
  public int eventId = 0;
  public int occurrenceId = 0;
  public String eventName = null;
  public String owner = null;
  public String targetName = null;
  public String targetType = null;


  /**
   * An empty constructor
   */
  public VdePendingEventOccurrence()
  {
    super();
  }

  /**
   * A constructor that takes all the params
   */
  public VdePendingEventOccurrence (
      int p_eventId,
      int p_occurrenceId,
      String p_eventName,
      String p_owner,
      String p_targetName,
      String p_targetType)
  {
    super ();
    eventId = p_eventId;
    occurrenceId = p_occurrenceId;
    eventName = p_eventName;
    owner = p_owner;
    targetName = p_targetName;
    targetType = p_targetType;
  } // ctor
}
