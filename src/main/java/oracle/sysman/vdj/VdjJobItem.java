package oracle.sysman.vdj;


/**
 * A job by its id (name) and owner.
 */
public final class VdjJobItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds the job id in decimal, the form the job stores as its name.
   */
  public String name = null;
  public String owner = null;

  public VdjJobItem ()
  {
  }

  public VdjJobItem (String _name, String _owner)
  {
    name = _name;
    owner = _owner;
  }

}
