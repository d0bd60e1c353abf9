/*
 * A CORBA user exception whose public reason is the one field VxxIllegalArgumentExceptionHelper
 * marshals. The message is the repository id, and the two-argument form appends its first argument
 * after two spaces.
 */
package oracle.sysman.vxx;

public final class VxxIllegalArgumentException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VxxIllegalArgumentException ()
  {
    super (VxxIllegalArgumentExceptionHelper.id ());
  }

  public VxxIllegalArgumentException (String _reason)
  {
    super (VxxIllegalArgumentExceptionHelper.id ());
    reason = _reason;
  }

  public VxxIllegalArgumentException (String $reason, String _reason)
  {
    super (VxxIllegalArgumentExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VxxIllegalArgumentException
