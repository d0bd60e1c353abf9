package oracle.sysman.vdu;

/**
 * This class is used by the VduSystemPrivilege class. This is a tuplet
 * that holds a system privilege string and the name of the object
 * it applies to.
 **/
public class VduSystemPrivilegeObject
{
    /**
     * Both fields stay null until setSystemPrivilege is called.
     */
    private String m_privilege;
    private String m_objectName;

    /**
     * Privilege and object name are always set together.
     */
    public void setSystemPrivilege(String priv, String objName)
    {
        m_privilege = priv;
        m_objectName = objName;
    }

    public String getSystemPrivilege()
    {
        return m_privilege;
    }

    public String getObjectName()
    {
        return m_objectName;
    }
}
