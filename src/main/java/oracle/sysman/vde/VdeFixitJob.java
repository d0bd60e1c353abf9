package oracle.sysman.vde;


/**
 * The fixit job of an event: the job id, name and owner.
 */
public final class VdeFixitJob implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * 0 and null are only starting values; the no-arg constructor leaves them as they are until a
   * caller assigns the fields.
   */
  public int id = 0;
  public String name = null;
  public String owner = null;

  public VdeFixitJob ()
  {
  }

  /**
   * Stores the arguments as given. A null name or owner stays null.
   */
  public VdeFixitJob (int _id, String _name, String _owner)
  {
    id = _id;
    name = _name;
    owner = _owner;
  }

}
