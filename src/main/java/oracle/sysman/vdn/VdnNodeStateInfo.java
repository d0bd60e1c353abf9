/*
 * Data holder for a VdnTarget node with an integer state and a message string; the defaults are
 * null, 0 and null.
 */
package oracle.sysman.vdn;

public final class VdnNodeStateInfo implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vdn.VdnTarget node = null;
  public int state = 0;
  public String message = null;

  public VdnNodeStateInfo ()
  {
  }

  public VdnNodeStateInfo (oracle.sysman.vdn.VdnTarget _node, int _state, String _message)
  {
    node = _node;
    state = _state;
    message = _message;
  }
} // class VdnNodeStateInfo
