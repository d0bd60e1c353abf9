package oracle.sysman.assistants.dbma.backend;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * CompManager class is the one one uses to deal with components in order
 * to do pre/pre/post actions, run some steps, etc. It should be used
 * together with a subclass of Component. A subclass is usually a specific
 * component(such as Database component) that is defined as needed for 
 * implementing details of the Component class.
 */

public abstract class CompManager extends StepContext
{
   public static final String FILE_SEPARATOR = System.getProperty("file.separator");
   
   protected CmdLineArgs           m_cmdArgs;
   private Component[]             m_nonSubComponents;
   private Database                m_database;
   private ResourceBundle 	   m_msgBundle, m_strBundle;
   private Vector                  m_needMigration = new Vector(0), m_manualMigration = new Vector(0);
   protected int                   m_exitStatus = 1;
   private String                  m_currOracleVersion = "10.2.0.2";
   private String                  m_logDir;
   /* 
    * Logging folder of the database; on a non-shared cluster file system it is
    * also created on the remote nodes.
    */
   private String                  m_databaseBaseDir;   
   
   /*
    * HA Component Manager
    */
   private HACompManager m_haCompManager=null;
   
   
   /**
    * Builds <new Oracle home>/cfgtoollogs/dbua/<db>/upgrade and makes it the logging folder. With
    * a null name no folder is made and only the logging setup is refreshed.
    */
   private void setLoggingDirForDB(String p_dbName)
   {
     BackendResource.getBackendResource().getMessageResource();
     Trace.out("Create logging folder for database=" + p_dbName);
     if (p_dbName != null)
     {
       // we need to create logging folder
       OsUtils osUtils = OsUtilsBase.getOsUtils();
       // For example, home /u01/oh and database orcl give /u01/oh/cfgtoollogs/dbua/orcl/upgrade on
       // Unix.
       String logDirName = getNewOracleHome()+FILE_SEPARATOR+"cfgtoollogs/dbua"+
           FILE_SEPARATOR+p_dbName+FILE_SEPARATOR+"upgrade";

       //create unique dirs
       String lName = createUniqueDirs(logDirName);
       if(lName == null)
       {
         // Reads m_logDir before it is overwritten with m_databaseBaseDir below, so this fallback
         // nests the database name under the previous logging folder.
         m_databaseBaseDir = m_logDir + FILE_SEPARATOR + p_dbName;
       }
       else
       {
         m_databaseBaseDir = lName;
       }
       //reset logging dir
       m_logDir = m_databaseBaseDir;
       // in case of OPS, we need to check if the cluster file system is shared across all nodes
       if (getCommonAttributes().isOPS())
       {
         // Remote folders are made only when this path is not shared by all nodes.
         if (!ClusterUtils.isShared(m_databaseBaseDir, getCommonAttributes().getOPSAttributes().getNodeNames()))
         {
           // we need to create logging folder on all the remote nodes
           String[] remoteNodeNames = getCommonAttributes().getOPSAttributes().getRemoteNodeNames();
           if (remoteNodeNames.length != 0)
           {
             Trace.out("create logging dir on remote nodes");
             // Old remote folders are deleted before new ones are made, so each node starts empty.
             OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
             // first we need to delete the old logging folders
             osUtilsOPS.deleteDirectory(remoteNodeNames, m_databaseBaseDir, true);
             // then we create a new logging folder again
             for (int i=0 ; i<remoteNodeNames.length; i++)
             {
               try{
                 osUtilsOPS.createDirectory(remoteNodeNames[i], m_databaseBaseDir);
               }
               catch(ClusterException e)
               {
                 // A failure on one node is only traced; the remaining nodes are still processed.
                 Trace.out(e.getMessage());
               }
             }
           }
         }
       }
       // Admin permissions are set only for a single-instance database on Windows.
       if (OsUtilsBase.isWindows() && !getCommonAttributes().isOPS())
       {
         osUtils.setAdminPermissions(m_databaseBaseDir);
       }
     }
     setLoggings();
   }

   /**
    * Order of steps: backup (only with a non-blank location), pre-migration, one step per
    * migrating component, EM repository, post-migration, custom scripts, ASM upgrade, EM
    * configuration and finally summary. Modes 1 and 2 are tested separately, so both sets can
    * appear.
    */
   public Step[] getSteps()  throws StepCreationException
   {
     getCommonAttributes();
   
     // Sized for the component steps plus five fixed steps; the Vector grows if more are added.
     Vector stepList = new Vector(m_needMigration.size()+5);
         
     //make a list of steps and than finally convert it into the array and return it
     if (isModeSet(1))
     { 
       // Backup, pre-migration and component steps are left out only for a rerun in silent mode.
       if (!isUpgradeRerun() || !isSilentMode())
       {        
         String bkupLocation = getDatabase().getBackupLocation();
         if (bkupLocation != null && !bkupLocation.trim().equals(""))
         {
           stepList.addElement(StepFactory.getStep(DBMAStepID.BACKUP));
         }
         stepList.addElement(StepFactory.getStep(DBMAStepID.PRE_MIG));
     
         // each component that needs migration is a step of its own
         for(int i=0; i< m_needMigration.size(); i++)
         {
            stepList.addElement(m_needMigration.elementAt(i));
         }
       }
   
       /* If EM configuration is selected and no EM repository is present yet, a step
        * for EM Repository creation is added before PostMigration. */
       Step noProgressStep = null;
       if(getCommonAttributes().isEMConfigSelected() && !getCommonAttributes().isEMRepAlreadyPresent())
       {
         stepList.addElement(StepFactory.getStep(DBMAStepID.EM_REPOSITORY));
         noProgressStep = StepFactory.getStep(DBMAStepID.EM_REPOSITORY);
       }
       
       stepList.addElement(StepFactory.getStep(DBMAStepID.POST_MIG)); 
       
       // Progress is turned off on the EM repository step when one was added, otherwise on the
       // post-migration step.
       if (noProgressStep == null)
         noProgressStep = StepFactory.getStep(DBMAStepID.POST_MIG);
       
       if (m_cmdArgs.m_scripts != null && m_cmdArgs.m_scripts.length > 0)
       {
         stepList.addElement(StepFactory.getStep(DBMAStepID.CUSTOM_SCRIPT));
       }
            
       noProgressStep.turnOffStepProgress();
     }
   
     if (isModeSet(2))
     {
       // The ASM upgrade step does all the work itself, so the SQL interface is marked as not
       // required.
       Trace.out("Add upgrade asm step in the list of steps");
       // this single step will do everything
       // we don't need to run any SQLs in this mode
       setIsSqlIntReq(false);
       stepList.addElement(StepFactory.getStep(DBMAStepID.UPGRADE_ASM));
     }
     
     /* An EM configuration step is added when EM configuration is selected or
      * EM was already configured. */
     if(isModeSet(1) 
         && (getCommonAttributes().isEMConfigSelected() || getCommonAttributes().isOldEMConfigured()))
     {
       stepList.addElement(StepFactory.getStep(DBMAStepID.EM_CONFIGURATION));
     }
           
     /* GenerateSummary step is always included. */
     stepList.addElement(StepFactory.getStep(DBMAStepID.GENERATE_SUMMARY));
     
     Step[] steps = new Step[stepList.size()];
     stepList.copyInto(steps);
     return steps;
   }
   
   public void resetStepSQLInterface() throws IOException
   {
     if (isModeSet(1))
     {
       getDatabase().resetStepSQLInterface();
     }
   }

   /**
    * Returns null unless mode 1 is set. The error handler is attached only to a non-null
    * interface.
    */
   public StepSQLInterface getStepSQLInterface() throws IOException
   {
     StepSQLInterface sqlIinterface = null;
     if(isModeSet(1))
     {
	   sqlIinterface = getDatabase().getStepSQLInterface();
     }
     if (sqlIinterface != null)
       sqlIinterface.setSQLErrorHandler(getStepErrorHandler());
     return sqlIinterface;
   }

   public void setExitStatus(int status)   {m_exitStatus = status;}
   public int getExitStatus()              {return m_exitStatus;} 
   
   public String getCurrentOracleVersion()        { return  m_currOracleVersion;}
   public boolean hasSpaceForBackup()
   {
     // check for space to perform backup on local node
     BackupDatabase bkup = new BackupDatabase(this);
     if ( !bkup.hasSpaceForBackup() )
     {
       bkup.insufficientSpaceErrMessage(getMessageHandler());
       return false;
     }
     
     // pre-migration backup space required in bytes
     long longValue = m_database.getBackupSpaceNeeded();
     // convert the longValue to MB
     longValue = longValue / 1024 /1024;
     // Reached only when local space suffices; m_database must be set. Bytes become whole MB by
     // integer division: 5,368,709,120 bytes gives 5120, and 1,572,864 bytes gives 1.
     setCumulativeSpaceRequired(longValue);
   
     return true;
   }

   /**
    * If a local listener is needed for the listeners to update, local_listener
    * is set to the value of the init parameter. Else, a local_listener entry
    * present in the init parameter file is marked as not handled.
    */
   public void setListenersToUpdate(String[] listeners)
   {
     // Runs first; the check below reads m_updateListeners.
     super.setListenersToUpdate(listeners);
   
     // Without a database there is no parameter to update or mark.
     if (m_database != null)
     {
       if (getNetworkUtil().needLocalListener(m_updateListeners))
       {
         DBParameter param = getInitParamAttributes().getDBParameter("local_listener");
         UpdateParameter updateParam = new UpdateParameter("local_listener", param.getStringValue(),
         	                                                1, 1);
         m_database.setUpdateParameter(updateParam);
       }
       else
       {
         InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
         // Marked as not handled only when the init file actually has a local_listener entry.
         if (initParamFile.getValue("local_listener") != null)
           // local_listener is specified in init<sid>.ora, but we can ignore it
           m_database.setNonhandledParameter("local_listener");
       }
        
     }

   }

   /**
    * MigParameters of manual migration required.
    */
   private MigParameter[] m_migParams;
   
   /**
    * Get MigParameter array of manual 
    * migration required.
    */
   public MigParameter[] getMigParams() {return m_migParams;}

   /**
    * Get Enumerated elements of Components which are
    * to be upgraded manually.
    */
   public Enumeration getManualUpgradableComps() {return m_manualMigration.elements();}
   
   /**
    * Get String of manual required for upgrade
    */
   public String getManualString(SubComponent comp)
   {
     // A component without its own manual text gets the default migration manual string.
     String manual = comp.getManual();
     if (manual == null)
     {
       manual = m_strBundle.getString("DEFAULT_MIGRATION_MANUAL_DOC");
     }
     return manual;
   }

   
   public boolean isAnyCompSkipped()
   {
     Trace.out("inside isAnyCompSkipped");
     // False for an empty list; the scan stops at the first skipped component.
     boolean bAnySkip = false;
     Component comp = null;
     for(int i=0;i<m_needMigration.size();i++)
     {
       comp = (Component)m_needMigration.elementAt(i);
       Trace.out("comp : " + (i+1) + " = " + comp.getName());
       if(comp.isStepSkipped())
       {
         bAnySkip = true;
         break;
       }
     }
   
     return bAnySkip;
   }
   
   /**
    * This method takes array of "name|status" entries and for each
    * matching migrating component sets its upgrade status to 0
    * if the status starts with NO or OPTION, else to 1.
    **/
    
   public void setCompStatusFail(String[] compIDs)
   {
     Component comp = null;
     // size will be less but then its the exactly valid size
     m_needMigration.trimToSize();
     String name = null;
     String status = null;
     // Each entry is split on "|" into name and status. If an entry has more tokens, the last pair
     // wins. For example, "JAVAVM|NO" sets upgrade status 0 and "JAVAVM|VALID" sets 1.
     for(int i=0; i< compIDs.length; i++)
     {
       StringTokenizer strTok = new StringTokenizer(compIDs[i],"|");
       while(strTok.hasMoreTokens())
       {
         name = strTok.nextToken().trim();
         status = strTok.nextToken().trim();
       }
          
       Trace.out("Set Upgrade Status as :="+status+"for comp:= "+name);
   	   
       // resetting to 0 if user doesn't intends to upgrade it.
       for(int j=0; j< m_needMigration.size(); j++)
       {
          comp = (Component)m_needMigration.elementAt(j);
          if( null != comp )
          {
            // Only the first component whose trimmed ID matches ignoring case is changed.
            // Components missing from compIDs keep their status, and entries with no matching
            // component are ignored.
            if( comp.getComponentID().trim().equalsIgnoreCase(name) )
            {
              Trace.out("Set Upgrade Status as :="+status+"for non VALID comp:= "+name);
              // The prefix test is case-sensitive, so "no" or "option" lead to status 1.
              if ( status.startsWith("OPTION") == true ||
                   status.startsWith("NO") == true
           	     )
              {
                comp.setUpgradeStatus(0);
              }
              else
              {
   		   	    comp.setUpgradeStatus(1);
              }
              break;
            }
          }
       }
     }

   }
   
   /**
    * This method gets the supported versions
    **/
   public String getSupportedVersions()
   {
     // Uses the first non-sub component of type 0; returns null if there is none.
     for(int i=0;i<m_nonSubComponents.length;i++)
     {
      if(m_nonSubComponents[i].getType() == 0 )
       return m_nonSubComponents[i].getSupportedVers().toVersionMsg();
     }
   
     return null;
   }
   
   /**
    * This method gets the supported versions msg for display
    **/
   public String getSupportedVersionsMsg()
   {
     String[] msgs = new String[1];
     // A null result is formatted as the text "null" by MessageFormat.
     msgs[0] = getSupportedVersions();
     return MessageFormat.format(m_msgBundle.getString("SUPPORTED_DB_VERSIONS"),
                                 msgs);
   }
   
   public void setLoggings()
   {
     Properties prop = System.getProperties();
   
     if (m_cmdArgs.m_SQLLogging)
     {
       // file for logging the executed SQLs
       prop.put("SQL_LOG_FILE", getLoggingFolder()+ FILE_SEPARATOR +"sqls.log");
     }
     else 
     {
       // Removed when SQL logging is off, so a path from an earlier call is not kept.
       prop.remove("SQL_LOG_FILE");
     }
   
     if (m_cmdArgs.m_traceLogging)
     {
       // Trace output goes to trace.log inside the current logging folder.
       String logFileName = getLoggingFolder() + FILE_SEPARATOR + "trace.log";
       /* enabling the trace logging to file */
       Trace.enableLogging(logFileName);
       // enable trace
       Trace.traceEnabled(true);
       Trace.enableDebugTracing();         
     }
     else
     {
       Trace.traceEnabled(false);
     }
     
     // need to putback the properties
     System.setProperties(prop);
   }
   
   /**
    * Returns HA Component Manager for this database. 
    * We need to intialize HACompManager for the existing database
    * @return the HA Component Manager
    */
   public HACompManager getHACompManager(){
     // Created on first use and reused for later calls.
     if(m_haCompManager==null)
       m_haCompManager = new HACompManager(this);
     return m_haCompManager;      
   }


   /**
    * Returns if the Database has RAC on Guard1 Configuration or not
    * @return boolean
    */
   public boolean isRACGuardOne()
   {
     getCommonAttributes().getDBName();
     // Reads the field directly, so getHACompManager() must have been called before this.
     if ( m_haCompManager.getDatabaseType() == 3)
       return true;
     else
       return false;
  }
}
