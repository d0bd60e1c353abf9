package oracle.sysman.vdu;

/**
 * This class encapsulates a principal that has an object permission 
 * associated with him. The permission is held in m_privilege and the
 * object it applies to in m_onObject.
 */     
public class VduPrivilege
extends VduSystemPrivilege
{

    /*
     * inner members to store the permission.
     */
    public String m_privilege = null;
    /**
     * Null until setPermission or setObject is called.
     */
    public VduEMOID m_onObject = null;

    /**
     * The default public contructor that inializes the class with
     * "NONE" as privilege and no object.
     **/     
    public VduPrivilege()
    {
        /*
         * Default Presumption: Zero permission.
         */
        m_privilege = new String("NONE");
    }

    /**
     * Sets the principal name; privilege and object are left unset.
     *
     * @param principalName - The Name of the principal.
     **/
    public VduPrivilege(String principalName)
    {
        // Only the name is set here, so m_privilege stays null instead of "NONE".
        super(principalName);
    }

    /**
     * Sets the level of a principal for a given object.
     *
     * @param privilege - the access level string.
     *
     * @param onObject - The object the access level applies to.
     */
    public final void setPermission(String privilege, VduEMOID onObject)
    {
        // Both values are replaced together, and either one may be null.
        m_onObject = onObject;
        m_privilege = privilege;
    }

    /*
     * This method will set the readable permission.
     *
     * @param privilege the access level string
     */
    public final void setPrivilege(String privilege)
    {
        m_privilege = privilege;
    }

    /*
     * this is the object that the permission must be set on.
     */
    public final void setObject(VduEMOID onObject)
    {
        m_onObject = onObject;
    }

    /*
     * return the readable permission.
     *
     * @return the access level string
     */ 
    public final String getPrivilege()
    {
        return m_privilege;
    }

    /*
     * Return the object the permission is set on.
     */
    public final VduEMOID getObject()
    {
        return m_onObject;
    }

}
