/*
 * Copies the jar named by the template manager to the location and name held in the clone
 * attributes, with variables in both paths expanded by the common attributes. cancel rebuilds the
 * same target path and deletes it, so the two path computations have to stay identical.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.sysman.assistants.util.FileCopy;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class CopyJarStep extends Step
{
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "CopyJar.log";

  public CopyJarStep()
  {
    super(DBCAStepID.COPY_JAR, DBCAStepID.getString("COPY_JAR"), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAttr = host.getCommonAttributes();

      // Location and file name are joined with no separator added, so the location has to end with
      // one for the result to name a file inside it.
      String newJar = comnAttr.replaceVariables(
                        new StringBuffer().append(
                          host.getCloneAttributes().m_jarFileLocation).append(
                          host.getCloneAttributes().m_jarFileName).toString());

      String oldJar = comnAttr.replaceVariables(host.getTemplateManager().getJarFileName());

      // Progress is reported before the copy, so the bar moves even if the copy then fails.
      progressByPercentage(20);

      FileCopy.copy(oldJar, newJar);
    }
    catch (Exception e)
    {
      System.out.println(e);
      e.printStackTrace();
      // Every exception is printed, then rethrown as a StepExecutionException that keeps only the
      // message.
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
    System.out.println("CloneDataJarringStep.undo()...");
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
    try 
    {
      Host host = (Host)context;
      CommonAttributes comnAttr = host.getCommonAttributes();

      String newJar = comnAttr.replaceVariables(
                        new StringBuffer().append(
                          host.getCloneAttributes().m_jarFileLocation).append(
                          host.getCloneAttributes().m_jarFileName).toString());

      File newFile = new File(newJar);
      // The result of delete is ignored, and the empty catch below swallows any exception from
      // building the path, so cancel does not propagate exceptions.
      newFile.delete();
    }
    catch (Exception e) {}
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
