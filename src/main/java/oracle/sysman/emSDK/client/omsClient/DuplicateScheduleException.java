package oracle.sysman.emSDK.client.omsClient;

/**
 * The object already has a schedule for that time.
 */
public class DuplicateScheduleException extends OmsClientException
{
    public DuplicateScheduleException(String message)
    {
        // Carries only the message; handlers of OmsClientException also catch it.
        super(message);
    }

}
