/*
 * Runs the console configuration as a step. executeImpl builds an EMConfiguration on the step's
 * context and calls run on the same thread, so the configuration finishes before the step ends. A
 * non-null error becomes a StepExecutionException, and m_bDone stays false. undo only clears the
 * flag.
 */
package oracle.sysman.assistants.util.em;

import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * The step that configures the management console (StepID.EM_CONFIG): it runs EMConfiguration and
 * fails with its error.
 */
public class EMConfigurationStep extends BasicStep
{
  private boolean m_bDone = false;

  public EMConfigurationStep()
  {
    super(StepID.EM_CONFIG);
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    EMConfiguration config = new EMConfiguration(context);
    config.run();
    if (config.getEMConfigError() != null)
      throw new StepExecutionException(config.getEMConfigError());
    m_bDone = true;
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "emConfig.log";
  }
}
