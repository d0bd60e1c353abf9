package oracle.sysman.emCfg.common;

/**
 * The state of a micro step (its MicroStepStatus), its plug-in invocation, and its step and action.
 */
public interface IMicroStepState
{
   /**
    * A MicroStepStatus, restored from the state file when the aggregate is read.
    */
   public Object getStatus();

   public String getPlugInID();

   public IPlugInInvocationState getPlugInInvocationState();

   public IActionStepState getActionStepState();

   public IActionState getActionState();
}
