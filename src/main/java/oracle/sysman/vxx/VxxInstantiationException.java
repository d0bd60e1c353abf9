/*
 * A CORBA user exception whose public reason is the only field VxxInstantiationExceptionHelper
 * marshals. The message is the repository id, and the two-argument form appends its first argument
 * after two spaces.
 */
package oracle.sysman.vxx;

public final class VxxInstantiationException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VxxInstantiationException ()
  {
    super (VxxInstantiationExceptionHelper.id ());
  }

  public VxxInstantiationException (String _reason)
  {
    super (VxxInstantiationExceptionHelper.id ());
    reason = _reason;
  }

  public VxxInstantiationException (String $reason, String _reason)
  {
    super (VxxInstantiationExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VxxInstantiationException
