/*
 * Removes a repository's contents and, outside standalone mode, its OMS configuration. Either the
 * repository user is dropped outright, or the code connects as that user and depopulates it. Then,
 * if a non-standalone repository is expected and OMS config writing is on, the config dependency,
 * the config file and the client repository entry are removed. getStepsCount predicts progress
 * from the same two conditions that dropRepository tests. execute clears the manager's success
 * flag first and sets it only after the whole drop finishes.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.LostConnectionException;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.repository.repmgr.SQLException;
import oracle.sysman.emSDK.repository.repmgr.TransactionException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;

class RepositoryDrop extends RepositoryOperation {
	RepositoryDrop(RepositoryManagerImpl mgr) {
		super(mgr);
	}

	int getStepsCount() throws RepositoryActionException,
			java.lang.InterruptedException {
		int iCount = 0;
		RepositoryManagerImpl manager = getRepositoryManager();
		boolean standalone = manager.isStandaloneRepositoryExpected();

		// Dropping the user counts as one step; otherwise the count comes from dropAllProducts
		// called with false and the standalone flag. Example: dropAllProducts returns 3, not
		// standalone, config writing on, so 3 + 1 = 4.
		if (getRepositoryManager().isDropRepositoryUser())
			iCount++;
		else
			iCount += manager.dropAllProducts(false, standalone);

		if (!standalone && isWriteOMSConfigParameters())
			iCount++;

		return iCount;
	}

	void execute() throws RepositoryActionException,
			java.lang.InterruptedException

	{
		RepositoryManagerImpl manager = getRepositoryManager();
		boolean standalone = manager.isStandaloneRepositoryExpected();

		// Initialize the operation status to false before we start the
		// operation. We will set this to true when we are done

		manager.setOperationSuccessful(false);

		try {
			// The managed OMS is stopped before any repository data is removed, and only when a
			// standalone repository is not expected.
			if (!standalone)
				stopManagedOMS();

			dropRepository();

			manager.setOperationSuccessful(true);
		} catch (RepositoryActionException rae) {
			// emSDK exceptions are rethrown unchanged. These catches must come before the generic
			// Exception catch, which would otherwise wrap them.
			throw rae;
		} catch (java.lang.InterruptedException ie) {
			throw ie;
		} catch (VdbSQLException sqle) {
			// wrap in emSDK version of the exception
			throw new SQLException(sqle);
		} catch (VdbLostConnectionException le) {
			// wrap in emSDK version of the exception
			throw new LostConnectionException(le);
		} catch (VdbTransactionException te) {
			// wrap in emSDK version of the exception
			throw new TransactionException(te);
		} catch (Exception e) {
			throw new UnexpectedActionException(e);
		} finally {

			if (!manager.isOperationSuccessful()) {
			}
		}
	}

	private void dropRepository() throws Exception {
		RepositoryManagerImpl manager = getRepositoryManager();

		if (manager.isDropRepositoryUser()) {
			dropRepositoryUser();
			incrSubProgressStep();
		} else
			connectAndDepopulate();

		incrProgressStep();

		if (!manager.isStandaloneRepositoryExpected() && isWriteOMSConfigParameters()) {
			removeCurrentConfigDependency();
			clearOMSConfigFile();
			incrProgressStep();
			incrSubProgressStep();
			removeClientRepository(getRepositoryUserName());
		}
	}

	private void connectAndDepopulate() throws Exception {
		RepositoryManagerImpl manager = getRepositoryManager();

		// popConnect runs only when pushConnect succeeded, so a failed connect never pops a
		// connection it did not push.
		boolean connected = false;
		boolean privileged = false;
		try {
			manager.pushConnect(getRepositoryUserName(),
					getRepositoryUserPassword(), getService(), "");
			connected = true;
			// Cancellation is checked after connecting and before any data is depopulated.
			checkForCancel();
			depopulateRepository();
		}
		finally {
			if (connected)
				manager.popConnect();
		}
	}
}
