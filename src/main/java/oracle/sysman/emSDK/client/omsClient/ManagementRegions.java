package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnRegionList;

/**
 * The management regions, with the nodes and management servers of each, as the management
 * server keeps them.
 */
public class ManagementRegions
{
    private final VdnRegionList m_regions;

    /**
     * Wraps the backend list; toVdn returns that same object.
     */
    ManagementRegions(VdnRegionList regions)
    {
        m_regions = regions;
    }

    VdnRegionList toVdn()
    {
        return m_regions;
    }
}
