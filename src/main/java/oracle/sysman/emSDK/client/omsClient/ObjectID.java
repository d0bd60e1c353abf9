/*
 * Identifies an object by its id string and owner, with equality and hashing over both.
 */
package oracle.sysman.emSDK.client.omsClient;

/**
 * The id of a job, event or group on the management server, with its owner.
 */
public class ObjectID
{
    private final String m_id;
    private final String m_owner;

    public ObjectID(int id, String owner)
    {
        // The number becomes its decimal text, so ObjectID(7, "a") equals ObjectID("7", "a").
        this(String.valueOf(id), owner);
    }

    public ObjectID(String id, String owner)
    {
        m_id = id;
        m_owner = owner;
    }

    public String getID()
    {
        return m_id;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ObjectID))
            return false;
        ObjectID other = (ObjectID)o;
        return _eq(m_id, other.m_id) && _eq(m_owner, other.m_owner);
    }

    private static boolean _eq(String a, String b)
    {
        // Null-aware: two null fields count as equal.
        return (a == null) ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        // String.valueOf turns a null field into "null", so null fields hash without error and
        // equal ids hash alike.
        return String.valueOf(m_id).hashCode() ^ String.valueOf(m_owner).hashCode();
    }

    public String toString()
    {
        // Owner comes first: id "7" owned by "a" prints as "a.7".
        return m_owner + "." + m_id;
    }
}
