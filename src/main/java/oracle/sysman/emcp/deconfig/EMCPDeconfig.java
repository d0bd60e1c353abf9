/*
 * Runs a two-phase deconfiguration that is driven by a Properties object. checkConfig inspects
 * each listed database, the ASM instance and the migrated listeners, picks a config mode and
 * checkpoint list for each, and writes them back into the same Properties under EMCP.* keys.
 * cleanConfig later reads those keys and hands each target to DBControlDeconfig,
 * CentralAgentDeconfig or UpdateTarget, so it only finds work when checkConfig has filled them in.
 * Both phases share static node, host, home and log-directory fields and two message lists
 * returned to the caller, and each backs up inventory files and restores them in a finally block.
 */
package oracle.sysman.emcp.deconfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.FatalException;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.ParamsManager;
import oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigResourceBundleManager;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.GeneralUtil;

/**
 * Holds only static state and static methods; every per-target method below reads and writes the
 * shared fields, so calls are not independent of one another.
 */
public class EMCPDeconfig implements EMCPDeconfigConstants
{
   /**
    * Refreshed from ClusterUtil by checkConfigForDB, checkConfigForASM and cleanConfigForDB, then
    * passed to the detection and cleanup helpers; the last call to assign it wins.
    */
   static String m_localNode;
   /**
    * Refreshed from ParamsManager alongside m_localNode and passed with it to the same helpers.
    */
   static String m_localHost;
   /**
    * Reassigned from the ORACLE_HOME property at the start of each per-target method, so every
    * method sees the home of the Properties it was given.
    */
   static String m_oraHome;
   /**
    * Taken from the LOGDIR property and joined with a fixed file name to build both log paths; if
    * LOGDIR is absent, string concatenation yields a path beginning with "null".
    */
   static String m_logDir;
   /**
    * When true, a missing old port is reported with a PROVIDE_PROPERTY message instead of
    * prompting the user.
    */
   static boolean m_isSilent;
   static boolean m_isWin = Platform.getCurPlatform() == Platform.WINDOWS;
   /**
    * Collects messages during cleanConfig and is returned as the same list object; nothing in this
    * class clears it, so entries stay for the life of the class.
    */
   static List cleanSummary = new ArrayList();
   /**
    * Counterpart of cleanSummary for checkConfig, filled by the three check methods and by
    * addCheckSummaryMessage.
    */
   static List checkSummary = new ArrayList();
 
   /**
    * Runs once at class load, so console logging is already off before either public entry point
    * runs.
    */
   static
   {
     ParamsManager.setConsoleLogging(false); // Disable console logging for CLI
   }
   /**
    * Constructor
   */
   EMCPDeconfig()
   {

   }

   /**
    * 
    * check configuration
    * @param oraProps input properties
    * @return List  The CLI messages
    * @throws FatalException in case of fatal errors
    */
   public static List checkConfig(Properties oraProps) throws FatalException {
      // Logged before enableCheckConfigLogging runs, so this start message comes before the switch
      // to the check log file.
      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_DECONFIG_START"));

      // setting up the check log file
      m_logDir = oraProps.getProperty("LOGDIR");
      // m_logDir must be assigned on the line above first, because getCheckConfigLogLoc reads it
      // to build the file path.
      enableCheckConfigLogging();

      // Dumped at CONFIG level before the checks; the matching dump after them shows which EMCP.*
      // keys the checks added.
      EMCPDeconfigUtil.logErr(Level.CONFIG, "Dump oraProps: " + oraProps);

      // Boolean.valueOf gives true only for "true" in any letter case; a missing or other value
      // gives false, so prompting is the default.
      m_isSilent = Boolean.valueOf(oraProps.getProperty("silent")).booleanValue();

      // The backup directory is the JVM temp directory plus a subdirectory named by the current
      // time in the yyyy_MM_dd_HH_mm_ss pattern; two runs in the same second get the same name.
      String origTempDir = System.getProperty("java.io.tmpdir");
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
      String timeStamp = dateFormat.format(new Date());
      String newTempDir = origTempDir + File.separator + timeStamp;

      // Saved so the finally block can restore it exactly; it is removed rather than set when it
      // was absent, because System.setProperty rejects a null value.
      String curOuiLoc = System.getProperty("oracle.installer.oui_loc");
      try
      {
         // The backup sits inside the try, so the restore in finally runs even if the backup or
         // any check throws.
         EMCPDeconfigUtil.backupInventoryFiles(origTempDir, newTempDir);
         // The order is database, then ASM, then listeners, and each step appends to checkSummary,
         // so the returned messages follow that order.
         checkConfigForDB(oraProps);
         checkConfigForASM(oraProps);
         checkConfigForLsnr(oraProps);
      }
      finally
      {
         // Takes the same two directories as the backup in reverse order, copying back from the
         // timestamped directory.
         EMCPDeconfigUtil.restoreInventoryFiles(newTempDir, origTempDir);
         if (curOuiLoc == null)
            System.getProperties().remove("oracle.installer.oui_loc");
         else
            System.setProperty("oracle.installer.oui_loc", curOuiLoc);
      }

      EMCPDeconfigUtil.logErr(Level.CONFIG, "Dump oraProps: " + oraProps);
      // disable logging
      disableCheckConfigLogging();
      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_DECONFIG_FINISH"));

      // Returns the shared static list itself, not a copy.
      return checkSummary;
   }

   /**
    * 
    * check configuration for DB
    * @param oraProps input properties
    * @throws FatalException in case of fatal errors
    */
   static void checkConfigForDB(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.logErr(Level.INFO, "Checking database configuration");

      // Each name in DB_UNIQUE_NAME_LIST is checked in turn; only the ones with detected
      // configuration reach EMCP.DB_UNIQUE_NAME_LIST.
      String [] dbNames = EMCPDeconfigUtil.convertStringToArray(oraProps.getProperty("DB_UNIQUE_NAME_LIST"));
      // The shared fields are refreshed here because the detection helpers below take them as
      // arguments.
      m_localNode = ClusterUtil.getLocalNode();
      m_localHost = ParamsManager.getLocalHost();
      m_oraHome = oraProps.getProperty("ORACLE_HOME");

      // Collects only databases where DBControl or a central agent was detected; joined, it
      // becomes the list that cleanConfigForDB iterates.
      List emcpDbNames = new ArrayList();
      Properties dbProps = new Properties();

      for (int dbCntr = 0; dbCntr < dbNames.length; dbCntr++)
      {
         String dbName = dbNames[dbCntr];

         EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_CHECK_DB", new String[] { dbName }));

         // The returned list holds the node array at index 0 and the SID array at index 1, read
         // positionally on the next two lines.
         List nodeSidList = EMCPDeconfigUtil.getNodeSidList(dbName, oraProps);
         String [] nodeList = (String [])nodeSidList.get(0);
         String [] sidList = (String [])nodeSidList.get(1);

         // Narrows detection to the SIDs on the local node, so instances on other nodes do not
         // affect the result.
         String [] localSids = EMCPDeconfigUtil.getSids(m_localNode, nodeList, sidList);
         // See if DBControl or Central Agent is configured for the sids on the local node
         boolean isDBC = DBControlDeconfig.isDBControlConfigured(dbName, m_oraHome, m_localNode, m_localHost, localSids);
         // Both flags are computed, but isDBC is tested first below, so a database with both kinds
         // of configuration is treated as DBControl.
         boolean isGC = CentralAgentDeconfig.isCentralAgentConfigured(dbName, m_oraHome, m_localNode, m_localHost, localSids);

         boolean isOldDBC = false;
         boolean isOldGC = false;

         // A non-empty DBUA.OLD_OH.<db> marks an upgrade; only then are the old-home checks run,
         // and the central agent check for the old home passes an extra true flag.
         String oldOraHome = oraProps.getProperty("DBUA.OLD_OH." + dbName);
         if (oldOraHome != null && oldOraHome.length() > 0)
         {
            // See if DBControl or Central Agent is configured for the sids on the local node
            isOldDBC = DBControlDeconfig.isDBControlConfigured(dbName, oldOraHome, m_localNode, m_localHost, localSids);
            isOldGC = CentralAgentDeconfig.isCentralAgentConfigured(dbName, oldOraHome, m_localNode, m_localHost, localSids, true);
         }

         EMCPDeconfigUtil.logErr(Level.CONFIG, "EMCP database: " + dbName + " oraHome: " + m_oraHome + " oldHome: " + oldOraHome + " is db control: " + isDBC + " isGC:" + isGC + " isOldDBC: " + isOldDBC + " isOldGC: " + isOldGC);

         // Both stay null when neither DBControl nor a central agent is found, so nothing is
         // written for that database and the log line shows null.
         String cfgMode = null;
         String chkPts = null;

         // if DBControl is configured
         if (isDBC) {
            // add DB to the list of databases
            emcpDbNames.add(dbName);


            // if oldOh passed, this is upgrade, get the DB port
            if (oldOraHome != null && oldOraHome.length() != 0)
            {
                // Port lookup order is EMCP.OLD_DB_PORT, then DBUA.OLD_LISTENER_PORT, then a
                // prompt unless silent. For example, if only DBUA.OLD_LISTENER_PORT.orcl=1521 is
                // set, 1521 is copied to EMCP.OLD_DB_PORT.orcl, the key cleanConfigForDB reads.
                String dbPort = null;

                // get DB port from emca
                dbPort = oraProps.getProperty("EMCP.OLD_DB_PORT." + dbName);
                // get DB port from dbua/netca
                if (dbPort == null)
                   dbPort = oraProps.getProperty("DBUA.OLD_LISTENER_PORT." + dbName);

                // Try prompting user for DB port if none found
                if (dbPort == null) {
                   // prompt user for original port
                   if (! m_isSilent) {
                       // ask user for db port
                       dbPort = EMCPDeconfigUtil.getInput(EMCPDeconfigResourceBundleManager.getString("ORIGINAL_LSNR_PORT", new String[] {dbName}), null, true);
                   }
                   else {
                       // error and ask user to pass the property value
                       EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("PROVIDE_PROPERTY", new String[] {"EMCP.OLD_DB_PORT." + dbName}));
                   }
                }

                // A missing port does not stop the check; the mode and checkpoints are still
                // stored and NO_DB_PORT is added to the summary.
                if (dbPort != null)
                {
                   // add port to property
                    oraProps.setProperty("EMCP.OLD_DB_PORT." + dbName, dbPort);
                }
                else  // give appropriate message in the summary
                  checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_DB_PORT", new String[] { dbName }));
                   
                // Picks UPGRADE_DBCONTROL when the old home also had DBControl, otherwise
                // UPGRADE_DBCONTROL_NEW, each with its own checkpoint list.
                if (isOldDBC)
                {
                   cfgMode = "UPGRADE_DBCONTROL";
                   chkPts = DBControlDeconfig.getUpgDBCChkPts(dbName, m_oraHome, oldOraHome, m_localNode, m_localHost, localSids);
                    oraProps.setProperty("EMCP.CONFIG_MODE." + dbName, cfgMode);
                    oraProps.setProperty("EMCP.CHECK_POINT." + dbName, chkPts);
                }
                else
                {
                   // dbc target not configured from old home
                   cfgMode = "UPGRADE_DBCONTROL_NEW";
                   chkPts = DBControlDeconfig.getUpgDBCNewChkPts(dbName, m_oraHome, oldOraHome, m_localNode, m_localHost, localSids);
                    oraProps.setProperty("EMCP.CONFIG_MODE." + dbName, cfgMode);
                    oraProps.setProperty("EMCP.CHECK_POINT." + dbName, chkPts);
                }
            }
            else
            {
               // No old home means a fresh configuration, so fresh-install checkpoints are
               // computed from the current home only.
               cfgMode = "CONFIG_DBCONTROL";
               chkPts = DBControlDeconfig.getFreshDBCChkPts(dbName, m_oraHome, m_localNode, m_localHost, localSids);
                    oraProps.setProperty("EMCP.CONFIG_MODE." + dbName, cfgMode);
                    oraProps.setProperty("EMCP.CHECK_POINT." + dbName, chkPts);
            }
         }
         else // check if Central Agent is configured
         if (isGC) {
            // add DB to the list of databases
            emcpDbNames.add(dbName);

            // if oldOh passed, this is upgrade, get the DB port
            if (oldOraHome != null && oldOraHome.length() != 0)
            {
                // Uses the same three-step port lookup as the DBControl branch and writes to the
                // same EMCP.OLD_DB_PORT key.
                String dbPort = null;

                // get DB port from emca
                dbPort = oraProps.getProperty("EMCP.OLD_DB_PORT." + dbName);
                // get DB port from dbua/netca
                if (dbPort == null)
                   dbPort = oraProps.getProperty("DBUA.OLD_LISTENER_PORT." + dbName);

                // Try prompting user for DB port if none found
                if (dbPort == null) {
                   // prompt user for original port
                   if (! m_isSilent) {
                       // ask user for db port
                       dbPort = EMCPDeconfigUtil.getInput(EMCPDeconfigResourceBundleManager.getString("ORIGINAL_LSNR_PORT", new String[] {dbName}), null, true);
                   }
                   else {
                       // error and ask user to pass the property value
                       EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("PROVIDE_PROPERTY", new String[] {"EMCP.OLD_DB_PORT." + dbName}));
                   }
                }

                if (dbPort != null)
                {
                   // add port to property
                    oraProps.setProperty("EMCP.OLD_DB_PORT." + dbName, dbPort);
                }
                else  // give appropriate message in the summary
                  checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_DB_PORT", new String[] { dbName }));
                   
                // The mode strings set in this branch must match exactly the ones cleanConfigForDB
                // tests to route to CentralAgentDeconfig.
                if (isOldGC)
                {
                   cfgMode = "UPGRADE_GCCONTROL";
                   chkPts = CentralAgentDeconfig.getUpgGCChkPts(dbName, m_oraHome, oldOraHome, m_localNode, m_localHost, localSids, oraProps);
                    oraProps.setProperty("EMCP.CONFIG_MODE." + dbName, cfgMode);
                    oraProps.setProperty("EMCP.CHECK_POINT." + dbName, chkPts);
                }
                else
                {
                   // gc target not configured from old home
                   cfgMode = "UPGRADE_FCCONTROL_NEW";
                   chkPts = CentralAgentDeconfig.getUpgGCNewChkPts(dbName, m_oraHome, oldOraHome, m_localNode, m_localHost, localSids, oraProps);
                    oraProps.setProperty("EMCP.CONFIG_MODE." + dbName, cfgMode);
                    oraProps.setProperty("EMCP.CHECK_POINT." + dbName, chkPts);
                }
            }
            else
            {
               // Fresh central agent configuration; the checkpoints come from the current home
               // together with oraProps.
               cfgMode = "CONFIG_GRIDCONTROL";
               chkPts = CentralAgentDeconfig.getFreshGCChkPts(dbName, m_oraHome, m_localNode, m_localHost, localSids, oraProps);
                oraProps.setProperty("EMCP.CONFIG_MODE." + dbName, cfgMode);
                oraProps.setProperty("EMCP.CHECK_POINT." + dbName, chkPts);
            }

         }
         // Logged for every database, including ones with no detected configuration, where both
         // values are null.
         EMCPDeconfigUtil.logErr(Level.INFO, "EMCP database: " + dbName + " config mode: " +cfgMode + " check points: " + chkPts);
      }


      // The list key is written only when at least one database qualified; otherwise
      // cleanConfigForDB reads null and returns early.
      if (emcpDbNames.size() > 0) {
         oraProps.setProperty ("EMCP.DB_UNIQUE_NAME_LIST", EMCPDeconfigUtil.convertListToString(emcpDbNames));
         checkSummary.add(EMCPDeconfigResourceBundleManager.getString("DB_TO_UPDATE", new String[] {EMCPDeconfigUtil.convertListToString(emcpDbNames)}));
      }
      else
         checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_DB_TO_UPDATE"));
   }

   /**
    * 
    * check configuration for ASM
    * @param oraProps input properties
    * @throws FatalException in case of fatal errors
    */
   static void checkConfigForASM(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.logErr(Level.INFO, "Checking ASM configuration");

      // Refreshed again here so this method does not depend on checkConfigForDB having run first.
      m_localNode = ClusterUtil.getLocalNode();
      m_localHost = ParamsManager.getLocalHost();
      m_oraHome = oraProps.getProperty("ORACLE_HOME");
      // Both the ASM name and its local SID are required; the SID is the only instance passed to
      // agent detection below.
      String asmName = oraProps.getProperty("ASM");
      String localAsmSid = oraProps.getProperty("ASM_LOCAL_SID");

      String oldAsmHome   = null;
      String cfgMode = null;
      String chkPts  = null;

      // check if asm is valid
      if (asmName == null || asmName.length() == 0 || localAsmSid == null || localAsmSid.length() == 0)
      {
          // Either value missing or empty ends the ASM check with NO_ASM_TO_UPDATE and no
          // EMCP.ASM_NAME written.
          EMCPDeconfigUtil.logErr(Level.INFO, "No ASM info passed");
          checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_ASM_TO_UPDATE"));
          return;
      }

      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_CHECK_ASM", new String[] { asmName }));

      // if we are doing upgrade, we need the old_asm_home and port# and store them in the prop
      oldAsmHome = oraProps.getProperty("DBUA.ASM_OLD_OH");
      EMCPDeconfigUtil.logErr(Level.CONFIG, "old ASM home: " + oldAsmHome);
      // A non-empty DBUA.ASM_OLD_OH marks an ASM upgrade; otherwise the fresh-install branch looks
      // for a registered agent.
      if (oldAsmHome != null && oldAsmHome.length() != 0)
      {
         // Same lookup order as for databases, keyed by the ASM name: EMCP.OLD_ASM_PORT, then
         // DBUA.OLD_LISTENER_PORT, then a prompt whose message does not name the instance.
         String asmPort = null;
         // ASM is created from old home
         // get ASM port from emca
         asmPort = oraProps.getProperty("EMCP.OLD_ASM_PORT." + asmName);
         // get ASM port from dbua/netca
         if (asmPort == null)
            asmPort = oraProps.getProperty("DBUA.OLD_LISTENER_PORT." + asmName);

         // Try prompting user for ASM port if none found
         if (asmPort == null) {
            // prompt user for original port
            if (! m_isSilent) {
                // ask user for asm port
                asmPort = EMCPDeconfigUtil.getInput(EMCPDeconfigResourceBundleManager.getString("ORIGINAL_ASM_LSNR_PORT"), null, true);
            }
            else {
                // error and ask user to pass the property value
                EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("PROVIDE_PROPERTY", new String[] {"EMCP.OLD_ASM_PORT." + asmName }));
            }
         }

         if (asmPort != null)
         {
            // add port to property
             oraProps.setProperty("EMCP.OLD_ASM_PORT." + asmName, asmPort);
         }
         else  // give appropriate message in the summary
           checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_ASM_PORT"));

         // EMCP.ASM_NAME holds a single name, and cleanConfigForASM reads it to locate every other
         // ASM key, so only one ASM instance is tracked.
         oraProps.setProperty("EMCP.ASM_NAME", asmName);
         // The upgrade case always uses the fixed UPGRADE_TARGETS checkpoint, unlike databases,
         // whose checkpoints come from helpers.
         cfgMode = "UPGRADE_ASM";
         chkPts = "UPGRADE_TARGETS";
         oraProps.setProperty("EMCP.CONFIG_MODE." + asmName, cfgMode);
         oraProps.setProperty("EMCP.CHECK_POINT." + asmName, chkPts);

         checkSummary.add(EMCPDeconfigResourceBundleManager.getString("ASM_TO_UPDATE", new String[] { asmName }));
      }
      else //for fresh install, if Agent is configured, deconfig is also supported
      {
         // new ASM, check if Agent is configured
         Map agtHomes = CentralAgentDeconfig.getRegisteredAgentHomes(asmName, m_oraHome, m_localNode, m_localHost, new String[] {localAsmSid});
         // A null or empty map means no agent home has this ASM registered, so there is nothing to
         // deconfigure.
         if (agtHomes == null || agtHomes.keySet().isEmpty())
         {
             EMCPDeconfigUtil.logErr(Level.INFO, "No EM Configuration detected for ASM: " + asmName);
             checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_ASM_TO_UPDATE"));
         }
         else
         {
             oraProps.setProperty("EMCP.ASM_NAME", asmName);
             // Recorded as CONFIG_GRIDCONTROL, which sends cleanConfigForASM to its unregister
             // branch using the agent home stored below.
             cfgMode = "CONFIG_GRIDCONTROL";
             chkPts = "GCCONTROL_AGENT_REGISTER";
             oraProps.setProperty("EMCP.CONFIG_MODE." + asmName, cfgMode);
             oraProps.setProperty("EMCP.CHECK_POINT." + asmName, chkPts);
             // Only the first key is kept; when several agent homes are registered, which one that
             // is depends on the map's iteration order.
             String agtHome = (String)agtHomes.keySet().iterator().next();
             oraProps.setProperty("EMCP.ORACLE_AGENT_HOME." + asmName, agtHome);
             checkSummary.add(EMCPDeconfigResourceBundleManager.getString("ASM_TO_UPDATE", new String[] { asmName }));
         }
      }

      EMCPDeconfigUtil.logErr(Level.INFO, "ASM: " + asmName + " config mode: " +cfgMode + " checkpoints: " + chkPts);
   }

   /**
    * 
    * check configuration for listener
    * @param oraProps input properties
    * @throws FatalException in case of fatal errors
    */
   static void checkConfigForLsnr(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.logErr(Level.INFO, "Checking listener configuration");

      // No detection is done for listeners; every prefix in NETCA_MIGRATE_LSNR_PREFIX_LIST gets a
      // migration mode.
      String lsnrLists = oraProps.getProperty("NETCA_MIGRATE_LSNR_PREFIX_LIST");
      String [] lsnrList = EMCPDeconfigUtil.convertStringToArray(lsnrLists);

      // check if any listener was migrated
      if (lsnrList == null || lsnrList.length == 0)
      {
          // A missing or empty prefix list ends the check with NO_LSNR_TO_MIGRATE and no
          // EMCP.LSNR_PREFIX_LIST key.
          EMCPDeconfigUtil.logErr(Level.INFO, "No listener migrated");
          checkSummary.add(EMCPDeconfigResourceBundleManager.getString("NO_LSNR_TO_MIGRATE"));
          return;
      }

      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_CHECK_LSNR", new String [] {lsnrLists}));

      String cfgMode = null;
      String chkPts  = null;

      // The raw string is copied unchanged; cleanConfigForLsnr splits it again with the same
      // converter.
      oraProps.setProperty("EMCP.LSNR_PREFIX_LIST", lsnrLists);
      for (int i = 0; i < lsnrList.length; i++)
      {
         String lsnr = lsnrList[i];
         // Every prefix receives the same fixed LISTENER_MIGRATION mode and UPGRADE_TARGETS
         // checkpoint.
         cfgMode = "LISTENER_MIGRATION";
         chkPts = "UPGRADE_TARGETS";

         oraProps.setProperty("EMCP.CONFIG_MODE." + lsnr, cfgMode);
         oraProps.setProperty("EMCP.CHECK_POINT." + lsnr, chkPts);

         EMCPDeconfigUtil.logErr(Level.INFO, "Listener: " + lsnr + " config mode: " +cfgMode + " checkpoints: " + chkPts);
         checkSummary.add(EMCPDeconfigResourceBundleManager.getString("LSNR_TO_MIGRATE", new String[] { lsnr }));
      }

   }

   /**
    * 
    * clean configuration for DB
    * @param oraProps input properties
    * @throws FatalException in case of fatal errors
    */
   static void cleanConfigForDB(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.logErr(Level.INFO, "Cleaning config for database");

      m_localNode = ClusterUtil.getLocalNode();
      m_localHost = ParamsManager.getLocalHost();
      m_oraHome = oraProps.getProperty("ORACLE_HOME");
      // Reads the filtered list written by checkConfigForDB, not the DB_UNIQUE_NAME_LIST input, so
      // undetected databases are never cleaned.
      String[] dbNames = EMCPDeconfigUtil.convertStringToArray(oraProps.getProperty("EMCP.DB_UNIQUE_NAME_LIST"));

      // Null when checkConfig found no database or never ran; the log line then prints null.
      if (dbNames == null) {
         EMCPDeconfigUtil.logErr(Level.INFO, "No cleanup required for database: " + dbNames);
         return;
      }
          
      for (int dbCntr = 0; dbCntr < dbNames.length; dbCntr++)
      {
         String dbName = dbNames[dbCntr];
         String cfgMode = oraProps.getProperty("EMCP.CONFIG_MODE." + dbName);
         String oldDbPort = oraProps.getProperty("EMCP.OLD_DB_PORT." + dbName); 
         
         String oldHome;
         String agtHome;
         // Null for fresh modes and passed through unchanged to the cleanup helpers.
         oldHome = oraProps.getProperty("DBUA.OLD_OH." + dbName);
         // Passed only to the CentralAgentDeconfig branch below.
         agtHome = oraProps.getProperty("EMCP.ORACLE_AGENT_HOME." + dbName);
         
         List nodeSidList = EMCPDeconfigUtil.getNodeSidList(dbName, oraProps);
         String [] nodeList = (String [])nodeSidList.get(0);
         String [] sidList = (String [])nodeSidList.get(1);
         // The checkpoints were stored as one string by checkConfigForDB and are split back into
         // an array here.
         String [] chkPts = EMCPDeconfigUtil.convertStringToArray(oraProps.getProperty("EMCP.CHECK_POINT." + dbName));

         // Any missing name, mode, node list, SID list or checkpoint list records UPDATE_DB_FAILED
         // and moves to the next database, so one bad entry does not stop the rest.
         if (dbName == null || dbName.length() == 0 || cfgMode == null || cfgMode.length() == 0 ||
             nodeList == null || nodeList.length == 0 || sidList == null || sidList.length == 0 ||
             chkPts == null || chkPts.length == 0)
         {
            EMCPDeconfigUtil.logErr(Level.INFO, "For db: " + dbName + " invalid params " + 
                              " oraHome: " + m_oraHome + " old home: " + oldHome + 
                              " checkpoints " + chkPts +
                              " nodes: " + GeneralUtil.convertArrayToString(nodeList) +
                              " sids: " + GeneralUtil.convertArrayToString(sidList));
            cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_DB_FAILED", new String[] { dbName }));
            continue;
         }

         EMCPDeconfigUtil.logErr(Level.CONFIG, "For db: " + dbName + " params " + 
                              " oraHome: " + m_oraHome + " old home: " + 
                              oldHome + 
                              " old db port: " + oldDbPort + 
                              " configMode: " + cfgMode + 
                              " checkpoints " + chkPts + 
                              " nodes: " + GeneralUtil.convertArrayToString(nodeList) +
                              " sids: " + GeneralUtil.convertArrayToString(sidList));

         // Routes by the mode stored during the check: three DBControl modes, three central agent
         // modes, and anything else counts as a failure.
         if (cfgMode.equals("CONFIG_DBCONTROL") ||
             cfgMode.equals("UPGRADE_DBCONTROL") ||
             cfgMode.equals("UPGRADE_DBCONTROL_NEW")) {
            // UPDATE_DB_SUCC is added only after this returns; a FatalException from it leaves
            // this loop and skips the ASM and listener cleanup.
            DBControlDeconfig.cleanConfigDB(dbName, m_oraHome, oldHome, oldDbPort, cfgMode, nodeList, sidList, chkPts);
            cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_DB_SUCC", new String[] { dbName }));
         }   
         else if (cfgMode.equals("CONFIG_GRIDCONTROL") ||
             cfgMode.equals("UPGRADE_GCCONTROL") ||
             cfgMode.equals("UPGRADE_FCCONTROL_NEW")) {
            CentralAgentDeconfig.cleanConfigDB(dbName, m_oraHome, oldHome, agtHome, oldDbPort, cfgMode, nodeList, sidList, chkPts);
            cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_DB_SUCC", new String[] { dbName }));
         }   
         else {
            EMCPDeconfigUtil.logErr(Level.INFO, "For db: " + dbName + " invalid config mode: " + cfgMode);
            cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_DB_FAILED", new String[] { dbName }));
         }

      }
   }

   /**
    * 
    * clean configuration for ASM
    * @param oraProps input properties
    * @throws FatalException in case of fatal errors
    */
   static void cleanConfigForASM(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("CLEAN_ASM"));

      // Unlike cleanConfigForDB, the local node and host fields are not refreshed here because
      // nothing below uses them.
      m_oraHome = oraProps.getProperty("ORACLE_HOME");
      String oldHome = oraProps.getProperty("DBUA.ASM_OLD_OH");
      // Every later ASM key is built from this name; if it is absent, concatenation builds keys
      // ending in "null", which find no config mode.
      String asmName = oraProps.getProperty("EMCP.ASM_NAME");
      String asmPort = oraProps.getProperty("EMCP.OLD_ASM_PORT." + asmName);
      String cfgMode = oraProps.getProperty("EMCP.CONFIG_MODE." + asmName);
      // Returns the same two-element shape as getNodeSidList: nodes at index 0, SIDs at index 1.
      List nodeSidList = EMCPDeconfigUtil.getASMNodeSidList(asmName, oraProps);
      String [] nodeList = (String [])nodeSidList.get(0);
      String [] sidList = (String [])nodeSidList.get(1);

      // Missing parameters end the method after logging and, unlike the other failure paths, add
      // no summary message.
      if (nodeList == null || sidList == null || 
          m_oraHome == null || cfgMode == null)
      {
         EMCPDeconfigUtil.logErr(Level.INFO, "For ASM: " + asmName + " invalid params " + 
                              " oraHome: " + m_oraHome + " newhome: " + 
                              oldHome + " cfgMode: " + cfgMode +
                              " nodes: " + GeneralUtil.convertArrayToString(nodeList) +
                              " sids: " + GeneralUtil.convertArrayToString(sidList));
         return;
      }

      EMCPDeconfigUtil.logErr(Level.CONFIG, "For ASM: " + asmName + " params " + 
                           " oraHome: " + m_oraHome + " old home: " + oldHome + 
                           " old ASM port: " + asmPort + 
                           " configMode: " + cfgMode + 
                           " nodes: " + GeneralUtil.convertArrayToString(nodeList) +
                           " sids: " + GeneralUtil.convertArrayToString(sidList));

           if (cfgMode.equals("UPGRADE_ASM")) {
              // An upgrade cannot be applied without the old home, so UPDATE_ASM_FAILED is
              // recorded instead.
              if (oldHome == null) {
                  EMCPDeconfigUtil.logErr(Level.CONFIG, "For ASM: " + asmName + " invalid params " + 
                                    " oldHome:" + oldHome);

                  cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_ASM_FAILED", new String[] { asmName }));
                  return; 
              }
              
              EMCPDeconfigUtil.logErr(Level.INFO, "Updating ASM Target");
              // Moves the ASM target using both homes and the old port, which may be null if
              // checkConfig found none.
              UpdateTarget.updateASMTarget(m_oraHome, oldHome, asmPort, nodeList, sidList);
              cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_ASM_SUCC", new String[] { asmName }));
           }
           else if (cfgMode.equals("CONFIG_GRIDCONTROL")) {
              // Reads the agent home that checkConfigForASM stored from the first registered home.
              String agtHome = oraProps.getProperty("EMCP.ORACLE_AGENT_HOME." + asmName);
              if (agtHome != null && agtHome.length() > 0)
              {
                 EMCPDeconfigUtil.logErr(Level.INFO, "Cleanup Grid Control config for ASM");
                 CentralAgentDeconfig.unregisterCentralAgent(agtHome, asmName, m_oraHome, nodeList, sidList);
                 cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_ASM_SUCC", new String[] { asmName }));
              } 
              else
              {
                 EMCPDeconfigUtil.logErr(Level.INFO, "ASM: " + asmName + " no Agent Home: " + agtHome + ", skipping cleanup");
                 cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_ASM_FAILED", new String[] { asmName }));
              }
           } 
           else {
               // Any mode other than UPGRADE_ASM or CONFIG_GRIDCONTROL is reported as a failure.
               EMCPDeconfigUtil.logErr(Level.INFO, "For ASM: " + asmName + " invalid configMode " + cfgMode);
               cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATE_ASM_FAILED", new String[] { asmName }));
           }

   }

   /**
    * 
    * clean configuration for listener
    * @param oraProps input properties
    * @throws FatalException in case of fatal errors
    */
   static void cleanConfigForLsnr(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("CLEAN_LSNR"));

      m_oraHome = oraProps.getProperty("ORACLE_HOME");

      // Re-splits the prefix string that checkConfigForLsnr copied into EMCP.LSNR_PREFIX_LIST.
      String[] lsnrList = EMCPDeconfigUtil.convertStringToArray(oraProps.getProperty("EMCP.LSNR_PREFIX_LIST"));

      // Null when the check recorded no listeners, so there is nothing to migrate.
      if (lsnrList == null)
      {
         EMCPDeconfigUtil.logErr(Level.INFO, "No listener migration to be performed");
         return;
      }

      for (int i = 0; i < lsnrList.length; i++)
      {
         String lsnrPrefix = lsnrList[i];
         // Both values are keyed by prefix; for example, prefix LISTENER reads
         // NETCA_NODELIST_LISTENER and NETCA_MIGRATE_TO_HOME_LISTENER.
         String[] nodes = EMCPDeconfigUtil.convertStringToArray(oraProps.getProperty("NETCA_NODELIST_" + lsnrPrefix));
         String newHome = oraProps.getProperty("NETCA_MIGRATE_TO_HOME_" + lsnrPrefix);

         // Either value missing records UPDATED_LSNR_TARGET_FAILED and continues with the next
         // prefix.
         if (nodes == null || newHome == null)
         {
            EMCPDeconfigUtil.logErr(Level.INFO, "For listener: " + lsnrPrefix + " invalid params " + 
                                 " home: " + newHome + " nodes: " + 
                                 GeneralUtil.convertArrayToString(nodes));
            cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATED_LSNR_TARGET_FAILED", new String[] { lsnrPrefix }));
            continue;
         }

         EMCPDeconfigUtil.logErr(Level.CONFIG, "Updating target listener: " + lsnrPrefix + " home: " + newHome + " nodes: " + 
                              GeneralUtil.convertArrayToString(nodes));
         // Moves the listener target from the current home to newHome on the listed nodes.
         UpdateTarget.updateLsnrTarget(m_oraHome, newHome, lsnrPrefix, nodes);
         cleanSummary.add(EMCPDeconfigResourceBundleManager.getString("UPDATED_LSNR_TARGET", new String[] { lsnrPrefix }));
      }
   }

   /**
    * 
    * clean configuration for DB, ASM and listeners
    * @param oraProps input properties
    * @return List  The CLI messages
    * @throws FatalException in case of fatal errors
    */
   public static List cleanConfig(Properties oraProps) throws FatalException {
      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_DECONFIG_START"));
      
      // setting up the clean log file
      m_logDir = oraProps.getProperty("LOGDIR");

      // Needs m_logDir to be set first, since getCleanConfigLogLoc builds the path from it.
      enableCleanConfigLogging();

      EMCPDeconfigUtil.logErr(Level.CONFIG, "Dump oraProps: " + oraProps);

      String origTempDir = System.getProperty("java.io.tmpdir");
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
      String timeStamp = dateFormat.format(new Date());
      String newTempDir = origTempDir + File.separator + timeStamp;

      // Saved for the same reason as in checkConfig: restore the exact previous value or remove it
      // if it was absent.
      String curOuiLoc = System.getProperty("oracle.installer.oui_loc");
      try
      {
         EMCPDeconfigUtil.backupInventoryFiles(origTempDir, newTempDir);
         // The order is database, ASM, then listeners; an exception in one skips the rest but
         // still triggers the restore in finally.
         cleanConfigForDB(oraProps);
         cleanConfigForASM(oraProps);
         cleanConfigForLsnr(oraProps);
      }
      finally
      {
         EMCPDeconfigUtil.restoreInventoryFiles(newTempDir, origTempDir);
         if (curOuiLoc == null)
            System.getProperties().remove("oracle.installer.oui_loc");
         else
            System.setProperty("oracle.installer.oui_loc", curOuiLoc);
      }

      EMCPDeconfigUtil.logErr(Level.CONFIG, "Dump oraProps: " + oraProps);

      EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("EMCA_DECONFIG_FINISH"));

      // disable logging
      disableCleanConfigLogging();

      // Returns the shared static list, which also holds any messages added through
      // addCleanSummaryMessage.
      return cleanSummary;
   }

   /**
    * Lets other code append to the clean summary; null and empty messages are dropped.
    */
   public static void addCleanSummaryMessage(String msg) {
      if (msg != null && msg.length() > 0)
         cleanSummary.add(msg);
   }

   /**
    * Same filtering as addCleanSummaryMessage, but appends to the check summary.
    */
   public static void addCheckSummaryMessage(String msg) {
      if (msg != null && msg.length() > 0)
         checkSummary.add(msg);
   }

   /**
    * Both check-phase helpers below use this path, so enabling and disabling refer to the same
    * file.
    */
   private static String getCheckConfigLogLoc() {
      return m_logDir + File.separator + "emcadc_check.log";
   }
   private static void enableCheckConfigLogging() {
      enableLogging(getCheckConfigLogLoc());
   }

   private static void disableCheckConfigLogging() {
       disableLogging(getCheckConfigLogLoc());
   }

   /**
    * A separate file name keeps clean-phase tracing apart from the check log.
    */
   private static String getCleanConfigLogLoc() {
      return m_logDir + File.separator + "emcadc_clean.log";
   }
   private static void enableCleanConfigLogging() {
      enableLogging(getCleanConfigLogLoc());
   }

   private static void disableCleanConfigLogging() {
       disableLogging(getCleanConfigLogLoc());
   }

   /**
    * Points Trace at the given file, then turns on tracing and debug tracing.
    */
   private static void enableLogging(String logFile) {
       Trace.enableLogging(logFile);
       Trace.traceEnabled(true);
       Trace.enableDebugTracing();
   }

   // Tracing is intentionally left enabled
   private static void disableLogging(String logFile) {
   }

}
