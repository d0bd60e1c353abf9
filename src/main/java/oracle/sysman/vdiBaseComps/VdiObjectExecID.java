package oracle.sysman.vdiBaseComps;


/**
 * Identifies one execution of a job or event object against a target.
 */
public final class VdiObjectExecID implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String owner = null;
  public oracle.sysman.vdn.VdnTarget target = null;
  /**
   * Fields stay null or zero until set; the no-argument constructor leaves them so.
   */
  public int execNum = 0;

  public VdiObjectExecID ()
  {
  }

  public VdiObjectExecID (String _name, String _owner, oracle.sysman.vdn.VdnTarget _target, int _execNum)
  {
    name = _name;
    owner = _owner;
    target = _target;
    execNum = _execNum;
  }

}
