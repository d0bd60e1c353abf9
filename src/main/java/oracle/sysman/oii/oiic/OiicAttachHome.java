/*
 * Registers a product home in the central inventory and, when the base application has remote
 * nodes, repeats the registration on them. doOperation reads ORACLE_HOME and ORACLE_HOME_NAME from
 * the session context and fills in a default name. It rejects a name that belongs to a different
 * home, adds the home when its location is new, updates its properties and saves the inventory
 * before any remote work starts. clsCmdAttachHome then builds the silent command with
 * remoteCommand and hands it to runRemoteInvOpCmd. The instance is a lazy singleton that main
 * drives through main_helper.
 */
package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterRunCmd;
import oracle.sysman.oii.oiis.OiisDataTypes;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Attaches a product home to the central inventory (-attachHome ORACLE_HOME=... [ORACLE_HOME_NAME=...]
 * [CLUSTER_NODES=...] [CRS=true]): the home is registered under its name (a default name when none
 * is given) with its node list; on the remote nodes the same command runs through the cluster.
 */
public class OiicAttachHome extends OiicBaseInventoryApp
{
   /**
    * Created on the first call of getOiicAttachHomeInstance and guarded by the class lock of that
    * synchronized method.
    */
   private static OiicAttachHome s_instance;

   public OiicAttachHome()
   {
      super("oui");
   }

   public static synchronized OiicAttachHome getOiicAttachHomeInstance()
   {
      if (s_instance == null)
         s_instance = new OiicAttachHome();
      return s_instance;
   }

   protected String getLogPrefix()
   {
      return "AttachHome";
   }

   public void doOperation(OiiiInstallAreaControl iac, OiicSessionContext oContext)
      throws OiifbCancelException, IOException, OiixException, OiisVarSettingException, OiipgClusterException
   {
      String home = (String) oContext.getVarValue("ORACLE_HOME");
      m_sOracleHome = home;
      OiiiInstallInventory inv = iac.getInstallInventory();
      String name = (String) oContext.getVarValue("ORACLE_HOME_NAME");
      // A name of only spaces counts as missing. The default name is written back to the context
      // so later readers of ORACLE_HOME_NAME see the same value.
      if (name == null || name.trim().length() == 0)
      {
         name = OiiiOracleHomeInfo.getDefHomeName(inv, 0);
         oContext.setVarValue("ORACLE_HOME_NAME", name);
      }
      OiiiOracleHomeInfo homeInfo = inv.getHomeWithLocation(home);
      OiiiOracleHomeInfo named = inv.getHomeWithName(name);
      // Conflict when the name belongs to a home at another location, or when the name is taken at
      // all while the location is new (homeInfo null, named non-null). Re-attaching a home under
      // its own name passes when both lookups return the same entry.
      if (named != null && named != homeInfo)
         throw new OiixException(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                    "S_CONFLICTING_HOME_EXISTS",
                                    new Object[] { OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ORACLE_HOME"),
                                                   home, name }));
      if (homeInfo == null)
      {
         // The new index is one above the highest index in use, not the count of homes. With
         // indices 0 and 2 registered it is 3; with no homes it stays 0.
         int idx = 0;
         Vector homes = inv.getHomes();
         for (int i = 0; i < homes.size(); i++)
            idx = Math.max(idx, ((OiiiOracleHomeInfo) homes.elementAt(i)).getIndex() + 1);
         homeInfo = new OiiiOracleHomeInfo(name, OiixPathOps.getNativeForm(home), idx);
         inv.addHome(homeInfo);
      }
      // Taken from the registered entry, so an existing home keeps its stored location and name
      // rather than the text passed in.
      m_sOracleHome = homeInfo.getLocation();
      m_sOracleHomeName = homeInfo.getName();
      boolean bShared = isSharedHome(m_sOracleHome, (String) oContext.getVarValue("LOCAL_NODE"));
      updateOHProperties(homeInfo, oContext, bShared);
      // Saved before the remote nodes are touched, so the local registration is already on disk
      // whatever the remote run does.
      iac.saveInstallInventory();
      OiiolTextLogger.appendText("Attached the home " + m_sOracleHomeName + " at " + m_sOracleHome,
                                 OiiolTextLogger.LOG_BASIC);

      // Fans out only when the system property oracle.installer.remoteInvocation is not true.
      // Boolean.getBoolean is true only for the text true in any case, so a run marked as a remote
      // invocation does not send the command again.
      if (m_saRemoteNodes != null && m_saRemoteNodes.length > 0
          && !Boolean.getBoolean("oracle.installer.remoteInvocation"))
      {
         String[] cluster = (String[]) oContext.getVarValue("CLUSTER_NODES");
         clsCmdAttachHome(cluster, m_saRemoteNodes, m_sOracleHome, m_sOracleHomeName, homeInfo.isCRSHome(),
                          m_sLocalNode, iac.getAreaRoot(), getCustomUnixInvPtrLoc(), bShared,
                          Boolean.getBoolean("oracle.installer.generateGUID"));
      }
   }

   /**
    * The arguments of the installer that runs the inventory operation op on another node for
    * the home (OiipgClusterRunCmd starts the home's installer with them).
    */
   static String remoteCommand(String op, String[] clusterList, String oracleHome, String oracleHomeName,
                               boolean bCRS, String localNode)
   {
      // Each NAME=value assignment is wrapped in double quotes so paths with spaces stay one
      // argument. Quotes are stripped from the node list text so they cannot close that quoting
      // early. CRS= appends the boolean as true or false.
      return "-silent " + op + " -noClusterEnabled -remoteInvocation"
         + " -invokingNodeName " + localNode + " \"ORACLE_HOME=" + oracleHome + "\" \"ORACLE_HOME_NAME="
         + oracleHomeName + "\" \"CLUSTER_NODES=" + OiisDataTypes.getStringListString(clusterList).replace("\"", "")
         + "\" CRS=" + bCRS;
   }

   /** Attaches the home on each remote node (the attach command run there through the cluster). */
   public void clsCmdAttachHome(String[] clusterList, String[] remoteList, String oracleHome, String oracleHomeName,
                                boolean bCRS, String localNode, String invLoc, String customInvPtrLoc,
                                boolean bSharedHome, boolean bGenerateGUID)
   {
      // Nothing runs without remote nodes. The cluster runner is made on the first call and reused
      // on later calls.
      if (remoteList == null || remoteList.length == 0)
         return;
      if (m_clsRunCmd == null)
         m_clsRunCmd = new OiipgClusterRunCmd();
      String cmd = remoteCommand("-attachHome", clusterList, oracleHome, oracleHomeName, bCRS, localNode);
      // -generateGUID goes last, after CRS=, and only when requested.
      if (bGenerateGUID)
         cmd = cmd + " -generateGUID";
      runRemoteInvOpCmd(cmd, remoteList, oracleHome, oracleHomeName, localNode, invLoc, customInvPtrLoc, bSharedHome);
   }

   public static void main(String[] args)
   {
      // Set before main_helper runs, so the property is already visible to everything it calls.
      System.setProperty("oracle.installer.attachHome", "true");
      getOiicAttachHomeInstance().main_helper(args);
   }
}
