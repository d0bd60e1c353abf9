package oracle.sysman.assistants.dbca.backend;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * Base context for one assistant run: it holds the command line, clone, option and template state.
 * executeSteps runs the validations, then selects a single operation from the mode bits in a fixed
 * order of priority.
 */
public abstract class Host extends StepContext
{
    /**
     * The command line arguments  associated with current configuration
     */
    protected CommandLineArguments m_cmdArgs;

    /**
     * The cloning related attributes  associated with current configuration
     */
    protected CloneAttributes m_cloneAttr;

    /**
     * The step manager associated with current configuration
     */
    protected StepManager m_stepManager;

    /**
     * The optional database related attributes  associated with current step
     */
    protected DBOptionAttributes m_dbOptionAttr;

    /**
     * The vbo server associated with current configuration
     */
    private ServerObjectFactory m_vboServer;

    // Whether the database is a cluster (OPS) database
    private boolean         m_bOPS             = false;
    private StepSQLInterface m_sqlInterface;
    private ResourceBundle   m_msgBundle;

    // Folder where generated scripts are written
    private String m_scriptsDest;

    // Execute the steps for the selected operation mode
    public final boolean executeSteps(StepProgressor progressor)
    {
        ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
        Trace.out("Executing steps....");
        
        // OPS Validations
        if(m_bOPS) {
            // In cluster mode the CRS version check comes first. Failing it, or the daemon check
            // for interactive creation, ends the run with exit status 1 before any mode is
            // touched.
            if (!checkCRSActiveVersion()) {
                // Exit with an error code
                setExitStatus(1);
                return false;
            }
            if (m_cmdArgs.isInteractive() && this.isDBCreationMode()) {
                if (!m_verifier.checkDaemons(m_commonAttr.getOPSAttributes().getNodeNames())) {
                    setExitStatus(1);
                    return false;
                }
            }
        }
       
        // ADD INSTANCE - ASM
        if (m_bOPS && isModeSet(4096)) {
            if ( getStorageType() == 1) {
                Trace.out("In add instance, super.getContextOperation()=" + 
                          super.getContextOperation());
                setContextOperation(4);
                // The cast assumes getInstance returns the RAC variant once context operation 4 is
                // set just above. Any other type throws ClassCastException.
                ASMInstanceRAC asminstance = (ASMInstanceRAC)ASMInstance.getInstance(this);
                int iRetVal = asminstance.validateASMHome();             
                // A return value of 512 from validateASMHome is treated as a failure: its message
                // is shown and the run stops.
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
                isModeSet(65536) &&
                m_cmdArgs.m_bDeleteASM)
        {
            Trace.out("In silent mode for ASM instance deletion...");
            ASMInstance asminstance = ASMInstance.getInstance(this);            
            asminstance.validateASM(true);   
            asminstance.deleteASM(true);

            return true;
        }

        // Operator precedence groups this as (creation mode on storage type 1) OR mode 65536, and
        // either case requires silent or progress-only. So ASM disk group setup also runs for mode
        // 65536 when no database is being created.
        if ((m_cmdArgs.isSilent() || m_cmdArgs.isProgressOnly())&& (isDBCreationMode() &&
            getStorageType() ==
            1 || isModeSet(65536)))
        {
            Trace.out("In silent mode for ASM diskgroup configuration...");

            ASMInstance asminstance = ASMInstance.getInstance(this);

            // The ASM password is replaced only when one was given on the command line; otherwise
            // the instance keeps its current password.
            if (m_cmdArgs.m_asmPassword != null)
                asminstance.setPassword(m_cmdArgs.m_asmPassword);
            // In cluster mode an spfile that fails validation is dropped, and the ASM instance
            // uses a pfile instead.
            if(m_bOPS && asminstance.getASMParameters().useSPFile()) {
              if(!getVerifier().validateSPFile(asminstance.getASMParameters().getSPFile(),false))
                asminstance.getASMParameters().setUseSPFile(false);
            }
            
            // The three arrays are parallel. Index 0 describes the database disk group and index 1
            // the recovery disk group.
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
            if (!m_verifier.validateASMDiskSpace()) return false;
        }

        // Mode 65536 ends here after the ASM setup above, so no database step runs for it.
        if (isModeSet(65536))
        {
            showCompletionMessage();
            return true;
        }
        // Fall back to a pfile when the spfile cannot be used in OPS mode
        if (m_bOPS && ((m_cmdArgs.isSilent() ||m_cmdArgs.isProgressOnly()) && 
            isDBCreationMode() && getStorageType() != 1)) {
            if(!getVerifier().validateSPFile(m_initParamAttributes.getSPFile(),false)) {
              Trace.out("Using pfile for database.");
              m_initParamAttributes.setUseSPFile(false);
            }
        }
                
        if (!setUpForOperation())
        {
            Trace.out("setupForOperation returned: false");

            // Exit with an error code
            setExitStatus(1);
            return false;
        }
        else
            Trace.out("setupForOperation returned: true");

        if (isModeSet(8))
        {
            m_currentMode = 8;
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

        if (isModeSet(16))
        {
            m_currentMode = 16;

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
                      // The SID found here only goes to the trace output.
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
        else if (isModeSet(32))
        {
            m_currentMode = 32;

            try
            {
                // Only clone templates need the steps run; a non-clone template is written
                // directly from the current attributes.
                if (getTemplateManager().getCurrentTemplate().isClone())
                {
                    progressor.setOperationName(rbundle.getString("CLONE_TEMPLATE_FILE_GEN"));
                    progressor.setSteps(new String[] {});

                    if (!runMode(progressor, true))
                        return false;
                }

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
        else if (isModeSet(4))
        {
            m_currentMode = 4;

            try
            {
                if (getTemplateName() != null)
                {
                    // The context operation is switched to 0 only while the init parameters are
                    // adjusted for the template. It is restored before createTemplate so the
                    // template is written under the caller's context.
                    int ctxCurrMode = getContextOperation();
                    setContextOperation(0);

                    m_initParamAttributes.updateForTemplateGen(this);

                    setContextOperation(ctxCurrMode);                
                    getTemplateManager().createTemplate(getTemplateFileName(), this);
                    // Reverts the template-specific init parameter changes. Mode 4 does not
                    // return, so a creation mode checked further down runs with the
                    // database-creation values.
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

        // The 16/32/4 chain above returns for 16 and 32 but not for 4. After template creation
        // from mode 4, the checks continue here with the remaining mode bits.
        if (isModeSet(64))
        {
            m_currentMode = 64;

            try
            {
                String[] values = new String[] { getTemplateManager().getCurrentTemplate().getName() };
                int      result =
                    getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString(
                                                                                                 "DELETE_TEMPLATE_WARNING"),
                                                                         values), 1,
                                                    3,
                                                    4);

                // Only the answer 4 continues with deletion. Any other answer cancels and returns
                // false.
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
        else if (isModeSet(2))
        {
            setContextOperation(3);
            m_currentMode = 2;
            // Script generation logs into the scripts folder, while the database modes below log
            // into the database-specific folder.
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

            String sysPwd = m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME);
            String systemPwd = m_commonAttr.getPassword("SYSTEM");
            String sysmanPwd = m_commonAttr.getPassword(CommonAttributes.SYSMAN_USER_NAME);
            String dbsnmpPwd = m_commonAttr.getPassword(CommonAttributes.DBSNMP_USER_NAME);
            String hostPwd = m_commonAttr.getBackupPassword();
            String asmPwd = null;
            // The ASM password is parameterised only when EM configuration is selected on storage
            // type 1.
            if(this.m_commonAttr.isEMConfigSelected() && this.getStorageType() ==
                        1)  {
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

            // The cast assumes the interface created for context operation 3 is a SQLScript. Its
            // master script receives the prompt and DEFINE lines before any step runs.
            String   sqlScript = ((SQLScript)m_sqlInterface).getMasterSQLScript();

            try
            {
                // The header lines are written before runMode, so the parameter prompts are
                // already in the master script when the steps run.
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

            // Puts back the real passwords saved before the substitution, so any later mode in
            // this same run sees the actual values instead of "&&sysPassword" and the like.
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

        // Script generation (mode 2) does not return. When a creation mode bit is also set, the
        // database steps below run after the scripts are written.
        if (isModeSet(128))
        {
            setContextOperation(0);
            m_currentMode = 128;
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
        else if (isModeSet(1))
        {
            setContextOperation(0);
             
            m_currentMode = 1;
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
        else if (isModeSet(8192))
        {
            setContextOperation(1);
            m_currentMode = 8192;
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

            // Only the answer 4 confirms deletion. Any other answer stops before any step runs.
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
        else if (isModeSet(256))
        {
            setContextOperation(2);
            m_currentMode = 256;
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
        else if (isModeSet(4096))
        {
            setContextOperation(4);
            m_currentMode = 4096;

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
        else if (isModeSet(2048))
        {
            setContextOperation(5);
            m_currentMode = 2048;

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

            int retSelected = getMessageHandler().showMessage(m_msgBundle.getString("DELETE_INSTANCE_WARNING"),
                                                              1,
                                                              0,
                                                              0);

            // An answer of 1 cancels instance deletion; every other answer continues.
            if (retSelected == 1)
                return false;

            if (!runMode(progressor, true))
                return false;

            showCompletionMessage();
            return true;
        }
        else if (m_bOPS && isModeSet(32768))
        {
            setContextOperation(2);
            m_currentMode = 32768;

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

        // Reached only when no returning branch ran, for example after mode 4 or mode 2 alone. The
        // modes are reset to 1 and the run is reported as successful.
        setModes(1);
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
        ServerObjectImpl vObject = null;
        try
        {
            // Any of the four lookup failures is mapped to null, so callers cannot tell a missing
            // object from one that failed to load.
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
        // An IOException from closing the old interface is ignored so that it cannot block
        // creating the new one. A failure while creating it is passed on.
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

    // Template related operation
    private TemplateManager m_templateManager;
    private String          m_templateName;
    private String          m_templateDesc;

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
        boolean   isClone = false;

        // The clone flag can only come from the current template when mode 4 or 32 is involved;
        // otherwise it stays false.
        if (isModeSet(4 | 32))
        {
            isClone = getTemplateManager().getCurrentTemplate().isClone();
        }

        // The file name is built as a clone template when mode 8 is set or the current template is
        // a clone.
        Template  template = new Template(m_templateName,
                          isModeSet(8) ||
                          isClone);
        return template.getFileName();
    }

    /**
     * Get the full template filename associated with current step
     */
    public String getFullTemplateFileName()
    {
        // The default location and the file name are joined without inserting a separator.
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
        
        // Computed once from the admin folder; later changes to the admin folder are not reflected
        // unless setScriptsDestination is called. With an admin folder of /u01/admin/orcl and a
        // separator of /, this gives /u01/admin/orcl/scripts.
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

    // Scripts location
    private String m_scriptsLocation;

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
     * Set by executeSteps to the mode being run; getScriptName reads it to choose the instance
     * name.
     */
    private int m_currentMode;

    private Verifier              m_verifier;

    private boolean         m_noOratabEntry    = false;

    /**
     * Method to get the script name
     * @return scriptName with full path
     */
    public String getScriptName()
    {        
        String sid = m_commonAttr.getSID();
        if(isOPS()) {        
          // Add and delete instance operate on the modified instance, so its name is used. Other
          // cluster modes use the first configured instance and keep the SID when the list is null
          // or empty.
          if (m_currentMode == 4096 || m_currentMode == 2048)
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
        String scriptExt = null;

        // With a destination of /u01/admin/orcl/scripts and a SID of orcl1, Unix gives
        // /u01/admin/orcl/scripts/orcl1.sh; other systems use the .bat extension.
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

}
