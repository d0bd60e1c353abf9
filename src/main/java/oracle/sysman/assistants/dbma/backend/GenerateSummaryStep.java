package oracle.sysman.assistants.dbma.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * This class is responsible to write the summary report. It extends from the summarizable step class.
 */
public class GenerateSummaryStep extends SummarizableStep
{

  /** The Progress units associated with this step. */
  public static final int PROGRESS_UNIT = 100;

  /**
   * The log file name.
   */
  public static final String LOG_FILENAME = "generateSummary.log";

  /**
   * Constructor.
   */
  public GenerateSummaryStep()
  {
    super(DBMAStepID.GENERATE_SUMMARY, DBMAStepID.getString("GENERATE_SUMMARY_NAME"), DBMAStepID.getString("GENERATE_SUMMARY_OP_NAME"),
        PROGRESS_UNIT);
  }

  /**
   * Name of the file where the log of the contents of the step execution is stored.
   * 
   * @return Summary generation step log file
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  /**
   * Generates the summary.
   * 
   * @param stepContext
   *                step context
   */
  protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    try
    {
      // Any failure while writing the summary is only traced, so writing the summary never stops
      // the run.
      genSummaryAfterDone();
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

}
