/*
 * Holds fixed string keys, grouped by wizard page or dialog, with one public static final field
 * per screen and a static method that returns a fixed help book name. Nothing here keeps state or
 * needs an instance: every member is static, and the fields are compile-time constants that are
 * read directly by name. Several fields share one value, so those screens resolve to the same key.
 * Changing a string here changes the key for every reference to that field.
 */
package oracle.sysman.assistants.dbca.ui;

/**
 * Declares no constructor and only static members, so an instance of this class would carry
 * nothing.
 */
public class HelpID
{
    // Welcome Page
    public final static String WELCOME                         = "welcome_page";

    // Operations Page
    public final static String WELCOME_OPS                     = "welcome_page";
    /**
     * DB_OPERATIONS and DB_OPERATIONS_OPS hold the same value, as do WELCOME and WELCOME_OPS
     * above, so the plain and _OPS fields give one key; editing one of a pair without the other
     * would make them differ.
     */
    public final static String DB_OPERATIONS                   = "db_operations";
    public final static String DB_OPERATIONS_OPS               = "db_operations";
    public final static String TEMPLATES                       = "db_templates";
    public final static String DB_NAME                         = "db_name";
    public final static String NETWORK_FILES                   = "network_files";
    public final static String DIR_SERVICE                     = "dir_service";

    public final static String DB_OPTIONS                      = "db_options";
    public static final String CUSTOM_SCRIPTS                  = "custom_scripts";
    public static final String STANDARD_DB_FEATURES            = "standard_db_features";
    public static final String XDB_PROTOCOLS                   = "xdb_protocols";
    public static final String HTMLDB_CUSTOMIZE                = "htmldb_customize";
    public static final String OLS_OID_CONFIG                  = "dbca_customize_ols";

    // Instance Page
    public final static String DB_CONNECTION                   = "db_configuration";
    public final static String MTS_BASIC                       = "mts_basic";
    public final static String MTS_ADVANCED                    = "mts_basic";
    public final static String MEMORY_PARAMS                   = "memory_params";
    public final static String ARCHIVE_PARAMS                  = "archive_params";
    public final static String OPTION_PARAMS                   = "option_params";
    public final static String FILE_LOC_PARAMS                 = "file_loc_params";
    public final static String STORAGE                         = "storage";

    // Management Options Page
    public final static String CREATION_OPTION                 = "creation_option";

    // Template page
    public final static String TEMPLATE_MGMT                   = "template_mgmt";
    public final static String TEMPLATE_PROPS                  = "template_props";
    public final static String SOURCE_DB                       = "source_db";
    /**
     * DB_LOCATIONS is the first value with a dbca prefix while most keys above have none, so keep
     * the exact prefix and spelling when editing a value.
     */
    public final static String DB_LOCATIONS                    = "dbcadb_locations";

    // Databases page
    public final static String DATABASES                       = "databases";
    public final static String DELETE_DATABASE                 = "delete_database";

    // All initialization Parameters page
    public final static String ALL_INIT_PARAMS                 = "all_init_params";
    /**
     * Unlike the other _OPS fields in this class, ALL_INIT_PARAMS_OPS has a value of its own
     * rather than repeating the value of its base field.
     */
    public final static String ALL_INIT_PARAMS_OPS             = "all_init_params_ops";
    public final static String VARIABLES                       = "variables";

    // Summary page
    public final static String SUMMARY                         = "summary";
    /**
     * SUMMARY_OPS repeats SUMMARY's value, following the same pairing as the welcome and
     * operations fields.
     */
    public final static String SUMMARY_OPS                     = "summary";

    // Instance management
    public final static String INSTANCE_ADD                    = "instance_add";
    public final static String INSTANCE_LIST                   = "instance_list";
    public final static String INSTANCE_STORAGE                = "instance_storage";
    public final static String NODE_LIST                       = "node_list";
    public final static String INSTANCE_MGMT                   = "instance_mgmt";

    // Database management
    public final static String ADD_INSTANCE_LIST               = "add_instance_list";
    public final static String DELETE_INSTANCE_LIST            = "delete_instance_list";
    public final static String DELETE_DATABASE_LIST            = "delete_database_list";

    // Password management
    public final static String PSWD_CHANGE_DLG                 = "password_change_dialog";
    public final static String CLONE_MISC_PAGE                 = "clone_misc_page";
    public final static String REQD_USERS_PSWD_DLG             = "reqd_users_password_dialog";

    // Storage page
    public final static String ROLLBACK_SEGMENT_GEN            = "rollback_general_page";
    public final static String ROLLBACK_SEGMENT_STORAGE        = "rollback_storage_page";
    public final static String TABLESPACE_GEN                  = "tablespace_general_page";
    public final static String TABLESPACE_STORAGE              = "tablespace_storage_page";
    public final static String DATAFILE_GEN                    = "datafiles_general_page";
    public final static String DATAFILE_STORAGE                = "datafiles_storage_page";
    public final static String REDO_LOG_GROUP_GEN              = "redo_log_general";

    public final static String SPFILE_NAME_PARAM               = "spfile_name_param";

    // Service management
    public final static String SERVICES                        = "services";
    /**
     * SERVICES_DB_LIST is the only value written in camel case; Java string equality is
     * case-sensitive, so its casing is part of the key.
     */
    public final static String SERVICES_DB_LIST                = "servicesDBList";

    // ASM
    public final static String STORAGE_OPTIONS                 = "storage_options";
    /**
     * The fields under this heading carry an OSM_ prefix, and all but OSM_CHANGE_DISCOVERY have
     * osm_ values; that one has an asm_ value.
     */
    public final static String OSM_CONFIGURATION               = "osm_configuration";
    public final static String OSM_CREATION                    = "osm_creation";
    public final static String OSM_PARAMETERS                  = "osm_parameters";
    public final static String OSM_CREATE_DLG                  = "osm_create_disk_group";
    public final static String OSM_CHANGE_DISCOVERY            = "asm_change_disk_discovery_path";

    // Disk group management
    public final static String DISKGROUP_CREATE_DLG               = "osm_create_disk_group";

    /**
     * DISKGROUP_CREATE_DLG, just above, has the same value as OSM_CREATE_DLG, so both names give
     * one key; the fields from here down have no heading and all use the dbca prefix.
     */
    public final static String MGMT_OPTIONS                    = "dbcamgmt_options";
    public final static String CREDENTIALS                     = "dbcacredentials";
    public final static String DATABASE_AREA                   = "dbcadb_file_locations";
    public final static String RECOVERY_AREA                   = "dbcarecovery_config";
    public final static String CHAR_SET                        = "dbcacharacter_sets";
    public final static String EDIT_ARCHIVE                    = "dbcaedit_archive_mode_params";
    public final static String MULTIPLEX_REDO                  = "dbcamultiplex_redo_controlfiles";
    public final static String SAMPLE_SCHEMA                   = "dbcasample_schemas";

    /**
     * Returns a literal instead of reading a field, so every call yields an equal string, and
     * being static it is called on the class with no instance.
     */
    public static String getHelpBookName()
    {
        return "DBCA.hs";
    }
}
