package oracle.sysman.vbz.vbzu;

/**
   This Exception indicates that the desired addition would violate
   uniqueness.
 */
public class VbzuUniquenessException extends Exception 
{
    static final long serialVersionUID = 693708447018018983L;

    /**
     * Creates an VbzuUniquenessException
     */
    public VbzuUniquenessException() 
    {
        // The message always starts with "UNIQUENESS", so callers can tell this failure from
        // others by its text.
        super( "UNIQUENESS" );
    }

    /**
     * Creates an VbzuUniquenessException
     *
     * @param reason reason for exception
     */
    public VbzuUniquenessException( String reason ) 
    {
        // For example, a reason "COL1" gives the message "UNIQUENESS: COL1".
        super( "UNIQUENESS: " + reason );
    }

}
