/*
 * Defines a flat set of String constants that serve as lookup keys. Every value equals its field's
 * name, except the *_BASE entries, whose values are the shared prefix of a numbered family such as
 * OMS_TABLE_HEADER_1 to OMS_TABLE_HEADER_8. The class holds no state and has no methods; being
 * final with a private constructor, it works only as a namespace read through static field access.
 * Each field is a compile-time constant, so classes that read it get the literal copied in when
 * they are compiled, and changing a value needs those classes rebuilt to take effect.
 */
package oracle.sysman.resources.health;

/**
 *
 * This class holds all the keys that are used differentiate names in the different resource
 * bundles.  These keys ranging from meaningful strings
 * that describe the object (e.g. OMS, CPU, etc), to resource keys that are not used for anything
 * else.
 *
 *
 */


/**
 *  Holds identifiers used in the health monitor GUI
 */
public final class HealthResourceBundleID
{
    /**
     * Each value below is the field's own name written as a literal, so renaming a field without
     * editing its literal keeps the old key text, while editing the literal changes the key the
     * constant yields.
     */
    public final static String OMS_AND_REP = "OMS_AND_REP";

    public final static String HOME = "HOME";

    public final static String REP_OP = "REP_OP";

    public final static String MGMT_SERV = "MGMT_SERV";

    /**
     * MGMT_SERV, MGMT_SERVICE and MGMT_SERVICE_LABEL are three distinct keys; swapping one for
     * another still compiles but yields a different string.
     */
    public final static String MGMT_SERVICE = "MGMT_SERVICE";

    public final static String MGMT_SERVICE_LABEL = "MGMT_SERVICE_LABEL";

    public final static String SYSTEM_ERROR = "SYSTEM_ERROR";

    public final static String TOTAL_ERRORS = "TOTAL_ERRORS";

    /**
     * Singular and plural keys such as HOST and HOSTS or DATABASE and DATABASES are separate
     * entries, each with its own literal, not derived from one another.
     */
    public final static String HOST = "HOST";

    public final static String HOSTS = "HOSTS";

    public final static String REPOSITORY_HOST = "REPOSITORY_HOST";

    public final static String REPOSITORY_DATABASE = "REPOSITORY_DATABASE";

    public final static String REPOSITORY_HOSTS = "REPOSITORY_HOSTS";

    public final static String REPOSITORY_DATABASES = "REPOSITORY_DATABASES";

    public final static String DATABASE = "DATABASE";

    public final static String DATABASES = "DATABASES";

    public final static String REPOSITORY_SIZE = "REPOSITORY_SIZE";

    public final static String NUMBER_OF_TARGETS = "NUMBER_OF_TARGETS";

    public final static String NUMBER_OF_ADMINISTRATORS = "NUMBER_OF_ADMINISTRATORS";

    public final static String OUTSTANDING_ALERTS = "OUTSTANDING_ALERTS";

    public final static String RELATED_ALERTS = "RELATED_ALERTS";

    public final static String GENERAL = "GENERAL";

    /**
     * OF, and FOR further down, are short keys whose values are the bare words with no prefix
     * grouping them with any other key.
     */
    public final static String OF = "OF";

    public final static String STATUS = "STATUS";
    
    /**
     * LOADER_PROCESSING here, PROCESSING and LOADER_PROC further down are three different values,
     * so each must be picked by its exact name.
     */
    public final static String LOADER = "LOADER";
    public final static String LOADER_THROUGHPUT = "LOADER_THROUGHPUT";
    public final static String LOADER_PROCESSING = "LOADER_PROCESSING";
    public final static String LOADER_DIRECTORY = "LOADER_DIRECTORY";
    public final static String DATA_PENDING_LOAD = "DATA_PENDING_LOAD";
    public final static String OLDEST_FILE = "OLDEST_FILE";
    
    public final static String NOTIFICATION_BACKLOG = "NOTIFICATION_BACKLOG";
    
    public final static String NOTIFICATION_DELIVERY = "NOTIFICATION_DELIVERY";
    
    public final static String NOTIFICATIONS_DELIVERED = "NOTIFICATIONS_DELIVERED";

    /**
     * A _TIP key matches the key of the same stem only by naming; nothing in this class links the
     * two, so adding or removing one leaves the other unchanged.
     */
    public final static String NOTIFICATIONS_DELIVERED_TIP = "NOTIFICATIONS_DELIVERED_TIP";
    
    public final static String START_TIME = "START_TIME";
    
    public final static String AGENTS = "AGENTS";

    public final static String TAB_LABEL = "TAB_LABEL";
    
    public final static String OMS_DETAILS = "OMS_DETAILS";

    public final static String UNKNOWN_OMS = "UNKNOWN_OMS";
    
    public final static String OMS_DETAIL_LINK = "OMS_DETAIL_LINK";

    public final static String METRIC_NOT_AVAILABLE = "METRIC_NOT_AVAILABLE";

    public final static String NO_OEMREP_TARGET = "NO_OEMREP_TARGET";
    
    /**
     * The *_DESCRIPTION and *_ERROR_LABEL keys that follow pair up by name only; DUP_TARGET has
     * both a description and a label, while METRIC has only an error label here.
     */
    public final static String LOADER_DESCRIPTION = "LOADER_DESCRIPTION";

    public final static String DISPATCHER_DESCRIPTION = "DISPATCHER_DESCRIPTION";

    public final static String HOME_DESCRIPTION = "HOME_DESCRIPTION";

    public final static String REP_OPS_DESCRIPTION = "REP_OPS_DESCRIPTION";
    
    public final static String SERVICES_DESCRIPTION = "SERVICES_DESCRIPTION";

    public final static String OMS_DETAILS_DESCRIPTION = "OMS_DETAILS_DESCRIPTION";

    public final static String DUP_TARGET_DESCRIPTION = "DUP_TARGET_DESCRIPTION";

    public final static String OMS_DETAILS_ERROR_LABEL = "OMS_DETAILS_ERROR_LABEL";

    public final static String REP_OP_ERROR_LABEL = "REP_OP_ERROR_LABEL";

    public final static String HOME_ERROR_LABEL = "HOME_ERROR_LABEL";

    public final static String DUP_TARGET_LABEL = "DUP_TARGET_LABEL";

    public final static String METRIC_ERROR_LABEL = "METRIC_ERROR_LABEL";
    
    public final static String NO_ERRORS = "NO_ERRORS";

    public final static String NO_ALERTS = "NO_ALERTS";
    
    public final static String FOR = "FOR";

    public final static String BACKLOG = "BACKLOG";

    public final static String PROCESSING = "PROCESSING";

    public final static String THROUGHPUT = "THROUGHPUT";

    public final static String RECORDS_PER_SECOND = "RECORDS_PER_SECOND";

    public final static String FILES = "FILES";

    /**
     * SECONDS, MINUTES and HOURS are defined here, while MILLISECONDS is declared much lower, so a
     * search for time-unit keys has to cover both places.
     */
    public final static String SECONDS = "SECONDS";

    public final static String MINUTES = "MINUTES";

    public final static String HOURS = "HOURS";

    public final static String JOB_DISPATCHER = "JOB_DISPATCHER";

    public final static String STEPS = "STEPS";

    public final static String STEPS_PER_SEC = "STEPS_PER_SEC";

    public final static String SORT = "SORT";
 
    public final static String REFRESH = "REFRESH";
 
    public final static String SEARCH = "SEARCH";

    /**
     * AVERAGE_TIP, REP_OP_TIP and AVAILABILITY_TIP join other _TIP keys spread through the class,
     * such as LOAD_DIR_TIP, OMS_DEL_TIP and OOB_TIP below; they share no base constant.
     */
    public final static String AVERAGE_TIP = "AVERAGE_TIP";

    public final static String REP_OP_TIP = "REP_OP_TIP";

    public final static String AVAILABILITY = "AVAILABILITY";

    public final static String AVAILABILITY_TIP = "AVAILABILITY_TIP";

    /**
     * The two ERROR_INVALID_* keys share a prefix but have no base constant, so unlike the header
     * families they cannot be built by appending a suffix to a shared value.
     */
    public final static String ERROR_INVALID_NUMBER = "ERROR_INVALID_NUMBER";

    public final static String ERROR_INVALID_OMS = "ERROR_INVALID_OMS";

    /**
     * Unlike the other constants, each *_HEADER_BASE value ends with an underscore and equals its
     * family's shared prefix; for example JOBS_TABLE_HEADER_BASE + 3 gives "JOBS_TABLE_HEADER_3",
     * the same text as JOBS_TABLE_HEADER_3. A new numbered entry keeps this match only if its
     * literal is exactly the base followed by its number.
     */
    public final static String JOBS_TABLE_HEADER_BASE = "JOBS_TABLE_HEADER_";
    /**
     * Numbering starts at 1, not 0, and this family runs 1 to 7, so JOBS_TABLE_HEADER_BASE + 0 or
     * + 8 produce texts that no constant here defines.
     */
    public final static String JOBS_TABLE_HEADER_1 = "JOBS_TABLE_HEADER_1";
    public final static String JOBS_TABLE_HEADER_2 = "JOBS_TABLE_HEADER_2";
    public final static String JOBS_TABLE_HEADER_3 = "JOBS_TABLE_HEADER_3";
    public final static String JOBS_TABLE_HEADER_4 = "JOBS_TABLE_HEADER_4";
    public final static String JOBS_TABLE_HEADER_5 = "JOBS_TABLE_HEADER_5";
    public final static String JOBS_TABLE_HEADER_6 = "JOBS_TABLE_HEADER_6";
    public final static String JOBS_TABLE_HEADER_7 = "JOBS_TABLE_HEADER_7";

    /**
     * Eight entries, 1 through 8; OMS_TABLE_HEADER_BASE + 8 gives the same text as
     * OMS_TABLE_HEADER_8.
     */
    public final static String OMS_TABLE_HEADER_BASE = "OMS_TABLE_HEADER_";
    public final static String OMS_TABLE_HEADER_1 = "OMS_TABLE_HEADER_1";
    public final static String OMS_TABLE_HEADER_2 = "OMS_TABLE_HEADER_2";
    public final static String OMS_TABLE_HEADER_3 = "OMS_TABLE_HEADER_3";
    public final static String OMS_TABLE_HEADER_4 = "OMS_TABLE_HEADER_4";
    public final static String OMS_TABLE_HEADER_5 = "OMS_TABLE_HEADER_5";
    public final static String OMS_TABLE_HEADER_6 = "OMS_TABLE_HEADER_6";
    public final static String OMS_TABLE_HEADER_7 = "OMS_TABLE_HEADER_7";
    public final static String OMS_TABLE_HEADER_8 = "OMS_TABLE_HEADER_8";

    /**
     * Seven alert header entries, 1 through 7, each equal to HOME_ALERTS_HEADER_BASE plus its
     * number.
     */
    public final static String HOME_ALERTS_HEADER_BASE = "HOME_ALERTS_HEADER_";
    public final static String HOME_ALERTS_HEADER_1 = "HOME_ALERTS_HEADER_1";
    public final static String HOME_ALERTS_HEADER_2 = "HOME_ALERTS_HEADER_2";
    public final static String HOME_ALERTS_HEADER_3 = "HOME_ALERTS_HEADER_3";
    public final static String HOME_ALERTS_HEADER_4 = "HOME_ALERTS_HEADER_4";
    public final static String HOME_ALERTS_HEADER_5 = "HOME_ALERTS_HEADER_5";
    public final static String HOME_ALERTS_HEADER_6 = "HOME_ALERTS_HEADER_6";
    public final static String HOME_ALERTS_HEADER_7 = "HOME_ALERTS_HEADER_7";

    /**
     * Five error header entries, 1 through 5, two fewer than the alert family above, so the two
     * families do not share a column count.
     */
    public final static String HOME_ERRORS_HEADER_BASE = "HOME_ERRORS_HEADER_";
    public final static String HOME_ERRORS_HEADER_1 = "HOME_ERRORS_HEADER_1";
    public final static String HOME_ERRORS_HEADER_2 = "HOME_ERRORS_HEADER_2";
    public final static String HOME_ERRORS_HEADER_3 = "HOME_ERRORS_HEADER_3";
    public final static String HOME_ERRORS_HEADER_4 = "HOME_ERRORS_HEADER_4";
    public final static String HOME_ERRORS_HEADER_5 = "HOME_ERRORS_HEADER_5";

    /**
     * Eight entries, 1 through 8, the same count as the OMS table family.
     */
    public final static String DUP_TARGET_HEADER_BASE = "DUP_TARGET_HEADER_";
    public final static String DUP_TARGET_HEADER_1 = "DUP_TARGET_HEADER_1";
    public final static String DUP_TARGET_HEADER_2 = "DUP_TARGET_HEADER_2";
    public final static String DUP_TARGET_HEADER_3 = "DUP_TARGET_HEADER_3";
    public final static String DUP_TARGET_HEADER_4 = "DUP_TARGET_HEADER_4";
    public final static String DUP_TARGET_HEADER_5 = "DUP_TARGET_HEADER_5";
    public final static String DUP_TARGET_HEADER_6 = "DUP_TARGET_HEADER_6";
    public final static String DUP_TARGET_HEADER_7 = "DUP_TARGET_HEADER_7";
    public final static String DUP_TARGET_HEADER_8 = "DUP_TARGET_HEADER_8";

    /**
     * Five entries, 1 through 5, each equal to METRIC_ERRORS_HEADER_BASE plus its number.
     */
    public final static String METRIC_ERRORS_HEADER_BASE = "METRIC_ERRORS_HEADER_";
    public final static String METRIC_ERRORS_HEADER_1 = "METRIC_ERRORS_HEADER_1";
    public final static String METRIC_ERRORS_HEADER_2 = "METRIC_ERRORS_HEADER_2";
    public final static String METRIC_ERRORS_HEADER_3 = "METRIC_ERRORS_HEADER_3";
    public final static String METRIC_ERRORS_HEADER_4 = "METRIC_ERRORS_HEADER_4";
    public final static String METRIC_ERRORS_HEADER_5 = "METRIC_ERRORS_HEADER_5";

    /**
     * Eleven entries, the largest family; the suffix reaches two digits at 10 and 11 with no zero
     * padding, so the base plus 10 gives "WEBCACHE_AGENTS_TABLE_HEADER_10", and sorting these keys
     * as text would place 10 and 11 between 1 and 2.
     */
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_BASE = "WEBCACHE_AGENTS_TABLE_HEADER_";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_1 = "WEBCACHE_AGENTS_TABLE_HEADER_1";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_2 = "WEBCACHE_AGENTS_TABLE_HEADER_2";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_3 = "WEBCACHE_AGENTS_TABLE_HEADER_3";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_4 = "WEBCACHE_AGENTS_TABLE_HEADER_4";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_5 = "WEBCACHE_AGENTS_TABLE_HEADER_5";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_6 = "WEBCACHE_AGENTS_TABLE_HEADER_6";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_7 = "WEBCACHE_AGENTS_TABLE_HEADER_7";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_8 = "WEBCACHE_AGENTS_TABLE_HEADER_8";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_9 = "WEBCACHE_AGENTS_TABLE_HEADER_9";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_10 = "WEBCACHE_AGENTS_TABLE_HEADER_10";
    public final static String WEBCACHE_AGENTS_TABLE_HEADER_11 = "WEBCACHE_AGENTS_TABLE_HEADER_11";

    public final static String VIEW_ALL_METRICS = "VIEW_ALL_METRICS";

    public final static String EDIT_METRIC_THRESHOLDS = "EDIT_METRIC_THRESHOLDS";

    public final static String LOAD_DIR_TIP = "LOAD_DIR_TIP";

    public final static String IAS = "IAS";

    public final static String OC4J = "OC4J";

    public final static String OMS_DEL_TIP = "OMS_DEL_TIP";

    public final static String OOB_TIP = "OOB_TIP";

    public final static String RELATED_LINK = "RELATED_LINK";

    public final static String TABLESPACES = "TABLESPACES";

    public final static String REP_DETAILS = "REP_DETAILS";

    public final static String SPACE_USED = "SPACE_USED";

    public final static String TOTAL_SPACE = "TOTAL_SPACE";

    public final static String DELETE = "DELETE";

    public final static String CPU_USE = "CPU_USE";

    public final static String MEMORY_USE = "MEMORY_USE";

    public final static String JAVA_MEM_USE = "JAVA_MEM_USE";

    public final static String UPLOAD_SPACE = "UPLOAD_SPACE";

    public final static String LOADER_PROC = "LOADER_PROC";

    public final static String JOB_BACKLOG = "JOB_BACKLOG";

    public final static String JOB_THROUGHPUT = "JOB_THROUGHPUT";

    /**
     * METRIC_COL_ERR is a separate key from METRIC_ERROR_LABEL and the METRIC_ERRORS_HEADER
     * family, despite the shared stem.
     */
    public final static String METRIC_COL_ERR = "METRIC_COL_ERR";
    
    /**
     * The graph keys come as label and Y-axis-label pairs, one pair for LOADER and one for
     * LOADER_BACKLOG; no X-axis key is defined here.
     */
    public final static String LOADER_GRAPH_LABEL = "LOADER_GRAPH_LABEL";

    public final static String LOADER_GRAPH_Y_AXIS_LABEL = "LOADER_GRAPH_Y_AXIS_LABEL";

    public final static String LOADER_BACKLOG_GRAPH_LABEL = "LOADER_BACKLOG_GRAPH_LABEL";

    public final static String LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL = "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL";

    /**
     * MILLISECONDS completes the time-unit keys that start with SECONDS above.
     */
    public final static String MILLISECONDS = "MILLISECONDS";

    public final static String RECORDS = "RECORDS";

    public final static String WEBSITE_MINING = "WEBSITE_MINING";

    public final static String WEB_CACHE = "WEB_CACHE";

    public final static String WEB_SITES = "WEB_SITES";

    public final static String WEBSITE_MINING_DESC = "WEBSITE_MINING_DESC";

    public final static String NO_WEBSITES="NO_WEBSITES";

    /**
     * RELATED_LINKS differs from RELATED_LINK above only by its final S; both exist as separate
     * keys with separate values.
     */
    public final static String RELATED_LINKS = "RELATED_LINKS";

    public final static String PURGE_ERRORS_BUTTON_LABEL = "PURGE_ERRORS_BUTTON_LABEL";

    /**
     * CONFIRM_HEADER_n and CONFIRM_MESSAGE_n are numbered 1 to 3 but, unlike the table header
     * families, have no *_BASE constant, so their prefix text exists only inside these literals.
     */
    public final static String CONFIRM_HEADER_1 = "CONFIRM_HEADER_1";

    public final static String CONFIRM_MESSAGE_1 = "CONFIRM_MESSAGE_1";
 
    public final static String CONFIRM_HEADER_2 = "CONFIRM_HEADER_2";

    public final static String CONFIRM_MESSAGE_2 = "CONFIRM_MESSAGE_2";
 
    public final static String CONFIRM_HEADER_3 = "CONFIRM_HEADER_3";

    public final static String CONFIRM_MESSAGE_3 = "CONFIRM_MESSAGE_3";

    public final static String LOADER_DIR_SPACE = "LOADER_DIR_SPACE";

    public final static String SESSION_COUNT = "SESSION_COUNT";

    public final static String CLIENT_SESSION_COUNT = "CLIENT_SESSION_COUNT";

    /**
     * Each of the two port keys has a matching _UNDEFINED key; the pairs are linked only by
     * naming.
     */
    public final static String UPLOAD_PORT = "UPLOAD_PORT";

    public final static String UPLOAD_PORT_UNDEFINED = "UPLOAD_PORT_UNDEFINED";

    public final static String SECURE_UPLOAD_PORT = "SECURE_UPLOAD_PORT";

    public final static String SECURE_UPLOAD_PORT_UNDEFINED = "SECURE_UPLOAD_PORT_UNDEFINED";

    /**
     * ERROR, WARN, INFO and DEBUG, followed by NA, are independent keys whose values are the bare
     * words, with no shared prefix or base.
     */
    public final static String ERROR = "ERROR";

    public final static String WARN = "WARN";

    public final static String INFO = "INFO";

    public final static String DEBUG = "DEBUG";

    public final static String NA = "NA";

    public final static String RELATED_ALERT_TIP = "RELATED_ALERT_TIP";
    /**
     * The keys from ANALYZE down to SEV_EVAL are plain names with no numbered suffix, so none can
     * be built from a base the way the header families can.
     */
    public final static String ANALYZE = "ANALYZE";
    public final static String ROLLUP = "ROLLUP";
    public final static String BCN_AVAIL = "BCN_AVAIL";
    public final static String RTROLLUP = "RTROLLUP";
    public final static String EMD_COLLECTION = "EMD_COLLECTION";

    public final static String JOB_PURGE = "JOB_PURGE";

    public final static String EMD_NOTIFICATION_SEVERITIES = "EMD_NOTIFICATION_SEVERITIES";

    public final static String EMD_NOTIFICATION_DELIVERY = "EMD_NOTIFICATION_DELIVERY";

    public final static String AGENT_STATUS_MARKER =  "AGENT_STATUS_MARKER";

    public final static String SQL_EVAL = "SQL_EVAL";

    public final static String SEV_EVAL = "SEV_EVAL";

    public final static String DELETED_TARGETS_LABEL = "DELETED_TARGETS_LABEL";

    /**
     * Six entries follow, 1 through 6, each equal to DELETED_TARGETS_HEADER_BASE plus its number.
     */
    public final static String DELETED_TARGETS_HEADER_BASE = "DELETED_TARGETS_HEADER_";

    public final static String DELETED_TARGETS_HEADER_1 = "DELETED_TARGETS_HEADER_1";

    public final static String DELETED_TARGETS_HEADER_2 = "DELETED_TARGETS_HEADER_2";

    public final static String DELETED_TARGETS_HEADER_3 = "DELETED_TARGETS_HEADER_3";

    public final static String DELETED_TARGETS_HEADER_4 = "DELETED_TARGETS_HEADER_4";

    public final static String DELETED_TARGETS_HEADER_5 = "DELETED_TARGETS_HEADER_5";

    public final static String DELETED_TARGETS_HEADER_6 = "DELETED_TARGETS_HEADER_6";

    public final static String DELETED_TARGETS_DESCRIPTION = "DELETED_TARGETS_DESCRIPTION";

    /**
     * TARGETS_NOT_UPLOADING uses the same layout as DELETED_TARGETS just above, with a label, a
     * base, numbered headers and a description, but has four columns instead of six.
     */
    public final static String TARGETS_NOT_UPLOADING_LABEL = "TARGETS_NOT_UPLOADING_LABEL";

    public final static String TARGETS_NOT_UPLOADING_HEADER_BASE = "TARGETS_NOT_UPLOADING_HEADER_";

    public final static String TARGETS_NOT_UPLOADING_HEADER_1 = "TARGETS_NOT_UPLOADING_HEADER_1";

    public final static String TARGETS_NOT_UPLOADING_HEADER_2 = "TARGETS_NOT_UPLOADING_HEADER_2";

    public final static String TARGETS_NOT_UPLOADING_HEADER_3 = "TARGETS_NOT_UPLOADING_HEADER_3";

    public final static String TARGETS_NOT_UPLOADING_HEADER_4 = "TARGETS_NOT_UPLOADING_HEADER_4";

    public final static String TARGETS_NOT_UPLOADING_DESCRIPTION = "TARGETS_NOT_UPLOADING_DESCRIPTION";

    public final static String NOT_COMPLETED = "NOT_COMPLETED";

    /**
     * NO_DELETED_TARGETS matches the DELETED_TARGETS family by name, while NO_UNRESPONSIVE_TARGETS
     * uses a different word from TARGETS_NOT_UPLOADING, so a search on one stem will not find the
     * other.
     */
    public final static String NO_DELETED_TARGETS = "NO_DELETED_TARGETS";

    public final static String NO_UNRESPONSIVE_TARGETS = "NO_UNRESPONSIVE_TARGETS";

    /**
     * INFO_NOT_AVAILABLE is distinct from METRIC_NOT_AVAILABLE and from NA; each yields its own
     * text.
     */
    public final static String INFO_NOT_AVAILABLE = "INFO_NOT_AVAILABLE";

    /**
     * Prevent instantiation, since this is a pure resource class.
     */
    private HealthResourceBundleID()
    {
    }

}
