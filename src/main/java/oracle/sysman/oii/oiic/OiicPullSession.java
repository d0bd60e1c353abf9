package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiig.OiigSourceConfigs;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgActionsPhase;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixTeePrintStream;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * An installer session: its variables (the session context), its mode (install, deinstall,
 * add node, clone; silent, record, debug, cluster: the oracle.installer.* settings), and the
 * state the wizard keeps across its steps.
 */
public class OiicPullSession
{
   /** Session types: an install, a deinstall, a language add-on. */
   public static final int INSTALL_SESSION = 1;
   public static final int DEINSTALL_SESSION = 2;
   public static final int LANG_ADDON_SESSION = 3;

   /**
    * Static, so there is one session type per process, shared by every session, until it is set
    * again.
    */
   private static int s_sessionType = INSTALL_SESSION;
   /**
    * Stays 'N' until setInstallFromCDStatus is called.
    */
   private static char s_installFromCDStatus = 'N';

   private OiicSessionContext m_context;
   private boolean m_bInstRootSHNeeded;
   private boolean m_bRebootInfoSet;
   /**
    * Assumed successful until setSuccessfullInstallation(false) is called.
    */
   private boolean m_bSuccessful = true;
   private boolean m_bDeleteLibsCopied;
   private OiipgActionsPhase m_actionsPhase;
   private OiigSourceConfigs m_sourceConfigs = new OiigSourceConfigs();
   private Vector m_volumeInfo = new Vector();
   private int m_nTopLevelComps;

   public OiicPullSession(OiicSessionContext context)
   {
      m_context = context;
      if (context != null)
         context.setSession(this);
   }

   /**
    * Tees this process's output into the inventory's logs directory (oraInstall&lt;timestamp&gt;.out
    * and .err) and opens the session's log there (installActions&lt;timestamp&gt;.log).
    */
   public static void createDuplicateStreams(String invLoc) throws IOException
   {
      String logs = OiixPathOps.concatPath(invLoc, "logs");
      // Makes the logs directory when it is missing; an existing one is kept as it is.
      new File(logs).mkdirs();
      // One timestamp serves all three files, so the .out, .err and action log of one session
      // share it.
      String ts = OiixUtilityOps.getSessionTimeStamp();
      OiixTeePrintStream.install(OiixPathOps.concatPath(logs, "oraInstall" + ts + ".out"),
                                 OiixPathOps.concatPath(logs, "oraInstall" + ts + ".err"));
      OiiolTextLogger.openLog(logs, ts);
   }

   public static boolean isDebugMode()
   {
      // True only when the property is "true", in any case; unset or any other value means false.
      return Boolean.getBoolean("oracle.installer.debug");
   }

   public static boolean isSilentMode()
   {
      return Boolean.getBoolean("oracle.installer.silent");
   }

   public static boolean isRecordMode()
   {
      String rec = System.getProperty("oracle.installer.record");
      // Record mode needs oracle.installer.record to be set. "true" turns it on, and any other
      // value does too once oracle.installer.destinationFile is given. An unset record property
      // means off, even with a destination file.
      return rec != null && (rec.equalsIgnoreCase("true") || System.getProperty("oracle.installer.destinationFile") != null);
   }

   public static boolean isLangAddonMode()
   {
      return s_sessionType == LANG_ADDON_SESSION;
   }

   public static int getSessionType()
   {
      return s_sessionType;
   }

   public static void setSessionType(int type)
   {
      s_sessionType = type;
   }

   /** 'T' when the installer runs from a CD, 'F' when not, 'N' while it is not known. */
   public static char getInstallFromCDStatus()
   {
      return s_installFromCDStatus;
   }

   public static void setInstallFromCDStatus(char status)
   {
      s_installFromCDStatus = status;
   }

   public boolean isInstallMode()
   {
      // Deinstall and add-node runs are not install mode, even when the session type is
      // INSTALL_SESSION.
      return s_sessionType == INSTALL_SESSION && !Boolean.getBoolean("oracle.installer.deinstall")
         && !isAddNodeMode();
   }

   public boolean isAddNodeMode()
   {
      return Boolean.getBoolean("oracle.installer.addNode");
   }

   public boolean isCloneMode()
   {
      return Boolean.getBoolean("oracle.installer.clone");
   }

   /** A cluster session: enabled, not local, or with cluster nodes. */
   public boolean isClusterMode()
   {
      // oracle.installer.local wins over clusterEnabled and over any node list.
      if (Boolean.getBoolean("oracle.installer.local"))
         return false;
      String[] nodes = m_context == null ? null : (String[]) m_context.getVarValue("CLUSTER_NODES");
      // One node in CLUSTER_NODES does not make a cluster; it takes two or more, or
      // clusterEnabled.
      return Boolean.getBoolean("oracle.installer.clusterEnabled") || (nodes != null && nodes.length > 1);
   }

   public OiicSessionContext getSessionContext()
   {
      return m_context;
   }

   /** The owner of the session's variables (the session context). */
   public OiicSessionContext getContext()
   {
      return m_context;
   }

   public Object getSessionVarValue(String name)
   {
      return m_context == null ? null : m_context.getVarValue(name);
   }

   public boolean isInstRootSHNeeded()
   {
      return m_bInstRootSHNeeded;
   }

   public void setInstRootSHNeeded(boolean b)
   {
      m_bInstRootSHNeeded = b;
   }

   /** Whether a component asked for a reboot at the end. */
   public boolean isRebootInfoSet()
   {
      return m_bRebootInfoSet;
   }

   public void setRebootInfo(boolean b)
   {
      m_bRebootInfoSet = b;
   }

   public boolean isSuccessfullInstallation()
   {
      return m_bSuccessful;
   }

   public void setSuccessfullInstallation(boolean b)
   {
      m_bSuccessful = b;
   }

   /** The volumes the session installs onto (their space information). */
   public Vector getVolumeInfo()
   {
      return m_volumeInfo;
   }

   /** The session's phase of actions, made when first asked for. */
   public synchronized OiipgActionsPhase getPgActionsPhase()
   {
      // synchronized, so two threads asking at once get the same phase object.
      if (m_actionsPhase == null)
         m_actionsPhase = new OiipgActionsPhase(this);
      return m_actionsPhase;
   }

   public OiigSourceConfigs getSourceConfigs()
   {
      return m_sourceConfigs;
   }

   public int getNumberOfTopLevelComps()
   {
      return m_nTopLevelComps;
   }

   public void setNumberOfTopLevelComps(int n)
   {
      m_nTopLevelComps = n;
   }

   /** Whether the libraries the session copied are to be deleted at its end. */
   public void setDeleteLibsCopied(boolean b)
   {
      m_bDeleteLibsCopied = b;
   }

   public boolean isDeleteLibsCopied()
   {
      return m_bDeleteLibsCopied;
   }
}
