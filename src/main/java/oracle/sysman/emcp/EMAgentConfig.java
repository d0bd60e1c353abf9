package oracle.sysman.emcp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.exception.FileUtilException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.ListenerTargetDiscovery;
import oracle.sysman.emcp.target.TargetDiscovery;
import oracle.sysman.emcp.target.TargetManager;
import oracle.sysman.emcp.util.CentralAgentUtil;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.DBControlUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.MergeUtil;
import oracle.sysman.emcp.util.OUIInventoryUtil;
import oracle.sysman.emcp.util.PlatformInterface;
import oracle.sysman.emcp.util.PortManager;

/*
 * Configures the EM Agent.
 * Handles these sub modes:
 *  -config, -reconfig, -deconfig, -upgrade, -restore,
 *  -addInst, -deleteInst and -updateTargets.
 */
public class EMAgentConfig
{
    // logger
    private static Logger m_logger = EMCALogManager.getLogger();

    // 912 is the platform id of Windows
    private static boolean onWindows = 
      (Platform.getCurPlatform() == Platform.WINDOWS);
    /**
     * Platform line separator, used only to lay out the text that reloadAgentWarnMsg builds.
     */
    private static String ls = System.getProperty("line.separator");
    /**
     * Set to true by addWarnMsg and never reset, so once any reload is deferred, every later call
     * to invoke on the same object ends with the warning exception.
     */
    private boolean raiseWarnExcep = false;
    /**
     * Maps a host name to the quoted, comma-separated list of homes whose agent still needs a
     * manual reload on that host; filled by addWarnMsg and read by reloadAgentWarnMsg.
     */
    private Properties warnProps = new Properties();

    /**
     * Delegates with a null argument; the one-argument constructor does not use its parameter, so
     * both constructors leave the object in the same state.
     */
    public EMAgentConfig()
    {
        this(null);
    }

    public EMAgentConfig(Object obj)
    {
    }

    public int getWeight()
    {
        return 0;
    }

    public void abort()
    {
    }

    /**
     * Runs the configuration with placeholder arguments; the four-argument overload never reads
     * them, so both entry points behave the same.
     */
    public boolean invoke() throws Exception
    {
        return invoke(null, 0, 0, null);
    }
    /**
     * Returns true only when no warnings were recorded. Any EMConfigException thrown by a perform
     * method propagates out directly, and then the END metric is not logged. If no mode flag is
     * set, only the two metric lines are logged and true is returned.
     */
    public boolean invoke(String actionID, int stepIndex, int microIndex, String argv) throws Exception
    {
        EMCALogManager.logMetrics("EM Agent Configuration START");

        // -deleteInst and -addInst are tested before the sub-mode flags, so if several flags are
        // set, only the first match in this chain runs. For example, -deleteInst together with
        // -config performs only the delete.
        if(ParamsManager.getFlag("-deleteInst"))
        {
            // delete instance
            performDeleteInstConfiguration();
        } 
        else if(ParamsManager.getFlag("-addInst"))
        {
            // add instance
            performAddInstConfiguration();
        } 
        else
        {
            // -deconfig is checked ahead of -config and -reconfig, so a request carrying more than
            // one of these only deconfigures.
            if(ParamsManager.getFlag("-deconfig"))
                performDeconfiguration();
            else 
            if(ParamsManager.getFlag("-config"))
                performConfiguration();
            else 
            if(ParamsManager.getFlag("-reconfig"))
                performReconfiguration();
            else 
            if(ParamsManager.getFlag("-upgrade"))
                performUpgrade();
            else if (ParamsManager.getFlag("-restore"))
                performRestore();
            else if (ParamsManager.getFlag("-updateTargets"))
                performUpdateTargets();
        }
        EMCALogManager.logMetrics("EM Agent Configuration END");

        // Warnings collected by addWarnMsg, when a Windows cluster node could not reload its
        // agent, turn a completed run into an exception whose message lists the hosts and the
        // reload command; the configuration work itself has already been done.
        if(raiseWarnExcep)
            throw new EMConfigException(reloadAgentWarnMsg(), raiseWarnExcep);
        else
            return true;
    }

    // Adds a new instance in the cluster.
    void performAddInstConfiguration() throws EMConfigException
    {
        // Adds an instance to an existing cluster configuration. The steps are: read existing
        // values, share state dirs with the new node, unregister it from central agents, rebuild
        // config files, register again, and optionally add a database target for the instance to a
        // monitoring agent and reload that agent. Nothing happens unless at least one of the three
        // flags below is set.
        boolean dbc = ParamsManager.getFlag("dbcontrol");
        boolean central = ParamsManager.getFlag("centralAgent");
        boolean addRacInstTgt = ParamsManager.getFlag("ADD_RAC_INST_TARGET_MODE");

        if(!dbc && !central && !addRacInstTgt)
        {
            m_logger.log(Level.CONFIG, "No Configuration specified.");
            return;
        }

        String localHost = ParamsManager.getLocalHost();
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String modifyNode = ParamsManager.getParam(
                                "MODIFY_NODE");
        String modifySid = ParamsManager.getParam("MODIFY_SID");

        // In -deleteInstMode this method is invoked from performDeleteInstConfiguration, and the
        // instance to add comes from the DEL_ADD_INST_* parameters instead of the MODIFY_* ones.
        if(ParamsManager.getFlag("-deleteInstMode"))
        {
            // this is used for the modifyNode & modifySid
            modifyNode = ParamsManager.getParam("DEL_ADD_INST_NODE");
            modifySid = ParamsManager.getParam("DEL_ADD_INST_SID");
        }

        // local SID
        String sid = ParamsManager.getLocalSID(true, modifySid);

        // modifyHost is used only at the end, to locate the state dir that gets reloaded. The
        // existing configuration is read next, because it loads PORT, DBSNMP_PWD, CLUSTER_NAME and
        // similar values into ParamsManager, and updateAgentConfigFiles and addRacInstTarget build
        // targets from them.
        String modifyHost = ClusterUtil.getHostName(modifyNode);

        // get existing configuration
        if(getExistingConfiguration(oracleHome) == false)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                            "ERROR_RETRIEVE_EXISTING_VALUES"));
            String errmsg = ResourceBundleManager.getString(
                    "ERROR_UPDATE_NODE", new String[]{modifyNode});
            throw new EMConfigException(errmsg);
        }

        // nodeList and sidList are read as parallel arrays: entry i of each names one node and its
        // instance, and the copy loop indexes both with the same counter.
        String nodeList[] = ParamsManager.getNodeList();
        String sidList[] = ParamsManager.getSIDList();

        // copy state dir
        if(!ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES"))
        {
            // we have to do this only if on one instance per node.
            m_logger.log(Level.CONFIG, "Copying existing state dirs to new node");

            // copy all state dirs to the new node
            for(int i=0; i<nodeList.length; i++)
            {
                // For each node/sid pair, only state dirs that exist on the local file system are
                // handed to ClusterUtil.copyDirs, together with the new node and the full node
                // list; missing ones are just logged.
                String hostname = ClusterUtil.getHostName(nodeList[i]);
                String emconfigdirpath = FileUtil.getStateDir(
                                oracleHome, hostname, nodeList[i], sidList[i]);
                File emconfigdir = new File(emconfigdirpath);
                if(!emconfigdir.exists())
                {
                    m_logger.log(Level.CONFIG, emconfigdirpath+" does not exist.");
                }
                else
                {
                    ClusterUtil.copyDirs(
                            emconfigdirpath, modifyNode, nodeList);
                }
            }
        }

        // Stays null when the centralAgent flag is off; the registration block below only runs
        // when that flag is on, so the null is never used there.
        String unregCAs[] = null;
        if(central)
        {
            // Central agent homes are looked up for the local instance, and only the instance
            // being added (modifyNode/modifySid) is unregistered from them, so the other instances
            // keep their registrations.
            String[] regCAs = CentralAgentUtil.getCentralAgtHomes(
                sid, localHost, ClusterUtil.getLocalNode(), oracleHome);
            unregCAs = CentralAgentUtil.unregisterFromCentralAgents(
                regCAs, new String[]{modifyNode}, new String[]{modifySid}, oracleHome);
            // An empty or null result means nothing was unregistered. The full registered list is
            // kept instead, so the later registration still tries every central agent.
            if((unregCAs == null) || (unregCAs.length == 0))
            {
                m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_UNREGISTER_CENTRAL_AGENT"));
                // if unable to unregister the centralAgent, set it to the regCAs
                // This will help in registring the central agent back after configuration.
                unregCAs = regCAs;
            }
            else
            {
                m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                                "SUCCESS_UNREGISTER_CENTRAL_AGENT"));
            }
        }

        // update config for the instance.
        try
        {
            // Config files are rebuilt only when dbcontrol or centralAgent is requested; with
            // ADD_RAC_INST_TARGET_MODE alone, only the target step further down runs.
            if(dbc || central)
            {
                updateAgentConfigFiles();
            }
        }
        catch(EMConfigException emce)
        {
            // The detailed cause is logged at SEVERE and then replaced by the generic node-update
            // message, so callers see only ERROR_UPDATE_NODE.
            m_logger.log(Level.SEVERE, emce.getLocalizedMessage());
            String errmsg = ResourceBundleManager.getString(
                    "ERROR_UPDATE_NODE",
                    new String[]{ParamsManager.getParam("MODIFY_NODE")});
            throw new EMConfigException(errmsg);
        }

        // register with the central agent
        if(central)
        {
            // Unlike the -config path, a failed registration here is only a warning, and adding
            // the instance continues.
            if((unregCAs == null) || (unregCAs.length == 0))
            {
                m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_REGISTER_CENTRAL_AGENT"));
            }
            else
            {
                if(CentralAgentUtil.registerWithCentralAgents(
                    unregCAs, new String[]{modifyNode}, new String[]{modifySid}, oracleHome) == false)
                {
                    m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_REGISTER_CENTRAL_AGENT"));
                }
                else
                {
                    m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "SUCCESS_REGISTER_CENTRAL_AGENT"));
                }
            }
        }

        // update RAC instance Target.
        if(addRacInstTgt)
        {
            // addRacInstTarget returns the sid whose state dir received the new database target,
            // or null on any failure. A null result aborts with ERROR_UPDATE_NODE.
            String reloadSid = addRacInstTarget(oracleHome, modifyNode, modifySid);
            if(reloadSid == null)
            {
                // error
                String errmsg = ResourceBundleManager.getString(
                        "ERROR_UPDATE_NODE",
                        new String[]{ParamsManager.getParam("MODIFY_NODE")});
                throw new EMConfigException(errmsg);
            }

            // reload the agent in this home
            String emCfgDir = FileUtil.getStateDir(
                                oracleHome, modifyHost, modifyNode, reloadSid);
            // Only the agent of the returned sid on the modified node is reloaded, so it picks up
            // its changed targets.xml; the return value is not checked.
            reloadAgent(oracleHome, emCfgDir, modifyNode);

            m_logger.log(Level.CONFIG, "Successfully added tgt for inst: "+modifySid+
                                        " node: "+modifyNode);
        }
    }

    // use to update targets.xml for all agent homes
    void performUpdateTargets()
    {
        // Rewrites targets.xml in every agent home recorded in the inventory for the current home,
        // each through updateTargetInHome, and reloads agents where isReloadRequired says so.
        // Errors are logged and never thrown, and the method returns nothing, so callers cannot
        // tell whether any home was updated.
        String curOh = ParamsManager.getParam("ORACLE_HOME");

        // In a cluster the set of nodes depends on which target kind is being updated: db, asm and
        // lsnr each have their own node list, and ORACLE_HOME's node list is the fallback.
        if(ParamsManager.getFlag("-cluster"))
        {
            // get all agent homes
            String[] nodeList = null;
            if(ParamsManager.getFlag("db"))
            {
                nodeList = ParamsManager.getDBNodeList();
                // get unique nodeList
                String tmpNodeList[] = GeneralUtil.removeDuplicates(nodeList);
                // A null result from the helper leaves the original DB node list in place.
                if(tmpNodeList != null)
                    nodeList = tmpNodeList;
            }
            else if(ParamsManager.getFlag("asm"))
            {
                nodeList = ParamsManager.getASMNodeList();
            }
            else if(ParamsManager.getFlag("lsnr"))
            {
                nodeList = ParamsManager.getLsnrNodeList();
                // An unset listener node list falls back to the nodes of the Oracle home, so a
                // listener update still visits every node where the home is installed.
                if(nodeList == null || nodeList.length == 0)
                {
                    m_logger.log(Level.CONFIG, 
                        "Listener nodelist not set. Using the nodeList associated with the oracleHome");
                    nodeList = ParamsManager.getOHNodeList();
                }
            }
            else
            {
                nodeList = ParamsManager.getOHNodeList();
            }

            // For every node, agent homes are fetched from the cluster inventory with a fixed
            // version string as argument; a node with no result is skipped and the loop moves on.
            for(int i=0; i<nodeList.length; i++)
            {
                List agentHomes = OUIInventoryUtil.getAllAgentHomeLocCluster(
                    curOh, nodeList[i], "10.1.0.2.0");
                if(agentHomes == null || agentHomes.size() == 0)
                {
                    m_logger.log(Level.CONFIG, "Unable to get agentHomes on node: "+nodeList[i]);
                    continue;
                }
                Iterator it = agentHomes.iterator();
                while(it.hasNext())
                {
                    String home = (String)it.next();
                    // Inventory entries that are not directories on that node are logged and
                    // skipped. Valid ones are updated remotely through the two-argument
                    // upgradeTargetInOracleHome.
                    if(ClusterUtil.isDir(nodeList[i], home))
                    {
                        ClusterUtil.isShared(home, nodeList, true);
                        upgradeTargetInOracleHome(home, nodeList[i]);
                    }
                    else
                    {
                        m_logger.log(Level.CONFIG, "Agent Home: "+home+
                                                    " is not a valid oracleHome.");
                    }
                }
            }
        }
        else
        {
            // Without -cluster, homes come from the local inventory. Each one must pass
            // checkValidOracleHome, and a home that fails to update is logged without stopping the
            // loop.
            List agentHomes = OUIInventoryUtil.getAllAgentHomeLoc(curOh, "10.1.0.2.0");
            if(agentHomes == null || agentHomes.size() == 0)
            {
                // no agent Home.
                return;
            }

            Iterator it = agentHomes.iterator();
            while(it.hasNext())
            {
                String agentHome = (String)it.next();
                if(ParamsManager.checkValidOracleHome(agentHome))
                {
                    if(upgradeTargetInOracleHome(agentHome) == false)
                    {
                        m_logger.log(Level.CONFIG,
                            ResourceBundleManager.getString(
                                "ERROR_UPGRADE_EM_CONFIG"));
                    }
                }
                else
                {
                    m_logger.log(Level.CONFIG, "Agent Home: "+agentHome+
                                                " is not a valid oracleHome.");
                }
            }
        }
    }

    // This is used to restore an upgraded config to
    // pre-upgrade settings. This also involves unregistering
    // from central agent configured from this home.
    void performRestore() throws EMConfigException
    {
        // upgrade all targets.xml for the homes
        performUpdateTargets();

        // Returns a configuration to its pre-upgrade state. Targets are rewritten first; then, for
        // db, the state dirs under EM_HOME are deleted; finally the central agents are re-pointed
        // from EM_HOME back to SRC_OH.
        String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"));
        String localHost = ParamsManager.getLocalHost();
        String oracleHome = ParamsManager.getParam("ORACLE_HOME");
        // get the central agents configured for this home.
        String[] caHomes = null;
        // The central agent list is gathered once, from ORACLE_HOME, and the same array is used
        // both to register SRC_OH and to unregister EM_HOME below. When any of the three flags is
        // off it stays null and those steps are skipped.
        if(ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED") &&
            ParamsManager.getFlag("centralAgent") &&
                ParamsManager.getFlag("db"))
        {
            caHomes = CentralAgentUtil.getCentralAgtHomes(
                    sid, localHost, ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster")), oracleHome);
        }

        if(ParamsManager.getFlag("db"))
        {
            // delete all state directories.
            if(deleteEMConfigFiles() == false)
            {
                // Failure to delete state dirs always aborts the restore, because central agents
                // must not be switched while the old state dirs may still be in place.
                String errmsg = null;
                errmsg = ResourceBundleManager.getString(
                        "ERROR_RESTORE_EM_CONFIG");

                m_logger.log(Level.SEVERE, errmsg);
                throw new EMConfigException(errmsg);
            }
            m_logger.log(Level.CONFIG, "Deletion of state directories successful");
        }

        // register the central agent only if it was registered in this home
        if(ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED") &&
            ParamsManager.getFlag("centralAgent") &&
                ParamsManager.getFlag("db"))
        {
            // register the source home with the central agents
            oracleHome = ParamsManager.getParam("SRC_OH");

            // Registering SRC_OH in a cluster fails hard everywhere except on Windows, where it
            // only warns; the single-instance branch throws on every platform.
            if(ParamsManager.getFlag("-cluster"))
            {
                if(CentralAgentUtil.registerWithCentralAgents(
                        caHomes, ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome) == false)
                {
                    String errmsg = ResourceBundleManager.getString(
                            "ERROR_CENTRAL_SETUP");
                    m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_REGISTER_CENTRAL_AGENT"));

                    if(!onWindows)
                        throw new EMConfigException(errmsg);
                }
                else
                {
                    m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "SUCCESS_REGISTER_CENTRAL_AGENT"));
                }
            } 
            else
            {
                if(CentralAgentUtil.registerWithCentralAgents(
                        caHomes, sid, oracleHome) == false)
                {
                    m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_REGISTER_CENTRAL_AGENT"));
                    String errmsg = ResourceBundleManager.getString(
                            "ERROR_CENTRAL_SETUP");
                    throw new EMConfigException(errmsg);
                }
            }

            // unregister current home from the central agent
            oracleHome = ParamsManager.getParam("EM_HOME");
            // The current EM_HOME is unregistered after the source home has been registered.
            // Unregister failures only produce a warning and never stop the restore.
            String[] unregCA = null;
            if(ParamsManager.getFlag("-cluster"))
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                    caHomes, ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);
            }
            else
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                        caHomes, sid, oracleHome);
            }

            if((unregCA == null) || (unregCA.length == 0))
            {
                m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_UNREGISTER_CENTRAL_AGENT"));
            }
            else
            {
                m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "SUCCESS_UNREGISTER_CENTRAL_AGENT"));
            }
        }
    }

    // -upgrade
    void performUpgrade() throws EMConfigException
    {
        // Upgrades a configuration from SRC_OH to EM_HOME. The order is: find central agents of
        // the source home, read existing DBC values, rename state dirs if the upgrade is in place,
        // then upgradeAgentConfigFiles, mergePropsFiles and updatePropsFile, re-point central
        // agents from source to new home, and finally update targets in all agent homes.
        String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"));
        String localHost = ParamsManager.getLocalHost();
        String oracleHome = ParamsManager.getParam("SRC_OH");
        // get the central agents configured for the source home.
        String[] caHomes = null;
        // Central agents are looked up against SRC_OH, because before the upgrade the
        // registrations belong to the source home.
        if(ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED") && 
            ParamsManager.getFlag("centralAgent") &&
                ParamsManager.getFlag("db"))
        {
            caHomes = CentralAgentUtil.getCentralAgtHomes(
                    sid, localHost, ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster")), oracleHome);
        }

        // Existing values are read from the source home only when a DBC is both requested and
        // already configured; a failure aborts the upgrade with ERROR_UPGRADE_EM_CONFIG.
        if ( ParamsManager.getFlag("dbcontrol")
             && ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED") )
        {
            if(getExistingConfiguration(oracleHome) == false)
            {
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                                "ERROR_RETRIEVE_EXISTING_VALUES"));
                throw new EMConfigException(ResourceBundleManager.getString(
                                "ERROR_UPGRADE_EM_CONFIG"));
            }
        }

        if(ParamsManager.getFlag("db"))
        {
            // An in-place upgrade. Rename the existing state directories.
            if(ParamsManager.isInPlaceUpgrade())
            {
                // rename all state directories.
                String nodeList[] = null;
                String sidList[] = null;
                // success is never set back to true, and the loop throws on the first rename that
                // fails, naming that state dir in BACKUP_ERROR.
                boolean success = true;
                if(ParamsManager.getFlag("-cluster"))
                {
                    nodeList = ParamsManager.getNodeList();
                    sidList = ParamsManager.getSIDList();
                }
                else
                {
                    nodeList = new String[]{localHost};
                    sidList = new String[]{sid};
                }

                for(int i=0; i<nodeList.length; i++)
                {
                    // The host/node pair depends on the mode. In a cluster, the list holds node
                    // names and the host is looked up from each one. Otherwise the single entry is
                    // the local host, and the node is the local node name with clustering ignored.
                    // The same pattern recurs in migrateAgent, upgradeTargets and mergePropsFiles.
                    String hostName = null, nodeName = null;
                    if(ParamsManager.getFlag("-cluster"))
                    {
                        hostName = ClusterUtil.getHostName(nodeList[i]);
                        nodeName = nodeList[i];
                    }
                    else
                    {
                        hostName = nodeList[i];
                        nodeName = ClusterUtil.getLocalNode(false);
                    }
                    String stateDir = FileUtil.getStateDir(
                                    oracleHome, hostName, nodeName, sidList[i]);
                    // The backup name is the state dir path plus ".upgrade", for example
                    // ".../h1_orcl" becomes ".../h1_orcl.upgrade". migrateAgent and
                    // mergePropsFiles add the same suffix to read the old state back.
                    String destDir = stateDir+".upgrade";
                    // In a cluster the rename is done on all nodes with moveFileOnNodes; outside a
                    // cluster it is a plain local rename.
                    if(ParamsManager.getFlag("-cluster"))
                    {
                        if(ClusterUtil.moveFileOnNodes(
                            nodeList, stateDir, destDir) == false)
                            success = false;
                    }
                    else
                    {
                        if(FileUtil.rename(stateDir, destDir) == false)
                            success = false;
                    }

                    if(success == false)
                    {
                        throw new EMConfigException(
                            ResourceBundleManager.getString(
                                "BACKUP_ERROR",
                                    new String[]{stateDir}));
                    }
                }
            }

            // upgradeAgentConfigFiles throws on any failure and otherwise returns true, so the
            // merge and the copy of wallets and time zone settings always start from freshly
            // instantiated and migrated state dirs.
            if(upgradeAgentConfigFiles() == false)
            {
                throw new EMConfigException(ResourceBundleManager.getString(
                        "ERROR_UPGRADE_EM_CONFIG"));
            }

            m_logger.log(Level.CONFIG, "Successfully upgraded agent config files");

            // Merging runs after migration, so entries from the old emd.properties and
            // emoms.properties are merged into files that already exist in the new state dirs.
            if (mergePropsFiles() == false)
            {
                throw new EMConfigException(ResourceBundleManager.getString(
                        "ERROR_MERGING_FILES"));
            }

            m_logger.log(Level.CONFIG, "Successfully merged the config files.");

            if(updatePropsFile() == false)
            {
                String errorMessage = ResourceBundleManager.getString(
                        "ERROR_UPDATE_AGENT_CONFIG_FILES");
                throw new EMConfigException(errorMessage);
            }
        }

        // Registration moves from the source home to EM_HOME: first EM_HOME is registered (failure
        // throws, except for clusters on Windows), then SRC_OH is unregistered, which at worst
        // only warns.
        if(ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED") && 
            ParamsManager.getFlag("centralAgent") &&
                ParamsManager.getFlag("db"))
        {
            // register the new home with the central agents
            oracleHome = ParamsManager.getParam("EM_HOME");

            if(ParamsManager.getFlag("-cluster"))
            {
                if(CentralAgentUtil.registerWithCentralAgents(
                    caHomes, ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome) == false)
                {
                    m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                            "ERROR_REGISTER_CENTRAL_AGENT"));
                    String errmsg = ResourceBundleManager.getString(
                            "ERROR_CENTRAL_SETUP");
                    if(!onWindows)
                        throw new EMConfigException(errmsg);
                }
                else
                {
                    m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "SUCCESS_REGISTER_CENTRAL_AGENT"));
                }
            } 
            else
            {
                if(CentralAgentUtil.registerWithCentralAgents(
                        caHomes, sid, oracleHome) == false)
                {
                    m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_REGISTER_CENTRAL_AGENT"));
                    String errmsg = ResourceBundleManager.getString(
                            "ERROR_CENTRAL_SETUP");
                    throw new EMConfigException(errmsg);
                }
            }

            // unregister the source home from the central agent
            oracleHome = ParamsManager.getParam("SRC_OH");
            String[] unregCA = null;
            if(ParamsManager.getFlag("-cluster"))
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                    caHomes, ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);
            }
            else
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                        caHomes, sid, oracleHome);
            }

            if((unregCA == null) || (unregCA.length == 0))
            {
                m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_UNREGISTER_CENTRAL_AGENT"));
            }
            else
            {
                m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "SUCCESS_UNREGISTER_CENTRAL_AGENT"));
            }
        }

        // Runs last, so the targets.xml of every other agent home is rewritten with the parameters
        // of the upgraded configuration.
        performUpdateTargets();
    }

    /*
     * This methods upgrades all the targets.xml in a given home on a node
     */
    boolean upgradeTargetInOracleHome(String oracleHome, String node)
    {
        // Updates targets.xml for one agent home on a remote node, working through local copies,
        // and returns true whatever happens to the individual homes. The list holds the home
        // itself plus every entry of that home on the node whose name starts with the node's host
        // name or node name; for example, for host h1 an entry "h1_orcl" is included.
        String hostName = ClusterUtil.getHostName(node);
        ArrayList emHomeList = new ArrayList();
        emHomeList.add(oracleHome);
        String fileList[] = ClusterUtil.listDir(node, oracleHome);
        if (fileList != null && fileList.length != 0)
        {
            for (int i=0; i<fileList.length; i++)
            {
                if (fileList[i].startsWith(hostName) || fileList[i].startsWith(node))
                {
                    String fileSep = File.separator;
                    String emHome = null;
                    if (oracleHome.endsWith(fileSep))
                        emHome = oracleHome+fileList[i];
                    else
                        emHome = oracleHome+File.separator+fileList[i];
                    emHomeList.add(emHome);
                }
            }
        }

        String curOh = ParamsManager.getParam("ORACLE_HOME");
        String curTgtXml = curOh+File.separator+IEMCAConstants.TARGETS_XML;
        String curTgtXmlTmp = curOh+File.separator+IEMCAConstants.TARGETS_XML+".upgrade"+".emca.tmp";
        FileUtil.backupFile(curTgtXml, curTgtXmlTmp);
        String curEmdProps = curOh+File.separator+IEMCAConstants.EMD_PROPS;
        String curEmdPropsTmp = curOh+File.separator+IEMCAConstants.EMD_PROPS+".upgrade"+".emca.tmp";
        FileUtil.backupFile(curEmdProps, curEmdPropsTmp);

        Iterator it = emHomeList.iterator();
        while(it.hasNext())
        {
            String emHome = (String)it.next();
            String tgtXml = emHome+File.separator+IEMCAConstants.TARGETS_XML;
            String emdProps = emHome+File.separator+IEMCAConstants.EMD_PROPS;
            // Homes without a targets.xml on the node are skipped entirely, so none of their files
            // are copied or reloaded.
            if(ClusterUtil.isFile(node, tgtXml) == false)
            {
                m_logger.log(Level.CONFIG, "File: "+tgtXml+" does not exists on node: "+node);
                m_logger.log(Level.CONFIG, "Skipping emHome: "+emHome+" on node: "+node);
                continue;
            }

            // emd.properties is brought over, when present, so the update works against that
            // home's own settings; if it is missing, the file left over from the previous home or
            // the current home's own file stays in place.
            if(ClusterUtil.isFile(node, emdProps))
            {
                ClusterUtil.copyFileFromNode(node, emdProps, curEmdProps);
            }
            else
            {
                m_logger.log(Level.CONFIG, "File: "+emdProps+" on node: + "+
                            node+" does not exists.");
            }

            // The file is pushed back and a reload considered only when both the download and the
            // local update succeed; if copying back fails, the reload is skipped for that home.
            if(ClusterUtil.copyFileFromNode(node, tgtXml, curTgtXml))
            {
                if(updateTargetInHome(curOh, curOh, node))
                {
                    if(ClusterUtil.copyFileToNode(curTgtXml, node, tgtXml) == false)
                    {
                        m_logger.log(Level.CONFIG, "Unable to copy file: "+
                            tgtXml+" to node: "+node);
                        continue;
                    }

                    if(isReloadRequired(oracleHome, emHome, node))
                    {
                        reloadAgent(oracleHome, emHome, node);
                    }
                }
            }
            else
            {
                m_logger.log(Level.CONFIG, "Unable to copy file: "+tgtXml+
                                            " from node: "+node);
                m_logger.log(Level.CONFIG, "Skipping emHome: "+emHome+
                                            " on node: "+node);
            }
        }

        // restore current oh targets.xml
        FileUtil.backupFile(curTgtXmlTmp, curTgtXml);
        // The backup files are deleted after being copied back; neither the copy nor the delete is
        // checked.
        File delFile = new File(curTgtXmlTmp);
        delFile.delete();
        FileUtil.backupFile(curEmdPropsTmp, curEmdProps);
        File delEmdProps = new File(curEmdPropsTmp);
        delEmdProps.delete();

        return true;
    }

    /*
     * This method is used to upgrade all the targets.xml for a given OH
     */
    boolean upgradeTargetInOracleHome(String oracleHome)
    {
        // Updates every targets.xml of one local home and returns false if any single update
        // failed, while still trying all the others. The home itself is processed first, then each
        // entry whose name starts with the local host name, or with the local node name when that
        // name is non-empty.
        File homeDir = new File(oracleHome);
        String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode(false);
        ArrayList emHomeList = new ArrayList();
        emHomeList.add(oracleHome);
        // File.list returns null when the home is not a readable directory, and then only the home
        // itself is in the list.
        String fileList[] = homeDir.list();
        if (fileList != null && fileList.length != 0)
        {
            for (int i=0; i<fileList.length; i++)
            {
                if (fileList[i].startsWith(localHost) || (localNode!= null && localNode.length()!= 0 && fileList[i].startsWith(localNode)))
                {
                    String fileSep = File.separator; 
                    String emHome = null;
                    if (oracleHome.endsWith(fileSep))
                        emHome = oracleHome+fileList[i];
                    else
                        emHome = oracleHome+File.separator+fileList[i];
                    emHomeList.add(emHome);
                }
            } 
        }

        Iterator it = emHomeList.iterator();
        boolean success = true;
        while(it.hasNext())
        {
            String emHome = (String)it.next();
            // A home is reloaded only after its targets.xml was updated and isReloadRequired
            // agrees. The two-argument reloadAgent does nothing in a cluster.
            if(updateTargetInHome(emHome, oracleHome, null) == false)
                success = false;
            else if(isReloadRequired(oracleHome, emHome, null))
                reloadAgent(oracleHome, emHome);
        }

        return success;
    }

    /*
     * This method updates the targets.xml in the given EM_HOME
     */
    boolean updateTargetInHome(String emHome, String updateHome, String node)
    {
        // Does not edit targets.xml itself: it starts a separate JVM running TargetManager with
        // -updateTargets and passes the settings as "-NAME value" arguments, returning whether
        // that command succeeded. emHome selects the targets.xml to edit, and updateHome is passed
        // on as UPDATE_HOME.
        String asmSid = null;
        String dbSids[] = null; 
        ParamsManager.getParam("PORT");

        // Each requested target kind becomes a bare argument such as "db"; the TargetManager
        // process decides which targets to touch from these.
        boolean updateDB = ParamsManager.getFlag("db");
        boolean updateASM = ParamsManager.getFlag("asm");
        boolean updateLSNR = ParamsManager.getFlag("lsnr");

        if(ParamsManager.getFlag("-cluster"))
        {
            // A missing node is only logged. The sid lookups below still run with the null or
            // empty node.
            if(node == null || node.length() == 0)
            {
                m_logger.log(Level.CONFIG, "For updation of tgts in a cluster, " +
                            "nodeName should be passed");
            }

            if(updateASM == true)
            {
                // Only the first ASM sid returned for the node is used, so the node is assumed to
                // run one ASM instance.
                asmSid = ParamsManager.getSids(
                    node, ParamsManager.getASMNodeList(), ParamsManager.getASMSIDList())[0];
            }

            // Every database sid mapped to the node is passed, joined into one SID_LIST argument.
            if(updateDB == true)
            {
                dbSids = ParamsManager.getSids(
                    node, ParamsManager.getDBNodeList(), ParamsManager.getDBSIDList());
            }
        } 
        else
        {
            // Outside a cluster the sids come straight from the ASM_SID and SID parameters; an
            // empty SID leaves dbSids null, so no SID_LIST argument is sent.
            asmSid = ParamsManager.getParam("ASM_SID");
            String dbSid = ParamsManager.getParam("SID");

            if ((dbSid != null) && (dbSid.length() != 0))
            {
                dbSids = new String[]{dbSid};
            }
        }

        // INIT JAVA exec
        String javaExec = System.getProperty("java.home")+
                            File.separator+IEMCAConstants.JAVA_EXEC;
        // The child process uses the same JVM and class path as this one.
        String classpath = System.getProperty("java.class.path");

        ArrayList argsList = new ArrayList();
        argsList.add(javaExec);
        argsList.add("-classpath");
        argsList.add(classpath);
        argsList.add("oracle.sysman.emcp.target.TargetManager");
        argsList.add("-updateTargets");
        if(updateASM == true)
            argsList.add("asm");
        if(updateDB == true)
            argsList.add("db");
        if(updateLSNR == true)
        {
            argsList.add("lsnr");

            // add listener options for the TargetManager
            String val;

            val = ParamsManager.getParam("SRC_OH");
            addToList(argsList, "SRC_OH", val);

            val = ParamsManager.getParam("LISTENER");
            // In a cluster the listener name gets the node appended, for example LISTENER on node
            // n1 becomes LISTENER_n1.
            if(ParamsManager.getFlag("-cluster"))
            {
                val = val+"_"+node;
            }
            addToList(argsList, "LISTENER", val);
        }

        // add all the params to it.
        String val = emHome;
        // addToList drops empty values, so any unset parameter is left out of the command line
        // rather than sent as an empty argument.
        addToList(argsList, "EM_HOME", val);
        val = ParamsManager.getParam("ORACLE_HOME");
        addToList(argsList, "ORACLE_HOME", val);
        val = updateHome;
        addToList(argsList, "UPDATE_HOME", val);

        addToList(argsList, "ASM_SID", asmSid);
        val = ParamsManager.getParam("ASM_PORT");
        addToList(argsList, "ASM_PORT", val);
        val = ParamsManager.getParam("ASM_OH");
        addToList(argsList, "ASM_OH", val);
        // During -restore the databases live in the source home again, so DB_OH is SRC_OH;
        // otherwise it is ORACLE_HOME.
        if(ParamsManager.getFlag("-restore"))
            val = ParamsManager.getParam("SRC_OH");
        else
            val = ParamsManager.getParam("ORACLE_HOME");
        addToList(argsList, "DB_OH", val);
        val = GeneralUtil.convertArrayToString(dbSids);
        addToList(argsList, "SID_LIST", val);
        val = ParamsManager.getParam("PORT");
        addToList(argsList, "PORT", val);
        val = ParamsManager.getParam("SERVICE_NAME");
        addToList(argsList, "SERVICE_NAME", val);
        val = ParamsManager.getParam("TNS_ADMIN");
        addToList(argsList, "TNS_ADMIN", val);

        // The argument list is copied into an array because executeCommand takes a String[]; the
        // child's exit result becomes this method's return value.
        String cmd[] = new String[argsList.size()];
        argsList.toArray(cmd);
        // execute it
        return PlatformInterface.executeCommand(cmd, null, null, true, false);
    }

    void addToList(ArrayList args, String name, String value)
    {
        // Adds the pair "-NAME" and value, for example ("PORT", "1521") adds "-PORT" then "1521".
        // A null or empty value adds nothing, so a flag is never emitted without its value.
        if((value != null) && (value.length() != 0))
        {
            args.add("-"+name);
            args.add(value);
        }
    }
    //------------------------------------ Configure Subsections Start --------------------------------------

    // -config
    void performConfiguration() throws EMConfigException
    {
        // get instance name for the host
        String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"));
        // Configures or reconfigures the agent for a home. If central agents or an existing DBC
        // are being reconfigured, the instances are first unregistered from the current central
        // agents. The requested central agent is then added to that list, updateAgentConfigFiles
        // rebuilds the state dirs, and the list is registered again. Cluster DBC setups then get
        // extra instance targets.
        String localHost = ParamsManager.getLocalHost();
        String oracleHome = ParamsManager.getParam("EM_HOME");
        // if central agents are configured for this home,
        // unregister from them.
        String[] caHomes = null;
        // Unregistering is needed on a central agent reconfig, or when a DBC is requested on top
        // of an existing DBC that has central agents; otherwise caHomes stays null.
        if((ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG") == true) ||
            ((ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED") == true) &&
                (ParamsManager.getFlag("dbcontrol") == true) &&
                ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED")))
        {
            String unregCA[] = null;
            // unregister centralAgents
            caHomes = CentralAgentUtil.getCentralAgtHomes(
                    sid, localHost, ClusterUtil.getLocalNode(
                        ParamsManager.getFlag("-cluster")), oracleHome);
                
            if(ParamsManager.getFlag("-cluster"))
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                        caHomes, ParamsManager.getNodeList(),
                        ParamsManager.getSIDList(), oracleHome);
            }
            else
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                        caHomes, sid, oracleHome);
            }

            // The unregister result only chooses between the success and warning logs;
            // registration later uses caHomes either way.
            if((unregCA != null) && (unregCA.length != 0))
            {
                m_logger.log(Level.CONFIG,
                    ResourceBundleManager.getString(
                                "SUCCESS_UNREGISTER_CENTRAL_AGENT"));
            }
            else
            {
                // unable to unregister from anywhere.
                m_logger.log(Level.WARNING,
                    ResourceBundleManager.getString(
                                "ERROR_UNREGISTER_CENTRAL_AGENT"));
                unregCA = caHomes;
            }
        }

        if(ParamsManager.getFlag("centralAgent"))
        {
            // just add this centralAgent to caHomes if not already present.
            String agtToCfg = ParamsManager.getParam("CENTRAL_AGT_HOME");
                
            // CENTRAL_AGT_HOME is added only if missing. For example, {A} plus B gives {A, B}, {A}
            // plus A stays {A}, and no previous list gives just {B}.
            if((caHomes != null) && (caHomes.length != 0))
            {
                List unregCAList = GeneralUtil.convertArrayToList(caHomes);
                if(unregCAList.contains(agtToCfg) == false)
                {
                    unregCAList.add(agtToCfg);
                    caHomes = new String[unregCAList.size()];
                    unregCAList.toArray(caHomes);
                }
            }
            else
            {
                caHomes = new String[]{agtToCfg};
            }
        }
            
        // updateAgentConfigFiles either returns true or throws, so failures reach the caller as
        // its own exception, while the else branch supplies a generic message.
        if(updateAgentConfigFiles())
        {
            m_logger.log(Level.CONFIG, "Successfully updated agent config files");

            // Registration runs when a central agent is requested, or when an existing central
            // agent setup is kept while the existing DBC is reconfigured.
            if ( ParamsManager.getFlag("centralAgent") ||
                    ((ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED") == true) &&
                        (ParamsManager.getFlag("dbcontrol") == true) &&
                        (ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED") == true)))
            {
                if(ParamsManager.getFlag("-cluster"))
                {
                    if(CentralAgentUtil.registerWithCentralAgents(
                            caHomes, ParamsManager.getNodeList(),
                            ParamsManager.getSIDList(), oracleHome) == false)
                    {
                        String errmsg = ResourceBundleManager.getString(
                                "ERROR_CENTRAL_SETUP");
                        m_logger.log(Level.WARNING, 
                            ResourceBundleManager.getString("ERROR_REGISTER_CENTRAL_AGENT"));
                        // On Windows a failed cluster registration is only logged as a warning;
                        // elsewhere, and for every single-instance setup, it aborts the
                        // configuration.
                        if(!onWindows)
                            throw new EMConfigException(errmsg);
                    }
                    else
                    {
                        m_logger.log(Level.CONFIG,
                            ResourceBundleManager.getString(
                                "SUCCESS_REGISTER_CENTRAL_AGENT"));
                    }
                }
                else if(CentralAgentUtil.registerWithCentralAgents(
                    caHomes, sid, oracleHome) == false)
                {
                    m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                        "ERROR_REGISTER_CENTRAL_AGENT"));
                    String errmsg = ResourceBundleManager.getString(
                            "ERROR_CENTRAL_SETUP");
                    throw new EMConfigException(errmsg);
                }
            }

            if(ParamsManager.getFlag("-cluster") && ParamsManager.getFlag("dbcontrol"))
            {
                // add RAC instance targets, for the DBControl
                String nodeList[] = ParamsManager.getDBCNodeList();
                // DBC node and sid lists are parallel. For entry i, getSids returns the other
                // instances that sidList[i]'s agent monitors, and each of them gets a database
                // target in that agent's own state dir.
                String sidList[] = ParamsManager.getDBCSIDList();

                for(int i=0; i<nodeList.length; i++)
                {
                    String[] nodeSids = ParamsManager.getSids(nodeList[i], sidList[i]);
                    if((nodeSids != null) && (nodeSids.length > 0))
                    {
                        for(int j=0; j<nodeSids.length; j++)
                        {
                            // A one-element sid list makes addRacInstTarget look only in
                            // sidList[i]'s state dir, so the new target lands in that agent and
                            // nowhere else. Failures are logged and the loop goes on.
                            String tmpNodeSids[] = new String[]{sidList[i]};
                            String inst = addRacInstTarget(oracleHome, nodeList[i], nodeSids[j], tmpNodeSids);
                            if(inst != null)
                            {
                                m_logger.log(Level.CONFIG, "Successfully added target for inst: "+
                                    nodeSids[j] + " in inst: "+sidList[i] + " on node: "+nodeList[i]);
                            }
                            else
                            {
                                m_logger.log(Level.CONFIG, "Failed to add target for inst: "+
                                    nodeSids[j] + " in inst: "+sidList[i] + " on node: "+nodeList[i]);
                            }
                        }
                    }
                    else
                    {
                        m_logger.log(Level.CONFIG, "Node: "+nodeList[i] + 
                            " has only one inst: "+sidList[i]);
                    }
                }
            }

            // all other instances need to know about the configuration
            if(ParamsManager.getFlag("-upgrade"))
            {
                // With -upgrade, the other agent homes are also updated so they know about the new
                // configuration.
                performUpdateTargets();
            }
        }
        else
        {
            throw new EMConfigException(ResourceBundleManager.getString(
                    "ERROR_UPDATE_AGENT_CONFIG_FILES"));
        }
    }

    // Handles -deleteInst (-deleteInstMode -MODIFY_NODE=<node1> -MODIFY_SID=<sid2> -DEL_ADD_INST_NODE=<node2> -DEL_ADD_INST_SID=<sid2>)
    void performDeleteInstConfiguration() throws EMConfigException
    {
        // Removes one instance (MODIFY_NODE/MODIFY_SID) from a cluster configuration. It
        // optionally re-adds a replacement first, unregisters the instance from central agents,
        // clears the DBC agent or the database target from the repository, moves monitored
        // instances elsewhere, re-points the remaining agents, and deletes the instance's state
        // dirs. Nothing happens without one of the three mode flags.
        boolean dbc = ParamsManager.getFlag("dbcontrol");
        boolean central = ParamsManager.getFlag("centralAgent");
        boolean isMultipleInst = ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES");
        boolean delRacInstTgt = ParamsManager.getFlag("DEL_RAC_INST_TARGET_MODE");

        if(!dbc && !central && !delRacInstTgt)
        {
            m_logger.log(Level.CONFIG, "No Configuration specified.");
            return;
        }

        // handling del add inst operation
        if(ParamsManager.getFlag("-deleteInstMode"))
        {
            // just perform the addInst operation.
            String node = ParamsManager.getParam("DEL_ADD_INST_NODE");
            // In -deleteInstMode the replacement instance is added first, through the add path,
            // which reads DEL_ADD_INST_NODE/SID itself; these two values are only used for the log
            // line.
            String sid = ParamsManager.getParam("DEL_ADD_INST_SID");
            m_logger.log(Level.CONFIG, "Performing del add inst operation for "+
                            "Node: "+node+" Sid: "+sid);
            performAddInstConfiguration();
        }

        // get parameters
        String modifyNode = ParamsManager.getParam("MODIFY_NODE");
        // The host of the deleted node is used to build the paths of every state dir removed
        // below.
        String modifySid = ParamsManager.getParam("MODIFY_SID");
        String modifyHost = ClusterUtil.getHostName(modifyNode);

        // local sid & host
        String sid = ParamsManager.getLocalSID(true, modifySid);
        String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode();
        String oracleHome = ParamsManager.getParam("EM_HOME");

        String unregCA[] = null;
        // Only the deleted instance is unregistered from the central agents; on failure the full
        // list is kept, although it is only used for logging here.
        if(ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED"))
        {
            String[] caHomes = CentralAgentUtil.getCentralAgtHomes(
                sid, localHost, localNode, oracleHome);
            unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                    caHomes, new String[]{modifyNode},
                    new String[]{modifySid}, oracleHome);

            if((unregCA != null) && (unregCA.length != 0))
            {
                m_logger.log(Level.CONFIG,
                    ResourceBundleManager.getString(
                                "SUCCESS_UNREGISTER_CENTRAL_AGENT"));
            }
            else
            {
                unregCA = caHomes;
                m_logger.log(Level.WARNING,
                    ResourceBundleManager.getString(
                                "ERROR_UNREGISTER_CENTRAL_AGENT"));
            }
        }


        m_logger.log(Level.CONFIG, "Removing state directories");
        String[] nodeList = ParamsManager.getNodeList();
        String[] sidList = ParamsManager.getSIDList();
        // state dir of the deleted instance
        String emconfigdirpath = FileUtil.getStateDir(
                oracleHome, modifyHost, modifyNode, modifySid);
        // emconfigdir is reused in the cleanup loop further down for other instances' state dirs
        // on the deleted node.
        File emconfigdir = new File(emconfigdirpath);

        // Existing values are needed when a DBC is configured, unless the add step already ran in
        // -deleteInstMode, and always in DEL_RAC_INST_TARGET_MODE, because both deletion paths
        // build target names from GLOBAL_DB_UNIQUE_NAME and need passwords.
        if(((ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED") == true) &&
            (ParamsManager.getFlag("-deleteInstMode") == false)) ||
            (delRacInstTgt == true))
        {
            if(getExistingConfiguration(oracleHome) == false)
            {
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                            "ERROR_RETRIEVE_EXISTING_VALUES"));
                String errmsg = ResourceBundleManager.getString(
                        "ERROR_UPDATE_NODE",
                        new String[]{ParamsManager.getParam("MODIFY_NODE")});
                throw new EMConfigException(errmsg);
            }
        }

        if(dbc)
        {
            // With one instance per node, the deleted instance's whole agent is removed from the
            // repository. With several instances per node, only its database target is removed,
            // named like "orcl_orcl2" for unique name orcl and sid orcl2.
            if(isMultipleInst == false)
            {
                cleanupAgent(oracleHome, new String[]{modifyNode}, new String[]{modifySid}, sid);
            }
            else
            {
                String uniqueName = ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME");
                TargetManager.deleteTargetFromRepos(uniqueName+"_"+modifySid,
                    "oracle_database", oracleHome, sid, ParamsManager.getParam("SYS_PWD"));

                // we need to add targets for the other instances this DBC was monitoring
                String[] monitoredSids = getMonitoredSids(oracleHome, modifyNode, modifySid);
                // getMonitoredSids returns the sids of database targets held by the deleted
                // instance's agent, other than its own. Each of them, except the replacement
                // instance itself, gets a target in the replacement instance's agent on the
                // modified node.
                if(monitoredSids == null)
                {
                    m_logger.log(Level.CONFIG, "DBC Agent for inst: "+modifySid+
                                                "is not monitoring any other instance");
                }
                else
                {
                    // this node now monitors another sid, add target for it.
                    String addDelInstSid = ParamsManager.getParam("DEL_ADD_INST_SID");
                    // Without a DEL_ADD_INST_SID there is no agent to move the monitored instances
                    // to, so they are left without a new target.
                    if(addDelInstSid != null)
                    {
                        for(int cntr=0; cntr<monitoredSids.length; cntr++)
                        {
                            if(monitoredSids[cntr].equals(addDelInstSid))
                            {
                                m_logger.log(Level.CONFIG, "Skipping inst: "+
                                    monitoredSids[cntr]);
                                continue;
                            }

                            String tmpNodeSids[] = new String[]{addDelInstSid};
                            if(addRacInstTarget(oracleHome, modifyNode,
                                    monitoredSids[cntr], tmpNodeSids) != null)
                            {
                                m_logger.log(Level.CONFIG, "Successfully added "+
                                    "target for inst: "+monitoredSids[cntr]);
                            }
                            else
                            {
                                m_logger.log(Level.CONFIG, "Failed to add "+
                                    "target for inst: "+monitoredSids[cntr]);
                            }
                        }
                    }
                }
            }
        }
        else if(delRacInstTgt == true)
        {
            // delete this RAC instance from all the instances
            String[] reloadSids = delRacInstTarget(oracleHome, modifyNode, modifySid);
            // delRacInstTarget returns every sid whose agent on the node held the target and had
            // it removed; each of those agents is reloaded so the removal takes effect.
            if(reloadSids != null)
            {
                for(int j=0; j<reloadSids.length; j++)
                {
                    String emCfgDir = FileUtil.getStateDir(
                                    oracleHome, modifyHost, modifyNode, reloadSids[j]);
                    reloadAgent(oracleHome, emCfgDir, modifyNode);
                    m_logger.log(Level.CONFIG, "Successfully deleted tgt for inst: "+
                                                modifySid+" node: "+modifyNode);
                }
            }
            else
            {
                m_logger.log(Level.CONFIG, "Unable to delete tgt for inst: "+
                                                modifySid+" node: "+modifyNode);
            }

            // The target is removed from the repository even when no local agent held it.
            String uniqueName = ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME");
            TargetManager.deleteTargetFromRepos(uniqueName+"_"+modifySid, 
                "oracle_database", oracleHome, sid, ParamsManager.getParam("SYS_PWD"));
        }

        // perform dbc reconfiguration only if some agents are configured.
        if((ParamsManager.getAgentNodeList() != null) && 
           (ParamsManager.getAgentNodeList().length > 0))
        {
            m_logger.log(Level.CONFIG, "Performing dbcReconfiguration.");
            // The remaining agents' REPOSITORY_URL and omsRecvDir are rewritten and propagated to
            // the nodes, leaving out the deleted node when there is one instance per node.
            performDbcReconfiguration();
        }

        // In -deleteInst mode, deleteEMConfigFiles removes only the MODIFY_NODE/MODIFY_SID state
        // dir, but from every cluster node.
        if(deleteEMConfigFiles() == true)
        {
            m_logger.log(Level.CONFIG, "Deletion of state directories successful");

            // remove the other instances' state dirs on the deleted node
            if(isMultipleInst == false)
            {
                // With one instance per node, the copies of the other instances' state dirs that
                // were placed on the deleted node are removed from that node; the deleted sid is
                // skipped, and dirs not found locally are only logged.
                m_logger.log(Level.CONFIG, "Removing other state directories on the deleted node");
                for(int i=0; i<nodeList.length; i++)
                {
                    if(sidList[i].equals(ParamsManager.getParam("MODIFY_SID")))
                        continue;

                    emconfigdirpath = FileUtil.getStateDir(
                        oracleHome, modifyHost, nodeList[i], sidList[i]);
                    emconfigdir = new File(emconfigdirpath);

                    if(!emconfigdir.exists())
                    {
                        m_logger.log(Level.CONFIG, emconfigdirpath+" does not exist.");
                    }
                    else
                    {
                        ClusterUtil.removeDirsFromNodeIfNotCFS(
                                emconfigdirpath, modifyNode, nodeList);
                    }
                }
            }
        }
        else
        {
            String errmsg = ResourceBundleManager.getString(
                    "ERROR_UPDATE_NODE",
                    new String[]{ParamsManager.getParam("MODIFY_NODE")});
            m_logger.log(Level.SEVERE, errmsg);
            throw new EMConfigException(errmsg);
        }
    }

    // -deconfig
    void performDeconfiguration() throws EMConfigException
    {
        // Deconfigures the agent. Central agent registrations are removed when requested, DBC
        // agents are cleaned out of the repository, and all state dirs are deleted; during
        // -restore the other homes' targets are rewritten afterwards.
        boolean isCluster = ParamsManager.getFlag("-cluster");
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String sid = ParamsManager.getLocalSID(isCluster);
        String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode(isCluster);

        String[] unregCA = null;
        if (ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED") &&
                (ParamsManager.getFlag("centralAgent") == true))
        {
            // A cluster unregisters every node/sid pair, and a single instance only the local sid;
            // on failure the full list is kept, though only for the warning log.
            String[] caHomes = CentralAgentUtil.getCentralAgtHomes(
                sid, localHost, localNode, oracleHome);
            if (ParamsManager.getFlag("-cluster"))
            {
                String[] nodeList = ParamsManager.getNodeList();
                String[] sidList = ParamsManager.getSIDList();
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                    caHomes, nodeList, sidList, oracleHome);
            }
            else
            {
                unregCA = CentralAgentUtil.unregisterFromCentralAgents(
                    caHomes, ParamsManager.getLocalSID(false), oracleHome);
            }

            if((unregCA != null) && (unregCA.length != 0))
            {
                m_logger.log(Level.CONFIG,
                    ResourceBundleManager.getString(
                                "SUCCESS_UNREGISTER_CENTRAL_AGENT"));
            }
            else
            {
                unregCA = caHomes;
                m_logger.log(Level.WARNING,
                    ResourceBundleManager.getString(
                                "ERROR_UNREGISTER_CENTRAL_AGENT"));
            }
        }

        m_logger.log(Level.CONFIG, "Deleting state directories");
        // Repository cleanup runs only when removing a configured DBC, and not during -restore or
        // drop.
        if (!ParamsManager.getFlag("-restore")
            && !ParamsManager.getFlag("drop")
                && ParamsManager.getFlag("dbcontrol")
                && ParamsManager.getFlag(
                        "IS_DBCONTROL_CONFIGURED"))
        {
            // The single-instance overload is given the local node, host and sid; the cluster
            // overload walks the DBC node and sid lists and uses the local sid to connect.
            if (!isCluster)
                cleanupAgent(oracleHome, localNode,
                        localHost, sid);
            else
                cleanupAgent(oracleHome, ParamsManager
                        .getDBCNodeList(), ParamsManager.getDBCSIDList(),
                        sid);
        }

        if(deleteEMConfigFiles() == true)
        {
            m_logger.log(Level.CONFIG, "Deletion of state directories successful");

            // Targets in other homes are rewritten only after the state dirs are gone, so during
            // -restore they point back at the source home.
            if (ParamsManager.getFlag("-restore"))
            {
                performUpdateTargets();
            }
        }
        else
        {
            String errmsg = null;

            // The error names the database by DB_UNIQUE_NAME in a cluster and by the local sid
            // otherwise.
            if ( ParamsManager.getFlag("-cluster") ) {
              errmsg = ResourceBundleManager.getString( 
                                                        "ERROR_DECONFIGURE_DB",
                                                        new String[] {ParamsManager.getParam("DB_UNIQUE_NAME")}
                                                        );            
            }
            else {
              errmsg = ResourceBundleManager.getString( 
                                                        "ERROR_DECONFIGURE_DB",
                                                        new String[] {ParamsManager.getLocalSID(false)}
                                                        );
            }

            m_logger.log(Level.SEVERE, errmsg);
            throw new EMConfigException(errmsg);
        }
    }

    // -reconfig
    void performReconfiguration() throws EMConfigException
    {
        // A dbcontrol reconfiguration re-points every agent at the DBC. Any other reconfiguration
        // only rewrites port-dependent URLs in each DBC state dir's emd.properties after a port
        // change, and copies changed files to the cluster nodes.
        if (ParamsManager.getFlag("dbcontrol") == true)
        {
            performDbcReconfiguration();
        }
        else
        {
            PortManager pm = new PortManager();

            // update emd.properties for each EMSTATE dir.
            String oracleHome = ParamsManager.getParam("ORACLE_HOME");
            boolean isCluster = ParamsManager.getFlag("-cluster");

            String[] nodeList = null;
            String[] sidList = null;

            // Maps an agent's sid to the DBC instance it reports to; only used in a cluster.
            HashMap dbcAgentMap = ParamsManager.getDBCAgentMapping();

            if (isCluster)
            {
                nodeList = ParamsManager.getDBCNodeList();
                sidList = ParamsManager.getDBCSIDList();
            } else
            {
                nodeList = new String[]{ParamsManager.getLocalHost()};
                sidList = new String[]{ParamsManager.getLocalSID(false)};
            }

            for (int cntr=0; cntr<nodeList.length; cntr++)
            {
                String hostName = null;
                String nodeName = null;

                if(isCluster)
                {
                    hostName = ClusterUtil.getHostName(nodeList[cntr]);
                    nodeName = nodeList[cntr];
                }
                else
                {
                    hostName = nodeList[cntr];
                    nodeName = ClusterUtil.getLocalNode(false);
                }

                String emcfgDir = FileUtil.getStateDir(oracleHome, hostName, 
                                                    nodeName, sidList[cntr]);

                String emdProps = emcfgDir+File.separator+IEMCAConstants.EMD_PROPS;
                // Current emd.properties values are the source for the URLs rewritten below.
                Properties emd_props = FileUtil.getProperties(emdProps);

                // check ports against old values
                String fileList[] = null;
                // Each state dir starts with its own empty change set and file list, so files are
                // written and copied one state dir at a time.
                List list = new ArrayList();
                Properties props = new Properties();

                String dbcInst = sidList[cntr];
                // In a cluster, HTTP port parameters are keyed by the DBC instance the agent
                // reports to. For example, agent sid orcl2 mapped to orcl1 reads
                // DBCONTROL_HTTP_PORT_orcl1 and DBCONTROL_HTTP_PORT_orcl1_OLD.
                if (isCluster)
                    dbcInst = (String)dbcAgentMap.get(sidList[cntr]);

                String curPort = null;
                String port = null;

                curPort = ParamsManager.getParam("DBCONTROL_HTTP_PORT_"+dbcInst+"_OLD");
                port = ParamsManager.getParam(
                                "DBCONTROL_HTTP_PORT_"+dbcInst);
                // URLs are rewritten only when both the old and new ports are known and differ.
                // The map pairs them, for example "1158" to "5500", and GeneralUtil.replaceMarkers
                // applies it; a null or empty result leaves that property unchanged.
                if((port != null) && (port.length() != 0) &&
                    (curPort != null) && (curPort.length() != 0) &&
                        (port.equals(curPort) == false))
                {
                    // port changed, so replace it in the URLs.
                    HashMap map = new HashMap();
                    map.put(curPort, port);

                    String url = emd_props.getProperty("REPOSITORY_URL");
                    String ret = GeneralUtil.replaceMarkers(url, map, curPort);
                    if((ret != null) && (ret.length() != 0))
                    {
                        props.setProperty("REPOSITORY_URL", ret);
                    }
                    url = emd_props.getProperty("emdWalletSrcUrl");
                    ret = GeneralUtil.replaceMarkers(url, map, curPort);
                    if((ret != null) && (ret.length() != 0))
                    {
                        props.setProperty("emdWalletSrcUrl", ret);
                    }
                }

                // The current agent port is read by PortManager from emd.properties itself and
                // compared with the AGENT_PORT_<sid> parameter, so only EMD_URL changes for this
                // pair.
                curPort = pm.getAgentPort(emdProps);
                port = ParamsManager.getParam(
                        "AGENT_PORT_"+sidList[cntr]);
                if((port != null) && (port.length() != 0) &&
                    (curPort != null) && (curPort.length() != 0) &&
                        (port.equals(curPort) == false))
                {
                    // port changed, so replace it in the URL.
                    HashMap map = new HashMap();
                    map.put(curPort, port);

                    String url = emd_props.getProperty("EMD_URL");
                    String ret = GeneralUtil.replaceMarkers(url, map, curPort);
                    if((ret != null) && (ret.length() != 0))
                    {
                        props.setProperty("EMD_URL", ret);
                    }
                }

                // if there are any properties to be replaced, do it.
                if(props.size() > 0)
                {
                    // Only the changed keys are written, and a write failure aborts the whole
                    // reconfiguration.
                    if(FileUtil.setProperties(emdProps, props) == false)
                    {
                        String errorMessage = ResourceBundleManager.getString(
                            "ERROR_UPDATE", new String[]{emdProps});
                        m_logger.log(Level.SEVERE, errorMessage);
                        throw new EMConfigException(errorMessage);
                    }
                    list.add(emdProps);
                }

                // Outside a cluster the file is already in place; in a cluster the changed
                // emd.properties is copied to every node in the DBC node list.
                if(isCluster)
                {
                    if (list.size() > 0)
                    {
                        fileList = new String[list.size()];
                        list.toArray(fileList);
                        m_logger.log(Level.INFO, 
                            ResourceBundleManager.getString(
                                "PROPAGATE_FILES", 
                                    new String[]{GeneralUtil.convertArrayToString(fileList)}));

                        if(ClusterUtil.copyFilesToCluster(fileList, nodeList) == false)
                        {
                            String errorMessage = ResourceBundleManager.getString(
                                "ERROR_UPDATE", 
                                    new String[]{GeneralUtil.convertArrayToString(fileList)});
                            m_logger.log(Level.SEVERE, errorMessage);
                            throw new EMConfigException(errorMessage);
                        }
                    }
                }
            }
        }
    }

    void performDbcReconfiguration() throws EMConfigException
    {
        // point the REPOSITORY_URL of all agents to the DBControl
        // & propagate the files to all the nodes.

        // get dbControl agent configured
        String dbcNode = ParamsManager.getParam("EM_NODE");
        // Re-points every agent in the agent lists to the DBC given by EM_NODE/EM_SID. The
        // repository URL is built from the DBC's HTTP port, written into each agent's
        // emd.properties, and the files are copied to the DBC nodes. Agent node and sid lists are
        // parallel arrays.
        String dbcSid = ParamsManager.getParam("EM_SID");
        String agentNodeList[] = ParamsManager.getAgentNodeList();
        String agentSidList[] = ParamsManager.getAgentSIDList();
        String hostName = ClusterUtil.getHostName(dbcNode);
        String copyNodeList[] = ParamsManager.getDBCNodeList();

        // When an instance is deleted with one instance per node, its node is left out of the
        // copy; a null result keeps the full list.
        if(ParamsManager.getFlag("-deleteInst") &&
            (ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES") == false))
        {
            // we have to do this only if on one instance per node.
            String modifyNode = ParamsManager.getParam("MODIFY_NODE");
            String ndList[] = GeneralUtil.removeNodeFromList(copyNodeList, modifyNode);
            if(ndList != null)
                copyNodeList = ndList;
        }

        String oracleHome = ParamsManager.getParam("ORACLE_HOME");
        String httpSiteXml = FileUtil.getOC4JDir(oracleHome, hostName, dbcNode, dbcSid)+
            File.separator+IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH;
        PortManager pm = new PortManager();
        // The port comes from the "port" attribute of the "web-site" element in the DBC's web site
        // XML, so the URL follows the port the DBC actually listens on.
        String port = pm.findUsedPortsFromXML(httpSiteXml, "web-site", "port");
        String reposUrl = DBControlUtil.createReposUrl(oracleHome, hostName, port);

        Properties setProps = new Properties();

        String emCfgDir = FileUtil.getStateDir(oracleHome, hostName, dbcNode, dbcSid);
        String emdProps = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;
        Properties props = FileUtil.getProperties(emdProps);
        if(props != null)
        {
            String url = props.getProperty("EMD_URL");
            boolean isDbcSecure = ParamsManager.getFlag("IS_DBCONSOLE_SECURED");
            if(url != null && (url.startsWith("https") || isDbcSecure))
            {
                reposUrl = reposUrl.replaceAll("http:", "https:");
            }
        }
        setProps.setProperty("REPOSITORY_URL", reposUrl);

        // One slot per agent sid; the loop fills slot i for agent i, so both agent lists must have
        // the same length.
        String fileList[] = new String[agentSidList.length];

        for(int i=0; i<agentNodeList.length; i++)
        {
            hostName = ClusterUtil.getHostName(agentNodeList[i]);
            emCfgDir = FileUtil.getStateDir(
                            oracleHome, hostName, agentNodeList[i], agentSidList[i]);
            emdProps = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;

            if(FileUtil.setProperties(emdProps, setProps) == false)
            {
                String errMsg = ResourceBundleManager.getString(
                        "ERROR_UPDATE", new String[]{emdProps});
                throw new EMConfigException(errMsg);
            }

            boolean comment;
            // Only the DBC's own agent keeps omsRecvDir active; every other agent gets it
            // commented out.
            if(dbcSid.equals(agentSidList[i]))
                comment = false;
            else
                comment = true;

            if(updateOmsRecvDir(emCfgDir, comment) == false)
            {
                String errMsg = ResourceBundleManager.getString(
                        "ERROR_UPDATE", new String[]{emdProps});
                throw new EMConfigException(errMsg);
            }

            fileList[i] = emdProps;
        }

        m_logger.log(Level.INFO, 
            ResourceBundleManager.getString(
                "PROPAGATE_FILES", 
                    new String[]{GeneralUtil.convertArrayToString(fileList)}));
        // All updated emd.properties files are copied in one call; a failure throws, after every
        // local file has already been changed.
        if(ClusterUtil.copyFilesToCluster(fileList, copyNodeList) == false)
        {
            String errMsg = ResourceBundleManager.getString(
                    "ERROR_UPDATE", new String[]{GeneralUtil.convertArrayToString(fileList)});
            throw new EMConfigException(errMsg);
        }
    }

    //----------------------------------- Configure Subsections End --------------------------------------
    // upgrades the configuration files
    boolean upgradeAgentConfigFiles() throws EMConfigException
    {
        // Builds the new home's configuration during an upgrade. The steps run in a fixed order:
        // emd.properties from its template, state dir deployment, agent state migration from the
        // source home, then target rewrites. Any failure throws, so false is never returned.
        String fileName;
        String OH = ParamsManager.getParam("EM_HOME");

        // Update emd.properties
        fileName = OH+File.separator+IEMCAConstants.EMD_PROPS;

        // fileName is only used in log and error messages; updateEmdProps locates its files
        // itself.
        if(updateEmdProps() == false)
        {
            String errorMessage = ResourceBundleManager.getString(
                            "ERROR_UPDATE", new String[]{fileName});
            throw new EMConfigException(errorMessage);
        }
        else
        {
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "UPDATE_FILE", new String[]{fileName}));
        }

        if(instantiateEMConfigFiles() == false)
        {
            String errorMessage = ResourceBundleManager.getString(
                "ERROR_INSTANTIATING_EM_CONFIG");
            throw new EMConfigException(errorMessage);
        }

        // Migration reads the state dirs the deploy step just created, so it must come after
        // instantiateEMConfigFiles.
        if(migrateAgent() == false)
        {
            throw new EMConfigException(
                    ResourceBundleManager.getString(
                        "ERROR_UPGRADE_EM_CONFIG"));
        }

        fileName = ParamsManager.getParam("EM_HOME")+
                        File.separator+IEMCAConstants.TARGETS_XML;
        // update targets.xml
        if(upgradeTargets() == false)
        {
            String errorMessage = ResourceBundleManager.getString(
                            "ERROR_UPDATE", new String[]{fileName});
            throw new EMConfigException(errorMessage);
        }
        else
        {
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                            "UPDATE_FILE", new String[]{fileName}));
        }

        return true;
    }

    boolean updatePropsFile() 
    {
        // After migration, finishes each new state dir: resets the agent time zone if needed, and
        // copies the server dir, wallets and b64-prefixed files from the matching state dir under
        // SRC_OH. In a cluster the result is copied to all nodes. It returns false only when that
        // copy fails.
        String srcOracleHome = ParamsManager.getParam("SRC_OH");
        String oracleHome = ParamsManager.getParam("ORACLE_HOME");
        String[] nodeList = null;
        String[] sidList = null;
        boolean cluster = ParamsManager.getFlag("-cluster");

        // The time zone check uses the local instance's state dir alone, and its result applies to
        // every state dir in the loop.
        String localSid = ParamsManager.getLocalSID(cluster);
        String hostName = null;
        String localNode = ClusterUtil.getLocalNode();
        String emCfgDir = null;
        String emdProps = null;
        Properties props = new Properties();

        if(cluster)
        {
            nodeList = ParamsManager.getNodeList();
            sidList = ParamsManager.getSIDList();
            hostName = ClusterUtil.getHostName(localNode);
            emCfgDir = FileUtil.getStateDir(oracleHome, hostName, localNode, localSid);
            emdProps = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;
        } else {
            nodeList = new String[]{ClusterUtil.getLocalNode(false)};
            sidList = new String[]{ParamsManager.getLocalSID(false)};
            hostName = ParamsManager.getLocalHost();
            emCfgDir = FileUtil.getStateDir(oracleHome, hostName, nodeList[0], sidList[0]);
            emdProps = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;
        } 

        // agentTZRegion is the region currently recorded for the agent; validateTimeZone checks it
        // against emdctl.
        String curAgtTzRgn = FileUtil.getProperties(emdProps).getProperty("agentTZRegion");
        // The actual region is the JVM's default time zone ID, passed to updateTimeZone as the
        // fallback value.
        String actualTzRgn = TimeZone.getDefault().getID();
        boolean updateTZ = false;
        if ( ParamsManager.getFlag("dbcontrol") 
            && ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED") ) 
        {
            updateTZ = validateTimeZone(oracleHome, actualTzRgn, curAgtTzRgn, localSid);
        }

        for(int i=0; i < nodeList.length; i++)
        {
            if(cluster)
            {
                hostName = ClusterUtil.getHostName(nodeList[i]);
            } else
            {
                hostName = ParamsManager.getLocalHost();
            } 

            emCfgDir = FileUtil.getStateDir(oracleHome, hostName, nodeList[i], sidList[i]);
            emdProps = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;

            // update TZ settings if required
            if ( updateTZ )
            {
                // Each state dir is reset and written to the repository with the local sid's
                // connection; the result is not checked.
                updateTimeZone(oracleHome, emCfgDir, actualTzRgn, localSid);                
            }

            // The source state dir has the same host, node and sid under SRC_OH, for example
            // ".../src_oh/h1_orcl" for ".../new_oh/h1_orcl".
            String emCfgDirSrc = FileUtil.getStateDir(srcOracleHome,
                hostName, nodeList[i], sidList[i]);
            String sysmanServerDir = emCfgDir+File.separator+IEMCAConstants.SYSMAN_SERVER_DIR;
            String sysmanServerDirSrc = emCfgDirSrc+File.separator+IEMCAConstants.SYSMAN_SERVER_DIR;
            String sysmanWalletsDir = emCfgDir+File.separator+IEMCAConstants.SYSMAN_WALLETS_DIR;
            String sysmanWalletsDirSrc = emCfgDirSrc+File.separator+IEMCAConstants.SYSMAN_WALLETS_DIR;
            String sysmanCfgDir = emCfgDir+File.separator+IEMCAConstants.CONFIG_DIR;
            String sysmanCfgDirSrc = emCfgDirSrc+File.separator+IEMCAConstants.CONFIG_DIR;
                      
            // copy files
            if((new File(sysmanServerDirSrc)).isDirectory())
            {
               // The wallet and certificate copies are nested under the server-dir check, so if
               // the source has no server dir, none of the three is copied. Copy failures are
               // logged and do not stop the loop.
               try
               {
                   FileUtil.copyFile( sysmanServerDirSrc, sysmanServerDir, null, true );
               }
               catch(FileUtilException fue)
               {
                   m_logger.log(Level.CONFIG, "Failed to copy dir: "+sysmanServerDirSrc+" to : "+
                                sysmanServerDir,
                                fue);
               }

               if((new File(sysmanWalletsDirSrc)).isDirectory())
               {
                   try
                   {
                       FileUtil.copyFile( sysmanWalletsDirSrc, sysmanWalletsDir, null, true );
                   }
                   catch(FileUtilException fue)
                   {
                       m_logger.log(Level.CONFIG, "Failed to copy dir: "+sysmanWalletsDirSrc+" to : "+
                                    sysmanWalletsDir,
                                    fue);
                   }
               }

               // copy b64*
               String[] b64CertList = (new File(sysmanCfgDirSrc)).list();
               // Only names starting with "b64" are copied, one file at a time; a null listing,
               // when the config dir is missing, copies nothing.
               if(b64CertList != null)
               {
                   for(int cntr=0; cntr<b64CertList.length; cntr++)
                   {
                       if(b64CertList[cntr].startsWith("b64"))
                       {
                           // copy src to dstn
                           String src = sysmanCfgDirSrc+File.separator+b64CertList[cntr];
                           String dst = sysmanCfgDir+File.separator+b64CertList[cntr];
                           try 
                           {
                               FileUtil.copyFile(src, dst, null, false);
                           }
                           catch(FileUtilException fue)
                           {
                               m_logger.log(Level.CONFIG, "Failed to copy file: "+src+" to: "+dst, fue);
                           }
                       }
                   }
               }
           }

            if(cluster)
            {
                // A nonzero return from copyDirsToCluster means the copy failed; the method then
                // returns immediately, and later nodes are neither updated nor copied.
                if (ClusterUtil.copyDirsToCluster( emCfgDir, nodeList) != 0)
                    return false;
            }
        }

        return true;
    }

    boolean validateTimeZone(String oracleHome, String actualTzRgn, String curAgtTzRgn, String localSid) 
    {
        // Runs "emdctl validateTZ agent <region>" in oracleHome. A successful command means the
        // region is acceptable, so the result is negated: true means the time zone must be reset.
        boolean updateTZ = false;

        m_logger.log(Level.CONFIG, new StringBuffer().append("Executing emdctl validateTZ agent ")
            .append(curAgtTzRgn).append(" to check if we have to reset tz or not.").toString());
        updateTZ = !PlatformInterface.executeEMDCTL(
                        new String[]{"validateTZ", "agent", curAgtTzRgn}, true, oracleHome);            
        m_logger.log(Level.CONFIG, new StringBuffer().append("Result of agent timeZone validataion: ")
               .append(updateTZ).toString());

        return updateTZ;
    }

    boolean updateTimeZone(String oracleHome, String emCfgDir, String curTzRgn, String localSid) 
    {         
        // Runs "emctl resettz agent" for the given state dir. After success, the region the agent
        // now has is read back from emd.properties, falling back to curTzRgn when it is empty, and
        // written to the repository. The return value reports the combined outcome.
        if ( PlatformInterface.executeEMCTL(
                   new String[] {"resettz","agent"}, "", emCfgDir, oracleHome) ) 
        {
            m_logger.log(Level.CONFIG, 
              new StringBuffer().append("emctl resettz agent for home: ").append(oracleHome).append(" emState: ")
                 .append(emCfgDir).append(" succeeded").toString());
            // get the updated agentTZRegion  
            String emdProps = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;
            String tzRgn = FileUtil.getProperties(emdProps).getProperty("agentTZRegion");            
            if ( tzRgn != null && tzRgn.length() != 0 ) curTzRgn = tzRgn;            
            if ( updateTimeZoneInRepos(oracleHome, emCfgDir, localSid, curTzRgn) ) 
            {
                return true;
            }
            else
            {
                return false;    
            }       
        }
        else 
        {
            m_logger.log(Level.CONFIG, 
              new StringBuffer().append("emctl resetTZ for home: ").append(oracleHome).append(" emState: ")
                 .append(emCfgDir).append(" failed").toString());
            return false;
        }    
    }

    boolean updateTimeZoneInRepos(String oracleHome, String emCfgDir, String localSid, String tzRgn) 
    {
       // Connects as SYSMAN to localSid and calls mgmt_target.set_agent_tzrgn with the agent
       // target name found in the state dir. For example, agent "h1:3872" and region
       // "Europe/Paris" give "execute mgmt_target.set_agent_tzrgn ( 'h1:3872', 'Europe/Paris' )".
       // Both values are quoted with quoteSql.
       String sysmanPwd = ParamsManager.getParam("SYSMAN_PWD");
       String agtTgtName = TargetManager.getAgentTargetName(emCfgDir);
               
       // init SQL Engine
       SQLEngine engine = GeneralUtil.initSQLEngine(oracleHome, localSid, 
                                            "SYSMAN", sysmanPwd);
       // Without an engine the repository cannot be reached, so the time zone is left unset there
       // and false is returned.
       if(engine == null)
       {
           m_logger.log(Level.WARNING, ResourceBundleManager.getString(
              "ERROR_INIT_SQLENGINE"));
           return false;
       }
        
       // execute sql
       String sql = (new StringBuffer()).append("execute mgmt_target.set_agent_tzrgn ( '")
                .append(quoteSql(agtTgtName)).append("', '").append(quoteSql(tzRgn)).append("' )")
                .toString();               
       m_logger.log(Level.CONFIG, new StringBuffer().append("Executing sql: ")
                         .append(sql).append(" to update timeZone").toString());
       try
       {
           // Any exception from the statement is logged and turned into false.
           engine.executeSql(sql);
       }
       catch(Exception e)
       {
           m_logger.log(Level.CONFIG, e.getMessage(), e);
           return false;
       }

       m_logger.log(Level.CONFIG, new StringBuffer().append("Successfully updated the agentTZRgn ")
           .append(tzRgn).append(" in the repository").toString());

       return true;

    }

    // doubles single quotes so the value can be used inside a SQL string literal
    private static String quoteSql(String value)
    {
        // For example "it's" becomes "it''s". A null stays null, and StringBuffer.append then
        // writes the text "null" into the statement.
        return (value == null) ? null : value.replace("'", "''");
    }

    boolean migrateAgent()
    {
        // Migrates agent state from SRC_OH to EM_HOME for every node/sid pair and stops at the
        // first failure. The source state dir gets the ".upgrade" suffix for in-place upgrades,
        // matching the rename done in performUpgrade. The local sid is only used outside a
        // cluster.
        String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"));
        String localHost = ParamsManager.getLocalHost();

        String fromHome = ParamsManager.getParam("SRC_OH");
        String destHome = ParamsManager.getParam("EM_HOME");
        String[] nodeList = null;
        String[] sidList = null;
        
        if(ParamsManager.getFlag("-cluster"))
        {
            nodeList = ParamsManager.getNodeList();
            sidList = ParamsManager.getSIDList();
        }
        else
        {
            nodeList = new String[]{localHost};
            sidList = new String[]{sid};
        }

        boolean success = true;
        for(int i=0; i<nodeList.length; i++)
        {
            // get fromState
            String hostName = null, nodeName = null;
            if(ParamsManager.getFlag("-cluster"))
            {
                hostName = ClusterUtil.getHostName(nodeList[i]);
                nodeName = nodeList[i];
            }
            else
            {
                hostName = nodeList[i];
                nodeName = ClusterUtil.getLocalNode(false);
            }

            String fromState = FileUtil.getStateDir(
                            fromHome, hostName, nodeName, sidList[i]);

            if(ParamsManager.isInPlaceUpgrade())
            {
                fromState += ".upgrade";
            }

            if(ParamsManager.getFlag("-cluster"))
            {
                // In a cluster the source state dir is first fetched from its node; a failed fetch
                // is only logged, and migration is still attempted.
                if(ClusterUtil.copyDirFromNode(fromState, nodeList[i]))
                {
                    m_logger.log(Level.CONFIG, "Successfully copied all files under dir: "+fromState+
                        " from node: "+nodeList[i]);
                }
                else
                {
                    m_logger.log(Level.CONFIG, "Error copying all the files under dir: "+fromState+
                        " from node: "+nodeList[i]);
                }
            }

            // get destState
            String destState = FileUtil.getStateDir(
                            destHome, hostName, nodeName, sidList[i]);
 
            // migrate the agent state from the source home to the destination home
            if(PlatformInterface.migrateAgent(destHome, fromHome, 
                    fromState, destHome, destState) == false)
            {
                // A failed migration stops the loop, so later pairs are not migrated and the
                // caller receives false.
                success = false;
                break;
            }

            // propagate emstate back
            if(ParamsManager.getFlag("-cluster"))
            {
                // After a successful migration the source state dir is copied back out to all
                // nodes.
                ClusterUtil.copyDirs(fromState, nodeList[i], nodeList);
            }
        }
        return success;
    }

    boolean upgradeTargets()
    {
        // upgrade the targets to the new oracle_home & port
        String oracleHome = ParamsManager.getParam("EM_HOME");

        // PORT, when set, overrides the Port of database targets. When it is empty, the first
        // listener target found below fills it in for targets processed after it.
        String port = ParamsManager.getParam("PORT");
        ListenerTargetDiscovery.ListenerTarget lsnrs[] = null;
        String [] nodeList = null;
        String []sidList = null;
        if(ParamsManager.getFlag("-cluster"))
        {
            nodeList = ParamsManager.getNodeList();
            sidList = ParamsManager.getSIDList();
            lsnrs = ParamsManager.getListenerList();
        }
        else
        {
            nodeList = new String[]{ParamsManager.getLocalHost()};
            sidList = new String[]{ParamsManager.getLocalSID(false)};
        }

        // On an in-place upgrade the home path does not change, so database targets keep their
        // recorded OracleHome.
        boolean isOutOfPlace = (ParamsManager.isInPlaceUpgrade() == false);

        for(int lstCntr=0; lstCntr<nodeList.length; lstCntr++)
        {
            // get stateDir
            String hostName = null, nodeName = null;
            if(ParamsManager.getFlag("-cluster"))
            {
                hostName = ClusterUtil.getHostName(nodeList[lstCntr]);
                nodeName = nodeList[lstCntr];
            }
            else
            {
                hostName = nodeList[lstCntr];
                nodeName = ClusterUtil.getLocalNode(false);
            }
            // Targets are read from and written to the state dir under EM_HOME for each node/sid
            // pair.
            String emCfgDir = FileUtil.getStateDir(
                            oracleHome, hostName, nodeName, sidList[lstCntr]);

            // set the targets.xmlHome
            TargetManager.setEMHomeProp(emCfgDir);

            // ORACLE_SID is set as a process-wide system property for TargetInstaller, and stays
            // at the last sid after the loop.
            System.setProperty("ORACLE_SID", sidList[lstCntr]);
            TargetInstance targets[] = null;
            try
            {
                // The finally block restores the EM home property right after listing. That is why
                // it is set again below, before targets are modified.
                targets = TargetInstaller.listTargets(null, null, false);
            } catch(Exception e)
            {
                m_logger.log(Level.SEVERE, e.getLocalizedMessage());              
                m_logger.log(Level.CONFIG, "Stack Trace: ", e);
                return false;
            } finally
            {
                TargetManager.restoreEMHomeProp();
            }

            // An empty target list is treated as unreadable configuration, and the method returns
            // false without touching the remaining state dirs.
            if ( targets == null || targets.length == 0 )
            {
                m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_VALUES"));
                return false;
            }

            // replace oracleHome, port
            TargetManager.setEMHomeProp(emCfgDir);
            System.setProperty("ORACLE_SID", sidList[lstCntr]);
            try
            {
                for(int tgtCntr=0; tgtCntr<targets.length; tgtCntr++)
                {
                    TargetProperties props = targets[tgtCntr].getProperties();
                    String type = targets[tgtCntr].getType();
                    String name = targets[tgtCntr].getName();
        
                    // Target types are compared ignoring case. Each known type gets its properties
                    // adjusted and is written back with modifyTarget, and unknown types are left
                    // alone.
                    if (type.equalsIgnoreCase("cluster"))
                    {
                        // The cluster target's OracleHome is replaced only when a CRS home can be
                        // found.
                        String crsHome   = ClusterUtil.getCRSHome();

                        if ( crsHome != null && crsHome.length() != 0 )
                        {
                            props.setValue("OracleHome", crsHome );
                        }
                        TargetInstaller.modifyTarget( targets[tgtCntr] );
                    }
                    else if(type.equalsIgnoreCase("oracle_database"))
                    {
                        if(isOutOfPlace)
                            props.setValue("OracleHome", oracleHome );

                        if ( port != null && port.length() != 0 )                        
                            props.setValue("Port", port );

                        TargetInstaller.modifyTarget( targets[tgtCntr] );
                    }
                    else if (type.equalsIgnoreCase("rac_database"))
                    {
                        if(isOutOfPlace)
                            props.setValue("OracleHome", oracleHome );

                        if ( port != null && port.length() != 0 )                        
                            props.setValue("Port", port );

                        String serviceName = ParamsManager.getParam(
                                            "SERVICE_NAME");
                        // ServiceName is always overwritten from the SERVICE_NAME parameter, even
                        // when that parameter is empty.
                        props.setValue("ServiceName", serviceName);
                        TargetInstaller.modifyTarget( targets[tgtCntr] );
                    }
                    else if(type.equalsIgnoreCase("osm_instance"))
                    {
                        String asm_oh = ParamsManager.getParam("ASM_OH");
                        String asm_oh_set = props.getValue("OracleHome");
                        // change port & home only if the ASM home differs
                        if ( asm_oh != null && asm_oh.length() != 0 )
                        {
                            // The ASM target changes only when ASM_OH is given and is a different
                            // path from the recorded one; only then is ASM_PORT applied.
                            boolean isAsmOhSame = FileUtil.arePathSame(asm_oh, asm_oh_set);

                            if(isAsmOhSame == false)
                            {
                                String asmPort = ParamsManager.getParam("ASM_PORT");
                                if(asmPort != null && asmPort.length() != 0)
                                {
                                    props.setValue("Port", asmPort );
                                }
                                props.setValue("OracleHome", asm_oh );                                
                            }
                        }

                        TargetInstaller.modifyTarget( targets[tgtCntr] );
                    }
                    else if( type.equalsIgnoreCase(TargetDiscovery.ORACLE_LSNR))
                    {
                        ListenerTargetDiscovery.ListenerTarget listener = null;

                        // With no PORT given, the listener's recorded Port fills both the local
                        // variable and the PORT parameter. Database targets later in this list,
                        // and in later state dirs, then get that port too.
                        if ( port == null || port.length() == 0 )
                        {
                            port = props.getValue("Port");
                            ParamsManager.setParam("PORT", port);
                        }

                        // In a cluster the listener for this node is chosen from the node and
                        // listener lists; otherwise the local listener is used. Its fields replace
                        // those of the recorded target.
                        if(ParamsManager.getFlag("-cluster"))
                        {
                            listener = ClusterUtil.getClusterListener(nodeList[lstCntr],
                                                    nodeList, lsnrs);
                        }
                        else
                        {
                            listener = ParamsManager.getLocalListener();
                        }      

                        String lsnrName = listener.getListenerName();
                        String lsnrNameSet = props.getValue(TargetDiscovery.LSNR_NAME);
                        boolean createNewLsnrTgt = false;
                        TargetInstance tgtInst = null;

                        // When the listener name has changed, a new target named
                        // "<listener>_<host>" is created, for example LISTENER2_h1, and gets the
                        // updated properties; otherwise the existing target is modified in place.
                        if(lsnrName.equals(lsnrNameSet) == false)
                        {
                            createNewLsnrTgt = true;
                            String lsnrTgtName = lsnrName+"_"+hostName;
                            tgtInst = TargetManager.createTarget(TargetDiscovery.ORACLE_LSNR, lsnrTgtName);
                        }

                        String lsnr_ora_dir = ParamsManager.getListenerOraDir(ParamsManager.getListenerHome());
                        props.setValue("Machine", listener.getMachineName());
                        props.setValue(TargetDiscovery.LSNR_NAME,  listener.getListenerName());
                        props.setValue(TargetDiscovery.PORT, listener.getListenerPort());
                        props.setValue(TargetDiscovery.ORACLE_HOME, listener.getOracleHome());
                        props.setValue(TargetDiscovery.LSNR_ORA_DIR,  lsnr_ora_dir);

                        if(createNewLsnrTgt)
                        {
                            tgtInst.setProperties(props);
                            TargetInstaller.addTarget(tgtInst);
                        }
                        else
                        {
                            TargetInstaller.modifyTarget( targets[tgtCntr] );
                        }
                    }
                }
            }
            catch( Exception e )
            {                
                // Any exception ends the whole upgrade of targets with false; the EM home property
                // is still restored in finally.
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                    "ERROR_UPDATE_TARGETS"));
                m_logger.log(Level.CONFIG, e.getLocalizedMessage(), e);
                return false;
            }
            finally
            {
                TargetManager.restoreEMHomeProp();
            }
        }

        return true;
    }

    boolean mergePropsFiles()
    {
        // For every node/sid pair, merges the old state dir's emd.properties and emoms.properties
        // into the new state dir's copies, guided by the emca properties file in EM_HOME. Every
        // file is attempted even after a failure, and false is returned if any merge failed.
        String srcOH = ParamsManager.getParam("SRC_OH");
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String emcaProps = oracleHome+File.separator+IEMCAConstants.EMCA_PROPS;
        boolean isInPlaceUpgrade = ParamsManager.isInPlaceUpgrade();
        boolean success = true;
        String [] nodeList = null;
        String []sidList = null;
        if(ParamsManager.getFlag("-cluster"))
        {
            nodeList = ParamsManager.getNodeList();
            sidList = ParamsManager.getSIDList();
        }
        else
        {
            nodeList = new String[]{ParamsManager.getLocalHost()};
            sidList = new String[]{ParamsManager.getLocalSID(false)};
        }

        for(int i=0; i<nodeList.length; i++)
        {
            // get state dirs
            String hostName = null, nodeName = null;
            if(ParamsManager.getFlag("-cluster"))
            {
                hostName = ClusterUtil.getHostName(nodeList[i]);
                nodeName = nodeList[i];
            }
            else
            {
                hostName = nodeList[i];
                nodeName = ClusterUtil.getLocalNode(false);
            }
            String dstEmcfgDir = FileUtil.getStateDir(
                            oracleHome, hostName, nodeName, sidList[i]);
            String srcEmcfgDir = FileUtil.getStateDir(
                            srcOH, hostName, nodeName, sidList[i]);
            // In-place upgrades read the old files from the ".upgrade" backup dir, because
            // performUpgrade renamed the original.
            if(isInPlaceUpgrade)
                srcEmcfgDir += ".upgrade";

            String srcEmdProps = srcEmcfgDir+File.separator+IEMCAConstants.EMD_PROPS;
            String dstEmdProps = dstEmcfgDir+File.separator+IEMCAConstants.EMD_PROPS;
            String srcEmomsProps = srcEmcfgDir+File.separator+IEMCAConstants.EMOMS_PROPS;
            String dstEmomsProps = dstEmcfgDir+File.separator+IEMCAConstants.EMOMS_PROPS;

            // The destination file is also the output file, so merged values overwrite the new
            // state dir's emd.properties in place.
            if (MergeUtil.mergeFiles(
                    srcEmdProps, dstEmdProps, "emd.properties",
                        emcaProps, dstEmdProps) == false)
            {
                m_logger.log(Level.CONFIG, "Failed to merge the files: "+srcEmdProps+
                    " and "+dstEmdProps);
                success = false;
            }
            else
            {
                m_logger.log(Level.CONFIG, "Successfully merged the files: "+srcEmdProps+
                    " and "+dstEmdProps);
            }

            if (MergeUtil.mergeFiles( 
                srcEmomsProps, dstEmomsProps, "emoms.properties", 
                        emcaProps, dstEmomsProps) == false)
            {
                m_logger.log(Level.CONFIG, "Failed to merge the files: "+srcEmomsProps+
                    " and "+dstEmomsProps);
                success = false;
            }
            else
            {
                m_logger.log(Level.CONFIG, "Successfully merged the files: "+srcEmomsProps+
                    " and "+dstEmomsProps);
            }
        }

        return success;
    }

    /*
     * Update Configuration Files
     */
    boolean updateAgentConfigFiles() throws EMConfigException
    {
        // Decides, from the requested flags (central, dbc) and what is already configured
        // (isCentral, isDBC), which files to rebuild, then always deploys the state dirs. It
        // returns true or throws, never false.
        boolean isCluster = ParamsManager.getFlag("-cluster");
        boolean isCentral = ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED");
        boolean isDBC = ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED");
        boolean central = ParamsManager.getFlag("centralAgent");
        boolean dbc = ParamsManager.getFlag("dbcontrol");
        boolean centralReconfig = ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG");
        boolean instantiateFile = false;

        // A central agent requested for a cluster that already has a DBC is the only case where
        // instantiateFile is true.
        if(isCluster && isDBC && central)
        {
            instantiateFile = true;
        }

        // emd.properties update
        if((instantiateFile == true) ||
            ((isCentral == false) && (isDBC == false) && (central || dbc)) ||
            ((isDBC == true) && (dbc == true)) ||
            (centralReconfig == true) || 
            ((isCentral == true) && (isDBC == false) && (dbc == true)))
        {
            // emd.properties is rebuilt for a fresh setup, a DBC reconfig, a central reconfig, a
            // central agent on a DBC cluster, or a DBC added to a home that only had a central
            // agent. For example, isCentral true, isDBC false and dbc true passes only through the
            // last condition.
            String fileName = ParamsManager.getParam(
                "EM_HOME")+File.separator+IEMCAConstants.EMD_PROPS;

            if ( updateEmdProps() == false)
            {
                String errorMessage = 
                        ResourceBundleManager.getString(
                            "ERROR_UPDATE", new String[]{fileName});
                throw new EMConfigException(errorMessage);
            }
            else
            {
              m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                                "UPDATE_FILE", new String[]{fileName}));
            }
        }

        // update targets.xml
        // central agent: no change
        if((instantiateFile == true) ||
            ((isCentral == false) && (isDBC == false) && (central || dbc)) ||
            ((isDBC == true) && (dbc == true)) || 
            (centralReconfig == true))
        {
            // targets.xml uses the same conditions minus the last one, so adding a DBC to a
            // central-agent-only home keeps the existing targets. A central agent alone on an
            // already configured central home changes neither file.
            String fileName = ParamsManager.getParam(
                    "EM_HOME")+File.separator+IEMCAConstants.TARGETS_XML;

            if ( updateTargets() == false)
            {
                String errorMessage = 
                        ResourceBundleManager.getString(
                            "ERROR_UPDATE", new String[]{fileName});
                throw new EMConfigException(errorMessage);
            }
            else
            {
              m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                                "UPDATE_FILE", new String[]{fileName}));
            }
        }

        // State dirs are deployed even when neither file was rebuilt; deployStateDirs applies its
        // own conditions.
        if(instantiateEMConfigFiles() == false)
        {
            String errorMessage = ResourceBundleManager.getString(
                "ERROR_INSTANTIATING_EM_CONFIG");
            throw new EMConfigException(errorMessage);
        }

        return true;
    }

    /*
     * @method: updateEmdProps
     *
     * @desc: This method creates <EM_HOME>/emd.properties from
     * <EM_HOME>/emd.properties.emca, setting the email and host values
     */
    boolean updateEmdProps()
    {
        // Rebuilds emd.properties from the ".emca" template, fills in email settings when
        // UPDATE_EMAIL is set, and replaces host markers with the local host name. It returns
        // false if the template is missing, the copy fails, or the markers cannot be set.
        String emd_prop = ParamsManager.getParam("EM_HOME")+ 
                   File.separator+IEMCAConstants.EMD_PROPS;
        String emd_prop_template = emd_prop+".emca";

        File emd = new File(emd_prop_template);

        // Without the template there is nothing to copy, so the existing emd.properties is left as
        // it is.
        if(emd.exists() == false)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                                "FILE_NOT_EXIST", new String[]{emd_prop_template}));
            return false;
        }

        Properties props = new Properties();
        // UPDATE_EMAIL is set by getExistingConfiguration, so reconfigurations carry the email
        // settings forward. Empty values are skipped, and their keys keep whatever the template
        // has.
        if (ParamsManager.getFlag("UPDATE_EMAIL") )
        {
          String from_email = ParamsManager.getParam("MAIL_SERVER_SENDER_NAME");
          String email = ParamsManager.getParam("EMAIL_ADDRESS");
          String email_gateway = ParamsManager.getParam("MAIL_SERVER_NAME");
          
          //Set up email props
          if ( from_email != null && from_email.length() != 0 )
          {
            props.setProperty( "emd_from_email_address", from_email );
          } 
        
          if ( email != null && email.length() != 0 )
          {
            props.setProperty( "emd_email_address", email );
          } 
        
          if ( email_gateway != null && email_gateway.length() != 0 )
          {
            props.setProperty( "emd_email_gateway", email_gateway );
          }
        }
    
        //Set up the hostname & repos
        String localhost = ParamsManager.getLocalHost();
    
        // Both markers get the local host name, for example "%HOSTNAME%" becomes "h1".
        HashMap map = new HashMap();
        map.put( "%EM_REPOS_HOST%", localhost );
        map.put ("%HOSTNAME%", localhost);
    
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                                "UPDATE_FILE", new String[]{emd_prop}));

        // The template overwrites any existing emd.properties, so earlier manual edits to that
        // file are lost.
        try
        {
            FileUtil.copyFile( emd_prop_template, emd_prop, null, false );
        }
        catch(FileUtilException fue)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                                "ERROR_UPDATE", new String[]{emd_prop}));
            return false;
        }

    
        if(FileUtil.setPropsReplaceMarkers( emd_prop, props, map ) == false)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                                "ERROR_UPDATE", new String[]{emd_prop}));
            return false;
        }

        return true;
    }


    /*
     * @method: updateTargets
     *
     * @desc: This method recreates the targets.xml file in the EM_HOME
     */
    boolean updateTargets()
    {
        // Rebuilds targets.xml in the EM_HOME root from scratch: all old targets are removed, then
        // host, database, listener and ASM targets are added from parameters. Cluster targets use
        // placeholders such as %VIP%, %EM_REPOS_SID% and %HOSTNAME% as literal values. It returns
        // false on any exception.
        String oracleHome = ParamsManager.getParam(
                "EM_HOME");

        // TargetInstaller works on the home named by this property, so it must be set before the
        // removal and is restored in finally.
        TargetManager.setEMHomeProp( oracleHome );
        try
        {
            // remove old contents
            TargetManager.removeAllTargets(oracleHome);

            TargetInstance target = null;
            TargetProperties props = null;

            if ((ParamsManager.getFlag("db")))
            {
                String unique_name = ParamsManager.getParam(
                                "GLOBAL_DB_UNIQUE_NAME");

                // The listener's ora directory is worked out once and shared by the cluster and
                // single-instance listener targets.
                String lsnr_ora_dir = ParamsManager.getListenerOraDir(ParamsManager.getListenerHome());

                if(ParamsManager.getFlag("-cluster"))
                {
                    // host target
                    target = TargetManager.createTarget("host", "%HOSTNAME%");
                    // cluster_member of the cluster target
                    CompositeTarget compMem = TargetManager.createCompositeTarget(
                    "cluster", ParamsManager.getParam("CLUSTER_NAME"),
                                    "cluster_member");
                    // The host target joins the cluster through a cluster_member membership; the
                    // cluster target itself is added next.
                    target.addMembership(compMem);
                    TargetInstaller.addTarget(target);

                    // cluster target, with property CRS home
                    target = TargetManager.createTarget("cluster",
                                ParamsManager.getParam("CLUSTER_NAME"));
                    // The CRS home property is set only when one is found; otherwise the cluster
                    // target has no properties.
                    String crsHome   = ClusterUtil.getCRSHome();
                    if ( crsHome != null && crsHome.length() != 0 )
                    {
                        props = new TargetProperties();
                        props.setValue("OracleHome", crsHome );
                        target.setProperties( props );
                    }
                    TargetInstaller.addTarget(target);

                    // database instance target, member of the rac_database
                    target = TargetManager.createTarget("oracle_database", 
                                unique_name+"_"+"%EM_REPOS_SID%" );
                    // The instance target is named "<unique name>_%EM_REPOS_SID%", for example
                    // "orcl_%EM_REPOS_SID%", and belongs to the rac_database target added next.
                    props = new TargetProperties();
                    props.setValue( "MachineName", "%VIP%" );
                    props.setValue( "Port", ParamsManager.getParam(
                                "PORT") );
                    props.setValue( "SID", "%EM_REPOS_SID%");
                    props.setValue( "OracleHome", ParamsManager.getParam("ORACLE_HOME") );
                    props.setValue( "UserName", "dbsnmp", true );
                    props.setValue( "password", ParamsManager.getParam("DBSNMP_PWD"), true );
                    target.setProperties(props);

                    compMem = TargetManager.createCompositeTarget(
                    "rac_database", unique_name,
                                "cluster_member");
                    target.addMembership(compMem);
                    TargetInstaller.addTarget(target);

                    // rac_database target, UniqueName, ClusterName, Service Name
                    target = TargetManager.createTarget(
                            "rac_database", unique_name);

                    // The rac_database target repeats the instance's connection properties and
                    // adds ClusterName and ServiceName.
                    props = new TargetProperties();
                    props.setValue( "MachineName", "%VIP%" );
                    props.setValue( "Port",
               ParamsManager.getParam("PORT") );
                    props.setValue( "SID", "%EM_REPOS_SID%");
                    props.setValue( "OracleHome", ParamsManager.getParam("ORACLE_HOME") );
                    props.setValue( "UserName", "dbsnmp", true );
                    props.setValue( "password", ParamsManager.getParam("DBSNMP_PWD"), true );
                    props.setValue("ClusterName", ParamsManager.getParam("CLUSTER_NAME"));
                    props.setValue("ServiceName", ParamsManager.getParam("SERVICE_NAME"));
                    target.setProperties(props);
                    TargetInstaller.addTarget(target);

                    // listener target
                    props = new TargetProperties();
                    // The cluster listener target uses the %LISTENER_TARGET%, %VIP% and %LISTENER%
                    // placeholders, plus the real port and listener home.
                    target = TargetManager.createTarget(TargetDiscovery.ORACLE_LSNR, "%LISTENER_TARGET%");
                    props.setValue( "Machine", "%VIP%" );
                    props.setValue( TargetDiscovery.LSNR_NAME,  "%LISTENER%" );
                    props.setValue( TargetDiscovery.PORT, ParamsManager.getParam("PORT") );
                    props.setValue( TargetDiscovery.LSNR_ORA_DIR, lsnr_ora_dir );
                    props.setValue( TargetDiscovery.ORACLE_HOME, ParamsManager.getListenerHome() );

                    target.setProperties(props);
                    TargetInstaller.addTarget(target);

                }
                else
                {
                    // host target
                    target = TargetManager.createTarget("host", ParamsManager.getLocalHost());
                    TargetInstaller.addTarget(target);

                    // add Database target
                    target = TargetManager.createTarget("oracle_database", unique_name);
                    props = new TargetProperties();
                    // The single-instance database target uses the real HOST, PORT, local sid and
                    // ORACLE_HOME.
                    props.setValue( "MachineName", ParamsManager.getParam("HOST") );
                    props.setValue( "Port", ParamsManager.getParam("PORT") );
                    props.setValue( "SID",ParamsManager.getLocalSID(false));
                    props.setValue( "OracleHome", ParamsManager.getParam("ORACLE_HOME") );
                    props.setValue( "UserName", "dbsnmp", true );
                    props.setValue( "password", ParamsManager.getParam("DBSNMP_PWD"), true );
                    target.setProperties(props);

                    TargetInstaller.addTarget(target);

                    // local listener target
                    props = new TargetProperties();
                    // The local listener's discovered values fill the listener target.
                    ListenerTargetDiscovery.ListenerTarget listener = ParamsManager.getLocalListener();

                    target = TargetManager.createTarget(TargetDiscovery.ORACLE_LSNR, listener.getTargetName());
                    props.setValue( "Machine", listener.getMachineName() );
                    props.setValue( TargetDiscovery.LSNR_NAME, listener.getListenerName() );
                    props.setValue( TargetDiscovery.PORT, listener.getListenerPort() );
                    props.setValue( TargetDiscovery.ORACLE_HOME, listener.getOracleHome() );
                    props.setValue( TargetDiscovery.LSNR_ORA_DIR, lsnr_ora_dir );
                    target.setProperties(props);
                    TargetInstaller.addTarget(target);
                }
            }

            // asm_db is set by getExistingConfiguration when the existing config has an ASM target
            // alongside a database, so such a target is rebuilt too.
            if ((ParamsManager.getFlag(
                            "asm")) || (ParamsManager.getFlag(
                                    "asm_db")))
            {
                //ASM target
                String asm_user_name = ParamsManager.getParam("ASM_USER_NAME");
                // Defaults apply when parameters are empty: user SYS, password SYS_PWD, role
                // SYSDBA, and port PORT.
                if(asm_user_name == null || asm_user_name.length() == 0)
                    asm_user_name = "SYS";

                String asm_user_pwd = ParamsManager.getParam("ASM_USER_PWD");
                if(asm_user_pwd == null || asm_user_pwd.length() == 0)
                    asm_user_pwd = ParamsManager.getParam("SYS_PWD");

                String asm_role = ParamsManager.getParam("ASM_USER_ROLE");
                if(asm_role == null || asm_role.length() == 0)
                    asm_role = "SYSDBA";
                        
                String asm_port = ParamsManager.getParam("ASM_PORT");                
                if(asm_port == null || asm_port.length() == 0)
                    asm_port = ParamsManager.getParam("PORT");
    
                props = new TargetProperties();
                if(ParamsManager.getFlag("-cluster") == false)
                {
                  // Outside a cluster, the sid defaults to "+ASM" and the home to ORACLE_HOME, and
                  // the target is named "<sid>_<host>", for example "+ASM_h1".
                  String asm_sid = ParamsManager.getParam("ASM_SID");                  
                  if(asm_sid == null || asm_sid.length() == 0 )
                      asm_sid = "+ASM";

                  String asm_oh = ParamsManager.getParam("ASM_OH");
                  if(asm_oh == null || asm_oh.length() == 0)
                      asm_oh = ParamsManager.getParam("ORACLE_HOME");

                  String hostName = ParamsManager.getLocalHost();
                  target = TargetManager.createTarget("osm_instance", asm_sid+"_"+hostName);
                  props.setValue( "SID", asm_sid);
                  props.setValue( "MachineName", ParamsManager.getParam("HOST") );
                  props.setValue( "OracleHome", asm_oh);
                }
                else
                {
                  // In a cluster, ASM uses placeholders for sid, host, machine and home.
                  target = TargetManager.createTarget("osm_instance", "%ASM_SID%_%HOSTNAME%");
                  props.setValue( "SID", "%ASM_SID%");
                  props.setValue( "MachineName", "%VIP%" );
                  props.setValue( "OracleHome", "%ORACLEHOME%" );                  
                }

                props.setValue( "UserName", asm_user_name );
                props.setValue( "password", asm_user_pwd, true );

                props.setValue( "Role", asm_role );
                props.setValue( "Port", asm_port );

                target.setProperties(props);

                TargetInstaller.addTarget(target);
            }
            // true is returned only after every requested target was added; reaching the final
            // false means an exception was caught.
            return true;
        }
        catch( Exception e )
        {
            m_logger.log(Level.SEVERE, e.getLocalizedMessage());              
            m_logger.log(Level.CONFIG, "Stack Trace: ", e);
        }
        finally
        {
            TargetManager.restoreEMHomeProp();
        }        
        return false;
    }

    /*
     * @method: instantiateEMConfigFiles
     * @param: null
     *
     * @desc: This method deploys the state dirs for all the nodes
     */
    boolean instantiateEMConfigFiles()
    {
        // Deploys state dirs for each chosen node/sid pair and returns false at the first failure.
        // nodeList and sidList choose which state dirs are deployed, and copyDirNodeList gives the
        // nodes each one is copied to.
        String nodeList[] = null;
        String copyDirNodeList[] = null;
        String sidList[] = null;
        String oracleHome = ParamsManager.getParam(
                "EM_HOME");
        String localhost = ParamsManager.getLocalHost();
        m_logger.log(Level.CONFIG, "Local host name: "+localhost);

        if(ParamsManager.getFlag("-cluster"))
        {
            boolean isCentral = ParamsManager.getFlag(
                                    "IS_CENTRAL_AGENT_CONFIGURED");
            boolean isDBC = ParamsManager.getFlag(
                                    "IS_DBCONTROL_CONFIGURED");
            boolean central = ParamsManager.getFlag(
                                    "centralAgent");
            boolean dbc = ParamsManager.getFlag(
                                    "dbcontrol");
            boolean centralReconfig = ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG");

            // In a cluster the default is every node and sid of the configuration, with copies
            // sent to every node.
            nodeList = ParamsManager.getNodeList();
            sidList = ParamsManager.getSIDList();

            // nodes the state dirs are copied to
            copyDirNodeList = nodeList;

            // A DBC-only request narrows both deploy and copy to the DBC lists, falling back to
            // the full lists when none are set.
            if((dbc == true) && (centralReconfig == false) && (central == false))
            {
                copyDirNodeList = ParamsManager.getDBCNodeList();
                sidList = ParamsManager.getDBCSIDList();

                if((copyDirNodeList == null) || (copyDirNodeList.length == 0))
                {
                    copyDirNodeList = ParamsManager.getNodeList();
                    sidList = ParamsManager.getSIDList();
                }

                nodeList = copyDirNodeList;
            }

            // Adding or deleting an instance deploys only that instance's state dir but keeps the
            // broader copy list. -deleteInstMode is tested last, so it overrides -addInst when
            // both are set.
            if(ParamsManager.getFlag("-addInst"))
            {
                nodeList = new String[1]; sidList = new String[1];
                nodeList[0] = ParamsManager.getParam("MODIFY_NODE"); 
                sidList[0] = ParamsManager.getParam("MODIFY_SID");
            }

            if(ParamsManager.getFlag("-deleteInstMode"))
            {
                nodeList = new String[1]; sidList = new String[1];
                nodeList[0] = ParamsManager.getParam("DEL_ADD_INST_NODE"); 
                sidList[0] = ParamsManager.getParam("DEL_ADD_INST_SID");
            }
        }
        else
        {
            // Outside a cluster there is one state dir, for the local host and local sid, and
            // copyDirNodeList stays null.
            nodeList = new String[1]; sidList = new String[1];
            nodeList[0] = localhost;
            sidList[0] = ParamsManager.getLocalSID(false); 
        }

        for(int i=0; i<nodeList.length; i++)
        {
            if(deployStateDirs(localhost, nodeList[i], sidList[i], 
                    copyDirNodeList) == false)
            {
                m_logger.log(Level.CONFIG, "Failed to deploy state dirs");
                return false;
            }
            else
            {
                m_logger.log(Level.CONFIG, "Successfully deployed state dirs for "+nodeList[i]);
            }
        }

        return true;
    }

    // deploys the agent & targets into the state dir of the given node & sid
    boolean deployStateDirs(String localHost, String node, 
        String sid, String[] copyDirNodeList)
    {
        // Deploys one node/sid's state dir in three gated stages: agent deploy with DBC port and
        // URL fixes, target deploy, then oraInst.loc, the timestamp file and propagation to the
        // cluster. It returns false on the first failing stage, or when the host name cannot be
        // resolved.
        String oracleHome = ParamsManager.getParam("EM_HOME");

        String hostname = null;
        String nodeName = null;
        if(ParamsManager.getFlag("-cluster"))
        {
            hostname = ClusterUtil.getHostName(node);
            nodeName = node;
        }
        else
        {
            hostname = localHost;
            nodeName = ClusterUtil.getLocalNode(false);
        }

        if(hostname == null)
            return false;

        String copyDirName = FileUtil.getStateDir(
                                oracleHome, hostname, nodeName, sid);

        boolean isCentral = ParamsManager.getFlag(
                                "IS_CENTRAL_AGENT_CONFIGURED");
        boolean isDBC = ParamsManager.getFlag(
                                "IS_DBCONTROL_CONFIGURED");
        boolean central = ParamsManager.getFlag(
                                "centralAgent");
        boolean dbc = ParamsManager.getFlag(
                                "dbcontrol");
        boolean centralReconfig = ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG");

        boolean upgrade = ParamsManager.getFlag("-upgrade");
        boolean config = ParamsManager.getFlag("-config");
        boolean isCluster = ParamsManager.getFlag("-cluster");
        boolean instantiateFile = false;

        // Case: central agent on a DBC cluster, for instances without a DBC agent
        if(isCluster && isDBC && central)
        {
            // For a central agent added to a DBC cluster, only sids outside the DBC list get a
            // fresh state dir; the DBC instances keep theirs.
            String dbcSids[] = ParamsManager.getDBCSIDList();
            instantiateFile = (GeneralUtil.isElemInList(sid, dbcSids) == false);
        }

        // freshConfig means nothing is configured yet and something is requested; reconfig means
        // an existing DBC is being redone, or a central agent reconfig was flagged.
        boolean freshConfig = (isCentral == false) && (isDBC == false) && (central || dbc);
        boolean reconfig = ((isDBC == true) && (dbc == true)) || (centralReconfig == true);

        // The agent is deployed for every case that rewrote config files, and also on upgrade.
        if((instantiateFile == true) || freshConfig || reconfig ||
            ((isCentral == true) && (isDBC == false) && (dbc == true)) ||
            (upgrade == true))
        {
            // pre-cleanup steps
            if((upgrade == false) && (((isDBC == true) && (dbc == true)) || (centralReconfig == true)))
            {
                // Outside an upgrade, a reconfig first removes the whole existing state dir
                // through the delete-everything path, so the deploy starts from an empty
                // directory.
                deleteEMFiles(localHost, node, sid, copyDirNodeList, true);
            }

            boolean createService = true;

            // No service is created in a cluster, nor for a central agent alone unless an existing
            // DBC is being reconfigured. For example, non-cluster, central on, dbc off,
            // centralReconfig on and isDBC on keeps createService true.
            if(ParamsManager.getFlag("-cluster") ||
                ((central == true) && (dbc == false) && 
                ((centralReconfig == false) || (isDBC == false))))
            {
                createService = false;
            }

            if(PlatformInterface.executeAgentDeploy(
                        hostname, sid, copyDirName, 
                        localHost,
                        ParamsManager.getParam("AGENT_PORT_"+sid),
                      oracleHome, createService) == false)
            {
                return false;
            }

            // modify the DBC URL, substitute ports, etc.
            if((dbc == true) || ((centralReconfig == true) && (isDBC == true)))
            {
                // The DBC port markers in emoms.properties and emd.properties are replaced with
                // this sid's DBCONTROL_HTTP_PORT_<sid>.
                if(updateDBControlPort(copyDirName,
                    ParamsManager.getParam("DBCONTROL_HTTP_PORT_"+sid)) == false)
                {
                    return false;
                }

                if(ParamsManager.getFlag("-cluster"))
                {
                    Properties reposUrlProps = new Properties();
                    String reposUrl = null;
                    String dbcSid = ParamsManager.getParam("EM_SID");
                    String dbcNode = ParamsManager.getParam("EM_NODE");
                    String dbcHost = ClusterUtil.getHostName(dbcNode);

                    // A pure upgrade, without -config, keeps the migrated REPOSITORY_URL and skips
                    // the rebuild below.
                    boolean isUpgrade = (upgrade == true) && (config == false);
                    if(ParamsManager.getFlag("-addInst") ||
                        ParamsManager.getFlag("-deleteInstMode"))
                    {
                        // we have to use the current configuration's data
                        dbcNode = ParamsManager.getParam("CONFIG_NODE");
                        // Adding or deleting an instance copies REPOSITORY_URL from the currently
                        // configured DBC state dir, found through CONFIG_NODE and CONFIG_SID, and
                        // comments out omsRecvDir, since the new agent is not the DBC.
                        dbcSid = ParamsManager.getParam("CONFIG_SID");
                        String emdProps = FileUtil.getStateDir(oracleHome,
                                dbcHost, dbcNode, dbcSid)+java.io.File.separator+IEMCAConstants.EMD_PROPS;
                        reposUrl = FileUtil.getProperties(emdProps).getProperty("REPOSITORY_URL");
                        updateOmsRecvDir(copyDirName, true);
                    }
                    else
                    {
                        String localSid = ParamsManager.getLocalSID(true);

                        // Otherwise the URL is built from the DBC host and the DBC sid's port.
                        // Only the local DBC instance, or any instance during an upgrade, keeps
                        // omsRecvDir active.
                        if(isUpgrade == false)
                        {
                            reposUrl = DBControlUtil.createReposUrl(
                                oracleHome, dbcHost, 
                                    ParamsManager.getParam("DBCONTROL_HTTP_PORT_"+dbcSid));
                        }

                        if((isUpgrade == true) || (localSid.equals(sid) == true))
                            updateOmsRecvDir(copyDirName, false);
                        else
                            updateOmsRecvDir(copyDirName, true);
                    }

                    if(isUpgrade == false)
                    {
                        // An empty REPOSITORY_URL here would leave the agent with nowhere to
                        // upload, so the deploy fails.
                        if((reposUrl == null) || (reposUrl.length() == 0))
                        {
                            m_logger.log(Level.SEVERE, "Unable to update the upload URL");
                            return false;
                        }

                        reposUrlProps.setProperty("REPOSITORY_URL", reposUrl);

                        FileUtil.setProperties(
                            copyDirName+File.separator+IEMCAConstants.EMD_PROPS,
                            reposUrlProps);
                    }
                }
                else
                {
                    // Outside a cluster the agent is its own DBC, so omsRecvDir stays active.
                    updateOmsRecvDir(copyDirName, false);
                }
            }
        }

        // deploy the targets
        if((instantiateFile == true) ||
            ((freshConfig || reconfig) && ((config == true) || (upgrade == false))))
        {

            ListenerTargetDiscovery.ListenerTarget lsnr = null;
            // Only cluster deployments look up a node-specific listener; elsewhere lsnr stays
            // null.
            if(ParamsManager.getFlag("-cluster"))
            {
                lsnr = ClusterUtil.getClusterListener(node, 
                    ParamsManager.getNodeList(), ParamsManager.getListenerList());   
            }
            
            // Targets are deployed for new instances, fresh setups and reconfigs, except during a
            // plain upgrade, where migrated targets are kept.
            if ( PlatformInterface.executeTargetDeploy(
                        hostname, node, sid, copyDirName, oracleHome, lsnr,
                        ParamsManager.getFlag("-cluster"), 
                        (ParamsManager.getFlag("asm") || ParamsManager.getFlag("asm_db")), 
                        ParamsManager.getFlag("db")) == false)
                return false;
        }

        if((instantiateFile == true) || freshConfig || reconfig ||
            ((isCentral == true) && (isDBC == false) && (dbc == true)) ||
            (upgrade == true))
        {
            // copy oraInst.loc
            if(onWindows != true)
            {
                // Outside Windows, oraInst.loc is copied from EM_HOME into the state dir; a failed
                // copy is only logged.
                try
                {
                    FileUtil.copyFile( oracleHome + 
                                  File.separator + "oraInst.loc", 
                                  copyDirName + 
                                  File.separator + "oraInst.loc", 
                                  null,
                                  false );
                }
                catch(Exception e)
                {
                    m_logger.log(Level.CONFIG, "Error copying oraInst.loc", e);
                }
            }

            // create agntstmp.txt
            if(dbc || (isDBC == true && reconfig == true))
            {
                // The timestamp file is created only for DBC setups.
                createAgentTimeStampFile(oracleHome, copyDirName, hostname);
            }

            // A plain upgrade does not copy the state dir to the nodes; every other cluster case
            // copies it to copyDirNodeList.
            if(ParamsManager.getFlag("-cluster") && 
                ((upgrade == false) || (config == true)))
            {
                // copy the dir to all nodes.
                m_logger.log(Level.INFO, ResourceBundleManager.getString(
                    "PROPAGATE_FILES", new String[]{copyDirName}));
                if (ClusterUtil.copyDirsToCluster(copyDirName, copyDirNodeList) != 0)
                    return false;
            }
        }

        return true;
    }

    // retrieves existing configuration parameters from the targets.xml
    // and emd.properties.
    boolean getExistingConfiguration(String oracleHome)
    {
        // Loads values from an existing configuration into ParamsManager so later steps can
        // rebuild targets and emd.properties. Outside -upgrade, the targets of the chosen state
        // dir are read and required parameters checked; a DBC config also reloads email settings.
        // It returns false when targets cannot be read or required values are missing.
        boolean clusterConfig = ParamsManager.getFlag("-cluster");        
        String sid = ParamsManager.getParam("CONFIG_SID");

        // The state dir is selected through CONFIG_SID and CONFIG_NODE, falling back to the local
        // sid, with MODIFY_SID passed along, and to the local host and node.
        if(sid == null || sid.length() == 0)
            sid = ParamsManager.getLocalSID(clusterConfig, ParamsManager.getParam("MODIFY_SID"));
        String node = ParamsManager.getParam("CONFIG_NODE");
        String host = null;
        if(node == null || node.length() == 0)
        {
            host = ParamsManager.getLocalHost();
            node = ClusterUtil.getLocalNode(clusterConfig);
        }
        else
        {
            host = ClusterUtil.getHostName(node);
        }

        if(ParamsManager.getFlag("-upgrade") == false)
        {
            m_logger.log(Level.CONFIG, "Examining existing configuration");

            // The four-argument form points TargetInstaller at that one state dir; the property is
            // restored in finally even when listing fails.
            TargetManager.setEMHomeProp( oracleHome, host, node, sid );

            System.setProperty("ORACLE_SID", sid);
            TargetInstance targets[] = null;
            try
            {
                targets = TargetInstaller.listTargets(null, null, false);
            }
            catch(Exception e)
            {
                m_logger.log(Level.SEVERE, e.getLocalizedMessage());              
                m_logger.log(Level.CONFIG, "Stack Trace: ", e);
                return false;
            }
            finally
            {
                TargetManager.restoreEMHomeProp();
            }

            if(targets == null || targets.length == 0)
            {
                m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_VALUES"));
                return false;
            }

            // fetch params from the existing targets
            m_logger.log(Level.CONFIG, "Retrieving values from targets.xml");

            // Values are copied per target type. Unique name and service name are only filled when
            // not already set, while port, passwords and ASM values are always overwritten.
            for(int i=0; i<targets.length; i++)
            {
                String type = targets[i].getType();

                if(type.equalsIgnoreCase("cluster"))
                {
                  ParamsManager.setParam("CLUSTER_NAME", targets[i].getName());
                }
                else if(type.equalsIgnoreCase("oracle_database"))
                {
                    ParamsManager.setParam("PORT",
                                targets[i].getProperty("Port"));
                    ParamsManager.setParam("DBSNMP_PWD",
                                targets[i].getProperty("password"));
                }
                else if(type.equalsIgnoreCase("rac_database"))
                {
                    String dbUniqueName = ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME");
                    if(dbUniqueName == null || dbUniqueName.length() == 0)
                        ParamsManager.setParam("GLOBAL_DB_UNIQUE_NAME", targets[i].getName());

                    String serviceName = ParamsManager.getParam("SERVICE_NAME");
                    if(serviceName == null || serviceName.length() == 0)
                        ParamsManager.setParam("SERVICE_NAME",
                                                targets[i].getProperty("ServiceName"));
                }
                else if(type.equalsIgnoreCase("osm_instance"))
                {
                    // An ASM target next to a database sets asm_db, so updateTargets rebuilds the
                    // ASM target as well.
                    if(ParamsManager.getFlag("db"))
                    {
                        ParamsManager.setFlag("asm_db", true);
                    }

                    ParamsManager.setParam("OracleHome",
                                targets[i].getProperty("OracleHome"));
                    ParamsManager.setParam("ASM_USER_NAME",
                                targets[i].getProperty("UserName"));
                    ParamsManager.setParam("ASM_USER_PWD",
                                targets[i].getProperty("password"));
                    ParamsManager.setParam("ASM_USER_ROLE",
                                targets[i].getProperty("Role"));
                    ParamsManager.setParam("ASM_PORT",
                                targets[i].getProperty("Port"));
                }
                else if(type.equalsIgnoreCase(ListenerTargetDiscovery.ORACLE_LSNR))
                {
                    ParamsManager.setParam("LISTENER_OH",
                        targets[i].getProperty(ListenerTargetDiscovery.ORACLE_HOME));
                }
            }
            m_logger.log(Level.CONFIG, "Retrieved values from targets.xml");
            
            // A database config needs cluster name, service name, unique name and DBSNMP password,
            // plus a valid PORT; an ASM-only config needs only the ASM password and port. Any
            // check failure returns false.
            String params[] =  new String[]{"CLUSTER_NAME", 
                "SERVICE_NAME", "GLOBAL_DB_UNIQUE_NAME", "DBSNMP_PWD"};
            if(ParamsManager.getFlag("asm") && (ParamsManager.getFlag("db") == false))
                params = new String[]{"ASM_USER_PWD", "ASM_PORT"};
            try
            {
                ParamsManager.checkParams(params);
                if(ParamsManager.getFlag("db") == true)
                    ParamsManager.checkParam("PORT", 7, true);

            }
            catch(Exception e)
            {
                m_logger.log(Level.CONFIG, "Failed to retrieve all the required parameters");
                return false;
            }
        }

        // Email settings are read back from the existing emd.properties, and UPDATE_EMAIL makes
        // updateEmdProps write them again.
        if(ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED") && 
            (ParamsManager.getFlag("-deleteInst") == false))
        {
            String stateDir = FileUtil.getStateDir(oracleHome, host, node, sid);
            Properties emdProps = FileUtil.getProperties(stateDir+File.separator+IEMCAConstants.EMD_PROPS);
            ParamsManager.setParam("EMAIL_ADDRESS", emdProps.getProperty("emd_email_address"));
            ParamsManager.setParam("MAIL_SERVER_NAME", emdProps.getProperty("emd_email_gateway"));
            ParamsManager.setParam("MAIL_SERVER_SENDER_NAME", emdProps.getProperty("emd_from_email_address"));
            ParamsManager.setFlag("UPDATE_EMAIL", true);
        }

        m_logger.log(Level.CONFIG, "Completed retrieval of existing configuration values");
        return true;
    }

    boolean deleteEMConfigFiles()
    {
        // Deletes state dirs for every node/sid pair, or just the modified instance in -deleteInst
        // mode, and returns false at the first failure. removeDirNodeList stays null outside a
        // cluster, where deletion is local.
        String nodeList[] = null;
        String removeDirNodeList[] = null;
        String sidList[] = null;
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String localhost = ParamsManager.getLocalHost();
        m_logger.log(Level.CONFIG, "Local host name: "+localhost);

        if(ParamsManager.getFlag("-cluster"))
        {
            nodeList = ParamsManager.getNodeList();
            sidList = ParamsManager.getSIDList();

            // this is used while deleting files from the clusters
            removeDirNodeList = nodeList;

            if(ParamsManager.getFlag("-deleteInst"))
            {
                nodeList = new String[1]; sidList = new String[1];
                nodeList[0] = ParamsManager.getParam("MODIFY_NODE");
                sidList[0] = ParamsManager.getParam("MODIFY_SID");
            }
        }
        else
        {
            nodeList = new String[1]; sidList = new String[1];
            nodeList[0] = localhost;
            sidList[0] = ParamsManager.getLocalSID(false);
        }

        for(int i=0; i<nodeList.length; i++)
        {
            // deleteEMFiles decides per state dir how much to remove, based on the mode flags.
            if(deleteEMFiles(localhost, nodeList[i], sidList[i], removeDirNodeList) == false)
            {
                m_logger.log(Level.CONFIG, "Failed to remove state dirs");
                return false;
            }
        }

        return true;
    }

    boolean deleteEMFiles(String localhost, String node, String sid, String[] removeDirNodeList)
    {
        // The short form never forces full deletion; the flags alone decide.
        return deleteEMFiles(localhost, node, sid, removeDirNodeList, false);
    }

    boolean deleteEMFiles(String localhost, String node, String sid, 
                    String[] removeDirNodeList, boolean deleteAllEMFiles)
    {
        // Deletes either the whole state dir or, when a DBC is removed but a central agent
        // remains, only its receive dir and the files in its targets dir other than targets.xml
        // and centralAgents.lst. It returns true when the local state dir does not exist.
        String oracleHome = ParamsManager.getParam("EM_HOME");

        String hostname = null;
        String nodeName = null;
        if(ParamsManager.getFlag("-cluster"))
        {
            hostname = ClusterUtil.getHostName(node);
            nodeName = node;
        }
        else
        {
            hostname = localhost;
            nodeName = ClusterUtil.getLocalNode(false);
        }

        if(hostname == null)
            return false;

        // remove all configuration from the directory
        String removeDirName = FileUtil.getStateDir(
                                oracleHome, hostname, nodeName, sid);

        File removeDirFile = new File(removeDirName);

        List delFileList = new ArrayList();
        // The local copy of the state dir decides whether anything is deleted, even in a cluster.
        if(removeDirFile.exists())
        {
            // for some DBC cases, remove only required files/dirs
            boolean isCluster = ParamsManager.getFlag("-cluster");
            boolean isCentral = ParamsManager.getFlag(
                                    "IS_CENTRAL_AGENT_CONFIGURED");
            boolean isDBC = ParamsManager.getFlag(
                                    "IS_DBCONTROL_CONFIGURED");
            boolean central = ParamsManager.getFlag(
                                    "centralAgent");
            boolean dbc = ParamsManager.getFlag(
                                    "dbcontrol");

            boolean deleteAllFile = false;

            // central agent in a cluster: delete all for instances without a DBC agent
            if(isCluster)
            {
                // In a cluster, a central-agent-only request fully removes state dirs of sids
                // outside the DBC list.
                if((central == true) && (dbc == false))
                {
                    String dbcSids[] = ParamsManager.getDBCSIDList();
                    if(GeneralUtil.isElemInList(sid, dbcSids) == false)
                        deleteAllFile = true;
                }
            }

            // cases in which the whole state dir is removed
            if((deleteAllFile == true) || (deleteAllEMFiles == true) ||
                ((isCentral == true) && (central == true) && (isDBC == false)) ||
                ((isDBC == true) && (dbc == true) && (isCentral == false)) ||
                ((dbc == true) && (central == true)) ||
                ((isCentral == true) && (central == true) && 
                (isDBC == true) && (dbc == true)))
            {
                // Full removal covers forced deletes, dropping the only configured product, and
                // both products requested together. For example, isDBC, dbc and isCentral true
                // with central false does not match here and falls to the partial branch.
                delFileList.add(removeDirName);
            }
            else if( (isDBC == true) && (dbc == true) &&
                (isCentral == true) && (central == false))
            {
                delFileList.add(removeDirName+File.separator+IEMCAConstants.RECV_DIR);

                File targetsDir = new File(removeDirName+
                                                    File.separator+IEMCAConstants.TARGETS_DIR);

                // exclude targets.xml, centralAgents.lst
                String[] excludeFiles = new String[]{
                    removeDirName+File.separator+IEMCAConstants.TARGETS_XML,
                    removeDirName+File.separator+IEMCAConstants.CENTRALAGENTS_LST};
                // Files named in excludeFiles are filtered out of the listing, so central agent
                // registrations survive the DBC removal.
                if(targetsDir.isDirectory())
                {
                    File[] delFiles = targetsDir.listFiles(FileUtil.filterByFilename(excludeFiles));
                    if(delFiles != null)
                    {
                        for(int i=0; i<delFiles.length; i++)
                            delFileList.add(delFiles[i].getAbsolutePath());
                    }
                }
            }
        }

        for(int i=0; i<delFileList.size(); i++)
        {
            String path = (String)delFileList.get(i);

            File delFile = new File(path);
            // In a cluster the local file type picks the removal call; paths that exist neither as
            // file nor as dir are skipped.
            if(ParamsManager.getFlag("-cluster"))
            {
                if(delFile.isFile())
                {
                    if(ClusterUtil.removeFileFromCluster(removeDirNodeList, path) == false)
                    {
                        m_logger.log(Level.CONFIG, "Unable to delete "+
                                removeDirFile.getAbsolutePath()+" from the cluster");
                        return false;
                    }
                }
                else if(delFile.isDirectory())
                {
                    if(ClusterUtil.removeDirsFromCluster(path, removeDirNodeList) == false)
                    {
                        m_logger.log(Level.CONFIG, "Unable to delete "+
                                path+" from the cluster");
                        return false;
                    }
                }
            }
            else
            {
                // Local deletes stop at the first exception and return false.
                try
                {
                    if(delFile.isFile())
                    {
                        FileUtil.deleteFile(path);
                    }
                    else if(delFile.isDirectory())
                    {
                        FileUtil.deleteDirectory(path);
                    }
                }
                catch(Exception e)
                {
                    m_logger.log(Level.CONFIG, "Unable to delete "+path, e);
                    return false;
                }
            }
        }

        return true;
    }

    // replaces the DBControl port markers in emoms.properties & emd.properties
    boolean updateDBControlPort(String emConfigDir, String port)
    {
        // Replaces three port markers with the same DBC port in emoms.properties, then
        // emd.properties. An empty port leaves the map empty, but both files are still passed
        // through replaceMarkers.
        HashMap map = new HashMap();
        if ((port != null) && (port.length() != 0))
        {
            map.put( "%EM_UPLOAD_PORT%", port );
            map.put( "%EM_UPLOAD_HTTPS_PORT%",  port);
            map.put( "%EM_HTTP_PORT%",  port );
        }

        // update emoms.properties in the statedir
        String fileName = emConfigDir+File.separator+IEMCAConstants.EMOMS_PROPS;
        if(FileUtil.replaceMarkers( fileName, map) == false)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                        "ERROR_UPDATE", new String[]{fileName}));
            return false;
        }

        // update emd.properties
        fileName = emConfigDir+File.separator+IEMCAConstants.EMD_PROPS;

        if(FileUtil.replaceMarkers( fileName, map) == false)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
                        "ERROR_UPDATE", new String[]{fileName}));
            return false;
        }

        return true;
    }

    // sets omsRecvDir in emd.properties, commented out if requested
    boolean updateOmsRecvDir(String emCfgDir, boolean comment)
    {
        // Writes omsRecvDir as "<state dir>/<recv dir>" into emd.properties. With comment set, it
        // also comments the entry out and returns the result of that step.
        String fileName = emCfgDir+File.separator+IEMCAConstants.EMD_PROPS;

        Properties props = new Properties();
        props.setProperty("omsRecvDir", emCfgDir+File.separator+IEMCAConstants.RECV_DIR);
        if(comment)
        {
            FileUtil.setProperties(fileName, props, true, "#");
            return FileUtil.commentProperties(fileName, props);
        }
        else
        {
            return FileUtil.setProperties(fileName, props, true, "#");        
        }
    }

    boolean reloadAgent(String oracleHome, String emHome)
    {
        // Only for non-cluster setups: runs "emctl reload" against the state dir, and returns
        // false in a cluster or when the command fails.
        if((ParamsManager.getFlag("-cluster") == false) && 
            PlatformInterface.executeEMCTL(new String[]{"reload"}, "", emHome, oracleHome))
        {
            m_logger.log(Level.CONFIG, "emctl reload for home: "+oracleHome+
                        " emState: "+emHome + " succeeded");
            return true;
        }

        return false;
    }

    boolean reloadAgent(String oracleHome, String emHome, String node)
    {
        // Only acts in a cluster. On Windows only the local node can be reloaded; any other node,
        // or a failed local reload, records a warning for its host that invoke later raises.
        // Elsewhere the reload runs on the given node.
        String host = ClusterUtil.getHostName(node);
        String localNode = ClusterUtil.getLocalNode();

        if(ParamsManager.getFlag("-cluster"))
        {
            if(onWindows == true)
            {
                if((node != null) && (localNode != null) && (node.equals(localNode)) == true)
                {
                    m_logger.log(Level.CONFIG, "reloading agent as the node: "+node+" and localNode: "+
                        localNode+" are same. home: "+oracleHome+" emHome: "+emHome);
                    if(PlatformInterface.executeEMCTL(new String[]{"reload"}, "", emHome, oracleHome))
                    {
                        m_logger.log(Level.CONFIG, "emctl reload for home: "+oracleHome+
                                    " emState: "+emHome + " succeeded");
                        return true;
                    }
                }

                m_logger.log(Level.CONFIG, "Cannot execute emctl reload for home: "+
                                oracleHome+" emState: "+emHome + " on node: "+node+
                                " for Windows");
                addWarnMsg(host, oracleHome);
            }
            else if(PlatformInterface.executeEMCTL(new String[]{"reload"}, new String[]{node}, 
                    new String[]{""}, emHome, oracleHome))
            {
                m_logger.log(Level.CONFIG, "emctl reload for home: "+oracleHome+
                             " emState: "+emHome + " on node: "+node+" succeeded");
                return true;
            }
        }

        return false;
    }

    void cleanupAgent(String oracleHome, String localNode, String localHost, String localSid)
    {
        // only for non-cluster configurations
        if(ParamsManager.getFlag("-cluster"))
        {
            return;
        }

        // Does nothing in a cluster. Empty arguments fall back to ORACLE_HOME, the local node,
        // host and sid, and the resulting state dir's agent is cleaned from the repository.
        if((oracleHome == null) || (oracleHome.length() == 0))
            oracleHome = ParamsManager.getParam("ORACLE_HOME");

        if((localNode == null) || (localNode.length() == 0))
            localNode = ClusterUtil.getLocalNode(false);

        if((localHost == null) || (localHost.length() == 0))
            localHost = ParamsManager.getLocalHost();

        if((localSid == null) || (localSid.length() == 0))
            localSid = ParamsManager.getLocalSID(false);

        String emCfgDir = FileUtil.getStateDir(oracleHome, localHost, localNode, localSid);
        cleanupAgentImpl(oracleHome, emCfgDir, localSid);
    }

    void cleanupAgent(String oracleHome, String[] nodeList, String[] sidList, String localSid)
    {
        // only for cluster configurations
        if(ParamsManager.getFlag("-cluster") == true)
        {
            // Cluster only, and empty lists do nothing. Each existing state dir gets a fresh
            // targets.xml from its node, so the agent target name is read from the node's own copy
            // before the repository cleanup.
            if((nodeList == null) || (nodeList.length == 0) ||
                (sidList == null) || (sidList.length == 0))
            {
                return;
            }

            if((oracleHome == null) || (oracleHome.length() == 0))
                oracleHome = ParamsManager.getParam("ORACLE_HOME");

            String emCfgDir = null;
            // clean up the agent of each instance
            for(int i=0; i<nodeList.length; i++)
            {
                // download targets.xml for that instance from its node.
                String host = ClusterUtil.getHostName(nodeList[i]);
 
                emCfgDir = FileUtil.getStateDir(
                    oracleHome, host, nodeList[i], sidList[i]);

                if(new File(emCfgDir).isDirectory() == false)
                {
                    m_logger.log(Level.CONFIG, emCfgDir+" not present.");
                    continue;
                }

                String tgtXml = emCfgDir+File.separator+IEMCAConstants.TARGETS_XML;
                ClusterUtil.copyFileFromNode(nodeList[i], tgtXml, tgtXml);

                cleanupAgentImpl(oracleHome, emCfgDir, localSid);
            }
        }
    }

    void cleanupAgentImpl(String oracleHome, String emCfgDir, String sid)
    {
        // The agent target name comes from the state dir's targets.xml; the repository cleanup
        // uses SYS_PWD and its outcome is only logged.
        String agentTargetName = TargetManager.getAgentTargetName(emCfgDir);      

        if(TargetManager.cleanupAgent(agentTargetName, oracleHome, sid,
                        ParamsManager.getParam("SYS_PWD")) == true)
        {
            m_logger.log(Level.CONFIG, "Successfully cleaned up agent: "+agentTargetName+
                            " from the repository. ");
        }
        else
        {
            m_logger.log(Level.CONFIG, "Unable to cleanup agent: "+agentTargetName+
                            " from the repository.");
        }
    }

    // Adds the RAC instance target for the given sid to the DBC agents on the node
    String addRacInstTarget(String oracleHome, String node, String sid)
    {
        // Looks up the DBC-monitored sids on the node from the DBC lists, then delegates.
        String[] nodeList = ParamsManager.getDBCNodeList();
        String[] sidList = ParamsManager.getDBCSIDList();

        String[] nodeSids = ParamsManager.getSids(node, sid, nodeList, sidList);
        return addRacInstTarget(oracleHome, node, sid, nodeSids);
    }

    String addRacInstTarget(String oracleHome, String node, String sid, String[] nodeSids)
    {
        // Adds a database target for sid to one DBC agent on node and returns that agent's sid, or
        // null on failure. The target is named "<unique name>_<sid>", for example "orcl_orcl3",
        // with the node's VIP as machine. It replaces a same-named target in the first agent that
        // has one, otherwise goes to nodeSids[0].
        String host = ClusterUtil.getHostName(node);
        String vipName = ClusterUtil.getVIP(node);
        String uniqueName = ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME");

        // An empty list fails before any file is touched.
        if((nodeSids == null) || (nodeSids.length == 0))
        {
            m_logger.log(Level.CONFIG, "DBC not configured for any instance on node: "+
                            node);
            return null;
        }

        String tgtName = uniqueName+"_"+sid;
        TargetInstance target = null;
        TargetProperties props = null;
        CompositeTarget compMem = null;

        try
        {
            target = TargetManager.createTarget("oracle_database", tgtName);
            props = new TargetProperties();
            props.setValue( "MachineName", vipName );
            props.setValue( "Port", ParamsManager.getParam("PORT"));
            props.setValue( "SID", sid );
            props.setValue( "OracleHome", oracleHome );
            props.setValue( "UserName", "dbsnmp", true );
            props.setValue( "password", ParamsManager.getParam("DBSNMP_PWD"), true );
            target.setProperties(props);

            compMem = TargetManager.createCompositeTarget(
                "rac_database", uniqueName,  "cluster_member");
            target.addMembership(compMem);

            int tgtIdx = 0;

            // search all the instances for this group.
            for(int i=0; i<nodeSids.length; i++)
            {
                String emCfgDir = FileUtil.getStateDir(
                            oracleHome, host, node, nodeSids[i]);
                // download targets.xml
                String tgtXml = emCfgDir+File.separator+IEMCAConstants.TARGETS_XML;
                // Each agent's targets.xml is downloaded from the node over the local copy before
                // it is searched.
                ClusterUtil.copyFileFromNode(node, tgtXml, tgtXml);

                // replace an existing target with the same name.
                TargetInstance[] tgts = TargetManager.listTargets(emCfgDir, "oracle_database");
                if(tgts != null)
                {
                    for(int j=0; j<tgts.length; j++)
                    {
                        String name = tgts[j].getName();

                        // The first match wins; the target is replaced and uploaded, and the
                        // search stops with that sid.
                        if(name.equals(tgtName) == true)
                        {
                            m_logger.log(Level.CONFIG, "Target: "+name+" found in home: "+
                                emCfgDir);
                            TargetManager.setEMHomeProp( emCfgDir );

                            TargetInstaller.deleteTarget(
                                "oracle_database", name);
                            TargetInstaller.addTarget(target);

                            // upload targets.xml
                            ClusterUtil.copyFileToNode(tgtXml, node, tgtXml);

                            return nodeSids[i];
                        }
                    }
                }
            }

            // target not found, add it to the first home.
            String emCfgDir = FileUtil.getStateDir(
                        oracleHome, host, node, nodeSids[0]);
            // No agent had the target, so it is added to the first listed agent and uploaded
            // there.
            TargetManager.setEMHomeProp( emCfgDir );
            String tgtXml = emCfgDir+File.separator+IEMCAConstants.TARGETS_XML;

            TargetInstaller.addTarget(target);

            // upload targets.xml
            ClusterUtil.copyFileToNode(tgtXml, node, tgtXml);

            return nodeSids[0];
        }
        catch (Exception ex)
        {
            // Any exception returns null; the EM home property is restored in finally.
            m_logger.log(Level.SEVERE, ex.getLocalizedMessage());
            m_logger.log(Level.CONFIG, "Stack Trace: ", ex);
            return null;
        }
        finally
        {
            TargetManager.restoreEMHomeProp();
        }
    }

    String[] delRacInstTarget(String oracleHome, String node, String sid)
    {
        // Removes the target "<unique name>_<sid>" from every DBC agent on the node that holds it.
        // Each changed targets.xml is uploaded, and emctl deletetarget is run on the node. It
        // returns the sids changed, or null when none matched or an exception occurred.
        String host = ClusterUtil.getHostName(node);
        String uniqueName = ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME");
        String[] nodeList = ParamsManager.getDBCNodeList();
        String[] sidList = ParamsManager.getDBCSIDList();
        String[] nodeSids = ParamsManager.getSids(node, sid, nodeList, sidList);
        // Collects every sid whose agent held the target, so the caller can reload each one.
        ArrayList reloadSid = new ArrayList();

        if((nodeSids == null) || (nodeSids.length == 0))
        {
            m_logger.log(Level.CONFIG, "DBC not configured for any instance on node: "+
                            node);
            return null;
        }

        // target name
        String tgtName = uniqueName+"_"+sid;

        try
        {
            int tgtIdx = 0;
            // search all the instances for this group.
            for(int i=0; i<nodeSids.length; i++)
            {
                String emCfgDir = FileUtil.getStateDir(
                            oracleHome, host, node, nodeSids[i]);
                // download targets.xml
                String tgtXml = emCfgDir+File.separator+IEMCAConstants.TARGETS_XML;
                // Each agent's targets.xml is downloaded before searching, as in addRacInstTarget.
                ClusterUtil.copyFileFromNode(node, tgtXml, tgtXml);

                // delete the matching target from this home.
                TargetInstance[] tgts = TargetManager.listTargets(emCfgDir, "oracle_database");
                if(tgts != null)
                {
                    for(int j=0; j<tgts.length; j++)
                    {
                        String name = tgts[j].getName();                      
                        if(name.equals(tgtName) == true)
                        {
                            m_logger.log(Level.CONFIG, "Target: "+name+" found in home: "+
                                emCfgDir);
                            TargetManager.setEMHomeProp( emCfgDir );

                            TargetInstaller.deleteTarget(
                                "oracle_database", name);
                            // The emctl call removes the target from the running agent as well;
                            // its result is not checked.
                            deleteTargetOnNode(oracleHome, emCfgDir, node, "oracle_database", name);

                            // upload targets.xml
                            ClusterUtil.copyFileToNode(tgtXml, node, tgtXml);

                            reloadSid.add(nodeSids[i]);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            m_logger.log(Level.SEVERE, ex.getLocalizedMessage());
            m_logger.log(Level.CONFIG, "Stack Trace: ", ex);
            return null;
        }
        finally
        {
            TargetManager.restoreEMHomeProp();
        }

        // An empty list becomes null, so the caller treats "no agent held the target" as a
        // failure.
        if((reloadSid == null) || (reloadSid.size() == 0))
            return null;
        else
        {
            String[] reloadSidArray = new String[reloadSid.size()];
            reloadSid.toArray(reloadSidArray);
            return reloadSidArray;
        }
    }

    // gets the sids of the database targets monitored by the agent of ignoreSid,
    // other than ignoreSid itself.
    String[] getMonitoredSids(String oracleHome, String node, String ignoreSid)
    {
        // Returns the SID property of every database target in ignoreSid's agent on node, other
        // than ignoreSid, after downloading that agent's targets.xml. For example SIDs orcl1,
        // orcl2, orcl3 with ignoreSid orcl1 give {orcl2, orcl3}. Duplicates are kept, and an empty
        // result becomes null.
        ArrayList sidList = new ArrayList();

        String host = ClusterUtil.getHostName(node);
        String emCfgDir = FileUtil.getStateDir(
                    oracleHome, host, node, ignoreSid);
        // download targets.xml
        String tgtXml = emCfgDir+File.separator+IEMCAConstants.TARGETS_XML;
        ClusterUtil.copyFileFromNode(node, tgtXml, tgtXml);


        TargetInstance[] tgts = TargetManager.listTargets(emCfgDir, "oracle_database");
        if(tgts != null)
        {
            for(int i=0; i<tgts.length; i++)
            {
                String sid = tgts[i].getProperty("SID");
                if((sid != null) && (sid.equals(ignoreSid) == false))
                {   
                    sidList.add(sid);
                }
            }
        }

        if(sidList.size() == 0)
            return null;

        String [] sidArray = new String[sidList.size()];
        sidList.toArray(sidArray);

        return sidArray;
    }

    boolean deleteTargetOnNode(String oracleHome, String emHome, String node, 
                        String tgtType, String tgtName)
    {
        // Cluster only, and not on Windows: runs "emctl config agent deletetarget <type> <name>"
        // on the node; every other case returns false.
        if(ParamsManager.getFlag("-cluster"))
        {
            if(onWindows == true)
            {
                m_logger.log(Level.CONFIG, "Cannot execute emctl config agent delete target "+
                                tgtType+" "+tgtName+" for home: "+oracleHome
                                +" emState: "+emHome + " on node: "+node+
                                " for Windows");
                return false;
            }

            String command[] = new String[]{"config", "agent", "deletetarget", tgtType, tgtName};
            if(PlatformInterface.executeEMCTL(command, new String[]{node}, 
                    new String[]{""}, emHome, oracleHome))
            {
                m_logger.log(Level.CONFIG, "Command emctl config agent delete target "+
                                tgtType+" "+tgtName+" for home: "+oracleHome
                                +" emState: "+emHome + " on node: "+node+
                                " succeeded.");
                return true;
            }
        }

        return false;
    }

    void addWarnMsg(String host, String msg)
    {
        // Records that host needs a manual reload of the home in msg, and sets the flag that makes
        // invoke throw. For example, host h1 with "/oh1" stores ' "/oh1"'; a second call with
        // "/oh2" gives ' "/oh1", "/oh2"'. Empty arguments are only logged.
        if ((host == null) || (host.length() == 0) || (msg == null) || (msg.length() == 0))
        {
            m_logger.log(Level.CONFIG,  "Invalid arguments. host: "+
                            host+" msg: "+msg);
            return;
        }

        raiseWarnExcep = true;
        String curMsg = warnProps.getProperty(host);
        if(curMsg == null)
            curMsg = " ";
        else
            curMsg += ", ";
        curMsg += "\""+msg+"\"";
        warnProps.setProperty(host, curMsg);
    }

    String reloadAgentWarnMsg()
    {
        // Builds the warning text: one line per host with its quoted homes, then the reload
        // command "<ORACLE_HOME>/<emctl> reload agent", wrapped in the RELOAD_AGENT_ON_NODES
        // message. It returns an empty string when nothing was recorded. Host order follows the
        // Properties enumeration, which is not sorted.
        String reloadCmd = "<ORACLE_HOME>"+File.separator+IEMCAConstants.EMCTL_WINDOWS+
            " "+"reload"+" "+"agent";

        String warnMsg = "";
        if((warnProps != null) && (warnProps.size() != 0))
        {
            warnMsg = ls;
            Enumeration enumeration = warnProps.propertyNames();
            while(enumeration.hasMoreElements())
            {
                String key = (String)enumeration.nextElement();
                String msg = warnProps.getProperty(key);
                warnMsg += (ls + key + ": " + msg + ls);
            }

            warnMsg += (ls+reloadCmd+ls+ls);
            warnMsg = ResourceBundleManager.getString(
                        "RELOAD_AGENT_ON_NODES", new String[]{warnMsg});
            m_logger.log(Level.CONFIG, "Warning msg: "+warnMsg);

            return warnMsg;
        }

        return warnMsg;
    }

    boolean isReloadRequired(String oracleHome, String emHome, String node)
    {
        // Decides whether an updated home needs an agent reload. It returns true when no database
        // is configured, neither DBC nor central agent exists, or SRC_OH is unset. Otherwise a
        // home that is one of the instance state dirs under SRC_OH or ORACLE_HOME needs no reload.
        boolean configDB = ParamsManager.getFlag("db");
        boolean isDBC = ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED");
        boolean isCentral = ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED");
        String srcHome = ParamsManager.getParam("SRC_OH");
        String oh = ParamsManager.getParam("ORACLE_HOME");

        // if db is not configured, or central agent/DBC is not configured,
        // return true.
        if((configDB == false) || ((isDBC == false) && (isCentral == false)) ||
            (srcHome == null) || (srcHome.length() == 0))
        {
            m_logger.log(Level.CONFIG, "configDB: "+configDB+" isDBC: "+isDBC+
                    " isCentral: "+isCentral+" srcHome: "+srcHome);
            m_logger.log(Level.CONFIG, "Reload required for emHome: "+emHome);
            return true;
        }

        boolean isCluster = ParamsManager.getFlag("-cluster");
        if(isCluster)
        {
            // In a cluster every sid on the node is checked; a node with no sids is treated as
            // needing a reload.
            String sids[] = ParamsManager.getSids(node);
            String host = ClusterUtil.getHostName(node);
            if((sids == null) || (sids.length == 0))
            {
                m_logger.log(Level.CONFIG, "No sid for node: "+node);
                m_logger.log(Level.CONFIG, "Reload required for emHome: "+emHome);
                return true;
            }

            boolean isDirInStateDir = false;
            boolean reloadReqd = true;
            for(int i=0; i<sids.length; i++)
            {
                String emCfgDir = FileUtil.getStateDir(srcHome, host, node, sids[i]);
                String emCfgDir1 = FileUtil.getStateDir(oh, host, node, sids[i]);
                // Paths are compared with arePathSame rather than string equality; one match is
                // enough to skip the reload.
                isDirInStateDir = FileUtil.arePathSame(emCfgDir, emHome);
                isDirInStateDir = isDirInStateDir || FileUtil.arePathSame(emCfgDir1, emHome);

                m_logger.log(Level.CONFIG, "emCfgDirSrc: "+emCfgDir+" emHome: "+"emCfgDirOH: "+
                                emCfgDir1+" isDirInStateDir: "+isDirInStateDir);

                // a state dir does not need to be reloaded.
                if(isDirInStateDir == true)
                {
                    reloadReqd = false;
                    break;
                }
            }

            m_logger.log(Level.CONFIG, "Reload required: "+reloadReqd+" for emHome: "+emHome);
            return reloadReqd;
        }
        else
        {
            String localNode = ClusterUtil.getLocalNode();
            String localHost = ParamsManager.getLocalHost();
            String localSid = ParamsManager.getLocalSID(false);
            String emCfgDir = FileUtil.getStateDir(srcHome, localHost, localNode, localSid);
            String emCfgDir1 = FileUtil.getStateDir(oh, localHost, localNode, localSid);

            // Outside a cluster only the local sid's two state dirs are compared. For example,
            // emHome equal to the local state dir under ORACLE_HOME gives false.
            boolean reloadReqd = (FileUtil.arePathSame(emCfgDir, emHome) == false);
            reloadReqd = reloadReqd && (FileUtil.arePathSame(emCfgDir1, emHome) == false);

            m_logger.log(Level.CONFIG, "emCfgDirSrc: "+emCfgDir+" emCfgDirOH: "+emCfgDir1+
                        " emHome: "+emHome+" reloadReqd: "+reloadReqd);
            return reloadReqd;
        }
    }

    boolean createAgentTimeStampFile(String oracleHome, String stateDir, String hostName)
    {
        // Writes agntstmp.txt into the state dir with two lines: the current time and the emd_url
        // of the host's target from the repository. It returns false for empty arguments, no SQL
        // engine or a failed query, and true without writing a file when no URL is found.
        m_logger.log(Level.CONFIG, "Creating agntstmp.txt file. oh: "+oracleHome+
                    " stateDir: "+stateDir+" host: "+hostName);

        if((oracleHome == null) || (oracleHome.length() == 0) ||
            (stateDir == null) || (stateDir.length() == 0) ||
            (hostName == null) || (hostName.length() == 0))
        {
            m_logger.log(Level.CONFIG, "Invalid params passed. will not create the agntstmp.txt");
            return false;
        }

        String agntStmpTxt = stateDir+File.separator+IEMCAConstants.AGNTSTMP_TXT;

        boolean isCluster = ParamsManager.getFlag("-cluster");
        String modifySid = ParamsManager.getParam(
            "MODIFY_SID");
        // The repository sid is resolved with MODIFY_SID passed along, as in
        // getExistingConfiguration.
        String sid = ParamsManager.getLocalSID(isCluster, modifySid);
      
        // The clear-text SYSMAN password is preferred, and SYSMAN_PWD is used when it is empty.
        String sysmanPwd = ParamsManager.getParam("SYSMAN_PWD_CLEAR");

        if ( (sysmanPwd == null) || (sysmanPwd.length() == 0) ) {
          sysmanPwd = ParamsManager.getParam("SYSMAN_PWD");
        }
        
        // init SQL Engine
        SQLEngine engine = GeneralUtil.initSQLEngine(oracleHome, sid,
            "SYSMAN", sysmanPwd);
        // Without an engine the repository cannot be queried.
        if(engine == null)
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString(
                "ERROR_INIT_SQLENGINE"));
            return false;
        }

        // execute sql
        String sql = (new StringBuffer()).append(
            "select emd_url from mgmt_targets where lower(host_name) = lower ( '").append(
            quoteSql(hostName)).append("' )").append(" and target_type = 'host'").toString();
        // The host match ignores case on both sides, for example "H1" matches "h1", and only
        // 'host' targets are searched.
        String result[] = null;
        m_logger.log(Level.CONFIG, new StringBuffer().append("Executing sql: ")
                         .append(sql).toString());
        try
        {
            result = engine.executeQuery(sql);
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            return false;
        }

        if((result == null) || (result.length == 0))
        {
            String str = (result == null) ? null : "result length: "+result.length;
            m_logger.log(Level.CONFIG, "Result of query: "+str);
            m_logger.log(Level.CONFIG, "Not creating file: "+agntStmpTxt);
            return true;
        }

        // Only the first row is used when several host targets match.
        String emd_url = result[0];
        m_logger.log(Level.CONFIG, "result of query emd_url: "+emd_url);

        if((emd_url == null) || (emd_url.length() == 0))
        {
            m_logger.log(Level.CONFIG, "Not creating file: "+agntStmpTxt);
            return true;
        }

        // The timestamp uses the JVM default time zone in the pattern "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStmp = sdf.format(new Date()).toString();

        m_logger.log(Level.CONFIG, "Creating file : "+agntStmpTxt+
            " with url: "+emd_url+" timeStmp: "+timeStmp);

        // The file holds the timestamp first and the URL second.
        String[] contents = new String[]{timeStmp, emd_url};
        if(FileUtil.createFile(agntStmpTxt, contents, false) == false)
        {
            m_logger.log(Level.CONFIG, "Failed to create file: "+agntStmpTxt);
        }
        
        m_logger.log(Level.CONFIG, "Successfully created file: "+agntStmpTxt);
        return true;
    }
}
