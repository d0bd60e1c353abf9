package oracle.sysman.assistants.util.step;

/**
 * Receives the SQL errors that a StepErrorHandler could not ignore, and the end of each sub-step.
 * Steps register themselves with the handler while they run.
 */
public interface ErrorListener
{
  /**
   * A fatal error was found; the statement that raised it fails.
   */
  public void handleFatalError(String[] error);

  /**
   * An error that is neither ignorable nor fatal was found.
   * @return true to go on, false to fail the statement
   */
  public boolean handleNonIgnorableError(String[] error);

  /**
   * A sub-step has finished.
   */
  public void handleSubStep(boolean skippedStatus);

  /**
   * Asks the listener to show the progress of a sub-step.
   */
  public void showProgressSubStep(boolean skippedStatus);
}
