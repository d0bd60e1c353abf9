package oracle.sysman.emcp.deconfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigResourceBundleManager;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.TargetManager;
import oracle.sysman.emcp.util.CentralAgentUtil;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.PlatformInterface;

public class CentralAgentDeconfig
{
  /**
   * The platform code 912 is treated as Windows, which picks the Windows emctl and emtgtctl names.
   */
  static boolean s_isWin = Platform.getCurPlatform() == Platform.WINDOWS;
  
  /**
   * Gets the list of checkpoints that are relevant for the DB being unconfigured and
   * are supposed to be removed later.
   * @param dbName - name of the database.
   * @param oraHome - Oracle home of the database.
   * @param localNode - node on which the DB has been registered.
   * @param lhost - local host on which the GC control commands are being run.
   * @param sids - sid of the database.
   * @param oraProps - properties specified in the input.
   */
  public static String getFreshGCChkPts(String dbName,  String oraHome, 
                                        String localNode, String lhost, 
                                        String[] sids, Properties oraProps)
  {
    List chkPts = new ArrayList();
    String agtHome = null;
    
    Map agtMap = getRegisteredAgentHomes(dbName, oraHome, localNode, lhost, sids);
    if (agtMap != null && agtMap.size() > 0)
    {
      // Get the first entry.
      agtHome = (String)agtMap.keySet().iterator().next();
      // Stores the chosen home under EMCP.ORACLE_AGENT_HOME.<dbName> for later steps.
      oraProps.setProperty("EMCP.ORACLE_AGENT_HOME." + dbName, agtHome);
      EMCPDeconfigUtil.log(Level.INFO, 
                           EMCPDeconfigResourceBundleManager.getString("DB_MANAGED_BY_CA", 
                                                          new String[]{dbName, agtHome}));
      // Only the register step is recorded, so cleanup only unregisters the database from this
      // agent home.
      chkPts.add("GCCONTROL_AGENT_REGISTER");
    }
    else
    {
      EMCPDeconfigUtil.logErr(Level.INFO,
                              " db: " + dbName + " no central agent found");
    }

    
    return EMCPDeconfigUtil.convertListToString(chkPts);
  }

  /**
   * Gets the list of checkpoints that are relevant for the DB being unconfigured and
   * are supposed to be removed later.
   * @param dbName - name of the database.
   * @param oraHome - Oracle home of the database.
   * @param newHome - new Oracle home for the database.
   * @param localNode - node on which the DB has been registered.
   * @param lhost - local host on which the GC control commands are being run.
   * @param sids - sid of the database.
   * @param oraProps - properties specified in the input.
   */
  public static String getUpgGCChkPts(String dbName, String oraHome, String newHome,
                                      String localNode,  String lhost, 
                                      String[] sids, Properties oraProps)
  {
    // A missing "silent" property reads as false, so the user is prompted for input.
    boolean isSilent = Boolean.valueOf(oraProps.getProperty("silent")).booleanValue();
    List chkPts = new ArrayList();
    String agtHome = null;

    Map agtMap = getRegisteredAgentHomes(dbName, oraHome, localNode, lhost, sids);
    // Falls back to the new home's state directories when the old home has no central agent list.
    if ((agtMap == null) || (agtMap.size() == 0))
    {
      agtMap = CentralAgentDeconfig.getRegisteredAgentHomes(dbName, newHome, 
                                                            localNode, lhost, sids); 
    }
    
    if (agtMap != null && agtMap.size() > 0)
    {
      // Same arbitrary first-key choice as in getFreshGCChkPts, so with more than one agent home
      // the pick may differ from run to run.
      agtHome = (String)agtMap.keySet().iterator().next();
      chkPts.add("GCCONTROL_AGENT_REGISTER");
    }
    else
    {
      String chkStr = EMCPDeconfigResourceBundleManager.getString("SKIPPING_GC_REG"); 
      EMCPDeconfigUtil.log(Level.CONFIG,
          EMCPDeconfigResourceBundleManager.getString("SKIPPING_CHECKPOINT", new String[]{chkStr, dbName}));
    }

    // This runs even when no agent was found, so agtHome can be null in this message. It is logged
    // again below once a home is known.
    EMCPDeconfigUtil.log(Level.INFO, 
                         EMCPDeconfigResourceBundleManager.getString("DB_MANAGED_BY_CA", 
                                                        new String[]{dbName, agtHome}));
    // UPGRADE_TARGETS sits between register and unregister. Since cleanConfigDB walks the list in
    // reverse, unregister is undone first, then the targets, then the register.
    chkPts.add("UPGRADE_TARGETS");

    if (agtMap != null && agtMap.size() > 0)
    {
      chkPts.add("GCCONTROL_AGENT_UNREGISTER");
    }
    else
    {
      String chkStr = EMCPDeconfigResourceBundleManager.getString("SKIPPING_GC_UNREG");
      EMCPDeconfigUtil.log(Level.CONFIG, 
          EMCPDeconfigResourceBundleManager.getString("SKIPPING_CHECKPOINT", new String[]{chkStr, dbName}));
    }

    // If the agent home is unknown, ask for it or tell which property to provide.
    if (agtHome == null || agtHome.length() == 0)
    {
      if (!isSilent)
      {
        agtHome =  EMCPDeconfigUtil.getInput(EMCPDeconfigResourceBundleManager.getString("SPECIFY_CA_PATH", new String[]{dbName}), 
                                        null, true);
      }
      else
      {
        String msg = EMCPDeconfigResourceBundleManager.getString("PROVIDE_PROPERTY", 
                                                       new String[]{"EMCP.ORACLE_AGENT_HOME." + dbName});
        EMCPDeconfigUtil.log(Level.INFO, msg);
      }
    }

    if (agtHome != null && agtHome.length() > 0)
    {
      EMCPDeconfigUtil.log(Level.INFO, 
                           EMCPDeconfigResourceBundleManager.getString("DB_MANAGED_BY_CA", 
                                                          new String[]{dbName, agtHome}));
      oraProps.setProperty("EMCP.ORACLE_AGENT_HOME." + dbName, agtHome);
    }
    else
    {
      // Could not determine the agent home, warn the user
      EMCPDeconfig.addCheckSummaryMessage(EMCPDeconfigResourceBundleManager.getString("NO_CA_PATH", 
                                                                                                 new String[]{dbName}));
    }

    return EMCPDeconfigUtil.convertListToString(chkPts);
  }

  /**
   * Gets the list of checkpoints that are relevant for the DB being unconfigured and
   * are supposed to be removed later.
   * @param dbName - name of the database.
   * @param oraHome - Oracle home of the database.
   * @param newHome - new Oracle home for the database.
   * @param localNode - node on which the DB has been registered.
   * @param lhost - local host on which the GC control commands are being run.
   * @param sids - sid of the database.
   * @param oraProps - properties specified in the input.
   */
  public static String getUpgGCNewChkPts(String dbName, String oraHome, String newHome, 
                                         String localNode, String lhost, 
                                         String[] sids, Properties oraProps)
  {
    List chkPts = new ArrayList();
    String agtHome = null;

    Map agtMap = getRegisteredAgentHomes(dbName, oraHome, localNode, lhost, sids);
    if (agtMap != null && agtMap.size() > 0)
    {
      // Get the first entry.
      agtHome = (String)agtMap.keySet().iterator().next();
      oraProps.setProperty("EMCP.ORACLE_AGENT_HOME." + dbName, agtHome);
      chkPts.add("GCCONTROL_AGENT_REGISTER");
    }
    else
    {
      String chkStr = EMCPDeconfigResourceBundleManager.getString("SKIPPING_GC_REG"); 
      EMCPDeconfigUtil.log(Level.INFO,
          EMCPDeconfigResourceBundleManager.getString("SKIPPING_CHECKPOINT", new String[]{chkStr, dbName}));
    }
    // UPGRADE_TARGETS is always added. There is no unregister checkpoint in this mode, unlike
    // getUpgGCChkPts.
    chkPts.add("UPGRADE_TARGETS");

    return EMCPDeconfigUtil.convertListToString(chkPts);
  }
  
  public static boolean isCentralAgentConfigured(String dbName, String oraHome, String localNode, String lhost, 
                                                 String[] sids, boolean chkStateDirOnly)
  {
    // Falls back to looking at the state directory only when no agents list was found and the
    // caller asks for it.
    boolean isCentral = isCentralAgentConfigured(dbName, oraHome, localNode, lhost, sids);
    if ((isCentral == false) && chkStateDirOnly)
    {
      // An agent state directory without an OC4J directory is taken to mean
      // that the database was registered to a central agent.
      for(int cntr=0; cntr<sids.length; cntr++)
      {
        String stateDir =  FileUtil.getStateDir(oraHome, lhost, localNode, sids[cntr]);
        String oc4jDir = FileUtil.getOC4JDir(oraHome, lhost, localNode, sids[cntr]);
  
        // The OC4J directory is checked before the state directory, so a sid that has both counts
        // as not central.
        if ((new File(oc4jDir)).isDirectory())
        {
          // Dedicated DB server agent home, continue with the next sid.
          continue;
        }
        else if ((new File(stateDir)).isDirectory())
        {
          // State directory present, central agent case
          isCentral = true;
          break;
        }
      }
    }

    return isCentral;
  }
  
  /**
   * Checks if the central agent exists by checking the agent homes list for multi
   * home agents.
   * @param dbName   - name of the database.
   * @param localNode - node on which the check needs to be done.
   * @param lhost    - local host on which the check needs to be done.
   * @param sids     - list of sids.
   * @return         - true if the central agent is present.
   *                 - false in case of no central agent.
   */
  public static boolean isCentralAgentConfigured(String dbName, String oraHome, 
                                                String localNode,String lhost, String[] sids)
  {
    Map agtMap = getRegisteredAgentHomes(dbName, oraHome, localNode, lhost, sids);
    // This is true as soon as any non-comment line with two '|' was parsed from the first list
    // found.
    return ( agtMap != null && !(agtMap.keySet().isEmpty()) ? true : false);
  }
  
  /** 
   * Retrieves the agent homes as keys and the last field of each entry as values,
   * from the first central agents list found.
   * @param oraHome  - the oracle db home.
   * @param localNode - node on which the check needs to be done.
   * @param lhost   - local host on which the check needs to be done.
   * @param sids    - list of sid that form RAC database
   */
  public static Map getRegisteredAgentHomes(String dbName, String oraHome, String localNode,
                                            String lhost, String[] sids)
  {
    Map agentMap = new HashMap();

    for(int cntr=0; cntr<sids.length; cntr++)
    {
      String stateDir =  FileUtil.getStateDir(oraHome, lhost, localNode, sids[cntr]);
      
      // The value is everything after the second '|', so "/a/agent|FALSE|129" maps "/a/agent" to
      // "129". A line with fewer than two '|' adds nothing. A later line with the same home
      // replaces the earlier value.
      String centAgtLst = stateDir + File.separator + IEMCAConstants.CENTRALAGENTS_LST;
      if (!(new File(centAgtLst)).isFile())
      {
        EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                ResourceBundleManager.getString("FILE_NOT_EXIST", 
                                                                new String[]{centAgtLst}));
        continue;
      }

      BufferedReader br = null;
      try
      {
        br = new BufferedReader(new FileReader(centAgtLst));

        String line = null;
        while ((line = br.readLine()) != null)
        {
          String agentHome=null;
          String uid=null;
          // Skip the lines starting with #
          if (line.startsWith("#"))
            continue;

          line = line.trim();

          // parse the agent home and last update time. Sample line is:
          // /private/oracle/product/10.2.0/EMHomes1/agent10g|FALSE|12903821093
          int idx = line.indexOf("|");
          if (idx != -1)
          {
            agentHome = line.substring(0, idx);
           
            idx = line.indexOf("|", idx+1);
            if (idx != -1)
            {
              uid = line.substring(idx+1);
              agentMap.put(agentHome, uid);
              EMCPDeconfigUtil.logErr(Level.CONFIG, " agentHome entry: " + agentHome+":"+uid);
            }
          }
        }
      }
      catch (FileNotFoundException fnfe)
      {
        EMCPDeconfigUtil.logErr(Level.CONFIG, "Error searching for agent homes.", fnfe);
      }
      catch (IOException ioe)
      {
        EMCPDeconfigUtil.logErr(Level.CONFIG, "Error searching for agent homes.", ioe);
      }
      finally
      {
        // An error from close is ignored, and the map built so far is still returned.
        if (br != null)
        {
          try
            {
              br.close();
            }
          catch (IOException ioe)
            {
            }
        }
      }

      // Only the first existing list is read.
      return agentMap;
    }
    
    return agentMap;
  }

  public static boolean unregisterCentralAgent(String agentHome, String dbName, 
                                               String oraHome, String[] nodeList, String[] sidList) 
  {
    String emctl = oraHome + File.separator + IEMCAConstants.EMCTL_UNIX;
    if (s_isWin)
    {
      emctl = oraHome + File.separator + IEMCAConstants.EMCTL_WINDOWS;
    }
    
    // The check is for emctl in the database home, not in the agent home.
    if ((new File(emctl)).isFile())
    {
      EMCPDeconfigUtil.logErr(Level.CONFIG, "Calling emctl config agent removecentralagent");
      String[] status = CentralAgentUtil.unregisterFromCentralAgents(new String[]{agentHome}, 
                                                                   nodeList, sidList, oraHome);
      // unregisterFromCentralAgents returns the homes it unregistered from, null for none.
      if (status == null)
        return false;
      else
        return true;
    }
    else
    {
      EMCPDeconfigUtil.logErr(Level.CONFIG, "Calling emtgtctl from agent to remove targets");
      return deleteTargetsFromCentralAgent(agentHome, dbName, oraHome, nodeList, sidList);
    }
  }
  
  public static void main(String[] args)
  {
    // Prints "/private/oracle/product/10.2.0/EMHomes1/agent10g:12903821093" using the same two-'|'
    // parsing as getRegisteredAgentHomes.
    String line = "/private/oracle/product/10.2.0/EMHomes1/agent10g|FALSE|12903821093";
    String agentHome=null;
    String uid=null;
    
    // parse the agent home and last update time. Sample line is:
    // /private/oracle/product/10.2.0/EMHomes1/agent10g|FALSE|12903821093
    int idx = line.indexOf("|");
    if (idx != -1)
    {
      agentHome = line.substring(0, idx);
      
      idx = line.indexOf("|", idx+1);
      if (idx != -1)
      {
        uid = line.substring(idx+1);
        System.out.println(agentHome+":"+uid);
      }
    }
  }
  
  /**
   * Removes the database targets from the central agent.
   * The steps to remove targets here consist of 
   *   1) Get the list of targets from the targets xml
   *   2) Run emtgtctl with -delete option.
   * @param agentHome agent home to which the db was registered.
   * @param dbName database name.
   * @param oraHome database home.
   * @param nodeList array of node list.
   * @param sidList array of sids.
   */
  private static boolean deleteTargetsFromCentralAgent(String agentHome, String dbName, 
                                                       String oraHome, String[] nodeList, String[] sidList)
  {
    // Copy the targets xmls and call list targets on them.
    for(int i=0; i<nodeList.length; i++)
    {
      String node = nodeList[i];
      String sid = sidList[i];
      String host = ClusterUtil.getHostName(nodeList[i]);

      String emCfgDir = FileUtil.getStateDir(oraHome, host, node, sid);
      String tgtXml = emCfgDir + File.separator + IEMCAConstants.TARGETS_XML;
      
      if ((new File(tgtXml)).isFile())
      {
        // Brings the node's targets.xml to the same path here before it is listed. A node with no
        // local targets.xml is skipped, since the check runs on the local file.
        ClusterUtil.copyFileFromNode(node, tgtXml, tgtXml);

        TargetInstance[] tgts = null;
        try
        {
          tgts = TargetManager.listTargets(emCfgDir);
          if (tgts != null)
          {
            for(int tgtCntr=0; tgtCntr<tgts.length; tgtCntr++)
            {
              String name = tgts[tgtCntr].getName();
              String type = tgts[tgtCntr].getType();
              // Host and agent targets are kept. Only the database-related targets are removed.
              if (type.equals("host") || type.equals("oracle_emd"))
              {
                EMCPDeconfigUtil.logErr(Level.CONFIG, "Skip target " + name +":"+type);
                continue;
              }
              
              // Delete every other target from the central agent.
              EMCPDeconfigUtil.logErr(Level.CONFIG, "delete target " + name +":"+type);
              deleteTargetFromHome(agentHome, name, type, emCfgDir);
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }

    return true;
  }
  
  public static boolean deleteTargetFromHome(String agentHome, String tgtName, String tgtType, String emCfgDir)
  {
    // Get the name of the emtgtctl executable.
    String emtgtCtl = agentHome + File.separator + EMCPDeconfigConstants.EMTGTCTL_UNIX;
    if (s_isWin)
    {
      emtgtCtl = agentHome + File.separator + EMCPDeconfigConstants.EMTGTCTL_WIN;
    }
    
    // Command to be executed is: -delete <tgtName> <tgtType> <emCfgDir>
    List cmdList = new ArrayList();
    cmdList.add("-delete");
    cmdList.add(tgtName);
    cmdList.add(tgtType);
    cmdList.add(emCfgDir);
    
    List finalCmdList = new ArrayList();
    finalCmdList.add(emtgtCtl);
    // Each argument is URL-encoded with UTF-8, e.g. a name with a space becomes "a+b" and "/"
    // becomes "%2F". The executable path itself is left as is.
    for(int i=0; i<cmdList.size(); i++)
    {
      try
      {
        finalCmdList.add(URLEncoder.encode((String)cmdList.get(i), "UTF-8"));
      }
      catch (UnsupportedEncodingException uee)
      {
        // Any encoding failure aborts the whole command before it runs.
        return false;
      }
    }
    
    EMCPDeconfigUtil.logErr(Level.CONFIG, "delete target command line: " + finalCmdList);
    String[] cmdArray = new String[finalCmdList.size()];
    finalCmdList.toArray(cmdArray);
    return PlatformInterface.executeCommand(cmdArray);
  }
  
  public static void cleanConfigDB(String dbName, String oraHome, 
                                   String oldHome, String agtHome, String oldPort,
                                   String cfgMode, 
                                   String[] nodeList, String[] sidList,
                                   String[] chkPts)
  {
    EMCPDeconfigUtil.log(Level.INFO, 
        EMCPDeconfigResourceBundleManager.getString("CA_CLEAN_PHASE", new String[]{dbName}));
    
    // Loop through the checkpoints specified .. executing what is given.
    // Always process the checkpoints in reverse order to undo the operations.
    for (int i = chkPts.length-1; i >=0; i--)
    {
      boolean result = false;

      String chkPt = chkPts[i];
      EMCPDeconfigUtil.logErr(Level.CONFIG, "db: " + dbName + " cleaning checkpoint: " + chkPt);

      // Undoing the unregister step means registering again, with the old home. This runs only for
      // the two upgrade modes and only when oldHome is non-empty. Otherwise result stays false.
      if ("GCCONTROL_AGENT_UNREGISTER".equals(chkPt))
      {
        if (("UPGRADE_GCCONTROL".equals(cfgMode)) ||
            ("UPGRADE_FCCONTROL_NEW".equals(cfgMode)))
        {
          // Check if the oldOH is specified.
          if ((oldHome == null) || (oldHome.length() == 0))
          {
            EMCPDeconfigUtil.log(Level.CONFIG, 
                                 EMCPDeconfigResourceBundleManager.getString("INVALID_PARAM", 
                                                  new String[]{"DBUA.OLD_OH." + dbName, oldHome}));
          }
          else
          {
            // Register central agent.
            EMCPDeconfigUtil.logErr(Level.CONFIG, "Register db: " + dbName + " home: " + agtHome);
            result = CentralAgentUtil.registerWithCentralAgents(new String[]{agtHome}, nodeList, sidList, oldHome);
          }
        }
        else
        {
          EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                  EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[]{chkPt}));
        }     
      }
      else if ("UPGRADE_TARGETS".equals(chkPt))
      {
        if (("UPGRADE_GCCONTROL".equals(cfgMode)) ||
            ("UPGRADE_FCCONTROL_NEW".equals(cfgMode)))
        {
          // Check if the oldOH is specified.
          if ((oldHome == null) || (oldHome.length() == 0))
          {
            EMCPDeconfigUtil.log(Level.CONFIG, 
                                 EMCPDeconfigResourceBundleManager.getString("INVALID_PARAM", 
                                                                  new String[]{"DBUA.OLD_OH." + dbName, oldHome}));
          }
          else
          {
            // update target with the new home, new port and the old home.
            EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                    "update target: home: " + oraHome + 
                                    " dbName:" + dbName + " port: " + oldPort +
                                    " oldHome: " + oldHome);
            // Restores the target to the old home and old port. The null passed here is not the
            // new port.
            result = UpdateTarget.updateRACDBTarget(oraHome, dbName, null, oldPort, oldHome, nodeList, sidList);
          }
        }
        else
        {
          EMCPDeconfigUtil.logErr(Level.CONFIG,
                                EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[]{chkPt}));
        }
      }
      else if ("GCCONTROL_AGENT_REGISTER".equals(chkPt))
      {
        // Unregister central agent
        EMCPDeconfigUtil.logErr(Level.CONFIG, "Unregister db: " + dbName + " home: " + agtHome);
        // Undoing the register step means removing the database from agtHome. That call goes
        // through emctl when it exists in oraHome, and falls back to emtgtctl otherwise.
        result = unregisterCentralAgent(agtHome, dbName, oraHome, nodeList, sidList);
      }
      else
      {
        EMCPDeconfigUtil.logErr(Level.CONFIG, 
                                EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[]{chkPt}));
      }

      EMCPDeconfigUtil.logErr(Level.CONFIG, 
                              "db: " + dbName + " checkpoint: " + chkPt + " result: " + result);
    }
  }
}
