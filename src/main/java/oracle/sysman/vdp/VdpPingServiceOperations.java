package oracle.sysman.vdp;


/**
 * The operations of the node ping service ("vdp"): agent gateways report the nodes they reach.
 */
public interface VdpPingServiceOperations
{
  /**
   * Each call reports the nodes one agent gateway reaches. A node missing from the report is not
   * marked down here.
   */
  void reportAvailNodes (oracle.sysman.vdp.VdpNodeInfo[] _node_info);
} // interface VdpPingServiceOperations
