package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * How an installer session talks to its user: messages, the progress of its phases and the
 * wizard's steps. The session registers its manager (graphic or silent); while none is
 * registered, a silent one answers.
 */
public class OiicSessionInterfaceManager
{
   private static OiicSessionInterfaceManager s_manager;

   private OiicPullSession m_session;
   private boolean m_bSkipAllConfigTools;

   public static synchronized OiicSessionInterfaceManager getInterfaceManager()
   {
      // Falls back to a silent manager, so callers never get null.
      if (s_manager == null)
         s_manager = new OiicSilentInterfaceManager();
      return s_manager;
   }

   public static synchronized void setInterfaceManager(OiicSessionInterfaceManager manager)
   {
      // Setting null makes the next getInterfaceManager create a new silent manager.
      s_manager = manager;
   }

   public OiicPullSession getSession()
   {
      return m_session;
   }

   public void setSession(OiicPullSession session)
   {
      m_session = session;
   }

   /** The listener of the phases' progress; none without a progress page. */
   public Object getProgressListener()
   {
      return null;
   }

   public void logMessage(String msg)
   {
      OiiolTextLogger.appendText(msg);
   }

   /** Shows the message to the user (an alert, or the console in a silent session). */
   public void showMessage(String msg)
   {
      OiiolTextLogger.appendText(msg);
      // The message is written to the log before the alert is shown.
      OiifmAlert.displayError(msg);
   }

   public void setSkipAllConfigTools(boolean b)
   {
      m_bSkipAllConfigTools = b;
   }

   public boolean isSkipAllConfigTools()
   {
      return m_bSkipAllConfigTools;
   }

   /** Runs a step of the wizard chain; its answer tells the chain how to go on. */
   public int doWizardPageOperation(OiifbWizOperation op, boolean isBack) throws OiifbEndIterateException
   {
      // The step's answer goes to the chain unchanged; isBack tells the step it is reached by
      // going back.
      return op.doOperation(isBack);
   }
}
