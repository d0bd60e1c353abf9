package oracle.sysman.vdb;

import org.omg.CORBA.UserException;

/**
   This exception is thrown when a problem is encountered while
   processing a transaction.
*/

public final class VdbTransactionException extends UserException
{
    /**
     * Public field so the IDL helper can marshal it; it is null when the no-argument constructor
     * is used.
     */
    public String reason = null;

    public VdbTransactionException()
    {
    }

    public VdbTransactionException(String __reason)
    {
        reason = __reason;
    }

    /**
     * The first argument is ignored.
     */
    public VdbTransactionException(String but, String __reason)
    {
        reason = __reason;
    }
}
