package oracle.sysman.vdu;

/**
 * A failure of the security service, with its reason.
 */
public final class VduException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VduException ()
  {
    super (VduExceptionHelper.id ());
  }

  public VduException (String _reason)
  {
    super (VduExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * The first argument only extends the message after the repository id. reason takes the second.
   */
  public VduException (String $reason, String _reason)
  {
    super (VduExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VduException
