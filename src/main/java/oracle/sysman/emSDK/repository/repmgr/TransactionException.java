package oracle.sysman.emSDK.repository.repmgr;

import oracle.sysman.vdb.VdbTransactionException;

/**
 * A repository action failed because a transaction of the action failed; the database session's exception is the cause and
 * its reason the message.
 */
public class TransactionException extends RepositoryActionException
{
    public TransactionException(VdbTransactionException ex)
    {
        super(ex.reason);
        // initCause throws IllegalStateException if a cause is already set, so the superclass
        // constructor must take only the message.
        initCause(ex);
    }
}
