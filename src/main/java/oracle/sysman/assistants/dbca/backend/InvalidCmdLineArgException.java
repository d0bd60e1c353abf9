package oracle.sysman.assistants.dbca.backend;

/**
 * This class is a subclass of <code>Exception</code>. It is used to capture the errors during the parsing of command line
 * arguments.
 */
public class InvalidCmdLineArgException extends Exception
{

  /**
   * Constructor for <code>InvalidCmdLineArgException</code>
   */
  public InvalidCmdLineArgException()
  {
    // Without a message, getMessage returns null.
    super();
  }

  /**
   * Constructor for <code>InvalidCmdLineArgException</code>
   */
  public InvalidCmdLineArgException(String errorMessage)
  {
    super(errorMessage);
  }

}
