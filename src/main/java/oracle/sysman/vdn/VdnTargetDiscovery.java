package oracle.sysman.vdn;

import org.omg.CORBA.portable.IDLEntity;

/**
 * EM Network Discovery Class
 */
public interface VdnTargetDiscovery extends VdnTargetDiscoveryOperations, org.omg.CORBA.Object, IDLEntity
{
}
