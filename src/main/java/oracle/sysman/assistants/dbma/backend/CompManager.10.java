package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.CEPLogParser;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import oracle.sysman.assistants.util.step.StepContext;

public abstract class CompManager extends StepContext
{
  /**
   * Parsed command-line arguments.
   */
  protected CmdLineArgs m_cmdArgs;

  /*
   * Database
   */
  private Database                  m_database; 

  public static final String        FILE_SEPARATOR         = System.getProperty("file.separator");

  private String                    m_mepFile              = null;
  private ResourceBundle            m_msgBundle;
  private ResourceBundle            m_utilBundle;
  protected int                     m_exitStatus           = 1;
  /**
   * Baseline compared against the ASM version in asmUpgradeFeasible.
   */
  private String                    m_currOracleVersion    = "10.2.0.2";

  private ArrayList                 m_contextFileArrayList = new ArrayList(20);
  private boolean                   m_noOratabEntry        = false;

  private String                    m_archiveLogMode;

  /**
   * Starts with flag 1 set. The modes are combined and tested as bits.
   */
  private int                       m_modes        = 1;

  protected boolean                 m_bInplaceUpgrade;

  private ASMInstance               m_asmInstance;

  
  /**
   * a HashMap to hold utlupgxxx.sql scripts
   */
  public HashMap                    m_upgradeScriptMap     = new HashMap();
  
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
    
    // The temporary copy sits next to the source path, suffixed with the node, e.g. "/u01/a.ora"
    // from node "n1" becomes "/u01/a.ora.n1".
    String tmpFile = srcFile.trim()+"."+node.trim();
    //copy the file from remote machine to local one
    createParentDir(tmpFile);
    osUtilsOPS.copyFileFromNode(node,srcFile,tmpFile);
    boolean rst = false;
    // If the remote fetch produced no file, false is returned and nothing is left to clean up.
    if (new File(tmpFile).exists())   {
      //copy the file to final destination
      createParentDir(bDestShared?null:node,destFile);
      if (!bDestShared)  //not shared disk, use remote copy utility
        rst = osUtilsOPS.copyFileToNode(node,tmpFile,destFile);
      else //it is a shared disk, use local copy
        rst = osUtls.copyFile(tmpFile, destFile);
      // The temporary copy is removed whether or not the final copy succeeded.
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
    // Exceptions are traced and swallowed, so callers get no signal of failure. A file name
    // without a parent does nothing.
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
    SQLEngine sqlEngine = null;
    String logfile = getLoggingFolder()+FILE_SEPARATOR+"Oracle_Text.log"; 
    
    // A missing script returns silently and leaves the context file list unchanged.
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
        // The log is parsed only after spooling has been switched off.
        cepParser.parseCEPLog();
        OsUtilsBase.getOsUtils();
    } 
    catch(Exception e){
      Trace.out(e); 
    }finally{
      // done() is always called. An IOException from it is ignored.
      if (sqlEngine!=null) try {sqlEngine.done();} catch (IOException e){}
    }
  }
  /**
   * Records a file name reported by the OracleText script, skipping duplicates.
   */  
  public void storeContextFiles(String fileName) {
    Trace.out("Files given from OracleText sql:= "+fileName);
    // Duplicates are detected with equals, so the match is exact and case-sensitive. First-seen
    // order is kept.
    if (!m_contextFileArrayList.contains(fileName))
      m_contextFileArrayList.add(fileName);
  }

  /**
   * This method set's the attributes of this class to match the given
   * command-line arguments which are unique to Database Upgrade.
   */
  final protected void readCmdLineArguments()
  {
    if (m_cmdArgs.m_noOratabEntry)
    {
      m_noOratabEntry = true;
    }
    if (m_cmdArgs.m_bDummyUpgrade)
    {
      Trace.out("Set the Mode to Dummy Upgrade .....................");
      setMode(4, true);
    }
    // Without a SID the ASM flag is added to the modes already set. With no SID, setModes(2)
    // replaces them all, dropping the default 1 and the dummy flag 4 set just above. Moving this
    // block above the dummy check would change the result.
    if (m_cmdArgs.m_bUpgradeASM)
    {
      if (m_cmdArgs.m_sid != null)
        setMode(2, true);
      else
        setModes(2);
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
      // The flag starts true and can only be cleared here, never set back.
      m_runUtlrp = false;
    }
    // If user has specified the option "TORESTORE" then
    // the following flag will set
    if (m_cmdArgs.m_bToRestore)
    {
      m_bToRestore = true;
    }
    // The constant on the left keeps a null storage type from throwing.
    if ("ASM".equalsIgnoreCase(m_cmdArgs.m_storageType))
    {
      setStorageType(1);
    }
    // allow user to specify another SYSDBA USER.
    if (m_cmdArgs.m_sysDBAUserName != null && ! m_cmdArgs.m_sysDBAUserName.trim().equals(""))
    {
      // This field is static, so the new name applies to every user of CommonAttributes.
      CommonAttributes.SYSDBA_USER_NAME = (m_cmdArgs.m_sysDBAUserName).toUpperCase();
      getCommonAttributes().setPassword(CommonAttributes.SYSDBA_USER_NAME, m_cmdArgs.m_sysDBAPassword);
    }
  }

  private boolean   m_disableArchiveLogMode = false;
  private boolean   m_bLockNewUsers = false;
  private boolean   m_runUtlrp = true;

  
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
    // Only the command-line flag is read here, not m_disableArchiveLogMode. When the flag is set,
    // the stored value is overwritten for good.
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
    m_archiveLogMode = archiveLogMode;

    // Only ever switches the database into archive mode, never out of it. A null argument throws
    // here. Matching ignores case and surrounding blanks.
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
   
  private boolean   m_bToRestore;
  /************************************************************************* Modes ************************************************************************/

  /**
   * return true if given mode is set.
   * @param mode
   * @return boolean: the mode
   */
  public boolean isModeSet(int mode)
  {
    // Modes are bit flags. For example, with m_modes = 5 (1|4), isModeSet(4) is true and
    // isModeSet(2) is false.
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
    if (status)
      m_modes |= mode;
    else if (isModeSet(mode))
      m_modes ^= mode;
  }

  private int m_currentMode;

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
      script = (String) m_upgradeScriptMap.get(majorRelease);
      Trace.out(" Upgrade Script:= " + script);
      // If the map had no entry, the concatenation puts "null" in the path, and the existence
      // check below decides.
      script = getNewOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms/admin" + CommonAttributes.FILE_SEPARATOR + script;
    }
    String spoolFile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "Oracle_Server.log";

    Trace.out("Executing Upgrade Script:=" + script);
    Trace.out("Spooling to Upgrade log file" + spoolFile);

    if (new File(script).exists())
    {
      Trace.out("Startup the Database in UPGRADE mode.....");
      // The database is restarted in UPGRADE mode before the script runs.
      m_database.bounceDBDuringMigration(this, "UPGRADE");
      Trace.out("Continue Upgrade even with errors...");
      // Every SQL error is accepted so the script runs to the end. Failures are only visible in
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
      // 1 is also the initial value of m_exitStatus.
      m_exitStatus = 1;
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
    boolean bUsesASM = getDatabase().retrieveASMUsage(
        (SQLEngine) getStepSQLInterface());
    Trace.out("Databases uses ASM? :=" + bUsesASM);

    if (bUsesASM)
    {
      // After this point all operations should consider ASM
      setStorageType(1);
      int retVal = m_asmInstance.validateASM(true);
      // 16 is the traced case where remote ASM instances cannot be started. If the user chooses to
      // continue, it is handled from here on like 4.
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
        retVal = 4;
      }

      if (retVal == 4)
      {
        if (getCommonAttributes().isOPS())
        {
          setASMNodeList(); // update asm instance info
        }
        String asmVersion = m_asmInstance.getASMVersion();
        String asmOracleHome = m_asmInstance.getASMOracleHome();
        // A null ASM version counts as already current, as does any version at or above
        // m_currOracleVersion. Both return true without any ASM upgrade.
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
          clientList = getASMClientList(m_asmInstance, true);
        }
        catch (Exception e)
        {
          // If the client list cannot be read, the user's continue/abort choice becomes the
          // result.
          return showContinueAbortMessage("ASM_NOT_RUNNING_CONTINUE_UPGRADE");
        }

        StringBuffer warningMessg = new StringBuffer(m_msgBundle
            .getString("UPGRADE_ASM_WITH_DATABASE"));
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
          // The default button changes when ASM runs from a different home than the database.
          defaultSelection = 5;
        }
        WaitDialogAlertHelper waitDlg = null;

        // If the user has not already used dbuacmd to specify that
        // he wants ASM upgraded with db, then prompt
        if ((!isModeSet(2))
            && (!"ASM".equalsIgnoreCase(m_cmdArgs.m_storageType)))
        {
          waitDlg = new WaitDialogAlertHelper(getMessageHandler(), warningMessg.toString(),
              1,
              3, defaultSelection);
          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          // ASM mode is set only for answer 4 outside silent mode. Any other answer leaves the
          // modes unchanged.
          if (waitDlg.getResultValue() == 4
              && !isSilentMode())
          {
            Trace.out("User wants to upgrade ASM along with DB");
            setMode(2, true);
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

        // An incompatible CSS stops dependent services and ends with false regardless of earlier
        // answers.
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
        String[] nodeList_db = clsdbutl.getNodes();
        

        // get ASM nodes
        String[] nodeList_asm = 
          ((ASMInstanceRAC)m_asmInstance).getNodes();

        // check if all ASM nodes are part of db nodelist

        ArrayList dbnodes_a = new ArrayList();

        // add all db nodes to arraylist
        for (int i=0; i<nodeList_db.length;i++)
          dbnodes_a.add(nodeList_db[i]);
        
        // Node names are matched exactly, case included. The first ASM node missing from the DB
        // list clears ASM mode, restores the node attributes from the cluster utilities and hands
        // the outcome to the user.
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
              setMode(2, false);
              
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
        if (getClusterUtils().isCluster() && !getCommonAttributes().isOPS()
            && ((ASMInstanceRAC) m_asmInstance).isLocalASMInstanceRAC()) 
        {
          Trace.out("Selected db was SI but local ASM is RAC.  Cannot upgrade ASM.");
          return showContinueAbortMessage("DB_UPGRADE_LOCAL_ASM_RAC");
        }
      }
      else if (retVal == 8)
      {
        return showContinueAbortMessage("ASM_NOT_RUNNING_CONTINUE_UPGRADE");
      }
      else 
       if(retVal == 2)
       {
        // This is only traced. Outside OPS the method still returns true.
        Trace.out("ASM instance is not present.  aborting...");
       }
      // These checks run for every result code that has not returned yet, including 2 and a 4 that
      // passed all checks.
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
    return true;
  }
}
