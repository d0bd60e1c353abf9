/*
 * CORBA user exception holding a reason string; the base message is the repository id, and the
 * two-argument constructor appends two spaces and $reason while storing reason separately.
 */
package oracle.sysman.vdn;

public final class VdnNodeNotExistException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdnNodeNotExistException ()
  {
    super (VdnNodeNotExistExceptionHelper.id ());
  }

  public VdnNodeNotExistException (String _reason)
  {
    super (VdnNodeNotExistExceptionHelper.id ());
    reason = _reason;
  }

  public VdnNodeNotExistException (String $reason, String _reason)
  {
    super (VdnNodeNotExistExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VdnNodeNotExistException
