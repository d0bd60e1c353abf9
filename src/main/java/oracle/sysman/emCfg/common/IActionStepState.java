package oracle.sysman.emCfg.common;

/**
 * The state of a step of an action; a step that is not required may fail without failing the action.
 */
public interface IActionStepState
{
   /**
    * True unless the STEP says REQUIRED="F"; this decides which steps recommended and optional
    * runs include.
    */
   public boolean isRequired();
}
