/*
 * Holds the English message patterns for the deconfiguration tool as a list bundle keyed by the
 * EMCPDeconfigRscBndlID constants. getResBundle loads the bundle named by
 * EMCPDeconfigResourceBundleManager.EMCA_D_RB_NAME for the default locale and caches it in a
 * static field. The manager calls getResBundle once, when it loads.
 */
package oracle.sysman.emcp.deconfig.rsc;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

public class EMCPDeconfigRscBndl extends ListResourceBundle {
	/**
	 * This is where we cache loaded resource bundle
	 */
	static ResourceBundle ms_rbBundle = null;

	
	/**
	 * Each row pairs an ID with a MessageFormat pattern: {n} becomes the n-th argument, and a
	 * doubled single quote prints one quote. Example: SKIPPING_CHECKPOINT with {"backup", "orcl"}
	 * reads "Skipping operation 'backup' for database orcl". A key used through the manager but
	 * missing here is shown as the key itself.
	 */
	static final Object[][] resources = {
           {EMCPDeconfigRscBndlID.DB_MANAGED_BY_CA, "Database {0} is being managed by the Enterprise Manager Grid Control Agent located at {1}"},
           {EMCPDeconfigRscBndlID.SKIPPING_CHECKPOINT, "Skipping operation ''{0}'' for database {1}"},
           {EMCPDeconfigRscBndlID.SPECIFY_CA_PATH, "Specify the path for the Oracle home of the Enterprise Manager Grid Control Agent managing the database {0}"},
           {EMCPDeconfigRscBndlID.CA_CLEAN_PHASE, "Updating Enterprise Manager Grid Control Agent targets for database {0}"},
           {EMCPDeconfigRscBndlID.INVALID_PARAM, "Invalid parameter value: {0}={1}"},
           {EMCPDeconfigRscBndlID.INVALID_CHECKPOINT, "Invalid operation: {0}"},
           {EMCPDeconfigRscBndlID.DBC_CLEAN_PHASE, "Updating Enterprise Manager Database Control configuration for database {0}"},
           {EMCPDeconfigRscBndlID.EMCTL_MISSING, "{0} script does not exist. Enterprise Manager Database Control will not be stopped"},
           {EMCPDeconfigRscBndlID.EMCA_DECONFIG_START, "Enterprise Manager Configuration Assistant START"},
           {EMCPDeconfigRscBndlID.EMCA_DECONFIG_FINISH, "Enterprise Manager Configuration Assistant END"},
           {EMCPDeconfigRscBndlID.EMCA_CHECK_DB, "Checking configuration for database {0}"},
           {EMCPDeconfigRscBndlID.EMCA_CHECK_ASM, "Checking configuration for ASM {0}"},
           {EMCPDeconfigRscBndlID.EMCA_CHECK_LSNR, "Checking configuration for listener {0}"},
           {EMCPDeconfigRscBndlID.PROVIDE_PROPERTY, "Specify the property {0}"},
           {EMCPDeconfigRscBndlID.ORIGINAL_LSNR_PORT, "Original listener port for database {0}"},
           {EMCPDeconfigRscBndlID.ORIGINAL_ASM_LSNR_PORT, "Original listener port for ASM"},
           {EMCPDeconfigRscBndlID.CLEAN_ASM, "Updating Enterprise Manager ASM targets (if any)"},
           {EMCPDeconfigRscBndlID.CLEAN_LSNR, "Updating Enterprise Manager listener targets (if any)"},
           {EMCPDeconfigRscBndlID.UPDATED_LSNR_TARGET, "Updated Enterprise Manager targets for listeners with prefix {0}"},
           {EMCPDeconfigRscBndlID.UPDATED_LSNR_TARGET_FAILED, "Failed to update Enterprise Manager targets for listeners with prefix {0}"},
           {EMCPDeconfigRscBndlID.UPDATE_ASM_FAILED, "Failed to update Enterprise Manager targets for ASM {0}"},
           {EMCPDeconfigRscBndlID.UPDATE_ASM_SUCC, "Updated Enterprise Manager targets for ASM {0}"},
           {EMCPDeconfigRscBndlID.UPDATE_DB_FAILED, "Failed to update Enterprise Manager configuration for database {0}"},
           {EMCPDeconfigRscBndlID.UPDATE_DB_SUCC, "Updated Enterprise Manager configuration for database {0}"},
           {EMCPDeconfigRscBndlID.NO_LSNR_TO_MIGRATE, "No Enterprise Manager listener targets to migrate"},
           {EMCPDeconfigRscBndlID.LSNR_TO_MIGRATE, "Will update Enterprise Manager targets for listeners with prefix {0}"},
           {EMCPDeconfigRscBndlID.NO_ASM_TO_UPDATE, "No Enterprise Manager ASM targets to update"},
           {EMCPDeconfigRscBndlID.ASM_TO_UPDATE, "Will update Enterprise Manager targets for ASM {0}"},
           {EMCPDeconfigRscBndlID.NO_ASM_PORT, "No port specified for the original or previous listener servicing ASM"},
           {EMCPDeconfigRscBndlID.NO_DB_PORT, "No port specified for the original or previous listener servicing database {0}"},
           {EMCPDeconfigRscBndlID.NO_CA_PATH, "No path specified for the Enterprise Manager Grid Control Agent managing the database {0}"},
           {EMCPDeconfigRscBndlID.NO_DB_TO_UPDATE, "No Enterprise Manager configuration to be updated for any database(s)"},
           {EMCPDeconfigRscBndlID.DB_TO_UPDATE, "Will update the Enterprise Manager configuration for the following database(s): {0}"},
           {EMCPDeconfigRscBndlID.SKIPPING_GC_REG, "target registration with Grid Control Agent"},
           {EMCPDeconfigRscBndlID.SKIPPING_GC_UNREG, "target de-registration with Grid Control Agent"},
           	};

	/**
	 * Overriding getContents
	 */
	protected Object[][] getContents() {
		// Returns the shared array itself, so every instance, including the _en subclass, serves
		// the same rows.
		return resources;
	}

	/**
	 * Return root ResourceBundle that holds strings for on-the-fly dynamic text
	 * generation
	 */
	public static ResourceBundle getResBundle() {
		// Returns the cached bundle after the first successful load. A failed load leaves the
		// cache null and returns null, so the next call tries again.
		if (null != ms_rbBundle)
			return ms_rbBundle;

		try {
			// Looks up by name instead of returning this class, so a locale subclass such as
			// EMCPDeconfigRscBndl_en is chosen when the default locale matches it.
			ms_rbBundle = ResourceBundle.getBundle(EMCPDeconfigResourceBundleManager.EMCA_D_RB_NAME, Locale
					.getDefault());

			return ms_rbBundle;
		} catch (Exception ex1) {
			ms_rbBundle = null;
			return ms_rbBundle;
		}
	}
}
