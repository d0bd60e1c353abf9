/*
 * Holds the table names, column names, size limits and SQL text that the snapshot code runs
 * against the generic snapshot and snapshot metadata tables. These cover reading metadata, tables
 * and columns, checking staleness, inserting, marking, reading and deleting snapshots, and looking
 * up target ids. Every statement uses positional "?" placeholders, so callers must bind values in
 * the order they appear in the text. Binary ids travel as hex strings, turned back with HEXTORAW
 * on the way in and RAWTOHEX on the way out.
 */
package oracle.sysman.eml.ecm.snap;

//
// this class defines the SQL statements and column sizes for the generic snapshot tables
// (MGMT_ECM_GEN_SNAPSHOT and the snapshot metadata tables)
//
public class GenSnapshotSql
{
  // Sql string constants
  // ---------------------
  static final String TARGET_TABLE = "MGMT_TARGETS";
  static final String SNAPSHOT_TABLE = "MGMT_ECM_GEN_SNAPSHOT";
  static final String METADATA_TABLE = "MGMT_ECM_SNAPSHOT_METADATA";
  static final String MD_TABLE_TABLE = "MGMT_ECM_SNAPSHOT_MD_TABLES";
  static final String MD_COLUMN_TABLE = "MGMT_ECM_SNAPSHOT_MD_COLUMNS";

  // Columns names
  // --------------
  static final String SNAPSHOT_TABLE_SNAPSHOT_ID_COLUMN = "SNAPSHOT_GUID";
  /**
   * DataRows matches condition column names against this name to bind the snapshot id through
   * HEXTORAW(?), and composeInsertQuery always writes it as the first insert column, ahead of the
   * row's own columns.
   */
  static final String INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN = "ECM_SNAPSHOT_ID";
  
  // Column sizes
  // --------------
  public static final int MAX_BOOLEAN_SIZE = 1;
  public static final int MAX_SQL_IDENTIFIER_SIZE = 30;
  /**
   * A RAW(16) value shown as hex takes two characters per byte, so 16 bytes give 32 characters.
   */
  public static final int MAX_RAW_16_SIZE = 32;
  public static final int MAX_SNAPSHOT_TYPE_SIZE = 64; 
  public static final int MAX_SNAPSHOT_TARGET_NAME_SIZE = 256;
  public static final int MAX_SNAPSHOT_TARGET_TYPE_SIZE = 64;
  public static final int MAX_SNAPSHOT_DISPLAY_TARGET_NAME_SIZE = 256;
  public static final int MAX_SNAPSHOT_DISPLAY_TARGET_TYPE_SIZE = 128;
  public static final int MAX_SNAPSHOT_DESCRIPTION_SIZE = 4000;
  public static final int MAX_SNAPSHOT_STATUS_SIZE = 1;
  public static final int MAX_SNAPSHOT_MESSAGE_SIZE = 4000;
  public static final int MAX_USERNAME_SIZE = 256;
  public static final int MAX_METADATA_KIND_SIZE = 1;
  public static final int MAX_METADATA_UI_NAME_SIZE = 256;
  public static final int MAX_METADATA_VERSION_SIZE = 16;
  public static final int MAX_PROCEDURE_NAME_SIZE = 200;
  public static final int MAX_URL_SIZE = 4000;
  public static final int MAX_TABLE_UI_NAME_SIZE = 256; 
  public static final int MAX_COLUMN_UI_NAME_SIZE = 256;
  public static final int MAX_COLUMN_TYPE_SIZE = 1;
  public static final int MAX_COLUMN_TYPE_FORMAT_SIZE = 100;

  // Snapshot metadata / data related
  // ----------------------------------
  static final String getMetadatas = " SELECT METADATA_ID, UI_NAME, UI_ON, COMPARE_ON, HISTORY_ON, " +
                    " LINK_TABLE_NAME, AFTER_LOAD_PROC_NAME, AFTER_IMPORT_PROC_NAME, " +
                    " METADATA_VERSION, VIEW_URL, COMPARE_URL, HISTORY_URL, " +
                    " SAME_TARGET_COMPARE " +
                    " FROM MGMT_ECM_SNAPSHOT_METADATA WHERE TARGET_TYPE = ? AND SNAPSHOT_TYPE = ? AND " + 
                    " KIND = ? ";
  
  /**
   * Tables of one metadata come back sorted by TBL_ORDER, so readers get them in their stored
   * order.
   */
  static final String getTables = " SELECT NAME, UI_NAME, UI_ON, COMPARE_ON, HISTORY_ON, " +
  " PARENT_TABLE_NAME, IS_SINGLE_ROW " +
  " FROM MGMT_ECM_SNAPSHOT_MD_TABLES WHERE METADATA_ID = ? ORDER BY TBL_ORDER ASC ";
    
  /**
   * Columns of every table in the metadata come back in one result set, each tagged with
   * TABLE_NAME, so the reader must sort them into their tables.
   */
  static final String getColumns = " SELECT TABLE_NAME, NAME, UI_NAME, TYPE, TYPE_FORMAT, UI_ON, " + 
  " COMPARE_ON, HISTORY_ON, IS_KEY, IS_CONTEXT, IS_SUMMARY, " + 
  " IS_CHILD_LINK, LINK_COLUMN_NAME " +
  " FROM MGMT_ECM_SNAPSHOT_MD_COLUMNS WHERE METADATA_ID = ? ORDER BY COL_ORDER ASC ";
  
  // Checking for metadata staleness
  // -------------------------------
  static final String checkMetadataStaleness = " SELECT 1 FROM MGMT_ECM_SNAPSHOT_METADATA WHERE " +
  "METADATA_ID = ? AND KIND = ? ";

  /**
   * Returns a row only when the snapshot exists and its IS_CURRENT flag equals the bound value.
   */
  static final String checkSnapshotStaleness = " SELECT 1 FROM MGMT_ECM_GEN_SNAPSHOT WHERE " +
                "SNAPSHOT_GUID = HEXTORAW(?) AND IS_CURRENT = ? ";

  /**
   * The PL/SQL block takes 13 positional parameters, six on the first line and seven on the
   * second.
   */
  static final String insertGenSnapshotInfo = "begin ECM_CT.INSERT_GEN_SNAPSHOT_INFO(?, ?, ?, ?, ?, ?, " +
                 " ?, ?, ?, ?, ?, ?, ?); end; ";
  
  static final String makeSnapshotNonCurrent = "UPDATE MGMT_ECM_GEN_SNAPSHOT SET IS_CURRENT = 'N' " +
                 " WHERE SNAPSHOT_GUID = HEXTORAW(?) ";

  /**
   * The target guid is read through RAWTOHEX, so it comes back as a hex string.
   */
  static final String getSnapshotForSnapshotId = " SELECT s.snapshot_type, s.target_name, s.target_type, " + 
                    " RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type, " +
                    " s.description, s.start_timestamp, s.elapsed_time, s.is_current, " +
                    " s.status, s.message,  s.creator, s.saved_timestamp " +
                    " FROM MGMT_ECM_GEN_SNAPSHOT s " +
                    " WHERE SNAPSHOT_GUID = HEXTORAW(?) ";
  
  // Cleaning up
  // -------------
  static final String deleteGenSnapshot = "begin ECM_CT.DELETE_SNAPSHOT(HEXTORAW(?)); end; ";

  static final String deleteOrphanGenSnapshots = "begin ECM_CT.DELETE_ORPHAN_SNAPSHOTS; end; ";
  
  // Getting the target id
  // ----------------------
  static final String getTargetId = " SELECT RAWTOHEX(TARGET_GUID) FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ? ";
  /**
   * Clears the target link of one snapshot while leaving its other columns as they are.
   */
  static final String nullifyTargetId = " UPDATE MGMT_ECM_GEN_SNAPSHOT SET TARGET_GUID = NULL " + 
  " WHERE SNAPSHOT_GUID = HEXTORAW(?) ";
}
