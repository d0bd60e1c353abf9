package oracle.sysman.vxx.vxxSchedule;

/**
 * A notification schedule on the wire: the serialized form of a VxxNotificationSchedule.
 */
public final class VxxSchedule implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Must be set before VxxScheduleHelper.write, which reads its length.
   */
  public byte[] notificationSchedule = null;

  public VxxSchedule ()
  {
  }

  public VxxSchedule (byte[] _notificationSchedule)
  {
    notificationSchedule = _notificationSchedule;
  }

} // class VxxSchedule
