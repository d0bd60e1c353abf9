/*
 * A wizard step that, when the system property oracle.srvm.formCluster is true, fills the cluster
 * session variables from oracle.installer.clusterlist. The list is split on "|". Its first entry
 * becomes the local node and the rest become the remote nodes. These values also go to the cluster
 * install info, the cluster detector and the ORACLE_HOME inventory entry. Remote clean machines
 * are derived from the remote nodes. A status report for the remote nodes is logged, and if any
 * remote node has errors an alert is shown and 1 is returned. Going back clears the same
 * variables.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.util.List;

import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicIClusterNode;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgCFSDriveCheck;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterInvSetup;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwClusterSessionVarWCCE
  implements OiifbWizOperation
{
  private OiisVariableOwner m_vo;
  private OiicSessionInterfaceManager m_interfaceManager = null;

  /**
   * Separates the lines of the status report; falls back to "\n" when the property is absent.
   */
  private final String m_sLineSeparator = System.getProperty("line.separator", "\n");
private static final boolean s_debug = false;

  public OiifwClusterSessionVarWCCE(OiisVariableOwner vo)
  {
    this.m_vo = vo;
  }

  public void initialize()
  {
    this.m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
  }

  public int doOperation(boolean isBack)
    throws OiifbEndIterateException
  {
    // Going back with formCluster set empties CLUSTER_NODES, REMOTE_NODES and
    // REMOTE_CLEAN_MACHINES, sets LOCAL_NODE to "", and clears the node list in the cluster info.
    // 1 is returned whether or not the property is set, and setting or cancel errors are only
    // logged.
    if (isBack)
    {
      if (Boolean.getBoolean("oracle.srvm.formCluster"))
      {
        try
        {
          String[] oEmptyArray = new String[0];
          OiisVariable oNodeNames = this.m_vo.getVariable("CLUSTER_NODES");
          oNodeNames.setValue(oEmptyArray);

          OiicClusterInstallInfo clusterInfo = OiicClusterInstallInfo.getClusterInstallInfo();
          clusterInfo.setClusterNodes(oEmptyArray);

          OiisVariable oLocalNodeVar = this.m_vo.getVariable("LOCAL_NODE");
          oLocalNodeVar.setValue("");

          OiisVariable oRemoteNodesVar = this.m_vo.getVariable("REMOTE_NODES");
          oRemoteNodesVar.setValue(oEmptyArray);

          OiisVariable oRemoteCleanMachinesVar = this.m_vo.getVariable("REMOTE_CLEAN_MACHINES");
          oRemoteCleanMachinesVar.setValue(oEmptyArray);
        }
        catch (OiisVarSettingException oOvse)
        {
          OiiolTextLogger.appendException(oOvse);
        }
        catch (OiifbCancelException oOce)
        {
          OiiolTextLogger.appendException(oOce);
        }

      }

      return 1;
    }

    // The flag value is logged on every forward pass, before it decides whether anything else
    // happens.
    OiiolTextLogger.appendText(new StringBuffer().append("oracle.srvm.formCluster:").append(Boolean.getBoolean("oracle.srvm.formCluster")).toString());
    if (!Boolean.getBoolean("oracle.srvm.formCluster"))
    {
      return 0;
    }
    try
    {
      OiisVariable oNodeNames = this.m_vo.getVariable("CLUSTER_NODES");

      String clusterNodes = System.getProperty("oracle.installer.clusterlist");

      // A missing or blank list returns 0 and leaves all cluster variables untouched.
      if ((clusterNodes == null) || (clusterNodes.trim().length() <= 0))
      {
        return 0;
      }

      if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
      {
        OiiolTextLogger.appendText(new StringBuffer().append("clusterlist = ").append(clusterNodes).append("\n").toString(), OiiolTextLogger.LOG_TRACE);
      }

      boolean bIsClone = false;

      if (OiixFunctionOps.isCloneMode())
      {
        bIsClone = true;
      }

      // Order matters here: for example, "n1|n2|n3" makes n1 the local node and {n2,n3} the remote
      // nodes.
      String[] clusterNodesArr = OiixFunctionOps.explodeString(clusterNodes, "|");

      oNodeNames.setValue(clusterNodesArr);

      OiipgDetectCluster detectCluster = OiipgDetectCluster.getDetectCluster();
      detectCluster.setLocalNodeName(clusterNodesArr[0]);

      OiisVariable oLocalNodeVar = this.m_vo.getVariable("LOCAL_NODE");
      oLocalNodeVar.setValue(clusterNodesArr[0], true);

      String[] asRemoteNodes = OiixFunctionOps.subtractStr(clusterNodesArr, clusterNodesArr[0]);

      OiisVariable oRemoteNodesVar = this.m_vo.getVariable("REMOTE_NODES");

      // In clone mode REMOTE_NODES is set empty, but asRemoteNodes still holds the other nodes. It
      // is still used for the clean-machine lookup and the status report below.
      if (!bIsClone)
      {
        oRemoteNodesVar.setValue(asRemoteNodes, true);
      }
      else
      {
        String[] oEmptyArray = new String[0];
        oRemoteNodesVar.setValue(oEmptyArray);
      }

      String sInvLoc = (String)this.m_vo.getVariable("INVENTORY_LOCATION").getValue();

      OiicClusterInstallInfo clusterInfo = OiicClusterInstallInfo.getClusterInstallInfo();

      clusterInfo.setClusterNodes(clusterNodesArr);

      OiisVariable ohNameVar = this.m_vo.getVariable("ORACLE_HOME");

      String sOhPath = (String)ohNameVar.getValue();

      if (sOhPath != null)
      {
        OiipgCFSDriveCheck oCFSDriveCheck = OiipgCFSDriveCheck.getCFSDriveChecker();

        boolean bOHOnCFS = false;

        // In clone mode, whether the home counts as being on a cluster file system comes from the
        // oracle.installer.cfs property instead of probing the path.
        if (bIsClone)
        {
          if (Boolean.getBoolean("oracle.installer.cfs"))
          {
            bOHOnCFS = true;
          }

        }
        else
        {
          bOHOnCFS = oCFSDriveCheck.isDriveOnCFS(sOhPath);
        }

        OiiiInstallAreaControl oAreaControl = OiiiInstallAreaControl.getInstallAreaControl();

        OiiiInstallInventory oInventory = oAreaControl.getInstallInventory();

        if (oInventory != null)
        {
          // The full node list is always recorded on the home. The local node is set only when the
          // home is not on a cluster file system.
          OiiiOracleHomeInfo oInfo = oInventory.getHomeWithLocation(sOhPath);
          oInfo.setNodeList(clusterNodesArr);

          if (!bOHOnCFS)
          {
            oInfo.setLocalNode(clusterNodesArr[0]);
          }

        }

      }

      String[] asCleanMachines = OiipgClusterInvSetup.getCleanMachines(asRemoteNodes);
      try
      {
        OiisVariable oRemoteCleanMachinesVar = this.m_vo.getVariable("REMOTE_CLEAN_MACHINES");

        // REMOTE_CLEAN_MACHINES ends up empty when the lookup finds nothing or when running in
        // clone mode. Otherwise it receives the machines wrapped in an OiisAdvisedValue.
        if ((asCleanMachines != null) && (asCleanMachines.length > 0))
        {
          if (!bIsClone)
          {
            oRemoteCleanMachinesVar.setValue(new OiisAdvisedValue(asCleanMachines, true));
          }
          else
          {
            String[] oEmptyArray = new String[0];
            oRemoteCleanMachinesVar.setValue(oEmptyArray);
          }
        }
        else
        {
          String[] oEmptyArray = new String[0];
          oRemoteCleanMachinesVar.setValue(oEmptyArray);
        }

      }
      catch (OiifbCancelException e)
      {
        OiiolTextLogger.appendException(e);
      }
      catch (OiisVarSettingException e)
      {
        OiiolTextLogger.appendException(e);
      }

      // A single-node list has no remote nodes to check, so the step ends here with 0.
      if (asRemoteNodes.length <= 0)
      {
        return 0;
      }

      StringBuffer sb = new StringBuffer(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1014"));

      sb.append(this.m_sLineSeparator);
      sb.append(getNodeStatus(clusterInfo, asRemoteNodes));

      sb.append(this.m_sLineSeparator);
      sb.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1013"));
      sb.append(this.m_sLineSeparator);
      OiiolTextLogger.appendText(sb.toString());

      // Nodes with errors are joined with "," into the alert text. The alert offers only OK, and
      // returning 1 reports the failure to the wizard.
      String[] asNodesWithErrors = clusterInfo.getNodesWithErrors(asRemoteNodes);

      if ((asNodesWithErrors != null) && (asNodesWithErrors.length > 0))
      {
        String[] args = { OiixFunctionOps.implodeList(asNodesWithErrors, ",") };
        String sNodesErrorMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CLUSTER_NODES_INV_CHECK_DESC", args);

        int iAlertType = OiifmAlert.ERROR;
        int iButtons = OiifmAlert.BUTTONS_OK;
        int iDefaultBtn = 1;
        String sTitle = OiixResourceBundle.getString("OIIFW1002");

        OiifmAlert.displayAlert(sTitle, sNodesErrorMsg, iAlertType, iButtons, iDefaultBtn);

        return 1;
      }

    }
    catch (OiisVarSettingException ve)
    {
    }
    catch (OiifbCancelException ce)
    {
    }

    // Setting and cancel exceptions from the main block are swallowed with no logging, so they
    // also end with 0.
    return 0;
  }

  /**
   * Logs message OIIFW1010, then runs the permission test on the given nodes. A remote-operation
   * failure propagates to the caller.
   */
  private void checkInventoryPermissions(String sInvLoc, OiicClusterInstallInfo clusterInfo, String[] asNodes)
    throws OiipgRemoteOpsException
  {
    String sLogMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1010");

    OiiolTextLogger.appendText(sLogMsg);

    OiipgClusterInvSetup.performInventoryPermissionsTestOnNodes(sInvLoc, clusterInfo, asNodes);
  }

  /**
   * For each node, builds a heading line with the node name, followed by either each availability
   * error on its own line or the OIIFW1012 line. A null or empty array gives "". Each node must be
   * known to clusterInfo, since getNode's result is used directly.
   */
  private String getNodeStatus(OiicClusterInstallInfo clusterInfo, String[] nodes)
  {
    StringBuffer sb = new StringBuffer("");

    if ((nodes != null) && (nodes.length > 0))
    {
      for (int i = 0; i < nodes.length; i++)
      {
        sb.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1011", new String[] { nodes[i] }));

        sb.append(this.m_sLineSeparator);

        OiicIClusterNode oNode = clusterInfo.getNode(nodes[i]);

        if (!oNode.isAvailable())
        {
          List oErrList = oNode.getAvailabilityErrorList();

          int iSize = oErrList.size();

          for (int j = 0; j < iSize; j++)
          {
            sb.append(oErrList.get(j));

            sb.append(this.m_sLineSeparator);
          }
        }
        else
        {
          sb.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1012"));

          sb.append(this.m_sLineSeparator);
        }
      }

    }

    return sb.toString();
  }

  public void dispose()
  {
  }
}
