package oracle.sysman.emSDK.client.omsClient;

/**
 * The node's name does not resolve.
 */
public class NodeNotResolvedException extends OmsClientException
{
    /**
     * The message is the only detail kept about the unresolved node.
     */
    public NodeNotResolvedException(String message)
    {
        super(message);
    }

}
