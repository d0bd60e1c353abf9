/*
 * A CORBA user exception whose public reason is the only field VxxInvalidOEMKeyExceptionHelper
 * marshals. The message is the repository id, and the two-argument form appends its first argument
 * after two spaces.
 */
package oracle.sysman.vxx;

public final class VxxInvalidOEMKeyException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VxxInvalidOEMKeyException ()
  {
    super (VxxInvalidOEMKeyExceptionHelper.id ());
  }

  public VxxInvalidOEMKeyException (String _reason)
  {
    super (VxxInvalidOEMKeyExceptionHelper.id ());
    reason = _reason;
  }

  public VxxInvalidOEMKeyException (String $reason, String _reason)
  {
    super (VxxInvalidOEMKeyExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VxxInvalidOEMKeyException
