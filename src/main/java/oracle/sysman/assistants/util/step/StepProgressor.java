package oracle.sysman.assistants.util.step;

/**
 * Shows the progress of an operation: its name, the names of its steps, and the units done of the
 * total. The silent hosts print it, the progress dialog draws it.
 */
public interface StepProgressor
{
  public void setOperationName(String name);

  public void setOperationMessage(String message);

  public void setSteps(String[] steps);

  /**
   * The units that make up the whole, against which progress counts.
   */
  public void setTotal(int total);

  public void startProgressor();

  public void progressToNextStep(boolean bVal);

  public void progress(int units);

  public void setProgressDone(boolean progressDone);

  public void endProgressor();
}
