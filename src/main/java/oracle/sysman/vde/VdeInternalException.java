/*
 * Checked CORBA user exception holding one optional reason string; both constructors pass the
 * helper's repository id to the superclass as its message.
 */
package oracle.sysman.vde;


/**
 * An internal failure of the event service.
 */
public final class VdeInternalException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdeInternalException ()
  {
    super (VdeInternalExceptionHelper.id ());
  }

  public VdeInternalException (String _reason)
  {
    super (VdeInternalExceptionHelper.id ());
    reason = _reason;
  }

}
