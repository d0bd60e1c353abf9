/*
 * Help topic identifiers that the wizard pages and dialogs pass to the help system, plus the name
 * of the help book that holds them. For example, the databases page passes DATABASES_PAGE to
 * setHelpTopic, and the network page passes NETWORK_FILES and DIR_SERVICE to its tab panel.
 */
package oracle.sysman.assistants.dbma.ui;

public class HelpID
{

  public static final String WELCOME_PAGE = "what_is_oracle_data_migration_assistant";
  public static final String UPGRADE_OPERATIONS_PAGE = "selecting_db_asm_operation";
  public static final String DATABASES_PAGE =  "selecting_a_database_instance";

  public static final String BACKUP_PAGE = "choosing_a_database_backup_procedure";
  public static final String SUMMARY_PAGE = "starting_the_migration_or_upgrade_process";
  public static final String RESULTS = "checking_the_migration_or_upgrade_results";
  
  // other help links
  public static final String PSWD_CHANGE_DLG = "password_change_dialog";
  public static final String NETWORK_FILES = "network_files";
  public final static String DIR_SERVICE = "dir_service";
  public static final String PARAM_WITH_ENV_VAR_DLG = "param_with_env_dialog";
  public static final String SPFILE_PAGE = "server_parameter_file_name";
  public static final String SYSAUX_PAGE = "creating_sysaux_tablespace";
  public static final String PARALLEL_RECOMPILE_PAGE = "recompile_invalid_objects";
 
  /**
   * Name of the help book where the topic identifiers above are looked up.
   */
  public static String getHelpBookName()
  {
    return "DBMA.hs";
  }
}
