/*
 * Shared constants for the package. They cover permission names paired with bit masks, object type
 * names, incomplete-state flags, directory and environment-key names used to build paths, and
 * configuration property keys for logging, the thread pool, logon mode and ORB setup, together
 * with some default values. The int masks are distinct powers of two, so they combine with bitwise
 * OR and are tested with AND. FILE_SEPARATOR is the only value computed at runtime: it is read
 * from a system property when the class initialises.
 */
package oracle.sysman.vxx;

public class VxxConst {
	

	public static final String PERM_TYPE_NONE		= "NONE";
	public static final String PERM_TYPE_VIEW		= "VIEW";
	public static final String PERM_TYPE_MODIFY		= "MODIFY";
	public static final String PERM_TYPE_FULL		= "FULL";
 
	/**
	 * Each mask holds a single distinct bit. For example, PERM_MASK_VIEW | PERM_MASK_FULL is 5,
	 * and (5 & PERM_MASK_MODIFY) == 0 shows that MODIFY is absent.
	 */
	public static final int PERM_MASK_NONE = 0x00000000;
	public static final int PERM_MASK_VIEW = 0x00000001;
	public static final int PERM_MASK_MODIFY = 0x00000002;
	public static final int PERM_MASK_FULL = 0x00000004;
	
	public static final String OBJ_TYPE_JOB = "JOB";
	public static final String OBJ_TYPE_EVENT = "EVENT";
	public static final String OBJ_TYPE_GROUP = "GROUP";
	public static final String OBJ_TYPE_USER = "OEM_USER";
	public static final String OBJ_TYPE_TARGET = "TARGET";

	public static final String OBJ_OWNER_SYSTEM = "<SYSTEM>";
	
	/**
	 * INCOMPLETE_NONE is zero, so a value equals it only when neither flag bit is set; both flags
	 * together give 3.
	 */
	public static final int INCOMPLETE_NONE = 0x00000000;
	public static final int INCOMPLETE_DESTINATION = 0x00000001;
	public static final int INCOMPLETE_PARAMETER = 0x00000002;
	
	public static final String GROUP_OWNER_DELIMITER = ":";
	/**
	 * Taken once from the standard file.separator property at class initialisation, for example
	 * "/" on Unix-like systems and "\" on Windows.
	 */
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");
	public static final String MIGRATION_SCRIPT_HOME = "MIGRATION_SCRIPT_HOME";
	public static final String ORACLE_HOME = "ORACLE_HOME";
	public static final String SYSMAN_HOME = "sysman";
	public static final String CONFIG_SUBDIR = "config";
	public static final String ADMIN_SUBDIR = "admin";
	public static final String MIGRATION_SUBDIR = "migration";
	public static final String TEMP_SUBDIR = "temp";
	public static final String OMS_AGENT_KEY = "static";
	
	public static final String 	LOGGING_ENABLED = "LOGGING.ENABLED";
	public static final String	LOGGING_DIR	= "LOGGING.DIR";
	public static final String	LOGGING_FILENAME = "LOGGING.FILENAME";
	public static final String	LOGGING_MAX_SIZE = "LOGGING.MAX_SIZE";
	public static final String 	LOGGING_MAX_FILE_CNT = "LOGGING.MAX_FILE_CNT";
	public static final String	LOGGING_SAVE_PREVIOUS_LOG = "LOGGING.SAVE_PREVIOUS_LOG";
	
	/**
	 * Default values sit beside the logging keys they pair with; this class does not state units
	 * for the numbers.
	 */
	public static final int 	DEFAULT_LOGGING_MAX_SIZE = 50;
	public static final int		DEFAULT_LOGGING_MAX_FILE_CNT = 2;
	public static final boolean	DEFAULT_LOGGING_SAVE_PREVIOUS_LOG = false;
	public static final String	DEFAULT_LOGGING_SUBDIR = "log";
	
	public static final String THREADPOOL_MINTHREADS = "THREADPOOL.MIN_THREADS";
	public static final String THREADPOOL_MAXTHREADS = "THREADPOOL.MAX_THREADS";
	
	public static final String OMS_LOGON_MODE = "OMS.LOGIN.MODE";
	public static final int STANDALONE_MODE = 0;
	public static final int CONNECTED_MODE = 1;
	
	public static final String VISI_ORB_LISTEN_PORT_PROPERTY = "OAport";
	public static final String VISI_ORB_LISTEN_IP_PROPERTY = "OAipAddr";
	/**
	 * These are the standard Java CORBA system property names that select the ORB implementation
	 * class and its singleton class.
	 */
	public static final String ORB_CLASS_PROPERTY = "org.omg.CORBA.ORBClass";
	public static final String ORB_SINGLETON_CLASS_PROPERTY = "org.omg.CORBA.ORBSingletonClass";
	public static final String VISI_ORB_CLASS_NAME = "com.visigenic.vbroker.orb.ORB";
	public static final String MULTI_NIC_ENABLED = "MULTI_NIC.ENABLED";
	public static final int SOCKET_LISTEN_BACKLOG_SIZE = 50;
}
