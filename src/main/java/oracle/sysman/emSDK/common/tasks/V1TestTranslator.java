package oracle.sysman.emSDK.common.tasks;

/**
 * An event test that the agent gateway can register on a version 1 agent: its arguments.
 */
public interface V1TestTranslator
{
    /**
     * The arguments registered with the agent, in order.
     */
    public String[] getV1TestParameters();
}
