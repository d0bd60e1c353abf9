/*
 * Supplies the English text for the de-configuration tool's prompts, warnings, progress markers
 * and result reports as a ListResourceBundle keyed by MSG_ names. The ResourceBundle machinery
 * calls getContents to build its key lookup, after which text is fetched by key. Values containing
 * {0} to {2} expect that many arguments to be substituted. The entries cover several kinds of
 * text: questions put to the user, explanations of why silent mode cannot go on, START and END
 * markers around each check or cleanup phase, and success or failure lines that list instances.
 */
package oracle.sysman.assistants.util.deconfig;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class using its fully qualified name as the base name. A
 * translated variant would be a sibling class whose name adds a locale suffix such as _fr. It
 * would list only the keys it overrides and fall back to this class for the rest.
 */
public class DeconfigMessage extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once per bundle instance to fill a hash map. It throws
   * NullPointerException on any null key or value, and a key listed twice keeps its later text.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every bundle instance reads the same
    // array.
    return contents;
  }
  
  /**
   * Each row pairs a key with its text. Keys must stay distinct even where the texts repeat, as
   * with MSG_DB_CHOSEN and MSG_DB_CREATE, or MSG_DB_UPGRADE_DETAILS1 and MSG_DB_CREATE_DETAILS1. A
   * key that is looked up but absent makes ResourceBundle.getString throw
   * MissingResourceException, so renaming a key means renaming every lookup of it. Two adjacent
   * single quotes follow the java.text.MessageFormat rule for one literal quote. For example,
   * MSG_CLEAN_DB with "sales" reads Clean up database 'sales', and MSG_PARAM_DISCREPANCY takes the
   * parameter name, the supplied value and the detected value as {0}, {1} and {2}.
   */
  static final Object[][] contents = 
  {
    {"MSG_PARAM_FILE_DATABASE_NAMES", "Additional database names were specified in the parameter file"},
    {"MSG_DISCOVERED_DATABASE_NAMES", "The following databases were discovered in the Oracle home specified : {0}"},
    {"MSG_DB_NAMES", "Specify the list of database names that are configured in this Oracle home"},
    {"MSG_NO_DB_NAMES_DISCOVERED", "Warning! No databases were discovered in the Oracle home and no databases were specified"},
    {"MSG_NO_DB_NAMES", "Warning! No databases were discovered in the Oracle home specified by the user"},
    {"MSG_DB_PROMPT", "###### For Database ''{0}'' ######"}, 
    {"MSG_ASM_PROMPT", "###### For ASM Instance ######"},  
    {"MSG_DB_MODE", "Specify whether this was an upgraded database. The de-configuration tool will attempt to downgrade the database to the lower version if it is an upgraded database {0}"},
    {"MSG_DB_HOSTS", "Specify the nodes on which this database has instances"},
    {"MSG_DB_INSTS", "Specify the instance names"},
    {"MSG_DB_LOCALINST", "Specify the local instance name on node {0} "}, // node name
    {"MSG_DB_OLDOH", "Specify the Oracle home path prior to the upgrade"},
    {"MSG_DB_OLDVER", "Specify the database version prior to the upgrade ({0})"},
    {"MSG_DB_BACKUPLOC", "Specify the Database Upgrade Assistant restore script location. If backup option was not selected with DBUA at upgrade time, then de-config tool will attempt to restore the configurations and you may have to restore the database from your backups"},
    {"MSG_DB_SYSAUXLOC", "Specify the SYSAUX datafile location"},
    {"MSG_ASM_MODE", "Specify whether the ASM was upgraded from a prior version {0}"},
    {"MSG_ASM_HOSTS", "Specify the list of nodes on which ASM is configured"},
    {"MSG_ASM_INSTS", "Specify the ASM instance names"},
    {"MSG_ASM_HOSTS_NO_ASM", "ASM was not detected in this Oracle home. Specify the list of nodes on which ASM is configured. Press Enter if ASM is not configured in the Oracle home"},
    {"MSG_ASM_SPFILE", "If ASM is configured with an spfile, then specify the spfile location"},
    {"MSG_ASM_LOCALINST", "Specify the local ASM instance on the node"},
    {"MSG_ASM_DISKGROUPS", "Specify the disk_groups that are managed by this ASM instance"},
    {"MSG_ASM_DISKGROUPS_WARN", "De-configuring ASM will drop all the diskgroups at cleanup time. This will affect all of the databases that use this ASM instance. Do you want to continue {0}"},
    {"MSG_ASM_OLDOH", "Specify the old Oracle home from which the ASM instance was upgraded"},
    {"MSG_ASM_LOCALLSNR", "Specify the tns_alias values for the local_listener parameter of the ASM instances prior to performing the upgrade"},
    {"MSG_ASM_REMOTELSNR", "Specify the tns_alias values for the remote_listener parameter of the ASM instances prior to performing the upgrade"},
    {"MSG_FILE_NOTEXIST", "The file {0} does not exist."},
    {"MSG_DIR_NOTEXIST", "The directory {0} does not exist."},
    {"MSG_CLEAN_DB", "Clean up database ''{0}''"},
    {"MSG_CLEAN_ASM", "Clean up ASM"},
    {"MSG_DONE", "done."},
    {"MSG_STORAGE_TYPE", "Specify the storage type used by the Database {0}"},
    {"MSG_DBF_FILE_LOCATION", "Specify the list of directories if any database files exist on a shared file system. If ''{0}'' subdirectory is found, then it will be deleted. Otherwise, the specified directory will be deleted. Alternatively, you can specify list of database files with full path"},
    {"MSG_FLASH_RECOVERY_LOCATION", "Specify the flash recovery area location, if it is configured on the file system. If ''{0}'' subdirectory is found, then it will be deleted."},
    {"MSG_DB_DISK_GROUPS", "Specify the list of disk_groups used for the database files, including the flash recovery area if configured"},
    {"MSG_ASM_HOME", "Specify the Oracle home where the ASM instance is configured"},
    {"MSG_DBF_LOCATION_HELP", "If the database uses multiple locations separate them using commas."},
    {"MSG_RAW_DEVICE_MAP_FILE", "Specify the raw device mapping file"},
    {"MSG_DUMP_LOCATION", "Specify the database dump destination directories. If multiple directories are configured, specify comma separated list"},
    {"MSG_DUMP_LOCATION_SAME", "Is the dump destination directory the same on all nodes {0}"},
    {"MSG_DUMP_LOCATION_NODE", "Specify the database dump destination directory for this node"},
    {"MSG_ARCHIVE_LOG_LOCATION", "Specify the archive log destination directories"},
    {"MSG_DB_SPFILE", "Specify the database spfile location"},
    {"MSG_BINARY_NOT_OK_SILENT", "The Oracle home entered does not have the required binaries. The de-config tool cannot determine the state of the database and thus the configuration information should be provided by the user."},
    {"MSG_NO_DATABASE_NAMES_SILENT", "The Oracle home that you entered does not have any database configured in it. The database names to be removed were not specified by the user. Re-run the de-config tool without using the -silent option."},
    {"MSG_BINARY_NOT_OK", "The Oracle home that you entered does not have the required binaries. The de-config tool cannot determine the state of the database. Therefore the user must enter the information. Continue? ({0})"}, 
    {"MSG_CLEAN_BINARY_NOT_OK", "The Oracle home entered does not have the required binaries for proper cleanup. The de-config tool cannot proceed further. Please download the full version of the de-config tool and try again."},
    {"MSG_CHECK_SILENT_OPTION", "Silent option was specified"},
    {"MSG_CLEAN_SILENT_OPTION", "Silent option was specified for the delete operation"},
    {"MSG_CHECK_LOCAL_OPTION",  "The option -local option was specified. The check operation will proceed for all of the nodes"},
    {"MSG_CLEAN_LOCAL_OPTION",  "The option -local option was specified. The delete operation will proceed for all of the nodes"},
    {"MSG_PARAM_DISCREPANCY", "The configuration information supplied is different than the information discovered by the de-config tool. The parameter ''{0}'' was supplied with the value ''{1}''. The actual value detected for the parameter was ''{2}''."},
    {"MSG_DBS_USING_ASM", "The de-config tool discovered that database instance(s) ''{0}'' that is configured in a different Oracle home is using the ASM instance configured in this Oracle home. Remove the database using Database Configuration Assistant in that Oracle home or use de-config tool to remove those Oracle homes before removing the ASM home."},
    {"MSG_QUIT", "User canceled the operation. Quitting"},
    {"MSG_DB_CHECK_START", "Database Check Configuration START"},
    {"MSG_DB_CHECK_END", "Database Check Configuration END"},
    {"MSG_DBUA_CLEANUP_START", "Upgrade Database Clean Configuration START"},
    {"MSG_DBUA_CLEANUP_END", "Upgrade Database Clean Configuration END"},
    {"MSG_DBCA_CLEANUP_START", "Database Clean Configuration START"}, 
    {"MSG_DBCA_CLEANUP_END", "Database Clean Configuration END"}, 
    {"MSG_ASM_CLEANUP_START", "ASM Clean Configuration START"},
    {"MSG_ASM_CLEANUP_END", "ASM Clean Configuration END"},
    {"MSG_LOG_LOCATION", "Database de-configuration trace file location ''{0}''"}, // log file location
    {"MSG_ASM_UPGRADE_CLEAN_SUCCESS", "ASM downgrade to Oracle home {0} succeeded"},
    {"MSG_ASM_UPGRADE_CLEAN_FAILED", "ASM downgrade to Oracle home {0} failed"},
    {"MSG_ASM_CREATE_CLEAN_SUCCESS", "ASM instance was de-configured successfully from the Oracle home"},
    {"MSG_ASM_CREATE_CLEAN_FAILED", "Failed to de-configure ASM instance in the Oracle home"},
    {"MSG_DB_UPGRADE_CLEAN_SUCCESS", "Successfully downgraded the following database instances : {0}"},
    {"MSG_DB_UPGRADE_CLEAN_FAILED", "Failed to downgrade the following database instances : {0}"},
    {"MSG_DB_CREATE_CLEAN_SUCCESS", "Successfully de-configured the following database instances : {0}"},
    {"MSG_DB_CREATE_CLEAN_FAILED", "Failed to de-configure the following database instances : {0}"},
    {"MSG_ASM_UPGRADE", "ASM instance from this Oracle home will be downgraded to Oracle home {0}"},
    {"MSG_ASM_CREATE", "ASM instance will be de-configured from this Oracle home"},
    {"MSG_DB_CHOSEN", "The following databases were selected for de-configuration : {0}"},
    {"MSG_DB_UPGRADE", "The following databases were selected for downgrade : {0}"},
    {"MSG_DB_UPGRADE_DETAILS1", "Database unique name : {0}"},
    {"MSG_DB_UPGRADE_DETAILS2", "Target Oracle home : {0}"},
    {"MSG_DB_UPGRADE_DETAILS3", "Target version : {0}"},
    {"MSG_DB_CREATE", "The following databases were selected for de-configuration : {0}"},
    {"MSG_DB_CREATE_DETAILS1", "Database unique name : {0}"},
    {"MSG_DB_CREATE_DETAILS2", "Storage used : {0}"},
    {"MSG_PROGRESS", "This operation may take few minutes."},
    {"MSG_UNABLE_TO_STOP_DB", "Unable to Stop the Database instance"},
    {"MSG_SILENT_ASM_MODE_NOT_SPECIFIED", "The de-configuration tool cannot proceed in silent mode because it did not find necessary properties specified in property file {0} to distinguish the ASM instance from upgraded previously or it created new. Rerun the tool with '-checkonly' option to interactively generate ASM configuration properties before you run it with '-silent' option or rerun the tool with '-paramfile' option specifying ASM configuration properties set to run in silent mode"},
    {"MSG_SILENT_DB_MODE_NOT_SPECIFIED", "The de-configuration tool cannot proceed in silent mode because it did not find necessary properties specified in property file {0} to distinguish the database from upgraded previously or it created new. Rerun the tool with '-checkonly' option to interactively generate database configuration properties before you run it with '-silent' option or rerun the tool with '-paramfile' option specifying database configuration properties set to run in silent mode"},
    {"MSG_SILENT_NO_PROPERTIES", "The de-configuration tool cannot proceed in silent mode because it did not find the property file. Rerun the tool with '-checkonly' option to interactively generate database configuration properties before you run it with '-silent' option or rerun the tool with '-paramfile' option specifying database configuration properties set to run in silent mode"},
    {"MSG_SILENT_DBNAME_DELTA", "The de-configuration tool cannot proceed in silent mode because it did not find necessary properties specified in property file {0} to distinguish the database from upgraded previously or it created new. Rerun the tool with '-checkonly' option to interactively generate database configuration properties before you run it with '-silent' option or rerun the tool with '-paramfile' option specifying database configuration properties set to run in silent mode"},
    {"MSG_ASM_YES_NO", "Specify if Automatic Storage Management (ASM) instance is running from this Oracle home {0}"},
    {"MSG_UNABLE_TO_STOP_ASM", "Unable to Stop the Remote instances"},
    {"MSG_UNABLE_TO_REMOVE_ASM", "Unable to Remove the ASM instances"},
    {"MSG_UNABLE_TO_CREATE_CRS_RESOURCE", "Unable to recreate CRS resource for database"},
    {"MSG_UNABLE_TO_REMOVE_CRS_RESOURCE", "Unable to remove CRS resource for database"},
    {"MSG_UNABLE_TO_REMOVE_DB", "Unable to Remove the CRS DB instances"},
    {"MSG_UNABLE_TO_CHANGE_OH_ASM", "Unable to change the oracle home of ASM CRS instance resource"}
  };
}
