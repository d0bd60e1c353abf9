/*
 * A CORBA user exception carrying a reason, which its helper sends after the repository id.
 */
package oracle.sysman.vdu;

/**
 * The operation does not apply to a super administrator.
 */
public final class VduIsSuperUserException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VduIsSuperUserException ()
  {
    super (VduIsSuperUserExceptionHelper.id ());
  }

  public VduIsSuperUserException (String _reason)
  {
    super (VduIsSuperUserExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * The first argument only extends the message after two spaces; reason holds the second.
   */
  public VduIsSuperUserException (String $reason, String _reason)
  {
    super (VduIsSuperUserExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VduIsSuperUserException
