/*
 * Builds a named catalogue of SQL texts for the current-configuration code on top of the entries
 * the parent constructor registers. Each addSQLItem call pairs a lookup key with a statement.
 * Texts containing %s are templates whose placeholders must be filled, in order, before they run.
 * Several keys come in version variants, such as the O7, 81 and 805 suffixes, that read the same
 * facts from differently shaped views.
 */
package oracle.sysman.vbo.vboi;

public class VboiInitParamCurConfigSQLList extends VboiInitParametersSQLList
{
    public VboiInitParamCurConfigSQLList()
    {
        super();

        // Oracle reports ISSYS_MODIFIABLE as IMMEDIATE, DEFERRED or FALSE, so this keeps only the
        // parameters that ALTER SYSTEM can change.
        addSQLItem("GetDynamicInstanceParametersFromVParam",
                   "SELECT name FROM v$parameter WHERE ISSYS_MODIFIABLE != 'FALSE'");
        // The first %s takes the parameter name and the second takes its value.
        addSQLItem("AlterDynamicParameter","ALTER SYSTEM SET %s =  %s");
        addSQLItem("NumBackgroundProcesses","select count(*) from v$session where username is null");
        addSQLItem("GetDatabaseStatus", "SELECT status FROM v$instance");
        addSQLItem("InstanceStartupTime", "SELECT startup_time FROM v$instance");
        // These O7 queries read the instance facts by KEY rows of v$instance instead of by named
        // columns.
        addSQLItem("InstanceStartupDateForO7",
                   "SELECT to_date(value,'J') FROM v$instance where key in 'STARTUP TIME - JULIAN'");
        addSQLItem("InstanceStartupTimeForO7", "SELECT open_time FROM v$thread");
        addSQLItem("InstanceRestrictedModeForO7",
                   "SELECT value  FROM v$instance where key in 'RESTRICTED MODE'");
        // The percent signs here are SQL LIKE wildcards, not %s placeholders.
        addSQLItem("GetBanner", "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle%'");
        addSQLItem("IsO7DatabaseStarted", "select value from v$parameter where name = 'db_name'");
        addSQLItem("IsO7DatabaseMounted", "select thread# from v$recovery_log");
        addSQLItem("IsO7DatabaseOpen", "select user from dual");
        // value/1024 turns bytes into kilobytes, and G inserts group separators; for example,
        // 4194304 bytes is shown as 4,096.
        addSQLItem("GetSGA", "SELECT name, TO_CHAR(value/1024, '9G999G990') from v$sga ORDER BY name");
        addSQLItem("DatabasePPInfo", "SELECT log_mode , archive_change# FROM v$database");
        // Both %s take names; with ORDER BY name, the row for the alphabetically first name comes
        // back first.
        addSQLItem("InitParamGet",
                   "SELECT value FROM v$parameter where name = '%s' or name = '%s' ORDER BY name");
        addSQLItem("InitParamGet81", "SELECT value FROM v$parameter where name = '%s'");
        // This is an SQL*Plus command rather than a SQL statement.
        addSQLItem("ArchiveLogList", "archive log list");
        addSQLItem("GetConfigCount", "SELECT COUNT(*) FROM SMP_VAI_DBCONFIG where DBNAME = '%s'");
        addSQLItem("GetConfigList", "SELECT CONFIG_NAME FROM SMP_VAI_DBCONFIG where DBNAME = '%s'");
        addSQLItem("InstanceMount", "ALTER DATABASE MOUNT");
        addSQLItem("InstanceOpen", "ALTER DATABASE OPEN %s");
        addSQLItem("SetDatabaseLogMode","ALTER DATABASE %s");
        addSQLItem("AutomaticArchival","ALTER SYSTEM ARCHIVE LOG %s");
        addSQLItem("SystemArchiveLog","ALTER SYSTEM ARCHIVE LOG %s %s");
        addSQLItem("ArchiveDest81","SELECT destination FROM v$archive_dest");
        addSQLItem("GetDatabaseInfo","SELECT name,log_mode,open_mode from v$database");
        addSQLItem("GetDatabaseInfo805","SELECT name,log_mode from v$database");
        addSQLItem("GetInstanceInfo","SELECT host_name, instance_name,startup_time,logins,archiver, log_switch_wait from v$instance");
        addSQLItem("ResourceThresholdExists","SELECT RESOURCE_NAME FROM SMP_VAI_RL_THRESHOLD where DBNAME = '%s' and RESOURCE_NAME = '%s'");
        // IN with a single quoted value acts as an equality test on DBNAME.
        addSQLItem("UpdateResourceThreshold","UPDATE  SMP_VAI_RL_THRESHOLD set VALUE = '%s' where DBNAME in '%s' and RESOURCE_NAME = '%s'");
        // The three values are positional, so they must follow the table's column order.
        addSQLItem("AddResourceThreshold","INSERT INTO SMP_VAI_RL_THRESHOLD  VALUES ('%s','%s','%s')");
        addSQLItem("ResourceThresholdInfo","SELECT RESOURCE_NAME,VALUE FROM SMP_VAI_RL_THRESHOLD where DBNAME = '%s'");
        // The constant 80 adds a sixth column that carries the same number on every row.
        addSQLItem("InitializeResource","select RESOURCE_NAME, CURRENT_UTILIZATION, MAX_UTILIZATION, LIMIT_VALUE, INITIAL_ALLOCATION,80 from v$resource_limit order by RESOURCE_NAME"); // threshold = 80
        addSQLItem("OffsetForSGA"," select value from v$sga where name = 'Fixed Size'");
        addSQLItem("GetBlockSize" , "SELECT value FROM v$parameter WHERE  name = 'db_block_size'");
    }
}
