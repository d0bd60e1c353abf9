package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emcp.exception.EMConfigException;

public abstract class Host extends StepContext
{
  /**
  * command line arguments
  */
  protected CommandLineArguments m_cmdArgs;

  private ResourceBundle m_msgBundle;
  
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

      // Registering requires the database to be unregistered, while unregistering, regenerating
      // the password and updating all require it to be registered.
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
      // Registering or updating also needs a valid wallet password whenever ewallet.p12 already
      // exists in the wallet folder.
      if ( (m_cmdArgs.m_unregWithdirService ||
        m_cmdArgs.m_regenDBPassword ||
        eWalletFile.exists() ))
      {
        // A null password fails here without calling validateWalletPassword. This message comes
        // from the UtilResource bundle, not from m_msgBundle.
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

  /**
   * Copies EM-related options from the command line into the common attributes and always returns
   * true. Paired values (host user and password, email address and SMTP server) are applied only
   * when both halves are given, so a lone half is dropped without notice.
   */
  private boolean setupEMCommandlineParameters()
  {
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

    // The schedule must be "hour:minute" with a non-empty part before the colon; "2:30" sets hour
    // 2 and minute 30. A non-numeric part throws NumberFormatException, "2:" throws
    // NoSuchElementException on the second token, and anything after a second colon is ignored.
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

    // These flags are copied unconditionally, so their command line defaults override any value
    // set earlier.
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
    ASMInstance asmInstance = ASMInstance.getInstance(this);

    try
    {
      int bRetVal = asmInstance.validateASM();

      // The disk string is applied before validation except when validateASM returns 4.
      if((diskString != null) && (bRetVal != 4))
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
        // In OPS mode the instance is cast to ASMInstanceRAC, so getInstance must return that
        // subtype there. The cast runs only after the disk groups are loaded.
        boolean[] instPreExist = ((ASMInstanceRAC)asmInstance).getInstancePreExistStatus();

        // A failed extendASM returns false before the disk groups parameter is updated or any
        // group is mounted on the remote nodes.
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
    Trace.out("In doTypicalValidation...");

    ASMInstance asmInstance = ASMInstance.getInstance(this);
    boolean valStatus = true;

    if( (validateCode == 1024) )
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
      if(m_cmdArgs.isProgressOnly())
      {
        int result = getMessageHandler().showMessage(message.toString(), 
                                                     1, 
                                                     4, 
                                                     6);
        // A retry re-runs validateASM and recurses with its new code. There is no retry limit, so
        // each further retry adds a stack frame. Without progress-only mode the message is shown
        // once and the result is false.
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
    else if( (validateCode == 2048) )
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
    else if(validateCode == 2) 
    {
      boolean bStatus = asmInstance.handleListeners();
      if (!bStatus)
      {
        // netca error, do not proceed.
        getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("USER_ABORT_RUN_NETCA"));
        return false;
      }

      // Codes 2 and 8 create the ASM instance here only after handleListeners succeeds. Code 8
      // cancels the existing instance first.
      asmInstance.createInstance();

      // Only code 2 registers the new ASM instance with the central agent, and only when mode
      // 65536 is set and EM configuration is selected.
      if(isModeSet(65536) && 
         m_commonAttr.isEMConfigSelected())
      {
        Trace.out("setting up ASM with Central Agent: " +
                  m_commonAttr.getEMAgentHome());
        asmInstance.registerWithCentralAgent(
                                             m_commonAttr.getEMAgentHome());
      }
    }
    else if(validateCode == 8 )
    {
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
    else if(validateCode == 4)
    {
      Trace.out("ASM is present and started.");
      // check if css is uncompatible.
      if (!isModeSet(65536) &&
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

    if(isOPS())
    {
      //In OPS mode, handle the status codes of the remote nodes.
      ASMInstanceRAC asmInstRAC = (ASMInstanceRAC)asmInstance;

      if(validateCode == 16)
      {
        Trace.out("One or more remote ASM instances not startable.  Cannot proceed.");

        // Both messages below are formatted with the same node and error arguments.
        String[] args = new String[]{asmInstRAC.getCurrentNode(), 
                                     asmInstRAC.getErrMsg()};
        getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("OSM_REMOTE_START_ERROR"), args));
        getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("OSM_NOT_RUNNING_REMOTE_DGCONFIG"), args));
        valStatus =  false;
      }
      else if(validateCode == 32)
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
    for(int i = 0; i < diskGroups.length; i++)
       diskGroups[i] = "+" + diskGroups[i];

    String dbNameVar = CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME");
    DBParameter dbParam = m_initParamAttributes.getDBParameter(
                            "db_create_file_dest");
    dbParam.setValue(diskGroups[0]);

    dbParam = m_initParamAttributes.getDBParameter(
                "db_recovery_file_dest");

    // The current include flag of db_recovery_file_dest is kept; only its value changes.
    if(diskGroups.length > 1)
      dbParam.setValue(diskGroups[1] , dbParam.isInclude());
    else
      dbParam.setValue(diskGroups[0] , dbParam.isInclude());

    // Move the spfile into the first disk group.
    if(m_initParamAttributes.useSPFile())
    {
      File spfile = new File(m_initParamAttributes.getSPFile());
      // Only the file name of the current spfile is kept, placed under the first group and the
      // DB_UNIQUE_NAME marker variable. The marker is resolved later, not here.
      String newSpfile = diskGroups[0] + "/" +  dbNameVar +  "/" + spfile.getName();
      m_initParamAttributes.setSPFile(newSpfile);
    }

    // Must run before control_files is read below, because getControlFiles returns the locations
    // this call sets.
    getStorageAtributes().updateStorageAttributes(1,
                                                  true,
                                                  diskGroups);

    dbParam = m_initParamAttributes.getDBParameter(
                "control_files");
    dbParam.setValue(getStorageAtributes().getControlFiles());
    // In OMF mode control_files is kept in the attributes but excluded.
    if(m_initParamAttributes.isOMFMode())
      dbParam.setInclude(false);

    dbParam = m_initParamAttributes.getDBParameter(
              InitParamAttributes.getArchiveDestName(0));
    // The first archive destination is written as 'LOCATION=<first group>/<DB_UNIQUE_NAME
    // marker>/' with the surrounding quotes included in the value.
    dbParam.setValue("" + "'LOCATION=" +
                     diskGroups[0] +  "/" +
                     dbNameVar +  "/" +
                     "'", false);

    if(isModeSet(128))
      getCloneAttributes().updateCloneAttributes(1,
                                                 diskGroups[0]);
  }
  
}
