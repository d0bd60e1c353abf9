/*
 * Builds a clone template as one backend step. executeImpl checks the thread status, has the init
 * parameter attributes adjust for template generation, then asks the template manager to write the
 * template under the host's template file name; cancel removes that file.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class CloneTemplateGenStep extends Step
{
  protected static final int PROGRESS_UNIT = 50;
  private static final String LOG_FILE_NAME = "CloneDataGathering.log";

  public CloneTemplateGenStep()
  {
    super(DBCAStepID.CLONE_TEMPLATE_GEN, DBCAStepID.getString("CLONE_TEMPLATE_FILE_GEN"), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      // The context must be a Host; any other type fails this cast with ClassCastException.
      Host host = (Host)context;
      host.checkCurrentThreadStatus();

      host.getInitParamAttributes().updateForTemplateGen(host);

      host.getTemplateManager().createCloneTemplate(host.getTemplateFileName(), host);
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
    System.out.println("CloneTemplateGenStep.undo()...");
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;

    File templateFile = new File(host.getFullTemplateFileName());
    // The file is deleted only if it exists and is not a directory; the result of delete is not
    // checked, so a failed delete passes silently.
    if (!templateFile.isDirectory() && templateFile.exists())
    {
      templateFile.delete();
    }
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
