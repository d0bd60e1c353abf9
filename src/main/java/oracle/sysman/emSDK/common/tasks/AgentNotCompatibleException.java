package oracle.sysman.emSDK.common.tasks;

/**
 * The agent a test is registered on is older than the test needs.
 */
public class AgentNotCompatibleException extends Exception
{
    private String m_compatAgentVersion;

    /** compatAgentVersion: the lowest agent version the test runs on. */
    public AgentNotCompatibleException(String compatAgentVersion)
    {
        // The version also becomes the exception message, so getMessage returns it too.
        super(compatAgentVersion);
        m_compatAgentVersion = compatAgentVersion;
    }

    public String getCompatAgentVersion()
    {
        return m_compatAgentVersion;
    }
}
