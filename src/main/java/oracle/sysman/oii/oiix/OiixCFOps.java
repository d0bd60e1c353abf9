package oracle.sysman.oii.oiix;

import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IActionReference;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The installer's calls into the configuration framework (emCfg).
 */
public class OiixCFOps
{
   /**
    * Static calls only; no instances.
    */
   private OiixCFOps()
   {
   }

   /** The aggregate's action of the type, or null when it has none. */
   public static IAction getAction(IAggregate aggregate, ActionType type)
   {
      IActionReference[] refs = aggregate.getActionReferences();
      // A null reference array means no actions, and the first match wins.
      for (int i = 0; refs != null && i < refs.length; i++)
      {
         try
         {
            IAction a = aggregate.getAction(refs[i]);
            if (a.isType(type))
               return a;
         }
         catch (CfwException e)
         {
            // A reference that fails is logged and skipped, and the search goes on.
            OiiolTextLogger.appendException(e);
         }
      }
      return null;
   }

   /** Has the framework keep the outcome of the configuration tools run so far; a failure is logged. */
   public static void letCFSaveConfigInfo(CfwSession session)
   {
      try
      {
         // A failure is logged and does not reach the caller.
         session.saveState();
      }
      catch (CfwException e)
      {
         OiiolTextLogger.appendException(e);
      }
   }
}
