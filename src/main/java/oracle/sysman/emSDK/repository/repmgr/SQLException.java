package oracle.sysman.emSDK.repository.repmgr;

import oracle.sysman.vdb.VdbSQLException;

/**
 * A repository action failed because a SQL statement of the action failed; the database session's exception is the cause and
 * its reason the message.
 */
public class SQLException extends RepositoryActionException
{
    /**
     * This class shares its name with java.sql.SQLException, so importing java.sql.* here would
     * make the name ambiguous.
     */
    public SQLException(VdbSQLException ex)
    {
        super(ex.reason);
        initCause(ex);
    }
}
