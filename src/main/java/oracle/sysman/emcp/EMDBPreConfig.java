/*
 * Prepares a configuration run before its main work. It validates the flags and parameters kept in
 * the static ParamsManager, checks the database, and then runs one preparation step chosen by the
 * operation flag. Most of these steps work out which cluster nodes and SIDs host DB Control or
 * agents, stop running OMS processes, and record ports, node/SID lists and mode flags back into
 * ParamsManager for later stages. invoke drives everything in a fixed order, and the check methods
 * set flags (CHECK_CONFIG, db, MULTIPLE_RAC_INSTANCES, -cluster, -deconfig) that invoke and the
 * perform methods read later. The class keeps no instance state; only the logger and the platform
 * flag are static fields.
 */
package oracle.sysman.emcp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.exception.DatabaseUnavailableException;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.exception.PortManagerException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.CentralAgentUtil;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.DBControlUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.PlatformInterface;
import oracle.sysman.emcp.util.PortManager;

public class EMDBPreConfig
{
  private static Logger m_logger  = EMCALogManager.getLogger();
  
  /**
   * Computed once when the class loads. On Windows, each stopOMS call in the add, delete,
   * deconfigure, configure and upgrade steps is followed by an extra
   * PlatformInterface.serviceCommand on the same node and SID lists.
   */
  private static boolean onWindows = Platform.getCurPlatform() == Platform.WINDOWS;

  public EMDBPreConfig()
  {
    this(null);
  }

  /**
   * The argument is ignored, so both constructors build the same stateless object.
   */
  public EMDBPreConfig(Object obj)
  {
  }


  public int getWeight()
  {
    return 0;
  }

  public void abort()
  {
  }

  public boolean invoke() throws Exception
  {
    // The four-argument version ignores all of its arguments, so passing nulls and zeros changes
    // nothing.
    return invoke(null, 0, 0, null);
  }

  public boolean invoke(String actionID, int stepIndex, int microIndex, String argv)
      throws Exception
  {
    EMCALogManager.logMetrics("EM DB Pre Config START");
    
    // Set before any validation, so the property is already in place for every step of the run,
    // whichever operation is chosen.
    System.setProperty("oracle.installer.oui_loc", ParamsManager.getParam("EM_HOME") +
                       File.separator + "oui");

    // validateFlags and checkParameters must come first. Parameter checking sets flags read just
    // below: CHECK_CONFIG is set by checkConfigParams and checkUpgradeParams, and db is forced on
    // by the reconfig, repos and display-config checks.
    validateFlags();
    checkParameters();

    // The database and repository checks run only when a parameter check asked for them, so
    // operations such as -deconfig or -updateProps never connect here.
    if (ParamsManager.getFlag("CHECK_CONFIG")) {
      checkRepositoryConfiguration();
      m_logger.log(Level.CONFIG, "Passed repository configuration check");
    }

    if (ParamsManager.getFlag("db")) {
      try {
        checkDBUniqueName();
        checkGlobalDbUniqueName();
      } catch (Exception e) {
        // For deconfigure, property update and stop, a failed unique-name lookup is only logged as
        // a warning and the run continues. For every other operation the exception leaves invoke
        // before any file is backed up or process stopped.
        if ((ParamsManager.getFlag("-deconfig")) ||
            (ParamsManager.getFlag("-updateProps")) ||
            (ParamsManager.getFlag("-stopDBControl"))) {
          m_logger.log(Level.WARNING, e.getLocalizedMessage());
        } else
          throw e;
      }
    }

    // Runs before any OMS is stopped or any perform step changes state. It acts only for -config,
    // -addInst and -upgrade.
    backupSharedFiles();

    // Checked outside the chain below. With both -stopDBControl and -startDBControl set, the stop
    // runs here and again through performStartDBControl, and the -startDBControl flag turns a
    // failed stop into a logged message instead of an exception.
    if (ParamsManager.getFlag("-stopDBControl")) {
      performStopDBControl();
    }

    // Only the first matching flag in this order runs. For example, if checkRestoreParams has set
    // -deconfig, performDeconfiguration runs and performRestore is never reached, because
    // -deconfig is tested earlier.
    if (ParamsManager.getFlag("-startDBControl")) {
      performStartDBControl();
    } else if (ParamsManager.getFlag("-addInst")) {
      performAddInstConfiguration();
    } else if (ParamsManager.getFlag("-deleteInst")) {
      performDeleteInstConfiguration();
    } else if (ParamsManager.getFlag("-deconfig")) {
      performDeconfiguration();
    } else if (ParamsManager.getFlag("-config")) {
      performConfiguration();
    } else if (ParamsManager.getFlag("-reconfig")) {
      performReconfiguration();
    } else if (ParamsManager.getFlag("-updateProps")) {
      performUpdateProps();
    } else if (ParamsManager.getFlag("-updateTargets")) {
      performUpdateTargets();
    } else if (ParamsManager.getFlag("-upgrade")) {
      performUpgrade();
    } else if (ParamsManager.getFlag("-restore")) {
      performRestore();
    } else if (ParamsManager.getFlag("-displayConfig")) {
      performDisplayConfig();
    }

    EMCALogManager.logMetrics("EM DB Pre Config END");

    return true;
  }

  /**
   * Records whether any DB Control exists for the local SIDs. When one does, it stops the OMS
   * either on every node/SID pair currently hosting DB Control (cluster) or on the local host and
   * SID.
   */
  void performStopDBControl() throws EMConfigException
  {
    String oh = ParamsManager.getParam("ORACLE_HOME");

    boolean isCluster = ParamsManager.getFlag("-cluster");
    String[] localSids = ParamsManager.getLocalSids();
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(isCluster);

    boolean resp = false;
    boolean dbControlMode = DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oh);

    ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", dbControlMode);

    if (dbControlMode) {
      if (isCluster) {
        // Must run before getDBCNodeList below, because it replaces the stored DB Control lists
        // with the pairs found configured under this home.
        assignCurrentDBCNodeSidList(oh);

        resp = DBControlUtil.stopOMS(ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(), oh);
      } else {
        resp = DBControlUtil.stopOMS(ParamsManager.getLocalHost(), ParamsManager.getLocalSID(false), oh);
      }

      // A failed stop is fatal unless the run is a start, where stopping is only a preliminary and
      // the message is logged at CONFIG.
      if (!resp)
      {
        String errmsg = ResourceBundleManager.getString("ERROR_STOP_OMS");
        if (ParamsManager.getFlag("-startDBControl"))
          m_logger.log(Level.CONFIG, errmsg);
        else
          throw new EMConfigException(errmsg);
      }
    }
  }

  /**
   * Starting only needs DB Control stopped first. Because -startDBControl is set,
   * performStopDBControl logs a failed stop instead of throwing.
   */
  void performStartDBControl() throws EMConfigException
  {
    performStopDBControl();
  }

  /**
   * Prepares adding instance MODIFY_SID on MODIFY_NODE. Central agent and DB Control state is
   * pointed at the local node. With DB Control, either target-only mode is chosen (when the node
   * already has another instance) or the new pair is appended to the DB Control list and given the
   * local DB Control SID's ports. In the second case the OMS of the new instance is stopped.
   */
  void performAddInstConfiguration()
      throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String modifyNode = ParamsManager.getParam("MODIFY_NODE");
    String modifySid = ParamsManager.getParam("MODIFY_SID");

    String localNode = ClusterUtil.getLocalNode();
    String localSid = ParamsManager.getLocalSID(true, modifySid);
    boolean isMultipleInst = false;

    // This call sets IS_CENTRAL_AGENT_CONFIGURED, IS_DBCONTROL_CONFIGURED, dbcontrol and
    // centralAgent, so it must precede the reads below. MULTIPLE_RAC_INSTANCES was already set by
    // checkAddDelInstParams during checkParameters.
    performAddDeleteInstanceChecks();

    boolean isCentral = ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED");
    boolean isDBC = ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED");
    isMultipleInst = ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES");

    if (isCentral)
    {
      ParamsManager.setParam("CONFIG_NODE", localNode);
      ParamsManager.setParam("CONFIG_SID", localSid);
      ParamsManager.checkParams(new String[] { "CONFIG_NODE", "CONFIG_SID" });
    }

    if (isDBC) {
      assignCurrentDBCNodeSidList(oracleHome);

      // Passes modifySid as the SID to ignore, so it finds a local SID other than the one being
      // added that already has DB Control configured, or null if there is none.
      String dbcSid = getDBCSid(oracleHome, localNode, modifySid);
      ParamsManager.setParam("CONFIG_NODE", localNode);
      ParamsManager.setParam("CONFIG_SID", dbcSid);

      // When the node already hosts another instance of this database, DB Control setup is dropped
      // for this run and only the target is added. Clearing isDBC also skips the OMS stop at the
      // end of the method.
      if (isMultipleInst)
      {
        ParamsManager.setFlag("dbcontrol", false);
        ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", false);
        isDBC = false;

        ParamsManager.setFlag("ADD_RAC_INST_TARGET_MODE", true);
      }
      else {
        ParamsManager.setParam("EM_NODE", localNode);
        ParamsManager.setParam("EM_SID", dbcSid);
        ParamsManager.checkParams(new String[] {"CONFIG_NODE", "CONFIG_SID" });

        String[] nodeList = ParamsManager.getDBCNodeList();
        String[] sidList = ParamsManager.getDBCSIDList();

        // The cast assumes convertArrayToList returns an ArrayList; any other List type would fail
        // here with ClassCastException.
        ArrayList tmpNodeList = (ArrayList)GeneralUtil.convertArrayToList(nodeList);
        List tmpSidList = GeneralUtil.convertArrayToList(sidList);
        // The pair is appended only when the SID is not yet listed, so a repeated run does not
        // duplicate it. Example: nodes [n1] and sids [orcl1] with MODIFY n2/orcl2 become [n1, n2]
        // and [orcl1, orcl2].
        if (tmpSidList.indexOf(modifySid) == -1)
        {
          tmpNodeList.add(modifyNode);
          tmpSidList.add(modifySid);

          nodeList = new String[tmpNodeList.size()];
          sidList = new String[tmpSidList.size()];
          tmpNodeList.toArray(nodeList);
          tmpSidList.toArray(sidList);

          ParamsManager.setDBCNodeList(nodeList, sidList);
        }

        // In -addInst mode getConfiguredPorts reads the ports of CONFIG_NODE/CONFIG_SID, set just
        // above, into AGENT_PORT_<sid> and similar parameters. assignPorts below needs these
        // values as its source.
        if (!getConfiguredPorts()) {
          String errMsg = ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_PORTS");
          throw new EMConfigException(errMsg);
        }

        // The new SID gets the local DB Control SID's ports. Any port already given for the new
        // SID is kept, because assignPortIfReqd only fills empty values.
        assignPorts(dbcSid, modifySid);
      }
    }
    else {
      ParamsManager.setParam("EM_NODE", localNode);
      ParamsManager.setParam("EM_SID", localSid);
    }

    // isDBC is still true here only on the single-instance path above, or when central agent alone
    // did not change it.
    if (isDBC) {
      DBControlUtil.stopOMS(new String[] { modifyNode }, new String[] { modifySid }, oracleHome);
      if (onWindows)
        PlatformInterface.serviceCommand(2, new String[] { modifyNode }, new String[] { modifySid }, oracleHome);
    }
  }

  /**
   * Prepares removing instance MODIFY_SID from MODIFY_NODE. If that instance has DB Control, its
   * OMS is stopped, a replacement DB Control SID on the same node may inherit its ports, and the
   * agents uploading to it are gathered and repointed to a new EM_NODE/EM_SID. Otherwise DB
   * Control flags are cleared and, when needed, target-only delete mode is chosen.
   */
  void performDeleteInstConfiguration()
      throws EMConfigException
  {
    performAddDeleteInstanceChecks();
    
    boolean isCentral = ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED");
    boolean isDBC = ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED");
    boolean isMultipleInst = ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES");

    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String modifyNode = ParamsManager.getParam("MODIFY_NODE");
    String modifyHost = ClusterUtil.getHostName(modifyNode);
    String modifySid = ParamsManager.getParam("MODIFY_SID");

    String localNode = ClusterUtil.getLocalNode();
    String localSid = ParamsManager.getLocalSID(true, modifySid);

    // Checks the instance being deleted rather than the local one, because only its own DB Control
    // decides the path taken below.
    boolean isNodeDBC = DBControlUtil.isDBConsoleConfigured(modifySid, modifyHost, modifyNode, oracleHome);

    if (isCentral)
    {
      ParamsManager.setParam("CONFIG_NODE", localNode);
      ParamsManager.setParam("CONFIG_SID", localSid);
      ParamsManager.checkParams(new String[] { "CONFIG_NODE", "CONFIG_SID" });
    }

    if (isNodeDBC) {
      DBControlUtil.stopOMS(new String[] { modifyNode }, new String[] { modifySid }, oracleHome);
      if (onWindows)
        PlatformInterface.serviceCommand(2, new String[] { modifyNode }, new String[] { modifySid }, oracleHome);
      ArrayList agtNodeList = new ArrayList();
      ArrayList agtSidList = new ArrayList();
      // isDBCUpOnNode only reads configuration files, comparing the repository URL with the HTTP
      // host and port. It is therefore not affected by the stop just performed.
      boolean isDbcUpOnNode = isDBCUpOnNode(oracleHome, modifyNode, modifySid);
      String dbcSid = null;
      String dbcNode = null;

      String sid = getDBCSid(oracleHome, modifyNode, modifySid);

      // The search ignored modifySid, so an empty result means the deleted instance holds the
      // node's only DB Control configuration.
      boolean isOnlyDBCInst = (sid == null) || (sid.length() == 0);

      assignCurrentDBCNodeSidList(oracleHome);

      if ((isMultipleInst) && (isOnlyDBCInst))
      {
        dbcNode = modifyNode;
        // Takes the first other SID on the same node as the replacement. Index 0 requires at least
        // one such SID; an empty array would throw ArrayIndexOutOfBoundsException.
        dbcSid = ParamsManager.getSids(dbcNode, modifySid)[0];

        ParamsManager.setFlag("-deleteInstMode", true);
        ParamsManager.setParam("DEL_ADD_INST_NODE", modifyNode);
        ParamsManager.setParam("DEL_ADD_INST_SID", dbcSid);

        ParamsManager.setParam("EM_NODE", modifyNode);
        ParamsManager.setParam("EM_SID", modifySid);

        ParamsManager.setParam("CONFIG_NODE", modifyNode);
        ParamsManager.setParam("CONFIG_SID", modifySid);
        ParamsManager.checkParams(new String[] {"CONFIG_NODE", "CONFIG_SID", "DEL_ADD_INST_NODE", "DEL_ADD_INST_SID" });

        // With -deleteInstMode set, getConfiguredPorts reads the ports of CONFIG_NODE/CONFIG_SID,
        // which are the deleted instance, so assignPorts can hand them to the replacement SID.
        if (!getConfiguredPorts()) {
          String errMsg = ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_PORTS");
          throw new EMConfigException(errMsg);
        }

        assignPorts(modifySid, dbcSid);
      }

      if (isDbcUpOnNode)
      {
        // Collects every cluster pair whose emd properties have the same REPOSITORY_URL as the
        // deleted SID, which includes the deleted SID itself. It is then removed from both
        // parallel lists at the same index so the lists stay aligned.
        getAgentSidsForNode(modifyNode, modifySid, agtSidList, agtNodeList);
        int idx = agtSidList.indexOf(modifySid);
        if (idx != -1) {
          agtSidList.remove(idx);
          agtNodeList.remove(idx);
        }

        // The replacement SID joins the agent list if it is not already there and becomes the new
        // EM target.
        if ((isMultipleInst) && (isOnlyDBCInst)) {
          if (agtSidList.indexOf(dbcSid) == -1) {
            agtNodeList.add(modifyNode);
            agtSidList.add(dbcSid);
          }
          ParamsManager.setParam("EM_NODE", dbcNode);
          ParamsManager.setParam("EM_SID", dbcSid);
        } else {
          // The boolean result is ignored here, unlike the fatal check above; missing ports only
          // leave the per-SID port parameters unfilled.
          getConfiguredPorts();

          // Looks for any other cluster SID whose DB Control is up, skipping the deleted one. If
          // none is found, the local node's configured DB Control SID is used instead.
          dbcSid = getConfiguredDBCSid(modifySid);

          dbcNode = null;
          if ((dbcSid == null) || (dbcSid.length() == 0)) {
            dbcNode = localNode;

            dbcSid = getDBCSid(oracleHome, localNode, modifySid);
          } else {
            dbcNode = ParamsManager.getNode(dbcSid);
          }

          ParamsManager.setParam("EM_NODE", dbcNode);
          ParamsManager.setParam("EM_SID", dbcSid);

          ParamsManager.setParam("CONFIG_NODE", dbcNode);
          ParamsManager.setParam("CONFIG_SID", dbcSid);
          ParamsManager.checkParams(new String[] {"EM_NODE", "EM_SID", "CONFIG_NODE", "CONFIG_SID" });
        }

        String[] nodeList = new String[agtSidList.size()];
        String[] sidList = new String[agtSidList.size()];
        agtNodeList.toArray(nodeList);
        agtSidList.toArray(sidList);

        ParamsManager.setAgentNodeList(nodeList, sidList);

        // Every agent that will be repointed to the new DB Control is stopped now.
        DBControlUtil.stopOMS(nodeList, sidList, oracleHome);
      }
    } else {
      // The deleted instance has no DB Control, so later stages must not touch DB Control for it.
      ParamsManager.setFlag("dbcontrol", false);
      ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", false);

      // When DB Control exists elsewhere and the node hosts several instances, CONFIG points at
      // another configured SID on that node, and only the target is removed.
      if ((isDBC) && (isMultipleInst))
      {
        assignCurrentDBCNodeSidList(oracleHome);

        String sid = getDBCSid(oracleHome, modifyNode, modifySid);
        ParamsManager.setParam("CONFIG_NODE", modifyNode);
        ParamsManager.setParam("CONFIG_SID", sid);

        ParamsManager.setFlag("DEL_RAC_INST_TARGET_MODE", true);
      }
    }
  }

  /**
   * Detects existing central agent and DB Control setups and stores the result. It warns and
   * returns when neither exists. Otherwise it stops the OMS only when DB Control removal was
   * requested and DB Control is configured.
   */
  void performDeconfiguration()
      throws EMConfigException
  {
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String localSid = ParamsManager.getLocalSID(clusterConfig);
    String[] localSids = ParamsManager.getLocalSids();
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster"));
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");

    boolean centralMode = CentralAgentUtil.isAnyCentralAgentConfigured(localSids, localHost, localNode, oracleHome);
    boolean dbControlMode = DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome);

    ParamsManager.setFlag("IS_CENTRAL_AGENT_CONFIGURED", centralMode);
    ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", dbControlMode);

    // The DB Control lists are refreshed even when none was detected, if the dbcontrol flag asks
    // for it; assignCurrentDBCNodeSidList itself does nothing outside cluster mode.
    if ((ParamsManager.getFlag("dbcontrol")) || (dbControlMode)) {
      assignCurrentDBCNodeSidList(ParamsManager.getParam("ORACLE_HOME"));
    }

    if ((!centralMode) && (!dbControlMode)) {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_EM_NOT_CONFIGURED"));
      return;
    }

    // Only logged at SEVERE; the run is not stopped here.
    if ((centralMode) && (onWindows) && (ParamsManager.getFlag("-cluster")))
    {
      String errmsg = ResourceBundleManager.getString("CENTRAL_RAC_WINDOWS_NOT_SUPPORTED");
      m_logger.log(Level.SEVERE, errmsg);
    }

    if ((ParamsManager.getFlag("dbcontrol")) && (ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED"))) {
      if (ParamsManager.getFlag("-cluster")) {
        DBControlUtil.stopOMS(ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(), oracleHome);

        if (onWindows)
          PlatformInterface.serviceCommand(2, ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(), oracleHome);
      } else {
        DBControlUtil.stopOMS(localHost, localSid, oracleHome);

        if (onWindows)
          PlatformInterface.serviceCommand(2, localHost, localSid, oracleHome);
      }
    }
  }

  /**
   * Prepares a configure run. It records whether a central agent reconfiguration, an existing
   * agent and an existing DB Control are present, builds the DB Control node/SID list and ports
   * for database targets, and stops the OMS of an existing DB Control that is about to be
   * reconfigured.
   */
  void performConfiguration() throws EMConfigException
  {
    // Must run first, because checkPorts and the stop condition below read
    // IS_CENTRAL_AGENT_RECONFIG.
    checkIsCentralModeReconfig();

    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String[] localSids = ParamsManager.getLocalSids();
    String localSid = ParamsManager.getLocalSID(clusterConfig);
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(clusterConfig);
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");

    boolean centralMode = CentralAgentUtil.isAnyCentralAgentConfigured(localSids, localHost, localNode, oracleHome);
    boolean dbControlMode = DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome);
    
    ParamsManager.setFlag("IS_CENTRAL_AGENT_CONFIGURED", centralMode);
    ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", dbControlMode);

    // assignDBCNodeSidList reads IS_DBCONTROL_CONFIGURED set just above, and checkPorts uses the
    // resulting list when choosing ports.
    if (ParamsManager.getFlag("db")) {
      assignDBCNodeSidList();
      checkPorts();
    }

    if ((ParamsManager.getFlag("-cluster")) && (ParamsManager.getFlag("centralAgent")) && (onWindows))
    {
      String errmsg = ResourceBundleManager.getString("CENTRAL_RAC_WINDOWS_NOT_SUPPORTED");
      m_logger.log(Level.SEVERE, errmsg);
    }

    // Without a local SID nothing is stopped and only a CONFIG message is logged.
    if ((localSid != null) && (localSid.length() != 0)) {
      if ((ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")) &&
        ((ParamsManager.getFlag("dbcontrol")) || (ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG"))))
      {
        // The security state of the existing DB Control is recorded before it is stopped, except
        // when the create flag is set.
        if (!ParamsManager.getFlag("create")) {
          boolean isDbcSecure = isDBControlSecure(oracleHome);
          ParamsManager.setFlag("IS_DBCONSOLE_SECURED", isDbcSecure);
        }
        // In a cluster the OMS is stopped on every node/SID pair, not just the DB Control list
        // built above.
        if (ParamsManager.getFlag("-cluster")) {
          DBControlUtil.stopOMS(ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);

          if (onWindows)
            PlatformInterface.serviceCommand(2, ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);
        } else {
          DBControlUtil.stopOMS(localHost, localSid, oracleHome);

          if (onWindows)
            PlatformInterface.serviceCommand(2, localHost, localSid, oracleHome);
        }
      }
    }
    else m_logger.log(Level.CONFIG, "Couldn't find SID for local node"); 
  }

  /**
   * Guards instance add and delete runs. The target node may equal the local node only when it
   * holds several instances. The method detects existing setups, overrides the dbcontrol and
   * centralAgent flags with what was detected, and throws when neither is configured.
   */
  void performAddDeleteInstanceChecks() throws EMConfigException
  {
    String localNode = ClusterUtil.getLocalNode();
    if ((localNode != null) && (localNode.equalsIgnoreCase(ParamsManager.getParam("MODIFY_NODE"))) && 
      (!ParamsManager.getFlag("MULTIPLE_RAC_INSTANCES")))
    {
      // The caller is reached only through -addInst or -deleteInst, so one of the messages below
      // replaces this empty text. If both flags are set, the delete message wins.
      String errmsg = "";

      if (ParamsManager.getFlag("-addInst"))
        errmsg = ResourceBundleManager.getString("CANNOT_ADD_NODE_FROM_SAME_NODE");
      if (ParamsManager.getFlag("-deleteInst")) {
        errmsg = ResourceBundleManager.getString("CANNOT_DELETE_NODE_FROM_SAME_NODE");
      }

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }

    String[] localSids = ParamsManager.getLocalSids();
    String localHost = ParamsManager.getLocalHost();
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");

    boolean centralMode = CentralAgentUtil.isAnyCentralAgentConfigured(localSids, localHost, localNode, oracleHome);
    boolean dbControlMode = DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome);

    ParamsManager.setFlag("IS_CENTRAL_AGENT_CONFIGURED", centralMode);
    ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", dbControlMode);
    // The requested modes are replaced by the detected ones, so later steps act on what actually
    // exists rather than on what was asked for.
    ParamsManager.setFlag("centralAgent", centralMode);
    ParamsManager.setFlag("dbcontrol", dbControlMode);

    if (dbControlMode) {
      boolean isDbcSecure = isDBControlSecure(oracleHome);
      ParamsManager.setFlag("IS_DBCONSOLE_SECURED", isDbcSecure);
    }

    // For an add run, an existing central agent means its configuration is being extended, and
    // later configuration steps read this flag.
    if (ParamsManager.getFlag("-addInst")) {
      ParamsManager.setFlag("IS_CENTRAL_AGENT_RECONFIG", centralMode);
    }

    if ((!centralMode) && (!dbControlMode)) {
      String errMsg = ResourceBundleManager.getString("ERROR_EM_NOT_CONFIGURED_RAC");
      m_logger.log(Level.SEVERE, errMsg);
      throw new EMConfigException(errMsg);
    }

    // Logged at SEVERE but not thrown, so the run continues.
    if ((centralMode) && (onWindows))
    {
      String errMsg = ResourceBundleManager.getString("CENTRAL_RAC_WINDOWS_NOT_SUPPORTED");
      m_logger.log(Level.SEVERE, errMsg);
    }
  }

  void performUpdateTargets() throws EMConfigException
  {
  }

  /**
   * Applies ParamsManager.getPropsToUpdate to UPDATE_FILE. Without db or asm the file lives under
   * ORACLE_HOME and is pushed to every home node in a cluster. With db or asm, each node/SID
   * state-directory copy is fetched from its node, merged and pushed back.
   */
  void performUpdateProps() throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");

    assignCurrentDBCNodeSidList(oracleHome);

    String updateFile = ParamsManager.getParam("UPDATE_FILE");
    File temp = null;

    String[] nodeList = null;
    // Home-level mode: a single file shared by the whole home.
    if ((!ParamsManager.getFlag("db")) && (!ParamsManager.getFlag("asm")))
    {
      String propsFile = oracleHome + File.separator + updateFile;

      Properties props = ParamsManager.getPropsToUpdate();

      if (!FileUtil.setProperties(propsFile, props, true, "#"))
        throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPDATE", new String[] { propsFile }));
      if (ParamsManager.getFlag("-cluster")) {
        nodeList = ParamsManager.getOHNodeList();
        if (!ClusterUtil.copyFileToCluster(propsFile, nodeList, propsFile))
          throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPDATE", new String[] { propsFile }));
      }
    }
    else {
      boolean clusterConfig = ParamsManager.getFlag("-cluster");
      // The result is discarded; the SID list comes from the branches below.
      ParamsManager.getLocalSID(clusterConfig);
      String localHost = ParamsManager.getLocalHost();
      String[] sidList = null;
      if (clusterConfig) {
        nodeList = ParamsManager.getDBCNodeList();
        sidList = ParamsManager.getDBCSIDList();
      } else {
        nodeList = new String[] { localHost };
        sidList = new String[] { ParamsManager.getLocalSID(false) };
      }

      // nodeList and sidList are parallel, so index i pairs a node with its SID.
      for (int i = 0; i < nodeList.length; i++)
      {
        String hostName = null;
        String nodeName = null;
        if (ParamsManager.getFlag("-cluster")) {
          hostName = ClusterUtil.getHostName(nodeList[i]);
          nodeName = nodeList[i];
        } else {
          hostName = nodeList[i];
          nodeName = ClusterUtil.getLocalNode(false);
        }

        // Example: for home /oh, host h1, node n1, SID orcl1 and UPDATE_FILE emd.properties, the
        // path is the state directory for those four values followed by the separator and
        // emd.properties.
        String propsFile = FileUtil.getStateDir(oracleHome, hostName, nodeName, sidList[i]) + File.separator + updateFile;

        // In a cluster the node's copy is fetched first, so the merge works on that node's current
        // values rather than on a stale local file.
        if ((ParamsManager.getFlag("-cluster")) && 
          (!ClusterUtil.copyFileFromNode(nodeList[i], propsFile, propsFile))) {
          throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPDATE", new String[] { propsFile }));
        }

        Properties props = ParamsManager.getPropsToUpdate();

        if (!FileUtil.setProperties(propsFile, props, true, "#")) {
          throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPDATE", new String[] { propsFile }));
        }

        // The merged file is pushed to every node in the list on each iteration, not only to node
        // i.
        if ((ParamsManager.getFlag("-cluster")) && 
          (!ClusterUtil.copyFileToCluster(propsFile, nodeList, propsFile)))
          throw new EMConfigException(ResourceBundleManager.getString("ERROR_UPDATE", new String[] { propsFile }));
      }
    }
  }

  /**
   * For -config, -addInst and -upgrade, handles the emd and emoms property files and targets.xml
   * under EM_HOME. A missing live property file is paired with its ".emca" copy; an existing one
   * is saved to ".emca.tmp"; targets.xml is always saved to ".emca.tmp".
   */
  void backupSharedFiles()
  {
    if ((ParamsManager.getFlag("-config")) || (ParamsManager.getFlag("-addInst")) || (ParamsManager.getFlag("-upgrade")))
    {
      // Despite the variable name, this is EM_HOME, not ORACLE_HOME.
      String oracleHome = ParamsManager.getParam("EM_HOME");

      File propsFile = null;

      String emd_prop = oracleHome + File.separator + IEMCAConstants.EMD_PROPS;

      propsFile = new File(emd_prop);
      // When the live file is missing, backupFile gets the ".emca" name first and the live path
      // second, the reverse of the order used when the live file exists.
      if (!propsFile.exists()) {
        String emd_prop_emca = emd_prop + ".emca";
        FileUtil.backupFile(emd_prop_emca, emd_prop);
      } else {
        String emd_prop_tmp = emd_prop + ".emca.tmp";
        FileUtil.backupFile(emd_prop, emd_prop_tmp);
      }

      String emoms_prop = oracleHome + File.separator + IEMCAConstants.EMOMS_PROPS;

      propsFile = new File(emoms_prop);
      if (!propsFile.exists()) {
        String emoms_prop_emca = emoms_prop + ".emca";
        FileUtil.backupFile(emoms_prop_emca, emoms_prop);
      } else {
        String emoms_prop_tmp = emoms_prop + ".emca.tmp";
        FileUtil.backupFile(emoms_prop, emoms_prop_tmp);
      }

      String targets_xml = oracleHome + File.separator + IEMCAConstants.TARGETS_XML;

      String targets_xml_tmp = targets_xml + ".emca.tmp";
      FileUtil.backupFile(targets_xml, targets_xml_tmp);
    }
  }

  /**
   * Validates the parameters for the selected operation. ORACLE_HOME and EM_HOME are checked for
   * all of them; after that the first matching operation's checks run and the method returns. The
   * start/stop check does not return, so a following operation's checks can also run. Config
   * checks run only for db or asm.
   */
  void checkParameters() throws EMConfigException
  {
    String[] params = null;
    params = null;

    ParamsManager.checkParam("ORACLE_HOME", 6, true);
    ParamsManager.checkParam("EM_HOME", 6, true);

    // Deconfiguration needs only identifiers, so none of the checks that connect to the database
    // run.
    if (ParamsManager.getFlag("-deconfig")) {
      checkDeconfigurationParams();

      return;
    }

    if ((ParamsManager.getFlag("-stopDBControl")) || (ParamsManager.getFlag("-stopDBControl"))) {
      checkStartStopDBControlParams();
    }

    if ((ParamsManager.getFlag("-addInst")) || (ParamsManager.getFlag("-deleteInst"))) {
      checkAddDelInstParams();

      return;
    }

    if (ParamsManager.getFlag("-reconfig")) {
      checkReconfigParams();

      return;
    }

    if (ParamsManager.getFlag("-repos")) {
      checkReposParams();

      return;
    }

    if (ParamsManager.getFlag("-updateProps")) {
      checkUpdatePropsParams();

      return;
    }

    if (ParamsManager.getFlag("-updateTargets")) {
      checkUpdateTargetsParams();

      return;
    }

    if (ParamsManager.getFlag("-upgrade")) {
      checkUpgradeParams();

      return;
    }

    if (ParamsManager.getFlag("-restore")) {
      checkRestoreParams();

      return;
    }

    if (ParamsManager.getFlag("-displayConfig")) {
      checkDisplayConfigParams();

      return;
    }

    // With -config and neither db nor asm set, no parameters beyond the two homes are checked.
    if (ParamsManager.getFlag("-config"))
    {
      if (ParamsManager.getFlag("db")) {
        checkConfigParams();
      }
      else if (ParamsManager.getFlag("asm"))
        checkASMConfigParams();
    }
  }

  /**
   * Confirms the database can be reached and asked whether it uses ASM. The result is not used
   * here. The home is ORACLE_HOME, or SRC_OH for a restore when given, and an unavailable database
   * becomes EMConfigException with DATABASE_UNAVAILABLE; the four checks that follow use the same
   * pattern.
   */
  void checkIsASM()
      throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");

    if (ParamsManager.getFlag("-restore")) {
      String srcHome = ParamsManager.getParam("SRC_OH");
      if ((srcHome != null) && (srcHome.length() > 0)) {
        oracleHome = srcHome;
      }
    }
    String modifySid = ParamsManager.getParam("MODIFY_SID");
    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), modifySid);
    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("SYS_PWD"));
    try
    {
      dbc.isASMDb();
    } catch (DatabaseUnavailableException due) {
      String errMsg = ResourceBundleManager.getString("DATABASE_UNAVAILABLE");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Fails with NO_UNIQUE_DB_NAME when the database reports a null or empty unique name. Unlike the
   * other checks, there is no catch here converting DatabaseUnavailableException.
   */
  void checkDBUniqueName() throws EMConfigException
  {
    String uniqueName = null;

    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    if (ParamsManager.getFlag("-restore")) {
      String srcHome = ParamsManager.getParam("SRC_OH");
      if ((srcHome != null) && (srcHome.length() > 0)) {
        oracleHome = srcHome;
      }
    }
    String modifySid = ParamsManager.getParam("MODIFY_SID");
    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), modifySid);
    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("SYS_PWD"));

    uniqueName = dbc.getDbUniqueName();
    if ((uniqueName == null) || (uniqueName.length() == 0)) {
      String errMsg = ResourceBundleManager.getString("NO_UNIQUE_DB_NAME");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Fetches the global unique name only for its side effect of confirming database access; the
   * return value is discarded.
   */
  void checkGlobalDbUniqueName() throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String modifySid = ParamsManager.getParam("MODIFY_SID");

    if (ParamsManager.getFlag("-restore")) {
      String srcHome = ParamsManager.getParam("SRC_OH");
      if ((srcHome != null) && (srcHome.length() > 0)) {
        oracleHome = srcHome;
      }
    }

    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), modifySid);
    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("SYS_PWD"));
    try
    {
      dbc.getGlobalDbUniqueName();
    } catch (DatabaseUnavailableException due) {
      String errMsg = ResourceBundleManager.getString("DATABASE_UNAVAILABLE");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Asks the database whether it is clustered; the answer is not used here.
   */
  void checkIsCluster()
      throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String modifySid = ParamsManager.getParam("MODIFY_SID");

    if (ParamsManager.getFlag("-restore")) {
      String srcHome = ParamsManager.getParam("SRC_OH");
      if ((srcHome != null) && (srcHome.length() > 0)) {
        oracleHome = srcHome;
      }
    }
    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), modifySid);
    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("SYS_PWD"));
    try
    {
      dbc.isClusterDb();
    } catch (DatabaseUnavailableException due) {
      String errMsg = ResourceBundleManager.getString("DATABASE_UNAVAILABLE");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Fetches the service name; the SERVICE_NAME parameter is required afterwards by
   * checkConfigParams and checkReposParams in cluster mode.
   */
  void checkServiceName()
      throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    if (ParamsManager.getFlag("-restore")) {
      String srcHome = ParamsManager.getParam("SRC_OH");
      if ((srcHome != null) && (srcHome.length() > 0)) {
        oracleHome = srcHome;
      }
    }
    String modifySid = ParamsManager.getParam("MODIFY_SID");
    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), modifySid);
    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("SYS_PWD"));
    try
    {
      dbc.getDbServiceName();
    } catch (DatabaseUnavailableException due) {
      String errMsg = ResourceBundleManager.getString("DATABASE_UNAVAILABLE");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Fetches the DBID and then requires the DBID parameter, unless -view is set.
   */
  void checkDbid() throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    if (ParamsManager.getFlag("-restore")) {
      String srcHome = ParamsManager.getParam("SRC_OH");
      if ((srcHome != null) && (srcHome.length() > 0)) {
        oracleHome = srcHome;
      }
    }
    String modifySid = ParamsManager.getParam("MODIFY_SID");
    String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"), modifySid);

    DatabaseChecks dbc = new DatabaseChecks(oracleHome, sid, ParamsManager.getParam("SYS_PWD"));
    try
    {
      dbc.getDbid();
      if (!ParamsManager.getFlag("-view")) {
        String[] params = { "DBID" };
        ParamsManager.checkParams(params);
      }
    } catch (DatabaseUnavailableException due) {
      String errMsg = ResourceBundleManager.getString("DATABASE_UNAVAILABLE");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Full parameter checks for configuring a database target. It requests the database checks in
   * invoke, validates each password it needs, requires identifiers per cluster mode, and runs the
   * database lookups. It also adds the parameter sets for DB Control, backup, central agent,
   * repository creation and e-mail as their flags require.
   */
  void checkConfigParams() throws EMConfigException
  {
    String[] params = null;

    // Setting CHECK_CONFIG here makes invoke run checkRepositoryConfiguration after parameter
    // checking; -view skips it.
    if (!ParamsManager.getFlag("-view")) {
      ParamsManager.setFlag("CHECK_CONFIG", true);
    }
    boolean isCluster = ParamsManager.getFlag("-cluster");

    if (!ParamsManager.validatePassword("SYS_PWD", ParamsManager.getParam("SYS_PWD"), isCluster))
      throw new EMConfigException(ResourceBundleManager.getString("INVALID_PASSWORD"));

    params = new String[] { "DBSNMP_PWD" };
    ParamsManager.checkParams(params);
    if (!ParamsManager.validatePassword("DBSNMP_PWD", ParamsManager.getParam("DBSNMP_PWD"), isCluster)) {
      throw new EMConfigException(ResourceBundleManager.getString("INVALID_PASSWORD"));
    }
    ParamsManager.checkParam("PORT", 7, true);

    if (ParamsManager.getFlag("-cluster"))
    {
      params = new String[] { "CLUSTER_NAME", "DB_UNIQUE_NAME" };
      ParamsManager.checkParams(params);
      checkNodeSidLists();
    } else {
      params = new String[] { "SID" };
      ParamsManager.checkParams(params);
    }

    // These lookups run after SID or the node/SID lists have been checked, because they pick the
    // SID through getLocalSID.
    checkIsASM();
    checkServiceName();
    checkDbid();

    if (ParamsManager.getFlag("-cluster")) {
      params = new String[] { "SERVICE_NAME" };
      ParamsManager.checkParams(params);
    }

    if (ParamsManager.getFlag("asm_db")) {
      String sys_pwd = ParamsManager.getParam("SYS_PWD");

      // ASM credentials are demanded only when no SYS password was supplied.
      if ((sys_pwd == null) || (sys_pwd.length() == 0)) {
        params = new String[] { "ASM_USER_PWD" };
        ParamsManager.checkParams(params);

        if (!ParamsManager.validatePassword("ASM_USER_PWD", ParamsManager.getParam("ASM_USER_PWD"), isCluster)) {
          throw new EMConfigException(ResourceBundleManager.getString("INVALID_PASSWORD"));
        }
      }
    }

    if (ParamsManager.getFlag("dbcontrol")) {
      params = new String[] { "SYSMAN_PWD" };
      ParamsManager.checkParams(params);
      if (!ParamsManager.validatePassword("SYSMAN_PWD", ParamsManager.getParam("SYSMAN_PWD"), isCluster)) {
        throw new EMConfigException(ResourceBundleManager.getString("INVALID_PASSWORD"));
      }
      // HOST is needed for a backup or for any single-instance DB Control.
      if ((ParamsManager.getFlag("-backup")) || (!ParamsManager.getFlag("-cluster"))) {
        params = new String[] { "HOST" };

        ParamsManager.checkParams(params);
      }
      if (ParamsManager.getFlag("-backup")) {
        params = new String[] { "HOST_USER", "HOST_USER_PWD" };
        ParamsManager.checkParams(params);

        String bkupSched = ParamsManager.getParam("BACKUP_SCHEDULE");
        if (bkupSched != null) {
          ParamsManager.checkParam("BACKUP_SCHEDULE", 8, true);

          // Example: BACKUP_SCHEDULE "02:30" gives BACKUP_HOUR "02" and BACKUP_MINUTE "30".
          // Without a colon, the two parameters keep whatever values they already had and are
          // still checked below.
          int idx = bkupSched.indexOf(":");

          if (idx != -1) {
            String hour = bkupSched.substring(0, idx);
            String min = bkupSched.substring(idx + 1, bkupSched.length());
            if (hour != null) {
              ParamsManager.setParam("BACKUP_HOUR", hour);
            }
            if (min != null)
              ParamsManager.setParam("BACKUP_MINUTE", min);
          }
        }
        ParamsManager.checkParam("BACKUP_HOUR", 2, true);
        ParamsManager.checkParam("BACKUP_MINUTE", 2, true);
      }
    }

    if (ParamsManager.getFlag("centralAgent")) {
      ParamsManager.checkParam("CENTRAL_AGT_HOME", 6, true);

      if (!ParamsManager.getFlag("-cluster")) {
        params = new String[] { "HOST" };

        ParamsManager.checkParams(params);
      }
    }
    // Creating a repository also needs the repository parameters, and checkReposParams forces the
    // db flag on.
    if (ParamsManager.getFlag("create")) {
      checkReposParams();
    }
    // E-mail values are validated only when non-empty, so leaving them blank is accepted.
    if (ParamsManager.getFlag("UPDATE_EMAIL")) {
      String value = ParamsManager.getParam("EMAIL_ADDRESS");

      if ((value != null) && (value.length() != 0))
        ParamsManager.checkParam("EMAIL_ADDRESS", 3, false);
      value = ParamsManager.getParam("MAIL_SERVER_NAME");
      if ((value != null) && (value.length() != 0))
        ParamsManager.checkParam("MAIL_SERVER_NAME", 4, false);
    }
  }

  /**
   * Fills ASM defaults before validation: ASM_OH from ORACLE_HOME, role SYSDBA, user SYS, and for
   * a single instance ASM_SID "+ASM". It then requires a valid ASM password and port, plus central
   * agent checks when requested.
   */
  void checkASMConfigParams()
      throws EMConfigException
  {
    boolean isCluster = ParamsManager.getFlag("-cluster");

    String asm_oh = ParamsManager.getParam("ASM_OH");
    if ((asm_oh == null) || (asm_oh.length() == 0)) {
      String oh = ParamsManager.getParam("ORACLE_HOME");
      m_logger.log(Level.CONFIG, "No ASM_OH passed. Using ORACLE_HOME: " + oh);
      ParamsManager.setParam("ASM_OH", oh);
    }

    String asm_role = ParamsManager.getParam("ASM_USER_ROLE");
    if ((asm_role == null) || (asm_role.length() == 0)) {
      ParamsManager.setParam("ASM_USER_ROLE", "SYSDBA");
    }

    String asm_user = ParamsManager.getParam("ASM_USER_NAME");
    if ((asm_user == null) || (asm_user.length() == 0)) {
      ParamsManager.setParam("ASM_USER_NAME", "SYS");
    }

    // In a cluster no SID default is set; the ASM SIDs come from the node lists instead.
    String asm_sid = ParamsManager.getParam("ASM_SID");
    if ((!ParamsManager.getFlag("-cluster")) && ((asm_sid == null) || (asm_sid.length() == 0))) {
      ParamsManager.setParam("ASM_SID", "+ASM");
    }

    String[] params = { "ASM_USER_PWD" };
    ParamsManager.checkParams(params);

    if (!ParamsManager.validatePassword("ASM_USER_PWD", ParamsManager.getParam("ASM_USER_PWD"), isCluster))
      throw new EMConfigException(ResourceBundleManager.getString("INVALID_PASSWORD"));
    ParamsManager.checkParam("ASM_PORT", 7, true);
    // checkIsCentralModeReconfig sets IS_CENTRAL_AGENT_RECONFIG, which later configuration steps
    // read.
    if (ParamsManager.getFlag("centralAgent")) {
      ParamsManager.checkParam("CENTRAL_AGT_HOME", 6, true);

      checkIsCentralModeReconfig();
    }
  }

  /**
   * Refreshes IS_DBCONTROL_CONFIGURED and IS_CENTRAL_AGENT_CONFIGURED for the given home; for
   * non-database targets the flags are left unchanged.
   */
  void setCurrentEMConfiguration(String oracleHome)
  {
    if (ParamsManager.getFlag("db")) {
      boolean clusterConfig = false;
      clusterConfig = ParamsManager.getFlag("-cluster");

      String[] localSids = ParamsManager.getLocalSids();
      String localHost = ParamsManager.getLocalHost();
      String localNode = ClusterUtil.getLocalNode(clusterConfig);

      boolean isDBCConfigured = DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome);
      boolean isCAConfigured = CentralAgentUtil.isAnyCentralAgentConfigured(localSids, localHost, localNode, oracleHome);

      ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", isDBCConfigured);
      ParamsManager.setFlag("IS_CENTRAL_AGENT_CONFIGURED", isCAConfigured);
    }
  }

  /**
   * Restore parameter checks. It requires SRC_OH and rejects an in-place restore, then checks
   * identifiers for db or asm. If the source has no state directory, the run is turned into a
   * deconfiguration; otherwise the modes to restore are taken from what is configured.
   */
  void checkRestoreParams()
      throws EMConfigException
  {
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String[] params = null;

    if (ParamsManager.getFlag("db")) {}
    ParamsManager.checkParam("SRC_OH", 6, true);

    if (ParamsManager.isInPlaceRestore()) {
      throw new EMConfigException(ResourceBundleManager.getString("ERROR_INPLACE_RESTORE_NOT_SUPPORTED"));
    }

    if (ParamsManager.getFlag("db")) {
      if (clusterConfig) {
        params = new String[] { "DB_UNIQUE_NAME" };
        ParamsManager.checkParams(params);
        checkNodeSidLists();
      } else {
        params = new String[] { "SID" };
        ParamsManager.checkParams(params);
      }
      checkIsASM();
    }
    // ASM_OH defaults to SRC_OH here, while the upgrade checks default it to ORACLE_HOME.
    if (ParamsManager.getFlag("asm")) {
      if (!clusterConfig) {
        String asm_sid = ParamsManager.getParam("ASM_SID");
        if ((asm_sid == null) || (asm_sid.length() == 0)) {
          ParamsManager.setParam("ASM_SID", "+ASM");
        }
      }
      else {
        checkASMNodeSidLists();
      }

      String asm_oh = ParamsManager.getParam("ASM_OH");
      String oh = ParamsManager.getParam("SRC_OH");
      if ((asm_oh == null) || (asm_oh.length() == 0)) {
        ParamsManager.setParam("ASM_OH", oh);
      }

    }

    if (ParamsManager.getFlag("db")) {
      // The state directory is looked up under SRC_OH for the local host, node and SID.
      String emCfgDir = FileUtil.getStateDir(ParamsManager.getParam("SRC_OH"), ParamsManager.getLocalHost(), ClusterUtil.getLocalNode(clusterConfig), ParamsManager.getLocalSID(clusterConfig));

      // Setting -deconfig here redirects invoke: its dispatch tests -deconfig before -restore, so
      // performDeconfiguration runs, and unique-name failures are only warned. Both dbcontrol and
      // centralAgent are set so that both setups are removed.
      if (!new File(emCfgDir).isDirectory())
      {
        ParamsManager.setFlag("-deconfig", true);
        checkDeconfigurationParams();

        ParamsManager.setFlag("dbcontrol", true);
        ParamsManager.setFlag("centralAgent", true);
      }
      else {
        // Detection uses ORACLE_HOME here, although the directory test above used SRC_OH.
        setCurrentEMConfiguration(ParamsManager.getParam("ORACLE_HOME"));
        ParamsManager.setFlag("dbcontrol", ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED"));
        ParamsManager.setFlag("centralAgent", ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED"));

        if ((!ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")) && 
          (!ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED"))) {
          String errMsg = ResourceBundleManager.getString("ERROR_EM_NOT_CONFIGURED");
          m_logger.log(Level.WARNING, errMsg);
        }

        if (ParamsManager.getFlag("dbcontrol")) {}
      }
    }
  }

  /**
   * Upgrade parameter checks. With -config they include the full configure checks. They require
   * SRC_OH, reject an in-place cluster upgrade, and check identifiers for db or asm. Without
   * -config the modes to upgrade are taken from what is configured under SRC_OH, and finding none
   * is fatal.
   */
  void checkUpgradeParams()
      throws EMConfigException
  {
    boolean clusterConfig = ParamsManager.getFlag("-cluster");

    // Running the configure checks first lets a combined upgrade and configure run validate
    // passwords and ports as well.
    if (ParamsManager.getFlag("-config")) {
      checkConfigParams();
    }

    if (ParamsManager.getFlag("db")) {
      ParamsManager.setFlag("CHECK_CONFIG", true);
    }
    ParamsManager.checkParam("SRC_OH", 6, true);

    // Only cluster upgrades are refused when in place; a single-instance in-place upgrade passes.
    if ((clusterConfig) && (ParamsManager.isInPlaceUpgrade())) {
      throw new EMConfigException(ResourceBundleManager.getString("ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED"));
    }

    String[] params = null;

    if (ParamsManager.getFlag("db")) {
      if (clusterConfig) {
        params = new String[] { "DB_UNIQUE_NAME" };
        ParamsManager.checkParams(params);
        checkNodeSidLists();
      } else {
        params = new String[] { "SID" };
        ParamsManager.checkParams(params);
      }
      checkIsASM();
    }
    if (ParamsManager.getFlag("asm")) {
      if (!ParamsManager.getFlag("-cluster")) {
        String asm_sid = ParamsManager.getParam("ASM_SID");
        if ((asm_sid == null) || (asm_sid.length() == 0)) {
          ParamsManager.setParam("ASM_SID", "+ASM");
        }
      }
      else {
        checkASMNodeSidLists();
      }

      String asm_oh = ParamsManager.getParam("ASM_OH");
      String oh = ParamsManager.getParam("ORACLE_HOME");
      if ((asm_oh == null) || (asm_oh.length() == 0)) {
        ParamsManager.setParam("ASM_OH", oh);
      }

    }

    // The flags set here are read by performUpgrade, which stops the OMS and reads ports only when
    // dbcontrol is on.
    if (!ParamsManager.getFlag("-config")) {
      if (ParamsManager.getFlag("db")) {
        setCurrentEMConfiguration(ParamsManager.getParam("SRC_OH"));
        ParamsManager.setFlag("dbcontrol", ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED"));
        ParamsManager.setFlag("centralAgent", ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED"));

        if ((!ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")) && 
          (!ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED"))) {
          String errMsg = ResourceBundleManager.getString("ERROR_EM_NOT_CONFIGURED");
          throw new EMConfigException(errMsg);
        }
        if (ParamsManager.getFlag("dbcontrol")) {}
        checkDbid();
        checkServiceName();
      }
    }
  }

  /**
   * Display always concerns a database, so db is forced on before the identifiers are checked.
   */
  void checkDisplayConfigParams()
      throws EMConfigException
  {
    ParamsManager.setFlag("db", true);

    String[] params = { "DB_UNIQUE_NAME" };
    ParamsManager.checkParams(params);
    checkNodeSidLists();
  }

  /**
   * Cluster runs need the unique name and non-empty node/SID lists; single-instance runs need SID.
   */
  void checkStartStopDBControlParams()
      throws EMConfigException
  {
    ParamsManager.getFlag("-cluster");
    String[] params = null;

    if (ParamsManager.getFlag("-cluster")) {
      params = new String[] { "DB_UNIQUE_NAME" };
      ParamsManager.checkParams(params);
      checkNodeSidLists();
    } else {
      params = new String[] { "SID" };
      ParamsManager.checkParams(params);
    }
  }

  /**
   * Deconfiguration identifiers: a cluster needs node/SID lists (and the unique name for a
   * database), a single database needs SID, and ASM defaults its SID to "+ASM".
   */
  void checkDeconfigurationParams()
      throws EMConfigException
  {
    String[] params = null;

    if (ParamsManager.getFlag("-cluster")) {
      if (ParamsManager.getFlag("db")) {
        params = new String[] { "DB_UNIQUE_NAME" };
        ParamsManager.checkParams(params);
      }

      checkNodeSidLists();
    } else if (ParamsManager.getFlag("db")) {
      params = new String[] { "SID" };
      ParamsManager.checkParams(params);
    } else {
      String asm_sid = ParamsManager.getParam("ASM_SID");
      if ((asm_sid == null) || (asm_sid.length() == 0)) {
        ParamsManager.setParam("ASM_SID", "+ASM");
      }
    }

    // Dropping the repository adds the repository checks, which also force the db flag on.
    if (ParamsManager.getFlag("drop"))
      checkReposParams();
  }

  /**
   * Validates MODIFY_NODE and MODIFY_SID for adding or deleting an instance. Both must be
   * non-empty, the node must be in the node list, the SID in the SID list, and the SID must belong
   * to that node. It forces cluster mode and records whether the node hosts several instances.
   */
  void checkAddDelInstParams()
      throws EMConfigException
  {
    String modifyNode = ParamsManager.getParam("MODIFY_NODE");
    String errmsg;
    if ((modifyNode == null) || (modifyNode.length() == 0)) {
      errmsg = ResourceBundleManager.getString("INVALID_NODE", new String[] { modifyNode });

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    String modifySID = ParamsManager.getParam("MODIFY_SID");
    if ((modifySID == null) || (modifySID.length() == 0)) {
      errmsg = ResourceBundleManager.getString("INVALID_SID", new String[] { modifySID });

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    if (ParamsManager.getFlag("db")) {
      String modifyDB = ParamsManager.getParam("DB_UNIQUE_NAME");

      if ((modifyDB == null) || (modifyDB.length() == 0)) {
        errmsg = ResourceBundleManager.getString("INVALID_DB", new String[] { modifyDB });
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      ParamsManager.setParam("DB_UNIQUE_NAME", modifyDB);
    }

    // Add and delete are always cluster operations; later steps such as getConfiguredPorts take
    // their cluster branches because of this flag.
    ParamsManager.setFlag("-cluster", true);
    checkNodeSidLists();
    String[] nodeList = ParamsManager.getNodeList();
    String[] sidList = ParamsManager.getSIDList();

    String[] modifyNodeSids = ParamsManager.getSids(modifyNode);
    if (!GeneralUtil.isElemInList(modifyNode, nodeList)) {
      errmsg = ResourceBundleManager.getString("INVALID_NODE", new String[] { modifyNode });

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    if (!GeneralUtil.isElemInList(modifySID, sidList)) {
      errmsg = ResourceBundleManager.getString("INVALID_SID", new String[] { modifySID });

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    // Catches a SID that exists in the cluster but on another node; both messages are joined to
    // name the mismatched pair.
    if (!GeneralUtil.isElemInList(modifySID, modifyNodeSids)) {
      errmsg = ResourceBundleManager.getString("INVALID_NODE", new String[] { modifyNode });

      errmsg = errmsg + " " + ResourceBundleManager.getString("INVALID_SID",new String[] { modifySID });
      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }

    // Read by both perform methods to choose between DB Control and target-only handling.
    boolean isMultipleInst = ClusterUtil.checkIfMultipleRACInstances(ParamsManager.getNodeList(), ParamsManager.getSIDList(), modifyNode, modifySID);

    ParamsManager.setFlag("MULTIPLE_RAC_INSTANCES", isMultipleInst);
  }

  /**
   * Requires non-empty ASM node and SID lists, logging at SEVERE before throwing.
   */
  void checkASMNodeSidLists()
      throws EMConfigException
  {
    String[] nodeList = ParamsManager.getASMNodeList();
    String[] sidList = ParamsManager.getASMSIDList();
    String errmsg;
    if ((nodeList == null) || (nodeList.length == 0)) {
      errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    if ((sidList == null) || (sidList.length == 0)) {
      errmsg = ResourceBundleManager.getString("NO_SID_FOUND");

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
  }

  /**
   * Requires non-empty database node and SID lists; it does not check that the two lists have
   * equal length.
   */
  void checkNodeSidLists()
      throws EMConfigException
  {
    String[] nodeList = ParamsManager.getNodeList();
    String[] sidList = ParamsManager.getSIDList();
    String errmsg;
    if ((nodeList == null) || (nodeList.length == 0)) {
      errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    if ((sidList == null) || (sidList.length == 0)) {
      errmsg = ResourceBundleManager.getString("NO_SID_FOUND");

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
  }

  void checkOHNodeLists() throws EMConfigException
  {
    String[] nodeList = ParamsManager.getOHNodeList();

    if ((nodeList == null) || (nodeList.length == 0)) {
      String errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");

      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
  }

  /**
   * Reconfiguration identifiers. db is forced on, an explicit dbcontrol reconfiguration is allowed
   * only in cluster mode, and any ports given are validated.
   */
  void checkReconfigParams()
      throws EMConfigException
  {
    String[] params = null;
    ParamsManager.setFlag("db", true);

    if (ParamsManager.getFlag("-cluster")) {
      params = new String[] { "DB_UNIQUE_NAME" };
      ParamsManager.checkParams(params);
      checkNodeSidLists();
    } else {
      params = new String[] { "SID" };
      ParamsManager.checkParams(params);
    }

    if ((ParamsManager.getFlag("dbcontrol")) && (!ParamsManager.getFlag("-cluster"))) {
      String errMsg = ResourceBundleManager.getString("INCORRECT_USAGE");
      throw new EMConfigException(errMsg);
    }

    performPortValidation();
  }

  /**
   * Listener target checks. SRC_OH and LISTENER are required, TNS_ADMIN defaults to the home's
   * listener directory, and in a cluster without a listener node list the home node list must be
   * non-empty.
   */
  void checkUpdateTargetsParams()
      throws EMConfigException
  {
    String[] params = null;
    if (ParamsManager.getFlag("lsnr")) {
      params = new String[] { "SRC_OH", "LISTENER" };
      ParamsManager.checkParams(params);

      String tnsAdmin = ParamsManager.getParam("TNS_ADMIN");
      if ((tnsAdmin == null) || (tnsAdmin.length() == 0)) {
        tnsAdmin = ParamsManager.getParam("ORACLE_HOME") + File.separator + IEMCAConstants.LISTENER_DIR;

        ParamsManager.setParam("TNS_ADMIN", tnsAdmin);
      }

      if (ParamsManager.getFlag("-cluster")) {
        String[] nodeList = ParamsManager.getLsnrNodeList();

        if ((nodeList == null) || (nodeList.length == 0))
          checkOHNodeLists();
      }
    }
  }

  /**
   * Update-properties checks. UPDATE_FILE and the identifiers for the scope are required,
   * properties to apply must exist, and the file must already exist locally at the path
   * performUpdateProps will use.
   */
  void checkUpdatePropsParams()
      throws EMConfigException
  {
    String[] params = null;

    params = new String[] { "UPDATE_FILE" };
    ParamsManager.checkParams(params);

    if (!ParamsManager.getFlag("-cluster")) {
      if (ParamsManager.getFlag("db")) {
        params = new String[] { "SID" };
        ParamsManager.checkParams(params);
      } else if (ParamsManager.getFlag("asm")) {
        params = new String[] { "ASM_SID" };
        ParamsManager.checkParams(params);
      }
    }
    else if ((ParamsManager.getFlag("db")) || (ParamsManager.getFlag("asm"))) {
      params = new String[] { "DB_UNIQUE_NAME" };
      ParamsManager.checkParams(params);
      checkNodeSidLists();
    } else {
      checkOHNodeLists();
    }
    if (ParamsManager.getPropsToUpdate() == null) {
      ResourceBundleManager.getString("UPDATE_PROPS_NOT_SET");
      throw new EMConfigException(ResourceBundleManager.getString("UPDATE_PROPS_NOT_SET"));
    }

    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String updateFile = ParamsManager.getParam("UPDATE_FILE");
    // The path is resolved the same two ways as in performUpdateProps, home-level or
    // state-directory, but only for the local host.
    if ((!ParamsManager.getFlag("db")) && (!ParamsManager.getFlag("asm"))) {
      updateFile = oracleHome + File.separator + updateFile;
    } else {
      String localHost = ParamsManager.getLocalHost();
      String localNode = ClusterUtil.getLocalNode(ParamsManager.getFlag("-cluster"));
      String[] localSids = ParamsManager.getLocalSids();

      String updateDir = null;
      // The first local SID whose state directory exists is chosen. If none exists, updateDir
      // keeps the last SID's path; if localSids is null it stays null and the concatenation yields
      // a path starting with "null", which fails the file test below.
      if (localSids != null) {
        for (int i = 0; i < localSids.length; i++) {
          updateDir = FileUtil.getStateDir(oracleHome, localHost, localNode, localSids[i]);

          if (new File(updateDir).isDirectory()) {
            break;
          }
        }
      }
      updateFile = updateDir + File.separator + updateFile;
    }

    if (!new File(updateFile).isFile())
      throw new EMConfigException(ResourceBundleManager.getString("FILE_NOT_EXIST", new String[] { updateFile }));
  }

  /**
   * Validates only the ports the caller supplied: empty values are skipped, and the first invalid
   * one throws INVALID_PARAM_VALUE with its value and parameter name.
   */
  void performPortValidation()
      throws EMConfigException
  {
    PortManager pm = new PortManager();

    String[] ports = { "DBCONTROL_HTTP_PORT", "AGENT_PORT", "RMI_PORT", "JMS_PORT" };

    for (int i = 0; i < ports.length; i++) {
      String value = ParamsManager.getParam(ports[i]);

      if ((value != null) && (value.length() > 0) && (!pm.isPortValid(value))) {
        String errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] { value, ports[i] });

        throw new EMConfigException(errMsg);
      }
    }
  }

  /**
   * Repository checks. PORT is checked, db is forced on, and the identifiers and service name for
   * the scope are required. SYSMAN_PWD is always needed, while SYS_PWD must be given and valid
   * only when dropping.
   */
  void checkReposParams() throws EMConfigException
  {
    String[] params = null;
    ParamsManager.checkParam("PORT", 7, true);
    boolean clusterConfig;
    ParamsManager.setFlag("db", true);
    clusterConfig = ParamsManager.getFlag("-cluster");
    if (clusterConfig) {
      params = new String[] { "DB_UNIQUE_NAME" };
      ParamsManager.checkParams(params);

      checkNodeSidLists();

      checkServiceName();
      params = new String[] { "SERVICE_NAME" };
      ParamsManager.checkParams(params);
    } else {
      params = new String[] { "SID" };
      ParamsManager.checkParams(params);
      checkServiceName();
    }
    params = new String[] { "SYSMAN_PWD" };
    ParamsManager.checkParams(params);
    if (ParamsManager.getFlag("drop")) {
      params = new String[] { "SYS_PWD" };
      ParamsManager.checkParams(params);
      if (!ParamsManager.validatePassword("SYS_PWD", ParamsManager.getParam("SYS_PWD"), clusterConfig))
        throw new EMConfigException(ResourceBundleManager.getString("INVALID_PASSWORD"));
    }
  }

  /**
   * Sets IS_CENTRAL_AGENT_RECONFIG to true only when a central agent was requested and one is
   * already configured for CENTRAL_AGT_HOME; in all other cases it resets the flag to false.
   */
  void checkIsCentralModeReconfig()
  {
    boolean centralModeReconfig = false;
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String[] localSids = ParamsManager.getLocalSids();
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(clusterConfig);
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    if (ParamsManager.getFlag("centralAgent")) {
      centralModeReconfig = CentralAgentUtil.isAnyCentralAgentConfigured(localSids, localHost, localNode, oracleHome, ParamsManager.getParam("CENTRAL_AGT_HOME"));
    }

    ParamsManager.setFlag("IS_CENTRAL_AGENT_RECONFIG", centralModeReconfig);
  }

  /**
   * Port resolution for configuring. Supplied ports are validated, ports of an existing DB Control
   * are read when it will be reused, and free ports are then found for DB Control. Because
   * assignPortIfReqd never overwrites, supplied ports win over existing ones and existing ones win
   * over newly found ones.
   */
  void checkPorts()
      throws EMConfigException
  {
    performPortValidation();

    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String[] localSids = ParamsManager.getLocalSids();
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(clusterConfig);
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    boolean centralModeReconfig = ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG");

    // Failing to read existing ports is only logged here, so configuration continues with free
    // ports.
    if (DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome)) {
      if (((ParamsManager.getFlag("dbcontrol")) || (centralModeReconfig)) && 
        (!getConfiguredPorts())) {
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_PORTS"));
      }

    }

    if (ParamsManager.getFlag("dbcontrol")) {
      try {
        getFreePorts();
      } catch (PortManagerException ex) {
        String errmsg = ex.getLocalizedMessage();
        throw new EMConfigException(errmsg);
      }
    }
  }

  /**
   * Finds free ports and stores them per SID. The first SID's ports come from PortManager using
   * global defaults and the ports file. Each later SID either copies the ports of a SID on another
   * node or, when its node already has a group, gets its own free ports.
   */
  void getFreePorts()
      throws PortManagerException
  {
    PortManager pm = new PortManager();

    String[] nodeList = null;
    String[] pNodeList = null;

    String[] sidList = null;
    ParamsManager.getParam("ORACLE_HOME");

    // An add run only needs ports for the instance being added; other cluster runs use the DB
    // Control list, or the full list when that is empty.
    if (ParamsManager.getFlag("-cluster")) {
      if (ParamsManager.getFlag("-addInst")) {
        nodeList = new String[] { ParamsManager.getParam("MODIFY_NODE") };
        sidList = new String[] { ParamsManager.getParam("MODIFY_SID") };
      }
      else {
        nodeList = ParamsManager.getDBCNodeList();
        sidList = ParamsManager.getDBCSIDList();

        if ((nodeList == null) || (nodeList.length == 0)) {
          nodeList = ParamsManager.getNodeList();
          sidList = ParamsManager.getSIDList();
        }
      }

    }
    else
    {
      nodeList = new String[] { ParamsManager.getLocalHost() };
      sidList = new String[] { ParamsManager.getLocalSID(false) };
    }

    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String portsFile = ParamsManager.getParam("PORTS_FILE");
    String hostName = null;
    String nodeName = null;
    // Index 0 requires a non-empty list; both cluster lists being empty would throw
    // ArrayIndexOutOfBoundsException.
    if (ParamsManager.getFlag("-cluster")) {
      hostName = ClusterUtil.getHostName(nodeList[0]);
      nodeName = nodeList[0];
    } else {
      hostName = nodeList[0];
      nodeName = ClusterUtil.getLocalNode(false);
    }
    Map defMap = createDefaultPortMap(sidList[0], true);
    if (ParamsManager.getFlag("-cluster")) {
      pNodeList = nodeList;
    }
    // The node list is passed only in cluster mode, so single-instance runs give PortManager null
    // for it.
    Map resMap = pm.getFreePorts(oracleHome, hostName, nodeName, sidList[0], defMap, portsFile, pNodeList);

    assignPortsFromMap(sidList[0], resMap);

    m_logger.log(Level.CONFIG, "Ports assigned for SID: " + sidList[0] + " : " + resMap);

    if (nodeList.length > 1) {
      // Each entry pairs the nodes already given a SID's ports with that SID;
      // a node not yet in a group reuses that group's ports.
      List list = new ArrayList();
      List subList = new ArrayList();
      subList.add(nodeList[0]);
      Object[] array = { subList, sidList[0] };
      list.add(array);
      String sid = null;

      // Example: nodes [n1, n2, n1] with SIDs [a, b, c]. For n2 the first group [n1] lacks it, so
      // n2 joins and b copies a's ports. For the second n1 the group already holds n1, the loop
      // ends with cntr2 equal to the size, and c starts a new group with its own free ports.
      for (int cntr1 = 1; cntr1 < nodeList.length; cntr1++) {
        String node = nodeList[cntr1];

        int cntr2 = 0;
        while (cntr2 < list.size()) {
          array = (Object[])list.get(cntr2);
          subList = (List)array[0];
          sid = (String)array[1];

          if (!subList.contains(node)) {
            subList.add(node);
            assignPorts(sid, sidList[cntr1]);
            break;
          }

          cntr2++;
        }

        // Reached only when every group already contains this node, meaning the node hosts another
        // instance that already has ports.
        if (cntr2 == list.size()) {
          subList = new ArrayList();
          sid = sidList[cntr1];
          subList.add(node);
          array = new Object[] { subList, sid };

          if (ParamsManager.getFlag("-cluster")) {
            hostName = ClusterUtil.getHostName(node);
            nodeName = node;
          } else {
            hostName = nodeList[0];
            nodeName = ClusterUtil.getLocalNode(false);
          }
          defMap = createDefaultPortMap(sid, false);
          resMap = pm.getFreePorts(oracleHome, hostName, nodeName, sid, defMap, null, pNodeList);

          assignPortsFromMap(sid, resMap);
          m_logger.log(Level.CONFIG, "Ports assigned for SID: " + sid + " : " + resMap);

          list.add(array);
        }
      }
    }
  }

  /**
   * Copies the four ports found in the map to per-SID parameters. Example: SID orcl1 with
   * AGENT_PORT 5000 sets AGENT_PORT_orcl1 to 5000 unless it already has a value. Keys missing from
   * the map produce null, which is skipped.
   */
  void assignPortsFromMap(String sid, Map portsMap) {
    String port = (String)portsMap.get("AGENT_PORT");
    assignPortIfReqd("AGENT_PORT_" + sid, port);
    port = (String)portsMap.get("DBCONTROL_HTTP_PORT");
    assignPortIfReqd("DBCONTROL_HTTP_PORT_" + sid, port);
    port = (String)portsMap.get("JMS_PORT");
    assignPortIfReqd("JMS_PORT_" + sid, port);
    port = (String)portsMap.get("RMI_PORT");
    assignPortIfReqd("RMI_PORT_" + sid, port);
  }

  /**
   * Copies the four per-SID ports of fromSid to toSid without overwriting any that toSid already
   * has, and logs the values read from fromSid.
   */
  void assignPorts(String fromSid, String toSid) {
    String msg = "Ports assigned for SID: " + toSid;
    String port = ParamsManager.getParam("AGENT_PORT_" + fromSid);
    msg = msg + " agent: " + port;
    assignPortIfReqd("AGENT_PORT_" + toSid, port);
    port = ParamsManager.getParam("DBCONTROL_HTTP_PORT_" + fromSid);
    msg = msg + " http: " + port;
    assignPortIfReqd("DBCONTROL_HTTP_PORT_" + toSid, port);
    port = ParamsManager.getParam("JMS_PORT_" + fromSid);
    msg = msg + " jms: " + port;
    assignPortIfReqd("JMS_PORT_" + toSid, port);
    port = ParamsManager.getParam("RMI_PORT_" + fromSid);
    msg = msg + " rmi: " + port;
    assignPortIfReqd("RMI_PORT_" + toSid, port);

    m_logger.log(Level.CONFIG, msg);
  }

  /**
   * Null or empty values never replace anything, and an existing non-empty value is always kept,
   * which gives earlier sources priority.
   */
  void assignPortIfReqd(String portName, String portValue) {
    if ((portValue == null) || (portValue.length() == 0)) {
      return;
    }
    String curPort = ParamsManager.getParam(portName);
    if ((curPort == null) || (curPort.length() == 0)) {
      ParamsManager.setParam(portName, portValue);
    }
  }

  /**
   * Builds the default map passed to PortManager. With a null SID the lookups become names such as
   * "JMS_PORT_null", so only the global parameters can contribute, and only when useDefault is
   * true.
   */
  Map createDefaultPortMap(String sid, boolean useDefault) {
    HashMap defMap = new HashMap();
    putPortInMapIfReqd("JMS_PORT", sid, useDefault, defMap);
    putPortInMapIfReqd("RMI_PORT", sid, useDefault, defMap);
    putPortInMapIfReqd("DBCONTROL_HTTP_PORT", sid, useDefault, defMap);
    putPortInMapIfReqd("AGENT_PORT", sid, useDefault, defMap);

    return defMap;
  }

  /**
   * Puts the SID-specific port when valid, otherwise the global one when useDefault allows it and
   * it is valid. With neither valid, the key stays absent.
   */
  void putPortInMapIfReqd(String portName, String sid, boolean useDefault, Map map)
  {
    PortManager pm = new PortManager();
    if (map == null) {
      return;
    }
    String port = ParamsManager.getParam(portName + "_" + sid);

    if (pm.isPortValid(port))
      map.put(portName, port);
    else if (useDefault) {
      port = ParamsManager.getParam(portName);

      if (pm.isPortValid(port))
        map.put(portName, port);
    }
  }

  /**
   * Uses ORACLE_HOME, because a null home falls back to it.
   */
  boolean getConfiguredPorts()
  {
    return getConfiguredPorts(null);
  }

  /**
   * Reads the ports an existing DB Control setup uses and stores them per SID, returning false
   * when any read fails. It picks its node/SID pairs like getFreePorts, except that add and
   * delete-instance runs use CONFIG_NODE and CONFIG_SID, falling back to the local node and SID.
   */
  boolean getConfiguredPorts(String oracleHome)
  {
    PortManager pm = new PortManager();

    String[] nodeList = null;

    String[] sidList = null;
    if ((oracleHome == null) || (oracleHome.length() <= 0))
      oracleHome = ParamsManager.getParam("ORACLE_HOME");
    if (ParamsManager.getFlag("-cluster")) {
      if ((!ParamsManager.getFlag("-addInst")) && (!ParamsManager.getFlag("-deleteInstMode")))
      {
        nodeList = ParamsManager.getDBCNodeList();
        sidList = ParamsManager.getDBCSIDList();

        if ((nodeList == null) || (nodeList.length == 0)) {
          nodeList = ParamsManager.getNodeList();
          sidList = ParamsManager.getSIDList();
        }
      }
      else {
        // CONFIG_NODE/CONFIG_SID are set by the add and delete steps before they call this method,
        // so the ports read are those of the DB Control being reused or replaced.
        String dbcNode = ParamsManager.getParam("CONFIG_NODE");
        if ((dbcNode == null) || (dbcNode.length() == 0)) {
          dbcNode = ClusterUtil.getLocalNode();
        }
        String dbcSid = ParamsManager.getParam("CONFIG_SID");
        if ((dbcSid == null) || (dbcSid.length() == 0)) {
          String modifySid = ParamsManager.getParam("MODIFY_SID");
          dbcSid = ParamsManager.getLocalSID(true, modifySid);
        }

        nodeList = new String[] { dbcNode };
        sidList = new String[] { dbcSid };
      }
    }
    else {
      nodeList = new String[] { ParamsManager.getLocalHost() };
      sidList = new String[] { ParamsManager.getLocalSID(false) };
    }

    String portsFile = ParamsManager.getParam("PORTS_FILE");
    String hostName = null;
    String nodeName;
    if (ParamsManager.getFlag("-cluster")) {
      hostName = ClusterUtil.getHostName(nodeList[0]);
      nodeName = nodeList[0];
    } else {
      hostName = nodeList[0];
      nodeName = ClusterUtil.getLocalNode(false);
    }

    // A null SID makes the default map hold only valid global port parameters.
    Map defMap = createDefaultPortMap(null, true);
    Map resMap = null;
    try
    {
      resMap = pm.getConfiguredPorts(oracleHome, hostName, nodeName, sidList[0], defMap, portsFile);

      assignPortsFromMap(sidList[0], resMap);
      m_logger.log(Level.CONFIG, "Configured ports for SID: " + sidList[0] + " : " + resMap);
    }
    catch (PortManagerException pme) {
      m_logger.log(Level.CONFIG, pme.getLocalizedMessage());
      return false;
    }

    // Grouping mirrors getFreePorts: a node not yet in a group reads the ports configured for that
    // group's SID, and a node already in every group reads its own SID's ports.
    if (nodeList.length > 1) {
      List list = new ArrayList();
      List subList = new ArrayList();
      subList.add(nodeList[0]);
      Object[] array = { subList, sidList[0] };
      list.add(array);
      String sid = null;

      for (int cntr1 = 1; cntr1 < nodeList.length; cntr1++) {
        String node = nodeList[cntr1];

        if (ParamsManager.getFlag("-cluster")) {
          hostName = ClusterUtil.getHostName(node);
        } else {
          hostName = nodeList[0];
        }
        int cntr2 = 0;
        while (cntr2 < list.size()) {
          array = (Object[])list.get(cntr2);
          subList = (List)array[0];
          sid = (String)array[1];

          if (subList.contains(node)) {
            cntr2++;
          }
          else {
            String host = ClusterUtil.getHostName(ParamsManager.getNode(sid));
            subList.add(node);
            try
            {
              // The ports are read from the group's SID on that SID's own node but stored under
              // sidList[cntr1], so instances on different nodes share one set of ports.
              resMap = pm.getConfiguredPorts(oracleHome, host, ParamsManager.getNode(sid), sid, defMap, portsFile);
              assignPortsFromMap(sidList[cntr1], resMap);
              m_logger.log(Level.CONFIG, "Configured ports for SID: " + sidList[cntr1] + " : " + resMap);
            }
            catch (PortManagerException pme)
            {
              m_logger.log(Level.CONFIG, pme.getLocalizedMessage());
              return false;
            }
            break;
          }
        }

        if (cntr2 == list.size()) {
          subList = new ArrayList();
          sid = sidList[cntr1];
          subList.add(node);
          array = new Object[] { subList, sid };
          try
          {
            m_logger.log(Level.CONFIG, "Multiple RAC Instance for sid: " + sid + " node: " + node);

            // No defaults or ports file are passed for a node's additional instance, so only what
            // is configured for that SID counts.
            resMap = pm.getConfiguredPorts(oracleHome, hostName, node, sid, null, null);

            assignPortsFromMap(sid, resMap);
            m_logger.log(Level.CONFIG, "Configured ports for SID: " + sid + " : " + resMap);
          }
          catch (PortManagerException pme)
          {
            m_logger.log(Level.CONFIG, pme.getLocalizedMessage());
            return false;
          }

          list.add(array);
        }
      }
    }
    // true means the first SID and every later SID had their ports read without a
    // PortManagerException.
    return true;
  }

  private void validateFlags()
      throws EMConfigException
  {
    ParamsManager.validateFlags();
  }

  /**
   * Requested through CHECK_CONFIG. The database must be available (a failure is logged at SEVERE
   * and thrown), and repository checks run only when DB Control is being configured against an
   * existing repository; an upgrade additionally requires the repository upgrade check to pass.
   */
  void checkRepositoryConfiguration()
      throws EMConfigException
  {
    DatabaseChecks dbc = new DatabaseChecks(ParamsManager.getParam("ORACLE_HOME"), ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")), ParamsManager.getParam("SYS_PWD"));
    try
    {
      dbc.checkDbAvailability();
    } catch (DatabaseUnavailableException due) {
      m_logger.log(Level.SEVERE, due.getLocalizedMessage());
      throw new EMConfigException(due.getLocalizedMessage());
    }

    // Nothing more to check when DB Control is not requested or a new repository is being created.
    if ((!ParamsManager.getFlag("dbcontrol")) || (ParamsManager.getFlag("create"))) {
      return;
    }

    if ((ParamsManager.getFlag("-upgrade")) && (ParamsManager.getFlag("dbcontrol")) && (!dbc.checkIfRepositoryUpgraded("10.2")))
    {
      String errMsg = ResourceBundleManager.getString("ERROR_REPOSITORY_NOT_UPGRADED", new String[] { "10.2" });
      throw new EMConfigException(errMsg);
    }

    dbc.performReposChecks();
  }

  /**
   * Prepares reconfiguration, which requires an existing DB Control. With dbcontrol set it forces
   * cluster mode and hands over to performDbcReconfiguration. Otherwise it stops the OMS on the DB
   * Control pairs or the local SID, resolves ports when the ports flag is set, and in a cluster
   * records which agents upload to which DB Control.
   */
  void performReconfiguration()
      throws EMConfigException
  {
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String[] localSids = ParamsManager.getLocalSids();
    String localSid = ParamsManager.getLocalSID(clusterConfig);
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(clusterConfig);
    if (!DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome)) {
      String errMsg = ResourceBundleManager.getString("ERROR_DB_CONTROL_NOT_CONFIGURED");
      throw new EMConfigException(errMsg);
    }
    ParamsManager.setFlag("IS_DBCONTROL_CONFIGURED", true);
    if (ParamsManager.getFlag("dbcontrol")) {
      ParamsManager.setFlag("-cluster", true);
      performDbcReconfiguration();
      return;
    }

    // The DB Control lists are refreshed before stopping, so the stop covers exactly the pairs
    // currently configured.
    assignCurrentDBCNodeSidList(oracleHome);
    if (ParamsManager.getFlag("-cluster"))
    {
      DBControlUtil.stopOMS(ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(), oracleHome);
    }
    else {
      DBControlUtil.stopOMS(localHost, localSid, oracleHome);
    }

    // With no ports supplied in parameters or the ports file, only free ports are searched.
    // Otherwise existing ports are read first, and because assignPortIfReqd never overwrites, the
    // free-port search then fills only the gaps.
    if (ParamsManager.getFlag("ports")) {
      Map portMap = createDefaultPortMap(null, true);
      PortManager pm = new PortManager();
      String portsFile = ParamsManager.getParam("PORTS_FILE");
      portMap = pm.loadPortsFileInMapIfReqd(portsFile, portMap);
      m_logger.log(Level.CONFIG, "Ports: " + portMap);

      if ((portMap == null) || (portMap.size() == 0)) {
        try
        {
          getFreePorts();
        } catch (PortManagerException pme) {
          throw new EMConfigException(pme.getLocalizedMessage());
        }

      }
      else
      {
        getConfiguredPorts();
        try {
          getFreePorts();
        } catch (PortManagerException pme) {
          throw new EMConfigException(pme.getLocalizedMessage());
        }
      }
    }

    if (ParamsManager.getFlag("-cluster"))
      setDBCAgentMapping();
  }

  /**
   * Rebuilds the DB Control and agent assignment for a cluster. It chooses EM_NODE (the local node
   * by default), gathers the agent SIDs from EM_SID_LIST or from every configured instance, and
   * picks EM_SID on that node. The final agent node/SID lists are then stored and every listed
   * agent's OMS stopped.
   */
  void performDbcReconfiguration()
      throws EMConfigException
  {
    String oh = ParamsManager.getParam("ORACLE_HOME");
    assignCurrentDBCNodeSidList(oh);

    // The result is ignored; this only fills per-SID port parameters where existing values are
    // found.
    getConfiguredPorts();

    String dbcNode = ParamsManager.getParam("EM_NODE");
    String errMsg;
    if ((dbcNode == null) || (dbcNode.length() == 0)) {
      dbcNode = ClusterUtil.getLocalNode();
      ParamsManager.setParam("EM_NODE", dbcNode);
    } else if (!GeneralUtil.isElemInList(dbcNode, ParamsManager.getNodeList())) {
      errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] { dbcNode, "EM_NODE" });

      m_logger.log(Level.SEVERE, errMsg);
      throw new EMConfigException(errMsg);
    }

    String emSidList = ParamsManager.getParam("EM_SID_LIST");
    String[] emSidArray = GeneralUtil.convertStringToArray(emSidList);

    ArrayList agtSidList = new ArrayList();

    // With no list given, every configured instance in the cluster becomes an agent candidate; the
    // node list filled alongside is not used.
    if ((emSidList == null) || (emSidList.length() == 0)) {
      ArrayList tmpNodeList = new ArrayList();
      DBControlUtil.getConfiguredDBCNodeSidList(ParamsManager.getNodeList(), ParamsManager.getSIDList(), oh, tmpNodeList, agtSidList);
    }
    else {
      // Each listed SID must map to a node and have DB Control configured there; the first failure
      // rejects the whole EM_SID_LIST.
      for (int i = 0; i < emSidArray.length; i++) {
        String node = ParamsManager.getNode(emSidArray[i]);
        if ((node == null) || (node.length() == 0)) {
          errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] { emSidList, "EM_SID_LIST" });

          m_logger.log(Level.SEVERE, errMsg);
          throw new EMConfigException(errMsg);
        }
        String host = ClusterUtil.getHostName(node);

        if (DBControlUtil.isDBConsoleConfigured(emSidArray[i], host, node, oh))
        {
          agtSidList.add(emSidArray[i]);
        } else {
          errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] { emSidList, "EM_SID_LIST" });

          m_logger.log(Level.SEVERE, errMsg);
          throw new EMConfigException(errMsg);
        }
      }
    }

    ArrayList agtSidListFinal = new ArrayList();
    ArrayList agtNodeListFinal = new ArrayList();

    // Seeds the final lists with every configured SID on dbcNode before the other agents are
    // added, so the chosen DB Control node comes first.
    String dbcSid = getDbcSid(dbcNode, agtSidListFinal, agtNodeListFinal);

    ParamsManager.setParam("EM_SID", dbcSid);
    ParamsManager.checkParams(new String[] { "EM_SID" });

    // Adds the remaining agent SIDs and, for those whose DB Control is up, the agents uploading to
    // them, skipping SIDs already present.
    getAgentSidListFinal(agtSidList, agtSidListFinal, agtNodeListFinal);

    String[] agtNodes = new String[agtNodeListFinal.size()];
    agtNodeListFinal.toArray(agtNodes);
    String[] agtSids = new String[agtSidListFinal.size()];
    agtSidListFinal.toArray(agtSids);

    ParamsManager.setAgentNodeList(agtNodes, agtSids);

    DBControlUtil.stopOMS(agtNodes, agtSids, oh);
  }

  /**
   * Prepares an upgrade from SRC_OH. In a cluster the DB Control lists are refreshed from the
   * source. When DB Control is configured and requested, the OMS is stopped and its ports are read
   * from the source home, a failure being fatal. CONFIG_NODE (cluster only) and CONFIG_SID are
   * then recorded.
   */
  void performUpgrade() throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("SRC_OH");
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String sid = ParamsManager.getLocalSID(clusterConfig);
    String localHost = ParamsManager.getLocalHost();

    if (clusterConfig) {
      assignCurrentDBCNodeSidList(oracleHome);
    }

    if ((ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED")) && (ParamsManager.getFlag("centralAgent")) && (onWindows) && (clusterConfig))
    {
      String errmsg = ResourceBundleManager.getString("CENTRAL_RAC_WINDOWS_NOT_SUPPORTED");
      m_logger.log(Level.SEVERE, errmsg);
    }

    // The configured and requested flags were set by checkUpgradeParams from detection under
    // SRC_OH, unless -config supplied them.
    if ((ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")) && (ParamsManager.getFlag("dbcontrol"))) {
      if (clusterConfig) {
        DBControlUtil.stopOMS(ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);

        if (onWindows)
          PlatformInterface.serviceCommand(2, ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);
      } else {
        DBControlUtil.stopOMS(localHost, sid, oracleHome);

        if (onWindows) {
          PlatformInterface.serviceCommand(2, localHost, sid, oracleHome);
        }
      }
      // Passing the source home makes the existing ports come from the setup being upgraded rather
      // than from the new home.
      if (!getConfiguredPorts(oracleHome)) {
        throw new EMConfigException(ResourceBundleManager.getString("ERROR_RETRIEVE_EXISTING_PORTS"));
      }

    }

    if (clusterConfig) {
      ParamsManager.setParam("CONFIG_NODE", ClusterUtil.getLocalNode());
      ParamsManager.checkParams(new String[] { "CONFIG_NODE" });
    }

    ParamsManager.setParam("CONFIG_SID", sid);
    ParamsManager.checkParams(new String[] { "CONFIG_SID" });
  }

  /**
   * Prepares a restore. When DB Control is configured and requested, the OMS is stopped; in a
   * cluster the DB Control lists are set to the full node and SID lists.
   */
  void performRestore()
      throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String sid = ParamsManager.getLocalSID(clusterConfig);
    String localHost = ParamsManager.getLocalHost();

    if ((ParamsManager.getFlag("IS_CENTRAL_AGENT_CONFIGURED")) && (ParamsManager.getFlag("centralAgent")) && (onWindows) && (clusterConfig))
    {
      String errmsg = ResourceBundleManager.getString("CENTRAL_RAC_WINDOWS_NOT_SUPPORTED");
      m_logger.log(Level.SEVERE, errmsg);
    }

    if ((ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")) && (ParamsManager.getFlag("dbcontrol"))) {
      if (clusterConfig) {
        DBControlUtil.stopOMS(ParamsManager.getNodeList(), ParamsManager.getSIDList(), oracleHome);

        ParamsManager.setDBCNodeList(ParamsManager.getNodeList(), ParamsManager.getSIDList());
      }
      else {
        DBControlUtil.stopOMS(localHost, sid, oracleHome);
      }
    }
  }

  /**
   * Displaying the configuration only requires that some DB Control exists for the local SIDs.
   */
  void performDisplayConfig() throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    boolean clusterConfig = ParamsManager.getFlag("-cluster");
    String[] localSids = ParamsManager.getLocalSids();
    String localHost = ParamsManager.getLocalHost();
    String localNode = ClusterUtil.getLocalNode(clusterConfig);

    if (!DBControlUtil.isAnyDBConsoleConfigured(localSids, localHost, localNode, oracleHome)) {
      String errMsg = ResourceBundleManager.getString("ERROR_DB_CONTROL_NOT_CONFIGURED");
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Returns true when the DB Control of this SID serves its own repository URL. It reads the HTTP
   * port from the web-site element of the site XML and looks for "host:port" in the repository
   * URL. Example: host h1 with port 5500 matches a URL containing "h1:5500".
   */
  boolean isDBCUpOnNode(String oracleHome, String node, String sid) {
    String hostName = ClusterUtil.getHostName(node);
    String emdProps = FileUtil.getStateDir(oracleHome, hostName, node, sid) + File.separator + IEMCAConstants.EMD_PROPS;

    String httpSiteXml = FileUtil.getOC4JDir(oracleHome, hostName, node, sid) + File.separator + IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH;

    // The existence test runs on the local path before anything is copied, so a SID without a
    // local site file is reported false without contacting its node.
    if (!new File(httpSiteXml).isFile()) {
      return false;
    }

    // The local copies are refreshed from the node so that the URL and port read below are that
    // node's values.
    ClusterUtil.copyFilesFromNode(new String[] { emdProps, httpSiteXml }, node);

    String reposUrl = DBControlUtil.getRepositoryURL(FileUtil.getProperties(emdProps));

    String dbcPort = new PortManager().findUsedPortsFromXML(httpSiteXml, "web-site", "port");

    String hostPort = hostName + ":" + dbcPort;

    return reposUrl.indexOf(hostPort) != -1;
  }

  /**
   * Picks EM_SID on dbcNode. Every SID there with DB Control configured is appended to the final
   * lists, and the first whose DB Control is up is chosen; otherwise the first configured one is
   * chosen, or null if none. It throws when the node has no SIDs.
   */
  String getDbcSid(String dbcNode, List agtSidListFinal, List agtNodeListFinal) throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");
    String[] dbcSids = ParamsManager.getSids(dbcNode);
    String dbcHost = ClusterUtil.getHostName(dbcNode);

    if ((dbcSids == null) || (dbcSids.length == 0)) {
      String errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] { dbcNode, "EM_NODE" });

      m_logger.log(Level.SEVERE, errMsg);
      throw new EMConfigException(errMsg);
    }

    String dbcSid = null;
    for (int i = 0; i < dbcSids.length; i++) {
      if (DBControlUtil.isDBConsoleConfigured(dbcSids[i], dbcHost, dbcNode, oracleHome))
      {
        agtSidListFinal.add(dbcSids[i]);
        agtNodeListFinal.add(dbcNode);
        if ((isDBCUpOnNode(oracleHome, dbcNode, dbcSids[i])) && ((dbcSid == null) || (dbcSid.length() == 0)))
        {
          dbcSid = dbcSids[i];
        }
      }
    }

    if ((dbcSid == null) || (dbcSid.length() == 0)) {
      dbcSid = getDBCSid(oracleHome, dbcNode, null);
    }

    return dbcSid;
  }

  /**
   * Appends each agent SID not already in the final lists with its node, and for those whose DB
   * Control is up also appends the agents uploading to it. An unknown node for a SID rejects the
   * whole list.
   */
  void getAgentSidListFinal(List agtSidList, List agtSidListFinal, List agtNodeListFinal) throws EMConfigException
  {
    String oracleHome = ParamsManager.getParam("ORACLE_HOME");

    for (int i = 0; i < agtSidList.size(); i++) {
      String sid = (String)agtSidList.get(i);
      if (!agtSidListFinal.contains(sid)) {
        String node = ParamsManager.getNode(sid);
        if ((node == null) || (node.length() == 0)) {
          String errMsg = ResourceBundleManager.getString("INVALID_PARAM_VALUE", new String[] { agtSidList.toString(), "EM_SID_LIST" });

          m_logger.log(Level.SEVERE, errMsg);
          throw new EMConfigException(errMsg);
        }
        agtSidListFinal.add(sid);
        agtNodeListFinal.add(node);

        if (isDBCUpOnNode(oracleHome, node, sid)) {
          getAgentSidsForNode(node, sid, agtSidListFinal, agtNodeListFinal);
        }
      }
    }
  }

  /**
   * Appends every cluster pair not yet listed whose emd REPOSITORY_URL equals that of the given
   * SID. Only pairs with a local OC4J directory are considered, and their property files are
   * copied from their node before comparing. The given SID's own file is read locally without
   * copying.
   */
  void getAgentSidsForNode(String node, String sid, List agtSidListFinal, List agtNodeListFinal)
  {
    String oh = ParamsManager.getParam("ORACLE_HOME");
    String hostName = ClusterUtil.getHostName(node);

    String emdProps = FileUtil.getStateDir(oh, hostName, node, sid) + File.separator + IEMCAConstants.EMD_PROPS;
    String reposUrl = FileUtil.getProperties(emdProps).getProperty("REPOSITORY_URL");

    String reposUrlNode = null;
    String[] nodeList = ParamsManager.getNodeList();
    String[] sidList = ParamsManager.getSIDList();
    for (int i = 0; i < nodeList.length; i++) {
      // Skipping listed SIDs keeps the two parallel lists free of duplicates.
      if (!agtSidListFinal.contains(sidList[i])) {
        hostName = ClusterUtil.getHostName(nodeList[i]);

        emdProps = FileUtil.getStateDir(oh, hostName, nodeList[i], sidList[i]) + File.separator + IEMCAConstants.EMD_PROPS;
        String oc4jDir = FileUtil.getOC4JDir(oh, hostName, nodeList[i], sidList[i]);

        if (new File(oc4jDir).isDirectory()) {
          ClusterUtil.copyFileFromNode(nodeList[i], emdProps, emdProps);

          reposUrlNode = FileUtil.getProperties(emdProps).getProperty("REPOSITORY_URL");

          if (reposUrlNode.equals(reposUrl)) {
            agtSidListFinal.add(sidList[i]);
            agtNodeListFinal.add(nodeList[i]);
          }
        }
      }
    }
  }

  /**
   * Returns the first SID on the node, other than ignoreSid, whose DB Control is configured under
   * the home, or null when there is none. The home defaults to ORACLE_HOME.
   */
  String getDBCSid(String oracleHome, String node, String ignoreSid)
  {
    String host = ClusterUtil.getHostName(node);
    String[] sids = ParamsManager.getSids(node, ignoreSid);
    if ((oracleHome == null) || (oracleHome.length() == 0)) {
      oracleHome = ParamsManager.getParam("ORACLE_HOME");
    }
    if ((sids == null) || (sids.length == 0)) {
      return null;
    }
    for (int i = 0; i < sids.length; i++) {
      if (((ignoreSid == null) || (!ignoreSid.equals(sids[i]))) && 
        (DBControlUtil.isDBConsoleConfigured(sids[i], host, node, oracleHome))) {
        return sids[i];
      }
    }
    return null;
  }

  /**
   * In cluster mode, replaces the stored DB Control lists with the node/SID pairs found configured
   * under the home. Outside a cluster it leaves them untouched.
   */
  void assignCurrentDBCNodeSidList(String oh)
  {
    if (!ParamsManager.getFlag("-cluster")) {
      return;
    }
    if ((oh == null) || (oh.length() == 0)) {
      oh = ParamsManager.getParam("ORACLE_HOME");
    }
    String[] nodeList = ParamsManager.getNodeList();
    String[] sidList = ParamsManager.getSIDList();
    ArrayList tmpNodeList = new ArrayList();
    ArrayList tmpSidList = new ArrayList();

    DBControlUtil.getConfiguredDBCNodeSidList(nodeList, sidList, oh, tmpNodeList, tmpSidList);

    nodeList = new String[tmpNodeList.size()];
    sidList = new String[tmpSidList.size()];
    tmpNodeList.toArray(nodeList);
    tmpSidList.toArray(sidList);

    ParamsManager.setDBCNodeList(nodeList, sidList);
  }

  /**
   * Builds the DB Control list for configuring a cluster: one entry per distinct node, with that
   * node's configured DB Control SID or else the list's SID at the same index. Example: nodes [n1,
   * n1, n2] and SIDs [a, b, c] with nothing configured give [n1, n2] and [a, c]. If DB Control is
   * neither requested nor reused with a central agent, empty lists are stored.
   */
  void assignDBCNodeSidList()
  {
    if (!ParamsManager.getFlag("-cluster")) {
      return;
    }
    String oh = ParamsManager.getParam("ORACLE_HOME");
    String[] nodeList = ParamsManager.getNodeList();
    String[] sidList = ParamsManager.getSIDList();
    boolean dbc = ParamsManager.getFlag("dbcontrol");
    boolean central = ParamsManager.getFlag("centralAgent");
    boolean isDbc = ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED");
    ParamsManager.getFlag("IS_CENTRAL_AGENT_RECONFIG");

    String localNode = ClusterUtil.getLocalNode(true);

    ArrayList tmpNodeList = new ArrayList();
    ArrayList tmpSidList = new ArrayList();

    if ((dbc) || ((isDbc) && (central))) {
      for (int i = 0; i < nodeList.length; i++) {
        ClusterUtil.getHostName(nodeList[i]);
        String sid = getDBCSid(oh, nodeList[i], null);

        if ((sid == null) || (sid.length() == 0)) {
          sid = sidList[i];
        }

        if (!tmpNodeList.contains(nodeList[i])) {
          tmpNodeList.add(nodeList[i]);
          tmpSidList.add(sid);
        }
      }

    }

    // When the local node is listed, it becomes EM_NODE with its SID as EM_SID; otherwise both
    // parameters keep their previous values.
    int idx = tmpNodeList.indexOf(localNode);
    if (idx != -1) {
      ParamsManager.setParam("EM_NODE", localNode);
      ParamsManager.setParam("EM_SID", (String)tmpSidList.get(idx));
    }

    nodeList = new String[tmpNodeList.size()];
    sidList = new String[tmpSidList.size()];
    m_logger.log(Level.CONFIG, "DBControl NodeList: " + tmpNodeList.toString() + " SidList: " + tmpSidList.toString());

    tmpNodeList.toArray(nodeList);
    tmpSidList.toArray(sidList);

    ParamsManager.setDBCNodeList(nodeList, sidList);
  }

  /**
   * Checks ORACLE_HOME with the full cluster lists.
   */
  String getConfiguredDBCSid(String ignoreSid) {
    String oh = ParamsManager.getParam("ORACLE_HOME");
    String[] nodeList = ParamsManager.getNodeList();
    String[] sidList = ParamsManager.getSIDList();

    return getConfiguredDBCSid(oh, nodeList, sidList, ignoreSid);
  }

  /**
   * Returns the first SID, other than ignoreSid, whose DB Control is up on its node, or null when
   * none is up or any input is missing or empty.
   */
  String getConfiguredDBCSid(String oracleHome, String[] nodeList, String[] sidList, String ignoreSid)
  {
    if ((oracleHome == null) || (oracleHome.length() == 0) || 
      (nodeList == null) || (nodeList.length == 0) || 
      (sidList == null) || (sidList.length == 0)) {
      return null;
    }
    for (int i = 0; i < nodeList.length; i++) {
      if (((ignoreSid == null) || (!ignoreSid.equals(sidList[i]))) && 
        (isDBCUpOnNode(oracleHome, nodeList[i], sidList[i])))
      {
        return sidList[i];
      }

    }

    return null;
  }

  /**
   * Maps each agent SID to the DB Control SID it uploads to. Each DB Control SID that is up and
   * not already mapped collects its agents through getAgentSidsForNode, and the first mapping for
   * an agent wins. Because a running DB Control matches its own repository URL, it maps to itself,
   * and later pairs with that SID are skipped.
   */
  void setDBCAgentMapping()
  {
    if (!ParamsManager.getFlag("-cluster")) {
      return;
    }
    HashMap dbcAgentMap = new HashMap();
    String[] nodeList = ParamsManager.getDBCNodeList();
    String[] sidList = ParamsManager.getDBCSIDList();
    String oh = ParamsManager.getParam("ORACLE_HOME");
    for (int i = 0; i < nodeList.length; i++) {
      // A SID already present as a key has been assigned to an earlier DB Control, so it is not
      // processed again.
      if ((dbcAgentMap.containsKey(sidList[i])) || (!isDBCUpOnNode(oh, nodeList[i], sidList[i]))) {
        continue;
      }

      ArrayList agtNodes = new ArrayList();
      ArrayList agtSids = new ArrayList();
      getAgentSidsForNode(nodeList[i], sidList[i], agtSids, agtNodes);

      for (Iterator it = agtSids.iterator(); it.hasNext(); ) {
        String key = (String)it.next();

        if (!dbcAgentMap.containsKey(key)) {
          dbcAgentMap.put(key, sidList[i]);
        }

      }

    }

    m_logger.log(Level.CONFIG, "DBControl-Agent Mapping: " + dbcAgentMap.toString());

    ParamsManager.setDBCAgentMapping(dbcAgentMap);
  }

  /**
   * Returns true only when DB Control is configured, the local DB Control SID's emd properties
   * file exists, and its repository URL starts with "https". In a cluster the SID is the local
   * node's configured DB Control SID; otherwise it is the local SID.
   */
  boolean isDBControlSecure(String oracleHome)
  {
    boolean isCluster = ParamsManager.getFlag("-cluster");
    boolean isDbcSecure = false;

    if (!ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")) {
      m_logger.log(Level.CONFIG, "DBControl not configured, hence isDbcSecure: " + isDbcSecure);

      return isDbcSecure;
    }

    String localNode = ClusterUtil.getLocalNode();
    String localHost = null;
    String localDbcSid = null;

    if (isCluster) {
      localHost = ClusterUtil.getHostName(localNode);

      localDbcSid = getDBCSid(oracleHome, localNode, null);
    } else {
      localHost = ParamsManager.getLocalHost();
      localDbcSid = ParamsManager.getLocalSID(false);
    }

    // In a cluster with no configured SID on the local node, localDbcSid is null and the resulting
    // path is unlikely to exist, giving false.
    String emdProps = FileUtil.getStateDir(oracleHome, localHost, localNode, localDbcSid) + File.separator + IEMCAConstants.EMD_PROPS;

    if (!new File(emdProps).isFile()) {
      m_logger.log(Level.CONFIG, "File: " + emdProps + " doesn't exists. isDbcSecure: " + isDbcSecure);

      return isDbcSecure;
    }

    Properties emd_props = FileUtil.getProperties(emdProps);
    String reposUrl = DBControlUtil.getRepositoryURL(emd_props);

    m_logger.log(Level.CONFIG, "emdProps: " + emdProps + " url: " + reposUrl);

    if ((reposUrl != null) && (reposUrl.startsWith("https"))) {
      isDbcSecure = true;
    }
    m_logger.log(Level.CONFIG, " isDbcSecure: " + isDbcSecure);

    return isDbcSecure;
  }
}
