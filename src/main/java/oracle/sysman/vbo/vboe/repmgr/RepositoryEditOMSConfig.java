/*
 * Rewrites the OMS configuration for the repository user and registers it again, as one progress
 * step. On iAS it first resets the user's password through a privileged SQL*Plus session. It then
 * replaces the config dependency and file, configures the management region and marks success.
 * After that it adds the client repository, OMS service and database dependency, and on iAS starts
 * the service. Every exception leaves as UnexpectedActionException, including ones from steps
 * after the success flag is set.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

/**
 * Edits the OMS Configuration Parameters (SYSMAN password or Repository
 * Connection Descriptor) only.
 * 
 */
class RepositoryEditOMSConfig extends RepositoryOperation {
	RepositoryEditOMSConfig(RepositoryManagerImpl mgr) {
		super(mgr);
	}

	int getStepsCount() throws RepositoryActionException,
			java.lang.InterruptedException {
		return 1;
	}

	void execute() throws RepositoryActionException,
			java.lang.InterruptedException

	{
		RepositoryManagerImpl manager = getRepositoryManager();

		manager.setOperationSuccessful(false);
		try {
			if (manager.isIas())
				changePassword(manager);

			removeCurrentConfigDependency();
			editOMSConfigFile();
			manager.configureManagementRegion();

			manager.setOperationSuccessful(true);
			incrProgressStep();
			addClientRepository(getRepositoryUserName());
			createOMSService();
			addDependency(manager.getServerHostName(), manager.getServerSID(),
					manager.getDatabaseRealVersion());
			if (manager.isIas())
				startOMSService();
		} catch (Exception e) {
			throw new UnexpectedActionException(e);
		} finally {

			if (!manager.isOperationSuccessful()) {
				// We do not need to rollback anything here
			}
		}
	}

	private void changePassword(RepositoryManagerImpl manager) throws Exception {
		// The SQL*Plus home comes from the SQLPLUS_ORACLE_HOME system property, falling back to
		// ORACLE_HOME when that is unset.
		String oracleHome = System.getProperty("SQLPLUS_ORACLE_HOME");

		if (null == oracleHome)
			oracleHome = System.getProperty("ORACLE_HOME");

		String oracleSid = manager.getServerSID();
		String user = manager.getRepositoryUserName();
		String password = manager.getRepositoryUserPassword();

		if (isReporting()) {
			Object args[] = { user };
			logPrintln(getMessageBundle().getMessage(
					"3039", false, args));
		}

		SqlPlus sqlplus = null;
		try {
			sqlplus = new SqlPlus(oracleHome, oracleSid);
			sqlplus.connectPrivileged();
			sqlplus.changePassword(user, password);
		} finally {
			// Close errors are swallowed so they cannot replace an exception from connecting or
			// changing the password.
			try {
				if (null != sqlplus)
					sqlplus.close();
			} catch (Exception ex) {
			}
		}
	}
}
