package oracle.sysman.vdn;

/**
 * One blackout schedule of a target (a row of SMP_VDN_BLACKOUTSCHEDULE): named by its comment,
 * its schedule token, state, first window (startTime to endTime) and the duration of each
 * window. The five-field constructor makes a single active window.
 */
public final class BlackoutPeriodStruct implements org.omg.CORBA.portable.IDLEntity
{
  public String targetName = null;
  public String targetType = null;
  public long startTime = 0;
  public long endTime = 0;
  public String comment = null;
  public String schedule = null;
  public String scheduleState = null;
  public int durationLength = 0;
  public String units = null;
  public String durationMode = null;

  public BlackoutPeriodStruct ()
  {
  }

  public BlackoutPeriodStruct (String _targetName, String _targetType, long _startTime, long _endTime, String _comment)
  {
    // Duration is derived in whole minutes from millisecond times, rounded toward zero: start 0
    // and end 150000 give 2. A span under a minute gives 0, an end before the start gives a
    // negative value, and spans beyond the int range wrap.
    this (_targetName, _targetType, _startTime, _endTime, _comment, "ONCE", "ACTIVE",
          (int) ((_endTime - _startTime) / 60000), "MINUTES", "FIXED");
  }

  public BlackoutPeriodStruct (String _targetName, String _targetType, long _startTime, long _endTime, String _comment,
                               String _schedule, String _scheduleState, int _durationLength, String _units,
                               String _durationMode)
  {
    targetName = _targetName;
    targetType = _targetType;
    startTime = _startTime;
    endTime = _endTime;
    comment = _comment;
    schedule = _schedule;
    scheduleState = _scheduleState;
    durationLength = _durationLength;
    units = _units;
    durationMode = _durationMode;
  }
} // class BlackoutPeriodStruct
