package oracle.sysman.emSDK.client.omsClient;

/**
 * The object asked for does not exist.
 */
public class NotFoundException extends OmsClientException
{
    public NotFoundException()
    {
        super();
    }

    /**
     * JobManager throws this with the missing task type id as message.
     */
    public NotFoundException(String message)
    {
        super(message);
    }

}
