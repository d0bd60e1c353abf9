package oracle.sysman.vdu;

/**
 * Identifies an object managed by the security service (a job, an event, an administrator) by its
 * type, owner and name, the key of SMP_VDU_OBJECTS_TABLE. Administrators are principals of type
 * OEM_USER whose owner and name are both the administrator's name.
 */
public class VduEMOID implements java.io.Serializable
{
    private String m_type;
    private String m_owner;
    private String m_name;

    public VduEMOID(String type, String owner, String name)
    {
        m_type = type;
        m_owner = owner;
        m_name = name;
    }

    public String getType()
    {
        return m_type;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof VduEMOID))
            return false;
        VduEMOID other = (VduEMOID) o;
        return same(m_type, other.m_type) && same(m_owner, other.m_owner) && same(m_name, other.m_name);
    }

    /**
     * Two null fields count as equal, so equals never throws on null members.
     */
    private static boolean same(String a, String b)
    {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * String.valueOf maps null to "null", so a null field hashes like the text "null". XOR makes
     * swapped owner and name collide, e.g. (T, A, B) and (T, B, A).
     */
    public int hashCode()
    {
        return String.valueOf(m_type).hashCode() ^ String.valueOf(m_owner).hashCode() ^ String.valueOf(m_name).hashCode();
    }

    public String toString()
    {
        // Null fields print as "null", e.g. "null:SCOTT.JOB1".
        return m_type + ":" + m_owner + "." + m_name;
    }
}
