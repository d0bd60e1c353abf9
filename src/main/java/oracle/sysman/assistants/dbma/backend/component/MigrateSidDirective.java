/*
 * Moves a database instance from its source Oracle home to the new home during an upgrade, then
 * brings it back up in UPGRADE mode. In demo mode it only switches the current home and applies
 * the migration init parameters. Otherwise it stops DB Console and shuts the database down, then
 * stops services and removes the old oratab or registry entries, keeping autostart flags and
 * password file paths. It then switches the home, reattaches the SQL interface, recreates the
 * entries, applies the init parameters and copies password files. Anything read from the old home
 * must be read before the switch, because the manipulators fetched afterwards point at the new
 * home. Failures go to message dialogs, and choosing the abort answer becomes a
 * SQLFatalErrorException.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OratabOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 * Stateless directive; all working state lives in locals of processDirective, so one instance can
 * be reused.
 */
class MigrateSidDirective implements Directive
{
  public MigrateSidDirective()
  {

  }

  /**
   * Returns Directive.SUCCESSFUL whenever it finishes; every abort path throws
   * SQLFatalErrorException instead. The order of steps matters: shutdown, then entry removal and
   * password lookup under the old home, then the home switch, then entry creation, parameter
   * migration and startup under the new home.
   */
  public int processDirective(StepContext stepContext, Step step)
      throws SQLFatalErrorException, InterruptedException, IOException
  {
    String sid = stepContext.getCommonAttributes().getSID();
    CompManager compManager = (CompManager) stepContext;
    Database database = compManager.getDatabase();
    MessageHandler messgHandler = compManager.getMessageHandler();
    StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();

    // The spool name is captured before the home switch so the SQL interface fetched afterwards
    // can be pointed at the same file in append mode, keeping pre- and post-switch output
    // together.
    String spoolFile = sqlEngine.getSpoolFileName();

    OsUtils osUtls = OsUtilsBase.getOsUtils();
    InstanceEntryManipulator instanceEntryObj = null;
    // Stays false unless the Unix single-instance branch reads it from oratab, so any new entry
    // added without that read gets autostart off.
    boolean b_isAutoStart = false;
    String[] passwordFiles = null;

    // Demo mode skips shutdown, services and entries entirely; it only switches the home, attaches
    // the error listener and migrates init parameters.
    if (compManager.isModeSet(CompManager.UPGRADE_DEMO_MODE))
    {
      Trace.out("MigrateSid Directive:: Dummy Upgrade .....................");
      Trace.out("Oracle Home is switched, OH now used is:= "
          + compManager.getNewOracleHome());
      compManager.getDatabase().setCurrentOracleHome(
          compManager.getNewOracleHome());
      stepContext.getStepErrorHandler().setErrorListener(step);

      // Perform Mig for init params
      compManager.getDatabase().applyMigInitParameters(stepContext);
      Trace.out("Mig Init Params Applied");
      return Directive.SUCCESSFUL;
    }

      try
      {
        String dbSelected = sid;
        ParamsManager.clearParams();
        EMConfig emConfig = new EMConfig();
        ParamsManager.setFlag("db", true); // This is to suggest clearConfig

        // to execute code path for SingleInst
        // config.
        BackendResource bResource = BackendResource.getBackendResource();
        ResourceBundle rsrc = bResource.getMessageResource();

        String sourceOracleHome = stepContext.getCommonAttributes()
            .getSourceOracleHome();
        // Cluster databases are looked up and stopped by their DB unique name rather than the SID.
        if (database.isOPS())
        {
          dbSelected = stepContext.getCommonAttributes().getDBUniqueName();
          emConfig.setIsClusterConfig(true);
          if (emConfig.isDBConsoleConfigured(sourceOracleHome, dbSelected))
          {
            Trace.out("Stop the RAC DBConsole:" + dbSelected
                + " from oracleHome:" + sourceOracleHome);
            EMConfig.stopRACDBControl(sourceOracleHome, dbSelected);
            Object waitMonitor = new Object();
            synchronized (waitMonitor)
            {
              // Nothing notifies this private monitor, so this is a fixed 60-second pause. Because
              // the catch below takes every Exception, an interrupt here is reported as a console
              // stop failure rather than propagated.
              waitMonitor.wait(60 * 1000);
            }
          }
        }
        else
        {
          if (emConfig.isDBConsoleConfigured(sourceOracleHome, dbSelected))
          {
            Trace.out("Stop the DBConsole:" + dbSelected + " from oracleHome:"
                + sourceOracleHome);
            EMConfig.stopDBControl(sourceOracleHome, dbSelected);
            Object waitMonitor = new Object();
            synchronized (waitMonitor)
            {
              waitMonitor.wait(60 * 1000);
            }
          }
        }// isOPS
      }// TRY
      catch (Exception e1)
      {
        // A console stop failure is not fatal by itself: processing continues unless the dialog
        // returns 3, the same value passed as its last argument.
        Trace.out("Error in stopping dbconsole:=" + e1.getMessage());
        ResourceBundle msgBundle = BackendResource.getBackendResource()
            .getMessageResource();

        if (database.isOPS())
        {

          // Windows clusters get a different warning text from other cluster platforms.
          String msg = (OsUtilsBase.isWindows()) ? msgBundle
              .getString("STOP_DBCONSOLE_WARNING_OPS_NT") : msgBundle
              .getString("STOP_DBCONSOLE_WARNING_OPS");

          if (messgHandler.showMessage(msg, 1, 8, 3) == 3)
          {
            throw new SQLFatalErrorException(e1.getMessage());
          }
        }
        else
        {

          if (messgHandler.showMessage(
              msgBundle.getString("DBCONSOLE_STOP_FAILED"), 2, 8, 3) == 3)
          {
            throw new SQLFatalErrorException(e1.getMessage());
          }
        }
      }// CATCH

      Trace.out("MigrateSid Directive::Shutdown the database");

      // The database is shut down only after the console stop attempt, and before its service and
      // entries are touched.
      database.databaseShutdown(stepContext);

      // Stop the oracle service only in NON-OPS env
      if (!database.isOPS())
      {
        osUtls.stopSidService(sid);
        Object waitMonitor = new Object();

        synchronized (waitMonitor)
        {
          waitMonitor.wait(60 * 1000);
        }

        // Checked once, after the 60-second wait; if the service is still running, the user may
        // continue anyway or abort.
        boolean retVal = osUtls.isSidServiceStopped(sid);

        if (!retVal)
        {
          Trace.out("Error in stopping oracle service :=" + retVal);
          ResourceBundle msgBundle = BackendResource.getBackendResource()
              .getMessageResource();
          String[] msgs = new String[1];
          msgs[0] = sid;
          // The SID fills the message's first placeholder.
          String message = MessageFormat.format(msgBundle
              .getString("ORACLE_SERVICE_STOP_FAILED"), msgs);

          if (messgHandler.showMessage(message, 2, 8, 3) == 3)
          {
            throw new SQLFatalErrorException(message);
          }
        }// not stopped
        else
        {
          Trace.out("Oracle Service is stopped:=" + sid);
        }

        // This manipulator still belongs to the source home, since the home has not been switched
        // yet.
        instanceEntryObj = InstanceEntryManager
            .getInstanceEntryManipulator(stepContext.getCommonAttributes()
                .getOracleHome());

        if (!compManager.noEntryinOratab() && OsUtilsBase.isUnix()
            && !compManager.isInplaceUpgrade())
        {
          try
          {
            // Get the autoStartup key in order to use it when create new
            // service.
            b_isAutoStart = ((Oratab) (instanceEntryObj)).isAutoStart(sid);
            // The autostart flag is read before removal because removing the entry loses it; it is
            // reused when the new entry is added.
            instanceEntryObj.removeEntry(sid);
            instanceEntryObj.deleteSidFromRegistry(sid);
          }
          catch (InstanceAccessException e)
          {
            // Entry failures open a continue-or-abort dialog; continuing moves on with the
            // password lookup below.
            handleInstanceAccessException(e.getMessage(), messgHandler);
          }
        }// isUnix

        // Remember the password file of the single instance in the old home
        String passwordFile = null;
        // Must be read here, through the old-home manipulator, because after the switch the same
        // call yields the new home's path.
        passwordFile = instanceEntryObj.getPasswordFile(sid);
        Trace.out("++**PasswordFile: " + passwordFile + " for sid: " + sid);

        Trace.out("Oracle Home is switched, OH now used is:= "
            + compManager.getNewOracleHome());
        // From here on the new home is current; the trace below logs what the common attributes
        // now report.
        compManager.getDatabase().setCurrentOracleHome(
            compManager.getNewOracleHome());
        Trace.out("OH now in comm attr: "
            + stepContext.getCommonAttributes().getOracleHome());
        // Set the property here.
        Properties prop = System.getProperties();
        // Regression runs execute a restore script from the T_WORK directory and set a system
        // property; a script IOException is only shown, not fatal. Live runs remove the property
        // so it never carries over.
        if (compManager.getCmdLineArgs().m_runRegressions)
        {
          String[] progArray = new String[1];
          progArray[0] = osUtls.getEnvironmentValue("T_WORK")
              + CommonAttributes.FILE_SEPARATOR + "stkumree.sh";
          Trace
              .out("Swapping back the Oracle and Sqlplus executable using restore script:="
                  + progArray[0]);

          try
          {
            osUtls.execProg(progArray);
          }
          catch (IOException e)
          {
            compManager.getMessageHandler().showMessage(e.getMessage());
          }
          Trace.out("**** Binaries Swapped , now set the TKUM property");
          prop.put("TKUM_VARIABLES_SET", "UNSET_TKUM_ENV_VARS");

        }// TKUM TEST BLOCK
        else
        {
          prop.remove("TKUM_VARIABLES_SET");
        }// LIVE APPLICATION

        System.setProperties(prop);

        Trace.out("Create New SQLEngine using the target OH");
        // The SQL interface is fetched again after the switch, and the earlier spool file is
        // reattached in append mode.
        sqlEngine = stepContext.getStepSQLInterface();
        if (spoolFile != null)
        {
          sqlEngine.setSpool(spoolFile, true);
        }// spool

        // The step is set again as error listener so errors from the new interface are reported to
        // it.
        stepContext.getStepErrorHandler().setErrorListener(step);

        // Add new SID
        instanceEntryObj = InstanceEntryManager
            .getInstanceEntryManipulator(compManager.getNewOracleHome());

        // New entries are created only when an oratab entry existed and the upgrade is not in
        // place. Windows renames the existing entry with the new binaries and waits 60 seconds;
        // Unix adds a fresh entry carrying the saved autostart flag.
        if (!compManager.noEntryinOratab() && !compManager.isInplaceUpgrade())
        {
          Trace.out("*********** CREATE NEW SID *****");
          try
          {
            // Use the rename function only for Windows case. For Unix OS we
            // have to add new entry.

            if (OsUtilsBase.isWindows())
            {
              Trace.out("Rename the sid using new binaries");
              instanceEntryObj.renameEntry(sid, sid, false, true, false, true);
              waitMonitor = new Object();
              synchronized (waitMonitor)
              {
                waitMonitor.wait(60 * 1000);
              }
            }
            else
            {
              instanceEntryObj.addEntry(sid, true, b_isAutoStart);
            }

            Trace.out("Add new  sid to registry");
            // Both Windows and Unix add the SID to the registry after the entry step.
            instanceEntryObj.addSidToRegistry(sid);

            Trace.out("Add SID Operation Complete");
          }// TRY
          catch (InstanceAccessException e)
          {
            handleInstanceAccessException(e.getMessage(), messgHandler);
          }
        }// not noentry

        // Perform Mig for init params
        compManager.getDatabase().applyMigInitParameters(stepContext);
        Trace.out("Mig Init Params Applied");

        // Password copying runs only out of place and only when the old file exists. The
        // destination path comes from the new-home manipulator for the same SID. On Unix the copy
        // then gets mode 4640, and failures of any type go to the continue-or-abort dialog.
        if (!compManager.isInplaceUpgrade())
        {
          try
          {
            // Write the condition to copy Password file
            if ((passwordFile != null) && (new File(passwordFile).exists()))
            {
              // Copy the Password File
              String newPasswordFile = null;
              newPasswordFile = instanceEntryObj.getPasswordFile(sid);

              Trace.out("New PasswordFile: " + newPasswordFile + " for sid: "
                  + sid);
              Trace.out("Copy password file");
              osUtls.copyFile(passwordFile, newPasswordFile);

              if (OsUtilsBase.isUnix())
              {
                // change permission for non-OPS case
                String[] cmd = new String[3];
                cmd[0] = "chmod";
                cmd[1] = "4640";
                cmd[2] = newPasswordFile;
                osUtls.execProg(cmd);
              }
            }// pwdfile not null
          }// TRY
          catch (Exception e)
          {
            handleInstanceAccessException(e.getMessage(), messgHandler);
          }
        }// in place upgrade mode
        else
        {
          Trace.out("In place upgrade:password file copying is skipped");
        }

      }// Single Instance
    else
    {
      // Cluster path: node and instance arrays are indexed in parallel, so instNames[node] is the
      // instance running on nodeNames[node].
      CommonAttributes comnAtr = stepContext.getCommonAttributes();
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      ClusterDatabaseUtils cdbUtils = opsAtr.getClustdbUtils();
      String[] nodeNames = opsAtr.getNodeNames();
      String[] instNames = opsAtr.getInstanceNames();
      String localNodeName = opsAtr.getLocalNodeName();
      // One autostart flag per node, all false until the Unix removal loop fills them.
      boolean[] b_isAutoStarts = new boolean[nodeNames.length];

      // check source OracleHome whether shared and get corresponding global
      // instance entry manipulator.
      InstanceEntryManipulatorOPS instanceEntryObjOPS =
            InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAtr
                .getOracleHome(), ClusterUtils.isShared(comnAtr
                .getOracleHome(), nodeNames));

      // For OPS
      if (OsUtilsBase.isWindows())
      {
        // stop sid service on all nodes
        OradimOPS oradimOps = (OradimOPS) InstanceEntryManagerOPS
            .getInstanceEntryManipulator(compManager.getNewOracleHome(),
                ClusterUtils.isShared(compManager.getNewOracleHome(), nodeNames));
    
        // The old home is passed here because the service being stopped was created from it.
        String oh = comnAtr.getOracleHome();

        for (int node = 0; node < nodeNames.length; node++)
        {
          Trace.out("Stopping the service on " + nodeNames[node]
              + " for sid " + instNames[node] + "...");
          // Each node is stopped in turn, and a failure opens a dialog built from the instance and
          // node names. Answer 3 aborts; any other answer continues to the next node.
          if( !oradimOps.stopSidService(instNames[node],nodeNames[node], oh) )
          {
        	  String FAIL_STOP_SVC_MSG = "DBUA failed to stop OracleService{0} on " +
						  					 "node {1}. Please stop the service and " +
						  			         "click CONTINUE.";
        	  FAIL_STOP_SVC_MSG = MessageFormat.format( FAIL_STOP_SVC_MSG, 
        							    new String[]{ instNames[node], nodeNames[node] } );
        	  if (messgHandler.showMessage(FAIL_STOP_SVC_MSG, 1, 8, 3) == 3)
        	  {
        		  throw new SQLFatalErrorException( 
        		  				"User choose to abort due to failure of stopping " +
        		  				"windows service for sid "+instNames[node]+" on node " +
        		  				nodeNames[node] );
            }
          }
        	 
          Trace.out("Stopped.");
        }// stopping all service on all nodes.
                
        // A single 60-second pause covers all nodes, taken after every stop request has been
        // issued.
        Object waitMonitor = new Object();
        synchronized (waitMonitor)
        {
          waitMonitor.wait(60 * 1000);
        }
      }// isWindows
      else if (!compManager.isInplaceUpgrade())
      {
        // The autostart flag is read through a call that reports the state found by the most
        // recent removeEntry, so it must come right after removal for the same node.
        for (int node = 0; node < nodeNames.length; node++)
        {
          try
          {
            instanceEntryObjOPS.removeEntry(comnAtr.getDBUniqueName(),instNames[node], nodeNames[node]);
            b_isAutoStarts[node] = ((OratabOPS)instanceEntryObjOPS).getIsAutoStartAfterRemoveEntryCall();
            Trace.out("Removed entry '" + comnAtr.getDBUniqueName() +
                      "' from oratab file on " + "node " + nodeNames[node] +
                      " autoStart " + b_isAutoStarts[node] );
          }
          catch (InstanceAccessException e)
          {
            handleInstanceAccessException(e.getMessage(), messgHandler);
          }
        }
      }
      else
      {Trace.out("In Place Upgrade: no remove old entry from oratab");}

      // retrieve name of old password file on all nodes
      passwordFiles = new String[instNames.length];
      // Old password paths are read through the old-home manipulator before it is replaced below;
      // an entry may be null when a node has no password file.
      for (int node = 0; node < instNames.length; node++)
      {
        passwordFiles[node] =
            instanceEntryObjOPS.getPasswordFile(instNames[node]);
        Trace.out("old password file on " + nodeNames[node] + ":" +
                  passwordFiles[node]);
      }

      // retrieve commonAttribute again
      comnAtr = stepContext.getCommonAttributes();
      opsAtr = comnAtr.getOPSAttributes();
      cdbUtils = opsAtr.getClustdbUtils();
      nodeNames = opsAtr.getNodeNames();
      instNames = opsAtr.getInstanceNames();
      localNodeName = opsAtr.getLocalNodeName();

      // InstanceEntryManager for OPS install
      instanceEntryObjOPS =
          InstanceEntryManagerOPS
              .getInstanceEntryManipulator(compManager.getNewOracleHome(),
                  ClusterUtils.isShared(compManager.getNewOracleHome(),
                      nodeNames));

      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
      // Cluster-wide shared-home flag taken from the common attributes.
      boolean bShared = comnAtr.getOPSAttributes().isSharedOracleHome();

      Trace.out("RAC: Oracle Home is switched, OH now used is:= "
          + compManager.getNewOracleHome());
      compManager.getDatabase().setCurrentOracleHome(
          compManager.getNewOracleHome());
      Trace.out("RAC: OH now in comm attr: "
          + stepContext.getCommonAttributes().getOracleHome());

      Trace.out("RAC: setup sql interface as it was before");
      // As in the single-instance path, the interface is fetched anew and the spool is reattached
      // in append mode.
      sqlEngine = stepContext.getStepSQLInterface();

      if (spoolFile != null)
      {
        sqlEngine.setSpool(spoolFile, true);
      }// spoolfile

      if (!compManager.isInplaceUpgrade())
      {
        for (int node = 0; node < nodeNames.length; node++)
        {
          try
          {

            // Windows renames each instance's existing entry under the new home; Unix adds a new
            // oratab entry with the flag saved for that node.
            if (OsUtilsBase.isWindows())
            {
              instanceEntryObjOPS.renameEntry(comnAtr.getDBUniqueName(),
                instNames[node], instNames[node], nodeNames[node]); 
              Trace.out( "Called renameEntry() for instance " +
            		  		 instNames[node] + " on node " +
            		  		 nodeNames[node]  );
            }
            else
            {
              instanceEntryObjOPS.addEntry(comnAtr.getDBUniqueName(),
                  instNames[node], nodeNames[node], b_isAutoStarts[node]);
              Trace.out("Added new entry '" + comnAtr.getDBUniqueName() +
                    "' in oratab on node " + nodeNames[node]);
            }
          }// TRY
          catch (InstanceAccessException e)
          {
            handleInstanceAccessException(e.getMessage(), messgHandler);
          }

        }//add new entry for all instances
      }// not in place
      else
      {Trace.out("In Place Upgrade: no need to rename/create new winservice/oratab entry");}

      // Perform Mig for init params
      Trace.out("Apply mig init params");
      // The init parameters are migrated only after the entries exist under the new home.
      database.applyMigInitParameters(stepContext);

      if (!compManager.isInplaceUpgrade())
      {
        // copy password files on all nodes.
        bShared = ClusterUtils.isShared(comnAtr.getOracleHome(), nodeNames);
        Trace.out("Copy password files. OracleHome shared? " + bShared);
        for (int node = 0; node < nodeNames.length; node++)
        {
          // get new password file
          String newPasswordFile = null;
          // Taken from the new-home manipulator, so it is the path the migrated instance will use.
          newPasswordFile = instanceEntryObjOPS.getPasswordFile(instNames[node]);

          Trace.out("new password file on " + nodeNames[node] + ":" +
                    newPasswordFile);

          // no old password file on this node, nothing to copy
          if (passwordFiles[node] == null)
          {
            // Nodes without an old password file are skipped, leaving the new file as it is.
            continue;
          }
          // copy old password file to a temp file
          String tmpPasswordFile = passwordFiles[node].trim() + "." + 
                                              nodeNames[node].trim();
          // copy the old password file to the current node as a tmp file
          osUtilsOPS.copyFileFromNode(nodeNames[node], passwordFiles[node],
                                      tmpPasswordFile);
          // A null password path has already been skipped above, before trim() runs on it.
          if (passwordFiles[node] != null &&
              (new File(tmpPasswordFile)).exists())
          {
        	  // The temp name is the old path plus the node name, for example "/u01/dbs/orapwA" on
        	  // node "n1" becomes "/u01/dbs/orapwA.n1". With a non-shared home the new file is
        	  // backed up and the temp copy is pushed back to that node; with a shared home it is
        	  // backed up and copied locally. When the temp copy does not exist, the node is
        	  // skipped without any message.
        	  if (!bShared)
              {
                  // if OracleHome is not shared
                  // backup the new password file
        		  compManager.backupFile( nodeNames[node], newPasswordFile ); 
                  // copy the temp file to the new password file
                  osUtilsOPS.copyFileToNode(nodeNames[node], tmpPasswordFile,
                                            newPasswordFile);
              }
              else
              {
                // if OracleHome is shared
                // OracleHome is shared, but password file also needs to be
                // modified on each node.
                // backup the new password file
            	  compManager.backupFile( nodeNames[node], newPasswordFile ); 
                // copy the temp file to the new password file
                osUtls.copyFile(tmpPasswordFile, newPasswordFile);
              }
            // delete the temp file on current node.
            osUtls.deleteFile(tmpPasswordFile);
          }
        }// for each node
      }// not in place
      else
      {Trace.out("In Place Upgrade: no need to copy password file");}

    }// End else RAC

    // Here we need to flag that Component.runSysResourceAllocations() must be
    // run when the migrated DB is opened.
    Trace.out("flag component to runMigSysResourcesWhenOpen");
    ( (SubComponent) step).runMigSysResourcesWhenOpen();

    Trace.out("**Migrate Sid Operation Over **");

    // For OPS use the instance entry manipulator of the current home
    if (database.isOPS())
    {
      // Only the single-instance path sets instanceEntryObj, so cluster runs fetch it here, for
      // the home that is now current (the new one).
      instanceEntryObj = InstanceEntryManager
          .getInstanceEntryManipulator(stepContext.getCommonAttributes()
              .getOracleHome());
    }

    // Start the new service with the start mode switched off, then set the
    // start mode back on.
    try
    {
      // Start mode is turned off while the service is started and turned back on after the check.
      // An InstanceAccessException skips the rest of this block, including turning start mode back
      // on, and goes to the continue-or-abort dialog.
      instanceEntryObj.editStartmodeEntry(sid, false);
      Trace.out("Start the new service");
      osUtls.startSidService(sid);
      Object waitMonitor = new Object();
      synchronized (waitMonitor)
      {
        waitMonitor.wait(60 * 1000);
      }

      // Checked once, after the 60-second wait; if the service is not running, the user may
      // continue or abort.
      boolean retVal = osUtls.isSidServiceStarted(sid);

      if (!retVal)
      {
        Trace.out("Error in starting oracle service :=" + retVal);
        ResourceBundle msgBundle = BackendResource.getBackendResource()
            .getMessageResource();
        String[] msgs = new String[1];
        msgs[0] = sid;
        String message = MessageFormat.format(msgBundle
            .getString("ORACLE_SERVICE_START_FAILED"), msgs);

        if (messgHandler.showMessage(message, 2, 8, 3) == 3)
        {
          throw new SQLFatalErrorException(message);
        }
      }// not started

      instanceEntryObj.editStartmodeEntry(sid, true);
    }// TRY
    catch (InstanceAccessException e)
    {
      handleInstanceAccessException(e.getMessage(), messgHandler);
    }

    // Startup the Database..UPGRADE mode.
    Trace.out("Startup the Database in the NewOracleHome in UPGRADE mode.....");
    try
    {
      // Cluster startup failures are rethrown with a resource message prefixed to the original
      // text; single-instance failures are rethrown unchanged.
      database.databaseStartup(stepContext, "UPGRADE");
    }// TRY
    catch (SQLFatalErrorException e)
    {
      if (database.isOPS())
      {
        ResourceBundle msgBundle = BackendResource.getBackendResource()
            .getMessageResource();
        String msg = msgBundle.getString("FAIL_START_RAC_UPGRADE")
            + e.getMessage();
        throw new SQLFatalErrorException(msg);
      }
      else
      {
        throw (e);
      }
    }// CATCH

    // Nothing runs when isDBon10g is true; otherwise SYSAUX is created with the SQL the database
    // object supplies.
    if (database.isDBon10g())
    {
    }
    else
    {

      // Create SYSAUX
      Trace.out("create SYSAUX tbs with 10i binaries");
      try
      {
        // Use 10iSysaux sql query.
        sqlEngine.executeSql(database.getSysauxSQL());
      }// TRY
      catch (Exception e)
      {
        Trace.out("SYSAUX creation failed, Shutdown the database & come out"
            + e.getMessage());
        // If SYSAUX creation fails, the database opened in UPGRADE mode is aborted before the
        // fatal error is raised.
        sqlEngine.executeSql("shutdown abort");
        throw new SQLFatalErrorException(e.getMessage());
      }// CATCH
    }// Not 10g

    // Create the Welcome to 10g file if it does not exist yet
    ResourceBundle msgBundle = BackendResource.getBackendResource()
        .getMessageResource();
    OsUtils util = OsUtilsBase.getOsUtils();
    String welcomeTo10gR2Path = compManager.getWelcomeTo10gPath();

    try
    {
      // The welcome file is written only if it is absent, and the restore value is set only by the
      // run that creates it. A write failure is traced and otherwise ignored.
      if (!new File(welcomeTo10gR2Path).exists())
      {
        util.writeCommandIntoFile(welcomeTo10gR2Path, msgBundle
            .getString("WELCOME_TO_10G_R2"));
        compManager.setToRestore(compManager.getCmdLineArgs().getRestoreValue());
      }
    }
    catch (IOException e)
    {
      // Don't throw any errors
      Trace.out("Could not create the 10g R2 Welcome File");
    }

    // Reached after startup, and after SYSAUX creation when it runs; later dialog failures have
    // already thrown.
    return Directive.SUCCESSFUL;
  }// processDirective

  // ///////////////////////////////////////////////////////////////////////
  // PRIVATE METHODS
  // ///////////////////////////////////////////////////////////////////////

  /**
   * @param error
   *          the error message
   * @param messgHandler
   *          the message handler
   */
  private void handleInstanceAccessException(String error,
      MessageHandler messgHandler) throws SQLFatalErrorException,
      InterruptedException, IOException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource()
        .getMessageResource();

    // The message is the MIG_SID_ERROR text, the raw error, a blank line, then the USER_CHOICE
    // prompt.
    StringBuffer errBuf = new StringBuffer();
    errBuf.append(msgBundle.getString("MIG_SID_ERROR"));
    errBuf.append(error); // append the error msg
    errBuf.append("\n\n");
    errBuf.append(msgBundle.getString("USER_CHOICE"));

    // This dialog uses a different set of values from the others in this class: returning 5
    // aborts, and any other answer lets the caller go on.
    if (messgHandler.showMessage(errBuf.toString(), 1, 3, 5) == 5)
    {
      throw new SQLFatalErrorException(errBuf.toString());
    }
  }// handleInstanceAccessException

}// class
