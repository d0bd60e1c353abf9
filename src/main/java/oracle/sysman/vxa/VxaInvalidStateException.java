package oracle.sysman.vxa;

public final class VxaInvalidStateException
    extends org.omg.CORBA.UserException
{

    /**
     * Leaves reason null until set.
     */
    public VxaInvalidStateException ()
    {
    }


    /**
    * Initializing Constructor
    *
    */
    public VxaInvalidStateException (java.lang.String _reason)
    {
        reason = _reason;
    }


    /**
    * Constructor.
    *
    *
    * @param s ignored.
    * @param _reason The reason the operation failed.
    */
    public VxaInvalidStateException (java.lang.String s, java.lang.String _reason)
    {
        // The first argument is not stored.
        reason = _reason;
    }

    public java.lang.String reason;

}
