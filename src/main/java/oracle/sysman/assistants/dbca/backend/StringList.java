/*
 * Supplies English display text by key through the standard Java resource-bundle mechanism, so
 * lookups can resolve to localized variants of the same keys. The table holds step names, progress
 * messages, summary-page sentences, and template names and descriptions. Callers fetch a value by
 * its key string, and the bundle machinery reads the table only through getContents. Keys are
 * looked up exactly and case-sensitively, so a key changed here must change wherever it is
 * requested, or the lookup fails with a MissingResourceException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

public class StringList extends ListResourceBundle
{
  /**
   * Public no-argument constructor that ResourceBundle.getBundle needs, because it creates the
   * bundle reflectively from the class name; removing it or making it non-public would stop the
   * bundle from loading.
   */
  public StringList()
  {
  }

  /**
   * ListResourceBundle calls this to build its key lookup, so every key this bundle can answer
   * must come from the returned table; the shared static array is handed back directly rather than
   * copied.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair: a String key first, then its text. Keys must stay unique, since a repeated
   * key would leave only one value reachable by lookup. Sentences with numbered placeholders such
   * as {0}, {1} and {2} take the arguments supplied when the message is formatted, in that order;
   * for example DB_CREATION with the argument sales reads A database called "sales" will be
   * created. PROGRESS_SUFFIX starts with a space so it can follow another string directly, e.g.
   * "Database creation" plus the suffix gives "Database creation in progress...". SUMMARY_DESC
   * ends in a newline so that the operations listed after it begin on a fresh line. Several keys
   * share the same text, such as CLONE_DATA_UNJARRING and CLONE_DB_CREATION_RMAN_RESTORE, yet each
   * must stay because it is requested separately.
   */
  static final Object[][] contents =
    {
    //  LOCALIZE THIS
      {"DB_ENTRY_NAME", "Creating and starting Oracle instance"},
      {"DB_CREATE_FILES_NAME", "Creating database files"},
      {"DB_CATALOG_NAME", "Creating data dictionary views"},
      {"VIR_NAME", "Oracle Visual Information Retrieval"},
      {"VIR_OPR_NAME", "Adding Oracle Visual Information Retrieval"},
      {"TS_NAME", "Oracle Time Series"},
      {"TS_OPR_NAME", "Adding Oracle Time Series"},
      {"REPLICATION_NAME", "Oracle Advanced Replication"},        
      {"REPLICATION_OPR_NAME", "Adding Advanced Replication"},
      {"SQL_HELP_NAME", "SQL*Plus Help"},
      {"SQL_HELP_OPR_NAME", "Adding SQL*Plus Help"},
      {"CUSTOM_SCRIPT_NAME", "Running Custom Scripts"},
      {"POST_DB_CREATION_NAME", "Completing Database Creation"},
      {"POST_DB_CONFIGURE_NAME", "Completing Database Configuration"},
      {"PRE_DB_CONFIGURE_NAME", "Preparing to Configure Database"},
      {"CREATION_PROGRESS_MESSAGE", "Database creation"},
      {"ADD_INSTANCE_PROGRESS_MESSAGE", "Adding instance"},
      {"SCRIPT_GEN_PROGRESS_MESSAGE", "Database creation script generation"},
      {"CLONE_DATA_GATHERING", "Gathering information from the source database"},
      {"CLONE_DATA_JARRING", "Jarring datafiles"},
      {"CLONE_RMAN_COMPRESSION", "Backup datafiles "},
      {"CLONE_TEMPLATE_FILE_GEN", "Creating template file"},
      {"CLONE_TEMPLATE_GEN_MESSAGE", "Clone template generation"},
      {"CLONE_DATA_UNJARRING", "Copying database files"},
      {"CLONE_DB_CREATION_RMAN_RESTORE", "Copying database files"},
      {"CLONE_DB_CREATION_SETUP", "Initializing database"},
      {"CLONE_DB_CREATION", "Creating and starting Oracle instance"},
      {"CLONE_DB_CREATION_MESSAGE", "Clone database creation"},
      {"DATABASE_TEMPLATE", "Database Template"},
      {"COMMON_OPTIONS", "Common Options"},
      {"OPTION_NAME", "Option"},
      {"SELECTED", "Selected"},
      {"INITIAL_OPTIONS", "Initialization Parameters"},
      {"PARAM_NAME", "Name"},
      {"VALUE", "Value"},
      {"INSTANCE", "Instance"},
      {"THREAD", "Thread"},
      {"FILENAME", "File Name"},
      {"SPFILE", "Server Parameter File"},
      {"CONTROL_FILES", "Control Files"},
      {"CONTROLFILE", "Name"},
      {"TABLESPACES", "Tablespaces"},
      {"STATUS", "Status"},
      {"NAME", "Name"},
      {"TYPE", "Type"},
      {"SIZE_M", "Size(M)"},
      {"SIZE_K", "Size(K)"},
      {"EXTENT_MANAGEMENT", "Extent Management"},
      {"GROUP", "Group"},
      {"SEGMENT_MANAGEMENT", "Segment Space Management"},
      {"TABLESPACE", "Tablespace"},
      {"DATA_FILES", "Data Files"},
      {"DATAFILE", "Data File"},
      {"REDO_LOG_GROUPS", "Redo Log Groups"},
      {"REDOLOG", "Redo Log"},
      {"ROLLBACK_SEGMENTS", "Rollback Segments"},
      {"CHAR_SETS", "Character Sets"},
      {"DB_CHAR_SET", "Database Character Set"},
      {"N_CHAR_SET", "National Character Set"},
      {"PROGRESS_SUFFIX", " in progress..."},
      {"CREATE_TEMPLATE_FROM_DB", "Creating a template from the database"},
      {"SHUTDOWN_INSTANCE", "Connecting to database"},
      {"DELETE_DATAFILES","Deleting instance and datafiles"},
      {"DELETE_DATAFILES_OPS","Deleting instances and datafiles"},
      {"UPDATE_NET_FILES_OPS", "Oracle net reconfiguration"},
      {"DELETE_DATABASE_MSG", "Database deletion"}, 
      {"DELETE_INSTANCE_MSG", "Deleting instance"},
      {"CONFIG_DATABASE","Database configuration"},      
    //  LOCALIZE THIS
      //Summary page descriptions 
      {"SUMMARY_DESC", "The following operations will be performed:\n"},
      {"DB_CREATION", "A database called \"{0}\" will be created."},
      {"DB_CREATION_OPS", "Create database with db name \"{0}\"."},
      {"TEMPLATE_CREATION", "A template called \"{0}\" will be generated."},
      {"SCRIPT_CREATION", "Database creation scripts will be stored in \"{0}\"."},
      {"SCRIPT_CREATION_OPS","Cluster database creation scripts will be stored in \"{0}\"."},
      {"TEMPLATE_FROM_DB_CREATION","Generation of template \"{0}\" from the source database \"{1}\"."},
      {"TEMPLATE_FOR_CLONE","Creation of clone template \"{0}\" from the source database \"{1}\". The data file information for this clone template will be at \"{2}\" ."},
      {"DB_DELETION", "Delete the database \"{0}\"."},
      {"OPS_DB_DELETION", "Delete the database \"{0}\" that has instances \"{1}\" configured on nodes \"{2}\"."},
      {"SINGLE_INSTANCE_OPS_DB_DELETION", "Delete the database \"{0}\" that has instance \"{1}\" configured on node \"{2}\"."},
      {"INSTANCE_ADDITION", "Add instance \"{0}\" on node \"{1}\"."},
      {"INSTANCE_DELETION", "Delete instance \"{0}\" on node \"{1}\"."},
      {"DB_CONFIGURE", "Configure additional components for database \"{0}\"."},
      {"DB_CONFIGURE_RAC","Configure additional components for the database \"{0}\"."},
      {"DB_CONFIGURE_REG", "Registering database \"{0}\" with the Directory Dervice."},
      {"DB_CONFIGURE_UNREG", "Un-registering database \"{0}\" with the Directory Service."},
      {"DB_CONFIGURE_MEMORY_UPDATE", "Update recommended memory parameters."},
      {"DELETE_TEMPLATE", "Deleting Template \"{0}\"."},
      {"COPY_JAR", "Copying Jar File."},
      {"UPDATE_NET_FILES", "Updating network configuration files"},

    //  LOCALIZE THIS
      //Template descriptions

      {"DATA_WAREHOUSE_DESC",
       "Use this database template to create a pre-configured database optimized for data warehousing."},
      {"GENERAL_PURPOSE_DESC",
       "Use this database template to create a pre-configured database optimized for general purpose usage."},
      {"TRANSACTION_PROCESSING_DESC",
       "Use this database template to create a pre-configured database optimized for transaction processing."},
      {"NEW_DATABASE_DESC", "Use this template to create a customized database."},
       //  LOCALIZE THIS
       //localized names of templates
      {"DATA_WAREHOUSE", "Data Warehouse"},
      {"GENERAL_PURPOSE", "General Purpose"},
      {"NEW_DATABASE", "Custom Database"},
      {"TRANSACTION_PROCESSING", "Transaction Processing"},

      {"SERVICES_CONFIG_MESSAGE", "Configuring services"},
      {"POST_INSTANCE_MGMT_DESC", "Completing instance management."}
    };
}
