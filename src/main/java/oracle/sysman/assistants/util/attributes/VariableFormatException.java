package oracle.sysman.assistants.util.attributes;

/**
 * A text names a variable ({NAME}) in a malformed way, e.g. an opening brace with no closing one.
 */
public class VariableFormatException extends Exception
{
  /**
   * The message goes unchanged to Exception and comes back from getMessage().
   */
  public VariableFormatException(String message)
  {
    super(message);
  }
}
