package oracle.sysman.vxa;

/**
*  Defines constants used within Vxa, including CORBA
*  definitions
*/
public interface VxaConst
{
    /**
     * Service name constants below are short keys used to look up services by name, for example
     * through VxaAppServerInt.getReference.
     */
    public static final java.lang.String NAMESERVICE         = "vxn";


    // Application Service Constants
    public final static java.lang.String JOB                    = "vdj";
    public final static java.lang.String SECURITY               = "vdu";
    public final static java.lang.String SESSION                = "vds";
    public final static java.lang.String USER                   = "vdv";
    public final static java.lang.String NOTIFICATION           = "vdm";
    public final static java.lang.String RELIABILITY            = "vdd";
    public final static java.lang.String FAILOVER               = "vdf";
    public final static java.lang.String EVENT                  = "vde";
    public final static java.lang.String PING                   = "vdp";

    /**
     * Names ending in a suffix are distinct keys from their short prefix forms, so lookups must
     * use the exact string.
     */
    public final static java.lang.String TARGET_STATE           = "vdnStateManager";
    public final static java.lang.String TARGET_SERVICE         = "vdn";
    public final static java.lang.String VBO_DB                 = "vbo";
    public final static java.lang.String REGISTRY               = "vdr";
    public final static java.lang.String APP_REGISTRY           = "vdrAppRegistry";
    public final static java.lang.String OBJECT_REGISTRY        = "vdrAgentObjectRegistry";
    public final static java.lang.String CRYPTO_SERVER    		= "vdc";

    /** The name of the agent gateway application. */
    public final static java.lang.String AGENT_GATEWAY  =  "vdgGateway";

	// Properties File name
	public static final java.lang.String VXA_OEM_PROPERTIES_FILE = "omsconfig.properties";

    // OEM Properties
    // The user name/password to connect to the Repository
    public final static java.lang.String VXA_REPOSITORY_USER              = "OEM.REPOSITORY.USER";
    /**
     * This key has the same text as VXA_REPOSITORY_USER, so both read the same property entry.
     */
    public final static java.lang.String VXA_REPOSITORY_DOMAIN	          = "OEM.REPOSITORY.USER";
    public final static java.lang.String VXA_REPOSITORY_PWD               = "OEM.REPOSITORY.PASSWORD";

    // The SID of the repository being used
    public final static java.lang.String VXA_REPOSITORY_SID               = "OEM.REPOSITORY.DATABASE";
    /**
     * Keys from here on are property names to look up in the properties file, not the values
     * themselves.
     */
    public final static java.lang.String VXA_REPOSITORY_SID_ORIG          = "OEM.REPOSITORY.DATABASE_ORIG";
    public final static java.lang.String VXA_REPOSITORY_CREATED_SID       = "OEM.REPOSITORY.LAST_CREATED_SID";
    public final static java.lang.String VXA_EMCA_SHOW_WELCOME_PAGE       = "OEM.EMCA_SHOW_WELCOME_PAGE";

    /**
     * Property key naming the temporary directory.
     */
    public final static java.lang.String VXA_TEMP_DIR                     = "OEM.TEMP.DIR";

    // Flag to indicate the Vxa instantiating this file is the master OMS (i.e., if there are multiple OMSs, this
    // should be true for only one of them)
    public final static java.lang.String VXA_IS_MASTER                    = "oms.isMaster";


	// ORACLE_HOME
	public final static java.lang.String VXA_ORACLE_HOME                  = "OEM.ORACLE_HOME";

    // Min/Max threads for concurrent pipelining.
    public final static java.lang.String VXA_PIPELINE_MINTHREADS          = "oms.vdd.concurrent_operations_min";
    /**
     * Pairs with the minimum thread key; both are keys, and their values are read elsewhere.
     */
    public final static java.lang.String VXA_PIPELINE_MAXTHREADS          = "oms.vdd.concurrent_operations_max";

    // The default name of the logging file used by the OMS, if configured
    public final static java.lang.String VXA_DEFAULT_LOGGING_FILENAME     = "oms.log";

    // The interval to ping external services.
    public final static java.lang.String VXA_EXT_SERVICE_PING_INTERVAL    = "OMS.EXTSERVICE.PING.INTERVAL";

    // The maximum number of rows for history screens.
    public final static java.lang.String VXA_MAX_ROW_FETCH_SIZE           = "oms.history_rows_max";

    // The interval to retry paging notifications.
    public final static java.lang.String VXA_PAGING_RETRY_INTERVAL        = "OEM.PAGING.retryInterval";

    // The number of attempts to retry paging notifications.
    public final static java.lang.String VXA_PAGING_RETRY_COUNT           = "OEM.PAGING.retryCount";
    /**
     * Retry count used for paging notifications when the retry count property is not set.
     */
    public final static int              VXA_PAGING_RETRY_DEFAULT         = 3;


    // Flag to determine whether to log email/page setup.
    public final static java.lang.String VXA_EMAIL_LOGFILE                = "OMS.VDM.EMAIL_LOGGING";
    /**
     * Paging counterpart of the email logging flag key.
     */
    public final static java.lang.String VXA_PAGE_LOGFILE                 = "OMS.VDM.PAGE_LOGGING";

    // The upper limit on the number of rows displayed for active screens
    public final static java.lang.String VXA_ACTIVE_PANE_FETCH_SIZE       = "oms.active_rows_max";

    // The email body line separator
    public final static java.lang.String VXA_EMAIL_BODY_LINESEP           = "OMS.VDM.SMTP.LINESEPARATOR";

    //  Flag to indicate the OMS Id
    public final static java.lang.String VXA_OMS_ID                       = "oms.id";

    //  Property to determine the timeout value for a reconnection to the repository
    public final static java.lang.String REP_TIMEOUT_PROP_STRING          = "oms.repository.connect_timeout";
    /**
     * Default repository reconnect timeout, used when the timeout property is absent.
     */
    public final static int 			 REP_TIMEOUT_DEFAULT              =120;

    //  Property to determine the number of retries for a reconnection to
    //  the repository.
    public final static java.lang.String REP_NUMTRIES_PROP_STRING        = "oms.repository.connect_numTries";

    /**
     *  Property to determine the startup mode of the OMS. It can have two values
     *   - start/restart.
     */
    public final static java.lang.String STARTMODE_PROP_STRING           = "oms.startMode";
    /**
     * The two accepted values of the start mode property.
     */
    public final static java.lang.String STARTMODE_START                 = "start";
    public final static java.lang.String STARTMODE_RESTART               = "restart";

    // Maximum size of rows that should be deleted from OMS History pane at the
    // same time
    public final static java.lang.String VXA_MAX_HISTORY_DELETE_SIZE      = "oms.history_delete_chunk";

    // Size of chunks that should be transmitted using email server at same time
    public final static java.lang.String VXA_EMAIL_CHUNK_SIZE        = "oms.email.chunk_size";
	// Location of JRE to be used in emctl
	public final static java.lang.String VXA_JRE_CMD = "OEM.JRE";

     // Conditions
	public final static java.lang.String VXA_EVENT_TEST_RESULTS_NAME= "test_results";
	/**
	 * Names of the fields carried with an event; the sender and the receiver must use the same
	 * strings.
	 */
	public final static java.lang.String VXA_EVENT_TEST_ID_NAME = "event_test_id";
	public final static java.lang.String VXA_EVENT_NAME= "event_name";
	public final static java.lang.String VXA_EVENT_MESSAGE_NAME = "message";
	public final static java.lang.String VXA_EVENT_RAW_OUTPUT_NAME = "raw_output";
	public final static java.lang.String VXA_EVENT_NLS_OUTPUT_NAME = "nls_output";
	public final static java.lang.String VXA_EVENT_NLS_TEST_OUTPUT_NAME = "nls_test_output";
	public final static java.lang.String VXA_EVENT_ASSIGNEE_NAME = "assignee";
	public final static java.lang.String VXA_EVENT_UPDOWN_NAME = "updown";
	public final static java.lang.String VXA_OWNER_NAME      = "owner";
	public final static java.lang.String VXA_OBJECTNAME_NAME = "name";
	public final static java.lang.String VXA_EXECNUM_NAME     = "exec_num";

    // JVM start flags for Interceptors.
    public final static java.lang.String CORBA_INTERCEPTORS_ENABLED_PROPERTY =
        "CORBA_INTERCEPTORS.ENABLED";

    /**
     * Class name used as an interceptor initializer when the interceptor property enables them.
     */
    public final static java.lang.String CORBA_INTERCEPTOR_CLASS_NAME        =
        "oracle.sysman.vxx.vxxo.interceptor.init.server";


	/**
	 * Property key for the listener status timeout.
	 */
	public final static java.lang.String LSNR_STATUS_TIMEOUT = "oms.vdn.lsnr_status_timeout";

	// JVM flags to determine whether metrics must be collected and dumped to the omslogs
	public final static java.lang.String OMS_METRIC_COLLECTION = "oms.metrics.collection.dump";
	/**
	 * Metric dump frequency key; DEFAULT_OMS_METRIC_COLLECTION_FREQ is used when it is unset.
	 */
	public final static java.lang.String OMS_METRIC_COLLECTION_FREQ = "oms.metrics.collection.frequency";
	public final static int DEFAULT_OMS_METRIC_COLLECTION_FREQ = 60;

    /**
     * Bare key text, unlike the dotted property names above.
     */
    public final static java.lang.String OEM_REPOSITORY = "OEM_REPOSITORY";
}
