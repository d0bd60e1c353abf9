/*
 * Tie-style servant that forwards each schedule operation to a wrapped implementation, so that
 * object can serve requests without extending the skeleton base class.
 */
package oracle.sysman.vdv;

import oracle.sysman.vxx.vxxSchedule.VxxSchedule;

public class _tie_VdvNotificationSchedule extends _VdvNotificationScheduleImplBase
{
  /**
   * Every call goes to this object, which only the one-argument constructor sets.
   */
  private VdvNotificationScheduleOperations _impl;

  public _tie_VdvNotificationSchedule()
  {
  }

  public _tie_VdvNotificationSchedule(VdvNotificationScheduleOperations operations)
  {
    this._impl = operations;
  }

  public VxxSchedule getSchedule()
  {
    return this._impl.getSchedule();
  }

  public void setSchedule(VxxSchedule schedule)
  {
    this._impl.setSchedule(schedule);
  }

  public void save(String name)
  {
    this._impl.save(name);
  }

  public VdvNotificationScheduleOperations _delegate()
  {
    return this._impl;
  }
}
