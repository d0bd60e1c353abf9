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

public abstract class CompManager extends StepContext
{

    public CompManager(String oracleHome, CmdLineArgs cmdArgs)
    {
        super(oracleHome);
        m_newOracleHome = oracleHome;
        m_cmdArgs = cmdArgs;

        // Fills the shared static s_baseLogDir. If the folder can't be created it stays null, and
        // initialize() reports that and stops.
        m_logDir = getBaseLogDir();
    }

    public boolean initialize()
    {
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
        m_strBundle = BackendResource.getBackendResource().getStringResource();
        m_utilBundle = UtilResource.getUtilResource().getMessageResource();

        // Checks the static field, not m_logDir. The constructor already called getBaseLogDir(),
        // so null here means that call could not create the folder.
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

        setLoggings();

        /* If upgrade descriptor is supplied through commad line */
        if(m_cmdArgs.m_mep != null)
        {
            // The flag is set or removed on the JVM-wide properties before the MEP is loaded.
            // Removing it when the option is absent keeps an earlier value in the same JVM from
            // carrying over.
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

            // The MEP is loaded only when one is given on the command line. Without it,
            // m_currOracleVersion keeps CURRENT_VERSION and the component and parameter arrays
            // stay null.
            if(!loadMEP(m_cmdArgs.m_mep))
            {
                return (false);
            }
        }

        ClusterUtils clusterUtils = getClusterUtils();
        if(clusterUtils.isCluster())
        {
            // The OPS flag and m_haCompManager are set together. checkEnvironment() dereferences
            // m_haCompManager only when isOPS() is true.
            getCommonAttributes().setOPS(true);

            // Creating the HA component manager
            m_haCompManager = new HACompManager(this);

            // A failure to read the cluster nodes aborts initialization, even though the OPS flag
            // is already set.
            if(initOPSAttributes() == false)
            {
                return (false);
            }
        }

        m_asmInstance = ASMInstance.getInstance(this);

        //Below Map holds the mapping for all upgrade scripts
        m_upgradeScriptMap.put("8.0.6", "u0800060.sql");
        m_upgradeScriptMap.put("8.1.7", "u0801070.sql");
        m_upgradeScriptMap.put("9.0.1", "u0900010.sql");
        m_upgradeScriptMap.put("9.2.0", "u0902000.sql");
        return true;
    }

    public boolean initOPSAttributes()
    {
        String localNode = null;
        String nodes[] = null;

        ClusterUtils clustUtils = getClusterUtils();

        // On ClusterException the OPS attributes are left untouched and false is returned.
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
        Trace.out("Setting ASM node list...");
        if(m_asmInstance.isASMPresent())
        {
            // The cast requires m_asmInstance to be an ASMInstanceRAC whenever ASM is present.
            String asmNodes[] = ((ASMInstanceRAC) m_asmInstance).getNodes();
            // An empty or missing ASM node list returns at once. This also skips
            // ensureAsm_DiskgroupsLoaded() below.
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
                // If the lists differ, the ASM instance is rebuilt from this manager after the
                // node names change and is validated again.
                getCommonAttributes().getOPSAttributes().setNodeListChanged(true);
                m_asmInstance = ASMInstance.getInstance(this);
                m_asmInstance.validateASM(true);
            } // if we need to revalidate ASM
        } // if asm present
        // Also runs when no ASM is present.
        ensureAsm_DiskgroupsLoaded();
    }

    // On RAC, reloads the asm_diskgroups init parameter if it is empty
    public void ensureAsm_DiskgroupsLoaded()
    {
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
            // Reads the same DBParameter object again, so the logged value changes only if the
            // reload updates that object.
            Trace.out("After ensureAsm_DiskgroupsLoaded() asm_diskgroups=" + asmDskGrps.getStringValue());
        }
    }

    /**
     * Joins two paths with exactly one separator between them. Only dir2 has '/' converted, and
     * only one leading separator is stripped from it. Null for either argument throws
     * NullPointerException from trim(). On Unix, "/oh" + "/cfgtoollogs/dbua" gives
     * "/oh/cfgtoollogs/dbua", and "/oh/" + "/" gives "/oh/".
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

    public static String getBaseLogDir()
    {
        // Created lazily once. On failure the field is reset to null, so the next call tries
        // again. An existing directory is accepted without calling mkdirs().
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
        // Uses the ORACLE_HOME system property, not the environment variable. If the property is
        // unset, appendDirs() throws NullPointerException.
        return appendDirs(System.getProperty("ORACLE_HOME"), DBUA_LOG_DIR);
    }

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

        // Fields are assigned only after load() succeeds. A failed load leaves every previous
        // value in place.
        setMEP(mepValue);
        // Replaces the CURRENT_VERSION default with the version from the descriptor.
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

    public boolean checkEnvironment()
    {
        try
        {
            String msg = doEnvironmentCheck();
            // A non-null message means the check failed. Only a dialog result of 5 aborts; any
            // other answer continues despite the failure.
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
            // A cluster error during the check always aborts, with no option to continue.
            Trace.out("doEnvironmentCheck() thew an exception: " + ce.getMessage());
            getMessageHandler().showMessage(ce.getMessage(), 2);

            return false;
        }

        // The CRS version check runs even after the user chose to continue past a failed
        // environment check.
        if(getCommonAttributes().isOPS())
        {
            if(m_haCompManager.checkCRSActiveVersion() == false)
            {
                return false;
            }
        } // if RAC

        return true;
    }

    public void startOperation()
    {
        if(m_cmdArgs.m_sid != null)
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            String sidOracleHome;

            // An explicit Oracle home on the command line takes precedence over looking it up by
            // SID.
            sidOracleHome = (m_cmdArgs.m_oracleHome != null ? m_cmdArgs.m_oracleHome : osUtils
                    .getOracleHome(m_cmdArgs.m_sid));

            // If getOracleHome() failed, then there is a possibility that the
            // first instance selected in OCR is not running.
            // Also for Windows in OPS mode the same problem can arise, so try
            // getting it from OCR if other way fails.
            if(sidOracleHome == null || sidOracleHome.trim().equals("") || OsUtilsBase.isWindows())
            {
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

                        // The OCR home replaces the earlier value only when it is non-empty.
                        // Otherwise the earlier value is kept.
                        if(oh != null && !oh.trim().equals(""))
                        {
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
                                    String localNode = cUtils.getLocalNode();
                                    if(localNode != null)
                                    {
                                        // The SID is replaced by this node's instance name for the
                                        // database found in the OCR.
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

                                    // Null forces the NO_ORACLE_HOME_FOR_SID error below, even
                                    // though the OCR supplied a home.
                                    sidOracleHome = null;
                                }
                            }
                        } // if ORACLE_HOME returned by OCR is not null
                    } // if CDBUtils is not null
                } // if RAC
            } // If getOracleHome() failed or Windows

            if(sidOracleHome == null || sidOracleHome.trim().equals(""))
            {
                String msgArgs[] = new String[1];
                msgArgs[0] = m_cmdArgs.m_sid;
                getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("NO_ORACLE_HOME_FOR_SID"), msgArgs),
                        2);
                // Returns without running performOperation(). m_exitStatus keeps its initial
                // value, FAILED.
                return;
            }
            m_database = Database.getDatabase(getCommonAttributes(), getInitParamAttributes(), getClusterUtils(),
                    sidOracleHome, m_cmdArgs.m_sid, getMessageHandler());

        } // if SID is not null

        // Without a SID, nothing here sets m_database before the operation runs.
        readCmdLineArguments();
        performOperation();

    }

    /**
     * Tries the 10.2 layout first (a default Version), then 10.1, then 9.2. A new
     * ClusterDatabaseUtils is built for each attempt instead of reusing the one that failed.
     * Returns null only when all three loads fail.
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
            // A 10.1 failure is swallowed, and the 9.2 attempt follows.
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
     * Null means the check passed. RAC checks user equivalence and lets ClusterException
     * propagate. A single instance checks write permission for its entry under the new home, and
     * an InstanceAccessException becomes the returned message.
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

    protected abstract void performOperation();

    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String SUMMARY_LOG = "UpgradeResults.html";

    private static final String CREATE_SUMMARY_LOG = "CreateConfigResults.html";

    private static final String DELETE_SUMMARY_LOG = "DeleteConfigResults.html";

    private static final String SQL_LOG_FILE_NAME = "sqls.log";

    private static final String TRACE_LOG_FILE_NAME = "trace.log";

    private static final String TRACE_LOG_PROPERTY = "ENABLE_TRACE";

    private static final String DBUA_DIR = "cfgtoollogs/dbua";

    private static final String RDBMS_DIR = "rdbms/admin";

    private static final String MIGRATION_FOLDER = "upgrade";

    private static final String DBUA_LOG_DIR = "cfgtoollogs/dbua/logs";
    public static final String DBUA_DOC_DIR = "assistants/dbua/doc";

    private static String s_baseLogDir;

    private static final String MEP_FILE = "upgrade.xml";

    public static final String ENV_VAR_SYMBOL = "?";

    public static final int BEFORE_MIGRATION = 0;

    public static final int AFTER_MIGRATION = 1;

    public static final long LOG_FILE_SIZE = 70;

    /**
     * Default source of m_currOracleVersion, kept until a MEP is loaded.
     */
    private static final String CURRENT_VERSION = "10.2.0.2";
    public static final String PEMS_MAX_VALUE = "65535";

    private static final String PRE_UPRGADE_UTILITY = "utlu102x.sql";

    private static final String POST_UPGRADE_UTILITY = "utlu102s.sql";

    private static final String UPGRADE_STATUS_UTILITY = "utlusts.sql XML";

    private static final String UPGRADE_SCRIPT = "catupgrd.sql";

    private MigParameter[] m_migParams;

    private String m_newOracleHome;

    private String m_ASMOracleHome;

    private String m_CpuCount;

    private Component[] m_nonSubComponents;

    private StepID[] m_AllComponentNames;

    private String[] m_AllComponentIDs;

    private String[] m_AllComponentScripts;

    private UpdateParameter[] m_updateParams;

    private RenameParameter[] m_renameParams;

    private String[] m_removeParams;

    private String[] m_nonHandledParams;

    private String[] m_upgradeTime;

    private MigSystemResource m_migSysResource;

    private String m_mepFile = null;

    public static final String DEFAULT_BEHAVIOR_CHANGES_10G = "DefaultBehaviorChangesin10g.html";

    private String m_defaultDocLocation;

    private Database m_database;

    private ResourceBundle m_msgBundle;

    private ResourceBundle m_strBundle;

    private ResourceBundle m_utilBundle;

    private MigSettings m_migSettings = null;

    private Vector m_needMigration = new Vector(0);

    private Vector m_manualMigration = new Vector(0);

    // Upgrade Status
    public static final int CANCELED = -1;

    public static final int SUCCEEDED = 0;

    public static final int FAILED = 1;

    /**
     * Stays FAILED unless a subclass records another outcome.
     */
    protected int m_exitStatus = FAILED;

    private String m_currOracleVersion = CURRENT_VERSION;

    protected CmdLineArgs m_cmdArgs;

    private String m_logDir;

    private boolean m_disableArchiveLogMode = false;

    private boolean m_bLockNewUsers = false;

    private boolean m_runUtlrp = true;

    private String m_databaseBaseDir;

    private String m_afterParameterSumm;

    private boolean m_brerun;

    private boolean m_bemRepFlag;

    private boolean m_bToRestore;

    public static final char ODMA_PATH_SEP = '/';

    private HACompManager m_haCompManager = null;

    private int m_jobQProcesses = 0;

    private Vector m_undoUpdateParamList = new Vector(0);

    private Vector m_createDirParams = new Vector(5);

    private long m_dbBlockSize;

    private ArrayList m_contextFileArrayList = new ArrayList(20);

    private boolean m_noOratabEntry = false;

    private String m_archiveLogMode;

    private String[] m_allDrives;

    private Vector m_backupFileList = new Vector();

    /**
     * The mode values are distinct powers of two, so they can be OR-ed into m_modes.
     */
    public static final int DB_UPGRADE_MODE = 1;

    public static final int ASM_UPGRADE_MODE = 2;

    public static final int UPGRADE_DEMO_MODE = 4;

    private int m_modes = DB_UPGRADE_MODE;

    private int m_currentMode;

    protected boolean m_bInplaceUpgrade;

    private ASMInstance m_asmInstance;

    public HashMap m_upgradeScriptMap = new HashMap();

    private String m_welcomeTo10gR2Path = null;

    private String[] m_postUpgradeScripts;

    private String[] m_preUpgradeWarnings;

    private Vector m_preUpgradeWarningList;

    private static String localNode = null;

    public static final String SUPPORTED_VERSIONS = "8.1.7, 9.0.1, 9.2.0, 10.1.0, 10.2.0";

    String m_localResetToken = null;

    private long m_cumulativeSpaceRequired = 0;
}
