package oracle.sysman.assistants.util.step;

/**
 * Thrown by StepFactory when the class named by a step id can't be loaded or made. Unchecked: the
 * step lists are fixed, so a failure here is a fault of the installation.
 */
public class StepCreationException extends RuntimeException
{
  /**
   * StepFactory puts the step id first in the message, except when the id is null.
   */
  public StepCreationException(String message)
  {
    super(message);
  }
}
