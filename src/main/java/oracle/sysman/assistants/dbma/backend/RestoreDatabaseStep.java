package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.OratabOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;
import oracle.sysman.emcp.exception.EMConfigException;

// Step that restores the old database:
//        1) connect as SYSDBA to the database
//        2) shut down the database
//        3) run the restore script if the backup was taken by DBUA
//        4) restore the instance entries and cluster configuration of the old database
//        5) update the network files
//------------------------------------------------------------------------------------------------------------------//
 public class RestoreDatabaseStep extends BasicStep
{
	public static final String LOG_FILENAME = "RestoreDatabaseStep.log";
	/**
	 * Constructor
	 */

	public  RestoreDatabaseStep()
	{
		super(DBMAStepID.RESTORE_DATABASE_STEP);
	}
	
	/**
	 * Get the step log file name
	 * @return step log file name
	 */
	public String getStepLogFileName()
	{
		return LOG_FILENAME;
	}	
	
    /**
	 * Executes the step.
	 * @param  stepContext context information of step
	 * @throws StepExecutionException
	 * @see BasicStep#executeImpl(StepContext)
	 */	

	public void executeImpl(StepContext stepContext)
			throws StepExecutionException, InterruptedException 
	{ 
		try
		{	
			CompManager 	compManager	= (CompManager)stepContext; 
			Database		database	= compManager.getDatabase();

			StepErrorHandler errHandler = stepContext.getStepErrorHandler();
			boolean			 bOPS		= database.isOPS();
			ClusterUtils 	cUtils		= compManager.getClusterUtils();
			// A non-null backup location is what marks the backup as taken by DBUA; the script and
			// EM-config decisions below also require getBackupStatus() to be true.
			boolean	backupDonebyDBUA	= (database.getBackupLocation() != null);
				Trace.out("clear all errors before restore operation");
				errHandler.clearErrors();
				errHandler.setErrorListener(this);
				StepSQLInterface engine = stepContext.getStepSQLInterface();
				CommonAttributes commAttr = stepContext.getCommonAttributes();
        
				// Remember the caller's ignorable-error setting; it is put back only after the
				// local shutdown succeeds, so if that shutdown throws, errors stay ignorable for
				// the rest of the step.
				boolean bIgnorableState = errHandler.isAnyErrorIgnorable();
				// Connection failures are swallowed because the old database may already be down;
				// restore has to go on without a live session.
				try
				{
					// to set connect 
					errHandler.setAnyErrorIgnorable(true);  
					engine.connect(CommonAttributes.SYSDBA_USER_NAME,commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
					engine.setEchoOn();
				}
				catch(Exception e)
				{}
    
				// Logging and spool are set after the connect attempt, so they apply even when the
				// connect failed.
				engine.setSqlStepLogging(getStepLogFileName());
				// Set Spool for the error messages.
 				engine.setSpool(getStepLogFile()); 
				
				OsUtils osUtls = OsUtilsBase.getOsUtils();
				
				// delete Welcome to 10g page if exists
				osUtls.deleteFile(compManager.getWelcomeTo10gPath());

				// Delete the EM configuration unless the backup was done by DBUA and succeeded.
				if (!backupDonebyDBUA || !database.getBackupStatus())
					removeEMConfiguration(stepContext);
				
				// The cluster-wide stop is tried first; if it fails, it is retried below with the
				// other configuration version.
				try
				{
					if (bOPS)
					{
						Trace.out("Shutdown the cluster database");
						ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(commAttr.getGlobalDBUniqueName(), stepContext.getClusterUtils());
						database.setCredentialsToCDBUtils(cdbUtils);
						cdbUtils.stop();
					}
				}
				catch(Exception e)
				{
					Trace.out(e);
					String msg = e.getMessage();
					try 
					{
						// Retry the shutdown with the other configuration version.
						ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(commAttr.getGlobalDBUniqueName(), stepContext.getClusterUtils());
						// Set config version other than the one that failed.
						if(database.isDBon10g())
							cdbUtils.setVersion(Version.get101Version());
						else
							cdbUtils.setVersion(Version.get92Version());
						database.setCredentialsToCDBUtils(cdbUtils);
						cdbUtils.stop();
						// A null message means the retry succeeded, so neither failure is reported
						// to the user.
						msg = null;
					}
					catch(Exception ex)
					{
						// Both the first and the retry error are shown together.
						msg = msg + "\n" + ex.getMessage();
					}

					if (msg != null)
					{
						Trace.out("shutdown gave foll err:" + msg);
						compManager.getMessageHandler().showMessage(msg);
					}
				}
				
				try
				{
					Trace.out("Shutdown the local instance");
					// The local instance is shut down even after a cluster stop, covering the
					// non-cluster case and any instance still up.
					database.databaseShutdown(stepContext, 1);
					
					errHandler.setAnyErrorIgnorable(bIgnorableState);
				}
				catch(Exception e)
				{
					Trace.out(e);
					String msg = e.getMessage();
					if (msg != null)
					{
						Trace.out("shutdown gave foll err:" + msg);
						compManager.getMessageHandler().showMessage(msg);
					}
				}

				String spfile = database.getSpfile();

	            // Delete the file only if its a file no raw
	            if (spfile != null &&
	            	!spfile.trim().equals("") &&
	                !cUtils.isRaw(spfile))
	            {
				  Trace.out("Spfile deleted");
				  osUtls.deleteFile(spfile);
	            }

				// if dbua is backing up db then just run the script
				if (backupDonebyDBUA && database.getBackupStatus())
				{
					String progArray[] = new String[1];
					progArray[0] = database.getRestoreFile();
					Trace.out("Running the backup script"+ progArray[0]); 
  
					try 
					{
						osUtls.execProg(progArray);						
					}
					catch (IOException e) 
					{
						Trace.out("exception during script execution:=" + e.getMessage());
						// Example: SID "orcl" gives <logging folder>/Restore_ORCL_Error.err, and
						// the dialog points the user at that file.
						String scriptErrorPath= compManager.getLoggingFolder() + CompManager.FILE_SEPARATOR 
							+ "Restore_"+ (database.getSID()).toUpperCase()+ "_Error.err";

						osUtls.writeCommandIntoFile(scriptErrorPath,e.getMessage());  // write to a file 
						ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
						String[] args = new String[1];
						args[0] = scriptErrorPath;
						compManager.getMessageHandler().showMessage(MessageFormat.format (msgBundle.getString("RESTORE_ERROR_FILE"), args));  // show dialog
					}
				} 
				  
		   // Delete the SYSAUX datafile unless it is on a raw device.
		   Trace.out("ResotoreDb: Removing the SYSAUX tablespace");
		   String datafile = database.getSysauxTbsLocation();
		   // The SYSAUX datafile created during upgrade is removed unless it sits on a raw device.
		   if (datafile != null && !cUtils.isRaw(datafile))
		           osUtls.deleteFile(datafile);
		   
		   // With no oratab entry there is no instance registration to restore and no network
		   // files to update.
		   if (!compManager.noEntryinOratab())
		   {
			   try
			   {
				   // Settings are restored in every case except a non-cluster Windows database
				   // with a successful backup, where the instance entry already belongs to the old
				   // home.
				   if(!database.getBackupStatus() || !OsUtilsBase.isWindows() ||  database.isOPS())
				   {
				   	restoreSettings(stepContext);
				   }
			   }
			   catch(Exception e) // The exception is caught so that the restore
								 //  can proceed even if Db is non-operational
			   {
			   	Trace.out(e);
			   }

			   // For cluster databases the equivalent work was done inside restoreSettings.
			   if(!database.isOPS())//already done for OPS
			   {
				   
				   // Delete the lock file for old.. 
				   String lkFile =	compManager.getNewOracleHome()
					   + CompManager.FILE_SEPARATOR +"dbs"
					   + CompManager.FILE_SEPARATOR +"lk"
					   + (database.getSID()).toUpperCase();
				   // The lock file name uses the uppercased SID, e.g. dbs/lkORCL under the new
				   // Oracle home.
				   osUtls.deleteFile(lkFile); 
				   //In case DS registration option was selected update the DS registration state.
				   stepContext.setContextOperation(1);
				   if(stepContext.isDSRegistrationSelected())
				   {
					   stepContext.setDSRegistered(stepContext.getNetworkUtil().isDBRegistered(commAttr.getDBName()));
				   }
				   //Update Net Files, Tnsnames, Listener etc.
				   BasicStep preStep = StepFactory.getBasicStep( StepID.UPDATE_NET_FILES );
				   // Network files are updated through the separate UPDATE_NET_FILES step so
				   // listener and tnsnames entries point back at the old home.
				   callStep(preStep,stepContext,10);
			   }				
		   }
		}
		catch(Exception e)
		{
			Trace.out(e);
			Trace.out("...Restore Opertion was not aborted due to the above error");
		}	
	}
	
	//-------------------------------------------------//
	/**
	 * This function restore all settings except *Datafiles* of old database
	 */
	//-------------------------------------------------//
    private void restoreSettings(StepContext stepContext)
	    throws SQLFatalErrorException, InterruptedException, IOException
	{
		// NEW instance name
		String sid 			= stepContext.getCommonAttributes().getSID();
		String passwordFile	= null;

		CompManager cmpmgr = (CompManager) stepContext;
		Database database = cmpmgr.getDatabase();
		MessageHandler messgHandler = cmpmgr.getMessageHandler();
		
		String oldOracleHome = database.getOldOracleHome();
		boolean bOPS = cmpmgr.getDatabase().isOPS();
		BasicStep preStep = null;
		OsUtils osUtls = OsUtilsBase.getOsUtils();
		
		if (!bOPS)
		{
			// stop the service related to the sid (so as to remove the sid successfully, for windows)
			osUtls.stopSidService(sid);
			
			// Get the Instance Entry Manipulator (Windows: Oradim, and *nix: Oratab)
			InstanceEntryManipulator instanceEntryObj =
				InstanceEntryManager.getInstanceEntryManipulator(cmpmgr.getNewOracleHome()); // Get new
			try
			{
				// delete the password file of the new sid.
				Trace.out("Delete the password file of the new sid");
				// The password file is looked up through the new-home manipulator, so it is the
				// new home's file that is removed.
				passwordFile = instanceEntryObj.getPasswordFile(sid);
				osUtls.deleteFile(passwordFile);

				// No need to keep/delete/create anything if no entry exists in oratab file for UNIX
				// for in-place upgrade, old database will be restored in source location, no need to remove the new sid instance as well
				if((!cmpmgr.noEntryinOratab()) && OsUtilsBase.isUnix() && !cmpmgr.isInplaceUpgrade())
				{
					// remove the new sid instance first
					Trace.out("remove new sid instance: " + sid);
					instanceEntryObj.removeEntry(sid);
	
					Trace.out("remove new sid from registry");
					instanceEntryObj.deleteSidFromRegistry(sid);
	
					// wait for process of removeSid() finished
					waitForSidOperationComplete(instanceEntryObj, sid, messgHandler, false);
				}
			}
			catch(InstanceAccessException iae)
			{
				Trace.out(iae);

				// The dialog gives the user the exact command to remove the entry by hand; it is
				// shown only on Windows.
				String removeCommand = instanceEntryObj.getRemoveEntryToScript(sid);
				if (OsUtilsBase.isWindows()) {
					handleInstanceAccessException(iae.getMessage(), removeCommand);
				}
								
			}

			// Get the Instance Entry Manipulator (again, for old oracle home)
			instanceEntryObj =
				InstanceEntryManager.getInstanceEntryManipulator(oldOracleHome);
			try
			{
				if(OsUtilsBase.isWindows()) {
					// Set the correct Oradim Home.
					Oradim oradim = (Oradim)instanceEntryObj;
					// Oradim must run from the new home while renaming the entry back, even though
					// the manipulator was obtained for the old home.
					oradim.setOradimHome(cmpmgr.getNewOracleHome()); // Set new before rename
				}

				// Add the old sid back.
				if(!cmpmgr.isInplaceUpgrade()) // Nothing to do for IPU
				{
					// If the os is windows then rename the entry back.
					if(OsUtilsBase.isWindows() && !database.getBackupStatus())
					{
						Trace.out("Calling renameEntry() for instance " + sid);
						
						instanceEntryObj.renameEntry(sid, sid, false, false, database.isDBon10g(), false);
						Trace.out("Finished");
					}
					else // otherwise add the entry back
					{
						Trace.out("Add back the old sid instance: " + sid);
						instanceEntryObj.addEntry(sid, false);
			
						Trace.out("Add back the old sid to registry");
						instanceEntryObj.addSidToRegistry(sid);
					}
				}
				// Start the service once the sid is present
				if(waitForSidOperationComplete(instanceEntryObj, sid, messgHandler, true))
					osUtls.startSidService(sid);
			}
			catch (InstanceAccessException iae)
			{
				Trace.out(iae);

				String renameCmmd = instanceEntryObj.getRenameEntryToScript(sid, sid, false, false, database.isDBon10g(), false);
				if (OsUtilsBase.isWindows()) {
					handleInstanceAccessException(iae.getMessage(), renameCmmd);
				}
				
			}
		}
		else // Running Cluster
		{
		    try 
		    {
			    CommonAttributes comnAttr = cmpmgr.getCommonAttributes();
			    InitParamAttributes initAttr = cmpmgr.getInitParamAttributes();
			    initAttr.getInitParameterFile();
	
			    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

				String dbName		 = comnAttr.getDBUniqueName();
				String gdbName		 = comnAttr.getGlobalDBUniqueName();
				String[] nodeNames	 = opsAttr.getNodeNames();
				String[] instNames 	 = opsAttr.getInstanceNames();
				ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
				ClusterUtils		 cUtils  = cmpmgr.getClusterUtils();

				HAService[] haServices = null;
				VIPAddress   dbCluVIPAddr = null;
	
				// Create the utilities object on demand if the attributes hold none.
				if (cdbUtils == null)
						cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
				  
				//We dont get the ha services and db cluster alias in case of
				//backup done by dbua.
				if(!database.getBackupStatus())
				{

					try
					{
	 					// Get ha services from cdbUtils.	
						haServices = cdbUtils.getHAServices();
	
						if(haServices!=null && haServices.length > 0)
						{ 
							Trace.out("HA services found for the database");
  
							for(int i=0;i<haServices.length; i++)
							{
								 Trace.out(""+(i+1) + ". " + haServices[i].getString());
							}
						}
					}
					catch(ServiceException e)
					{
						Trace.out("Failed to get HAServices");
						Trace.out(e); 
					}
  
					try
					{
						// Get DB cluster alias from cdbUtils.
						dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
					
						if(dbCluVIPAddr!=null)
						{
							// Interfaces are joined with a leading "|" each, e.g. "|eth0|eth1",
							// for the trace line only.
							String ifs[] = dbCluVIPAddr.getInterfaces();
							String ifstr = "";
							if(ifs!=null)
							{
							    for(int i=0;i<ifs.length; i++)
							    {
									ifstr = ifstr + "|"+ifs[i];
							    }
							}

							Trace.out("db cluster alias exists: name="+dbCluVIPAddr.getVIPName() +" " + dbCluVIPAddr.getAddressAsString()+"/"+dbCluVIPAddr.getNetmask() + ifstr);
						}
					}
					catch(ConfigurationException e)
					{
						Trace.out("Failed to get db cluster alias");
						Trace.out(e); 
					}
				}

			   boolean bNewOHShared = ClusterUtils.isShared(cmpmgr.getNewOracleHome(), nodeNames);
		
			   InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(cmpmgr.getNewOracleHome(), bNewOHShared);
			   OsUtilsBaseOPS.getOsUtilsOPS();

			   // needed getIsAutoStartAfterRemoveEntryCall() method only on *nix
			   boolean[] isAutoStarts = new boolean[nodeNames.length];
			   
			   // On Windows, when the backup was not done by the user, stop the
			   // services of the instances first.
			   if(!cmpmgr.isInplaceUpgrade())
			   {
					if(OsUtilsBase.isWindows())
					{
						if (!database.getBackupStatus())
						{
							OradimOPS oradimOps = (OradimOPS)InstanceEntryManagerOPS.getInstanceEntryManipulator(cmpmgr.getNewOracleHome(), bNewOHShared);

							String oh = comnAttr.getOracleHome();

							// instNames is indexed by node, so nodeNames and instNames must have
							// the same length and order.
							for(int node = 0; node < nodeNames.length; node++)
							{
								Trace.out("Stopping the service on "+ nodeNames[node] + " for sid " + instNames[node] + "...");

								if(!oradimOps.stopSidService(instNames[node], nodeNames[node], oh))
								{
									String FAIL_STOP_SVC_MSG = "DBUA failed to stop OracleService{0} on node {1}. Please manually stop the service.";

									FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG,
										new String[]{instNames[node], nodeNames[node]});

									messgHandler.showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
								}
								Trace.out("Stopped.");
							}

							// wait for all oradim operations to complete on all nodes
							Object waitMonitor = new Object();
							synchronized(waitMonitor)
							{
								waitMonitor.wait(60000L);
							}
						}
					}
					else // For *nix only remove the new database instance ( not needed for IPU)
					{
						for(int node = 0; node < nodeNames.length; node ++)
						{
							try
							{
								instanceEntryObjOPS.removeEntry(dbName, instNames[node], nodeNames[node]);
								// needed getIsAutoStartAfterRemoveEntryCall() method only on *nix
								isAutoStarts[node] = ((OratabOPS)instanceEntryObjOPS).getIsAutoStartAfterRemoveEntryCall();
							}
							catch(InstanceAccessException e)
							{
								Trace.out(e);
								//Continue for rest of the instances.
							}
						}
					}
			   }
			   
			   int contextOperation = stepContext.getContextOperation(); 

			   // Use the old SPFILE for the restored configuration unless a new one was created.
			   boolean bSPFileNew = cmpmgr.getHACompManager().isNewSPFile();
			   String spfile = null;
			   if(initAttr.useSPFile() && !bSPFileNew)
			   {
				   try
				   {
					   // Placeholder variables in the spfile path are expanded; if expansion
					   // fails, the raw path is used.
					   spfile = comnAttr.replaceVariables(initAttr.getSPFile());
				   }
				   catch (VariableFormatException e)
				   {
					   Trace.out("Marker variables not found");
					   spfile = initAttr.getSPFile();
				   }
				   catch (VariableNotFoundException e)
				   {
					   Trace.out("variable Format is unknown");
					   spfile = initAttr.getSPFile();
				   }
			   }

			   if(!database.getBackupStatus())
			   {
					stepContext.setContextOperation(contextOperation);
						Trace.out("Deleting current database HA configuration");
							
						try
						{
							// We need to remove service attractors here so that 
							// delete will be successful.
							Trace.out("Removing service attractors if any");
							// Service attractors must go first or deleting the database
							// configuration fails.
							cdbUtils.removeServiceAttractors();
							Trace.out("Service attractors removed");

							boolean deleteHAServicesRet = cdbUtils.deleteHAServices();
							if(deleteHAServicesRet)
							{
									Trace.out("Database HA services are deleted successfully" );
							}
							cdbUtils.delete();
						}
						catch(ServiceException se)
						{
							Trace.out("Error deleting database HA services");
							Trace.out(se);
						}
						catch(ConfigurationException ce)
						{
							Trace.out("Error deleting database configuration");
							Trace.out(ce);
						}
	
						Trace.out("Creating old database configuration");

						//Get a new CDBUtils object....
						cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);

						// 9.2 configuration for pre-10g, 10.1 for 10gR1; a 10.2 database keeps the
						// default version.
						if(!database.isDBon10g())
						{
							// Set the configuration version of the old database.
							Trace.out("Setting configuration version to 92");
							cdbUtils.setVersion(Version.get92Version());
						}
						else
						{
							if(!database.isDBon102()) {
							// We need to set 10g version for 10gR1.
							Trace.out("Setting configuration version to 10.1");
							cdbUtils.setVersion(Version.get101Version());
							}
							}
	
						try
						{ 
							if(spfile!= null)
								cdbUtils.create(oldOracleHome, spfile, dbCluVIPAddr);
							else
								cdbUtils.create(oldOracleHome, null, dbCluVIPAddr);
						}
						catch(ConfigurationException ce)
						{
							Trace.out("Error creating old database configuration");
							Trace.out(ce);
						}
	
						try
						{	
							// Instances are added in order; the first failure skips the rest of
							// the instances.
							for (int i = 0; i < instNames.length; i++)
							{
								Trace.out("Adding instance: "+ instNames[i] + " running on node: " + nodeNames[i]);
								cdbUtils.addInstance(instNames[i], nodeNames[i]);
							}
						}
						catch(ConfigurationException ce)
						{
							Trace.out("Error adding instance to database configuration");
							Trace.out(ce);
						}
						catch(DatabaseException de)
						{
							Trace.out("Error adding instance to database configuration");
							Trace.out(de);
						}
	
						// re-created the ha services
						try
						{
   							 if(haServices!=null && haServices.length > 0)
   							 {
	  							Trace.out("Re-create the ha services..");
  								cdbUtils.createHAServices(haServices);
  								Trace.out("ha services created.");
							}
						}
						catch(ConfigurationException e)
						{
							Trace.out("Failed to add services for the database: " + gdbName);
						}
						catch(ServiceException e)
						{
							Trace.out("Failed to add services for the database: " + gdbName);
						}

						// If this database used ASM, link it to the ASM instance on the node.	
						if(cmpmgr.getStorageType() == StepContext.ASM_STORAGE)
						{
							for (int i = 0; i < instNames.length; i++)
							{
									String asmInst = BackupDatabase.getASMInstanceOnNode(nodeNames[i]);
						
									if (asmInst != null)
									{
										Trace.out("ASM instance " + asmInst + " is found on node " + nodeNames[i] +
												". Create dependence to it for " + instNames[i]);	
										try
										{
											ASM.modify(comnAttr.getDBUniqueName(), instNames[i], asmInst);
										}
										catch (InstanceException e)
										{
											Trace.out(e);
											// just show error dialog here, don't need to re-throw it since
											// restore should continue even if something goes wrong
											getMessageHandler().showMessage(e.getMessage(), 1);
										}
										catch (ASMInstanceException e)
										{
											Trace.out(e);
											// just show error dialog here, don't need to re-throw it since
											// restore should continue even if something goes wrong
											getMessageHandler().showMessage(e.getMessage(), 1);
										}
									}
									else
									{
										Trace.out("No ASM instance found on " + nodeNames[i]);
									}
							} // for int i
						} // if
			  	 } // if(!database.getBackupStatus())
	
				 // Recreated in every case, with or without a backup, so the later stop, start and
				 // attribute updates use the old version.
				 cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
				
				 if(!database.isDBon10g())
				 {
					 // set the configuration version of the old database.
					 Trace.out("Setting configuration version to 92");
					 cdbUtils.setVersion(Version.get92Version());
				 }
				 else
				 {
					 // We need to set 10g version for 10gR1.
		     if(!database.isDBon102())
		     {
		       Trace.out("Setting configuration version to 10.1");
		       cdbUtils.setVersion(Version.get101Version());
		       }
				 }
	 
	
				 cdbUtils.setCredentials(cmpmgr.getCommonAttributes().SYSDBA_USER_NAME, cmpmgr.getCommonAttributes().getPassword(cmpmgr.getCommonAttributes().SYSDBA_USER_NAME), "SYSDBA");	 
				
				 Trace.out("Setting Oraclehome to be:"+ oldOracleHome);
				 // In cluster context the oraclehome has to be updated in
				 // following place.
				 // 1. CDBUtils
				 // 2. CommonOPSAttributes object.
				 // 3. Common Attributes.
				 opsAttr.setOracleHome(oldOracleHome);
				
				 opsAttr.setConfiguredAttributes(cdbUtils);
				 // Set the static node list, static inst list.
				 stepContext.updateNodeList();
				 stepContext.updateInstanceList();
			
				 comnAttr.setOracleHome(oldOracleHome);			 
	
					if(!database.getBackupStatus())
					{
						 try
						 { 
							 // Shutdown all the instances of the database.
							 cdbUtils.stop();
						 }
						 catch(Exception e)
						 {
							Trace.out("Error shuttong down running instance");
							Trace.out(e);
						 }
					}
	
						// Put the instance entries back into the old Oracle home.
						instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oldOracleHome, ClusterUtils.isShared(oldOracleHome ,nodeNames));
	
						if(OsUtilsBase.isWindows())
						{
							// Set the correct OradimHome
							OradimOPS oradimOPS = (OradimOPS)instanceEntryObjOPS;
							// Oradim runs from the new home for the rename, then switches to the
							// old home below for starting services.
							oradimOPS.setOradimHome(cmpmgr.getNewOracleHome()); // Set new before rename again
						}
	
						// Nothing to do for IPU
						if(!cmpmgr.isInplaceUpgrade())
						{
							// On Windows with a successful backup the entries already belong to
							// the old home.
							if(OsUtilsBase.isWindows() && database.getBackupStatus())
							{
								// nothing to do, entries already in old OH
							}
							else
							{
								for(int node = 0; node < nodeNames.length; node++)
								{
									try
									{
										if(OsUtilsBase.isWindows())
										{
											Trace.out("Calling renameEntry() for instance " + instNames[node] + " on node " + nodeNames[node]);
											instanceEntryObjOPS.renameEntry(dbName, instNames[node], instNames[node], nodeNames[node]);
											Trace.out("Finished");
											// Pre-10g Windows services are started explicitly
											// after the rename.
											if(!database.isDBon10g())
											{
												Trace.out("Calling startSidService() for 92 instance " + instNames[node] + " on node " + nodeNames[node]);
												((OradimOPS)instanceEntryObjOPS).startSidService(instNames[node], nodeNames[node], oldOracleHome);
												Trace.out("Finished.");
											}
										}
										else
										{
											// isAutoStart info is available from the removeEntry() call above
											instanceEntryObjOPS.addEntry(dbName, instNames[node], nodeNames[node], isAutoStarts[node]);
										}
									}
									catch (InstanceAccessException e)
									{
										Trace.out("Exception caught: ");
										Trace.out(e);
										// Continue for rest of the instances.
									}
								}
							}
						}
	
						if(OsUtilsBase.isWindows())
						{
							// Set the OradimHome, it will be used for starting services.
							OradimOPS oradimOPS = (OradimOPS)instanceEntryObjOPS;
							oradimOPS.setOradimHome(oldOracleHome);
						}
	
						// Put back the older configuration files....
						Trace.out("Restore config files..");
						// Backed-up configuration files are put back before the old database is
						// started.
						restoreConfigFiles(stepContext);
	
					// Start the old database.
					if(!database.getBackupStatus())
					{
						try
						{
							cdbUtils.start();
						}
						catch(Exception e)
						{
							// Just show this exception in trace file, for diagnosis.
							Trace.out(e);
						}
					}
			} // end try
		
			catch (Exception e)
			{
				// Any failure in the cluster restore is rethrown as one fatal SQL error carrying
				// only the message.
				throw (new SQLFatalErrorException(e.getMessage()));
			}
		}
	}
//	-----------------------------------------------------

    public void updateListenerAliases(StepContext stepContext) throws StepExecutionException
	{
		CompManager compMgr = (CompManager)stepContext;
		InitParamAttributes initAtr = compMgr.getInitParamAttributes();
		CommonAttributes comnAtr = compMgr.getCommonAttributes();
		CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
		Database database = compMgr.getDatabase();

		//If DB is not OPS no need to go further.
		if(!database.isOPS())
			return; 

		Trace.out("Need local listeners for pre-10g databases");
		String[] sids = opsAttr.getInstanceNames();
		// Local listener entries are set for every instance of the cluster before the aliases are
		// rewritten.
		initAtr.setLocalListenerEntry(true, sids);

		PostMigration postMig = new PostMigration();

		// Update the aliases in Old Oracle Home
		Trace.out("Updating Listener aliases for old Oracle home");
		try
	    {
		   postMig.updateNetworkAliases(stepContext);
		}
		catch(Exception e)
		{
			Trace.out("Failed to update listener aliases in Old Oracle home");
		}
		return;
	}

	private void restoreConfigFiles(StepContext context)
	{
		CompManager compMgr = (CompManager)context;
		compMgr.restoreFilesBackedup();
	}
	
	//----------------------------------------------------------
    /**
     * Waits until the sid has been added (or removed), at most about 2 minutes.
     * @return false if the operation did not complete in time
     */
	//----------------------------------------------------------
    public static boolean waitForSidOperationComplete(InstanceEntryManipulator instanceEntryObj, String sid, MessageHandler messgHandler, boolean bSidAddedOp) throws InstanceAccessException, InterruptedException
    {
		Object waitMonitor = new Object();

	    Trace.out("WaitForSidOperationComplete, max for 2 minutes");
		
		// 5 secs sleep before first query
	    synchronized(waitMonitor) { waitMonitor.wait(5000); }
	
		int i=0;
		boolean entryVisible;
		while (i<12)
		{
			// For an add the SID must be present; for a remove it must be absent.
			if(bSidAddedOp)
				entryVisible = instanceEntryObj.isSIDPresent(sid);
			else
				entryVisible = !instanceEntryObj.isSIDPresent(sid);

			if(!entryVisible)
			{
				// 10 secs sleep after each query
				synchronized(waitMonitor)
				{  waitMonitor.wait(10000); i++; }
			}
			else
				break;
		}
	
		// The counter reaches 12 only if no check saw the expected state.
		if (i==12)
			return false;
		else
			return true;
    }

	//----------------------------------------------------------------------------
	// @Override(StepErrorListener)
	//----------------------------------------------------------------------------
	public	boolean	handleNonIgnorableError(String[] error)
	{
			//we show all the errors and we ignore them 
			StringBuffer msg = new StringBuffer();
			for(int i=0;i<error.length;i++)
			{
					msg.append(error[i]+"\n");
			}
			Trace.out("ignore the error: "+ msg.toString());
			getMessageHandler().showMessage(msg.toString(), 1, 1, 1);
            // Returning true marks every error as ignored after it is shown, so the restore
            // continues.
            return (true);
	} 
	
     /**
     * Removes the EM Configuration.
     */
	private void removeEMConfiguration(StepContext stepContext) 
	{
		CompManager compManager = (CompManager) stepContext;
		CommonAttributes comnAttr = compManager.getCommonAttributes();
		String dbToDelete= comnAttr.getSID();
		boolean bOPS = compManager.getDatabase().isOPS();
		boolean bPeformEM = false;
		
		// A cluster database is named by its unique name for EM, a single instance by its SID.
		if(bOPS)
			dbToDelete = comnAttr.getDBUniqueName();
			
		if(comnAttr.isOldEMConfigured() || comnAttr.isEMConfigSelected())
		{
			bPeformEM = true;
			// Set the parameters in ParamManager of emca
			ParamsManager.setParam("SRC_OH", comnAttr.getSourceOracleHome());
			ParamsManager.setFlag("db", true);
			if(bOPS)
				ParamsManager.setParam("DB_UNIQUE_NAME", dbToDelete);
			else
				ParamsManager.setParam("SID", dbToDelete);
		}
		
		if(bPeformEM)
		{
	    // If old database uses ASM as storage, pass the ASM instance as well
		    if(stepContext.getStorageType() == StepContext.ASM_STORAGE)
		    {
		    	ASMInstance asmInstance = ASMInstance.getInstance(stepContext);
			
		    	ParamsManager.setFlag("asm", true);
		    	ParamsManager.setParam("ASM_SID", asmInstance.getSID());
			    ParamsManager.setParam("ASM_OH", asmInstance.getASMOracleHome());
		    }
            //set flag for removing cluster conf
		    ParamsManager.setFlag("-cluster", bOPS);

		    //silently make deconfigure
		    EMConfig emConfig = new EMConfig(); 
		    try {
		    	// Deconfiguration failures are only traced and never stop the restore.
		    	emConfig.perform();
		    } catch(EMConfigException ec){
		    	Trace.out(ec);
		    }
		}
	}

    /**
     * Show the error dialog showing that the instance could not be recreated.
     */
	private void handleInstanceAccessException(String error, String command) {
		ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();   
		StringBuffer errBuf = new StringBuffer();	
		errBuf.append(msgBundle.getString("RESTORE_SID_FAIL"));  
		errBuf.append(error); 
		errBuf.append("\n\n");
		errBuf.append(msgBundle.getString("RESTORE_SID_COMMAND"));
		errBuf.append(command);
		Trace.out("Restore Database Service Exception: " + errBuf.toString());    				
		getMessageHandler().showMessage(errBuf.toString());
	}
}
