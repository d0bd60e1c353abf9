package oracle.sysman.assistants.dbma.backend;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.SwingUtilities;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.backend.ha.HASQLCommands;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.initParam.Parameter;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Step context whose obtainDatabaseInformation gathers the source database's version, files,
 * cluster state and parameter changes before the upgrade steps run.
 */
public abstract class CompManager extends StepContext
{
  protected CmdLineArgs m_cmdArgs;
  private String m_CpuCount;
  private Component[] m_nonSubComponents;

  private Database m_database;

  private UpdateParameter[] m_updateParams;
  private MigParameter[] m_migParams;
  private RenameParameter[] m_renameParams;
  private String [] m_removeParams;
  private String[] m_nonHandledParams;
  private MigSystemResource m_migSysResource;

  private ResourceBundle m_msgBundle;

  private Vector m_needMigration = new Vector( 0);
  private Vector m_manualMigration = new Vector( 0);

  private String m_currOracleVersion = "10.2.0.2";

  private String m_logDir;
  private String m_databaseBaseDir;

  private HACompManager  m_haCompManager = null;

  // list of directories to be created
  private Vector m_createDirParams = new Vector( 5);

  private String m_welcomeTo10gR2Path = null;

  /** Pre Upgrade Warnings */
  private String[] m_preUpgradeWarnings;
  private Vector m_preUpgradeWarningList;

  /**
   * Returns true only when every check passes and the parameter lists are recorded on m_database.
   * Each failure shows its own message and returns false, except DatabaseException, which returns
   * false silently. Any other exception is shown from the catch at the end and also gives false.
   */
  public boolean obtainDatabaseInformation()
  {
    SQLEngine sqlEngine = null;
    boolean result = true;
    int compare = 0;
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

        // Without a cluster configuration, the local SID comes from the HA manager or from a
        // command-line local RAC SID. Only when neither is known are the remote oratabs searched.
        if( !bClusterDB)
        {
          // we have no config
          //
          // try to get dbName
          String dbName = this.getCommonAttributes().getDBUniqueName();
          if( dbName == null || dbName.length() == 0)
          {
            dbName = this.getCommonAttributes().getSID();
          }

          Trace.out(dbName +" does not have configuration." +
                    " but it is listed in local ORATAB");
          // see whether we have the corresponding localSid
          String localSid = m_haCompManager.getLocalSid( dbName);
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
             Trace.out("Entry exists in remote ORATABs");
             m_haCompManager.setLocalSidRequired( true);
             return( false);
           }
           else
           {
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

             // In silent mode the dialog's answer is not used, and the database is always upgraded
             // as a single instance.
             if( this.isSilentMode())
             {
                this.getMessageHandler().showMessage(m_msgBundle.getString( "UPGRADE_AS_SINGLE_DB_MSG"));
                this.getCommonAttributes().setOPS(false);
             }
             else
             {
                // A result of 3 stops without setting any flag, and 5 stops and also requests a
                // local SID. Any other answer clears the OPS flag and continues.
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
           // The SID already in the common attributes takes precedence. The HA lookup by unique
           // name is only a fallback, and when both are empty the caller is asked for a local SID.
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
      // On Windows the instance runs as the service OracleService<SID>. It must be running before
      // the SYSDBA connection below, so it is started and waited for.
      if (osUtil instanceof OsUtilsWindows &&
          !((OsUtilsWindows)osUtil).isServiceStarted("OracleService"+this.m_database.getSID()))
      {
        Trace.out("Start the OracleService"+this.m_database.getSID());
        ((OsUtilsWindows)osUtil).startService("OracleService"+this.m_database.getSID());
        ((OsUtilsWindows)osUtil).waitForServiceOperation("OracleService"+this.m_database.getSID(), true);
      }

      sqlEngine = this.m_database.getSQLEngine();

      Trace.out( "validateConnectionToDB using user:=" + this.getCommonAttributes().SYSDBA_USER_NAME);
      m_database.validateConnectionToDB( this.getCommonAttributes().SYSDBA_USER_NAME,
                                         this.getCommonAttributes().getPassword( this.getCommonAttributes().SYSDBA_USER_NAME),
                                         "SYSDBA");

      sqlEngine.connect( this.getCommonAttributes().SYSDBA_USER_NAME,
                         this.m_commonAttr.getPassword( this.getCommonAttributes().SYSDBA_USER_NAME),
                         "SYSDBA");

      m_logDir = getBaseLogDir();

      Trace.out("++++++++++ Checks DB Open Status++++++++++");

      // All queries below need a running instance, so failing to start it ends the step.
      if( ! startUpDBifDown( sqlEngine))
         return ( false);

      Trace.out("++++++++++Database is Running ++++++++++");

      String[] db_name;

      Trace.out( "executeQuery: SELECT VALUE FROM V$PARAMETER where name='db_name'");
      db_name = sqlEngine.executeQuery( "SELECT VALUE FROM V$PARAMETER where name='db_name'");

      // The Windows cluster check is nested here, so it runs only when db_name was returned.
      if ( ( db_name != null ) && ( db_name.length > 0 ))
      {
        this.m_database.setDBName( db_name[0]);

        Trace.out( "executeQuery: SELECT VALUE FROM V$PARAMETER where name='db_unique_name'");
        String[]  db_unique_name = sqlEngine.executeQuery( "SELECT VALUE FROM V$PARAMETER where name='db_unique_name'");
        if ((db_unique_name != null) && (db_unique_name.length > 0)) {

          Trace.out("The db_unique_name is " + db_unique_name[0]);
          getInitParamAttributes().setDBUniqueName(db_unique_name[0]);

        }
        else {
          Trace.out("No db_unique_name found");

        }


        // for windows we did notcheck cluster database earlier so we will do it now
        if( this.getCommonAttributes().isOPS() && OsUtilsBase.isWindows())
        {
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

          if( !bClusterDB)
          {
            String dbName = this.getCommonAttributes().getDBName();

            // ask the database itself whether it is a cluster database
            HASQLCommands haSQLCommand = new HASQLCommands( this);

            // The Windows path asks the database itself whether it is clustered. If it is, db_name
            // becomes the SID and the OPS flag is set; otherwise a result of 3 stops and any other
            // result clears the flag.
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

      // A cpu_count given on the command line takes precedence over the database value.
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
      archiveLogMode = sqlEngine.executeQuery("select log_mode from v$database;");

      if (archiveLogMode.length > 0 && archiveLogMode != null)
        this.setArchiveLogMode( archiveLogMode[0]);


      String catprocVersionSQL =
        "select version from dba_registry where comp_id='CATPROC'";

      // Any failure reading dba_registry leaves catprocVers null, and the v$instance version is
      // used instead. The CATPROC registry version takes precedence whenever it is returned.
      String[] catprocVers = null;
      try {
        catprocVers = (String[]) sqlEngine.executeQuery(catprocVersionSQL);
      }catch (Exception e) {
          catprocVers = null;
          Trace.out("dba_registry view does not exists");
          }

      String[] instanceVers = (String[]) sqlEngine.executeQuery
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
        compare = OracleDBVersion.compareVersion( databaseVersion, "10.1");
        if (compare > 0 || compare == 0)
        {
          this.m_database.setDBon10g( true);
        }

        // An in-place upgrade whose instance version equals its CATPROC registry version is
        // flagged as a re-run.
        if (isInplaceUpgrade() && (instanceVers[0].equals(catprocVers[0]))) {
          Trace.out("set re-run flag true");
          this.setRerunUpgrade(true);
        }
      }

      // Only sources older than 8.1.7.0.0 are matched against this fixed list here. Newer versions
      // pass this check and are validated later against the CEP version of the first type 0
      // component.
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
      ps = sqlEngine.executeQuery(" select value from v$parameter where name='parallel_server'");

      // The parallel_server setting and the OPS flag must agree. A clustered database older than
      // 9.0.0.0.0 is rejected, a clustered database without the OPS flag is rejected, and a
      // non-clustered database with the OPS flag is rejected.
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

      // For RAC these checks run in order: in-place upgrade is refused, then the HA information,
      // listeners, user equivalence and oratab entries are checked.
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
         // Oratab problems only warn: a result of 5 aborts, and any other result continues. A
         // ClusterException always aborts.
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
      this.m_database.updateNonDefaultInitParams(instanceEntryObj.getDatabaseDirectory());

      InitParamAttributes initAttr = this.getInitParamAttributes();
      InitParameterFile initParamFile = initAttr.getInitParameterFile();


      String dbUniqueName = initAttr.getDBUniqueName();
      // From here on, the logging folder is the one chosen for the db_unique_name; the trace lines
      // before and after record the switch.
      setLoggingDirForDB(dbUniqueName);


      Trace.out("Logging Dir at this point :=" + this.getLoggingFolder());
      // perform ASM Checks

      if (this.m_database.isDBon10g()) // only for RDBMS 10g
      {
         Trace.out("++++++++++ASM Checks Start++++++++++");
         if (!asmUpgradeFeasible(sqlEngine))
           return (false);
         Trace.out("++++++++++ASM Checks Complete++++++++++");
         if (getStorageType() == 1)
           this.storeSpfileOnDiskgroup(sqlEngine);
       }

       // The ASM upgrade flag depends only on mode 2 and is set even when the source is older than
       // 10g.
       if (isModeSet(2))
          this.getCommonAttributes().setASMUpgrade( true);
       else
         this.getCommonAttributes().setASMUpgrade( false);

       // A silent re-run returns true right after rerunSilentUpgrade. The MEP generation,
       // component checks and all parameter collection below are skipped on that path.
       if( this.isUpgradeRerun() && this.isSilentMode()) {
           Trace.out("++++++++++Start Re-running Upgrade in Silent Mode++++++++++");
           if (!rerunSilentUpgrade(sqlEngine))
             return false;
           Trace.out("++++++++++Completed Re-running Upgrade in Silent Mode++++++++++");
           return true;
       }
       else {

       Trace.out("++++++++++Generating Upgrade File (MEP)++++++++++");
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

       // Only the first component of type 0 is checked. Its CEP must return a non-null version
       // that its own supported list accepts, and the loop breaks after it.
       for (int i=0; i< m_nonSubComponents.length; i++)
      {
         if (m_nonSubComponents[i].getType() != 0)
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
      StringBuffer warningMsgBuf = new StringBuffer();

      // Only components with a script path set are checked; a null path skips the existence test.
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
        // Every component is first marked state 3. Only type 0 components then run their CEP,
        // which can change that state. All other components keep state 3 and just have their step
        // progress turned off.
        m_nonSubComponents[i].setState( 3);// fake we are ready to migrate
        if (m_nonSubComponents[i].getType() == 0)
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

       // State 4 components are ignored. State 3 components go to the need-migration list unless
       // their type is 1, and state 2 components go to the manual list. A state 3 component of
       // type 1 lands in neither list.
       for (int i = 0; i < m_nonSubComponents.length; i++) {
         int status = m_nonSubComponents[i].getState();

         if (status != 4) {
           boolean is_In_list = false;
           if (status == 3 &&
               m_nonSubComponents[i].getType() != 1) {

             is_In_list = true;
           }
           if (is_In_list) {

             m_needMigration.addElement(m_nonSubComponents[i]);
           }
           if (status == 2) {
             m_manualMigration.addElement(m_nonSubComponents[i]);
           }
         }
       }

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
       // Space validation is skipped when there is no m_migSysResource.
       if( m_migSysResource != null && !m_migSysResource.validateDBSpace( this))
       {
         result = false;
         return( result);
       }


       // Data, temp and redo member files are combined with UNION, so a path listed twice is
       // stored once.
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
      this.m_database.setSystemTbsLocation( systemDatafileLocn[0]);

      // Read the block size of the database

      long idb_block_size = 0L;
      String[] blockSize;
      blockSize = sqlEngine.executeQuery(" select value from v$parameter where name='db_block_size'");

      if ( blockSize != null && blockSize.length > 0 )
      {
         // A non-numeric block size leaves idb_block_size at 0, and setBlockSize is not called.
         try
         {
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
      // The current block size is kept only when the init file does not set it and it is below
      // 8192 bytes. For example, 4096 is recorded as an update parameter.
      if ( dbBlockSize == null ) {
         if ( idb_block_size < ( 8*1024 ) ) {
            Trace.out( "Block Size of db is less than 8K...");
            UpdateParameter updateParam = new UpdateParameter( "db_block_size",
                                                               blockSize[0],
                                                               0,
                                                               1);
            this.m_database.setUpdateParameter( updateParam);
         }
      }

      // parallel_execution_message_size is limited to 65535
      String maxExecMsgSize  = initParamFile.getValue( "parallel_execution_message_size");

      // A value above 65535 is clamped both as an update parameter and in the init file. For
      // example, 131072 becomes 65535, while a non-numeric value is left alone.
      if (maxExecMsgSize != null) {
        try {
          int maxExecMsgSize10gInt = 65535;
          int execMsgSize = Integer.parseInt(maxExecMsgSize);

          if (execMsgSize > maxExecMsgSize10gInt) {
            UpdateParameter updateParam_Int = new UpdateParameter
              ("parallel_execution_message_size", "65535",
               0, 1);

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

      // The query is built by substituting the name for %s; the init file value wins over the
      // database value when present.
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
      String dbDomain = initParamFile.getValue("db_domain");

      // A blank domain or the literal two-quote value is ignored, and a leading dot is not
      // doubled. For example, "orcl" with "dom" or ".dom" gives "orcl.dom".
      if (dbDomain != null && dbDomain.trim().length()>0 && !dbDomain.trim().equals("\"\""))
      {

        if (dbDomain.startsWith("."))
          gDBName += dbDomain;
        else
          gDBName +=  "." + dbDomain;
      }
      String serviceName = getSERVICE_NAMESParam(gDBName);
      if (serviceName != null)
      {
        UpdateParameter updateParam = new UpdateParameter("service_names",
                   serviceName,
                   1,
                   1);
        this.m_database.setUpdateParameter( updateParam);
      }

      String baseDir = this.m_databaseBaseDir;

      // A missing base directory ends the step with false and no message, before any update
      // parameters are applied.
      if ( baseDir == null ) {
         return false;
      }

      UpdateParameter updateParam = null;

      // MEP-wide update parameters are applied first. After them come the update parameters of
      // components still in state 3 after the CEPs.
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

      
      if (m_renameParams != null) {
        for (int i = 0; i < m_renameParams.length; i++) {
          String oldValue = m_renameParams[i].getOldName();
          String newValue = m_renameParams[i].getNewName();
          String initParam = initParamFile.getValue(oldValue);

          // A rename is recorded only when the old name appears in the init file.
          if (initParam != null) {
            Trace.out("Rename param from MEP: " + oldValue + "\t " +
                      newValue);
            renameParamNeeded.addElement(m_renameParams[i]);
          }

          // Rename BUFFER_POOL_RECYCLE to DB_RECYCLE_CACHE_SIZE

          try {
            if (oldValue.equalsIgnoreCase("buffer_pool_recycle")) {
              // fetch the init param value
              String paramValue = initParamFile.getValue(oldValue);
              Trace.out("BUFFER_POOL_RECYCLE:=" + paramValue);

              int begin = paramValue.indexOf(":");
              int end = paramValue.indexOf(",");

              if (begin != -1 ) {

              // The value is cut after the first ':' up to the first ',' (or the end), or used
              // whole when there is no ':', then multiplied by the block size to give bytes. For
              // example, "x:100,y" with an 8192 block size gives 819200. A ',' that comes before
              // the ':' makes substring throw, which lands in the StringIndexOutOfBoundsException
              // handler below.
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
                "db_recycle_cache_size", newValue, 1,
                1);
              this.m_database.setUpdateParameter(updateParam);

              // Now if the db_block_buffers is specified
              // set it to deprecated and remove if from
              // init.ora

              InitParamAttributes initParamAttrib = this.getInitParamAttributes();
              DBParameter param = initParamAttrib.getDBParameter("db_block_buffers");
              String initParamValue = initParamAttrib.getInitParameterFile().getValue( param.getName());

              Trace.out("db_block_buffers:=" + initParamValue);

              // db_block_buffers is converted to bytes as db_cache_size and listed as obsolete, so
              // both end up in the same obsolete vector as the MEP remove params.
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
                                         1,
                                         1);
                this.m_database.setUpdateParameter(updateParam);
              }
            }// end if buffer_pool_recycle
          }
          catch (StringIndexOutOfBoundsException e) {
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
        Trace.out("Adding local_listener in nonHandledParams");
        nonHandledParamNeeded.addElement("local_listener");
      }

      this.m_database.setNonhandledParameters(nonHandledParamNeeded);

      setListenersToUpdate( getListenersToUpdate());
      // actual migration parameters handling. All values in copy of init param file

      InitParameterFile copyInitParamFile = (InitParameterFile)initParamFile.clone();

      this.m_database.applyMigInitParameters( copyInitParamFile, this.m_migParams);

      // Collect the parameters whose values use environment variables
      // and the directory parameters that contain '?'

      Enumeration params = copyInitParamFile.getParameters();

      Vector paramsWithVars = new Vector();

      while (params.hasMoreElements()) {
        Parameter param1 = (Parameter)params.nextElement();

        String paramName = param1.getName();

        // Dont mistake OS_AUTHENT_PREFIX to be having ENV_VARIABLE
        String paramValue = param1.getValue();

        if (paramName.equalsIgnoreCase("os_authent_prefix"))
        {
          Trace.out("OS_AUTHENT_PREFIX does not have ENV_VARIABLES");
          continue;
        }
        // On Windows, log_archive_format is checked only when it contains "%%"; otherwise it is
        // skipped for both checks below.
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

          // A '?' in control_files is replaced by the Oracle home plus the text after the first
          // '?'. For example, "?/dbs/cf.ctl" becomes home + "/dbs/cf.ctl". Other parameters
          // containing '?' are queued in m_createDirParams.
          if ("control_files".equalsIgnoreCase(paramName))
          {
            Trace.out("W: Control file param:="+paramValue);
            String subString = paramValue.substring(index+1);
            Trace.out("W::subString:="+subString);
            paramValue = getOracleHome() + subString;
            Trace.out("W: Control file param, added to update param:="+paramValue);
            updateParam = new UpdateParameter(paramName,paramValue,
                                              1,
                                              1);
            getDatabase().setUpdateParameter( updateParam);
          }
          else
            m_createDirParams.addElement( paramName);
        }

 	      // A parameter can be both in the '?' handling above and in this list, since the two
 	      // checks are independent.
 	      if (osUtils.hasEnvironmentVar(param1.getValue())) {
          paramsWithVars.addElement(param1);
        }
      }

      if( paramsWithVars.size() > 0)
      {
        // The local class wraps the dialog in a Runnable so it can run through invokeAndWait and
        // hand back its result. In silent mode it runs on the current thread instead.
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

        if( this.isSilentMode())
        {
          dlg.run();
        }
        else
        {
          // The message handler's top-level frame is swapped for a fresh BufferedFrame while the
          // dialog runs, and the old frame is put back afterwards.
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
        Trace.out("Init Params provided thru command line, need UPDATE");
        String[] cmdLineUpdateParams = m_cmdArgs.m_initParams;

        for( int i=0;i< cmdLineUpdateParams.length; i++)
        {
          // each entry has the form name=value
          String param;
          String value;
          // Each entry is split at the first '=', so the value may itself contain '='. For
          // example, "processes=300" gives processes and 300. These are added last, after all
          // other update parameters.
          int index = cmdLineUpdateParams[i].indexOf("=");
          param = cmdLineUpdateParams[i].substring( 0, index);
          value = cmdLineUpdateParams[i].substring( index+1);
          updateParam = new UpdateParameter( param,
                                             value,
                                             1,
                                             1);
          this.m_database.setUpdateParameter( updateParam);
        }
      }
    } // end try
    catch( Exception e)
    {
       Trace.out( e);

       String errMessg = e.getMessage();
       // check whether connecting as sysDba failed or not
       String sidOracleHome = this.getDatabase().getOldOracleHome();
       // The home comparison ignores case. A match adds the re-run hint to the original error text
       // rather than replacing it.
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
      // The engine is released on every path, including early returns. An IOException from done()
      // is ignored so it cannot change the result.
      if( sqlEngine != null)
      {
        try
        {
          sqlEngine.done();
        }
        catch( IOException e)
        {

        }
      }
    }

    return( result);
  }
}
