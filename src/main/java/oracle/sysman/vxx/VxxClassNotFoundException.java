/*
 * A CORBA user exception whose public reason carries the cause. Every constructor starts the
 * message with the repository id that VxxClassNotFoundExceptionHelper.id() returns.
 */
package oracle.sysman.vxx;

public final class VxxClassNotFoundException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VxxClassNotFoundException ()
  {
    super (VxxClassNotFoundExceptionHelper.id ());
  }

  public VxxClassNotFoundException (String _reason)
  {
    super (VxxClassNotFoundExceptionHelper.id ());
    reason = _reason;
  }

  /**
   * The first argument only extends the message, after two spaces; reason takes the second.
   */
  public VxxClassNotFoundException (String $reason, String _reason)
  {
    super (VxxClassNotFoundExceptionHelper.id () + "  " + $reason);
    reason = _reason;
  }
} // class VxxClassNotFoundException
