/*
 * Supplies the user-visible English text of a database upgrade wizard as key-to-string pairs held
 * in one static two-dimensional array and handed to the ListResourceBundle machinery. The array
 * holds no logic: each row pairs a String key with its text, and getContents exposes the array so
 * the inherited lookup methods can build their table from it. Callers fetch text by key, for
 * example with getString. Some values are patterns with numbered placeholders that must be filled
 * before display. The messages cover welcome, database selection, credentials, backup, summary,
 * progress, results, tablespace, redo log, parameter file and recompilation screens.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle subclass only has to supply getContents; getString, getObject and getKeys
 * are inherited. If this bundle is obtained through ResourceBundle.getBundle under its fully
 * qualified name, it has no locale suffix, so it is the base bundle. Locale-specific siblings,
 * named StringList_ followed by a locale code, fall back to it for any key they lack. A key found
 * in neither place makes getString throw MissingResourceException. Keys match exactly, so "Yes"
 * and "YES_LABEL" are separate entries with the same text, as are "Help" and "HELP_BUTTON", and
 * renaming a key here breaks every caller that asks for the old one.
 */
public class StringList extends ListResourceBundle
{
    /**
     * The inherited lookup methods read this array to build their key-to-value table, so its
     * layout is a contract. Each row must have a String key first and its non-null value second;
     * ListResourceBundle rejects a null key or value with a NullPointerException instead of
     * storing it. Adding a message means adding a row here with a new key and giving any
     * locale-specific sibling bundle the same key. Otherwise that locale silently shows this
     * English text through fallback.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so every call and every instance of this
        // class share one array. The field has no access modifier, so classes in the same package
        // can also read it directly without going through the bundle.
        return contents;
    }
	/**
	 * Placeholders such as {0} follow java.text.MessageFormat syntax, and the bundle returns them
	 * unfilled, so callers must format them. For example, formatting ENTER_PFILE_DESC with the
	 * arguments db1, home1 and file1 puts db1 in both {0} places, home1 in both {1} places and
	 * file1 in {2}. SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES with 2 and 15 yields "approximately
	 * 2 hours and 15 minutes". Pieces joined with + are compile-time constants, so each value is a
	 * single string. Line breaks come only from \n escapes, as in ENTER_LOCAL_SID_DESC, which
	 * splits into three lines. Leading and trailing spaces, such as those around OK, are kept as
	 * written.
	 */
	static final Object[][] contents = {

		 {"DBMA_TITLE",                                "Database Upgrade Assistant"},
		 {"WELCOME_TITLE",                             "Welcome"},
        {"WELCOME_MESSAGE",                           "The Database Upgrade Assistant interactively steps you through upgrading your database to Oracle Database 10g Release 2 (10.2). Specifically, you can use the Assistant to upgrade from Oracle8i Release 8.1.7, Oracle9i Release 9.0.1, Oracle9i Release 9.2.0 and Oracle 10g Release 10.1.0"},
        {"WELCOME_AGAIN",                             "Do not display this page again"},
        {"SKIP_WELCOME",                              "This file indicates the presence of Welcome Screen"},

        {"DATABASEPAGE_TITLE",                        "Databases"},
        {"DATABASES_AVAILABLE",                       "Select the database that you want to upgrade."},
        {"DATABASE_LABEL",                            "Available Databases:"},
        {"ORATAB_FILE_LOCATION",                      " If you do not see the database that you want, make sure that an entry with the database name exists in the {0} file."},
		{"SYSDBA_TITLE",                              "SYSDBA User"},
        {"SYSDBA_PARA",                               "You do not have operating system authentication. Specify a user with SYSDBA privileges."},
        {"SYSDBA_USERNAME",                           "Username:"},
        {"SYSDBA_PASSWORD",                           "Password:"},
        {"DATABASENAME_TITLE",                        "Database Name"},
        {"DATABASE_SELECTION",                        "Select"},
		{"DATABASE_SID_LABEL",                        "Oracle Database"},
        {"DATABASE_HOME_LABEL",                       "Oracle Home"},
        {"USERNAME",                                  "Username"},
        {"PASSWORD",                                  "Password"},
        {"USER_INFO_MSG",                             "Verifying password(s). Please wait..."},
        {"ORACLE_ALERT_TITLE",                        "Database Upgrade Assistant"},
        {"ORACLE_ALERT_TITLE_ERROR",                  "Database Upgrade Assistant: Error"},
        {"DB_INFO_MSG",                               "Getting database information. Please wait..."},
		{"ASM_INFO_MSG",                              "Getting ASM information. Please wait..."},
        {"BACKUP_PAGE_TITLE",                         "Backup"},
        {"BACKUP_PARA1",                              "Oracle strongly recommends that you back up your database before starting the upgrade." +
                                                      " If errors occur during the upgrade, you may need to restore the database from the backup."},
        {"BACKUP_PARA2",                              "How would you like to back up your database?"},
        {"BACKUP_CHOICE1",                            "I have already backed up my database."},
        {"BACKUP_CHOICE2",                            "I would like this tool to back up the database."},
        {"BACKUP_PARA3",                              "If you select this option, the Database Upgrade Assistant will perform a cold backup of the database. A script will be " +
                                                      "created to restore the database. All files will be placed in the specified backup directory."},
        {"BACKUP_DIRECTORY_LABEL",                    "Backup Directory:"},
        {"BACKUP_DIALOG_MSG",                         "Select a backup directory:"},
        {"DIRECTORY_INVALID",                         "You have entered an invalid location for your backup."},
        {"DIRECTORY_EXISTS",                          "Backup directory already exists. Do you want to continue?"},
        {"BROWSE_BTN",                                "Browse ..."},
        {"CANCEL",                                    "Cancel"},
        {"OK",                                        "   OK   "},
        {"Ignore",                                    "Ignore"},
        {"Abort",                                     "Abort"},
        {"Yes",                                       "Yes"},
        {"No",                                        "No"},
		{"Help",                                      "Help"},
        {"RESULT_PAGE_TITLE",                         "Database Upgrade Assistant: Upgrade Results"},
        {"RESULTS_GROUP",                             "Upgrade Results"},
		{"USER_ACCONT_CONFIG",                        "All new users added to the database as part of the upgrade, have been locked and the passwords have expired. " +
		                                              "You can unlock and set user passwords from the Password Configuration dialog box."},
		{"DB_RESTORE_DATABASE",                       "If you are not satisfied with the upgrade results, click Restore Database, to restore the old database. All the changes " +
                                                      "made during upgrade will be reverted."},
		{"MIG_SUMMARY_BTN",                           "Upgrade Summary"},
        {"CONFIG_PSSWD_BTN",                          "Configure Database Passwords..."},
        {"RESTORE_DB_BTN",                            "Restore Database"},
		{"RESTORE_SETTINGS_BTN",                      "Restore Settings Only"},
        {"CONFIG_PASSWD_GROUP",                       "Password Management"},
		{"CANCEL_MESSAGE",                            "Are you sure you want to exit this application?"},
        {"DBMA_MESSAGE_TITLE",                        "Database Upgrade Assistant"},
		{"DBMA_ERROR_MESSAGE_TITLE",                  "Database Upgrade Assistant: Error"},
		{"EXAMPLE",                                   "EXAMPLE"},
		{"PROGRESS_SUBTITLE",                         ": Progress"},
		{"EXIT_BUTTON",                               "Close"},

		{"MIG_SUMMARY_TITLE",                         "Upgrade Summary"},
		{"MIG_SUMM_LOAD_MSG",                         "Loading Upgrade Summary. Please wait..."},

		{"NET_CONF_PAGE_TITLE",                       "Network Configuration for the database"},

		{"DB_RESTORE_SETTINGS_ONLY",                  "If you are not satisfied with the upgrade results, click Restore Settings Only. This will revert only those changes " +
													 "made to any of the config files during the upgrade.\n" +
													 "Note: This will not restore the database, because the backup was not performed with the Database Upgrade Assistant."},
		{"RESTORE_DB_INFO_MSG",                       "Restoring database. Please wait..."},

		{"SUMMARY_PAGE_TITLE",                        "Summary"},
		{"SUMMARY_NOTE",                              "DBUA will shutdown the database during the upgrade process. The Database will not be available for general use during the upgrade process."},
        {"SUMMARY_DB_PLUS_ASM_NOTE",                  "DBUA will shutdown the database and the ASM during the upgrade process. The Database will not be available for general use during the upgrade process. "},
		{"RECOMMEND_DB_USES_ASM_TAKE_BKUP",           "Oracle strongly recommends that you back up your database before starting the upgrade. If the upgrade fails for some reason, you may need to restore the database from the backup."},
        {"ASM_SUMMARY_NOTE",                          "DBUA will shutdown the ASM during the upgrade process. ASM, and the databases using ASM will not be available for general use during the upgrade process."},
 		{"SUMMARY_NOTE_UPGRADE_IN_HOURS",             "The upgrade will take approximately {0} hours." +  " This estimate does not include the time required for recompiling invalid objects."},
		{"SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES", "The upgrade may take approximately {0} hours and {1} minutes." + " This estimate does not include the time required for recompiling invalid objects."},

		{"ENV_VAR_SUBSTN_DLG_TITLE",                  "Initialization Parameters with Environment Variables"},
		{"INIT_PARAMETER",                            "Parameter"},
		{"ENV_VARIABLE",                              "Value Found"},
		{"ENV_VARIABLE_VALUE",                        "Value To Be Used"},
		{"HELP_BUTTON",                               "Help"},
		{"ENV_VAR_SUBSTN_DLG_DESC",                   "The database has the following initialization parameter(s) where environment variable have been used in the value. " +
														"These parameters may give error when starting the database in the new database version. " +
														"Specify values of the respective initialization parameters after substituting the environment variables." },
		{"CONF_OBS_INIT_PARAMS",                      "The following parameters will be removed from the Initialization Parameter list."},
		{"ENV_VAR_SUBSTN_DLG_NOTE",                   "If any of the values is left empty then the parameter will be removed from the initialization parameter file."},

		{"WELCOME_MESSAGE_DETAIL_1",                  "The Assistant automates the upgrade process by performing all the tasks you normally accomplish manually. The Assistant:\n" +
			"- Identifies database options that must be upgraded\n- Checks for disk space and tablespace requirements\n- " +
			"Optionally, backs up all necessary files\n\nDuring the upgrade process, the Assistant:\n- " +
			"Runs all the necessary scripts\n- " +
			"Updates obsolete Initialization Parameters\n- " +
			"Shows the upgrade progress\n- " +
			"Writes detailed trace and logging files\n- " +
			"Optionally, configures the database with Oracle Enterprise Manager" +
			"\n\nWhen the upgrade is complete, the Assistant provides a results dialog, describing all the details of the upgrade."},
         {"WELCOME_MESSAGE_HA_DETAIL_1",               "The Assistant automates the upgrade process by performing all the tasks you normally accomplish manually. The Assistant:\n" +
            "- Identifies database options that must be upgraded\n- Checks for disk space and tablespace requirements\n- " +
        	"Optionally, backs up all necessary files\n\nDuring the upgrade process, the Assistant:\n- " +
        	"Runs all the necessary scripts\n- " +
			"Updates obsolete Initialization Parameters\n- " +
			"Configures Real Application Clusters High Availability extensions services\n- " +
			"Shows the upgrade progress\n- " +
			"Writes detailed trace and logging files" +
			"\n\nWhen the upgrade is complete, the Assistant provides a results dialog, describing all the details of the upgrade."},

		{"USER_INPUT_MESSAGE",                        "Waiting for the input..."},

		{"LOCALSID_DIALOG_TITLE",                     "Enter a local instance name"},
		{"ENTER_LOCAL_SID_DESC",                      "Please make sure all the instances of the cluster \n" +
													  "database \"{0}\" are running and enter the local\n" +
													  "instance name."},
		{"ENTER_LOCAL_SID_NAME",                      "Local Instance Name"},
		{"GET_RACG1_ENV",                             "Enter RAC Guard environment"},
		{"RACG1_ENV_DESC",                            "Enter values for RAC Guard environment variables"},

		{"CHECK_PFS_PACKS",                           "Checking PFS packs status for the database \"{0}\".\n" +
													  "Please wait..."},
		{"START_PFS_PACKS",                           "Starting PFS packs for the database \"{0}\".\n" +
													  "Please wait..."},
		{"DATABASE_SELECTED",                         "Database selected"},
		{"INSTANCE_NAME",                             "Instance Name"},
		{"NODE_NAME",                                 "Node Name"},
		{"STATUS_LABEL",                              "Status"},
		{"ACTIVE",                                    "active"},
		{"INACTIVE",                                  "inactive"},

		{"SYSAUX_TABLESPACE_NAME_TITLE",              "SYSAUX Tablespace"},

		{"SYSAUX_PARA",                               "Oracle Database 10g requires a SYSAUX tablespace that serves as an auxiliary tablespace to the SYSTEM tablespace. " +
														"Most of the SYSAUX tablespace properties are set automatically and cannot be modified. However, you can specify " +
														"the following properties:"},

		{"SYSAUX_DATAFILE",                           "Datafile:"},

		{"BYTES_LABEL",                               "Bytes"},
		{"KBYTES_LABEL",                              "K Bytes"},
		{"MBYTES_LABEL",                              "M Bytes"},
		{"GBYTES_LABEL",                              "G Bytes"},

		{"DATAFILE_AUTOEXTEND",                       "Automatically extend datafile when full (AUTOEXTEND)"},
		{"DATAFILE_REUSE",                            "Reuse Existing File Name"},

		{"DATAFILE_SIZE",                             "Size"},
		{"DATAFILE_INCREMENT",                        "Increment:"},
		{"DATAFILE_MAX_SIZE",                         "Maximum Size"},
		{"DATAFILE_SIZE_UNLIMITED",                   "Unlimited"},
		{"DATAFILE_SIZE_VALUE",                       "Value"},

		{"REDO_LOGS_NAME_TITLE",                      "Redologs"},
		{"REDOLOGS_PARA",                             "Oracle Database 10g requires redo logs to be of atleast 4MB in size for better performance."},

		{"OLD_FILE_NAME",                             "Old File Name"},
		{"NEW_FILE_NAME",                             "New File Name"},
		{"THREAD_NUMBER",                             "Thread #"},
		{"GROUP_NUMBER",                              "Group #"},

		{"SERVER_PARAMETER_FILE_PAGE_TITLE",          "Server Parameter File"},
		{"SPFILE_PARA",                               "Oracle strongly recommends using a server parameter file (SPFILE) for storing database parameter settings. " +
														"SPFILE parameter settings are stored in a binary format, eliminating the need for client-side init.ora files."},

		{"USE_SPFILE",                                "Use Server Parameter File(SPFILE)"},
		{"SPFILE_DATAFILE",                           "File Name:"},

		{"PARALLEL_RECOMPILE_TITLE",                  "Recompile Invalid Objects"},
		{"RECOMPILE_PARA",                            "After the upgrade is performed, there are many invalid objects in the database. Recompiling will increase the upgrade time, " +
														"but minimize subsequent latencies caused by on-demand automatic recompilation at runtime. " +
														"Oracle recommends recompiling of invalid objects, as a post-upgrade step."},
		{"RUN_UTLRP",                                 "Recompile invalid objects at the end of upgrade"},
	    {"PARALLEL_RECOMPILE_PARA",                   "Parallel recompilation can exploit multiple CPUs, thus reducing the time taken to recompile invalid objects. " +
														"Based on the number of CPUs detected, Oracle has set the following default degree of parallelism."},
		{"CPU",                                       "Degree of Parallelism:"},
		{"HA_CONFIG_SERVICE_DESC",                    "You are upgrading a cluster database. Add all desired database services in the left panel. For each database service, use the right panel to specify the high availability configuration settings and the TAF policy."},

        {"DISABLE_ARCHIVE_LOG_MODE",                  "Turn off Archiving, for the duration of upgrade"},
        {"DISABLE_ARCHIVE_LOG_MODE_DESC",             "The source database is running in the archive log mode. Disabling the archiving feature for the duration of upgrade, reduces the time and disk space required for the upgrade. If you choose to disable archiving, Oracle recommends that you perform an off-line backup, immediately after the upgrade."},
		{"DATABASE_UPGRADEABLE_LABEL",                "Upgradeable"},
		{"YES_LABEL",                                 "Yes"},
		{"NO_LABEL",                                  "No"},
		{"UPGRADE_INFORMATION_TITLE",                 "Upgrade Information"},
	    {"WELCOME_FROM_OUI_MESSAGE",                  "The Database Upgrade Assistant interactively steps you through upgrading your database/ASM to Oracle Database 10g Release 2 (10.2). Confirm the database/ASM upgrade information below:\n\n"},
		{"DATABASE_SID_PASSED",                       "Oracle Database = {0} "},
		{"ASM_SID_PASSED",                            "ASM = {0} "},
		{"DATABASE_HOME_PASSED",                      "Oracle Home = {0} "},
		{"UPG_OPERATIONS_PAGE_TITLE",                 "Upgrade Operations"},
		{"UPG_OPERATIONS_PAGE_DESC",                  "Select the operation that you want to perform:"},
		{"DB_UPG_OPERATION",                          "Upgrade a Database"},
		{"DB_UPG_OPERATION_DESC",                     "This operation upgrades the database to 10g Release R2, 10.2."},
		{"ASM_UPG_OPERATION",                         "Upgrade ASM"},
		{"ASM_UPG_OPERATION_DESC",                    "This operation upgrades only the Automatic Storage Management on the system. " +
			                                          "ASM would be brought down, and then brought up, as part of the upgrade process. " +
                                                      "Please make sure that all databases using Automatic Storage Management are shutdown "},
		{"INITFILE_DIALOG_TITLE",                     "Initialization Parameter Filename"},
		{"ENTER_PFILE_DESC",                          "The Upgrade Assistant failed in bringing up the database {0}. Oracle Home {1} obtained from file {2} was used to connect to " +
													  "the database. Either the database is not running from Oracle Home {1} or the correct Initialization Parameter file (pfile) was not found.\n" +
												      "To start the database, Oracle needs the pfile. Provide the full path name of the init file for the database {0}.\n"},
		{"ENTER_PFILE_NAME",                          "Init Filename"}
 };
}
