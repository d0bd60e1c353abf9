package oracle.sysman.dateFormat;

/**
 * A date format model that has an element OracleDateFormat does not know.
 */
public class BadOracleDateFormatException extends Exception
{
  /**
   * The message names the problem and, where there is one, its position in the model.
   */
  public BadOracleDateFormatException(String message)
  {
    super(message);
  }
}
