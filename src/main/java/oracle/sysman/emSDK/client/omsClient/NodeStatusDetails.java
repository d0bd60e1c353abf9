package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdn.VdnNodeStateInfo;

/**
 * The state of a node (its agent) as the management server last saw it, with its message.
 */
public class NodeStatusDetails
{
    private final Target m_node;
    private final int m_state;
    private final String m_message;

    NodeStatusDetails(VdnNodeStateInfo info)
    {
        // A report without a node keeps a null target rather than failing.
        m_node = (info.node == null) ? null : new Target(info.node.name, info.node.type);
        // State code and message are copied as the server sent them.
        m_state = info.state;
        m_message = info.message;
    }
}
