package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgCFSDriveCheck;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiip.osd.win32.OiipwClusterWindowsOps;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class performs necessary steps on remote nodes to ready them for
 * hosting the installation.  These steps can include:
 *
 * - setting registry entries as necessary (win)
 * - changing ownership/permissions (win)
 * - creating installation directory (win/unix)
 */
class OiifwRemoteHomeSetupWCCE extends OiifwBaseHomeSetupWCCE
{

    OiifwRemoteHomeSetupWCCE(OiisVariableOwner oVarOwner)
    {
        super(oVarOwner);
    }

    // OiifbWizChainElem implementation
    public int doOperation(boolean isBack) throws OiifbEndIterateException
    {
        int retVal = 0;

        // Work is done only when moving forward; going back leaves the remote nodes as they are.
        if (!isBack)
        {
            OiisVariable oRemoteNodesVar = m_oVarOwner.getVariable("REMOTE_NODES");

            String[] asRemoteNodes = (String[])oRemoteNodesVar.getValue();


            // Set the registry entries up remotely, if necessary
            boolean bCluster = false;
            // A null or empty REMOTE_NODES value leaves bCluster false, which skips registry
            // setup, directory creation and permissions, and keeps the loop below from touching a
            // null array.
            if (asRemoteNodes != null && asRemoteNodes.length > 0)
                bCluster = true;

            // Registry entries are written only when both conditions hold; a single-node install
            // never gets them.
            if (is10gRegistrySetupRequired() && bCluster)
            {
                String[] asRegEntries   = getRegKeys();
                String[] asRegValues    = getRegKeyValues();
                String   sHomeKey       = getHomeKey();

                OiipgOracleHomes.setup10gStyleRegEntriesOnNodes(sHomeKey,
                                                         asRegEntries,
                                                         asRegValues,
                                                         asRemoteNodes);
            }



            // Now create the directories on the destination nodes
            OiisVariable oHomeLocVar = m_oVarOwner.getVariable("ORACLE_HOME");
            String       sHomeLoc = (String)oHomeLocVar.getValue();


            OiipgCFSDriveCheck cfsDriveCheck = OiipgCFSDriveCheck.getCFSDriveChecker();
            // Check if we should create the home directory on the remote nodes.
            // If the home is on CFS then we need not create the directory.
            if (bCluster && !cfsDriveCheck.isDriveOnCFS(sHomeLoc))
            {
                // Each node is tried in turn; one node's failure does not stop the others.
                for (int i=0; i < asRemoteNodes.length; i++)
                {
                    try
                    {
                        OiipgClusterOps.createDirOnNode(asRemoteNodes[i], sHomeLoc);
                    }
                    catch (OiipgRemoteOpsException oRoe)
                    {
                        // A directory that cannot be created is only logged, and the wizard goes
                        // on without asking the user.
                        OiiolTextLogger.appendText(oRoe.getMessage());
                    }
                }



                // Are we on Windows?
                // If so, make sure the files have the appropriate permissions
                if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3)
                {

                        // We already know that we are on a cluster.  We are copying to remote nodes.
                        // give admin permissions unless "oracle.installer.oracleHomeNoAdminPermissions" is set to true.

                        try
                        {
                            // Boolean.getBoolean reads a system property, so an absent property or
                            // any value other than "true" (any case) gives false, and admin
                            // permissions are granted by default.
                            boolean bIsNotAdmin =Boolean.getBoolean("oracle.installer.oracleHomeNoAdminPermissions");
                            // A single call covers every remote node, so one failure raises one
                            // alert for the whole set.
                            OiipwClusterWindowsOps.setPermissions(asRemoteNodes, sHomeLoc, !bIsNotAdmin);
                        }
                        catch (OiipgRemoteOpsException oRoe)
                        {
                            // Alert the user; stop unless they choose to continue

                            String[] args = new String[] { oRoe.getErrorMessage() };

                            String sTitle   = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1200", args);
                            String sWarning = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1201", args);
                            int iSelect = OiifmAlert.displayAlert(sTitle, sWarning,
                                OiifmAlert.WARNING,
                                OiifmAlert.BUTTONS_RETRY_CANCEL,
                                4,
                                10,
                                false);

                              // Any selection other than 1 ends the chain with the error message;
                              // only 1 lets the install continue.
                              if (iSelect != 1)
                                throw new OiifbEndIterateException(args[0]);
                        }
                        catch (OiipgRemoteFileOperationException oRfoe)
                        {
                            // Alert the user; stop unless they choose to continue

                            String[] args = new String[] { oRfoe.getErrorMessage() };

                            String sTitle   = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1200", args);
                            String sWarning = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1201", args);
                            int iSelect = OiifmAlert.displayAlert(sTitle, sWarning,
                                OiifmAlert.WARNING,
                                OiifmAlert.BUTTONS_RETRY_CANCEL,
                                4,
                                10,
                                false);

                              // Same rule as the remote-ops failure above: only selection 1
                              // continues.
                              if (iSelect != 1)
                                throw new OiifbEndIterateException(args[0]);
                        }
                }
            }
        }

        // This is 0 on every path; failures leave only through the exception.
        return retVal;
    }

    // OiifwBaseHomeSetupWCCE implementation
    public void dispose()
    {
    }

}
