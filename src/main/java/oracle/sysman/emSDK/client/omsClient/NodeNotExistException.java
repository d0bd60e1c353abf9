package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdn.VdnNodeNotExistException;

/**
 * The node does not exist.
 */
public class NodeNotExistException extends OmsClientException
{
    public NodeNotExistException(String message)
    {
        super(message);
    }


    /** The client form of the management server's exception. */
    public static NodeNotExistException fromVdn(VdnNodeNotExistException e)
    {
        // Carries the backend exception's reason as message; the backend exception itself is not
        // chained.
        return new NodeNotExistException(e.reason);
    }
}
