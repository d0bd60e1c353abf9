package oracle.sysman.vdiBaseComps;


/**
 * Identifies one instance of a job or event object: the object and the target it runs against.
 */
public final class VdiObjectInstID implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String owner = null;
  /**
   * target is marshalled through VdnTargetHelper, after name and owner.
   */
  public oracle.sysman.vdn.VdnTarget target = null;

  public VdiObjectInstID ()
  {
  }

  public VdiObjectInstID (String _name, String _owner, oracle.sysman.vdn.VdnTarget _target)
  {
    name = _name;
    owner = _owner;
    target = _target;
  }

}
