package oracle.sysman.assistants.dbca.backend;

/**
 * This class contains all static final SQL statement strings
 * being used to retrieve database attributes
 */
public class DatabaseSQLList
{

  // get init parameters
  public static final String sGetInitParam =
          "SELECT substr(name, 0, 512), substr(value, 0, 512) "+
          "FROM v$parameter "+
          "WHERE isdefault='FALSE' " +
          "AND name!='local_listener' " +
          "AND name!='ifile' " +
          "AND name!='spfile' " +
          "AND name!='control_files' " +
          "AND name!='db_name' " +
          "AND name!='instance_name' " +
          "AND name!='service_names' " +
          "AND name!='db_domain' " +
          "AND name!='db_unique_name' " +
          "AND name!='event' "+
          "ORDER BY name";

  // get init parameters for OPS
  public static final String sGetInitParam_OPS =
          "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter "+
          "WHERE isdefault='FALSE' " +
          "AND name!='local_listener' " +
          "AND name!='ifile' " +
          "AND name!='spfile' " +
          "AND name!='control_files' " +
          "AND name!='instance_name' " +
          "AND name!='service_names' " +
          "AND name!='event' "+
          "ORDER BY name";

  // get instance specific init parameters for OPS
  public static final String sGetInitParamOPS_IF =
          "SELECT substr(instance_name, 0, 512), substr(name, 0, 512), substr(value, 0, 512) "+
          "FROM gv$parameter, gv$instance " +
          "WHERE name in("+
          "'thread','instance_name','instance_number', " +
          "'rollback_segments','local_listener','undo_tablespace') " +
          "AND isdefault='FALSE' "+
          "and gv$instance.inst_id = gv$parameter.inst_id " +
          "ORDER BY name";

  // get instance specific init parameters from spfile
  public static final String sGetInitParamOPS_SP =
          "SELECT unique substr(sid, 0, 512),  substr(name, 0, 512) name, substr(value, 0, 512) "+
          "FROM v$spparameter " +
          "WHERE sid!='*' "+
          "ORDER BY name";


  // get database default character set
  public static final String sGetCharSet =
          "SELECT name, value$ from sys.props$";

  // get tablespace names
  public static final String sGetTablespace =
          "SELECT tablespace_name FROM sys.dba_tablespaces ORDER BY 1";

  /**
   * Same as sGetTablespace but leaves out tablespaces whose contents are TEMPORARY.
   */
  public static final String sGetPermTablespace =
          "SELECT tablespace_name FROM sys.dba_tablespaces where contents !='TEMPORARY' ORDER BY 1";

 // get controlfile names
  public static final String sGetControlfile =
          "SELECT name FROM v$controlfile";

  // get datafile names
  public static final String sGetDatafile =
          "SELECT file_name FROM sys.dba_data_files ORDER BY 1";

  // get datafile and tempfile names
  public static final String sGetDatafile2=
          "SELECT file_name FROM sys.dba_data_files UNION SELECT file_name FROM sys.dba_temp_files";

  // get rollback segment names
  public static final String sGetRollbackSeg =
          "select s.segment_name from sys.dba_rollback_segs r , sys.dba_segments s " +
          "where s.segment_type='ROLLBACK' " +
          "and s.segment_name!='SYSTEM' " +
          "and r.segment_name =s.segment_name ORDER BY 1";

  // get redo log group info
  public static final String sGetRedoLogGroup =
          "SELECT group# FROM v$log";

  /**
   * UNION merges redo log members, data files, temp files and control files into one column and
   * drops duplicate paths. There is no ORDER BY, so row order is not fixed.
   */
  public static final String sGetAllDatabaseFilesSQL =
          "select member from v$logfile "+
          "union select file_name from dba_data_files "+
          "union select file_name from dba_temp_files "+
          "union select name from v$controlfile";

  // Check if DB is in archivelog
  public static final String sGetLogMode =
          "select LOG_MODE from v$database";


  // Check if spfile parameter was used when starting OPS instance
  public static final String sSpFileNameUsed =
          "select value from v$parameter where name='spfile'";

  // Check if undo_management parameter was used when starting OPS instance
  public static final String sUndoManagement =
          "select value from v$parameter where name='undo_management'";

  // Check if ifile parameter was used when starting OPS instance
  public static final String sIFileNameUsed =
          "select value from v$parameter where name='ifile'";

  // Check if remote_listener parameter is used for the instance
  public static final String sRemoteListener =
          "select value from v$parameter where name='remote_listener'";

  // Check if dispatchers parameter is used for the instance
  public static final String sDispatchers =
          "select value from v$parameter where name='dispatchers'";

  // Check if db is running
  public static final String sDbRunning =
          "select 'DB_RUNNING' from dual;";

  /**
   * v$version usually returns several banner rows, one per component, so callers must read every
   * row.
   */
  public static final String sVersion =
          "select banner from v$version;";

  // get thread numbers
  public static final String sThreadNum =
          "select thread# from v$thread order by thread# asc";
}
