package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvPagingCarrierInfo;

/**
 * A paging carrier of a paging server (its number, protocol, timeouts), as the user's paging
 * calls hand it to and from the management server.
 */
public class PagingCarrierInfo
{
    private final VdvPagingCarrierInfo m_info;

    /**
     * Wraps the backend object; toVdv returns that same instance.
     */
    PagingCarrierInfo(VdvPagingCarrierInfo info)
    {
        m_info = info;
    }

    VdvPagingCarrierInfo toVdv()
    {
        return m_info;
    }
}
