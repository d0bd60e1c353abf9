package oracle.sysman.emSDK.client.omsClient;

/**
 * The attribute cannot be changed once the object is committed.
 */
public class AttrNotModifyableException extends OmsClientException
{
    public AttrNotModifyableException()
    {
        // No message: the exception carries only its type.
        super();
    }

    public AttrNotModifyableException(String message)
    {
        super(message);
    }

}
