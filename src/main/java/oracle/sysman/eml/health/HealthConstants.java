/*
 * Shared string keys, metric and column names, help topics, layout positions, sizes and refresh
 * intervals for the health pages, kept in one interface so classes read them as constants. Many
 * strings are keys that pages store and look up entries by, and several integer groups give
 * positions inside row objects; each group's size agrees with its table's column count. Some
 * different constants hold the same string and so address the same entry. No methods or state live
 * here, and every field is a compile-time constant except the four boxed tab numbers at the end.
 */
package oracle.sysman.eml.health;

/**
 * Fields written without public, static or final are still public static final, because every
 * interface field gets those modifiers; the mixed spellings below do not change visibility.
 */
public interface HealthConstants
{
	//constants for the task setup page
	public static final String OK_BUTTON_ATTR = "okButtonLabel";
	public static final String CANCEL_BUTTON_ATTR = "cancelButtonLabel";

	public static final String BEAN_ID = "healthBean";
	
	//names of the each ui mbean page
	static final String HOME_NAME  = "home";
    static final String REP_OPS_NAME = "repOps";
	static final String SERVICES_NAME = "services";
    static final String SYSTEM_ERROR_NAME = "systemError";
	static final String AGENTS_NAME = "agents";
	static final String OMS_DETAILS_NAME = "omsDetails";
	/**
	 * MANAGEMENT_NAME and HEALTH_LINK_FACTORY_NAME both hold "management", so either one selects
	 * the same string-keyed entry.
	 */
	static final String MANAGEMENT_NAME = "management";
	/**
	 * EM_REP_TARGET_TYPE and EMREP_TYPE further down hold the same "oracle_emrep" value, but they
	 * are separate constants, so changing one does not change the other.
	 */
	static final String EM_REP_TARGET_TYPE = "oracle_emrep";
    public static final String  HEALTH_LINK_FACTORY_NAME = "management"; 
 
	//keys for use in the delivery notifications page
	static final String NOTIF_WAITING = "waiting";
	static final String UNITS = "units";
	public static final String DELIVERY_AVG = "delivery_avg";
	public static final String DELIVERY_AVG_STRING = "delivery_avg_string";
	/**
	 * Same "status" string as SERVICE_STATUS in the life cycle keys, so both address one entry.
	 */
	public static final String OMS_STATUS = "status";
	public static final String EMREP_TYPE = "oracle_emrep";

	//these constants are for refresh page published event
	final static String REFRESH_DESTINATION = "refreshDestination";

	//@todo fix this to be from NLScom
	final static String NO_ERRORS = "No errors";
    /**
     * MANAGEMENT_SYSTEM and MANAGEMENT_SYSTEM_NAME further down hold identical text as two
     * independent constants.
     */
    final static String MANAGEMENT_SYSTEM = "Management System";
    final static String MANAGEMENT_SYSTEM_TARGET_NAME= "Management Services and Repository";
    

	final static String IMAGE = "image";
	public static final String TABLESPACE = "tablespace";
	/**
	 * TABLESPACE is lower case and TABLESPACE_TYPE upper case, so under String.equals they are
	 * different values.
	 */
	public static final String TABLESPACE_TYPE = "TABLESPACE";
	public static final String FILESYS_METRIC = "FileSystems";
	public static final String FILESYS_COLUMN = "pctAvailable";	
	public static final String FILESYS_SPACE = "fileSysSpace";
	public static final String FILESYS = "fileSys";
	public static final String OTYPE = "otype";	
	public static final String IGNORE_FAINT_TAB = "ignoreFaintTab";
	public static final String FAINT_TAB = "faintTab";
	/**
	 * These are the exact strings Boolean.toString returns, and Boolean.parseBoolean reads either
	 * one back regardless of case.
	 */
	public static final String TRUE_STRING = "true";
	public static final String FALSE_STRING = "false";
	
    public static final String VIEW = "view";
    public static final String CANCEL_URL = "cancelURL";
    

	//loader backlog vs notifications backlog
	public static final String LOADER = "LOADER";

	public static final String OOB_CONFIG = "oem_admin_task_receiving_not_repository";
	public static final String OOB_CONFIG_DEST = "oobdest";   

	//keys for loader encoding and setting up user preference
    final static String LOADER_NAME = "loader";
	/**
	 * LOADER_NAME "loader" differs only in case from LOADER "LOADER" above, so exact string
	 * comparison treats them as two keys.
	 */
	final static String LOADER_BACKLOG_NAME = "loaderBacklog";
	final static String LOADER_BACKLOG_BIG_NAME = "loaderBacklogBig";

	/**
	 * The loader and notif groups mirror each other key for key: name, backlog name, big backlog
	 * name, chart data and the four axis bounds, differing only in the loader or notif prefix.
	 */
	public static final String LOADER_CHART_DATA = "loaderChartData";
	public static final String LOADER_X_AXIS_MIN = "loaderXAxisMin";
	public static final String LOADER_X_AXIS_MAX = "loaderXAxisMax";	
	public static final String LOADER_Y_AXIS_MIN = "loaderYAxisMin";
	public static final String LOADER_Y_AXIS_MAX = "loaderYAxisMax";
    //keys for notif encoding and setting up user preference
    final static String NOTIF_NAME = "notif";
	final static String NOTIF_BACKLOG_NAME = "notifBacklog";
	final static String NOTIF_BACKLOG_BIG_NAME = "notifBacklogBig";
	public static final String NOTIF_CHART_DATA = "notifChartData";
	public static final String NOTIF_X_AXIS_MIN = "notifXAxisMin";
	public static final String NOTIF_X_AXIS_MAX = "notifXAxisMax";	
	public static final String NOTIF_Y_AXIS_MIN = "notifYAxisMin";
	public static final String NOTIF_Y_AXIS_MAX = "notifYAxisMax";

    //keys for rollup encoding
	public static final String ROLLUP_NAME = "rollup";
	/**
	 * NOTIFICATION_NAME "notification" and NOTIF_NAME "notif" are distinct strings, so they never
	 * address the same entry.
	 */
	public static final String NOTIFICATION_NAME = "notification";

	public static final String CIGAR_USED_WIDTH = "cigarUsedWidth";
	public static final String CIGAR_NOT_USED_WIDTH = "cigarNotUsedWidth";	
	public static final String CIGAR_HEIGHT = "cigarHeight";	

	/////////////////////////////////////////
	//Constants related to error page message table
	public static final String HOME_ERROR_TABLE_NAME = "errorsTable"; 
    /**
     * Built by appending a suffix to the table name, giving "errorsTable:length"; renaming
     * HOME_ERROR_TABLE_NAME changes this key and every other key here built from it.
     */
    public static final String HOME_ERROR_TABLE_LEN = HOME_ERROR_TABLE_NAME+":length";
	/**
	 * Keeps a trailing colon: appending row 3 gives "errorsTable:selected:3", whereas the same
	 * append to OMS_TABLE_SEL, which has no colon, gives "omsTable:selected3".
	 */
	public static final String HOME_ERROR_TABLE_SEL = HOME_ERROR_TABLE_NAME + ":selected:";

	/**
	 * Suffixes go straight onto the name with no colon, giving "errorsTableData",
	 * "errorsTableHeaderData" and "errorsTableValue".
	 */
	public static final String HOME_ERROR_TABLE_DATA = HOME_ERROR_TABLE_NAME + "Data"; 
 public static final String HOME_ERROR_TABLE_HEADER_DATA = HOME_ERROR_TABLE_NAME + "HeaderData"; 
 public static final String HOME_ERROR_TABLE_VALUE = HOME_ERROR_TABLE_NAME + "Value";

  public static final String PURGE_ERRORS = "purgeErrors";

 public static final String CONFIRM = "confirm";
 public static final String CONFIRM_MSG = "confirmMsg";
 public static final String CANCEL = "cancel";
 public static final String OK_DEST = "okDest";
 public static final String CANCEL_DEST = "cancelDest";
 public static final String CONFIRM_HEADER = "confirmHeader";
	
 /**
  * OLD_SORT_INDEX, HOME_ERROR_OLD_SORT_INDEX and ALERTS_OLD_SORT_INDEX all hold "oldSortIndex",
  * and the three matching VALUE names all hold "oldSortValue", so in one scope they share a single
  * entry; only the relative-alert pair uses distinct strings.
  */
 public static final String OLD_SORT_INDEX = "oldSortIndex";
 public static final String OLD_SORT_VALUE = "oldSortValue";

 public static final String HOME_ERROR_OLD_SORT_INDEX = "oldSortIndex";
 public static final String HOME_ERROR_OLD_SORT_VALUE = "oldSortValue";


   public static final String ALERTS_OLD_SORT_INDEX = "oldSortIndex";
 public static final String ALERTS_OLD_SORT_VALUE = "oldSortValue";
 public static final String ALERTS_OLD_REL_SORT_INDEX = "oldRelSortIndex";
 public static final String ALERTS_OLD_REL_SORT_VALUE = "oldRelSortValue";

	
	public static final String ALERTS_TABLE_NAME = "alertsTable"; 

	/**
	 * Written as a literal rather than built from ALERTS_TABLE_NAME, so it stays "alerttableData"
	 * if the table name changes; the header data, value and max value keys are likewise literal.
	 */
	public static final String ALERTS_TABLE_DATA = "alerttableData"; 

 public static final String ALERTS_TABLE_HEADER_DATA = "alerttableHeaderData"; 

 public static final String ALERTS_TABLE_VALUE = "alertTableValue";
 public static final String ALERTS_TABLE_MAX_VALUE = "alertTableMaxValue";


	
	public static final String REL_ALERTS_TABLE_NAME = "relAlertsTable"; 

	/**
	 * Also literal, each starting with "relAlert" where the table name is "relAlertsTable", so
	 * none of these follow REL_ALERTS_TABLE_NAME.
	 */
	public static final String REL_ALERTS_TABLE_DATA = "relAlerttableData"; 

 public static final String REL_ALERTS_TABLE_HEADER_DATA = "relAlerttableHeaderData"; 

 public static final String REL_ALERTS_TABLE_VALUE = "relAlertTableValue";
 public static final String REL_ALERTS_TABLE_MAX_VALUE = "relAlertTableMaxValue";


	

	/////////////////////////////////////////
	//Constants related to OMS Details page
	public static final String OMS_HOST = "omsHost";
	public static final String OMS_OC4J = "omsOC4J";
	public static final String OMS_IAS = "omsIAS";

	public static final String OMS_CPU = "omsCpu";
	public static final String OMS_MEM = "omsMem";
	public static final String OMS_JVM_MEM = "omsJvmMem";

	//metric names to use for the plots
	public static final String OMS_CPU_METRIC = "ResourceUsage";
	public static final String OMS_CPU_COLUMN = "cpu.component";	
	/**
	 * OMS_CPU_METRIC and OMS_MEM_METRIC name the same metric, "ResourceUsage"; only their column
	 * constants, "cpu.component" and "memory.component", tell the CPU plot from the memory plot.
	 */
	public static final String OMS_MEM_METRIC = "ResourceUsage";
	public static final String OMS_MEM_COLUMN = "memory.component";    
	
	/**
	 * Unlike the CPU and memory plots, JVM memory reads its own metric, with column
	 * "memory.value".
	 */
	public static final String OMS_JVM_MEM_METRIC = "JVMResourceUsage";
	public static final String OMS_JVM_MEM_COLUMN = "memory.value";
	public static final String TABLE_DATA = "tableData";
    public static final String OMS_TABLE = "omsTable";
    /**
     * Built as "omsTable:length", following the same suffix pattern as HOME_ERROR_TABLE_LEN.
     */
    public static final String OMS_TABLE_LEN = OMS_TABLE + ":length";
	public static final String OMS_TABLE_SEL = OMS_TABLE + ":selected";
	

	


												 

	//metric names
	public static final String RESPONSE_METRIC = "Response";
	public static final String OMS_METRIC = "Management_Servlet_Status";
	public static final String REP_HOME_GEN_METRIC = "Configuration";
	public static final String REP_OPS_JOBS_METRIC = "DBMS_Job_Status";
	public static final String DISPATCHER_SERVICE_METRIC = "Job_Dispatcher_Performance";
	public static final String NOTIFICATION_DELIVERY = "Notification_Performance";
	public static final String SESSION_METRIC = "Repository_sessions";
	public static final String DUP_TARGET_METRIC = "Duplicate_targets";	
	public static final String TARGETS_NOT_UPLOADING_METRIC = "Targets_not_uploading";



	//constants for use with metrics
	public static final String TARGET_COUNT = "targetCount";
	public static final String USER_COUNT = "userCount";
	public static final String ROLE_COUNT = "roleCount";
	public static final String GROUP_COUNT = "groupCounnt";
	

	public static final String TOTAL_REP_SPACE = "totalRepSpace";
	public static final String USED_REP_SPACE = "usedRepSpace";
	public static final String AVAILABILITY = "availability";	
	

	public static final String MANAGEMENT_SYSTEM_NAME = "Management System";

	/////////  These are keys into the metric data object for returning
    //// the correct row
	public static final String OMS_METRIC_KEY = "servicename";
	public static final String DISPATCHER_SERVICE_METRIC_KEY = "joburl";
	public static final String LOADER_SERVICE_METRIC_KEY = "load_omsHost";
	public static final String SESSION_METRIC_KEY = "omsName";
												 
	/////////////////////////////////////////////////////////////////////////////
    //// Constant for the job overview page
	public static final String JOB_NAME = "jobName";
	public static final String JOB_UPDOWN = "jobUpDown";
	public static final String JOB_UPDOWN_IMAGE = "jobUpDownImage";
	public static final String LAST_ERROR = "lasterror";
	public static final String THROUGHPUT = "jobthroughput";
	public static final String PROCESSING = "jobprocessing";
	public static final String SCHEDULED = "scheduled";

	/////////////////////////////////////////////////////////////////////////////
	////Constants for job help topics
	public static final String HELP_HOME = "oem_admin_cs_oms_home";
	public static final String HELP_REP_OP = "oem_admin_cs_oms_repop";
	public static final String HELP_SERVICES = "oem_admin_cs_oms_mservices";
	public static final String HELP_SYSTEM_ERROR = "oem_admin_cs_oms_syserrors";




    //////////////////////////////////////////////////////////////////////
    ////these are the keys for the Life Cycle Information
    public static final String SERVICE_NAME = "servicename";
	/**
	 * Holds "status", the same value as OMS_STATUS near the top.
	 */
	public static final String SERVICE_STATUS = "status";

	public static final String LOAD_RUN = "load_run";
	public static final String LOAD_ERROR = "loaderror";	
	public static final String LOAD_RUN_UNITS = "load_run_units";
	public static final String LOAD_RUN_STRING = "load_run_string";

	public static final String LOAD_BACKLOG = "load_backlog";	
	public static final String LOAD_DIR = "load_directory";
	public static final String LOAD_OLDEST = "load_oldestfile";	
	
	/////////////////////////////////////////////////////////////////////////
	//////constants for system error page
    public static final String METRIC_NAME = "metricName";
    public static final String TARGET_NAME = "targetName";
    public static final String TARGET_TYPE_NAME = "targetTypeName";
    public static final String SEVERITY_NAME = "severity";        
    public static final String SEVERITY_IMAGE_NAME = "severityImage";
    public static final String TRIGGER_TIMESTAMP_NAME = "trigger_timestamp";
    public static final String MESSAGE_NAME = "message";
    public static final String LEVEL_NAME = "level";	
	/**
	 * Level values are upper case while the field-name keys around them are lower case; a level
	 * read from data matches these under String.equals only in the same case.
	 */
	public static final String ERROR = "ERROR";
	public static final String WARN = "WARN";	
	public static final String INFO = "INFO";
	public static final String DEBUG = "DEBUG";	
    public static final String COLLECTION_TIMESTAMP_NAME = "collection_timestamp";    
	public static final String ROWID  = "rowid";
	public static final String UPLOAD_PORT  = "uploadPort";
	public static final String SECURE_UPLOAD_PORT = "secureUploadPort";
    public static final String COMPONENT_NAME = "component";          
    public static final String HOST_URL_NAME  = "host_url";
    public static final String ERROR_TIMESTAMP_NAME = "error_timestamp";        
    public static final String CLIENT_DATA_NAME = "client_data";

	//////////////////////////////////////////////////////////////////////////
	////////Keys for duplicate targets table
    public static final String DUP_TARGETS  = "dupTargets";
	public static final String DUP_TARGET_TABLE_HEADER_DATA = "dupTargetTableHeaderData";
	public static final String DUP_TARGET_TABLE_DATA = "dupTargetTableData";
	
	/**
	 * Five constants hold "targetName": TARGET_NAME, DUP_TARGET_NAME, METRIC_ERR_TARGET_NAME,
	 * DELETED_TARGET_NAME and TARGETS_NOT_UPLOADING_TARGET_NAME.
	 */
	public static final String DUP_TARGET_NAME = "targetName";
	public static final String DUP_TARGET_TYPE_NAME = "targetType";
	public static final String DUP_DISPLAY_NAME = "displayName";
	public static final String DUP_DISPLAY_TYPE_NAME = "displayType";
    public static final String DUP_MONITORING_AGENT_NAME = "monitoringAgent";
	public static final String DUP_CONFLICTING_AGENT_NAME = "conflictingAgent";
	public static final String DUP_DETECTED_TIME_NAME = "detectedTime";
	/**
	 * The eight DUP_ column keys from DUP_TARGET_NAME to here match DUP_TARGET_COLUMNS, which is
	 * 8.
	 */
	public static final String DUP_RESOLVED_TIME_NAME = "resolvedTime";

	//////////////////////////////////////////////////////////////////
	 ////////Keys for metric error table
	 public static final String METRIC_ERRORS = "metricErrors";
	  public static final String METRIC_ERROR_TABLE_HEADER_DATA = "metricErrorTableHeaderData";
	public static final String METRIC_ERROR_TABLE_DATA = "metricErrorTableData";
	
	public static final String EDIT_METRIC_THRESHOLDS = "editMetricThresholds";
	public static final String VIEW_ALL_METRICS  = "viewAllMetrics";	
	public static final String WEBSITE_MINING = "websiteMining";

    /**
     * These five keys match METRIC_ERROR_DISPLAY_COLUMNS, 5, rather than METRIC_ERROR_COLUMNS, 7.
     */
    public static final String METRIC_ERR_TARGET_NAME = "targetName";
	public static final String METRIC_ERR_TARGET_TYPE= "targetType";
    public static final String METRIC_ERR_METRIC = "metric";
	public static final String METRIC_ERR_TMESTAMP = "timestamp";
	public static final String METRIC_ERR_MESSAGE = "message";


	/////////////////////////////////////////////////////////////////////
	///////for searching table for string

     public static final String SEARCH_STRING = "searchString";
	 public static final String SEARCH_NAME = "searchName";
	 public static final String OLD_SEARCH_NAME = "oldSearchName";
	 public static final String SEARCH_DESTINATION = "searchDestination";
     public static final String SEARCH_EVENT = "search";

	 public static final String HAS_DELETE = "hasDelete";
	 public static final String DELETE_DESTINATION = "deleteDestination";
     public static final String DISABLED = "disabled";

	 public static final String WEB_SITES = "websites";
	 public static final String WEB_CACHE = "webcache";

	////////////////////////////////////////////////////////
	public static final String WEB_CACHE_TABLE_HEADER_DATA = "webCacheTableHeaderData";
	 /**
	  * Literal keys, not built from WEB_CACHE, so renaming "webcache" leaves them unchanged.
	  */
	 public static final String WEB_CACHE_TABLE_DATA = "webCacheTableData";
	 public static final String WEB_CACHE_TABLE_VALUE = "webCacheTableValue";
	 public static final String WEB_CACHE_TABLE_MAX_VALUE = "webCacheTableMaxValue";
    /////////////////////////////////////////////////////////////////////////
	////////for jvm output

	 public static final String NO_LOG_LINES = "NO_LOG_LINES";
	 public static final String NO_OUTPUT_LINES = "NO_OUTPUT_LINES";
	 public static final String NO_OUTPUT_PAGES = "NO_OUTPUT_PAGES";
	 public static final String TOTAL_NO_PAGES = "TOTAL_NO_PAGES";
	 public static final String START_RUN_TIME = "START_RUN_TIME";
	 public static final String START_LOG_TIME = "START_LOG_TIME";
	 public static final String END_RUN_TIME = "END_RUN_TIME";
	 public static final String END_LOG_TIME = "END_LOG_TIME";
	 public static final String CPU_USAGE_TIME = "CPU_USAGE_TIME";
	 
	///////////////////////////////////////////////////////
	 //for tool tips
	  public static final String INFO_ICON = "infoIcon";

     public static final String CLIENT_SESSIONS = "clientSessions";

	 /////////////////////////////////////////////////////////////////
	 //for task names

	 public final static String ANALYZE = "Maintenance (Analysis)";
	 /**
	  * Unlike the camel-case keys above, these values are phrases with spaces and capitals, such
	  * as "Maintenance (Analysis)".
	  */
	 public final static String ROLLUP = "Rollup";
	 public final static String BCN_AVAIL = "Beacon Availability Computation";
	 public final static String RTROLLUP = "Chronos Rollup";

	 public final static String EMD_COLLECTION = "Repository Metrics";
	 public final static String JOB_PURGE = "Job Purge";
	 public final static String EMD_NOTIFICATION_SEVERITIES = "Notification Check";
	 public final static String EMD_NOTIFICATION_DELIVERY = "Notification Delivery";
	 public final static String AGENT_STATUS_MARKER = "Agent Ping";
	 public final static String SQL_EVAL = "SQL Evaluation";
	 public final static String SEV_EVAL = "Severity Evaluation Sub system";

     ////////////////////////////////////////////////////////////////
	 ////////Keys for deleted targets table
    public static final String DELETED_TARGETS  = "deletedTargets";
	/**
	 * The six DELETED_ column keys below match DELETED_TARGETS_COLUMNS, which is 6.
	 */
	public static final String DELETED_TARGETS_TABLE="deletedTargetTable";
	public static final String DELETED_TARGETS_TABLE_DATA="deletedTargetTableData";	
    public static final String DELETED_TARGETS_TABLE_HEADER_DATA = "deletedTargetTableHeaderData";       
	    public static final String DELETED_TARGET_NAME = "targetName";
		public static final String DELETED_TARGET_TYPE= "targetType";
	    /**
	     * Same "emdUrl" value as TARGETS_NOT_UPLOADING_EMD_URL.
	     */
	    public static final String DELETED_EMD_URL = "emdUrl";
	    public static final String DELETED_REQ_TIME = "deleteReqTime";
	    public static final String DELETED_COMPLETE_TIME = "deleteCompleteTime";
	    public static final String DELETED_LAST_UPDATE_TIME = "lastUpdateTime";

	///////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////////////////////////////
		////Keys for targets not uploading table
	    public static final String TARGETS_NOT_UPLOADING_TABLE="targetsNotUploadingTable";
	    /**
	     * The four column keys in this group match TARGETS_NOT_UPLOADING_COLUMNS, which is 4.
	     */
	    public static final String TARGETS_NOT_UPLOADING_TABLE_DATA="targetsNotUploadingTableData";	
   	    public static final String TARGETS_NOT_UPLOADING_TABLE_HEADER_DATA = "targetsNotUploadingTableHeaderData";       
	    public static final String TARGETS_NOT_UPLOADING_TARGET_NAME = "targetName";
	    public static final String TARGETS_NOT_UPLOADING_TARGET_TYPE= "targetType";	    
	    public static final String TARGETS_NOT_UPLOADING_EMD_URL = "emdUrl";
	    public static final String TARGETS_NOT_UPLOADING_LAST_UPLOAD_TIME = "lastUploadTime";
	   
   ///////////////////////////////////////////////////////////////////////////
	  //for constants for moved alert page
	    public static final String ALERT_DESTINATION = "alertDestination";
 
 public static final String AGENT_NAME = "agent";

//  the created context type for the alert's details page
// this may be always needed so will place in constants file
    final static String CRITICAL_PARAMETER="Critical"; 
    final static String WARNING_PARAMETER="Warning";

	/**
	 * Numbers stored as text: TEN and TWENTYFIVE carry the values of MULTI_TABLE_SIZE and
	 * SINGLE_TABLE_SIZE, but as strings, so Integer.parseInt is needed to compare them
	 * numerically.
	 */
	final static String ZERO = "0";
	final static String ONE = "1";
	final static String TWO = "2";
	final static String THREE = "3";
	final static String FOUR = "4";
	final static String TEN = "10";
	final static String TWENTYFIVE = "25";
 
  ////////////////////////////////////////////////
	 ///////////Numbers

	 public final static int PAGES = 4;
 
	public final static int JOB_TABLE_COLUMNS = 6;
     public final static int OMS_TABLE_COLUMNS = 8;
	/**
	 * Five displayed alert columns, matching the ALERTS_*_D positions 0 to 4.
	 */
	public final static int HOME_ALERTS_COLUMNS = 5;
    
    /**
     * Seven columns, matching the ALERTS_*_RD positions 0 to 6.
     */
    public final static int HOME_REL_ALERTS_COLUMNS = 7;
	/**
	 * Equals ALERTS_SEVERITY_D, and the relative default 3 equals ALERTS_SEVERITY_RD, so both
	 * defaults fall on the severity position of their own layout.
	 */
	public final static int HOME_ALERTS_DEFAULT_SORT_INDEX = 1;
    public final static int HOME_ALERTS_DEFAULT_REL_SORT_INDEX = 3;
	public final static int HOME_ERROR_COLUMNS = 6;

    /**
     * Equals the length of the ALERTS_ position chain below, which runs from 0 up to
     * COLLECTION_TIME at 14.
     */
    public final static int HOME_ALERTS_TOTAL_COLUMNS = 15;
    public final static int HOME_ERROR_TOTAL_COLUMNS = 8;
	/**
	 * Index 6 lies past the six displayed positions 0 to 5 but inside the eight total, 0 to 7,
	 * while index 2 is within the displayed range.
	 */
	public final static int HOME_ERROR_DATE_NUM_COL = 6;
	public final static int HOME_ERROR_DATE_STR_COL = 2;

     /////////////////////////////////////
	////////table page size
     public final static int SINGLE_TABLE_SIZE = 25;
     public final static int MULTI_TABLE_SIZE = 10;

	///////////////////////////////////////////////////////////
	      ///how frequently to refresh pages
		public static final int METRIC_REFRESH_INTERVAL = 300000;//5 minutes
        /**
         * Same 300000 as METRIC_REFRESH_INTERVAL, but a separate constant, so changing one leaves
         * the other as it is.
         */
        public static final int ERROR_REFRESH_INTERVAL = 300000;//5 minutes
		

		//////////for metric errors table
        public static  final  int METRIC_ERROR_COLUMNS = 7;
		public static final int METRIC_ERROR_DISPLAY_COLUMNS = 5;  

		/////////for duplicate targets table
         public static final int DUP_TARGET_COLUMNS = 8;


		///////for deleted targets table
         public static final int DELETED_TARGETS_COLUMNS = 6;
		 
		 //////for targets not uploading table
         public static final int TARGETS_NOT_UPLOADING_COLUMNS = 4;
		 
		 ///////////////////////////////////////////////////////////////
		 ////for keys into generic data object
         public static  final int ALERTS_TARGET_DISPLAY_NAME = 0;                
		 /**
		  * Each position is the previous one plus one, so the chain runs from 0 for display name
		  * to 14 for COLLECTION_TIME; inserting a key mid-chain shifts every later index by one.
		  */
		 public static  final int ALERTS_TARGET_DISPLAY_TYPE = ALERTS_TARGET_DISPLAY_NAME+1;
		 public static  final int ALERTS_METRIC_LABEL = ALERTS_TARGET_DISPLAY_TYPE+1;
		 public static  final int ALERTS_SEVERITY = ALERTS_METRIC_LABEL+1;
		 public static  final int ALERTS_TRIGGER_TIMESTAMP = ALERTS_SEVERITY+1;
		 public static  final int ALERTS_MESSAGE_VALUE = ALERTS_TRIGGER_TIMESTAMP+1;                  
		 public static  final int ALERTS_COLLECTION_TIMESTAMP = ALERTS_MESSAGE_VALUE+1;                                   		   
		 /**
		  * ALERTS_KEY_VALUE is 7, and positions 7 to 14 have no counterpart in the _D or _RD
		  * layouts.
		  */
		 public static  final int ALERTS_KEY_VALUE = ALERTS_COLLECTION_TIMESTAMP+1;                  
         public static  final int ALERTS_TARGET_NAME = ALERTS_KEY_VALUE+1;                 
		 public static  final int ALERTS_TARGET_TYPE = ALERTS_TARGET_NAME+1;                 
		 public static  final int ALERTS_METRIC_NAME = ALERTS_TARGET_TYPE+1; 
		 public static  final int ALERTS_METRIC_COLUMN = ALERTS_METRIC_NAME+1; 
		 public static  final int ALERTS_KEY_NAME = ALERTS_METRIC_COLUMN+1;                
		 public static  final int TRIGGER_TIME = ALERTS_KEY_NAME+1;
		 public static  final int COLLECTION_TIME = TRIGGER_TIME+1;

		 /**
		  * Shorter layout without the two target display fields: METRIC_LABEL, at 2 in the full
		  * chain, becomes 0 here, and each following field is two lower, ending with collection
		  * timestamp at 4 instead of 6.
		  */
		 public static  final int ALERTS_METRIC_LABEL_D = 0;
		 public static  final int ALERTS_SEVERITY_D = 1;
		 public static  final int ALERTS_TRIGGER_TIMESTAMP_D = 2;
		 public static  final int ALERTS_MESSAGE_VALUE_D = 3;
		 public static  final int ALERTS_COLLECTION_TIMESTAMP_D = 4;

         /**
          * Literal values equal to the first seven chain positions, 0 to 6 in the same order;
          * because they are not derived from the chain, a change there does not carry over here.
          */
         public static  final int ALERTS_TARGET_DISPLAY_NAME_RD = 0;                
		 public static  final  int ALERTS_TARGET_DISPLAY_TYPE_RD = 1;
		 public static  final int ALERTS_METRIC_LABEL_RD = 2;
		 public static  final int ALERTS_SEVERITY_RD = 3;
		 public static  final int ALERTS_TRIGGER_TIMESTAMP_RD = 4;
		 public static  final int ALERTS_MESSAGE_VALUE_RD = 5;                  
		 public static  final int ALERTS_COLLECTION_TIMESTAMP_RD = 6;

		 
	   
 ////////////////////////////////////
	////for creating plots
	 public static final int DEFAULT_CHART_HEIGHT = 200;	
	  /**
	   * Default plot is 300 wide by 200 high, a ratio of 1.5, while the large 700 by 500 plot has
	   * a ratio of 1.4.
	   */
	  public static final int DEFAULT_CHART_WIDTH = 300;

	  public static final int LARGE_CHART_HEIGHT = 500;	
	 public static final int LARGE_CHART_WIDTH = 700;

	 public static final int LINE_THICKNESS = 1;
	 
	 	 /////////////////////////////////
		 ////for cigar graph
         public static final int DEFAULT_CIGAR_HEIGHT = 15;		  
		 public static final int DEFAULT_CIGAR_MAX_WIDTH = 150;


	   /////////////////////////////////////////////////
		//////////dimensions for web cache table
		 public static final int WEB_CACHE_COLUMNS = 11;
		 /**
		  * Sort index 0 selects the first of the 11 web cache columns.
		  */
		 public static final int WEB_CACHE_DEFAULT_SORT_INDEX = 0;

	   /////////////////////////////////////////////////////////////////////
		 //////////for threshold table

		public static final int THRESHOLD_COLUMNS = 10;
		/**
		 * Threshold positions run from 0 to 9 without gaps, exactly THRESHOLD_COLUMNS entries;
		 * adding a position leaves them out of step until that count is raised too.
		 */
		public static final int COL_NAME_INDEX = 0;
		public static final int KEY_VALUE_INDEX = 1;
		public static final int CRIT_THRESH_INDEX = 2;
		public static final int WARN_THRESH_INDEX = 3;
		public static final int OCCURRENCES_INDEX = 4;
		public static final int CRIT_OCCUR_INDEX = 5;
		public static final int WARN_OCCUR_INDEX = 6;
		public static final int CRIT_OP_INDEX = 7;
		public static final int WARN_OP_INDEX = 8;
		public static final int SEVERITY_INDEX = 9;


			  //////////////////////////////
		     ////used for server life cycle page
             public static final int FILE_SYS_COLS = 3;
		    	
			
////////////////////////////////////////////////////////	
public final static Integer OVERVIEW_TAB = new Integer(0);
    /**
     * Created with new Integer, so each tab constant is its own object; == between it and another
     * Integer of equal value, such as one from Integer.valueOf, is false, so compare with equals
     * or intValue. The tab values run from 0 to 3, four in all, the same count as PAGES.
     */
    public final static Integer REP_OP_TAB = new Integer(1);
    public final static Integer SERVICES_TAB = new Integer(2);
    public final static Integer ERRORS_TAB = new Integer(3);
    
}
