package oracle.sysman.emSDK.common.tasks;

/**
 * An event test that adapts itself to the agent's version: its arguments for that agent (the
 * agent's event name comes back in regnCode[0]), and the agent's notifications back into the
 * test's own form.
 */
public interface V1TestTranslatorEx
{
    /**
     * Throws AgentNotCompatibleException when agentVersion is too old for the test. The
     * implementation fills in regnCode[0].
     */
    public String[] getV1TestParameters(String agentVersion, String[] regnCode)
        throws AgentNotCompatibleException;

    public String[] adaptTestNotification(String agentName, String registeredAgentName,
                                          int eventSeverity, String[] notifiedParms);
}
