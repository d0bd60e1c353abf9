/*
 * Defines the string identifiers the program uses for managed targets and database objects, plus
 * static helpers that derive related strings and answers from them. Container names are built by
 * appending "_container" and mapped back by stripping it, so getContainerType, getInstanceType and
 * isContainerType depend on the same suffix field. Display names come from a message bundle
 * created once when the class initializes and are looked up through a case-insensitive chain of
 * comparisons. The equivalence, root-type and distribution helpers treat only the database and OPS
 * database identifiers specially and otherwise echo or compare the input. All members are static
 * and no call order is needed.
 */
package oracle.sysman.vxx;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/*=========================================================================
    This class is responsible for managing the valid target types allowed
    in the vtoClass package.
 *========================================================================*/
public class VxxTypes {
	/**
	 * Created once at class initialization from the bundle named "Types" and shared by every call
	 * to getUserVisibleTypeName; the message keys in that method resolve only if this bundle holds
	 * them.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("Types");
	/**
	 * Suffix that marks a container type; getContainerType appends it, while getInstanceType and
	 * isContainerType search for it, so changing it changes all three together and leaves
	 * container strings built with the old value unrecognized.
	 */
	private static final String CONTAINER = "_container";
	/**
	 * Suffix appended by getViewByObjectType; unlike the container suffix it has no leading
	 * underscore, so "oracle_sysman_table" becomes "oracle_sysman_tableSchema".
	 */
	private static final String SCHEMA = "Schema";

	/**
	 * This is the four-character text "null", not a null reference, so comparing a null variable
	 * against it with equals gives false.
	 */
	public static final String VXX_TYPE_NULL = "null";
/* EM Repository Component Types */
	public static final String VXX_TYPE_NETWORK 		= "oracle_sysman_network";
	public static final String VXX_TYPE_DATABASE 		= "oracle_sysman_database";
	public static final String VXX_TYPE_OPS_DATABASE = "oracle_sysman_ops";
	public static final String VXX_TYPE_OPS_INSTANCE = "oracle_sysman_opsinst";
	public static final String VXX_TYPE_OPS_DATABASE_CONNECTED = "oracle_sysman_ops_connected";
	public static final String VXX_TYPE_OPS_INSTANCE_CONNECTED = "oracle_sysman_opsinst_connected";
	public static final String VXX_TYPE_OPS_INSTANCE_LIST = "oracle_sysman_opsinst_list";
	public static final String VXX_TYPE_LISTENER		= "oracle_sysman_listener";
	public static final String VXX_TYPE_NODE			= "oracle_sysman_node";
	public static final String VXX_TYPE_GROUP			= "oracle_sysman_group";
	public static final String VXX_TYPE_WEBSERVER		= "oracle_sysman_webserver";
	public static final String VXX_TYPE_CARTRIDGE		= "oracle_sysman_cartridge";
	public static final String VXX_TYPE_NAMESERVER 		= "oracle_sysman_nameserver";
	public static final String VXX_TYPE_PAGING 			= "oracle_sysman_paging";
	public static final String VXX_TYPE_CMANAGER 		= "oracle_sysman_cmanager";
	public static final String VXX_TYPE_SQL_SERVER 		= "oracle_sysman_sqlserver";
	public static final String VXX_TYPE_SAP_R3			= "oracle_sysman_sap";
	public static final String VXX_TYPE_HOTSTANDBY_FOLDER 	= "oracle_sysman_hotstandby_folder";
	public static final String VXX_TYPE_HOTSTANDBY 		= "oracle_sysman_hotstandby_config";
	public static final String VXX_TYPE_HOTSTANDBY_SITE 	= "oracle_sysman_hotstandby_site";
	public static final String VXX_TYPE_HOTSTANDBY_DBRESOURCE     = "oracle_sysman_hotstandby_dbresource";
	public static final String VXX_TYPE_HOTSTANDBY_RESOURCE       = "oracle_sysman_hotstandby_resource";

	/**
	 * Identifiers treated as one database technology; getEquivalentTypes returns this very array
	 * rather than a copy, so a caller that writes into the returned array changes what every later
	 * call and isEquivalentType see.
	 */
	public static final String[] VXX_TYPE_EQUIVALENT_DATABASES = {
		VXX_TYPE_DATABASE,
		VXX_TYPE_OPS_DATABASE,
		VXX_TYPE_OPS_INSTANCE
	};

	public static final String VXX_TYPE_OMS_JOB = "oracle_sysman_oms_job";
	public static final String VXX_TYPE_OMS_JOBLIBRARY = "oracle_sysman_oms_jobLibrary";
	public static final String VXX_TYPE_OMS_EVENT = "oracle_sysman_oms_event";
	public static final String VXX_TYPE_OMS_EVENTLIBRARY = "oracle_sysman_oms_eventLibrary";
	public static final String VXX_TYPE_OMS_USER = "oracle_sysman_oms_user";
	public static final String VXX_TYPE_EVENT = "oracle_sysman_event";
	public static final String VXX_TYPE_JOB = "oracle_sysman_job";
	public static final String VXX_TYPE_DIRECTORY = "oracle_sysman_directory";


/* Database Types */
	public static final String VXX_TYPE_CLUSTER = "oracle_sysman_cluster";
	public static final String VXX_TYPE_DATABASE_LINK = "oracle_sysman_dblink";
	public static final String VXX_TYPE_DATAFILE   = "oracle_sysman_datafile";
	public static final String VXX_TYPE_FUNCTION   = "oracle_sysman_function";
	public static final String VXX_TYPE_INDEX     = "oracle_sysman_index";
	public static final String VXX_TYPE_PACKAGE    = "oracle_sysman_package";
	public static final String VXX_TYPE_PACKAGE_BODY = "oracle_sysman_packageBody";
	public static final String VXX_TYPE_PROCEDURE  = "oracle_sysman_procedure";
	public static final String VXX_TYPE_ROLLBACK_SEGMENT = "oracle_sysman_rollbackSegment";
	public static final String VXX_TYPE_SEQUENCE     = "oracle_sysman_sequence";
	public static final String VXX_TYPE_SYNONYM    = "oracle_sysman_synonym";
	public static final String VXX_TYPE_TABLE      = "oracle_sysman_table";
	public static final String VXX_TYPE_TABLESPACE  = "oracle_sysman_tablespace";
	public static final String VXX_TYPE_TRIGGER    = "oracle_sysman_trigger";
	public static final String VXX_TYPE_VIEW       = "oracle_sysman_view";
	public static final String VXX_TYPE_PARTITION  = "oracle_sysman_partition";
	public static final String VXX_TYPE_SCHEMA     = "oracle_sysman_schema";
	public static final String VXX_TYPE_ARCHIVELOG = "oracle_sysman_archivelog";
	public static final String VXX_TYPE_TRANSACTION = "oracle_sysman_transaction";
	public static final String VXX_TYPE_INITPARAMETERS = "oracle_sysman_init_parameters";
	public static final String VXX_TYPE_SESSION = "oracle_sysman_session";
	/**
	 * Holds "oracle_sysman_storeConfig", which differs from VXX_TYPE_STO_CONFIG
	 * ("oracle_sysman_store_config") below; only this one has a display name in
	 * getUserVisibleTypeName, so the two are not interchangeable.
	 */
	public static final String VXX_TYPE_STOCONFIG = "oracle_sysman_storeConfig";

/* Queue Types */
	public static final String VXX_TYPE_QUEUE_TABLE = "oracle_sysman_queueTable";
	public static final String VXX_TYPE_QUEUE = "oracle_sysman_queue";

/* Object Types */
	public static final String VXX_TYPE_ARRAY_TYPE =  "oracle_sysman_arrayType";
	public static final String VXX_TYPE_TABLE_TYPE =  "oracle_sysman_tableType";
	public static final String VXX_TYPE_OBJECT_TYPE = "oracle_sysman_objectType";

/* Snapshot Types */
	public static final String VXX_TYPE_REFRESH_GROUP = "oracle_sysman_refreshGroup";
	public static final String VXX_TYPE_SNAPSHOT = "oracle_sysman_snapshot";
	public static final String VXX_TYPE_SNAPSHOT_LOG = "oracle_sysman_snapshotLog";
	public static final String VXX_TYPE_INDEX_PARTITION = "oracle_sysman_indexPartition";
	public static final String VXX_TYPE_TABLE_PARTITION = "oracle_sysman_tablePartition";
	public static final String VXX_TYPE_REDOLOGMEMBER = "oracle_sysman_redologmember";
	public static final String VXX_TYPE_REDOLOGGROUP = "oracle_sysman_redologgroup";

/* Java Types */
	public static final String VXX_TYPE_JAVA_SOURCE = "oracle_sysman_java_source";
	/**
	 * Value differs from VXX_TYPE_JAVACLASS further down ("oracle_sysman_javaclass");
	 * getUserVisibleTypeName recognizes only this one.
	 */
	public static final String VXX_TYPE_JAVA_CLASS = "oracle_sysman_java_class";
	public static final String VXX_TYPE_JAVA_RESOURCE = "oracle_sysman_java_resource";
	public static final String VXX_TYPE_TABLE_COLUMNS = "oracle_sysman_table_columns";
	
/* Control File Types */	
	public static final String VXX_TYPE_CONTROLFILE = "oracle_sysman_controlfile";
	public static final String VXX_TYPE_RESOURCE_CONSUMER_GROUPS = "oracle_sysman_rsrc_group";
	public static final String VXX_TYPE_RESOURCE_PLANS = "oracle_sysman_rsrc_plan";
	public static final String VXX_TYPE_RESOURCEPLAN = "oracle_sysman_resourceplan";
	public static final String VXX_TYPE_SMUSEGMENT = "oracle_sysman_smuSegment";
	
/*OLAP Types*/
	public static final String VXX_TYPE_DIMENSION = "oracle_sysman_dimension";
    public static final String VXX_TYPE_RESOURCE_GROUP_GRANTEES = "oracle_sysman_rsrcgrp_grantees";
/* EM Repository Types */
	public static final String VXX_TYPE_JAVACLASS = "oracle_sysman_javaclass";
	public static final String VXX_TYPE_JAVAPACKAGE = "oracle_sysman_javapackage";
	public static final String VXX_TYPE_OBJECT_TYPES = "oracle_sysman_object_types";
	public static final String VXX_TYPE_SUMMARY_MANAGEMENT = "oracle_sysman_summary_management";
	public static final String VXX_TYPE_SOURCE_TYPES = "oracle_sysman_source_types";
	public static final String VXX_TYPE_TRANSFORMATIONS = "oracle_sysman_transformations";
	public static final String VXX_TYPE_EXPORT = "oracle_sysman_export";
	public static final String VXX_TYPE_IMPORT = "oracle_sysman_import";
	public static final String VXX_TYPE_LOAD = "oracle_sysman_load";
    public static final String VXX_TYPE_ANALYZE = "oracle_sysman_analyze";
	public static final String VXX_TYPE_BACKUPCONFIG = "oracle_sysman_backupconfig";
	public static final String VXX_TYPE_SDO_TILINGLEVEL = "oracle_sysman_sdo_tilinglevel";
	public static final String VXX_TYPE_SUMMARY_ADVISOR = "oracle_sysman_summary_advisor";
	public static final String VXX_TYPE_PRIVILEGE_OBJPRIV = "oracle_sysman_privilege_objpriv";
	public static final String VXX_TYPE_TUNING_PACK = "oracle_sysman_tuning_pack";
	public static final String VXX_TYPE_CM_CHANGEMGR_MP = "oracle_sysman_cm_changeMgr_mp";
	public static final String VXX_TYPE_CM_CHANGEMGR = "oracle_sysman_cm_changeMgr";
	public static final String VXX_TYPE_DIAG_PACK = "oracle_sysman_diag_pack";
	public static final String VXX_TYPE_EM_REPLICATIONMANAGER = "oracle_sysman_em_replicationManager";
	public static final String VXX_TYPE_DBCONNECTED = "oracle_sysman_dbconnected";
	public static final String VXX_TYPE_ICACHE = "oracle_sysman_icache";
	public static final String VXX_TYPE_ICACHE_FOLDER = "oracle_sysman_icache_folder";
	public static final String VXX_TYPE_PERFORMANCE = "oracle_sysman_performance";
	public static final String VXX_TYPE_PERF_OVERVIEW = "oracle_sysman_overview";
	public static final String VXX_TYPE_PERF_LOCKS = "oracle_sysman_locks";
	public static final String VXX_TYPE_PERF_SESSIONS = "oracle_sysman_topsessions";
	public static final String VXX_TYPE_PERF_SQL = "oracle_sysman_topsql";
	public static final String VXX_TYPE_VER_WKSPC = "oracle_sysman_ver_wkspc";
	public static final String VXX_TYPE_VER_WKSPC_TABLES = "oracle_sysman_ver_wkspc_tables";
	public static final String VXX_TYPE_DBCACHE_GROUP_DEFINITION = "oracle_sysman_dbcache_group_definition";
	public static final String VXX_TYPE_DBCACHE_GROUP = "oracle_sysman_dbcache_group";
	public static final String VXX_TYPE_DBCACHE_CONFIG_BACKEND = "oracle_sysman_dbcache_config_backend";
	public static final String VXX_TYPE_DBCACHE_CONFIG_MIDTIER = "oracle_sysman_dbcache_config_midtier";
	public static final String VXX_TYPE_REPLICATION = "oracle_sysman_replication";
    public static final String VXX_TYPE_MASTER_GROUP = "oracle_sysman_masterGroup";
	public static final String VXX_TYPE_TEMPLATE = "oracle_sysman_template";
	public static final String VXX_TYPE_SNAPSHOT_GROUP = "oracle_sysman_snapshotGroup";
	public static final String VXX_TYPE_MASTER_GROUP_OBJ = "oracle_sysman_masterGroupObject";
	public static final String VXX_TYPE_MASTER_SITE = "oracle_sysman_masterSite";
    public static final String VXX_TYPE_ADMINISTRATION = "oracle_sysman_administration";
    public static final String VXX_TYPE_MULTIMASTER_REP = "oracle_sysman_multimasterRep";
    public static final String VXX_TYPE_SNAPSHOT_REP = "oracle_sysman_snapshotRep";
	public static final String VXX_TYPE_SNAPSHOT_GROUP_OBJ = "oracle_sysman_snapshotGroupObject";
	public static final String VXX_TYPE_SNAPSHOT_SITE = "oracle_sysman_snapshotSite";
	public static final String VXX_TYPE_IAS_TEMPLATE = "oracle_sysman_ias_template";
	public static final String VXX_TYPE_INST_IAS_TEMPLATE = "oracle_sysman_inst_ias_template";
    public static final String VXX_TYPE_STORAGE = "oracle_sysman_storage";
	public static final String VXX_TYPE_INSTANCE = "oracle_sysman_instance";
	public static final String VXX_TYPE_DATABASE_STATE = "oracle_sysman_database_state";
	public static final String VXX_TYPE_STO_CONFIG = "oracle_sysman_store_config";
	public static final String VXX_TYPE_INDOUT_TRAN = "oracle_sysman_indoubt_transaction";
	public static final String VXX_TYPE_RESOURCE_PLAN_SCHEDULE = "oracle_sysman_rsrc_plan_schedule";
    
/* Reporting Types */
	public static final String VXX_TYPE_REPORTING_ROOT = "oracle_sysman_reporting_root";
	public static final String VXX_TYPE_REPORTING_FOLDER = "oracle_sysman_reporting_folder";
	public static final String VXX_TYPE_REPORTING_REPORT = "oracle_sysman_reporting_report";
	public static final String VXX_TYPE_REPORTING_PMREPORT = "oracle_sysman_reporting_pmreport";
	public static final String VXX_TYPE_REPORTING_ROOT_CONTAINER = "oracle_sysman_reporting_root_container";

	public static final String VXX_TYPE_LOCK = "oracle_sysman_lock";
	public static final String VXX_TYPE_USER = "oracle_sysman_user";
	public static final String VXX_TYPE_PROFILE = "oracle_sysman_profile";
	public static final String VXX_TYPE_ROLE = "oracle_sysman_role";
    public static final String VXX_TYPE_OBJECT_PRIVILEGE = "oracle_sysman_objpriv";
    public static final String VXX_TYPE_SYSTEM_PRIVILEGE = "oracle_sysman_syspriv";
    public static final String VXX_TYPE_USERS_ASSIGNED = "oracle_sysman_users_assigned";
	public static final String VXX_TYPE_PRIVILEGE_ROLE = "oracle_sysman_privilege_role";
	public static final String VXX_TYPE_PRIVILEGE_SYSPRIV = "oracle_sysman_privilege_syspriv";
	public static final String VXX_TYPE_OLAP = "oracle_sysman_olap";
	public static final String VXX_TYPE_CUBE = "oracle_sysman_cube";
	public static final String VXX_TYPE_FOLDER = "oracle_sysman_folder";
	public static final String VXX_TYPE_MEASURE = "oracle_sysman_measure";
	public static final String VXX_TYPE_OLAP_MAIN = "oracle_sysman_olap_main";
	public static final String VXX_TYPE_SCHEMA_MAIN = "oracle_sysman_schema_main";
	public static final String VXX_TYPE_INVALID_DIMENSION = "oracle_sysman_invalid_dim";
/* Forms and Metrics types */

	public static final String VXX_TYPE_FORMS_LISTENER1 	= "oracle_forms_listener";
	public static final String VXX_TYPE_METRICS_CLIENT	= "oracle_metrics_client";
	public static final String VXX_TYPE_METRICS_SERVER	= "oracle_metrics_server";

/* BOL types */

	public static final String VXX_TYPE_FORMS_LISTENER	= "oracle_bol_forms";
	public static final String VXX_TYPE_CONTEXT_SERVER	= "oracle_bol_contextserv ";
	public static final String VXX_TYPE_TCF_LISTENER	= "oracle_bol_tcflist";
	public static final String VXX_TYPE_REPORTS_LISTENER	= "oracle_bol_rpc";
	public static final String VXX_TYPE_HP_NETWORK		= "oracle_bol_net";
	public static final String VXX_TYPE_WEB_LISTENER	= "oracle_bol_weblistener";
	public static final String VXX_TYPE_ORA_APPS_SERVER	= "oracle_bol_oas";

/* Xml DB */
	public static final String VXX_TYPE_XML_SCHEMA = "oracle_sysman_xml_schema";
	public static final String VXX_TYPE_XML_SCHEMA_ELEMENT = "oracle_sysman_xml_schema_element";

/* Streams */
	public static final String VXX_TYPE_STREAM = "oracle_sysman_stream";
	public static final String VXX_TYPE_STREAM_CAPTURE = "oracle_sysman_stream_capture";	
	public static final String VXX_TYPE_STREAM_PROPAGATE = "oracle_sysman_stream_propagate";
	public static final String VXX_TYPE_STREAM_APPLY = "oracle_sysman_stream_apply";
    public static final String VXX_TYPE_STREAM_ADMINISTRATION = "oracle_sysman_stream_administration";
	
/* XDB */
	public static final String VXX_TYPE_XDB = "oracle_sysman_xdb";
	public static final String VXX_TYPE_XDB_CONFIGURATION = "oracle_sysman_xdb_configuration";
	public static final String VXX_TYPE_XDB_RESOURCES = "oracle_sysman_xdb_resources";

/* Services */
	public static final String VXX_TYPE_IAS = "oracle_ias";
	public static final String VXX_TYPE_IAS_APACHE = "oracle_apache";
	/**
	 * Value is the bare "oc4j", without the "oracle_" prefix its neighbours carry, so code must
	 * not assume every identifier in this class shares a common prefix.
	 */
	public static final String VXX_TYPE_IAS_OC4J = "oc4j";
	public static final String VXX_TYPE_IAS_JSERV = "oracle_jserv";
	public static final String VXX_TYPE_IAS_WEBCACHE = "oracle_webcache";
	public static final String VXX_TYPE_IAS_FORMS = "oracle_forms6";

	/**
	 * Builds a container identifier by appending the suffix, e.g. "oracle_sysman_table" gives
	 * "oracle_sysman_table_container"; getInstanceType reverses this. A null argument does not
	 * throw but yields "null_container", because string concatenation turns a null reference into
	 * the text "null".
	 */
	public static String getContainerType(String type)
	{
		return type + CONTAINER;
	}

	/**
	 * Appends "Schema" directly with no separator: "oracle_sysman_view" becomes
	 * "oracle_sysman_viewSchema". A null argument gives "nullSchema" rather than an exception.
	 */
	public static String getViewByObjectType(String type)
	{
		return type + SCHEMA;
	}

	/**
	 * Folder name formed by appending a single "s": "oracle_sysman_table" gives
	 * "oracle_sysman_tables". No other pluralization rule is applied, and a null argument gives
	 * "nulls".
	 */
	public static String getStorageFolder(String type)
	{
		return type + "s";
	}

	// strip off the _container if it exists
	public static String getInstanceType(String type)
	{
		// Searches for the first occurrence of the suffix anywhere, not only at the end, and cuts
		// everything from there on: "oracle_sysman_table_container" gives "oracle_sysman_table",
		// and "a_container_x" gives "a". A null type throws NullPointerException here.
		int i = type.indexOf(CONTAINER);

		if (i >= 0)
		{
			// A string built by getContainerType comes back as exactly the original argument, as
			// long as that argument did not itself contain "_container".
			return type.substring(0, i);
		}

		// Strings without the suffix are returned unchanged, so calling this on a type that is
		// already an instance type has no effect.
		return type;
	}

	public static boolean isContainerType(String type)
	{
		// Matches the suffix at any position, so it agrees with getInstanceType: a type is
		// reported as a container exactly when getInstanceType would shorten it. A null type
		// throws NullPointerException.
		return type.indexOf(CONTAINER) != -1;
	}

	/**
	 * given a prvt_type or object type
	 * return the associated vtoClassName.
	 * @param  type   the prvt_type or object_type
	 * @return vtoClassName that corresponds to the type, or null if none is known.
	 */
	public static String typeToVtoClassName(String type)
	{
		// Only the database identifier maps to a class name, through
		// VxxTypeConstants.typeIndextoVtoClassName; every other non-null input, including the OPS
		// database types, leaves vtoClassName null. The comparison is case-sensitive equals,
		// unlike the case-insensitive helpers below, so "ORACLE_SYSMAN_DATABASE" returns null.
		String vtoClassName = null;
		if (type == null) return null;   // trap nulls
		if (type.equals(VXX_TYPE_DATABASE))  vtoClassName = VxxTypeConstants.typeIndextoVtoClassName(25);
		return vtoClassName;
	}

	// return the localized display name for a type,
	// or null if the type has no known name.
	public static String getUserVisibleTypeName(String type)
	{
		// message bundle key for the type
		String messageKey = null;

		// Tries each known identifier in turn with a case-insensitive comparison and stops at the
		// first match, so "ORACLE_SYSMAN_TABLE" and "oracle_sysman_table" both pick key "3013".
		// Types with no branch, for example VXX_TYPE_VIEW, keep messageKey null. The first
		// comparison dereferences type, so a null argument throws NullPointerException instead of
		// returning null. The keys are not contiguous, so supporting a new type takes both a
		// branch here and a matching entry in the "Types" bundle.
		if ( type.equalsIgnoreCase(VXX_TYPE_FORMS_LISTENER1) )
			messageKey = "4220";
		else if ( type.equalsIgnoreCase(VXX_TYPE_METRICS_SERVER) )
			messageKey = "4222";
		else if ( type.equalsIgnoreCase(VXX_TYPE_METRICS_CLIENT) )
			messageKey = "4221";
		else if ( type.equalsIgnoreCase(VXX_TYPE_DIRECTORY) )
			messageKey = "4219";
		else if ( type.equalsIgnoreCase(VXX_TYPE_CLUSTER) )
			messageKey = "3000";
		else if ( type.equalsIgnoreCase(VXX_TYPE_DATABASE_LINK) )
			messageKey = "3001";
		else if ( type.equalsIgnoreCase(VXX_TYPE_DATAFILE) )
			messageKey = "3002";
		else if ( type.equalsIgnoreCase(VXX_TYPE_FUNCTION) )
			messageKey = "3003";
		else if ( type.equalsIgnoreCase(VXX_TYPE_INDEX) )
			messageKey = "3004";
		else if ( type.equalsIgnoreCase(VXX_TYPE_PACKAGE) )
			messageKey = "3005";
		else if ( type.equalsIgnoreCase(VXX_TYPE_PACKAGE_BODY) )
			messageKey = "3006";
		else if ( type.equalsIgnoreCase(VXX_TYPE_PROCEDURE) )
			messageKey = "3007";
		else if ( type.equalsIgnoreCase(VXX_TYPE_PROFILE) )
			messageKey = "3008";
		else if ( type.equalsIgnoreCase(VXX_TYPE_ROLE) )
			messageKey = "3009";
		else if ( type.equalsIgnoreCase(VXX_TYPE_ROLLBACK_SEGMENT) )
			messageKey = "3010";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SEQUENCE) )
			messageKey = "3011";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SYNONYM) )
			messageKey = "3012";
		else if ( type.equalsIgnoreCase(VXX_TYPE_TABLE) )
			messageKey = "3013";
		else if ( type.equalsIgnoreCase(VXX_TYPE_TABLESPACE) )
			messageKey = "3014";
		else if ( type.equalsIgnoreCase(VXX_TYPE_TRIGGER) )
			messageKey = "3015";
		else if ( type.equalsIgnoreCase(VXX_TYPE_USER) )
			messageKey = "3016";
		else if ( type.equalsIgnoreCase(VXX_TYPE_PARTITION) )
			messageKey = "3018";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SCHEMA) )
			messageKey = "3019";
		else if ( type.equalsIgnoreCase(VXX_TYPE_TRANSACTION) )
			messageKey = "3021";
		else if ( type.equalsIgnoreCase(VXX_TYPE_INITPARAMETERS) )
			messageKey = "3022";
		else if ( type.equalsIgnoreCase(VXX_TYPE_STOCONFIG) )
			messageKey = "3023";
		else if ( type.equalsIgnoreCase(VXX_TYPE_DATABASE) )
			messageKey = "3024";
		else if ( type.equalsIgnoreCase(VXX_TYPE_QUEUE_TABLE) )
			messageKey = "3025";
		else if ( type.equalsIgnoreCase(VXX_TYPE_QUEUE) )
			messageKey = "3026";
		else if ( type.equalsIgnoreCase(VXX_TYPE_TABLE_TYPE) )
			messageKey = "3027";
		else if ( type.equalsIgnoreCase(VXX_TYPE_OBJECT_TYPE) )
			messageKey = "3028";
		else if ( type.equalsIgnoreCase(VXX_TYPE_REFRESH_GROUP) )
			messageKey = "3029";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SNAPSHOT) )
			messageKey = "3030";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SNAPSHOT_LOG) )
			messageKey = "3031";
		else if ( type.equalsIgnoreCase(VXX_TYPE_INDEX_PARTITION) )
			messageKey = "3032";
		else if ( type.equalsIgnoreCase(VXX_TYPE_TABLE_PARTITION) )
			messageKey = "3033";
		else if ( type.equalsIgnoreCase(VXX_TYPE_OBJECT_PRIVILEGE) )
			messageKey = "3034";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SYSTEM_PRIVILEGE) )
			messageKey = "3035";
		else if ( type.equalsIgnoreCase(VXX_TYPE_REDOLOGMEMBER) )
			messageKey = "3036";
		else if ( type.equalsIgnoreCase(VXX_TYPE_REDOLOGGROUP) )
			messageKey = "3037";
		else if ( type.equalsIgnoreCase(VXX_TYPE_NETWORK) )
			messageKey = "3038";
		else if ( type.equalsIgnoreCase(VXX_TYPE_LISTENER) )
			messageKey = "3039";
		else if ( type.equalsIgnoreCase(VXX_TYPE_NODE) )
			messageKey = "3040";
		else if ( type.equalsIgnoreCase(VXX_TYPE_GROUP) )
			messageKey = "3041";
		else if ( type.equalsIgnoreCase(VXX_TYPE_WEBSERVER) )
			messageKey = "3042";
		else if ( type.equalsIgnoreCase(VXX_TYPE_CARTRIDGE) )
			messageKey = "3043";
		else if ( type.equalsIgnoreCase(VXX_TYPE_NAMESERVER) )
			messageKey = "3044";
		else if ( type.equalsIgnoreCase(VXX_TYPE_JOB) )
			messageKey = "3046";
		else if ( type.equalsIgnoreCase(VXX_TYPE_EVENT) )
			messageKey = "3047";
		else if ( type.equalsIgnoreCase(VXX_TYPE_JAVA_SOURCE) )
			messageKey = "3048";
		else if ( type.equalsIgnoreCase(VXX_TYPE_JAVA_CLASS) )
			messageKey = "4228";
		else if ( type.equalsIgnoreCase(VXX_TYPE_JAVA_RESOURCE) )
			messageKey = "4229";
		else if ( type.equalsIgnoreCase(VXX_TYPE_RESOURCE_CONSUMER_GROUPS) )
			messageKey = "3055";
		else if ( type.equalsIgnoreCase(VXX_TYPE_RESOURCE_PLANS) )
			messageKey = "3056";
		else if ( type.equalsIgnoreCase(VXX_TYPE_DIMENSION) )
			messageKey = "3057";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SQL_SERVER) )
			messageKey = "3069";
		else if ( type.equalsIgnoreCase(VXX_TYPE_CMANAGER) )
			messageKey = "3070";
		else if ( type.equalsIgnoreCase(VXX_TYPE_SAP_R3) )
			messageKey = "3071";
		else if ( type.equalsIgnoreCase(VXX_TYPE_OPS_DATABASE) )
			messageKey = "3072";
		else if ( type.equalsIgnoreCase(VXX_TYPE_OPS_INSTANCE) )
			messageKey = "3073";
		else if ( type.equalsIgnoreCase(VXX_TYPE_HOTSTANDBY_FOLDER) )
			messageKey = "3083";
		else if ( type.equalsIgnoreCase(VXX_TYPE_HOTSTANDBY) )
			messageKey = "3084";
		else if ( type.equalsIgnoreCase(VXX_TYPE_HOTSTANDBY_SITE) )
			messageKey = "3085";
		else if ( type.equalsIgnoreCase(VXX_TYPE_HOTSTANDBY_DBRESOURCE) )
			messageKey = "3086";
		else if ( type.equalsIgnoreCase(VXX_TYPE_HOTSTANDBY_RESOURCE) )
			messageKey = "3087";
		else if ( type.equalsIgnoreCase(VXX_TYPE_FOLDER) )
			messageKey = "4212";
		else if ( type.equalsIgnoreCase(VXX_TYPE_STREAM) )
			messageKey = "4233";
		else if ( type.equalsIgnoreCase(VXX_TYPE_STREAM_CAPTURE) )
			messageKey = "4234";
		else if ( type.equalsIgnoreCase(VXX_TYPE_STREAM_PROPAGATE) )
			messageKey = "4235";
		else if ( type.equalsIgnoreCase(VXX_TYPE_STREAM_APPLY) )
			messageKey = "4236";

		// Only a matched type reaches the bundle; unknown types never trigger a lookup.
		if ( messageKey != null )
		{
			// The lookup goes through the shared m_msgBundle; what comes back for a key absent
			// from that bundle is decided by MessageBundle, not by this method.
			return m_msgBundle.getMessage(messageKey, false);
		}

		// Null here means no branch matched; this method does not fall back to the raw identifier,
		// so callers that display the result must handle null themselves.
		return null;
	}

	// return an array of strings listing the various types
	// related to the type which was passed in.
	public static String [] getEquivalentTypes(String oracleType)
	{
		// Case-insensitive check, so any casing of the database identifier returns the shared
		// three-element array of database, OPS database and OPS instance identifiers. A null
		// argument throws NullPointerException.
		if ( oracleType.equalsIgnoreCase(VXX_TYPE_DATABASE) )
		{
			return VXX_TYPE_EQUIVALENT_DATABASES;
		}

		// Every other type gets a new one-element array holding the argument exactly as passed,
		// casing included, e.g. "oracle_sysman_table" gives {"oracle_sysman_table"}.
		return new String[] { oracleType };
	}

	// tells whether potentialEquivType is equivalent to oracleType
	public static boolean isEquivalentType(
		String oracleType,
		String potentialEquivType)
	{
		// Only the database identifier widens the match:
		// isEquivalentType("oracle_sysman_database", "oracle_sysman_ops") is true, while swapping
		// the arguments falls to the straight compare and gives false, so the relation is not
		// symmetric. A null oracleType throws NullPointerException.
		if ( oracleType.equalsIgnoreCase(VXX_TYPE_DATABASE) )
		{
			// Special database handling
			return compareStringToArrayElements(
					potentialEquivType,
					VXX_TYPE_EQUIVALENT_DATABASES);
		}

		// default is to do a straight compare
		if ( oracleType.equalsIgnoreCase(potentialEquivType) )
		{
			return true;
		}

		// On this path a null potentialEquivType gives false, because equalsIgnoreCase(null) is
		// false, whereas on the database path the helper rejects a null with
		// IllegalArgumentException.
		return false;
	}

	// returns the root type ( technology )
	// of the given type
	public static String getRootType(String type)
	{
		// Only the OPS database identifier, in any casing, is folded into the database identifier;
		// OPS instance, the "_connected" variants and all other identifiers come back unchanged. A
		// null type throws NullPointerException.
		if ( type.equalsIgnoreCase(VXX_TYPE_OPS_DATABASE) )
		{
			return VXX_TYPE_DATABASE;
		}

		// Non-matching types are returned as passed, without case normalization, so
		// getRootType("ORACLE_SYSMAN_OPS") gives the lowercase database identifier but
		// getRootType("ORACLE_SYSMAN_DATABASE") keeps its capitals.
		return type;
	}

	// tells whether a specified type ( technology )
	// has distribution
	public static boolean isDistributed(String type)
	{
		// Case-insensitive match against the OPS database identifier alone; the plain database and
		// OPS instance identifiers report false. This is the same single type that getRootType
		// folds into the database identifier.
		if ( type.equalsIgnoreCase(VXX_TYPE_OPS_DATABASE) )
		{
			return true;
		}

		return false;
	}

  /* ----------------------------------------------------------------------
     compareStringToArrayElements

     Abstract:
        Takes a string and 1D array, compares them ignoring case

     Params:
        string	- the string to compare
	array	- the array to traverse

     Returns
        TRUE if the string is found, otherwise false.
    ---------------------------------------------------------------------- */
  private static boolean compareStringToArrayElements( String string, String[] array )
  {
     // Nulls are rejected up front with IllegalArgumentException before any comparison; through
     // isEquivalentType this means a null potentialEquivType checked against the database
     // identifier throws instead of returning false.
     if( array == null )
	throw new IllegalArgumentException("Array is null");

     if( string == null )
	throw new IllegalArgumentException("string is null");

     // Linear scan that returns on the first case-insensitive match; an empty array falls straight
     // through to false, and a null element never matches because equalsIgnoreCase(null) is false.
     for(int j=0;j<array.length;j++)
     {
	if( string.equalsIgnoreCase(array[j]) )
	{
	   return true;
	}
     }
     return false;
  }
}
