/*
 * Holds the two strings read from an agent's dbsnmp.ver file: the agent product version and the
 * RPC level. VdgV1DiscoveryAdapter.getAgentVersionInfo_ builds it with the product version as the
 * first argument, and getAgentVersionInfo reads both public fields back.
 */
package oracle.sysman.vdg;

/* ---------------------------------------------------------------------+
|                                                                       |
| FILENAME                                                              |
|  VdgV1DbsnmpVer.java --                                               |
|                                                                       |
| PURPOSE                                                               |
|  Class encapsulating 'dbsnmp_ver' returned by V1 gateway              |
|                                                                       |
+---------------------------------------------------------------------  */
class VdgV1DbsnmpVer
{
    public String m_agentVersion;
    public String m_rpcVersion;

    VdgV1DbsnmpVer( String agentVersion, String rpcVersion )
    {
	m_agentVersion = agentVersion;
	m_rpcVersion = rpcVersion;
    }
}
