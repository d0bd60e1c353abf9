package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbSQLList;

/**
 * SQL templates for redo log groups. Queries put the group number in a quoted literal; ALTER
 * statements use it unquoted. NextLogGroupNumber yields NULL when v$log has no rows.
 * RedoLogMemberSize returns kilobytes. AddRedoLogMember leaves its member placeholder unquoted,
 * unlike DropRedoLogMember, so the caller supplies the quoting.
 */
public class VbogRedoLogGroupSQLList extends VdbSQLList {
    //
    // members
    //
    static final VbogRedoLogGroupSQLList sqlList = new VbogRedoLogGroupSQLList();
    
    //
    // constructors
    //
    private VbogRedoLogGroupSQLList() {
        // Get next redo log group number
        addSQLItem("NextLogGroupNumber",
                "SELECT MAX(group#) + 1 FROM v$log"
                );

        // Get redo log member name
        addSQLItem("RedoLogMembersInfo",
                "SELECT member FROM v$logfile WHERE group#='%s'"
                );

        // Get redo log member size info
        addSQLItem("RedoLogMemberSize",
                "SELECT (bytes/1024) FROM v$log WHERE group#='%s'"
                );

        // Get redo log group thread info
        addSQLItem("RedoLogThreadInfo",
                "SELECT thread# FROM v$log WHERE group# = '%s'"
                );

        // Get redo log group first number
        addSQLItem("FirstLogGroupNumber",
                "SELECT MIN(group#) FROM v$log"
                );

        // ADD REDO LOG FILE GROUP sql command
        addSQLItem("AddRedoLogGroup",
                "ALTER DATABASE ADD LOGFILE GROUP %s %s"
                );

        // ADD REDO LOG FILE GROUP sql command with a specified log thread number
        addSQLItem("AddRedoLogGroupWithThread",
                "ALTER DATABASE ADD LOGFILE THREAD %s GROUP %s %s"
                );

        // ADD REDO LOG FILE MEMBER sql command
        addSQLItem("AddRedoLogMember",
                "ALTER DATABASE ADD LOGFILE MEMBER %s TO GROUP %s"
                );

        // DROP REDO LOG FILE GROUP sql command
        addSQLItem("DropRedoLogGroup",
                "ALTER DATABASE DROP LOGFILE GROUP %s"
                );
        
        // RENAME REDOLOGE MEMBER FILE COMMAND
        addSQLItem("RenameRedoLogMember",
                "ALTER DATABASE RENAME FILE '%s' TO '%s'");
        
	    // DROP REDO LOG FILE MEMBER sql command
        addSQLItem("DropRedoLogMember",
                "ALTER DATABASE DROP LOGFILE MEMBER '%s'"
                );
    }
}
