package oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage;

/**
 * A job that switches the active resource plan each day at when (minutes after midnight).
 */
public final class VboiResourcePlanJob implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Field order here has no effect on the wire. VboiResourcePlanJobHelper fixes it as jobNumber,
   * planName, when, logUser, broken.
   */
  public int jobNumber = (int)0;
  public String planName = null;
  public int when = (int)0;
  public String logUser = null;
  public boolean broken = false;

  public VboiResourcePlanJob ()
  {
  }

  public VboiResourcePlanJob (int _jobNumber, String _planName, int _when, String _logUser, boolean _broken)
  {
    jobNumber = _jobNumber;
    planName = _planName;
    when = _when;
    logUser = _logUser;
    broken = _broken;
  }

} // class VboiResourcePlanJob
