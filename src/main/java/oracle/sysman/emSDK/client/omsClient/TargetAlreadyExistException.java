package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnDuplicateTargetsException;

/**
 * A target of that name and type exists already.
 */
public class TargetAlreadyExistException extends OmsClientException
{
    public TargetAlreadyExistException(String message)
    {
        super(message);
    }


    /** The client form of the management server's exception. */
    public static TargetAlreadyExistException fromVdn(VdnDuplicateTargetsException e)
    {
        // Only the server's reason text is kept; the server's exception is not attached as a
        // cause.
        return new TargetAlreadyExistException(e.reason);
    }
}
