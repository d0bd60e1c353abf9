/*
 * A CORBA user exception whose reason is the only field its helper marshals.
 */
package oracle.sysman.vdu;

/**
 * An administrator of that name exists already.
 */
public final class VduDuplicateOIDException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VduDuplicateOIDException ()
  {
    super (VduDuplicateOIDExceptionHelper.id ());
  }

  public VduDuplicateOIDException (String _reason)
  {
    super (VduDuplicateOIDExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * $reason only extends the exception message after two spaces; it is not marshalled.
   */
  public VduDuplicateOIDException (String $reason, String _reason)
  {
    super (VduDuplicateOIDExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }

} // class VduDuplicateOIDException
