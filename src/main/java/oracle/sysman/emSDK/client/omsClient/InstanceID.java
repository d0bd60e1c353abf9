package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * A job or event on one of its targets.
 */
public class InstanceID
{
    private final ObjectID m_id;
    private final Target m_target;

    /**
     * The id and target are kept as given, with no null check on either.
     */
    public InstanceID(ObjectID id, Target target)
    {
        m_id = id;
        m_target = target;
    }

    public ObjectID getID()
    {
        return m_id;
    }

    public Target getTarget()
    {
        return m_target;
    }
}
