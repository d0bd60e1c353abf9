package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvPagingServerInfo;

/**
 * A paging server known to the management server.
 */
public class PagingServerInfo
{
    private final String m_serverName;

    PagingServerInfo(VdvPagingServerInfo info)
    {
        // Only the server name is taken from the backend info.
        m_serverName = info.serverName;
    }
}
