package oracle.sysman.vdu;

import oracle.sysman.vxx.vxxq.VxxqGenericQueue;

/**
 * This class encapsulates a principal that has system permissions 
 * associated with him. The current permissions are held in the queue
 * m_privObjects of VduSystemPrivilegeObjects, each holding a system
 * privilege and the object name it applies to.
 */     
public class VduSystemPrivilege
{
    /**
     * Starts as null when a subclass is built through a constructor that does not set it.
     */
    private String m_principalName = null;
    /**
     * Holds VduSystemPrivilegeObject entries in the order they were added.
     */
    private VxxqGenericQueue m_privObjects = 
	new VxxqGenericQueue();

    // Constructors
    public VduSystemPrivilege()
    {
        m_principalName = new String("");
    }

    public VduSystemPrivilege(String principalName)
    {
        m_principalName = principalName;
    }

    // accessors

    /**
     * To set the principal name
     * @param principalName represents the name of the user
     */
    public final void setPrincipalName(String principalName)
    {
        m_principalName = principalName;
    }

    /**
     * Get the name of the principal
     *
     * @return String - principal name
     */
    public final String getPrincipalName()
    {
        return m_principalName;
    }

    /**
     * One can set the system privilege for a principal, based on the 
     * privilege string and object name.
     * @param ePrivilege the system privilege string
     * @param objectName the name of the object the privilege applies to
     */
    public final void setSystemPrivilege(String ePrivilege, String objectName)
    {
        // Each call adds an entry, and duplicate privileges are kept.
        VduSystemPrivilegeObject pobject = new VduSystemPrivilegeObject();
        pobject.setSystemPrivilege(ePrivilege, objectName);
        m_privObjects.enqueue(pobject);
    }

    /**
     * Get the system privileges set for the principal. The queued
     * privileges are removed while being returned.
     */
    public final VduSystemPrivilegeObject[] getSystemPrivileges()
    {
        // The array is sized before the queue is drained, so both match only when no other thread
        // changes the queue in between.
        VduSystemPrivilegeObject[] rv = 
	    new VduSystemPrivilegeObject[m_privObjects.getItemCount()];
        int count = 0;
        // Dequeuing empties the queue, so a second call returns an empty array.
        while (!m_privObjects.isQueueEmpty() )
        {
            rv[count++] = (VduSystemPrivilegeObject) m_privObjects.dequeue();
        }
        return rv;
    }

    // Puts each privilege back at the end of the queue while building the string.
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = m_privObjects.getItemCount(); i > 0; i--)
        {
            VduSystemPrivilegeObject op = 
		(VduSystemPrivilegeObject) m_privObjects.dequeue();
            m_privObjects.enqueue(op);
            String privString = op.getSystemPrivilege();
            String oName = op.getObjectName();
            sb.append(privString);
            sb.append(":");
            sb.append(oName);
            // Each entry has the form privilege:object followed by -::-; for example, two entries
            // give a:x-::-b:y-::-.
            sb.append("-::-");
        }
        return sb.toString();
    }
}
