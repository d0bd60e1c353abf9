package oracle.sysman.assistants.util.step;

/**
 * Thrown when a step fails; the message says why.
 */
public class StepExecutionException extends Exception
{
  /**
   * The message of this form is null.
   */
  public StepExecutionException()
  {
    super();
  }

  public StepExecutionException(String message)
  {
    super(message);
  }
}
