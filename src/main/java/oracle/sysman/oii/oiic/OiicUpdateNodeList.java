/*
 * Records a new node list for a home in the central inventory and, when needed, sends the same
 * update to the other nodes. doOperation finds the home, fills ORACLE_HOME_NAME if it is unset and
 * decides whether the home is shared for LOCAL_NODE. It then updates the home's properties, saves
 * the inventory and logs the new list. Last, it forwards an -updateNodeList command to the remote
 * nodes, but not when there are none, when the home is shared, or when this run was itself started
 * remotely. main marks the run as an update-node-list run before handing the arguments to
 * main_helper.
 */
package oracle.sysman.oii.oiic;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiMissingDependeeException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterRunCmd;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixException;

/**
 * Sets the node list of a home registered in the central inventory (-updateNodeList
 * ORACLE_HOME=... CLUSTER_NODES=...); on the remote nodes the same command runs through the
 * cluster.
 */
public class OiicUpdateNodeList extends OiicBaseInventoryApp
{
   /**
    * The one instance that main and getOiicUpdateNodeListInstance share, made on first request.
    */
   private static OiicUpdateNodeList s_instance;

   public OiicUpdateNodeList()
   {
      super("oui");
   }

   /**
    * Synchronized, so threads that ask at the same moment all get the same instance.
    */
   public static synchronized OiicUpdateNodeList getOiicUpdateNodeListInstance()
   {
      if (s_instance == null)
         s_instance = new OiicUpdateNodeList();
      return s_instance;
   }

   protected String getLogPrefix()
   {
      return "UpdateNodeList";
   }

   public void doOperation(OiiiInstallAreaControl iac, OiicSessionContext oContext)
      throws OiifbCancelException, IOException, OiixException, OiiiMissingDependeeException,
             OiisVarSettingException, OiipgClusterException
   {
      OiiiOracleHomeInfo homeInfo = getOracleHomeInfo(iac, oContext);
      // A home name given by the user is kept; only a missing one is taken from the inventory's
      // record of the home.
      if (oContext.getVarValue("ORACLE_HOME_NAME") == null)
         oContext.setVarValue("ORACLE_HOME_NAME", homeInfo.getName());
      boolean bShared = isSharedHome(homeInfo.getLocation(), (String) oContext.getVarValue("LOCAL_NODE"));
      updateOHProperties(homeInfo, oContext, bShared);
      // The local inventory is saved before any remote command is built or run.
      iac.saveInstallInventory();
      OiiolTextLogger.appendText("Updated the node list of " + homeInfo.getName() + " to " + homeInfo.getNodeList(),
                                 OiiolTextLogger.LOG_BASIC);
      // A run with oracle.installer.remoteInvocation set to true does not forward the command
      // again, so a node reached remotely does not start another round of remote updates.
      if (m_saRemoteNodes != null && m_saRemoteNodes.length > 0 && !bShared
          && !Boolean.getBoolean("oracle.installer.remoteInvocation"))
         clsCmdUpdateNodeList((String[]) oContext.getVarValue("CLUSTER_NODES"), m_saRemoteNodes, homeInfo.getLocation(),
                              homeInfo.getName(), homeInfo.isCRSHome(), m_sLocalNode, iac.getAreaRoot(),
                              getCustomUnixInvPtrLoc(), bShared, true);
   }

   /** Updates the home's node list on each remote node (the command run there through the cluster). */
   public void clsCmdUpdateNodeList(String[] clusterList, String[] remoteList, String oracleHome, String oracleHomeName,
                                    boolean bCRS, String localNode, String invLoc, String customInvPtrLoc,
                                    boolean bSharedHome, boolean bForce)
   {
      // A null or empty remote list means there is nothing to do, and no cluster runner is made.
      if (remoteList == null || remoteList.length == 0)
         return;
      // The cluster runner is made on first use and kept for later calls.
      if (m_clsRunCmd == null)
         m_clsRunCmd = new OiipgClusterRunCmd();
      String cmd = OiicAttachHome.remoteCommand("-updateNodeList", clusterList, oracleHome, oracleHomeName, bCRS,
                                                localNode);
      runRemoteInvOpCmd(cmd, remoteList, oracleHome, oracleHomeName, localNode, invLoc, customInvPtrLoc, bSharedHome);
   }

   public static void main(String[] args)
   {
      // The property is set before main_helper, so all code it runs sees an update-node-list run.
      System.setProperty("oracle.installer.updateNodeList", "true");
      getOiicUpdateNodeListInstance().main_helper(args);
   }
}
