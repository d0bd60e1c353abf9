/*
 * A CORBA user exception carrying a reason string; VdjJobExceptionHelper gives its repository id
 * and marshalling.
 */
package oracle.sysman.vdj;


/**
 * A job operation failed.
 */
public final class VdjJobException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VdjJobException ()
  {
    super (VdjJobExceptionHelper.id ());
  }

  public VdjJobException (String _reason)
  {
    super (VdjJobExceptionHelper.id ());
    reason = _reason;
  }

}
