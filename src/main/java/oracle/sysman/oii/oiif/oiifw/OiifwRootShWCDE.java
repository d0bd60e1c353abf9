/*
 * Collects the scripts an install session leaves for root to run, and prompts for them on a wizard
 * page or in log and console text. getRootInfoList drives the work. First setupInv and
 * setupInvForPrevSessions write the inventory pointer script for this session and for each session
 * held in the global context, copy it to cluster nodes, and gather the nodes that need it. Then
 * pending scripts from the add-node step, earlier sessions and this session are appended, skipping
 * locations already listed. initialize must run first, because it fills m_rootInfoList and the
 * flags that createMessage, logMessages, the getters and validateInvPtrGeneration read.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicGlobalContext;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmRootShInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgActionsPhase;
import oracle.sysman.oii.oiip.oiipg.OiipgAddNodeInstantiate;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrapUnixRootDlg;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterInvSetup;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiis.OiisRootShVar;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Serves as a wizard chain page with id ROOTSH_IND, and initialize passes this same object as the
 * operation for that page.
 */
public class OiifwRootShWCDE extends OiifbWizChainDlgElem implements OiifbWizOperation
{
  /**
   * File name that ends the inventory pointer script path; initialize also uses it as a suffix
   * test to keep that script out of m_sRootShLoc. It is public, static and not final, so assigning
   * it anywhere changes both uses.
   */
  public static String     INV_PTR_LOC = "orainstRoot.sh";
  public static final String NODE_LIST_DELIM = ",";
  public static final int  ROOTSH_IND = 111;
  /**
   * Destination directory passed to transferFileToNodes when the inventory pointer script is
   * copied to remote nodes.
   */
  private static final String MACHINE_ROOT_UNIX = "/";

  private OiicPullSession  m_oSession = null;
  private int              m_id = -1;

  /**
   * Taken from the session in the constructor and released only by dispose.
   */
  private OiipgActionsPhase m_actionsPhase = null;
  /**
   * Set by setupInv when the local node or any remote clean machine needs the inventory pointer
   * script; it gates the inventory part of createMessage and logMessages.
   */
  private boolean           m_bCleanNodeExist = false;
  /**
   * Set by getRootInfoList when an earlier session or this one has a pending script file on disk,
   * and by initialize when a listed script is neither the inventory pointer script nor the
   * add-node script.
   */
  private boolean           m_bRootShExist = false;

  private String            m_sInventoryLocation = null;
  /**
   * Full path of this session's inventory pointer script: INVENTORY_LOCATION as a directory
   * followed by INV_PTR_LOC, set by setupInv.
   */
  private String            m_sScriptLoc = null;
  /**
   * Holds the constructor argument until initialize replaces it with a comma-joined list of listed
   * script paths, which may be empty.
   */
  private String            m_sRootShLoc = null;
  /**
   * Set by setupInv when CLUSTER_NODES is non-empty; isClusterOperation also checks earlier
   * sessions.
   */
  private boolean           m_bCluster = false;
  private boolean           m_bAddNodeExist = false;
  /**
   * Nodes that receive the inventory pointer script. setupInv puts the local node first when it
   * needs the script, and validateInvPtrGeneration may replace this array or set it to null.
   */
  private String[]          m_asNodeForInvSetup = null;
  /**
   * Filled by initialize from getRootInfoList; stays null if initialize returns at the
   * response-file check.
   */
  List                      m_rootInfoList = null;

  /**
   * Read from the ROOTSH_STATUS variable at the end of getRootInfoList. It decides whether config
   * tools are skipped and what doOperation returns when moving back.
   */
  private boolean           m_bRootShBeforeConfig = false;

  /**
   * logMessages prints only the first two entries as the script header; the third is appended
   * after a script path to introduce its node list in cluster mode.
   */
  private static final String[] rootText =
  {
    "#!/bin/sh",
    "#Root script to run"
    , " #On nodes "
  };

  private static String     s_lineSeparator = System.getProperty("line.separator");


  public OiifwRootShWCDE(String rootShLocation, OiicPullSession oSession, int id)
  {
    // The session must be non-null: its context feeds the superclass, and its actions phase is
    // kept for dispose.
    super(oSession.getContext());
    this.setWizardPageID(ROOTSH_IND);
    this.setHelpKey("OiipgBootstrapUnixRootDlg");

    this.m_oSession = oSession;
    this.m_id = id;

    this.m_actionsPhase = m_oSession.getPgActionsPhase();
    this.m_sRootShLoc = rootShLocation;
  }

  public void dispose()
  {
    // Disposes the actions phase at most once and drops the session reference; other methods
    // dereference m_oSession, so they should not be called afterwards.
    if (null != m_actionsPhase)
    {
      m_actionsPhase.dispose();
      m_actionsPhase = null;
    }
    m_oSession = null;
  }

  public void initialize()
                  throws OiifbEndIterateException
  {
    // When a next session is chained with a non-empty response file, nothing is collected or
    // shown, so m_rootInfoList stays null.
    String sRspFile = (String) this.m_oSession.getSessionVarValue("NEXT_SESSION_RESPONSE");
    boolean isNoShowDlg = ((Boolean) this.m_oSession.getSessionVarValue("NEXT_SESSION")).booleanValue()
                          && ((sRspFile != null) && (sRspFile.length() > 0));
    if (isNoShowDlg)
    {
      return;
    }

    // Besides building the list, getRootInfoList writes and copies inventory pointer scripts. It
    // also sets m_bCleanNodeExist, m_bCluster, m_bRootShExist, m_bAddNodeExist and
    // m_bRootShBeforeConfig.
    m_rootInfoList = getRootInfoList();
    int scriptListSize = m_rootInfoList.size();

    if (scriptListSize == 0)
    {
      return;
    }

    OiicSessionInterfaceManager sessionMgr = OiicSessionInterfaceManager.getInterfaceManager();

    boolean showRootDlg = OiicSessionContext.isDlgToBeShown("SHOW_ROOTSH_CONFIRMATION");

    // Config tools are skipped only when no confirmation page will be shown, the root script must
    // run before configuration, and alwaysRunConfig is off.
    if ((m_oSession.isSilentMode() || !showRootDlg) && m_bRootShBeforeConfig && !OiixOraparam.alwaysRunConfig())
    {
      sessionMgr.setSkipAllConfigTools(true);
      OiiolTextLogger.appendText("Config tools will not be run.", OiiolTextLogger.LOG_DETAILED);
    }

    // Interactive sessions show the page or, when the confirmation dialog is disabled, only log
    // the prompt; silent sessions log it and also echo it to the console.
    if (!m_oSession.isSilentMode())
    {
      if (showRootDlg)
      {
        sessionMgr.doWizardPageOperation(this, true);
      }
      else
      {
        logMessages(m_rootInfoList, false);
      }
    }
    else
    {
      logMessages( m_rootInfoList, true);
    }

    String scriptLoc = null;
    // Reset only here, after the page operation above, so that operation runs while m_sRootShLoc
    // still holds its earlier value.
    m_sRootShLoc = "";

    String sAddNodeScript = null;
    if (m_oSession.isAddNodeMode())
    {
      sAddNodeScript = OiipgAddNodeInstantiate.getAddNodeScript();
    }

    // Example: entries /inv/orainstRoot.sh, /a/root.sh and /b/root.sh give m_sRootShLoc
    // "/a/root.sh,/b/root.sh". The inventory pointer script and, in add-node mode, the add-node
    // script are excluded by suffix.
    for (int index = 0; index < scriptListSize; index++)
    {
      scriptLoc = ((OiifmRootShInfo)m_rootInfoList.get(index)).getRootShLocation();
      if (!scriptLoc.endsWith(INV_PTR_LOC) && (sAddNodeScript == null || !scriptLoc.endsWith(sAddNodeScript)))
      {
        this.m_bRootShExist = true;
        if (m_sRootShLoc.length() != 0)
          m_sRootShLoc += NODE_LIST_DELIM;
        m_sRootShLoc += scriptLoc;
      }
    }
  }

  // Builds the inventory and root script prompt and writes it to the log
  // (and to the console in silent mode).
    public void logMessages(List rootInfoList, boolean silent)
    {
      // Cluster wording is chosen when the session is in cluster mode or when isClusterOperation
      // finds cluster nodes here or in any global-context session.
      boolean isCluster = m_oSession.isClusterMode() || isClusterOperation();
      StringBuffer prompt = new StringBuffer();
      if (m_bCleanNodeExist)
      {
        // Unlike createMessage, this passes isCluster, so cluster nodes found only in an earlier
        // session also select the cluster wording.
        prompt.append(getInventoryMessage(m_sScriptLoc, m_asNodeForInvSetup, isCluster));
      }

      prompt.append(s_lineSeparator);

      int numRows  = rootInfoList.size();

      if (isCluster)
      {
        prompt.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                        "S_ROOTSH_DLG_CLUSTER_MSG1"));
      }
      else
      {
        prompt.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                   "S_ROOTSH_DLG_MSG1"));
      }

      prompt.append(s_lineSeparator);

      // Stops before the last rootText entry, so only the shebang and the comment line become
      // header lines.
      for (int index = 0; index < (rootText.length - 1); index++)
      {
        prompt.append(rootText[index]);
        prompt.append(s_lineSeparator);
      }

      // Each script path goes on its own line. In cluster mode a non-empty node list follows it,
      // for example "/inv/orainstRoot.sh #On nodes n1,n2".
      for (int index = 0; index < numRows; index++)
      {
        OiifmRootShInfo oRootInfo = (OiifmRootShInfo) rootInfoList.get(index);
        prompt.append(oRootInfo.getRootShLocation());

        if (isCluster)
        {
          String[] nodeList = oRootInfo.getNodeList();

          if ((nodeList != null) && (nodeList.length > 0))
          {
            prompt.append(rootText[2]);
            prompt.append(OiixFunctionOps.implodeList(nodeList, NODE_LIST_DELIM));
          }
        }

        prompt.append(s_lineSeparator);
      }

      // The bottom lines after the first are prefixed with four spaces, and no line separator is
      // added between these resource strings.
      prompt.append(
            OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                         "S_ROOTSH_DLG_BOT_LINE1"));

      prompt.append("    ");
      prompt.append(
            OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                         "S_ROOTSH_DLG_BOT_LINE2"));

      prompt.append("    ");
      prompt.append(
            OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                         "S_ROOTSH_DLG_BOT_LINE3"));

      if (isCluster)
      {
        prompt.append("    ");
        prompt.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                   "S_ROOTSH_DLG_CLUSTER_BOT_LINE4"));
      }
      else
      {
        prompt.append("    ");
        prompt.append(
              OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                          "S_ROOTSH_DLG_BOT_LINE4"));
      }

      // The fifth bottom line is left out in silent mode.
      if (!silent)
      {
        prompt.append("    ");
        prompt.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
              "S_ROOTSH_DLG_BOT_LINE5"));
      }

      // Script-specific messages come last, each on a new line; null or empty ones are skipped.
      for (int i = 0; i < numRows; i++)
      {
        OiifmRootShInfo oRsI = (OiifmRootShInfo) rootInfoList.get(i);
        String sMsg = oRsI.getCustomRootShMessage();
        if (null != sMsg && 0 < sMsg.length())
        {
          prompt.append(s_lineSeparator);
          prompt.append(sMsg);
        }
      }

      String messageToLog = prompt.toString();
      // The prompt is always logged as a warning. In silent mode it also goes to the error log
      // and, formatted as a warning alert, to the console.
      OiiolTextLogger.appendText(messageToLog, OiiolTextLogger.LOG_WARNING);
      if (silent)
      {
        OiiolTextLogger.appendErrorText( messageToLog, false, OiiolTextLogger.LOG_WARNING);

        OiiolTextLogger.writeMessageToConsole( OiifmAlert.formatAlertMessageForLog(OiifmAlert.WARNING, messageToLog));
      }
    }

  /**
   * Joins the inventory prompt and the root script prompt with a blank line only when both are
   * non-empty. Each part stays empty when its flag is false, so the result can be an empty string.
   */
  protected String createMessage()
  {
    String message1 = "",
           message2 = "";

    if (m_bCleanNodeExist)
    {
      message1 = getInventoryMessage(m_sScriptLoc, m_asNodeForInvSetup, m_bCluster);
    }

    if (m_bRootShExist)
    {
      message2 = getRootSHMessage(m_sRootShLoc, m_bCluster);
    }

    if ((message1.length() > 0) && (message2.length() > 0))
    {
      message1 += System.getProperty("line.separator") + System.getProperty("line.separator");
    }

    message1 += message2;
    return message1;
  }

  public int doOperation(boolean isBack)
                  throws OiifbEndIterateException
  {
    // Returns 1 only when moving back and the root script is not required before configuration;
    // every other case returns 0.
    return (isBack && !m_bRootShBeforeConfig ? 1
            : 0);
  }

  public OiicPullSession getSession()
  {
    return this.m_oSession;
  }

  /**
   * Chooses the key by silent mode and by the cluster argument, which shadows the field. The
   * cluster form gets the script path and the comma-joined node list as arguments; the other form
   * gets the path alone.
   */
  public String getInventoryMessage(String scriptName, String[]sNodeList, boolean m_bCluster)
  {
     String v_sKey = null;
     String message = "";
     OiicSessionContext oContext = this.m_oSession.getContext();
     if (!this.m_oSession.isSilentMode())
       v_sKey = (m_bCluster ? "S_BS_EXEC_ROOTSH_CLUSTER" :
                 "S_BS_EXEC_ROOTSH");
     else
       v_sKey = (m_bCluster ? "S_BS_EXEC_ROOTSH_CLUSTER_SILENT" :
                 "S_BS_EXEC_ROOTSH_SILENT");

     if (v_sKey != null)
     {
       Object[] arg;
       if (m_bCluster)
       {
        String cleanNodeList = OiixFunctionOps.implodeList(sNodeList, NODE_LIST_DELIM);

         arg = new Object[2];
         arg[0] = scriptName;
         arg[1] = cleanNodeList;
       }
       else
       {
         arg = new Object[1];
         arg[0] = scriptName;
       }
       message = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", v_sKey,arg);
     }
     return message;
  }

  public String getRootSHMessage(String scriptName, boolean m_bCluster)
  {
    String v_sKey = null;
    String message = "";

    // The key depends on silent mode, then on clone mode within silent mode, then on the cluster
    // argument.
    if (this.m_oSession.isSilentMode())
    {
        if (m_oSession.isCloneMode())
        {
          v_sKey = (m_bCluster ? "S_ROOTSH_WARNING_AFTER_SILENT_CLUSTER" :
                    "S_ROOTSH_WARNING_AFTER_SILENT");
        }
        else
        {
          v_sKey = (m_bCluster ? "S_ROOTSH_CHAININSTALL_WARNING_AFTER_SILENT_CLUSTER" :
                    "S_ROOTSH_CHAININSTALL_WARNING_AFTER_SILENT");
        }
    }
    else
      v_sKey = (m_bCluster ? "S_ROOTSH_CHAININSTALL_WARNING_BEFORE_CLUSTER" :
                "S_ROOTSH_CHAININSTALL_WARNING_BEFORE");

    Object[] arg;
    // The cluster node list is LOCAL_NODE, left out in add-node mode, followed by REMOTE_NODES.
    // Local n1 with remotes n2,n3 gives "n1,n2,n3"; in add-node mode it gives "n2,n3".
    if (m_bCluster)
    {
      OiicSessionContext oContext = m_oSession.getSessionContext();
      String sNodeList = "";
      if (!m_oSession.isAddNodeMode())
        sNodeList = (String) oContext.getVarValue("LOCAL_NODE");

      String [] remoteNodes =
              (String []) oContext.getVarValue("REMOTE_NODES");

      if ((remoteNodes != null) && (remoteNodes.length > 0))
      {
        if (sNodeList.length() > 0)
          sNodeList += NODE_LIST_DELIM;
        sNodeList += OiixFunctionOps.implodeList(remoteNodes, NODE_LIST_DELIM);
      }

      arg = new Object[2];
      arg[0] = scriptName;
      arg[1] = sNodeList;
    }
    else
    {
      arg = new Object[1];
      arg[0] = scriptName;
    }

    message = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", v_sKey,
                                                 arg);
    return message;

  }

  /**
   * Writes this session's inventory pointer script and, for clusters, copies it to the nodes that
   * need it. Returns null when neither the local node nor any remote clean machine needs it;
   * otherwise returns an entry for m_sScriptLoc with m_asNodeForInvSetup.
   */
  public OiifmRootShInfo setupInv()
  {
    this.m_sInventoryLocation = (String)m_oSession.getSessionVarValue("INVENTORY_LOCATION");

    this.m_sScriptLoc = OiixPathOps.directorify(m_sInventoryLocation)
                        + INV_PTR_LOC;


    OiicSessionContext oContext = m_oSession.getSessionContext();
    this.m_asNodeForInvSetup = (String[]) oContext.getVarValue("REMOTE_CLEAN_MACHINES");

    // need to consider local node variable too
    boolean bLocalNodeClean = m_oSession.isInstRootSHNeeded();
    // CLUSTER_NODES decides whether this is a cluster session and whether remote clean machines
    // are copied into the node list built below.
    String[] remoteNodes =  (String[]) oContext.getVarValue("CLUSTER_NODES");

    if (bLocalNodeClean || ((this.m_asNodeForInvSetup != null) &&
                       (this.m_asNodeForInvSetup.length > 0)))
    {
        this.m_bCleanNodeExist = true;

        // The local node goes first, in a new array one slot longer than the remote list. Remote
        // names fill the following slots only when CLUSTER_NODES is non-empty; for example, local
        // n0 with remote clean n1,n2 gives n0,n1,n2.
        if (bLocalNodeClean )
        {
          int nodeLength = m_asNodeForInvSetup == null ? 0 : m_asNodeForInvSetup.length;
          String[] sStr = new String[nodeLength + 1];
          sStr[0] = (String) oContext.getVarValue("LOCAL_NODE");
          if (remoteNodes != null && remoteNodes.length > 0)
          {
            if (m_asNodeForInvSetup != null && m_asNodeForInvSetup.length > 0)
            {
              for (int i = 1; i <= nodeLength; i++)
              {
                sStr[i] = m_asNodeForInvSetup[i - 1];
              }
            }
          }
          m_asNodeForInvSetup = sStr;
        }

        OiipgBootstrap oBootStrap = new OiipgBootstrap();
        try
        {
            // A failed write is only logged; setup continues and the script path is still
            // reported.
            oBootStrap.writeRootScript(OiipgPropertyLoader.getUnixPtrFileLoc(),
                                       m_sInventoryLocation);
        }
        catch (IOException e)
        {
            OiiolTextLogger.appendException(e);
        }
    }

    // inv script for remote node
      if ((remoteNodes != null) && (remoteNodes.length > 0))
      {
        this.m_bCluster = true;
        if (this.m_bCleanNodeExist)
        {
          // transfer script to remote nodes
          try
          {
            OiipgClusterOps.transferFileToNodes(this.m_asNodeForInvSetup, OiixPathOps.getNativeForm(m_sScriptLoc),
                                                MACHINE_ROOT_UNIX);
          }
          catch (OiipgRemoteFileOperationException e)
          {
            String nodeListStr = OiixFunctionOps.
                    implodeList(this.m_asNodeForInvSetup, NODE_LIST_DELIM);
            String[] msgArgs = new String[2];
            msgArgs[0] = m_sScriptLoc;
            msgArgs[1] = nodeListStr;
            OiicSessionInterfaceManager.getInterfaceManager().logMessage(OiixResourceBundle.
                    getString("S_ROOT_SCRIPT_COPY_ERROR", msgArgs));
          }
          catch (OiipgRemoteOpsException e)
          {
            String nodeListStr = OiixFunctionOps.
                    implodeList(this.m_asNodeForInvSetup, NODE_LIST_DELIM);
            String[] msgArgs = new String[2];
            msgArgs[0] = m_sScriptLoc;
            msgArgs[1] = nodeListStr;
            OiicSessionInterfaceManager.getInterfaceManager().logMessage(OiixResourceBundle.
                    getString("S_ROOT_SCRIPT_COPY_ERROR", msgArgs));
          }
        }
      }

    if (!this.m_bCleanNodeExist)
    {
      return null;
    }

    return (new OiifmRootShInfo(m_sScriptLoc, this.m_asNodeForInvSetup));
  }

  /**
   * Repeats the setupInv work for every session key in the global context, using that session's
   * inventory location. Returns the distinct remote clean machines, in first-seen order, of
   * sessions that have CLUSTER_NODES. Sessions without cluster nodes still get the script written
   * but add no nodes.
   */
  Vector setupInvForPrevSessions ()
  {
    OiicGlobalContext gContext = OiicGlobalContext.getGlobalContext();
    Iterator iter = gContext.getKeys();

    String sKey = null;
    String sInventoryLocation = null;
    String sScriptLoc = null;
    String[] asNodeForInvSetup = null;
    String[] remoteNodes = null;
    Vector nodes = new Vector();

    while (iter.hasNext())
    {
      sKey = (String) iter.next();
      sInventoryLocation = gContext.getVariableValue(sKey, "INVENTORY_LOCATION");
      sScriptLoc = OiixPathOps.directorify(sInventoryLocation)
                          + INV_PTR_LOC;

      asNodeForInvSetup = (String[]) gContext.
                    getVarValue(sKey, "REMOTE_CLEAN_MACHINES");

      remoteNodes =  (String []) gContext.getVarValue(sKey, "CLUSTER_NODES");

      if ((asNodeForInvSetup != null) && (asNodeForInvSetup.length > 0))
      {
        OiipgBootstrap oBootStrap = new OiipgBootstrap();
        try
        {
            oBootStrap.writeRootScript(OiipgPropertyLoader.getUnixPtrFileLoc(),
                                       sInventoryLocation);
        }
        catch (IOException e)
        {
            OiiolTextLogger.appendException(e);
        }

        if ((remoteNodes != null) && (remoteNodes.length > 0))
        {
          try
          {
            OiipgClusterOps.transferFileToNodes(asNodeForInvSetup, OiixPathOps.getNativeForm(sScriptLoc),
                                                MACHINE_ROOT_UNIX);
          }
          catch (OiipgRemoteFileOperationException e)
          {
            String nodeListStr = OiixFunctionOps.
                    implodeList(asNodeForInvSetup, NODE_LIST_DELIM);
            String[] msgArgs = new String[2];
            msgArgs[0] = sScriptLoc;
            msgArgs[1] = nodeListStr;
            OiicSessionInterfaceManager.getInterfaceManager().logMessage(OiixResourceBundle.
                    getString("S_ROOT_SCRIPT_COPY_ERROR", msgArgs));
          }
          catch (OiipgRemoteOpsException e)
          {
            String nodeListStr = OiixFunctionOps.
                    implodeList(asNodeForInvSetup, NODE_LIST_DELIM);
            String[] msgArgs = new String[2];
            msgArgs[0] = sScriptLoc;
            msgArgs[1] = nodeListStr;
            OiicSessionInterfaceManager.getInterfaceManager().logMessage(OiixResourceBundle.
                    getString("S_ROOT_SCRIPT_COPY_ERROR", msgArgs));
          }

          // A linear scan drops duplicates, so sessions with n1,n2 and n2,n3 give n1,n2,n3.
          for(int i=0; i < asNodeForInvSetup.length; i++)
          {
            String tmpnode = asNodeForInvSetup[i];
            boolean found = false;
            for(int j=0; j<nodes.size(); j++)
            {
              if(nodes.elementAt(j).equals(tmpnode)){
                 found = true;
              }
            }
            if(!found){
              nodes.add(tmpnode);
            }
          }
        }
      }

    } // end while

    return nodes;
  }

  /**
   * The result holds, in order: one inventory entry, the add-node script, pending scripts of
   * earlier sessions, then this session's script. setupInv must run first because it fills
   * m_asNodeForInvSetup and m_sScriptLoc, which are used below.
   */
  private List getRootInfoList()
  {
     List oRootShList = new ArrayList();
     int index = 0;
     String varRootLoc = null;
     String varRootShStatus = null;
     Integer iRootStatus = null;
     Integer iLastRootStatus = null;
     OiifmRootShInfo oRootInfoObj = null;
     boolean found = false;

     // call setup Inv
     setupInv();
     String[] sCurrSessList = this.m_asNodeForInvSetup;
     int nCurrSessList = sCurrSessList == null ? 0: sCurrSessList.length;

     // call setup Inv for previous sessions
     Vector cleannodes = setupInvForPrevSessions();

     // Appends this session's nodes after the earlier sessions' nodes, skipping duplicates, so
     // that one entry covers every node.
     for( int i=0; i < nCurrSessList; i++)
     {
       String tmpnode = sCurrSessList[i];
       boolean bPresent = false;
       for(int j=0; j<cleannodes.size(); j++)
       {
         if(cleannodes.elementAt(j).equals(tmpnode)){
            bPresent = true;
         }
       }
       if(!bPresent){
         cleannodes.add(tmpnode);
       }
     }

     int numElems = cleannodes.size();
     // Add entry to List only when the number of nodes is greater than zero
     if(numElems > 0)
     {
       String[] sarr = new String[numElems];
       for(int i=0; i < numElems; i++){
         sarr[i] = (String)cleannodes.elementAt(i);
       }

       // The combined entry uses this session's script path, even for nodes found through earlier
       // sessions.
       oRootShList.add(new OiifmRootShInfo(m_sScriptLoc, sarr));

     }

    OiicSessionContext oSession = m_oSession.getSessionContext();
    varRootLoc = (String) oSession.getVarValue("ROOTSH_LOCATION");
    varRootShStatus = oSession.getVariable("ROOTSH_STATUS")
      .getValueAsString();
    // A script is listed only when its status parses to a non-zero integer and its file exists;
    // this session's status gates both the add-node script and the final entry.
    iLastRootStatus = new Integer(varRootShStatus);

    // The add-node script under ORACLE_HOME is listed for the local node only, and only if the
    // file exists; finding it sets m_bAddNodeExist.
    if( (this instanceof OiifwAddNodeRootShWCCE || m_oSession.isAddNodeMode()) &&  iLastRootStatus.intValue() != 0)
    {
       // for add node mode get the addnode rootsh location
       String sLocalNode = (String) oSession.getVarValue("LOCAL_NODE");
       String[] asNodes = { sLocalNode };
       String sAddNodeScript = OiipgAddNodeInstantiate.getAddNodeScript();

       if (sAddNodeScript != null)
       {
         String sAddNodeRootShLocation = OiixPathOps.concatPath((String)
          oSession.getVarValue("ORACLE_HOME"),sAddNodeScript);

         // check if the file exists
         File f = new File(sAddNodeRootShLocation);
         if (f.exists())
         {
           OiiolTextLogger.appendText("This is add node. User would be prompted to run " + sAddNodeRootShLocation );
           OiifmRootShInfo oAddNodeRootShInfo= new OiifmRootShInfo(sAddNodeRootShLocation, asNodes);
           oRootShList.add(oAddNodeRootShInfo);
           this.m_bAddNodeExist = true;
         }
       }
     }

    OiicGlobalContext gContext = OiicGlobalContext.getGlobalContext();
    Iterator iter = gContext.getKeys();

    if (iter.hasNext())
    {
      while (iter.hasNext())
      {
        String sKey = (String) iter.next();
        String sPrevRootLoc = gContext.getVariableValue(sKey, "ROOTSH_LOCATION");
        varRootShStatus = gContext.getVariableValue(sKey,
          "ROOTSH_STATUS");
        iRootStatus = new Integer(varRootShStatus);
        // An earlier session's script is listed only when its status is non-zero and its file
        // exists. A script whose location matches one already listed, by isEqualLocation, is
        // skipped.
        if (iRootStatus.intValue() != 0 && (new File(sPrevRootLoc)).exists())
        {
          if(!this.m_bRootShExist){
            this.m_bRootShExist = true;
          }
          oRootInfoObj = new OiifmRootShInfo(gContext, sKey);
          found = false;
          for(index = 0; index < oRootShList.size(); index++)
          {
            if(oRootInfoObj.isEqualLocation((OiifmRootShInfo)oRootShList.get(index)) ){
              found = true;
              break;
            }
          }
          if(!found)
          {
            oRootShList.add(oRootInfoObj);
          }
        }
      }
    }

    // This session's own script comes last and is deduplicated the same way.
    if (iLastRootStatus.intValue() != 0 && (new File(varRootLoc)).exists())
    {
      if(!this.m_bRootShExist){
        this.m_bRootShExist = true;
      }
      oRootInfoObj = new OiifmRootShInfo(oSession);
      found = false;
      for(index = 0; index < oRootShList.size(); index++)
      {
        if(oRootInfoObj.isEqualLocation((OiifmRootShInfo)oRootShList.get(index)) ) {
          found = true;
          break;
        }
      }
      if(!found)
      {
        oRootShList.add(oRootInfoObj);
      }
    }

    // The ROOTSH_STATUS variable must be an OiisRootShVar; it supplies m_bRootShBeforeConfig.
    OiisRootShVar oRootShVar = (OiisRootShVar) oSession
               .getVariable("ROOTSH_STATUS");
    this.m_bRootShBeforeConfig = oRootShVar.isRootShBeforeConfig();

     return oRootShList;
  }

  public List getRootInfoObjectsList()
  {
    // Null until initialize builds the list, and stays null when initialize returns early for a
    // chained response file.
    return m_rootInfoList;
  }

  public void validateInvPtrGeneration()
  {
      boolean b_silentMode = m_oSession.isSilentMode();
      boolean b_cleanAll = true;

      // Cluster inventory validation runs only in interactive mode; silent mode treats every node
      // as clean.
      if (this.m_bCluster && !b_silentMode)
      {
          b_cleanAll = OiipgClusterInvSetup.validateClusterInventorySetup(
                                                           this.m_sScriptLoc,
                                                           this.m_asNodeForInvSetup);
      }

      boolean bLocalNodeClean = m_oSession.isInstRootSHNeeded();
      if ((bLocalNodeClean && !OiipgBootstrapUnixRootDlg.validateInput())
          || !b_cleanAll)
      {
        // On failure in interactive mode, a cluster failure replaces the node array with
        // getNodesForInvSetup when needInvSetup reports true. A local-only failure sets the array
        // to null, and either way an error dialog follows.
        if (!b_silentMode)
        {
          if (!b_cleanAll)
          {
            if (new OiipgClusterInvSetup().needInvSetup(m_asNodeForInvSetup))
            {
              m_asNodeForInvSetup = new OiipgClusterInvSetup().getNodesForInvSetup();
            }
          }
          else
            m_asNodeForInvSetup = null;

          displayError();
        }
      }

      // Clears the session's local-node flag in interactive non-clone sessions, whatever the
      // validation result.
      if (!b_silentMode && !m_oSession.isCloneMode())
        m_oSession.setInstRootSHNeeded(false);

      // Applies the same config-tool skip rule as initialize to silent sessions.
      if (m_oSession.isSilentMode() && m_bRootShBeforeConfig && !OiixOraparam.alwaysRunConfig())
      {
         OiicSessionInterfaceManager sim = OiicSessionInterfaceManager.getInterfaceManager();
         sim.setSkipAllConfigTools(true);
      }
  }

  public  void displayError()
  {
      String arr1[] = {m_sScriptLoc};

      // S_BS_ROOTSH_ERR and the bootstrap message are joined with a blank line, then formatted
      // with the script path as argument {0}.
      String prompt = OiixResourceBundle.getString("S_BS_ROOTSH_ERR");
      prompt += System.getProperty("line.separator") +
                System.getProperty("line.separator") +
                OiipgBootstrap.getInstRootSHNeededMsg();

      OiifmAlert.displayError(MessageFormat.format(prompt,arr1),
                             OiixResourceBundle.getString("S_ERROR"));
  }

  public boolean isInventoryLocationSetupRequired()
  {
    return this.m_bCleanNodeExist;
  }

  public boolean isClusterOperation()
  {
    // Returns true when setupInv found cluster nodes, or when any session in the global context
    // has a non-empty CLUSTER_NODES value.
    if(!m_bCluster)
    {
      OiicGlobalContext gContext = OiicGlobalContext.getGlobalContext();
      Iterator iter = gContext.getKeys();
      if (iter.hasNext())
      {
        while (iter.hasNext())
        {
          String sKey = (String) iter.next();
          String ClusterValue = gContext.getVariableValue(sKey,
                                               "CLUSTER_NODES");
          if (ClusterValue != null && ClusterValue.length() > 0)
          {
            return true;
          }
        }
      }
    }
    else
      return this.m_bCluster;

    return false;
  }

  public boolean isExecuteRootSh()
  {
    // Meaningful only after initialize, which together with getRootInfoList sets this flag.
    return this.m_bRootShExist;
  }

  public boolean isExecuteAddNodeRootSh()
  {
    // Set only by getRootInfoList, when the add-node script file exists.
    return this.m_bAddNodeExist;
  }
}
