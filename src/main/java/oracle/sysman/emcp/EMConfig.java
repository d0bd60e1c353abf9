package oracle.sysman.emcp;

import java.io.File;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.CentralAgentUtil;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.DBControlUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.GeneralUtil;

/**
 * This class is the interface to the configuration operations of the Enterprise Manager.
 * The client should set the required configuration operation using the public methods
 * and needs to invoke the "perform" method to start the operation. A description of
 * each of the methods is provided in their respective JavaDocs. 
 */

public class EMConfig implements IEMCAConstants
{
    private static Logger m_logger = EMCALogManager.getLogger();

    private static String ls = System.getProperty("line.separator");

    /**
     * This method does the configuration operation as per the set of operation modes set  
     * by the methods described below. Once all the required params are set by the methods
     * described below the user needs to invoke this method to start the operation.
     * @see #setIsClusterConfig
     * @see #setIsCentralMode
     * @see #setSkipRepos
     * @see #setAutomaticBackup
     * @see #setIsInView
     * @see #setConsoleLogging
     * @see #setUpdateEMDEmail(boolean)
     * @throws EMConfigException
     */
    public void perform() throws EMConfigException
    {
        EMConfigException warnExcep = null;
        // The log file is added before anything else so the OPERATION_LOGGED_AT message and all
        // later steps go to the per-database log.
        addLogFile();
        String logFileMsg = ResourceBundleManager.getString("OPERATION_LOGGED_AT",
                new String[] { EMCALogManager.getLogFile() });
        m_logger.log(Level.INFO, logFileMsg);        
        // Sharing of the homes across nodes is recorded before the configuration steps run, so
        // those steps can look it up.
        addOracleHomeToCache();
        // When the client set no operation mode, this turns on database configuration before any
        // step reads the flags.
        setDefaultMode();

        EMCALogManager.logMetrics("perform START");        
        try
        {
            // The steps run in a fixed order: pre-configuration, repository, database console,
            // agent, post-configuration. Any exception from the first three ends the operation
            // before the later steps run.
            new EMDBPreConfig().invoke();
            new EMReposConfig().invoke();
            new EMDBCConfig().invoke();
            // Agent and post-configuration failures that are only warnings are collected so the
            // remaining steps still run. A non-warning failure is rethrown by
            // processEMConfigException and aborts the operation like the earlier steps do.
            try {
                new EMAgentConfig().invoke();
            } catch (EMConfigException emce) {
                warnExcep = processEMConfigException(warnExcep, emce);
            }
            
            try { 
                new EMDBPostConfig().invoke();
            } catch (EMConfigException emce) {
                warnExcep = processEMConfigException(warnExcep, emce);
            }
            
            // Merged warnings are raised only after both optional steps ran, so the caller gets a
            // single exception holding every warning message.
            if (warnExcep != null) {
                m_logger.log(Level.CONFIG, warnExcep.getWarningMessage());
                m_logger.log(Level.CONFIG, "Passing warning to the caller: ");
                throw warnExcep;
            }
            EMCALogManager.logMetrics("perform END");
        }
        catch (Exception ex)
        {
            // The warning thrown inside the try is caught by this same block, so it is rethrown
            // unchanged here instead of being wrapped as a fatal error with the log-file hint.
            if (ex.equals(warnExcep)) {
                throw warnExcep;
            }
            String errMsg = ex.getLocalizedMessage();
            errMsg += System.getProperty("line.separator")
                    + ResourceBundleManager.getString("REFER_LOG_FILE",
                            new String[] { EMCALogManager.getLogFile() });
            m_logger.log(Level.SEVERE, errMsg);
            m_logger.log(Level.CONFIG, "Stack Trace: ", ex); 
            // Every other failure, checked or not, reaches the caller as a new EMConfigException
            // whose message ends with a pointer to the log file. The original stack trace is kept
            // only in the CONFIG-level log.
            throw new EMConfigException(errMsg);
        } 
        finally 
        {

            // Remove the lock file
            EMCALogManager.removeLockFiles();

            // End SQL engine
            GeneralUtil.endSQLEngine();
        }

    }

    /**
     * This method is a utility method that merges the warnings to form one single
     * EMConfigException. The current warning message comes before the new one.
     * @param emceCur Current exception (can be null)
     * @param emceNew Exception to be added to emceCur
     * @return EMConfigException EMConfigException containing merged warning message 
     * @throws EMConfigException emceNew itself if it is not a warning
     */
    static EMConfigException processEMConfigException(EMConfigException emceCur, EMConfigException emceNew) 
    throws EMConfigException 
    {
        // A non-warning is thrown straight away, so the caller's loop stops at the first real
        // failure.
        if (!emceNew.isWarning()) 
            throw emceNew;

        // With no earlier warning the new exception is returned as it is. Otherwise the two
        // warning texts are joined with a blank line between them, for example "A" and "B" become
        // "A", an empty line, then "B".
        if (emceCur != null) {
            String msg = emceCur.getWarningMessage() + ls + ls + emceNew.getWarningMessage();
            emceNew = new EMConfigException(msg, true);
        }
        return emceNew;
    }
    
    /**
     * This method specifies that EMConfig will perform RAC configuration. 
     * @param isClusterConfig  Whether to perform a cluster configuration
     */
    public void setIsClusterConfig(boolean isClusterConfig)
    {
        ParamsManager.setFlag("-cluster", isClusterConfig);
    }
    
    /**
     * This method is used to add/update agent contact email for the target.
     * @param updateEMDEmail  Whether to configure for UpdateEMDEmail
     */
    public void setUpdateEMDEmail(boolean updateEMDEmail)
    {
        ParamsManager.setFlag("UPDATE_EMAIL", updateEMDEmail);
    }
    
    /**
     * This method specifies if Repository need not be created by EMConfig when
     * configuring a database.
     * @param skipRepos  Whether to skip with database repository creation
     */    
    public void setSkipRepos(boolean skipRepos)
    {
        // The stored flag is the inverse of the argument: skipping the repository means "create"
        // is false.
        ParamsManager.setFlag("create", !skipRepos);
    }

    /**
     * This method specifies whether the Enterprise Manager will be configured to manage
     * a database whose datafiles are stored on Auto Storage Manager (ASM).
     * @param usesASM  Whether database datafiles are stored in ASM
     */    
    public void setUsesASM(boolean usesASM)
    {
        // Currently ASM usage does not affect the DB configuration steps.
    }
    
    /**
     * This method specifies whether the Enterprise Manager Central Agent will be
     * configured for EM Central management.
     * @param isCentralMode  Whether Agent will be set for central mode
     */    
    public void setIsCentralMode(boolean isCentralMode)
    {
        ParamsManager.setFlag("centralAgent", isCentralMode);
    }
    
    /**
     * This method specifies whether the backup of any file done by EMConfig will be done automatically
     * or not.
     * @param automaticBackup  Whether backups will be done automatically or not
     */    
    public void setAutomaticBackup(boolean automaticBackup)
    {
        ParamsManager.setFlag("-backup", automaticBackup);
    }
    
    /**
     * This method specifies if a database needs to be deconfigured.
     * @param db  SID of database to be deconfigured. For RAC configuration 
     * pass any SID as name.
     */   
    public void setDeleteDB(String db) 
    {
        // The first argument is passed as null and only the SID or name is supplied.
        ParamsManager.setDeconfigureDB(null, db);
    }
    
    /**
     * Sets the instance parameters for a newly added cluster 
     * instance. The configuration operation after this method is invoked should
     * be for RAC. This method should be called only
     * after the instance is properly added using the cluster commands of the OS.
     * @param dbName Database unique name of the database where the instance is added
     * @param sid New instance name
     * @param nodeName Node on which this instance is added
     */ 
    public void setAddNode(String dbName, String sid, String nodeName)
    {
        ParamsManager.setAddDBInst(dbName, sid, nodeName);
    }

    /**
     * Sets the instance parameters for an instance being deleted from a cluster 
     * database instance. The configuration operation after this method is invoked should
     * be for RAC. This should be called before the instance is 
     * deleted using the cluster commands of the OS.
     * @param dbName Database unique name of the database the instance is deleted from
     * @param sid Name of the instance being deleted
     * @param nodeName Node on which this instance exists
     */
    public void setDeleteNode(String dbName, String sid, String nodeName)
    {
        ParamsManager.setDeleteDBInst(dbName, sid, nodeName);
    }    
    /**
     * This method is kept for backwards compatibility. Calling this method has
     * no use now.
     * @param checkConfig Ignored
     */
    public void setPerformConfigCheck(boolean checkConfig)
    {
       // do nothing now
    }

    /**
     * This method when set to 'true' will show the log messages on the
     * user console.
     * @param consoleLogging Whether to show log message on console
     */
    public void setConsoleLogging(boolean consoleLogging)
    {
        ParamsManager.setConsoleLogging(consoleLogging);
    }
    
    /**
     * This flag is internally used for view configuration.
     * DBA need not set this.
     */
    void setIsInView(boolean isInView)
    {
        ParamsManager.setFlag("-view", isInView);
    }

    /**
     * This method needs to be called if the same instance of this class is being
     * reused for further activity. This will remove all the parameters set for the
     * current configuration activity.
     */
    public void clearState()
    {
        m_logger.log(Level.CONFIG, "clearState() invoked");
        ParamsManager.clearParams();
    }

    /** 
     * This public method determines whether the specified database is Enterprise Manager
     * configured or not. This method will check the complete set of Enterprise Manager
     * configurations (including Database Console and Central Agent) that can be done on
     * a database.
     * OracleHome would be considered to be the one present in 'ParamsManager'.
     * 
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return true if there is an existing Enterprise Manager configuration present, else false.
     */
    public boolean isEMConfigured(String db)
    {
        return isEMConfigured(ParamsManager.getParam("ORACLE_HOME"), db);
    }

    /**
     * This method determines whether the specified database is Enterprise Manager
     * configured or not. This method will check the complete set of Enterprise Manager
     * configurations (including Database Console and Central Agent) that can be done on
     * a database.
     * @param oracleHome OracleHome containing the database.
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return true if there is an existing Enterprise Manager configuration present, else false.
     */    
    public boolean isEMConfigured(String oracleHome, String db)
    {
        m_logger.log(Level.CONFIG, "isEMConfigured for DB: "+db);

        // An empty or null name counts as not configured, and no lookup is made.
        if ((db == null) || (db.length() == 0))
        {
            return false;
        }
        return isDBConsoleConfigured(oracleHome, db) || isCentralAgentConfigured(oracleHome, db);
    }
    
    /**
     * This method provides a constant describing the type of Enterprise
     * Manager configuration present on this database.
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return 0 if none, 1 for Database Console or 2 for Central Agent
     */
    public int getEMConfigurationType( String db)
    {
        // The cluster flag is read from the shared parameters, so the result depends on what
        // setIsClusterConfig set earlier.
        boolean clusterConfig = ParamsManager.getFlag("-cluster");

        m_logger.log(Level.CONFIG, "getEMConfigurationType for DB: "+db);

        if ((db == null) || (db.length() == 0))
        {
            return 0;
        }
        
        // CONSOLE
        if (clusterConfig)
        {  // For a cluster, check the local instance of the database
            // As a side effect this stores db as DB_UNIQUE_NAME in the shared parameters before
            // the local SID is worked out. In a cluster, db is then replaced by that local
            // instance SID, and a missing local SID means type 0.
            ParamsManager.setParam("DB_UNIQUE_NAME", db);
            db = ParamsManager.getLocalSID(clusterConfig, ParamsManager.getParam("MODIFY_SID"));
            if ((db == null) || (db.length() == 0)) return 0;
           
        }
        // Database Console is checked first, so if both kinds are present the result is 1.
        if (isDBConsoleConfigured(db)) return 1;

        // CENTRAL AGENT
        if (isCentralAgentConfigured(db)) return 2;

        return 0;
    }    

    /** 
     * This method determines whether the Enterprise Manager Database Console is configured 
     * on the specified database or not. 
     * OracleHome would be considered to be the one present in 'ParamsManager'.
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return true if there is an existing Enterprise Manager Database Console configuration
     *  present, else false.
     */    
    public boolean isDBConsoleConfigured(String db) 
    {
        return isDBConsoleConfigured(ParamsManager.getParam("ORACLE_HOME"), db);
    }

    /**
     * This method determines whether the Enterprise Manager Database Console is configured 
     * on the specified database or not.
     * @param oracleHome OracleHome containing the database.
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return true if there is an existing Enterprise Manager Database Console configuration
     *  present, else false.
     */    
    public boolean isDBConsoleConfigured(String oracleHome, String db)
    {
        boolean clusterConfig = ParamsManager.getFlag("-cluster");
        String[] sids = null;
        String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster"));

        // For cluster scenario return true if one is configured otherwise return false
        if (clusterConfig)
        {
            // DB_UNIQUE_NAME is stored before the null check, so even a null or empty db
            // overwrites the shared parameter. getLocalSids then works from it.
            ParamsManager.setParam("DB_UNIQUE_NAME", db);
            if ((db == null) || (db.length() == 0))  return false;
        
            // Get the list of SIDS on this local node
            sids = ParamsManager.getLocalSids();
        }
        else
        {
            // Outside a cluster the given name is the only SID checked.
            sids = new String[] {db};
        } 
        return DBControlUtil.isAnyDBConsoleConfigured(sids, localHost, localNode, oracleHome);
    }
    
    /** 
     * This method determines whether the Enterprise Manager Central Agent is configured
     * 
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return true if the agent is configured to Central Agent.
     */    
    public boolean isCentralAgentConfigured(String db)
    {
        return isCentralAgentConfigured(ParamsManager.getParam("ORACLE_HOME"), db);
    }
    
    /**
     * This method determines whether the Enterprise Manager Central Agent is configured
     * @param oracleHome OracleHome containing the database.
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @return true if the agent is configured to Central Agent.
     */    
    public boolean isCentralAgentConfigured(String oracleHome, String db)
    {
        boolean clusterConfig = ParamsManager.getFlag("-cluster");
        String[] sids = null;
        String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster"));
        
        // For cluster scenario return true if one is configured otherwise return false
        if (clusterConfig)
        {
            // Same cluster handling as isDBConsoleConfigured: DB_UNIQUE_NAME is stored first, then
            // the SIDs on the local node are checked.
            ParamsManager.setParam("DB_UNIQUE_NAME", db);
            if ((db == null) || (db.length() == 0))  return false;
        
            // Get the list of SIDS on this local node
            sids = ParamsManager.getLocalSids();
        }
        else
        {
            sids = new String[] {db};
        } 
        return CentralAgentUtil.isAnyCentralAgentConfigured(sids, localHost, localNode, oracleHome);        
    }

    /**
     * This method determines whether the Enterprise Manager Central Agent is configured
     * with the specified agentHome.
     * @param oracleHome OracleHome containing the database.
     * @param db SID of the database, or its database unique name for a RAC configuration
     * @param agentHome AgentHome where agent is configured
     * @return true if the agent is configured to Central Agent.
     */    
    public boolean isCentralAgentConfigured(String oracleHome, String db, String agentHome)
    {
        boolean clusterConfig = ParamsManager.getFlag("-cluster");
        String[] sids = null;
        String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster"));
        
        // For cluster scenario return true if one is configured otherwise return false
        if (clusterConfig)
        {
            // Same cluster handling as the two-argument form. The agent check is also narrowed to
            // agentHome.
            ParamsManager.setParam("DB_UNIQUE_NAME", db);
            if ((db == null) || (db.length() == 0))  return false;
        
            // Get the list of SIDS on this local node
            sids = ParamsManager.getLocalSids();
        }
        else
        {
            sids = new String[] {db};
        } 
        return CentralAgentUtil.isAnyCentralAgentConfigured(sids, localHost, localNode, oracleHome, agentHome);              
    }   

    /** 
     * This method returns the message to be shown to the user after the successful
     * execution of EMConfig for giving the Enterprise Manager URL.
     * @return The URL message
     */
    public String getRepositoryURLMessage()
    {
        return EMDBPostConfig.getRepositoryURLMessage();
    }

    /**
     * This method provides the names of the 'oracle_database' type targets
     * found in the EM_HOME.
     * @return A list of 'oracle_database' type target names, or null if there are none
     * @throws Exception
     */
    public String[] getOracleDatabaseTargets() throws Exception
    {
        String oracleHome = ParamsManager.getParam("EM_HOME");
        TargetInstance[] targets = TargetInstaller.listTargets("oracle_database", oracleHome);
        // Null is returned for no targets, never an empty array, so callers must check for null.
        if ((targets == null) || (targets.length == 0))
        {
            String msg = "No 'oracle_database' type targets found. " +
            		" No other database instance is configured to be managed by EM";
            m_logger.log(Level.CONFIG, msg);
            return null;
        }
        String[] targetStrings = new String[targets.length];
        for (int i=0; i< targets.length; i++)
        {
            targetStrings[i] = targets[i].getName();
        }
        return targetStrings;
    }

    /**
     * This method gets the central agent home and server URL.
     * @return A Properties object containing the server URL and the agent home.
     */
    public static Properties getCentralAgentHomeAndURL()
    {
        return CentralAgentUtil.getCentralAgentHomeAndURL();
    }
    /**
     * Records whether ORACLE_HOME and SRC_OH are shared across the cluster nodes
     * for cluster configurations and instance additions or deletions.
     */
    void addOracleHomeToCache()
    {
        // This only applies to cluster, add-instance and delete-instance runs. With no node list
        // nothing is recorded, including for SRC_OH.
        if (ParamsManager.getFlag("-cluster") || ParamsManager.getFlag("-addInst") || ParamsManager.getFlag("-deleteInst") )
        {
          String oh = ParamsManager.getParam("ORACLE_HOME");  
          String[] nodeList = ParamsManager.getNodeList();
          if (nodeList == null || nodeList.length == 0) return; 
          if ( oh != null && oh.length() != 0)
          {
            ClusterUtil.isShared(oh, nodeList, true);
          }
            oh = ParamsManager.getParam("SRC_OH");
            if ( oh != null && oh.length() != 0)
            {
                ClusterUtil.isShared(oh, nodeList, true);
            }
          }           
    }
    
    /**
     * Adds a log file to the various loggers.
     */
    void addLogFile()
    {
        // Add the global log file
        String logFile = ParamsManager.getParam("LOG_FILE");
        if (logFile != null && logFile.length() != 0)
        {
            EMCALogManager.addLogFile(logFile);
        }
        // The per-database log is added even when no global LOG_FILE is set.
        addEMCALogFile();
    }
    /**
     * Adds an EMCA log file for the specific database.
     */
    void addEMCALogFile()
    {
        String dbUniqueName = null;
        String oracleHome = ParamsManager.getParam("ORACLE_HOME");
        
        // For restore, the Source Oracle Home is taken from the SRC_OH parameter
        // when it is set.
        if (ParamsManager.getFlag("-restore"))
        {
            String srcHome = ParamsManager.getParam("SRC_OH");
            if (srcHome != null && srcHome.length() > 0)
            {
                oracleHome = srcHome;
            }
        }
        if (!ParamsManager.getFlag("-addInst") && !ParamsManager.getFlag("-deleteInst"))
        {
            if (ParamsManager.getFlag("-config") || ParamsManager.getFlag("-deconfig") ) 
            {
                // Without the 'db' flag the database unique name may not be found,
                // so fall back to the SID
                if (!ParamsManager.getFlag("db")) 
                {
                    try {
                        String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"));
                        DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("ASM_USER_PWD"));
                        dbUniqueName = dbc.getDbUniqueName();
                        if (dbUniqueName != null && dbUniqueName.length() > 0)
                        {
                            String logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR
                                                     + File.separator + dbUniqueName ;
                            EMCALogManager.addEMCALogFile(logDir);
                        } else if (sid != null && sid.length() > 0)
                        {
                            String logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR
                                                     + File.separator + sid ;
                            EMCALogManager.addEMCALogFile(logDir);
                        }
                    } catch (Exception ex)
                    {
                        m_logger.log(Level.CONFIG, ex.getLocalizedMessage(), ex);
                    }
                    return;
                }
            }
            // This must come before the db check below, so that -repos and -reconfig runs look up
            // DB_UNIQUE_NAME.
            if (ParamsManager.getFlag("-repos") || ParamsManager.getFlag("-reconfig"))
            {
                //-reconfig and -repos options are always meant for ONLY DB configuration
                ParamsManager.setFlag("db", true);
            }
            dbUniqueName = ParamsManager.getParam("DB_UNIQUE_NAME");
            if ((ParamsManager.getFlag("db") || ParamsManager.getFlag("asm")) && (dbUniqueName == null || dbUniqueName.length() == 0)) 
            {
                // If DB_UNIQUE_NAME is not set, get the value from the database
                try {
                    DatabaseChecks dbc = new DatabaseChecks(oracleHome,
                            ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")),
                            ParamsManager.getParam("SYS_PWD"));
                    dbUniqueName = dbc.getDbUniqueName();
                } catch (Exception ex)
                {
                    m_logger.log(Level.CONFIG, ex.getLocalizedMessage(), ex);
                }
            }
            // With no unique name, a file directly in the home's log directory is used, but only
            // if no valid log directory has been set yet.
            if (dbUniqueName != null && dbUniqueName.length() != 0) 
            {
                String logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR
                                         + File.separator + dbUniqueName ;
                EMCALogManager.addEMCALogFile(logDir);
            } else
            {
                // check if global LOG_DIR is already set
                String curLogDir = EMCALogManager.getLogDir(); 
                if (curLogDir == null || curLogDir.length() == 0 || !(new File(curLogDir)).isDirectory())
                {
                    // Add a log file directly in the OH log directory
                    String logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR;
                    EMCALogManager.addEMCALogFile(logDir);
                }
            }
        }
        else
        {
            // For instance add or delete the path is home/log dir/unique name/instance. When db is
            // set, DB_UNIQUE_NAME is used as given and is not checked, so a null value becomes the
            // text "null" in the path.
            if (ParamsManager.getFlag("db"))
            {
                String logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR + File.separator
                                     + ParamsManager.getParam("DB_UNIQUE_NAME") + File.separator + ParamsManager.getParam("MODIFY_SID");
                EMCALogManager.addEMCALogFile(logDir);
            }
            else
            {
                try {
                    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), ParamsManager.getParam("MODIFY_SID"));
                    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("ASM_USER_PWD"));
                    String logDir;
                    dbUniqueName = dbc.getDbUniqueName();
                    if (dbUniqueName != null && dbUniqueName.length() > 0)
                    {
                        logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR + File.separator
                                    + dbUniqueName + File.separator + ParamsManager.getParam("MODIFY_SID");
                    }
                    else
                    {
                        // If the unique name cannot be read, the instance directory sits directly
                        // under the log directory.
                        logDir = oracleHome + File.separator + IEMCAConstants.LOG_DIR + File.separator
                                    + ParamsManager.getParam("MODIFY_SID");
                    }
                    EMCALogManager.addEMCALogFile(logDir);
                } catch (Exception ex)
                {
                    m_logger.log(Level.CONFIG, ex.getLocalizedMessage(), ex);
                }
            }
        }
        
    }

    /**
     * If no operation mode is set by the calling client this 
     * method sets the database configuration mode, with Database Console
     * unless central agent mode was requested.
     */
    private void setDefaultMode()
    {
        // Any explicit mode flag leaves the flags untouched. Only when none is set is the default
        // -config with db applied.
        if (!(ParamsManager.getFlag("-config") || ParamsManager.getFlag("-deconfig")
                || ParamsManager.getFlag("-repos") || ParamsManager.getFlag("-addInst")
                || ParamsManager.getFlag("-deleteInst") || ParamsManager.getFlag("-reconfig") 
                || ParamsManager.getFlag("-upgrade") || ParamsManager.getFlag("-restore")
                || ParamsManager.getFlag("-updateProps") || ParamsManager.getFlag("-updateTargets") || ParamsManager.getFlag("-startDBControl") 
                || ParamsManager.getFlag("-stopDBControl") || ParamsManager.getFlag("-displayConfig")))
        {
            ParamsManager.setFlag("-config", true);
            // dbcontrol is set only when central agent mode was not asked for, so the two are
            // never turned on together by this default.
            if (!ParamsManager.getFlag("centralAgent"))
            {
                // If centralAgent has not been set then set dbcontrol to true
                ParamsManager.setFlag("dbcontrol", true);
            }
            ParamsManager.setFlag("db", true);

        }
    }

    /**
     * The default mode is applied first, so the script reflects the same mode perform would use.
     */
    public String getEMCAScript()
    {
        setDefaultMode();
        return ParamsManager.getEMCAScript();
    }

    /**
     * This method updates the given Enterprise Manager properties file with the
     * given properties for the databases in the ORACLE_HOME and runs the operation.
     *  
     * @param oracleHome OracleHome of the database
     * @param fileName Properties file to be amended
     * @param props Properties to be amended.
     * @param isCluster Whether to do this activity for RAC or not
     * @throws EMConfigException
     */
    public void updateEMProps(String oracleHome, String fileName, Properties props, boolean isCluster) throws EMConfigException
    {
        ParamsManager.setUpdatePropsMode(oracleHome, fileName, null, props, isCluster);
        perform();        
    }

    /**
     * This method updates the given Enterprise Manager properties file with the
     * given properties for a single database instance and runs the operation.
     *  
     * @param oracleHome OracleHome of the database
     * @param fileName Properties file to be amended
     * @param sid SID to be used
     * @param props Properties to be amended.
     * @throws EMConfigException
     */
    public void updateStateDirEMProps(String oracleHome, String fileName, String sid, Properties props) throws EMConfigException
    {
        ParamsManager.setUpdatePropsMode(oracleHome, fileName, sid, props, false);
        perform();
    }
    
    /**
     * This method is the same as {@link #updateStateDirEMProps}, but
     * assumes this is for RAC
     * 
     * @param oracleHome OracleHome of the database
     * @param fileName Properties file to be amended
     * @param dbUniqueName DB_UNIQUE_NAME to be used
     * @param props Properties to be amended.
     * @throws EMConfigException
     */
    public void updateStateDirEMPropsCluster(String oracleHome, String fileName, String dbUniqueName, Properties props) throws EMConfigException
    {
        ParamsManager.setUpdatePropsMode(oracleHome, fileName, dbUniqueName, props, true);
        perform();        
    }
    
    /**
     * This method sets the mode of emca to update listener target (lsnr) name part once ASM home is migrated
     *  
     * @param lsnrNamePrefix Listener name prefix to be used for updating the target(s)
     * @param origHome Old home of ASM or listener
     * @param tnsHome Home of the tnsnames.ora to be used for the listener
     * @param tnsAdmin Tnsnames.ora folder
     * @param isCluster Whether it is a cluster install or not
     * @param nodeList List of nodes to update
     * @throws EMConfigException
     */
    public static void migrateListener(String lsnrNamePrefix, String origHome, String tnsHome, String tnsAdmin, boolean isCluster, String[] nodeList) throws EMConfigException
    {
        EMConfig config = new EMConfig();
        // The mode is stored in the static ParamsManager, not in the instance, so creating the
        // instance before or after setting the mode makes no difference.
        ParamsManager.setUpdateListenerTargetMode(lsnrNamePrefix, origHome, tnsHome, tnsAdmin, isCluster, nodeList);
        config.perform();
    }
    
    /**
     * This method sets the mode of emca to run with -stopDBControl option.
     * 
     * @param oracleHome OracleHome of the database
     * @param sid SID of the instance
     * @throws EMConfigException
     */    
    public static void stopDBControl(String oracleHome, String sid) throws EMConfigException
    {
        ParamsManager.setStopDBControlMode(oracleHome, sid, null, false);
        EMConfig config = new EMConfig();
        config.perform();
    }
    
    /**
     * This method sets the mode of emca to run with -stopDBControl option for a
     * RAC database.
     *
     * @param oracleHome OracleHome of the database
     * @param dbUniqueName DB unique name of the RAC database
     * @throws EMConfigException
     */
    public static void stopRACDBControl(String oracleHome, String dbUniqueName) throws EMConfigException
    {
        ParamsManager.setStopDBControlMode(oracleHome, null, dbUniqueName, true);
        EMConfig config = new EMConfig();
        config.perform();
    }
    
    /**
     * This method sets the mode of emca to run with -startDBControl option.
     * 
     * @param oracleHome OracleHome of the database
     * @param sid SID of the instance
     * @throws EMConfigException
     */  
    public static void startDBControl(String oracleHome, String sid) throws EMConfigException
    {
        ParamsManager.setStartDBControlMode(oracleHome, sid, null, false);
        EMConfig config = new EMConfig();
        config.perform();
    }
    
    /**
     * This method sets the mode of emca to run with -startDBControl option for a
     * RAC database.
     *
     * @param oracleHome OracleHome of the database
     * @param dbUniqueName DB unique name of the RAC database
     * @throws EMConfigException
     */
    public static void startRACDBControl(String oracleHome, String dbUniqueName) throws EMConfigException
    {
        ParamsManager.setStartDBControlMode(oracleHome, null, dbUniqueName, true);
        EMConfig config = new EMConfig();
        config.perform();
    }
    
    /**
     * This repeats the cleanup done in perform's finally block, for instances dropped without
     * completing a run.
     */
    protected void finalize() throws Throwable
    {
        m_logger.log(Level.CONFIG, "finalize() called for EMConfig");
        GeneralUtil.endSQLEngine();
                
        // Remove lock files if finalize is being called
        EMCALogManager.removeLockFiles();


    }

    /**
     * Prints the local host name for "-h", or the resolved name of the host given after it.
     * @param args Command line arguments
     */
    public static void main(String[] args)
    {
        for (int i=0; i<args.length; i++)
        {
            if ("-h".equals(args[i]))
            {
                // The value after "-h" is consumed here, so it is not read again as an option. A
                // trailing "-h" or an empty value prints the local host name.
                i++;
                if (i >= args.length)
                    System.out.println(ParamsManager.getLocalHost());
                else
                {
                    String host = args[i];
                    if (host != null && host.length() != 0)
                        System.out.println(ClusterUtil.getHostName(host));
                    else
                        System.out.println(ParamsManager.getLocalHost());
                }
            }
        }
    }
}
