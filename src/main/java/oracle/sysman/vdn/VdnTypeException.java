/*
 * CORBA user exception with a single reason string field, marshaled by VdnTypeExceptionHelper.
 */
package oracle.sysman.vdn;

public final class VdnTypeException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdnTypeException ()
  {
    super (VdnTypeExceptionHelper.id ());
  }

  public VdnTypeException (String _reason)
  {
    super (VdnTypeExceptionHelper.id ());
    reason = _reason;
  }

  public VdnTypeException (String $reason, String _reason)
  {
    // The first argument only extends the message after two spaces; reason takes the second.
    super (VdnTypeExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VdnTypeException
