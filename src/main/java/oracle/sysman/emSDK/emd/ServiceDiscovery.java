/*
 * Contract for finding target instances, failing with TargetDiscoveryException.
 */
package oracle.sysman.emSDK.emd;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public interface ServiceDiscovery
{
    public TargetInstance[] discover() throws TargetDiscoveryException;
}
