package oracle.sysman.vdiBaseComps;


/**
 * Identifies a job or event object by its name (id) and owner.
 */
public final class VdiObjectID implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both fields stay null until set by the constructor or by VdiObjectIDHelper.read.
   */
  public String name = null;
  public String owner = null;

  public VdiObjectID ()
  {
  }

  public VdiObjectID (String _name, String _owner)
  {
    name = _name;
    owner = _owner;
  }

}
