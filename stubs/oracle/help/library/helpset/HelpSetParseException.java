// A stand-in for the help system's HelpSetParseException (a help set that cannot be read), written from its callers here.
package oracle.help.library.helpset;

public class HelpSetParseException extends Exception
{
  public HelpSetParseException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
