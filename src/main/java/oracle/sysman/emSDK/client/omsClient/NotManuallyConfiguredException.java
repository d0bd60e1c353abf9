package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnNotManuallyConfiguredException;

/**
 * The target was not configured by hand.
 */
public class NotManuallyConfiguredException extends OmsClientException
{
    public NotManuallyConfiguredException(String message)
    {
        super(message);
    }


    /** The client form of the management server's exception. */
    public static NotManuallyConfiguredException fromVdn(VdnNotManuallyConfiguredException e)
    {
        // Only the backend reason text carries over, as the message of the new exception.
        return new NotManuallyConfiguredException(e.reason);
    }
}
