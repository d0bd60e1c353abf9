package oracle.install.db.deinstall.core;

import java.util.Properties;

import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * This class contains methods related to removing clusterware installation.
 */
public class CleanClusterware {
	
	/**
	 * True only when the platform group is -3, which selects the Windows path.
	 */
	private static boolean s_bIsWindows = -3 == OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

	/**
	 * Cleans clusterware environment settings; currently does nothing.
	 */
	private void cleanEnvironments() {
	}
	/**
	 * Cleans clusterware registry entries; currently does nothing.
	 */
	private void cleanRegistry() {
	}

	/**
	 * Call this method if need to perform cleanInstall operation.
	 */
	public void removeProduct(Properties properties) {
		cleanEnvironments();
		cleanClusterwareInstall();
	}
	/*
	* Public API for removing Clusterware Installation.
	*/
	public void cleanClusterwareInstall() {

		new OiixPlatform();
		OiixPlatform.getCurrentPlatform();
    
		// Off Windows this removal does nothing.
		if(s_bIsWindows){
			cleanClusterwareInstallWin();
		}
	}
	
	/**
	 * Public API for removing Clusterware Installation for Windows
	 */
	public void cleanClusterwareInstallWin() {
		cleanRegistry();
	}
}
