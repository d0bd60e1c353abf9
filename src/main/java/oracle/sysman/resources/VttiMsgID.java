/*
 * Declares the String keys that the Vtti bundle classes use to index their texts; each bundle
 * implements this interface so its contents table can name the keys unqualified. Every key is a
 * distinct numeric string, and they ascend from "3000" to "3051" with gaps. No shown bundle has an
 * entry under any of the skipped numbers.
 */
package oracle.sysman.resources;

public interface VttiMsgID
{
    /**
     * Interface fields are implicitly public static final, so every implementing bundle inherits
     * this constant; it is not one of the numeric message keys and appears in no contents table.
     */
    public static final String facility = "Vtti"; 
    
    /* Session management */    
    public static final String CANNOT_ACCESS_SESSION = "3000"; 
    /**
     * Keys are matched as exact strings, so "3001" and "03001" would be different keys. A new
     * constant needs a value no other constant here uses, because two constants with one value
     * would make their entries collide in every bundle table.
     */
    public static final String SESSION_DISCONNECT = "3001"; 
    public static final String SESSION_DISCONNECT_IMMEDIATE = "3002";
    public static final String SESSION_DISCONNECT_POST_TRANSACTION = "3003";
    public static final String TRANSACTION_FORCE_COMMIT = "3004";
    public static final String TRANSACTION_FORCE_ROLLBACK = "3005";
    public static final String DATABASE = "3007";
    public static final String SESSION = "3008";
    public static final String TRANSACTION = "3009";
    public static final String SESSION_RESTRICT = "3011";
    
    public static final String CONFIG_EXPORT_TO_FILE = "3013";
    public static final String DATABASE_STARTUP = "3014";    
    public static final String DATABASE_SHUTDOWN = "3015";    
    /**
     * Values jump from "3015" to "3019" here; gaps do no harm, since lookups only ever match a
     * value that is present.
     */
    public static final String DATABASE_AUTOMATIC_ARCHIVAL = "3019";
    public static final String DATABASE_MANUALLY_ARCHIVE = "3020";
    public static final String DATABASE_MANUALLY_ARCHIVE_CURRENT = "3021";
    public static final String DATABASE_MANUALLY_ARCHIVE_ALL = "3022";
    public static final String DATABASE_MANUALLY_ARCHIVE_NEXT = "3023";
    public static final String SESSION_RESTRICTED = "3024";
    public static final String SESSION_ALL_ALLOWED = "3025";	
    public static final String APP_NAME = "3026";    
    public static final String STORED_CONFIG_DISPLAY_NAME = "3028";	
    
    public static final String SESSION_DISPLAY_NAME = "3029";	
    public static final String INDOUBT_TRANS_DISPLAY_NAME = "3030";
    public static final String NO_PRIVILEGE_FOR_SHUTDOWN_ERROR = "3032"; 
    public static final String NO_PRIVILEGE_FOR_STARTUP_ERROR = "3033";    
    
    public static final String CATEGORY_LABEL = "3034";    
    public static final String INIT_PARAM_SAVE = "3035";    
    /**
     * Each bundle has to translate these two halves as separate entries; in the default table the
     * first ends with a space and the second is only "?".
     */
    public static final String REMOVE_CONFIG_WARNING1 = "3036";       
    public static final String REMOVE_CONFIG_WARNING2 = "3037";    
    public static final String BACKGROUND = "3038";
    public static final String RESOURCE_CONSUMER_GROUPS = "3039";    
    public static final String RESOURCE_PLANS = "3040";
    public static final String SHOW_GRANTEES ="3041";  
    public static final String SWITCH_CONSUMER_GROUP ="3042";  
    /**
     * Its bundle values keep a {0} placeholder for one argument, so with java.text.MessageFormat
     * the default "Create on : {0}" and the argument "db1" give "Create on : db1".
     */
    public static final String CREATE_INSTANCE_OBJ_DIALOG_TITLE = "3043";
    public static final String RESOURCE_PLAN_SCHEDULE = "3044";
    /**
     * In the default table DATABASE_IMPORT_SPFILE reads "Create spfile..." and
     * DATABASE_EXPORT_SPFILE reads "Create pfile...", so it is the texts, not these names, that
     * say which file each action produces.
     */
    public static final String DATABASE_IMPORT_SPFILE = "3045";
    public static final String DATABASE_EXPORT_SPFILE = "3046";        
    public static final String LOCKS = "3047";
    
    /**
     * Keys "3048" to "3051" cover the suspended-statement abort texts; the values for
     * ABORT_SUSPENDED_STATEMENTS_CONFIRM place the session as {0} inside the sentence.
     */
    public static final String NO_SUSPENDED_STATEMENTS = "3048";
    public static final String ABORT_SUSPENDED_STATEMENTS = "3049";
    public static final String STATEMENTS_ABORTED = "3050";
    public static final String ABORT_SUSPENDED_STATEMENTS_CONFIRM = "3051";  
    
}
