/*
 * Upgrades an existing database, and optionally its ASM instance, to the Oracle home this tool
 * runs from. initialize loads the message bundles, turns on logging and, on a cluster, builds the
 * HA manager and node lists. startOperation or setSelectedDatabase then picks the source database,
 * and obtainDatabaseInformation connects as SYSDBA, checks version and cluster state, generates
 * and loads the upgrade descriptor and records init parameter changes. setUpForOperation creates
 * folders and the summary log, and getSteps and executeSteps build and run the step list. Later
 * calls read fields filled by earlier ones (the Database object, descriptor arrays, migration
 * vectors, backup list, mode mask), so this order matters; subclasses supply performOperation,
 * handleParamWithEnvVariables and getInitfileName.
 */
package oracle.sysman.assistants.dbma.backend;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.backend.mep.MEPLoader;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.asm.ASMParameters;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;
import java.io.IOException;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.MissingResourceException;
import javax.swing.SwingUtilities;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.assistants.dbma.backend.ha.HASQLCommands;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.initParam.Parameter;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.sysman.assistants.util.ha.HAVirtualIP;
import oracle.sysman.assistants.util.step.StepProgressor;
import java.util.StringTokenizer;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.CommonUtils;
import java.io.FileInputStream;
import java.util.ListIterator;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.FileCopy;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.dbma.backend.component.CEPLogParser;
import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import java.text.Collator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 *
 * Step context whose obtainDatabaseInformation gathers the source database's version, files,
 * cluster state and parameter changes before the upgrade steps run.
 *
 *
 * Abstract step context that holds the database being upgraded or downgraded and builds the HTML
 * summary text shown in the panel. Subclasses supply handleParamWithEnvVariables.
 *
 *
 * CompManager class is the one one uses to deal with components in order
 * to do pre/pre/post actions, run some steps, etc. It should be used
 * together with a subclass of Component. A subclass is usually a specific
 * component(such as Database component) that is defined as needed for
 * implementing details of the Component class.
 *
 *
 * Holds the state shared by the upgrade steps: the database, its top-level components, the rerun
 * and EM flags, the parameter updates to undo and the text search files to copy.
 *
 *
 * Description: CompManager - Manager for components. This class act as a
 * manager of components that are currently configured for the host.
 *
 */
public abstract class CompManager extends StepContext
{

    /**
     * Stores the target Oracle home and the parsed arguments. m_logDir starts as the shared base
     * log folder, cfgtoollogs/dbua/logs under the ORACLE_HOME system property, and
     * setLoggingDirForDB later swaps it for a per-database upgrade folder. If getBaseLogDir cannot
     * create the base folder, m_logDir is null here; initialize detects that through the static
     * cache and refuses to go on, so initialize must run before anything that writes logs.
     */
    public CompManager(String oracleHome, CmdLineArgs cmdArgs)
    {
        super(oracleHome);
        m_newOracleHome = oracleHome;
        m_cmdArgs = cmdArgs;

        m_logDir = getBaseLogDir();
    }

    /**
     * Must run once before every other operation. It fills the three resource bundles used by
     * every message below, applies the logging flags, optionally loads a descriptor named on the
     * command line, and on a cluster turns on OPS mode, creates the HA manager and stores the node
     * list. It also creates the ASM instance handle and the release-to-script map. The first
     * failure shows a message where one applies and returns false, leaving the later fields unset.
     */
    public boolean initialize()
    {
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
        m_strBundle = BackendResource.getBackendResource().getStringResource();
        m_utilBundle = UtilResource.getUtilResource().getMessageResource();

        // s_baseLogDir is static and was set by getBaseLogDir from the constructor. A null value
        // means mkdirs failed for the base folder, so the message names the folder that could not
        // be made, taken from getBaseLogDirName because the cached value is gone. Logging cannot
        // be redirected anywhere else at this point, so the operation stops.
        if(s_baseLogDir == null)
        {
            // Unable to create base progress/trace log directory.
            String msgs[] = new String[1];
            msgs[0] = getBaseLogDirName();
            getMessageHandler().showMessage(
                    MessageFormat.format(m_msgBundle.getString("COULD_NOT_CREATE_BASE_LOG_FOLDER"), msgs),
                    2);
            return false;
        }

        // setLoggings reads getLoggingFolder, which at this moment is still the shared base
        // folder, so sqls.log and trace.log start there. setLoggingDirForDB calls setLoggings
        // again once the database's own folder exists, moving both files.
        setLoggings();

        /* If upgrade descriptor is supplied through commad line */
        if(m_cmdArgs.m_mep != null)
        {
            // With a descriptor given on the command line, executeServerUtility skips generating
            // one and so never reaches its own call that mirrors the detailed-logging flag; the
            // DETAILED_SCRIPT_LOG system property is therefore added or removed here instead, and
            // the properties object is written back before the descriptor is loaded.
            Properties prop = System.getProperties();

            if(m_cmdArgs.m_detailedSqlScriptLogging)
            {
                prop.put("DETAILED_SCRIPT_LOG", "true");
            }
            else
            {
                prop.remove("DETAILED_SCRIPT_LOG");
            }
            System.setProperties(prop);

            // loadMEP already showed its own message on failure, so initialize only passes the
            // false result on and stops before the cluster setup.
            if(!loadMEP(m_cmdArgs.m_mep))
            {
                return (false);
            }
        }

        ClusterUtils clusterUtils = getClusterUtils();
        // Cluster mode comes from the cluster layer, not from a command-line flag. Once the OPS
        // flag is set here, obtainDatabaseInformation, getSummaryText, setUpForOperation and
        // copyContextFiles all branch on it, and the HA manager created next is what
        // checkEnvironment and setSelectedDatabase dereference on that path.
        if(clusterUtils.isCluster())
        {
            getCommonAttributes().setOPS(true);

            // Creating the HA component manager
            m_haCompManager = new HACompManager(this);

            // Node names must be stored before anything reads getNodeNames, such as
            // setASMNodeList, setUpForOperation or checkUserEquivalence; a failed cluster query
            // aborts initialize.
            if(initOPSAttributes() == false)
            {
                return (false);
            }
        }

        // The ASM handle is created for every database, clustered or not; setASMNodeList,
        // asmUpgradeFeasible and asmOnlyUpgradeFeasible later query it for presence, version,
        // clients and nodes, and may replace it with a fresh instance.
        m_asmInstance = ASMInstance.getInstance(this);

        //Below Map holds the mapping for all upgrade scripts
        m_upgradeScriptMap.put("8.0.6", "u0800060.sql");
        m_upgradeScriptMap.put("8.1.7", "u0801070.sql");
        m_upgradeScriptMap.put("9.0.1", "u0900010.sql");
        m_upgradeScriptMap.put("9.2.0", "u0902000.sql");
        return true;
    }

    /**
     * Reads the local node and the full node list from the cluster layer and stores both in the
     * OPS attributes. A ClusterException from either query aborts before anything is stored, so
     * the attributes keep their previous values and initialize returns false. The node list is
     * traced one entry per line for diagnosis.
     */
    public boolean initOPSAttributes()
    {
        String localNode = null;
        String nodes[] = null;

        ClusterUtils clustUtils = getClusterUtils();

        try
        {
            // First get the node information
            localNode = clustUtils.getLocalNode();
            nodes = clustUtils.getNodes();

            Trace.out("localNode = " + localNode);
            for(int i = 0; i < nodes.length; i++)
            {
                Trace.out("nodes[" + i + "] = " + nodes[i]);
            }
        }
        catch(ClusterException e)
        {
            Trace.out("Error getting cluster information");
            Trace.out(e);
            return (false);
        }

        // Now get the OPSAttribues and store the node list
        getCommonAttributes().getOPSAttributes().setNodeNames(nodes);

        // Now store the local nodeAttribues
        getCommonAttributes().getOPSAttributes().setLocalNodeName(localNode);
        return (true);
    }

    // Uses the node list of the ASM instance as the cluster node list
    public void setASMNodeList()
    {
        // Replaces the cluster node list with the ASM instance's node list when ASM is present. If
        // ASM reports no nodes the database list is kept, and the method returns before
        // ensureAsm_DiskgroupsLoaded. It is called from asmUpgradeFeasible and
        // asmOnlyUpgradeFeasible only when the OPS flag is set, which is where the cast to
        // ASMInstanceRAC below is made.
        Trace.out("Setting ASM node list...");
        if(m_asmInstance.isASMPresent())
        {
            String asmNodes[] = ((ASMInstanceRAC) m_asmInstance).getNodes();
            if(asmNodes == null || asmNodes.length == 0)
            {
                return;
            }

            for(int i = 0; i < asmNodes.length; i++)
            {
                Trace.out("asmNodes[" + i + "] = " + asmNodes[i]);
            }

            // Now set it.
            String prevNodeList[] = getCommonAttributes().getOPSAttributes().getNodeNames();
            getCommonAttributes().getOPSAttributes().setNodeNames(asmNodes);

            // if asm node list differs from database node list
            if(!OsUtilsBase.compareLists(asmNodes, prevNodeList))
            {
                // Lists that differ mark the node list as changed, and a fresh ASM instance is
                // obtained and validated so that its state reflects the new list rather than the
                // one it was built with.
                getCommonAttributes().getOPSAttributes().setNodeListChanged(true);
                m_asmInstance = ASMInstance.getInstance(this);
                m_asmInstance.validateASM(true);
            } // if we need to revalidate ASM
        } // if asm present
        ensureAsm_DiskgroupsLoaded();
    }

    // On RAC, reloads the asm_diskgroups init parameter if it is empty
    public void ensureAsm_DiskgroupsLoaded()
    {
        // Runs only for cluster databases. If the asm_diskgroups value held by the ASM parameters
        // is null or blank, it is reloaded from the init parameter through the cluster ASM
        // instance. The value is traced before and after, so the log shows whether the reload
        // filled it.
        Trace.out("Checking if asm_diskgroups parameter is loaded.");
        if(getCommonAttributes().isOPS() == true) // Only for RAC
        {
            ASMParameters asmParams = m_asmInstance.getASMParameters();
            DBParameter asmDskGrps = asmParams.getDBParameter("asm_diskgroups");
            String diskGrps = asmDskGrps.getStringValue();
            Trace.out("asm_diskgroups=" + diskGrps);
            if(diskGrps == null || diskGrps.trim().equals("") == true)
            { // param is empty
                Trace.out("Value is empty, we load it"); // need to reload it
                ((ASMInstanceRAC) m_asmInstance).loadASM_DISKGROUPSInitParameter();
            }
            Trace.out("After ensureAsm_DiskgroupsLoaded() asm_diskgroups=" + asmDskGrps.getStringValue());
        }
    }

    /**
     * Joins two path pieces with exactly one separator between them. Both are trimmed, forward
     * slashes in the second become the platform separator, one leading separator is dropped from
     * it, and one is added only if the first does not already end with one. Example on Unix:
     * "/u01/app/" and "/cfgtoollogs/dbua/logs" give "/u01/app/cfgtoollogs/dbua/logs". Both
     * arguments must be non-null, since trim is called on each.
     */
    public static String appendDirs(String dir1, String dir2)
    {
        dir1 = dir1.trim();
        dir2 = dir2.trim();

        String appendedDir = dir2.replace('/', File.separatorChar);
        if(appendedDir.startsWith(File.separator))
        {
            if(appendedDir.length() > 1)
            {
                appendedDir = appendedDir.substring(1);
            }
            else
            {
                // A second piece that is nothing but a separator contributes no text, so the
                // result is dir1 ending in a separator: "/u01" and "/" give "/u01/".
                appendedDir = "";
            }
        }
        if(dir1.endsWith(File.separator))
            appendedDir = dir1 + appendedDir;
        else
        {
            appendedDir = dir1 + File.separatorChar + appendedDir;
        }
        return appendedDir;
    }

    /**
     * Lazily computes and creates the shared log folder once per JVM, caching the path in the
     * static field. If the folder neither exists nor can be created, the field is reset to null,
     * so the next call tries again and initialize can report the failure.
     */
    public static String getBaseLogDir()
    {
        if(s_baseLogDir == null)
        {
            s_baseLogDir = getBaseLogDirName();

            File logDirFile = new File(s_baseLogDir);

            if(!logDirFile.isDirectory() && logDirFile.mkdirs() == false)
            {
                Trace.out("create FAILED for folder=" + s_baseLogDir);
                s_baseLogDir = null;
            }
        }
        return s_baseLogDir;
    }

    private static String getBaseLogDirName()
    {
        // Relies on the ORACLE_HOME system property being set; appendDirs trims it, so a missing
        // property throws rather than returning a relative path.
        return appendDirs(System.getProperty("ORACLE_HOME"), DBUA_LOG_DIR);
    }

    /**
     * Parses the upgrade descriptor and, only on success, copies each list it provides
     * (components, component ids and scripts, parameters to update, remove, rename or leave,
     * migration parameters, system resources, timing, warnings and post-upgrade scripts) into the
     * fields that obtainDatabaseInformation, validate and the summary code read. On any exception
     * nothing is copied, so fields keep their earlier values, a message is shown and false is
     * returned.
     */
    private boolean loadMEP(String mepValue)
    {
        MEPLoader mepLoader = null;
        try
        {
            mepLoader = new MEPLoader(mepValue);
            mepLoader.load();
        }
        catch(Exception e)
        {
            Trace.out(e);
            String msgs[] = new String[1];
            msgs[0] = mepValue;
            Trace.out("Cannot load MEP (rdbmsup.xml), check the file..");
            // A descriptor named on the command line gets a plain error message naming the file. A
            // generated one, loaded from executeServerUtility, is reported through the wait dialog
            // with the exception text placed before the standard message, so the parse error
            // itself is visible.
            if(m_cmdArgs.m_mep != null)
            {
                getMessageHandler().showMessage(
                        MessageFormat.format(m_msgBundle.getString("UPGRADE_FILE_NOT_VALID"), msgs), 2);
            }
            else
            {
                WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(), e.getMessage()
                        + "\n\n" + MessageFormat.format(m_msgBundle.getString("UPGRADE_FILE_NOT_VALID"), msgs), 2);
                WaitDialogAlertHelper.displayMessage(waitDlg);
            }
            return false;
        }

        // From here the descriptor's version replaces the built-in constant, so
        // m_currOracleVersion becomes the target version shown in both summaries and compared
        // against the ASM version in asmUpgradeFeasible and asmOnlyUpgradeFeasible.
        setMEP(mepValue);
        m_currOracleVersion = mepLoader.getVersion();
        m_nonSubComponents = mepLoader.getComponents();
        m_AllComponentNames = mepLoader.getAllComponentIds();
        m_AllComponentIDs = mepLoader.getAllCompIds();
        m_AllComponentScripts = mepLoader.getAllComponentScripts();
        m_updateParams = mepLoader.getUpdateParameters();
        m_removeParams = mepLoader.getRemoveParameters();
        m_renameParams = mepLoader.getRenameParameters();
        m_migParams = mepLoader.getMigParameters();
        m_nonHandledParams = mepLoader.getNonHandledParameters();
        m_migSysResource = mepLoader.getMigSystemResource();
        m_upgradeTime = mepLoader.getUpgradeTime();
        m_preUpgradeWarnings = mepLoader.getWarnings();
        m_postUpgradeScripts = mepLoader.getPostUpgradeScripts();
        return true;
    }

    /**
     * Runs doEnvironmentCheck and lets the user go on past a reported problem: the dialog offers a
     * choice and a result of 5 stops the operation. A ClusterException from the check is fatal and
     * shown as is. On a cluster the CRS active version must also pass. Returns true when the
     * operation may proceed.
     */
    public boolean checkEnvironment()
    {
        try
        {
            String msg = doEnvironmentCheck();
            if(msg != null)
            {
                WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat.format(
                        m_msgBundle.getString("ENV_CHECKING_FAILED"), new String[]
                        { msg }), 1, 3, 5);

                WaitDialogAlertHelper.displayMessage(waitDlg, 1);
                if(waitDlg.getResultValue() == 5)
                {
                    return false;
                }
            }
        }
        catch(ClusterException ce)
        {
            Trace.out("doEnvironmentCheck() thew an exception: " + ce.getMessage());
            getMessageHandler().showMessage(ce.getMessage(), 2);

            return false;
        }

        // m_haCompManager is created in initialize when the cluster layer reports a cluster, the
        // same moment the OPS flag is set, so this path depends on initialize having run first.
        if(getCommonAttributes().isOPS())
        {
            if(m_haCompManager.checkCRSActiveVersion() == false)
            {
                return false;
            }
        } // if RAC

        return true;
    }

    /**
     * Entry point after initialize and checkEnvironment. When a SID was given on the command line
     * it finds that SID's Oracle home and builds the Database object; without a SID the Database
     * is left for setSelectedDatabase. It then applies the remaining command-line options and
     * calls the subclass's performOperation. A SID whose home cannot be found shows a message and
     * returns before either of those calls.
     */
    public void startOperation()
    {
        if(m_cmdArgs.m_sid != null)
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            String sidOracleHome;

            // An explicit Oracle home argument wins; otherwise the home registered for the SID is
            // looked up through the platform's OS utilities, which may return null or blank.
            sidOracleHome = (m_cmdArgs.m_oracleHome != null ? m_cmdArgs.m_oracleHome : osUtils
                    .getOracleHome(m_cmdArgs.m_sid));

            // If getOracleHome() failed, then there is a possibility that the
            // first instance selected in OCR is not running.
            // Also for Windows in OPS mode the same problem can arise, so try
            // getting it from OCR if other way fails.
            if(sidOracleHome == null || sidOracleHome.trim().equals("") || OsUtilsBase.isWindows())
            {
                // On Windows the cluster registry is consulted even when a home was already found;
                // on other platforms only when the lookup failed. Outside a cluster nothing
                // changes and the earlier result stands, empty or not.
                if(getCommonAttributes().isOPS())
                {
                    ClusterDatabaseUtils cdbUtils = lookupOCRForRacDB(m_cmdArgs.m_sid);

                    if(cdbUtils != null)
                    {
                        String oh = null;
                        try
                        {
                            oh = cdbUtils.getOracleHome();
                        }
                        catch(ConfigurationException e)
                        {
                            Trace.out(e);
                        }

                        if(oh != null && !oh.trim().equals(""))
                        {
                            // The home recorded in the cluster registry replaces whatever the
                            // local lookup returned.
                            sidOracleHome = oh;

                            // If ORACLE_HOME path found in OCR and running in
                            // Windows, then check if the instance is running
                            // locally.
                            if(OsUtilsBase.isWindows())
                            {
                                String localInst = null;
                                ClusterUtils cUtils = ClusterUtils.getInstance();
                                try
                                {
                                    // On Windows a home from the registry is accepted only when
                                    // the local node runs an instance of that database. That
                                    // instance name replaces the SID the user gave, so later steps
                                    // connect to the local instance; with no local instance the
                                    // home is cleared, which sends control to the error message
                                    // below.
                                    String localNode = cUtils.getLocalNode();
                                    if(localNode != null)
                                    {
                                        localInst = cdbUtils.getInstance(localNode);
                                        if(localInst != null && !localInst.trim().equals(""))
                                            m_cmdArgs.m_sid = localInst;
                                        else
                                            localInst = null;
                                    }
                                }
                                catch(ClusterException e)
                                {
                                    Trace.out(e);
                                }
                                catch(ConfigurationException e)
                                {
                                    Trace.out(e);
                                }

                                if(localInst == null)
                                {
                                    Trace.out(m_cmdArgs.m_sid
                                            + " is found in OCR but it has no local instance on the machine."
                                            + " Setting the oracleHome to null to error out.");

                                    sidOracleHome = null;
                                }
                            }
                        } // if ORACLE_HOME returned by OCR is not null
                    } // if CDBUtils is not null
                } // if RAC
            } // If getOracleHome() failed or Windows

            // Reached with a null or blank home when every lookup failed. The message names the
            // SID, and the operation ends here without reading further options or calling
            // performOperation.
            if(sidOracleHome == null || sidOracleHome.trim().equals(""))
            {
                String msgArgs[] = new String[1];
                msgArgs[0] = m_cmdArgs.m_sid;
                getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("NO_ORACLE_HOME_FOR_SID"), msgArgs),
                        2);
                return;
            }
            // Builds the source database from the shared attribute objects, the resolved home and
            // the possibly replaced SID; setSelectedDatabase builds it the same way when the user
            // picks a database instead.
            m_database = Database.getDatabase(getCommonAttributes(), getInitParamAttributes(), getClusterUtils(),
                    sidOracleHome, m_cmdArgs.m_sid, getMessageHandler());

        } // if SID is not null

        // Command-line options are applied after the Database exists and may change the mode mask,
        // storage type and SYSDBA user that performOperation and its steps read.
        readCmdLineArguments();
        performOperation();

    }

    /**
     * Tries to load the database's cluster registry entry in three formats, newest first: a
     * default Version object (traced as the 10.2 layout), then the 10.1 layout, then the 9.2
     * layout. Each attempt uses a new ClusterDatabaseUtils, so nothing from a failed load carries
     * over. Returns the first entry that loads, or null when none does.
     */
    protected ClusterDatabaseUtils lookupOCRForRacDB(String racdbname)
    {
        ClusterUtils cUtils = ClusterUtils.getInstance();

        ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(racdbname, cUtils);

        Version v = new Version();

        cdbUtils.setVersion(v);

        try
        {
            Trace.out("Loading configuration of database:" + racdbname);
            cdbUtils.load();

            Trace.out("Database has 10.2 configuration");

            return cdbUtils;
        }
        catch(ConfigurationException e102)
        {
            try
            {
                Trace.out(racdbname
                        + " doesn't have 10.2 configuration, tring to see if is has 10.1 configuration");

                Trace.out("Setting version object to read 10.1 database confguration");
                cdbUtils = new ClusterDatabaseUtils(racdbname, cUtils);
                cdbUtils.setVersion(Version.get101Version());

                cdbUtils.load();
                
                Trace.out("Database has 10.1 configuration");
                return cdbUtils;
            }
            catch(ConfigurationException e)
            {
            }

            // A failed 10.1 load drops its exception and falls through to the 9.2 attempt; only a
            // failure of that last attempt makes the method return null.
            Trace.out(racdbname
                    + " doesn't have 10g configuration, tring to see if is has 92 configuration");

            Trace.out("Setting version object to read 9.2 database confguration");
            cdbUtils = new ClusterDatabaseUtils(racdbname, cUtils);
            cdbUtils.setVersion(Version.get92Version());

            try
            {
                Trace.out("Trying to load 9.2 configuration of database:" + racdbname);
                cdbUtils.load();
                
                Trace.out("Database has 9.2 configuration");
                return cdbUtils;
            }
            catch(ConfigurationException e)
            {
                Trace.out("Failed to load it as 92 db. DB is not in OCR ");

                return null;
            }
        }
    }

    /**
     * Returns null when the environment is usable, otherwise the text to show. On a cluster only
     * user equivalence across nodes is checked. On a single instance it checks that the instance
     * registry for the new home (such as oratab) can be written, turning an
     * InstanceAccessException into its message.
     */
    protected String doEnvironmentCheck() throws ClusterException
    {
        String msg = null;
        // Now that we know the upgraded home, let's do an environment check now
        if(getCommonAttributes().isOPS())
        {
            return checkUserEquivalence();
        }
        else
        {
            InstanceEntryManipulator instanceEntryObj = InstanceEntryManager
                    .getInstanceEntryManipulator(getNewOracleHome());

            try
            {
                msg = instanceEntryObj.checkWritePermission();
            }
            catch(InstanceAccessException e)
            {
                msg = e.getMessage();
            }
        }
        return msg;
    }

    /**
     * Subclass hook called last by startOperation, after the Database may have been built and
     * command-line options applied.
     */
    protected abstract void performOperation();

    /** File separator char */
    /**
     * FILE_SEPARATOR
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Names of the HTML summary logs for upgrade, configuration creation and deletion;
     * setUpForOperation writes UpgradeResults.html under the logging folder.
     */
    private static final String SUMMARY_LOG = "UpgradeResults.html";

    private static final String CREATE_SUMMARY_LOG = "CreateConfigResults.html";

    private static final String DELETE_SUMMARY_LOG = "DeleteConfigResults.html";

    private static final String SQL_LOG_FILE_NAME = "sqls.log";

    private static final String TRACE_LOG_FILE_NAME = "trace.log";

    private static final String TRACE_LOG_PROPERTY = "ENABLE_TRACE";

    private static final String DBUA_DIR = "cfgtoollogs/dbua";

    private static final String RDBMS_DIR = "rdbms/admin";

    private static final String MIGRATION_FOLDER = "upgrade";

    /**
     * Relative to ORACLE_HOME; getBaseLogDirName joins it with appendDirs, which turns the forward
     * slashes into the platform separator.
     */
    private static final String DBUA_LOG_DIR = "cfgtoollogs/dbua/logs";
    public static final String DBUA_DOC_DIR = "assistants/dbua/doc";

    /**
     * Static cache shared by all instances; null until getBaseLogDir succeeds, and reset to null
     * when creating the folder fails.
     */
    private static String s_baseLogDir;

    private static final String MEP_FILE = "upgrade.xml";

    /**
     * The '?' in a parameter value marks an Oracle home. obtainDatabaseInformation and
     * setUpForOperation replace the text up to and including the first '?' with a home path.
     */
    public static final String ENV_VAR_SYMBOL = "?";

    /**
     * Status values passed to the summary builders: BEFORE_MIGRATION renders the plan shown before
     * the steps run, AFTER_MIGRATION renders what was done.
     */
    public static final int BEFORE_MIGRATION = 0;

    public static final int AFTER_MIGRATION = 1;

    /**
     * Megabytes reserved for detailed script logs; validate checks free space against the same 70
     * MB figure.
     */
    public static final long LOG_FILE_SIZE = 70;

    /**
     * Target version used until loadMEP replaces m_currOracleVersion with the descriptor's
     * version.
     */
    private static final String CURRENT_VERSION = "10.2.0.2";
    /**
     * Upper limit for parallel_execution_message_size; obtainDatabaseInformation lowers larger
     * values to 65535.
     */
    public static final String PEMS_MAX_VALUE = "65535";

    private static final String PRE_UPRGADE_UTILITY = "utlu102x.sql";

    private static final String POST_UPGRADE_UTILITY = "utlu102s.sql";

    private static final String UPGRADE_STATUS_UTILITY = "utlusts.sql XML";

    private static final String UPGRADE_SCRIPT = "catupgrd.sql";

    /**
     * MigParameters of manual migration required.
     */
    private MigParameter[] m_migParams;

    /**
     * Target Oracle home, the home this tool runs from; set once in the constructor and never
     * changed.
     */
    private String m_newOracleHome;

    private String m_ASMOracleHome;

    /**
     * cpu_count as text: from the command line when given, else read from v$parameter.
     * setSelectedDatabase clears it for each new database.
     */
    private String m_CpuCount;

    /** Components that are not sub components */
    private Component[] m_nonSubComponents;

    /**
     * Component step ids, component ids and component scripts listed in the descriptor; filled
     * only by loadMEP.
     */
    private StepID[] m_AllComponentNames;

    private String[] m_AllComponentIDs;

    private String[] m_AllComponentScripts;

    /**
     * Descriptor lists of parameters to update, rename, remove or leave to the user.
     * obtainDatabaseInformation keeps only entries present in the database's init file, or, for
     * updates, entries whose current value needs changing.
     */
    private UpdateParameter[] m_updateParams;

    private RenameParameter[] m_renameParams;

    private String[] m_removeParams;

    private String[] m_nonHandledParams;

    private String[] m_upgradeTime;

    /**
     * Space and resource requirements from the descriptor. When null, the space check in
     * obtainDatabaseInformation and the resource check in validate are both skipped.
     */
    private MigSystemResource m_migSysResource;

    /**
     * Path of the descriptor loaded last, set only after a successful load.
     */
    private String m_mepFile = null;

    public static final String DEFAULT_BEHAVIOR_CHANGES_10G = "DefaultBehaviorChangesin10g.html";

    private String m_defaultDocLocation;

    /** This stores the database on which upgrade/downgrade operations
    are going to be performed */
    /*
     * Database
     */
    /**
     * database object
     */
    private Database m_database;

    
    
    /** Message and string resource bundles */
    /**
     * message bundle
     */
    private ResourceBundle m_msgBundle;

    /**
     * Labels for the summary HTML; dialog texts come from m_msgBundle, and ASM and other shared
     * utility messages from m_utilBundle.
     */
    private ResourceBundle m_strBundle;

    /**
     * util message bundle
     */
    private ResourceBundle m_utilBundle;

    /**
     * Built on first use by getMigSettings from the archive-log and lock-users flags; once built
     * it no longer follows later changes to those flags.
     */
    private MigSettings m_migSettings = null;

    /** A vector of all components needing migration */
    private Vector m_needMigration = new Vector(0);

    
    /**
     * Components whose state is MANUAL after the component checks; listed in the manual-upgrade
     * part of the summary and returned by getManualUpgradableComps.
     */
    private Vector m_manualMigration = new Vector(0);

    // Upgrade Status
    public static final int CANCELED = -1;

    public static final int SUCCEEDED = 0;

    public static final int FAILED = 1;

    /**
     * Starts as FAILED, so any path that never sets a status reports failure.
     */
    protected int m_exitStatus = FAILED;

    /**
     * Target version shown in summaries and step messages; replaced by the descriptor's version
     * when one loads.
     */
    private String m_currOracleVersion = CURRENT_VERSION;

    // command line arguments
    /**
     * Parsed command-line arguments.
     */
    /**
     * To parse the command line arguments
     */
    protected CmdLineArgs m_cmdArgs;

    /**
     * Current logging folder: the shared base folder until setLoggingDirForDB points it at the
     * database's own upgrade folder. obtainDatabaseInformation resets it to the base folder before
     * that call.
     */
    private String m_logDir;

    /**
     * Options copied from the command line by readCmdLineArguments; utlrp runs unless disabled
     * there.
     */
    private boolean m_disableArchiveLogMode = false;

    private boolean m_bLockNewUsers = false;

    private boolean m_runUtlrp = true;

    /*
     * Logging folder of the database; on a non-shared cluster file system it is
     * also created on the remote nodes.
     */
    private String m_databaseBaseDir;

    /** Cached parameter summary for after the upgrade */
    private String m_afterParameterSumm;

    /**
     * Set when an in-place upgrade finds the CATPROC registry version already equal to the
     * instance version, meaning the upgrade is being run again; setSelectedDatabase clears it for
     * each database.
     */
    private boolean m_brerun;

    /**
     * Set by the step that creates the EM repository when that step succeeds.
     */
    private boolean m_bemRepFlag;

    /**
     * Whether restore is offered; setSelectedDatabase sets it to true and the command-line option
     * can also set it.
     */
    private boolean m_bToRestore;

    public static final char ODMA_PATH_SEP = '/';

    // for RAC RDBMS upgrades
    
    
    /*
     * HA Component Manager
     */
    private HACompManager m_haCompManager = null;

    /** Stores the job queue processes value of the db */
    private int m_jobQProcesses = 0;

    /**
     * Recovery-area updates added for automatic backup, kept so a later updateEMrelatedParams
     * call, made when those options are no longer selected, can undo them from the Database's
     * update list.
     */
    private Vector m_undoUpdateParamList = new Vector(0);

    // list of directories to be created
    private Vector m_createDirParams = new Vector(5);

    /**
     * db_block_size in bytes, set only when the queried value parses; used to turn buffer counts
     * into byte sizes for the recycle and cache parameters.
     */
    private long m_dbBlockSize;

    // List of text search files to copy to the new Oracle home
    private ArrayList m_contextFileArrayList = new ArrayList(20);

    private boolean m_noOratabEntry = false;

    /**
     * log_mode read from v$database, such as ARCHIVELOG or NOARCHIVELOG; getArchiveLogMode reports
     * NOARCHIVELOG instead when archive logging was disabled on the command line.
     */
    private String m_archiveLogMode;

    /**
     * An array of all the drives available in the host.
     */
    private String[] m_allDrives;

    // node, file, backupFile
    private Vector m_backupFileList = new Vector();

    /**
     * Bit flags combined in m_modes. isModeSet tests with a bitwise AND, so several modes can be
     * on together; a value of 3 means database and ASM upgrade.
     */
    public static final int DB_UPGRADE_MODE = 1;

    public static final int ASM_UPGRADE_MODE = 2;

    public static final int UPGRADE_DEMO_MODE = 4;

    /**
     * Database upgrade alone until a command-line option or the ASM prompt in asmUpgradeFeasible
     * changes it.
     */
    private int m_modes = DB_UPGRADE_MODE;

    private int m_currentMode;

    /**
     * True when the source and target homes are the same path. It selects UPGRADE-mode startup,
     * enables rerun detection, skips context file copies, and makes cluster databases be refused.
     */
    protected boolean m_bInplaceUpgrade;

    /**
     * ASM Instance
     */
    private ASMInstance m_asmInstance;

    
    /**
     * a HashMap to hold utlupgxxx.sql scripts
     */
    public HashMap m_upgradeScriptMap = new HashMap();

    /**
     * Welcome_<sid>.txt in the base log folder; its existence makes setSelectedDatabase treat the
     * selection as a rerun, and the connection-failure message names it.
     */
    private String m_welcomeTo10gR2Path = null;

    private String[] m_postUpgradeScripts;

    /** Pre Upgrade Warnings */
    private String[] m_preUpgradeWarnings;

    /** Warnings collected before the upgrade */
    private Vector m_preUpgradeWarningList;

    /**
     * Local node name cached for isPathSharedWithLocalNode; stays null, and is looked up again on
     * the next call, while lookups fail.
     */
    private static String localNode = null;

    public static final String SUPPORTED_VERSIONS = "8.1.7, 9.0.1, 9.2.0, 10.1.0, 10.2.0";

    
    /**
     * Token of the form "oracleHome::sid::true", recorded when the CSS reset
     * message is shown.
     */
    String m_localResetToken = null;

    
    /**
     * Member variable to recording required disk space ,may be
     * for data files, o.dbf file
     *
     */
    private long m_cumulativeSpaceRequired = 0;



    /**
     * Resets all per-database state and builds the Database object for the chosen SID and home, so
     * it must run before obtainDatabaseInformation for each database tried. When the Welcome file
     * for the SID exists, the new home is used instead of the given one, as a rerun connects from
     * the target home. Returns false after a dialog when the home is blank or does not exist.
     */
    public boolean setSelectedDatabase(String oracleHome, String sid) {
        Trace.out("setSelectedDatabase::oracleHome=" + oracleHome + " sid=" + sid);

        if (oracleHome == null || oracleHome.trim().equals("")) {
            String[] msgArgs = new String[] { sid };
            WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat
                    .format(m_msgBundle.getString("NO_ORACLE_HOME_FOR_SID"), msgArgs),
                    2);
            WaitDialogAlertHelper.displayMessage(d);
            return false;
        }

        boolean bPathExists = true;
        // get the welcome file name to see if this is the
        // first run or not
        m_welcomeTo10gR2Path = getBaseLogDir() + FILE_SEPARATOR + "Welcome_" + sid + ".txt";

        if ((new File(m_welcomeTo10gR2Path)).exists()) {
            Trace.out("** Rerun Upgrade, connect using new Oracle Home **");
            Trace
                    .out("** If you believe this is not a Rerun operation, remove the below file and try again:"
                            + m_welcomeTo10gR2Path);

            // if this is a rerun operation, use new oracle
            // home instead
            oracleHome = getNewOracleHome();
        } else {
            Trace.out("first run operation");
        }

        // Check if the old home exists
        try {
            // getCanonicalPath may throw for a malformed path; that case counts as a missing home,
            // like a path that does not exist.
            String ohPath = (new File(oracleHome)).getCanonicalPath();

            File f = new File(ohPath);
            if (!f.exists()) {
                bPathExists = false;
            }
        } catch (Exception e) {
            bPathExists = false;
        }

        if (!bPathExists) {
            // no such ORACLE_HOME exists
            String[] msgArgs = new String[] { oracleHome, sid };
            WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat
                    .format(m_msgBundle.getString("NO_ORACLE_HOME_FOR_SID_EXISTS"), msgArgs),
                    2);
            WaitDialogAlertHelper.displayMessage(d);
            return false;
        }

        m_database = Database.getDatabase(getCommonAttributes(), getInitParamAttributes(),
                getClusterUtils(), oracleHome, sid, getMessageHandler());

        // Every per-database collection is cleared so a second selection in the same session does
        // not inherit components, parameter undo entries, folders to create, context files or
        // backups from the first.
        m_needMigration.removeAllElements();
        m_manualMigration.removeAllElements();
        m_undoUpdateParamList.removeAllElements();

        m_createDirParams.removeAllElements();
        m_contextFileArrayList.clear();

        // An empty array tells getAllDrives its cache is empty, so the volume list is queried
        // again for this database.
        m_allDrives = new String[0];
        OsUtils osUtls = OsUtilsBase.getOsUtils();

        clearBackupFileList();

        Trace.out("Old home=" + oracleHome);
        Trace.out("New home=" + m_newOracleHome);

        m_bToRestore = true;
        m_brerun = false;
        m_CpuCount = null;

        m_archiveLogMode = null;

        m_cumulativeSpaceRequired = 0;

        // Unless the command line asked for an ASM upgrade, the mode mask is reset to
        // database-only, dropping any ASM mode chosen for a previous database.
        if (!m_cmdArgs.m_bUpgradeASM) {
            setModes(DB_UPGRADE_MODE);
        }

        // Storage is ASM when requested on the command line, or when a CSS local-reset token was
        // recorded for this same home and SID by displayCSSIncompatibleMessage; otherwise it is
        // file system.
        if ("ASM".equalsIgnoreCase(m_cmdArgs.m_storageType)) {
            setStorageType(ASM_STORAGE);
        } else {
            // If localResetToken is set, it means
            // localReset operation was selected
            if ((m_localResetToken != null) && wasLocalConfigRun()) {
                // It's a rerun for local reset config, so switch to ASM
                setStorageType(ASM_STORAGE);
            } else {
                setStorageType(FILE_SYSTEM);
            }
        }

        m_bInplaceUpgrade = false;

        // isSamePath compares the target home with the chosen home; equal paths mean an in-place
        // upgrade, which obtainDatabaseInformation refuses for cluster databases.
        if (osUtls.isSamePath(m_newOracleHome, oracleHome)) {
            m_bInplaceUpgrade = true;
        }

        Trace.out("To restore=" + m_bToRestore);

        // On a cluster the SID in the common attributes is replaced by this node's instance name
        // when the HA manager knows one, while the original name is kept as the DB name in the
        // init attributes; the HA check flag is then set for that database name.
        if (getCommonAttributes().isOPS()) {
            String dbName = getCommonAttributes().getSID();
            getCommonAttributes().getOracleHome();

            String localSid = m_haCompManager.getLocalSid(dbName);
            if (localSid != null) {
                Trace.out("Setting SID to its local instance name");
                getCommonAttributes().setSID(localSid);
                getInitParamAttributes().setDBName(dbName);
            }

            // set the HA check flag for the database
            m_haCompManager.setHACheckFlag(dbName);
        }

        return true;
    }

    public boolean toRestore() {
        return m_bToRestore;
    }

    public void setToRestore(boolean restore) {
        m_bToRestore = restore;
    }

    /**
     * Has the same effect as setToRestore.
     */
    public void setRestore(boolean bRestore) {
        m_bToRestore = bRestore;
    }

    public void clearBackupFileList() {
        m_backupFileList.clear();
    }

    public Vector getBackupFileList() {
        return m_backupFileList;
    }

    /**
     * Replaces the list object itself, so later additions and clears act on the vector passed in.
     */
    public void setBackupFileList(Vector v) {
        m_backupFileList = v;
    }

    /**
     * Set backup file info
     * 
     * @param node
     *            the node name
     * @param f
     *            the file name
     * @param bf
     *            the file name in backup
     */
    public void setBackupFile(String node, String f, String bf) {
        // Each record is {node, original path, backup path}. A null backup path means the file did
        // not exist, so restoreFilesBackedup deletes it instead of copying it back.
        String[] rec = new String[] { node, f, bf };
        m_backupFileList.addElement(rec);
    }

    /**
     * Backup file on the node and get a unique backup file name
     * 
     * @param node
     *            the node where the file to be backedup is located
     * @param fn
     *            the name of the file to be backedup
     * @return the name of the backup copy, or null if no copy was made
     */
    public String backupFile(String node, String fn) {
        // Backs up one file that may live on any node. A missing file is recorded with a null
        // backup, so restore removes whatever the upgrade creates there. An existing file is
        // copied to a unique local name and recorded; a failed copy records nothing and returns
        // null.
        Trace.out("backupFile: node=" + node + " file=" + fn);

        OsUtils osUtls = OsUtilsBase.getOsUtils();
        OsUtilsBaseOPS osUtilsOPS = (OsUtilsBaseOPS) OsUtilsBaseOPS.getOsUtilsOPS();

        CommonAttributes comnAtr = getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

        String localNodeName = opsAttr.getLocalNodeName();
        // A null node means the local node from the OPS attributes.
        if (node == null) {
            node = localNodeName;
        }

        boolean bExist = false;

        try {
            // A ClusterException from the existence check counts as the file being absent, which
            // records it for deletion on restore.
            bExist = osUtilsOPS.fileExists(new String[] { node }, fn, false);
        } catch (ClusterException ce) {
            bExist = false;
        }

        Trace.out("File exists? " + bExist);

        // if file doesn't exist, nothing to backup
        String bfn = null;

        if (!bExist) {
            setBackupFile(node, fn, null);
        } else {
            bfn = osUtls.getUniqueFileName(fn + ".dbuabkp." + node);

            // The backup's parent folder is created first so the copy has somewhere to go.
            createParentDir(bfn);

            // Only a successful copy is recorded; after a failed one the method returns null and
            // restore will leave that file alone.
            if (osUtilsOPS.copyFileFromNode(node, fn, bfn)) {
                setBackupFile(node, fn, bfn);
                Trace.out("File's copied to " + bfn);
            } else {
                Trace.out("Copy failed");
                bfn = null;
            }
        }

        return bfn;
    }

    /**
     * Check if a file path is shared with the local node
     * 
     * @param node
     *            the name of the node
     * @param path
     *            file path
     * 
     * @return true if file path is shared
     */
    public static boolean isPathSharedWithLocalNode(String node, String path) {
        // Tests sharing between the local node and the given one. The same node counts as shared;
        // an unknown local node or any failure in the sharing test yields false, which sends
        // callers to the remote-node file operations.
        boolean shared = false;

        ClusterUtils cUtils = ClusterUtils.getInstance();

        // get local node if not set before
        if (localNode == null) {
            try {
                localNode = cUtils.getLocalNode();
            } catch (ClusterException e) {
                Trace.out("Failed to get local node name: ");
                Trace.out(e);
            }
        }

        if (localNode != null) {
            if (localNode.equals(node)) {
                shared = true;
            } else {
                String nodeList[] = { localNode, node };

                try {
                    shared = ClusterUtils.isSharedPath(path, nodeList);
                } catch (Exception e) {
                    Trace.out(e);
                }
            }
        } else {
            Trace.out("localNode is null");
        }

        return shared;
    }

    /**
     * Restore files backed up
     */
    public void restoreFilesBackedup() {
        // Undoes file changes in reverse order of backup, newest first, so when the same file was
        // backed up more than once the earliest backup is restored last and wins. The list is
        // cleared at the end.
        Trace.out("restoreFilesBackedup..");

        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
        OsUtils osUtls = OsUtilsBase.getOsUtils();

        for (int i = m_backupFileList.size() - 1; i >= 0; i--) {
            String[] rec = (String[]) m_backupFileList.elementAt(i);

            // When the path is shared with this node, local file operations are enough; otherwise
            // the remote-node variants act on the record's node.
            boolean isShared = isPathSharedWithLocalNode(rec[0], rec[1]);

            Trace.out("Restoring file " + rec[1] + " on node " + rec[0] + " isShared: " + isShared);

            // A null backup path means the file did not exist before, so restoring means deleting
            // what the upgrade created.
            if (rec[2] == null) {
                Trace.out("Delete the file");
                if (isShared) {
                    osUtls.deleteFile(rec[1]);
                } else {
                    osUtilsOPS.deleteFile(rec[0], rec[1]);
                }
            }
            // restore only if backup file exists
            else if ((new File(rec[2])).exists()) {
                Trace.out("Restore from " + rec[2]);

                if (isShared) {
                    osUtls.copyFile(rec[2], rec[1]);
                } else {
                    osUtilsOPS.copyFileToNode(rec[0], rec[2], rec[1]);
                }

                // The local backup copy is removed once it has been copied back.
                osUtls.deleteFile(rec[2]);
            } else {
                Trace.out("Backup file " + rec[2] + " doesn't exists for node " + rec[0]
                        + " for file " + rec[1]);
            }
        }

        clearBackupFileList();
    }

    // Remove backup files actually
    public void removeBackupFiles() {
        // Deletes the local backup copies that still exist without restoring anything, then clears
        // the list; records with a null backup path are skipped.
        Trace.out("removeBackupFiles..");

        OsUtils osUtls = OsUtilsBase.getOsUtils();

        for (int i = 0; i < m_backupFileList.size(); i++) {
            String[] rec = (String[]) m_backupFileList.elementAt(i);
            if ((rec[2] != null) && (new File(rec[2])).exists()) {
                Trace.out("delete " + rec[2]);
                osUtls.deleteFile(rec[2]);
            }
        }

        clearBackupFileList();
    }

    public Database getDatabase() {
        return m_database;
    }

    /**
     * Executes the Server Utility utlu102x.sql against the Database always run in sysdba mode
     */
    public boolean executeServerUtility() {

        // we need to skip the utility if MEP is provided
        if (m_cmdArgs.m_mep != null) {
            // A descriptor loaded from the command line replaces the generated one, so
            // utlu102x.sql is not run and success is reported at once.
            return true;
        }

        boolean rc = false;
        SQLEngine sqlEngine = null;

        try {
            // rc becomes true only after an engine is obtained; each failure below sets it back to
            // false, and the result is what loadMEP returns when the script runs.
            sqlEngine = m_database.getSQLEngine();
            rc = true;

            // Sysdba connection required
            Trace.out("validateConnectionToDB using user:=" + CommonAttributes.SYSDBA_USER_NAME);
            m_database.validateConnectionToDB(CommonAttributes.SYSDBA_USER_NAME, getCommonAttributes()
                    .getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    "SYSDBA");

            // configure the spool file location
            String spoolFile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "upgrade.xml";

            // The script comes from rdbms/admin of the new home and its output is spooled to
            // upgrade.xml in the logging folder; that spooled file is then parsed as the
            // descriptor. obtainDatabaseInformation calls this after setLoggingDirForDB, so the
            // file lands in the database's own folder.
            String script = getNewOracleHome() + CommonAttributes.FILE_SEPARATOR
                    + "rdbms/admin" + CommonAttributes.FILE_SEPARATOR + "utlu102x.sql";
            Trace.out("Executing Upgrade Config Script:=" + script);
            Trace.out("Spooling to Upgrade log file" + spoolFile);

            File scriptFile = new File(script);
            if (scriptFile.exists()) {
                sqlEngine.executeScript(script, spoolFile);
                // Spooling stops before the spooled file is parsed, and the detailed-logging
                // property is set for the steps that follow.
                sqlEngine.spoolOff();

                // set detailed script logging from command line
                setDetailedSqlScriptLogging();

                Trace.out("Executed Server Utility, Now load MEP............");
                //Load the MEP document
                rc = loadMEP(spoolFile);
            } else {
                // util doesn't exist
                Trace.out("Utility not present, REPORT ERROR>....");
                String[] msgs = new String[] { script };
                WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(),
                        MessageFormat.format(m_msgBundle.getString("RDBMS_UTILITY_NOT_PRESENT"), msgs),
                        2);
                WaitDialogAlertHelper.displayMessage(d);
                rc = false;
            }
        } catch (Exception e) {
            Trace.out(e);
            rc = false;
            WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(), e.getMessage());
            WaitDialogAlertHelper.displayMessage(d);
        } finally {
            try {
                if (sqlEngine != null) {
                    sqlEngine.done();
                }
            } catch (IOException io) {
                // Catch the IO exception so that we are at least able to
                // continue
            }
        }

        return rc;

    }

    /**
     * Mirrors the command-line flag into the DETAILED_SCRIPT_LOG system property and writes the
     * properties back; validate tests that property to decide whether 70 MB of log space is
     * needed.
     */
    private void setDetailedSqlScriptLogging() {
        Properties prop = System.getProperties();

        // Set this property if detailed SQL script logging was requested on the command line
        if (m_cmdArgs.m_detailedSqlScriptLogging) {
            prop.put("DETAILED_SCRIPT_LOG", "true");
        } else {
            prop.remove("DETAILED_SCRIPT_LOG");
        }

        System.setProperties(prop);
    }


  /**
   * Collects everything the upgrade needs from the running source database and decides whether it
   * can be upgraded: resolves the cluster instance, starts the database if needed, reads name,
   * version, log mode and cluster setting, runs ASM checks, generates and loads the descriptor,
   * checks component versions and warnings, fills the migration lists and records init parameter
   * changes on the Database. A failed check shows a dialog and returns false; other exceptions
   * reach one handler at the end, and the engine is released in finally.
   */
  public boolean obtainDatabaseInformation()
  {
    SQLEngine sqlEngine = null;
    boolean result = true;
    int compare = 0;
    // Buffers for the data and control file lists and the parameter names passed to the Database
    // setters; the capacities are only initial sizes.
    Vector dataFile     = new Vector( 100);
    Vector controlFile  = new Vector( 100);
    Vector nonHandledParamNeeded  = new Vector( 0);
    Vector obsoleteParamNeeded  = new Vector( 0);
    Vector renameParamNeeded = new Vector( 0);
    String[] msgs;
    String msg;

    OsUtils osUtils = OsUtilsBase.getOsUtils();

    try
    {
      // Checking whether the local sid has an entry in
      // remote OraTab files.
      if( this.getCommonAttributes().isOPS() && !OsUtilsBase.isWindows() )
      {
        // On non-Windows clusters the cluster registry is checked before connecting; Windows does
        // the same check after the connection, further below.
        boolean bClusterDB=false;
        try
        {
          bClusterDB = this.m_database.checkClusterDB( this );
        }
        catch(oracle.ops.mgmt.cluster.ClusterException ce)
        {
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                                            this.getMessageHandler(),
                                            ce.getMessage(),
                                            2);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return( false);
        }
        catch(oracle.ops.mgmt.database.ConfigurationException ce)
        {
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                                            this.getMessageHandler(),
                                            ce.getMessage(),
                                            2);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return( false);
        }
        catch( oracle.ops.mgmt.database.DatabaseException de)
        {
          // A DatabaseException ends the check without a dialog.
          return( false);
        }

        // Without a registry entry, the local instance name must come from the HA manager or the
        // command line; when neither supplies one, the other nodes' oratab files decide what
        // happens next.
        if( !bClusterDB)
        {
          // we have no config
          //
          // try to get dbName
          String dbName = this.getCommonAttributes().getDBUniqueName();
          // Falls back to the SID when no unique name is set.
          if( dbName == null || dbName.length() == 0)
          {
            dbName = this.getCommonAttributes().getSID();
          }

          Trace.out(dbName +" does not have configuration." +
                    " but it is listed in local ORATAB");
          // see whether we have the corresponding localSid
          String localSid = m_haCompManager.getLocalSid( dbName);
          // bCheckReqd stays true only when no local SID was found and none was given on the
          // command line.
          boolean bCheckReqd = true;
          if( localSid == null || localSid.length() == 0)
          {
            // see whther the local rac sid is specified
            if( isLocalRacSidSpecified())
            {
              localSid = getSpecifiedLocalRacSid();
              Trace.out("localRacSid is specified to be " + localSid);
              this.getCommonAttributes().setSID( localSid);
              bCheckReqd = false;
            }
            else
            {
              bCheckReqd = true;
            }
          }
          else
          {
            bCheckReqd = false;
          }

          if( bCheckReqd)
          {
           // no local sid is known for this database
           m_haCompManager.setConfigExistsInOCR( false);

           Trace.out("Checking ORATABs of remote nodes of the cluster");
           // check whether the dbName has an entry in the oratab of any other node
           // of the cluster
           if( dbExistsInRemoteOratab( dbName))
           {
             // An entry on another node means the database is configured there, so a local SID is
             // needed first; the flag records that and the method returns false.
             Trace.out("Entry exists in remote ORATABs");
             m_haCompManager.setLocalSidRequired( true);
             return( false);
           }
           else
           {
             // No node lists the database, so the user is asked whether to upgrade it as a
             // single-instance database.
             Trace.out("Entry doesn't exists on remote OraTab");
             String[] msgs1 = new String[1];
             msgs1[0] = this.m_database.getSID();

             // ask whether the database is to be upgraded as a single instance database
             String msg1 = MessageFormat.format( m_msgBundle.getString( "RAC_SINGLE_UPGRADE_PROPMPT"), msgs1);
             WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                       msg1.toString(),
                                                       1,
                                                       13,
                                                       3);

             WaitDialogAlertHelper.displayMessage( waitDlg, 1);

             // Silent mode has no answer to wait for: the database is upgraded as a single
             // instance, the OPS flag is switched off and a notice is shown.
             if( this.isSilentMode())
             {
                this.getMessageHandler().showMessage(m_msgBundle.getString( "UPGRADE_AS_SINGLE_DB_MSG"));
                this.getCommonAttributes().setOPS(false);
             }
             else
             {
                // A result of 3 stops; a result of 5 stops and records that a local SID is
                // required; any other result continues as a single instance with OPS off.
                if(waitDlg.getResultValue() == 3)
                {
                  return( false);
                }
                else if( waitDlg.getResultValue() == 5) // abort it
                {
                  m_haCompManager.setLocalSidRequired( true);
                  return( false);
                }
                else
                {
                  this.getCommonAttributes().setOPS(false);
                }
             }
           }
         }
         else // we do have the localSid
         {
           // With a registry entry, the SID already set is used, else the HA manager's instance
           // for the unique name; when neither gives a name, a local SID is recorded as required
           // and the check stops.
           localSid = this.getCommonAttributes().getSID();
           if( localSid == null || localSid.equals(""))
           {
             localSid = m_haCompManager.getLocalSid( this.getCommonAttributes().getDBUniqueName());
           }
           if( localSid == null || localSid.equals(""))
           {
             // we donot have valid local sid
             m_haCompManager.setLocalSidRequired( true);
             return( false);
           }
           else
           {
             this.getCommonAttributes().setSID( localSid);
           }
         }
        }// if not cluster
      }//if isOPS

      Trace.out("Logging Dir at this point :=" + this.getLoggingFolder());

      //Make sure the OracleService that is associated with this database is started
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      // On Windows the instance's OracleService<SID> service is started and waited for if it is
      // not running, before the connection below.
      if (osUtil instanceof OsUtilsWindows &&
          !((OsUtilsWindows)osUtil).isServiceStarted("OracleService"+this.m_database.getSID()))
      {
        Trace.out("Start the OracleService"+this.m_database.getSID());
        ((OsUtilsWindows)osUtil).startService("OracleService"+this.m_database.getSID());
        ((OsUtilsWindows)osUtil).waitForServiceOperation("OracleService"+this.m_database.getSID(), true);
      }

      sqlEngine = this.m_database.getSQLEngine();

      Trace.out( "validateConnectionToDB using user:=" + this.getCommonAttributes().SYSDBA_USER_NAME);
      // Credentials are validated first, then this engine opens a SYSDBA session used by every
      // query that follows.
      m_database.validateConnectionToDB( this.getCommonAttributes().SYSDBA_USER_NAME,
                                         this.getCommonAttributes().getPassword( this.getCommonAttributes().SYSDBA_USER_NAME),
                                         "SYSDBA");

      sqlEngine.connect( this.getCommonAttributes().SYSDBA_USER_NAME,
                         this.m_commonAttr.getPassword( this.getCommonAttributes().SYSDBA_USER_NAME),
                         "SYSDBA");

      // Resets logging to the base folder; setLoggingDirForDB replaces it once the unique name is
      // known.
      m_logDir = getBaseLogDir();

      Trace.out("++++++++++ Checks DB Open Status++++++++++");

      // startUpDBifDown shows its own messages; a database that cannot be opened ends the check.
      if( ! startUpDBifDown( sqlEngine))
         return ( false);

      Trace.out("++++++++++Database is Running ++++++++++");

      String[] db_name;

      Trace.out( "executeQuery: SELECT VALUE FROM V$PARAMETER where name='db_name'");
      // Queries return the first column of each row as an array; an empty array means the
      // parameter row is absent.
      db_name = sqlEngine.executeQuery( "SELECT VALUE FROM V$PARAMETER where name='db_name'");

      // The unique name and the Windows cluster check run only when db_name could be read.
      if ( ( db_name != null ) && ( db_name.length > 0 ))
      {
        this.m_database.setDBName( db_name[0]);

        Trace.out( "executeQuery: SELECT VALUE FROM V$PARAMETER where name='db_unique_name'");
        String[]  db_unique_name = sqlEngine.executeQuery( "SELECT VALUE FROM V$PARAMETER where name='db_unique_name'");
        if ((db_unique_name != null) && (db_unique_name.length > 0)) {

          Trace.out("The db_unique_name is " + db_unique_name[0]);
          // Stored in the init parameter attributes; setLoggingDirForDB later names the log folder
          // after it.
          getInitParamAttributes().setDBUniqueName(db_unique_name[0]);

        }
        else {
          Trace.out("No db_unique_name found");

        }


        // for windows we did notcheck cluster database earlier so we will do it now
        if( this.getCommonAttributes().isOPS() && OsUtilsBase.isWindows())
        {
          // The same registry check as the non-Windows path above, done for Windows here, after
          // the connection.
          boolean bClusterDB=false;
          try
          {
            bClusterDB = this.m_database.checkClusterDB( this );
          }
          catch(oracle.ops.mgmt.cluster.ClusterException ce)
          {
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                                              this.getMessageHandler(),
                                              ce.getMessage(),
                                              2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
            return( false);
          }
          catch(oracle.ops.mgmt.database.ConfigurationException ce)
          {
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                                             this.getMessageHandler(),
                                             ce.getMessage(),
                                             2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
            return( false);
          }
          catch( oracle.ops.mgmt.database.DatabaseException de)
          {
            return( false);
          }

          // Not in the registry: the database itself is asked whether it is clustered. If so, OPS
          // stays on with the database name as SID; if not, the user may go on as a single
          // instance with OPS off, or stop with result 3.
          if( !bClusterDB)
          {
            String dbName = this.getCommonAttributes().getDBName();

            // ask the database itself whether it is a cluster database
            HASQLCommands haSQLCommand = new HASQLCommands( this);

            if( haSQLCommand.isClusterDatabase())
            {
              Trace.out(dbName + " is of type RAC");
              this.getCommonAttributes().setSID( dbName);
              this.getCommonAttributes().setOPS( true);
            }
            else
            {
              String[] msgs1 = new String[1];
              msgs1[0] = this.m_database.getSID();
              String msg1 = MessageFormat.format( m_msgBundle.getString( "NOT_A_CLUSTER_DATABASE"), msgs1);
              WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                        msg1.toString(),
                                                        1,
                                                        8,
                                                        3);

              WaitDialogAlertHelper.displayMessage( waitDlg, 1);

              if(waitDlg.getResultValue() == 3)
              {
                return( false);
              }
              this.getCommonAttributes().setOPS( false);
            }
          }// end if been done earlier for non windows system
        }// end if the check was omitted for windows
      }// end if we have db_name before establishing jdbc connection.

      // A cpu_count given on the command line overrides the value queried from the database.
      if( m_cmdArgs.m_CpuCount == null)
      {
        String[] cpuCount;
        Trace.out("executeQuery: select value from v$parameter where name='cpu_count';");
        cpuCount = sqlEngine.executeQuery("select value from v$parameter where name='cpu_count';");

        if (cpuCount.length > 0 && cpuCount != null)
          this.setCpuCount( cpuCount[0]);
      }
      else
        this.setCpuCount( m_cmdArgs.m_CpuCount);

      String[] archiveLogMode;
      Trace.out("executeQuery: select log_mode from v$database;");
      // setArchiveLogMode also marks the Database as archiving when the value is ARCHIVELOG.
      archiveLogMode = sqlEngine.executeQuery("select log_mode from v$database;");

      if (archiveLogMode.length > 0 && archiveLogMode != null)
        this.setArchiveLogMode( archiveLogMode[0]);


      // The CATPROC registry version is preferred as the source version. A query failure, for
      // instance when dba_registry does not exist, falls back to the version in v$instance.
      String catprocVersionSQL =
        "select version from dba_registry where comp_id='CATPROC'";

      String[] catprocVers = null;
      try {
        catprocVers = sqlEngine.executeQuery(catprocVersionSQL);
      }catch (Exception e) {
          catprocVers = null;
          Trace.out("dba_registry view does not exists");
          }

      String[] instanceVers = sqlEngine.executeQuery
        ("select version from v$instance");

      if (catprocVers != null && catprocVers.length > 0 ) {

        this.m_database.setDBVersion(catprocVers[0]);
        Trace.out("Source Database Version :=" + catprocVers[0]);
      }
      else {

      this.m_database.setDBVersion(instanceVers[0]);
      Trace.out("Source Database Version :=" + instanceVers[0]);

      }

      String databaseVersion = this.m_database.getDBVersion();
      Trace.out("Source Database Version :=" + databaseVersion);

      if( databaseVersion != null)
      {
        // Versions at or above 10.1 mark the database as 10g, which enables the ASM checks below
        // and the registry format chosen in setHADatabaseInformation.
        compare = OracleDBVersion.compareVersion( databaseVersion, "10.1");
        if (compare > 0 || compare == 0)
        {
          this.m_database.setDBon10g( true);
        }

        // In-place with the registry version already equal to the instance version means the
        // catalog was already upgraded in the new home, so the run is flagged as a rerun; silent
        // reruns take the short path below.
        if (isInplaceUpgrade() && catprocVers != null && catprocVers.length > 0
            && (instanceVers[0].equals(catprocVers[0]))) {
          Trace.out("set re-run flag true");
          this.setRerunUpgrade(true);
        }
      }

      // Only versions below 8.1.7 are checked here against the fixed supported list; newer
      // versions are checked later against the server component's supported versions from the
      // descriptor.
      compare = OracleDBVersion.compareVersion( databaseVersion, "8.1.7.0.0");
      if( compare < 0)
      {
        SupportedVersions suppVersions = new SupportedVersions("8.1.7, 9.0.1, 9.2.0, 10.1.0, 10.2.0");
        if (!suppVersions.isVersionSupported(databaseVersion))
        {
          // Not an Oracle DB, or a DB which is too old for us.
          msgs = new String[2];
          msgs[0] = SupportedVersions.toVersionMsg(databaseVersion);
          msgs[1] = this.m_currOracleVersion;

          StringBuffer msg1 = new StringBuffer();
          msg1.append(MessageFormat.format(m_msgBundle.getString("NOT_SUPPORTED_DB"), msgs));
          String[] args = new String[1];
          args[0] = suppVersions.toVersionMsg();
          String supportedVersions = MessageFormat.format(m_msgBundle.getString("SUPPORTED_DB_VERSIONS"), args);
          msg1.append("\n\n"+ supportedVersions);
          Trace.out ("Not Supprted Msg:="+msg1.toString());

          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    msg1.toString(),
                                                    2);
          WaitDialogAlertHelper.displayMessage( waitDlg);
          return( false);
        }
      }

      // check for cluster database

      String[] ps;
      Trace.out("executeQuery:  select value from v$parameter where name='parallel_server'");
      // parallel_server=true marks a cluster database. Below 9.0 it is refused; at 9.0 or above
      // the tool must be in cluster mode. A database without that setting is refused when the tool
      // is in cluster mode.
      ps = sqlEngine.executeQuery(" select value from v$parameter where name='parallel_server'");

      if (ps.length > 0 && ps[0].equalsIgnoreCase( "true"))
      {
        // Yes, this Oracle DB is Cluster DB
        if( OracleDBVersion.compareVersion( this.m_database.getDBVersion(), "9.0.0.0.0") < 0)
        {
          msgs = new String[1];
          msgs[0] = getDatabase().getDBVersion();

          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    MessageFormat.format( m_msgBundle.getString( "NOT_SUPPORTED_OPS_DB"), msgs) );
          WaitDialogAlertHelper.displayMessage( waitDlg);

          return( false);
        }
        else
        {
          // if not configured with -cluster flag then give the warning
          if( !this.getCommonAttributes().isOPS())
          {
            msgs = new String[1];
            msgs[0] = getDatabase().getDBName();

            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                      MessageFormat.format( m_msgBundle.getString( "NO_CLUSTER_CONFIGURATION"), msgs));
            WaitDialogAlertHelper.displayMessage( waitDlg);

            return( false);
          }
        }
      }
      else
      {
        if (this.getCommonAttributes().isOPS())
        {
          msgs = new String[2];
          msgs[0] = getDatabase().getDBVersion();
          msgs[1] = getDatabase().getDBName();

          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    MessageFormat.format( m_msgBundle.getString( "NON_RAC_TO_RAC"), msgs));
          WaitDialogAlertHelper.displayMessage( waitDlg);

          return( false);
        }
      }

      // Cluster-only checks, in order: in-place upgrade is refused, HA information is set up and
      // instances started, listeners are validated, user equivalence must pass, and oratab must be
      // writable on every node, the last being the only one the user may override (any result but
      // 5).
      if( this.getCommonAttributes().isOPS())
      {
        if( this.isInplaceUpgrade())
        {
          Trace.out("RAC Inplace upgrade is NOT supported");

          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    m_msgBundle.getString( "RAC_INPLACE_NOT_SUPPORTED"),
                                                    2 );
          WaitDialogAlertHelper.displayMessage( waitDlg);
          return( false);
        }

        Trace.out("Setting HA Database information");
        if( !this.setHADatabaseInformation())
        {
          return( false);
        }

        // check whether we have the listener configured
        Trace.out("Validating listeners for upgrage");
        if( !this.validateListeners())
        {
          Trace.out("Listeners are not configured. aborting upgrade");
          return( false);
        }
        Trace.out("Listeners are configured. continuing upgrade");

        // Mandatory user equivalence checking
        Trace.out("Mandatory user equivalence checking");
        msg = this.checkUserEquivalence();
        if( msg != null)
        {
          Trace.out("User equivalence checking failed: " + msg);
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    msg,
                                                    2 );
          WaitDialogAlertHelper.displayMessage( waitDlg);
          return( false);
        }

        // check the ORATAB entries of the cluster
        try
        {
         msg = checkRACOratab();

         if( msg != null)
         {
           WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                     MessageFormat.format( m_msgBundle.getString( "ENV_CHECKING_FAILED"), new String [] { msg}),
                                                     1,
                                                     3,
                                                     5 );

           WaitDialogAlertHelper.displayMessage( waitDlg, 1);

           if( waitDlg.getResultValue() == 5)
           {
              return( false);
           }
         }
        }
        catch( oracle.ops.mgmt.cluster.ClusterException ce)
        {
          Trace.out("checkRACEnvironment() thew an exception: " + ce.getMessage());
          this.getMessageHandler().showMessage( ce.getMessage(),
                               2);
          return( false);
        }
      }

      // Load the non default init parameters of the database
      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(getNewOracleHome());
      // Loads the database's non-default init parameters; the parameter file object read next is
      // what the later rename, remove and update checks compare against.
      this.m_database.updateNonDefaultInitParams(instanceEntryObj.getDatabaseDirectory());

      InitParamAttributes initAttr = this.getInitParamAttributes();
      InitParameterFile initParamFile = initAttr.getInitParameterFile();


      String dbUniqueName = initAttr.getDBUniqueName();
      // The per-database logging folder is created now, named after the unique name, before
      // executeServerUtility spools into it.
      setLoggingDirForDB(dbUniqueName);


      Trace.out("Logging Dir at this point :=" + this.getLoggingFolder());
      // perform ASM Checks

      if (this.m_database.isDBon10g()) // only for RDBMS 10g
      {
         // ASM checks apply to 10g sources only; when the database ends up on ASM storage, its
         // spfile location on the disk group is recorded.
         Trace.out("++++++++++ASM Checks Start++++++++++");
         if (!asmUpgradeFeasible(sqlEngine))
           return (false);
         Trace.out("++++++++++ASM Checks Complete++++++++++");
         if (getStorageType() == ASM_STORAGE)
           this.storeSpfileOnDiskgroup(sqlEngine);
       }

       // The ASM flag in the common attributes mirrors the mode mask, which asmUpgradeFeasible may
       // just have changed.
       if (isModeSet(ASM_UPGRADE_MODE))
          this.getCommonAttributes().setASMUpgrade( true);
       else
         this.getCommonAttributes().setASMUpgrade( false);

       // A rerun in silent mode skips the descriptor and all later checks: the upgrade script is
       // run again directly and the method returns.
       if( this.isUpgradeRerun() && this.isSilentMode()) {
           Trace.out("++++++++++Start Re-running Upgrade in Silent Mode++++++++++");
           if (!rerunSilentUpgrade(sqlEngine))
             return false;
           Trace.out("++++++++++Completed Re-running Upgrade in Silent Mode++++++++++");
           return true;
       }
       else {

       Trace.out("++++++++++Generating Upgrade File (MEP)++++++++++");
       // Generates upgrade.xml with the server utility and loads it, filling the component and
       // parameter fields used from here on.
       if( !this.executeServerUtility())
          return ( false);
       Trace.out("++++++++++ServerUtility Executed, MEP Loaded ++++++++++");

       String[]  db_domain;

       Trace.out( "executeQuery: SELECT VALUE FROM V$PARAMETER where name='db_domain'");
       db_domain = sqlEngine.executeQuery( "SELECT VALUE FROM V$PARAMETER where name='db_domain'");

       // copy the value of db_domain if the parameter is set
       if( db_domain.length > 0 && !db_domain[0].trim().equals("") )
       {
          this.m_database.setDBDomain( db_domain[0]);
       }
       }

       // Only the first server-type component is checked: the version its component check returns
       // must exist and be supported, else the upgrade stops with a message.
       for (int i=0; i< m_nonSubComponents.length; i++)
      {
         if (m_nonSubComponents[i].getType() != SubComponent.SERVER_COMP)
           continue;

         String version = m_nonSubComponents[i].getVersion(this);
         Trace.out("Version obtained From CEP:="+version);

         if (version == null)
         {
           String[] msgArgs = new String[3];
           msgArgs[0] = m_nonSubComponents[i].getName();
           msgArgs[1] = "CEP";
           msgArgs[2] = m_nonSubComponents[i].getCEP();

           WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                     MessageFormat.format(m_msgBundle.getString("COULD_NOT_GET_SERVER_VERSION"),
                                                                          msgArgs),
                                                     2 );
           WaitDialogAlertHelper.displayMessage( waitDlg);

           return (false);
         }
         if (!m_nonSubComponents[i].getSupportedVers().isVersionSupported(version))
         {
           msgs = new String[2];
           msgs[0] = SupportedVersions.toVersionMsg(version);
           msgs[1] = this.m_currOracleVersion;

           StringBuffer msg1 = new StringBuffer();
           msg1.append(MessageFormat.format(this.m_msgBundle.getString("NOT_SUPPORTED_DB"), msgs));
           msg1.append("\n"+ getSupportedVersionsMsg());

           WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                     msg1.toString(),
                                                     2);
           WaitDialogAlertHelper.displayMessage( waitDlg);

           return( false);
         }
         // only the first CEP component is checked
         break;
      }

      Trace.out("Run pre Migration checks *******");

      // each pre upgrade warning is a message key of the bundle
      if( m_preUpgradeWarnings != null && m_preUpgradeWarnings.length > 0)
      {
        // Each descriptor warning is a message-bundle key. On a cluster the CLUSTER_DATABASE
        // warning is skipped. Each text is also kept for the summary. An unknown key ends the loop
        // and adds the invalid-warning text instead.
        m_preUpgradeWarningList = new Vector( m_preUpgradeWarnings.length);
        String[] msgArgs = new String[1];
        msgArgs[0] = this.m_database.getDBName();
        String warningMsg = MessageFormat.format(this.m_msgBundle.getString( "PRE_CHECK_FAILED_CANNOT_MIGRATE"), msgArgs);
        StringBuffer warningMsgBuf  = new StringBuffer( warningMsg);
        boolean bMsg = false;

        try
        {
          for( int i=0;i< m_preUpgradeWarnings.length;i++)
          {
            // ignore the CLUSTER_DATABASE warnings because we are handling it in our code
            if(this.getCommonAttributes().isOPS() && "CLUSTER_DATABASE".equals(m_preUpgradeWarnings[i].toUpperCase()))
            {
               Trace.out("CLUSTER_DATABASE warning found for the cluster database, ignored");
            }
            else
            {
              warningMsgBuf.append("\n\n" + this.m_msgBundle.getString( m_preUpgradeWarnings[i].toUpperCase()));
              m_preUpgradeWarningList.addElement( "\n\n" + this.m_msgBundle.getString( m_preUpgradeWarnings[i].toUpperCase()));
              bMsg = true;
            }
          }
        }
        catch( MissingResourceException e)
        {
          Trace.out( e.getMessage());
          warningMsgBuf.append( "\n\n" + this.m_msgBundle.getString( "INVALID_WARNING_ID"));
          bMsg = true;
        }

        // display the message
        if( bMsg)
        {
          // The user may continue despite the warnings; result 5 stops.
          warningMsgBuf.append("\n\n" + this.m_msgBundle.getString( "UPGRADE_CONFIRM"));

          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    warningMsgBuf.toString(),
                                                    1,
                                                    3,
                                                    5);

          WaitDialogAlertHelper.displayMessage( waitDlg, 1);

          if( waitDlg.getResultValue() == 5)
          {
            return( false);
          }
        }
      }

      Trace.out("Check if the respective Comonent scripts are present");
      // Collects components whose script file is missing; those are skipped if the user continues,
      // and the list also becomes one of the warnings shown in the summary.
      StringBuffer warningMsgBuf = new StringBuffer();

      for( int i=0; i< m_nonSubComponents.length; i++)
      {
         // get the script present where the component resides
         String scriptName = m_nonSubComponents[i].getComponentScript();
         if( scriptName != null && !(new File(scriptName).exists()))
         {
           warningMsgBuf.append("\n" + m_nonSubComponents[i].getName()+ " ( " + scriptName + " )");
         }
      }

      // display the message
      if( warningMsgBuf.length() > 1)
      {
        // Header and footer texts are added only when at least one component was listed; result 5
        // from the dialog stops.
        warningMsgBuf.insert(0,this.m_msgBundle.getString( "COMPONENT_SCRIPT_MISSING"));
        warningMsgBuf.append("\n\n" + this.m_msgBundle.getString( "COMPONENT_TOBE_SKIPPED"));
        warningMsgBuf.append("\n" + this.m_msgBundle.getString( "UPGRADE_CONFIRM"));
        warningMsgBuf.append("\n\n" + this.m_msgBundle.getString( "COMPONENT_TOBE_SKIPPED_NOTE"));
        Trace.out("Warning:= " + warningMsgBuf.toString());
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                  warningMsgBuf.toString(),
                                                  1,
                                                  3,
                                                  5);

        WaitDialogAlertHelper.displayMessage( waitDlg, 1);

        if( waitDlg.getResultValue() == 5)
        {
          return( false);
        }

        // append the component skipping warning message to warning message list
        if( m_preUpgradeWarningList == null)
        {
           m_preUpgradeWarningList = new Vector( 1);
        }
        m_preUpgradeWarningList.addElement( "\n\n" + warningMsgBuf.toString());
      }

      Trace.out("Execute ceps for version: " + this.m_database.getDBVersion());
      for (int i=0; i< m_nonSubComponents.length; i++)
      {
        // Every component is first marked as needing migration; server components then run their
        // component check through executeCEP, which may change that state, while the others keep
        // it and have step progress turned off.
        m_nonSubComponents[i].setState( SubComponent.NEED_MIGRATION);// fake we are ready to migrate
        if (m_nonSubComponents[i].getType() == SubComponent.SERVER_COMP)
        {
          m_nonSubComponents[i].executeCEP( this);
        }
        else
        {
           m_nonSubComponents[i].turnOffStepProgress();
        }
        Trace.out("Comp="+this.m_nonSubComponents[i].getName());
     }

       Trace.out("Executed RDBMS cep RDBMSUP.SQL successfully");

       // Components not installed are ignored; NEED_MIGRATION components other than COMMON_COMP go
       // to the migration list, MANUAL ones to the manual list.
       for (int i = 0; i < m_nonSubComponents.length; i++) {
         int status = m_nonSubComponents[i].getState();

         if (status != SubComponent.NOT_INSTALLED) {
           boolean is_In_list = false;
           if (status == SubComponent.NEED_MIGRATION &&
               m_nonSubComponents[i].getType() != SubComponent.COMMON_COMP) {

             is_In_list = true;
           }
           if (is_In_list) {

             m_needMigration.addElement(m_nonSubComponents[i]);
           }
           if (status == SubComponent.MANUAL) {
             m_manualMigration.addElement(m_nonSubComponents[i]);
           }
         }
       }

       // With nothing to migrate, the upgrade stops with a message naming the database and its
       // home.
       if (m_needMigration.isEmpty())
       {
          msgs = new String[2];
          msgs[0] = getCommonAttributes().getDBName();
          msgs[1] = this.getCommonAttributes().getOracleHome();

          Trace.out("Nothing to Migrage..");
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                    MessageFormat.format( m_msgBundle.getString( "NOTHING_TO_MIGRATE"), msgs) );
          WaitDialogAlertHelper.displayMessage( waitDlg);
          return (false);
       }

       m_needMigration.trimToSize();
       m_manualMigration.trimToSize();

       Trace.out("Validating the Space required for tablespaces, datafiles");
       // Descriptor space requirements are checked when present; validateDBSpace reports its own
       // failure.
       if( m_migSysResource != null && !m_migSysResource.validateDBSpace( this))
       {
         result = false;
         return( result);
       }


       // Data, temp and redo log files together form the data file list; control files are kept in
       // a separate list.
       String[] dataFileList = sqlEngine.executeQuery( "SELECT file_name FROM sys.dba_data_files UNION " +
                                                         "SELECT file_name FROM sys.dba_temp_files UNION " +
                                                         "SELECT member FROM v$logfile");

      for (int i = 0; i < dataFileList.length; i++)
         dataFile.addElement( dataFileList[ i]);

      this.m_database.setDataFileList( dataFile);

      String[] controlFileList = sqlEngine.executeQuery("SELECT name FROM v$controlfile");
      for (int i = 0; i < controlFileList.length; i++)
          controlFile.addElement( controlFileList[ i]);

      this.m_database.setControlFileList( controlFile);


      String[] systemDatafileLocn =
        sqlEngine.executeQuery("select file_name from dba_data_files where tablespace_name='SYSTEM';");
      // The first SYSTEM tablespace file gives the system tablespace location.
      this.m_database.setSystemTbsLocation( systemDatafileLocn[0]);

      // Read the block size of the database

      long idb_block_size = 0L;
      String[] blockSize;
      blockSize = sqlEngine.executeQuery(" select value from v$parameter where name='db_block_size'");

      if ( blockSize != null && blockSize.length > 0 )
      {
         try
         {
            // Parsed through Long and narrowed to int; a non-number leaves the block size at its
            // earlier value.
            idb_block_size = new Long(blockSize[0]).intValue();
            setBlockSize( idb_block_size);
         }
         catch( NumberFormatException nf)
         {
         }
      }

      // If db_block_size is not in the init file and the block size is less
      // than 8K, keep the current block size as an update parameter.

      String dbBlockSize =  initParamFile.getValue( "db_block_size");
      // When db_block_size is not in the init file and the block size is below 8192 bytes, the
      // current size is written out explicitly. Example: a 4096-byte database without the
      // parameter gets an update of db_block_size=4096.
      if ( dbBlockSize == null ) {
         if ( idb_block_size < ( 8*1024 ) ) {
            Trace.out( "Block Size of db is less than 8K...");
            UpdateParameter updateParam = new UpdateParameter( "db_block_size",
                                                               blockSize[0],
                                                               UpdateParameter.NUMBER_TYPE,
                                                               UpdateParameter.SET_THIS);
            this.m_database.setUpdateParameter( updateParam);
         }
      }

      // parallel_execution_message_size is limited to 65535
      String maxExecMsgSize  = initParamFile.getValue( "parallel_execution_message_size");

      // Values above 65535 are lowered to 65535 both as an update parameter and in the loaded
      // parameter file; non-numeric values are left alone.
      if (maxExecMsgSize != null) {
        try {
          int maxExecMsgSize10gInt = 65535;
          int execMsgSize = Integer.parseInt(maxExecMsgSize);

          if (execMsgSize > maxExecMsgSize10gInt) {
            UpdateParameter updateParam_Int = new UpdateParameter
              ("parallel_execution_message_size", "65535",
               UpdateParameter.NUMBER_TYPE, UpdateParameter.SET_THIS);

            Trace.out("Set value for parallel_execution_message_size:=65535");
            this.m_database.setUpdateParameter(updateParam_Int);
            // also set the value in the init parameter file
            initParamFile.setParameter("parallel_execution_message_size" , "65535");
          }
        }
        catch (NumberFormatException nfe) {}
      }


      // Obtain the number of job queue processes from the init file,
      // or else from the old database
      String db_jobQProcesses = initParamFile.getValue("job_queue_processes");
      Trace.out("From Init File::jobQProcesses:="+db_jobQProcesses);

      // job_queue_processes comes from the init file when set there, else from v$parameter; it is
      // stored only if it parses as a number, for updateEMrelatedParams.
      if ( db_jobQProcesses == null ) {
        String[] bindings = new String[1];
        bindings[0] = "job_queue_processes";
        String sql = sqlEngine.doSQLSubstitution("select value from v$parameter where name='%s';", bindings);
        String[] jobQProcesses = sqlEngine.executeQuery( sql);
        db_jobQProcesses = jobQProcesses[0];
        Trace.out("From SQL::jobQProcesses:="+db_jobQProcesses);
      }

      if (db_jobQProcesses != null) {
        try {
          int ijobQProcesses = Integer.parseInt( db_jobQProcesses);
          setJobQProcesses( ijobQProcesses);
        }
        catch( NumberFormatException nf) {
          // no usable job_queue_processes value
        }
      }

      //  This is being done in order to get the value of service_names param
      //  either from database or set a default value. Thereby removing the
      //  dependency on value of db_domain.
      String gDBName = this.m_database.getDBName();
      // The global name is db_name plus the init file's db_domain, with a dot added when the
      // domain lacks one; a blank or "" domain is ignored. Example: "orcl" and "corp" give
      // "orcl.corp".
      String dbDomain = initParamFile.getValue("db_domain");

      if (dbDomain != null && dbDomain.trim().length()>0 && !dbDomain.trim().equals("\"\""))
      {

        if (dbDomain.startsWith("."))
          gDBName += dbDomain;
        else
          gDBName +=  "." + dbDomain;
      }
      // service_names is set only when listeners register other global names for this SID.
      String serviceName = getSERVICE_NAMESParam(gDBName);
      if (serviceName != null)
      {
        UpdateParameter updateParam = new UpdateParameter("service_names",
                   serviceName,
                   UpdateParameter.STRING_TYPE,
                   UpdateParameter.SET_THIS);
        this.m_database.setUpdateParameter( updateParam);
      }

      String baseDir = this.m_databaseBaseDir;

      // setLoggingDirForDB sets this only when a unique name was known; without one the check ends
      // here with false and no dialog.
      if ( baseDir == null ) {
         return false;
      }

      UpdateParameter updateParam = null;

      // Descriptor-wide updates first, then the updates of each component whose state is 3;
      // updateParamList keeps only those whose current value needs changing.
      if (m_updateParams != null)
      {
        this.updateParamList( sqlEngine, m_updateParams);
      }

      for( int i=0; i< m_nonSubComponents.length; i++)
      {
        int status = m_nonSubComponents[i].getState();
        // if ready to upgrade
        if ( status == 3)
        {
          // check we have any updateparam available
          UpdateParameter[] params = m_nonSubComponents[i].getAllUpdateParams();
          if ( params != null)
          {
           this.updateParamList( sqlEngine, params) ;
          }
        }
      }

      
      // A rename counts only when the old name is present in the init file.
      if (m_renameParams != null) {
        for (int i = 0; i < m_renameParams.length; i++) {
          String oldValue = m_renameParams[i].getOldName();
          String newValue = m_renameParams[i].getNewName();
          String initParam = initParamFile.getValue(oldValue);

          if (initParam != null) {
            Trace.out("Rename param from MEP: " + oldValue + "\t " +
                      newValue);
            renameParamNeeded.addElement(m_renameParams[i]);
          }

          // Rename BUFFER_POOL_RECYCLE to DB_RECYCLE_CACHE_SIZE

          try {
            // buffer_pool_recycle also becomes db_recycle_cache_size in bytes: the count between
            // ':' and the next ',' (or the end), else the whole value, times the block size.
            // Example: "buffers:1000, lru_latches:2" with 8192-byte blocks gives 8192000.
            if (oldValue.equalsIgnoreCase("buffer_pool_recycle") && initParam != null) {
              // fetch the init param value
              String paramValue = initParamFile.getValue(oldValue);
              Trace.out("BUFFER_POOL_RECYCLE:=" + paramValue);

              int begin = paramValue.indexOf(":");
              int end = paramValue.indexOf(",");

              if (begin != -1 ) {

              newValue = paramValue.substring(begin + 1, end != -1 ? end : paramValue.length());

              }else {
                newValue = paramValue; }

              long buffers = new Long(newValue).intValue();

              // the value is in buffers of the block size;
              // multiplying with db_block_size gives the size in bytes

              buffers = buffers * getBlockSize();

              newValue = new Long(buffers).toString();

              Trace.out("DB_RECYCLE_CACHE_SIZE:=" + newValue);
              updateParam = new UpdateParameter(
                "db_recycle_cache_size", newValue, UpdateParameter.STRING_TYPE,
                UpdateParameter.SET_THIS);
              this.m_database.setUpdateParameter(updateParam);

              // Now if the db_block_buffers is specified
              // set it to deprecated and remove if from
              // init.ora

              InitParamAttributes initParamAttrib = this.getInitParamAttributes();
              // If db_block_buffers is also set, it is listed as obsolete and its byte size, count
              // times block size, is written as db_cache_size.
              DBParameter param = initParamAttrib.getDBParameter("db_block_buffers");
              String initParamValue = initParamAttrib.getInitParameterFile().getValue( param.getName());

              Trace.out("db_block_buffers:=" + initParamValue);

              if (initParamValue != null ) {

                buffers = new Long(initParamValue).intValue();
                // the value is in buffers of the block size;
                // multiplying with db_block_size gives the size in bytes

                buffers = buffers * getBlockSize();

                newValue = new Long(buffers).toString();

                // part of the obsolete param list
                Trace.out("Deprecated param: db_block_buffers");
                obsoleteParamNeeded.addElement( "db_block_buffers");
                Trace.out("db_cache_size:=" + newValue);
                updateParam = new UpdateParameter("db_cache_size",
                                         newValue,
                                         UpdateParameter.STRING_TYPE,
                                         UpdateParameter.SET_THIS);
                this.m_database.setUpdateParameter(updateParam);
              }
            }// end if buffer_pool_recycle
          }
          catch (StringIndexOutOfBoundsException e) {
            // Only the index error from cutting the value is handled here, stopping with a
            // message; other errors reach the outer handler.
            Trace.out("Unable to determine the new value of BUFFER_POOL_RECYCLE parameter");
            e.printStackTrace();
            WaitDialogAlertHelper waitDlg=null;
            waitDlg = new WaitDialogAlertHelper( this.getMessageHandler(),
              "Unable to determine the new value of BUFFER_POOL_RECYCLE parameter." +
              " Resolve this parameter value and restart DBUA.");
            WaitDialogAlertHelper.displayMessage(waitDlg);
            return(false);
          }
        } // end for loop
      }// end if m_renameParams

      this.m_database.setRenameParameters(renameParamNeeded);

      // Removal entries likewise count only when the parameter is present in the init file.
      if (m_removeParams != null)
      {
        for( int i=0; i< m_removeParams.length; i++)
        {
          String initParam = initParamFile.getValue( m_removeParams[i]);

         if(initParam != null)
         {
           Trace.out("Remove param from MEP: " + m_removeParams[i]);
           obsoleteParamNeeded.addElement(m_removeParams[i]);
         }
        }
      }

      this.m_database.setObsoleteParameters(obsoleteParamNeeded);

      if (m_nonHandledParams != null)
      {
        for( int i=0; i< m_nonHandledParams.length; i++)
        {
          String initParam = initParamFile.getValue( m_nonHandledParams[i] );

          if(initParam != null)
          {
            Trace.out("Non Handled param from MEP: " + m_nonHandledParams[i]);
            nonHandledParamNeeded.addElement(m_nonHandledParams[i]);
          }
        }
      }

      // For RAC databases local_listener is left to the user

      if(this.getCommonAttributes().isOPS())
      {
        // On a cluster local_listener is added to the not-handled list; getParameterSummaryImpl
        // filters it out again when building the summary.
        Trace.out("Adding local_listener in nonHandledParams");
        nonHandledParamNeeded.addElement("local_listener");
      }

      this.m_database.setNonhandledParameters(nonHandledParamNeeded);

      // The overridden setListenersToUpdate also decides how local_listener is handled.
      setListenersToUpdate( getListenersToUpdate());
      // actual migration parameters handling. All values in copy of init param file

      InitParameterFile copyInitParamFile = (InitParameterFile)initParamFile.clone();

      // Migration parameters are applied to a clone so the loaded file keeps the old values that
      // the summary shows.
      this.m_database.applyMigInitParameters( copyInitParamFile, this.m_migParams);

      // Collect the parameters whose values use environment variables
      // and the directory parameters that contain '?'

      Enumeration params = copyInitParamFile.getParameters();

      // Scans every parameter of the migrated copy: values containing '?' are either rewritten
      // (control_files) or recorded as folders to create in setUpForOperation; values with
      // environment variables go to the subclass handler.
      Vector paramsWithVars = new Vector();

      while (params.hasMoreElements()) {
        Parameter param1 = (Parameter)params.nextElement();

        String paramName = param1.getName();

        // Dont mistake OS_AUTHENT_PREFIX to be having ENV_VARIABLE
        String paramValue = param1.getValue();

        // os_authent_prefix, and on Windows a log_archive_format without "%%", are skipped and not
        // treated as containing variables.
        if (paramName.equalsIgnoreCase("os_authent_prefix"))
        {
          Trace.out("OS_AUTHENT_PREFIX does not have ENV_VARIABLES");
          continue;
        }
        if (OsUtilsBase.isWindows() && paramName.equalsIgnoreCase("log_archive_format"))
        {
          if (paramValue.indexOf("%%") == -1)
          {
            Trace.out("log_archive_format does not have ENV_VARIABLES");
            continue;
          }
        }

        int index = -1;
        if ((paramValue != null) &&
           	((index = paramValue.indexOf("?")) != -1))
        {
          Trace.out("W:Confirm dir present for Env var param:=" +
                           param1.getName() + ":=" + param1.getValue());

          if ("control_files".equalsIgnoreCase(paramName))
          {
            Trace.out("W: Control file param:="+paramValue);
            String subString = paramValue.substring(index+1);
            Trace.out("W::subString:="+subString);
            // control_files keeps only the text after the first '?', prefixed with
            // getOracleHome(). Example: "?/dbs/cntrl.ctl" becomes "<home>/dbs/cntrl.ctl".
            paramValue = getOracleHome() + subString;
            Trace.out("W: Control file param, added to update param:="+paramValue);
            updateParam = new UpdateParameter(paramName,paramValue,
                                              UpdateParameter.STRING_TYPE,
                                              UpdateParameter.SET_THIS);
            getDatabase().setUpdateParameter( updateParam);
          }
          else
            m_createDirParams.addElement( paramName);
        }

 	      if (osUtils.hasEnvironmentVar(param1.getValue())) {
          paramsWithVars.addElement(param1);
        }
      }

      if( paramsWithVars.size() > 0)
      {
        // Wraps the subclass handler as a Runnable so it can run on the Swing event thread; the
        // result is read after the run returns.
        final class envParamDlg implements Runnable
        {
         boolean b_result = false;

         // empty constructor
         public envParamDlg()
         {
         }

         public void run()
         {
           this.b_result = handleParamWithEnvVariables( paramsWithVars);
         }

         public boolean getResultValue()
         {
           return( this.b_result);
         }
        }

        final envParamDlg dlg = new envParamDlg();

        // Silent mode runs the handler directly; otherwise it runs on the event thread with a new
        // BufferedFrame as top-level frame, and the old frame is put back afterwards.
        if( this.isSilentMode())
        {
          dlg.run();
        }
        else
        {
          final Frame oldFrame = ((UIMessageHandler)this.getMessageHandler()).getTopLevelFrame();
          ((UIMessageHandler)this.getMessageHandler()).setTopLevelFrame(new BufferedFrame());
          SwingUtilities.invokeAndWait( dlg);
          ((UIMessageHandler)this.getMessageHandler()).setTopLevelFrame(oldFrame);
        }

        if( !dlg.getResultValue())
        {
          return( false);
        }
      }

      // init parameters given on the command line override all other values
      if( m_cmdArgs.m_initParams != null)
      {
        // Command-line init parameters are applied last, after all other updates. Each entry is
        // split at its first '='; "processes=300" gives name processes and value 300.
        Trace.out("Init Params provided thru command line, need UPDATE");
        String[] cmdLineUpdateParams = m_cmdArgs.m_initParams;

        for( int i=0;i< cmdLineUpdateParams.length; i++)
        {
          // each entry has the form name=value
          String param;
          String value;
          int index = cmdLineUpdateParams[i].indexOf("=");
          param = cmdLineUpdateParams[i].substring( 0, index);
          value = cmdLineUpdateParams[i].substring( index+1);
          updateParam = new UpdateParameter( param,
                                             value,
                                             UpdateParameter.STRING_TYPE,
                                             UpdateParameter.SET_THIS);
          this.m_database.setUpdateParameter( updateParam);
        }
      }
    } // end try
    catch( Exception e)
    {
       // Any exception shows its message; when the database already runs from the new home, the
       // rerun hint naming the Welcome file is appended.
       Trace.out( e);

       String errMessg = e.getMessage();
       // check whether connecting as sysDba failed or not
       String sidOracleHome = this.getDatabase().getOldOracleHome();
       if( sidOracleHome != null && sidOracleHome.equalsIgnoreCase( this.getNewOracleHome()))
       {
          // the database already runs from the new Oracle home, so the
          // user has tried to re-run an upgrade

          msgs = new String[2];
          msgs[0] = this.getNewOracleHome();
          msgs[1] = this.m_welcomeTo10gR2Path;

          msg = MessageFormat.format( m_msgBundle.getString( "COULD_NOT_CONNECT_RERUN"), msgs);
          Trace.out(msg);
          errMessg += msg;
       }
       WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(this.getMessageHandler(),
                                                 errMessg,
                                                 2);
       WaitDialogAlertHelper.displayMessage( waitDlg);
       result = false;
    }
    finally
    {
      if( sqlEngine != null)
      {
        try
        {
          // done releases the engine on every exit, including the early returns above.
          sqlEngine.done();
        }
        catch( IOException e)
        {

        }
      }
    }

    return( result);
  }


  public void setBlockSize(long blockSize)
  {
    m_dbBlockSize = blockSize;
  }

  public long getBlockSize()
  {
    return m_dbBlockSize;
  }

  public void setCpuCount(String cpuCount)
  {
    m_CpuCount = cpuCount;
  }

  public String getCpuCount()
  {
    return m_CpuCount;
  }

  private void setJobQProcesses(int jobQProcesses)
  {
    m_jobQProcesses = jobQProcesses;
  }

  private int getJobQProcesses()
  {
    return m_jobQProcesses;
  }
  /**
   * Handles parameters whose values contain environment variables.
   */
  protected abstract boolean  handleParamWithEnvVariables(Vector paramsWithevar);


  /**
   * Builds a service_names value from listener registrations: for each listener serving the SID
   * whose SID_DESC has a GLOBAL_DBNAME different from gDBName, that name is appended after
   * gDBName. Example: "orcl.corp" and a listener naming "sales" give "orcl.corp , sales". Returns
   * null when nothing differs or the network files cannot be read.
   */
  private String getSERVICE_NAMESParam(String gDBName)
  {
    String oldOracleHome = getDatabase().getOldOracleHome();
    String sid = m_database.getSID();
    StringBuffer serviceNameValue = new StringBuffer();

    try
    {
      NetworkUtils networkUtils = new NetworkUtils(m_database.getOldOracleHome());

      //8.0 databases keep listener.ora under "Net80"
      if(m_database.getDBVersion().startsWith("8.0"))
      {
        File listener_file = new File(oldOracleHome + FILE_SEPARATOR + "Net80" +
                                     FILE_SEPARATOR + "admin" + FILE_SEPARATOR +
                                     "listener.ora");
        if(listener_file.exists())
          networkUtils.setFilename(3, listener_file.getPath());
      }

      String oralisteners[] = networkUtils.getListeners(sid);
      if (oralisteners != null)
      {
        for (int i = 0; i < oralisteners.length; i++)
        {
          String sid_DESC = networkUtils.getSID_DESC(oralisteners[i], sid);
          if (sid_DESC != null && sid_DESC.length() > 0)
          {
            String gdbValue = NetworkUtils.getValueFromSID_DESC((sid_DESC), "GLOBAL_DBNAME");

            if (gdbValue != null && gdbValue.length() > 0 && ( !gDBName.equals(gdbValue)))
            {
              if (serviceNameValue.length() == 0)
              {
                serviceNameValue.append(gDBName);
              }

              serviceNameValue.append(" , " + gdbValue);
            }
          }
        } // end for listeners
      } // end if (oralisteners)
    } // end try
    catch (NetAPIException na)
    {
      // ignored: no service names are reported
    }

    if (serviceNameValue.length() == 0) return null;
    return serviceNameValue.toString();
  }

 /**
   * Reads parameter list for update
   * @param   sqlEngine A <code>SQLEngine</code> to run sql to get initparams.
   * @param   updateParams array of parametrs to update
   */
  private void updateParamList(SQLEngine sqlEngine, UpdateParameter[] updateParams )throws Exception
  {
    //If no parameters to be updated, return
    if (updateParams == null)
    {
      return;
    }

    // Queries each parameter's current value. A present value is normalised through DBParameter to
    // its full form and tested with needsUpdate; an absent one always needs the update. Accepted
    // entries go to the Database; query errors propagate to the caller.
    for (int i = 0; i < updateParams.length; i++)
    {
      boolean bAdd = false;

      //Get the current value if its present
      String[] initParamValue = sqlEngine.executeQuery("select value from v$parameter where name='" + updateParams[i].getName() + "';");

      if (initParamValue.length > 0)
      {
        DBParameter dbParam = new DBParameter(updateParams[i].getName(), initParamValue[0].trim(), false);
        //Compare against the full value of the parameter
        dbParam.parseNsetValue(initParamValue[0].trim());

        initParamValue[0] = dbParam.getFullValue();

        //If the parameter need update add it to the list
        if(updateParams[i].needsUpdate(initParamValue[0]))
        {
          bAdd = true;
        }
      }
      else
      {
        //If the parameter is currently  absent add it to the list
        Trace.out("Update needed for " + updateParams[i].getValue());
        bAdd = true;
      }

      if (bAdd)
      {
        m_database.setUpdateParameter(updateParams[i]);
      }
    }
  }

  /*
   * The Chunks of html code
   */
  String EOF = "\n";
  /**
   * Shared HTML fragments used by every summary table, so all builders append the same styles.
   */
  String title4Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"4\">";
  String title4HdEnd = "</FONT>";
  String titleH2 = "<H2> <FONT COLOR=\"#336699\">";
  String titleH2End = "</FONT></H2>";
  String TDStyle = ("<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">"+EOF);
  String TDStyleEnd = ("</FONT></TD>"+EOF);
  String THStyle = ("<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\" ><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">");
  String THStyleEnd = ("</FONT></TH>"+EOF);
  String tableNoBd = ("<table BORDER=\"0\" WIDTH=\"100%\" NOSAVE>"+EOF);
  String tableBd = ("<table BORDER=\"1\" WIDTH=\"100%\" NOSAVE>"+EOF);
  String tableBdEnd = ("</table>"+EOF);
  /*
   * Generate the Summary of ASM upgrade
   * @param status. Status = 0, gives summary before upgrade
   *                Status = 1, gives summary after upgrade
   * @return A <code>String</code> that is rendered in the panel.
   */
  public String getASMSummaryText(int status)
  {
               
    // Builds a three-column table (label, source, target) for the ASM instance; before the upgrade
    // it adds a title and the UPGRADE_INVALID_DB_BEFORE_ASM warning under the checks heading.
    StringBuffer sbuf = new StringBuffer();
    ASMInstance asmInstance = ASMInstance.getInstance(this);
    
    
    if(status==BEFORE_MIGRATION)
    {
      sbuf.append("<center><b><font size=+2>" + m_strBundle.getString("UPGRADE_ASM_SUMMARY_TITLE") + "</b></font></center>");
    }
    
    sbuf.append(tableNoBd);
    sbuf.append("<tr>\n");
    sbuf.append(THStyle);
    sbuf.append("");
    sbuf.append(THStyleEnd);
    
    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("SOURCE"));
    sbuf.append(THStyleEnd);
    
    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("TARGET"));
    sbuf.append(THStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append("<tr>\n");
    
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("NAME:") + "</b>");
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getDBUniqueName());
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getDBUniqueName());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    
    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("VERSION") + "</b>");
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getASMVersion());
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(m_currOracleVersion);
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    
    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("ORACLE_HOME") + "</b>");
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(asmInstance.getASMSourceOracleHome());
    sbuf.append(TDStyleEnd);
    
    sbuf.append(TDStyle);
    sbuf.append(getNewOracleHome());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append(tableBdEnd);
    sbuf.append("<br>");
    
    String warning1 = m_msgBundle.getString("UPGRADE_INVALID_DB_BEFORE_ASM");
    if(status==BEFORE_MIGRATION)
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("POST_MIGRATION_CHECKS"));
      sbuf.append(title4HdEnd);
      sbuf.append(tableNoBd);
      
      sbuf.append("<tr>\n");
      sbuf.append(TDStyle);      
      sbuf.append(warning1);
      sbuf.append(TDStyleEnd);
      sbuf.append("</tr>\n");
      sbuf.append(tableBdEnd);      
      sbuf.append("<br>");      
    }         
    
    return sbuf.toString();
  }
  
  /**
   * Generate the Summary
   * @param status. Status = 0, gives summary before upgrade
   *                Status = 1, gives summary after upgrade
   * @return A <code>String</code> that is rendered in the panel.
   */
  public String getSummaryText(int status)
  {

    // Assembles the full summary: the ASM part when ASM mode is on, then in database mode only the
    // source/target table, backup, post-upgrade library warnings, cluster VIP, instance and
    // service details, and before the upgrade the warnings, components, manual components,
    // parameter changes, scripts, EM and listeners.
    StringBuffer sbuf = new StringBuffer();
    
    if(isModeSet(ASM_UPGRADE_MODE))
    {
      sbuf.append(getASMSummaryText(status));
    }      
    
    if(!isModeSet(DB_UPGRADE_MODE))
    {
      //If not in DB Mode, get out    
      return sbuf.toString();
    }
    if(status==BEFORE_MIGRATION)
    {
      sbuf.append("<center><b><font size=+2>" + m_strBundle.getString("UPGRADE_SUMMARY_TITLE") + "</b></font></center>");
    }
    

    appendTittleSummary(sbuf);
    sbuf.append("<br>");

    if (m_database.getBackupLocation() != null)
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("BACKUP_NAME"));
      sbuf.append(title4HdEnd);
      appendbackupDetails(sbuf);
      sbuf.append("<br>");
    }

    // Library checks run only after the upgrade; the table opens and closes only when at least one
    // warning exists.
    if(status != BEFORE_MIGRATION && m_nonSubComponents != null)
    {
      String postWarning1 = checkJAVAVMncompfiles();
      String postWarning2 = checkORDIMncompfiles();

      if (postWarning1 != null || postWarning2 != null)
      { 
        sbuf.append(title4Hd);
        sbuf.append(m_strBundle.getString("POST_MIGRATION_CHECKS"));
        sbuf.append(title4HdEnd);

        sbuf.append(tableNoBd);
      }

      if (postWarning1 != null)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(postWarning1);

        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>\n");
      }
      if (postWarning2 != null)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(postWarning2);

        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>\n");
      }

      if (postWarning1 != null || postWarning2 != null)
      {
        sbuf.append(tableBdEnd);

        sbuf.append("<br>");
      }
    }

    //For cluster databases append the VIP, instance and service details
    if (getCommonAttributes().isOPS())
    {
      // The VIP section appears only when at least one VIP is required.
      if (getHAVirtualIP().getMaxIPsReqd() > 0)
      {
        sbuf.append(title4Hd);
        sbuf.append(m_strBundle.getString("VIRTUAL_IP_DETAILS"));
        sbuf.append(title4HdEnd);

        sbuf.append(getVIPSummary());
        sbuf.append("<br>");
      }
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("INSTANCE_DETAILS"));
      sbuf.append(title4HdEnd);

      sbuf.append("<br>");

      if ( status == BEFORE_MIGRATION)
      {
          String INSTANCE_UPD_MSG="The following cluster database instances will be upgraded:";
          sbuf.append(INSTANCE_UPD_MSG);
      }else
      {
          String POST_INSTANCE_UPD_MSG="The following cluster database instances are upgraded:";
          sbuf.append(POST_INSTANCE_UPD_MSG);
      }

      sbuf.append("<br>");
      sbuf.append(getInstancesSummary(m_database.getDBName()));
      sbuf.append("<br>");

      HAService[] haServices = getServices(m_database.getDBName());

      if (haServices != null && haServices.length > 0)
      {
        if ( status == BEFORE_MIGRATION )
        {
          sbuf.append(title4Hd);
          sbuf.append(m_strBundle.getString("SERVICES_DETAILS"));
          sbuf.append(title4HdEnd);
        }else
        {
          sbuf.append(title4Hd);
          sbuf.append(m_strBundle.getString("SERVICES_CONFIGURED"));
          sbuf.append(title4HdEnd);
        }

        sbuf.append(getServicesSummary(m_database.getDBName()));
        sbuf.append("<br>");
      }
    }

    if ( status == BEFORE_MIGRATION )
    {
      if((m_preUpgradeWarningList != null) && (m_preUpgradeWarningList.size() > 0)) 
      {
        sbuf.append(title4Hd);
        sbuf.append(m_strBundle.getString("PRE_MIGRATION_CHECKS"));
        sbuf.append(title4HdEnd);

        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("PRE_MIGRATION_CHECKS"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");

        for (int i=0;i<m_preUpgradeWarningList.size();i++)
        {
          sbuf.append("<tr>\n");
          sbuf.append(TDStyle);
          sbuf.append((String)m_preUpgradeWarningList.elementAt(i));
          sbuf.append(TDStyleEnd);
          sbuf.append("</tr>");
        }

        sbuf.append(tableBdEnd);
        sbuf.append("<br>");
      } // preUpgradeWarnings not null

      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("MIGRATION_COMPONENTS"));
      sbuf.append(title4HdEnd);

      sbuf.append(tableNoBd);

      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("DATABASE_COMPONENTS"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");

      for (int i=0;i<m_needMigration.size();i++)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(((Component)m_needMigration.elementAt(i)).getName());
        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>");
      }

      sbuf.append(tableBdEnd);
      sbuf.append("<br>");

      appendManualCompSummary(sbuf);

      // updateEMrelatedParams must run before the parameter summary so EM-driven changes, or their
      // undo, appear in it; each call of this method repeats both.
      updateEMrelatedParams();
      sbuf.append(getParameterSummary(BEFORE_MIGRATION));

      appendCustomScriptSummary(sbuf,BEFORE_MIGRATION);
      appendEMSummary(sbuf);
     
      appendListenersSummary(sbuf,BEFORE_MIGRATION);
    }
 
    return sbuf.toString();
  }


  /**
   * Appends the source and target database name, version and
   * Oracle home to the StringBuffer sbuf
   * @param StringBuffer sbuf
  */
  private void appendTittleSummary(StringBuffer sbuf)
  {
    // Source and target share one database name; the columns differ in version (source version
    // against m_currOracleVersion) and Oracle home.
    sbuf.append(tableNoBd);
    sbuf.append("<tr>\n");
    sbuf.append(THStyle);
    sbuf.append("");
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("SOURCE_DB"));
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("TARGET_DB"));
    sbuf.append(THStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append("<tr>\n");

    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("NAME:") + "</b>");
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getDBName());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getDBName());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");

    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("VERSION") + "</b>");
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getDBVersion());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_currOracleVersion);
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");

    sbuf.append("<tr>\n");
    sbuf.append(TDStyle);
    sbuf.append("<b>" + m_strBundle.getString("ORACLE_HOME") + "</b>");
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(m_database.getOldOracleHome());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(getNewOracleHome());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");

    sbuf.append(tableBdEnd);
  }

  /**
   * Appends the backup details
   * @param sbuf
   */
  private void appendbackupDetails(StringBuffer sbuf)
  {
    sbuf.append(tableNoBd);
    sbuf.append("<tr>\n");

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("BKUP_LOC_LABEL"));
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("BKUP_AVAIL_SPACE_LABEL"));
    sbuf.append(THStyleEnd);

    sbuf.append(THStyle);
    sbuf.append(m_strBundle.getString("BKUP_SPACE_NEEDED_LABEL"));
    sbuf.append(THStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append("<tr>\n");

    sbuf.append(TDStyle);
    sbuf.append(m_database.getBackupLocation());
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    // Free and needed space are bytes divided by 1024 twice, giving whole megabytes; 3221225472
    // bytes prints 3072.
    sbuf.append((new Long(m_database.getFreeSpaceAvailable() / 1024 / 1024).toString()));
    sbuf.append(TDStyleEnd);

    sbuf.append(TDStyle);
    sbuf.append(new Long(m_database.getBackupSpaceNeeded() / 1024 / 1024).toString());
    sbuf.append(TDStyleEnd);
    sbuf.append("</tr>\n");
    sbuf.append(tableBdEnd);
  }

  public void appendEMSummary(StringBuffer sbuf)
  {
    // Shown only when EM configuration is selected; central mode prints the grid-control label,
    // otherwise the database-control label followed by the completion message when one exists.
    if(getCommonAttributes().isEMConfigSelected())
    {
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("EM_CONFIGURATION_LABEL"));
      sbuf.append(title4HdEnd);

      sbuf.append(tableNoBd);

      if(getCommonAttributes().isEMCentralMode())
      {
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(m_strBundle.getString("EM_CONFIG_GRID_CONTROL"));
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");
      }
      else
      {
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(m_strBundle.getString("EM_CONFIG_DB_CONTROL"));
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");
         
         if(getCommonAttributes().getEMCompletionMessage()!=null)
         {
          sbuf.append("<tr>\n");
          sbuf.append(TDStyle);
          sbuf.append(getCommonAttributes().getEMCompletionMessage());
          sbuf.append(TDStyleEnd);
          sbuf.append("</tr>");
         }
      }
      
      sbuf.append(tableBdEnd);
      sbuf.append("<br>");
    }
  }

  public void appendCustomScriptSummary(StringBuffer sbuf,int status)
  {
      //Append the custom scripts
    if(this.getCustomScripts() != null && this.getCustomScripts().length >0)
    {
      // Lists the command-line custom scripts one per row, with wording for before or after the
      // upgrade.
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("CUSTOM_SCRIPT_NAME"));
      sbuf.append(title4HdEnd);
      sbuf.append("<br>");
      if(status == BEFORE_MIGRATION)
      {
        sbuf.append(m_strBundle.getString("CUSTOM_SCRIPTS"));
      }
      else
       sbuf.append(m_strBundle.getString("POST_CUSTOM_SCRIPTS"));

      sbuf.append(tableNoBd);

      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("CUSTOM_SCRIPT_NAME_LABEL"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");

      for (int i = 0; i<this.getCustomScripts().length;i++)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(this.getCustomScripts()[i]);
        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>");
      }

      sbuf.append(tableBdEnd);
      sbuf.append("<br>");
    }
  }

  public void appendListenersSummary(StringBuffer sbuf,int status)
  {
    //Append the listeners to be updated
    if(this.getListenersToUpdate() != null && this.getListenersToUpdate().length >0)
    {
      // Lists the listeners to update one per row, with wording for before or after the upgrade.
      sbuf.append(title4Hd);
      sbuf.append(m_strBundle.getString("LISTENER_REGISTRATION_NAME"));
      sbuf.append(title4HdEnd);
      sbuf.append("<br>");
      if(status == BEFORE_MIGRATION)
      {
        sbuf.append(m_strBundle.getString("LISTENER_REGISTRATION"));
      } else
       sbuf.append(m_strBundle.getString("POST_LISTENER_REGISTRATION"));

      sbuf.append(tableNoBd);

      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("LISTENER_REGISTRATION_NAME_LABEL"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");

      for (int i = 0; i<this.getListenersToUpdate().length;i++)
      {
        sbuf.append("<tr>\n");
        sbuf.append(TDStyle);
        sbuf.append(this.getListenersToUpdate()[i]);
        sbuf.append(TDStyleEnd);
        sbuf.append("</tr>");
      }

      sbuf.append(tableBdEnd);
      sbuf.append("<br>");

    }
  }



  /*
   * Generates the parameter summary.
   * @param status. Status = 0, gives summary before upgrade,
   *                Status = 1, gives summary after upgrade
   * @return String contains the upgrade summary
   */

  public String getParameterSummary(int status)
  {
    // Before the upgrade both versions are built at once and the after-version cached, so the
    // after-summary reflects the lists as they were when the plan was shown; after the upgrade
    // only the cache is returned, null if no before-summary was built.
    if(status == BEFORE_MIGRATION)
    {
      m_afterParameterSumm = getParameterSummaryImpl(AFTER_MIGRATION);
      return getParameterSummaryImpl(status);
    }
    else
    {
      return m_afterParameterSumm;
    }

  }


	
	/**
	 * This method returns html fragment of database parameters change summary
	 * 
	 * @return an html fragment of database parameters change summary
	 */
   private String getParameterSummaryImpl(int status)
   {       	   
      // Enumerations are single-pass: each list is tested with hasMoreElements for the headings
      // and then consumed by its section writer; the next call gets fresh enumerations from the
      // Database.
      StringBuffer sbuf = new StringBuffer();
      
      Enumeration addedParams    = m_database.getAddedParameters();
      Enumeration updateParams   = m_database.getUpdateParameters();
      Enumeration renameParams   = m_database.getRenameParameters(); 
      Enumeration obsoleteParams = m_database.getObsoleteParameters();
      Enumeration nonhandledParams;
      
      // Get rid of "remote_listener" parameter.

      Vector vec = new Vector();
      // remote_listener is always hidden, and local_listener on a cluster, before deciding whether
      // any section is shown.
      Enumeration e = m_database.getNonhandledParameters();
      while(e.hasMoreElements())
      {

         String name = (String)e.nextElement();
         
         if ("remote_listener".equals(name)) {
             continue;
         }
        
         // Get rid of local_listener parameter in OPS
         if (getCommonAttributes().isOPS() && ("local_listener".equals(name)))
            continue;

         vec.addElement(name);         
      }
      nonhandledParams = vec.elements();
      
      
      // The overall heading appears only when at least one of the lists is non-empty.
      if( nonhandledParams.hasMoreElements() || 
          addedParams.hasMoreElements()      ||
          updateParams.hasMoreElements()     ||
          renameParams.hasMoreElements()     ||
          obsoleteParams.hasMoreElements() )
         {          
            sbuf.append(title4Hd);
            sbuf.append(m_strBundle.getString("INIT_CHANGES_TITLE"));
            sbuf.append(title4HdEnd);
        	sbuf.append("<br>");
        
            if (status == BEFORE_MIGRATION)
            	sbuf.append(m_strBundle.getString("INIT_CHANGES"));
            else
            	sbuf.append(m_strBundle.getString("INIT_CHANGES_DONE"));
            sbuf.append("<br>");
         } 
      
     
      
      if(addedParams.hasMoreElements())
      {
         if (status == BEFORE_MIGRATION) 
            sbuf.append("<b>" + m_strBundle.getString("ADD_PARAMS") + "</b>\n");
         else
             sbuf.append("<b>" + m_strBundle.getString("ADD_PARAMS_DONE") + "</b>\n");
         sbuf.append("<br>");         
         getAddedParameterSummary(addedParams, sbuf);
         sbuf.append("<br>");
      }
      
      if(updateParams.hasMoreElements())
      {
         if (status == BEFORE_MIGRATION)
            sbuf.append("<b>" + m_strBundle.getString("UPDATE_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("UPDATE_PARAMS_DONE") + "</b>\n");
         sbuf.append("<br>");         
         getUpdateParameterSummary(updateParams, sbuf);
         sbuf.append("<br>");
      }
      
      if(renameParams.hasMoreElements())
      {
         if (status == BEFORE_MIGRATION)
            sbuf.append("<b>" + m_strBundle.getString("RENAME_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("RENAME_PARAMS_DONE") + "</b>\n");
         sbuf.append("<br>");              
         getRenameParameterSummary(renameParams, sbuf);
         sbuf.append("<br>");
      }
      
      if(obsoleteParams.hasMoreElements())
      {
         if (status == BEFORE_MIGRATION)
            sbuf.append("<b>" + m_strBundle.getString("OBSOLETE_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("OBSOLETE_PARAMS_DONE") + "</b>\n");
            
         sbuf.append(tableNoBd);
         sbuf.append("<tr>\n");
         sbuf.append(THStyle);
         sbuf.append(m_strBundle.getString("NAME"));
         sbuf.append(THStyleEnd);
         sbuf.append("</tr>\n");         
         while(obsoleteParams.hasMoreElements())
         {
            sbuf.append("<tr>\n");
            sbuf.append(TDStyle);
            sbuf.append((String)obsoleteParams.nextElement());
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");
         }
         sbuf.append(tableBdEnd);
         sbuf.append("<br>");
      }
      
     
      if(nonhandledParams.hasMoreElements())
      {
         if (status == BEFORE_MIGRATION)
            sbuf.append("<b>" + m_strBundle.getString("UNHANDLED_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("UNHANDLED_PARAMS_DONE") + "</b>\n");
            
         sbuf.append("<br>");         
         getNonHandledParameterSummary(nonhandledParams, sbuf);
         sbuf.append("<br>");
      }
      
      return sbuf.toString();
   }	
	
	
	/**
	 * Appends the summary for manual migration components
	 */
	public void appendManualCompSummary(StringBuffer sbuf)
	{
	   // Two-column table of manual components; getManualString falls back to the default manual
	   // text when a component has none.
	   if(m_manualMigration.size() > 0)
	   {
	      sbuf.append("<br><br><font size=+1>" 
	            + m_strBundle.getString("MANUAL_MIGRATION") + "</font>");
	      sbuf.append("<table  WIDTH=\"100%\" NOSAVE >");
	      sbuf.append("<tr>\n");
	      sbuf.append("<td NOWRAP></td> ");
	      sbuf.append("<td NOWRAP></td> ");	        
	      sbuf.append("</tr>\n");
	      sbuf.append("<tr>\n");

	      sbuf.append("<td NOWRAP><b> " + m_strBundle.getString("NAME")
	            + " </b></td>\n");
	      sbuf.append("<td NOWRAP><b> " + m_strBundle.getString("MANUAL_UPG_DETAIL")
	            + " </b></td>\n");

	      sbuf.append("</tr>\n");

	      for(int i = 0; i < m_manualMigration.size(); i++)
	      {
	         sbuf.append("<tr>\n");
	         sbuf.append("<td NOWRAP>  " 
	               + ((Component)m_manualMigration.elementAt(i)).getName() 
	               + " </td>\n");
	         sbuf.append("<td NOWRAP>  "      
	               + getManualString((SubComponent)m_manualMigration.elementAt(i))
	                     + " </td>\n");
	         sbuf.append("</tr>\n");
	      }   
	      sbuf.append("<tr>\n");
	      sbuf.append("<td NOWRAP></td> ");
	      sbuf.append("<td NOWRAP></td> ");	        
	      sbuf.append("</tr>\n");
	      sbuf.append("</table>");
	   }
	}
	
	
	/**
	 * returns the html fragment for the instance and its status
	 */
    private String getInstancesSummary(String dbName)
    {
        // One row per instance from the OPS attributes, with the node name at the same index and
        // ACTIVE or INACTIVE from the cluster utilities; a status error shows a message and counts
        // as inactive.
        StringBuffer sbuf = new StringBuffer();
        
        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("INSTANCE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("NODE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("STATUS"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");
        
        CommonAttributes        commonAttr = getCommonAttributes();
        CommonOPSAttributes     opsAttr    = null;
        ClusterDatabaseUtils    cdbUtils   = null;
        String[]                haInstances;
        String[]                haNodeNames;
        
        // Returns an empty fragment when there are no common or OPS attributes.
        if( commonAttr == null                           ||
            ((opsAttr  = commonAttr.getOPSAttributes())  == null )  )
        {
           return "";
        }
        
        cdbUtils      = opsAttr.getClustdbUtils();
        haInstances   = opsAttr.getInstanceNames();
        haNodeNames   = opsAttr.getNodeNames();
        
        for (int i=0; i<haInstances.length;i++)
        {            
        	sbuf.append(TDStyle);
        	sbuf.append(haInstances[i]);
        	sbuf.append(TDStyleEnd);

        	sbuf.append(TDStyle);
        	sbuf.append(haNodeNames[i]);
        	sbuf.append(TDStyleEnd);
           
            sbuf.append(TDStyle);
            
            boolean status;
        
            try
            {
                status = cdbUtils.isRunning(haInstances[i]);
            }
            catch (DatabaseException e)
            {
                Trace.out(e);                               
                getMessageHandler().showMessage(e.getMessage(), 1);
                status = false;
            }
            
            if (status)
            {
                sbuf.append(m_strBundle.getString("ACTIVE"));
            }                
            else
            {
                sbuf.append(m_strBundle.getString("INACTIVE"));
            }    
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");
        
        }
        sbuf.append(tableBdEnd);
        return(sbuf.toString());        
    }
	
	
   /**
    * This method appends in html format a summary about the added
    * types of parameters in the init.ora
    */
   private void getAddedParameterSummary(Enumeration addedParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");
      
      while(addedParams.hasMoreElements())
      {
         UpdateParameter updateParam = (UpdateParameter)addedParams.nextElement();
         String updateName       = updateParam.getName();
         String updateValue      = updateParam.getValue();
         
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(updateName);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(updateValue);
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");
      }
      
      sbuf.append(tableBdEnd);
   }
   
   /**
    * This method appends in html format a summary about the updated
    * types of parameters in the init.ora
    */
   private void getUpdateParameterSummary(Enumeration updateParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("OLD_VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NEW_VALUE"));
      sbuf.append(TDStyleEnd);
      sbuf.append("</tr>\n");
      
      // The old value comes from the loaded init file; a parameter absent there shows the
      // OLD_VALUE_CONTENT label instead.
      InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
      String oldValue = null;
      String oldUpdateValue = null;
      
      while(updateParams.hasMoreElements())
      {
         UpdateParameter updateParam = (UpdateParameter)updateParams.nextElement();
         String updateName       = updateParam.getName();
         String updateValue      = updateParam.getValue();
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(updateName);
         sbuf.append(TDStyleEnd);
         oldValue = initParamFile.getValue(updateName);
         oldUpdateValue = (oldValue != null) ? oldValue : m_strBundle.getString("OLD_VALUE_CONTENT");
         sbuf.append(TDStyle);
         sbuf.append(oldUpdateValue);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(updateValue);
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");

      }
      sbuf.append(tableBdEnd);
   }
   
   /**
    * This method appends in html format a summary about the renamed
    * types of parameters in the init.ora
    */
   private void getRenameParameterSummary(Enumeration renameParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("OLD_NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NEW_NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");
      
      getInitParamAttributes().getInitParameterFile();
      String value = null;
      
      while(renameParams.hasMoreElements())
      {
         RenameParameter renameParam = (RenameParameter)renameParams.nextElement();
         String oldName = renameParam.getOldName();
         String newName = renameParam.getNewName();
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(oldName);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(newName);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(value);
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");

      }
      sbuf.append(tableBdEnd);
   }
   
   
   /**
    * This method appends in html format a summary about the 
    * nonhandled parameters in the init.ora file
    */
   private void getNonHandledParameterSummary(Enumeration nonhandledParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");
      
      InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
      
      String name = null;
      while(nonhandledParams.hasMoreElements())
      {

         name = (String)nonhandledParams.nextElement();
         
         sbuf.append("<tr>\n");

         // On a cluster local_listener is printed once per instance as "<sid>.local_listener" with
         // that instance's value.
         if (getCommonAttributes().isOPS()
             && (name.equalsIgnoreCase("local_listener")))
         {
             CommonOPSAttributes opsAtr;
             opsAtr = getCommonAttributes().getOPSAttributes();
             String[] sids  = opsAtr.getInstanceNames();
             
             for (int i = 0; i < sids.length; i++)
             {

                 sbuf.append(TDStyle);
                 sbuf.append(sids[i] + "." + name);
                 sbuf.append(TDStyleEnd);
                 sbuf.append(TDStyle);
                 sbuf.append(initParamFile.getValue(sids[i], name));
                 sbuf.append(TDStyleEnd);
             }
         }
         else
         {
             sbuf.append(TDStyle);
             sbuf.append(name);
             sbuf.append(TDStyleEnd);
             sbuf.append(TDStyle);
             sbuf.append(initParamFile.getValue(name));
             sbuf.append(TDStyleEnd);
         }
         
         sbuf.append("</tr>");
         
      }
      
      sbuf.append(tableBdEnd);
   }
    
    /**
     * build a html fragment to summarize services 
     */
    public String getServicesSummary(String dbName)
    {
    
        StringBuffer sbuf = new StringBuffer();
        
        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("SERVICE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("PREFERRED_INSTANCE"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("AVAILABLE_INSTANCE"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("TAF_POLICY"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");
        
        // Four columns: service name, preferred and available instances (comma-separated), and TAF
        // policy.
        HAService[] haServices = getServices(dbName);
        for(int i = 0; i < haServices.length ; i++)
        {                
            sbuf.append("<tr>\n");
            // 1: preferred instances, 2: available instances
            String[] prefInstances = haServices[i].getInstances(1);
            String[] availInstances = haServices[i].getInstances(2);
            
            sbuf.append(TDStyle);
            sbuf.append(haServices[i].getName());
            sbuf.append(TDStyleEnd);
            sbuf.append(TDStyle);

            for(int k = 0; k < prefInstances.length; k++ )
            {
               if(k != 0)
               {
                  sbuf.append(", ");
               }
               sbuf.append( prefInstances[k] );               
            } 
            sbuf.append(TDStyleEnd);
            sbuf.append(TDStyle);
        
            for(int k = 0; k < availInstances.length; k++)
            {
               if(k != 0)
               {
                  sbuf.append(", ");
               }
               sbuf.append(availInstances[k]);          
            }
            sbuf.append(TDStyleEnd);                    
            
            // TAF codes 10, 20 and 30 print NONE, BASIC and PRECONNECT; any other value leaves the
            // cell empty.
            int taf = haServices[i].getTAF();
            sbuf.append(TDStyle);
            if(taf == 10)
            {
            	sbuf.append(m_strBundle.getString("NONE"));
            }
            else if( taf == 20)
            {
            	sbuf.append(m_strBundle.getString("BASIC"));
            }
            else if( taf == 30)
            {
            	sbuf.append(m_strBundle.getString("PRECONNECT"));
        	}
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");                    
        }  
        
        sbuf.append(tableBdEnd);
        return sbuf.toString();
    }

   private String getVIPSummary()
   {
      String title2Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#cccc99\" SIZE=\"2\">";
      String title2HdEnd = "</FONT>";
      String title2Data = "<FONT FACE=\"ARIAL\" COLOR=\"#f7f7e7\" SIZE=\"2\">";
      String title2DataEnd = "</FONT>";
      String title3Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"3\">";
      String title3HdEnd = "</FONT>";
      StringBuffer sbuf = new StringBuffer();
      CommonAttributes commonAttr = getCommonAttributes();
      CommonOPSAttributes opsAttr = null;
      // Shows the cluster alias VIP where supported, then one row per node that needs a VIP. Each
      // address and netmask is read from the registry; when that throws, the values entered
      // through HAVirtualIP are used and set on the registry utilities, so building the summary
      // also records them.
      HAVirtualIP haVIP = getHAVirtualIP();
      if (commonAttr == null)
      {
         return "";
      }
      // Get the ops attributes 
      opsAttr = commonAttr.getOPSAttributes();
      if (opsAttr == null)
      {
         return "";
      }
      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
      String gdbName = commonAttr.getGDBName();
      if (getClusterUtils().isClusterAliasSupported())
        {
           Trace.out("Printing IP/Netmask set for database cluster alias");
           sbuf.append("<p>");
           sbuf.append(title3Hd);
           sbuf.append("<b>");
           sbuf.append(m_strBundle.getString("VIRTUAL_IP_FOR_DBCLUA") + ":" );
           sbuf.append("</b>");
           sbuf.append(title3HdEnd);
           sbuf.append("<br>");
           sbuf.append(title2Hd);
           sbuf.append("<b>");
           sbuf.append(m_strBundle.getString("IP_ADDRESS") + "  : ");
           sbuf.append("</b>");
           sbuf.append (title2HdEnd );
           String ipAddress;
           String ipNetmask;
           try
           {
              ipAddress = cdbUtils.getVipName(gdbName);
              ipNetmask = cdbUtils.getIPNetmask(ipAddress);
           }
           catch(VirtualIPException e)
           {
              Trace.out("Error getting virtual ip address used" );
              Trace.out("Setting IP/Netmask for database cluster alias");
              ipAddress = haVIP.getIPAddress(gdbName);
              ipNetmask = haVIP.getIPNetmask(ipAddress);
              cdbUtils.setVipName(gdbName, ipAddress, ipNetmask);
           }
           sbuf.append(ipAddress );
           sbuf.append("<br>");
           sbuf.append(title2Hd);
           sbuf.append("<b>" );
           sbuf.append(m_strBundle.getString("IP_NETMASK") + ": ");
           sbuf.append("</b>");
           sbuf.append(title2HdEnd);
           sbuf.append(ipNetmask  );
           sbuf.append( "<br>");
           sbuf.append("</p>");
        }
      String[] haNodeNames = opsAttr.getNodesForVipInput();

      if (haNodeNames != null && haNodeNames.length > 0)
      {
         sbuf.append("<p>");
         sbuf.append(title3Hd);
         sbuf.append( "<b>");
         sbuf.append( m_strBundle.getString("VIRTUAL_IP_FOR_DBCLUA") + ":");
         sbuf.append("</b>" );
         sbuf.append(title3HdEnd);
         sbuf.append("<br><br>");
         sbuf.append(tableNoBd);
         sbuf.append( "<tr>\n" );
         sbuf.append( THStyle );

         sbuf.append(m_strBundle.getString("NODE_NAME"));
         sbuf.append(THStyleEnd);

         sbuf.append(THStyle);
         sbuf.append( m_strBundle.getString("IP_ADDRESS") );
         sbuf.append(THStyleEnd);

         sbuf.append(THStyle) ;
         sbuf.append( m_strBundle.getString("IP_NETMASK"));
         sbuf.append(THStyleEnd );
         sbuf.append("</tr>\n");

         for (int i =0; i< haNodeNames.length;i++)
         {
            sbuf.append( TDStyle) ;
            sbuf.append( haNodeNames[i] );
            sbuf.append( TDStyleEnd );

            sbuf.append( TDStyle);
            String ipAddress;
            String ipNetmask;
            try
            {
               ipAddress = cdbUtils.getVipName(haNodeNames[i]);
               ipNetmask = cdbUtils.getIPNetmask(ipAddress);
            }
            catch(VirtualIPException e)
            {
               Trace.out("Error getting virtual ip address used" );
               Trace.out("Setting IP/Netmask for node:" + haNodeNames[i]);
               ipAddress = haVIP.getIPAddress(haNodeNames[i]);
               ipNetmask = haVIP.getIPNetmask(ipAddress);
               cdbUtils.setVipName(haNodeNames[i], ipAddress, ipNetmask);
            }
            sbuf.append(ipAddress);
            sbuf.append(TDStyleEnd ) ;
            sbuf.append(TDStyle );
            sbuf.append(ipNetmask );
            sbuf.append( TDStyleEnd );
            sbuf.append("</tr>");
         }
         sbuf.append(tableBdEnd );
         sbuf.append("</p>");
      }

      return sbuf.toString();
   }

  /**
   * Space checks before the steps run. With detailed script logging, 70 MB must be free in the
   * logging folder and is added to the cumulative requirement, which is then compared with free
   * space. A free space of 0 passes both tests. The descriptor's resource check follows; in these
   * dialogs result 3 stops.
   */
  public boolean validate()
  {
     if (System.getProperty("DETAILED_SCRIPT_LOG") != null)
     {
        OsUtils osUtil = OsUtilsBase.getOsUtils();
        long freeDiskSpace = 0;
        try {
           freeDiskSpace = osUtil.getFreeDiskSpaceInKB(getLoggingFolder(),true);
           // The free space comes in kilobytes; dividing by 1024 gives megabytes. 51200 KB is 50
           // MB, which fails the 70 MB check.
           freeDiskSpace = freeDiskSpace / 1024; //convert to MB
           //check if we have space for the detailed script logging folder
          if (getLoggingFolder() != null)
          {
            if (freeDiskSpace < 70 && freeDiskSpace != 0)
            {
               Trace.out( "User does not have 70MB of free disk space for log files");
               getMessageHandler().showMessage(m_msgBundle.getString( "INSUFFICEINT_SPACE_FOR_LOGFILES" ),  2);
               return false;
            }
            // Adds 70 to the running total rather than setting it.
            setCumulativeSpaceRequired(70);
          }
           // now calculate total disk space and check
           if (freeDiskSpace <  getCumulativeSpaceRequired() && freeDiskSpace != 0)
           {
              String[] msgs = new String[2];
              msgs[0] = new Long(freeDiskSpace).toString();
              msgs[1] = new Long(getCumulativeSpaceRequired()).toString();
              String errorMessg = MessageFormat.format(m_msgBundle.getString("INSUFFICEINT_SPACE_FOR_UPGRADE"), msgs);
              Trace.out("freeDiskSpace(MB):=" + freeDiskSpace + " is less than the cumulativeSpaceRequired(MB):="+msgs[1]);
              int result = getMessageHandler().showMessage(errorMessg, 2, 2, 3);
              if (result != 3)
              {
                return true;
              }
              return false;
           }
        }
        catch (Exception e)
        {
          Trace.out(e);
          getMessageHandler().showMessage( e.getMessage(),  2);
          return false;
        }
     }
    try {
      String errMessg = null;
      // No resource object, a null validation message, or a dialog answer other than 3 each lead
      // to true.
      if (m_migSysResource == null ||
        (errMessg = m_migSysResource.validate(this)) == null ||
        getMessageHandler().showMessage( errMessg,  2, 2, 3) != 3)
        return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      getMessageHandler().showMessage( e.getMessage(),  2);
    }
    return false;
  }
 /**
   * Perform any actions needed before performing the upgrade or migration
   */
  protected final boolean setUpForOperation()
  {
    // Creates every folder the upgrade writes to, locally and on remote nodes when not shared,
    // then writes UpgradeResults.html with the before-upgrade summary. Runs after
    // obtainDatabaseInformation, whose update list and '?' parameters it reads. Returns false at
    // the first folder that cannot be made.
    Trace.out("setUpForOperation: ");

    String[] destParams = new String[] {"background_dump_dest",
      "core_dump_dest",
      "user_dump_dest",
      "db_recovery_file_dest"};

    //Set up dirs
    Vector dirList = new Vector();
    String path = getLoggingFolder();
    Trace.out("path:=" + path);
    dirList.addElement(path);

    // The four dump and recovery destinations are added to the names found earlier; equal paths
    // are dropped below through the contains test.
    for(int i=0;i<destParams.length;i++)
      m_createDirParams.addElement(destParams[i]);

    //do not create any dirs from init param values for ASM
    InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
    // In ASM-only mode no folders are created from parameter values.
    if (!isModeSet(DB_UPGRADE_MODE))
    {
      Trace.out("do not create any dirs from init param values for ASM");
      m_createDirParams.removeAllElements();
    }

    for (int i=0;i<m_createDirParams.size();i++)
    {
      String paramName  = (String)m_createDirParams.elementAt(i);
      String paramValue = null;
      Trace.out("param =" + paramName);
      // First check the update parameters
      Enumeration updateParams = m_database.getUpdateParameters();
      while(updateParams.hasMoreElements())
      {
        UpdateParameter updateParam = (UpdateParameter)updateParams.nextElement();
        String updateName = updateParam.getName();
        if (updateName.equalsIgnoreCase(paramName))
        {
          paramValue = updateParam.getValue();
          Trace.out("update param value =" + paramValue);
          break;
        }
      }

      // Don't check list of deleted parameters !

      // Check list of added parameters
      Enumeration addedParams = m_database.getAddedParameters();
      while(addedParams.hasMoreElements())
      {
        UpdateParameter addedParam = (UpdateParameter)addedParams.nextElement();
        String addParamName = addedParam.getName();
        if (addParamName.equalsIgnoreCase(paramName))
        {
          paramValue = addedParam.getValue();
          Trace.out("add param value =" + paramValue);
          break;
        }
      }
      // If not found, check the init param file
      if (paramValue == null && initParamFile != null)
      {
        Trace.out("W::paramValue:=" + paramValue);
        paramValue = initParamFile.getValue(paramName);
        Trace.out("W::paramValue:=" + paramValue);
        // Values mentioning archive are reduced to their destination path by
        // getArchDestinationFromParam.
        if (paramValue != null && paramValue.indexOf("archive") != -1)
        {
          paramValue = InitParamAttributes.getArchDestinationFromParam(paramValue);
          Trace.out("W::paramValue:=" + paramValue);
        }
        int index = -1;
        if (paramValue != null && (index = paramValue.indexOf("?")) != -1)
        {
          Trace.out("W::index:=" + index);
          String subString = paramValue.substring(index + 1);
          Trace.out("W::subString:=" + subString);
          // '?' and the text before it become the new Oracle home. Example: "?/rdbms/audit" gives
          // "<new home>/rdbms/audit".
          paramValue = getNewOracleHome() + subString;
        }
        else
        {
           Trace.out("W::*** no ? found in param");
        }
        Trace.out("W:: init value =" + paramValue);
      }

      // If value returned convert to a standard path
      if (paramValue != null)
      {
        File dir = new File(paramValue);
        // File.getPath normalises separators so equal folders compare equal in contains.
        path = dir.getPath();
        //if dir list does not already contain the path add it
        if (!dirList.contains(path))
        {
          Trace.out("create dir for param =" + paramName + " dir=" + path);
          dirList.addElement(path);
        }
      }
    }

    //Add the dp dump folder
    path = getCommonAttributes().getDPDumpFolder();
    Trace.out("dpDumpFolder = " + path);
    if (!dirList.contains(path))
    {
      dirList.addElement(path);
    }

    //If RAC database add the hdump dir
    boolean isOPS = getCommonAttributes().isOPS();
    Trace.out("isOPS = " + isOPS);
    if (isOPS)
    {
      Trace.out("To create a dump directory (hdump) for HA");
      path = getCommonAttributes().getHADumpFolder();
      Trace.out("haDumpFolder = " + path);
      //if dir list does not already contain the path add it
      if (!dirList.contains(path ))
      {
        dirList.addElement(path);
      }
    }

    //check for any dirs that are on ASM
    Vector tmpDirs = new Vector();
    // Paths starting with '+' name disk groups, not folders, and are dropped.
    for (int i=0;i<dirList.size();i++)
    {
      String dirToCreate  = (String)dirList.elementAt(i);
      if (CompManager.isFileOnASM(dirToCreate))
      {
        Trace.out("do not create any dirs from init param values for ASM:"+dirToCreate);
      }
      else
      {
        tmpDirs.addElement(dirToCreate);
      }
    }

    dirList = tmpDirs;

    //Create the dirs
    for (int i=0;i<dirList.size();i++)
    {
      String dirToCreate  = (String)dirList.elementAt(i);
      File dir = new File(dirToCreate);
      Trace.out("isDierctory dir=" + dir);
      if (!dir.isDirectory())
      {
        Trace.out("Create dir=" + dir);
        if (!dir.mkdirs())
        {
          String[] values = new String[1];
          values[0] = dir.getPath();
          getMessageHandler().showMessage( MessageFormat.format( m_msgBundle.getString("DIR_CREATE_ERROR"), values));
          return false;
        }
        // set permission
        if (OsUtilsBase.isWindows() && !isOPS)
        {
          // On Windows single instance each newly created folder gets admin permissions.
          OsUtils osUtils = OsUtilsBase.getOsUtils();
          osUtils.setAdminPermissions((String)dirList.elementAt(i));
        }
      }
    }

    if(isOPS)
    {
      Trace.out("Create dir on remote nodes");
      String dirName = null;
      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

      //Node names and remote node names come from the OPS attributes
      CommonAttributes commonAttr = getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      String[] nodeNames = opsAttr.getNodeNames();

      String[] remoteNodeNames = null;
      remoteNodeNames = opsAttr.getRemoteNodeNames();

      if ((remoteNodeNames == null) || (remoteNodeNames.length == 0))
      {
        remoteNodeNames = new String[0];
      }
    
      Trace.out("remoteNodeNames.length = " + remoteNodeNames.length);
     
      for (int i=0;i<dirList.size();i++)
      {
        dirName = (String)dirList.elementAt(i);
        //If dir is shared don't bother creating on remote node.
        if (!ClusterUtils.isShared(dirName, nodeNames))
        {
          // Folders shared across all nodes are made once locally; others are created on each
          // remote node, and any failure stops with its message.
          for (int j=0;j<remoteNodeNames.length;j++)
          {
            Trace.out("Create dir=" + dirName + " on node " + remoteNodeNames[j]);

            try
            {
              osUtilsOPS.createDirectory(remoteNodeNames[j], dirName);
            }
            catch(ClusterException e)
            {
              Trace.out(e.getMessage());
              getMessageHandler().showMessage(e.getMessage());
              return false;
            }
          }
        }
      }
    }

    //Create the summary file
    Trace.out("Creating Summary log file");
    try
    {
     // try  to create summary log file
     try
      {
        // The summary file is opened without append and the before-upgrade summary written; an
        // IOException lets the user continue (any result but 5) or stop.
        LogFileMgr logFileMgr = LogFileMgr.getLogFileMgr();
        logFileMgr.initSummaryFile(getLoggingFolder()
          + FILE_SEPARATOR + "UpgradeResults.html", false);
        // Output the current status to summary.html
        logFileMgr.writeToSummary(getSummaryText(BEFORE_MIGRATION));
      }
      catch(IOException e)
      {
       // let the user decide whether to cancel the operation
        String[] msgs = new String[1];
        msgs[0] = LogFileMgr.getLogFileMgr().getSummaryFile();
        int  ret = getMessageHandler().showMessage(e.getMessage() + "\n\n" +
          MessageFormat.format(m_msgBundle.getString("CANNOT_CREATE_SUMMARY_LOG"), msgs),
          1, 3, 5);
        if(ret == 5)
          return false;
      }

    }
    catch(Exception e)
    {
      e.printStackTrace();
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage());
      return false;
    }

    Trace.out("Everything OK in setUpForOperation");
    return true;
  }


  /**
   * Sets the progress title and message from database or ASM details, then runs the steps through
   * runMode. Message arguments are name, source version, source home, target version and target
   * home.
   */
  public final boolean executeSteps(StepProgressor progressor)
  {
    String[] msgs = new String[5];
    String operationMessg = null;
    String operationName = null;
    if (isModeSet(DB_UPGRADE_MODE))
    {
      msgs[0] = getCommonAttributes().getDBName();
      msgs[1] = getDatabase().getDBVersion();
      msgs[2] = getCommonAttributes().getOracleHome();
      msgs[3] = getCurrentOracleVersion();
      msgs[4] = getNewOracleHome();
      operationName = m_msgBundle.getString("MIGRATION_OPERATION_NAME");
      operationMessg = MessageFormat.format(m_msgBundle.getString("MIGRATION_OPERATION_MESSAGE"), msgs);
    }
    else
    {
      ASMInstance asmInstance = ASMInstance.getInstance(this);
      msgs[0] = asmInstance.getDBUniqueName();
      msgs[1] = asmInstance.getASMVersion();
      msgs[2] = asmInstance.getASMSourceOracleHome();
      msgs[3] = getCurrentOracleVersion();
      msgs[4] = getNewOracleHome();
      operationName = m_msgBundle.getString("ASM_MIGRATION_OPERATION_NAME");
      operationMessg = MessageFormat.format(m_msgBundle.getString("ASM_MIGRATION_OPERATION_MESSAGE"), msgs);
    }
    progressor.setOperationMessage(operationMessg);
    progressor.setOperationName(operationName);
    return runMode(progressor, true);
  }

  public void cleanup()
  {
    if (m_database != null)
      m_database.cleanUp();
  }

  public String getNewOracleHome()
  {
    return m_newOracleHome;
  }

  public MigSystemResource getMigSystemResource()
  {
    return m_migSysResource;
  }

  public String[] getUpgradeTime()
  {
    return m_upgradeTime;
  }

  public MigSettings getMigSettings()
  {
    // Built once from the two flags; later flag changes do not reach the cached object.
    if (m_migSettings == null)
      m_migSettings = new MigSettings(m_disableArchiveLogMode, m_bLockNewUsers);
    return m_migSettings;
  }

  public String getScriptName()
  {
    return null;
  }

  public String[] getCustomScripts()
  {
    return m_cmdArgs.m_scripts;
  }

  public String getLoggingFolder()
  {
    return m_logDir;
  }

  public String getDatabaseBaseDir()
  {
    return m_databaseBaseDir;
  }

  /**
   * A non-blank command-line location wins; otherwise <ORACLE_BASE of the new home>/admin/<db
   * name>/backup.
   */
  public String getDefaultBackupDir()
  {
    String bkupLocation = null;
    // if user provided backup location use that....else get the default
    if ( m_cmdArgs.m_backupLocation != null && !m_cmdArgs.m_backupLocation.trim().equals(""))
    {
      bkupLocation = m_cmdArgs.m_backupLocation;
    }
    else
    {
      // Generate default backuplocation based on ORACLE_BASE
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      String baseDir = osUtils.getOracleBase( getNewOracleHome() ) + FILE_SEPARATOR + "admin" +
                        FILE_SEPARATOR + getDatabase().getDBName() ;
      bkupLocation = baseDir + FILE_SEPARATOR + "backup";
    }
    return bkupLocation;
  }

  /**
   * Creates dir, or a uniquely named sibling when dir already exists, and returns the path
   * actually created, so an existing folder from an earlier run is never reused. Null input or a
   * failed mkdirs returns null.
   */
  private static String createUniqueDirs(String dir)
  {
    Trace.out("create createUniqueDirs logging folder=" + dir);
    if (dir == null)
      return dir;
    File logDirFile = new File(dir);
    //if the folder exists then switch to a unique folder name
    if (logDirFile.isDirectory())
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      dir = osUtils.getUniqueFileName(dir);
      Trace.out("create createUniqueDirs logging folder=" + dir);
      logDirFile = new File(dir);
    }
    // create the folder
    if (!logDirFile.isDirectory())
    {
      if (!logDirFile.mkdirs())
      {
        Trace.out("create FAILED for folder=" + dir);
        return null;
      }
    }
    Trace.out("create SUCCESS for folder=" + dir);
    return dir;
  }

   
   
   /**
    * Points logging at <new home>/cfgtoollogs/dbua/<name>/upgrade (made unique), falling back to
    * <current log folder>/<name> when creation fails; on a cluster without shared storage the
    * folder is recreated on each remote node. A null name changes nothing but re-applies
    * setLoggings.
    */
   private void setLoggingDirForDB(String p_dbName)
   {
     BackendResource.getBackendResource().getMessageResource();
     Trace.out("Create logging folder for database=" + p_dbName);
     if (p_dbName != null)
     {
       // we need to create logging folder
       OsUtils osUtils = OsUtilsBase.getOsUtils();
       String logDirName = getNewOracleHome()+FILE_SEPARATOR+"cfgtoollogs/dbua"+
           FILE_SEPARATOR+p_dbName+FILE_SEPARATOR+"upgrade";

       //create unique dirs
       String lName = createUniqueDirs(logDirName);
       if(lName == null)
       {
         // The fallback path is not created here.
         m_databaseBaseDir = m_logDir + FILE_SEPARATOR + p_dbName;
       }
       else
       {
         m_databaseBaseDir = lName;
       }
       //reset logging dir
       m_logDir = m_databaseBaseDir;
       // in case of OPS, we need to check if the cluster file system is shared across all nodes
       if (getCommonAttributes().isOPS())
       {
         if (!ClusterUtils.isShared(m_databaseBaseDir, getCommonAttributes().getOPSAttributes().getNodeNames()))
         {
           // we need to create logging folder on all the remote nodes
           String[] remoteNodeNames = getCommonAttributes().getOPSAttributes().getRemoteNodeNames();
           if (remoteNodeNames.length != 0)
           {
             Trace.out("create logging dir on remote nodes");
             // Remote copies are deleted before being recreated; an error on one node is traced
             // and the other nodes still get their folder.
             OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
             // first we need to delete the old logging folders
             osUtilsOPS.deleteDirectory(remoteNodeNames, m_databaseBaseDir, true);
             // then we create a new logging folder again
             for (int i=0 ; i<remoteNodeNames.length; i++)
             {
               try{
                 osUtilsOPS.createDirectory(remoteNodeNames[i], m_databaseBaseDir);
               }
               catch(ClusterException e)
               {
                 Trace.out(e.getMessage());
               }
             }
           }
         }
       }
       if (OsUtilsBase.isWindows() && !getCommonAttributes().isOPS())
       {
         osUtils.setAdminPermissions(m_databaseBaseDir);
       }
     }
     // setLoggings runs again so sqls.log and trace.log move into the new folder.
     setLoggings();
   }

   /**
    * Orders the steps: backup (only with a location), pre-upgrade, one step per component needing
    * migration, EM repository, post-upgrade, custom scripts, ASM upgrade, EM configuration, and
    * always the summary last. In silent reruns backup, pre-upgrade and component steps are left
    * out, the script having run already.
    */
   public Step[] getSteps()  throws StepCreationException
   {
     getCommonAttributes();
   
     Vector stepList = new Vector(m_needMigration.size()+5);
         
     //make a list of steps and than finally convert it into the array and return it
     if (isModeSet(DB_UPGRADE_MODE))
     { 
       if (!isUpgradeRerun() || !isSilentMode())
       {        
         String bkupLocation = getDatabase().getBackupLocation();
         if (bkupLocation != null && !bkupLocation.trim().equals(""))
         {
           stepList.addElement(StepFactory.getStep(DBMAStepID.BACKUP));
         }
         stepList.addElement(StepFactory.getStep(DBMAStepID.PRE_MIG));
     
         // each component that needs migration is a step of its own
         for(int i=0; i< m_needMigration.size(); i++)
         {
            stepList.addElement(m_needMigration.elementAt(i));
         }
       }
   
       /* If EM configuration is selected and no EM repository is present yet, a step
        * for EM Repository creation is added before PostMigration. */
       Step noProgressStep = null;
       if(getCommonAttributes().isEMConfigSelected() && !getCommonAttributes().isEMRepAlreadyPresent())
       {
         stepList.addElement(StepFactory.getStep(DBMAStepID.EM_REPOSITORY));
         noProgressStep = StepFactory.getStep(DBMAStepID.EM_REPOSITORY);
       }
       
       stepList.addElement(StepFactory.getStep(DBMAStepID.POST_MIG)); 
       
       if (noProgressStep == null)
         noProgressStep = StepFactory.getStep(DBMAStepID.POST_MIG);
       
       if (m_cmdArgs.m_scripts != null && m_cmdArgs.m_scripts.length > 0)
       {
         stepList.addElement(StepFactory.getStep(DBMAStepID.CUSTOM_SCRIPT));
       }
            
       noProgressStep.turnOffStepProgress();
     }
   
     if (isModeSet(ASM_UPGRADE_MODE))
     {
       Trace.out("Add upgrade asm step in the list of steps");
       // this single step will do everything
       // we don't need to run any SQLs in this mode
       setIsSqlIntReq(false);
       stepList.addElement(StepFactory.getStep(DBMAStepID.UPGRADE_ASM));
     }
     
     /* An EM configuration step is added when EM configuration is selected or
      * EM was already configured. */
     if(isModeSet(DB_UPGRADE_MODE) 
         && (getCommonAttributes().isEMConfigSelected() || getCommonAttributes().isOldEMConfigured()))
     {
       stepList.addElement(StepFactory.getStep(DBMAStepID.EM_CONFIGURATION));
     }
           
     /* GenerateSummary step is always included. */
     stepList.addElement(StepFactory.getStep(DBMAStepID.GENERATE_SUMMARY));
     
     Step[] steps = new Step[stepList.size()];
     stepList.copyInto(steps);
     return steps;
   }
   
   public void resetStepSQLInterface() throws IOException
   {
     if (isModeSet(DB_UPGRADE_MODE))
     {
       getDatabase().resetStepSQLInterface();
     }
   }

   public StepSQLInterface getStepSQLInterface() throws IOException
   {
     // Outside database mode there is no SQL interface and null is returned; otherwise it gets the
     // step error handler.
     StepSQLInterface sqlIinterface = null;
     if(isModeSet(DB_UPGRADE_MODE))
     {
	   sqlIinterface = getDatabase().getStepSQLInterface();
     }
     if (sqlIinterface != null)
       sqlIinterface.setSQLErrorHandler(getStepErrorHandler());
     return sqlIinterface;
   }

   public void setExitStatus(int status)   {m_exitStatus = status;}
   public int getExitStatus()              {return m_exitStatus;} 
   
   public String getCurrentOracleVersion()        { return  m_currOracleVersion;}
   /**
    * Checks local space for the backup, then adds the backup size in megabytes to the cumulative
    * requirement that validate checks. 2147483648 bytes adds 2048.
    */
   public boolean hasSpaceForBackup()
   {
     // check for space to perform backup on local node
     BackupDatabase bkup = new BackupDatabase(this);
     if ( !bkup.hasSpaceForBackup() )
     {
       bkup.insufficientSpaceErrMessage(getMessageHandler());
       return false;
     }
     
     // pre-migration backup space required in bytes
     long longValue = m_database.getBackupSpaceNeeded();
     // convert the longValue to MB
     longValue = longValue / 1024 /1024;
     setCumulativeSpaceRequired(longValue);
   
     return true;
   }

   /**
    * If a local listener is needed for the listeners to update, local_listener
    * is set to the value of the init parameter. Else, a local_listener entry
    * present in the init parameter file is marked as not handled.
    */
   public void setListenersToUpdate(String[] listeners)
   {
     super.setListenersToUpdate(listeners);
   
     // Before a Database exists only the listener list is stored.
     if (m_database != null)
     {
       if (getNetworkUtil().needLocalListener(m_updateListeners))
       {
         DBParameter param = getInitParamAttributes().getDBParameter("local_listener");
         UpdateParameter updateParam = new UpdateParameter("local_listener", param.getStringValue(),
         	                                                UpdateParameter.STRING_TYPE, UpdateParameter.SET_THIS);
         m_database.setUpdateParameter(updateParam);
       }
       else
       {
         InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
         if (initParamFile.getValue("local_listener") != null)
           // local_listener is specified in init<sid>.ora, but we can ignore it
           m_database.setNonhandledParameter("local_listener");
       }
        
     }

   }
   
   /**
    * Get MigParameter array of manual 
    * migration required.
    */
   public MigParameter[] getMigParams() {return m_migParams;}

   /**
    * Get Enumerated elements of Components which are
    * to be upgraded manually.
    */
   public Enumeration getManualUpgradableComps() {return m_manualMigration.elements();}
   
   /**
    * Get String of manual required for upgrade
    */
   public String getManualString(SubComponent comp)
   {
     String manual = comp.getManual();
     if (manual == null)
     {
       manual = m_strBundle.getString("DEFAULT_MIGRATION_MANUAL_DOC");
     }
     return manual;
   }

   
   public boolean isAnyCompSkipped()
   {
     Trace.out("inside isAnyCompSkipped");
     // True as soon as one component needing migration reports its step as skipped.
     boolean bAnySkip = false;
     Component comp = null;
     for(int i=0;i<m_needMigration.size();i++)
     {
       comp = (Component)m_needMigration.elementAt(i);
       Trace.out("comp : " + (i+1) + " = " + comp.getName());
       if(comp.isStepSkipped())
       {
         bAnySkip = true;
         break;
       }
     }
   
     return bAnySkip;
   }
   
   /**
    * This method takes array of "name|status" entries and for each
    * matching migrating component sets its upgrade status to 0
    * if the status starts with NO or OPTION, else to 1.
    **/
    
   public void setCompStatusFail(String[] compIDs)
   {
     Component comp = null;
     // size will be less but then its the exactly valid size
     m_needMigration.trimToSize();
     String name = null;
     String status = null;
     for(int i=0; i< compIDs.length; i++)
     {
       // Each entry has the form "name|status".
       StringTokenizer strTok = new StringTokenizer(compIDs[i],"|");
       while(strTok.hasMoreTokens())
       {
         name = strTok.nextToken().trim();
         status = strTok.nextToken().trim();
       }
          
       Trace.out("Set Upgrade Status as :="+status+"for comp:= "+name);
   	   
       // resetting to 0 if user doesn't intends to upgrade it.
       for(int j=0; j< m_needMigration.size(); j++)
       {
          comp = (Component)m_needMigration.elementAt(j);
          if( null != comp )
          {
            if( comp.getComponentID().trim().equalsIgnoreCase(name) )
            {
              Trace.out("Set Upgrade Status as :="+status+"for non VALID comp:= "+name);
              // Statuses starting with OPTION or NO mark the component skipped, any other status
              // failed; IDs match trimmed and case-insensitively, and only the first match
              // changes.
              if ( status.startsWith("OPTION") == true ||
                   status.startsWith("NO") == true
           	     )
              {
                comp.setUpgradeStatus(SummarizableStep.SKIPPED);
              }
              else
              {
   		   	    comp.setUpgradeStatus(SummarizableStep.FAILED);
              }
              break;
            }
          }
       }
     }

   }
   
   /**
    * This method gets the supported versions
    **/
   public String getSupportedVersions()
   {
     // Supported versions come from the first server component; null when there is none.
     for(int i=0;i<m_nonSubComponents.length;i++)
     {
      if(m_nonSubComponents[i].getType() == SubComponent.SERVER_COMP )
       return m_nonSubComponents[i].getSupportedVers().toVersionMsg();
     }
   
     return null;
   }
   
   /**
    * This method gets the supported versions msg for display
    **/
   public String getSupportedVersionsMsg()
   {
     String[] msgs = new String[1];
     msgs[0] = getSupportedVersions();
     return MessageFormat.format(m_msgBundle.getString("SUPPORTED_DB_VERSIONS"),
                                 msgs);
   }
   
   public void setLoggings()
   {
     // Applies the command-line logging flags process-wide: SQL logging through the SQL_LOG_FILE
     // system property, tracing through Trace, both pointing into the current logging folder.
     Properties prop = System.getProperties();
   
     if (m_cmdArgs.m_SQLLogging)
     {
       // file for logging the executed SQLs
       prop.put("SQL_LOG_FILE", getLoggingFolder()+ FILE_SEPARATOR +"sqls.log");
     }
     else 
     {
       prop.remove("SQL_LOG_FILE");
     }
   
     if (m_cmdArgs.m_traceLogging)
     {
       String logFileName = getLoggingFolder() + FILE_SEPARATOR + "trace.log";
       /* enabling the trace logging to file */
       Trace.enableLogging(logFileName);
       // enable trace
       Trace.traceEnabled(true);
       Trace.enableDebugTracing();         
     }
     else
     {
       Trace.traceEnabled(false);
     }
     
     // need to putback the properties
     System.setProperties(prop);
   }
   
   /**
    * Returns HA Component Manager for this database. 
    * We need to intialize HACompManager for the existing database
    * @return the HA Component Manager
    */
   public HACompManager getHACompManager(){
     // Created on first use when initialize did not create one.
     if(m_haCompManager==null)
       m_haCompManager = new HACompManager(this);
     return m_haCompManager;      
   }


   /**
    * Returns if the Database has RAC on Guard1 Configuration or not
    * @return boolean
    */
   public boolean isRACGuardOne()
   {
     getCommonAttributes().getDBName();
     if ( m_haCompManager.getDatabaseType() == HACompManager.RAC_GUARD_ONE)
       return true;
     else
       return false;
  }


  /**
   * Prepares a cluster database once (guarded by the HA check flag): refuses parallel-server style
   * databases, loads cluster parameters, completes the instance list, checks the spfile,
   * classifies the database, validates VIPs and adds it to the cluster registry. Each call then
   * checks GSD for pre-10g sources, reloads the registry entry in the source version's format and
   * starts the database or stopped instances.
   */
  public boolean setHADatabaseInformation()
  {
    Trace.out("Getting HA database information");

    CommonAttributes  commonAttr = getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    InitParamAttributes initAttr = getInitParamAttributes();


    String dbName = commonAttr.getDBName();
    commonAttr.getSID();
    DBParameter parameter = null;
    HASQLCommands haSQLCommands = new HASQLCommands(this);
    boolean bOPSDatabase = false;

    Trace.out("Checking the database parameters ....");

    if (!m_haCompManager.isHACheckDone())
    {
      Trace.out("Loading all the database parameters");

      // Parallel-server style databases are refused with a message, so bOPSDatabase is false for
      // the rest of the method.
      if (haSQLCommands.isOPSDatabase())
      {
        m_haCompManager.setOPSDatabase(true);
        bOPSDatabase = true;
      }

      if (bOPSDatabase)
      {
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat.format(m_msgBundle.getString("RAC_VERSION_NOT_SUPPORTED"), new String[]{
          m_database.getDBVersion()}), 2);
        WaitDialogAlertHelper.displayMessage(waitDlg);
        Trace.out("Database is RAC with version 8, not supported");
        return false;
      }

     if (!haSQLCommands.loadDatabaseParams(bOPSDatabase))
      return false;

      // this value will be used not just for number of active
      // instances, but also later in the method

      int nTotalInstances = 0;
      String paralllel_param = null;

      // The instance count comes from parallel_server_instances or cluster_database_instances; a
      // non-numeric value stops without a message.
      if (bOPSDatabase)
        paralllel_param = "parallel_server_instances";
      else
        paralllel_param = "cluster_database_instances";

      Trace.out("Getting " + paralllel_param + " value");
      String paramValue = haSQLCommands.getParamValue(paralllel_param);

      try
      {
        nTotalInstances = Integer.parseInt(paramValue);
      }
      catch (NumberFormatException numberformat)
      {
        Trace.out("nTotalInsances = " + nTotalInstances);
        Trace.out(numberformat);
        return false;
      }

      Trace.out("No. of actual instances = " + nTotalInstances);

      String[] instances = opsAttr.getInstanceNames();
      int nActiveInstances = 0;

      if (instances != null)
      {
        nActiveInstances = instances.length;
      }

      Trace.out("No. of active instances = " + nActiveInstances);

      // When no instances, or fewer than configured, are known, setDatabaseInstances fills the
      // list; a shortfall left afterwards is a warning (result 3 stops). Example: 4 configured and
      // 3 found shows 4 and 3.
      if ( (nActiveInstances == 0) ||
        (nActiveInstances < nTotalInstances))
      {
        if (!haSQLCommands.setDatabaseInstances())
            return false;
      }

      // re-read the instance names, they may have been set above
      instances = opsAttr.getInstanceNames();

      if (instances != null)
      {
        nActiveInstances = instances.length;
      }

      Trace.out("No. of active Instance = " + nActiveInstances);
      Trace.out("No. of configured Instance = " + nTotalInstances);

      if (nActiveInstances < nTotalInstances)
      {
        // some instance(s) aren't already configured.  warn.

        String[] msgs = new String[4];
        msgs[0] = paralllel_param;
        msgs[1]= dbName;
        msgs[2] = Integer.toString(nTotalInstances);
        msgs[3] = Integer.toString(nActiveInstances);

        Trace.out("Warning: active instance count "+ nActiveInstances+
          " is less than "+ paralllel_param +" value "+ nTotalInstances);

        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
          MessageFormat.format(m_msgBundle.getString("NOT_ALL_INSTANCES_ACTIVE"),
                               msgs), 1, 8, 3);
        WaitDialogAlertHelper.displayMessage(waitDlg, 1);
        if (waitDlg.getResultValue() == 3) {
          return false;
        }
        else {
          Trace.out("User chose to continue despite the active instance warning");
        }
      }

      // With an spfile in use, checkRACSPFile must accept it.
      if (initAttr.useSPFile() && !checkRACSPFile(nTotalInstances)) {
        return false;
      }

      // Type -1 means not yet classified. active_instance_count of 1 means a primary/secondary
      // pair or a RAC Guard one setup, told apart by isRACGuardOne; the latter stops with PFS
      // instructions. Any other value classifies the database as RAC.
      if (m_haCompManager.getDatabaseType() == -1)
      {
        parameter = initAttr.getDBParameter("active_instance_count");

        String activeInstCount;

        if (parameter != null)
          activeInstCount = parameter.getStringValue();
        else
          activeInstCount = "";

        Trace.out("active_instances_count = " + activeInstCount);

        //Active Instance = 1, it could be a RAC database (or) a RAC GUARD - ONE database

        if ( (activeInstCount!= null) &&
             (activeInstCount.trim().equals("1")))
        {
          if (!m_haCompManager.isRACGWarned())
          {
            if (haSQLCommands.isRACGuardOne(false))
            {
              m_haCompManager.setRACGWarned(true);
              //On UNIX, ask the user to stop the PFS daemon and delete the PFS files,
              //otherwise ask the user to delete the PFS packs.
              if (OsUtilsBase.isUnix())
              {
                Trace.out(dbName + " is of type RAC_GUARD_ONE");
                m_haCompManager.setDatabaseType(HACompManager.RAC_GUARD_ONE);

                String[] args = new String[4];
                args[0] = OsUtilsBaseOPS.getPrivilegedUserName();
                args[1] = dbName;
                args[2] = m_haCompManager.getPFSCTLCmd();
                args[3] = m_haCompManager.getDeletePFSCmd();

                String msg =  MessageFormat.format(m_msgBundle.getString("STOP_N_DELETE_PFS_PACKS"), args);

                WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                                                                          msg, 1);
                WaitDialogAlertHelper.displayMessage(waitDlg);

                Trace.out(msg);
                return false;
              }
              else // non-UNIX platform
              {
                String[] args = new String[1];
                args[0] = dbName;
                String msg =  MessageFormat.format(m_msgBundle.getString("DELETE_PFS_PACKS_ON_NT"), args);
                WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                                                                          msg, 1);
                WaitDialogAlertHelper.displayMessage(waitDlg);

                return false;
              }
            }
            else
            {
              Trace.out(dbName + " is of type PRIMARY_SECONDARY");
              m_haCompManager.setDatabaseType(HACompManager.PRIMARY_SECONDARY);
            }
          }
        }
        else
        {
          Trace.out("Database " + dbName + " is of type RAC");
          m_haCompManager.setDatabaseType(HACompManager.RAC);
        }
      }

      parameter = initAttr.getDBParameter("service_names");

      if (parameter != null)
      {
        String[] domainServices = haSQLCommands.getDomainServices(parameter.getStringValue());
        if (domainServices.length != 0)
        {
        }
      }

      parameter = initAttr.getDBParameter("lock_name_space");

      if (parameter != null)
      {
        m_haCompManager.setLockNameSpace(parameter.getStringValue());
      }

      Trace.out("LOCK_NAME_SPACE = " + m_haCompManager.getLockNameSpace());

      String operName = m_msgBundle.getString("MIGRATION_OPERATION_NAME");

      try
      {
        validateVIPs(operName, true);
      }
      catch (VirtualIPException vipe)
      {
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
          vipe.getMessage(), 2);
        WaitDialogAlertHelper.displayMessage(waitDlg);
        Trace.out("VIPs are not configured for cluster nodes");
        return false;
      }

      // Registry entry first, then attributes copied into OPS; the HA check is marked done so
      // later calls skip this block.
      boolean bAddToOCR = m_haCompManager.addDatabaseToOCR();

      if (!bAddToOCR)
      {
        Trace.out("Error adding the database:" + dbName);
        return false;
      }

      Trace.out("Set database attributes into OPS");
      m_haCompManager.setDatabaseAttributes();

      m_haCompManager.setHACheckDone(true);
    }

    // Pre-10g sources need GSD running on the local and remote nodes.
    if (!getDatabase().isDBon10g())
    {
       Trace.out("Checking the status of GSD on local nodes");
       if (!m_haCompManager.isLocalGSDRunning())
       {
         Trace.out("GSD resource does not exist on local node");
         return false;
       }

       Trace.out("Checking the status of GSD on remote nodes");
       if (!m_haCompManager.isRemoteGSDRunning())
       {
         Trace.out("GSD resource does not exist on remote nodes");
         return false;
       }
    }

    ClusterDatabaseUtils cdbUtils = null;
    boolean bRunning = false;

    String gdbName = commonAttr.getGlobalDBUniqueName();

    Trace.out("Loading ocr configuration after addDatabaseToOCR() for database :"+gdbName);
    cdbUtils = new ClusterDatabaseUtils(gdbName);

    // Registry format follows the source: 9.2 before 10g, 10.1 for 10g but not 10.2, the default
    // otherwise. Load failure stops with a message naming the global unique name.
    if (!getDatabase().isDBon10g())
    {
      Trace.out("Setting configuration version to 92 for database:"+gdbName);
      cdbUtils.setVersion(oracle.ops.mgmt.cluster.Version.get92Version());
    }
    else if (!getDatabase().isDBon102())
    {
      Trace.out("Setting configuration version to 101 for database:"+gdbName);
      cdbUtils.setVersion(oracle.ops.mgmt.cluster.Version.get101Version());
    }

    try
    {
      cdbUtils.load();
      Trace.out("cdbUtils is loaded");
      Trace.out("cdbUtils.getInstances().length = "+ cdbUtils.getInstances(false).length );

    }
    catch(ConfigurationException configex)
    {
       Trace.out("Failed to load DB "+gdbName+" after addDatabaseToOCR()");
       WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                   MessageFormat.format(m_msgBundle.getString("OCR_CONFIG_LOAD_FAILURE"),new String[]{gdbName}), 2);
       WaitDialogAlertHelper.displayMessage(waitDlg);
       return false;
    }

    try
    {
      Trace.out("Checking the status of the database: " + gdbName);
      // Credentials are handed over first. A stopped database is started whole; if it runs, each
      // stopped instance is started on its own.
      getDatabase().setCredentialsToCDBUtils(cdbUtils);

      if (!cdbUtils.isRunning())
      {
        Trace.out("Starting the database: " + gdbName);
        cdbUtils.start();
      }
      else
      {
        String [] instances = opsAttr.getInstanceNames();

        for (int i = 0; i < instances.length; i++)
        {
          Trace.out("Checking the status of instance:" + instances[i]);
          if (!cdbUtils.isRunning(instances[i]))
          {
            Trace.out("Starting instance: " + instances[i]);
            cdbUtils.startInstance(instances[i]);
          }
        }
      }
    }
    catch (DatabaseException ex)
    {
      Trace.out("Error in starting of database: " + gdbName);
      Trace.out(ex);

      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                                                                MessageFormat.format(m_msgBundle.getString("RAC_DB_START_ERROR"),new String[]{gdbName, ex.getMessage()}),
                                                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
      return false;
    }

    return true;
  }

  /**
   * Reads the spfile value of every instance; several distinct values warn (result 3 stops). The
   * first value then has '@' replaced by the SID and '?' by the old home; with several instances,
   * a file neither on ASM nor raw must be in a folder shared by all nodes, else another warning.
   * The resolved name is stored; any exception returns false.
   */
  private boolean checkRACSPFile(int totalInstances) {
    Trace.out("Check the spfile for RAC");
    CommonAttributes  commonAttr = getCommonAttributes();
    InitParamAttributes initAttr = getInitParamAttributes();
    boolean isDefaultSPFile = true;

    try {
      SQLEngine engine = (SQLEngine)getStepSQLInterface();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                  commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                  "SYSDBA");

      String[] result = engine.executeQuery("select distinct(value) from gv$parameter where name='spfile'");

      if (result.length > 1) {
        String sp = "";
        for (int i=0; i<result.length; i++) {
          sp += (result[i] + "\n");
        }

        Trace.out("Mutiple spfiles are used by the database: " + sp);

        String msg = MessageFormat.format(m_msgBundle.getString("MUTIPLE_SPFILES_USED_1"),
                                                    new String[] {commonAttr.getDBName(), sp});

        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                  msg, 1, 8, 3);

        WaitDialogAlertHelper.displayMessage(waitDlg, 1);
        if (waitDlg.getResultValue() == 3) {
          return false;
        }
        else {
          Trace.out("The user chose to continue depite the mutiple spfiles warning.");
        }
      }
      else {
        Trace.out("Only one spfile is returned: " + result[0]);
      }

      String spfile = result[0];
      // Only the first '@' and first '?' are replaced. Example: "?/dbs/spfile@.ora" with SID orcl1
      // and old home /u01/oh becomes "/u01/oh/dbs/spfileorcl1.ora".
      int index = spfile.indexOf('@');
      if (index >= 0) {
        // '@' with more than one instance means each instance uses its own spfile, which the user
        // is warned about.
        if (totalInstances > 1) {
          Trace.out("@ is found in the spfile and total instances: " + totalInstances +
                          ". Mutiple spfiles are used.");
          String msg = MessageFormat.format(m_msgBundle.getString("MUTIPLE_SPFILES_USED_2"),
                                                    new String[] {commonAttr.getDBName(), spfile});
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                  msg, 1, 8, 3);

          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          if (waitDlg.getResultValue() == 3) {
            return false;
          }
          else {
            Trace.out("The user chose to continue depite the mutiple spfiles warning.");
          }

        }

        Trace.out("Replace @ ");
        String prefix = null;
        String suffix = null;
        try {
          prefix = spfile.substring(0, index);
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          prefix = "";
        }
        try {
          suffix = spfile.substring(index+1, spfile.length());
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          suffix = "";
        }
        spfile = prefix + m_database.getSID() + suffix;
        Trace.out("Spfile after replacing sid: " + spfile);
      }

      index = spfile.indexOf('?');
      if (index >= 0) {
        Trace.out("Replace ? ");
        String prefix = null;
        String suffix = null;
        try {
          prefix = spfile.substring(0, index);
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          prefix = "";
        }
        try {
          suffix = spfile.substring(index+1, spfile.length());
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          suffix = "";
        }
        spfile = prefix + m_database.getOldOracleHome() + suffix;
        Trace.out("Spfile after replacing oraclehome: " + spfile);
      }

      Trace.out("Final spfile: " + spfile);

      if (totalInstances > 1) {
        ClusterUtils cUtils = getClusterUtils();

        if (!isFileOnASM(spfile) && !cUtils.isRaw(spfile)) {
          Trace.out("The spfile doesn't look like on ASM or raw device. Check whether it's on a shared location");

          CommonOPSAttributes opsAtr = commonAttr.getOPSAttributes();
          String[] dbNodes = opsAtr.getNodeNames();

          // The folder is everything before the last separator; a path without one makes substring
          // throw, which returns false through the catch.
          int lastSlash = spfile.lastIndexOf(FILE_SEPARATOR);
          String spfilePath = spfile.substring(0, lastSlash);

          Trace.out("SPFILE path = " + spfilePath);

          if (!ClusterUtils.isShared(spfilePath, dbNodes)) {
            String msg = MessageFormat.format(m_msgBundle.getString("LOCAL_SPFILE_USED"),
                                                    new String[] {commonAttr.getDBName(), spfile});
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                    msg, 1, 8, 3);

            WaitDialogAlertHelper.displayMessage(waitDlg, 1);
            if (waitDlg.getResultValue() == 3) {
              return false;
            }
            else {
              Trace.out("The user chose to continue depite the LOCAL spfile warning.");
            }
          }
          else {
            Trace.out(spfile + " is on shared location.");
          }
        }
      }

      initAttr.setSPFile(spfile);
    }
    catch (Exception e) {
      Trace.out(e);
      return false;
    }

    return true;
  }

  /**
   * Checks the remote cluster nodes if the database with the given name exists.
   * @param  dbName     database name for which existence check has to be performed.
   * @return boolean: true if the db exists, false otherwise.
   */
  public boolean dbExistsInRemoteOratab(String dbName)
  {
    String localNode = null;
    String[] nodes = null;
    Vector remoteNodes = null;

    ClusterUtils clustUtils = getClusterUtils();

    try
    {
      localNode = clustUtils.getLocalNode();
      nodes = clustUtils.getNodes();
    }
    catch (ClusterException ce)
    {
      Trace.out("Error getting cluster information");
      Trace.out(ce);
      return false;
    }

    if (localNode != null)
    {
      Trace.out("localNode = " + localNode);
      remoteNodes = new Vector();
    }
    else
    {
      return false;
    }

    // Remote nodes are all cluster nodes except the local one; with none, or when node data is
    // unavailable, the answer is false.
    for (int k = 0; k < nodes.length; k++)
    {
      if (!nodes[k].equals(localNode))
      {
        Trace.out("adding " + nodes[k] + " to the remote nodes");
        remoteNodes.addElement(nodes[k]);
      }
    }

    OsUtilsOPS osUtils = OsUtilsBaseOPS.getOsUtilsOPS();
    boolean bExistence = false;

    if (remoteNodes == null || remoteNodes.size() == 0)
      return false;

    String[] nodesToCheck = new String[remoteNodes.size()];
    remoteNodes.copyInto(nodesToCheck);

    String oracleHome = getCommonAttributes().getOracleHome();

    Trace.out("dbName = <" + dbName + ">");
    Trace.out("oracleHome = <" + oracleHome + ">");

    // isSIDPresent checks those nodes' oratab entries for this name with the current Oracle home.
    bExistence = osUtils.isSIDPresent(dbName, oracleHome, nodesToCheck);
    return bExistence;
  }


  /**
   * Handles the listeners for the new Oracle home on the database nodes.
   *
   * @return boolean, true if successful, false otherwise.
   */
  public boolean validateListeners()
  {
    CommonAttributes commAttr  = getCommonAttributes();
    CommonOPSAttributes opsAttr  = commAttr.getOPSAttributes();
    String [] dbNodes = opsAttr.getNodeNames();
    String oracleHome = getNewOracleHome();
    // Whether the new home is shared across nodes is passed to the handler; a NetAPIException
    // shows its message and returns false.
    boolean bShared = ClusterUtils.isShared(oracleHome, dbNodes);
    boolean bStatus = false;
    try
    {
      bStatus = CommonUtils.handleListeners(this, opsAttr.getClustdbUtils(), oracleHome, dbNodes, bShared);
    } catch (NetAPIException napi)
    {
      Trace.out(napi);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(), napi.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }

    return bStatus;
  }

  /**
   * Checks the user equivalence on the database nodes.
   *
   * @return null if the check passes, otherwise the error message.
   */
  protected String checkUserEquivalence()
  {
    CommonAttributes  commAttr = getCommonAttributes();
    CommonOPSAttributes  opsAttr  = commAttr.getOPSAttributes();
    String [] nodeNames = opsAttr.getNodeNames();

    try
    {
    OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
    osUtilsOPS.validateUserEquivalence(nodeNames);
    }
    catch (ClusterException ce)
    {
      return ce.getMessage();
    }

    return null;
  }


  /**
   * Checks on every cluster node whether the instance entry (oratab, or oradim on Windows)
   * can be written. If not, returns the warning message.
   * Return null if all nodes are writeable.
   */
  protected String checkRACOratab() throws ClusterException
  {
    // Builds a numbered message listing every node whose instance registry cannot be written, such
    // as "1. " followed by the oradim (Windows) or oratab text naming "node1, node2". Returns null
    // when all are writable or outside cluster mode.
    int ind = 1;
    String nodes = null;
    String msg = null;
    InstanceEntryManipulatorOPS instanceEntryObjOPS = null;
    CommonAttributes commAttr = null;
    CommonOPSAttributes opsAttr = null;
    String[] nodeNames = {""};

    if (getCommonAttributes().isOPS())
    {
      instanceEntryObjOPS =
        InstanceEntryManagerOPS.getInstanceEntryManipulator(getNewOracleHome(), false);
      commAttr = getCommonAttributes();
      opsAttr = commAttr.getOPSAttributes();
      getClusterUtils();
      nodeNames = opsAttr.getNodeNames();        //all nodes
      for (int i = 0; i < nodeNames.length; i++)
      {
        if (!instanceEntryObjOPS.checkWritePermission(nodeNames[i]))
        {
          //permission problem
          if (nodes == null)
          {
            nodes = nodeNames[i];
          }
          else
          {
            nodes = nodes + ", " + nodeNames[i];
          }
        }
      }

      if (nodes != null)
      {
        if (msg == null)
        {
          msg = ind++ +". ";
        }
        else
        {
          msg += "\n\n" + ind++ + ". ";
        }

        if (OsUtilsBase.isWindows())
        {
          msg += MessageFormat.format(m_msgBundle.getString("NO_PERMISSION_ORADIM"), new String[] {nodes});
        }
        else
        {
          msg += MessageFormat.format(m_msgBundle.getString("NO_PERMISSION_ORATAB"), new String[] {nodes});
        }
      }

    }
    return msg;
  }

  public void printAll()
  {
    // Traces the common and cluster attributes for diagnosis; changes nothing.
    Trace.out("*********************************************");
    CommonAttributes commAttr = getCommonAttributes();
    CommonOPSAttributes opsAttr = null;
    if (commAttr != null)
    {
      Trace.out("commAttr.isOPS() = " + commAttr.isOPS());
      Trace.out("commAttr.getOracleHome() = " + commAttr.getOracleHome());
      Trace.out("commAttr.getDBName() = " + commAttr.getDBName());
      Trace.out("commAttr.getGDBName() = " + commAttr.getGDBName());
      Trace.out("commAttr.getDBDomain() = " + commAttr.getDBDomain());
      Trace.out("commAttr.getSID() = " + commAttr.getSID());
      opsAttr = commAttr.getOPSAttributes();
    }
    if (opsAttr != null)
    {
      String[] nodeNames = opsAttr.getNodeNames();
      if (nodeNames != null)
      {
        for (int i = 0; i < nodeNames.length; i++)
        {
          Trace.out("nodeNames[" + i + "] = " + nodeNames[i]);
        }
      }
      String[] remoteNodeNames = opsAttr.getRemoteNodeNames();
      if (remoteNodeNames != null)
      {
        for (int i = 0; i < remoteNodeNames.length; i++)
        {
          Trace.out("remoteNodeNames[" + i + "] = " + remoteNodeNames[i]);
        }
      }
      String[] instanceNames = opsAttr.getInstanceNames();
      if (instanceNames != null)
      {
        for (int i = 0; i < instanceNames.length; i++)
        {
          Trace.out("instanceNames[" + i + "] = " + instanceNames[i]);
        }
      }
      Trace.out("opsAttr.getLocalNodeName() = " + opsAttr.getLocalNodeName());
      Trace.out("opsAttr.getLocalInstanceName() = " + opsAttr.getLocalInstanceName());
      Trace.out("opsAttr.isSharedOracleHome() = " + opsAttr.isSharedOracleHome());
      Trace.out("opsAttr.getClustdbUtils() = " + opsAttr.getClustdbUtils());
    }
    Trace.out("*********************************************");
  }

  public boolean isSilentMode()
  {
    return m_cmdArgs.isSilent();
  }

  /**
   * Set the flag of whether the upgrade is a rerun one
   */
  public void setRerunUpgrade(boolean rerunFlag)
  {
    m_brerun = rerunFlag;
  }

  /**
   * Check the flag of whether the upgrade step is a rerun one
   */
  public boolean isUpgradeRerun()
  {
    return m_brerun;
  }

  /**
   * Set the flag of whether the EM Repository creation step has been performed successfully
   */
  public void setEMRepositoryCreated(boolean emRepFlag)
  {
    m_bemRepFlag = emRepFlag;
  }

  /**
   * Check if the EM Repository creation step has been performed successfully or not
   */
  public boolean isEMRepositoryCreated()
  {
    return m_bemRepFlag;
  }

  // use this to determine if given database doesnot have any components to upgrade
  public int getComponentCount()
  {
    return m_nonSubComponents.length;
  }

  /**
   * To fetch TEMP Tablespace from database Catalog.
   */
  public String getATempTablespace()
  {
    // Prefers the first TEMPORARY tablespace, else the first non-SYSTEM temporary tablespace of
    // any user, else SYSTEM; any exception leaves null.
    String tempTbs = null;
    try
    {
      SQLEngine engine = (SQLEngine) getStepSQLInterface();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
      Trace.out("Get the Temp tbs from the database. ");
      engine.setEchoOn();
      String[] result = engine.executeQuery("select tablespace_name from dba_tablespaces where contents='TEMPORARY'");
      if (result.length > 0)
      {
        tempTbs = result[0];
      }

      if (tempTbs == null)
      {
        result = engine.executeQuery("select distinct temporary_tablespace from dba_users where temporary_tablespace != 'SYSTEM'");
        if (result.length > 0)
        {
          tempTbs = result[0];
        }
        else
        {
          tempTbs = "SYSTEM";
        }
      }
    }
    catch (Exception e)
    {
    }

    Trace.out("TEMP tbs Of database:= " + tempTbs);
    return tempTbs;
  }
  // get this manager's database object
  public DatabaseValidator getDatabaseValidator()
  {
    return getDatabase();
  }

  /*
   * Update EM related parameters JOB_QUEUE_PROCESS, LOG_ARCHIVE_DEST_1, DB_RECOVERY_FILE_DEST,
   * DB_RECOVERY_FILE_DEST_SIZE:
   * update these parameters only if the database has been selected to be managed by 
   * EM during upgrade.
   */
  protected void updateEMrelatedParams()
  {
    // Aligns EM-related updates with the current EM choice; called each time the before-upgrade
    // summary is built. With EM selected or configured before, job_queue_processes below 1 becomes
    // 1 and, with automatic backup, recovery-area settings are added and log_archive_dest moves to
    // the first numbered archive destination; otherwise earlier recovery-area updates are undone.
    UpdateParameter updateParam = null;

    if (getCommonAttributes().isEMConfigSelected() || getCommonAttributes().isOldEMConfigured())
    {
      // JOB_QUEUE_PROCESS must be at least 1
      if (getJobQProcesses() < 1)
      {
        Trace.out("JOB_QUEUE_PROCESS of db is less than 1, set to 1");
        updateParam = new UpdateParameter("job_queue_processes", "1", UpdateParameter.NUMBER_TYPE, UpdateParameter.SET_THIS);
        m_database.setUpdateParameter(updateParam);
      }

      if (getCommonAttributes().isAutomaticBackupSelected())
      {
        InitParamAttributes initParamAttrib = getInitParamAttributes();

        // Get the db recovery file location
        DBParameter param =  initParamAttrib.getDBParameter("db_recovery_file_dest");
            
        String  recoveryAreaLocation = param.getStringValue();
        Trace.out("Recovery Area:="+recoveryAreaLocation);
        updateParam = new UpdateParameter("db_recovery_file_dest", recoveryAreaLocation, UpdateParameter.STRING_TYPE, UpdateParameter.SET_THIS);
        m_database.setUpdateParameter(updateParam);
        m_undoUpdateParamList.addElement(updateParam);

        // Get the db recovery file dest size
        param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");  
            
        String  recoveryAreaSize = param.getStringValue();
        Trace.out("Recovery Area Size:="+recoveryAreaSize);
        updateParam = new UpdateParameter("db_recovery_file_dest_size", recoveryAreaSize, UpdateParameter.NUMBER_TYPE, UpdateParameter.SET_THIS);
        m_database.setUpdateParameter(updateParam);
        m_undoUpdateParamList.addElement(updateParam);

        // take log_archive_dest value from init file
        param = initParamAttrib.getDBParameter("log_archive_dest");
        String initParamValue =
          (initParamAttrib.getInitParameterFile()).getValue(param.getName());
        if (initParamValue != null)
        {
          // The destination is written as 'LOCATION=<path>', so /arch becomes 'LOCATION=/arch'
          // under the name from getArchiveDestName(0).
          String initParamNewValue = "'LOCATION="+initParamValue+"'";
          updateParam = new UpdateParameter(InitParamAttributes.getArchiveDestName(0),
                                            initParamNewValue, UpdateParameter.STRING_TYPE, UpdateParameter.SET_THIS);
          Trace.out("Rename the param:LOG_ARCHIVE_DEST::to::LOG_ARCHIVE_DEST_1");
            
          // set log_archive_dest_1 value as that in init file,
          // obsolete for log_archive_dest
          m_database.setUpdateParameter(updateParam);
          m_database.setObsoleteParameter("log_archive_dest");
        }
      }
      else
      {
        // undo the parameter updates made earlier for EM related parameters
        for (int i = 0; i < m_undoUpdateParamList.size(); i++)
        {
          updateParam = (UpdateParameter)m_undoUpdateParamList.elementAt(i);
          m_database.undoUpdateParameter(updateParam);
        }
      }
    }
    else
    {
      // Without EM, an earlier job_queue_processes=1 update is undone, matched through an equal
      // new object.
      if ( getJobQProcesses() < 1 )
      {
        updateParam = new UpdateParameter( "job_queue_processes", "1", UpdateParameter.NUMBER_TYPE, UpdateParameter.SET_THIS );

        // undo any earlier update of job_queue_processes
        m_database.undoUpdateParameter( updateParam );
      }
      // undo the parameter updates made earlier for EM related parameters
      for ( int i = 0; i < m_undoUpdateParamList.size(); i++ )
      {
        updateParam = (UpdateParameter) m_undoUpdateParamList.elementAt( i );
        m_database.undoUpdateParameter(updateParam);
      }
    }
  }
  public void setDefaultBehaviorChangesDocLocation(String fileName)
  {
    m_defaultDocLocation = fileName;
  }
    
  public String getDefaultBehaviorChangesDocLocation()
  {
    return m_defaultDocLocation;
  }
    
  /*
   * If JAVAVM is a component, checks for the JAccelerator library under javavm/admin of
   * the new Oracle home; if not present return the NCOMP_MISSING_JAVA_MESSG message
   */
  private String checkJAVAVMncompfiles()
  {
    String warningMsg = null;

    for (int i = 0; (m_nonSubComponents != null && i < m_nonSubComponents.length); i++)
    {

      String comp = m_nonSubComponents[i].getComponentID();
      if (comp.trim().equalsIgnoreCase("JAVAVM")) 
      {
        String nCompFilePath = getNewOracleHome() + FILE_SEPARATOR +"javavm"
          + FILE_SEPARATOR + "admin" + FILE_SEPARATOR;
        String checkJavaVMFile = null;
        if (OsUtilsBase.isUnix())
        {
          checkJavaVMFile = nCompFilePath  +"libjox10oracle_core_lmx.so";
        }
        else
        {
          checkJavaVMFile = nCompFilePath  +"orajox10oracle_core_lmx.dll"; 
        }

        Trace.out("Checking for JAccelerator:="+checkJavaVMFile);
        if (!new File(checkJavaVMFile).exists())
        {
          warningMsg = m_msgBundle.getString("NCOMP_MISSING_JAVA_MESSG");
          Trace.out("Warning Message: " +m_msgBundle.getString("NCOMP_MISSING_JAVA_MESSG"));
        }

        break;
      }
    }
    return warningMsg;
  }

  /*
   * if the first component is ORDIM
   * return NCOMP_MISSING_ORD_MESSG message
   */
  private String checkORDIMncompfiles()
  {
    String warningMsg = null;
    int i = 0;
    if (m_nonSubComponents != null && i < m_nonSubComponents.length)
    {
      String comp = m_nonSubComponents[i].getComponentID();
      if (comp.trim().equalsIgnoreCase("ORDIM"))
      {
        warningMsg = m_msgBundle.getString("NCOMP_MISSING_ORD_MESSG");
        Trace.out("Warning Message: " +m_msgBundle.getString("NCOMP_MISSING_ORD_MESSG"));
      }
    }
    return warningMsg;
  }
    
  /*
   * Copies the text search files in the generated list to the new oracle home.
   */
  public void copyContextFiles()
  {
    //nothing to copy for in place upgrades
    if (isInplaceUpgrade())
    {
      Trace.out("In place upgrade:no need to copy context files");
      return;
    }
    //if not in place then see if the file needs to copied
    if ("true".equals(System.getProperty("IGNORE.CONTEXT")))
    {
      Trace.out("IGNORE.CONTEXT is true, skip copying of context files");
      return ;
    }

    // Copies Oracle Text files the old home has but the new one lacks. Names come from a
    // version-specific list file in the new home, read per node on a cluster, plus names reported
    // through a matching SQL script. In-place upgrades, IGNORE.CONTEXT=true or no CONTEXT
    // component skip everything.
    String file = null;
    String sql = null;
    String path = getNewOracleHome() + FILE_SEPARATOR + "ctx" + FILE_SEPARATOR
      + "admin" + FILE_SEPARATOR;
    String version = m_database.getDBVersion();
    Trace.out("Database being upgraded from version := " + version);
    boolean bContextInstalled = false;

    for (int i = 0; i < m_nonSubComponents.length; i++)
    {
      String comp = m_nonSubComponents[i].getComponentID();
      if (comp.trim().equalsIgnoreCase("CONTEXT"))
      {
        bContextInstalled = true;
      }
    }

    // Without a text search component there is no list to read.
    if (!bContextInstalled)
    {
      Trace.out("Oracle Text not Installed, not copying files");
      return;
    }

    // Version ranges pick the text search file list and SQL script. A version equal to 8.1 or 9.0,
    // or below 8.1, matches no branch and leaves file and sql null. Every version from 10.1 upward
    // uses ctxf101.
    if (OracleDBVersion.compareVersion(version,"8.1")  > 0
        && OracleDBVersion.compareVersion(version,"9.0") < 0)
    {
      file = path + "ctxf817.txt";
      sql = path + "ctxf817.sql";
    }
    else if (OracleDBVersion.compareVersion(version,"9.0") > 0
             && OracleDBVersion.compareVersion(version,"9.2")< 0)
    {
      file = path + "ctxf901.txt";
      sql = path + "ctxf901.sql";
    }
    else if (OracleDBVersion.compareVersion(version,"9.2") >= 0
             && OracleDBVersion.compareVersion(version,"10.1") < 0)
    {
      file = path + "ctxf920.txt";
      sql = path + "ctxf920.sql";
    }
    else if ((OracleDBVersion.compareVersion(version,"10.1") > 0)
               || (OracleDBVersion.compareVersion(version,"10.1") == 0))
    {
      file = path + "ctxf101.txt";
      sql = path + "ctxf101.sql";
    }

    Trace.out("file to read := " + file);
    Trace.out("sql to execute := " + sql);

    CommonAttributes comnAtr = getCommonAttributes();
    ArrayList[] contextFileLists = null;

    if (!comnAtr.isOPS())
    {
      if (file != null && new File(file).exists() )
      {
        Properties list = new Properties();
        try
        {
          list.load(new FileInputStream(file));
          String fileName = null;
          Enumeration listEnum = list.propertyNames();
          while (listEnum.hasMoreElements() )
          {
            fileName = (String) listEnum.nextElement();
            if ( !fileName.startsWith("#") )
            {
              m_contextFileArrayList.add( fileName );
            }
          }
          m_contextFileArrayList.trimToSize();
        }
        catch (IOException ioExp)
        {
        }
        catch ( Exception e )
        {
        }
      }
    }
    else
    {
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      String[] nodeNames = opsAtr.getNodeNames();
      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      contextFileLists = new ArrayList[nodeNames.length];

      for (int node = 0; node < nodeNames.length; node++)
      {
        Trace.out("Reading " + file + " on node " + nodeNames[node]);
        contextFileLists[node] = new ArrayList();
            
        String tmpCtxFile = file + "." + nodeNames[node].trim();
        //create the parent directory of the local copy
        createParentDir(tmpCtxFile);
        osUtilsOPS.copyFileFromNode( nodeNames[node],file,tmpCtxFile);

        if ( new File(tmpCtxFile).exists() )
        {
          Properties list = new Properties();
          try
          {
            Trace.out("Loading " + file);
            list.load(new FileInputStream(tmpCtxFile));
            String fileName = null;
            Enumeration listEnum = list.propertyNames();
            while (listEnum.hasMoreElements() )
            {
              fileName = (String) listEnum.nextElement();
              if ( !fileName.startsWith("#") )
              {
                contextFileLists[node].add( fileName );
              }
            }
          }
          catch (IOException ioExp)
          {
            Trace.out("Error occured when loading the file: " + ioExp.getMessage());
          }
          catch ( Exception e )
          {
            Trace.out("Error occured when loading the file: " + e.getMessage());
          }
                
          osUtls.deleteFile( tmpCtxFile );
        }
        else
        {
          Trace.out("Couldn't get " + file + " from node " + nodeNames[node]);
        }
      }
    }

    // Runs the matching SQL script; updateContextFilesFromSQL parses its log for further names.
    if (sql != null && !sql.equalsIgnoreCase(""))
    {
      updateContextFilesFromSQL(sql);
    }

    if (!comnAtr.isOPS())
    {
      if (!m_contextFileArrayList.isEmpty())
      {
        String copyFile = null;
        ListIterator i = m_contextFileArrayList.listIterator();
        while (i.hasNext())
        {
          copyFile = (String) (i.next());
          //on Windows replace "/" with Windows file separators.
          if (OsUtilsBase.isWindows())
          {
            copyFile = OsUtilsBase.replace(copyFile, "/", "\\");
          }
          // Paths are relative to the homes; a file is copied only when it exists in the old home
          // and not in the new one, so existing files are not overwritten.
          String oldFile = m_database.getOldOracleHome()
            + FILE_SEPARATOR + copyFile;
          String newFile = getNewOracleHome()
            + FILE_SEPARATOR + copyFile;
          try 
          {
            if ((new File(oldFile) ).exists() && !(new File(newFile)).exists() )	
            {
              Trace.out("Copying file:=" + oldFile + " to :=" + newFile);
              FileCopy.copy(oldFile, newFile);
            }
          }
          catch (IOException ioException)
          {
            Trace.out("ERROR::Unable to copy the file " + oldFile + " to "
                      + newFile);
          }
        }
      }
    }
    else // in a cluster
    {
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      String[] nodeNames = opsAtr.getNodeNames();
      OsUtilsBaseOPS osUtilsOPS = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();
      OsUtilsBase.getOsUtils();
      boolean bShared = ClusterUtils.isShared( getNewOracleHome(), nodeNames );

      if (contextFileLists == null)
      {
        contextFileLists = new ArrayList[nodeNames.length];
      }

      for (int node = 0; node < nodeNames.length; node++)
      {
        Trace.out("Moving Oratext files on node " + nodeNames[node]);

        //initialise the node specific lists
        if ( contextFileLists[node] == null )
        {
          contextFileLists[node] = new ArrayList();
        }

        // Each node's list also receives the shared names, and existence is checked on that node.
        String[] nodeToCheck = {nodeNames[node]};

        //add m_contextFileArrayList to this node specific list
        contextFileLists[node].addAll( m_contextFileArrayList );

        for ( int i = 0; i < contextFileLists[node].size(); i++ )
        {
          String copyFile = (String)contextFileLists[node].get( i );

          if ( copyFile == null || copyFile.trim().length() == 0 )
          {
            continue;
          }

          //on Windows replace "/" with windows file separators.

          if (OsUtilsBase.isWindows())
          {
            copyFile = OsUtilsBase.replace(copyFile, "/", "\\");
          }

          String oldFile = m_database.getOldOracleHome() + FILE_SEPARATOR
            + copyFile;
          String newFile = getNewOracleHome() + FILE_SEPARATOR
            + copyFile;

          boolean bOldFileExists = false;
          boolean bNewFileExists = true;

          try
          {
            // A failed check of the old file skips the copy; a failed check of the new file allows
            // it.
            bOldFileExists = osUtilsOPS.fileExists( nodeToCheck,oldFile,false );
          }
          catch ( ClusterException cExp )
          {
            bOldFileExists = false;
          }

          if ( bOldFileExists )
          {
            try
            {
              bNewFileExists = osUtilsOPS.fileExists( nodeToCheck,newFile,false );
            }
            catch ( ClusterException cExp )
            {
              bNewFileExists = false;
            }
          }

          if ( bOldFileExists && ! bNewFileExists )
          {
            Trace.out("Copying file:=" + oldFile + " to :=" + newFile +
                      " on node " + nodeNames[node] );

            copyAFile(nodeNames[node], oldFile, newFile, bShared);
          }
        }
      }
    }
  }

  
  /**
   * A static function for copy a file from a remote machine to another remote machin or to local
   * @param node : The remote machine the source file resides
   * @param srcFile:the source file
   * @param destFile:the destination file on 
   * @param bDestShared: is the destination file on a nfs device
   * @return boolean:sucessful or not
   */
  static public boolean copyAFile(String node,String srcFile,String destFile,boolean bDestShared){
    OsUtilsBaseOPS  osUtilsOPS = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();
    OsUtils         osUtls     = OsUtilsBase.getOsUtils();
    
    // Copies through a local temporary <src>.<node>: fetched from the node, copied locally when
    // the destination is shared or sent back to the node otherwise, then deleted. Returns false if
    // the fetch left no temporary file.
    String tmpFile = srcFile.trim()+"."+node.trim();
    //copy the file from remote machine to local one
    createParentDir(tmpFile);
    osUtilsOPS.copyFileFromNode(node,srcFile,tmpFile);
    boolean rst = false;
    if (new File(tmpFile).exists())   {
      //copy the file to final destination
      createParentDir(bDestShared?null:node,destFile);
      if (!bDestShared)  //not shared disk, use remote copy utility
        rst = osUtilsOPS.copyFileToNode(node,tmpFile,destFile);
      else //it is a shared disk, use local copy
        rst = osUtls.copyFile(tmpFile, destFile);
      osUtls.deleteFile(tmpFile);
    }
    return rst;
  }
  /**
   * Create a parent directory of a given file
   * @param file
   */
  static public void createParentDir(String file){
    createParentDir(null, file);
  }
  /**
   * 
   * @param node , can be null. if null, create locally, else remotely
   * @param file
   */
  static public void createParentDir(String node,String file){
    // Errors are traced and swallowed; a path without a parent does nothing.
    try {
      File f = new File(file);
      String pdir=f.getParent();
      if (pdir!=null){
        if (node==null)
          new File(pdir).mkdirs();
        else {
          OsUtilsOPS  osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
          osUtilsOPS.createDirectory(node,pdir);
        }
      }
    }catch (Exception e){
      Trace.out(e);
    }
  }
  /**
   * Update the context files from the OracleText SQL
   * @param script:  OracleText script to execute
   */
  private void updateContextFilesFromSQL( String script){
    // Runs the Oracle Text script as SYSDBA spooled to Oracle_Text.log in the logging folder, then
    // parses that log with CEPLogParser; a missing script or any error is traced and ignored.
    SQLEngine sqlEngine = null;
    String logfile = getLoggingFolder()+FILE_SEPARATOR+"Oracle_Text.log"; 
    
    if (!new File(script).exists()){
      Trace.out("OracleText SQL file not found: "+script);
      return ;
    }
    try{
        sqlEngine=m_database.getSQLEngine();
        Trace.out("Connect as SYSDBA USER: "+getCommonAttributes().SYSDBA_USER_NAME);
        sqlEngine.connect(getCommonAttributes().SYSDBA_USER_NAME,getCommonAttributes().getPassword(getCommonAttributes().SYSDBA_USER_NAME), "SYSDBA");
        Trace.out("SPOOL to :"+logfile);
        sqlEngine.setSpool(logfile);
        Trace.out("Execute OracleText sql :"+script);
        sqlEngine.executeScript(script);
        sqlEngine.spoolOff();
        //Create instance of CEPParser
        CEPLogParser cepParser = new CEPLogParser(this, logfile);
        cepParser.parseCEPLog();
        OsUtilsBase.getOsUtils();
    } 
    catch(Exception e){
      Trace.out(e); 
    }finally{
      if (sqlEngine!=null) try {sqlEngine.done();} catch (IOException e){}
    }
  }
  /**
   * Records a file name reported by the OracleText script, skipping duplicates.
   */  
  public void storeContextFiles(String fileName) {
    Trace.out("Files given from OracleText sql:= "+fileName);
    if (!m_contextFileArrayList.contains(fileName))
      m_contextFileArrayList.add(fileName);
  }

  /**
   * This method set's the attributes of this class to match the given
   * command-line arguments which are unique to Database Upgrade.
   */
  final protected void readCmdLineArguments()
  {
    // Options are applied only when given; an absent option never clears an earlier setting. ASM
    // upgrade with a SID adds ASM mode to the current modes; without a SID it replaces them with
    // ASM only.
    if (m_cmdArgs.m_noOratabEntry)
    {
      m_noOratabEntry = true;
    }
    if (m_cmdArgs.m_bDummyUpgrade)
    {
      Trace.out("Set the Mode to Dummy Upgrade .....................");
      setMode(UPGRADE_DEMO_MODE, true);
    }
    if (m_cmdArgs.m_bUpgradeASM)
    {
      if (m_cmdArgs.m_sid != null)
        setMode(ASM_UPGRADE_MODE, true);
      else
        setModes(ASM_UPGRADE_MODE);
    }
    if (m_cmdArgs.m_disableArchiveLogMode)
    {
      m_disableArchiveLogMode = true;
    }
    // Lock the newly created users if the optional flag was given.
    if (m_cmdArgs.m_bLockNewUsers)
    {
      m_bLockNewUsers = true;
    }
    // If the user has specified the optional flag to skip running UTLRP then
    // the following flag is set.
    if (!m_cmdArgs.m_runUtlrp)
    {
      m_runUtlrp = false;
    }
    // If user has specified the option "TORESTORE" then
    // the following flag will set
    if (m_cmdArgs.m_bToRestore)
    {
      m_bToRestore = true;
    }
    if ("ASM".equalsIgnoreCase(m_cmdArgs.m_storageType))
    {
      setStorageType(ASM_STORAGE);
    }
    // allow user to specify another SYSDBA USER.
    if (m_cmdArgs.m_sysDBAUserName != null && ! m_cmdArgs.m_sysDBAUserName.trim().equals(""))
    {
      // The SYSDBA user name is a static field of CommonAttributes, so the upper-cased name
      // applies to every later connection in the process.
      CommonAttributes.SYSDBA_USER_NAME = (m_cmdArgs.m_sysDBAUserName).toUpperCase();
      getCommonAttributes().setPassword(CommonAttributes.SYSDBA_USER_NAME, m_cmdArgs.m_sysDBAPassword);
    }
  }

  
  /**
   * based on the command-line args, decide if utlrp should be run or not
   * @return boolean: true run utlrp, otherwise not
   */
  public boolean runUtlrp()
  {
    return m_runUtlrp;
  }

  /**
   * @return String - Returns the Archive Log mode of the database.
   */
  public String getArchiveLogMode()
  {
    // Disabling on the command line overwrites the stored mode with NOARCHIVELOG when read.
    if (m_cmdArgs.m_disableArchiveLogMode)
    {
      m_archiveLogMode = "NOARCHIVELOG";
    }
    return m_archiveLogMode;
  }

  /**
   * Method logs the archive log mode from SQL query
   * and sets the internal variable
   */
  public void setArchiveLogMode(String archiveLogMode)
  {
    // Only ever switches the archive flag on; a NOARCHIVELOG value leaves the Database's flag
    // untouched.
    m_archiveLogMode = archiveLogMode;

    if (m_archiveLogMode.trim().equalsIgnoreCase("ARCHIVELOG"))
    {
      m_database.setDBinArchiveMode(true);
    }
    // Input is archive log mode comming from SQL ("NOARCHIVELOG" or
    // "ARCHIVELOG")
    Trace.out("Archivelog Mode of database is:=" + m_archiveLogMode);
  }

  /**
   * Set that the database should not be put into archive log mode
   */
  public void disableArchiveLogMode(boolean logMode)
  {
    m_disableArchiveLogMode = logMode;
  }

  /**
   * Returns true If the oratab file has no entry
   * false otherwise
   */
  public boolean noEntryinOratab()
  {
    return m_noOratabEntry;
  }

  public String getMEP()
  {
    return m_mepFile;
  }

  private void setMEP(String mepValue)
  {
    m_mepFile = mepValue;
  }
  /************************************************************************* Modes ************************************************************************/

  /**
   * return true if given mode is set.
   * @param mode
   * @return boolean: the mode
   */
  public boolean isModeSet(int mode)
  {
    // With m_modes 3, isModeSet(2) is true and isModeSet(4) false.
    return (m_modes & mode)>0;
  }

  /**
   * replace all currently set modes with the mode.
   * @param mode:the mode
   */
  public void setModes(int mode)
  {
    m_modes = mode;
  }

  /**
   * change the given mode to the given status.
   * @param mode
   * @param status
   */
  public void setMode(int mode, boolean status)
  {
    // Setting ORs the bit in; clearing XORs it out only when set, so clearing an unset mode leaves
    // the mask unchanged.
    if (status)
      m_modes |= mode;
    else if (isModeSet(mode))
      m_modes ^= mode;
  }

  /**
   * return the current mode.
   * @return int
   */
  public int getCurrentMode()
  {
    return m_currentMode;
  }

  /**
   * Returns true if dbuacmd is attempting an inplace upgrade
   * @return boolean
   */
  public boolean isInplaceUpgrade()
  {
    return m_bInplaceUpgrade;
  }

/**
 * Runs the upgrade script against the database started in UPGRADE mode.
 * @param sqlEngine
 * @return true or false
 * @throws Exception
 */
  private boolean rerunSilentUpgrade(SQLEngine sqlEngine) throws Exception
  {
    // Uses catupgrd.sql when present; otherwise the per-release script from m_upgradeScriptMap
    // keyed by the source version's first five characters. It then restarts the database in
    // UPGRADE mode, installs an error handler that accepts every error and runs the script spooled
    // to Oracle_Server.log. A missing script shows a message and sets the exit status to failed.
    String script = getNewOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms/admin" + CommonAttributes.FILE_SEPARATOR + "catupgrd.sql";

    if (!(new File(script).exists()))
    {
      String sourceDBVersion = m_cmdArgs.m_sourceDBVersion;
      final int MAJOR_RELEASE = 5;
      String majorRelease = null;
      /*
       * majorRelease is the first 5 characters of the source database version
       * and is used to look up the matching upgrade script.
       */
      Trace.out(" Source DB Version:= " + sourceDBVersion);
      if (sourceDBVersion != null)
        majorRelease = sourceDBVersion.substring(0, MAJOR_RELEASE);
      // Example: "9.2.0.8.0" gives "9.2.0" and u0902000.sql; a null version leaves the key null,
      // so the file check below fails.
      script = (String) m_upgradeScriptMap.get(majorRelease);
      Trace.out(" Upgrade Script:= " + script);
      script = getNewOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms/admin" + CommonAttributes.FILE_SEPARATOR + script;
    }
    String spoolFile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "Oracle_Server.log";

    Trace.out("Executing Upgrade Script:=" + script);
    Trace.out("Spooling to Upgrade log file" + spoolFile);

    if (new File(script).exists())
    {
      Trace.out("Startup the Database in UPGRADE mode.....");
      m_database.bounceDBDuringMigration(this, "UPGRADE");
      Trace.out("Continue Upgrade even with errors...");
      // Each error callback returns true, so the script runs to its end and errors appear only in
      // the spool file.
      sqlEngine.setSQLErrorHandler(new SQLErrorHandler()
      {
        public boolean handleError(String errorStr)
        {
          // Continue with upgrade, even after ORA errors.
          return true;
        }

        public boolean handleError(String[] errorStr)
        {
          // Continue with upgrade, even after ORA errors
          return true;
        }

        public void handleSubStep(boolean skippedStatus)
        {
          // intentionally empty.
        }
      });

      sqlEngine.setEchoOn();
      sqlEngine.executeSql("set feed on");

      // pass tracing information onto the SQLEngine
      setDetailedSqlScriptLogging();
      sqlEngine.executeScript(script, spoolFile);
      sqlEngine.spoolOff();
      Trace.out("Upgrade Complete......");

      return true;
    }
    else
    {
      getMessageHandler().showMessage(m_msgBundle.getString("RDBMS_UPGRADE_SCRIPT_NOT_PRESENT"),
          2);
      m_exitStatus = FAILED;
      return false;
    }
  }

  /**
   * Checks whether the upgrade can go on for a database that uses ASM.
   * @param sqlEngine
   * @return true or false
   */
  private boolean asmUpgradeFeasible(SQLEngine sqlEngine) throws Exception
  {
    // Runs for 10g sources. When the database uses ASM, storage switches to ASM and the instance
    // is validated; the result code picks the path. A running ASM older than the target may be
    // upgraded with the database if the user agrees, or if ASM mode or ASM storage came from the
    // command line, subject to CSS and node-list checks. Returns false when the user stops or a
    // fatal case is found.
    boolean bUsesASM = getDatabase().retrieveASMUsage(
        (SQLEngine) getStepSQLInterface());
    Trace.out("Databases uses ASM? :=" + bUsesASM);

    if (bUsesASM)
    {
      // After this point all operations should consider ASM
      setStorageType(ASM_STORAGE);
      int retVal = m_asmInstance.validateASM(true);
      // 16 is traced as remote ASM instances not startable; once the user agrees to continue it is
      // handled as running.
      if (retVal == 16)
      {
        Trace
            .out("One or more remote ASM instances not startable, asm cannot be upgraded");
        ASMInstanceRAC asmInstRAC = (ASMInstanceRAC) m_asmInstance;
        String[] args1 = new String[] { asmInstRAC.getCurrentNode(), asmInstRAC.getErrMsg() };
        WaitDialogAlertHelper waitDlg = null;
        waitDlg = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat.format(m_utilBundle
            .getString("OSM_REMOTE_START_ERROR"), args1), 1);
        WaitDialogAlertHelper.displayMessage(waitDlg);
        boolean bContinue = showContinueAbortMessage("ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE");
        if (!bContinue)
        {
          return false;
        }
        retVal = ASMInstance.ASM_RUNNING;
      }

      if (retVal == ASMInstance.ASM_RUNNING)
      {
        if (getCommonAttributes().isOPS())
        {
          setASMNodeList(); // update asm instance info
        }
        String asmVersion = m_asmInstance.getASMVersion();
        String asmOracleHome = m_asmInstance.getASMOracleHome();
        // A null version or one at or above the target needs no ASM upgrade, and the check passes.
        if (asmVersion == null
            || OracleDBVersion.compareVersion(asmVersion,m_currOracleVersion) >= 0)
        {
          Trace.out("ASM already at 10.2 Version, No need to upgrade ASM");
          return true;
        }

        OsUtils osUtls = OsUtilsBase.getOsUtils();
        String clientList = null;
        try
        {
          // The list leaves out the database being upgraded; any error getting it becomes a
          // continue-or-abort question.
          clientList = getASMClientList(m_asmInstance, true);
        }
        catch (Exception e)
        {
          return showContinueAbortMessage("ASM_NOT_RUNNING_CONTINUE_UPGRADE");
        }

        StringBuffer warningMessg = new StringBuffer(m_msgBundle
            .getString("UPGRADE_ASM_WITH_DATABASE"));
        // The default choice moves from 4 to 5 when ASM lives in another home, and a note naming
        // all three homes is appended.
        int defaultSelection = 4;
        // if not same oracle home
        if (!osUtls.isSamePath(asmOracleHome, getCommonAttributes().getOracleHome()))
        {
          String[] msgArgs = new String[3];
          msgArgs[0] = asmOracleHome;
          msgArgs[1] = getCommonAttributes().getOracleHome();
          msgArgs[2] = getNewOracleHome();
          warningMessg.append("\n\n");
          warningMessg.append(MessageFormat.format(m_msgBundle
              .getString("UPGRADE_ASM_WITH_DATABASE_NOT_RECMND"), msgArgs));
          defaultSelection = 5;
        }
        WaitDialogAlertHelper waitDlg = null;

        // If the user has not already used dbuacmd to specify that
        // he wants ASM upgraded with db, then prompt
        if ((!isModeSet(ASM_UPGRADE_MODE))
            && (!"ASM".equalsIgnoreCase(m_cmdArgs.m_storageType)))
        {
          waitDlg = new WaitDialogAlertHelper(getMessageHandler(), warningMessg.toString(),
              1,
              3, defaultSelection);
          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          // Choice 4 outside silent mode turns ASM mode on and names the other client databases to
          // shut down.
          if (waitDlg.getResultValue() == 4
              && !isSilentMode())
          {
            Trace.out("User wants to upgrade ASM along with DB");
            setMode(ASM_UPGRADE_MODE, true);
            if (clientList != null && !clientList.trim().equals(""))
            {
              String[] args = new String[1];
              args[0] = clientList;

              Trace.out("Showing message to user to shutdown the databases using ASM: "
                  + clientList);
              String messg = MessageFormat
                  .format(m_msgBundle.getString("SHUTDOWN_DB_USING_ASM"), args);
              waitDlg = new WaitDialogAlertHelper(getMessageHandler(), messg,
                  1);
              WaitDialogAlertHelper.displayMessage(waitDlg, 1);
            }
          }
          else
          {
            Trace.out("user wants to upgrade ASM later, noop for DBUA as of now.");
          }
        }

        // Incompatible CSS stops the check after showing the reset command and recording the
        // local-reset token.
        if (!m_asmInstance.isCSSCompatible())
        {
          stopDependentServices();
          displayCSSIncompatibleMessage();
          return false;
        }
        m_asmInstance.retrieveDBUniqueName();
        
        // Nodelist verification, only needed in OPS env
        if (getCommonAttributes().isOPS())
       {
        // get db nodes
        ClusterDatabaseUtils clsdbutl = (getCommonAttributes()).
          getOPSAttributes().getClustdbUtils();
        // Every ASM node must be a database node; one outside turns ASM mode off, restores the
        // node list from the registry, refreshes node and instance lists and asks whether to
        // continue with the database alone.
        String[] nodeList_db = clsdbutl.getNodes();
        

        // get ASM nodes
        String[] nodeList_asm = 
          ((ASMInstanceRAC)m_asmInstance).getNodes();

        // check if all ASM nodes are part of db nodelist

        ArrayList dbnodes_a = new ArrayList();

        // add all db nodes to arraylist
        for (int i=0; i<nodeList_db.length;i++)
          dbnodes_a.add(nodeList_db[i]);
        
        for (int i=0; i<nodeList_asm.length; i++)
        {
          // check each asm node
          if (!dbnodes_a.contains(nodeList_asm[i]))
          {
              Trace.out("Upgrading database using ASM where ASM nodelist "+
                        "is a superset of DB nodelist, and upgrade is being "+
                        "done in-place in DB home.  ASM upgrade not allowed");
              
              // reset mode to DB only

              Trace.out("Revert upgrade mode and nodelist");
              setMode(ASM_UPGRADE_MODE, false);
              
              (getCommonAttributes()).getOPSAttributes().
                setConfiguredAttributes(clsdbutl);

              // refresh nodelist in dbinfo, instancelistpnl
              // and get rid of extra asm nodes
              updateNodeList();
              updateInstanceList();
              
              String[] nodes = (getCommonAttributes()).
                getOPSAttributes().getNodeNames();
              Trace.out("Nodes in OPSAttributes are reverted to:");
              for (int j=0;j<nodes.length;j++)
                Trace.out("nodes["+j+"] = "+ nodes[j]);
              
              return showContinueAbortMessage("DB_UPGRADE_ASM_NODES_SUPERSET");
          }
        }
       }
        // A single-instance database on a cluster whose local ASM is a cluster instance cannot
        // have ASM upgraded.
        if (getClusterUtils().isCluster() && !getCommonAttributes().isOPS()
            && ((ASMInstanceRAC) m_asmInstance).isLocalASMInstanceRAC()) 
        {
          Trace.out("Selected db was SI but local ASM is RAC.  Cannot upgrade ASM.");
          return showContinueAbortMessage("DB_UPGRADE_LOCAL_ASM_RAC");
        }
      }
      else if (retVal == ASMInstance.ASM_NOT_RUNNING)
      {
        return showContinueAbortMessage("ASM_NOT_RUNNING_CONTINUE_UPGRADE");
      }
      else 
       if(retVal == ASMInstance.ASM_NOT_PRESENT)
       {
        Trace.out("ASM instance is not present.  aborting...");
       }
      // For cluster databases the remaining codes are traced as 64 (local ASM single instance),
      // 256 (no ASM on this node) and 512 (ASM home validation error); each becomes a
      // continue-or-abort question, the last using the ASM error text itself.
      if (getCommonAttributes().isOPS())
      {
        // if db is on rac, asm must be on rac
        ASMInstanceRAC asmInstRAC = (ASMInstanceRAC) m_asmInstance;

        if (retVal == 64)
        {
          Trace.out("Local ASM Instance is SI, cannot proceed with RAC ASM upgrade");
          return showContinueAbortMessage("LOCAL_ASM_SI");
        }
        else if (retVal == 256)
        {
          // local node doesn't have asm instance
          String[] args = new String[] { asmInstRAC.getNodesWithASM() };
          Trace
              .out("ASM not present on local node but is present on the following nodes: "
                  + args[0] + ". Cannot proceed.");
          return showContinueAbortMessage("NO_LOCAL_ASM_PRESENT", args, true);
        }
        else if (retVal == 512)
        {
          Trace.out("Encountered ASM home validation error, fatal error for asm upgrade.");
          return showContinueAbortMessage(asmInstRAC.getErrMsg(), null, false);
        }
      }
    }
    // Databases not using ASM pass.
    return true;
  }


  //================================================
  // API
  //================================================

  /**
   * Checks whether an ASM-only upgrade can be done.
   *
   * @return true if the ASM upgrade is feasible
   */
  public boolean asmOnlyUpgradeFeasible()
  {
    // Checks for an ASM-only upgrade: listeners on a cluster, then a running ASM instance older
    // than the target with compatible CSS; the source home becomes the ASM home. Unlike
    // asmUpgradeFeasible, every cluster code here is fatal with no option to continue.
    WaitDialogAlertHelper waitDlg = null;

    if (getCommonAttributes().isOPS())
    {
      if (!validateListeners())
      {
        Trace.out("Listeners are not configured. aborting ASM upgrade");
        return false;
      }
      else
        Trace.out("Listeners are configured. continuing ASM upgrade");
    }

    // validate the ASM instance
    int retVal = m_asmInstance.validateASM(true);
    if (retVal == ASMInstance.ASM_RUNNING)
    {
      // If we need to use any of the utils like copytodatafile, then
      // automatically the source oracle home for that has to be set to
      // the ASM oracle home
      setStorageType(ASM_STORAGE);
      
      if (getCommonAttributes().isOPS())
    	  setASMNodeList();
      
      // From here the source home is the ASM home, so copy utilities work from it.
      getCommonAttributes().setSourceOracleHome(m_asmInstance.getASMOracleHome());
      String asmVersion = m_asmInstance.getASMVersion();
      Trace.out("ASM version:=" + asmVersion);
      if (asmVersion == null || OracleDBVersion.compareVersion(asmVersion, getCurrentOracleVersion()) >=0)
      {
        Trace.out("Do not need to upgrade ASM");
        String[] msgArgs = new String[1];
        msgArgs[0] = m_asmInstance.getASMOracleHome();
        waitDlg = new WaitDialogAlertHelper(
            getMessageHandler(),
            MessageFormat.format(
                m_msgBundle.getString("ASM_VERSION_INVALID"), msgArgs),
            2);
        WaitDialogAlertHelper.displayMessage(waitDlg);
        return false;
      }
      else if(!m_asmInstance.isCSSCompatible())
      {
        stopDependentServices();
        this.displayCSSIncompatibleMessage();
        return false;
      }
      else
      {
        String clientList = null;

        try
        {
          clientList = getASMClientList(m_asmInstance, false);
          
          // store the dbUniqueName
          m_asmInstance.retrieveDBUniqueName();
        }
        catch (Exception e)
        {
          Trace.out(e);
          waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
              m_msgBundle.getString("ASM_NOT_RUNNING"),
              2);
          WaitDialogAlertHelper.displayMessage(waitDlg);

          Trace.out("Error retrieving ASM properties: " + e.getMessage());
          return false;
        }

        // Here every client is listed, and the message asks for them to be shut down.
        if (clientList != null)
        {
          String[] args = new String[] { clientList };

          Trace
              .out("Showing message to user to shutdown the databases using ASM: "
                  + clientList);

          waitDlg = new WaitDialogAlertHelper(getMessageHandler(), 
                        (MessageFormat.format(m_msgBundle
                        .getString("SHUTDOWN_DB_USING_ASM"), args)),
                1);
          WaitDialogAlertHelper.displayMessage(waitDlg);
        }
      }
    }
    else if (retVal == ASMInstance.ASM_NOT_RUNNING)
    {
      // For example, if ASM couldn't be started.
      waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
          m_msgBundle.getString("ASM_NOT_RUNNING"),
          2);
      WaitDialogAlertHelper.displayMessage(waitDlg);

      Trace.out("Could not ugprade ASM as could not start/connect to it.");
      return false;
    }
    else if (retVal == ASMInstance.ASM_NOT_PRESENT)
    {
      Trace.out("ASM instance is not present, aborting...");
      return false;
    }

    if (getCommonAttributes().isOPS())
    {
      ASMInstanceRAC asmInstRAC = (ASMInstanceRAC) m_asmInstance;

      if (retVal == 16)
      {
        Trace.out("One or more remote ASM instances not startable, fatal error.");

        String[] args = new String[]
                { asmInstRAC.getCurrentNode(), asmInstRAC.getErrMsg() };

        waitDlg = new WaitDialogAlertHelper(
            getMessageHandler(),
            MessageFormat.format(m_utilBundle
                .getString("OSM_REMOTE_START_ERROR"), args),
            1);
        WaitDialogAlertHelper.displayMessage(waitDlg);

        waitDlg = new WaitDialogAlertHelper(
            getMessageHandler(),
            MessageFormat.format(m_msgBundle
                .getString("ASM_NOT_RUNNING_REMOTE"), args),
            2);
        WaitDialogAlertHelper.displayMessage(waitDlg);

        return false;
      }
      else if (retVal == 64)
      {
        Trace.out("Local ASM Instance is SI, cannot proceed with RAC ASM upgrade");

        waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
            m_msgBundle.getString("LOCAL_ASM_SI"),
            2);
        WaitDialogAlertHelper.displayMessage(waitDlg);

        return false;
      }
      else if (retVal == 256)
      {
        String[] args = new String[]
                { asmInstRAC.getNodesWithASM() };

        Trace.out("ASM not present on local node but is present on the following nodes: "
            + args[0] + ". Cannot proceed.");

        waitDlg = new WaitDialogAlertHelper(
            getMessageHandler(),
            MessageFormat.format(m_msgBundle
                .getString("NO_LOCAL_ASM_PRESENT"), args),
            2);
        WaitDialogAlertHelper.displayMessage(waitDlg);

        return false;
      }
      else if (retVal == 512)
      {
        Trace.out("Encountered ASM home validation error, fatal error.");

        waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
            (asmInstRAC.getErrMsg()),
            2);
        WaitDialogAlertHelper.displayMessage(waitDlg);

        return false;
      }
    }

    Trace.out("ASM upgrade is feasible...");
    return true;
  }

  // end of method asmOnlyUpgradeFeasible

  /**
   * Get the newline separated string of ASM clients running fetched from the
   * asmInstance
   *
   * @param asmInstance
   * @param asmDBUpgrade
   *            - if true, the current database is left out of the list
   * @return string
   */
  public String getASMClientList(ASMInstance asmInstance, boolean asmDBUpgrade)
      throws SQLFatalErrorException, InterruptedException, IOException
  {
    // Newline-terminated client names, e.g. "orcl\nsales\n"; null when ASM reports none, and empty
    // when the only client was the skipped database.
    String[] instances = asmInstance.getASMClients();
    String clientList = null;

    if (instances != null && instances.length > 0)
    {
      StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < instances.length; i++)
      {
        Trace.out("asm client :=" + instances[i]);
        if (asmDBUpgrade && 
            getDatabase().getDBName().equalsIgnoreCase(instances[i]))
        {
          Trace.out("skipping the current asm client");
          continue;
        }
        sbuf.append(instances[i]);
        sbuf.append("\n");
      }
      clientList = sbuf.toString();
    }

    Trace.out("ASM clients = " + clientList);
    return clientList;
  }

  /**
   * Displays wait dialog with two buttons Continue and Abort has button to
   * continue the process or to quit the process
   *
   * @param msgID
   *            - Message identifier
   * @param args
   *            - Format arguments
   * @param bUseResBundle
   *            - if false, msgID is shown as the message text itself
   * @return - true if continue is pressed & false if Abort is pressed
   */
  public boolean showContinueAbortMessage(String msgID, String[] args, 
      boolean bUseResBundle)
  {
    // With bUseResBundle false the msgID is shown as the text itself, as done for ASM error texts.
    String msg = "";
    if (bUseResBundle)
    {
      if (args == null)
        msg = m_msgBundle.getString(msgID);
      else
        msg = MessageFormat.format(m_msgBundle.getString(msgID), args);
    }
    else
      msg = msgID;
    
    WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
        getMessageHandler(), msg, 1,
        8,
        3);

    WaitDialogAlertHelper.displayMessage(waitDlg, 1);

    // result 3 is the Abort button
    if (waitDlg.getResultValue() == 3)
    {
      return false;
    }

    return true;
  }

  /**
   * Displays wait dialog with two buttons Continue and Abort has button to
   * continue the process or to quit the process. This api makes use of the 
   * resource bundle to get msg corresponding to the msgID
   *
   * @param msgID
   *            - Message identifier
   * @return - true if continue is pressed & false if Abort is pressed
   */
  public boolean showContinueAbortMessage(String msgID)
  {
    return showContinueAbortMessage(msgID, null, true);
  }

  /**
   * Starts the database if it is not already running.
   *
   * @return false if the database could not be started
   */
  public boolean startUpDBifDown(SQLEngine sqlEngine)
  {
    // Starts the database when it is not open. With ASM storage, ASM must be running first.
    // Startup is normal, or UPGRADE for in-place upgrades; if it fails and the database is still
    // down, the subclass supplies a parameter file and startup is retried with it. Returns false
    // when none is given or the retry fails.
    if (!m_database.isDBStarted((StepSQLInterface) sqlEngine,
        getStepErrorHandler()))
    {
      Trace.out("Database not up. Starting the database....");

      if (this.getStorageType() == ASM_STORAGE)
      {
        int retVal = getASMInstance().validateASM(true);

        if (retVal != ASMInstance.ASM_RUNNING)
        {
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
              getMessageHandler(), m_msgBundle
                  .getString("DB_USING_ASM_NOT_OPEN"),
              2);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return false;
        }

      }// end if

      else
      {
        Trace.out("no need to start the ASM ");
      }

      try
      {
        if(isInplaceUpgrade()) 
        {
          Trace.out("Start the instance in UPGRADE mode.");
          sqlEngine.startup("UPGRADE");
        }
        else
        {
          Trace.out("Start the instance");
          sqlEngine.startup();
        }
      }
      catch (Exception e)
      {
        Trace.out("Error in starting datbase with default init file");

        if (!m_database.isDBStarted((StepSQLInterface) sqlEngine,
            getStepErrorHandler()))
        {
          Trace
              .out("Could not start the database, Ask for pfile location.");
          String pfile = getInitfileName();

          if (pfile == null || pfile.length() == 0)
          {
            return false;
          }
          
          Trace.out("Pfile provided by the user:=" + pfile);
            
          try
          {
            // The pfile path is wrapped in double quotes inside the startup option.
            if (isInplaceUpgrade())
              sqlEngine.startup(" UPGRADE pfile=\"" + pfile + "\"");
            else
              sqlEngine.startup(" pfile=\"" + pfile + "\"");
          }
          catch (Exception e1)
          {
            Trace.out("** Database still not available **");

            String[] msgArgs = new String[4];
            msgArgs[0] = getCommonAttributes().getSID();
            msgArgs[1] = getCommonAttributes().getOracleHome();
            msgArgs[2] = Oratab.ORATAB_FILE;
            msgArgs[3] = pfile;

            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                getMessageHandler(), MessageFormat.format(m_msgBundle
                    .getString("DB_NOT_OPEN"), msgArgs),
                2);
            WaitDialogAlertHelper.displayMessage(waitDlg);

            return false;
          }
        }
      }
    }

    return true;
  }

  /**
   * Returns the init file to start the database with.
   *
   * @return
   */
  protected abstract String getInitfileName();

  /**
   * This method would check if EMCA configuration has already been done.
   * @return
   */
  public boolean isEMAlreadyConfigured()
  {
    // Decides whether EM was configured for the source: EMConfig is asked first, with the unique
    // name on a cluster; failing that, a SYSMAN registry entry whose component_mode is CENTRAL
    // also counts, while any other mode only records that a repository exists. The answer is
    // stored in the common attributes, which getSteps and updateEMrelatedParams read.
    boolean b_retVal = false;
    // Itinialize with default SID and override if we have a RAC scenario
    String dbSelected = m_database.getSID();
    EMConfig emConfig = new EMConfig();

    if (m_commonAttr.isOPS())
    {
      // In case of RAC, we get Database unique name.
      dbSelected = m_commonAttr.getDBUniqueName();
      emConfig.setIsClusterConfig(true);
    }

    // update flag for newDB
    ParamsManager.setFlag("db", true);

    Trace.out("Check if EM Config is configured for db:=" + dbSelected);

    if (emConfig.isEMConfigured(getCommonAttributes().getOracleHome(),
        dbSelected))
    {
      Trace.out("EM is already configured for db:=" + dbSelected);
      b_retVal = true;
    }
    else
    {
      Trace.out("EM is NOT configured for db:=" + dbSelected);
      // We are here, since EM is not already configured. But if the schema
      // exists, it does not mean that we start afresh. We must use that
      // same schema to re-configure the EM.
      try
      {
        SQLEngine engine = m_database.getSQLEngine();
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
            getCommonAttributes().getPassword(
                CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

        // check if the SYSMAN schema is loaded for the database
        // Command to check is "select count(*) from dba_registry where
        // schema= 'SYSMAN'
        // if count(*) > 0 then it is there.
        String[] params = new String[1];
        params[0] = "'SYSMAN'";

        String[] statusQuery = null;

        statusQuery = engine.executeQuery(MessageFormat.format(
            "SELECT count(*) FROM dba_registry WHERE schema = {0}", params));
        if (statusQuery != null && statusQuery.length > 0)
        {
          // its already present
          statusQuery = null;
          Trace.out("EM is NOT configured but EM repository exists ");

          // Logic. The repository mode should also be a central mode.

          statusQuery = engine
              .executeQuery("select component_mode from sysman.mgmt_versions");

          if (statusQuery != null && statusQuery.length > 0)
          {
            if ("CENTRAL"
                .equalsIgnoreCase(statusQuery[0]))
            {
              b_retVal = true;
              // Set the EM repository present flag to true.
              getCommonAttributes().setEMRepAlreadyPresent(true);
            }
            else
            {
              b_retVal = false;
              getCommonAttributes().setEMRepAlreadyPresent(true);
            }
          }
        }
        else
        {
          b_retVal = false;
        }
      }
      catch (Exception e)
      {
        // This is an unpredictable scenario.
        Trace.out("Cannot determine validity of SYSMAN schema");
        // For the time being lets assume that EM config is needed. 
        b_retVal = false;
      }

    }

    getCommonAttributes().setOldEMConfigured(b_retVal);
    return b_retVal;
  }

  /**
   * getASMInstance
   *
   * @return ASMInstance
   */
  public ASMInstance getASMInstance()
  {

    return m_asmInstance;
  } // end of method getASMInstance

  /**
   * isASMPresent
   *
   * @return boolean
   */
  public boolean isASMPresent()
  {
    if (m_asmInstance != null)
    {
      return m_asmInstance.isASMPresent();
    }
    else
    {
      return false;
    }
  } // end of method isASMPresent

  /**
   * Returns the 10g r2 welcome path.
   * @return
   */
  public  String getWelcomeTo10gPath()
  {
    return m_welcomeTo10gR2Path;
  }
  
  public CmdLineArgs getCmdLineArgs() 
  {
    return m_cmdArgs;
  }
  
  public String[] getPostUpgradeScripts()
  {
    return m_postUpgradeScripts;
  }
  
  /**
   * Sets the EMCA parameters for upgrade, and for restore when the context
   * operation is restore.
   */
  public void setAdditionaEMParameters()
  {
    // Sets EMCA switches in the shared ParamsManager: upgrade from the source home to the new
    // home, or, when the context operation is 3, restore instead, with its own log file and an
    // empty port.
    ParamsManager.setFlag("-upgrade", true);

    // Set the source ORACLE_HOME
    ParamsManager.setParam("SRC_OH", getCommonAttributes()
        .getSourceOracleHome());
    
    // Set the target ORACLE_HOME
    ParamsManager.setParam("ORACLE_HOME",
        getNewOracleHome());

    if (getContextOperation() == 3)
    {
      ParamsManager.setFlag("-restore", true);
      
      // Override upgrade 
      ParamsManager.setFlag("-upgrade", false);
      ParamsManager.setFlag("-config", false);
      ParamsManager.setParam("LOG_FILE",
          getLoggingFolder()+CommonAttributes.FILE_SEPARATOR+"restoreEmConfig.log");
      
      /* Reset port number for restore to make sure it doesnt conflict
       * with other installations on the same host
       */
      ParamsManager.setParam("PORT", "");
    }

  }

  /**
   * Returns true if the file is on an ASM diskgroup, that is its path
   * starts with "+".
   * 
   * @return
   */
  public static boolean isFileOnASM(String file)
  {
    if (file != null)
      return file.startsWith("+");
    return false;
  }

  /**
   * displayCSSIncompatibleMessage
   */
  private void displayCSSIncompatibleMessage()
  {
    
    // Shows the new home's CSS reset command with platform notes, and records
    // "<home>::<sid>::true" so a later setSelectedDatabase for the same home and SID switches to
    // ASM storage.
    String[] args = new String[1];
    OracleHome orahome = new OracleHome(getNewOracleHome());
    args[0] = orahome.getCSSResetCommand();
    
    // Record the oracle home and SID the CSS reset applies to
    String dbName = this.getCommonAttributes().getSID();
    String ohName = this.getCommonAttributes().getOracleHome();
    
    m_localResetToken = ohName + "::" + dbName + "::" + "true";
    
    StringBuffer message = new StringBuffer(MessageFormat.format(m_msgBundle
        .getString("CSS_VERSION_INVALID"), args));
    
    if (OsUtilsBase.isUnix())
    {
      message.append(" ");
      message
          .append(UtilResource
              .getUtilResource()
              .getMessageResource()
              .getString("ROOT_NOTE"));
    }
    message.append(UtilResource.getUtilResource().getMessageResource()
        .getString("LOCALCONIFG_NOTE_1"));
    
    if (OsUtilsBase.isWindows())
    {
      message.append(UtilResource.getUtilResource().getMessageResource()
          .getString("LOCALCONIFG_NOTE_2"));
    }
    
    message.append(UtilResource.getUtilResource().getMessageResource()
        .getString("LOCALCONIFG_NOTE_3"));
  
    WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
        getMessageHandler(), message.toString(),
        2);
    WaitDialogAlertHelper.displayMessage(waitDlg);
  }

  /**
   * stopDependentServices - only traces, no services are stopped.
   */
  private void stopDependentServices()
  {
    Trace.out("Stop the CSS, AS, Database Services");
  }

  /**
   * wasLocalConfigRun
   * 
   * @return
   */
  private boolean wasLocalConfigRun()
  {
    // StringTokenizer treats each ':' as a delimiter, so "/u01/oh::orcl::true" yields /u01/oh,
    // orcl and true; the first two must match the current home and SID, ignoring case.
    StringTokenizer token = new StringTokenizer(m_localResetToken, "::");

    if (token.countTokens() > 0)
    {
      String home = token.nextToken();
      String sid = token.nextToken();

      Trace.out("home and sid from token-string:=" + home + "::" + sid);

      if (home.equalsIgnoreCase(getCommonAttributes().getOracleHome())
          && sid.equalsIgnoreCase(getCommonAttributes().getSID()))
      {
        return true;
      }
    }

    return false;
  }

 /**
  * isLocalRacSidSpecified
  *	
 * @return
 */
public boolean isLocalRacSidSpecified()
 {
 	return ((this.m_cmdArgs.m_localRacSid != null) && (!this.m_cmdArgs.m_localRacSid.trim().equals("")));
 }
 
  
/**
 * getSpecifiedLocalRacSid
 * 	
 * @return
 */
public String getSpecifiedLocalRacSid()
 {
 	return this.m_cmdArgs.m_localRacSid;
 }

  ///////////////////////////////////////////////////////////////////////
  //							Stager methods
  ///////////////////////////////////////////////////////////////////////
  
  public boolean validateSysauxFreeSpace(String datafile, long dataFileSize)
  {
  	
  		// Skipped for raw devices. When the file system lacks room for the SYSAUX file, the user
  		// may continue (any answer but 3); when the check passes, the size in megabytes is added
  		// to the cumulative requirement.
  		ClusterUtils cUtils = getClusterUtils();
  	    // If this datafile is located on raw devices
  	    // do not do any check on free space on the file system
  	    
  	    // If the user wishes to continue then a message shall be shown on 
  		// basis of the return of checkRequiredFileSpace method
  	    // Don't fail instantly as the check is not guaranteed to be accurate on all platforms.
  	    // User will make a call on whether to proceed on looking at the error message
  	    if(!cUtils.isRaw(datafile) && !checkRequiredFileSpace(datafile, dataFileSize))
  	    {
  	    	String[] msgs = new String[1];
  	    	msgs[0] = "SYSAUX datafile";
  	    	String errorMessg = MessageFormat.format(
  	    			m_msgBundle.getString("INSUFFICEINT_SPACE_FOR_FILES"),
  	    			msgs);
  	    	
  	    	int result = getMessageHandler().showMessage(errorMessg, 
  	    							2, 
  	    							2,
  	    							3);
  	    	if(result == 3)
  	    		return false;
  	    	else
  		        return true;
  	    }
  	    
  	    // Bytes to megabytes: a 524288000-byte file adds 500.
  	    long longValue = (dataFileSize/1024l/1024l);
  	    setCumulativeSpaceRequired(longValue);
  	    return true;
  } 
  
  /**
   * This method returns true if the space is available for the dataFile sent
   * as parameter else this method returns false.
   * 
   * Also its key to note that the data file size passed is in bytes
   *
   */
  private boolean checkRequiredFileSpace(String dataFile, long dataFileSize )
  {

    // Compares whole megabytes: free KB divided by 1024 against bytes divided by 1024 twice, both
    // truncated. 512000 KB free and a 524288000-byte file are both 500 MB and pass, since equal
    // counts as enough. An error shows its message and returns false.
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    long freeDiskSpace = 0;

    Trace.out("Check for disk space to create the SYSAUX datafile of size in (KB):="
            + dataFileSize);

    try
    {
      freeDiskSpace = osUtil.getFreeDiskSpaceInKB(dataFile, true);
    
      // freeDiskSpace is in kilobytes. Change it to MB's.
      freeDiskSpace = (freeDiskSpace / 1024l);
      
      // Converting to MB's
      dataFileSize = (dataFileSize / 1024l /1024l );

      Trace.out("FreeDiskSpace:=" + freeDiskSpace + " :: " + "dataFileSize:="
          + dataFileSize);

      if (freeDiskSpace >= dataFileSize)
        return true;
      else
      {
        Trace.out("User does not have enough free disk space for SYSAUX datafile");
        return false;
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
      // SHould not crib about not enough space. This a warning message
      // The user should take an action on this
      getMessageHandler().showMessage(e.getMessage());

      return false;
    }
  }
  
  /**
   * Stores each data file size to calculate cumulative 
   * @param long addnlSpace
   */
  public void  setCumulativeSpaceRequired(long addnlSpace)
  {
    // Adds to the total rather than replacing it; setSelectedDatabase resets it to 0.
    m_cumulativeSpaceRequired += addnlSpace;
  }
  
  /**
   * Method returns cumulative space required
   * @return
   */
  public long getCumulativeSpaceRequired()
  {
    return m_cumulativeSpaceRequired;
  }
  
  
  /**
   * storeSpfileOnDiskgroup
   *
   * @param engine
   */
  private void storeSpfileOnDiskgroup(SQLEngine engine) throws Exception
  {
    // When an spfile is in use and lies on a disk group, records its name and the disk group: the
    // text between the leading '+' and the first '/'. Example: "+DATA/orcl/spfileorcl.ora" gives
    // DATA.
    String sql = "select count(*)  from v$spparameter;";
    String[] result = engine.executeQuery(sql);

    // this indicates we are using spfile
    if (result.length > 0 && !result[0].equals("0"))
    {
      Trace.out("****** DBusingASM is using spfile ********");
      String sGetSpfile = "select value from v$parameter where name='spfile';";
      String[] spfileName = engine.executeQuery(sGetSpfile);

      if (spfileName != null && spfileName.length > 0)
      {
        if (CompManager.isFileOnASM(spfileName[0]))
        {
          Trace.out("****** spfile is present on the diskgroup:="
              + spfileName[0]);
          
          getDatabase().setDGSpfileName(spfileName[0]);
          int index = spfileName[0].indexOf("/");
          if (index != -1)
          {
            String dgName = spfileName[0].substring(1, index);
            Trace.out("****** diskgroupName :=" + dgName);
            getDatabase().setDGNameOfSpfile(dgName);
          }
          
          Trace
              .out("Unable to delete the orginal spfile from diskgroup because:=");
          
          String newSpfileLocn = null;
          String spfile = spfileName[0];
          int index1 = spfile.lastIndexOf("/");
          if (index1 != -1)
          {
            newSpfileLocn = spfile.substring(0, index1 + 1);
            spfile = newSpfileLocn + "spfile" + m_database.getSID()
                + "_upgraded.ora";
            Trace.out("new spfile name :=" + spfile);
          }
        }// end if
      }
    }

  } // end of storeSpfileOnDiskgroup

  /**
   *	Returns the mount point on which the given file is located, or null
   *	if none matches.
   * 
   * @param filepath
   * 						- File path of the file whose mount point is needed
   * @return
   */
  public String getMountPoint(String filepath)
  {
  	// Returns the last drive or mount, in sort order, that prefixes the file's canonical path,
  	// scanning from the end; among /, /u01/ and /u01/app/ the path /u01/app/x matches /u01/app/.
  	// On Windows the path is upper-cased to match the upper-cased drives.
  	String mountPoint = null;
  	
  	if (OsUtilsBase.isWindows()) {
        filepath = filepath.toUpperCase();
    }
  	  
  	File dataFile = new File(filepath);
  	String canonicalPath = "";
  	try
  	{
  		canonicalPath = dataFile.getCanonicalPath();
  	}
  	catch(IOException ioe)
  	{
  		canonicalPath = filepath;
  	}
    
  	 // A trailing separator lets a path equal to a mount point match it.
  	 if (!canonicalPath.endsWith(File.separator))
         canonicalPath = canonicalPath + File.separator;
  	 
  	 Trace.out("canonicalPath=" + canonicalPath);
  	 
  	// Get all the drives available in the host
     m_allDrives = getAllDrives();
     
     // Match the file & find an entry of the drive to be set as the 
     // main working drive
     for(int k = m_allDrives.length - 1; k >= 0; k--) {
      if(canonicalPath.startsWith(m_allDrives[k])) {
        mountPoint = m_allDrives[k];
        break;
      }// end of if
     } // end of for
  	
  	return mountPoint;
  }
  
  /**
   * This method allows the user to get the list of all the drives 
   * on the Windows system. On Unix, this list correspond to the resource
   * of the entire host volume.
   * 
   * This method takes absolutely no parameter.
   * 
   * @return	String[] containing the list of drive letters if the call was successful
   * otw this will return an Empty String[]
   */
  public String[] getAllDrives()
  {
  	
  	// Return the cached list of drives if already retrieved
  	if(m_allDrives.length > 0)
      return m_allDrives;
    
    // Use the os utils class to get the list of all the drives on Windows
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    
    // The return of the method will return all the drives on the host
    m_allDrives = osUtil.getVolumeList();
    
    // Drives are cached after the first non-empty result; an empty volume list returns a new empty
    // array and leaves the cache empty, so the next call asks again. Entries are sorted with the
    // locale collator before use.
    if(m_allDrives.length == 0)
      return new String[0];
    
    // Sort the list of drives
    Sort.qSort(m_allDrives, m_allDrives.length, new StringComparator(
    Collator.getInstance()));
      
    // Ensure that all the drive entries have the trailing file separator
    for(int i = 0; i < m_allDrives.length; i++ ) 
    {
      // On Unix each entry gets a trailing separator so /u01 does not prefix /u010; on Windows
      // entries are upper-cased.
      if(OsUtilsBase.isUnix())
      {
        if(!m_allDrives[i].endsWith(FILE_SEPARATOR))
          m_allDrives[i] = m_allDrives[i] + FILE_SEPARATOR;
      }
      else if (OsUtilsBase.isWindows())
      {
        m_allDrives[i] = m_allDrives[i].toUpperCase();
      }
    } // end of for
    
    return m_allDrives;
  }
}
