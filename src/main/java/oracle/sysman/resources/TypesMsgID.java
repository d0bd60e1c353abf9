/*
 * Names numeric message ids for kinds of managed objects under the facility "Types": singular
 * kinds from 3000, plural kinds from 4000, then a mixed block from 4201 to the end. Every id is a
 * String of digits, not an int, so ids read from elsewhere must be compared with equals, and a
 * range check needs parsing first. Interface fields are implicitly public, static and final, so
 * the written modifiers change nothing, and a class implementing TypesMsgID can use each name
 * unqualified.
 */
package oracle.sysman.resources;

public interface TypesMsgID {
  public static final String facility = "Types";
  /**
   * Each value is a compile-time constant that javac copies into every class reading it, so
   * changing a number here only takes effect in those classes once they are recompiled.
   */
  public static final String CLUSTER = "3000";
  public static final String DATABASE_LINK = "3001";
  public static final String DATAFILE = "3002";
  public static final String FUNCTION = "3003";
  public static final String INDEX = "3004";
  public static final String PACKAGE = "3005";
  public static final String PACKAGE_BODY = "3006";
  public static final String PROCEDURE = "3007";
  public static final String PROFILE = "3008";
  public static final String ROLE = "3009";
  public static final String ROLLBACK_SEGMENT = "3010";
  public static final String SEQUENCE = "3011";
  public static final String SYNONYM = "3012";
  public static final String TABLE = "3013";
  public static final String TABLESPACE = "3014";
  public static final String TRIGGER = "3015";
  public static final String USER = "3016";
  public static final String VIEW = "3017";
  public static final String PARTITION = "3018";
  public static final String SCHEMA = "3019";
  public static final String SESSION = "3020";
  public static final String TRANSACTION = "3021";
  /**
   * INITPARAMETERS 3022 and INIT_PARAMETERS 3054 are separate constants with separate ids, so
   * choosing one over the other yields a different number.
   */
  public static final String INITPARAMETERS = "3022";
  public static final String STOCONFIG = "3023";
  public static final String DATABASE = "3024";
  public static final String QUEUE_TABLE = "3025";
  public static final String QUEUE = "3026";
  public static final String TABLE_TYPE = "3027";
  public static final String OBJECT_TYPE = "3028";
  public static final String REFRESH_GROUP = "3029";
  public static final String SNAPSHOT = "3030";
  public static final String SNAPSHOT_LOG = "3031";
  public static final String INDEX_PARTITION = "3032";
  public static final String TABLE_PARTITION = "3033";
  public static final String OBJECT_PRIVILEGE = "3034";
  public static final String SYSTEM_PRIVILEGE = "3035";
  public static final String REDOLOGMEMBER = "3036";
  public static final String REDOLOGGROUP = "3037";
  public static final String NETWORK = "3038";
  public static final String LISTENER = "3039";
  public static final String NODE = "3040";
  public static final String GROUP = "3041";
  public static final String WEBSERVER = "3042";
  public static final String CARTRIDGE = "3043";
  public static final String NAMESERVER = "3044";
  public static final String PAGING = "3045";
  public static final String JOB = "3046";
  public static final String EVENT = "3047";
  public static final String JAVA_SOURCE = "3048";
  public static final String ARRAY_TYPE = "3049";
  public static final String DATABASE_STATE = "3050";
  /**
   * NONE, NON_EXISTENT and UNKNOWN take ids in the same running sequence as the object kinds
   * around them, not in a range of their own.
   */
  public static final String NONE = "3051";
  public static final String NON_EXISTENT = "3052";
  public static final String UNKNOWN = "3053";
  public static final String INIT_PARAMETERS = "3054";
  public static final String RESOURCE_CONSUMER_GROUP = "3055";
  public static final String RESOURCE_PLAN = "3056";
  public static final String DIMENSION = "3057";
  public static final String CACHE_SEGMENT = "3058";
  public static final String LOBINDEX = "3059";
  public static final String LOBSEGMENT = "3060";
  public static final String TEMPORARY = "3061";
  public static final String DEF_ROLLBACK = "3062";
  public static final String NESTED_TABLE = "3063";
  public static final String INDEX_SUBPARTITION = "3064";
  public static final String TABLE_SUBPARTITION = "3065";
  public static final String LOB_PARTITION = "3066";
  public static final String LOB_SUBPARTITION = "3067";
  public static final String ARCHIVELOG = "3068";
  public static final String SQL_SERVER = "3069";
  public static final String CMANAGER = "3070";
  public static final String SAP_R3 = "3071";
  public static final String OPS_DATABASE = "3072";
  public static final String OPS_INSTANCE = "3073";
  public static final String RESOURCE_PLAN_SCHEDULE = "3074";
  public static final String VER_WKSPC = "3075";
  public static final String VER_WKSPC_TABLES = "3076";
  public static final String IAS_TEMPLATE = "3077";
  public static final String INST_IAS_TEMPLATE = "3078";
  public static final String REPLICATION = "3079";
  public static final String MASTER_GROUP = "3080";
  /**
   * This field shares its simple name with the class TEMPLATE in this package; Java reads TEMPLATE
   * as the field in an expression and as the class in a type position, and TypesMsgID.TEMPLATE
   * names the field explicitly.
   */
  public static final String TEMPLATE = "3081";
  public static final String SNAPSHOT_GROUP = "3082";
  public static final String STANDBY_FOLDER = "3083";
  public static final String STANDBY_CONFIGURATION = "3084";
  public static final String STANDBY_SITE = "3085";
  public static final String STANDBY_DBRESOURCE = "3086";
  public static final String STANDBY_RESOURCE = "3087";
  /**
   * Ids 3088 and 3089 are unassigned; numbering resumes at 3090.
   */
  public static final String USER_TYPES = "3090";
  public static final String SOURCE_TYPES = "3091";
  public static final String SUMMARY_MANAGEMENT = "3092";
  public static final String DBCACHE_GROUP_DEFINITION = "3093";
  public static final String DBCACHE_GROUP = "3094";
  public static final String DBCACHE_CONFIG_BACKEND = "3095";
  public static final String DBCACHE_CONFIG_MIDTIER = "3096";
	/* Plural types */
  public static final String CLUSTERS = "4000";
  /**
   * From CLUSTERS through DIMENSIONS, and for ARCHIVELOGS, each plural id is its singular id plus
   * 1000, e.g. DATABASE_LINK 3001 gives DATABASE_LINKS 4001; numbers are skipped where a singular
   * has no plural, such as 4022 for INITPARAMETERS 3022 and 4024 for DATABASE 3024.
   */
  public static final String DATABASE_LINKS = "4001";
  public static final String DATAFILES = "4002";
  public static final String FUNCTIONS = "4003";
  public static final String INDEXES = "4004";
  public static final String PACKAGES = "4005";
  public static final String PACKAGE_BODIES = "4006";
  public static final String PROCEDURES = "4007";
  public static final String PROFILES = "4008";
  public static final String ROLES = "4009";
  public static final String ROLLBACK_SEGMENTS = "4010";
  public static final String SEQUENCES = "4011";
  public static final String SYNONYMS = "4012";
  public static final String TABLES = "4013";
  public static final String TABLESPACES = "4014";
  public static final String TRIGGERS = "4015";
  public static final String USERS = "4016";
  public static final String VIEWS = "4017";
  public static final String PARTITIONS = "4018";
  public static final String SCHEMAS = "4019";
  public static final String SESSIONS = "4020";
  public static final String TRANSACTIONS = "4021";
  public static final String STOCONFIGS = "4023";
  public static final String QUEUE_TABLES = "4025";
  public static final String QUEUES = "4026";
  public static final String TABLE_TYPES = "4027";
  public static final String OBJECT_TYPES = "4028";
  public static final String REFRESH_GROUPS = "4029";
  public static final String SNAPSHOTS = "4030";
  public static final String SNAPSHOT_LOGS = "4031";
  public static final String INDEX_PARTITIONS = "4032";
  public static final String TABLE_PARTITIONS = "4033";
  public static final String REDOLOGMEMBERS = "4036";
  public static final String REDOLOGGROUPS = "4037";
  public static final String JAVA_SOURCES = "4048";
  public static final String ARRAY_TYPES = "4049";
  public static final String RESOURCE_CONSUMER_GROUPS = "4055";
  public static final String RESOURCE_PLANS = "4056";
  public static final String DIMENSIONS = "4057";
  public static final String RESOURCE_PLAN_SCHEDULES = "4073";
  public static final String ARCHIVELOGS = "4068";
  /**
   * CHANGEPLANS and the CHANGE ids after it have no singular constant here; subtracting 1000 lands
   * on unrelated kinds, e.g. 4069 gives SQL_SERVER 3069.
   */
  public static final String CHANGEPLANS = "4069";
  public static final String CHANGEBASELINES = "4070";
  public static final String CHANGECOMPARISONS = "4071";
  public static final String CHANGEOBJECTS = "4072";
  public static final String CHANGEREQUESTS = "4073";
  public static final String CHANGEDESTINATIONS = "4074";
  public static final String CHANGECAPTUREDDBOBJECTS = "4075";
  /**
   * From here to DBCACHE_CONFIG_MIDTIERS plural ids are numbered apart from their singulars:
   * MASTER_GROUP is 3080 but MASTER_GROUPS is 4076, and TEMPLATE 3081 pairs with TEMPLATES 4077,
   * so adding 1000 does not derive them.
   */
  public static final String MASTER_GROUPS = "4076";
  public static final String TEMPLATES = "4077";
  public static final String SNAPSHOT_GROUPS = "4078";
  public static final String IAS_TEMPLATES = "4090";
  public static final String INST_IAS_TEMPLATES = "4091";
  /**
   * The four DBCACHE plurals occupy 4100 to 4103 in the same order as their singulars 3093 to
   * 3096.
   */
  public static final String DBCACHE_GROUP_DEFINITIONS = "4100";
  public static final String DBCACHE_GROUPS = "4101";
  public static final String DBCACHE_CONFIG_BACKENDS = "4102";
  public static final String DBCACHE_CONFIG_MIDTIERS = "4103";
  /**
   * Despite the plural heading above, singular and plural names share the block from here to the
   * end, so an id alone does not tell which form it is: SMU_SEGMENT 4201 and SMU_SEGMENTS 4202 sit
   * side by side, and ids 4203 to 4208 are unassigned.
   */
  public static final String SMU_SEGMENT = "4201";
  public static final String SMU_SEGMENTS = "4202";
  public static final String OLAP = "4209";
  public static final String CUBE = "4210";
  public static final String MEASURE = "4211";
  public static final String FOLDER = "4212";
  /**
   * CUBES, MEASURES and FOLDERS repeat the order of CUBE, MEASURE and FOLDER three ids later;
   * REPORTS 4216 has no singular here.
   */
  public static final String CUBES = "4213";
  public static final String MEASURES = "4214";
  public static final String FOLDERS = "4215";
  public static final String REPORTS = "4216";
  public static final String LOCK = "4217";
  public static final String LOCKS = "4218";
  public static final String DIRECTORY = "4219";
  public static final String FORMS_LISTENER = "4220";
  public static final String METRICS_CLIENT = "4221";
  public static final String METRICS_SERVER = "4222";
  /**
   * The four LCASE constants get ids of their own rather than reusing TABLE 3013, TABLESPACE 3014,
   * TABLES 4013 or TABLESPACES 4014, so each has a separate number.
   */
  public static final String TABLE_LCASE = "4223";
  public static final String TABLESPACE_LCASE = "4224";
  public static final String TABLE_PLURAL_LCASE = "4225";
  public static final String TABLESPACE_PLURAL_LCASE = "4226";
  public static final String INDOUBT_TRANS = "4227";
  /**
   * JAVA_CLASS and JAVA_RESOURCE at 4228 and 4229 are followed by their plurals at 4230 and 4231
   * in the same order.
   */
  public static final String JAVA_CLASS = "4228";
  public static final String JAVA_RESOURCE = "4229";
  public static final String JAVA_CLASSES = "4230";
  public static final String JAVA_RESOURCES = "4231";
  public static final String XML_SCHEMA = "4232";
  /**
   * The STREAM group lists singulars 4233 to 4236, then matching plurals 4237 to 4240 in the same
   * order, so each plural is its singular plus 4, e.g. STREAM_APPLY 4236 and STREAM_APPLYS 4240.
   */
  public static final String STREAM = "4233";
  public static final String STREAM_CAPTURE = "4234";
  public static final String STREAM_PROPAGATE = "4235";
  public static final String STREAM_APPLY = "4236";
  public static final String STREAMS = "4237";
  public static final String STREAM_CAPTURES = "4238";
  public static final String STREAM_PROPAGATES = "4239";
  public static final String STREAM_APPLYS = "4240";
  /**
   * XML_SCHEMA_ELEMENT 4241 is the highest id declared; it sits after the STREAM block rather than
   * next to XML_SCHEMA 4232.
   */
  public static final String XML_SCHEMA_ELEMENT = "4241";
}
