package oracle.sysman.vd.reporting;


/**
 * The reports user credentials could not be set.
 */
public final class UserCredsException extends org.omg.CORBA.UserException
{
  /**
   * Holds the text of the exception that stopped the reports server property from being set.
   */
  public String reason = null;

  public UserCredsException ()
  {
    super (UserCredsExceptionHelper.id ());
  }

  public UserCredsException (String _reason)
  {
    super (UserCredsExceptionHelper.id ());
    reason = _reason;
  }

}
