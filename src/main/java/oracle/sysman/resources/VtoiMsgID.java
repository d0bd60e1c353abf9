/*
 * Declares a flat table of named identifier strings as the fields of one interface with no
 * methods. Every member is a String compile-time constant. All but facility hold a four-digit
 * decimal number, grouped into bands of 2000s, 3000s, 4000s, 5000s and 6000s under the comment
 * headers, and no two members share a value. Code uses the names either by implementing the
 * interface or by qualifying them as VtoiMsgID.NAME. Because the values are constants, the
 * compiler copies them into each class that refers to them, so a changed number reaches those
 * classes only after they are recompiled.
 */
package oracle.sysman.resources;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on every line
 * change nothing, and no instance is needed to read a value. If a class implements this interface
 * and another interface that declares a field with the same simple name, any unqualified use of
 * that name is a compile error. Qualifying with VtoiMsgID avoids that.
 */
public interface VtoiMsgID
{
    /**
     * This is the only member whose value is not a four-digit number. None of the numeric values
     * below embeds it; they hold their digits alone.
     */
    public static final String facility = "Vtoi";

    //Common Warnings
    public static final String NORMAL_SHUTDOWN_WARNING= "2000" ;
    public static final String MOUNT_DATABASE_WARNING_TEXT= "2001" ;
    public static final String OPEN_DATABASE_WARNING_TEXT= "2002" ;
    public static final String NO_STORED_CONFIG_WARNING= "2004" ;
    public static final String AUTOMATIC_ARCHIVAL_ON_WARNING= "2006" ;
    public static final String AUTOMATIC_ARCHIVAL_OFF_WARNING= "2007" ;
    /**
     * These two close the 2000 band. The next header starts at 3001, so 2010 and above are held by
     * no constant in this file.
     */
    public static final String APPLY_DYNAMIC_FAILED = "2008";   
    public static final String APPLY_SPPARAM_FAILED = "2009";   

    //Dashboard Tabbed Page
    public static final String SESSION_DISPLAY_NAME	= "3001";
    public static final String TRANSACTION_DISPLAY_NAME ="3002" ;
    public static final String INITPARAMETERS_DISPLAY_NAME   ="3003" ;
    public static final String DATABASE_DISPLAY_NAME ="3004" ;

    /**
     * After the four DISPLAY_NAME values 3001 to 3004, the label, column and page names continue
     * without a gap from 3005 to 3036.
     */
    public static final String GENERAL_PAGE_LABEL ="3005" ;
    public static final String SESSIONID_LABEL_TEXT ="3006" ;
    public static final String SERIALNUMBER_LABEL_TEXT ="3007" ;
    public static final String STATUS_LABEL_TEXT ="3008" ;
    public static final String USERNAME_LABEL_TEXT ="3009" ;
    public static final String SCHEMANAME_LABEL_TEXT ="3010" ;
    public static final String PROGRAM_LABEL_TEXT ="3011" ;
    public static final String OSINFORMATION_GROUPBOX_TEXT ="3012" ;
    public static final String OSUSER_LABEL_TEXT ="3013" ;
    public static final String TERMINAL_LABEL_TEXT ="3014" ;
    public static final String MACHINE_LABEL_TEXT ="3015" ;
    public static final String LOCALID_LABEL_TEXT ="3016" ;
    public static final String GLOBALID_LABEL_TEXT ="3017" ;
    public static final String STATE_LABEL_TEXT ="3018" ;
    public static final String ADVICE_LABEL_TEXT ="3019" ;
    public static final String DATETIMEINFORMATION_GROUPBOX_TEXT ="3020" ;
    public static final String FAILTIME_LABEL_TEXT ="3021" ;
    public static final String RETRYTIME_LABEL_TEXT ="3022" ;
    public static final String FORCETIME_LABEL_TEXT ="3023" ;
    public static final String COMMITCOMMENT_GROUPBOX_TEXT ="3024" ;
    public static final String NAME_COLUMN_TEXT ="3025" ;
    public static final String VALUE_COLUMN_TEXT ="3026" ;
    public static final String BASIC_TUNING_PAGE_TEXT ="3027" ;
    public static final String INSTANCE_SPECIFIC_PAGE_TEXT="3028" ;
    public static final String ADVANCE_TUNING_PAGE_TEXT="3029" ;
    public static final String DERIVED_PAGE_TEXT="3030" ;
    public static final String STOCONFIG_DISPLAY_NAME="3031" ;
    public static final String DATABASE_STATE_GROUPBOX="3032" ;
    public static final String SHUTDOWN_LABEL="3033" ;
    public static final String STARTED_LABEL="3034" ;
    public static final String MOUNTED_LABEL="3035" ;
    public static final String OPEN_LABEL="3036" ;
    /**
     * The value 3037 is skipped between OPEN_LABEL and this name, so consecutive declarations do
     * not always differ by one.
     */
    public static final String INFORMATION_PAGE_LABEL="3038" ;
    public static final String ARCHIVE_INFORMATION_GROUPBOX= "3039" ;
    public static final String LOG_MODE_LABEL="3040" ;
    public static final String LAST_SCN_ARCHIVED_LABEL="3041" ;
    public static final String ARCHIVE_DEST_LABEL="3042" ;
    public static final String ARCHIVE_FORMAT_LABEL="3043" ;
    public static final String AUTOMATIC_ARCHIVAL_LABEL="3044" ;
    public static final String SGA_INFO_GROUPBOX="3045" ;
    public static final String SAVE_CONFIG_PAGE_LABEL = "3046";
    public static final String CONFIG_NAME_LABEL = "3047";
    public static final String CONFIG_DESC_LABEL = "3048";
    public static final String SHUTDOWN_OPTIONS_PAGE_LABEL = "3049";
    /**
     * The four _LABEL_DESC names at 3050 to 3053 match by name and order NORMAL_LABEL,
     * IMMEDIATE_LABEL, ABORT_LABEL and TRANSACTIONAL_LABEL at 3202 to 3205. For example,
     * ABORT_LABEL_DESC is 3052 and ABORT_LABEL is 3204, an offset of 152 that holds for all four
     * pairs.
     */
    public static final String NORMAL_LABEL_DESC  = "3050";
    public static final String IMMEDIATE_LABEL_DESC =  "3051";
    public static final String ABORT_LABEL_DESC = "3052";
    public static final String TRANSACTIONAL_LABEL_DESC =  "3053";
    /**
     * The value 3054 is held by no constant, so this name follows TRANSACTIONAL_LABEL_DESC at 3053
     * with a gap of two.
     */
    public static final String SECONDS_LABEL =  "3055";
    public static final String STARTUP_OPTIONS_PAGE_LABEL= "3056";
    public static final String INITIALIZATION_PARAMS_GROUPBOX=  "3057";
    public static final String STORED_CONFIG_LABEL =  "3058";
    public static final String PARAM_FROM_FILE_LABEL = "3059";
    public static final String STARTUP_MODE_GROUPBOX = "3060";
    public static final String NOMOUNT_LABEL = "3061";
    public static final String MOUNT_LABEL =    "3062";
    public static final String OPTIONS_GROUPBOX =    "3063";
    public static final String RESTRICT_LABEL = "3064";
    public static final String FORCE_LABEL = "3065";
    /**
     * The five header labels 3066 to 3070 are consecutive. The four _UTIL, _ALLOC and LIMIT _TEXT
     * names at 3105 to 3108 list the same columns by name in the same order, at a fixed offset of
     * 39 from the header after RESOURCE_NAME_HEADER_LABEL; for example, 3067 plus 39 is 3106.
     */
    public static final String RESOURCE_NAME_HEADER_LABEL =  "3066";
    public static final String CURRENT_UTILIZATION_HEADER_LABEL = "3067";
    public static final String MAX_UTILIZATION_HEADER_LABEL = "3068";
    public static final String INITIAL_ALLOCATION_HEADER_LABEL =   "3069";
    public static final String LIMIT_VALUE_HEADER_LABEL =    "3070";
    /**
     * The value 3071 is skipped before this name, and 3075 is skipped two lines below, before
     * MOUNT_DATABASE_FOR_ARCHIVELOG_TEXT.
     */
    public static final String NOMOUNT_TO_OPEN =    "3072";
    public static final String TO_NOMOUNT =    "3073";
    public static final String TO_MOUNTED =    "3074";
    public static final String MOUNT_DATABASE_FOR_ARCHIVELOG_TEXT =    "3076";
    /**
     * The two TO_MOUNT_DATABASE names contain a double underscore before TEXT, and references must
     * use exactly that spelling. They hold the consecutive values 3077 and 3078.
     */
    public static final String TO_MOUNT_DATABASE__TEXT_1 =    "3077";
    public static final String TO_MOUNT_DATABASE__TEXT_2 =    "3078";
    public static final String MOUNTED_INFO =    "3079";
    /**
     * The value 3080 is skipped after MOUNTED_INFO, and 3082 to 3085 are skipped after this name.
     */
    public static final String OPENED_INFO =    "3081";
    public static final String NO_ARCHIVE_TO_ARCHIVELOG =    "3086";
    public static final String ARCHIVE_TO_NO_ARCHIVELOG =    "3087";
    /**
     * The values 3088 to 3092 are held by no constant, so this name is 3093 while
     * ARCHIVE_TO_NO_ARCHIVELOG just above is 3087.
     */
    public static final String SAVE_ARCHIVE_DEST_LABEL =    "3093";
    public static final String SAVE_ARCHIVE_DEST_DIRECTORY_TEXT =    "3094";
    /**
     * The button-text names run from 3095 to 3102 with 3097 skipped between CANCEL_BUTTON_TEXT and
     * SAVE_BUTTON_TEXT. DONT_OPEN_BUTTON_TEXT, declared later, is 3121, and CLOSE_BUTTON is far
     * off at 6574.
     */
    public static final String OK_BUTTON_TEXT =    "3095";
    public static final String CANCEL_BUTTON_TEXT =    "3096";
    public static final String SAVE_BUTTON_TEXT =    "3098";
    public static final String RESET_BUTTON_TEXT =    "3099";
    public static final String OPEN_BUTTON_TEXT =    "3100";
    public static final String BROWSE_BUTTON_TEXT =    "3101";
    public static final String VIEW_BUTTON_TEXT =    "3102";
    public static final String RESOURCE_LIMIT_LABEL =    "3103";
    public static final String SAVE_CURR_PARAMS_INTO_CONFIG =    "3104";
    public static final String CURRENT_UTIL_TEXT =    "3105";
    public static final String MAX_UTIL_TEXT =    "3106";
    public static final String INIT_ALLOC_TEXT =    "3107";
    public static final String LIMIT_TEXT =    "3108";
	public static final String RESOURCE_LIMIT_MENU =    "3109";
    public static final String OPEN_DATABASE_LABEL =    "3110";
    public static final String RESET_LOG_OR_NOT_LABEL =    "3111";
    public static final String NO_RESETLOG_TEXT =    "3112";
    public static final String RESETLOG_TEXT =    "3113";
    public static final String OPEN_DATABASE_WITH_RESETLOGS_TEXT =    "3114";
    public static final String STO_CONFIG_EXISTS_2 =    "3115";
    public static final String SHUTDOWN_FOR_INITPARAM =    "3116";
    public static final String SHUTDOWN_FOR_ARCHIVELOG =    "3117";
    public static final String SHUTDOWN_FOR_NO_ARCHIVELOG =    "3118";
    /**
     * The _1 and _2 suffixes here match value order: 3119 and then 3120.
     */
    public static final String SHUTDOWN_TO_STATE_1 = "3119"; 
    public static final String SHUTDOWN_TO_STATE_2 = "3120"; 
    public static final String DONT_OPEN_BUTTON_TEXT =    "3121";
    /**
     * The values 3122 to 3124 are held by no constant, so this name follows DONT_OPEN_BUTTON_TEXT
     * at 3121 with a jump of four.
     */
    public static final String RESOURCE_LIMIT_DIALOG_TITLE =    "3125";
    public static final String LONG_RUNNING_OP_TITLE =    "3126";
    public static final String ACTIVE_OP_LABEL =    "3127";
    public static final String HISTORY_OP_LABEL =    "3128";
    public static final String DETAILS_LABEL =    "3129";
    /**
     * The value 3130 is skipped between DETAILS_LABEL and this name.
     */
    public static final String COMPLETED_LABEL =    "3131";
    public static final String FULL_PCT_LABEL =    "3132";
    public static final String ZERO_LABEL =    "3133";
    public static final String START_TIME_LABEL =    "3134";
    public static final String ELAPSED_SECONDS_LABEL =    "3135";
    /**
     * The values 3136 and 3137 are held by no constant, so this name follows ELAPSED_SECONDS_LABEL
     * at 3135 with a jump of three.
     */
    public static final String ACTIVE_STATUS_LABEL =    "3138";
    public static final String COMPLETED_STATUS_LABEL =    "3139";
    public static final String STATUS_LABEL =    "3140";
    public static final String ESTIMATED_COMPLETION_TIME_LABEL =    "3141";
    public static final String COMPLETION_TIME_LABEL =    "3142";
    /**
     * Other time-unit names elsewhere carry different numbers: SMU_SECONDS to SMU_HOURS at 5204 to
     * 5206, UNITS_SECONDS and UNITS_MINUTES at 5304 and 5305, and UNDO_SECONDS to UNDO_DAYS at
     * 6180 to 6183. Swapping one set for another passes a different ID even where the names read
     * alike.
     */
    public static final String SECONDS_TEXT =    "3143";
    public static final String MINUTES_TEXT =    "3144";
    public static final String HOURS_TEXT =    "3145";
    public static final String LOCAL_INITORA_LABEL =    "3146";
    /**
     * The value 3147 is skipped between LOCAL_INITORA_LABEL and this name.
     */
    public static final String LOCAL_INITORA_LABEL_OMS =    "3148";
    public static final String SAVE_INIT_PARAM_DIALOG_LABEL =    "3149";
    public static final String FILE_NAME_LABEL =    "3150";
    public static final String SPECIFY_CONFIG_NAME_ERROR_TEXT =    "3151";    
    public static final String SPECIFY_FILE_NAME_ERROR_TEXT =    "3152";    
    public static final String  FILE_SAVED_SUCCESSFULLY =    "3153";
    /**
     * The values 3154 and 3155 are held by no constant, so this name follows
     * FILE_SAVED_SUCCESSFULLY at 3153 with a jump of three.
     */
    public static final String  DB_NOT_MOUNTED =    "3156";
    public static final String  FILE_DOESNOT_EXIST =    "3157";
    public static final String DATABASE_CONN_LOST =    "3158";
    public static final String EXPORT_STORED_CONFIG_DIALOG_TITLE =    "3159"; 
    /**
     * The values 3160 to 3163 are held by no constant. The next two names continue at 3165 and
     * 3166.
     */
    public static final String DYNAMIC_PARAMETERS_ALTERED =    "3164"; 
    
    public static final String SHOW_ALL_STATES =    "3165"; 
    public static final String NONDEF_PARAMETERS_ALTERED =    "3166"; 

    //General Page
    public static final String SESS_GEN_LOGGGED_ON_SINCE =    "3168";
    public static final String SESS_GEN_LAST_ACTIVITY_ON =    "3169";
    public static final String BACKGROUND_PROCESS =    "3170";
    public static final String DB_GEN_HOST_NAME =    "3171";
    public static final String DB_GEN_DB_NAME =    "3172";
    public static final String DB_GEN_DB_VERSION =    "3173";
    public static final String DB_GEN_INSTANCE_NAME =    "3174";
    public static final String DB_GEN_INST_START_TIME =    "3175";
    public static final String DB_GEN_RESTRICTED =    "3176";
    public static final String DB_GEN_ARCHIVE_LOG_MODE =    "3177";
    public static final String DB_GEN_ARCHIVER_WAITING =    "3178";
    public static final String DB_GEN_DB_INSTANCE_INFO =    "3179";
    public static final String DB_GEN_ADVANCED =    "3180";
    public static final String DB_GEN_NOPRIV_WARNING =    "3181";

    //Database Tab Archive Info Page
    public static final String DB_ARCHIVE_PAGE_LABEL =    "3182";
    public static final String DB_ARCHIVE_LABEL1 =    "3183";
    public static final String DB_ARCHIVE_LABEL2 =    "3184";
    public static final String DB_ARCHIVE_LABEL3 =    "3185";
    public static final String DB_ARCHIVE_ARCHIVELOG_CHK_LABEL =    "3186";
    public static final String DB_ARCHIVE_LOG_ARCHIVE_FORMAT_LABEL =    "3187";
    public static final String DB_ARCHIVE_AUTO_ARCHIVAL_LABEL =    "3188";
    public static final String DB_ARCHIVE_DEST_LABEL_1 =    "3189";
    public static final String DB_ARCHIVE_DB_ARCHIVELOG_LABEL =    "3190";
    public static final String DB_ARCHIVE_DB_NOARCHIVELOG_LABEL =    "3191";

    //Database Tab Memory Info Page
    public static final String DB_MEMORY_PAGE_LABEL =    "3192";
    public static final String DB_MEMORY_SHARED_POOL =    "3193";
    public static final String DB_MEMORY_BUFFER_CACHE =    "3194";
    /**
     * The value 3195 is skipped between DB_MEMORY_BUFFER_CACHE and this name.
     * DB_MEMORY_LARGE_POOL, which reads as a sibling, is declared much later at 4032.
     */
    public static final String DB_MEMORY_JAVA_POOL =    "3196";
    public static final String DB_MEMORY_USER_PANEL_LABEL =    "3197";
    public static final String DB_MEMORY_MAX_USER_DESC =    "3198";
    public static final String DB_MEMORY_MAX_USER_LABEL =    "3199";
    public static final String DB_MEMORY_SORT_AREA_DESC =    "3200";
    public static final String DB_MEMORY_SORT_AREA_LABEL =    "3201";
    /**
     * These four names at 3202 to 3205 sit in the memory-page block by position only. Their
     * numbers pair with the _LABEL_DESC names at 3050 to 3053 as noted there.
     */
    public static final String NORMAL_LABEL =    "3202";
    public static final String IMMEDIATE_LABEL =    "3203";
    public static final String ABORT_LABEL =    "3204";
    public static final String TRANSACTIONAL_LABEL =    "3205";

    public static final String DB_ALL_PARAMETERS_LABEL =    "3206";
    public static final String DB_ALL_PARAMETERS_DESCRIPTION =    "3207";

    //To show "Yes" or "No"
    public static final String YES_LABEL =    "3208";
    public static final String NO_LABEL =    "3209";
    public static final String UNKNOWN_STATE_LABEL =    "3210";
    public static final String DB_GEN_READ_ONLY_MODE =    "3211";
    public static final String SESSION_CLOSED_WARNING =    "3212";
    public static final String SESSION_KILL =    "3213";
    public static final String SESSION_KILL_POST_TX =    "3214";
    public static final String SQL_PAGE_LABEL =    "3215";
    public static final String SESS_SQL_LABEL =    "3216";
    public static final String DB_TOTAL_SGA_LABEL =    "3217";

    public static final String DB_PARAM_NOPRIV_WARNING =    "3218";

    /**
     * The value 3219 is held by no constant, so this name follows DB_PARAM_NOPRIV_WARNING at 3218
     * with a gap of two.
     */
    public static final String INIT_PARAM_CONFIG =    "3220";
    public static final String INIT_PARAM_RUNNING =    "3221";

	/**
	 * Each _DESC name is two above its partner: INIT_PARAM_CONFIG is 3220 with
	 * INIT_PARAM_CONFIG_DESC at 3222, and INIT_PARAM_RUNNING is 3221 with INIT_PARAM_RUNNING_DESC
	 * at 3223.
	 */
	public static final String INIT_PARAM_CONFIG_DESC =    "3222";
    public static final String INIT_PARAM_RUNNING_DESC =    "3223";
    
    /**
     * UPDATE_SPFILE_STATIC_WARNING, at the end of the file, is a separate name with the value
     * 6853, not this one.
     */
    public static final String SPFILE_STATIC_WARNING =    "3224";
	public static final String SPFILE_DYNAMIC_WARNING = "3225";

	public static final String DB_PGA_INFO = "3226";
    public static final String DB_ARCHIVE_LOG_DEST_STATUS = "3227";
    
    public static final String DB_ERROR_FOR_SYSOPER = "3228"; 
	/**
	 * This is the highest value in the 3000 band. The next declaration starts the 4000 band.
	 */
	public static final String SPFILE_RAC_BOUNCE_WARNING = "3229";


    /**
     * The CATEGORY_ names do not form one numeric range. There are 28 here from 4000 to 4027,
     * CATEGORY_MISC at 4042, and ten more from 5500 to 5509, so any lookup by range must cover all
     * three.
     */
    public static final String CATEGORY_POOL 		     = "4000";
    public static final String CATEGORY_CURSORS_N_LIBCACHE = "4001";
    public static final String CATEGORY_PROCESSES_N_SESSIONS = "4002";
    public static final String CATEGORY_PARALLEL_QUERIES 	 = "4003";
    public static final String CATEGORY_TXN_ROLLBACK 	     = "4004";
    public static final String CATEGORY_LOCKS 			     = "4005";
    public static final String CATEGORY_CACHE_N_IO 		     = "4006";
    public static final String CATEGORY_REDO_RECOVERY_CTRLFILE = "4007";
    public static final String CATEGORY_ARCHIVE 		     = "4008";
    public static final String CATEGORY_BKUP_RESTORE    	 = "4009";
    public static final String CATEGORY_STANDBY_DB 		     = "4010";
    public static final String CATEGORY_OPTIMIZER 		     = "4011";
    public static final String CATEGORY_SORT_N_HASH 		 = "4012";
    public static final String CATEGORY_SEQUENCES 		     = "4013";
    public static final String CATEGORY_OBJECTS 		     = "4014";
    public static final String CATEGORY_MTS 			     = "4015";
    public static final String CATEGORY_PLSQL			     = "4016";
    public static final String CATEGORY_LICENSE_LIMITS 	     = "4017";
    public static final String CATEGORY_SEC_N_AUDIT 	     = "4018";
    public static final String CATEGORY_NLS 			     = "4019";
    public static final String CATEGORY_OPS 			     = "4020";
    public static final String CATEGORY_DISTRIBUTED 	     = "4021";
    public static final String CATEGORY_JOB_QUEUES 		     = "4022";
    public static final String CATEGORY_ANSI 			     = "4023";
    public static final String CATEGORY_MIGRATION 		     = "4024";
    public static final String CATEGORY_DUMP_STATISTICS 	 = "4025";
    public static final String CATEGORY_NWK_REG 		     = "4026";
    public static final String CATEGORY_MEMORY 		     = "4027";

	//Resource Management
    public static final String RESOURCE_PLAN_DISPLAY_NAME = "4028" ;
    public static final String RSRCMGMT_NAME_LABEL        = "4029";
    public static final String RSRCMGMT_DESC_LABEL        = "4030";

    /**
     * DB_MEMORY_SGA_PARAMETER and DB_MEMORY_LARGE_POOL extend the DB_MEMORY_ names begun at 3192.
     * Other DB_MEMORY_ names appear at 4036 and at 6399 and 6700, so the prefix does not fix a
     * band.
     */
    public static final String DB_MEMORY_SGA_PARAMETER        = "4031";
    public static final String DB_MEMORY_LARGE_POOL        = "4032";
    /**
     * The three unit names rise by one from bytes at 4033 to megabytes at 4035. The gigabyte name
     * DB_MEMORY_GBYTE_UNIT sits apart at 6399, so a unit index cannot be turned into an ID by
     * adding to 4033 beyond megabytes.
     */
    public static final String DB_MEMORY_BYTE_UNIT = "4033";
    public static final String DB_MEMORY_KBYTE_UNIT = "4034";
    public static final String DB_MEMORY_MBYTE_UNIT = "4035";
    public static final String DB_MEMORY_NO_ORACLE_LABEL = "4036";
    //Sessions Tab
    public static final String SESSION_DISCONNECT_BUTTON_LABEL = "4037";
    public static final String SESSION_DISCONNECT_LABEL = "4038";
    public static final String SESSION_IMMEDIATE_LABEL = "4039";
    public static final String SESSION_POSTTX_LABEL = "4040";
    public static final String RESOURCE_GROUP_DISPLAY_NAME ="4041" ;

    /**
     * This name fills 4042, between RESOURCE_GROUP_DISPLAY_NAME at 4041 and NO_SESSION_SQL_LABEL
     * at 4043, and keeps the 4000s run unbroken up to 4055.
     */
    public static final String CATEGORY_MISC 		          = "4042";


    // Resource consumer groups
    public static final String NO_SESSION_SQL_LABEL = "4043";
    /**
     * The consumer-group names continue from 4044 to 4055 without a gap.
     */
    public static final String RSRC_AVAILABLE_GROUP_SUBPLAN   = "4044";
	public static final String RSRC_ALLOCATION                = "4045";
	public static final String RSRC_ACTIVATE_PLAN             = "4046";
	public static final String RSRC_ACTIVATE_PLAN_REPLACING   = "4047";
	public static final String RSRC_PARALLELISM               = "4048";
	public static final String RSRC_PARALLELISM_DEGREE        = "4049";
	public static final String RSRC_GROUP_SUBPLAN             = "4050";
	public static final String RSRC_LEVEL                     = "4051";
	public static final String RSRC_GROUP                     = "4052";
	public static final String RSRC_DEGREE                    = "4053";
	public static final String RSRC_USERS                     = "4054";
	public static final String RSRC_AVAILABLE_USERS           = "4055";

    /**
     * The value 4056 is held by no constant, so RSRC_USER is 4057 while RSRC_AVAILABLE_USERS just
     * above is 4055.
     */
    public static final String RSRC_USER                      = "4057";

	public static final String RSRC_DEFAULT                   = "4058";
	public static final String RSRC_INITIAL_GROUP             = "4059";
	public static final String RSRC_ROLES                     = "4060";
	public static final String RSRC_ROLE                      = "4061";
	public static final String RSRC_ROLES_WITH_PRIV           = "4062";
	public static final String RSRC_USERS_WITH_PRIV           = "4063";
	public static final String RSRC_ALL_USERS                 = "4064";
	public static final String RSRC_ALL_ROLES                 = "4065";
	public static final String RSRC_ADMIN_OPTION              = "4066";
	public static final String RSRC_MONITORS                  = "4067";

	//Resource Stats
	public static final String RSRC_STATISTICS_LABEL          = "4068";
	public static final String RSRC_STATS_NAME                = "4069";
	public static final String RSRC_STATS_SESSIONS            = "4070";
	public static final String RSRC_STATS_WAITERS             = "4071";
	public static final String RSRC_STATS_REQUESTS            = "4072";
	public static final String RSRC_STATS_WAIT_TIME           = "4073";
	public static final String RSRC_STATS_WAITS        = "4074";
	public static final String RSRC_STATS_CONSUMED     = "4075";
	public static final String RSRC_STATS_YIELDS        = "4076";

	public static final String RSRC_ACTIVE_PLAN                = "4077";
	public static final String RSRC_CONSUMER_GROUP_LABEL       = "4078";
	public static final String RSRC_ACTIVE_GROUP               = "4079";
	public static final String RSRC_SWITCH_DLG_TITLE           = "4080";
	public static final String RSRC_SWITCH_ALL_SESSIONS        = "4081";
	public static final String RSRC_VIEW_ACTIVE_PLAN           = "4082";
	public static final String RSRC_NO_ACTIVE_PLAN             = "4083";
	public static final String RSRC_STATS_EDIT_BUTTON          = "4084";

	/**
	 * These two extend the RSRC_STATS_ group but are numbered after RSRC_STATS_EDIT_BUTTON at
	 * 4084, so the statistics IDs are not one contiguous range.
	 */
	public static final String RSRC_STATS_CPU_CONSUMED = "4085";
	public static final String RSRC_STATS_CPU_WAIT = "4086";
	public static final String RSRC_ACTIVE_PLAN_LABEL = "4087";
	public static final String RSRC_ITEMS_IN_PLAN = "4088";

	/**
	 * RSRC_LAST_RESET at 4091 and RSRC_LAST_RESET_NONE at 4092 are adjacent, with the NONE variant
	 * one above.
	 */
	public static final String RSRC_REFRESH = "4089";
	public static final String RSRC_RESET = "4090";
	public static final String RSRC_LAST_RESET = "4091";
	public static final String RSRC_LAST_RESET_NONE = "4092";

	/**
	 * The scheduling names fill 4093 to 4105 in one run with no gap.
	 */
	public static final String RSRC_SCHED_INFO = "4093";
	public static final String RSRC_SCHED_ACTIVE_PLAN = "4094";
	public static final String RSRC_SCHED_TITLE = "4095";
	public static final String RSRC_SCHED_ADD_BUTTON_TOOLTIP = "4096";
	public static final String RSRC_SCHED_DELETE_BUTTON_TOOLTIP = "4097";
	public static final String RSRC_SCHED_LABEL = "4098";
	public static final String RSRC_SCHED_ENABLED = "4099";
	public static final String RSRC_SCHED_DISABLED = "4100";
	public static final String RSRC_SCHED_NOPLAN = "4101";
	public static final String RSRC_SCHED_HOUR_COLUMN = "4102";
	public static final String RSRC_SCHED_PLAN_COLUMN = "4103";
	public static final String RSRC_SCHED_REMOVE_MENU = "4104";
	public static final String RSRC_SCHED_ADD_MENU = "4105";


	/**
	 * The session-pool, undo-pool, execution-time and group-switching _TITLE names come in the
	 * order 4106, 4110, 4113 and 4116. Only three matching _TIP names exist, at 4121 to 4123, for
	 * session pool, execution time and group switching in that order.
	 */
	public static final String RSRC_SESSION_POOL_TITLE = "4106";
	public static final String RSRC_SESSION_POOL_SUBTITLE = "4107";
	public static final String RSRC_MAX_SESSIONS = "4108";
	public static final String RSRC_TIMEOUT = "4109";
	public static final String RSRC_UNDO_POOL_TITLE = "4110";
	public static final String RSRC_UNDO_POOL_SUBTITLE = "4111";
	public static final String RSRC_MAX_UNDO = "4112";
	public static final String RSRC_EXEC_TIME_TITLE = "4113";
	public static final String RSRC_EXEC_TIME_SUBTITLE = "4114";
	public static final String RSRC_EXEC_TIME_LIMIT = "4115";
	public static final String RSRC_GROUP_SWITCHING_TITLE = "4116";
	public static final String RSRC_GROUP_SWITCHING_SUBTITLE = "4117";
	public static final String RSRC_SWITCH_GROUP = "4118";
	public static final String RSRC_USE_ESTIMATE = "4119";
	public static final String RSRC_EXEC_TIME = "4120";
	public static final String RSRC_SESSION_POOL_TIP = "4121";
	public static final String RSRC_EXEC_TIME_TIP = "4122";
	public static final String RSRC_GROUP_SWITCHING_TIP = "4123";

	/**
	 * This is the last RSRC_ value. The values 4125 to 4159 are held by no constant, and the next
	 * name is 4160.
	 */
	public static final String RSRC_AVAILABLE_ROLES = "4124";
	
	public static final String SAVE_DIALOG_LABEL = "4160";
	public static final String EXPORT_DIALOG_LABEL = "4161";

	public static final String SESSION_EXPLAIN_PLAN_ERROR = "4162";
    /**
     * The four STARTUP_CHOOSE_ names take 4163 to 4166 in declaration order, so _1 and _2 are not
     * adjacent: the OMS and FAT variants sit between them.
     */
    public static final String STARTUP_CHOOSE_1 = "4163";
    public static final String STARTUP_CHOOSE_OMS = "4164";
    public static final String STARTUP_CHOOSE_FAT = "4165";
    public static final String STARTUP_CHOOSE_2 = "4166";
    public static final String PROGRESS_STARTUP = "4167";
    public static final String PROGRESS_SHUTDOWN = "4168";
    public static final String PROGRESS_BOUNCE = "4169";
    public static final String PROGRESS_ARCHIVE = "4170";
    public static final String PROGRESS_CANCELLING_SHUTDOWN = "4171";
    public static final String PROGRESS_CANCEL_NOT_AVAILABLE = "4172";
    /**
     * The number suffixes run against value order: ERROR2 is 4173 and ERROR1 is 4174. The
     * unsuffixed SESSION_EXPLAIN_PLAN_ERROR is 4162.
     */
    public static final String SESSION_EXPLAIN_PLAN_ERROR2 = "4173";
    public static final String SESSION_EXPLAIN_PLAN_ERROR1 = "4174";
    public static final String FILENAME_LABEL = "4175";
    public static final String LOCAL_MC_FILENAME_LABEL = "4176";
    public static final String OMS_MC_FILENAME_LABEL = "4177";
    /**
     * The three header labels 4178 to 4180 are consecutive and differ from the resource header
     * labels at 3066 to 3070.
     */
    public static final String DEFAULT_HEADER_LABEL = "4178";
    public static final String DYNAMIC_HEADER_LABEL = "4179";
    public static final String CATEGORY_HEADER_LABEL = "4180";
    //Instance status labels
    public static final String STATUS_SHUTTING_LABEL = "4181";
    public static final String STATUS_STARTING_LABEL = "4182";
    public static final String STATUS_MOUNTING_LABEL = "4183";
    public static final String STATUS_OPENING_LABEL = "4184";
    public static final String STATUS_ARCHIVE_ON_LABEL = "4185";
    public static final String STATUS_ARCHIVE_OFF_LABEL = "4186";
    public static final String SAVE_DIALOG_INTO_CONFIG_LABEL = "4187";

	/**
	 * This is the highest value in the 4000 band. The band has no gap from 4160 to 4188.
	 */
	public static final String USE_SPFILE_LABEL = "4188";

    /********* RPWIZ constants ************/
    public static final String RPWIZ_INTRODUCTION = "5000";
    public static final String RPWIZ_INTRO_TEXT = "5001";
    public static final String RPWIZ_DISPLAY_AGAIN = "5002";
    public static final String RPWIZ_PLAN_NAME = "5003";
    public static final String RPWIZ_PLAN_COMMENTS = "5004";
    public static final String RPWIZ_GEN_PAGE_TITLE = "5005";
    public static final String RPWIZ_SPECIFY_NAME = "5006";
    public static final String RPWIZ_GROUP_PAGE_TITLE = "5007";
    public static final String RPWIZ_ALL_USERS = "5008";
    public static final String RPWIZ_SELECTED_USERS = "5009";
    public static final String RPWIZ_RSRC_GROUP_INFO = "5010";
    public static final String RPWIZ_GROUP_NAME = "5011";
    public static final String RPWIZ_ASSIGN_USERS = "5012";
    public static final String RPWIZ_GROUP_DESC = "5013";
    public static final String RPWIZ_GROUPS_DEFINED = "5014";
    public static final String RPWIZ_UNTITLED = "5015";
    public static final String RPWIZ_ADD_BUTTON = "5016";
    public static final String RPWIZ_DELETE_BUTTON = "5017";
    public static final String RPWIZ_MODE_PAGE_TITLE = "5018";
    public static final String RPWIZ_MODE_PROMPT = "5019";
    public static final String RPWIZ_BASIC_MODE = "5020";
    public static final String RPWIZ_ADVANCED_MODE = "5021";
    public static final String RPWIZ_BASIC_MODE_EXPLAIN = "5022";
    public static final String RPWIZ_ADVANCED_MODE_EXPLAIN = "5023";
    public static final String RPWIZ_CONSUMER_GROUP = "5024";
    public static final String RPWIZ_PARALLELISM = "5025";
    public static final String RPWIZ_PARALLELISM_PAGE_TITLE = "5026";
    public static final String RPWIZ_PARALLELISM_EXPLAIN = "5027";
    public static final String RPWIZ_PARALLELISM_NO = "5028";
    public static final String RPWIZ_PARALLELISM_YES = "5029";
    public static final String RPWIZ_PERCENTAGES = "5030";
    public static final String RPWIZ_CPU_ALLOC = "5031";
    public static final String RPWIZ_CPU_ALLOC_EXPLAIN = "5032";
    public static final String RPWIZ_ADD_EXISTING = "5033";
    public static final String RPWIZ_ACTIVATION_PAGE_TITLE = "5034";
    public static final String RPWIZ_ACTIVATION_PROMPT = "5035";
    public static final String RPWIZ_EXPLAIN_YES = "5036";
    public static final String RPWIZ_EXPLAIN_NO = "5037";
    public static final String RPWIZ_NOTE = "5038";
    public static final String RPWIZ_NAME = "5039";
    public static final String RPWIZ_CPU_PAGE_TITLE = "5040";
    public static final String RPWIZ_CPU_PROMPT = "5041";
    public static final String RPWIZ_CPU_YES = "5042";
    public static final String RPWIZ_CPU_NO = "5043";
    public static final String RPWIZ_HIGH = "5044";
    public static final String RPWIZ_MEDIUM = "5045";
    public static final String RPWIZ_LOW = "5046";
    public static final String RPWIZ_DLG_TITLE = "5047";
    public static final String RPWIZ_AVAILABLE_GROUPS = "5048";
    public static final String RPWIZ_SELECTED_GROUPS = "5049";
    public static final String RPWIZ_DLG_HINT = "5050";
    public static final String RPWIZ_IMPORTANCE_PAGE_TITLE = "5051"; 
    public static final String RPWIZ_SUMMARY_PAGE_TITLE = "5052";
    public static final String RPWIZ_SUMMARY_HINT = "5053";
    public static final String RPWIZ_IMPORTANCE_EXPLAIN = "5054";
    public static final String RPWIZ_IMPORTANCE_EXCLUDE = "5055";
    /**
     * The value 5056 is skipped before this name. RPWIZ_EXPLAIN_YES_2 is 5057, while the
     * unsuffixed RPWIZ_EXPLAIN_YES is 5036.
     */
    public static final String RPWIZ_EXPLAIN_YES_2 = "5057";
    public static final String RPWIZ_SPECIFY_GROUP_NAME = "5058";
    public static final String RPWIZ_SUM_EXCEEDS_100 = "5059";
    public static final String RPWIZ_GROUP_DUPLICATE = "5060";
    public static final String RPWIZ_GROUP_ALREADY_EXISTS = "5061";



	//Smu related messages

	public static final String SMU_PAGE             			= "5200";
	public static final String SMU_MODE_LABEL               		= "5201";
	public static final String SMU_UNDO_TS                   = "5202";
	public static final String SMU_RETENTION	             = "5203";
	public static final String SMU_SECONDS	             = "5204";
	public static final String SMU_MINUTES	             = "5205";
	public static final String SMU_HOURS	             = "5206";
	public static final String SMU_GROUPBOX_LABEL =   "5207";
	public static final String SMU_SM_UNDO	             = "5208";
	public static final String SMU_RBS_UNDO	             = "5209";


	// Instance recovery
	public static final String INSTANCE_CRASH_CHKBOX =  "5300";

	// Media recovery
	public static final String MEDIA_CRASH_GROUPBOX               =    "5301";
	public static final String DESIRED_TIME_LABEL                  =    "5302";
	public static final String ESTIMATED_TIME_LABEL             =    "5303";
	/**
	 * This unit pair has seconds and minutes only, at 5304 and 5305. It is distinct from the other
	 * unit sets listed at SECONDS_TEXT.
	 */
	public static final String UNITS_SECONDS                  	   =    "5304";
	public static final String UNITS_MINUTES                  	   =    "5305";
	// Unknown value in empty fields
	public static final String UNKNOWN_TIME                  	   =    "5306";
    				 

	// Tooltips
	public static final String SHAREDPOOL_TOOLTIP	 = "5400";
	public static final String BUFFERCACHE_TOOLTIP = "5401";
	public static final String LARGEPOOL_TOOLTIP	 = "5402";
	public static final String JAVAPOOL_TOOLTIP		 = "5403";
	
	public static final String NO_PLAN_MESSAGE = "5460";

	/*
	 * IDs starting with 5460 are reserved for strings to be used on the session page.
	 */
	
	public static final String SESSION_SORT_CUSTOMIZE_TITLE = "5461";
	public static final String SESSION_SORT_CUSTOMIZE_DESCLW = "5462";
	public static final String SESSION_SORT_CUSTOMIZE_CATEGORY = "5463";
	public static final String SESSION_SORT_CUSTOMIZE_STATISTIC = "5464";
	public static final String SESSION_SORT_CUSTOMIZE_USER = "5465";
	public static final String SESSION_SORT_CUSTOMIZE_REDO = "5466";
	public static final String SESSION_SORT_CUSTOMIZE_ENQUEUE = "5467";
	public static final String SESSION_SORT_CUSTOMIZE_CACHE = "5468";
	public static final String SESSION_SORT_CUSTOMIZE_OS = "5469";
	public static final String SESSION_SORT_CUSTOMIZE_PARALLEL = "5470";
	public static final String SESSION_SORT_CUSTOMIZE_SQL = "5471";
	public static final String SESSION_SORT_CUSTOMIZE_OTHER = "5472";
	public static final String SESSION_SORT_CUSTOMIZE_DEBUG = "5473";
	/**
	 * GLOBAL is 5493 and ALL is 5492, declared in that reversed order. SESSION_DETAIL_CLOSE at
	 * 5494 is the highest value near this block; the next value not held by any constant is 5495.
	 */
	public static final String SESSION_SORT_CUSTOMIZE_GLOBAL = "5493";
	public static final String SESSION_SORT_CUSTOMIZE_ALL = "5492";
	public static final String SESSION_DETAIL_CLOSE = "5494";
	/**
	 * This continues the numbering from SESSION_SORT_CUSTOMIZE_DEBUG at 5473. The three higher
	 * values above it come from the earlier lines, not from this run.
	 */
	public static final String SESSION_REFRESH = "5474";
	public static final String SESSION_SORTBY = "5475";
	public static final String SESSION_CUSTOMIZE = "5476";
	public static final String SESSION_SHOWTOP = "5477";
	public static final String SESSION_ALL = "5478";
    public static final String SESSION_DETAILS = "5479";
    public static final String SESSION_DISCONNECT = "5480";
	/**
	 * The five sort choices take 5481 to 5485 in the order cpu, memory, io, transactions, custom.
	 * SESSION_CUSTOMIZE_MSG follows at 5486.
	 */
	public static final String SESSION_CPU = "5481";
	public static final String SESSION_MEMORY = "5482";
	public static final String SESSION_IO = "5483";
	public static final String SESSION_TRANS = "5484";
	public static final String SESSION_CUSTOM = "5485";
	public static final String SESSION_CUSTOMIZE_MSG = "5486";

	
	/*
	 * IDs starting with 5487 are reserved for strings to be used on the lock page.
	 */
	public static final String LOCK_FILTER_ALL = "5487";
	public static final String LOCK_FILTER_BLOCKING = "5488";
	public static final String LOCK_FILTER_USER = "5489";
	public static final String LOCK_FILTER_LABEL = "5490";
	public static final String LOCK_TOTAL_COUNTLABEL = "5491";

	 //Database Tab Configuration
    public static final String CATEGORY_FILE_CONFIGURATION       = "5500";	

    public static final String CATEGORY_SGA_MEMORY       = "5501";
    public static final String CATEGORY_RESOURCE_MANAGER    = "5502";
    public static final String CATEGORY_REDO_LOG_N_RECOVERY    = "5503";
    public static final String CATEGORY_SORT_HASH_N_BITMAP_INDEXES    = "5504";
    public static final String CATEGORY_TRANSACTIONS    = "5505";
    public static final String CATEGORY_SMU    = "5506";
    public static final String CATEGORY_DATABASE_ID    = "5507";
    public static final String CATEGORY_INSTANCE_ID    = "5508";
    public static final String CATEGORY_OSM_ID    = "5509";

	/*
	 * IDs starting with 6000 are reserved for strings to be used on Buffer Cache Advice feature
	 */
	public static final String CACHEADVICE_POOL = "6000";
	public static final String CACHEADVICE_BLOCKSIZE = "6001";
	public static final String CACHEADVICE_SIZE_FOR_EST= "6002";
	public static final String CACHEADVICE_BUFFERS_FOR_EST = "6003";
	public static final String CACHEADVICE_PHYS_READ_FACTOR = "6004";
	public static final String CACHEADVICE_PHYS_READS = "6005";
	public static final String CACHEADVICE_CHART_TITLE = "6006";
	public static final String CACHEADVICE_XAXIS_TITLE = "6007";
	public static final String CACHEADVICE_YAXIS_TITLE = "6008";
	public static final String CACHEADVICE_CURVE_LEGEND = "6009";
	public static final String CACHEADVICE_HIGHLTPT_LEGEND = "6010";
	/**
	 * The ZERO, POSITIVE and NEGATIVE tooltip triple recurs in the same order for MTTR advice at
	 * 6313 to 6315 and for shared-pool advice at 6815 to 6817, so an index of 0 to 2 maps onto any
	 * of the three bases.
	 */
	public static final String CACHEADVICE_TOOLTIP_ZERO = "6011";
	public static final String CACHEADVICE_TOOLTIP_POSITIVE = "6012";
	public static final String CACHEADVICE_TOOLTIP_NEGATIVE = "6013";
	public static final String CACHEADVICE_DLG_TITLE = "6014";
	public static final String CACHEADVICE_TABLE_TITLE = "6015";
	public static final String CACHEADVICE_REFRESH_BUTTON = "6016";
	public static final String CACHEADVICE_CLOSE_BUTTON = "6017";
	public static final String CACHEADVICE_BUTTON_TEXT = "6018";
	public static final String CACHEADVICE_ALERT_TITLE = "6019";
	public static final String CACHEADVICE_INFO_TEXT = "6020";
	public static final String CACHEADVICE_UNAVAILABLE = "6021";
	public static final String CACHEADVICE_CACHE_SIZE_LABEL = "6022";
	public static final String CACHEADVICE_MB_LABEL = "6023";
	public static final String CACHEADVICE_OK_LABEL = "6024";
	public static final String CACHEADVICE_CANCEL_LABEL = "6025";
	public static final String STATISTICS_LEVEL_INFO = "6026";
	public static final String STATISTICS_ALERT_TITLE = "6027";

	
	//Instance parameter import/export

	public static final String DLG_IXSPFILE_IMPORT_TITLE = "6030";
	public static final String DLG_IXSPFILE_EXPORT_TITLE = "6031";
	public static final String DLG_IXSPFILE_IXPORT_WARNING = "6032";
	/**
	 * This value, 6045, is declared among the 6030s but lies above the highest of them, 6040. Its
	 * name places it with the CACHEADVICE_ group, and the values 6041 to 6044 are held by no
	 * constant.
	 */
	public static final String CACHEADVICE_DEPREC_PARAM = "6045";
	//Remote parameter export/import panel
	public static final String DLG_IXSPFILE_PFILE_LABEL = "6034";
	public static final String DLG_IXSPFILE_SPFILE_LABEL = "6035";
	public static final String DLG_IXSPFILE_BROWSE_BUTTON = "6036";
	public static final String DLG_IXSPFILE_PFILE_LOCATION = "6037";
	public static final String DLG_IXSPFILE_SPFILE_LOCATION = "6038";
	public static final String DLG_IXSPFILE_IMPORT_COMPLETE = "6039";
	public static final String DLG_IXSPFILE_EXPORT_COMPLETE = "6040";
	
	//Rollback Segment Utilization Panel
	public static final String RBU_GB_LABEL = "6150";
	public static final String RBU_STATUS = "6151";
	public static final String RBU_NAME = "6152";
	public static final String RBU_TABLESPACE = "6153";
	public static final String RBU_EXTENTS = "6154";
	public static final String RBU_SIZE = "6155";


	//Undo Panel
	public static final String UNDO_TOOLTIP_ACTIVE      = "6175";
	public static final String UNDO_TOOLTIP_UNEXPIRED  = "6176";
	public static final String UNDO_TOOLTIP_EXPIRED   = "6177";
	public static final String UNDO_TOOLTIP_UNUSED = "6178";
	public static final String UNDO_TOOLTIP_SYSTEM  = "6179";
	
	/**
	 * The four units rise by one from seconds at 6180 to days at 6183.
	 */
	public static final String UNDO_SECONDS = "6180";
	public static final String UNDO_MINUTES = "6181";
	public static final String UNDO_HOURS = "6182";
	public static final String UNDO_DAYS = "6183" ;

	/**
	 * The chart names take 6184 to 6188. The value 6189 is held by no constant, so UNDO_ACTIVE
	 * starts at 6190.
	 */
	public static final String UNDO_XAXIS_TITLE = "6184" ;
    public static final String UNDO_YAXIS_TITLE = "6185" ;
	public static final String UNDO_HIGH_CURVE = "6186" ;
	public static final String UNDO_LOW_CURVE = "6187";
	public static final String UNDO_CURRENT_SETTING = "6188" ;


	/**
	 * The five segment names keep the same order as their tooltips at 6175 to 6179, and UNDO_TOTAL
	 * adds a sixth value at 6195.
	 */
	public static final String UNDO_ACTIVE      =          "6190";
	public static final String UNDO_UNEXPIRED   =          "6191";
	public static final String UNDO_EXPIRED     =          "6192";
	public static final String UNDO_UNUSED      =          "6193";
	public static final String UNDO_SYSTEM      =          "6194";
	public static final String UNDO_TOTAL 		=          "6195";

	public static final String  UNDO_PIECHART_TITLE =    "6196" ;
	public static final String  UNDO_LINEGRAPH_TITLE =    "6197" ;

	//Resumable Timeout Panel

	public static final String RESUMABLE_STATMENT = "6198";
	public static final String RESUMABLE_STATUS = "6199";
	public static final String RESUMABLE_START_TIME = "6200";
	public static final String RESUMABLE_SUSPEND_TIME = "6201";
	public static final String RESUMABLE_TIME_OUT = "6202";
	public static final String RESUMABLE_SQL_TEXT = "6203";
	public static final String RESUMABLE_ERROR_MSG = "6204";

    //MTTR Advice
	public static final String MTTRADVICE_MTTR  = "6300";
    public static final String MTTRADVICE_DIRTY_BUFFER_LIMIT  = "6301";
    public static final String MTTRADVICE_EST_CACHE_WRITES  = "6302";
    public static final String MTTRADVICE_EST_CACHE_WRITE_FACTOR  = "6303";
    public static final String MTTRADVICE_EST_TOTAL_WRITES  = "6304";
    public static final String MTTRADVICE_EST_TOTAL_WRITE_FACTOR  = "6305";
    public static final String MTTRADVICE_EST_TOTAL_IOS  = "6306";
    public static final String MTTRADVICE_EST_TOTAL_IO_FACTOR  = "6307";
    public static final String MTTRADVICE_CHART_TITLE  = "6308";
    public static final String MTTRADVICE_XAXIS_TITLE  = "6309";
    public static final String MTTRADVICE_YAXIS_TITLE  = "6310";
    public static final String MTTRADVICE_CURVE_LEGEND  = "6311";
    public static final String MTTRADVICE_HIGHLTPT_LEGEND  = "6312";
    public static final String MTTRADVICE_TOOLTIP_ZERO  = "6313";
    public static final String MTTRADVICE_TOOLTIP_POSITIVE  = "6314";
    public static final String MTTRADVICE_TOOLTIP_NEGATIVE  = "6315";
    public static final String MTTRADVICE_DLG_TITLE  = "6316";
    public static final String MTTRADVICE_UNAVAILABLE  = "6317";
    public static final String MTTRADVICE_DESIRED_MTTR  = "6318";
    public static final String MTTRADVICE_TABLE_TITLE  = "6319";
    public static final String MTTRADVICE_OK_BUTTON  = "6320";
    public static final String MTTRADVICE_CANCEL_BUTTON  = "6321";
    public static final String MTTRADVICE_REFRESH_BUTTON  = "6322";
    public static final String MTTRADVICE_BUTTON_TEXT  = "6323";
	/**
	 * This name belongs by prefix to the memory units at 4033 to 4035 but takes 6399, the value
	 * just below the PGA band, and is declared here.
	 */
	public static final String DB_MEMORY_GBYTE_UNIT  = "6399";

	//-----------------------------------
	//PGA related strings
	public static final String PGA_AUTO_MODE_TIP = "6400";
	public static final String PGA_TARGET = "6401";
	public static final String PGA_CURRENT = "6402";
	public static final String PGA_MAX = "6403";
	public static final String PGA_SQL_PCT = "6404";
	public static final String PGA_OP_PCT = "6405";
	public static final String PGA_OPTIMAL_MODE = "6406";
	public static final String PGA_ONE_PASS_MODE = "6407";
	public static final String PGA_MULTIPASS_MODE = "6408";
	public static final String PGA_TIP = "6409";
	public static final String PGA_TITLE = "6410";
	public static final String PGA_LABEL = "6411";
	public static final String PGA_MANUAL = "6412";
	public static final String PGA_AUTOMATIC = "6413";
    public static final String PGA_DETAILS_BUTTON = "6414";

	public static final String PGA_DLG_TITLE = "6500";
	public static final String PGA_TABLE_TITLE = "6501";
	public static final String PGA_CLOSE_BUTTON = "6502";
	public static final String PGA_RANGE_LOW = "6503";
	public static final String PGA_RANGE_HIGH = "6504";
	/**
	 * The EXEC, LEGEND and TIP triples each list optimal, one-pass and multipass in that order, as
	 * do PGA_OPTIMAL_MODE to PGA_MULTIPASS_MODE at 6406 to 6408. PGA_EXEC_TOTAL at 6508 adds a
	 * fourth value only to the EXEC set.
	 */
	public static final String PGA_EXEC_OPTIMAL = "6505";
	public static final String PGA_EXEC_ONEPASS = "6506";
	public static final String PGA_EXEC_MULTIPASS = "6507";
	public static final String PGA_EXEC_TOTAL = "6508";
	public static final String PGA_CHART_TITLE = "6509";
	public static final String PGA_XAXIS_TITLE = "6510";
	public static final String PGA_YAXIS_TITLE = "6511";
	public static final String PGA_LEGEND_OPTIMAL = "6512";
	public static final String PGA_LEGEND_ONEPASS = "6513";
	public static final String PGA_LEGEND_MULTIPASS = "6514";
	public static final String PGA_TIP_OPTIMAL = "6515";
	public static final String PGA_TIP_ONEPASS = "6516";
	public static final String PGA_TIP_MULTIPASS = "6517";

	/**
	 * The advice run continues without a gap through PGA_DETAILS_SIZE_CHOICE at 6570, and the
	 * miscellaneous names after it carry on to 6579.
	 */
	public static final String PGA_ADVICE_TARGET = "6550";
	public static final String PGA_ADVICE_CACHE = "6551";
	public static final String PGA_ADVICE_OVERFLOW = "6552";
	public static final String PGA_ADVICE_CHART_TITLE = "6553";
	public static final String PGA_ADVICE_XAXIS_TITLE = "6554";
    public static final String PGA_ADVICE_YAXIS_TITLE = "6555";
	public static final String PGA_ADVICE_CURVE_LEGEND = "6556";
    public static final String PGA_ADVICE_HIGHLTPT_LEGEND = "6557";
	public static final String PGA_ADVICE_TOOLTIP = "6558";
    public static final String PGA_ADVICE_DLG_TITLE = "6559";
    public static final String PGA_ADVICE_TARGET_LABEL = "6560";
	public static final String PGA_ADVICE_MAX_TARGET = "6561";
	public static final String PGA_ADVICE_MAX_TARGET_UNIT = "6562";
	public static final String PGA_ADVICE_TABLE_TITLE = "6563";
	public static final String PGA_CHART_CONTENT = "6564";
	public static final String PGA_PERCENTAGES = "6565";
	public static final String PGA_EXEC_COUNT = "6566";
    public static final String PGA_ADVICE_DETAILS_BUTTON = "6567";
	public static final String PGA_TARGET_TOO_LOW = "6568";
	public static final String PGA_OVERFLOW_RANGE = "6569";
    public static final String PGA_DETAILS_SIZE_CHOICE = "6570";


	/**
	 * The two STARTED_WITH_ labels are not adjacent: the SPFILE one is 6571 and the PFILE one is
	 * 6577.
	 */
	public static final String STARTED_WITH_SPFILE_LABEL  = "6571";
	public static final String DB_INIT_PARAM_CHANGEDLG_NAME  = "6572";
	public static final String DB_INIT_PARAM_CHANGEDLG_LABEL  = "6573";
    public static final String CLOSE_BUTTON = "6574";
    public static final String PGA_CACHE_HIT_PERCENTAGE  = "6575";
    public static final String PGA_TIP_92  = "6576";
    public static final String STARTED_WITH_PFILE_LABEL  = "6577";
    public static final String PGA_ADVICE_UNAVAILABLE  = "6578";
    public static final String PGA_DETAILS_UNAVAILABLE = "6579";


	/**
	 * These names take 6700 to 6706 in one run. DB_MEMORY_MAX_SGA extends the DB_MEMORY_ prefix
	 * into a fourth band.
	 */
	public static final String DB_MEMORY_MAX_SGA  = "6700";
	public static final String MAX_UNDO_GEN_RATE  = "6701";
	public static final String UNDO_GEN_RATE_UNITS  = "6702";
	public static final String AVG_UNDO_GEN_RATE  = "6703";
	/**
	 * The tooltip formats are declared average first, at 6704, then maximum, at 6705. The rates
	 * they pair with by name run the other way: MAX_UNDO_GEN_RATE is 6701 and AVG_UNDO_GEN_RATE is
	 * 6703.
	 */
	public static final String UNDO_TOOLTIP_FMT_AVG  = "6704";
	public static final String UNDO_TOOLTIP_FMT_MAX  = "6705";
    public static final String UNLIMITED_VALUE = "6706";

    /**
     * These two take 6790 and 6791. No constant here holds 6707 to 6789.
     */
    public static final String REQUIRE_VERSION = "6790";
    public static final String REQUIRE_VERSION_DLG_TITLE = "6791";

	//Shared Pool Advice
	public static final String SHAREDPOOL_ADVICE_DLG_TITLE  = "6800";
	public static final String SHAREDPOOL_ADVICE_UNAVAILABLE  = "6801";
	public static final String SHAREDPOOL_ADVICE_SIZE_LABEL  = "6802";
	public static final String SHAREDPOOL_ADVICE_UNITS_LABEL = "6803";
	public static final String SHAREDPOOL_ADVICE_TABLE_TITLE = "6804";
	public static final String SHAREDPOOL_ADVICE_REFRESH_BUTTON = "6805";
	public static final String SHAREDPOOL_ADVICE_OK_LABEL = "6806";
	public static final String SHAREDPOOL_ADVICE_CANCEL_LABEL = "6807";
	public static final String SHAREDPOOL_ADVICE_SIZE_FOR_EST  = "6808";
	public static final String SHAREDPOOL_ADVICE_TIME_SAVED_FAC  = "6809";
	public static final String SHAREDPOOL_ADVICE_CHART_TITLE  = "6810";
	public static final String SHAREDPOOL_ADVICE_XAXIS_TITLE  = "6811";
	public static final String SHAREDPOOL_ADVICE_YAXIS_TITLE  = "6812";
	public static final String SHAREDPOOL_ADVICE_CURVE_LEGEND = "6813";
	public static final String SHAREDPOOL_ADVICE_HIGHLTPT_LEGEND  = "6814";
	public static final String SHAREDPOOL_ADVICE_TOOLTIP_ZERO  = "6815";
	public static final String SHAREDPOOL_ADVICE_TOOLTIP_POSITIVE  = "6816";
	public static final String SHAREDPOOL_ADVICE_TOOLTIP_NEGATIVE  = "6817";
	public static final String SHAREDPOOL_ADVICE_TIME_SAVED  = "6818";
	public static final String SHAREDPOOL_ADVICE_SIZE_FACTOR  = "6819";
	

	/**
	 * The warning and its dialog title take 6840 and 6841. The values 6820 to 6839 are held by no
	 * constant.
	 */
	public static final String SHAREDPOOL_WARN  = "6840";
	public static final String SHAREDPOOL_WARN_DLGTITLE = "6841";
    	
    //XDB parameters
    public static final String XDB_PARAMS  = "6850";
	public static final String XDB_PARAMS_LABEL = "6851";
 	public static final String XDB_PARAMS_NOPRIV_WARNING = "6852";
	/**
	 * At 6853, this is the highest value in the file, so no constant here holds a number above it.
	 */
	public static final String UPDATE_SPFILE_STATIC_WARNING = "6853";
}
