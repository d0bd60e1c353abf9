package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * The state of each data collection step of the analysis (NOT_PERFORMED, PERFORMED, PERFORMED_DATA_AVAILABLE).
 */
public final class VbogTEMWIPSteps implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Each field holds a step state as a short. The default 0 applies until set, and nothing here
   * checks the value against the state constants.
   */
  public short tablespace = (short)0;
  public short rowChaining = (short)0;
  public short index = (short)0;

  public VbogTEMWIPSteps ()
  {
  }

  public VbogTEMWIPSteps (short _tablespace, short _rowChaining, short _index)
  {
    tablespace = _tablespace;
    rowChaining = _rowChaining;
    index = _index;
  }

} // class VbogTEMWIPSteps
