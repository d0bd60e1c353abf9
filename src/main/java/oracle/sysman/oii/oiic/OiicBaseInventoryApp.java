package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiInventoryUpdateException;
import oracle.sysman.oii.oiii.OiiiMissingDependeeException;
import oracle.sysman.oii.oiii.OiiiMultipleSOHException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiin.OiinNetOps;
import oracle.sysman.oii.oiio.oiiol.OiiolCopyLogInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgCFSDriveCheck;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterInvSetup;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterRunCmd;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixTeePrintStream;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This is the base class for all inventory related applications executing in the
 * 'remote inventory operation' mode.
 *
 **/
public abstract class OiicBaseInventoryApp extends OiicBaseApp {

    protected OiipgClusterRunCmd m_clsRunCmd = null;
    private static OiicBaseInventoryApp m_oBaseInvApp = null;
    protected String m_sLocalNode = null;
    protected String m_sOracleHome = null;
    protected String m_sOracleHomeName = null;
    protected String[] m_saRemoteNodes = null;
    private OiicSessionContext m_sessionContext = null;
    private static String addNodeAttachHomeErrorCode = "OUI-10197";

    /**
     * Provides the constructor for this class which assigns the application 
     * name to itself by calling the super class.
     *
     * @param app Name of application started to be used as Class Name.
     * @return None.
     **/
    protected OiicBaseInventoryApp(String app)
    {
        // The application name goes to OiicBaseApp before this instance is published as the static
        // instance.
        super(app);

        // Each constructed instance replaces the previous one, so getOiicBaseInventoryApp returns
        // the most recently constructed application.
        m_oBaseInvApp = this;
    }

    /**
     * Accessor for the OiicBaseInventoryApp object
     *
     * @return OiicBaseInventoryApp object.
     **/
    public static OiicBaseInventoryApp getOiicBaseInventoryApp()
    {
        return m_oBaseInvApp;
    }

    /**
     * Returns prefix string for System Property parameters. This is used to
     * select relevant properties.
     *
     * @return Prefix used for System Properties .
     **/
    protected String getSystemPropertyPrefix()
    {
        return "oracle.installer.";
    }

    /**
     * This is an abstract method that must be implemented by sub-classes.
     * It provides all the Session Context Information and also
     * installArea.
     *
     * @param iac Install Area Control used for the operation.
     * @param oContext Session Context constructed from command line and
     * previous environment parameters.
     * @return None.
     **/
    public abstract void doOperation(OiiiInstallAreaControl iac,
                                     OiicSessionContext oContext)
        throws OiifbCancelException, OiiiInventoryUpdateException, IOException,
               OiixException, OiiiMultipleSOHException,
               OiiiMissingDependeeException, Exception, OiisVarSettingException,
               OiipgClusterException;

    /**
     * Returns a boolean to check if specified property is the cfs property.
     *
     * @return s Boolean value depicting if the property is a cfs property.
     **/
    protected boolean isCFSPropertySpecified()
    {
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case;
        // an absent or other value gives false.
        return (Boolean.getBoolean("oracle.installer.cfs"));
    }

    /**
     * Returns the Session Context for the installer session
     *
     * @return The session context for the installer session.
     **/
    public OiicSessionContext getSessionContext()
    {
        return m_sessionContext;
    }

    /**
     * Builds one command line and runs it on each node in turn, one node per call, so a failure on
     * one node does not stop the rest. Failed nodes are collected and reported together at the
     * end.
     */
    protected void runRemoteInvOpCmd(
        String cmd, String[] nodesToRunOn, String oracleHome,
        String oracleHomeName, String currentNodeName, String invLoc,
        String invPtrLoc, boolean bSharedHome)
    {
        // A null invLoc adds nothing, but an empty invLoc still adds an empty INVENTORY_LOCATION
        // argument, unlike invPtrLoc below, which is skipped when blank.
        if (invLoc != null) 
        {
            cmd = cmd + " \"INVENTORY_LOCATION=" + invLoc + "\"";
        }
        
        if (invPtrLoc != null && invPtrLoc.trim().length() > 0) 
        {
            cmd = cmd + " -invPtrLoc \"" + invPtrLoc + "\"";    
        }

        if (bSharedHome) 
        {
            // The trailing space keeps this flag apart from the LOCAL_NODE argument appended per
            // node.
            cmd = cmd + " -cfs ";
        }

        // A one-element array reused across iterations, so runCmd always gets exactly one target
        // node.
        String[] tempNodes = new String[1];
        ArrayList nodesFailed = new ArrayList();

        // The failure message starts from the shared command without any LOCAL_NODE, because one
        // message covers every failed node.
        String errMessage = cmd;
        boolean errorIgnore = false;
        for (int i = 0; i < nodesToRunOn.length; i++) 
        {   
            // Each node gets its own LOCAL_NODE value, for example "cmd LOCAL_NODE=node2" for the
            // second entry.
            String sLocalCmd = "";
            try 
            {
                tempNodes[0] = nodesToRunOn[i];
                sLocalCmd = cmd + " LOCAL_NODE=" + nodesToRunOn[i]; 
                m_clsRunCmd.runCmd(sLocalCmd, tempNodes, oracleHomeName, 
                                   currentNodeName);

            } catch (OiipgRemoteOpsException e) 
            {
                // In add-node mode, a failure whose message contains the attach-home error code is
                // expected. It is logged only in debug mode and suppresses the error dialog, but
                // the node is still counted as failed and the exit code is still set.
                boolean bIsAddNodeMode = Boolean.getBoolean(
                                                "oracle.installer.addNode");

                // Assumes the exception carries a non-null message; a null message would throw
                // NullPointerException here.
                int index = e.getMessage().indexOf(addNodeAttachHomeErrorCode);
                if ( (bIsAddNodeMode) && (index != -1) ) 
                {
                    // Once set, the flag stays true for the rest of the loop, so one ignorable
                    // failure hides the dialog for every failed node, including nodes that failed
                    // for other reasons.
                    errorIgnore = true;
                    if(OiicPullSession.isDebugMode()) 
                    {
                        OiiolTextLogger.appendText(e.getMessage());                        
                    }
                } else 
                {
                    OiiolTextLogger.appendException(e);
                }
                nodesFailed.add(nodesToRunOn[i]);
            } catch (OiipgRemoteFileOperationException e) 
            {
                OiiolTextLogger.appendException(e);
                nodesFailed.add(nodesToRunOn[i]);
            }
        }

        if (nodesFailed.size() > 0) 
        {
            errMessage = errMessage +
                OiixResourceBundle.getString(
                    "oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-22008");
            // A failure on any node marks the whole run as failed, even when the dialog is
            // suppressed.
            OiicExitCode.setExitCode(-1);

            String[] nodesFailedStrArr = OiixVectorOps.list2StrArr(nodesFailed);
            errMessage = constructAlertMessage(errMessage, nodesFailedStrArr,
                                               oracleHome);
            if(!errorIgnore) 
            {
                OiifmAlert.displayError(errMessage);
            }
        }
    }

    /**
     * This method does the command line processing. It assumes that the fileHandler
     * and Logging has already been setup.
     *
     * @param sArgs Array of arguments.
     * @return None.
     **/
    public void processCommandLine(String sArgs[])
    {
        // super class handles the command line routine in processCmdLine function
        processCmdLine(sArgs);

        // Runs after the base command-line parse and before CLUSTER_NODES is normalised below.
        setAdditionalProperties();

        /*
         * OiicBaseApp adds CLUSTER_NODES to commandLineTable. The value from
         * the command line may be either "{ 'a','b'}" or just "a,b"; the
         * latter form is converted to the braced list form here so that the
         * session context sets it correctly.
         */

        String clusterNodesStr = null;
        // Only entries present in the table are rewritten; an absent CLUSTER_NODES is left for the
        // session context to handle.
        if (isVarInCommandLineTable("CLUSTER_NODES")) 
        {
            clusterNodesStr = getFromCommandLineTable("CLUSTER_NODES");
            if (clusterNodesStr == null) 
            {
                // Returning here skips the rest of the method, which is harmless only because
                // nothing follows the CLUSTER_NODES handling.
                return;
            }

            clusterNodesStr = clusterNodesStr.trim();
            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_BASIC) 
            {
                OiiolTextLogger.appendText(
                    "CLUSTER_NODES specified by user on command line is " +
                    clusterNodesStr, OiiolTextLogger.LOG_BASIC);
            }
            
            // An empty value becomes the empty list "{}", so the session context receives a list
            // rather than an empty string.
            if (clusterNodesStr.equals("")) 
            {
                addToCommandLineTable("CLUSTER_NODES", "{}");
            } else if (clusterNodesStr.charAt(0) != '{') 
            {
                // string is of the form "node1,node2,node3"
                String[] clusterNodes = OiixFunctionOps.explodeString(
                    clusterNodesStr, ",");

                // Example: "n1,n2" becomes {"n1","n2"}. Entries are not trimmed, so "n1, n2" keeps
                // the leading space in the second name.
                String clusterNodesFinal = "{";
                for (int i = 0; i < clusterNodes.length; i++) 
                {
                    clusterNodesFinal = clusterNodesFinal + 
                        "\"";
                    clusterNodesFinal = clusterNodesFinal + 
                        clusterNodes[i];
                    clusterNodesFinal = clusterNodesFinal + 
                        "\"";
                    // A comma is written only between entries, never after the last one.
                    if (i != clusterNodes.length - 1) 
                    {
                        clusterNodesFinal = clusterNodesFinal + 
                            ",";
                    }
                }

                clusterNodesFinal = clusterNodesFinal + 
                                    "}";
                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_BASIC) 
                {
                    OiiolTextLogger.appendText(
                        "CLUSTER_NODES modified to suit SessionContext is " +
                        clusterNodesFinal, OiiolTextLogger.LOG_BASIC);
                }
                
                addToCommandLineTable("CLUSTER_NODES", clusterNodesFinal);
            }
        }
    }

    /**
     * Perform various checks to ensure that the operation can continue.
     * Exits the process if ORACLE_HOME is not set.
     *
     * @param oContext The session context to perform checks on.
     * @return None.
     * @exception None.
     **/
    public void performValidations(OiicSessionContext oContext)
    {
        // Only a null ORACLE_HOME is rejected; an empty string passes this check.
        String oracleHome = (String) oContext.getVarValue("ORACLE_HOME");

        if (oracleHome == null) 
        {
            String sError = OiixResourceBundle.getString(
                "oracle.sysman.oii.oiir.OiirRuntimeRes",
                "OUI-22006");
            OiiolTextLogger.writeMessageToConsole(sError);
            OiicExitCode.setExitCode(-1);
            // Ends the JVM at once, so main_helper's finally block and its summary message do not
            // run on this path.
            System.exit(OiicExitCode.getExitCode());
        }
    }

    /**
     * Set up the local node information for the home
     *
     * @param homeInfo The Oracle Home object to set the local node for.
     * @param localNode The name of the local node.
     * @param bSharedHome Check to see that the home is marked as shared.
     * @return None.
     * @exception None.
     **/
    protected void setHomeLocalNode(OiiiOracleHomeInfo homeInfo,
                                    String localNode, boolean bSharedHome)
    {
        // A shared home has no single owning node, so its local node is cleared instead of being
        // set to this node.
        if (bSharedHome) 
        {
            homeInfo.setLocalNode(null);
        } else 
        {
            homeInfo.setLocalNode(localNode);
        }
    }

    /**
     * Determines whether the Oracle home is on a shared (CFS) location.
     *
     * @param sOHPath path of the Oracle home
     * @param localNode name of the local node
     * @return true if the home is treated as shared
     */
    protected boolean isSharedHome(String sOHPath, String localNode)
    {
        boolean bCFS = isCFSPropertySpecified();

        // Cluster file system detection is attempted only when a local node is known and neither
        // the cfs nor the local property forces the answer. A set cfs property returns true, and a
        // set local property alone returns false.
        if (localNode != null && !(bCFS || Boolean.getBoolean(
                                       "oracle.installer.local"))) 
        {
            // See if we need to determine it here
            OiipgCFSDriveCheck oCFSDriveCheck = OiipgCFSDriveCheck.
                getCFSDriveChecker();
            bCFS = oCFSDriveCheck.isDriveOnCFS(sOHPath);
        }

        return (bCFS);
    }

    /**
     * Updates the homeInfo object with appropriate values In some cases, it
     * will retrieve the value from the oContext and set it into the homeInfo
     *
     * @param homeInfo
     * @param oContext
     * @param bSharedHome
     * @exception OiisVarSettingException
     * @exception OiifbCancelException
     * @exception OiipgClusterException
     **/
    protected void updateOHProperties(OiiiOracleHomeInfo homeInfo,
        OiicSessionContext oContext, boolean bSharedHome)
    throws OiisVarSettingException, OiifbCancelException, 
    OiipgClusterException
    {

        // This must run before the local node is validated, because it either applies the user's
        // node list to the home or fills CLUSTER_NODES from the home's node list.
        String[] clusterNodes = setClusterNodes(homeInfo, oContext);
        List oClusterNodes = OiixVectorOps.strArr2Vect(clusterNodes);

        m_sLocalNode = oContext.setLocalNodeName(homeInfo);

        // Whenever a cluster node list exists, the local node must be in it. An empty or null list
        // skips the check.
        if (clusterNodes != null && clusterNodes.length > 0 &&
            !oClusterNodes.contains(m_sLocalNode)) 
        {
            throw new OiipgClusterException("OUI-25023",
                                            OiixResourceBundle.getString(
                                                "OUI-25023"));
        }

        setHomeLocalNode(homeInfo, m_sLocalNode, bSharedHome);

        // Remote nodes must exclude the local node and must be a subset of the cluster nodes; each
        // violation gives its own error code.
        m_saRemoteNodes = oContext.setRemoteNodeList();
        List oRemoteNodes = OiixVectorOps.strArr2Vect(m_saRemoteNodes);

        if (m_saRemoteNodes != null && m_saRemoteNodes.length > 0) 
        {
            String sRemoteNodes = OiixFunctionOps.implodeList(
                m_saRemoteNodes, ",");

            // Check if local_node is a remote node
            if (oRemoteNodes.contains(m_sLocalNode)) 
            {
                String[] args = {m_sLocalNode, sRemoteNodes};
                throw (new OiipgClusterException("OUI-25024",
                            OiixResourceBundle.getString("OUI-25024", args)));
            }

            // Check if subset of remote nodes
            if (!OiixVectorOps.vectorSubset(oRemoteNodes, oClusterNodes)) 
            {
                String sClusterNodes = OiixFunctionOps.implodeList(clusterNodes,
                                           ",");
                String[] args = {sRemoteNodes, sClusterNodes};
                throw (new OiipgClusterException("OUI-25022",
                            OiixResourceBundle.getString("OUI-25022", args)));
            }
        }

        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_DETAILED) 
        {
            OiiolTextLogger.appendText(
                "updateOHProperties::Oracle home information is:" +
                homeInfo.toString(), OiiolTextLogger.LOG_DETAILED);
        }

        OiisVariable ohVar = oContext.getVariable("ORACLE_HOME");
        String oracleHomeString = (String) ohVar.getValue();
        OiiiInstallInventory inv = OiiiInstallAreaControl.getInstallAreaControl().
                                   getInstallInventory();

        // Assumes ORACLE_HOME is registered in the inventory; getOracleHomeInfo rejects the case
        // where it is not. The GUID is updated on the inventory's own entry, which may be a
        // different object from homeInfo.
        OiiiOracleHomeInfo oldOHInfo = inv.getHomeWithLocation(
            oracleHomeString);
        // recalculate the GUID value if required
        String oldGUIDVal=oldOHInfo.getGUID();
        if(requireGUIDRecalculation(oldGUIDVal))
        {
          String newGUIDVal=calculateGUIDValue(oracleHomeString);
          oldOHInfo.setGUID(newGUIDVal);
          // Marks the entry so the recalculated GUID is written back instead of being treated as
          // unchanged.
          oldOHInfo.setGUIDValueResetRequired(true);
        }
        OiisVariable crsVar = oContext.getVariable("CRS");
        boolean bCRS = homeInfo.isCRSHome();

        if (crsVar.isValueSetByUser()) 
        {
            // A CRS value the user supplies overrides whatever the home recorded; otherwise the
            // home's value is left as it is.
            bCRS = ( (Boolean) crsVar.getValue()).booleanValue();
            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_DETAILED) 
            {
                OiiolTextLogger.appendText(
                    "updateOHProperties::CRS home property set to :" + bCRS, 
                    OiiolTextLogger.LOG_DETAILED);
            }
            homeInfo.setCRSHome(bCRS);
        }

        // Force dirty if not a remote cfs operation.
        if (Boolean.getBoolean("oracle.installer.remoteInvocation") &&
            Boolean.getBoolean("oracle.installer.cfs")) 
        {
            homeInfo.setDirty(false);
            homeInfo.clearHomeInvDirtyFlags();
        } else 
        {
            homeInfo.setDirty(true);
        }
    }

    /**
     * Retrieve the cluster nodes for this install
     *
     * @param homeInfo The Oracle Home to get the cluster nodes from.
     * @param oContext  The session context which has all variables set.
     * @return A String array with the cluster nodes.
     * @exception OiifbCancelException.
     * @exception OiisVarSettingException.
     **/
    protected String[] setClusterNodes(OiiiOracleHomeInfo homeInfo,
                                       OiicSessionContext oContext)
        throws OiisVarSettingException, OiifbCancelException
    {

        OiisVariable clusterNodesVar = oContext.getVariable("CLUSTER_NODES");

        String[] clusterList = null;
        // The user's list overrides the home's node list; otherwise the home's list is copied into
        // the context. In both cases the result is read back from the variable, so the returned
        // array is what the context holds.
        if (clusterNodesVar.isValueSetByUser()) 
        {
            clusterList = (String[]) clusterNodesVar.getValue();
            homeInfo.setNodeList(clusterList);
        } else 
        {
            oContext.setVarValue("CLUSTER_NODES",
                                 OiixVectorOps.list2StrArr(homeInfo.
                getNodeList()));
        }

        return ( (String[]) clusterNodesVar.getValue());
    }

    /**
     * Retreives OracleHomeInfor Object from InstallInventory
     *
     * @param iac The Oracle Home Control object.
     * @param oContext The session context which has all variables set.
     * @return The Oracle Home corresponding to the home we are setting up.
     * @exception OiixException
     * @exception IOException
     * @exception OiiiMissingDependeeException.
     **/

    protected OiiiOracleHomeInfo getOracleHomeInfo(OiiiInstallAreaControl iac,
        OiicSessionContext oContext)
    throws OiixException, IOException, OiiiMissingDependeeException
    {
        // Records ORACLE_HOME and its name in fields that are later used for error messages and
        // remote commands.
        OiiiInstallInventory instinv = iac.getInstallInventory();

        m_sOracleHome = (String) oContext.getVarValue("ORACLE_HOME");

        OiiiOracleHomeInfo homeInfo = instinv.getHomeWithLocation(
            m_sOracleHome);

        // A home missing from the inventory becomes an OiixException, which main_helper reports as
        // an incorrect Oracle home.
        if (homeInfo == null) 
        {
            String[] args =
            { m_sOracleHome };
            throw (new OiixException(OiixResourceBundle.getString(
                "oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-25016", args)));
        }
        m_sOracleHomeName = homeInfo.getName();

        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_DETAILED) 
        {
            OiiolTextLogger.appendText(
                "getOracleHomeInfo::Oracle home information is:" +
                homeInfo.toString(), OiiolTextLogger.LOG_DETAILED);
        }

        return homeInfo;
    }

    /**
     * This method calls the necessary helper functions and takes care of
     * the overall control flow within the application. It is entirely
     * generic. It is called as the main method by the main methods of the
     * sub-classes which simply pass the command line through to it.
     *
     * @param args Command Line Arguments.
     * @return  None.
     **/
    public void main_helper(String[] args)
    {
        // The exit code is the shared success flag for every later phase: each handler sets it to
        // -1, and later steps check or report it.
        OiicExitCode.setExitCode(0);        
        OiicSessionContext oContext = null;
        try 
        {

            processCommandLine(args);

            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_BASIC) 
            {
                OiiolTextLogger.appendText("Done processing command line arguments", 
                                           OiiolTextLogger.LOG_BASIC);
            }

            if (isHelpOptionSpecified()) 
            {
                displayHelp();
            } else 
            {
                oContext = new OiicSessionContext(this);
                // Stored before setVariables so getSessionContext and calculateGUIDValue can reach
                // it during the operation.
                m_sessionContext = oContext;
                oContext.setVariables(); // done for all variables
                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_BASIC) 
                {
                    OiiolTextLogger.appendText("Done creating session context and " +
                                               "setting session variables as per command line", 
                                               OiiolTextLogger.LOG_BASIC);
                }
                OiicStandardInventorySession invSession =
                    new OiicStandardInventorySession(getLogPrefix(),
                                                     OiicInstVersion.
                                                     getVersionString());

                OiiiInstallAreaControl iac = null;
                try 
                {
                    performValidations(oContext);
                    // pass the inventory location given in the session on as a property
                    String invLoc = (String) oContext.getVarValue(
                        "INVENTORY_LOCATION");
                    // Must be set before initSession so that the session opens the inventory
                    // location given on the command line.
                    if (invLoc != null) 
                    {
                        System.setProperty("oracle.installer.inventory_location",
                                           invLoc);
                    }

                    invSession.initSession(1);
                    iac = OiiiInstallAreaControl.getInstallAreaControl();
                    // Replaces the requested location with the root actually opened, so later
                    // steps such as registerCopyLogInfo use the real path.
                    oContext.setVarValue("INVENTORY_LOCATION",
                                         iac.getAreaRoot());

                    if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_BASIC) 
                    {
                        OiiolTextLogger.appendText("Created OiicStandardInventorySession.", 
                                                   OiiolTextLogger.LOG_BASIC);
                    }

                    String sInvLoc = iac.getAreaRoot();

                    // Constructed before the static getter is called, presumably so that the
                    // properties are loaded first.
                    new OiipgPropertyLoader();
                    String ptrLoc = OiipgPropertyLoader.getUnixPtrFileLoc();

                    System.out.println(
                        "The inventory pointer is located at " +
                        ptrLoc);

                    System.out.println(
                        "The inventory is located at " + sInvLoc);

                    // After initialisation, duplicated output streams are created under the
                    // inventory location.
                    OiicPullSession.createDuplicateStreams(sInvLoc);

                } catch (OiitTargetLockNotAvailableException e) 
                {

                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);

                } catch (IOException e) 
                {
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);

                } catch (OiiiInventoryDoesNotExistException e) 
                {
                    new OiipgPropertyLoader();
                    String ptrLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
                    Object arg[] =
                    {ptrLoc };

                    String msg =
                    OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                 "S_ERROR_INVENTORY_PTR_NOT_EXIST",
                                                 arg);

                    System.out.println(msg);
                    OiiolTextLogger.appendText(msg);
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);
                }

                try 
                {

                    // doOperation is skipped if setup failed, but copy-log registration and
                    // endSession still run.
                    if (OiicExitCode.getExitCode() == 0) 
                    {
                        doOperation(iac, oContext);
                    }

                    if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_BASIC) 
                    {
                        OiiolTextLogger.appendText("Done calling doOperation.", 
                                                   OiiolTextLogger.LOG_BASIC);
                    }

                    // here we are adding the copylog info for all the datasets.
                    registerCopyLogInfo();
                                        
                } catch (OiifbCancelException e) 
                {
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);
                } catch (IOException e) 
                {
                    // IOException is not logged for attach-home runs, though the exit code is
                    // still set to -1.
                    if (!(this instanceof OiicAttachHome)) 
                    {
                        OiiolTextLogger.appendException(e);
                    }
                    OiicExitCode.setExitCode(-1);
                } catch (OiiiInventoryUpdateException e) 
                {
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);
                } catch (OiiiMultipleSOHException e) 
                {
                    // Stack traces appear only at detailed or trace level; otherwise only the
                    // message is logged.
                    int logLevel = OiiolTextLogger.getLogLevel();
                    if (logLevel == OiiolTextLogger.LOG_DETAILED ||
                        logLevel == OiiolTextLogger.LOG_TRACE) 
                    {
                        OiiolTextLogger.appendException(e);
                    } else 
                    {
                        OiiolTextLogger.appendText(e.getMessage(), 
                                                   OiiolTextLogger.LOG_BASIC);
                    }
                    OiicExitCode.setExitCode(-1);

                } catch (OiiiMissingDependeeException e) 
                {
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);

                } catch (OiisVarSettingException e) 
                {
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);
                } catch (OiipgClusterException e) 
                {
                    if (OiiolTextLogger.getLogLevel() >=
                        OiiolTextLogger.LOG_DETAILED) 
                    {
                        OiiolTextLogger.appendException(e);
                    } else 
                    {
                        OiiolTextLogger.appendText(e.getErrorMessage(), 
                                                   OiiolTextLogger.LOG_SEVERE);
                    }
                    OiicExitCode.setExitCode(-1);

                } catch (OiixException e) 
                {
                    Object arg[] =
                    {m_sOracleHome};
                    String msg = OiixResourceBundle.getString(
                                     "oracle.sysman.oii.oiir.OiirLogRuntimeRes",
                                     "S_ERROR_INCORRECT_ORACLE_HOME_LOG", arg);
                    System.out.println(msg);
                    OiiolTextLogger.appendText(msg);
                    OiiolTextLogger.appendException(e);
                    OiicExitCode.setExitCode(-1);
                }
                // Runs whether or not doOperation succeeded, but not when an uncaught Throwable
                // escapes to the outer catch.
                invSession.endSession();

                if (m_clsRunCmd != null) 
                {
                    m_clsRunCmd.dispose();
                }
            }

        } catch (Throwable e) 
        {
            // Any unexpected Throwable ends up here. After the dialog, the finally block still
            // prints the failure summary and exits.
            System.err.println("Exception " + e + " occurred..");
            e.printStackTrace();
            OiicExitCode.setExitCode(-1);
            String sMsg = "";
//          Log the location of the log file to the stdout
            String sUnknown = OiixResourceBundle.getString("S_LOG_UNKNOWN");
            String sLogLoc = OiiolTextLogger.getCurLogFileName();
            // A null or empty location is shown as the "unknown" text instead of blank.
            sLogLoc = (sLogLoc == null || sLogLoc.equals(""))
                      ? sUnknown : sLogLoc;

//          Log the location of the err file
            String sErrLoc = OiixTeePrintStream.getErrFileLoc();
            sErrLoc = (sErrLoc == null || sErrLoc.equals("")) ? sUnknown : 
                      sErrLoc;

//          Log the location of the out file
            String sOutLoc = OiixTeePrintStream.getOutFileLoc();
            sOutLoc = (sOutLoc == null || sOutLoc.equals("")) ? sUnknown : 
                      sOutLoc;

            sMsg = OiixResourceBundle.getString("S_CALL_SUPPORT",
                                                new Object[]
                                                {sLogLoc, sErrLoc, sOutLoc});
            sMsg =
                OiixResourceBundle.getString("S_ABNORMAL_TERMINATION_MSG") +
                " " + sMsg;
            OiifmAlert.displayError(sMsg,
                                    OiixResourceBundle.getString(
                                        "S_ABNORMAL_TERMINATION_TITLE"));
            return;
        } finally 
        {
            // With help specified, nothing is summarised and exit is not called here.
            if (!isHelpOptionSpecified()) 
            {
                String sMsg = null;
                int iExitCode = OiicExitCode.getExitCode();
                String op = getLogPrefix();
                String[] args1 = new String[]{op};
                // Only the codes 0 and -1 produce a console message; any other code leaves sMsg
                // null.
                switch (iExitCode) 
                {
                case -1:
                    sMsg = OiixResourceBundle.getString(
                        "oracle.sysman.oii.oiir.OiirRuntimeRes",
                        "S_REMOTEOP_FAILURE", args1);
                    OiiolTextLogger.writeMessageToConsole(sMsg);
                    break;
                case 0:
                    sMsg = OiixResourceBundle.getString(
                        "oracle.sysman.oii.oiir.OiirRuntimeRes",
                        "S_REMOTEOP_SUCCESS", args1);
                    OiiolTextLogger.writeMessageToConsole(sMsg);
                    break;
                }
                if (sMsg != null) 
                {
                    OiiolTextLogger.appendText(sMsg);
                }
                // The log is closed before it is copied to the calling node, so the copy is
                // complete.
                OiiolTextLogger.closeLog();

                copyLogsToCallingNode(m_sLocalNode);

                // Always the last step, so code placed after main_helper's call may not run.
                OiicExitOps.getExitOps().exit();
            }
        }
    }

    /**
     * Constructs the alert message
     *
     * @param origMessage The original message.
     * @param nodeListStrArr The list of nodes.
     * @param oracleHome The Oracle home the command was run for.
     * @return A the alert message.
     **/
    protected String constructAlertMessage(String origMessage,
                                           String[] nodeListStrArr, String oracleHome)
    {
        String nodeList = OiixFunctionOps.implodeList(nodeListStrArr, ",");
        String[] args =
        {getLogPrefix(), nodeList, OiiolTextLogger.getCurLogFileName()};
        
        // Example: a home /u01/oh becomes /u01/oh/oui in native form, from which the installer
        // executable path is taken.
        String oracleHomeStandard = OiixPathOps.getStandardForm(oracleHome);
        oracleHomeStandard = OiixPathOps.directorify(oracleHomeStandard);
        oracleHomeStandard = oracleHomeStandard + "oui";
        String ouiHome = OiixPathOps.getNativeForm(oracleHomeStandard);
        // The failure message is built up in layers: a header with the operation, failed nodes and
        // log file, then a prefix, then the full command that can be rerun manually.
        origMessage  = OiipgBootstrap.getOUIExecLoc(ouiHome) + " " + origMessage;
        origMessage = OiixResourceBundle.getString(
            "oracle.sysman.oii.oiir.OiirRuntimeRes",
            "OUI-22007") + origMessage;
        origMessage = OiixResourceBundle.getString(
            "oracle.sysman.oii.oiir.OiirRuntimeRes",
            "OUI-25010", args) + "\n" + origMessage;

        return origMessage;
    }

    /**
     * Gets custom inventory pointer location for Unix host
     *
     * @returns the invtory pointer location as specified in
     *          oracle.installer.invPtrLoc property, an empty string if not
     *          specified, null on non-Unix platforms
     */
    protected String getCustomUnixInvPtrLoc()
    {
        String sCustomInvPtrLoc = null;

        // Returns null outside the platform group matched by -1, and an empty string inside it
        // when the property is unset.
        if (OiixPlatform.isPlatInGroup(-1,
                                       OiixPlatform.getCurrentPlatform())) 
        {
            sCustomInvPtrLoc = System.getProperty("oracle.installer.invPtrLoc",
                                                  "");
        }

        return sCustomInvPtrLoc;
    }

    /**
     * Sets up the inventory Pointer location on remote node
     *
     * @param asClusterNodes the cluster nodes
     * @param sLoc where the central inventory pointer file is located
     *             on source node
     * @return the clean nodes if the transfer failed, otherwise an empty array
     */
    protected String[] setupRemoteInvPtrLoc(String[] asClusterNodes,
                                            String sLoc)
    {

        String asNodes[] = OiipgClusterInvSetup.getCleanMachines(
            asClusterNodes);

        List oCleanNodes = new ArrayList();
        try 
        {
            OiipgClusterOps.transferFileToNodes(asNodes, sLoc,
                                                new File(sLoc).getParent());
        } catch (OiipgRemoteOpsException e) 
        {
            OiiolTextLogger.appendErrorText(e.getErrorMessage());
            // Returns every candidate node when the transfer fails.
            return asNodes;        
        } catch (OiipgRemoteFileOperationException e) 
        {
            OiiolTextLogger.appendErrorText(e.getErrorMessage());
            return asNodes;
        }
        // oCleanNodes is never filled, so a successful transfer always returns an empty array.
        return OiixVectorOps.list2StrArr(oCleanNodes);
    }


    /**
     * Decides whether the GUID of the home has to be recalculated. This is
     * the case when the old GUID value is null or empty, when attachHome and
     * generateGUID are both set, or in add node mode.
     *
     * @param oldGUIDVal the current GUID value
     * @return true if the GUID has to be recalculated
     */
    public boolean requireGUIDRecalculation(String oldGUIDVal){

        boolean bGUIDValueResetRequired=false;
        // Recalculation happens when the GUID is null or empty, when attachHome and generateGUID
        // are both set, or always in add-node mode.
        boolean bGUIDValueImproper =(oldGUIDVal== null || oldGUIDVal.equals(""));
        boolean bGenerateGUID       = Boolean.getBoolean("oracle.installer.generateGUID");
        boolean bIsAttachHome       = Boolean.getBoolean("oracle.installer.attachHome");
        boolean bIsAttachHomeWithGenerateGUID = (bIsAttachHome && bGenerateGUID );
        boolean bIsAddNodeMode      = Boolean.getBoolean("oracle.installer.addNode");

        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_DETAILED){
            OiiolTextLogger.appendText("OiicBaseInventoryApp : GUID : " +
                "values of recalculation parameters:" +
                "oldGUIDVal:"  +
                oldGUIDVal+
                ":"+
                bGUIDValueImproper+
                bIsAttachHomeWithGenerateGUID+
                bIsAddNodeMode, 
                OiiolTextLogger.LOG_DETAILED);
        }

        // Example: a GUID that is present, attachHome=true, generateGUID=false and addNode=false
        // gives false.
        bGUIDValueResetRequired = (bGUIDValueImproper ||
                                   bIsAttachHomeWithGenerateGUID || bIsAddNodeMode);
        return bGUIDValueResetRequired;
    }

    /**
     * Register the copylog info for the inventory and the Oracle Home 
     *
     */
    private void registerCopyLogInfo()
    {
        // here we are adding the copylog info for all the datasets.
        OiicSessionContext oContext = getSessionContext();
        // Copy-log registration needs the session context, ORACLE_HOME and INVENTORY_LOCATION; if
        // any of them is missing, nothing is registered.
        if (oContext == null)
        {
            return;   
        }
        String sHomeLoc = (String)oContext.getVarValue("ORACLE_HOME");
        if (sHomeLoc == null)
        {
            return;
        }
        
        String sInvLoc = (String)oContext.getVarValue("INVENTORY_LOCATION");
        if (sInvLoc == null)
        {
            return;
        }

        String timestamp = OiixUtilityOps.getSessionTimeStamp();
        String nodename = null;
        
        // check if it is a remote invocation. 
        // if yes then we have to get the nodename from the property
        if(Boolean.getBoolean("oracle.installer.remoteInvocation")){
            nodename  = System.getProperty("oracle.installer.invokingNodeName");    
        }
        OiiolCopyLogInfo logCopyInfo = new OiiolCopyLogInfo(sInvLoc, 
                sHomeLoc, timestamp,nodename);
        OiiolTextLogger.registerCopyLogInfo(logCopyInfo);
        
    }

    /**
     * @param homeloc location of the Oracle Home
     * @return Globally Unique ID(GUID)
     */
    public  String calculateGUIDValue(String homeloc)
    {
        String ip=OiinNetOps.getNetOps().getHostAddress();
        String sLocalNode=null;
        // Requires m_sessionContext to be set, which happens in main_helper; calling this earlier
        // throws NullPointerException.
        OiisVariable  localNode = m_sessionContext.getVariable("LOCAL_NODE");
        Object oLocalNode = localNode.getValue();
        if (oLocalNode != null && oLocalNode instanceof String)
        {
            sLocalNode = (String)oLocalNode;
        }
        else
        {
            // A missing or non-string LOCAL_NODE is replaced by a single space, so this input to
            // the GUID is never null.
            sLocalNode = " ";    
        }
        
        String sGUID = OiiiOracleHomeInfo.calculateGUIDValue(ip, homeloc, 
                                                             sLocalNode);
        return sGUID;
    }

    /**
     * Get the log prefix string used for logging information
     *
     * @return String reference which represents the usage.
     * @exception None.
     **/
    protected abstract String getLogPrefix();
}
