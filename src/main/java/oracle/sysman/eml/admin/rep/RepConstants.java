/*
 * Gathers the shared vocabulary of the repository administration pages. Most fields are string
 * keys that name page data, request parameters, tables, shuttles, destinations, events and error
 * flags. A few are numeric limits, column indexes and status codes. No method is declared, and
 * every field is an interface constant, so it is implicitly public, static and final; a class that
 * implements the interface can use the names unqualified. Lookups match on the stored text, not on
 * the field name. Two fields with the same value therefore address the same entry, and changing a
 * value changes which entry every user of that field reaches.
 */
package oracle.sysman.eml.admin.rep;

/**
 * Implementing this interface only brings the constants into scope, since no method is declared.
 * Code that stores a value and code that reads it back stay in step as long as both go through the
 * same field here rather than through retyped text.
 */
public interface RepConstants {

    /**
     * These four limits are written without final, but an interface field is always implicitly
     * final, so they cannot be reassigned. Role names and user names share the limit of 30
     * characters, a role description allows 64 and a password 32. DESCRIPTION_LENGTH further down
     * is a separate limit of 256.
     */
    public static int ROLENAME_MAX_LEN = 30;
    public static int ROLEDESC_MAX_LEN = 64;
    public static int USERNAME_MAX_LEN = 30;
    public static int USERPASS_MAX_LEN = 32;


    /**
     * The repository status keys from here to JOB_NAME_PROPERTY each hold distinct text. A lookup
     * with one of them cannot reach the entry of another key in this group.
     */
    public static final String REP_TIMESTAMP             = "repTimestamp";
    public static final String REP_HEADER                = "repHeader";
    public static final String LOADER_DIRECTORY          = "loaderDirectory";
    public static final String LOADER_FILES_WAITING      = "loaderFilesWaiting";
    public static final String LOADER_FILE_MAX_WAIT      = "loaderFileMaxWait";
    public static final String LOADER_SCHEDULE           = "loaderSchedule";
    public static final String METRIC_COUNT              = "metricCount";
    public static final String REP_SERVICE               = "repService";
    public static final String REP_SERVICE_LINK          = "repServiceLink";
    public static final String REP_SERVICE_NODE          = "repServiceNode";
    public static final String REP_SERVICE_OK            = "okNode";
    public static final String REP_SERVICE_NO            = "noNode";
    public static final String REP_SIZE                  = "repSize";
    public static final String REP_USER                  = "repUser";
    public static final String ROLLUP_JOB_STATUS         = "rollupJobStatus";
    public static final String ROLLUP_JOB_DETAILS        = "rollupJobDetails";
    public static final String TARGET_COUNT              = "targetCount";
    public static final String JOB_NAME                  = "jobName";
    public static final String JOB_THROUGHPUT            = "jobThroughput";
    public static final String JOB_ERRORS                = "jobErrors";
    public static final String JOB_FAILURES              = "jobFailures";
    public static final String JOB_BROKEN                = "jobBroken";
    public static final String JOB_LAST_RUN              = "jobLastRun";
    public static final String JOB_RUNNING               = "jobRunning";
    public static final String JOB_AVG_EXECUTION         = "jobAvgExecution";
    public static final String JOB_NEXT_RUN              = "jobNextRun";
    public static final String JOB_NAME_PROPERTY         = "jobNameProperty";
    /**
     * Unlike the camel-case keys around them, these three values start with a capital letter, and
     * CHRONOS_ROLLUP_NAME contains a space. String.equals is case sensitive, so a match needs the
     * exact capitals and the space.
     */
    public static final String LOADER_NAME               = "Loader";
    public static final String ROLLUP_NAME               = "Rollup";
    public static final String CHRONOS_ROLLUP_NAME       = "Chronos Rollup";

    // Job Stats
    public static final String JOB_TOTAL_TIME            = "jobTime";
    /**
     * The stored text does not mirror the field name here. JOB_TOTAL_TIME holds "jobTime", and
     * JOB_AVG_SQL_TIME below holds "sqlAvg". A search for the text in page definitions must
     * therefore use the value, not the constant's name.
     */
    public static final String JOB_TOTAL_ROWS            = "jobRows";
    public static final String JOB_TOTAL_RUNS            = "jobRuns";
    public static final String JOB_AVG_TIME              = "jobAvg";
    public static final String JOB_AVG_RUN_TIME          = "jobAvgRun";
    public static final String SQL_DATA                  = "sqlData";
    public static final String JOB_TOTAL_SQL_TIME        = "sqlTime";
    public static final String JOB_AVG_SQL_TIME          = "sqlAvg";
    public static final String JOB_AVG_ROWS_PER_RUN      = "runAvg";
    public static final String JOB_SINCE                 = "jobSince";
    public static final String JOB_DEST                  = "jobDest";
    public static final String JOB_IMAGE                 = "jobImage";

    // Loader Errors
    public static final String ERROR_FILENAME            = "errorFilename";
    public static final String ERROR_TYPE                = "errorType";
    public static final String ERROR_TEXT                = "errorText";
    public static final String ERROR_ADVICE_DEST         = "errorAdviceDest";
    /**
     * Appending DEST_SUFFIX to a key yields several destination keys declared further down. For
     * example, LAST_KNOWN_CPU "lastKnownCpu" plus "Dest" gives "lastKnownCpuDest", the value of
     * LAST_KNOWN_CPU_DEST. The same holds for LAST_KNOWN_MEM, REG_FILE, NUM_THREAD and METRIC_ERR.
     * It does not hold for EMD_TGTS_UNCONFIG_DEST, whose value "tgtsUnconfigDest" lacks the "emd"
     * start of EMD_TGTS_UNCONFIG.
     */
    public static final String DEST_SUFFIX               = "Dest";
    public static final String TAG_SUFFIX                = "Tag";

    /**
     * Every destination key in this run ends in "DestPage", except ERROR_DEST, which holds
     * "errorDest". Code that builds or parses such keys by suffix has to treat that one apart.
     */
    public static final String PATCH_PARAMS_DESTINATION_KEY = "patchParamsDestPage";
    public static final String ERROR_DEST                = "errorDest";
    public static final String REPOSITORY_INFO_DESTINATION_KEY = "repInfoDestPage";
    public static final String AGENTS_DESTINATION_KEY    = "agentsDestPage";
    public static final String MANAGE_USERS_DESTINATION_KEY = "manageUsersDestPage";
    public static final String CREDENTIALS_DESTINATION_KEY = "credentialsDestPage";
    public static final String ROLE_PRIVS_DESTINATION_KEY = "rolePrivsDestPage";
    public static final String TARGET_GROUPS_DESTINATION_KEY = "targetGroupsDestPage";
    public static final String MANAGE_COMP_TARGETS_DESTINATION_KEY = "manageCompTargetsDestPage";
    public static final String MANAGE_WEBSITE_DESTINATION_KEY = "manageWebsiteDestPage";
    public static final String EMAIL_GATEWAY_SETUP_DESTINATION_KEY = "emailGatewaySetupDestPage";
    public static final String SNMP_TRAP_SETUP_DESTINATION_KEY = "snmpTrapSetupDestPage";
    public static final String PROGRAM_DEVICE_DESTINATION_KEY = "programDeviceDestPage";
    public static final String SSL_SETUP_DESTINATION_KEY = "sslSetupDestPage";
    public static final String RPW_DESTINATION_KEY = "rpwDestPage";


    // Admin Page Flow

    public static final String PATCH_PARAMS_SELECTED     = "patchParamsSelected";
    /**
     * Each page-flow value ends in "Selected" and drops any ADMIN prefix of its field name. For
     * example, ADMIN_USER_SELECTED holds "userSelected" and ADMIN_MAIN_SELECTED holds
     * "mainSelected". BLACKOUT_SELECTED and LICENSE_SETUP_SELECTED further down follow the same
     * pattern.
     */
    public static final String ADMIN_MAIN_SELECTED       = "mainSelected";
    public static final String ADMIN_USER_SELECTED       = "userSelected";
    public static final String ADMIN_ROLE_SELECTED       = "roleSelected";
    public static final String ADMIN_ROLE_PRIVS_SELECTED = "rolePrivsSelected";
    public static final String CREDENTIALS_SELECTED      = "credentialsSelected";
    public static final String ADMIN_COMP_TARGET_SELECTED = "compTargetSelected";
    public static final String ADMIN_WEBSITE_SELECTED    = "manageWebsiteSelected";
    public static final String ADMIN_NOTIF_PREF_SELECTED = "notifPrefSelected";
    public static final String SNMP_TRAP_SELECTED        = "snmpTrapSelected";
    public static final String PROGRAM_DEVICE_SELECTED   = "programDeviceSelected";
    public static final String ADMIN_EMD_SELECTED        = "emdSelected";
    public static final String SSL_SETUP_SELECTED        = "sslSetupSelected";
    public static final String RPW_SELECTED          = "rpwSelected";

    // admin user and role events
    public static final String ADD                       = "add";
    public static final String DELETE                    = "delete";
    public static final String EDIT                      = "edit";
    public static final String SELECTED                  = "selected";
    public static final String CANCEL                    = "cancel";
    public static final String ROLE                      = "role";
    public static final String TARGET                    = "target";
    public static final String USER                      = "user";
    public static final String RADIO                     = "radio";
    /**
     * YES_EVENT and NO_EVENT are capitalised, "Yes" and "No", while the other event names are
     * lower case. An equals test against "yes" would not match YES_EVENT.
     */
    public static final String YES_EVENT                 = "Yes";
    public static final String UPDATE_EVENT              = "update";
    public static final String NO_EVENT                  = "No";

    // User and Role properties
    public static final String USER_NAME_PROPERTY        = "userName";
    public static final String USER_PASSWORD_PROPERTY    = "userPassword";
    /**
     * The value "verifyPassword" lacks the "user" start that the two keys above carry. The field
     * name and its text differ here.
     */
    public static final String USER_VERIFY_PASSWORD_PROPERTY = "verifyPassword";
    public static final String OPERATION_PROPERTY        = "operation";
    public static final String IS_PRIVILEGED_DB_USER_KEY = "isPrivilegedDBUser";
    public static final String TO_GRANT_DB_PRIV          = "toGrantDBPriv";
    public static final String TO_GRANT_MGMT_ROLE        = "toGrantMgmtRole";
    public static final String DB_SYS_PRIV_SUMMARY       = "dbSysPrivSummary";
    public static final String DB_ROLE_SUMMARY           = "dbRoleSummary";


    /**
     * Unlike the camel-case keys, these two values are upper-case words separated by spaces.
     * SELECT ANY DICTIONARY is the name of an Oracle Database system privilege, so its exact
     * spelling, spaces included, matters wherever it is compared.
     */
    public static final String MGMT_USER_ROLE            = "MGMT USER";
    public static final String SELECT_ANY_DICT_PRIV      = "SELECT ANY DICTIONARY";


    // keys
    public static final String USER_MANAGER_DESC        = "userManagerDesc";
    public static final String USER_DESTINATION         = "userDestination";
    public static final String ROLE_DESTINATION         = "roleDestination";
    public static final String CREDENTIAL_DESTINATION   = "credentialDestination";
    public static final String DESCRIPTION              = "description";

    // User/Role Management Properties
    public static final String CREDENTIAL_DESCRIPTION   = "credentialDescription";

    public static final String ROLE_DESCRIPTION         = "roleDescription";
    /**
     * These three values use lower case with underscores ("role_cache", "user_cache", "sys_privs")
     * rather than camel case. Retyped text must keep the underscores to reach the same entry.
     */
    public static final String ROLE_CACHE               = "role_cache";
    public static final String USER_CACHE               = "user_cache";
    public static final String SYS_PRIVS                = "sys_privs";


    public static final String SELECTED_TARGET_PRIVS    = "selected_target_privs";
    /**
     * Its value is SELECTED_TARGET_PRIVS's text prefixed with "orig_". The original and the
     * current selection therefore live under different keys and never overwrite each other.
     */
    public static final String ORIG_SELECTED_TARGET_PRIVS = "orig_selected_target_privs";
    public static final String SELECTED_USERS           = "selected_users";
    public static final String AVAIL_TARGET_PRIVS       = "available_target_privs";
    /**
     * Holds only "tgt", much shorter than its field name. A search for the key in page definitions
     * has to use this text.
     */
    public static final String TARGET_TYPE_LIST         = "tgt";
    public static final String TARGET_PRIVS_TABLE       = "roleAdminTargetPrivsTable";
    public static final String AVAIL_TARGET             = "availTarget";
    public static final String SEL_TARGET               = "selTarget";
    public static final String AVAIL_USER               = "availUser";
    public static final String SEL_USER                 = "selUser";
    public static final String AVAIL_ROLE               = "availRole";
    public static final String AVAIL_DESC               = "availDesc";
    public static final String SEL_ROLE                 = "selRole";
    public static final String SEL_DESC                 = "selDesc";
    public static final String TYPE_CHOICE              = "typeChoice";
    public static final String TARGET_TYPE_TABLE        = "targetTypeTable";
    /**
     * Holds "allTargetTypes", the same text as ALL_TARGET_TYPES_KEY further down. Either field
     * reads and writes the same entry.
     */
    public static final String ALL_TARGET_TYPES         = "allTargetTypes";
    public static final String UPDATE_URL               = "updateUrl";
    public static final String PARENT_URL               = "parentUrl";
    public static final String ROLE_NAME_PROPERTY       = "roleName";
    public static final String CREDENTIAL_NAME_PROPERTY = "credentialName";


    // Shuttle Target range parameters
    public static final String AVAILABLE_ROLES             = "availableRoles";
    public static final String AVAILABLE_TARGETS           = "availableTargets";
    public static final String AVAILABLE_USERS             = "availableUsers";
    public static final String SELECTED_ROLES              = "selectedRoles";
    public static final String SELECTED_TARGETS            = "selectedTargets";
    /**
     * SELECTED_TARGETS_LIST holds "selectedList" without "Targets", while SELECTED_USERS_LIST
     * holds "selectedUserList". The two names are not built the same way.
     */
    public static final String SELECTED_TARGETS_LIST       = "selectedList";
    public static final String SELECTED_USERS_LIST         = "selectedUserList";

    /**
     * Each header key is the matching shuttle list key plus "Header". For example, AVAILABLE_ROLES
     * "availableRoles" gives "availableRolesHeader", and SELECTED_USERS "selectedUsers" gives
     * "selectedUsersHeader". The pattern holds for all six pairs.
     */
    public static final String AVAILABLE_ROLES_HEADER      = "availableRolesHeader";
    public static final String SELECTED_ROLES_HEADER       = "selectedRolesHeader";
    public static final String AVAILABLE_TARGETS_HEADER    = "availableTargetsHeader";
    public static final String SELECTED_TARGETS_HEADER     = "selectedTargetsHeader";
    public static final String AVAILABLE_USERS_HEADER      = "availableUsersHeader";
    public static final String SELECTED_USERS_HEADER       = "selectedUsersHeader";

    public static final String USER_ADMIN_TABLE_NAME  = "userAdminTable";
    public static final String CREDENTIAL_ADMIN_TABLE_NAME  = "credentialAdminTable";
    public static final String ROLE_ADMIN_TABLE_NAME  = "roleAdminTable";
    public static final String ROLE_ADMIN_PRIVS_TABLE_NAME  = "roleAdminPrivsTable";
    public static final String ROLE_ASSINGMENT_TABLE_NAME = "roleAssignmentTable";
    public static final String JOB_TABLE_NAME         = "jobTable";
    public static final String ROLE_SHUTTLE           = "roleShuttle";
    public static final String TARGET_SHUTTLE         = "targetShuttle";
    public static final String USER_SHUTTLE           = "userShuttle";

    public static final String EDIT_HEADER            = "editHeader";
    public static final String VIEW_HEADER            = "viewHeader";

    public static final String USER_ROLE_SELECTION    = "userRoleSelection";
    public static final String BACK                   = "back";
    public static final String MESSAGE                = "message";
    public static final String TARGET_CHOICE          = "targetChoice";
    /**
     * The three target-choice codes are the strings "0", "1" and "2", not ints, so they are
     * compared with String.equals. They equal ZERO, ONE and TWO declared further down, and "1" is
     * also the value of IS_GROUP. A test of ALL_TARGETS against such a field cannot tell which
     * meaning was intended.
     */
    public static final String NO_TARGETS             = "0";
    public static final String ALL_TARGETS            = "1";
    public static final String TYPE_TARGETS           = "2";
    /**
     * ALL, TYPE and USER_TYPE are upper-case words. The equals test is case sensitive, so "all" or
     * "Type" would not match them.
     */
    public static final String ALL                    = "ALL";
    public static final String TYPE                   = "TYPE";
    public static final String USER_TYPE              = "USER";
    public static final String TYPE_PREFIX            = "MGMT_";
    public static final String DUMMY_ROLE             = "MGM_USER";
    /**
     * TYPE_ALL_TARGETS equals TYPE_PREFIX followed by ALL_TARGETS_EXT: "MGMT_" plus
     * "ACCESS_ANY_TARGET" gives "MGMT_ACCESS_ANY_TARGET". The joined form and this constant stay
     * interchangeable only while all three values keep that relation.
     */
    public static final String TYPE_ALL_TARGETS       = "MGMT_ACCESS_ANY_TARGET";
    public static final String ALL_TARGETS_EXT        = "ACCESS_ANY_TARGET";

    public static final String USER_DEFINED_ROLES_AVAILABLE = "userDefinedAvail";
    public static final String SELECTION_INFO         = "selectionInfo";
    public static final String RADIO_VALUE            = "radioValue";
    public static final String RADIO_INDEX            = "radioIndex";
    public static final String SELECTED_INDEX         = "selectedIndex";
    public static final String SELECTED_ITEM          = "selectedItem";
    public static final String ERROR                  = "error";

    // credential targets table parameter
    public static final String TARGET_NAME             = "target_name";
    public static final String TARGET_TYPE             = "target_type";
    public static final String TARGET_DISPLAY_TYPE     = "target_display_type";

    //*****************BROWSE/ADD TARGET******************
    public static final String DISPLAY_SHUTTLE         = "displayShuttle";
    public static final String DISPLAY_ADD_TO_GROUP    = "displayAddToGroup";
    public static final String GROUP_KEY               = "groupKey";

    //*****************NOTIFICATION PREFERENCES*********
    public static final String NOTIF_PREF_MAIL_GATEWAY = "notifPrefMailGateway";
    public static final String NOTIF_PREF_MAIL_ADDRESS = "notifPrefMailAddress";
    public static final String NOTIF_PREF_MAIL_NAME    = "notifPrefMailName";

    //*****************PROGRAM DEVICE*****************
    public static final String PROGRAM_DEVICE_COMMAND_NAME    = "programDeviceCommandName";
    /**
     * Holds "commandType" without the "programDevice" start that PROGRAM_DEVICE_COMMAND_NAME
     * keeps. Both still name distinct entries.
     */
    public static final String PROGRAM_DEVICE_COMMAND_TYPE    = "commandType";

    //*****************SNMP TRAP**********************
    public static final String SNMP_TRAP_HOST_NAME    = "snmpTrapHostName";

    //****************Common*********************
    public static final String NOTIF_PREF_PAGE            = "./admin/rep/notifPrefAdmin";
    /**
     * Each error flag value starts with "show" and ends with "Error". The text can be longer than
     * the field name: SHOW_EMPTY_SNMP_COMM_ERROR holds "showEmptySnmpCommunityError".
     */
    public static final String SHOW_EMPTY_MAIL_GATEWAY_ERROR= "showEmptyMailGatewayError";
    public static final String SHOW_INVALID_MAIL_GATEWAY_ERROR= "showInvalidMailGatewayError";
    public static final String SHOW_EMPTY_MAIL_ADDRESS_ERROR= "showEmptyMailAddressError";
    public static final String SHOW_EMPTY_MAIL_NAME_ERROR = "showEmptyMailNameError";
    public static final String SHOW_EMPTY_DEVICE_NAME_ERROR ="showEmptyDeviceNameError";
    public static final String SHOW_EMPTY_SNMP_HOST_NAME_ERROR   ="showEmptySnmpHostNameError";
    public static final String SHOW_EMPTY_SNMP_COMM_ERROR   ="showEmptySnmpCommunityError";
    public static final String SHOW_EMPTY_COMMAND_NAME_ERROR="showEmptyCommandNameError";
    public static final String SHOW_EMPTY_PLSQL_PROC_ERROR="showEmptyPlsqlProcError";
    /**
     * The gateway, mail name and mail address fields each get three keys built the same way: a
     * stem plus "Anchor", "InlineMsg" and "MsgType". For example, "gateway" gives "gatewayAnchor",
     * "gatewayInlineMsg" and "gatewayMsgType".
     */
    public static final String GATEWAY_ANCHOR_KEY    = "gatewayAnchor";
    public static final String GATEWAY_INLINE_MSG_KEY = "gatewayInlineMsg";
    public static final String GATEWAY_MSG_TYPE_KEY = "gatewayMsgType";
    public static final String MAIL_NAME_ANCHOR_KEY    = "mailNameAnchor";
    public static final String MAIL_NAME_INLINE_MSG_KEY = "mailNameInlineMsg";
    public static final String MAIL_NAME_MSG_TYPE_KEY = "mailNameMsgType";
    public static final String MAIL_ADDRESS_ANCHOR_KEY    = "mailAddressAnchor";
    public static final String MAIL_ADDRESS_INLINE_MSG_KEY = "mailAddressInlineMsg";
    public static final String MAIL_ADDRESS_MSG_TYPE_KEY = "mailAddressMsgType";
    public static final String SHOW_GATEWAY_ERROR     = "showGatewayError";
    public static final String GATEWAY_ERROR_MESSAGE  = "gatewayErrorMessage";
    public static final String SEND_TRAP_CHECKED_KEY  = "sendTrapChecked";
    public static final String SELECTED_STEP_KEY = "selectedStep";
    public static final String NUM_OF_STEPS_KEY = "numSteps";
    public static final String FINAL_STEP_KEY = "finalStep";
    public static final String FINISH_LABEL_KEY = "finishLabel";

    // composite target parameters
    public static final String COMP_TARGET_NAV_BAR         = "ctNav";
    public static final String ITEM_TYPE_CHOICE            = "itemTypeChoice";
    /**
     * Holds "allTargetTypes", the same text as ALL_TARGET_TYPES above. Either field reaches the
     * same entry.
     */
    public static final String ALL_TARGET_TYPES_KEY        = "allTargetTypes";

    /**
     * NO_PERFORMANCE_KEY and NO_PERFORMANCE further down both hold "noPerformance". Likewise
     * NO_AVAILABILITY_KEY and NO_AVAILABILITY both hold "noAvailability", so each pair is
     * interchangeable.
     */
    public static final String NO_PERFORMANCE_KEY          = "noPerformance";
    public static final String HAS_PERFORMANCE_KEY          = "hasPerformance";
    public static final String PERF_METRICS                = "perfMetrics";
    /**
     * PERF_METRICS "perfMetrics" and PERF_METRICS_SOURCE "PerfMetrics" differ only in the case of
     * the first letter. PERF_TARGETS/PERF_TARGETS_SOURCE and NEW_METRICS/NEW_METRICS_SOURCE differ
     * the same way. Case-sensitive lookups keep each pair apart.
     */
    public static final String PERF_METRICS_SOURCE         = "PerfMetrics";
    public static final String PERF_TARGETS                = "perfTargets";
    public static final String PERF_TARGETS_SOURCE         = "PerfTargets";

    public static final String COMP_TARGET_TABLE          = "CompTargetTable";


    public static final String TARGET_ID                   = "targetID";

    public static final String AVAIL_TARGETS               = "availTargets";

    /**
     * The four target options are distinct camel-case words. A single selection value can match at
     * most one of them.
     */
    public static final String ALL_TARGETS_OPTION          = "allTargets";
    public static final String NUM_TARGETS_OPTION          = "numTargets";
    public static final String PCT_TARGETS_OPTION          = "pctTargets";
    public static final String SEL_TARGETS_OPTION          = "selTargets";

    public static final String NO_AVAILABILITY_KEY          = "noAvailability";
    public static final String HAS_AVAILABILITY_KEY          = "hasAvailability";

    public static final String PERF_CHOICE                 = "perfChoice";
    public static final String AVAIL_CHOICE                = "availChoice";
    public static final String NUM_CHOICE                  = "numChoice";
    public static final String PCT_CHOICE                  = "pctChoice";
    public static final String PERF_NUM_CHOICE                  = "perfNumChoice";
    public static final String PERF_PCT_CHOICE                  = "perfPctChoice";
    public static final String PERF_VALUE                  = "perfValue";
    public static final String AVAIL_VALUE                 = "availValue";

    public static final String SELECTED_ITEMS              = "selectedItems";
    public static final String SELECTED_TYPE               = "selectedType";

    public static final String SELECTED_ID                = "selID";
    public static final String AVAILABLE                  = "available";
    public static final String AVAILABLE_ID               = "availID";

    public static final String METRIC_LIST_KEY            = "metricList";
    public static final String SEL_TYPE_LIST_KEY          = "selTypeList";
    public static final String NUM_LIST_KEY               = "numList";

    public static final String METRIC_CHOICE               = "metricChoice";
    public static final String CHART_DISPLAY_CHOICE        = "chartDisplayChoice";

    public static final String CHART_DISPLAY_KEY          = "chartDisplay";
    /**
     * DISPLAY_CHOICE_TYPE_KEY and DISPLAY_CHOICE_TYPE both hold "dispType".
     * DISPLAY_CHOICE_METRIC_KEY and DISPLAY_CHOICE_METRIC both hold "dispMetric". Each pair
     * addresses one entry.
     */
    public static final String DISPLAY_CHOICE_TYPE_KEY    = "dispType";
    public static final String DISPLAY_CHOICE_METRIC_KEY  = "dispMetric";

    public static final String NO_PERF_METRICS_KEY        = "noPerfMetrics";
    public static final String CREATE                     = "create";
    /**
     * The create keys abbreviate to "crt": CREATE_DEST_KEY holds "crtDest" and CREATE_LABEL_KEY
     * holds "crtLabel". The event CREATE itself holds the full word "create".
     */
    public static final String CREATE_DEST_KEY            = "crtDest";
    public static final String CREATE_LABEL_KEY            = "crtLabel";
    /**
     * Holds "editDest", the same text as EDIT_DEST_PAGE_PROPERTY below. Either field reaches the
     * same entry.
     */
    public static final String EDIT_DEST_KEY              = "editDest";
    public static final String NO_PERFORMANCE             = "noPerformance";
    public static final String PERF_MAX_ALLOWABLE         = "perfMaxAllowable";
    public static final String DISPLAY_CHOICE_TYPE         = "dispType";
    public static final String DISPLAY_CHOICE_METRIC       = "dispMetric";
    public static final String DISPLAY_CHOICE_METRIC_COLUMN= "dispMetricColumn";
    public static final String HAS_SUMMARY_METRICS_KEY    = "hasSummaryMetrics";
    /**
     * NEW_METRICS and NEW_METRICS_KEY both hold "newMetrics". NEW_METRICS_SOURCE holds
     * "NewMetrics", which a case-sensitive lookup treats as a different key.
     */
    public static final String NEW_METRICS                = "newMetrics";
    public static final String NEW_METRIC_NAME_KEY        = "newMetricName";
    public static final String NEW_METRICS_SOURCE         = "NewMetrics";
    public static final String NEW_METRICS_KEY            = "newMetrics";
    public static final String DISPLAY_CHOICE_LABEL       = "dispLabel";
    public static final String NO_AVAILABILITY            = "noAvailability";
    public static final String AVAIL_MIN_REQUIRED         = "availMinRequired";
    public static final String EDIT_DEST_PAGE_PROPERTY    = "editDest";
    public static final String ITEM_TYPE_PAGE_PROPERTY    = "itemType";

    /**
     * Each flag value starts with "show" and ends with "Error". Field names shorten "Error" to
     * "ERR": SHOW_SEL_TARGET_ERR_PROPERTY holds "showSelectTargetError".
     */
    public static final String SHOW_PCT_ERR_PROPERTY      = "showPctError";
    public static final String SHOW_TARGET_NAME_ERR_PROPERTY = "showTargetNameError";
    public static final String SHOW_TARGET_NAME_INV_ERR_PROPERTY = "showTargetNameInvError";
    public static final String SHOW_TARGET_LEN_ERR_PROPERTY = "showTargetLenError";
    public static final String SHOW_SEL_TARGET_ERR_PROPERTY = "showSelectTargetError";
    public static final String SHOW_SEL_PERF_ERR_PROPERTY = "showSelectPerfError";
    public static final String SHOW_DUP_NEW_METRIC_ERR_PROPERTY = "showDupNewMetricError";
    public static final String SHOW_DUP_NEW_METRIC_NAME_ERR_PROPERTY = "showDupNewMetricNameError";
    public static final String SHOW_METRIC_EXISTS_ERR_PROPERTY = "showMetricExistsError";


    public static final String REP_HOST = "repHost";
    public static final String REP_HOST_LINK = "repHostLink";
    public static final String REP_HOST_NODE = "repHostNode";
    public static final String DB_UP         = "dbUp";
    /**
     * Begins with a colon and is not a word like the other keys. Joined after a shuttle name such
     * as ROLE_SHUTTLE, it would give "roleShuttle:trailing:items", and the colon keeps the two
     * parts separable.
     */
    public static final String SHUTTLE_TRAILING = ":trailing:items";
    public static final String SUPER = "super";


    public static final String IS_SUPER_PROPERTY = "isSuper";
    public static final String CREATE_LIKE_EVENT = "createLike";
    public static final String ASSIGN_USERS_EVENT = "assignUsers";

    /**
     * The stored text drops "Name": OLD_USER_NAME_PROPERTY holds "oldUser" and
     * OLD_ROLE_NAME_PROPERTY holds "oldRole".
     */
    public static final String OLD_USER_NAME_PROPERTY = "oldUser";
    public static final String OLD_ROLE_NAME_PROPERTY    = "oldRole";

    public static final String EMAIL_ADDRESS   = "emailAddress";
    public static final String EMAIL_MESSAGE   = "emailMessage";
    public static final String OLD_EMAIL_ADDRESS = "oldEmailAddress";

    // Parameter names for managing system and target privs and roles
    public static final String USER_ROLE_PRIVS_TABLE = "userRolePrivsTable";
    public static final String SYS_PRI_1        = "sysPri1";
    public static final String SYS_PRI_2        = "sysPri1";
    /**
     * TAR_PRI_ROOT "tarPri" is a prefix of both TAR_PRI_REN "tarPriRen" and TAR_PRI_DISABLED_ROOT
     * "tarPridisabled". Code that tests keys with startsWith("tarPri") would match all three.
     */
    public static final String TAR_PRI_ROOT     = "tarPri";
    public static final String TAR_PRI_REN      = "tarPriRen";
    /**
     * Upper case and ending in an underscore, unlike the camel-case roots around it.
     */
    public static final String TAR_PRI_HEADER_ROOT = "TARGET_PRIV_";
    public static final String TAR_PRI_DISABLED_ROOT = "tarPridisabled";
    public static final String ROLE_SYS_PRIVS_TABLE = "roleAdminSysPrivsTable";
    /**
     * TABLE_LEN holds "length" as a key word, not a number.
     */
    public static final String TABLE_LEN        = "length";
    public static final String TARGETS          = "targets";
    public static final String ROLES            = "roles";
    /**
     * TRUE and FALSE are the strings "true" and "false", not boolean values. They are compared
     * with equals, and Boolean.parseBoolean turns them into true and false.
     */
    public static final String TRUE             = "true";
    public static final String FALSE            = "false";
    public static final String SELECT_INDEX     = "selectIndex";
    public static final String AVAIL_INDEX      = "availIndex";

    public static final String SYS_PRIV         = "sysPriv";
    public static final String INIT             = "init";
    public static final String HAS_ROLE_DESCRIPTION   = "hasRoleDescription";
    public static final String HAS_ROLES        = "hasRoles";
    public static final String ROLE_VALUE       = "roleValue";
    public static final String HAS_SYS_PRIVS      = "hasSysPrivs";
    public static final String SYS_PRIVS_VALUE    = "sysPrivsValue";
    public static final String HAS_TARGET_PRIVS = "hasTargetPrivs";
    public static final String TARGET_PRIVS_VALUE = "targetPrivsValue";
    public static final String HAS_USERS   = "hasUsers";
    public static final String HAS_EMAIL   = "hasEmail";
    public static final String USER_VALUE   = "userValue";
    public static final String ERR_MSG_AVAIL     = "errMsgAvail";

    // shuttle sort keys
    public static final String TARGET_PRIV_SORT_INDEX = "targetPrivSortIndex";
    public static final String TARGET_PRIV_SORT_ASCENDING = "targetPrivSortAscending";
    public static final String TARGET_PRIV_COLUMNS = "targetPrivColumns";


   public static final String SORT_EVENT = "sort";

    /**
     * The field is named VIEW_EVENTS but holds "viewTargets". Searches in pages need the value.
     */
    public static final String VIEW_EVENTS = "viewTargets";

    public static final String USER_PRIVS = "userPrivs";

    /**
     * These are upper-case names with underscores, in the same style as the blackout array names
     * further down, unlike the camel-case page keys. Their exact spelling matters.
     */
    public static final String NV_PAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
    public static final String MGMT_USER_PRIVILEGES = "MGMT_USER_PRIVILEGES";
    public static final String COLUMN_FORMATS_KEY = "columnFormats";

    /**
     * Holds eight bytes. Arrays are compared by contents with java.util.Arrays.equals, because ==
     * on two arrays tests only whether they are the same object.
     */
    public static final byte NULL_GUID []  = {(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};

    // Keeps track of original users
    public static final String ORIG_USERS = "origUsers";
    /**
     * Each paged table gets four keys, its stem plus "Value", "MinValue", "BlockSize" and
     * "MaxValue". For example, "privTable" gives "privTableValue" through "privTableMaxValue".
     * ROLE_TABLE_* and USER_TABLE_* repeat the pattern.
     */
    public static final String PRIV_TABLE_VALUE = "privTableValue";
    public static final String PRIV_TABLE_MIN_VALUE = "privTableMinValue";
    public static final String PRIV_TABLE_BLOCKSIZE = "privTableBlockSize";
    public static final String PRIV_TABLE_MAX_VALUE = "privTableMaxValue";

    public static final String ROLE_TABLE_VALUE = "roleTableValue";
    public static final String ROLE_TABLE_MIN_VALUE = "roleTableMinValue";
    public static final String ROLE_TABLE_BLOCKSIZE = "roleTableBlockSize";
    public static final String ROLE_TABLE_MAX_VALUE = "roleTableMaxValue";
    public static final String USER_TABLE_VALUE = "userTableValue";
    public static final String USER_TABLE_MIN_VALUE = "userTableMinValue";
    public static final String USER_TABLE_BLOCKSIZE = "userTableBlockSize";
    public static final String USER_TABLE_MAX_VALUE = "userTableMaxValue";

    public static final String ROLE_USER_TABLE = "roleUserTable";
    public static final String ROLE_SYS_TABLE = "roleSysTable";

    public static final String ADMIN_NAV_BAR = "adminNav";

    public static final String ROLE_ROLE_TABLE = "roleRoleTable";
    public static final String ROLE_LIST = "roleList";
    public static final String USER_LIST = "userList";

    public static final String SEARCH_NAME = "searchName";

    /**
     * ZERO to TEN are the decimal strings "0" through "10", not ints. ZERO equals NO_TARGETS, ONE
     * equals ALL_TARGETS and IS_GROUP, and FIVE equals MANAGE_TARGET_COL_STRING, so these keys
     * share text.
     */
    public static final String ZERO = "0";
    public static final String ONE  = "1";
    public static final String TWO  = "2";
    public static final String THREE  = "3";
    public static final String FOUR = "4";
    public static final String FIVE = "5";
    public static final String SIX = "6";
    public static final String SEVEN = "7";
    public static final String EIGHT = "8";
    public static final String NINE = "9";
    public static final String TEN = "10";
    public static final String REFRESH = "refresh";
    /**
     * The field is named CANCEL_DEST but holds the full word "cancelDestination", not
     * "cancelDest".
     */
    public static final String CANCEL_DEST = "cancelDestination";


    // Tree View and Shuttle Values
    public static final String[] TARGET_PRIVS = {
        "VIEW_TARGET",
        "OPERATOR_TARGET",
        "FULL_TARGET"};
    /**
     * Has two entries, matching GROUP_COLS below, which is 2. TARGET_PRIVS above has three
     * entries, matching TARGET_PRIVS_COLS, which is 3.
     */
    public static final String[] TARGET_GROUP_PRIVS = {
        "CREATE_TARGET_IN_GROUP",
        "MANAGE_TARGET_GROUP"};
    /**
     * Holds four entries, each the string "false", equal to the FALSE constant.
     */
    public static final String[] DEFAULT_SYSTEM_PRIVS = { "false", "false", "false", "false"};

    /**
     * Derived from the array, so it is 4 and follows any change in the entry count of
     * DEFAULT_SYSTEM_PRIVS. An array length is not a constant expression, so this value is set
     * when the interface is initialised and cannot serve as a switch case label.
     */
    public static final int SYS_PRIV_LEN = DEFAULT_SYSTEM_PRIVS.length;

    /**
     * ROLES_VECTOR_SIZE is 4 and USERS_VECTOR_SIZE is 6. Both are plain ints, fixed at compile
     * time.
     */
    public static final int ROLES_VECTOR_SIZE = 4;
    public static final int USERS_VECTOR_SIZE = 6;
    public static final int DESCRIPTION_LENGTH = 256;
    /**
     * DEFAULT_TARGET_PRIV_COLUMNS is 10 and DEFAULT_BATCH_SIZE is 100.
     */
    public static final int DEFAULT_TARGET_PRIV_COLUMNS = 10;
    public static final int DEFAULT_BATCH_SIZE          = 100;
    public static final int TARGET_DESCR_COLS = 5;
    /**
     * IS_GROUP "1" and MANAGE_TARGET_COL_STRING "5" are strings. A test against them uses equals,
     * and an int column value must be turned into text first, e.g. String.valueOf(5) gives "5".
     */
    public static final String IS_GROUP = "1";
    public static final String MANAGE_TARGET_COL_STRING = "5";

    // These are the column indexes on the target filter table

    public static final int TARGET_NON_DISPLAY_COLS       = 3;
    public static final int TARGET_INTERNAL_NAME_INDEX    = 0;
    public static final int TARGET_INTERNAL_TYPE_INDEX    = 1;
    public static final int TARGET_NAME_INDEX             = 2;
    public static final int TARGET_TYPE_INDEX             = 3;
    public static final int IS_GROUP_INDEX                = 4;

    public static final int TARGET_PRIVS_COLS             = 3; // Columns containing VIEW, OPERATOR and FULL
    /**
     * ADD_TARGET_TO_GROUP_COLUMN is 7, an index and not a count.
     */
    public static final int ADD_TARGET_TO_GROUP_COLUMN    = 7;
    public static final int GROUP_COLS                    = 2;

    public static final String INSTALL_AGENT_URL_PROP     = "installAgentUrl";

    public static final String HAS_INSTALL_AGENT_PRIV_PROP = "hasInstallAgentPriv";

    // Blackout page Flow constants

    public static final String BLACKOUT_DESTINATION_KEY = "blackoutDestPage";
    public static final String BLACKOUT_SELECTED = "blackoutSelected";
    /**
     * Both blackout array values start with "MGMT_BLACKOUT_" and are upper case with underscores,
     * like NV_PAIR_ARRAY and MGMT_USER_PRIVILEGES above.
     */
    public static final String BLACKOUT_TGT_GUID_ARRAY   = "MGMT_BLACKOUT_TGT_GUID_ARRAY";
    public static final String BLACKOUT_GUID_ARRAY   = "MGMT_BLACKOUT_GUID_ARRAY";


    /**
     * The three error codes are distinct ints. A code obtained elsewhere is compared with == only
     * after it has been read as an int.
     */
    public static final int INSUFFICIENT_PRIV_ERR_CODE = 20221;
    public static final int DUPLICATE_DEVICE_NAME_ERR_CODE = 20236;
    public static final int DEVICE_DOES_NOT_EXIST_ERR_CODE = 20237;

// Agent Status
    public static final String EMD_VERSION = "emdVer";
    public static final String ORACLE_HOME = "oracleHome";
    public static final String EMD_TGTS_MNTRED = "emdTgtsMntred";
    public static final String EMD_TGTS_UNCONFIG = "emdTgtsUnconfig";
    public static final String LAST_KNOWN_CPU = "lastKnownCpu";
    public static final String LAST_KNOWN_CPU_DEST = "lastKnownCpuDest";
    public static final String LAST_KNOWN_MEM = "lastKnownMem";
    public static final String LAST_KNOWN_MEM_DEST = "lastKnownMemDest";
    public static final String REG_FILE = "regFile";
    public static final String REG_FILE_DEST = "regFileDest";
    public static final String NUM_THREAD = "numThread";
    public static final String NUM_THREAD_DEST = "numThreadDest";
    public static final String EMD_TGTS_UNCONFIG_DEST = "tgtsUnconfigDest";
    public static final String EMD_STATUS = "emdStatus";
    /**
     * EMD_PROCESS_METRIC holds "ProcessInfo". The four usage keys after it each start with
     * "HostInfo" followed by a short lower-case tail, e.g. "HostInfocpu" and "HostInfovsz".
     */
    public static final String EMD_PROCESS_METRIC = "ProcessInfo";
    public static final String EMD_CPU_USAGE = "HostInfocpu";
    public static final String EMD_MEM_USAGE = "HostInfovsz";
    public static final String EMD_REG_FILE_OPEN = "HostInforegf";
    public static final String EMD_NUM_THREAD = "HostInfonumt";

    public static final String CONFIRMATION = "confirmation";

    // agent Status code
    public static final int AGENT_UP = 1;
    public static final int AGENT_DOWN = 2;
    public static final int AGENT_UNKNOWN = 3;
    public static final String AGENTS_LIST_TABLE = "agtsListTable";
    public static final String AGENTS_METRIC_ERR_TABLE = "agtsMetricErrTable";
    /**
     * MESSAGE_TRUNC_LENGTH is 30.
     */
    public static final int MESSAGE_TRUNC_LENGTH = 30;
    public static final String DAS_SEARCH_URL = "dasSearchUrl";
    public static final String HOST_DOMAIN     = "hostDomain";
    public static final String CREATE_EXTERN_AUTH_USER = "createExternAuthUser";
    public static final String EXTERN_AUTH_GROUP = "externAuthGroup";

    public static final String IS_EX_AUTH_PROPERTY = "isExAuth";
    public static final String AUTH_TYPE_PROPERTY = "authType";
    /**
     * The three authentication types are short lower-case words, "oms", "sso" and "euser". The
     * equals test is case sensitive, so "SSO" would not match.
     */
    public static final String AUTH_TYPE_OMS = "oms";
    public static final String AUTH_TYPE_SSO = "sso";
    public static final String AUTH_TYPE_EUSER = "euser";

    public static final String IS_EMBEDDED_DB = "isEmbeddedDB";
    public static final String AVAIL_PERCENT = "availPct";
    public static final String AVAIL_DEST = "availDest";
    public static final String CLICK = "click";
    public static final String NO_CLICK = "noClick";
    public static final String ALERTS_TABLE_NAME="alertsTable";
    public static final String ALERT_DESTINATION="alertDestination";
    /**
     * The data keys spell "alerttable" with a lower-case "t" ("alerttableData",
     * "alerttableHeaderData"), while ALERTS_TABLE_VALUE and ALERTS_TABLE_MAX_VALUE use
     * "alertTable". Lookups stay correct only when they go through these fields.
     */
    public static final String ALERTS_TABLE_DATA="alerttableData";
    public static final String ALERTS_TABLE_HEADER_DATA="alerttableHeaderData";
    public static final String ALERTS_TABLE_VALUE="alertTableValue";
    public static final String ALERTS_TABLE_MAX_VALUE="alertTableMaxValue";
    public static final String EMD_HEADER = "emdHeader";

    public static final String PAGE = "page";
    public static final String OK_PAGE = "okPage";
    public static final String ERR_PAGE = "errPage";
    public static final String METRIC_ERR = "metricErrors";
    public static final String METRIC_ERR_IMAGE = "metricErrorImage";
    public static final String METRIC_ERR_DEST = "metricErrorsDest";
    public static final String HAS_METRIC_ERR = "hasMetricErrors";
    /**
     * UPLOAD_KB and UPLOAD_KB_MESSAGE use lower case with underscores, "upload_kb" and
     * "upload_kb_message", unlike the camel-case keys around them.
     */
    public static final String UPLOAD_KB = "upload_kb";
    public static final String UPLOAD_KB_MESSAGE = "upload_kb_message";
    public static final String AGENTS_FOR_TARGETS = "agentsForTargets";
    public static final String AGENT_NAME = "agentName";
    public static final String AGENT_TABLE = "agentTable";
    /**
     * PUBLIC holds the upper-case word "PUBLIC". The match is case sensitive.
     */
    public static final String PUBLIC = "PUBLIC";
    /**
     * Each batch key is "batch" alone or followed by a capitalised word, e.g. "batchView" and
     * "batchManage". All eight values are distinct.
     */
    public static final String BATCH = "batch";
    public static final String BATCH_PRIV = "batchPriv";
    public static final String BATCH_CLEAR = "batchClear";
    public static final String BATCH_ASSIGN = "batchAssign";
    public static final String BATCH_VIEW = "batchView";
    public static final String BATCH_OPERATOR = "batchOperator";
    public static final String BATCH_FULL = "batchFull";
    public static final String BATCH_MANAGE = "batchManage";
    public static final String JOB_TYPE = "jobType";
    public static final String JOB_DESCRIPTION = "jobDescription";
    public static final String JOB_IS_LIB = "jobIsLib";
    public static final String DELETE_JOBS_MESSAGE = "deleteJobsMessage";
    public static final String DONE = "done";
    public static final String LOCALE = "locale";
    /**
     * Follows the page-flow pattern of the other selection flags, its value ending in "Selected".
     */
    public static final String LICENSE_SETUP_SELECTED = "licenseSetupSelected";

}
