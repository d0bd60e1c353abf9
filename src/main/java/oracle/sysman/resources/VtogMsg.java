/*
 * Supplies the default English text for a ResourceBundle whose keys are the numeric strings
 * declared in VtogMsgID. ResourceBundle.getBundle with the base name
 * oracle.sysman.resources.VtogMsg loads this class. On the first lookup, ListResourceBundle calls
 * getContents and builds its key map from the pairs it returns. Locale classes such as VtogMsg_de
 * are searched first and get this bundle as their parent, so a key that a locale table lacks falls
 * back to the English text here. For example, getString(CANCEL_BUTTON_TEXT), whose value is
 * "3025", returns "Cancel" from this table.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implementing VtogMsgID lets the table name keys such as OK_BUTTON_TEXT without a qualifier; the
 * interface declares only constants, so there is nothing to implement. Those constants are String
 * literals and so compile-time constants, which javac copies into this class. After a key value
 * changes in VtogMsgID, this class must be recompiled as well, or its rows keep the old number.
 * getBundle creates the class by reflection, so it must stay public with a public no-argument
 * constructor, here the implicit one.
 */
public class VtogMsg extends ListResourceBundle
                     implements VtogMsgID
{

   /**
    * ListResourceBundle requires each element to be a two-object pair: the String key first, then
    * the value. The static array is returned as it is, with no copy made, and the superclass reads
    * it to build the map behind handleGetObject. A key absent from the array sends getString on to
    * the parent bundle if getBundle set one. Otherwise getString throws MissingResourceException.
    */
   public Object[][] getContents()
   {
      // Every value in the table is a String, so getString, which casts the found object to
      // String, succeeds for each key here.
      return contents;
   }

   /**
    * Each row pairs a VtogMsgID constant with its English text. Row order has no effect on lookup;
    * only the key string does, so rows can be regrouped freely. Two rows with the same key would
    * leave one text unreachable. Different keys may share a text: AUTO_EXTEND_PAGE_TEXT and
    * EXTENTS_PAGE_TEXT both give "Storage", and REMOVE_MENU and REMOVE_MENUITEM_TEXT both give
    * "Remove". Layout is carried in the text itself. OFFLINE_DROP_WARNING has a blank line (\n\n)
    * before its question, and WITH_AUTOEXTEND_TOOLTIP_TEXT starts with a space, so it reads
    * correctly only after other text.
    */
   static final Object[][] contents =
   {
      { TABLESPACE_DISPLAY_NAME,              "Tablespace" },
      { DATAFILE_DISPLAY_NAME,                "Datafile" },
      { ROLLBACK_SEG_DISPLAY_NAME,            "Rollback Segment" },

      { GENERAL_PAGE_LABEL,                   "General" },
      { AUTO_EXTEND_PAGE_TEXT,                "Storage" },
      { EXTENTS_PAGE_TEXT,                    "Storage" },

      { ENABLE_AUTO_EXTEND_CHECKBOX_TEXT,     "Automatically extend datafile when full (AUTOEXTEND)" },
      { INCREMENT_LABEL_TEXT,                 "Increment:" },
      { MAX_EXTENT_GROUPBOX_TEXT,             "Maximum Size" },
      { UNLIMITED_CHECKBOX_TEXT,              "Unlimited" },
      { VALUE_CHECKBOX_TEXT,                  "Value" },

      { DATAFILE_LABEL_TEXT,                  "Datafile:" },
      { NAME_LABEL_TEXT,                      "Name:" },
      { TABLESPACE_LABEL_TEXT,                "Tablespace:" },
      { DISKGROUP_LABEL_TEXT,                 "Diskgroup:" },
      { TEMPLATE_LABEL_TEXT,                  "Template:" },
      { ALIAS_LABEL_TEXT,                     "Alias:" },
      { STATUS_GROUPBOX_TEXT,                 "Status" },
      { ONLINE_CHECKBOX_TEXT,                 "Online" },
      { OFFLINE_CHECKBOX_TEXT,                "Offline" },
      { SIZE_GROUPBOX_TEXT,                   "Size:" },
      { FILE_SIZE_LABEL_TEXT,                 "File Size:" },
      { REUSE_FILE_CHECKBOX_TEXT,             "Reuse Existing File" },

      { OK_BUTTON_TEXT,                       "Ok" },
      { CANCEL_BUTTON_TEXT,                   "Cancel" },

      { OVERRIDE_DEFAULT_CHECKBOX_TEXT,       "Override Default Extent Values" },
      { INIT_SIZE_LABEL_TEXT,                 "Initial Size:" },
      { NEXT_SIZE_LABEL_TEXT,                 "Next Size:" },
      { INCREMENT_BY_LABEL_TEXT,              "Increment Size By:" },
      { MINIMUM_NUMBER_LABEL_TEXT,            "Minimum Number:" },
      { MAXIMUM_NUMBER_LABEL_TEXT,            "Maximum Number:" },

      { REDOLOG_MEMBER_COLUMN_TEXT,           "Member" },
      { NAME_COLUMN_TEXT,                     "File Name" },
      { SIZE_COLUMN_TEXT,                     "Size" },
      { USED_COLUMN_TEXT,                     "Used" },

      { READONLY_CHECKBOX_TEXT,               "Read Only" },
      { DATAFILES_GROUPBOX_TEXT,              "Datafiles" },
      { TEMPFILES_GROUPBOX_TEXT,              "Tempfiles" },
      { PERMANENT_CHECKBOX_TEXT,              "Permanent" },
      { TEMPORARY_CHECKBOX_TEXT,              "Temporary" },
      { NEW_MENUITEM_TEXT,                    "New" },
      { EDIT_MENUITEM_TEXT,                   "Edit..." },
      { ADD_MENUITEM_TEXT,                    "Add..." },
      { REMOVE_MENUITEM_TEXT,                 "Remove" },

      { OPTIMAL_NUMBER_LABEL_TEXT,            "Optimal Size:" },
      { OPTIMAL_NUMBER_GROUPBOX_TEXT,         "Optimal Size" },
      { SHRINK_ROLLBACK_SEGMENT_TITLE,        "Shrink Rollback Segment" },

      { PERM_TEMP_GROUPBOX_TEXT,              "Type" },
      { MINEXTENT_SIZE_LABEL_TEXT,            "Minimum Size:" },
      { OFFLINE_CHOICE_NORMAL_TEXT,           "Normal" },
      { OFFLINE_CHOICE_TEMPORARY_TEXT,        "Temporary" },
      { OFFLINE_CHOICE_IMMEDIATE_TEXT,        "Immediate" },
      { OFFLINE_CHOICE_FORRECOVER_TEXT,       "For Recover" },

      { REDOLOGGROUP_DISPLAY_NAME,            "Redo Log Group" },
      { REDOLOGGROUP_LABEL_TEXT,              "Group #:" },
      { THREADNUM_LABEL_TEXT,                 "Thread #:" },
      { REUSE_COLUMN_TEXT,                    "Reuse?" },
      { REDOLOGMEMBERS_LABEL_TEXT,            "Redo Log Members:" },
      { REMOVE_MENU,                          "Remove" },

      { CONTROLFILE_DISPLAY_NAME,             "Controlfile" },
      { CONTROLFILEIMAGES_LABEL_TEXT,         "Controlfile Mirror Images:" },
      { CONTROLFILE_INFO_GROUPBOX_TEXT,       "Controlfile Information" },
      { DBID_LABEL_TEXT,                      "Database ID:" },
      { CFTYPE_LABEL_TEXT,                    "Controlfile Type:" },
      { CFDATECREATED_LABEL_TEXT,             "Controlfile Creation Date:" },
      { CFSEQNUM_LABEL_TEXT,                  "Controlfile Sequence Number:" },
      { CFCHANGENUM_LABEL_TEXT,               "Last Change Number:" },
      { CFLASTBACKUPTIME_LABEL_TEXT,          "Date Last Modified:" },

      { RECSEC_PAGE_LABEL,                    "Record Section"},
      { TYPE_COLUMN_TEXT,                     "Type"},
      { RECSIZE_COLUMN_TEXT,                  "Record Size"},
      { TOTAL_COLUMN_TEXT,                    "Records Total"},
      { RECSUSED_COLUMN_TEXT,                 "Records Used"},
      { CONTROLFILERECSECINFO_LABEL_TEXT,     "Controlfile Record Section Information:"},

      { ARCHIVELOG_DISPLAY_NAME,              "Archivelog" },
      { ARCHIVELOGNAME_LABEL_TEXT,            "Name:" },
      { SEQNUM_LABEL_TEXT,                    "Sequence #:" },
      { SIZEINKB_LABEL_TEXT,                  "Size (K Bytes):" },
      { ARCHIVALTIME_LABEL_TEXT,              "Archival Time:" },
      { RECORD_PAGE_LABEL,                    "Record" },
      { FIRSTCHANGE_GROUPBOX_TEXT,            "First Change" },
      { NUMBER_LABEL_TEXT,                    "Number:" },
      { TIME_LABEL_TEXT,                      "Time:" },
      { LASTCHANGE_GROUPBOX_TEXT,             "Last Change" },
      { STATUS_VALID_TOOLTIP_TEXT,            "Valid" },
      { STATUS_INVALID_TOOLTIP_TEXT,          "Invalid" },
      { OFFLINE_RECOVER_CHECKBOX_TEXT,        "Offline (Needs Recovery)" },
      { RBS_PARTLY_AVAILABLE_TEXT,            "Offline (Partly Available)" },
      { RBS_INVALID_TEXT,                     "Offline (Invalid)" },
      { DESCRIPTION_LABEL,                    "Description" },
      { SHOW_DESCRIPTION_BUTTON_LABEL,        "Show Description" },
      { HIDE_DESCRIPTION_BUTTON_LABEL,        "Hide Description" },

      { PERCENT_FULL_TOOLTIP_TEXT,            "% full" },
      { WITH_AUTOEXTEND_TOOLTIP_TEXT,         " with autoextend" },

      { INVALID_SIZE,                         "invalid size. Enter a correct value." },
      { INSUFFICIENT_INIT_ERROR_TEXT,         "the object is insufficiently initialized. Please disconnect and try again." },


      { REMOVE_DATAFILE_ERROR_TEXT,           "error in removing datafile. Oracle does not allow removing of datafiles." },
      { DROP_DATAFILE_WARNING_TEXT,           "a datafile cannot be dropped" },
      { OFFLINE_DROP_WARNING,                 "The database is in 'no archive log' mode. Setting the file offline will also drop the file. The operation is not recoverable and the tablespace may become unusable.\n\nAre you sure you want to drop the file?" }, 
      { CREATE_SYSTEM_ROLLBACK_WARNING,       "This will create the rollback segment in the SYSTEM tablespace.  Are you sure that you want to use the SYSTEM tablespace instead of a dedicated rollback data tablespace?" },
      { CREATE_DATAFILE_EXISTS_WARNING,       "A file with the same name already exists.  Do you want to reuse that file?" },
      { TABLESPACE_DATAFILE_EXISTS_WARNING,   "One or more datafiles in the tablespace already exist.  Do you want to reuse the datafiles that already exist?" },
      { REDOLOG_FILE_EXISTS_WARNING,          "One or more log files in the redo log group already exist.  Do you want to reuse the log files that already exist?" },

      { DEFAULT_TEXT,                         "<Default>" },
      { BYTES_LABEL,                          "Bytes" },
      { KBYTES_LABEL,                         "K Bytes" },
      { MBYTES_LABEL,                         "M Bytes" },

      { PUBLIC_TEXT,                          "Public" },
      { ON_LINE_TEXT,                         "Online" },
      { OFF_LINE_TEXT,                        "Offline" },
      { STORAGE_PAGE_HEADER,                  "Storage" },
      { EXTENTS_LABEL,                        "Extents" },
      { INITIAL_SIZE_LABEL,                   "Initial Size:" },
      { NEXT_SIZE_LABEL,                      "Next Size:" },

      { REMOVE_TOOLTIP_TEXT,                  "Remove Datafile" },
      { EDIT_TOOLTIP_TEXT,                    "Edit Datafile" },
      { STATUS_ONLINE_TOOLTIP_TEXT,           "Online" },
      { STATUS_OFFLINE_TOOLTIP_TEXT,          "Offline" },
      { STATUS_RECOVER_TOOLTIP_TEXT,          "Needs Recovery" },
      { REMOVE_LOGMEMBER_TOOLTIP_TEXT,        "Remove Logfile" },

      { LOGGING_GROUPBOX_LABEL,               "Enable logging" },
      { LOGGING_YES_LABEL,                    "Yes - Generates redo logs and recoverable" },
      { LOGGING_NO_LABEL,                     "No - Faster updates, no redo logs generated and not recoverable" },

      { SHORT_BYTES_LABEL,                    "B" },
      { SHORT_KBYTES_LABEL,                   "KB" },
      { SHORT_MBYTES_LABEL,                   "MB" },
      { BLOCK_SIZE_LABEL,                     "Block Size:" },
      { BLOCK_SIZE_UNITS,                     "Bytes" },

      { UNDO_CHECKBOX_TEXT,                   "Undo" },
      { DEFAULT_TEMP_CHECKBOX,                "Set as Default Temporary Tablespace" },
      { SEGMENT_MGMT_HEADER,                  "Segment Space Management" },
      { AUTO_SEGMENT_MGMT_LABEL,              "Automatic" },
      { MANUAL_SEGMENT_MGMT_LABEL,            "Manual" },
      { AUTO_SEGMENT_MGMT_DESCR,              "Objects in the tablespace automatically manage their free space. It offers high performance for free space management." },
      { MANUAL_SEGMENT_MGMT_DESCR,            "Objects in the tablespace will manage their free space using free lists. It is provided for backward compatibility." },

      { CLOSE_BUTTON,                         "Close" },

      { EXTENT_MANAGEMENT,                    "Extent Management:" },
      { LOCAL,                                "Locally managed" },
      { DICTIONARY,                           "Managed in the dictionary" },
      { AUTOALLOCATE,                         "Automatic Allocation" },
      { UNIFORM_ALLOCATION,                   "Uniform Allocation" },

      { FILEPATH_COLUMN_TEXT,                 "File Directory" },
      { DISKGROUP_COLUMN_TEXT,                "Diskgroup" },
      { TEMPLATE_COLUMN_TEXT,                 "Template" },
      { ALIAS_COLUMN_TEXT,                    "Alias" },

      { USE_BIGFILE_TABLESPACE,               "Use bigfile tablespace" }

   };
}
