package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbSQLList;

/**
 * Registry of the rollback segment SQL templates, each stored under a fixed key; the %s slots are
 * filled positionally in the order they appear.
 */
public class VbogRollbackSegmentSQLList extends VdbSQLList
{

	static final long serialVersionUID = 189436737310197323L;

	// get SQL Map
	static final VbogRollbackSegmentSQLList sqlList =
						new VbogRollbackSegmentSQLList();

	/**
	 * Private so the single shared instance above is the only one.
	 */
	private VbogRollbackSegmentSQLList()
	{
		// Create a rollback segment
		addSQLItem ("RollbackSegmentCreate",
			    "CREATE%s ROLLBACK SEGMENT \"%s\"%s%s");

		// Alter a rollback segment
		addSQLItem ("RollbackSegmentAlter",
			    "ALTER ROLLBACK SEGMENT \"%s\"%s");

		// Drop a rollback segment
		addSQLItem ("RollbackSegmentDrop",
			    "DROP ROLLBACK SEGMENT \"%s\"");

		// Select rollback segment details
		addSQLItem ("RollbackSegmentDetails",
			    "SELECT owner, tablespace_name, status FROM " +
			    "sys.dba_rollback_segs WHERE segment_name = '%s'");

		// Select rollback segment storage
		addSQLItem ("RollbackSegmentStorage",
			    "SELECT initial_extent/1024, next_extent/1024, " +
			    "min_extents, max_extents FROM sys.dba_rollback_segs " +
			    "WHERE segment_name = '%s'");

		// Select rollback segment optimal size
		addSQLItem ("RollbackSegmentOptimalSize",
			    "SELECT v.optsize/1024 FROM v$rollstat v, v$rollname n " +
			    "WHERE n.usn = v.usn AND n.name = '%s'");
	}

}
