package oracle.sysman.emSDK.client.omsClient;

/**
 * Told when a target's state changes (state names as TargetState.getStateName gives them).
 */
public interface VtkEMStateChangeListener
{
    /**
     * newState is UP, WARNING, ALERT, DOWN or UNMONITORED.
     */
    public void notifyStateChange(String targetName, String targetType, String newState);
}
