/*
 * Registers, under string keys, the SQL text the database object runs. This covers instance and
 * database status, variants for older releases, SGA and parameter lookups, mount, open, log-mode
 * and archive commands, stored configuration, and resource-threshold table access. Entries that
 * contain %s are templates whose values must be substituted before they are run.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vdb.VdbSQLList;

/**
 * The VboiDatabaseSQLList contains the SQL statements used for a database.
*/

public class VboiDatabaseSQLList extends VdbSQLList {

	/**
	 * All registration happens in the constructor, so every new list holds the full set of keys.
	 */
	public VboiDatabaseSQLList () {

		this.addSQLItem("GetDatabaseStatus","SELECT status FROM v$instance");
		this.addSQLItem("InstanceStartupTime","SELECT startup_time FROM v$instance");
		// The 'J' format reads the stored value as a Julian day number, and IN with a single
		// literal acts as equality.
		this.addSQLItem("InstanceStartupTimeForO7", "SELECT to_date(value,'J') FROM v$instance where key in 'STARTUP TIME - JULIAN'");

		// decode maps 0 to 0 and any other value to 1, so the result is a plain restricted or
		// unrestricted indicator.
		this.addSQLItem("InstanceRestrictedModeForO7", "SELECT decode(value,0,0,1)  " +
		   "FROM v$instance where key in 'RESTRICTED MODE'");

		this.addSQLItem("GetBanner","SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle%'");
 
		// to determine if the (O7/8i) database is shutdown
		this.addSQLItem("IsO7DatabaseStarted", "select value from v$parameter where name = 'db_name'");

		// to determine if the O7 database is mounted
		this.addSQLItem("IsO7DatabaseMounted", "select thread# from v$recovery_log");

		// to determine if the O7 database is open
		this.addSQLItem("IsO7DatabaseOpen", "select user from dual");
		
		// value/1024 turns bytes into kilobytes and the G format adds group separators; 8388608
		// bytes shows as 8,192.
		this.addSQLItem("GetSGA", "SELECT name, TO_CHAR(value/1024, '9G999G990') from v$sga ORDER BY name");
		this.addSQLItem("DatabasePPInfo", "SELECT log_mode , archive_change# FROM v$database");
		// Takes two parameter names. ORDER BY name fixes the order of the two returned values,
		// while the 81 variant takes just one name.
		this.addSQLItem("InitParamGet", "SELECT value FROM v$parameter where name = '%s' or name = '%s' ORDER BY name");
		this.addSQLItem("InitParamGet81", "SELECT value FROM v$parameter where name = '%s'");
		// Unlike the other entries, this is a command rather than a query.
		this.addSQLItem("ArchiveLogList", "archive log list");
		
		this.addSQLItem("GetConfigCount", "SELECT COUNT(*) FROM SMP_VAI_DBCONFIG where DBNAME = '%s'");
		this.addSQLItem("GetConfigList", "SELECT CONFIG_NAME FROM SMP_VAI_DBCONFIG where DBNAME = '%s'");

    this.addSQLItem("InstanceMount", "ALTER DATABASE MOUNT");
    this.addSQLItem("InstanceOpen", "ALTER DATABASE OPEN %s");
    this.addSQLItem("SetDatabaseLogMode", "ALTER DATABASE %s");
    this.addSQLItem("AutomaticArchival", "ALTER SYSTEM ARCHIVE LOG %s");
    // Needs two substitutions, compared with the single one in the automatic archival entry above.
    this.addSQLItem("SystemArchiveLog", "ALTER SYSTEM ARCHIVE LOG %s %s");
		this.addSQLItem("ArchiveDest81", "SELECT destination FROM v$archive_dest");
		this.addSQLItem("GetDatabaseInfo", "SELECT name,log_mode from v$database");
    this.addSQLItem("GetDatabaseOpenMode", "SELECT open_mode FROM v$database");
    this.addSQLItem("GetInstanceInfo", 
    "SELECT host_name, instance_name," 
    + "startup_time,logins,archiver, log_switch_wait from v$instance");
    
    //
    // SQL Statements and commands for Resource Limit Thresholds
    this.addSQLItem("ResourceThresholdExists", "SELECT RESOURCE_NAME FROM SMP_VAI_RL_THRESHOLD where DBNAME = '%s' and RESOURCE_NAME = '%s'");
    // Placeholders come in the order value, database name, resource name, and the insert supplies
    // three values in the table's column order.
    this.addSQLItem("UpdateResourceThreshold", "UPDATE  SMP_VAI_RL_THRESHOLD set VALUE = '%s' where DBNAME in '%s' and RESOURCE_NAME = '%s'");
    this.addSQLItem("AddResourceThreshold", "INSERT INTO SMP_VAI_RL_THRESHOLD  VALUES ('%s','%s','%s')");
    
    this.addSQLItem("ResourceThresholdInfo", "SELECT RESOURCE_NAME,VALUE FROM SMP_VAI_RL_THRESHOLD where DBNAME = '%s'");
    //
    // SQL Statements for Database resource
	// the threshold is the last column, a constant that is not retrieved from the database
    this.addSQLItem("InitializeResource", "select RESOURCE_NAME, CURRENT_UTILIZATION, MAX_UTILIZATION, LIMIT_VALUE, INITIAL_ALLOCATION,80 from v$resource_limit order by RESOURCE_NAME");
  }
}
