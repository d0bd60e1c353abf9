package oracle.sysman.emSDK.client.omsClient;

/**
 * What discovering a node gave: the node's canonical host name and whether it was discovered
 * (rather than refreshed).
 */
public class DiscoveryResult
{
    private final String m_canonicalHostName;
    private final boolean m_discovered;

    /**
     * Package-private, so only this package builds results; refreshed is the negation of
     * discovered.
     */
    DiscoveryResult(String canonicalHostName, boolean discovered)
    {
        m_canonicalHostName = canonicalHostName;
        m_discovered = discovered;
    }

    public String getCanonicalHostName()
    {
        return m_canonicalHostName;
    }

    /** Whether a node already known was refreshed rather than newly discovered. */
    public boolean isRefreshed()
    {
        return !m_discovered;
    }
}
