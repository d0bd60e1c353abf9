/*
 * A CORBA user exception that carries an error code, a reason text and a list of data strings. Its
 * helper marshals these fields, and the helper's repository id becomes the exception message.
 */
package oracle.sysman.vbo;

public final class VboDataSourceUpdateException extends org.omg.CORBA.UserException
{
  public int errorCode = 0;
  public String reason = null;
  public String[] data = null;

  /**
   * Leaves data null, so the fields must be filled, as the helper's read does, before the object
   * is marshalled.
   */
  public VboDataSourceUpdateException ()
  {
    super (VboDataSourceUpdateExceptionHelper.id ());
  }

  public VboDataSourceUpdateException (int _errorCode, String _reason, String[] _data)
  {
    super (VboDataSourceUpdateExceptionHelper.id ());
    errorCode = _errorCode;
    reason = _reason;
    data = _data;
  }

  /**
   * The extra first string goes after the repository id and two spaces to form the message, and
   * the other three arguments fill the fields.
   */
  public VboDataSourceUpdateException (String $reason, int _errorCode, String _reason, String[] _data)
  {
    super (VboDataSourceUpdateExceptionHelper.id () + "  " + $reason);
    errorCode = _errorCode;
    reason = _reason;
    data = _data;
  }
} // class VboDataSourceUpdateException
