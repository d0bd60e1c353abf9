/*
 * Tie class that serves VdpPingService by forwarding each incoming reportAvailNodes call to the
 * VdpPingServiceOperations object it holds.
 */
package oracle.sysman.vdp;

public class _tie_VdpPingService extends _VdpPingServiceImplBase
{
    private VdpPingServiceOperations _impl;
    public _tie_VdpPingService(VdpPingServiceOperations impl)
    {
        this._impl = impl;
    }
    public _tie_VdpPingService()
    {
    }

    public void reportAvailNodes (oracle.sysman.vdp.VdpNodeInfo[] _node_info)
    {
        this._impl.reportAvailNodes (_node_info);
    } // reportAvailNodes

    public VdpPingServiceOperations _delegate()
    {
        return this._impl;
    }
}
