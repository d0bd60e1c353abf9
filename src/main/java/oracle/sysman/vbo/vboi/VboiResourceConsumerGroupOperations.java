/*
 * Declares the operations a resource consumer group object exposes: reading and editing its member
 * list and its general attributes, plus an in-memory state flag. In VboiResourceConsumerGroupImpl
 * the methods check that the matching part has been loaded and throw VboInsufficientInitException
 * otherwise. The setters change only the working attribute copy and mark the object modified,
 * leaving the database untouched until its SQL is executed.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;

/**
  * VBO: Operations class for Database Resource Consumer Group
  */

public interface VboiResourceConsumerGroupOperations extends VboDBObjectOperations
{
    /**
     * Returns the stored member objects in list order, not copies.
     */
    VboiResourceConsumerGroupMember[] getMembers()
                                             throws VboInsufficientInitException;
    /**
     * The member is appended as given, without a check for an existing entry with the same user.
     */
    void addMember(VboiResourceConsumerGroupMember m)
                                                throws VboInsufficientInitException;
    /**
     * u must name a member already in the list; otherwise the implementation indexes with -1 and
     * throws ArrayIndexOutOfBoundsException.
     */
    void removeMember(String u)
                                                  throws VboInsufficientInitException;
    void setIsInitialGroup(String u, boolean iig)
                                                    throws VboInsufficientInitException;
    void setAdminOption(String u, boolean ao)
                                                throws VboInsufficientInitException;
    /**
     * A null or empty value is silently ignored; otherwise the object's name changes too.
     */
    void setGroupName(String newVal)
                                           throws VboInsufficientInitException;
    String getGroupName()
                                               throws VboInsufficientInitException;
    void setCPUMethod(String newVal)
                                           throws VboInsufficientInitException;
    String getCPUMethod()
                                               throws VboInsufficientInitException;
    void setDescription(String newVal)
                                           throws VboInsufficientInitException;
    String getDescription()
                                               throws VboInsufficientInitException;
    void setStatus(boolean newVal)
                                           throws VboInsufficientInitException;
    boolean getStatus()
                                                throws VboInsufficientInitException;
    void setMandatory(boolean newVal)
                                           throws VboInsufficientInitException;
    boolean getMandatory()
                                                throws VboInsufficientInitException;

    /**
     * Set the State of the resource consumer policy in memory
     * @param value boolean
     * @exception VboInsufficientInitException
     */
    public void setState(boolean value) throws VboInsufficientInitException;

    /**
     * Get the status of resource consumer policy from memory
     * @exception VboInsufficientInitException
     * @return boolean
     */
    public boolean getState() throws VboInsufficientInitException;

}
