/*
 * A CORBA user exception whose public reason is the only field VxxIllegalAccessExceptionHelper
 * marshals. The message is the repository id, and the two-argument form appends its first argument
 * after two spaces.
 */
package oracle.sysman.vxx;

public final class VxxIllegalAccessException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VxxIllegalAccessException ()
  {
    super (VxxIllegalAccessExceptionHelper.id ());
  }

  public VxxIllegalAccessException (String _reason)
  {
    super (VxxIllegalAccessExceptionHelper.id ());
    reason = _reason;
  }

  public VxxIllegalAccessException (String $reason, String _reason)
  {
    super (VxxIllegalAccessExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VxxIllegalAccessException
