/*
 * Names every message key the deconfiguration tool looks up; each constant's value equals its own
 * name. Callers pass these to EMCPDeconfigResourceBundleManager.getString, and the same constants
 * key the rows in EMCPDeconfigRscBndl. A constant with no row there reaches the user as its raw
 * key text.
 */
package oracle.sysman.emcp.deconfig.rsc;

/**
 * Constants for use with EMCPDeconfigRscBndl and EMCPDeconfigResourceBundleManager classes
 * To add a new IDs or modify existing ones, change here as well as in resource bundle
 *  (EMCPDeconfigRscBndl class)
 * 
 */

final public class EMCPDeconfigRscBndlID {
	/**
	 * Private, so the class serves only as a holder of constants.
	 */
	private EMCPDeconfigRscBndlID() {
	}

	
	/**
	 * The bundle rows refer to these constants rather than to literals, so a value can change
	 * without breaking lookups. Each value must stay unique, or two rows end up sharing one key.
	 */
	public static final String DB_MANAGED_BY_CA = "DB_MANAGED_BY_CA";  
	public static final String SKIPPING_CHECKPOINT = "SKIPPING_CHECKPOINT";
	public static final String SPECIFY_CA_PATH = "SPECIFY_CA_PATH";
	public static final String CA_CLEAN_PHASE = "CA_CLEAN_PHASE";
	public static final String INVALID_PARAM = "INVALID_PARAM";
	public static final String INVALID_CHECKPOINT = "INVALID_CHECKPOINT";
	public static final String DBC_CLEAN_PHASE = "DBC_CLEAN_PHASE";
	public static final String EMCTL_MISSING = "EMCTL_MISSING";
	public static final String EMCA_DECONFIG_START = "EMCA_DECONFIG_START";
	public static final String EMCA_DECONFIG_FINISH = "EMCA_DECONFIG_FINISH";
	public static final String EMCA_CHECK_DB =  "EMCA_CHECK_DB";
	public static final String EMCA_CHECK_ASM = "EMCA_CHECK_ASM";
	public static final String EMCA_CHECK_LSNR = "EMCA_CHECK_LSNR";
	public static final String PROVIDE_PROPERTY = "PROVIDE_PROPERTY";
	public static final String ORIGINAL_LSNR_PORT = "ORIGINAL_LSNR_PORT";
	public static final String ORIGINAL_ASM_LSNR_PORT = "ORIGINAL_ASM_LSNR_PORT";
	public static final String CLEAN_ASM = "CLEAN_ASM";
	public static final String CLEAN_LSNR = "CLEAN_LSNR";
	public static final String UPDATED_LSNR_TARGET = "UPDATED_LSNR_TARGET";
	public static final String UPDATED_LSNR_TARGET_FAILED = "UPDATED_LSNR_TARGET_FAILED";
	public static final String UPDATE_ASM_FAILED = "UPDATE_ASM_FAILED";
	public static final String UPDATE_ASM_SUCC = "UPDATE_ASM_SUCC";
	public static final String UPDATE_DB_FAILED = "UPDATE_DB_FAILED";
	public static final String UPDATE_DB_SUCC = "UPDATE_DB_SUCC";
	public static final String NO_LSNR_TO_MIGRATE = "NO_LSNR_TO_MIGRATE";
	public static final String LSNR_TO_MIGRATE = "LSNR_TO_MIGRATE";
	public static final String NO_ASM_TO_UPDATE = "NO_ASM_TO_UPDATE";
	public static final String ASM_TO_UPDATE = "ASM_TO_UPDATE";
	public static final String NO_ASM_PORT = "NO_ASM_PORT";
	public static final String NO_DB_PORT = "NO_DB_PORT";
	public static final String NO_CA_PATH = "NO_CA_PATH";
	public static final String NO_DB_TO_UPDATE = "NO_DB_TO_UPDATE";
	public static final String DB_TO_UPDATE = "DB_TO_UPDATE";
	public static final String SKIPPING_GC_REG = "SKIPPING_GC_REG";
	public static final String SKIPPING_GC_UNREG = "SKIPPING_GC_UNREG";      
}
