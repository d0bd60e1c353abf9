package oracle.sysman.vdv;

/** 
 * This struct specifies a filter for registering for notifications 
 */ 
public final class VdvNotificationFilter
    implements org.omg.CORBA.portable.IDLEntity
{
    
    public String userName = null;
        
        /**
     * Operation states to be notified about. 
     */
    public int operationStates[] = null;
 
    /**
     * Default constructor
     */
    public VdvNotificationFilter()
    { }

    /**
     * Constructor with fields initialization
     */
    public VdvNotificationFilter(String _userName, int[] _operationStates)
    {
        // The array is stored as passed, without copying.
        this.userName = _userName;
        this.operationStates = _operationStates;
    }
}
