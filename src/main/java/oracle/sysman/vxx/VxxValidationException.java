/*
 * CORBA user exception carrying a single reason string, marshalled by
 * VxxValidationExceptionHelper; the two-argument constructor keeps only _reason.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.UserException;

public final class VxxValidationException
  extends UserException
{
  public String reason = null;

  public VxxValidationException ()
  {
  } // ctor

  public VxxValidationException (String reason)
  {
    this.reason = reason;
  } // ctor

  public VxxValidationException(String _detail, String _reason)
  {
    reason = _reason;
  } // ctor

} // class VxxValidationException
