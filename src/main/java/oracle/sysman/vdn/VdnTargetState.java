/*
 * Plain data holder that pairs a VdnTarget with an int state; VdnTargetStateHelper marshals it as
 * an IDL struct.
 */
package oracle.sysman.vdn;

public final class VdnTargetState implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vdn.VdnTarget target = null;
  public int state = 0;

  public VdnTargetState ()
  {
  }

  public VdnTargetState (oracle.sysman.vdn.VdnTarget _target, int _state)
  {
    target = _target;
    state = _state;
  }
} // class VdnTargetState
