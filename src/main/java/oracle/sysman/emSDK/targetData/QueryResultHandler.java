package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Converts the ResultSet of a Query into result objects.
 */

public abstract interface QueryResultHandler
{
    /**
     * The SQL types sent to the database depend on what each implementation binds and returns.
     */
    public abstract Object[] handleResult(ResultSet resultset)
        throws SQLException;
}
