package oracle.sysman.vxa;

/**
*
* Initialization of Vxa is incomplete
*
*/
public final class VxaIncompleteInitException
    extends org.omg.CORBA.UserException
{
    /**
     * Leaves errorCode 0 and reason null; the helper's read fills them.
     */
    public VxaIncompleteInitException ()
    {
    }


    /**
    * Initializing Constructor
    *
    */
    public VxaIncompleteInitException (int _errorCode, java.lang.String _reason)
    {
        errorCode = _errorCode;
        reason = _reason;
    }


    /**
    * Constructor.
    *
    *
    * @param s ignored.
    * @param _errorCode The error code.
    * @param _reason The reason the operation failed.
    */
    public VxaIncompleteInitException (java.lang.String s, int _errorCode,
                    java.lang.String _reason)
    {
        // The first argument is not stored.
        errorCode = _errorCode;
        reason = _reason;
    }

    public int errorCode;
    public java.lang.String reason;
}
