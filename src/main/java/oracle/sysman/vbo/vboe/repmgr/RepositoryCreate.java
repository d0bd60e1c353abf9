/*
 * Creates a repository in two passes driven by RepositoryManagerImpl. getStepsCount does more than
 * count progress steps: it creates the local database and the repository user when requested,
 * checks database compatibility and tablespaces, and drops a user it created if anything later
 * fails, so it has to precede execute. execute then connects as the repository user and populates
 * every product. For a non-standalone repository that writes OMS configuration, execute also edits
 * the config file, registers a client repository, and creates and starts the OMS service. Vdb
 * exceptions are rewrapped throughout as the matching repmgr exceptions.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.net.common.NetGetEnv;
import oracle.sysman.emSDK.repository.repmgr.LostConnectionException;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.repository.repmgr.SQLException;
import oracle.sysman.emSDK.repository.repmgr.TransactionException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;

class RepositoryCreate extends RepositoryOperation
{
	RepositoryCreate(RepositoryManagerImpl repMgr)
	{
		super(repMgr);
	}

	/**
	 * Counts the progress steps of the creation. Creates the local
	 * database and the repository user on the way, if requested;
	 * on failure the connection is closed and a created user dropped.
	 */
	int getStepsCount()
		throws RepositoryActionException, InterruptedException
	{
		int steps = 0;
		boolean clean = false;
		RepositoryManagerImpl repMgr = getRepositoryManager();
		// A standalone repository skips the local database, repository user and OMS config steps
		// below.
		boolean isStandalone = repMgr.isStandaloneRepositoryExpected();

		// Check repository username.
		repMgr.checkRepositoryUser();

		// Reset before the try, so a flag left over from an earlier call cannot make the finally
		// drop a user this call did not create.
		m_userCreated = false;
		try
		{
			// Create local database
			if (!isStandalone)
			{
				if (repMgr.isCreateLocalDatabase())
				{
					steps++;
					String sysPassword = createLocalDatabase();
					// The returned SYS password replaces the DBA password, so connectToDba, which
					// reads it back from the manager, can log in to the new database.
					repMgr.setDbaPassword(sysPassword);
					incrProgressStep();
					connectToDba();
				}
			}

			checkForCancel();
			// Runs after any new database has been created and connected to, so the check applies
			// to that database.
			repMgr.checkDatabaseCompatibility();

			// Create repository user
			if (!isStandalone)
			{
				if (repMgr.isCreateRepositoryUser())
				{
					steps++;
					checkRepositoryTablespaces();
					createRepositoryUser();
					// Set right after creation and before granting privileges, so a failed grant
					// or any later failure still drops the new user in the finally.
					m_userCreated = true;
					grantRepositoryUserPrivileges();
					incrProgressStep();
				}
			}

			checkForCancel();
			// Called with false here, and with true in populateRepository. Example: a
			// non-standalone run that creates the database and the user and writes OMS config
			// counts 1 + 1 + 1 plus this return, so 4 gives 7 steps.
			steps += repMgr.createAllProducts(false, isStandalone);
			if (!isStandalone)
			{
				if (isWriteOMSConfigParameters())
				{
					steps++;
				}
			}

			// Reached only when every step succeeded. Any exception, including a cancel from
			// checkForCancel, leaves this false and triggers the cleanup below.
			clean = true;
		}
		catch (VdbSQLException e)
		{throw new SQLException(e);}
		catch (VdbLostConnectionException e)
		{throw new LostConnectionException(e);}
		finally
		{
			if (!clean)
			{
				disconnectFromRepository();
				if (m_userCreated)
				{
					try
					{
						// Errors while dropping are swallowed so that the exception already in
						// flight is the one that propagates.
						dropRepositoryUser();
					}
					catch (Exception ignore)
					{}
				}
			}
		}

		return steps;
	}

	void execute()
		throws RepositoryActionException, InterruptedException
	{
		RepositoryManagerImpl repMgr = getRepositoryManager();
		// Cleared first so a failure at any point leaves the operation marked unsuccessful. It is
		// set true only after connectAndPopulate returns.
		repMgr.setOperationSuccessful(false);
		try
		{
			connectAndPopulate();
			repMgr.setOperationSuccessful(true);
		}
		catch(RepositoryActionException e)
		{
			// Rethrown unchanged. These clauses come before catch(Exception) so that action
			// exceptions and cancellation are not wrapped as unexpected.
			throw e;
		}
		catch(InterruptedException e)
		{
			throw e;
		}
		catch(VdbSQLException e)
		{throw new SQLException(e);}
		catch(VdbLostConnectionException e)
		{throw new LostConnectionException(e);}
		catch(VdbTransactionException e)
		{throw new TransactionException(e);}
		catch(Exception e)
		{throw new UnexpectedActionException(e);}
	}

	private String createLocalDatabase()
		throws RepositoryActionException
	{
		RepositoryManagerImpl repMgr = getRepositoryManager();
		String sid = repMgr.getLocalDatabaseSID();
		String sysPassword = repMgr.getLocalDatabaseSysPasswd();
		String systemPassword = repMgr.getLocalDatabaseSystemPasswd();

		String returnPassword = null;
		if (isReporting())
		{
			String[] args = { sid };
			logPrintln(getMessageBundle().getMessage("3033", false, args));
		}
		boolean clean = false;
		try
		{
			DBConfigBase dbconfig = DBConfigBase.getDBConfig();
			returnPassword = dbconfig.createDatabase(repMgr.getOutput(),
													 repMgr.getLocalDatabaseTemplate(),
													 repMgr.getLocalDatabaseGlobalName(),
													 sid,
													 sysPassword,
													 systemPassword);
			// Marked clean before updateLatestCreatedSid. The 2017 error is printed only when
			// database creation fails, and the SID is recorded only after a successful create.
			clean = true;
			updateLatestCreatedSid(sid);
		}
		catch(RepositoryActionException e)
		{throw e;}
		catch(Exception e)
		{throw new UnexpectedActionException(e);}
		finally
		{
			if (!clean)
			{
				errorPrintln(getMessageBundle().getMessage("2017", false));
			}
		}
		return returnPassword;
	}

	private void connectToDba()
		throws RepositoryActionException
	{
		RepositoryManagerImpl repMgr = getRepositoryManager();
		String username = repMgr.getDbaUsername();
		String password = repMgr.getDbaPassword();
		String role = repMgr.getDbaRole();
		// The listener port for the new database's global name and SID builds the service triplet,
		// which is stored on the manager before connecting with the DBA role.
		int port = Listener.getPort(repMgr.getLocalDatabaseGlobalName(), repMgr.getLocalDatabaseSID(),NetGetEnv.getOracleHome());
		String service = repMgr.getServiceTriplet(port);
		repMgr.setService(service);

		if (isReporting())
		{
			String[] args = { username };
			logPrintln(getMessageBundle().getMessage("3001", false, args));
		}
		try
		{ repMgr.connect(username, password, service, role);}
		catch (VdbSQLException e)
		{ throw new SQLException(e);}
		catch (VdbLostConnectionException e)
		{ throw new LostConnectionException(e);}
		catch (Exception e)
		{throw new UnexpectedActionException(e);}
	}

	private void checkRepositoryTablespaces()
		throws RepositoryActionException
	{
		RepositoryManagerImpl repMgr = getRepositoryManager();
		if (isReporting())
		{
			String[] args = { repMgr.getRepositoryUserName() };
			logPrintln(getMessageBundle().getMessage("3034", false, args));
		}
		// Two flags show which stage failed. A failure in the OEM tablespace stage leaves both
		// false and prints 2018 and 2019; a failure in the temporary tablespace stage prints only
		// 2019.
		boolean clean1 = false;
		boolean clean2 = false;
		try
		{
			if (!repMgr.isOEMTablespacePresent())
			{
				if (isReporting())
				{
					String[] args = { repMgr.getDefaultTablespace() };
					logPrintln(getMessageBundle().getMessage("3035", false, args));
				}
				// The OEM tablespace is created only when the configured default equals the
				// standard default, compared ignoring case. A missing tablespace with any other
				// name is not created here.
				if (repMgr.getDefaultTablespace().equalsIgnoreCase(repMgr.getStandardDefaultTablespace()))
				{
					repMgr.createOEMTablespace();
				}
			}
			clean1 = true;
			if (!repMgr.isTemporaryTablespacePresent())
			{
				// Captured before findTemporaryTablespace, so the report can pair the configured
				// name with whatever getTemporaryTablespace returns afterwards.
				String oldName = repMgr.getTemporaryTablespace();
				repMgr.findTemporaryTablespace();
				// Report the configured and the newly selected temporary tablespace
				if (isReporting())
				{
					String newName = repMgr.getTemporaryTablespace();
					String[] args = { oldName, newName };
					logPrintln(getMessageBundle().getMessage("3036", false, args));
				}
			}
			clean2 = true;
		}
		catch (VdbSQLException e)
		{throw new SQLException(e);}
		catch (VdbTransactionException e)
		{throw new TransactionException(e);}
		catch (VdbLostConnectionException e)
		{throw new LostConnectionException(e);}
		finally
		{
			if (!clean1)
			{
				errorPrintln(getMessageBundle().getMessage("2018", false));
			}
			if (!clean2)
			{
				errorPrintln(getMessageBundle().getMessage("2019", false));
			}
		}
	}

	private void createRepositoryUser()
		throws RepositoryActionException
	{
		if (isReporting())
		{
			String[] args = { getRepositoryUserName() };
			logPrintln(getMessageBundle().getMessage("3011", false, args));
		}
		// On any exception from the manager call, the finally prints error 2006 and the exception
		// continues upward; the privilege grant below follows the same pattern with 2007.
		boolean clean = false;
		try
		{
			getRepositoryManager().createRepositoryUser();
			clean = true;
		}
		catch (VdbSQLException e)
		{throw new SQLException(e);}
		catch (VdbTransactionException e)
		{throw new TransactionException(e);}
		catch (VdbLostConnectionException e)
		{throw new LostConnectionException(e);}
		finally
		{
			if (!clean)
			{
				errorPrintln(getMessageBundle().getMessage("2006", false));
			}
		}
	}

	private void grantRepositoryUserPrivileges()
		throws RepositoryActionException
	{
		if (isReporting())
		{
			logPrintln(getMessageBundle().getMessage("3012", false));
		}
		boolean clean = false;
		try
		{
			getRepositoryManager().grantRepositoryUserPrivileges();
			clean = true;
		}
		catch (VdbSQLException e)
		{throw new SQLException(e);}
		catch (VdbTransactionException e)
		{throw new TransactionException(e);}
		catch (VdbLostConnectionException e)
		{throw new LostConnectionException(e);}
		finally
		{
			if (!clean)
			{
				errorPrintln(getMessageBundle().getMessage("2007", false));
			}
		}
	}

	private void connectAndPopulate()
		throws Exception
	{
		RepositoryManagerImpl repMgr = getRepositoryManager();
		try
		{
			connectToRepository();
			checkForCancel();
			populateRepository();
			// One progress step covers populating all products; the OMS branch below adds one more
			// step and one sub-step.
			incrProgressStep();
			checkForCancel();

			if (!repMgr.isStandaloneRepositoryExpected())
			{
				if (isWriteOMSConfigParameters())
				{
					editOMSConfigFile();
					incrProgressStep();
					incrSubProgressStep();
					checkForCancel();
					// The OMS config file is edited and the client repository registered before
					// the service is created and started.
					addClientRepository(getRepositoryUserName());
					createAndStartOMSService();
				}
			}
		}
		finally
		{
			// Runs on success and on failure; it pops only if connectToRepository actually pushed.
			disconnectFromRepository();
		}
	}
	
	private void populateRepository()
		throws Exception
	{
		if (isReporting())
		{
			String[] args = { getRepositoryUserName() };
			logPrintln(getMessageBundle().getMessage("3003", false, args));
		}
		RepositoryManagerImpl repMgr = getRepositoryManager();

		repMgr.createAllProducts(true, repMgr.isStandaloneRepositoryExpected());
	}

	// Connect to the repository in the event it isn't already connected.
	private void connectToRepository()
		throws RepositoryActionException
	{
		// Skips a second pushConnect when already connected, keeping pushes and pops balanced.
		if (!m_repositoryConnected)
		{
			try
			{
				String repositoryUser = getRepositoryUserName();
				getRepositoryManager().pushConnect(
											repositoryUser,
											getRepositoryUserPassword(),
											getService(),
											"");
				// Set before checkRepositoryPrivileges, so a privilege failure still lets
				// disconnectFromRepository pop this connection.
				m_repositoryConnected = true;
				getRepositoryManager().checkRepositoryPrivileges();
			}
			catch (VdbSQLException e)
			{throw new SQLException(e);}
			catch (VdbLostConnectionException e)
			{throw new LostConnectionException(e);}
			catch (VdbTransactionException e)
			{throw new TransactionException(e);}
		}

	}

	private void disconnectFromRepository()
		throws RepositoryActionException
	{
		if (m_repositoryConnected)
		{
			try
			{
				getRepositoryManager().popConnect();
				// Cleared only after popConnect returns; if popping fails, the flag stays true.
				m_repositoryConnected = false;
			}
			catch (VdbSQLException e)
			{throw new SQLException(e);}
			catch (VdbLostConnectionException e)
			{throw new LostConnectionException(e);}
		}
	}

	/**
	 * Set by getStepsCount once the repository user exists; it decides whether that method's
	 * failure cleanup drops the user.
	 */
	private boolean m_userCreated = false;
	/**
	 * Tracks whether this object pushed a repository connection, so each pushConnect is matched by
	 * one popConnect.
	 */
	private boolean m_repositoryConnected = false;
}
