package oracle.sysman.emSDK.client.omsClient;

/**
 * A job, event or group by its display name and owner.
 */
public class NameID
{
    private final String m_name;
    private final String m_owner;

    /**
     * Unlike ObjectID, this names a job by display name, and several ids can share one name.
     */
    public NameID(String name, String owner)
    {
        m_name = name;
        m_owner = owner;
    }

    public String getName()
    {
        return m_name;
    }

    public String getOwner()
    {
        return m_owner;
    }
}
