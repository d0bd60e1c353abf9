package oracle.sysman.emCfg.common;

import oracle.sysman.emCfg.types.ActionType;

/**
 * An action of an aggregate: steps of plug-ins run in order.
 */
public interface IAction
{
   public String getSelfID();

   /**
    * True for the type named by TYPE, or by the ID when TYPE is absent.
    */
   public boolean isType(ActionType type);

   /** The micro steps (plug-in invocations) of its steps, in order. */
   public IMicroStepStateReference[] getMicroStepReferences();

   /** Stops the action: the running plug-in and those not started are aborted. */
   public void cancel(boolean bWait) throws CfwException;
}
