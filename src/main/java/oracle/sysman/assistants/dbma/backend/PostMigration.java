/*
 * Runs the whole post-upgrade phase as one step. It connects as SYSDBA and runs the saved post
 * actions for system resources and settings, then updates network, directory and search
 * configuration, and persists the parameters as an spfile or init file. For a cluster database it
 * also rebuilds the cluster registry entries, writes per-instance ifiles and restarts the
 * database, and finally it runs post-upgrade scripts and flags invalid components. Nearly every
 * sub-action catches its own failure and passes it to handleNonIgnorableError, which marks the
 * step skipped and reports it while later actions still run. cancel sets m_compMgr and
 * m_bOnCancel, which handleNonIgnorableError, the SQL-log helpers and doProcessing read, so those
 * helpers depend on cancel having run first.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.dbma.ui.UIResource;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * <p>Post upgrade step.<br>
 * <p>This step runs the actions needed after the database has been
 * upgraded. The step takes care of following.
 *
 * <ul>
 * <li>Running the post actions for system resources and settings
 * <li>Updating the network configuration
 * <li>Creating the spfile or init file
 * <li>Reconfiguring a RAC database
 * <li>Running the post upgrade scripts
 * </ul>
 */
public class PostMigration extends SummarizableStep implements WaitDialogProcess
{
  /**
   * Passed to the base constructor as the step's total progress; each sub-step started through
   * callStep in this class is given 10 of these units.
   */
  public static final int PROGRESS_UNIT = 100;      // Total progress unit
  /**
   * Returned by getStepLogFileName and handed to the SQL engine for step logging, both on the
   * first connection and on the reconnect after a cluster restart.
   */
  public static final String LOG_FILENAME = "PostUpgrade.log";
  /**
   * Joined to the logging folder by getPostMigSqlsLog; that file receives the post-upgrade SQL
   * when cancel cannot open the database to run it.
   */
  public static final String POSTMIG_SQLLOG_FILENAME = "PostUpgradeSqls.log";
  /**
   * Assigned only inside cancel; getPostMigSqlsLog, WriteToPostMigSqlLog and doProcessing
   * dereference it, so they must not be reached before cancel has stored the manager.
   */
  private CompManager m_compMgr;
  /**
   * Set to true partway through cancel and reset in cancel's finally block; while true,
   * handleNonIgnorableError shows only the joined error text and adds no summary detail.
   */
  private boolean       m_bOnCancel = false;  // Boolean to determine if the step is being exected or cancelled.

 /**
   * Constructs the <tt>PostMigration</tt> object with step identifier.
   */

  public PostMigration()
  {
    // The step identifier and both display names come from DBMAStepID, and the progress total is
    // PROGRESS_UNIT.
    super(DBMAStepID.POST_MIG, DBMAStepID.getString("POST_MIG_NAME"), DBMAStepID.getString("POST_MIG_OP_NAME"), PROGRESS_UNIT);
  }

  /**
   * Gives the fixed log name, which executeStepImpl passes to setSqlStepLogging so the post
   * actions' SQL lands in one log.
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

 /**
   * <p>This method invokes the different substeps necessary to upgrade the database.
   * @param stepContext the context for the step
   * @exception StepExecutionException is thrown if some exception occurs inside
   */
  protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
  	// Guarded sub-actions below catch their own failures; only SQLFatalErrorException and
  	// IOException thrown by the unguarded calls are caught here and rewrapped, while
  	// StepExecutionException and InterruptedException propagate as declared.
  	try{

  		BasicStep preStep = null;
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          String summMsg = null;
  		   // The step context is the CompManager itself; passing any other StepContext
  		   // implementation fails with ClassCastException on this cast.
  		   CompManager compManager=(CompManager)stepContext;
          Database database  = compManager.getDatabase();
          CommonAttributes comnAtr = stepContext.getCommonAttributes();
          StepErrorHandler errHandler=stepContext.getStepErrorHandler();
          InitParamAttributes initAttributes = stepContext.getInitParamAttributes();
          // In demo mode the step returns before connecting, clearing errors or touching any file
          // or setting.
          if(compManager.isModeSet(CompManager.UPGRADE_DEMO_MODE))
          {
              Trace.out("Post UPGRADE :: Dummy Upgrade .....................");
              return;
          }
          Trace.out("clear all errors before post upgrade");
  	   // Errors left by earlier steps are cleared and this object becomes the error listener, so
  	   // SQL errors raised from here on are routed to this step's handling.
  	   errHandler.clearErrors();
          errHandler.setErrorListener(this);
  	
  	   StepSQLInterface engine=stepContext.getStepSQLInterface();	
  	   CommonAttributes commAttr = stepContext.getCommonAttributes();

         // Logging, echo and spooling are set up before any post action runs, so the SQL they
         // issue through this engine is captured in the step log.
         engine.connect(CommonAttributes.SYSDBA_USER_NAME, commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
         engine.setSqlStepLogging(getStepLogFileName());
         engine.setEchoOn();
         engine.setSpool(getStepLogFile());

	    // Execute Post Actions for System Resources
         try
         {
           // Post actions run only if an earlier step recorded a system-resource object; a failure
           // is reported with the POST_MIG_SYS_RESOURCE_ERROR text and execution moves on to the
           // settings.
           if(compManager.getMigSystemResource() != null)
           {
             compManager.getMigSystemResource().postExecute(stepContext);
           }
         }
         catch (Exception e)
         {
           String errMessage = msgBundle.getString("POST_MIG_SYS_RESOURCE_ERROR");
           Trace.out(e);
           String[] error = new String[2];
           error[0] = e.getMessage();
           error[1] = errMessage;

           handleNonIgnorableError(error);
         }


  //Execute Post Actions for Settings
	    try
          {
            // Same pattern for saved settings: skipped when none were recorded, and a failure is
            // reported with POST_MIG_SETTINGS_ERROR without stopping the step.
            if(compManager.getMigSettings() != null)
            {
              compManager.getMigSettings().postExecute(stepContext);
            }
          }
          catch (Exception e)
          {
              String errMessage = msgBundle.getString("POST_MIG_SETTINGS_ERROR");
              Trace.out(e);
             String[] error = new String[2];
             error[0] = e.getMessage();
             error[1] = errMessage;

             handleNonIgnorableError(error);
          }



	    // For a cluster, the tnsnames files are backed up before the network sub-step below
	    // rewrites them, and the cluster registry configuration is rebuilt for the new home.
	    if (database.isOPS())
		 {
		// 	for a cluster database back up the network files
		// 	and recreate the HA configuration
		    Trace.out("Backup network config file");

              backupNetworkConfig(stepContext);

              try {
                createHADatabaseConfig(stepContext);
              }
              catch (Exception e) {
                // Unlike the other handlers, this error array holds only the exception message,
                // with no bundle text.
                String[] error = new String[1];
                error[0] = e.getMessage();

                handleNonIgnorableError(error);
              }
          }

        try
        {
          // Single-instance and cluster databases use different network update steps; for a
          // cluster the listener list is computed first because updateNetworkAliases and the error
          // report below read it.
          if(!database.isOPS())
          {
              Trace.out("Updating network configuration");
              preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
          }
          else
          {
              Trace.out("Setting listeners to update");
              stepContext.setListenersToUpdate();
              Trace.out("Updating network configuration for OPS");
              preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
          }
          // After the cluster network step, updateNetworkAliases adds local listener, dispatcher
          // and remote_listener entries and copies the aliases to remote nodes.
          callStep(preStep, stepContext, 10);
          if(database.isOPS()) {
              Trace.out("Update Local listeners");
              updateNetworkAliases(stepContext);
          }

        }
        catch(Exception e)
        {
           String errMessage = msgBundle.getString("POST_MIG_NETWORK_CONF_ERROR");
           Trace.out(errMessage);
           e.printStackTrace();
          // The report lists the exception message, the bundle text, then each listener name; for
          // example two listeners give an array of four entries.
          String[] msgs = stepContext.getListenersToUpdate();
          String[] error = new String[msgs.length + 2];
          error[0] = e.getMessage();
          error[1] = errMessage;
          for(int i = 2;i<error.length;i++)
            error[i] = msgs[i - 2];
          handleNonIgnorableError(error);
        }

        // directory service update after upgrade
        try
        {
          // Directory service update runs for every database type; a failure is reported and the
          // step continues.
          preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
          callStep(preStep, stepContext, 10);
        }
        catch(Exception e)
        {
           String errMessage = msgBundle.getString("POST_MIG_DIRECTORY_SERVER_ERROR");
           Trace.out(errMessage);
           e.printStackTrace();
           String[] error = new String[2];
           error[0] = e.getMessage();
           error[1] = errMessage;
           handleNonIgnorableError(error);
        }

        // iSearch server configuration after upgrade
        try
        {
          // Search server configuration follows the same pattern: run with 10 progress units and
          // report any failure without stopping.
          preStep = StepFactory.getBasicStep(StepID.ISEARCH_CONFIG);
          callStep(preStep, stepContext, 10);
        }
        catch(Exception e)
        {
           String errMessage = msgBundle.getString("POST_MIG_ISEARCH_SERVER_ERROR");
           Trace.out(errMessage);
           e.printStackTrace();
           String[] error = new String[2];
           error[0] = e.getMessage();
           error[1] = errMessage;
           handleNonIgnorableError(error);
        }

         engine.setSpool(getStepLogFile(),true);

         if (database.isOPS())
         {
            try
            {
                // For a cluster the OPS attribute is switched off while cluster_database is set to
                // true on the database object; any failure here is only traced.
                CommonOPSAttributes opsAtr  = comnAtr.getOPSAttributes();
                Trace.out("Setting OPS database to be non-OPS in 10g");
                opsAtr.setOPSDatabase(false);
                Trace.out("Set cluster_database = true");
                database.setParallelServer("true");
            }
            catch(Exception e)
            {
                Trace.out(e.getMessage());
            }
         }

         // Records whether an spfile was produced; the cluster block later writes SPFILE ifiles
         // when it is true and per-instance init.ora ifiles when it is false.
         boolean bSpfile = false;
	    try
	    {
         // Saved migration parameters are applied to the database object first. ASM storage then
         // goes to createDB_ASM_SPFile, a cluster gets an spfile only when useSPFile is set, and
         // every other database gets createSPFile.
         database.applyOldMigParameters(compManager.getMigParams());

	       if(database.isDBUsesASM())
	       {
		        // 	create spfile on ASM
		        createDB_ASM_SPFile(stepContext);
              bSpfile = true;
			}
			 else if (database.isOPS())
			{   if(initAttributes.useSPFile())
				 {
		              // create spfile from it
					 createSPFile(stepContext);
                    bSpfile = true;
				 }
			}
	       else
	       {
		        // create spfile from it
		        createSPFile(stepContext);
				bSpfile = true;
		    }
	    }
	    catch(Exception e)
	    {
           // The flag is set only after a creation call returns, so on failure it stays false; a
           // single-instance database then falls back to an init file, while a cluster is handled
           // by the init.ora block below.
           String errMessage = msgBundle.getString("POST_MIG_SPFILE_ERROR");
           Trace.out(errMessage);
           String[] error = new String[2];
           error[0] = e.getMessage();
           error[1] = errMessage;
           handleNonIgnorableError(error);

		    if (!database.isOPS())
			{
               createInitFile(comnAtr, database, msgBundle);
			}
	    }

	    // Entered for a cluster when no spfile was made or useSPFile is off; for example useSPFile
	    // true but a failed createSPFile still enters because bSpfile is false.
	    if (database.isOPS() && (!bSpfile || !initAttributes.useSPFile()))
		{
           try
           {
			   Trace.out("Creating init.ora file for RAC");

			   //
			   // Create init.ora for all the nodes
			   //
			   String sid = comnAtr.getSID();
               // The SID is temporarily replaced by the database name so the backed-up file name
               // and the file written by createInitFile use the database-wide name; it is set back
               // after createInitFile returns.
               comnAtr.setSID(comnAtr.getDBName());
               String localNodeName = comnAtr.getOPSAttributes().getLocalNodeName();

               // back up the existing init<sid>.ora
               OsUtilsBase.getOsUtils();
               InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAtr.getOracleHome());
               // The existing init file in the database directory is backed up on the local node
               // before createInitFile writes the new one.
               String initFile = instanceEntryObj.getDatabaseDirectory() + CommonAttributes.FILE_SEPARATOR + "init"+comnAtr.getSID()+".ora";
               compManager.backupFile(localNodeName,initFile);

				createInitFile(comnAtr, database, msgBundle);
				comnAtr.setSID(sid);
				// Forces the cluster block below to build init.ora ifiles for every instance
				// instead of SPFILE ifiles.
				bSpfile = false;
           }
		   catch (Exception e) {

              Trace.out(e);

              String[] error = new String[2];
              // Here the bundle text comes first and the exception message second, the reverse of
              // the other handlers.
              error[0] = msgBundle.getString("POST_MIG_PFILE_ERROR");
              error[1] = e.getMessage();

              handleNonIgnorableError(error);
		    }
		}
      //need to revert the users account status
      Trace.out("Postupgrade: Reverting the user account status");
      // Account status is reverted whether or not the earlier actions failed.
      database.revertUserAccountStatus();
      // Only on Windows for a single instance; a non-zero return from setPermissions just omits
      // the trace line.
      if(OsUtilsBase.isWindows() && !database.isOPS())
	 {
         int setPermissionErr = setPermissions((StepContext)compManager);
         if(setPermissionErr == 0) {
           Trace.out("Succ in setting the Server Permissions on the db files");
         }
      }
		if(database.isOPS())
		{
			 try
			{
				Trace.out("RAC specific operations ");
				CommonOPSAttributes comnOPSAttr = comnAtr.getOPSAttributes();
				// Node and instance arrays are walked by the same index throughout this block, so
				// instance i is treated as running on node i.
				String[] nodeNames = comnOPSAttr.getNodeNames();
				String[] instNames = comnOPSAttr.getInstanceNames();

               InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAtr.getOracleHome());

               InitParameterFile initFile = initAttributes.getInitParameterFile();
               OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
               // Whether the home is shared across the nodes decides below between a local copy
               // and a copy to each remote node.
               boolean bShared = ClusterUtils.isShared(comnAtr.getOracleHome(),nodeNames);
			   String localNodeName = comnOPSAttr.getLocalNodeName();
			   OsUtils osUtls = OsUtilsBase.getOsUtils();

               Trace.out("shutdown local instance");

               // always use sysdba to shutdown
               engine.connect(CommonAttributes.SYSDBA_USER_NAME, stepContext.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
               engine.setEchoOn();
               engine.shutdown();


              //
			  // create ifile for spfile.ora
			  // same spfile.ora can be used by all instances of database
			  //
			  comnOPSAttr.getClustdbUtils();
               // The cluster-aware manipulator is used for the init.ora ifiles, while the plain
               // one above names the spfile ifiles.
               InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAtr.getOracleHome(),bShared);
               Trace.out("RAC on CFS? " +bShared);
			  String spFileName = null;
			  // With an spfile, one ifile named after the database holds a single line; for
			  // example a spfile named +DG/db/spfile.ora gives SPFILE='+DG/db/spfile.ora'.
			  if (bSpfile)
			  {
				 // create SPFILE entry in IFile
				 Trace.out("create SPFILE entry in IFile");

                 // Create initsid.ora file in $ORACLE_BASE/ifile/dbname[_local_node_name]
                 spFileName = instanceEntryObj.getIFileName(comnAtr.getDBName());

                 String spFileEntry = "SPFILE="+"'"+database.getSpfile()+"'";
                 Trace.out(spFileEntry);

				 Trace.out("spFileName="+spFileName);

				 // The database-named ifile is backed up on the local node before
				 // writeCommandIntoFile replaces its content.
				 compManager.backupFile(localNodeName,spFileName);

                 compManager.backupFile(localNodeName,spFileName);

				 osUtls.writeCommandIntoFile(spFileName, spFileEntry);
			  }
              // instNames is indexed by the node loop counter, so it needs at least as many
              // entries as nodeNames.
              for(int node=0; node<nodeNames.length; node++) {

				 if (bSpfile)
				 {
					Trace.out("create ifile on remote node " + nodeNames[node]);
                    String f = instanceEntryObj.getIFileName(instNames[node]);
                    // Each instance's own ifile is backed up on its node before the database-named
                    // ifile is copied over it.
                    compManager.backupFile(nodeNames[node], f);

                    Trace.out("OracleHome shared? " + bShared);

                   // A home that is not shared needs a copy to each node; with a shared home a
                   // local copy to each instance's ifile name is enough.
                   if (!bShared)
                   {
                      osUtilsOPS.copyFileToNode(nodeNames[node], spFileName,instanceEntryObj.getIFileName(instNames[node]));
                   }
                   else
                   {
                      osUtls.copyFile(spFileName,instanceEntryObj.getIFileName(instNames[node]));
                   }


				}
				else
				{
                    // need to create init.ora for all instances and nodes

                    Trace.out("initFile name= " + initFile.getName());
                    Trace.out("instName = " + instNames[node] + " on node=" + nodeNames[node]);

                    Trace.out("copy init.ora to remote node " + nodeNames[node]);
                    // Without an spfile, init.ora is backed up on each node and copied there
                    // unless the home is shared, then an ifile pointing at it is created for the
                    // instance.
                    String f = initFile.getName();
                   compManager.backupFile(nodeNames[node],f);
                   Trace.out("OracleHome shared? " + bShared);
					if (!bShared)
					{
                       osUtilsOPS.copyFileToNode(nodeNames[node], initFile.getName(),initFile.getName());
                    }
                    String f1 = instanceEntryObjOPS.getIFileName(instNames[node]);
                    // On Windows the instance ifile is backed up only when its name differs from
                    // init.ora, compared without regard to case. On other platforms it is backed
                    // up only when the names are not exactly equal.
                    if((OsUtilsBase.isWindows() && !f1.equalsIgnoreCase(initFile.getName())) ||
                     ( !OsUtilsBase.isWindows() && !f1.equals(initFile.getName())) )
				     {
                       compManager.backupFile(nodeNames[node], f1);
                    }
                    Trace.out("create ifile on remote node " + nodeNames[node]);
                    // The ifile for instance i is created on node i and refers to the init.ora
                    // handled just above.
                    instanceEntryObjOPS.createIFile(initFile.getName(), instNames[node], nodeNames[node]);
				}
              }

			  	// On Windows the local service is stopped, then the thread waits 60 seconds on a
			  	// private monitor that nothing notifies, so the full minute passes unless the
			  	// thread is interrupted.
			  	if(OsUtilsBase.isWindows()){
					String sid = comnAtr.getSID();
					Trace.out("Stop the local OracleService"+sid);
					osUtls.stopSidService(sid);

					// wait for 1 mins to give enough time to completely stop service.
					Object waitMonitor = new Object();
    				synchronized(waitMonitor){
        				waitMonitor.wait(60000);
    				}
              }

              // restart database
              database.racDatabaseRestart();
			}
			 catch (Exception e)
			{
			  // Any failure in the cluster block, including an interrupted wait, is reported with
			  // POST_MIG_RAC_ERROR and the step continues.
			  String errMessage = msgBundle.getString("POST_MIG_RAC_ERROR");
			  Trace.out(e);
			  String[] error = new String[2];
			  error[0] = e.getMessage();
			  error[1] = errMessage;
			  handleNonIgnorableError(error);
			}

            try {
              // Service configuration runs after the restart; its failure is only traced and not
              // reported as a skipped step.
              preStep = StepFactory.getStep(StepID.CONFIGURE_SERVICES);
              Trace.out("Updaing network config with HA services.");
              callStep(preStep, stepContext, 10);
            }
            catch(Exception e) {
              Trace.out(e);
            }

           Trace.out("Reconnect sqlEngine after bouncing rac db...");
           // The SQL interface is recreated and reconnected after the restart; the local engine
           // variable must be reassigned because the scripts and query below use it.
           stepContext.resetStepSQLInterface();
           engine = stepContext.getStepSQLInterface();
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
           engine.setSqlStepLogging(getStepLogFileName());
           engine.setEchoOn();
           engine.setSpool(getStepLogFile(),true);
           Trace.out("Reconnected.");

        }

        // Execute the post-upgrade scripts
        String[] scripts = compManager.getPostUpgradeScripts();
        // Scripts run one by one in array order; a null or empty list runs nothing.
        if ( scripts != null && scripts.length > 0 )
        {
          for ( int i = 0; i < scripts.length; i++)
        {
          Trace.out("Executing PostUpgrade Script:=" + scripts[i]);
            engine.executeScript(scripts[i]);
          }
        }
        if ( database.getStateUtlrp() )
        {
          Trace.out("Recompiling PL/SQL modules, Executing utlprp.sql");
          // The CPU count is passed to the recompile script as its argument; for example a count
          // of 4 gives .../rdbms/admin/utlprp.sql 4 under the home's path separator.
          String cpuCount   = compManager.getCpuCount();
          engine.executeScript(stepContext.getCommonAttributes().getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                               "rdbms" + CommonAttributes.FILE_SEPARATOR +
                               "admin" + CommonAttributes.FILE_SEPARATOR +
                               "utlprp.sql" + " " + cpuCount);
        }
        // Each returned row has the form COMPID|STATUS for a component whose status is not VALID;
        // any rows at all mark those components failed on the manager.
        String[] compIDs = engine.executeQuery("select comp_id||'|'||status from dba_server_registry where status != 'VALID';");
        if(compIDs != null && compIDs.length > 0)
        {
          compManager.setCompStatusFail(compIDs);
        }
        // Spooling is turned off only when the body completes; an exception caught below leaves it
        // on.
        engine.spoolOff();
    } catch ( SQLFatalErrorException e )
    {
        Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    } catch ( IOException e )
    {
        Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  /* grants admin permissions on the data and control files */
  private int setPermissions(StepContext stepContext) {
    // Builds one array of data file names followed by control file names and returns the result of
    // setAdminPermissions; for example 5 data files and 3 control files give 8 entries, with
    // indices 5 to 7 from the control list.
    int retValue = -1;
    CompManager compManager=(CompManager)stepContext;
    Database database  = compManager.getDatabase();
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    Vector dataFilesList = database.getDataFileList();
    Vector controlFilesList = database.getControlFileList();
    String[] dbfFiles = new String[dataFilesList.size() + controlFilesList.size()];
    // copyInto needs every data file element to be a String, or it throws ArrayStoreException; the
    // control list elements are cast one by one in the loop.
    dataFilesList.copyInto(dbfFiles);
    for(int i = dataFilesList.size(); i < dbfFiles.length; i++)
      dbfFiles[i] = (String)controlFilesList.elementAt(i - dataFilesList.size());
    retValue = osUtls.setAdminPermissions(dbfFiles);
    return retValue;
  }

  /**
	* <p>This method creates the spfile on ASM.
	* @param stepContext the context for the step
	* @exception IOException if it is unable to write to spfile
	* @exception InterruptedException if taost db is interrupted
      * @exception SQLFatalErrorException if SQL exception occurs
      * @exception StepExecutionException if Exception occurs durring spfile creation
	*/
	private void createDB_ASM_SPFile(StepContext stepContext) throws IOException, InterruptedException, SQLFatalErrorException, StepExecutionException
	{
        // Only an spfile whose name starts with "+" is created on the disk group here; any other
        // name, or none, is handed to createSPFile.
        Trace.out("****** Executing createDB_ASM_SPFile ********");
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        CompManager compManager=(CompManager)stepContext;
       	Database database  = compManager.getDatabase();
		CommonAttributes comnAtr = stepContext.getCommonAttributes();
		InitParamAttributes initParamAtr = stepContext.getInitParamAttributes();
		StepSQLInterface engine = stepContext.getStepSQLInterface();
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAtr.getOracleHome());

        String initFile = database.getInitFileName();
		String spfile  = database.getDGSpfileName();
		if ( spfile != null && spfile.startsWith("+"))   // only if spfile is present on ASM
		{
           // Drop the old spfile from the diskgroup. If that fails,
           // the new spfile is created under a different name.
              try
              {
                   Trace.out("Drop the old release spfile on the diskgroup:="+spfile);
                  // The old spfile is dropped from its disk group so the new spfile can take the
                  // same name.
                  compManager.getASMInstance().dropFileOnDiskGroup(database.getDGNameOfSpfile(), spfile);
              }
              catch (Exception e)
              {
                  // most probably the spfile is opened from the diskgroup. So we try to create a new spfile with
                  // a different name.
                  Trace.out("Unable to delete the orginal spfile from diskgroup because:="+e.getMessage());
                  //strip the spfile name from the current spfile name
                  String newSpfileLocn = null;
                  // The fallback keeps the path up to the last '/' and uses
                  // spfile<SID>_upgraded.ora as the file name; for example +DG/db/spfiledb.ora
                  // with SID orcl becomes +DG/db/spfileorcl_upgraded.ora, and a name without '/'
                  // is kept as it is.
                  int index = spfile.lastIndexOf("/");
                  if (index != -1)
                 {
                     newSpfileLocn = spfile.substring(0,index+1);
                     spfile = newSpfileLocn+ "spfile"+database.getSID()+"_upgraded.ora";
                     Trace.out("new spfile name :="+spfile);
                 }
            }
            Trace.out("spfile to be created:="+spfile);


           engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
           engine.setEchoOn();
           // The spfile is created from the current init file over a SYSDBA session, and its name
           // is then stored on the database object for later ifile and registry use.
           engine.executeSql("create spfile='"+spfile+"' FROM pfile='"+initFile+"'");
           Trace.out("****** spfile created, now create ifile " + " ********");
           database.setSpfile(spfile);

            // Create initsid.ora file in $ORACLE_BASE/ifile/dbname[_local_node_name]
           {
                // create SPFILE entry in IFile
                Trace.out("create SPFILE entry in IFile");
                // The ifile named after the database gets a single SPFILE='<name>' line; for a
                // cluster it then becomes the source copied to each instance's ifile.
                String iFileName = instanceEntryObj.getIFileName(comnAtr.getDBName());
                String spFileEntry = "SPFILE="+"'"+spfile+"'";
                Trace.out("Entry: "+spFileEntry+" is made in spfile: "+iFileName);
                osUtls.writeCommandIntoFile(iFileName, spFileEntry);

                if ( comnAtr.isOPS() )
                {
                  // copy ifile to all remote nodes
                   String[] nodeNames = comnAtr.getOPSAttributes().getNodeNames();
                   String[] instNames = comnAtr.getOPSAttributes().getInstanceNames();
                   OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                   boolean bShared = ClusterUtils.isShared(comnAtr.getOracleHome(),nodeNames);
                   // Each node receives the ifile of the instance at the same index, copied to the
                   // node when the home is not shared and locally otherwise.
                   for(int node=0; node<nodeNames.length; node++) {

                       Trace.out("copy ifile to remote node " + nodeNames[node]);
                       Trace.out("OracleHome shared? " + bShared);
                       if (!bShared)
                       {
                          // The ifile written above is the source of the copy to each node's
                          // instance ifile.
                          osUtilsOPS.copyFileToNode(nodeNames[node], iFileName,instanceEntryObj.getIFileName(instNames[node]));
                       }
                       else
                       {
                          osUtls.copyFile(iFileName,instanceEntryObj.getIFileName(instNames[node]));
                       }

                    }
                }

                Trace.out("****** ifile created " + " ********");

            }
            // Only a single instance is bounced here; a cluster is restarted later in
            // executeStepImpl after its ifiles are written.
            if ( !database.isOPS() )
            {
                Trace.out("Bounce the database so that the database starts up using the spfile");
                database.databaseShutdown(stepContext);
                engine.connect(CommonAttributes.SYSDBA_USER_NAME,
						   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
						   "SYSDBA");
                Trace.out("Starting DB");
                engine.startup();
                Trace.out("Database bounced successfully");
           }

            String summMsg = null;
            String[] msgs = new String[1];

            // The summary detail names the spfile that was actually created, which may be the
            // renamed fallback.
            msgs[0] = spfile;

            summMsg = MessageFormat.format(msgBundle.getString("SPFILE_CREATED"), msgs);
            addDetail(summMsg);

      }
      else
      {
			// A non-ASM spfile location, or none at all, is handled by the regular spfile
			// creation.
			createSPFile(stepContext);
		}
  }


  /**
	* <p>This method creates spfile out of init file.
	* @param stepContext the context for the step
	* @exception IOException if it is unable to write to spfile
	* @exception InterruptedException if taost db is interrupted
   * @exception SQLFatalErrorException if SQL exception occurs
   * @exception StepExecutionException if Exception occurs durring spfile creation
	*/
  private void createSPFile(StepContext stepContext) throws IOException, InterruptedException, SQLFatalErrorException, StepExecutionException
  {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      CompManager compManager=(CompManager)stepContext;
      // A silent rerun skips spfile creation entirely, yet the caller still sets bSpfile to true
      // after this returns.
      if(compManager.isUpgradeRerun() && compManager.isSilentMode())
        return;
      Database database  = compManager.getDatabase();
	  CommonAttributes comnAtr = stepContext.getCommonAttributes();
	  InitParamAttributes initParamAtr = stepContext.getInitParamAttributes();
	  StepSQLInterface engine = stepContext.getStepSQLInterface();
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAtr.getOracleHome());
      String initFile = database.getInitFileName();
      // The default target is spfile<SID>.ora in the database directory; for a cluster it is
      // replaced below by the configured name.
      String spfile = instanceEntryObj.getDatabaseDirectory() +  CommonAttributes.FILE_SEPARATOR +"spfile"+comnAtr.getSID()+".ora";
      if(database.isDBUsesASM() && !database.isOPS())
      {
      }
      // For a single instance an existing spfile is copied to <name>.bak, or to a unique name when
      // that exists, then deleted so the create statement starts from a fresh file; for example
      // spfileorcl.ora is copied to spfileorcl.ora.bak.
      if(spfile != null && new File(spfile).exists() && !database.isOPS())
      {
        String copyOfspfile = spfile + ".bak";
        if(new File(copyOfspfile).exists())
          copyOfspfile = osUtls.getUniqueFileName(copyOfspfile);
        String[] msgs = new String[1];
        msgs[0] = copyOfspfile;
        Trace.out(MessageFormat.format(msgBundle.getString("POST_MIG_SPFILE_EXIST"),msgs));
        addDetail(MessageFormat.format(msgBundle.getString("POST_MIG_SPFILE_EXIST"),msgs));
        osUtls.copyFile(spfile,copyOfspfile);
        osUtls.deleteFile(spfile);
      }
      // For a cluster, variables in the configured spfile name are resolved with the database name
      // as SID and the local SID is then restored; if resolution fails the default path stays.
      if(database.isOPS())
      {
          try
          {
              String localSID = comnAtr.getSID();
              comnAtr.setSID(database.getDBName());
              spfile = comnAtr.replaceVariables(initParamAtr.getSPFile());
              comnAtr.setSID(localSID);
          }
          catch (Exception e)
          {
              Trace.out(e);
          }

          ClusterUtils cUtil  = stepContext.getClusterUtils();
          // With useSPFile off, the database's existing spfile is preferred and the attributes are
          // switched to use it; when the database has none, the resolved name is kept.
          if(!initParamAtr.useSPFile())
          {
              String oldSPFile = spfile;
              spfile = database.getSpfile();  //this spfile is on raw
              if(spfile != null)
              {
                  initParamAtr.setSPFile(spfile);
                  initParamAtr.setUseSPFile(true);
              }
              else
                  spfile = oldSPFile;
          }
          else
          {
              // With useSPFile on, the database's spfile replaces the configured one only when the
              // configured one is not raw and the database's is raw; every other case keeps the
              // resolved name.
              String oldSPFile = spfile;
              spfile = initParamAtr.getSPFile();
              if(spfile != null && !cUtil.isRaw(spfile))
              {
                  spfile = database.getSpfile();  //this spfile is on raw
                  if(spfile != null && cUtil.isRaw(spfile))
                  {
                      initParamAtr.setSPFile(spfile);
                      initParamAtr.setUseSPFile(true);
                  }
                  else
                      spfile = oldSPFile;
              }
              else
                  spfile = oldSPFile;
          }

      }
	  Trace.out("spfile location:="+spfile);

      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
					   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
					   "SYSDBA");
      engine.setEchoOn();
	  // The spfile is built from the init file named by the database object and its name recorded;
	  // on Windows a single instance also gets admin permissions on it.
	  engine.executeSql("create spfile='"+spfile+"' FROM pfile='"+initFile+"'");
      // changing permission of spfile.
      if(OsUtilsBase.isWindows() && !database.isOPS())
          osUtls.setAdminPermissions(spfile);
	  database.setSpfile(spfile);
	  // Bouncing a single instance makes it start from the new spfile; a cluster is restarted
	  // later by the caller.
	  if ( !database.isOPS() )
      {
          Trace.out("Bounce the database so that the database starts up using the spfile");
          database.databaseShutdown(stepContext);
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
						comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
						"SYSDBA");
          Trace.out("Starting DB");
          engine.startup();
          Trace.out("Database bounced successfully");
      }
      String summMsg = null;
	    String[] msgs = new String[1];
	    msgs[0] = spfile;
		summMsg = MessageFormat.format(msgBundle.getString("SPFILE_CREATED"),msgs);
        addDetail(summMsg);
  }
  /**
	* <p>This method creates Init.ora file from the old location.
	* @param comnAtr the commonAttributes object
	* @param database the database object
	* @param msgBundle the message bundle
	* @exception throws StepExecutionException if unable to create init.ora file
	*/
  private void createInitFile(CommonAttributes comnAtr, Database database, ResourceBundle msgBundle) throws StepExecutionException
  {
      // The new init file path in the database directory is set before createInitOra, so that call
      // writes to it; on IOException the old name is restored and the summary reports the error
      // instead.
      Trace.out("Creating Init.ora in Postupgrade step")  ;
      OsUtilsBase.getOsUtils();
      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAtr.getOracleHome());
      String oldInitFile = database.getInitFileName();
      String newInitFile = instanceEntryObj.getDatabaseDirectory()+ CommonAttributes.FILE_SEPARATOR+"init"+comnAtr.getSID()+".ora";
      Trace.out("old initFile location:="+oldInitFile);
      Trace.out("new initFile location:="+newInitFile);
      database.setInitFileName(newInitFile);
      String[] msgs = new String[1];
      String summMsg = null;
      try
      {
          database.createInitOra();
          msgs[0] = newInitFile;
          summMsg = MessageFormat.format(msgBundle.getString("INITFILE_CREATED"),msgs);
      }
      catch(IOException e)
     {
          // Unable to create init file from old location. Revert to old init file.
          database.setInitFileName(oldInitFile);
          msgs[0] = oldInitFile;
          summMsg = MessageFormat.format(msgBundle.getString("POST_MIG_INITFILE_ERROR"),msgs);
      }
      // Exactly one summary detail is added: INITFILE_CREATED on success or
      // POST_MIG_INITFILE_ERROR on IOException, while other exceptions propagate.
      addDetail(summMsg);
  }

  /**
	* <p>This method updates local listener and remote listener entries
	* @param stepContext this context for the step
	* @exception StepExecutionException if Exception occurs
	*/
   public void updateNetworkAliases(StepContext stepContext) throws StepExecutionException {
       CompManager compMgr = (CompManager) stepContext;
       Database database = compMgr.getDatabase();
       // Has effect only for a cluster database; otherwise it returns at once.
       if (!database.isOPS())
           return;

       CommonAttributes comnAtr       = compMgr.getCommonAttributes();
       InitParamAttributes   initAttr       = compMgr.getInitParamAttributes();
       CommonOPSAttributes   opsAttr        = comnAtr.getOPSAttributes();

       String      dbName             = comnAtr.getDBName();
       String        gDBName            = comnAtr.getGDBName();
       String[] nodeNames        = opsAttr.getNodeNames();
       String[] remoteNodes      = opsAttr.getRemoteNodeNames();
       String[] instanceNames    = opsAttr.getInstanceNames();

       ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
       ClusterUtils         clusterUtils = compMgr.getClusterUtils();

       DBParameter          param = null;
       InitParameterFile    initParam = initAttr.getInitParameterFile();

       try {
           // Network utilities are built for all nodes with the shared-home flag and set for
           // remote listeners, using the cluster utilities from the OPS attributes.
           NetworkUtilsOPS netUtilsOPS = new NetworkUtilsOPS(nodeNames, comnAtr.getOracleHome(), ClusterUtils.isShared(comnAtr.getOracleHome(), nodeNames));
           netUtilsOPS.setRemoteListener(true);
           netUtilsOPS.setClustDbUtils(clustdbUtils);

           // get the listeners to update,
           // set them up if none exists yet.
           Trace.out("Try to get the Listeners to modify");
           String[] listeners = compMgr.getListenersToUpdate();

           // When no listeners have been computed yet, the list is computed on the context and
           // read back from the manager.
           if(listeners == null || listeners.length == 0) {
             stepContext.setListenersToUpdate();
             listeners = compMgr.getListenersToUpdate();

             Trace.out("No. of listeners to update = " + listeners.length);
           }

           // The check uses the first node; when no local listener is needed, no parameter or
           // alias is changed.
           boolean needLocalListener = netUtilsOPS.needLocalListener(listeners, nodeNames[0], false);
           Trace.out("needLocalListener = " + needLocalListener);

           if (needLocalListener == false) {
               // no local listeners are required

               Trace.out("Local listeners are not required");
               return;
           }

           // going to insert local listener entry for each instance
           // and add the local listener parameter to parameter list
           Trace.out("initAttr.setLocalListenerEntry");
           // Local listener entries are switched on for all instances before their parameters are
           // read in the loop.
           initAttr.setLocalListenerEntry(true,instanceNames);
           Vector aliases = new Vector(instanceNames.length + 1);

           // For each instance an included local_listener parameter is added to the init file if
           // missing, then a non-empty alias is registered on the node at the same index and
           // collected once.
           for (int i = 0; i < instanceNames.length; i++) {
               param = initAttr.getDBParameter(instanceNames[i], "local_listener");
               if (param != null && param.isInclude()) {
                String initParamValue = initParam.getValue (instanceNames[i],"local_listener");
                if (initParamValue == null) {
                   // need to add entry
                Trace.out("init.ora does not have local_listener entry"+
                                         "Adding one now");
                       initParam.addParameter (param.getInstance(), param.getName(),
                                        param.getFullQuotedValue());
                }

                Trace.out("Adding local listener entry for SID:" + instanceNames[i]);
                String listenerAlias = param.getStringValue();
                Trace.out("listenerAlias=" + listenerAlias);
                   if (!listenerAlias.equals("")) {
                netUtilsOPS.addLocalListenerEntry(listeners,listenerAlias,nodeNames[i],true);
               if (!aliases.contains(listenerAlias))
                              aliases.addElement(listenerAlias);
                   }
               }

               // Still inside the instance loop: the dispatcher entry is added for the instance's
               // node and remote_listener is aligned with the dispatcher alias.
               String mtsServerAlias = initAttr.getMtsServerAlias();
               Trace.out("mtsServerAlias = " + mtsServerAlias);
               Trace.out("addMtsDispatcherEntry = " +
                              netUtilsOPS.addMtsDispatcherEntry(listeners,mtsServerAlias,
                                                           nodeNames[i],true));
               if (!aliases.contains(mtsServerAlias))
                  aliases.addElement(mtsServerAlias);

               // An existing remote_listener parameter is changed only when its value differs from
               // the dispatcher alias; either way the init file's remote_listener is set to that
               // alias.
               DBParameter remoteLisParam = initAttr.getDBParameter("remote_listener");
               if( remoteLisParam != null) {
                  if (!mtsServerAlias.equals(remoteLisParam.getStringValue())) {
                      remoteLisParam.setValue(mtsServerAlias);
                      remoteLisParam.setInclude(true);
                      remoteLisParam.setBasic(initAttr.isBasicParameter(remoteLisParam.getName()));
                      remoteLisParam.setCategory("4020");
                  }
               } else {   // we need to add remote_listener
                  remoteLisParam = new DBParameter("remote_listener", mtsServerAlias, true);
                  remoteLisParam.setBasic(initAttr.isBasicParameter(remoteLisParam.getName()));
                  remoteLisParam.setCategory("4020");
               }

               initParam.setParameter("remote_listener",mtsServerAlias);
               Trace.out("REMOTE_LISTENER = " + mtsServerAlias + " added");
           }

           // The collected aliases hold no duplicates; for example two instances sharing alias L1
           // plus dispatcher alias S give [L1, S].
           String[] lsnrAliases = new String[aliases.size()];
           aliases.copyInto(lsnrAliases);
           Trace.out("lsnrAliases.length = " + lsnrAliases.length);

           // Every collected alias is copied to each remote node, and the status of each copy is
           // traced.
           for (int i = 0; i < remoteNodes.length; i++) {
               Trace.out("copying alias entries to remote nodes");

               Trace.out("status = " +
                              netUtilsOPS.copyListenerEntries(lsnrAliases,remoteNodes[i],false));
           }

       } catch (Exception e) {
           // Any failure is rethrown as StepExecutionException, which the caller reports with the
           // network configuration error text.
           Trace.out(e);
           throw new StepExecutionException(e.getMessage());
       }
   }

   /**
    * Backs up the tnsnames file of the old home and, when the new home resolves to a different
    * file, that one too; failing to resolve a file name shows a message and backs up nothing.
    */
   private void backupNetworkConfig(StepContext context) {
       CompManager compMgr = (CompManager)context;
       Database dbObj = compMgr.getDatabase();
       CommonAttributes commonAttrs = compMgr.getCommonAttributes();
       CommonOPSAttributes opsAttr = commonAttrs.getOPSAttributes();

       String[] nodes = opsAttr.getNodeNames();
       String localNode = opsAttr.getLocalNodeName();

       // back up TNSNAMES.ORA of the old and the new oracle home
       String oldOracleHome = dbObj.getOldOracleHome();
       String newOracleHome = commonAttrs.getOracleHome();
       NetworkUtils netConfig = null;
       String[] tnsFiles = null;
       String tnsFile1 = null;
       String tnsFile2 = null;

       try {
           //init network utils to read for the current oracle home
           netConfig =  new NetworkUtils(oldOracleHome);
           tnsFile1 = netConfig.getFilename(0);
           // When both homes are the same string only one NetworkUtils is built and tnsFile2 stays
           // null.
           if (!oldOracleHome.equals(newOracleHome)) {
               // newOracleHome is different from the old oracle home.
               // So we also want to backup the tnsnames file from the
               // newOracleHome. This file could be a different
               // file if it is pulled from the shared location.

               netConfig = new NetworkUtils(newOracleHome);
               tnsFile2 = netConfig.getFilename(0);
           }
       }
       catch (Exception e) {
           Trace.out(e);
           getMessageHandler().showMessage(e.getMessage(), 1);
           return;
       }

       // Two files are backed up only when both exist and differ; for example a new home that
       // resolves to the same path leaves one entry.
       if (tnsFile2 != null && !tnsFile1.equals(tnsFile2)) {
           tnsFiles = new String[] { tnsFile1, tnsFile2 };
       }
       else
           tnsFiles = new String[] {tnsFile1};

       for (int j=0; j<tnsFiles.length; j++) {
           File f = new File(tnsFiles[j]);
           String tnsDir = f.getParent();
           ClusterUtils clusterUtils = context.getClusterUtils();

           // A file in a shared directory is backed up on the local node only; otherwise it is
           // backed up on every node.
           if (ClusterUtils.isShared(tnsDir, nodes)) {
               // back up on the local node only
               Trace.out(tnsFiles[j] +" is on shared path.");
               compMgr.backupFile(localNode, tnsFiles[j]);
           }
           else {
               // back up on all the nodes
               Trace.out(tnsFiles[j] +" is NOT on shared path.");
               for(int i=0; i<nodes.length; i++) {
                   compMgr.backupFile(nodes[i], tnsFiles[j]);
               }
           }
       }
   }

   /**
    * Deletes the database's net service entries, instance entries and listener aliases from the
    * old home's configuration on all nodes; errors are shown and not thrown.
    */
   private void deleteOldOHNetworkConfig(StepContext context) {
       CompManager compMgr = (CompManager)context;
       CommonAttributes commonAttrs = compMgr.getCommonAttributes();
       CommonOPSAttributes opsAttr = commonAttrs.getOPSAttributes();

       String dbName = commonAttrs.getDBName();
       String gDbName = commonAttrs.getGDBName();
       String gdbUniqueName = commonAttrs.getGlobalDBUniqueName();
       Database dbObj = compMgr.getDatabase();
       ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();

       String[] nodeList = opsAttr.getNodeNames();
       String[] instanceList = opsAttr.getInstanceNames();

       String[] oraListeners = context.getListenersToUpdate();
       String oldOracleHome = dbObj.getOldOracleHome();

       // Listener aliases are taken from the init parameter attributes of the instances listed in
       // the OPS attributes.
       String[] listenerAliases = context.getInitParamAttributes().getListenerAliases (instanceList);

       NetworkUtilsOPS netConfig = null;

       Trace.out("deleteOldOHNetworkConfig: length of oraListeners=" + oraListeners.length);
       Trace.out("DeleteOldOHNetworkConfig: length of listenerAliases=" + listenerAliases.length);
       Trace.out("Deleting network config in OracleHome:"+ oldOracleHome);

       try {
           ClusterUtils clusterUtils = context.getClusterUtils();
           netConfig = new NetworkUtilsOPS(nodeList, oldOracleHome, ClusterUtils.isShared(oldOracleHome, nodeList));
           netConfig.setClustDbUtils(clustdbUtils);

           // the unique name is passed only if it differs from the global db name
           netConfig.deleteNetServiceEntries(gDbName,
                             gDbName.equals(gdbUniqueName) ? null : gdbUniqueName,
                               instanceList,
                               listenerAliases);
       } catch (Exception e) {
           Trace.out(e);
           getMessageHandler().showMessage(e.getMessage(), 1);
           return;
       }
   }

  /**
   * Recreates the OCR configuration of the cluster database, its instances
   * and HA services in the new Oracle home.
   */
  private void createHADatabaseConfig(StepContext stepContext) {
    // Rebuilds the cluster registry entry in a fixed order: read existing services and cluster
    // alias, delete services and the database entry, create a new entry for the new home, add
    // instances, recreate services, add ASM dependencies, then switch the home and restore the
    // spfile attributes.
    CompManager compMgr = (CompManager)stepContext;
    compMgr.getHACompManager();
    CommonAttributes comnAttr = compMgr.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
    InitParamAttributes initAttr = compMgr.getInitParamAttributes();

    Database database = compMgr.getDatabase();
    final String newOHome = compMgr.getNewOracleHome();

    String gdbName = comnAttr.getGlobalDBUniqueName();
    String dbDomainName = comnAttr.getDBDomain();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    ClusterUtils cUtils = compMgr.getClusterUtils();

    HAService[] haServices = null;
    VIPAddress dbCluVIPAddr = null;

    // If useSPFile is false, add the database spfile to init param attributes
    // for updating the OCR config; the original values are restored at the end
    final boolean bSPFileUsed = initAttr.useSPFile();
    String oldSPFile = initAttr.getSPFile();
    // An empty or null database spfile leaves the attributes unchanged, so the registry entry is
    // then created without an spfile.
    if (!bSPFileUsed) {
      String spFileToUse = database.getSpfile();
      if (spFileToUse != null && spFileToUse.length() > 0)  {
        Trace.out("Settig SPFile = " + spFileToUse + " for updating OCR config");
        initAttr.setSPFile(spFileToUse);
        initAttr.setUseSPFile(true);
      }
    }

    // When no cluster utilities were configured, new ones are built and their version is set from
    // the database's release flags, then the node and instance lists are refreshed from them.
    if (cdbUtils == null) {
      cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
      if (!database.isDBon10g())
      {
        // The database is 9i
        Trace.out("Database is 92, setting HA to false");
        cdbUtils.setVersion(Version.get92Version());
      }
      else if (!database.isDBon102()) {
        // The DB is 10.1
        Trace.out("Database is 10.1, setting version to 10.1");
        cdbUtils.setVersion(Version.get101Version());
      }
      opsAttr.setConfiguredAttributes(cdbUtils);
      stepContext.updateNodeList();
      stepContext.updateInstanceList();
    }

    // check whether tehre are any HA Service on the
    // database. If so removed them so that once database
    // is created we will re-create the services
    if (database.isDBon10g()) {
      // Services and the cluster alias are read before the deletions below so they can be
      // recreated; failures to read them are only traced.
      try {
        haServices = cdbUtils.getHAServices();

        if (haServices != null && haServices.length > 0) {
          Trace.out("HA services found for the database");
          for (int i=0; i<haServices.length; i++) {
            Trace.out((i+1)+". "+haServices[i].getString());
          }
        }
      }
      catch (ServiceException e) {
        Trace.out("Failed to get HAServices");
        Trace.out(e);
      }

      try {
        dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
        if (dbCluVIPAddr != null) {
          String ifs[] = dbCluVIPAddr.getInterfaces();
          // Builds a suffix of interface names each preceded by '|'; for example interfaces eth0
          // and eth1 give |eth0|eth1.
          String ifstr = "";
          if (ifs != null) {
            for (int i =0;i<ifs.length;i++)
            ifstr += "|"+ifs[i] ;
          }
          Trace.out("db cluster alias exists: name="+
                         dbCluVIPAddr.getVIPName()+" "+
                         dbCluVIPAddr.getAddressAsString()+
                         "/" + dbCluVIPAddr.getNetmask() + ifstr);
        }
      }
      catch (ConfigurationException e) {
        Trace.out("Failed to get db cluster alias");
        Trace.out(e);
      }
    }

    String[] nodeNames = opsAttr.getNodeNames();
    String[] instanceNames = opsAttr.getInstanceNames();

    Trace.out("Deleting old version of db resource from OCR");

    Trace.out("Removing the database object");

    // Services are removed only when some were found; a failure removing attractors is ignored and
    // a failure deleting services is shown.
    if (haServices != null && haServices.length > 0) {
      Trace.out("Removing service attractors if any");
      try {
    cdbUtils.removeServiceAttractors();
    Trace.out("Service attractors removed");
      }
      catch (Exception e) {
      }

      try {
        if (cdbUtils.deleteHAServices()) {
          Trace.out("Database HA services are deleted successfully");
        }
      }
      catch (ServiceException se) {
        Trace.out("Error deleting database HA services of "+gdbName);
        Trace.out(se);
        getMessageHandler().showMessage(se.getMessage(),1);
      }
    }

    try {
      // The database entry is deleted even if service removal failed; a ConfigurationException is
      // shown and creation still proceeds.
      cdbUtils.delete();
    }
    catch (ConfigurationException ce) {
      Trace.out("Failed to remove configuration of the database:" +gdbName);
      getMessageHandler().showMessage(ce.getMessage(),1);
    }


    Trace.out("Creating HA database OCR configuration");
    // A fresh utilities object is used for creation, separate from the one used to read and
    // delete.
    cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);

    // Runs only when isDBon10g is false and the cluster supports aliases; the alias address was
    // not read above in that case, so the new VIP's address supplies it.
    if ((!database.isDBon10g()) && (cUtils.isClusterAliasSupported())) {
      String dbCluaAddr = null;

      Trace.out("Retrieving the database cluster alias");
      try {
        dbCluaAddr = cUtils.getDBClusterAlias(gdbName);
        Trace.out("dbCluaAddr = "+dbCluaAddr);

        Trace.out("Creating VIP for the database: " +gdbName);

        // No vip interface name is passed because
        // for the ha service creation Interface name
        // need not be passed.
        VIP dbVIp = cUtils.createVIP(gdbName, newOHome, dbCluaAddr, null);

        dbCluVIPAddr = dbVIp.getVIPAddress();

        Trace.out("dbCluVIPAddr = "+dbCluVIPAddr);
      }
      catch (VirtualIPException ve) {
        Trace.out("Error in getting the database cluster alias");
        Trace.out(ve);
        getMessageHandler().showMessage(ve.getMessage(),1);
      }
    }

    String spFileName = null;
    // The spfile name has its variables resolved; on either variable exception the unresolved
    // configured name is used.
    if (initAttr.useSPFile()) {
      try {
        spFileName = comnAttr.replaceVariables(initAttr.getSPFile());
      }
      catch(VariableFormatException ve1) {
        Trace.out("Marker variables not found");
        spFileName = initAttr.getSPFile();
      }
      catch(VariableNotFoundException ve2) {
        Trace.out("variable Format is unknown");
        spFileName = initAttr.getSPFile();
      }
    }

    try {
      Trace.out("Creating OCR HA configuration for database");

      if (spFileName != null) {
        // The registry entry is created with the spfile name when there is one and null otherwise;
        // a failure is shown and instances are still added.
        cdbUtils.create(newOHome ,spFileName, dbCluVIPAddr);
      }
      else {
        cdbUtils.create(newOHome , null, dbCluVIPAddr);
      }
    }
    catch (ConfigurationException ce) {
      Trace.out("Failed to create RACHA configuration for the database:" +gdbName);
      getMessageHandler().showMessage(ce.getMessage(),1);
    }

    Trace.out("Adding instances of the database : "+ gdbName);

    Trace.out("Adding RACHA instances of database to OCR");
    // Instance i is registered on node i; a failure for one instance is shown and the loop
    // continues with the next.
    for(int i = 0; i < instanceNames.length; i++) {
      try {
        Trace.out("Adding instance: " +instanceNames[i]+
                       " running on node: "+nodeNames[i]+" to OCR");

        cdbUtils.addInstance(instanceNames[i], nodeNames[i]);
      }
      catch (ConfigurationException ce) {
        Trace.out("Failed to add instances for the database:" + gdbName);
        getMessageHandler().showMessage(ce.getMessage(),1);
      }
      catch (DatabaseException de) {
        Trace.out("Failed to add instances for the database:" + gdbName);
        getMessageHandler().showMessage(de.getMessage(),1);
      }
    }

    try {
      // Services read before the delete are recreated on the new entry, only when some existed.
      if ((haServices != null) && haServices.length > 0) {
        // Re-create the services
        Trace.out("Re-create the ha services..");
        cdbUtils.createHAServices(haServices);
        Trace.out("ha services created.");
      }
    }
    catch(ConfigurationException ce1) {
      Trace.out("Failed to add services for the database: " +gdbName);
      getMessageHandler().showMessage(ce1.getMessage(),1);
    }
    catch (ServiceException se1) {
      Trace.out("Failed to add services for the database: " +gdbName);
      getMessageHandler().showMessage(se1.getMessage(),1);
    }

    // if ASM storage type, create database dependency to ASM instances
    if (compMgr.getStorageType() == StepContext.ASM_STORAGE)  {
      for (int i=0; i<instanceNames.length; i++) {
        String asmInst = BackupDatabase.getASMInstanceOnNode(nodeNames[i]);
        if (asmInst != null) {
          Trace.out("ASM instance "+asmInst+" is found on node "+nodeNames[i]+". Create dependence to it for "+ instanceNames[i]);
          try {
            ASM.modify(comnAttr.getDBUniqueName(), instanceNames[i], asmInst);
          }
          catch (InstanceException ie) {
            Trace.out(ie);
            getMessageHandler().showMessage(ie.getMessage(),1);
          }
          catch (ASMInstanceException ae) {
            Trace.out(ae);
            getMessageHandler().showMessage(ae.getMessage(),1);
          }
        }
        else {
          Trace.out("No ASM instance found on "+nodeNames[i]);
        }
      }
    }

    // The home is switched to the new one only after registration, and the node and instance lists
    // are then reloaded from the new utilities.
    comnAttr.setOracleHome(newOHome);
    opsAttr.setOracleHome(newOHome);

    opsAttr.setConfiguredAttributes(cdbUtils);/// No effect to the storage type. Sets up new nodes and instances list.
    stepContext.updateNodeList();
    stepContext.updateInstanceList();

    // At the last reset the SPFILE anyway
    Trace.out("Resetting SPFILE for SPFILE creation");
    // The spfile attributes forced at the start are put back, so later spfile creation sees the
    // user's choice.
    initAttr.setUseSPFile(bSPFileUsed);
    initAttr.setSPFile(oldSPFile);
  }



  /**
   * This method ignores the migration error and continues the
   * post migration step.
   * @param error    the error messages
   */
  public boolean handleNonIgnorableError(String[] error)
  {
      // step will be marked as skipped
    setStepSkipped();

      // Joins the lines with a trailing newline each; for example ["x","y"] gives "x\ny\n". The
      // method returns true in every case and always marks the step skipped.
      StringBuffer msg = new StringBuffer();
      for(int i =0;i<error.length;i++)
        msg.append(error[i] + "\n");

      // if the user has cancelled the step
    if(m_bOnCancel)
        getMessageHandler().showMessage(msg.toString(), 1, 1, 1);
    else
    {
      // step has been attempted but later skipped
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      // Outside cancel the POST_STEP_ERROR text is appended and a summary detail is added; any
      // failure while formatting that detail is swallowed.
      getMessageHandler().showMessage(msg.toString() + "\n" + msgBundle.getString("POST_STEP_ERROR"),
                                            1, 1, 1);
          String summMsg = null;
          try
          {
              String[] msgs = new String[1];
              msgs[0] = msg.toString();
              summMsg = MessageFormat.format(msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
              addDetail(summMsg);
          }
          catch(Exception e)
          {
          }
    }
    return true;
  }



  /*******************************************************************
   *************** CANCEL OPERATION OF POST MIG STEP *****************
   *******************************************************************/


 /**
   * Performs the backout operation for the step.
   * The post upgrade actions are run if the database can be opened,
   * then the user is asked whether to restore from backup.
   * @param stepContext the context for the step
   * @exception StepExecutionException is thrown if some exception occurs inside
   */
	public void cancel(StepContext stepContext) throws StepExecutionException
	{
         try
         {
             // The base cancel runs first; in silent mode with no restore requested nothing else
             // happens.
             super.cancel(stepContext);
             CompManager compManager=(CompManager)stepContext;
             if(compManager.isSilentMode() && !compManager.toRestore()) {
                 return;
             }
             // We delete the 10g R2 Welcome.html file generated since DBUA is
             // cancelled in between
             java.io.File welcomeFile = new java.io.File(compManager.getWelcomeTo10gPath());
             if(welcomeFile.exists())
             {
                Trace.out("Delete the 10g R2 Welcome File ");
                welcomeFile.delete();
             }
             m_bOnCancel = true;
             m_compMgr = (CompManager)  stepContext;

  	       Database database  = m_compMgr.getDatabase();
             // A non-null backup location means a backup was taken during this run; that decides
             // the restore prompt text and whether a failed backup stops the cancel early.
             boolean backupDonebyDBUA = database.getBackupLocation()!= null;
             Trace.out("Cancel Operation, Was Backup done by DBUA:="+backupDonebyDBUA);
             // in case prior to post mig has not started we need to still
             // execute the statement to revert the users account status and delete system resources.
             {
                 try
                 {
                   CommonAttributes comnAtr = stepContext.getCommonAttributes();
                   StepSQLInterface engine = stepContext.getStepSQLInterface();
                   StepErrorHandler errHandler=stepContext.getStepErrorHandler();
             	   // Errors are cleared and this step listens again, so failures here also reach
             	   // handleNonIgnorableError, now in cancel mode.
             	   errHandler.clearErrors();
                   errHandler.setErrorListener(this);
         	         engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                     ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

                     // nothing to do here if the backup done by DBUA did not succeed
                     boolean dbOpen = true;
                     // If that backup failed, cancel returns here without a restore prompt; the
                     // finally block still resets the cancel flag.
                     if (backupDonebyDBUA && database.getBackupStatus() == false)
                     {
                          return;
                     }
                     // A closed single instance is shut down and started with its init file, while
                     // a cluster is started with an empty option string.
                     if(!database.isDBOpen(engine, errHandler))
                     {
                          Trace.out("Trying to startup the db to exectue post mig stuff");
                          try
                          {
                              if(!database.isOPS())
                              {
                                  engine.shutdown(1);
                                  engine.startup(new StringBuffer().append(" pfile=\"").append(database.getInitFileName()).append("\"").toString());
                              }
                              else
                                  engine.startup("");
                          }
                          catch (Exception e) {
                            Trace.out("Could not startup the database in cancel opn.");
                            dbOpen = false;
                            // The message lists both post-action error texts and the SQL log
                            // location, and those SQL are then written to that log so they can be
                            // run later.
                            String[] msgs = new String[3];

                            msgs[0] = msgBundle.getString("POST_MIG_SYS_RESOURCE_ERROR");
                            msgs[1] = msgBundle.getString("POST_MIG_SETTINGS_ERROR");
                         String[] args = new String[1];
                         args[0] = getPostMigSqlsLog();
                            msgs[2] = MessageFormat.format(msgBundle.getString("POST_MIG_SQL_LOCATION"), args);
                            String errMessage = MessageFormat.format(msgBundle.getString("POST_MIG_DB_NOT_OPEN"),msgs);

                            Trace.out(e);
                            String[] error = new String[2];
                            error[0] = e.getMessage();
                            error[1] = errMessage;

                            handleNonIgnorableError(error);

                         // Write the post mig SQLs to a SQL script
                         Trace.out("Create the PostMigration SQLs log file");

                         WriteToPostMigSqlLog(args[0]);

                          }
                     }
                     // When the database is open, the same post actions as the normal run are
                     // applied, followed by the account status revert and, for a cluster, a
                     // restart whose failure is only traced.
                     if(dbOpen)
                     {
                            //Execute Post Actions for System Resources
                            if(m_compMgr.getMigSystemResource() != null)
                            m_compMgr.getMigSystemResource().postExecute(stepContext);
                     //Execute Post Actions for Settings
                            if(m_compMgr.getMigSettings() != null)
                            m_compMgr.getMigSettings().postExecute(stepContext);
                            Trace.out("Postupgrade: Reverting the user account status");
                            database.revertUserAccountStatus();
                        if (database.isOPS())
                        {
                            Trace.out("Creating SPFile");
                            try {
                                database.restartOPSDuringMigration(stepContext);
                            }
                            catch (Exception e) {
                                Trace.out(e);
                            }
                        }
                     }
                 }
                 catch(Exception e){
                     Trace.out(e);
                 }
              }

         ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

      String restoreConfirm = null;
      // The prompt offers a full database restore when a backup was taken and a settings-only
      // restore otherwise.
      if(backupDonebyDBUA)
              restoreConfirm = sbundle.getString("RESTORE_CONFIRMATION_DATABASE");
          else
              restoreConfirm = sbundle.getString("RESTORE_CONFIRMATION_SETTINGS_ONLY");
          // Only one response value starts the restore; the wait dialog then runs doProcessing,
          // and afterwards a message matching the restore type is shown and printed.
          if(m_compMgr.getMessageHandler().showMessage(restoreConfirm, 1, 3, 5) == 4)
          {
        // The dialog gets the top-level frame as parent only with a UI message handler, and null
        // otherwise.
        WaitDialog wdlg = new WaitDialog((m_compMgr.getMessageHandler() instanceof UIMessageHandler)
          ? ((UIMessageHandler) m_compMgr.getMessageHandler()).getTopLevelFrame() : null, rbundle.getString("ORACLE_ALERT_TITLE"), rbundle.getString("RESTORE_DB_INFO_MSG"), (WaitDialogProcess)this);
            wdlg.waitForProcessing();

          String printOnConsole = null;
              if(backupDonebyDBUA)
                  printOnConsole = msgBundle.getString("RESTORE_DB_DONE_MSG");
              else
                  printOnConsole = msgBundle.getString("RESTORE_SETTINGS_DONE_MSG");
          m_compMgr.getMessageHandler().showMessage(printOnConsole);
          Trace.traceToStdOut(printOnConsole);
          }
        else
          Trace.traceToStdOut(rbundle.getString("CANCEL"));
       }
       finally
       {
           // Cleared in finally so a later handleNonIgnorableError outside cancel appends the
           // normal step-error text again.
           m_bOnCancel = false;
       }
  }
  /**
   * This method gets the SqlsLog
   * @return String Sqls Log
   */
  private String getPostMigSqlsLog()
  {
      // The log path is the manager's logging folder, its file separator and the fixed file name.
      String postMigSqlLog = m_compMgr.getLoggingFolder()+ m_compMgr.FILE_SEPARATOR+ POSTMIG_SQLLOG_FILENAME;
      return postMigSqlLog;
  }
  /**
   * This method writes the post mig Sqls to PostUpgradeSqls.log file
   * @param logFile
   */
  private void WriteToPostMigSqlLog(String logFile)
  {
      // If the log cannot be initialised a message is shown and nothing is written; otherwise the
      // log gets the SQL of both post actions, each account status statement on its own line and a
      // final tablespace drop statement.
      boolean b_logFile= true;
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      Database database  = m_compMgr.getDatabase();
      try {
          LogFileMgr logFileMgr = LogFileMgr.getLogFileMgr();
          logFileMgr.initPostMigSqlFile(logFile);
      }
      catch (IOException e)
      {
          b_logFile = false;
          m_compMgr.getMessageHandler().showMessage(msgBundle.getString("CANNOT_CREATE_POSTMIGSQL_LOG"));
      }
      if (b_logFile)
      {
          StringBuffer collectSqls= new StringBuffer();
          try
          {
              if(m_compMgr.getMigSystemResource() != null)
                  collectSqls.append(m_compMgr.getMigSystemResource().postExecute());
              if(m_compMgr.getMigSettings() != null)
                  collectSqls.append(m_compMgr.getMigSettings().postExecute());
              String[] usrStatus = database.revertUserAccountStatusSqls();
              for (int i=0;i<usrStatus.length;i++)
              {
                  collectSqls.append(usrStatus[i]+"\n");
              }
              // This statement is always written as the last line of the log.
              collectSqls.append("DROP TABLESPACE SYSAUX INCLUDING CONTENTS AND DATAFILES;\n");
              LogFileMgr logFileMgr = LogFileMgr.getLogFileMgr();
              logFileMgr.writeToPostMigSqlLog(collectSqls.toString());
          }
          catch (IOException e)
          {
              String[] msg = new String[1];
              msg[0]= logFile;
              m_compMgr.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CANNOT_WRITE_TO_POSTMIGSQL_LOG") , msg));
          }
      }
  }

  /**
   * Triggers the long running non-gui activity. The method overrides
   * <tt>doProcessing</tt> method defined in the <tt>WaitDialogProcess</tt>
   * interface.
   */
  public void doProcessing() {

      // Calling re-stored step to restore the database
      try {
          // Runs the restore step with 10 progress units; a failure or interruption is shown
          // through an alert helper instead of being thrown to the wait dialog.
          BasicStep restoreStep = StepFactory.getBasicStep(DBMAStepID.RESTORE_DATABASE_STEP);
          callStep(restoreStep,(StepContext)m_compMgr, 10);
      }
      catch(StepExecutionException exp) {
        // report the exception's message info
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compMgr.getMessageHandler(), exp.getMessage());
        WaitDialogAlertHelper.displayMessage(waitDlg);
      }
      catch(InterruptedException exp) {
        // report the exception's message info
        WaitDialogAlertHelper waitDlg  = new WaitDialogAlertHelper(m_compMgr.getMessageHandler(), exp.getMessage());
        WaitDialogAlertHelper.displayMessage(waitDlg);
      }

  }


  /**
   * Builds a UI manager for a fixed home and SID, gives the database five data file names and
   * three control file names, and calls setPermissions, which receives an array of eight names.
   */
  public static void main(String[] args)
  {
      Trace.out("Checking for post sql log file");
      System.out.println("+++BEGIN++Checking for post sql log file++");
      PostMigration postMig = new PostMigration();

      String logFileName  = "D:\\oracle\\orant901\\assistants\\PostMigSql.log";
      String oracleHome   = "e:\\orant734";
      String oracleSid    = "orcl";

      CmdLineArgs cmdArgs = new CmdLineArgs(args);
      CompManager context = new UICompManager(oracleHome, cmdArgs);
      context.initialize();
      context.setSelectedDatabase(oracleHome, oracleSid);

      Database database = context.getDatabase();

      Vector dfiles = new Vector(5);
      Vector cfiles = new Vector(3);
      String [] dfilesA ={"a","b","c","d","e"};
      String [] cfilesA ={"h","g","f"};

      for (int i=0 ; i < dfilesA.length ; i++)
      {
          dfiles.addElement(dfilesA[i]);
      }

      for (int i=0 ; i < cfilesA.length ; i++)
      {
          cfiles.addElement(cfilesA[i]);
      }

      database.setDataFileList(dfiles);
      database.setControlFileList(cfiles);
      postMig.setPermissions(context);


      // Trace and Logs to stdout
      Trace.traceToStdOut("\nSYSTEM OUT\n\n");
      Trace.traceToStdOut("ASdfsadf\n");
      Trace.traceToStdOut("+++END++Checking for post sql log file+"+" END ^%\n\n");

      Trace.out("adsf4234234234asdf");

  }

}
