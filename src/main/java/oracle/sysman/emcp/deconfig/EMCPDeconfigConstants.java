/*
 * Holds the strings shared by the deconfig code: environment variable names, log file names,
 * configuration modes, checkpoint names, and response-file property keys. Keys ending in a dot or
 * underscore are prefixes that callers complete with a name, as in DBCA_NODE_LIST_PREFIX+dbName.
 */
package oracle.sysman.emcp.deconfig;

import java.io.File;

public interface EMCPDeconfigConstants
{
	// Environment variables
	String ORACLE_HOME = "ORACLE_HOME";
	String LOGDIR = "LOGDIR";

	// Constants
	String CHECK_CONFIG_LOG = "emcadc_check.log";
	String CLEAN_CONFIG_LOG = "emcadc_clean.log";
	String DATE_FORMAT = "yyyy_MM_dd_HH_mm_ss";
	String DECONFIG_SILENT_FLAG = "silent";
	
	// Configuration modes
	String CFG_DBC = "CONFIG_DBCONTROL";
	String CFG_GC = "CONFIG_GRIDCONTROL";
	/**
	 * UPG_DBC and UPG_DBC_NEW are the modes under which cleanConfigDB acts on WIN_SVC_REG_DEL and
	 * UPG_TGT.
	 */
	String UPG_DBC = "UPGRADE_DBCONTROL";
	String UPG_GC = "UPGRADE_GCCONTROL";
	String UPG_DBC_NEW = "UPGRADE_DBCONTROL_NEW";
	String UPG_GC_NEW = "UPGRADE_FCCONTROL_NEW";
	String UPG_ASM = "UPGRADE_ASM";
	String LSNR_MIGRATION = "LISTENER_MIGRATION";

	// Checkpoint stages
	String WIN_SVC_REG_CRE = "WINDOWS_SERVICE_REGISTRY_CREATE";
	String WIN_SVC_REG_DEL = "WINDOWS_SERVICE_REGISTRY_DELETE";
	/**
	 * cleanConfigDB acts only on WIN_SVC_REG_CRE, WIN_SVC_REG_DEL, DBC_START and UPG_TGT; this
	 * name and the agent names reach its INVALID_CHECKPOINT message.
	 */
	String DBC_STOP = "DBCONTROL_STOP";
	String DBC_START = "DBCONTROL_START";
	String GC_REG = "GCCONTROL_AGENT_REGISTER";
	String GC_UNREG = "GCCONTROL_AGENT_UNREGISTER";
	String UPG_TGT = "UPGRADE_TARGETS";
	
	// DBCA specific properties
	String COMMON_ORACLE_HOME = "ORACLE_HOME";
	String DBCA_DB_UNIQUE_NAME_LIST = "DB_UNIQUE_NAME_LIST";
	String DBCA_CRE_MODE_PREFIX = "CREATION_MODE.";
	String DBCA_CRE_MODE_CRE = "creation";
	String DBCA_CRE_MODE_UPG = "upgrade";	
	String DBCA_NODE_LIST_PREFIX = "NODE_LIST.";
	String DBCA_SID_LIST_PREFIX = "SID_LIST.";
	String DBCA_LOCAL_SID_PREFIX = "LOCAL_SID.";
	/**
	 * cleanConfigDB shows DBUA_OLD_OH_PREFIX+dbName as the parameter name when the old home is
	 * missing.
	 */
	String DBUA_OLD_OH_PREFIX = "DBUA.OLD_OH.";
	String DBUA_OLD_LSNR_PORT_PREFIX = "DBUA.OLD_LISTENER_PORT.";
	String DBCA_ASM = "ASM";
	String DBCA_ASM_LOCAL_SID = "ASM_LOCAL_SID";
	String DBCA_ASM_SID_LIST = "ASM_SID_LIST";
	String DBCA_ASM_NODE_LIST = "ASM_NODE_LIST";
	String DBUA_ASM_OLD_OH = "DBUA.ASM_OLD_OH";
		
	// NETCA specific properties
	String NETCA_PREFIX = "NETCA_";
	String NETCA_MIGRATE_LSNR_PREFIX_LST = "NETCA_MIGRATE_LSNR_PREFIX_LIST";
	String NETCA_NODE_LIST_PREFIX = "NETCA_NODELIST_";
	String NETCA_MIG_HOME_PREFIX = "NETCA_MIGRATE_TO_HOME_";
		
	// EMCP specific properties
	String EMCP_DB_UNIQUE_NAME_LIST = "EMCP.DB_UNIQUE_NAME_LIST";
	String EMCP_CHECK_POINT_PREFIX = "EMCP.CHECK_POINT.";
	String EMCP_CONFIG_MODE_PREFIX = "EMCP.CONFIG_MODE.";
	String EMCP_ORACLE_AGENT_HOME_PREFIX = "EMCP.ORACLE_AGENT_HOME.";
	String EMCP_OLD_DB_PORT_PREFIX = "EMCP.OLD_DB_PORT.";
	String EMCP_ASM_NAME = "EMCP.ASM_NAME";
	String EMCP_OLD_ASM_PORT_PREFIX = "EMCP.OLD_ASM_PORT.";
	String EMCP_LSNR_PREFIX_LIST = "EMCP.LSNR_PREFIX_LIST";

	// Other constants
	String EMTGTCTL_UNIX = "bin" + File.separator + "emtgtctl";
	/**
	 * Relative to a home directory and built with File.separator when the interface initialises,
	 * so the separator matches the running platform.
	 */
	String EMTGTCTL_WIN = EMTGTCTL_UNIX +".bat";
	String EMTGTCTL_ARG_DELETE = "-delete";
	
	String UTF_8 = "UTF-8";
}
