package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

/**
 * A savepoint of a workspace: name, description, whether it is implicit or explicit, owner, position and creation time,
 * and whether the user has marked it to be rolled back to or removed on the next update.
 */
public final class VerWkspcSavepointInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String desc = null;
  public String type = null;
  public String owner = null;
  /**
   * Carried on the wire as a 32-bit IDL long.
   */
  public int position = (int)0;
  public String timeCreated = null;
  public boolean markForRollback = false;
  public boolean markForRemove = false;

  /**
   * Leaves the strings null and the flags false. The helper's read sets every field after calling
   * this.
   */
  public VerWkspcSavepointInfo ()
  {
  }

  public VerWkspcSavepointInfo (String _name, String _desc, String _type, String _owner, int _position, String _timeCreated, boolean _markForRollback, boolean _markForRemove)
  {
    name = _name;
    desc = _desc;
    type = _type;
    owner = _owner;
    position = _position;
    timeCreated = _timeCreated;
    markForRollback = _markForRollback;
    markForRemove = _markForRemove;
  }

} // class VerWkspcSavepointInfo
