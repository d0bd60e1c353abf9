package oracle.sysman.vdu;

/**
 * An administrator cannot be removed while it has an active session.
 */
public final class VduActiveSessionException extends org.omg.CORBA.UserException
{
  /**
   * Stays null unless a constructor sets it. The helper writes it unchanged.
   */
  public String reason = null;

  public VduActiveSessionException ()
  {
    super (VduActiveSessionExceptionHelper.id ());
  }

  public VduActiveSessionException (String _reason)
  {
    super (VduActiveSessionExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * The message is the repository id, two spaces, then the first argument. Only the second
   * argument is stored in reason.
   */
  public VduActiveSessionException (String $reason, String _reason)
  {
    super (VduActiveSessionExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VduActiveSessionException
