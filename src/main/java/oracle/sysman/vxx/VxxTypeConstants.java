/*
 * Acts as the registry of object-type codes: each kind of managed object gets a fixed int index,
 * and static methods translate that index to and from uppercase names, EM type strings, localized
 * display names, icons and the fully qualified class names of its menu factory, VTO and VBO
 * implementation. Category predicates such as isSchemaType group indexes by switch membership, and
 * getMenuFactoryClassname, isExtractableType and the supports* methods combine them, so the
 * content and order of those tests decide menu and action behaviour. Two pieces of static state
 * are built lazily on first use: the index-to-name array behind generateDecodeString and the icon
 * bundle, while the message bundle is created when the class is initialized. Every translation is
 * its own switch or if-chain, so adding a type means adding it to each method that should know
 * about it.
 */
package oracle.sysman.vxx;

import java.awt.Image;

import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
Maps between object type index, object type name and class name.
Can also return the decode string suitable for incorporation into
an SQL select statement to get the object type names.
*/
public class VxxTypeConstants{
	
		/**
		 * Icon bundle read only through _getIconBundle; it stays null until the first icon
		 * request, which creates it once and keeps it for every later call.
		 */
		private static ImageBundle m_iconBundle = null;	
		
		/**
		Message bundle used to find messages
		*/
		private static MessageBundle m_msgBundle = new MessageBundle("Types");
		
		/**
		 * Lookup table filled on the first call to generateDecodeString: slot i holds the
		 * uppercase SQL type name for index i, or an empty string when index i has no name. Its
		 * length is VXX_TYPE_NUMTYPES (167), and once filled it is reused as built for the rest of
		 * the run.
		 */
		private static String[] oraTypeMap = null;
		
	/**
	 * Type indexes are used directly as slots in oraTypeMap, as switch labels and as the numbers
	 * written into SQL decode strings, so changing a value changes what stored or generated
	 * numbers mean. Any index assigned into oraTypeMap must be below VXX_TYPE_NUMTYPES, otherwise
	 * the assignment throws ArrayIndexOutOfBoundsException.
	 */
	public static final int VXX_TYPE_CLUSTER = 0;
	public static final int VXX_TYPE_DATABASE_LINK = 1;
	public static final int VXX_TYPE_DATAFILE = 2;
	public static final int VXX_TYPE_FUNCTION = 3;
	public static final int VXX_TYPE_INDEX = 4;
	public static final int VXX_TYPE_PACKAGE = 5;
	public static final int VXX_TYPE_PACKAGE_BODY = 6;
	public static final int VXX_TYPE_PROCEDURE = 7;
	public static final int VXX_TYPE_PROFILE = 8;
	public static final int VXX_TYPE_ROLE = 9;
	public static final int VXX_TYPE_ROLLBACK_SEGMENT = 10;
	public static final int VXX_TYPE_SEQUENCE = 11;
	public static final int VXX_TYPE_SYNONYM =12;
	public static final int VXX_TYPE_TABLE = 13;
	public static final int VXX_TYPE_TABLESPACE = 14;
	public static final int VXX_TYPE_TRIGGER = 15;
	public static final int VXX_TYPE_USER = 16;
	public static final int VXX_TYPE_VIEW = 17;	
	public static final int VXX_TYPE_PARTITION = 18;
	public static final int VXX_TYPE_SCHEMA = 19;
	/**
	 * Index 20 also fixes VXX_TYPE_NUMTYPES_ASM (20) and through it VXX_TYPE_NUMTYPES_ASM_SEARCH
	 * (20 + 11 = 31), so moving this value shifts both limits declared further down.
	 */
	public static final int VXX_TYPE_NONE = 20;
	public static final int VXX_TYPE_SESSION = 21;
	public static final int VXX_TYPE_TRANSACTION = 22;
	public static final int VXX_TYPE_INITPARMETERS = 23;
	public static final int VXX_TYPE_STOCONFIG = 24;
	public static final int VXX_TYPE_DATABASE = 25;
	public static final int VXX_TYPE_QUEUE_TABLE = 26;
	public static final int VXX_TYPE_QUEUE = 27;
	public static final int VXX_TYPE_ARRAY_TYPE = 28;
	public static final int VXX_TYPE_TABLE_TYPE = 29;
	public static final int VXX_TYPE_OBJECT_TYPE = 30;
	public static final int VXX_TYPE_REFRESH_GROUP = 31;
	public static final int VXX_TYPE_SNAPSHOT = 32;
	public static final int VXX_TYPE_SNAPSHOT_LOG = 33;
	public static final int VXX_TYPE_DATABASE_STATE = 34;
	public static final int VXX_TYPE_NON_EXISTENT = 35;
	
	public static final int VXX_TYPE_INDEX_PARTITION = 36;
	public static final int VXX_TYPE_TABLE_PARTITION = 37;
	public static final int VXX_TYPE_OBJECT_PRIVILEGE = 38;
	public static final int VXX_TYPE_SYSTEM_PRIVILEGE = 39;
	public static final int VXX_TYPE_REDOLOGMEMBER = 40;
	public static final int VXX_TYPE_REDOLOGGROUP = 41;
	/**
	 * Numbering jumps from 41 to 56 here; the values in between are taken by the OCM constants
	 * declared after VXX_TYPE_NUMTYPES, so a new constant has to be checked against both groups
	 * before a value is picked.
	 */
	public static final int VXX_TYPE_JAVA_SOURCE = 56;
	public static final int VXX_TYPE_TABLE_COLUMNS = 58;
	public static final int VXX_TYPE_CONTROLFILE = 70;
	public static final int VXX_TYPE_ARCHIVELOG = 71;
	public static final int VXX_TYPE_RESOURCE_CONSUMER_GROUP = 75; 
	public static final int VXX_TYPE_RESOURCE_PLAN = 76;
	public static final int VXX_TYPE_DIMENSION = 78;
	public static final int VXX_TYPE_RESOURCE_GROUP_GRANTEES = 79;
	public static final int VXX_TYPE_RESOURCE_PLAN_SCHEDULE = 103;
		
	// OLAPI objects
	public static final int VXX_TYPE_FOLDER = 104; 
	/**
	 * FOLDER, CUBE and MEASURE (104 to 106) form the set isOlapType accepts; CUBE alone is also
	 * reportable and is the one OLAP type supportsCreateWizard accepts.
	 */
	public static final int VXX_TYPE_CUBE = 105; 
	public static final int VXX_TYPE_MEASURE = 106; 
	
	//Replication objects
	public static final int VXX_TYPE_MASTER_GROUP = 110;
	/**
	 * TEMPLATE (111) and SNAPSHOT_GROUP (112) are the only two types for which
	 * isPropertySheetCreatable returns false, and both are accepted by isWizardCreatable and
	 * isReplicationType.
	 */
	public static final int VXX_TYPE_TEMPLATE = 111;
	public static final int VXX_TYPE_SNAPSHOT_GROUP = 112;
	public static final int VXX_TYPE_MASTER_SITE = 126; 
	public static final int VXX_TYPE_SNAPSHOT_SITE = 127; 
	public static final int VXX_TYPE_MULTIMASTER_REP = 128; 
	public static final int VXX_TYPE_SNAPSHOT_REP = 129; 
	public static final int VXX_TYPE_IAS_TEMPLATE = 135;
        public static final int VXX_TYPE_INST_IAS_TEMPLATE = 136;
	
	//Cache objects
	public static final int VXX_TYPE_ICACHE = 113; 
	/**
	 * ICACHE (113) and ICACHE_FOLDER (114) each have their own one-value predicate, and
	 * getMenuFactoryClassname gives each a different menu factory class.
	 */
	public static final int VXX_TYPE_ICACHE_FOLDER = 114; 
	
	//Data Guard objects
  	public static final int VXX_TYPE_HOTSTANDBY_FOLDER = 130; 
 	/**
 	 * The five standby values 130 to 134 have names in typeIndextoName and typeNameToIndex, but no
 	 * EM name, menu factory, VTO or VBO case, so those lookups return null or the generic class
 	 * for them.
 	 */
 	public static final int VXX_TYPE_HOTSTANDBY = 131; 
 	public static final int VXX_TYPE_HOTSTANDBY_SITE = 132; 
 	public static final int VXX_TYPE_HOTSTANDBY_DBRESOURCE = 133; 
  	public static final int VXX_TYPE_HOTSTANDBY_RESOURCE = 134; 	
  	
  	/**
  	 * isReportingType accepts REPORTING_ROOT (140) through REPORTING_PMREPORT (143) and
  	 * REPORTING_ROOT_CONTAINER (145); VXX_TYPE_INDOUT_TRAN (144), declared between them, is not in
  	 * that set.
  	 */
  	public static final int VXX_TYPE_REPORTING_ROOT = 140; 	
  	public static final int VXX_TYPE_REPORTING_FOLDER = 141; 	
  	public static final int VXX_TYPE_REPORTING_REPORT = 142 ;	
  	public static final int VXX_TYPE_REPORTING_PMREPORT = 143;
	public static final int VXX_TYPE_INDOUT_TRAN = 144;
	public static final int VXX_TYPE_REPORTING_ROOT_CONTAINER = 145; 
	public static final int VXX_TYPE_LOCK = 146; 	  
	
	/**
	 * OBJECT_TYPES, SUMMARY_MANAGEMENT and SOURCE_TYPES (147 to 149) are listed in isSchemaType,
	 * so they get the schema menu factory and count as extractable and removable.
	 */
	public static final int VXX_TYPE_OBJECT_TYPES = 147;
	public static final int VXX_TYPE_SUMMARY_MANAGEMENT = 148;
	public static final int VXX_TYPE_SOURCE_TYPES = 149;	
	
	//Database Cache objects
  	public static final int VXX_TYPE_DBCACHE_GROUP_DEFINITION = 150; 
 	/**
 	 * The four values 150 to 153 are exactly what isDbCacheType tests; GROUP_DEFINITION is also
 	 * the only one with an icon and the only one supportsCreateLike accepts.
 	 */
 	public static final int VXX_TYPE_DBCACHE_GROUP = 151; 
 	public static final int VXX_TYPE_DBCACHE_CONFIG_BACKEND = 152; 
 	public static final int VXX_TYPE_DBCACHE_CONFIG_MIDTIER = 153; 
 	/**
 	 * REPLICATION (154) and OLAP (155) have EM names and display names but belong to no category
 	 * predicate, so getMenuFactoryClassname returns null for both.
 	 */
 	public static final int VXX_TYPE_REPLICATION = 154;
	public static final int VXX_TYPE_OLAP = 155; 	

	/**
	 * JAVA_CLASS and JAVA_RESOURCE are schema types; typeNameToIndex maps both the strings JAVA
	 * RESOURCE and JAVA DATA to JAVA_RESOURCE.
	 */
	public static final int VXX_TYPE_JAVA_CLASS = 156;
	public static final int VXX_TYPE_JAVA_RESOURCE = 157;

	//Xml schema objects
	public static final int VXX_TYPE_XML_SCHEMA = 158;
	/**
	 * XML_SCHEMA is a schema type but XML_SCHEMA_ELEMENT (159) is not, so only the former gets the
	 * schema menu factory and is accepted by supportsRemove, supportsCreateLike and
	 * isExtractableType.
	 */
	public static final int VXX_TYPE_XML_SCHEMA_ELEMENT = 159;

  	//Streams objects
	public static final int VXX_TYPE_STREAM = 160; 
	/**
	 * getSmallIcon gives CAPTURE, PROPAGATE and APPLY the same image key, and STREAM itself (160)
	 * has no VTO or VBO case, so it gets the generic classes.
	 */
	public static final int VXX_TYPE_STREAM_CAPTURE = 161; 
	public static final int VXX_TYPE_STREAM_PROPAGATE = 162; 
	public static final int VXX_TYPE_STREAM_APPLY = 163; 
	//XDB Resources Objects
	public static final int VXX_TYPE_XDB_RESOURCES = 164;	

	/**
	 * Highest index that fits in oraTypeMap; it sits above the largest constant declared in this
	 * class (164), so 165 and 166 can still be used without growing VXX_TYPE_NUMTYPES.
	 */
	private static final int MAX_TYPE_INDEX = 166;

	/**
	Size of the type index range (highest index plus one).
	*/
	public static final int VXX_TYPE_NUMTYPES = MAX_TYPE_INDEX + 1;


	//OCM
	public static final int VXX_TYPE_DIRECTIVE = 42; 
	public static final int VXX_TYPE_EXEMPLAR  = 43;
	public static final int VXX_TYPE_JOB  = 44;
	public static final int VXX_TYPE_DESTINATION  = 45;
	public static final int VXX_TYPE_PLAN  = 46;
	public static final int VXX_TYPE_SCRIPT = 47;
	public static final int VXX_TYPE_GRANTS= 48;
   	public static final int VXX_TYPE_DEPENDENCIES = 49;
   	public static final int VXX_TYPE_CRONE = 50;
   	public static final int VXX_TYPE_CR = 51;
   	public static final int VXX_TYPE_CRCHILD = 52;
   	public static final int VXX_TYPE_DESTMCW = 53;
   	public static final int VXX_TYPE_PLANMCW = 54;
   	public static final int VXX_TYPE_PLANONEMCW = 55;
   	public static final int VXX_TYPE_ATTRIBUTES = 57;
   	public static final int VXX_TYPE_CMUSERSMCW = 58;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSFLDR = 59;
   	public static final int VXX_TYPE_CMPLANSMCW = 60;
   	public static final int VXX_TYPE_CMPLANCRFLDR = 61;
   	public static final int VXX_TYPE_CMBASELINESMCW = 62;
   	public static final int VXX_TYPE_CMBLCRFLDR = 63;
   	public static final int VXX_TYPE_CMPLANSFLDR = 64;
   	public static final int VXX_TYPE_CMBASELINESFLDR = 65;
   	public static final int VXX_TYPE_BEXEMPLAR = 66;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSBASELINES = 67;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSPLANS = 68;
   	public static final int VXX_TYPE_CMBASELINE = 69;
   	public static final int VXX_TYPE_ONEDESTINATION = 72;
   	public static final int VXX_TYPE_CMCOMPARISONSFLDR = 73;
   	public static final int VXX_TYPE_CMCOMPARISONSMCW = 74;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS = 77;
   	public static final int VXX_TYPE_CMCOMPARISONFLDR = 82;
   	/**
   	 * Each _NOACCESS constant (85 to 97) has a base constant with the same stem; typeIndextoName
   	 * builds its name by appending NOACCESS to the base name, and typeNameToIndex accepts those
   	 * strings back.
   	 */
   	public static final int VXX_TYPE_CMUSERALLOBJECTSFLDR_NOACCESS = 85;
   	public static final int VXX_TYPE_CMPLANSFLDR_NOACCESS = 86;
   	public static final int VXX_TYPE_CMBASELINESFLDR_NOACCESS = 87;
   	public static final int VXX_TYPE_CMCOMPARISONSFLDR_NOACCESS = 88;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSBASELINES_NOACCESS = 89;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSPLANS_NOACCESS = 90;
   	public static final int VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS_NOACCESS = 91;
   	public static final int VXX_TYPE_CMPLANSMCW_NOACCESS = 92;
   	public static final int VXX_TYPE_CMBASELINESMCW_NOACCESS = 93;
   	public static final int VXX_TYPE_CMCOMPARISONSMCW_NOACCESS = 94;
   	public static final int VXX_TYPE_CMPLANCRFLDR_NOACCESS = 95;
   	public static final int VXX_TYPE_CMBLCRFLDR_NOACCESS = 96;
   	public static final int VXX_TYPE_CMCOMPARISONFLDR_NOACCESS = 97;
   	/**
   	 * Among the methods in this class only typeIndextoDisplayPluralName has a case for 123.
   	 */
   	public static final int VXX_TYPE_CMCAPTUREDDBOBJECTS = 123;
   	
   	
   	/**
   	 * The segment kinds 79 to 84 and 98 to 102 have names in typeIndextoName, inverse entries in
   	 * typeNameToIndex and display names, but none of them is in a category predicate, so they get
   	 * no menu factory and no supports* action.
   	 */
   	public static final int VXX_TYPE_CACHE_SEGMENT = 79;
	public static final int VXX_TYPE_LOBINDEX = 80;
	public static final int VXX_TYPE_LOBSEGMENT = 81;
	public static final int VXX_TYPE_DEF_ROLLBACK = 83;
	public static final int VXX_TYPE_TEMPORARY = 84;
	public static final int VXX_TYPE_NESTED_TABLE = 98;
	public static final int VXX_TYPE_INDEX_SUBPARTITION = 99;
	public static final int VXX_TYPE_TABLE_SUBPARTITION = 100;
	public static final int VXX_TYPE_LOB_PARTITION = 101;
	public static final int VXX_TYPE_LOB_SUBPARTITION = 102;
	
	//Compare configuration folder types
   	public static final int VXX_TYPE_CMCOMPATTRFLDR = 116;
   	
	//Version Manager objects
   	public static final int VXX_TYPE_VER_WKSPC = 121;
   	/**
   	 * isVerWkspcType accepts both workspace values, but supportsRemove excludes VER_WKSPC_TABLES
   	 * (122) explicitly, so only VER_WKSPC (121) can be removed.
   	 */
   	public static final int VXX_TYPE_VER_WKSPC_TABLES = 122;
   	/**
   	 * SMU_SEGMENT (124) is listed in isStorageType, so it is extractable and passes
   	 * supportsRemove, supportsCreateLike and supportsShowDependencies through the storage branch.
   	 */
   	public static final int VXX_TYPE_SMU_SEGMENT = 124;
   	   	   	
	/**
	 * Same value as the -1 that emTypeStringToTypeIndex and typeNameToIndex return when no name
	 * matches, although those methods write the literal rather than this constant.
	 */
	public static final int VXX_TYPE_UNKNOWN = -1;
	
	/**
	Type count used by routines that search for a type.
	*/
	public static final int VXX_TYPE_NUMTYPES_ASM = VXX_TYPE_NONE;

	/**
	Search limit used by routines that search for a type.
	*/
	public static final int VXX_TYPE_NUMTYPES_ASM_SEARCH = VXX_TYPE_NUMTYPES_ASM + 11;

	/**
	 * Returns true for the 15 OCM constants listed in the switch and, through the fallback after
	 * it, for every storage, schema or security type, so TABLE (13) and DIRECTIVE (42) both give
	 * true. getMenuFactoryClassname tests schema, storage, security and isOCMiType before calling
	 * this, so inside that method only the listed OCM constants can reach it.
	 */
	public static boolean isOCMType(int iType)
		{
	 	// The listed labels fall through to one shared return; any value not listed leaves the
	 	// switch and gets the category test below, which decides the result for database types.
	 	switch (iType)
		 	{
		 	case VXX_TYPE_DIRECTIVE:
		 	case VXX_TYPE_EXEMPLAR:
		 	case VXX_TYPE_JOB:
		 	case VXX_TYPE_DESTINATION:
		 	case VXX_TYPE_PLAN:
		 	case VXX_TYPE_SCRIPT:
			case VXX_TYPE_GRANTS:
		   	case VXX_TYPE_DEPENDENCIES:
		   	case VXX_TYPE_CRONE:
		   	case VXX_TYPE_CR:
		   	case VXX_TYPE_CRCHILD:
		   	case VXX_TYPE_DESTMCW:
		   	case VXX_TYPE_PLANONEMCW:
		   	case VXX_TYPE_ATTRIBUTES:
		   	case VXX_TYPE_ONEDESTINATION:
	 		{
	 			return true;
	 		}
		 	}
		//All the types from the storage, schema and security categories
		 if (isStorageType(iType) ||
		 	 isSchemaType(iType) ||
		 	 isSecurityType(iType))
		 	{
		 	return true;
		 	}
	 	return false;
		}

	/**
	 * Same two-stage shape as isOCMType, but over the CM* folder and group constants, including
	 * every _NOACCESS variant; it too answers true for all storage, schema and security types.
	 * getMenuFactoryClassname checks it before isOCMType, so these constants get the Vttzi
	 * factory.
	 */
	public static boolean isOCMiType(int iType)
		{
	 	// The two switch lists share no constant with isOCMType, so whichever of the two
	 	// predicates runs first in getMenuFactoryClassname, each OCM constant still reaches only
	 	// one of them.
	 	switch (iType)
		 	{
		 	case VXX_TYPE_CMUSERSMCW:
		 	case VXX_TYPE_CMUSERALLOBJECTSFLDR:
		 	case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS:
		 	case VXX_TYPE_CMCOMPARISONFLDR:
			case VXX_TYPE_CMPLANSMCW:
		   	case VXX_TYPE_CMPLANCRFLDR:
		   	case VXX_TYPE_CMBASELINESMCW:
		   	case VXX_TYPE_CMBLCRFLDR:
		   	case VXX_TYPE_CMPLANSFLDR:
		   	case VXX_TYPE_CMBASELINESFLDR:
		   	case VXX_TYPE_BEXEMPLAR:
		   	case VXX_TYPE_CMUSERALLOBJECTSBASELINES:
		   	case VXX_TYPE_CMUSERALLOBJECTSPLANS:
		   	case VXX_TYPE_CMCOMPARISONSFLDR:
		   	case VXX_TYPE_CMCOMPARISONSMCW:
		   	case VXX_TYPE_CMUSERALLOBJECTSFLDR_NOACCESS:
		   	case VXX_TYPE_CMPLANSFLDR_NOACCESS:
		   	case VXX_TYPE_CMBASELINESFLDR_NOACCESS:
		   	case VXX_TYPE_CMCOMPARISONSFLDR_NOACCESS:
		   	case VXX_TYPE_CMUSERALLOBJECTSBASELINES_NOACCESS:
		   	case VXX_TYPE_CMUSERALLOBJECTSPLANS_NOACCESS:
		   	case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS_NOACCESS:
		   	case VXX_TYPE_CMPLANSMCW_NOACCESS:
		   	case VXX_TYPE_CMBASELINESMCW_NOACCESS:
		   	case VXX_TYPE_CMCOMPARISONSMCW_NOACCESS:
		   	case VXX_TYPE_CMPLANCRFLDR_NOACCESS:
		   	case VXX_TYPE_CMBLCRFLDR_NOACCESS:
		   	case VXX_TYPE_CMCOMPARISONFLDR_NOACCESS:
	 		{
	 			return true;
	 		}
		 	}
		//All the types from the storage, schema and security categories
		 if (isStorageType(iType) ||
		 	 isSchemaType(iType) ||
		 	 isSecurityType(iType))
		 	{
		 	return true;
		 	}
	 	return false;
		}

	/**
	 * Only CMCOMPATTRFLDR (116) returns true; getMenuFactoryClassname checks this after both other
	 * OCM predicates, which never accept 116, to pick the Vttzc factory.
	 */
	public static boolean isOCMcType(int iType)
	{
 	switch (iType)
	 	{
	 	case VXX_TYPE_CMCOMPATTRFLDR:
	 		{
	 			return true;
	 		}
	 	}
 	return false;
	}


	/**
	 * A fixed subset of OCM and CM constants with no category fallback, so schema types such as
	 * TABLE return false here even though isOCMType accepts them; the switch has no default and
	 * unmatched values reach the final return false.
	 */
	public static boolean isOCMTypeToRemove(int iType)
		{
	 	switch (iType)
		 	{
		 	case VXX_TYPE_DIRECTIVE:
		 	case VXX_TYPE_EXEMPLAR:
		 	case VXX_TYPE_DESTINATION:
		 	case VXX_TYPE_PLANONEMCW:
		 	case VXX_TYPE_CMPLANSMCW:
		 	case VXX_TYPE_CMPLANCRFLDR:
		 	case VXX_TYPE_CMBASELINESMCW:
		 	case VXX_TYPE_CMBLCRFLDR:
		 	case VXX_TYPE_CMUSERALLOBJECTSBASELINES:
			case VXX_TYPE_CMUSERALLOBJECTSPLANS:
		   	case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS:
		   	case VXX_TYPE_CMCOMPARISONFLDR:
		   	case VXX_TYPE_ONEDESTINATION:
		 	case VXX_TYPE_CMCOMPARISONSMCW:
	 			return true;
		 	}
	 	return false;
		}


	/**
	Checks if the type is a schema object type.
	*/
	public static boolean isSchemaType(int voType)
		{
		switch (voType)
		{
		case VxxTypeConstants.VXX_TYPE_CLUSTER:
		case VxxTypeConstants.VXX_TYPE_DATABASE_LINK:
		case VxxTypeConstants.VXX_TYPE_FUNCTION:
		case VxxTypeConstants.VXX_TYPE_INDEX:
		case VxxTypeConstants.VXX_TYPE_INDEX_PARTITION:
		case VxxTypeConstants.VXX_TYPE_PACKAGE:
		case VxxTypeConstants.VXX_TYPE_PACKAGE_BODY:
		case VxxTypeConstants.VXX_TYPE_PROCEDURE:
		case VxxTypeConstants.VXX_TYPE_QUEUE:
		case VxxTypeConstants.VXX_TYPE_QUEUE_TABLE:
		case VxxTypeConstants.VXX_TYPE_SEQUENCE:
		case VxxTypeConstants.VXX_TYPE_SYNONYM:
		case VxxTypeConstants.VXX_TYPE_TABLE:
		case VxxTypeConstants.VXX_TYPE_TABLE_PARTITION:
		case VxxTypeConstants.VXX_TYPE_TRIGGER:
		case VxxTypeConstants.VXX_TYPE_VIEW:
		case VxxTypeConstants.VXX_TYPE_PARTITION:
		case VxxTypeConstants.VXX_TYPE_SCHEMA:
		case VxxTypeConstants.VXX_TYPE_DIMENSION:
		case VxxTypeConstants.VXX_TYPE_JAVA_SOURCE:
		case VxxTypeConstants.VXX_TYPE_JAVA_CLASS:
		case VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE:
		case VxxTypeConstants.VXX_TYPE_ARRAY_TYPE:
		case VxxTypeConstants.VXX_TYPE_TABLE_TYPE:
		case VxxTypeConstants.VXX_TYPE_OBJECT_TYPE:
		case VxxTypeConstants.VXX_TYPE_REFRESH_GROUP:
		case VxxTypeConstants.VXX_TYPE_SNAPSHOT:
		case VxxTypeConstants.VXX_TYPE_SNAPSHOT_LOG:
		case VxxTypeConstants.VXX_TYPE_OBJECT_TYPES:
		case VxxTypeConstants.VXX_TYPE_SUMMARY_MANAGEMENT:
		case VxxTypeConstants.VXX_TYPE_SOURCE_TYPES:
		case VxxTypeConstants.VXX_TYPE_XML_SCHEMA:
                case VxxTypeConstants.VXX_TYPE_XDB_RESOURCES:
			return true;
		default:
			return false;
		}
		}


	/**
	Checks if the type is a storage object type.
	*/
	public static boolean isStorageType(int voType)
		{
		switch (voType)
		{
		case VxxTypeConstants.VXX_TYPE_ARCHIVELOG:		
		case VxxTypeConstants.VXX_TYPE_CONTROLFILE:
		case VxxTypeConstants.VXX_TYPE_DATAFILE:
		case VxxTypeConstants.VXX_TYPE_REDOLOGMEMBER:
		case VxxTypeConstants.VXX_TYPE_REDOLOGGROUP:
		case VxxTypeConstants.VXX_TYPE_ROLLBACK_SEGMENT:		
		case VxxTypeConstants.VXX_TYPE_SMU_SEGMENT:		
		case VxxTypeConstants.VXX_TYPE_TABLESPACE:
			return true;
		default:
			return false;
		}
		}

	/**
	Checks if the type is a standby (Data Guard) object type.
	*/
	public static boolean isStandbyType(int voType)
		{
		switch (voType)
		{
		case VxxTypeConstants.VXX_TYPE_HOTSTANDBY:
		case VxxTypeConstants.VXX_TYPE_HOTSTANDBY_FOLDER:
		case VxxTypeConstants.VXX_TYPE_HOTSTANDBY_RESOURCE:
		case VxxTypeConstants.VXX_TYPE_HOTSTANDBY_SITE:
		case VxxTypeConstants.VXX_TYPE_HOTSTANDBY_DBRESOURCE:
			return true;
		default:
			return false;
		}
		}

		/**
		Checks if the type is a security object type.
		*/
		public static boolean isSecurityType(int voType)
			{
			switch (voType)
			{
			case VxxTypeConstants.VXX_TYPE_PROFILE:
			case VxxTypeConstants.VXX_TYPE_ROLE:
			case VxxTypeConstants.VXX_TYPE_SYSTEM_PRIVILEGE:
			case VxxTypeConstants.VXX_TYPE_OBJECT_PRIVILEGE:
			case VxxTypeConstants.VXX_TYPE_USER:			
				return true;
			default:
				return false;
			}
			}
		/**
		Checks if the type is an instance object type.
		*/
		public static boolean isInstanceType(int voType)
			{
			switch (voType)
			{
			case VxxTypeConstants.VXX_TYPE_DATABASE_STATE:
			case VxxTypeConstants.VXX_TYPE_STOCONFIG:
			case VxxTypeConstants.VXX_TYPE_INITPARMETERS:
			case VxxTypeConstants.VXX_TYPE_SESSION:
			case VxxTypeConstants.VXX_TYPE_TRANSACTION:
			case VxxTypeConstants.VXX_TYPE_RESOURCE_CONSUMER_GROUP:
			case VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN:
			case VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN_SCHEDULE:
			case VxxTypeConstants.VXX_TYPE_DATABASE:			
			case VxxTypeConstants.VXX_TYPE_LOCK:	
				return true;
			default:
				return false;
			}
			}
			
			/**
			 * Each reporting constant returns true from its own case; INDOUT_TRAN (144), which
			 * lies between them numerically, returns false because membership follows the case
			 * labels, not the numeric range.
			 */
			public static boolean isReportingType(int vxxType) {
				switch (vxxType)
				{
				case VxxTypeConstants.VXX_TYPE_REPORTING_FOLDER:
					return true;
				case VxxTypeConstants.VXX_TYPE_REPORTING_PMREPORT:
					return true;
				case VxxTypeConstants.VXX_TYPE_REPORTING_REPORT:
					return true;
				case VxxTypeConstants.VXX_TYPE_REPORTING_ROOT:
					return true;
				case VxxTypeConstants.VXX_TYPE_REPORTING_ROOT_CONTAINER:
					return true;
				default:
					return false;			
				}	
			}
			
			
			/**
			 * method to check whether given type is a replication master/snapshot site related types
			 */
			public static boolean isReplicationType(int iType) {
				// Labels fall through to one return and there is no default branch, so an
				// unmatched value leaves the switch and returns false.
				switch( iType ) {
					case VXX_TYPE_MASTER_GROUP:
					case VXX_TYPE_TEMPLATE:
					case VXX_TYPE_SNAPSHOT_GROUP:
					case VXX_TYPE_MASTER_SITE:
					case VXX_TYPE_SNAPSHOT_SITE:
					case VXX_TYPE_MULTIMASTER_REP:
					case VXX_TYPE_SNAPSHOT_REP: 
					case VXX_TYPE_IAS_TEMPLATE:
		        		case VXX_TYPE_INST_IAS_TEMPLATE:
			    		return true;
			    	}
			    return false;
			}
			
		/**
		Checks if the type can be reported on.
		*/
		public static boolean isReportableType(int voType)
			{
			switch (voType)
			{
			case VxxTypeConstants.VXX_TYPE_CLUSTER:
			case VxxTypeConstants.VXX_TYPE_FUNCTION:
			case VxxTypeConstants.VXX_TYPE_INDEX:
			case VxxTypeConstants.VXX_TYPE_PACKAGE:
			case VxxTypeConstants.VXX_TYPE_PACKAGE_BODY:
			case VxxTypeConstants.VXX_TYPE_PROCEDURE:
			case VxxTypeConstants.VXX_TYPE_TABLE:
			case VxxTypeConstants.VXX_TYPE_VIEW:
			case VxxTypeConstants.VXX_TYPE_DIMENSION:
			case VxxTypeConstants.VXX_TYPE_CUBE:
				return true;
			default:
				return false;
			}
			}
			
		/**
		Checks if the type is a database type supported by OCM.
		*/
		public static boolean isOCMSupportedDBType(int voType)
			{
			switch (voType)
			{
			case VxxTypeConstants.VXX_TYPE_CLUSTER:
			case VxxTypeConstants.VXX_TYPE_DATABASE_LINK:
			case VxxTypeConstants.VXX_TYPE_DATAFILE:
			case VxxTypeConstants.VXX_TYPE_ROLE:
			case VxxTypeConstants.VXX_TYPE_SYNONYM:
			case VxxTypeConstants.VXX_TYPE_PROFILE:
			case VxxTypeConstants.VXX_TYPE_ROLLBACK_SEGMENT:
			case VxxTypeConstants.VXX_TYPE_USER:
			case VxxTypeConstants.VXX_TYPE_FUNCTION:			
			case VxxTypeConstants.VXX_TYPE_INDEX:
			case VxxTypeConstants.VXX_TYPE_PACKAGE:
			case VxxTypeConstants.VXX_TYPE_PACKAGE_BODY:
			case VxxTypeConstants.VXX_TYPE_PROCEDURE:
			case VxxTypeConstants.VXX_TYPE_TABLE:
			case VxxTypeConstants.VXX_TYPE_VIEW:				
			case VxxTypeConstants.VXX_TYPE_TABLESPACE:
			case VxxTypeConstants.VXX_TYPE_TRIGGER:
			case VxxTypeConstants.VXX_TYPE_SEQUENCE:
			case VxxTypeConstants.VXX_TYPE_REFRESH_GROUP:
			case VxxTypeConstants.VXX_TYPE_SNAPSHOT:
			case VxxTypeConstants.VXX_TYPE_SNAPSHOT_LOG:	
				return true;
			default:
				return false;
			}
			}
			
		/**
		 * Accepts both version-manager values, 121 and 122; supportsRemove adds a further check
		 * that drops 122.
		 */
		public static boolean isVerWkspcType(int voType) {
			switch (voType)
			{	
			case VxxTypeConstants.VXX_TYPE_VER_WKSPC:
			case VxxTypeConstants.VXX_TYPE_VER_WKSPC_TABLES:
				return true;
			default:
				return false;			
			}	
		}
			
		/**
		 * Returns true only for the four values 150 to 153; getMenuFactoryClassname tests it last
		 * among its predicates, and supportsRemove accepts all four.
		 */
		public static boolean isDbCacheType(int iType ) {
			if ( iType == VXX_TYPE_DBCACHE_GROUP_DEFINITION ||
						 iType == VXX_TYPE_DBCACHE_CONFIG_BACKEND ||
						 iType == VXX_TYPE_DBCACHE_CONFIG_MIDTIER  ||
						 iType == VXX_TYPE_DBCACHE_GROUP)
				return true;			
			else 
				return false;
			} 
		
	/**
	 * Defaults to true: only TEMPLATE (111) and SNAPSHOT_GROUP (112) return false, so any other
	 * number, including -1 or a value with no constant, gives true.
	 */
	public static boolean isPropertySheetCreatable(int iObjType) {
		// Unlike the other predicates, the switch lists the exceptions and the return after it
		// answers true for everything else.
		switch (iObjType) {
			case VXX_TYPE_TEMPLATE:
			case VXX_TYPE_SNAPSHOT_GROUP:
				return false;			
		}
		return true;
	}

	/**
	 * Six types: TABLE, VIEW, DIMENSION, RESOURCE_PLAN, TEMPLATE and SNAPSHOT_GROUP.
	 * supportsCreateWizard keeps its own shorter list, which has CUBE and lacks DIMENSION,
	 * TEMPLATE and SNAPSHOT_GROUP.
	 */
	public static boolean isWizardCreatable(int iObjType) {
        	return ((iObjType == VXX_TYPE_TABLE) || (iObjType == VXX_TYPE_VIEW) || (iObjType == VXX_TYPE_DIMENSION) || (iObjType == VXX_TYPE_RESOURCE_PLAN) || (iObjType==VXX_TYPE_TEMPLATE) || (iObjType==VXX_TYPE_SNAPSHOT_GROUP));
	}

	/**
	 * One-value test; getMenuFactoryClassname checks it before isIcacheFolderType, each leading to
	 * its own factory class.
	 */
	public static boolean isIcacheType(int iObjType) {
        	return ( iObjType == VXX_TYPE_ICACHE);
 	}

  	/**
  	 * Kept apart from isIcacheType so the folder gets VttIcacheFolderMenuFactory rather than the
  	 * item factory.
  	 */
  	public static boolean isIcacheFolderType(int iObjType) {
 	       	return ( iObjType == VXX_TYPE_ICACHE_FOLDER);
 	}
 	
 	
	/**
	Checks if the object is an OLAP object.
	*/
	public static boolean isOlapType(int iType){
		// Three OLAP constants; OLAP (155) itself is not in the set, so its menu factory lookup
		// returns null while CUBE, FOLDER and MEASURE get OlapMenuFactory.
		switch(iType){
		case VxxTypeConstants.VXX_TYPE_CUBE:
		case VxxTypeConstants.VXX_TYPE_FOLDER:
		case VxxTypeConstants.VXX_TYPE_MEASURE:
			return true;
		default:
			return false;
		}
			
	}


	/**
	Decode arguments mapping type ids to type names
	(only for supported types).
	*/
	public static final String TYPE_ID_TO_NAME_DECODE_STRING =
	"0, 'Cluster', 1, 'Database Link', 2, 'Datafile', 3, 'Function',4, 'Index', 5, 'Package', 6, 'Package Body', 7, 'Procedure', 8, 'Profile', 9, 'Role', 10, 'Rollback Segment', 11, 'Sequence', 12, 'Synonym', 13, 'Table', 14, 'Tablespace', 15, 'Trigger', 16, 'User', 17, 'View', 18, 'Partition', 19, 'Schema', 25, 'Instance', 28, 'Array Type', 29, 'Table Type', 30, 'Object Type', 31, 'Refresh Group', 32, 'Snapshot', 33, 'Snapshot Log', 110, 'Master Group', 111, 'Template', 112, 'Snapshot Group', 'Unknown Type' ";

	/**
	Decode arguments mapping type ids to plural type names
	(only for supported types).
	*/
	public static final String TYPE_ID_TO_PLURAL_NAME_DECODE_STRING =
	"0, 'Clusters', 1, 'Database Links', 2, 'Datafiles', 3, 'Functions',4, 'Indexes', 5, 'Packages', 6, 'Package Bodies', 7, 'Procedures', 8, 'Profiles', 9, 'Roles', 10, 'Rollback Segments', 11, 'Sequences', 12, 'Synonyms', 13, 'Tables', 14, 'Tablespaces', 15, 'Triggers', 16, 'Users', 17, 'Views', 18, 'Partitions', 19, 'Schemas', 25, 'Instance', 28, 'Array Types', 29, 'Table Types', 30, 'Object Types', 31, 'Refresh Groups', 32, 'Snapshots', 33, 'Snapshot Logs', 110, 'Master Groups', 111, 'Templates', 112, 'Snapshot Groups', 'Unknown Types' ";
			 
	/* Returns a decode string to fetch all supported object types for the given table column name. */	
	public static String generateDecodeString(String sColumnName) {
		// The table is built only while oraTypeMap is still null, so the first call pays for
		// filling it and every later call reuses it as is.
		if (oraTypeMap == null) {
			// Allocated with VXX_TYPE_NUMTYPES slots (167), so indexes 0 to 166 fit. Each slot is
			// set to an empty string first; without that, oraTypeMap[i].length() in the loop below
			// would throw NullPointerException on every unnamed slot.
			oraTypeMap = new String[VxxTypeConstants.VXX_TYPE_NUMTYPES];
			for (int typeIter=0; typeIter < VxxTypeConstants.VXX_TYPE_NUMTYPES ; typeIter++) 
				oraTypeMap[typeIter] = "";
			// Only the types assigned here become decode branches; storage and security types such
			// as DATAFILE, TABLESPACE, ROLLBACK_SEGMENT, USER and ROLE are left empty and never
			// appear in the result.
			oraTypeMap[VxxTypeConstants.VXX_TYPE_CLUSTER] = "CLUSTER";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_DATABASE_LINK] = "DATABASE LINK";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_FUNCTION] = "FUNCTION";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_INDEX] = "INDEX";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_PACKAGE] = "PACKAGE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_PACKAGE_BODY] = "PACKAGE BODY";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_PROCEDURE] = "PROCEDURE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SEQUENCE] = "SEQUENCE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SYNONYM] = "SYNONYM";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_TABLE] = "TABLE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_TRIGGER] = "TRIGGER";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_VIEW] = "VIEW";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_PARTITION] = "PARTITION";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SESSION] = "SESSION";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_LOCK] = "LOCK";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_TRANSACTION] = "TRANSACTION";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_INITPARMETERS] = "INIT PARAMETERS";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_STOCONFIG] = "STORED CONFIGURATION";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_DATABASE] = "DATABASE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_QUEUE_TABLE] = "QUEUE TABLE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_QUEUE] = "QUEUE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_ARRAY_TYPE] = "ARRAY TYPE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_TABLE_TYPE] = "TABLE TYPE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_OBJECT_TYPE] = "OBJECT TYPE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SNAPSHOT] = "SNAPSHOT";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_REFRESH_GROUP] = "REFRESH GROUP";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SNAPSHOT_LOG] = "SNAPSHOT LOG";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_DATABASE_STATE] = "DATABASE STATE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_JAVA_SOURCE] = "JAVA SOURCE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_JAVA_CLASS] = "JAVA CLASS";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE] = "JAVA RESOURCE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_TABLE_COLUMNS] = "TABLE COLUMNS";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_CONTROLFILE] = "CONTROL FILE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_ARCHIVELOG] = "ARCHIVE LOG";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_NON_EXISTENT] = "NON-EXISTENT";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_RESOURCE_CONSUMER_GROUP] = "RESOURCE CONSUMER GROUP";	 
			oraTypeMap[VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN] = "RESOURCE PLAN";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN_SCHEDULE] = "RESOURCE PLAN SCHEDULE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_DIMENSION] = "DIMENSION";
			
			
			// Replication and OLAP names sit at indexes above 100; they still fit because the
			// array spans 0 to 166.
			oraTypeMap[VxxTypeConstants.VXX_TYPE_MASTER_GROUP] = "MASTER GROUP";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_TEMPLATE] = "TEMPLATE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SNAPSHOT_GROUP] = "SNAPSHOT GROUP";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_MASTER_SITE] = "MASTER SITE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SNAPSHOT_SITE] = "SNAPSHOT SITE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_MULTIMASTER_REP] = "MULTIMASTER REPLICATION";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SNAPSHOT_REP] = "SNAPSHOT REPLICATION";
			
			oraTypeMap[VxxTypeConstants.VXX_TYPE_FOLDER] = "FOLDER";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_CUBE] = "CUBE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_MEASURE] = "MEASURE";	
			
			// The stream names CAPTURE, PROPAGATE and APPLY are the same strings typeIndextoName
			// returns for those indexes.
			oraTypeMap[VxxTypeConstants.VXX_TYPE_OBJECT_TYPES] = "OBJECT TYPES";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SUMMARY_MANAGEMENT] = "SUMMARY MANAGEMENT";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_SOURCE_TYPES] = "SOURCE TYPES";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_STREAM] = "STREAM";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_STREAM_CAPTURE] = "CAPTURE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_STREAM_PROPAGATE] = "PROPAGATE";
			oraTypeMap[VxxTypeConstants.VXX_TYPE_STREAM_APPLY] = "APPLY";
		}
		// Builds a SQL DECODE call piece by piece: the column, then for each named index a quoted
		// name followed by its number. For the column OBJECT_TYPE the result starts
		// decode(OBJECT_TYPE,'CLUSTER',0,'DATABASE LINK',1,'FUNCTION',3, because index 2 is empty
		// and skipped. sColumnName is concatenated as given, so a null argument prints as the text
		// null.
		String strToRet = "decode("+sColumnName;
		// Walks every index from 0 to 166 in order, so branches come out in ascending index order
		// whatever the order of the assignments above; LOCK (146) appears after SESSION (21) and
		// TRANSACTION (22) although its assignment sits between them.
		for (int i=0; i< VxxTypeConstants.VXX_TYPE_NUMTYPES; i++) { 
			// Empty slots are skipped, which keeps unnamed runs such as 42 to 55 out of the
			// statement.
			if (oraTypeMap[i].length()==0) continue;
			// Each pass appends one pair such as ,'TABLE',13; the names contain no quote
			// characters, so wrapping them in single quotes gives plain SQL string literals.
			strToRet += ",'"+oraTypeMap[i]+"',"+i;	
		}
		// No default argument is added, so under standard DECODE semantics a value matching none
		// of the names gives NULL; the trailing TYPE becomes the expression's column alias.
		strToRet += ") TYPE";
		return strToRet;		
	}
	
	
	/**
	Returns the EM type name for the object identified by typeid.
	Returns null if the object type is not supported.
	*/
	public static String typeIndextoVxxName(int iTypeId){
		// Starts as null and stays null for any index without a case, such as -1, DATABASE_STATE
		// or the OCM constants, so callers must handle a null result.
		String sName = null;
		// Each case assigns one EM type string and ends with break; the braces around the later
		// case bodies only scope those statements and do not change fall-through.
		switch (iTypeId)
		{
		case VXX_TYPE_CLUSTER:
			sName = "oracle_sysman_cluster";
			break;
		case VXX_TYPE_DATABASE_LINK:
			sName = "oracle_sysman_dblink";
			break;
		case VXX_TYPE_DATAFILE:
			sName = "oracle_sysman_datafile";
			break;
		case VXX_TYPE_FUNCTION:
			sName = "oracle_sysman_function";
			break;
		case VXX_TYPE_INDEX:
			sName = "oracle_sysman_index";
			break;
		case VXX_TYPE_PACKAGE:
			sName = "oracle_sysman_package";
			break;
		case VXX_TYPE_PACKAGE_BODY:
			sName = "oracle_sysman_packageBody";
			break;
		case VXX_TYPE_PROCEDURE:
			sName = "oracle_sysman_procedure";
			break;
		case VXX_TYPE_PROFILE:
			sName = "oracle_sysman_profile";
			break;
		case VXX_TYPE_ROLE:
			sName = "oracle_sysman_role";
			break;
		case VXX_TYPE_ROLLBACK_SEGMENT:
			sName = "oracle_sysman_rollbackSegment";
			break;
		case VXX_TYPE_SEQUENCE:
			sName = "oracle_sysman_sequence";
			break;
		case VXX_TYPE_SYNONYM:
			sName = "oracle_sysman_synonym";
			break;
		case VXX_TYPE_TABLE:
			sName = "oracle_sysman_table";
			break;
		case VXX_TYPE_TABLESPACE:
			sName = "oracle_sysman_tablespace";
			break;
		case VXX_TYPE_TRIGGER:
			sName = "oracle_sysman_trigger";
			break;
		case VXX_TYPE_USER:
			sName = "oracle_sysman_user";
			break;
		case VXX_TYPE_VIEW:
			sName = "oracle_sysman_view";
			break;
		case VXX_TYPE_SESSION:
			sName = "oracle_sysman_session";
			break;
		case VXX_TYPE_STOCONFIG:
			sName = "oracle_sysman_storeConfig";
			break;
		case VXX_TYPE_QUEUE_TABLE:
			sName = "oracle_sysman_queueTable";
			break;
		case VXX_TYPE_QUEUE:
			sName = "oracle_sysman_queue";
			break;
		case VXX_TYPE_ARRAY_TYPE:
			sName = "oracle_sysman_arrayType";
			break;
		case VXX_TYPE_TABLE_TYPE:
			sName = "oracle_sysman_tableType";
			break;
		case VXX_TYPE_OBJECT_TYPE:
			sName = "oracle_sysman_objectType";
			break;
		case VXX_TYPE_REFRESH_GROUP:
			sName = "oracle_sysman_refreshGroup";
			break;
		case VXX_TYPE_SNAPSHOT:
			sName = "oracle_sysman_snapshot";
			break;
		case VXX_TYPE_SNAPSHOT_LOG:
			sName = "oracle_sysman_snapshotLog";
			break;
		case VXX_TYPE_INDEX_PARTITION:
			sName = "oracle_sysman_indexPartition";
			break;
		case VXX_TYPE_TABLE_PARTITION:
			sName = "oracle_sysman_tablePartition";
			break;
		case VXX_TYPE_OBJECT_PRIVILEGE:
			sName = "oracle_sysman_objpriv";
			break;
		case VXX_TYPE_SYSTEM_PRIVILEGE:
			sName = "oracle_sysman_syspriv";
			break;
		case VXX_TYPE_REDOLOGGROUP:
			sName = "oracle_sysman_redologgroup";
			break;
		case VXX_TYPE_JAVA_SOURCE:
			sName = "oracle_sysman_java_source";
			break;
		case VXX_TYPE_ARCHIVELOG:
			sName = "oracle_sysman_archivelog";
			break;
		case VXX_TYPE_RESOURCE_CONSUMER_GROUP:
			sName = "oracle_sysman_rsrc_group";
			break;
		case VXX_TYPE_RESOURCE_PLAN:
			sName = "oracle_sysman_rsrc_plan";
			break;
		case VXX_TYPE_DIMENSION:
			sName = "oracle_sysman_dimension";
			break;
		case VXX_TYPE_FOLDER:
			sName = "oracle_sysman_folder";
			break;
		case VXX_TYPE_CUBE:
			sName = "oracle_sysman_cube";
			break;
		case VXX_TYPE_MEASURE:
			sName = "oracle_sysman_measure";
			break;
		case VXX_TYPE_MASTER_GROUP:
			sName = "oracle_sysman_masterGroup";
			break;
		case VXX_TYPE_TEMPLATE:
			sName = "oracle_sysman_template";
			break;
		case VXX_TYPE_SNAPSHOT_GROUP:
			sName = "oracle_sysman_snapshotGroup";
			break;
		case VXX_TYPE_VER_WKSPC:
			sName = "oracle_sysman_ver_wkspc";
			break;
		case VXX_TYPE_MASTER_SITE:
			sName = "oracle_sysman_masterSite";
			break;
		case VXX_TYPE_SNAPSHOT_SITE:
			sName = "oracle_sysman_snapshotSite";
			break;
		case VXX_TYPE_MULTIMASTER_REP:
			sName = "oracle_sysman_multimasterRep";
			break;
		case VXX_TYPE_SNAPSHOT_REP:
			sName = "oracle_sysman_snapshotRep";
			break;
		case VXX_TYPE_IAS_TEMPLATE:
	            {
	            sName = "oracle_sysman_ias_template";
	                break;
	            }
		case VXX_TYPE_INST_IAS_TEMPLATE:
	            {
	            sName = "oracle_sysman_inst_ias_template";
	                break;
	            }	
     	 	case VXX_TYPE_REPORTING_ROOT:
		    	{
		      	sName = "oracle_sysman_reporting_root";
		      	break;
		    	}
		  case VXX_TYPE_REPORTING_FOLDER:
		    	{
		      	sName = "oracle_sysman_reporting_folder";
		      	break;
		    	}
		  case VXX_TYPE_REPORTING_REPORT:
		    	{
		      	sName = "oracle_sysman_reporting_report";
		      	break;
		    	}
		  case VXX_TYPE_REPORTING_PMREPORT:
		    	{
		      	sName = "oracle_sysman_reporting_pmreport";
		      	break;
		    	}
		  case VXX_TYPE_INDOUT_TRAN:
		    	{
		      	sName = "oracle_sysman_indoubt_transaction";
		      	break;
		    	}
	 	case VXX_TYPE_REPORTING_ROOT_CONTAINER:
		    	{
		      	sName = "oracle_sysman_reporting_root_container";
		      	break;
		    	}
		  case VXX_TYPE_LOCK:
		    	{
		      	sName = "oracle_sysman_lock";
		      	break;
		    	}

	   	case VXX_TYPE_OBJECT_TYPES:
			{
		      	sName = "oracle_sysman_object_types";
		      	break;
			}
		case VXX_TYPE_SUMMARY_MANAGEMENT:
			{
		      	sName = "oracle_sysman_summary_management";
		      	break;
			}
		case VXX_TYPE_SOURCE_TYPES:
		{
		    	sName = "oracle_sysman_source_types";
		    	break;
		}
		  
		 //Database Cache objects 
		  case VXX_TYPE_DBCACHE_GROUP_DEFINITION:
		    	{
		      	sName = "oracle_sysman_dbcache_group_definition";
		      	break;
		    	}
		  case VXX_TYPE_DBCACHE_GROUP:
		    	{
		      	sName = "oracle_sysman_dbcache_group";
		      	break;
		    	}
		  case VXX_TYPE_DBCACHE_CONFIG_BACKEND:
		    	{
		      	sName = "oracle_sysman_dbcache_config_backend";
		      	break;
		    	}
		  case VXX_TYPE_DBCACHE_CONFIG_MIDTIER:
		    	{
		      	sName = "oracle_sysman_dbcache_config_midtier";
		      	break;
		    	}
		    case VXX_TYPE_REPLICATION:
		    {
		    	sName = "oracle_sysman_replication";
		    	break;
		    }   	
		  case VXX_TYPE_OLAP:
		    	{
		      	sName = "oracle_sysman_olap";
		      	break;
		    	}	
		 case VxxTypeConstants.VXX_TYPE_JAVA_CLASS:
		 {
		 	sName = "oracle_sysman_java_class";
		 	break;
		 }
		 case VXX_TYPE_JAVA_RESOURCE:
		 {
		 	sName = "oracle_sysman_java_resource";
		 	break;
		 }
		 case VXX_TYPE_XML_SCHEMA:
		  {
		    	sName = "oracle_sysman_xml_schema";
		    	break;
		  }	
		 case VXX_TYPE_XML_SCHEMA_ELEMENT:
		  {
		    	sName = "oracle_sysman_xml_schema_element";
		    	break;
		  }	
		  case VXX_TYPE_STREAM:
		  {
		  	sName = "oracle_sysman_stream";
		  	break;
		  }	
		  case VXX_TYPE_STREAM_CAPTURE:
		  {
		  	sName = "oracle_sysman_stream_capture";
		  	break;
		  }	
		  case VXX_TYPE_STREAM_PROPAGATE:
		  {
		  	sName = "oracle_sysman_stream_propagate";
		  	break;
		  }	
		  case VXX_TYPE_STREAM_APPLY:
		  {
		  	sName = "oracle_sysman_stream_apply";
		  	break;
		  }		  
	          case VXX_TYPE_XDB_RESOURCES:
		  {
		  	sName = "oracle_sysman_xdb_resources";
		  	break;
		  }

		}

		return sName;
	}

/**
Returns the EMType integer index given the Em Type String
Returns -1 if the type is not supported.

@param tName The EM type string.
*/
	public static int emTypeStringToTypeIndex(String tName)
	{
	// -1 is the not-found result, equal to VXX_TYPE_UNKNOWN. Every branch is an exact,
	// case-sensitive String.equals test, so ORACLE_SYSMAN_TABLE or a name with surrounding spaces
	// also gives -1.
	int iType = -1;
  	// tName is dereferenced at once, so a null argument throws NullPointerException here, whereas
  	// typeNameToIndex checks for null first. Because matching is exact, branch order only affects
  	// how many comparisons run: oracle_sysman_package tested after oracle_sysman_packageBody
  	// carries no prefix-match risk.
  	if (tName.equals("oracle_sysman_cluster"))
      		iType = VXX_TYPE_CLUSTER;
	else if (tName.equals("oracle_sysman_reporting_root"))
	  	iType = VXX_TYPE_REPORTING_ROOT;
	else if (tName.equals("oracle_sysman_reporting_root_container"))
	  	iType = VXX_TYPE_REPORTING_ROOT_CONTAINER;
	else if (tName.equals("oracle_sysman_reporting_folder"))
	  	iType = VXX_TYPE_REPORTING_FOLDER;
  	else if (tName.equals("oracle_sysman_reporting_report"))
      		iType = VXX_TYPE_REPORTING_REPORT;
	else if (tName.equals("oracle_sysman_reporting_pmreport"))
	  	iType = VXX_TYPE_REPORTING_PMREPORT;
	else if (tName.equals("oracle_sysman_dblink"))
	  	iType = VXX_TYPE_DATABASE_LINK;
	else if (tName.equals("oracle_sysman_function"))
	  	iType = VXX_TYPE_FUNCTION;
	else if (tName.equals("oracle_sysman_index"))
	  	iType = VXX_TYPE_INDEX;	
  	else if (tName.equals("oracle_sysman_packageBody"))
	  	iType = VXX_TYPE_PACKAGE_BODY;
	else if (tName.equals("oracle_sysman_package"))
      		iType = VXX_TYPE_PACKAGE;
  	else if (tName.equals("oracle_sysman_procedure"))
	  	iType = VXX_TYPE_PROCEDURE;
  	else if (tName.equals("oracle_sysman_queueTable"))
      		iType = VXX_TYPE_QUEUE_TABLE;
	else if (tName.equals("oracle_sysman_sequence"))
      		iType = VXX_TYPE_SEQUENCE;
	else if (tName.equals("oracle_sysman_synonym"))
      		iType = VXX_TYPE_SYNONYM;
  	else if (tName.equals("oracle_sysman_table"))
	  	iType = VXX_TYPE_TABLE;

	else if (tName.equals("oracle_sysman_trigger"))
      		iType = VXX_TYPE_TRIGGER;
	else if (tName.equals("oracle_sysman_view"))
      		iType = VXX_TYPE_VIEW;
	else if (tName.equals("oracle_sysman_arrayType"))
      		iType = VXX_TYPE_ARRAY_TYPE;
	else if (tName.equals("oracle_sysman_tableType"))
      		iType = VXX_TYPE_TABLE_TYPE;
	else if (tName.equals("oracle_sysman_objectType"))
      		iType = VXX_TYPE_OBJECT_TYPE;
	else if (tName.equals("oracle_sysman_refreshGroup"))
		iType = VXX_TYPE_REFRESH_GROUP;
	else if (tName.equals("oracle_sysman_snapshot"))
		iType = VXX_TYPE_SNAPSHOT;
	else if (tName.equals("oracle_sysman_snapshotLog"))
		iType = VXX_TYPE_SNAPSHOT_LOG;
  	else if (tName.equals("oracle_sysman_java_source"))
      		iType = VXX_TYPE_JAVA_SOURCE;
  	else if (tName.equals("oracle_sysman_java_class"))
      		iType = VXX_TYPE_JAVA_CLASS;
  	else if (tName.equals("oracle_sysman_java_resource"))
      		iType = VXX_TYPE_JAVA_RESOURCE;
  	else if (tName.equals("oracle_sysman_dimension"))
      		iType = VXX_TYPE_DIMENSION;
  	else if (tName.equals("oracle_sysman_indexPartition"))
      		iType = VXX_TYPE_INDEX_PARTITION;
  	else if (tName.equals("oracle_sysman_tablePartition"))
      		iType = VXX_TYPE_TABLE_PARTITION;
  	else if (tName.equals("oracle_sysman_tablespace"))
      		iType = VXX_TYPE_TABLESPACE;
	else if (tName.equals("oracle_sysman_masterGroup"))
	      	iType = VXX_TYPE_MASTER_GROUP;
	else if (tName.equals("oracle_sysman_template"))
	      	iType = VXX_TYPE_TEMPLATE;
	else if (tName.equals("oracle_sysman_snapshotGroup"))
	      	iType = VXX_TYPE_SNAPSHOT_GROUP;
	else if (tName.equals("oracle_sysman_object_types"))
	  	iType = VXX_TYPE_OBJECT_TYPES;
	else if (tName.equals("oracle_sysman_summary_management"))
	  	iType = VXX_TYPE_SUMMARY_MANAGEMENT;
  	else if (tName.equals("oracle_sysman_source_types"))
  	    iType = VXX_TYPE_SOURCE_TYPES;
	else if (tName.equals("oracle_sysman_replication"))
	  	iType = VXX_TYPE_REPLICATION;
	else if (tName.equals("oracle_sysman_masterSite"))
	      	iType = VXX_TYPE_MASTER_SITE;
	else if (tName.equals("oracle_sysman_snapshotSite"))
	      	iType = VXX_TYPE_SNAPSHOT_SITE;
	else if (tName.equals("oracle_sysman_multimasterRep"))
	      	iType = VXX_TYPE_MULTIMASTER_REP;
	else if (tName.equals("oracle_sysman_snapshotRep"))
	      	iType = VXX_TYPE_SNAPSHOT_REP;
        else if (tName.equals("oracle_sysman_ias_template"))
            iType = VXX_TYPE_IAS_TEMPLATE;
        else if (tName.equals("oracle_sysman_inst_ias_template"))
            iType = VXX_TYPE_INST_IAS_TEMPLATE;
		else if (tName.equals("oracle_sysman_dbcache_group_definition"))
		iType = VXX_TYPE_DBCACHE_GROUP_DEFINITION;
		else if (tName.equals("oracle_sysman_dbcache_group"))
		iType = VXX_TYPE_DBCACHE_GROUP;
		else if (tName.equals("oracle_sysman_dbcache_config_backend"))
		iType = VXX_TYPE_DBCACHE_CONFIG_BACKEND;
		else if (tName.equals("oracle_sysman_dbcache_config_midtier"))
		iType = VXX_TYPE_DBCACHE_CONFIG_MIDTIER;
		else if (tName.equals("oracle_sysman_olap"))
		  	iType = VXX_TYPE_OLAP;
		else if ( tName.equals("oracle_sysman_cube") ) 
			iType = VXX_TYPE_CUBE;
		else if ( tName.equals("oracle_sysman_folder") ) 
			iType = VXX_TYPE_FOLDER;
		else if ( tName.equals("oracle_sysman_measure") ) 
			iType = VXX_TYPE_MEASURE;
		else if ( tName.equals("oracle_sysman_rsrc_group") ) 
			iType = VXX_TYPE_RESOURCE_CONSUMER_GROUP;
		else if ( tName.equals("oracle_sysman_rsrc_plan") ) 
			iType = VXX_TYPE_RESOURCE_PLAN;
		else if (tName.equals("oracle_sysman_queue"))
		  	iType = VXX_TYPE_QUEUE;
		else if (tName.equals("oracle_sysman_profile"))
		  	iType = VXX_TYPE_PROFILE;
		else if (tName.equals("oracle_sysman_role"))
		  	    iType = VXX_TYPE_ROLE;
		else if (tName.equals("oracle_sysman_user"))
		      	    iType = VXX_TYPE_USER;
		else if (tName.equals("oracle_sysman_datafile"))
		   	       iType = VXX_TYPE_DATAFILE;
		else if (tName.equals("oracle_sysman_rollbackSegment"))
		  	    iType = VXX_TYPE_ROLLBACK_SEGMENT;
	  	else if (tName.equals("oracle_sysman_redologgroup"))
	      	    iType = VXX_TYPE_REDOLOGGROUP;
	  	else if (tName.equals("oracle_sysman_ver_wkspc"))
		       	    iType = VXX_TYPE_VER_WKSPC;
		else if (tName.equals("oracle_sysman_indoubt_transaction"))
	       	    iType = VXX_TYPE_INDOUT_TRAN;
		else if (tName.equals("oracle_sysman_xml_schema"))
		    iType = VXX_TYPE_XML_SCHEMA;
		else if (tName.equals("oracle_sysman_xml_schema_element"))
		    iType = VXX_TYPE_XML_SCHEMA_ELEMENT;
		else if (tName.equals("oracle_sysman_stream"))
		    iType = VXX_TYPE_STREAM;
		else if (tName.equals("oracle_sysman_stream_capture"))
		    iType = VXX_TYPE_STREAM_CAPTURE;
		else if (tName.equals("oracle_sysman_stream_propagate"))
		    iType = VXX_TYPE_STREAM_PROPAGATE;
		else if (tName.equals("oracle_sysman_stream_apply"))
		    iType = VXX_TYPE_STREAM_APPLY;
		else if (tName.equals("oracle_sysman_xdb_resources"))
		    iType = VXX_TYPE_XDB_RESOURCES;
  	//else iType is -1	
	return iType;
	}


	/**
	Returns the string name for the object identified by typeid.
	Returns "Unknown" if the object type is not supported.
	*/
	public static String typeIndextoName(int iTypeId){
		// Produces the uppercase names that typeNameToIndex reads back, so changing a string here
		// means changing the matching test there too; for example INITPARMETERS gives INIT
		// PARMETERS, which typeNameToIndex maps back to 23. Indexes with no branch, including -1,
		// keep the default Unknown.
		String sName ="Unknown";
		if ( iTypeId == VXX_TYPE_TABLE)
			sName = "TABLE";
		else if ( iTypeId == VXX_TYPE_OBJECT_TYPES)
			sName = "OBJECT TYPES";
		else if ( iTypeId == VXX_TYPE_SUMMARY_MANAGEMENT)
			sName = "SUMMARY MANAGEMENT";
		else if ( iTypeId == VXX_TYPE_SOURCE_TYPES)
			sName = "SOURCE TYPES";
		else if ( iTypeId == VXX_TYPE_USER)
			sName = "USER";
		else if ( iTypeId == VXX_TYPE_TABLESPACE)
			sName = "TABLESPACE";
		else if ( iTypeId == VXX_TYPE_ROLE)
			sName = "ROLE";
		else if ( iTypeId == VXX_TYPE_PROFILE)
			sName = "PROFILE";
		else if ( iTypeId == VXX_TYPE_VIEW)
			sName = "VIEW";
		else if ( iTypeId == VXX_TYPE_TRIGGER )
			sName = "TRIGGER";
		else if ( iTypeId == VXX_TYPE_INDEX )
			sName = "INDEX";
		else if ( iTypeId == VXX_TYPE_SEQUENCE )
			sName = "SEQUENCE";
		else if ( iTypeId == VXX_TYPE_CLUSTER )
			sName = "CLUSTER";
		else if ( iTypeId == VXX_TYPE_PROCEDURE )
			sName = "PROCEDURE";
		else if ( iTypeId == VXX_TYPE_FUNCTION )
			sName = "FUNCTION";
		else if ( iTypeId == VXX_TYPE_DATAFILE )
			sName = "DATAFILE";
		else if ( iTypeId == VXX_TYPE_PACKAGE )
			sName = "PACKAGE";
		else if ( iTypeId == VXX_TYPE_PACKAGE_BODY )
			sName = "PACKAGE BODY";
		else if ( iTypeId == VXX_TYPE_SYNONYM )
			sName = "SYNONYM";
		else if ( iTypeId == VXX_TYPE_ROLLBACK_SEGMENT )
			sName = "ROLLBACK SEGMENT";
		else if ( iTypeId == VXX_TYPE_SMU_SEGMENT )
			sName = "SMU SEGMENT";
		else if ( iTypeId == VXX_TYPE_DATABASE_LINK )
			sName = "DATABASE LINK";
		else if (iTypeId == VXX_TYPE_NONE)
			sName = "NONE";
		else if (iTypeId == VXX_TYPE_PARTITION)
			sName = "PARTITION";
		else if (iTypeId == VXX_TYPE_SESSION)
			sName = "SESSION";
		else if (iTypeId == VXX_TYPE_LOCK)
			sName = "LOCK";
		else if (iTypeId == VXX_TYPE_TRANSACTION)
			sName = "TRANSACTION";
		else if (iTypeId == VXX_TYPE_INITPARMETERS)
			sName = "INIT PARMETERS";
		else if (iTypeId == VXX_TYPE_STOCONFIG)
			sName = "STORED CONFIGURATION";
		else if (iTypeId == VXX_TYPE_DATABASE)
				sName = "DATABASE";
		else if (iTypeId == VXX_TYPE_QUEUE_TABLE)
				sName = "QUEUE TABLE";
		else if (iTypeId == VXX_TYPE_QUEUE)
				sName = "QUEUE";
		else if (iTypeId == VXX_TYPE_ARRAY_TYPE)
				sName = "ARRAY TYPE";
		else if (iTypeId == VXX_TYPE_TABLE_TYPE)
				sName = "TABLE TYPE";
		else if (iTypeId == VXX_TYPE_OBJECT_TYPE)
				sName = "OBJECT TYPE";
		else if (iTypeId == VXX_TYPE_REFRESH_GROUP)
				sName = "REFRESH GROUP";
		else if (iTypeId == VXX_TYPE_SNAPSHOT)
			sName = "SNAPSHOT";
		else if (iTypeId == VXX_TYPE_SNAPSHOT_LOG)
			sName = "SNAPSHOT LOG";
		else if (iTypeId == VXX_TYPE_DIMENSION)
			sName = "DIMENSION";
		else if (iTypeId == VXX_TYPE_DATABASE_STATE)
				sName = "DATABASE STATE";
		else if (iTypeId == VXX_TYPE_NON_EXISTENT)
				sName = "NON-EXISTENT";
		else if (iTypeId == VXX_TYPE_INDEX_PARTITION)
				sName = "INDEX PARTITION";
		else if (iTypeId == VXX_TYPE_TABLE_PARTITION)
				sName = "TABLE PARTITION";
		else if (iTypeId == VXX_TYPE_OBJECT_PRIVILEGE)
				sName = "OBJECT PRIVILEGE";
		else if (iTypeId == VXX_TYPE_SYSTEM_PRIVILEGE)
				sName = "SYSTEM PRIVILEGE";
		else if (iTypeId == VXX_TYPE_REDOLOGMEMBER)
			sName = "REDO LOG MEMBER";
		else if (iTypeId == VXX_TYPE_REDOLOGGROUP)
			sName = "REDO LOG GROUP";
		else if (iTypeId == VXX_TYPE_JAVA_SOURCE)
			sName = "JAVA SOURCE";
		else if (iTypeId == VxxTypeConstants.VXX_TYPE_JAVA_CLASS)
			sName = "JAVA CLASS";
		else if (iTypeId == VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE)
			sName = "JAVA RESOURCE";
		else if (iTypeId == VXX_TYPE_TABLE_COLUMNS)
			sName = "TABLE COLUMNS";
		else if (iTypeId == VXX_TYPE_CONTROLFILE)
		  	sName = "CONTROL FILE";		  		
		else if (iTypeId == VXX_TYPE_ARCHIVELOG)
		  		sName = "ARCHIVE LOG";	
		else if (iTypeId == VXX_TYPE_RESOURCE_CONSUMER_GROUP)
		  	    sName = "RESOURCE CONSUMER GROUP";	
		else if (iTypeId == VXX_TYPE_RESOURCE_PLAN)
			    sName = "RESOURCE PLAN";	
		else if (iTypeId == VXX_TYPE_RESOURCE_PLAN_SCHEDULE)
			    sName = "RESOURCE PLAN SCHEDULE";	
		else if ( iTypeId == VXX_TYPE_CUBE ) 
			sName = "CUBE";
		else if ( iTypeId == VXX_TYPE_FOLDER ) 
			sName = "FOLDER";
		else if ( iTypeId == VXX_TYPE_MEASURE ) 
			sName = "MEASURE";
		else if ( iTypeId == VXX_TYPE_OBJECT_TYPES ) 
			sName = "OBJECT TYPES";
		else if ( iTypeId == VXX_TYPE_SUMMARY_MANAGEMENT ) 
			sName = "SUMMARY MANAGEMENT";			
		else if ( iTypeId == VXX_TYPE_SOURCE_TYPES ) 
			sName = "SOURCE TYPES";			
		else if (iTypeId == VXX_TYPE_MASTER_GROUP)
			sName = "MASTER GROUP";
		else if (iTypeId == VXX_TYPE_TEMPLATE)
				sName = "TEMPLATE";
		else if (iTypeId == VXX_TYPE_SNAPSHOT_GROUP)
			sName = "SNAPSHOT GROUP";
		else if (iTypeId == VXX_TYPE_MASTER_SITE)
			sName = "MASTER SITE";
		else if (iTypeId == VXX_TYPE_SNAPSHOT_SITE)
			sName = "SNAPSHOT SITE";
		else if (iTypeId == VXX_TYPE_MULTIMASTER_REP)
			sName = "MULTIMASTER REPLICATION";
		else if (iTypeId == VXX_TYPE_SNAPSHOT_REP)
			sName = "SNAPSHOT REPLICATION";
        	else if (iTypeId == VXX_TYPE_IAS_TEMPLATE)
               		sName = "IAS TEMPLATE";
        	else if (iTypeId == VXX_TYPE_INST_IAS_TEMPLATE)
                	sName = "INSTANTIATED IAS TEMPLATE";
		else if (iTypeId == VXX_TYPE_DIRECTIVE)
			sName = "DIRECTIVE";
		else if (iTypeId == VXX_TYPE_EXEMPLAR)
			sName = "EXEMPLAR";
	  	else if (iTypeId == VXX_TYPE_JOB)
			sName = "JOB";
		else if (iTypeId == VXX_TYPE_DESTINATION)
			sName = "DESTINATION";
		else if (iTypeId == VXX_TYPE_ONEDESTINATION)
			sName = "ONEDESTINATION";
		else if (iTypeId == VXX_TYPE_PLAN)
			sName = "PLAN";
		else if (iTypeId == VXX_TYPE_SCRIPT)
			sName = "SCRIPT";
		else if (iTypeId == VXX_TYPE_ATTRIBUTES)
			sName = "ATTRIBUTES";
		else if (iTypeId == VXX_TYPE_GRANTS)
			sName = "GRANTS";
	   	else if (iTypeId == VXX_TYPE_DEPENDENCIES)
	   		sName = "DEPENDENCIES";
	   	else if (iTypeId == VXX_TYPE_CRONE)
	   		sName = "CHANGE REQUESTS SUBGRP";
	   	else if (iTypeId == VXX_TYPE_CR)
	   		sName = "CHANGE REQUESTS GROUP";
	   	else if (iTypeId == VXX_TYPE_CRCHILD)
	   		sName = "CHANGE REQUEST CHILDREN";
	   	else if (iTypeId == VXX_TYPE_DESTMCW)
	   		sName = "DESTINATION GROUP";
	   	else if (iTypeId == VXX_TYPE_PLANMCW)
	   		sName = "PLAN GROUP";
	   	else if (iTypeId == VXX_TYPE_PLANONEMCW)
	   		sName = "PLAN MCW GROUP";
	   	else if (iTypeId == VXX_TYPE_CMUSERSMCW)
	   		sName = "CMUSERSMCW";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSFLDR)
	   		sName = "CMUSERALLOBJECTSMCW";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSFLDR_NOACCESS)
	   		sName = "CMUSERALLOBJECTSMCWNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMPLANSMCW)
	   		sName = "CMPLANSMCW";
	   	else if (iTypeId == VXX_TYPE_CMPLANSMCW_NOACCESS)
	   		sName = "CMPLANSMCWNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMPLANCRFLDR)
	   		sName = "CMPLANCRFLDR";
	   	else if (iTypeId == VXX_TYPE_CMPLANCRFLDR_NOACCESS)
	   		sName = "CMPLANCRFLDRNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMBASELINESMCW)
	   		sName = "CMBASELINESMCW";
	   	else if (iTypeId == VXX_TYPE_CMBASELINESMCW_NOACCESS)
	   		sName = "CMBASELINESMCWNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMCOMPARISONSMCW)
	   		sName = "CMCOMPARISONSMCW";
	   	else if (iTypeId == VXX_TYPE_CMCOMPARISONSMCW_NOACCESS)
	   		sName = "CMCOMPARISONSMCWNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMBLCRFLDR)
	   		sName = "CMBLCRFLDR";
	   	else if (iTypeId == VXX_TYPE_CMBLCRFLDR_NOACCESS)
	   		sName = "CMBLCRFLDRNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMCOMPARISONFLDR)
	   		sName = "CMCOMPARISONFLDR";
	   	else if (iTypeId == VXX_TYPE_CMCOMPARISONFLDR_NOACCESS)
	   		sName = "CMCOMPARISONFLDRNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMPLANSFLDR)
	   		sName = "CMPLANSFLDR";
	   	else if (iTypeId == VXX_TYPE_CMPLANSFLDR_NOACCESS)
	   		sName = "CMPLANSFLDRNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMBASELINESFLDR)
	   		sName = "CMBASELINESFLDR";
	   	else if (iTypeId == VXX_TYPE_CMBASELINESFLDR_NOACCESS)
	   		sName = "CMBASELINESFLDRNOACCESS";
	   	else if (iTypeId == VXX_TYPE_BEXEMPLAR)
	   		sName = "BEXEMPLAR";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSBASELINES)
	   		sName = "CMUSERALLOBJECTSBASELINES";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSBASELINES_NOACCESS)
	   		sName = "CMUSERALLOBJECTSBASELINESNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSPLANS)
	   		sName = "CMUSERALLOBJECTSPLANS";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSPLANS_NOACCESS)
	   		sName = "CMUSERALLOBJECTSPLANSNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS)
	   		sName = "CMUSERALLOBJECTSCOMPARISONS";
	   	else if (iTypeId == VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS_NOACCESS)
	   		sName = "CMUSERALLOBJECTSCOMPARISONSNOACCESS";
	   	else if (iTypeId == VXX_TYPE_CMCOMPARISONSFLDR)
	   		sName = "CMCOMPARISONSFLDR";
	   	else if (iTypeId == VXX_TYPE_CMCOMPARISONSFLDR_NOACCESS)
	   		sName = "CMCOMPARISONSFLDRNOACCESS";
		else if (iTypeId == VXX_TYPE_CMCOMPATTRFLDR)
	   		sName = "CMCOMPATTRFLDR";
	   	else if (iTypeId == VXX_TYPE_CACHE_SEGMENT)
	   			sName = "CACHE";
		else if (iTypeId == VXX_TYPE_LOBINDEX)
		   		sName = "LOBINDEX";
		else if (iTypeId == VXX_TYPE_LOBSEGMENT)
		   	   	sName = "LOBSEGMENT";
		else if (iTypeId == VXX_TYPE_DEF_ROLLBACK)
		   		sName = "DEFERRED ROLLBACK";
		else if (iTypeId == VXX_TYPE_TEMPORARY)
		   		sName = "TEMPORARY";
	  	else if ( iTypeId == VXX_TYPE_NESTED_TABLE )
			    sName = "NESTED TABLE";
	  	else if ( iTypeId == VXX_TYPE_INDEX_SUBPARTITION )
    				sName = "INDEX SUBPARTITION";
	  	else if (iTypeId == VXX_TYPE_TABLE_SUBPARTITION)
				sName = "TABLE SUBPARTITION";
				else if (iTypeId == VXX_TYPE_LOB_PARTITION)
			           	sName = "LOB PARTITION";
			else if (iTypeId == VXX_TYPE_LOB_SUBPARTITION)
		  			sName = "LOB SUBPARTITION";
			else if (iTypeId == VXX_TYPE_ICACHE)
		  		sName = "ICACHE";
	  	else if ( iTypeId == VXX_TYPE_ICACHE_FOLDER )
			    sName = "ICACHE_FOLDER";
		else if (iTypeId == VXX_TYPE_DBCACHE_GROUP_DEFINITION)
			sName = "DBCACHE GROUP DEFINITION";
		else if (iTypeId == VXX_TYPE_DBCACHE_GROUP)
			sName = "DBCACHE GROUP";
		else if (iTypeId == VXX_TYPE_DBCACHE_CONFIG_BACKEND)
			sName = "DBCACHE CONFIG BACKEND";
		else if (iTypeId == VXX_TYPE_DBCACHE_CONFIG_MIDTIER)
			sName = "DBCACHE CONFIG MIDTIER";
		else if ( iTypeId == VXX_TYPE_CUBE ) 
			sName = "CUBE";
		else if ( iTypeId == VXX_TYPE_FOLDER ) 
			sName = "FOLDER";
		else if ( iTypeId == VXX_TYPE_MEASURE ) 
			sName = "MEASURE";
		else if ( iTypeId == VXX_TYPE_VER_WKSPC ) 
			sName = "WORKSPACE";
		else if ( iTypeId == VXX_TYPE_VER_WKSPC_TABLES ) 
			sName = "VERSION ENABLED TABLES";
		else if (iTypeId == VXX_TYPE_HOTSTANDBY_FOLDER)
			sName = "STANDBY FOLDER";
		else if (iTypeId == VXX_TYPE_HOTSTANDBY)
			sName = "STANDBY CONFIGURATION";
		else if (iTypeId == VXX_TYPE_HOTSTANDBY_SITE)
			sName = "STANDBY SITE";
		else if (iTypeId == VXX_TYPE_HOTSTANDBY_DBRESOURCE)
			sName = "STANDBY DATABASE RESOURCE";
		else if (iTypeId == VXX_TYPE_HOTSTANDBY_RESOURCE)
			sName = "STANDBY RESOURCE";
		else if (iTypeId == VXX_TYPE_REPORTING_ROOT_CONTAINER)
			sName = "EMREPORTING ROOT CONTAINER";
		else if (iTypeId == VXX_TYPE_REPORTING_ROOT)
			sName = "EMREPORTING ROOT";
		else if (iTypeId == VXX_TYPE_REPORTING_FOLDER)
			sName = "EMREPORTING FOLDER";
		else if (iTypeId == VXX_TYPE_REPORTING_REPORT)
			sName = "EMREPORTING REPORT";
		else if (iTypeId == VXX_TYPE_REPORTING_PMREPORT)
			sName = "EMREPORTING PMREPORT";
		else if (iTypeId == VXX_TYPE_XML_SCHEMA) {
		    sName = "XML SCHEMA";
		}
		else if (iTypeId == VXX_TYPE_XML_SCHEMA_ELEMENT) {
		    sName = "XML SCHEMA ELEMENT";
		}
		else if (iTypeId == VXX_TYPE_STREAM) {
		    sName = "STREAM";
		}
		else if (iTypeId == VXX_TYPE_STREAM_CAPTURE) {
		    sName = "CAPTURE";
		}
		else if (iTypeId == VXX_TYPE_STREAM_PROPAGATE) {
		    sName = "PROPAGATE";
		}
		else if (iTypeId == VXX_TYPE_STREAM_APPLY){
		    sName = "APPLY";
		}
		else if (iTypeId == VXX_TYPE_XDB_RESOURCES){
		    // This name uses an underscore rather than the spaces used above, and typeNameToIndex
		    // matches the same underscore spelling.
		    sName = "XDB_RESOURCES";
		}
		return sName;

	}



	/**
	Returns the string suitable for use to get the menu factory class
	for the type. The returned string is the full
	package and class name.
	Returns null if the object type is not supported.
	*/
	public static String getMenuFactoryClassname(int iTypeId){
		// Stays null for any index no predicate accepts, for example the standby and reporting
		// types, REPLICATION (154) or OLAP (155).
		String sName = null;
		// The tests run in a fixed order and the first true one wins. The order matters because
		// isOCMiType and isOCMType also answer true for every schema, storage and security type:
		// TABLE (13) stops here and gets VttsMenuFactory, while DIRECTIVE (42) fails the first
		// five tests and reaches isOCMType, giving VttzMenuFactory. Moving an OCM test above the
		// category tests would send all those database types to an OCM factory.
		if(VxxTypeConstants.isSchemaType(iTypeId))
			sName = "oracle.sysman.vtt.vtts.VttsMenuFactory";
		else if(VxxTypeConstants.isStorageType(iTypeId))
			sName = "oracle.sysman.vtt.vttg.VttgMenuFactory";
		else if(VxxTypeConstants.isSecurityType(iTypeId))
			sName = "oracle.sysman.vtt.vtty.VttyMenuFactory";
		else if(VxxTypeConstants.isInstanceType(iTypeId))
			sName = "oracle.sysman.vtt.vtti.VttiMenuFactory";
		else if(VxxTypeConstants.isOCMiType(iTypeId))
			sName = "oracle.sysman.vtt.vttz.VttziMenuFactory";
		else if(VxxTypeConstants.isOCMType(iTypeId))
		{
			// Reached only by the 15 constants in isOCMType's own switch, since its category
			// fallback is already covered by the earlier tests.
			sName = "oracle.sysman.vtt.vttz.VttzMenuFactory";
		}
		else if(VxxTypeConstants.isOCMcType(iTypeId))
		{
			// CMCOMPATTRFLDR (116) is the only value that reaches this branch.
			sName = "oracle.sysman.vtt.vttz.VttzcMenuFactory";
		}
		else if(VxxTypeConstants.isReplicationType(iTypeId))
			sName = "oracle.sysman.vtt.vttl.VttlMenuFactory";
		else if(VxxTypeConstants.isIcacheType(iTypeId))
			sName = "oracle.sysman.vtt.vttIcache.VttIcacheMenuFactory";
	 	else if(VxxTypeConstants.isIcacheFolderType(iTypeId))
			sName = "oracle.sysman.vtt.vttIcache.VttIcacheFolderMenuFactory";
		else if (VxxTypeConstants.isOlapType(iTypeId)) 
			sName = "oracle.sysman.vt.olap.OlapMenuFactory";
		else if (VxxTypeConstants.isVerWkspcType(iTypeId)) 
			sName = "oracle.sysman.vt.verWkspc.VerWkspcMenuFactory";
		else if (VxxTypeConstants.isDbCacheType(iTypeId)) 
			sName = "oracle.sysman.vt.dbCache.app.DbCacheMenuFactory";
	
		//else unknown
		return sName;
	}


	/**
	Returns the name of the VTO for the type.
	Returns the generic VtoObject class if the type is not recognized.
	*/
	public static String typeIndextoVtoClassName(int iTypeId){

  	// Default for any index without a case, including -1 and numbers with no constant, so unlike
  	// typeIndextoVxxName this method never returns null.
  	String parent_type = "oracle.sysman.vto.VtoObject";

  	switch (iTypeId)
    	{
      	case VXX_TYPE_CLUSTER:
      		{
			parent_type = "oracle.sysman.vto.vtos.VtosCluster";
			break;
      		}
      	case VXX_TYPE_DATABASE_LINK:
		{
	    	parent_type = "oracle.sysman.vto.vtos.VtosDBLink";				        
           	break;
     	}
        case VXX_TYPE_DATAFILE:
        	{
        		parent_type = "oracle.sysman.vto.vtog.VtogDatafile";
        		break;
		}
        case VXX_TYPE_FUNCTION:
        	{
        		parent_type = "oracle.sysman.vto.vtos.VtosFunction";
        		break;
			}
      	case VXX_TYPE_INDEX: 
      	{
        	parent_type = "oracle.sysman.vto.vtos.VtosIndex";
        	break;
      	}
		case VXX_TYPE_PACKAGE:
		    {
        	parent_type = "oracle.sysman.vto.vtos.VtosPackage";
        	break;
		    }    
		case VXX_TYPE_PACKAGE_BODY:
		    {
        	parent_type = "oracle.sysman.vto.vtos.VtosPackageBody";
        	break;
		    }    
		case VXX_TYPE_PROCEDURE: 
		    {
        	parent_type = "oracle.sysman.vto.vtos.VtosProcedure";
        	break;
		    }		    
		case VXX_TYPE_PROFILE: 
		{
		    parent_type = "oracle.sysman.vto.vtoy.VtoyProfile";
		    break;
		}
		case VXX_TYPE_ROLE: 
		{
		    parent_type = "oracle.sysman.vto.vtoy.VtoyRole";
		    break;
		}
 	  	case VXX_TYPE_ROLLBACK_SEGMENT: 
      	{
        	parent_type = "oracle.sysman.vto.vtog.VtogRollbackSegment";
        	break;
      	}
		case VXX_TYPE_SEQUENCE: 
      	{
        	parent_type = "oracle.sysman.vto.vtos.VtosSequence";
        	break;
      	}
		case VXX_TYPE_SYNONYM: 
		{
		    parent_type = "oracle.sysman.vto.vtos.VtosSynonym";
		    break;
		}
      	case VXX_TYPE_TABLE: 
      	{
        	parent_type = "oracle.sysman.vto.vtos.VtosTable";
        	break;
      	}
      	case VXX_TYPE_TABLESPACE: 
		{
   	    	parent_type = "oracle.sysman.vto.vtog.VtogTablespace";				        
       		break;
     	}
      	case VXX_TYPE_TRIGGER: 
      	{
        	parent_type = "oracle.sysman.vto.vtos.VtosTrigger";
        	break;
      	}
		case VXX_TYPE_USER: 
		    {
		parent_type = "oracle.sysman.vto.vtoy.VtoyUser";
		break;
		    }
      	case VXX_TYPE_VIEW: 
      	{
        	parent_type = "oracle.sysman.vto.vtos.VtosView";
        	break;
      	}
     	// SESSION and LOCK share one case and so resolve to the same session class.
     	case VXX_TYPE_SESSION:
      	case VXX_TYPE_LOCK:
    	{
		    parent_type = "oracle.sysman.vto.vtoi.VtoiSession";
            break;
      	}
      	case VXX_TYPE_TRANSACTION:
      	{
        	parent_type = "oracle.sysman.vto.vtoi.VtoiTransaction";
        	break;
		}
      	case VXX_TYPE_STOCONFIG:
     	{
        	parent_type = "oracle.sysman.vto.vtoi.VtoiInitParamStoConfig";
        	break;
      	}
      	// DATABASE_STATE, INITPARMETERS and DATABASE share VtoiInitParamCurConfig; STOCONFIG, just
      	// above, has its own class.
      	case VXX_TYPE_DATABASE_STATE:
		case VXX_TYPE_INITPARMETERS: 
		case VXX_TYPE_DATABASE: 
	  	{
		    parent_type = "oracle.sysman.vto.vtoi.VtoiInitParamCurConfig";
		    break;
     	}  
      	case VXX_TYPE_QUEUE_TABLE:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosQueueTable";
			break;
      		}
      	case VXX_TYPE_QUEUE:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosQueue";
			break;
      		}
        case VXX_TYPE_ARRAY_TYPE:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosArrayType";
			break;
      		}
      	case VXX_TYPE_TABLE_TYPE:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosTableType";
			break;
      		}
      	case VXX_TYPE_OBJECT_TYPE:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosObjectType";
			break;
      		}
      	case VXX_TYPE_REFRESH_GROUP:
      	{
      		// Refresh group, snapshot and snapshot log resolve into the vtol package, not vtos,
      		// even though isSchemaType counts them as schema types.
      		parent_type = "oracle.sysman.vto.vtol.VtolRefreshGroup";
			break;
      		}
      	case VXX_TYPE_SNAPSHOT:
      	{
      		parent_type = "oracle.sysman.vto.vtol.VtolOneSnapshotItem";
			break;
      		}
      	case VXX_TYPE_SNAPSHOT_LOG:
      	{
      		parent_type = "oracle.sysman.vto.vtol.VtolSnapshotLog";
			break;
      		}
     	case VXX_TYPE_INDEX_PARTITION:
		{
	    	parent_type = "oracle.sysman.vto.vtos.VtosOneIndexPartition";				        
           	break;
     	}
	  	case VXX_TYPE_TABLE_PARTITION:
		{
	    	parent_type = "oracle.sysman.vto.vtos.VtosOneTablePartition";				        
           	break;
     	}
	    // REDOLOGMEMBER is listed explicitly but maps to the same generic VtoObject that the
	    // default assignment already holds.
	    case VXX_TYPE_REDOLOGMEMBER: 
	  	{
			    parent_type = "oracle.sysman.vto.VtoObject";
				break;
	    }	
	    case VXX_TYPE_REDOLOGGROUP: 
	  	{
			    parent_type = "oracle.sysman.vto.vtog.VtogRedoLogGroup";
				break;
	    }	
	    case VXX_TYPE_DIRECTIVE:
	    {
		    parent_type = "oracle.sysman.vto.vtoz.VtozDirective";
		    break;
	    }
		// EXEMPLAR and BEXEMPLAR share one class, as DESTINATION and ONEDESTINATION do just below.
		case VXX_TYPE_EXEMPLAR:
		case VXX_TYPE_BEXEMPLAR:
		{
      		parent_type = "oracle.sysman.vto.vtoz.VtozExemplar";
      		break;
			}
		case VXX_TYPE_DESTINATION:
		case VXX_TYPE_ONEDESTINATION:
		{
		    parent_type = "oracle.sysman.vto.vtoz.VtozDestination";
		    break;
		}
      	// These six constants, plan folders and groups plus the listed _NOACCESS variants, resolve
      	// to the plan class; the baseline and comparison groups further down are built the same
      	// way.
      	case VXX_TYPE_PLANONEMCW:
      	case VXX_TYPE_CMPLANSMCW:
      	case VXX_TYPE_CMPLANCRFLDR: 
      	case VXX_TYPE_CMUSERALLOBJECTSPLANS:
      	case VXX_TYPE_CMUSERALLOBJECTSPLANS_NOACCESS:
      	case VXX_TYPE_CMPLANSMCW_NOACCESS:
			{
      			parent_type = "oracle.sysman.vto.vtoz.VtozPlan";
      			break;
			}
		case VXX_TYPE_JAVA_SOURCE:
      		{
			parent_type = "oracle.sysman.vto.vtos.VtosJavaSource";
			break;
      		}
		case VXX_TYPE_CMBASELINESMCW:
      	case VXX_TYPE_CMBLCRFLDR:
		case VXX_TYPE_CMUSERALLOBJECTSBASELINES:
      	case VXX_TYPE_CMUSERALLOBJECTSBASELINES_NOACCESS:
		case VXX_TYPE_CMBASELINESMCW_NOACCESS:
			{
      			parent_type = "oracle.sysman.vto.vtoz.VtozBaseline";
      			break;
			}
		case VXX_TYPE_CONTROLFILE:
		{
		    parent_type = "oracle.sysman.vto.vtog.VtogControlfile";
		    break;
		}
		case VXX_TYPE_ARCHIVELOG:
		{
		    parent_type = "oracle.sysman.vto.vtog.VtogArchiveLog";
		    break;
		}
		case VXX_TYPE_CMCOMPARISONSMCW:
		case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS:
		case VXX_TYPE_CMCOMPARISONFLDR:
      	case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS_NOACCESS:
		case VXX_TYPE_CMCOMPARISONSMCW_NOACCESS:
			{
      			parent_type = "oracle.sysman.vto.vtoz.VtozComparison";
      			break;
			}
	    case VXX_TYPE_RESOURCE_CONSUMER_GROUP:
	  	    	{
	  	    	parent_type = "oracle.sysman.vto.vtoi.VtoiResourceGroup";
	  	    	break;
	  	    	}
	    case VXX_TYPE_RESOURCE_PLAN:
	  	    	{
	  	    	parent_type = "oracle.sysman.vto.vtoi.VtoiResourcePlan";
	  	    	break;
	  	    	}
      	case VXX_TYPE_DIMENSION:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosDimension";
			break;
      		}
	    case VXX_TYPE_RESOURCE_PLAN_SCHEDULE:
	  	    	{
	  	    	parent_type = "oracle.sysman.vto.vtoi.VtoiResourcePlanSchedule";
	  	    	break;
	  	    	}
	       case VXX_TYPE_FOLDER:
	        {
	        parent_type = "oracle.sysman.vto.olap.VtoFolder";
	                break;
	        }
	         case VXX_TYPE_CUBE:
	        {
	        parent_type = "oracle.sysman.vto.olap.VtoCube";
	                break;
	        }
	      case VXX_TYPE_MEASURE:
	        {
	        parent_type = "oracle.sysman.vto.olap.VtoMeasure";
	                break;
	        }
	    // Replication types from MASTER_GROUP through INST_IAS_TEMPLATE resolve into the
	    // vtol.repmgr package; MULTIMASTER_REP and SNAPSHOT_REP have no case and get VtoObject.
	    case VXX_TYPE_MASTER_GROUP:
	    	{
	    		parent_type = "oracle.sysman.vto.vtol.repmgr.VtolMasterGroup";
	  	    	break;
	    	}
	    case VXX_TYPE_TEMPLATE:
	    	{
	    		parent_type = "oracle.sysman.vto.vtol.repmgr.VtolTemplate";
	  	    	break;
	    	}	    	
	    case VXX_TYPE_SNAPSHOT_GROUP:
	    	{
	    		parent_type = "oracle.sysman.vto.vtol.repmgr.VtolSnapshotGroup";
	    		break;
	    	}
	          case VXX_TYPE_VER_WKSPC:
	        {
	        parent_type = "oracle.sysman.vto.verWkspc.VtoVerWkspc";
	                break;
	        }	        	                             	
	    case VXX_TYPE_MASTER_SITE:
	    	{
	    		parent_type = "oracle.sysman.vto.vtol.repmgr.VtolMasterSite";
	  	    	break;
	    	}
	    case VXX_TYPE_SNAPSHOT_SITE:
	    	{
	    		parent_type = "oracle.sysman.vto.vtol.repmgr.VtolSnapshotSite";
	  	    	break;
	    	}	
	    case VXX_TYPE_IAS_TEMPLATE:
	        {
	        parent_type = "oracle.sysman.vto.vtol.repmgr.VtolIasTemplate";
	                break;
	        } 
	     case VXX_TYPE_INST_IAS_TEMPLATE:
	        {
	        parent_type = "oracle.sysman.vto.vtol.repmgr.VtolInstIasTemplate";
	                break;
	        }	
	     // The four database-cache types resolve into their own dbCache package rather than one of
	     // the vtos, vtog, vtoi or vtoy packages.
	     case VXX_TYPE_DBCACHE_GROUP_DEFINITION:
	        {
	        parent_type = "oracle.sysman.vto.dbCache.CacheGroupDefinition";
	                break;
	        }	
	     case VXX_TYPE_DBCACHE_GROUP:
	        {
	        parent_type = "oracle.sysman.vto.dbCache.CacheGroup";
	                break;
	        }
	     case VXX_TYPE_DBCACHE_CONFIG_BACKEND:
	        {
	        parent_type = "oracle.sysman.vto.dbCache.ConfigBackend";
	                break;
	        }
	     case VXX_TYPE_DBCACHE_CONFIG_MIDTIER:
	        {
	        parent_type = "oracle.sysman.vto.dbCache.ConfigMidtier";
	                break;
	        }		
      	case VXX_TYPE_JAVA_CLASS:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosJavaClass";
			break;
      		}
      	case VXX_TYPE_JAVA_RESOURCE:
      	{
      		parent_type = "oracle.sysman.vto.vtos.VtosJavaResource";
			break;
      		}
      	case VxxTypeConstants.VXX_TYPE_XML_SCHEMA: 
			{
		        	parent_type = "oracle.sysman.vto.vtos.VtosXMLSchema";
		        	break;
			}    
	   	case VxxTypeConstants.VXX_TYPE_XML_SCHEMA_ELEMENT: 
			{
		        	parent_type = "oracle.sysman.vto.vtos.VtosXMLTopElement";
		        	break;
			}	
		// STREAM (160) has no case, so only capture, propagate and apply get stream-specific
		// classes and STREAM falls to VtoObject.
		case VxxTypeConstants.VXX_TYPE_STREAM_CAPTURE: 
			{
		        	parent_type = "oracle.sysman.vto.vtol.stream.VtolCapture";
		        	break;
			}	        					    
		case VxxTypeConstants.VXX_TYPE_STREAM_PROPAGATE: 
			{
		        	parent_type = "oracle.sysman.vto.vtol.stream.VtolPropagate";
		        	break;
			}					    
		case VxxTypeConstants.VXX_TYPE_STREAM_APPLY: 
			{
		        	parent_type = "oracle.sysman.vto.vtol.stream.VtolApply";
		        	break;
			}
		// XDB_RESOURCES has a class on this side only; typeIndexToVboImplClassName has no case for
		// it and returns the generic VboObjectImpl.
		case VxxTypeConstants.VXX_TYPE_XDB_RESOURCES: 
			{
		        	parent_type = "oracle.sysman.vto.vtos.VtosXDBResource";
		        	break;
			}  
		        	        					    	
      	}
  	return parent_type;
	}





	/**
	Returns the name of the VBO implementation for the type.
	Returns the generic VboObjectImpl class if the type is not recognized.
	*/
	public static String typeIndexToVboImplClassName(int iTypeId){

  	// Generic implementation returned for any index without a case. The cases largely mirror
  	// typeIndextoVtoClassName, but the two switches are independent, so a new type must be added
  	// to both to get matching VTO and VBO classes.
  	String parent_type = "oracle.sysman.vbo.VboObjectImpl";

  	switch (iTypeId)
    	{
      	case VxxTypeConstants.VXX_TYPE_CLUSTER:
				{
			parent_type = "oracle.sysman.vbo.vbos.VbosClusterImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_DATABASE_LINK:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosDBLinkImpl";
			break;
				}
        case VxxTypeConstants.VXX_TYPE_DATAFILE:
			{
			parent_type =  "oracle.sysman.vbo.vbog.VbogDatafileImpl";
			break;
			}
      	case VxxTypeConstants.VXX_TYPE_FUNCTION:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosFunctionImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_INDEX:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosIndexImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_PACKAGE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosPackageImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_PACKAGE_BODY:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosPackageBodyImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_PROCEDURE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosProcedureImpl";
			break;
				}
		case VxxTypeConstants.VXX_TYPE_PROFILE:
			{
			parent_type =  "oracle.sysman.vbo.vboy.VboyProfileImpl";
			break;
			}
		case VxxTypeConstants.VXX_TYPE_ROLE:
			{
			parent_type =  "oracle.sysman.vbo.vboy.VboyRoleImpl";
			break;
			}
        case VxxTypeConstants.VXX_TYPE_ROLLBACK_SEGMENT:
			{
			parent_type =  "oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl";
			break;
			}
      	case VxxTypeConstants.VXX_TYPE_SEQUENCE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosSequenceImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_SYNONYM:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosSynonymImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_TABLE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosTableImpl";
			break;
				}
        case VxxTypeConstants.VXX_TYPE_TABLESPACE:
			{
			parent_type =  "oracle.sysman.vbo.vbog.VbogTablespaceImpl";
			break;
			}
      	case VxxTypeConstants.VXX_TYPE_TRIGGER:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosTriggerImpl";
			break;
				}
        case VxxTypeConstants.VXX_TYPE_USER:
			{
			parent_type =  "oracle.sysman.vbo.vboy.VboyUserImpl";
			break;
			}
      	case VxxTypeConstants.VXX_TYPE_VIEW:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosViewImpl";
			break;
				}
      	// LOCK and SESSION share the session implementation here, as they share VtoiSession on the
      	// VTO side.
      	case VxxTypeConstants.VXX_TYPE_LOCK:
      				case VXX_TYPE_SESSION: 
      	{
			    parent_type = "oracle.sysman.vbo.vboi.VboiSessionImpl";
			    break;
      	}
      	case VxxTypeConstants.VXX_TYPE_TRANSACTION: 
      	{
			    parent_type = "oracle.sysman.vbo.vboi.VboiTransactionImpl";
			    break;
      	}
       // DATABASE and INITPARMETERS share a case, and DATABASE_STATE below resolves to the same
       // class through its own case, so all three use VboiInitParamCurConfigImpl.
       case VxxTypeConstants.VXX_TYPE_DATABASE:
       case VxxTypeConstants.VXX_TYPE_INITPARMETERS:
       	{
			parent_type =  "oracle.sysman.vbo.vboi.VboiInitParamCurConfigImpl";
			break;
       	}
      	case VXX_TYPE_DATABASE_STATE:
	  	{
		    parent_type = "oracle.sysman.vbo.vboi.VboiInitParamCurConfigImpl";
		    break;
     	}  
      	case VxxTypeConstants.VXX_TYPE_STOCONFIG:
		{
			parent_type =  "oracle.sysman.vbo.vboi.VboiInitParamStoConfigImpl";
			break;
		}
      	case VxxTypeConstants.VXX_TYPE_QUEUE_TABLE:
	    	{
        	parent_type =  "oracle.sysman.vbo.vbos.VbosQueueTableImpl";
        	break;
      	}
      	case VxxTypeConstants.VXX_TYPE_QUEUE:
	    	{
        	parent_type =  "oracle.sysman.vbo.vbos.VbosQueueImpl";
        	break;
      	}
      	case VxxTypeConstants.VXX_TYPE_ARRAY_TYPE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosArrayTypeImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_TABLE_TYPE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosTableTypeImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_OBJECT_TYPE:
				{
			parent_type =  "oracle.sysman.vbo.vbos.VbosObjectTypeImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_REFRESH_GROUP:
				{
			parent_type =  "oracle.sysman.vbo.vbol.VbolRefreshGroupImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_SNAPSHOT:
				{
			parent_type =  "oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_SNAPSHOT_LOG:
				{
			parent_type =  "oracle.sysman.vbo.vbol.VbolSnapshotLogImpl";
			break;
				}
     	case VxxTypeConstants.VXX_TYPE_INDEX_PARTITION:
		{
	    	parent_type =  "oracle.sysman.vbo.vbos.VbosOneIndexPartitionImpl";
           	break;
     	}
	  	case VxxTypeConstants.VXX_TYPE_TABLE_PARTITION:
		{
	    	parent_type =  "oracle.sysman.vbo.vbos.VbosOneTablePartitionImpl";
           	break;
     	}
        case VxxTypeConstants.VXX_TYPE_REDOLOGMEMBER:
			{
			parent_type =  "oracle.sysman.vbo.VboObjectImpl";
			break;
			}
        case VxxTypeConstants.VXX_TYPE_REDOLOGGROUP:
			{
			parent_type =  "oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl";
			break;
			}
     	//OCM
	    case VXX_TYPE_DIRECTIVE:
	  	{
   		parent_type = "oracle.sysman.vbo.vboz.VbozDirectiveImpl";
     	break;
	   	}		
   	case VXX_TYPE_EXEMPLAR:
   	case VXX_TYPE_BEXEMPLAR:
	  	{
   		parent_type = "oracle.sysman.vbo.vboz.VbozExemplarImpl";
     	break;		
	   	}				
	    case VXX_TYPE_DESTINATION:
   	case VXX_TYPE_ONEDESTINATION:
	  	{
   		parent_type = "oracle.sysman.vbo.vboz.VbozDestinationImpl";
     	break;		
	   	}		
	    // Same plan grouping as the VTO lookup, so each of these six constants gets VbozPlanImpl.
	    case VXX_TYPE_PLANONEMCW:
	    case VXX_TYPE_CMPLANSMCW:
	    case VXX_TYPE_CMPLANCRFLDR:
	    case VXX_TYPE_CMUSERALLOBJECTSPLANS:
	    case VXX_TYPE_CMUSERALLOBJECTSPLANS_NOACCESS:
	    case VXX_TYPE_CMPLANSMCW_NOACCESS:
	  	{
   		parent_type = "oracle.sysman.vbo.vboz.VbozPlanImpl";
     	break;		
	   	}				
		case VxxTypeConstants.VXX_TYPE_JAVA_SOURCE: 
	  	{
			    parent_type =  "oracle.sysman.vbo.vbos.VbosJavaSourceImpl";
			    break;
	    }  	
	    case VXX_TYPE_CMBASELINESMCW:
	    case VXX_TYPE_CMBLCRFLDR:
	    case VXX_TYPE_CMUSERALLOBJECTSBASELINES:
	    case VXX_TYPE_CMUSERALLOBJECTSBASELINES_NOACCESS:
	    case VXX_TYPE_CMBASELINESMCW_NOACCESS:
	  	{
   		parent_type = "oracle.sysman.vbo.vboz.VbozBaselineImpl";
     	break;		
	   	}				
        case VxxTypeConstants.VXX_TYPE_CONTROLFILE:
			{
			parent_type =  "oracle.sysman.vbo.vbog.VbogControlfileImpl";
			break;
			}
        case VxxTypeConstants.VXX_TYPE_ARCHIVELOG:
			{
			parent_type =  "oracle.sysman.vbo.vbog.VbogArchiveLogImpl";
			break;
			}
		case VXX_TYPE_CMCOMPARISONSMCW:
		case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS:
	    case VXX_TYPE_CMCOMPARISONFLDR:
		case VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS_NOACCESS:
		case VXX_TYPE_CMCOMPARISONSMCW_NOACCESS:
	  	{
   		parent_type = "oracle.sysman.vbo.vboz.VbozComparisonImpl";
     	break;		
	   	}		
        case VxxTypeConstants.VXX_TYPE_RESOURCE_CONSUMER_GROUP:
				{
			parent_type =  "oracle.sysman.vbo.vboi.VboiResourceConsumerGroupImpl";
			break;
				}
        case VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN:
				{
			parent_type =  "oracle.sysman.vbo.vboi.VboiResourcePlanImpl";
			break;
				}
      	case VxxTypeConstants.VXX_TYPE_DIMENSION:
		{
			parent_type =  "oracle.sysman.vbo.vbos.VbosDimensionImpl";
			break;
		}
        case VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN_SCHEDULE:
				{
			parent_type =  "oracle.sysman.vbo.vboi.VboiResourcePlanScheduleImpl";
			break;
				}
        case VxxTypeConstants.VXX_TYPE_FOLDER:
			{
			parent_type =  "oracle.sysman.vbo.olap.VboFolderImpl";
			break;
			}
        case VxxTypeConstants.VXX_TYPE_CUBE:
			{
			parent_type =  "oracle.sysman.vbo.olap.VboCubeImpl";
			break;
			}
        case VxxTypeConstants.VXX_TYPE_MEASURE:
			{
			parent_type =  "oracle.sysman.vbo.olap.VboMeasureImpl";
			break;
			}
	    // Same replication coverage as the VTO lookup: seven replication constants have cases, and
	    // MULTIMASTER_REP and SNAPSHOT_REP fall to the generic class.
	    case VXX_TYPE_MASTER_GROUP:
	    	{
	    		parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolMasterGroupImpl";
	  	    	break;
	    	}
	    case VXX_TYPE_TEMPLATE:
	    	{
	    		parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolTemplateImpl";
	  	    	break;
	    	}	    	
	    case VXX_TYPE_SNAPSHOT_GROUP:
	    	{
	    		parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolSnapshotGroupImpl";
	    		break;
	    	}
	    case VXX_TYPE_VER_WKSPC:
	        {
	        parent_type = "oracle.sysman.vbo.verWkspc.VboVerWkspcImpl";
	                break;
	        }
	    case VXX_TYPE_MASTER_SITE:
	    	{
	    		parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolMasterSiteImpl";
	  	    	break;
	    	}
	    case VXX_TYPE_SNAPSHOT_SITE:
	    	{
	    		parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolSnapshotSiteImpl";
	  	    	break;
	    	}	
	    case VXX_TYPE_IAS_TEMPLATE:
	        {
	        parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolIasTemplateImpl";
	                break;
	        } 
	     case VXX_TYPE_INST_IAS_TEMPLATE:
	        {
	        parent_type = "oracle.sysman.vbo.vbol.repmgr.VbolInstIasTemplateImpl";
	                break;
	        }	
	     case VXX_TYPE_DBCACHE_GROUP_DEFINITION:
	        {
	        parent_type = "oracle.sysman.vbo.dbCache.CacheGroupDefinitionImpl";
	                break;
	        }	
	     case VXX_TYPE_DBCACHE_GROUP:
	        {
	        parent_type = "oracle.sysman.vbo.dbCache.CacheGroupImpl";
	                break;
	        }
	     case VXX_TYPE_DBCACHE_CONFIG_BACKEND:
	        {
	        parent_type = "oracle.sysman.vbo.dbCache.ConfigBackendImpl";
	                break;
	        }
	     case VXX_TYPE_DBCACHE_CONFIG_MIDTIER:
	        {
	        parent_type = "oracle.sysman.vbo.dbCache.ConfigMidtierImpl";
	                break;
	        }		
      	case VxxTypeConstants.VXX_TYPE_JAVA_CLASS:
		{
			parent_type =  "oracle.sysman.vbo.vbos.VbosJavaClassImpl";
			break;
		}
      	case VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE:
		{
			parent_type =  "oracle.sysman.vbo.vbos.VbosJavaResourceImpl";
			break;
		}
		case VxxTypeConstants.VXX_TYPE_XML_SCHEMA: 
			{
		        	parent_type = "oracle.sysman.vbo.vbos.VbosXMLSchema";
		        	break;
			}    
	   	case VxxTypeConstants.VXX_TYPE_XML_SCHEMA_ELEMENT: 
			{
		        	parent_type = "oracle.sysman.vbo.vbos.VbosXMLTopElement";
		        	break;
			}	  
		// As on the VTO side, STREAM (160) has no case, and XDB_RESOURCES has none here either, so
		// both get VboObjectImpl.
		case VxxTypeConstants.VXX_TYPE_STREAM_CAPTURE: 
			{
		        	parent_type = "oracle.sysman.vbo.vbol.stream.VbolCaptureImpl";
		        	break;
			}	        					    
		case VxxTypeConstants.VXX_TYPE_STREAM_PROPAGATE: 
			{
		        	parent_type = "oracle.sysman.vbo.vbol.stream.VbolPropagationImpl";
		        	break;
			}					    
		case VxxTypeConstants.VXX_TYPE_STREAM_APPLY: 
			{
		        	parent_type = "oracle.sysman.vbo.vbol.stream.VbolApplyImpl";
		        	break;
			}	        					    	

	    }
  	return parent_type;
	}


	/**
	Returns the display name for the type name.
	Returns unknown if type is not supported.
	*/
	public static String typeIndextoDisplayName(int typeIndex){

		// Starts as null, but the default branch also assigns a bundle lookup, so every path ends
		// with the result of m_msgBundle.getMessage.
		String sName = null;

		// Keys are bundle message ids chosen per type: indexes 0 to 18 map to 3000 to 3018 in
		// order, but after that the link breaks (NONE uses 3051, INITPARMETERS 3054, ARRAY_TYPE
		// 3049), so each new type needs its key set explicitly rather than computed.
		switch (typeIndex)
		{
		case VxxTypeConstants.VXX_TYPE_CLUSTER:
			sName = m_msgBundle.getMessage("3000", false);
			break;
		case VXX_TYPE_DATABASE_LINK:
			sName = m_msgBundle.getMessage("3001", false);
			break;
		case VXX_TYPE_DATAFILE:
			sName = m_msgBundle.getMessage("3002", false);
			break;
		case VXX_TYPE_FUNCTION:
			sName = m_msgBundle.getMessage("3003", false);
			break;
		case VXX_TYPE_INDEX:
			sName = m_msgBundle.getMessage("3004", false);
			break;
		case VXX_TYPE_PACKAGE:
			sName = m_msgBundle.getMessage("3005", false);
			break;
		case VXX_TYPE_PACKAGE_BODY:
			sName = m_msgBundle.getMessage("3006", false);
			break;
		case VXX_TYPE_PROCEDURE:
			sName = m_msgBundle.getMessage("3007", false);
			break;
		case VXX_TYPE_PROFILE:
			sName = m_msgBundle.getMessage("3008", false);
			break;
		case VXX_TYPE_ROLE:
			sName = m_msgBundle.getMessage("3009", false);
			break;
		case VXX_TYPE_ROLLBACK_SEGMENT:
			sName = m_msgBundle.getMessage("3010", false);
			break;
		case VXX_TYPE_SEQUENCE:
			sName = m_msgBundle.getMessage("3011", false);
			break;
		case VXX_TYPE_SYNONYM:
			sName = m_msgBundle.getMessage("3012", false);
			break;
		case VXX_TYPE_TABLE:
			sName = m_msgBundle.getMessage("3013", false);
			break;
		case VXX_TYPE_TABLESPACE:
			sName = m_msgBundle.getMessage("3014", false);
			break;
		case VXX_TYPE_TRIGGER:
			sName = m_msgBundle.getMessage("3015", false);
			break;
		case VXX_TYPE_USER:
			sName = m_msgBundle.getMessage("3016", false);
			break;
		case VXX_TYPE_VIEW:
			sName = m_msgBundle.getMessage("3017", false);
			break;
		case VXX_TYPE_PARTITION:
			sName = m_msgBundle.getMessage("3018", false);
			break;
		case VXX_TYPE_NONE:
			sName = m_msgBundle.getMessage("3051", false);
			break;
		case VXX_TYPE_SESSION:
			sName = m_msgBundle.getMessage("3020", false);
			break;
		case VXX_TYPE_TRANSACTION:
			sName = m_msgBundle.getMessage("3021", false);
			break;
		case VXX_TYPE_INITPARMETERS:
			sName = m_msgBundle.getMessage("3054", false);
			break;
		case VXX_TYPE_STOCONFIG:
			sName = m_msgBundle.getMessage("3023", false);
			break;
		case VXX_TYPE_DATABASE:
			sName = m_msgBundle.getMessage("3024", false);
			break;
		case VXX_TYPE_QUEUE_TABLE:
			sName = m_msgBundle.getMessage("3025", false);
			break;
		case VXX_TYPE_QUEUE:
			sName = m_msgBundle.getMessage("3026", false);
			break;
		case VXX_TYPE_ARRAY_TYPE:
			sName = m_msgBundle.getMessage("3049", false);
			break;
		case VXX_TYPE_TABLE_TYPE:
			sName = m_msgBundle.getMessage("3027", false);
			break;
		case VXX_TYPE_OBJECT_TYPE:
			sName = m_msgBundle.getMessage("3028", false);
			break;
		case VXX_TYPE_REFRESH_GROUP:
			sName = m_msgBundle.getMessage("3029", false);
			break;
		case VXX_TYPE_SNAPSHOT:
			sName = m_msgBundle.getMessage("3030", false);
			break;
		case VXX_TYPE_SNAPSHOT_LOG:
			sName = m_msgBundle.getMessage("3031", false);
			break;
		case VXX_TYPE_DATABASE_STATE:
			sName = m_msgBundle.getMessage("3050", false);
			break;
		case VXX_TYPE_NON_EXISTENT:
			sName = m_msgBundle.getMessage("3052", false);
			break;
		case VXX_TYPE_INDEX_PARTITION:
			sName = m_msgBundle.getMessage("3032", false);
			break;
		case VXX_TYPE_TABLE_PARTITION:
			sName = m_msgBundle.getMessage("3033", false);
			break;
		case VXX_TYPE_OBJECT_PRIVILEGE:
			sName = m_msgBundle.getMessage("3034", false);
			break;
		case VXX_TYPE_SYSTEM_PRIVILEGE:
			sName = m_msgBundle.getMessage("3035", false);
			break;
		case VXX_TYPE_REDOLOGMEMBER:
			sName = m_msgBundle.getMessage("3036", false);
			break;
		case VXX_TYPE_REDOLOGGROUP:
			sName = m_msgBundle.getMessage("3037", false);
			break;
		case VxxTypeConstants.VXX_TYPE_JAVA_SOURCE:
			sName = m_msgBundle.getMessage("3048", false);
			break;
		case VXX_TYPE_ARCHIVELOG:
			sName = m_msgBundle.getMessage("3068", false);
			break;
		case VXX_TYPE_RESOURCE_CONSUMER_GROUP:
			sName = m_msgBundle.getMessage("3055", false);
			break;
		case VXX_TYPE_RESOURCE_PLAN:
			sName = m_msgBundle.getMessage("3056", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DIMENSION:
			sName = m_msgBundle.getMessage("3057", false);
			break;
		case VXX_TYPE_CACHE_SEGMENT:
			sName = m_msgBundle.getMessage("3058", false);
			break;
		case VXX_TYPE_LOBINDEX:
			sName = m_msgBundle.getMessage("3059", false);
			break;
		case VXX_TYPE_LOBSEGMENT:
			sName = m_msgBundle.getMessage("3060", false);
			break;
		case VXX_TYPE_DEF_ROLLBACK:
			sName = m_msgBundle.getMessage("3062", false);
			break;
		case VXX_TYPE_TEMPORARY:
			sName = m_msgBundle.getMessage("3061", false);
			break;
		case VXX_TYPE_NESTED_TABLE:
			sName = m_msgBundle.getMessage("3063", false);
			break;
		case VXX_TYPE_INDEX_SUBPARTITION:
			sName = m_msgBundle.getMessage("3064", false);
			break;
		case VXX_TYPE_TABLE_SUBPARTITION:
			sName = m_msgBundle.getMessage("3065", false);
			break;
		case VXX_TYPE_LOB_PARTITION:
			sName = m_msgBundle.getMessage("3066", false);
			break;
		case VXX_TYPE_LOB_SUBPARTITION:
			sName = m_msgBundle.getMessage("3067", false);
			break;
		case VXX_TYPE_RESOURCE_PLAN_SCHEDULE:
			sName = m_msgBundle.getMessage("3074", false);
			break;
		case VxxTypeConstants.VXX_TYPE_FOLDER:
			sName = m_msgBundle.getMessage("4212", false);
			break;
		case VxxTypeConstants.VXX_TYPE_CUBE:
			sName = m_msgBundle.getMessage("4210", false);
			break;
		case VxxTypeConstants.VXX_TYPE_MEASURE:
			sName = m_msgBundle.getMessage("4211", false);
			break;
		case VxxTypeConstants.VXX_TYPE_MASTER_GROUP:
			sName = m_msgBundle.getMessage("3080", false);
			break;
		case VxxTypeConstants.VXX_TYPE_TEMPLATE:
			sName = m_msgBundle.getMessage("3081", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SNAPSHOT_GROUP:
			sName = m_msgBundle.getMessage("3082", false);
			break;
		case VxxTypeConstants.VXX_TYPE_VER_WKSPC:
			sName = m_msgBundle.getMessage("3075", false);
			break;
		case VxxTypeConstants.VXX_TYPE_VER_WKSPC_TABLES:
			sName = m_msgBundle.getMessage("3076", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SMU_SEGMENT:
			sName = m_msgBundle.getMessage("4201", false);
			break;
	        case VxxTypeConstants.VXX_TYPE_IAS_TEMPLATE:
	            sName = m_msgBundle.getMessage("3077", false);
	            break;
	    case VxxTypeConstants.VXX_TYPE_INST_IAS_TEMPLATE:
	    	sName = m_msgBundle.getMessage("3078", false);
	    	break;  
		// REPORTING_ROOT and REPORTING_REPORT use the same key 4216, so both show the same text;
		// REPORTING_FOLDER, REPORTING_PMREPORT and REPORTING_ROOT_CONTAINER have no case and get
		// the default.
		case VxxTypeConstants.VXX_TYPE_REPORTING_ROOT:
			sName = m_msgBundle.getMessage("4216", false);
			break;
		case VxxTypeConstants.VXX_TYPE_REPORTING_REPORT:
			sName = m_msgBundle.getMessage("4216", false);
			break;
		// INDOUT_TRAN has a display name here although isReportingType and the menu factory lookup
		// do not include it.
		case VxxTypeConstants.VXX_TYPE_INDOUT_TRAN:
			sName = m_msgBundle.getMessage("4227", false);
			break;
		case VXX_TYPE_LOCK:
			sName = m_msgBundle.getMessage("4217", false);
			break;
		case VxxTypeConstants.VXX_TYPE_OBJECT_TYPES:
			sName = m_msgBundle.getMessage("3090", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SUMMARY_MANAGEMENT:
			sName = m_msgBundle.getMessage("3092", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SOURCE_TYPES:
			sName = m_msgBundle.getMessage("3091", false);
			break;			
		case VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP_DEFINITION:
			sName = m_msgBundle.getMessage("3093", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP:
			sName = m_msgBundle.getMessage("3094", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DBCACHE_CONFIG_BACKEND:
			sName = m_msgBundle.getMessage("3095", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DBCACHE_CONFIG_MIDTIER:
			sName = m_msgBundle.getMessage("3096", false);
			break;
		case VxxTypeConstants.VXX_TYPE_REPLICATION:
			sName = m_msgBundle.getMessage("3079", false);
			break;
		case VxxTypeConstants.VXX_TYPE_OLAP:
			sName = m_msgBundle.getMessage("4209", false);
			break;
		case VxxTypeConstants.VXX_TYPE_JAVA_CLASS:
			sName = m_msgBundle.getMessage("4228", false);
			break;			
		case VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE:
			sName = m_msgBundle.getMessage("4229", false);
			break;			
		// XML_SCHEMA uses 4232, the same key the plural method uses for it, so its singular and
		// plural text match; XML_SCHEMA_ELEMENT and XDB_RESOURCES have no case here and get the
		// default.
		case VxxTypeConstants.VXX_TYPE_XML_SCHEMA:
			sName = m_msgBundle.getMessage("4232", false);
			break;
		case VxxTypeConstants.VXX_TYPE_STREAM:
			sName = m_msgBundle.getMessage("4233", false);
			break;
		case VxxTypeConstants.VXX_TYPE_STREAM_CAPTURE:
			sName = m_msgBundle.getMessage("4234", false);
			break;
		case VxxTypeConstants.VXX_TYPE_STREAM_PROPAGATE:
			sName = m_msgBundle.getMessage("4235", false);
			break;
		case VxxTypeConstants.VXX_TYPE_STREAM_APPLY:
			sName = m_msgBundle.getMessage("4236", false);
			break;
		// Any other index, including -1, the OCM constants and the standby types, gets the text
		// for key 3053.
		default:
			sName = m_msgBundle.getMessage("3053", false);
			break;
		}

		return sName;


	}


	/**
	Returns the plural display name for type that is suitable to display
	in a message box (ie. Clusters).
	Returns unknown if type is not supported.
	*/
	public static String typeIndextoDisplayPluralName(int typeIndex){

		// Same pattern as typeIndextoDisplayName with a parallel set of keys: where the singular
		// key is 30xx the plural is usually 40xx with the same last digits, for example TABLE uses
		// 3013 there and 4013 here.
		String sName = null;

		switch (typeIndex)
		{
		case VxxTypeConstants.VXX_TYPE_CLUSTER:
			sName = m_msgBundle.getMessage("4000", false);
			break;
		case VXX_TYPE_DATABASE_LINK:
			sName = m_msgBundle.getMessage("4001", false);
			break;
		case VXX_TYPE_DATAFILE:
			sName = m_msgBundle.getMessage("4002", false);
			break;
		case VXX_TYPE_FUNCTION:
			sName = m_msgBundle.getMessage("4003", false);
			break;
		case VXX_TYPE_INDEX:
			sName = m_msgBundle.getMessage("4004", false);
			break;
		case VXX_TYPE_PACKAGE:
			sName = m_msgBundle.getMessage("4005", false);
			break;
		case VXX_TYPE_PACKAGE_BODY:
			sName = m_msgBundle.getMessage("4006", false);
			break;
		case VXX_TYPE_PROCEDURE:
			sName = m_msgBundle.getMessage("4007", false);
			break;
		case VXX_TYPE_PROFILE:
			sName = m_msgBundle.getMessage("4008", false);
			break;
		case VXX_TYPE_ROLE:
			sName = m_msgBundle.getMessage("4009", false);
			break;
		case VXX_TYPE_ROLLBACK_SEGMENT:
			sName = m_msgBundle.getMessage("4010", false);
			break;
		case VXX_TYPE_SEQUENCE:
			sName = m_msgBundle.getMessage("4011", false);
			break;
		case VXX_TYPE_SYNONYM:
			sName = m_msgBundle.getMessage("4012", false);
			break;
		case VXX_TYPE_TABLE:
			sName = m_msgBundle.getMessage("4013", false);
			break;
		case VXX_TYPE_TABLESPACE:
			sName = m_msgBundle.getMessage("4014", false);
			break;
		case VXX_TYPE_TRIGGER:
			sName = m_msgBundle.getMessage("4015", false);
			break;
		case VXX_TYPE_USER:
			sName = m_msgBundle.getMessage("4016", false);
			break;
		case VXX_TYPE_VIEW:
			sName = m_msgBundle.getMessage("4017", false);
			break;
		case VXX_TYPE_PARTITION:
			sName = m_msgBundle.getMessage("4018", false);
			break;
		// NONE and NON_EXISTENT reuse their singular keys 3051 and 3052, so their plural text
		// equals the singular text.
		case VXX_TYPE_NONE:
			sName = m_msgBundle.getMessage("3051", false);
			break;
		case VXX_TYPE_SESSION:
			sName = m_msgBundle.getMessage("4020", false);
			break;
		case VXX_TYPE_TRANSACTION:
			sName = m_msgBundle.getMessage("4021", false);
			break;
		case VXX_TYPE_STOCONFIG:
              		sName = m_msgBundle.getMessage("4023", false);
              		break;
		case VXX_TYPE_QUEUE_TABLE:
			sName = m_msgBundle.getMessage("4025", false);
			break;
		case VXX_TYPE_QUEUE:
			sName = m_msgBundle.getMessage("4026", false);
			break;
		case VxxTypeConstants.VXX_TYPE_ARRAY_TYPE:
			sName = m_msgBundle.getMessage("4049", false);
			break;
		case VxxTypeConstants.VXX_TYPE_TABLE_TYPE:
			sName = m_msgBundle.getMessage("4027", false);
			break;
		case VxxTypeConstants.VXX_TYPE_OBJECT_TYPE:
			sName = m_msgBundle.getMessage("4028", false);
			break;
		case VxxTypeConstants.VXX_TYPE_REFRESH_GROUP:
			sName = m_msgBundle.getMessage("4029", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SNAPSHOT:
			sName = m_msgBundle.getMessage("4030", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SNAPSHOT_LOG:
			sName = m_msgBundle.getMessage("4031", false);
			break;
		case VXX_TYPE_NON_EXISTENT:
			sName = m_msgBundle.getMessage("3052", false);
			break;
		case VXX_TYPE_INDEX_PARTITION:
			sName = m_msgBundle.getMessage("4032", false);
			break;
		case VXX_TYPE_TABLE_PARTITION:
			sName = m_msgBundle.getMessage("4033", false);
			break;
		case VXX_TYPE_REDOLOGMEMBER:
			sName = m_msgBundle.getMessage("4036", false);
			break;
		case VXX_TYPE_REDOLOGGROUP:
			sName = m_msgBundle.getMessage("4037", false);
			break;
		// The three change-request constants fall through to one shared key, so they show one
		// plural label.
		case VXX_TYPE_CRONE:
		case VXX_TYPE_CR:
		case VXX_TYPE_CRCHILD:
			sName = m_msgBundle.getMessage("4073", false);
			break;
		case VXX_TYPE_DESTMCW:
			sName = m_msgBundle.getMessage("4074", false);
			break;
		case VXX_TYPE_JAVA_SOURCE:
		    sName = m_msgBundle.getMessage("4048", false);
		    break;		
		// These CM folder constants have plural names only; typeIndextoDisplayName has no case for
		// them and gives its default text.
		case VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSFLDR:
			sName = m_msgBundle.getMessage("4072", false);
			break;
		case VxxTypeConstants.VXX_TYPE_CMPLANSFLDR:
			sName = m_msgBundle.getMessage("4069", false);
			break;
		case VxxTypeConstants.VXX_TYPE_CMBASELINESFLDR:
			sName = m_msgBundle.getMessage("4070", false);
			break;
		case VxxTypeConstants.VXX_TYPE_ARCHIVELOG:
		sName = m_msgBundle.getMessage("4068", false);
		break;
		case VxxTypeConstants.VXX_TYPE_CMCOMPARISONSFLDR:
			sName = m_msgBundle.getMessage("4071", false);
			break;
		case VXX_TYPE_RESOURCE_CONSUMER_GROUP:
			sName = m_msgBundle.getMessage("4055", false);
			break;
		case VXX_TYPE_RESOURCE_PLAN:
			sName = m_msgBundle.getMessage("4056", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DIMENSION:
		sName = m_msgBundle.getMessage("4057", false);
		break;
		case VXX_TYPE_RESOURCE_PLAN_SCHEDULE:
			sName = m_msgBundle.getMessage("4073", false);
			break;
		case VxxTypeConstants.VXX_TYPE_FOLDER:
			sName = m_msgBundle.getMessage("4215", false);
			break;
		case VxxTypeConstants.VXX_TYPE_CUBE:
			sName = m_msgBundle.getMessage("4213", false);
			break;
		case VxxTypeConstants.VXX_TYPE_MEASURE:
			sName = m_msgBundle.getMessage("4214", false);
			break;
		case VxxTypeConstants.VXX_TYPE_MASTER_GROUP:
			sName = m_msgBundle.getMessage("4076", false);
			break;
		case VxxTypeConstants.VXX_TYPE_TEMPLATE:
			sName = m_msgBundle.getMessage("4077", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SNAPSHOT_GROUP:
			sName = m_msgBundle.getMessage("4078", false);
			break;
		case VxxTypeConstants.VXX_TYPE_CMCAPTUREDDBOBJECTS:
			sName = m_msgBundle.getMessage("4075", false);
			break;
		case VxxTypeConstants.VXX_TYPE_SMU_SEGMENT:
			sName = m_msgBundle.getMessage("4202", false);
			break;
		case VxxTypeConstants.VXX_TYPE_IAS_TEMPLATE:
			sName = m_msgBundle.getMessage("4090", false);
			break;
		case VxxTypeConstants.VXX_TYPE_INST_IAS_TEMPLATE:
			sName = m_msgBundle.getMessage("4091", false);
			break;
		// The two reporting types share key 4216 with the singular method, so singular and plural
		// text are the same.
		case VXX_TYPE_REPORTING_ROOT:
			sName = m_msgBundle.getMessage("4216", false);
			break;
		case VXX_TYPE_REPORTING_REPORT:
			sName = m_msgBundle.getMessage("4216", false);
			break;
		case VxxTypeConstants.VXX_TYPE_LOCK:
			sName = m_msgBundle.getMessage("4218", false);
			break;
		// The database-cache types reuse the singular keys 3093 to 3096, so their plural text is
		// the same as the singular.
		case VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP_DEFINITION:
			sName = m_msgBundle.getMessage("3093", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP:
			sName = m_msgBundle.getMessage("3094", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DBCACHE_CONFIG_BACKEND:
			sName = m_msgBundle.getMessage("3095", false);
			break;
		case VxxTypeConstants.VXX_TYPE_DBCACHE_CONFIG_MIDTIER:
			sName = m_msgBundle.getMessage("3096", false);
			break;
		case VXX_TYPE_JAVA_CLASS:
		    sName = m_msgBundle.getMessage("4230", false);
		    break;		
		case VXX_TYPE_JAVA_RESOURCE:
		    sName = m_msgBundle.getMessage("4231", false);
		    break;
		case VXX_TYPE_XML_SCHEMA:
		        sName = m_msgBundle.getMessage("4232", false);
		        break;
		case VXX_TYPE_XML_SCHEMA_ELEMENT:
		        sName = m_msgBundle.getMessage("4241", false);
		        break;
		case VXX_TYPE_STREAM:
		        sName = m_msgBundle.getMessage("4237", false);
		        break;
		case VXX_TYPE_STREAM_CAPTURE:
		        sName = m_msgBundle.getMessage("4238", false);
		        break;
		case VXX_TYPE_STREAM_PROPAGATE:
		        sName = m_msgBundle.getMessage("4239", false);
		        break;
		case VXX_TYPE_STREAM_APPLY:
		        sName = m_msgBundle.getMessage("4240", false);
		        break;
		// XDB_RESOURCES returns a fixed English literal, the one entry here whose text does not
		// come from m_msgBundle.
		case VXX_TYPE_XDB_RESOURCES:
		        sName = "XDB Resources";
		        break;
		// Unknown indexes get the same default key 3053 as the singular method.
		default:
			sName = m_msgBundle.getMessage("3053", false);
			break;
		}

		return sName;



	}

 	/**
  	* Returns the type index for the given type name, or -1 if the name is not known.
  	*/
	public static int typeNameToIndex(String TypeName)
	{
		// -1, the value of VXX_TYPE_UNKNOWN, is returned for null and for any string no branch
		// matches; matching is exact and case-sensitive.
		int index = -1;
		// Returning early on null avoids the NullPointerException the first equals call would
		// otherwise throw.
		if (TypeName == null) return index;
	    	// The accepted strings are mostly those typeIndextoName produces, so the two methods
	    	// round-trip for those indexes. A few aliases are accepted too: ROLLBACK for
	    	// ROLLBACK_SEGMENT, JAVA DATA for JAVA_RESOURCE, and the EM strings
	    	// oracle_sysman_reporting_root and oracle_sysman_reporting_report, whose .trim() calls
	    	// return the literals unchanged since they have no surrounding spaces.
	    	if (TypeName.equals("TABLE"))
        		index = VxxTypeConstants.VXX_TYPE_TABLE;
		else if (TypeName.equals("OBJECT TYPES"))
	     		index = VxxTypeConstants.VXX_TYPE_OBJECT_TYPES;
		else if (TypeName.equals("SUMMARY MANAGEMENT"))
	     		index = VxxTypeConstants.VXX_TYPE_SUMMARY_MANAGEMENT;
		else if (TypeName.equals("SOURCE TYPES"))
	     		index = VxxTypeConstants.VXX_TYPE_SOURCE_TYPES;
	    	else if (TypeName.equals("USER"))
       		 index = VxxTypeConstants.VXX_TYPE_USER;
	    	else if (TypeName.equals("TABLESPACE"))
     		   index = VxxTypeConstants.VXX_TYPE_TABLESPACE;
	    	else if (TypeName.equals("ROLE"))
       		index = VxxTypeConstants.VXX_TYPE_ROLE;
	    	else if (TypeName.equals("PROFILE"))
       		index = VxxTypeConstants.VXX_TYPE_PROFILE;
	    	else if (TypeName.equals("VIEW"))
       		index = VxxTypeConstants.VXX_TYPE_VIEW;
	    	else if (TypeName.equals("TRIGGER"))
         		index = VxxTypeConstants.VXX_TYPE_TRIGGER;
	    	else if (TypeName.equals("INDEX"))
       		index = VxxTypeConstants.VXX_TYPE_INDEX;
	    	else if (TypeName.equals("SEQUENCE"))
                index = VxxTypeConstants.VXX_TYPE_SEQUENCE;
	    	else if (TypeName.equals("CLUSTER"))
        		index = VxxTypeConstants.VXX_TYPE_CLUSTER;
	    	else if (TypeName.equals("PROCEDURE"))
        		index = VxxTypeConstants.VXX_TYPE_PROCEDURE;
	    	else if (TypeName.equals("FUNCTION"))
        		index = VxxTypeConstants.VXX_TYPE_FUNCTION;
	    	else if (TypeName.equals("DATAFILE"))
       		index = VxxTypeConstants.VXX_TYPE_DATAFILE;
	    	else if (TypeName.equals("PACKAGE"))
       		index = VxxTypeConstants.VXX_TYPE_PACKAGE;
	    	else if (TypeName.equals("PACKAGE BODY"))
     		   index = VxxTypeConstants.VXX_TYPE_PACKAGE_BODY;
	    	else if (TypeName.equals("SYNONYM"))
       		index = VxxTypeConstants.VXX_TYPE_SYNONYM;
	    	else if (TypeName.equals("ROLLBACK SEGMENT"))
        		index = VxxTypeConstants.VXX_TYPE_ROLLBACK_SEGMENT;
	    	else if (TypeName.equals("SMU SEGMENT"))
        		index = VxxTypeConstants.VXX_TYPE_SMU_SEGMENT;
	    	else if (TypeName.equals("DATABASE LINK"))
       		 index = VxxTypeConstants.VXX_TYPE_DATABASE_LINK;
	    	else if (TypeName.equals("NONE"))
       		 index = VxxTypeConstants.VXX_TYPE_NONE;
	    	else if (TypeName.equals("PARTITION"))
       		 index = VxxTypeConstants.VXX_TYPE_PARTITION;
	    	else if (TypeName.equals("SESSION"))
       		 index = VxxTypeConstants.VXX_TYPE_SESSION;
	   	else if (TypeName.equals("LOCK"))
    		  	index = VxxTypeConstants.VXX_TYPE_LOCK;
	    	else if (TypeName.equals("TRANSACTION"))
       		 index = VxxTypeConstants.VXX_TYPE_TRANSACTION;
	    	else if (TypeName.equals("INIT PARMETERS"))
       		 index = VxxTypeConstants.VXX_TYPE_INITPARMETERS;
	    	else if (TypeName.equals("STORED CONFIGURATION"))
       		 index = VxxTypeConstants.VXX_TYPE_STOCONFIG;
	    	else if (TypeName.equals("DATABASE"))
       		 index = VxxTypeConstants.VXX_TYPE_DATABASE;
	    	else if (TypeName.equals("QUEUE TABLE"))
      		  	index = VxxTypeConstants.VXX_TYPE_QUEUE_TABLE;
	    	else if (TypeName.equals("QUEUE"))
        		index = VxxTypeConstants.VXX_TYPE_QUEUE;
	    	else if (TypeName.equals("ARRAY TYPE"))
        		index = VxxTypeConstants.VXX_TYPE_ARRAY_TYPE;
	    	else if (TypeName.equals("TABLE TYPE"))
       		 index = VxxTypeConstants.VXX_TYPE_TABLE_TYPE;
	    	else if (TypeName.equals("OBJECT TYPE"))
        		index = VxxTypeConstants.VXX_TYPE_OBJECT_TYPE;
	    	else if (TypeName.equals("REFRESH GROUP"))
        		index = VxxTypeConstants.VXX_TYPE_REFRESH_GROUP;
	    	else if (TypeName.equals("SNAPSHOT"))
        		index = VxxTypeConstants.VXX_TYPE_SNAPSHOT;
	    	else if (TypeName.equals("SNAPSHOT LOG"))
        		index = VxxTypeConstants.VXX_TYPE_SNAPSHOT_LOG;
		else if (TypeName.equals("DIMENSION"))
         		index = VxxTypeConstants.VXX_TYPE_DIMENSION;    		
		else if (TypeName.equals("DATABASE STATE"))
			index = VxxTypeConstants.VXX_TYPE_DATABASE_STATE;      		
		else if (TypeName.equals("NON-EXISTENT"))
			index = VxxTypeConstants.VXX_TYPE_NON_EXISTENT;      		
		else if (TypeName.equals("INDEX PARTITION"))
			index = VxxTypeConstants.VXX_TYPE_INDEX_PARTITION;      		
		else if (TypeName.equals("TABLE PARTITION"))
			index = VxxTypeConstants.VXX_TYPE_TABLE_PARTITION;      		
		else if (TypeName.equals("OBJECT PRIVILEGE"))
			index = VxxTypeConstants.VXX_TYPE_OBJECT_PRIVILEGE;  
		else if (TypeName.equals("SYSTEM PRIVILEGE"))
			index = VxxTypeConstants.VXX_TYPE_SYSTEM_PRIVILEGE;
		else if (TypeName.equals("REDO LOG MEMBER"))
			index = VxxTypeConstants.VXX_TYPE_REDOLOGMEMBER;   
		else if (TypeName.equals("REDO LOG GROUP"))
			index = VxxTypeConstants.VXX_TYPE_REDOLOGGROUP;   
		else if (TypeName.equals("JAVA SOURCE"))
			index = VxxTypeConstants.VXX_TYPE_JAVA_SOURCE;   
		else if (TypeName.equals("JAVA CLASS"))
			index = VxxTypeConstants.VXX_TYPE_JAVA_CLASS;   
		else if (TypeName.equals("JAVA RESOURCE") || TypeName.equals("JAVA DATA"))
			index = VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE;   
		else if (TypeName.equals("TABLE COLUMNS"))
          		index = VxxTypeConstants.VXX_TYPE_TABLE_COLUMNS;
        	else if (TypeName.equals("CONTROL FILE"))
          		index = VxxTypeConstants.VXX_TYPE_CONTROLFILE;
	    	else if (TypeName.equals("ARCHIVE LOG"))
          		index = VxxTypeConstants.VXX_TYPE_ARCHIVELOG;  
	    	else if (TypeName.equals("RESOURCE CONSUMER GROUP"))
	    		index = VxxTypeConstants.VXX_TYPE_RESOURCE_CONSUMER_GROUP;
	    	else if (TypeName.equals("RESOURCE PLAN"))
	    	  	index = VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN;
	    	else if (TypeName.equals("RESOURCE PLAN SCHEDULE"))
	    	  	index = VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN_SCHEDULE;
	    	else if (TypeName.equals("MEASURE"))
   			index = VxxTypeConstants.VXX_TYPE_MEASURE;    		
	    	else if (TypeName.equals("FOLDER"))
   			index = VxxTypeConstants.VXX_TYPE_FOLDER;    		
		else if (TypeName.equals("OBJECT TYPES"))
   			index = VxxTypeConstants.VXX_TYPE_OBJECT_TYPES;    		
		else if (TypeName.equals("SUMMARY MANAGEMENT"))
   			index = VxxTypeConstants.VXX_TYPE_SUMMARY_MANAGEMENT;    		
   		else if ( TypeName.equals("SOURCE TYPES")) 
   			index = VxxTypeConstants.VXX_TYPE_SOURCE_TYPES;   		
		else if (TypeName.equals("MASTER GROUP"))
   			    index = VxxTypeConstants.VXX_TYPE_MASTER_GROUP;
		else if (TypeName.equals("TEMPLATE"))
   			    index = VxxTypeConstants.VXX_TYPE_TEMPLATE;
		else if (TypeName.equals("SNAPSHOT GROUP"))
   			    index = VxxTypeConstants.VXX_TYPE_SNAPSHOT_GROUP;
		// Replication Types
		else if (TypeName.equals("MASTER SITE"))
   			    index = VxxTypeConstants.VXX_TYPE_MASTER_SITE;
		else if (TypeName.equals("SNAPSHOT SITE"))
   			    index = VxxTypeConstants.VXX_TYPE_SNAPSHOT_SITE;
		else if (TypeName.equals("MUTLIMASTER REPLICATION"))
   			    index = VxxTypeConstants.VXX_TYPE_MULTIMASTER_REP;
		else if (TypeName.equals("SNAPSHOT REPLICATION"))
   			    index = VxxTypeConstants.VXX_TYPE_SNAPSHOT_REP;
	    	//IAS Types
	    	else if (TypeName.equals("IAS TEMPLATE"))
	   		    index = VxxTypeConstants.VXX_TYPE_IAS_TEMPLATE;
	    	else if (TypeName.equals("INSTANTIATED IAS TEMPLATE"))
	   		    index = VxxTypeConstants.VXX_TYPE_INST_IAS_TEMPLATE;
	    		
		//OCM
		else if (TypeName.equals("DIRECTIVE"))
			index = VxxTypeConstants.VXX_TYPE_DIRECTIVE;
		else if (TypeName.equals("EXEMPLAR"))
			index = VxxTypeConstants.VXX_TYPE_EXEMPLAR;
	  	else if (TypeName.equals("JOB"))
			index = VxxTypeConstants.VXX_TYPE_JOB;
		else if (TypeName.equals("DESTINATION"))
			index = VxxTypeConstants.VXX_TYPE_DESTINATION;
	   	else if (TypeName.equals("ONEDESTINATION"))
	   		index = VxxTypeConstants.VXX_TYPE_ONEDESTINATION;
		else if (TypeName.equals("PLAN"))
			index = VxxTypeConstants.VXX_TYPE_PLAN;
		else if (TypeName.equals("SCRIPT"))
			index = VxxTypeConstants.VXX_TYPE_SCRIPT;
		else if (TypeName.equals("ATTRIBUTES"))
			index = VxxTypeConstants.VXX_TYPE_ATTRIBUTES;
		else if (TypeName.equals("GRANTS"))
			index = VxxTypeConstants.VXX_TYPE_GRANTS;
	   	else if (TypeName.equals("DEPENDENCIES"))
	   		index = VxxTypeConstants.VXX_TYPE_DEPENDENCIES;
	   	else if (TypeName.equals("CHANGE REQUESTS SUBGRP"))
	   		index = VxxTypeConstants.VXX_TYPE_CRONE;
	   	else if (TypeName.equals("CHANGE REQUESTS GROUP"))
	   		index = VxxTypeConstants.VXX_TYPE_CR;
	   	else if (TypeName.equals("CHANGE REQUEST CHILDREN"))
	   		index = VxxTypeConstants.VXX_TYPE_CRCHILD;
	   	else if (TypeName.equals("DESTINATION GROUP"))
	   		index = VxxTypeConstants.VXX_TYPE_DESTMCW;
	   	else if (TypeName.equals("PLAN GROUP"))
	   		index = VxxTypeConstants.VXX_TYPE_PLANMCW;
	   	else if (TypeName.equals("PLAN MCW GROUP"))
	   		index = VxxTypeConstants.VXX_TYPE_PLANONEMCW;
	   	else if (TypeName.equals("CMUSERSMCW"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERSMCW;
	   	else if (TypeName.equals("CMUSERALLOBJECTSMCW"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSFLDR;
	   	else if (TypeName.equals("CMUSERALLOBJECTSMCWNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSFLDR_NOACCESS;
	   	else if (TypeName.equals("CMPLANSMCW"))
	   		index = VxxTypeConstants.VXX_TYPE_CMPLANSMCW;
	   	else if (TypeName.equals("CMPLANSMCWNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMPLANSMCW_NOACCESS;
	   	else if (TypeName.equals("CMPLANCRFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMPLANCRFLDR;
	   	else if (TypeName.equals("CMPLANCRFLDRNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMPLANCRFLDR_NOACCESS;
	   	else if (TypeName.equals("CMBASELINESMCW"))
	   		index = VxxTypeConstants.VXX_TYPE_CMBASELINESMCW;
	   	else if (TypeName.equals("CMBASELINESMCWNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMBASELINESMCW_NOACCESS;
	   	else if (TypeName.equals("CMCOMPARISONSMCW"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPARISONSMCW;
	   	else if (TypeName.equals("CMCOMPARISONSMCWNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPARISONSMCW_NOACCESS;
	   	else if (TypeName.equals("CMBLCRFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMBLCRFLDR;
	   	else if (TypeName.equals("CMBLCRFLDRNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMBLCRFLDR_NOACCESS;
	   	else if (TypeName.equals("CMCOMPARISONFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPARISONFLDR;
	   	else if (TypeName.equals("CMCOMPARISONFLDRNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPARISONFLDR_NOACCESS;
	   	else if (TypeName.equals("CMPLANSFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMPLANSFLDR;
	   	else if (TypeName.equals("CMPLANSFLDRNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMPLANSFLDR_NOACCESS;
	   	else if (TypeName.equals("CMBASELINESFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMBASELINESFLDR;
	   	else if (TypeName.equals("CMBASELINESFLDRNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMBASELINESFLDR_NOACCESS;
	   	else if (TypeName.equals("BEXEMPLAR"))
	   		index = VxxTypeConstants.VXX_TYPE_BEXEMPLAR;
	   	else if (TypeName.equals("CMUSERALLOBJECTSBASELINES"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSBASELINES;
	   	else if (TypeName.equals("CMUSERALLOBJECTSBASELINESNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSBASELINES_NOACCESS;
	   	else if (TypeName.equals("CMUSERALLOBJECTSPLANS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSPLANS;
	   	else if (TypeName.equals("CMUSERALLOBJECTSPLANSNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSPLANS_NOACCESS;
	   	else if (TypeName.equals("CMUSERALLOBJECTSCOMPARISONS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS;
	   	else if (TypeName.equals("CMUSERALLOBJECTSCOMPARISONSNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMUSERALLOBJECTSCOMPARISONS_NOACCESS;
	   	else if (TypeName.equals("CMCOMPARISONSFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPARISONSFLDR;
	   	else if (TypeName.equals("CMCOMPARISONSFLDRNOACCESS"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPARISONSFLDR_NOACCESS;
	   	else if (TypeName.equals("CMCOMPATTRFLDR"))
	   		index = VxxTypeConstants.VXX_TYPE_CMCOMPATTRFLDR;
	   	else if (TypeName.equals("ROLLBACK"))
	   		index = VxxTypeConstants.VXX_TYPE_ROLLBACK_SEGMENT;
	   	 else if (TypeName.equals("CACHE"))
	   		index = VxxTypeConstants.VXX_TYPE_CACHE_SEGMENT;
	   	else if (TypeName.equals("LOBINDEX"))
		   		index = VxxTypeConstants.VXX_TYPE_LOBINDEX;
		else if (TypeName.equals("LOBSEGMENT"))
		   	   	index = VxxTypeConstants.VXX_TYPE_LOBSEGMENT;
		else if (TypeName.equals("DEFERRED ROLLBACK"))
		   		index = VxxTypeConstants.VXX_TYPE_DEF_ROLLBACK;
		else if (TypeName.equals("TEMPORARY"))
		   		index = VxxTypeConstants.VXX_TYPE_TEMPORARY;
	  	else if ( TypeName.equals("NESTED TABLE") )
			    index = VxxTypeConstants.VXX_TYPE_NESTED_TABLE;
	  	else if ( TypeName.equals("INDEX SUBPARTITION") )
    				index = VxxTypeConstants.VXX_TYPE_INDEX_SUBPARTITION;
	  	else if (TypeName.equals("TABLE SUBPARTITION"))
				index = VxxTypeConstants.VXX_TYPE_TABLE_SUBPARTITION;
		else if (TypeName.equals("LOB PARTITION"))
			           	index = VxxTypeConstants.VXX_TYPE_LOB_PARTITION;
		else if (TypeName.equals("LOB SUBPARTITION"))
		  			index = VxxTypeConstants.VXX_TYPE_LOB_SUBPARTITION;
		else if (TypeName.equals("CUBE"))
		    	index = VxxTypeConstants.VXX_TYPE_CUBE;    		
		else if (TypeName.equals("FOLDER"))
	    		index = VxxTypeConstants.VXX_TYPE_FOLDER;    		
		else if (TypeName.equals("MEASURE"))
	    		index = VxxTypeConstants.VXX_TYPE_MEASURE;    		
		else if (TypeName.equals("WORKSPACE"))
             		index = VxxTypeConstants.VXX_TYPE_VER_WKSPC;
	    	else if (TypeName.equals("VERSION ENABLED TABLES"))
          		index = VxxTypeConstants.VXX_TYPE_VER_WKSPC_TABLES;	   
		else if (TypeName.equals("STANDBY FOLDER"))
          		index = VxxTypeConstants.VXX_TYPE_HOTSTANDBY_FOLDER;
	    	else if (TypeName.equals("STANDBY CONFIGURATION"))
	          	index = VxxTypeConstants.VXX_TYPE_HOTSTANDBY;	    	      	
	    	else if (TypeName.equals("STANDBY SITE"))
	          	index = VxxTypeConstants.VXX_TYPE_HOTSTANDBY_SITE;
	    	else if (TypeName.equals("STANDBY DATABASE RESOURCE"))
	          	index = VxxTypeConstants.VXX_TYPE_HOTSTANDBY_DBRESOURCE;
	    	else if (TypeName.equals("STANDBY RESOURCE"))
	          	index = VxxTypeConstants.VXX_TYPE_HOTSTANDBY_RESOURCE;  
		else if (TypeName.equals("oracle_sysman_reporting_root".trim()))
   			index = VxxTypeConstants.VXX_TYPE_REPORTING_ROOT;    		
   		else if (TypeName.equals("oracle_sysman_reporting_report".trim()))
   			index = VxxTypeConstants.VXX_TYPE_REPORTING_REPORT;    		
   			// Database Cache Types
		else if ( TypeName.equals("DBCACHE GROUP DEFINITION")) 
		    index = VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP_DEFINITION;
		else if (TypeName.equals("DBCACHE GROUP"))
		    index = VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP;
		else if (TypeName.equals("DBCACHE CONFIG BACKEND"))
		    index = VxxTypeConstants.VXX_TYPE_DBCACHE_CONFIG_BACKEND;
		else if (TypeName.equals("DBCACHE CONFIG MIDTIER"))
		    index = VxxTypeConstants.VXX_TYPE_DBCACHE_CONFIG_MIDTIER;
                   // XML schema, Streams and XDB types
	    else if ( TypeName.equals("XML SCHEMA")) 
	        index = VxxTypeConstants.VXX_TYPE_XML_SCHEMA;
	    else if ( TypeName.equals("XML SCHEMA ELEMENT")) 
	        index = VxxTypeConstants.VXX_TYPE_XML_SCHEMA_ELEMENT;
	    else if ( TypeName.equals("STREAM")) 
	        index = VxxTypeConstants.VXX_TYPE_STREAM;
	    else if ( TypeName.equals("CAPTURE")) 
	        index = VxxTypeConstants.VXX_TYPE_STREAM_CAPTURE;
	    else if ( TypeName.equals("PROPAGATE")) 
	        index = VxxTypeConstants.VXX_TYPE_STREAM_PROPAGATE;
	    else if ( TypeName.equals("APPLY")) 
	        index = VxxTypeConstants.VXX_TYPE_STREAM_APPLY;
	    else if ( TypeName.equals("XDB_RESOURCES")) 
	        index = VxxTypeConstants.VXX_TYPE_XDB_RESOURCES;                        	   	   	     		    		
	return index;
}

	

  /**
   * Creates the Vta image bundle on first use and returns the cached instance afterwards, so the
   * bundle is only loaded once an icon is requested.
   */
  private static ImageBundle _getIconBundle() {
	  if(m_iconBundle == null)
		  m_iconBundle = new ImageBundle("Vta");
	  return m_iconBundle;
	
  }


  /**
   * Returns null for any type without a branch, including the OCM and standby types and SESSION.
   * The bundle is fetched before any test, so even an unmatched index triggers its creation.
   */
  public static Image getSmallIcon(int iTypeId){
		Image img = null;
		ImageBundle bundle = _getIconBundle();
		// Image keys are bundle ids set per type, and some types share one: QUEUE_TABLE and the
		// stream capture, propagate and apply types all use 2116 and so show the same image.
		if (iTypeId==VXX_TYPE_CLUSTER)
      		img = bundle.getImage("2105");
		else if (iTypeId==VXX_TYPE_DATABASE_LINK)
      		img = bundle.getImage("2106");
		else if (iTypeId==VXX_TYPE_DIMENSION)
      		    img = bundle.getImage("2129");
		   else if (iTypeId==VXX_TYPE_FUNCTION)
      		img = bundle.getImage("2108");
		else if (iTypeId==VXX_TYPE_INDEX)
      		    img = bundle.getImage("2112");
		else if (iTypeId==VXX_TYPE_PACKAGE_BODY)
      		    img = bundle.getImage("2110");
		else if (iTypeId==VXX_TYPE_PACKAGE)
      		img = bundle.getImage("2109");
		else if (iTypeId==VXX_TYPE_PROCEDURE)
      		    img = bundle.getImage("2111");
		else if (iTypeId==VXX_TYPE_SEQUENCE)
      		    img = bundle.getImage("2104");
		else if (iTypeId==VXX_TYPE_SYNONYM)
      		    img = bundle.getImage("2103");
		else if (iTypeId==VXX_TYPE_TABLE)
      		    img = bundle.getImage("2101");
		else if (iTypeId==VXX_TYPE_TRIGGER)
      		    img = bundle.getImage("2113");
		else if (iTypeId==VXX_TYPE_VIEW)
      		    img = bundle.getImage("2102");
		else if (iTypeId==VXX_TYPE_PROFILE)
      		    img = bundle.getImage("2157");
		else if (iTypeId==VXX_TYPE_ROLE)
      		    img = bundle.getImage("2151");
		else if (iTypeId==VXX_TYPE_USER)
      		    img = bundle.getImage("2150");
		else if (iTypeId==VXX_TYPE_QUEUE_TABLE)
      		    img = bundle.getImage("2116");
		else if (iTypeId==VXX_TYPE_QUEUE)
      		    img = bundle.getImage("2117");
		else if (iTypeId==VXX_TYPE_ARRAY_TYPE)
      		    img = bundle.getImage("2118");
		else if (iTypeId==VXX_TYPE_TABLE_TYPE)
      		    img = bundle.getImage("2119");
		else if (iTypeId==VXX_TYPE_OBJECT_TYPE)
      		    img = bundle.getImage("2120");
		else if (iTypeId==VXX_TYPE_DATAFILE)
      		    img = bundle.getImage("2200");
		else if (iTypeId==VXX_TYPE_TABLESPACE)
      		    img = bundle.getImage("2202");
		else if (iTypeId==VXX_TYPE_ROLLBACK_SEGMENT)
      		    img = bundle.getImage("2201");
		else if (iTypeId==VXX_TYPE_REFRESH_GROUP)
      		    img = bundle.getImage("2121");
		else if (iTypeId==VXX_TYPE_SNAPSHOT)
      		    img = bundle.getImage("2122");
		else if (iTypeId==VXX_TYPE_SNAPSHOT_LOG)
      		    img = bundle.getImage("2123");
		else if (iTypeId==VXX_TYPE_REDOLOGGROUP)
      		img = bundle.getImage("2203");
		else if (iTypeId==VXX_TYPE_JAVA_SOURCE)
      		    img = bundle.getImage("2124");
                else if (iTypeId==VxxTypeConstants.VXX_TYPE_JAVA_CLASS)
                    img = bundle.getImage("2130");
                else if (iTypeId==VxxTypeConstants.VXX_TYPE_JAVA_RESOURCE)
                    img = bundle.getImage("2132");
		else if (iTypeId==VXX_TYPE_RESOURCE_CONSUMER_GROUP)
      		    img = bundle.getImage("2158");
		else if (iTypeId==VXX_TYPE_RESOURCE_PLAN)
      		    img = bundle.getImage("2159");
		else if (iTypeId==VXX_TYPE_RESOURCE_PLAN_SCHEDULE)
      		    img = bundle.getImage("2162");
		else if (iTypeId==VXX_TYPE_MASTER_GROUP)
      		    img = bundle.getImage("2500");
		else if (iTypeId==VXX_TYPE_TEMPLATE)
      		    img = bundle.getImage("2501");
		else if (iTypeId==VXX_TYPE_SNAPSHOT_GROUP)
      		    img = bundle.getImage("2502");

		else if (iTypeId==VxxTypeConstants.VXX_TYPE_VER_WKSPC)
	      	    img = bundle.getImage("5100");
		else if (iTypeId==VxxTypeConstants.VXX_TYPE_VER_WKSPC_TABLES)
	      	    img = bundle.getImage("5101");

		else if (iTypeId==VxxTypeConstants.VXX_TYPE_IAS_TEMPLATE)
	            img = bundle.getImage("2503");
		else if (iTypeId==VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP_DEFINITION)
	            img = bundle.getImage("2550");
		else if (iTypeId==VXX_TYPE_XML_SCHEMA)
		    img = bundle.getImage("2133");
		else if (iTypeId==VXX_TYPE_STREAM_CAPTURE)
	      	    img = bundle.getImage("2116");
		else if (iTypeId==VXX_TYPE_STREAM_PROPAGATE)
	      	    img = bundle.getImage("2116");
		else if (iTypeId==VXX_TYPE_STREAM_APPLY)
	      	    img = bundle.getImage("2116");
		return img;
	}

	/**
	Checks if the object is an extractable one
	*/
	public static boolean isExtractableType(int iType){
	  // True for the whole storage, schema, security and replication categories plus six named
	  // instance types; other instance types such as DATABASE, TRANSACTION and INITPARMETERS, and
	  // all OCM, OLAP and cache types, return false.
	  if ((VxxTypeConstants.isStorageType(iType)) ||
	  	  (VxxTypeConstants.isSchemaType(iType)) ||
	  	  (VxxTypeConstants.isSecurityType(iType)) ||
	  	  (VxxTypeConstants.isReplicationType(iType)) ||
	  	  (iType ==  VxxTypeConstants.VXX_TYPE_SESSION) ||
	  	  (iType ==  VxxTypeConstants.VXX_TYPE_LOCK) ||
	  	  (iType ==  VxxTypeConstants.VXX_TYPE_STOCONFIG) ||
	  	  (iType ==  VxxTypeConstants.VXX_TYPE_RESOURCE_CONSUMER_GROUP) ||
	  	  (iType ==  VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN) ||
	  	  (iType ==  VxxTypeConstants.VXX_TYPE_RESOURCE_PLAN_SCHEDULE))
	  return true;
  	else
    	return false;
	}




	/**
	 * Schema and security types qualify whole; storage types qualify except CONTROLFILE,
	 * REDOLOGGROUP and ARCHIVELOG, so DATAFILE (2) and TABLESPACE (14) return true. IAS_TEMPLATE
	 * and DBCACHE_GROUP_DEFINITION are the only other types added, so MASTER_GROUP and the other
	 * replication types return false.
	 */
	public static boolean supportsCreateLike(int type) {
		if (isSchemaType(type)  || isSecurityType(type) 
			|| ((isStorageType(type) && 
				type!=VxxTypeConstants.VXX_TYPE_CONTROLFILE && 
				type != VxxTypeConstants.VXX_TYPE_REDOLOGGROUP &&
				type != VxxTypeConstants.VXX_TYPE_ARCHIVELOG)) 
			|| type == VxxTypeConstants.VXX_TYPE_IAS_TEMPLATE  || type == VxxTypeConstants.VXX_TYPE_DBCACHE_GROUP_DEFINITION) 
			return true;
		
		return false;
	}

	/**
	 * The storage clause has no parentheses, but && binds tighter than ||, so the three exclusions
	 * apply to isStorageType alone: DATAFILE (2) is a storage type and gets false, while schema
	 * types are never affected. REDOLOGGROUP is not excluded here, unlike in supportsCreateLike,
	 * and the last clause accepts VER_WKSPC (121) but rejects VER_WKSPC_TABLES (122).
	 */
	public static boolean supportsRemove(int type) {
	    	if (isSchemaType(type) || isSecurityType(type) 
	    			|| isStorageType(type) &&
	    			type!=VxxTypeConstants.VXX_TYPE_CONTROLFILE &&
	    			type != VxxTypeConstants.VXX_TYPE_DATAFILE &&
	    			type != VxxTypeConstants.VXX_TYPE_ARCHIVELOG || 
	    			isReplicationType(type) 
	    			|| isDbCacheType(type)
	    			|| (isVerWkspcType(type) && type!=VXX_TYPE_VER_WKSPC_TABLES))
	    		return true;
	    	
		return false;
 	}

	/**
	 * Security types qualify except ROLE, and storage types qualify except CONTROLFILE,
	 * REDOLOGGROUP and ARCHIVELOG; as in supportsRemove, operator precedence ties those exclusions
	 * to isStorageType alone. So USER (16) and DATAFILE (2) return true, while ROLE (9) and
	 * CONTROLFILE (70) return false.
	 */
	public static boolean supportsShowDependencies(int type) {
	    	if (isSchemaType(type) ||
	    		(isSecurityType(type)&&type!=VxxTypeConstants.VXX_TYPE_ROLE) ||
	    		isStorageType(type)&&
	    			type!=VxxTypeConstants.VXX_TYPE_CONTROLFILE &&
	    			type != VxxTypeConstants.VXX_TYPE_REDOLOGGROUP &&
	    			type != VxxTypeConstants.VXX_TYPE_ARCHIVELOG)
	    		return true;
	    	
		return false;
	}

	/**
	 * Only TABLE, VIEW, RESOURCE_PLAN and CUBE; this does not consult isWizardCreatable, which
	 * keeps a different list.
	 */
	public static boolean supportsCreateWizard(int type) {
	    	return (type == VXX_TYPE_TABLE || 
	    	type == VXX_TYPE_VIEW || 
	    	type == VXX_TYPE_RESOURCE_PLAN ||
	    	type == VXX_TYPE_CUBE);

	}
	
	
	
	/**
	Returns the string name for the object identified by its class name.
	Always returns "UNKNOWN".
	*/
	public static String classNameToTypeName(String objectTypeClassName){

		// objectTypeClassName is never read, so any argument, null included, gives the same
		// result.
		String typeName = "UNKNOWN";
		return typeName;
	}




	/**
	 * Covers only TABLE and TABLESPACE and has no default branch, so every other index returns
	 * null, whereas typeIndextoDisplayName falls back to key 3053.
	 */
	public static String typeIndextoDisplayNameLCase(int typeIndex){
		String sName = null;

		switch (typeIndex){
		case VxxTypeConstants.VXX_TYPE_TABLE:
			sName = m_msgBundle.getMessage("4223", false);
			break;
		case VxxTypeConstants.VXX_TYPE_TABLESPACE:
			sName = m_msgBundle.getMessage("4224", false);
			break;
		}
		return sName;
	}

	/**
	 * Plural counterpart with the same two types and the same null result for all others; its keys
	 * 4225 and 4226 follow the singular keys 4223 and 4224.
	 */
	public static String typeIndextoDisplayPluralNameLCase(int typeIndex){

		String sName = null;

		switch (typeIndex){
		case VxxTypeConstants.VXX_TYPE_TABLE:
			sName = m_msgBundle.getMessage("4225", false);
			break;
		case VxxTypeConstants.VXX_TYPE_TABLESPACE:
			sName = m_msgBundle.getMessage("4226", false);
			break;
		}
		return sName;
	}
	
	
	
  }
