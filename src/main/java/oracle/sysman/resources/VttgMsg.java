/*
 * Supplies the base English text for the storage screens as a ListResourceBundle whose keys are
 * the numeric ID strings from VttgMsgID. ListResourceBundle calls getContents to build its
 * key-to-text map and answers lookups from that map. Implementing VttgMsgID only brings the ID
 * constants into scope, so the table can name them unqualified. VttgMsg_de repeats the same keys
 * with German text.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Strings for Tablespaces, Datafiles, Rollback Segments, Redlog and SMU
 * related GUI components(and other UI components in Storage application) 
 */
public class VttgMsg extends ListResourceBundle implements VttgMsgID
{
/**
 * Returns the shared static table itself, not a copy. ListResourceBundle reads it when it first
 * loads its lookup map, and that step fails with a NullPointerException if any key or text in the
 * table is null.
 */
public Object[][] getContents()
{
    return contents;
}

/**
 * Each row is {ID, text}. Every ID constant of VttgMsgID except facility appears once, 47 rows in
 * all, so each key maps to one text. CREATE_STORAGE_OBJ_DIALOG_TITLE keeps a {0} slot for an
 * argument. The texts for BACKUP_CONTROLFILE_TO_TRACE_CONFIRM, WITH_AUTOEXTENT_TOOLTIP_TEXT and
 * PERCENT_FULL_TOOLTIP_TEXT begin or end with a space or a symbol, so they read as pieces joined
 * to other text.
 */
static final Object[][] contents = {
    { ADD_DATAFILE, "Add Datafile..."},
    { ADD_ROLLBACK_SEGMENT, "Add Rollback Segment..."},
    { PLACE_ONLINE, "Place Online"},
    { PLACE_OFFLINE, "Take Offline"},
    { MAKE_READONLY, "Make Read-Only"},
    { MAKE_WRITABLE, "Make Writable"},
    { CREATE_STORAGE_OBJ_DIALOG_TITLE, "Create on : {0}"},
    { PLACE_TABLESPACE_ONLINE, "Are you sure you want to bring this Tablespace Online?"},
    { PLACE_DATAFILE_ONLINE, "Are you sure you want to bring this Datafile Online?"},
    { PLACE_ROLLBACK_SEGMENT_ONLINE, "Are you sure you want to bring this Rollback Segment Online?"},
    { PLACE_TABLESPACE_OFFLINE, "Are you sure you want to take this Tablespace Offline?"},
    { PLACE_DATAFILE_OFFLINE, "Are you sure you want to take this Datafile Offline?"},
    { PLACE_ROLLBACK_SEGMENT_OFFLINE, "Are you sure you want to take this Rollback Segment Offline?"},
    { CANNOT_ACCESS_SESSION, "Can not get a session to make the change!"},
    { MAKE_TABLESPACE_READONLY, "Are you sure you want to make this Tablespace Read Only?"},
    { MAKE_TABLESPACE_WRITABLE, "Are you sure you want to make this Tablespace Read Write?"},
    { NORMAL, "Normal"},
    { TEMPORARY, "Temporary"},
    { IMMEDIATE, "Immediate"},
    { FORRECOVER, "For Recover"},
    { SHRINK, "Shrink..."},
    { APP_NAME, "Oracle Storage Manager"},
    { TABLESPACE_DISPLAY_NAME, "Tablespaces"},
    { DATAFILE_DISPLAY_NAME, "Datafiles"},
    { ROLLBACK_SEGMENT_DISPLAY_NAME, "Rollback Segments"},
    { REDOLOGGROUP_DISPLAY_NAME, "Redo Log Groups"},
    { SWITCH_LOGFILE, "Switch Logfile"},
    { FORCE_CHECKPOINT, "Force Checkpoint"},
    { SWITCH_LOGFILE_CONFIRM, "Logfile successfully switched."},
    { FORCE_CHECKPOINT_CONFIRM, "Checkpoint successfully completed."},
    { CATEGORY_LABEL, "Storage"},
    { CONTROLFILE_DISPLAY_NAME, "Controlfile"},
    { BACKUP_CONTROLFILE_TO_TRACE_CONFIRM, "Controlfile successfully backed up to trace at "},
    { BACKUP_CONTROLFILE_TO_TRACE, "Backup Controlfile To Trace"},
    { ARCHIVELOG_DISPLAY_NAME, "Archive Logs"},
    { WITH_AUTOEXTENT_TOOLTIP_TEXT, " with autoextend"},
    { SHOW_EXTENT_MAP, "Show Tablespace Map..."},
    { PERCENT_FULL_TOOLTIP_TEXT, "% full"},
    { SMU_SEGMENT_DISPLAY_NAME, "SMU Segments"},
    { DROP_TABLESPACE_DLG_TITILE, "Drop tablespace"},
    { DROP_TABLESPACE_WARNING1, "Once a tablespace has been dropped, the objects and data in it will no longer be available. To recover them  can be a time consuming process. Oracle recommends a backup before and after dropping a tablespace."},
    { DROP_TABLESPACE_DELETE_DATAFILE_LABEL, "Delete associated datafiles from the OS"},
    { DROP_TABLESPACE_DELETE_DATAFILE_WARNING, "If an error is encountered during deletion of datafile, it will be written to the alert log file."},
    { YES_BUTTON_LABEL, "Yes"},
    { NO_BUTTON_LABEL, "No"},
    { REFRESH_DB_STORAGE_MAP, "Refresh database storage map..."},
    { DROP_DB_STORAGE_MAP, "Drop database storage map..."},
};
}
