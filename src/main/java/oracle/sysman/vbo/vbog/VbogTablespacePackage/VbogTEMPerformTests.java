package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * Which checks the tablespace analysis performs: segments near or at their maximum extents, next extents larger
 * than the largest free space, a non-zero PCTINCREASE, and chained rows.
 */
public final class VbogTEMPerformTests implements org.omg.CORBA.portable.IDLEntity
{
  public boolean maxExtents = false;
  public boolean maxFreeSpace = false;
  public boolean pctIncrease = false;
  public boolean rowChaining = false;

  public VbogTEMPerformTests ()
  {
  }

  /**
   * Argument order matches field and wire order. Since every argument is boolean, a swap compiles
   * without warning.
   */
  public VbogTEMPerformTests (boolean _maxExtents, boolean _maxFreeSpace, boolean _pctIncrease, boolean _rowChaining)
  {
    maxExtents = _maxExtents;
    maxFreeSpace = _maxFreeSpace;
    pctIncrease = _pctIncrease;
    rowChaining = _rowChaining;
  }

} // class VbogTEMPerformTests
