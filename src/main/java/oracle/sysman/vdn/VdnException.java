/*
 * User exception carrying a numeric exceptionId, a reason string and a string array of data.
 */
package oracle.sysman.vdn;

public final class VdnException extends org.omg.CORBA.UserException
{
  public int exceptionId = 0;
  public String reason = null;
  public String[] data = null;

  public VdnException ()
  {
    super (VdnExceptionHelper.id ());
  }

  public VdnException (int _exceptionId, String _reason, String[] _data)
  {
    super (VdnExceptionHelper.id ());
    exceptionId = _exceptionId;
    reason = _reason;
    data = _data;
  }

  public VdnException (String $reason, int _exceptionId, String _reason, String[] _data)
  {
    // The superclass message is the repository id, two spaces, then $reason; $reason itself is not
    // kept in any field.
    super (VdnExceptionHelper.id () + "  " + $reason);
    exceptionId = _exceptionId;
    reason = _reason;
    data = _data;
  }
} // class VdnException
