/*
 * Stops and deletes the RAC Guard PFS packs of a database, enables its relocatable IP addresses
 * and restarts it, and provides an undo path for cancellation. executeStepImpl caches the
 * CompManager, message handler and bundle, and builds the HAPFSCommands object through which every
 * pack and IP operation goes. haltPacksAndStartDatabase then runs stop packs, delete packs, enable
 * IPs and database start in that order, and throws StepExecutionException at the first failure.
 * cancel and doCancel reverse the pack changes using the delete and halt flags from HACompManager.
 * enableIPAddr and disableIPAddr share the same per-instance retry prompt.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/*
 * Halts the RAC Guard PFS packs and restarts the given database
 */
public class HAHaltRACGPacksStep extends SummarizableStep
{
    // 100 units for progress part1 (progress is in percents 100%)
    public static final int PROGRESS_UNIT = 100;

    /**
     * Static and not final, like the log name in the bounce step, and returned by
     * getStepLogFileName.
     */
    public static String LOG_FILENAME = "haltpacks.log";

    private CompManager m_compManager = null;
    /**
     * Created only in executeStepImpl. doCancel and the IP helpers use it without creating it, so
     * they rely on executeStepImpl having run on this instance first.
     */
    private HAPFSCommands m_haPFSCommands = null;
    private final String fileSeparator = CompManager.FILE_SEPARATOR;
    private MessageHandler m_msgHandler = null;
    private ResourceBundle m_msgBundle = null;

    /**
     * Creates a new HAHaltRACGPacksStep with
     * the default step identifier and default step name.
     */
    public HAHaltRACGPacksStep() 
    {
        super(DBMAStepID.HA_HALT_PACKS_STEP, 
            DBMAStepID.getString("HA_HALT_PACKS_STEP_NAME"), 
            DBMAStepID.getString("HA_HALT_PACKS_STEP_OP_NAME"), 
            PROGRESS_UNIT);
    }

    public String getStepLogFileName()
    {
        return LOG_FILENAME;
    }

    /**
     * Every exception other than InterruptedException and StepExecutionException is wrapped into a
     * StepExecutionException that keeps only its message, so callers see at most those two types.
     */
    protected void executeStepImpl(StepContext stepContext)  
            throws StepExecutionException, InterruptedException 
    {
        Trace.out("Halting RAC Guard Packs for migration");

        m_msgBundle = BackendResource.getBackendResource().getMessageResource();

        m_compManager = (CompManager)stepContext;
        m_msgHandler = m_compManager.getMessageHandler();

        String dbName = m_compManager.getCommonAttributes().getDBName();

        try
        {
            // Built from the raw step context before anything else, because every pack and IP call
            // below goes through it.
            m_haPFSCommands = new HAPFSCommands(stepContext);

            StepErrorHandler errHandler = stepContext.getStepErrorHandler();
            Trace.out("clear all errors");
            errHandler.clearErrors();
            errHandler.setErrorListener(this);

            haltPacksAndStartDatabase();
        }
        catch (InterruptedException e)
        {
            Trace.out("Step exceution is interrupted");
            throw e;
        }
        catch (StepExecutionException e)
        {
            Trace.out("Step execution has failed");
            throw e;
        }
        catch (Exception e)
        {
            Trace.out("Step execution has failed");
            Trace.out(e);

            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Returns true on every normal exit. It returns at once for a database type other than
     * RAC_GUARD_ONE; otherwise it returns only after restartDatabase, which throws rather than
     * returning false. Each failed step throws a StepExecutionException with a bundle message, so
     * later steps never run after a failure.
     */
    public boolean haltPacksAndStartDatabase() 
            throws InterruptedException, StepExecutionException 
    {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        // HACompManager supplies the database type here and, in doCancel, the halt and delete
        // flags.
        HACompManager haCompMgr = m_compManager.getHACompManager();

        String dbName = commAttr.getDBName();
        boolean status = true;

        // Only RAC Guard One databases have PFS packs to remove. All other types skip the whole
        // sequence.
        if(haCompMgr.getDatabaseType() != HACompManager.RAC_GUARD_ONE)
            return status;

        // 1. Stop the PFS Packs
        status = m_haPFSCommands.stopPFSPacks();

        // Packs are stopped before they are deleted, and a failed stop aborts before any deletion.
        if (!status)
        {
            throw new StepExecutionException
                    (m_msgBundle.getString("ERROR_STOPPING_PFS_PACKS"));
        }
        
        // The runner thread is checked after each change to the cluster and before the next one
        // starts.
        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");

        // 2. Delete the PFS Packs, if status is true
        status = m_haPFSCommands.deletePFSPacks();

        if (!status)
        {
            throw new StepExecutionException
                    (m_msgBundle.getString("ERROR_DELETING_PFS_PACKS"));
        }

        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");

        // 3. Enable IP Address, if status is true
        enableIPAddr();

        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");

        // 4. Restart the database
        status = restartDatabase();

        return status;
    }

    /**
     * Walks instances and node names as parallel arrays, so nodes must have at least as many
     * entries as instances. Instance i is handled on nodes[i], locally when that name equals the
     * local node name. The first instance whose IP cannot be enabled ends the loop with an
     * exception and leaves later instances unprocessed.
     */
    public void enableIPAddr() throws StepExecutionException    
    {
        Trace.out("Enabling IP Relocatable IP Addresses");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        HACompManager haCompMgr = m_compManager.getHACompManager();

        String oraHome = commAttr.getOracleHome();
        String[] instances = opsAttr.getInstanceNames();
        String[] nodes = opsAttr.getNodeNames();
        String hostName = null;
        ClusterUtils clustUtils = ClusterUtils.getInstance();
        String localNode = opsAttr.getLocalNodeName();
        PfsPack pfsPack = null;
        String ipAddr = null;
        String[] args = null;
        boolean bLocal = false;

        boolean status = true;

        // 1. Obtain the IP Addresses from PfsPack objects

        for(int i=0; i<instances.length; i++)
        {
            // The PFS pack of the instance supplies the IP name that is shown in messages and
            // checked by isIPEnabled.
            pfsPack = haCompMgr.getPfsPack(instances[i]);

            hostName = clustUtils.getHostName(nodes[i]);

            // obtain the ip name
            ipAddr = pfsPack.getIPName();

            bLocal = false;

            // 2. Execute the command
            if(nodes[i].equals(localNode))
            {
                // Execute on local node
                bLocal = true;
            }
            else
            {
                // Execute on remote node
                bLocal = false;
            }

            // Enable IP Address: 
            status = m_haPFSCommands.enableIPAddr(instances[i], nodes[i], bLocal);

            // On failure the user is prompted until a retry succeeds or the handler returns 3. A
            // result of 6 triggers one retry per prompt; any other value shows the prompt again
            // without retrying.
            if(!status)
            {
                boolean bTryAgain = true;

                while(bTryAgain)
                {
                    String[] msgs = new String[2];
                    msgs[0] = ipAddr;
                    msgs[1] = hostName;
                    // The message takes the IP name as argument 0 and the host name as argument 1,
                    // the same pair used for the exception below.
                    int result = m_msgHandler.showMessage
                            (MessageFormat.format(m_msgBundle.getString("ERROR_ENABLING_IPADDRESS"), msgs),
                                2,
                                4,
                                6 );

                    if ( result == 6 )
                    {
                        Trace.out("Retry: Enabling IP Adddress " + ipAddr + " on host " + hostName);
                        status = m_haPFSCommands.enableIPAddr(instances[i], nodes[i], bLocal);
                        if(status)
                        {
                            bTryAgain = false;
                        }
                    }
                    else if ( result == 3 )
                    {
                        // break out
                        bTryAgain = false;
                        status = false;
                    }
                    // in other cases, continue the loop in Retry
                }

                // status is false here only when the user ended the loop with result 3, because
                // the loop otherwise exits only after a successful retry.
                if(!status)
                {
                    // Enabling the IP address failed

                    Trace.out("Enbaling IP \"" + ipAddr + "\" on host " + hostName + " has failed");

                    args = new String[2];
                    args[0] = ipAddr;
                    args[1] = hostName;
                    throw new StepExecutionException(MessageFormat.format
                            (m_msgBundle.getString("ERROR_ENABLING_IPADDRESS"), args));
                }
                else
                {
                    // IP Address is created successuflly: but it may not be enabled
                    if(!m_haPFSCommands.isIPEnabled(ipAddr, nodes[i], bLocal))
                    {
                        // Reached only after a failed first attempt followed by a successful
                        // retry; when the first enable call succeeds, isIPEnabled is never
                        // consulted. An IP that is still not enabled produces only a prompt, and
                        // the loop moves on to the next instance.
                        Trace.out("Enable IP address manually");

                        args = new String[2];
                        args[0] = ipAddr;
                        args[1] = hostName;
                        int result = m_msgHandler.showMessage
                                (MessageFormat.format(m_msgBundle.getString("ERROR_ENABLING_IPADDRESS"), args));
                    }
                }
            }
        }// end of for
    }


    /**
     * Binds the message bundle, CompManager and handler from the context, but not m_haPFSCommands.
     * Any exception from doCancel, including one raised because that field was never set, is
     * discarded.
     */
    public void cancel(StepContext context)
    {
        Trace.out("Cancellation of RAC Packs is called");

        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
        m_compManager = (CompManager)context;
        m_msgHandler = m_compManager.getMessageHandler();

        try
        {
            doCancel();
        }
        catch(Exception e)
        { } // ignore
    }

    /**
     * Acts only on RAC Guard One databases. The delete flag is checked first, because deleted
     * packs must be recreated rather than started. When neither flag is set, nothing runs and true
     * is returned. Failures are shown to the user and returned as false, never thrown.
     */
    public boolean doCancel() throws StepExecutionException
    {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        HACompManager haCompMgr = m_compManager.getHACompManager();

        String dbName = commAttr.getDBName();
        boolean status = true;

        if(haCompMgr.getDatabaseType() != HACompManager.RAC_GUARD_ONE)
        {
            return status;
        }


        // 1. If PFS Packs are deleted, recreate them
        if(haCompMgr.getPfsDeleteStatus())
        {
            status = m_haPFSCommands.createPFSPacks();
            if(!status)
            {
                // Show an error message to user

                Trace.out("Creating RAC Guard PFS packs failed");

                m_msgHandler.showMessage
                    (m_msgBundle.getString("ERROR_CREATING_PFS_PACKS"), 1);
            }
        }
        // 2. If PFS Packs are halted,
        else if(haCompMgr.getPfsHaltStatus())
        {
            // Start PFS Packs
            status = m_haPFSCommands.startPFSPacks();

            if(!status)
            {
                // Show an message to user asking them to start RAC Guard1 Packs manually

                m_msgHandler.showMessage
                    (m_msgBundle.getString("ERROR_STARTING_RACG1_PACKS"), 1);
            }
        }

         Trace.out("Undo status PFS Packs = " + status);
         return status;
    }

    /**
     * When the OPS attributes hold no ClusterDatabaseUtils, one is created for the global database
     * name, marked as not RAC HA and passed to setConfiguredAttributes. Listener and database
     * errors both become a StepExecutionException with the original message.
     */
    private void restartListeners() throws StepExecutionException
    {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        String oraHome = commAttr.getOracleHome();
        String dbName = commAttr.getDBName();
        String gdbName = commAttr.getGDBName();

        if(cdbUtils == null)
        {
            cdbUtils = new ClusterDatabaseUtils(gdbName);
            cdbUtils.setRACHA(false);
            opsAttr.setConfiguredAttributes(cdbUtils);
        }

        try
        {
            cdbUtils.startListener();
        }
        catch(ListenerException e)
        {
            Trace.out("Error starting the listener");
            Trace.out(e);

            throw new StepExecutionException(e.getMessage());
        }
        catch(DatabaseException e)
        {
            Trace.out("Error starting the listener");
            Trace.out(e);

            throw new StepExecutionException(e.getMessage());
        }


    }
    /**
     * Uses the same lazy ClusterDatabaseUtils setup as restartListeners. It either returns true or
     * throws, so a false from start() never reaches the caller.
     */
    private boolean restartDatabase() 
            throws StepExecutionException  
    {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        String oraHome = commAttr.getOracleHome();
        String dbName = commAttr.getDBName();
        String gdbName = commAttr.getGDBName();

        Trace.out("Restarting the database: " + dbName);

        if(cdbUtils == null)
        {
            cdbUtils = new ClusterDatabaseUtils(gdbName);
            cdbUtils.setRACHA(false);
            opsAttr.setConfiguredAttributes(cdbUtils);
        }

        boolean status = true;

        try
        {
            // Start the database
            status = cdbUtils.start();

            // A false result from start() or a DatabaseException counts as failure, and it
            // becomes a StepExecutionException.
            if(!status)
            {
                Trace.out("Error in restarting the database");
                throw new StepExecutionException("Error in restarting the database: " + dbName);
            }
            return status;
        }
        catch(DatabaseException de)
        {
            Trace.out("Error in restarting the database");
            Trace.out(de);

            throw new StepExecutionException(de.getMessage());
        }
    }

    /**
     * Mirrors enableIPAddr, with the same parallel instance and node arrays, local-node test and
     * prompt loop. After a successful retry it prompts for a manual disable when isIPEnabled still
     * reports the address enabled.
     */
    public void disableIPAddr() throws StepExecutionException    
    {
        Trace.out("Disabling IP Relocatable IP Addresses");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        HACompManager haCompMgr = m_compManager.getHACompManager();

        String oraHome = commAttr.getOracleHome();
        String[] instances = opsAttr.getInstanceNames();
        String[] nodes = opsAttr.getNodeNames();
        String hostName = null;
        ClusterUtils clustUtils = ClusterUtils.getInstance();
        String localNode = opsAttr.getLocalNodeName();
        PfsPack pfsPack = null;
        String ipAddr = null;
        String[] args = null;
        boolean bLocal = false;

        boolean status = true;

        // 1. Obtain the IP Addresses from PfsPack objects
        for(int i=0; i<instances.length; i++)
        {
            pfsPack = haCompMgr.getPfsPack(instances[i]);

            hostName = clustUtils.getHostName(nodes[i]);

            // obtain the ip name
            ipAddr = pfsPack.getIPName();

            bLocal = false;

            // 2. Execute the command
            if(nodes[i].equals(localNode))
            {
                // Execute on local node
                bLocal = true;
            }
            else
            {
                // Execute on remote node
                bLocal = false;
            }

            // Disable IP Address: 
            status = m_haPFSCommands.disableIPAddr(instances[i], nodes[i], bLocal);

            // Same loop rule as for enabling: 6 retries, 3 gives up with status false, and any
            // other result shows the prompt again.
            if(!status)
            {
                boolean bTryAgain = true;

                while(bTryAgain)
                {
                    String[] msgs = new String[2];
                    msgs[0] = ipAddr;
                    msgs[1] = hostName;
                    int result = m_msgHandler.showMessage
                            (MessageFormat.format(m_msgBundle.getString("ERROR_DISABLING_IPADDRESS"), msgs),
                                2,
                                4,
                                6 );

                    if ( result == 6 )
                    {
                        Trace.out("Retry: Disabling IP Adddress " + ipAddr + " on host " + hostName);
                        status = m_haPFSCommands.disableIPAddr(instances[i], nodes[i], bLocal);
                        if(status)
                        {
                            bTryAgain = false;
                        }
                    }
                    else if ( result == 3 )
                    {
                        // break out
                        bTryAgain = false;
                        status = false;
                    }
                    // in other cases, continue the loop in Retry
                }

                // Throwing here stops the loop, so the IPs of later instances are left
                // unprocessed.
                if(!status)
                {
                    // Disabling the IP address failed

                    Trace.out("Disabling IP \"" + ipAddr + "\" on host " + hostName + " has failed");

                    args = new String[2];
                    args[0] = ipAddr;
                    args[1] = hostName;
                    throw new StepExecutionException(MessageFormat.format
                           (m_msgBundle.getString("ERROR_DISABLING_IPADDRESS"), args));
                }
                else
                {
                    // The IP address may still be enabled
                    if(m_haPFSCommands.isIPEnabled(ipAddr, nodes[i], bLocal))
                    {
                        Trace.out("Disable IP address manually");

                        args = new String[2];
                        args[0] = ipAddr;
                        args[1] = hostName;
                        int result = m_msgHandler.showMessage
                                (MessageFormat.format(m_msgBundle.getString("ERROR_DISABLING_IPADDRESS"), args));
                    }
                }
            }
        }// end of for
    }
}
