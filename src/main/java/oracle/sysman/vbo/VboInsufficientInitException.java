/*
 * A CORBA user exception whose only field is an int, necessaryInit. The exception's message is the
 * helper's repository id.
 */
package oracle.sysman.vbo;

public final class VboInsufficientInitException extends org.omg.CORBA.UserException
{
  public int necessaryInit = 0;

  public VboInsufficientInitException ()
  {
    super (VboInsufficientInitExceptionHelper.id ());
  }

  public VboInsufficientInitException (int _necessaryInit)
  {
    super (VboInsufficientInitExceptionHelper.id ());
    necessaryInit = _necessaryInit;
  }

  /**
   * The message is the repository id, two spaces and $reason, while _necessaryInit fills the
   * field.
   */
  public VboInsufficientInitException (String $reason, int _necessaryInit)
  {
    super (VboInsufficientInitExceptionHelper.id () + "  " + $reason);
    necessaryInit = _necessaryInit;
  }
} // class VboInsufficientInitException
