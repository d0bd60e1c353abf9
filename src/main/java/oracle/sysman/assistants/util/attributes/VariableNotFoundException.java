package oracle.sysman.assistants.util.attributes;

/**
 * A text names a variable ({NAME}) that has no value.
 */
public class VariableNotFoundException extends Exception
{
  /**
   * The message goes unchanged to Exception and comes back from getMessage().
   */
  public VariableNotFoundException(String message)
  {
    super(message);
  }
}
