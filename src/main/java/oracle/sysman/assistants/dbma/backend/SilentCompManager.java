/*
 * Runs the database upgrade without user interaction, driven by command-line arguments.
 * startOperation finds the target database from the command-line SID, looking in the cluster
 * registry for RAC databases. It then checks authentication and database information, copies the
 * command-line options into the shared common attributes, init parameters and database objects,
 * and hands control to performOperation. performOperation validates, prepares and executes the
 * upgrade steps and passes itself as the StepProgressor, so step names and percentage progress are
 * echoed to standard output and to silent.log. Afterwards, a failed run triggers the restore step
 * when toRestore allows it, and a successful run triggers the final step. Outcomes are recorded in
 * m_exitStatus, which cleanup hands to System.exit.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.backend.mep.MEPTags;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.SilentMessageHandler;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.initParam.Parameter;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepProgressor;

public class SilentCompManager extends CompManager
    implements StepProgressor
{
  /**
   * Writes user-visible messages into the silent log file created in the constructor; every
   * showMessage call in this class goes through it.
   */
  private SilentMessageHandler m_messageHandler;
  private String m_logFileName;
  /**
   * Set to true only in performOperation, and only when the restore step returns without throwing.
   */
  private boolean m_restoreDone; //tracks if a database restore has been done

  /**
   * Step labels supplied by the step executor; progressToNextStep prints them in order using
   * m_currentStep as the index.
   */
  private String[] m_steps;
  /**
   * Zero until setTotal is called, and progress prints nothing while it is zero, which also avoids
   * dividing by zero.
   */
  private int m_total; //total units of work

  /**
   * Running sum of the units reported through progress, compared against m_total to compute the
   * percentage.
   */
  private int m_currentTotal;
  private int m_currentStep;

  public SilentCompManager(String oracleHome, CmdLineArgs cmdArgs)
  {
    super(oracleHome, cmdArgs);
    m_restoreDone = false;
    m_total = 0;
    m_currentTotal = 0;
    m_currentStep = 0;
    // The log lives directly under the base log directory, so each silent run writes to the same
    // silent.log name there.
    m_logFileName = getBaseLogDir() + FILE_SEPARATOR + "silent.log";
    m_messageHandler = new SilentMessageHandler(m_logFileName);
  }

  public boolean initialize()
  {
    // Returns exactly what the parent initialization returns; no silent-specific setup happens
    // here.
    if (!(super.initialize()))
      return false;
    return true;
  }



  public void startOperation()
  {
    Trace.out("++++++SilentCompManager +++++");
    ResourceBundle msgBundle = (BackendResource.getBackendResource()).getMessageResource();

    getCommonAttributes();


    // With a SID the full database upgrade path runs; otherwise only an ASM-only upgrade is
    // possible when requested.
    if (m_cmdArgs.m_sid != null)
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();

      // An Oracle home given explicitly on the command line takes precedence over the one the OS
      // utilities look up for the SID.
      String sidOracleHome = (m_cmdArgs.m_oracleHome != null) ?
          m_cmdArgs.m_oracleHome : osUtils.getOracleHome(m_cmdArgs.m_sid);

      // For cluster databases the cluster registry is consulted when no home was found, and always
      // on Windows, because there the per-instance SID has to be resolved as well.
      if ( (sidOracleHome == null || sidOracleHome.trim().equals("")||OsUtilsBase.isWindows()) &&
          getCommonAttributes().isOPS()) {
        ClusterDatabaseUtils cdbUtils = lookupOCRForRacDB(m_cmdArgs.m_sid);
        if (cdbUtils != null) {
          String oh = null;
          try {
            oh = cdbUtils.getOracleHome();
          } catch (ConfigurationException ex) {
            Trace.out(ex);
          }
          // An empty or missing home from the registry leaves the earlier lookup result in place.
          if (oh != null && !oh.trim().equals("")) {
            sidOracleHome = oh;
            if (OsUtilsBase.isWindows()) {
              // we need to fudge ORACLE_SID to be local instance for RAC
              String localInst = null;
              ClusterUtils cUtils = ClusterUtils.getInstance();
              try {
                String localNode = cUtils.getLocalNode();
                if (localNode != null) {
                  localInst = cdbUtils.getInstance(localNode);
                  if (localInst != null && ! localInst.trim().equals("")) {
                    m_cmdArgs.m_sid = localInst;
                  } else {
                    localInst = null;
                  }
                }
              } catch (ClusterException ex) {
                Trace.out(ex);
              } catch (ConfigurationException ex) {
                Trace.out(ex);
              }
              // Setting the home to null here makes the following setSelectedDatabase call fail,
              // so a RAC database with no instance on this node stops with the could-not-connect
              // messages.
              if (localInst == null) {
                Trace.out(m_cmdArgs.m_sid +" is found in OCR but it has no local instance on the machine. Setting the oracleHome to null to error out.");
                sidOracleHome = null;
              }
            }
          }
        }
      }

        // Database selection must succeed before the command-line arguments are read, because the
        // later checks query getDatabase().
        if (!(setSelectedDatabase(sidOracleHome, m_cmdArgs.m_sid)) )
        {
          Trace.out(" Exiting, could not set the database");
          getMessageHandler().showMessage(msgBundle.getString(
              "COULD_NOT_CONNECT"));
          getMessageHandler().showMessage(msgBundle.getString(
              "COULD_NOT_PROCEED"));
          return;
        }
        readCmdLineArguments();


      // A single-instance database without OS authentication needs a SYSDBA user name from the
      // command line; a missing or empty one ends the run before any database information is
      // gathered.
      if (!getDatabase().isOPS())
      {
        if (!getDatabase().isOSAuthentication() )
        {
          Trace.out(" OSAuthentication not available");
          if(m_cmdArgs.m_sysDBAUserName==null || m_cmdArgs.m_sysDBAUserName.equals("") )
          {
            getMessageHandler().showMessage(msgBundle.getString("NO_OS_AUTHENTICATION"));
            getMessageHandler().showMessage(msgBundle.getString("COULD_NOT_PROCEED"));
          	return;
          }
        }
      }

      // On failure the message names the database, its Oracle home and the oratab file so the user
      // can check the entry; Windows uses its own message text.
      if (!obtainDatabaseInformation())
      {
        Trace.out(" Exiting, could not obtain the database information");
        String[] msgs = new String[3];
        msgs[0] = getCommonAttributes().getDBName();
        msgs[1] = getCommonAttributes().getOracleHome();
        msgs[2] = Oratab.ORATAB_FILE;
        String errMsg = null;

        if (OsUtilsBase.isWindows()) {
          errMsg= MessageFormat.format(msgBundle.getString("DATABASE_NOT_AVAILABLE_WINDOWS"), msgs);
        } else {
          errMsg= MessageFormat.format(msgBundle.getString("DATABASE_NOT_AVAILABLE"), msgs);
        }

        getMessageHandler().showMessage(errMsg);
        getMessageHandler().showMessage(msgBundle.getString(
            "COULD_NOT_PROCEED"));
        return;
      }

      // RAC databases have no fallback to a SYSDBA user name here: without OS authentication the
      // run ends, and only a trace line is written.
      if (getDatabase().isOPS())
      {
        if (!getDatabase().isOSAuthentication())
        {
          Trace.out(" OSAuthentication not available");
          return;
        }
      }


      String[] values = new String[1];
      values[0] = getLoggingFolder();
      Trace.traceToStdOut(MessageFormat.format(msgBundle.getString(
          "LOGS_LOCATION"), values));
      // File.compareTo compares the path names themselves, not resolved locations, so only a
      // matching path string marks the upgrade as in-place.
      File fileObj = new File(sidOracleHome);
      int result = fileObj.compareTo(new File(getNewOracleHome()));
      //we need to set flag for inplace upgrade, by default it is false.
      if (result == 0) {
        m_bInplaceUpgrade = true;
      }

      if (getDatabase().isDBon10g())
      {
        if(isEMAlreadyConfigured())
          Trace.out("EM Upgrade will be performed as part of the EM Config step.");
      }

       // The backup location is stored first so that hasSpaceForBackup checks the free space at
       // that location.
       if  (m_cmdArgs.m_backupLocation!=null)
       {
         getDatabase().setBackupLocation(m_cmdArgs.m_backupLocation);

         //do _NOT_ proceed further without verifying space for backup
       if (!hasSpaceForBackup())
       {
        getMessageHandler().showMessage(msgBundle.getString(
              "COULD_NOT_PROCEED"));
         return;
       }
      }

      // A false result has already shown its own message to the user, so the method just returns.
      if (!setSysauxTablespaceParameters())
      {
        return;
      }

      setRecompilationParameters();
      setEMConfigurationParameters();
      setRecoveryAreaParameters();
      updateEMrelatedParams();
      // RAC-only checks: both failures set the exit status to -1 before returning, so the run ends
      // without performOperation being called.
      if(this.getDatabase().isOPS())
      {
        if(isIPsReqdFromUser())
         {
           // not enough VIPs registered in OCR for this cluster database
           getMessageHandler().showMessage(msgBundle.getString("INSUFFICIENT_VIPS_IN_OCR"),
                                        2);
           m_exitStatus = -1;
           return;
         }
        if(getHACompManager().getDatabaseType()==HACompManager.UNDECIDED)
         {
           String[] args =new String[1];
           args[0] = getDatabase().getDBName();
           getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CANNOT_DETERMINE_OPERATION"),args),2);
           m_exitStatus = -1;
           return;
         }
      }


    }
    else if (m_cmdArgs.m_bUpgradeASM)
    {
          // Arguments are read without selecting a database, since an ASM-only upgrade has no
          // target SID.
          readCmdLineArguments();
          if (!asmOnlyUpgradeFeasible())
            return;
    }
    else
    {
      getMessageHandler().showMessage(msgBundle.getString("NO_SID"));
    }

    performOperation();
  }


	private String getDefaultDatafileLocation()
	{
    // For example, a SYSTEM tablespace directory of /u01/oradata/orcl with a "/" separator gives
    // /u01/oradata/orcl/sysaux01.dbf.
    String baseDir = getDatabase().getSystemTbsLocation();
   	String dfLocation = baseDir + FILE_SEPARATOR + "sysaux01.dbf";
   	return dfLocation;
  }

    public void cleanup()
    {
	// The parent cleanup runs first, then the log file name is printed, and System.exit ends the
	// JVM with m_exitStatus, so no code after a cleanup call ever runs.
	super.cleanup();
	ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
	String[] values = new String[1];
        values[0] = m_messageHandler.getLogfileName();
	Trace.traceToStdOut(MessageFormat.format(rbundle.getString("SILENT_LOG_FILE"), values));
	System.exit(m_exitStatus);
    }


    public MessageHandler getMessageHandler()
    {
        return m_messageHandler;
    }



    /**
     * Lists every parameter whose value contains environment variables, one "name = value" line
     * each, together with the current Oracle version.
     */
    protected boolean handleParamWithEnvVariables(Vector paramsWithVars)
    {
        ResourceBundle msgBundle = (BackendResource.getBackendResource()).getMessageResource();
        String[] msgs = new String[2];
        StringBuffer msg = new StringBuffer();
        for(int i=0;i<paramsWithVars.size();i++)
        {
            Parameter param =(Parameter)paramsWithVars.elementAt(i);
            msg.append(param.getName() + " = " + param.getValue()+"\n");
        }
        msgs[0] = msg.toString();
        msgs[1] = getCurrentOracleVersion();
        getMessageHandler().showMessage(
            MessageFormat.format(msgBundle.getString(
                "PARAMS_WITH_ENV_VARS")
                , msgs),
            1);
        // Always returns false, so silent mode never continues past such parameters by itself.
        return false;
    }

    protected void performOperation()
    {
    		boolean bJobStatus = false;
        // A validation failure skips setup, steps, restore and the final step, and only reports
        // the log folder and sets FAILED.
        if (validate())
        {
            // When setup fails, no exit status is set here, so the one already held in
            // m_exitStatus decides the restore check below.
            if(setUpForOperation()){
                // Passing this as the progressor routes step labels and percentages to
                // progressToNextStep and progress.
                bJobStatus = executeSteps(this);
                Trace.out("*****Status of step execution:="+bJobStatus);

                if(bJobStatus){
                    setExitStatus(SUCCEEDED);
                    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
                    getMessageHandler().showMessage(strBundle.getString("DB_UP_MSG_SUCC"));
                    //URL for the 10g default behavior changes doc
                    String url= getNewOracleHome() + FILE_SEPARATOR + "assistants/dbua/doc" + FILE_SEPARATOR + "help_<NLS_LANG>" + FILE_SEPARATOR +
                      "DefaultBehaviorChangesin10g.html";
                    String []params= new String[1];
                    params[0]=url;
                    getMessageHandler().showMessage(MessageFormat.format(strBundle.getString("VIEW_10G_DOC"),params));
                }
                else
                {
                    setExitStatus(FAILED);
                }
            }
            Trace.out("***** Exit Status of step execution:="+this.m_exitStatus);
            // Restore runs for any status other than SUCCEEDED, and only when toRestore allows it;
            // errors from the restore step are shown but do not change the exit status.
            if ( (m_exitStatus!=SUCCEEDED) && toRestore() )
            {
                  try
                  {
                      Trace.out("Restoring the original settings of the database.");
                      BasicStep restoreStep = StepFactory.getBasicStep(DBMAStepID.RESTORE_DATABASE_STEP);
                      restoreStep.callStep(restoreStep,this,10);
                      m_restoreDone = true;
                  }
                  catch (StepExecutionException exp)
                  {
                      getMessageHandler().showMessage(exp.getMessage());
                  }
                  catch (InterruptedException exp)
                  {
                      getMessageHandler().showMessage(exp.getMessage());
                }
              }
            else if(m_exitStatus==SUCCEEDED)
            {
              // Any exception from the final step is ignored, so a successful upgrade keeps its
              // SUCCEEDED status.
              try{
               	//upgrade succeeded: run the final step to remove the old settings
                  Trace.out("Removing the old settings, calling FinalStep");
                  BasicStep finalStep = StepFactory.getBasicStep(DBMAStepID.FINAL_STEP);
                  finalStep.callStep(finalStep,this,10);
                }
                catch(Exception exp){}
              }
        }
        else
        {
            ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
            String[] msgs = new String[1];
            msgs[0] = getLoggingFolder();
            getMessageHandler().showMessage(MessageFormat.format(strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE"),msgs));
            m_exitStatus=FAILED;
       }
    }

    private void setEMConfigurationParameters()
	{
		CommonAttributes comnAtr = getCommonAttributes();
		//Set passwords for sysman and dbsnmp
		if(m_cmdArgs.m_sysmanPassword!=null)
		 comnAtr.setPassword(CommonAttributes.SYSMAN_USER_NAME,m_cmdArgs.m_sysmanPassword);

        if(m_cmdArgs.m_dbsnmpPassword!=null)
		 comnAtr.setPassword(CommonAttributes.DBSNMP_USER_NAME, m_cmdArgs.m_dbsnmpPassword);

		//Set host username and password
		if(m_cmdArgs.m_hostUserName!=null && m_cmdArgs.m_hostUserPassword!=null)
     {
			 comnAtr.setBackupUserName(m_cmdArgs.m_hostUserName);
		 	 comnAtr.setBackupPassword(m_cmdArgs.m_hostUserPassword);
      }
		// The schedule must have the form HH:MM with a colon after at least one character; for
		// example "02:30" gives hour 2 and minute 30, and only the first two tokens are used.
		if( (m_cmdArgs.m_backupSchedule != null) && ( m_cmdArgs.m_backupSchedule.indexOf(":")>0 ) )
		{
		   StringTokenizer strTok = new StringTokenizer(m_cmdArgs.m_backupSchedule,":");
      	 comnAtr.setBackupHour(Integer.parseInt(strTok.nextToken()));
		   comnAtr.setBackupMinute(Integer.parseInt(strTok.nextToken()));
    }

		// E-mail notification settings need both the address and the SMTP server; one without the
		// other is dropped.
		if(m_cmdArgs.m_emailAddress!=null && m_cmdArgs.m_smtpServer!=null)
		{
			comnAtr.setEmailAddress(m_cmdArgs.m_emailAddress);
			comnAtr.setSMTPServer(m_cmdArgs.m_smtpServer);
		}

        if(m_cmdArgs.m_emAgentHome!=null)
          comnAtr.setEMAgentHome(m_cmdArgs.m_emAgentHome);

		// The ASM password is passed on only when no earlier EM configuration exists.
		if(!comnAtr.isOldEMConfigured() && m_cmdArgs.m_asmPassword!=null)
		{
		  ASMInstance.getInstance(this).setPassword(m_cmdArgs.m_asmPassword);
		}

		//Set other parameteres
		comnAtr.setAutomaticBackupSelected(m_cmdArgs.m_bAutoBackup);
		comnAtr.setEmailNotificationSelected(m_cmdArgs.m_bEmailSetup);

		comnAtr.setEMConfigSelected(m_cmdArgs.m_bConfigureEM);
        comnAtr.setEMCentralMode(m_cmdArgs.m_bCentralConfig);
	}

	private void setRecoveryAreaParameters()
	{
		// Setting a recovery destination also fixes its size; without a destination neither
		// parameter is touched.
		if(m_cmdArgs.m_recoveryAreaDest!=null)
		{
			DBParameter param = getInitParamAttributes().getDBParameter("db_recovery_file_dest");
			param.setValue(m_cmdArgs.m_recoveryAreaDest,true);
      param = getInitParamAttributes().getDBParameter("db_recovery_file_dest_size");
      // The long literal keeps the multiplication in 64 bits: 2048*1024*1024 = 2147483648 bytes (2
      // GB), one more than the largest int.
      long longValue = 2048L*1024*1024;
      param.setValue(longValue, true);
      Trace.out("set the value for db_recovery_file_dest_size:="+param.getLongValue());
    }
	}

  private void setRecompilationParameters()
  {
    // The recompilation flag is always copied; the CPU count only replaces the current value when
    // it was given.
    getDatabase().setStateUltrp(m_cmdArgs.m_runUtlrp);
    if (m_cmdArgs.m_CpuCount!=null)
      setCpuCount(m_cmdArgs.m_CpuCount);
  }

  private boolean setSysauxTablespaceParameters()
  {
    // A database already on 10g is taken to have its SYSAUX tablespace, so no datafile or size
    // checks run.
    if (getDatabase().isDBon10g()) return true;
    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
    String datafile = m_cmdArgs.m_sysauxDatafile;
    String dataFileSize = m_cmdArgs.m_sysauxDfSize;
    String datafileSizeNext = m_cmdArgs.m_sysauxDfSizeNext;
    String datafileSizeMax = m_cmdArgs.m_sysauxDfSizeMax;
     // Starts from the raw command-line size; it is replaced below once a K, M or G suffix is
     // found.
     String lDataFileSize = dataFileSize;
     String displayUnit = "X";
    String autoextend;
    boolean reuse;
    boolean b_usesRAW = false;
    long rawDeviceActualSize = 0l;
      // A RAC database without a cluster file system must put SYSAUX on a raw device: it has no
      // autoextend clause, no REUSE, and there is no default file name.
      if(getDatabase().isOPS() && !getDatabase().usesCFS())
      {
        Trace.out("USES RAW");
        autoextend = ""; reuse = false;
        b_usesRAW = true;
        if(dataFileSize== null || dataFileSize.equalsIgnoreCase(""))
          dataFileSize = "500M";
       	 if(datafile==null || datafile.trim().length()==0)
       	 {
    	     Trace.traceToStdOut("SYSAUX file not specified\n");
    	     getMessageHandler().showMessage(strBundle.getString("SYSAUX_FILE_NOT_SPECIFIED"));
		     return false;
       	 }

       	    ClusterUtils cUtils = getClusterUtils();
         	OracleHome newOHObject = new OracleHome(getNewOracleHome());
         	// The device must be recognised as raw, pass validation and report its size, and any
         	// failure ends the check with false.
         	if(!cUtils.isRaw(datafile))
         	{
         	  	  String[] args = new String[1];args[0]=datafile;
    			  getMessageHandler().showMessage(MessageFormat.format(strBundle.getString("NOT_A_RAW_DEVICE"),args));
                  return false;
              }
            try {
               if( !ClusterUtils.validateRawDevice(datafile)) {
                  Trace.out("raw device validation failed");
                  return false;
               }
               rawDeviceActualSize = OsUtilsBase.getOsUtils().getRawDeviceSize(newOHObject.getRawUtlCmd(),datafile);
            } catch(RawDeviceException e) {
               Trace.out(e.getMessage());
               Trace.out("Failed to get the size of raw device");
               return false;
            }
      }
      else
      {

        // Defaults for file-system storage: the SYSTEM tablespace directory, 500M initial, 50M
        // increments and a 2000M maximum, giving "AUTOEXTEND ON NEXT 50M MAXSIZE 2000M".
        if(datafile==null || datafile.equalsIgnoreCase(""))
          datafile = getDefaultDatafileLocation();
        if(dataFileSize== null || dataFileSize.equalsIgnoreCase(""))
          dataFileSize = "500M";
        if( datafileSizeNext == null || datafileSizeNext.equalsIgnoreCase("") )
          datafileSizeNext = "50M";
        if( datafileSizeMax == null || datafileSizeMax.equalsIgnoreCase(""))
          datafileSizeMax = "2000M";

        autoextend = "AUTOEXTEND ON NEXT "+ datafileSizeNext + " MAXSIZE " + datafileSizeMax;
        reuse = true;
     }

     // The suffix test is case-sensitive: "500M" splits into number "500" and unit "M", while a
     // size with no uppercase suffix keeps unit "X".
     if (dataFileSize.endsWith("K")||dataFileSize.endsWith("M")||dataFileSize.endsWith("G"))
     {
         lDataFileSize = dataFileSize.substring(0,dataFileSize.length()-1);
      displayUnit = dataFileSize.substring(dataFileSize.length()-1,dataFileSize.length());
     }
     Trace.out("------------ lDataFileSize:=" +lDataFileSize);
     Trace.out("------------ displayUnit:=" +displayUnit);

      if(b_usesRAW)
      {
	      // The raw device must be at least as large as the requested size after applyUnit
	      // converts it; the message shows the device's actual size next to the requested text.
	      if(rawDeviceActualSize < applyUnit(lDataFileSize, displayUnit))
	      {
			String[] msgs = new String[3];
    	    msgs[0] = datafile;
    	    msgs[1] = (new Long(rawDeviceActualSize)).toString();
            msgs[2] = dataFileSize;
			getMessageHandler().showMessage(MessageFormat.format(strBundle.getString("INSUFFICIENT_RAW_DEVICE_SIZE"), msgs));
        	return false;
        }
      }
      else
      {
	  	// On a file system, the free space at the datafile location is checked against the
	  	// converted size instead.
	  	if(!validateSysauxFreeSpace(datafile, applyUnit(lDataFileSize, displayUnit)))
           return false;
      }
	  	  Trace.out("datafile = " +datafile);
        Trace.out("dataFileSize = " +dataFileSize);
        // Location and SQL are recorded only after every check has passed, so a false return
        // leaves the database's SYSAUX settings untouched.
        getDatabase().setSysauxSQL(datafile, dataFileSize, autoextend, reuse);
        getDatabase().setSysauxTbsLocation(datafile);
  		return true;
  }

  	private long applyUnit(String s_datafileSize, String displayUnit)
  	{
		// Long.valueOf throws NumberFormatException if the number part is not a plain integer.
		long size = Long.valueOf(s_datafileSize).longValue();
		// Maps the single-letter unit to the KB/MB/GB names that MEPTags.getInternalUnit takes;
		// MEPTags then does the conversion.
		if(displayUnit.startsWith("K"))displayUnit = "KB";
		else if(displayUnit.startsWith("M"))displayUnit = "MB";
		else if(displayUnit.startsWith("G"))displayUnit = "GB";

		short unit = MEPTags.getInternalUnit(displayUnit);
        size = MEPTags.applyUnit(size, unit);
		          Trace.out("size = " +size);
    	return size;
  	}


  public void startProgressor() {

  }

  /**
   * Prints 100% on finishing because progress never prints a value that reaches m_total.
   */
  public void endProgressor() {
    String[] values = new String[1];
    values[0] = "100%";
    Trace.traceToStdOut(MessageFormat.format((BackendResource.getBackendResource().getMessageResource()).getString("PERCENT_PROGRESS"), values));
    getMessageHandler().showMessage("UPGRADE_PROGRESS : " +"100%");
  }

  public void setOperationName(String name) {

  }

  public void setOperationMessage(String msg) {

  }

  public void setProgressDone(boolean progressDone) {

  }

  public void setSteps(String[] steps) {
    m_steps = steps;
  }

  public void setTotal(int total) {
    m_total = total;
  }

  /**
   * Each call prints the next label to both the log and standard output; calls after the last
   * label print nothing.
   */
  public void progressToNextStep(boolean bSkipped) {
	  if ((m_steps != null) && (m_steps.length > 0) && (m_currentStep < m_steps.length)){
	      getMessageHandler().showMessage(m_steps[m_currentStep]);
	      Trace.traceToStdOut(m_steps[m_currentStep] + "\n");
		  m_currentStep++;
	  }
  }

  public void progress(int unit) {
    // Percentages use integer division: with m_total 250 and m_currentTotal 100, 100*100/250
    // prints 40%.
    m_currentTotal += unit;
    // Output happens only strictly between zero and the total, so reaching or passing the total is
    // left to endProgressor.
    if ((m_total > 0) && (m_currentTotal > 0) && (m_currentTotal < m_total)){
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
	      String[] values = new String[1];
    	  values[0] = (m_currentTotal * 100/m_total) + "%";
    	  Trace.traceToStdOut(MessageFormat.format(rbundle.getString("PERCENT_PROGRESS"), values));
    	  getMessageHandler().showMessage("UPGRADE_PROGRESS : " +(m_currentTotal * 100/m_total) +"%");
      }
  }

  protected String getInitfileName() {

	  InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(getCommonAttributes().getOracleHome());

      // Builds the pfile path as the instance database directory plus "init" + SID + ".ora"; for
      // example SID orcl gives initorcl.ora in that directory.
      String pfile  =  instanceEntryObj.getDatabaseDirectory() + FILE_SEPARATOR +
    	  						"init"+getCommonAttributes().getSID() +".ora";
      return pfile;

  }

}
