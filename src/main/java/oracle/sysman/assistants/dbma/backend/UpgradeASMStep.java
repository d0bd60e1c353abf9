/*
 * Upgrades an ASM instance to a new home as one step, handling both single-instance and cluster
 * (isOPS) setups. In DB upgrade mode it first shuts down the database and stops its services. It
 * then shuts down ASM, removes or renames the old SID registrations and records the old password
 * files (and, for clusters, init files). Next it switches the ASM instance and common attributes
 * to the new home, re-registers the SID, migrates the password files, restarts ASM, and restarts
 * the database or updates the EM configuration. The home switch must follow every read against the
 * old home and precede every lookup against the new one.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.emcp.exception.EMConfigException;

/**
* This class upgrades the ASM instance
*/
public class UpgradeASMStep extends SummarizableStep
{

    /**
     * Passed to the superclass as the step's progress units. In DB upgrade mode on a single
     * instance with an oratab entry, the progressByPercentage increments add up to 100:
     * 10+10+20+10+20+10+10+10.
     */
    public static final int PROGRESS_UNIT = 100;
    /**
     * Returned by getStepLogFileName. The SQL engine spools into getStepLogFile(), and the spool
     * is set again after the home switch so output keeps going to this log.
     */
    public static final String LOG_FILENAME = "ASMUpgrade.log";
    /**
     * Default SID for the single-instance ASM instance, used as the initial value of m_asmSID.
     */
    public static final String ASM_SID = "+ASM";

    /**
     * Every single-instance SID operation uses this value: service stop and start, oratab and
     * registry entries, password file lookup, the service dependency names, and the spfile and
     * pfile names in renameOldSpfile.
     */
    protected String m_asmSID = ASM_SID;

    /**
     * UpgradeASMStep constructor
     */
    public UpgradeASMStep()
    {
        // Registers the step id, the two localized names looked up through DBMAStepID, and the
        // progress units.
        super(DBMAStepID.UPGRADE_ASM,
              DBMAStepID.getString("UPGRADE_ASM_NAME"),
              DBMAStepID.getString("UPGRADE_ASM_OP_NAME"),
              PROGRESS_UNIT);
    }


    /**
    * Returns the name of the log file for this particular step.
    *
    * @return   A String containing the name of the log file for the step,
    *           if the step uses a log file. If the step does not use log files,
    *           the it returns null.
    */
    public String getStepLogFileName()
    {
        // A constant that is never null, so this step always reports a log file.
        return LOG_FILENAME;
    }

    /** Executes this step.
    *
    * This method is called by the step list, in order to execute the functionality of
    * the step.  This method should handle the appropriate cancel logic (check if the
    * step has been cancelled and clean up if necessary).
    *
    * Note that during the course of this method, it is the responsibility
    * of the precessor class to inform all listeners of any progress that
    * the step has made as per the ProgressEvent event
    * (<LI>addProgressListener</LI>, and so forth).
    *
    * @param stepContext  the step context containing any value used or generated
    *        by the containing Step List in the execution of this step
    * @exception StepExecutionException
    *        If the step is unable to execute properly (i.e., the step itself
    *        failed to execute, so that it should be tabulated as a failed step).
    * @exception InterruptedException
    *        If the step was cancelled during execution.  Note that the step
    *        should check if it was cancelled and throw this exception (per
    *        ProcessorThread).
    */
    protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
    {

        // SQLFatalErrorException and IOException raised anywhere below, including the ones thrown
        // on purpose when the user picks abort, become StepExecutionException at the end.
        // InterruptedException from the timed waits passes through as cancellation.
        try
        {
            Trace.out("ASM Upgrade :: Executing..");
            // The step context must be a CompManager; any other StepContext fails here with a
            // ClassCastException.
            CompManager compManager = (CompManager)stepContext;
            // The ASM instance tracks the current home. The SQL engine taken here belongs to the
            // old home, which is why sqlEngine is fetched again after setCurrentOracleHome.
            ASMInstance asmInstance = ASMInstance.getInstance(compManager);
            CommonAttributes comnAtr = compManager.getCommonAttributes();
            MessageHandler messgHandler = compManager.getMessageHandler() ;
            SQLEngine sqlEngine = asmInstance.getSQLEngine();
            OsUtils osUtls = OsUtilsBase.getOsUtils();
            // Stays null on the cluster path. On the single-instance path it is set from the old
            // home, then from the switched home, and later reused for the Windows service
            // dependencies.
            InstanceEntryManipulator instanceEntryObj = null;

            StepErrorHandler errHandler = stepContext.getStepErrorHandler();
            // Clears earlier errors and makes this step the error listener, so only errors raised
            // during this run are reported through it.
            errHandler.clearErrors();
            errHandler.setErrorListener(this);

            Trace.out("*** Step Log File Name :=" + getStepLogFileName());
            Trace.out("*** SQL Spooling to :=" + getStepLogFile());

            // Echo and spool are turned on before any SQL runs, so the shutdown statements are
            // logged to the step log file.
            sqlEngine.setEchoOn();
            sqlEngine.setSpool(getStepLogFile());

            //stop the sid service
            if (compManager.isModeSet(CompManager.DB_UPGRADE_MODE))
            {
                //First of all do the shutdown of the database
                databaseShutdown(compManager.getDatabase(), stepContext);

                // In DB upgrade mode the database is brought down and its services stopped before
                // ASM is touched. The database is started again only after the upgraded ASM is
                // running.
                if (!comnAtr.isOPS())
                {
                    //stop the service
                    osUtls.stopSidService(compManager.getDatabase().getSID());
                }
                else
                {
                    //stop oracleservices on all the nodes and proceed...
                    if (OsUtilsBase.isWindows())
                    {
                        // On Windows clusters, each node's database service is stopped through an
                        // OradimOPS for the new home. instNames is indexed by node position, so it
                        // needs at least as many entries as nodeNames. The cast assumes the
                        // manipulator returned for this home is an OradimOPS.
                        CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
                        String []     nodeNames = opsAtr.getNodeNames();
                        String []     instNames = opsAtr.getInstanceNames();
                        OradimOPS oradimOps = (OradimOPS) InstanceEntryManagerOPS.getInstanceEntryManipulator(compManager.getNewOracleHome(),
                                                    ClusterUtils.isShared(compManager.getNewOracleHome(),nodeNames));

                        boolean bServiceStopped;
                        String oh = comnAtr.getOracleHome();
                        for (int node = 0; node < nodeNames.length; node++)
                        {
                            Trace.out( "Stopping the service on " + nodeNames[node] + " for sid " + instNames[node] + "...");
                            // A false result shows a message to the user. A return of 3 aborts the
                            // step through SQLFatalErrorException; any other return moves on to
                            // the next node without a retry.
                            bServiceStopped = oradimOps.stopSidService(instNames[node], nodeNames[node], oh);
                            if (!bServiceStopped)
                            {
                                String FAIL_STOP_SVC_MSG = "DBUA failed to stop OracleService{0} on node {1}. Please stop the service and click CONTINUE.";
                                // For instance "db1" on node "n1", both values are placed into the
                                // two placeholders of the message.
                                FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, new String[] {instNames[node], nodeNames[node]});
                                int retCode = messgHandler.showMessage(FAIL_STOP_SVC_MSG, 1, 8, 3);
                                if (retCode == 3)
                                {
                                    throw new SQLFatalErrorException("User choose to abort due to failure of stopping windows service for sid " + instNames[node] + " on node " + nodeNames[node]);
                                }

                            }
                            Trace.out( "Stopped.");
                        }
                    }
                }

                {
                    // now we have to stop the oracle service.
                    // we will give some explicit sleep since the oradim stop service
                    // works in asynchronous way.
                    Object lock = new Object();
                    // The lock is local, so no other thread can notify it. The wait therefore
                    // blocks for the full 60*1000 = 60000 ms unless the thread is interrupted.
                    // This wait runs on every platform in DB upgrade mode.
                    synchronized (lock)
                    {
                        lock.wait(60 * 1000);
                    }
                }

                // Only the single-instance case checks afterwards that the service really stopped;
                // the cluster case relied on the per-node results above.
                if (!comnAtr.isOPS())
                {
                    // Check for stopped service
                    boolean retVal = osUtls.isSidServiceStopped(compManager.getDatabase().getSID());
                    if (!retVal)
                    {
                        Trace.out("Error in stopping oracle service :=" + retVal);

                        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

                        String[] msgs = new String[1];
                        msgs[0] = compManager.getDatabase().getSID();
                        String message = MessageFormat.format(msgBundle.getString("ORACLE_SERVICE_STOP_FAILED"), msgs);
                        // A return of 3 aborts the step with the localized message; any other
                        // choice continues even though the service may still be running.
                        int returnVal = messgHandler.showMessage(message, 2, 8, 3);

                        if (returnVal == 3)
                        {

                            throw new SQLFatalErrorException(message);
                        }
                    }
                }
            }

            // Reported before ASM is shut down; another 10 follows the shutdown.
            progressByPercentage(10);
            Trace.out("*** Connect to ASM and do a shutdown ***");
            // Connect to Old ASM and shutdown this Instance .....
            asmShutdown(asmInstance, comnAtr.isOPS());
            progressByPercentage(10);

            // stopping this oracle service
            if (!comnAtr.isOPS())
            {
                // Single-instance ASM: stop the service for m_asmSID, wait one minute on Windows
                // only, then verify that it stopped.
                osUtls.stopSidService(m_asmSID);
                if (OsUtilsBase.isWindows())
                {
                    // Sleep for a Min.
                    Object lock = new Object();

                    synchronized (lock)
                    {
                        lock.wait(60 * 1000);
                    }
                    Trace.out("Oracle Service is stopped:=" + m_asmSID);
                }

                // Same check and user choice as for the database service; a return of 3 aborts,
                // anything else continues.
                boolean retVal = osUtls.isSidServiceStopped(m_asmSID);
                if (!retVal)
                {
                    Trace.out("Error in stopping ASM service :=" + retVal);

                    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

                    String[] msgs = new String[1];
                    msgs[0] = m_asmSID;
                    String message = MessageFormat.format(msgBundle.getString("ORACLE_ASM_SERVICE_STOP_FAILED"), msgs);
                    int returnVal = messgHandler.showMessage(message, 2, 8, 3);
                    if (returnVal == 3)
                    {

                        throw new SQLFatalErrorException(message);
                    }
                }

                progressByPercentage(20);

                // This manipulator is bound to the ASM home before the switch. It is used to
                // remove the old entries and to read the old password file name.
                instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator( asmInstance.getASMOracleHome() ) ;

                // Entries are removed only on Unix and only when CompManager reports an oratab
                // entry. A failure goes to handleInstanceAccessException, which lets the user
                // continue or abort.
                if (!compManager.noEntryinOratab() && OsUtilsBase.isUnix())
                {
                    try
                    {
                        //Remove entry from oratab file (if applicable)
                        instanceEntryObj.removeEntry(m_asmSID);

                        //Remove ASM sid from registry
                        instanceEntryObj.deleteSidFromRegistry(m_asmSID);
                    }
                    catch (InstanceAccessException e)
                    {
                        handleInstanceAccessException(e.getMessage(), messgHandler);
                    }
                }
                // read the old password file
                String passwordFile = instanceEntryObj.getPasswordFile(m_asmSID);
                Trace.out("++**PasswordFile: " + passwordFile + " for ASM instance: " + m_asmSID);

                progressByPercentage(10);

                Trace.out("Oracle Home is switched, OH now used is:= " + compManager.getNewOracleHome());
                // After these two calls the ASM instance and the common attributes report the new
                // home. The SQL engine and manipulator fetched next depend on this switch having
                // happened first.
                asmInstance.setCurrentOracleHome(compManager.getNewOracleHome());
                comnAtr.setOracleHome(compManager.getNewOracleHome());

                //
                // create a new SQLEngine using the new Oracle Home.
                //

                Trace.out("Create New SQLEngine using the target OH");
                // The engine returned now is a separate object, so the spool is set on it again to
                // keep writing to the same step log.
                sqlEngine = asmInstance.getSQLEngine(); 	// This should now return the new OH based SqlEngine
                sqlEngine.setSpool(getStepLogFile());

                //
                // Create entry for nw ASM instance in oratab for non-windoze
                // using the target OH for this.
                //

                instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(asmInstance.getASMOracleHome());

                // On Windows the existing entry is renamed using the new binaries, followed by a
                // one-minute wait. Elsewhere an oratab entry and a registry SID are added.
                // Failures go through the continue-or-abort prompt.
                if (!compManager.noEntryinOratab())
                {

                    //add an entry to oratab.
                    Trace.out("*********** CREATE NEW ASM SID *****");

                    //Add entry to oratab
                    try
                    {

                        if (OsUtilsBase.isWindows())
                        {

                            // Rename the ASMSid using new binaries

                            Trace.out("Rename the ASM sid using new binaries");
                            instanceEntryObj.renameEntry(m_asmSID, m_asmSID, true, true, false, true);
                            Object lock = new Object();

                            synchronized (lock)
                            {
                                lock.wait(60 * 1000);
                            }
                        }
                        else
                        {
                            instanceEntryObj.addEntry(m_asmSID, true);

                            //ADD ASMSID to registry as well
                            Trace.out("Add new  ASM sid to registry");
                            instanceEntryObj.addSidToRegistry(m_asmSID);
                        }

                        Trace.out("Add SID Operation Complete");

                        // Reported only when the entry was created without an exception. When
                        // noEntryinOratab is set, or a failure was tolerated, this path reports 20
                        // less.
                        progressByPercentage(20);

                    }
                    catch (InstanceAccessException e)
                    {
                        handleInstanceAccessException(e.getMessage(), messgHandler);
                    }
                }

                //
                // Ensure the password file is migrated for the new instance.
                //
                // Get the new ASM's password file name using the instanceEntryObj
                // created above using the target Oracle Home
                //
                if (passwordFile != null && (new File(passwordFile)).exists())
                {

                    String newPasswordFile = instanceEntryObj.getPasswordFile(m_asmSID);
                    Trace.out("New PasswordFile: " + newPasswordFile + " for m_asmSID: " + m_asmSID);

                    Trace.out("Copy password file");
                    osUtls.copyFile(passwordFile, newPasswordFile);

                    if (OsUtilsBase.isUnix())
                    {
                        String[] cmd = new String[3]; //string array of arguments for the program
                        cmd[0] = "chmod";
                        cmd[1] = "4640";
                        cmd[2] = newPasswordFile;
                        osUtls.execProg(cmd);
                    }

                }
            }

            else    // RAC code follows
            {
                // Cluster path: per-node entries and password files are handled by position in
                // nodeNames and asmInstNames, so the two arrays must line up.
                InstanceEntryManipulatorOPS instanceEntryObjOPS = null;
                // we will obtain the node specific information from comnAtr.
                CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
                stepContext.getInitParamAttributes();
                opsAtr.getClustdbUtils();
                String [] nodeNames = opsAtr.getNodeNames();
                opsAtr.getLocalNodeName();
                // this is ok to pick up the instance names from ASMRAC instance.
                ASMInstanceRAC asmInstRAC = (ASMInstanceRAC) asmInstance;
                String asmInstNames[] = asmInstRAC.getInstanceNames();
                String asmUniqueName = asmInstRAC.getDBUniqueName();


                // isShared tells whether the home is shared across the nodes. This selects the
                // manipulator used to remove entries and read old file names from the ASM home
                // before the switch.
                instanceEntryObjOPS =
                    InstanceEntryManagerOPS.getInstanceEntryManipulator(asmInstance.getASMOracleHome(),
                    ClusterUtils.isShared(asmInstance.getASMOracleHome(), nodeNames));

                // On Windows the ASM service is stopped on each node, using the new-home OradimOPS
                // but passing the old ASM home path. On other systems the per-node oratab entries
                // are removed instead.
                if (OsUtilsBase.isWindows())
                {
                    // Stop the ASM services on all the nodes.

                    OradimOPS oradimOps = (OradimOPS) InstanceEntryManagerOPS.getInstanceEntryManipulator(compManager.getNewOracleHome(),
                                                ClusterUtils.isShared(compManager.getNewOracleHome(),nodeNames));

                    boolean bServiceStopped;
                    String oh = asmInstance.getASMOracleHome();
                    for (int node = 0; node < nodeNames.length; node++)
                    {
                        Trace.out( "Stopping the service on " + nodeNames[node] + " for sid " + asmInstNames[node] + "...");
                        // A false result prompts the user. A return of 3 aborts; anything else
                        // goes on to the next node.
                        bServiceStopped = oradimOps.stopSidService(asmInstNames[node], nodeNames[node], oh);
                        if (!bServiceStopped)
                        {
                            String FAIL_STOP_ASM_SVC_MSG = "DBUA failed to stop OracleASMService{0} on node {1}. Please stop the service and click CONTINUE.";
                            FAIL_STOP_ASM_SVC_MSG = MessageFormat.format(FAIL_STOP_ASM_SVC_MSG, new String[] {asmInstNames[node], nodeNames[node]});
                            int retCode = messgHandler.showMessage(FAIL_STOP_ASM_SVC_MSG, 1, 8, 3);
                            if (retCode == 3)
                            {
                                throw new SQLFatalErrorException("User choose to abort due to failure of stopping windows service for sid " + asmInstNames[node] + " on node " + nodeNames[node]);
                            }

                        }
                        Trace.out( "Stopped.");
                    }

                    {
                        // give shome time for the stop service to complete ...
                        Object lock = new Object();
                        // Local lock with nobody to notify it, so this is a plain one-minute pause
                        // unless interrupted.
                        synchronized (lock)
                        {
                            lock.wait(60 * 1000);
                        }
                    }
                }
                else
                {
                    // Each node's removal failure is handled on its own, so after a continue
                    // choice the loop still processes the remaining nodes.
                    for (int node = 0; node < nodeNames.length; node++)
                    {
                        try
                        {
                            instanceEntryObjOPS.removeEntry(asmInstNames[node], asmInstNames[node], nodeNames[node]);
                            Trace.out("Removed entry '" + asmInstNames[node] + "' from oratab file on node " + nodeNames[node]);
                        }
                        catch (InstanceAccessException e)
                        {
                            handleInstanceAccessException(e.getMessage(), messgHandler);
                        }
                    }
                }
                progressByPercentage(20);

                // Old password files are collected per ASM instance before the switch, because the
                // manipulator is rebuilt against the new home afterwards.
                String[] passwordFiles = new String[asmInstNames.length];
                for( int node = 0; node < asmInstNames.length; node++)
                {
                    passwordFiles[node] = instanceEntryObjOPS.getPasswordFile(asmInstNames[node]);
                    Trace.out("old password file on " + nodeNames[node] + ":" + passwordFiles[node]);
                }

                // The spfile and the per-instance init file names are recorded only in the trace
                // output here.
                String spfile = asmInstRAC.getSPFile();
                Trace.out("ASM spfile = "+spfile);

                // Record the init file of each ASM instance
                String[] initFiles = null;
                initFiles = new String[asmInstNames.length];
                for( int node = 0; node < asmInstNames.length; node++)
                {
                    initFiles[node] = instanceEntryObjOPS.getIFileName(asmInstNames[node]);
                    Trace.out("++**Initfile for node " + node + ": " + initFiles[node] + " for ASM instance: " + asmInstNames[node]);
                }

                progressByPercentage(10);

                Trace.out("Oracle Home is switched, OH now used is:= " + compManager.getNewOracleHome());
                // Home switch for the cluster case. From here comnAtr.getOracleHome() returns the
                // new home, which the bShared check below relies on.
                asmInstance.setCurrentOracleHome(compManager.getNewOracleHome());
                comnAtr.setOracleHome(compManager.getNewOracleHome());

                // create a new SQLEngine using the new Oracle Home.
                Trace.out("Create New SQLEngine using the target OH");
                sqlEngine = asmInstance.getSQLEngine(); 	// This should now return the new OH based SqlEngine


                progressByPercentage(10);

                // TNS entries are created under the switched home before the manipulator is
                // rebuilt.
                Trace.out("Creating TNS entires in new $OH...");
                ((ASMInstanceRAC)asmInstance).createTNSEntries();

                sqlEngine.setSpool(getStepLogFile());


                // Rebuilt after the switch, so renames, added entries and the new password file
                // names resolve against the upgraded ASM home.
                instanceEntryObjOPS =
                    InstanceEntryManagerOPS.getInstanceEntryManipulator(asmInstance.getASMOracleHome(),
                    ClusterUtils.isShared(asmInstance.getASMOracleHome(),
                    nodeNames));

                OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                boolean bShared = ClusterUtils.isShared(comnAtr.getOracleHome(), nodeNames);
                for (int node = 0; node < nodeNames.length; node++)
                {
                    try
                    {
                        if ( OsUtilsBase.isWindows() )
                        {
                            // Windows renames each node's ASM entry using the database unique
                            // name; other systems add a fresh oratab entry per node.
                            instanceEntryObjOPS.renameASMEntry(asmUniqueName, asmInstNames[node],
                                                               asmInstNames[node], nodeNames[node]);
                            Trace.out("Called renameASMEntry() for instance " + asmInstNames[node] + " on node " + nodeNames[node]);

                        }
                        else
                        {
                            instanceEntryObjOPS.addEntry(asmInstNames[node],
                                asmInstNames[node], nodeNames[node]);
                            Trace.out("Added new entry '" + asmInstNames[node] + "' in oratab on node " + nodeNames[node]);
                        }
                    }
                    catch (InstanceAccessException e)
                    {
                        handleInstanceAccessException(e.getMessage(), messgHandler);
                    }
                }

                progressByPercentage(20);

                // For each node, the old file is pulled to a local temporary name and then placed
                // at the new location. For example, old "orapw+ASM1" on node "n1" becomes the
                // temporary file "orapw+ASM1.n1", after trimming both values. If no temporary file
                // appears, that node is skipped without a message.
                for( int node = 0; node < nodeNames.length; node++)
                {
                    String newPasswordFile = instanceEntryObjOPS.getPasswordFile(asmInstNames[node]);
                    Trace.out("new password file on " + nodeNames[node] + ":" + newPasswordFile);

                    if (passwordFiles[node] != null)
                    {
                        String tmpPasswordFile = passwordFiles[node].trim() + "." + nodeNames[node].trim();
                        osUtilsOPS.copyFileFromNode(nodeNames[node],
                                                    passwordFiles[node],
                                                    tmpPasswordFile);

                        if ((new File(tmpPasswordFile)).exists())
                        {
                            Trace.out("OracleHome shared? " + bShared);
                            // When the home is not shared, the file is pushed back to the node. On
                            // a shared home a local copy reaches every node. The temporary file is
                            // deleted in both cases.
                            if (!bShared)
                            {
                                osUtilsOPS.copyFileToNode(nodeNames[node],
                                                          tmpPasswordFile,
                                                          newPasswordFile);
                            }
                            else
                            {
                                osUtls.copyFile(tmpPasswordFile, newPasswordFile);
                            }
                            osUtls.deleteFile(tmpPasswordFile);
                        }
                    }
                }

                // A false result ends the step with MIGRATE_ASM_OH_ERROR carrying getErrMsg().
                // StepExecutionException is not caught below, so it propagates directly.
                boolean migrateStat = asmInstRAC.migrateASMHome(compManager.getNewOracleHome());
                if (!migrateStat)
                {
                    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                    String[] args = new String[1];
                    args[0] = asmInstRAC.getErrMsg();
                    throw new StepExecutionException(MessageFormat.format(msgBundle.getString("MIGRATE_ASM_OH_ERROR"), args));
                }

            }

            Trace.out("**Migrate Sid Operation Over **");
            // Set up the spfile rename here .. We will do this after migrating everything
            // so that we can work on the new ASM.
            String localASMSid = m_asmSID;

            // Single instance: the old spfile and pfile are moved aside before the service is
            // started. The cluster case starts the service for asmInstance.getSID() instead of
            // m_asmSID.
            if (!comnAtr.isOPS())
            {
                renameOldSpfile(asmInstance);
            }
            else
            {
                localASMSid = asmInstance.getSID();
            }

            Trace.out("Start the new ASM service");
            // Start, wait one minute on Windows only, then check. A return of 3 from the prompt
            // aborts; anything else carries on.
            osUtls.startSidService(localASMSid);

            if (OsUtilsBase.isWindows())
            {
                Object lock = new Object();

                synchronized (lock)
                {
                    lock.wait(60 * 1000);
                }
            }

            //Check the start status ..
            boolean retVal = osUtls.isSidServiceStarted(localASMSid);
            if (!retVal)
            {
                Trace.out("Error in starting oracle ASM service :=" + retVal);

                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

                String[] msgs = new String[1];
                msgs[0] = localASMSid;
                String message = MessageFormat.format(msgBundle.getString("ORACLE_ASM_SERVICE_START_FAILED"), msgs);
                int returnVal = messgHandler.showMessage(message, 2, 8, 3);

                if (returnVal == 3)
                {
                    throw new SQLFatalErrorException(message);
                }
            }

            Trace.out( "recreate spfile for asm");
            try
            {
                // Recreate the ASM init file.
                asmInstance.recreateASMInitfile();
            }
            catch (VariableNotFoundException e)
            {
                ;
            }
            catch (VariableFormatException e)
            {
                ;
            }
            progressByPercentage(10);

            Trace.out("Startup the ASM Instance");

            // Start the upgraded ASM Instance
            asmStartup(asmInstance, comnAtr.isOPS());
            progressByPercentage(10);

            // create dependency service on CSS if installed
            if ( (!comnAtr.isOPS()) && (OsUtilsBase.isWindows()))
            {
                // ASM needs to depend upon CSSD service
                String []depList = {"OracleCSService"};
                try
                {
                    instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator( asmInstance.getASMOracleHome() );
                    ((Oradim)instanceEntryObj).createServiceDep("OracleASMService"+m_asmSID, depList, null);
                }
                catch(InstanceAccessException ie)
                {
                    Trace.out("Error creating ASM dependency on CSSService");
                    Trace.out(ie);
                }

                // if migrating dbs, database needs to depend upon "ASM"
                if ( compManager.isModeSet(CompManager.DB_UPGRADE_MODE))
                {
                    String []depList1 = {"OracleASMService"+m_asmSID};
                    try
                    {
                        instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(compManager.getOracleHome() );
                        ((Oradim)instanceEntryObj).createServiceDep("OracleService"+compManager.getDatabase().getSID(), depList1, null);
                    }
                    catch(InstanceAccessException ie)
                    {
                        Trace.out("Error creating Oracle Service dependency on ASM Service");
                        Trace.out(ie);
                    }
                }
            }

            // migrate database
            if (compManager.isModeSet(CompManager.DB_UPGRADE_MODE))
            {
                // The DB service was stopped earlier; we will attempt to startup
                // the services again from the newly installed binaries..

                if (!comnAtr.isOPS())
                {
                    // The database service is started only for a single instance, with the same
                    // wait, check and abort-on-3 prompt as the ASM service. Clusters rely on
                    // racDatabaseStartup instead.
                    Trace.out("Start the new service");
                    String sid = compManager.getDatabase().getSID();

                    osUtls.startSidService(sid);

                    if (OsUtilsBase.isWindows())
                    {
                        Object lock = new Object();

                        synchronized (lock)
                        {
                            lock.wait(60 * 1000);
                        }
                        Trace.out("Oracle Service is started:=" + sid);
                    }

                    //Check the start status ..
                    retVal = osUtls.isSidServiceStarted(sid);
                    if (!retVal)
                    {
                        Trace.out("Error in starting oracle service :=" + retVal);

                        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

                        String[] msgs = new String[1];
                        msgs[0] = compManager.getDatabase().getSID();
                        String message = MessageFormat.format(msgBundle.getString("ORACLE_SERVICE_START_FAILED"), msgs);
                        int returnVal = messgHandler.showMessage(message, 2, 8, 3);

                        if (returnVal == 3)
                        {
                            throw new SQLFatalErrorException(message);
                        }

                    }
                }
                // Called in both the single-instance and cluster cases, just before
                // databaseStartup.
                compManager.getDatabase().resetStepSQLInterface();
                Trace.out("Startup the Database .....");

                databaseStartup(compManager.getDatabase(), stepContext);
                progressByPercentage(10);
                Trace.out("database started");
            }

            // ASM-only upgrade: the EM configuration is updated. An EMConfigException is shown to
            // the user and traced but does not fail the step.
            if (!compManager.isModeSet(CompManager.DB_UPGRADE_MODE))
            {
                try
                {
                    // UPDATE EM FOR THIS OPERATION
                    EMConfiguration emConfig = new EMConfiguration(compManager);
                    emConfig.doASMOnlyUpgrade();
                }
                catch (EMConfigException e)
                {
                    Trace.out(e);
                    messgHandler.showMessage(e.getMessage(), 1);
                }
            }
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Always performs a normal shutdown through the database first. For clusters it then calls
     * racDatabaseShutdown for the remaining instances.
     */
    private void databaseShutdown(Database database, StepContext stepContext)
    throws SQLFatalErrorException, InterruptedException, IOException
    {
        // first to a normal shutdown.
        database.databaseShutdown(stepContext);

        //if this is a OPS instance..going ahead will shutdown all the remaining instances
        if (stepContext.getCommonAttributes().isOPS())
        {
            database.racDatabaseShutdown();
        }

    }

    /**
     * A single instance starts with an empty argument and true. Clusters skip the normal startup
     * and use only racDatabaseStartup, matching the shutdown of all instances earlier.
     */
    private void databaseStartup(Database database, StepContext stepContext)
    throws SQLFatalErrorException, InterruptedException, IOException
    {
        // first to a normal startup.
        if (!stepContext.getCommonAttributes().isOPS())
        {
            database.databaseStartup(stepContext, "", true);
        }
        else
        {
            // since we have shutdown all the RAC instances during the shut down..we will start
            // the instances back up through racDatabaseStartUp.
            database.racDatabaseStartup();
        }
    }

    /**
     * Non-cluster: any exception from the first shutdown triggers the second call, and an
     * exception from that one propagates. Cluster: stopASM is used, and its ASMInstanceException
     * becomes a StepExecutionException.
     */
    private void asmShutdown(ASMInstance asmInstance, boolean bOPS)
    throws SQLFatalErrorException, InterruptedException,StepExecutionException
    {
        if (!bOPS)
        {
            //first to a normal shutdown
            try
            {
                asmInstance.shutdown(0); // immediate..
            }
            catch (Exception e)
            {
                Trace.out("Shutdown immediate failed, trying a shutdown abort...");
                asmInstance.shutdown(1); // abort..
            }
        }
        else
        {
            try
            {
                ((ASMInstanceRAC)asmInstance).stopASM();
            }
            catch (ASMInstanceException e)
            {
                Trace.out("Received exception when stopping ASM: " + e.getMessage());
                throw new StepExecutionException(e.getMessage());
            }
        }
    }

    /**
     * Mirror of asmShutdown. The non-cluster startup has no fallback; a cluster failure in
     * startASM becomes a StepExecutionException.
     */
    private void asmStartup(ASMInstance asmInstance,
                            boolean bOPS)
    throws SQLFatalErrorException, InterruptedException,StepExecutionException
    {
        if (!bOPS)
        {
            asmInstance.startup("");
        }
        else
        {
            try
            {
                ((ASMInstanceRAC)asmInstance).startASM();
            }
            catch (ASMInstanceException e)
            {
                Trace.out("Received exception when starting ASM: " + e.getMessage());
                throw new StepExecutionException(e.getMessage());
            }
        }
    }

    /**
     * Builds a message from MIG_SID_ERROR, the error text, a blank line and USER_CHOICE. A return
     * of 5 throws SQLFatalErrorException, which executeStepImpl turns into a failed step; any
     * other return lets the caller continue.
     */
    private void handleInstanceAccessException(String error, MessageHandler messgHandler)
    throws SQLFatalErrorException, InterruptedException, IOException
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        StringBuffer errBuf = new StringBuffer();

        errBuf.append(msgBundle.getString("MIG_SID_ERROR"));
        errBuf.append(error);
        errBuf.append("\n\n");
        errBuf.append(msgBundle.getString("USER_CHOICE"));
        int choice = messgHandler.showMessage(errBuf.toString(), 1, 3, 5);
        if (choice == 5)
        {
            throw new SQLFatalErrorException();
        }

    }

    /**
     * Moves aside the spfile and pfile named after m_asmSID in the manipulator's database
     * directory, by copying and then deleting rather than renaming.
     */
    private void renameOldSpfile(ASMInstance asmInstance)
    {
        InstanceEntryManipulator instanceEntryObj = null;

        instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator( asmInstance.getASMOracleHome() );

        OsUtils osUtls = OsUtilsBase.getOsUtils();
        //Handle this -- post upgrade -- rename the <$oh>/dbs/spfile<OLDASMSID.ora> to
        //to a file with .bak

        String spfile = instanceEntryObj.getDatabaseDirectory() + CommonAttributes.FILE_SEPARATOR
        + "spfile" + m_asmSID + ".ora";
        // For example, "spfile+ASM.ora" becomes "spfile+ASM.ora.bak". If that backup already
        // exists, getUniqueFileName picks another name so no earlier backup is overwritten. The
        // backup name is both traced and added as a step detail.
        if (spfile != null && (new File(spfile)).exists())
        {
            String copyOfspfile =  spfile+".bak";
            if ((new File(copyOfspfile).exists()))
            {
                copyOfspfile = osUtls.getUniqueFileName(copyOfspfile);
            }
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

            String[] msgs = new String[1];
            msgs[0] = copyOfspfile;
            Trace.out(MessageFormat.format(msgBundle.getString("POST_MIG_SPFILE_EXIST"), msgs));
            addDetail(MessageFormat.format(msgBundle.getString("POST_MIG_SPFILE_EXIST"), msgs));
            osUtls.copyFile(spfile,copyOfspfile);
            osUtls.deleteFile(spfile);
        }
        // Same handling for the pfile "init+ASM.ora", but without a trace or a detail message.
        String pfile = instanceEntryObj.getDatabaseDirectory() + CommonAttributes.FILE_SEPARATOR
        + "init" + m_asmSID + ".ora";
        if (pfile != null && (new File(pfile)).exists())
        {
            String copyOfpfile =  pfile+".bak";
            if ((new File(copyOfpfile).exists()))
            {
                copyOfpfile = osUtls.getUniqueFileName(copyOfpfile);
            }
            osUtls.copyFile(pfile,copyOfpfile);
            osUtls.deleteFile(pfile);
        }

    }


} //end of this class
