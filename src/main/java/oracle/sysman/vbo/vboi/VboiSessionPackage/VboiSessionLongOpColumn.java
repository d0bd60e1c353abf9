/*
 * Holds one long-operation row as eight plain strings with no numeric conversion, so soFar and
 * totalWork must be parsed before any arithmetic. VboiSessionLongOpColumnHelper marshals the
 * fields in declaration order.
 */
package oracle.sysman.vbo.vboi.VboiSessionPackage;

/**
 * A long-running operation of a session, as the database reports it.
 */
public final class VboiSessionLongOpColumn implements org.omg.CORBA.portable.IDLEntity
{
  public String opName = null;
  public String targetDesc = null;
  public String soFar = null;
  public String totalWork = null;
  public String units = null;
  public String startTime = null;
  public String elapsedSeconds = null;
  public String estimatedOrCompletionTime = null;

  /**
   * Leaves every field null until it is assigned.
   */
  public VboiSessionLongOpColumn ()
  {
  }

  /**
   * Stores each argument as given, with no null checks.
   */
  public VboiSessionLongOpColumn (String _opName, String _targetDesc, String _soFar, String _totalWork, String _units, String _startTime, String _elapsedSeconds, String _estimatedOrCompletionTime)
  {
    opName = _opName;
    targetDesc = _targetDesc;
    soFar = _soFar;
    totalWork = _totalWork;
    units = _units;
    startTime = _startTime;
    elapsedSeconds = _elapsedSeconds;
    estimatedOrCompletionTime = _estimatedOrCompletionTime;
  }

} // class VboiSessionLongOpColumn
