package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigController;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfoPerSession;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicConfigPageHandler;
import oracle.sysman.oii.oiif.oiifp.OiifpAutoConfigPanel;

/**
 * The configuration tools page of an install session: the panel of the tools of the top-level
 * component (the post actions phase's aggregate), its page handler and the controller that runs
 * them.
 */
public class OiifwAutoConfigWCDE
{
   private final OiicInstallSession m_session;
   private final OiicInstPostActionsPhase m_phase;
   private OiifpAutoConfigPanel m_panel;
   private OiifmGraphicConfigPageHandler m_handler;

   public OiifwAutoConfigWCDE(OiicInstallSession session, OiicInstPostActionsPhase phase)
   {
      m_session = session;
      m_phase = phase;
   }

   public OiicPullSession getInstallSession()
   {
      return m_session;
   }

   /** The page, made the first time. */
   public synchronized OiifpAutoConfigPanel getPanel() throws CfwException
   {
      if (m_panel == null)
      {
         CfwSession cfw = OiicInstaller.getConfigContext().getCfwSession();
         Vector perSessions = new Vector();
         perSessions.addElement(new OiifbConfigToolInfoPerSession(cfw, m_phase.getTopLevelAggregate(), m_phase.getActionType(), null));
         m_panel = new OiifpAutoConfigPanel(perSessions);
         m_handler = new OiifmGraphicConfigPageHandler(m_panel);
         m_handler.setController(new OiifbConfigController(m_handler, false, m_panel, this, m_phase));
      }
      return m_panel;
   }

   /** Runs the tools (on their thread) once the page is up. */
   public void runTools() throws CfwException
   {
      getPanel();
      m_handler.runTools(false);
   }
}
