/*
 * CORBA user exception with a single reason string, identified by the repository ID that
 * VboNotModifyableExceptionHelper supplies.
 */
package oracle.sysman.vbo;

public final class VboNotModifyableException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VboNotModifyableException ()
  {
    super (VboNotModifyableExceptionHelper.id ());
  }

  public VboNotModifyableException (String _reason)
  {
    super (VboNotModifyableExceptionHelper.id ());
    reason = _reason;
  }

  public VboNotModifyableException (String $reason, String _reason)
  {
    // The message becomes the repository ID, two spaces and $reason, while the reason field takes
    // _reason.
    super (VboNotModifyableExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VboNotModifyableException
