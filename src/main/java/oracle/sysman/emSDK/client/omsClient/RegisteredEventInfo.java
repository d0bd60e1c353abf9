package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * An event registered (active) on one target: the event's id, name and owner, and the target.
 */
public class RegisteredEventInfo
{
    private final ObjectID m_id;
    private final String m_name;
    private final Target m_target;

    RegisteredEventInfo(int id, String name, String owner, String targetName, String targetType)
    {
        // Id and owner are kept together as an ObjectID; getOwner reads the owner back from it.
        m_id = new ObjectID(id, owner);
        m_name = name;
        // The target is built from its name and type.
        m_target = new Target(targetName, targetType);
    }

    public ObjectID getID()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    public String getOwner()
    {
        return m_id.getOwner();
    }

    public Target getTarget()
    {
        return m_target;
    }
}
