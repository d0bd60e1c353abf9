package oracle.sysman.vdp;


/**
 * A node that an agent gateway reports as reachable.
 */
public final class VdpNodeInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String agentName = null;
  public String nodeName = null;
  /**
   * Sent as an IDL long, 32 bits, as VdpNodeInfoHelper writes it.
   */
  public int timezone = 0;

  public VdpNodeInfo ()
  {
  }

  public VdpNodeInfo (String _agentName, String _nodeName, int _timezone)
  {
    agentName = _agentName;
    nodeName = _nodeName;
    timezone = _timezone;
  }

}
