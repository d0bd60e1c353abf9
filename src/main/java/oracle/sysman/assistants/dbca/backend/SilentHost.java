/*
 * Runs the database assistant without a user interface and reports its work as plain text. The
 * constructor and initialize pick a message handler, which writes to a unique log file or, when
 * told to log to standard output, takes a null file name. performOperation checks the request for
 * the current mode, then hands itself to executeSteps as the StepProgressor. The step callbacks it
 * implements turn step names and progress units into text. cleanup runs last: it may rename the
 * log after the database, prints where the log is, and ends the JVM with the exit status set by
 * the failed checks.
 */
package oracle.sysman.assistants.dbca.backend;

import java.awt.Frame;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.ui.CompletionDialog;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SilentMessageHandler;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepProgressor;

public class SilentHost extends Host implements StepProgressor
{
  /**
   * Static, so one value is shared by all instances; it starts as a bare file name, and initialize
   * turns it into a full unique path, or null when logging to standard output.
   */
  private static String m_tempLogFile = "silent.log";
  private MessageHandler m_messageHandler;
  private String[] m_steps;
  /**
   * m_total is the unit count from setTotal, m_currentTotal the units summed by progress, and
   * m_currentPercentage the last percentage printed, which keeps the output rising.
   */
  private int m_total = 0;
  private int m_currentTotal = 0;
  /**
   * Index into m_steps of the next step name progressToNextStep will print.
   */
  private int m_currentStep = 0;
  private int m_currentPercentage = 0;
 
  public SilentHost(String oracleHome, CommandLineArguments cmdArgs)
  {
    super(oracleHome, cmdArgs);
    // Handler used until initialize replaces it; it gets the same null file name as the
    // log-to-stdout case.
    m_messageHandler = new SilentMessageHandler(null);
  }

  public void initialize()
  {
    OsUtils utils = OsUtilsBase.getOsUtils();
    if(m_cmdArgs.getLogToStdOut())
    {
      m_messageHandler = new SilentMessageHandler(null);
      // A null log path makes cleanup skip both the copy to a database-named log and the
      // log-location message.
      m_tempLogFile = null;
      Trace.out( "SilentHost-> initialize: Log to StdOut" );
    }
    else
    {
      // Joins the logging folder, a separator and the current name, then stores the resulting path
      // back in the static field so cleanup knows which file to copy.
      m_tempLogFile = utils.getUniqueFileName(getLoggingFolder()+m_commonAttr.FILE_SEPARATOR+m_tempLogFile);
      Trace.out( "SilentHost-> initialize: m_tempLogFile = "+m_tempLogFile );
      m_messageHandler = new SilentMessageHandler(m_tempLogFile);
    }
  }
  
  protected void performOperation()
  {
    
    // Cluster checks run only here; a single-instance run goes straight to the raw-config and
    // template checks below.
    if (isOPS() ) {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
      
      if (isDBCreationMode() ) {
        super.createOPSConfiguration();  // we are not in add/delete instance mode, here
        // Validate VIPs at creation time.
        if (!super.validateVIPs( sbundle.getString("CREATION_PROGRESS_MESSAGE")) ) {
          setExitStatus(1);
          return;
        }
        
        // Daemons are checked on each node named on the command line, after the VIP check has
        // passed.
        String[] nodeList = m_cmdArgs.getNodeinfo();
        Trace.out( "NodeList length = "+nodeList.length);
        if (!super.getVerifier().checkDaemons( nodeList )){
          setExitStatus(1);
          return;
        }        
      }
      else if (isModeSet(Host.ADD_INSTANCE_MODE) || isModeSet(Host.DELETE_INSTANCE_MODE) ) {
        /*
         *    - Ensure the local instance name is valid.
         *    - Ensure that we can connect to the DB.
         *    - If add instance, validate VIPs of the modified node.
         *    - If delete instance, look up the node of the instance and check its daemons.
         */
        Trace.out( "SilentHost->performOperation: add/delete instance" );
        CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();
        //cuz we have 2 methods of specifiying the db name... -Ccreate...vs m_cmdArgs.m_gdbname (which is -Cadd/deleteinstance)
        m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
        //do this *after* getting/setting the gdb name to make sure the db name is set.
        super.getDatabaseSid( m_commonAttr.getGlobalDBUniqueName() );
        opsAttrib.getNodeNames();
        // The command-line SYSDBA credentials are stored here; later lines read them back through
        // getCredUser and getCredPw for the password map and the JDBC check.
        setCredUser(m_cmdArgs.m_sysDBAUserName);
        setCredPw(m_cmdArgs.m_sysDBAPassword);
        if (!super.validate()){
          setExitStatus(1);
          return;
        }
        String localInstanceName = opsAttrib.getLocalInstanceName();
        Trace.out( "localInstanceName = "+ localInstanceName);
        
        String credService = super.getLocalServiceString(); // this should be set by the time we get here, but let's check anyway.
        if (credService == null) {
          Trace.out( "Cred service was null, operation failed.");
          setExitStatus(1);
          return;
        }
        
        super.setCredService( credService );
        
        m_commonAttr.SYSDBA_USER_NAME               = getCredUser();
        m_commonAttr.setPassword( getCredUser(), getCredPw() );
        // A null or blank local instance name stops the run with a message built from three
        // values, the operation message, the database name and the local node name, for example
        // delete-instance message, orcl, node1.
        if ( ( localInstanceName == null ) || ( localInstanceName.trim().length()==0 ) ) {
          String[] args = new String[3];
          if (isModeSet(Host.ADD_INSTANCE_MODE))
            args[0] = sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
          else if (isModeSet(Host.DELETE_INSTANCE_MODE))
            args[0] = sbundle.getString("DELETE_INSTANCE_MSG");
          args[1] = m_commonAttr.getDBName();
          args[2] = opsAttrib.getLocalNodeName();
          
          getMessageHandler( ).showMessage(MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"), args));
          setExitStatus(1);
          return;
        }
        
        
        
        // An instance that cannot be deleted is refused before any database connection is
        // attempted.
        if ( isModeSet(Host.DELETE_INSTANCE_MODE) &&
            (!super.isInstanceDeletable( m_cmdArgs.m_instanceName )) ){
          setExitStatus(1);
          return;
        }
        
        boolean bVerify = getVerifier().validateCredentials( getCredUser(), getCredPw(),
            "SYSDBA",
            getCredService(), true );
        if (!bVerify) {
          Trace.out("Could not make JDBC connection to the database.  Operation failed.");
          setExitStatus(1);
          return;
        }
        
        if (isModeSet(Host.ADD_INSTANCE_MODE)) {
          // The modified node is set before validateVIPs, so the VIP check runs against the node
          // being added.
          opsAttrib.setModifiedNodeName( m_cmdArgs.m_nodeinfo[0] ); //only the first node is used for add instance.
          if (!super.validateVIPs( sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE")) ) {
            Trace.out("VIPs could not be validated, aborting operation.");
            setExitStatus(1);
            return;
          }
          super.createOPSConfiguration(); // sets up for add instance
          // The SID check on the modified instance name runs only after createOPSConfiguration in
          // this branch.
          String sidError = getVerifier().getSIDError(opsAttrib.getModifiedInstanceName());
          if (sidError != null) {
            Trace.out("sidError=" + sidError);
            getMessageHandler().showMessage( sidError );
            setExitStatus(1);
            return;
          }
        }
        
        else if ( isModeSet( Host.DELETE_INSTANCE_MODE )) {
          // One-element array because checkDaemons takes a node list; its only entry is the node
          // that hosts the named instance.
          String[] nodeList = new String[1];
          try {
            // A lookup failure shows the exception message and ends with exit status 1.
            nodeList[0] = opsAttrib.getClustdbUtils().getNode(m_cmdArgs.m_instanceName);
          }
          catch (ConfigurationException e) {
            Trace.out("Failed to retrieve node name for instance=" + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(e.getMessage());
            setExitStatus(1);
            return;
          }
          boolean isOK = super.getVerifier().checkDaemons( nodeList );
          if (!isOK) {
            Trace.out("Verifier.checkDaemons failed, aborting operation.");
            setExitStatus(1);
            return;
          }
          
          // The modified node and instance are recorded only after the daemon check passes.
          opsAttrib.setModifiedNodeName( nodeList[0] );
          opsAttrib.setModifiedInstanceName(m_cmdArgs.m_instanceName);
          super.setUpForInstanceMgmt(opsAttrib.getLocalInstanceName());
        }
        Trace.out( "The instance/node/local instance to be operated on = "+opsAttrib.getModifiedInstanceName()+","+opsAttrib.getModifiedNodeName()+","+opsAttrib.getLocalInstanceName());
      }
    }
    
    // Delete-instance mode skips the raw-config and template checks; only creation and
    // add-instance run them.
    if (isDBCreationMode() || isModeSet(Host.ADD_INSTANCE_MODE) ) {
      boolean bValid = getVerifier().processRawConfigFile();
      Trace.out ("processRawConfigFile=" + bValid);
      // A false raw-config result does not stop the run; it only keeps control_files from being
      // overwritten with the storage control files, and only template validity decides failure.
      if (bValid && useRawDevices() && isDBCreationMode() ) {
        InitParamAttributes initAttr = super.getInitParamAttributes();
        DBParameter param = initAttr.getDBParameter("control_files");
        param.setValue(super.getStorageAtributes().getControlFiles(), true);
      }
      
      bValid = getVerifier().validateTemplate();
      Trace.out ("validateTemplate=" + bValid);
      if (!bValid) {
        setExitStatus(1);
        return;
      }
    }
    // Add and delete instance modes bypass validate() here; in the cluster branch they already ran
    // it. Any other mode must pass validate() before the steps run.
    if(isModeSet(Host.ADD_INSTANCE_MODE) || isModeSet(Host.DELETE_INSTANCE_MODE) || validate())
      executeSteps(this);
    else
      setExitStatus(1);
  }
  
  public void cleanup()
  {
    // System.exit at the end means nothing after this method runs, so the base cleanup has to come
    // first.
    super.cleanup();
    
    OsUtils utils = OsUtilsBase.getOsUtils();
    String dbname = m_commonAttr.getDBName();
    // With no database name the log keeps its temporary unique name.
    if(dbname != null &&
       !dbname.equals(""))
    {
      String logfile = utils.getUniqueFileName(getLoggingFolder()+m_commonAttr.FILE_SEPARATOR+dbname+".log");
      
      // The temporary log is deleted and the path switched only when the copy succeeds; if the
      // copy fails, the old path is the one reported.
      if(m_tempLogFile != null &&
         utils.copyFile(m_tempLogFile,logfile))
      {
        utils.deleteFile(m_tempLogFile);
        m_tempLogFile = logfile;
      }
    }  
    if(m_tempLogFile != null)
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      Object[] values = new Object[1];
      values[0] = m_tempLogFile;
      Trace.traceToStdOut(
      MessageFormat.format(rbundle.getString("SILENT_LOG_FILE"),values)+"\n");
    }
    // Ends the JVM; the status is 1 if any check above failed.
    System.exit(getExitStatus());
  }
  
  public void setOperationName(String name)
  {
    //do nothing
  }
  
  public void setOperationMessage(String name)
  {
    //do nothing
  }
  
  
  public void setSteps(String[] steps)
  {
    m_steps = steps;
  }
  
  public void setTotal(int total)
  {
    m_total = total;
  }
  
  /**
   * Prints step names in the order given and ignores bVal; calls past the last name, or with no
   * names set, print nothing.
   */
  public void progressToNextStep(boolean bVal)
  {
    if(m_steps != null &&
       m_steps.length > 0 &&
       m_currentStep < m_steps.length)
    {
      getMessageHandler().showMessage(m_steps[m_currentStep]);
      Trace.traceToStdOut(m_steps[m_currentStep]+"\n");
      m_currentStep ++;
    }
  }
  
  public void startProgressor() 
  {
    //do nothing
  }
  
  public void endProgressor() 
  {
    // Always reports 100% on standard output and through the handler, whatever the counters hold,
    // because progress never prints a total at or above m_total.
    Object[] values = new Object[1];
    values[0] = "100%";
    Trace.traceToStdOut(
    MessageFormat.format(
    BackendResource.getBackendResource().getMessageResource().getString("PERCENT_PROGRESS"),values)+"\n");
    getMessageHandler().showMessage("DBCA_PROGRESS : 100%");
  }
  
  public void progress(int unit)
  {
    // Units accumulate across calls; nothing prints until setTotal has given a positive total.
    m_currentTotal += unit;
    if(m_total > 0 &&
       m_currentTotal > 0 &&
       m_currentTotal < m_total)
    {
      // Integer division rounds down: with m_total 400, units 100 then 50 give 25% and then 37%,
      // since 150*100/400 is 37.5.
      int currentPercentage = (m_currentTotal * 100) / m_total;
      // A repeated or lower percentage prints nothing, so each value appears at most once.
      if(m_currentPercentage < currentPercentage)
      {
        m_currentPercentage = currentPercentage;
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        Object[] values = new Object[1];
        values[0] = currentPercentage + "%";
        
        Trace.traceToStdOut(
        MessageFormat.format(
        rbundle.getString("PERCENT_PROGRESS"),values)+"\n");
        // Recomputes the same percentage for the handler line.
        getMessageHandler().showMessage("DBCA_PROGRESS : "+ ((m_currentTotal*100)/m_total) +"%");
      }
    }
  }
  public void setProgressDone(boolean progressDone)
  {
    //do nothing
  }
  
  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }
  
  /**
   * Overridden method of Host - shows the completion dialog when the
   * password dialog is requested in mode 128 or 1; otherwise defers to Host.
   */
  public void showCompletionMessage() {
    int currentMode = getCurrentMode();
    if ( (getCommandLineArguments().showPasswordDialog() ) &&
         ( (currentMode == Host.CLONE_DB_CREATION_MODE) || (currentMode == Host.CREATION_MODE) ) ) {
      // A new hidden frame acts as parent, so the dialog and its icon exist even though no UI
      // window was opened.
      Frame parent = new Frame();
      Image icon = ImageUtils.getImageResource(this.getClass(), "../ui/images/progress_dialog_icon.gif");
      parent.setIconImage(icon);
      
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      // From here on, messages go through dialog boxes instead of the silent log handler.
      m_messageHandler = new UIMessageHandler(parent, rbundle.getString("DBCA_MESSAGE_TITLE"));
      
      CompletionDialog complDlg = new CompletionDialog(parent, this);
      // setVisible is expected to block until the dialog closes, after which it is disposed.
      complDlg.setVisible(true);
      complDlg.dispose();
    }
    else {
      super.showCompletionMessage();
    }
  }
}
