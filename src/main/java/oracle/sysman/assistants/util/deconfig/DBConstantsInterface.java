/*
 * Defines shared string constants for de-configuration: the platform file separator, database
 * release strings, and the keys that name each configuration setting. Classes use them by
 * implementing the interface or by qualifying with its name. Anything that stores or reads
 * settings under these keys must use the exact text, so a changed value no longer matches entries
 * saved under the old one.
 */
package oracle.sysman.assistants.util.deconfig;

public interface DBConstantsInterface
{
  /**
   * Read once, when the interface is first initialized, from the JVM's file.separator property,
   * e.g. "/" on Unix-like systems and "\" on Windows. It is not a compile-time constant, so it is
   * not inlined into the classes that use it.
   */
  public static final String FILE_SEPARATOR = System.getProperty("file.separator");
  /**
   * Literal constants like these are copied into each using class at compile time, so changing one
   * means recompiling those classes.
   */
  public static final String VER_91         = "9.1";
  public static final String VER_92         = "9.2";
  public static final String VER_101        = "10.1";
  public static final String VER_102        = "10.2";
  public static final String VER_UNKNOWN    = "";
  
  public static final String CLUSTER_NODES        = "CLUSTER_NODES";
  public static final String DB_UNIQUE_NAME_LIST  = "DB_UNIQUE_NAME_LIST";
  public static final String ORACLE_BINARY_OK     = "ORACLE_BINARY_OK" ;
  public static final String ORACLE_HOME          = "ORACLE_HOME";
  /**
   * Every value from here through FLASH_RECOVERY_LOC ends in a period, which shapes it as a prefix
   * for a further qualifier. Dropping the period would change every key built from it.
   */
  public static final String CREATION_MODE        = "CREATION_MODE.";
  public static final String ORACLE_BASE          = "ORACLE_BASE.";
  public static final String LOCAL_SID            = "LOCAL_SID.";
  public static final String NODE_LIST            = "NODE_LIST.";
  public static final String SID_LIST             = "SID_LIST.";
  public static final String DISK_GROUPS          = "DISK_GROUPS.";
  public static final String RAW_MAPPING_FILE     = "RAW_MAPPING_FILE.";
  public static final String STORAGE_TYPE         = "STORAGE_TYPE.";
  public static final String SPFILE_LOC           = "SPFILE_LOC.";
  public static final String DATAFILE_LOC         = "DATAFILE_LOC.";
  public static final String CONFIGFILE_LOC       = "CONFIGFILE_LOC.";
  public static final String DUMP_DESTINATION_LOC = "DUMP_DESTINATION_LOC.";
  public static final String ARCHIVE_LOG_DESTINATION_LOC = "ARCHIVE_LOG_DESTINATION_LOC.";
  public static final String FLASH_RECOVERY_LOC   = "FLASH_RECOVERY_LOC.";
  /**
   * Of the ASM keys, only ASM_FILES ends in a period.
   */
  public static final String ASM_HOME             = "ASM_HOME";
  public static final String ASM_FILES            = "ASM_FILES.";
  public static final String ASM_NODE_LIST        = "ASM_NODE_LIST";
  public static final String ASM_SID_LIST         = "ASM_SID_LIST";
  public static final String ASM_DISK_GROUPS      = "ASM_DISK_GROUPS";
  /**
   * The six DBUA. keys ending in a period line up with the six fields of UpgradeDBInfo.
   */
  public static final String DBUA_OLD_OH          = "DBUA.OLD_OH.";
  public static final String DBUA_OLD_DB_VERSION  = "DBUA.OLD_DB_VERSION.";
  public static final String DBUA_BACKUP_LOC      = "DBUA.BACKUP_LOC.";
  public static final String DBUA_DPDUMP_LOC      = "DBUA.DPDUMP_LOC.";
  public static final String DBUA_HDUMP_LOC       = "DBUA.HDUMP_LOC.";
  public static final String DBUA_SYSAUX_DATAFILE_LOC    = "DBUA.SYSAUX_DATAFILE_LOC.";
  public static final String ASM_CREATION_MODE           = "ASM_CREATION_MODE";
  public static final String ASM_LOCAL_SID               = "ASM_LOCAL_SID";
  public static final String DBUA_ASM_OLD_OH             = "DBUA.ASM_OLD_OH";
  public static final String ASM_SPFILE_LOC              = "ASM_SPFILE_LOC";
  public static final String DBUA_OLD_LOCAL_LISTENER_LIST       = "DBUA.OLD_LOCAL_LISTENER_LIST";
  public static final String DBUA_OLD_REMOTE_LISTENER    = "DBUA.OLD_REMOTE_LISTENER";
  public static final String ASM_ORACLE_BASE             = "ASM_ORACLE_BASE";
  public static final String ASM_CONFIG_DIRS             = "ASM_CONFIG_DIRS";
  public static final String ASM_CONFIGFILE_LOC          = "ASM_CONFIGFILE_LOC";
  public static final String LOGDIR                     = "LOGDIR";
  public static final String ASM_IN_HOME                 = "ASM_IN_HOME";
}
