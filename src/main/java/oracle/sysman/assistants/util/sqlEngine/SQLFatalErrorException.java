package oracle.sysman.assistants.util.sqlEngine;

/**
 * A SQL error that the error handler did not let pass.
 */
public class SQLFatalErrorException extends Exception
{
  public SQLFatalErrorException()
  {
    super();
  }

  /**
   * SQLScript puts the script it could not write, and the cause, in the message.
   */
  public SQLFatalErrorException(String message)
  {
    super(message);
  }
}
