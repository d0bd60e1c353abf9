package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSilentInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigController;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfoPerSession;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicConfigPageHandler;
import oracle.sysman.oii.oiif.oiifp.OiifpAutoConfigPanel;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The configuration tools page of an install session: the panel of the tools of the top-level
 * component (the post actions phase's aggregate), its page handler and the controller that runs
 * them. Shown in the wizard, the page starts the tools; the user cannot go back from it.
 */
public class OiifwAutoConfigWCDE extends OiifbWizChainDlgElem
{
   private final OiicInstallSession m_installSession;
   private final OiicInstPostActionsPhase m_phase;
   private OiifpAutoConfigPanel m_panel;
   private OiifmGraphicConfigPageHandler m_handler;

   public OiifwAutoConfigWCDE(OiicInstallSession session, OiicInstPostActionsPhase phase)
   {
      super(session.getSessionContext());
      m_installSession = session;
      m_phase = phase;
      setHelpKey("OiifwAutoConfigWCDE");
   }

   public OiicPullSession getInstallSession()
   {
      return m_installSession;
   }

   public String getDisplayName()
   {
      return OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_CONFIG_TOOLS");
   }

   /** The page, made the first time. */
   public synchronized OiifpAutoConfigPanel getPanel() throws CfwException
   {
      // Synchronized with a null check so panel, handler and controller are made once, whether
      // setWizPanel or runTools comes first.
      if (m_panel == null)
      {
         CfwSession cfw = OiicInstaller.getConfigContext().getCfwSession();
         Vector perSessions = new Vector();
         // A single entry: the tools of the top-level aggregate for the phase's action type.
         perSessions.addElement(new OiifbConfigToolInfoPerSession(cfw, m_phase.getTopLevelAggregate(), m_phase.getActionType(), null));
         m_panel = new OiifpAutoConfigPanel(perSessions);
         m_handler = new OiifmGraphicConfigPageHandler(m_panel);
         // The controller takes the handler, so the handler is made first and then given its
         // controller.
         m_handler.setController(new OiifbConfigController(m_handler, false, m_panel, this, m_phase));
      }
      return m_panel;
   }

   /** The page is the tools' panel. */
   public void setWizPanel()
   {
      try
      {
         m_wizPanel = getPanel();
      }
      catch (CfwException e)
      {
         // On failure the page is left as it was and the wizard goes on.
         OiiolTextLogger.appendText("No configuration tools page: " + e.getMessage());
      }
   }

   /** Runs the tools (on their thread) once the page is up. */
   public void runTools() throws CfwException
   {
      // Makes sure m_handler exists before the tools run.
      getPanel();
      m_handler.runTools(false);
   }

   /** The tools as the session's silent manager's (their status there), -noconfig skipping them. */
   private void runToolsForSilent() throws CfwException
   {
      // Called only in silent mode (from doOperation); any other interface manager fails this
      // cast.
      OiicSilentInterfaceManager sim = (OiicSilentInterfaceManager) OiicSessionInterfaceManager.getInterfaceManager();
      sim.addToolInfos(new OiifbConfigToolInfoPerSession(OiicInstaller.getConfigContext().getCfwSession(),
                                                         m_phase.getTopLevelAggregate(), m_phase.getActionType(), null).getTools());
      OiifbConfigController controller = new OiifbConfigController();
      // Tools are skipped when the manager says to skip them all, or unless the system property
      // oracle.installer.config is "true" (unset counts as false).
      controller.initialize(sim, sim.isSkipAllConfigTools() || !Boolean.getBoolean("oracle.installer.config"), m_phase, m_installSession);
      controller.launchConfigToolsForSilent();
   }

   /** In the wizard, the tools start as the page shows; in a silent session they run (waited for) without it. */
   public int doOperation(boolean isBack) throws OiifbEndIterateException
   {
      // Runs nothing going back; going on, the tools run in silent mode, or when the page can be
      // shown in an open wizard.
      if (!isBack && (OiicPullSession.isSilentMode() || canShowWCDE() && getWizDialog() != null))
      {
         try
         {
            if (OiicPullSession.isSilentMode())
               runToolsForSilent();
            else
               runTools();
         }
         catch (CfwException e)
         {
            // A failure to run the tools is logged only; the wizard still moves on through
            // super.doOperation.
            OiiolTextLogger.appendText("Cannot run the configuration tools: " + e.getMessage());
         }
      }
      return super.doOperation(isBack);
   }

   public boolean onBack()
   {
      // The user cannot leave this page backwards.
      return false;
   }

   protected void setDialogProperties()
   {
      super.setDialogProperties();
      // Disabled after super.setDialogProperties so that this is Back's final state on the page.
      getWizDialog().setNavButtonState(OiifwWizDialog.BACK, false);
   }
}
