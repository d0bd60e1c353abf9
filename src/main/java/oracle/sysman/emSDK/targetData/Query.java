/*
 * Supplies SQL text, its bind values, a routine binding them into a PreparedStatement, and the
 * handler that turns the ResultSet into objects.
 */
package oracle.sysman.emSDK.targetData;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DataRequest wrapper for JDBC queries.
 */

public interface Query
{
    public QueryResultHandler getResultHandler();

    public abstract void bindParameters(PreparedStatement preparedstatement)
        throws SQLException;

    public abstract ArrayList getBindParameters();

    public abstract String getQuery();
}
