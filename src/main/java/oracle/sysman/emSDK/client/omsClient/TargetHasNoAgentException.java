package oracle.sysman.emSDK.client.omsClient;

/**
 * The target has no agent to carry out the request.
 */
public class TargetHasNoAgentException extends OmsClientException
{
    /**
     * The message goes to OmsClientException unchanged.
     */
    public TargetHasNoAgentException(String message)
    {
        super(message);
    }

}
