package oracle.sysman.emCfg.common;

/**
 * Names the state of a step of an action.
 */
public interface IActionStepStateReference
{
   public String getActionID();

   /**
    * Zero-based position among the action's STEP elements in document order.
    */
   public int getStepIndex();
}
