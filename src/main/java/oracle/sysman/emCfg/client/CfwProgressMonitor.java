package oracle.sysman.emCfg.client;

import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IActionStateReference;
import oracle.sysman.emCfg.common.IActionStepStateReference;
import oracle.sysman.emCfg.common.IMicroStepStateReference;

/**
 * Is told what the actions of a session's aggregates do; the states it is told of are read
 * through its session. Does nothing with them itself.
 */
public class CfwProgressMonitor
{
   /**
    * Never null; the constructor rejects a missing session.
    */
   private final CfwSession m_session;

   public CfwProgressMonitor(CfwSession session) throws CfwException
   {
      if (session == null)
         throw new CfwException("No configuration session to monitor");
      m_session = session;
   }

   public CfwSession getSession()
   {
      return m_session;
   }

   /**
    * Does nothing here. Called on the thread that runs the action; a CfwException thrown is
    * printed to the session's error stream and the other listeners are still called.
    */
   public void actionStart(IActionStateReference action, IActionStepStateReference[] steps) throws CfwException
   {
   }

   public void actionEnd(IActionStateReference action) throws CfwException
   {
   }

   public void plugInStart(IMicroStepStateReference microStep) throws CfwException
   {
   }

   public void plugInEnd(IMicroStepStateReference microStep) throws CfwException
   {
   }
}
