/*
 * Holds the state of one assistant run and drives it from command-line arguments to finished
 * steps. The constructor sets up tracing in the logging folder and builds the step manager,
 * verifier, template manager and object server. startOperation turns the command line into mode
 * bits and attributes, runs checkOPS to decide whether the run targets a cluster, and then calls
 * the subclass's performOperation. executeSteps runs the cluster and ASM checks and prepares
 * folders through setUpForOperation. It then picks one operation from the m_modes bit mask in a
 * fixed order, records it in m_currentMode and runs its steps through runMode with a freshly
 * created SQL interface. createOPSConfiguration, createRedoAttributes and createUndoAttributes
 * rewrite the storage and init-parameter attributes so each cluster instance gets its own redo
 * thread and either an undo tablespace or its own rollback segments.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.text.MessageFormat;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.MessageHandler;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroupImpl;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.assistants.util.ha.HAVirtualIP;
import oracle.sysman.assistants.util.step.StepID;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import java.util.Hashtable;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import java.text.Collator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import java.util.StringTokenizer;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.emcp.exception.EMConfigException;

/**
 *
 *
 * This is the main encapsulating class for the backend.  This class
 * maintains the states and functional units for the lifetime of the
 * creation process.  It contains a reference to the StepManager.
 * The StepManager manages all the scenarios of the creation process.
 *
 *
 * Abstract step context that keeps cluster state (instance and node lists) and builds the
 * per-instance undo tablespace or rollback segment setup.
 *
 *
 * Holds the command-line driven setup shared by all operations; subclasses supply initialize and
 * performOperation, and startOperation calls performOperation once setup is done.
 *
 *
 * The abstract class to perform a host action.
 * All host action should be derivatives of this class
 *
 * Base context for one assistant run: it holds the command line, clone, option and template state.
 * executeSteps runs the validations, then selects a single operation from the mode bits in a fixed
 * order of priority.
 *
 *
 * Shared state for a run: the active mode flags, the single current mode, connection credentials,
 * log and script folders, and the SQL interface that the detection and startup helpers create and
 * keep.
 *
 */
public abstract class Host extends StepContext
{
    public static final String SUMMARY_FILE_NAME = "summary";
    /**
     * The command line arguments  associated with current configuration
     */
    /**
     * command line arguments
     */
    protected CommandLineArguments m_cmdArgs;
    /**
     * Log folder chosen during the run. getLoggingFolder uses it only when the command line gives
     * no log directory, and falls back to the default folder under the home when it is null.
     * executeSteps points it at the scripts folder or the database-specific folder once an
     * operation is chosen, and reinitialize resets it to the default folder.
     */
    private String m_loggingFolder;
    
    // CloneAttributes object
    /**
     * The cloning related attributes  associated with current configuration
     */
    protected CloneAttributes m_cloneAttr;
    /**
     * The step manager associated with current configuration
     */
    protected StepManager m_stepManager;
    // verifier used to pick a running local instance
    private Verifier m_verifier;
    // resource bundle holding the user messages
    private ResourceBundle m_msgBundle;
    public Vector m_datafilesList = null;

    /**
     * The vbo server associated with current configuration
     */
    private ServerObjectFactory m_vboServer;

    // SQL interface for managing instances in OPS mode
    private StepSQLInterface m_sqlInterface;

    // Template related operation
    private TemplateManager m_templateManager;

    /**
     *  Mode bit flags
     *  These are set to make Host to be in various modes to perform differently
     */
    public static final int CREATION_MODE = 0x01;             // Database creation mode
    public static final int SCRIPT_GEN_MODE = 0x02;           // Script Generation mode
    public static final int TEMPLATE_GEN_MODE = 0x04;         // Template generation mode
    public static final int CLONE_TEMPLATE_GEN_MODE = 0x08;   // Clone Template generarion mode
    public static final int FROM_DB_TEMPLATE_GEN_MODE = 0x10; // Template generation mode from DB
    public static final int FROM_TEMPLATE_GEN_MODE = 0x20; // Template generation mode from template
    public static final int TEMPLATE_DELETE_MODE = 0x40; // Template delete mode
    public static final int CLONE_DB_CREATION_MODE = 0x80; // Clone DB creation mode

    public static final int CONFIG_DATABASE_MODE = 0x100;     // Config database mode

    public static final int OPS_MODE = 0x200;                 // OPS mode (cluster database)
    public static final int NON_OPS_MODE = 0x400;             // Non OPS mode
    public static final int DELETE_INSTANCE_MODE = 0x800;     // Delete instance mode
    public static final int ADD_INSTANCE_MODE = 0x1000;       // add instance mode

    public static final int DELETE_DATABASE_MODE = 0x2000;    // Delete database mode

    public static final int INSTANCE_MGMT_MODE = 0x4000; // instance management mode

    public static final int SERVICES_CONFIG_MODE = 0x8000; // service configuration mode

    public static final int ASM_DG_CONFIG_MODE = 0x10000; // ASM Diskgroup config mode
    
    public static final int OPS_DEMO_MODE = 0x20000; 

    private final static String TRACE_LOG_FILE_NAME = "trace.log";

    public static final int INVALID_MODE = 0x00;


    /**
     * Each mode is a distinct bit, so several modes can be combined in this mask. INVALID_MODE (0)
     * means no mode is set.
     */
    // bit flags of the operation modes that are set
    private int m_modes = INVALID_MODE;
    /**
     * The single operation actually being run, chosen by executeSteps from the m_modes bits.
     * Unlike m_modes it holds exactly one constant, so code such as getScriptName,
     * createStepSQLInterface, getAutoExtendDatafiles and getCompletionMessage compares it with ==.
     * It is 0, equal to INVALID_MODE, until an operation is chosen, and reinitialize sets it back
     * to INVALID_MODE.
     */
    private int m_currentMode;

    // scripts destination directory
    // Folder where generated scripts are written
    private String m_scriptsDest;
    // Scripts location
    private String m_scriptsLocation;
    /**
     * Template name without its extension. startOperation strips .dbc or .dbt, or cuts at the
     * first dot in template generation mode, before storing it; getTemplateFileName rebuilds the
     * file name from it, and the completion messages show it.
     */
    private String m_templateName;
    private String m_templateDesc;
    /**
     * Set only from the command line's no-oratab flag and read back through noEntryinOratab;
     * reinitialize leaves it unchanged.
     */
    private boolean m_noOratabEntry = false;

    // whether this is an OPS (cluster) database
    // Whether the database is a cluster (OPS) database
    private boolean m_bOPS = false;
    /**
     * Every node known to the cluster, as found by checkOPS from the inventory or the cluster
     * utilities. It stays null until setNodeNames is called, which only happens in cluster runs.
     */
    private String m_clusterNodeNames[] = null;
	
    /**
     * Credentials for SYSDBA connections. startOperation fills user and password from the SYSDBA
     * arguments in configuration, deletion and template-from-database modes, and the service from
     * the source database name. The getters turn null into an empty string, so a connection
     * attempt never receives null.
     */
    private String m_user;
    private String m_password;
    private String m_service;
    /**
     * Mirrors OPS_DEMO_MODE; checkOPS sets it on every call, so it is only meaningful after
     * checkOPS has run.
     */
    private boolean m_bOPSDemo = false;
    /**
     * Whether templates use OFA placement. It is true after construction, is switched off when the
     * command line asks to keep file locations, and is off only while createOPSConfiguration reads
     * the storage attributes of the running local instance.
     */
    private boolean m_bUseOFAInTemplate;

    public static final String REDO_JAR_ID_PREFIX = "REDO_";

    /**
     * Only stored and read through setBounceDatabase and bounceDatabase; isMustBounce computes its
     * answer separately from the selected options.
     */
    private boolean m_bBounceDB = false;

    // attributes
    /**
     * The optional database related attributes  associated with current step
     */
    protected DBOptionAttributes m_dbOptionAttr;

    /**
     * Record whether the SYS and SYSTEM passwords came from the command line. startOperation sets
     * them while applying the creation arguments, and they stay true for the rest of the run.
     */
    private boolean m_bsysPasswordSet=false;
    private boolean m_bsystemPasswordSet=false;
    
    /**
     * True while the node list comes from the inventory. checkOPS clears it when the inventory
     * cannot be read and the nodes come from the cluster utilities instead; nothing in this class
     * sets it back to true.
     */
    private boolean m_bOUINodeList = true;

    /**
     * Starts as an empty array rather than null, so a caller can read its length before
     * setOriginalRedoLogGrNames has been called. The setter stores the array it is given.
     */
    private String[] m_originalRedoLogGrNames = new String[0];

    private final String CURRENT_VERSION = "10.2";


    /**
     * Builds the helpers in a fixed order. Logging comes first so that everything after it can
     * trace. The step manager comes next because the option attributes and the template manager
     * are initialised from it. The object server is built from the common and storage attributes
     * inherited from StepContext.
     */
    public Host(String oraHome, CommandLineArguments cmdArgs)
    {

        super(oraHome);

        // Must be assigned before getLoggingFolder is called below, because a log directory given
        // on the command line takes priority over m_loggingFolder and the default folder under the
        // home.
        m_cmdArgs = cmdArgs;
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();

        /*
          Setup the logging folder and enable logging unless the DEBUG
          system property is set
         */

        File loggingDir = new File(getLoggingFolder());

        // If the folder is missing and mkdirs fails, only a formatted message is printed to
        // standard output and tracing is never enabled. Otherwise tracing is turned on for the
        // rest of the run.
        if ((!loggingDir.isDirectory()) && (!loggingDir.mkdirs())) {

            Object msgArgs[] = new Object[1];
            msgArgs[0] = getLoggingFolder();

            System.out.println(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"),msgArgs));

        } else {

            // With the DEBUG system property set, trace output is not sent to trace.log, but
            // tracing and debug tracing are still enabled on the next lines.
            if (System.getProperty("DEBUG") == null) {
                StringBuffer logFile = new StringBuffer().append(getLoggingFolder()).append(CommonAttributes.FILE_SEPARATOR).append(TRACE_LOG_FILE_NAME);
                Trace.enableLogging(logFile.toString());
            }

            Trace.traceEnabled(true);
            Trace.enableDebugTracing();
        }

        /*
          Create a StepManager for giving direction to DBCA
         */
        m_stepManager = new StepManager(oraHome);
        // Option attributes start empty and are filled below from the step manager's option list;
        // initializeAttributes repeats the same call when the run is reset.
        m_dbOptionAttr = new DBOptionAttributes();
        m_verifier= new Verifier(this);
        m_templateManager = new TemplateManager(oraHome, m_cmdArgs);
        // The object server wraps the common and storage attributes; getVboObjectImpl looks up
        // tablespaces, redo groups and other storage objects through it. setObjectServer builds a
        // new one from the same two attribute objects.
        m_vboServer = new ServerObjectFactory(m_commonAttr, m_storageAtributes);
        // This needs the step manager's full option list, which is why the step manager is created
        // before this call.
        m_dbOptionAttr.initOptions(m_stepManager.getAllOptions());
        m_cloneAttr = new CloneAttributes();    
        // OFA placement in templates is on by default; startOperation may turn it off from the
        // command line.
        m_bUseOFAInTemplate = true;
    }

    

    public boolean isOPS()
    {
        return m_bOPS;
    }

    public void setOPS(boolean val)
    {
        m_bOPS = val;
    }
	
	/**
	 * Raw-device use is not a separate flag; it is read from the inherited storage type, so ASM
	 * storage counts as not raw.
	 */
	public boolean useRawDevices() {
        return m_storageType == RAW_DEVICES;
    }

    /**
     * Passing false sets FILE_SYSTEM even when the storage type was ASM_STORAGE, so this must not
     * be used to clear raw devices on an ASM run; reinitialize relies on it to reset the storage
     * type.
     */
    public void setUseRawDevices(boolean useRawDevices) {
        if (useRawDevices) {
            setStorageType(RAW_DEVICES);
        } else {
            setStorageType(FILE_SYSTEM);
        }
    }

    /**
       Create OPS configuration for database instances, or for the
       new instance when in add instance mode.
     */
    public void createOPSConfiguration() 
    {
        // There are two paths. In add-instance mode the attributes of the running local instance
        // are read, and only the new instance's redo groups, undo storage and instance_number and
        // thread parameters are added. Otherwise instance names are built from the node list and
        // SID prefix, and every instance gets a redo thread and undo storage.
        Trace.out("Host : Inside createOPSConfiguration");
 
        StorageAttributes attrib = (StorageAttributes) m_storageAtributes;
        CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
        // if - add instance mode
        if (isModeSet(Host.ADD_INSTANCE_MODE)) {
            String instanceName = opsAttr.getLocalInstanceName();
            Trace.out("local instance name =" + instanceName);

            // Connects to the database, loads its parameters and picks the new instance's name and
            // number. The addOPSParameter calls further down use that name and number.
            setUpForInstanceMgmt(instanceName);

            // Disable OFA creation, get storage attributes from local instance
            setOFAInTemplate(false);

            // OFA stays off only while the local instance's storage is read. The finally block
            // releases the session and turns OFA back on however the block ends, including the
            // early returns after an error message.
            DatabaseAttributes dbAttribs = new DatabaseAttributes(getObjectServer(), this);
            String gName = null;
            try {
                dbAttribs.setRole("SYSDBA");
                dbAttribs.getConnection();
                try {
                    // A failure to read the local instance's redo groups is shown to the user and
                    // ends the method. The outer finally still runs, so the session is released
                    // and OFA is restored.
                    dbAttribs.getRedoLogGroupAttributes(opsAttr.getLocalInstanceName());
                } catch (Exception e) {
                    Trace.out(e);
                    getMessageHandler().showMessage(e.getMessage());
                    return;
                }
                // Undo management decides what is read for the local instance: its undo
                // tablespace, or the rollback segments of its instance number.
                if (m_initParamAttributes.getUndoManagement()) {
                    dbAttribs.getUndoTablespaceAttributes();
                } else {
                    dbAttribs.getRollbackSegmentAttributes(opsAttr.getLocalInstanceNumber());
                }
            } catch (Exception e) {
                Trace.out(e);
                getMessageHandler().showMessage(e.getMessage());
                return;
            } finally {
                dbAttribs.releaseSession();
                // re-enable OFA
                setOFAInTemplate(true);
            }
            // The order matters. Redo groups are renumbered for the new thread first, then undo
            // storage is cloned for the new instance, and only then are storage attributes
            // refreshed for the storage type and OMF setting.
            createRedoAttributes();
            createUndoAttributes();
            m_storageAtributes.updateStorageAttributes(m_storageType, m_initParamAttributes.isOMFMode(), null);
            // set parameters for new instance
            m_initParamAttributes.addOPSParameter(opsAttr.getModifiedInstanceName(), "instance_number",
                                                  opsAttr.getModifiedInstanceNumber());
            // The thread parameter gets the same value as instance_number, so the new instance's
            // redo thread equals the instance number that setUpForInstanceMgmt picked.
            m_initParamAttributes.addOPSParameter(opsAttr.getModifiedInstanceName(), "thread",
                                                  opsAttr.getModifiedInstanceNumber());
            Trace.out("createOPSConfiguration: Done with add.");
        } else {
            // Refreshes the node list before reading it. The loop below pairs instNums[i] with
            // nodeNames[i], so it relies on getDBInstanceNumbers giving one number per node, in
            // the same order.
            super.updateNodeList();
            String nodeNames[] = opsAttr.getNodeNames();
            Trace.out("Node names len = " + nodeNames.length);

            String instNames[] = new String[nodeNames.length];

            String sidPrefix = opsAttr.getSidPrefix();
            String instNums[] = super.getDBInstanceNumbers(nodeNames);

            if (sidPrefix == null) {                          // If SID prefix is not set, use SID

                sidPrefix = m_commonAttr.getSID();
            }

            // want to set OPSAttributes.instanceNames to "<instname><instnum>" ==> "<prefix><instnum>"
            for (int i = 0; i < nodeNames.length; i++) {
                // Example: SID prefix orcl with instance numbers 1 and 2 gives instance names
                // orcl1 and orcl2, one per node in node order.
                instNames[i] = new String(sidPrefix + instNums[i]);
                Trace.out("Node[" + i + "]=" + nodeNames[i] + " ==> got instance with SID = "
                        + instNames[i]);
            }

            opsAttr.setInstanceNames(instNames);

            // The cluster database helper is keyed by the global unique database name and kept in
            // the OPS attributes, where isInstanceDeletable, validate and getLocalServiceString
            // later fetch it.
            ClusterDatabaseUtils clustdbUtils = new ClusterDatabaseUtils(m_commonAttr.getGlobalDBUniqueName(), m_clusterUtils);

            opsAttr.setClustdbUtils(clustdbUtils);

            Trace.out("creating OPS init.ora params");
            // Per-instance init parameters are generated from the same names and numbers, so
            // parameter sets and instance names stay aligned by position.
            m_initParamAttributes.setOPSParams(instNames, instNums);

            Trace.out("Host: instanceName.length " + instNames.length);        

            Trace.out("CreateOPSConfiguration: value of undomgmt flag = " + m_initParamAttributes.getUndoManagement());

            // Redo groups are assigned to threads before the undo work in both the clone path and
            // the template path, because they depend only on the instance names just stored.
            createRedoAttributes();
	    int inst = 0;
	    ArrayList lUndoFiles = new ArrayList();
	    // For a clone template the undo datafiles come from the clone attributes, not from
	    // tablespace objects. Each undo file is flagged through setIsOriginalFile(true) and then
	    // handed to an instance, so createUndoAttributes only adds files for instances left
	    // without one.
	    if (isModeSet(Host.CLONE_DB_CREATION_MODE)) 
	        {
	    	
	    	// Get all undo datafiles
	    	for(int i=0;i<m_cloneAttr.m_datafiles.size();i++)
		    {
	    		CloneDatafileAttributes dfAttr = 
	    		               (CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(i);
	    		Trace.out(i+"th id="+dfAttr.m_ID+" tbs="+dfAttr.m_tblSpace+" file="+dfAttr.getName());
	    		if( dfAttr.isUndo() )
		            {
	    		    lUndoFiles.add(dfAttr);
	    		    dfAttr.setIsOriginalFile(true);
		            }
		    }
	    	Trace.out("lUndoFiles.size()="+lUndoFiles.size());
	    	Trace.out("instanceNames.length="+instNames.length);
	    	// Integer division. Example: 5 undo files over 2 instances gives 2 per instance, so
	    	// files 1 and 2 go to the first instance and files 3 and 4 to the second. The leftover
	    	// loop below gives the fifth file to the first instance. With fewer files than
	    	// instances the result is 0 and every file goes to the first instance.
	    	int perInstanceFiles = lUndoFiles.size()/instNames.length; 
	    	Trace.out("perInstanceFiles="+perInstanceFiles);
	    	// Assign undo files to instances
	    	int dfCounter=0;
	    	for(int in=0;in<instNames.length;in++)
	    	    for(int l=0;l<perInstanceFiles;l++,dfCounter++)
		    {
	    		CloneDatafileAttributes dfAttr = 
	    		               (CloneDatafileAttributes)lUndoFiles.get(dfCounter);
	    		dfAttr.setInstanceName(instNames[in]);
		    }
	    	// Leftover undo files assign to instance 1
	    	for(;dfCounter<lUndoFiles.size();dfCounter++)
		    {
	    		CloneDatafileAttributes dfAttr = 
	    		               (CloneDatafileAttributes)lUndoFiles.get(dfCounter);
	    		dfAttr.setInstanceName(instNames[0]);
		    }
	    	// Called after the assignment so it can count the existing undo tablespaces and add
	    	// datafiles only for instances still missing one.
	    	createUndoAttributes();
	        } 
	    else 
		{//It is a typical or minimal or typical+imp_info oracle DB creation
                    // Template path: every tablespace is adjusted, and each undo tablespace turns
                    // undo management on and is tied to the next instance name. The inst counter
                    // runs over the whole loop, so the first undo tablespace found goes to the
                    // first instance, the second to the second, and so on.
                    String tablespaceNames[] = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

                    try {
                        for (int tbl = 0; tbl < tablespaceNames.length; tbl++) {
                            VbogTablespaceImpl tablespace =
                                (VbogTablespaceImpl) getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                                     tablespaceNames[tbl]);

                            // An undo tablespace in the template means automatic undo is in use,
                            // so the flag is forced on even if the template's parameters said
                            // otherwise.
                            if (tablespace.isUndo()) {
                                if(!m_initParamAttributes.getUndoManagement()){
                                    m_initParamAttributes.setUndoManagement(true);
                                }
                                tablespace.setInstanceName(instNames[inst++]);
                            }

                            // Every tablespace, undo or not, switches to default extent sizes and
                            // local management.
                            tablespace.useDefaultExtentSize(true);
                            tablespace.setLocal(true);

                            VbogTablespaceAttributes current = (VbogTablespaceAttributes) tablespace.getCurrent();

                            for (int i = 0; i < current.datafilesList.size(); i++) {
                                VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(i);

                                // Datafiles are marked for reuse exactly when raw devices are the
                                // storage type, and each modified entry is written back into the
                                // list.
                                dfAttr.bReuse = useRawDevices();

                                current.datafilesList.setElementAt(dfAttr, i);
                            }

                            Trace.out("tablespaceNames[" + tbl + "]=" + tablespaceNames[tbl] + " <==>"
                                    + tablespace.getName());
                            // Writing the modified copy back under the same name is what makes
                            // these changes part of the storage attributes that later steps read.
                            attrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl], current);
                        }
				    /**
				       Create (add) the UNDO attributes for the instances.
				     */
                        createUndoAttributes();
                    } catch (VboInsufficientInitException vie) {
                        // Initialisation errors are only traced. Because the exception skips the
                        // createUndoAttributes call, no undo storage is added in that case, while
                        // earlier tablespaces stay modified.
                        Trace.out(vie);

                    } catch (VboNotModifyableException ve) {
                        Trace.out(ve);
                    }

    
		}
         // Set context operation to be load external attributes
        
        setContextOperation(0);
        
        // set listeners so that tnsnames entries can be updated        
        super.setListenersToUpdate(); 
        
        // The context operation is reset to 0 before the listeners to update are collected, and
        // the remote listener parameter is then configured from the unique database name. This
        // happens only on the non-add path.
        m_initParamAttributes.configureRemoteListener(m_commonAttr.getDBUniqueName());   
            
        }
    }

    /**
     * Assigns the redo log groups to the instance threads and adds
     * redo log groups where an instance has fewer than needed.
     */
    public void createRedoAttributes()
    {
        // Relies on the instance names already stored in the OPS attributes during creation. In
        // add-instance mode only one instance, the one being added, is handled, and the groups
        // read from the local instance serve as the model.
        CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
        String instanceName[] = opsAttr.getInstanceNames();
        String rlgNames[] = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

        // With no redo groups in the storage attributes there is nothing to assign or copy, so
        // neither threads nor new groups are set.
        if ((rlgNames == null) || (rlgNames.length == 0)) {
            Trace.out("No existing redo log groups, returning...");
            return;
        }
        int instances = 0;
        int nextRedoGroupNum = 0;

        // Creation numbers groups from 1 across all instances. Adding continues after the groups
        // of earlier instances. Example: 2 groups on the local instance and new instance number 3
        // give a start of (3-1)*2+1 = 5, so the new groups become 5 and 6.
        if(isDBCreationMode()){
            instances = instanceName.length;
            nextRedoGroupNum = 1;
        }else{
            instances = 1;
            nextRedoGroupNum = (Integer.parseInt(opsAttr.getModifiedInstanceNumber())-1)*rlgNames.length+1;
            Trace.out("Host:nextRedoGroupNum="+nextRedoGroupNum);
        }
        // Example: 4 groups over 2 instances gives 2 per instance, and 6 over 2 gives 3. The next
        // line raises any result below 2 to 2, so 3 groups over 2 instances still plan 2 groups
        // for each instance.
        int redoPerInst = rlgNames.length/instances;
        Trace.out("#of instances =" + instances + " redoPerInstance = " + redoPerInst);
 
        // must have atleast 2 redo log groups per instance
        redoPerInst = redoPerInst > 2? redoPerInst: 2;
        Trace.out("createRedoAttributes: redoPerInstance=" + redoPerInst);

        // Assign the existing redo log groups to instance threads.
        for (int i = 0; i < instances; i++) {
            DBCAVbogRedoLogGroupImpl rlg;
            // Instance i takes a block of redoPerInst names starting at i*redoPerInst and stops at
            // the end of the list. Example: 3 groups with 2 per instance put the first two groups
            // on thread 1 and the third on thread 2.
            for (int j = i*redoPerInst; (j < i*redoPerInst+redoPerInst) && (j<rlgNames.length); j++) {
                rlg = (DBCAVbogRedoLogGroupImpl) getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j]);
                VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes) rlg.getCurrent();
                VbogRedoLogGroupAttributes upatedRlgAttrs = null;
                // When adding an instance, the group is copied and only the copy gets the new
                // thread. The group it came from stays as it is until it is removed further down.
                if(isModeSet(ADD_INSTANCE_MODE)){
                    upatedRlgAttrs = (VbogRedoLogGroupAttributes)current.clone();
                    upatedRlgAttrs.threadNum = Integer.parseInt(opsAttr.getModifiedInstanceNumber());
                } else {
                    // Threads are numbered from 1. If the object cannot accept the thread because
                    // it is not fully initialised, the number is written straight into its
                    // attributes instead.
                    try {
                        rlg.setThreadNum(i+1);
                    } catch (VboInsufficientInitException vie){
                        Trace.out(vie);
                        current.threadNum = i+1; // Calibrate thread groups to instances started at 1
                    }
                }
                
                current.bReuse = useRawDevices();
				
                /* Instance creation mode
                */
                if(isDBCreationMode()){
                    // During creation the group is removed and stored again under the same name,
                    // so the changed thread and reuse setting replace the stored attributes.
                    m_storageAtributes.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j]);
                    m_storageAtributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j], current);
                }else if(isModeSet(ADD_INSTANCE_MODE)){
                    /*
                    * Instance addition mode
                    * 1. Compute the log member file names for the new group number
                    * 2. Add newly computed group name to vbo storage
                    * 3. Remove the old group name
                    */
                    VbogRedoLogMemberList rlm = upatedRlgAttrs.members;
                    // Each member is renamed after the new group number. Example: group 5 with two
                    // members gives redo05_1.log and redo05_2.log, a single member gives
                    // redo05.log, and group 12 gives redo12.log. A name that was all upper case
                    // stays upper case.
                    for(int m=0;m<rlm.size();m++){
                        VbogRedoLogMember member = rlm.memberAtIndex(m);
                        Trace.out("clone file path " + member.filepath);
                        boolean bUpperCased = member.memberName.equals(member.memberName.toUpperCase());
                        Trace.out("logfile uppercased = " + bUpperCased);
                        member.memberName = (nextRedoGroupNum<10)? "redo0":"redo";
                        member.memberName = member.memberName +String.valueOf(nextRedoGroupNum);
                        if(rlm.size()>1){
                            member.memberName += "_"+(m+1);
                        }
                        member.memberName += ".log";
                        if(bUpperCased)
                            member.memberName = member.memberName.toUpperCase();
                        Trace.out("new file name "+member.memberName);
                        rlm.setMemberAt(member, m);
                    }
                    // The copy is stored under its new group number and the group it was copied
                    // from is removed, so the storage attributes end up holding only the
                    // renumbered groups for the new instance.
                    upatedRlgAttrs.name= String.valueOf(nextRedoGroupNum);
                    Trace.out("Adding redo log group member " + upatedRlgAttrs.name);
                    m_storageAtributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", upatedRlgAttrs.name, upatedRlgAttrs, true);
                    Trace.out("Removing existing redo log group member " + rlgNames[j]);
                    m_storageAtributes.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j]);
                    nextRedoGroupNum++;
                }
            }
        }

        /**
           Log files are name as
           <=9  redo0X_Y.log
           >9  redoXX_Y.log
        */
        Trace.out("Existing redo logs count ="+rlgNames.length);
        // Add logs
        if(isDBCreationMode()&&(rlgNames.length<instances*redoPerInst)){
            // Only creation adds groups, and only when there are fewer than instances*redoPerInst.
            // Continuing the earlier example, 3 groups for 2 instances at 2 each means 4 are
            // needed and 1 is missing.
            int reqdRedoLogs = instanceName.length*redoPerInst - rlgNames.length;
            Trace.out("Require "+reqdRedoLogs+" additional redo logs");
            // Initial batch size: all existing groups, but no more than one instance's worth.
            int cloneCount = rlgNames.length<redoPerInst? rlgNames.length : redoPerInst;
            Trace.out("1.clone count ="+cloneCount);
            // Starts at the first instance whose block is incomplete or empty. With 3 groups at 2
            // per instance that is index 1, the second instance.
            int inst = rlgNames.length/redoPerInst;
            for(int i=inst;(i<instanceName.length)&&(reqdRedoLogs>0);i++,reqdRedoLogs-=cloneCount){
                // For the partly filled instance only the gap is filled: (1+1)*2-3 = 1 group in
                // the example. Each later, empty instance gets a full block, or just what is still
                // required when less remains.
                if(i==(rlgNames.length/redoPerInst)){ // partially populated instance
                    cloneCount = (i+1)*redoPerInst - rlgNames.length;
                }else{
                    cloneCount = redoPerInst<reqdRedoLogs? redoPerInst: reqdRedoLogs;
                }
                Trace.out("2.clone count ="+cloneCount);
                for(int j=0;j<cloneCount;j++){
                    // New groups always copy the first groups in the name list, so the j-th new
                    // group of an instance takes its members, paths and other attributes from the
                    // j-th existing group.
                    DBCAVbogRedoLogGroupImpl rlg = (DBCAVbogRedoLogGroupImpl) getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j]);
                    VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes) rlg.getCurrent();
                    Trace.out("Trying to clone redoLogGroup: " + rlg.getName() + " <==> " + rlgNames[j]);
                    VbogRedoLogGroupAttributes rlgattr = (VbogRedoLogGroupAttributes)current.clone();
                    rlgattr.threadNum = i+1;
                    rlgattr.bReuse = useRawDevices();
					
                    // Numbers the new groups so they fill the end of each instance's block. In the
                    // example the single missing group is 2*2-(1-(0+1)) = 4, placed after the
                    // existing group 3 on thread 2.
                    nextRedoGroupNum = (i+1)*redoPerInst-(cloneCount-(j+1));
                    Trace.out("Adding redo log group number "+nextRedoGroupNum);
                    VbogRedoLogMemberList rlm = rlgattr.members;

                    for(int m=0;m<rlm.size();m++){
                        VbogRedoLogMember member = rlm.memberAtIndex(m);
                        Trace.out("clone path "+ member.filepath);
                        boolean bUpperCased = member.memberName.equals(member.memberName.toUpperCase());
                        Trace.out("logfile uppercased = " + bUpperCased);
                        member.memberName = (nextRedoGroupNum<10)? "redo0":"redo";
                        member.memberName = member.memberName +String.valueOf(nextRedoGroupNum);
                        if(rlm.size()>1){
                            member.memberName += "_"+(m+1);
                        }
                        member.memberName += ".log";
                        if(bUpperCased)
                            member.memberName = member.memberName.toUpperCase();
                        Trace.out("new member name ="+member.memberName);
                        rlm.setMemberAt(member, m);
                    }
                    
                    Trace.out("1.current.name="+current.name+" rlgattr.name="+rlgattr.name);
                    rlgattr.name= String.valueOf(nextRedoGroupNum);
                    Trace.out("2.current.name="+current.name+" rlgattr.name="+rlgattr.name);
                    // Stored as a new group under its number; the group it was copied from is left
                    // in place, since it still belongs to its own thread.
                    m_storageAtributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgattr.name, rlgattr,true);
                }
            }
        }
    }



  public String[] getOriginalRedoLogGrNames ()
  {
    return m_originalRedoLogGrNames;
  }

  public void setOriginalRedoLogGrNames (String[] existingLogGrps)
  {
    // Stores the caller's array reference without copying it.
    m_originalRedoLogGrNames = existingLogGrps;
  }
 
  /**************************************************************************
  *	createUndoAttributes - Create Undo/Rollback Tablespace attributes 
  *                         for the instances when necessary
  **************************************************************************/
  public void createUndoAttributes()
  {
     // Decides undo storage per instance. Clone creation adds undo datafiles to the clone lists;
     // automatic undo clones undo tablespaces; manual undo shares out or copies rollback segments.
     // Every path ends by telling the init parameters which undo settings each instance uses.
     Trace.out("CreateOPSConfig: undoMgmt=" + m_initParamAttributes.getUndoManagement());

     CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
     String[] instanceNames = opsAttr.getInstanceNames();
     int instanceCount;
      
     // Creation handles every instance; any other caller, such as add instance, handles exactly
     // one, the new instance.
     if( isDBCreationMode() )
     {
       instanceCount = instanceNames.length;
     }
     else
     {
       instanceCount= 1; // for add instance operation, just create the undo tablespace for the new instance
     }

     // Creating a template from a template needs no undo work, so neither the storage nor the init
     // parameters are changed.
     if( isModeSet( FROM_TEMPLATE_GEN_MODE ))
     {
       Trace.out( "create template from existing template, do not need undo attributes" );
       return;
     }

     // The vector gathers the names of undo tablespaces that already exist, sized for the expected
     // instance count.
     Vector undoTbsVector = new Vector( instanceCount );

     // Clone creation: the undo datafiles in the clone attributes name the existing undo
     // tablespaces, and a datafile is added for each instance beyond them.
     if( isModeSet( CLONE_DB_CREATION_MODE ) )
     {
       CloneDatafileAttributes orig = null;

       for( int i = 0; i < m_cloneAttr.m_datafiles.size(); i++ )
       {
         CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(i);
    
         Trace.out( i + "th id=" + dfAttr.m_ID + " tbs=" + dfAttr.m_tblSpace + " file=" + dfAttr.getName() );
         // Datafiles without a tablespace name are skipped. The last undo datafile found becomes
         // the model for the files added below.
         if( dfAttr.m_tblSpace != null )
         {
           if( dfAttr.isUndo() )
           {
             undoTbsVector.addElement( dfAttr.m_tblSpace.toUpperCase() );
             orig = dfAttr;
           }
         }
       }

       // Get Existing Undo Tablespace list
       undoTbsVector.trimToSize();

       // Existing undo tablespace names keep their order from the datafile list. Instance i is
       // paired with the i-th entry when the parameters are set.
       String[] curUndoTbsNames = new String[ undoTbsVector.size() ];
       undoTbsVector.copyInto( curUndoTbsNames );
       Trace.out( "Current undo tablespaces = " + curUndoTbsNames.length );
        
       // Create final list of undo tablespace required for full set of instance
       String[] undoTbsNames = new String[ instanceCount > curUndoTbsNames.length ? instanceCount : curUndoTbsNames.length ];
         
       // The result is as long as the larger of the instance count and the existing count, so
       // surplus existing tablespaces keep their names past the last instance.
       for( int cur = 0; cur < curUndoTbsNames.length; cur++ )
       {
         undoTbsNames[ cur ] = curUndoTbsNames[ cur ];
       }

       Trace.out( "Total undo tablespaces required = " + instanceCount );

       Trace.out( "Extra required undo tablespaces to be created =" + (instanceCount - curUndoTbsNames.length ) );
        
       CloneDatafileAttributes dfAttr = null;

       // New IDs continue from the datafile count. Example: with 10 clone datafiles the first
       // added undo file gets ID 11.
       int currentID = m_cloneAttr.m_datafiles.size() + 1;

       // Example: 1 existing undo tablespace and 3 instances: instances 2 and 3 receive UNDOTBS2
       // and UNDOTBS3, while the first keeps the existing one.
       for( int inst = curUndoTbsNames.length; inst < instanceCount; inst++ )
       { 
         Trace.out( "currentID=" + currentID );

         // With a model file the new datafile is a copy that is only renamed. Example: the third
         // instance's file becomes undotbs03 plus the model's extension, such as undotbs03.dbf,
         // and is upper-cased when the model name is all upper case.
         if( orig != null )
         {
           String suffix = null;
           dfAttr = (CloneDatafileAttributes) orig.clone();
           dfAttr.m_tblSpace = "UNDOTBS" + ( inst + 1 );

           // standard oracle naming is undotbs01.dbf
           dfAttr.m_name = (inst < 9 ? "undotbs" + "0" + (inst + 1) : "undotbs" + (inst + 1) );
           dfAttr.m_ID =  String.valueOf( currentID ); 
           dfAttr.setInstanceName( instanceNames[ inst ] );
           int sIndex = orig.m_name.lastIndexOf( "." ); 
           if (sIndex >= 0)
           {                                                                                         
             suffix = orig.m_name.substring( sIndex );
           }
           if( suffix != null )
           {
             dfAttr.m_name += suffix;
           }

           // keep the uppercase naming of the original datafile
           if (orig.m_name.equals(orig.m_name.toUpperCase()))
           {
             Trace.out("datafile is uppercased ");
             dfAttr.m_name = dfAttr.m_name.toUpperCase();
           }

           Trace.out( "Using clone dfAttr.name=" + dfAttr.m_name );
         }
         else
         {
           // Without a model, a new datafile of size 200 named undotbsNN.dbf is made in the
           // datafile folder and flagged as cloned; destroyOPSConfiguration drops datafiles
           // carrying that flag.
           String undoTbs = "UNDOTBS"+ (inst + 1);
           String undoTbsDatafile = m_commonAttr.getDatafileFolderInVars();
      
           undoTbsDatafile += (inst < 9 ? "undotbs"+ "0" + (inst + 1) : "undotbs" + (inst + 1) );
          
           undoTbsDatafile += ".dbf";
             
           String undoTbsSize = String.valueOf( 200 );

           dfAttr = new CloneDatafileAttributes( undoTbsDatafile, undoTbs, String.valueOf( currentID ), undoTbsSize, "UNDO" );
           dfAttr.setInstanceName( instanceNames[ inst ] );
           dfAttr.setCloned( true );
         }
    
         Trace.out( "Trying to add undotbs = " + dfAttr.m_tblSpace + " df=" + dfAttr.getName() + " id=" + dfAttr.m_ID + " size=" + dfAttr.getSize() );

         m_cloneAttr.m_datafiles.addElement( dfAttr );

         undoTbsNames[ inst ] = dfAttr.m_tblSpace;
         currentID++;
	   
         Trace.out( "instance " + instanceNames[ inst ] + " gets undoTbs=" + dfAttr.m_tblSpace );
       }

       // fix up IDs of tempfiles to avoid conflicts
       for( int i = 0; i < m_cloneAttr.m_tempfiles.size(); i++ )
       {
         // Example: 10 datafiles plus 2 added undo files use IDs up to 12, so two tempfiles are
         // renumbered 13 and 14.
         CloneTempfileAttributes tempfile = (CloneTempfileAttributes) m_cloneAttr.m_tempfiles.elementAt(i);
         tempfile.m_ID = String.valueOf( currentID );
         currentID++;
       }

       // Each instance is paired by position with its undo tablespace, and rollback segments are
       // cleared for every instance because undo tablespaces replace them.
       m_initParamAttributes.setUndoTablespaceParams( instanceNames, undoTbsNames );

       // We won't set rollback segments for OPS
       for( int i = 0; i < instanceCount; i++ )
       {
         m_initParamAttributes.setRollbackSegments( instanceNames[i], null, false );
       }

       return;
     }

     try
     {
       // Automatic undo outside clone creation: existing undo tablespaces are kept, and each
       // missing one is cloned from the first undo tablespace or, when there is none, from SYSTEM.
       if( m_initParamAttributes.getUndoManagement() )
       {
         String[] tablespaceNames = m_storageAtributes.getNames( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace" );
         for (int tbl=0; tbl < tablespaceNames.length; tbl++)
         {
           Trace.out( "tablespace name #"+ tbl + " = "  + tablespaceNames[tbl]);
           VbogTablespaceImpl tablespace = (VbogTablespaceImpl) getVboObjectImpl( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl] ) ;
           if (tablespace.isUndo())
           {
             undoTbsVector.addElement(tablespace.getName());
           }
         }
       
         // Get Existing Undo Tablespace list
         undoTbsVector.trimToSize();

         String[] curUndoTbsNames = new String[ undoTbsVector.size() ];
         undoTbsVector.copyInto( curUndoTbsNames );
         Trace.out( "Current undo tablespaces = " + curUndoTbsNames.length );
        
         // Create final list of undo tablespace required for full set of instance
         String[] undoTbsNames = new String[ instanceCount > curUndoTbsNames.length ? instanceCount : curUndoTbsNames.length ];
         
         for( int cur = 0; cur < curUndoTbsNames.length; cur++ )
         {
           undoTbsNames[ cur ] = curUndoTbsNames[ cur ];
         }

         Trace.out( "Total undo tablespaces required = " + instanceCount );

         VbogTablespaceAttributes orig = null;

         // The model is looked up by name in the storage attributes; with no undo tablespace
         // present, SYSTEM's attributes are used as the model.
         if( curUndoTbsNames.length > 0)
         {
           Trace.out( "Going to clone undo tablespace=" + curUndoTbsNames[0] );
           orig = (VbogTablespaceAttributes) m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", curUndoTbsNames[0]);
         }
         else
         {
           Trace.out( "Going to clone undo tablespace= SYSTEM" );
           orig = (VbogTablespaceAttributes) m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", "SYSTEM");
         }

         Trace.out( "orig undoTBS=" + orig );
         Trace.out( "current undoTBS=" + curUndoTbsNames.length );
         Trace.out( "instance count =" + instanceCount);

         // if we're adding an instance we won't create UNDOTBS1, we will use the existing UNDOTBS1 or SYSTEM
         int currentUndo = isDBCreationMode()? curUndoTbsNames.length: 0;
         // Creation starts after the existing undo tablespaces; adding starts at 0, and since
         // instanceCount is then 1 the loop body runs once.
         for( int inst = currentUndo ; inst < instanceCount; inst++ )
         {
           VbogTablespaceAttributes undoTbs = (VbogTablespaceAttributes) orig.clone();
           Trace.out( "cloned TBS=" + undoTbs );

           String datafileName;

           // During creation index inst gives UNDOTBS(inst+1) and a datafile base name of
           // undotbs01 to undotbs09, then undotbs10 and up, matching the clone path's naming.
           if (isDBCreationMode() )  //For DB creation
           {
             undoTbs.name = "UNDOTBS" + ( inst + 1 );
             undoTbs.instanceName = instanceNames[ inst ];
             // standard oracle naming is undotbs01.dbf
             datafileName = (inst < 9 ? "undotbs" + "0" + (inst + 1) : "undotbs" + (inst + 1) );
           }
           else  //for instance addition operation
           { 
             // A new instance's tablespace is named after its instance number. Example: number 3
             // gives UNDOTBS3 with datafile base undotbs03, and number 12 gives UNDOTBS12 and
             // undotbs12. Without a number, inst+1 is used, which is 1 on this path.
             Trace.out( "ModifiedInstanceNumber=" + opsAttr.getModifiedInstanceNumber() ); 
             String tbsSuffix = opsAttr.getModifiedInstanceNumber();
             if (tbsSuffix == null)
             {
               tbsSuffix = "" + (inst+1);
             }
             Trace.out( "Undo tablespace suffix=" + tbsSuffix ); 

             undoTbs.name = "UNDOTBS" + tbsSuffix;
             undoTbs.instanceName = opsAttr.getModifiedInstanceName();
             
             datafileName = (Integer.parseInt(tbsSuffix) < 10 ? "undotbs" + "0" + tbsSuffix : "undotbs" + tbsSuffix);
           }
           
           undoTbs.bUndo = true;
           undoTbs.bUseDefaults = true;
           
           // Each cloned datafile keeps the folder and extension of the file it copies and takes
           // the new base name. Example: /u01/oradata/undotbs01.dbf cloned for instance 2 becomes
           // /u01/oradata/undotbs02.dbf. A name with no separator after its first character is
           // placed in the datafile folder instead.
           for( int k = 0; k < undoTbs.datafilesList.size(); k++ )
           {
             VbogTablespaceDatafileAttributes dfAtr = (VbogTablespaceDatafileAttributes) undoTbs.datafilesList.elementAt(k);
             
             if (dfAtr != null)
             {
                String path;
                int sIndex = dfAtr.name.lastIndexOf( File.separator );
                if ( sIndex > 0 )
                {                                                                                         
                   path = dfAtr.name.substring(0, sIndex +1);
                }
                else
                {
                   path = m_commonAttr.getDatafileFolderInVars();
                }
    
                String suffix = null;
                sIndex = dfAtr.name.lastIndexOf( "." ); 
                if (sIndex >= 0)
                {                                                                                         
                  suffix = dfAtr.name.substring( sIndex );
                }
                // keep the uppercase naming of the original datafile
                if (dfAtr.name.equals(dfAtr.name.toUpperCase()))
                {
                  // The base name is upper-cased to match an all-upper-case model name, so
                  // UNDOTBS01.DBF produces UNDOTBS02.DBF.
                  Trace.out("datafile is uppercased");                                                                                                
                  datafileName = datafileName.toUpperCase();
                }
                dfAtr.name = path + datafileName;
                if( suffix != null )
                {
                  dfAtr.name += suffix;
                }               
                
                dfAtr.tablespace = undoTbs.name;
                undoTbs.datafilesList.setElementAt( dfAtr, k );			  			  
             }			  			
           }

           // The clone is added to the storage attributes and its name stored at this instance's
           // position for the parameter call below.
           m_storageAtributes.addTablespace( undoTbs, true );

           undoTbsNames[ inst ] = undoTbs.name;

           // In add-instance mode the model is removed after one clone. instanceNames is narrowed
           // to the new instance so that the parameter calls below touch only that instance.
           if (isModeSet( ADD_INSTANCE_MODE ))
           {
             // creating an aux db: the original tablespace attribute has already been
             // cloned, so remove it to avoid creating the same tablespace twice.
             Trace.out("Removing the tablespace attribute");
             m_storageAtributes.removeTablespace( orig );
           
             // we don't need to loop through all instances
             // we are done.
             instanceNames =  new String[1];
             instanceNames[0] = opsAttr.getModifiedInstanceName();
             break;           
           }
         }
        
         // If the OPS attributes returned no instance list, the single modified instance is used
         // for the parameter calls instead.
         if (instanceNames == null)
         {
           instanceNames =  new String[1];
           instanceNames[0] = opsAttr.getModifiedInstanceName();
         }
         
         m_initParamAttributes.setUndoTablespaceParams( instanceNames, undoTbsNames );

         // We won't set rollback segments for OPS
         for( int i = 0; i < instanceCount; i++ )
         {
           m_initParamAttributes.setRollbackSegments( instanceNames[i], null, false );
         }

         return;
       }
     
       // Manual undo: rollback segments are shared out. If the name list is null, the code goes
       // straight to turning off undo tablespace parameters for every instance.
       String[] rbsNames = m_storageAtributes.getNames( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment" );
       int rbseg_count = 0;
       if( rbsNames != null)
       {
         rbseg_count = rbsNames.length;
        
         // Without any rollback segments, and outside clone creation, the user is told and nothing
         // changes.
         if( rbseg_count == 0 && !isModeSet( CLONE_DB_CREATION_MODE ))
         {
           getMessageHandler().showMessage( m_msgBundle.getString("NO_RBS_EXISTS"));
           return;
         }
         
         // if creating an auxiliary database then just rename the ones which belong
         // to the instance whose database is being cloned. Don't create for all instances.
         if (isModeSet( ADD_INSTANCE_MODE ))
         {
             // Add instance: each segment is renamed to its part before the first underscore plus
             // the new instance name. Example: RBS1_ORCL1 for new instance orcl3 becomes
             // RBS1_ORCL3, and RBS2 becomes RBS2_ORCL3. The copy is private and offline and
             // replaces the segment it came from.
             for( int rbseg = 0; rbseg < rbsNames.length; rbseg++ )
             {
                 VbogRollbackSegmentAttributes orig = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",  rbsNames[rbseg]);
                 VbogRollbackSegmentAttributes rbsattr  = (VbogRollbackSegmentAttributes)orig.clone();
                 int index = rbsNames[rbseg].indexOf("_");
                 String nrb;
                 if ( index >= 0)
                 {
                     nrb = rbsNames[rbseg].substring(0, index) + "_" + opsAttr.getModifiedInstanceName();
                 }
                 else
                 {
                     nrb = rbsNames[rbseg] + "_" + opsAttr.getModifiedInstanceName();
                 }
                 
                 rbsattr.name = nrb.toUpperCase();
                 
                 rbsattr.publicOwned = false;
                 rbsattr.offLine = true;                 
                 Trace.out("Adding rollback segment "+ rbsattr.name );
                 m_storageAtributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",rbsattr.name, rbsattr);
        
                 Trace.out("Removing rollback segment " + orig.name);
                 m_storageAtributes.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", orig.name);
                 rbsNames[rbseg] = rbsattr.name;                 
             } // end of for 
             m_initParamAttributes.setRollbackSegments( opsAttr.getModifiedInstanceName() , rbsNames );
             return;
         } // end if
         else   // not creating aux db 
         {        
           // If RBS for each instance is less than 4 create those required by
           // starting with master list and cloning the rest from there
           // otherwise assign rbs to instances.
           if ( rbsNames.length/instanceNames.length < 4 )
           {
             // Fewer than 4 segments per instance: the first instance keeps the existing segments,
             // and every other instance gets private offline copies named with an instance suffix.
             // Example: RBS1 and RBS2 with instances orcl1 and orcl2 give orcl2 the segments
             // RBS1_ORCL2 and RBS2_ORCL2.
             rbseg_count = rbsNames.length;
      
             // first set list of rbs names for our replicants to clone from
             m_initParamAttributes.setRollbackSegments( instanceNames[0] , rbsNames );
         
             // mark all existing rbs as not publicly owned
             for ( int rbseg = 0; rbseg < rbsNames.length; rbseg++ )
             {
               VbogRollbackSegmentAttributes rbsattr = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",rbsNames[rbseg] );

               rbsattr.publicOwned = false;

               m_storageAtributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsattr.name, rbsattr );
             }
         
             // Copies are always made from the existing segments listed in rbsNames, never from
             // earlier copies, so each instance gets one copy per existing segment.
             for ( int inst = 1; inst < instanceNames.length; inst++)
             {
               String[] rbsList = new String[ rbsNames.length ];
               for ( int rbseg = 0; rbseg < rbsNames.length; rbseg++)
               {
                 VbogRollbackSegmentAttributes orig = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",  rbsNames[rbseg]);
                 VbogRollbackSegmentAttributes rbsattr  = (VbogRollbackSegmentAttributes)orig.clone();
                 String nrb = rbsNames[rbseg]+"_"+ instanceNames[inst];
                 rbsattr.name = nrb.toUpperCase();
                 // cloned segments are private and offline
                 rbsattr.publicOwned = false;
		 rbsattr.offLine = true; 
                 Trace.out( "Adding rollback segment " + rbsattr.name );
                 m_storageAtributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsattr.name, rbsattr );
             
                 rbsList[ rbseg ] = rbsattr.name;
                 rbseg_count++;
               }

               m_initParamAttributes.setRollbackSegments( instanceNames[inst], rbsList );
             }
           }
           else
           { 
             // all these asserted to be >= 4 here
             int rbsPerInstance = rbseg_count/instanceNames.length;

             // what is not evenly divisible, we'll distribute over the last instance
             int extraRbs = rbseg_count%instanceNames.length;

             // At least 4 per instance: existing segments are split in order without copying.
             // Example: 9 segments over 2 instances gives 4 per instance with 1 left over, so the
             // first instance takes segments 1 to 4 and the last takes 5 to 9.
             Trace.out( "rbsPerInstance=" + rbsPerInstance + " extraRbs = " + extraRbs );
              
             for ( int inst = 0; inst < instanceNames.length; inst++)
             {
               int firstRbs = inst * rbsPerInstance;
               int lastRbs = firstRbs + rbsPerInstance;
               String[] rbsList; 

               // Only the last instance absorbs the remainder, so its list is longer by extraRbs.
               if( extraRbs > 0 && inst == instanceNames.length - 1 )
               {
                 lastRbs += extraRbs;
                 rbsList = new String[ rbsPerInstance + extraRbs ];
               }
               else
               {
                 rbsList = new String[ rbsPerInstance ];     
               }

               Trace.out(  "instanceNames[" + inst + "] = " + instanceNames[inst] + " firstRbs=" + firstRbs + " lastRbs=" + lastRbs );
             
               // Each assigned segment is made private, since every instance names its own
               // segments and no segment stays public.
               for ( int rbs = firstRbs; rbs < lastRbs; rbs++ )
               {
                 rbsList[ rbs-firstRbs ] = rbsNames[rbs];  
                 VbogRollbackSegmentAttributes rbsattr  = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsNames[rbs]);
                 // mark as not publicly owned
                 rbsattr.publicOwned = false;
                 m_storageAtributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsattr.name, rbsattr );
               }

               m_initParamAttributes.setRollbackSegments( instanceNames[inst], rbsList );
            }
            // no public attributes since all instances allocate their own...
          } // else rbs 
	} // end else
      } //end if

      // Reached on the rollback-segment paths, including a null name list: undo tablespace
      // parameters are cleared for all instances.
      m_initParamAttributes.setUndoTablespaceParams( instanceNames, null, false );
    }
    catch (VboInsufficientInitException e)
    {
         // An uninitialised tablespace object ends the method after tracing; changes already made
         // to storage or parameters are kept.
         Trace.out(e);
         return;
    }
  }
  
  
  //Delete all existing OPS information in ServerAttributes
  public void destroyOPSConfiguration()
  {
    // Does nothing outside cluster mode, so a single-instance run keeps its attributes untouched.
    if (!m_bOPS)
    {
      return;           
    }
    // Clone creation: datafiles flagged as cloned, such as undo files added by
    // createUndoAttributes without a model, are dropped from the clone list, and the others keep
    // their order.
    if( isModeSet( CLONE_DB_CREATION_MODE ) )
    {
      // fix datafile list in cloneAttr
        
      CloneAttributes cloneAttr=getCloneAttributes();
      Vector datafiles = cloneAttr.m_datafiles;

      CloneDatafileAttributes[] dfList = new CloneDatafileAttributes[datafiles.size()];
      datafiles.copyInto(dfList);
      datafiles.removeAllElements();

      for (int i = 0;i < dfList.length; i++)
      {
        CloneDatafileAttributes dfAttr = dfList[i];
         
        Trace.out( i + " th element has m_ID=" + dfAttr.m_ID + " name =" + dfAttr.getName() );
          
        if (dfAttr.isCloned())
        {
          Trace.out( "Skipping " + i + " th element with m_ID=" + dfAttr.m_ID + " name =" + dfAttr.getName() );
          continue;
        }
        Trace.out( "Adding " + i + " th element with m_ID=" + dfAttr.m_ID + " name =" + dfAttr.getName() );
        datafiles.addElement(dfAttr);
      }
    }

    // The cloned storage objects are then deleted and the instance list emptied, so later code
    // sees no cluster instances.
    m_storageAtributes.deleteClonedObjects ();

    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    opsAttr.setInstanceNames( new String[0] );
  }
 
  public void setNodeNames(String[] nodeNames)
  {
    // The argument must not be null, because its length is traced before it is stored; the array
    // itself is kept, not a copy.
    Trace.out("Setting nodeNames.length: " + nodeNames.length);
    m_clusterNodeNames = nodeNames;
  }

  public boolean isOUINodeList()
  {
    return m_bOUINodeList;
  }

  public String[] getNodeNames()
  {
    return m_clusterNodeNames;
  }


  public boolean isOPSDemo()
  {
    return m_bOPSDemo; 
  }


  /**
   * check for cluster existence, cluster install.
   */
  public void checkOPS()
  {
    Trace.out("Inside checkOPS");
    String[] installedNodeList = null;

    // The demo flag only mirrors OPS_DEMO_MODE and is refreshed on each call.
    if (isModeSet(OPS_DEMO_MODE))
    {
      m_bOPSDemo = true;
    }
    else
    {
      m_bOPSDemo = false;
    }

    Trace.out("Trying to check cluster existence");
    // Detection runs in stages. The cluster utilities say whether a cluster exists; the inventory
    // then decides whether clusterware is installed and lists its nodes; the cluster utilities'
    // own node list is the fallback when the inventory cannot be read.
    m_clusterUtils = ClusterUtils.getInstance();
    m_bOPS = m_clusterUtils.isCluster();
    Trace.out("cluster existence:" + m_bOPS);

    if (m_bOPS)
    {
      // if Cluster Utils successfully discovered a cluster, we assume
      // Cluster is also installed, unless the Oracle inventory says
      // otherwise.

      // Check to see if the nodelist can be obtained through the ouiapi
      // i.e. is cluster software actually INSTALLED, not just configured
      // (which is determined by cluster utils)
      try
      {
        // If OUI has nodelist entries, that is proof that the clusterware
        // was installed.
        m_bOPS = m_commonAttr.getOracleHomeObject().isClusterInstalled(
                m_cmdArgs.m_inventoryLoc);
        installedNodeList = m_commonAttr.getOracleHomeObject().getNodeNames(
                m_cmdArgs.m_inventoryLoc);
      }
      catch (Exception e)
      {
        // could not access info through OUI. Get it from cluster utils
        try
        {
          installedNodeList = m_clusterUtils.getNodes();
          // In the fallback the run counts as a cluster only when at least one node is found, and
          // the node list is marked as not coming from the inventory.
          m_bOPS = installedNodeList.length > 0;
          m_bOUINodeList = false;
        }
        catch (ClusterException ce)
        {
          Trace.out(ce);
          // Empty rather than null, so the later length check and setNodeNames still work.
          installedNodeList = new String[0];
        }
      }
    }

    // In silent mode the command line decides whether this is a cluster operation.
    if (!m_cmdArgs.isInteractive())
    {
      // Silent runs let the command line override detection. Deleting an instance always counts as
      // a cluster operation; otherwise the command line's OPS setting decides, even if a cluster
      // was found.
      if (isModeSet(DELETE_INSTANCE_MODE))
      {
        m_bOPS = true;
      }
      else
      {
        m_bOPS = m_cmdArgs.isOPS();
      }
    }

    Trace.out("Cluster installed=" + m_bOPS);
    if (m_bOPS)
    {
      String[] nodeNames;
      CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
      String localNodeName;
      try
      {

        // Any ClusterException below, including one from getLocalNode, is caught further down and
        // turns cluster mode off.
        localNodeName = m_clusterUtils.getLocalNode();
        Trace.out("Local node name =" + localNodeName);

        opsAttr.setLocalNodeName(localNodeName);

        if (!m_cmdArgs.isInteractive())
        {
          // Silent runs: in add-instance mode the first node given is the node being added;
          // otherwise the given nodes become the database's node list. The installed nodes are
          // kept separately as the cluster's nodes.
          nodeNames = m_cmdArgs.getNodeinfo();
          if (nodeNames != null)
          {
            int num = nodeNames.length;
            for (int i = 0; i < num; i++)
            {
              Trace.out("nodeNames[i] = " + nodeNames[i]);
            }

            // In this mode only the first given node is the one being modified.
            if (isModeSet(ADD_INSTANCE_MODE)
                    && nodeNames.length > 0)
            {
              opsAttr.setModifiedNodeName(nodeNames[0]);
            }
            else
            {
              Trace.out("Setting nodenames in ops attributes!!");
              opsAttr.setNodeNames(nodeNames);
            }

            // Make sure node objects exist for all installed nodes.
            setNodeNames(installedNodeList);

          } // if (nodeNames != null)
          else
          {
            // Without node names only delete instance can go on, using all installed nodes; any
            // other silent run drops out of cluster mode.
            if (isModeSet(DELETE_INSTANCE_MODE) && nodeNames == null
                    && installedNodeList.length > 0)
            {
              // Without node names, default to the list of installed nodes.
              Trace.out("Silent mode, delete instance: setting host.nodeNames to installedNodeList");
              setNodeNames(installedNodeList);
            }
            else
            {
              // Silent mode needs at least one node to be passed in.
              Trace.out("Nodeinfo was null, setting m_bops false");
              m_bOPS = false;
            }
          }

        } // if silent mode
        else
        {
          // Interactive mode
          // Now we will load the list of all nodes in the cluster
          setNodeNames(installedNodeList);
        } // interactive mode

      } // try
      catch (ClusterException e)
      {
        // getLocalNode was unable to get the requested info through cluster utils.
        m_bOPS = false;

      } // catch

    } // if (m_bOps)

    if (m_bOPS)
    {
      // The virtual IP helper is created only for cluster runs.
      super.m_haVirtualIP = new HAVirtualIP();
    }

    // The final decision is copied into the common attributes, which code such as the template and
    // EM paths reads through m_commonAttr.isOPS().
    m_commonAttr.setOPS(m_bOPS);

  }

  /**
   * Check if CRS active version is higher or equal than 10.2
   * 
   * @return true if crs version is ok else false
   */
  public boolean checkCRSActiveVersion()
  {
    // Example: an active version of 10.1 compares below 10.2 and fails, while 10.2 or later
    // passes. A null version also fails. Each failure shows a message with the reported version
    // and returns false.
    String crsVersion = m_clusterUtils.getCRSActiveVersion();
    boolean crsVersOK = true;
    Trace.out("CRS active version = " + crsVersion);
    if (crsVersion != null)
    {
      if (InstallUtils.compareVersion(crsVersion, "10.2") < 0)
      {
        crsVersOK = false;
      }
    }
    else
    {
      crsVersOK = false;
    }

    if (!crsVersOK)
    {
      ResourceBundle rbundle = UtilResource.getUtilResource()
              .getMessageResource();
      String[] args =
      { crsVersion };
      this.getMessageHandler().showMessage(
              MessageFormat.format(rbundle
                      .getString("INVALID_CRS_ACTIVE_VERSION"), args));
      return false;
    }
    else
    {
      return true;
    }
  }

  public abstract void initialize();

  /**
   * Resets init, storage and option attributes to their starting state and the storage type to
   * file system. A failure to list the listeners is only traced.
   */
  public void initializeAttributes()
  {
    m_initParamAttributes.initialize();
    m_storageAtributes.initialize();
    m_dbOptionAttr.initOptions(m_stepManager.getAllOptions());

    m_storageType = FILE_SYSTEM;

    try
    {
      setListenersToUpdate(m_networkUtils.getListeners());
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
    }
  }

  /**
   * Applies the command line in a set order and then calls performOperation. Modes come first
   * because every later block tests them; then options any mode uses; then checkOPS, since the SID
   * prefix, OPS attributes and directory checks depend on it; then one block per mode. A bad
   * template, character set or directory-service setting throws InvalidCmdLineArgException before
   * performOperation runs.
   */
  public void startOperation() throws InvalidCmdLineArgException
  {
    // To start the operation with proper default values
    setModes(m_cmdArgs.m_operationType);

    // setting ldap_directory_access if it is set through command line
    if (m_cmdArgs.m_ldapDirAccess != null)
    {
      // The parameter is looked up by name and used without a null check, so ldap_directory_access
      // must exist in the init parameters.
      DBParameter param = m_initParamAttributes
              .getDBParameter("ldap_directory_access");

      param.setValue(m_cmdArgs.m_ldapDirAccess);
    }

    // If this flag is set, we will use all user specified directories
    if (m_cmdArgs.m_bMaintainFileLocations)
    {
      setOFAInTemplate(false);
    }

    // If specified, set the template location to the user specified directory
    if (m_cmdArgs.m_templateLocation != null)
    {
      // A separator is appended so file names can be concatenated directly: /tmp/tpl becomes
      // /tmp/tpl/.
      if (!m_cmdArgs.m_templateLocation.endsWith(CommonAttributes.FILE_SEPARATOR))
      {
        m_cmdArgs.m_templateLocation = m_cmdArgs.m_templateLocation + CommonAttributes.FILE_SEPARATOR;
      }
      getTemplateManager().setDefaultTemplateLocation(m_cmdArgs.m_templateLocation);
    }
    
    // Service user credentials are taken only as a pair; a name without a password leaves both
    // unset.
    if(m_cmdArgs.m_serviceUserName!=null && m_cmdArgs.m_serviceUserPassword!=null)
    {
      m_commonAttr.setOsServiceUserName(m_cmdArgs.m_serviceUserName);
      m_commonAttr.setOsServicePassword(m_cmdArgs.m_serviceUserPassword);
    }

    // First we will find out if it is OPS or not.
    checkOPS();

    // for ASM only mode set up EM parameters
    if (isModeSet(ASM_DG_CONFIG_MODE))
    {
      // Example: no names and no recovery disks give DATA for both groups, while recovery disks
      // without a name give DATA and RECOVERY. The same defaults are applied again in the creation
      // block, so both ASM-only and creation runs get them.
      if (m_cmdArgs.m_diskGroupName == null)
      {
        // If diskgroup name is not specified, we will provide the default name "DATA".
        m_cmdArgs.m_diskGroupName = "DATA";
      }
      if (m_cmdArgs.m_recoveryGroupName == null)
      {
        if (m_cmdArgs.m_recoveryDiskList == null)
        {
          // If no recovery group has been specified, then we will use the Data Files diskgroup.
          m_cmdArgs.m_recoveryGroupName = m_cmdArgs.m_diskGroupName;
        }
        else
        {
          // If no recovery group other then ASM Diskgroup has been specified.
          // we will provide the default name for recovery disk group "RECOVERY".
          m_cmdArgs.m_recoveryGroupName = "RECOVERY";
        }
      }
      Trace.out("Set up EM Parameters for ASM only");
      setupEMCommandlineParameters();
    }

    if (isModeSet(CREATION_MODE)
            || isModeSet(SCRIPT_GEN_MODE))
    {
      // OSM and ASM select ASM storage and RAW selects raw devices, ignoring case; any other value
      // leaves the storage type as it was.
      if (m_cmdArgs.m_storageType != null)
      {
        // check to see if a valid file has specified in the templates section
        if (m_cmdArgs.m_storageType.equalsIgnoreCase("OSM")
                || m_cmdArgs.m_storageType.equalsIgnoreCase("ASM"))
        {
          Trace.out("Storage type is ASM.");
          setStorageType(ASM_STORAGE);
        }
        else if (m_cmdArgs.m_storageType.equalsIgnoreCase("RAW"))
        {
          Trace.out("Storage type is RAW.");
          setStorageType(RAW_DEVICES);
        }
      }

      // If the index of '.' is -1, then we know, only the path/name of Template/Seed would
      // have been passed. In Case of Template Files, only '.dbc' will be passed. Hence if
      // index > -1 then it is a definitely a template file with path/name

      boolean success = false;
      // A name without a dot is a template name looked up in the template location. A name with a
      // dot is a file, and any path part before the last separator becomes the template location.
      // Example: /home/t/my.dbc sets the location /home/t/ and then selects my.dbc.
      if (m_cmdArgs.m_templateName.indexOf('.') == -1)
      {
        success = getTemplateManager().setCurrentTemplate(
                m_cmdArgs.m_templateName, m_cmdArgs.m_isCloneTemplate);
      }
      else
      {
        int index = m_cmdArgs.m_templateName
                .lastIndexOf(File.separator);

        if (index == -1)
        {
          success = getTemplateManager().setCurrentTemplateFile(
                  m_cmdArgs.m_templateName);
        }
        else
        {
          getTemplateManager().setDefaultTemplateLocation(
                  m_cmdArgs.m_templateName.substring(0, index + 1));
          success = getTemplateManager().setCurrentTemplateFile(
                  m_cmdArgs.m_templateName.substring(index + 1));
        }
      }

      if (!success)
      {
        String[] values = new String[1];
        values[0] = m_cmdArgs.m_templateName;
        throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle
                .getString("TEMPLATE_DOESNOT_EXIST"), values));
      }

      // Let's load the current template and load template attributes
      getTemplateManager().loadCurrentTemplate(this);

      // We will set the Default Operation Mode to Clone if the template being used is clone.
      if (getTemplateManager().getCurrentTemplate().isClone())
      {
        // Keep the current mode when mode 2 is set.
        if (!isModeSet(SCRIPT_GEN_MODE))
        {
          // A clone template switches the run to clone creation by replacing the whole mode mask,
          // except when scripts are being generated, where the mask is kept.
          setModes(CLONE_DB_CREATION_MODE);
        }

        if (m_cmdArgs.m_datafilejarLoc != null)
        {
          if (CloneAttributes.isURL(m_cmdArgs.m_datafilejarLoc))
          {
            if (m_cmdArgs.m_datafilejarLoc.endsWith("/"))
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc;
            }
            else
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc + "/";
            }
          }
          else
          {
            if (m_cmdArgs.m_datafilejarLoc.trim().endsWith(
                    CommonAttributes.FILE_SEPARATOR))
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc;
            }
            else
            {
              m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc
                      + CommonAttributes.FILE_SEPARATOR;
            }
          }
        }
      }

      // The global database name is set before the SID, because the fallback below takes the SID
      // from the database name.
      m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);

      // The SID comes from the command line. Without one it is the database name, unless the
      // template includes instance_name, in which case the SID is left as is.
      if (m_cmdArgs.m_sid != null)
      {
        m_commonAttr.setSID(m_cmdArgs.m_sid);
      }
      else
      {
        if (!(m_initParamAttributes.getDBParameter("instance_name")
                .isInclude()))
        {
          m_commonAttr.setSID(m_commonAttr.getDBName());
        }
      }

      // Passwords are only set when given; the flags record that the command line supplied them.
      if (m_cmdArgs.m_sysPassword != null)
      {
        m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_cmdArgs.m_sysPassword);
        m_bsysPasswordSet = true;
      }

      if (m_cmdArgs.m_systemPassword != null)
      {
        m_commonAttr.setPassword("SYSTEM", m_cmdArgs.m_systemPassword);
        m_bsystemPasswordSet = true;
      }

      // For clusters the SID becomes the prefix for every instance name, to which
      // createOPSConfiguration appends instance numbers.
      if (m_bOPS)
      {
        m_commonAttr.getOPSAttributes().setSidPrefix(m_commonAttr.getSID());
      }

      if (isModeSet(SCRIPT_GEN_MODE))
        this.setScriptsDestination(m_cmdArgs.m_scriptsDest);

      // Listeners given on the command line replace the default list.
      if (m_cmdArgs.m_listeners != null)
      {
        setListenersToUpdate(m_cmdArgs.m_listeners);
      }
      // EM settings are copied first; the directory-service set-up can throw
      // InvalidCmdLineArgException and stop the run here.
      setupEMCommandlineParameters();
      setupOIDCommandlineParameters();
      // A character set the init parameters reject stops the run with an exception; the national
      // character set is checked the same way.
      if (m_cmdArgs.m_characterSet != null)
      {
        if (!m_initParamAttributes.setCharacterSet(m_cmdArgs.m_characterSet))
        {
          throw new InvalidCmdLineArgException(m_msgBundle
                  .getString("INVALID_CHARCTER_SET"));
        }
      }
      if (m_cmdArgs.m_nCharacterSet != null)
      {
        if (!m_initParamAttributes
                .setNationalCharacterSet(m_cmdArgs.m_nCharacterSet))
        {
          throw new InvalidCmdLineArgException(m_msgBundle
                  .getString("INVALID_N_CHARCTER_SET"));
        }
      }

      // A scripts location given here becomes the work directory of each SQL interface
      // createStepSQLInterface builds.
      if (m_cmdArgs.m_scriptsLocation != null)
        setScriptsLocation(m_cmdArgs.m_scriptsLocation);
      if (m_cmdArgs.m_noOratabEntry)
      {
        m_noOratabEntry = true;
      }

      // Repeats the ASM disk group defaults for creation and script generation runs.
      if (m_cmdArgs.m_diskGroupName == null)
      {
        // If diskgroup name is not specified, we will provide the default name "DATA".
        m_cmdArgs.m_diskGroupName = "DATA";
      }

      if (m_cmdArgs.m_recoveryGroupName == null)
      {
        if (m_cmdArgs.m_recoveryDiskList == null)
        {
          // If no recovery group has been specified, then we will use the Data Files diskgroup.
          m_cmdArgs.m_recoveryGroupName = m_cmdArgs.m_diskGroupName;
        }
        else
        {
          // If no recovery group other then ASM Diskgroup has been specified.
          // we will provide the default name for recovery disk group "RECOVERY".
          m_cmdArgs.m_recoveryGroupName = "RECOVERY";
        }
      }
      
      
      //Variables may be submitted via the -variables_file.. or they may be in the -variables parameter
      //Here we will check for the file and inject the content into the gathered variables.

      loadVariables(m_cmdArgs.m_variablesFile);
      
      // Variables from the file are applied first; those given directly on the command line are
      // then added one by one.
      if (m_cmdArgs.m_variables.size() > 0)
      {
        Enumeration enumeration = m_cmdArgs.m_variables.keys();
        while (enumeration.hasMoreElements())
        {
          String name = (String) enumeration.nextElement();
          String value = (String) m_cmdArgs.m_variables.get(name);
          Trace.out("Adding variable: " + name + "=" + value);
          m_commonAttr.addVariable(name, value);
        }
      }

      //Init parameters given on the command line
      if (m_cmdArgs.m_initParams.size() > 0)
      {
        Enumeration enumeration = m_cmdArgs.m_initParams.keys();
        while (enumeration.hasMoreElements())
        {
          String name = (String) enumeration.nextElement();
          String value = (String) m_cmdArgs.m_initParams.get(name);
          Trace.out("Adding init param: " + name + "=" + value);          
          // Each command-line init parameter is looked up by name and its value set without a null
          // check, so only names known to the init parameters can be given.
          DBParameter dbparam = m_initParamAttributes.getDBParameter(name);
          dbparam.setValue(value);
      
        }
      }
    }
    else if (isModeSet(CLONE_TEMPLATE_GEN_MODE))
    {
      // Strip the ".dbc" extension from the template name
      if (m_cmdArgs.m_templateName.indexOf(".dbc") == -1)
      {
        // Example: mytpl.dbc becomes mytpl. The cut is at the first .dbc, and a name without it is
        // used as is.
        m_templateName = m_cmdArgs.m_templateName;
      }
      else
      {
        m_templateName = m_cmdArgs.m_templateName.substring(0,
                m_cmdArgs.m_templateName.indexOf(".dbc"));
      }

      // The jar file name is derived from the stripped template name, so both always match.
      m_cloneAttr.m_jarFileName = CloneAttributes.getJarFileName(m_templateName);

      if (m_cmdArgs.m_datafilejarLoc != null)
      {
        if (m_cmdArgs.m_datafilejarLoc.trim().endsWith(
                CommonAttributes.FILE_SEPARATOR))
        {
          m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc;
        }
        else
        {
          m_cloneAttr.m_jarFileLocation = m_cmdArgs.m_datafilejarLoc
                  + CommonAttributes.FILE_SEPARATOR;
        }
      }

      // getDatabaseSid sets the SID, or for clusters the global name and local instance, as a side
      // effect; its return value is not needed here.
      m_cloneAttr.m_sourceDB_SID = m_cmdArgs.m_sourceDB;
      if (m_cmdArgs.m_sourceDB != null)
      {
        getDatabaseSid(m_cmdArgs.m_sourceDB);
      }

      if (m_clusterUtils == null)
      {
        m_clusterUtils = ClusterUtils.getInstance();
      }

      // Clone template generation connects with the SYSDBA credentials from the command line.
      m_cloneAttr.m_sysUserName = m_cmdArgs.m_sysDBAUserName;
      m_cloneAttr.m_sysPassword = m_cmdArgs.m_sysDBAPassword;
    }
    else if (isModeSet(FROM_DB_TEMPLATE_GEN_MODE))
    {
      // Strip the ".dbt" extension from the template name
      if (m_cmdArgs.m_templateName.indexOf(".dbt") == -1)
      {
        m_templateName = m_cmdArgs.m_templateName;
      }
      else
      {
        m_templateName = m_cmdArgs.m_templateName.substring(0,
                m_cmdArgs.m_templateName.indexOf(".dbt"));
      }

      // Template generation from a database stores the SYSDBA credentials and the source database
      // name for the connection credentials.
      m_user = m_cmdArgs.m_sysDBAUserName;
      m_password = m_cmdArgs.m_sysDBAPassword;
      m_service = m_cmdArgs.m_sourceDB;
    }

    // Deleting or configuring a database: resolve its SID, store SYSDBA credentials, then check
    // directory-service registration.
    if (isModeSet(DELETE_DATABASE_MODE)
            || isModeSet(CONFIG_DATABASE_MODE))
    {

      // Resolve the SID of the source database
      if (m_clusterUtils == null)
      {
        m_clusterUtils = ClusterUtils.getInstance();
      }
      if (m_cmdArgs.m_sid != null)
      {
        // A SID that differs from the source database name means the source is a cluster database
        // reached through a local instance. The SID from the command line is used only when
        // getDatabaseSid resolves none.
        if (!m_cmdArgs.m_sid.equals(m_cmdArgs.m_sourceDB))
        {
          Trace.out("local sid was specified, sourceDB is RAC");
          setOPS(true);
        }

        getDatabaseSid(m_cmdArgs.m_sourceDB);
        if (m_commonAttr.getSID() == null
                || m_commonAttr.getSID().trim().equals(""))
        {
          Trace.out("defaulting to SID=" + m_cmdArgs.m_sid);
          m_commonAttr.setSID(m_cmdArgs.m_sid);
        }
      }
      else
      {
        if (m_cmdArgs.m_sourceDB != null)
        {
          getDatabaseSid(m_cmdArgs.m_sourceDB);
        }
      }

      m_user = m_cmdArgs.m_sysDBAUserName;
      m_password = m_cmdArgs.m_sysDBAPassword;

      // SYSDBA_USER_NAME is a static field of CommonAttributes, so this changes the user name for
      // every reader of that field, not only this object.
      CommonAttributes.SYSDBA_USER_NAME = m_user;

      m_commonAttr.setPassword(m_user, m_password);

      // Outside cluster mode the source database name also becomes the init parameter db_name.
      if (!m_bOPS)
        getInitParamAttributes().setDBName(m_cmdArgs.m_sourceDB);

      // Registration is true only when a directory service is installed and it lists the source
      // database.
      if ((isDirServiceInstalled() == true)
              && (m_networkUtils.isDBRegistered(m_cmdArgs.m_sourceDB)))
      {
        Trace.out("delete: db is registered with dir service");
        setDSRegistered(true);
      }
      else
        setDSRegistered(false);
      setupOIDCommandlineParameters();

    }

    if (isModeSet(CONFIG_DATABASE_MODE))
    {
      try
      {
        // Option detection connects to the database; any failure becomes an
        // InvalidCmdLineArgException carrying the same message.
        detectOption();
      }
      catch (Exception e)
      {
        Trace.out(e);
        throw new InvalidCmdLineArgException(e.getMessage());
      }

      // If any options have been specified by user.
      if ((m_cmdArgs.m_dboptions != null)
              && (m_cmdArgs.m_dboptions.length > 0))
      {
        // Option names for which getStepID returns null are skipped.
        for (int i = 0; i < m_cmdArgs.m_dboptions.length; i++)
        {
          StepID stepID = StepID.getStepID((m_cmdArgs.m_dboptions[i]));
          if (stepID != null)
          {
            m_dbOptionAttr.setOptionSelected(true, stepID);
          }
        }
      }
      setupEMCommandlineParameters();
      setupOIDCommandlineParameters();
    }

    if (isModeSet(TEMPLATE_GEN_MODE))
    {
      // The seed template is loaded first so its attributes fill this context; the current
      // template is then switched to the new name and loaded again. Afterwards the template is
      // marked as clone, tempfile sizes are set to 20 and the sample schema is deselected.
      boolean success = false;
      if (m_cmdArgs.m_sourceSeedTemplate.indexOf('.') == -1)
      {
        success = getTemplateManager().setCurrentTemplate(
                m_cmdArgs.m_sourceSeedTemplate, true);
      }
      else
      {
        success = getTemplateManager().setCurrentTemplateFile(
                m_cmdArgs.m_sourceSeedTemplate);
      }

      if (!success)
      {
        String[] values = new String[1];
        values[0] = m_cmdArgs.m_sourceSeedTemplate;
        throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle
                .getString("TEMPLATE_DOESNOT_EXIST"), values));
      }

      // Let's load the current template and load template attributes
      getTemplateManager().loadCurrentTemplate(this);

      // Here the name is cut at its first dot, so my.tpl.dbc gives my.
      if (m_cmdArgs.m_templateName.indexOf('.') == -1)
      {
        success = getTemplateManager().setCurrentTemplate(
                m_cmdArgs.m_templateName, true);
        m_templateName = m_cmdArgs.m_templateName;
      }
      else
      {
        success = getTemplateManager().setCurrentTemplateFile(
                m_cmdArgs.m_templateName);
        m_templateName = m_cmdArgs.m_templateName.substring(0,
                m_cmdArgs.m_templateName.indexOf('.'));
      }

      if (!success)
      {
        String[] values = new String[1];
        values[0] = m_cmdArgs.m_templateName;
        throw new InvalidCmdLineArgException(MessageFormat.format(m_msgBundle
                .getString("TEMPLATE_DOESNOT_EXIST"), values));
      }

      // Let's load the current template and load template attributes
      getTemplateManager().loadCurrentTemplate(this);

      getTemplateManager().getCurrentTemplate().setClone(true);

      // Set the size of tempfiles to 20
      for (int i = 0; i < m_cloneAttr.m_tempfiles.size(); i++)
      {
        CloneTempfileAttributes tempAttr = (CloneTempfileAttributes) m_cloneAttr.m_tempfiles
                .elementAt(i);
        tempAttr.m_size = "20";

      }

      // disable sample schema
      m_dbOptionAttr.setOptionSelected(false, StepID.SAMPLE_SCHEMA);

    }

    // Add and delete instance check registration with the global database name from the command
    // line.
    if ((isModeSet(ADD_INSTANCE_MODE))
            || (isModeSet(DELETE_INSTANCE_MODE)))
    {
      // for add/delete instance operation, check if the managed database is
      // registered with the directory server.
      if ((isDirServiceInstalled() == true)
              && (m_networkUtils.isDBRegistered(m_cmdArgs.m_gdbname)))
      {
        Trace.out("add/delete instance: db is registered with dir service");
        setDSRegistered(true);
      }
      else
        setDSRegistered(false);
      setupOIDCommandlineParameters();
    }

    // Reached only when none of the checks above threw.
    performOperation();

  }

  // Internal methods

  // Loads variables from a properties file: editable known variables are
  // updated, unknown ones are added. Errors are ignored.

  private void loadVariables(String varFileName)
  {

    // A missing name or file is ignored without a message.
    if (varFileName == null)
    {
      return;
    }

    File varFile = new File(varFileName);
    if (!varFile.exists())
    {
      return;
    }

    Properties vars = new Properties();
    try
    {
      vars.load(new FileInputStream(varFile));

      Enumeration varEnum = vars.propertyNames();
      while (varEnum.hasMoreElements())
      {
        String name = (String) varEnum.nextElement();
        String value = vars.getProperty(name);

        Vector variables = m_commonAttr.getVariables();
        boolean b_variableFound = false;

        // Known variables are overwritten only when marked editable, so a read-only variable keeps
        // its value; names not yet known are added.
        for (int i = 0; i < variables.size(); i++)
        {
          Variable var = (Variable) variables.elementAt(i);
          if (var.m_name.equals(name))
          {
            if (var.m_canEdit)
            {
              var.m_value = value;
            }
            b_variableFound = true;
            break;
          }

        }

        if (!b_variableFound)
        {
          m_commonAttr.addVariable(name, value);
        }

      }
    }
    catch (IOException e)
    {
      // Any read error ends loading quietly and keeps the variables already applied.
      return;
    }
    catch (Exception e)
    {
      return;
    }

  }

  /**
   * Called as the last step of startOperation, once every command-line setting has been applied.
   */
  protected abstract void performOperation();

  
  /**
   * Performs any necessary cleanup before exiting.
   */
  public void cleanup()
  {
    // Closes the SQL interface, ignoring close errors, and clears the field so later helpers
    // create a new one. The ASM instance is cleaned up either way.
    if (m_sqlInterface != null)
    {
      try
      {
        m_sqlInterface.done();
      }
      catch (IOException ioerr)
      {
      }
      m_sqlInterface = null;
    }
    ASMInstance.cleanup();
  }

  /**
   * Sets up any variables required for the operation.
   * 
   * @return
   *         <code>true</code> if setup occurred successfully;
   *         <code>false</code> otherwise
   */
  private boolean setUpForOperation()
  {
    // Creates the folders the chosen mode needs and returns false after showing a message when one
    // cannot be made. In a cluster without shared storage, folders are created on every node.
    Trace.out("setUpForOperation: Mode = " + m_modes);
    // If the storage is not shared, validate user equivalence across the nodes.
    
    if (isOPS() && !(m_cmdArgs.isInteractive()) && !(validateShared()))
    {
      String[] nodes; 
      // When adding, the database's nodes plus the new node are checked: nodes a and b plus new
      // node c give a, b, c.
      if (isModeSet(ADD_INSTANCE_MODE))
      {
        String[] nodeList = m_commonAttr.getOPSAttributes().getNodeNames();
        nodes = new String[nodeList.length + 1];
        for (int i = 0; i < nodeList.length; i++)
        {
          nodes[i] = nodeList[i];
        }
        nodes[nodeList.length] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      }
      else
      {
        nodes = m_commonAttr.getOPSAttributes().getNodeNames();
      }

      try
      {
        OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(nodes);
      }
      catch (ClusterException ce)
      {
        Trace.out(ce);
        // A failed check ends set-up, except in delete-instance mode, where it is only shown.
        getMessageHandler().showMessage(ce.getMessage());
        // Unless the user equivalence check is to be ignored, fail
        if (!isModeSet(DELETE_INSTANCE_MODE))
          return false;
      }
    }
    
    // Clone template generation only needs the jar folder, and set-up returns as soon as that
    // folder exists or has been created.
    if (isModeSet(CLONE_TEMPLATE_GEN_MODE))
    {
      try
      {

    	String jarDir = m_commonAttr.replaceVariables(m_cloneAttr.m_jarFileLocation);
    	
    	
        File dir = new File(jarDir);
        if (dir.isDirectory())
          return true;
        if (!dir.mkdirs())
        {
          String[] values = new String[]
          { dir.getPath() };

          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
          return false;
        }
        // Creation Successful, Now Setting Admin Permissions for Windows
        if (OsUtilsBase.isWindows() && (!m_bOPS || (m_bOPS && validateShared())) && (!useRawDevices()))
        {
          // On Windows, admin permissions are set only on a newly created folder, and not on raw
          // devices or unshared cluster storage.
          OsUtils osUtils = OsUtilsBase.getOsUtils();
          osUtils.setAdminPermissions(jarDir);
        }
        return true;
      }
      catch (VariableFormatException formatEx)
      {
        getMessageHandler().showMessage(formatEx.getMessage());
        return false;
      }
      catch (VariableNotFoundException notDefEx)
      {
        getMessageHandler().showMessage(notDefEx.getMessage());
        return false;
      }
      
    }	
    else if (isDBCreationMode() || (m_bOPS && isModeSet(ADD_INSTANCE_MODE)))
    {
      // Creation uses the database's nodes; adding uses them plus the new node; single-instance
      // runs leave the list null.
      String[] nodeList = null;

      if (m_bOPS && isDBCreationMode())
      {
        nodeList = m_commonAttr.getOPSAttributes().getNodeNames();
      }
      else if (m_bOPS && isModeSet(ADD_INSTANCE_MODE))
      {
        String[] nodes = m_commonAttr.getOPSAttributes().getNodeNames();
        nodeList = new String[nodes.length + 1];
        for (int i = 0; i < nodes.length; i++)
        {
          nodeList[i] = nodes[i];
        }
        nodeList[nodes.length] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      }


      try
      {
        // do the necessary setup for each destination
        String[] dirList = getFolders();
        // bShared stays true outside clusters, so folders are then made locally. In a cluster each
        // folder is tested against the node list, and an unshared one is created on every node
        // during creation, or only on the new node when adding.
        boolean bShared = true;
        for (int i = 0; i < dirList.length; i++)
        {
          if (m_bOPS)
          {
            bShared = ClusterUtils.isShared(dirList[i], nodeList);
            Trace.out("Folder[" + i + "]=" + dirList[i] + " on shared partition=" + bShared);
          }
          if (bShared)
          {
            // create the directory if necessary
            File dir = new File(dirList[i]);
            if (!dir.isDirectory())
              if (!dir.mkdirs())
              {
                String[] values = new String[]
                { dir.getPath() };
                getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
                return false;
              }
            if (OsUtilsBase.isWindows())
              OsUtilsBase.getOsUtils().setAdminPermissions(dirList[i]);
          }
          else
          {
            try
            {
              if (isDBCreationMode())
              {
                OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(nodeList, dirList[i]);
              }
              else if (isModeSet(ADD_INSTANCE_MODE))
              {
                OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(m_commonAttr.getOPSAttributes().getModifiedNodeName(), dirList[i]);
              }
            }
            catch (ClusterException ce)
            {
              getMessageHandler().showMessage(ce.getMessage());
              return false;
            }
          }
        }
      }
      catch (VariableFormatException formatEx)
      {
        getMessageHandler().showMessage(formatEx.getMessage());
        return false;
      }
      catch (VariableNotFoundException notDefEx)
      {
        getMessageHandler().showMessage(notDefEx.getMessage());
        return false;
      }
      // Unless scripts are also generated, set-up ends here; otherwise it goes on to make the
      // scripts folder.
      if (!isModeSet(SCRIPT_GEN_MODE))
      {
        // no scripts are to be generated, so we are done
        return true;
      }
    }

    // create the oradata directory if necessary
    if (isModeSet(CONFIG_DATABASE_MODE))
    {
      // Configuration mode needs the datafile folder, made on all nodes when cluster storage is
      // not shared.
      String oradata = m_commonAttr.getDatafileFolder();
      if (m_bOPS && !validateShared())
      {
        try
        {
          OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(m_commonAttr.getOPSAttributes().getNodeNames(), oradata);
        }
        catch (ClusterException ce)
        {
          getMessageHandler().showMessage(ce.getMessage());
          return false;
        }
        
        if (OsUtilsBase.isWindows())
          OsUtilsBase.getOsUtils().setAdminPermissions(oradata);
      }
      else
      {
        File dir = new File(oradata);
	if (!dir.isDirectory())
	{
          if (!dir.mkdirs())
          {
            String[] values = new String[]
            { dir.getPath() };

            getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
            return false;
          }
          if (OsUtilsBase.isWindows())
             OsUtilsBase.getOsUtils().setAdminPermissions(oradata);
        } 
      }
    }

    // create the scripts destination if necessary
    if (isModeSet(SCRIPT_GEN_MODE))
    {
      // The scripts folder is made on every node for unshared cluster storage, or locally
      // otherwise.
      File scriptsDest = new File(getScriptsDestination());
      boolean bCreateDir = true;

      // create directories on other nodes
     if (m_bOPS && !validateShared())
     {
      try
      {
        OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(m_commonAttr.getOPSAttributes().getNodeNames(), scriptsDest.getAbsolutePath());
      }
      catch (ClusterException ce)
      {
        getMessageHandler().showMessage(ce.getMessage());
        return false;
      }
     }
     else
     {
       if (!scriptsDest.isDirectory())
         bCreateDir = scriptsDest.mkdirs();
       if (!bCreateDir)
       {
         String[] values = new String[]
         { m_scriptsDest };
         getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
         return false;
       }
     }
      // We would need admin permissions in Windows
      if (OsUtilsBase.isWindows())
           OsUtilsBase.getOsUtils().setAdminPermissions(m_scriptsDest);
 
      // Now write a batch script with mkdir commands
      try
      {
        // A mkdir command for every folder is written into the instance's script file, with -p on
        // Unix so parents are made too: /u01/a becomes mkdir -p /u01/a.
        String[] dirList = getFolders();
        String mkdirOption = (OsUtilsBase.isUnix()) ? "-p " : "";
        String mkdirCmd = "mkdir " + mkdirOption;

        for (int i = 0; i < dirList.length; i++)
        {
          dirList[i] = mkdirCmd + dirList[i];
        }

        OsUtils osUtils = OsUtilsBase.getOsUtils();
        osUtils.writeCommandIntoFile(getScriptName(), dirList);
      }
      catch (Exception e)
      {
        Trace.out(e);
        getMessageHandler().showMessage(e.getMessage());
        return false;
      }
    }

    return true;
  }

  /**
   * Prepares adding or deleting an instance: loads the database parameters and
   * determines the name and number of the instance being modified.
   * 
   * @param localInst name of the local instance
   */
  public void setUpForInstanceMgmt(String localInst)
  {
    Trace.out("setUpForInstanceMgmt:SID=" + m_commonAttr.getSID());
    Trace.out("setUpForInstanceMgmt:OH=" + m_commonAttr.getOracleHome());

    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    Trace.out("setUpForInstanceMgmt: modified ops name =" + m_commonAttr.getDBUniqueName() + " domain name =" + m_commonAttr.getDBDomain());
    // Errors during EM detection are traced and leave the flag false.
    boolean bEMConfigured = false;
    try
    {
      EMConfig emConfig = new EMConfig();
      ParamsManager.setFlag("-cluster", true);
      ParamsManager.setFlag("db", true);
      bEMConfigured = emConfig.isEMConfigured(m_commonAttr.getDBUniqueName());
    }
    catch (Exception eme)
    {
      Trace.out(eme);
    }
    m_commonAttr.setOldEMConfigured(bEMConfigured);
    Trace.out("Is EM configured = " + m_commonAttr.isOldEMConfigured());

    try
    {
      // Reuses an existing SQL interface and creates one only if none exists; it is used as a
      // SQLEngine to connect as SYSDBA with the stored credentials.
      if (m_sqlInterface == null)
        m_sqlInterface = createStepSQLInterface();

      // connect
      SQLEngine engine = (SQLEngine) m_sqlInterface;
      engine.connect(getCredUser(), getCredPw(), "SYSDBA");
      Trace.out("Connected to the database ");
      try
      {
        engine.setEchoOn();
      }
      catch (Exception exp)
      {
        Trace.out("setUpForInstanceMgmt: received an exception:" + exp.getMessage());
        Trace.out(exp);
      }

      // load the current parameters
      Trace.out("setUpForInstanceMgmt: load parameters from database");
      // The database's current parameters drive everything below: instance numbers, threads and
      // undo tablespaces are read from them.
      m_initParamAttributes.loadDBParams(engine, true);

      if (isModeSet(ADD_INSTANCE_MODE))
      {
        // The local instance's number must be found; otherwise the user is told the local instance
        // is not running and no new instance number is set.
        DBParameter dbParam = m_initParamAttributes.getDBParameter(localInst, "instance_number");
        if (dbParam == null)
        {
          Trace.out("Instance id for local instance " + localInst + " could not be determined, exiting....");
          String[] values = new String[]
          { localInst };
          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), values));
          return;
        }
        Trace.out(localInst + " ==> " + dbParam.getStringValue());
        opsAttr.setLocalInstanceNumber(dbParam.getStringValue());
        // An instance name already set is kept. Interactive or custom runs, or runs without a name
        // argument, get a new name from the cluster utilities.
        if (opsAttr.getModifiedInstanceName() == null)
        {
          // set the instance name
          if (m_cmdArgs.isInteractive() ||
              m_cmdArgs.isCustomCreate() ||
              m_cmdArgs.m_instanceName == null)
          {
            String newInstanceName = getClusterUtils().getNewInstanceName(opsAttr.getInstanceNames());
            opsAttr.setModifiedInstanceName(newInstanceName);
          }
          else
          {
            opsAttr.setModifiedInstanceName(m_cmdArgs.m_instanceName);
          }
        }
        Trace.out("newInstanceName=" + opsAttr.getModifiedInstanceName());
        // set the thread number
        String[] redoThrd = engine.executeQuery("select thread# from v$thread order by thread# asc");

        // The new thread is the lowest gap in the sorted thread numbers, else one past the last.
        // Example: threads 1, 2, 4 give 3; threads 2, 3 give 1; threads 1, 2 give 3; no threads
        // give 2.
        Trace.out("DB threadNum.length =" + redoThrd.length);
        String threadNum = null;
        int current = 0;
        int next = 1;
        boolean bFound = false;
        for (int tid = 0; tid < redoThrd.length; tid++)
        {
          next = Integer.parseInt(redoThrd[tid]);
          if (current + 1 < next)
          {
            threadNum = String.valueOf(current + 1);
            bFound = true;
            break;
          }
          else
          {
            current = next;
          }
        }
        if (!bFound)
           threadNum = String.valueOf(next+ 1);
        Trace.out("New threadNum=" + threadNum);
        opsAttr.setModifiedInstanceNumber(threadNum);
      }
      else 
      {
      	// Other modes take the instance's number from instance_number, else thread, else 0. When
      	// instance_number is found the instance must also have undo_tablespace, or the local
      	// instance is reported as not running and the method returns.
      	String instanceName = opsAttr.getModifiedInstanceName();
        Trace.out("Modified instanceName=" + instanceName);
        DBParameter dbParam = m_initParamAttributes.getDBParameter(instanceName, "instance_number");
        // if instance_number is not present, then get the instance number from "thread" parameter. If "thread" is also not present, then the instance number is 0.
        if (dbParam == null)
        {
          dbParam = m_initParamAttributes.getDBParameter(instanceName, "thread");
          String instNum = dbParam!=null?dbParam.getStringValue():String.valueOf(0);
          Trace.out(instanceName + " ==> " + instNum);
          opsAttr.setModifiedInstanceNumber(instNum);
        }
        else
        {
          Trace.out(instanceName + " ==> " + dbParam.getStringValue());
          opsAttr.setModifiedInstanceNumber(dbParam.getStringValue());
          // Get the undo-tablespace for the instance.
          Trace.out("undo management=" + m_initParamAttributes.getUndoManagement());
          dbParam = m_initParamAttributes.getDBParameter(instanceName, "undo_tablespace");
          if (dbParam == null)
          {
          Trace.out("Undo tablespace for modifed instance " + instanceName + " could not be determined, exiting....");
          String[] values = new String[]
                                                              { localInst };
          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), values));
          return;
          }
          Trace.out(instanceName +".undo_tablespace ==> " + dbParam.getStringValue());
          }
      }
      // The connection is released before listeners are gathered.
      engine.done();
      // update the listeners with the instance operation as context
	    int curCtxOp = super.getContextOperation();
	    // Listeners are collected under the add or delete context, and the previous context is
	    // restored afterwards.
	    setContextOperation(isModeSet(ADD_INSTANCE_MODE) ? ADD_INSTANCE : DELETE_INSTANCE);
      super.setListenersToUpdate();
      setContextOperation(curCtxOp);
    }
    catch (InterruptedException ie)
    {
      // Connection and query errors are shown and traced; the method then returns normally,
      // leaving later values unset.
      getMessageHandler().showMessage(ie.getMessage());
      Trace.out(ie);
    }
    catch (IOException ioe)
    {
      Trace.out(ioe);
      getMessageHandler().showMessage(ioe.getMessage());
    }
    catch (SQLFatalErrorException sqle)
    {
      Trace.out(sqle);
      getMessageHandler().showMessage(sqle.getMessage());
    }

  }

    

  /**
     * get the local credentials string for non-local operations
     */
    public String getLocalServiceString()
    {
  	// Builds node:port:instance, for example node1:1600:orcl1, taking the port from the first
  	// listener property found for the cluster nodes.
  	String credService = null;
      CommonAttributes commonAttr = getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      String localNodeName = opsAttr.getLocalNodeName();  
      String localInstanceName = opsAttr.getLocalInstanceName();
  	String portNum = null;
  	// retrieve the listener properties
  	String[] listenerProps = CommonUtils.getListenerProperties(commonAttr.getOracleHome(), opsAttr.getNodeNames(), opsAttr.getClustdbUtils());
  	// the first property is the port number
  	portNum = listenerProps[0];

  	credService = localNodeName + ":" + portNum + ":" + localInstanceName;
  	Trace.out("local service string = " + credService);

  	return credService;
    }

  /**
   * Checks whether the given instance may be deleted.
   * 
   * @return boolean True if the instance may be deleted
   */
  public boolean isInstanceDeletable(String instanceName)

  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
    // A null name is refused with a message.
    if (instanceName == null)
    {
      Trace.out("Instance name to delete was null.");
      getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("INSTANCE_DELETE_NAME_NULL"), null));
      return false;
    }

    // Disallow deletion if this is the last instance
    if (opsAttr.getInstanceNames().length == 1)
    {
      // The last remaining instance of a database can never be deleted.
      Trace.out("Deleting last instance- not allowed.");
      getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LAST_INSTANCE_DELETION_ERROR"), null));
      return false;
    }

    // Only the local instance needs further checks. It cannot be deleted when it is the only
    // instance on this node, and the verifier's updateLocalInstance must succeed; otherwise the
    // other local instances are named as not running.
    if (instanceName.equalsIgnoreCase(opsAttr.getLocalInstanceName()))
    {
      try
      {
        // Disallow deleting a local instance, if
        // this is the only local instance on this node
        String[] localInstances = clustdbUtils.getInstances(opsAttr.getLocalNodeName());

        if ((localInstances.length == 1) && localInstances[0].equalsIgnoreCase(instanceName))
        {
          Trace.out("Local instance is being deleted- not allowed.");
          String[] args = new String[]
                                     { instanceName };
          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_DELETE_WARNING"), args));
          return false;
        }

        // Issue an inst autopick for this instance - issue error if we cannot
        boolean bValid = m_verifier.updateLocalInstance(instanceName);
        if (!bValid)
        {
          Trace.out("No local instances are running- cannot proceed with deletion.");

          // Build a vector containing all instances except the one
          // being deleted.
          Vector vInstances = new Vector(localInstances.length - 1);

          for (int i = 0; i < localInstances.length; i++)
          {
            if (!instanceName.equalsIgnoreCase(localInstances[i]))
              vInstances.addElement(localInstances[i]);

          }
          String[] args = new String[1];

          // One other instance is named alone; several are listed in the Vector's bracketed form,
          // for example [orcl2, orcl3].
          if (vInstances.size() == 1)
          {
            vInstances.copyInto(args);
            getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), args));

          }
          else
          {
            args[0] = vInstances.toString();
            getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCES_NOT_RUNNING"), args));
          }
          return false;

        }
        return true;
      }

      catch (ConfigurationException sqle)
      {
        Trace.out(sqle);
        getMessageHandler().showMessage(sqle.getMessage());
        return false;
      }

    }

    // Instances on other nodes are always deletable here.
    return true;
  }

  /**
   * Checks whether the clone jar file exists, either at a URL or on the file
   * system.
   * 
   * @return boolean True if the jar file exists
   */
  private boolean checkCloneJarExsits()
  {
    
    // Variables in location plus name are resolved, then a URL resource or a local file is
    // checked. Variable errors are shown and count as a missing jar.
    try
		{
			String jarFile = m_commonAttr.replaceVariables(m_cloneAttr.m_jarFileLocation+m_cloneAttr.m_jarFileName);
			
        	if (CloneAttributes.isURL(jarFile))
        		return CloneAttributes.doesURLResouceExist(jarFile);
        	else
        		return new File(jarFile).exists();
		}
		catch (VariableFormatException formatEx)
		{
      getMessageHandler().showMessage(formatEx.getMessage());
			return false;
		}
		catch (VariableNotFoundException notDefEx)
		{
      getMessageHandler().showMessage(notDefEx.getMessage());
			return false;
		}
  }


  //----------------------------------------------------------------
  // validate method
  //  This method will call host to validate the parameters
  //  supplied through the command line and internal rules for
  //  the selected operation.
  //----------------------------------------------------------------
  public boolean validate()
  {
    boolean bValid = true;

    // The verifier's general checks run first, and each later stage runs only while the result is
    // still true; some stages return directly instead of updating it.
    bValid = m_verifier.validate();
    if(bValid == true)
    {
      if(isDBCreationMode())
      {
        // If the storage is Raw Devices , then we do not need to verify
        // file names since they are not supplied here at all
        if ( useRawDevices() == false &&
             getStorageType() != ASM_STORAGE )
        {
          // Datafile names are checked only on file-system storage; raw devices and ASM skip it.
          bValid = m_verifier.validateFiles();
        }

        // Validate ASM Disk Groups if ASM is used...
        if ( getStorageType() == ASM_STORAGE &&
             ( m_cmdArgs.isInteractive() == true || m_cmdArgs.isCustomCreate() == true ))
        {
          // ASM disk space is checked only in interactive or custom runs.
          bValid = m_verifier.validateASMDiskSpace();
        }
        if(bValid == true)
        {
          // Validate the clone jar file
          //  This is done only for database clone mode
          //
          if(isModeSet(CLONE_DB_CREATION_MODE) == true)
          {
            // A missing clone jar stops validation with a message naming the resolved path.
            bValid = checkCloneJarExsits();
            if(bValid == false)
            {
              StringBuffer fullname = new StringBuffer();
              fullname.append(m_cloneAttr.m_jarFileLocation);
              fullname.append(m_cloneAttr.m_jarFileName);
              String[] values = new String[1];
              try
              {
                values[0] = m_commonAttr.replaceVariables(fullname.toString());
                String msg = MessageFormat.format(m_msgBundle.getString("CLONE_JAR_NOT_FOUND"), values);
                MessageHandler msghdlr = getMessageHandler();
                msghdlr.showMessage(msg);
              }
              catch(VariableFormatException formatEx)
              {
                getMessageHandler().showMessage(formatEx.getMessage());
              }
              catch (VariableNotFoundException notDefEx)
              {
                getMessageHandler().showMessage(notDefEx.getMessage());
              }
              return (false);
            }
          }
        }
      }


      if(bValid == true && isModeSet(CLONE_TEMPLATE_GEN_MODE) == true)
      {
        // validateCloneJar may ask about overwriting an existing jar; silent cluster runs then
        // load the configured services.
        bValid = validateCloneJar();
        if(bValid == true)
        {
          if(m_bOPS == true)
          {
            // load the configured HA services
            if(m_cmdArgs.isInteractive() == false &&
               m_cmdArgs.isCustomCreate() == false)
            {
              loadServices();
            }
          }

          // We want to make sure that the user is DBA to remove
          // instances from OraTab
          if ( m_cmdArgs.m_noOratabEntry == false )
          {
            // Unless the oratab entry is skipped, the clone attributes are validated and that
            // result is returned. The DBA-user variant is used when a SYSDBA connection without
            // credentials succeeds.
            if(isUserInOraDBAGroup(m_commonAttr.getSID()) == true)
            {
              return m_cloneAttr.validate(m_cloneAttr.VALIDATE_ALL_DBA_USER,getMessageHandler());
            }
            else
            {
              return m_cloneAttr.validate(m_cloneAttr.VALIDATE_ALL,getMessageHandler());
            }
          }
        }
      }

      if(bValid == true && isModeSet(CONFIG_DATABASE_MODE) == true)
      {
        // Configuration refuses to run with nothing to change. Options count as modified when any
        // selected option was not configured before. The run stops when neither parameters,
        // options, directory settings, the secret password, MTS status, XDB nor EM would change.
        StepID[] selOptions = m_dbOptionAttr.getSelectedOptionIds();
        boolean bModified = false;
        for (int i = 0; i<selOptions.length; i++)
        {
          if(m_dbOptionAttr.isCfgOptionSelected(selOptions[i]) == false)
          {
            bModified = true;
            break;
          }
        }
        m_dbOptionAttr.setModified(bModified);
        if(getInitParamAttributes().isModified()== false &&
           getDBOptionAttributes().isModified() == false &&
           getInitParamAttributes().getNumOfConfigureDBParams() == 0 &&
           isDSRegistrationSelected() == false &&
           isRegenerateSecretPassword() == false &&
           getInitParamAttributes().getOldMTSStatus() == getInitParamAttributes().isMTSConfigured() &&
           getCommonAttributes().isOldXDBConfiguration() == getCommonAttributes().isXDBConfigSelected() &&
           !getCommonAttributes().isEMConfigSelected())
        {
           getMessageHandler().showMessage(m_msgBundle.getString("NO_MODIFICATION_WARNING"));
           return (false);
        }
      }


      // Instance operations on a cluster database
      if(bValid == true &&
         m_bOPS == true &&
         (isModeSet(ADD_INSTANCE_MODE)  == true ||
          isModeSet(DELETE_INSTANCE_MODE)   == true ||
          isModeSet(SERVICES_CONFIG_MODE)    == true ||
          isModeSet(DELETE_DATABASE_MODE) == true))
      {
        CommonOPSAttributes opsattr = m_commonAttr.getOPSAttributes();

        // A silent delete needs the named instance to exist.
        if(m_cmdArgs.isInteractive() == false && isModeSet(DELETE_INSTANCE_MODE) == true )
        {
          try
          {
            if(!opsattr.getClustdbUtils().instanceExists(m_cmdArgs.m_instanceName))
            {
              String instances[] = {m_cmdArgs.m_instanceName};
              String err = MessageFormat.format(m_msgBundle.getString("INSTANCE_NOT_EXIST"), instances);
              getMessageHandler().showMessage(err);
              return false;
            }
          }
          catch (ConfigurationException de)
          {
            Trace.out(de);
            getMessageHandler().showMessage(de.getMessage());
            return false;
          }
        }

        if(m_cmdArgs.isInteractive() == false &&
           m_cmdArgs.isCustomCreate() == false)
        {
          // Silent runs load services; when adding, each service gets status 0 for the new
          // instance.
          loadServices();

          HAService[] services = getServices(m_commonAttr.getGlobalDBUniqueName());
          Trace.out("HA services length=" + services.length);
          for(int i=0; i<services.length; i++ )
          {
             if(isModeSet(ADD_INSTANCE_MODE)== true)
             {
                services[i].setInstanceStatus(m_commonAttr.getOPSAttributes().getModifiedInstanceName(), 0);
             }
             Trace.out("haServices["+i+"]:"+services[i].getString());
          }
        }

        if(isModeSet(ADD_INSTANCE_MODE) || isModeSet(DELETE_INSTANCE_MODE))
        {
          ClusterDatabaseUtils clustdbUtils = opsattr.getClustdbUtils();
          try
          {
          //
          // This is done to verify if the instance operation
          // can be done locally
          //

          bValid = m_verifier.updateLocalInstance(null);

          // If no local instance can be used, a message gives the reason when one is known: no
          // local instance, a single instance that is not running, or several with some stopped.
          // Validation fails in every case.
          if(bValid == false)
          {

           Trace.out("Error occured, bValid is false, cannot continue with operation.");

            //If there is no instance running on the localNode
            String[] localInstances=clustdbUtils.getInstances(opsattr.getLocalNodeName());
            String instances[] = new String[1];

            if(localInstances.length<= 1)
            {
              try
              {
                if(localInstances.length != 0 && clustdbUtils.isRunning(localInstances[0]) == false )
                {
                  String err = MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), localInstances);
                  getMessageHandler().showMessage(err);
                }
                else if(localInstances.length == 0)
                {
                  getMessageHandler().showMessage("There is no instance for this rac database on local node to perform the operation");
                }
              }
              catch(DatabaseException de)
              {
                // Database errors during these checks are printed but validation still fails.
                de.printStackTrace();
              }
            }
            else
            {
              Vector vInstances = new Vector();
              try
              {
                for(int i=0; i< localInstances.length; i++)
                {
                  if(clustdbUtils.isRunning(localInstances[i]) == false)
                  {
                    vInstances.addElement(localInstances[i]);
                  }
                }
              }
              catch(DatabaseException de)
              {
                de.printStackTrace();
              }

              // if one or more instances on local node is running and others are not running
              if(vInstances.size()>0)
              {
                instances[0] = vInstances.toString();
                String err = MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCES_NOT_RUNNING"), instances);
                getMessageHandler().showMessage(err);
              }
            } //else
            return false;
          }
          }
          catch (ConfigurationException ce)
          {
            Trace.out(ce);
            getMessageHandler().showMessage(ce.getMessage());
            return false;
          }

         }
      } // end of instance operations
    }

    return bValid;
  }

  //-------------------------------------------------------------------------
  // validateCloneJar()
  //  This method checks whether the clone JAR file already exists.
  //  Modifies m_cloneAttr if the jar file exists and the user is
  //  prepared to overwrite it.
  //-------------------------------------------------------------------------
  public boolean validateCloneJar()
  {
    // Checked only while replacement has not been agreed. A folder with the jar's name always
    // fails. An existing file prompts the user; unless the answer is 5, the jar is marked for
    // replacement, so a later call passes at once.
    if (m_cloneAttr.m_bReplace == false)
    {
      String jarFile;

      try
      {
        jarFile = m_commonAttr.replaceVariables( m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName );
      }
      catch(VariableFormatException formatEx)
      {
        getMessageHandler().showMessage(formatEx.getMessage());
        return (false);
      }
      catch (VariableNotFoundException notDefEx)
      {
        getMessageHandler().showMessage(notDefEx.getMessage());
        return (false);
      }

      File checkFile = new File(jarFile);

      if (checkFile.exists() )
      {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

        String[] values = new String[2];
        values[0] = jarFile;
        values[1] = m_templateName;

        if (checkFile.isDirectory())
        {
          String msg = MessageFormat.format(rbundle.getString("CLONE_DATAFILE_JAR_AS_DIR_EXISTS"), values);
          MessageHandler msghdlr = getMessageHandler();
          msghdlr.showMessage(msg);
          return (false);
        }
        else
        {
          String msg = MessageFormat.format(rbundle.getString("CLONE_DATAFILE_JAR_EXISTS"), values);
          int retVal = getMessageHandler().showMessage(msg, 2, 3, 5);
          if (retVal == 5)
            return (false);

          m_cloneAttr.m_bReplace = true;
        }
      }
    }
    return (true);
  }


    // Execute the steps for the selected operation mode
    public final boolean executeSteps(StepProgressor progressor)
    {
        // Order of work: cluster checks, ASM work, folder set-up, then the modes in a fixed order.
        // Most mode blocks return; template generation and script generation do not, and go on to
        // the later checks.
        ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
        Trace.out("Executing steps....");
        
        // OPS Validations
        if(m_bOPS) {
            // Cluster runs need a recent enough CRS version; failure sets exit status 1.
            if (!checkCRSActiveVersion()) {
                // Exit with an error code
                setExitStatus(1);
                return false;
            }
            // Daemon checks apply only to interactive creation.
            if (m_cmdArgs.isInteractive() && this.isDBCreationMode()) {
                if (!m_verifier.checkDaemons(m_commonAttr.getOPSAttributes().getNodeNames())) {
                    setExitStatus(1);
                    return false;
                }
            }
        }
       
        // ADD INSTANCE - ASM
        if (m_bOPS && isModeSet(ADD_INSTANCE_MODE)) {
            // Adding an instance on ASM switches the context to add instance before the ASM
            // instance is fetched. A validateASMHome result of 512 stops with its message, and
            // disk space must then pass.
            if ( getStorageType() == ASM_STORAGE) {
                Trace.out("In add instance, super.getContextOperation()=" + 
                          super.getContextOperation());
                setContextOperation(ADD_INSTANCE);
                ASMInstanceRAC asminstance = (ASMInstanceRAC)ASMInstance.getInstance(this);
                int iRetVal = asminstance.validateASMHome();             
                if(iRetVal == 512)
                {
                    getMessageHandler().showMessage(asminstance.getErrMsg());
                    return false;
                }
                asminstance.loadDiskGroups();               
                if (!m_verifier.validateASMDiskSpace()) return false;
            }          
        }

        // ASM instance deletion
        if (m_cmdArgs.isSilent() &&
                isModeSet(ASM_DG_CONFIG_MODE) &&
                m_cmdArgs.m_bDeleteASM)
        {
            // Silent ASM deletion ends the run with true, whatever validateASM and deleteASM
            // report.
            Trace.out("In silent mode for ASM instance deletion...");
            ASMInstance asminstance = ASMInstance.getInstance(this);            
            asminstance.validateASM(true);   
            asminstance.deleteASM(true);

            return true;
        }

        // && binds tighter than ||, so this runs for silent or progress-only runs doing either ASM
        // database creation or disk group configuration.
        if ((m_cmdArgs.isSilent() || m_cmdArgs.isProgressOnly())&& (isDBCreationMode() &&
            getStorageType() ==
            ASM_STORAGE || isModeSet(ASM_DG_CONFIG_MODE)))
        {
            Trace.out("In silent mode for ASM diskgroup configuration...");

            ASMInstance asminstance = ASMInstance.getInstance(this);

            if (m_cmdArgs.m_asmPassword != null)
                asminstance.setPassword(m_cmdArgs.m_asmPassword);
            // In clusters an ASM spfile that fails validation is replaced by a pfile.
            if(m_bOPS && asminstance.getASMParameters().useSPFile()) {
              if(!getVerifier().validateSPFile(asminstance.getASMParameters().getSPFile(),false))
                asminstance.getASMParameters().setUseSPFile(false);
            }
            
            // Index 0 is the data group and index 1 the recovery group, matched by position across
            // the three arrays.
            String[]      dgs        =
                new String[] { m_cmdArgs.m_diskGroupName, m_cmdArgs.m_recoveryGroupName };
            String[]      diskList   =
                new String[] { m_cmdArgs.m_diskList, m_cmdArgs.m_recoveryDiskList };
            String[]      redundancy =
                new String[] { m_cmdArgs.m_redundancy, m_cmdArgs.m_recoveryRedundancy };

            if (!doTypicalASMSetup(m_cmdArgs.m_diskString, dgs, diskList, redundancy))
            {
                // Exit with an error code
                setExitStatus(1);
                return false;
            }

            // Update the storage attributes from the typical ASM setup
            updateASMStorageAttributes(dgs);               
            // updateASMStorageAttributes has already prefixed the groups with + before disk space
            // is checked.
            if (!m_verifier.validateASMDiskSpace()) return false;
        }

        if (isModeSet(ASM_DG_CONFIG_MODE))
        {
            // Disk group configuration ends here after the ASM work.
            showCompletionMessage();
            return true;
        }
        // Fall back to a pfile when the spfile cannot be used in OPS mode
        if (m_bOPS && ((m_cmdArgs.isSilent() ||m_cmdArgs.isProgressOnly()) && 
            isDBCreationMode() && getStorageType() != ASM_STORAGE)) {
            // Cluster creation off ASM falls back to a pfile when the spfile fails validation.
            if(!getVerifier().validateSPFile(m_initParamAttributes.getSPFile(),false)) {
              Trace.out("Using pfile for database.");
              m_initParamAttributes.setUseSPFile(false);
            }
        }
                
        // Folder set-up failure stops the run with exit status 1.
        if (!setUpForOperation())
        {
            Trace.out("setupForOperation returned: false");

            // Exit with an error code
            setExitStatus(1);
            return false;
        }
        else
            Trace.out("setupForOperation returned: true");

        if (isModeSet(CLONE_TEMPLATE_GEN_MODE))
        {
            // m_currentMode is set before the SQL interface is created because
            // createStepSQLInterface reads it.
            m_currentMode = CLONE_TEMPLATE_GEN_MODE;
            try
            {
                progressor.setOperationName(rbundle.getString("CLONE_TEMPLATE_GEN_MESSAGE"));
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return false;
            }

            if (!runMode(progressor, true))
                return false;

            showCompletionMessage();
            return true;
        }

        if (isModeSet(FROM_DB_TEMPLATE_GEN_MODE))
        {
            m_currentMode = FROM_DB_TEMPLATE_GEN_MODE;

            try
            {
                progressor.setOperationName(rbundle.getString("CREATE_TEMPLATE_FROM_DB"));
                progressor.setSteps(new String[] {});

                if (!runMode(progressor, true))
                    return false;

                if (getTemplateManager() != null)
                {
                    if(m_commonAttr.isOPS()) {
                      Trace.out("gdbUniqName =" + m_commonAttr.getGlobalDBUniqueName());
                      // For clusters the SID is resolved from the unique name, which also fills
                      // the cluster attributes, before the parameters are adjusted for the
                      // template.
                      String sid = getDatabaseSid(m_commonAttr.getGlobalDBUniqueName());
                      Trace.out("sid =" + sid);
                      m_initParamAttributes.updateForTemplateGen(this);                        
                    }
                    getTemplateManager().createDBTemplate(getTemplateFileName(), this);

                    showCompletionMessage();
                }
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            return true;
        }
        else if (isModeSet(FROM_TEMPLATE_GEN_MODE))
        {
            m_currentMode = FROM_TEMPLATE_GEN_MODE;

            try
            {
                // Only clone templates run steps here; other templates are written directly.
                if (getTemplateManager().getCurrentTemplate().isClone())
                {
                    progressor.setOperationName(rbundle.getString("CLONE_TEMPLATE_FILE_GEN"));
                    progressor.setSteps(new String[] {});

                    if (!runMode(progressor, true))
                        return false;
                }

                // Without a template name nothing is written, but the completion message is still
                // shown.
                if (getTemplateName() != null)
                {
                    getTemplateManager().createTemplate(getTemplateFileName(), this);
                }

                showCompletionMessage();
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            return true;
        }
        else if (isModeSet(TEMPLATE_GEN_MODE))
        {
            m_currentMode = TEMPLATE_GEN_MODE;

            try
            {
                if (getTemplateName() != null)
                {
                    // Parameters are adjusted for the template under context 0, the context is
                    // restored, the template written, and the parameters set back for creation.
                    int ctxCurrMode = getContextOperation();
                    setContextOperation(0);

                    m_initParamAttributes.updateForTemplateGen(this);

                    setContextOperation(ctxCurrMode);                
                    getTemplateManager().createTemplate(getTemplateFileName(), this);
                    m_initParamAttributes.restoreForDBCreation(m_commonAttr);
                    showCompletionMessage();
                }
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }
        }

        if (isModeSet(TEMPLATE_DELETE_MODE))
        {
            m_currentMode = TEMPLATE_DELETE_MODE;

            try
            {
                // Any prompt answer other than 4 cancels the deletion.
                String[] values = new String[] { getTemplateManager().getCurrentTemplate().getName() };
                int      result =
                    getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString(
                                                                                                 "DELETE_TEMPLATE_WARNING"),
                                                                         values), 1,
                                                    3,
                                                    4);

                if (result != 4)
                    return false;

                getTemplateManager().deleteTemplate(this);
                showCompletionMessage();
                return true;
            }
            catch (Exception e)
            {
                Trace.out(e);
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }
        }
        else if (isModeSet(SCRIPT_GEN_MODE))
        {
            // Script generation logs into the scripts folder.
            setContextOperation(GENERATE_SCRIPTS);
            m_currentMode = SCRIPT_GEN_MODE;
            setLoggingFolder(getScriptsDestination());

            try
            {
                progressor.setOperationName(rbundle.getString("SCRIPT_GEN_PROGRESS_MESSAGE"));
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            // Example: with a SYS password set, the master script starts with set verify off, a
            // PROMPT line and DEFINE sysPassword = &1, and the generated scripts carry
            // &&sysPassword wherever that password would go. Parameters 1 to 6 are used for SYS,
            // SYSTEM, SYSMAN, DBSNMP, the host user and ASM.
            String sysPwd = m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME);
            String systemPwd = m_commonAttr.getPassword("SYSTEM");
            String sysmanPwd = m_commonAttr.getPassword(CommonAttributes.SYSMAN_USER_NAME);
            String dbsnmpPwd = m_commonAttr.getPassword(CommonAttributes.DBSNMP_USER_NAME);
            String hostPwd = m_commonAttr.getBackupPassword();
            String asmPwd = null;
            if(this.m_commonAttr.isEMConfigSelected() && this.getStorageType() ==
                        ASM_STORAGE)  {
              asmPwd = ASMInstance.getInstance(this).getPassword();
            }

            // The original passwords are replaced by positional script parameters
            // while the scripts are generated, and restored afterwards.
            Vector v = new Vector(10);
            v.addElement("set verify off");

            if (sysPwd != null)
            {
                v.addElement("PROMPT specify a password for sys as parameter 1;");
                v.addElement("DEFINE sysPassword = &1");
                m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, "&&sysPassword");
            }

            if (systemPwd != null)
            {
                v.addElement("PROMPT specify a password for system as parameter 2;");
                v.addElement("DEFINE systemPassword = &2");
                m_commonAttr.setPassword("SYSTEM", "&&systemPassword");
            }

            if (sysmanPwd != null)
            {
                v.addElement("PROMPT specify a password for sysman as parameter 3;");
                v.addElement("DEFINE sysmanPassword = &3");
                m_commonAttr.setPassword(CommonAttributes.SYSMAN_USER_NAME, "&&sysmanPassword");
            }

            if (dbsnmpPwd != null)
            {
                v.addElement("PROMPT specify a password for dbsnmp as parameter 4;");
                v.addElement("DEFINE dbsnmpPassword = &4");
                m_commonAttr.setPassword(CommonAttributes.DBSNMP_USER_NAME, "&&dbsnmpPassword");
            }

            if (hostPwd != null)
            {
                v.addElement("PROMPT specify host user " + m_commonAttr.getBackupUserName() + " password as parameter 5;");
                v.addElement("DEFINE hostPassword = &5");
                m_commonAttr.setBackupPassword("&&hostPassword");
            }

            if(asmPwd != null) {
              v.addElement("PROMPT specify ASM SYS user password as parameter 6;");
              v.addElement("DEFINE asmSysPassword= &6");
              ASMInstance.getInstance(this).setPassword("&&asmSysPassword");
            }
            String[] cmd = new String[v.size()];
            v.copyInto(cmd);

            // The prompt and define lines are written into the master script before the steps run,
            // so they come first in it.
            String   sqlScript = ((SQLScript)m_sqlInterface).getMasterSQLScript();

            try
            {
                OsUtilsBase.getOsUtils().writeCommandIntoFile(sqlScript, cmd);
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            String[] steps  = new String[] { rbundle.getString("SCRIPT_GEN_PROGRESS_MESSAGE") };
            progressor.setSteps(steps);

            // The passwords were replaced by the positional variables above
            if (!runMode(progressor, false))
            {
                return false;
            }

            // The stored passwords are put back once the steps have run.
            if (sysPwd != null)
            {
                m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, sysPwd);
            }

            if (systemPwd != null)
            {
                m_commonAttr.setPassword("SYSTEM", systemPwd);
            }

            if (sysmanPwd != null)
            {
                m_commonAttr.setPassword(CommonAttributes.SYSMAN_USER_NAME, sysmanPwd);
            }

            if (dbsnmpPwd != null)
            {
                m_commonAttr.setPassword(CommonAttributes.DBSNMP_USER_NAME, dbsnmpPwd);
            }

            if (hostPwd != null)
            {
                m_commonAttr.setBackupPassword(hostPwd);
            }

            if (asmPwd != null)
            {
                ASMInstance.getInstance(this).setPassword(asmPwd);
            }

            showCompletionMessage();
        }

        // Clone creation logs into the database-specific folder.
        if (isModeSet(CLONE_DB_CREATION_MODE))
        {
            setContextOperation(CREATE_DATABASE);
            m_currentMode = CLONE_DB_CREATION_MODE;
            setLoggingFolder(getDBSpecificLoggingFolder());

            try
            {
                progressor.setOperationName(rbundle.getString("CLONE_DB_CREATION_MESSAGE"));
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            if (!runMode(progressor, true))
                return false;

            showCompletionMessage();
            return true;
        }
        else if (isModeSet(CREATION_MODE))
        {
            setContextOperation(CREATE_DATABASE);
             
            m_currentMode = CREATION_MODE;
            setLoggingFolder(getDBSpecificLoggingFolder());
            
            try
            {
                progressor.setOperationName(rbundle.getString("CREATION_PROGRESS_MESSAGE"));
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            if (!runMode(progressor, true))
                return false;

            showCompletionMessage();
            return true;
        }
        else if (isModeSet(DELETE_DATABASE_MODE))
        {
            // The warning differs for clusters; any answer other than 4 cancels before the steps
            // run.
            setContextOperation(1);
            m_currentMode = DELETE_DATABASE_MODE;
            Trace.out("executeStep mode=" + m_currentMode);

            try
            {
                Trace.out("Operation name is " + rbundle.getString("DELETE_DATABASE_MSG"));
                progressor.setOperationName(rbundle.getString("DELETE_DATABASE_MSG"));
                m_sqlInterface = createStepSQLInterface();
                Trace.out("m_sqlInterface =" + m_sqlInterface);                
            }
            catch (IOException e)
            {
                Trace.out("Received IOException=" + e.getMessage());
                Trace.out(e);
                return false;
            }
            Trace.out("Before calling the getMessageHandler().showMessage");
            String message = null;
            if(m_bOPS)  {
                message = m_msgBundle.getString("DELETE_DATABASE_WARNING_OPS");
            }
            else  {
                message = m_msgBundle.getString("DELETE_DATABASE_WARNING");
            }
            int result = getMessageHandler().showMessage(message,
                                                         0,
                                                         3,
                                                         4);
            Trace.out("After calling the getMessageHandler().showMessage");

            Trace.out("Progressor =" + progressor);               

            if (result != 4)
                return false;

            if(!runMode(progressor, true)) {
                Trace.out("runMode returned false");
                return false;
            }
            Trace.out("runMode returned successfully");

            showCompletionMessage();
            return true;
        }
        else if (isModeSet(CONFIG_DATABASE_MODE))
        {
            setContextOperation(2);
            m_currentMode = CONFIG_DATABASE_MODE;
            setLoggingFolder(getDBSpecificLoggingFolder());

            try
            {
                progressor.setOperationName(rbundle.getString("CONFIG_DATABASE"));
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                return false;
            }

            if (!runMode(progressor, true))
                return false;

            showCompletionMessage();
            return true;
        }
        else if (isModeSet(ADD_INSTANCE_MODE))
        {
            // Adding an instance logs into the database-specific folder.
            setContextOperation(ADD_INSTANCE);
            m_currentMode = ADD_INSTANCE_MODE;

            String loggingFolder = getDBSpecificLoggingFolder();

            Trace.out("Logging Folder name is " + loggingFolder);
            setLoggingFolder(loggingFolder);

            try
            {
                Trace.out("Operation name is " + rbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE"));
                Trace.out("Operation name set correctly");
                progressor.setOperationName(rbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE"));
 
                CommonOPSAttributes opsattrs = m_commonAttr.getOPSAttributes();
                String InstanceName = opsattrs.getModifiedInstanceName();
                Trace.out("New Instance SID:"+InstanceName+" OH="+m_commonAttr.getOracleHome());
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }

            Trace.out("Before calling runMode");
            if (!runMode(progressor, true))
            {
                Trace.out("runMode returned false");
                return false;
            }
            showCompletionMessage();
            return true;

        }
        else if (isModeSet(DELETE_INSTANCE_MODE))
        {
            setContextOperation(DELETE_INSTANCE);
            m_currentMode = DELETE_INSTANCE_MODE;

            try
            {
                progressor.setOperationName(rbundle.getString("DELETE_INSTANCE_MSG"));
                CommonOPSAttributes opsattrs = m_commonAttr.getOPSAttributes();
                opsattrs.getModifiedInstanceName();
                m_sqlInterface = createStepSQLInterface();
            }
            catch (IOException e)
            {
                return false;
            }

            // Here only an answer of 1 cancels, unlike the other prompts, which require 4 to go
            // on.
            int retSelected = getMessageHandler().showMessage(m_msgBundle.getString("DELETE_INSTANCE_WARNING"),
                                                              1,
                                                              0,
                                                              0);

            if (retSelected == 1)
                return false;

            if (!runMode(progressor, true))
                return false;

            showCompletionMessage();
            return true;
        }
        else if (m_bOPS && isModeSet(SERVICES_CONFIG_MODE))
        {
            // Services configuration runs without creating a new SQL interface, so it uses
            // whatever interface is current.
            setContextOperation(2);
            m_currentMode = SERVICES_CONFIG_MODE;

            progressor.setOperationName(rbundle.getString("SERVICES_CONFIG_MESSAGE"));
            
            Trace.out("Before calling runMode");
            if (!runMode(progressor, true))
            {
                Trace.out("runMode returned false");
                return false;
            }
            showCompletionMessage();
            return true;
            
        }

        // Reached when no mode block returned; the mask is reset to plain creation and true is
        // returned.
        setModes(CREATION_MODE);
        return true;
    }

    /**
     * Get the handle to the server object
     */
    public ServerObjectFactory getObjectServer() { return m_vboServer; }

    /**
     * Set the value of server object for current configuration
     */
    public void setObjectServer()
    { m_vboServer = new ServerObjectFactory(m_commonAttr, m_storageAtributes); }


    /**
     * Return the  object of type ServerObjectImpl  if that exists
     * given the classname and object name
     * @param name            The type of object required
     * @param objectName      The name of the object
     * @return                ServerObjectImpl null if not found,
                              otherwise exact object
     */
    public ServerObjectImpl getVboObjectImpl(String name, String objectName)
    {
        // Any of the four lookup failures gives null, and callers that cast and use the result at
        // once rely on the object existing.
        ServerObjectImpl vObject = null;
        try
        {
            vObject = m_vboServer.getExistingServerObjectImpl(name,
                                                              objectName, 0);
            
        }
        catch (VxxClassNotFoundException vxe)
        {
            return null;
        }
        catch (VxxInstantiationException ie)
        {
            return null;
        }
        catch (VxxIllegalAccessException iae)
        {
            return null;
        }
        catch (InitFailureException ife)
        {
            return null;
        }
        return vObject;
    }

    
    /**
     * Get the associated step manager
     */
    public StepManager getStepManager()
        { return m_stepManager; }

    /**
     * Get the associated verifier
     */
    public Verifier getVerifier()
        { return m_verifier; }

    /**
     * Get the associated template manager
     */
    public TemplateManager getTemplateManager()
        { return m_templateManager; }

    /**
     * Get the command line arguments associated with current operation
     */
    public CommandLineArguments  getCommandLineArguments()
        { return m_cmdArgs; }

    /**
     * Get the cloning attributes associated with current operation
     */
    public CloneAttributes getCloneAttributes()
        { return m_cloneAttr; }

    /**
     * Get the database options attributes associated with the current step
     */
    public DBOptionAttributes getDBOptionAttributes()
        { return m_dbOptionAttr; }

    /**
     * Get the step SQL interface associated with current step
     */
    public StepSQLInterface getStepSQLInterface()
        { return m_sqlInterface; }

    /**
     * Create a new step SQL interface for current operation
     */
    public void resetStepSQLInterface() throws IOException
    {
        // The old interface is closed quietly before it is replaced.
        if (m_sqlInterface != null)
            try
            {
                m_sqlInterface.done();
            }
            catch (IOException e)
            {}

        m_sqlInterface = createStepSQLInterface();
    }

    /**
     * Set the step SQL interface
     */
    public void setSQLInterface(StepSQLInterface sqlInt)
    {
        m_sqlInterface = sqlInt;
    }

    /**
     * Return name of template
     */
    public String getTemplateName()
    {
        return m_templateName;
    }

    /**
     * Set the name of template for the current step
     */
    public void setTemplateName(String tName)
    {
        m_templateName = tName;
    }

    /**
     * Get the template filename associated within current step
     * @see setTemplateName
     */
    public String getTemplateFileName()
    {
        // Clone status comes from the current template only in the two template generation modes;
        // clone template mode always counts as clone. Passing both bits tests for either.
        boolean   isClone = false;

        if (isModeSet(TEMPLATE_GEN_MODE | FROM_TEMPLATE_GEN_MODE))
        {
            isClone = getTemplateManager().getCurrentTemplate().isClone();
        }

        Template  template = new Template(m_templateName,
                          isModeSet(CLONE_TEMPLATE_GEN_MODE) ||
                          isClone);
        return template.getFileName();
    }

    /**
     * Get the full template filename associated with current step
     */
    public String getFullTemplateFileName()
    {
        // The default template location is expected to end with a separator, as startOperation
        // makes sure.
        return new StringBuffer().append(m_templateManager.getDefaultTemplateLocation()).append(getTemplateFileName()).toString();
    }

    /**
     * Get the template description associated with current step
     * @see setTemplateName
     */
    public String getTemplateDesc()
    {
        return m_templateDesc;
    }

    /**
     * Get the folder for storing scripts.
     */
    public String getScriptsDestination()
    {
        
        // Computed only while unset. Example: admin folder /u01/admin/db gives
        // /u01/admin/db/scripts; reinitialize clears it.
        if (m_scriptsDest == null) //lazy instantiation
            m_scriptsDest = new StringBuffer().append(m_commonAttr.getAdminFolder()).append(
                                CommonAttributes.FILE_SEPARATOR).append("scripts").toString();

        return m_scriptsDest;
    }

    /**
     * Return the scripts location
     */
    public String getScriptsLocation()
    {
        return m_scriptsLocation;
    }

    /**
     * This method checks the variable m_noOratabEntry
     * @return true if no entry found in oraTab corresponding
     *         to the entry in the dbca itself
     */
    public boolean noEntryinOratab()
    {
        Trace.out("Check made for oratab arg passed............");
        return m_noOratabEntry;
    }

    /**
     * Method to get the script name
     * @return scriptName with full path
     */
    public String getScriptName()
    {        
        // In a cluster, add and delete instance use the modified instance; other modes use the
        // first instance name when one exists; otherwise the SID is used.
        String sid = m_commonAttr.getSID();
        if(isOPS()) {        
          if (m_currentMode == ADD_INSTANCE_MODE || m_currentMode == DELETE_INSTANCE_MODE)
          {            
              sid = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
          }
          else {
              String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();            
              if(instances !=null && instances.length > 0) sid = instances[0];
          }
        }
        return getScriptName(sid);
    }

    /**
     * Method to get the script name
     * @param sid sid of the instance
     * @return scriptName with full path
    */
    public String getScriptName(String sid)
    {
        // Example: SID orcl1 on Unix gives <scripts folder>/orcl1.sh; elsewhere orcl1.bat.
        String scriptExt = null;

        if (OsUtilsBase.isUnix())
            scriptExt = ".sh";
        else
            scriptExt = ".bat";

        return new StringBuffer().append(getScriptsDestination()).append(CommonAttributes.FILE_SEPARATOR).append(sid).append(scriptExt).toString();
    }

    /**
     * Set the destination of scripts.
     */
    public void setScriptsDestination(String dest)
    {
        m_scriptsDest = dest; 
    }



  public void setScriptsLocation(String dest)
  {
    m_scriptsLocation = dest;
  }

  public void setTemplateDesc(String desc)
  {
    m_templateDesc = desc;
  }

  public void setModes(int mode)
  {
    // Replaces the whole mask; setMode changes one bit.
    m_modes = mode;
  }

  public int getCurrentMode()
  {
    return m_currentMode;
  }

  void setCurrentMode(int mode)
  {
    m_currentMode = mode;
  }

  public void setDBCreationMode(boolean state)
  {
    // A clone template sets or clears the clone creation bit; otherwise the plain creation bit.
    if (getTemplateManager().getCurrentTemplate().isClone())
    {
      setMode(CLONE_DB_CREATION_MODE, state);
    }
    else
    {
      setMode(CREATION_MODE, state);
    }
  }

  public boolean isDBCreationMode()
  {
    // Either creation bit counts as database creation.
    return isModeSet(CREATION_MODE) || isModeSet(CLONE_DB_CREATION_MODE);
  }

  public void setMode(int mode, boolean status)
  {
    // Setting ORs the bit in. Clearing uses XOR only when the bit is set, because XOR on an unset
    // bit would set it.
    if (status)
      m_modes |= mode;
    else
      if (isModeSet(mode))
        m_modes ^= mode;
  }

  public boolean isModeSet(int mode)
  {
    // True when any bit of the argument is set, so a combined mask tests for either mode.
    return ((m_modes & mode) > 0);
  }

  public void setLoggingFolder(String folder)
  {
    m_loggingFolder = folder;
  }

  public String getLoggingFolder()
  {
    // Order: command-line log directory, then the folder set during the run, then the default
    // folder.
    if (m_cmdArgs != null && m_cmdArgs.m_logDir != null)
      return m_cmdArgs.m_logDir;

    if (m_loggingFolder != null)
      return m_loggingFolder;

    return getDefaultLoggingFolder();
  }

  public String getDefaultLoggingFolder()
  {
    // Example: home /u01/oh gives /u01/oh/cfgtoollogs/dbca.
    return (new StringBuffer()
        .append(m_commonAttr.getOracleHome()).append(CommonAttributes.FILE_SEPARATOR)
        .append("cfgtoollogs").append(CommonAttributes.FILE_SEPARATOR).
        append("dbca")).toString();
  }

  public String getDBSpecificLoggingFolder()
  {
    // Example: home /u01/oh and unique name orcl give /u01/oh/cfgtoollogs/dbca/orcl; a
    // command-line log directory overrides it.
    if(m_cmdArgs.m_logDir != null)
    {
      return m_cmdArgs.m_logDir;
    }
    return (new StringBuffer().append(m_commonAttr.getOracleHome()).append(CommonAttributes.FILE_SEPARATOR)
           .append("cfgtoollogs").append(CommonAttributes.FILE_SEPARATOR).append("dbca")
           .append(CommonAttributes.FILE_SEPARATOR).append(m_commonAttr.getDBUniqueName())).toString();
  }


  public void setCredUser(String user)
  {
    m_user = user;
  }

  public void setCredPw(String password)
  {
    m_password = password;
  }

  public void setCredService(String service)
  {
    m_service = service;
  }

  public String getCredUser()
  {
    // Empty string rather than null, so connect calls always get a value.
    if (m_user == null)
      return "";
    else
      return m_user;
  }

  public String getCredPw()
  {
    if (m_password == null)
      return "";
    else
      return m_password;
  }

  public String getCredService()
  {
    if (m_service == null)
      return "";
    else
      return m_service;
  }


  public boolean detectOption() throws IOException, SQLFatalErrorException, InterruptedException
  {
    // Reads a database's configuration: storage attributes are reset, the SID's service started if
    // needed, a SYSDBA connection opened and the database started when a trivial query fails.
    // Parameters, tablespaces, options, ASM use and EM status are then detected, and the engine is
    // closed at the end.
    m_storageAtributes.initialize();
    boolean rc = false;

    String sid = m_commonAttr.getSID();
    Trace.out("detectOption: sid=" + sid);

    OsUtils osUtil = OsUtilsBase.getOsUtils();

    // Starts the service for the SID if it is not running.
    if (!osUtil.isSidServiceStarted(sid))
    {
      osUtil.startSidService(sid);
    }


    SQLEngine engine = null;
    try {

      // The new engine becomes the step SQL interface and is used through its SQLEngine view.
      m_sqlInterface = new StepSQLPlusEngine(m_commonAttr.getOracleHomeObject(), m_commonAttr.getSID());
      engine = (SQLEngine) getStepSQLInterface();
      engine.setSQLErrorHandler(null);

      engine.connect(getCredUser(), getCredPw(), "SYSDBA");


      //make sure the database is started
     boolean bDBRunning = false;

     // The database counts as running only when the query returns the marker text; a fatal SQL
     // error means not running and leads to a startup.
     try
     {
       final String DB_RUNNING = "DB_RUNNING";
       engine.setEchoOn();
       engine.spoolOff();
       String[] value = engine.executeQuery(
      		   "select 'DB_RUNNING' from dual;");

       if (value.length > 0 && value[0].equals(DB_RUNNING))
       {
    	 bDBRunning = true;
       }
     }
     catch (SQLFatalErrorException e)
     {
    	 bDBRunning = false;
     }
     //start db in open
     if(!bDBRunning)
     {
       engine.startup();
     }
     // Parameters are loaded with the cluster flag; DB_NAME and DB_UNIQUE_NAME variables are then
     // set from them.
     m_initParamAttributes.loadDBParams( engine , m_bOPS );

     // set db name and db unique name
     m_commonAttr.setVariable("DB_NAME",  m_initParamAttributes.getDBName());
     m_commonAttr.setVariable("DB_UNIQUE_NAME", m_initParamAttributes.getDBUniqueName());

      engine.setEchoOn();

      //spool the detection output into the database specific logging folder
      File dir = new File(getDBSpecificLoggingFolder());
      // The log folder must exist for the spool file; failing to create it throws IOException.
      if (!dir.isDirectory())
      {
        if (!dir.mkdirs())
        {
          String[] values = new String[1];
          values[0] = dir.getPath();
          throw new IOException(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
        }
      }

      // Detection output is spooled to DetectOption.log in that folder.
      engine.setSpool(new StringBuffer().append(dir).append(File.separator).append(
          "DetectOption.log").toString());

      // A registered database gets DS registration on and OLS OID configuration off; otherwise the
      // reverse.
      if (isDirServiceInstalled() && m_networkUtils.isDBRegistered(m_commonAttr.getDBName()))
      {
        setDSRegistered(true);
        setConfigureOLSOID(false);
      }
      else
      {
        setDSRegistered(false);
        setConfigureOLSOID(true);
      }
      setRegenerateSecretPassword(false);

      // Detect Tablespaces
      String sqlQuery = "SELECT tablespace_name FROM sys.dba_tablespaces where contents !='TEMPORARY'"
          + " ORDER BY 1";
      // Non-temporary tablespace names, sorted, feed the option attributes when any are found.
      String[] result = engine.executeQuery(sqlQuery);

      if (result.length > 0)
      {
        m_dbOptionAttr.setTablespaceNames(result);
      }

      // Next, detect db options
      DatabaseOption[] dbOptions = getStepManager().getAllOptions();

      // An option counts as selected when its detect query's first value is anything but 0; a
      // fatal error marks it unselected. Both the selected and configured flags are set, so
      // validate later sees which selections are new.
      for (int i = 0; i < dbOptions.length; i++)
      {
        sqlQuery = new StringBuffer().append(dbOptions[i].generateDetectOption()).append(";").toString();
        if (sqlQuery != null)
        {
          try
          {
            result = engine.executeQuery(sqlQuery);

            boolean selected = false;
            if (result.length > 0 && !(result[0]).equals("0")) //not equals to 0
            {
              selected = true;
            }
            Trace.out("Option: " + dbOptions[i].getID() + " selected: " + selected);
            m_dbOptionAttr.setOptionSelected(selected, dbOptions[i].getID());
            m_dbOptionAttr.setCfgOptionSelected(selected, dbOptions[i].getID());

            if (selected)
            {
              sqlQuery = dbOptions[i].getTablespaceNameSQLQuery();
              if (sqlQuery != null)
              {
                result = engine.executeQuery(sqlQuery);
                if (result != null && result.length > 0)
                  m_storageAtributes.setOptionTablespace(dbOptions[i].getID(), result[0]);
              }
            }

          }
          catch (SQLFatalErrorException e)
          {
            m_dbOptionAttr.setOptionSelected(false, dbOptions[i].getID());
          } //end of catch
        } // end of if (sqlQuery != null)
      } // end of for (int i = 0; i < dbOptions.length; i++) {

      // ASM Configuration
      try
      {
        // Any ASM client means ASM storage; a fatal error or a count of 0 means file system.
        result = engine.executeQuery("select count(*) from v$asm_client");
        if (result.length > 0 && !(result[0]).equals("0")) //not equals to 0
        {
   	      setStorageType(ASM_STORAGE);

          String dgName = null;
          // The disk group is the part of the SYSAUX file name before the first slash, for example
          // +DATA/db/sysaux.dbf gives +DATA; in OMF mode it is db_create_file_dest.
          if(!m_initParamAttributes.isOMFMode())
          {
            result = engine.executeQuery("select file_name from dba_data_files where tablespace_name='SYSAUX'");
            if(result.length > 0 && result[0].startsWith("+") && result[0].indexOf("/")>0)
            {
              dgName = result[0].substring(0, result[0].indexOf("/"));
            }
          }else
          {
            dgName = m_initParamAttributes.getDBParameter("db_create_file_dest").getStringValue();
          }

          Trace.out("Setting CurrentDiskGroupName "+ dgName);
          ASMInstance.getInstance(this).setCurrentDiskGroupName(dgName);

        }
        else
        {
     	  setStorageType(FILE_SYSTEM);
        }
      }
      catch (SQLFatalErrorException e)
      {
      	 setStorageType(FILE_SYSTEM);
      }
      /*
       * Detect whether EM is already configured for this database.
       */

      boolean bEMConfigured = false;
      try
      {
        EMConfig emConfig = new EMConfig();

        // EM target is the SID, or the unique name for clusters.
        String targetDB = sid;
        if (isOPS())
        {
          targetDB = m_commonAttr.getDBUniqueName();
          ParamsManager.setFlag("-cluster", true);
        }
        ParamsManager.setFlag("db", true);
        bEMConfigured = emConfig.isEMConfigured(targetDB);
      }
      catch (Exception eme)
      {
        Trace.out(eme);
      }
      m_commonAttr.setOldEMConfigured(bEMConfigured);
      Trace.out("Is EM configured = " + m_commonAttr.isOldEMConfigured());


      rc = true;
    }
    finally
    {
      // The engine is closed even when detection throws, ignoring close errors.
      if (engine != null)
      {
        try
        {
          engine.done();
        }
        catch (IOException ioe)
        {
        }
      }
    }
    return rc;
  }

  public boolean isOFAInTemplateEnabed()
  {
    return m_bUseOFAInTemplate;
  }

  public void setOFAInTemplate(boolean state)
  {
    m_bUseOFAInTemplate = state;
  }


  public String getCompletionMessage()
  {
    // Each check may overwrite the message, so the last matching block wins; modes without a block
    // give an empty string.
    String message = "";

    if (m_bOPS && m_currentMode == SERVICES_CONFIG_MODE)
    {
      message = m_msgBundle.getString("SERVICES_CONFIG_COMPLETE");

    }
    if (m_currentMode == CLONE_TEMPLATE_GEN_MODE)
    {
      String[] values = new String[1];
      values[0] = m_templateName;
      message = MessageFormat.format(m_msgBundle.getString("CLONE_TEMPLATE_GEN_COMPLETE"), values);
    }

    if (m_currentMode == FROM_DB_TEMPLATE_GEN_MODE || m_currentMode == TEMPLATE_GEN_MODE ||
        m_currentMode == FROM_TEMPLATE_GEN_MODE)
    {
      String[] values = new String[1];
      values[0] = m_templateName;
      message = MessageFormat.format(m_msgBundle.getString("TEMPLATE_CREATION_COMPLETE"), values);
    }
    if (m_currentMode == TEMPLATE_DELETE_MODE)
    {
      String[] values = new String[1];
      values[0] = getTemplateManager().getCurrentTemplate().getName();
      message = MessageFormat.format(m_msgBundle.getString("TEMPLATE_DELETION_COMPLETE"), values);
    }
    if (m_currentMode == SCRIPT_GEN_MODE)
    {
      String[] values = new String[1];
      values[0] = m_scriptsDest;
      message = MessageFormat.format(m_msgBundle.getString("SCRIPT_GEN_COMPLETE"), values);
    }
    // Creation lists the log folder, the global name, the SID or SID prefix, and the EM message
    // when EM was chosen.
    if (m_currentMode == CLONE_DB_CREATION_MODE || m_currentMode == CREATION_MODE)
    {
      String[] values = new String[1];
      values[0] = getLoggingFolder();

      StringBuffer msgBuf = new StringBuffer(
          MessageFormat.format(m_msgBundle.getString("COMPLETION_TEXT"), values));
      msgBuf.append("\n");
      msgBuf.append(m_msgBundle.getString("COMPLETION_INFO"));
      msgBuf.append("\n");
      msgBuf.append(m_msgBundle.getString("GDB_INFO"));
      msgBuf.append(m_commonAttr.getGlobalDBUniqueName());
      msgBuf.append("\n");

      // Clusters show the SID prefix because each instance's SID is that prefix plus its number.
      if(isOPS())
      {
    	msgBuf.append(m_msgBundle.getString("SID_PREFIX_INFO"));
    	msgBuf.append(m_commonAttr.getOPSAttributes().getSidPrefix());
      }else
      {
    	msgBuf.append(m_msgBundle.getString("SID_INFO"));
    	msgBuf.append(m_commonAttr.getSID());
      }

      if (m_commonAttr.isEMConfigSelected() && m_commonAttr.getEMCompletionMessage() != null &&
          m_commonAttr.getEMCompletionMessage().length() > 0)
      {
        msgBuf.append(m_commonAttr.getEMCompletionMessage());
      }

      message = msgBuf.toString();
    }

    if (m_currentMode == DELETE_DATABASE_MODE)
    {
      message = m_msgBundle.getString("DELETE_COMPLETE");
    }

    if (m_currentMode == CONFIG_DATABASE_MODE)
    {
      message = m_msgBundle.getString("CONFIG_DB_COMPLETE");
      // The EM message is added only when EM is configured for the first time.
      if (!m_commonAttr.isOldEMConfigured() && m_commonAttr.isEMConfigSelected() &&
          m_commonAttr.getEMCompletionMessage() != null &&
          m_commonAttr.getEMCompletionMessage().length() > 0)
      {
        message = new StringBuffer(message).append("\n").append(
            m_commonAttr.getEMCompletionMessage()).append("\n").toString();
      }

    }
    return message;
  }

  public void showCompletionMessage()
  {
    getMessageHandler().showMessage(getCompletionMessage(), 0, 1, 0);
  }


  public StepSQLInterface createStepSQLInterface() throws IOException
  {
    // Picks the SID to connect to: the first instance for cluster creation or script generation,
    // the local instance when adding or deleting, otherwise the SID. Script mode is passed when
    // m_currentMode is script generation.
    StepSQLInterface sqlInterface = null;
    String sid = null;
    boolean bScript = false;
    if (m_currentMode == SCRIPT_GEN_MODE)
      bScript = true;

    if (m_bOPS &&
        (m_currentMode == SCRIPT_GEN_MODE || isDBCreationMode()))
    {
      //use the first instance in the list to perform any singleton operation
      //(including scripts generation)
      String[] instanceNames = m_commonAttr.getOPSAttributes().getInstanceNames();
      sid = instanceNames[0];
    }
    else
      if( isModeSet(ADD_INSTANCE_MODE) || isModeSet(DELETE_INSTANCE_MODE) )
      {
    	sid = m_commonAttr.getOPSAttributes().getLocalInstanceName();
      }
      else
    	sid = m_commonAttr.getSID();

    Trace.out("sid =" + sid);
    m_sqlInterface = createStepSQLInterface(sid, bScript);

    // A scripts location from the command line becomes the interface's work directory.
    if (getScriptsLocation() != null && getStepSQLInterface() != null)
    {
      getStepSQLInterface().setScriptsWorkDirectory(getScriptsLocation());
    }
    return m_sqlInterface;
  }


  public Hashtable getClonejarFiles()
  {
    // Maps datafile ID to name; in cluster runs datafiles flagged as cloned are left out. A
    // repeated ID keeps the last name.
    CloneAttributes cloneAttr = getCloneAttributes();
    Vector datafiles = cloneAttr.m_datafiles;
    Vector tempfiles = cloneAttr.m_tempfiles;

    Hashtable idNameMapping = new Hashtable();
    CloneDatafileAttributes datafile;
    // first add datafiles
    for (int i = 0; i < datafiles.size(); i++)
    {
      datafile = (CloneDatafileAttributes) datafiles.elementAt(i);

      Trace.out("" + i + " th element has m_ID=" + datafile.m_ID + " name ="
          + datafile.getName());

      if(isOPS() && datafile.isCloned() )
                continue;

      idNameMapping.put(datafile.m_ID, datafile.getName());

    }

    return idNameMapping;
  }

  public Hashtable getClonejarFileMapping() throws VariableNotFoundException, VariableFormatException
  {

    // Groups datafile IDs by the jar name that getCompressedFileName gives for the jar and each
    // file's block size, its own or the default. Example: if IDs 1 and 2 give the same name they
    // share one vector [1, 2].
    CloneAttributes cloneAttr = getCloneAttributes();

    Vector datafiles = cloneAttr.m_datafiles;

    Hashtable jarFileMapping = new Hashtable();


    String jarFile = m_commonAttr.replaceVariables(new StringBuffer().append(cloneAttr.m_jarFileLocation).append(
        cloneAttr.m_jarFileName).toString());

    CloneDatafileAttributes datafile;

    int i = 0;

    for (i = 0; i < datafiles.size(); i++)
    {
      datafile = (CloneDatafileAttributes) datafiles.elementAt(i);

      Trace.out("" + i + " th element has m_ID=" + datafile.m_ID + " name =" +
          datafile.getName() + "blocksize=" + datafile.m_blocksize);

      if(isOPS() && datafile.isCloned() )
          continue;

      int blockSize = m_initParamAttributes.getDefaultBlockSize();
      if (datafile.m_blocksize != null)
      {
        blockSize = (new Integer(datafile.m_blocksize)).intValue();
      }
      // A parsed block size overrides the default only when the datafile gives one.
      String jarFilename = CloneAttributes.getCompressedFileName(jarFile, blockSize, this);
      Vector ids = (Vector) jarFileMapping.get(jarFilename);
      if (ids == null)
      {
        ids = new Vector(5);
      }
      ids.addElement(datafile.m_ID);
      jarFileMapping.put(jarFilename, ids);

    }

    return jarFileMapping;
  }


  public boolean isUserInOraDBAGroup(String sid)
  {
    // Privilege is tested by connecting as SYSDBA without credentials; any exception gives false.
    boolean rc = false;
    SQLEngine engine = null;

    boolean isPrivUser = false;

    Trace.out("isUserInOraDBAGroup:sid=" +sid);

    try
    {
      /*
       * On windows, without OS authentication the user is not privileged;
       * with NTS authentication services the user is taken as privileged
       * without trying to connect.
       */
      if(OsUtilsBase.isWindows())
      {
        try
        {
          OsUtils osUtils = OsUtilsBase.getOsUtils();
           // On Windows, OS authentication off or a stopped SID service give false, and NTS in the
           // authentication services gives true without connecting.
           if(!osUtils.isOSAuthentication(sid)  )
           {
             return false;
           }

           String sqlNetAuthServices = m_networkUtils.getSQLNetAuthenticationServices();
           if(sqlNetAuthServices != null && sqlNetAuthServices.toUpperCase().indexOf("NTS") >0)
           {
             return true;
           }

           if(!osUtils.isSidServiceStarted(sid))
           {
             return false;
           }
        }catch(NetAPIException nae)
        {
        }
      } //end of check for windows

      // The test engine also becomes the step SQL interface.
      m_sqlInterface = new StepSQLPlusEngine(m_commonAttr.getOracleHomeObject(), sid);
      engine = (SQLEngine) getStepSQLInterface();

      engine.connect("", "", "SYSDBA");


      engine.done();
      rc = true;
    }
    catch (Exception e)
    {
      return false;
    }
    finally
    {
      if (engine != null)
      {
        try
        {
          engine.done();
        }catch(IOException ioe)
        {
        }
      }
    }
    return rc;
  }

  public boolean bounceDatabase()
  {
    return m_bBounceDB;
  }

  public void setBounceDatabase(boolean bounce)
  {
    m_bBounceDB = bounce;
  }

  public void reinitialize()
  {
    // The superclass resets first, then cleanup closes the SQL interface before attributes are
    // reset; logging, template manager, script folders, storage and mode go back to their
    // defaults.
    super.reinitialize();
    cleanup();
    initializeAttributes();

    m_loggingFolder = getDefaultLoggingFolder();
    m_templateManager = new TemplateManager(m_commonAttr.getOracleHome(), m_cmdArgs);

    m_scriptsDest = null;
    m_scriptsLocation = null;
    m_storageType = FILE_SYSTEM;
    m_currentMode = INVALID_MODE;

    setUseRawDevices(false);
  }

  public void startupDBWithApprInitFile(String spfile, StepSQLInterface engine)
      throws IOException, SQLFatalErrorException, InterruptedException
  {
    // Opens the database after startup.
    startupDBWithApprInitFile(spfile, engine, true);
  }

  /*
   * spfile can be null; then the init parameter file of the attributes
   * is used as pfile. When configuring a database with a non-default
   * spfile, a temporary pfile pointing to it is created for the startup.
   */

  public void startupDBWithApprInitFile(String spfile, StepSQLInterface engine, boolean bOpen)
      throws IOException, SQLFatalErrorException, InterruptedException
  {
    String spInitFileName = null;
    String startupInitFileClause = "";
    // Raw devices during creation use the spfile directly as pfile. Configuration with a
    // non-default spfile writes a temporary pfile holding SPFILE=<path>, uses it and deletes it.
    // Otherwise no clause is given. Without an spfile the attributes' init file is the pfile.
    if (spfile != null)
    {
      if (useRawDevices() && isDBCreationMode())
      {
        startupInitFileClause = new StringBuffer().append("pfile=\"").append(spfile).append("\"").
            toString();
      }
      else
        if (getCurrentMode() == CONFIG_DATABASE_MODE &&
            !isDefaultSpfile(spfile, m_commonAttr.getSID(), m_commonAttr.getOracleHome()))
        {
          spInitFileName = OsUtilsBase.getOsUtils().getUniqueFileName(new StringBuffer().append(
              getLoggingFolder()).append(CommonAttributes.FILE_SEPARATOR).append("pfile").toString());
          InitParameterFile spInitFile =
              new InitParameterFile(spInitFileName);

          spInitFile.addParameter("SPFILE", spfile);
          spInitFile.save();
          startupInitFileClause = new StringBuffer().append("pfile=\"").append(spInitFileName).append(
              "\"").toString();
        }
        else
        {
          startupInitFileClause = "";
        }
    }
    else
    {
      InitParameterFile paramFile = m_initParamAttributes.getInitParameterFile();
      startupInitFileClause = new StringBuffer().append("pfile=\"").append(paramFile.getName()).
          append("\"").toString();

    }

    Trace.out("startDBWithApp: startup clause=" +startupInitFileClause);
    // Without open, startup gets mount before the clause, for example mount pfile="/tmp/pfile1".
    if(bOpen)
    {
      engine.startup(startupInitFileClause);
    }
    else
    {
      engine.startup("mount " + startupInitFileClause);
    }

    if (spInitFileName != null)
    {
      OsUtilsBase.getOsUtils().deleteFile(spInitFileName);
    }
  } //end of startupDBWithApprInitFile

	
	
	
	public Step[] getSteps()
	{
		// Steps are chosen for m_currentMode, so this is meaningful only after executeSteps picks
		// an operation.
		return m_stepManager.getSteps(m_currentMode, this);
	}
	
	private String[] getFolders()
		throws VariableFormatException, VariableNotFoundException
	{
		// The default includes the OFA folders.
		return getFolders(true);
	}
	
	String[] getFolders(boolean bOFA)
		throws VariableFormatException, VariableNotFoundException
	{
		// Collects every folder the run needs without duplicates and returns them sorted.
		Vector dirList = new Vector();
		
		// OFA folders: the database log folder, the init file's parent, the four dump
		// destinations, the data pump folder, the cluster dump folder for clusters, and
		// plsql_native_library_dir when included.
		if ( bOFA == true )
		{
			{
				String path = getDBSpecificLoggingFolder();
				
				if (dirList.contains(path) == false)
				{
					dirList.addElement(path);
				}
			}
			{
				File dir = new File (m_commonAttr.replaceVariables(m_initParamAttributes.getInitFile()));
				String path = dir.getParent();
			
				if (path != null && dirList.contains(path) == false)
				{
					dirList.addElement(path);
				}
			}
			{
				File dir = new File (getbDumpDest());
				String path = dir.getPath();
				
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				File dir = new File (getuDumpDest());
				String path = dir.getPath();
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				File dir = new File (getcDumpDest());
				String path = dir.getPath();
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				File dir = new File (getaDumpDest());
				String path = dir.getPath();
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				String path = m_commonAttr.replaceVariables (m_commonAttr.getDPDumpFolder());
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			if ( m_bOPS == true )
			{
				String path = m_commonAttr.replaceVariables (m_commonAttr.getHADumpFolder());
				if ( dirList.contains(path) == false)
					dirList.addElement(path);
			}
			{
				DBParameter param = m_initParamAttributes.getDBParameter("plsql_native_library_dir");
					if (param != null && param.isInclude())
					{
						dirList.addElement(param.getStringValue());
					}
			}
		}
		
		{ // Archive destination folders
			// Archive destinations that are included and not commented are added unless they start
			// with +, the prefix disk groups carry.
			for (int i = 0; i < m_initParamAttributes.m_nTotalArchiveDests; i++)
			{
				DBParameter param = m_initParamAttributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
				
				if ( param!= null && param.isInclude () && !param.isCommented())
				{
					String value = InitParamAttributes.getArchDestinationFromParam (m_commonAttr.replaceVariables(param.getStringValue()));
					if ( value != null && !value.startsWith("+"))
					{
						File dir = new File (value);
						String path = dir.getPath();
						if ( dirList.contains(path) == false)
							dirList.addElement(path);
					}
				}
			}
			{ // Recovery file destination folder
				// The recovery destination follows the same rule.
				DBParameter param = m_initParamAttributes.getDBParameter("db_recovery_file_dest");
				if ( param != null && param.isInclude() && !param.isCommented() )
				{
					String value = m_commonAttr.replaceVariables(param.getStringValue());
					if ( value != null && !value.startsWith ("+") )
					{
						File dir = new File ( value );
						String path = dir.getPath();
						if ( dirList.contains(path) == false )
							dirList.addElement(path);
					}
				}
			}
		}
		
		// The remaining folders apply only to file-system storage.
		if (getStorageType() == FILE_SYSTEM)
		{
			{ // Redo log destination folders
				// Redo log destinations are taken as written, without variable replacement.
				for (int i = 0; i < m_initParamAttributes.m_nTotalRedoLogDests; i++)
				{
					DBParameter param = m_initParamAttributes.getDBParameter(InitParamAttributes.getRedoLogDestName(i));
					
					if ( param!= null && param.isInclude() && !param.isCommented())
					{
						String value = param.getStringValue();
						if ( value != null)
						{
							File dir = new File (value);
							String path = dir.getPath();
							if (dirList.contains(path) == false)
								dirList.addElement(path);
						}
					}
				}
			}
			
			// With an spfile in use its parent folder is added.
			if (m_initParamAttributes.useSPFile() == true)
			{
				//Spfile destination folder
				File dir = new File (m_commonAttr.replaceVariables(m_initParamAttributes.getSPFile()));
				String path = dir.getParent();
				
				if (path != null && dirList.contains(path) == false)
				{
					dirList.addElement(path);
				}
			}
			
			
			{ // Auto-datafiles or Auto-onlinelogs
			  DBParameter param= null;
			  String value;	
			  //
			  // First check for values in init parameters
			  //
			  boolean autoFlag=true;
			  // When db_create_file_dest is set, that folder alone stands for the storage files,
			  // and the individual file folders are not collected.
			  if((param = m_initParamAttributes.getDBParameter("db_create_file_dest"))!=null && param.isInclude() && !param.isCommented())
			  {
                        autoFlag=false;
                        value=m_commonAttr.replaceVariables(param.getStringValue ());
                        if ( value != null)
                        {
                                File dir = new File (value);
                                String path = dir.getPath();
								if (dirList.contains(path) == false)
									dirList.addElement(path);       
                        }
			  }
			  
			  // Otherwise collect the folders of the individual storage files
			  if(autoFlag)
			  {
				// Otherwise the parents of every redo member are added, then the control files
				// outside add-instance mode, then tablespace datafiles or clone files.
				String[] redoLogGrNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
				for (int i=0; i<redoLogGrNames.length; i++)
				{
					try {
						oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl redoLogGr = (oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
						VbogRedoLogMember[] members = redoLogGr.getMembers();
						for (int j=0; j<members.length; j++)
						{
							File file = new File(m_commonAttr.replaceVariables(members[j].filepath+members[j].memberName));
							String path = file.getParent();
							if (path != null && dirList.contains(path) == false)
								dirList.addElement(path);
						}
					} catch (VboInsufficientInitException e)
					{
						Trace.out(e);
						getMessageHandler().showMessage(e.toString());
					}
				}
				
				// Adding an instance creates no control files, so their folders are skipped.
				if (!isModeSet(ADD_INSTANCE_MODE))
				{
					VbogControlfileAttributes attr = (VbogControlfileAttributes)m_storageAtributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);
					VbogControlfileImagesList imageList = attr.images;
					for (int i=0; i<imageList.size(); i++)
					{
					  VbogControlfileImage image = (VbogControlfileImage)imageList.elementAt(i);
					  File file = new File(m_commonAttr.replaceVariables(image.filepath+image.name));
					  String path = file.getParent();
					  if (path != null && dirList.contains(path) == false)
						  dirList.addElement(path);
					}
				}
				  
				// Clone creation takes folders from the clone file lists instead of tablespace
				// objects.
				if (!isModeSet(CLONE_DB_CREATION_MODE))
				{
					try {
						String[] tablespaceNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
						
						for (int i=0; i<tablespaceNames.length; i++)
						{
							VbogTablespaceImpl tablespace = (VbogTablespaceImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",tablespaceNames[i]);
							
							VbogDatafileItem[] datafileItems = tablespace.getAllDatafileItems();
							for (int j=0; j<datafileItems.length; j++)
							{
								File file = new File(m_commonAttr.replaceVariables(datafileItems[j].filepath+datafileItems[j].name));
								String path = file.getParent();
								if (path != null && dirList.contains(path) == false)
									dirList.addElement(path);
							}
						}
					} catch (VboInsufficientInitException e)
					{
						Trace.out(e);
						getMessageHandler().showMessage(e.toString());
					}
				} 
				else
				{
					for (int i=0; i<m_cloneAttr.m_datafiles.size(); i++)
					{
						String path= m_commonAttr.replaceVariables(((CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(i)).m_filepath);
						// A trailing separator is stripped so /u01/oradata/ and /u01/oradata count
						// as the same folder.
						if (path.endsWith(File.separator)) // strip the trailing FILE_SEPARATOR
							path = path.substring(0, path.length()-1);
						
						if (dirList.contains(path) == false)
							dirList.addElement(path);
					}
					
					for (int i=0; i<m_cloneAttr.m_tempfiles.size(); i++)
					{
						String path= m_commonAttr.replaceVariables(((CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(i)).m_filepath);
						if (path.endsWith(File.separator)) // strip the trailing FILE_SEPARATOR
							path = path.substring(0, path.length()-1);
						
						if (dirList.contains(path) == false)
							dirList.addElement(path);
					}
				}
			  }
			}
		}
		
		String[] allDirs = new String[dirList.size()];
		dirList.copyInto(allDirs);
		
		// Sorted with the default locale's collator.
		Sort.qSort(allDirs, allDirs.length, new StringComparator(Collator.getInstance()));
		
	
		return allDirs;
	}


	
	
	public String getbDumpDest()
	 throws VariableFormatException, VariableNotFoundException
	{
		// background_dump_dest is used with variables replaced when included and not commented;
		// otherwise the common default folder.
		String bdumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("background_dump_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			bdumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			bdumpDest = m_commonAttr.getBDumpFolder();
		
		return bdumpDest;
	}
	
	public String getcDumpDest()
	 throws VariableFormatException, VariableNotFoundException
	{
		// core_dump_dest follows the same rule.
		String cdumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("core_dump_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			cdumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			
			cdumpDest = m_commonAttr.getCDumpFolder();
		return cdumpDest;
	}
	
	public String getuDumpDest()
		throws VariableFormatException, VariableNotFoundException
	{
		// user_dump_dest follows the same rule.
		String udumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("user_dump_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			udumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			udumpDest = m_commonAttr.getUDumpFolder();
		return udumpDest;
	}
	public String getaDumpDest()
		throws VariableFormatException, VariableNotFoundException
	{
		// audit_file_dest follows the same rule.
		String adumpDest = null;
		DBParameter param = m_initParamAttributes.getDBParameter("audit_file_dest");
		if (param != null && param.isInclude() && !param.isCommented())
			adumpDest = m_commonAttr.replaceVariables(param.getStringValue());
		else
			adumpDest = m_commonAttr.getADumpFolder();
		return adumpDest;
	}

	public boolean isMustBounce()
	{
		// True when any selected option that was not configured before asks for a database restart
		// after install; already configured options are skipped.
		boolean bBounce = false;
		
		DBOptionAttributes dbOptionAtr = getDBOptionAttributes();
		StepID[] selOptions  = dbOptionAtr.getSelectedOptionIds();
		for (int i=0; i<selOptions.length; i++)
		{
			if (dbOptionAtr.isCfgOptionSelected(selOptions[i]) == false)// skip configured, looks at un-configured
			{								
				DatabaseOption options = (DatabaseOption)getStepManager().getOption(selOptions[i]);
				if (options.bounceDBAfterInstall())
				{
					bBounce = true;
					break;
				}
			}
		}
		return bBounce;
	}
	
	public int getDefaultThreadNumber()
	{
		// The lowest thread; always 1 outside clusters or without redo groups.
		int[] threadIDs = getSortedThreadIDs();
		
		return threadIDs[0];		
	}
	

	public int[] getSortedThreadIDs()
	{
		String[] redoLogGrNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

		
		// Non-cluster runs, or runs without redo groups, report thread 1 only.
		if (isOPS() == false || redoLogGrNames.length == 0)
		{
			int[] threadIDs = new int[1];
			threadIDs[0] = 1;
			return threadIDs;
		}
			
		// Thread numbers are keys in a Hashtable so duplicates collapse; an uninitialised group
		// counts as thread 1. Example: groups on threads 2, 1, 2 give [1, 2].
		Hashtable ht = new Hashtable(redoLogGrNames.length);

		for (int i=0; i<redoLogGrNames.length; i++)
		{
			oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl redoLogGr = (oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
			try {
				ht.put(String.valueOf(redoLogGr.getThreadNum()), String.valueOf(redoLogGr.getThreadNum()));
			}catch(VboInsufficientInitException e)
			{
				ht.put(String.valueOf(1), String.valueOf(1));
			}
		}
		
		int[] threadIDs = new int[ht.size()];
		int i = 0;
		for(Enumeration e =  ht.elements();  e.hasMoreElements(); ) {
			threadIDs[i++] =Integer.parseInt((String)e.nextElement());
		}

		ht.clear();
		java.util.Arrays.sort(threadIDs);
		return threadIDs;
	}

	public String getDatabaseSid(String selectedItem)
	{
		// Non-cluster: the name is the SID. Cluster: it is the global name; configured attributes
		// are loaded and the local instance, if any, becomes the SID.
		if (!m_bOPS )
			m_commonAttr.setSID(selectedItem);
		else
		{
			m_commonAttr.setGDBName(selectedItem);
			Trace.out("gdbName = "+ selectedItem);
			CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
			
			opsAttr.setConfiguredAttributes(m_commonAttr.getGlobalDBUniqueName(), m_clusterUtils);
		
			// append the cluster's database domain to an unqualified name
			if (selectedItem.indexOf(".")==-1)
			{
				// An unqualified name gets the cluster's domain: orcl with domain example.com
				// becomes orcl.example.com. Domain errors are only traced.
				try {
					String dbDomain = opsAttr.getClustdbUtils().getDatabaseDomain();
					Trace.out("dbDomain="+dbDomain);
					if (dbDomain != null && dbDomain.length() > 0)
						m_commonAttr.setGDBName(selectedItem+"."+dbDomain);
				}catch (ConfigurationException e)
				{
					Trace.out(e);
				}
			}
			
			// Without a local instance the SID stays as it was.
			if (opsAttr.getLocalInstanceName()!=null)
				m_commonAttr.setSID(opsAttr.getLocalInstanceName());
		}
		Trace.out("getDatabaseSid: sid="+m_commonAttr.getSID());
		return m_commonAttr.getSID();
	}
	
	public boolean detectRAC(SQLEngine engine)
		throws SQLFatalErrorException, InterruptedException
	{
		boolean isRAC = false;
		
		// cluster_database is loaded first; if the parameter is missing the database counts as
		// non-cluster.
		m_initParamAttributes.loadDBParam(engine, "cluster_database");
		
		DBParameter clus_db_param = m_initParamAttributes.getDBParameter("cluster_database");
		if (clus_db_param != null)
		{
			Trace.out("cluster_database = "+clus_db_param.getStringValue());
			// A true value turns cluster mode on here and in the common attributes, then db_name
			// and db_domain are loaded so the global name can resolve the SID.
			if (clus_db_param.getBooleanValue())
			{
				Trace.out("Database is RAC, reinitializing...");
				setOPS(true);
				
				m_commonAttr.setOPS(true);
				
				m_initParamAttributes.loadDBParam(engine, "db_name");
				m_initParamAttributes.loadDBParam(engine, "db_domain");
				String gdbname = m_initParamAttributes.getGlobalDBName();
				Trace.out("gdbname = "+gdbname);
				getDatabaseSid(gdbname);
				isRAC = true;
			}
		}
		return isRAC;
	}

	public boolean needSampleSchema()
	{
		// The flag lives in the command-line arguments, inverted.
		return !m_cmdArgs.m_noSampleSchema;
	}
	
	public void setNeedSampleSchema(boolean bValue)
	{
		// Changes the command-line arguments themselves.
		m_cmdArgs.m_noSampleSchema = !bValue;
	} 
		
	public boolean isCmdLineSysPasswordSet()
	{
		return m_bsysPasswordSet;
	}
	
	public boolean isCmdLineSystemPasswordSet()
	{
		return m_bsystemPasswordSet;
	}

	/**
	* 
	*	Get the default destination for the database's datafiles.
	* 
	* 
	**/
	public String getDatafileFolder()
	{
		// A command-line datafile folder takes priority over the common attributes.
		String oradata = m_cmdArgs.m_datafileDest;
		if (oradata!=null)
			return oradata;
		
		return m_commonAttr.getDatafileFolderInVars();
	}
	
	public String getRawConfigFile()
	{
		// The command-line mapping file wins, then the DBCA_RAW_CONFIG environment value; null
		// when neither is set.
		String rawMapfile = m_cmdArgs.getDatafileMapping();
		
		if (rawMapfile != null)
			return rawMapfile;
		
		rawMapfile = OsUtilsBase.getOsUtils().getEnvironmentValue("DBCA_RAW_CONFIG");		
		return rawMapfile;
	}
	
	public void getAutoExtendDatafiles(Vector dfList, Vector tfList) 
		throws IOException, InterruptedException, SQLFatalErrorException
	{
		
		
		// In these modes autoextending files with maxSize -1 are collected from the tablespaces,
		// temporary ones into tfList. Clone creation collects autoextend datafiles, every
		// transportable datafile and every tempfile. Other modes add nothing.
		if (m_currentMode == SCRIPT_GEN_MODE || 
			m_currentMode == CREATION_MODE ||
			m_currentMode == ADD_INSTANCE_MODE ||
			m_currentMode == CONFIG_DATABASE_MODE)
		{
			{
				String[] tablespaceNames = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
					
				for (int i=0; i<tablespaceNames.length; i++)
				{
					VbogTablespaceImpl tablespace = (VbogTablespaceImpl)getVboObjectImpl ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",tablespaceNames[i]);
					VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes)tablespace.getCurrent();
				
					if (!tbsAttr.bTemp){
						for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
						{
							VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes)tbsAttr.datafilesList.elementAt(j);
							if ( dfAttr.bAutoExtend && dfAttr.maxSize == -1 )
							{
								dfList.addElement(dfAttr.name);
							}
						}
					}
					else{
						for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
                        				{
                                        				VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes)tbsAttr.datafilesList.elementAt(j);
                                        				if ( dfAttr.bAutoExtend && dfAttr.maxSize == -1 )
                                        				{
                                                				tfList.addElement(dfAttr.name);
                                        				}
                        			}
					}
				}
				
			}

			
	
		}
		else if (m_currentMode == CLONE_DB_CREATION_MODE)
		{
			// Clone datafiles need the autoextend flag, while transportable datafiles and
			// tempfiles are all added.
			for (int df = 0; df < m_cloneAttr.m_datafiles.size(); df++)
			{
				CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(df);
				if (dfAttr.m_autoextend)
					dfList.addElement(dfAttr.getName());
			}
			
			for (int df = 0; df < m_cloneAttr.m_transportableDatafiles.size(); df++)
			{
				CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)m_cloneAttr.m_transportableDatafiles.elementAt(df);
				dfList.addElement(dfAttr.getName());
			}

			for (int tf = 0; tf < m_cloneAttr.m_tempfiles.size(); tf++)
			{
				CloneTempfileAttributes tfAttr = (CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(tf);
				tfList.addElement(tfAttr.getName());
			}
			
		}
	}
	
	public DatabaseValidator getDatabaseValidator()
	{
		return null;
	}

  
  //OID related
  /**
  * After all commandline paramenters are set, calls methods to
  * bind to directory service and do some validations
  * @throws oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException in case of invalid command line
  * parameters
  */
  private boolean setupOIDCommandlineParameters() throws InvalidCmdLineArgException
  {
    Trace.out("setupOIDCommandlineParameters: ");
    Trace.out("m_regWithdirService: "+m_cmdArgs.m_regWithdirService);
    Trace.out("m_unregWithdirService: "+m_cmdArgs.m_unregWithdirService);
    Trace.out("m_updateDirService: "+m_cmdArgs.m_updateDirService);

    // Does nothing unless one of the four directory-service actions was asked for.
    if( m_cmdArgs.m_regWithdirService || 
        m_cmdArgs.m_unregWithdirService || 
        m_cmdArgs.m_regenDBPassword     ||
        m_cmdArgs.m_updateDirService  )
    {
      setDSRegistration(true);
      if(!isDirServiceInstalled())
        throw new InvalidCmdLineArgException(m_msgBundle.getString("DIR_SERVICE_NOT_INSTALLED"));
      
      if( areCredentialsReqd() )
      {
        if ( m_cmdArgs.m_dirServiceUserName == null  || 
             m_cmdArgs.m_dirServicePassword == null )
        {
          throw new InvalidCmdLineArgException(m_msgBundle.getString("INVALID_DS_CREDENTIALS"));
        }
      }

      // Register only an unregistered database; the other actions need a registered one. Each
      // failure throws InvalidCmdLineArgException.
      if ( m_cmdArgs.m_regWithdirService &&
            m_networkUtils.isDBRegistered(m_commonAttr.getDBName()))
      {
        throw new InvalidCmdLineArgException(m_msgBundle.getString("DB_REGISTERED"));
      }
      
      if ( (m_cmdArgs.m_unregWithdirService || 
      m_cmdArgs.m_regenDBPassword      ||
      m_cmdArgs.m_updateDirService ) && !isDSRegistered() )
      {
        throw new InvalidCmdLineArgException(m_msgBundle.getString("DB_NOT_REGISTERED"));
      }

      setDirServiceUserName(m_cmdArgs.m_dirServiceUserName);
      setDirServicePassword(m_cmdArgs.m_dirServicePassword);

      setWalletPassword(m_cmdArgs.m_walletPassword);
      setRegenerateSecretPassword(m_cmdArgs.m_regenDBPassword);

      Trace.out("Binding to Dir Service");
      if( !doDirServiceBind() )
      {
        throw new InvalidCmdLineArgException(m_msgBundle.getString("INVALID_DS_CREDENTIALS"));
      }

      //check the wallet password for unreg and regendbpwd,
      //and also in case ewallet.p12 already exists
      StringBuffer walletPath = new StringBuffer();
      walletPath.append (m_commonAttr.getWalletFolder());
      walletPath.append(File.separator);
      
      getNetworkUtil();
      walletPath.append("ewallet.p12");
        
      File eWalletFile = new File(walletPath.toString());
      // The wallet password must be valid for unregistering, password regeneration, or when
      // ewallet.p12 already exists.
      if ( (m_cmdArgs.m_unregWithdirService ||
        m_cmdArgs.m_regenDBPassword ||
        eWalletFile.exists() ))
      {
        if( m_cmdArgs.m_walletPassword == null ||  
        !getNetworkUtil().validateWalletPassword(m_commonAttr.getWalletFolder(),
        m_cmdArgs.m_walletPassword) )
        {
          ResourceBundle rbundle = UtilResource.getUtilResource().getMessageResource();
          throw new InvalidCmdLineArgException(rbundle.getString("WALLET_PASSWORD_ERROR"));
        }
      }
    }
    return true;
  }

  private boolean setupEMCommandlineParameters()
  {
    // Passwords are copied when given, and host user and email only as pairs; the EM flags are
    // always copied.
    if(m_cmdArgs.m_sysmanPassword != null)
      m_commonAttr.setPassword(CommonAttributes.SYSMAN_USER_NAME,
                               m_cmdArgs.m_sysmanPassword); 

    if(m_cmdArgs.m_dbsnmpPassword != null)
      m_commonAttr.setPassword(CommonAttributes.DBSNMP_USER_NAME,
                               m_cmdArgs.m_dbsnmpPassword); 

    if(m_cmdArgs.m_hostUserName != null && m_cmdArgs.m_hostUserPassword != null)
    {
      m_commonAttr.setBackupUserName(m_cmdArgs.m_hostUserName);
      m_commonAttr.setBackupPassword(m_cmdArgs.m_hostUserPassword);
    }

    // Example: 02:30 sets backup hour 2 and minute 30; the schedule is used only when a colon
    // follows at least one character.
    if(m_cmdArgs.m_backupSchedule != null && 
       m_cmdArgs.m_backupSchedule.indexOf(":") > 0)
    {
      StringTokenizer strTok = 
        new StringTokenizer(m_cmdArgs.m_backupSchedule,":");
      m_commonAttr.setBackupHour(Integer.parseInt(strTok.nextToken()));
      m_commonAttr.setBackupMinute(Integer.parseInt(strTok.nextToken()));
    }
    if(m_cmdArgs.m_emailAddress!=null && m_cmdArgs.m_smtpServer!=null)
    {
      m_commonAttr.setEmailAddress(m_cmdArgs.m_emailAddress);
      m_commonAttr.setSMTPServer(m_cmdArgs.m_smtpServer);
    }

    if(m_cmdArgs.m_emAgentHome!=null)
      m_commonAttr.setEMAgentHome(m_cmdArgs.m_emAgentHome);

    m_commonAttr.setAutomaticBackupSelected(m_cmdArgs.m_bAutoBackup);
    m_commonAttr.setEmailNotificationSelected(m_cmdArgs.m_bEmailSetup);
    m_commonAttr.setEMConfigSelected(m_cmdArgs.m_bConfigureEM);
    m_commonAttr.setEMCentralMode(m_cmdArgs.m_bCentralConfig);
    return true;
  }

  /** Validates ASM and sets up the initial disk groups.
   * @param diskString disk discovery string
   * @param diskGroup names of disk groups
   * @param diskList disks of each disk group.
   * @param redundancy redundancy of each disk group.
   * @return true on success
   */
  public boolean doTypicalASMSetup(String diskString, String[] diskGroup, 
                                    String[] diskList, String[] redundancy)
  {
    // Validates ASM, handles its status, creates each disk group in order and loads them; in
    // clusters ASM may be extended and the groups mounted on remote nodes. Any exception gives
    // false, and the ASM instance is cleaned up in all cases.
    ASMInstance asmInstance = ASMInstance.getInstance(this);

    try
    {
      int bRetVal = asmInstance.validateASM();

      // The disk string is set only on an ASM instance that is not running yet.
      if((diskString != null) && (bRetVal != ASMInstance.ASM_RUNNING))
      {
        asmInstance.setDiskString (diskString);
      }

      if(!doTypicalValidation(bRetVal))
        return false;

      // Change disk_string only if asm was not created in this session.
      if( !asmInstance.getIsCreatedInThisSession() && diskString != null )
      {
         // update disk_string here.
         asmInstance.updateDiskString (diskString);
      }

      // The arrays are parallel: diskList[i] and redundancy[i] belong to diskGroup[i].
      for(int i = 0; i < diskGroup.length; i++)
      {
        asmInstance.setupInitialDiskGroup(
                                          diskList[i],
                                          diskGroup[i],
                                          redundancy[i]);
      } 
      asmInstance.loadDiskGroups();

      if(isOPS())
      { 
        // When the first entry of the pre-exist status is true, ASM is extended first; a failure
        // stops set-up.
        boolean[] instPreExist = ((ASMInstanceRAC)asmInstance).getInstancePreExistStatus();

        if(instPreExist[0])
        {
          try
          {
            ((ASMInstanceRAC)asmInstance).extendASM();
          }
          catch(Exception e)
          {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            return false;
          }
        }

        asmInstance.updateDiskGroupsParameter();
        for(int i = 0; i < diskGroup.length; i++)
        {
          ((ASMInstanceRAC)asmInstance).mountDiskGroupRemoteNodes(diskGroup[i]);
        }
      }
       
    }
    catch(Exception e)
    {
      getMessageHandler().showMessage(e.getMessage());
      Trace.out(e);
      return false;
    }
    finally
    {
      ASMInstance.cleanup();
    }
    return true;
  }

  /** Handles the ASM status returned by validateASM, creating the ASM
   * instance where needed.
   * @param validateCode Validate code returned.
   * @return false if the setup cannot proceed
   */
  public boolean doTypicalValidation(int validateCode) throws SQLFatalErrorException,
                                                              IOException, 
                                                              InterruptedException, 
                                                              InstanceAccessException,
                                                              VariableNotFoundException, 
                                                              VariableFormatException, 
                                                              EMConfigException
  {
    // Turns the ASM status code into an action. Three CSS codes show a message with a command,
    // plus a root note on Unix; in progress-only runs an answer of 6 validates again and recurses
    // with the new status.
    Trace.out("In doTypicalValidation...");

    ASMInstance asmInstance = ASMInstance.getInstance(this);
    boolean valStatus = true;

    // Each of these three cases returns false unless the retry succeeds.
    if( (validateCode == ASMInstance.CSS_NOT_PRESENT) )
    {
      // css not available in rac env.
      String[] values = new String[1];
      values[0] = getCommonAttributes().getOracleHomeObject().getCSSAddCommand();

      StringBuffer message = new StringBuffer(MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_NOT_PRESENT_ERROR"), values));
      if (OsUtilsBase.isUnix())
      {
         message.append(" ");
         message.append(UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
      }
      // Progress-only runs offer the retry; other runs only show the message.
      if(m_cmdArgs.isProgressOnly())
      {
        int result = getMessageHandler().showMessage(message.toString(), 
                                                     1, 
                                                     4, 
                                                     6);
        if(result == 6)
        {
          Trace.out("Retry doTypicalValidation...");
          return doTypicalValidation(asmInstance.validateASM());
        }
      }
      else
        getMessageHandler().showMessage(message.toString());

      valStatus =  false;
    }
    else if( (validateCode == ASMInstance.CSS_DOWN) )
    {
      // css available but is down in rac env.
      String[] values = new String[1];
      values[0] = getCommonAttributes().getOracleHomeObject().getCSSResetCommand();

      StringBuffer message = new StringBuffer(MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_DOWN_ERROR"), values));
      if (OsUtilsBase.isUnix())
      {
         message.append(" ");
         message.append(UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
      }

      if(m_cmdArgs.isProgressOnly())
      {
        int result = getMessageHandler().showMessage(message.toString(), 
                                                     1, 
                                                     4, 
                                                     6);
        if(result == 6)
        {
          Trace.out("Retry doTypicalValidation...");
          return doTypicalValidation(asmInstance.validateASM());
        }
      }
      else
        getMessageHandler().showMessage(message.toString());

      valStatus =  false;
    }
    else if( (validateCode == 4096) )
    {
      // css available but is downlevel in rac env.
      String[] values = new String[1];
      values[0] = getCommonAttributes().getOracleHomeObject().getCSSResetCommand(); 

      StringBuffer message = new StringBuffer(MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_COMPATIBLE_ERROR"), values));
      if (OsUtilsBase.isUnix())
      {
         message.append(" ");
         message.append(UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
      }

      if(m_cmdArgs.isProgressOnly())
      {
        int result = getMessageHandler().showMessage(message.toString(), 
                                                     1, 
                                                     4, 
                                                     6);
        if(result == 6)
        {
          Trace.out("Retry doTypicalValidation...");
          return doTypicalValidation(asmInstance.validateASM());
        }
      }
      else
        getMessageHandler().showMessage(message.toString());

      valStatus =  false;
    }
    else if(validateCode == ASMInstance.ASM_NOT_PRESENT) 
    {
      // Missing ASM: listeners are handled, and if that fails the run stops with an abort message;
      // otherwise an instance is created.
      boolean bStatus = asmInstance.handleListeners();
      if (!bStatus)
      {
        // netca error, do not proceed.
        getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("USER_ABORT_RUN_NETCA"));
        return false;
      }

      asmInstance.createInstance();

      // The central agent registration happens only in disk group mode with EM chosen.
      if(isModeSet(ASM_DG_CONFIG_MODE) && 
         m_commonAttr.isEMConfigSelected())
      {
        Trace.out("setting up ASM with Central Agent: " +
                  m_commonAttr.getEMAgentHome());
        asmInstance.registerWithCentralAgent(
                                             m_commonAttr.getEMAgentHome());
      }
    }
    else if(validateCode == ASMInstance.ASM_NOT_RUNNING )
    {
      // A stopped ASM is cancelled before the instance is created again.
      asmInstance.cancel();
      boolean bStatus = asmInstance.handleListeners();
      if (!bStatus)
      {
        // netca error, do not proceed.
        getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("USER_ABORT_RUN_NETCA"));
        return false;
      }
      asmInstance.createInstance();
    }
    else if(validateCode == ASMInstance.ASM_RUNNING)
    {
      // A running ASM fails only when CSS is incompatible outside disk group mode.
      Trace.out("ASM is present and started.");
      // check if css is uncompatible.
      if (!isModeSet(ASM_DG_CONFIG_MODE) &&
          !asmInstance.isCSSCompatible())
      {
        String[] values = new String[1];
        values[0] = getCommonAttributes().getOracleHomeObject().getCSSResetCommand(); 
  
        StringBuffer message = new StringBuffer(MessageFormat.format(UtilResource.getUtilResource().getMessageResource().getString("CSS_UPGRADE_ERROR"), values));
        if (OsUtilsBase.isUnix())
        {
           message.append(" ");
           message.append(UtilResource.getUtilResource().getMessageResource().getString("ROOT_NOTE"));
        }
        getMessageHandler().showMessage(message.toString());

        valStatus =  false;
      }
    }
    else if(validateCode == 16384)
    {
      valStatus = false;
    }

    // Cluster runs check further codes for remote nodes and credentials, each setting false with
    // its own message.
    if(isOPS())
    {
      //In OPS mode, handle the status codes of the remote nodes.
      ASMInstanceRAC asmInstRAC = (ASMInstanceRAC)asmInstance;

      if(validateCode == 16)
      {
        Trace.out("One or more remote ASM instances not startable.  Cannot proceed.");

        String[] args = new String[]{asmInstRAC.getCurrentNode(), 
                                     asmInstRAC.getErrMsg()};
        getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("OSM_REMOTE_START_ERROR"), args));
        getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("OSM_NOT_RUNNING_REMOTE_DGCONFIG"), args));
        valStatus =  false;
      }
      else if(validateCode == ASMInstance.ASM_INVALID_CREDENTIALS)
      {
        Trace.out("Supplied SYSDBA credentials are not valid.  Cannot proceed.");
        getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_INVALID_CREDENTIALS"));
        valStatus = false;
      }
      else if(validateCode == 64)
      {
        Trace.out("ASM present but is SI ASM.  Cannot proceed.");
        getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("LOCAL_ASM_SI_DGCONFIG"));
        valStatus =  false;
      }
      else if(validateCode == 256)
      {
        Trace.out("ASM not present on local node but is present on remote node. Cannot proceed.");
        String[] args = new String[]{asmInstRAC.getNodesWithASM()};
        getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("NO_LOCAL_ASM_PRESENT_DGCONFIG"), args));
        valStatus =  false;
      }
      else if(validateCode == 512)
      {
        Trace.out("Error when validating ASM $OH.");
        getMessageHandler().showMessage(asmInstRAC.getErrMsg());
        valStatus = false;
      }
    }
     
    return valStatus;
  }

  /**
   * Prefixes the given disk group names with '+' and points the
   * storage attributes at them:
   * <br> o updates the db_create_file_dest and control_files parameters.
   * <br> o updates the db_recovery_file_dest parameter.
   * <br> o moves the spfile and the archive destination to the first
   *        disk group.
   */
  public void updateASMStorageAttributes(String[] diskGroups)
  {
    // The caller's array is changed in place, so executeSteps sees the + names. Example: {DATA,
    // RECOVERY} gives db_create_file_dest +DATA and db_recovery_file_dest +RECOVERY; a single
    // group serves both.
    for(int i = 0; i < diskGroups.length; i++)
       diskGroups[i] = "+" + diskGroups[i];

    String dbNameVar = CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME");
    DBParameter dbParam = m_initParamAttributes.getDBParameter(
                            "db_create_file_dest");
    // db_create_file_dest always takes the first group.
    dbParam.setValue(diskGroups[0]);

    dbParam = m_initParamAttributes.getDBParameter(
                "db_recovery_file_dest");

    // The recovery destination keeps its include flag.
    if(diskGroups.length > 1)
      dbParam.setValue(diskGroups[1] , dbParam.isInclude());
    else
      dbParam.setValue(diskGroups[0] , dbParam.isInclude());

    // Move the spfile into the first disk group.
    if(m_initParamAttributes.useSPFile())
    {
      // Example: spfile /u01/dbs/spfileorcl.ora becomes +DATA/ followed by the DB_UNIQUE_NAME
      // variable and /spfileorcl.ora.
      File spfile = new File(m_initParamAttributes.getSPFile());
      String newSpfile = diskGroups[0] + "/" +  dbNameVar +  "/" + spfile.getName();
      m_initParamAttributes.setSPFile(newSpfile);
    }

    getStorageAtributes().updateStorageAttributes(ASM_STORAGE,
                                                  true,
                                                  diskGroups);

    dbParam = m_initParamAttributes.getDBParameter(
                "control_files");
    // Control files come from the updated storage attributes and are excluded in OMF mode.
    dbParam.setValue(getStorageAtributes().getControlFiles());
    if(m_initParamAttributes.isOMFMode())
      dbParam.setInclude(false);

    dbParam = m_initParamAttributes.getDBParameter(
              InitParamAttributes.getArchiveDestName(0));
    // Archive destination 0 becomes LOCATION=+DATA followed by the unique-name variable, in
    // quotes.
    dbParam.setValue("" + "'LOCATION=" +
                     diskGroups[0] +  "/" +
                     dbNameVar +  "/" +
                     "'", false);

    if(isModeSet(CLONE_DB_CREATION_MODE))
      getCloneAttributes().updateCloneAttributes(ASM_STORAGE,
                                                 diskGroups[0]);
  }

  // --- raw devices, server parameter file

  private static long unitBytes(short unit)
  {
    // Converts a unit constant to bytes; any other unit counts as 1 byte.
    switch (unit)
    {
      case DBParameter.UNIT_KB:
        return 1024L;
      case DBParameter.UNIT_MB:
        return 1024L * 1024L;
      case DBParameter.UNIT_GB:
        return 1024L * 1024L * 1024L;
      default:
        return 1L;
    }
  }

  /**
   * Whether the raw device holds a file of the size (in the unit: 1 bytes, 2 KB, 4 MB, 8 GB);
   * tells the user when it doesn't, or when its size can't be read.
   */
  public boolean validateRawDeviceSize(String device, long size, short unit)
  {
    // Example: 500 MB needs 524288000 bytes; a device reporting less is refused with both numbers
    // shown. A read failure is shown and gives false.
    long needed = size * unitBytes(unit);
    long have;
    try
    {
      have = OsUtilsBase.getOsUtils().getRawDeviceSize(
        m_commonAttr.getOracleHomeObject().getRawUtlCmd(), device);
    }
    catch (RawDeviceException e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(MessageFormat.format(
        m_msgBundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), new Object[] { "", device, e.getMessage() }));
      return false;
    }
    // Equal size passes.
    if (have >= needed)
      return true;
    getMessageHandler().showMessage("The raw device \"" + device + "\" holds " + have
                                    + " bytes; the file needs " + needed + " bytes.");
    return false;
  }

  public boolean validateRawDeviceSize(String device, int size, short unit)
  {
    // Widened to long before multiplying, so gigabyte sizes don't overflow int arithmetic.
    return validateRawDeviceSize(device, (long) size, unit);
  }

  /**
   * Caps the growth of the autoextending datafiles and tempfiles that are on raw devices at the
   * size of their device.
   */
  public void setMaxSize(String[] datafiles, String[] tempfiles)
    throws IOException, InterruptedException, SQLFatalErrorException
  {
    // Each listed file's maxsize becomes its device size in KB less 8, one alter statement per
    // file. Unreadable devices and null lists are skipped.
    StepSQLInterface sql = getStepSQLInterface();
    String rawUtl = m_commonAttr.getOracleHomeObject().getRawUtlCmd();
    String[][] lists = { datafiles, tempfiles };
    String[] kinds = { "datafile", "tempfile" };
    for (int k = 0; k < lists.length; k++)
    {
      for (int i = 0; lists[k] != null && i < lists[k].length; i++)
      {
        String file = m_commonAttr.replaceVariablesQuietly(lists[k][i]);
        long bytes;
        try
        {
          bytes = OsUtilsBase.getOsUtils().getRawDeviceSize(rawUtl, file);
        }
        catch (RawDeviceException e)
        {
          Trace.out(e);
          continue;
        }
        // leave a block of the device unused: the database writes its header in the first one
        long kb = bytes / 1024 - 8;
        // Example: a 104857600-byte device gives 102400-8 = 102392K; devices under 9 KB get no
        // statement.
        if (kb > 0)
          sql.executeSql("alter database " + kinds[k] + " '" + file + "' autoextend on maxsize " + kb + "K");
      }
    }
  }

  /**
   * Whether the server parameter file is the one the instance finds without being told
   * (ORACLE_HOME/dbs/spfileSID.ora, database/ on Windows).
   */
  public boolean isDefaultSpfile(String spfile, String sid, String oracleHome)
  {
    // Any null argument means not the default.
    if (spfile == null || sid == null || oracleHome == null)
      return false;
    String dir = OsUtilsBase.isWindows() ? "database" : "dbs";
    java.io.File def = new java.io.File(oracleHome + CommonAttributes.FILE_SEPARATOR + dir
                                        + CommonAttributes.FILE_SEPARATOR + "spfile" + sid + ".ora");
    String given = m_commonAttr.replaceVariablesQuietly(spfile);
    // Example on Unix: home /u01/oh and SID orcl give /u01/oh/dbs/spfileorcl.ora, compared with
    // the given path after variables are replaced.
    return OsUtilsBase.getOsUtils().isSamePath(def.getPath(), given);
  }

  /**
   * Takes the storage attributes read from a database.
   */
  public void setStorageAtributes(StorageAttributes attributes)
  {
    m_storageAtributes = attributes;
  }
}
