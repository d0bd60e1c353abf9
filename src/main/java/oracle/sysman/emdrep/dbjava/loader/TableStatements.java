package oracle.sysman.emdrep.dbjava.loader;

import java.sql.PreparedStatement;
import java.util.ArrayList;

/**
 * Cached SQL and prepared statements for one table; updatePS is only read when isUpdatePossible is
 * true.
 */
class TableStatements
{
    public String tableName;
    public ArrayList    sortedColumnList;
    public String       insertString;                   //sql for inserts
    public PreparedStatement   insertPS;                       //prepared statement for inserts
    public String       updateString;                   //sql for updates
    public PreparedStatement   updatePS;                       //prepared statement for updates
    public boolean      isUpdatePossible;               //TRUE if update is needed
    /**
     * Counts insert and update executions on this table's statements.
     */
    public int          executeCount;                   //number of times we executed inserts or updates for counts
}
