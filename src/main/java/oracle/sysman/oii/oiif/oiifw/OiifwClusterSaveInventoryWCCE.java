/*
 * A wizard step that copies the current Oracle home's inventory registration out to the other
 * cluster nodes when the session has remote nodes and a local node. doOperation reads the node
 * lists, inventory location and home details from session variables. It does the work only when
 * the inventory area root is not on a cluster file system. Depending on install or add-node mode,
 * it then either attaches the home on the nodes or updates their node lists. Progress is reported
 * as phase 512 of the progress listener, IO and cancel failures are only logged, and the method
 * returns 0 whenever it completes.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiic.OiicAttachHome;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicUpdateNodeList;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgCFSDriveCheck;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifwClusterSaveInventoryWCCE
  implements OiifbWizOperation
{
  private String[] m_clusterList = null;
  /**
   * Handed back unchanged by getNext; fixed at construction.
   */
  private int m_nextInd;
  private OiicSessionInterfaceManager m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
  private OiicPullSession m_session;
private static final boolean s_debug = false;
  private static final int s_debugCategory = 1024;

  public OiifwClusterSaveInventoryWCCE(OiicPullSession oSession, int nextInd)
  {

    this.m_nextInd = nextInd;
    this.m_session = oSession;

  }

  public void initialize() throws OiifbEndIterateException
  {
  }

  /**
   * isBack is ignored, so the same push runs whether the wizard moves forward or back.
   */
  public int doOperation(boolean isBack)
    throws OiifbEndIterateException
  {
    String[] clusterList = (String[])m_session.getSessionContext().getVarValue("CLUSTER_NODES");

    String[] remoteList = (String[])m_session.getSessionContext().getVarValue("REMOTE_NODES");
    String localNode = (String)m_session.getSessionContext().getVarValue("LOCAL_NODE");
    String invLoc = (String)m_session.getSessionContext().getVarValue("INVENTORY_LOCATION");


    // With no remote nodes, or no known local node, nothing is logged, no progress phase is
    // opened, and the step just returns 0.
    if ((remoteList != null) && (remoteList.length > 0) && (localNode != null))
    {
      String progMessage = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CLUSTER_SAVE_INV");

      OiiolTextLogger.appendText(progMessage);
      OiifrProgressActionListener progressListener = (OiifrProgressActionListener)this.m_interfaceManager.getProgressListener();
      if (progressListener != null)
      {
        progressListener.onStartPhase(512);
        progressListener.setStatus(progMessage);
      }

      OiiiInstallAreaControl oAreaControl = (OiiiInstallAreaControl)OiiiInstallAreaControl.getInventoryAreaControl();
      try
      {
        OiipgCFSDriveCheck cfsDriveCheck = OiipgCFSDriveCheck.getCFSDriveChecker();
        // When the inventory area root is on a cluster file system, the whole attach/update block
        // is skipped, but the progress phase below still completes.
        boolean bCFS = cfsDriveCheck.isDriveOnCFS(oAreaControl.getAreaRoot());

        if (!bCFS)
        {
          OiicSessionInterfaceManager osim = OiicSessionInterfaceManager.getInterfaceManager();

          if (osim != null)
          {
            OiisVariable oHomeLoc = m_session.getSessionContext().getVariable("ORACLE_HOME");
            String sOracleHome = (String)oHomeLoc.getValue();

            OiisVariable oHomeName = m_session.getSessionContext().getVariable("ORACLE_HOME_NAME");
            String sOracleHomeName = (String)oHomeName.getValue();


            boolean mbCRS = false;
            OiiiInstallInventory oInventory = oAreaControl.getInstallInventory();
            OiiiOracleHomeInfo oInfo = oInventory.getHomeWithLocation(sOracleHome);

            // The CRS flag is passed unchanged to every attach and update call below.
            if (oInfo.isCRSHome())
            {
              mbCRS = true;
            }


            OiisVariable oRemoteCleanMachines = m_session.getSessionContext().getVariable("REMOTE_CLEAN_MACHINES");

            String[] asRemoteCleanMachines = (String[])oRemoteCleanMachines.getValue();
            String sCustomInvPtrLoc = null;

            // sCustomInvPtrLoc stays null when there are no remote clean machines; otherwise it
            // holds the property value, which may be blank, and that value is what the attach and
            // update calls receive.
            if ((asRemoteCleanMachines != null) && (asRemoteCleanMachines.length > 0))
            {
              sCustomInvPtrLoc = System.getProperty("oracle.installer.invPtrLoc", "");

              if (sCustomInvPtrLoc.trim().length() > 0)
              {
                // The variable is narrowed to the nodes where copying the pointer file failed. A
                // setting failure is logged and processing continues.
                asRemoteCleanMachines = setupRemoteInvPtrLoc(asRemoteCleanMachines, sCustomInvPtrLoc);
                try
                {
                  oRemoteCleanMachines.setValue(asRemoteCleanMachines, true);
                }
                catch (OiisVarSettingException e)
                {
                  OiiolTextLogger.appendException(e);
                }

              }

            }

            OiicUpdateNodeList updateNL = OiicUpdateNodeList.getOiicUpdateNodeListInstance();
            OiicAttachHome oAttachHome = OiicAttachHome.getOiicAttachHomeInstance();
            OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
            boolean bSharedHome = cfsDriveCheck.isDriveOnCFS(sOracleHome);
            // Boolean.getBoolean reads the system property and is true only for the text "true" in
            // any case; it is forced to false below whenever the home is on a shared drive.
            boolean bGenerateGUID = Boolean.getBoolean("oracle.installer.generateGUID");

            // In install mode, a home created in this session is attached on the nodes. An
            // existing home that is not shared and is dirty for flag 256 only gets a node-list
            // update, with true passed in place of the GUID flag.
            if (m_session.isInstallMode())
            {
              if (oInfo.wasCreatedInThisSession())
              {
                if (bSharedHome)
                {
                  bGenerateGUID = false;
                }

                oAttachHome.clsCmdAttachHome(clusterList, remoteList, sOracleHome, sOracleHomeName, mbCRS, localNode, invLoc, sCustomInvPtrLoc, bSharedHome, bGenerateGUID);
              }
              else if ((!bSharedHome) && (oInfo.isDirty(256L)))
              {
                updateNL.clsCmdUpdateNodeList(clusterList, remoteList, sOracleHome, sOracleHomeName, mbCRS, localNode, invLoc, sCustomInvPtrLoc, bSharedHome, true);
              }

            }
            else if (m_session.isAddNodeMode())
            {
              if (bSharedHome)
              {
                bGenerateGUID = false;
              }

              // In add-node mode, the home is always attached. The full cluster list is then
              // recorded on the home, the home is marked dirty, and the local inventory is saved
              // before the other nodes are updated.
              oAttachHome.clsCmdAttachHome(clusterList, remoteList, sOracleHome, sOracleHomeName, mbCRS, localNode, invLoc, sCustomInvPtrLoc, bSharedHome, bGenerateGUID);
              oInfo.setDirty(true);
              oInfo.setNodeList(clusterList);
              if (bSharedHome)
              {
                oInfo.setLocalNode(null);
              }

              iac.saveInstallInventory();

              // With one node, the list without the local node would be empty, so the update is
              // skipped. For example, clusterList {a,b,c} with localNode a sends the update to
              // {b,c}, not to REMOTE_NODES.
              if (clusterList.length > 1)
              {
                String[] clusterListWithoutLocal = OiixFunctionOps.subtractStr(clusterList, localNode);

                updateNL.clsCmdUpdateNodeList(clusterList, clusterListWithoutLocal, sOracleHome, sOracleHomeName, mbCRS, localNode, invLoc, sCustomInvPtrLoc, bSharedHome, bGenerateGUID);
              }
            }

          }

        }

      }
      catch (IOException e)
      {
        OiiolTextLogger.appendException(e);
      }
      catch (OiifbCancelException e)
      {
        OiiolTextLogger.appendException(e);
      }

      if (progressListener != null)
      {
        // This runs after the try block, so the phase is closed even when an IO or cancel
        // exception was caught.
        progressListener.addPercentage(1);
        progressListener.onDonePhase(512);
      }

    }

    return 0;
  }

  public void dispose()
  {
  }

  public int getNext()
  {
    return this.m_nextInd;
  }

  // Copies the inventory pointer file to each node; returns the nodes where the copy failed.
  private String[] setupRemoteInvPtrLoc(String[] asNodes, String sLoc)
  {
    List oCleanNodes = new ArrayList();

    for (int i = 0; i < asNodes.length; i++)
    {
      try
      {
        // The source and destination use the same path, so each node receives the pointer file at
        // the same location as here.
        OiipgClusterOps.transferFileToNode(sLoc, asNodes[i], sLoc);
      }
      catch (OiipgRemoteOpsException e)
      {
        OiiolTextLogger.appendText(e.getErrorMessage());

        // Failed nodes are kept in input order and successful ones are dropped, so an empty input
        // or all successes gives an empty result.
        oCleanNodes.add(asNodes[i]);
      }
    }

    return OiixVectorOps.list2StrArr(oCleanNodes);
  }
}
