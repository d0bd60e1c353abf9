package oracle.sysman.vdv;

/** 
 * This struct should be thrown when the username specified does not 
 * exist in the user preferences. 
 */ 
public final class VdvNoSuchUserException
    extends org.omg.CORBA.UserException
{
    public String reason = null;

    /**
     * Default constructor
     */
    public VdvNoSuchUserException()
    {
    }

    /**
     * Constructor with fields initialization
     */
    public VdvNoSuchUserException(String _reason)
    {
        this.reason=_reason;
    }
    
    /**
     * The first argument is ignored; only the second is stored as the reason.
     */
    public VdvNoSuchUserException(String reason,String _reason)
    {
        this.reason=_reason;
    }

}
