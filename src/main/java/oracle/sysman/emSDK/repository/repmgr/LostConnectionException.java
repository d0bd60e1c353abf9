package oracle.sysman.emSDK.repository.repmgr;

import oracle.sysman.vdb.VdbLostConnectionException;

/**
 * A repository action failed because the connection to the repository database was lost; the database session's exception is the cause and
 * its reason the message.
 */
public class LostConnectionException extends RepositoryActionException
{
    public LostConnectionException(VdbLostConnectionException ex)
    {
        super(ex.reason);
        // initCause works here because super(String) sets no cause; a second call would throw
        // IllegalStateException.
        initCause(ex);
    }
}
