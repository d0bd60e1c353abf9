package oracle.sysman.vdn;

public final class BlackoutPeriodStruct implements org.omg.CORBA.portable.IDLEntity
{
  public String targetName = null;
  public String targetType = null;
  public long startTime = 0;
  public long endTime = 0;
  public String comment = null;

  public BlackoutPeriodStruct ()
  {
  }

  public BlackoutPeriodStruct (String _targetName, String _targetType, long _startTime, long _endTime, String _comment)
  {
    targetName = _targetName;
    targetType = _targetType;
    startTime = _startTime;
    endTime = _endTime;
    comment = _comment;
  }
} // class BlackoutPeriodStruct
