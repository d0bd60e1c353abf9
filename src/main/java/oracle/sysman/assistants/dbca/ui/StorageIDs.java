/*
 * String identifiers for database storage objects: the storage root, control files, datafiles,
 * redo log groups, rollback segments and tablespaces.
 */
package oracle.sysman.assistants.dbca.ui;

/**
 * The storage IDs class for the database config assistant.
 *
 */
public class StorageIDs
{
  public static final String STORAGE_ID   = "oracle_sysman_storage";
  public static final String CONTROL_FILES_ID = "oracle_sysman_controlfile";
  public static final String DATAFILE_ID = "oracle_sysman_datafile";
  /**
   * Except for the control-file ID, the IDs come in singular and plural pairs, such as DATAFILE_ID
   * and DATAFILES_ID, whose values differ by a trailing "s".
   */
  public static final String DATAFILES_ID = "oracle_sysman_datafiles";
  public static final String REDO_LOG_GROUP_ID    = "oracle_sysman_redologgroup";
  public static final String REDO_LOG_GROUPS_ID    = "oracle_sysman_redologgroups";
  public static final String ROLLBACK_SEGMENT_ID    = "oracle_sysman_rollbackSegment";
  public static final String ROLLBACK_SEGMENTS_ID    = "oracle_sysman_rollbackSegments";  
  public static final String TABLESPACE_ID    = "oracle_sysman_tablespace";
  public static final String TABLESPACES_ID    = "oracle_sysman_tablespaces";
}
