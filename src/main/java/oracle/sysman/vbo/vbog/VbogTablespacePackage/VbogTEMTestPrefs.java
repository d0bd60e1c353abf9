package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * Thresholds of the tablespace analysis: the share of MAXEXTENTS (percent) above which a segment is warned of, and
 * the percent of chained rows that raises an alert or a warning.
 */
public final class VbogTEMTestPrefs implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Whole percents only, because the field is an int. The chaining thresholds are floats and may
   * be fractional.
   */
  public int extentsWarningPct = (int)0;
  public float chainingAlertPct = (float)0;
  public float chainingWarningPct = (float)0;

  public VbogTEMTestPrefs ()
  {
  }

  public VbogTEMTestPrefs (int _extentsWarningPct, float _chainingAlertPct, float _chainingWarningPct)
  {
    extentsWarningPct = _extentsWarningPct;
    chainingAlertPct = _chainingAlertPct;
    chainingWarningPct = _chainingWarningPct;
  }

} // class VbogTEMTestPrefs
