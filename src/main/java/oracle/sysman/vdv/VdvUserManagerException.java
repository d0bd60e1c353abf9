/*
 * Carries a reason string as a CORBA user exception; both constructors pass the repository id from
 * VdvUserManagerExceptionHelper as the message.
 */
package oracle.sysman.vdv;


/**
 * A user management operation failed.
 */
public final class VdvUserManagerException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdvUserManagerException ()
  {
    super (VdvUserManagerExceptionHelper.id ());
  }

  public VdvUserManagerException (String _reason)
  {
    super (VdvUserManagerExceptionHelper.id ());
    reason = _reason;
  }

}
