/*
 * Supplies the user-interface texts for the database configuration screens as a
 * java.util.ListResourceBundle: one static table of key/text pairs, handed to the library through
 * getContents. Other code looks texts up by key through the ResourceBundle API. The library builds
 * its lookup map from this table the first time a key is requested, and answers later lookups from
 * that map. Some texts carry {0} or {1} markers and embedded \n line breaks, which the bundle
 * returns unchanged for the caller to fill in and lay out. The class keeps no per-instance state.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;



/**
 * Loaded through ResourceBundle.getBundle using this class's fully qualified name as the base
 * name. A locale-specific subclass named with a locale suffix would be searched first, and this
 * class serves as the fallback for keys it lacks. ResourceBundle.getString throws
 * MissingResourceException for a key absent from the whole parent chain, so a key a caller uses
 * must exist here under exactly the same spelling. For example, "TEPLATE_PROPERTIES_PAGE_TITLE"
 * and "TEMPALTE_LOCATIONS_OPTION" only resolve when written just as they appear in the table.
 */
public class StringList extends ListResourceBundle
{
  /**
   * Each row must be a two-element array holding a String key followed by its value.
   * ListResourceBundle throws NullPointerException on the first lookup if any key or value is
   * null. Rows are copied into a map in array order, so when a key appears twice the later row
   * wins. MAXLOGFILES_ULIMIT, SHARED_SERVER_DESC and SHARED_SERVER_LABEL each occur twice, so
   * lookups return "...cannot be more than \"{0}\" on this platform", "Shared Servers specifies
   * the number of server processes..." and "Shared Server:". Apart from such repeats, row order
   * and the blank-line grouping have no effect on lookups.
   */
  static final Object[][] contents = {
    { "DBCA_TITLE", "Database Configuration Assistant" },
    { "OLTP", "Online Transaction Processing (OLTP)" },
    { "MULTIPURPOSE", "Multipurpose" },
    { "DATA_WAREHOUSE", "Data Warehousing" },

    { "WELCOME_OPS_PAGE_TITLE", "Welcome" },
    { "WELCOME_OPS_PAGE_DESC", "Welcome to the Database Configuration Assistant for Oracle Real Application Clusters.\n\n" +
      "The Database Configuration Assistant enables you to create, configure, or delete a cluster database and manage database templates. " +
      "It also enables you to add and delete instances, and to add, delete, and modify services of a cluster database.\n\n" +
      	"Select the database type that you would like to create or administer:" },
    { "OPS_RADIO", "Oracle Real Application Clusters database" },
	{ "NON_OPS_RADIO", "Oracle single instance database" },

  	{ "DB_INSTANCE_MGMT_OPERATION", "Instance Management" },
    { "SERVICE_MGMT", "Services Management" },

    { "INSTANCE_MGMT_PAGE_TITLE", "Instance Management" },
    { "INSTANCE_MGMT_PAGE_DESC", "Select the instance management operation that you want to perform:" },
    { "INSTANCE_CREATE_OPERATION", "Add an instance" },
    { "INSTANCE_DELETE_OPERATION", "Delete an instance" },

	{ "ACTIVE", "active" },
	{ "INACTIVE", "inactive" },

    { "DATABASE_LIST_PAGE_TITLE", "List of cluster databases" },
    { "INSTANCE_LIST_PAGE_TITLE", "List of cluster database instances" },

	{ "OPS_INSTANCE_LIST_DELETE_PAGE_DESC", "Select the instance to delete from the list of instances of cluster database \"{0}\"" },
    { "OPS_INSTANCE_LIST_ADD_PAGE_DESC", "Click next to add a new instance. "+
      "The list below shows the name of existing instances for the cluster database \"{0}\"." },

    { "DELETE_OPS_DATABASE_PAGE_DESC", "Select an active cluster database to delete an instance." },

    { "OPS_INSTANCE_ADD_PAGE_TITLE", "Instance naming and node selection" },
    { "OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT", "The default instance name is \"{0}\". "+
      "Edit the instance name if needed, select the node on which to add the instance, "+
	  "and click Next." },

    { "OPS_INSTANCE_ADD_PAGE_DESC", "Enter the instance name, select the node on which to add the instance, "+
	  "and click Next." },

    { "ADD_OPS_DATABASE_PAGE_DESC", "Select an active cluster database to add an instance" },

    { "OPS_USER_PASSWD_DESC", "Specify a user with SYSDBA system privilege" },

    { "OPS_NODE_LIST_PAGE_TITLE", "Node Selection" },
    { "OPS_NODE_LIST_PAGE_DESC", "Select the nodes on which you want to create the cluster database. "+
      "The local node \"{0}\" will always be used, whether or not it is selected." },
    { "OPS_NODE_LIST_PAGE_NOTE", "DBCA is not able to retrieve node list for the Oracle home \"{0}\" from the inventory. Select only the nodes on which this home is installed. " },

    { "ASM_DG_NODE_LIST_PAGE_DESC", "Select the nodes for which you want to manage ASM diskgroups.  The local node \"{0}\" will always be used, whether or not it is selected." },

	{ "OPS_SID_LABEL", "SID Prefix:" },
    { "OPS_SID_DESC", "A database is referenced by an Oracle instance on each cluster database node. "+
      "Each instance is uniquely identified by an Oracle System Identifier (SID). "+
      "For each cluster database instance, the SID is comprised of a common "+
      "prefix for the database and a number for each instance that is "+
      "automatically generated. A suggested SID prefix has been entered "+
      "for you which you can accept or change to a value you prefer." },

    { "INIT_PARAMS_INSTANCE_LABEL", "Instance" },

    { "INSTANCE_MGMT_OPTION_TITLE", "Instance Management Options" },
    { "INSTANCE_MGMT_OPTION_PAGE_DESC","Select the following instance management options:" },

    { "GENERATE_ADD_INSTANCE_SCRIPTS", "Generate Add Instance Scripts" },
    { "GENERATE_DELETE_INSTANCE_SCRIPTS", "Generate Delete Instance Scripts" },

    { "OPS_SUMMARY_DESC", "A cluster database will be created with following parameters." },
    { "ADD_INSTANCE_SUMMARY_DESC", "The following add instance operation will be performed." },
    { "DELETE_DATABASE_SUMMARY_DESC", "The following delete database operation will be performed." },
    { "DELETE_INSTANCE_SUMMARY_DESC", "The following delete instance operation will be performed." },


    { "OPS_SUMMARY_TITLE", "Database Configuration Assistant: Summary" },
    { "OPS_DETAILS_TITLE", "Database Configuration Assistant: Template Details" },
    { "OPS_SUMMARY_TITLE_ON_PAGE", "Summary" },

    { "SELECT_ALL_NODES", "Select All" },
    { "DESELECT_ALL_NODES", "Deselect All" },

    { "OPS_DELETE_DATABASE_DESC_STRING", "Select the cluster database you want to delete. All instances of the selected database will be deleted." },

	{ "DATABASE_SELECTION", "Select" },
    { "DATABASE_NAME_LABEL", "Database Name" },
    { "DATABASE_TYPE_LABEL", "Status" },

    { "WELCOME_PAGE_TITLE", "Welcome" },
    { "WELCOME_PAGE_DESC", "Welcome to Database Configuration Assistant for Oracle database.\n\n" +
      "The Database Configuration Assistant enables you to create a database, configure database options in an existing database, delete a database, and manage database templates." },

    { "DB_OPERATIONS_PAGE_TITLE", "Operations" },
    { "DB_OPERATIONS_PAGE_DESC", "Select the operation that you want to perform:" },
    { "DB_CREATE_OPERATION", "Create a Database" },
    { "DB_CONFIGURE_OPERATION", "Configure Database Options" },
    { "DB_DELETE_OPERATION", "Delete a Database" },
    { "DB_TEMPLATE_MGMT_OPERATION", "Manage Templates" },
    { "ASM_DG_CONFIG_OPERATION", "Configure Automatic Storage Management" },

    { "TEMPLATE_PAGE_TITLE", "Database Templates" },
    { "TEMPLATE_PAGE_DESC", "Select a template from the following list to create a database:" },
    { "TEMPLATE_CREATE_PAGE_DESC", "Select a source template to create the new template:" },
    { "TEMPLATE_DELETE_PAGE_DESC", "Select a template from the following list to be removed:" },
    { "SELECT_A_TEMPLATE_MSG", "Select a template from the list of available templates."},
    { "TEMPLATE_SELECTION", "Select" },
    { "TEMPLATE_TYPE_LABEL", "Includes Datafiles" },
    { "TEMPLATE_NAME_LABEL", "Template" },
    { "SHOW_DETAILS_BUTTON", "Show Details..." },
    { "PRE_DEFINED", "(pre-defined)" },

    { "DB_NAME_PAGE_TITLE", "Database Identification" },
    { "DB_NAME_PAGE_DESC", "Specify the following database information." },
    { "GDB_NAME_DESC", "An Oracle database is uniquely identified by a Global "+
      "Database Name, typically of the form \"name.domain\"." },
	{ "GDB_NAME_LABEL", "Global Database Name:" },
    { "SID_DESC", "A database is referenced by at least one Oracle instance "+
      "which is uniquely identified from any other instance on this "+
      "computer by an Oracle System Identifier (SID)." },
	{ "SID_LABEL", "SID:" },

    { "DATABASE_INFO_GROUP", "Database Information" },
    { "DATABASE_CREDENTIAL_GROUP", "Database Credentials" },
    { "USER_PASSWORD_LABEL","{0} password:" },
    { "CONFIRM_PASSWORD_LABEL","Confirm {0} password:" },

    { "DB_OPTION_PAGE_TITLE", "Database Content" },
    { "DB_OPTION_TAB_TITLE", "Database Components" },
    { "CUSTOM_SCRIPT_TAB_TITLE", "Custom Scripts" },
    { "PLUGIN_TBS_TAB_TITLE", "Sample Schemas" },
    { "DB_OPTION_TAB_DESC", "Select the components you want to configure for "+
      "use in your database. Provide the tablespace in which you want the "+
      "component to reside." },
    { "DB_OPTION_TAB_CLONE_DB_DESC", "Sample Schemas illustrate the use of a "+
      "layered approach to complexity, and are used by some demonstration "+
      "programs. Installing this will give you the following schemas in your "+
      "database: Human Resources, Order Entry, Online Catalog , Product Media, " +
      "Information Exchange, Sales History . It will also create a tablespace "+
      "called {0}. The tablespace will be about {1} MB.\n\nSpecify whether or "+
      "not to add the Sample Schemas to your database." },

    { "CUSTOM_SCRIPT_TAB_DESC", "Specify the SQL scripts you want to run after "+
      "the database is created. The scripts are run in the order they are "+
      "listed below." },

    { "NO_CUSTOM_SCRIPT", "No scripts to run" },
    { "RUN_CUSTOM_SCRIPT", "Run the following scripts" },
    { "CUSTOM_SCRIPT_NAME", "Script Name" },
    { "ADD_SCRIPT", "Add..." },
    { "ADD_SCRIPT_DLG_TITLE", "Select a SQL script" },
    { "CREATE_NEW_TABLESPACE", "<CREATE_NEW>" },

    { "DB_CONN_PAGE_TITLE", "Connection Mode" },
    { "CONF_MTS_PARAMETERS", "Edit Shared Server Parameters..." },
    { "SHARED_SERVER_DLG_TITLE", "Edit Shared Server Parameters" },
    { "DB_CONN_DESC", "Select the mode in which you want your database to "+
      "operate by default:" },
    { "DEDICATED_CONN_RADIO", "Dedicated Server Mode" },
    { "SHARED_CONN_RADIO", "Shared Server Mode" },
    { "DEDICATED_CONN_DESC", "For each client connection the database will "+
      "allocate a resource dedicated to serving only that client.  Use this "+
      "mode when the number of total client connections is expected to be "+
      "small or when clients will be making persistent, long-running requests "+
      "to the database." },
    { "SHARED_CONN_DESC", "Several client connections share a database-"+
      "allocated pool of resources.  Use this mode when a large number of "+
      "users need to connect to the database simultaneously while efficiently "+
      "utilizing system resources.  The Oracle shared server feature will be "+
      "enabled." },
    { "SHARED_SERVER_DESC", "Specify the number of Shared Servers, which will be the "+
	  "number of processes that will be created when the instance is started." },
    { "SHARED_SERVER_LABEL", "Shared Servers:" },
    { "DEFAULT_STRING", "<Default>" },
    { "DEFAULT_LABEL", "Default" },
    { "SPECIFY_VALUE_LABEL", "Specify Value" },
    { "ENABLE_LABEL", "Enable Connection Pooling" },
    { "DISABLE_LABEL", "Disable" },
    { "OVERRIDE_DEFAULT_LABEL", "Override Default Value:" },
    { "SHARED_MODE_CONFIG_DLG_TITLE", "Shared Server Configuration" },
    { "MTS_BASIC_CONF_TAB_TITLE", "General" },
    { "PROTOCOL_LABEL", "Protocol:" },
    { "NUM_DISPATCHER_LABEL", "Number of Dispatchers" },
    { "MAX_CONN_PER_DISP_LABEL", "Maximum Connections per Dispatcher" },
    { "MAX_DISPATCHERS_LABEL", "Maximum Dispatchers" },
    { "NUM_SERVER_PROCESSES_LABEL", "Number of server processes" },
    { "MAX_NUM_SERVER_PROCESSES_LABEL", "Maximum Shared Servers" },
    { "MTS_ADV_CONF_TAB_TITLE", "Dispatcher" },
    { "MULTIPLEXING_LABEL", "Multiplexing:" },
    { "CONNECTION_POOL_LABEL", "Connection Pooling" },
    { "TICKS_IN_SECS_LABEL", "Tick Size (seconds):" },
    { "IN_CONN_TIMEOUT_IN_TICKS_LABEL", "Timeout for Incoming Connections (ticks):" },
    { "OUT_CONN_TIMEOUT_IN_TICKS_LABEL", "Timeout for Outgoing Connections (ticks):"  },
    { "MAX_NET_SESSIONS_LABEL", "Maximum Network Sessions" },
    { "SERVICE_NAME", "Service Name" },
    { "LISTENERS", "Listeners with which the dispatchers will register" },
    { "ADV_OPTIONS", "Advanced Options..." },
    { "ADVANCED_DISPATCHER_CONFIG", "Advanced Dispatcher Configuration" },
    { "CONN_POOL_OFF_LABEL", "Off for All Connections" },
    { "CONN_POOL_ON_LABEL", "On for All Connections" },
    { "CONN_POOL_IN_CONN_LABEL", "On for Incoming Connections Only" },
    { "CONN_POOL_OUT_CONN_LABEL", "On for Outgoing Connections Only" },

    { "INIT_PARAMS_PAGE_TITLE", "Initialization Parameters" },
    { "ALL_INIT_PARAMS_DLG_TITLE", "All Initialization Parameters" },
    { "ALL_INIT_PARAMS_LABEL", "All Initialization Parameters..." },
    { "SHOW_DESCRIPTION_BUTTON", "Show Description" },
    { "HIDE_DESCRIPTION_BUTTON", "Hide Description" },
    { "DESCRIPTION_LABEL", "Description" },
    { "SHOW_ADVANCE_PARAMS_BUTTON", "Show Advanced Parameters" },
    { "HIDE_ADVANCE_PARAMS_BUTTON", "Hide Advanced Parameters" },
    { "INIT_PARAMS_NAME_LABEL", "Name" },
    { "INIT_PARAMS_VALUE_LABEL", "Value" },
    { "INIT_PARAMS_INCLUDED_YN_LABEL", "Override Default" },
    { "INIT_PARAMS_ISBASIC_LABEL", "Basic" },
    { "INIT_PARAMS_CATEGORY_LABEL", "Category" },
    { "MEMORY_TAB_TITLE", "Memory" },
    { "ARCHIVE_TAB_TITLE", "Archive" },

    { "OPTIONS_TAB_TITLE", "DB Sizing and Character Sets" },
    { "DB_SIZING_TITLE", "Sizing" },
    { "CHAR_SET_TITLE", "Character Sets" },


    { "FILE_LOCATIONS_TAB_TITLE", "Parameter File" },
    { "DATABASE_CHAR_SET", "Database Character Set" },
    { "NATIONAL_CHAR_SET", "National Character Set" },
    { "USE_DEFAULT_CHAR_SET", "Use the default" },
    { "DB_CHARSET_DESC", "Specify the database character set. " },
    { "NATIONAL_CHARSET_DESC", "Specify the client character settings. " },
    { "DEFAULT_CHAR_SET_NOTE", "The default character set for this database is "+
      "based on the language setting of this operating system: {0}." },
    { "DEFAULT_NATIONAL_SET_NOTE", "The default national character set for this database is {0}." },
    { "USE_UNICODE_CHAR_SET", "Use Unicode ({0})" },
    { "UNICODE_CHAR_SET_NOTE", "Setting character set to Unicode ({0}) enables you to store " +
      "multiple language groups." },
    { "COMMON_CHAR_SET", "Choose one of the common character sets" },
    { "CHAR_SET_LIST", "Choose from the list of character sets" },

    { "DB_STORAGE_PAGE_TITLE", "Database Storage" },
    { "INSTANCE_STORAGE_PAGE_TITLE", "Instance Storage" },

    { "CANCEL_MESSAGE", "Do you really want to quit this application?" },
    { "DBCA_MESSAGE_TITLE", "Database Configuration Assistant" },
    { "DBCA_ERROR_MESSAGE_TITLE", "Database Configuration Assistant: ERROR" },
    { "DETAILS_TITLE", "Template Details" },
    { "SUMMARY_TITLE", "Confirmation" },
    { "SUMMARY_TITLE_ON_PAGE", "Summary" },

    { "SUMMARY_DESC", "Database Details:" },
    { "SAVE_SUMMARY", "Save as an HTML file..." },
    { "OK_BUTTON", "OK" },
    { "CANCEL_BUTTON", "Cancel" },
    { "STOP_BUTTON", "Stop" },
    { "DONE_BUTTON", "Done" },
    { "DISMISS_BUTTON", "Close" },
    { "HELP_BUTTON", "Help" },
    { "BROWSE_BTN", "Browse..." },
    { "ADD_LABEL", "Add" },
    { "REMOVE_LABEL", "Remove" },
    { "YES_LABEL", "Yes" },
    { "NO_LABEL", "No" },
    { "CREATE_LABEL", "Create" },

    { "DELETE_LABEL", "Delete" },

    {"PARAMETERS_FILENAME", "Parameter Filename" },


    {"USE_INIT_FILE", "Create initialization parameter file (IFILE)" },
    {"INIT_FILE_NAME", "Initialization Parameter Filename:" },



    {"USE_SPFILE", "Create server parameter file (SPFILE)" },
    {"SP_FILE_DESC", "Persistently stored parameters behave much like traditional "+
     "RDBMS parameters set in the init.ora file or via ALTER SYSTEM or ALTER "+
     "SESSION. These parameters are stored on the database server side, in a "+
     "binary format, eliminating need for local init.ora when starting a database." },
    {"SP_FILE_NAME", "Server Parameter Filename:" },



    { "TRACE_FILE_DIR_GROUP", "Trace File Directories" },
    { "USER_PROCESSES", "For User Processes:" },
    { "BACKGROUND_PROCESSES", "For Background Process:" },
    { "CORE_DUMPS", "For Core Dumps:" },


    { "TYPICAL_GROUP", "Typical - Allocate memory as a percentage of the total physical memory ({0})" },
    { "MAX_CONN_USERS", "Maximum number of concurrently connected users:" },
    { "PERCENT_SGA", "Percentage:" },
    { "PERCENT_SIGN", "%" },
    { "DATABASE_TYPE", "Database Type:" },
    { "SGA_DISTRIBUTION_BTN", "Show Memory Distribution..." },

    { "CUSTOM_GROUP", "Custom" },
    { "SHARED_POOL", "Shared Pool:" },
    { "BUFFER_CACHE", "Buffer Cache:" },
    { "JAVA_POOL", "Java Pool:" },
    { "LARGE_POOL", "Large Pool:" },
    { "PGA", "PGA Size:" },
    { "TOTAL_MEM", "Total Memory for Oracle:" },


    { "SGA_MANAGEMENT", "Shared Memory Management:"},
    { "SGA", "SGA Size"},
    { "AUTOMATIC", "Automatic"},
    { "MANUAL", "Manual"},

    { "OPTIONS_PAGE_DESC", "Review the following important parameters "+
      "related to database block / sort area size, and character sets:" },


    { "DBSIZING_PAGE_DESC", "Review the following important parameters "+
      "related to database block / sort area size:" },
    { "BLOCK_SIZE_DESC", "A block is the smallest unit of storage for "+
      "allocation and for I/O. It cannot be changed once the database is created." },

    { "BLOCK_SIZE", "Block Size:" },
    { "SORT_AREA_SIZE_DESC", "Specify the maximum amount of memory that can "+
      "be used during sorting operations. Larger value improves efficiency "+
      "of large sorts." },
    { "SORT_AREA_SIZE", "Sort Area Size:" },

    { "CHARACTER_SET_GRP", "Character Sets" },
    { "CHARCTER_SET", "Database Character Set:" },
    { "NATIONAL_CHARCTER_SET", "National Character Set:" },


    { "ARCHIVE_PAGE_DESC", "Specify if you want to run the database in "+
      "archive log mode." },
    { "SGA_DIST_DLG_TITLE", "Memory Distribution" },
    { "CLOSE_BUTTON", "Close" },

    { "CTL_OPTION_TAB_TITLE", "Options" },
    { "MAX_DATAFILES", "Maximum Datafiles:" },
    { "MAX_LOGFILES", "Maximum Redo Log Files:" },
    { "MAX_LOGMEMBERS", "Maximum Log Members:" },
    { "MAX_LOGHISTORY", "Maximum Log History:" },
    { "MAX_INSTANCES", "Maximum Instances:" },
    { "MAXINSTANCES_LLIMIT", "Maximum number of instances cannot be less than \"{0}\" "+
      "for a cluster database" },
    { "MAXLOGMEMBERS_LLIMIT", "Maximum number of log members cannot be less than \"{0}\" "+
      "for a cluster database" },
    { "MAXLOGFILES_LLIMIT", "Maximum number of redo log files cannot be less than \"{0}\" "+
      "for current control file configuration" },
    { "MAXDATAFILES_LLIMIT", "Maximum number of datafiles cannot be less than \"{0}\" "+
      "for a cluster database" },
    { "MAXLOGFILES_ULIMIT", "Maximum number of redo log files cannot be more than \"{0}\"" },
    { "MAXINSTANCES_ULIMIT", "Maximum number of instances cannot be more than \"{0}\" "+
      "on this platform" },
    { "MAXLOGMEMBERS_ULIMIT", "Maximum number of log members cannot be more than \"{0}\" "+
      "on this platform" },
    { "MAXLOGFILES_ULIMIT", "Maximum number of redo log files cannot be more than \"{0}\" "+
      "on this platform" },
    { "MAXDATAFILES_ULIMIT", "Maximum number of datafiles cannot be more than \"{0}\" "+
      "on this platform" },
    { "MAXLOGHISTORY_ULIMIT", "Maximum log history cannot be more than \"{0}\" "+
      "on this platform" },

    { "CREATION_OPTION_TITLE", "Creation Options" },
    { "CLONE_DATAFILES_TITLE", "Template Datafile Location" },
    { "CREATION_OPTION_PAGE_DESC", "Select the database creation options:" },
    { "CREATE_DATABASE", "Create Database" },
    { "SAVE_AS_TEMPLATE", "Save as a Database Template" },
    { "INSTALL_SAMPLE_SCHEMAS", "Install Sample Schemas" },
    { "TEMPLATE_NAME", "Name:" },
    { "TEMPLATE_DESC", "Description:" },
    { "GENERATE_SCRIPTS", "Generate Database Creation Scripts" },

    { "SCRIPTS_DEST_DLG_TITLE", "Scripts Destination Directory" },
    { "SCRIPTS_DEST_DLG_DESC", "Select a directory where database creation scripts will be saved:" },
    { "SCRIPTS_DESTINATION", "Destination\nDirectory:" },

    {"NET_CONF_PAGE_TITLE", "Network Configuration" },

    { "LISTENER_TAB_TITLE", "Listeners" },
    { "LISTENER_CONF_DESC", "Select the listeners for which you want to register this database:" },
    { "REG_ALL_LISTENERS", "Register this database with all the listeners" },
    { "CONF_SELECTED_LISTENERS", "Register this database with selected listeners only" },
    { "AVAIL_LISTENERS", "Available Listeners" },
    { "SELECTED_LISTENERS", "Selected Listeners" },

    { "DS_TAB_TITLE", "Directory Service" },
    {"DS_REG_QUESTION", "Would you like to register this database with "+
     "the directory service?" },
    {"DS_UN_REG_QUESTION", "The database is registered with the directory "+
     "service. Would you like to un-register the database?" },
    {"DS_REG_CREDENTIALS_QUESTION", "Provide a user DN (distinguished name) and "+
     "password to register the database with the directory service." },
    {"DS_UN_REG_CREDENTIALS_QUESTION", "Provide a user DN (distinguished name) and "+
     "password to un-register the database with the directory service." },
    { "DS_NO_REG_RADIO", "No, don't register the database" },
    { "DS_YES_REG_RADIO", "Yes, register the database" },
    { "DS_KEEP_REG_RADIO", "No, keep the database registered" },
    { "DS_UN_REG_RADIO", "Yes, un-register the database" },
    { "DS_USER_NAME", "User DN " },
    { "DS_PASSWORD_NAME", "Password:" },
    { "DS_REG_DB_DESC", "This will allow client machines to connect to this "+
      "database without needing a local naming file (tnsnames.ora) and will "+
      "also allow them to use the Enterprise User Security feature that is "+
      "part of ASO." },
    { "DS_UN_REG_DB_DESC", "Clients will then be required to have a local naming "+
      "file (tnsnames.ora) in order to connect to this database." },

    { "VARIABLES_BUTTON", "File Location Variables..." },
    { "VARIABLES_DLG_TITLE", "File Location Variables" },
    { "VARIABLES_DLG_DESC", "Variables are used to specify parameterized file "+
      "locations for datafiles, control files, redo logs, and any other files "+
      "used by database. \n\nFor example, a control file may be specified "+
      "as\n    {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl" },
    { "VARIABLE_COL_HEADER", "Variable" },
    { "VALUE_COL_HEADER", "Value" },
    { "BROWSE_COL_HEADER", "Browse" },

    {"TEMPLATE_MGMT_PAGE_TITLE", "Template Management" },
    {"TEMPLATE_MGMT_PAGE_DESC", "Select the template management operation you want to perform:" },
    {"CREATE_TEMPLATE", "Create a database template" },
    {"FROM_TEMPLATE", "From an existing template" },
    {"FROM_DB", "From an existing database (structure only)" },
    {"FROM_DB_DESC", "The template will contain structural information about "+
     "the source database including database options, tablespaces, datafiles, "+
     "and initialization parameters specified in the source database. User "+
     "defined schemas and their data will not be part of the created template." },
    {"FOR_CLONE_TEMPLATE", "From an existing database (structure as well as data)" },
    {"FOR_CLONE_TEMPLATE_DESC", "The template will contain the structural "+
     "information as well as physical datafiles specified in the source database. "+
     "Databases created using such a template will be identical to the source "+
     "database. User defined schemas and their data will be part of the template." },
    {"DELETE_TEMPLATE", "Delete a database template" },

    {"TEPLATE_PROPERTIES_PAGE_TITLE", "Template Properties" },
    {"TEPLATE_PROPERTIES_PAGE_DESC", "Specify name and description of the template you would like to create:" },

    {"DATAFILE_DESC", "Specify a file name which will contain datafiles used "+
     "in the template in a compressed format:" },
    {"CLONE_DATAFILE_DESC", "The template datafile \"{0}\" specified in the "+
     "template doesn't exist. Specify new location of the template datafile:" },
    {"DATAFILE_DESC_LABEL", "Template datafile:" },

    { "SOURCE_DB_PAGE_TITLE", "Source database" },
    { "CLONE_SOURCE_DB_DESC", "Choose a database from which you want to create "+
      "the template. The database must be on this machine.\n" +
      "Note: The source database will be shutdown during the template creation."+
      "\n\n" },
    { "FROM_DB_TMPLT_SOURCE_DB_DESC", "Choose a database from which you want to "+
      "create the template. The database may be local or reside on a remote machine."+
      "\n\nSpecify a user with DBA role" },

    { "FROM_DB_TMPLT_SOURCE_DB_NOTE", "Tip: If your Oracle Net service is not "+
      "configured for this Oracle home, the service may be specified using the "+
      "form <host>:<port>:<sid>. For example: orange:1521:orcl" },
    { "SOURCE_DB_USER", "Username:" },
    { "SOURCE_DB_PASSWORD", "Password:" },
    { "CLONE_SOURCE_INSTANCE_LABEL", "Database instance:" },
    { "FROM_DB_TMPLT_INSTANCE_LABEL", "Service:" },

    { "CANCEL_OPERATION_PROGRESS", "Do you really want to stop the progress of "+
      "operation \"{0}\"?" },

    { "DATABASES_PAGE_TITLE", "Database" },
    { "AVAILABLE_INSTANCES", "Database:" },

    { "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD", "Select the database that "+
      "you want to delete. All database files will be deleted." },
    { "DELETE_DATABASE_DESC_STRING", "Select the database that you want to "+
      "delete and specify a user with SYSDBA system privilege. All database "+
      "files will be deleted." },
    { "DELETE_DATABASE_DESC_STRING_OPS", "Select the instance for the database that you want to "+
      "delete and specify a user with SYSDBA system privilege. All database "+
      "files will be deleted." },

    { "DATAFILE_LOC", "Datafiles" },
    { "CONFIGURE_DESC_STRING_WITHOUT_PSWD", "Select the database that "+
      "you want to configure:" },
    { "CONFIGURE_DESC_STRING", "Select the database that you want to "+
      "configure options for, and specify a user with DBA role:" },

    { "FILE_LOCATOR_DESC", "The operations chosen require database to be "+
      "restarted. To start the database Oracle needs the initialization "+
      "parameter file (pfile). Either accept the recommended file or browse "+
      "the directories." },

    { "SPFILE_LOCATOR_DESC", "The operations chosen require database to be "+
      "restarted." },

    { "RESTART_QUERY", "Do you want Database Configuration Assistant "+
      "to restart the database? You can choose 'No' if you like to "+
      "manually restart the database later." },
    { "INIT_FILE_NAME_LABEL", "Filename" },
    { "FILE_NOT_EXIST_ERROR", "The specified file does not exist. "+
      "Locate a valid file." },
    { "FILE_LOCATOR_TITLE", "Locate Initialization File" },

    { "RESTART_TITLE", "Restart database" },
    { "DETECT_OPTION", "Retrieving information from the database..."},
    { "DETECT_WAIT_TITLE", "Retrieving information"},


        { "SUMMARY_TEMPLATE_DESC", "The details of the template for the "+
	"operations:" },


    {"FILE_DESTINATIONS_TITLE", "Location of database related files" },
    {"FILE_DESTINATIONS_DESC", "Specify whether you want to convert all "+
     "database related file locations to "+
     "Oracle Flexible Architecture (OFA), or you want to maintain the file "+
     "locations in the template." },

    {"CONVERT_TO_OFA_FILE_DESTINATIONS", "Convert the file locations to use OFA structure" },

    {"OFA_FILE_DESTINATIONS_DESC", "The location of the files in the template "+
     "will be converted to OFA. Converting the file locations to OFA is "+
     "recommended if the machine where you will be creating a database using "+
     "this template may not have same directory structure." },

    {"DO_NOT_CONVERT_FILE_DESTINATIONS", "Maintain the file locations" },
    {"DO_NOT_CONVERT_FILE_DESTINATIONS_DESC", "The location of the files in "+
     "the template will be identical to the location of the files used in the "+
     "source database.\nYou'll be able to use this template for database "+
     "creation on a machine which has similar directory structure as the "+
     "source database machine. If the directory structure differ, then you'll "+
     "have to change the file locations in the template." },

    { "PASSWORDS_CONFIG_BUTTON", "Configure Passwords..." },
    { "PASSWORDS_DIALOG_TITLE", "Passwords Configuration" },
    { "PASSWORDS_DIALOG_DESC", "All the database user accounts have been "+
      "locked. Unlock user accounts by connecting as SYSDBA. Make sure to "+
      "reset the default password after you unlock the user account to "+
      "eliminate any security threat." },
    { "USER_NAME_LABEL", "User Name" },
    { "PASSWORD_LABEL", "Password" },
    { "PASSWORD_CONFIRM_LABEL", "Confirm Password" },
    { "LOCK_LABEL", "Lock" },
    { "EXPIRE_LABEL", "Expire" },

    { "ALERT_TITLE", "Database Configuration Assistant Alert" },
    { "INSUFFICIENT_LARGE_POOL", "A large pool size of at least {0}KB is required." },
    { "INSUFFICIENT_REPLI_SHARED_POOL", "A shared pool size of at least {0}MB "+
      "is required for Advanced Replication support." },
    { "INSUFFICIENT_SPATIAL_SHARED_POOL", "A shared pool size of at least {0}MB "+
      "is required for Oracle Spatial support." },
    { "INSUFFICIENT_IM_SHARED_POOL", "A shared pool size of at least {0}MB "+
      "is required for Oracle Intermedia support." },
    { "INSUFFICIENT_JSERVER_SHARED_POOL", "A shared pool size of at least {0}MB "+
      "is required for Java using this database configuration." },
    { "INSUFFICIENT_DISK_SPACE", "You do not have enough free disk space to create "+
      "the database. You need at least {1} KB on {0}. Do you want to continue?" },
    { "INVALID_DBNAME_1", "The database name must be between 1 and 8 characters."},
    { "INVALID_DBNAME_2", "Invalid database name.  The database name must start "+
       "with an alphabetical character."},
    { "INVALID_DBNAME_3", "Invalid database name.  The database name must include "+
	"only alphabetical characters, numbers or the '_', '#', or '$' characters."},

    { "INVALID_DBDOMAIN_1", "The database domain name must be between 0 and 128 characters."},
    { "INVALID_DBDOMAIN_2", "Invalid database domain name.  The database domain name must "+
       "start with an alphabetical character."},
    { "INVALID_DBDOMAIN_3", "Invalid database domain name.  The database domain name must include "+
	"only alphabetical characters, numbers or the '.', '_', '#', or '$' characters."},

    { "INVALID_SID_1", "The SID name must be between 1 and {0} alphanumeric characters "+
      "in length."},
    { "INVALID_SID_2", "The SID name can only contain alphanumeric characters, and "+
      "it must start with an alphabet."},
    { "DATAFILE_EXISTS", "Datafile {0} already exists.  "+
      "You must specify another filename." },
    { "INVALID_DIR", "Invalid directory: {0}." },
    { "NO_WRITE_PERMISSION", "Unable to write the following files.  "+
      "Check associated permissions." },
    { "SID_EXISTS",
      "An Oracle service with the system identifier may already exist.  You must delete the current "+
      "database and files or rename the system identifier for the database you want to create." },


    { "PASS_CHANGE_NOTE", "Note: All database accounts except SYS, SYSTEM, DBSNMP, and SYSMAN are locked. "+
      "Select the Password Management button to view a complete list of locked accounts or to manage the "+
      "database accounts(except DBSNMP and SYSMAN). From the Password Management window, unlock only "+
      "the accounts you will use. Oracle Corporation strongly recommends changing the default passwords "+
      "immediately after unlocking the account." },
    { "PASS_CHANGE_NOTE_NO_EM", "Note: All database accounts except SYS and SYSTEM are locked. "+
      "Select the Password Management button to view a complete list of locked accounts or to manage the "+
      "database accounts. From the Password Management window, unlock only "+
      "the accounts you will use. Oracle Corporation strongly recommends changing the default passwords "+
      "immediately after unlocking the account." },
        { "CHANGE_PASS_BTN", "Password Management..." },
    { "EXIT_BUTTON", "Exit" },

    { "TEMPLATE_LOAD_MSG", "Loading database template. Please wait..." },

   { "ADDTNL_DB_CONFIG_BTN", "Standard Database Components..."},
   { "DATABASE_CONTENT_NOTE", "Components which appear disabled are either "+
     "not installed or depend on components which are not selected." },

   { "ADDTNL_DB_CONFIG_DLG_TITLE", "Standard Database Components"},
   { "ADDTNL_DB_CONFIG_DLG_DESC", "Select the standard database components "+
     "you want to configure for use in your database. Oracle recommends that "+
     "you always install these components in your database. Deselecting "+
     "these components may cause you to no longer be able to choose some "+
     "components on the previous page." },
    { "REQD_USERS_PSWD_DLG_TITLE", "Specify Passwords"},
    { "REQD_USERS_PSWD_DLG_DESC", "Please give the passwords for the following "+
	   "database users:" },
   { "EDIT_DATA_FILE_DLG_TITLE", "Edit Datafile"},
   { "ADD_DATA_FILE_DLG_TITLE", "Add Datafile"},


	{ "CREATE_TABLESPCE_DLG_TITLE", "Create Tablespace" },
	{ "CREATE_DATAFILE_DLG_TITLE", "Create Datafile" },
	{ "CREATE_ROLLBACK_SEGMENT_DLG_TITLE", "Create Rollback Segment" },
	{ "CREATE_REDO_LOG_GROUP_DLG_TITLE", "Create Redo Log Group" },
   { "TOTAL_MEMORY_NOTE", "Total memory includes {0}MB of Oracle Process Size "+
	"and the defaults for the empty parameters, if any." },
   { "ORACLE_PROCESS_SIZE", "Oracle Process Size:" },
    { "CUSTOMIZE_OPTION", "Customize..." },
   { "CUSTOMIZE_DIALOG_TITLE", "Customize {0}"},

   { "SECURITY_INFO", "For security reasons, you must specify passwords for "+
     "the following user accounts in the new database." },

   { "CHANGE_PWDS", "Change Passwords" },

   { "SERVICES_DATABASE_PAGE_DESC", "Select a cluster database to add, modify or delete services." },

   { "NLS_LANGUAGE_LABEL", "Default Language:" },
   { "NLS_TERRITORY_LABEL", "Default Date Format:" },

   { "STAR_TRANSFORMATION_NOTE", "Star transformation enabled determines whether " +
     "a cost-based query transformation will be applied to star queries." },
   { "STAR_TRANSFORMATION_LABEL", "Star Transformation Enabled:" },
   { "OPEN_CURSORS_DESC", "Specify the maximum number of open cursors (handles to "+
     "private SQL areas) a session can have at once." },
   { "OPEN_CURSORS_LABEL", "Open Cursors:" },
   { "SESSIONS_DESC", "Specify the maximum number of sessions that can be created "+
     "in the system." },
   { "SESSIONS_LABEL", "Sessions:" },
   { "PROCESSES_DESC", "Specify the maximum number of operating system user "+
     "processes that can be simultaneously connect to this database. The "+
     "value of this parameter must be 6 or greater (5 for the background "+
     "processes plus 1 for each user process)." },
   { "PROCESSES_LABEL", "Processes:" },

   { "OMF_TAB_TITLE", "OMF" },
   { "FILE_LOCATIONS_TAB_DESC", "Using Oracle Managed File locations will "+
     "greatly simplify the administration of the database. Oracle will "+
     "automatically create and delete database files as needed under specified "+
     "Database and Flash Recovery areas." },
   { "DB_RECOVERY_FILE_DEST_LABEL", "Flash Recovery Area" },
   { "DB_RECOVERY_FILE_SIZE_NOTE", "DB recovery file size parameter determines "+
      "the amount of space allocated to the recovery area." },
   { "DB_RECOVERY_FILE_SIZE_LABEL", "Flash Recovery Area size" },
   { "DB_CREATE_FILE_DEST_LABEL", "Database Area" },
   { "DB_CREATE_ONLINE_LOG_DEST_NOTE", "It is recommended that online redo logs "+
     "and control files be written to multiple locations spread across "+
     "different disks to provide greater fault tolerance." },
   { "DB_CREATE_ONLINE_LOG_DEST_LABEL", "Redo Log and Control File Destinations" },

   { "STORAGE_OPTIONS_TITLE",   "Storage Options" },
   { "STORAGE_OPTIONS_DESC",    "Select the storage mechanism you would like to use for the database." },
   { "FILE_SYSTEM",             "File System" },
   { "FILE_SYSTEM_DESC",        "Use the File System for Database storage." },
   { "ORACLE_STORAGE_MANAGER",  "Automatic Storage Management (ASM)" },
   { "ORACLE_STORAGE_MANAGER_DESC", "Automatic Storage Management simplifies database storage administration and optimizes "+
                                    "database layout for I/O performance. To use this option you must either specify a set "+
                                    "of disks to create an ASM disk group or specify an existing ASM disk group." },
   { "RAW_DEVICES",             "Raw Devices" },
   { "RAW_DEVICES_DESC",        "Raw partitions or volumes can provide the required shared storage for Real Application "+
                                "Clusters (RAC) databases if you do not use Automatic Storage Management and a Cluster File "+
                                "System is not available.  You need to have created one raw device for each datafile, "+
                                "control file, and log file you are planning to create in the database." },

   { "OSM_CONFIG_TITLE",             "ASM Disk Groups"                                     },
   { "OSM_WARNING_TITLE",            "ASM Warning"                                         },
   { "OSM_CREATE_TITLE",             "Create ASM Instance"                                 },
   { "OSM_MODIFY_TITLE",             "Modify ASM Instance"                                 },
   { "OSM_MOUNTED_ON",               "Mounted on: {0}"                                     },

   { "OSM_CREATE_INFO",              "In order to use Automatic Storage Management(ASM), you need to have an ASM instance running "+
                                     "on your machine. There are no ASM instances running on this machine. "+
                                     "Use this page to specify parameters for a new ASM instance which will be created when you click Next." },

   { "OSM_CREATE_INFO_2",            "The default settings for creating an ASM instance work for most installations. "+
                                     "If you would like to make changes to the defaults, use the ASM Parameters button." },

   { "OSM_DOWN_INFO",                "DBCA detected an ASM instance configured on this machine. However it is not up and running. "+
                                     "In order to use ASM as a storage option, you need ASM instance up and running. "+
                                     "Click on 'Startup' button to startup the ASM instance." },

   { "OSM_CONFIG_DESC",              "Using the ASM Disk Groups page you can view and manage existing disk groups. "+
                                     "You can choose to create a new disk group or add disks to an existing disk group." },

   { "OSM_CONFIG_DESC_RAC",          "Using the ASM Disk Groups page you can view and manage existing disk groups.  "+
                                     "You can choose to create a new disk group or add disks to an existing disk group.  "+
                                     "All operations will be performed on the set of nodes selected in the previous page." },

   { "OSM_DG_SELECTION_DESC",        "Select one or more disk groups to be used as storage for the database. "+
                                     "You can choose to create a new disk group or add disks to an existing disk group." },

   { "OSM_CREATE_LABEL",             "Create"                                              },
   { "OSM_PARAMETERS",               "ASM Parameters"                                      },
   { "OSM_PROPERTIES",               "Automatic Storage Management Properties: "           },
   { "OSM_CREDENTIALS",              "ASM Credentials"                                     },
   { "OSM_CREDENTIALS_DESC",         "The new ASM instance has its own SYS user for remote management. "+
                                     "Specify the password for that user."                  },
   { "OSM_PARAMETERS_DESC",          "Choose the type of parameter file that you would like to use for the new ASM instance." },
   { "OSM_USEDB_CREDENTIALS",        "Use SYS password specified for the database"         },
   { "OSM_SPECIFIC_CREDENTIALS",     "Specify SYS password specific to ASM"                },

   { "ALL_OSM_PARAMS_LABEL",         "ASM Parameters..."                                   },
   { "CREATE_OSM_LABEL",             "Create ASM..."                                       },
   { "OSM_CREATE_CONFIRMATION",      "DBCA will now create and start the ASM instance. After the ASM instance "+
                                     "is started, you can create disk groups to be used as storage for your database." },

   { "STARTUP_OSM_LABEL",            "Startup ASM"                                         },
   { "OSM_STATUS_LABEL",             "ASM instance Status:"                                },
   { "OSM_STARTED",                  "Started"                                             },
   { "OSM_SHUTDOWN",                 "Shutdown"                                            },
   { "OSM_ORACLE_HOME",              "ASM Oracle Home:"                                    },
   { "OSM_DISKSTRING_DESC",          "The disk discovery path is a parameter that specifies the set of disks "+
                                     "that are in disk groups or which might be added to disk groups. "+
                                     "If you leave this value blank, all disks in a port specific location with appropriate permissions will be considered." },

   { "OSM_MODIFY_LABEL",             "Apply"                                               },
   { "OSM_DISKSTRING_LABEL",         "Disk Discovery Path:"                                },
   { "AVAILABLE_DG",                 "Available Disk Groups"                               },
   { "DG_ADD_DISK",                  "Add Disks"                                           },
   { "DG_NEW",                       "Create New"                                          },
   { "MOUNT",                        "Mount"                                               },
   { "MOUNTALL",                     "Mount All"                                           },


   { "DG_NAME",                      "Disk Group Name"                                     },
   { "DG_SIZE",                      "Size (MB)"                                           },
   { "DG_FREE",                      "Free (MB)"                                           },
   { "DG_SIZE_UNIT",                 "Unit"                                                },
   { "DG_REDUNDANCY",                "Redundancy"                                          },
   { "DG_STATE",                     "State"                                               },
   { "SIZE_GB",                      "Size (GB)"                                           },

   { "FREEMB_NOTE",                  "Note: Free (MB) reflects the free space avaiable by taking mirroring into account." },
   { "DISK_GROUP_TITTLE",            "Create Disk Group"                                   },
   { "DG_ADD_DISK_TITTLE",           "Add Disks"                                           },

   { "DG_NAME_LABEL",                "Disk Group Name:"                                    },
   { "DG_HIGH",                      "High"                                                },
   { "DG_NORMAL",                    "Normal"                                              },
   { "DG_EXTERNAL",                  "External"                                            },
   { "DG_MEMBER_DISKS",              "Select Member Disks"                                 },
   { "DG_SHOW_CANDIDATES",           "Show Candidates"                                     },
   { "DG_SHOW_ALL",                  "Show All"                                            },
   { "DG_SHOW_MEMBERS",              "Show Members"                                        },
   { "DG_DISK_PATH",                 "Disk Path "                                          },
   { "DG_HEADER_STATUS",             "Header Status"                                       },
   { "DG_OSM_DISK_NAME",             "ASM Name"                                            },
   { "DG_FAILURE_GROUP",             "Failure Group"                                       },
   { "DG_FORCE",                     "Force"                                               },
   { "DISK_STRING_NOTE",             "Note: If you don't see disks which you believe should be available, "+
                                     "you may need to change the disk discovery path."     },

   { "CHANGE_DISKSTRING_LABEL",      "Change Disk Discovery Path..."                       },
   { "CHANGE_DISKSTRING_TITLE",      "Change Disk Discovery Path"                          },
   { "CHANGE_DISKSTRING_NOTE",       "Changing the disk discovery path will affect ALL disk groups." },
   { "OSM_CREATION_WAIT",            "ASM Instance Creation...\n\n"                        },
   { "OSM_CREATION_WAIT_TITTLE",     "ASM Creation"                                        },

   { "DG_CREATION_WAIT",             "ASM Disk Group Creation...\n\n"                      },
   { "DG_ADD_DISK_WAIT",             "Adding disks to the Disk Group...\n\n"               },
   { "DG_CREATE_ALTER_WAIT_TITTLE",  "ASM Disk Group"                                      },
   { "SELECT_FROM_DISKGROUPS",       "Select Disk Group"                                   },
   { "STAMP_DISKS_LABEL",            "Stamp Disks..."                                      },
   { "DG_MOUNT_WAIT",                "Mounting Disk Groups...\n\n"                         },
   { "SHARED_SERVER_DESC",        "Shared Servers specifies the number of server processes "+
				     "that you want to create when an instance is started up." },
   { "SHARED_SERVER_LABEL",          "Shared Server:"                                      },

   { "DATABASE_AREA_TITLE",          "Database File Locations"                             },
   { "DATABASE_RECOVERY_AREA_TITLE", "Recovery Configuration"                              },
   { "FILE_LOCATIONS_DESC",          "Specify locations for the Database files to be created:" },
   { "RECOVERY_PAGE_DESC",           "Choose the recovery options for the database:"       },
   { "TEMPALTE_LOCATIONS_OPTION",    "Use Database File Locations from Template"           },
   { "VIEW_DETAILS_LABEL",           "View Details..."                                     },
   { "VIEW_DETAILS_TITLE",           "View Details"                                        },
   { "DATABASE_AREA_OPTION",         "Use Common Location for All Database Files"          },
   { "USE_OMF" ,                     "Use Oracle-Managed Files"                            },
   { "RECOVERY_AREA_OPTION",         "Specify Flash Recovery Area"                         },
   { "DATABASE_AREA",                "Database Area:"                                      },
   { "DATABASE_FILE_LOCATION",       "Database Files Location:"                            },
   { "DATABASE_DEST_LABEL",          "Database Files Location"                             },
   { "RECOVERY_AREA",                "Flash Recovery Area:"                                },
   { "RECOVERY_AREA_SIZE",           "Flash Recovery Area Size:"                           },

   { "DATABASE_AREA_DESC",           "If you want to specify different locations for any database files, pick either of the "+
                                     "above options and use the Storage page to specify each location."   },

   { "RECOVERY_AREA_DESC",           "This is used as the default for all backup and recovery operations, and is also required for "+
				     "automatic backup using Enterprise Manager. Oracle recommends that the database files and recovery files be "+
				     "located on physically different disks for data protection and performance." },
   { "MULTIPLEX_REDO",               "Multiplex Redo Logs and Control Files..."            },
   { "MULTIPLEX_REDO_TITLE",         "Multiplex Redo Logs and Control Files"               },
   { "ENABLE_BACKUP",                "Enable Daily Backup"                                 },
   { "ENABLE_BACKUP_DESC",           "Specify backup schedule and host credentials."       },
   { "START_TIME",                   "Backup Start Time:"                                  },
   { "ENABLE_ARCHIVE_MODE",          "Enable Archiving"                                    },
   { "EDIT_ARCHIVE_PARAMETERS",      "Edit Archive Mode Parameters..."                     },
   { "EDIT_ARCHIVE_PARAMS_TITLE",    "Edit Archive Mode Parameters"                        },
   { "AUTOMATIC_ARCHIVAL",           "Automatic Archiving"                                 },
   { "ARCHIVE_LOG_FORMAT",           "Archive Log File Format"                             },
   { "ARCHIVE_LOG_DEST_LABEL",       "Archive Log Destinations"                            },
   { "ARCHIVE_LOG_DESC",             "If you have specified Flash Recovery Area, archive logs will go there. "+
                                     "If you specify additional destinations, they will be used in addition to the "+
				     "Flash Recovery Area. It is recommended that archive log files be written to multiple "+
				     "locations spread across different disks."               },
   { "AM_LABEL",                     "AM"                                                  },
   { "PM_LABEL",                     "PM"                                                  },
   { "MANAGEMENT_OPTIONS_TITLE",     "Management Options"                                  },
   { "EM_INFO",                      "Each Oracle database may be managed centrally using the Oracle Enterprise Manager Grid "+
				     "Control or locally using the Oracle Enterprise Manager Database Control. Choose the "+
				     "management option that you would like to use to manage this database."},
   { "EM_CONFIGURE_OPTION",          "Configure the Database with Enterprise Manager"      },
   { "CENTRAL_MODE",                 "Use Grid Control for Database Management"            },
   { "CENTRAL_MODE_ASM",             "Use Grid Control to Manage ASM"                      },
   { "SELECT_OMS",                   "Management Service"                                  },
   { "NO_AGENTS_FOUND",              "No Agents Found          "                           },
   { "LOCAL_MODE",                   "Use Database Control for Database Management"         },
   { "ENABLE_EMAIL",                 "Enable Email Notifications"                          },
   { "SMTP_SERVER",                  "Outgoing Mail (SMTP) Server:"                        },
   { "EMAIL_ADDRESS",                "Email Address:"                                      },
   { "EM_WARNING",                   "Management through Enterprise Manager is not available because there are no central "+
   				     "agents on this machine and the selected template does not include an Enterprise Manager Repository." },
   { "SAME_PASSWORDS",               "Use the Same Password for All Accounts"              },
   { "DIFFERENT_PASSWORDS",          "Use Different Passwords"                             },
   { "DB_START_WAIT_TITLE",          "Start Cluster Database"                              },
   { "DB_START_WAIT",                "Starting cluster database \"{0}\" and its instances  \"{1}\" in progress...\n\n" },
   { "DB_AND_SVCS_START_WAIT_TITLE", "Start Cluster Database and HA Services"              },
   { "DB_AND_SVCS_START_WAIT",       "Starting cluster database instances \"{0}\" and HA services \"{1}\" in progress...\n\n" },
   { "NO_TEMPLATES_WARNING",         "DBCA cannot create a database as there are no templates under \"{0}\".\n" },
  };

  /**
   * ListResourceBundle calls this when it first needs its lookup map, which happens on the first
   * getObject, getString or getKeys call against the bundle. It turns the returned rows into that
   * map once and then reuses the map. Because of this, the method's only job is to expose the
   * table, and it runs at most once per bundle instance in normal use. Markers such as {0} are not
   * resolved here. When a caller formats a text with java.text.MessageFormat, {n} takes the
   * argument at index n. For example, INSUFFICIENT_DISK_SPACE with arguments ("/u01", 2048) yields
   * "You need at least 2048 KB on /u01."
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance sees the same
    // rows. Any change to an element after the lookup map has been built would not show in
    // lookups, because the library reads the table only while building that map.
    return contents;
  }
}
