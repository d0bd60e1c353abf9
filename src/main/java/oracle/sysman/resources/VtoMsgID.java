/*
 * Gives symbolic names to string keys, one constant per key, grouped by numeric range: error and
 * warning text from 2000, dialog and menu labels from 3000, grid column headings from 5000, log
 * viewer strings at 7000, general and replication labels from 8000, DDL dialog strings at 9000 and
 * SQL logging and later strings from 10005. Callers implement or reference VtoMsgID and pass these
 * names instead of literal ids. Every field of an interface is implicitly public, static and
 * final, and each one here is set from a literal, so each is a compile-time constant with no
 * shared mutable state and no call order. Every value except facility is a decimal digit string
 * between 2000 and 10093.
 */
package oracle.sysman.resources;

/**
 * Externalized Strings are defined here.
 */
public interface VtoMsgID
{
    /**
     * Declared without static, yet an interface field is implicitly public, static and final, so
     * it behaves like every other constant here. Its value "Vto" is the only value in the
     * interface that is not a decimal digit string, so a loop that runs Integer.parseInt over
     * every field value would throw NumberFormatException on this one.
     */
    final String facility                                   = "Vto";

    /**
     * Main error messages
     */
    static final String INTERRUPT_WARNING_MSG               = "2000";
    /**
     * The ids are strings, so comparisons must use equals: "2001".equals(id) holds for any string
     * with those characters, while == holds only when both sides are the same object, as two equal
     * compile-time literals are because they are interned, but a string built at run time from a
     * variable is not.
     */
    static final String INIT_ERROR_WARNING_MSG              = "2001";

    /**
     * The numbering skips 2002 between the two warnings above and this run of credential and
     * launch errors, which takes 2003 to 2010 across eight consecutive constants. No constant in
     * this interface uses 2002.
     */
    static final String DATABASE_PREFERRED_CREDENTIAL_ERROR  = "2003";
    static final String NODE_PREFERRED_CREDENTIAL_ERROR      = "2004";
    static final String DBNODE_PREFERRED_CREDENTIAL_ERROR    = "2005";
    static final String LAUNCH_CONTEXT_ERROR                 = "2006";
    static final String LAUNCH_OMS_CONN_REQUIRED_ERROR       = "2007";
    static final String ERROR_CONNECTING_TARGET_PREFCRED     = "2008";
    static final String LAUNCH_STARTEDDB_ERROR               = "2009";
    static final String LAUNCH_MOUNTEDDB_ERROR               = "2010";

    /**
     * A second run from 2012 to 2018 follows a skipped 2011. Because each field is a compile-time
     * constant, a caller compiled against this interface holds its own copy of "2012" rather than
     * a reference, so changing a value here reaches a caller only after that caller is recompiled.
     */
    static final String SERVER_INIT_ERROR                   = "2012";
    static final String SERVER_OBJ_INSUFFICIENT_INIT        = "2013";
    static final String CANNOT_GET_SERVER_OBJ               = "2014";
    static final String UNEXPECTED_INTERNAL_ERROR           = "2015";
    static final String INSUFFICIENT_PRIVILEGE_ERROR        = "2016";
    static final String SUMMARY_ADVISOR_VERSION_ERROR       = "2017";
    static final String TARGET_NOT_DISCOVERED_ERROR         = "2018";


    /* Extent Mapping Error Messages */
    static final String EXTENT_MAP_LAUNCH_ERROR             = "2101";

    /* Recommended Reorganization Error Messages */
    static final String REORG_TBSP_TEMPORARY_ERROR          = "2111";
    /**
     * The reorganization ids run without gaps from 2111 to 2131, twenty-one constants, with the
     * extent mapping id 2101 alone in the span above. The two MAKE_LOCALLY_MANAGED entries at 2129
     * and 2130 lack the REORG prefix yet sit inside this run, so a search by value range finds
     * them and a search by prefix does not.
     */
    static final String REORG_TBSP_UNDO_ERROR               = "2112";
    static final String REORG_TBSP_ONLINE_ERROR             = "2113";
    static final String REORG_TBSP_SYSTEM_ERROR             = "2114";
    static final String REORG_SYS_WARNING                   = "2115";
    static final String REORG_TABLE_IOT_ERROR               = "2116";
    static final String REORG_TABLE_IOTOVERFLOW_ERROR       = "2117";
    static final String REORG_TABLE_CLUSTER_ERROR           = "2118";
    static final String REORG_TABLE_OBJECT_ERROR            = "2119";
    static final String REORG_INDEX_IOT_ERROR               = "2120";
    static final String REORG_INDEX_DOMAIN_ERROR            = "2121";
    static final String REORG_INDEX_LOB_ERROR               = "2122";
    static final String REORG_PARTITION_ERROR               = "2123";
    static final String REORG_CACHE_ERROR                   = "2124";
    static final String REORG_DEFERRED_RBS_ERROR            = "2125";
    static final String REORG_RBS_ERROR                     = "2126";
    static final String REORG_UNKNOWN_SEGMENT_ERROR         = "2127";
    static final String REORG_MIGRATED_DATATYPE_ERROR       = "2128";
    static final String MAKE_LOCALLY_MANAGED_SYSTEM_ERROR   = "2129";
    static final String MAKE_LOCALLY_MANAGED_ONLINE_ERROR   = "2130";
    static final String REORG_UNEXPECTED_RESULTS            = "2131";

    /* Job Wizard Error Messages */
    static final String JOB_SQL_TOO_LONG_ERROR              = "2202";

    // Show SQL Dialog
    static final String SHOW_SQL_TITLE                      = "3001";
    /**
     * Fourteen constants run from 3001 to 3014 with no gap, and no constant here uses 3000. The
     * next values in use are the removal warnings at 3050, so 3015 onward is free up to 3049.
     */
    static final String CLOSE_BUTTON_LABEL                  = "3002";
    static final String OK_BUTTON_LABEL                     = "3003";
    static final String CANCEL_BUTTON_LABEL                 = "3004";
    static final String APPLY_BUTTON_LABEL                  = "3005";
    static final String REVERT_BUTTON_LABEL                 = "3006";
    static final String SHOW_SQL_BUTTON_LABEL               = "3007";
    static final String CREATE_BUTTON_LABEL                 = "3008";
    static final String CREATE_DIALOG_TITLE                 = "3009";
    static final String EDIT_DIALOG_TITLE                   = "3010";
    static final String DEFAULT_DATABASE                    = "3011";
    static final String HIDE_SQL_BUTTON_LABEL               = "3012";
    static final String EDIT_DIALOG_TITLE_FOR_SDK           = "3013";
    static final String EDIT_MULTI_OBJ_DIALOG_TITLE         = "3014";

    /**
     * These two removal warnings sit at 3050 and 3051, apart from the dialog run above, so the
     * values 3015 to 3049 hold no constant in this interface.
     */
    static final String REMOVE_MULTIPLE_OBJECTS_WARNING         = "3050";
    static final String REMOVE_MULTIPLE_OBJECTS_DETAILED_WARNING         = "3051";

    // Error Reporter
    static final String ERROR_REPORTER_TITLE                = "3100";
    /**
     * The error reporter block uses four consecutive ids from 3100 to 3103, and the create methods
     * block below uses three from 3200 to 3202; each of these blocks starts on a hundred boundary.
     */
    static final String ERROR_DETAILS_BTN_LABEL             = "3101";
    static final String ERROR_DETAILS_LABEL                 = "3102";
    static final String ERROR_EXCEPTION_LABEL               = "3103";

    //Create Methods dlg
    static final String CREATE_METHODS_DLG_TITLE            = "3200";
    static final String USE_WIZARD_LABEL                    = "3201";
    static final String USE_PROPERTY_SHEET_LABEL            = "3202";

    //Database Menu Item Labels
    static final String OBJECT                              = "3300";
    /**
     * The menu item labels run from 3300 to 3327 as twenty-eight consecutive values, one name per
     * value. A second constant given one of these values elsewhere would make two names resolve to
     * the same key, and nothing in the interface detects such a duplicate.
     */
    static final String ADVANCED_MODE                       = "3301";
    static final String CREATE                              = "3302";
    static final String CREATE_LIKE                         = "3303";
    static final String REMOVE                              = "3304";
    static final String QUICK_EDIT                          = "3305";
    static final String SHOW_DEPENDENCIESCIES               = "3306";
    static final String ENABLE_ROLES                        = "3307";
    static final String CREATE_TYPE                         = "3308";
    static final String CREATE_TYPE_LIKE                    = "3309";
    static final String REMOVE_TYPE                         = "3310";
    static final String QUICK_EDIT_TYPE                     = "3311";
    static final String RELATED_TOOLS                       = "3312";
    static final String EXPORT_UTILITY_WIZARD               = "3313";
    static final String IMPORT_UTILITY_WIZARD               = "3314";
    static final String LOAD_UTILITY_WIZARD                 = "3315";
    static final String MENU_TOOLS                          = "3316";
    static final String DATA_TOOLS                          = "3317";
    static final String VIEW_SQL_LOG_MENU_ITEM              = "3318";
    static final String ANALYZE_WIZARD                      = "3319";
    static final String SUMMARY_ADVISOR                     = "3320";
    static final String CREATE_WITH_WIZARD                  = "3321";
    static final String SHOW_OBJECT_DDL                     = "3322";
    static final String OBJECT_REPORT                       = "3323";
    static final String GENERATE_REPORT                     = "3324";
    static final String CREATE_REPORT_DEFINITION            = "3325";
    static final String MAKE_LOCALLY_MANAGED                = "3326";
    static final String EDIT_MULTIPLE_OBJECTS               = "3327";

    /**
     * A second menu block begins at 3350 and uses five values through 3354, leaving 3328 to 3349
     * unused between it and the run above.
     */
    static final String QUICK_DIFF_ITEM                     = "3350";
    static final String QUICK_CAPTURE_ITEM                  = "3351";
    static final String CHANGE_MGR_TOOLS                    = "3352";
    static final String DELETE                              = "3353";
    static final String COPY_TABLE_DATA_ITEM                = "3354";

    // Create Object dialog
    static final String CREATE_OBJ_DIALOG_TITLE             = "3400";
    /**
     * The create object dialog takes only 3400 and 3401, and the roles dialog below takes 3500 to
     * 3504, five consecutive ids.
     */
    static final String SEL_OBJ_TYPE_ERR                    = "3401";

    // Roles Dialog
    static final String SELECT_ROLES                        = "3500";
    static final String ALL_BUTTON_TEXT                     = "3501";
    static final String NONE_BUTTON_TEXT                    = "3502";
    static final String RESET_BUTTON_TEXT                   = "3503";
    static final String ENABLE_ROLES_DIALOG_TITLE           = "3504";

    // Wizard JobDialog
    static final String WIZARD_DIALOG_TITLE                 = "3600";
    /**
     * The wizard job dialog ids run from 3600 to 3609 but skip 3607, so this block has nine
     * constants across ten values; WIZARD_DIALOG_ANALYZE_TITLE at 3608 follows
     * WIZARD_JOBSTATUS_SUBMITNOWANDLIBRARY at 3606 in file order.
     */
    static final String WIZARD_DIALOG_EXPORT_TITLE          = "3601";
    static final String WIZARD_DIALOG_IMPORT_TITLE          = "3602";
    static final String WIZARD_DIALOG_LOAD_TITLE            = "3603";
    static final String WIZARD_JOBSTATUS_SUBMITNOW          = "3604";
    static final String WIZARD_JOBSTATUS_SUBMITLIBRARY      = "3605";
    static final String WIZARD_JOBSTATUS_SUBMITNOWANDLIBRARY = "3606";
    static final String WIZARD_DIALOG_ANALYZE_TITLE         = "3608";
    static final String WIZARD_JOBSTATUS_FAILED             = "3609";

    // Database Selection Panel
    static final String AVAILABLE_DATABASES_LABEL           = "3700";
    /**
     * The selection panel block covers 3700 to 3707 consecutively, eight constants, with the
     * partition labels at 3706 and 3707 at its end.
     */
    static final String SELECTED_DATABASES_LABEL            = "3701";
    static final String AVAILABLE_USERS_LABEL               = "3702";
    static final String SELECTED_USERS_LABEL                = "3703";
    static final String ITEM_ALREADY_SELECTED               = "3704";
    static final String ITEMS_ALREADY_SELECTED              = "3705";
    static final String TABLE_FOR_PARTITIONS_ALREADY_SELECTED = "3706";
    static final String PARTITIONS_LABEL                    = "3707";

    // Common to all panels
    static final String JOB_INFO_QUESTION_LABEL             = "3800";
    /**
     * The job panel ids 3800 to 3806 form seven consecutive values, and the page titles and error
     * texts that follow start a new run from 3900 to 3904 without a heading of their own.
     */
    static final String JOB_NAME_LABEL                      = "3801";
    static final String JOB_DESCRIPTION_LABEL               = "3802";
    static final String JOB_SUBMIT_QUESTION_LABEL           = "3803";
    static final String JOB_SUBMIT_LABEL                    = "3804";
    static final String JOB_SAVE_LABEL                      = "3805";
    static final String JOB_SUBMITANDSAVE_LABEL             = "3806";

    static final String WIZARD_DBSELECTION_PAGE_TITLE       = "3900";
    static final String WIZARD_DBSELECTION_PAGE_INTRO_TEXT  = "3901";
    static final String WIZARD_JOBINFO_PAGE_TITLE           = "3902";
    static final String WIZARD_ERR_DBSELECTION              = "3903";
    static final String WIZARD_ERR_JOBINFORMATION           = "3904";

    // Wizard Intro Panel
    static final String WIZARD_INTRO_PAGE_LABEL             = "4000";
    /**
     * The intro panel holds 4000 and 4001, and the schedule panel below has a single id, 4100.
     */
    static final String WIZARD_INTRO_PAGE_SHOWAGAIN_LABEL   = "4001";

    // Wizard Schedule Panel
    static final String WIZARD_SCHEDULE_PAGE_MULTIPLEDB_LABEL = "4100";

    // Wizard Titles
    static final String WIZARD_FULL_TITLE_FORMAT            = "4300";
    /**
     * The title format run is 4300 to 4303, and the access error at 4304 and the execute and
     * submit labels at 4305 and 4306 continue the same sequence, so a new title format added after
     * 4303 must move past 4306 to avoid a clash.
     */
    static final String WIZARD_NO_STEP_TITLE_FORMAT         = "4301";
    static final String WIZARD_SHORT_TITLE_FORMAT           = "4302";
    static final String WIZARD_PAGE_N_OF_M                  = "4303";

    static final String NO_ACCESS_TO_JOB_ERROR              = "4304";

    static final String EXECUTE_NOW                         = "4305";
    static final String SUBMIT_AS_JOB                       = "4306";

    /**
     * The 4400 block has two ids and the reorganize labels below sit at 4480 and 4481, leaving
     * 4402 to 4479 unassigned in this interface.
     */
    static final String NO_DATABASE_APP_EXIT                = "4400";
    static final String ORACLE_NOT_AVAILABLE                = "4401";

    static final String REORG_WIZARD                        = "4480";
    static final String REORGANIZE                          = "4481";

    /**
     * The backup menu block starts at 4500 and runs to 4506 with UNTITLED_LABEL, and the insert
     * and remove button labels continue at 4507 and 4508, so 4500 to 4508 is one unbroken run of
     * nine values.
     */
    static final String MENU_BACKUP                         = "4500";
    static final String MENUITEM_BACKUP_UTILITY_WIZARD      = "4501";
    static final String MENUITEM_CREATE_CONFIG              = "4502";
    static final String MENUITEM_CONFIG_LIBRARY             = "4503";
    static final String MENUITEM_RECOVER_UTILITY_WIZARD     = "4504";
    static final String MENUITEM_CATALOG_UTILITY_WIZARD     = "4505";
    static final String UNTITLED_LABEL                      = "4506";

    static final String INSERT_BUTTON_LABEL                 = "4507";
    static final String REMOVE_BUTTON_LABEL                 = "4508";

    
    /**
     * Large Group of Column Names
     */
    static final String MCWG_DFILE_NAME                     = "5000";
    /**
     * Within each column family the last digit counts up from a decade boundary: the data file
     * columns use 5000 to 5005 and the redo log columns below use 5010 to 5015.
     */
    static final String MCWG_DFILE_TABLESPACE               = "5001";
    static final String MCWG_DFILE_STATUS                   = "5002";
    static final String MCWG_DFILE_SIZE_M                   = "5003";
    static final String MCWG_DFILE_USED_M                   = "5004";
    static final String MCWG_DFILE_USED_PERCENT             = "5005";

    static final String MCWG_REDOLOG_GROUP                  = "5010";
    static final String MCWG_REDOLOG_THREAD                 = "5011";
    static final String MCWG_REDOLOG_STATUS                 = "5012";
    static final String MCWG_REDOLOG_ARCHIVED               = "5013";
    static final String MCWG_REDOLOG_SIZE_K                 = "5014";
    static final String MCWG_REDOLOG_SEQUENCE               = "5015";

    /**
     * The rollback segment columns take 5020, 5021, 5023 and 5025, skipping 5022 and 5024, so
     * these four names are not consecutive and the skipped values hold no constant in this
     * interface.
     */
    static final String MCWG_RBSEG_NAME                     = "5020";
    static final String MCWG_RBSEG_TABLESPACE               = "5021";
    static final String MCWG_RBSEG_SIZE_M                   = "5023";
    static final String MCWG_RBSEG_EXTENTS                  = "5025";

    /**
     * The tablespace columns start at 5030 and then jump to 5032, leaving 5031 unused here; 5032
     * through 5036 then follow without gaps.
     */
    static final String MCWG_TABLESPACE_NAME                = "5030";
    static final String MCWG_TABLESPACE_SIZE_M              = "5032";
    static final String MCWG_TABLESPACE_USED_M              = "5033";
    static final String MCWG_TABLESPACE_TYPE                = "5034";
    static final String MCWG_TABLESPACE_EXTMGMT             = "5035";
    static final String MCWG_TABLESPACE_USED_PERCENT        = "5036";

    /**
     * The archive log columns run from 5040 to 5044, but one more column with the same prefix,
     * MCWG_ARCHIVELOG_BACKUP_COUNT, is declared later with 5065, so gathering this family by
     * declaration position misses it.
     */
    static final String MCWG_ARCHIVELOG_NAME                = "5040";
    static final String MCWG_ARCHIVELOG_FIRSTCHANGENUM      = "5041";
    static final String MCWG_ARCHIVELOG_FIRSTTIME           = "5042";
    static final String MCWG_ARCHIVELOG_ARCHIVALTIME        = "5043";
    static final String MCWG_ARCHIVELOG_DELETED             = "5044";

    /**
     * These two ids carry the MCWI prefix although they sit inside the MCWG numeric area, so a
     * prefix does not mark a range here; 5047 and 5048 are not used before the session block.
     */
    static final String MCWI_INITPARAM_CONFIG_NAME          = "5045";
    static final String MCWI_INITPARAM_COMMENTS             = "5046";

    /**
     * The session columns run from 5049 to 5058 but skip 5053, giving nine constants across ten
     * values.
     */
    static final String MCWI_SESSION_BLANK                  = "5049";
    static final String MCWI_SESSION_ID                     = "5050";
    static final String MCWI_SESSION_STATUS                 = "5051";
    static final String MCWI_SESSION_USERNAME               = "5052";
    static final String MCWI_SESSION_OSUSER                 = "5054";
    static final String MCWI_SESSION_TERMINAL               = "5055";
    static final String MCWI_SESSION_MACHINE                = "5056";
    static final String MCWI_SESSION_PROGRAM                = "5057";
    static final String MCWI_SESSION_CONSUMER_GROUP         = "5058";

    /**
     * The transaction columns use 5060 to 5064, and the next constant takes 5065 in the same
     * decade.
     */
    static final String MCWI_TRANSACTION_GLOBAL_ID          = "5060";
    static final String MCWI_TRANSACTION_LOCAL_ID           = "5061";
    static final String MCWI_TRANSACTION_STATE              = "5062";
    static final String MCWI_TRANSACTION_ADVICE             = "5063";
    static final String MCWI_TRANSACTION_COMMIT_COMMENT     = "5064";
    /**
     * Declared with the archive log prefix but numbered 5065, after the transaction block rather
     * than beside 5040 to 5044; the values right after 5044, 5045 and 5046, are held by the
     * initialization parameter ids.
     */
    static final String MCWG_ARCHIVELOG_BACKUP_COUNT        = "5065";

    /**
     * These session sort columns are declared among the 50xx session ids but carry the values
     * 10046 to 10048, 10038 and 10039. The order of declaration in this file does not follow the
     * numeric order of the ids.
     */
    static final String MCWI_SESSION_SORTCPU                = "10046";
    /**
     * Compared as strings, "10046" sorts before "2000" because the character 1 precedes 2, so a
     * list of these ids ordered with String.compareTo does not follow numeric order; numeric order
     * needs Integer.parseInt on each value first.
     */
    static final String MCWI_SESSION_SORTIO                 = "10047";
    static final String MCWI_SESSION_SORTMEM                = "10048";
    /**
     * With 10038 and 10039 here, SAVE_LIST at 10037 and the statistic ids from 10040, the span
     * from 10037 to 10048 has no free value; 10049 is the only free value before 10050.
     */
    static final String MCWI_SESSION_SORTCURSOR             = "10038";
    static final String MCWI_SESSION_SORTTRANS              = "10039";


    /**
     * The lock columns run from 5068 to 5079, twelve consecutive values starting with LOCK_TITLE,
     * whose name lacks the MCWI prefix of the eleven after it; 5066 and 5067 are not used.
     */
    static final String LOCK_TITLE                            = "5068";
    static final String MCWI_LOCK_USERNAME                    = "5069";
    static final String MCWI_LOCK_SESSID                      = "5070";
    static final String MCWI_LOCK_LOCKTYPE                    = "5071";
    static final String MCWI_LOCK_MODEHELD                    = "5072";
    static final String MCWI_LOCK_MODEREQ                     = "5073";
    static final String MCWI_LOCK_OBJNAME                     = "5074";
    static final String MCWI_LOCK_RESROWID                    = "5075";
    static final String MCWI_LOCK_OBJOWNER                    = "5076";
    static final String MCWI_LOCK_OBJTYPE                     = "5077";
    static final String MCWI_LOCK_RESID1                      = "5078";
    static final String MCWI_LOCK_RESID2                      = "5079";
    
    /**
     * These statistic ids are declared between the 50xx lock and link blocks but carry 10040 to
     * 10045, so they are not numerically near their neighbours in the file; the session name and
     * value ids at 10044 and 10045 continue the same run.
     */
    static final String STATISTIC_TITLE                       = "10040";
    static final String MCWI_STATISTIC_STATISTIC              = "10041";
    static final String MCWI_STATISTIC_VALUE                  = "10042";
    static final String MCWI_STATISTIC_CATEGORY               = "10043";
    static final String MCWI_SESSION_NAME                     = "10044";
    static final String MCWI_SESSION_VALUE                    = "10045";
    
    /**
     * The database link columns take 5080 to 5084 consecutively, and 5085 to 5089 are unused
     * before the next block.
     */
    static final String MCWS_DBLINK_NAME                    = "5080";
    static final String MCWS_DBLINK_USERNAME                = "5081";
    static final String MCWS_DBLINK_HOST                    = "5082";
    static final String MCWS_DBLINK_CREATED                 = "5083";
    static final String MCWS_DBLINK_OWNER                   = "5084";

    /**
     * The procedural object columns run from 5090 to 5097; the function, package body, package and
     * procedure name ids at 5090 to 5093 have one constant each, and the created, last modified,
     * status and owner columns at 5094 to 5097 carry the MCWS_PROCEDURE prefix.
     */
    static final String MCWS_FUNCTION_NAME                  = "5090";
    static final String MCWS_PACKAGEBODY_NAME               = "5091";
    static final String MCWS_PACKAGE_NAME                   = "5092";
    static final String MCWS_PROCEDURE_NAME                 = "5093";
    static final String MCWS_PROCEDURE_CREATED              = "5094";
    static final String MCWS_PROCEDURE_LASTMODIFIED         = "5095";
    static final String MCWS_PROCEDURE_STATUS               = "5096";
    static final String MCWS_PROCEDURE_OWNER                = "5097";

    /**
     * The index columns fill 5100 to 5109 with no value skipped, ten constants in all.
     */
    static final String MCWS_INDEX_NAME                     = "5100";
    static final String MCWS_INDEX_TABLE_OWNER              = "5101";
    static final String MCWS_INDEX_TABLE                    = "5102";
    static final String MCWS_INDEX_TABLE_TYPE               = "5103";
    static final String MCWS_INDEX_TABLE_PARTITIONED        = "5104";
    static final String MCWS_INDEX_LOCALITY                 = "5105";
    static final String MCWS_INDEX_ALIGNMENT                = "5106";
    static final String MCWS_INDEX_OWNER                    = "5107";
    static final String MCWS_INDEX_STATUS                   = "5108";
    static final String MCWS_INDEX_LAST_ANALYZED            = "5109";

    /**
     * The table columns use 5110, 5112 and 5115 to 5119, so 5111, 5113 and 5114 are unused;
     * MCWS_TABLE_NAME at 5115 comes after the owner and partitioned ids both in value and in
     * declaration order.
     */
    static final String MCWS_TABLE_OWNER                    = "5110";
    static final String MCWS_TABLE_PARTITIONED              = "5112";
    static final String MCWS_TABLE_NAME                     = "5115";
    static final String MCWS_TABLE_TABLESPACE               = "5116";
    static final String MCWS_TABLE_ROWS                     = "5117";
    static final String MCWS_TABLE_BLANK                    = "5118";
    static final String MCWS_TABLE_LAST_ANALYZED            = "5119";

    /**
     * The cluster columns skip 5121, using 5120 and then 5122 to 5124.
     */
    static final String MCWS_CLUSTER_OWNER                  = "5120";
    static final String MCWS_CLUSTER_NAME                   = "5122";
    static final String MCWS_CLUSTER_TYPE                   = "5123";
    static final String MCWS_CLUSTER_TABLESPACE             = "5124";

    /**
     * The sequence columns take 5130 to 5137 and the synonym columns below take 5140 to 5144; in
     * both families the owner id has the last value, 5137 and 5144.
     */
    static final String MCWS_SEQUENCE_NAME                  = "5130";
    static final String MCWS_SEQUENCE_MINVALUE              = "5131";
    static final String MCWS_SEQUENCE_MAXVALUE              = "5132";
    static final String MCWS_SEQUENCE_INTERVAL              = "5133";
    static final String MCWS_SEQUENCE_CYCLE                 = "5134";
    static final String MCWS_SEQUENCE_ORDER                 = "5135";
    static final String MCWS_SEQUENCE_CACHE                 = "5136";
    static final String MCWS_SEQUENCE_OWNER                 = "5137";

    static final String MCWS_SYNONYM_NAME                   = "5140";
    static final String MCWS_SYNONYM_OBJECT_OWNER           = "5141";
    static final String MCWS_SYNONYM_OBJECT                 = "5142";
    static final String MCWS_SYNONYM_LINK                   = "5143";
    static final String MCWS_SYNONYM_OWNER                  = "5144";

    /**
     * The trigger ids 5150 to 5155 and the view ids 5160 to 5162 are each consecutive.
     */
    static final String MCWS_TRIGGER_NAME                   = "5150";
    static final String MCWS_TRIGGER_TYPE                   = "5151";
    static final String MCWS_TRIGGER_EVENT                  = "5152";
    static final String MCWS_TRIGGER_TABLE_OWNER            = "5153";
    static final String MCWS_TRIGGER_TABLE_NAME             = "5154";
    static final String MCWS_TRIGGER_OWNER                  = "5155";

    static final String MCWS_VIEW_NAME                      = "5160";
    static final String MCWS_VIEW_STATUS                    = "5161";
    static final String MCWS_VIEW_OWNER                     = "5162";

    /**
     * The partition columns cover 5170 to 5175; 5174 and 5175 are two distinct ids whose names
     * differ only by the _USED part, so swapping them changes which key a caller passes.
     */
    static final String MCWS_PARTITION_NAME                 = "5170";
    static final String MCWS_PARTITION_TABLESPACE           = "5171";
    static final String MCWS_PARTITION_STATUS               = "5172";
    static final String MCWS_PARTITION_ROWS                 = "5173";
    static final String MCWS_PARTITION_BLOCK_USED           = "5174";
    static final String MCWS_PARTITION_BLOCK                = "5175";

    /**
     * Queue table columns run from 5180 to 5186, seven values, with the owner last at 5186.
     */
    static final String MCWS_QUEUETABLE_NAME                = "5180";
    static final String MCWS_QUEUETABLE_QNAME               = "5181";
    static final String MCWS_QUEUETABLE_TYPE                = "5182";
    static final String MCWS_QUEUETABLE_ENQUEUE             = "5183";
    static final String MCWS_QUEUETABLE_DEQUEUE             = "5184";
    static final String MCWS_QUEUETABLE_COMMENT             = "5185";
    static final String MCWS_QUEUETABLE_OWNER               = "5186";

    /**
     * The array type, table type and object type blocks start at 5190, 5200 and 5210 and hold
     * five, four and five ids, and each ends with its OWNER column.
     */
    static final String MCWS_ARRAYTYPE_NAME                 = "5190";
    static final String MCWS_ARRAYTYPE_UPPERBOUND           = "5191";
    static final String MCWS_ARRAYTYPE_ELEMTYPE_OWNER       = "5192";
    static final String MCWS_ARRAYTYPE_ELEMTYPE_NAME        = "5193";
    static final String MCWS_ARRAYTYPE_OWNER                = "5194";

    static final String MCWS_TABLETYPE_NAME                 = "5200";
    static final String MCWS_TABLETYPE_ELEMTYPE_OWNER       = "5201";
    static final String MCWS_TABLETYPE_ELEMTYPE_NAME        = "5202";
    static final String MCWS_TABLETYPE_OWNER                = "5203";

    static final String MCWS_OBJECTTYPE_NAME                = "5210";
    static final String MCWS_OBJECTTYPE_INCOMPLETE          = "5211";
    static final String MCWS_OBJECTTYPE_ATTRIBUTES          = "5212";
    static final String MCWS_OBJECTTYPE_METHODS             = "5213";
    static final String MCWS_OBJECTTYPE_OWNER               = "5214";

    /**
     * These refresh group columns use 5220 to 5224, values distinct from the replication
     * REFRESH_GROUP_* ids at 8159 to 8163, so names with matching suffixes in the two groups are
     * separate keys.
     */
    static final String MCWS_REFRESHGROUP_NAME              = "5220";
    static final String MCWS_REFRESHGROUP_BROKEN            = "5221";
    static final String MCWS_REFRESHGROUP_NEXTDATE          = "5222";
    static final String MCWS_REFRESHGROUP_INTERVAL          = "5223";
    static final String MCWS_REFRESHGROUP_OWNER             = "5224";

    /**
     * Declared ahead of the snapshot block, yet its value 5255 follows the java source ids 5250 to
     * 5254, so the 5250 decade holds six constants split across two places in the file.
     */
    static final String MCWS_JAVACLASS_TYPE                  = "5255";

    /**
     * Snapshot columns run from 5230 to 5238, nine values; the MV_* replication ids at 8150 to
     * 8158 have similar suffixes but distinct values.
     */
    static final String MCWS_SNAPSHOT_NAME                  = "5230";
    static final String MCWS_SNAPSHOT_MASTER_OWNER          = "5231";
    static final String MCWS_SNAPSHOT_MASTER_TABLE          = "5232";
    static final String MCWS_SNAPSHOT_MASTER_LINK           = "5233";
    static final String MCWS_SNAPSHOT_TYPE                  = "5234";
    static final String MCWS_SNAPSHOT_UPDATABLE             = "5235";
    static final String MCWS_SNAPSHOT_CANUSELOG             = "5236";
    static final String MCWS_SNAPSHOT_LAST_REFRESH          = "5237";
    static final String MCWS_SNAPSHOT_OWNER                 = "5238";

    /**
     * Snapshot log columns use three ids, 5240 to 5242, and 5243 to 5249 are unused before the
     * java source block.
     */
    static final String MCWS_SNAPSHOTLOG_TABLE              = "5240";
    static final String MCWS_SNAPSHOTLOG_MASTER             = "5241";
    static final String MCWS_SNAPSHOTLOG_OWNER              = "5242";


    /**
     * The java source columns take 5250 to 5254, and with MCWS_JAVACLASS_TYPE at 5255 the run is
     * unbroken through 5255.
     */
    static final String MCWS_JAVASOURCE_TYPE                = "5250";
    static final String MCWS_JAVASOURCE_CREATED             = "5251";
    static final String MCWS_JAVASOURCE_LAST_MODIFIED       = "5252";
    static final String MCWS_JAVASOURCE_STATUS              = "5253";
    static final String MCWS_JAVASOURCE_OWNER               = "5254";

    /**
     * The schema view block has two ids, 5260 and 5261, and the object privilege block below two
     * more at 5270 and 5271.
     */
    static final String MCWS_SCHEMAVIEW_OBJECT              = "5260";
    static final String MCWS_SCHEMAVIEW_OBJECT_TYPE         = "5261";

    static final String MCWY_OBJPRIV_NAME                   = "5270";
    static final String MCWY_OBJPRIV_GRANTABLE              = "5271";

    /**
     * The profile user column stands alone at 5280, while the profile columns below fill 5290 to
     * 5296, seven consecutive values.
     */
    static final String MCWY_PROFILEUSER_NAME               = "5280";

    static final String MCWY_PROFILE_NAME                   = "5290";
    static final String MCWY_PROFILE_CONNECT_TIME           = "5291";
    static final String MCWY_PROFILE_CONCURRENT_SESSIONS    = "5292";
    static final String MCWY_PROFILE_LOGIN_ATTEMPTS         = "5293";
    static final String MCWY_PROFILE_PASSWORD_LIFETIME      = "5294";
    static final String MCWY_PROFILE_LOCKOUT_TIME           = "5295";
    static final String MCWY_PROFILE_IDLE_TIME              = "5296";

    /**
     * Role columns take 5300 to 5303 and system privilege columns take 5310 and 5311; the
     * ADMINOPTION suffix appears in both with different values, 5301 and 5311.
     */
    static final String MCWY_ROLE_NAME                      = "5300";
    static final String MCWY_ROLE_ADMINOPTION               = "5301";
    static final String MCWY_ROLE_DEFAULT                   = "5302";
    static final String MCWY_ROLE_AUTHENTICATION            = "5303";


    static final String MCWY_SYSPRIV_NAME                   = "5310";
    static final String MCWY_SYSPRIV_ADMINOPTION            = "5311";

    /**
     * User columns run from 5320 to 5327 without gaps, eight values, and 5328 to 5339 are unused
     * before the resource block.
     */
    static final String MCWY_USER_NAME                      = "5320";
    static final String MCWY_USER_ACCOUNT_STATUS            = "5321";
    static final String MCWY_USER_EXPIRE_DATE               = "5322";
    static final String MCWY_USER_AUTHENTICATION            = "5323";
    static final String MCWY_USER_DEFAULT_TABLESPACE        = "5324";
    static final String MCWY_USER_TEMPORARY_TABLESPACE      = "5325";
    static final String MCWY_USER_PROFILE                   = "5326";
    static final String MCWY_USER_CREATED                   = "5327";

    /**
     * The resource group block at 5340 to 5342, the single plan id at 5350 and the ids below each
     * use their own decade.
     */
    static final String MCWY_RSRC_CONSUMERGROUP             = "5340";
    static final String MCWY_RSRC_MANDATORY                 = "5341";
    static final String MCWY_RSRC_DESCRIPTION               = "5342";

    static final String MCWY_RSRC_PLAN                      = "5350";

    /**
     * These ids use 5361, 5362 and 5364 to 5366, skipping 5360 and 5363; the ids that follow
     * continue at 5367 to 5369, so 5364 to 5369 is contiguous.
     */
    static final String MCWY_RSRC_GROUP                     = "5361";
    static final String MCWY_RSRC_SUBPLAN                   = "5362";
    static final String MCWY_RSRC_LEVEL1                    = "5364";
    static final String MCWY_RSRC_LEVEL2                    = "5365";
    static final String MCWY_RSRC_LEVEL3                    = "5366";

    static final String MCWY_RSRC_MAX_PARALLELISM           = "5367";

    static final String MCWY_RSRC_GROUP_ADMINOPTION         = "5368";
    static final String MCWY_RSRC_INITIALGROUP              = "5369";

    /**
     * Dimension columns start here at 5370 to 5372, and the next block continues from 5373 to 5377
     * under the MCW_ prefix or none, so the eight dimension ids from 5370 to 5377 are consecutive
     * under different prefixes.
     */
    static final String MCWS_DIMENSION_OWNER                = "5370";
    static final String MCWS_DIMENSION_NAME                 = "5371";
    static final String MCWS_DIMENSION_STATUS               = "5372";

    static final String MCW_DIMENSION_ALIAS                 = "5373";
    static final String DIMENSION_OLAP_STATUS               = "5374";
    static final String DIMENSION_DISPLAY_NAME              = "5375";
    static final String DIMENSION_PLURAL_NAME               = "5376";
    static final String DIMENSION_DFLT_HIERARCHY            = "5377";

    /**
     * The copy, backup set and last backup ids form one unbroken run from 5401 to 5417 in blocks
     * of five, six and six; MCW_EMPTY, declared much later, takes 5400, just before this run.
     */
    static final String MCWG_COPY_NAME                          = "5401";
    static final String MCWG_COPY_FILENUM                       = "5402";
    static final String MCWG_COPY_COMPLETION_TIME               = "5403";
    static final String MCWG_COPY_CHECKPOINT_SCN                = "5404";
    static final String MCWG_COPY_CHECKPOINT_TIME               = "5405";

    static final String MCWG_BACKUPSET_NAME                     = "5406";
    static final String MCWG_BACKUPSET_COMPLETION_TIME          = "5407";
    static final String MCWG_BACKUPSET_TYPE                     = "5408";
    static final String MCWG_BACKUPSET_DEVICE_TYPE              = "5409";
    static final String MCWG_BACKUPSET_SET_STAMP                = "5410";
    static final String MCWG_BACKUPSET_SET_COUNT                = "5411";

    static final String MCWG_LAST_BACKUP_FILENUM                = "5412";
    static final String MCWG_LAST_BACKUP_CHECKPOINT_SCN         = "5413";
    static final String MCWG_LAST_BACKUP_CHECKPOINT_TIME        = "5414";
    static final String MCWG_LAST_BACKUP_PIECE_NAME             = "5415";
    static final String MCWG_LAST_BACKUP_SET_STAMP              = "5416";
    static final String MCWG_LAST_BACKUP_SET_COUNT              = "5417";

    /**
     * The measure ids 5502 and 5503 sit inside the 5500 to 5513 span that the measure, folder and
     * cube blocks share, in an order that differs from declaration order.
     */
    static final String MCW_MEASURE_NAME                  = "5502";
    static final String MCW_MEASURE_DISPLAY_NAME          = "5503";


    static final String MCW_FOLDER_NAME                  = "5504";
    /**
     * MCW_FOLDER_PARENT_NAME is declared before MCW_FOLDER_CUBE_NAME but has the higher value,
     * 5509 against 5508, so reading these ids in file order does not give numeric order.
     */
    static final String MCW_FOLDER_PARENT_NAME           = "5509";
    static final String MCW_FOLDER_CUBE_NAME             = "5508";
    /**
     * FOLDER_DESCRIPTION at 5500 and FOLDER_NUM_MEASURES at 5501 are the lowest values in the 5500
     * span, though declared after 5504 and 5509.
     */
    static final String FOLDER_DESCRIPTION               = "5500";
    static final String FOLDER_NUM_MEASURES              = "5501";


    /**
     * The cube columns use 5505 to 5507 and then 5510 to 5513, around the folder ids 5508 and
     * 5509, so the cube block holds seven ids in two numeric pieces.
     */
    static final String MCW_CUBE_OWNER                   = "5505";
    static final String MCW_CUBE_NAME                    = "5506";
    static final String MCW_CUBE_STATUS                  = "5507";
    static final String CUBE_DISPLAY_NAME                = "5510";
    static final String CUBE_FACT_TYPE                   = "5511";
    static final String CUBE_FACT_OWNER                  = "5512";
    static final String CUBE_FACT_TABLE                  = "5513";


    /**
     * Declared last among the column ids, yet its value 5400 is directly below the first copy id,
     * 5401, so 5400 through 5417 are all taken.
     */
    static final String MCW_EMPTY                         = "5400";

    // SQL Log Viewer
    static final String SQL_LOG_DLG_TITLE                 = "7000";
    /**
     * The log viewer ids run from 7000 to 7005 with no gap, and DATE_FORMAT at 7004 lies inside
     * this run.
     */
    static final String SQL_LOG_REFRESH                   = "7001";
                        
    static final String SQL_LOG_CLEAR                     = "7002";
    static final String SQL_LOG_CLOSE                     = "7003";
    static final String DATE_FORMAT                       = "7004";
    
    static final String SQL_LOG_INFO                      = "7005";
    //Other Labels and Names
    static final String NAME_COLUMN_TEXT                    = "8000";
    /**
     * The general label ids from 8000 to 8082 are grouped by blank lines rather than headings;
     * within that span 8040, 8043 and 8048 are the only unused values.
     */
    static final String VALUE_COLUMN_TEXT                   = "8001";
    
    static final String DEFAULT_HEADER_LABEL                = "8002";
    static final String DYNAMIC_HEADER_LABEL                = "8003";
    
    /**
     * The database summary ids run from 8004 to 8011; MCWG_REDOLOG_NO_MEMBERS at 8012 carries the
     * redo log prefix but continues this run rather than the MCWG_REDOLOG columns at 5010 to 5015.
     */
    static final String DB_GEN_HOST_NAME                    = "8004";
    static final String DB_GEN_DB_NAME                      = "8005";
    static final String DB_GEN_DB_VERSION                   = "8006"; 
    static final String DB_GEN_INSTANCE_NAME                = "8007";
    static final String DB_GEN_INST_START_TIME              = "8008";
    static final String DB_GEN_RESTRICTED                   = "8009";
    static final String DB_GEN_ARCHIVE_LOG_MODE             = "8010";
    static final String DB_GEN_READ_ONLY_MODE               = "8011";
    static final String MCWG_REDOLOG_NO_MEMBERS             = "8012";
    
    static final String TOTAL_SPACE                         = "8013";
    static final String TOTAL_EXTENTS                       = "8014";
    
    /**
     * Session and instance figures run from 8015 to 8025, eleven consecutive values.
     */
    static final String SERIAL_NO                           = "8015";
    static final String PHYSICAL_READS                      = "8016";
    static final String PHYSICAL_WRITES                     = "8017";
    static final String CPU_UTILZATION_PERCENT              = "8018";
    static final String SESSION_OS_PID                      = "8019";
    static final String SESSION_ORACLE_PID                  = "8020";
    static final String SESSION_LOGON_TIME                  = "8021";
    static final String ARCHIVER_WAITING                    = "8022";
    static final String CURRENT_NO_PROCESSES                = "8023";
    static final String MAX_NO_PROCESSES                    = "8024";
    static final String BUFFER_CACHE_HIT_RATE               = "8025";
    
    /**
     * Wait event ids take 8026 to 8028 and the lock ids below take 8029 to 8032; these LOCK_*
     * values do not overlap the MCWI_LOCK_* columns at 5068 to 5079.
     */
    static final String EVENT                               = "8026";
    static final String TIME_WAITED                         = "8027";
    static final String TOTAL_WAITS                         = "8028";
    
    static final String LOCK_TYPE                           = "8029";
    static final String OBJECT_NAME                         = "8030";
    static final String LOCK_MODE                           = "8031";
    static final String LOCK_REQUEST                        = "8032";
    
    /**
     * The segment ids run from 8033 to 8039, 8040 is not used, and CURRENT_EXTENT below resumes at
     * 8041.
     */
    static final String SEGMENT                             = "8033";
    static final String SEGMENT_TYPE                        = "8034";
    static final String NO_EXTENTS                          = "8035";
    static final String MAX_EXTENTS                         = "8036";
    static final String NEXT_EXTENT                         = "8037";
    static final String OBJECT_ID                           = "8038";
    static final String TRANSACTION                         = "8039";
    
    static final String CURRENT_EXTENT                      = "8041";
    static final String CURRENT_BLOCK                       = "8042";
        
    /**
     * ACTIVE_TXNS through NUM_BYTES_WRITTEN fill 8044 to 8047, after 8043 is skipped following
     * CURRENT_BLOCK.
     */
    static final String ACTIVE_TXNS                         = "8044"; 
    static final String HEADER_GETS                         = "8045";
    static final String HEADER_WAITS                        = "8046";
    static final String NUM_BYTES_WRITTEN                   = "8047";
    
    /**
     * The data file I/O ids cover 8049 to 8055, seven values, after the unused 8048.
     */
    static final String DATAFILE                            = "8049";        
    static final String PHYSICAL_BLKS_READ                  = "8050";        
    static final String PHYSICAL_BLKS_WRITTEN               = "8051";        
    static final String READ_TIME                           = "8052";        
    static final String WRITE_TIME                          = "8053";        
    static final String BLOCKS_PER_READ                     = "8054";        
    static final String BLOCKS_PER_WRITE                    = "8055";     
    
    /**
     * 8056 to 8061 hold the database description labels, and 8062 to 8071 below continue with no
     * gap.
     */
    static final String DATABASE_LABEL                      = "8056";     
    static final String DATA_LABEL                          = "8057";         
    static final String DB_GLOBAL_NAME                      = "8058";    
    static final String DB_SOFTWARE                         = "8059";    
    static final String DB_OPTION                           = "8060";    
    static final String DB_NLS_DESCRIPTION                  = "8061";    
    
    static final String NUM_OBJECTS                         = "8062"; 
    static final String SYSDBA_USER                         = "8063"; 
    static final String SYSOPER_USER                        = "8064"; 
    static final String ERROR_POSITION                      = "8065"; 
    static final String ERROR_TEXT                          = "8066"; 
    static final String TABLE_NAME                          = "8067"; 
    static final String NUM_EXECUTIONS                      = "8068"; 
    static final String BUFFER_GETS                         = "8069"; 
    static final String ROWS_PROCESSED                      = "8070"; 
    static final String SQL_STATEMENT                       = "8071";
    
    /**
     * This run ends at AVG_ROW_LEN, 8082, and the replication block resumes at 8100, leaving 8083
     * to 8099 unused.
     */
    static final String COMMAND_TYPE                        = "8072"; 
    static final String GETS                                = "8073"; 
    static final String MAXSIZE                             = "8074"; 
    static final String LAST_ANALYZED                       = "8075"; 
    static final String SEGMENT_NAME                        = "8076"; 
    static final String INDEX_NAME                          = "8077"; 
    static final String FREE_M                              = "8078"; 
    static final String FREE_PERCENT                        = "8079"; 
    static final String CONSTRAINT_NAME                     = "8080";
    static final String CHAINED_COUNT_PCT                   = "8081";
    static final String AVG_ROW_LEN                         = "8082";
    
    
    // Replication Monitor 
    static final String CURRENT_DB_NAME                     = "8100";
    /**
     * The replication ids are consecutive from 8100 to 8164 with no value skipped across all the
     * blank-line groups below, so a new id here can only take 8165 or a value outside this span
     * without a clash.
     */
    static final String NUM_ADMIN_REQUESTS                  = "8101";
    static final String NUM_ADMIN_REQUEST_ERRORS            = "8102";
    static final String NUM_DEFERRED_TRANS                  = "8103";
    static final String NUM_DEFERRED_TRAN_ERRORS            = "8104";
    static final String NUM_COMPLETE_TRANS                  = "8105";
    
    static final String SOURCE                              = "8106";
    static final String DESTINATION                         = "8107";
    static final String JOB_ID                              = "8108";
    static final String JOB_SCHEMA                          = "8109";
    static final String JOB_DEFINITION                      = "8110";
    static final String STATUS                              = "8111";
    static final String START                               = "8112";
    static final String INTERVAL                            = "8113";
    
    /**
     * TIME_SINCE_LAST_PURGE at 8114 is one of three names sharing this stem;
     * TIME_SINCE_LAST_PURGE1 and TIME_SINCE_LAST_PURGE2 hold 10055 and 10059, so each is a
     * separate key.
     */
    static final String TIME_SINCE_LAST_PURGE               = "8114";
    static final String TXNS_PURGED                         = "8115";
    static final String LAST_TXN_COUNT                      = "8116";
    static final String LAST_ERROR_NUMBER                   = "8117";
    static final String LAST_ERROR_MESSAGE                  = "8118";
    static final String TOTAL_TXN_COUNT                     = "8119";
    static final String AVG_THROUGHPUT                      = "8120";
    static final String AVG_LATENCY                         = "8121";
    static final String REFRESH_GROUP                       = "8122";
    static final String MASTER_GROUP                        = "8123";
    static final String SITES                               = "8124";
    static final String MASTER_DEF_SITE                     = "8125";
    static final String NUM_MASTER_GROUPS                   = "8126";
    static final String NUM_REG_MV_GROUPS                   = "8127";
    static final String NUM_REG_MVS                         = "8128";
    static final String NUM_MVLOGS                          = "8129";
    static final String NUM_TEMPLATES                       = "8130";
    static final String NUM_MV_GROUPS                       = "8131";
    static final String NUM_MVS                             = "8132";
    static final String NUM_REFRESH_GROUPS                  = "8133";
    
    /**
     * The log table ids take 8134 to 8139, and OWNER at 8135 is a general name whose value differs
     * from every *_OWNER column in the 50xx range.
     */
    static final String LOG_TABLE                           = "8134";
    static final String OWNER                               = "8135";
    static final String MASTER                              = "8136";
    static final String ROWIDS                              = "8137";
    static final String PRIMARY_KEY                         = "8138";
    static final String FILTER_COLUMNS                      = "8139";
    
    
    /**
     * The template ids run from 8141 to 8145 after MV_OBJECT_ID at 8140.
     */
    static final String MV_OBJECT_ID                        = "8140";
    static final String TEMPLATE_NAME                       = "8141";
    static final String TEMPLATE_OWNER                      = "8142";
    static final String TEMPLATE_PUBLIC                     = "8143";
    static final String TEMPLATE_INSTANTIATED               = "8144";
    static final String TEMPLATE_COMMENT                    = "8145";
    
    /**
     * The group ids 8146 to 8149 are followed directly by the MV columns starting at 8150.
     */
    static final String MV_GROUP_NAME                       = "8146";
    static final String MV_GROUP_MASTER                     = "8147";
    static final String MV_GROUP_PROPAGATION                = "8148";
    static final String MV_GROUP_REMARK                     = "8149";
    
    static final String MV_NAME                             = "8150";
    static final String MV_SCHEMA                           = "8151";
    static final String MV_MASTER_OWNER                     = "8152";
    static final String MV_MASTER_TABLE                     = "8153";
    static final String MV_MASTER_LINK                      = "8154";
    static final String MV_TYPE                             = "8155";
    static final String MV_UPDATEABLE                       = "8156";
    static final String MV_CAN_USE_LOG                      = "8157";
    static final String MV_LAST_REFRESH                     = "8158";
    
    /**
     * These REFRESH_GROUP_* ids at 8159 to 8163 are separate keys from REFRESH_GROUP at 8122 as
     * well as from the column ids at 5220 to 5224.
     */
    static final String REFRESH_GROUP_NAME                  = "8159";
    static final String REFRESH_GROUP_OWNER                 = "8160";
    static final String REFRESH_GROUP_BROKEN                = "8161";
    static final String REFRESH_GROUP_NEXT_DATE             = "8162";
    static final String REFRESH_GROUP_INTERVAL              = "8163";
    
    /**
     * DEFAULT_USED at 8164 closes the contiguous replication span that began at 8100.
     */
    static final String DEFAULT_USED                        = "8164";
    // View Object DDL Dialog
    static final String OBJECT_DDL_DIALOG_TITLE            = "9000";
    /**
     * The DDL dialog ids are 9000 to 9005, six consecutive values and the only ids in the 9000s
     * here.
     */
    static final String GENERATING_OBJECT_DDL               = "9001";
    static final String SAVE_AS_BUTTON                      = "9002";
    static final String SAVE_OBJECT_DDL_CAPTION             = "9003";
    static final String FILE_SAVED_SUCCESSFULLY             = "9004";
    static final String FILE_SAVE_ERROR                     = "9005";
        
    // SQL Logging
    static final String SQL_LOGGING                         = "10005";
    /**
     * The SQL logging ids run from 10005 to 10027 without a gap, twenty-three values; with the
     * report ids from 10028 and the sort and statistic ids declared earlier, 10005 through 10048
     * is one unbroken block.
     */
    static final String VIEW_SQL_LOGGING                    = "10006";
    static final String SQL_LOGGING_FILE_INTRO_LABEL        = "10007";
    static final String SQL_LOGGING_FILE_OPTIONS            = "10008";
    static final String SQL_LOGGING_FILE_NAME_LABEL         = "10009";
    static final String SQL_LOGGING_BROWSE_BUTTON           = "10010";
    static final String SQL_LOGGING_MAX_FILESIZE_LABEL      = "10011";
    static final String SQL_LOGGING_COPYPREV_CHKBOX         = "10012";
    static final String SQL_LOGGING_OPTIONS                 = "10013";
    static final String SQL_LOGGING_DDL                     = "10014";
    static final String SQL_LOGGING_DML                     = "10015";
    static final String SQL_LOGGING_DDL_DML                 = "10016";
    static final String SQL_LOGGING_ENABLE                  = "10017";
    static final String SQL_LOGGING_INTRO_LABEL             = "10018";
    static final String SQL_LOGGING_MAX_ROWS_LABEL          = "10019";
    static final String SQL_LOGGING_ADM_COL                 = "10020";
    static final String SQL_LOGGING_DB_COL                  = "10021";
    static final String SQL_LOGGING_DBUSER_COL              = "10022";
    static final String SQL_LOGGING_TIME_COL                = "10023";
    static final String SQL_LOGGING_SQL_COL                 = "10024";
    static final String SHORT_MBYTES_LABEL                  = "10025";
    static final String SQL_LOGGING_TITLE                   = "10026";
    static final String VIEW_SQL_LOGGING_TITLE              = "10027";

    static final String CREATE_REPORT                       = "10028";
    static final String CREATE_SLR_REPORT                   = "10029";
    static final String CREATE_DBCONFIG_REPORT              = "10030";
    static final String GOTO_WEBSITE                        = "10031";
    static final String EDIT_REPORT_DEFNS                   = "10032";
    static final String FIND_DB_OBJECTS_MENU_ITEM           = "10033";
    static final String VIEW_PUBLISHED_REPORTS              = "10034";
    static final String CREATE_REPORT_MENU_ITEM             = "10035";
    static final String SAVE_PROPERTIES                     = "10036";
    static final String SAVE_LIST                           = "10037";

    /**
     * 10050 to 10053 are consecutive, but 10054 is skipped, so TIME_SINCE_LAST_PURGE1 takes 10055.
     */
    static final String AVERAGE_NO_CALLS                    = "10050";
    static final String CALLS_ENQUEUED                      = "10051";
    static final String INCOMING_RATE_TXN                   = "10052";
    static final String TIME_SINCE_LAST_ENQUEUE             = "10053";
    static final String TIME_SINCE_LAST_PURGE1              = "10055";

    /**
     * Names ending in 1 or 2 are separate keys from their plain forms: JOB_SCHEMA1 at 10057
     * differs from JOB_SCHEMA at 8109 by 1948, and TIME_SINCE_LAST_ENQUEUE2 at 10058 differs from
     * TIME_SINCE_LAST_ENQUEUE at 10053.
     */
    static final String TXNS_ENQUEUED                       = "10056";
    static final String JOB_SCHEMA1                         = "10057";
    static final String TIME_SINCE_LAST_ENQUEUE2            = "10058";
    static final String TIME_SINCE_LAST_PURGE2              = "10059";

    static final String SUMMARY_ADVISOR_TITLE               = "10060";

    /**
     * With SUMMARY_ADVISOR_TITLE at 10060 and MCWI_SESSION_TIMEOUT at 10063, the values 10060 to
     * 10063 are consecutive across three separate declarations.
     */
    static final String CUBE_AND_DIMENSION_ONLY             = "10061";
    static final String NUMBER_ONLY                         = "10062";

    static final String MCWI_SESSION_TIMEOUT                = "10063";

    /**
     * The java load ids take 10064 to 10067, and 10068 and 10069 are unused before 10070.
     */
    static final String LOAD_JAVA                           = "10064";
    static final String DROP_JAVA                           = "10065";
    static final String NUMBER_OF_CLASSES                   = "10066";
    static final String EXPORT_CLASS                        = "10067";


    /**
     * These short MCWS names at 10070 to 10075 do not share values with the longer MCWS_* names in
     * the 5080 to 5255 range.
     */
    static final String MCWS_OWNER                          = "10070";
    static final String MCWS_SCHEMA_URL                     = "10071";
    static final String MCWS_LOCAL                          = "10072";
    static final String MCWS_ELEMENT                        = "10073";
    static final String MCWS_TYPE                           = "10074";
    static final String MCWS_OBJNAME                        = "10075";

    static final String RUN_SQL                             = "10076";

    /**
     * The resource ids run from 10077 to 10084 after RUN_SQL at 10076, mixing the MCW_ and MCWS_
     * prefixes within one consecutive block.
     */
    static final String MCW_XDB_RESOURCE_NAME               = "10077";
    static final String MCWS_XDB_CREATED                    = "10078";
    static final String MCWS_XDB_LASTMODIFIED               = "10079";
    static final String MCW_XDB_OWNER                       = "10080";
    static final String MCWS_XDB_CREATOR                    = "10081";
    static final String MCWS_XDB_MODIFIER                   = "10082";
    static final String MCWS_XDB_LANGUAGE                   = "10083";
    static final String MCW_XDB_RESOUCE_BLANK               = "10084";

    /**
     * 10085 to 10088 continue the run, with OLAP_SUMMARY_ADVISOR at 10088 just before the last
     * block.
     */
    static final String CREATE_CUBE_USING_WIZARD            = "10085";
    static final String CREATE_DIM_USING_WIZARD             = "10086";
    static final String CREATE_MEASURE_FOLDERS              = "10087";

    static final String OLAP_SUMMARY_ADVISOR                = "10088";

    // messages about going to 10i console
    static final String USE_10I_CONSOLE_BACKUP_MSG          = "10089";
    /**
     * These message ids from 10089 to 10093 hold the highest values here; 10093 is the largest, so
     * every numeric id parses into an int, and a new id above 10093 collides with none in this
     * interface.
     */
    static final String USE_10I_CONSOLE_DATA_MSG            = "10090";
    static final String USE_10I_CONSOLE_ANALYZE_MSG         = "10091"; 
    static final String USE_10I_CONSOLE_REORG_MSG           = "10092";
    static final String USE_10I_CONSOLE_LOCALLY_MANAGED_TS_MSG = "10093";
    }
