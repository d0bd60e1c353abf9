/*
 * Holds SQL query and command texts as string constants for the migration backend, with no logic
 * of its own. Texts with {0} or {1} are MessageFormat patterns and place the placeholder outside
 * quotes, so callers supply any quoting. Texts with %s are String.format templates, and some of
 * them already wrap the %s in quotes.
 */
package oracle.sysman.assistants.dbma.backend;

/**
 * DatabaseSQLList class defines the SQL and PLSQLs used throughout the dbma module.
 */
public class DatabaseSQLList
{
    public static final String sGetDBVersion = "select version from v$instance";
	public static final String sGetDBName = "SELECT VALUE FROM V$PARAMETER where name='db_name'";
	public static final String sGetDBUniqueName = "SELECT VALUE FROM V$PARAMETER where name='db_unique_name'";
	public static final String sGetDBDomain = "SELECT VALUE FROM V$PARAMETER where name='db_domain'";
	/**
	 * UNION merges data file, temp file and redo log member names and drops duplicates across the
	 * three lists.
	 */
	public static final String sGetDatafile8iUp = "SELECT file_name FROM sys.dba_data_files UNION " + "SELECT file_name FROM sys.dba_temp_files UNION " + "SELECT member FROM v$logfile";
	public static final String sGetControlfile = "SELECT name FROM v$controlfile";
	/**
	 * Same file set as sGetDatafile8iUp plus control files, written without the sys. prefix.
	 */
	public static final String sGetAllDatabaseFilesSQL = "select member from v$logfile union select file_name from dba_data_files union select file_name from dba_temp_files union select name from v$controlfile";
	/**
	 * Lists rollback segments other than SYSTEM, sorted by name because segment_name is the only
	 * column.
	 */
	public static final String sGetRollbackSeg = "select s.segment_name from sys.dba_rollback_segs r , sys.dba_segments s where s.segment_type='ROLLBACK' and s.segment_name!='SYSTEM' and r.segment_name =s.segment_name ORDER BY 1";
	public static final String sGetRedoLogGroup = "SELECT group# FROM v$log";
	public static final String sSpFileNameUsed = "select value from v$parameter where name='spfile'";
	public static final String sDB_BLOCK_SIZE = " select value from v$parameter where name='db_block_size'";
	/**
	 * {0} is substituted as-is, so a role name must be passed as a quoted literal, e.g. 'DBA'
	 * giving role = 'DBA'.
	 */
	public static final String sCHECK_ROLE = "SELECT role FROM dba_roles WHERE role = {0}";
	public static final String sCHECK_USER = "SELECT username FROM dba_users WHERE username = {0}";
    public static final String sCHECK_USER_IN_DBA_REGISTRY = "SELECT count(*) FROM dba_registry WHERE schema = {0}";
	public static final String sCHECK_SYSMAN_REPOSITORY = "select component_mode from sysman.mgmt_versions";
	public static final String sCHECK_DB_OPEN = "select status from v$instance";
	public static final String sCHECK_DB_STARTED = "select count(*) from v$instance;";
	/**
	 * {0} is the NLS parameter name and {1} the expected value, both passed as quoted literals; a
	 * row comes back only when they match.
	 */
	public static final String sCHECK_CHARSET = "select value from v$nls_parameters WHERE parameter = {0} AND value = {1}";
	public static final String sParallelServer = " select value from v$parameter where name='parallel_server'";
	public static final String sCHECK_NCHAR = "select value from NLS_DATABASE_PARAMETERS where parameter='NLS_NCHAR_CHARACTERSET';";
	public static final String sCHECK_INST_ACTIVE = "select instance_name from v$instance where instance_name = {0};";
	public static final String sCHECK_SYSAUX_TBS = "select TABLESPACE_NAME from dba_tablespaces where TABLESPACE_NAME='SYSAUX';";
	public static final String sDROP_SYSAUX_TBS = "DROP TABLESPACE SYSAUX INCLUDING CONTENTS AND DATAFILES;";
	/**
	 * %s is already inside quotes, so a path such as /u01/system01.dbf yields
	 * file_name='/u01/system01.dbf'.
	 */
	public static final String sCHECK_DATAFILE_PART_OF_DB = "select tablespace_name from dba_data_files where file_name='%s'";
	public static final String sGET_CLUST_DB_INSTANCES = "select value from v$parameter where name = 'cluster_database_instances';";
	public static final String sGET_ACTIVE_INST_COUNT = "select value from v$parameter where name = 'active_instance_count';";
	public static final String sGET_SERVICE_NAMES = "select value from v$parameter where name = 'service_names';";
	public static final String sGET_LOCK_SPACE_NAME = "select value from v$parameter where name = 'lock_name_space';";

	/**
	 * %s takes a redo log group number, e.g. 3 gives alter database drop logfile group 3;.
	 */
	public static final String sDROP_LOG_FILE = "alter database drop logfile group %s;";
	public static final String sGET_STATUS_LOG_FILE = "select status from v$log where group#=%s;";
	public static final String sGET_ARCHIVED_LOG_FILE = "select archived from v$log where group#=%s;";
	public static final String sARCHIVE_CURRENT_LOG_FILE = "alter system archive log current;";
	/**
	 * Joins v$log to v$logfile on group#, giving one row per member; status is selected twice, so
	 * the columns are group#, status, bytes, status, member.
	 */
	public static final String sGET_REDOLOGS = "select v1.group#, v1.status, v1.bytes, v1.status, v2.member from v$log v1, v$logfile v2 where v1.group#=v2.group#;";
	public static final String sSWITCH_LOGFILE = "alter system switch logfile;";
	public static final String sCHKPOINT_LOGFILE = "alter system checkpoint global;";
	/**
	 * The first %s is the file path, placed inside quotes; the second is the size clause, e.g.
	 * '/u01/redo04.log' and 50M.
	 */
	public static final String sADD_REDOLOG_FILE = "alter database add logfile ('%s') size %s;";
	public static final String sGET_CPU_COUNT = "select value from v$parameter where name='cpu_count';";
	public static final String sGET_ARCHIVE_LOG_MODE = "select log_mode from v$database;";
	public static final String sCheckWmsysReplication = "SELECT o.name FROM obj$ o, user$ u WHERE o.name = 'WM$REPLICATION_TABLE' AND u.name='WMSYS' AND u.user#=o.owner# and o.type#=2;";
	public static final String sCheckAdvReplicationInstalled = "select parameter from v$option where parameter='Advanced replication' and value='TRUE'";
	public static final String sGetSystemDatafile = "select file_name from dba_data_files where tablespace_name='SYSTEM';";
	/**
	 * Each row packs comp_id and status with a '|' separator, e.g. XDB|INVALID, so callers split
	 * on '|'.
	 */
	public static final String sGetUpgradeFailComponents = "select comp_id||'|'||status from dba_server_registry where status != 'VALID';";
	/**
	 * %s is the parameter name and sits inside quotes, e.g. processes.
	 */
	public static final String sGET_INITPARAM_VALUE = "select value from v$parameter where name='%s';";
	/**
	 * The first query finds temporary tablespaces by their contents; the second collects the
	 * distinct temporary tablespaces assigned to users, leaving out SYSTEM.
	 */
	public static final String sGET_TEMP_TBS_1 = "select tablespace_name from dba_tablespaces where contents='TEMPORARY'";
	public static final String sGET_TEMP_TBS_2 = "select distinct temporary_tablespace from dba_users where temporary_tablespace != 'SYSTEM'";
	/**
	 * Lists connected ASM client instances other than the current one; the RAC variant reads
	 * gv$asm_client to cover every cluster instance.
	 */
	public static final String sGET_USING_ASM = "select instance_name from v$asm_client where status='CONNECTED' and instance_name not in (select instance_name from v$instance)";
	public static final String sGET_USING_ASM_RAC = "select instance_name from gv$asm_client where status='CONNECTED' and instance_name not in (select instance_name from v$instance)";
}
