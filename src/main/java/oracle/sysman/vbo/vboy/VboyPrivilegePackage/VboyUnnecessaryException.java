package oracle.sysman.vbo.vboy.VboyPrivilegePackage;

/**
 * Thrown when a grant or revoke would change nothing (the grantee already has, or has not, the privilege).
 */
public final class VboyUnnecessaryException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VboyUnnecessaryException ()
  {
    super (VboyUnnecessaryExceptionHelper.id ());
  }

  public VboyUnnecessaryException (String _reason)
  {
    super (VboyUnnecessaryExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * The first argument follows the repository id after two spaces as the exception message. The
   * second sets reason.
   */
  public VboyUnnecessaryException (String $reason, String _reason)
  {
    super (VboyUnnecessaryExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VboyUnnecessaryException
