package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

/**
 * A workspace of the database and the names of its savepoints.
 */
public final class VerWkspcWithSavepoints implements org.omg.CORBA.portable.IDLEntity
{
  public String workspace = null;
  /**
   * Must be non-null when written. An empty array goes out as a count of zero.
   */
  public String[] savepoints = null;

  public VerWkspcWithSavepoints ()
  {
  }

  public VerWkspcWithSavepoints (String _workspace, String[] _savepoints)
  {
    workspace = _workspace;
    savepoints = _savepoints;
  }

} // class VerWkspcWithSavepoints
