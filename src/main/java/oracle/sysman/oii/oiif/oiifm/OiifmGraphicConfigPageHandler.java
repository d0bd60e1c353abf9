package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbConfigController;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifp.OiifpAutoConfigPanel;

/**
 * Runs the configuration tools page: the tools the user left checked are run by the controller
 * on a thread of their own; Retry runs those that did not succeed again, Stop stops them.
 */
public class OiifmGraphicConfigPageHandler
{
   private final OiifpAutoConfigPanel m_panel;
   private OiifbConfigController m_controller;
   /**
    * Stays -1 until the first run ends; the run thread sets it.
    */
   private int m_lastResult = -1;

   public OiifmGraphicConfigPageHandler(OiifpAutoConfigPanel panel)
   {
      m_panel = panel;
      panel.setPageHandler(this);
   }

   public void setController(OiifbConfigController controller)
   {
      m_controller = controller;
   }

   public Vector getSelectedTools()
   {
      return m_panel.getSelectedTools();
   }

   public int getToolCount()
   {
      return m_panel.getToolCount();
   }

   /** The controller's result of the last run (TOOLS_SUCCEEDED ...), -1 before. */
   public int getLastResult()
   {
      return m_lastResult;
   }

   /** The run ended: Retry while a tool did not succeed. */
   public void handleActionEnd()
   {
      // Retry is allowed when any tool failed, was canceled or was skipped; with no tools it stays
      // off.
      boolean bRetry = false;
      for (int i = 0; i < m_panel.getToolCount(); i++)
      {
         int s = m_panel.getToolInfo(i).getToolStatus();
         bRetry |= s == OiifbConfigToolInfo.FAILED || s == OiifbConfigToolInfo.CANCELED || s == OiifbConfigToolInfo.SKIPPED;
      }
      m_panel.setRunAllowed(bRetry);
      // Stop is always off once a run has ended.
      m_panel.setStopAllowed(false);
   }

   /** Runs the tools (again, with bRetry) on a thread of their own. */
   public void runTools(final boolean bRetry)
   {
      // The tools run on their own thread, so the caller is not held while they run.
      new Thread("config tools")
      {
         public void run()
         {
            // The result is stored before handleActionEnd changes the buttons.
            m_lastResult = m_controller.launchConfigTools(bRetry);
            handleActionEnd();
         }
      }.start();
   }

   public void stopTools()
   {
      // Stop also runs on its own thread, so the caller does not wait for onStop.
      new Thread("config tools stop")
      {
         public void run()
         {
            m_controller.onStop();
         }
      }.start();
   }
}
