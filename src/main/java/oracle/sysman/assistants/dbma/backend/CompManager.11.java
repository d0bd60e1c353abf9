package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 * Description: CompManager - Manager for components. This class act as a
 * manager of components that are currently configured for the host.
 */
public abstract class CompManager extends StepContext
{

  /**
   * To parse the command line arguments
   */
  protected CmdLineArgs m_cmdArgs;

  /**
   * database object
   */
  private Database m_database;

  /**
   * FILE_SEPARATOR
   */
  public static final String FILE_SEPARATOR = System
      .getProperty("file.separator");

  /**
   * message bundle
   */
  private ResourceBundle m_msgBundle;

  /**
   * util message bundle
   */
  private ResourceBundle m_utilBundle;

  /**
   * An array of all the drives available in the host.
   */
  private String[] m_allDrives;

  /**
   * ASM Instance
   */
  private ASMInstance m_asmInstance;
  
 
  
  private String m_welcomeTo10gR2Path = null;
  
  private String[] m_postUpgradeScripts;
  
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
  private long m_cumulativeSpaceRequired = 0l;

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
    WaitDialogAlertHelper waitDlg = null;

    // In RAC, listeners are checked before ASM is touched. A failure returns false without showing
    // any dialog.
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
    // Only code 4 leads to the version, CSS and client checks. Codes 8 and 2 return false. Any
    // other code skips both and goes to the RAC checks below; outside RAC, or with no RAC code
    // matched, the method returns true.
    if (retVal == 4)
    {
      // If we need to use any of the utils like copytodatafile, then
      // automatically the source oracle home for that has to be set to
      // the ASM oracle home
      setStorageType(1);
      
      if (getCommonAttributes().isOPS())
    	  setASMNodeList();
      
      // The storage type and source Oracle home are set before the version and CSS checks. They
      // stay set even when a later check returns false.
      getCommonAttributes().setSourceOracleHome(m_asmInstance.getASMOracleHome());
      String asmVersion = m_asmInstance.getASMVersion();
      Trace.out("ASM version:=" + asmVersion);
      // A null version counts as "no upgrade needed". A result of 0 or more means ASM is already
      // at or above the current version, so it returns false.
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
        // stopDependentServices only writes a trace. The CSS message below also records
        // m_localResetToken for wasLocalConfigRun.
        stopDependentServices();
        this.displayCSSIncompatibleMessage();
        return false;
      }
      else
      {
        String clientList = null;

        // Any failure while listing clients or reading the unique name is reported as ASM not
        // running, and the method stops.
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

        // A null list means there are no client databases. Otherwise the clients are shown for
        // shutdown, and the method still goes on to return true.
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
    else if (retVal == 8)
    {
      // For example, if ASM couldn't be started.
      waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
          m_msgBundle.getString("ASM_NOT_RUNNING"),
          2);
      WaitDialogAlertHelper.displayMessage(waitDlg);

      Trace.out("Could not ugprade ASM as could not start/connect to it.");
      return false;
    }
    else if (retVal == 2)
    {
      Trace.out("ASM instance is not present, aborting...");
      return false;
    }

    if (getCommonAttributes().isOPS())
    {
      // This cast assumes the ASM instance is an ASMInstanceRAC whenever isOPS() is true.
      ASMInstanceRAC asmInstRAC = (ASMInstanceRAC) m_asmInstance;

      // Both messages take the same two args (current node, error text). MessageFormat ignores
      // args a pattern does not use.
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
    String[] instances = asmInstance.getASMClients();
    String clientList = null;

    // The result is null when there are no clients. It is an empty string when every client was
    // skipped.
    if (instances != null && instances.length > 0)
    {
      StringBuffer sbuf = new StringBuffer();
      for (int i = 0; i < instances.length; i++)
      {
        Trace.out("asm client :=" + instances[i]);
        // For example, clients {ORCL, DB2} with current database orcl and asmDBUpgrade true give
        // "DB2\n". Names are compared ignoring case.
        if (asmDBUpgrade && 
            getDatabase().getDBName().equalsIgnoreCase(instances[i]))
        {
          Trace.out("skipping the current asm client");
          continue;
        }
        sbuf.append(instances[i]);
        sbuf.append("\n");
      }
      // Every entry, including the last, ends with "\n".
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
    String msg = "";
    if (bUseResBundle)
    {
      // Without args, the bundle text is used as is. With args, MessageFormat treats quotes and
      // braces in the text as pattern syntax.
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
      // Any result other than 3 is taken as Continue.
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
    if (!m_database.isDBStarted((StepSQLInterface) sqlEngine,
        getStepErrorHandler()))
    {
      Trace.out("Database not up. Starting the database....");

      // For the storage type set by asmOnlyUpgradeFeasible, ASM must validate with code 4 before
      // the database is started. If the database is already up, none of this runs.
      if (this.getStorageType() == 1)
      {
        int retVal = getASMInstance().validateASM(true);

        if (retVal != 4)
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

        // Startup can throw even when the instance came up, so the state is checked again before
        // asking for a pfile.
        if (!m_database.isDBStarted((StepSQLInterface) sqlEngine,
            getStepErrorHandler()))
        {
          Trace
              .out("Could not start the database, Ask for pfile location.");
          String pfile = getInitfileName();

          // A null or empty pfile ends the attempt with no further message.
          if (pfile == null || pfile.length() == 0)
          {
            return false;
          }
          
          Trace.out("Pfile provided by the user:=" + pfile);
            
          try
          {
            // The pfile path is quoted so a path containing spaces is passed as one value.
            if (isInplaceUpgrade())
              sqlEngine.startup(" UPGRADE pfile=\"" + pfile + "\"");
            else
              sqlEngine.startup(" pfile=\"" + pfile + "\"");
          }
          catch (Exception e1)
          {
            Trace.out("** Database still not available **");

            // These four args fill {0} to {3} of DB_NOT_OPEN in this order: SID, Oracle home,
            // oratab file, pfile.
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
    boolean b_retVal = false;
    // Itinialize with default SID and override if we have a RAC scenario
    String dbSelected = m_database.getSID();
    EMConfig emConfig = new EMConfig();

    // In RAC, EM is looked up by the database unique name instead of the SID.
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
        // The quotes are part of the argument. MessageFormat does not parse argument values, so
        // the SQL gets 'SYSMAN' as written.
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
            // An existing repository counts as configured only in CENTRAL mode. Any other mode
            // still marks the repository as present.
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

    // The result is stored on every path, including the failure path, where it is false.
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
    // The order matters: "-upgrade" is set first, and for context operation 3 it is turned back
    // off below.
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
    // A null path is not on ASM. "+DATA/orcl/x.dbf" is on ASM.
    if (file != null)
      return file.startsWith("+");
    return false;
  }

  /**
   * displayCSSIncompatibleMessage
   */
  private void displayCSSIncompatibleMessage()
  {
    
    String[] args = new String[1];
    OracleHome orahome = new OracleHome(getNewOracleHome());
    args[0] = orahome.getCSSResetCommand();
    
    // Record the oracle home and SID the CSS reset applies to
    String dbName = this.getCommonAttributes().getSID();
    String ohName = this.getCommonAttributes().getOracleHome();
    
    // This token is "home::sid::true". For example, home /u01/db and SID orcl give
    // "/u01/db::orcl::true".
    m_localResetToken = ohName + "::" + dbName + "::" + "true";
    
    StringBuffer message = new StringBuffer(MessageFormat.format(m_msgBundle
        .getString("CSS_VERSION_INVALID"), args));
    
    // The notes are appended in this order: root note (Unix only), note 1, note 2 (Windows only),
    // note 3.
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
    // StringTokenizer treats "::" as a set of delimiter characters, so each ':' splits and empty
    // tokens are skipped. This needs m_localResetToken to be set first, which
    // displayCSSIncompatibleMessage does.
    StringTokenizer token = new StringTokenizer(m_localResetToken, "::");

    if (token.countTokens() > 0)
    {
      String home = token.nextToken();
      String sid = token.nextToken();

      Trace.out("home and sid from token-string:=" + home + "::" + sid);

      // Only the home and SID are compared, ignoring case. The trailing "true" token is not read.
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
 	// A SID that is null, empty or whitespace only counts as not specified.
 	return ((this.m_cmdArgs.m_localRacSid != null) && (!this.m_cmdArgs.m_localRacSid.trim().equals("")));
 }
 
  
/**
 * getSpecifiedLocalRacSid
 * 	
 * @return
 */
public String getSpecifiedLocalRacSid()
 {
 	// This returns the raw value, untrimmed and possibly null; check isLocalRacSidSpecified first.
 	return this.m_cmdArgs.m_localRacSid;
 }

  ///////////////////////////////////////////////////////////////////////
  //							Stager methods
  ///////////////////////////////////////////////////////////////////////
  
  public boolean validateSysauxFreeSpace(String datafile, long dataFileSize)
  {
  	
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
  	    	
  	    	// Only result 3 stops the upgrade. Any other choice continues, and this file's size is
  	    	// then not added to the total.
  	    	int result = getMessageHandler().showMessage(errorMessg, 
  	    							2, 
  	    							2,
  	    							3);
  	    	if(result == 3)
  	    		return false;
  	    	else
  		        return true;
  	    }
  	    
  	    // Bytes are converted to MB by integer division. 524288000 bytes gives 500, and anything
  	    // under 1048576 bytes adds 0. The total grows only when the check passes or the file is
  	    // raw.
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

    OsUtils osUtil = OsUtilsBase.getOsUtils();
    long freeDiskSpace = 0;

    Trace.out("Check for disk space to create the SYSAUX datafile of size in (KB):="
            + dataFileSize);

    try
    {
      // If reading free space fails, the error is shown here and false is returned. The caller
      // then also shows its insufficient-space prompt.
      freeDiskSpace = osUtil.getFreeDiskSpaceInKB(dataFile, true);
    
      // freeDiskSpace is in kilobytes. Change it to MB's.
      freeDiskSpace = (freeDiskSpace / 1024l);
      
      // Converting to MB's
      dataFileSize = (dataFileSize / 1024l /1024l );

      // Both values are truncated to whole MB before comparing. For example, 2097152 KB free is
      // 2048 MB, and a file of 2048 MB plus a few bytes counts as 2048 and passes.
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
    // This adds to the running total rather than replacing it; two calls with 100 leave 200.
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
    String sql = "select count(*)  from v$spparameter;";
    // A first value of "0" means v$spparameter has no set parameters, which is read as no spfile
    // in use.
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
            // Index 1 skips the leading '+'. "+DATA/orcl/spfileorcl.ora" gives diskgroup "DATA".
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
            // The directory part keeps its trailing '/'. With SID orcl,
            // "+DATA/orcl/spfileorcl.ora" becomes "+DATA/orcl/spfileorcl_upgraded.ora".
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
  	String mountPoint = null;
  	
  	// Upper-casing matches the Windows drive entries, which getAllDrives upper-cases, so
  	// startsWith compares like with like.
  	if (OsUtilsBase.isWindows()) {
        filepath = filepath.toUpperCase();
    }
  	  
  	File dataFile = new File(filepath);
  	String canonicalPath = "";
  	try
  	{
  		// The canonical path resolves "." and ".." segments and links, so a file reached through a
  		// link is matched against its real mount point. If that fails, the raw path is used as is.
  		canonicalPath = dataFile.getCanonicalPath();
  	}
  	catch(IOException ioe)
  	{
  		canonicalPath = filepath;
  	}
    
  	 // A trailing separator lets a path equal to a mount point still match its entry; "/u01"
  	 // becomes "/u01/". On Unix, entries also end with the separator, so "/u01/" is not taken as a
  	 // prefix of "/u010/x.dbf".
  	 if (!canonicalPath.endsWith(File.separator))
         canonicalPath = canonicalPath + File.separator;
  	 
  	 Trace.out("canonicalPath=" + canonicalPath);
  	 
  	// Get all the drives available in the host
     m_allDrives = getAllDrives();
     
     // Match the file & find an entry of the drive to be set as the 
     // main working drive
     for(int k = m_allDrives.length - 1; k >= 0; k--) {
      // The drive list is sorted, so a mount point comes before any longer entry it is a prefix
      // of. Scanning from the end therefore picks the most specific match. For "/u01/data/x.dbf"
      // with entries "/" and "/u01/", the result is "/u01/", not "/".
      if(canonicalPath.startsWith(m_allDrives[k])) {
        mountPoint = m_allDrives[k];
        break;
      }// end of if
     } // end of for
  	
  	// The result is null when no entry is a prefix of the path.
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
    
    // When no volumes are found, an empty array is returned. The next call then queries the
    // volumes again, since only a non-empty list is reused.
    if(m_allDrives.length == 0)
      return new String[0];
    
    // Sort the list of drives
    Sort.qSort(m_allDrives, m_allDrives.length, new StringComparator(
    Collator.getInstance()));
      
    // Ensure that all the drive entries have the trailing file separator
    for(int i = 0; i < m_allDrives.length; i++ ) 
    {
      // On Unix, a separator is appended if missing. On Windows, entries are upper-cased to match
      // getMountPoint. Both happen after sorting.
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
