/*
 * CORBA user exception carrying one reason string; each constructor's base message starts with the
 * repository id, and the two-argument form adds two spaces and $reason.
 */
package oracle.sysman.vdn;

public final class VdnGroupException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdnGroupException ()
  {
    super (VdnGroupExceptionHelper.id ());
  }

  public VdnGroupException (String _reason)
  {
    super (VdnGroupExceptionHelper.id ());
    reason = _reason;
  }

  public VdnGroupException (String $reason, String _reason)
  {
    super (VdnGroupExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VdnGroupException
