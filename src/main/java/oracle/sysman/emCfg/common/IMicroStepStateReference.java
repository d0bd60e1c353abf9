package oracle.sysman.emCfg.common;

/**
 * Names the state of a micro step (a plug-in invocation): its action, step and place in the step.
 */
public interface IMicroStepStateReference
{
   public String getActionID();

   public int getStepIndex();

   /**
    * Zero-based position of the PLUGIN within its STEP; together with the other indices it forms
    * the state key.
    */
   public int getMicroStepIndex();
}
