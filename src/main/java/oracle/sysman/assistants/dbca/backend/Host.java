package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.text.MessageFormat;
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

/**
 *
 *
 * This is the main encapsulating class for the backend.  This class
 * maintains the states and functional units for the lifetime of the
 * creation process.  It contains a reference to the StepManager.
 * The StepManager manages all the scenarios of the creation process.
 *
 */
public abstract class Host extends StepContext
{
    public static final String SUMMARY_FILE_NAME = "summary";
    protected CommandLineArguments m_cmdArgs;
    private String m_loggingFolder;
    protected CloneAttributes m_cloneAttr;
    protected StepManager m_stepManager;
    private Verifier m_verifier;
    private ResourceBundle m_msgBundle;
    public Vector m_datafilesList = null;

    private ServerObjectFactory m_vboServer;

    private StepSQLInterface m_sqlInterface;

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
    private int m_modes = INVALID_MODE;
    private int m_currentMode;

    private String m_scriptsDest;
    private String m_scriptsLocation;
    private String m_templateName;
    private String m_templateDesc;
    private boolean m_noOratabEntry = false;

    private boolean m_bOPS = false;
    private String m_clusterNodeNames[] = null;
	
    private String m_user;
    private String m_password;
    private String m_service;
    private boolean m_bOPSDemo = false;
    private boolean m_bUseOFAInTemplate;

    public static final String REDO_JAR_ID_PREFIX = "REDO_";

    private boolean m_bBounceDB = false;

    protected DBOptionAttributes m_dbOptionAttr;

    private boolean m_bsysPasswordSet=false;
    private boolean m_bsystemPasswordSet=false;
    
    private boolean m_bOUINodeList = true;

    private String[] m_originalRedoLogGrNames = new String[0];

    private final String CURRENT_VERSION = "10.2";


    public Host(String oraHome, CommandLineArguments cmdArgs)
    {

        super(oraHome);

        m_cmdArgs = cmdArgs;
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();

        /*
          Setup the logging folder and enable logging unless the DEBUG
          system property is set
         */

        File loggingDir = new File(getLoggingFolder());

        // If the logging folder neither exists nor can be created, only a message is printed, and
        // neither file logging nor tracing is enabled.
        if ((!loggingDir.isDirectory()) && (!loggingDir.mkdirs())) {

            Object msgArgs[] = new Object[1];
            msgArgs[0] = getLoggingFolder();

            System.out.println(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"),msgArgs));

        } else {

            // With the DEBUG property set, trace output is not sent to trace.log, but tracing is
            // still switched on.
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
        m_dbOptionAttr = new DBOptionAttributes();
        m_verifier= new Verifier(this);
        m_templateManager = new TemplateManager(oraHome, m_cmdArgs);
        // m_commonAttr and m_storageAtributes must already be set by the superclass constructor.
        m_vboServer = new ServerObjectFactory(m_commonAttr, m_storageAtributes);
        // This runs last among these steps because it needs both m_dbOptionAttr and m_stepManager
        // to exist.
        m_dbOptionAttr.initOptions(m_stepManager.getAllOptions());
        m_cloneAttr = new CloneAttributes();    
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
	
	public boolean useRawDevices() {
        // Storage type 2 stands for raw devices.
        return m_storageType == 2;
    }

    public void setUseRawDevices(boolean useRawDevices) {
        if (useRawDevices) {
            setStorageType(2);
        } else {
            // Turning raw devices off sets storage type 0, replacing whatever other type was set.
            setStorageType(0);
        }
    }

    /**
       Create OPS configuration for database instances, or for the
       new instance when in add instance mode.
     */
    public void createOPSConfiguration() 
    {
        Trace.out("Host : Inside createOPSConfiguration");
 
        StorageAttributes attrib = (StorageAttributes) m_storageAtributes;
        CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
        // if - add instance mode
        if (isModeSet(Host.ADD_INSTANCE_MODE)) {
            String instanceName = opsAttr.getLocalInstanceName();
            Trace.out("local instance name =" + instanceName);

            setUpForInstanceMgmt(instanceName);

            // Disable OFA creation, get storage attributes from local instance
            setOFAInTemplate(false);

            DatabaseAttributes dbAttribs = new DatabaseAttributes(getObjectServer(), this);
            String gName = null;
            try {
                dbAttribs.setRole("SYSDBA");
                dbAttribs.getConnection();
                try {
                    // If the local redo groups cannot be read, a message is shown and nothing
                    // further is configured for the new instance.
                    dbAttribs.getRedoLogGroupAttributes(opsAttr.getLocalInstanceName());
                } catch (Exception e) {
                    Trace.out(e);
                    getMessageHandler().showMessage(e.getMessage());
                    return;
                }
                // The undo source follows the undo-management setting: the undo tablespace, or
                // else the rollback segments of the local instance number.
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
            createRedoAttributes();
            createUndoAttributes();
            m_storageAtributes.updateStorageAttributes(m_storageType, m_initParamAttributes.isOMFMode(), null);
            // set parameters for new instance
            m_initParamAttributes.addOPSParameter(opsAttr.getModifiedInstanceName(), "instance_number",
                                                  opsAttr.getModifiedInstanceNumber());
            m_initParamAttributes.addOPSParameter(opsAttr.getModifiedInstanceName(), "thread",
                                                  opsAttr.getModifiedInstanceNumber());
            Trace.out("createOPSConfiguration: Done with add.");
        } else {
            super.updateNodeList();
            String nodeNames[] = opsAttr.getNodeNames();
            Trace.out("Node names len = " + nodeNames.length);

            String instNames[] = new String[nodeNames.length];

            String sidPrefix = opsAttr.getSidPrefix();
            String instNums[] = super.getDBInstanceNumbers(nodeNames);

            // Without a SID prefix, the database SID serves as the prefix for every instance name.
            if (sidPrefix == null) {                          // If SID prefix is not set, use SID

                sidPrefix = m_commonAttr.getSID();
            }

            // want to set OPSAttributes.instanceNames to "<instname><instnum>" ==> "<prefix><instnum>"
            for (int i = 0; i < nodeNames.length; i++) {
                // The SID is the prefix followed by the instance number, e.g. prefix "sales" with
                // number "2" gives "sales2".
                instNames[i] = new String(sidPrefix + instNums[i]);
                Trace.out("Node[" + i + "]=" + nodeNames[i] + " ==> got instance with SID = "
                        + instNames[i]);
            }

            opsAttr.setInstanceNames(instNames);

            ClusterDatabaseUtils clustdbUtils = new ClusterDatabaseUtils(m_commonAttr.getGlobalDBUniqueName(), m_clusterUtils);

            opsAttr.setClustdbUtils(clustdbUtils);

            Trace.out("creating OPS init.ora params");
            m_initParamAttributes.setOPSParams(instNames, instNums);

            Trace.out("Host: instanceName.length " + instNames.length);        

            Trace.out("CreateOPSConfiguration: value of undomgmt flag = " + m_initParamAttributes.getUndoManagement());

            // This must run after setInstanceNames, because createRedoAttributes reads the
            // instance names from opsAttr.
            createRedoAttributes();
	    int inst = 0;
	    ArrayList lUndoFiles = new ArrayList();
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
	    	// Integer division: with 5 undo files and 2 instances, each instance gets 2 files and
	    	// the fifth goes to the first instance. This assumes at least one instance name; with
	    	// none, this division throws ArithmeticException.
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
	    	createUndoAttributes();
	        } 
	    else 
		{//It is a typical or minimal or typical+imp_info oracle DB creation
                    String tablespaceNames[] = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

                    try {
                        for (int tbl = 0; tbl < tablespaceNames.length; tbl++) {
                            VbogTablespaceImpl tablespace =
                                (VbogTablespaceImpl) getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                                     tablespaceNames[tbl]);

                            if (tablespace.isUndo()) {
                                if(!m_initParamAttributes.getUndoManagement()){
                                    m_initParamAttributes.setUndoManagement(true);
                                }
                                // Undo tablespaces are handed to instances one each, in listing
                                // order. Finding one turns undo management on.
                                tablespace.setInstanceName(instNames[inst++]);
                            }

                            tablespace.useDefaultExtentSize(true);
                            tablespace.setLocal(true);

                            VbogTablespaceAttributes current = (VbogTablespaceAttributes) tablespace.getCurrent();

                            for (int i = 0; i < current.datafilesList.size(); i++) {
                                VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(i);

                                // Datafiles are marked for reuse only for storage type 2 (raw
                                // devices).
                                dfAttr.bReuse = useRawDevices();

                                current.datafilesList.setElementAt(dfAttr, i);
                            }

                            Trace.out("tablespaceNames[" + tbl + "]=" + tablespaceNames[tbl] + " <==>"
                                    + tablespace.getName());
                            // The edited attributes replace the stored tablespace entry under the
                            // same name.
                            attrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl], current);
                        }
				    /**
				       Create (add) the UNDO attributes for the instances.
				     */
                        createUndoAttributes();
                    } catch (VboInsufficientInitException vie) {
                        Trace.out(vie);

                    } catch (VboNotModifyableException ve) {
                        Trace.out(ve);
                    }

    
		}
         // Set context operation to be load external attributes
        
        setContextOperation(0);
        
        // set listeners so that tnsnames entries can be updated        
        super.setListenersToUpdate(); 
        
        m_initParamAttributes.configureRemoteListener(m_commonAttr.getDBUniqueName());   
            
        }
    }

    /**
     * Assigns the redo log groups to the instance threads and adds
     * redo log groups where an instance has fewer than needed.
     */
    public void createRedoAttributes()
    {
        CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
        String instanceName[] = opsAttr.getInstanceNames();
        String rlgNames[] = m_storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

        // With no redo log groups in storage, nothing is assigned to threads and no groups are
        // added.
        if ((rlgNames == null) || (rlgNames.length == 0)) {
            Trace.out("No existing redo log groups, returning...");
            return;
        }
        int instances = 0;
        int nextRedoGroupNum = 0;

        if(isDBCreationMode()){
            instances = instanceName.length;
            nextRedoGroupNum = 1;
        }else{
            instances = 1;
            // In add-instance mode, the new instance gets the block of numbers after the existing
            // instances' blocks. For instance number 3 and 2 existing groups: (3-1)*2+1 = 5, so
            // its groups become 5 and 6.
            nextRedoGroupNum = (Integer.parseInt(opsAttr.getModifiedInstanceNumber())-1)*rlgNames.length+1;
            Trace.out("Host:nextRedoGroupNum="+nextRedoGroupNum);
        }
        // Integer division, then raised to at least 2. For 5 groups and 2 instances this is 2. For
        // 3 groups and 2 instances, 1 is raised to 2, and the missing groups are added further
        // down.
        int redoPerInst = rlgNames.length/instances;
        Trace.out("#of instances =" + instances + " redoPerInstance = " + redoPerInst);
 
        // must have atleast 2 redo log groups per instance
        redoPerInst = redoPerInst > 2? redoPerInst: 2;
        Trace.out("createRedoAttributes: redoPerInstance=" + redoPerInst);

        // Assign the existing redo log groups to instance threads.
        for (int i = 0; i < instances; i++) {
            DBCAVbogRedoLogGroupImpl rlg;
            // Each instance takes the next redoPerInst names. The bound on rlgNames.length leaves
            // later instances short or empty, and only creation mode tops them up below.
            for (int j = i*redoPerInst; (j < i*redoPerInst+redoPerInst) && (j<rlgNames.length); j++) {
                rlg = (DBCAVbogRedoLogGroupImpl) getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j]);
                VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes) rlg.getCurrent();
                VbogRedoLogGroupAttributes upatedRlgAttrs = null;
                if(isModeSet(ADD_INSTANCE_MODE)){
                    // The local instance's group is copied, so its own attributes stay unchanged.
                    // Only the copy gets the new thread number and file names.
                    upatedRlgAttrs = (VbogRedoLogGroupAttributes)current.clone();
                    upatedRlgAttrs.threadNum = Integer.parseInt(opsAttr.getModifiedInstanceNumber());
                } else {
                    try {
                        rlg.setThreadNum(i+1);
                    } catch (VboInsufficientInitException vie){
                        Trace.out(vie);
                        // If the setter refuses, the thread number is written straight into the
                        // attributes. Threads start at 1, not 0.
                        current.threadNum = i+1; // Calibrate thread groups to instances started at 1
                    }
                }
                
                // Existing files are reused only for storage type 2 (raw devices).
                current.bReuse = useRawDevices();
				
                /* Instance creation mode
                */
                if(isDBCreationMode()){
                    // The group is removed and stored again so the updated thread number and reuse
                    // flag replace the stored entry.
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
                    for(int m=0;m<rlm.size();m++){
                        VbogRedoLogMember member = rlm.memberAtIndex(m);
                        Trace.out("clone file path " + member.filepath);
                        // A fully uppercase old member name keeps the new name uppercase, so the
                        // file-name case matches the source group.
                        boolean bUpperCased = member.memberName.equals(member.memberName.toUpperCase());
                        Trace.out("logfile uppercased = " + bUpperCased);
                        // Member names follow the group number, with a numeric suffix only when
                        // the group has several members. For example, group 7 with two members
                        // gives redo07_1.log and redo07_2.log, and group 12 with one member gives
                        // redo12.log.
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
                    upatedRlgAttrs.name= String.valueOf(nextRedoGroupNum);
                    Trace.out("Adding redo log group member " + upatedRlgAttrs.name);
                    // The renamed copy is stored under its new group number before the old group
                    // name is dropped from storage.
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
            // This is the count of groups still missing. For 3 instances, 3 existing groups and
            // redoPerInst raised to 2: 3*2-3 = 3 groups are added.
            int reqdRedoLogs = instanceName.length*redoPerInst - rlgNames.length;
            Trace.out("Require "+reqdRedoLogs+" additional redo logs");
            int cloneCount = rlgNames.length<redoPerInst? rlgNames.length : redoPerInst;
            Trace.out("1.clone count ="+cloneCount);
            // This is the first instance whose block of redoPerInst groups is not fully covered by
            // existing groups. With 3 groups and redoPerInst 2, this is 1, so the second thread is
            // topped up first.
            int inst = rlgNames.length/redoPerInst;
            for(int i=inst;(i<instanceName.length)&&(reqdRedoLogs>0);i++,reqdRedoLogs-=cloneCount){
                // For the first partly filled instance, only its missing groups are cloned. With 3
                // existing groups and redoPerInst 2, i=1 gives (1+1)*2-3 = 1. Later instances take
                // redoPerInst groups, or fewer if fewer are still required.
                if(i==(rlgNames.length/redoPerInst)){ // partially populated instance
                    cloneCount = (i+1)*redoPerInst - rlgNames.length;
                }else{
                    cloneCount = redoPerInst<reqdRedoLogs? redoPerInst: reqdRedoLogs;
                }
                Trace.out("2.clone count ="+cloneCount);
                for(int j=0;j<cloneCount;j++){
                    // The templates are always the first cloneCount existing groups, whatever the
                    // target instance. Only clones are changed and stored; the originals keep
                    // their settings.
                    DBCAVbogRedoLogGroupImpl rlg = (DBCAVbogRedoLogGroupImpl) getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgNames[j]);
                    VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes) rlg.getCurrent();
                    Trace.out("Trying to clone redoLogGroup: " + rlg.getName() + " <==> " + rlgNames[j]);
                    VbogRedoLogGroupAttributes rlgattr = (VbogRedoLogGroupAttributes)current.clone();
                    rlgattr.threadNum = i+1;
                    rlgattr.bReuse = useRawDevices();
					
                    // The new group number fills the tail of instance i's block of redoPerInst
                    // numbers. With redoPerInst 2: for i=1 and cloneCount 1, j=0 gives 4; for i=2
                    // and cloneCount 2, j=0 gives 5 and j=1 gives 6.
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
                    m_storageAtributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", rlgattr.name, rlgattr,true);
                }
            }
        }
    }

	
}
