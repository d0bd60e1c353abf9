package oracle.sysman.vdv;

/** 
 * This holds a specification to notify a user about an operation 
 */ 
public final class VdvNotifiableUser
    implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Sent as a wide string.
     */
    public String userName = null;

    /**
     * Marshalled through its own helper after the user name.
     */
    public oracle.sysman.vxx.vxxSchedule.VxxSchedule schedule = null;

    /**
     * Default constructor
     */

    public VdvNotifiableUser()
    { }

    /**
     * Constructor with fields initialization
     */
    public VdvNotifiableUser(String _userName, oracle.sysman.vxx.vxxSchedule.VxxSchedule _schedule)
    {
        this.userName=_userName;
        this.schedule=_schedule;
    }
    

}
