package oracle.sysman.emCfg.common;

import oracle.sysman.emCfg.client.CfwProgressMonitor;
import oracle.sysman.emCfg.types.ActionType;

/**
 * A configuration aggregate: the configuration of a component in a product home, its parameters
 * and actions. performAction runs the action of the type: at once (bSynchronous) or on a thread
 * of its own; bSilent, no questions; bRetry, only the plug-ins that did not succeed before;
 * bRecordState, the outcome of each plug-in is kept in the session's state; the micro steps
 * given, only those. performActionRecommended runs the required steps only (bStopOnFailure: none
 * after a failure), performActionOptional the others.
 */
public interface IAggregate extends IAggregateReference
{
   public String getOracleHome();

   /**
    * Listeners are called on whichever thread runs the action, which may be a new one.
    */
   public void addProgressListener(CfwProgressMonitor listener);

   public IActionReference[] getActionReferences();

   public IAction getAction(IActionReference ref) throws CfwException;

   public IParameterReference[] getParameterReferences();

   public IParameter getParameter(IParameterReference ref) throws CfwException;

   public void performAction(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                             ActionType type) throws CfwException;

   /**
    * A null microSteps selects none. Only this session's own micro step objects match.
    */
   public void performAction(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                             IMicroStepStateReference[] microSteps, ActionType type) throws CfwException;

   /**
    * After a required failure with bStopOnFailure, the remaining selected micro steps are marked
    * NOT_PERFORMED.
    */
   public void performActionRecommended(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                                        boolean bStopOnFailure, ActionType type) throws CfwException;

   public void performActionOptional(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                                     ActionType type) throws CfwException;
}
