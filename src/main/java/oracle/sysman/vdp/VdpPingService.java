package oracle.sysman.vdp;


/**
 * The node ping service of the OMS ("vdp").
 */
public interface VdpPingService extends VdpPingServiceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface VdpPingService
