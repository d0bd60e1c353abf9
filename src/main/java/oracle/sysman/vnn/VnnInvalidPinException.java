/*
 * Carries the carrier's refusal of a pager PIN, with an optional reason text, as a CORBA user
 * exception whose id comes from its helper.
 */
package oracle.sysman.vnn;


/**
 * The carrier refused the pager PIN.
 */
public final class VnnInvalidPinException extends org.omg.CORBA.UserException
{
  public String reason = null;

  public VnnInvalidPinException ()
  {
    super (VnnInvalidPinExceptionHelper.id ());
  }

  public VnnInvalidPinException (String _reason)
  {
    super (VnnInvalidPinExceptionHelper.id ());
    reason = _reason;
  }

}
