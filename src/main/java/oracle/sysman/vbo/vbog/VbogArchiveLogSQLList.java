/*
 * Holds the two archive-log queries in one shared instance, looked up by key in
 * VbogArchiveLogImpl.initGeneral.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbSQLList;

/**
 * The VbogArchiveLogSQL List
*/
public class VbogArchiveLogSQLList
	extends VdbSQLList
{
	/**
	 * The global instance that's used
	 */
	static final VbogArchiveLogSQLList sqlList = new VbogArchiveLogSQLList();

	/**
	 * Creates the VbogArchiveLogSQL List
	 */
	private VbogArchiveLogSQLList()
	{
		// Used below 8.0, so size and archival time keep their defaults.
		addSQLItem("ArchiveLogInfo70", "SELECT thread#, sequence#, low_change#, time, high_change# FROM v$log_history WHERE archive_name = %s");
		// %s gets the quoted name plus any sequence# and thread# filters.
		addSQLItem("ArchiveLogInfo80", "SELECT thread#, sequence#, blocks, block_size, completion_time, first_change#, first_time, next_change#, next_time FROM v$archived_log WHERE name = %s");
	}
}
