/*
 * A CORBA user exception with an error code, a reason and a list of data strings. The exception's
 * message is the helper's repository id, with an optional extra text after it.
 */
package oracle.sysman.vbo;

public final class VboInitFailureException extends org.omg.CORBA.UserException
{
  public int errorCode = 0;
  public String reason = null;
  public String[] data = null;

  /**
   * Leaves reason and data null until they are set, for instance by the helper's read.
   */
  public VboInitFailureException ()
  {
    super (VboInitFailureExceptionHelper.id ());
  }

  public VboInitFailureException (int _errorCode, String _reason, String[] _data)
  {
    super (VboInitFailureExceptionHelper.id ());
    errorCode = _errorCode;
    reason = _reason;
    data = _data;
  }

  /**
   * The message becomes the repository id, two spaces and $reason. _reason is stored separately as
   * the reason field.
   */
  public VboInitFailureException (String $reason, int _errorCode, String _reason, String[] _data)
  {
    super (VboInitFailureExceptionHelper.id () + "  " + $reason);
    errorCode = _errorCode;
    reason = _reason;
    data = _data;
  }
} // class VboInitFailureException
