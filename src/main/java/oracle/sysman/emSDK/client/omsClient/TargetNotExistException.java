package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnTargetNotExistException;

/**
 * The target does not exist.
 */
public class TargetNotExistException extends OmsClientException
{
    public TargetNotExistException(String message)
    {
        super(message);
    }


    /** The client form of the management server's exception. */
    public static TargetNotExistException fromVdn(VdnTargetNotExistException e)
    {
        // Only the server's reason text is kept, not the server's exception.
        return new TargetNotExistException(e.reason);
    }
}
